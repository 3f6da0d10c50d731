/*
 * Holds one question of a questionnaire: its id, number, text, type, course, subject, unit, topic
 * and lecture ids, an active flag, and a list of its answer options. All scalars are Strings, so
 * Question_No compares as text unless parsed, and "10" then sorts before "9".
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a question also writes lstOptions, whose elements must then be
 * Serializable too.
 */
public class QF_Question implements Serializable
{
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



	public String getQuestion_Text() {
		return Question_Text;
	}



	public void setQuestion_Text(String question_Text) {
		Question_Text = question_Text;
	}



	public String getQuestionType_Id() {
		return QuestionType_Id;
	}



	public void setQuestionType_Id(String questionType_Id) {
		QuestionType_Id = questionType_Id;
	}



	public String getCourse_Id() {
		return Course_Id;
	}



	public void setCourse_Id(String course_Id) {
		Course_Id = course_Id;
	}



	public String getSubject_Id() {
		return Subject_Id;
	}



	public void setSubject_Id(String subject_Id) {
		Subject_Id = subject_Id;
	}



	public String getUnit_Id() {
		return Unit_Id;
	}



	public void setUnit_Id(String unit_Id) {
		Unit_Id = unit_Id;
	}



	public String getTopic_Id() {
		return Topic_Id;
	}



	public void setTopic_Id(String topic_Id) {
		Topic_Id = topic_Id;
	}



	public String getQuestion_IsActive() {
		return Question_IsActive;
	}



	public void setQuestion_IsActive(String question_IsActive) {
		Question_IsActive = question_IsActive;
	}



	/**
	 * The getter and setter pass this list reference through unchanged, so callers share it; it is
	 * null until setLstOptions runs.
	 */
	private List<QF_QuestionAnswerOptions> lstOptions;
	/**
	 * QuestionaireID is stored apart from the options list, and setting it does not update any
	 * option.
	 */
	private String QuestionaireID;

	public String getQuestionaireID() {
		return QuestionaireID;
	}

	public void setQuestionaireID(String questionaireID) {
		QuestionaireID = questionaireID;
	}

	public List<QF_QuestionAnswerOptions> getLstOptions() {
		return lstOptions;
	}

	public void setLstOptions(List<QF_QuestionAnswerOptions> lstOptions) {
		this.lstOptions = lstOptions;
	}

	private String Question_Id;

	public String getLecture_Id() {
		return Lecture_Id;
	}

	public void setLecture_Id(String Lecture_Id) {
		this.Lecture_Id = Lecture_Id;
	}

	/**
	 * Lecture_Id links a question to a lecture by value only, and no check ties it to any lecture
	 * record.
	 */
	private String Lecture_Id;

	private String Question_No;
	private String Question_Text;
	private String QuestionType_Id;
	private String Course_Id;
	private String Subject_Id;
	private String Unit_Id;
	private String Topic_Id;
	private String Question_IsActive;
	
}
