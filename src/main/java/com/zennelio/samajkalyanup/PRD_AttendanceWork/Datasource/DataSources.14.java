package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import java.util.ArrayList;
import java.util.List;

/**
 * Thin access layer over the tables named in the section headers. Boolean flags are stored and
 * compared as the text "true" or "false", so any writer must use those exact lower-case strings
 * for the filters here to match.
 */
public class DataSources {
    /**
     * Every method uses this handle directly, so it must refer to an open database before any
     * method is called.
     */
    SQLiteDatabase sqLiteDatabase;


    /**
     * Returns the number of rows changed, which is 0 when no row has this Person_Id. All rows for
     * the id are marked, not just one.
     */
    public long update_tbl_PEmployeeDetailsIsProfileCreatedPersonId(String Person_Id) {
        ContentValues values = new ContentValues();
        // Stored as text so that readers comparing against 'true' see it.
        values.put("Is_ProfileCreated", "true");

        return sqLiteDatabase.update("tbl_PanchayatEmployee", values, "Person_Id=? ",
                new String[]{Person_Id});
    }

    //------------------------------------------------------------------------------------------------------
    // tbl_PanchayatEmployee
    //-----------------------------------------------------------------------------------------------------
    public List<PanchayatEmployee> getListOf_tbl_PanchayatEmployeeByPostId(String Post_Id) {
        List<PanchayatEmployee> mArray = new ArrayList<PanchayatEmployee>();
        String selectQuery = "select  *  from  tbl_PanchayatEmployee where Post_Id=?";
        // Post_Id is already a String, so String.valueOf maps null to the text "null". That
        // matches no row unless one holds that text.
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(Post_Id)});
        // On an empty result the cursor is left after the last row, so the loop is skipped and an
        // empty list is returned.
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            PanchayatEmployee pemployee = new PanchayatEmployee();
            // getString returns every column as text. SQLite converts numeric values to their text
            // form, and NULL columns come back as null.
            pemployee.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            pemployee.setPerson_Id(cur.getString(cur.getColumnIndex("Person_Id")));
            pemployee.setPerson_Name(cur.getString(cur.getColumnIndex("Person_Name")));
            pemployee.setDesignation_MobNo(cur.getString(cur.getColumnIndex("Designation_MobNo")));
            pemployee.setPerson_Mobile1(cur.getString(cur.getColumnIndex("Person_Mobile1")));
            pemployee.setDesignation_Id(cur.getString(cur.getColumnIndex("Designation_Id")));
            pemployee.setDesignation_Name(cur.getString(cur.getColumnIndex("Designation_Name")));
            pemployee.setDesignation_HName(cur.getString(cur.getColumnIndex("Designation_HName")));
            pemployee.setDistrict_Id(cur.getString(cur.getColumnIndex("District_Id")));
            pemployee.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            pemployee.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            pemployee.setTehsil_Id(cur.getString(cur.getColumnIndex("Tehsil_Id")));
            pemployee.setVillage_Id(cur.getString(cur.getColumnIndex("Village_Id")));
            pemployee.setTown_Id(cur.getString(cur.getColumnIndex("Town_Id")));
            pemployee.setWard_Id(cur.getString(cur.getColumnIndex("Ward_Id")));
            pemployee.setOffice_Name(cur.getString(cur.getColumnIndex("Office_Name")));
            pemployee.setPost_Name(cur.getString(cur.getColumnIndex("Post_Name")));
            pemployee.setDistrict_Name(cur.getString(cur.getColumnIndex("District_Name")));
            pemployee.setP01_Gender(cur.getString(cur.getColumnIndex("P01_Gender")));
            pemployee.setGeoRegionTypeName(cur.getString(cur.getColumnIndex("GeoRegionTypeName")));
            pemployee.setGeoRegionName(cur.getString(cur.getColumnIndex("GeoRegionName")));
            pemployee.setPersonDesig_Id(cur.getString(cur.getColumnIndex("PersonDesig_Id")));
            pemployee.setBlock_Name(cur.getString(cur.getColumnIndex("Block_Name")));
            pemployee.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            pemployee.setDesignation_IsHead(cur.getString(cur.getColumnIndex("Designation_IsHead")));
            pemployee.setUser_Id(cur.getString(cur.getColumnIndex("User_Id")));
            pemployee.setUserType_Id(cur.getString(cur.getColumnIndex("UserType_Id")));
            pemployee.setIs_ProfileCreated(cur.getString(cur.getColumnIndex("Is_ProfileCreated")));
            // The column names differ from the setter names: IsTakeMorningAttendance and
            // IsTakeEveningAttendance feed the morning and evening attendance fields.
            pemployee.setMorningAttendance(cur.getString(cur.getColumnIndex("IsTakeMorningAttendance")));
            pemployee.setEveningAttendance(cur.getString(cur.getColumnIndex("IsTakeEveningAttendance")));
            pemployee.setManualAttendance(cur.getString(cur.getColumnIndex("ManualAttendance")));
            pemployee.setPost_Id(cur.getString(cur.getColumnIndex("Post_Id")));
            pemployee.setEmployeePhotoPath(cur.getString(cur.getColumnIndex("EmployeePhotoPath")));
            pemployee.setMorningAttendance_Datetime(cur.getString(cur.getColumnIndex("MorningAttendance_Datetime")));
            pemployee.setEveningAttendance_Datetime(cur.getString(cur.getColumnIndex("EveningAttendance_Datetime")));
            pemployee.setProfileVerificationStatus(cur.getString(cur.getColumnIndex("ProfileVerificationStatus")));

            mArray.add(pemployee);
            cur.moveToNext();
        }
        // The cursor is closed before returning, so the list holds copied values and does not
        // depend on the cursor.
        cur.close();
        return mArray;
    }

    //------------------------------------------------------------------------------------------------------
    // tbl_G06_GramPanchayat
    //-----------------------------------------------------------------------------------------------------
    public long update_tbl_G06_GramPanchayatGP_Id(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("IsGPChecked", "true");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }

    /**
     * A null where clause removes every row. The return value is the number of rows removed.
     */
    public long delete_tbl_G06_GramPanchayat() {
        return sqLiteDatabase.delete("tbl_G06_GramPanchayat", null, null);
    }


    /**
     * Returns the new row id, or -1 if SQLite rejects the row. No existing row for the same
     * Panchayat_Id is replaced; the readers below are written to cope with several rows per id.
     */
    public long insertPanchayatList_tbl_G06_GramPanchayat(G06_GramPanchayat g06_GramPanchayat) {
        ContentValues values = new ContentValues();
        values.put("Panchayat_Id", g06_GramPanchayat.getPanchayat_Id());
        values.put("Panchayat_Name", g06_GramPanchayat.getPanchayat_Name());
        values.put("G04_District_Id", g06_GramPanchayat.getG04_District_Id());
        values.put("Block_Id", g06_GramPanchayat.getBlock_Id());
        // IsSelectedGP is not part of the insert. The IsSelected update methods set it later.
        values.put("IsGPChecked", g06_GramPanchayat.getIsGPChecked());
        values.put("Status", g06_GramPanchayat.getStatus());
        values.put("IsMarkedForAttendance", g06_GramPanchayat.getIsMarkedForAttendance());
        values.put("inTime_Sachiv", g06_GramPanchayat.getInTime_Sachiv());
        values.put("outTime_Sachiv", g06_GramPanchayat.getOutTime_Sachiv());
        // The column is literally named getPanchayatDate, matching the getter rather than a plain
        // field name.
        values.put("getPanchayatDate", g06_GramPanchayat.getGetPanchayatDate());
        values.put("Day_Name", g06_GramPanchayat.getDay_Name());
        values.put("StaffMeeting", g06_GramPanchayat.getStaffMeeting());
        values.put("Polygon_VerificationStatus", g06_GramPanchayat.getPolygon_VerificationStatus());

        return sqLiteDatabase.insert("tbl_G06_GramPanchayat", null, values);
    }

    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayat() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            // commonID is read back here but never written by the insert above.
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));

            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }
        cur.close();
        return mArray;
    }

    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayatIsCheckedTrue() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        // GROUP BY keeps one row per Panchayat_Id when duplicates exist. Since no aggregate is
        // used, SQLite takes the other columns from an arbitrary row of each group.
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat where IsGPChecked='true' group by Panchayat_Id";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));
            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }

        cur.close();
        return mArray;
    }

    /**
     * No WHERE clause, so this returns the same rows as getList_tbl_G06_GramPanchayat, and
     * IsMarkedForAttendance is not used as a filter.
     */
    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayatIsForAttendance() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));


            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }
        cur.close();
        return mArray;
    }

    /**
     * No WHERE clause either, so every stored Panchayat row is returned.
     */
    public List<G06_GramPanchayat> getList_tbl_G06_GramPanchayatForVDO() {
        List<G06_GramPanchayat> mArray = new ArrayList<G06_GramPanchayat>();
        String selectQuery = "select  *  from  tbl_G06_GramPanchayat";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {
            G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));
            mArray.add(g06_gramPanchayat);
            cur.moveToNext();
        }
        cur.close();
        return mArray;
    }

    /**
     * Marks every row with this Panchayat_Id. Returns 0 when none match.
     */
    public long update_tbl_G06_GramPanchayatIsStatusTrue(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("Status", "true");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }

    /**
     * Nothing here clears IsSelectedGP on other rows, so several Panchayats can be selected at
     * once. Callers wanting a single selection must clear the others with the false variant.
     */
    public long update_tbl_G06_GramPanchayatIsSelectedTrue(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("IsSelectedGP", "true");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }

    /**
     * Writes the text "false" rather than NULL, so the row stays out of IsSelectedGP='true'
     * queries either way.
     */
    public long update_tbl_G06_GramPanchayatIsSelectedFalse(String Panchayat_Id) {
        ContentValues values = new ContentValues();
        values.put("IsSelectedGP", "false");

        return sqLiteDatabase.update("tbl_G06_GramPanchayat", values, "Panchayat_Id=? ",
                new String[]{Panchayat_Id});
    }


    // Fields of the last matching row win.
    public G06_GramPanchayat getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId() {
        G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();

        // Both conditions compare text literally, so a flag stored as 'True' or '1' is not
        // matched.
        String selectQuery = "select  *  from tbl_G06_GramPanchayat where IsSelectedGP='true' and IsGPChecked='true'";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {

            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setIsSelected(cur.getString(cur.getColumnIndex("IsSelectedGP")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));

            cur.moveToNext();
        }
        cur.close();
        return g06_gramPanchayat;
    }

    /**
     * Same last-row-wins rule as above, but IsSelectedGP is not part of the filter, so any checked
     * Panchayat can be returned whether or not it is selected.
     */
    public G06_GramPanchayat getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance() {
        G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();

        // Filters on IsGPChecked only. IsSelectedGP is still copied into the result below.
        String selectQuery = "select  *  from tbl_G06_GramPanchayat where IsGPChecked='true'";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, null);
        cur.moveToFirst();
        while (cur.isAfterLast() == false) {

            g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
            g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
            g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
            g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
            g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
            g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
            g06_gramPanchayat.setIsSelected(cur.getString(cur.getColumnIndex("IsSelectedGP")));
            g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
            g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
            g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
            g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
            g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
            g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
            g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
            g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));

            cur.moveToNext();
        }
        cur.close();
        return g06_gramPanchayat;
    }

    /**
     * Never returns null. An unknown Panchayat_Id gives a blank object, and several rows with the
     * same id leave the last row's values.
     */
    public G06_GramPanchayat get_tbl_G06_GramPanchayatIsSelectedPanchayatName(String Panchayat_Id) {
        G06_GramPanchayat g06_gramPanchayat = new G06_GramPanchayat();
        String selectQuery = "SELECT * FROM tbl_G06_GramPanchayat WHERE Panchayat_Id = ?";
        Cursor cur = sqLiteDatabase.rawQuery(selectQuery, new String[]{Panchayat_Id});
        // moveToFirst returns false on an empty result, so the do-while body never runs against an
        // unpositioned cursor.
        if (cur != null && cur.moveToFirst()) {

            do {
                g06_gramPanchayat.setCommonId(cur.getString(cur.getColumnIndex("commonID")));
                g06_gramPanchayat.setPanchayat_Id(cur.getString(cur.getColumnIndex("Panchayat_Id")));
                g06_gramPanchayat.setPanchayat_Name(cur.getString(cur.getColumnIndex("Panchayat_Name")));
                g06_gramPanchayat.setG04_District_Id(cur.getString(cur.getColumnIndex("G04_District_Id")));
                g06_gramPanchayat.setBlock_Id(cur.getString(cur.getColumnIndex("Block_Id")));
                g06_gramPanchayat.setIsGPChecked(cur.getString(cur.getColumnIndex("IsGPChecked")));
                g06_gramPanchayat.setIsSelected(cur.getString(cur.getColumnIndex("IsSelectedGP")));
                g06_gramPanchayat.setStatus(cur.getString(cur.getColumnIndex("Status")));
                g06_gramPanchayat.setIsMarkedForAttendance(cur.getString(cur.getColumnIndex("IsMarkedForAttendance")));
                g06_gramPanchayat.setInTime_Sachiv(cur.getString(cur.getColumnIndex("inTime_Sachiv")));
                g06_gramPanchayat.setOutTime_Sachiv(cur.getString(cur.getColumnIndex("outTime_Sachiv")));
                g06_gramPanchayat.setGetPanchayatDate(cur.getString(cur.getColumnIndex("getPanchayatDate")));
                g06_gramPanchayat.setDay_Name(cur.getString(cur.getColumnIndex("Day_Name")));
                g06_gramPanchayat.setStaffMeeting(cur.getString(cur.getColumnIndex("StaffMeeting")));
                g06_gramPanchayat.setPolygon_VerificationStatus(cur.getString(cur.getColumnIndex("Polygon_VerificationStatus")));
            } while (cur.moveToNext());
        }
        if (cur != null) {
            cur.close();
        }
        return g06_gramPanchayat;
    }

    //------------------------------------------------------------------------------------------------------
    // tbl_SachivPanchayatLink
    //-----------------------------------------------------------------------------------------------------

    public long delete_tbl_SachivPanchayatink() {
        return sqLiteDatabase.delete("tbl_SachivPanchayatLink", null, null);
    }
}
