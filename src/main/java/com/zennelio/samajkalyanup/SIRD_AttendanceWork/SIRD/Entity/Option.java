/*
 * Holds one answer choice for a feedback question, linked to its question through Question_Id,
 * with OptionId and OptionNo kept as Strings exactly as Gson reads them.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity;

import java.io.Serializable;

public class Option implements Serializable {
    private String OptionText;
    private String OptionId;
    private String Question_Id;
    /**
     * Gson binds these fields by exact name, so renaming any of them changes its JSON key.
     */
    private String OptionNo;

    public String getOptionNo() {
        return OptionNo;
    }

    public void setOptionNo(String optionNo) {
        OptionNo = optionNo;
    }

    public String getOptionText() {
        return OptionText;
    }

    public void setOptionText(String _optionText) {
        OptionText = _optionText;
    }

    public String getOptionId() {
        return OptionId;
    }

    public void setOptionId(String _optionId) {
        OptionId = _optionId;
    }

    public String getQuestion_Id() {
        return Question_Id;
    }

    public void setQuestion_Id(String _question_Id) {
        Question_Id = _question_Id;
    }

}
