/*
 * Shows the logged-in trainee's profile, read from the local database: name, district,
 * designation, mobile number, school and photo. The photo source is picked from the stored path.
 * The collapsing toolbar shows its title and up arrow only while fully collapsed. Every third tap
 * on the school row shows the office ID in a toast. Back and up both finish this screen and open
 * DashboardActivity.
 */
package com.zennelio.samajkalyanup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class ProfileDetailActivity extends AppCompatActivity {
    TextView tv_ProfilePersonName;
    LinearLayout ll_main, ll_SchoolName;
    Animation animation;
    Trainee Sa05details;
    ImageView image;
    EditText ed_district, et_PersonName, ed_designation, ed_SchoolName;
    TextView ed_mobileNo;

    CollapsingToolbarLayout toolBarLayout;
    AppBarLayout app_bar;
    /**
     * Tap counter for the school row. Starting at 1 puts the first toast on the third tap.
     */
    int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);

        // The views must be found first, because the animation and all later field assignments use
        // them.
        FindViewByIds();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.clear_profile));
            getSupportActionBar().setBackgroundDrawable(
                    ContextCompat.getDrawable(this, R.drawable.action_bar_drawable)
            );
        }
        // Toolbar setup is wrapped in try, so a failure only prints a stack trace and the profile
        // still loads.
        try {
            toolBarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);

            toolBarLayout.setTitle(getResources().getString(R.string.clear_profile));
            toolBarLayout.setExpandedTitleTextAppearance(R.style.toolbarTextStyleHide);

            app_bar = (AppBarLayout) findViewById(R.id.app_bar);
            hideAndShowToolbarResponsible();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Trainee details and the photo path are read while the database is open. It is closed
        // before any image is loaded.
        DataSources datasources = new DataSources(getApplicationContext());
        datasources.open();
        Sa05details = datasources.getTraineeDetails();

        String district_Name = Sa05details.getDistrict_Name();

        // The trainee ID is turned into a string by concatenating it with "".
        String PhotoPath = datasources.getProfileImage("" + Sa05details.getTraineeID());
        datasources.close();
        // The path text picks the source. A path containing "Files/Veerangana/" is loaded by
        // Picasso from the server base plus the path. A path containing "data/user" is decoded as
        // a local file. Anything else, or null, shows the default user icon.
        if(PhotoPath!=null && PhotoPath.contains("Files/Veerangana/")) {
            Picasso.get().load(CallWebApi.server("https://files.example/") + PhotoPath).into(image);
        }else  if(PhotoPath!=null && PhotoPath.contains("data/user")) {
            // decodeFile returns null for a missing or unreadable file, which leaves the ImageView
            // empty.
            Bitmap myBitmap = BitmapFactory.decodeFile(PhotoPath, new BitmapFactory.Options());
            image.setImageBitmap(myBitmap);
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
        }

        if (Sa05details != null) {
            // Each field falls back to "N/A" when its value is null or empty. equalsIgnoreCase("")
            // matches only the empty string.
            if (Sa05details.getTaineeName() != null && !Sa05details.getTaineeName().equalsIgnoreCase("")) {
                tv_ProfilePersonName.setText("स्वागत : " + Sa05details.getTaineeName());
                et_PersonName.setText(Sa05details.getTaineeName());
            }else {
                tv_ProfilePersonName.setText("N/A");
                et_PersonName.setText("N/A");
            }

            if (district_Name != null) {
                ed_district.setText(district_Name);
            }else {
                ed_district.setText("N/A");
            }

            if (Sa05details.getTraineeDesignation() != null  && !Sa05details.getTraineeDesignation().equalsIgnoreCase("")) {
                ed_designation.setText(Sa05details.getTraineeDesignation());
            }else {
                ed_designation.setText("N/A");
            }

            if (Sa05details.getMobileNo() != null && !Sa05details.getMobileNo().equalsIgnoreCase("")) {
                ed_mobileNo.setText(Sa05details.getMobileNo());
            }else {
                ed_mobileNo.setText("N/A");
            }

            if (Sa05details.getSchoolName() != null && !Sa05details.getSchoolName().equalsIgnoreCase("")) {
                ed_SchoolName.setText(Sa05details.getSchoolName());
            }else {
                ed_SchoolName.setText("N/A");
            }
        }

        // Trace: count starts at 1, and taps one and two raise it to 3. Tap three sees 3, shows
        // the toast, resets it to 0, then increments it to 1. The toast therefore appears on taps
        // 3, 6, 9 and so on.
        ll_SchoolName.setOnClickListener(v -> {
            if (count == 3) {
                Toast.makeText(ProfileDetailActivity.this, "Offfic_Id " + Sa05details.getOffice_ID(), Toast.LENGTH_SHORT).show();
                count = 0;
            }
            count++;
        });

    }

    private void FindViewByIds() {
        tv_ProfilePersonName = (TextView) findViewById(R.id.tv_ProfilePersonName);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        image = findViewById(R.id.image);
        ed_district = findViewById(R.id.ed_district);
        et_PersonName = findViewById(R.id.et_PersonName);
        ed_designation = findViewById(R.id.ed_designation);
        ed_mobileNo = findViewById(R.id.ed_mobileNo);
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        ed_mobileNo.setTextIsSelectable(true);
        ll_SchoolName = findViewById(R.id.ll_SchoolName);
    }

    /**
     * verticalOffset runs from 0 when expanded down to minus the total scroll range when
     * collapsed. For example, with a range of 300 an offset of -300 sums to 0, meaning collapsed,
     * so the title and up arrow are shown. isShow makes the hide branch run only once per
     * departure from the collapsed state. It starts true, so the first expanded callback hides
     * them.
     */
    private void hideAndShowToolbarResponsible() {
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The scroll range is read once on the first callback, when layout is complete,
                // and reused after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    toolBarLayout.setTitle(getResources().getString(R.string.clear_profile));
                    isShow = true;
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                } else if (isShow) {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                    toolBarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The dashboard is then started with CLEAR_TOP and
        // NEW_TASK, and finish makes sure this screen is removed.
        super.onBackPressed();
        Intent intent = new Intent(ProfileDetailActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        startActivity(intent);
        finish();
    }
}
