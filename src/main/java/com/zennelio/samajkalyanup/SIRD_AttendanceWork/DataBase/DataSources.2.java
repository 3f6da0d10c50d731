/*
 * Keeps the app's local SQLite copy of the signed-in user's profile, the video and book catalog,
 * downloaded-video records, watch-duration records, feedback rows, and questionnaire questions
 * with their answer options. Write methods copy an entity's getters into ContentValues, one column
 * per field, and insert the row. Read methods walk a cursor from first to last row and fill one
 * entity per row. The delete methods empty whole tables so fresh data can be inserted again. The
 * questionnaire methods form one flow: questions and options are inserted, read back as answer
 * sheets with the chosen option flagged, marked as synced, and finally cleared together. Every
 * method works through the one shared database handle below.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.LectureContent;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_AnswerSheet;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_Answers;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_Question;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.QF_QuestionAnswerOptions;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Questionaire;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.User;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Video_Model_for_Local;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_ContentFileduration;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadBook;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadVideo;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DataSources {
    /**
     * Shared handle used by every method. It must be open before any call. Only the two
     * questionnaire readers check it for null; every other method dereferences it directly.
     */
    SQLiteDatabase sqLiteDatabase;

    //---------------------------Get SA05_User Details---------------------------------------
    public User getSA05Details() {
        // With no rows the loop body never runs, so a freshly constructed User comes back with
        // none of its setters called.
        User user = new User();
        String selectQuery = "select  *  from tbl_SA05_UserDetails";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        // Each row overwrites every field of the same User, so when the table holds several rows
        // the last row read is the one returned.
        while (!cursor.isAfterLast()) {
            // getColumnIndex returns -1 when the result has no column of that name, and reading
            // index -1 throws. Each of these column names must therefore exist in
            // tbl_SA05_UserDetails.
            user.setDistrict_Id(cursor.getString(cursor.getColumnIndex("G04_DistrictId")));
            user.setPerson_Id(String.valueOf(cursor.getInt(cursor.getColumnIndex("user_P02_Person_Id"))));
            user.setUserType_Id(String.valueOf(cursor.getInt(cursor.getColumnIndex("user_SA10_UserType_Id"))));
            user.setUser_Password(cursor.getString(cursor.getColumnIndex("user_Password")));
            // The parse-and-format round trip normalises the text, so "007" is stored as "7". A
            // null, empty or non-numeric value throws NumberFormatException here, and the two
            // similar lines below behave the same way.
            user.setBlock_Id(String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("G05_BlockId")))));
            user.setPanchayat_Id(String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("G06_GramPanchayatID")))));
            user.setUser_Id(cursor.getString(cursor.getColumnIndex("user_ServerId")));
            user.setDesignation_Id(String.valueOf(Integer.parseInt(cursor.getString(cursor.getColumnIndex("user_O12_Designation_Id")))));
            user.setUser_LoginName(cursor.getString(cursor.getColumnIndex("user_LoginName")));
            user.setUser_P02_AddedBy(cursor.getString(cursor.getColumnIndex("user_P02_AddedBy")));
            user.setDesignation_Name(cursor.getString(cursor.getColumnIndex("Designation_Name")));
            user.setDistrict_Name(cursor.getString(cursor.getColumnIndex("SA05_District_Name")));
            user.setOffice_Name(cursor.getString(cursor.getColumnIndex("OfficeName")));
            user.setBlock_Name(cursor.getString(cursor.getColumnIndex("SA05_Block_Name")));
            user.setPanchayat_Name(cursor.getString(cursor.getColumnIndex("SA05_Panchayat_Name")));

            cursor.moveToNext();
        }
        cursor.close();
        return user;
    }

    /**
     * Returns the first column of the last row the cursor visits. If tbl_P02_Person is empty, the
     * starting value "" is returned.
     */
    public String UserPersonName() {
        String name_ = "";
        String selectQuery = "select Person_FirstName from tbl_P02_Person";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            name_ = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return name_;
    }

    /**
     * Same pattern as UserPersonName, reading the designation column. An empty table gives "".
     */
    public String UserPersonDesigName() {
        String name_ = "";
        String selectQuery = "select Person_DesignationName from tbl_P02_Person";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            name_ = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return name_;
    }

    //---------------------------Update SA05_User password---------------------------------------
    public long updateSa05User(String newPassword) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        formatter.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        Date today = new Date();
        String date = formatter.format(today);

        ContentValues cv = new ContentValues();
        cv.put("user_Password", newPassword);

        // A null where clause makes the update apply to every row in tbl_SA05_UserDetails. Each
        // stored user row gets the new password, and the number of changed rows is returned as a
        // long.
        return sqLiteDatabase.update("tbl_SA05_UserDetails",cv,null,null);

    }
    //--------------------------------------------------DELETE tbl_SA05_UserDetails-----------
    public long deletetbl_SA05_UserDetails() {
        long sucess = 0;
        // No where clause is passed, so every row of the table is removed.
        sucess = sqLiteDatabase.delete("tbl_SA05_UserDetails", null, null);
        return sucess;
    }
    //--------------------------------------------------DELETE tbl_TraineeDetails-----------
    public long delete_tbl_TraineeDetails() {
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_TraineeDetails", null, null);
        return sucess;
    }

    //--------------------------------------------------DELETE tbl_P02_Person-----------
    public long deletetbl_P02_Person() {
        // Empties tbl_P02_Person. After this, UserPersonName and UserPersonDesigName both return
        // "" until rows are inserted again.
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_P02_Person", null, null);
        return sucess;
    }
    //-------------------------empty string becomes "0"---------------------------------
    public String validateString(String value) {
        // Only the exact empty string is replaced, so "" becomes "0". A null stays null, and a
        // blank such as " " is returned unchanged.
        if (value != null && value.equalsIgnoreCase("")) {
            value = "0";
        }
        return value;
    }
    //---------------------------SAVING_DURATION---------------------------------------

    public long insert_tbl_itbp_ContentFileduration(itbp_ContentFileduration itbp_ContentFileduration) {
        // Copies the fourteen duration fields one to one into columns of the same names. Insert
        // returns the new row id, or -1 when SQLite rejects the row.
        long insert = 0;
        ContentValues cv = new ContentValues();
        cv.put("P02_Addedby", itbp_ContentFileduration.getP02_Addedby());
        cv.put("File_Filetype", itbp_ContentFileduration.getFile_Filetype());
        cv.put("File_FromDate", itbp_ContentFileduration.getFile_FromDate());
        cv.put("File_Todate", itbp_ContentFileduration.getFile_Todate());
        cv.put("File_StartTime", itbp_ContentFileduration.getFile_StartTime());
        cv.put("File_EndTime", itbp_ContentFileduration.getFile_EndTime());
        cv.put("File_Addedon", itbp_ContentFileduration.getFile_Addedon());
        cv.put("File_FilePath", itbp_ContentFileduration.getFile_FilePath());
        cv.put("Is_Sync", itbp_ContentFileduration.getIs_Sync());
        cv.put("TotalDuration", itbp_ContentFileduration.getTotalDuration());
        cv.put("VideoId", itbp_ContentFileduration.getVideoId());
        cv.put("O12_Addedby", itbp_ContentFileduration.getO12_Addedby());
        cv.put("TotalVideoDuration", itbp_ContentFileduration.getTotalVideoDuration());
        cv.put("UniqueVideoID", itbp_ContentFileduration.getUniqueVideoID());
        insert = sqLiteDatabase.insert("tbl_itbp_ContentFileduration", null, cv);
        return insert;
    }

    //---------------------------SAVING_VIDEO_DETAILS---------------------------------------

    public long insert_into_itbp_UploadVideo(itbp_UploadVideo itbp_UploadVideo) {
        // Maps each itbp_UploadVideo getter to the column of the same name, including ContentFor.
        // That column is what getListOf_itbp_UploadVideoAccToVideoId filters on later.
        long insert_id = 0;
        ContentValues cv = new ContentValues();
        cv.put("VideoUpload_Id", itbp_UploadVideo.getVideoUpload_Id());
        cv.put("VideoTitle", itbp_UploadVideo.getVideoTitle());
        cv.put("P02_Addedby", itbp_UploadVideo.getP02_Addedby());
        cv.put("O12_Addedby", itbp_UploadVideo.getO12_Addedby());
        cv.put("VideoType", itbp_UploadVideo.getVideoType());
        cv.put("VideoName", itbp_UploadVideo.getVideoName());
        cv.put("VideoDescription", itbp_UploadVideo.getVideoDescription());
        cv.put("VideoPath", itbp_UploadVideo.getVideoPath());
        cv.put("UploadedDate", itbp_UploadVideo.getUploadedDate());
        cv.put("YoutubeUrlPath", itbp_UploadVideo.getYoutubeUrlPath());
        cv.put("StatusType", itbp_UploadVideo.getStatusType());
        cv.put("IsPublish", itbp_UploadVideo.getIsPublish());
        cv.put("VideoCoverPath", itbp_UploadVideo.getVideoCoverPath());
        cv.put("ContentFor", itbp_UploadVideo.getContentFor());
        insert_id = sqLiteDatabase.insert("tbl_itbp_UploadVideo", null, cv);
        return insert_id;
    }

    //----------------UploadedVideo--------------------------
    public List<itbp_UploadVideo> getListOf_itbp_UploadVideo() {

        // Reads back every stored video, but it does not copy the ContentFor column into the
        // returned objects.
        List<itbp_UploadVideo> itemlist = new ArrayList<itbp_UploadVideo>();
        Cursor cursor = null;
        String selectQuery = "Select * from tbl_itbp_UploadVideo";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // If the table is empty, moveToFirst leaves the cursor past the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo itemDetails = new itbp_UploadVideo();
            itemDetails.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            itemDetails.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            itemDetails.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            itemDetails.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            itemDetails.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            itemDetails.setVideoName(cursor.getString(cursor.getColumnIndex("VideoName")));
            itemDetails.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            itemDetails.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            itemDetails.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            itemDetails.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            itemDetails.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            itemDetails.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            itemDetails.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //----------------VideoDownloaded (Local)--------------------------
    public List<Video_Model_for_Local> getListOf_tbl_Video_download_Local() {

        // Reads the same table and the same six columns as getListOf_tbl_Video_Model_for_Local, so
        // both methods return equal lists for the same data.
        List<Video_Model_for_Local> itemlist = new ArrayList<Video_Model_for_Local>();
        Cursor cursor = null;
        String selectQuery = "Select * from tbl_Video_Model_for_Local";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Video_Model_for_Local itemDetails = new Video_Model_for_Local();
            itemDetails.setLocalVideoURL(cursor.getString(cursor.getColumnIndex("LocalVideoURL")));
            itemDetails.setLocalFilePath(cursor.getString(cursor.getColumnIndex("LocalFilePath")));
            itemDetails.setLocalFileName(cursor.getString(cursor.getColumnIndex("LocalFileName")));
            itemDetails.setLocalFileVideoCover(cursor.getString(cursor.getColumnIndex("LocalFileVideoCover")));
            itemDetails.setLocalVideoDescription(cursor.getString(cursor.getColumnIndex("LocalVideoDescription")));
            itemDetails.setLocalVideoId(cursor.getString(cursor.getColumnIndex("LocalVideoId")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //---------------------------SAVING_BOOKS_DETAILS---------------------------------------

    public long insert_into_tbl_itbp_UploadBook(itbp_UploadBook itbp_UploadBook) {
        // Stores both the server paths (filepath, coverbookpath) and the device paths
        // (localFilePath, localCoverFilePath) of a book in one row. The book list reader below
        // reads all of these columns back.
        long insert_id = 0;
        ContentValues cv = new ContentValues();
        cv.put("UploadedBook_Id", itbp_UploadBook.getUploadedBook_Id());
        cv.put("BookTitle", itbp_UploadBook.getBookTitle());
        cv.put("BookName", itbp_UploadBook.getBookName());
        cv.put("AuthorName", itbp_UploadBook.getAuthorName());
        cv.put("BookDescription", itbp_UploadBook.getBookDescription());
        cv.put("filepath", itbp_UploadBook.getFilepath());
        cv.put("coverbookpath", itbp_UploadBook.getCoverbookpath());
        cv.put("UploadedDate", itbp_UploadBook.getUploadedDate());
        cv.put("localFilePath", itbp_UploadBook.getLocalFilePath());
        cv.put("localCoverFilePath", itbp_UploadBook.getLocalCoverFilePath());
        cv.put("IsPublished", itbp_UploadBook.getIsPublished());
        insert_id = sqLiteDatabase.insert("tbl_itbp_UploadBook", null, cv);
        return insert_id;
    }

    //-----------------------------LOAD_BOOKS_DETAILS---------------------------------------

    public List<itbp_UploadBook> getListOf_tbl_itbp_UploadBook() {
        // Every column written by insert_into_tbl_itbp_UploadBook is read back here. Rows come
        // back in whatever order SQLite returns them, because the query has no ORDER BY.
        List<itbp_UploadBook> itemlist = new ArrayList<itbp_UploadBook>();
        Cursor cursor = null;
        String selectQuery = "select  *  from  tbl_itbp_UploadBook";

        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadBook itemDetails = new itbp_UploadBook();
            itemDetails.setUploadedBook_Id(cursor.getString(cursor.getColumnIndex("UploadedBook_Id")));
            itemDetails.setBookTitle(cursor.getString(cursor.getColumnIndex("BookTitle")));
            itemDetails.setBookName(cursor.getString(cursor.getColumnIndex("BookName")));
            itemDetails.setAuthorName(cursor.getString(cursor.getColumnIndex("AuthorName")));
            itemDetails.setBookDescription(cursor.getString(cursor.getColumnIndex("BookDescription")));
            itemDetails.setFilepath(cursor.getString(cursor.getColumnIndex("filepath")));
            itemDetails.setCoverbookpath(cursor.getString(cursor.getColumnIndex("coverbookpath")));
            itemDetails.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            itemDetails.setLocalFilePath(cursor.getString(cursor.getColumnIndex("localFilePath")));
            itemDetails.setLocalCoverFilePath(cursor.getString(cursor.getColumnIndex("localCoverFilePath")));
            itemDetails.setIsPublished(cursor.getString(cursor.getColumnIndex("IsPublished")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }
    //--------------------------------------------------DELETE table FOR SYNCING-----------
    public long delete_tbl_itbp_UploadVideo() {
        // Empties the video catalog. Afterwards getListOf_itbp_UploadVideo returns an empty list
        // and the id lookup finds nothing until videos are inserted again.
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_itbp_UploadVideo", null, null);
        return sucess;
    }
    //--------------------------------------------------DELETE table FOR SYNCING-----------
    public long delete_tbl_itbp_UploadBook() {
        long sucess = 0;
        sucess = sqLiteDatabase.delete("tbl_itbp_UploadBook", null, null);
        return sucess;
    }

    //---------------------------SAVING_LOCAL_VIDEO---------------------------------------

    public long insert_into_tbl_Video_Model_for_Local(Video_Model_for_Local videoUpload) {
        // Saves one downloaded-video record. Nothing here checks for an existing LocalVideoId, so
        // saving the same video twice leaves two rows, and both are listed by the readers.
        long insert_id = 0;
        ContentValues cv = new ContentValues();
        cv.put("LocalVideoURL", videoUpload.getLocalVideoURL());
        cv.put("LocalFilePath", videoUpload.getLocalFilePath());
        cv.put("LocalFileName", videoUpload.getLocalFileName());
        cv.put("LocalFileVideoCover", videoUpload.getLocalFileVideoCover());
        cv.put("LocalVideoDescription", videoUpload.getLocalVideoDescription());
        cv.put("LocalVideoId", videoUpload.getLocalVideoId());
        insert_id = sqLiteDatabase.insert("tbl_Video_Model_for_Local", null, cv);
        return insert_id;
    }

    public List<Video_Model_for_Local> getListOf_tbl_Video_Model_for_Local() {
        List<Video_Model_for_Local> itemlist = new ArrayList<Video_Model_for_Local>();
        Cursor cursor = null;
        String selectQuery = "Select * from tbl_Video_Model_for_Local";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Video_Model_for_Local itemDetails = new Video_Model_for_Local();
            itemDetails.setLocalVideoURL(cursor.getString(cursor.getColumnIndex("LocalVideoURL")));
            itemDetails.setLocalFilePath(cursor.getString(cursor.getColumnIndex("LocalFilePath")));
            itemDetails.setLocalFileName(cursor.getString(cursor.getColumnIndex("LocalFileName")));
            itemDetails.setLocalFileVideoCover(cursor.getString(cursor.getColumnIndex("LocalFileVideoCover")));
            itemDetails.setLocalVideoDescription(cursor.getString(cursor.getColumnIndex("LocalVideoDescription")));
            itemDetails.setLocalVideoId(cursor.getString(cursor.getColumnIndex("LocalVideoId")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    /**
     * Records one feedback entry for a lecture. The entity's Lecture_Id goes into BookVideo_Id,
     * Lecture_Title into BookTitle, Lecture_Name into BookName, the thumbnail path into
     * VideoCoverPath and the video path into VideoURL.
     */
    public long insert_into_tbl_itbp_FeedBack(LectureContent courseContent) {
        long insert = 0;
        ContentValues cv = new ContentValues();
        cv.put("Type_Id", courseContent.getType_Id());
        cv.put("BookVideo_Id", courseContent.getLecture_Id());
        // All five rating columns start as empty strings; no method shown here ever fills them.
        cv.put("ContentRating", "");
        cv.put("QualityRating", "");
        cv.put("PresentationRating", "");
        cv.put("RelevanceRating", "");
        cv.put("DurationRating", "");
        cv.put("P02_AddedBy", courseContent.getAddedBy());
        cv.put("Mode", courseContent.getMode());
        cv.put("SocialType", courseContent.getSocailType());
        cv.put("VideoCoverPath", courseContent.getLecture_thumbnailPath());
        cv.put("VideoURL", courseContent.getLecture_VideoPath());
        cv.put("BookTitle", courseContent.getLecture_Title());
        cv.put("BookName", courseContent.getLecture_Name());
        cv.put("ContentFor", courseContent.getContentFor());


        insert = sqLiteDatabase.insert("tbl_itbp_FeedBack", null, cv);
        return insert;
    }


    //check for liked video
    public List<LectureContent> getListOf_itbp_likedVideo() {

        List<LectureContent> itemlist = new ArrayList<LectureContent>();
        Cursor cursor = null;
        // The filter compares Type_Id and SocialType against the text values '2' and '1'. A row is
        // returned only when the values stored by insert_into_tbl_itbp_FeedBack match these.
        String selectQuery = "Select * from tbl_itbp_FeedBack where Type_Id='2' and  SocialType='1'";
        cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Only identity, title, path, mode and social-type fields are copied back. The
            // ratings, P02_AddedBy and ContentFor columns stay out of the returned objects.
            LectureContent itemDetails = new LectureContent();
            itemDetails.setType_Id(cursor.getString(cursor.getColumnIndex("Type_Id")));
            itemDetails.setLecture_Id(cursor.getString(cursor.getColumnIndex("BookVideo_Id")));
            itemDetails.setLecture_Title(cursor.getString(cursor.getColumnIndex("BookTitle")));
            itemDetails.setLecture_Name(cursor.getString(cursor.getColumnIndex("BookName")));
            itemDetails.setLecture_VideoPath(cursor.getString(cursor.getColumnIndex("VideoURL")));
            itemDetails.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            itemDetails.setSocailType(cursor.getString(cursor.getColumnIndex("SocialType")));
            itemDetails.setLecture_thumbnailPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //check for video
    public List<LectureContent> getListOf_itbp_UploadVideoAccToVideoId(String VideoUpload_Id, String contentFor) {
        List<LectureContent> itemlist = new ArrayList<LectureContent>();
        Cursor cursor = null;
        // The two placeholders are bound from the arguments in order, so values are matched as
        // data rather than spliced into the SQL text.
        String selectQuery = "Select * from tbl_itbp_UploadVideo where VideoUpload_Id=? and ContentFor=?";
        // String.valueOf on a null argument yields the text "null". A null id therefore searches
        // for that literal text instead of throwing.
        cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoUpload_Id), String.valueOf(contentFor)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Maps each matching video row into a LectureContent, VideoUpload_Id to Lecture_Id and
            // VideoTitle to Lecture_Title. The result usually has zero or one entry, unless the
            // same id and ContentFor pair was inserted more than once.
            LectureContent itemDetails = new LectureContent();
            itemDetails.setLecture_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            itemDetails.setLecture_Title(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            itemDetails.setLecture_Name(cursor.getString(cursor.getColumnIndex("VideoName")));
            itemDetails.setLecture_Description(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            itemDetails.setLecture_VideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            itemDetails.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            itemDetails.setContentFor(cursor.getString(cursor.getColumnIndex("ContentFor")));
            itemlist.add(itemDetails);
            cursor.moveToNext();
        }
        return itemlist;
    }

    //marks the given questionnaire as synced
    public long updateinto_tbl_QuestionairIsSync(Questionaire documentMaster) {
        long update = 0;
        try {
            // A null questionnaire skips the update and returns 0.
            if (documentMaster != null) {
                ContentValues cv = new ContentValues();
                // IsSync is stored as the text "true", not as a number. Any reader comparing this
                // column must use the same text.
                cv.put("IsSync", "true");
                // Only rows whose Question_Id equals the given questionnaire's id are changed. The
                // return value is the number of rows updated, so 0 means no match.
                update = sqLiteDatabase.update("tbl_Questionair", cv, "Question_Id=?", new String[]{String.valueOf(documentMaster.getQuestion_Id())});
            }
        } catch (Exception ex) {
            // Any exception during the update is printed and swallowed, and the method then
            // returns 0 as though no row matched.
            ex.printStackTrace();
        }
        return update;
    }

    public List<QF_AnswerSheet> getAllQuestionsFrom_Questionaire() {
        List<QF_AnswerSheet> questionaire_Lists = new ArrayList<QF_AnswerSheet>();
        Cursor cursor = null;
        // With no open handle the method returns an empty list instead of failing.
        if (sqLiteDatabase != null) {
            String query = "select * from tbl_Questionair";
            cursor = sqLiteDatabase.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    QF_AnswerSheet questionaire = new QF_AnswerSheet();
                    questionaire.setQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
                    // For each question row, this runs a second query on tbl_options while the
                    // outer cursor is still open. The question's stored AnswerOptionId is passed
                    // in as the selected option, so each answer sheet carries that question's full
                    // option list with the chosen one flagged.
                    questionaire.setLstAnswer(getOptionsFromtbl_optionsForSaving(cursor.getString(cursor.getColumnIndex("Question_Id")), cursor.getString(cursor.getColumnIndex("AnswerOptionId"))));
                    questionaire_Lists.add(questionaire);
                    cursor.moveToNext();
                }
                // The outer cursor is closed only after the loop finishes.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return questionaire_Lists;
    }

    public List<QF_Answers> getOptionsFromtbl_optionsForSaving(String questionId, String options_Id) {
        List<QF_Answers> List_answers = new ArrayList<QF_Answers>();
        QF_Answers option = null;
        Cursor cursor = null;
        String query = "";

        // All options of one question are read back. Both the question id and the selected option
        // id travel as strings.
        query = "select * from tbl_options where Question_Id=?";
        if (sqLiteDatabase != null) {
            cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(questionId)});
            // When the question has no options, the loop is skipped and an empty list is returned.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    option = new QF_Answers();
                    option.setQuestionnaire_Id(cursor.getString(cursor.getColumnIndex("Question_Id")));
                    // The answer id comes from the AnswerOptionId column of tbl_options, while the
                    // selection test just below uses the Option_Id column.
                    option.setAnswer_Id(cursor.getString(cursor.getColumnIndex("AnswerOptionId")));
                    // The comparison ignores case. For example, with options_Id "12" and rows
                    // whose Option_Id values are "11", "12" and "13", only the second option gets
                    // IsTrue "1". A null options_Id marks none.
                    if (options_Id != null && options_Id.equalsIgnoreCase(cursor.getString(cursor.getColumnIndex("Option_Id")))) {
                        option.setIsTrue("1");
                    }
                    List_answers.add(option);
                    cursor.moveToNext();
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        }
        return List_answers;
    }

    public void deleteQuestion() {
        // Empties both questionnaire tables, options first and then questions. The counts returned
        // by delete are discarded.
        sqLiteDatabase.delete("tbl_options", null, null);
        sqLiteDatabase.delete("tbl_Questionair", null, null);
    }

//***------------------------------insert into tbl_Questionair--------------------------------------------
    public long insertinto_tbl_Questionair(QF_Question questionaire) {
        long insertinto_tbl_Questionair = 0;

        try {
            if (questionaire != null) {
                ContentValues cv = new ContentValues();
                // The QuestionnaireId column is filled from getQuestionType_Id. Readers of this
                // column get the question type id as stored here.
                cv.put("QuestionnaireId", questionaire.getQuestionType_Id());
                cv.put("QuestionText", questionaire.getQuestion_Text());
                cv.put("Course_ID", questionaire.getCourse_Id());
                cv.put("Lecture_ID", questionaire.getLecture_Id());
                // Returns the new row id, or -1 when SQLite rejects the row. A null argument skips
                // the insert and returns 0.
                insertinto_tbl_Questionair = sqLiteDatabase.insert("tbl_Questionair", null, cv);
            }
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, so the caller sees 0 in that case.
            ex.printStackTrace();
        }
        return insertinto_tbl_Questionair;
    }

//***------------------------------insert into tbl_options--------------------------------------------
    public long insert_tbl_options(QF_QuestionAnswerOptions idoc_master_new) {

        long insertinto_tbl_Questionair = 0;

        ContentValues cv = new ContentValues();
        // Each value goes through validateString, so an empty id or text is stored as "0" while a
        // null is stored as NULL. A null argument object is not guarded and throws before any
        // insert.
        cv.put("Question_Id", validateString(idoc_master_new.getQuestion_Id()));
        cv.put("Option_Id", validateString(idoc_master_new.getQuestionAnswerOption_Id()));
        cv.put("OptionTitle", validateString(idoc_master_new.getQuestionAnswerOption_Text()));
        cv.put("IsCorrectAns", validateString(idoc_master_new.getQuestionAnswerOption_IsPositive()));


        // Returns the new option row id, or -1 if SQLite rejects the row.
        insertinto_tbl_Questionair = sqLiteDatabase.insert("tbl_options", null, cv);
        return insertinto_tbl_Questionair;
    }


}
