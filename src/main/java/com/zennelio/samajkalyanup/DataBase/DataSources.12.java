/*
 * Reads and writes the app's local SQLite tables. It loads lookup tables such as towns, academic
 * years, categories, relations, houses, streams, org-unit sections and selected subjects or books
 * into entity lists. It inserts single rows from entity objects, empties whole tables, and updates
 * flag columns on student, trainee, subject and attendance rows. Every method goes through the one
 * shared sqLiteDatabase handle, which must be assigned and open before any call. Insert methods
 * never remove existing rows, so calling a delete_ method and then inserting replaces a table's
 * contents instead of appending to it.
 */
package com.zennelio.samajkalyanup.DataBase;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.zennelio.samajkalyanup.Entity.ForStudentWork;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.QuestionBank.BookData;
import com.zennelio.samajkalyanup.QuestionBank.SubjectLession;
import java.util.ArrayList;
import java.util.List;

public class DataSources {

    /**
     * The only connection all methods use; nothing in this class assigns it, so it must be set
     * from outside before any call or every method fails with a NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

    /**
     * Returns every town whose G04_District_Id equals fid, in cursor order. The id is passed as a
     * bound argument rather than concatenated into the SQL. No match gives an empty list, because
     * on a zero-row cursor isAfterLast is already true and the loop never runs.
     */
    public List<lstTown> getList_tbl_Town(String fid) {
        List<lstTown> lstTowns = new ArrayList<lstTown>();

        String selectQuery = "select  *  from  tbl_Town where G04_District_Id=?";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(fid)});
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            lstTown mb = new lstTown();
            // getColumnIndex returns -1 for a column the table lacks, and getString(-1) throws, so
            // every SqliteHelper column constant must exist in tbl_Town.
            mb.setTown_Id(c.getString(c.getColumnIndex(SqliteHelper.Town_Id)));
            mb.setTown_Code(c.getString(c.getColumnIndex(SqliteHelper.Town_Code)));
            mb.setTown_Name(c.getString(c.getColumnIndex(SqliteHelper.Town_Name)));
            mb.setTown_HName(c.getString(c.getColumnIndex(SqliteHelper.Town_HName)));
            mb.setG04_District_Id(c.getString(c.getColumnIndex(SqliteHelper.G04_District_Id)));
            mb.setTown_CurrentStatus(c.getString(c.getColumnIndex(SqliteHelper.Town_CurrentStatus)));

            lstTowns.add(mb);
            c.moveToNext();
        }

        c.close();

        return lstTowns;
    }

    /**
     * Returns only rows whose AcademicYear_IsCurrent text is exactly 'True'. SQLite's default text
     * comparison is case-sensitive, so a row stored as 'true' or '1' is left out.
     */
    public List<lstAcademicYear> get_tbl_AcademicYear() {
        List<lstAcademicYear> lstAcademicYears = new ArrayList<lstAcademicYear>();

        String selectQuery = "select  *  from  tbl_AcademicYear where AcademicYear_IsCurrent='True'";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            lstAcademicYear mb = new lstAcademicYear();
            mb.setAcademicYear_ID(c.getString(c.getColumnIndex(SqliteHelper.AcademicYear_ID)));
            mb.setAcademicYear_Text(c.getString(c.getColumnIndex(SqliteHelper.AcademicYear_Text)));
            mb.setAcademicYear_IsCurrent(c.getString(c.getColumnIndex(SqliteHelper.AcademicYear_IsCurrent)));

            lstAcademicYears.add(mb);
            c.moveToNext();
        }

        c.close();

        return lstAcademicYears;
    }

    /**
     * Marks a student inactive rather than removing the row, by setting IsActive to "0" where
     * TraineeID equals the argument. Despite its name, the parameter carries the trainee id. The
     * result is the number of rows changed, and 0 means no TraineeID matched.
     */
    public int deleteStudent(String IsActive) {

        ContentValues cv = new ContentValues();
        cv.put("IsActive", "0");

        String where = "TraineeID=? ";

        String TraineeID = IsActive;
        String[] whereArgs = {TraineeID};
        int count = sqLiteDatabase.update(
                "tbl_StudentDetails", cv, where, whereArgs);
        return count;
    }

    /**
     * Reactivates a student by setting IsActive to "1" and overwriting TaineeName with the
     * upper-cased base64Decode result of the first name. The row is chosen by the trimmed
     * Person_Id.
     */
    public int updateStudentdata(ForStudentWork studentDetails) {

        ContentValues cv = new ContentValues();
        cv.put("IsActive", "1");
        cv.put("TaineeName", base64Decode(studentDetails.getStudent_First_Name()).toUpperCase());
        String where = "TraineeID=? ";

        // A null Person_Id is replaced by "0", so the update then targets rows whose TraineeID is
        // "0" instead of failing. Trimming means " 42 " matches TraineeID "42".
        String TraineeID = (studentDetails.getPerson_Id() != null ? studentDetails.getPerson_Id().trim() : "0");
        String[] whereArgs = {TraineeID};
        int count = sqLiteDatabase.update(
                "tbl_StudentDetails", cv, where, whereArgs);
        return count;
    }

    /**
     * Looks up a section id by its display name. It returns "" when no row matches. When names
     * repeat, the last row read wins: rows ("A",3) then ("A",7) give "7".
     */
    public String getSectionId(String section_name) {

        String selectQuery = "select  *  from  tbl_lstSection where Section_Name=?";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(section_name)});
        // looping through all rows; the last match wins
        c.moveToFirst();
        String section_id = "";

        while (!c.isAfterLast()) {

            section_id = c.getString(c.getColumnIndex("Section_ID"));
            c.moveToNext();
        }

        c.close();
        return section_id;
    }

    /**
     * Same lookup as getSectionId, but against tbl_lstClass. It returns "" when no class has that
     * name and the last duplicate's Class_ID otherwise.
     */
    public String getClassId(String class_name) {

        String selectQuery = "select  *  from  tbl_lstClass where Class_Name=?";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, new String[]{String.valueOf(class_name)});
        // looping through all rows; the last match wins
        c.moveToFirst();
        String class_id = "";

        while (!c.isAfterLast()) {

            class_id = c.getString(c.getColumnIndex("Class_ID"));
            c.moveToNext();
        }

        c.close();
        return class_id;
    }

    /**
     * Reads all rows of tblSpecialCategory with no filter or ORDER BY, so the list follows
     * whatever order SQLite returns.
     */
    public List<ListOfSpecialCategory> get_tblSpecialCategory() {
        List<ListOfSpecialCategory> lstSpecialCategories = new ArrayList<ListOfSpecialCategory>();

        String selectQuery = "select  *  from  tblSpecialCategory ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfSpecialCategory mb = new ListOfSpecialCategory();
            mb.setCategory_Id(c.getString(c.getColumnIndex("Category_Id")));
            mb.setCategory_Name(c.getString(c.getColumnIndex("Category_Name")));

            lstSpecialCategories.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstSpecialCategories;
    }

    /**
     * Reads all rows of tblCategory. Category_Id and Category_Name are read by literal column
     * name, so those names must match the table's schema.
     */
    public List<ListOfCategory> get_tblCategory() {
        List<ListOfCategory> lstCategories = new ArrayList<ListOfCategory>();

        String selectQuery = "select  *  from  tblCategory ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfCategory mb = new ListOfCategory();
            mb.setCategory_Id(c.getString(c.getColumnIndex("Category_Id")));
            mb.setCategory_Name(c.getString(c.getColumnIndex("Category_Name")));

            lstCategories.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstCategories;
    }

    /**
     * Reads every relation row into ListOfRelation objects, and gives an empty list when the table
     * is empty.
     */
    public List<ListOfRelation> get_tblRelation() {
        List<ListOfRelation> lstRelations = new ArrayList<ListOfRelation>();

        String selectQuery = "select  *  from  tblRelation ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfRelation mb = new ListOfRelation();
            mb.setRelation_Id(c.getString(c.getColumnIndex("Relation_Id")));
            mb.setRelation_Name(c.getString(c.getColumnIndex("Relation_Name")));

            lstRelations.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstRelations;
    }

    /**
     * Adds one special-category row. SQLiteDatabase.insert returns the new row id, or -1 when the
     * insert fails, for example on a constraint violation; it does not throw.
     */
    public long insert_tblSpecialCategory(ListOfSpecialCategory tbls) {
        ContentValues values = new ContentValues();
        values.put("Category_Id", tbls.getCategory_Id());
        values.put("Category_Name", tbls.getCategory_Name());

        long row = sqLiteDatabase.insert(SqliteHelper.tblSpecialCategory, null, values);


        return row;
    }

    /**
     * Adds one house row and returns its row id, or -1 on failure. Existing rows are kept, so
     * inserting the same House_Id twice leaves two rows unless the schema forbids it.
     */
    public long insert_tblHouse(ListOfHouse tbls) {
        ContentValues values = new ContentValues();
        values.put("House_Id", tbls.getHouse_Id());
        values.put("House_Name", tbls.getHouse_Name());

        long row = sqLiteDatabase.insert("tblHouse", null, values);


        return row;
    }

    /**
     * Inserts into the table named by SqliteHelper.tblCategory, the same constant used by
     * delete_tblCategory, while get_tblCategory queries the literal name tblCategory.
     */
    public long insert_tblCategory(ListOfCategory tbls) {
        ContentValues values = new ContentValues();
        values.put("Category_Id", tbls.getCategory_Id());
        values.put("Category_Name", tbls.getCategory_Name());

        long row = sqLiteDatabase.insert(SqliteHelper.tblCategory, null, values);


        return row;
    }

    /**
     * Adds one relation row and returns its row id, or -1 when SQLite rejects it.
     */
    public long insert_tblRelation(ListOfRelation tbls) {
        ContentValues values = new ContentValues();
        values.put("Relation_Id", tbls.getRelation_Id());
        values.put("Relation_Name", tbls.getRelation_Name());

        long row = sqLiteDatabase.insert("tblRelation", null, values);


        return row;
    }

    /**
     * Reads every house row. Combined with delete_tblHouse and insert_tblHouse, this gives the
     * full house lookup list.
     */
    public List<ListOfHouse> get_tblHouse() {
        List<ListOfHouse> lstHouses = new ArrayList<ListOfHouse>();

        String selectQuery = "select  *  from  tblHouse ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfHouse mb = new ListOfHouse();
            mb.setHouse_Id(c.getString(c.getColumnIndex("House_Id")));
            mb.setHouse_Name(c.getString(c.getColumnIndex("House_Name")));

            lstHouses.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstHouses;
    }

    /**
     * Adds one stream row and returns its row id, or -1 on failure.
     */
    public long insert_tblStream(lstStream tbls) {
        ContentValues values = new ContentValues();
        values.put("Stream_Id", tbls.getStream_Id());
        values.put("Stream_Name", tbls.getStream_Name());

        long row = sqLiteDatabase.insert("tblStream", null, values);


        return row;
    }

    /**
     * Reads every stream row into lstStream objects, with no filter.
     */
    public List<lstStream> getList_tblStream() {
        List<lstStream> lstStreams = new ArrayList<lstStream>();

        String selectQuery = "select  *  from  tblStream";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            lstStream mb = new lstStream();
            mb.setStream_Id(c.getString(c.getColumnIndex("Stream_Id")));
            mb.setStream_Name(c.getString(c.getColumnIndex("Stream_Name")));

            lstStreams.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstStreams;
    }

    /**
     * Stores a section together with its Master_OrgUnitSection_Id, which links the row to another
     * section id.
     */
    public long insert_tblOrgUnitSections(ListOfOrgUnitSections tbls) {
        ContentValues values = new ContentValues();
        values.put("OrgUnitSection_Id", tbls.getOrgUnitSection_Id());
        values.put("OrgUnitSection_Name", tbls.getOrgUnitSection_Name());
        values.put("Master_OrgUnitSection_Id", tbls.getMaster_OrgUnitSection_Id());

        long row = sqLiteDatabase.insert("tblOrgUnitSections", null, values);


        return row;
    }

    /**
     * Reads every org-unit section with its master id, leaving callers to rebuild any parent-child
     * grouping from the flat list.
     */
    public List<ListOfOrgUnitSections> getList_tblOrgUnitSections() {
        List<ListOfOrgUnitSections> lstOrgUnitSectionss = new ArrayList<ListOfOrgUnitSections>();

        String selectQuery = "select  *  from  tblOrgUnitSections ";

        Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        c.moveToFirst();

        while (!c.isAfterLast()) {
            ListOfOrgUnitSections mb = new ListOfOrgUnitSections();
            mb.setOrgUnitSection_Id(c.getString(c.getColumnIndex("OrgUnitSection_Id")));
            mb.setOrgUnitSection_Name(c.getString(c.getColumnIndex("OrgUnitSection_Name")));
            mb.setMaster_OrgUnitSection_Id(c.getString(c.getColumnIndex("Master_OrgUnitSection_Id")));

            lstOrgUnitSectionss.add(mb);
            c.moveToNext();
        }

        c.close();
        return lstOrgUnitSectionss;
    }

    /**
     * Empties tblOrgUnitSections. A null where clause makes delete remove every row.
     */
    public long delete_tblOrgUnitSections() {
        return sqLiteDatabase.delete("tblOrgUnitSections", null, null);
    }

    public long delete_tblSpecialCategory() {
        return sqLiteDatabase.delete(SqliteHelper.tblSpecialCategory, null, null);
    }

    public long delete_tblCategory() {
        return sqLiteDatabase.delete(SqliteHelper.tblCategory, null, null);
    }

    public long delete_tblRelation() {
        return sqLiteDatabase.delete("tblRelation", null, null);
    }

    public long delete_tblHouse() {
        return sqLiteDatabase.delete("tblHouse", null, null);
    }

    public long delete_tblStream() {
        return sqLiteDatabase.delete("tblStream", null, null);
    }

    /**
     * Clears the app's tables one after another in the listed order. No transaction is opened
     * here, so tables already cleared stay cleared if a later call throws.
     */
    public void deleteAllTables() {
        delete_tbl_TraineeDetails();
        delete_tbl_AttendanceAbscentReason();
        deletetbl_Attendance();
        deletetbl_AttendancePhoto();
        delete_tbl_ProfilePhoto();
        delete_tbl_ProfilePhotoData();
        delete_tbl_EyeBlinkerHandDetection();
        delete_tbl_AttendanceMatchOrNot();
        delete_tbl_hostel_students();
        delete_tbl_StudentDetailsALong();
        delete_tbl_teacherDetails();
        delete_tbl_PreviousLeavesStatus();
        delete_tbl_PreviousLeaves();
        delete_tbl_L04_LeaveApplication();
        delete_tbl_L01_LeaveType();
        delete_tbl_L02_LeaveReason();
        delete_tbl_M05_SchoolLocationPhoto();
        delete_tbl_M05_SchoolLocation();
        delete_tbl_principal_students();
        delete_tblSpecialCategory();
        delete_tblCategory();
        delete_tblRelation();
        delete_tblHouse();
        delete_tblStream();
        delete_tbl_lstClass();
        delete_tbl_lstSection();
        delete_tblOrgUnitSections();
        delete_tbClassStudentRegistration();
        delete_tbSectionStudentRegistration();
    }

    /**
     * Adds one selected subject with its question count. NoOfQuestions is stored as given and not
     * validated.
     */
    public long insert_tbl_selected_subjects(SubjectLession lession) {
        ContentValues values = new ContentValues();
        values.put("Subjects_Id", lession.getSubjects_Id());
        values.put("Subjects_Name", lession.getSubjects_Name());
        values.put("Subjects_HName", lession.getSubjects_HName());
        values.put("ClassId", lession.getClassId());
        values.put("NoOfQuestions", lession.getNoOfQuestions());

        long row = sqLiteDatabase.insert("tbl_selected_subjects ", null, values);


        return row;
    }

    /**
     * Sets NoOfQuestions on every selected-subject row whose Subjects_Id matches. The count
     * returned is 0 when none match, and greater than 1 if the same subject was inserted more than
     * once.
     */
    public long updatetbl_selected_subjects(String Subjects_Id, String NoOfQuestions) {

        ContentValues cv = new ContentValues();
        cv.put("NoOfQuestions", NoOfQuestions);

        String where = "Subjects_Id=? ";

        String TraineeID = Subjects_Id;
        String[] whereArgs = {TraineeID};
        long count = sqLiteDatabase.update(
                "tbl_selected_subjects ", cv, where, whereArgs);
        return count;

    }

    /**
     * Returns the number of rows in the selected-subjects table, not a sum of NoOfQuestions. For
     * example, three subjects holding 10, 5 and 5 questions give 3.
     */
    public int getTotalNumberOfQuestions() {
        int totalNumber = 0;
        String SQLQuery = "select  *  from  tbl_selected_subjects ";

        Cursor c = sqLiteDatabase.rawQuery(SQLQuery, null);
        totalNumber = c.getCount();
        c.close();
        return totalNumber;
    }

    /**
     * Builds SubjectLession objects from tbl_selected_subjects. Any exception is logged and
     * swallowed, so a failing query yields whatever rows were collected so far, possibly an empty
     * list.
     */
    public List<SubjectLession> gettbl_selected_subjects() {
        List<SubjectLession> lstSubjectLessions = new ArrayList<SubjectLession>();
        try {
            String selectQuery = "select  *  from tbl_selected_subjects";

            Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            c.moveToFirst();

            while (!c.isAfterLast()) {
                SubjectLession des = new SubjectLession();
                des.setSubjects_Id(c.getString(c.getColumnIndex("Subjects_Id")));
                des.setSubjects_Name(c.getString(c.getColumnIndex("Subjects_Name")));
                des.setSubjects_HName(c.getString(c.getColumnIndex("Subjects_HName")));
                des.setClassId(c.getString(c.getColumnIndex("ClassId")));
                des.setNoOfQuestions(c.getString(c.getColumnIndex("NoOfQuestions")));

                lstSubjectLessions.add(des);
                c.moveToNext();
            }

            c.close();
        } catch (Exception ex) {
            Log.e("error", ex.getMessage());
        }

        return lstSubjectLessions;
    }

    /**
     * Deletes every row of whichever table is named by the caller. The name is used as given, so
     * it must be an exact table name.
     */
    public long deletetblAccName(String tableName) {

        return sqLiteDatabase.delete(tableName, null, null);
    }

    /**
     * Adds one selected book tied to a class and subject and returns its row id, or -1 on failure.
     */
    public long insert_tbl_selected_Books(BookData lession) {
        ContentValues values = new ContentValues();
        values.put("Class_Id", lession.getClass_Id());
        values.put("Subject_Id", lession.getSubject_Id());
        values.put("Book_Id", lession.getBook_Id());
        values.put("BookName", lession.getBookName());

        long row = sqLiteDatabase.insert("tbl_selected_Books", null, values);


        return row;
    }

    /**
     * Reads all selected books. As in gettbl_selected_subjects, errors are logged and a partial or
     * empty list is returned instead of throwing.
     */
    public List<BookData> gettbl_selected_Books() {
        List<BookData> lstSubjectLessions = new ArrayList<BookData>();
        try {
            String selectQuery = "select  *  from tbl_selected_Books";

            Cursor c = sqLiteDatabase.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            c.moveToFirst();

            while (!c.isAfterLast()) {
                BookData des = new BookData();
                des.setClass_Id(c.getString(c.getColumnIndex("Class_Id")));
                des.setSubject_Id(c.getString(c.getColumnIndex("Subject_Id")));
                des.setBook_Id(c.getString(c.getColumnIndex("Book_Id")));
                des.setBookName(c.getString(c.getColumnIndex("BookName")));

                lstSubjectLessions.add(des);
                c.moveToNext();
            }

            c.close();
        } catch (Exception ex) {
            Log.e("error", ex.getMessage());
        }

        return lstSubjectLessions;
    }

    /**
     * Removes every selected-book row, so a new set of selections can be inserted afterwards.
     */
    public long deletetblAccBooks() {

        return sqLiteDatabase.delete("tbl_selected_Books", null, null);
    }

    /**
     * The single argument is both the new IsATSSchool value and the commonID filter. Passing "1"
     * writes IsATSSchool "1" only into tbl_Trainee rows whose commonID is "1".
     */
    public long updateIsATSSchool(String IsATSSchool) {

        ContentValues cv = new ContentValues();
        cv.put("IsATSSchool", IsATSSchool);
        String where = "commonID=? ";
        String TraineeID = IsATSSchool;
        String[] whereArgs = {TraineeID};
        long count = sqLiteDatabase.update(
                "tbl_Trainee", cv, where, whereArgs);
        return count;
    }

    /**
     * Sets IsSync to "false" on attendance rows matching all three values at once: person id,
     * Local, and attendance type. A row differing in any one of them is untouched, and the
     * changed-row count is returned.
     */
    public int updateAttendanceSyncStatus(String PersonID, String Local, String ATT) {

        ContentValues cv = new ContentValues();
        cv.put("IsSync", "false");
        String where = "Attendance_PersonID=? AND Local=? AND Attendance_AttendanceType=?";
        String PersonID1 = PersonID;
        String Local1 = Local;
        String ATT1 = ATT;
        String[] whereArgs = {PersonID1, Local1, ATT1};
        int count = sqLiteDatabase.update(
                "tbl_Attendance", cv, where, whereArgs);
        return count;


    }


}
