/*
 * Stores a large set of String fields named for questions, options, candidates and marks, plus
 * lists of the same class, and converts lists of it to and from JSON with Gson. Because
 * lstQuestions, lstOptions and the three match-option lists all hold Questionaire, one class
 * serves as both parent and child, so nested data becomes a tree of Questionaire objects. The two
 * static methods are the only logic. Every other member reads or writes one field, and since the
 * fields are public, code may also set them directly without losing anything the setters do.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when every list assigned to its list fields is
 * itself serializable, because the declared type List does not require it.
 */
public class Questionaire implements Serializable {

  //  create json from object

    public static String createJsonFromOTPobject(List<Questionaire> questionaireList) {
        Gson gson = new Gson();
        // Generic types are erased at runtime, so this anonymous TypeToken subclass is what
        // carries the full List<Questionaire> type to Gson.
        Type type = new TypeToken<List<Questionaire>>() {
        }.getType();
        // Gson reads fields by reflection, so each JSON key is the field name exactly as written
        // and renaming a field changes the output. With default settings null fields are left out,
        // so an object with only Question_Id set to "5" becomes [{"Question_Id":"5"}]. Nested
        // lists are walked recursively, so an object must never appear inside its own lists, or
        // serialization recurses until the stack overflows.
        String jsonFavorites = gson.toJson(questionaireList, type);
        return jsonFavorites;
    }
    //  create object from json

    public static List<Questionaire> createObjectFromJson(String questionaireJsonList) {

        Gson gson = new Gson();
        // Without this TypeToken the elements would come back as Gson's generic map objects
        // instead of Questionaire, and reading them as Questionaire would fail with a
        // ClassCastException.
        Type type = new TypeToken<List<Questionaire>>(){}.getType();
        // Keys must match field names exactly, including case; unknown keys are ignored and
        // missing keys leave their fields null. A null or empty input gives null rather than an
        // empty list, and malformed JSON throws JsonSyntaxException, which is not caught here.
        List<Questionaire> questionaireLists = gson.fromJson(questionaireJsonList, type);

        return questionaireLists;
    }

    /**
     * Subjects_Id, Subjects_Name and AppVersion are ordinary instance fields, so they are written
     * to and read from JSON like every other field here.
     */
    public String Subjects_Id;
    public String Subjects_Name;
    public String AppVersion;

    /**
     * Getters and setters take no part in the Gson conversion, which works on the fields alone, so
     * adding logic to an accessor does not change the JSON.
     */
    public String getSubjects_Id() {
        return Subjects_Id;
    }

    public void setSubjects_Id(String subjects_Id) {
        Subjects_Id = subjects_Id;
    }

    public String getIsCorrectRightIndex() {
        return IsCorrectRightIndex;
    }

    public void setIsCorrectRightIndex(String isCorrectRightIndex) {
        IsCorrectRightIndex = isCorrectRightIndex;
    }

    /**
     * Declared after its accessors; Java allows this, and the field is null until set.
     */
    public String IsCorrectRightIndex;

    public String getResultString() {
        return ResultString;
    }

    public void setResultString(String resultString) {
        ResultString = resultString;
    }

    /**
     * ResultString is plain text with no logic attached; nothing in this class writes it except
     * its setter or direct assignment.
     */
    public String ResultString;

    /**
     * Flags and marks here are all Strings, so Questionnaire_ObtainedMarks or
     * Answer_SingleChoice_MarksObtained keep whatever text the JSON held, and any arithmetic on
     * them needs parsing elsewhere.
     */
    public String Question_Id, Question_No, OptionTitle, QuestionTitle, AnswerOptionId, QuestionnaireId
            , Answer_SingleChoice_MarksObtained, Section_Id, SubQuestion_Id,
            IsTrue, IsFinalized, Questionnaire_ObtainedMarks, EX01_ExamCategory_Id, QF02_QuestionType_Id, IsCorrectAns, IsCompulsary, Option_Index;
    /**
     * Each Hindi-suffixed field is separate from its counterpart, such as QuestionTitle; setting
     * one never fills the other.
     */
    public String QuestionTitleHindi, SubQuestion_NoHindi, Question_NoHindi, OptionTitleHindi;
    public String Option_Id, District_Id, PaperName;
    /**
     * These person fields share the class with the question fields, so one object can carry either
     * kind or both; nothing here enforces which are set.
     */
    public String Address, Email, Mobile, Name, Person_ID, Age;
    public String MaximumMarks, Score, Context;
    public String Imagepath, QuestionText, PaperId, CourseType, SubjectName;
    /**
     * Start, end and duration are held as text, so no ordering or range check between them happens
     * here.
     */
    public String Questionnaire_MaxMarks, Questionnaire_DurationHrs, Questionnaire_StartDatetime, Questionnaire_EndDatetime;
    //  list
    public List<Questionaire> lstQuestions;
    /**
     * When a JSON object lacks this key the list stays null rather than empty, so readers must
     * allow for null.
     */
    public List<Questionaire> lstOptions;
    /**
     * leftMatchOption starts in lower case while RightMatchOption and CorrectMatchOption do not;
     * because JSON keys follow field names, incoming JSON must use these exact spellings.
     */
    public List<Questionaire> leftMatchOption;
    public List<Questionaire> RightMatchOption;
    public List<Questionaire> CorrectMatchOption;

