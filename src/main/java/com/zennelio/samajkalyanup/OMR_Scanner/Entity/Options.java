/*
 * Describes one answer option of a question, with its text, id, marks and the id of the question
 * it belongs to, all strings with get/set pairs. QuestionId is the only link back to a question,
 * and nothing here checks that it matches.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

public class Options {
    private String OptionText;
    private String OptionId;
    private String OptionMarks;
    private String QuestionId;

    public String getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getOptionText() {
        return OptionText;
    }

    public void setOptionText(String optionText) {
        OptionText = optionText;
    }

    public String getOptionId() {
        return OptionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public String getOptionMarks() {
        return OptionMarks;
    }

    public void setOptionMarks(String optionMarks) {
        OptionMarks = optionMarks;
    }
}
