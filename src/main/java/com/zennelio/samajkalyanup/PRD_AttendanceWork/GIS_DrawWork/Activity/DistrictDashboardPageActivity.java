/*
 * Shows a district-level dashboard whose single tile leads, through an instruction dialog, to the
 * polygon drawing screen. Tapping the tile fetches the district's polygon records from the server
 * when online, replaces the local district polygon table with them, and uses the first record's
 * verification status to pick the dialog mode; offline it reads the same status from the rows
 * loaded in onCreate. showCustomPolygonInstructionDialog is where both paths end, and it forwards
 * the mode to GISDrawMainActivity. On every resume the activity checks that a location provider is
 * on and, when online, asks the server whether an app update exists. The options menu offers a
 * profile clear that wipes preferences and local tables before it returns to the login screen.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the signed-in user record and the stored district polygon rows; both are read once in
 * onCreate and later used by the tile click and dialog handlers.
 */
public class DistrictDashboardPageActivity extends AppCompatActivity {
    /**
     * Clickable district tile; its listener is the only way into the polygon fetch.
     */
    LinearLayout llForDistrict;
    /**
     * User details read from local storage in onCreate; its district id is sent to the server, and
     * it must be non-empty before the drawing screen opens.
     */
    User Sa05details;
    List<G06_GramPanchayat> gramPanchayatList;
    /**
     * Snapshot of the locally stored district polygon rows, taken in onCreate. The server reply
     * rewrites the table but not this field, so offline taps during the same visit decide from the
     * values read at creation.
     */
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_district_dashboard_page);
        try {
            // Only on API level 34 and above, the layout is padded by hand: the top by the theme's
            // action bar height and the bottom by the system window inset, so content is not drawn
            // under the bars.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(typedValue.resourceId, attribute);
                    int actionBarSize = array.getDimensionPixelSize(0, -1);
                    array.recycle();
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);


                    rootLayout.setPadding(0, actionBarSize, 0, 0);

                }
                // Runs whenever insets are dispatched and replaces only the bottom padding, so the
                // top padding set above is kept.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom(); // Bottom edge-to-edge area
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);

                    // Consume the insets so they are not propagated further
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            // A missing theme resource only skips the padding; the rest of onCreate still runs.
            e.printStackTrace();
        }
        // Enables the up arrow, whose press goes through onOptionsItemSelected to the exit
        // confirmation.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        llForDistrict = findViewById(R.id.llForDistrict);

        // ----get Details of SA05-------
        DataSources dataSources = new DataSources(this);
        // Both reads happen between open and close, and the rows stay in memory for the click
        // handler.
        dataSources.open();
        this.Sa05details = dataSources.getSA05Details();
        polygonLatLogAndOrderIdDetailsList = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict();
        dataSources.close();

        // Online taps always go to the server, even when local rows exist; the local rows are used
        // only when no data connection is found.
        llForDistrict.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(this)){
                // Requests district-level points: block id "0" and level "District", together with
                // the user's district id.
                getPolyGonCordinatesDataDisOrBlock("0",Sa05details.getDistrict_Id(),"District");
            }
            else {
                // Offline: decide from the locally stored status
                if (polygonLatLogAndOrderIdDetailsList != null && polygonLatLogAndOrderIdDetailsList.size() > 0 && polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                    // Offline, a dialog appears only when a stored row exists and its non-null
                    // status equals one of the four values, ignoring case. An empty or Rejected
                    // status opens the screen without the drawing mode; Pending or Verified opens
                    // it with that mode.
                    if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("")) {
                        showCustomPolygonInstructionDialog("");
                    } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {
                        showCustomPolygonInstructionDialog("ForDrawMap");

                    } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {
                        showCustomPolygonInstructionDialog("ForDrawMap");

                    } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {
                        showCustomPolygonInstructionDialog("");
                    }
                }
            }
        });

    }

    /**
     * Shows a blocking progress dialog, then asks the server for polygon points asynchronously.
     * Every callback path dismisses the progress dialog and then opens the instruction dialog, so
     * the user reaches it whatever the outcome of the request.
     */
    private void getPolyGonCordinatesDataDisOrBlock(String selectedBlockId, String disId, String districtBlocKWis) {
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Back presses and outside taps do not close the progress dialog; only the callbacks below
        // close it.
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // The shared static base addresses are set before the Retrofit client is obtained on the
        // next line.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-portal.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-portal.example/api/");

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getAllPointsOfPolygon(selectedBlockId, disId, districtBlocKWis);

        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(@NonNull Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, @NonNull Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                Log.d("jjjjjjjjjjjjjjjjjjj", "" + response);
                // Only a 200 reply with a non-empty body counts as data; anything else falls to
                // the else branch and opens the screen without the drawing mode.
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = response.body();

                    if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {
                        DataSources dataSources = new DataSources(DistrictDashboardPageActivity.this);
                        dataSources.open();
                        // The old district rows are deleted before the new ones are inserted, so
                        // the table holds only the latest reply; offline taps read it once the
                        // activity is created again.
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict();
                        for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {
                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(polygonLatLogAndOrderIdDetailsList.get(i));
                        }
                        dataSources.close();
                    }

                    // Only the first record's status is read, and the check above has already
                    // shown that the list is not empty. Example: a first record with status
                    // "verified" matches Verified ignoring case, so the mode becomes "ForDrawMap".
                    if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                        if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("")) {
                            showCustomPolygonInstructionDialog("");
                        } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {
                            showCustomPolygonInstructionDialog("ForDrawMap");

                        } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {
                            showCustomPolygonInstructionDialog("ForDrawMap");

                        } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {
                            showCustomPolygonInstructionDialog("");
                        } else {
                            // Unknown status / fallback
                            showCustomPolygonInstructionDialog("");
                        }
                    } else {
                        // A null status is handled the same way as an empty one.
                        showCustomPolygonInstructionDialog("");
                    }

                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    showCustomPolygonInstructionDialog("");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, @NonNull Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // A transport failure, like a non-200 or empty reply, opens the drawing screen
                // without the "ForDrawMap" extra.
                showCustomPolygonInstructionDialog("");

                t.getMessage();
            }
        });
    }


    /**
     * Builds a non-cancelable instruction dialog with a clickable portal link. Its close button
     * opens GISDrawMainActivity with level "District" when the user's district id is non-empty,
     * and shows a toast otherwise. A non-empty mode is added as the ForDrawMap extra; an empty or
     * null mode leaves that extra out.
     */
    private void showCustomPolygonInstructionDialog(String mode) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.polygon_instruction_dialog);
        // With cancel turned off, back presses leave the dialog up, so the close button decides
        // the next step.
        dialog.setCancelable(false);

        TextView tvInstructions = dialog.findViewById(R.id.tv_instructions);
        AppCompatButton btnClose = dialog.findViewById(R.id.btn_close);

        // Hindi instruction bullets shown to the user; the last one contains the portal address,
        // which the span below turns into a link.
        String fullText = "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिन्हित करें।" +
                "इन बिंदुओं के चिन्हित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n\n" +

                "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।" +
                "इससे लोकेशन की सटीकता सुनिश्चित होगी।\n\n" +

                "▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n\n" +

                "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।\n\n" +

                "▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n\n" +

                "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n\n" +

                "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://portal.example पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।";
        SpannableString spannableString = new SpannableString(fullText);

        // 🔗 portal link ko clickable karo
        String url = "https://portal.example";
        // Finds the address inside the text. If the text is edited so that the address no longer
        // appears exactly, indexOf returns -1 and no link is attached.
        int startIndex = fullText.indexOf(url);

        if (startIndex != -1) {
            // Example: for a start index of 500 and an address of length 22, the span covers index
            // 500 up to, but not including, 522.
            int endIndex = startIndex + url.length();

            // Exclusive-exclusive means text inserted at either edge of the address does not
            // become part of the link.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the address in whichever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The superclass first styles the paint as a link; the two lines below then
                    // set blue and underline explicitly.
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE); // Link ka color
                    ds.setUnderlineText(true); // Underline true
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvInstructions.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would not react.
        tvInstructions.setMovementMethod(LinkMovementMethod.getInstance());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two branches differ only in whether ForDrawMap is added. Example: mode
                // "ForDrawMap", which comes from a Pending status, adds ForDrawMap=ForDrawMap,
                // while "" from a Rejected status leaves it out.
                if (mode != null && !mode.equalsIgnoreCase("")) {
                    if (Sa05details.getDistrict_Id() != null && !Sa05details.getDistrict_Id().equalsIgnoreCase("")) {
                        Intent intent = new Intent(DistrictDashboardPageActivity.this, GISDrawMainActivity.class);
                        // Panchayat id and name are sent empty; the ForWhat extra marks the
                        // drawing as district-level.
                        intent.putExtra("mPanchyatId", "");
                        intent.putExtra("mPanchyatName", "");
                        intent.putExtra("ForDrawMap", mode);
                        intent.putExtra("ForWhat", "District");
                        // CLEAR_TOP with NEW_TASK, followed by finish(), removes this dashboard,
                        // so back from the drawing screen does not return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(DistrictDashboardPageActivity.this, "District Id not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Sa05details.getDistrict_Id() != null && !Sa05details.getDistrict_Id().equalsIgnoreCase("")) {
                        Intent intent = new Intent(DistrictDashboardPageActivity.this, GISDrawMainActivity.class);
                        intent.putExtra("mPanchyatId", "");
                        intent.putExtra("mPanchyatName", "");
                        intent.putExtra("ForWhat", "District");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(DistrictDashboardPageActivity.this, "District Id not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
    }

    /**
     * Replaces the switch-user item with a custom view that is always shown in the bar. An item
     * with an action view does not route its taps to onOptionsItemSelected, so the click listener
     * is attached to the view itself.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);
        MenuItem item = menu.findItem(R.id.action_switchUser);
        // If the menu resource has no such item, the menu is shown unchanged.
        if (item != null) {
            // Inflate custom menu layout
            View actionView = LayoutInflater.from(this)
                    .inflate(R.layout.custom_menu_item, null, false);

            // Set text and click listener
            TextView menuItemText = actionView.findViewById(R.id.customMenuItem);
            menuItemText.setText(R.string.nav_switch_user);
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenAlertDilogForclearProfile();
                }
            });

            // Set the custom action view
            item.setActionView(actionView);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    /**
     * Handles only the up arrow and sends it to the exit confirmation; every item still goes on to
     * the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation, then erases the signed-in profile: ten preference files are cleared,
     * the listed local tables are emptied, and the login screen opens with the ForClearProfilePRD
     * extra. Choosing No only dismisses the dialog.
     */
    private void OpenAlertDilogForclearProfile() {
        final SweetAlertDialog clearProfileDialog = new SweetAlertDialog(this);
        clearProfileDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        clearProfileDialog.setTitle(getResources().getString(R.string.clear_profile));
        clearProfileDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        clearProfileDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();

                //----delete data from Shared Preferance------
                SharedPreferences.Editor editor = getSharedPreferences("UserObject", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                SharedPreferences.Editor editor1 = getSharedPreferences("DeviceID", MODE_PRIVATE).edit();
                editor1.clear();
                editor1.apply();

                SharedPreferences.Editor editor3 = getSharedPreferences("Logoutstatus", MODE_PRIVATE).edit();
                editor3.clear();
                editor3.apply();

                SharedPreferences.Editor editor4 = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE).edit();
                editor4.clear();
                editor4.apply();

                SharedPreferences.Editor editor6 = getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                editor6.clear();
                editor6.apply();

                SharedPreferences.Editor editor7 = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
                editor7.clear();
                editor7.apply();

                SharedPreferences.Editor editor8 = getSharedPreferences("PanchayatLocation", MODE_PRIVATE).edit();
                editor8.clear();
                editor8.apply();

                SharedPreferences.Editor editor9 = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE).edit();
                editor9.clear();
                editor9.apply();

                SharedPreferences.Editor editor10 = getSharedPreferences("NetworkLocationPanchayat", MODE_PRIVATE).edit();
                editor10.clear();
                editor10.apply();

                SharedPreferences.Editor editor11 = getSharedPreferences("ApiURL", MODE_PRIVATE).edit();
                editor11.clear();
                editor11.apply();

                //---------delete data from database--------
                DataSources dataSources = new DataSources(DistrictDashboardPageActivity.this);
                // Each listed table is emptied while the source is open; a table not named here
                // keeps its rows after the clear.
                dataSources.open();
                dataSources.deletetbl_SA05_UserDetails();
                dataSources.deletetbl_P02_Person();
                dataSources.deletetbl_Attendance();
                dataSources.deletetbl_AttendancePhoto();
                dataSources.delete_tbl_PanchayatLocation();
                dataSources.delete_tbl_PanchayatPhoto();
                dataSources.delete_tbl_ProfilePhoto();
                dataSources.delete_tbl_ProfilePhotoData();
                dataSources.delete_tbl_Action();
                dataSources.delete_tbl_Grievance();
                dataSources.delete_tbl_GrievancePhoto();
                dataSources.delete_tbl_GrievanceProgress();
                dataSources.delete_tbl_Category();
                dataSources.delete_tbl_SubCategory();
                dataSources.delete_tbl_PanchayatEmployee();
                dataSources.delete_tbl_AttendanceAbscentReason();
                dataSources.delete_tbl_ConfirmationType();
                dataSources.delete_tbl_L01_LeaveType();
                dataSources.delete_tbl_L02_LeaveReason();
                dataSources.delete_tbl_L05_LeaveStatus();
                dataSources.delete_tbl_L03_LeaveCount();
                dataSources.delete_tbl_L04_LeaveApplication();
                dataSources.delete_tbl_L07_LeaveDocument();
                dataSources.delete_tbl_PreviousLeaves();
                dataSources.delete_tbl_PreviousLeavesStatus();
                dataSources.delete_tbl_LeaveAccount();
                dataSources.delete_tbl_Notification();
                dataSources.delete_tbl_NotificationDocument();
                dataSources.delete_tbl_EyeBlinkerHandDetection();
                dataSources.delete_tbl_DesktopApplicationReason();
                dataSources.delete_tbl_Forecast();
                dataSources.delete_tbl_G06_GramPanchayat();
                dataSources.delete_tbl_SachivPanchayatink();
                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                dataSources.close();

                // Base addresses are restored only when the shared url is null, so the login
                // screen has them even if nothing earlier set them.
                if (CallWebApi.url == null) {
                    CallWebApi.url = CallWebApi.server("https://attendance-portal.example/api/");
                    CallWebApi.urlForFile = CallWebApi.server("https://attendance-portal.example/");
                }
                Intent intent = new Intent(DistrictDashboardPageActivity.this, UserLoginMobileNoActivity.class);
                intent.putExtra("ForClearProfilePRD", "ForClearProfilePRD");
                // CLEAR_TOP and NEW_TASK, then finish(), drop this dashboard from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                DistrictDashboardPageActivity.this.finish();

            }
        });
        clearProfileDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                clearProfileDialog.dismissWithAnimation();

            }
        });
        clearProfileDialog.show();
    }

    /**
     * The system back key and the up arrow both go through the confirmation instead of closing the
     * screen directly.
     */
    @Override
    public void onBackPressed() {
        AlertForFinish();
    }

    //-----AlertDilog For Finish-----------
    private void AlertForFinish() {
        // Cannot be cancelled, so only Yes or No closes it; Yes restarts from SplashActivity
        // rather than going back to the previous screen.
        SweetAlertDialog pDialog = new SweetAlertDialog(DistrictDashboardPageActivity.this);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.show();
        pDialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }

            }
        });
        pDialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog pDialog) {
                pDialog.dismissWithAnimation();
                Intent homeIntent = new Intent(DistrictDashboardPageActivity.this, SplashActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
            }
        });
    }

    /**
     * Runs on every return to the screen, so both the location prompt and the update check repeat,
     * for example after the user comes back from the location settings opened by
     * showSettingsAlert.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (canGetLocation()) {

        } else {
            showSettingsAlert();
        }

        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            IsAppUpdateAvailable();
        } else {
            Toast.makeText(DistrictDashboardPageActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false only when both the GPS and network providers are off; a provider whose check
     * throws counts as off. Example: GPS off and network on gives true.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = false;
        try {
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Flag for network provider info
        boolean isNetworkEnabled = false;

        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (!isGPSEnabled && !isNetworkEnabled) {
            result = false;
        }
        return result;
    }

    /**
     * Pressing the button dismisses the dialog and opens the system location settings; coming back
     * runs onResume, which shows the dialog again if both providers are still off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    /**
     * Sends this build's details to the server and offers a store update when the first returned
     * entry says yes; failures and all other replies are ignored without any message.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            CallWebApi.urlForFile = CallWebApi.server("https://attendance-portal.example/");
            CallWebApi.url = CallWebApi.server("https://attendance-portal.example/api/");
            {
                RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
                Call<List<AppsUpdateInfo>> call = apiService.doGetAppUpdateInfo(getApplicationInformation());
                call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<AppsUpdateInfo>> call, @NonNull Response<List<AppsUpdateInfo>> response) {
                        if (response.code() == 200 && response.body() != null) {
                            List<AppsUpdateInfo> list = response.body();
                            // Example: a reply whose first entry has IsUpdateAvailable "YES"
                            // matches, ignoring case, and shows the prompt; an empty list or "no"
                            // shows nothing.
                            if (list.size() > 0 && list.get(0).getIsUpdateAvailable() != null && list.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(DistrictDashboardPageActivity.this);
                                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                sweetAlertDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                                // Back presses and outside taps do not close the prompt; its
                                // confirm button is the configured way out.
                                sweetAlertDialog.setCancelable(false);
                                sweetAlertDialog.setCanceledOnTouchOutside(false);
                                sweetAlertDialog.setConfirmText("UPDATE")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                sweetAlertDialog.dismissWithAnimation();
                                                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                                try {
                                                    // Tries the store app's market scheme first, and
                                                    // falls back to the store's web page when no app can
                                                    // handle that scheme.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }
                                        });
                                // The reply can arrive after the user has left; showing a dialog
                                // on a finishing or destroyed activity would throw, so the prompt
                                // is skipped in that case.
                                if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<AppsUpdateInfo>> call, @NonNull Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * Packs this install's name, package, version code, version name and stored device id into a
     * one-element list for the update request; any exception returns null instead.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        try {
            List<AppsUpdateInfo> al = new ArrayList<>();
            String packageName = "";
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            // The description takes the same app_name string as the name.
            String appDecription = getResources().getString(R.string.app_name);
            packageName = info.packageName;
            // The integer version code is turned into text; for example, 12 becomes "12".
            String versionCode = info.versionCode + "";
            String versionName = info.versionName;
            SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // Falls back to "-1" when no device id has been stored, for instance after a profile
            // clear has emptied the DeviceID file.
            String deviceID = preferences.getString("DeviceID", "-1");

            AppsUpdateInfo obj = new AppsUpdateInfo();
            obj.setAppName(appName);
            obj.setAppDescription(appDecription);
            obj.setPackageName(packageName);
            obj.setVersionCode(versionCode);
            obj.setVersionName(versionName);
            obj.setApkFileName("");
            obj.setDeviceUpdateRequestID(deviceID);
            obj.setAppID("6");
            obj.setAppUserID("");
            obj.setSA05_UserID("");
            al.add(obj);
            return al;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }
}
