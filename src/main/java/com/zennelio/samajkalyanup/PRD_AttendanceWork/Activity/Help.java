package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.os.Bundle;

import com.zennelio.samajkalyanup.AboutUsActivity;

/**
 * Helpline screen of the PRD drawer: the app's contact page, with back leading to the PRD
 * dashboard.
 */
public class Help extends AboutUsActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("For_PRD", "For_PRD");
        super.onCreate(savedInstanceState);
    }
}
