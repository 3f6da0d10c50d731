/*
 * Provides insert, query, update and delete helpers over one SQLiteDatabase handle for report
 * cards, video history, feedback and comment rows, and favourite videos, books and reels. Every
 * writer copies entity getters into ContentValues by literal column name, and every reader walks a
 * Cursor row by row into the matching setters, so a column renamed in one place must be renamed in
 * both. All methods share the sqLiteDatabase field. The boolean lookups let callers check for an
 * existing video or book row before inserting, since the inserts make no duplicate check.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.LectureContent;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.ReportCard_Model;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_FeedBack;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadBook;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadVideo;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Every method uses this handle without a null check, so it must refer to an open database
     * holding all the tables named below before the first call, or that call throws
     * NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * tbl ReportCard Model its use in save data for report card model
     */

    public long insert_into_tbl_ReportCard(ReportCard_Model reportCard_modelClass) {
        // Builds one tbl_ReportCard row from the model's getters; a getter that returns null
        // stores SQL NULL in that column rather than leaving it out.
        ContentValues contentValues = new ContentValues();

        contentValues.put("Person_Id",reportCard_modelClass.getPerson_Id());
        contentValues.put("Person_Name",reportCard_modelClass.getPerson_Name());
        contentValues.put("Score",reportCard_modelClass.getScore());
        // Comapany and Company, like ExamName and ExmaName below, are separate columns filled from
        // separate getters, and Get_tbl_ReportCard reads each back into its own setter, so both
        // spellings must exist in the table.
        contentValues.put("Comapany",reportCard_modelClass.getComapany());
        contentValues.put("ExamName",reportCard_modelClass.getExamName());
        contentValues.put("TotalMarks",reportCard_modelClass.getTotalMarks());
        contentValues.put("TotalScore",reportCard_modelClass.getTotalScore());
        contentValues.put("Exam_id",reportCard_modelClass.getExam_id());
        contentValues.put("ExmaName",reportCard_modelClass.getExmaName());
        contentValues.put("Company",reportCard_modelClass.getCompany());
        contentValues.put("RegmentName",reportCard_modelClass.getRegmentName());
        contentValues.put("Mobile",reportCard_modelClass.getMobile());
        contentValues.put("Designation",reportCard_modelClass.getDesignation());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // when a column named above is absent; it does not throw, so callers must check the value.
        return sqLiteDatabase.insert("tbl_ReportCard", null, contentValues);
    }

    /**
     * Reads every tbl_ReportCard row into a new ReportCard_Model, copying all columns as strings,
     * in whatever order SQLite returns them since there is no ORDER BY.
     */
    public List<ReportCard_Model> Get_tbl_ReportCard() {
        List<ReportCard_Model> list = new ArrayList<>();
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from tbl_ReportCard", null);

        // On an empty table moveToFirst fails and leaves the cursor after the last row, so
        // isAfterLast is true at once and the method returns an empty list, not null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            ReportCard_Model reportCard_modelClass = new ReportCard_Model();
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
            // throws, so each name here must match the one written by insert_into_tbl_ReportCard.
            reportCard_modelClass.setPerson_Id(cursor.getString(cursor.getColumnIndex("Person_Id")));
            reportCard_modelClass.setPerson_Name(cursor.getString(cursor.getColumnIndex("Person_Name")));
            reportCard_modelClass.setScore(cursor.getString(cursor.getColumnIndex("Score")));
            reportCard_modelClass.setComapany(cursor.getString(cursor.getColumnIndex("Comapany")));
            reportCard_modelClass.setExamName(cursor.getString(cursor.getColumnIndex("ExamName")));
            reportCard_modelClass.setTotalMarks(cursor.getString(cursor.getColumnIndex("TotalMarks")));
            reportCard_modelClass.setTotalScore(cursor.getString(cursor.getColumnIndex("TotalScore")));
            reportCard_modelClass.setExam_id(cursor.getString(cursor.getColumnIndex("Exam_id")));
            reportCard_modelClass.setExmaName(cursor.getString(cursor.getColumnIndex("ExmaName")));
            reportCard_modelClass.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            reportCard_modelClass.setRegmentName(cursor.getString(cursor.getColumnIndex("RegmentName")));
            reportCard_modelClass.setMobile(cursor.getString(cursor.getColumnIndex("Mobile")));
            reportCard_modelClass.setDesignation(cursor.getString(cursor.getColumnIndex("Designation")));

            list.add(reportCard_modelClass);
            cursor.moveToNext();
        }
        // The cursor is closed only after the list is filled, because the models take their
        // strings from the current row.
        cursor.close();
        return list;
    }

    /**
     * A null where clause deletes every row; the result is the count removed, for example 5 when
     * five report cards were stored and 0 on an empty table.
     */
    public long delete_tbl_ReportCard() {
        return sqLiteDatabase.delete("tbl_ReportCard", null, null);
    }


    // updates the Mode of a feedback row
    public long update_tbl_itbp_for_video_history(String itbp_uploadBook_id, String mode, String contentFor) {
        // Only the Mode column is written, so every other column of the matched rows keeps its
        // value.
        ContentValues cv = new ContentValues();
        cv.put("Mode", mode);

        // A row changes only when both BookVideo_Id and ContentFor match; update returns the
        // number of changed rows, so 0 means no row existed for that pair, and none is created.
        String where = "BookVideo_Id=? " + "and " +
                "ContentFor=? ";
        // String.valueOf on a null String yields the text null, so a null id binds as that literal
        // word and matches nothing instead of throwing.
        String[] whereArgs = {String.valueOf(itbp_uploadBook_id), String.valueOf(contentFor)};
        long success = sqLiteDatabase.update("tbl_itbp_FeedBack", cv, where, whereArgs);
        return success;
    }



    /**
     * Removes every favourite row with the given video id, so duplicate favourite rows for one
     * video all go in one call.
     */
    public boolean deleteListOf_tbl_itbp_Video_Favourite_Acc_toVideoId(String itbp_uploadVideo_id) {
        String[] where_Clause = {itbp_uploadVideo_id};
        sqLiteDatabase.delete("tbl_itbp_Video_Favourite", "VideoUpload_Id=?", where_Clause);
        // The deleted row count is discarded, so the result is true even when no row matched.
        return true;
    }
    /**
     * Copies one feedback object, with its five ratings and comment text, into
     * tbl_itbp_VideoBook_Comments and returns the new row id, or -1 on failure.
     */
    public long insert_tbl_itbp_VideoBook_Comments(itbp_FeedBack itbpFeedBack) {

        ContentValues cv = new ContentValues();
        cv.put("P02_AddedBy", itbpFeedBack.getP02_AddedBy());
        // getType_Id is written to both Type_Id and TypeId; the reader below filters on and
        // restores only Type_Id.
        cv.put("Type_Id", itbpFeedBack.getType_Id());
        cv.put("BookVideo_Id", itbpFeedBack.getBookVideo_Id());
        cv.put("ContentRating", itbpFeedBack.getContentRating());
        cv.put("QualityRating", itbpFeedBack.getQualityRating());
        cv.put("PresentationRating", itbpFeedBack.getPresentationRating());
        cv.put("RelevanceRating", itbpFeedBack.getRelevanceRating());
        cv.put("DurationRating", itbpFeedBack.getDurationRating());
        cv.put("Mode", itbpFeedBack.getMode());
        cv.put("SocialType", itbpFeedBack.getSocailType());
        cv.put("TypeId", itbpFeedBack.getType_Id());
        cv.put("PersonName", itbpFeedBack.getPersonName());
        // The comment text goes into VideoBookComment and getComment_Date into Comment_Data, the
        // same column names the reader maps back.
        cv.put("VideoBookComment", itbpFeedBack.getComments());
        cv.put("O12_Addedby", itbpFeedBack.getO12_Addedby());
        cv.put("Comment_Data", itbpFeedBack.getComment_Date());

        long success = sqLiteDatabase.insert("tbl_itbp_VideoBook_Comments", null, cv);
        return success;


    }

    /**
     * Returns the comments whose Type_Id and SocialType both equal the arguments, one
     * itbp_FeedBack per row.
     */
    public List<itbp_FeedBack> getListOf_tbl_itbp_VideoBook_Comment(String typeId, String socialType) {
        String query = "Select * from tbl_itbp_VideoBook_Comments" + " where Type_Id = ? " +
                "and SocialType = ?";
        // Both values are bound as parameters, so quotes inside typeId or socialType are matched
        // literally and cannot change the query.
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(typeId), String.valueOf(socialType)});
        List<itbp_FeedBack> itbpFeedBacks = new ArrayList<>();
        // The loop starts at the first row and stops once past the last; when no rows match the
        // body never runs and an empty list is returned.
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_FeedBack itbpFeedBack = new itbp_FeedBack();

            // Mode and TypeId are stored by the insert but are not copied back here, so the
            // returned objects do not get those fields from the row.
            itbpFeedBack.setType_Id(c.getString(c.getColumnIndex("Type_Id")));
            itbpFeedBack.setBookVideo_Id(c.getString(c.getColumnIndex("BookVideo_Id")));
            itbpFeedBack.setContentRating(c.getString(c.getColumnIndex("ContentRating")));
            itbpFeedBack.setQualityRating(c.getString(c.getColumnIndex("QualityRating")));
            itbpFeedBack.setPresentationRating(c.getString(c.getColumnIndex("PresentationRating")));
            itbpFeedBack.setRelevanceRating(c.getString(c.getColumnIndex("RelevanceRating")));
            itbpFeedBack.setDurationRating(c.getString(c.getColumnIndex("DurationRating")));
            itbpFeedBack.setP02_AddedBy(c.getString(c.getColumnIndex("P02_AddedBy")));
            itbpFeedBack.setComments(c.getString(c.getColumnIndex("VideoBookComment")));
            itbpFeedBack.setSocailType(c.getString(c.getColumnIndex("SocialType")));
            itbpFeedBack.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbpFeedBack.setComment_Date(c.getString(c.getColumnIndex("Comment_Data")));
            itbpFeedBack.setPersonName(c.getString(c.getColumnIndex("PersonName")));
            itbpFeedBacks.add(itbpFeedBack);

        }
        return itbpFeedBacks;
    }


    /**
     * Maps each tbl_itbp_FeedBack row whose BookVideo_Id equals videoId into a LectureContent,
     * with BookVideo_Id becoming the lecture id and VideoCoverPath the thumbnail path.
     */
    public List<LectureContent> getListOf_itbp_FeedBack(String videoId, String contentFor) {
        List<LectureContent> itbpFeedBacks = new ArrayList<>();
        String query = "Select * from tbl_itbp_FeedBack where BookVideo_Id=?";
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(videoId)});
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            LectureContent lectureContent = new LectureContent();
            lectureContent.setType_Id(c.getString(c.getColumnIndex("Type_Id")));
            lectureContent.setLecture_Id(c.getString(c.getColumnIndex("BookVideo_Id")));
            lectureContent.setContentFor(c.getString(c.getColumnIndex("ContentFor")));
            lectureContent.setMode(c.getString(c.getColumnIndex("Mode")));
            lectureContent.setSocailType(c.getString(c.getColumnIndex("SocialType")));
            // VideoCoverPath is read from tbl_itbp_FeedBack here, so that table needs the column
            // as well as the history and favourite tables.
            lectureContent.setLecture_thumbnailPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbpFeedBacks.add(lectureContent);


        }

        return itbpFeedBacks;
    }



    /**
     * Records one lecture in tbl_itbp_for_video_history; the lecture id is stored as
     * VideoUpload_Id, which the existence check below searches together with ContentFor.
     */
    public long insert_tbl_itbp_for_video_history(LectureContent lectureContent) {
        ContentValues cv = new ContentValues();
        cv.put("VideoPath", lectureContent.getLecture_VideoPath());
        cv.put("VideoUpload_Id", lectureContent.getLecture_Id());
        cv.put("VideoTitle", lectureContent.getLecture_Title());
        cv.put("VideoDescription", lectureContent.getLecture_Description());
        cv.put("VideoName", lectureContent.getLecture_Name());
        cv.put("P02_Addedby", lectureContent.getAddedBy());
        // O12_Addedby is always stored as an empty string, whatever the lecture holds.
        cv.put("O12_Addedby", "");
        cv.put("VideoCoverPath",lectureContent.getLecture_thumbnailPath());
        // ContentFor decides which list returns the row: '2' rows come from
        // getListOf_tbl_itbp_for_video_All_history, '1' rows from
        // getListOf_tbl_for_Module_video_All_history, and rows with any other value from neither.
        cv.put("ContentFor", lectureContent.getContentFor());


        // No duplicate check happens here; calling getListOf_tbl_itbp_for_video_history first
        // tells whether the same video and ContentFor pair is already stored.
        long success = sqLiteDatabase.insert("tbl_itbp_for_video_history", null, cv);

        return success;
    }

    /**
     * Clears the whole history table regardless of ContentFor and returns how many rows were
     * removed.
     */
    public long delete_tbl_itbp_for_video_history() {
        long success = sqLiteDatabase.delete("tbl_itbp_for_video_history", null, null);
        return success;

    }

    public List<LectureContent> getListOf_tbl_itbp_for_video_All_history() {
        ArrayList<LectureContent> itbp_uploadVideoArrayList = new ArrayList<>();
        // Only rows whose ContentFor equals the literal '2' are returned, in table order since
        // there is no ORDER BY.
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_for_video_history where ContentFor = '2'", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            LectureContent lectureContent = new LectureContent();
            // Each column goes back into the LectureContent setter that matches the getter used by
            // insert_tbl_itbp_for_video_history, so a round trip keeps path, id, title,
            // description, name, adder, ContentFor and thumbnail.
            lectureContent.setLecture_VideoPath(c.getString(c.getColumnIndex("VideoPath")));
            lectureContent.setLecture_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            lectureContent.setLecture_Title(c.getString(c.getColumnIndex("VideoTitle")));
            lectureContent.setLecture_Description(c.getString(c.getColumnIndex("VideoDescription")));
            lectureContent.setLecture_Name(c.getString(c.getColumnIndex("VideoName")));
            lectureContent.setAddedBy(c.getString(c.getColumnIndex("P02_Addedby")));
            lectureContent.setContentFor(c.getString(c.getColumnIndex("ContentFor")));
            lectureContent.setLecture_thumbnailPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbp_uploadVideoArrayList.add(lectureContent);
        }

        return itbp_uploadVideoArrayList;
    }
    /**
     * Uses the same column mapping as the method above but selects rows whose ContentFor is '1'.
     */
    public List<LectureContent> getListOf_tbl_for_Module_video_All_history() {
        ArrayList<LectureContent> itbp_uploadVideoArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_for_video_history where ContentFor = '1'", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            LectureContent lectureContent = new LectureContent();
            lectureContent.setLecture_VideoPath(c.getString(c.getColumnIndex("VideoPath")));
            lectureContent.setLecture_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            lectureContent.setLecture_Title(c.getString(c.getColumnIndex("VideoTitle")));
            lectureContent.setLecture_Description(c.getString(c.getColumnIndex("VideoDescription")));
            lectureContent.setLecture_Name(c.getString(c.getColumnIndex("VideoName")));
            lectureContent.setAddedBy(c.getString(c.getColumnIndex("P02_Addedby")));
            lectureContent.setContentFor(c.getString(c.getColumnIndex("ContentFor")));
            lectureContent.setLecture_thumbnailPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbp_uploadVideoArrayList.add(lectureContent);
        }

        return itbp_uploadVideoArrayList;
    }

    // true when the video is already in the history for this content type
    public boolean getListOf_tbl_itbp_for_video_history(String video_id, String contenFor) {
        // Both VideoUpload_Id and ContentFor must match, so the same video stored under '1' and
        // under '2' is checked separately.
        String query = "Select * from tbl_itbp_for_video_history where VideoUpload_Id = ? " +
                "and ContentFor = ?";
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(video_id), String.valueOf(contenFor)});
        itbp_UploadVideo itbp_uploadVideo = null;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_uploadVideo = new itbp_UploadVideo();
            itbp_uploadVideo.setVideoPath(c.getString(c.getColumnIndex("VideoPath")));
            itbp_uploadVideo.setVideoUpload_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            itbp_uploadVideo.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
            itbp_uploadVideo.setVideoDescription(c.getString(c.getColumnIndex("VideoDescription")));
            itbp_uploadVideo.setVideoName(c.getString(c.getColumnIndex("VideoName")));
            itbp_uploadVideo.setP02_Addedby(c.getString(c.getColumnIndex("P02_Addedby")));
            itbp_uploadVideo.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbp_uploadVideo.setContentFor(c.getString(c.getColumnIndex("ContentFor")));


        }

        // The answer depends only on the row count: two duplicate rows give a count of 2 and still
        // true, no rows give false, and the objects built in the loop do not change it.
        if (c.getCount() > 0) {
            return true;
        } else {
            return false;
        }


    }

    // true when the video is marked as favourite
    public boolean getListOf_tbl_itbp_Video_Favourite_Acc_toVideoId(String itbp_uploadVideo_id){
        // Looks up favourites by VideoUpload_Id alone; any number of matching rows, duplicates
        // included, gives true.
        String query = "Select * from tbl_itbp_Video_Favourite" + " where VideoUpload_Id = ?";
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(itbp_uploadVideo_id)});
        itbp_UploadVideo itbp_uploadVideo = null;
        for(c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
        {
            itbp_uploadVideo = new itbp_UploadVideo();
            itbp_uploadVideo.setVideoPath(c.getString(c.getColumnIndex("VideoPath")));
            itbp_uploadVideo.setVideoUpload_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            itbp_uploadVideo.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
            itbp_uploadVideo.setVideoDescription(c.getString(c.getColumnIndex("VideoDescription")));
            itbp_uploadVideo.setVideoName(c.getString(c.getColumnIndex("VideoName")));
            itbp_uploadVideo.setP02_Addedby(c.getString(c.getColumnIndex("P02_Addedby")));
            itbp_uploadVideo.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbp_uploadVideo.setVideoCoverPath(c.getString(c.getColumnIndex("VideoCoverPath")));

        }

        // As in the history check, the result is simply whether getCount is above zero.
        if (c.getCount() > 0){
            return true;
        }
        else{
            return false;
        }

    }

    /**
     * Adds a favourite video row; the same VideoUpload_Id can be inserted twice, which the lookup
     * and the delete by id both allow for by handling several rows.
     */
    public long insert_tbl_itbp_Video_Favourite(itbp_UploadVideo itbpUploadVideo) {
        ContentValues cv = new ContentValues();
        cv.put("VideoPath", itbpUploadVideo.getVideoPath());
        cv.put("VideoUpload_Id", itbpUploadVideo.getVideoUpload_Id());
        cv.put("VideoTitle", itbpUploadVideo.getVideoTitle());
        cv.put("VideoDescription", itbpUploadVideo.getVideoDescription());
        cv.put("VideoName", itbpUploadVideo.getVideoName());
        cv.put("P02_Addedby", itbpUploadVideo.getP02_Addedby());
        cv.put("O12_Addedby", itbpUploadVideo.getO12_Addedby());
        cv.put("VideoType", itbpUploadVideo.getVideoType());
        cv.put("VideoCoverPath", itbpUploadVideo.getVideoCoverPath());

        long success = sqLiteDatabase.insert("tbl_itbp_Video_Favourite",null,cv);
        return success;
    }
    /**
     * Returns every favourite video with all nine stored columns, including VideoType, which the
     * lookup by id does not read.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_Video_Favourite() {
        ArrayList<itbp_UploadVideo> itbp_uploadVideoArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_Video_Favourite", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_UploadVideo itbp_uploadVideo = new itbp_UploadVideo();
            itbp_uploadVideo.setVideoPath(c.getString(c.getColumnIndex("VideoPath")));
            itbp_uploadVideo.setVideoUpload_Id(c.getString(c.getColumnIndex("VideoUpload_Id")));
            itbp_uploadVideo.setVideoTitle(c.getString(c.getColumnIndex("VideoTitle")));
            itbp_uploadVideo.setVideoDescription(c.getString(c.getColumnIndex("VideoDescription")));
            itbp_uploadVideo.setVideoName(c.getString(c.getColumnIndex("VideoName")));
            itbp_uploadVideo.setP02_Addedby(c.getString(c.getColumnIndex("P02_Addedby")));
            itbp_uploadVideo.setO12_Addedby(c.getString(c.getColumnIndex("O12_Addedby")));
            itbp_uploadVideo.setVideoType(c.getString(c.getColumnIndex("VideoType")));
            itbp_uploadVideo.setVideoCoverPath(c.getString(c.getColumnIndex("VideoCoverPath")));
            itbp_uploadVideoArrayList.add(itbp_uploadVideo);
        }

        return itbp_uploadVideoArrayList;
    }

    /**
     * Removes all favourite videos at once, unlike
     * deleteListOf_tbl_itbp_Video_Favourite_Acc_toVideoId, which removes one id; returns the
     * number deleted.
     */
    public long delete_tbl_itbp_Video_Favourite() {
        long success = sqLiteDatabase.delete("tbl_itbp_Video_Favourite", null, null);
        return success;

    }

    /**
     * Clears every comment row, whatever its Type_Id or SocialType, and returns how many were
     * deleted.
     */
    public long delete_tbl_itbp_VideoBook_Comments() {
        long success = sqLiteDatabase.delete("tbl_itbp_VideoBook_Comments", null, null);
        return success;

    }


    /**
     * Stores a favourite book keyed by UploadedBook_Id, keeping the filepath and coverbookpath
     * values alongside localFilePath and localCoverFilePath.
     */
    public  long insert_tbl_itbp_Book_Favourite(itbp_UploadBook itbp_uploadBook){
        ContentValues cv = new ContentValues();
        cv.put("UploadedBook_Id",itbp_uploadBook.getUploadedBook_Id());
        cv.put("BookTitle",itbp_uploadBook.getBookTitle());
        cv.put("BookName",itbp_uploadBook.getBookName());
        cv.put("AuthorName",itbp_uploadBook.getAuthorName());
        cv.put("BookDescription",itbp_uploadBook.getBookDescription());
        cv.put("filepath",itbp_uploadBook.getFilepath());
        cv.put("coverbookpath",itbp_uploadBook.getCoverbookpath());
        cv.put("UploadedDate",itbp_uploadBook.getUploadedDate());
        cv.put("localFilePath",itbp_uploadBook.getLocalFilePath());
        cv.put("localCoverFilePath",itbp_uploadBook.getLocalCoverFilePath());
        cv.put("IsPublished",itbp_uploadBook.getIsPublished());
        long success = sqLiteDatabase.insert("tbl_itbp_Book_Favourite",null,cv);
        return success;
    }

    /**
     * Returns every favourite book; the names must match the insert exactly, including the
     * lower-case filepath and coverbookpath columns.
     */
    public List<itbp_UploadBook> getListOf_tbl_itbp_Book_Favourite() {
        ArrayList<itbp_UploadBook> itbp_uploadBookArrayList = new ArrayList<>();
        Cursor c = sqLiteDatabase.rawQuery("Select * from tbl_itbp_Book_Favourite", null);

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_UploadBook itbp_uploadBook = new itbp_UploadBook();
            itbp_uploadBook.setUploadedBook_Id(c.getString(c.getColumnIndex("UploadedBook_Id")));
            itbp_uploadBook.setBookTitle(c.getString(c.getColumnIndex("BookTitle")));
            itbp_uploadBook.setBookName(c.getString(c.getColumnIndex("BookName")));
            itbp_uploadBook.setAuthorName(c.getString(c.getColumnIndex("AuthorName")));
            itbp_uploadBook.setBookDescription(c.getString(c.getColumnIndex("BookDescription")));
            itbp_uploadBook.setFilepath(c.getString(c.getColumnIndex("filepath")));
            itbp_uploadBook.setCoverbookpath(c.getString(c.getColumnIndex("coverbookpath")));
            itbp_uploadBook.setUploadedDate(c.getString(c.getColumnIndex("UploadedDate")));
            itbp_uploadBook.setLocalFilePath(c.getString(c.getColumnIndex("localFilePath")));
            itbp_uploadBook.setLocalCoverFilePath(c.getString(c.getColumnIndex("localCoverFilePath")));
            itbp_uploadBook.setIsPublished(c.getString(c.getColumnIndex("IsPublished")));


            itbp_uploadBookArrayList.add(itbp_uploadBook);
        }

        return itbp_uploadBookArrayList;

    }

    /**
     * Removes all favourite rows for that book id and always returns true, since the delete count
     * is ignored.
     */
    public boolean delete_tbl_itbp_Book_Favourite(String bookUpload_Id) {
        String[] whereclause = {bookUpload_Id};
        sqLiteDatabase.delete("tbl_itbp_Book_Favourite","UploadedBook_Id=?",whereclause);
        return true;
    }


    // true when the book is marked as favourite
    public  boolean getListOf_tbl_itbp_Book_Favourite_Acc_toBookId(String bookId){
        List<itbp_UploadBook> itbp_uploadBooks = new ArrayList<>();
        String query = "Select * from tbl_itbp_Book_Favourite" + " where UploadedBook_Id=?";
        // A null bookId becomes the text null through String.valueOf, finds no row and so gives
        // false.
        Cursor c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(bookId)});

        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            itbp_UploadBook itbp_uploadBook = new itbp_UploadBook();

            itbp_uploadBook.setUploadedBook_Id(c.getString(c.getColumnIndex("UploadedBook_Id")));
            itbp_uploadBook.setBookTitle(c.getString(c.getColumnIndex("BookTitle")));
            itbp_uploadBook.setBookName(c.getString(c.getColumnIndex("BookName")));
            itbp_uploadBook.setAuthorName(c.getString(c.getColumnIndex("AuthorName")));
            itbp_uploadBook.setBookDescription(c.getString(c.getColumnIndex("BookDescription")));
            itbp_uploadBook.setFilepath(c.getString(c.getColumnIndex("filepath")));
            itbp_uploadBook.setCoverbookpath(c.getString(c.getColumnIndex("coverbookpath")));
            itbp_uploadBook.setUploadedDate(c.getString(c.getColumnIndex("UploadedDate")));
            itbp_uploadBook.setLocalFilePath(c.getString(c.getColumnIndex("localFilePath")));
            itbp_uploadBook.setLocalCoverFilePath(c.getString(c.getColumnIndex("localCoverFilePath")));
            itbp_uploadBook.setIsPublished(c.getString(c.getColumnIndex("IsPublished")));


            itbp_uploadBooks.add(itbp_uploadBook);
        }


        // One or more matching rows gives true, so a book favourited twice still reads as a single
        // yes.
        if (c.getCount() > 0){
            return true;
        }
        else{
            return false;
        }

    }


    /**
     * Inserts a reels favourite row holding the full video record plus its Realsfavourite value;
     * the update method below changes only that value, selected by VideoUpload_Id.
     */
    public long insert_tbl_itbp_itbp_UploadVideo_ForReels_Favourite(itbp_UploadVideo itbpUploadVideo) {
        ContentValues cv = new ContentValues();
        cv.put("VideoUpload_Id", itbpUploadVideo.getVideoUpload_Id());
        cv.put("VideoTitle", itbpUploadVideo.getVideoTitle());
        cv.put("P02_Addedby", itbpUploadVideo.getP02_Addedby());
        cv.put("O12_Addedby", itbpUploadVideo.getO12_Addedby());
        cv.put("VideoType", itbpUploadVideo.getVideoType());
        cv.put("VideoName", itbpUploadVideo.getVideoName());
        cv.put("VideoDescription", itbpUploadVideo.getVideoDescription());
        cv.put("VideoPath", itbpUploadVideo.getVideoPath());
        cv.put("UploadedDate", itbpUploadVideo.getUploadedDate());
        cv.put("YoutubeUrlPath",itbpUploadVideo.getYoutubeUrlPath());
        cv.put("StatusType", itbpUploadVideo.getStatusType());
        cv.put("IsPublish", itbpUploadVideo.getIsPublish());
        cv.put("VideoCoverPath", itbpUploadVideo.getVideoCoverPath());
        cv.put("Realsfavourite",itbpUploadVideo.getRealsfavourite());
        long success = sqLiteDatabase.insert("tbl_itbp_itbp_UploadVideo_ForReels_Favourite", null, cv);
        return success;
    }

    //for update Reels video favourite


    public long update_tbl_itbp_itbp_UploadVideo_ForReels_Favourite(String id,String reals_favourite){
        // Only Realsfavourite is written; every other reels column keeps its stored value.
        ContentValues cv = new ContentValues();
        cv.put("Realsfavourite", reals_favourite);


        String where = "VideoUpload_Id=?";
        // Every row with that VideoUpload_Id is updated, and the result is how many changed, so 0
        // means no row was inserted for that id and none is created.
        long success = sqLiteDatabase.update("tbl_itbp_itbp_UploadVideo_ForReels_Favourite", cv, where, new String[]{String.valueOf(id)});
        return success;


    }






};
