/*
 * Serves as the home screen for a logged-in panchayat or block officer. Each dashboard tile leads
 * to attendance, face capture, leave, reports, data sync, location update or boundary drawing.
 * onCreate reads the stored user row and a cached polygon list from DataSources, and the click
 * handlers use them: they call Retrofit when the device is online and fall back to these local
 * rows when it is not. Server replies are written back into local tables before the next screen is
 * chosen. Back presses and the toolbar home button lead to an exit confirmation, the menu offers a
 * full local wipe before login, and each onResume checks location providers and asks the server
 * about an app update.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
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

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewVBDOActivity;
import com.zennelio.samajkalyanup.LivnessWork.CaptureVBDOActivity;
import com.zennelio.samajkalyanup.LoginOTPVerfication.UserLoginMobileNoActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GISDrawMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.LeaveApplicationVBDOActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.AppsUpdateInfo;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SplashActivity;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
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

/**
 * Most navigation from this screen starts the next activity with NEW_TASK and CLEAR_TOP and then
 * calls finish(), so the dashboard does not remain under the screen it opens.
 */
public class VBDODashboardActivity extends AppCompatActivity {
    /**
     * Read once from the launching intent. A null or empty value means no panchayat was chosen,
     * and every branch below then works at block level instead of gram panchayat level.
     */
    String selectedPanchayatID;
    String selectedPanchayatName;
    LinearLayout ll_ForGoToAttendance, ll_ForUpdateLocation, ll_ForFaceCapture, llForLeave, llMonthWiseReport, llForPolyGon, llSyncData;
    /**
     * Shared database helper. Each use opens it, runs its queries and closes it again, so no
     * connection is held between clicks.
     */
    DataSources dataSources;
    /**
     * Stored user record loaded in onCreate; its person id, block id, mobile number and name feed
     * the requests and intents below.
     */
    User Sa05details;
    /**
     * Block polygon rows cached at startup and used only by the offline path of the boundary tile.
     * The online fetch writes fresh rows to the database but not to this field.
     */
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList;
    /**
     * Profile photo rows read from the local table when the face tile is tapped. They are the
     * fallback whenever the server gives no usable profile list.
     */
    List<tbl_ProfilePhoto> profilePhotoListEmbBytes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sachiv_common_dashboard_vbdo);
        // Takes the major number from the release string, so "15" or "15.1" gives 15. The padding
        // is applied only above 14, so release 14 itself is skipped.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue tv = new TypedValue();
            // Resolves the theme's action bar height and pushes the root layout down by it, so
            // content starts below the bar; -1 is the default if the dimension were missing.
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                int indexOfAttrTextSize = 0;
                TypedArray a = obtainStyledAttributes(tv.resourceId, textSizeAttr);
                int actionBarHeight = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
                a.recycle();
                LinearLayoutCompat figureContainer = findViewById(R.id.rootLayout);
                figureContainer.setPadding(0, actionBarHeight, 0, 0);
            }
            // Keeps the top padding just set and replaces only the bottom padding with the system
            // bar inset. Consuming the insets stops child views from adding the same space again.
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                int bottomInset = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                return insets.consumeSystemWindowInsets();
            });
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Extras are optional; without them both panchayat fields stay null and the screen runs in
        // block mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            selectedPanchayatID = bundle.getString("selectedPanchayatID");
            selectedPanchayatName = bundle.getString("selectedPanchayatName");
        }
        // The user row and polygon cache are loaded before the listeners are attached, because the
        // handlers read these fields on every click.
        dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        polygonLatLogAndOrderIdDetailsList = dataSources.getList_Panchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock();
        dataSources.close();
        // Views must be found before getOnClickListener runs, or the tile fields would still be
        // null when the listeners are set.
        FindViewByids();
        getOnClickListener();

        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                onBackPressedNew();
            }
        };
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

    }

    /**
     * Attaches one listener per tile. The panchayat and user fields must already be set by
     * onCreate, because each handler reads them at click time.
     */
    private void getOnClickListener() {
        // Online, the boundary is fetched fresh. With a panchayat chosen it asks for type GP with
        // block "0"; otherwise it asks for type Block with the user's block id and panchayat "0".
        llForPolyGon.setOnClickListener(view -> {
            if (AndroidUtils.checkYourMobileDataConnection(VBDODashboardActivity.this)) {
                if(selectedPanchayatID != null && !"".equalsIgnoreCase(selectedPanchayatID)) {
                    getPolyGonCordinatesDataPanOrBlock("0",selectedPanchayatID,"GP");
                } else {
                    getPolyGonCordinatesDataPanOrBlock(String.valueOf(Sa05details.getBlock_Id()),"0","Block");
                }
            } else {
                // Offline, only the first cached row's status is used. Pending or Verified opens
                // the instructions in draw mode, and empty or Rejected opens them without it. A
                // null status, an unknown status or an empty cache shows nothing.
                if(polygonLatLogAndOrderIdDetailsList!=null && polygonLatLogAndOrderIdDetailsList.size()>0) {
                    if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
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
            }
        });
        // The cached profile rows are read before the network check so that the online call below
        // can still fall back to them when the server reply is unusable or fails.
        ll_ForFaceCapture.setOnClickListener(v -> {
            dataSources.open();
            profilePhotoListEmbBytes = dataSources.getListOf_tblProfilePhotoTakingData(String.valueOf(Sa05details.getPerson_Id()));
            dataSources.close();
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                getPersonwiseProfileOrAttendance(String.valueOf(Sa05details.getPerson_Id()));
            } else {
                checkProfile(profilePhotoListEmbBytes);
            }
        });
        ll_ForGoToAttendance.setOnClickListener(view -> {
            // Punch-in until today's punch-in is stored, then punch-out, as the PRD map screens
            // decide it; at the panchayat chosen from the list, if any.
            SimpleDateFormat today = new SimpleDateFormat("ddMMyyyy", Locale.ENGLISH);
            // The day key is built in the India time zone, so the date used for the lookup does
            // not follow the device's own time zone setting.
            today.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            dataSources.open();
            int punchedIn = dataSources.getCountTbl_Attendance(String.valueOf(Sa05details.getPerson_Id()), "M", today.format(new Date()));
            dataSources.close();
            // selectedPanchayatID is passed as it is, so in block mode the camera screen receives
            // null for it.
            startActivity(new Intent(this, CameraNewVBDOActivity.class).putExtra("AttendanceType", punchedIn > 0 ? "E" : "M")
                    .putExtra("SelectedPanchayatID", selectedPanchayatID));
            finish();
        });
        // Sends fixed marker strings in ForBackGP and Forwhat; the chosen panchayat id is not
        // forwarded to this screen.
        ll_ForUpdateLocation.setOnClickListener(view -> {
            Intent intent = new Intent(this, GPSelectedBySachivActivity.class);
            intent.putExtra("ForBackGP", "ForBackGP");
            intent.putExtra("Forwhat", "UpdateLocation");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        llSyncData.setOnClickListener(view -> {
            Intent intent = new Intent(this, DataSyncDashboardVBDOActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
        llMonthWiseReport.setOnClickListener(view -> {
            Intent intent = new Intent(this, AttendanceReportVBDOActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        });
        llForLeave.setOnClickListener(view -> {
            // The leave screen is opened only with a connection. Offline the user gets a
            // non-cancellable alert that closes only through its confirm button, and the dashboard
            // stays open.
            if (AndroidUtils.checkYourMobileDataConnection(VBDODashboardActivity.this)) {
                Intent intent = new Intent(this, LeaveApplicationVBDOActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                    sweetAlertDialog1.dismissWithAnimation();
                });
            }
        });
    }

    /**
     * Decides from the first row's status what the face tile does, and needs at least two rows: an
     * empty, null or single-row list always goes to a fresh capture. For example, two rows whose
     * first status is Pending show the pending message, while one Verified row alone still starts
     * capture.
     */
    private void checkProfile(List<tbl_ProfilePhoto> list) {
        if (list != null && !list.isEmpty() && list.size() > 1) {
            // Comparisons ignore letter case and accept a null status because the literal is the
            // receiver. Verified and Pending only show a message and keep the dashboard open.
            if ("Verified".equalsIgnoreCase(list.get(0).getProfile_VerificationStatus())) {
                SweetAlertDialog sdd = new SweetAlertDialog(this);
                sdd.setTitleText(getResources().getString(R.string.face_capture_take_attendance));
                sdd.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                sdd.setCancelable(false);
                sdd.setConfirmButton(getResources().getString(R.string.ok_new), sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation());
                sdd.show();
            } else if ("Pending".equalsIgnoreCase(list.get(0).getProfile_VerificationStatus())) {
                SweetAlertDialog sdd = new SweetAlertDialog(this);
                sdd.setTitleText("Your Profile Pending..!!");
                sdd.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                sdd.setCancelable(false);
                sdd.setConfirmButton(getResources().getString(R.string.ok_new), sweetAlertDialog1 -> sweetAlertDialog1.dismissWithAnimation());
                sdd.show();
            } else if ("Rejected".equalsIgnoreCase(list.get(0).getProfile_VerificationStatus())) {
                takeProfile();
            } else {
                takeProfile();
            }
        } else {
            //Please Take Profile.
            takeProfile();
        }
    }

    /**
     * Hands the capture screen the user's mobile number, person id and name, with an empty
     * forUpdateFace extra, and finishes the dashboard.
     */
    private void takeProfile() {
        Intent intent = new Intent(this, CaptureVBDOActivity.class);
        intent.putExtra("EmpValidMobileNo", Sa05details.getPerson_Mobile1());
        intent.putExtra("mPerticularPersonId", Sa05details.getPerson_Id());
        intent.putExtra("mPersonName", Sa05details.getPerson_Name());
        intent.putExtra("forUpdateFace", "");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a blocking progress dialog and requests polygon points for a block or a panchayat. It
     * caches the points in the matching table and then opens the instruction dialog in a mode
     * chosen from the reply.
     */
    private void getPolyGonCordinatesDataPanOrBlock(String blockId, String panchayatId,String type) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(VBDODashboardActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        // These static server fields are overwritten on every call, so any other code reading
        // CallWebApi sees these values afterwards.
        CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
        CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        // enqueue runs the request off the main thread and delivers both callbacks on it, which is
        // why dialogs and database work are done directly inside them.
        retrofitInterface.getAllPointsOfPolygon(blockId,panchayatId,type).enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                Log.d("jjjjjjjjjjjjjjjjjjj", "" + response);
                // Only a 200 reply with at least one row counts as data; anything else falls
                // through to the plain instruction dialog.
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    // This local list shadows the field of the same name, so the offline cache
                    // loaded in onCreate is not refreshed by this reply.
                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = response.body();
                    if (!polygonLatLogAndOrderIdDetailsList.isEmpty()) {
                        dataSources.open();
                        // Both polygon tables are emptied before inserting, so only one mode's
                        // points remain stored. A GP reply of five rows, for example, leaves five
                        // rows in the panchayat table and none in the block table.
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                        // The table is chosen from selectedPanchayatID again rather than from the
                        // type argument, matching the way the click handler chose the request.
                        if (selectedPanchayatID != null && !"".equalsIgnoreCase(selectedPanchayatID)) {
                            for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {
                                dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(polygonLatLogAndOrderIdDetailsList.get(i));
                            }
                        } else {
                            for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {
                                dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(polygonLatLogAndOrderIdDetailsList.get(i));
                            }
                        }

                        dataSources.close();
                    }
                    // As in the offline path, Pending and Verified unlock draw mode. Here empty,
                    // Rejected, unknown and null statuses all get the plain dialog, so exactly one
                    // dialog is shown after a successful reply.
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
                            showCustomPolygonInstructionDialog("");
                        }
                    } else {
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
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                showCustomPolygonInstructionDialog("ForDrawMap");
                String data = t.getMessage();
            }
        });

    }

    /**
     * Shows a non-cancellable instruction dialog whose close button opens the map drawing screen.
     * A non-empty forDrawMap is forwarded as the ForDrawMap extra; an empty one leaves that extra
     * out.
     */
    private void showCustomPolygonInstructionDialog(String forDrawMap) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.polygon_instruction_dialog);
        dialog.setCancelable(false);
        TextView tv_instructions = dialog.findViewById(R.id.tv_instructions);
        AppCompatButton btn_close = dialog.findViewById(R.id.btn_close);
        // The instruction text embeds the portal address held in url below, which must appear in
        // it character for character for the link span to be placed.
        String instructions = "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिन्हित करें।इन बिंदुओं के चिन्हित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n" +
                "\n" +
                "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।इससे लोकेशन की सटीकता सुनिश्चित होगी।\n" +
                "\n" +
                "▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n" +
                "\n" +
                "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।\n" +
                "\n" +
                "▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n" +
                "\n" +
                "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n" +
                "\n" +
                "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://portal.example पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।";

        String url = "https://portal.example";

        SpannableString spannableString = new SpannableString(instructions);
        // indexOf finds where the address starts; when it is absent, the text is shown without any
        // link. The end index is exclusive, so the span covers exactly url.length() characters.
        int startIndex = instructions.indexOf(url);
        if (startIndex != -1) {
            int endIndex = startIndex + url.length();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link from growing if text is later inserted at
            // either edge.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A plain VIEW intent is used, so whichever app handles web links on the
                    // device opens the address.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(browserIntent);
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    // Calling super first keeps the default link styling before the colour is
                    // forced to blue with an underline.
                    super.updateDrawState(paint);
                    paint.setColor(Color.BLUE);
                    paint.setUnderlineText(true);
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_instructions.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, so the
        // link would look active but do nothing.
        tv_instructions.setMovementMethod(LinkMovementMethod.getInstance());
        btn_close.setOnClickListener(view -> {
            // Both outer branches build the same intents except for the ForDrawMap extra, so a
            // change to the GP or Block extras has to be made in both.
            if (forDrawMap != null && !forDrawMap.equalsIgnoreCase("")) {
                // A block id of 0 is treated as missing: a toast is shown, and since the dialog is
                // neither dismissed nor cancellable, it stays open for another try.
                if (Sa05details.getBlock_Id() != 0) {
                    // With a panchayat chosen, the map opens for that GP with its id and name.
                    // Otherwise it opens at block level with empty id and name strings.
                    if(selectedPanchayatID != null && !"".equalsIgnoreCase(selectedPanchayatID)) {
                        Intent intent_map = new Intent(VBDODashboardActivity.this, GISDrawMainActivity.class);
                        intent_map.putExtra("mPanchyatId", selectedPanchayatID);
                        intent_map.putExtra("mPanchyatName", selectedPanchayatName);
                        intent_map.putExtra("ForDrawMap", forDrawMap);
                        intent_map.putExtra("ForWhat", "GP");
                        intent_map.putExtra("VBDO", "VDO");
                        intent_map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent_map);
                        finish();
                    } else {
                        Intent intent_map = new Intent(VBDODashboardActivity.this, GISDrawMainActivity.class);
                        intent_map.putExtra("mPanchyatId", "");
                        intent_map.putExtra("mPanchyatName", "");
                        intent_map.putExtra("ForDrawMap", forDrawMap);
                        intent_map.putExtra("ForWhat", "Block");
                        intent_map.putExtra("VBDO", "BDO");
                        intent_map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent_map);
                        finish();
                    }

                } else {
                    Toast.makeText(VBDODashboardActivity.this, "Block Id not found", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (Sa05details.getBlock_Id() != 0) {
                    if(selectedPanchayatID != null && !"".equalsIgnoreCase(selectedPanchayatID)) {
                        Intent intent_map = new Intent(VBDODashboardActivity.this, GISDrawMainActivity.class);
                        intent_map.putExtra("mPanchyatId", selectedPanchayatID);
                        intent_map.putExtra("mPanchyatName", selectedPanchayatName);
                        intent_map.putExtra("ForWhat", "GP");
                        intent_map.putExtra("VBDO", "VDO");
                        intent_map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent_map);
                        finish();
                    } else {
                        Intent intent_map = new Intent(VBDODashboardActivity.this, GISDrawMainActivity.class);
                        intent_map.putExtra("mPanchyatId", "");
                        intent_map.putExtra("mPanchyatName", "");
                        intent_map.putExtra("ForWhat", "Block");
                        intent_map.putExtra("VBDO", "BDO");
                        intent_map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent_map);
                        finish();
                    }
                } else {
                    Toast.makeText(VBDODashboardActivity.this, "Block Id not found", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.show();

    }

    /**
     * Every back press, from the system or the toolbar, ends here and asks for confirmation
     * instead of closing the screen at once.
     */
    private void onBackPressedNew() {
        AlertForFinish();
    }

    private void FindViewByids() {
        ll_ForGoToAttendance = findViewById(R.id.ll_ForGoToAttendance);
        ll_ForUpdateLocation = findViewById(R.id.ll_ForUpdateLocation);
        ll_ForFaceCapture = findViewById(R.id.ll_ForFaceCapture);
        llForLeave = findViewById(R.id.llForLeave);
        llForPolyGon = findViewById(R.id.llForPolyGon);
        llMonthWiseReport = findViewById(R.id.llMonthWiseReport);
        llSyncData = findViewById(R.id.llSyncData);
    }

    /**
     * Replaces the switch-user item with a custom view. Once an item has an action view, taps on
     * that view do not reach onOptionsItemSelected, so the click listener is set on the view
     * itself.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sachiv_dashboard_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_switchUser);
        if (menuItem != null) {
            View v = LayoutInflater.from(this).inflate(R.layout.custom_menu_item, null, false);
            TextView menuItemText = v.findViewById(R.id.customMenuItem);
            menuItemText.setText(R.string.nav_switch_user);
            v.setOnClickListener(v1 -> OpenAlertDilogForclearProfile());
            menuItem.setActionView(v);
            // SHOW_AS_ACTION_ALWAYS keeps the custom view in the toolbar rather than in the
            // overflow menu.
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the person's profile photos and attendance, replaces the local copies with them, and
     * then decides the face tile's outcome through checkProfile.
     */
    private void getPersonwiseProfileOrAttendance(String personID) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.getPersonwiseProfileOrAttendance(personID).enqueue(new Callback<PersonData>() {
            @Override
            public void onResponse(Call<PersonData> call, Response<PersonData> response) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                // Retrofit leaves the body null for non-2xx replies, so this check also covers
                // server errors. Those, like a missing profile list, fall back to the rows read at
                // click time.
                if (response.body() != null && response.body().getProfilePhoto() != null) {
                    PersonData data = response.body();
                    List<tbl_ProfilePhoto> profilePhoto = data.getProfilePhoto();
                    List<tbl_Attendance> attendance = data.getAttendance();

                    // A new helper is used here instead of the field, and the later open and close
                    // calls in this callback go to this same local instance.
                    DataSources dataSources = new DataSources(VBDODashboardActivity.this);
                    dataSources.open();
                    // All four tables are cleared before the size check below, so a reply with
                    // fewer than two profile rows leaves no profile rows stored locally.
                    dataSources.delete_tbl_ProfilePhoto();
                    dataSources.delete_tbl_ProfilePhotoData();
                    dataSources.deletetbl_Attendance();
                    dataSources.deletetbl_AttendancePhoto();
                    dataSources.close();

                    // The first row goes to the details table, and every row, the first included,
                    // goes to the photo data table. For three rows that is one details insert and
                    // three data inserts.
                    if (!profilePhoto.isEmpty() && profilePhoto.size() > 1) {
                        dataSources.open();
                        dataSources.insert_tbl_ProfilePhotoDetails(profilePhoto.get(0));
                        for (int i = 0; i < profilePhoto.size(); i++) {
                            dataSources.insert_tbl_ProfilePhotoTakingData(profilePhoto.get(i));
                        }
                        dataSources.close();

                    }

                    // Downloaded attendance rows are marked with isSync "true" before storage,
                    // since they came from the server.
                    if (attendance != null && !attendance.isEmpty()) {
                        dataSources.open();
                        for (int i = 0; i < attendance.size(); i++) {
                            attendance.get(i).setIsSync("true");
                            dataSources.insertSweeperAttendanceDetails(attendance.get(i));
                        }
                        dataSources.close();
                    }
                    // checkProfile gets the server list, so the same two-row rule decides between
                    // a message and a new capture.
                    checkProfile(profilePhoto);
                } else {
                    checkProfile(profilePhotoListEmbBytes);
                }
            }

            @Override
            public void onFailure(Call<PersonData> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(VBDODashboardActivity.this, "Try Again..!!", Toast.LENGTH_SHORT).show();
                // On failure the user sees a retry toast, and the locally read rows still decide
                // what happens.
                checkProfile(profilePhotoListEmbBytes);
            }
        });
    }

    /**
     * Asks for confirmation and, on yes, clears ten preference files and the listed local tables.
     * It then opens mobile-number login with the ForClearProfilePRD extra and finishes the
     * dashboard.
     */
    private void OpenAlertDilogForclearProfile() {
        SweetAlertDialog sd = new SweetAlertDialog(this);
        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sd.setTitle(getResources().getString(R.string.clear_profile));
        sd.setContentText(getResources().getString(R.string.clear_profile_alert_text));
        sd.setConfirmButton(getResources().getString(R.string.yes), (sweetAlertDialog -> {
            sweetAlertDialog.dismissWithAnimation();
            SharedPreferences preferences = getSharedPreferences("UserObject", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // clear() followed by apply() empties the file in memory at once and writes it to disk
            // in the background; the same pattern repeats for each file below.
            editor.clear();
            editor.apply();

            // Clearing DeviceID means getApplicationInformation later sends its -1 default as the
            // device request id until the value is stored again.
            SharedPreferences preferences_DeviceID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_DeviceID = preferences_DeviceID.edit();
            editor_DeviceID.clear();
            editor_DeviceID.apply();

            SharedPreferences preferences_Logoutstatus = getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_Logoutstatus = preferences_Logoutstatus.edit();
            editor_Logoutstatus.clear();
            editor_Logoutstatus.apply();

            SharedPreferences preferences_ClearProfileStatus = getSharedPreferences("ClearProfileStatus", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_ClearProfileStatus = preferences_ClearProfileStatus.edit();
            editor_ClearProfileStatus.clear();
            editor_ClearProfileStatus.apply();

            SharedPreferences SharedPreferences_PersonMobile = getSharedPreferences("PersonMobile", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_PersonMobile = SharedPreferences_PersonMobile.edit();
            editor_PersonMobile.clear();
            editor_PersonMobile.apply();

            SharedPreferences preferences_AppLocation = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_AppLocation = preferences_AppLocation.edit();
            editor_AppLocation.clear();
            editor_AppLocation.apply();

            SharedPreferences preferences_PanchayatLocation = getSharedPreferences("PanchayatLocation", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_PanchayatLocation = preferences_PanchayatLocation.edit();
            editor_PanchayatLocation.clear();
            editor_PanchayatLocation.apply();

            SharedPreferences preferences_CurrentLocationMain = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_CurrentLocationMain = preferences_CurrentLocationMain.edit();
            editor_CurrentLocationMain.clear();
            editor_CurrentLocationMain.apply();

            SharedPreferences preferences_NetworkLocationPanchayat = getSharedPreferences("NetworkLocationPanchayat", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_NetworkLocationPanchayat = preferences_NetworkLocationPanchayat.edit();
            editor_NetworkLocationPanchayat.clear();
            editor_NetworkLocationPanchayat.apply();

            SharedPreferences preferences_ApiURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor_ApiURL= preferences_ApiURL.edit();
            editor_ApiURL.clear();
            editor_ApiURL.apply();

            // A local helper is opened once for the whole batch of deletes and closed after the
            // last one.
            DataSources dataSources = new DataSources(this);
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

            // The static address is filled in only when still null, so an address set earlier in
            // this process is kept.
            if(CallWebApi.url==null){
                CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");
                CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
            }
            Intent intent1 = new Intent(this, UserLoginMobileNoActivity.class);
            intent1.putExtra("ForClearProfilePRD", "ForClearProfilePRD");
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        })).setCancelButton(getResources().getString(R.string.no), (sweetAlertDialog -> {
            // Cancel only closes the dialog; nothing is cleared.
            sd.dismissWithAnimation();
        })).show();
    }

    /**
     * Builds the non-cancellable exit confirmation, with its buttons attached after show(). Yes
     * restarts from SplashActivity with NEW_TASK and CLEAR_TOP and finishes this screen, while no
     * only closes the dialog.
     */
    private void AlertForFinish() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.show();
        sweetAlertDialog.setCancelButton("" + getResources().getString(R.string.no), sd -> {
            if (sd != null) {
                sd.dismissWithAnimation();
            }
        }).setConfirmButton("" + getResources().getString(R.string.yes), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismissWithAnimation();
            Intent intent = new Intent(VBDODashboardActivity.this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        });
    }


//===========================================================================================================================//
// ================================== Function for gps check and show alert ================================================ //
//===========================================================================================================================//
    @Override
    protected void onResume() {
        // Runs on every return to the screen, including coming back from location settings, so the
        // settings alert reappears until a provider is on. An update check is sent each time the
        // device is online.
        super.onResume();
        if (canGetLocation() == false) {
            showSettingsAlert();
        }
        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(VBDODashboardActivity.this)) {
            IsAppUpdateAvailable();
        } else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns false only when both the GPS and network providers are off, and an exception from
     * either query counts that provider as off. GPS off with network on, for example, still
     * returns true.
     */
    public boolean canGetLocation() {
        boolean result = true;
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled_gps;
        boolean enabled_network;
        try {
            enabled_gps = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
            enabled_gps = false;
        }
        try {
            enabled_network = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        } catch (Exception ex) {
            ex.printStackTrace();
            enabled_network = false;
        }
        if (!enabled_gps && !enabled_network) {
            result = false;
        }
        return result;
    }

    /**
     * Non-cancellable, so the user must press the button, which opens the system location
     * settings; on return, onResume checks again.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getResources().getString(R.string.please_open_location));
        alert.setCancelable(false);
        alert.setMessage("Location ");
        alert.setPositiveButton(getResources().getString(R.string.ok_new), (dialogInterface, i) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        });
        alert.show();
    }

    /**
     * Sends the installed app's details. When the first reply entry says yes in any letter case, a
     * non-cancellable update prompt is shown; failures and other replies show nothing.
     */
    private void IsAppUpdateAvailable() {
        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(VBDODashboardActivity.this)) {
            CallWebApi.urlForFile = CallWebApi.server("https://www.api-host.example/");
            CallWebApi.url = CallWebApi.server("https://www.api-host.example/api/");
            // Send the installed app details to ask whether an update is available
            RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
            retrofitInterface.doGetAppUpdateInfo(getApplicationInformation()).enqueue(new Callback<List<AppsUpdateInfo>>() {
                @Override
                public void onResponse(Call<List<AppsUpdateInfo>> call, Response<List<AppsUpdateInfo>> response) {
                    if (response.code() == 200 && response.body() != null) {
                        List<AppsUpdateInfo> updateList = response.body();
                        // The size check comes before get(0) and the null check before
                        // equalsIgnoreCase, so an empty list or a missing flag just skips the
                        // prompt.
                        if (updateList.size() > 0 && updateList.get(0).getIsUpdateAvailable() != null && updateList.get(0).getIsUpdateAvailable().equalsIgnoreCase("yes")) {
                            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(VBDODashboardActivity.this);
                            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                            sweetAlertDialog.setTitleText(getResources().getString(R.string.title_updateapp));
                            sweetAlertDialog.setCancelable(false);
                            sweetAlertDialog.setCanceledOnTouchOutside(false);
                            sweetAlertDialog.setConfirmText("UPDATE").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.dismissWithAnimation();
                                    String appPackageName = getPackageName();
                                    try {
                                        // The market scheme opens the store app. If no activity
                                        // handles it, ActivityNotFoundException is caught and the
                                        // same package page opens through a web address instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                }
                            });
                            // The reply arrives asynchronously and may come after the user has
                            // left this screen; showing a dialog on a finishing or destroyed
                            // activity would throw, so it is skipped then.
                            if (!isFinishing() && !isDestroyed()) sweetAlertDialog.show();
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
     * Builds a single-entry list describing this install: the app name as both name and
     * description, the package name, the version code as a string, the version name and the stored
     * device id. The remaining fields get fixed values, and any exception is logged and null is
     * returned instead of a list.
     */
    private List<AppsUpdateInfo> getApplicationInformation() {
        List<AppsUpdateInfo> appsUpdateInfoList = new ArrayList<>();
        String packageName;
        String versionCode;
        String versionName;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String appName = getResources().getString(R.string.app_name);
            String appDescription = getResources().getString(R.string.app_name);
            packageName = packageInfo.packageName;
            // versionCode is the deprecated int field, turned into a string by concatenation.
            versionCode = "" + packageInfo.versionCode;
            versionName = packageInfo.versionName;
            SharedPreferences preferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // -1 comes back when no DeviceID has been stored, for example after a profile clear.
            String DeviceUpdateRequestID = preferences.getString("DeviceID", "-1");
            AppsUpdateInfo appsUpdateInfo = new AppsUpdateInfo();
            appsUpdateInfo.setAppName(appName);
            appsUpdateInfo.setAppDescription(appDescription);
            appsUpdateInfo.setPackageName(packageName);
            appsUpdateInfo.setVersionCode(versionCode);
            appsUpdateInfo.setVersionName(versionName);
            appsUpdateInfo.setApkFileName("");
            appsUpdateInfo.setDeviceUpdateRequestID(DeviceUpdateRequestID);
            appsUpdateInfo.setAppID("6");
            appsUpdateInfo.setAppUserID("");
            appsUpdateInfo.setSA05_UserID("");

            appsUpdateInfoList.add(appsUpdateInfo);
            return appsUpdateInfoList;
        } catch (Exception ex) {
            Log.e("DEBUG", "Exception in retreving pkg info" + ex.getMessage());
        }
        return null;
    }
}
