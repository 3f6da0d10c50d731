/*
 * Reads and writes rows of a local SQLite database for attendance work: unsynced attendance
 * photos, sync flags on attendance and photo rows, a detection-settings table, absent reasons, a
 * match flag, face settings, and per-student face embeddings and photo paths. Every method goes
 * through the one shared sqLiteDatabase field, so it must hold an open database before any call.
 * Readers move a Cursor from moveToFirst until isAfterLast and copy columns by name into entity
 * objects. Writers build ContentValues keyed by column name. Sync works as a pair: first fetch
 * rows whose flag is the text 'false', then flip them to 'true' by commonID. Several tables are
 * treated as one logical row: they are read last-row-wins and updated with no where clause.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.AttendanceMatchOrNot;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.ClassWiseAttendence;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.facework.Entity.FaceMaster;
import java.util.ArrayList;
import java.util.List;

public class DataSources {
    
    /**
     * No code in this class assigns this handle. It is package-private, so code in the same
     * package must set it to an open SQLiteDatabase first. Otherwise the first dereference in any
     * method throws NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;
    
    /**
     * Returns only the photos not yet marked synced for one DataCommonId, in whatever order SQLite
     * yields them. String.valueOf on a null id gives the text "null", so a null argument matches
     * only rows whose DataCommonId is literally that text. An empty result gives an empty list,
     * because isAfterLast is already true after moveToFirst and the loop body never runs.
     */
    public List<tbl_AttendancePhoto> getListOf_tbl_AttendancePhoto(String DataCommonId)
    {
        List<tbl_AttendancePhoto> list = new ArrayList<tbl_AttendancePhoto>();
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendancePhoto where AttPhoto_IsSync='false' and DataCommonId=?";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(DataCommonId) });
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendancePhoto c = new tbl_AttendancePhoto();
            // setCommomnId stores the commonID column, which is the key update_tbl_AttendancePhoto
            // matches on to mark this photo synced.
            c.setCommomnId(cursor.getString(cursor.getColumnIndex("commonID")));
            c.setDataCommonId(cursor.getString(cursor.getColumnIndex("DataCommonId")));
            c.setAttPhoto_AttendanceID(cursor.getString(cursor.getColumnIndex("AttPhoto_AttendanceID")));
            c.setAttPhoto_Path(cursor.getString(cursor.getColumnIndex("AttPhoto_Path")));
            c.setAttPhoto_Filenmae(cursor.getString(cursor.getColumnIndex("AttPhoto_Filenmae")));
            c.setAttPhoto_AddedON(cursor.getString(cursor.getColumnIndex("AttPhoto_AddedON")));
            c.setAttPhoto_ClickedOn(cursor.getString(cursor.getColumnIndex("AttPhoto_ClickedOn")));
            c.setAttPhoto_Lattitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Lattitude")));
            c.setAttPhoto_Longitude(cursor.getString(cursor.getColumnIndex("AttPhoto_Longitude")));
            c.setAttPhoto_IsAddedBy(cursor.getString(cursor.getColumnIndex("AttPhoto_IsAddedBy")));
            c.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            // The flag is kept as text, and the where clause means it is always "false" for rows
            // returned here.
            c.setAttPhoto_IsSync(cursor.getString(cursor.getColumnIndex("AttPhoto_IsSync")));
            list.add(c);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Flips IsSync from the text 'false' to 'true' for tbl_Attendance rows with this commonID and
     * returns how many rows changed. The where clause also requires IsSync='false', so repeating
     * the call for the same id returns 0: for example, the first call returns 1 and the repeat
     * returns 0. An unknown id also returns 0.
     */
    public long update_tbl_AttendanceDetails(String comId)
    {
        ContentValues cv = new ContentValues();
        cv.put("IsSync","true");
        String whereClause = "commonID=? and IsSync=? ";
        String[] whereArgs = new String[] { comId,"false" };
        long result = sqLiteDatabase.update("tbl_Attendance",cv,whereClause,whereArgs);
        return result;
    }

    /**
     * Photo counterpart of update_tbl_AttendanceDetails, acting on AttPhoto_IsSync. Once a photo
     * is flipped, getListOf_tbl_AttendancePhoto no longer returns it, and a repeat call returns 0.
     */
    public long update_tbl_AttendancePhoto(String comId)
    {
        ContentValues cv = new ContentValues();
        cv.put("AttPhoto_IsSync","true");
        String whereClause = "commonID=? and AttPhoto_IsSync=? ";
        String[] whereArgs = new String[] { comId,"false" };
        long result = sqLiteDatabase.update("tbl_AttendancePhoto",cv,whereClause,whereArgs);
        return result;
    }
    
   
    /**
     * A null where clause deletes every row, synced or not, and returns the number removed, which
     * is 0 on an empty table.
     */
    public long deletetbl_AttendancePhoto()
    {
        long result = sqLiteDatabase.delete("tbl_AttendancePhoto",null,null);
        return result;
    }
    
    /**
     * Same whole-table delete for tbl_Attendance, returning the count of rows removed regardless
     * of their IsSync value.
     */
    public long deletetbl_Attendance()
    {
        long result = sqLiteDatabase.delete("tbl_Attendance",null,null);
        return result;
    }
    
    
    /**
     * Returns the new row ID, or -1 if SQLite rejects the row. update_tbl_EyeBlinkAndandDetection
     * writes the same ten columns, so a new column has to be added there, here, and in both
     * readers.
     */
    public long insert_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyeBlinkHandDetection) {
        ContentValues cv = new ContentValues();
        cv.put("EyeBlinkerId", eyeBlinkHandDetection.getEyeBlinkerId());
        cv.put("EyeBlinkerCount", eyeBlinkHandDetection.getEyeBlinkerCount());
        cv.put("MapDistance", eyeBlinkHandDetection.getMapDistance());
        cv.put("FaceDistance", eyeBlinkHandDetection.getFaceDistance());
        cv.put("Accuracy", eyeBlinkHandDetection.getAccuracy());
        
        cv.put("EyeBlinkerDistance", eyeBlinkHandDetection.getEyeBlinkerDistance());
        
        cv.put("MorningTime", eyeBlinkHandDetection.getMorningTime());
        cv.put("EveningTime", eyeBlinkHandDetection.getEveningTime());
        
        cv.put("FrontCameraValue", eyeBlinkHandDetection.getFrontCameraValue());
        cv.put("BackCameraValue", eyeBlinkHandDetection.getBackCameraValue());
        
        
        
        long result = sqLiteDatabase.insert("tbl_EyeBlinkerHandDetection", null, cv);
        return result;
    }
    
    /**
     * Loops over all rows but writes into one object, so with several rows each overwrites the
     * previous one and the final row's values are returned. An empty table returns a fresh
     * EyeBlinkHandDetection with no field set by this code.
     */
    public EyeBlinkHandDetection gettbl_EyeBlinkerHandDetection()
    {
        EyeBlinkHandDetection eyeBlinkHandDetection = new EyeBlinkHandDetection();
        String SELECT_QUERY = " select  *  from tbl_EyeBlinkerHandDetection";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            eyeBlinkHandDetection.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            eyeBlinkHandDetection.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
            eyeBlinkHandDetection.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            eyeBlinkHandDetection.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            eyeBlinkHandDetection.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
            eyeBlinkHandDetection.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
    
            eyeBlinkHandDetection.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
            eyeBlinkHandDetection.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
            eyeBlinkHandDetection.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            eyeBlinkHandDetection.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            
            cursor.moveToNext();
        }
        cursor.close();
    
        return eyeBlinkHandDetection;
    }

    /**
     * With no where clause every row receives these values, and the return is the number of rows
     * changed. On an empty table it returns 0 and nothing is stored, so a row has to exist first;
     * get_tbl_EyeBlinkAndandDetection_count can check that.
     */
    public long update_tbl_EyeBlinkAndandDetection(EyeBlinkHandDetection eyeBlinkHandDetection)
    {
        ContentValues cv = new ContentValues();
        cv.put("EyeBlinkerId",eyeBlinkHandDetection.getEyeBlinkerId());
        cv.put("EyeBlinkerCount",eyeBlinkHandDetection.getEyeBlinkerCount());
        cv.put("FaceDistance",eyeBlinkHandDetection.getFaceDistance());
        cv.put("MapDistance",eyeBlinkHandDetection.getMapDistance());
        cv.put("Accuracy",eyeBlinkHandDetection.getAccuracy());
        cv.put("EyeBlinkerDistance",eyeBlinkHandDetection.getEyeBlinkerDistance());
        cv.put("MorningTime",eyeBlinkHandDetection.getMorningTime());
        cv.put("EveningTime",eyeBlinkHandDetection.getEveningTime());
        cv.put("FrontCameraValue",eyeBlinkHandDetection.getFrontCameraValue());
        cv.put("BackCameraValue",eyeBlinkHandDetection.getBackCameraValue());
        long result = sqLiteDatabase.update("tbl_EyeBlinkerHandDetection",cv,null,null);
        return  result;
    }
    
    
    /**
     * Reads the same ten columns as gettbl_EyeBlinkerHandDetection with the same last-row-wins
     * rule; only the order of the setter calls differs.
     */
    public EyeBlinkHandDetection get_tbl_EyeBlinkAndandDetection()
    {
        EyeBlinkHandDetection eyeBlinkHandDetection  = new EyeBlinkHandDetection();
        String SELECT_QUERY = " select  *  from  tbl_EyeBlinkerHandDetection;" +
                                        "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            eyeBlinkHandDetection.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
            eyeBlinkHandDetection.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
            eyeBlinkHandDetection.setEyeBlinkerId(cursor.getString(cursor.getColumnIndex("EyeBlinkerId")));
            eyeBlinkHandDetection.setEyeBlinkerCount(cursor.getString(cursor.getColumnIndex("EyeBlinkerCount")));
    
            eyeBlinkHandDetection.setEyeBlinkerDistance(cursor.getString(cursor.getColumnIndex("EyeBlinkerDistance")));
            eyeBlinkHandDetection.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
    
            eyeBlinkHandDetection.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
            eyeBlinkHandDetection.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));
            eyeBlinkHandDetection.setFrontCameraValue(cursor.getString(cursor.getColumnIndex("FrontCameraValue")));
            eyeBlinkHandDetection.setBackCameraValue(cursor.getString(cursor.getColumnIndex("BackCameraValue")));
            
            cursor.moveToNext();
        }
        return eyeBlinkHandDetection;
    }
    
    /**
     * Row count taken from getCount on a select * cursor. A result of 0 means
     * update_tbl_EyeBlinkAndandDetection would change nothing, so the values would need
     * insert_tbl_EyeBlinkAndandDetection instead.
     */
    public long get_tbl_EyeBlinkAndandDetection_count()
    {
        EyeBlinkHandDetection eyeBlinkHandDetection  = new EyeBlinkHandDetection();
        String SELECT_QUERY = " select  *  from  tbl_EyeBlinkerHandDetection;" +
                                      "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY, null);
        return cursor.getCount();
    }
    
    /**
     * Removes every detection-settings row and returns how many were deleted. Afterwards the count
     * method returns 0 and the readers return empty objects.
     */
    public long delete_tbl_EyeBlinkerHandDetection()
    {
        long result = sqLiteDatabase.delete("tbl_EyeBlinkerHandDetection",null,null);
        return result;
    }

    
    /**
     * Stores one absent reason with its active flag and app version, returning the new row ID or
     * -1 on failure.
     */
    public long insert_tbl_AttendanceAbscentReason(tbl_AttendanceAbscentReason a) {
        ContentValues cv = new ContentValues();
        cv.put("AbscentReason_ID", a.getAbscentReason_ID());
        cv.put("AbscentReason_AbscentText", a.getAbscentReason_AbscentText());
        cv.put("AbscentReason_IsActive", a.getAbscentReason_IsActive());
        cv.put("AppVersion", a.getAppVersion());
        long result = sqLiteDatabase.insert("tbl_AttendanceAbscentReason", null, cv);
        return result;
    }

    /**
     * Returns every reason row, active or not, because no condition on AbscentReason_IsActive is
     * applied. An empty table yields an empty list.
     */
    public List<tbl_AttendanceAbscentReason> getList_ofAbsentReason()
    {
        List<tbl_AttendanceAbscentReason> list = new ArrayList<tbl_AttendanceAbscentReason>();
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendanceAbscentReason;" +
                        "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_AttendanceAbscentReason c = new tbl_AttendanceAbscentReason();
            c.setAbscentReason_ID(cursor.getString(cursor.getColumnIndex("AbscentReason_ID")));
            c.setAbscentReason_AbscentText(cursor.getString(cursor.getColumnIndex("AbscentReason_AbscentText")));
            c.setAbscentReason_IsActive(cursor.getString(cursor.getColumnIndex("AbscentReason_IsActive")));
            c.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            list.add(c);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Deletes every absent-reason row and returns how many were removed.
     */
    public long delete_tbl_AttendanceAbscentReason()
    {
        long result = sqLiteDatabase.delete("tbl_AttendanceAbscentReason",null,null);
        return result;
    }


    /**
     * Counts tbl_AttendanceMatchOrNot rows. update_tbl_AttendanceMatchOrNot has no where clause
     * and changes nothing on an empty table, so 0 here means a row must be inserted before an
     * update has any effect.
     */
    public long get_tbl_AttendanceMatchOrNotCount()
    {
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendanceMatchOrNot;" +
                "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        return cursor.getCount();
    }

    /**
     * Inserts a row holding only the AttendanceMatchandNot value and returns its row ID or -1.
     */
    public long insert_tbl_AttendanceMatchOrNot(AttendanceMatchOrNot AttendanceMatchOrNotS) {
        ContentValues cv = new ContentValues();
        cv.put("AttendanceMatchandNot", AttendanceMatchOrNotS.getAttendanceMatchandNot());
        long result = sqLiteDatabase.insert("tbl_AttendanceMatchOrNot", null, cv);
        return result;
    }

    /**
     * Sets AttendanceMatchandNot on every row at once and returns the number changed, which is 0
     * when the table is empty.
     */
    public long update_tbl_AttendanceMatchOrNot(String  value)
    {
        ContentValues cv = new ContentValues();
        cv.put("AttendanceMatchandNot",value);
        long result = sqLiteDatabase.update("tbl_AttendanceMatchOrNot",cv,null,null);
        return  result;
    }

    /**
     * Last-row-wins like the detection reader. An empty table yields an AttendanceMatchOrNot whose
     * value this code never set.
     */
    public AttendanceMatchOrNot get_tbl_AttendanceMatchOrNot()
    {
        AttendanceMatchOrNot AttendanceMatchOrNots = new AttendanceMatchOrNot();
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_AttendanceMatchOrNot;" +
                "";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            AttendanceMatchOrNots.setAttendanceMatchandNot(cursor.getString(cursor.getColumnIndex("AttendanceMatchandNot")));
            cursor.moveToNext();
        }
        return AttendanceMatchOrNots;
    }

    public long delete_tbl_AttendanceMatchOrNot()
    {
        long result = sqLiteDatabase.delete("tbl_AttendanceMatchOrNot",null,null);
        return result;
    }
    /**
     * Deletes every face-settings row through the SqliteHelper.tbl_faceMaster constant and returns
     * the count removed.
     */
    public long deletetblfaceMaster() {
        long result = sqLiteDatabase.delete(SqliteHelper.tbl_faceMaster,null,null);
        return result;
    }

    /**
     * Uses the literal table name, while insertfacemaster, updatefacemaster and
     * deletetblfaceMaster use SqliteHelper.tbl_faceMaster. Both must name the same table for this
     * count to reflect what those methods write.
     */
    public int getCountfacemaster()
    {
        String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_faceMaster";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
        return cursor.getCount();
    }

    /**
     * Writes the five face settings and returns the new row ID or -1. getfacemaster reads only the
     * first row, so values from a second inserted row would not be seen through it.
     */
    public long insertfacemaster(FaceMaster AttendanceMatchOrNotS) {
        ContentValues cv = new ContentValues();
        cv.put("Accuracy", AttendanceMatchOrNotS.getAccuracy());
        cv.put("FaceDistance", AttendanceMatchOrNotS.getFaceDistance());
        cv.put("EveningTime", AttendanceMatchOrNotS.getEveningTime());
        cv.put("MapDistance", AttendanceMatchOrNotS.getMapDistance());
        cv.put("MorningTime", AttendanceMatchOrNotS.getMorningTime());

        long result = sqLiteDatabase.insert(SqliteHelper.tbl_faceMaster, null, cv);
        return result;
    }

    /**
     * No where clause, so all face-settings rows get these values. It returns 0 when no row exists
     * yet, in which case insertfacemaster is needed.
     */
    public long updatefacemaster(FaceMaster AttendanceMatchOrNotS) {
        ContentValues cv = new ContentValues();
        cv.put("Accuracy", AttendanceMatchOrNotS.getAccuracy());
        cv.put("FaceDistance", AttendanceMatchOrNotS.getFaceDistance());
        cv.put("EveningTime", AttendanceMatchOrNotS.getEveningTime());
        cv.put("MapDistance", AttendanceMatchOrNotS.getMapDistance());
        cv.put("MorningTime", AttendanceMatchOrNotS.getMorningTime());

        long result = sqLiteDatabase.update(SqliteHelper.tbl_faceMaster, cv, null, null);
        return result;
    }

    /**
     * Reads only the first row. On an empty table moveToFirst returns false and the first
     * getString throws; the catch logs it and the method returns the FaceMaster already created,
     * with no columns copied. null is returned only if rawQuery itself throws.
     */
    public FaceMaster getfacemaster()
    {
        FaceMaster faceMaster = null;
        try {
            String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_faceMaster ";
            Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, null);
            cursor.moveToFirst();
            if(cursor!=null) {
                faceMaster = new FaceMaster();
                faceMaster.setAccuracy(cursor.getString(cursor.getColumnIndex("Accuracy")));
                faceMaster.setMapDistance(cursor.getString(cursor.getColumnIndex("MapDistance")));
                faceMaster.setFaceDistance(cursor.getString(cursor.getColumnIndex("FaceDistance")));
                faceMaster.setMorningTime(cursor.getString(cursor.getColumnIndex("MorningTime")));
                faceMaster.setEveningTime(cursor.getString(cursor.getColumnIndex("EveningTime")));

            }
            cursor.close();
        } catch (Exception e) {

            Log.e("error", e.getMessage());
        }
        return faceMaster;
    }

    /**
     * Returns the ClassId column of the student with this StudentID, or "" when no row matches. If
     * several rows match, the last one's value wins.
     */
    public String  getClassIdofStudent(String studentId)
    {
        String studentClassid="";
        String SELECT_QUERY_RecursiveEmployee = "select * from tbl_Student where StudentID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(studentId) });
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
                studentClassid = cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId));
            cursor.moveToNext();
        }
        cursor.close();
        return studentClassid;

    }

    /**
     * Returns the students of one class that have embeddings stored, since rows whose embeedings
     * column is NULL are excluded by the SQL. If reading any row throws, the catch logs the error
     * and returns the students already added, so the list can be partial.
     */
    public List<ClassWiseAttendence> getStudentClassWiseEmbeedings(String classId)
    {
        List<ClassWiseAttendence> classWiseAttendences = new ArrayList<>();
        try {
            String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_Student where embeedings not null and ClassId =? ";
            Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(classId) });

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ClassWiseAttendence classWiseAttendence = new ClassWiseAttendence();
                classWiseAttendence.setId(cursor.getString(cursor.getColumnIndex("id")));
                classWiseAttendence.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                // The distance and the four box edges (locationl, locationr, locationt, locationb)
                // are read as floats and passed to setDistance, setLeft, setRight, setTop and
                // setBottom.
                classWiseAttendence.setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
                classWiseAttendence.setLeft(cursor.getFloat(cursor.getColumnIndex("locationl")));
                classWiseAttendence.setRight(cursor.getFloat(cursor.getColumnIndex("locationr")));
                classWiseAttendence.setTop(cursor.getFloat(cursor.getColumnIndex("locationt")));
                classWiseAttendence.setBottom(cursor.getFloat(cursor.getColumnIndex("locationb")));
                classWiseAttendence.setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                classWiseAttendence.setAttendance_P02Person_ID(cursor.getColumnIndex("id") + "");
                classWiseAttendence.setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                classWiseAttendence.setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                classWiseAttendence.setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                classWiseAttendence.setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                classWiseAttendences.add(classWiseAttendence);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return classWiseAttendences;
    }


    /**
     * Same row mapping as getStudentClassWiseEmbeedings but filtered by one StudentID. It returns
     * every matching row that has embeddings, or an empty list when that student has none stored.
     */
    public List<ClassWiseAttendence> getStudentClassWiseEmbeedingsself(String studIDD)
    {
        List<ClassWiseAttendence> classWiseAttendences = new ArrayList<>();
        try {
            String SELECT_QUERY_RecursiveEmployee = " select  *  from  tbl_Student where embeedings not null and StudentID =? ";
            Cursor cursor = sqLiteDatabase.rawQuery(SELECT_QUERY_RecursiveEmployee, new String[] { String.valueOf(studIDD) });

            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ClassWiseAttendence classWiseAttendence = new ClassWiseAttendence();
                classWiseAttendence.setId(cursor.getString(cursor.getColumnIndex("id")));
                classWiseAttendence.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                classWiseAttendence.setDistance(cursor.getFloat(cursor.getColumnIndex("distance")));
                classWiseAttendence.setLeft(cursor.getFloat(cursor.getColumnIndex("locationl")));
                classWiseAttendence.setRight(cursor.getFloat(cursor.getColumnIndex("locationr")));
                classWiseAttendence.setTop(cursor.getFloat(cursor.getColumnIndex("locationt")));
                classWiseAttendence.setBottom(cursor.getFloat(cursor.getColumnIndex("locationb")));
                classWiseAttendence.setEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
                classWiseAttendence.setAttendance_P02Person_ID(cursor.getColumnIndex("id") + "");
                classWiseAttendence.setStudent_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Student_Name)));
                classWiseAttendence.setStudentID(cursor.getString(cursor.getColumnIndex(SqliteHelper.StudentID)));
                classWiseAttendence.setClassId(cursor.getString(cursor.getColumnIndex(SqliteHelper.ClassId)));
                classWiseAttendence.setFilePath(cursor.getString(cursor.getColumnIndex(SqliteHelper.filePath)));
                classWiseAttendences.add(classWiseAttendence);
                cursor.moveToNext();
            }
            cursor.close();

        } catch (Exception e) {
            Log.e("error", e.getMessage());
        }
        return classWiseAttendences;
    }


    /**
     * Sets filePath on every tbl_Student row whose StudentID equals userId and returns the number
     * changed. A result of 0 means no such student exists, so the path was not stored anywhere.
     */
    public int UpdatStudentFacepath(String userId,String Path)
    {
        ContentValues cv = new ContentValues();
        cv.put(SqliteHelper.filePath,Path);
        String whereClause = SqliteHelper.StudentID+"=? ";
        String[] whereArgs = new String[] { userId };
        int result = sqLiteDatabase.update(SqliteHelper.tbl_Student,cv,whereClause,whereArgs);
        return result;
    }

}
