/*
 * Stores one answer within an answer sheet: the question, option, questionnaire, sheet and exam it
 * belongs to, its text, a correctness flag, a sync flag and audit columns. All fields are private
 * Strings that start null and are read and written only through get and set pairs with no checks.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;

/**
 * Has only String fields, so Java serialization can write the whole object, for example as an
 * element of a QF_AnswerSheet's lstAnswer.
 */
public class QF_Answers implements Serializable
{
	public String getExam_Id() {
		return Exam_Id;
	}

	public void setExam_Id(String exam_Id) {
		this.Exam_Id = exam_Id;
	}

	private String Exam_Id;

	public String getIs_Sync() {
		return Is_Sync;
	}
	
	public void setIs_Sync(String is_Sync) {
		Is_Sync = is_Sync;
	}
	
	/**
	 * The sync flag is text, not a boolean, so code that picks out unsent answers must compare it
	 * with the exact value its writer uses.
	 */
	private String Is_Sync;

	public String getIsTrue() {
		return IsTrue;
	}
	
	public void setIsTrue(String isTrue) {
		IsTrue = isTrue;
	}
	
	/**
	 * IsTrue is separate from QF_AnswerSheet's IsCorrectAnswer, and setting one does not touch the
	 * other.
	 */
	private String IsTrue;

	public String getAnswer_Id() {
		return Answer_Id;
	}

	public void setAnswer_Id(String answer_Id) {
		Answer_Id = answer_Id;
	}

	private String Answer_Id;

	public String getTaskType_Id() {
		return TaskType_Id;
	}
	
	public void setTaskType_Id(String taskType_Id) {
		TaskType_Id = taskType_Id;
	}
	
	private String TaskType_Id;
	
	public String getQuestionnaire_Id() {
		return Questionnaire_Id;
	}
	
	public void setQuestionnaire_Id(String questionnaire_Id) {
		Questionnaire_Id = questionnaire_Id;
	}
	
	private String Questionnaire_Id;
	
	public String getAnswerSheet_Id() {
		return AnswerSheet_Id;
	}
	
	public void setAnswerSheet_Id(String answerSheet_Id) {
		AnswerSheet_Id = answerSheet_Id;
	}	
	
	/**
	 * Holds a plain copy of a sheet id; nothing here keeps it equal to the owning sheet's
	 * AnswerSheet_Id, so it only matches when callers set it to the same value.
	 */
	private String AnswerSheet_Id;

	public String getQuestion_Id() {
		return Question_Id;
	}

	public void setQuestion_Id(String question_Id) {
		Question_Id = question_Id;
	}

	private String Question_Id;

	public String getQuestionAnswerOption_Id()
	{
		return QuestionAnswerOption_Id;
	}
	
	public void setQuestionAnswerOption_Id(String pQuestionAnswerOption_Id)
	{
		QuestionAnswerOption_Id = pQuestionAnswerOption_Id;
	}
	
	/**
	 * These audit fields mirror those in QF_AnswerSheet, with P02_ and O12_ variants for each
	 * action stored independently.
	 */
	private String QuestionAnswerOption_Id;
	private String Answer_Text;
	private String Answer_IsActive;
	private String AddedOn;
	private String P02_AddedBy;
	private String O12_AddedBy;
	private String UpdatedOn;
	private String P02_UpdatedBy;
	private String O12_UpdatedBy;
	
	public String getAnswer_Text() {
		return Answer_Text;
	}

	public void setAnswer_Text(String pAnswer_Text)
	{
		Answer_Text = pAnswer_Text;
	}

	public String getAnswer_IsActive()
	{
		return Answer_IsActive;
	}

	public void setAnswer_IsActive(String pAnswer_IsActive)
	{
		Answer_IsActive = pAnswer_IsActive;
	}

	public String getAddedOn()
	{
		return AddedOn;
	}

	public void setAddedOn(String pAddedOn)
	{
		AddedOn = pAddedOn;
	}

	public String getP02_AddedBy() {
		return P02_AddedBy;
	}
	
	public void setP02_AddedBy(String pP02_AddedBy)
	{
		P02_AddedBy = pP02_AddedBy;
	}
	
	public String getO12_AddedBy()
	{
		return O12_AddedBy;
	}
	
	public void setO12_AddedBy(String pO12_AddedBy)
	{
		O12_AddedBy = pO12_AddedBy;
	}
	
	public String getUpdatedOn()
	{
		return UpdatedOn;
	}
	
	public void setUpdatedOn(String pUpdatedOn)
	{
		UpdatedOn = pUpdatedOn;
	}
	
	public String getP02_UpdatedBy()
	{
		return P02_UpdatedBy;
	}
	
	public void setP02_UpdatedBy(String pP02_UpdatedBy)
	{
		P02_UpdatedBy = pP02_UpdatedBy;
	}
	
	public String getO12_UpdatedBy()
	{
		return O12_UpdatedBy;
	}
	
	public void setO12_UpdatedBy(String pO12_UpdatedBy)
	{
		O12_UpdatedBy = pO12_UpdatedBy;
	}
}
