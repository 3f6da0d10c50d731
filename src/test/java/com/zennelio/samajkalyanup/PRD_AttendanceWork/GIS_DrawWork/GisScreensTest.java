/*
 * Robolectric tests for the GIS screens. The state and district dashboards open the draw screen
 * through an instruction dialog. The block dashboard leads to the list of its chosen panchayats,
 * and the draw screen computes an area from clicked map corners. Dashboard tests seed a user with
 * a post id and a polygon through PrdTestData, then go offline before building the activity. Draw
 * tests build GISDrawMainActivity with panchayat "7" and "GP", click four corners through
 * corners(), and read the area label or the toast shown on save. Three tests check that an update
 * reply arriving after a screen is left shows no dialog.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.BlockGPDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.DistrictDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GISDrawMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GPSelectedByBlockLevelActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.StateDashboardPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** GIS boundaries: the state, district and block dashboards, the block's panchayats, and drawing a boundary. */
@RunWith(RobolectricTestRunner.class)
public class GisScreensTest {
    /** Clicks the dashboard tile, then the instruction dialog's button, and returns the draw screen's intent. */
    private static Intent openDrawing(android.app.Activity dashboard, int tile) {
        // The tile click must come first because it is what shows the dialog. getLatestDialog then
        // returns that dialog, and its close button is what starts the next screen.
        dashboard.findViewById(tile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_close).performClick();
        Intent next = PrdTestData.next(dashboard);
        // Fails the calling test unless the started screen is the draw screen, so callers only
        // need to check the extras.
        assertEquals(GISDrawMainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void stateDashboardShowsAVerifiedBoundaryReadOnly() {
        PrdTestData.user(17);
        // A stored district polygon gives the dashboard a verified boundary to open; offline keeps
        // the screen from fetching one.
        PrdTestData.panchayatPolygon("District");
        PrdTestData.offline();
        StateDashboardPageActivity state = Robolectric.buildActivity(StateDashboardPageActivity.class).setup().get();
        Intent draw = openDrawing(state, R.id.llForState);
        // The state tile passes "State" as ForWhat and the literal "ForDrawMap" under the key of
        // the same name.
        assertEquals("State", draw.getStringExtra("ForWhat"));
        assertEquals("ForDrawMap", draw.getStringExtra("ForDrawMap"));
    }

    @Test
    public void districtDashboardOpensItsBoundary() {
        PrdTestData.user(3);
        PrdTestData.panchayatPolygon("District");
        PrdTestData.offline();
        DistrictDashboardPageActivity district = Robolectric.buildActivity(DistrictDashboardPageActivity.class).setup().get();
        assertEquals("District", openDrawing(district, R.id.llForDistrict).getStringExtra("ForWhat"));
    }

    @Test
    public void blockDashboardOpensTheBlocksPanchayats() {
        PrdTestData.user(5);
        BlockGPDashboardPageActivity block = Robolectric.buildActivity(BlockGPDashboardPageActivity.class).setup().get();
        block.findViewById(R.id.ll_ForGoPanchayatList).performClick();
        // PrdTestData.next returns the intent the click started; only its target class is checked.
        assertEquals(GPSelectedByBlockLevelActivity.class.getName(), PrdTestData.next(block).getComponent().getClassName());
    }

    @Test
    public void blockListsItsChosenPanchayats() {
        PrdTestData.user(5);
        G06_GramPanchayat gp = new G06_GramPanchayat();
        gp.setPanchayat_Id("7");
        gp.setPanchayat_Name("Gosaiganj");
        // Only a panchayat flagged as checked is expected in the block's chosen list, so the flag
        // is set to "true" before insertion.
        gp.setIsGPChecked("true");
        PrdTestData.db().insertPanchayatList_tbl_G06_GramPanchayat(gp);
        GPSelectedByBlockLevelActivity list = Robolectric.buildActivity(GPSelectedByBlockLevelActivity.class).setup().get();
        assertEquals("Gosaiganj", PrdTestData.firstRowText((RecyclerView) list.findViewById(R.id.rv_ForSelectedGP), R.id.tv_GP_Name));
    }

    @Test
    public void searchingABlockWithNoChosenPanchayatsKeepsTheNotFoundView() {
        PrdTestData.user(5);
        GPSelectedByBlockLevelActivity list = Robolectric.buildActivity(GPSelectedByBlockLevelActivity.class).setup().get();
        ((SearchView) list.findViewById(R.id.searchViewGP)).setQuery("Gos", false);
        // No panchayat was inserted here, so the search matches nothing and the not-found view
        // stays visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_dataNotFound).getVisibility());
    }

    @Test
    public void updateReplyAfterTheBlockDashboardWasLeftShowsNoDialog() throws Exception {
        PrdTestData.user(5);
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // updatePromptAfterLeaving builds the activity, runs the leaving action, and reports
        // whether an update prompt appeared. false means none did.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(BlockGPDashboardPageActivity.class),
                block -> block.findViewById(R.id.ll_ForGoPanchayatList).performClick()));
    }

