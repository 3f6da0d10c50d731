/*
 * Holds one predicted answer keyed by roll number, with the answer, the question number and the
 * roll number as strings with get/set pairs. It implements Serializable, as does
 * GlobalclassAnswerlist, which holds a list of these.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Entity;

import java.io.Serializable;

public class Predicatedans implements Serializable {

   private String AnswerAcctoRollNo ;
   private String QuestionNoAcctoRollno ;
   private String Roll_No ;

    public String getAnswerAcctoRollNo() {
        return AnswerAcctoRollNo;
    }

    public void setAnswerAcctoRollNo(String answerAcctoRollNo) {
        AnswerAcctoRollNo = answerAcctoRollNo;
    }

    public String getRoll_No() {
        return Roll_No;
    }

    public void setRoll_No(String roll_No) {
        Roll_No = roll_No;
    }

    public String getQuestionNoAcctoRollno() {
        return QuestionNoAcctoRollno;
    }

    public void setQuestionNoAcctoRollno(String questionNoAcctoRollno) {
        QuestionNoAcctoRollno = questionNoAcctoRollno;
    }
}
