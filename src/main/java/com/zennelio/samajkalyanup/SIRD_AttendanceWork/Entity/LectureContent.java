/*
 * Carries the full description of one lecture as plain strings: ids tying it to a training and
 * module, English and Hindi name, title and description, a duration, publish and active flags,
 * thumbnail, video and PDF entries each with a separate path, audit values and some type and mode
 * fields. Every field has a getter and setter that store or return it unchanged, and all are null
 * until set.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * With Serializable but no declared serialVersionUID, the JVM derives one from the class shape, so
 * adding, removing or retyping a field makes earlier serialized instances fail to load with
 * InvalidClassException.
 */
public class LectureContent implements Serializable {
    /**
     * Every field is a String, so numeric or boolean meaning lives only in the text; the Hindi
     * fields are stored values, not translations computed from the English ones.
     */
    private String Lecture_Id, Lecture_Code, Training_Id, Module_Id, Lecture_Name, Lecture_HindiName, Lecture_Title,Lecture_TitleHindi
            , Lecture_Description,Lecture_DescriptionHindi, Lecture_Duration, IsPublish, Lecture_thumbnail,Lecture_thumbnailPath, Lecture_Video, Lecture_VideoPath,Lecture_Pdf, Lecture_PdfPath
            , IsActive, AddedOn, AddedBy,Type_Id,SocailType,Mode,ContentFor,NoOfQuestions;


    /**
     * ContentFor, Mode, SocailType and Type_Id are free text; no method here restricts them to a
     * set of values, so whatever the caller stores comes back.
     */
    public String getContentFor() {
        return ContentFor;
    }

    public void setContentFor(String contentFor) {
        ContentFor = contentFor;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getSocailType() {
        return SocailType;
    }

    public void setSocailType(String socailType) {
        SocailType = socailType;
    }

    public String getType_Id() {
        return Type_Id;
    }

    public void setType_Id(String type_Id) {
        Type_Id = type_Id;
    }

    public String getLecture_Id() {
        return Lecture_Id;
    }

    public void setLecture_Id(String lecture_Id) {
        Lecture_Id = lecture_Id;
    }

    public String getLecture_Code() {
        return Lecture_Code;
    }

    public void setLecture_Code(String lecture_Code) {
        Lecture_Code = lecture_Code;
    }

    public String getTraining_Id() {
        return Training_Id;
    }

    public void setTraining_Id(String training_Id) {
        Training_Id = training_Id;
    }

    public String getModule_Id() {
        return Module_Id;
    }

    public void setModule_Id(String module_Id) {
        Module_Id = module_Id;
    }

    public String getLecture_Name() {
        return Lecture_Name;
    }

    public void setLecture_Name(String lecture_Name) {
        Lecture_Name = lecture_Name;
    }

    public String getLecture_HindiName() {
        return Lecture_HindiName;
    }

    public void setLecture_HindiName(String lecture_HindiName) {
        Lecture_HindiName = lecture_HindiName;
    }

    public String getLecture_Title() {
        return Lecture_Title;
    }

    public void setLecture_Title(String lecture_Title) {
        Lecture_Title = lecture_Title;
    }

    public String getLecture_TitleHindi() {
        return Lecture_TitleHindi;
    }

    public void setLecture_TitleHindi(String lecture_TitleHindi) {
        Lecture_TitleHindi = lecture_TitleHindi;
    }

    public String getLecture_Description() {
        return Lecture_Description;
    }

    public void setLecture_Description(String lecture_Description) {
        Lecture_Description = lecture_Description;
    }

    public String getLecture_DescriptionHindi() {
        return Lecture_DescriptionHindi;
    }

    public void setLecture_DescriptionHindi(String lecture_DescriptionHindi) {
        Lecture_DescriptionHindi = lecture_DescriptionHindi;
    }

    /**
     * The duration is text with no unit or format enforced here, so comparing or adding durations
     * means parsing them first.
     */
    public String getLecture_Duration() {
        return Lecture_Duration;
    }

    public void setLecture_Duration(String lecture_Duration) {
        Lecture_Duration = lecture_Duration;
    }

    /**
     * IsPublish and IsActive are independent strings; setting one never changes the other, so a
     * lecture can be active but unpublished or the reverse.
     */
    public String getIsPublish() {
        return IsPublish;
    }

    public void setIsPublish(String isPublish) {
        IsPublish = isPublish;
    }

    /**
     * Setting the thumbnail leaves Lecture_thumbnailPath untouched, and the video and PDF pairs
     * behave the same, so a caller that changes a file must update both fields.
     */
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

    public String getLecture_Pdf() {
        return Lecture_Pdf;
    }

    public void setLecture_Pdf(String lecture_Pdf) {
        Lecture_Pdf = lecture_Pdf;
    }

    public String getLecture_PdfPath() {
        return Lecture_PdfPath;
    }

    public void setLecture_PdfPath(String lecture_PdfPath) {
        Lecture_PdfPath = lecture_PdfPath;
    }

    public String getIsActive() {
        return IsActive;
    }

    public void setIsActive(String isActive) {
        IsActive = isActive;
    }

    public String getAddedOn() {
        return AddedOn;
    }

    public void setAddedOn(String addedOn) {
        AddedOn = addedOn;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    /**
     * The question count is a String; Integer.parseInt on it throws NumberFormatException when it
     * is null or not a whole number, so guard before using it as a count.
     */
    public String getNoOfQuestions() {
        return NoOfQuestions;
    }

    public void setNoOfQuestions(String noOfQuestions) {
        NoOfQuestions = noOfQuestions;
    }
}
