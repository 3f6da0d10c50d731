/*
 * Fills a profile screen with the logged-in user's details and photo from the local database.
 * onCreate binds the views and sets the title. It reads an optional "CommanDashboardPA" extra that
 * decides which screen back navigation opens. One DataSources session then loads the user details,
 * name, designation and photo record. Each text field shows "N/A" when its value is missing. The
 * photo comes through Picasso from a URL when a file name is stored, otherwise from a local file
 * path, and otherwise from a default icon.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

public class ProfileActivity extends AppCompatActivity {
    /**
     * Only the value "CommanDashboardPA", in any letter case, makes back open
     * PRDCommonPageActivity; null or any other value opens DashBoardPRDActivity.
     */
    String CommanDashboardPA;

    CircleImageView iv_clicked_profile;
    EditText ed_district, ed_block, ed_Grampanchyat, et_PersonName, ed_designation, ed_mobileNo, ed_EmailId, ed_Gender;
    tbl_ProfilePhoto profilePhotoData;
    User Sa05details;
    TextView tv_ProfilePersonName;
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_prd);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    int indexOfActionBarSize = 0;
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    int actionBarSize = a.getDimensionPixelSize(indexOfActionBarSize, -1);
                    a.recycle();
                    // The cast needs the layout's rootLayout to be a CoordinatorLayout; a mismatch
                    // throws ClassCastException, which the catch below does not handle.
                    final CoordinatorLayout rootLayout = (CoordinatorLayout) findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarSize, 0, 0);
                }
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int keyboardHeight = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                            v.getPaddingRight(), keyboardHeight);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Must run after setContentView and before any field gets text.
        FindViewByIds();

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setTitle("व्यक्तिगत जानकारी");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // With no extras, CommanDashboardPA stays null and back opens the dashboard.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            CommanDashboardPA = bundle.getString("CommanDashboardPA");
        }

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (CommanDashboardPA != null && CommanDashboardPA.equalsIgnoreCase("CommanDashboardPA")) {
                    Intent intent = new Intent(ProfileActivity.this, PRDCommonPageActivity.class);
                    // CLEAR_TOP removes any activities above an existing instance of the target in
                    // the task; this screen then finishes itself.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(ProfileActivity.this, DashBoardPRDActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });

        DataSources dataSources = new DataSources(getApplicationContext());
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        String UserLoginPersonName = dataSources.UserPersonName();
        String UserDesigName = dataSources.UserPersonDesigName();
        String disName = Sa05details.getDistrict_Name();
        // The person id is turned into the string key that the photo lookup takes.
        profilePhotoData = dataSources.getObjOfProfilePhotoDetailsLocal("" + Sa05details.getPerson_Id());
        dataSources.close();

        // Only the name falls back to "N/A" on an empty value. The other fields but gender fall back
        // on null only, so an empty string shows as blank.
        if (UserLoginPersonName != null && !UserLoginPersonName.equalsIgnoreCase("")) {
            et_PersonName.setText(UserLoginPersonName);
        } else {
            et_PersonName.setText("N/A");
        }

        if (disName != null) {
            ed_district.setText(disName);
        } else {
            ed_district.setText("N/A");
        }

        if (UserDesigName != null) {
            ed_designation.setText(UserDesigName);
        } else {
            ed_designation.setText("N/A");
        }

        // If no user details are found, these five fields keep their layout defaults.
        if (Sa05details != null) {
            if (Sa05details.getBlock_Name() != null) {
                ed_block.setText(Sa05details.getBlock_Name());
            } else {
                ed_block.setText("N/A");
            }

            if (Sa05details.getPanchayat_Name() != null) {
                ed_Grampanchyat.setText(Sa05details.getPanchayat_Name());
            } else {
                ed_Grampanchyat.setText("N/A");
            }

            if (Sa05details.getUser_LoginName() != null) {
                // The mobile field is filled from the user's login name.
                ed_mobileNo.setText(Sa05details.getUser_LoginName());
            } else {
                ed_mobileNo.setText("N/A");
            }

            if (Sa05details.getPerson_EmailId() != null) {
                ed_EmailId.setText(Sa05details.getPerson_EmailId());
            } else {
                ed_EmailId.setText("N/A");
            }

            // The stored user details hold no gender.
            ed_Gender.setText("N/A");

        }

        // A non-empty stored file name means the stored path is treated as a remote URL.
        if (profilePhotoData != null && profilePhotoData.getProfile_FileName() != null && !profilePhotoData.getProfile_FileName().equalsIgnoreCase("")) {

            // A path without the first file-server prefix is matched against the other known forms
            // below; a path with it loads unchanged.
            if (!profilePhotoData.getProfile_FilePath().contains("https://files1.example")) {

                // An old upload path keeps only its file name. For example,
                // "a/Upload/PanchayatiRaj/x.jpg" gives lastIndexOf('/') at the slash before
                // "x.jpg", so FileName is "x.jpg". A path ending in '/' would give an empty name.
                if (profilePhotoData.getProfile_FilePath().contains("Upload/PanchayatiRaj/")) {

                    // Keep only the file name and load it from the profile folder
                    String input = profilePhotoData.getProfile_FilePath();
                    int lastIndex = input.lastIndexOf('/');
                    String FileName = input.substring(lastIndex + 1);
                    Log.d("FileName", FileName);

                    // The file name is appended to the profile-folder base that CallWebApi.server
                    // returns.
                    String ImgUrl = CallWebApi.server("https://files.example/Upload/Profile//") + FileName;
                    Picasso.get().load(ImgUrl).into(iv_clicked_profile);

                } else if (profilePhotoData.getProfile_FilePath().contains("https://files.example/Upload/Profile/")) {

                    // Already points at the profile folder, so it is used as is.
                    String ImgUrl = profilePhotoData.getProfile_FilePath();
                    Picasso.get().load(ImgUrl).into(iv_clicked_profile);

                } else {

                    // Any other path is handed to Picasso unchanged.
                    String ImgUrl = "" + profilePhotoData.getProfile_FilePath();
                    Picasso.get().load(ImgUrl).into(iv_clicked_profile);

                }

            } else {

                String ImgUrl = profilePhotoData.getProfile_FilePath();
                Picasso.get().load(ImgUrl).into(iv_clicked_profile);

            }

        } else {

            // No usable file name: the photo record is read again and its path is treated as a
            // local file.
            DataSources ds = new DataSources(ProfileActivity.this);
            ds.open();
            tbl_ProfilePhoto profilesObj = ds.getObjOfProfilePhotoDetailsLocal("" + Sa05details.getPerson_Id());

            if (profilesObj != null) {

                // Only null is rejected here, so an empty file name still reaches the decode step.
                if (profilesObj.getProfile_FilePath() != null && profilesObj.getProfile_FileName() != null) {

                    File filePath = new File(profilesObj.getProfile_FilePath());

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // decodeFile returns null when the file is missing or is not an image, which
                    // falls back to the default icon.
                    Bitmap bitmapPhoto = BitmapFactory.decodeFile(filePath.getAbsolutePath(), options);
                    if (null != bitmapPhoto) {

                        // Scaled to exactly 150x150 pixels whatever the source's aspect ratio;
                        // filtering smooths the result.
                        Bitmap bitmapLogo = Bitmap.createScaledBitmap(bitmapPhoto, 150, 150, true);
                        iv_clicked_profile.setImageBitmap(bitmapLogo);
                    } else {
                        iv_clicked_profile.setImageDrawable(getResources().getDrawable(R.drawable.ic_man));
                    }
                } else {
                    iv_clicked_profile.setImageDrawable(getResources().getDrawable(R.drawable.ic_man));
                }

            } else {
                // No photo record at all also shows the default person icon.
                iv_clicked_profile.setImageDrawable(getResources().getDrawable(R.drawable.ic_man));
            }

            ds.close();

        }

    }

    /**
     * Binds each view used by onCreate; a view missing from the layout would leave its field null.
     */
    private void FindViewByIds() {
        iv_clicked_profile = findViewById(R.id.iv_clicked_profile);
        ed_district = findViewById(R.id.ed_district);
        ed_block = findViewById(R.id.ed_block);
        ed_Grampanchyat = findViewById(R.id.ed_Grampanchyat);
        et_PersonName = findViewById(R.id.et_PersonName);
        ed_designation = findViewById(R.id.ed_designation);
        ed_mobileNo = findViewById(R.id.ed_mobileNo);
        ed_EmailId = findViewById(R.id.ed_EmailId);
        ed_Gender = findViewById(R.id.ed_Gender);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Up goes through onBackPressed to the dispatcher callback, so it opens the same screen as
        // system back.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
