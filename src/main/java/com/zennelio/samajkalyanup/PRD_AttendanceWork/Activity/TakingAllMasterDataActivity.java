/*
 * Downloads the signed-in user's master data from the Attendance web endpoint, stores it in the
 * local DataSources database and then sends the user to the next screen. The stored data covers
 * the panchayat location and its photos, profile photos and attendance. onCreate reads the stored
 * user and starts ThreadForGettingMasterData, whose onPostExecute clears and refills the local
 * tables, fills a yes/no status row for each kind of data and shows btn_nextPage. The button
 * handler picks a path from the user's post id and from those tables:
 * GettinEmployeeDataFromServer, GetProfileVerifictionStatus or
 * GetIsPanchayatVerifiedDataThroughServer, and the last two can call each other. Each path ends by
 * starting another activity and finishing this one, or by leaving the user here with a dialog or
 * toast.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ProfileStatus;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatPhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.ViewProfilePersonListActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.http.client.ClientProtocolException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the status-row widgets and the user record read in onCreate. The Sa05details field is
 * overwritten by GetProfileVerifictionStatus, and the dialog handlers in that method read the
 * newer value when they run later on the main thread.
 */
public class TakingAllMasterDataActivity extends AppCompatActivity {

    LinearLayout ll_ProfileMainView;
    /**
     * Each kind of data has a row layout, a tick-or-cross ImageView and a yes/no text.
     * onPostExecute makes a row VISIBLE and sets its icon, text and colour together; no code in
     * this class hides these rows again.
     */
    LinearLayout ll_forProfileData_SC, ll_forPanchaytBhavanData, ll_forAttendanceData;
    ImageView iv_sync_PanchaytData, iv_sync_forProfile_SC, iv_sync_forAttendance;
    AppCompatTextView tv_progressForPanchaytBhavan, tv_progress_ForProfile_SC, tv_progress_ForAttendance;

    /**
     * Profile rows by suffix, as onPostExecute fills them: PA shows post id 7 profiles, SW post id
     * 8, CT post id 9 and GP post id 6. SC is drawn only for post id 10 users and shows that
     * user's own profile data. For post id 7, 8, 9 or 6 users, their own profile goes into the PA,
     * SW, CT or GP row.
     */
    LinearLayout ll_forProfileData_PA, ll_forProfileData_GP, ll_forProfileData_SW, ll_forProfileData_CT;
    ImageView iv_sync_forProfile_PA, iv_sync_forProfile_GP, iv_sync_forProfile_SW, iv_sync_forProfile_CT;
    AppCompatTextView tv_progress_ForProfile_PA, tv_progress_ForProfile_GP, tv_progress_ForProfile_SW, tv_progress_ForProfile_CT;

    /**
     * Row ids returned by the latest insert in onPostExecute. As fields they keep their value from
     * one person to the next. Each one is compared with getCommonId to find the row that was just
     * inserted, so a photo is linked to that row only.
     */
    long panchayatLocationRowId = 0, profilePhotoRowId = 0, attendanceRowId = 0;

    AppCompatButton btn_nextPage;

