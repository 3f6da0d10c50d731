/*
 * Calls onPostExecute on the category download thread and the attendance saving thread with
 * hand-written replies. It then reads what they left behind: the spinner's adapter, the static
 * GlobalData.SCHEMETYPEDATA map, the local tables, the latest toast and the latest dialog. open
 * returns a newly opened DataSources for each check. unsyncedAttendance stores one attendance
 * record with IsSync false and returns that same object for the thread to report on.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.GlobalData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SearchableSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The threads' handling of what the department's server answers (the calls themselves go out). */
@RunWith(RobolectricTestRunner.class)
public class PrdSavingAndDownloadTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private DataSources open() {
        DataSources ds = new DataSources(context);
        ds.open();
        return ds;
    }

    @Test
    public void categoryDownloadFillsTableMapAndSpinner() {
        SearchableSpinner spinner = new SearchableSpinner(context);
        new GetCategoryAndSubCategoryThread(context, spinner, "GetCategory")
                .onPostExecute("[{\"Category_ID\":\"4\",\"Category_Text\":\"Water\"},{\"Category_ID\":\"7\",\"Category_Text\":\"Roads\"}]");
        // Two categories plus the --Select-- entry at position 0 give a count of 3.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("--Select--", spinner.getAdapter().getItem(0));
        // The map goes from category text to id, so Roads gives 7.
        assertEquals("7", GlobalData.SCHEMETYPEDATA.get("Roads"));
        assertEquals(2, open().getList_ofCategoryData().size());
    }

    @Test
    public void serverErrorKeepsOldCategories() {
        SearchableSpinner spinner = new SearchableSpinner(context);
        new GetCategoryAndSubCategoryThread(context, spinner, "GetCategory").onPostExecute("[{\"Category_ID\":\"4\",\"Category_Text\":\"Water\"}]");
        // An error reply after a good one shows the toast and leaves the one stored category,
        // Water, in place.
        new GetCategoryAndSubCategoryThread(context, spinner, "GetCategory").onPostExecute("ResponseError/Unauthorized from server");
        assertEquals("Category data not found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, open().getList_ofCategoryData().size());
    }

    private tbl_Attendance unsyncedAttendance() {
        tbl_Attendance a = new tbl_Attendance();
        a.setAttendance_PersonID("55");
        a.setAttendance_AttendanceType("M");
        a.setIsSync("false");
        open().insertSweeperAttendanceDetails(a);
        // The same object is later handed to SavingThreadForTakeAttendanceData, so the thread
        // reports on the row that was stored.
        return a;
    }

    @Test
    public void savedAttendanceIsMarkedSynced() {
        tbl_Attendance a = unsyncedAttendance();
        new SavingThreadForTakeAttendanceData(context, a).onPostExecute("[{\"ResultString\":\"Success\",\"CommonId\":\"1\"}]");
        assertEquals(0, open().getListOf_tbl_AttendanceIsSyncFalse().size());
        assertEquals("Synced successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedAttendanceStaysUnsynced() {
        tbl_Attendance a = unsyncedAttendance();
        // A ResultString other than Success is shown in the toast word for word, and the record
        // stays in the unsynced list.
        new SavingThreadForTakeAttendanceData(context, a).onPostExecute("[{\"ResultString\":\"Already marked\",\"CommonId\":\"1\"}]");
        assertEquals(1, open().getListOf_tbl_AttendanceIsSyncFalse().size());
        assertEquals("Already marked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedSyncShowsTheWarning() {
        // A null reply opens a dialog instead of a toast and leaves the record unsynced.
        new SavingThreadForTakeAttendanceData(context, unsyncedAttendance()).onPostExecute(null);
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, open().getListOf_tbl_AttendanceIsSyncFalse().size());
    }
}
