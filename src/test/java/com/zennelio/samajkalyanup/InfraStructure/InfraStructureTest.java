/*
 * Exercises the infrastructure screens in the order their data builds up: a campus, a building on
 * a campus with its floors, a component on a floor, then the component report. Each save test
 * first shows that an incomplete form posts nothing. It then reads the posted JSON through
 * Screens.posted and checks the return to InfraStructureDashboard. Finally it opens a later screen
 * to find the saved item offered in a spinner or list. Every test runs as the head of office 511
 * through Screens.asTheHead, on top of the seed that setUp loads.
 */
package com.zennelio.samajkalyanup.InfraStructure;

import static com.zennelio.samajkalyanup.HostelManagement.Screens.open;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pick;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pickAnswered;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.posted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.HostelManagement.AssociateFacilitiesToRoom;
import com.zennelio.samajkalyanup.HostelManagement.Screens;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The infrastructure screens, each reached from DashboardNew through the infrastructure dashboard. */
@RunWith(RobolectricTestRunner.class)
public class InfraStructureTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /**
     * Sets the text of the EditText with that id; throws ClassCastException if the view is not an
     * EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newCampusRefusesAShortZipCodeThenSavesOneOfferedForBuildings() throws Exception {
        Screens.asTheHead();
        NewCampus a = open(R.id.cvInfraStructure, R.id.cvManageCampus);
        pick(a, R.id.sp_fordistrict, 1);
        type(a, R.id.edCampusName, "Main");
        type(a, R.id.ed_CampusCode, "C1");
        type(a, R.id.ed_Description, "School campus");
        type(a, R.id.ed_Address1, "Civil Lines");
        // A four-digit zip code is refused: the save below posts nothing until the six-digit
        // "284001" replaces it.
        type(a, R.id.ed_ZipCode, "2840");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(0, StubServer.posted("InfraStructure?mode=SaveCampus").size());
        type(a, R.id.ed_ZipCode, "284001");
        a.findViewById(R.id.btn_save).performClick();
        JsonObject campus = posted("InfraStructure?mode=SaveCampus");
        // District_Id is the district picked at index 1; O05_OrganizationUnit_Id is the stored
        // user's Office_ID 511, taken from no field on the form.
        assertEquals("1", campus.get("District_Id").getAsString());
        assertEquals("511", campus.get("O05_OrganizationUnit_Id").getAsString());
        assertEquals(InfraStructureDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
        // Offered first when adding a building.
        Spinner campuses = open(R.id.cvInfraStructure, R.id.cvBuilding).findViewById(R.id.sp_forCampusName);
        // The building screen's campus spinner then holds three entries, with the new campus
        // "Main" at position 1 ahead of the others.
        SchoolTestSupport.waitFor(() -> campuses.getCount() == 3);
        assertEquals("Main", campuses.getItemAtPosition(1));
    }

    @Test
    public void newBuildingSendsItsFloorsThenIsOfferedWithThemForRooms() throws Exception {
        Screens.asTheHead();
        NewBuilding a = open(R.id.cvInfraStructure, R.id.cvBuilding);
        pick(a, R.id.sp_forCampusName, 1);
        // The usage type is picked only after the campus pick's answers are in, so a late answer
        // cannot reset it.
        pickAnswered(a, R.id.sp_forUsageType, 1);
        type(a, R.id.edCampusName, "Block A");
        type(a, R.id.ed_CampusCode, "B1");
        type(a, R.id.ed_Description, "Hostel block");
        type(a, R.id.ed_LandArea, "500");
        type(a, R.id.ed_NumberofFloor, "1");
        RecyclerView floors = a.findViewById(R.id.rv_buildingFloorInformation);
        // Saving waits until the floor list has an adapter, which the test expects once the number
        // of floors is typed.
        SchoolTestSupport.waitFor(() -> floors.getAdapter() != null);
        a.findViewById(R.id.btn_save).performClick();
        JsonObject building = posted("InfraStructure?mode=SaveBuilding");
        assertEquals("1", building.get("Campus_Id").getAsString());
        // UsageType "1" is the usage type picked at index 1.
        assertEquals("1", building.get("UsageType").getAsString());
        // The ground floor and one above.
        assertEquals(2, building.getAsJsonArray("lstfloor").size());
        assertEquals(InfraStructureDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
        // Offered with its floors when adding a room on its campus.
        NewBuildingComponents room = open(R.id.cvInfraStructure, R.id.cvBuildingComponents);
        pick(room, R.id.sp_forCampus, 1);
        Spinner buildings = room.findViewById(R.id.sp_forBuilding);
        // The new building "Block A" is listed at position 1 of three; once it is picked, its
        // floor spinner holds three entries with "First floor" at 2.
        SchoolTestSupport.waitFor(() -> buildings.getCount() == 3);
        assertEquals("Block A", buildings.getItemAtPosition(1));
        pick(room, R.id.sp_forBuilding, 1);
        Spinner itsFloors = room.findViewById(R.id.sp_forFloor);
        SchoolTestSupport.waitFor(() -> itsFloors.getCount() == 3);
        assertEquals("First floor", itsFloors.getItemAtPosition(2));
    }

    @Test
    public void buildingComponentNeedsANumberThenSavesARoomOfferedForFacilities() throws Exception {
        Screens.asTheHead();
        NewBuildingComponents a = open(R.id.cvInfraStructure, R.id.cvBuildingComponents);
        pickAnswered(a, R.id.sp_forCampus, 1);
        pickAnswered(a, R.id.sp_forBuilding, 1);
        pickAnswered(a, R.id.sp_forFloor, 1);
        pickAnswered(a, R.id.sp_forComponentType, 1);
        pickAnswered(a, R.id.sp_forUsageType, 1);
        type(a, R.id.ed_Capacity, "2");
        a.findViewById(R.id.btn_save).performClick();
        // A capacity alone is not enough: with the number empty, nothing is posted.
        assertEquals(0, StubServer.posted("InfraStructure?mode=SaveBuildingComponent").size());
        type(a, R.id.ed_Number, "R1");
        a.findViewById(R.id.btn_save).performClick();
        JsonObject component = posted("InfraStructure?mode=SaveBuildingComponent");
        // Building_Id and BuildComponent_Id are both "1", matching the entries picked at index 1.
        assertEquals("1", component.get("Building_Id").getAsString());
        assertEquals("1", component.get("BuildComponent_Id").getAsString());
        assertEquals(InfraStructureDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
        // Offered first, after the seed's rooms 101 and 102, when associating facilities.
        AssociateFacilitiesToRoom rooms = open(R.id.cvHostel, R.id.cvRoomAllotment);
        for (int spinner : new int[]{R.id.sp_forCampus, R.id.sp_forBuilding, R.id.sp_forFloor, R.id.sp_forComponentType, R.id.sp_forUsageType}) {
            pickAnswered(rooms, spinner, 1);
        }
        LinearLayout list = rooms.findViewById(R.id.llForRoom);
        // Three room rows, with R1 first; child 1 of a row's inner LinearLayout is the room's
        // CheckBox, which the hostel test ticks, and being a TextView its text is the room number.
        SchoolTestSupport.waitFor(() -> list.getChildCount() == 3);
        assertEquals("R1", ((TextView) ((LinearLayout) ((LinearLayout) list.getChildAt(0)).getChildAt(0)).getChildAt(1)).getText().toString());
    }

    @Test
    public void buildingReportListsTheFloorsComponentsSavedFromTheStart() throws Exception {
        Screens.asTheHead();
        // Two components are saved through the same form, each opened fresh from DashboardNew.
        for (String number : new String[]{"R7", "R8"}) {
            NewBuildingComponents a = open(R.id.cvInfraStructure, R.id.cvBuildingComponents);
            for (int spinner : new int[]{R.id.sp_forCampus, R.id.sp_forBuilding, R.id.sp_forFloor, R.id.sp_forComponentType, R.id.sp_forUsageType}) {
                pickAnswered(a, spinner, 1);
            }
            type(a, R.id.ed_Capacity, "2");
            type(a, R.id.ed_Number, number);
            a.findViewById(R.id.btn_save).performClick();
            // Each save is followed through to the screen it starts before the form is opened
            // again.
            SchoolTestSupport.nextScreen(a);
        }
        BuildingReportWithComponentDetails a = open(R.id.cvInfraStructure, R.id.cvBuildingComponentReport);
        // The report lists components for the chosen campus, building and floor, each picked only
        // after the previous pick's answers.
        pickAnswered(a, R.id.sp_forCampus, 1);
        pickAnswered(a, R.id.sp_forBuilding, 1);
        pickAnswered(a, R.id.sp_forFloor, 1);
        RecyclerView rv = a.findViewById(R.id.rv_componentReport);
        // The seed's room and the two saved.
        SchoolTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
    }
}