    /**
     * QuestionHtml is stored as given; nothing in this class escapes, checks or renders it.
     */
    public String QuestionHtml;
    public String DesignationId;
    /**
     * IsSync is a text value with no logic behind it; only its setter or direct assignment changes
     * it.
     */
    public String IsSync;
    public String QF02_QuestionType_Name;

    public String getQF02_QuestionType_Name() {
        return QF02_QuestionType_Name;
    }

    public void setQF02_QuestionType_Name(String qF02_QuestionType_Name) {
        QF02_QuestionType_Name = qF02_QuestionType_Name;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getSubjects_Name() {
        return Subjects_Name;
    }

    public void setSubjects_Name(String subjects_Name) {
        Subjects_Name = subjects_Name;
    }

    public String getOption_Index() {
        return Option_Index;
    }

    public void setOption_Index(String option_Index) {
        Option_Index = option_Index;
    }

    public String getDesignationId() {
        return DesignationId;
    }

    public void setDesignationId(String designationId) {
        DesignationId = designationId;
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
    }

    public String getQuestionHtml() {
        return QuestionHtml;
    }

    public void setQuestionHtml(String questionHtml) {
        QuestionHtml = questionHtml;
    }

    public List<Questionaire> getLeftMatchOption() {
        // Returns the stored list itself, not a copy, so changes made through the result change
        // this object.
        return leftMatchOption;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show up here as well.
     */
    public void setLeftMatchOption(List<Questionaire> leftMatchOption) {
        this.leftMatchOption = leftMatchOption;
    }

    public List<Questionaire> getRightMatchOption() {
        return RightMatchOption;
    }

    public void setRightMatchOption(List<Questionaire> rightMatchOption) {
        RightMatchOption = rightMatchOption;
    }

    public List<Questionaire> getCorrectMatchOption() {
        return CorrectMatchOption;
    }

    public void setCorrectMatchOption(List<Questionaire> correctMatchOption) {
        CorrectMatchOption = correctMatchOption;
    }

    public String getImagepath() {
        return Imagepath;
    }

    public void setImagepath(String imagepath) {
        Imagepath = imagepath;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String questionText) {
        QuestionText = questionText;
    }

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public String getCourseType() {
        return CourseType;
    }

    public void setCourseType(String courseType) {
        CourseType = courseType;
    }

    public String getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(String question_Id) {
        Question_Id = question_Id;
    }

    public String getQuestion_No() {
        return Question_No;
    }

    public void setQuestion_No(String question_No) {
        Question_No = question_No;
    }

    public String getOptionTitle() {
        return OptionTitle;
    }

    public void setOptionTitle(String optionTitle) {
        OptionTitle = optionTitle;
    }

    public String getQuestionTitle() {
        return QuestionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        QuestionTitle = questionTitle;
    }

    public String getQuestionTitleHindi() {
        return QuestionTitleHindi;
    }

    public void setQuestionTitleHindi(String questionTitleHindi) {
        QuestionTitleHindi = questionTitleHindi;
    }

    public String getQuestion_NoHindi() {
        return Question_NoHindi;
    }

    public void setQuestion_NoHindi(String question_NoHindi) {
        Question_NoHindi = question_NoHindi;
    }

    public String getSubQuestion_NoHindi() {
        return SubQuestion_NoHindi;
    }

    public void setSubQuestion_NoHindi(String subQuestion_NoHindi) {
        SubQuestion_NoHindi = subQuestion_NoHindi;
    }

    public String getSubQuestion_Id() {
        return SubQuestion_Id;
    }

    public void setSubQuestion_Id(String subQuestion_Id) {
        SubQuestion_Id = subQuestion_Id;
    }

    public String getOption_Id() {
        return Option_Id;
    }

    public void setOption_Id(String option_Id) {
        Option_Id = option_Id;
    }

    public String getDistrict_Id() {
        return District_Id;
    }

    public void setDistrict_Id(String district_Id) {
        District_Id = district_Id;
    }

    public String getIsCorrectAns() {
        return IsCorrectAns;
    }

    public void setIsCorrectAns(String isCorrectAns) {
        IsCorrectAns = isCorrectAns;
    }

    public String getIsCompulsary() {
        return IsCompulsary;
    }

    public void setIsCompulsary(String isCompulsary) {
        IsCompulsary = isCompulsary;
    }

    public String getEX01_ExamCategory_Id() {
        return EX01_ExamCategory_Id;
    }

    public void setEX01_ExamCategory_Id(String EX01_ExamCategory_Id) {
        // The parameter has the same name as the field, so this. is required; without it the
        // statement would only reassign the parameter.
        this.EX01_ExamCategory_Id = EX01_ExamCategory_Id;
    }

    public String getQF02_QuestionType_Id() {
        return QF02_QuestionType_Id;
    }

    public void setQF02_QuestionType_Id(String QF02_QuestionType_Id) {
        // Same shadowing as EX01_ExamCategory_Id: this. selects the field over the parameter.
        this.QF02_QuestionType_Id = QF02_QuestionType_Id;
    }

    public String getAge() {
        return Age;
    }

    public void setAge(String age) {
        Age = age;
    }

    public String getOptionTitleHindi() {
        return OptionTitleHindi;
    }

    public void setOptionTitleHindi(String optionTitleHindi) {
        OptionTitleHindi = optionTitleHindi;
    }

    public String getAnswerOptionId() {
        return AnswerOptionId;
    }

    public void setAnswerOptionId(String answerOptionId) {
        AnswerOptionId = answerOptionId;
    }

    public String getIsFinalized() {
        return IsFinalized;
    }

    public void setIsFinalized(String isFinalized) {
        IsFinalized = isFinalized;
    }

    public String getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(String isTrue) {
        IsTrue = isTrue;
    }

    public String getQuestionnaire_ObtainedMarks() {
        return Questionnaire_ObtainedMarks;
    }

    public void setQuestionnaire_ObtainedMarks(String questionnaire_ObtainedMarks) {
        Questionnaire_ObtainedMarks = questionnaire_ObtainedMarks;
    }

    public String getContext() {
        return Context;
    }

    public void setContext(String context) {
        // Context is just a String field here and has no link to any platform context object.
        Context = context;
    }


    public String getMaximumMarks() {
        return MaximumMarks;
    }

    public void setMaximumMarks(String maximumMarks) {
        MaximumMarks = maximumMarks;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    public String getQuestionnaire_MaxMarks() {
        return Questionnaire_MaxMarks;
    }

    public void setQuestionnaire_MaxMarks(String questionnaire_MaxMarks) {
        Questionnaire_MaxMarks = questionnaire_MaxMarks;
    }

    public String getQuestionnaire_DurationHrs() {
        return Questionnaire_DurationHrs;
    }

    public void setQuestionnaire_DurationHrs(String questionnaire_DurationHrs) {
        Questionnaire_DurationHrs = questionnaire_DurationHrs;
    }

    public String getQuestionnaire_StartDatetime() {
        return Questionnaire_StartDatetime;
    }

    public void setQuestionnaire_StartDatetime(String questionnaire_StartDatetime) {
        Questionnaire_StartDatetime = questionnaire_StartDatetime;
    }

    public String getQuestionnaire_EndDatetime() {
        return Questionnaire_EndDatetime;
    }

    public void setQuestionnaire_EndDatetime(String questionnaire_EndDatetime) {
        Questionnaire_EndDatetime = questionnaire_EndDatetime;
    }

    public String getQuestionnaireId() {
        return QuestionnaireId;
    }

    public void setQuestionnaireId(String questionnaireId) {
        QuestionnaireId = questionnaireId;
    }

    public String getAnswer_SingleChoice_MarksObtained() {
        return Answer_SingleChoice_MarksObtained;
    }

    public void setAnswer_SingleChoice_MarksObtained(String answer_SingleChoice_MarksObtained) {
        Answer_SingleChoice_MarksObtained = answer_SingleChoice_MarksObtained;
    }

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String section_Id) {
        Section_Id = section_Id;
    }

    /**
     * Returns the live nested question list; callers that modify it also modify this object and
     * what a later JSON conversion writes.
     */
    public List<Questionaire> getLstQuestions() {
        return lstQuestions;
    }

    public void setLstQuestions(List<Questionaire> lstQuestions) {
        this.lstQuestions = lstQuestions;
    }

    public List<Questionaire> getLstOptions() {
        return lstOptions;
    }

    public void setLstOptions(List<Questionaire> lstOptions) {
        this.lstOptions = lstOptions;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPerson_ID() {
        return Person_ID;
    }

    public void setPerson_ID(String person_ID) {
        Person_ID = person_ID;
    }


}
