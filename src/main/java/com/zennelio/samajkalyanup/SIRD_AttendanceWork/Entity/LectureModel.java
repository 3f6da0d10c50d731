/*
 * Holds one lecture row together with a person's details, two duration strings, quiz and marks
 * flags, a count, and a nested list of further LectureModel objects under objInstructor. Every
 * field has a getter and setter that store or return the value unchanged; nothing is computed,
 * checked or defaulted, so each field is null until set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes every LectureModel in objInstructor, so it succeeds only if
 * the list object stored there is itself serializable; with no serialVersionUID declared, changing
 * the field set breaks reading earlier serialized data.
 */
public class LectureModel implements Serializable {
    private String RegimentNo,ProfilePath,Post_Name, Person_Name,Lecture_Id, Lecture_Name, Lecture_Title, Lecture_Code, Lecture_Description, Lecture_Duration, IsPublish, Lecture_thumbnail, Lecture_thumbnailPath, Lecture_Video, Lecture_VideoPath, IsActive, AddedOn,IsMarks,IsMarksAddedOn;

    /**
     * Java lets methods use a field declared further down the class, so this getter compiles even
     * though LectureQuizComplete is declared below it.
     */
    public String getLectureQuizComplete() {
        return LectureQuizComplete;
    }

    public void setLectureQuizComplete(String lectureQuizComplete) {
        LectureQuizComplete = lectureQuizComplete;
    }

    /**
     * Current_Duration and CurrentDuration are two separate fields with separate accessors;
     * writing one leaves the other unchanged, so code must read the same one it wrote.
     */
    private String Person_Id, Designation_Id, Current_Duration, Mode, CurrentDuration,LectureQuizComplete;
    /**
     * A LectureModel can hold other LectureModel objects here, forming a tree; nothing prevents an
     * instance from containing itself, so recursive walks must guard against cycles.
     */
    private List<LectureModel> objInstructor;
    /**
     * Count is a String, so summing or comparing counts needs parsing, and Integer.parseInt throws
     * NumberFormatException on null or non-numeric text.
     */
    private String Course_ID,HavingQuiz,LectureActive,Count;
    /**
     * IsPlay, HavingQuiz, LectureActive, IsMarks and LectureQuizComplete are flags kept as text;
     * each is independent and none is derived from another here.
     */
    private String IsPlay;

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getHavingQuiz() {
        return HavingQuiz;
    }

    public void setHavingQuiz(String havingQuiz) {
        HavingQuiz = havingQuiz;
    }

    public String getLectureActive() {
        return LectureActive;
    }

    public void setLectureActive(String lectureActive) {
        LectureActive = lectureActive;
    }

    public String getPerson_Id() {
        return Person_Id;
    }

    public void setPerson_Id(String person_Id) {
        Person_Id = person_Id;
    }

    public String getDesignation_Id() {
        return Designation_Id;
    }

    public void setDesignation_Id(String designation_Id) {
        Designation_Id = designation_Id;
    }

    public String getCurrent_Duration() {
        return Current_Duration;
    }

    public void setCurrent_Duration(String current_Duration) {
        Current_Duration = current_Duration;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getCurrentDuration() {
        return CurrentDuration;
    }

    public void setCurrentDuration(String currentDuration) {
        CurrentDuration = currentDuration;
    }

    public List<LectureModel> getObjInstructor() {
        return objInstructor;
    }

    /**
     * Stores the caller's list itself without copying, so changes made to that list later are
     * visible through getObjInstructor and in any serialization done afterwards.
     */
    public void setObjInstructor(List<LectureModel> objInstructor) {
        this.objInstructor = objInstructor;
    }

    public String getCourse_ID() {
        return Course_ID;
    }

    public void setCourse_ID(String course_ID) {
        Course_ID = course_ID;
    }

    public String getIsPlay() {
        return IsPlay;
    }

    public void setIsPlay(String isPlay) {
        IsPlay = isPlay;
    }

    public String getIsMarks() {
        return IsMarks;
    }

    public void setIsMarks(String isMarks) {
        IsMarks = isMarks;
    }

    /**
     * IsMarksAddedOn is separate from IsMarks; setting the flag does not fill in this value, so
     * callers set both.
     */
    public String getIsMarksAddedOn() {
        return IsMarksAddedOn;
    }

    public void setIsMarksAddedOn(String isMarksAddedOn) {
        IsMarksAddedOn = isMarksAddedOn;
    }

    public String getPerson_Name() {
        return Person_Name;
    }

    public void setPerson_Name(String person_Name) {
        Person_Name = person_Name;
    }

    public String getPost_Name() {
        return Post_Name;
    }

    public void setPost_Name(String post_Name) {
        Post_Name = post_Name;
    }

    public String getProfilePath() {
        return ProfilePath;
    }

    public void setProfilePath(String profilePath) {
        ProfilePath = profilePath;
    }

    public String getRegimentNo() {
        return RegimentNo;
    }

    public void setRegimentNo(String regimentNo) {
        RegimentNo = regimentNo;
    }

    public String getLecture_Id() {
        return Lecture_Id;
    }

    public void setLecture_Id(String lecture_Id) {
        Lecture_Id = lecture_Id;
    }

    public String getLecture_Name() {
        return Lecture_Name;
    }

    public void setLecture_Name(String lecture_Name) {
        Lecture_Name = lecture_Name;
    }

    public String getLecture_Title() {
        return Lecture_Title;
    }

    public void setLecture_Title(String lecture_Title) {
        Lecture_Title = lecture_Title;
    }

    public String getLecture_Code() {
        return Lecture_Code;
    }

    public void setLecture_Code(String lecture_Code) {
        Lecture_Code = lecture_Code;
    }

    public String getLecture_Description() {
        return Lecture_Description;
    }

    public void setLecture_Description(String lecture_Description) {
        Lecture_Description = lecture_Description;
    }

    public String getLecture_Duration() {
        return Lecture_Duration;
    }

    public void setLecture_Duration(String lecture_Duration) {
        Lecture_Duration = lecture_Duration;
    }

    public String getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(String isPublish) {
        IsPublish = isPublish;
    }

    public String getLecture_thumbnail() {
        return Lecture_thumbnail;
    }

    public void setLecture_thumbnail(String lecture_thumbnail) {
        Lecture_thumbnail = lecture_thumbnail;
    }

    public String getLecture_thumbnailPath() {
        return Lecture_thumbnailPath;
    }

    public void setLecture_thumbnailPath(String lecture_thumbnailPath) {
        Lecture_thumbnailPath = lecture_thumbnailPath;
    }

    public String getLecture_Video() {
        return Lecture_Video;
    }

    public void setLecture_Video(String lecture_Video) {
        Lecture_Video = lecture_Video;
    }

    public String getLecture_VideoPath() {
        return Lecture_VideoPath;
    }

    public void setLecture_VideoPath(String lecture_VideoPath) {
        Lecture_VideoPath = lecture_VideoPath;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    /**
     * AddedOn is raw text with no date format enforced, so sorting or comparing it as a date
     * requires parsing first.
     */
    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }
}
