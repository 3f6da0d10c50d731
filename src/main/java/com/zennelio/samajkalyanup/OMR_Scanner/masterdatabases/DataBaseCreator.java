/*
 * Defines the district table schema and creates it when the SQLite helper first opens the
 * master_districts_data.db file. The table and column name constants are also used by DataSources
 * to build its insert and query.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.masterdatabases;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseCreator extends SQLiteOpenHelper {

    private static final int VERSION = 1;
    private static final String DATABASE = "master_districts_data.db";

    public static final String tbl_District_Data = "tbl_District_Data";
    public static final String CommonId = "CommonId";
    public static final String District_Id = "District_Id";
    public static final String District_Name = "District_Name";
    public static final String District_Code = "District_Code";
    public static final String District_HName = "District_HName";

    /**
     * Expands to CREATE TABLE tbl_District_Data(CommonId integer PRIMARY KEY AUTOINCREMENT,
     * District_Id text, District_Name text, District_Code text, District_HName text).
     */
    public static final String create_tbl_District_Data = "CREATE TABLE "
            + tbl_District_Data + "(" + CommonId + " " + "integer PRIMARY KEY AUTOINCREMENT" + ", " + District_Id + " "
            + "text" + ", " + District_Name + " " + "text" + ", " + District_Code + " " + "text" + ", " + District_HName + " "
            + "text" + ")";


    public DataBaseCreator(Context context) {
        super(context, DATABASE, null, VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the database has no schema version yet; a failed
     * statement is only printed, leaving the file without the table.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(create_tbl_District_Data);

        } catch (SQLException sqlE) {

            sqlE.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
