/*
 * Holds one course record as fourteen String fields with plain getters and setters and no
 * validation. Field declarations are scattered between the accessors, but a field's position has
 * no effect in Java, since each is in scope across the whole class. Each field starts as null.
 * Because the class is Serializable, a whole record can be written out with Java serialization.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

public class CoursesModel implements Serializable {

    private String Course_ID;
    private String Course_Description;
    private String Course_StartDate;

    /**
     * Lecture counts are Strings, so a progress figure such as 3 of 10 needs a numeric parse
     * first; none happens in this class.
     */
    public String getTotalLecture() {
        return TotalLecture;
    }

    public void setTotalLecture(String totalLecture) {
        // Assigns without this. because the lowercase parameter name differs from the field; if
        // the parameter were renamed to match the field, this line would assign the parameter to
        // itself and leave the field unchanged.
        TotalLecture = totalLecture;
    }

    public String getCompletedLecture() {
        return CompletedLecture;
    }

    public void setCompletedLecture(String completedLecture) {
        CompletedLecture = completedLecture;
    }

    public String getCompletedQuizStatus() {
        return CompletedQuizStatus;
    }

    public void setCompletedQuizStatus(String completedQuizStatus) {
        CompletedQuizStatus = completedQuizStatus;
    }

    public String getHavingQuiz() {
        return HavingQuiz;
    }

    public void setHavingQuiz(String havingQuiz) {
        HavingQuiz = havingQuiz;
    }

    private String TotalLecture;
    private String CompletedLecture;
    private String CompletedQuizStatus;
    private String HavingQuiz;



    public String getCourse_EndDate() {
        return Course_EndDate;
    }

    public void setCourse_EndDate(String course_EndDate) {
        Course_EndDate = course_EndDate;
    }

    private String Course_EndDate;



    /**
     * IsPublish, like Course_IsActive, holds a flag as text; no accessor converts or validates it.
     */
    private String IsPublish;



    public String getCourse_ID() {
        return Course_ID;
    }

    /**
     * Parameter names in these one-line setters differ from the field names; the explicit this.
     * still makes the target clear.
     */
    public void setCourse_ID(String CourseId) { this.Course_ID = CourseId;}

    public String getCourse_IsActive() {
        return Course_IsActive;
    }

    public void setCourse_IsActive(String CourseIsActive) { this.Course_IsActive = CourseIsActive;}

    public String getCourse_Name() {
        return Course_Name;
    }

    public void setCourse_Name(String CourseName) { this.Course_Name = CourseName;}

    public String getCourse_Description() {
        return Course_Description;
    }

    public void setCourse_Description(String CourseDescription) { this.Course_Description = CourseDescription;}

    public String getCourse_Title() {
        return Course_Title;
    }

    public void setCourse_Title(String Title) { this.Course_Title = Title;}

    public String getCourse_StartDate() {
        return Course_StartDate;
    }

    public void setCourse_StartDate(String CourseStartDate) { this.Course_StartDate = CourseStartDate;}

    public String getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(String IsPublish) { this.IsPublish = IsPublish;}

    public String getCourse_thumbnail() {
        return Course_thumbnail;
    }

    public void setCourse_thumbnail(String thumbnail) { this.Course_thumbnail = thumbnail;}

    public String getCourse_thumbnailPath() {
        return Course_thumbnailPath;
    }

    public void setCourse_thumbnailPath(String thumbnailPath) { this.Course_thumbnailPath = thumbnailPath;}

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String AddedOn) { this.AddedOn = AddedOn;}

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String AddedBy) { this.AddedBy = AddedBy;}


    private String Course_IsActive;
    private String Course_Name;
    private String Course_Title;

    private String Course_thumbnail;
    private String Course_thumbnailPath;
    private String AddedOn;
    private String AddedBy;


}
