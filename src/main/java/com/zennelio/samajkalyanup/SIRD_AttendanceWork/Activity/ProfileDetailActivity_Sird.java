/*
 * Shows the stored trainee's profile as read-only text: name, district, designation and mobile
 * number. A null or blank value shows as "N/A". onCreate binds the views and sets up the
 * collapsing toolbar, then reads the Trainee once from DataSources and fills the fields after the
 * source is closed. A scroll listener on the app bar shows the title and up arrow only while the
 * bar is fully collapsed. Going back, by gesture or toolbar arrow, ends this screen and starts the
 * dashboard as a new task.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;

public class ProfileDetailActivity_Sird extends AppCompatActivity {

    TextView tv_ProfilePersonName;
    ImageView imageView;
    EditText ed_district, ed_block, ed_Grampanchyat, et_PersonName, ed_designation, ed_mobileNo;
    CollapsingToolbarLayout toolBarLayout;
    AppBarLayout app_bar;

    /**
     * Holds the single Trainee returned by getTraineeDetails. It is read once in onCreate and only
     * used there to fill the fields.
     */
    Trainee Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail_sird);

        FindViewByIds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.clear_profile));
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        }
        // Any exception during collapsing-toolbar setup is printed and skipped, so the profile
        // fields are still filled but the title-hiding listener may never be attached.
        try {
            toolBarLayout = findViewById(R.id.toolbar_layout);
            toolBarLayout.setTitle(getResources().getString(R.string.clear_profile));
            toolBarLayout.setExpandedTitleTextAppearance(R.style.toolbarTextStyleHide);

            app_bar = findViewById(R.id.app_bar);

            hideAndShowToolbarResponsible();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        DataSources dataSources=new DataSources(getApplicationContext());
        dataSources.open();

        Sa05details=dataSources.getTraineeDetails();
        // The district text is taken while the source is still open and written into ed_district
        // below.
        String districtName=Sa05details.getDistrictID();

        dataSources.close();


        if (Sa05details !=null)
        {
            // The name fills two places: the greeting header and the name field. Both fall back to
            // "N/A" together.
            if (Sa05details.getTaineeName() !=null && !Sa05details.getTaineeName().equalsIgnoreCase(""))
            {
                tv_ProfilePersonName.setText("Welcome : "+Sa05details.getTaineeName());
                et_PersonName.setText(Sa05details.getTaineeName());
            }else
            {
                tv_ProfilePersonName.setText("N/A");
                et_PersonName.setText("N/A");
            }
            if (districtName !=null && !districtName.equalsIgnoreCase(""))
            {
                ed_district.setText(districtName);
            }else
            {
                ed_district.setText("N/A");
            }
            if (Sa05details.getTraineeDesignation()!=null && !Sa05details.getTraineeDesignation().equalsIgnoreCase(""))
            {
                ed_designation.setText(Sa05details.getTraineeDesignation());
            }else
            {
                ed_designation.setText("N/A");
            }
            if (Sa05details.getMobileNo()  !=null && !Sa05details.getMobileNo().equalsIgnoreCase(""))
            {
                ed_mobileNo.setText(Sa05details.getMobileNo());
            }else{
                ed_mobileNo.setText("N/A");
            }
        }
    }

    private void FindViewByIds() {

        tv_ProfilePersonName = findViewById(R.id.tv_ProfilePersonName);
        imageView = findViewById(R.id.imageView);
        ed_district = findViewById(R.id.ed_district);
        ed_block = findViewById(R.id.ed_block);
        ed_Grampanchyat = findViewById(R.id.ed_Grampanchyat);
        et_PersonName = findViewById(R.id.et_PersonName);
        ed_designation = findViewById(R.id.ed_designation);
        ed_mobileNo = findViewById(R.id.ed_mobileNo);
    }

    private void hideAndShowToolbarResponsible() {

        AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {
            // isShow records whether the title and up arrow are currently visible, so the hide
            // branch runs only once per change and not on every scroll callback.
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The total scroll range is read on the first callback and cached; -1 means it has
                // not been read yet.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 (fully expanded) down to minus the scroll range. With
                // a range of 300, an offset of -300 gives 0, so the bar is fully collapsed and the
                // title and up arrow are shown.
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
        };
        app_bar.addOnOffsetChangedListener(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // The default handling runs first and ends this screen. Then the dashboard starts with
        // CLEAR_TASK and NEW_TASK, replacing the whole task with a single dashboard instance.
        super.onBackPressed();
        Intent intent = new Intent(ProfileDetailActivity_Sird.this, DashboardActivity_SIRD.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
