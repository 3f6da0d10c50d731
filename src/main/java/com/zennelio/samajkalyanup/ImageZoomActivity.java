/*
 * Shows an image from the "ImageUrl" extra in a zoomable view, loaded by Picasso, with an optional
 * "PhotoTitle" caption. A rotate button toggles between fullscreen landscape and normal portrait.
 */
package com.zennelio.samajkalyanup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.utility.TouchImageView;

public class ImageZoomActivity extends AppCompatActivity {
    TouchImageView iv_for_zoom;
    ImageView rotation;
    TextView tv;
    /**
     * Holds 0 for portrait with the status bar (the start state) and 1 for landscape fullscreen.
     * Each tap on the rotate button flips between the two.
     */
    int orientationState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_zoom);


        iv_for_zoom =  findViewById(R.id.iv_for_zoom);
        rotation =  findViewById(R.id.rotation);
        tv =  findViewById(R.id.tv);

        Intent intent=getIntent();
        String ImageUrl = intent.getStringExtra("ImageUrl");
        String PhotoTitle = intent.getStringExtra("PhotoTitle");

        if (PhotoTitle != null) {
            tv.setText(PhotoTitle);
        }
        Picasso.get()
                .load(ImageUrl)
                .into(iv_for_zoom);


        // Fullscreen is set after requesting landscape and cleared before requesting portrait, so
        // the two settings change together.
        rotation.setOnClickListener(v -> {
            if (orientationState == 0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                orientationState = 1;
            } else if (orientationState == 1) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationState = 0;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
