/*
 * Shows the locally stored trainee's profile as a read-only screen. onCreate binds the views, sets
 * up the collapsing toolbar, reads the trainee and its profile image path from DataSources, picks
 * where the image comes from, and fills each field with an "N/A" fallback. Tapping the school row
 * shows the office id on every third tap. Back and the home button both lead to
 * DashboardNagarNigamJhansiActivity with the back stack above it cleared.
 */
package com.zennelio.samajkalyanup.Abhyuyday;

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
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.NagarNigamJhansi.DashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class ProfileDetailAbhudayActivity extends AppCompatActivity {
    TextView tv_ProfilePersonName;
    CollapsingToolbarLayout toolBarLayout;
    AppBarLayout app_bar;
    LinearLayout ll_main;
    ImageView image;
    EditText et_PersonName, ed_designation,ed_district, ed_SchoolName;
    TextView ed_mobileNo;
    Trainee Sa05details;
    Animation animation;
    /**
     * Tap counter for the school row: starting at 1, the third tap finds 3 and shows the toast,
     * and the reset to 0 followed by the increment brings it back to 1, so every third tap repeats
     * the toast.
     */
    int count=1;
    LinearLayout ll_SchoolName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail_abhuday);
        FindViewByIds();
        animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        ll_main.setAnimation(animation);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.clear_profile));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        // If the collapsing toolbar setup throws, the error is only printed and the screen carries
        // on without the title switching.
        try {
            toolBarLayout = findViewById(R.id.toolbar_layout);
            toolBarLayout.setTitle(getResources().getString(R.string.clear_profile));
            toolBarLayout.setExpandedTitleTextAppearance(R.style.toolbarTextStyleHide);
            app_bar = findViewById(R.id.app_bar);
            hideAndShowToolbarResponsible();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The trainee, its district and its image path are all read while the database is open;
        // the image is looked up by the trainee id turned into a string.
        DataSources ds = new DataSources(getApplicationContext());
        ds.open();

        Sa05details = ds.getTraineeDetails();
        String district_Name = Sa05details.getDistrict_Name();
        String profileImage = ds.getProfileImage("" + Sa05details.getTraineeID());
        ds.close();

        // The source is chosen by the path: paths with "Files/Veerangana/" are relative to the
        // server and are prefixed with CallWebApi.server's result for Picasso, "data/user" paths
        // are local files that are decoded directly, and anything else, null included, shows the
        // default user icon.
        if (profileImage != null && profileImage.contains("Files/Veerangana/")) {

            String lastName = CallWebApi.server("https://fs.example/") + profileImage;
            Picasso.get().load(lastName).into(image);

        } else if (profileImage != null && profileImage.contains("data/user")) {
            Bitmap myBitmap = BitmapFactory.decodeFile(profileImage, new BitmapFactory.Options());
            image.setImageBitmap(myBitmap);
        } else {
            image.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
        }

        if (Sa05details != null) {
            if (Sa05details.getTaineeName() != null && !Sa05details.getTaineeName().equalsIgnoreCase("")) {
                tv_ProfilePersonName.setText("स्वागत" + " : " + Sa05details.getTaineeName());
                et_PersonName.setText(Sa05details.getTaineeName());
            } else {
                tv_ProfilePersonName.setText("N/A");
                et_PersonName.setText("N/A");
            }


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

            if (Sa05details.getSchoolName() != null && !Sa05details.getSchoolName().equalsIgnoreCase("")) {
                ed_SchoolName.setText(Sa05details.getSchoolName());
            } else {
                ed_SchoolName.setText("N/A");
            }
        }

        // Counts taps on the school row; the check runs before the increment, which produces the
        // every-third-tap cycle.
        ll_SchoolName.setOnClickListener(v -> {
            if (count==3){
                Toast.makeText(this, "Offfic_Id "+Sa05details.getOffice_ID(), Toast.LENGTH_SHORT).show();
                count=0;
            }
            count++;

        });
    }

    private void FindViewByIds() {
        tv_ProfilePersonName = findViewById(R.id.tv_ProfilePersonName);
        ll_main = findViewById(R.id.ll_main);
        image = findViewById(R.id.image);

        ed_district = findViewById(R.id.ed_district);
        et_PersonName = findViewById(R.id.et_PersonName);
        ed_designation = findViewById(R.id.ed_designation);
        ed_mobileNo = findViewById(R.id.ed_mobileNo);
        ed_SchoolName = findViewById(R.id.ed_SchoolName);

        // The mobile number can be selected so the user can copy it.
        ed_mobileNo.setTextIsSelectable(true);
        ll_SchoolName = findViewById(R.id.ll_SchoolName);

    }

    private void hideAndShowToolbarResponsible() {
        // scrollRange is read once, on the first offset callback. When scrollRange plus the offset
        // is 0 (for example 300 and -300), the bar is fully collapsed, so the title and up arrow
        // are shown. Otherwise they are hidden, and isShow makes sure that happens only once per
        // expansion.
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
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
        switch (item.getItemId()) {
            // The home arrow goes through onBackPressed, so it navigates the same way as the
            // system Back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // The default back handling ends this activity; the dashboard is then started with
        // CLEAR_TOP and NEW_TASK, so it is reused if it is already in the stack.
        super.onBackPressed();
        Intent intent = new Intent(ProfileDetailAbhudayActivity.this, DashboardNagarNigamJhansiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        startActivity(intent);
        finish();
    }
}
