/*
 * Reads and writes local SQLite tables through the shared sqLiteDatabase field: teacher details
 * from tbl_Teacher_Info, school location rows in tbl_SchoolLocation, photos in
 * tbl_SchoolLocationPhoto, and coordinates in tbl_Trainee. Each read runs rawQuery and copies
 * every needed column, by name and as a string, into an entity setter. Each write builds
 * ContentValues keyed by the same column names. A location row and its photos share one key: the
 * row's commonID is passed in and stored as the photo's Common_Id. Unsynced location rows are
 * found by IsSynced='false' and are then marked "true" one commonID at a time. Every method
 * dereferences the field, so it must hold an open database before any call.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.tbl_SchoolLatLongByAttendanceApp;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.KGBV_AttendanceWork.Entity.tbl_SchoolLocationPhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.Teacher;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method is stateless apart from the shared database handle, so one instance can serve any
 * number of calls in any order, as long as the handle stays open.
 */
public class DataSources {
    /**
     * Shared handle used by every query, insert, update and delete below. It is package-private,
     * so code in the same package can assign it.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Fills one Teacher from the rows whose teacherID matches. Every matching row writes over the
     * same object, so with several matches the last row wins. With no match, the caller gets a
     * fresh Teacher with nothing set. Any exception is logged and swallowed, and the object is
     * returned as filled so far.
     */
    public Teacher getTeacherName(String teacherID) {
        Teacher teacher = new Teacher();

        try {
            String teacherData = "select  *  from  tbl_Teacher_Info where  teacherID =?";

            // The ID is bound through the ? placeholder rather than joined into the SQL.
            // String.valueOf on a null String yields the text "null", so a null ID searches for
            // that literal value.
            Cursor cursor = sqLiteDatabase.rawQuery(teacherData, new String[]{String.valueOf(teacherID)});
            // The cursor starts before the first row. moveToFirst on an empty result leaves
            // isAfterLast true, so the body never runs and the empty Teacher is returned.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // getColumnIndex looks each column up by name, so the copies do not depend on the
                // order of columns in the table.
                teacher.setTeacherID(cursor.getString(cursor.getColumnIndex("teacherID")));
                teacher.setTeacherName_E(cursor.getString(cursor.getColumnIndex("teacherName_E")));
                teacher.setDesignationID(cursor.getString(cursor.getColumnIndex("DesignationID")));
                teacher.setTeacherName_H(cursor.getString(cursor.getColumnIndex("teacherName_H")));
                teacher.setSchoolCode(cursor.getString(cursor.getColumnIndex("schoolCode")));
                teacher.setSchoolId(cursor.getString(cursor.getColumnIndex("schoolId")));
                teacher.setTeacherMobile(cursor.getString(cursor.getColumnIndex("teacherMobile")));
                teacher.setTeacherDesignation(cursor.getString(cursor.getColumnIndex("teacherDesignation")));

                teacher.setSubjectID(cursor.getString(cursor.getColumnIndex("subjectID")));
                teacher.setClassID(cursor.getString(cursor.getColumnIndex("classID")));
                teacher.setIsSankulAdhikari(cursor.getString(cursor.getColumnIndex("IsSankulAdhikari")));
                teacher.setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                teacher.setClassName(cursor.getString(cursor.getColumnIndex("ClassName")));

                teacher.setId(cursor.getString(cursor.getColumnIndex("id")));
                teacher.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                teacher.setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                // The column name read here is KGBVProfile_IsVerified, spelled as it stands in the
                // table, and it feeds the differently spelled setter.
                teacher.setKGBVProfile_IsVerfied(cursor.getString(cursor.getColumnIndex("KGBVProfile_IsVerified")));

                teacher.setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                // Assign, StartDate and EndDate are read only in this method; cursorToTeacher does
                // not copy them.
                teacher.setAssign(cursor.getString(cursor.getColumnIndex("Assign")));
                teacher.setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
                teacher.setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }

        return teacher;
    }

