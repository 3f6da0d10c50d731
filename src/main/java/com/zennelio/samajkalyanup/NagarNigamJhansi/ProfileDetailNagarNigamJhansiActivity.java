/*
 * Shows the signed-in trainee's profile from the local database. It opens a DataSources
 * connection, reads the trainee record and the stored profile-image path, then closes the
 * connection. Name, district, designation, mobile number and school name are filled into the
 * views. The picture comes from one of three sources chosen by the stored path: a remote load
 * through Picasso, a file decoded from the device, or the default user icon. A collapsing app bar
 * switches its title and up arrow as it scrolls, and leaving the screen restarts the Nagar Nigam
 * Jhansi dashboard.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class ProfileDetailNagarNigamJhansiActivity extends AppCompatActivity {

    /**
     * Trainee record read once in onCreate; the school-row click listener reads its office id
     * later.
     */
    Trainee Sa05details;
    TextView tv_ProfilePersonName, ed_mobileNo;
    CollapsingToolbarLayout toolBarLayout;
    AppBarLayout app_bar;
    Animation animation;
    LinearLayout ll_main ,ll_SchoolName;

    ImageView image;
    EditText ed_SchoolName, ed_designation, ed_district, et_PersonName;

    /**
     * Tap counter for the school row. It starts at 1 so that the toast appears on the third tap.
     */
    int count = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail_nagarnigamjhansi);
        // Views must be bound before the animation and text calls below, which use these fields.
        FindViewByIds();

        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.clear_profile));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        // If the toolbar layout or app bar is not found, the exception is printed and the rest of
        // the profile still loads.
        try {
            toolBarLayout = findViewById(R.id.toolbar_layout);
            toolBarLayout.setTitle(getResources().getString(R.string.clear_profile));
            // The expanded title uses the toolbarTextStyleHide appearance.
            // hideAndShowToolbarResponsible changes the title while the bar scrolls.
            toolBarLayout.setExpandedTitleTextAppearance(R.style.toolbarTextStyleHide);

            app_bar = findViewById(R.id.app_bar);
            hideAndShowToolbarResponsible();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String district_Name;

        // The database is opened for two reads and closed before any view is filled.
        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();

        Sa05details = dataSources.getTraineeDetails();
        district_Name = Sa05details.getDistrict_Name();

        // The image lookup key is the trainee id turned into a string by concatenation.
        String profileImage = dataSources.getProfileImage(Sa05details.getTraineeID()+"");
        dataSources.close();

        // The server-path test runs first, so a path matching both substrings loads remotely. A
        // null path falls through to the default icon.
        if (profileImage != null && profileImage.contains("Files/Veerangana/")) {
            Picasso.get().load(CallWebApi.server("https://fs.portal.example/") + profileImage).into(image);

        } else if (profileImage != null && profileImage.contains("data/user")) {
            // A path under the app's data directory is decoded straight from the file.
            Bitmap myBitmap = BitmapFactory.decodeFile(profileImage, new BitmapFactory.Options());
            image.setImageBitmap(myBitmap);
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_user);
            image.setImageDrawable(drawable);
        }

        if (Sa05details != null) {

            // Each field is tested for null and for an empty string. Either case shows "N/A", and
            // a value of only spaces counts as non-empty.
            if (Sa05details.getTaineeName() != null && !Sa05details.getTaineeName().equalsIgnoreCase("")) {
                tv_ProfilePersonName.setText("स्वागत : " + Sa05details.getTaineeName());
                et_PersonName.setText(Sa05details.getTaineeName());
            } else {
                tv_ProfilePersonName.setText("N/A");
                et_PersonName.setText("N/A");
            }

            // District is only tested for null, so an empty district name shows as blank rather
            // than "N/A".
            if (district_Name != null) {
                ed_district.setText(district_Name);
            } else {
                ed_district.setText("N/A");
            }

            if (Sa05details.getTraineeDesignation() != null && !Sa05details.getTraineeDesignation().equalsIgnoreCase("")) {
                ed_designation.setText(Sa05details.getTraineeDesignation());
            } else {
                ed_designation.setText("N/A");
            }
            if (Sa05details.getMobileNo() != null && !Sa05details.getMobileNo().equalsIgnoreCase("")) {
                ed_mobileNo.setText(Sa05details.getMobileNo());
            } else {
                ed_mobileNo.setText("N/A");
            }
            if (Sa05details.getSchoolName()  != null && !Sa05details.getSchoolName().equalsIgnoreCase("")) {
                ed_SchoolName.setText(Sa05details.getSchoolName());
            } else {
                ed_SchoolName.setText("N/A");
            }
        }
        // Tapping the school row repeatedly shows the office id
        ll_SchoolName.setOnClickListener(view -> {
            // Trace: count goes 1→2, 2→3, then the third tap shows the toast, resets to 0 and
            // increments to 1. The toast therefore repeats on every third tap.
            if (count==3){
                Toast.makeText(this, "Offfic_Id "+Sa05details.getOffice_ID(), Toast.LENGTH_SHORT).show();
                count=0;
            }
            count++;
        });
    }

    /**
     * ed_mobileNo is made selectable so the number can be copied.
     */
    private void FindViewByIds() {
        tv_ProfilePersonName = findViewById(R.id.tv_ProfilePersonName);
        ll_main = findViewById(R.id.ll_main);
        image = findViewById(R.id.image);
        ed_district = findViewById(R.id.ed_district);
        et_PersonName = findViewById(R.id.et_PersonName);
        ed_designation = findViewById(R.id.ed_designation);
        ed_mobileNo = findViewById(R.id.ed_mobileNo);
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        ed_mobileNo.setTextIsSelectable(true);
        ll_SchoolName= findViewById(R.id.ll_SchoolName);
    }

    /**
     * The anonymous listener keeps its own state: isShow records whether the collapsed title is
     * on, and scrollRange caches the bar's total scroll range.
     */
    private void hideAndShowToolbarResponsible() {

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks the range as not yet read. It is taken from the first callback and
                // reused after that.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded to -scrollRange when collapsed.
                // Example: range 300 with offset -300 gives 0, so the title and up arrow are
                // shown.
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
        // The up arrow goes through onBackPressed, so it also restarts the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the dashboard is started with CLEAR_TOP and NEW_TASK,
        // the fade/slide transition is set, and this activity finishes.
        super.onBackPressed();

        Intent intent = new Intent(this, DashboardNagarNigamJhansiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        startActivity(intent);
        finish();
    }
}
