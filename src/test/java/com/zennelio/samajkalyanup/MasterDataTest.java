/*
 * Robolectric tests for MasterDataActivity, run against canned server replies registered through
 * SchoolTestSupport. setUp stores a user and registers the person-data and master-data replies.
 * Each test then registers its own location-status reply, launches the activity and waits for two
 * things: the profile progress label must be filled and one district must be stored. It then
 * presses Next and checks which screen opens. A verified location ('1') goes to the dashboard. A
 * rejected one ('2') goes through a confirm dialog to MapsActivity and clears the stored school
 * location.
 */
package com.zennelio.samajkalyanup;

import static com.zennelio.samajkalyanup.SchoolTestSupport.answer;
import static com.zennelio.samajkalyanup.SchoolTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MasterDataTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        SchoolTestSupport.start(context);
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',Office_ID:'11',IsHead:'0',IsATSSchool:'0'}");
        // The person data has one profile and an empty attendance list, so the profile progress
        // ends on yes and the attendance progress on no.
        answer("mode=GetPersonData", "{'ProfilePhoto':[{'Profile_PersonID':'501','Profile_PersonName':'Rani'}],'Attendance':[]}");
        answer("MasterData?mode=GetMasterData", "{'lstDistrict':[{'District_Id':'4','District_Name':'Agra'}]}");
    }

    /**
     * The district count is taken through a DataSources that is opened and closed on each call,
     * because waitFor polls it repeatedly. The master-data reply has one district, so a count of 1
     * means the master data is saved.
     */
    private int districts() {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        int count = dataSources.getCountDistricts();
        dataSources.close();
        return count;
    }

    @Test
    public void personAndMasterDataAreStoredThenNextOpensTheDashboard() throws Exception {
        answer("GetLocationInfo", "{'Location_SchoolID':'11','Location_IsVerified':'1'}");
        MasterDataActivity activity = Robolectric.setupActivity(MasterDataActivity.class);
        View next = activity.findViewById(R.id.btn_next);
        // Waiting on both conditions keeps Next from being pressed before both background loads
        // have finished.
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_progress_ForProfile)).length() > 0 && districts() == 1);
        assertEquals(context.getString(R.string.yes), ((TextView) activity.findViewById(R.id.tv_progress_ForProfile)).getText().toString());
        assertEquals(context.getString(R.string.no), ((TextView) activity.findViewById(R.id.tv_progress_ForAttendance)).getText().toString());
        // With IsVerified '1', Next goes straight on; no dialog is involved.
        next.performClick();
        assertEquals(DashboardActivity.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());
    }

    @Test
    public void rejectedSchoolLocationIsClearedAndCapturedAgain() throws Exception {
        answer("GetLocationInfo", "{'Location_SchoolID':'11','Location_IsVerified':'2'}");
        MasterDataActivity activity = Robolectric.setupActivity(MasterDataActivity.class);
        View next = activity.findViewById(R.id.btn_next);
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_progress_ForProfile)).length() > 0 && districts() == 1);
        // With IsVerified '2', Next shows an AlertDialog, and its positive button accepts
        // recapturing the location.
        next.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MapsActivity.class.getName(), SchoolTestSupport.nextScreen(activity).getComponent().getClassName());
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // The rejected location's school ID must be gone from storage after the user accepts.
        assertNull(dataSources.getObj_tbl_M05_SchoolLocationIsVerified().getLocation_SchoolID());
        dataSources.close();
    }
}
