/*
 * Downloads master data before the Updesco dashboard opens, running up to three server requests in
 * a fixed chain and showing each step's progress in its own status row. Users whose designation
 * flag is "1" start with the employee list; everyone else starts at the person and profile-photo
 * request. That request hands over to the polygon location request whether or not it succeeded.
 * Each successful, non-empty response replaces the matching local tables through DataSources. The
 * next button becomes visible only after the polygon rows are stored, and back or up navigation is
 * held until that button shows or downloadEnded is set.
 */
package com.zennelio.samajkalyanup.Updesco.View;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.Updesco.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TakingAllMasterDataUpdescoActivity extends AppCompatActivity {

    private LinearLayout ll_person_data_status, ll_profile_photo_status, ll_location_data_status;
    private ImageView iv_person_data_status, iv_profile_photo_status, iv_location_data_status;
    private AppCompatButton btn_nextPage;
    private AppCompatTextView tv_person_data_status, tv_profile_photo_status, tv_location_data_status;
    /**
     * User row read from DataSources in onCreate; its designation flag picks the first step, and
     * its person id and flag go into the profile request.
     */
    private User sa05details;
    /**
     * Set when the employee or polygon step fails. A failed profile step does not set it, because
     * the polygon step still runs after it.
     */
    private boolean downloadEnded;

    /**
     * Returns true on API level 29 (Q) and above, compared against the running device's SDK_INT.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taking_all_master_data_updesco);

        handleWindowInsets();
        setupActionBar();
        // Views are looked up only after setContentView, and the user row is loaded before the
        // connectivity branch, because both the row setup and the first request depend on
        // sa05details.
        findViewByIds();
        loadUserDetails();

        // Without a connection no request starts and only a toast is shown; downloadEnded stays
        // false.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            initializeDefaultUiState();

            // Heads start at the employee list, which moves on to the profile step by itself on
            // success. The else branch goes straight to the profile request with the employee row
            // hidden.
            if (isDesignationOne()) {
                GettinEmployeeDataFromServer();
            } else {
                ll_person_data_status.setVisibility(View.GONE);
                ll_profile_photo_status.setVisibility(View.VISIBLE);
                ll_location_data_status.setVisibility(View.VISIBLE);

                setLoadingState(tv_profile_photo_status, iv_profile_photo_status, "Loading...");
                tv_location_data_status.setText("Pending");
                tv_location_data_status.setTextColor(getResources().getColor(R.color.colorAccent));
                iv_location_data_status.setImageDrawable(getResources().getDrawable(R.drawable.sync_for_masterdata));
                getMasterDataUsingRetrofit();
            }
        } else {
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }

        // Opens the dashboard with NEW_TASK and CLEAR_TOP, which clears any activities above an
        // existing dashboard instance in the task. It then finishes this screen so back does not
        // return to it.
        btn_nextPage.setOnClickListener(v -> {
            Intent intent = new Intent(this, DashboardUpdescoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });

        // The enabled callback intercepts every back press, including the up arrow routed through
        // onOptionsItemSelected, and hands it to showExitAlert.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showExitAlert();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Returns false when no user row was loaded. Otherwise the designation flag is turned into
     * text, so the comparison with "1" works whatever type getDesignation_IsHead returns.
     */
    private boolean isDesignationOne() {
        if (sa05details == null) {
            return false;
        }

        return "1".equals(String.valueOf(sa05details.getDesignation_IsHead()));
    }

    /**
     * Adds top and bottom padding to rootLayout only when Build.VERSION.RELEASE parses as a whole
     * number above 14, for example "15". A dotted release such as "8.1.0" makes parseInt throw
     * NumberFormatException, which the catch swallows, so no padding is added on those devices.
     */
    private void handleWindowInsets() {
        String releaseVersion = android.os.Build.VERSION.RELEASE;
        try {
            int releasedInt = Integer.parseInt(releaseVersion);
            if (releasedInt > 14) {
                TypedValue tv = new TypedValue();
                // The top padding is the theme's actionBarSize in pixels, so the content starts
                // below the action bar; getDimensionPixelSize falls back to -1 if the style lacks
                // the attribute.
                if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int actionBarHeight;
                    int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(tv.resourceId, textSizeAttr);
                    actionBarHeight = a.getDimensionPixelSize(0, -1);
                    // The TypedArray is returned to its pool once the height has been read into
                    // the local variable.
                    a.recycle();
                    ((LinearLayoutCompat) this.findViewById(R.id.rootLayout)).setPadding(0, actionBarHeight, 0, 0);
                }

                // Each insets pass keeps the current left, top and right padding and replaces only
                // the bottom one with the system window bottom inset; for example, a 48 px bottom
                // inset becomes 48 px of bottom padding. Consuming the insets stops them from
                // reaching child views.
                this.findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomPadding = insets.getSystemWindowInsetBottom();

                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomPadding);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupActionBar() {
        // requireNonNull throws if the theme gives this activity no action bar; the following
        // calls rely on that check having passed.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Loading.. Previous Data ");
        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
    }

    /**
     * Opens the local store just long enough to read the user row. If that row is null,
     * isDesignationOne treats the user as not a head.
     */
    private void loadUserDetails() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        sa05details = dataSources.getSA05Details();
        dataSources.close();
    }

    /**
     * Hides the next button until the polygon step succeeds. It sets each visible row to its
     * starting state: the row whose request goes first shows Loading, and later rows show Pending.
     */
    private void initializeDefaultUiState() {
        btn_nextPage.setVisibility(View.GONE);

        if (isDesignationOne()) {
            ll_person_data_status.setVisibility(View.VISIBLE);
            ll_profile_photo_status.setVisibility(View.VISIBLE);
            ll_location_data_status.setVisibility(View.VISIBLE);

            setLoadingState(tv_person_data_status, iv_person_data_status, "Loading...");
            tv_profile_photo_status.setText("Pending");
            tv_profile_photo_status.setTextColor(getResources().getColor(R.color.colorAccent));
            iv_profile_photo_status.setImageDrawable(getResources().getDrawable(R.drawable.sync_for_masterdata));
            tv_location_data_status.setText("Pending");
            tv_location_data_status.setTextColor(getResources().getColor(R.color.colorAccent));
            iv_location_data_status.setImageDrawable(getResources().getDrawable(R.drawable.sync_for_masterdata));
        } else {
            ll_person_data_status.setVisibility(View.GONE);
            ll_profile_photo_status.setVisibility(View.VISIBLE);
            ll_location_data_status.setVisibility(View.VISIBLE);

            setLoadingState(tv_profile_photo_status, iv_profile_photo_status, "Loading...");
            tv_location_data_status.setText("Pending");
            tv_location_data_status.setTextColor(getResources().getColor(R.color.colorAccent));
            iv_location_data_status.setImageDrawable(getResources().getDrawable(R.drawable.sync_for_masterdata));
        }
    }

    /**
     * Must run after setContentView; every status helper and request callback writes to these
     * fields.
     */
    private void findViewByIds() {
        ll_person_data_status = findViewById(R.id.ll_person_data_status);
        ll_profile_photo_status = findViewById(R.id.ll_profile_photo_status);
        ll_location_data_status = findViewById(R.id.ll_location_data_status);

        iv_person_data_status = findViewById(R.id.iv_person_data_status);
        iv_profile_photo_status = findViewById(R.id.iv_profile_photo_status);
        iv_location_data_status = findViewById(R.id.iv_location_data_status);

        tv_person_data_status = findViewById(R.id.tv_person_data_status);
        tv_profile_photo_status = findViewById(R.id.tv_profile_photo_status);
        tv_location_data_status = findViewById(R.id.tv_location_data_status);

        btn_nextPage = findViewById(R.id.btn_nextPage);
    }

    /**
     * First step for heads: fetches the employee list with argument "1" and starts the profile
     * step when every row is stored. Any failure here ends the chain with downloadEnded set and
     * the next button hidden.
     */
    private void GettinEmployeeDataFromServer() {

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<PanchayatEmployee>> call = apiService.getEmployeeList("1");

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // update views directly.
        call.enqueue(new Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(Call<List<PanchayatEmployee>> call, Response<List<PanchayatEmployee>> response) {
                // A non-2xx code, a null body and an empty list all take the Failed branch. The
                // old employee rows survive in those cases, because the delete only happens inside
                // this branch.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    List<PanchayatEmployee> personDataList = response.body();
                    DataSources dataSources = new DataSources(TakingAllMasterDataUpdescoActivity.this);
                    dataSources.open();
                    long returnID = 0;
                    // Clearing first keeps rows from an earlier download from mixing with this
                    // list.
                    dataSources.delete_tbl_PanchayatEmployee();

                    for (int c = 0; c < personDataList.size(); c++) {
                        // returnID keeps the lowest id returned, so a single failed insert makes
                        // the step show "No".
                        returnID = Math.min(c == 0 ? Long.MAX_VALUE : returnID, dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(personDataList.get(c)));
                    }

                    dataSources.close();
                    // Example: three inserts returning 4, 5 and 6 leave returnID at 4. The row
                    // then shows Yes, and the profile row moves from Pending to Loading before the
                    // next request is sent.
                    if (returnID > 0) {
                        setSuccessState(tv_person_data_status, iv_person_data_status, "Yes");
                        ll_profile_photo_status.setVisibility(View.VISIBLE);
                        setLoadingState(tv_profile_photo_status, iv_profile_photo_status, "Loading...");
                        ll_location_data_status.setVisibility(View.VISIBLE);
                        tv_location_data_status.setText("Pending");
                        tv_location_data_status.setTextColor(getResources().getColor(R.color.colorAccent));
                        iv_location_data_status.setImageDrawable(getResources().getDrawable(R.drawable.sync_for_masterdata));
                        getMasterDataUsingRetrofit();
                    } else {
                        setFailedState(tv_person_data_status, iv_person_data_status, "No");
                        btn_nextPage.setVisibility(View.GONE);
                        downloadEnded = true;
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    setFailedState(tv_person_data_status, iv_person_data_status, "Failed");
                    btn_nextPage.setVisibility(View.GONE);
                    downloadEnded = true;
                    Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Employee Details : Data not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PanchayatEmployee>> call, Throwable t) {
                setFailedState(tv_person_data_status, iv_person_data_status, "Failed");
                btn_nextPage.setVisibility(View.GONE);
                downloadEnded = true;

                // UnknownHostException, SocketException and SocketTimeoutException are grouped as
                // network problems; SocketTimeoutException is listed on its own because it is not
                // a SocketException subclass. The connectivity check then tells a lost connection
                // apart from a request that failed while online, and any other Throwable is
                // reported as a server-side problem.
                if (t instanceof UnknownHostException || t instanceof SocketException || t instanceof SocketTimeoutException) {
                    if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataUpdescoActivity.this)) {
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Person Request send not Properly", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Person No Internet Connectivity", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Person ServerSideException", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Second step: sends the stored access token, the user's person id, "0" and the designation
     * flag, then stores the returned profile photos. Every outcome, success or not, goes on to
     * getPolyGonCordinatesData, so a missing photo never blocks the location step.
     */
    private void getMasterDataUsingRetrofit() {

        SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // When nothing is saved under "AccessToken" in the "DeviceID" preferences, the default
        // value is sent as the token.
        String accessToken = sharedPreferences.getString("AccessToken", "");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        Call<List<PersonData>> call = apiService.getPersonData(
                accessToken,
                String.valueOf(sa05details.getPerson_Id()),
                "0",
                String.valueOf(sa05details.getDesignation_IsHead())
        );

        call.enqueue(new Callback<List<PersonData>>() {
            @Override
            public void onResponse(Call<List<PersonData>> call, Response<List<PersonData>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    List<PersonData> personDataList = response.body();

                    // handleProfilePhotoResponse replaces the stored photos and returns true only
                    // if at least one photo was stored. The location row switches to Loading only
                    // on this branch; on the other paths it stays Pending until the polygon
                    // callback sets it.
                    if (handleProfilePhotoResponse(personDataList)) {
                        setSuccessState(tv_profile_photo_status, iv_profile_photo_status, "Yes");
                        ll_location_data_status.setVisibility(View.VISIBLE);
                        setLoadingState(tv_location_data_status, iv_location_data_status, "Loading...");
                        getPolyGonCordinatesData();
                    } else {
                        ll_profile_photo_status.setVisibility(View.VISIBLE);
                        setFailedState(tv_profile_photo_status, iv_profile_photo_status, "No");
                        // Hiding the button here is undone if the polygon step later succeeds,
                        // since that callback makes it visible again.
                        btn_nextPage.setVisibility(View.GONE);
                        getPolyGonCordinatesData();
                    }
                } else {
                    // Sending the next request before updating this row is harmless, because its
                    // callback cannot run until this one has returned on the main thread.
                    getPolyGonCordinatesData();
                    ll_profile_photo_status.setVisibility(View.VISIBLE);
                    setFailedState(tv_profile_photo_status, iv_profile_photo_status, "Failed");
                    btn_nextPage.setVisibility(View.GONE);
                    Toast.makeText(TakingAllMasterDataUpdescoActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PersonData>> call, Throwable t) {
                ll_profile_photo_status.setVisibility(View.VISIBLE);
                setFailedState(tv_profile_photo_status, iv_profile_photo_status, "Failed");
                btn_nextPage.setVisibility(View.GONE);
                getPolyGonCordinatesData();

                // Same grouping as in the employee step, with messages naming the profile request.
                // downloadEnded stays false here because the polygon request started above is
                // still running.
                if (t instanceof UnknownHostException || t instanceof SocketException || t instanceof SocketTimeoutException) {
                    if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataUpdescoActivity.this)) {
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Profile Request send not Properly", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Profile No Internet Connectivity", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Profile ServerSideException", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Last step: fetches polygon coordinate rows without parameters and replaces the local polygon
     * table. Only full success makes the next button visible; any failure sets downloadEnded so
     * the back handler lets the user leave.
     */
    private void getPolyGonCordinatesData() {

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getLocation();

        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    List<tbl_PolygonLatLogAndOrderIdDetails> latLogAndOrderIdDetailsList = response.body();
                    DataSources dataSources = new DataSources(TakingAllMasterDataUpdescoActivity.this);
                    dataSources.open();
                    long returnID = 0;
                    // Old polygon rows are deleted only after a non-empty list has arrived. The
                    // success check below uses the lowest id returned by the inserts.
                    dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                    for (int c = 0; c < latLogAndOrderIdDetailsList.size(); c++) {
                        // Example: insert ids 10, 11 and -1 leave returnID at -1, so the row shows
                        // No and the button stays hidden.
                        returnID = Math.min(c == 0 ? Long.MAX_VALUE : returnID, dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(latLogAndOrderIdDetailsList.get(c)));
                    }

                    dataSources.close();
                    if (returnID > 0) {
                        setSuccessState(tv_location_data_status, iv_location_data_status, "Yes");
                        // This is the only place the next button is made visible.
                        btn_nextPage.setVisibility(View.VISIBLE);
                    } else {
                        setFailedState(tv_location_data_status, iv_location_data_status, "No");
                        btn_nextPage.setVisibility(View.GONE);
                        downloadEnded = true;
                    }
                } else {
                    setFailedState(tv_location_data_status, iv_location_data_status, "Failed");
                    btn_nextPage.setVisibility(View.GONE);
                    downloadEnded = true;
                    Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Location data not found", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                setFailedState(tv_location_data_status, iv_location_data_status, "Failed");
                btn_nextPage.setVisibility(View.GONE);
                downloadEnded = true;

                // As in the other steps, only the three socket-level exceptions trigger the
                // connectivity check. The message just reports the cause, and nothing retries the
                // request.
                if (t instanceof UnknownHostException || t instanceof SocketException || t instanceof SocketTimeoutException) {
                    if (AndroidUtils.checkYourMobileDataConnection(TakingAllMasterDataUpdescoActivity.this)) {
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Location request send not properly", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Location no internet connectivity", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(TakingAllMasterDataUpdescoActivity.this, "Location server side exception", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Clears both profile photo tables, then walks every person and every photo. A photo whose
     * details insert returns a non-positive id is not written to the second table, and people with
     * a null or empty photo list are skipped. Any exception makes the method return false, after
     * the finally block has closed the data source.
     */
    private boolean handleProfilePhotoResponse(List<PersonData> personDataList) {
        DataSources dataSources = new DataSources(this);
        try {
            dataSources.open();
            dataSources.delete_tbl_ProfilePhoto();
            dataSources.delete_tbl_ProfilePhotoData();
            boolean anyPhotoStored = false;

            for (int i = 0; i < personDataList.size(); i++) {
                PersonData personData = personDataList.get(i);

                if (personData.getProfilePhoto() != null && !personData.getProfilePhoto().isEmpty()) {
                    for (int j = 0; j < personData.getProfilePhoto().size(); j++) {
                        // Each list element is cast to tbl_ProfilePhoto, so an element of another
                        // type throws ClassCastException and the method returns false.
                        long returnID = dataSources.insert_tbl_ProfilePhotoDetails((tbl_ProfilePhoto) personData.getProfilePhoto().get(j));
                        if (returnID > 0) {
                            dataSources.insert_tbl_ProfilePhotoTakingData((tbl_ProfilePhoto) personData.getProfilePhoto().get(j));
                            anyPhotoStored = true;
                        }
                    }
                }
            }

            dataSources.close();
            // The result is true when at least one photo of any person in the list was stored.
            return anyPhotoStored;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dataSources.close();
        }

        return false;
    }


    /**
     * Loading or pending look: accent-coloured text and the sync icon.
     */
    private void setLoadingState(AppCompatTextView textView, ImageView imageView, String text) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.colorAccent));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.sync_for_masterdata));
    }

    /**
     * Success look: green text and a check icon; every step reports "Yes" through it.
     */
    private void setSuccessState(AppCompatTextView textView, ImageView imageView, String text) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.green));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
    }

    /**
     * Failure look: red text and a cross icon. It is used with "No" when a response arrived but
     * storing it gave no positive result, and with "Failed" when the request or its body did not
     * arrive.
     */
    private void setFailedState(AppCompatTextView textView, ImageView imageView, String text) {
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.red));
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
    }

    /**
     * Adds no items of its own; the menu is whatever the superclass provides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow is sent through the back dispatcher, so it reaches the same callback and
        // exit check as the system back button.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showExitAlert() {
        // Leaving is allowed once the next button shows, meaning the location data has been
        // stored, or once the employee or location step has failed, so nothing downloads any more.
        // Otherwise the dialog just informs the user, and the screen stays open.
        if (btn_nextPage.getVisibility() == View.VISIBLE || downloadEnded) {
            finish();
        } else {

            // The dialog only asks the user to wait. Its confirm button closes the dialog and the
            // screen stays open, so the pending requests can still finish.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setContentText("Please wait while the data is downloading.");
            sweetAlertDialog.setConfirmButton("Yes", sweetAlertDialog1 -> {
                if (sweetAlertDialog.isShowing()) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            sweetAlertDialog.show();
        }
    }


}
