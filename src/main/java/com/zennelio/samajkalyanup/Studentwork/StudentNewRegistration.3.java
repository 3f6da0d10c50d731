package com.zennelio.samajkalyanup.Studentwork;

import android.app.DatePickerDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.GetSubject;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Registration form for a new student: loads the subjects for the chosen class
 * and section and wires up the form's fields, spinners, radio buttons,
 * checkboxes and date pickers.
 */
public class StudentNewRegistration extends AppCompatActivity {

    private ImageView image_in_std;
    /**
     * Initial value "2" is what allows the image_in_std capture below.
     */
    private String SourcefilePath2 = "2";
    private StudentNewRegistration context;
    private TextInputEditText ed_studentaddress1, ed_studentaddress2, ed_studentZipCode, ed_studentaddress1Permanent, ed_studentaddress2Permanent, ed_studentZipCodePermanent;
    private Spinner sp_forSchoolSection;
    private TextInputEditText ed_GuardianName, ed_GuardianMobileNo, ed_GuardianWorkAt, ed_GuardianAlternateMobileNo, ed_GuardianPan, ed_GuardianOfficeAddress, ed_GuardianMobileNumber;
    private RadioGroup rg_ling, rg_Guardian;
    private RadioButton rb_father, rb_mother, rb_other, rb_balak, rb_balika;
    private Spinner sp_fordistrict, sp_fordistrictPermanent;

    private CheckBox chPermanent, chCreateLogin, chOtherInfo, chRequireUser, chTrue;
    private Spinner sp_forGuardianOccupation, sp_forGuardianEducation, sp_forOtherRelation;
    private TextView tv_ToDate, tv_ToDateGuardian, tv_ChooseFile;
    private AppCompatButton btn_save;
    private DataSources dataSource;
    private TextInputEditText ed_fatherName, ed_fatherPan, ed_fatherMobileNo, ed_FatherAlternateMobileNo, ed_FatherWorkAt, ed_FatherOfficeAddress;
    private TextView tv_ToDateFather;
    private Spinner sp_forFtherOccupation, sp_forFatherEducation, sp_forFatherSpecial;
    private LinearLayout llForFatherSpecial;
    /**
     * Stays empty until a gender radio is chosen.
     */
    private String ValueGender = "";

    private TextInputEditText ed_motherName, ed_motherPan, ed_MotherMobileNo, ed_MotherAlternateMobileNo, ed_MotherWorkAt, ed_MotherOfficeAddress;
    private TextView tv_ToDateMother;
    private Spinner sp_forMotherOccupation, sp_forMotherEducation, sp_forMotherSpecial;
    private LinearLayout llForMotherSpecial;
    /**
     * Each map is keyed by a spinner's shown label and returns the value sent to the server.
     * Lookups fail silently with null for unknown labels.
     */
    private HashMap<String, String> MotherSpecial = new HashMap<>(), FatherSpecial = new HashMap<>(), Class = new HashMap<>(), Section = new HashMap<>(), Stream = new HashMap<>(),
            OrgUnitSection = new HashMap<>();
    private String personId;
    private List<GuardianData> lstMother;
    private List<GuardianData> lstFather;
    /**
     * Holds the last subject list from GetSubject. It may be null before the first response or
     * when the server returns none.
     */
    private List<lstSubject> subjectList;

    private Spinner sp_Class, sp_Section, sp_Stream;

