/*
 * Copies a prebuilt district database from the app assets to a fixed databases path when that file
 * is missing, then opens the file directly to insert and list district rows. Callers run
 * createDatabse, then openDataBase, which sets both database fields that the insert and the list
 * methods rely on; closeDataBase releases the handle.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.masterdatabases;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.Districts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DataSources extends SQLiteOpenHelper {
    private static final String DATABASE_PATH = "/data/user/0/com.tspl.technosyssaral/databases/";

    private static final String DATABASE_NAME = "master_districts_data.db";

    private SQLiteDatabase myDataBase;
    public static final int DATABASE_VERSION = 1;
    SQLiteDatabase sqLiteDatabase;
    DataBaseCreator dataBaseCreater;
    Context context;


    /**
     * Streams the asset of the same name over the target file in buffer-sized chunks, replacing
     * whatever the helper created; nested finally blocks close the output and then the input even
     * when a read or write throws.
     */
    private void copyDataBase() throws IOException {

        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        try {

        // Path to the just created empty db
        String outFileName = DATABASE_PATH + DATABASE_NAME;

        //Open the empty db as the output stream
        FileOutputStream myOutput = new FileOutputStream(outFileName);
        try {

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[2024];
        int length;
        // A positive count writes just those bytes, so a short final chunk adds no stale buffer
        // data; -1 at end of stream ends the loop.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }

        //Close the streams
        myOutput.flush();
        } finally {
        myOutput.close();
        }
        } finally {
        myInput.close();
        }
    }

    /**
     * Only tests that a file exists at the fixed path; it neither opens it nor checks its tables.
     */
    private boolean checkDataBase() {
        boolean checkDB = false;
        try {

            String myPath = DATABASE_PATH + DATABASE_NAME;

            File dbfile = new File(myPath);
            checkDB = dbfile.exists();
        } catch (SQLiteException e) {
            throw new Error("Error copying database" + e.getMessage());
        }
        return checkDB;
    }


    public void open() {

    }

    public DataSources(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Opens the file at the fixed path rather than through the helper, so onCreate and onUpgrade
     * never run for it; a missing file raises SQLiteException.
     */
    public void openDataBase() throws SQLiteException {
        //Open the database
        String myPath = DATABASE_PATH + DATABASE_NAME;
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
        sqLiteDatabase = myDataBase;
    }

    /**
     * When the file already exists nothing is copied, so a changed asset does not replace an
     * installed copy.
     */
    public void createDatabse() throws IOException {
        boolean dbExist = checkDataBase();
        if (dbExist) {
            Log.d("DB Exists", "db Exists");
        }
        if (!dbExist) {
            // On a first run this creates the databases folder and an empty file, which the copy
            // then replaces. super.close() is used because the close() override below is
            // empty.
            this.getReadableDatabase();
            try {
                super.close();
                copyDataBase();
            } catch (Exception e) {

                throw new Error("Error copying database" + e.getMessage());
            }
        }
    }

    /**
     * Does nothing unless openDataBase has set the handle; super.close also closes any database
     * the helper itself opened.
     */
    public synchronized void closeDataBase() throws SQLException {
        if (myDataBase != null) {
            myDataBase.close();
            super.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void close() {

    }

    /**
     * Returns the new CommonId row id, or -1 when the insert fails; CommonId comes from
     * AUTOINCREMENT, so inserting the same district twice makes two rows.
     */
    public long insert_tbl_District_Data(Districts districts) {
        ContentValues contentValues = new ContentValues();
        {
            contentValues.put(DataBaseCreator.District_Id, districts.getDistrict_Id());
            contentValues.put(DataBaseCreator.District_Name, districts.getDistrict_Name());
            contentValues.put(DataBaseCreator.District_Code, districts.getDistrict_Code());
            contentValues.put(DataBaseCreator.District_HName, districts.getDistrict_HName());
        }
        return sqLiteDatabase.insert(DataBaseCreator.tbl_District_Data, null, contentValues);
    }
    /**
     * Reads every row but copies only the id and name columns, so code and HName stay null in the
     * returned objects; an empty table gives an empty list because moveToFirst leaves the cursor
     * after the last row.
     */
    public List<Districts> getListOfDistrict() {
        List<Districts> districtsList = new ArrayList<Districts>();
        Cursor cursor = myDataBase.rawQuery("select *  from " + DataBaseCreator.tbl_District_Data + " ", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Districts districts = new Districts();
            districts.setDistrict_Id(cursor.getString(cursor.getColumnIndex(DataBaseCreator.District_Id)));
            districts.setDistrict_Name(cursor.getString(cursor.getColumnIndex(DataBaseCreator.District_Name)));
            districtsList.add(districts);
            cursor.moveToNext();
        }
        cursor.close();
        return districtsList;
    }
}
