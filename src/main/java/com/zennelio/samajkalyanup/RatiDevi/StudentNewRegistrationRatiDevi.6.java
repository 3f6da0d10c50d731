package com.zennelio.samajkalyanup.RatiDevi;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.Message;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstSubject;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Fetches guardian and mobile data from the server, fills the parent and
// guardian fields and spinners, and builds the subject checkboxes.
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    private StudentNewRegistrationRatiDevi context;
    private LinearLayout llMain, llMainForCheckboxForSubject;
    private TextInputEditText ed_MotherMobileNo, ed_fatherMobileNo, ed_GuardianName, ed_GuardianMobileNo, ed_GuardianAlternateMobileNo, ed_GuardianPan, ed_GuardianWorkAt, ed_GuardianOfficeAddress,
            ed_GuardianMobileNumber;
    private TextView tv_ToDateGuardian;
    private Spinner sp_forGuardianOccupation, sp_forGuardianEducation, sp_forMotherSpecial, sp_forFatherSpecial;
    private List<lstOccupation> lstOccupations;
    private List<lstQualification> lstQualifications;
    private HashMap<String, String> MotherSpecial = new HashMap<>(), FatherSpecial = new HashMap<>();
    private LinearLayout  llForMotherSpecial, llForFatherSpecial;
    private String[] arrMotherGuardian, arrFatherGuardian;
    private RadioButton rb_mother, rb_father;
    private List<GuardianData> lstMother, lstFather, lstGuardian;

    /**
     * Checks a mother or father mobile number against the server. A reported message clears the
     * field selected by type.
     */
    private void getExistingMobData(String mobNumber, final String type) {
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        // Restores the shared base address from preferences when it is null or empty. It can still
        // be null afterwards if nothing was saved under "URL".
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sharedPrefApiURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = sharedPrefApiURL.getString("URL", null);
        }
        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<Message> call = apiInterface.checkMobileinDB(mobNumber);
        call.enqueue(new Callback<Message>() {
            @Override
            public void onResponse(@NonNull Call<Message> call, @NonNull Response<Message> response) {
                // A 200 response with a null body falls to the else branch. That branch is what
                // dismisses the progress dialog in that case.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    Message message = response.body();
                    // A non-empty message counts as a hit for this number. An empty or null
                    // message leaves the field as entered and shows nothing.
                    if (message.getMsg() != null && !message.getMsg().equalsIgnoreCase("")) {
                        // Only "M" and "F" (in any case) clear a field. Any other type still shows
                        // the alert but keeps the number.
                        if (type.equalsIgnoreCase("M")) {
                            ed_MotherMobileNo.setText("");
                        } else if (type.equalsIgnoreCase("F")) {
                            ed_fatherMobileNo.setText("");
                        }
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(StudentNewRegistrationRatiDevi.this.context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText(message.getMsg() != null ? message.getMsg() : "Error");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    }
                } else {
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Message> call, @NonNull Throwable t) {
                Toast.makeText(StudentNewRegistrationRatiDevi.this.context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Loads existing mother, father and guardian records for the number in
     * ed_GuardianMobileNumber. The lists come back through the callback.
     */
    private void getPreviousData() {
        final SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences sharedPrefApiURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = sharedPrefApiURL.getString("URL", null);
        }
        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<GuardianData> call = apiInterface.getGuardianDetailsAccMobile(ed_GuardianMobileNumber.getText().toString());
        call.enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(@NonNull Call<GuardianData> call, @NonNull Response<GuardianData> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    GuardianData guardianData = response.body();
                    // The three fields are replaced even when the response holds null lists. Only
                    // non-empty lists go on to update the views, so views from an earlier load
                    // stay as they were.
                    lstMother = guardianData.getLstMother();
                    lstFather = guardianData.getLstFather();
                    lstGuardian = guardianData.getLstGuardian();
                    if (lstMother != null && lstMother.size() > 0) {
                        setMotherList();
                    }
                    if (lstFather != null && lstFather.size() > 0) {
                        setFatherList();
                    }
                    if (lstGuardian != null && lstGuardian.size() > 0) {
                        setGuardiandata();
                    }
                } else {
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<GuardianData> call, @NonNull Throwable t) {
                Toast.makeText(StudentNewRegistrationRatiDevi.this.context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }
        });

    }

    /**
     * Shows the first guardian record and locks every guardian input, including the mother/father
     * radio buttons. Any further records in lstGuardian are ignored.
     */
    private void setGuardiandata() {
        ed_GuardianName.setEnabled(false);
        ed_GuardianMobileNo.setEnabled(false);
        ed_GuardianAlternateMobileNo.setEnabled(false);
        ed_GuardianPan.setEnabled(false);
        ed_GuardianWorkAt.setEnabled(false);
        ed_GuardianOfficeAddress.setEnabled(false);
        tv_ToDateGuardian.setEnabled(false);
        sp_forGuardianOccupation.setEnabled(false);
        sp_forGuardianEducation.setEnabled(false);
        rb_mother.setEnabled(false);
        rb_father.setEnabled(false);

        // Null and "-" both display as an empty field. Every other value is shown as received.
        ed_GuardianName.setText(lstGuardian.get(0).getPerson_GuardianName() != null && lstGuardian.get(0).getPerson_GuardianName().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getPerson_GuardianName() == null
                ? ""
                : lstGuardian.get(0).getPerson_GuardianName());
        ed_GuardianMobileNo.setText(lstGuardian.get(0).getGuardianPermanentMobileNumber() != null && lstGuardian.get(0).getGuardianPermanentMobileNumber().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardianPermanentMobileNumber() == null
                ? ""
                : lstGuardian.get(0).getGuardianPermanentMobileNumber());
        ed_GuardianAlternateMobileNo.setText(lstGuardian.get(0).getGuardianAlternateMobileNumber() != null && lstGuardian.get(0).getGuardianAlternateMobileNumber().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardianAlternateMobileNumber() == null
                ? ""
                : lstGuardian.get(0).getGuardianAlternateMobileNumber());
        ed_GuardianPan.setText(lstGuardian.get(0).getGuardian_Pan_Number() != null && lstGuardian.get(0).getGuardian_Pan_Number().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_Pan_Number() == null
                ? ""
                : lstGuardian.get(0).getGuardian_Pan_Number());
        ed_GuardianWorkAt.setText(lstGuardian.get(0).getGuardian_Org_Working() != null && lstGuardian.get(0).getGuardian_Org_Working().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_Org_Working() == null
                ? ""
                : lstGuardian.get(0).getGuardian_Org_Working());
        ed_GuardianOfficeAddress.setText(lstGuardian.get(0).getGuardian_Office() != null && lstGuardian.get(0).getGuardian_Office().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_Office() == null
                ? ""
                : lstGuardian.get(0).getGuardian_Office());
        tv_ToDateGuardian.setText(lstGuardian.get(0).getGuardian_DOB() != null && lstGuardian.get(0).getGuardian_DOB().equalsIgnoreCase("-") ||
                lstGuardian.get(0).getGuardian_DOB() == null
                ? ""
                : lstGuardian.get(0).getGuardian_DOB());

        llMain.setEnabled(false);
        // The loop index is used directly as the spinner position. This holds only while the
        // spinner items are in the same order as lstOccupations, with no leading entry.
        if (lstOccupations != null && lstOccupations.size() > 0) {
            for (int i = 0; i < lstOccupations.size(); i++) {
                // A null profession id is matched as "0". There is no break, so the last matching
                // entry wins, and no match leaves the current selection unchanged.
                if (lstOccupations.get(i).getId().equalsIgnoreCase(lstGuardian.get(0).getG_Proffession_Id() != null ? lstGuardian.get(0).getG_Proffession_Id() : "0")) {
                    sp_forGuardianOccupation.setSelection(i);
                }
            }
        }
        if (lstQualifications != null && lstQualifications.size() > 0) {
            for (int i = 0; i < lstQualifications.size(); i++) {
                // Same rule as occupation: a null id becomes "0", the last match wins, and the
                // list order must equal the spinner order.
                if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(lstGuardian.get(0).getG_Qualification_Id() != null ? lstGuardian.get(0).getG_Qualification_Id() : "0")) {
                    sp_forGuardianEducation.setSelection(i);
                }
            }
        }
    }

    /**
     * Builds the father spinner with a "select" entry at position 0 mapped to "0". Position p then
     * maps to lstFather.get(p - 1); for example, two fathers give an array of length 3.
     */
    private void setFatherList() {
        if (lstFather != null && lstFather.size() > 0) {
            // A non-empty map is cleared and reused. A null or empty map is replaced. Either way,
            // the map holds only this load's entries afterwards.
            if (FatherSpecial != null && FatherSpecial.size() > 0) {
                FatherSpecial.clear();
            } else {
                FatherSpecial = new HashMap<>();
            }
            arrFatherGuardian = new String[lstFather.size() + 1];
            arrFatherGuardian[0] = getResources().getString(R.string.select);
            FatherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstFather.size(); i++) {
                arrFatherGuardian[i + 1] = lstFather.get(i).getPerson_FatherName();
                // The map is keyed by display name. Two fathers with the same name keep only the
                // later id, while the spinner still lists both.
                FatherSpecial.put(lstFather.get(i).getPerson_FatherName(), lstFather.get(i).getFather_Person_Id());
            }
            ArrayAdapter spinnerValueFather = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherGuardian);
            sp_forFatherSpecial.setAdapter(spinnerValueFather);
            llForFatherSpecial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Mirrors setFatherList for mothers: position 0 is "select" mapped to "0", and position p maps
     * to lstMother.get(p - 1).
     */
    private void setMotherList() {
        if (lstMother != null && lstMother.size() > 0) {
            if (MotherSpecial != null && MotherSpecial.size() > 0) {
                MotherSpecial.clear();
            } else {
                MotherSpecial = new HashMap<>();
            }
            arrMotherGuardian = new String[lstMother.size() + 1];
            arrMotherGuardian[0] = getResources().getString(R.string.select);
            MotherSpecial.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstMother.size(); i++) {
                arrMotherGuardian[i + 1] = lstMother.get(i).getPerson_MotherName();
                // Duplicate mother names collapse to the later id in MotherSpecial. The array
                // keeps every name.
                MotherSpecial.put(lstMother.get(i).getPerson_MotherName(), lstMother.get(i).getMother_Person_Id());
            }
            ArrayAdapter spinnerValueMother = new ArrayAdapter(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrMotherGuardian);
            sp_forMotherSpecial.setAdapter(spinnerValueMother);
            llForMotherSpecial.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call adds a fresh vertical container. Checkboxes from earlier calls stay in
     * llMainForCheckboxForSubject, so repeated calls append rather than replace.
     */
    private void createDynamicViewForSubject(List<lstSubject> lstSubjects) {
        LinearLayout llSub;
        llSub = new LinearLayout(context);
        llSub.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llSub.setOrientation(LinearLayout.VERTICAL);
        llMainForCheckboxForSubject.addView(llSub);

        // An empty list still adds an empty container and makes the section visible.
        for (int i = 0; i < lstSubjects.size(); i++)
            createCheckbox(llSub, lstSubjects.get(i), i);

        llMainForCheckboxForSubject.setVisibility(View.VISIBLE);
    }

    private void createCheckbox(LinearLayout llSub, lstSubject lstSubject, int i) {

        CheckBox checkBox = new CheckBox(context);
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The subject id is kept as the tag, so a checked box can be mapped back to its subject
        // without relying on its text.
        checkBox.setTag(lstSubject.getSubject_Id());
        // Compulsory subjects are pre-checked and locked
        if (lstSubject.getIsCompulsory() != null && lstSubject.getIsCompulsory().equalsIgnoreCase("True")) {
            checkBox.setChecked(true);
            checkBox.setEnabled(false);
        } else {
            checkBox.setChecked(false);
        }


        checkBox.setText(lstSubject.getSubject_Name());
        llSub.addView(checkBox);

    }
}