    private void getSubjectData() {
        // The progress dialog is not cancelable, so the form cannot be touched until one of the
        // callbacks dismisses it.
        final SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.show();
        // The database is opened only for this single read and closed again before the network
        // call.
        dataSource.open();
        String OrgId = dataSource.getTraineeDetails().getOffice_ID();
        dataSource.close();
        String StreamID = "0";
        // Position 0 is the placeholder. Stream "0" is sent when there is no stream spinner or
        // nothing real is chosen there.
        if (sp_Stream != null && sp_Stream.getSelectedItemPosition() != 0) {
            StreamID = Stream.get(sp_Stream.getSelectedItem().toString());
        } else {
            StreamID = "0";
        }
        // All keys are looked up by the spinners' shown text. Labels must be unique within each
        // map, and a label missing from a map sends null. The section, class and unit-section
        // spinners are read without a placeholder check.
        ApiClass.getClient(this).create(RetrofitInterface.class).GetSubject(
                OrgId,
                OrgUnitSection.get(sp_forSchoolSection.getSelectedItem().toString()),
                Section.get(sp_Section.getSelectedItem().toString()),
                Class.get(sp_Class.getSelectedItem().toString()),
                StreamID
        ).enqueue(new Callback<GetSubject>() {
            @Override
            public void onResponse(Call<GetSubject> call, Response<GetSubject> response) {
                // Only HTTP 200 with a body counts as success. The dialog is dismissed before the
                // subject views are built. Every other response shows the status code in a toast.
                if ((response.code() == 200) && (response.body() != null)) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    GetSubject getSubject = response.body();
                    // Stored even when null or empty, so the next section change clears the list
                    // from the latest response.
                    subjectList = getSubject.getLstSubject();
                    if ((getSubject.getLstSubject() != null && getSubject.getLstSubject().size() > 0)) {

                        createDynamicViewForSubject(getSubject.getLstSubject());

                    } else {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                } else {
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubject> call, Throwable t) {
                // Called on network or conversion failure. The non-cancelable dialog must be
                // dismissed on every path, or the screen stays blocked.
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

    private LinearLayout ll_forImageContainer, llMainForCheckboxForSubject;

    private void getOnClickListener() {
        // Initial state: guardian is "other", both login boxes are ticked, other-relation is off
        // and save is disabled until chTrue is ticked.
        rb_other.setChecked(true);
        chCreateLogin.setChecked(true);
        chRequireUser.setChecked(true);
        sp_forOtherRelation.setEnabled(false);
        btn_save.setEnabled(false);
        // Saving needs checkValidation to pass and a connection reported by AndroidUtils;
        // otherwise only a toast is shown.
        btn_save.setOnClickListener(v -> {
            if (checkValidation()) {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    saveEditData();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }
            }
        });
        sp_Class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder, and an empty label is ignored. Only a real class
                // triggers getGetSectionAccPerson with personId.
                if ((sp_Class.getSelectedItem() != null && !sp_Class.getSelectedItem().toString().equalsIgnoreCase(""))
                        && sp_Class.getSelectedItem() != null && sp_Class.getSelectedItemPosition() != 0) {
                    getGetSectionAccPerson(personId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_Section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() != 0) {
                    // Old subject checkboxes and the stored list are dropped before the request.
                    // Subjects from the previous section never mix with the new ones.
                    llMainForCheckboxForSubject.removeAllViews();

                    if (subjectList != null) {
                        subjectList.clear();
                    }
                    getSubjectData();
                } else {
                    if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() == 0) {
                        // Back on the placeholder, the subject area is hidden and emptied, and no
                        // request is made.
                        llMainForCheckboxForSubject.setVisibility(View.GONE);
                        llMainForCheckboxForSubject.removeAllViews();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ed_fatherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rule used by all mobile fields: exactly 10 characters whose first non-blank
                // character is 6, 7, 8 or 9. A valid father number triggers getExistingMobData
                // with "F".
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {
                        getExistingMobData(s.toString(), "F");
                    } else {
                        // The invalid number is erased and focus returns with an error. Clearing
                        // fires this watcher with length 0, which does nothing here.
                        ed_fatherMobileNo.requestFocus();
                        ed_fatherMobileNo.setError("Enter Valid Mobile No");
                        ed_fatherMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_MotherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {
                        // A valid mother number triggers getExistingMobData with "M".
                        getExistingMobData(s.toString(), "M");
                    } else {
                        ed_MotherMobileNo.requestFocus();
                        ed_MotherMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_GuardianMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {
                        // The number is copied into ed_GuardianMobileNo and locked there. Its own
                        // watcher validates it again, and getPreviousData runs with that field
                        // already filled.
                        ed_GuardianMobileNo.setText(s.toString());
                        ed_GuardianMobileNo.setEnabled(false);
                        getPreviousData();
                    } else {
                        ed_GuardianMobileNumber.requestFocus();
                        ed_GuardianMobileNumber.setError("Enter Valid Mobile No");
                        // Clearing the text fires this watcher again with length 0. That takes the
                        // reset branch below, so a rejected number also wipes the guardian fields.
                        ed_GuardianMobileNumber.setText("");
                    }

                } else {
                    // Any length other than 10 wipes and unlocks the whole guardian block. This
                    // includes each keystroke while typing and deleting a single digit. The father
                    // and mother lookup lists and the special-id maps are also cleared, and both
                    // special rows are hidden. This inner test is always true in this branch.
                    if (s.length() != 10) {
                        ed_GuardianName.setEnabled(true);
                        ed_GuardianMobileNo.setEnabled(true);
                        ed_GuardianAlternateMobileNo.setEnabled(true);
                        ed_GuardianPan.setEnabled(true);
                        ed_GuardianWorkAt.setEnabled(true);
                        ed_GuardianOfficeAddress.setEnabled(true);
                        tv_ToDateGuardian.setEnabled(true);
                        sp_forGuardianOccupation.setEnabled(true);
                        sp_forGuardianEducation.setEnabled(true);


                        ed_GuardianName.setText("");
                        ed_GuardianMobileNo.setText("");
                        ed_GuardianAlternateMobileNo.setText("");
                        ed_GuardianPan.setText("");
                        ed_GuardianWorkAt.setText("");
                        ed_GuardianOfficeAddress.setText("");
                        tv_ToDateGuardian.setText("");
                        sp_forGuardianOccupation.setSelection(0);
                        sp_forGuardianEducation.setSelection(0);

                        rb_mother.setEnabled(true);
                        rb_father.setEnabled(true);

                        if (lstMother != null && lstMother.size() > 0) {
                            lstMother.clear();
                        }
                        if (lstFather != null && lstFather.size() > 0) {
                            lstFather.clear();
                        }
                        if (FatherSpecial != null && FatherSpecial.size() > 0) {
                            FatherSpecial.clear();
                        }
                        if (MotherSpecial != null && MotherSpecial.size() > 0) {
                            MotherSpecial.clear();
                        }
                        llForMotherSpecial.setVisibility(View.GONE);
                        llForFatherSpecial.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_GuardianMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only validates. A valid number leaves the field as is, and an invalid one is
                // erased with an error.
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_GuardianMobileNo.requestFocus();
                        ed_GuardianMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation-only watcher, using the same 6-to-9, 10-character rule.
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_FatherAlternateMobileNo.requestFocus();
                        ed_FatherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_FatherAlternateMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation-only watcher, using the same 6-to-9, 10-character rule.
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_MotherAlternateMobileNo.requestFocus();
                        ed_MotherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherAlternateMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_GuardianAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Validation-only watcher, using the same 6-to-9, 10-character rule.
                if (s.length() == 10) {

                    // checked mobile validations
                    if (
                            (s.toString().trim().charAt(0) == '9')
                                    || (s.toString().trim().charAt(0) == '8')
                                    || (s.toString().trim().charAt(0) == '7')
                                    || (s.toString().trim().charAt(0) == '6')
                    ) {

                    } else {
                        ed_GuardianAlternateMobileNo.requestFocus();
                        ed_GuardianAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianAlternateMobileNo.setText("");
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_fatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    // While the father is guardian, each edit is mirrored into the locked guardian
                    // field. This keeps the two in step after the radio choice.
                    ed_GuardianName.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // ed_FatherAlternateMobileNo has two watchers. The validating one above is registered
        // first. This one only mirrors the text into the guardian field while the father is
        // guardian.
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_fatherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianPan.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_FatherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianWorkAt.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_FatherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_father.isChecked()) {
                    ed_GuardianOfficeAddress.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sp_forFtherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rb_father.isChecked()) {
                    // The ternary always yields the father's position itself. The position is
                    // copied, not the label, so the father and guardian occupation spinners must
                    // list the same items in the same order.
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_forFatherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rb_father.isChecked()) {
                    // Position is copied as-is, so the father and guardian education adapters must
                    // share their item order.
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ed_motherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    // While the mother is guardian, each edit is mirrored into the locked guardian
                    // field.
                    ed_GuardianName.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // ed_MotherAlternateMobileNo has two watchers. The validating one above is registered
        // first. This one mirrors the text into the guardian field while the mother is guardian.
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_motherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianPan.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_MotherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianWorkAt.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sp_forMotherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder. Any other item looks up its id in MotherSpecial
                // by the shown label and calls getMoherDetails with "M". Choosing the placeholder
                // again unlocks and clears every mother field. Through the mirror watchers, this
                // also clears the matching guardian fields while the mother is guardian.
                if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() != 0) {
                    getMoherDetails(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()), "M");
                } else {
                    if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() == 0) {
                        ed_motherName.setEnabled(true);
                        ed_MotherMobileNo.setEnabled(true);
                        ed_MotherAlternateMobileNo.setEnabled(true);
                        ed_motherPan.setEnabled(true);
                        ed_MotherWorkAt.setEnabled(true);
                        ed_MotherOfficeAddress.setEnabled(true);
                        tv_ToDateMother.setEnabled(true);
                        sp_forMotherOccupation.setEnabled(true);
                        sp_forMotherEducation.setEnabled(true);
                        ed_motherName.setText("");
                        ed_MotherMobileNo.setText("");
                        ed_MotherAlternateMobileNo.setText("");
                        ed_motherPan.setText("");
                        ed_MotherWorkAt.setText("");
                        ed_MotherOfficeAddress.setText("");
                        tv_ToDateMother.setText("");
                        sp_forMotherOccupation.setSelection(0);
                        sp_forMotherEducation.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_forFatherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same as the mother row, using FatherSpecial and "F". Returning to position 0
                // unlocks and clears the father fields, and the mirrors clear the guardian fields
                // while the father is guardian.
                if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                    getMoherDetails(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()), "F");
                } else {
                    if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() == 0) {
                        ed_fatherName.setEnabled(true);
                        ed_fatherMobileNo.setEnabled(true);
                        ed_FatherAlternateMobileNo.setEnabled(true);
                        ed_fatherPan.setEnabled(true);
                        ed_FatherWorkAt.setEnabled(true);
                        ed_FatherOfficeAddress.setEnabled(true);
                        tv_ToDateFather.setEnabled(true);
                        sp_forFtherOccupation.setEnabled(true);
                        sp_forFatherEducation.setEnabled(true);
                        ed_fatherName.setText("");
                        ed_fatherMobileNo.setText("");
                        ed_FatherAlternateMobileNo.setText("");
                        ed_fatherPan.setText("");
                        ed_FatherWorkAt.setText("");
                        ed_FatherOfficeAddress.setText("");
                        tv_ToDateFather.setText("");
                        sp_forFtherOccupation.setSelection(0);
                        sp_forFatherEducation.setSelection(0);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ed_MotherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (rb_mother.isChecked()) {
                    ed_GuardianOfficeAddress.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sp_forMotherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (rb_mother.isChecked()) {
                    // Mirrors by position; the mother and guardian occupation adapters must share
                    // their item order.
                    sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_forMotherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (rb_mother.isChecked()) {
                        // Mirrors by position; the mother and guardian education adapters must
                        // share their item order. Any exception is only shown as a toast.
                        sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Guardian choice: father or mother copies that parent's data into the guardian block and
        // locks it. The other parent's fields are unlocked again. "Other" unlocks everything
        // without clearing.
        rg_Guardian.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_father.isChecked()) {
                // A parent can be chosen only after that parent's name is filled in. Otherwise the
                // choice falls back to "other".
                if ((ed_fatherName.getText() != null && ed_fatherName.getText().toString().equalsIgnoreCase(""))) {
                    // Checking rb_other fires this listener again and runs the "other" branch,
                    // which re-enables the father and mother fields. The guardian mobile number is
                    // kept; the other guardian fields are cleared.
                    rb_other.setChecked(true);
                    ed_GuardianName.setText("");
                    ed_GuardianAlternateMobileNo.setText("");
                    ed_GuardianPan.setText("");
                    ed_GuardianWorkAt.setText("");
                    ed_GuardianOfficeAddress.setText("");
                    tv_ToDateGuardian.setText("");
                    sp_forGuardianOccupation.setSelection(0);
                    sp_forGuardianEducation.setSelection(0);
                    ed_GuardianName.setEnabled(true);
                    ed_GuardianMobileNo.setEnabled(true);
                    ed_GuardianAlternateMobileNo.setEnabled(true);
                    ed_GuardianPan.setEnabled(true);
                    ed_GuardianWorkAt.setEnabled(true);
                    ed_GuardianOfficeAddress.setEnabled(true);
                    tv_ToDateGuardian.setEnabled(true);
                    sp_forGuardianOccupation.setEnabled(true);
                    sp_forGuardianEducation.setEnabled(true);
                    Toast.makeText(context, "पहले पिता की जानकारी भरें", Toast.LENGTH_SHORT).show();
                } else {
                    ed_GuardianName.setText(ed_fatherName.getText().toString());
                    // The copy runs from the guardian's mobile field into the father's mobile
                    // field, the reverse of the other fields. Writing a 10-digit number that
                    // starts with 6 to 9 fires the father-mobile watcher, which calls
                    // getExistingMobData with "F".
                    ed_fatherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                    ed_fatherMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setText(ed_FatherAlternateMobileNo.getText() != null ? ed_FatherAlternateMobileNo.getText().toString() : "");
                    ed_GuardianPan.setText(ed_fatherPan.getText() != null ? ed_fatherPan.getText().toString() : "");
                    ed_GuardianWorkAt.setText(ed_FatherWorkAt.getText() != null ? ed_FatherWorkAt.getText().toString() : "");
                    ed_GuardianOfficeAddress.setText(ed_FatherOfficeAddress.getText() != null ? ed_FatherOfficeAddress.getText().toString() : "");
                    tv_ToDateGuardian.setText(tv_ToDateFather.getText() != null ? tv_ToDateFather.getText().toString() : "");
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                    // The guardian block is locked because the father watchers keep it in step
                    // from here on.
                    ed_GuardianName.setEnabled(false);

                    ed_GuardianMobileNo.setEnabled(false);

                    ed_GuardianAlternateMobileNo.setEnabled(false);
                    ed_GuardianPan.setEnabled(false);
                    ed_GuardianWorkAt.setEnabled(false);
                    ed_GuardianOfficeAddress.setEnabled(false);
                    tv_ToDateGuardian.setEnabled(false);
                    sp_forGuardianOccupation.setEnabled(false);
                    sp_forGuardianEducation.setEnabled(false);
                    // Mother fields are unlocked, in case the mother was the guardian just before.
                    ed_motherName.setEnabled(true);
                    ed_MotherMobileNo.setEnabled(true);
                    ed_MotherAlternateMobileNo.setEnabled(true);
                    ed_motherPan.setEnabled(true);
                    ed_MotherWorkAt.setEnabled(true);
                    ed_MotherOfficeAddress.setEnabled(true);
                    tv_ToDateMother.setEnabled(true);
                    sp_forMotherOccupation.setEnabled(true);
                    sp_forMotherEducation.setEnabled(true);
                }
            } else {
                if (rb_mother.isChecked()) {
                    if ((ed_motherName.getText() != null && ed_motherName.getText().toString().equalsIgnoreCase(""))) {
                        // Same fallback as for the father: rb_other re-enters this listener and
                        // the guardian mobile number is kept.
                        rb_other.setChecked(true);
                        ed_GuardianName.setText("");
                        ed_GuardianAlternateMobileNo.setText("");
                        ed_GuardianPan.setText("");
                        ed_GuardianWorkAt.setText("");
                        ed_GuardianOfficeAddress.setText("");
                        tv_ToDateGuardian.setText("");
                        sp_forGuardianOccupation.setSelection(0);
                        sp_forGuardianEducation.setSelection(0);
                        ed_GuardianName.setEnabled(true);
                        ed_GuardianMobileNo.setEnabled(true);
                        ed_GuardianAlternateMobileNo.setEnabled(true);
                        ed_GuardianPan.setEnabled(true);
                        ed_GuardianWorkAt.setEnabled(true);
                        ed_GuardianOfficeAddress.setEnabled(true);
                        tv_ToDateGuardian.setEnabled(true);
                        sp_forGuardianOccupation.setEnabled(true);
                        sp_forGuardianEducation.setEnabled(true);
                        Toast.makeText(context, "पहले माता की जानकारी भरें", Toast.LENGTH_SHORT).show();
                    } else {
                        ed_GuardianName.setText(ed_motherName.getText().toString());
                        // The copy runs from the guardian's mobile field into the mother's mobile
                        // field. A valid 10-digit value fires the mother-mobile watcher, which
                        // calls getExistingMobData with "M".
                        ed_MotherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                        ed_MotherMobileNo.setEnabled(false);
                        ed_GuardianAlternateMobileNo.setText(ed_MotherAlternateMobileNo.getText() != null ? ed_MotherAlternateMobileNo.getText().toString() : "");
                        ed_GuardianPan.setText(ed_motherPan.getText() != null ? ed_motherPan.getText().toString() : "");
                        ed_GuardianWorkAt.setText(ed_MotherWorkAt.getText() != null ? ed_MotherWorkAt.getText().toString() : "");
                        ed_GuardianOfficeAddress.setText(ed_MotherOfficeAddress.getText() != null ? ed_MotherOfficeAddress.getText().toString() : "");
                        tv_ToDateGuardian.setText(tv_ToDateMother.getText() != null ? tv_ToDateMother.getText().toString() : "");
                        sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                        sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                        // The guardian block is locked because the mother watchers keep it in step
                        // from here on.
                        ed_GuardianName.setEnabled(false);

                        ed_GuardianMobileNo.setEnabled(false);

                        ed_GuardianAlternateMobileNo.setEnabled(false);
                        ed_GuardianPan.setEnabled(false);
                        ed_GuardianWorkAt.setEnabled(false);
                        ed_GuardianOfficeAddress.setEnabled(false);
                        tv_ToDateGuardian.setEnabled(false);
                        sp_forGuardianOccupation.setEnabled(false);
                        sp_forGuardianEducation.setEnabled(false);
                        // Father fields are unlocked, in case the father was the guardian just
                        // before.
                        ed_fatherName.setEnabled(true);
                        ed_fatherMobileNo.setEnabled(true);
                        ed_FatherAlternateMobileNo.setEnabled(true);
                        ed_fatherPan.setEnabled(true);
                        ed_FatherWorkAt.setEnabled(true);
                        ed_FatherOfficeAddress.setEnabled(true);
                        tv_ToDateFather.setEnabled(true);
                        sp_forFtherOccupation.setEnabled(true);
                        sp_forFatherEducation.setEnabled(true);
                    }
                } else {
                    // "Other" unlocks all three blocks and keeps whatever values were copied
                    // before. This includes the parent mobile fields locked by an earlier parent
                    // choice.
                    if (rb_other.isChecked()) {
                        ed_GuardianName.setEnabled(true);
                        ed_GuardianMobileNo.setEnabled(true);
                        ed_GuardianAlternateMobileNo.setEnabled(true);
                        ed_GuardianPan.setEnabled(true);
                        ed_GuardianWorkAt.setEnabled(true);
                        ed_GuardianOfficeAddress.setEnabled(true);
                        tv_ToDateGuardian.setEnabled(true);
                        sp_forGuardianOccupation.setEnabled(true);
                        sp_forGuardianEducation.setEnabled(true);
                        ed_motherName.setEnabled(true);
                        ed_MotherMobileNo.setEnabled(true);
                        ed_MotherAlternateMobileNo.setEnabled(true);
                        ed_motherPan.setEnabled(true);
                        ed_MotherWorkAt.setEnabled(true);
                        ed_MotherOfficeAddress.setEnabled(true);
                        tv_ToDateMother.setEnabled(true);
                        sp_forMotherOccupation.setEnabled(true);
                        sp_forMotherEducation.setEnabled(true);
                        ed_fatherName.setEnabled(true);
                        ed_fatherMobileNo.setEnabled(true);
                        ed_FatherAlternateMobileNo.setEnabled(true);
                        ed_fatherPan.setEnabled(true);
                        ed_FatherWorkAt.setEnabled(true);
                        ed_FatherOfficeAddress.setEnabled(true);
                        tv_ToDateFather.setEnabled(true);
                        sp_forFtherOccupation.setEnabled(true);
                        sp_forFatherEducation.setEnabled(true);
                    }
                }
            }
        });
        sp_fordistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (chPermanent.isChecked()) {
                    // Mirrors by position, so both district spinners must hold the same list in
                    // the same order. It runs only while chPermanent is checked.
                    sp_fordistrictPermanent.setSelection(sp_fordistrict.getSelectedItemPosition() != 0 ? sp_fordistrict.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ed_studentZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chPermanent.isChecked()) {
                    // Keeps the locked permanent zip in step while "same as current" is ticked.
                    ed_studentZipCodePermanent.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_studentaddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress1Permanent.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_studentaddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress2Permanent.setText(s != null ? s.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        chPermanent.setOnClickListener(v -> {
            if (chPermanent.isChecked()) {
                // Copying to the permanent address requires a current district. Without one, the
                // box unticks itself and focus moves to the district. Zip and address lines are
                // not checked.
                if (sp_fordistrict.getSelectedItem() != null && sp_fordistrict.getSelectedItemPosition() == 0) {
                    Toast.makeText(context, "सबसे पहले वर्तमान पता भरें", Toast.LENGTH_SHORT).show();
                    sp_fordistrict.requestFocus();
                    chPermanent.setChecked(false);
                } else {
                    // Current values are copied once and the permanent fields are locked. The
                    // watchers above keep them in step while the box stays ticked.
                    sp_fordistrictPermanent.setSelection(sp_fordistrict.getSelectedItemPosition());
                    ed_studentZipCodePermanent.setText(ed_studentZipCode.getText() != null ? ed_studentZipCode.getText().toString() : "");
                    ed_studentaddress1Permanent.setText(ed_studentaddress1.getText() != null ? ed_studentaddress1.getText().toString() : "");
                    ed_studentaddress2Permanent.setText(ed_studentaddress2.getText() != null ? ed_studentaddress2.getText().toString() : "");
                    sp_fordistrictPermanent.setEnabled(false);
                    ed_studentZipCodePermanent.setEnabled(false);
                    ed_studentaddress1Permanent.setEnabled(false);
                    ed_studentaddress2Permanent.setEnabled(false);
                }
            } else {
                // Unticking clears and unlocks the permanent address, and does not restore earlier
                // permanent values.
                sp_fordistrictPermanent.setSelection(0);
                ed_studentZipCodePermanent.setText("");
                ed_studentaddress1Permanent.setText("");
                ed_studentaddress2Permanent.setText("");
                sp_fordistrictPermanent.setEnabled(true);
                ed_studentZipCodePermanent.setEnabled(true);
                ed_studentaddress1Permanent.setEnabled(true);
                ed_studentaddress2Permanent.setEnabled(true);
            }
        });
        tv_ChooseFile.setOnClickListener(v -> {
            // At most one photo: capture is offered only while ll_forImageContainer has no child
            // view.
            if (ll_forImageContainer.getChildCount() < 1) {
                CameraXWork("1");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        image_in_std.setOnClickListener(v -> {
            // A photo for image_in_std can be taken only while SourcefilePath2 still holds its
            // initial value "2". Any other value blocks the capture and shows the one-photo toast.
            if (SourcefilePath2.equalsIgnoreCase("2")) {
                CameraXWork("2");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        tv_ToDate.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        String monthEn = "";
                        // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so 5
                        // March 2010 becomes "2010-3-5" before changeDateFormatnew is applied.
                        monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        tv_ToDate.setText(monthEn);

                    }, mYear, mMonth, mDay);

            // The upper bound is now minus one second. Future days cannot be picked, and today
            // stays selectable except during the first second after midnight.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);

            datePickerDialog.show();
        });
        tv_ToDateFather.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String monthEn = "";
                            monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            tv_ToDateFather.setText(monthEn);
                            // Picking the father's date overwrites the guardian date only while
                            // the father is guardian. Otherwise the guardian date is cleared, even
                            // if it was entered by hand for "other".
                            if (rb_father.isChecked()) {
                                tv_ToDateGuardian.setText(monthEn);
                            } else {
                                tv_ToDateGuardian.setText("");
                            }
                        }
                    }, mYear, mMonth, mDay);
            // Same bound as the student date: no future days.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);
            datePickerDialog.show();
        });
        tv_ToDateMother.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String monthEn = "";
                            monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            tv_ToDateMother.setText(monthEn);
                            // Same rule as the father's date: the guardian date is set only while
                            // the mother is guardian, and is cleared otherwise.
                            if (rb_mother.isChecked()) {
                                tv_ToDateGuardian.setText(monthEn);
                            } else {
                                tv_ToDateGuardian.setText("");
                            }
                        }
                    }, mYear, mMonth, mDay);
            // Same bound as the student date: no future days.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);
            datePickerDialog.show();
        });
        tv_ToDateGuardian.setOnClickListener(v -> {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String monthEn = "";
                            monthEn = changeDateFormatnew(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            tv_ToDateGuardian.setText(monthEn);
                        }
                    }, mYear, mMonth, mDay);
            // Same bound as the student date: no future days.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000L);
            datePickerDialog.show();
        });
        // Gender codes sent onward: "1" for rb_balak, "2" for rb_balika. ValueGender stays empty
        // until one is chosen.
        rg_ling.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_balak.isChecked()) {
                ValueGender = "1";
            } else {
                if (rb_balika.isChecked()) {
                    ValueGender = "2";
                }
            }
        });
        // chRequireUser always follows chCreateLogin; both start ticked.
        chCreateLogin.setOnClickListener(v -> {
            if (chCreateLogin.isChecked()) {
                chRequireUser.setChecked(true);
            } else {
                chRequireUser.setChecked(false);
            }
        });
        // The other-relation spinner is usable only while chOtherInfo is ticked. Unticking resets
        // it to the first item.
        chOtherInfo.setOnClickListener(v -> {
            if (chOtherInfo.isChecked()) {
                sp_forOtherRelation.setEnabled(true);
            } else {
                sp_forOtherRelation.setSelection(0);
                sp_forOtherRelation.setEnabled(false);
            }
        });
        // Save is enabled only while chTrue is ticked. It starts disabled.
        chTrue.setOnClickListener(v -> {
            if (chTrue.isChecked()) {
                btn_save.setEnabled(true);
            } else {
                btn_save.setEnabled(false);
            }
        });
    }

}
