/*
 * Reads and writes local SQLite rows for profiles, profile photos, students and teachers. Each
 * cursor row is mapped onto a Profile, ProfilePhoto, ClassWiseAttendence or Teacher object, and
 * objects are mapped back to rows through ContentValues. Every method uses the one shared
 * sqLiteDatabase field, which must hold an open database before any call. Face data lives as text
 * in an embeedings column: readers pick rows where it is not null, UpdatStudentFaceREcord sets it
 * per student, and teacher rows move between the 'false' and 'true' IsSynced groups through
 * UpdatTeacherFaceData. The list and object readers catch every exception, log it and return what
 * was built so far, while the insert, update, delete and getTeacherfacetrue calls let exceptions
 * reach the caller.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.ClassWiseAttendence;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.Profile;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.Teacher;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Package-private and not assigned in this class, so code in the same package must set it to
     * an open SQLiteDatabase before any method here runs.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Looks up the tbl_Profile row with the given KGBVProfile_ID and copies seven columns into a
     * new Profile. When nothing matches, the loop never runs and an empty Profile comes back
     * rather than null, so callers cannot test for null to detect "not found". If several rows
     * matched, each pass overwrites the same object and the last row wins.
     */
    public Profile getProfiledata(String KGBVProfile_ID) {
        Profile data=new Profile();
        try
        {
            String selectQuery = "select  *  from  tbl_Profile where  KGBVProfile_ID = ?";
            // The ID is bound as a ? argument, so quotes inside it cannot change the SQL. A null
            // ID becomes the text "null" through String.valueOf and only matches a row whose ID is
            // literally "null".
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(KGBVProfile_ID)});
            // On an empty cursor isAfterLast is immediately true, so the loop body is skipped and
            // the fields stay unset.
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // getColumnIndex gives -1 for an absent column, and getString(-1) then throws,
                // which lands in the catch with the Profile only partly filled.
                data. setKGBVProfile_ID(cursor.getString(cursor.getColumnIndex("KGBVProfile_ID")));
                data. setKGBVProfile_PersonID(cursor.getString(cursor.getColumnIndex("KGBVProfile_PersonID")));
                data. setKGBVProfile_DessignationID(cursor.getString(cursor.getColumnIndex("KGBVProfile_DessignationID")));
                data. setKGBVProfile_SchoolCode(cursor.getString(cursor.getColumnIndex("KGBVProfile_SchoolCode")));
                data. setKGBVProfile_name(cursor.getString(cursor.getColumnIndex("KGBVProfile_name")));
                data. setKGBVProfile_Date(cursor.getString(cursor.getColumnIndex("KGBVProfile_Date")));
                data. setKGBVProfile_AddedBy(cursor.getString(cursor.getColumnIndex("KGBVProfile_AddedBy")));

                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            // Errors are logged under the tag "error" and swallowed, so the method still returns
            // the object it was filling.
            Log.e("error", e.getMessage());
        }
        return data;
    }

    /**
     * Counts tbl_Profile rows with the given ID using the same query as getProfiledata. It also
     * returns 0 when the query throws, so a database failure reads the same as "not found". For
     * example, two rows with ID "P7" give 2.
     */
    public int Profilecount(String KGBVProfile_ID) {

        int count=0;
        try
        {
            String selectQuery = "select  *  from  tbl_Profile where  KGBVProfile_ID = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(KGBVProfile_ID)});
            cursor.moveToFirst();
            count=cursor.getCount();
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return count;
    }

    /**
     * Writes a Profile as a new row and returns the row ID from SQLiteDatabase.insert, which is -1
     * when the insert fails, for example on a constraint conflict. Nothing is caught here.
     */
    public long insertProfileData(Profile data) {
        ContentValues values = new ContentValues();
        values.put("KGBVProfile_ID", data.getKGBVProfile_ID());
        values.put("KGBVProfile_PersonID", data.getKGBVProfile_PersonID());
        values.put("KGBVProfile_DessignationID", data.getKGBVProfile_DessignationID());
        values.put("KGBVProfile_SchoolCode", data.getKGBVProfile_SchoolCode());
        values.put("KGBVProfile_name", data.getKGBVProfile_name());
        values.put("KGBVProfile_AddedBy", data.getKGBVProfile_AddedBy());
        values.put("IsSynced", data.getIsSynced());
        values.put("KGBVProfile_IsActive", data.getKGBVProfile_IsActive());
        return sqLiteDatabase.insert(" tbl_Profile", null, values);
    }

    /**
     * Stores one captured photo for a profile: file name and path, coordinates, capture time, the
     * embeedings text, KGBVRandomId and IsSynced. It returns the new row ID or -1. Several photos
     * may share one KGBVPhoto_ProfileID; getProfilePhotodata returns them together and
     * deleteprofilephoto removes them together.
     */
    public long insertProfilePhotoData(ProfilePhoto data) {
        ContentValues values = new ContentValues();
        values.put("KGBVPhoto_ID", data.getKGBVPhoto_ID());
        values.put("KGBVPhoto_ProfileID", data.getKGBVPhoto_ProfileID());
        values.put("KGBVPhoto_PhotoName", data.getKGBVPhoto_PhotoName());
        values.put("KGBVPhoto_FilePath", data.getKGBVPhoto_FilePath());
        values.put("KGBVPhoto_Lattitude", data.getKGBVPhoto_Lattitude());
        values.put("KGBVPhoto_Longitude", data.getKGBVPhoto_Longitude());
        values.put("KGBVPhoto_ClickedAT", data.getKGBVPhoto_ClickedAT());
        values.put("KGBVPhoto_Embeedings", data.getKGBVPhoto_Embeedings());
        values.put("KGBVRandomId", data.getKGBVRandomId());
        values.put("IsSynced", data.getIsSynced());
       return sqLiteDatabase.insert(" tbl_ProfilePhotoKGBV", null, values);
    }

    /**
     * Sets embeedings and IsSynced on every tbl_Student row whose StudentID matches and returns
     * how many rows changed, 0 when no student has that ID. Once embeedings is non-null, the
     * student shows up in getAllStudentfaceData; for example, one matching row for "S12" returns
     * 1.
     */
    public int UpdatStudentFaceREcord(String embeedings,String studentid,String IsSynced) {
        ContentValues values = new ContentValues();
        values.put("IsSynced", IsSynced);
        values.put("embeedings", embeedings);
        String where = SqliteHelper.StudentID + "=? ";
        String[] whereArgs = {studentid};
        return sqLiteDatabase.update(SqliteHelper.tbl_Student, values, where, whereArgs);
    }

    /**
     * Reads one student by StudentID into a ClassWiseAttendence and returns an empty object when
     * none matches. It mixes SqliteHelper constants with literal column names, so renaming a
     * column means changing both kinds of reference.
     */
    public ClassWiseAttendence getStudentName(String StudentID) {
        ClassWiseAttendence   data=new ClassWiseAttendence();
        try
        {
            String selectQuery = "select  *  from  tbl_Student where  StudentID = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(StudentID)});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                data. setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                data. setPSandUPSId(cursor.getString(cursor.getColumnIndex(SqliteHelper.PSandUPSId)));
                data. setCategoryId(cursor.getString(cursor.getColumnIndex(SqliteHelper.CategoryId)));
                data. setSchool_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.School_Code)));
                data. setStudentRegistrationNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentRegistrationNumber)));
                data. setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));
                data. setMother_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Mother_Name)));
                data. setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                data. setArea(cursor.getString(cursor.getColumnIndex(SqliteHelper.Area)));
                data. setStatusAction(cursor.getString(cursor.getColumnIndex(SqliteHelper.StatusAction)));
                data. setSRNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.SRNumber)));
                data. setIsSync(cursor.getString(cursor.getColumnIndex("IsSync")));
                data. setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                data. setIsSyncDate(cursor.getString(cursor.getColumnIndex("IsSyncDate")));
                data. setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));

                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return data;
    }

    /**
     * A null where clause and null args match every row, so this empties the whole photo table for
     * all profiles.
     */
    public long delete_tbl_ProfilePhotoKGBV() {
        return sqLiteDatabase.delete(" tbl_ProfilePhotoKGBV", null, null);
    }

    /**
     * Removes only the photos tied to one profile ID and returns how many rows went.
     */
    public long deleteprofilephoto(String KGBVPhoto_ProfileID) {
        String where = "KGBVPhoto_ProfileID=? ";
        String[] whereArgs = {KGBVPhoto_ProfileID};
        return  sqLiteDatabase.delete( " tbl_ProfilePhotoKGBV", where, whereArgs);
    }

    /**
     * Deletes the tbl_Profile rows with this ID. Rows in tbl_ProfilePhotoKGBV are left in place,
     * so clearing a person fully also needs deleteprofilephoto.
     */
    public long deleteprofilestudentteacher(String KGBVProfile_ID) {
        String where = "KGBVProfile_ID=? ";
        String[] whereArgs = {KGBVProfile_ID};
        return  sqLiteDatabase.delete( " tbl_Profile", where, whereArgs);
    }

    /**
     * Returns one ProfilePhoto per matching row, or an empty list when none match. There is no
     * ORDER BY, so the order is whatever SQLite yields. IsSynced is written by
     * insertProfilePhotoData but is not copied back here.
     */
    public List<ProfilePhoto> getProfilePhotodata(String KGBVPhoto_ProfileID) {
        List<ProfilePhoto> dataList=new ArrayList<>();
        try
        {
            String selectQuery = "select  *  from  tbl_ProfilePhotoKGBV where  KGBVPhoto_ProfileID = ?";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(KGBVPhoto_ProfileID)});
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                // A new object for each row keeps the list entries separate; reusing one object
                // would make every entry hold the last row.
                ProfilePhoto   data=new ProfilePhoto();
                data. setKGBVPhoto_ID(cursor.getString(cursor.getColumnIndex("KGBVPhoto_ID")));
                data. setKGBVPhoto_ProfileID(cursor.getString(cursor.getColumnIndex("KGBVPhoto_ProfileID")));
                data. setKGBVPhoto_PhotoName(cursor.getString(cursor.getColumnIndex("KGBVPhoto_PhotoName")));
                data. setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                data. setKGBVPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("KGBVPhoto_Lattitude")));
                data. setKGBVPhoto_Longitude(cursor.getString(cursor.getColumnIndex("KGBVPhoto_Longitude")));
                data. setKGBVPhoto_ClickedAT(cursor.getString(cursor.getColumnIndex("KGBVPhoto_ClickedAT")));
                data. setKGBVPhoto_Embeedings(cursor.getString(cursor.getColumnIndex("KGBVPhoto_Embeedings")));
                data. setKGBVRandomId(cursor.getString(cursor.getColumnIndex("KGBVRandomId")));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;
    }

    /**
     * Loads every student with face data, together with the face fields, name, ID, class and file
     * path. If an exception happens partway through, the rows read up to that point are still
     * returned.
     */
    public List<ClassWiseAttendence> getAllStudentfaceData() {
        List<ClassWiseAttendence> dataList=new ArrayList<>();
        try
        {
            // "not null" is SQLite's postfix NULL test, so an empty-string embedding still
            // qualifies; only SQL NULL is left out.
            String selectQuery = "select  *  from  tbl_Student where embeedings not null";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ClassWiseAttendence data= new ClassWiseAttendence();
                data. setId(cursor.getString(cursor.getColumnIndex("id")));
                data. setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data. setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
                data. setLeft(cursor.getFloat(cursor.getColumnIndex("locationl")));
                data. setRight(cursor.getFloat(cursor.getColumnIndex("locationr")));
                data. setTop(cursor.getFloat(cursor.getColumnIndex("locationt")));
                data. setBottom(cursor.getFloat(cursor.getColumnIndex("locationb")));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setAttendance_P02Person_ID(String.valueOf(cursor.getColumnIndex("id")));
                data. setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                data. setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                data. setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                data. setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;

}

    /**
     * Loads every student, with or without face data, copying the same fields as getStudentName
     * but reading the sync flag from the IsSynced column.
     */
    public List<ClassWiseAttendence> getAllStudentData() {
        List<ClassWiseAttendence> dataList=new ArrayList<>();
        try
        {
            // With no WHERE or ORDER BY, all rows come back in no guaranteed order.
            String selectQuery = "select  *  from  tbl_Student";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                ClassWiseAttendence data= new ClassWiseAttendence();
                data. setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                data. setPSandUPSId(cursor.getString(cursor.getColumnIndex(SqliteHelper.PSandUPSId)));
                data. setCategoryId(cursor.getString(cursor.getColumnIndex(SqliteHelper.CategoryId)));
                data. setSchool_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.School_Code)));
                data. setStudentRegistrationNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentRegistrationNumber)));
                data. setFather_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Father_Name)));
                data. setMother_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Mother_Name)));
                data. setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                data. setArea(cursor.getString(cursor.getColumnIndex(SqliteHelper.Area)));
                data. setStatusAction(cursor.getString(cursor.getColumnIndex(SqliteHelper.StatusAction)));
                data. setSRNumber(cursor.getString(cursor.getColumnIndex(SqliteHelper.SRNumber)));
                data. setIsSync(cursor.getString(cursor.getColumnIndex("IsSynced")));
                data. setGender(cursor.getString(cursor.getColumnIndex("Gender")));
                data. setIsSyncDate(cursor.getString(cursor.getColumnIndex("IsSyncDate")));
                data. setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;

    }

    /**
     * Loads all teachers, each with 21 fields including the verification flag, face photo path,
     * assignment and its start and end dates. It returns an empty list when the table is empty or
     * the read fails.
     */
    public List<Teacher> getTeacherdata() {
        List<Teacher> dataList=new ArrayList<>();
        try
        {
            String selectQuery = "select  *  from  tbl_Teacher_Info ";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Teacher data= new Teacher();
                data. setTeacherID(cursor.getString(cursor.getColumnIndex("teacherID")));
                data. setTeacherName_E(cursor.getString(cursor.getColumnIndex("teacherName_E")));
                data. setDesignationID(cursor.getString(cursor.getColumnIndex("DesignationID")));
                data. setTeacherName_H(cursor.getString(cursor.getColumnIndex("teacherName_H")));
                data. setSchoolCode(cursor.getString(cursor.getColumnIndex("schoolCode")));
                data. setSchoolId(cursor.getString(cursor.getColumnIndex("schoolId")));
                data. setTeacherMobile(cursor.getString(cursor.getColumnIndex("teacherMobile")));
                data. setTeacherDesignation(cursor.getString(cursor.getColumnIndex("teacherDesignation")));
                data. setSubjectID(cursor.getString(cursor.getColumnIndex("subjectID")));
                data. setClassID(cursor.getString(cursor.getColumnIndex("classID")));
                data. setIsSankulAdhikari(cursor.getString(cursor.getColumnIndex("IsSankulAdhikari")));
                data. setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                data. setClassName(cursor.getString(cursor.getColumnIndex("ClassName")));
                data. setId(cursor.getString(cursor.getColumnIndex("id")));
                data. setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setKGBVProfile_IsVerfied(cursor.getString(cursor.getColumnIndex("KGBVProfile_IsVerified")));
                data. setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                data. setAssign(cursor.getString(cursor.getColumnIndex("Assign")));
                data. setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
                data. setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
        return dataList;

    }
    /**
     * Uses the same mapping as getTeacherdata, but only for teachers who have embeedings and whose
     * IsSynced is still the text 'false'.
     */
    public List<Teacher> getTeacherfacedata() {
        List<Teacher> dataList=new ArrayList<>();
        try
        {
            // The test compares text, so a stored 0 or 'False' does not match. Writers such as
            // UpdatTeacherFaceData must store exactly "false" for a row to be picked up.
            String selectQuery = "select  *  from  tbl_Teacher_Info where embeedings not null and  IsSynced = 'false'";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                Teacher data= new Teacher();
                data. setTeacherID(cursor.getString(cursor.getColumnIndex("teacherID")));
                data. setTeacherName_E(cursor.getString(cursor.getColumnIndex("teacherName_E")));
                data. setDesignationID(cursor.getString(cursor.getColumnIndex("DesignationID")));
                data. setTeacherName_H(cursor.getString(cursor.getColumnIndex("teacherName_H")));
                data. setSchoolCode(cursor.getString(cursor.getColumnIndex("schoolCode")));
                data. setSchoolId(cursor.getString(cursor.getColumnIndex("schoolId")));
                data. setTeacherMobile(cursor.getString(cursor.getColumnIndex("teacherMobile")));
                data. setTeacherDesignation(cursor.getString(cursor.getColumnIndex("teacherDesignation")));
                data. setSubjectID(cursor.getString(cursor.getColumnIndex("subjectID")));
                data. setClassID(cursor.getString(cursor.getColumnIndex("classID")));
                data. setIsSankulAdhikari(cursor.getString(cursor.getColumnIndex("IsSankulAdhikari")));
                data. setSubjectName(cursor.getString(cursor.getColumnIndex("SubjectName")));
                data. setClassName(cursor.getString(cursor.getColumnIndex("ClassName")));
                data. setId(cursor.getString(cursor.getColumnIndex("id")));
                data. setTitle(cursor.getString(cursor.getColumnIndex("title")));
                data. setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                data. setKGBVProfile_IsVerfied(cursor.getString(cursor.getColumnIndex("KGBVProfile_IsVerified")));
                data. setKGBVPhoto_FilePath(cursor.getString(cursor.getColumnIndex("KGBVPhoto_FilePath")));
                data. setAssign(cursor.getString(cursor.getColumnIndex("Assign")));
                data. setStartDate(cursor.getString(cursor.getColumnIndex("StartDate")));
                data. setEndDate(cursor.getString(cursor.getColumnIndex("EndDate")));
                dataList.add(data);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
return dataList;

    }
    /**
     * Counts the face rows for one teacherID that have embeedings and an IsSynced of 'false',
     * giving 0 or more. The cursor is declared outside the try so its count can be read after it.
     */
    public int getTeacherfacefalse(String teacherid) {
        List<Teacher> dataList=new ArrayList<>();
        Cursor cursor = null;
        try
        {
            String selectQuery = "select  *  from  tbl_Teacher_Info where embeedings not null and  IsSynced = 'false' and teacherID = ?";
            cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(teacherid)});
            cursor.moveToFirst();

        }
        catch (Exception e)
        {
            Log.e("error", e.getMessage());
        }
return cursor.getCount();
    }

    /**
     * Counts teachers whose face data is present and whose IsSynced is the text 'true'. There is
     * no try here, so database errors reach the caller.
     */
    public int getTeacherfacetrue() {
        String selectQuery = "select  *  from  tbl_Teacher_Info where embeedings not null and  IsSynced = 'true'";
        return sqLiteDatabase.rawQuery(selectQuery, null).getCount();
    }

    /**
     * Sets the IsSynced text for one teacher and returns the number of rows changed. For a teacher
     * with embeddings, passing "true" drops them from getTeacherfacedata and adds one to
     * getTeacherfacetrue; passing "false" reverses that.
     */
    public int UpdatTeacherFaceData(String issync,String teacherID) {
        ContentValues values = new ContentValues();
        values.put("IsSynced", issync);
        String where = "teacherID=? ";
        String[] whereArgs = {teacherID};
        return sqLiteDatabase.update("tbl_Teacher_Info", values, where, whereArgs);
    }

    /**
     * Stores the teacher's face photo path in KGBVPhoto_FilePath, which getTeacherdata reads back.
     * It returns the rows changed, 0 for an unknown teacherID.
     */
    public int UpdatTeacherFacepath(String teacherID,String path) {
        ContentValues values = new ContentValues();
        values.put("KGBVPhoto_FilePath", path);
        String where = "teacherID=? ";
        String[] whereArgs = {teacherID};
        return sqLiteDatabase.update("tbl_Teacher_Info", values, where, whereArgs);
    }
}
