/*
 * Shows the gram panchayats of the stored user's block, lets the user pick some, and saves and
 * uploads that pick. On start it reads the user record and the cached panchayat list from
 * DataSources; if the cache is empty, it downloads the list for the user's block id, stores it
 * with every row unchecked, and shows it. The selection lives in the shared
 * Global.hashMapForGPList, keyed by panchayat id. The save button asks for confirmation, then
 * SaveGPDetails rebuilds the local link table from that map and SavedDataForGPList posts the rows;
 * panchayats the server reports as saved are updated locally and GPSelectedBySachivActivity opens.
 * Back and the home arrow both pass through a confirmation dialog before the screen closes.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.Global;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.tbl_SachivPanchayatLink;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SachivPanchayatListActivity extends AppCompatActivity {

    /**
     * Panchayats shown in the list, from the local cache or replaced by the downloaded list in
     * GetPanchayatList; the cancel branch of the save dialog rebuilds the adapter from it.
     */
    List<G06_GramPanchayat> gramPanchayatList;
    RecyclerView rv_ForGP;
    LinearLayout ll_dataNotFound;
    AppCompatButton btnSaveGP;
    /**
     * Local user record from getSA05Details; it gives the block id for the download and the block
     * and district names the adapter needs, and it may be null.
     */
    User Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sachiv_panchayat_list);

        try {
            // On API 34 and above, the root layout gets top padding equal to the action bar height
            // and bottom padding equal to the system window inset, so content starts below the
            // action bar and ends above the system bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(tv.resourceId, actionBarSizeAttr);
                    // getDimensionPixelSize returns the -1 fallback when the resolved value has no
                    // dimension.
                    int actionBarSize = a.getDimensionPixelSize(0, -1);
                    a.recycle();

                    LinearLayoutCompat padding_layout = findViewById(R.id.rootLayout);
                    padding_layout.setPadding(0, actionBarSize, 0, 0);  // Apply the calculated padding
                }


                // The listener keeps the top padding set above and replaces only the bottom
                // padding; consuming the insets stops them being passed on to child views.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                            int bottomInset = insets.getSystemWindowInsetBottom();
                            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                            return insets.consumeSystemWindowInsets();
                        });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.panchayat_list));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        rv_ForGP = findViewById(R.id.rv_ForGP);
        ll_dataNotFound = findViewById(R.id.ll_dataNotFound);
        btnSaveGP = findViewById(R.id.btnSaveGP);

        // The database is opened, read and closed before any network work starts.
        DataSources dataSources = new DataSources(SachivPanchayatListActivity.this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();

        gramPanchayatList = dataSources.getList_tbl_G06_GramPanchayat();
        dataSources.close();

        // A non-empty cache is shown straight away and no server call is made.
        if (gramPanchayatList != null && gramPanchayatList.size() > 0) {

            rv_ForGP.setVisibility(View.VISIBLE);
            ll_dataNotFound.setVisibility(View.GONE);

            // The adapter is built only when both the block and district names are non-empty;
            // otherwise the list is made visible but has no adapter.
            if (Sa05details != null && Sa05details.getBlock_Name() != null && !Sa05details.getBlock_Name().equalsIgnoreCase("") &&
                    Sa05details.getDistrict_Name() != null && !Sa05details.getDistrict_Name().equalsIgnoreCase("")) {

                AdapterForSachivPanchayatList adapterForSachivPanchayatList = new AdapterForSachivPanchayatList(SachivPanchayatListActivity.this,
                        gramPanchayatList, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name());
                rv_ForGP.setLayoutManager(new LinearLayoutManager(SachivPanchayatListActivity.this));
                rv_ForGP.setHasFixedSize(false);
                rv_ForGP.setAdapter(adapterForSachivPanchayatList);
                adapterForSachivPanchayatList.notifyDataSetChanged();
            }


        } else {

            // A block id of 0 counts as missing, so no download is tried.
            if (Sa05details != null && Sa05details.getBlock_Id() != 0) {

                if (AndroidUtils.checkYourMobileDataConnection(SachivPanchayatListActivity.this)) {

                    // The numeric id is turned into text by concatenation, so 123 becomes "123".
                    GetPanchayatList("" + Sa05details.getBlock_Id());

                } else {
                    CustomToastUtils.customToastWithImageView(SachivPanchayatListActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }


            } else {

                Toast.makeText(SachivPanchayatListActivity.this, "Block Id not found", Toast.LENGTH_SHORT).show();

            }


        }


        btnSaveGP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Global.hashMapForGPList is shared static state; this activity only reads and
                // clears it, treating each key as a panchayat id and each value as its name.
                if (Global.hashMapForGPList != null && Global.hashMapForGPList.size() > 0) {


                    AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(SachivPanchayatListActivity.this);
                    // The Hindi prompt asks the user to confirm saving the chosen panchayats.
                    alertDialog1.setMessage("क्या आप सुनिश्चित है चुनी हुई पंचायतों को सुरक्षित करने के लिए.. ??");
                    alertDialog1.setCancelable(false);
                    alertDialog1.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The confirm dialog is closed first because SaveGPDetails opens its
                            // own progress dialog for the upload.
                            SaveGPDetails();
                        }
                    });
                    alertDialog1.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // Cancel throws away the whole selection, not just the last choice.
                            if (Global.hashMapForGPList != null && Global.hashMapForGPList.size() > 0) {
                                Global.hashMapForGPList.clear();
                            }

                            if (Sa05details != null && Sa05details.getBlock_Name() != null && !Sa05details.getBlock_Name().equalsIgnoreCase("") &&
                                    Sa05details.getDistrict_Name() != null && !Sa05details.getDistrict_Name().equalsIgnoreCase("")) {

                                // The adapter is rebuilt from gramPanchayatList so the rows are
                                // drawn again against the now empty selection map.
                                AdapterForSachivPanchayatList adapterForSachivPanchayatList = new AdapterForSachivPanchayatList(SachivPanchayatListActivity.this,
                                        gramPanchayatList, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name());
                                rv_ForGP.setLayoutManager(new LinearLayoutManager(SachivPanchayatListActivity.this));
                                rv_ForGP.setHasFixedSize(false);
                                rv_ForGP.setAdapter(adapterForSachivPanchayatList);
                                adapterForSachivPanchayatList.notifyDataSetChanged();
                            }


                        }
                    });
                    alertDialog1.show();

                } else {
                    // Reached when nothing is selected; no dialog is shown and nothing is saved.
                    Toast.makeText(SachivPanchayatListActivity.this, "" + getResources().getString(R.string.choose_gp), Toast.LENGTH_SHORT).show();
                }


            }
        });


    }

    /**
     * Needs a data connection; when offline it shows a toast and leaves local tables and the
     * selection untouched.
     */
    private void SaveGPDetails() {

        if (AndroidUtils.checkYourMobileDataConnection(SachivPanchayatListActivity.this)) {


            PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String version = pInfo.versionName;

            // The timestamp uses day/month/four-digit year and 24-hour time in India Standard
            // Time; the "en" locale keeps the digits ASCII whatever the device language is.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String currentDate = sdf.format(new Date());

            DataSources dataSources = new DataSources(SachivPanchayatListActivity.this);
            dataSources.open();
            User SA05details = dataSources.getSA05Details();

            // Old link rows and polygon details are deleted before the new rows are inserted, so
            // the link table holds only this selection; the deletion stands even if the upload
            // later fails.
            dataSources.delete_tbl_SachivPanchayatink();

            dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

            List<tbl_SachivPanchayatLink> savedPanchayatList = new ArrayList<>();

            // Each key gives one link row; String.valueOf turns the key into the panchayat id
            // stored in the row.
            for (Object key : Global.hashMapForGPList.keySet()) {

                String GPId = String.valueOf(key);
                String GPName = Global.hashMapForGPList.get(GPId);

                tbl_SachivPanchayatLink tbl_sachivPanchayatLink = new tbl_SachivPanchayatLink();
                tbl_sachivPanchayatLink.setSPLink_PanchayatID("" + GPId);
                tbl_sachivPanchayatLink.setSPLink_AddedOn("" + currentDate);
                // IsActive and ResultString start empty and IsSync starts as "false"; the server
                // result later decides which rows get updated.
                tbl_sachivPanchayatLink.setSPLink_IsActive("");
                tbl_sachivPanchayatLink.setSPLink_BlockID(SA05details.getBlock_Id() + "");
                tbl_sachivPanchayatLink.setResultString("");
                tbl_sachivPanchayatLink.setSPLink_PersonID(SA05details.getPerson_Id() + "");
                tbl_sachivPanchayatLink.setSPLink_IsSync("false");
                dataSources.insertPanchayatList_tbl_SachivPanchayatLink(tbl_sachivPanchayatLink);

                savedPanchayatList.add(tbl_sachivPanchayatLink);
            }


            // The selection is cleared and the upload started only when at least one row was
            // built.
            if (savedPanchayatList.size() > 0) {

                if (Global.hashMapForGPList != null && Global.hashMapForGPList.size() > 0) {
                    Global.hashMapForGPList.clear();
                }

                // The upload is queued asynchronously, so the close below runs before the
                // callback; the callback opens its own DataSources.
                SavedDataForGPList(savedPanchayatList);

            }


            dataSources.close();


        } else {

            CustomToastUtils.customToastWithImageView(SachivPanchayatListActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));

        }


    }

    /**
     * Shows a progress dialog that cannot be cancelled, posts the link rows with the stored access
     * token, and on success updates the local rows the server accepted.
     */
    private void SavedDataForGPList(final List<tbl_SachivPanchayatLink> tbl_sachivPanchayatLinkList) {


        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivPanchayatListActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        SharedPreferences sharedPreferences = SachivPanchayatListActivity.this.getSharedPreferences("DeviceID", MODE_PRIVATE);
        // Both values come from the "DeviceID" preference file; a missing token is sent as "0".
        String DeviceID = sharedPreferences.getString("DeviceID", "-1");
        String AccessToken = sharedPreferences.getString("AccessToken", "0");

        // The static CallWebApi addresses are set before ApiClass builds the client.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_SachivPanchayatLink>> resultCall = retrofitInterface.gettingToSaveSachivPanchayatLink(AccessToken, tbl_sachivPanchayatLinkList);
        resultCall.enqueue(new Callback<List<tbl_SachivPanchayatLink>>() {
            @Override
            public void onResponse(Call<List<tbl_SachivPanchayatLink>> call, Response<List<tbl_SachivPanchayatLink>> response) {

                // Success needs both an HTTP 200 and a non-null body; any other code is shown in
                // the "Server Error" toast.
                if (response.code() == 200 && response.body() != null) {

                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    List<tbl_SachivPanchayatLink> listFromResponse = response.body();

                    DataSources dataSources = new DataSources(SachivPanchayatListActivity.this);
                    dataSources.open();

                    User SA05details = dataSources.getSA05Details();

                    if (listFromResponse != null && listFromResponse.size() > 0) {

                        long updateStatus = 0;
                        long updateStatusSdmGp = 0;

                        for (int i = 0; i < listFromResponse.size(); i++) {

                            // Only entries whose ResultString equals "Success", ignoring case,
                            // update local data; null entries and other results are skipped.
                            if (listFromResponse.get(i) != null && listFromResponse.get(i).getResultString() != null &&
                                    listFromResponse.get(i).getResultString().equalsIgnoreCase("Success")) {

                                if (listFromResponse.get(i).getSPLink_PanchayatID() != null) {

                                    // Each accepted panchayat id updates two tables: the link
                                    // table and the gram panchayat table.
                                    updateStatus = dataSources.update_tbl_SachivPanchayatLinkGP_Id(listFromResponse.get(i).getSPLink_PanchayatID());

                                    updateStatusSdmGp = dataSources.update_tbl_G06_GramPanchayatGP_Id(listFromResponse.get(i).getSPLink_PanchayatID());
                                }
                            }

                        }

                        // Each accepted entry overwrites both counters, so this test reads the
                        // results for the last accepted entry. With three entries, where only the
                        // last is "Success" and both updates return 1, the test passes; if none is
                        // accepted, both stay 0 and the not-saved toast is shown.
                        if (updateStatus > 0 && updateStatusSdmGp > 0) {

                            Toast.makeText(SachivPanchayatListActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                            Toast.makeText(SachivPanchayatListActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();

                            // The "ForBackGP" extra and CLEAR_TOP go to the next screen, and
                            // finish removes this one from the back stack.
                            Intent intentChooseBlock = new Intent(SachivPanchayatListActivity.this, GPSelectedBySachivActivity.class);
                            intentChooseBlock.putExtra("ForBackGP", "ForBackGP");
                            intentChooseBlock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intentChooseBlock.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intentChooseBlock);
                            finish();


                        } else {

                            Toast.makeText(SachivPanchayatListActivity.this, "" + getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                        }


                    }

                    // Reached whether or not the response list had entries, so the database is
                    // always closed on the 200 path.
                    dataSources.close();


                } else {
                    // The progress dialog is closed on every response path so the screen never
                    // stays blocked.
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                    Toast.makeText(SachivPanchayatListActivity.this, "Server Error : " + response.code(), Toast.LENGTH_SHORT).show();

                }


            }

            // On a network failure the progress dialog is closed and a "not saved" toast is shown.
            // Local link rows stay unsynced.
            @Override
            public void onFailure(Call<List<tbl_SachivPanchayatLink>> call, Throwable t) {

                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }

                Toast.makeText(SachivPanchayatListActivity.this, "" + getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();

            }
        });

    }


    /**
     * Downloads the panchayats of one block, replaces the local panchayat cache with them, and
     * shows them; the progress dialog is closed on every outcome.
     */
    private void GetPanchayatList(String BlockId) {

        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivPanchayatListActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<G06_GramPanchayat>> resultCall = retrofitInterface.doGetListDataForGetPanchayat(BlockId);
        resultCall.enqueue(new Callback<List<G06_GramPanchayat>>() {
            @Override
            public void onResponse(Call<List<G06_GramPanchayat>> call, Response<List<G06_GramPanchayat>> response) {

                // A 200 with a null body, or any non-200 code, only closes the dialog, and no
                // message is shown.
                if (response.code() == 200) {

                    if (response.body() != null) {

                        if (sweetAlertDialog != null) {
                            sweetAlertDialog.dismissWithAnimation();
                        }

                        List<G06_GramPanchayat> listFromResponse = response.body();

                        if (listFromResponse != null && listFromResponse.size() > 0) {

                            // The field is replaced so that a later cancel in the save dialog
                            // rebuilds the list from the downloaded data.
                            gramPanchayatList = listFromResponse;
                            rv_ForGP.setVisibility(View.VISIBLE);
                            ll_dataNotFound.setVisibility(View.GONE);

                            DataSources dataSources = new DataSources(SachivPanchayatListActivity.this);
                            dataSources.open();

                            Sa05details = dataSources.getSA05Details();

                            // The cache is wiped and refilled, and every row is reset to unchecked
                            // ("false") before it is inserted.
                            dataSources.delete_tbl_G06_GramPanchayat();

                            for (int i = 0; i < listFromResponse.size(); i++) {
                                listFromResponse.get(i).setIsGPChecked("false");
                                dataSources.insertPanchayatList_tbl_G06_GramPanchayat(listFromResponse.get(i));
                            }

                            // The same name check as in onCreate applies; without both names the
                            // downloaded rows are stored but not shown.
                            if (Sa05details != null && Sa05details.getBlock_Name() != null && !Sa05details.getBlock_Name().equalsIgnoreCase("") &&
                                    Sa05details.getDistrict_Name() != null && !Sa05details.getDistrict_Name().equalsIgnoreCase("")) {

                                AdapterForSachivPanchayatList adapterForSachivPanchayatList = new AdapterForSachivPanchayatList(SachivPanchayatListActivity.this,
                                        listFromResponse, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name());
                                rv_ForGP.setLayoutManager(new LinearLayoutManager(SachivPanchayatListActivity.this));
                                rv_ForGP.setHasFixedSize(false);
                                rv_ForGP.setAdapter(adapterForSachivPanchayatList);
                                adapterForSachivPanchayatList.notifyDataSetChanged();
                            }


                            dataSources.close();


                        } else {

                            // An empty list shows the not-found layout instead of the list.
                            rv_ForGP.setVisibility(View.GONE);
                            ll_dataNotFound.setVisibility(View.VISIBLE);

                        }


                    } else {

                        if (sweetAlertDialog != null) {
                            sweetAlertDialog.dismissWithAnimation();
                        }


                    }


                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }

                }


            }

            @Override
            public void onFailure(Call<List<G06_GramPanchayat>> call, Throwable t) {

                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }

                // On failure the throwable's message is shown in the toast.
                Toast.makeText(SachivPanchayatListActivity.this, "Server Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The home arrow is routed through onBackPressed, so it gets the same exit confirmation.
        if (id == android.R.id.home) {
            onBackPressed();
        }


        // super still runs for every item, including home.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        // Back never closes the screen directly; super is not called, so only the dialog's OK
        // finishes the activity.
        AlertForFinish();

    }

    /**
     * Shows a warning dialog, with a Hindi prompt, that cannot be dismissed by tapping outside it;
     * Cancel keeps the screen open and OK finishes it.
     */
    private void AlertForFinish() {


        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(SachivPanchayatListActivity.this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        // Cancel only closes the dialog and keeps the current selection.
        sweetAlertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                if (sDialog != null) {
                    sDialog.dismissWithAnimation();
                }
            }
        });
        // OK finishes the activity without clearing Global.hashMapForGPList.
        sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                finish();
            }
        });

    }

}
