package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocationForPaymentGateway;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Data access over the local SQLite tables for the signed-in person, the user details and
 * panchayat location records. Every method reads or writes through the shared handle below, and
 * none of them opens or closes it.
 */
public class DataSources {

    /**
     * This handle must already be open before any method here is called, or the first query
     * throws.
     */
    SQLiteDatabase sqLiteDatabase;

    public String UserPersonName()
    {

        // There is no filter on this query, so every person row is visited.
        Cursor cursor = sqLiteDatabase.rawQuery("select Person_FirstName from tbl_P02_Person", null);
        String Person_FirstName="";
        // The loop keeps overwriting the value, so the first name of the last row is returned. An
        // empty table gives an empty string, never null. A NULL column value comes back as null.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Person_FirstName=cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return Person_FirstName;
    }
    public String UserPersonDesigName()
    {

        // As with the first name, the last row wins and an empty table gives an empty string.
        Cursor cursor = sqLiteDatabase.rawQuery("select Person_DesignationName from tbl_P02_Person", null);
        String Person_DesignationName="";
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Person_DesignationName=cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return Person_DesignationName;
    }

    public long updateSa05User(String password) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        sdf.format(new Date());
        ContentValues initialValues = new ContentValues();
        initialValues.put("user_Password", password);
        // A null where clause applies the update to every row in tbl_SA05_UserDetails, not just
        // one user. The return value is the number of rows changed, so 0 means the table was
        // empty.
        return sqLiteDatabase.update("tbl_SA05_UserDetails", initialValues, null, null);
    }

    public long insertPanchayatLocationDetails(tbl_PanchayatLocation tblPanchayatLocation) {

        // Only the exact text 01/01/1900, in any letter case, is replaced by NA before saving. A
        // null, an empty value or any other date is stored as given. The change is made on the
        // caller's object, so it still holds NA after the insert.
        if (tblPanchayatLocation.getProfile_RejectedOn() != null && !tblPanchayatLocation.getProfile_RejectedOn().equalsIgnoreCase("") && tblPanchayatLocation.getProfile_RejectedOn().equalsIgnoreCase("01/01/1900")) {
            tblPanchayatLocation.setProfile_RejectedOn("NA");
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("PLocation_ID", tblPanchayatLocation.getPLocation_ID());
        contentValues.put("PLocation_DistrictID", tblPanchayatLocation.getPLocation_DistrictID());
        contentValues.put("PLocation_BlockID", tblPanchayatLocation.getPLocation_BlockID());
        contentValues.put("PLocation_PanchayatID", tblPanchayatLocation.getPLocation_PanchayatID());
        contentValues.put("PLocation_Lattitude", tblPanchayatLocation.getPLocation_Lattitude());
        contentValues.put("PLocation_Longitude", tblPanchayatLocation.getPLocation_Longitude());
        contentValues.put("PLocation_AddedON", tblPanchayatLocation.getPLocation_AddedON());
        contentValues.put("PLocation_AddedBy", tblPanchayatLocation.getPLocation_AddedBy());
        contentValues.put("PLocation_Address", tblPanchayatLocation.getPLocation_Address());
        contentValues.put("PLocation_Accuracy", tblPanchayatLocation.getPLocation_Accuracy());
        contentValues.put("AppVersion", tblPanchayatLocation.getAppVersion());
        contentValues.put("PLocation_IsSync", tblPanchayatLocation.getPLocation_IsSync());
        contentValues.put("IsVerified", tblPanchayatLocation.getIsVerified());
        contentValues.put("PLocation_NetworkLattitude", tblPanchayatLocation.getPLocation_NetworkLattitude());
        contentValues.put("PLocation_NetworkLongitude", tblPanchayatLocation.getPLocation_NetworkLongitude());
        contentValues.put("PLocation_NetworkAccuracy", tblPanchayatLocation.getPLocation_NetworkAccuracy());
        contentValues.put("LocalApp_Id", tblPanchayatLocation.getLocalApp_Id());
        contentValues.put("Mode", tblPanchayatLocation.getMode());
        contentValues.put("Local", tblPanchayatLocation.getLocal());
        contentValues.put("NTPServer", tblPanchayatLocation.getNTPServer());
        contentValues.put("GPS", tblPanchayatLocation.getGPS());
        contentValues.put("NITZ", tblPanchayatLocation.getNITZ());
        contentValues.put("Location_Complete", tblPanchayatLocation.getLocation_Complete());
        contentValues.put("Profile_Complete", tblPanchayatLocation.getProfile_Complete());
        contentValues.put("Profile_RejectedOn", tblPanchayatLocation.getProfile_RejectedOn());


        //New Field For Payment Gateway
        contentValues.put("PG_Lattitude_InSide", tblPanchayatLocation.getPG_Lattitude_InSide());
        contentValues.put("PG_Longitude_InSide", tblPanchayatLocation.getPG_Longitude_InSide());
        contentValues.put("PG_Accuracy_InSide", tblPanchayatLocation.getPG_Accuracy_InSide());

        contentValues.put("PG_Lattitude_OutSide", tblPanchayatLocation.getPG_Lattitude_OutSide());
        contentValues.put("PG_Longitude_OutSide", tblPanchayatLocation.getPG_Longitude_OutSide());
        contentValues.put("PG_Accuracy_OutSide", tblPanchayatLocation.getPG_Accuracy_OutSide());

        // Returns the new row id, or -1 if SQLite rejects the insert. The caller has to check for
        // -1, since no exception is thrown here.
        return sqLiteDatabase.insert("tbl_PanchayatLocation", null, contentValues);
    }

    /**
     * Writes a reduced row into the same tbl_PanchayatLocation table. PLocation_ID, the GPS and
     * network coordinates, the clock sources and Profile_RejectedOn are never put. Those columns
     * take whatever the table defines for missing values, and the readers below then get null for
     * them.
     */
    public long insertPanchayatLocationDetailsNew(tbl_PanchayatLocationForPaymentGateway tblPanchayatLocation) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("PLocation_DistrictID", tblPanchayatLocation.getPLocation_DistrictID());
        contentValues.put("PLocation_BlockID", tblPanchayatLocation.getPLocation_BlockID());
        contentValues.put("IsVerified", tblPanchayatLocation.getIsVerified());
        contentValues.put("Mode", tblPanchayatLocation.getMode());
        contentValues.put("Location_Complete", tblPanchayatLocation.getLocation_Complete());
        contentValues.put("Profile_Complete", tblPanchayatLocation.getProfile_Complete());
        contentValues.put("PLocation_IsSync", tblPanchayatLocation.getPLocation_IsSync());
        // The panchayat id and the added-by user come from the PG_ getters of this entity. They
        // are stored in the ordinary PLocation_ columns, so the readers cannot tell these rows
        // apart from full ones by those fields.
        contentValues.put("PLocation_PanchayatID", tblPanchayatLocation.getPG_PanchayatId());
        contentValues.put("PLocation_AddedBy", tblPanchayatLocation.getPG_AddedBy());
        // Unlike the insert above, there is no 01/01/1900 rewrite here.
        contentValues.put("PLocation_AddedON", tblPanchayatLocation.getPLocation_AddedON());
        contentValues.put("PLocation_Address", tblPanchayatLocation.getPLocation_Address());
        contentValues.put("AppVersion", tblPanchayatLocation.getAppVersion());

        //New Field For Payment Gateway
        contentValues.put("PG_Lattitude_InSide", tblPanchayatLocation.getPG_Lattitude_InSide());
        contentValues.put("PG_Longitude_InSide", tblPanchayatLocation.getPG_Longitude_InSide());
        contentValues.put("PG_Accuracy_InSide", tblPanchayatLocation.getPG_Accuracy_InSide());

        contentValues.put("PG_Lattitude_OutSide", tblPanchayatLocation.getPG_Lattitude_OutSide());
        contentValues.put("PG_Longitude_OutSide", tblPanchayatLocation.getPG_Longitude_OutSide());
        contentValues.put("PG_Accuracy_OutSide", tblPanchayatLocation.getPG_Accuracy_OutSide());

        return sqLiteDatabase.insert("tbl_PanchayatLocation", null, contentValues);
    }

    /**
     * Returns every location row added by the given user, in the order SQLite yields them, or an
     * empty list when none match.
     */
    public List<tbl_PanchayatLocation> getListOf_tbl_PanchayatLocation(String userId) {
        List<tbl_PanchayatLocation> list = new ArrayList<>();
        // This selects full rows, not a count.
        String countQuery = "select  *  from  tbl_PanchayatLocation where PLocation_AddedBy=?";
        // The id is bound as a parameter rather than joined into the SQL text, so quotes in it
        // cannot change the query. A null id is turned into the text "null" by String.valueOf, so
        // it matches only rows holding that literal text.
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[]{String.valueOf(userId)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
            // getColumnIndex gives -1 for a column the table lacks, and reading index -1 throws.
            // Each name read here, commonID included, must exist in the table schema. The same
            // holds in the three readers below.
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            list.add(gg);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Same mapping as above, but for every row in the table regardless of who added it.
     */
    public List<tbl_PanchayatLocation> getListOf_tbl_PanchayatLocation() {
        List<tbl_PanchayatLocation> list = new ArrayList<tbl_PanchayatLocation>();
        String countQuery = "select  *  from  tbl_PanchayatLocation";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            list.add(gg);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Same mapping as above, limited to verified rows.
     */
    public List<tbl_PanchayatLocation> getListOf_tbl_PanchayatLocationIsVerified() {
        List<tbl_PanchayatLocation> list = new ArrayList<tbl_PanchayatLocation>();
        // The value is compared to the text '1', so only rows whose IsVerified equals 1 are
        // returned.
        String countQuery = "select  *  from  tbl_PanchayatLocation where IsVerified='1' ";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            list.add(gg);
            cursor.moveToNext();
        }
        return list;
    }

    /**
     * Reads one location row that is still waiting to be synced.
     */
    public tbl_PanchayatLocation getObjOfPanchayatLocationDetails() {
        // When no unsynced row exists, this empty object is returned with all fields unset, never
        // null. Callers have to test a field to tell that case from a real row.
        tbl_PanchayatLocation gg = new tbl_PanchayatLocation();
        // The match is on the exact lower-case text false. Rows holding False, 0 or NULL in
        // PLocation_IsSync are not picked up.
        String countQuery = "select  *  from  tbl_PanchayatLocation where PLocation_IsSync='false'";
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, null);
        cursor.moveToFirst();
        // Only the first unsynced row is read.
        if (!cursor.isAfterLast()) {
            gg.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            gg.setPLocation_ID(cursor.getString(cursor.getColumnIndex("PLocation_ID")));
            gg.setPLocation_DistrictID(cursor.getString(cursor.getColumnIndex("PLocation_DistrictID")));
            gg.setPLocation_BlockID(cursor.getString(cursor.getColumnIndex("PLocation_BlockID")));
            gg.setPLocation_PanchayatID(cursor.getString(cursor.getColumnIndex("PLocation_PanchayatID")));
            gg.setPLocation_Lattitude(cursor.getString(cursor.getColumnIndex("PLocation_Lattitude")));
            gg.setPLocation_Longitude(cursor.getString(cursor.getColumnIndex("PLocation_Longitude")));
            gg.setPLocation_AddedON(cursor.getString(cursor.getColumnIndex("PLocation_AddedON")));
            gg.setPLocation_AddedBy(cursor.getString(cursor.getColumnIndex("PLocation_AddedBy")));
            gg.setPLocation_Address(cursor.getString(cursor.getColumnIndex("PLocation_Address")));
            gg.setPLocation_Accuracy(cursor.getString(cursor.getColumnIndex("PLocation_Accuracy")));
            gg.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            gg.setPLocation_IsSync(cursor.getString(cursor.getColumnIndex("PLocation_IsSync")));
            gg.setIsVerified(cursor.getString(cursor.getColumnIndex("IsVerified")));
            gg.setPLocation_NetworkLattitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLattitude")));
            gg.setPLocation_NetworkLongitude(cursor.getString(cursor.getColumnIndex("PLocation_NetworkLongitude")));
            gg.setPLocation_NetworkAccuracy(cursor.getString(cursor.getColumnIndex("PLocation_NetworkAccuracy")));
            gg.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            gg.setMode(cursor.getString(cursor.getColumnIndex("Mode")));
            gg.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            gg.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            gg.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            gg.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            gg.setLocation_Complete(cursor.getString(cursor.getColumnIndex("Location_Complete")));
            gg.setProfile_Complete(cursor.getString(cursor.getColumnIndex("Profile_Complete")));
            gg.setProfile_RejectedOn(cursor.getString(cursor.getColumnIndex("Profile_RejectedOn")));
            //For Payment Gateway
            gg.setPG_Lattitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_InSide")));
            gg.setPG_Longitude_InSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_InSide")));
            gg.setPG_Accuracy_InSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_InSide")));

            gg.setPG_Lattitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Lattitude_OutSide")));
            gg.setPG_Longitude_OutSide(cursor.getString(cursor.getColumnIndex("PG_Longitude_OutSide")));
            gg.setPG_Accuracy_OutSide(cursor.getString(cursor.getColumnIndex("PG_Accuracy_OutSide")));

            // Moving on here has no effect on what is returned, since the object is filled only
            // once.
            cursor.moveToNext();
        }
        return gg;
    }

}
