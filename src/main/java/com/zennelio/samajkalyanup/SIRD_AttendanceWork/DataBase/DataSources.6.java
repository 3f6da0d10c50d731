/*
 * Copies tbl_ProfilePhoto entities into and out of two SQLite tables: tbl_ProfilePhoto, which
 * holds one details row per profile, and tbl_ProfilePhotoData, which holds photo rows that carry
 * embedding data. The insert methods flatten an entity into ContentValues keyed by column name.
 * The readers run raw SELECTs and rebuild entities column by column, either for rows whose
 * Profile_IsSync is the text 'false' or for rows that have non-empty TPP_EmbeedingBytes. Embedding
 * values go into the database as JSON-style text and are turned back into float lists or byte
 * arrays with Gson when read. Every method works through the one sqLiteDatabase field.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * Every method dereferences this handle, and the class never assigns it. It must point to an
     * open database that holds both tables before any method runs, or the call throws a
     * NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Writes one details row to tbl_ProfilePhoto and returns what SQLiteDatabase.insert returns:
     * the new row id, or -1 if the insert fails. Unlike the photo-data inserts, this one writes
     * Profile_ID and leaves out file path, file name and all embedding columns.
     */
    public long insert_tbl_ProfilePhotoDetails(tbl_ProfilePhoto tbl_profilePhoto){

        ContentValues values = new ContentValues();

        values.put("Profile_ID",tbl_profilePhoto.getProfile_ID());
        values.put("Profile_DistrictID",tbl_profilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID",tbl_profilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID",tbl_profilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID",tbl_profilePhoto.getProfile_PersonID());
        values.put("Profile_ClickedOn",tbl_profilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude",tbl_profilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude",tbl_profilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive",tbl_profilePhoto.getProfile_IsActive());
        values.put("AppVersion",tbl_profilePhoto.getAppVersion());
        values.put("Profile_IsSync",tbl_profilePhoto.getProfile_IsSync());
        values.put("Local",tbl_profilePhoto.getLocal());
        values.put("NTPServer",tbl_profilePhoto.getNTPServer());
        values.put("GPS",tbl_profilePhoto.getGPS());
        values.put("NITZ",tbl_profilePhoto.getNITZ());
        // The entity's person name is stored under the column Trainee_Name. Every reader maps that
        // column back through setProfile_PersonName.
        values.put("Trainee_Name",tbl_profilePhoto.getProfile_PersonName());
        values.put("AddedBy",tbl_profilePhoto.getAddedBy());
        values.put("LocalApp_Id",tbl_profilePhoto.getLocalApp_Id());

        return  sqLiteDatabase.insert("tbl_ProfilePhoto",null,values);
    }

    /**
     * Inserts a tbl_ProfilePhotoData row whose Profile_DataCommonId comes from the commonId
     * argument, not from the entity. insert_tbl_ProfilePhotoTakingData is the same except that it
     * takes that value from the entity's own getCommonId. Both return the new row id, or -1 on
     * failure.
     */
    public long insert_tbl_ProfilePhotoData(tbl_ProfilePhoto tbl_profilePhoto,String commonId,String tsId){

        // String.valueOf stores the embeddings in their text form.
        // getListOf_tbl_ProfilePhotoDataMasterSync parses this column back with Gson as a
        // List<Float>, so the text must read as a JSON array, for example [0.5, 1.25].
        String embeedings = String.valueOf(tbl_profilePhoto.getEmbeedings());

        ContentValues values = new ContentValues();

        values.put("Profile_DataCommonId",commonId);
        values.put("Profile_DistrictID",tbl_profilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID",tbl_profilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID",tbl_profilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID",tbl_profilePhoto.getProfile_PersonID());
        values.put("Profile_FilePath",tbl_profilePhoto.getProfile_FilePath());
        values.put("Profile_FileName",tbl_profilePhoto.getProfile_FileName());
        values.put("Profile_ClickedOn",tbl_profilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude",tbl_profilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude",tbl_profilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive",tbl_profilePhoto.getProfile_IsActive());
        values.put("AppVersion",tbl_profilePhoto.getAppVersion());
        values.put("embeedings",embeedings);
        values.put("Profile_IsSync",tbl_profilePhoto.getProfile_IsSync());
        values.put("LocalApp_Id",tbl_profilePhoto.getLocalApp_Id());
        values.put("Local",tbl_profilePhoto.getLocal());
        values.put("NTPServer",tbl_profilePhoto.getNTPServer());
        values.put("GPS",tbl_profilePhoto.getGPS());
        values.put("NITZ",tbl_profilePhoto.getNITZ());
        values.put("Trainee_Name",tbl_profilePhoto.getProfile_PersonName());
        values.put("AddedBy",tbl_profilePhoto.getAddedBy());
        // TSID comes from the tsId argument rather than the entity. The readers copy it back with
        // setTSID, but getListOf_tbl_ProfilePhotoDataMasterSync is the only one that also filters
        // by person and sync state.
        values.put("TSID",tsId);
        // This text column is later parsed by Gson into a byte[], so it has to hold a JSON number
        // array. For example, [1,-2,3] comes back as the three bytes 1, -2 and 3.
        values.put("TPP_EmbeedingBytes",tbl_profilePhoto.getTPP_EmbeedingBytes());

        return  sqLiteDatabase.insert("tbl_ProfilePhotoData",null,values);
    }

    /**
     * Writes to the same tbl_ProfilePhotoData table as insert_tbl_ProfilePhotoData, using the same
     * column set. The only difference is that Profile_DataCommonId is taken from the entity's
     * getCommonId.
     */
    public long insert_tbl_ProfilePhotoTakingData(tbl_ProfilePhoto tbl_profilePhoto,String tsId){

        // Stored the same way as in insert_tbl_ProfilePhotoData. The stored text must stay
        // readable as a JSON float array for the Sync reader.
        String embeedings = String.valueOf(tbl_profilePhoto.getEmbeedings());

        ContentValues values = new ContentValues();

        values.put("Profile_DataCommonId",tbl_profilePhoto.getCommonId());
        values.put("Profile_DistrictID",tbl_profilePhoto.getProfile_DistrictID());
        values.put("Profile_BlockID",tbl_profilePhoto.getProfile_BlockID());
        values.put("Profile_PanchayatID",tbl_profilePhoto.getProfile_PanchayatID());
        values.put("Profile_PersonID",tbl_profilePhoto.getProfile_PersonID());
        values.put("Profile_FilePath",tbl_profilePhoto.getProfile_FilePath());
        values.put("Profile_FileName",tbl_profilePhoto.getProfile_FileName());
        values.put("Profile_ClickedOn",tbl_profilePhoto.getProfile_ClickedOn());
        values.put("Profile_Lattitude",tbl_profilePhoto.getProfile_Lattitude());
        values.put("Profile_Longitude",tbl_profilePhoto.getProfile_Longitude());
        values.put("Profile_IsActive",tbl_profilePhoto.getProfile_IsActive());
        values.put("AppVersion",tbl_profilePhoto.getAppVersion());
        values.put("embeedings",embeedings);
        values.put("Profile_IsSync",tbl_profilePhoto.getProfile_IsSync());
        values.put("LocalApp_Id",tbl_profilePhoto.getLocalApp_Id());
        values.put("Local",tbl_profilePhoto.getLocal());
        values.put("NTPServer",tbl_profilePhoto.getNTPServer());
        values.put("GPS",tbl_profilePhoto.getGPS());
        values.put("NITZ",tbl_profilePhoto.getNITZ());
        values.put("AddedBy",tbl_profilePhoto.getAddedBy());
        values.put("Trainee_Name",tbl_profilePhoto.getProfile_PersonName());
        values.put("TSID",tsId);
        values.put("TPP_EmbeedingBytes",tbl_profilePhoto.getTPP_EmbeedingBytes());

        return  sqLiteDatabase.insert("tbl_ProfilePhotoData",null,values);
    }

    /**
     * Returns a new entity even when no row matches, so callers get an object whose fields are all
     * unset rather than null. The comparison Profile_IsSync='false' is a text match, so the flag
     * must be stored as exactly that string.
     */
    public tbl_ProfilePhoto getObjOfProfilePhotoDetails(){

        tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

        // The cursor from this query is left open when the method returns.
        Cursor c = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'",null);
        c.moveToFirst();
        // Only the first unsynced row is read
        if(!c.isAfterLast()){

            // getColumnIndex returns -1 for a column name the table lacks, and getString(-1) then
            // throws. Every name read here must therefore exist in tbl_ProfilePhoto, including
            // commonID, which the insert above never writes. Profile_ID is written by the insert
            // but never read back.
            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));

            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));

            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));

            c.moveToNext();
        }
        return obj;
    }

    /**
     * Collects every unsynced tbl_ProfilePhotoData row for one person and turns the embeddings
     * text back into a float list. The result is empty when nothing matches. personId is bound as
     * a ? argument. A null personId becomes the text null through String.valueOf and then matches
     * only rows storing that text.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMasterSync(String personId){
        List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();

        String query = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=? and Profile_IsSync='false'";
        Cursor c = sqLiteDatabase.rawQuery(query,new String[]{String.valueOf(personId)});
        c.moveToFirst();
        while(!c.isAfterLast()){
            tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            obj.setTSID(c.getString(c.getColumnIndex("TSID")));


            // This reader parses the embeddings text into floats. The other photo-data readers
            // instead keep the raw string through setJsonEmbeedings.
            String json = c.getString(c.getColumnIndex("embeedings"));

            List<Float> list1 = new ArrayList<Float>();
            Gson gson = new Gson();
            // Gson builds an ArrayList for a List target type, which the cast below depends on. If
            // the column is SQL NULL, fromJson returns null and the entity's embeddings are set to
            // null. Text that is not a JSON float array makes fromJson throw, and nothing here
            // catches it.
            list1 = gson.fromJson(json, new TypeToken<List<Float>>(){}.getType());

            obj.setEmbeedings((ArrayList<Float>) list1);

            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
            obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

            // Turns the stored JSON number array into a byte[] for the entity. A NULL column gives
            // a null array, because this query does not filter out missing TPP_EmbeedingBytes.
            obj.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            list.add(obj);

            c.moveToNext();
        }
        return list;
    }

    /**
     * Returns every tbl_ProfilePhotoData row for one person that has embedding bytes, whatever its
     * sync flag. Unlike the other readers, it catches errors. A failure partway through is logged,
     * and the method returns the rows already added instead of throwing.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMaster(String personId) {
        List<tbl_ProfilePhoto> list = new ArrayList<>();

        // Query with condition to filter non-null and non-empty embeddings
        String query = "select * from tbl_ProfilePhotoData " +
                "where TPP_EmbeedingBytes not null " +
                "and TPP_EmbeedingBytes <>'' " +
                "and Profile_PersonID=?";

        // The cursor is declared outside the try so the finally block can close it, even when the
        // query or a row's parsing throws.
        Cursor c = null;
        try {
            // In SQLite, NOT NULL used after an expression means the same as IS NOT NULL. Together
            // with <>'' it keeps out rows with no embedding text, so the Gson call below never
            // sees a NULL value.
            c = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(personId)});

            // Check if cursor has data
            if (c != null && c.moveToFirst()) {
                // moveToFirst returns false for an empty result, which skips the loop and returns
                // an empty list. The do-while then handles the first row before moving on.
                do {
                    // Create a new object for each row
                    tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

                    // Populate fields based on cursor column indices
                    obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
                    // Each field is read by column name, so the order of these setters does not
                    // matter. A misspelt name would throw and be caught by the generic handler
                    // below, which ends the read early.
                    obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
                    obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
                    obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
                    obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
                    obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
                    obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
                    obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
                    obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
                    obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
                    obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
                    obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
                    obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
                    obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
                    obj.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
                    obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
                    obj.setLocal(c.getString(c.getColumnIndex("Local")));
                    obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
                    obj.setGPS(c.getString(c.getColumnIndex("GPS")));
                    obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
                    obj.setTSID(c.getString(c.getColumnIndex("TSID")));
                    obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
                    obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
                    obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

                    // Deserialize the embedding bytes into a byte array
                    byte[] embBytes = new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class);
                    // Parsed once here so that callers get the bytes directly and need not decode
                    // the stored JSON string themselves.
                    obj.setTPP_EmbeedingBytesForAtten(embBytes);

                    // Add the object to the list
                    list.add(obj);
                } while (c.moveToNext()); // Continue to next row
            }
        } catch (SQLiteException e) {
            // Handle database-related exceptions
            Log.e("SQLiteError", "Database error during fetch", e);
        } catch (Exception e) {
            // Handle other general exceptions
            Log.e("SQLiteError", "General error during data fetch", e);
        } finally {
            // Close the cursor to free up resources
            if (c != null && !c.isClosed()) {
                // Runs on success and on every caught error, so no path leaves this cursor open.
                c.close();
            }
        }

        // On error this may be a partial list. An empty list can mean either no matching rows or a
        // failure on the first row.
        return list;
    }

    /**
     * Returns every unsynced tbl_ProfilePhotoData row across all persons, with embeddings kept as
     * raw JSON text and the embedding bytes parsed. An empty result gives an empty list. Errors
     * from the query or from Gson are not caught.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoData(){
        List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();

        // Only blank space follows the semicolon, so the string still makes one SELECT. The match
        // on 'false' is text, as in the other sync readers.
        Cursor c = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhotoData where Profile_IsSync='false';" +
                                "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                    ",null);
        c.moveToFirst();
        while(!c.isAfterLast()){
            tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            // The embeddings are kept as the stored JSON string rather than parsed. Callers that
            // need floats must decode getJsonEmbeedings themselves.
            obj.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
            obj.setTSID(c.getString(c.getColumnIndex("TSID")));
            obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

            // Rows in this result are not filtered on TPP_EmbeedingBytes, so a NULL column leaves
            // the parsed array null rather than failing.
            obj.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            list.add(obj);

            c.moveToNext();
        }
        return list;
    }

    /**
     * Loads every tbl_ProfilePhotoData row that has embedding bytes, across all persons and all
     * sync states. It is the unfiltered counterpart of getListOf_tbl_ProfilePhotoDataMaster, but
     * has no try/catch and never closes its cursor.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMain(){
        List<tbl_ProfilePhoto> list = new ArrayList<tbl_ProfilePhoto>();


        // The NOT NULL and <>'' conditions mean every row reaching the Gson call below has
        // non-empty embedding text.
        Cursor c = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhotoData where TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''", null);
        c.moveToFirst();
        while(!c.isAfterLast()){
            tbl_ProfilePhoto obj = new tbl_ProfilePhoto();

            obj.setCommonId(c.getString(c.getColumnIndex("commonID")));
            obj.setProfile_DataCommonId(c.getString(c.getColumnIndex("Profile_DataCommonId")));
            obj.setProfile_DistrictID(c.getString(c.getColumnIndex("Profile_DistrictID")));
            obj.setProfile_BlockID(c.getString(c.getColumnIndex("Profile_BlockID")));
            obj.setProfile_PanchayatID(c.getString(c.getColumnIndex("Profile_PanchayatID")));
            obj.setProfile_PersonID(c.getString(c.getColumnIndex("Profile_PersonID")));
            obj.setProfile_FileName(c.getString(c.getColumnIndex("Profile_FileName")));
            obj.setProfile_FilePath(c.getString(c.getColumnIndex("Profile_FilePath")));
            obj.setProfile_ClickedOn(c.getString(c.getColumnIndex("Profile_ClickedOn")));
            obj.setProfile_Lattitude(c.getString(c.getColumnIndex("Profile_Lattitude")));
            obj.setProfile_Longitude(c.getString(c.getColumnIndex("Profile_Longitude")));
            obj.setProfile_IsActive(c.getString(c.getColumnIndex("Profile_IsActive")));
            obj.setAppVersion(c.getString(c.getColumnIndex("AppVersion")));
            obj.setProfile_IsSync(c.getString(c.getColumnIndex("Profile_IsSync")));
            obj.setJsonEmbeedings(c.getString(c.getColumnIndex("embeedings")));
            obj.setLocalApp_Id(c.getString(c.getColumnIndex("LocalApp_Id")));
            obj.setLocal(c.getString(c.getColumnIndex("Local")));
            obj.setNTPServer(c.getString(c.getColumnIndex("NTPServer")));
            obj.setGPS(c.getString(c.getColumnIndex("GPS")));
            obj.setNITZ(c.getString(c.getColumnIndex("NITZ")));
            obj.setProfile_PersonName(c.getString(c.getColumnIndex("Trainee_Name")));
            obj.setAddedBy(c.getString(c.getColumnIndex("AddedBy")));
            obj.setTSID(c.getString(c.getColumnIndex("TSID")));
            obj.setTPP_EmbeedingBytes(c.getString(c.getColumnIndex("TPP_EmbeedingBytes")));

            // Invalid JSON in this column makes fromJson throw here, and the exception reaches the
            // caller with the rows read so far thrown away.
            obj.setTPP_EmbeedingBytesForAtten(new Gson().fromJson(obj.getTPP_EmbeedingBytes(), byte[].class));
            list.add(obj);

            c.moveToNext();
        }
        return list;
    }
}
