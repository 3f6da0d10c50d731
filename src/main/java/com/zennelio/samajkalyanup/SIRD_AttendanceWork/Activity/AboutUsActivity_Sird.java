package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Intent;

import com.zennelio.samajkalyanup.AboutUsActivity;

/**
 * The app's about screen opened from the SIRD dashboard drawer. Back returns to the SIRD dashboard.
 */
public class AboutUsActivity_Sird extends AboutUsActivity {
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, DashboardActivity_SIRD.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
