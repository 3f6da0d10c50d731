/*
 * Describes one question with its id, text, type and type id, marks, an image path and a list of
 * Options. Every field except the option list is a String with a get/set pair. getLstOptions
 * returns the stored list reference itself, so a caller adding to it changes this question's
 * options directly.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import java.util.List;

public class Questions {

    private String   QuestionId;
    private String   QuestionText;
    /**
     * LstOptions stays null until setLstOptions runs, so iterating it needs a null check; each
     * Options element carries its own QuestionId, which nothing here compares with this
     * QuestionId.
     */
    private List<Options> LstOptions;
    private String QuestionType;
    private String  QuestionType_Id;
    private String  QuestionMark;
    private String  ImagePath;

    public String getImagePath() {
        return ImagePath;
    }

    public void setImagePath(String imagePath) {
        ImagePath = imagePath;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setQuestionText(String questionText) {
        QuestionText = questionText;
    }

    public List<Options> getLstOptions() {
        return LstOptions;
    }

    public void setLstOptions(List<Options> lstOptions) {
        LstOptions = lstOptions;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }

    public String getQuestionType_Id() {
        return QuestionType_Id;
    }

    public void setQuestionType_Id(String questionType_Id) {
        QuestionType_Id = questionType_Id;
    }

    public String getQuestionMark() {
        return QuestionMark;
    }

    public void setQuestionMark(String questionMark) {
        QuestionMark = questionMark;
    }



}
