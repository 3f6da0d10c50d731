package com.zennelio.samajkalyanup.InfraStructure;

import static com.zennelio.samajkalyanup.HostelManagement.Screens.open;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pick;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.posted;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.HostelManagement.Screens;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The infrastructure screens, each reached from DashboardNew through the infrastructure dashboard. */
@RunWith(RobolectricTestRunner.class)
public class InfraStructureTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void newCampusRefusesAShortZipCodeThenSaves() throws Exception {
        NewCampus a = open(R.id.cvInfraStructure, R.id.cvManageCampus);
        pick(a, R.id.sp_fordistrict, 1);
        type(a, R.id.edCampusName, "Main");
        type(a, R.id.ed_CampusCode, "C1");
        type(a, R.id.ed_Description, "School campus");
        type(a, R.id.ed_Address1, "Civil Lines");
        type(a, R.id.ed_ZipCode, "2840");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(0, StubServer.posted("InfraStructure?mode=SaveCampus").size());
        type(a, R.id.ed_ZipCode, "284001");
        a.findViewById(R.id.btn_save).performClick();
        JsonObject campus = posted("InfraStructure?mode=SaveCampus");
        assertEquals("5", campus.get("District_Id").getAsString());
        assertEquals("11", campus.get("O05_OrganizationUnit_Id").getAsString());
        assertEquals(InfraStructureDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void newBuildingSendsItsFloors() throws Exception {
        NewBuilding a = open(R.id.cvInfraStructure, R.id.cvBuilding);
        pick(a, R.id.sp_forCampusName, 1);
        pick(a, R.id.sp_forUsageType, 1);
        type(a, R.id.edCampusName, "Block A");
        type(a, R.id.ed_CampusCode, "B1");
        type(a, R.id.ed_Description, "Hostel block");
        type(a, R.id.ed_LandArea, "500");
        type(a, R.id.ed_NumberofFloor, "1");
        RecyclerView floors = a.findViewById(R.id.rv_buildingFloorInformation);
        SchoolTestSupport.waitFor(() -> floors.getAdapter() != null);
        a.findViewById(R.id.btn_save).performClick();
        JsonObject building = posted("InfraStructure?mode=SaveBuilding");
        assertEquals("3", building.get("Campus_Id").getAsString());
        assertEquals("2", building.get("UsageType").getAsString());
        assertEquals(1, building.getAsJsonArray("lstfloor").size());
        assertEquals(InfraStructureDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void buildingComponentNeedsANumberThenSaves() throws Exception {
        NewBuildingComponents a = open(R.id.cvInfraStructure, R.id.cvBuildingComponents);
        pick(a, R.id.sp_forCampus, 1);
        pick(a, R.id.sp_forBuilding, 1);
        pick(a, R.id.sp_forFloor, 1);
        pick(a, R.id.sp_forComponentType, 1);
        pick(a, R.id.sp_forUsageType, 1);
        type(a, R.id.ed_Capacity, "2");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals(0, StubServer.posted("InfraStructure?mode=SaveBuildingComponent").size());
        type(a, R.id.ed_Number, "R1");
        a.findViewById(R.id.btn_save).performClick();
        JsonObject component = posted("InfraStructure?mode=SaveBuildingComponent");
        assertEquals("8", component.get("Building_Id").getAsString());
        assertEquals("6", component.get("BuildComponent_Id").getAsString());
        assertEquals(InfraStructureDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void buildingReportListsTheFloorsComponentsSavedFromTheStart() throws Exception {
        StartApp.setUp(RuntimeEnvironment.getApplication());
        for (String number : new String[]{"R7", "R8"}) {
            NewBuildingComponents a = open(R.id.cvInfraStructure, R.id.cvBuildingComponents);
            for (int spinner : new int[]{R.id.sp_forCampus, R.id.sp_forBuilding, R.id.sp_forFloor, R.id.sp_forComponentType, R.id.sp_forUsageType}) {
                pick(a, spinner, 1);
            }
            type(a, R.id.ed_Capacity, "2");
            type(a, R.id.ed_Number, number);
            a.findViewById(R.id.btn_save).performClick();
            SchoolTestSupport.nextScreen(a);
        }
        BuildingReportWithComponentDetails a = open(R.id.cvInfraStructure, R.id.cvBuildingComponentReport);
        pick(a, R.id.sp_forCampus, 1);
        pick(a, R.id.sp_forBuilding, 1);
        pick(a, R.id.sp_forFloor, 1);
        RecyclerView rv = a.findViewById(R.id.rv_componentReport);
        // The seed's room and the two saved.
        SchoolTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
    }
}
