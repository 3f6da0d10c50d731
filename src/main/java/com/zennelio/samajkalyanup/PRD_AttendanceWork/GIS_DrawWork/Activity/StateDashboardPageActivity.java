/*
 * Shows a state-level dashboard whose one tile leads the user to the polygon drawing screen.
 * onCreate loads the user record and the cached polygon rows from the local DataSources store.
 * Tapping llForState either downloads fresh points from the server and rewrites the cached table,
 * or, when offline, reuses the cached rows. In both paths the first row's verification status
 * decides whether showCustomPolygonInstructionDialog passes a "ForDrawMap" extra to
 * GISDrawMainActivity. onResume checks the location providers and asks the server about an app
 * update, and the menu offers a profile reset that wipes preferences and tables and returns to the
 * mobile-number login.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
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

public class StateDashboardPageActivity extends AppCompatActivity {
    /**
     * The single clickable tile; its listener in onCreate starts the whole polygon flow.
     */
    LinearLayout llForState;
    /**
     * User row read once in onCreate; the instruction dialog's close button reads its district id
     * to decide whether navigation happens or a toast is shown.
     */
    User Sa05details;
    /**
     * Cached polygon rows, read once in onCreate and used only by the offline branch of the tile
     * click. An online fetch rewrites the table but does not reassign this field, so it keeps the
     * rows read at creation time.
     */
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList;
    List<G06_GramPanchayat> gramPanchayatList;

    /**
     * Sets up the layout and insets, loads the user and cached polygon rows, then wires the tile
     * click that chooses between the online fetch and the cached rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_dashboard_page);
        try {
            // Keep the root layout clear of the action bar and the bottom system inset
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Inset handling runs only on API 34 and above; on older versions the root layout
                // keeps its XML padding.
                TypedValue tv2 = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv2, true))
                {
                    // The resolved attribute gives a resource id; reading it through
                    // obtainStyledAttributes yields the action bar height in pixels, with -1 as
                    // the fallback.
                    int[] actionBarHeight = new int[]{android.R.attr.actionBarSize};
                    TypedArray arr = obtainStyledAttributes(tv2.resourceId, actionBarHeight);
                    final int h = arr.getDimensionPixelSize(0, -1);
                    // The TypedArray must be recycled once the dimension is read, so it is
                    // released before the layout is touched.
                    arr.recycle();
                    LinearLayoutCompat rootLayout = (LinearLayoutCompat) findViewById(R.id.rootLayout);
                    // Top padding equal to the action bar height keeps the first child from
                    // sitting under the bar.
                    rootLayout.setPadding(0,h,0,0);
                }
                // Only the bottom padding is replaced with the system bottom inset; left, right
                // and the top set just above are kept. Consuming the insets stops child views from
                // applying them again.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottomWindowInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomWindowInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        llForState = (LinearLayout)findViewById(R.id.llForState);
        // The store is opened, read twice and closed before the listener is set, so the click
        // handler works only with the in-memory copies.
        DataSources dataSources = new DataSources(StateDashboardPageActivity.this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        polygonLatLogAndOrderIdDetailsList = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict();
        dataSources.close();
        // Online, the server is always asked and decides the dialog. Offline, the cached first row
        // decides it.
        llForState.setOnClickListener(v->{
            if(AndroidUtils.checkYourMobileDataConnection(StateDashboardPageActivity.this))
            {
                // The zero ids with "State" ask the server for the state-level polygon rather than
                // a district or block one.
                getPolyGonCordinatesDataDisOrBlock("0","0","State");
            }
            else {
                // When the cache is null, empty or its first status is null, the offline tap does
                // nothing at all.
                if(polygonLatLogAndOrderIdDetailsList != null && polygonLatLogAndOrderIdDetailsList.size()>0 && polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null)
                {
                    // Status mapping: "" and "Rejected" open the dialog without the draw extra;
                    // "Pending" and "Verified" pass "ForDrawMap". Any other status opens no dialog
                    // on this offline path, unlike the online path, which has a final else.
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
     * Fetches polygon points for the given district, block and level, caches them, and opens the
     * instruction dialog. Every outcome dismisses the progress dialog and then shows the
     * instruction dialog, so the user always reaches the close button.
     */
    private void getPolyGonCordinatesDataDisOrBlock(String districtId, String blockId, String forWhat) {
        SweetAlertDialog pDialog = new SweetAlertDialog(StateDashboardPageActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The progress dialog cannot be cancelled by back or an outside touch; only the callbacks
        // below dismiss it.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        // These shared static base URLs are also written by IsAppUpdateAvailable and the
        // clear-profile handler, and they are set here before the client is requested.
        CallWebApi.urlForFile = CallWebApi.server("https://server.example/");
        CallWebApi.url = CallWebApi.server("https://server.example/api/");
        RetrofitInterface cr = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call =  cr.getAllPointsOfPolygon(districtId,blockId,forWhat);
        // enqueue runs the request off the main thread; Retrofit on Android delivers onResponse
        // and onFailure on the main thread, so the dialogs can be shown directly.
        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                Log.d("sdfgsergsergser",""+response);
                // Success needs all three: HTTP 200, a non-null body and at least one row. A 200
                // with an empty list goes to the else branch.
                if (response.code()==200 && response.body()!= null && response.body().size() > 0) {
                    if (pDialog !=null) {
                        pDialog.dismissWithAnimation();
                    }
                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonPoints = response.body();
                    if (polygonPoints != null && !polygonPoints.isEmpty()) {
                        DataSources dataSources;
                        dataSources = new DataSources(StateDashboardPageActivity.this);
                        dataSources.open();
                        // All existing district rows are deleted before the loop inserts the new
                        // ones, so the table holds exactly this response. A later offline tap sees
                        // it only after onCreate runs again.
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict();
                        for (int i = 0; i < polygonPoints.size(); i++) {
                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(polygonPoints.get(i));
                        }
                        dataSources.close();
                    }
                    // Same mapping as the offline path, with one difference: a null or
                    // unrecognised status also opens the dialog without the draw extra. For
                    // example, "verified" in any letter case matches through equalsIgnoreCase and
                    // passes "ForDrawMap".
                    if(polygonPoints.get(0).getVerificationStatus() != null) {
                        if (polygonPoints.get(0).getVerificationStatus().equalsIgnoreCase("")) {
                            showCustomPolygonInstructionDialog("");
                        } else if (polygonPoints.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {
                            showCustomPolygonInstructionDialog("ForDrawMap");
                        } else if (polygonPoints.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {
                            showCustomPolygonInstructionDialog("ForDrawMap");
                        } else if (polygonPoints.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {
                            showCustomPolygonInstructionDialog("");
                        }
                        else {
                            showCustomPolygonInstructionDialog("");
                        }
                    }
                    else {
                        showCustomPolygonInstructionDialog("");
                    }
                }
                else
                {
                    if (pDialog !=null) {
                        pDialog.dismissWithAnimation();
                    }
                    // A non-200 code, a null body or an empty list all reach here.
                    showCustomPolygonInstructionDialog("");
                }
            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (pDialog !=null) {
                    pDialog.dismissWithAnimation();
                }
                // A transport failure, like a non-200 or empty reply, opens the dialog without the
                // draw extra, since no polygon data was received.
                showCustomPolygonInstructionDialog("");
                t.getMessage();
            }
        });
    }

    /**
     * Builds the instruction dialog. A non-null, non-empty argument adds a "ForDrawMap" extra to
     * the GISDrawMainActivity intent; null or "" leaves that extra out.
     */
    private void showCustomPolygonInstructionDialog(String ForDrawMap)
    {
        Dialog dialog = new Dialog(StateDashboardPageActivity.this);
        dialog.setContentView(R.layout.polygon_instruction_dialog);
        // The dialog cannot be cancelled. When the close handler shows a toast instead of
        // navigating, the dialog stays on screen.
        dialog.setCancelable(false);
        TextView tv_instructions = dialog.findViewById(R.id.tv_instructions);
        AppCompatButton btn_close = dialog.findViewById(R.id.btn_close);
        // Instruction text
        String instructionText =
                "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिन्हित करें।"
                        + "इन बिंदुओं के चिन्हित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n\n"
                        + "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।इससे लोकेशन की सटीकता सुनिश्चित होगी।\n\n"
                        + "▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n\n"
                        + "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।\n\n"
                        + "▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n\n"
                        + "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।"
                        + "तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n\n"
                        + "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://portal.example पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।";
        // A SpannableString is needed so one part of the plain instruction text can carry a click
        // span.
        SpannableString spannableString = new SpannableString(instructionText);

        // Clickable link
        String clickableText = "https://portal.example";
        // indexOf finds the first occurrence of the link text. If the text is not present (-1), no
        // span is set and the whole text shows plain. When it is found, endIndex is the start plus
        // the link length, so the span covers exactly the link characters.
        int startIndex = instructionText.indexOf(clickableText);
        if (startIndex != -1) {
            int endIndex = startIndex + clickableText.length();

            // Create ClickableSpan to handle the click event
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Open web link in browser when clicked
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickableText));
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // The super call keeps the default span styling; colour and underline are then
                    // forced so the link stands out in the dialog.
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE); // Set text color
                    ds.setUnderlineText(true); // Underline the text
                }
            };

            // Apply the ClickableSpan to the clickable part of the text
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Set the spannable string with clickable text to TextView
        tv_instructions.setText(spannableString);
        // Without LinkMovementMethod the TextView draws the span but never passes taps to
        // ClickableSpan.onClick.
        tv_instructions.setMovementMethod(LinkMovementMethod.getInstance());
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open GISDrawMainActivity with empty panchayat id and name and
                // ForWhat "State"; they differ only in whether the ForDrawMap extra is added. Both
                // require a non-null, non-empty district id on Sa05details.
                if(ForDrawMap != null && !ForDrawMap.equalsIgnoreCase("")) {
                    if(Sa05details.getDistrict_Id() != null && !Sa05details.getDistrict_Id().equalsIgnoreCase("")) {
                        Intent intent = new Intent(StateDashboardPageActivity.this, GISDrawMainActivity.class);
                        intent.putExtra("mPanchyatId","");
                        intent.putExtra("mPanchyatName","");
                        intent.putExtra("ForDrawMap",ForDrawMap);
                        intent.putExtra("ForWhat","State");
                        // NEW_TASK with CLEAR_TOP, followed by finish(), removes this dashboard
                        // from the back stack, so back from the drawing screen does not return
                        // here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        Toast.makeText(StateDashboardPageActivity.this,"Block Id not found", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(Sa05details.getDistrict_Id() != null && !Sa05details.getDistrict_Id().equalsIgnoreCase("")) {
                        Intent intent = new Intent(StateDashboardPageActivity.this, GISDrawMainActivity.class);
                        intent.putExtra("mPanchyatId","");
                        intent.putExtra("mPanchyatName","");
                        intent.putExtra("ForWhat","State");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                    else{
                        Toast.makeText(StateDashboardPageActivity.this,"State Id not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The dialog is shown only after the text, span and close listener are all set.
        dialog.show();
    }

    /**
     * Inflates the menu and gives the switch-user item a custom action view that is always visible
     * in the bar.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);
        MenuItem item =menu.findItem(R.id.action_switchUser);
        if(item!=null){
            View menuItemView = LayoutInflater.from(this).inflate(R.layout.custom_menu_item, null, false);
            TextView customMenuItem = menuItemView.findViewById(R.id.customMenuItem);
            customMenuItem.setText(R.string.nav_switch_user);
            // An item with an action view does not route its clicks through onOptionsItemSelected,
            // so the click listener has to sit on the inflated view itself.
            menuItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OpenAlertDilogForclearProfile();
                }
            });
            item.setActionView(menuItemView);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Up is routed to onBackPressed, so it shows the same exit confirmation instead of closing
        // directly. The super call still runs for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Asks for confirmation and, on yes, clears every listed preference file and local table
     * before sending the user to the mobile-number login.
     */
    private void OpenAlertDilogForclearProfile() {
        final SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        dialog.setTitle(getResources().getString(R.string.clear_profile));
        dialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        dialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // SharedPreference and Database  data to clear
                SharedPreferences Clear_profile_preferences = getSharedPreferences("UserObject", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor editor_clear_profile = Clear_profile_preferences.edit();
                editor_clear_profile.clear();
                // apply() clears the in-memory preferences at once and writes them to disk in the
                // background, so the reads that follow already see empty values.
                editor_clear_profile.apply();

                //DeviceID Clear ...................
                SharedPreferences drivice_id_clear_profile = getSharedPreferences("DeviceID", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor device_id_cleareditor = drivice_id_clear_profile.edit();
                device_id_cleareditor.clear();
                device_id_cleareditor.apply();

                // Logout Status SharedPreference Clear
                SharedPreferences LogoutstatusPreferences = getSharedPreferences("Logoutstatus", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor logoutstatuseditor = LogoutstatusPreferences.edit();
                logoutstatuseditor.clear();
                logoutstatuseditor.apply();

                // ClearProfileStatus SharedPreference Clear
                SharedPreferences ClearProfileStatusPreferences = getSharedPreferences("ClearProfileStatus", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor ClearProfileStatuseditor = ClearProfileStatusPreferences.edit();
                ClearProfileStatuseditor.clear();
                ClearProfileStatuseditor.apply();

                // PersonList SharedPreference Clear
                SharedPreferences PersonMobile_clear_profile = getSharedPreferences("PersonMobile", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor editorPersonList = PersonMobile_clear_profile.edit();
                editorPersonList.clear();
                editorPersonList.apply();

                // LocationClearProfilePreference
                SharedPreferences locationSharedPreference = getSharedPreferences("AppLocation", StateDashboardPageActivity.MODE_PRIVATE);
                SharedPreferences.Editor editor = locationSharedPreference.edit();
                editor.clear();
                editor.apply();


                // PanchayatLocation SharedPreference Clear
                SharedPreferences Panchayat_Location = getSharedPreferences("PanchayatLocation", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor editor_Panchayat_Location = Panchayat_Location.edit();
                editor_Panchayat_Location.clear();
                editor_Panchayat_Location.apply();

                // CurrentLocation SharedPreference Clear
                SharedPreferences CurrentLocation = getSharedPreferences("CurrentLocationMain", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor editor_CurrentLocation = CurrentLocation.edit();
                editor_CurrentLocation.clear();
                editor_CurrentLocation.apply();

                // Network Location SharedPreference Clear
                SharedPreferences NetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor editor_NetworkLocationPanchayat = NetworkLocationPanchayat.edit();
                editor_NetworkLocationPanchayat.clear();
                editor_NetworkLocationPanchayat.apply();

                // ApiUrl SharedPreference Clear
                SharedPreferences Api_Url = getSharedPreferences("ApiURL", StateDashboardPageActivity.MODE_PRIVATE);
                //now get Editor
                SharedPreferences.Editor editor_Api_Url = Api_Url.edit();
                editor_Api_Url.clear();
                editor_Api_Url.apply();
                // SQLITE DATABASE DeleteData
                DataSources dataSources = new DataSources(StateDashboardPageActivity.this);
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

                // This is a different delete method from the District variant used when caching
                // server points.
                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                dataSources.close();
                // The base URLs are restored only when url is null, so the login screen has an
                // endpoint even if nothing earlier in this process set one.
                if (CallWebApi.url==null){
                    CallWebApi.url = CallWebApi.server("https://server.example/api/");
                    CallWebApi.urlForFile = CallWebApi.server("https://server.example/");
                }
                Intent intent = new Intent(StateDashboardPageActivity.this, UserLoginMobileNoActivity.class);
                // The extra marks the login screen as being reached through a profile reset.
                intent.putExtra("ForClearProfilePRD","ForClearProfilePRD");
                // CLEAR_TOP with NEW_TASK, plus finish(), keeps the back stack from returning to
                // this dashboard after the reset.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }
        });
        dialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // No only dismisses; nothing is cleared.
                dialog.dismissWithAnimation();


            }

        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        AlertForFinish();
    }

    /**
     * Asks whether to leave the page. No dismisses the dialog; yes restarts at SplashActivity and
     * finishes this activity.
     */
    private void AlertForFinish() {
        SweetAlertDialog pDialog = new SweetAlertDialog(StateDashboardPageActivity.this);
        // The dialog cannot be cancelled, so one of its two buttons must be used.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        pDialog.show();
        pDialog.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (pDialog !=null) {
                    pDialog.dismissWithAnimation();
                }
            }
        });
        pDialog.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent mIntent = new Intent(StateDashboardPageActivity.this, SplashActivity.class);
                // NEW_TASK and CLEAR_TOP, plus finish(), restart the app flow at the splash screen
                // without this dashboard behind it.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        if (AndroidUtils.checkYourMobileDataConnection(StateDashboardPageActivity.this)) {
            IsAppUpdateAvailable();
        }
        else {
            Toast.makeText(StateDashboardPageActivity.this,""+getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns true when either the GPS or the network provider is enabled. An exception from
     * either check leaves that provider counted as disabled instead of failing.
     */
    public boolean canGetLocation() {
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(gpsEnabled || networkEnabled){
            return true;
        }
        return false;
    }
    /**
     * Shows a prompt that cannot be cancelled and whose only button opens the system location
     * settings. Pressing the button also closes the dialog, and onResume shows it again if
     * location is still off.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(StateDashboardPageActivity.this);
        alertDialog.setTitle(getResources().getString(R.string.please_open_location));
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Location ");
        alertDialog.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.show();
    }

    // Update App
    //----------------------- GET APPLICATION INFORMATION -------------------------//
    private List<AppsUpdateInfo> getApplicationInformation() {
        // Builds a single-entry list describing the installed package for the update check. On any
        // exception, such as the package lookup failing, it logs and returns null instead of a
        // list.
        String appName = "";
        String appDescription = "";
        String packageName = "";
        String versionCode = "";
        String versionName = "";
        String apkFileName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appName = getResources().getString(R.string.app_name);
            appDescription = getResources().getString(R.string.app_name);
            packageName = packageInfo.packageName;
            // The numeric version code is sent as a string, for example 12 becomes "12".
            versionCode = packageInfo.versionCode + "";
            versionName = packageInfo.versionName;
            apkFileName = "";
            SharedPreferences DeviceID_Preference = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // A device with no stored DeviceID sends "-1" as its update request id.
            String deviceid = DeviceID_Preference.getString("DeviceID", "-1");
            String deviceUpdateRequestID = deviceid;
            String appId = "6";
            String appUserID = "";
            String sa05UserID = "";
            List<AppsUpdateInfo> fileUploadJourneyModel = new ArrayList<>();
            AppsUpdateInfo appUpdateModel = new AppsUpdateInfo();
            appUpdateModel.setAppName(appName);
            appUpdateModel.setAppDescription(appDescription);
            appUpdateModel.setPackageName(packageName);
            appUpdateModel.setVersionCode(versionCode);
            appUpdateModel.setVersionName(versionName);
            appUpdateModel.setApkFileName(apkFileName);
            appUpdateModel.setDeviceUpdateRequestID(deviceUpdateRequestID);
            appUpdateModel.setAppID(appId);
            appUpdateModel.setAppUserID(appUserID);
            appUpdateModel.setSA05_UserID(sa05UserID);
            fileUploadJourneyModel.add(appUpdateModel);
            return fileUploadJourneyModel;

        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }
    /**
     * Sends the package details to the server and, when the first returned entry says an update is
     * available, shows an update dialog. A non-200 code, a null or empty body, or a network
     * failure shows nothing.
     */
    private void IsAppUpdateAvailable() {
        if (AndroidUtils.checkYourMobileDataConnection(StateDashboardPageActivity.this)) {
            CallWebApi.urlForFile = CallWebApi.server("https://server.example/");
            CallWebApi.url = CallWebApi.server("https://server.example/api/");
            RetrofitInterface cr = ApiClass.getClient().create(RetrofitInterface.class);
            Call<List<AppsUpdateInfo>> call =  cr.doGetAppUpdateInfo(getApplicationInformation());
            call.enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code()==200 && response.body() != null) {
                        List<AppsUpdateInfo> appUpdateModelList =  response.body();
                        if (appUpdateModelList.size()>0) {
                            // The flag must be non-null and equal "yes" in any letter case; any
                            // other value shows no dialog.
                            if (appUpdateModelList.get(0).getIsUpdateAvailable() != null && appUpdateModelList.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                                final SweetAlertDialog dialog = new SweetAlertDialog(StateDashboardPageActivity.this);
                                dialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                dialog.setTitleText(getResources().getString(R.string.title_updateapp));
                                // The dialog has no cancel button and ignores back and outside
                                // touches, so the confirm button is the only way to close it.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setConfirmText("UPDATE")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                                String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                                try {
                                                    // The market scheme opens the Play Store app. If no
                                                    // activity handles it, ActivityNotFoundException
                                                    // switches to the store's web page for the same
                                                    // package name.
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                                } catch (ActivityNotFoundException anfe) {
                                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                                }
                                            }
                                        });
                                // The response can arrive after the activity has started
                                // finishing; showing a dialog on a finished or destroyed activity
                                // would fail, so it is skipped then.
                                if (!isFinishing() && !isDestroyed()) dialog.show();
                            }
                        }
                    }
                }

                // Network failures of the update check are ignored; no message or retry follows,
                // and the next resume tries again.
                @Override
                public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {
                }
            });
        }
    }
}