    /**
     * Maps the row at the cursor's current position to a new Teacher. The caller must position the
     * cursor first, and this method neither moves nor closes it. It copies the same columns as
     * getTeacherName except Assign, StartDate and EndDate.
     */
    Teacher cursorToTeacher(Cursor cur) {

        Teacher teacher = new Teacher();
        teacher.setTeacherID(cur.getString(cur.getColumnIndex("teacherID")));
        teacher.setTeacherName_E(cur.getString(cur.getColumnIndex("teacherName_E")));
        teacher.setDesignationID(cur.getString(cur.getColumnIndex("DesignationID")));
        teacher.setTeacherName_H(cur.getString(cur.getColumnIndex("teacherName_H")));
        teacher.setSchoolCode(cur.getString(cur.getColumnIndex("schoolCode")));
        teacher.setSchoolId(cur.getString(cur.getColumnIndex("schoolId")));
        teacher.setTeacherMobile(cur.getString(cur.getColumnIndex("teacherMobile")));
        teacher.setTeacherDesignation(cur.getString(cur.getColumnIndex("teacherDesignation")));

        teacher.setSubjectID(cur.getString(cur.getColumnIndex("subjectID")));
        teacher.setClassID(cur.getString(cur.getColumnIndex("classID")));
        teacher.setIsSankulAdhikari(cur.getString(cur.getColumnIndex("IsSankulAdhikari")));
        teacher.setSubjectName(cur.getString(cur.getColumnIndex("SubjectName")));
        teacher.setClassName(cur.getString(cur.getColumnIndex("ClassName")));

        teacher.setId(cur.getString(cur.getColumnIndex("id")));
        teacher.setTitle(cur.getString(cur.getColumnIndex("title")));
        teacher.setEmbeedings(cur.getString(cur.getColumnIndex("embeedings")));
        teacher.setKGBVProfile_IsVerfied(cur.getString(cur.getColumnIndex("KGBVProfile_IsVerified")));

        teacher.setKGBVPhoto_FilePath(cur.getString(cur.getColumnIndex("KGBVPhoto_FilePath")));

        return teacher;
    }


