/*
 * A screen that only inflates its layout during creation and adds no behaviour of its own.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.R;

public class HostelCompanionDiffrenctiate extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostel_companion_diffrenctiate);
    }
}
