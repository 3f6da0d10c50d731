/*
 * Drives the Sachiv's attendance screens under Robolectric. Each test seeds data through
 * PrdTestData, builds an activity with setup(), then reads either the first bound row of its
 * RecyclerView or the Intent it starts next. Tests that handle a server reply first start
 * SchoolTestSupport and register canned answers, then wait for the local database to change. Rows
 * are read through firstRow, which delegates to PrdTestData, or through row, which binds an
 * adapter position by hand so checkboxes and buttons in the row can be clicked.
 * Global.hashMapForGPList is static shared state, so the test that counts its entries clears it
 * first.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PanchayatEmployeesPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.Global;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The gram Sachiv's screens (post 10): dashboard, his panchayats, the selected ones and their staff. */
@RunWith(RobolectricTestRunner.class)
public class SachivScreensTest {
    /**
     * Runs before every test, so each screen opens for post 10 unless a test calls
     * PrdTestData.user again, as the post 6 test does.
     */
    @Before
    public void login() {
        PrdTestData.user(10);
    }

    /**
     * Casts the view found under list to a RecyclerView and hands it to PrdTestData.firstRowText,
     * which reads the text of view id in the first row; the cast throws ClassCastException if list
     * names another kind of view.
     */
    private static String firstRow(android.app.Activity activity, int list, int id) {
        return PrdTestData.firstRowText((RecyclerView) activity.findViewById(list), id);
    }