    //region SchoolLocation
    public tbl_SchoolLatLongByAttendanceApp getMasterObjOftbl_SchoolLatLongByAttendanceAppDetails() {
        // A fresh object is returned unchanged when the table has no rows, so callers get an
        // object whose fields are unset rather than null.
        tbl_SchoolLatLongByAttendanceApp tbl_schoolLatLongByAttendanceApp = new tbl_SchoolLatLongByAttendanceApp();
        String selectQuery = "select  *  from  tbl_SchoolLocation";
        // There is no WHERE and no ORDER BY, so which row comes first is whatever order SQLite
        // returns.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // only the first row is read
        cursor.moveToFirst();
        // After moveToFirst on an empty cursor, isAfterLast is true, so this guard keeps the
        // getters from reading a row that does not exist.
        if (!cursor.isAfterLast()) {
            // commonID is read back here even though the insert below never supplies it, so its
            // value comes from the table itself.
            tbl_schoolLatLongByAttendanceApp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            tbl_schoolLatLongByAttendanceApp.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            tbl_schoolLatLongByAttendanceApp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));
        }
        return tbl_schoolLatLongByAttendanceApp;

    }

    /**
     * Overwrites every listed column of each row whose SchoolLatLong_SchoolCode equals schoolCode,
     * and returns how many rows changed, which is 0 when none match. commonID is not in the
     * values, so it stays as it is. The new school code comes from the object, so a row can be
     * moved to a different code.
     */
    public long updateSchoolLatLongVerified(String schoolCode, tbl_SchoolLatLongByAttendanceApp schoolLatLong) {
        ContentValues cv = new ContentValues();
        cv.put("SchoolLatLong_Id", schoolLatLong.getSchoolLatLong_Id());
        cv.put("SchoolLatLong_SchoolCode", schoolLatLong.getSchoolLatLong_SchoolCode());
        cv.put("SchoolLatLong_SchoolName", schoolLatLong.getSchoolLatLong_SchoolName());
        cv.put("SchoolLatLong_SchoolType", schoolLatLong.getSchoolLatLong_SchoolType());
        cv.put("SchoolLatLong_Lat", schoolLatLong.getSchoolLatLong_Lat());
        cv.put("SchoolLatLong_Long", schoolLatLong.getSchoolLatLong_Long());
        cv.put("SchoolLatLong_Accuracy", schoolLatLong.getSchoolLatLong_Accuracy());
        cv.put("SchoolLatLong_AddedBy", schoolLatLong.getSchoolLatLong_AddedBy());
        cv.put("SchoolLatLong_AddedOn", schoolLatLong.getSchoolLatLong_AddedOn());
        cv.put("IsSynced", schoolLatLong.getIsSynced());
        cv.put("AppVersion", schoolLatLong.getAppVersion());
        cv.put("SchoolLatLong_ApprovalStatus", schoolLatLong.getSchoolLatLong_ApprovalStatus());
        cv.put("SchoolLatLong_IsLast", schoolLatLong.getSchoolLatLong_IsLast());
        String where = "SchoolLatLong_SchoolCode=?";
        // The match uses the schoolCode argument, not the code inside schoolLatLong. If both hold
        // "A1", that row is rewritten in place.
        long recordUpdateCount = sqLiteDatabase.update("tbl_SchoolLocation", cv, where, new String[]{String.valueOf(schoolCode)});
        return recordUpdateCount;
    }

    /**
     * Walks every row still marked IsSynced='false' into one object, so the result holds the last
     * such row. If there are none, the object comes back with nothing set.
     */
    public tbl_SchoolLatLongByAttendanceApp getObjOftbl_SchoolLatLongByAttendanceAppDetails() {
        tbl_SchoolLatLongByAttendanceApp tbl_schoolLatLongByAttendanceApp = new tbl_SchoolLatLongByAttendanceApp();
        // IsSynced is compared as text. Rows match only when their stored value is the string
        // 'false', the same string that update_tbl_SchoolLatLongByAttendanceApp uses in its WHERE.
        String selectQuery = "select  *  from  tbl_SchoolLocation where IsSynced='false'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            tbl_schoolLatLongByAttendanceApp.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            tbl_schoolLatLongByAttendanceApp.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            tbl_schoolLatLongByAttendanceApp.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            tbl_schoolLatLongByAttendanceApp.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));
        }
        return tbl_schoolLatLongByAttendanceApp;

    }

    /**
     * A null WHERE clause removes every photo row. The return value is the number of rows deleted.
     */
    public long delete_tbl_SchoolLocationPhoto() {
        return sqLiteDatabase.delete("tbl_SchoolLocationPhoto", null, null);
    }


    /**
     * Clears every location row the same way. Photos tied to those rows by Common_Id stay in place
     * unless delete_tbl_SchoolLocationPhoto is also called.
     */
    public long delete_tbl_SchoolLatLongByAttendanceApp() {
        return sqLiteDatabase.delete("tbl_SchoolLocation", null, null);
    }


    /**
     * Adds one location row and returns its new row ID, or -1 if SQLite rejects the insert.
     * commonID is not in the values, so the table assigns it. Read the row back to learn the
     * commonID needed to link photos.
     */
    public long insert_tbl_SchoolLatLongByAttendanceApp(tbl_SchoolLatLongByAttendanceApp sc_lat_long_school) {
        ContentValues cv = new ContentValues();
        cv.put("SchoolLatLong_Id", sc_lat_long_school.getSchoolLatLong_Id());
        cv.put("SchoolLatLong_SchoolCode", sc_lat_long_school.getSchoolLatLong_SchoolCode());
        cv.put("SchoolLatLong_SchoolName", sc_lat_long_school.getSchoolLatLong_SchoolName());
        cv.put("SchoolLatLong_SchoolType", sc_lat_long_school.getSchoolLatLong_SchoolType());
        cv.put("SchoolLatLong_Lat", sc_lat_long_school.getSchoolLatLong_Lat());
        cv.put("SchoolLatLong_Long", sc_lat_long_school.getSchoolLatLong_Long());
        cv.put("SchoolLatLong_Accuracy", sc_lat_long_school.getSchoolLatLong_Accuracy());
        cv.put("SchoolLatLong_AddedBy", sc_lat_long_school.getSchoolLatLong_AddedBy());

        cv.put("SchoolLatLong_AddedOn", sc_lat_long_school.getSchoolLatLong_AddedOn());
        // Whatever IsSynced string the caller sets is stored as it is. Only the exact text "false"
        // is later picked up as unsynced.
        cv.put("IsSynced", sc_lat_long_school.getIsSynced());
        cv.put("AppVersion", sc_lat_long_school.getAppVersion());
        cv.put("SchoolLatLong_ApprovalStatus", sc_lat_long_school.getSchoolLatLong_ApprovalStatus());
        cv.put("SchoolLatLong_IsLast", sc_lat_long_school.getSchoolLatLong_IsLast());

        long id = sqLiteDatabase.insert("tbl_SchoolLocation", null, cv);
        return id;
    }


    /**
     * Adds one photo row and returns its row ID, or -1 on failure. The link to the location comes
     * from the common_id argument, not from the photo object, so the same photo object can be
     * stored against any location.
     */
    public long insert_tbl_SchoolLocationPhoto(tbl_SchoolLocationPhoto sc_lat_long_school_photo, String common_id) {
        ContentValues cv = new ContentValues();
        cv.put("Common_Id", common_id);
        cv.put("LocationPhoto_ID", sc_lat_long_school_photo.getLocationPhoto_ID());
        cv.put("LocationPhoto_PhotoType", sc_lat_long_school_photo.getLocationPhoto_PhotoType());
        cv.put("LocationPhoto_Path", sc_lat_long_school_photo.getLocationPhoto_Path());
        cv.put("LocationPhoto_FileNAme", sc_lat_long_school_photo.getLocationPhoto_FileNAme());
        cv.put("LocationPhoto_ClickedAt", sc_lat_long_school_photo.getLocationPhoto_ClickedAt());
        cv.put("LocationPhoto_Lattitude", sc_lat_long_school_photo.getLocationPhoto_Lattitude());
        cv.put("LocationPhoto_Longitude", sc_lat_long_school_photo.getLocationPhoto_Longitude());
        cv.put("LocationPhoto_Description", sc_lat_long_school_photo.getLocationPhoto_Description());
        cv.put("LocationPhoto_Caption", sc_lat_long_school_photo.getLocationPhoto_Caption());
        cv.put("LocationPhoto_AddedBy", sc_lat_long_school_photo.getLocationPhoto_AddedBy());
        cv.put("LocationPhoto_Accuracy", sc_lat_long_school_photo.getLocationPhoto_Accuracy());
        cv.put("IsSynced", sc_lat_long_school_photo.getIsSynced());
        cv.put("AppVersion", sc_lat_long_school_photo.getAppVersion());

        long id = sqLiteDatabase.insert("tbl_SchoolLocationPhoto", null, cv);
        return id;
    }

    /**
     * Returns a new list with one new object per photo row whose Common_Id equals common_id. The
     * list is empty when nothing matches. If an exception is thrown, the exception is logged and
     * the rows gathered so far are returned.
     */
    public List<tbl_SchoolLocationPhoto> gettbl_SchoolLocationPhoto(String common_id) {
        List<tbl_SchoolLocationPhoto> lst_tbl_SchoolLocationPhoto = new ArrayList<>();

        try {
            String tbl_SchoolLocationPhotoData = "select  *  from tbl_SchoolLocationPhoto where  Common_Id = ?";

            // The ID is bound through the ? placeholder; a null common_id is turned into the text
            // "null" by String.valueOf.
            Cursor cursor = sqLiteDatabase.rawQuery(tbl_SchoolLocationPhotoData, new String[]{String.valueOf(common_id)});
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Each row gets its own object before it is added to the list, so the entries do
                // not share state.
                tbl_SchoolLocationPhoto tbl_schoolLocationPhoto = new tbl_SchoolLocationPhoto();
                tbl_schoolLocationPhoto.setCommon_Id(cursor.getString(cursor.getColumnIndex("Common_Id")));
                tbl_schoolLocationPhoto.setLocationPhoto_ID(cursor.getString(cursor.getColumnIndex("LocationPhoto_ID")));
                tbl_schoolLocationPhoto.setLocationPhoto_PhotoType(cursor.getString(cursor.getColumnIndex("LocationPhoto_PhotoType")));
                tbl_schoolLocationPhoto.setLocationPhoto_Path(cursor.getString(cursor.getColumnIndex("LocationPhoto_Path")));
                tbl_schoolLocationPhoto.setLocationPhoto_FileNAme(cursor.getString(cursor.getColumnIndex("LocationPhoto_FileNAme")));
                tbl_schoolLocationPhoto.setLocationPhoto_ClickedAt(cursor.getString(cursor.getColumnIndex("LocationPhoto_ClickedAt")));
                tbl_schoolLocationPhoto.setLocationPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Lattitude")));
                tbl_schoolLocationPhoto.setLocationPhoto_Longitude(cursor.getString(cursor.getColumnIndex("LocationPhoto_Longitude")));
                tbl_schoolLocationPhoto.setLocationPhoto_Description(cursor.getString(cursor.getColumnIndex("LocationPhoto_Description")));


                tbl_schoolLocationPhoto.setLocationPhoto_Caption(cursor.getString(cursor.getColumnIndex("LocationPhoto_Caption")));
                tbl_schoolLocationPhoto.setLocationPhoto_AddedBy(cursor.getString(cursor.getColumnIndex("LocationPhoto_AddedBy")));
                tbl_schoolLocationPhoto.setLocationPhoto_Accuracy(cursor.getString(cursor.getColumnIndex("LocationPhoto_Accuracy")));
                tbl_schoolLocationPhoto.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
                tbl_schoolLocationPhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));

                lst_tbl_SchoolLocationPhoto.add(tbl_schoolLocationPhoto);

            }
            cursor.close();
        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }

        return lst_tbl_SchoolLocationPhoto;

    }

    /**
     * Writes the given latitude and longitude strings into the Lattitude and Longitude columns of
     * tbl_Trainee. It returns the number of rows changed, which is 0 when the table is empty.
     */
    public long updateSA05table(String latitude, String longitude) {

        // The starting 0 is always replaced by the update's own count.
        long recUpdateCount = 0;
        ContentValues cv = new ContentValues();
        cv.put("Lattitude", latitude);
        cv.put("Longitude", longitude);

        // updates every row of the trainee table
        recUpdateCount = sqLiteDatabase.update("tbl_Trainee", cv, null, null);

        return recUpdateCount;

    }

    /**
     * Marks one location row as synced by setting IsSynced to the text "true". The WHERE also
     * requires IsSynced='false', so a row that is already synced is not counted. For example, two
     * calls with the same commonId return 1 and then 0, and an unknown commonId returns 0.
     */
    public long update_tbl_SchoolLatLongByAttendanceApp(String commonId) {
        long recUpdateCount = 0;
        ContentValues cv = new ContentValues();

        cv.put("IsSynced", "true");

        String where = "commonID=? and IsSynced=? ";
        // The argument order must match the placeholders: commonId fills commonID=? and "false"
        // fills IsSynced=?.
        String[] whereArgs = {commonId, "false"};

        recUpdateCount = sqLiteDatabase.update("tbl_SchoolLocation", cv, where, whereArgs);


        return recUpdateCount;

    }

    /**
     * Returns the number of rows in tbl_SchoolLocation. Callers can use it to check whether any
     * location has been stored at all.
     */
    public int getMasterDataForSchoolLocation() {
        Cursor cursor = null;
        try {
            String selectQuery = "select  *  from  tbl_SchoolLocation ";
            cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            // Moving to the first row does not change the count; getCount reports the size of the
            // whole result regardless of position.
            cursor.moveToFirst();

        } catch (Exception e) {

        }

        // getCount covers every row of the unfiltered query; for example, three stored locations
        // give 3.
        return cursor.getCount();
    }

    /**
     * Same column mapping as getObjOftbl_SchoolLatLongByAttendanceAppDetails but with no filter.
     * Each row overwrites the same object, so the last row returned wins, and an empty table gives
     * an object with nothing set.
     */
    public tbl_SchoolLatLongByAttendanceApp getObjOfSchoolLocationDetailIsVerified() {
        tbl_SchoolLatLongByAttendanceApp schoolLocatonDetails = new tbl_SchoolLatLongByAttendanceApp();
        String selectQuery = "select  *  from  tbl_SchoolLocation";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {

            schoolLocatonDetails.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            schoolLocatonDetails.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            schoolLocatonDetails.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            schoolLocatonDetails.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            schoolLocatonDetails.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            schoolLocatonDetails.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            schoolLocatonDetails.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            schoolLocatonDetails.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            schoolLocatonDetails.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            schoolLocatonDetails.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            schoolLocatonDetails.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            schoolLocatonDetails.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            schoolLocatonDetails.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            schoolLocatonDetails.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));
        }
        return schoolLocatonDetails;

    }

    /**
     * Returns the first location row whose approval status is the text '1'. When no row matches,
     * it returns an object with nothing set.
     */
    public tbl_SchoolLatLongByAttendanceApp getObjOfSchoolLocationDetailIsVerifiedTrue() {
        tbl_SchoolLatLongByAttendanceApp schoolLocatonDetails = new tbl_SchoolLatLongByAttendanceApp();

        // SchoolLatLong_ApprovalStatus is compared as the text '1'. Only rows holding exactly that
        // string count as approved here.
        String selectQuery = "select  *  from  tbl_SchoolLocation where SchoolLatLong_ApprovalStatus='1'";

        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // only the first approved row is read
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            schoolLocatonDetails.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));

            schoolLocatonDetails.setSchoolLatLong_Id(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Id")));
            schoolLocatonDetails.setSchoolLatLong_SchoolCode(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolCode")));
            schoolLocatonDetails.setSchoolLatLong_SchoolName(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolName")));
            schoolLocatonDetails.setSchoolLatLong_SchoolType(cursor.getString(cursor.getColumnIndex("SchoolLatLong_SchoolType")));
            schoolLocatonDetails.setSchoolLatLong_Lat(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Lat")));
            schoolLocatonDetails.setSchoolLatLong_Long(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Long")));
            schoolLocatonDetails.setSchoolLatLong_Accuracy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_Accuracy")));
            schoolLocatonDetails.setSchoolLatLong_AddedBy(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedBy")));

            schoolLocatonDetails.setSchoolLatLong_AddedOn(cursor.getString(cursor.getColumnIndex("SchoolLatLong_AddedOn")));
            schoolLocatonDetails.setIsSynced(cursor.getString(cursor.getColumnIndex("IsSynced")));
            schoolLocatonDetails.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            schoolLocatonDetails.setSchoolLatLong_ApprovalStatus(cursor.getString(cursor.getColumnIndex("SchoolLatLong_ApprovalStatus")));
            schoolLocatonDetails.setSchoolLatLong_IsLast(cursor.getString(cursor.getColumnIndex("SchoolLatLong_IsLast")));

        }
        return schoolLocatonDetails;

    }
    //endregion
}
