/*
 * Copies a prebuilt SQLite file named MasterData from the app's assets into the app's database
 * folder when no file is there yet. It then opens that file directly for reading and writing and
 * serves the ProfileNew table through it. The constructor sets the shared static DB_PATH, and
 * createDatabse must run before openDataBase so that the file exists. openDataBase must run before
 * any query, insert, delete or update, because each of them uses the myDataBase handle it sets.
 * SQLiteOpenHelper is used only to create the folder and an empty file ahead of the copy; its
 * onCreate and onUpgrade do nothing.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataSourcesAssets extends SQLiteOpenHelper {

    // Database Name
    private static final String DB_NAME = "MasterData";

    // Database Version
    private static final int VERSION = 1;

    // Database Path
    public static String DB_PATH = "";

    // database object for internal use
    private SQLiteDatabase myDataBase;


    /**
     * Kept so that copyDataBase can reach the asset manager.
     */
    Context context;

    public DataSourcesAssets(Context context) {
        super(context, DB_NAME, null, VERSION);
        this.context = context;
        // DB_PATH is static, so each new instance rewrites the single path that every instance
        // reads.
        DB_PATH = context.getDatabasePath(DB_NAME).getPath();
    }

    /**
     * Opens the file at DB_PATH itself rather than through the helper, so it throws
     * SQLiteException if createDatabse has not put the file there yet; the empty createNewTable
     * hook then runs on the new handle.
     */
    public void openDataBase() throws SQLiteException {
        myDataBase = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
        createNewTable(myDataBase);
    }

    /**
     * Only acts once openDataBase has set myDataBase, and then also closes the helper's own
     * handle; the field keeps the closed handle, so openDataBase must be called again before any
     * further query.
     */
    public synchronized void closeDataBase() throws SQLException {
        if (myDataBase != null) {
            myDataBase.close();
            super.close();
        }
    }

    /**
     * Copies the asset only when no file exists at DB_PATH; an existing file is left untouched
     * even if the asset differs. The first check here only logs.
     */
    public void createDatabse() throws IOException {

        boolean dbExist = checkDataBase();

        if (dbExist) {
            Log.d("DB Exists", "db Exists");
        }
        // By calling this method and empty database will be created into the default system path of your application so we are going to be able to overwrite that database with our database.
        boolean dbExists = checkDataBase();

        // getReadableDatabase makes the helper create an empty database file (its onCreate adds
        // nothing) and close releases it so the copy can overwrite it; any failure is rethrown as
        // an Error rather than an IOException.
        if (!dbExists) {
            this.getReadableDatabase();
            try {
                this.close();
                copyDataBase();
            } catch (Exception e) {
                throw new Error("Error copying database" + e.getMessage());
            }
        }
    }

    /**
     * The file's presence is the only test; its contents are not examined.
     */
    private boolean checkDataBase() {
        try {
            final File file = new File(DB_PATH);

            return file.exists();

        } catch (final SQLiteException ex) {
            throw new Error("Error copying database" + ex.getMessage());
        }
    }

    /**
     * Streams the asset in 2024-byte chunks: a 5000-byte asset is written as 2024, 2024 and 952
     * bytes, then read returns -1 and the loop stops. The nested finally blocks close the output
     * and then the input even when a read or write throws.
     */
    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream mInput = context.getAssets().open(DB_NAME);
        try {

        // Path to the just created empty db
        OutputStream mOutput = new FileOutputStream(DB_PATH);
        try {

        final byte[] mBuffer = new byte[2024];
        int mLength;

        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }

        //Close the streams
        mOutput.flush();
        } finally {
        mOutput.close();
        }
        } finally {
        mInput.close();
        }
    }

    // ----------------All Methods Written Here ----------------:

    public void createNewTable(SQLiteDatabase db){

    }

    /**
     * Schema and data come from the copied asset, so nothing is created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * VERSION stays 1, so no upgrade step runs on an existing file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Tolerates null and already closed cursors so finally blocks can call it without checks.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    private Cursor executeQuery(String sql, String[] selectionArgs) {
        Cursor cursor = myDataBase.rawQuery(sql, selectionArgs);
        return cursor;
    }

    // Profiles of the school without embedding bytes, newest first, at most 1000
    public List<tbl_ProfilePhoto> getProfile(String School_Code){
        List<tbl_ProfilePhoto> tblProfilePhotos = new ArrayList<>();
        Cursor cur=null;
        try{
            // IN compares against the text values 'NULL', '' and '0'; a row whose column holds a
            // real SQL NULL does not match and is left out.
            cur = executeQuery("SELECT * FROM ProfileNew where School_Code=? and TPP_EmbeedingBytes in('NULL','','0') order by CommoniID desc limit 1000", new String[] { School_Code });
            // With no matching rows the list stays empty; null is never returned.
            if (cur.moveToFirst()) {

                do{
                    tbl_ProfilePhoto tbl_profilePhoto = new tbl_ProfilePhoto();
                    tbl_profilePhoto.setProfile_PersonID(cur.getString(cur.getColumnIndex("Profile_PersonID")));
                    tbl_profilePhoto.setCommonId(cur.getString(cur.getColumnIndex("CommoniID")));
                    tbl_profilePhoto.setProfile_FilePath(cur.getString(cur.getColumnIndex("Profile_FilePath")));
                    tbl_profilePhoto.setTPP_EmbeedingBytes(cur.getString(cur.getColumnIndex("TPP_EmbeedingBytes")));
                    tblProfilePhotos.add(tbl_profilePhoto);
                }while(cur.moveToNext());
            }
        } finally {
            // Runs even when reading a column throws, so the cursor is released on every path.
            closeCursor(cur);
        }
        return tblProfilePhotos;
    }

    /**
     * School_Code is not among the values put, so its stored value comes from the table rather
     * than from this object. Returns the new row id, or -1 if the insert fails.
     */
    public long inserttbl_ProfilePhoto(tbl_ProfilePhoto tbl_profilepho) {
        ContentValues values = new ContentValues();

        values.put("Profile_PersonID", tbl_profilepho.getProfile_PersonID());
        values.put("CommoniID", tbl_profilepho.getCommonId());
        values.put("Profile_FilePath", tbl_profilepho.getProfile_FilePath());
        values.put("TPP_EmbeedingBytes", tbl_profilepho.getTPP_EmbeedingBytes());
        return myDataBase.insert("ProfileNew", null, values);
    }

    /**
     * Removes every ProfileNew row for the given school and returns how many rows were deleted.
     */
    public long delete_tbl_AllStudentsCount(String School_Code) {
        return myDataBase.delete("ProfileNew", "School_Code=?", new String[] { School_Code });
    }

    /**
     * Sets the embedding text on every row with the given CommoniID and returns the number of rows
     * changed, which is 0 when none match.
     */
    public long update_tbl_AllStudentsCount(String TPP_EmbeedingBytes, String CommonId) {
        ContentValues values = new ContentValues();
        values.put("TPP_EmbeedingBytes", TPP_EmbeedingBytes);

        return myDataBase.update("ProfileNew", values, "CommoniID=?", new String[] { CommonId });
    }

}