    @Test
    public void dashboardOpensPanchayatsForAttendance() {
        SachivCommonDashboardActivity dashboard = Robolectric.buildActivity(SachivCommonDashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.ll_ForGoToAttendance).performClick();
        // The tile must start GPSelectedBySachivActivity with Forwhat set to Attendance, the same
        // extra the later tests pass by hand to open that screen directly.
        Intent next = PrdTestData.next(dashboard);
        assertEquals(GPSelectedBySachivActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Attendance", next.getStringExtra("Forwhat"));
    }

    @Test
    public void updateReplyAfterATileClosedTheDashboardShowsNoDialog() throws Exception {
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // The lambda leaves the dashboard through its attendance tile; updatePromptAfterLeaving
        // reports whether an update dialog appeared after that, and it must not.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(SachivCommonDashboardActivity.class),
                dashboard -> dashboard.findViewById(R.id.ll_ForGoToAttendance).performClick()));
    }

    @Test
    public void updateReplyAfterExitFromTheSelectedPanchayatsShowsNoDialog() throws Exception {
        PrdTestData.gramPanchayat("Gosaiganj");
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // Here the screen is left through SchoolTestSupport::leaveConfirmed rather than a tile
        // click, and it is opened with Forwhat Attendance as the dashboard would open it.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(GPSelectedBySachivActivity.class,
                new Intent().putExtra("Forwhat", "Attendance")), SchoolTestSupport::leaveConfirmed));
    }

    @Test
    public void panchayatListShowsTheBlocksPanchayats() {
        PrdTestData.gramPanchayat("Gosaiganj");
        SachivPanchayatListActivity list = Robolectric.buildActivity(SachivPanchayatListActivity.class).setup().get();
        assertEquals("Gosaiganj", firstRow(list, R.id.rv_ForGP, R.id.tv_GP_Name));
    }

    @Test
    public void selectedPanchayatsAreListedForAttendance() {
        PrdTestData.gramPanchayat("Gosaiganj");
        GPSelectedBySachivActivity selected = Robolectric.buildActivity(GPSelectedBySachivActivity.class,
                new Intent().putExtra("Forwhat", "Attendance")).setup().get();
        assertEquals("Gosaiganj", firstRow(selected, R.id.rv_ForSelectedGP, R.id.tv_GP_Name));
    }

    @Test
    public void personProfilesListThePanchayatStaff() {
        PrdTestData.employee("Ram Lal");
        // Both staff tests that pass SelectedPanchayatID 7 call PrdTestData.offline first; the
        // post 6 test below stays online and passes no panchayat id at all.
        PrdTestData.offline();
        ViewProfilePersonListActivity profiles = Robolectric.buildActivity(ViewProfilePersonListActivity.class,
                new Intent().putExtra("SelectedPanchayatID", "7")).setup().get();
        assertEquals("Ram Lal", firstRow(profiles, R.id.RV_PersonList, R.id.tv_name));
    }

    @Test
    public void adminPersonsListThePanchayatStaff() {
        PrdTestData.employee("Ram Lal");
        PrdTestData.offline();
        AdminPersonsActivity admin = Robolectric.buildActivity(AdminPersonsActivity.class,
                new Intent().putExtra("SelectedPanchayatID", "7")).setup().get();
        assertEquals("Ram Lal", firstRow(admin, R.id.recycler_view_for_admin, R.id.tv_name));
    }

    @Test
    public void adminPersonsListTheOwnPanchayatStaffOfAPost6UserOnline() {
        // Overrides the post 10 user set in login, so AdminPersonsActivity opens for a post 6
        // user.
        PrdTestData.user(6);
        PrdTestData.employee("Ram Lal");
        AdminPersonsActivity admin = Robolectric.buildActivity(AdminPersonsActivity.class).setup().get();
        assertEquals("Ram Lal", firstRow(admin, R.id.recycler_view_for_admin, R.id.tv_name));
    }

    @Test
    public void panchayatEmployeesAreListed() {
        PrdTestData.employee("Ram Lal");
        PanchayatEmployeesPersonsActivity employees = Robolectric.buildActivity(PanchayatEmployeesPersonsActivity.class).setup().get();
        assertEquals("Ram Lal", firstRow(employees, R.id.rv_forPanchayatEmployee, R.id.tv_personName));
    }

    @SuppressWarnings("unchecked")
    private static android.view.View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // View type 0 is the only type this helper asks for; each call makes a new holder, so
        // calls for positions 0 and 1 give two separate row views whose checkboxes are clicked
        // independently.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        // Binding by hand gives the row its data and listeners for that position without waiting
        // for the RecyclerView to lay it out.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void uncheckingOnePanchayatKeepsItsNamesakeSelected() {
        // The two panchayats share the name Rampur and differ only by id, 11 and 12, so selection
        // has to tell them apart by id.
        for (String id : new String[]{"11", "12"}) {
            G06_GramPanchayat gp = new G06_GramPanchayat();
            gp.setPanchayat_Id(id);
            gp.setPanchayat_Name("Rampur");
            PrdTestData.db().insertPanchayatList_tbl_G06_GramPanchayat(gp);
        }
        // Cleared so the size asserted below counts only the clicks made in this test.
        Global.hashMapForGPList.clear();
        SachivPanchayatListActivity list = Robolectric.buildActivity(SachivPanchayatListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_ForGP);
        CheckBox first = row(rows, 0).findViewById(R.id.cv_checkGP), second = row(rows, 1).findViewById(R.id.cv_checkGP);
        first.performClick();
        second.performClick();
        // Check 11, check 12, uncheck 11: of the two map entries exactly one must remain, and the
        // box for 12 keeps its tick.
        first.performClick();
        assertEquals(1, Global.hashMapForGPList.size());
        assertTrue(second.isChecked());
    }

    @Test
    public void faceCaptureFetchLinksEachPanchayatPhotoToItsOwnPersonsLocation() throws Exception {
        PrdTestData.gramPanchayat("Gosaiganj");
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // Two GetPersonData records, each with a location added by one person and a photo clicked
        // by that same person, 21 and 22.
        SchoolTestSupport.answer("mode=GetPersonData", "[{'PanchayatLocation':{'PLocation_AddedBy':'21','objPhoto':[{'PanchayatPhoto_ClickedBy':'21'}]}},"
                + "{'PanchayatLocation':{'PLocation_AddedBy':'22','objPhoto':[{'PanchayatPhoto_ClickedBy':'22'}]}}]");
        GPSelectedBySachivActivity selected = Robolectric.buildActivity(GPSelectedBySachivActivity.class,
                new Intent().putExtra("Forwhat", "FaceCapture")).setup().get();
        // Tapping the first selected panchayat's next button in FaceCapture mode triggers the
        // GetPersonData request that the canned reply answers.
        row((RecyclerView) selected.findViewById(R.id.rv_ForSelectedGP), 0).findViewById(R.id.Btn_GoNext).performClick();
        // Waits until person 22 has any photo row, then requires exactly one, so the photo clicked
        // by 21 must not also be filed under 22.
        PrdTestData.waitFor(() -> !PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").isEmpty());
        assertEquals(1, PrdTestData.db().getListOf_tbl_PanchayatPhotoMasterData("22").size());
    }
}
