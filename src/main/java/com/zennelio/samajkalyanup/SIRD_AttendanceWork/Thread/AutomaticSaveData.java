/*
 * A broadcast receiver that, once a mobile-data connection is reported, sends locally stored
 * attendance records and profile photos to the server. onReceive reads pending rows from the two
 * local databases and, only for a trainee whose IsMarker is set and is not "1", hands attendance
 * to SyncAllData, which posts the whole list through Retrofit and marks each accepted record in
 * the database. Profile work goes through SaveAndFileUploadDataProfile: it asks the server for an
 * upload base path, then an AsyncTask sends each photo in 1 MiB chunks over HttpURLConnection and
 * finally posts the profile details. Two instance flags keep a second pass from starting, and the
 * base URL sits in CallWebApi's static fields, which are reloaded from the "ApiURL" preferences
 * before requests.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Thread;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility.CustomToastUtils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All uploads are enqueued or run on an AsyncTask, so onReceive returns before any server reply;
 * the callbacks do the database updates later.
 */
public class AutomaticSaveData extends BroadcastReceiver {
    /**
     * Holds the context of the latest onReceive; sendFileResumable reads this field, not the
     * task's own context, to open content URIs, so it must be set before any upload task runs.
     */
    private Context context;
    boolean waitingtillSaveAttendanceData = false;
    /**
     * Set once profile work starts and cleared only when no unsynced profile is found, so after
     * one attempt this receiver instance skips profile work.
     */
    boolean waitingtillProfileData = false;

    @Override
    public void onReceive(Context context1, Intent intent) {
        context = context1;
        // Nothing runs without a mobile-data connection; the check is repeated after the database
        // reads in case the connection dropped meanwhile.
        if (AndroidUtils.checkYourMobileDataConnection(context1)) {

            List<tbl_Attendance> lstAttendanceDetails = null;
        // This flag is cleared only when no attendance is pending, so once a sync has been
        // attempted it is not attempted again by this receiver instance.
        if (!waitingtillSaveAttendanceData) {
            waitingtillSaveAttendanceData = true;
            DataSources ds = new DataSources(context1);
            ds.open();
            // The trainee from the app-wide database gates every upload: a null trainee, a null
            // IsMarker, or IsMarker equal to "1" (any case) means no sync is started.
            Trainee mObjOfTrainee = ds.getTraineeDetails();
            ds.close();
            com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(context1);
            dataSources.open();
            List<tbl_AttendancePhoto> lstPhoto = null;
            lstAttendanceDetails = dataSources.getAllObjOfSweeperAttendanceDetails();
            if (lstAttendanceDetails != null && lstAttendanceDetails.size() > 0) {
                // Each record gets its photo rows attached by CommonId; a record with no rows
                // keeps whatever photo list it already had.
                for (int obj = 0; obj < lstAttendanceDetails.size(); obj++) {
                    lstPhoto = dataSources.getListOf_tbl_AttendancePhoto(lstAttendanceDetails.get(obj).getCommonId());
                    if (lstPhoto != null && lstPhoto.size() > 0) {
                        lstAttendanceDetails.get(obj).setObjPhoto(lstPhoto);
                    }
                }
            }
            dataSources.close();
            // This list only decides whether a sync is needed; SyncAllData reloads the records and
            // photos itself.
            if (lstAttendanceDetails != null && lstAttendanceDetails.size() > 0) {

                if (AndroidUtils.checkYourMobileDataConnection(context1)) {
                    if (mObjOfTrainee != null && mObjOfTrainee.getIsMarker() != null && !"1".equalsIgnoreCase(mObjOfTrainee.getIsMarker())) {
                        SyncAllData(context1);
                    }
                }
            } else {
                // Only an empty or null list clears the flag, so the next broadcast looks again.
                waitingtillSaveAttendanceData = false;
            }
        }
            if (!waitingtillProfileData) {
                waitingtillProfileData = true;
                tbl_ProfilePhoto mobjOfProfilePhoto = null;
                List<tbl_ProfilePhoto> profileMasterLstPhoto = null;
                DataSources ds = new DataSources(context1);
                ds.open();
                Trainee mObjOfTrainee = ds.getTraineeDetails();
                ds.close();
                com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(context1);
                dataSources.open();
                // A profile row without a person ID counts as nothing pending and clears the flag
                // below.
                mobjOfProfilePhoto = dataSources.getObjOfProfilePhotoDetailsUnsync();
                if (mobjOfProfilePhoto != null && mobjOfProfilePhoto.getProfile_PersonID() != null) {
                    profileMasterLstPhoto = dataSources.getListOf_tbl_ProfilePhotoDataMasterSync(mobjOfProfilePhoto.getProfile_PersonID());
                    dataSources.close();


                    // The master photo list replaces the profile's list; the upload task later
                    // rewrites each entry's path before the details are posted.
                    mobjOfProfilePhoto.setLstPhoto(profileMasterLstPhoto);

                    if (AndroidUtils.checkYourMobileDataConnection(context1)) {
                        if (mObjOfTrainee != null && mObjOfTrainee.getIsMarker() != null && !"1".equalsIgnoreCase(mObjOfTrainee.getIsMarker())) {
                            // The "Forwhat" text is only carried along through the task to
                            // SavingDataForProfileCreation; none of these methods branch on it.
                            SaveAndFileUploadDataProfile(mobjOfProfilePhoto, "Forwhat", context1);
                        }
                    } else {
                        // The profile flag stays set here, so this instance does not retry the
                        // profile upload.
                        CustomToastUtils.customToastWithImageView(context1, R.drawable.ic_internet_connection_not_found, context1.getResources().getString(R.string.no_internet_connectivity));
                    }
                } else {
                    waitingtillProfileData = false;
                }


            }


        }
    }

