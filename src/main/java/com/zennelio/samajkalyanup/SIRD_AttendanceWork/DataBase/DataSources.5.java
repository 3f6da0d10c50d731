/*
 * Maps rows of several local SQLite tables to and from the itbp_UploadVideo and itbp_FeedBack
 * entities used for reels. Every reader runs one select, walks the cursor from the first row to
 * past the last, copies named columns into a new entity through its setters, and returns the list
 * in cursor order. Every writer fills a ContentValues keyed by column name and passes it to
 * insert, update or delete. All methods share the one sqLiteDatabase field. The save table is
 * written by an insert/update pair and read by id or by its SaveReels flag, while the
 * AllDataReelsPost table is filled by two inserters, filtered by VideoType and cleared as a whole.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_FeedBack;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.itbp_UploadVideo;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state besides the database handle, so one instance can serve any number of calls while
 * that handle stays open.
 */
public class DataSources {

    /**
     * Package-private and never assigned inside this class, so code in the same package must set
     * it to an open database first; while it is null, every method here throws
     * NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;


    /**
     * Looks up favourite rows by exact VideoUpload_Id and, unlike the save-table readers, copies
     * the Realsfavourite column instead of SaveReels.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_itbp_UploadVideo_ForReels_Favourite(String VideoUpload_Id) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_itbp_UploadVideo_ForReels_Favourite where VideoUpload_Id=?";
        // String.valueOf on a null id yields the text "null", so a null argument binds that text
        // and matches only a row whose id is literally that string.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoUpload_Id)});
        // On an empty result moveToFirst leaves the cursor past the last row, so the loop body
        // never runs and an empty list, never null, is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            // Column positions are looked up by name on every row; a name absent from the table
            // gives -1 and getString then throws, so these names must match the table's columns
            // exactly.
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setRealsfavourite(cursor.getString(cursor.getColumnIndex("Realsfavourite")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    // Like feedback for reels
    public long insert_into_tbl_itbp_FeedBack_Like_Reels(itbp_FeedBack obj) {
        // Records one feedback row. The reader below returns it only when the stored Type_Id is
        // '2' and SocialType is '1', and it does not copy VideoURL back, so other codes and that
        // column are kept but never surface through that reader.
        ContentValues values = new ContentValues();
        values.put("Type_Id", obj.getType_Id());
        values.put("BookVideo_Id", obj.getBookVideo_Id());
        values.put("ContentRating", obj.getContentRating());
        values.put("QualityRating", obj.getQualityRating());
        values.put("PresentationRating", obj.getPresentationRating());
        values.put("RelevanceRating", obj.getRelevanceRating());
        values.put("DurationRating", obj.getDurationRating());
        values.put("P02_AddedBy", obj.getP02_AddedBy());
        values.put("Mode", obj.getMode());
        values.put("SocialType", obj.getSocailType());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        values.put("VideoURL", obj.getVideoURL());
        values.put("BookTitle", obj.getBookTitle());

        // insert returns the new row id, or -1 when the row could not be written; that failure
        // raises no exception, so callers must check the value.
        return sqLiteDatabase.insert("tbl_itbp_FeedBack_Like_Reels", null, values);
    }

    /**
     * The argument is matched against BookVideo_Id despite its name, and every matching row is
     * returned, so repeated inserts for the same id appear as separate list entries.
     */
    public List<itbp_FeedBack> getListOf_tbl_itbp_FeedBack_Like_Reels(String VoucherId) {
        List<itbp_FeedBack> listData = new ArrayList<>();
        // Both fixed filters compare against quoted text, so a row passes only when its stored
        // values equal '2' and '1' under SQLite's comparison rules.
        String selectQuery = "Select * from tbl_itbp_FeedBack_Like_Reels where Type_Id='2' and  SocialType='1' and BookVideo_Id=?";
        // Only BookVideo_Id is bound as a parameter; the two type filters are literal in the SQL
        // and cannot be changed by the caller.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VoucherId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_FeedBack obj = new itbp_FeedBack();
            obj.setType_Id(cursor.getString(cursor.getColumnIndex("Type_Id")));
            obj.setBookVideo_Id(cursor.getString(cursor.getColumnIndex("BookVideo_Id")));
            obj.setContentRating(cursor.getString(cursor.getColumnIndex("ContentRating")));
            obj.setQualityRating(cursor.getString(cursor.getColumnIndex("QualityRating")));
            obj.setPresentationRating(cursor.getString(cursor.getColumnIndex("PresentationRating")));
            obj.setRelevanceRating(cursor.getString(cursor.getColumnIndex("RelevanceRating")));
            obj.setDurationRating(cursor.getString(cursor.getColumnIndex("DurationRating")));
            obj.setP02_AddedBy(cursor.getString(cursor.getColumnIndex("P02_AddedBy")));
            obj.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            obj.setSocailType(cursor.getString(cursor.getColumnIndex("SocialType")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            obj.setBookTitle(cursor.getString(cursor.getColumnIndex("BookTitle")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    /**
     * Sets Mode on every row with the given BookVideo_Id, whatever its Type_Id or SocialType, and
     * returns how many rows changed. For example, calling it with "42" before any row for "42" was
     * inserted returns 0 and writes nothing.
     */
    public long update_tbl_itbp_FeedBack_Like_Reels(String BookVideo_Id, String Mode) {
        ContentValues values = new ContentValues();
        values.put("Mode", Mode);
        String WhereClause = "BookVideo_Id" + "=?";
        return sqLiteDatabase.update("tbl_itbp_FeedBack_Like_Reels", values,
                WhereClause, new String[]{String.valueOf(BookVideo_Id)});
    }


    //region  (Insert table)  tbl_itbp_UploadVideo_ForReels_Save
    public long insert_tbl_itbp_UploadVideo_ForReels_Save(itbp_UploadVideo obj) {
        // Writes the full video record plus its SaveReels flag. VideoName is stored here, but none
        // of the readers in this class copy it back into the entity.
        ContentValues values = new ContentValues();
        values.put("VideoUpload_Id", obj.getVideoUpload_Id());
        values.put("VideoTitle", obj.getVideoTitle());
        values.put("P02_Addedby", obj.getP02_Addedby());
        values.put("O12_Addedby", obj.getO12_Addedby());
        values.put("VideoType", obj.getVideoType());
        values.put("VideoName", obj.getVideoName());
        values.put("VideoDescription", obj.getVideoDescription());
        values.put("VideoPath", obj.getVideoPath());
        values.put("UploadedDate", obj.getUploadedDate());
        values.put("YoutubeUrlPath", obj.getYoutubeUrlPath());
        values.put("StatusType", obj.getStatusType());
        values.put("IsPublish", obj.getIsPublish());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        // SaveReels is the column the history reader filters on, so the value passed in here
        // decides whether the row is listed as saved.
        values.put("SaveReels", obj.getSaveReels());

        // No conflict handling is requested, so a second insert for the same VideoUpload_Id either
        // adds another row or returns -1, depending on the table's own constraints.
        return sqLiteDatabase.insert("tbl_itbp_UploadVideo_ForReels_Save", null, values);
    }

    /**
     * Despite the parameter name, the id is matched against VideoUpload_Id. The result is the
     * number of rows whose SaveReels was replaced, so 0 means the record must first be added with
     * insert_tbl_itbp_UploadVideo_ForReels_Save.
     */
    public long update_tbl_itbp_UploadVideo_ForReels_Save(String BookVideo_Id, String saveReels) {
        ContentValues values = new ContentValues();
        values.put("SaveReels", saveReels);
        String WhereClause = "VideoUpload_Id"+"=?";
        return sqLiteDatabase.update("tbl_itbp_UploadVideo_ForReels_Save", values,
            WhereClause, new String[]{String.valueOf(BookVideo_Id)});
    }

    /**
     * The argument is bound to VideoUpload_Id, not VideoPath, so callers must pass the upload id;
     * a non-empty result means a save row exists for it.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_Save(String VideoPath) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_Save where VideoUpload_Id=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoPath)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setSaveReels(cursor.getString(cursor.getColumnIndex("SaveReels")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Lists saved items by the SaveReels flag rather than by row presence. Setting a row's flag to
     * anything other than 'Save' through update_tbl_itbp_UploadVideo_ForReels_Save hides it here
     * while the row stays in the table.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_SaveForHistory() {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        // The match is exact and, under SQLite's default collation, case-sensitive, so a flag
        // stored as 'save' or 'Save ' is not listed.
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_Save where SaveReels='Save'";
        // Null selection args are correct here because the query has no ? placeholders.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            obj.setSaveReels(cursor.getString(cursor.getColumnIndex("SaveReels")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    //endregion


//region  (Insert table)  tbl_itbp_UploadVideo_ForReels_AllDataReelsPost

    public long insert_tbl_itbp_UploadVideo_ForReels_AllDataReelsPost(itbp_UploadVideo obj) {
        // Adds one post to the shared AllDataReelsPost table. Rows accumulate until one of the
        // delete methods clears the table, so reloading the same posts without clearing first
        // repeats them in every reader.
        ContentValues values = new ContentValues();
        values.put("VideoUpload_Id", obj.getVideoUpload_Id());
        values.put("VideoTitle", obj.getVideoTitle());
        values.put("P02_Addedby", obj.getP02_Addedby());
        values.put("O12_Addedby", obj.getO12_Addedby());
        values.put("VideoType", obj.getVideoType());
        values.put("VideoName", obj.getVideoName());
        values.put("VideoDescription", obj.getVideoDescription());
        values.put("VideoPath", obj.getVideoPath());
        values.put("UploadedDate", obj.getUploadedDate());
        values.put("YoutubeUrlPath", obj.getYoutubeUrlPath());
        values.put("StatusType", obj.getStatusType());
        values.put("IsPublish", obj.getIsPublish());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        return sqLiteDatabase.insert("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, values);
    }

    //delete
    public long deletetbl_itbp_UploadVideo_ForReels_AllDataReelsPost() {
        // With a null where clause, delete removes every row and returns how many were removed.
        // This also wipes rows written by insert_tbl_itbp_UploadVideo_ForPostVideoHistory, because
        // that method targets the same table.
        return sqLiteDatabase.delete("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, null);
    }

    //select tbl_itbp_UploadVideo_ForReels_AllDataReelsPost rows with video type 2
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoType() {
        // Gives the same rows as getListOf_tbl_itbp_UploadVideo_ForPostVideoHistory("2"), only
        // with the type fixed in the SQL text.
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_AllDataReelsPost where VideoType='2'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }

    //select tbl_itbp_UploadVideo_ForReels_AllDataReelsPost rows with video type 1 or 3

    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoBookAndImageType() {
        // Complements the type-2 reader above, so the two lists together cover every row whose
        // type is 1, 2 or 3.
        List<itbp_UploadVideo> listData = new ArrayList<>();
        // The OR takes both type codes in one pass. A table holding types 1, 2 and 3 returns every
        // row here except the type-2 ones, in whatever order SQLite scans them, because no ORDER
        // BY is given.
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_AllDataReelsPost where VideoType='1' or VideoType='3'";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Runs the same full-table delete as deletetbl_itbp_UploadVideo_ForReels_AllDataReelsPost, so
     * either method clears both reel posts and post history.
     */
    public long delete_tbl_itbpForReels_AllDataReelsPost() {
        return sqLiteDatabase.delete("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, null);
    }

//endregion


    //region  Post video history (stored in tbl_itbp_UploadVideo_ForReels_AllDataReelsPost)

    public long insert_tbl_itbp_UploadVideo_ForPostVideoHistory(itbp_UploadVideo obj) {
        // Writes exactly the same columns to the same table as
        // insert_tbl_itbp_UploadVideo_ForReels_AllDataReelsPost, so rows from the two inserters
        // cannot be told apart when read back.
        ContentValues values = new ContentValues();
        values.put("VideoUpload_Id", obj.getVideoUpload_Id());
        values.put("VideoTitle", obj.getVideoTitle());
        values.put("P02_Addedby", obj.getP02_Addedby());
        values.put("O12_Addedby", obj.getO12_Addedby());
        values.put("VideoType", obj.getVideoType());
        values.put("VideoName", obj.getVideoName());
        values.put("VideoDescription", obj.getVideoDescription());
        values.put("VideoPath", obj.getVideoPath());
        values.put("UploadedDate", obj.getUploadedDate());
        values.put("YoutubeUrlPath", obj.getYoutubeUrlPath());
        values.put("StatusType", obj.getStatusType());
        values.put("IsPublish", obj.getIsPublish());
        values.put("VideoCoverPath", obj.getVideoCoverPath());
        return sqLiteDatabase.insert("tbl_itbp_UploadVideo_ForReels_AllDataReelsPost", null, values);
    }

    /**
     * Generalises the fixed-type readers. Passing "2" returns the same rows as
     * getListOf_tbl_itbp_UploadVideo_ForReels_AllDataReelsPostVideoType, and the type is bound as
     * a parameter rather than written into the SQL.
     */
    public List<itbp_UploadVideo> getListOf_tbl_itbp_UploadVideo_ForPostVideoHistory(String VideoType) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_AllDataReelsPost where VideoType=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoType)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            // TotalDuration is read here, but neither inserter in this class writes it, so its
            // value depends on whatever else fills that column.
            obj.setTotalDuration(cursor.getString(cursor.getColumnIndex("TotalDuration")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Runs the same query on the save table as getListOf_tbl_itbp_UploadVideo_ForReels_Save and
     * maps the same columns, so an empty list means no save row exists for that upload id.
     */
    public List<itbp_UploadVideo> check_ListOf_tbl_itbp_UploadVideo_ForPostVideo(String VideoPath) {
        List<itbp_UploadVideo> listData = new ArrayList<>();
        String selectQuery = "Select * from tbl_itbp_UploadVideo_ForReels_Save where VideoUpload_Id=?";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(VideoPath)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            itbp_UploadVideo obj = new itbp_UploadVideo();
            obj.setVideoUpload_Id(cursor.getString(cursor.getColumnIndex("VideoUpload_Id")));
            obj.setVideoTitle(cursor.getString(cursor.getColumnIndex("VideoTitle")));
            obj.setP02_Addedby(cursor.getString(cursor.getColumnIndex("P02_Addedby")));
            obj.setO12_Addedby(cursor.getString(cursor.getColumnIndex("O12_Addedby")));
            obj.setVideoType(cursor.getString(cursor.getColumnIndex("VideoType")));
            obj.setVideoDescription(cursor.getString(cursor.getColumnIndex("VideoDescription")));
            obj.setVideoPath(cursor.getString(cursor.getColumnIndex("VideoPath")));
            obj.setUploadedDate(cursor.getString(cursor.getColumnIndex("UploadedDate")));
            obj.setYoutubeUrlPath(cursor.getString(cursor.getColumnIndex("YoutubeUrlPath")));
            obj.setSaveReels(cursor.getString(cursor.getColumnIndex("SaveReels")));
            obj.setStatusType(cursor.getString(cursor.getColumnIndex("StatusType")));
            obj.setIsPublish(cursor.getString(cursor.getColumnIndex("IsPublish")));
            obj.setVideoCoverPath(cursor.getString(cursor.getColumnIndex("VideoCoverPath")));
            listData.add(obj);
            cursor.moveToNext();
        }
        return listData;
    }


    /**
     * Removes every tbl_ProfilePhoto row for the person id and returns the number removed, which
     * is 0 when there was none.
     */
    public long delete_tbl_ProfilePhoto_id(String ProfilePersonID) {
        String[] whereArgs = {ProfilePersonID};
        return sqLiteDatabase.delete("tbl_ProfilePhoto", "Profile_PersonID=? ", whereArgs);
    }

    /**
     * Runs the same per-person delete on tbl_ProfilePhotoData. The two photo tables are cleared by
     * separate calls, so removing a person's data from both requires calling both methods.
     */
    public long delete_tbl_ProfilePhotoData_id(String ProfilePersonID) {
        String[] whereArgs = {ProfilePersonID};
        return sqLiteDatabase.delete("tbl_ProfilePhotoData", "Profile_PersonID=? ", whereArgs);
    }

}
