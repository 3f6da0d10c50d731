package com.zennelio.samajkalyanup.Studentwork;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.Entity.GuardianData;
import com.zennelio.samajkalyanup.Entity.Message;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that fills in mother, father and guardian details for a new student registration,
 * either by mobile number or by person id, and locks each section it fills from the server.
 */
public class StudentNewRegistration extends AppCompatActivity {

    private Spinner sp_forGuardianOccupation, sp_forGuardianEducation;
    private LinearLayout llMain;
    private TextInputEditText ed_GuardianAlternateMobileNo, ed_GuardianOfficeAddress, ed_GuardianMobileNo;
    private TextInputEditText ed_GuardianName, ed_GuardianPan, ed_GuardianWorkAt;
    private TextInputEditText ed_MotherOfficeAddress, ed_MotherAlternateMobileNo, ed_MotherMobileNo;
    private TextInputEditText ed_fatherName, ed_FatherOfficeAddress, ed_FatherAlternateMobileNo, ed_fatherMobileNo;
    private TextView tv_ToDateMother, tv_ToDateFather;
    private TextInputEditText ed_motherName, ed_motherPan, ed_MotherWorkAt;
    private TextInputEditText ed_fatherPan, ed_FatherWorkAt;

    private TextView tv_ToDateGuardian;

    private TextInputEditText ed_GuardianMobileNumber;

    private Spinner sp_forMotherOccupation, sp_forMotherEducation;

    private Spinner sp_forFtherOccupation, sp_forFatherEducation;

    private RadioButton rb_mother, rb_father;

    private StudentNewRegistration context;
    private List<GuardianData> lstGuardian;
    private List<lstQualification> lstQualifications;
    private List<lstOccupation> lstOccupations;


    private List<GuardianData> lstMother;

    private List<GuardianData> lstFather;


