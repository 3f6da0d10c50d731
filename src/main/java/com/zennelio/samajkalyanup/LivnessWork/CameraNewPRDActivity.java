package com.zennelio.samajkalyanup.LivnessWork;

import android.os.Bundle;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;

/**
 * PRD face attendance: returns to the PRD dashboard, or for a Sachiv (post 10) to the panchayat
 * selection with Forwhat, and marks a user's own attendance at the user's panchayat when the map
 * screen chose none.
 */
public class CameraNewPRDActivity extends CameraNewVBDOActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SelectedPanchayatID != null && SelectedPanchayatID.equalsIgnoreCase("")) {
            SelectedPanchayatID = String.valueOf(Sa05details.getPanchayat_Id());
        }
    }

    @Override
    protected Class<?> backTo() {
        return Sa05details != null && Sa05details.getPost_Id() == 10 ? GPSelectedBySachivActivity.class : DashBoardPRDActivity.class;
    }
}
