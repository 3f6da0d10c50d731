/*
 * Block-level dashboard with two entry points: the panchayat-selection screen, and the block
 * polygon drawing screen (GISDrawMainActivity). On creation it reads the stored user, the gram
 * panchayat list and the cached block polygon rows from the local DataSources store. Tapping the
 * block entry fetches the polygon from the server when online, replacing the cache, or reads the
 * cached rows when offline. The first row's verification status then decides whether the
 * instruction dialog forwards "ForDrawMap". Each resume checks the location providers and asks the
 * server for an app update; a menu action wipes the profile, and Back asks before leaving to
 * SplashActivity.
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
 * Owns no background work of its own; every network result comes back through Retrofit callbacks
 * and ends in a dialog or a navigation.
 */
public class BlockGPDashboardPageActivity extends AppCompatActivity {

    /**
     * Panchayat-list and block tiles, bound in onCreate and given click listeners there.
     */
    LinearLayout ll_ForGoPanchayatList, llForBlock;
    /**
     * Logged-in user row loaded once in onCreate; its block id is sent in the polygon request and
     * checked by the instruction dialog's close button.
     */
    User Sa05details;
    /**
     * Read only to warn when no panchayat is stored; the list itself is not shown on this screen.
     */
    List<G06_GramPanchayat> gramPanchayatList;