    /**
     * Reloads pending attendance with photos and posts it, using one record's sync state to decide
     * whether to send at all.
     */
    private void SyncAllData(Context context1) {
        // The base URL is filled from preferences only when unset or empty;
        // SavingTakeAttendanceData overwrites it again anyway.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            SharedPreferences pref2 = context1.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            CallWebApi.url = pref2.getString("URL", null);
        }
        SharedPreferences mSharedPreference = context1.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String AccessToken = mSharedPreference.getString("AccessToken", "0");
        // Sync Pending Attendance data
        List<tbl_AttendancePhoto> lstPhoto = null;
        com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(context1);
        dataSources.open();
        // This single record gates the upload: the whole list is posted only when its IsSync
        // equals "false" ignoring case; a null record or any other value skips the request.
        tbl_Attendance mobjOfAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetails();
        List<tbl_Attendance> lstAttendanceDetails = dataSources.getAllObjOfSweeperAttendanceDetails();
        if (lstAttendanceDetails != null && lstAttendanceDetails.size() > 0) {
            for (int obj = 0; obj < lstAttendanceDetails.size(); obj++) {
                lstPhoto = dataSources.getListOf_tbl_AttendancePhoto(lstAttendanceDetails.get(obj).getCommonId());
                if (lstPhoto != null && lstPhoto.size() > 0) {
                    lstAttendanceDetails.get(obj).setObjPhoto(lstPhoto);
                }
            }
        }

