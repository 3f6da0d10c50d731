/*
 * Local SQLite access for student profiles, profile photos and lookup tables, all through one
 * shared database handle. The update methods set the profile-created flag in three student tables
 * or deactivate a student, and the count methods count rows whose text flags equal '1'. The photo
 * readers turn unsynced rows, or rows that hold face embeddings, into tbl_ProfilePhoto objects.
 * The embedding reader also decodes a JSON byte array for attendance matching. The lookup tables
 * (academic year, occupation, qualification, religion, district, block, town) are emptied whole by
 * the delete_* methods and filled one row at a time by the insert_* methods. Inserting without
 * deleting first adds rows next to the ones already there.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstTown;
import java.util.ArrayList;
import java.util.List;

public class DataSources {
    /**
     * Every method reads and writes through this one handle, so it must point to an open database
     * before any call. None of these methods opens or closes it.
     */
    SQLiteDatabase sqLiteDatabase;


    /**
     * Writes the flag as text into every tbl_principal_students row whose TraineeID equals the
     * bound argument, and returns how many rows changed. It returns 0 when no row matches. The ID
     * is passed as a bind argument, so quotes inside it cannot alter the SQL.
     */
    public int updatePrincipleProfile(String isprofilecreated, String traineeID) {

        ContentValues values = new ContentValues();
        values.put("IsProfileCreated", isprofilecreated);
        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int xx = sqLiteDatabase.update(
                "tbl_principal_students", values, whereClause, whereArgs);
        return xx;
    }

    /**
     * Same flag update as for principal students, aimed at tbl_hostel_students. The return value
     * is the number of changed rows, so 0 means no hostel student had that TraineeID.
     */
    public int updateHostelProfile(String isprofilecreated, String traineeID) {

        ContentValues values = new ContentValues();
        values.put("IsProfileCreated", isprofilecreated);
        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int xx = sqLiteDatabase.update(
                "tbl_hostel_students", values, whereClause, whereArgs);
        return xx;
    }

    /**
     * Same flag update for tbl_StudentDetails. getCountStudentNewProfile counts rows whose flag is
     * the text '1', so callers must pass exactly "1" for a row to be counted.
     */
    public int updateTraineeProfile(String isprofilecreated, String traineeID) {

        ContentValues values = new ContentValues();
        values.put("IsProfileCreated", isprofilecreated);
        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int xx = sqLiteDatabase.update(
                "tbl_StudentDetails", values, whereClause, whereArgs);
        return xx;
    }


    /**
     * Soft delete: the row stays in tbl_StudentDetails and only its IsActive text becomes "0". The
     * return value is the number of rows changed.
     */
    public int RemoveStudentDetails(String traineeID) {

        ContentValues values = new ContentValues();
        // Stored as text "0" because getCountStudentNewProfile compares IsActive with the text
        // '1'. After this call the student drops out of that count even if IsProfileCreated is
        // still '1'.
        values.put("IsActive", "0");

        String whereClause = "TraineeID=? ";
        String[] whereArgs = new String[]{traineeID};
        int xx = sqLiteDatabase.update(
                "tbl_StudentDetails", values, whereClause, whereArgs);
        return xx;
    }

    /**
     * Builds one tbl_ProfilePhoto per header row not yet synced, and attaches to each the photo
     * list that getListOf_tbl_ProfilePhotoDataMasterForSyncing returns for the same
     * Profile_PersonID. An empty table gives an empty list.
     */
    public List<tbl_ProfilePhoto> gettbl_ProfilePhotoFalse() {
        List<tbl_ProfilePhoto> profilePhotoList = new ArrayList<>();
        // The match is a text comparison with 'false', so a row holding 'False', '0' or NULL in
        // Profile_IsSync is not returned.
        Cursor cursor = sqLiteDatabase.rawQuery("select  *  from  tbl_ProfilePhoto where Profile_IsSync='false'", null);
        cursor.moveToFirst();
        // On an empty result, moveToFirst leaves the cursor past the end, so the loop body never
        // runs. Every column named below must exist, because getColumnIndex gives -1 for an
        // unknown name and reading index -1 fails.
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto profilePhoto = new tbl_ProfilePhoto();
            profilePhoto.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            profilePhoto.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            profilePhoto.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            profilePhoto.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            profilePhoto.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            profilePhoto.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            profilePhoto.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            profilePhoto.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            profilePhoto.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            profilePhoto.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            profilePhoto.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            profilePhoto.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            profilePhoto.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            profilePhoto.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            profilePhoto.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            profilePhoto.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            profilePhoto.setProfile_PersonName(cursor.getString(cursor.getColumnIndex("Profile_PersonName")));
            profilePhoto.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));
            // A second query runs for each header row while this cursor is still open, so N
            // unsynced headers cost N+1 queries.
            List<tbl_ProfilePhoto> lstPhoto=getListOf_tbl_ProfilePhotoDataMasterForSyncing(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            profilePhoto.setLstPhoto(lstPhoto);
            profilePhotoList.add(profilePhoto);
            cursor.moveToNext();
        }
        cursor.close();
        return profilePhotoList;
    }

    /**
     * Returns every photo-data row that has a non-empty embedding, except rows for the given
     * person. Where the stored embedding is a JSON array, it also decodes it into bytes for
     * attendance matching.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoDataMainNotTeacher(String teacherROC) {
        List<tbl_ProfilePhoto> FList = new ArrayList<>();
        // NOT IN with a single placeholder acts like "<>" on one value. A comma-separated argument
        // such as "12,15" excludes only a person whose ID is literally "12,15", not persons 12 and
        // 15. A row whose Profile_PersonID is NULL is also left out, because NULL NOT IN (...) is
        // not true in SQL.
        String sql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID not in (?) and TPP_EmbeedingBytes not null and TPP_EmbeedingBytes <>''";
        // String.valueOf on a null String gives the text "null", so a null teacherROC excludes
        // only an ID spelled "null", and all other rows with embeddings are returned.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(teacherROC)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto vo = new tbl_ProfilePhoto();
            vo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            vo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            vo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            vo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            vo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            vo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            vo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            vo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            vo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            vo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            vo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            vo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            vo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            vo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            vo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            vo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            vo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            vo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            vo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            vo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            vo.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));


            // The SQL filter already drops NULL and empty embeddings, so json is normally non-null
            // here. The check still guards the decode below.
            vo.setTPP_EmbeedingBytes(cursor.getString(cursor.getColumnIndex("TPP_EmbeedingBytes")));
            String json = vo.getTPP_EmbeedingBytes();
            if (json != null ) {

                // embeddings stored as a JSON byte array are decoded for attendance matching
                if (json.startsWith("[")) {
                    Gson gson = new Gson();
                    // For example, the stored text "[1,-2,3]" becomes byte[]{1, -2, 3}. Text that
                    // does not start with '[' is skipped and leaves the attendance byte field
                    // unset. Malformed JSON makes Gson throw, and the method then returns no list.
                    byte[] bytes = gson.fromJson(json, byte[].class);
                    vo.setTPP_EmbeedingBytesForAtten(bytes);
                }
            }




            FList.add(vo);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    /**
     * Counts students whose profile is created and who are still active; both flags are compared
     * as text '1'. The count comes from fetching every matching row and reading the cursor's row
     * count.
     */
    public int getCountStudentNewProfile() {
        String sql = "select  *  from  tbl_StudentDetails where IsProfileCreated='1'and IsActive='1'";
        int recCount = sqLiteDatabase.rawQuery(sql, null).getCount();
        return recCount;
    }

    /**
     * Unlike the tbl_StudentDetails count, this one does not check IsActive, so every
     * principal-student row flagged '1' counts.
     */
    public int getCountPrincipalStudentNewProfile() {
        String sql = "select  *  from  tbl_principal_students where IsProfileCreated='1'";
        int recCount = sqLiteDatabase.rawQuery(sql, null).getCount();
        return recCount;
    }

    public int getCountHostelStudentNewProfile() {
        String sql = "select  *  from  tbl_hostel_students where IsProfileCreated='1'";
        int recCount = sqLiteDatabase.rawQuery(sql, null).getCount();
        return recCount;
    }

    /**
     * Reads every photo-data row whose Profile_IsSync is the text 'false', with the same columns
     * as the embedding reader. It applies no embedding filter, no person exclusion and no byte
     * decoding.
     */
    public List<tbl_ProfilePhoto> getListOf_tbl_ProfilePhotoData() {
        List<tbl_ProfilePhoto> FList = new ArrayList<>();
        String sql = "select  *  from  tbl_ProfilePhotoData where Profile_IsSync='false';" +
                "                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                   ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            tbl_ProfilePhoto vo = new tbl_ProfilePhoto();
            vo.setCommonId(cursor.getString(cursor.getColumnIndex("commonID")));
            vo.setProfile_DataCommonId(cursor.getString(cursor.getColumnIndex("Profile_DataCommonId")));
            vo.setProfile_DistrictID(cursor.getString(cursor.getColumnIndex("Profile_DistrictID")));
            vo.setProfile_BlockID(cursor.getString(cursor.getColumnIndex("Profile_BlockID")));
            vo.setProfile_PanchayatID(cursor.getString(cursor.getColumnIndex("Profile_PanchayatID")));
            vo.setProfile_PersonID(cursor.getString(cursor.getColumnIndex("Profile_PersonID")));
            vo.setProfile_FileName(cursor.getString(cursor.getColumnIndex("Profile_FileName")));
            vo.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            vo.setProfile_ClickedOn(cursor.getString(cursor.getColumnIndex("Profile_ClickedOn")));
            vo.setProfile_Lattitude(cursor.getString(cursor.getColumnIndex("Profile_Lattitude")));
            vo.setProfile_Longitude(cursor.getString(cursor.getColumnIndex("Profile_Longitude")));
            vo.setProfile_IsActive(cursor.getString(cursor.getColumnIndex("Profile_IsActive")));
            vo.setAppVersion(cursor.getString(cursor.getColumnIndex("AppVersion")));
            vo.setProfile_IsSync(cursor.getString(cursor.getColumnIndex("Profile_IsSync")));
            vo.setJsonEmbeedings(cursor.getString(cursor.getColumnIndex("embeedings")));
            vo.setLocalApp_Id(cursor.getString(cursor.getColumnIndex("LocalApp_Id")));
            vo.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            vo.setNTPServer(cursor.getString(cursor.getColumnIndex("NTPServer")));
            vo.setGPS(cursor.getString(cursor.getColumnIndex("GPS")));
            vo.setNITZ(cursor.getString(cursor.getColumnIndex("NITZ")));
            vo.setAddedBy(cursor.getString(cursor.getColumnIndex("AddedBy")));

            FList.add(vo);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    /**
     * Returns Profile_FilePath for the given Profile_PersonID, or "" when no row matches. It may
     * return null when the matching row's path column is NULL.
     */
    public String getProfileImage(String PersonName) {
        String sql = "select  *  from  tbl_ProfilePhotoData where Profile_PersonID=?";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(PersonName)});
        cursor.moveToFirst();
        String image = "";
        // Every match overwrites image, so the last row wins. With two rows holding a.jpg and then
        // b.jpg, the result is b.jpg. There is no ORDER BY, so which row comes last is whatever
        // order SQLite returns.
        while (!cursor.isAfterLast()) {
            image = cursor.getString(cursor.getColumnIndex("Profile_FilePath"));
            cursor.moveToNext();
        }
        cursor.close();
        return image;
    }


    /**
     * Adds one academic-year row and returns its new row ID, or -1 if SQLiteDatabase.insert fails.
     * The other insert_* methods share this return rule.
     */
    public long insert_tbl_AcademicYear(lstAcademicYear FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.AcademicYear_ID, FT.getAcademicYear_ID());
        values.put(SqliteHelper.AcademicYear_Text, FT.getAcademicYear_Text());
        values.put(SqliteHelper.AcademicYear_IsCurrent, FT.getAcademicYear_IsCurrent());
        return sqLiteDatabase.insert(SqliteHelper.tbl_AcademicYear, null, values);
    }

    public long insert_tbl_Occupation(lstOccupation FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Occupation_In_Hindi, FT.getOccupation_In_Hindi());
        values.put(SqliteHelper.Occupation_Name, FT.getOccupation_Name());
        values.put(SqliteHelper.Occupation_IsActive, FT.getOccupation_IsActive());
        values.put(SqliteHelper.Id, FT.getId());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Occupation, null, values);
    }

    public long insert_tbl_Qualification(lstQualification FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Qualification_Id, FT.getQualification_Id());
        values.put(SqliteHelper.Qualification_Title, FT.getQualification_Title());
        values.put(SqliteHelper.Qualification_HTitle, FT.getQualification_HTitle());
        values.put(SqliteHelper.Qualification_IsActive, FT.getQualification_IsActive());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Qualification, null, values);
    }

    public long insert_tbl_Religion(lstReligion FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Religion_Id, FT.getReligion_Id());
        values.put(SqliteHelper.Religion_Name, FT.getReligion_Name());
        values.put(SqliteHelper.Religion_Description, FT.getReligion_Description());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Religion, null, values);
    }

    /**
     * Copies one district, including its division ID, into tbl_District. Column names come from
     * SqliteHelper constants except District_Name.
     */
    public long insert_tbl_District(lstDistrict FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.District_Id, FT.getDistrict_Id());
        // District_Name is written as a literal name. It must stay the same as the literal read
        // back in getList_tbl_District and the ORDER BY there, or names are stored under one
        // column and read from another.
        values.put("District_Name", FT.getDistrict_Name());
        values.put(SqliteHelper.District_Code, FT.getDistrict_Code());
        values.put(SqliteHelper.District_HName, FT.getDistrict_HName());
        values.put(SqliteHelper.DivisionID, FT.getDivisionID());
        return sqLiteDatabase.insert(SqliteHelper.tbl_District, null, values);
    }


    /**
     * Stores both Block_Id and Block_ServerId, plus the owning district in the G04_District_Id
     * column. That column is the one getList_tbl_Block filters on.
     */
    public long insert_tbl_Block(lstBlocks FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Block_Id, FT.getBlock_Id());
        values.put(SqliteHelper.Block_ServerId, FT.getBlock_ServerId());
        values.put(SqliteHelper.Block_Code, FT.getBlock_Code());
        values.put(SqliteHelper.Block_Name, FT.getBlock_Name());
        // getList_tbl_Block names this column literally in its WHERE clause, so the constant and
        // that literal must keep referring to the same column.
        values.put(SqliteHelper.G04_District_Id, FT.getG04_District_Id());
        values.put(SqliteHelper.Block_HName, FT.getBlock_HName());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Block, null, values);
    }

    public long insert_tbl_Town(lstTown FT) {
        ContentValues values = new ContentValues();
        values.put(SqliteHelper.Town_Id, FT.getTown_Id());
        values.put(SqliteHelper.Town_Code, FT.getTown_Code());
        values.put(SqliteHelper.Town_Name, FT.getTown_Name());
        values.put(SqliteHelper.Town_HName, FT.getTown_HName());
        values.put(SqliteHelper.G04_District_Id, FT.getG04_District_Id());
        values.put(SqliteHelper.Town_CurrentStatus, FT.getTown_CurrentStatus());
        return sqLiteDatabase.insert(SqliteHelper.tbl_Town, null, values);
    }


    /**
     * Passing null as the WHERE clause removes every row of the table. Each delete_* method does
     * the same for its own table, and the int row count is widened to long.
     */
    public long delete_tbl_AcademicYear() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_AcademicYear, null, null);
    }

    public long delete_tbl_Occupation() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Occupation, null, null);
    }

    public long delete_tbl_Qualification() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Qualification, null, null);
    }

    public long delete_tbl_Religion() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Religion, null, null);
    }

    public long delete_tbl_District() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_District, null, null);
    }

    public long delete_tbl_Block() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Block, null, null);
    }

    public long delete_tbl_Town() {
        return sqLiteDatabase.delete(SqliteHelper.tbl_Town, null, null);
    }

    /**
     * Counts all districts by fetching the whole table and reading the cursor's row count. An
     * empty table gives 0.
     */
    public int getCountDistricts() {
        String sql = "select  *  from  tbl_District ";
        int recCount = sqLiteDatabase.rawQuery(sql, null).getCount();
        return recCount;
    }


    /**
     * Returns every occupation in the order the table yields. All fields, including Id and
     * IsActive, are read as strings, and inactive rows are not filtered out.
     */
    public List<lstOccupation> getList_tbl_Occupation() {
        List<lstOccupation> FList = new ArrayList<lstOccupation>();
        String sql = "select  *  from  tbl_Occupation ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstOccupation FT = new lstOccupation();
            FT.setId(cursor.getString(cursor.getColumnIndex(SqliteHelper.Id)));
            FT.setOccupation_In_Hindi(cursor.getString(cursor.getColumnIndex(SqliteHelper.Occupation_In_Hindi)));
            FT.setOccupation_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Occupation_Name)));
            FT.setOccupation_IsActive(cursor.getString(cursor.getColumnIndex(SqliteHelper.Occupation_IsActive)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }

    public List<lstQualification> getList_tbl_Qualification() {
        List<lstQualification> FList = new ArrayList<lstQualification>();
        String sql = "select  *  from  tbl_Qualification ";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstQualification FT = new lstQualification();
            FT.setQualification_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_Id)));
            FT.setQualification_Title(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_Title)));
            FT.setQualification_HTitle(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_HTitle)));
            FT.setQualification_IsActive(cursor.getString(cursor.getColumnIndex(SqliteHelper.Qualification_IsActive)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    public List<lstReligion> getList_ttbl_Religion() {
        List<lstReligion> FList = new ArrayList<lstReligion>();
        String sql = "select  *  from  tbl_Religion";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstReligion FT = new lstReligion();
            FT.setReligion_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.Religion_Id)));
            FT.setReligion_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Religion_Name)));
            FT.setReligion_Description(cursor.getString(cursor.getColumnIndex(SqliteHelper.Religion_Description)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }


    /**
     * Reads every district into lstDistrict objects. It is the only lookup reader here that sorts
     * its result.
     */
    public List<lstDistrict> getList_tbl_District() {
        List<lstDistrict> FList = new ArrayList<lstDistrict>();
        // The sort is a text sort. Under SQLite's default binary collation, unless the column
        // declares another, uppercase letters sort before lowercase, so "Zeta" comes before
        // "agra".
        String sql = "select  *  from  tbl_District order by District_Name asc";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstDistrict FT = new lstDistrict();
            FT.setDistrict_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.District_Id)));
            FT.setDistrict_Name(cursor.getString(cursor.getColumnIndex("District_Name")));
            FT.setDistrict_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.District_Code)));
            FT.setDistrict_HName(cursor.getString(cursor.getColumnIndex(SqliteHelper.District_HName)));
            FT.setDivisionID(cursor.getString(cursor.getColumnIndex(SqliteHelper.DivisionID)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }

    /**
     * Returns the blocks whose G04_District_Id equals dist_id as text. A district with no blocks
     * gives an empty list.
     */
    public List<lstBlocks> getList_tbl_Block(String dist_id) {
        List<lstBlocks> FList = new ArrayList<lstBlocks>();
        String sql = "select  *  from  tbl_Block where G04_District_Id=?";
        // A null dist_id becomes the text "null" through String.valueOf. It matches only a block
        // stored with that literal district value, so it usually returns an empty list rather than
        // every block.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(dist_id)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            lstBlocks FT = new lstBlocks();
            FT.setBlock_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_Id)));
            FT.setBlock_ServerId(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_ServerId)));
            FT.setBlock_Code(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_Code)));
            FT.setBlock_Name(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_Name)));
            FT.setG04_District_Id(cursor.getString(cursor.getColumnIndex(SqliteHelper.G04_District_Id)));
            FT.setBlock_HName(cursor.getString(cursor.getColumnIndex(SqliteHelper.Block_HName)));
            FList.add(FT);
            cursor.moveToNext();
        }
        cursor.close();
        return FList;
    }
}
