package com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhotoForPaymentGateway;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the panchayat location and photo tables. Every method reads or writes through
 * sqLiteDatabase, so it must hold an open database before any call. Sync flags are stored as the
 * text 'true' or 'false', and every filter here compares them as exact strings.
 */
public class DataSources {

    SQLiteDatabase sqLiteDatabase;


    // Reads only the first panchayat location row, if any.
    public tbl_PanchayatLocation getObjOfPanchayatLocationMasterDeta() {
        // Never returns null. With no rows, callers get a blank object whose fields are left at
        // their defaults, so they must check a field rather than test for null.
        tbl_PanchayatLocation modelObj = new tbl_PanchayatLocation();
        String selectQuery = "select  *  from  tbl_PanchayatLocation";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // On an empty result moveToFirst returns false and leaves the cursor after the last row,
        // so the isAfterLast check below is what skips the reads.
        c.moveToFirst();
        if (!c.isAfterLast()) {
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) then
            // throws. Every name read here must exist in tbl_PanchayatLocation.
            modelObj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPLocation_ID(c.getString(c.getColumnIndex("PLocation_ID")));
            modelObj.setPLocation_DistrictID(c.getString(c.getColumnIndex("PLocation_DistrictID")));
            modelObj.setPLocation_BlockID(c.getString(c.getColumnIndex("PLocation_BlockID")));
            modelObj.setPLocation_PanchayatID(c.getString(c.getColumnIndex("PLocation_PanchayatID")));
            modelObj.setPLocation_Lattitude(c.getString(c.getColumnIndex("PLocation_Lattitude")));
            modelObj.setPLocation_Longitude(c.getString(c.getColumnIndex("PLocation_Longitude")));
            modelObj.setPLocation_AddedON(c.getString(c.getColumnIndex("PLocation_AddedON")));
            modelObj.setPLocation_AddedBy(c.getString(c.getColumnIndex("PLocation_AddedBy")));
            modelObj.setPLocation_Address(c.getString(c.getColumnIndex("PLocation_Address")));
            modelObj.setPLocation_Accuracy(c.getString(c.getColumnIndex("PLocation_Accuracy")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPLocation_IsSync(c.getString(c.getColumnIndex("PLocation_IsSync")));
            modelObj.setIsVerified(c.getString(c.getColumnIndex("IsVerified")));
            modelObj.setPLocation_NetworkLattitude(c.getString(c.getColumnIndex("PLocation_NetworkLattitude")));
            modelObj.setPLocation_NetworkLongitude(c.getString(c.getColumnIndex("PLocation_NetworkLongitude")));
            modelObj.setPLocation_NetworkAccuracy(c.getString(c.getColumnIndex("PLocation_NetworkAccuracy")));

            modelObj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            modelObj.setLocal(c.getString(c.getColumnIndex("Local")));
            modelObj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            modelObj.setGPS(c.getString(c.getColumnIndex("GPS")));
            modelObj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            modelObj.setLocation_Complete(c.getString(c.getColumnIndex("Location_Complete")));
            modelObj.setProfile_Complete(c.getString(c.getColumnIndex("Profile_Complete")));
            modelObj.setProfile_RejectedOn(c.getString(c.getColumnIndex("Profile_RejectedOn")));
            modelObj.setPG_Lattitude_InSide(c.getString(c.getColumnIndex("PG_Lattitude_InSide")));
            modelObj.setPG_Longitude_InSide(c.getString(c.getColumnIndex("PG_Longitude_InSide")));
            modelObj.setPG_Accuracy_InSide(c.getString(c.getColumnIndex("PG_Accuracy_InSide")));

            modelObj.setPG_Lattitude_OutSide(c.getString(c.getColumnIndex("PG_Lattitude_OutSide")));
            modelObj.setPG_Longitude_OutSide(c.getString(c.getColumnIndex("PG_Longitude_OutSide")));
            modelObj.setPG_Accuracy_OutSide(c.getString(c.getColumnIndex("PG_Accuracy_OutSide")));


            c.moveToNext();
        }

        return modelObj;
    }

    /**
     * Same mapping as the unfiltered read, limited to rows whose IsVerified is the string '1'.
     * There is no ORDER BY, so SQLite does not guarantee which row comes first when several are
     * verified.
     */
    public tbl_PanchayatLocation getObjOfPanchayatLocationMasterDetaIsVerified() {
        tbl_PanchayatLocation modelObj = new tbl_PanchayatLocation();
        String selectQuery = "select  *  from  tbl_PanchayatLocation where IsVerified='1'";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            modelObj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPLocation_ID(c.getString(c.getColumnIndex("PLocation_ID")));
            modelObj.setPLocation_DistrictID(c.getString(c.getColumnIndex("PLocation_DistrictID")));
            modelObj.setPLocation_BlockID(c.getString(c.getColumnIndex("PLocation_BlockID")));
            modelObj.setPLocation_PanchayatID(c.getString(c.getColumnIndex("PLocation_PanchayatID")));
            modelObj.setPLocation_Lattitude(c.getString(c.getColumnIndex("PLocation_Lattitude")));
            modelObj.setPLocation_Longitude(c.getString(c.getColumnIndex("PLocation_Longitude")));
            modelObj.setPLocation_AddedON(c.getString(c.getColumnIndex("PLocation_AddedON")));
            modelObj.setPLocation_AddedBy(c.getString(c.getColumnIndex("PLocation_AddedBy")));
            modelObj.setPLocation_Address(c.getString(c.getColumnIndex("PLocation_Address")));
            modelObj.setPLocation_Accuracy(c.getString(c.getColumnIndex("PLocation_Accuracy")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPLocation_IsSync(c.getString(c.getColumnIndex("PLocation_IsSync")));
            modelObj.setIsVerified(c.getString(c.getColumnIndex("IsVerified")));
            modelObj.setPLocation_NetworkLattitude(c.getString(c.getColumnIndex("PLocation_NetworkLattitude")));
            modelObj.setPLocation_NetworkLongitude(c.getString(c.getColumnIndex("PLocation_NetworkLongitude")));
            modelObj.setPLocation_NetworkAccuracy(c.getString(c.getColumnIndex("PLocation_NetworkAccuracy")));

            modelObj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            modelObj.setLocal(c.getString(c.getColumnIndex("Local")));
            modelObj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            modelObj.setGPS(c.getString(c.getColumnIndex("GPS")));
            modelObj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            modelObj.setLocation_Complete(c.getString(c.getColumnIndex("Location_Complete")));
            modelObj.setProfile_Complete(c.getString(c.getColumnIndex("Profile_Complete")));
            modelObj.setProfile_RejectedOn(c.getString(c.getColumnIndex("Profile_RejectedOn")));

            modelObj.setPG_Lattitude_InSide(c.getString(c.getColumnIndex("PG_Lattitude_InSide")));
            modelObj.setPG_Longitude_InSide(c.getString(c.getColumnIndex("PG_Longitude_InSide")));
            modelObj.setPG_Accuracy_InSide(c.getString(c.getColumnIndex("PG_Accuracy_InSide")));

            modelObj.setPG_Lattitude_OutSide(c.getString(c.getColumnIndex("PG_Lattitude_OutSide")));
            modelObj.setPG_Longitude_OutSide(c.getString(c.getColumnIndex("PG_Longitude_OutSide")));
            modelObj.setPG_Accuracy_OutSide(c.getString(c.getColumnIndex("PG_Accuracy_OutSide")));


            c.moveToNext();
        }

        return modelObj;
    }


    /**
     * Runs the same query and builds the same object as
     * getObjOfPanchayatLocationMasterDetaIsVerified, so both return the same row for the same
     * data.
     */
    public tbl_PanchayatLocation getObjOfPanchayatLocationDetailIsVerifiedTrue() {
        tbl_PanchayatLocation modelObj = new tbl_PanchayatLocation();
        String selectQuery = "select  *  from  tbl_PanchayatLocation where IsVerified='1'";
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        if (!c.isAfterLast()) {
            modelObj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPLocation_ID(c.getString(c.getColumnIndex("PLocation_ID")));
            modelObj.setPLocation_DistrictID(c.getString(c.getColumnIndex("PLocation_DistrictID")));
            modelObj.setPLocation_BlockID(c.getString(c.getColumnIndex("PLocation_BlockID")));
            modelObj.setPLocation_PanchayatID(c.getString(c.getColumnIndex("PLocation_PanchayatID")));
            modelObj.setPLocation_Lattitude(c.getString(c.getColumnIndex("PLocation_Lattitude")));
            modelObj.setPLocation_Longitude(c.getString(c.getColumnIndex("PLocation_Longitude")));
            modelObj.setPLocation_AddedON(c.getString(c.getColumnIndex("PLocation_AddedON")));
            modelObj.setPLocation_AddedBy(c.getString(c.getColumnIndex("PLocation_AddedBy")));
            modelObj.setPLocation_Address(c.getString(c.getColumnIndex("PLocation_Address")));
            modelObj.setPLocation_Accuracy(c.getString(c.getColumnIndex("PLocation_Accuracy")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPLocation_IsSync(c.getString(c.getColumnIndex("PLocation_IsSync")));
            modelObj.setIsVerified(c.getString(c.getColumnIndex("IsVerified")));
            modelObj.setPLocation_NetworkLattitude(c.getString(c.getColumnIndex("PLocation_NetworkLattitude")));
            modelObj.setPLocation_NetworkLongitude(c.getString(c.getColumnIndex("PLocation_NetworkLongitude")));
            modelObj.setPLocation_NetworkAccuracy(c.getString(c.getColumnIndex("PLocation_NetworkAccuracy")));

            modelObj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            modelObj.setLocal(c.getString(c.getColumnIndex("Local")));
            modelObj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            modelObj.setGPS(c.getString(c.getColumnIndex("GPS")));
            modelObj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            modelObj.setLocation_Complete(c.getString(c.getColumnIndex("Location_Complete")));
            modelObj.setProfile_Complete(c.getString(c.getColumnIndex("Profile_Complete")));
            modelObj.setProfile_RejectedOn(c.getString(c.getColumnIndex("Profile_RejectedOn")));
            modelObj.setPG_Lattitude_InSide(c.getString(c.getColumnIndex("PG_Lattitude_InSide")));
            modelObj.setPG_Longitude_InSide(c.getString(c.getColumnIndex("PG_Longitude_InSide")));
            modelObj.setPG_Accuracy_InSide(c.getString(c.getColumnIndex("PG_Accuracy_InSide")));

            modelObj.setPG_Lattitude_OutSide(c.getString(c.getColumnIndex("PG_Lattitude_OutSide")));
            modelObj.setPG_Longitude_OutSide(c.getString(c.getColumnIndex("PG_Longitude_OutSide")));
            modelObj.setPG_Accuracy_OutSide(c.getString(c.getColumnIndex("PG_Accuracy_OutSide")));


            c.moveToNext();
        }

        return modelObj;
    }

    /**
     * commonID is stored as PanchayatLocation_DataCommonId, which links the photo to its location
     * row. The result is the new row id, or -1 if the insert fails.
     */
    public long insertPanchayatPhotoDetails(tbl_PanchayatPhoto panchayatPhotoObj, String commonID) {
        ContentValues values = new ContentValues();
        values.put("PanchayatLocation_DataCommonId", commonID);
        values.put("PanchayatPhoto_PLocationID", panchayatPhotoObj.getPanchayatPhoto_PLocationID());
        values.put("PanchayatPhoto_Path", panchayatPhotoObj.getPanchayatPhoto_Path());
        values.put("PanchayatPhoto_Filename", panchayatPhotoObj.getPanchayatPhoto_Filename());
        values.put("PanchayatPhoto_ClickedOn", panchayatPhotoObj.getPanchayatPhoto_ClickedOn());
        values.put("PanchayatPhoto_ClickedBy", panchayatPhotoObj.getPanchayatPhoto_ClickedBy());
        values.put("PanchayatPhoto_Lattitude", panchayatPhotoObj.getPanchayatPhoto_Lattitude());
        values.put("PanchayatPhoto_Longitude", panchayatPhotoObj.getPanchayatPhoto_Longitude());
        values.put("AppVersion", panchayatPhotoObj.getAppVersion());
        values.put("Mode", panchayatPhotoObj.getMode());
        // The pending-photo query only matches the exact text 'false', so a photo is picked up for
        // sync only if the entity carries that value here.
        values.put("PanchayatPhoto_IsSync", panchayatPhotoObj.getPanchayatPhoto_IsSync());

        return sqLiteDatabase.insert("tbl_PanchayatPhoto", null, values);

    }

    /**
     * Writes into the same tbl_PanchayatPhoto table as insertPanchayatPhotoDetails. The inside
     * coordinates become the photo's latitude and longitude.
     */
    public long insertPanchayatPhotoDetailsNew(tbl_PanchayatPhotoForPaymentGateway panchayatPhotoObj, String commonID) {

        ContentValues values = new ContentValues();
        // PanchayatPhoto_PLocationID and PanchayatPhoto_IsSync are not put. Those columns take the
        // table default or NULL. A NULL sync flag does not equal 'false', so such a row is left
        // out of getListOf_tbl_PanchayatPhoto.
        values.put("Mode", panchayatPhotoObj.getMode());
        values.put("PanchayatLocation_DataCommonId", commonID);
        values.put("PanchayatPhoto_Path", panchayatPhotoObj.getPG_FilePath());
        values.put("PanchayatPhoto_Filename", panchayatPhotoObj.getPG_FileName());
        values.put("PanchayatPhoto_ClickedOn", panchayatPhotoObj.getPG_PhotoClickedOn());
        values.put("PanchayatPhoto_ClickedBy", panchayatPhotoObj.getPG_PhotoClickedBy());

        values.put("PanchayatPhoto_Lattitude", panchayatPhotoObj.getPG_Lattitude_InSide());
        values.put("PanchayatPhoto_Longitude", panchayatPhotoObj.getPG_Longitude_InSide());
        values.put("AppVersion", panchayatPhotoObj.getAppVersion());

        return sqLiteDatabase.insert("tbl_PanchayatPhoto", null, values);

    }

    public List<tbl_PanchayatPhoto> getListOf_tbl_PanchayatPhoto() {
        List<tbl_PanchayatPhoto> lstObjReport = new ArrayList<tbl_PanchayatPhoto>();
        // Returns only photos still waiting for sync. An empty list means nothing is pending, not
        // that the table is empty.
        String selectQuery = "select  *  from  tbl_PanchayatPhoto where PanchayatPhoto_IsSync='false'";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_PanchayatPhoto modelObj = new tbl_PanchayatPhoto();
            // The setter name is spelled setCommomnId on the entity; the column it reads is
            // commonID.
            modelObj.setCommomnId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPanchayatLocation_DataCommonId(c.getString(c.getColumnIndex("PanchayatLocation_DataCommonId")));
            modelObj.setPanchayatPhoto_PLocationID(c.getString(c.getColumnIndex("PanchayatPhoto_PLocationID")));
            modelObj.setPanchayatPhoto_Path(c.getString(c.getColumnIndex("PanchayatPhoto_Path")));
            modelObj.setPanchayatPhoto_Filename(c.getString(c.getColumnIndex("PanchayatPhoto_Filename")));
            modelObj.setPanchayatPhoto_ClickedOn(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedOn")));
            modelObj.setPanchayatPhoto_ClickedBy(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedBy")));
            modelObj.setPanchayatPhoto_Lattitude(c.getString(c.getColumnIndex("PanchayatPhoto_Lattitude")));
            modelObj.setPanchayatPhoto_Longitude(c.getString(c.getColumnIndex("PanchayatPhoto_Longitude")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPanchayatPhoto_IsSync(c.getString(c.getColumnIndex("PanchayatPhoto_IsSync")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));


            lstObjReport.add(modelObj);
            c.moveToNext();
        }

        return lstObjReport;

    }

     /**
      * Returns every photo by this user whatever its sync state. Use
      * getListOf_tbl_PanchayatPhotoTrue for synced photos only.
      */
     public List<tbl_PanchayatPhoto> getListOf_tbl_PanchayatPhotoMasterData(String clickedBy) {
        List<tbl_PanchayatPhoto> lstObjReport = new ArrayList<tbl_PanchayatPhoto>();
        String selectQuery = "select  *  from  tbl_PanchayatPhoto where PanchayatPhoto_ClickedBy=?";
        // clickedBy is a bound argument, so quotes in it cannot change the query. A null clickedBy
        // becomes the text "null" through String.valueOf. It then matches rows holding that
        // literal text, not rows whose ClickedBy is NULL.
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(clickedBy)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_PanchayatPhoto modelObj = new tbl_PanchayatPhoto();
            modelObj.setCommomnId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPanchayatLocation_DataCommonId(c.getString(c.getColumnIndex("PanchayatLocation_DataCommonId")));
            modelObj.setPanchayatPhoto_PLocationID(c.getString(c.getColumnIndex("PanchayatPhoto_PLocationID")));
            modelObj.setPanchayatPhoto_Path(c.getString(c.getColumnIndex("PanchayatPhoto_Path")));
            modelObj.setPanchayatPhoto_Filename(c.getString(c.getColumnIndex("PanchayatPhoto_Filename")));
            modelObj.setPanchayatPhoto_ClickedOn(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedOn")));
            modelObj.setPanchayatPhoto_ClickedBy(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedBy")));
            modelObj.setPanchayatPhoto_Lattitude(c.getString(c.getColumnIndex("PanchayatPhoto_Lattitude")));
            modelObj.setPanchayatPhoto_Longitude(c.getString(c.getColumnIndex("PanchayatPhoto_Longitude")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPanchayatPhoto_IsSync(c.getString(c.getColumnIndex("PanchayatPhoto_IsSync")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            lstObjReport.add(modelObj);
            c.moveToNext();
        }
        return lstObjReport;
    }

    /**
     * Like getListOf_tbl_PanchayatPhotoMasterData, but limited to photos already flagged 'true'.
     */
    public List<tbl_PanchayatPhoto> getListOf_tbl_PanchayatPhotoTrue(String clickedBy) {
        List<tbl_PanchayatPhoto> lstObjReport = new ArrayList<tbl_PanchayatPhoto>();
        String selectQuery = "select  *  from  tbl_PanchayatPhoto where PanchayatPhoto_ClickedBy=? and PanchayatPhoto_IsSync='true'";
        // The user is bound; the sync state is fixed in the SQL text.
        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(clickedBy)});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            tbl_PanchayatPhoto modelObj = new tbl_PanchayatPhoto();
            modelObj.setCommomnId(c.getString(c.getColumnIndex("commonID")));
            modelObj.setPanchayatLocation_DataCommonId(c.getString(c.getColumnIndex("PanchayatLocation_DataCommonId")));
            modelObj.setPanchayatPhoto_PLocationID(c.getString(c.getColumnIndex("PanchayatPhoto_PLocationID")));
            modelObj.setPanchayatPhoto_Path(c.getString(c.getColumnIndex("PanchayatPhoto_Path")));
            modelObj.setPanchayatPhoto_Filename(c.getString(c.getColumnIndex("PanchayatPhoto_Filename")));
            modelObj.setPanchayatPhoto_ClickedOn(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedOn")));
            modelObj.setPanchayatPhoto_ClickedBy(c.getString(c.getColumnIndex("PanchayatPhoto_ClickedBy")));
            modelObj.setPanchayatPhoto_Lattitude(c.getString(c.getColumnIndex("PanchayatPhoto_Lattitude")));
            modelObj.setPanchayatPhoto_Longitude(c.getString(c.getColumnIndex("PanchayatPhoto_Longitude")));
            modelObj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            modelObj.setPanchayatPhoto_IsSync(c.getString(c.getColumnIndex("PanchayatPhoto_IsSync")));
            modelObj.setMode(c.getString(c.getColumnIndex("Mode")));
            lstObjReport.add(modelObj);
            c.moveToNext();
        }
        return lstObjReport;
    }

    /**
     * Flips one location row from 'false' to 'true'. The sync filter makes a repeat call a no-op.
     * Example: the first call returns 1 and a second call for the same commonID returns 0. Rows
     * with any other flag value are never touched.
     */
    public long update_PanchayatDetails(String commonID) {
        ContentValues values = new ContentValues();
        values.put("PLocation_IsSync", "true");
        String where = "commonID=? and PLocation_IsSync=? ";
        String[] whereArgs = {commonID, "false"};
        // update returns the number of rows changed as an int, widened to long here.
        return sqLiteDatabase.update("tbl_PanchayatLocation", values, where, whereArgs);
    }

    /**
     * Marks every location row of the panchayat as synced, whatever its current flag or commonID.
     * Example: with three rows for one panchayat, all three become 'true' and the method returns
     * 3.
     */
    public long update_PanchayatNewDetails(String panchayatID) {
        ContentValues values = new ContentValues();
        values.put("PLocation_IsSync", "true");
        String where = "PLocation_PanchayatID=? ";
        String[] whereArgs = {panchayatID};
        return sqLiteDatabase.update("tbl_PanchayatLocation", values, where, whereArgs);
    }
}
