/*
 * Wraps one SQLiteDatabase handle with read, insert, update and delete helpers for the
 * questionnaire, options, exam, instruction, attempt-score, video-duration and PDF-duration
 * tables. Every read runs a select and walks the cursor from moveToFirst until isAfterLast. It
 * copies named columns into entity objects and returns them in a list, which is empty when nothing
 * matches. Writes build ContentValues and return the new row id or the count of rows changed. Sync
 * state is held as the text 'false' or 'true' in the IsSync, Is_Sync and Pdf_IsSync columns: the
 * 'false' filters read pending rows, and the update methods flip single rows to 'true' by their
 * unique id. All methods share the sqLiteDatabase field, which must be assigned before use.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Exam;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_AnswerSheet;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Questionaire;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.TotalAttemptScore;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_ContentFileduration;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_ContentFiledurationForPDF_Save;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Exam.Instruction;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

	/**
	 * Package-private and never assigned in this class, so code in the same package must set it
	 * before any call. The methods that test it for null return an empty list or "" instead of
	 * touching it; the rest call it directly.
	 */
	SQLiteDatabase sqLiteDatabase;


	/**
	 * Builds one Questionaire per tbl_Questionair row and attaches its options with a second query
	 * per row through getOptionsFromtbl_options. For n questions that is n+1 queries, and the
	 * outer cursor stays open while each inner one runs.
	 */
	public List<Questionaire> getAllQuestionFrom_Questionaire() {

		List<Questionaire> lst = new ArrayList<Questionaire>();
		Questionaire obj;
		Cursor resultset;
		if (sqLiteDatabase == null) {
			return lst;
		}

		String sql = "select * from tbl_Questionair";
		resultset = sqLiteDatabase.rawQuery(sql, null);
		// On an empty result moveToFirst returns false and the loop is skipped. Otherwise
		// isAfterLast ends the loop once moveToNext passes the final row.
		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {
				obj = new Questionaire();
				obj.setQuestion_Id(resultset.getString(resultset.getColumnIndex("Question_Id")));
				obj.setQuestionHtml(resultset.getString(resultset.getColumnIndex("QuestionHtml")));
				obj.setIsCompulsary(resultset.getString(resultset.getColumnIndex("IsCompulsary")));
				obj.setAnswerOptionId(resultset.getString(resultset.getColumnIndex("AnswerOptionId")));
				obj.setQuestionnaireId(resultset.getString(resultset.getColumnIndex("QuestionnaireId")));
				obj.setSubjects_Id(resultset.getString(resultset.getColumnIndex("Subjects_Id")));
				obj.setSubjects_Name(resultset.getString(resultset.getColumnIndex("Subjects_Name")));

				// Options reuse the Questionaire type, so each element of this nested list carries
				// option fields rather than question text.
				obj.setLstOptions(getOptionsFromtbl_options(resultset.getString(resultset.getColumnIndex("Question_Id"))));

				lst.add(obj);
				resultset.moveToNext();
			}

		}
		if (resultset != null) {
			resultset.close();
		}

		return lst;
	}

	/**
	 * Returns every tbl_options row whose Question_Id matches, as Questionaire objects holding
	 * Option_Id, OptionTitle, marks and IsCorrectAns. String.valueOf turns a null id into the text
	 * "null", so a null argument matches only rows that store that literal.
	 */
	public List<Questionaire> getOptionsFromtbl_options(String strQuestion_Id) {

		List<Questionaire> lst = new ArrayList<Questionaire>();
		Questionaire obj;


		String sql = "select * from tbl_options where " + "Question_Id=?";


		Cursor resultset;
		if (sqLiteDatabase == null) {
			return lst;
		}
		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strQuestion_Id)});
		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {
				obj = new Questionaire();

				obj.setQuestion_Id(resultset.getString(resultset.getColumnIndex("Question_Id")));
				obj.setAnswerOptionId(resultset.getString(resultset.getColumnIndex("AnswerOptionId")));
				obj.setOption_Id(resultset.getString(resultset.getColumnIndex("Option_Id")));
				obj.setOptionTitle(resultset.getString(resultset.getColumnIndex("OptionTitle")));
				obj.setAnswer_SingleChoice_MarksObtained(resultset.getString(resultset.getColumnIndex("Answer_SingleChoice_MarksObtained")));
				obj.setIsCorrectAns(resultset.getString(resultset.getColumnIndex("IsCorrectAns")));


				lst.add(obj);
				resultset.moveToNext();

			}

		}
		if (resultset != null) {
			resultset.close();
		}
		return lst;
	}

	// Get Answer Sheet Data from tbl_questionnaire
	public List<QF_AnswerSheet> getAllQuestionsFrom_QuestionaireByQuestion_Id(String strQuestion_Id) {

		// Returns one QF_AnswerSheet per matching question row and stores the row's Question_Id in
		// the questionnaire-id field. updateinto_tbl_Questionair reads that same field back as its
		// Question_Id key, so the two methods stay paired.
		List<QF_AnswerSheet> lst = new ArrayList<QF_AnswerSheet>();
		QF_AnswerSheet obj;
		Cursor resultset;

		String sql = "select * from tbl_Questionair where " + "Question_Id=?";


		if (sqLiteDatabase == null) {
			return lst;
		}

		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strQuestion_Id)});

		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {

				obj = new QF_AnswerSheet();


				obj.setQuestionnaire_Id(resultset.getString(resultset.getColumnIndex("Question_Id")));

				// The answer list comes from getOptionsFromtbl_optionsForSaving, which is given
				// the question id and the AnswerOptionId currently stored on the row.
				obj.setLstAnswer(getOptionsFromtbl_optionsForSaving(resultset.getString(resultset.getColumnIndex("Question_Id")), resultset.getString(resultset.getColumnIndex("AnswerOptionId"))));
				lst.add(obj);
				resultset.moveToNext();

			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}

	/**
	 * Looks up the marks of one option by Option_Id. If several rows share the id, only the first
	 * row's value is used. It returns "" when nothing matches or when the handle is null.
	 */
	public String getAnswer_SingleChoice_MarksObtainedByOptionId(String strOption_Id) {
		String strAnswer_SingleChoice_MarksObtained = "";
		Cursor resultset;

		String sql = "select * from tbl_options where " + "Option_Id=?";

		if (sqLiteDatabase == null) {
			return strAnswer_SingleChoice_MarksObtained;
		}

		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strOption_Id)});

		if (resultset.moveToFirst()) {

			strAnswer_SingleChoice_MarksObtained = resultset.getString(resultset.getColumnIndex("Answer_SingleChoice_MarksObtained"));
		}
		return strAnswer_SingleChoice_MarksObtained;

	}

	/**
	 * Counts tbl_Questionair rows whose IsSync column holds the text 'false', using the cursor's
	 * getCount without reading any column. The flag is compared as a string, so a row storing 0 or
	 * NULL is not counted.
	 */
	public int getIsSyncCount() {
		String sql = "select * from tbl_Questionair where " + "IsSync=" + "'false'";

		Cursor resultset;
		resultset = sqLiteDatabase.rawQuery(sql, null);
		int count = resultset.getCount();
		return count;
	}

	/**
	 * Writes the answer sheet back onto the question row whose Question_Id equals
	 * getQuestionnaire_Id. AnswerOptionId receives getAnswerSheet_Id, and both Question_Id and
	 * QuestionnaireId receive the questionnaire id. It returns the number of rows updated, or 0
	 * when objAnswerSheet is null or the update throws; the exception is printed, not rethrown.
	 */
	public long updateinto_tbl_Questionair(QF_AnswerSheet objAnswerSheet) {
		long inserteUpdate = 0;

		try {
			ContentValues cv = new ContentValues();

			if (objAnswerSheet != null) {
				cv.put("Question_Id", objAnswerSheet.getQuestionnaire_Id());
				cv.put("AnswerOptionId", objAnswerSheet.getAnswerSheet_Id());
				cv.put("QuestionnaireId", objAnswerSheet.getQuestionnaire_Id());

				String whereClause = "Question_Id=?";
				String[] whereArgs = {String.valueOf(objAnswerSheet.getQuestionnaire_Id())};
				inserteUpdate = sqLiteDatabase.update("tbl_Questionair", cv, whereClause, whereArgs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inserteUpdate;
	}


	/**
	 * Inserts one exam row with every field passed through validateString. It returns the new row
	 * id, or -1 when SQLiteDatabase.insert fails. No check for an existing Exam_ID is made first.
	 */
	public long insert_tbl_Exam(Exam objExam) {

		ContentValues cv = new ContentValues();

		cv.put("Exam_ID", validateString(objExam.getExam_ID()));
		cv.put("Exam_Name", validateString(objExam.getExam_Name()));
		cv.put("StartDate", validateString(objExam.getStartDate()));
		cv.put("EndDate", validateString(objExam.getEndDate()));
		cv.put("ExamDuration", validateString(objExam.getExamDuration()));
		cv.put("ExamStatus", validateString(objExam.getExamStatus()));
		cv.put("PaperStartTime", validateString(objExam.getPaperStartTime()));
		cv.put("PaperEndTime", validateString(objExam.getPaperEndTime()));
		cv.put("Person_ExamStatus", validateString(objExam.getPerson_ExamStatus()));

		long inserteId = sqLiteDatabase.insert("tbl_Exam", null, cv);


		return inserteId;
	}

	/**
	 * Reads every exam with all nine fields. An unset handle yields an empty list.
	 */
	public List<Exam> get_tbl_Exam() {

		List<Exam> lst = new ArrayList<Exam>();
		Exam objExam;
		String sql = "select * from tbl_Exam";

		if (sqLiteDatabase != null) {

			Cursor resultset = sqLiteDatabase.rawQuery(sql, null);

			if (resultset.moveToFirst()) {
				while (!resultset.isAfterLast()) {
					objExam = new Exam();
					objExam.setExam_ID(resultset.getString(resultset.getColumnIndex("Exam_ID")));
					objExam.setExam_Name(resultset.getString(resultset.getColumnIndex("Exam_Name")));
					objExam.setStartDate(resultset.getString(resultset.getColumnIndex("StartDate")));
					objExam.setEndDate(resultset.getString(resultset.getColumnIndex("EndDate")));
					objExam.setExamDuration(resultset.getString(resultset.getColumnIndex("ExamDuration")));
					objExam.setExamStatus(resultset.getString(resultset.getColumnIndex("ExamStatus")));
					objExam.setPaperStartTime(resultset.getString(resultset.getColumnIndex("PaperStartTime")));
					objExam.setPaperEndTime(resultset.getString(resultset.getColumnIndex("PaperEndTime")));
					objExam.setPerson_ExamStatus(resultset.getString(resultset.getColumnIndex("Person_ExamStatus")));

					lst.add(objExam);

					resultset.moveToNext();

				}
			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}

	/**
	 * A null where clause removes every row of tbl_Exam. The other delete_ methods below use the
	 * same pattern on their own tables, and each widens the int result to long.
	 */
	public long delete_tbl_Exam() {
		long dElete = sqLiteDatabase.delete("tbl_Exam", null, null);
		return dElete;
	}

	// Returns the last row of tbl_TotalAttemptScore, or null when the table is empty
	public TotalAttemptScore getObjOfTotalAttempt() {
		// The loop fills lst, but only the last object built is returned. With several rows, that
		// is whichever row the cursor yields last, and without an ORDER BY that follows SQLite's
		// scan order. The handle is not checked for null.
		List<TotalAttemptScore> lst = new ArrayList<TotalAttemptScore>();
		TotalAttemptScore objTotalAttemptScore = null;
		Cursor resultset;

		String sql = "select  *  from tbl_TotalAttemptScore";

		resultset = sqLiteDatabase.rawQuery(sql, null);

		if (resultset.moveToFirst()) {

			while (!resultset.isAfterLast()) {

				objTotalAttemptScore = new TotalAttemptScore();
				objTotalAttemptScore.setAttempt_Count(resultset.getString(resultset.getColumnIndex("Attempt_Count")));
				objTotalAttemptScore.setAtteptScorePercentage(resultset.getString(resultset.getColumnIndex("AtteptScorePercentage")));
				lst.add(objTotalAttemptScore);
				resultset.moveToNext();
			}

		}
		resultset.close();
		return objTotalAttemptScore;
	}

	/**
	 * Only Attempt_Count is selected, hence getString(0). The loop keeps overwriting the value, so
	 * rows "1", "2", "3" give "3", and an empty table gives "".
	 */
	public String getCount_OfTotalAttempt() {

		String strCountOfAttempt = "";

		String sql = "select Attempt_Count from tbl_TotalAttemptScore;";
		Cursor resultset;

		resultset = sqLiteDatabase.rawQuery(sql, null);

		if (resultset.moveToFirst()) {
			while (!resultset.isAfterLast()) {
				strCountOfAttempt = resultset.getString(0);
				resultset.moveToNext();
			}
		}

		if (resultset != null) {
			resultset.close();
		}

		return strCountOfAttempt;
	}

	/**
	 * Always appends a new score row and never replaces one. getObjOfTotalAttempt and
	 * getCount_OfTotalAttempt therefore see whichever row comes last in the cursor.
	 */
	public long insert_tbl_TotalAttemptScore(TotalAttemptScore objTotalAttemptScore) {

		ContentValues cv = new ContentValues();


		cv.put("Attempt_Count", validateString(objTotalAttemptScore.getAttempt_Count()));
		cv.put("AtteptScorePercentage", validateString(objTotalAttemptScore.getAtteptScorePercentage()));


		long inserteId = sqLiteDatabase.insert("tbl_TotalAttemptScore", null, cv);


		return inserteId;
	}

	public long delete_tbl_Questionair() {
		long dElete = sqLiteDatabase.delete("tbl_Questionair", null, null);
		return dElete;
	}

	public long delete_tbl_options() {
		long dElete = sqLiteDatabase.delete("tbl_options", null, null);
		return dElete;
	}

	/**
	 * Inserts one instruction with both fields passed through validateString. It returns the row
	 * id, or -1 on failure.
	 */
	public long insert_tbl_Instruction(Instruction objInstruction) {

		ContentValues cv = new ContentValues();

		cv.put("Instruction_Id", validateString(objInstruction.getInstruction_Id()));
		cv.put("Instruction_Text", validateString(objInstruction.getInstruction_Text()));


		long inserteId = sqLiteDatabase.insert("tbl_Instruction", null, cv);


		return inserteId;
	}

	public long delete_tbl_Instruction() {
		long dElete = sqLiteDatabase.delete("tbl_Instruction", null, null);
		return dElete;
	}

	/**
	 * Returns every instruction whose Instruction_Id matches, so several rows with the same id all
	 * come back. An unset handle gives an empty list.
	 */
	public List<Instruction> get_tbl_Instruction(String strInstruction_id) {

		List<Instruction> lst = new ArrayList<Instruction>();
		Instruction objInstruction;
		String sql = "select * from tbl_Instruction" + " " + "where Instruction_Id=?";

		if (sqLiteDatabase != null) {

			Cursor resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strInstruction_id)});

			if (resultset.moveToFirst()) {
				while (!resultset.isAfterLast()) {
					objInstruction = new Instruction();


					objInstruction.setInstruction_Id(resultset.getString(resultset.getColumnIndex("Instruction_Id")));
					objInstruction.setInstruction_Text(resultset.getString(resultset.getColumnIndex("Instruction_Text")));


					lst.add(objInstruction);

					resultset.moveToNext();

				}
			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}


	/**
	 * Returns only rows still marked Is_Sync='false'. It reads UniqueVideoID but not Is_Sync.
	 * UniqueVideoID is the key update_tbl_itbp_ContentFileduration matches when it sets Is_Sync to
	 * 'true', after which the row no longer appears here.
	 */
	public List<itbp_ContentFileduration> Get_tbl_itbp_ContentFiledurationData() {
		List<itbp_ContentFileduration> lst = new ArrayList<itbp_ContentFileduration>();
		itbp_ContentFileduration objitbp_ContentFileduration = null;
		Cursor resultset;

		String sql = "select  *  from tbl_itbp_ContentFileduration where Is_Sync='false'";

		resultset = sqLiteDatabase.rawQuery(sql, null);

		if (resultset.moveToFirst()) {

			while (!resultset.isAfterLast()) {

				objitbp_ContentFileduration = new itbp_ContentFileduration();
				objitbp_ContentFileduration.setP02_Addedby(resultset.getString(resultset.getColumnIndex("P02_Addedby")));
				objitbp_ContentFileduration.setFile_Filetype(resultset.getString(resultset.getColumnIndex("File_Filetype")));
				objitbp_ContentFileduration.setFile_FromDate(resultset.getString(resultset.getColumnIndex("File_FromDate")));
				objitbp_ContentFileduration.setFile_Todate(resultset.getString(resultset.getColumnIndex("File_Todate")));
				objitbp_ContentFileduration.setFile_StartTime(resultset.getString(resultset.getColumnIndex("File_StartTime")));
				objitbp_ContentFileduration.setFile_EndTime(resultset.getString(resultset.getColumnIndex("File_EndTime")));
				objitbp_ContentFileduration.setFile_Addedon(resultset.getString(resultset.getColumnIndex("File_Addedon")));
				objitbp_ContentFileduration.setFile_FilePath(resultset.getString(resultset.getColumnIndex("File_FilePath")));
				objitbp_ContentFileduration.setTotalDuration(resultset.getString(resultset.getColumnIndex("TotalDuration")));
				objitbp_ContentFileduration.setVideoId(resultset.getString(resultset.getColumnIndex("VideoId")));
				objitbp_ContentFileduration.setO12_Addedby(resultset.getString(resultset.getColumnIndex("O12_Addedby")));
				objitbp_ContentFileduration.setTotalVideoDuration(resultset.getString(resultset.getColumnIndex("TotalVideoDuration")));
				objitbp_ContentFileduration.setUniqueVideoID(resultset.getString(resultset.getColumnIndex("UniqueVideoID")));
				lst.add(objitbp_ContentFileduration);
				resultset.moveToNext();
			}

		}
		resultset.close();
		return lst;
	}

	/**
	 * Filters on Exam_ID and fills only the id, name, start and end dates and duration.
	 * ExamStatus, the paper times and Person_ExamStatus keep the values a new Exam starts with.
	 */
	public List<Exam> get_tbl_ExamAccToExam_ID(String strExam_ID) {

		List<Exam> lst = new ArrayList<Exam>();
		Exam objExam;
		String sql = "select * from tbl_Exam" + " " + "where Exam_ID=?";

		if (sqLiteDatabase != null) {

			Cursor resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strExam_ID)});

			if (resultset.moveToFirst()) {
				while (!resultset.isAfterLast()) {
					objExam = new Exam();
					objExam.setExam_ID(resultset.getString(resultset.getColumnIndex("Exam_ID")));
					objExam.setExam_Name(resultset.getString(resultset.getColumnIndex("Exam_Name")));
					objExam.setStartDate(resultset.getString(resultset.getColumnIndex("StartDate")));
					objExam.setEndDate(resultset.getString(resultset.getColumnIndex("EndDate")));
					objExam.setExamDuration(resultset.getString(resultset.getColumnIndex("ExamDuration")));

					lst.add(objExam);

					resultset.moveToNext();

				}
			}
			if (resultset != null) {
				resultset.close();
			}

		}
		return lst;
	}

	public long delete_tbl_itbp_ContentFileduration() {
		long dElete = sqLiteDatabase.delete("tbl_itbp_ContentFileduration", null, null);
		return dElete;
	}

	public long delete_tbl_Video_Model_for_Local() {
		long dElete = sqLiteDatabase.delete("tbl_Video_Model_for_Local", null, null);
		return dElete;
	}

	public long delete_tbl_itbp_FeedBack() {
		long dElete = sqLiteDatabase.delete("tbl_itbp_FeedBack", null, null);
		return dElete;
	}

	public long delete_tbl_TotalAttemptScore() {
		long dElete = sqLiteDatabase.delete("tbl_TotalAttemptScore", null, null);
		return dElete;
	}

	/**
	 * Returns the rows for one video whatever their sync state. The filter names VideoID while the
	 * getter reads VideoId; SQLite column names ignore case, so both address the same column.
	 * Unlike the unsynced read, it fills Is_Sync and leaves UniqueVideoID and O12_Addedby unset.
	 */
	public List<itbp_ContentFileduration> Get_tbl_itbp_ContentFiledurationData_Accto_VideoID(String strVideoID) {
		List<itbp_ContentFileduration> lst = new ArrayList<itbp_ContentFileduration>();
		itbp_ContentFileduration objitbp_ContentFileduration = null;
		Cursor resultset;

		String sql = "select  *  from tbl_itbp_ContentFileduration" + " " + "where VideoID=?";

		resultset = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(strVideoID)});

		if (resultset.moveToFirst()) {

			while (!resultset.isAfterLast()) {

				objitbp_ContentFileduration = new itbp_ContentFileduration();
				objitbp_ContentFileduration.setP02_Addedby(resultset.getString(resultset.getColumnIndex("P02_Addedby")));
				objitbp_ContentFileduration.setFile_Filetype(resultset.getString(resultset.getColumnIndex("File_Filetype")));
				objitbp_ContentFileduration.setFile_FromDate(resultset.getString(resultset.getColumnIndex("File_FromDate")));
				objitbp_ContentFileduration.setFile_Todate(resultset.getString(resultset.getColumnIndex("File_Todate")));
				objitbp_ContentFileduration.setFile_StartTime(resultset.getString(resultset.getColumnIndex("File_StartTime")));
				objitbp_ContentFileduration.setFile_EndTime(resultset.getString(resultset.getColumnIndex("File_EndTime")));
				objitbp_ContentFileduration.setFile_Addedon(resultset.getString(resultset.getColumnIndex("File_Addedon")));
				objitbp_ContentFileduration.setFile_FilePath(resultset.getString(resultset.getColumnIndex("File_FilePath")));
				objitbp_ContentFileduration.setTotalDuration(resultset.getString(resultset.getColumnIndex("TotalDuration")));
				objitbp_ContentFileduration.setVideoId(resultset.getString(resultset.getColumnIndex("VideoId")));
				objitbp_ContentFileduration.setTotalVideoDuration(resultset.getString(resultset.getColumnIndex("TotalVideoDuration")));
				objitbp_ContentFileduration.setIs_Sync(resultset.getString(resultset.getColumnIndex("Is_Sync")));

				lst.add(objitbp_ContentFileduration);
				resultset.moveToNext();
			}

		}
		resultset.close();
		return lst;
	}

	/**
	 * Stores one PDF reading record and always writes Pdf_IsSync as 'false', whatever the object
	 * holds. Every new row is therefore returned by Get_tbl_itbp_ContentFiledurationForPDF_Save
	 * until update_tbl_itbp_ContentFiledurationForPDF_Save_IsSync marks it. Values go in as given,
	 * without validateString, and Unique_ID is not among them.
	 */
	public long insert_into_tbl_itbp_ContentFiledurationForPDF_Save(itbp_ContentFiledurationForPDF_Save objitbp_ContentFiledurationForPDF_Save_save){

		ContentValues cv = new ContentValues();

		cv.put("PDF_Filetype",objitbp_ContentFiledurationForPDF_Save_save.getPDF_Filetype());
		cv.put("P02_Addedby", objitbp_ContentFiledurationForPDF_Save_save.getP02_Addedby());
		cv.put("PDF_FromDate", objitbp_ContentFiledurationForPDF_Save_save.getPDF_FromDate());
		cv.put("PDF_Todate", objitbp_ContentFiledurationForPDF_Save_save.getPDF_Todate());
		cv.put("PDF_StartTime", objitbp_ContentFiledurationForPDF_Save_save.getPDF_StartTime());
		cv.put("PDF_EndTime", objitbp_ContentFiledurationForPDF_Save_save.getPDF_EndTime());
		cv.put("PDF_Addedon", objitbp_ContentFiledurationForPDF_Save_save.getPDF_Addedon());
		cv.put("PDF_FilePath", objitbp_ContentFiledurationForPDF_Save_save.getPDF_FilePath());
		cv.put("PDF_PageNO", objitbp_ContentFiledurationForPDF_Save_save.getPDF_PageNO());
		cv.put("PDF_BookId", objitbp_ContentFiledurationForPDF_Save_save.getPDF_BookId());
		cv.put("TotalDuration", objitbp_ContentFiledurationForPDF_Save_save.getTotalDuration());
		cv.put("O12_Addedby", objitbp_ContentFiledurationForPDF_Save_save.getO12_Addedby());
		cv.put("TotalPage", objitbp_ContentFiledurationForPDF_Save_save.getTotalPage());
		cv.put("Pdf_IsSync","false");


		long inserteId = sqLiteDatabase.insert("tbl_itbp_ContentFiledurationForPDF_Save",null,cv);


		return inserteId;
	}

	/**
	 * Lists the PDF rows still marked Pdf_IsSync='false'. Each object carries Unique_ID, the key
	 * the IsSync update below needs.
	 */
	public List<itbp_ContentFiledurationForPDF_Save> Get_tbl_itbp_ContentFiledurationForPDF_Save()
	{
		List<itbp_ContentFiledurationForPDF_Save> lst = new ArrayList<itbp_ContentFiledurationForPDF_Save>();
		itbp_ContentFiledurationForPDF_Save objitbp_ContentFiledurationForPDF_Save_save = null ;
		Cursor resultset ;

		String sql = "select  *  from tbl_itbp_ContentFiledurationForPDF_Save where Pdf_IsSync='false'";
		resultset = sqLiteDatabase.rawQuery(sql, null);

		if(resultset.moveToFirst())
		{
			while (!resultset.isAfterLast())
			{

				objitbp_ContentFiledurationForPDF_Save_save = new itbp_ContentFiledurationForPDF_Save();
				objitbp_ContentFiledurationForPDF_Save_save.setUnique_ID(resultset.getString(resultset.getColumnIndex("Unique_ID")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_Filetype(resultset.getString(resultset.getColumnIndex("PDF_Filetype")));
				objitbp_ContentFiledurationForPDF_Save_save.setP02_Addedby(resultset.getString(resultset.getColumnIndex("P02_Addedby")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_FromDate(resultset.getString(resultset.getColumnIndex("PDF_FromDate")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_Todate(resultset.getString(resultset.getColumnIndex("PDF_Todate")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_StartTime(resultset.getString(resultset.getColumnIndex("PDF_StartTime")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_EndTime(resultset.getString(resultset.getColumnIndex("PDF_EndTime")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_Addedon(resultset.getString(resultset.getColumnIndex("PDF_Addedon")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_FilePath(resultset.getString(resultset.getColumnIndex("PDF_FilePath")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_PageNO(resultset.getString(resultset.getColumnIndex("PDF_PageNO")));
				objitbp_ContentFiledurationForPDF_Save_save.setPDF_BookId(resultset.getString(resultset.getColumnIndex("PDF_BookId")));
				objitbp_ContentFiledurationForPDF_Save_save.setTotalDuration(resultset.getString(resultset.getColumnIndex("TotalDuration")));
				objitbp_ContentFiledurationForPDF_Save_save.setO12_Addedby(resultset.getString(resultset.getColumnIndex("O12_Addedby")));
				objitbp_ContentFiledurationForPDF_Save_save.setTotalPage(resultset.getString(resultset.getColumnIndex("TotalPage")));
				lst.add(objitbp_ContentFiledurationForPDF_Save_save);
				resultset.moveToNext();
			}
		}
		resultset.close();
		return lst;
	}

	/**
	 * Sets Unique_ID to the given string on every row whose commonID equals that same string. It
	 * returns the number of rows changed.
	 */
	public long update_tbl_itbp_ContentFiledurationForPDF_Save(String strUnique_ID)
	{
		ContentValues cv = new ContentValues();

		cv.put("Unique_ID", strUnique_ID);

		String[] id = {strUnique_ID};

		long update = sqLiteDatabase.update("tbl_itbp_ContentFiledurationForPDF_Save", cv, "commonID=? ", id);

		return update ;
	}

	public long delete_tbl_itbp_ContentFiledurationForPDF_Save() {
		long dElete = sqLiteDatabase.delete("tbl_itbp_ContentFiledurationForPDF_Save", null, null);
		return dElete;
	}

	/**
	 * Marks the PDF row with this Unique_ID as synced, which removes it from the unsynced list. It
	 * returns the rows changed, 0 when no row matches.
	 */
	public long update_tbl_itbp_ContentFiledurationForPDF_Save_IsSync(String strUnique_ID)
	{
		ContentValues cv = new ContentValues();

		cv.put("Pdf_IsSync", "true");

		String[] id = {strUnique_ID};


		long update = sqLiteDatabase.update("tbl_itbp_ContentFiledurationForPDF_Save", cv, "Unique_ID=? ", id);

		return update ;
	}

	/**
	 * Sets Is_Sync to 'true' on the video-duration rows whose UniqueVideoID matches, so
	 * Get_tbl_itbp_ContentFiledurationData stops returning them. It returns the count of rows
	 * changed.
	 */
	public long update_tbl_itbp_ContentFileduration(String strUniqueID)
	{
		ContentValues cv = new ContentValues();

		cv.put("Is_Sync", "true");

		String[] id = {strUniqueID};


		long update = sqLiteDatabase.update("tbl_itbp_ContentFileduration", cv, "UniqueVideoID=? ", id);

		return update ;
	}


}