    @Test
    public void updateReplyAfterExitFromTheDistrictDashboardShowsNoDialog() throws Exception {
        PrdTestData.user(3);
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        // For the dashboards, leaving is the confirmed exit through leaveConfirmed, not a click to
        // another screen.
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(DistrictDashboardPageActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    @Test
    public void updateReplyAfterExitFromTheStateDashboardShowsNoDialog() throws Exception {
        PrdTestData.user(17);
        SchoolTestSupport.start(RuntimeEnvironment.getApplication());
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(StateDashboardPageActivity.class), SchoolTestSupport::leaveConfirmed));
    }

    /** Opens the draw screen for panchayat 7 and clicks the given corners on the map. */
    private static GISDrawMainActivity draw(double side) {
        // Post 10 is the user the draw screen is opened for here; location is granted before setup
        // so the map can start without a prompt.
        PrdTestData.user(10);
        PrdTestData.grantLocation();
        return corners(Robolectric.buildActivity(GISDrawMainActivity.class,
                new Intent().putExtra("mPanchyatId", "7").putExtra("ForWhat", "GP")).setup().get(), side);
    }

    /** Clicks the corners of a square of the given side on the draw screen's map. */
    private static GISDrawMainActivity corners(GISDrawMainActivity activity, double side) {
        Fragment map = activity.getSupportFragmentManager().findFragmentByTag("FragMap");
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map_frag)).getMapAsync(googleMap -> {
            googleMap.click(new LatLng(26.8467, 80.9462));
            googleMap.click(new LatLng(26.8467, 80.9462 + side));
            googleMap.click(new LatLng(26.8467 + side, 80.9462 + side));
            googleMap.click(new LatLng(26.8467 + side, 80.9462));
        });
        // Runs the map callback and the UI updates it posts, so callers can read the area label at
        // once.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void locationGrantedAtThePromptLetsTheBoundaryBeDrawn() {
        PrdTestData.user(10);
        ActivityController<GISDrawMainActivity> screen = Robolectric.buildActivity(GISDrawMainActivity.class,
                new Intent().putExtra("mPanchyatId", "7").putExtra("ForWhat", "GP")).setup();
        ShadowLooper.idleMainLooper();
        // Setup alone makes the screen ask for location; the request code and permissions are
        // taken from that request so the result below answers it.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen.get()).getLastRequestedPermission();
        PrdTestData.grantLocation();
        // The grant is applied to the shadow first, so a later permission check agrees with the
        // result passed here.
        screen.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        GISDrawMainActivity activity = corners(screen.get(), 0.0002);
        String size = ((TextView) activity.findViewById(R.id.tv_size)).getText().toString();
        // The label is a number, a space, then the unit. Only the text after the first space is
        // compared, so the exact area value is not pinned.
        assertEquals("sq. feet", size.substring(size.indexOf(' ') + 1));
    }

    @Test
    public void drawnBoundaryShowsItsAreaAndNeedsAPhotoToSave() {
        // Side 0.0002 degrees at latitude 26.85 is about 22.2 m north-south and 19.9 m east-west.
        // That is about 442 m², or about 4750 sq. feet, under the 5000 limit, so the save gets
        // past the size check.
        GISDrawMainActivity activity = draw(0.0002);   // about 22 m x 20 m
        String size = ((TextView) activity.findViewById(R.id.tv_size)).getText().toString();
        assertEquals("sq. feet", size.substring(size.indexOf(' ') + 1));
        activity.findViewById(R.id.btn_SavePolyLine).performClick();
        assertEquals("कृपया कम से कम एक फोटो लें..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingAfterClearingAsksForAPhotoInsteadOfCrashing() {
        GISDrawMainActivity activity = draw(0.0002);
        // After clear, save still reaches the photo check and shows its toast.
        activity.findViewById(R.id.btn_clear).performClick();
        activity.findViewById(R.id.btn_SavePolyLine).performClick();
        assertEquals("कृपया कम से कम एक फोटो लें..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boundaryLargerThanTheLimitIsRefused() {
        // Side 0.001 degrees gives about 111 m by 99 m, about 11,000 m² or roughly 119,000 sq.
        // feet. The size refusal is the toast expected here.
        GISDrawMainActivity activity = draw(0.001);   // about 110 m x 100 m, far above 5000 sq. feet
        activity.findViewById(R.id.btn_SavePolyLine).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().contains(" 5000 square ft "));
    }
}
