/*
 * Shows the gram panchayats selected for a sachiv user. It uses the local database copy first and
 * fetches from the server when that copy is empty and the device is online. onCreate reads the
 * Forwhat and ForBackGP extras, which decide the action-bar title, whether the video-manual button
 * appears and where back navigation leads. Lists are drawn either by ForCallAdapterData or
 * straight from a server callback, and both build AdapterForSelectedGPList with the stored user's
 * block, district and person ids. The adapter calls back through SelectGPInterface to refetch the
 * daily list with action "1" or "2". That refetch rewrites the panchayat table and refreshes the
 * existing adapter, and each onResume also asks the server about an app update when online.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import static com.zennelio.samajkalyanup.utility.AndroidUtils.checkYourMobileDataConnection;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PolyGonSachivMapAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GPSelectedBySachivActivity extends AppCompatActivity implements AdapterForSelectedGPList.SelectGPInterface {

    RecyclerView rv_ForSelectedGP;
    AdapterForSelectedGPList adapter;
    User Sa05details;
    /**
     * Filled in onCreate from getList_tbl_G06_GramPanchayatIsForAttendance; a null or empty list
     * is what makes onCreate go to the server instead.
     */
    List<G06_GramPanchayat> gramPanchayatAllList;
    /**
     * Both come from intent extras and stay null when the activity starts without extras; a null
     * Forwhat makes ForCallAdapterData show the not-found view even for a non-empty list.
     */
    String ForBackGP, Forwhat;
    Bundle bundle;
    LinearLayout ll_dataNotFound;
    AppCompatButton btn_ForRefreshGPList, btnForVideoManual;
    /**
     * Block-level and district-level polygon order-id rows, read from the local database once in
     * onCreate.
     */
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsLististblock;
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsLististdist;

    @SuppressLint({"NewApi", "NotifyDataSetChanged"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpselected_by_sachiv);

        try {
            // From API 34 up, padding is applied by hand: the top gets the theme's action bar
            // height and the bottom gets the system window inset, which keeps the content clear of
            // both bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue tv = new TypedValue();
                int actionBarHeight = 0;
                if (this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = this.obtainStyledAttributes(tv.resourceId, actionBarSizeAttr);
                    // The size is resolved in pixels, and -1 is returned if the styled attribute
                    // has no dimension.
                    actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();

                    // Apply top padding dynamically
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                // Apply bottom padding for navigation bar
                View rootLayout = findViewById(R.id.rootLayout);
                // The listener changes only the bottom padding and keeps the left, right and top
                // values, including the action-bar top padding set above; it returns the insets
                // with the system window part marked as consumed.
                rootLayout.setOnApplyWindowInsetsListener((view, insets) -> {
                    int bottomPadding = 0;

                    // Handle navigation bar padding
                    bottomPadding = insets.getSystemWindowInsetBottom();

                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);

                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught here, so the rest of onCreate still runs and the
            // layout is left without the extra padding.
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(GPSelectedBySachivActivity.this, R.drawable.action_bar_drawable));

        rv_ForSelectedGP = findViewById(R.id.rv_ForSelectedGP);
        ll_dataNotFound = findViewById(R.id.ll_dataNotFound);
        btn_ForRefreshGPList = findViewById(R.id.btn_ForRefreshGPList);
        btnForVideoManual = findViewById(R.id.btnForVideoManual);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            ForBackGP = bundle.getString("ForBackGP");
            Forwhat = bundle.getString("Forwhat");
        }
        // Forwhat is compared case-insensitively, and any value outside the three listed modes,
        // such as "UpdateLocationPolyGon" or null, gets the boundary-drawing title and the
        // animated video-manual button.
        if (Forwhat != null && Forwhat.equalsIgnoreCase("Attendance")) {
            getSupportActionBar().setTitle("उपस्थिति के लिए चुनी गयी पंचायतें ");
        } else if (Forwhat != null && Forwhat.equalsIgnoreCase("FaceCapture")) {
            getSupportActionBar().setTitle("फेस कैप्चर के लिए चुनी गयी पंचायतें ");
        } else if (Forwhat != null && Forwhat.equalsIgnoreCase("UpdateLocation")) {
            getSupportActionBar().setTitle("लोकेशन अपडेट के लिए चुनी गयी पंचायतें ");
        } else {
            getSupportActionBar().setTitle("मैप पर बॉउंड्री बनाये");
            btnForVideoManual.setVisibility(View.VISIBLE);
            Animation beat = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);
            btnForVideoManual.setAnimation(beat);

        }

        // The enabled callback takes over back presses through the dispatcher, so the default
        // finish does not happen and onBackPressedNew decides the target screen.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);


        btnForVideoManual.setOnClickListener(v -> {
            showVideoDialog();
        });

        // One open/close pair covers all four reads, so the database is already closed before any
        // view or network work starts.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        gramPanchayatAllList = dataSources.getList_tbl_G06_GramPanchayatIsForAttendance();
        polygonLatLogAndOrderIdDetailsLististblock = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock();
        polygonLatLogAndOrderIdDetailsLististdist = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict();
        dataSources.close();

        // The list is filled only when the stored user has a non-empty district id; otherwise
        // neither the list nor the not-found view is changed here.
        if (Sa05details != null && Sa05details.getDistrict_Id() != null && !Sa05details.getDistrict_Id().equalsIgnoreCase("")) {
            DataSources dataSources1 = new DataSources(this);
            dataSources1.open();
            dataSources1.close();
            // All three branches follow the same rule: show a non-empty cached list, fetch from
            // the server if online, and otherwise pass the null or empty list on so
            // ForCallAdapterData shows the not-found view.
            if (Forwhat != null && Forwhat.equalsIgnoreCase("Attendance")) {
                if (gramPanchayatAllList != null && !gramPanchayatAllList.isEmpty()) {
                    ForCallAdapterData(gramPanchayatAllList);
                } else {
                    if (checkYourMobileDataConnection(GPSelectedBySachivActivity.this)) {
                        // The block id and person id are turned into strings with String.valueOf
                        // before they become request parameters.
                        getPanchayatListForSachiv(String.valueOf(Sa05details.getBlock_Id()), String.valueOf(Sa05details.getPerson_Id()));
                    } else {
                        ForCallAdapterData(gramPanchayatAllList);
                    }
                }
            } else if (Forwhat != null && Forwhat.equalsIgnoreCase("UpdateLocationPolyGon")) {
                if (gramPanchayatAllList != null && !gramPanchayatAllList.isEmpty()) {
                    ForCallAdapterData(gramPanchayatAllList);
                } else {
                    if (checkYourMobileDataConnection(GPSelectedBySachivActivity.this)) {
                        getPanchayatListForSachiv(String.valueOf(Sa05details.getBlock_Id()), String.valueOf(Sa05details.getPerson_Id()));
                    } else {
                        ForCallAdapterData(gramPanchayatAllList);
                    }
                }
            } else {
                if (gramPanchayatAllList != null && !gramPanchayatAllList.isEmpty()) {
                    ForCallAdapterData(gramPanchayatAllList);
                } else {
                    if (checkYourMobileDataConnection(GPSelectedBySachivActivity.this)) {
                        getPanchayatListForSachiv(String.valueOf(Sa05details.getBlock_Id()), String.valueOf(Sa05details.getPerson_Id()));
                    } else {
                        ForCallAdapterData(gramPanchayatAllList);
                    }
                }
            }


        }

        // Refresh always refetches when online. When offline, Attendance mode quietly redraws the
        // cached list, other modes show the no-internet toast first, and an empty cache leaves the
        // screen as it is in both cases.
        btn_ForRefreshGPList.setOnClickListener(v -> {
            if (Forwhat != null && Forwhat.equalsIgnoreCase("Attendance")) {

                if (checkYourMobileDataConnection(GPSelectedBySachivActivity.this)) {
                    getPanchayatListForSachiv(String.valueOf(Sa05details.getBlock_Id()), String.valueOf(Sa05details.getPerson_Id()));
                } else {
                    if (gramPanchayatAllList != null && !gramPanchayatAllList.isEmpty()) {
                        ForCallAdapterData(gramPanchayatAllList);
                    }
                }
            } else {
                if (checkYourMobileDataConnection(GPSelectedBySachivActivity.this)) {
                    getPanchayatListForSachiv(String.valueOf(Sa05details.getBlock_Id()), String.valueOf(Sa05details.getPerson_Id()));
                } else {
                    CustomToastUtils.customToastWithImageView(GPSelectedBySachivActivity.this,
                            R.drawable.ic_internet_connection_not_found,
                            getResources().getString(R.string.no_internet_connectivity));
                    if (gramPanchayatAllList != null && !gramPanchayatAllList.isEmpty()) {
                        ForCallAdapterData(gramPanchayatAllList);
                    }
                }
            }

        });


    }

    private void onBackPressedNew() {
        // A confirmation dialog is shown when ForBackGP equals "ForBackGP" or the mode is
        // Attendance; every other case goes straight to the panchayat list screen.
        if (ForBackGP != null && ForBackGP.equalsIgnoreCase("ForBackGP")) {
            AlertForFinish();
        } else if (Forwhat != null && Forwhat.equalsIgnoreCase("Attendance")) {
            AlertForFinish();
        } else {
            Intent intent = new Intent(GPSelectedBySachivActivity.this, SachivPanchayatListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP closes any activities above an existing SachivPanchayatListActivity in the
            // task, and finish() removes this screen as well.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The parameter shadows the field of the same name, and callers in this class pass the field
     * itself. The not-found view shows when the list is null or empty or Forwhat is null. If the
     * user's block or district name is empty, the recycler is made visible but no adapter is
     * attached.
     */
    private void ForCallAdapterData(List<G06_GramPanchayat> gramPanchayatAllList) {
        if (gramPanchayatAllList != null && !gramPanchayatAllList.isEmpty() && Forwhat != null) {
            rv_ForSelectedGP.setVisibility(View.VISIBLE);
            ll_dataNotFound.setVisibility(View.GONE);
            if (Sa05details.getBlock_Name() != null && !Sa05details.getBlock_Name().isEmpty()
                    && Sa05details.getDistrict_Name() != null && !Sa05details.getDistrict_Name().isEmpty()) {
                // The adapter gets the names and ids it needs for each row from the stored user,
                // and the ids are turned into strings here.
                adapter = new AdapterForSelectedGPList(GPSelectedBySachivActivity.this,
                        gramPanchayatAllList, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name(),
                        Forwhat, String.valueOf(Sa05details.getPerson_Id()), String.valueOf(Sa05details.getBlock_Id()),
                        String.valueOf(Sa05details.getDistrict_Id()));
                rv_ForSelectedGP.setLayoutManager(new LinearLayoutManager(GPSelectedBySachivActivity.this));
                rv_ForSelectedGP.setHasFixedSize(false);
                rv_ForSelectedGP.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            rv_ForSelectedGP.setVisibility(View.GONE);
            ll_dataNotFound.setVisibility(View.VISIBLE);
        }
    }

    private void getPanchayatListForSachiv(String mValueForBlockId, String personId) {
        // The progress dialog cannot be cancelled by back or outside taps, so it stays until one
        // of the callbacks below dismisses it.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(GPSelectedBySachivActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // Both static URL fields are assigned on every call, before ApiClass.getClient() is used
        // just below.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        ApiClass.getClient().create(RetrofitInterface.class)
                .getPanchayatListForSachiv(mValueForBlockId, personId)
                .enqueue(new Callback<List<G06_GramPanchayat>>() {
                    @Override
                    public void onResponse(Call<List<G06_GramPanchayat>> call, Response<List<G06_GramPanchayat>> response) {
                        // Only HTTP 200 with a body counts as success; any other status dismisses
                        // the dialog and shows the code, e.g. a 500 reply shows "Error : 500".
                        if (response.code() == 200 && response.body() != null) {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            Log.d("onResponse:", String.valueOf(response));
                            List<G06_GramPanchayat> gPListResponsess = response.body();
                            // An empty body only dismisses the dialog, with no toast and no change
                            // to the list on screen.
                            if (!gPListResponsess.isEmpty()) {
                                DataSources ds = new DataSources(GPSelectedBySachivActivity.this);
                                ds.open();
                                // The table is cleared before reinserting, so only rows from this
                                // response remain, and rows whose isSelected is null are dropped.
                                // For example, 5 returned rows with 2 null flags leave 3 stored
                                // rows.
                                ds.delete_tbl_G06_GramPanchayat();
                                for (int i = 0; i < gPListResponsess.size(); i++) {
                                    if (gPListResponsess.get(i).getIsSelected() != null) {
                                        // Each kept row is marked checked "true" and stamped with
                                        // the user's district and block ids before insertion, so
                                        // the checked-rows query below returns it.
                                        gPListResponsess.get(i).setIsGPChecked("true");
                                        gPListResponsess.get(i).setG04_District_Id(Sa05details.getDistrict_Id());
                                        gPListResponsess.get(i).setBlock_Id(String.valueOf(Sa05details.getBlock_Id()));
                                        ds.insertPanchayatList_tbl_G06_GramPanchayat(gPListResponsess.get(i));
                                    }
                                }
                                // The displayed list is read back from the table rather than taken
                                // from the response, so it holds exactly the filtered rows that
                                // were stored.
                                List<G06_GramPanchayat> dbGpList = ds.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                                ds.close();

                                // If every row was filtered out, or Forwhat is null, the not-found
                                // view and a toast with the list size are shown instead.
                                if (!dbGpList.isEmpty() && Forwhat != null) {
                                    rv_ForSelectedGP.setVisibility(View.VISIBLE);
                                    ll_dataNotFound.setVisibility(View.GONE);

                                    // Unlike ForCallAdapterData, this path also null-checks the
                                    // user and uses TextUtils.isEmpty for the names; a failed
                                    // check leaves the recycler visible without a new adapter.
                                    if (Sa05details != null && !TextUtils.isEmpty(Sa05details.getBlock_Name()) && !TextUtils.isEmpty(Sa05details.getDistrict_Name())) {
                                        adapter = new AdapterForSelectedGPList(GPSelectedBySachivActivity.this,
                                                dbGpList, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name(),
                                                Forwhat, String.valueOf(Sa05details.getPerson_Id()),
                                                String.valueOf(Sa05details.getBlock_Id()),
                                                String.valueOf(Sa05details.getDistrict_Id()));
                                        rv_ForSelectedGP.setLayoutManager(new LinearLayoutManager(GPSelectedBySachivActivity.this));
                                        rv_ForSelectedGP.setHasFixedSize(false);
                                        rv_ForSelectedGP.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    }

                                } else {
                                    rv_ForSelectedGP.setVisibility(View.GONE);
                                    ll_dataNotFound.setVisibility(View.VISIBLE);
                                    Toast.makeText(GPSelectedBySachivActivity.this, "पंचायत नहीं मिली : " + (dbGpList == null ? 0 : dbGpList.size()), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (sweetAlertDialog != null) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            Toast.makeText(GPSelectedBySachivActivity.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<G06_GramPanchayat>> call, Throwable t) {
                        if (sweetAlertDialog != null) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });
    }

    /**
     * The sachiv action ("1" from loadDataAttendane, "2" from faceProfileCreation) selects the
     * daily list on the server, and the callers in this class always pass this activity as the
     * context.
     */
    private void getGramPanchayatForAttendance(String mValuePersonId, String mValueForSachivAction,
                                               String mValueForBlockId, Context context) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(context.getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<G06_GramPanchayat>> call = apiService.getDailyGrampanchayt(mValuePersonId,
                mValueForSachivAction, mValueForBlockId);

        call.enqueue(new Callback<List<G06_GramPanchayat>>() {
            @Override
            public void onResponse(Call<List<G06_GramPanchayat>> call, Response<List<G06_GramPanchayat>> response) {
                // As in the other fetch, only HTTP 200 with a body counts as success, and any
                // other status dismisses the dialog and shows the code.
                if (response.code() == 200 && response.body() != null) {
                    Log.d("TAGTAG", String.valueOf(response));
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    List<G06_GramPanchayat> gPListResponsess = response.body();
                    if (!gPListResponsess.isEmpty()) {
                        // The list is made visible before the database is rewritten, so the view
                        // shows the old adapter contents until refreshlist runs.
                        rv_ForSelectedGP.setVisibility(View.VISIBLE);
                        ll_dataNotFound.setVisibility(View.GONE);

                        DataSources ds = new DataSources(context);
                        ds.open();
                        ds.delete_tbl_G06_GramPanchayat();
                        for (int i = 0; i < gPListResponsess.size(); i++) {
                            // Unlike getPanchayatListForSachiv, every returned row is stored
                            // without filtering, and each is stamped with today's date in
                            // LocalDate's ISO text form.
                            gPListResponsess.get(i).setIsGPChecked("true");// if panchayat come from server its all are selected
                            gPListResponsess.get(i).setGetPanchayatDate(LocalDate.now().toString());
                            ds.insertPanchayatList_tbl_G06_GramPanchayat(gPListResponsess.get(i));
                        }
                        List<G06_GramPanchayat> dbGpList = ds.getList_tbl_G06_GramPanchayatIsCheckedTrue();
                        if (dbGpList != null && !dbGpList.isEmpty()) {
                            // Both branches write the same key in the "AgraSachiv" preferences, so
                            // the last action fetched ("1" or "2") is the one kept; any other
                            // value writes nothing.
                            if (mValueForSachivAction != null && mValueForSachivAction.equalsIgnoreCase("1")) {
                                SharedPreferences sharedPreferences =
                                        GPSelectedBySachivActivity.this.getSharedPreferences("AgraSachiv", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("mSachivAction", mValueForSachivAction);
                                editor.apply();
                            } else if (mValueForSachivAction != null && mValueForSachivAction.equalsIgnoreCase("2")) {
                                SharedPreferences sharedPreferences =
                                        GPSelectedBySachivActivity.this.getSharedPreferences("AgraSachiv", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("mSachivAction", mValueForSachivAction);
                                editor.apply();
                            }
                            // The existing adapter is refreshed in place rather than rebuilt, so
                            // this needs an adapter already made by ForCallAdapterData or
                            // getPanchayatListForSachiv. The interface callbacks that lead here
                            // come from that adapter.
                            adapter.refreshlist(dbGpList);
                            adapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(context, "पंचायत नहीं मिली : " + (dbGpList == null ? 0 : dbGpList.size()), Toast.LENGTH_SHORT).show();
                        }
                        // The database stays open through the read-back and the preference write,
                        // and is closed here on both the found and not-found branches.
                        ds.close();
                    } else {
                        // An empty response shows the not-found view plus a non-cancellable dialog
                        // whose only button just closes it; the stored table is left untouched.
                        rv_ForSelectedGP.setVisibility(View.GONE);
                        ll_dataNotFound.setVisibility(View.VISIBLE);
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("उपस्थिति दर्ज़ करने के लिए कोई भी पंचायत नहीं मिली...?");
                        builder.setCancelable(false);
                        builder.setPositiveButton(GPSelectedBySachivActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(context, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<G06_GramPanchayat>> call, Throwable t) {
                // A network failure only dismisses the progress dialog, the same as in
                // getPanchayatListForSachiv.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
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
        // The up arrow calls onBackPressed, which goes through the dispatcher to the callback
        // registered in onCreate, so it behaves the same as the system back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    // Open a dialog
    private void AlertForFinish() {
        // Tapping outside or pressing back does not close this dialog. "No" dismisses it, and
        // "Yes" opens the common dashboard with CLEAR_TOP and finishes this screen.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), sweetAlertDialog1 -> {
            if (sweetAlertDialog1 != null) {
                sweetAlertDialog1.dismissWithAnimation();
            }
        });
        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog12 -> {
            Intent intent = new Intent(GPSelectedBySachivActivity.this, SachivCommonDashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }

    @Override
    public void loadDataAttendane() {
        getGramPanchayatForAttendance(String.valueOf(Sa05details.getPerson_Id()), "1",
                String.valueOf(Sa05details.getBlock_Id()), GPSelectedBySachivActivity.this);
    }

    @Override
    public void faceProfileCreation() {
        getGramPanchayatForAttendance(String.valueOf(Sa05details.getPerson_Id()), "2",
                String.valueOf(Sa05details.getBlock_Id()), GPSelectedBySachivActivity.this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs on every resume when online, so coming back from the store page
        // checks again.
        if (checkYourMobileDataConnection(GPSelectedBySachivActivity.this)) {
            checkAppUpdateAvailability();
        }
    }

    private void checkAppUpdateAvailability() {
        List<AppsUpdateInfo> appInfoList = getApplicationInformation();
        // A null list means reading the package info failed, and the server call is then skipped.
        if (appInfoList == null || appInfoList.isEmpty()) return;

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<AppsUpdateInfo>> call = apiService.doGetAppUpdateInfo(appInfoList);
        call.enqueue(new Callback<List<AppsUpdateInfo>>() {
            @Override
            public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                // Only the first returned item's flag is read; "yes" in any letter case opens the
                // update dialog, and anything else does nothing.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    String updateAvailable = response.body().get(0).getIsUpdateAvailable();
                    if ("yes".equalsIgnoreCase(updateAvailable)) {
                        showUpdateDialog();
                    }
                } else {
                    Log.w("AppUpdate", "Unexpected response or empty body");
                }
            }

            @Override
            public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                Log.e("AppUpdate", "Update check failed: " + t.getMessage());
            }
        });
    }

    private void showUpdateDialog() {
        // The warning dialog cannot be cancelled and has only the UPDATE button. That button first
        // tries the market: scheme and falls back to the web store page when no app handles that
        // scheme.
        SweetAlertDialog updateDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        updateDialog.setTitleText(getString(R.string.title_updateapp));
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setConfirmText("UPDATE");
        updateDialog.setConfirmClickListener(sDialog -> {
            sDialog.dismissWithAnimation();
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });
        // The reply may arrive after the activity is finishing or destroyed, so the dialog is
        // shown only while the activity is still alive.
        if (!isFinishing() && !isDestroyed()) updateDialog.show();
    }

    private List<AppsUpdateInfo> getApplicationInformation() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            SharedPreferences sharedPreferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // "-1" is sent as the device request id when no id has been saved under "DeviceID".
            String deviceId = sharedPreferences.getString("DeviceID", "-1");

            AppsUpdateInfo info = new AppsUpdateInfo();
            info.setAppName(getString(R.string.app_name));
            info.setAppDescription(getString(R.string.app_name));
            info.setPackageName(pInfo.packageName);
            // The package's version code and version name are sent as text next to fixed values
            // for the app id and empty user fields.
            info.setVersionCode(String.valueOf(pInfo.versionCode));
            info.setVersionName(pInfo.versionName);
            info.setApkFileName("");
            info.setDeviceUpdateRequestID(deviceId);
            info.setAppID("6");
            info.setAppUserID("");
            info.setSA05_UserID("");
            // The server takes a list, so the single info object is wrapped in an immutable
            // one-element list.
            return Collections.singletonList(info);
        } catch (Exception e) {
            // Any failure while building the info, such as a missing package, is logged and
            // returns null, which makes checkAppUpdateAvailability stop.
            Log.e("AppUpdate", "Failed to get app info: " + e.getMessage());
            return null;
        }
    }

    private void validateDialogForSachivWork(String attendanceReceivedFrom) {
        // Opens the polygon map attendance screen with the given source and the user's person id
        // as extras, then finishes this screen.
        Intent intent = new Intent(GPSelectedBySachivActivity.this, PolyGonSachivMapAttendanceActivity.class);
        intent.putExtra("AttendanceReceivedFrom", attendanceReceivedFrom);
        intent.putExtra("mPerticularPersonId", Sa05details.getPerson_Id());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void alertForStudentUpdate(String closeDay) {
        // Shows the given note in a dialog that cannot be cancelled. The cancel button is hidden,
        // so the refresh button, which only dismisses the dialog, is the one way to close it.
        Dialog dialog = new Dialog(GPSelectedBySachivActivity.this);
        dialog.setContentView(R.layout.add_pd_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_refresh = dialog.findViewById(R.id.btn_refresh);
        TextView tv_notetitle = dialog.findViewById(R.id.tv_note);
        tv_notetitle.setText(closeDay);
        btn_cancel.setVisibility(View.GONE);
        btn_refresh.setOnClickListener(refresVIew -> {
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(refresVIew -> {
            dialog.dismiss();
        });

    }

    /**
     * Plays the bundled gisdraw.mp4 inside a dialog that has no title bar.
     */
    private void showVideoDialog() {
        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_video_player);
        // With cancel disabled, back presses do not close the dialog, so the close button below is
        // the only exit and also the only place the player is released.
        dialog.setCancelable(false);

        SurfaceView videoView = dialog.findViewById(R.id.surfaceView);
        AppCompatButton btnCloseDialog = dialog.findViewById(R.id.btnCloseDialog);
        SurfaceHolder holder = videoView.getHolder();
        MediaPlayer mediaPlayer = new MediaPlayer();

        // Playback is set up in surfaceCreated because the player needs a live surface to draw on
        // before it starts.
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    mediaPlayer.reset();
                    // The offset and length select the asset's bytes inside the package file, and
                    // try-with-resources closes the descriptor once the player has its data
                    // source.
                    try (AssetFileDescriptor afd = getAssets().openFd("gisdraw.mp4")) {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                    mediaPlayer.setDisplay(holder);
                    // prepare() runs synchronously on the UI thread, so start() follows only after
                    // the media is ready.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        // Closing dismisses the dialog and then stops and releases the player, so this MediaPlayer
        // cannot be used again.
        btnCloseDialog.setOnClickListener(v -> {
            dialog.dismiss();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });

        dialog.show();
    }
}
