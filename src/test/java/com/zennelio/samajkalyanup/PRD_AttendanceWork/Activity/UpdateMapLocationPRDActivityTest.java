/*
 * Checks that the panchayat building location is saved only when a GPS fix came before both photos
 * and the save happens near where they were taken. Each test starts from the same setup: a stored
 * user, location permission, the open screen, a 5 m fix, then the outside and inside photos.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Capturing the panchayat building: a fix, a photo outside and one inside, then saving within 25 m of the photos. */
@RunWith(RobolectricTestRunner.class)
public class UpdateMapLocationPRDActivityTest {
    private UpdateMapLocationPRDActivity activity;

    @Before
    public void open() throws Exception {
        // Stores the logged-in user row with post 7, which the screen reads when it opens.
        PrdTestData.user(7);
        PrdTestData.grantLocation();
        // Permission is granted before the activity is built, so it already holds location access
        // while it is being created.
        activity = Robolectric.buildActivity(UpdateMapLocationPRDActivity.class).setup().get();
        // The fix comes before the photos, so both photos are taken at 26.8467, 80.9462.
        PrdTestData.gps(26.8467, 80.9462, 5f);
        PrdTestData.photo(activity, R.id.iv_click_pic1);
        PrdTestData.photo(activity, R.id.iv_click_pic2);
    }

    @Test
    public void saveStoresTheBuildingLocation() {
        activity.findViewById(R.id.btn_SaveLocationData).performClick();
        List<tbl_PanchayatLocation> saved = PrdTestData.db().getListOf_tbl_PanchayatLocation();
        assertEquals(1, saved.size());
        // The inside latitude is kept as the text of the fix's latitude.
        assertEquals("26.8467", saved.get(0).getPG_Lattitude_InSide());
    }

    @Test
    public void photosTakenBeforeTheFirstFixDoNotCrashTheSave() throws Exception {
        // Same steps in the other order: both photos, then the first fix.
        UpdateMapLocationPRDActivity early = Robolectric.buildActivity(UpdateMapLocationPRDActivity.class).setup().get();
        PrdTestData.photo(early, R.id.iv_click_pic1);
        PrdTestData.photo(early, R.id.iv_click_pic2);
        PrdTestData.gps(26.8467, 80.9462, 5f);
        early.findViewById(R.id.btn_SaveLocationData).performClick();
        // The save must leave the table empty rather than throw.
        assertTrue(PrdTestData.db().getListOf_tbl_PanchayatLocation().isEmpty());
    }

    @Test
    public void saveFarFromThePhotosIsRefused() {
        // 0.0003 degrees of latitude is about 0.0003 × 111 km, or 33 m, which is past the 25 m
        // limit.
        PrdTestData.gps(26.8470, 80.9462, 5f);   // about 33 m from where the photos were taken
        activity.findViewById(R.id.btn_SaveLocationData).performClick();
        assertTrue(PrdTestData.db().getListOf_tbl_PanchayatLocation().isEmpty());
    }
}
