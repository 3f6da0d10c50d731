package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ProfileStatus;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dashboard screen that asks the server for the user's face-profile verification status and then
 * either continues, shows a notice, or sends the user to profile capture, depending on the status
 * and the user's Post_Id.
 */
public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    User Sa05details;

    /**
     * Shows a non-cancelable progress dialog and reads the person and panchayat IDs from the local
     * SA05 record. It then queries the server. On a 200 with a body, it stores the status locally
     * and chooses the dialog or screen to show next.
     */
    private void GetProfileVerifictionStatus(){

        SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(""+getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.show();

        SharedPreferences sp = getSharedPreferences("DeviceID", 0);
        sp.getString("DeviceID", "-1");
        // When no token has been saved, "0" is sent as the access token and the request still goes
        // out.
        String accessToken = sp.getString("AccessToken", "0");

        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
        dataSources.open();

        Sa05details =dataSources.getSA05Details();

        // Both IDs stay null when there is no SA05 record, and are passed to the request as null.
        String PersonID=null,PanchatId=null;
        if (Sa05details!=null) {
            PersonID= String.valueOf(Sa05details.getPerson_Id());
            PanchatId= String.valueOf(Sa05details.getPanchayat_Id());
        }

        // The database is closed before the asynchronous call, so the callback opens its own
        // DataSources instance.
        dataSources.close();

        // These static fields are shared, so every later CallWebApi user sees these base URLs, not
        // only this request.
        CallWebApi.urlForFile = "https://attendance-api.example/";
        CallWebApi.url = "https://attendance-api.example/api/";

        RetrofitInterface retrofitInterface = ApiClass.getClient(90).create(RetrofitInterface.class);
        Call<ProfileStatus> call = retrofitInterface.doGetProfileVerificationStatus(accessToken, PersonID,PanchatId);

        // The anonymous callback can capture only effectively final locals, and PanchatId is
        // reassigned above, so it is copied here.
        String finalPanchaytId = PanchatId;
        call.enqueue(new Callback<ProfileStatus>() {
            @Override
            public void onResponse(Call<ProfileStatus> call, Response<ProfileStatus> response) {

                // Any non-200 code, or a 200 with an empty body, goes to the else branch, which
                // shows the code in a toast.
                if (response.code() == 200 && response.body() != null) {

                    if (pd != null && pd.isShowing())
                        pd.dismissWithAnimation();

                    ProfileStatus ProfileStatus_Obj = response.body();

                    // A null or empty status never overwrites the locally stored one.
                    if (ProfileStatus_Obj.getProfileVerificationStatus() != null && !ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase(""))
                    {

                        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
                        dataSources.open();

                        // The status is persisted only when the panchayat location table has rows.
                        // Otherwise it is used for this screen only.
                        if (dataSources.get_tbl_PanchayatLocation_count() > 0)
                            dataSources.updatePanchayatProfileCompleteStatus(finalPanchaytId,ProfileStatus_Obj.getProfileVerificationStatus());

                        dataSources.close();
                    }

                    // "1": profile verified, "0": pending, "2": rejected
                    if (ProfileStatus_Obj.getIsProfileCreation() != null && ProfileStatus_Obj.getIsProfileCreation().equalsIgnoreCase("true") && ProfileStatus_Obj.getProfileVerificationStatus() != null && ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase("1"))
                      {
                             IsDeveloperModeIsOn();

                      }
                    else if (ProfileStatus_Obj.getIsProfileCreation() != null && ProfileStatus_Obj.getIsProfileCreation().equalsIgnoreCase("true") && ProfileStatus_Obj.getProfileVerificationStatus() != null && ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase("0")) {

                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        sweetAlertDialog.setTitle(getResources().getString(R.string.pending_by_ado));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("" + "OK" + "", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        });
                    }
                    else if (ProfileStatus_Obj.getProfileVerificationStatus() != null && ProfileStatus_Obj.getProfileVerificationStatus().equalsIgnoreCase("2")) {

                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        // Posts 10 and 7 get the same title. Every other post, including 8, gets
                        // the rejected_by_gramsachiv text, yet post 8 is still routed to capture
                        // below.
                        if (Sa05details!=null && Sa05details.getPost_Id()==10)
                            sweetAlertDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+getResources().getString(R.string.profile_creation));
                        else if (Sa05details!=null && Sa05details.getPost_Id()==7)
                            sweetAlertDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+getResources().getString(R.string.profile_creation));
                            else
                            sweetAlertDialog.setTitle(getResources().getString(R.string.rejected_by_gramsachiv));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("" + "OK" + "", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                sweetAlertDialog.dismissWithAnimation();

                                // Only posts 10, 7 and 8 are navigated anywhere. For other posts,
                                // OK just closes the dialog.
                                if (Sa05details!=null && Sa05details.getPost_Id()==10) {

                                    // On the older-version path, post 10 only sees a message and
                                    // stays on the dashboard. Posts 7 and 8 fall back to
                                    // ProfileCreationActivity instead.
                                    if (isAndroidOreoOrHigher()) {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        // CLEAR_TOP plus NEW_TASK, followed by finish(), removes
                                        // this dashboard from the back stack, so Back does not
                                        // return here.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                               else if (Sa05details!=null && Sa05details.getPost_Id()==7) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent  intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                                else if (Sa05details!=null && Sa05details.getPost_Id()==8) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent  intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });

                    }
                    else {

                        // Reached when the status is empty or null, or when the creation flag is
                        // not "true" for status "1" or "0".
                        SweetAlertDialog sweetAlertDialog=new SweetAlertDialog(DashBoardPRDActivity.this);
                        sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        if (Sa05details!=null && Sa05details.getPost_Id()==10)
                            sweetAlertDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+getResources().getString(R.string.profile_creation));
                        else if (Sa05details!=null && Sa05details.getPost_Id()==7)
                            sweetAlertDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+getResources().getString(R.string.profile_creation));
                        else
                            sweetAlertDialog.setTitle(getResources().getString(R.string.profile_create_by_sachiv));
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("" + "OK" + "", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();

                                // Only posts 10 and 7 navigate from this dialog. Post 8 and others
                                // just close it.
                                if (Sa05details!=null && Sa05details.getPost_Id()==10) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();
                                    } else {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialog.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        alertDialog.setCancelable(false);
                                        alertDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                              else if (Sa05details!=null && Sa05details.getPost_Id()==7) {

                                    if (isAndroidOreoOrHigher()) {

                                        Intent  intent = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                        startActivity(intent);
                                        finish();

                                    } else {

                                        Intent intent = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        });

                    }

                }
                else {
                    // The progress dialog is dismissed on every outcome: success, error code, and
                    // failure.
                    if (pd != null && pd.isShowing())
                        pd.dismissWithAnimation();
                    Toast.makeText(DashBoardPRDActivity.this, "Response Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ProfileStatus> call, Throwable t) {

                // A network failure only closes the progress dialog. The user sees no message and
                // no state changes.
                if (pd != null && pd.isShowing())
                    pd.dismissWithAnimation();

                t.getMessage();

            }
        });
    }

    /**
     * Requests person profile data filtered by the given verification status. For each returned
     * person whose photo entries match a local panchayat employee's Person_Id, it deletes that
     * person's local photo rows.
     */
    private void Get_SWandCTProfileRejectionThroughServer(String ProfileVerificationStatus){
        SharedPreferences sp = getSharedPreferences("DeviceID", 0);
        sp.getString("DeviceID", "-1");
        String accessToken = sp.getString("AccessToken", "0");

        SharedPreferences ApiURL = getSharedPreferences("ApiURL", 0);
        // CallWebApi.url is reassigned just below, so only ApiClass.URL keeps the stored value.
        // That value is null if no URL has been saved.
        CallWebApi.url= ApiURL.getString("URL", null);
        ApiClass.URL= ApiURL.getString("URL", null);

        CallWebApi.urlForFile = "https://attendance-api.example/";
        CallWebApi.url = "https://attendance-api.example/api/";

        DataSources dataSources=new DataSources(DashBoardPRDActivity.this);
        dataSources.open();

        User Sa05 =dataSources.getSA05Details();

        String PersonID=null,PanchatId=null;
        if (Sa05!=null) {

            PersonID= String.valueOf(Sa05.getPerson_Id());
            PanchatId= String.valueOf(Sa05.getPanchayat_Id());

        }

        // Closed before the call. Each matching pass in the callback opens its own instance.
        dataSources.close();

        RetrofitInterface retrofitInterfaces = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<PersonData>> call = retrofitInterfaces.GetPersonProfileData(accessToken, PersonID,PanchatId,ProfileVerificationStatus);

        call.enqueue(new Callback<List<PersonData>>() {

            @Override
            public void onResponse(Call<List<PersonData>> call, Response<List<PersonData>> response) {
                // A null or empty list leaves local photos untouched.
                if (response.body() != null && !response.body().isEmpty()) {

                    List<PersonData> personData = response.body();

                    // Delete the locally stored profile photos of every employee returned by the server
                    for (int i = 0; i < personData.size(); i++) {

                        // Persons with no photo entries are skipped, and no database is opened for
                        // them.
                        if (personData.get(i).getProfilePhoto() != null && !personData.get(i).getProfilePhoto().isEmpty()) {

                            DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                            dataSources.open();

                            // The employee list is read again for every returned person who has
                            // photos.
                            List<PanchayatEmployee> tbl_panchayatEmployee = dataSources.getListOf_tbl_PanchayatEmployee();

                            if (tbl_panchayatEmployee != null && !tbl_panchayatEmployee.isEmpty()) {
                                for (int j = 0; j < tbl_panchayatEmployee.size(); j++) {

                                    // Employees with a null or empty Person_Id are skipped, so a
                                    // blank ID can never match a photo.
                                    if (tbl_panchayatEmployee.get(j).getPerson_Id() != null && !tbl_panchayatEmployee.get(j).getPerson_Id().equalsIgnoreCase("")) {
                                        for (int k = 0; k < personData.get(i).getProfilePhoto().size(); k++) {
                                            if (personData.get(i) != null) {
                                                if (personData.get(i).getProfilePhoto() != null) {
                                                    if (personData.get(i).getProfilePhoto().get(k) != null) {
                                                        // Matching is case-insensitive on the person ID
                                                        // string.
                                                        if (personData.get(i).getProfilePhoto().get(k).getProfile_PersonID() != null && personData.get(i).getProfilePhoto().get(k).getProfile_PersonID().equalsIgnoreCase(tbl_panchayatEmployee.get(j).getPerson_Id())) {
                                                            // Both the photo rows and the photo data rows for
                                                            // the ID are removed. This runs once per matching
                                                            // photo entry, so an ID with several entries is
                                                            // deleted several times.
                                                            dataSources.deleteProfilePhotoForPersonId(personData.get(i).getProfilePhoto().get(k).getProfile_PersonID());
                                                            dataSources.deleteProfilePhotoDataForPersonId(personData.get(i).getProfilePhoto().get(k).getProfile_PersonID());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Closed once per person after all employees and photo entries have
                            // been compared.
                            dataSources.close();
                         }
                    }

                }
            }
            @Override
            public void onFailure(Call<List<PersonData>> call, Throwable t) {

                // Failure is ignored, and local photos stay as they are.
                t.getMessage();

            }
        });
    }

}
