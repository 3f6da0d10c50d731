/*
 * Holds a training's content lists: one list of Module entries and one list of ModuleLecture
 * entries. It also has a nested LectureContent record for a single lecture with its media, publish
 * state and module columns. The two lists are independent, and nothing here links the entries of
 * one list to the other. Every value is a String, so ids, durations, flags and counts reach
 * callers as text that must be parsed.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.util.List;

public class MasterForContent {
    /**
     * Starts as null, not an empty list, so getLstModules returns null until setLstModules is
     * called, and callers looping over it must check for null first.
     */
    private List<Module> lstModules = null;

    /**
     * Returns the stored list reference itself, so changes a caller makes to the returned list
     * show up in this object; it is null until setLstLecture runs.
     */
    public List<ModuleLecture> getLstLecture() {
        return lstLecture;
    }

    /**
     * Keeps the given reference without copying; passing null puts the field back to its unset
     * state.
     */
    public void setLstLecture(List<ModuleLecture> lstLecture) {
        this.lstLecture = lstLecture;
    }

    private List<ModuleLecture> lstLecture = null;

    public List<Module> getLstModules() {
        return lstModules;
    }

    public void setLstModules(List<Module> lstModules) {
        this.lstModules = lstModules;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing MasterForContent and must
     * be created from outside as outer.new LectureContent(), although it reads none of the outer
     * fields. Besides the lecture's own values it carries the TM_ columns that Module also has, so
     * one record can hold a lecture together with its module's name, ids and days.
     */
    public class LectureContent {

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
         * Duration is text with no unit fixed here, so any arithmetic on it needs parsing first.
         */
        public String getLecture_Duration() {
            return Lecture_Duration;
        }

        public void setLecture_Duration(String lecture_Duration) {
            Lecture_Duration = lecture_Duration;
        }

        /**
         * The publish and active states are Strings, not booleans, so whatever values the data
         * source sends for true and false must be compared as text.
         */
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

        /**
         * The thumbnail, video and pdf values each come as a pair of a name field and a separate
         * Path field, set independently, so one can be filled while the other stays null.
         */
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

        public String getTM_ModuleName() {
            return TM_ModuleName;
        }

        /**
         * The TM_ setters use this. because each parameter has the field's exact name; without it
         * the assignment would set the parameter to itself.
         */
        public void setTM_ModuleName(String TM_ModuleName) {
            this.TM_ModuleName = TM_ModuleName;
        }

        public String getTM_ID() {
            return TM_ID;
        }

        public void setTM_ID(String TM_ID) {
            this.TM_ID = TM_ID;
        }

        public String getTM_TrainingID() {
            return TM_TrainingID;
        }

        public void setTM_TrainingID(String TM_TrainingID) {
            this.TM_TrainingID = TM_TrainingID;
        }

        public String getTM_DaysRequired() {
            return TM_DaysRequired;
        }

        public void setTM_DaysRequired(String TM_DaysRequired) {
            this.TM_DaysRequired = TM_DaysRequired;
        }

        /**
         * The question count is text, so a null or non-numeric value makes Integer.parseInt throw
         * NumberFormatException for any caller that parses it.
         */
        public String getNoOfQuestions() {
            return NoOfQuestions;
        }

        public void setNoOfQuestions(String noOfQuestions) {
            NoOfQuestions = noOfQuestions;
        }

        /**
         * All twenty-six fields start null, and no constructor fills them, so each stays null
         * until its setter runs.
         */
        private String Lecture_Id,
                Lecture_Code,
                Training_Id,
                Module_Id,
                Lecture_Name,
                Lecture_HindiName,
                Lecture_Title,
                Lecture_TitleHindi,
                Lecture_Description,
                Lecture_DescriptionHindi,
                Lecture_Duration,
                IsPublish,
                Lecture_thumbnail,
                Lecture_thumbnailPath,
                Lecture_Video,
                Lecture_VideoPath,
                Lecture_Pdf,
                Lecture_PdfPath,
                IsActive,
                AddedOn,
                AddedBy,
                TM_ModuleName,
                TM_ID,
                TM_TrainingID,
                TM_DaysRequired,
                NoOfQuestions;

    }
}
