/*
 * Describes one answer sheet: a list of QF_Answers, a FeedBack list, exam and questionnaire ids,
 * single-answer fields, audit columns, and result values such as marks, counts and duration. Every
 * scalar is a String, and nothing derives one field from another, so totals like
 * TotalCorrectAnswer hold whatever was set rather than a value computed from lstAnswer.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity;

import java.io.Serializable;
import java.util.List;

public class QF_AnswerSheet implements Serializable
{
	/**
	 * The getter and setter hand over this exact list reference, so a caller's edits to the
	 * returned list change this sheet; it is null until set.
	 */
	private List<QF_Answers> lstAnswer;
	/**
	 * QuestionaireID, Questionnaire_Id and NewQuestionnaire_Id are three separate fields, and
	 * setting one leaves the others unchanged, so code must read the one its source fills.
	 */
	private String QuestionaireID;

	public String getQuestionaireID() {
		return QuestionaireID;
	}

	public void setQuestionaireID(String questionaireID) {
		QuestionaireID = questionaireID;
	}

	/**
	 * Java serialization of a sheet also serializes the elements of both lists, so they must be
	 * Serializable themselves, which QF_Answers is.
	 */
	private List<FeedBack> lst_FeedBack;

	public List<FeedBack> getLst_FeedBack() {
		return lst_FeedBack;
	}

	public void setLst_FeedBack(List<FeedBack> lst_FeedBack) {
		this.lst_FeedBack = lst_FeedBack;
	}

	private String Exam_Id;

	public String getExam_Id() {
		return Exam_Id;
	}

	public void setExam_Id(String exam_Id) {
		this.Exam_Id = exam_Id;
	}
	
	/**
	 * Answer_Text, IsCorrectAnswer and Option_Index hold single-answer values at sheet level and
	 * are stored apart from the entries in lstAnswer.
	 */
	private String Answer_Text;
	private String IsCorrectAnswer;

	public String getAnswer_Text()
	{
		return Answer_Text;
	}
	
	public void setAnswer_Text(String pAnswer_Text)
	{
		Answer_Text = pAnswer_Text;
	}
	
	public String getIsCorrectAnswer()
	{
		return IsCorrectAnswer;
	}
	
	public void setIsCorrectAnswer(String pIsCorrectAnswer)
	{
		IsCorrectAnswer = pIsCorrectAnswer;
	}
	
	private String NewQuestionnaire_Id;
	private String Option_Index;

	public String getNewQuestionnaire_Id()
	{
		return NewQuestionnaire_Id;
	}
	
	public void setNewQuestionnaire_Id(String pNewQuestionnaire_Id)
	{
		NewQuestionnaire_Id = pNewQuestionnaire_Id;
	}

	public String getOption_Index()
	{
		return Option_Index;
	}
	
	public void setOption_Index(String pOption_Index)
	{
		Option_Index = pOption_Index;
	}


	/**
	 * In the audit columns, each action has a P02_ and an O12_ variant set independently, so
	 * either one may be null.
	 */
	private String AnswerSheet_Id;
	private String Questionnaire_Id;
	private String AnswerSheet_IsActive;
	private String AddedOn;
	private String P02_AddedBy;
	private String O12_AddedBy;
	private String UpdatedOn;
	private String P02_UpdatedBy;
	private String O12_UpdatedBy;

	public String getAnswerSheet_Id()
	{
		return AnswerSheet_Id;
	}

	public void setAnswerSheet_Id(String pAnswerSheet_Id)
	{
		AnswerSheet_Id = pAnswerSheet_Id;
	}

	public String getQuestionnaire_Id()
	{
		return Questionnaire_Id;
	}

	public void setQuestionnaire_Id(String pQuestionnaire_Id)
	{
		Questionnaire_Id = pQuestionnaire_Id;
	}

	public String getAnswerSheet_IsActive()
	{
		return AnswerSheet_IsActive;
	}

	public void setAnswerSheet_IsActive(String pAnswerSheet_IsActive)
	{
		AnswerSheet_IsActive = pAnswerSheet_IsActive;
	}

	public String getAddedOn()
	{
		return AddedOn;
	}

	public void setAddedOn(String pAddedOn)
	{
		AddedOn = pAddedOn;
	}

	public String getP02_AddedBy()
	{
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
	
	/**
	 * Marks and the result flag are text, so arithmetic such as 7 correct out of 10 attempted
	 * giving 70 percent needs both counts parsed first.
	 */
	private String Marks_Obtained;
	private String ResultDeclared;

	public String getMarks_Obtained() {
		return Marks_Obtained;
	}
	
	public void setMarks_Obtained(String marks_Obtained) {
		Marks_Obtained = marks_Obtained;
	}
	
	public String getResultDeclared() {
		return ResultDeclared;
	}
	
	public void setResultDeclared(String resultDeclared) {
		ResultDeclared = resultDeclared;
	}

	public List<QF_Answers> getLstAnswer() {
		return lstAnswer;
	}

	public void setLstAnswer(List<QF_Answers> lstAnswer) {
		this.lstAnswer = lstAnswer;
	}

	private String ResultString;
	public String getResultString() {
		return ResultString;
	}

	public void setResultString(String resultString) {
		ResultString = resultString;
	}

	public String getExamDuration() {
		return ExamDuration;
	}

	public void setExamDuration(String examDuration) {
		ExamDuration = examDuration;
	}

	private String ExamDuration;

	public String getTotalAttemptedQuestion() {
		return TotalAttemptedQuestion;
	}

	public void setTotalAttemptedQuestion(String TotalAttemptedQuestion) {
		this.TotalAttemptedQuestion = TotalAttemptedQuestion;
	}

	/**
	 * The counts are Strings with no link to the size of lstAnswer, so a sheet holding three
	 * answers can report any attempted count.
	 */
	private String TotalAttemptedQuestion;
	
	
	public String getTotalCorrectAnswer() {
		return TotalCorrectAnswer;
	}

	public void setTotalCorrectAnswer(String TotalCorrectAnswer) {
		this.TotalCorrectAnswer = TotalCorrectAnswer;
	}

	private String TotalCorrectAnswer;
}