    /**
     * Cached block polygon rows as loaded in onCreate, used only by the offline branch of the
     * block tile click.
     */
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_block_gpdashboard_page);

        try {
            // Manual inset handling is applied only from API 34 (UPSIDE_DOWN_CAKE) upward; older
            // versions keep the layout's own padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                // Resolves the theme's action bar height so the root layout can be padded down by
                // that amount and its content starts below the bar.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] attribute = new int[]{android.R.attr.actionBarSize};
                    TypedArray array = obtainStyledAttributes(typedValue.resourceId, attribute);
                    // Falls back to -1 when the attribute has no dimension, which would then be
                    // applied as the top padding.
                    int actionBarHeight = array.getDimensionPixelSize(0, -1);
                    array.recycle();

                    LinearLayoutCompat linearLayout = findViewById(R.id.rootLayout);
                    linearLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                // Each time insets are dispatched, the bottom padding is replaced with the system
                // window bottom inset while the left, top and right padding are kept, so the top
                // padding set just above survives.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((view, insets) -> {
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomInset);
                    // Consuming the insets stops child views from applying the same system window
                    // padding a second time.
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // The up arrow is routed through onOptionsItemSelected to onBackPressed, so it shows the
        // exit confirmation rather than plainly navigating up.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        ll_ForGoPanchayatList = findViewById(R.id.ll_ForGoPanchayatList);

        llForBlock = findViewById(R.id.llForBlock);

        // The store is opened for the three reads below and closed straight away; each later write
        // opens its own DataSources instance.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();

        gramPanchayatList = dataSources.getList_tbl_G06_GramPanchayat();

        // These cached rows are what the block tile falls back to when there is no mobile data
        // connection.
        polygonLatLogAndOrderIdDetailsList = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock();

        dataSources.close();
        // Only informs the user; the toast shows the list size, or 0 when the list is null, and
        // the screen still works.
        if (gramPanchayatList == null || gramPanchayatList.isEmpty()) {
            Toast.makeText(this, "पंचायत नहीं मिली : " + (gramPanchayatList == null ? 0 : gramPanchayatList.size()), Toast.LENGTH_SHORT).show();
        }


        // Replaces this dashboard with the panchayat-selection screen, which is why it calls
        // finish.
        ll_ForGoPanchayatList.setOnClickListener(view -> {
            Intent i = new Intent(BlockGPDashboardPageActivity.this, GPSelectedByBlockLevelActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        });


        llForBlock.setOnClickListener(view -> {


            // Online path: the block id is turned into a string, "0" is sent as the panchayat id
            // and "Block" as the request kind.
            if (AndroidUtils.checkYourMobileDataConnection(BlockGPDashboardPageActivity.this)) {

                getPolyGonCordinatesDataDisOrBlock(Sa05details.getBlock_Id() + "", "0", "Block");

            } else {

                // Offline path: only the first cached row's status is read, and a null list, an
                // empty list or a null status shows nothing at all.
                if (polygonLatLogAndOrderIdDetailsList != null && polygonLatLogAndOrderIdDetailsList.size() > 0 && polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                    // Status mapping: "Pending" and "Verified" (in any case) open the dialog with
                    // "ForDrawMap"; empty or "Rejected" opens it with "". Any other status shows
                    // no dialog.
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
     * Shows a non-cancelable progress dialog, then enqueues the polygon request. On Android,
     * Retrofit delivers these callbacks on the main thread, so the dialogs can be touched
     * directly. Every outcome (data, no data, failure) dismisses the progress dialog and then
     * opens the instruction dialog.
     */
    private void getPolyGonCordinatesDataDisOrBlock(String BlockId, String PanchayatId, String forWhat) {
        SweetAlertDialog pDialog = new SweetAlertDialog(BlockGPDashboardPageActivity.this);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // The shared static base URLs are reassigned on every call, before the Retrofit client is
        // obtained.
        CallWebApi.urlForFile = CallWebApi.server("https://prdattd.prernaup.in/");
        CallWebApi.url = CallWebApi.server("https://prdattd.prernaup.in/api/");

        ApiClass.getClient().create(RetrofitInterface.class)
                .getAllPointsOfPolygon(BlockId, PanchayatId, forWhat)
                .enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
                    @Override
                    public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {

                        // Success needs both HTTP 200 and a non-empty body; any other code and an
                        // empty or null body all go to the else branch.
                        if (response.code() == 200 && (response.body() != null && response.body().size() > 0)) {

                            if (pDialog != null) {
                                pDialog.dismissWithAnimation();
                            }

                            List<tbl_PolygonLatLogAndOrderIdDetails> mList = response.body();


                            if (mList != null && !mList.isEmpty()) {
                                DataSources dataSources = new DataSources(BlockGPDashboardPageActivity.this);
                                dataSources.open();
                                // Deleting before inserting replaces the cached block polygon
                                // wholesale, and rows are stored in the order the server sent
                                // them. The field loaded in onCreate is not refreshed here, so a
                                // later offline tap on this same screen still reads the older
                                // list.
                                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();

                                for (int i = 0; i < mList.size(); i++) {

                                    dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(mList.get(i));

                                }

                                dataSources.close();
                            }

                            // Same mapping as the offline branch, except every status that is not
                            // "Pending" or "Verified" (including null) still opens the dialog with
                            // "". Example: "verified" in lowercase gives "ForDrawMap".
                            if (mList.get(0).getVerificationStatus() != null) {

                                if (mList.get(0).getVerificationStatus().equalsIgnoreCase("")) {

                                    showCustomPolygonInstructionDialog("");

                                } else if (mList.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {

                                    showCustomPolygonInstructionDialog("ForDrawMap");

                                } else if (mList.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {

                                    showCustomPolygonInstructionDialog("ForDrawMap");

                                } else if (mList.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {

                                    showCustomPolygonInstructionDialog("");
                                } else {
                                    showCustomPolygonInstructionDialog("");
                                }
                            } else {
                                showCustomPolygonInstructionDialog("");
                            }


                        } else {

                            // A non-200 code or an empty body still opens the dialog with "", so
                            // the user can start a new drawing.
                            if (pDialog != null) {
                                pDialog.dismissWithAnimation();
                            }

                            showCustomPolygonInstructionDialog("");
                        }


                    }

                    @Override
                    public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                        // A network failure is handled exactly like a response with no polygon.
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        showCustomPolygonInstructionDialog("");

                        t.getMessage();

                    }
                });
    }

    /**
     * Builds a non-cancelable dialog that can only be left through its close button. The
     * ForDrawMap argument is forwarded to the drawing screen only when it is non-empty.
     */
    private void showCustomPolygonInstructionDialog(String ForDrawMap) {
        Dialog dialog = new Dialog(BlockGPDashboardPageActivity.this);
        dialog.setContentView(R.layout.polygon_instruction_dialog);
        dialog.setCancelable(false);

        TextView tv_instructions = dialog.findViewById(R.id.tv_instructions);
        AppCompatButton btn_close = dialog.findViewById(R.id.btn_close);

        // Hindi instruction text with one portal address embedded near the end; that address is
        // made clickable below.
        SpannableString instructions = new SpannableString(
                "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिन्हित करें।" +
                        "इन बिंदुओं के चिन्हित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n\n" +
                        "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।इससे लोकेशन की सटीकता सुनिश्चित होगी।\n\n" +
                        "▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n\n" +
                        "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।\n\n" +
                        "▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n\n" +
                        "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n\n" +
                        "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://upprd.in पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।"
        );

        String url = "https://upprd.in";
        // Finds where the address starts inside the text; if it is missing (-1), no span is added
        // and the text stays plain.
        int linkStartIndex = instructions.toString().indexOf(url);

        if (linkStartIndex != -1) {
            // The end index is exclusive, so the span covers exactly the address's characters.
            int linkEndIndex = linkStartIndex + url.length();

            // EXCLUSIVE_EXCLUSIVE keeps the span from growing if text were inserted at either
            // edge.
            instructions.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // Opens the address in whatever app handles ACTION_VIEW, normally a browser.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Overrides the default link look with a blue, underlined address.
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(true);
                }
            }, linkStartIndex, linkEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_instructions.setText(instructions);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tv_instructions.setMovementMethod(LinkMovementMethod.getInstance());

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty value adds the "ForDrawMap" extra; an empty value leaves that extra
                // out. Both branches send an empty panchayat id and name with ForWhat "Block".
                if (ForDrawMap != null && !ForDrawMap.equalsIgnoreCase("")) {
                    // A block id of 0 is treated as missing; the toast is shown and the dialog
                    // stays open, because neither branch dismisses it.
                    if (Sa05details.getBlock_Id() != 0) {
                        Intent i = new Intent(BlockGPDashboardPageActivity.this, GISDrawMainActivity.class);
                        i.putExtra("mPanchyatId", "");
                        i.putExtra("mPanchyatName", "");
                        i.putExtra("ForDrawMap", ForDrawMap);
                        i.putExtra("ForWhat", "Block");
                        // CLEAR_TOP with NEW_TASK, plus finish below, means this dashboard is not
                        // left under the drawing screen.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(BlockGPDashboardPageActivity.this, "Block Id not found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (Sa05details.getBlock_Id() != 0) {
                        Intent i = new Intent(BlockGPDashboardPageActivity.this, GISDrawMainActivity.class);
                        i.putExtra("mPanchyatId", "");
                        i.putExtra("mPanchyatName", "");
                        i.putExtra("ForWhat", "Block");
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {
                        Toast.makeText(BlockGPDashboardPageActivity.this, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });
        // Shown last, after the text, the span and the button listener are all in place.
        dialog.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the dashboard menu and replaces the switch-user item with a custom view whose
        // label is the switch-user string.
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);

        MenuItem customMenuItem = menu.findItem(R.id.action_switchUser);
        if (customMenuItem != null) {
            // Inflated with no parent because the view becomes the item's action view rather than
            // joining a layout.
            View actionView = LayoutInflater.from(this).inflate(R.layout.custom_menu_item, null, false);

            TextView menuItemText = actionView.findViewById(R.id.customMenuItem);
            menuItemText.setText(R.string.nav_switch_user);
            // Set click listener for the custom menu item
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handle click event
                    OpenAlertDilogForclearProfile();
                }
            });

            customMenuItem.setActionView(actionView);
            // Keeps the custom view always visible in the action bar instead of letting it fall
            // into the overflow.
            customMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }


        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, which shows the exit confirmation; the call then still
        // falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Warning dialog for clearing the profile. Confirming wipes the named preference files and the
     * local tables, then opens mobile-number login; cancelling only dismisses the dialog.
     */
    private void OpenAlertDilogForclearProfile() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(BlockGPDashboardPageActivity.this);
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);

        sweetAlertDialog.setTitle(getResources().getString(R.string.clear_profile));
        sweetAlertDialog.setContentText(getResources().getString(R.string.clear_profile_alert_text));

        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();

                // apply clears the in-memory values at once and writes to disk asynchronously; the
                // same pattern repeats for each preference file below.
                SharedPreferences.Editor editor = getSharedPreferences("UserObject", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("DeviceID", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("Logoutstatus", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("ClearProfileStatus", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("PersonMobile", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("PanchayatLocation", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("CurrentLocationMain", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("NetworkLocationPanchayat", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                editor = getSharedPreferences("ApiURL", MODE_PRIVATE).edit();
                editor.clear();
                editor.apply();

                // Wipes user, attendance, grievance, leave, notification and panchayat data,
                // including both polygon tables and the stored gram panchayat list, so the next
                // login starts from an empty store.
                DataSources dataSources = new DataSources(BlockGPDashboardPageActivity.this);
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
                //for leave details
                dataSources.delete_tbl_L01_LeaveType();
                dataSources.delete_tbl_L02_LeaveReason();
                dataSources.delete_tbl_L05_LeaveStatus();
                dataSources.delete_tbl_L03_LeaveCount();
                dataSources.delete_tbl_L04_LeaveApplication();
                dataSources.delete_tbl_L07_LeaveDocument();
                //for previous leave status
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
                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();

                dataSources.close();


                // Base URLs are restored only when missing, so the login screen has an API base to
                // call.
                if (CallWebApi.url == null) {
                    CallWebApi.url = CallWebApi.server("https://prdattd.prernaup.in/api/");
                    CallWebApi.urlForFile = CallWebApi.server("https://prdattd.prernaup.in/");
                }

                Intent i = new Intent(BlockGPDashboardPageActivity.this, UserLoginMobileNoActivity.class);
                // This extra tells the login screen that it was reached from a profile clear.
                i.putExtra("ForClearProfilePRD", "ForClearProfilePRD");
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });


        // Cancel only dismisses the dialog; nothing is deleted.
        sweetAlertDialog.setCancelButton(getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * Back never finishes this screen directly; it always asks first.
     */
    @Override
    public void onBackPressed() {
        AlertForFinish();
    }

    /**
     * Non-cancelable confirmation. "No" only dismisses it; "Yes" restarts the app flow at
     * SplashActivity and finishes this screen.
     */
    private void AlertForFinish() {
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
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
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent i = new Intent(BlockGPDashboardPageActivity.this, SplashActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        // Runs on every return to the screen, including coming back from location settings, so the
        // location alert appears again if both providers are still off.
        super.onResume();
        if (!canGetLocation()) {
            showSettingsAlert();
        }
        // The update check needs connectivity; when there is none, only a toast is shown.
        if (AndroidUtils.checkYourMobileDataConnection(BlockGPDashboardPageActivity.this)) {
            IsAppUpdateAvailable();
        } else {
            Toast.makeText(BlockGPDashboardPageActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when either the GPS or the network provider is enabled. A provider whose check
     * throws is treated as disabled, because its flag stays false.
     */
    public boolean canGetLocation() {
        boolean isNetworkEnabled = false;
        boolean isGpsEnable = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Example: GPS off and network on gives (false || true) = true, so no settings alert is
        // shown.
        if (!(isGpsEnable || isNetworkEnabled)) {

            return false;
        }

        return true;
    }

    /**
     * Non-cancelable alert whose only button opens the system location settings; the next onResume
     * checks the providers again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(BlockGPDashboardPageActivity.this);
        builder.setTitle(getResources().getString(R.string.please_open_location));  //  Setting Dialog Title
        builder.setCancelable(false);
        builder.setMessage("Location ");
        builder.setPositiveButton(getResources().getString(R.string.ok_new), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Show location settings when the user acknowledges the alert dialog
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        builder.show();
    }

    /**
     * Sends this app's package and version details. If the first returned entry's flag equals
     * "yes" in any case, a blocking update dialog is shown. Failures and any other response are
     * ignored without telling the user.
     */
    private void IsAppUpdateAvailable() {

        if (AndroidUtils.checkYourMobileDataConnection(this)) {

            CallWebApi.urlForFile = CallWebApi.server("https://prdattd.prernaup.in/");
            CallWebApi.url = CallWebApi.server("https://prdattd.prernaup.in/api/");
            ApiClass.getClient().create(RetrofitInterface.class)
                    .doGetAppUpdateInfo(getApplicationInformation())
                    .enqueue(new Callback<List<AppsUpdateInfo>>() {
                        @Override
                        public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {

                            if (response.code() == 200) {
                                if (response.body() != null) {

                                    List<AppsUpdateInfo> mList = response.body();

                                    // Only the first entry is read, whatever the size of the list.
                                    if (mList.size() > 0) {

                                        // A null flag or anything other than "yes" means no
                                        // dialog.
                                        if (mList.get(0).getIsUpdateAvailable() != null && mList.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                                            final SweetAlertDialog pDialog = new SweetAlertDialog(BlockGPDashboardPageActivity.this);
                                            pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                            pDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                                            // With no cancel button and no outside-touch
                                            // dismissal, UPDATE is the only way to close this
                                            // dialog.
                                            pDialog.setCancelable(false);
                                            pDialog.setCanceledOnTouchOutside(false);
                                            pDialog.setConfirmText("UPDATE")
                                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                                        @Override
                                                        public void onClick(SweetAlertDialog sDialog) {
                                                            sDialog.dismissWithAnimation();

                                                            final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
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
                                            // The response can arrive after the screen has
                                            // finished, and showing a dialog on a finishing or
                                            // destroyed activity would fail.
                                            if (!isFinishing() && !isDestroyed()) pDialog.show();
                                        }

                                    }


                                }
                            }


                        }

                        @Override
                        public void onFailure(Call<List<AppsUpdateInfo>> call, Throwable t) {


                        }
                    });

        }

    }


    /**
     * Builds a one-element list describing this install for the update request; it returns null if
     * reading the package info throws.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> myAppInfo = new ArrayList<>();

        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            // The description is sent as the same string as the app name.
            String appDescription = getResources().getString(R.string.app_name);
            String appNamePackage = packageInfo.packageName;
            // The integer versionCode is sent as text, for example 12 becomes "12".
            String appVersionCode = packageInfo.versionCode + "";
            String appVersionName = packageInfo.versionName;


            SharedPreferences sharedpreferencesNew = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // "-1" is sent when no device id is stored, for example right after the profile clear
            // wipes the DeviceID preferences.
            String deviceID = sharedpreferencesNew.getString("DeviceID", "-1");

            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();

            appsUpdateInfo.setAppName(appName);
            appsUpdateInfo.setAppDescription(appDescription);
            appsUpdateInfo.setPackageName(appNamePackage);
            appsUpdateInfo.setVersionCode(appVersionCode);
            appsUpdateInfo.setVersionName(appVersionName);
            appsUpdateInfo.setApkFileName("");
            appsUpdateInfo.setDeviceUpdateRequestID(deviceID);
            // The app id is a fixed value; the user id fields and the APK file name are sent
            // empty.
            appsUpdateInfo.setAppID("6");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");
            myAppInfo.add(appsUpdateInfo);

            return myAppInfo;
        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
            return null;
        }
    }
}