        // Save all pending attendance details
        if (mobjOfAttendanceDetails != null && mobjOfAttendanceDetails.getIsSync() != null
                && mobjOfAttendanceDetails.getIsSync().equalsIgnoreCase("false")) {
            if (AndroidUtils.checkYourMobileDataConnection(context1)) {
                // Cleared before the request; only a 200 reply with a non-empty body sets it back
                // to true, so a failure or empty reply leaves it false.
                GlobalClass.WifiWatcherStatus = false;
                SavingTakeAttendanceData(context1, lstAttendanceDetails);
            }
        }
        // The request is only enqueued by now; the callback opens its own DataSources, so closing
        // here does not affect it.
        dataSources.close();

    }

    /**
     * Posts the list with the stored access token (default "0") and, on reply, marks each accepted
     * record as synced.
     */
    private void SavingTakeAttendanceData(Context context, List<tbl_Attendance> lst_tblAttendance) {

        SharedPreferences mSharedPreference1 = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceId = mSharedPreference1.getString("DeviceID", "-1");
        String AccessToken = mSharedPreference1.getString("AccessToken", "0");

        SharedPreferences pref1 = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Overwrites the base URL with the stored value, which is null when none was saved.
        CallWebApi.url = pref1.getString("URL", null);

        final RetrofitInterface apiClass = ApiClass.getClient().create(RetrofitInterface.class);
        final Call<List<tbl_Attendance>> call = apiClass.gettingToSaveAttendanceListData(AccessToken, lst_tblAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<tbl_Attendance> attendanceList = response.body();

                        if (attendanceList.size() > 0) {
                            // The server answers per record: each one with result "Success" and a
                            // CommonId is marked through update_tbl_AttendanceDetails; any other
                            // result is shown as a toast, for example a null result string shows
                            // the text "null".
                            for (tbl_Attendance inspectDetails : attendanceList) {
                                if (inspectDetails.getResultString() != null
                                        && inspectDetails.getResultString().equalsIgnoreCase("Success")) {
                                    // A fresh DataSources is opened and closed for each successful
                                    // record.
                                    com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(context);
                                    dataSources.open();
                                    if (inspectDetails.getCommonId() != null) {
                                        Date currentDate = new Date();
                                        String reportDate = _formatDate(currentDate, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                                        SharedPreferences mSharedPreference = context.getSharedPreferences("TS_ID", Context.MODE_PRIVATE);
                                        String TS_ID = mSharedPreference.getString("TS_ID", "0");

                                        dataSources.update_tbl_AttendanceDetails(inspectDetails.getCommonId());
                                    }
                                    dataSources.close();
                                } else {
                                    Toast.makeText(context, "" + inspectDetails.getResultString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Set after the loop whatever the per-record results were.
                            GlobalClass.WifiWatcherStatus = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // A failed call is only printed; the records stay unsynced locally.
                t.printStackTrace();
            }
        });
    }

    /**
     * Formats in the given zone rather than the device zone, with English locale; "dd-MM-yyyy"
     * gives a two-digit day, two-digit month and four-digit year joined by hyphens.
     */
    private String _formatDate(Date d, String format, TimeZone timeZone) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        simpleDateFormat.setTimeZone(timeZone);
        return simpleDateFormat.format(d);
    }

    /**
     * First asks the server for the upload base path, then starts the photo upload task, which
     * posts the profile details when every file is sent.
     */
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto mobjOfProfilePhoto, String Forwhat, Context context) {
        SharedPreferences prefurl = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Both values default to "N/A" and are copied into CallWebApi's static fields before the
        // client is built.
        final String urlFile = prefurl.getString("URLFORFILE", "N/A");
        final String url = prefurl.getString("URL", "N/A");
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceId = mSharedPreference1.getString("DeviceID", "-1");
        String AccessToken = mSharedPreference1.getString("AccessToken", "0");

        if (urlFile != null && url != null) {
            CallWebApi.urlForFile = urlFile;
            CallWebApi.url = url;
        }
        final RetrofitInterface apiClass = ApiClass.getClient().create(RetrofitInterface.class);
        final Call<Object> call = apiClass.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        Object filepath = response.body();
                        if (filepath != null && !filepath.equals("")) {
                            // The response body must be a String for this cast; the fixed suffix
                            // below turns it into the URL every chunk is posted to.
                            String stringFilePath = (String) filepath;
                            stringFilePath = stringFilePath + "/Fileupload/savefileveerangna/";
                            if (mobjOfProfilePhoto != null && mobjOfProfilePhoto.getLstPhoto() != null
                                    && mobjOfProfilePhoto.getLstPhoto().size() > 0) {
                                // The task starts only when the profile has at least one photo
                                // entry.
                                threadPhotoUploadingProfile objthread = new threadPhotoUploadingProfile(context,
                                        mobjOfProfilePhoto, stringFilePath, Forwhat);
                                objthread.execute();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed call is dropped: no upload runs and the profile flag stays set.
                t.getMessage();
            }
        });
    }

    /**
     * Uploads each profile photo off the main thread, optionally showing a progress dialog, then
     * hands the rewritten profile to SavingDataForProfileCreation.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        SweetAlertDialog dialog;
        Context context;
        tbl_ProfilePhoto tblProfilePhoto = null;
        String pathInString = "";
        boolean isFileTransFerred = false;
        String forwhat = "";

        public threadPhotoUploadingProfile(Context context, tbl_ProfilePhoto mobjOfProfilePhoto,
                                           String stringFilePath, String Forwhat) {
            this.context = context;
            tblProfilePhoto = mobjOfProfilePhoto;
            pathInString = stringFilePath;
            forwhat = Forwhat;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog appears only over a live DashboardActivity_SIRD; for any other context it
            // stays null, which onPostExecute checks.
            if (context instanceof DashboardActivity_SIRD) {
                DashboardActivity_SIRD activity = (DashboardActivity_SIRD) context;
                if (!activity.isFinishing()) {
                    if (!activity.isDestroyed()) {

                        dialog = new SweetAlertDialog(context);
                        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
                        dialog.setTitle("" + context.getResources().getString(R.string.please_wait));
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(context);
            dataSources.open();
            // The trainee ID from the SIRD database is sent as the UserName header of every chunk.
            String UserName = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // Each file is sent from offset 0, under FileFor "SIRD/Profile", with the
                    // trimmed name and local path.
                    isFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(),
                            0, UserName, "SIRD/Profile", tblProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        // On success the local path is replaced by the server-relative path, built
                        // from the untrimmed file name, and this path is what gets posted later.
                        String path = "SIRD/Profile" + "/" + tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(path);
                        Log.i("Debug", "File Transferred Succesfully");
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();
            // The loop stops at the first file that fails, so the profile details are posted only
            // when every file was uploaded.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean isUploaded) {
            super.onPostExecute(isUploaded);
            // The dialog is dismissed either way; only a full upload goes on to post the profile
            // details.
            if (isUploaded) {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
                SavingDataForProfileCreation(tblProfilePhoto, forwhat, context);

            } else {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }
        }

    }

    /**
     * Uploads one file to Surl as a series of POST requests of at most 1 MiB each, starting at
     * offset, and returns whether every request got HTTP 200.
     */
    private boolean sendFileResumable(String Surl, String fileName, long offset, String UserName, String FileFor, String PhotoPath) {
        int bytesAvailable, bufferSize;
        // 1048576 bytes, that is 1 MiB, per full chunk request.
        int ChunkSize = 1048576;
        long length = 0;
        long tempcal = 0;
        FileInputStream fileInputStream = null;
        try {
        try {
            // Names containing ".pdf" are opened as a content URI through the resolver, whose
            // stream must be a FileInputStream for this cast; other names are read as a plain file
            // path.
            if (fileName != null && fileName.contains(".pdf")) {
                fileInputStream = (FileInputStream) context.getContentResolver().openInputStream(Uri.parse(PhotoPath));
            } else {
                fileInputStream = new FileInputStream(PhotoPath);
            }

            // available() is taken as the file size; it is compared with the bytes sent when no
            // remainder request is made.
            length = fileInputStream != null ? fileInputStream.available() : 0;
        } catch (IOException e) {

            // An open failure returns false; the finally block still runs and skips the null
            // stream.
            return false;
        }
        try {
            if (fileInputStream != null) {
                // Callers here pass offset 0; a positive offset skips that many bytes, and the
                // sent-byte count starts from it.
                fileInputStream.skip(offset);
                bytesAvailable = fileInputStream.available();
            } else {
                bytesAvailable = 0;
            }
            // Sending Chunk of Resumable
            int count = bytesAvailable / ChunkSize;
            // Example: 2,621,440 bytes give count 2 full 1 MiB requests and remaining 524,288
            // bytes for one last request.
            int remaining = bytesAvailable - (count * ChunkSize);
            URL url = null;
            HttpURLConnection connection = null;
            BufferedOutputStream request = null;
            long sentBytes = offset;
            byte[] buffer;
            for (int i = 0; i < count; i++) {
                url = new URL(Surl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", FileFor);
                // Each full-chunk request announces 1 MiB in its Available header and carries the
                // raw chunk bytes as its body.
                connection.setRequestProperty("Available", String.valueOf(ChunkSize));
                // Resume is false only for the first chunk of an upload from offset 0, so only
                // that request starts a new file; every later chunk sends true.
                if (i <= 0 && offset <= 0) {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                }
                connection.setDoOutput(true);
                connection.connect();
                request = new BufferedOutputStream(connection.getOutputStream());

                bufferSize = ChunkSize;
                buffer = new byte[bufferSize];
                int len;
                // tempcal counts bytes already written for the current chunk, so each read asks
                // for at most what is left of 1 MiB; when it reaches the chunk size it is reset
                // and the loop moves to the next request.
                while ((len = fileInputStream.read(buffer, 0, (int) (bufferSize - tempcal))) != -1) {
                    tempcal = tempcal + len;
                    sentBytes = sentBytes + len;
                    request.write(buffer, 0, len);
                    if (tempcal == bufferSize) {
                        request.flush();
                        tempcal = 0;
                        break;
                    }
                }
                request.close();
                int responseCode = connection.getResponseCode();
                // Any non-200 reply stops the upload and returns false without sending the rest.
                if (responseCode == 200) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }
            }

            // The remainder request is the last one; its reply alone decides the result, and it is
            // skipped when the size is an exact multiple of 1 MiB.
            if (remaining > 0) {
                url = new URL(Surl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", FileFor);
                connection.setRequestProperty("Available", String.valueOf(remaining));
                // Resume is false when the whole file fits in this single request, for example a
                // 300,000-byte file gives count 0.
                if (count == 0) {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                }
                // Fixed-length streaming makes the body exactly remaining bytes long, so the read
                // loop below must stop at that count.
                connection.setFixedLengthStreamingMode(remaining);
                connection.setDoOutput(true);
                connection.connect();
                request = new BufferedOutputStream(connection.getOutputStream());
                bufferSize = remaining;
                buffer = new byte[bufferSize];
                long currentBytes = 0;
                int len;
                // Reads into a buffer of exactly the remainder size and stops once that many bytes
                // are written.
                while ((len = fileInputStream.read(buffer)) != -1) {
                    currentBytes += len;
                    request.write(buffer, 0, len);
                    if (currentBytes == bufferSize) {
                        request.flush();
                        break;
                    }
                }
                request.close();
                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    connection.disconnect();
                    return true;
                } else {
                    // The server's error text is read from the "Exception" response header and
                    // logged.
                    String exceptionMessage = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + exceptionMessage);
                    connection.disconnect();
                    return false;
                }
            }

            // Reached only when there is no remainder: an exact 1 MiB file sends one request and
            // compares 1,048,576 with 1,048,576, and an empty file sends nothing and compares 0
            // with 0, both giving true.
            return sentBytes == length;

        } catch (MalformedURLException ex) {

            return false;
        } catch (IOException ioe) {

            return false;
        }
        } finally {
            // Closes the stream on every path, including the early returns inside the try.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Posts the profile with its rewritten photo paths and, on a "Success" reply, marks the
     * profile and its photo rows as synced locally.
     */
    private void SavingDataForProfileCreation(tbl_ProfilePhoto mobjOfProfilePhoto, String Forwhat, Context context) {
        // A context that is not an Activity ends the method with a log entry, so the profile
        // details are posted only from an Activity context.
        if (context instanceof Activity) {
            Activity activity = (Activity) context; // cast context to Activity if it is
        } else {
            Log.e("ContextError", "Invalid context for dialog");
            return;
        }
        SharedPreferences mSharedPreference = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = mSharedPreference.getString("DeviceID", "-1");
        String AccessToken = mSharedPreference.getString("AccessToken", "0");

        SharedPreferences pref = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // The base URL is reloaded from preferences, null when none is stored.
        CallWebApi.url = pref.getString("URL", null);

        final RetrofitInterface apiClass = ApiClass.getClient().create(RetrofitInterface.class);
        final Call<tbl_ProfilePhoto> call = apiClass.gettingToSaveProfilePhotoDetails(AccessToken, mobjOfProfilePhoto);
        call.enqueue(new Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        tbl_ProfilePhoto profilePhoto = response.body();

                        if (profilePhoto.getResultString() != null) {
                            if (profilePhoto.getResultString().equalsIgnoreCase("Success")) {
                                com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources dataSources = new com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources(context);
                                dataSources.open();
                                // The profile is marked by person ID; its photo rows are marked
                                // only when that update changed at least one row and the reply
                                // carries a non-empty photo list.
                                long result = dataSources.update_ProfilePhotoDetailswithProfileID(mobjOfProfilePhoto.getProfile_PersonID());
                                if (result > 0) {
                                    if (profilePhoto.getLstPhoto() != null && profilePhoto.getLstPhoto().size() > 0) {

                                        dataSources.update_tbl_ProfilePhotoDataProfileID(mobjOfProfilePhoto.getProfile_PersonID());
                                    }
                                }
                                dataSources.close();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {
                // A failed call is only printed, and the local profile stays unsynced.
                t.printStackTrace();
            }
        });
    }

}
