package com.zennelio.samajkalyanup.RatiDevi;
import android.content.SharedPreferences;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is the registration screen; the part shown here prefills the guardian section. Mother and
 * father fields are handled separately, keyed by guardian type "M" or "F".
 */
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    // ── Fields ────────────────────────────────────────────────────────────────

    private StudentNewRegistrationRatiDevi context;

    private List<GuardianData> lstFather;
    private List<GuardianData> lstMother;
    /**
     * Occupation and qualification ids are matched by their position in these lists. The lists
     * must be loaded before details are fetched, or the spinners are left unchanged.
     */
    private List<lstOccupation> lstOccupations;
    private List<lstQualification> lstQualifications;

    private TextInputEditText ed_motherName, ed_motherPan;
    private TextInputEditText ed_fatherName, ed_fatherMobileNo, ed_FatherAlternateMobileNo,
            ed_fatherPan, ed_FatherWorkAt, ed_FatherOfficeAddress;
    private TextInputEditText ed_MotherMobileNo, ed_MotherAlternateMobileNo,
            ed_MotherWorkAt, ed_MotherOfficeAddress;

    private Spinner sp_forFtherOccupation, sp_forFatherEducation;
    private Spinner sp_forMotherOccupation, sp_forMotherEducation;

    private TextView tv_ToDateFather, tv_ToDateMother;


    // ── Methods ───────────────────────────────────────────────────────────────

    /**
     * Fetches guardian details for a given person and fills and locks the Mother
     * or Father form fields (name, mobile numbers, PAN, workplace, office, DOB,
     * occupation, qualification).
     *
     * @param personId     The person's unique ID.
     * @param GuardianType The guardian type ("M" for Mother, "F" for Father).
     */
    private void getMoherDetails(String personId, String GuardianType) {

        // The progress dialog cannot be cancelled by the user. Every callback path dismisses it:
        // success, non-200 or empty body, and network failure.
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();

        // If the static URL is null or empty, it is restored from the "ApiURL" preference before
        // the request is built. If no "URL" was ever saved, it stays null.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences settings = getSharedPreferences("ApiURL", 0);
            CallWebApi.url = settings.getString("URL", null);
        }

        // The person id and guardian type are passed through unchanged. The type's letter case
        // only matters for the case-insensitive checks in the callback.
        Call<GuardianData> getData =
                ApiClassRatiDevi.getClient().create(RetrofitInterface.class)
                        .getGuardianDetailsAccPerson_Id(personId, GuardianType);

        // Retrofit on Android delivers enqueue callbacks on the main thread, so views are updated
        // directly here.
        getData.enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(Call<GuardianData> call, Response<GuardianData> response) {
                // Only a 200 status with a non-null body counts as success. Any other code,
                // including other 2xx codes, takes the error branch.
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null && pd.isShowing()) pd.dismiss();
                    GuardianData guardianData = response.body();
                    List<GuardianData> lst = guardianData.getLstMother();
                    List<GuardianData> lstFatherData = guardianData.getLstFather();

                    // Only the first element of the matching list is used. If the type is neither
                    // "M" nor "F", or the list is null or empty, the dialog still closes but no
                    // field is filled or locked.
                    if (GuardianType.equalsIgnoreCase("M") && lst != null && lst.size() > 0) {

                        // The mother's fields are disabled before they are filled, so values
                        // returned by the server show as read-only. The father branch does the
                        // same with the father's fields.
                        ed_motherName.setEnabled(false);
                        ed_MotherMobileNo.setEnabled(false);
                        ed_MotherAlternateMobileNo.setEnabled(false);
                        ed_motherPan.setEnabled(false);
                        ed_MotherWorkAt.setEnabled(false);
                        ed_MotherOfficeAddress.setEnabled(false);
                        tv_ToDateMother.setEnabled(false);
                        sp_forMotherOccupation.setEnabled(false);
                        sp_forMotherEducation.setEnabled(false);

                        // A null value or a "-" placeholder (matched case-insensitively) both
                        // become an empty field. For example, "-" gives "", null gives "", and
                        // "Sita" stays "Sita". The same rule applies to every text field below.
                        ed_motherName.setText(
                                (lst.get(0).getPerson_MotherName() != null &&
                                        lst.get(0).getPerson_MotherName().equalsIgnoreCase("-")) ||
                                        lst.get(0).getPerson_MotherName() == null
                                        ? "" : lst.get(0).getPerson_MotherName());

                        ed_MotherMobileNo.setText(
                                (lst.get(0).getMotherPermanentMobileNumber() != null &&
                                        lst.get(0).getMotherPermanentMobileNumber().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMotherPermanentMobileNumber() == null
                                        ? "" : lst.get(0).getMotherPermanentMobileNumber());

                        ed_MotherAlternateMobileNo.setText(
                                (lst.get(0).getMotherAlternateMobileNumber() != null &&
                                        lst.get(0).getMotherAlternateMobileNumber().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMotherAlternateMobileNumber() == null
                                        ? "" : lst.get(0).getMotherAlternateMobileNumber());

                        ed_motherPan.setText(
                                (lst.get(0).getMother_Pan_Number() != null &&
                                        lst.get(0).getMother_Pan_Number().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_Pan_Number() == null
                                        ? "" : lst.get(0).getMother_Pan_Number());

                        ed_MotherWorkAt.setText(
                                (lst.get(0).getMother_Org_Working() != null &&
                                        lst.get(0).getMother_Org_Working().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_Org_Working() == null
                                        ? "" : lst.get(0).getMother_Org_Working());

                        ed_MotherOfficeAddress.setText(
                                (lst.get(0).getMother_Office() != null &&
                                        lst.get(0).getMother_Office().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_Office() == null
                                        ? "" : lst.get(0).getMother_Office());

                        tv_ToDateMother.setText(
                                (lst.get(0).getMother_DOB() != null &&
                                        lst.get(0).getMother_DOB().equalsIgnoreCase("-")) ||
                                        lst.get(0).getMother_DOB() == null
                                        ? "" : lst.get(0).getMother_DOB());

                        // Occupation
                        if (lstOccupations != null && lstOccupations.size() > 0) {
                            // The loop never breaks, so if several ids match, the last match sets
                            // the selection. If nothing matches, the spinner keeps its current
                            // selection. A null profession id is compared as "0".
                            for (int i = 0; i < lstOccupations.size(); i++) {
                                if (lstOccupations.get(i).getId().equalsIgnoreCase(
                                        lst.get(0).getM_Proffession_Id() != null
                                                ? lst.get(0).getM_Proffession_Id() : "0")) {
                                    sp_forMotherOccupation.setSelection(i);
                                }
                            }
                        }

                        // Qualification
                        if (lstQualifications != null && lstQualifications.size() > 0) {
                            for (int i = 0; i < lstQualifications.size(); i++) {
                                // A null mother qualification id is compared as "", while the
                                // father branch below compares a null id as "0". With ids such as
                                // "0" in the list, the two branches can select different entries
                                // for the same missing value.
                                if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(
                                        lst.get(0).getM_Qualification_Id() != null
                                                ? lst.get(0).getM_Qualification_Id() : "")) {
                                    sp_forMotherEducation.setSelection(i);
                                }
                            }
                        }
                    } else if (GuardianType.equalsIgnoreCase("F") && lstFatherData != null
                            && lstFatherData.size() > 0) {

                        ed_fatherName.setEnabled(false);
                        ed_fatherMobileNo.setEnabled(false);
                        ed_FatherAlternateMobileNo.setEnabled(false);
                        ed_fatherPan.setEnabled(false);
                        ed_FatherWorkAt.setEnabled(false);
                        ed_FatherOfficeAddress.setEnabled(false);
                        tv_ToDateFather.setEnabled(false);
                        sp_forFtherOccupation.setEnabled(false);
                        sp_forFatherEducation.setEnabled(false);

                        ed_fatherName.setText(
                                (lstFatherData.get(0).getPerson_FatherName() != null &&
                                        lstFatherData.get(0).getPerson_FatherName().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getPerson_FatherName() == null
                                        ? "" : lstFatherData.get(0).getPerson_FatherName());

                        ed_fatherMobileNo.setText(
                                (lstFatherData.get(0).getFatherPermanentMobileNumber() != null &&
                                        lstFatherData.get(0).getFatherPermanentMobileNumber().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFatherPermanentMobileNumber() == null
                                        ? "" : lstFatherData.get(0).getFatherPermanentMobileNumber());

                        ed_FatherAlternateMobileNo.setText(
                                (lstFatherData.get(0).getFatherAlternateMobileNumber() != null &&
                                        lstFatherData.get(0).getFatherAlternateMobileNumber().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFatherAlternateMobileNumber() == null
                                        ? "" : lstFatherData.get(0).getFatherAlternateMobileNumber());

                        ed_fatherPan.setText(
                                (lstFatherData.get(0).getFather_Pan_Number() != null &&
                                        lstFatherData.get(0).getFather_Pan_Number().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_Pan_Number() == null
                                        ? "" : lstFatherData.get(0).getFather_Pan_Number());

                        ed_FatherWorkAt.setText(
                                (lstFatherData.get(0).getFather_Org_Working() != null &&
                                        lstFatherData.get(0).getFather_Org_Working().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_Org_Working() == null
                                        ? "" : lstFatherData.get(0).getFather_Org_Working());

                        ed_FatherOfficeAddress.setText(
                                (lstFatherData.get(0).getFather_Office() != null &&
                                        lstFatherData.get(0).getFather_Office().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_Office() == null
                                        ? "" : lstFatherData.get(0).getFather_Office());

                        tv_ToDateFather.setText(
                                (lstFatherData.get(0).getFather_DOB() != null &&
                                        lstFatherData.get(0).getFather_DOB().equalsIgnoreCase("-")) ||
                                        lstFatherData.get(0).getFather_DOB() == null
                                        ? "" : lstFatherData.get(0).getFather_DOB());

                        // Occupation
                        if (lstOccupations != null && lstOccupations.size() > 0) {
                            for (int i = 0; i < lstOccupations.size(); i++) {
                                // The same last-match-wins rule applies here. A null father
                                // profession id is compared as "0".
                                if (lstOccupations.get(i).getId().equalsIgnoreCase(
                                        lstFatherData.get(0).getProffession_Id() != null
                                                ? lstFatherData.get(0).getProffession_Id() : "0")) {
                                    sp_forFtherOccupation.setSelection(i);
                                }
                            }
                        }

                        // Qualification
                        if (lstQualifications != null && lstQualifications.size() > 0) {
                            for (int i = 0; i < lstQualifications.size(); i++) {
                                // A null father qualification id is compared as "0".
                                if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(
                                        lstFatherData.get(0).getQualification_Id() != null
                                                ? lstFatherData.get(0).getQualification_Id() : "0")) {
                                    sp_forFatherEducation.setSelection(i);
                                }
                            }
                        }
                    }

                } else {
                    // The toast shows the HTTP status code after the prefix, for example "त्रुटि :
                    // 500".
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd != null && pd.isShowing()) pd.dismiss();
                }
            }

            @Override
            public void onFailure(Call<GuardianData> call, Throwable t) {
                // This runs on network or parsing failure. No status code is available here, so
                // only a generic server error message is shown.
                Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                if (pd != null && pd.isShowing()) pd.dismiss();
            }
        });
    }

}