    /**
     * Loaded in onCreate. The button handler uses its Person_Id to filter the local tables it
     * reads. GetProfileVerifictionStatus reloads it before sending its request, and the callbacks
     * of that request read it later.
     */
    User Sa05details;
    String GrampanchayatName, disName, BlockName, UserLoginPersonName, UserDesigName;
    /**
     * Compares with Build.VERSION_CODES.Q, so it returns true on API level 29 and newer. The
     * dialog shown when no profile exists uses it to choose between CapturePRDActivity and another
     * route.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
    /**
     * Values from the intent extras. A non-null SelectedPanchayatID makes the download ask for
     * that panchayat with IsHead=1 and is used by the post id 10 branch of the button.
     * SelectedGPName is only passed on as an extra when GettinEmployeeDataFromServer opens the
     * next screen.
     */
    Bundle bundle;
    String ForSachiv, SelectedPanchayatID , SelectedGPName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the inset code and FindViewByIds below, because both look
        // up views in it.
        setContentView(R.layout.activity_taking_all_master_data);
        try {
            // Only on API 34 and newer, the root layout is padded at the top by the theme's action
            // bar height and at the bottom by the system window inset each time insets are
            // applied. Older releases keep the layout's own padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    final int[] attribute = new int[] {android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(typedValue.resourceId, attribute);
                    // getDimensionPixelSize returns the given default of -1 when the resolved
                    // style defines no dimension at index 0. The array is recycled right after the
                    // read because it is not used again.
                    int actionBarHeight = array.getDimensionPixelSize(0, -1);
                    array.recycle();
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0); // Apply padding at the top
                }
                // The listener keeps the left, top and right padding and replaces only the bottom.
                // For example, a 48 px navigation bar inset gives a bottom padding of 48. It then
                // returns the insets marked as consumed.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // requireNonNull throws if the theme provides no action bar. The calls after it use the
        // same action bar without checking it again.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.data_load));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        // Must run before btn_nextPage gets its listener below and before any download result
        // arrives, because both use the fields it fills.
        FindViewByIds();
        // Extras are optional. With no bundle, all three values stay null, ForSachiv fails the
        // check below, and the download runs for the user's own or selected panchayat.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            ForSachiv = bundle.getString("ForSachiv");
            SelectedPanchayatID  = bundle.getString("SelectedPanchayatID");
            SelectedGPName  = bundle.getString("SelectedGPName");
        }
        // This DataSources is opened, read and closed before any network work starts. The button
        // handler, the requests and the AsyncTask each open their own instance.
        try {
            DataSources dataSources = new DataSources(getApplicationContext());
            dataSources.open();
            Sa05details = dataSources.getSA05Details();
            UserLoginPersonName = dataSources.UserPersonName();
            UserDesigName = dataSources.UserPersonDesigName();

            if (Sa05details != null) {
                disName = Sa05details.getDistrict_Name();
                BlockName = Sa05details.getBlock_Name();
                GrampanchayatName = Sa05details.getPanchayat_Name();
            }

            // Read once here. It counts as the chosen panchayat only when getIsSelected equals
            // "true", ignoring case. The button handler and doInBackground read it again for
            // themselves.
            G06_GramPanchayat  obj_tbl_D_SelectedPanchayatId = dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            dataSources.close();

            // ForSachiv
            if (ForSachiv != null && ForSachiv.equalsIgnoreCase("ForSachiv")) {
                // for sachiv
                if (obj_tbl_D_SelectedPanchayatId != null && obj_tbl_D_SelectedPanchayatId.getIsSelected() != null && obj_tbl_D_SelectedPanchayatId.getIsSelected().equalsIgnoreCase("true")) {
                    // A panchayat id passed in the intent has priority, and the stored selected
                    // panchayat is used only when none was passed. If no panchayat is marked
                    // selected, this path starts no download at all.
                    if (SelectedPanchayatID  == null) {
                        SelectedPanchayatID  = obj_tbl_D_SelectedPanchayatId.getPanchayat_Id();
                    }
                    // With no data connection only a toast is shown and nothing retries. Nothing
                    // else in this class makes btn_nextPage visible.
                    if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                        // The three-argument constructor fixes the panchayat. When the id is
                        // non-null, doInBackground sends it as Panchayat_ID with IsHead=1,
                        // whatever the user's own designation is.
                        new ThreadForGettingMasterData(TakingAllMasterDataActivity.this, "GetPersonData", SelectedPanchayatID ).execute();
                    } else {
                        CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                    }
                }
            } else {

                if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                    // With no panchayat argument, doInBackground uses the stored selected
                    // panchayat with IsHead=1 when there is one. Otherwise it uses the user's own
                    // Panchayat_Id and Designation_IsHead.
                    new ThreadForGettingMasterData(TakingAllMasterDataActivity.this, "GetPersonData").execute();
                } else {
                    CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }

            // Chooses the next step from the post id of a freshly read user and from the tables
            // the download filled. Post ids 10 and 6 fetch the panchayat employee list. Post id 7
            // continues at once when a local profile photo exists and otherwise checks profile
            // status. Any other user needs both panchayat photo and location rows and then either
            // a profile photo or a profile status check.
            btn_nextPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DataSources dataSources1 = new DataSources(TakingAllMasterDataActivity.this);
                    dataSources1.open();
                    // These three lists are filtered by the Person_Id of the Sa05details field
                    // loaded in onCreate. sa05_details, read just below from the database, is the
                    // one the post id checks use.
                    List<tbl_PanchayatLocation> listOf_tbl_panchayatLocationData = dataSources1.getListOf_tbl_PanchayatLocation(String.valueOf(Sa05details.getPerson_Id()));
                    List<tbl_PanchayatPhoto> listOf_tbl_PanchayatPhotoData = dataSources1.getListOf_tbl_PanchayatPhotoMasterData(String.valueOf(Sa05details.getPerson_Id()));
                    List<tbl_ProfilePhoto> listOf_tbl_ProfilePhotoData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(Sa05details.getPerson_Id()));
                    User sa05_details = dataSources1.getSA05Details();
                    dataSources1.close();
                    // Users with post id 10 or 6 are handled in this branch and post id 7 in the
                    // next. Any other id, including 0 or a missing user, falls to the panchayat
                    // data checks further down.
                    if (sa05_details != null && sa05_details.getPost_Id() != 0 && (sa05_details.getPost_Id() == 10 || sa05_details.getPost_Id() == 6)) {
                        if (sa05_details.getPost_Id() == 10) {
                            DataSources ds = new DataSources(TakingAllMasterDataActivity.this);
                            ds.open();
                            G06_GramPanchayat  obj_tbl_D_SelectedPanchayatId = ds.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
                            // For post id 10 the stored selected panchayat has priority over the
                            // intent extra. If neither is available, the click does nothing.
                            if (obj_tbl_D_SelectedPanchayatId != null && obj_tbl_D_SelectedPanchayatId.getIsSelected() != null && obj_tbl_D_SelectedPanchayatId.getIsSelected().equalsIgnoreCase("true")) {
                                GettinEmployeeDataFromServer(obj_tbl_D_SelectedPanchayatId.getPanchayat_Id());
                            } else if (SelectedPanchayatID != null) {
                                GettinEmployeeDataFromServer(SelectedPanchayatID);
                            }
                            // ds is closed right after the request is queued.
                            // GettinEmployeeDataFromServer opens its own DataSources inside its
                            // callback, so it does not depend on this one.
                            ds.close();
                        } else if (sa05_details.getPost_Id() == 6) {
                            // For post id 6 the request uses the user's own Panchayat_Id, and only
                            // when it is non-zero. With an id of 0 the click does nothing, whether
                            // or not profile photos exist.
                            if (listOf_tbl_ProfilePhotoData == null || listOf_tbl_ProfilePhotoData.isEmpty()) {
                                if (sa05_details != null && sa05_details.getPanchayat_Id() != 0) {
                                    GettinEmployeeDataFromServer(sa05_details.getPanchayat_Id() + "");
                                }
                            } else {
                                if (sa05_details != null && sa05_details.getPanchayat_Id() != 0) {
                                    GettinEmployeeDataFromServer(sa05_details.getPanchayat_Id() + "");
                                }
                            }
                        } else {
                            Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    } else if (sa05_details != null && sa05_details.getPost_Id() == 7) {
                        // For post id 7, a local profile photo lets the user go straight to
                        // PRDCommonPageActivity. Without one, an online device asks the server for
                        // profile status first, and an offline device still goes to
                        // PRDCommonPageActivity.
                        if (listOf_tbl_ProfilePhotoData != null && !listOf_tbl_ProfilePhotoData.isEmpty()) {
                            Intent intent = new Intent(TakingAllMasterDataActivity.this,
                                    PRDCommonPageActivity.class);
                            // CLEAR_TOP with NEW_TASK, followed by finish(), is the pattern every
                            // route in this class uses, so this screen is not left on the back
                            // stack behind the next one.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                                GetProfileVerifictionStatus("");
                            } else {
                                Intent intent = new Intent(TakingAllMasterDataActivity.this,
                                        PRDCommonPageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } else if (listOf_tbl_PanchayatPhotoData != null && !listOf_tbl_PanchayatPhotoData.isEmpty() && !listOf_tbl_panchayatLocationData.isEmpty()) {
                        if (listOf_tbl_ProfilePhotoData != null && !listOf_tbl_ProfilePhotoData.isEmpty()) {

                            if (!listOf_tbl_PanchayatPhotoData.isEmpty() && listOf_tbl_ProfilePhotoData != null && !listOf_tbl_ProfilePhotoData.isEmpty()) {
                                // A Designation_IsHead of "1", ignoring case, sends the user to
                                // AdminPersonsActivity with no server call. Any other value checks
                                // panchayat verification online first, and only a toast appears
                                // when offline.
                                if (sa05_details.getDesignation_IsHead() != null && !sa05_details.getDesignation_IsHead().equalsIgnoreCase("") && sa05_details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                    // for admin

                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, AdminPersonsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                                        GetIsPanchayatVerifiedDataThroughServer();
                                    } else {
                                        CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                                    }
                                }
                            }
                        } else {
                            // Panchayat data is present but this person has no profile photo, so
                            // the server's profile status decides the route. The empty mode means
                            // a verified non-head profile goes on to the panchayat verification
                            // check.
                            if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                                GetProfileVerifictionStatus("");
                            } else {
                                CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                            }
                        }
                    } else {
                        // Reached when panchayat photos or locations are missing. The server
                        // answer can send post ids 7 and 10 to UpdateMapLocationPRDActivity to
                        // capture the location.
                        if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                            GetIsPanchayatVerifiedDataThroughServer();
                        } else {
                            CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                        }
                    }
                }
            });

        } catch (Exception ex) {
            // Any exception in the block above is only read and dropped. The back callback
            // registered below is still added, because it comes after this catch.
            ex.getMessage();
        }
        // Passing true enables the callback at once. Every back press, including the toolbar Up
        // button through onBackPressed, opens the exit confirmation instead of closing the screen
        // directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        // Registered with this activity as its lifecycle owner, so the dispatcher removes the
        // callback when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    /**
     * Only forwards to AlertForFinish, so a back press finishes the screen only after the user
     * confirms.
     */
    private void onBackPressedNew() {
        AlertForFinish();
    }
    /**
     * Asks the server for the stored user's profile creation flag and verification status, then
     * routes by them. mode is "" from the button handler and "isLocationVerified" from
     * GetIsPanchayatVerifiedDataThroughServer. With that mode a verified profile navigates instead
     * of asking for the panchayat check again, so the two requests cannot call each other
     * endlessly.
     */
    private void GetProfileVerifictionStatus(final String mode) {
        SharedPreferences dID = this.getSharedPreferences(
                "DeviceID", 0);
        // A missing AccessToken is sent as "0" here, while doInBackground falls back to an empty
        // string.
        String DeviceID = dID.getString("DeviceID", "-1");
        String AccessToken = dID.getString("AccessToken", "0");
        DataSources ds = new DataSources(TakingAllMasterDataActivity.this);
        ds.open();
        // Overwrites the Sa05details field, so the dialog handlers below read this fresh copy.
        // With no stored user, personID and panchayatId stay null and are sent as null.
        Sa05details = ds.getSA05Details();
        String personID = null, panchayatId = null;
        if (Sa05details != null) {
            personID = String.valueOf(Sa05details.getPerson_Id());
            panchayatId = String.valueOf(Sa05details.getPanchayat_Id());
        }
        ds.close();
        // Both static URL fields of CallWebApi are reset before each request in this class, which
        // overwrites whatever was set in them before.
        CallWebApi.urlForFile = CallWebApi.server("https://service.example/");
        CallWebApi.url = CallWebApi.server("https://service.example/api/");
        // Built with getClient(90), while the other two Retrofit requests in this class use
        // getClient() with no argument.
        RetrofitInterface retrofitInterface = ApiClass.getClient(90).create(RetrofitInterface.class);
        Call<ProfileStatus> call = retrofitInterface.doGetProfileVerificationStatus(AccessToken, personID, panchayatId);
        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // show dialogs and start activities directly.
        call.enqueue(new Callback<ProfileStatus>() {
            @Override
            public void onResponse(Call<ProfileStatus> call1, Response<ProfileStatus> response) {
                // Only HTTP 200 with a parsed body is handled. Any other code shows a "Response
                // Error" toast with the code, and the user stays on this screen.
                if (response.code() == 200 && response.body() != null) {
                    ProfileStatus responsedata = response.body();
                    // The branches are tested in this order: creation "true" with status "1",
                    // creation "true" with status "0", status "2" with any creation flag, creation
                    // "false" with status "0", and then everything else. For example, creation
                    // "false" with status "2" gets the rejected dialog, and creation "false" with
                    // status "1" reaches the final else.
                    if (responsedata.getIsProfileCreation() != null && responsedata.getIsProfileCreation().equalsIgnoreCase("true") && responsedata.getProfileVerificationStatus() != null && responsedata.getProfileVerificationStatus().equalsIgnoreCase("1")) {
                        if (mode != null && !mode.equalsIgnoreCase("") && mode.equalsIgnoreCase("isLocationVerified")) {
                            // In the isLocationVerified mode a verified profile always leaves this
                            // screen: a head ("1") with post id 7 goes to PRDCommonPageActivity,
                            // and everyone else goes to the dashboard.
                            if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && Sa05details.getPost_Id() == 7 && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("") && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                Intent intent = new Intent(TakingAllMasterDataActivity.this, PRDCommonPageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            // Same head and post id 7 test as above. Here, though, a user who is
                            // not a head with post id 7 is sent on to the panchayat check instead
                            // of the dashboard.
                            if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && Sa05details.getPost_Id() == 7 && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("") && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                // for PRD
                                Intent intent = new Intent(TakingAllMasterDataActivity.this, PRDCommonPageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                // Offline, only a toast is shown and the user stays here with the
                                // verified profile not yet acted on.
                                if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                                    GetIsPanchayatVerifiedDataThroughServer();
                                } else {
                                    CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                                }
                            }
                        }
                    } else if (responsedata.getIsProfileCreation() != null && responsedata.getIsProfileCreation().equalsIgnoreCase("true") && responsedata.getProfileVerificationStatus() != null && responsedata.getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        // Pending verification. The dialog cannot be cancelled, so OK is the only
                        // way out: heads with post id 7 go to PRDCommonPageActivity and everyone
                        // else goes to the dashboard.
                        SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
                        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sd.setTitle(getResources().getString(R.string.pending_by_ado));
                        sd.setCancelable(false);
                        sd.show();
                        sd.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sd.dismissWithAnimation();
                                if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && Sa05details.getPost_Id() == 7 && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("") && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                    // for PRD
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, PRDCommonPageActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } else if (responsedata.getProfileVerificationStatus() != null && responsedata.getProfileVerificationStatus().equalsIgnoreCase("2")) {
                        // Matches status "2" whatever the creation flag is. On OK, a head with
                        // post id 7 is sent to CapturePRDActivity and everyone else to the
                        // dashboard.
                        SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
                        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sd.setTitle(getResources().getString(R.string.rejected_by_gramsachiv));
                        sd.setCancelable(false);
                        sd.show();
                        sd.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sd.dismissWithAnimation();
                                if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && Sa05details.getPost_Id() == 7 && !Sa05details.getDesignation_IsHead().equalsIgnoreCase("") && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1")) {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, CapturePRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } else if (responsedata.getIsProfileCreation() != null && responsedata.getIsProfileCreation().equalsIgnoreCase("false") && responsedata.getProfileVerificationStatus() != null && responsedata.getProfileVerificationStatus().equalsIgnoreCase("0")) {
                        SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
                        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        // Post ids 10 and 7 get the same title: a fixed literal prefix joined with
                        // the profile_creation string. Other users get profile_create_by_sachiv.
                        if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                            sd.setTitle("\u091a\u0947\u0939\u0930\u093e \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0921\u0947\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e.." + getResources().getString(R.string.profile_creation));
                        } else if (Sa05details != null && Sa05details.getPost_Id() == 7) {
                            sd.setTitle("\u091a\u0947\u0939\u0930\u093e \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932 \u0921\u0947\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e.." + getResources().getString(R.string.profile_creation));
                        } else {
                            sd.setTitle(getResources().getString(R.string.profile_create_by_sachiv));
                        }
                        sd.setCancelable(false);
                        sd.show();

                        sd.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sd.dismissWithAnimation();
                                // Post id 10 on API 29 or newer opens CapturePRDActivity. On older
                                // releases only an informational dialog appears, its OK just
                                // closes it, and the user stays on this screen.
                                if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(TakingAllMasterDataActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(TakingAllMasterDataActivity.this);
                                        alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                } else if (Sa05details != null && Sa05details.getPost_Id() == 7) {
                                    // Post id 7 always leaves this screen: CapturePRDActivity on
                                    // API 29 or newer, and ProfileCreationActivity on older
                                    // releases.
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(TakingAllMasterDataActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        Intent intent = new Intent(TakingAllMasterDataActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                } else {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    } else {
                        // Catches every remaining combination, including null flags. After OK,
                        // heads with post id 10 go to AdminPersonsActivity and all other users go
                        // to the dashboard.
                        SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
                        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sd.setTitle(getResources().getString(R.string.profile_create_by_sachiv));
                        sd.setCancelable(false);
                        sd.show();
                        sd.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sd.dismissWithAnimation();
                                if (Sa05details != null && Sa05details.getDesignation_IsHead() != null && Sa05details.getDesignation_IsHead().equalsIgnoreCase("1") && Sa05details.getPost_Id() == 10) {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, AdminPersonsActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
                    }
                } else {
                    Toast.makeText(TakingAllMasterDataActivity.this, "Response Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // A failed call only reads the message. No dialog or toast appears, so the user stays
            // here and can press the button again.
            @Override
            public void onFailure(Call<ProfileStatus> call, Throwable t) {
                t.getMessage();
            }
        });
    }
    /**
     * Downloads the employee list for panchayatId, replaces the local employee table with it and
     * moves on to the next screen. A progress dialog covers the request and is dismissed on
     * success, on an HTTP error and on failure. An empty list leaves the old table in place and
     * shows a not-found toast.
     */
    private void GettinEmployeeDataFromServer(String panchayatId) {
        SweetAlertDialog pd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        CallWebApi.urlForFile = CallWebApi.server("https://service.example/");
        CallWebApi.url = CallWebApi.server("https://service.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<PanchayatEmployee>> call = retrofitInterface.doGetListDataForPanchayatEmployee(panchayatId);
        call.enqueue(new Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(Call<List<PanchayatEmployee>> call, Response<List<PanchayatEmployee>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<PanchayatEmployee> listPanchayatEmployee = response.body();
                    if (!listPanchayatEmployee.isEmpty()) {
                        DataSources dataSources = new DataSources(TakingAllMasterDataActivity.this);
                        dataSources.open();
                        User Sa05details1 = dataSources.getSA05Details();
                        // The table is cleared only after a non-empty list has arrived, so a
                        // download replaces the stored employees rather than adding to them.
                        dataSources.delete_tbl_PanchayatEmployee();

                        // Only the id from the final insert is kept. For example, with three
                        // employees, whether the user moves on depends on the third insert
                        // returning a positive id.
                        long panchayatEmployee = 0;
                        for (int i = 0; i < listPanchayatEmployee.size(); i++) {
                            panchayatEmployee = dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(listPanchayatEmployee.get(i));
                        }
                        if (panchayatEmployee > 0) {
                            // A post id 6 user goes to the profile list for their own panchayat.
                            // Any other user goes to the dashboard with the panchayatId that was
                            // requested.
                            if (Sa05details1 != null && Sa05details1.getPost_Id() == 6) {
                                Intent intent = new Intent(TakingAllMasterDataActivity.this, ViewProfilePersonListActivity.class);
                                intent.putExtra("SelectedPanchayatID", Sa05details1.getPanchayat_Id() + "");
                                intent.putExtra("SelectedGPName", SelectedGPName);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();

                            } else {
                                SharedPreferences dID = TakingAllMasterDataActivity.this.getSharedPreferences(
                                        "AgraSachiv", 0);
                                String mSachivAction = dID.getString("mSachivAction", "0");
                                // A missing preference reads as "0". Both results of this check
                                // start DashBoardPRDActivity with the same two extras.
                                if (mSachivAction.equalsIgnoreCase("1")) {
                                    // for sachiv
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.putExtra("SelectedPanchayatID", panchayatId);
                                    intent.putExtra("SelectedGPName", SelectedGPName);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.putExtra("SelectedPanchayatID", panchayatId);
                                    intent.putExtra("SelectedGPName", SelectedGPName);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        } else {
                            Toast.makeText(TakingAllMasterDataActivity.this, "Employee Details : " + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }
                        dataSources.close();
                    } else {
                        Toast.makeText(TakingAllMasterDataActivity.this, "Employee Details : " + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    // Dismissed after the next activity has been started. An empty list or a
                    // failed final insert leaves the user here with the toast.
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                } else {

                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(TakingAllMasterDataActivity.this, "Employee Details : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // On failure the progress dialog is closed without any message, and the user stays on
            // this screen.
            @Override
            public void onFailure(Call<List<PanchayatEmployee>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Asks the server whether the user's panchayat location is verified, saves the answer locally
     * and routes by IsVerified. "1" with coordinates leads to the dashboard or to the profile
     * check. "0" and "2" show a message and lead to UpdateMapLocationPRDActivity or a toast. Any
     * other answer goes there directly for post ids 7 and 10.
     */
    private void GetIsPanchayatVerifiedDataThroughServer() {
        SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        SharedPreferences dID = this.getSharedPreferences(
                "DeviceID", 0);
        String DeviceID = dID.getString("DeviceID", "-1");
        String AccessToken = dID.getString("AccessToken", "0");

        CallWebApi.urlForFile = CallWebApi.server("https://service.example/");
        CallWebApi.url = CallWebApi.server("https://service.example/api/");
        // This DataSources stays open until the end of onResponse, which reads and updates through
        // it. It is closed there, after every branch, or in onFailure when the request fails.
        DataSources ds = new DataSources(TakingAllMasterDataActivity.this);
        ds.open();
        // This local copy hides the Sa05details field for the rest of the method and its
        // callbacks. personID and panchayatId stay null when no user is stored.
        User Sa05details = ds.getSA05Details();
        String personID = null, panchayatId = null;
        if (Sa05details != null) {
            personID = String.valueOf(Sa05details.getPerson_Id());
            panchayatId = String.valueOf(Sa05details.getPanchayat_Id());
        }
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<tbl_PanchayatLocation> call = retrofitInterface.doGetObjForPanchayatIsVerified(AccessToken, personID, panchayatId);
        call.enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                // Any response with a body is handled here, whatever its HTTP code. A missing body
                // only closes the progress dialog, and the user stays here.
                if (response != null && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    tbl_PanchayatLocation data = response.body();
                    // Verified means IsVerified "1" with both coordinates present. A "1" missing a
                    // coordinate is neither "0" nor "2", so it reaches the last else. For example,
                    // a null latitude with "1" sends post ids 7 and 10 to
                    // UpdateMapLocationPRDActivity.
                    if (data != null && data.getPLocation_Lattitude() != null && data.getPLocation_Longitude() != null && data.getIsVerified() != null && data.getIsVerified().equalsIgnoreCase("1")) {
                        // The server row is written into the local table for its panchayat. A
                        // result of 0 or less skips all of the routing below, and the user stays
                        // here with the progress dialog already closed.
                        long id = ds.updatePanchayatLatLongVerified(data.getPLocation_PanchayatID(), data);
                        if (id > 0) {
                            // The local row is read again after the update, and its IsVerified
                            // picks the branch. The user's local profile photos then decide
                            // between the dashboard and
                            // GetProfileVerifictionStatus("isLocationVerified").
                            tbl_PanchayatLocation obj_tbl_panchayatLocation_isVerifiedTrue = ds.getObjOfPanchayatLocationDetailIsVerifiedTrue();
                            List<tbl_ProfilePhoto> listOf_tbl_profilePhotoData = ds.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(Sa05details.getPerson_Id()));
                            if (obj_tbl_panchayatLocation_isVerifiedTrue != null && obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified() != null && obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified().equalsIgnoreCase("1")) {
                                if (listOf_tbl_profilePhotoData != null && !listOf_tbl_profilePhotoData.isEmpty()) {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, DashBoardPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataActivity.this)) {
                                        GetProfileVerifictionStatus("isLocationVerified");
                                    } else {
                                        CustomToastUtils.customToastWithImageView(TakingAllMasterDataActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                                    }
                                }
                            } else if (obj_tbl_panchayatLocation_isVerifiedTrue != null && obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified() != null && obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified().equalsIgnoreCase("2")) {
                                // A locally rejected row ("2") gets the post id 9 message or the
                                // general rejection message. After OK, the local location and
                                // panchayat photo rows are deleted before the route is chosen.
                                DataSources ds1 = new DataSources(TakingAllMasterDataActivity.this);
                                ds1.open();
                                User sa05_details = ds1.getSA05Details();

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TakingAllMasterDataActivity.this);
                                if (sa05_details != null && sa05_details.getPost_Id() == 9) {
                                    alertDialog.setMessage("" + getResources().getString(R.string.toilet_verification_rejected));
                                } else {
                                    alertDialog.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                                }
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        DataSources ds = new DataSources(TakingAllMasterDataActivity.this);
                                        ds.open();
                                        User sa05_details = ds.getSA05Details();
                                        ds.delete_tbl_PanchayatLocation();
                                        ds.delete_tbl_PanchayatPhoto();
                                        ds.close();
                                        // Only post ids 7 and 10 can open
                                        // UpdateMapLocationPRDActivity. Other users get a fixed
                                        // Hindi toast and stay on this screen.
                                        if (sa05_details != null && (sa05_details.getPost_Id() == 7 || sa05_details.getPost_Id() == 10)) {
                                            Intent intent = new Intent(TakingAllMasterDataActivity.this, UpdateMapLocationPRDActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Toast.makeText(TakingAllMasterDataActivity.this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं...", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                                alertDialog.show();
                                // ds1 is closed right after show(), because the OK handler opens
                                // its own DataSources when it needs one.
                                ds1.close();
                            } else if (obj_tbl_panchayatLocation_isVerifiedTrue != null && obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified() != null && !obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified().equalsIgnoreCase("") && obj_tbl_panchayatLocation_isVerifiedTrue.getIsVerified().equalsIgnoreCase("0")) {
                                DataSources ds1 = new DataSources(TakingAllMasterDataActivity.this);
                                ds1.open();
                                User sa05_details = ds1.getSA05Details();
                                // Writes the row that was just read back through
                                // updatePanchayatLatLongVerified for its own panchayat id before
                                // the not-verified message is shown.
                                ds1.updatePanchayatLatLongVerified(obj_tbl_panchayatLocation_isVerifiedTrue.getPLocation_PanchayatID(), obj_tbl_panchayatLocation_isVerifiedTrue);
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(TakingAllMasterDataActivity.this);

                                if (sa05_details != null && sa05_details.getPost_Id() == 9) {
                                    alertDialog.setMessage("" + getResources().getString(R.string.You_are_not_verified_2));
                                } else {
                                    alertDialog.setMessage("" + getResources().getString(R.string.You_are_not_verified_1));
                                }
                                alertDialog.setCancelable(false);
                                alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                        Intent intent = new Intent(TakingAllMasterDataActivity.this, UpdateMapLocationPRDActivity.class);
                                        // Only the two not-verified ("0") paths add the
                                        // ForVerificationIsPending extra. The rejected path and
                                        // the fallback path start the same activity without it.
                                        intent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();
                                    }
                                });
                                alertDialog.show();
                                ds1.close();
                            }
                        }
                    } else if (data != null && data.getIsVerified() != null && !data.getIsVerified().equalsIgnoreCase("") && data.getIsVerified().equalsIgnoreCase("0")) {
                        // Server "0" needs no coordinates. The server row is stored locally and
                        // the You_are_not_verified message is shown, in variant 2 for post id 9
                        // and variant 1 for everyone else.
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        DataSources ds1 = new DataSources(TakingAllMasterDataActivity.this);
                        ds1.open();
                        User sa05_details = ds1.getSA05Details();
                        ds1.updatePanchayatLatLongVerified(data.getPLocation_PanchayatID(), data);
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(TakingAllMasterDataActivity.this);
                        if (sa05_details != null && sa05_details.getPost_Id() == 9) {
                            alertDialog.setMessage("" + getResources().getString(R.string.You_are_not_verified_2));
                        } else {
                            alertDialog.setMessage("" + getResources().getString(R.string.You_are_not_verified_1));
                        }
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Intent intent = new Intent(TakingAllMasterDataActivity.this, UpdateMapLocationPRDActivity.class);
                                intent.putExtra("ForVerificationIsPending", "ForVerificationIsPending");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        });
                        alertDialog.show();
                        ds1.close();
                    } else if (data != null && data.getIsVerified() != null && data.getIsVerified().equalsIgnoreCase("2")) {
                        // Server "2" shows one message for every post id and does not store the
                        // server row. The local tables change only after OK, which deletes the
                        // location and photo rows.
                        if (progressDialog != null) {
                            progressDialog.dismissWithAnimation();
                        }
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(TakingAllMasterDataActivity.this);
                        alertDialog.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                DataSources ds = new DataSources(TakingAllMasterDataActivity.this);
                                ds.open();
                                User sa05_details = ds.getSA05Details();
                                ds.delete_tbl_PanchayatLocation();
                                ds.delete_tbl_PanchayatPhoto();
                                ds.close();
                                if (sa05_details != null && (sa05_details.getPost_Id() == 7 || sa05_details.getPost_Id() == 10)) {
                                    Intent intent = new Intent(TakingAllMasterDataActivity.this, UpdateMapLocationPRDActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    Toast.makeText(TakingAllMasterDataActivity.this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं...", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        alertDialog.show();
                    } else {
                        // Any other answer, such as a null or unknown IsVerified, goes straight to
                        // UpdateMapLocationPRDActivity for post ids 7 and 10. Other users get a
                        // toast.
                        DataSources ds1 = new DataSources(TakingAllMasterDataActivity.this);
                        ds1.open();
                        User sa05_details = ds1.getSA05Details();
                        ds1.close();
                        if (sa05_details != null && (sa05_details.getPost_Id() == 7 || sa05_details.getPost_Id() == 10)) {
                            Intent intent = new Intent(TakingAllMasterDataActivity.this, UpdateMapLocationPRDActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(TakingAllMasterDataActivity.this, "आप पंचायत भवन की लोकेशन कृपया अपने पंचायत सहायक या पंचायत सचिव से कैप्चर कराएं...", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                }
                // Runs after every branch above, including those that only showed a dialog. The OK
                // handlers of those dialogs open their own DataSources, so closing this one does
                // not affect them.
                ds.close();
            }

            // Closes the held DataSources first, then shows the failure message itself as the
            // warning title. OK only closes the dialog, and the user stays on this screen.
            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                ds.close();
                Log.i("info", "" + t.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
                sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sd.setTitle("" + t.getMessage());
                sd.setCanceledOnTouchOutside(false);
                sd.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        try {
                            sweetAlertDialog.dismissWithAnimation();
                        } catch (Exception e) {
                            e.getMessage();
                        }
                    }
                });
                sd.show();
            }
        });
    }

    /**
     * Runs the Attendance query on a background thread and applies the JSON result on the main
     * thread. onPreExecute shows a progress dialog that cannot be cancelled. doInBackground builds
     * the query and returns the raw response or an error text. onPostExecute closes the dialog,
     * rebuilds the local tables and updates the status rows.
     */
    private class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {
        /**
         * As an inner class it can also reach the activity as TakingAllMasterDataActivity.this.
         * Both calls from onCreate pass that same activity here, so the two references point at
         * one object.
         */
        TakingAllMasterDataActivity context;
        /**
         * mode is sent as it is in the mode query parameter; both calls from onCreate pass
         * "GetPersonData". SelectedPanchayatID here is this task's own field, separate from the
         * activity field of the same name.
         */
        String mode = "", SelectedPanchayatID;
        boolean isServerConnectionFailed = false;
        SweetAlertDialog progressDialog;

        private ThreadForGettingMasterData(TakingAllMasterDataActivity context, String mode, String SelectedPanchayatID ) {
            this.context = context;
            this.mode = mode;
            this.SelectedPanchayatID  = SelectedPanchayatID ;
        }

        /**
         * Leaves SelectedPanchayatID null, so doInBackground works out the panchayat and the
         * IsHead flag from the local data.
         */
        private ThreadForGettingMasterData(TakingAllMasterDataActivity context, String mode) {
            this.context = context;
            this.mode = mode;
        }

        /**
         * Runs on the main thread before doInBackground. The dialog cannot be cancelled, so the
         * user waits until onPostExecute closes it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... voids) {
            // Default result. ClientProtocolException, other IOExceptions and any other exception
            // leave it as it is. None of the three error texts equals "[]" or contains
            // "ResponseError", so onPostExecute passes them to the JSON parser like a real
            // response.
            Object jsonStr = "ServerSideException";

            SharedPreferences dID = TakingAllMasterDataActivity.this.getSharedPreferences(
                    "DeviceID", 0);
            // Defaults to an empty token here, while the two Retrofit requests that read a token
            // fall back to "0".
            String AccessToken = dID.getString("AccessToken", "");
            DataSources ds = new DataSources(context);
            ds.open();
            User sa05_details = ds.getSA05Details();
            G06_GramPanchayat obj_tbl_D_SelectedPanchayatId = ds.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();
            // Example: with no panchayat argument and stored panchayat 123 marked "true", the
            // query sends Panchayat_ID=123 and IsHead=1. With no selection, a user of panchayat 45
            // sends 45 and their own Designation_IsHead. With no stored user, all three stay null.
            String PersonID = null, panchayatID = null, IsHead = null;
            if (sa05_details != null) {
                PersonID = String.valueOf(sa05_details.getPerson_Id());
                if (SelectedPanchayatID  == null) {
                    if (obj_tbl_D_SelectedPanchayatId != null && obj_tbl_D_SelectedPanchayatId.getIsSelected() != null && obj_tbl_D_SelectedPanchayatId.getIsSelected().equalsIgnoreCase("true")) {
                        panchayatID = obj_tbl_D_SelectedPanchayatId.getPanchayat_Id();
                        IsHead = "1";
                    } else {
                        panchayatID = String.valueOf(sa05_details.getPanchayat_Id());
                        IsHead = sa05_details.getDesignation_IsHead();
                    }
                } else {
                    panchayatID = SelectedPanchayatID ;
                    IsHead = "1";
                }
            }

            // Closed before the network call, so the database is not kept open while the request
            // waits for the server.
            ds.close();
            // ClientProtocolException and the three network exceptions are all IOException
            // subclasses. They have to be caught before the IOException clause, or the code would
            // not compile.
            try {
                CallWebApi.urlForFile = CallWebApi.server("https://service.example/");
                CallWebApi.url = CallWebApi.server("https://service.example/api/");
                if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
                    CallWebApi.url = CallWebApi.server("https://service.example/api/");
                }
                // Java string concatenation turns null into the text null, so a missing user sends
                // Person_ID=null, Panchayat_ID=null and IsHead=null. A normal call looks like
                // mode=GetPersonData&Person_ID=7&Panchayat_ID=45&IsHead=0.
                jsonStr = CallWebApi.callWebApiWihQueryStringPRD("Attendance", "mode=" + mode + "&Person_ID=" + PersonID + "&Panchayat_ID=" + panchayatID + "&IsHead=" + IsHead, AccessToken);
            } catch (ClientProtocolException e1) {
                e1.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException ex) {
                ex.printStackTrace();
                isServerConnectionFailed = true;
                // The connection is checked again after the failure, so the warning shown later
                // tells an offline device apart from a request that failed while connected.
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    jsonStr = "Request send not Properly";
                } else {
                    jsonStr = "No Internet Connectivity";
                }
            } catch (IOException e2) {
                isServerConnectionFailed = true;
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
                isServerConnectionFailed = true;
            }
            return jsonStr;
        }

        /**
         * Runs on the main thread with doInBackground's result: either the response text or one of
         * the error texts.
         */
        @Override
        protected void onPostExecute(Object result1) {
            super.onPostExecute(result1);
            // Declared outside the try so the catch can close it if a parse or database step
            // throws partway through.
            DataSources dataSources1 = null;
            try {

                // Closed first, so every outcome below, including the catch, runs without the
                // progress dialog on screen.
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

                // An empty JSON array "[]", or any text containing ResponseError, goes to the
                // warning dialog with the raw text as its title. Everything else is parsed as a
                // PersonData list.
                if (result1 != null && !result1.toString().equalsIgnoreCase("[]") && !result1.toString().contains("ResponseError")) {
                    List<PersonData> listPersonData = PersonData.getListobjFromServerJson(result1.toString());

                    dataSources1 = new DataSources(context);
                    dataSources1.open();
                    User sa05_details = dataSources1.getSA05Details();
                    // A list that parses but is empty hides btn_nextPage and shows a not-found
                    // toast. No table is cleared in that case, so earlier data stays.
                    if (listPersonData != null && !listPersonData.isEmpty()) {
                        // Users with post id 10 or 6 lose their profile tables here. Location,
                        // photo and attendance tables are cleared only for post id 10 with a
                        // non-empty District_Id, and only that case stores those kinds of data in
                        // the loop.
                        if (sa05_details != null && sa05_details.getPost_Id() != 0 && (sa05_details.getPost_Id() == 10 || sa05_details.getPost_Id() == 6)) {
                            dataSources1.delete_tbl_ProfilePhoto();
                            dataSources1.delete_tbl_ProfilePhotoData();
                            if (sa05_details.getPost_Id() == 10 && sa05_details.getDistrict_Id() != null && !sa05_details.getDistrict_Id().equalsIgnoreCase("")) {
                                // These four deletes run once, before the loop, like the two
                                // profile tables above, so rows from every person are kept.
                                dataSources1.delete_tbl_PanchayatLocation();
                                dataSources1.delete_tbl_PanchayatPhoto();
                                dataSources1.deletetbl_Attendance();
                                dataSources1.deletetbl_AttendancePhoto();
                            }
                            // One pass per PersonData. The status rows are recomputed from
                            // whole-table queries on every pass, so what stays on screen is the
                            // state after the last person.
                            for (int i = 0; i < listPersonData.size(); i++) {
                                if (sa05_details.getPost_Id() == 10 && sa05_details.getDistrict_Id() != null && !sa05_details.getDistrict_Id().equalsIgnoreCase("")) {
                                    // A location is stored only when it comes with at least one
                                    // photo. Otherwise the row is still shown, coloured by
                                    // whatever verified locations the table already holds.
                                    if (listPersonData.get(i).getPanchayatLocation() != null && listPersonData.get(i).getPanchayatLocation().getObjPhoto() != null && !listPersonData.get(i).getPanchayatLocation().getObjPhoto().isEmpty()) {
                                        ll_forPanchaytBhavanData.setVisibility(View.VISIBLE);
                                        panchayatLocationRowId = dataSources1.insertPanchayatLocationDetails(listPersonData.get(i).getPanchayatLocation());
                                        if (panchayatLocationRowId > 0) {
                                            if (listPersonData.get(i).getPanchayatLocation().getObjPhoto() != null && !listPersonData.get(i).getPanchayatLocation().getObjPhoto().isEmpty()) {
                                                // The location table is read again for every photo.
                                                // For example, a location with three photos reads
                                                // the table three times, each time looking for the
                                                // commonId of the row just inserted.
                                                for (int j = 0; j < listPersonData.get(i).getPanchayatLocation().getObjPhoto().size(); j++) {
                                                    List<tbl_PanchayatLocation> listOfPanchayatLocation = dataSources1.getListOf_tbl_PanchayatLocation();
                                                    if (listOfPanchayatLocation != null && !listOfPanchayatLocation.isEmpty()) {
                                                        for (int k = 0; k < listOfPanchayatLocation.size(); k++) {
                                                            // Each photo is inserted only for the row just
                                                            // inserted, whose commonID is the returned row id.
                                                            // On this post-10 path the table is cleared once,
                                                            // before the loop, so it grows with each person.
                                                            if (listOfPanchayatLocation.get(k).getCommonId().equals(String.valueOf(panchayatLocationRowId))) {
                                                                dataSources1.insertPanchayatPhotoDetails(listPersonData.get(i).getPanchayatLocation().getObjPhoto().get(j), listOfPanchayatLocation.get(k).getCommonId());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Yes/no shows whether any verified location exists in the
                                        // whole table, not only for the person just processed.
                                        List<tbl_PanchayatLocation> listofVeriFiedPanchayat = dataSources1.getListOf_tbl_PanchayatLocationIsVerified();
                                        if (listofVeriFiedPanchayat != null && !listofVeriFiedPanchayat.isEmpty()) {
                                            tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.yes));
                                            tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.no));
                                            tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    } else {
                                        List<tbl_PanchayatLocation> listofVeriFiedPanchayat = dataSources1.getListOf_tbl_PanchayatLocationIsVerified();
                                        if (listofVeriFiedPanchayat != null && !listofVeriFiedPanchayat.isEmpty()) {
                                            ll_forPanchaytBhavanData.setVisibility(View.VISIBLE);
                                            tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.yes));
                                            tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forPanchaytBhavanData.setVisibility(View.VISIBLE);
                                            tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.no));
                                            tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    }
                                    // Attendance records are inserted one by one. Afterwards the
                                    // row's yes/no comes from getSweeperAttendanceListForMaster
                                    // for the signed-in user's Person_Id, not from the results of
                                    // these inserts.
                                    if (listPersonData.get(i).getAttendance() != null && !listPersonData.get(i).getAttendance().isEmpty()) {
                                        ll_forAttendanceData.setVisibility(View.VISIBLE);
                                        for (int j = 0; j < listPersonData.get(i).getAttendance().size(); j++) {
                                            // A missing IsSync is stored as "true", while a value
                                            // sent by the server is kept as it is.
                                            if (listPersonData.get(i).getAttendance().get(j).getIsSync() == null) {
                                                listPersonData.get(i).getAttendance().get(j).setIsSync("true");
                                            }
                                            attendanceRowId = dataSources1.insertSweeperAttendanceDetails(listPersonData.get(i).getAttendance().get(j));
                                            if (attendanceRowId > 0 && listPersonData.get(i).getAttendance().get(j).getObjPhoto() != null && !listPersonData.get(i).getAttendance().get(j).getObjPhoto().isEmpty()) {
                                                List<tbl_Attendance> listofDRDOAttendanceTbl = dataSources1.getListOf_tbl_Attendance();
                                                if (listofDRDOAttendanceTbl != null && !listofDRDOAttendanceTbl.isEmpty()) {
                                                    for (int k = 0; k < listofDRDOAttendanceTbl.size(); k++) {
                                                        // A missing AttPhoto_IsSync on photo 0 is set to
                                                        // "true" during the first pass of this scan, before
                                                        // any matching row inserts that photo.
                                                        if (listPersonData.get(i).getAttendance().get(j).getObjPhoto().get(0).getAttPhoto_IsSync() == null) {
                                                            listPersonData.get(i).getAttendance().get(j).getObjPhoto().get(0).setAttPhoto_IsSync("true");
                                                        }
                                                        // Same rule as the generic path: photo 0 is linked
                                                        // only to the attendance row just inserted. As on
                                                        // that path, a record with a null photo list stores
                                                        // no photo.
                                                        if (listofDRDOAttendanceTbl.get(k).getCommonId().equals(String.valueOf(attendanceRowId))) {
                                                            dataSources1.insertSweeperPhotoAttendanceDetails(listPersonData.get(i).getAttendance().get(j).getObjPhoto().get(0), listofDRDOAttendanceTbl.get(k).getCommonId());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        List<tbl_Attendance> listofAttendanceTbl = dataSources1.getSweeperAttendanceListForMaster(sa05_details.getPerson_Id() + "");
                                        if (listofAttendanceTbl != null && !listofAttendanceTbl.isEmpty()) {
                                            tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            tv_progress_ForAttendance.setText(getResources().getString(R.string.no));
                                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    } else {
                                        List<tbl_Attendance> listofAttendanceTbl = dataSources1.getSweeperAttendanceListForMaster(sa05_details.getPerson_Id() + "");
                                        if (listofAttendanceTbl != null && !listofAttendanceTbl.isEmpty()) {
                                            ll_forAttendanceData.setVisibility(View.VISIBLE);
                                            tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forAttendanceData.setVisibility(View.VISIBLE);
                                            tv_progress_ForAttendance.setText(getResources().getString(R.string.no));
                                            tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    }
                                }
                                // Each profile photo is written to two tables: the details row
                                // first, and then the taking-data row only if the details insert
                                // returned a positive id.
                                if (listPersonData.get(i).getProfilePhoto() != null && !listPersonData.get(i).getProfilePhoto().isEmpty()) {
                                    for (int j = 0; j < listPersonData.get(i).getProfilePhoto().size(); j++) {
                                        profilePhotoRowId = dataSources1.insert_tbl_ProfilePhotoDetails(listPersonData.get(i).getProfilePhoto().get(j));
                                        if (profilePhotoRowId > 0) {
                                            dataSources1.insert_tbl_ProfilePhotoTakingData(listPersonData.get(i).getProfilePhoto().get(j));
                                        }
                                    }
                                    // A post id 10 user sees all five profile rows. SC comes from
                                    // the user's own verification-status query, and PA, SW, CT and
                                    // GP come from post ids 7, 8, 9 and 6.
                                    if (sa05_details.getPost_Id() == 10) {
                                        List<tbl_ProfilePhoto> listOfGSPrfileData = new ArrayList<>();
                                        List<tbl_ProfilePhoto> listOfGPProfileData = new ArrayList<>();
                                        List<tbl_ProfilePhoto> listOfCTProfileData = new ArrayList<>();
                                        List<tbl_ProfilePhoto> listOfPAProfileData = new ArrayList<>();
                                        List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                        // Each post id list tries
                                        // getListOf_tbl_ProfilePhotoDataMaster_PostID first and
                                        // uses the _New query only when that list comes back
                                        // empty.
                                        listOfPAProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(7));
                                        if (listOfPAProfileData.isEmpty() || listOfPAProfileData == null) {
                                            listOfPAProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(7));
                                        }
                                        listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(8));
                                        if (listOfGSPrfileData.isEmpty() || listOfGSPrfileData == null) {
                                            listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(8));
                                        }
                                        listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(9));
                                        if (listOfCTProfileData.isEmpty() || listOfCTProfileData == null) {
                                            listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(9));
                                        }
                                        listOfGPProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(6));
                                        if (listOfGPProfileData.isEmpty() || listOfGPProfileData == null) {
                                            listOfGPProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(6));
                                        }

                                        if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                            ll_forProfileData_SC.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SC.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_SC.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_SC.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_SC.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SC.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_SC.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_SC.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }

                                        if (listOfGPProfileData != null && !listOfGPProfileData.isEmpty()) {
                                            ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_GP.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_GP.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }

                                        if (listOfPAProfileData != null && !listOfPAProfileData.isEmpty()) {
                                            ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_PA.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_PA.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }

                                        if (listOfGSPrfileData != null && !listOfGSPrfileData.isEmpty()) {
                                            ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SW.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SW.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }

                                        if (listOfCTProfileData != null && !listOfCTProfileData.isEmpty()) {
                                            ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_CT.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_CT.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    } else if (sa05_details.getPost_Id() == 6) {
                                        // A post id 6 user sees only the GP row, filled from their
                                        // own verification-status query.
                                        List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));

                                        if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                            ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_GP.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_GP.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    }
                                } else if (sa05_details != null && sa05_details.getPost_Id() == 10) {
                                    // Reached when this person brought no profile photos. The same
                                    // five rows are drawn, but SC uses
                                    // getListOf_tbl_ProfilePhotoDataMaster instead of the
                                    // verification-status query.
                                    List<tbl_ProfilePhoto> listOfGSPrfileData = new ArrayList<>();
                                    List<tbl_ProfilePhoto> listOfGPProfileData = new ArrayList<>();
                                    List<tbl_ProfilePhoto> listOfCTProfileData = new ArrayList<>();
                                    List<tbl_ProfilePhoto> listOfPAProfileData = new ArrayList<>();
                                    List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(sa05_details.getPerson_Id()));
                                    listOfPAProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(7));
                                    if (listOfPAProfileData.isEmpty() || listOfPAProfileData == null) {
                                        listOfPAProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(7));
                                    }
                                    listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(8));
                                    if (listOfGSPrfileData.isEmpty() || listOfGSPrfileData == null) {
                                        listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(8));
                                    }
                                    listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(9));
                                    if (listOfCTProfileData.isEmpty() || listOfCTProfileData == null) {
                                        listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(9));
                                    }
                                    listOfGPProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(6));
                                    if (listOfGPProfileData.isEmpty() || listOfGPProfileData == null) {
                                        listOfGPProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(6));
                                    }
                                    if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                        ll_forProfileData_SC.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SC.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_SC.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_SC.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_SC.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SC.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_SC.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_SC.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }

                                    if (listOfGPProfileData != null && !listOfGPProfileData.isEmpty()) {
                                        ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_GP.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_GP.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }

                                    if (listOfPAProfileData != null && !listOfPAProfileData.isEmpty()) {
                                        ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_PA.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_PA.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }

                                    if (listOfGSPrfileData != null && !listOfGSPrfileData.isEmpty()) {
                                        ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SW.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SW.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }

                                    if (listOfCTProfileData != null && !listOfCTProfileData.isEmpty()) {
                                        ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_CT.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_CT.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                } else if (sa05_details != null && sa05_details.getPost_Id() == 6) {
                                    // Post id 6 with no new profile photos: the GP row is filled
                                    // from getListOf_tbl_ProfilePhotoDataMaster for the user.
                                    List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster(String.valueOf(sa05_details.getPerson_Id()));

                                    if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                        ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_GP.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_GP.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_GP.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_GP.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_GP.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                }
                                // Set after each person, so a single PersonData in the list is
                                // enough to show the button for the next step.
                                btn_nextPage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Every other post id clears all six tables before the loop. It then
                            // stores location, profile and attendance data for each person, with
                            // no District_Id condition.
                            dataSources1.delete_tbl_PanchayatLocation();
                            dataSources1.delete_tbl_PanchayatPhoto();
                            dataSources1.delete_tbl_ProfilePhoto();
                            dataSources1.delete_tbl_ProfilePhotoData();
                            dataSources1.deletetbl_Attendance();
                            dataSources1.deletetbl_AttendancePhoto();
                            for (int i = 0; i < listPersonData.size(); i++) {
                                // Same location handling as the post id 10 path above: a location
                                // is stored only with photos, and yes/no reflects every verified
                                // location in the table.
                                if (listPersonData.get(i).getPanchayatLocation() != null && listPersonData.get(i).getPanchayatLocation().getObjPhoto() != null && !listPersonData.get(i).getPanchayatLocation().getObjPhoto().isEmpty()) {
                                    ll_forPanchaytBhavanData.setVisibility(View.VISIBLE);
                                    panchayatLocationRowId = dataSources1.insertPanchayatLocationDetails(listPersonData.get(i).getPanchayatLocation());
                                    if (panchayatLocationRowId > 0) {
                                        if (listPersonData.get(i).getPanchayatLocation().getObjPhoto() != null && !listPersonData.get(i).getPanchayatLocation().getObjPhoto().isEmpty()) {
                                            for (int j = 0; j < listPersonData.get(i).getPanchayatLocation().getObjPhoto().size(); j++) {
                                                List<tbl_PanchayatLocation> listOfPanchayatLocation = dataSources1.getListOf_tbl_PanchayatLocation();
                                                if (listOfPanchayatLocation != null && !listOfPanchayatLocation.isEmpty()) {
                                                    for (int k = 0; k < listOfPanchayatLocation.size(); k++) {
                                                        // The location table is cleared only once, before
                                                        // this loop, so it grows with each person. Each
                                                        // photo is linked only to the location row just
                                                        // inserted for this person, whose commonID is the
                                                        // row id the insert returned.
                                                        if (listOfPanchayatLocation.get(k).getCommonId().equals(String.valueOf(panchayatLocationRowId))) {
                                                            dataSources1.insertPanchayatPhotoDetails(listPersonData.get(i).getPanchayatLocation().getObjPhoto().get(j), listOfPanchayatLocation.get(k).getCommonId());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    List<tbl_PanchayatLocation> listofVeriFiedPanchayat = dataSources1.getListOf_tbl_PanchayatLocationIsVerified();
                                    if (listofVeriFiedPanchayat != null && !listofVeriFiedPanchayat.isEmpty()) {
                                        tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.yes));
                                        tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.no));
                                        tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                } else {
                                    List<tbl_PanchayatLocation> listofVeriFiedPanchayat = dataSources1.getListOf_tbl_PanchayatLocationIsVerified();
                                    if (listofVeriFiedPanchayat != null && !listofVeriFiedPanchayat.isEmpty()) {
                                        ll_forPanchaytBhavanData.setVisibility(View.VISIBLE);
                                        tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.yes));
                                        tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forPanchaytBhavanData.setVisibility(View.VISIBLE);
                                        tv_progressForPanchaytBhavan.setText(getResources().getString(R.string.no));
                                        tv_progressForPanchaytBhavan.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_PanchaytData.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                }
                                if (listPersonData.get(i).getProfilePhoto() != null && !listPersonData.get(i).getProfilePhoto().isEmpty()) {
                                    for (int j = 0; j < listPersonData.get(i).getProfilePhoto().size(); j++) {
                                        profilePhotoRowId = dataSources1.insert_tbl_ProfilePhotoDetails(listPersonData.get(i).getProfilePhoto().get(j));
                                        if (profilePhotoRowId > 0) {
                                            dataSources1.insert_tbl_ProfilePhotoTakingData(listPersonData.get(i).getProfilePhoto().get(j));
                                        }
                                    }
                                    // Post id 7 sees PA for their own profile plus SW (post id 8)
                                    // and CT (post id 9), each using the _New fallback. Post ids 8
                                    // and 9 each see only their own row.
                                    if (sa05_details != null && sa05_details.getPost_Id() == 7) {
                                        List<tbl_ProfilePhoto> listOfGSPrfileData = new ArrayList<>();
                                        List<tbl_ProfilePhoto> listOfCTProfileData = new ArrayList<>();
                                        List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                        listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(8));
                                        if (listOfGSPrfileData.isEmpty() || listOfGSPrfileData == null) {
                                            listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(8));
                                        }
                                        listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(9));
                                        if (listOfCTProfileData.isEmpty() || listOfCTProfileData == null) {
                                            listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID_New(String.valueOf(9));
                                        }
                                        if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                            ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_PA.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_PA.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }

                                        if (listOfGSPrfileData != null && !listOfGSPrfileData.isEmpty()) {
                                            ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SW.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SW.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                        if (listOfCTProfileData != null && !listOfCTProfileData.isEmpty()) {
                                            ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_CT.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_CT.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    } else if (sa05_details != null && sa05_details.getPost_Id() == 8) {
                                        List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                        if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                            ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SW.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_SW.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    } else if (sa05_details != null && sa05_details.getPost_Id() == 9) {
                                        List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                        if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                            ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_CT.setText(getResources().getString(R.string.yes));
                                            tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.green));
                                            iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                        } else {
                                            ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                            tv_progress_ForProfile_CT.setText(getResources().getString(R.string.no));
                                            tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.red));
                                            iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                        }
                                    }
                                } else if (sa05_details != null && sa05_details.getPost_Id() == 7) {
                                    // Without new profile photos, post id 7 draws the same three
                                    // rows but has no _New fallback for post ids 8 and 9.
                                    List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                    List<tbl_ProfilePhoto> listOfGSPrfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(8));
                                    List<tbl_ProfilePhoto> listOfCTProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMaster_PostID(String.valueOf(9));

                                    if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                        ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_PA.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_PA.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_PA.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_PA.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_PA.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }

                                    if (listOfGSPrfileData != null && !listOfGSPrfileData.isEmpty()) {
                                        ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SW.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SW.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }

                                    if (listOfCTProfileData != null && !listOfCTProfileData.isEmpty()) {
                                        ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_CT.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_CT.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                } else if (sa05_details != null && sa05_details.getPost_Id() == 8) {
                                    List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                    if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                        ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SW.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_SW.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_SW.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_SW.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_SW.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                } else if (sa05_details != null && sa05_details.getPost_Id() == 9) {
                                    List<tbl_ProfilePhoto> listOfSCProfileData = dataSources1.getListOf_tbl_ProfilePhotoDataMasterForVerficationStatus(String.valueOf(sa05_details.getPerson_Id()));
                                    if (listOfSCProfileData != null && !listOfSCProfileData.isEmpty()) {
                                        ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_CT.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forProfileData_CT.setVisibility(View.VISIBLE);
                                        tv_progress_ForProfile_CT.setText(getResources().getString(R.string.no));
                                        tv_progress_ForProfile_CT.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forProfile_CT.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                }
                                // Here the attendance row turns yes as soon as this person had
                                // attendance records, without querying the table again afterwards.
                                if (listPersonData.get(i).getAttendance() != null && !listPersonData.get(i).getAttendance().isEmpty()) {
                                    ll_forAttendanceData.setVisibility(View.VISIBLE);
                                    for (int j = 0; j < listPersonData.get(i).getAttendance().size(); j++) {
                                        if (listPersonData.get(i).getAttendance().get(j).getIsSync() == null) {
                                            listPersonData.get(i).getAttendance().get(j).setIsSync("true");
                                        }
                                        attendanceRowId = dataSources1.insertSweeperAttendanceDetails(listPersonData.get(i).getAttendance().get(j));
                                        if (attendanceRowId > 0 && listPersonData.get(i).getAttendance().get(j).getObjPhoto() != null && !listPersonData.get(i).getAttendance().get(j).getObjPhoto().isEmpty()) {
                                            List<tbl_Attendance> listofAttendanceTbl = dataSources1.getListOf_tbl_Attendance();
                                            if (listofAttendanceTbl != null && !listofAttendanceTbl.isEmpty()) {
                                                for (int k = 0; k < listofAttendanceTbl.size(); k++) {
                                                    if (listPersonData.get(i).getAttendance().get(j).getObjPhoto().get(0).getAttPhoto_IsSync() == null) {
                                                        listPersonData.get(i).getAttendance().get(j).getObjPhoto().get(0).setAttPhoto_IsSync("true");
                                                    }
                                                    // Only photo index 0 of each attendance record is
                                                    // stored, once, for the attendance row just
                                                    // inserted, whose commonID is the returned row id.
                                                    if (listofAttendanceTbl.get(k).getCommonId().equals(String.valueOf(attendanceRowId))) {
                                                        dataSources1.insertSweeperPhotoAttendanceDetails(listPersonData.get(i).getAttendance().get(j).getObjPhoto().get(0), listofAttendanceTbl.get(k).getCommonId());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                                    tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                                    iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));

                                } else {
                                    // When this person brought no attendance, yes/no comes from
                                    // getSweeperAttendanceDetailList instead.
                                    List<tbl_Attendance> listofAttendanceTbl = dataSources1.getSweeperAttendanceDetailList();
                                    if (listofAttendanceTbl != null && !listofAttendanceTbl.isEmpty()) {
                                        ll_forAttendanceData.setVisibility(View.VISIBLE);
                                        tv_progress_ForAttendance.setText(getResources().getString(R.string.yes));
                                        tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.green));
                                        iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                                    } else {
                                        ll_forAttendanceData.setVisibility(View.VISIBLE);
                                        tv_progress_ForAttendance.setText(getResources().getString(R.string.no));
                                        tv_progress_ForAttendance.setTextColor(getResources().getColor(R.color.red));
                                        iv_sync_forAttendance.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                                    }
                                }
                                btn_nextPage.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // The button is hidden only here. A later download that brings people
                        // shows it again.
                        btn_nextPage.setVisibility(View.GONE);
                        Toast.makeText(context, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                    // Reached after both the post id 10 or 6 path and the generic path. Opened
                    // only when the list was parsed, so the warning branch below opens no
                    // database.
                    dataSources1.close();
                } else {
                    // The title is the raw result text, for example "[]" for an empty answer. OK
                    // only closes the dialog and leaves btn_nextPage as it was.
                    SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
                    sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sd.setTitle("" + result1.toString().toString());
                    sd.setCanceledOnTouchOutside(false);
                    sd.setCancelable(false);
                    sd.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                sweetAlertDialog.dismissWithAnimation();
                            } catch (Exception e) {
                                e.getMessage();
                            }
                        }
                    });
                    sd.show();
                }
            } catch (Exception e4) {
                // Any exception while parsing or storing closes the database if it was opened and
                // shows the message in a toast. Rows written before the failure stay in the
                // tables.
                if (dataSources1 != null) {
                    dataSources1.close();
                }
                Toast.makeText(context, "Response Error : " + e4.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Looks up every status row, icon and text and the next button in
     * activity_taking_all_master_data. findViewById returns null for an id missing from the
     * layout, so the first use of such a field would throw.
     */
    private void FindViewByIds() {
        ll_ProfileMainView = (LinearLayout) findViewById(R.id.ll_ProfileMainView);
        ll_forPanchaytBhavanData = (LinearLayout) findViewById(R.id.ll_forPanchaytBhavanData);
        ll_forProfileData_SC = (LinearLayout) findViewById(R.id.ll_forProfileData_SC);
        ll_forAttendanceData = (LinearLayout) findViewById(R.id.ll_forAttendanceData);
        iv_sync_PanchaytData = (ImageView) findViewById(R.id.iv_sync_PanchaytData);
        iv_sync_forProfile_SC = (ImageView) findViewById(R.id.iv_sync_forProfile_SC);
        iv_sync_forAttendance = (ImageView) findViewById(R.id.iv_sync_forAttendance);
        tv_progressForPanchaytBhavan = (AppCompatTextView) findViewById(R.id.tv_progressForPanchaytBhavan);
        tv_progress_ForProfile_SC = (AppCompatTextView) findViewById(R.id.tv_progress_ForProfile_SC);
        tv_progress_ForAttendance = (AppCompatTextView) findViewById(R.id.tv_progress_ForAttendance);
        btn_nextPage = (AppCompatButton) findViewById(R.id.btn_nextPage);
        ll_ProfileMainView = (LinearLayout) findViewById(R.id.ll_ProfileMainView);
        ll_forProfileData_PA = (LinearLayout) findViewById(R.id.ll_forProfileData_PA);
        ll_forProfileData_GP = (LinearLayout) findViewById(R.id.ll_forProfileData_GP);
        ll_forProfileData_CT = (LinearLayout) findViewById(R.id.ll_forProfileData_CT);
        ll_forProfileData_SW = (LinearLayout) findViewById(R.id.ll_forProfileData_SW);
        iv_sync_forProfile_PA = (ImageView) findViewById(R.id.iv_sync_forProfile_PA);
        iv_sync_forProfile_GP = (ImageView) findViewById(R.id.iv_sync_forProfile_GP);
        iv_sync_forProfile_CT = (ImageView) findViewById(R.id.iv_sync_forProfile_CT);
        iv_sync_forProfile_SW = (ImageView) findViewById(R.id.iv_sync_forProfile_SW);
        tv_progress_ForProfile_PA = (AppCompatTextView) findViewById(R.id.tv_progress_ForProfile_PA);
        tv_progress_ForProfile_GP = (AppCompatTextView) findViewById(R.id.tv_progress_ForProfile_GP);
        tv_progress_ForProfile_CT = (AppCompatTextView) findViewById(R.id.tv_progress_ForProfile_CT);
        tv_progress_ForProfile_SW = (AppCompatTextView) findViewById(R.id.tv_progress_ForProfile_SW);
    }

    /**
     * Adds no menu items of its own. The toolbar shows only the Up arrow enabled in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Up (android.R.id.home) goes through onBackPressed, which passes the press to the callback
     * registered in onCreate, so Up also asks for exit confirmation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Asks in Hindi whether to leave. The dialog cannot be cancelled or closed by an outside
     * touch, so one of its two buttons must be pressed: Cancel closes it and OK finishes only this
     * activity.
     */
    private void AlertForFinish() {
        SweetAlertDialog sd = new SweetAlertDialog(TakingAllMasterDataActivity.this);
        sd.setCancelable(false);
        sd.setCanceledOnTouchOutside(false);
        sd.setTitleText("क्या आप ऐप से बाहर जाना चाहते हैं ?");
        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sd.show();

        sd.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sd != null) {
                    sd.dismissWithAnimation();
                }
            }
        });
        sd.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                TakingAllMasterDataActivity.this.finish();
            }
        });
    }
}
