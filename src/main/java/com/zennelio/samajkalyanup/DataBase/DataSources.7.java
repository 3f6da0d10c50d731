/*
 * Moves trainee, teacher and hostel-student records between a local SQLite database and
 * TraineeDetails objects, all through the one shared sqLiteDatabase handle. Each read method runs
 * a select into a Cursor and walks it from the first row until it is past the last one. For each
 * row it copies named columns into a new TraineeDetails through its setters, collects the objects
 * in a new list, closes the cursor and returns the list. Each write method copies getter values
 * into ContentValues keyed by column name and passes them to insert, or clears a table with
 * delete. The class never opens, assigns or closes the database, so whoever holds the instance
 * must set the handle to an open database first and keep it open across calls.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Entity.TraineeDetails;
import java.util.ArrayList;
import java.util.List;

/**
 * Its only state is the database handle, so one instance can serve any number of calls while that
 * handle stays open. No method synchronises, and each runs its query on whatever thread calls it.
 */
public class DataSources {
    /**
     * Package-visible and never assigned in this class, so code in the same package must point it
     * at an open database before the first call. The insert and delete methods also need that
     * database to be writable. If it is still null, the first rawQuery, insert or delete call
     * throws a NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Looks up tbl_StudentDetails rows whose TraineeID equals the argument and maps each one into
     * a fresh TraineeDetails. The query has no LIMIT and no ORDER BY, so if several rows share the
     * ID, all of them come back in no guaranteed order.
     */
    public List<TraineeDetails> getList_StudentDetailsPic(String TraineeID) {
        // The list is created before the query runs, so a lookup that matches nothing returns an
        // empty list rather than null, and callers can check size() before calling get(0).
        List<TraineeDetails> traineeList = new ArrayList<>();
        // The statement ends at its semicolon, and the literals concatenated after it add only
        // spaces, which SQLite treats as trailing whitespace. The ? placeholder is filled from the
        // selection-args array, so the ID is bound as a value and never pasted into the SQL text.
        String selectQuery = "select  *  from  tbl_StudentDetails where TraineeID=?;                                                   " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 ";
        // Because the argument is typed String, String.valueOf resolves to valueOf(Object). That
        // call returns the same text for a non-null ID and the four-letter text "null" for a null
        // one. So a null TraineeID matches only rows whose column holds that literal text, never
        // rows where the column is SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(TraineeID)});
        // On an empty result, moveToFirst returns false and isAfterLast reports true, so the loop
        // never runs and the empty list is returned. With three matching rows, the body runs three
        // times and stops once moveToNext steps past the third row.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            // A new object is needed for every row because the list stores references. Reusing a
            // single instance would leave every list entry showing the last row's values.
            TraineeDetails trainee = new TraineeDetails();
            // Each column is found by name when the row is read, so reordering table columns does
            // not break the mapping. A name absent from the result makes getColumnIndex return -1,
            // and the getString call for that column then fails. A column holding SQL NULL comes
            // back from getString as null, not as an empty string.
            trainee.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            trainee.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            trainee.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            trainee.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            trainee.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            trainee.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            trainee.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            trainee.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            trainee.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            trainee.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            trainee.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            // The column literal is Section_ID while the setter is spelled setSection_Id; only the
            // string literal has to match the schema.
            trainee.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            trainee.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            trainee.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            trainee.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            trainee.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            trainee.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            trainee.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            trainee.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            trainee.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            trainee.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            trainee.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            trainee.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            trainee.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            trainee.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            trainee.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            trainee.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            trainee.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            trainee.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            // This lookup copies Local, ServerDate and Person_FatherName but not IsActive. Objects
            // returned here therefore carry no IsActive value from the row, unlike those from
            // getList_StudentDetails.
            trainee.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            trainee.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            trainee.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            traineeList.add(trainee);
            // This call is what ends the loop: on the last row, moveToNext moves past the end,
            // isAfterLast becomes true and the while test fails. Dropping it would repeat the
            // first row forever.
            cursor.moveToNext();
        }
        // Closing frees the cursor's window memory once every row has been copied into plain
        // objects. The returned list does not depend on the cursor after this point.
        cursor.close();
        // The caller gets a mutable ArrayList that this class keeps no reference to, so sorting or
        // editing it never touches the database or other callers' lists.
        return traineeList;
    }


    /**
     * Returns every tbl_StudentDetails row whose IsActive equals '1', sorted by TaineeName
     * ascending. Rows with any other IsActive value, including NULL, are left out.
     */
    public List<TraineeDetails> getList_StudentDetails() {
        List<TraineeDetails> traineeList = new ArrayList<>();
        // IsActive is compared with the quoted text '1'. TaineeName is sorted with the column's
        // collation, which is SQLite's BINARY unless the schema declares another; under BINARY
        // every uppercase letter sorts before every lowercase one, so "Bx" comes before "ax".
        String selectQuery = "select  *  from  tbl_StudentDetails where IsActive='1' order by TaineeName asc;                                                   " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 " +
                "                                                                                                                 ";
        // The selection args are null because this query has no ? placeholders; passing arguments
        // with nothing to bind them to would make SQLite reject the statement.
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        // This loop has the same edge behaviour as the ID lookup: with no active rows, moveToFirst
        // leaves the cursor after the end and an empty list is returned.
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            TraineeDetails trainee = new TraineeDetails();
            trainee.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            trainee.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            trainee.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            trainee.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            trainee.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            trainee.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            trainee.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            trainee.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            trainee.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            trainee.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            trainee.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            trainee.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            trainee.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            trainee.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            trainee.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            trainee.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            trainee.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            trainee.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            trainee.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            trainee.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            trainee.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            trainee.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            trainee.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            trainee.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            trainee.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            trainee.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            trainee.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            trainee.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            trainee.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            trainee.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            trainee.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));
            // Only this read copies IsActive. Because of the WHERE filter, every object it returns
            // carries the string "1" in that field.
            trainee.setIsActive(cursor.getString(cursor.getColumnIndex("IsActive")));
            trainee.setPerson_FatherName(cursor.getString(cursor.getColumnIndex("Person_FatherName")));
            traineeList.add(trainee);
            cursor.moveToNext();
        }
        cursor.close();
        return traineeList;
    }


    /**
     * Copies one TraineeDetails into a new tbl_teacherDetails row and returns what
     * SQLiteDatabase.insert gives back. That is the new row ID on success, or -1 when SQLite
     * reports an error such as a constraint violation, because this insert variant reports errors
     * through its return value instead of throwing. Nothing here checks for an existing row with
     * the same TraineeID, so any duplicate handling comes from the table's own constraints.
     */
    public long insert_tbl_teacherDetails(TraineeDetails traineeDetails) {


        // Every key must equal a column name in tbl_teacherDetails exactly. A key naming a column
        // that does not exist makes the insert fail, and -1 is returned.
        ContentValues values = new ContentValues();
        values.put("PNO", traineeDetails.getPNO());
        values.put("Course", traineeDetails.getCourse());
        values.put("Course_ID", traineeDetails.getCourse_ID());
        values.put("AcademicSession", traineeDetails.getAcademicSession());
        // The name is stored in upper case, so "abc" is saved as "ABC", which keeps the name sort
        // in gettbl_teacherDetails from splitting by letter case. toUpperCase uses the device's
        // default locale, so a Turkish default turns "i" into a dotted capital I. A null name
        // makes this line throw a NullPointerException before anything is inserted, so callers
        // must set the name first.
        values.put("TaineeName", traineeDetails.getTaineeName().toString().toUpperCase());
        values.put("TraineeDesignation", traineeDetails.getTraineeDesignation());
        values.put("TraineeID", traineeDetails.getTraineeID());
        values.put("MobileNo", traineeDetails.getMobileNo());
        values.put("UserID", traineeDetails.getUserID());
        values.put("Designation_ID", traineeDetails.getDesignation_ID());
        values.put("User_Pin", traineeDetails.getUser_Pin());
        values.put("Section_ID", traineeDetails.getSection_Id());
        values.put("Company", traineeDetails.getCompany());
        values.put("Unit", traineeDetails.getUnit());
        values.put("Rank", traineeDetails.getRank());
        values.put("Adoc_Battalion", traineeDetails.getAdoc_Battalion());
        values.put("Lattitude", traineeDetails.getLattitude());
        values.put("Longitude", traineeDetails.getLongitude());
        values.put("User_IsAdmin", traineeDetails.getUser_IsAdmin());
        values.put("IsTrainer", traineeDetails.getIsTrainer());
        values.put("IsProfileCreated", traineeDetails.getIsProfileCreated());
        values.put("MorningAttendance", traineeDetails.getMorningAttendance());
        values.put("EveningAttendance", traineeDetails.getEveningAttendance());
        values.put("DistrictID", traineeDetails.getDistrictID());
        values.put("Profile_FilePath", traineeDetails.getProfile_FilePath());
        values.put("MorningPresnce", traineeDetails.getMorningPresnce());
        values.put("EveningPresence", traineeDetails.getEveningPresence());
        values.put("LunchPresnce", traineeDetails.getLunchPresnce());
        // Local is put here and again two lines below from the same getter. ContentValues keeps
        // one value per key, so the later put simply replaces this one and the row gets a single
        // Local value.
        values.put("Local", traineeDetails.getLocal());
        values.put("DinnerPresence", traineeDetails.getDinnerPresence());
        values.put("Local", traineeDetails.getLocal());
        // IsActive and Person_FatherName are not written, so those columns take the table's
        // defaults, or NULL without one. The read methods for this table do not read those columns
        // back either.
        values.put("ServerDate", traineeDetails.getServerDate());




        // Passing null for the null-column hack works here because values always holds keys, so
        // SQLite never sees an insert with no columns.
        return sqLiteDatabase.insert("tbl_teacherDetails", null, values);
    }


    /**
     * Removes every row of tbl_teacherDetails because no where clause is given, leaving the table
     * empty for the next inserts. No other table is touched.
     */
    public long delete_tbl_teacherDetails(){
        return sqLiteDatabase.delete("tbl_teacherDetails", null, null);
    }

    /**
     * Returns tbl_teacherDetails rows whose MorningAttendance equals status and whose
     * IsProfileCreated is '1'. Rows without a created profile are left out whatever their
     * attendance. The SQL is identical to gettbl_teacherDetailsPresent, so the status string alone
     * decides which rows come back, and both methods return the same list for the same argument.
     */
    public List<TraineeDetails> gettbl_teacherDetailsAbsent(String status){
        List<TraineeDetails> teacher = new ArrayList<>();
        // There is no ORDER BY, so rows come in whatever order SQLite scans the table, not the
        // name order used by gettbl_teacherDetails. EveningAttendance plays no part in the filter.
        String sql = "select  *  from  tbl_teacherDetails where MorningAttendance =? and IsProfileCreated='1'";
        // The status is bound as text. A null status becomes the text "null" through
        // String.valueOf(Object), so it never matches rows whose MorningAttendance is SQL NULL.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(status)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {


            // The mapping matches gettbl_teacherDetails column for column. IsActive and
            // Person_FatherName are not copied, so they stay unset on these objects.
            TraineeDetails traineeDetails = new TraineeDetails();
            traineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            traineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            traineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            traineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            traineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            traineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            traineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            traineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            traineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            traineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            traineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            traineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            traineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            traineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            traineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            traineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            traineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            traineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            traineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            traineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            traineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            traineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            traineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            traineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            traineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            traineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            traineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            traineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            traineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));


            teacher.add(traineeDetails);
            cursor.moveToNext();
        }

        cursor.close();
        return teacher;
    }

    /**
     * Runs exactly the same SQL and column mapping as gettbl_teacherDetailsAbsent. The only thing
     * separating present from absent results is the status value the caller passes.
     */
    public List<TraineeDetails> gettbl_teacherDetailsPresent(String status){
        List<TraineeDetails> teacher = new ArrayList<>();
        // Only the morning column is filtered on. A teacher whose EveningAttendance equals status
        // but whose MorningAttendance does not is excluded.
        String sql = "select  *  from  tbl_teacherDetails where MorningAttendance =? and IsProfileCreated='1'";
        // With no matching rows, the loop below is skipped and the caller receives an empty list,
        // never null.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[]{String.valueOf(status)});
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {


            TraineeDetails traineeDetails = new TraineeDetails();
            traineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            traineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            traineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            traineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            traineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            traineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            traineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            traineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            traineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            traineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            traineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            traineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            traineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            traineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            traineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            traineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            traineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            traineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            traineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            traineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            traineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            traineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            traineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            traineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            traineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            traineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            traineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            traineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            traineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));


            teacher.add(traineeDetails);
            cursor.moveToNext();
        }

        cursor.close();
        return teacher;
    }


    /**
     * Returns every tbl_teacherDetails row, with no attendance or profile filter, sorted by
     * TaineeName ascending. Names written by insert_tbl_teacherDetails are all upper case, so
     * input "abc", stored as "ABC", sorts next to "ABD" rather than after every uppercase name.
     */
    public List<TraineeDetails> gettbl_teacherDetails(){
        List<TraineeDetails> teacher = new ArrayList<>();
        String sql = "select  *  from  tbl_teacherDetails order by TaineeName asc";
        // No placeholders appear in this query, so the selection args are null.
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {


            TraineeDetails traineeDetails = new TraineeDetails();
            traineeDetails.setPNO(cursor.getString(cursor.getColumnIndex("PNO")));
            traineeDetails.setCourse(cursor.getString(cursor.getColumnIndex("Course")));
            traineeDetails.setCourse_ID(cursor.getString(cursor.getColumnIndex("Course_ID")));
            traineeDetails.setAcademicSession(cursor.getString(cursor.getColumnIndex("AcademicSession")));
            traineeDetails.setTaineeName(cursor.getString(cursor.getColumnIndex("TaineeName")));
            traineeDetails.setTraineeDesignation(cursor.getString(cursor.getColumnIndex("TraineeDesignation")));
            traineeDetails.setTraineeID(cursor.getString(cursor.getColumnIndex("TraineeID")));
            traineeDetails.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNo")));
            traineeDetails.setUserID(cursor.getString(cursor.getColumnIndex("UserID")));
            traineeDetails.setDesignation_ID(cursor.getString(cursor.getColumnIndex("Designation_ID")));
            traineeDetails.setUser_Pin(cursor.getString(cursor.getColumnIndex("User_Pin")));
            traineeDetails.setSection_Id(cursor.getString(cursor.getColumnIndex("Section_ID")));
            traineeDetails.setCompany(cursor.getString(cursor.getColumnIndex("Company")));
            traineeDetails.setUnit(cursor.getString(cursor.getColumnIndex("Unit")));
            traineeDetails.setRank(cursor.getString(cursor.getColumnIndex("Rank")));
            traineeDetails.setAdoc_Battalion(cursor.getString(cursor.getColumnIndex("Adoc_Battalion")));
            traineeDetails.setLattitude(cursor.getString(cursor.getColumnIndex("Lattitude")));
            traineeDetails.setLongitude(cursor.getString(cursor.getColumnIndex("Longitude")));
            traineeDetails.setUser_IsAdmin(cursor.getString(cursor.getColumnIndex("User_IsAdmin")));
            traineeDetails.setIsTrainer(cursor.getString(cursor.getColumnIndex("IsTrainer")));
            traineeDetails.setIsProfileCreated(cursor.getString(cursor.getColumnIndex("IsProfileCreated")));
            traineeDetails.setMorningAttendance(cursor.getString(cursor.getColumnIndex("MorningAttendance")));
            traineeDetails.setEveningAttendance(cursor.getString(cursor.getColumnIndex("EveningAttendance")));
            traineeDetails.setDistrictID(cursor.getString(cursor.getColumnIndex("DistrictID")));
            traineeDetails.setProfile_FilePath(cursor.getString(cursor.getColumnIndex("Profile_FilePath")));
            traineeDetails.setMorningPresnce(cursor.getString(cursor.getColumnIndex("MorningPresnce")));
            traineeDetails.setEveningPresence(cursor.getString(cursor.getColumnIndex("EveningPresence")));
            traineeDetails.setLunchPresnce(cursor.getString(cursor.getColumnIndex("LunchPresnce")));
            traineeDetails.setDinnerPresence(cursor.getString(cursor.getColumnIndex("DinnerPresence")));
            traineeDetails.setLocal(cursor.getString(cursor.getColumnIndex("Local")));
            traineeDetails.setServerDate(cursor.getString(cursor.getColumnIndex("ServerDate")));


            teacher.add(traineeDetails);
            cursor.moveToNext();
        }

        cursor.close();
        return teacher;
    }


    /**
     * Copies one TraineeDetails into a new tbl_hostel_students row and returns the new row ID, or
     * -1 if SQLite reports an error. Unlike the teacher insert, the name is stored exactly as
     * given, ClassID and Section are written, and Local and ServerDate are not.
     */
    public long insert_tbl_hostel_students(TraineeDetails traineeDetails) {


        // A null from any getter is put as a null value, which stores SQL NULL in that column
        // rather than skipping it.
        ContentValues values = new ContentValues();
        values.put("PNO", traineeDetails.getPNO());
        values.put("Course", traineeDetails.getCourse());
        values.put("Course_ID", traineeDetails.getCourse_ID());
        values.put("AcademicSession", traineeDetails.getAcademicSession());
        // No upper-casing and no toString call here, so a null name is stored as NULL instead of
        // throwing, and the letter case is kept as typed.
        values.put("TaineeName", traineeDetails.getTaineeName());
        values.put("TraineeDesignation", traineeDetails.getTraineeDesignation());
        values.put("TraineeID", traineeDetails.getTraineeID());
        values.put("MobileNo", traineeDetails.getMobileNo());
        values.put("UserID", traineeDetails.getUserID());
        values.put("Designation_ID", traineeDetails.getDesignation_ID());
        values.put("User_Pin", traineeDetails.getUser_Pin());
        values.put("Section_ID", traineeDetails.getSection_Id());
        values.put("Company", traineeDetails.getCompany());
        values.put("Unit", traineeDetails.getUnit());
        values.put("Rank", traineeDetails.getRank());
        values.put("Adoc_Battalion", traineeDetails.getAdoc_Battalion());
        values.put("Lattitude", traineeDetails.getLattitude());
        values.put("Longitude", traineeDetails.getLongitude());
        values.put("User_IsAdmin", traineeDetails.getUser_IsAdmin());
        values.put("IsTrainer", traineeDetails.getIsTrainer());
        values.put("IsProfileCreated", traineeDetails.getIsProfileCreated());
        values.put("MorningAttendance", traineeDetails.getMorningAttendance());
        values.put("EveningAttendance", traineeDetails.getEveningAttendance());
        values.put("DistrictID", traineeDetails.getDistrictID());
        values.put("Profile_FilePath", traineeDetails.getProfile_FilePath());
        values.put("MorningPresnce", traineeDetails.getMorningPresnce());
        values.put("EveningPresence", traineeDetails.getEveningPresence());
        values.put("LunchPresnce", traineeDetails.getLunchPresnce());
        values.put("DinnerPresence", traineeDetails.getDinnerPresence());
        // ClassID and Section appear only in this insert. Section is a separate key from
        // Section_ID above, so both columns get a value, each from its own getter.
        values.put("ClassID", traineeDetails.getClassID());
        values.put("Section", traineeDetails.getSection());



        // No method in this class reads tbl_hostel_students back. The null-column hack is unused
        // because values always carries keys.
        return sqLiteDatabase.insert("tbl_hostel_students", null, values);
    }
}
