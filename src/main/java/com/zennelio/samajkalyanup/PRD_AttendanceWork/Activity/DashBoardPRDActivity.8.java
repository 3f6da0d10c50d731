package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.ProfileCreationActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashBoardPRDActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Fetches the panchayat location and face-profile status for the stored person. Depending on
     * the person's Post_Id and the returned Location_Complete and Profile_Complete flags, it syncs
     * the local tbl_PanchayatLocation row and may send the user to location capture or face
     * capture. A null or empty argument falls back to the panchayat id of the stored user.
     */
    private void GetDataPanchatandProfileVerify(String paramPanchayat_Id) {
        SharedPreferences sp = getSharedPreferences("DeviceID", 0);
        String DeviceID = sp.getString("DeviceID", "-1");
        // If no token has been saved, the default "0" is sent as the token.
        String Token = sp.getString("AccessToken", "0");

        DataSources ds = new DataSources(this);
        ds.open();
        User user = ds.getSA05Details();
        // Stays null when the local user row is missing, and the request then carries a null
        // person id.
        String Person_Id = null;
        if (user != null) {
            Person_Id = String.valueOf(user.getPerson_Id());
        }

        String panchayatid = "";
        // Blank means null or the empty string. In both cases the stored panchayat id is used
        // instead of the argument.
        if (paramPanchayat_Id == null || paramPanchayat_Id.equalsIgnoreCase("")) {
            panchayatid = String.valueOf(user.getPanchayat_Id());
        } else {
            panchayatid = paramPanchayat_Id;
        }
        // Closed before the asynchronous call. The callback and every dialog handler below open
        // their own DataSources instance rather than reusing this one.
        ds.close();

        String signalComapp_url = "";
        SharedPreferences sharedpreferences1 = getSharedPreferences("ApiURL", 0);
        signalComapp_url = (sharedpreferences1.getString("URL", null));
        // Assigned before getClient(90) is called below.
        ApiClass.URL = (sharedpreferences1.getString("URL", null));
        CallWebApi.urlForFile = "https://attendance-api.example/";
        CallWebApi.url = signalComapp_url;
        // This second assignment is the one that remains, so the preference value written just
        // above does not stay in CallWebApi.url.
        CallWebApi.url = "https://attendance-api.example/api/";

        // The callback runs later on the main thread. Several of its paths finish this activity,
        // so nothing after enqueue should depend on the activity still being shown.
        ApiClass.getClient(90).create(RetrofitInterface.class).GetPanchayatandProfile(Token, Person_Id, panchayatid).enqueue(new Callback<tbl_PanchayatLocation>() {
            @Override
            public void onResponse(Call<tbl_PanchayatLocation> call, Response<tbl_PanchayatLocation> response) {
                // Only a 200 with a non-null body is processed. Any other status only shows its
                // code, for example "500 Server Response", and leaves local data untouched.
                if (response.code() == 200 && response.body() != null) {
                            tbl_PanchayatLocation panchayatLocation = response.body();

                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                            ds.open();
                            // The user is read again here because the earlier DataSources was
                            // closed before the response arrived.
                            User user = ds.getSA05Details();
                            // Branches are chosen by Post_Id: 10, then 6, then 8 or 9, then every
                            // other value. Each test is an equality check, so reordering them does
                            // not change which branch runs.
                            if (user != null && user.getPost_Id() == 10) {
                                // This is an empty fallback row. It is used only when the count is
                                // positive but the list comes back null or empty, and then its
                                // PLocation_AddedBy is whatever a new instance holds.
                                tbl_PanchayatLocation tbl_panchayatLocation = new tbl_PanchayatLocation();
                                // For Post_Id 10, Location_Complete "0" takes precedence over
                                // every Profile_Complete value. The user goes straight to the map
                                // screen, and the local table is not written on this path.
                                if (panchayatLocation.getLocation_Complete() != null && panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                                    Intent i = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                    finish();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    long count = dataSources.get_tbl_PanchayatLocation_count();
                                    // If a row already exists it is updated in place, otherwise
                                    // the server row is inserted. This keeps the branch from
                                    // adding a second row on repeat calls.
                                    if (count > 0) {
                                        List<tbl_PanchayatLocation> locationList = dataSources.getListOf_tbl_PanchayatLocation();
                                        tbl_PanchayatLocation locationList1 = tbl_panchayatLocation;
                                        if (locationList != null && locationList.size() > 0) {
                                            locationList1 = locationList.get(0);
                                        }
                                        // For Post_Id 10 the update is keyed by PLocation_AddedBy
                                        // of the first local row, not by the current person's id
                                        // as in the 8 and 9 branch.
                                        dataSources.updateLocationAndProfileDataSachiv(locationList1.getPLocation_AddedBy(), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    }

                                    dataSources.close();

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                    alertDialogBuilder.setMessage(getResources().getString(R.string.rejected_by_gramsachiv));
                                    // The dialog cannot be cancelled, so the user must pick OK or
                                    // Cancel. Cancel leaves the stored profile photos in place and
                                    // stays on the dashboard.
                                    alertDialogBuilder.setCancelable(false);

                                    alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                            ds.open();
                                            User sa05Details = ds.getSA05Details();
                                            // The photo and its data are deleted before the
                                            // capture screen opens, so the new face capture starts
                                            // with no stored profile for this person.
                                            ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.close();
                                            // Face capture is opened only when
                                            // isAndroidOreoOrHigher() holds. On other devices the
                                            // photos have already been deleted, and the user sees
                                            // a message and stays on the dashboard.
                                            if(isAndroidOreoOrHigher()){
                                                Intent i = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                // The "FaceUpdate" extra, with the same key and
                                                // value, is also set in the later Profile_Complete
                                                // "2" path. It is not set where Profile_Complete is
                                                // "0".
                                                i.putExtra("FaceUpdate", "FaceUpdate");
                                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(i);
                                                finish();
                                            }else {
                                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                                alertDialogBuilder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                                alertDialogBuilder.setCancelable(false);
                                                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                alertDialogBuilder.show();
                                            }
                                        }
                                    });
                                    alertDialogBuilder.setNegativeButton(DashBoardPRDActivity.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    long count = dataSources.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        List<tbl_PanchayatLocation> locationList = dataSources.getListOf_tbl_PanchayatLocation();
                                        tbl_PanchayatLocation locationList1 = tbl_panchayatLocation;
                                        if (locationList != null && locationList.size() > 0) {
                                            locationList1 = locationList.get(0);
                                        }
                                        dataSources.updateLocationAndProfileDataSachiv(locationList1.getPLocation_AddedBy(), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    dataSources.close();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    long count = dataSources.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        List<tbl_PanchayatLocation> locationList = dataSources.getListOf_tbl_PanchayatLocation();
                                        tbl_PanchayatLocation locationList1 = tbl_panchayatLocation;
                                        if (locationList != null && locationList.size() > 0) {
                                            locationList1 = locationList.get(0);
                                        }
                                        dataSources.updateLocationAndProfileDataSachiv(locationList1.getPLocation_AddedBy(), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    dataSources.close();
                                }
                            } else if (user != null && user.getPost_Id() == 6) {
                                // For Post_Id 6, the local table is cleared and the server row is
                                // inserted fresh on every status. Posts 10, 8 and 9 instead update
                                // an existing row.
                                if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    dataSources.close();

                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                    alertDialogBuilder.setMessage(getResources().getString(R.string.rejected_by_gramsachiv));
                                    alertDialogBuilder.setCancelable(false);

                                    // For Post_Id 6, OK only deletes the stored profile photo
                                    // data; no screen is opened. There is no negative button, so
                                    // OK is the only way out of the dialog.
                                    alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {

                                            dialog.dismiss();

                                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                            ds.open();
                                            User sa05Details = ds.getSA05Details();
                                            ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));

                                            ds.close();

                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    dataSources.close();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                    DataSources dataSources = new DataSources(DashBoardPRDActivity.this);
                                    dataSources.open();
                                    dataSources.delete_tbl_PanchayatLocation();
                                    dataSources.insertPanchayatLocationDetails(panchayatLocation);
                                    dataSources.close();
                                }
                            } else if (user != null && (user.getPost_Id() == 8 || user.getPost_Id() == 9)) {
                                if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                    // Rejected by Gram Sachiv
                                    DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                    ds1.open();

                                    long count = ds1.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        // For posts 8 and 9 the update is keyed by the current
                                        // user's Person_Id.
                                        ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        ds1.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    ds1.close();

                                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(DashBoardPRDActivity.this);
                                    alertDialogBuilder.setMessage("" + getResources().getString(R.string.rejected_by_gramsachiv));
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                            ds.open();
                                            User sa05Details = ds.getSA05Details();
                                            ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                            // Unlike the paths for Post_Id 10 and 6, this path
                                            // also deletes the person's attendance rows along with
                                            // the profile photos.
                                            ds.deleteDataFor_tbl_AttendancePersonId(String.valueOf(sa05Details.getPerson_Id()));

                                            // Only Post_Id 8 is redirected to profile creation:
                                            // the capture screen when isAndroidOreoOrHigher()
                                            // holds, ProfileCreationActivity otherwise. Post_Id 9
                                            // stays on the dashboard after its data is deleted.
                                            if (sa05Details != null && sa05Details.getPost_Id() == 8) {
                                                if (isAndroidOreoOrHigher()){
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();

                                                }else {
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }

                                            }
                                            // Runs after startActivity and finish, because finish
                                            // only schedules the close and does not end this
                                            // handler.
                                            ds.close();
                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                    // Under Profile_Complete "1", Location_Complete "1" only syncs
                                    // the table. "0" syncs and then asks for the panchayat
                                    // location. Any other location value does nothing.
                                    if (panchayatLocation.getLocation_Complete() != null && !panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && panchayatLocation.getLocation_Complete().equalsIgnoreCase("1")) {
                                        DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                        ds1.open();

                                        long count = ds1.get_tbl_PanchayatLocation_count();
                                        if (count > 0) {
                                            ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                        } else {
                                            ds1.insertPanchayatLocationDetails(panchayatLocation);
                                        }
                                        ds1.close();
                                    } else if (panchayatLocation.getLocation_Complete() != null && !panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                                        DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                        ds1.open();

                                        long count = ds1.get_tbl_PanchayatLocation_count();
                                        if (count > 0) {
                                            ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                        } else {
                                            ds1.insertPanchayatLocationDetails(panchayatLocation);
                                        }
                                        ds1.close();

                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage("" + getResources().getString(R.string.panchayat_verification_rejected));
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                if (user != null && (user.getPost_Id() == 7 || user.getPost_Id() == 10)) {
                                                    Intent in1 = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                                    in1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    in1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    startActivity(in1);
                                                    finish();
                                                } else {
                                                    Toast.makeText(DashBoardPRDActivity.this, "आप पंचायत भवन की लोकेशन कैप्चर करने के लिए अधिकृत व्यक्ति नहीं हैं \n कृपया अपने पंचायत सहायक या पंचायत सचिव से लोकेशन कैप्चर कराएं..", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    }
                                } else if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                    DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                    ds1.open();

                                    long count = ds1.get_tbl_PanchayatLocation_count();
                                    if (count > 0) {
                                        ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                    } else {
                                        ds1.insertPanchayatLocationDetails(panchayatLocation);
                                    }
                                    ds1.close();
                                }
                            } else {
                                // For all remaining posts, both flags must be present and
                                // non-empty. Otherwise neither the table nor the UI is touched.
                                if (panchayatLocation.getLocation_Complete() != null && !panchayatLocation.getLocation_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("")) {
                                    // When both flags are "1", an existing row is updated. This
                                    // branch never inserts, so with an empty local table nothing
                                    // is stored.
                                    if (panchayatLocation.getLocation_Complete().equalsIgnoreCase("1") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("1")) {
                                        DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                        ds1.open();

                                        long count = ds1.get_tbl_PanchayatLocation_count();
                                        if (count > 0) {
                                            ds1.updateLocationAndProfileData(String.valueOf(user.getPerson_Id()), panchayatLocation.getLocation_Complete(), panchayatLocation.getProfile_Complete(), panchayatLocation.getProfile_RejectedOn());
                                        }
                                        ds1.close();
                                    } else if (panchayatLocation.getLocation_Complete() != null && panchayatLocation.getLocation_Complete().equalsIgnoreCase("0")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage(getResources().getString(R.string.panchayat_verification_rejected));
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                DataSources ds1 = new DataSources(DashBoardPRDActivity.this);
                                                ds1.open();
                                                if (panchayatLocation.getProfile_Complete() != null && !panchayatLocation.getProfile_Complete().equalsIgnoreCase("") && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                                    User sa05Details = ds1.getSA05Details();
                                                    ds1.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                    ds1.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                }

                                                ds1.close();

                                                Intent is1 = new Intent(DashBoardPRDActivity.this, UpdateMapLocationPRDActivity.class);
                                                is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(is1);
                                                finish();
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    } else if (panchayatLocation.getLocation_Complete() != null && panchayatLocation.getLocation_Complete().equalsIgnoreCase("1") && panchayatLocation.getProfile_Complete() != null && panchayatLocation.getProfile_Complete().equalsIgnoreCase("2")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage("" + getResources().getString(R.string.rejected_by_gramsachiv));
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();

                                                DataSources ds = new DataSources(DashBoardPRDActivity.this);
                                                ds.open();
                                                User sa05Details = ds.getSA05Details();
                                                ds.deleteProfilePhotoForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                ds.deleteProfilePhotoDataForPersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                ds.deleteDataFor_tbl_AttendancePersonId(String.valueOf(sa05Details.getPerson_Id()));
                                                ds.close();

                                                // Devices passing isAndroidOreoOrHigher() go to
                                                // CapturePRDActivity and others go to
                                                // ProfileCreationActivity. Both receive the
                                                // "FaceUpdate" extra.
                                                if(isAndroidOreoOrHigher()){
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                    is1.putExtra("FaceUpdate", "FaceUpdate");
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }else {
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                                    is1.putExtra("FaceUpdate", "FaceUpdate");
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    } else if (panchayatLocation.getProfile_Complete() != null && panchayatLocation.getProfile_Complete().equalsIgnoreCase("0")) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoardPRDActivity.this);
                                        alertDialogBuilder.setMessage("आपका फेस प्रोफाइल नहीं बना है कृपया अपनी फेस प्रोफाइल बनायें !!");
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton(DashBoardPRDActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if(isAndroidOreoOrHigher()){
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, CapturePRDActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }else {
                                                    Intent is1 = new Intent(DashBoardPRDActivity.this, ProfileCreationActivity.class);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    is1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(is1);
                                                    finish();
                                                }

                                            }
                                        });
                                        alertDialogBuilder.show();
                                    }
                                }
                            }
                            // Closes the instance opened when the response arrived. Every inner
                            // branch and dialog handler opens and closes its own instance
                            // independently.
                            ds.close();
                } else {
                    Toast.makeText(DashBoardPRDActivity.this, response.code() + " Server Response", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<tbl_PanchayatLocation> call, Throwable t) {
                String message = t.getMessage();
            }
        });
    }


}