    /**
     * Fetches one parent's saved record by person id. ForType picks the section ("M" mother, "F"
     * father, case-insensitive); any other value only closes the progress dialog.
     */
    private void getMoherDetails(String strPersonID,final String ForType) {

        // The dialog cannot be cancelled, so every callback path below must dismiss it or the
        // screen stays blocked.
        final SweetAlertDialog pd =new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        // If the static url is null or empty, it is reloaded from the "ApiURL" preferences. The
        // stored value is itself null when nothing was ever saved under "URL".
        if(CallWebApi.url==null||CallWebApi.url.equalsIgnoreCase(""))
        {
            CallWebApi.url=getSharedPreferences("ApiURL", 0).getString("URL",null);
        }
        ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class).getGuardianDetailsAccPerson_Id(strPersonID,ForType).enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(Call<GuardianData> call, Response<GuardianData> response) {
                // Only HTTP 200 with a body counts as success. Any other code, including other 2xx
                // codes, shows the error toast with that code.
                if(response.code()==200&&response.body()!=null)
                {
                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    GuardianData tmp= response.body();
                    List<GuardianData> temp=tmp.getLstMother();

                    List<GuardianData> tempLst=tmp.getLstFather();

                    // Both lists are read from the response, but only the one matching ForType is
                    // used.
                    if(ForType.equalsIgnoreCase("M"))
                    {
                        // An empty or missing list leaves the section editable and unchanged, so
                        // the user can type the details by hand.
                        if(temp!=null&&temp.size()>0)
                        {
                            // Fields are disabled before they are filled so an existing record
                            // shows read-only. Only the first list entry is used.
                            ed_motherName.setEnabled(false);
                            ed_MotherMobileNo.setEnabled(false);
                             ed_MotherAlternateMobileNo.setEnabled(false);
                             ed_motherPan.setEnabled(false);
                           ed_MotherWorkAt.setEnabled(false);
                             ed_MotherOfficeAddress.setEnabled(false);
                            tv_ToDateMother.setEnabled(false);
                            sp_forMotherOccupation.setEnabled(false);
                             sp_forMotherEducation.setEnabled(false);

                            // && binds tighter than ||, so this reads as (non-null and "-") or
                            // null. Both map to "": "-" gives "", null gives "", "Sita" stays
                            // "Sita". The same pattern is used for every field below.
                            ed_motherName.setText(temp.get(0).getPerson_MotherName()!=null&&temp.get(0).getPerson_MotherName().equalsIgnoreCase("-")||temp.get(0).getPerson_MotherName()==null?"":temp.get(0).getPerson_MotherName());

                            ed_MotherMobileNo.setText(temp.get(0).getMotherPermanentMobileNumber()!=null&&temp.get(0).getMotherPermanentMobileNumber().equalsIgnoreCase("-")||temp.get(0).getMotherPermanentMobileNumber()==null?"":temp.get(0).getMotherPermanentMobileNumber());

                            ed_MotherAlternateMobileNo.setText(temp.get(0).getMotherAlternateMobileNumber()!=null&&temp.get(0).getMotherAlternateMobileNumber().equalsIgnoreCase("-")||temp.get(0).getMotherAlternateMobileNumber()==null?"":temp.get(0).getMotherAlternateMobileNumber());

                            ed_motherPan.setText(temp.get(0).getMother_Pan_Number()!=null&&temp.get(0).getMother_Pan_Number().equalsIgnoreCase("-")||temp.get(0).getMother_Pan_Number()==null?"":temp.get(0).getMother_Pan_Number());

                            ed_MotherWorkAt.setText(temp.get(0).getMother_Org_Working()!=null&&temp.get(0).getMother_Org_Working().equalsIgnoreCase("-")||temp.get(0).getMother_Org_Working()==null?"":temp.get(0).getMother_Org_Working());

                            ed_MotherOfficeAddress.setText(temp.get(0).getMother_Office()!=null&&temp.get(0).getMother_Office().equalsIgnoreCase("-")||temp.get(0).getMother_Office()==null?"":temp.get(0).getMother_Office());
                            tv_ToDateMother.setText(temp.get(0).getMother_DOB()!=null&&temp.get(0).getMother_DOB().equalsIgnoreCase("-")||temp.get(0).getMother_DOB()==null?"":temp.get(0).getMother_DOB());

                            // The loop index is used as the spinner position, so the spinner items
                            // must be in the same order as lstOccupations. There is no break, so
                            // the last matching id wins. With no match the current selection is
                            // kept. A null profession id is compared as "0".
                            if (lstOccupations != null && lstOccupations.size() > 0) {
                                for (int i = 0; i < lstOccupations.size(); i++) {
                                    if (lstOccupations.get(i).getId().equalsIgnoreCase(temp.get(0).getM_Proffession_Id() != null ? temp.get(0).getM_Proffession_Id() : "0")) {
                                        sp_forMotherOccupation.setSelection(i);
                                    }
                                }
                            }
                            // A null mother qualification id is compared as "", while the father
                            // and guardian branches compare a null id as "0".
                            if (lstQualifications != null && lstQualifications.size() > 0) {
                                for (int i = 0; i < lstQualifications.size(); i++) {
                                    if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(temp.get(0).getM_Qualification_Id() != null ? temp.get(0).getM_Qualification_Id() : "")) {
                                        sp_forMotherEducation.setSelection(i);
                                    }
                                }
                            }

                        }

                    } else if(ForType.equalsIgnoreCase("F"))
                    {
                        if(tempLst!=null&&tempLst.size()>0)
                        {
                            ed_fatherName.setEnabled(false);
                            ed_fatherMobileNo.setEnabled(false);
                            ed_FatherAlternateMobileNo.setEnabled(false);
                            ed_fatherPan.setEnabled(false);
                            ed_FatherWorkAt.setEnabled(false);
                            ed_FatherOfficeAddress.setEnabled(false);
                            tv_ToDateFather.setEnabled(false);
                            sp_forFtherOccupation.setEnabled(false);
                            sp_forFatherEducation.setEnabled(false);
                            // Father fields use the same null-or-"-" to "" mapping as the mother
                            // branch.
                            ed_fatherName.setText(tempLst.get(0).getPerson_FatherName()!=null&&tempLst.get(0).getPerson_FatherName().equalsIgnoreCase("-")||tempLst.get(0).getPerson_FatherName()==null?"":tempLst.get(0).getPerson_FatherName());

                            ed_fatherMobileNo.setText(tempLst.get(0).getFatherPermanentMobileNumber()!=null&&tempLst.get(0).getFatherPermanentMobileNumber().equalsIgnoreCase("-")||tempLst.get(0).getFatherPermanentMobileNumber()==null?"":tempLst.get(0).getFatherPermanentMobileNumber());

                            ed_FatherAlternateMobileNo.setText(tempLst.get(0).getFatherAlternateMobileNumber()!=null&&tempLst.get(0).getFatherAlternateMobileNumber().equalsIgnoreCase("-")||tempLst.get(0).getFatherAlternateMobileNumber()==null?"":tempLst.get(0).getFatherAlternateMobileNumber());

                            ed_fatherPan.setText(tempLst.get(0).getFather_Pan_Number()!=null&&tempLst.get(0).getFather_Pan_Number().equalsIgnoreCase("-")||tempLst.get(0).getFather_Pan_Number()==null?"":tempLst.get(0).getFather_Pan_Number());

                            ed_FatherWorkAt.setText(tempLst.get(0).getFather_Org_Working()!=null&&tempLst.get(0).getFather_Org_Working().equalsIgnoreCase("-")||tempLst.get(0).getFather_Org_Working()==null?"":tempLst.get(0).getFather_Org_Working());

                            ed_FatherOfficeAddress.setText(tempLst.get(0).getFather_Office()!=null&&tempLst.get(0).getFather_Office().equalsIgnoreCase("-")||tempLst.get(0).getFather_Office()==null?"":tempLst.get(0).getFather_Office());
                            tv_ToDateFather.setText(tempLst.get(0).getFather_DOB()!=null&&tempLst.get(0).getFather_DOB().equalsIgnoreCase("-")||tempLst.get(0).getFather_DOB()==null?"":tempLst.get(0).getFather_DOB());

                            // The loop index is used as the spinner position, so the spinner order
                            // must match lstOccupations. The last matching id wins.
                            if (lstOccupations != null && lstOccupations.size() > 0) {
                                for (int i = 0; i < lstOccupations.size(); i++) {
                                    if (lstOccupations.get(i).getId().equalsIgnoreCase(tempLst.get(0).getProffession_Id() != null ? tempLst.get(0).getProffession_Id() : "0")) {
                                        sp_forFtherOccupation.setSelection(i);
                                    }
                                }
                            }
                            if (lstQualifications != null && lstQualifications.size() > 0) {
                                for (int i = 0; i < lstQualifications.size(); i++) {
                                    if (lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(tempLst.get(0).getQualification_Id() != null ? tempLst.get(0).getQualification_Id() : "0")) {
                                        sp_forFatherEducation.setSelection(i);
                                    }
                                }
                            }

                        }

                    }
                }
                else
                {
                    // Non-200 or empty body: the toast shows the HTTP code after a fixed prefix,
                    // and the fields are left untouched.
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : "+String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GuardianData> call, Throwable t) {
                // Network or parse failure. The dialog still has to be dismissed here.
                Toast.makeText(context, "\u0938\u0930\u094d\u0935\u0930 \u0924\u094d\u0930\u0941\u091f\u093f", Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });
    }


    /**
     * Asks the server whether strMobile is already registered. Type ("M" or "F") picks which
     * mobile field is cleared when it is.
     */
    private void getExistingMobData(String strMobile,final String Type) {
        final SweetAlertDialog pd =new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if(CallWebApi.url==null||CallWebApi.url.equalsIgnoreCase(""))
        {
            CallWebApi.url=getSharedPreferences("ApiURL", 0).getString("URL",null);
        }
        ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class).checkMobileinDB(strMobile).enqueue(new Callback<Message>() {
            @Override
            public void onResponse(Call<Message> call, Response<Message> response) {
                if(response.code()==200&&response.body()!=null)
                {
                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    Message tmp= response.body();
                    // A non-empty message means the mobile number is already registered
                    if (tmp.getMsg() != null && !tmp.getMsg().equalsIgnoreCase("")) {
                        // The number is rejected by clearing the field. Any Type other than "M" or
                        // "F" still shows the alert but clears nothing.
                        if (Type.equalsIgnoreCase("M")) {
                            ed_MotherMobileNo.setText("");
                        } else if (Type.equalsIgnoreCase("F")) {
                            ed_fatherMobileNo.setText("");

                        }


                        // This alert is separate from the progress dialog above, which is already
                        // dismissed at this point. It stays open until the confirm button is
                        // pressed.
                        final SweetAlertDialog pd = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        pd.setCustomImage(R.drawable.sad_face);
                        pd.setTitleText(tmp.getMsg() != null ? tmp.getMsg() : "Error");
                        pd.setCancelable(false);
                        pd.setCanceledOnTouchOutside(false);
                        pd.show();
                        pd.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog -> {
                            pd.dismissWithAnimation();

                        });
                    }
                }
                else
                {
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : "+String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<Message> call, Throwable t) {
                Toast.makeText(context, "\u0938\u0930\u094d\u0935\u0930 \u0924\u094d\u0930\u0941\u091f\u093f", Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Loads any existing mother, father and guardian records for the number in
     * ed_GuardianMobileNumber.
     */
    private void getPreviousData()
    {
        final SweetAlertDialog pd =new SweetAlertDialog(context);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        if(CallWebApi.url==null||CallWebApi.url.equalsIgnoreCase(""))
        {
            CallWebApi.url=getSharedPreferences("ApiURL", 0).getString("URL",null);
        }
        ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class).getGuardianDetailsAccMobile( ed_GuardianMobileNumber.getText().toString()).enqueue(new Callback<GuardianData>() {
            @Override
            public void onResponse(Call<GuardianData> call, Response<GuardianData> response) {
                if(response.code()==200&&response.body()!=null)
                {
                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                    GuardianData tmp= response.body();
                    // The lists are kept in fields because the setter methods read them, not the
                    // response.
                    lstMother=tmp.getLstMother();

                    lstFather=tmp.getLstFather();

                    lstGuardian=tmp.getLstGuardian();

                    // Each section is filled only when its list is non-empty. This is the
                    // precondition setGuardiandata and the other setters rely on, since they read
                    // index 0.
                    if(lstMother!=null&&lstMother.size()>0)
                    {
                        setMotherList();
                    }
                    if(lstFather!=null&&lstFather.size()>0)
                    {
                        setFatherList();
                    }
                    if(lstGuardian!=null&&lstGuardian.size()>0)
                    {
                        setGuardiandata();
                    }

                }
                else
                {
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : "+String.valueOf(response.code()), Toast.LENGTH_SHORT).show();

                    if(pd!=null&&pd.isShowing())
                    {
                        pd.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GuardianData> call, Throwable t) {
                Toast.makeText(context, "\u0938\u0930\u094d\u0935\u0930 \u0924\u094d\u0930\u0941\u091f\u093f", Toast.LENGTH_SHORT).show();
                if(pd!=null&&pd.isShowing())
                {
                    pd.dismiss();
                }
            }
        });
    }

    /**
     * Shows the first guardian record read-only. Requires lstGuardian to be non-null and
     * non-empty.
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
        // The mother and father radio buttons are locked too, so the choice cannot change once a
        // guardian record is loaded.
        rb_mother.setEnabled(false);
        rb_father.setEnabled(false);



        // Null or "-" maps to "", as in getMoherDetails. For example, "-" gives "" and "Ram" stays
        // "Ram".
        ed_GuardianName.setText(lstGuardian.get(0).getPerson_GuardianName()!=null&&lstGuardian.get(0).getPerson_GuardianName().equalsIgnoreCase("-")||lstGuardian.get(0).getPerson_GuardianName()==null?"":lstGuardian.get(0).getPerson_GuardianName());

        ed_GuardianMobileNo.setText(lstGuardian.get(0).getGuardianPermanentMobileNumber()!=null&&lstGuardian.get(0).getGuardianPermanentMobileNumber().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardianPermanentMobileNumber()==null?"":lstGuardian.get(0).getGuardianPermanentMobileNumber());

        ed_GuardianAlternateMobileNo.setText(lstGuardian.get(0).getGuardianAlternateMobileNumber()!=null&&lstGuardian.get(0).getGuardianAlternateMobileNumber().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardianAlternateMobileNumber()==null?"":lstGuardian.get(0).getGuardianAlternateMobileNumber());

        ed_GuardianPan.setText(lstGuardian.get(0).getGuardian_Pan_Number()!=null&&lstGuardian.get(0).getGuardian_Pan_Number().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_Pan_Number()==null?"":lstGuardian.get(0).getGuardian_Pan_Number());

        ed_GuardianWorkAt.setText(lstGuardian.get(0).getGuardian_Org_Working()!=null&&lstGuardian.get(0).getGuardian_Org_Working().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_Org_Working()==null?"":lstGuardian.get(0).getGuardian_Org_Working());
        ed_GuardianOfficeAddress.setText(lstGuardian.get(0).getGuardian_Office()!=null&&lstGuardian.get(0).getGuardian_Office().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_Office()==null?"":lstGuardian.get(0).getGuardian_Office());
        tv_ToDateGuardian.setText(lstGuardian.get(0).getGuardian_DOB()!=null&&lstGuardian.get(0).getGuardian_DOB().equalsIgnoreCase("-")||lstGuardian.get(0).getGuardian_DOB()==null?"":lstGuardian.get(0).getGuardian_DOB());
        // Disabling the container does not disable its children, which is why each field is
        // disabled one by one above.
        llMain.setEnabled(false);
        // The loop index is the spinner position, so the spinner items must follow lstOccupations
        // order. The last match wins, and with no match the selection is unchanged. A null id is
        // compared as "0".
        if(lstOccupations!=null&&lstOccupations.size()>0) {
            for(int i=0;i<lstOccupations.size();i++)
            {
                if(lstOccupations.get(i).getId().equalsIgnoreCase(lstGuardian.get(0).getG_Proffession_Id()!=null?lstGuardian.get(0).getG_Proffession_Id():"0"))
                {
                    sp_forGuardianOccupation.setSelection(i);
                }
            }
        }
        // The same index-to-position rule applies with lstQualifications. A null qualification id
        // is compared as "0".
        if(lstQualifications!=null&&lstQualifications.size()>0) {
            for(int i=0;i<lstQualifications.size();i++)
            {
                if(lstQualifications.get(i).getQualification_Id().equalsIgnoreCase(lstGuardian.get(0).getG_Qualification_Id()!=null?lstGuardian.get(0).getG_Qualification_Id():"0"))
                {
                    sp_forGuardianEducation.setSelection(i);
                }
            }

        }
    }
}
