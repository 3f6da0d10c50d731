package com.zennelio.samajkalyanup.RatiDevi;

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

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class StudentNewRegistrationRatiDevi extends AppCompatActivity {
    private StudentNewRegistrationRatiDevi context;
    private String personId;
    private TextInputEditText ed_fatherName, ed_fatherMobileNo, ed_FatherAlternateMobileNo, ed_fatherPan, ed_FatherWorkAt;
    private TextInputEditText ed_GuardianName, ed_GuardianMobileNo, ed_GuardianAlternateMobileNo, ed_GuardianPan, ed_GuardianWorkAt, ed_GuardianOfficeAddress;
    private TextInputEditText ed_motherName, ed_MotherMobileNo, ed_MotherAlternateMobileNo, ed_motherPan, ed_MotherWorkAt, ed_MotherOfficeAddress, ed_FatherOfficeAddress;
    private TextInputEditText ed_studentaddress1, ed_studentaddress2, ed_studentZipCode, ed_studentaddress1Permanent, ed_studentaddress2Permanent, ed_studentZipCodePermanent;
    private TextInputEditText ed_GuardianMobileNumber;
    private Spinner sp_Class, sp_Section, sp_fordistrict, sp_fordistrictPermanent, sp_forOtherRelation;
    private Spinner sp_forFtherOccupation, sp_forFatherSpecial, sp_forMotherSpecial, sp_forMotherOccupation, sp_forFatherEducation, sp_forMotherEducation, sp_forGuardianOccupation, sp_forGuardianEducation;
    private TextView tv_ToDate, tv_ToDateFather, tv_ToDateMother, tv_ToDateGuardian, tv_ChooseFile;
    private RadioButton rb_balak, rb_balika, rb_father, rb_mother, rb_other;
    /**
     * Stays "" until a gender radio is checked.
     */
    private String ValueGender = "";
    private RadioGroup rg_ling, rg_Guardian;
    private ImageView image_in_std;
    private AppCompatButton btn_save;
    private CheckBox chCreateLogin, chRequireUser, chTrue, chOtherInfo, chPermanent;
    private LinearLayout ll_forImageContainer, llMainForCheckboxForSubject, llForMotherSpecial, llForFatherSpecial;
    /**
     * Starts as "2", which the image_in_std click handler treats as the state that still allows a
     * capture.
     */
    private String SourcefilePath2 = "2";
    private List<lstSubject> subjectList;
    private List<GuardianData> lstFather;
    private List<GuardianData> lstMother;
    /**
     * Maps each label shown in sp_forMotherSpecial to the value passed to getMoherDetails with
     * "M".
     */
    private HashMap<String, String> MotherSpecial = new HashMap();
    /**
     * Maps each label shown in sp_forFatherSpecial to the value passed to getMoherDetails with
     * "F".
     */
    private HashMap<String, String> FatherSpecial = new HashMap();

    /**
     * Sets the form's starting state and wires every listener. Other is the default guardian,
     * login creation and the user requirement start checked, the relation spinner starts locked,
     * and save starts disabled.
     */
    private void getOnClickListener() {
        /*default select function*/
        rb_other.setChecked(true);
        chCreateLogin.setChecked(true);
        chRequireUser.setChecked(true);
        sp_forOtherRelation.setEnabled(false);
        // The chTrue click handler is the only place that enables save again.
        btn_save.setEnabled(false);
        /*btn Save*/
        btn_save.setOnClickListener(v -> {
            // Validation runs before the connectivity check, so field errors show even when
            // offline; saving happens only when both pass.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is treated as no class chosen, so sections are fetched only for a
                // real class.
                if ((sp_Class.getSelectedItem() != null && !sp_Class.getSelectedItem().toString().equalsIgnoreCase("")) && (sp_Class.getSelectedItem() != null && sp_Class.getSelectedItemPosition() != 0)) {
                    getGetSectionAccPerson(personId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        sp_Section.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new section empties the subject checkboxes and subjectList before fetching, so
                // subjects of the earlier section do not stay on screen.
                if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() != 0) {
                    llMainForCheckboxForSubject.removeAllViews();
                    if (subjectList != null)
                        subjectList.clear();
                    getSubjectData();
                } else if (sp_Section.getSelectedItem() != null && sp_Section.getSelectedItemPosition() == 0) {
                    llMainForCheckboxForSubject.setVisibility(View.GONE);
                    llMainForCheckboxForSubject.removeAllViews();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ed_fatherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lookup runs only when the text is exactly 10 characters and its first
                // character is 6, 7, 8 or 9. For example, "9876543210" starts a lookup tagged "F",
                // while "5876543210" is rejected and the field is emptied. The emptied text
                // re-enters this watcher with length 0, which does nothing.
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {
                        getExistingMobData(charSequence.toString(), "F");
                    } else {
                        ed_fatherMobileNo.requestFocus();
                        ed_fatherMobileNo.setError("Enter Valid Mobile No");
                        ed_fatherMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_MotherMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the father number, with the lookup tagged "M".
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {
                        getExistingMobData(charSequence.toString(), "M");
                    } else {
                        ed_MotherMobileNo.requestFocus();
                        ed_MotherMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_GuardianMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {
                        // The accepted number is copied into the guardian's own mobile field and
                        // locked there before the earlier data is requested; that field's watcher
                        // sees a valid first digit and does nothing more.
                        ed_GuardianMobileNo.setText(charSequence.toString());
                        ed_GuardianMobileNo.setEnabled(false);
                        getPreviousData();
                    } else {
                        ed_GuardianMobileNumber.requestFocus();
                        ed_GuardianMobileNumber.setError("Enter Valid Mobile No");
                        // Clearing the field re-enters this watcher with length 0, which takes the
                        // reset branch below, so a rejected 10-digit guardian number also wipes
                        // the whole guardian section.
                        ed_GuardianMobileNumber.setText("");
                    }
                } else if (charSequence.length() != 10) {
                    /*if mobile no not 10 digit*/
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

                    // The lists and maps are emptied in place; the null and size checks cover
                    // lists that were never filled.
                    if (lstMother != null && lstMother.size() > 0)
                        lstMother.clear();
                    if (lstFather != null && lstFather.size() > 0)
                        lstFather.clear();
                    if (FatherSpecial != null && FatherSpecial.size() > 0)
                        FatherSpecial.clear();
                    if (MotherSpecial != null && MotherSpecial.size() > 0)
                        MotherSpecial.clear();
                    // The special containers are hidden together with the emptied maps they were
                    // built from.
                    llForMotherSpecial.setVisibility(View.GONE);
                    llForFatherSpecial.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_GuardianMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the first-digit rule is enforced here; a valid number starts no lookup.
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_GuardianMobileNo.requestFocus();
                        ed_GuardianMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This field has a second, mirroring watcher added at 331. Both run on every change, in
        // the order they were added.
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_FatherAlternateMobileNo.requestFocus();
                        ed_FatherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_FatherAlternateMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_MotherAlternateMobileNo.requestFocus();
                        ed_MotherAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_MotherAlternateMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_GuardianAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 10) {
                    if (charSequence.toString().trim().charAt(0) == '9' || charSequence.toString().trim().charAt(0) == '8' || charSequence.toString().trim().charAt(0) == '7' || charSequence.toString().trim().charAt(0) == '6') {

                    } else {
                        ed_GuardianAlternateMobileNo.requestFocus();
                        ed_GuardianAlternateMobileNo.setError("Enter Valid Mobile No");
                        ed_GuardianAlternateMobileNo.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_fatherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // While father is the chosen guardian, each father edit is copied into the
                // matching guardian field. The father mobile number has no such copy.
                if (rb_father.isChecked()) {
                    ed_GuardianName.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_FatherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_fatherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianPan.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_FatherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianWorkAt.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ed_FatherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_father.isChecked()) {
                    ed_GuardianOfficeAddress.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sp_forFtherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (rb_father.isChecked()) {
                    // Positions are copied, not labels, so this relies on the father and guardian
                    // occupation spinners listing the same entries in the same order.
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_forFatherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (rb_father.isChecked()) {
                    // Copies by position, so the father and guardian education spinners must list
                    // the same entries in the same order.
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ed_motherName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // While mother is the chosen guardian, each mother edit is copied into the
                // matching guardian field. The mother mobile number has no such copy.
                if (rb_mother.isChecked()) {
                    ed_GuardianName.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This field also has the validating watcher added at 265; both run on every change.
        ed_MotherAlternateMobileNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianAlternateMobileNo.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_motherPan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianPan.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_MotherWorkAt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianWorkAt.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // A spinner reports its first selection once after layout, so the position-0 branch also
        // runs at start-up and leaves the mother fields empty and enabled.
        sp_forMotherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() != 0) {
                    // The selected label is looked up in MotherSpecial and the mapped value is
                    // passed on with "M". A label with no entry in the map passes null.
                    getMoherDetails(MotherSpecial.get(sp_forMotherSpecial.getSelectedItem().toString()), "M");
                } else if (sp_forMotherSpecial.getSelectedItem() != null && sp_forMotherSpecial.getSelectedItemPosition() == 0) {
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

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_forFatherSpecial.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() != 0) {
                    // Same as the mother spinner, but using FatherSpecial and "F".
                    getMoherDetails(FatherSpecial.get(sp_forFatherSpecial.getSelectedItem().toString()), "F");
                } else if (sp_forFatherSpecial.getSelectedItem() != null && sp_forFatherSpecial.getSelectedItemPosition() == 0) {
                    ed_fatherName.setEnabled(true);
                    ed_fatherMobileNo.setEnabled(true);
                    ed_FatherAlternateMobileNo.setEnabled(true);
                    ed_fatherPan.setEnabled(true);
                    ed_FatherWorkAt.setEnabled(true);
                    ed_FatherOfficeAddress.setEnabled(true);
                    tv_ToDateFather.setEnabled(true);
                    sp_forFtherOccupation.setEnabled(true);
                    sp_forFatherEducation.setEnabled(true);

                    // While rb_father is checked, these clears also reach the guardian fields
                    // through the father mirroring watchers.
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

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ed_MotherOfficeAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (rb_mother.isChecked()) {
                    ed_GuardianOfficeAddress.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sp_forMotherOccupation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (rb_mother.isChecked()) {
                    sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        sp_forMotherEducation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Any exception while copying the selection is shown as a toast instead of
                // propagating.
                try {
                    if (rb_mother.isChecked()) {
                        sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rg_Guardian.setOnCheckedChangeListener((radioGroup, i) -> {
            if (rb_father.isChecked()) {

                // Only a name of exactly "" counts as missing; a name made of spaces is accepted.
                if (ed_fatherName.getText() != null && ed_fatherName.getText().toString().equalsIgnoreCase("")) {
                    // Checking rb_other fires this listener again, and its branch re-enables all
                    // three sections before the guardian fields below are cleared. The guardian
                    // mobile number is left as it is.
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
                    // The mobile number is copied from guardian to father, the reverse of the
                    // other fields, and the father number is then locked. Setting it fires the
                    // father-number watcher, so a 10-digit number starting with 6 to 9 starts a
                    // lookup tagged "F" and any other 10-digit value empties the field.
                    ed_fatherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                    ed_fatherMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setText(ed_FatherAlternateMobileNo.getText() != null ? ed_FatherAlternateMobileNo.getText().toString() : "");
                    ed_GuardianPan.setText(ed_fatherPan.getText() != null ? ed_fatherPan.getText().toString() : "");
                    ed_GuardianWorkAt.setText(ed_FatherWorkAt.getText() != null ? ed_FatherWorkAt.getText().toString() : "");
                    ed_GuardianOfficeAddress.setText(ed_FatherOfficeAddress.getText() != null ? ed_FatherOfficeAddress.getText().toString() : "");
                    tv_ToDateGuardian.setText(tv_ToDateFather.getText() != null ? tv_ToDateFather.getText().toString() : "");
                    sp_forGuardianOccupation.setSelection(sp_forFtherOccupation.getSelectedItemPosition() != 0 ? sp_forFtherOccupation.getSelectedItemPosition() : 0);
                    sp_forGuardianEducation.setSelection(sp_forFatherEducation.getSelectedItemPosition() != 0 ? sp_forFatherEducation.getSelectedItemPosition() : 0);
                    // The guardian section stays locked while it mirrors the father; the mirroring
                    // watchers keep it in step with later father edits.
                    ed_GuardianName.setEnabled(false);
                    ed_GuardianMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setEnabled(false);
                    ed_GuardianPan.setEnabled(false);
                    ed_GuardianWorkAt.setEnabled(false);
                    ed_GuardianOfficeAddress.setEnabled(false);
                    tv_ToDateGuardian.setEnabled(false);
                    sp_forGuardianOccupation.setEnabled(false);
                    sp_forGuardianEducation.setEnabled(false);
                    // Re-enables the mother section, whose mobile field an earlier choice of
                    // mother as guardian leaves locked.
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
            } else if (rb_mother.isChecked()) {

                if (ed_motherName.getText() != null && ed_motherName.getText().toString().equalsIgnoreCase("")) {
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
                    // Same reversal as in the father branch: the guardian mobile is copied into
                    // the mother field, which fires the mother-number watcher and may start a
                    // lookup tagged "M".
                    ed_MotherMobileNo.setText(ed_GuardianMobileNo.getText() != null ? ed_GuardianMobileNo.getText().toString() : "");
                    ed_MotherMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setText(ed_MotherAlternateMobileNo.getText() != null ? ed_MotherAlternateMobileNo.getText().toString() : "");
                    ed_GuardianPan.setText(ed_motherPan.getText() != null ? ed_motherPan.getText().toString() : "");
                    ed_GuardianWorkAt.setText(ed_MotherWorkAt.getText() != null ? ed_MotherWorkAt.getText().toString() : "");
                    ed_GuardianOfficeAddress.setText(ed_MotherOfficeAddress.getText() != null ? ed_MotherOfficeAddress.getText().toString() : "");
                    tv_ToDateGuardian.setText(tv_ToDateMother.getText() != null ? tv_ToDateMother.getText().toString() : "");
                    sp_forGuardianOccupation.setSelection(sp_forMotherOccupation.getSelectedItemPosition() != 0 ? sp_forMotherOccupation.getSelectedItemPosition() : 0);
                    sp_forGuardianEducation.setSelection(sp_forMotherEducation.getSelectedItemPosition() != 0 ? sp_forMotherEducation.getSelectedItemPosition() : 0);
                    ed_GuardianName.setEnabled(false);
                    ed_GuardianMobileNo.setEnabled(false);
                    ed_GuardianAlternateMobileNo.setEnabled(false);
                    ed_GuardianPan.setEnabled(false);
                    ed_GuardianWorkAt.setEnabled(false);
                    ed_GuardianOfficeAddress.setEnabled(false);
                    tv_ToDateGuardian.setEnabled(false);
                    sp_forGuardianOccupation.setEnabled(false);
                    sp_forGuardianEducation.setEnabled(false);
                    // Re-enables the father section, whose mobile field an earlier choice of
                    // father as guardian leaves locked.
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
            } else if (rb_other.isChecked()) {
                // Choosing other unlocks every section but keeps whatever was copied into the
                // guardian fields.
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
        });



        sp_fordistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (chPermanent.isChecked()) {
                    // Copies by position, so both district spinners must list the same districts
                    // in the same order.
                    sp_fordistrictPermanent.setSelection(sp_fordistrict.getSelectedItemPosition() != 0 ? sp_fordistrict.getSelectedItemPosition() : 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        ed_studentZipCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chPermanent.isChecked()) {
                    ed_studentZipCodePermanent.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_studentaddress1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress1Permanent.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ed_studentaddress2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (chPermanent.isChecked()) {
                    ed_studentaddress2Permanent.setText(charSequence != null ? charSequence.toString() : "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // This is a click listener, so only user taps run it. A programmatic setChecked neither
        // copies nor locks the permanent address.
        chPermanent.setOnClickListener(v -> {
            if (chPermanent.isChecked()) {
                // Only the district must be chosen before copying; empty address lines and zip
                // code are copied as they are.
                if (sp_fordistrict.getSelectedItem() != null && sp_fordistrict.getSelectedItemPosition() == 0) {
                    Toast.makeText(context, "सबसे पहले वर्तमान पता भरें", Toast.LENGTH_SHORT).show();
                    sp_fordistrict.requestFocus();
                    chPermanent.setChecked(false);
                } else {
                    // While the box stays checked, the permanent fields are locked and kept in
                    // step by the watchers on the current district, zip code and address lines.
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
                // Unchecking clears and unlocks the permanent address instead of keeping the
                // copied values.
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
            // Only one photo may sit in the container; a tap while it already holds a child is
            // refused.
            if (ll_forImageContainer.getChildCount() < 1) {
                CameraXWork("1");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        image_in_std.setOnClickListener(v -> {
            // image_in_std starts the camera only while SourcefilePath2 still holds its initial
            // "2"; any other value is refused with a toast.
            if (SourcefilePath2.equalsIgnoreCase("2")) {
                CameraXWork("2");
            } else {
                Toast.makeText(context, "1 से अधिक फ़ोटो क्लिक नहीं की जा सकती", Toast.LENGTH_SHORT).show();
            }
        });
        tv_ToDate.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, (view, year, monthOfYear, dayOfMonth) -> {
                // monthOfYear is zero-based, hence the +1. Parts are not zero-padded, so 5 March
                // 2010 becomes "2010-3-5" before changeDateFormatnew converts it.
                String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                String dt_fromDate = changeDateFormatnew(dateofBirth);
                tv_ToDate.setText(dt_fromDate);

            }, mYear, mMonth, mDay);
            // Caps the picker at one second before now, so no future day can be chosen.
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        tv_ToDateFather.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String dt_fromDate = changeDateFormatnew(dateofBirth);
                            tv_ToDateFather.setText(dt_fromDate);
                            // While father is not the chosen guardian, picking this date blanks
                            // the guardian date.
                            if (rb_father.isChecked())
                                tv_ToDateGuardian.setText(dt_fromDate);
                            else
                                tv_ToDateGuardian.setText("");

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        tv_ToDateMother.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String dt_fromDate = changeDateFormatnew(dateofBirth);
                            tv_ToDateMother.setText(dt_fromDate);

                            // While mother is not the chosen guardian, picking this date blanks
                            // the guardian date.
                            if (rb_mother.isChecked())
                                tv_ToDateGuardian.setText(dt_fromDate);
                            else
                                tv_ToDateGuardian.setText("");

                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        tv_ToDateGuardian.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            String dateofBirth = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                            String dt_fromDate = changeDateFormatnew(dateofBirth);
                            tv_ToDateGuardian.setText(dt_fromDate);
                        }
                    }, mYear, mMonth, mDay);
            datePickerDialog.getDatePicker().setMaxDate(new Date().getTime() - 1000);
            datePickerDialog.show();
        });
        // rb_balak stores "1" and rb_balika stores "2"; any other check leaves the last value in
        // place.
        rg_ling.setOnCheckedChangeListener((group, checkedId) -> {
            if (rb_balak.isChecked()) {
                ValueGender = "1";
            } else if (rb_balika.isChecked()) {
                ValueGender = "2";
            }
        });

        // chRequireUser follows chCreateLogin on each tap of chCreateLogin.
        chCreateLogin.setOnClickListener(v -> {
            if (chCreateLogin.isChecked()) {
                chRequireUser.setChecked(true);
            } else {
                chRequireUser.setChecked(false);
            }
        });
        // Unticking resets the relation to position 0 and locks it, so a relation picked earlier
        // is not kept.
        chOtherInfo.setOnClickListener(v -> {
            if (chOtherInfo.isChecked()) {
                sp_forOtherRelation.setEnabled(true);
            } else {
                sp_forOtherRelation.setSelection(0);
                sp_forOtherRelation.setEnabled(false);
            }
        });
        // Save follows chTrue on every tap.
        chTrue.setOnClickListener(v -> {
            if (chTrue.isChecked()) {
                btn_save.setEnabled(true);
            } else {
                btn_save.setEnabled(false);
            }
        });
    }

}
