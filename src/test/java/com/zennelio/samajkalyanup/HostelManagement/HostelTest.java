/*
 * Drives the hostel screens end to end under Robolectric. Each test opens a screen through
 * DashboardNew and the hostel dashboard, fills its spinners and fields, then checks what the
 * screen posts to the stub server or lists back in its RecyclerView. Screens.start in setUp loads
 * the hostel seed and stores user 7 of office 11; tests that call Screens.asTheHead switch to the
 * head of office 511 first. Cascading spinners are picked in order (campus, building, floor,
 * component type, usage type), mostly through pickAnswered, because each later list is filled by
 * the answer to the earlier pick.
 */
package com.zennelio.samajkalyanup.HostelManagement;

import static com.zennelio.samajkalyanup.HostelManagement.Screens.open;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pick;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pickAnswered;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The hostel screens, each reached from DashboardNew through the hostel dashboard. */
@RunWith(RobolectricTestRunner.class)
public class HostelTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts from the hostel seed with user 7 of office 11 stored; tests that need
        // the head call Screens.asTheHead on top of this.
        Screens.start();
    }

    /**
     * Waits until the list with id list has an adapter holding exactly n items, so a count loaded
     * from a server answer can be checked; any other count keeps it waiting.
     */
    private static void rows(android.app.Activity a, int list, int n) throws Exception {
        RecyclerView rv = a.findViewById(list);
        SchoolTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    /** Row n of the list, as its adapter binds it. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView rv, int n) {
        // Creates and binds a fresh holder for position n instead of reading a laid-out child, so
        // any row can be read even if it is not on screen; the view is not attached to rv, but
        // listeners the adapter binds on it still run when clicked.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(n));
        adapter.bindViewHolder(holder, n);
        return holder.itemView;
    }

    /** Row n's text in the view of that id. */
    public static String text(RecyclerView rv, int n, int id) {
        // Throws ClassCastException if the view of that id is not a TextView, and
        // NullPointerException if row n has no such view.
        return ((TextView) row(rv, n).findViewById(id)).getText().toString();
    }

    /** The room facility report of the first campus, building and floor. */
    private static RoomFacilityReport roomReport() throws Exception {
        // Index 1 is the first entry after the "select" item; pickAnswered lets each pick's answer
        // arrive before the next pick, since the building list follows the campus and the floor
        // list the building.
        RoomFacilityReport a = open(R.id.cvHostel, R.id.cvRoomFacilityReport);
        pickAnswered(a, R.id.sp_forCampus, 1);
        pickAnswered(a, R.id.sp_forBuilding, 1);
        pickAnswered(a, R.id.sp_forFloor, 1);
        return a;
    }

    @Test
    public void associatesCheckedFacilitiesToTheChosenRoomsOnceThenTheReportListsThem() throws Exception {
        // Runs as the head of office 511 on StartApp's seed, whose rooms 101 and 102 the report
        // later shows.
        Screens.asTheHead();
        AssociateFacilitiesToRoom a = open(R.id.cvHostel, R.id.cvRoomAllotment);
        // With only the seater type chosen and campus through usage type still empty, the first
        // save must post nothing.
        pick(a, R.id.sp_forSeaterType, 1);
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(0, StubServer.posted("Hostel?mode=SaveHostelAssociateFacilitiesToRoom").size());
        pickAnswered(a, R.id.sp_forCampus, 1);
        pickAnswered(a, R.id.sp_forBuilding, 1);
        pickAnswered(a, R.id.sp_forFloor, 1);
        pickAnswered(a, R.id.sp_forComponentType, 1);
        pickAnswered(a, R.id.sp_forUsageType, 1);
        // Room checkboxes are built from the answer to the usage-type pick, so the test waits for
        // at least one room row before ticking.
        SchoolTestSupport.waitFor(() -> a.<android.view.ViewGroup>findViewById(R.id.llForRoom).getChildCount() > 0);
        ((android.widget.CheckBox) ((android.widget.LinearLayout) a.<android.widget.LinearLayout>findViewById(R.id.llForFacilities).getChildAt(0)).getChildAt(0)).setChecked(true);
        // Each room row nests a LinearLayout whose child 1 is the room's checkbox; ticking rows 0
        // and 1 selects the first two rooms, after child 0 of the first facility row was ticked
        // above.
        android.widget.LinearLayout rooms = a.findViewById(R.id.llForRoom);
        for (int j = 0; j < 2; j++) ((android.widget.CheckBox) ((android.widget.LinearLayout) ((android.widget.LinearLayout) rooms.getChildAt(j)).getChildAt(0)).getChildAt(1)).setChecked(true);
        a.findViewById(R.id.btn_save).performClick();
        com.google.gson.JsonObject saved = Screens.posted("Hostel?mode=SaveHostelAssociateFacilitiesToRoom");
        // Ticked ids go out comma-joined: one facility gives "1", two rooms give "1,2", and the
        // building picked at index 1 gives "1".
        assertEquals("1", saved.get("HostelRoomConfiguration_FacilityId").getAsString());
        assertEquals("1,2", saved.get("O22_BuildingComponents_Id").getAsString());
        assertEquals("1", saved.get("O19_Building_Id").getAsString());
        // A successful save leaves for HostelDashboard.
        assertEquals(HostelDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());

        // Both rooms (101, 102) after the seed's row; the row of 102 removed is gone when shown again.
        RoomFacilityReport report = roomReport();
        RecyclerView rv = report.findViewById(R.id.rvRoomFacility);
        rows(report, R.id.rvRoomFacility, 3);
        // Row 1 is room 102 with seater type "Single", the row removed below.
        assertEquals("102", text(rv, 1, R.id.tvRoomNumber));
        assertEquals("Single", text(rv, 1, R.id.tvSeaterType));
        row(rv, 1).findViewById(R.id.btn_remove).performClick();
        // The remove button asks first; only after the alert is confirmed does the screen remove
        // the row and return to HostelDashboard.
        SchoolTestSupport.confirmAlert();
        assertEquals(HostelDashboard.class.getName(), SchoolTestSupport.nextScreen(report).getComponent().getClassName());
        // The report is opened again from the dashboard rather than reread, so its list comes from
        // a fresh answer: two rows remain and both are room 101.
        RoomFacilityReport again = roomReport();
        rows(again, R.id.rvRoomFacility, 2);
        RecyclerView left = again.findViewById(R.id.rvRoomFacility);
        for (int n = 0; n < 2; n++) assertEquals("101", text(left, n, R.id.tvRoomNumber));
    }

    @Test
    public void roomsAssociatedWithNoFacilityTickedAreSentWithNoFacility() throws Exception {
        // Without asTheHead this runs on the hostel seed as user 7 of office 11.
        AssociateFacilitiesToRoom a = open(R.id.cvHostel, R.id.cvRoomAllotment);
        pick(a, R.id.sp_forSeaterType, 1);
        pickAnswered(a, R.id.sp_forCampus, 1);
        pickAnswered(a, R.id.sp_forBuilding, 1);
        pickAnswered(a, R.id.sp_forFloor, 1);
        pickAnswered(a, R.id.sp_forComponentType, 1);
        pickAnswered(a, R.id.sp_forUsageType, 1);
        SchoolTestSupport.waitFor(() -> a.<android.view.ViewGroup>findViewById(R.id.llForRoom).getChildCount() > 0);
        android.widget.LinearLayout rooms = a.findViewById(R.id.llForRoom);
        ((android.widget.CheckBox) ((android.widget.LinearLayout) ((android.widget.LinearLayout) rooms.getChildAt(0)).getChildAt(0)).getChildAt(1)).setChecked(true);
        // Only the first room is ticked and no facility, yet the save still posts.
        a.findViewById(R.id.btn_save).performClick();
        com.google.gson.JsonObject saved = Screens.posted("Hostel?mode=SaveHostelAssociateFacilitiesToRoom");
        // No ticked facility gives an empty facility id rather than blocking the save, and the
        // single room gives its id "12" with no comma.
        assertEquals("", saved.get("HostelRoomConfiguration_FacilityId").getAsString());
        assertEquals("12", saved.get("O22_BuildingComponents_Id").getAsString());
    }

    @Test
    public void savingWithEverythingChosenButNoRoomTickedAsksForARoom() throws Exception {
        AssociateFacilitiesToRoom a = open(R.id.cvHostel, R.id.cvRoomAllotment);
        pick(a, R.id.sp_forSeaterType, 1);
        // Every choice is made, so the only missing input is a room.
        for (int spinner : new int[]{R.id.sp_forCampus, R.id.sp_forBuilding, R.id.sp_forFloor, R.id.sp_forComponentType, R.id.sp_forUsageType}) {
            pickAnswered(a, spinner, 1);
        }
        SchoolTestSupport.waitFor(() -> a.<android.view.ViewGroup>findViewById(R.id.llForRoom).getChildCount() > 0);
        a.findViewById(R.id.btn_save).performClick();
        // The toast is read only after the screen's "please wait" is gone, so any answer the click
        // set off has been handled.
        SchoolTestSupport.waitForAnswers(a);
        assertEquals("कृपया कमरा चुनें", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The refusal comes before any request is sent.
        assertEquals(0, StubServer.posted("Hostel?mode=SaveHostelAssociateFacilitiesToRoom").size());
    }

    @Test
    public void roomFacilityNeedsANameAndIsSentEncodedThenOfferedToRooms() throws Exception {
        Screens.asTheHead();
        ManageRoomFacility a = open(R.id.cvHostel, R.id.cvManageRoomFacility);
        // Saving with the name empty posts nothing, as the count of exactly one post further down
        // shows.
        a.findViewById(R.id.btn_save).performClick();
        ((EditText) a.findViewById(R.id.edRoomFacilityName)).setText("Fan");
        ((EditText) a.findViewById(R.id.ed_roomFacilityHindiName)).setText("पंखा");
        ((EditText) a.findViewById(R.id.ed_Description)).setText("Ceiling");
        a.findViewById(R.id.btn_save).performClick();
        // The name is sent Base64-encoded, checked by encoding the typed text with the same
        // DataSources.base64Encode.
        assertEquals(DataSources.base64Encode("Fan"), Screens.posted("Hostel?mode=SaveHostelRoomFacilites").get("HostelRoomFacility_Name").getAsString());
        assertEquals(1, StubServer.posted("Hostel?mode=SaveHostelRoomFacilites").size());
        assertEquals(HostelDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());

        // Offered to the rooms first, as typed.
        AssociateFacilitiesToRoom rooms = open(R.id.cvHostel, R.id.cvRoomAllotment);
        android.widget.LinearLayout facilities = rooms.findViewById(R.id.llForFacilities);
        // The facility list is filled from a server answer, so the test waits for its first row,
        // whose child 0 carries the name.
        SchoolTestSupport.waitFor(() -> facilities.getChildCount() > 0);
        assertEquals("Fan", ((TextView) ((android.widget.LinearLayout) facilities.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void roomFacilitiesReportListsTheOfficesFacilities() throws Exception {
        // The seed's facilities for the office make up one row.
        rows(open(R.id.cvHostel, R.id.cvFacilityReport), R.id.rv_RoomFacility, 1);
    }

    @Test
    public void roomFacilityReportFollowsCampusBuildingAndFloor() throws Exception {
        // The seed holds one room-facility row for the first campus, building and floor.
        rows(roomReport(), R.id.rvRoomFacility, 1);
    }

    @Test
    public void allocatedStudentsOfTheChosenBuilding() throws Exception {
        AllocatedStudentDetails a = open(R.id.cvHostel, R.id.cvAllocatedStudent);
        // The school name field is filled from the stored user's SchoolName.
        assertEquals("GIC", ((EditText) a.findViewById(R.id.ed_SchoolName)).getText().toString());
        // Plain pick waits only for the spinner to be filled, not for the screen's "please wait".
        pick(a, R.id.sp_forCampus, 1);
        pick(a, R.id.sp_forBuilding, 1);
        rows(a, R.id.rvStudent, 1);
    }
}
