/*
 * Lets a user mark one person present or absent by hand, stores the mark in the local database,
 * and sends it on when mobile data is on. onCreate reads the person and attendance ids from the
 * launching intent, the last stored location, and the user record and reason lists from
 * DataSources. It then fills the spinners and publishes text-to-id maps in GlobalData. On save,
 * checkValidation gates saveMethodWork, which builds a tbl_Attendance from these fields and the
 * chosen spinner texts, inserts it, then either starts SavingThreadForTakeAttendanceData or
 * returns to the person list. Back navigation goes to the person list or the dashboard, depending
 * on the launch source.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendanceAbscentReason;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ConfirmationType;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.GlobalData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SearchableSpinner;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread.SavingThreadForTakeAttendanceData;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ManualAttendanceActivity extends AppCompatActivity {
    Bundle bundle;
    /**
     * Filled from the intent extras in onCreate and left null when the intent has no extras;
     * saveMethodWork and onBackPressed branch on which of them are non-null.
     */
    String AttendanceType, mCommonId, mPerticularPersonId, mPerticularEmpMob, mPersonName, mPersonDesignation, Forwhat, IsManualAttendanceId, mDesignationId;
    /**
     * Holds "P" or "A"; it is written into the saved row and switched by the radio group listener.
     */
    String PresentAbsentType = "";
    RadioButton rbtn_present, rbtn_absent;
    AppCompatButton btn_ManualAttendSave;
    SearchableSpinner sp_forPersonName, sp_forPersonDesig, sp_forPresentType, sp_forAbsentType;
    RadioGroup RG_PresentAbsent;
    LinearLayout ll_PresentType, ll_AbsentType;
    TextInputEditText et_Reason;
    String lattitude, longitude;
    String currentDate, UserLoginPersonName, UserDesigName;
    List<tbl_AttendanceAbscentReason> attendanceAbscentReasonList = new ArrayList<>();
    List<tbl_ConfirmationType> confirmationTypeList = new ArrayList<>();
    /**
     * Spinner entries: index 0 is the prompt text and the remaining entries are the reason texts
     * in list order.
     */
    String[] arrAbsentReason;
    String[] arrPresentType;
    /**
     * User record from DataSources.getSA05Details(); it supplies the block, district, panchayat,
     * person and designation ids written into each saved row.
     */
    User Sa05details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_attendance);
        // Offset the layout below the action bar and pad it for the bottom system inset
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            int actionBarHeight = 0;
            try {
                TypedValue tv = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                    // Get the height in pixels
                    int[] attributes = new int[]{android.R.attr.actionBarSize};
                    TypedArray typedArray = obtainStyledAttributes(tv.resourceId, attributes);
                    actionBarHeight = typedArray.getDimensionPixelSize(0, -1);
                    typedArray.recycle();

                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }
                View rootView = findViewById(R.id.rootLayout);
                // The top padding set above is kept, and only the bottom padding follows the
                // system window inset, so the content stays above the navigation bar.
                rootView.setOnApplyWindowInsetsListener((v, insets) -> {
                        int bottomInset = insets.getSystemWindowInsetBottom();
                        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                        return insets.consumeSystemWindowInsets();
                });
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        // Views must be bound before the adapters and listeners below use them.
        FindViewBYids();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.manual_attendance));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        bundle = getIntent().getExtras();
        if (bundle != null) {
            mCommonId = bundle.getString("mCommonId");
            // The extra named "FromPersonList" is later compared with the value "FromPersonList"
            // to decide where saving and back navigation lead.
            Forwhat = bundle.getString("FromPersonList");
            mPerticularEmpMob = bundle.getString("EmpValidMobileNo");
            mPerticularPersonId = bundle.getString("mPerticularPersonId");
            mPersonName = bundle.getString("mPersonName");
            mPersonDesignation = bundle.getString("mPersonDesignation");
            AttendanceType = bundle.getString("AttendanceType");
            IsManualAttendanceId = bundle.getString("IsManualAttendanceId");
            mDesignationId = bundle.getString("mDesignationId");
        }

        SharedPreferences sp = getSharedPreferences("AppLocation", MODE_PRIVATE);
        // When no location has been stored, both coordinates default to the string "0.0".
        lattitude = sp.getString("latitude", "0.0");
        longitude = sp.getString("longitude", "0.0");

        DataSources dso = new DataSources(getApplicationContext());
        // All reads happen between open and close, so the lists and user record are loaded once,
        // before the screen is filled.
        dso.open();
        Sa05details = dso.getSA05Details();
        UserLoginPersonName = dso.UserPersonName();
        UserDesigName = dso.UserPersonDesigName();
        attendanceAbscentReasonList = dso.getList_ofAbsentReason();
        confirmationTypeList = dso.getList_PresentConfirmationType();
        dso.close();

        // HH is the 0-23 hour field, so 00:30 is written as "00:30". The time is always Indian
        // Standard Time, whatever the device zone is.
        SimpleDateFormat s = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        s.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        // The timestamp is taken when the screen opens, not when Save is pressed; it is reused for
        // both the added-on and date-time fields of the saved row.
        currentDate = s.format(new Date());

        if (mPersonName != null && !mPersonName.equalsIgnoreCase("")) {
            String[] arrPersonName = new String[]{
                    mPersonName
            };

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPersonName);
            adapter1.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
            sp_forPersonName.setAdapter(adapter1);
            // A single-entry adapter that is disabled shows only the passed person and cannot be
            // changed; if the extra is missing or empty, the spinner gets no adapter.
            sp_forPersonName.setEnabled(false);
        }

        if (mPersonDesignation != null && !mPersonDesignation.equalsIgnoreCase("")) {
            String[] arrPersonDesg = new String[]{
                    mPersonDesignation
            };

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPersonDesg);
            adapter2.setDropDownViewResource(androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
            sp_forPersonDesig.setAdapter(adapter2);
            sp_forPersonDesig.setEnabled(false);
        }

        if (attendanceAbscentReasonList != null && !attendanceAbscentReasonList.isEmpty()) {
            // The shared map is emptied or created before refilling, so entries from an earlier
            // screen do not mix with this list. If the list itself is empty, the map is left as it
            // was.
            if (GlobalData.ABSENTDATA != null && !GlobalData.ABSENTDATA.isEmpty()) {
                GlobalData.ABSENTDATA.clear();
            } else {
                GlobalData.ABSENTDATA = new HashMap<>();
            }

            // One extra slot for the prompt. For example, 3 reasons give an array of 4, with the
            // reasons at indexes 1 to 3.
            arrAbsentReason = new String[attendanceAbscentReasonList.size() + 1];
            arrAbsentReason[0] = getResources().getString(R.string.verify_type);
            for (int i = 0; i < attendanceAbscentReasonList.size(); i++) {
                arrAbsentReason[i + 1] = attendanceAbscentReasonList.get(i).getAbscentReason_AbscentText();
                // Maps display text to id for saveMethodWork. If two reasons share a text, the
                // later id overwrites the earlier one.
                GlobalData.ABSENTDATA.put(attendanceAbscentReasonList.get(i).getAbscentReason_AbscentText(), attendanceAbscentReasonList.get(i).getAbscentReason_ID());
            }

            ArrayAdapter<String> adapterA = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAbsentReason);
            sp_forAbsentType.setAdapter(adapterA);
        } else {
            Toast.makeText(ManualAttendanceActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        if (confirmationTypeList != null && !confirmationTypeList.isEmpty()) {
            // Same clear-or-create step as for the absent map, applied to the present confirmation
            // types.
            if (GlobalData.PRESENTTYPEDATA != null && !GlobalData.PRESENTTYPEDATA.isEmpty()) {
                GlobalData.PRESENTTYPEDATA.clear();
            } else {
                GlobalData.PRESENTTYPEDATA = new HashMap<>();
            }

            arrPresentType = new String[confirmationTypeList.size() + 1];
            arrPresentType[0] = getResources().getString(R.string.verify_type);
            for (int i = 0; i < confirmationTypeList.size(); i++) {
                arrPresentType[i + 1] = confirmationTypeList.get(i).getConfirmationType_Text();
                GlobalData.PRESENTTYPEDATA.put(confirmationTypeList.get(i).getConfirmationType_Text(), confirmationTypeList.get(i).getConfirmationType_ID());
            }

            ArrayAdapter<String> adapterP = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrPresentType);
            sp_forPresentType.setAdapter(adapterP);
        } else {
            Toast.makeText(ManualAttendanceActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        // The listener is attached only after this call, so it does not run for this initial
        // check, and the visibility of the two type sections stays as the layout defines it.
        rbtn_present.setChecked(true);
        PresentAbsentType = "P";

        RG_PresentAbsent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Shows only the section that matches the choice. checkValidation relies on that
                // visibility to decide which spinner must have a selection.
                if (checkedId == R.id.rbtn_present) {
                    PresentAbsentType = "P";
                    rbtn_present.setChecked(true);
                    rbtn_absent.setChecked(false);
                    if (PresentAbsentType != null && PresentAbsentType.equalsIgnoreCase("P")) {
                        ll_PresentType.setVisibility(View.VISIBLE);
                        ll_AbsentType.setVisibility(View.GONE);
                    }
                } else if (checkedId == R.id.rbtn_absent) {
                    PresentAbsentType = "A";
                    rbtn_present.setChecked(false);
                    rbtn_absent.setChecked(true);
                    if (PresentAbsentType != null && PresentAbsentType.equalsIgnoreCase("A")) {
                        ll_PresentType.setVisibility(View.GONE);
                        ll_AbsentType.setVisibility(View.VISIBLE);
                    }
                }
            }//onCheckedChanged
        });//RG_PresentAbsent.setOnCheckedChangeListener

        btn_ManualAttendSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs only after validation passes; a failed check shows its own message
                // and leaves the screen as it is.
                if (checkValidation()) {
                    saveMethodWork();
                }
            }
        });
    }//onCreate

    /**
     * Builds one attendance row from the intent ids, user record, location and spinner choices,
     * inserts it, and then decides what happens next from the connection state and the launch
     * source.
     */
    private void saveMethodWork() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appVersion = pInfo.versionName;

        tbl_Attendance attendance = new tbl_Attendance();
        attendance.setAttendance_AddedOn(currentDate);

        // A block id of 0 leaves the block field unset.
        if (Sa05details.getBlock_Id() != 0) {
            attendance.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
        }
        attendance.setAttendance_DistrictID(Sa05details.getDistrict_Id());
        attendance.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
        attendance.setAttendance_Datetime(currentDate);
        attendance.setAttendance_Lattitude(lattitude);
        attendance.setAttendance_Longitude(longitude);
        attendance.setAttendance_Status("1");
        // The marker, type, common id and person id are copied only when all four extras arrived.
        if (IsManualAttendanceId != null && AttendanceType != null && mCommonId != null && mPerticularPersonId != null) {
            attendance.setAttendance_MarkedBy(IsManualAttendanceId);
            attendance.setAttendance_AttendanceType(AttendanceType);
            attendance.setPersonCommonId(mCommonId);
            attendance.setAttendance_PersonID(mPerticularPersonId);
            String uniqueIDAppId = String.valueOf(Clock.systemDefaultZone().millis());
            attendance.setLocalApp_Id(mPerticularPersonId + uniqueIDAppId);
        }

        attendance.setAttendance_PresentAbscent(PresentAbsentType);//P/A
        attendance.setGPS("");
        attendance.setLocal("");
        attendance.setIsSync("false");
        attendance.setAppVersion(appVersion);
        // This later assignment sets the stored local id to the logged-in user's person id
        // followed by the current epoch milliseconds, replacing the value set inside the block
        // above.
        String uniqueIDAppId = String.valueOf(Clock.systemDefaultZone().millis());
        attendance.setLocalApp_Id(String.valueOf(Sa05details.getPerson_Id()) + uniqueIDAppId);

        if (GlobalData.ABSENTDATA != null && !GlobalData.ABSENTDATA.isEmpty()) {
            // Both maps are looked up whatever P/A choice was made. The spinner not in use still
            // shows its prompt at index 0, and the prompt text is not a map key, so its lookup
            // yields null.
            attendance.setAttendance_AbscentReasonID(GlobalData.ABSENTDATA.get(sp_forAbsentType.getSelectedItem().toString()));
            // The typed reason is trimmed and Base64-encoded; an empty field encodes to an empty
            // string.
            attendance.setAttendance_AbscentReason(convertStringIntoEncodedBase64String(et_Reason.getText().toString().trim()));
        }

        if (GlobalData.PRESENTTYPEDATA != null && !GlobalData.PRESENTTYPEDATA.isEmpty()) {
            attendance.setAttendance_ConfirmationRemarkID(GlobalData.PRESENTTYPEDATA.get(sp_forPresentType.getSelectedItem().toString()));
        }

        // A designation id passed in the intent takes priority over the one from the user record.
        if (mDesignationId != null) {
            attendance.setAttendance_DesignationId(mDesignationId);
        } else {
            attendance.setAttendance_DesignationId(String.valueOf(Sa05details.getDesignation_Id()));
        }

        DataSources dso = new DataSources(this);
        dso.open();
        long lastInesrtID = dso.insertSweeperAttendanceDetails(attendance);
        // A positive row id means the insert succeeded; otherwise nothing further happens and the
        // screen stays open.
        if (lastInesrtID > 0) {
            tbl_Attendance attendance1 = dso.getObjOfSweeperAttendanceDetails();
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                // With mobile data on and the screen opened from the person list, the row read
                // back from the database is handed to the saving thread together with the person
                // extras.
                if (Forwhat != null && Forwhat.equalsIgnoreCase("FromPersonList")
                && AttendanceType != null && mCommonId != null && mPerticularEmpMob != null && mPerticularPersonId != null) {
                    SavingThreadForTakeAttendanceData threadPM = new SavingThreadForTakeAttendanceData(ManualAttendanceActivity.this, attendance1, Forwhat, mCommonId, AttendanceType, mPerticularEmpMob, mPerticularPersonId);
                    threadPM.execute();
                }
            } else {
                // With no connection the row stays stored locally; the user sees a success message
                // and goes back to the person list, which receives the type, mobile number and
                // person id.
                if (Forwhat != null && Forwhat.equalsIgnoreCase("FromPersonList") && AttendanceType != null
                        && mPerticularEmpMob != null && mPerticularPersonId != null) {
                    Toast.makeText(ManualAttendanceActivity.this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                    Intent intent1 = new Intent(ManualAttendanceActivity.this, PersonsListForAttendanceActivity.class);
                    intent1.putExtra("AttendanceType", AttendanceType);
                    intent1.putExtra("EmpValidMobileNo", mPerticularEmpMob);
                    intent1.putExtra("mPerticularPersonId", mPerticularPersonId);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                    finish();
                }
            }
        }//lastInesrtID if close
        // The database is closed on every path, including after the thread has been started.
        dso.close();
    }//saveMethodWork close

    private String convertStringIntoEncodedBase64String(String arg) {
        String encodedString = "";
        try {
            byte[] data = arg.getBytes("UTF-8");
            // Base64.DEFAULT wraps long output and ends it with a newline, so the stored text
            // carries those line breaks.
            encodedString = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    /**
     * Returns false after showing the first problem found. Only the section that is currently
     * visible is checked, and a position of 0 or less means the prompt or no item is selected.
     */
    private boolean checkValidation() {

        if (!rbtn_present.isChecked() && !rbtn_absent.isChecked()) {
            Toast.makeText(ManualAttendanceActivity.this, "" + getResources().getString(R.string.select_option), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (ll_PresentType != null && ll_PresentType.getVisibility() == View.VISIBLE) {
            if (sp_forPresentType != null && sp_forPresentType.getSelectedItemPosition() <= 0) {
                Toast.makeText(ManualAttendanceActivity.this, "" + getResources().getString(R.string.select_present_type), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (ll_AbsentType != null && ll_AbsentType.getVisibility() == View.VISIBLE) {

            if (sp_forAbsentType != null && sp_forAbsentType.getSelectedItemPosition() <= 0) {
                Toast.makeText(ManualAttendanceActivity.this, "" + getResources().getString(R.string.select_absent_type), Toast.LENGTH_SHORT).show();
                return false;
            }

            // An absent mark also needs a non-blank reason; the error is shown on the field
            // itself, and focus moves there.
            if (et_Reason.getText() != null && et_Reason.getText().toString().trim().equalsIgnoreCase("")) {
                et_Reason.setError(getResources().getString(R.string.please_fill_reason));
                et_Reason.requestFocus();
                return false;
            }

        }

        return true;
    }

    private void FindViewBYids() {
        et_Reason = (TextInputEditText) findViewById(R.id.et_Reason);
        sp_forPersonName = (SearchableSpinner) findViewById(R.id.sp_forPersonName);
        sp_forPersonDesig = (SearchableSpinner) findViewById(R.id.sp_forPersonDesig);
        RG_PresentAbsent = (RadioGroup) findViewById(R.id.RG_PresentAbsent);
        rbtn_present = (RadioButton) findViewById(R.id.rbtn_present);
        rbtn_absent = (RadioButton) findViewById(R.id.rbtn_absent);
        sp_forPresentType = (SearchableSpinner) findViewById(R.id.sp_forPresentType);
        sp_forAbsentType = (SearchableSpinner) findViewById(R.id.sp_forAbsentType);
        ll_PresentType = (LinearLayout) findViewById(R.id.ll_PresentType);
        ll_AbsentType = (LinearLayout) findViewById(R.id.ll_AbsentType);
        btn_ManualAttendSave = (AppCompatButton) findViewById(R.id.btn_ManualAttendSave);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled by onBackPressed; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Goes back to the person list when opened from it, otherwise to the dashboard. Both paths
        // clear the activities above the target and finish this one, but neither passes extras to
        // it.
        if (Forwhat != null && Forwhat.equalsIgnoreCase("FromPersonList")) {
            Intent intent1 = new Intent(ManualAttendanceActivity.this, PersonsListForAttendanceActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        } else {
            Intent intent1 = new Intent(ManualAttendanceActivity.this, DashBoardPRDActivity.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent1);
            finish();
        }
    }
}//main class close
