/*
 * Holds a set of String values with a getter and setter for each and nothing else. TS_DateFrom and
 * TS_DateTo are text, so no parsing, ordering or range check between them happens here.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

public class Result {

    private String TS_Id;

    public String getTS_Id() {
        return TS_Id;
    }

    public void setTS_Id(String TS_Id) {
        this.TS_Id = TS_Id;
    }

    public String getTS_DateFrom() {
        return TS_DateFrom;
    }

    public void setTS_DateFrom(String TS_DateFrom) {
        this.TS_DateFrom = TS_DateFrom;
    }

    public String getTS_DateTo() {
        return TS_DateTo;
    }

    public void setTS_DateTo(String TS_DateTo) {
        this.TS_DateTo = TS_DateTo;
    }

    private String TS_DateFrom;
    private String TS_DateTo;

    public String getTrainingCenter() {
        return trainingCenter;
    }

    public void setTrainingCenter(String trainingCenter) {
        this.trainingCenter = trainingCenter;
    }

    public String getAssesmentId() {
        return assesmentId;
    }

    public void setAssesmentId(String assesmentId) {
        this.assesmentId = assesmentId;
    }

    public String getTrainingResultStatus() {
        return trainingResultStatus;
    }

    public void setTrainingResultStatus(String trainingResultStatus) {
        this.trainingResultStatus = trainingResultStatus;
    }

    /**
     * Fields are spread among their accessors; placement has no effect, and each is null until its
     * setter runs.
     */
    private String trainingCenter;
    private String assesmentId;
    private String trainingResultStatus;

    public String getAssesmentTitle() {
        return AssesmentTitle;
    }

    public void setAssesmentTitle(String assesmentTitle) {
        AssesmentTitle = assesmentTitle;
    }

    public String getAssesmentDate() {
        return AssesmentDate;
    }

    public void setAssesmentDate(String assesmentDate) {
        AssesmentDate = assesmentDate;
    }

    /**
     * AssesmentDate, like the other dates here, is kept as unparsed text.
     */
    private String AssesmentTitle;
    private  String AssesmentDate;

    public String getQuestionnaire_id() {
        return Questionnaire_id;
    }

    public void setQuestionnaire_id(String questionnaire_id) {
        Questionnaire_id = questionnaire_id;
    }

    /**
     * Questionnaire_id differs in case from the QuestionnaireId field of Questionaire, so moving a
     * value between the two classes needs an explicit copy.
     */
    private String Questionnaire_id;

}
