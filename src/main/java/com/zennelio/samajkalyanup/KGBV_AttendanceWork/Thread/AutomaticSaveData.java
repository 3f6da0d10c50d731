/*
 * Uploads locally stored profile photos to a server when a broadcast arrives and the device is
 * online, then records on the server which photos were sent. The receive handler reads the trainee
 * and the pending profile photo records from the local database. For each record it asks the
 * server for a base path and builds an upload endpoint from it. A background task sends every
 * photo file there in chunks and rewrites each photo's path to its server location. Only after all
 * of a record's files are sent is the record posted to the save API, and only a "Success" reply
 * marks it locally. The static URL fields on CallWebApi and the stored context are shared by every
 * step.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Thread;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AutomaticSaveData extends BroadcastReceiver {
    /**
     * Set on each broadcast and used later by the Retrofit callbacks and the upload task, so it
     * must be assigned before any sync step runs.
     */
    Context context;
    /**
     * Holds the value returned by the last attendance update in the local database; it is
     * overwritten for each successful row and never reset.
     */
    long isUpdate = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;

        // A quick connectivity check that skips all database and network work when the device has
        // no data connection.
        boolean isNetworkAvailable = AndroidUtils.checkYourMobileDataConnection(context);

        if (isNetworkAvailable) {
            SyncAllData(context);
        }
    }
    private void SyncAllData(Context context) {


        // Loads the API base URL from preferences only when the static field is empty, so a value
        // already set in this process is kept.
        if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
            CallWebApi.url = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        }

        // The database is opened only long enough to read the trainee and the pending photo list,
        // then closed before any network work starts.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        List<tbl_ProfilePhoto> tblProfilePhotoList = dataSources.gettbl_ProfilePhotoFalse();
        dataSources.close();

        // Connectivity is checked a second time because the database reads come between this point
        // and the first check.
        boolean isNetworkAvailable = AndroidUtils.checkYourMobileDataConnection(context);

        // Uploads are skipped when there is no trainee row, when IsMarker is null, or when
        // IsMarker equals "1" in any letter case.
        if (isNetworkAvailable && trainee!=null && trainee.getIsMarker()!=null && !"1".equalsIgnoreCase(trainee.getIsMarker())) {

            if(tblProfilePhotoList!=null && tblProfilePhotoList.size()>0) {
                for (tbl_ProfilePhoto tblProfilePhoto : tblProfilePhotoList) {
                    // Records without a person ID are skipped, because the later update step uses
                    // that ID to mark the record as synced.
                    if (tblProfilePhoto != null && tblProfilePhoto.getProfile_PersonID() != null) {
                        SaveAndFileUploadDataProfile(tblProfilePhoto);
                    }
                }
            }
        }
    }
    /**
     * Inner AsyncTask that uploads the files of one profile record off the main thread, then hands
     * the record to the save API on the main thread. It needs the endpoint built from the server's
     * image path.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {

        tbl_ProfilePhoto tblProfilePhoto;
        Context context;
        boolean isFileTransFerred = false;
        /**
         * Full upload endpoint, built from the server reply in SaveAndFileUploadDataProfile.
         */
        String pathInString;

        public threadPhotoUploadingProfile(Context c, tbl_ProfilePhoto tbl_profilePhoto,String path) {
            this.context = c;
            this.tblProfilePhoto = tbl_profilePhoto;
            this.pathInString=path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            Trainee trainee = dataSources.getTraineeDetails();
            // The trainee ID is sent as the UserName header on every chunk request. This line
            // needs a trainee row to exist.
            String traineeId = String.valueOf(trainee.getTraineeID());
            // With a null or empty photo list the flag stays false, so onPostExecute posts
            // nothing.
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // The loop stops at the first failed upload, so the task reports success only
                    // when every photo in the list was sent.
                    isFileTransFerred = sendFileResumable(pathInString,
                            tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName().trim(), 0, traineeId,
                            "Veerangana/Profile", tblProfilePhoto.getLstPhoto().get(i).getProfile_FilePath().trim());
                    if (isFileTransFerred) {
                        // After a successful upload the local path is replaced with the
                        // server-side location under Files/Veerangana/Profile/. This happens
                        // before the record is posted, so the server receives the new paths. The
                        // untrimmed file name is used here.
                        String newPath = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(i).getProfile_FileName();
                        tblProfilePhoto.getLstPhoto().get(i).setProfile_FilePath(newPath);
                    } else {
                        break;
                    }
                }
            }

            dataSources.close();
            // The database is opened and closed only to read the trainee; the photo list is
            // already held in memory.
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean istrains) {
            super.onPostExecute(istrains);
            // Runs on the main thread after doInBackground and starts the save request only when
            // every file was sent.
            if (istrains) {
                SavingDataForProfileCreation(tblProfilePhoto);
            }
        }
    }
    private void SaveAndFileUploadDataProfile(tbl_ProfilePhoto tbl_profilePhoto) {
        // URLFORFILE falls back to "N/A" when absent. Both static URLs are overwritten only when a
        // base URL is stored.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String urlForFile = sharedPreferences.getString("URLFORFILE", "N/A");
        String url = sharedPreferences.getString("URL", null);

        if (urlForFile != null && url != null) {
            CallWebApi.urlForFile = urlForFile;
            CallWebApi.url = url;
        }
        Retrofit retrofit = ApiClass.getClient(context);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
        // The first request only fetches a server base path. The actual upload endpoint is derived
        // from its reply.
        Call<Object> objectCall = retrofitInterface.doGetImagePathFromServer();

        objectCall.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A 200 with a non-empty body is needed. For a body "abc" the endpoint becomes
                // "abc/Fileupload/savefileforVeerangana/".
                if (response.code() == 200 && response.body()!=null) {
                    Object body = response.body();
                    if (body != null && !body.equals("")) {
                        String pathInString = (String) body + "/Fileupload/savefileforVeerangana/";
                        // One upload task is started per record that has at least one photo entry.
                        // Tasks for different records may overlap.
                        if (tbl_profilePhoto != null && tbl_profilePhoto.getLstPhoto()!= null && tbl_profilePhoto.getLstPhoto().size()>0)
                            new threadPhotoUploadingProfile(context, tbl_profilePhoto,pathInString).execute();
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed path request is ignored, so the record stays as it is locally and no
                // upload is tried in this pass.
                String message = t.getMessage();
            }
        });
    }
    private void SavingDataForProfileCreation(tbl_ProfilePhoto tblProfilePhoto) {

        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // The access token defaults to "0" when none is stored and is sent with the save request.
        String accessToken = sharedPreferences.getString("AccessToken", "0");

        // The base URL is reloaded from preferences here, even when the static field is already
        // set.
        CallWebApi.url=context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL",null);

        Retrofit retrofit = ApiClass.getClient(context);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        Call<tbl_ProfilePhoto> tblProfilePhotoCall = retrofitInterface.gettingToSaveProfilePhotoDetails(accessToken, tblProfilePhoto);
        tblProfilePhotoCall.enqueue(new retrofit2.Callback<tbl_ProfilePhoto>() {
            @Override
            public void onResponse(Call<tbl_ProfilePhoto> call, Response<tbl_ProfilePhoto> response) {

                if (response.code() == 200 && response.body()!=null) {
                    tbl_ProfilePhoto tbl_profilePhoto = response.body();
                    // The record counts as saved only when ResultString equals "Success" in any
                    // case and the reply carries at least one photo entry.
                    if (tbl_profilePhoto.getResultString()!=null && tbl_profilePhoto.getResultString().equalsIgnoreCase("Success") && tbl_profilePhoto.getLstPhoto() != null && tbl_profilePhoto.getLstPhoto().size() > 0) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // Only the person ID of the first returned photo entry is used to mark the
                        // local profile photo rows as updated.
                        if (tbl_profilePhoto.getLstPhoto().get(0).getProfile_PersonID() != null) {
                            dataSources.update_ProfilePhotoDetails(tbl_profilePhoto.getLstPhoto().get(0).getProfile_PersonID());
                        }
                        dataSources.close();

                    }
                }
            }

            // On failure nothing is marked, so the local record is left unchanged.
            @Override
            public void onFailure(Call<tbl_ProfilePhoto> call, Throwable t) {


            }
        });
    }
    // Uploads the file in 1 MB chunks, followed by the remaining bytes in a final request
    private boolean sendFileResumable(String path, String fileName, long offset, String fileFor, String subFileFor, String fileFullPath) {
        FileInputStream f = null;

        try {
            // Names containing ".pdf" are opened through the content resolver, with the stored
            // path treated as a content URI. Any other name is read directly as a file-system
            // path.
            if (fileName != null && fileName.contains(".pdf")) {
                f = (FileInputStream) context.getContentResolver().openInputStream(Uri.parse(fileFullPath));
            } else {
                f = new FileInputStream(fileFullPath);
            }

        } catch (IOException e) {

            return false;
        }

        try {
        long totalFileSize = 0;

        try {
            // The total size is measured before any skip. With the skip below, a full upload makes
            // totalSent, which starts at offset, equal this value.
            totalFileSize = (f != null) ? f.available() : 0;
        } catch (IOException e) {
            return false;
        }

        // Check how many chunks
        long chunks = 0;
        long remain = 0;
        // Each full chunk is one separate POST of exactly 1,048,576 bytes.
        long maxPacketSize = 1 * 1024 * 1024;
        long totalSent = offset;
        long packetSentForChunkSize = 0;

        try {

            if (f != null) {
                f.skip(offset);
                chunks = (f != null) ? f.available() : 0;
            }

            // The bytes left after skipping are split into full chunks and a remainder. For
            // example, 2,621,440 bytes give chunks = 2 and remain = 524,288.
            remain = (int) chunks % maxPacketSize;
            chunks = (int) chunks / maxPacketSize;
        } catch (IOException e) {
            return false;
        }

        for (int c = 0; c < chunks; c++) {
            HttpURLConnection connection = null;

            try {

                URL url = new URL(path);
                connection = (HttpURLConnection) url.openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", fileFor);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", subFileFor);
                String verify = String.valueOf(maxPacketSize);
                connection.setRequestProperty("Available", verify);
                // The server is told to append when this is not the first chunk or when the upload
                // starts past byte zero.
                if (c > 0 || offset > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }


                connection.setDoOutput(true);

                connection.connect();

                BufferedOutputStream outStream = new BufferedOutputStream(connection.getOutputStream());

                int read;
                // Allocated at full chunk size so that a single read can fill a whole chunk.
                byte[] buff = new byte[(int) maxPacketSize];

                // Each read asks only for the bytes still missing from the current chunk. Short
                // reads add up until exactly one chunk is written, and the next chunk then starts
                // on a fresh connection.
                while ((read = f.read(buff, 0, (int) (maxPacketSize - packetSentForChunkSize))) != -1) {

                    packetSentForChunkSize += read;
                    totalSent += read;

                    try {
                        outStream.write(buff, 0, read);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }

                    // Resetting the counter here prepares it for the next chunk's request.
                    if (packetSentForChunkSize == maxPacketSize) {
                        outStream.flush();
                        packetSentForChunkSize = 0;
                        break;
                    }

                }

                outStream.close();

                // Any reply other than 200 ends the whole upload at once. Chunks already sent are
                // not resent.
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }
            } catch (MalformedURLException ex) {
                return false;
            } catch (IOException ioe) {
                return false;
            } finally {
                // The connection is also disconnected on exceptions and early returns.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // The remainder goes in one last request, sized exactly with fixed-length streaming mode.
        if (remain > 0) {
            HttpURLConnection connection = null;

            try {

                URL url = new URL(path);
                connection = (HttpURLConnection) url.openConnection();

                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", fileFor);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", subFileFor);

                connection.setRequestProperty("Available", String.valueOf(remain));
                // Resume here depends only on whether full chunks were sent, not on offset.
                if (chunks > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }
                connection.setFixedLengthStreamingMode((int) remain);
                connection.setDoOutput(true);


                connection.connect();

                BufferedOutputStream outStream = new BufferedOutputStream(connection.getOutputStream());

                int read;
                byte[] buff = new byte[(int) remain];
                long packetSize = 0;

                // Reads continue until exactly remain bytes are written, which matches the fixed
                // length declared above.
                while ((read = f.read(buff)) != -1) {
                    packetSize += read;

                    try {
                        outStream.write(buff, 0, read);

                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    if (packetSize == remain) {
                        outStream.flush();
                        break;
                    }
                }
                outStream.close();

                // A 200 here returns true at once, without the totalSent comparison below.
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                    return true;
                } else {
                    // On failure the server's "Exception" response header is logged.
                    Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                    connection.disconnect();
                    return false;
                }

            } catch (MalformedURLException ex) {
                return false;
            } catch (IOException ioe) {
                return false;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Reached only when there is no remainder. An exact multiple such as 2,097,152 bytes sends
        // two chunks, and totalSent then equals the size. An empty file sends nothing and returns
        // true.
        return totalSent == totalFileSize;
        } finally {
            // The outer finally closes the input stream on every return path above, including
            // early failures.
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Posts one attendance record with the stored access token. Each returned row whose
     * ResultString is "Success" is marked locally by its common ID.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance tbl_attendance) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = sharedPreferences.getString("AccessToken", "0");

        CallWebApi.url=context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL",null);

        Retrofit retrofit = ApiClass.getClient(context);
        RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);

        Call<List<tbl_Attendance>> listCall = retrofitInterface.gettingToSaveAttendanceDetails(accessToken, tbl_attendance);
        listCall.enqueue(new retrofit2.Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {

                if (response.code() == 200 && response.body()!=null) {
                    List<tbl_Attendance> tblAttendanceList = response.body();
                    // Each successful row opens and closes the database on its own. Rows without
                    // "Success" are left unmarked.
                    for(int i=0;i<tblAttendanceList.size();i++) {
                        if (tblAttendanceList.get(i).getResultString()!=null && tblAttendanceList.get(i).getResultString().equalsIgnoreCase("Success")) {
                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            isUpdate = dataSources.update_tbl_AttendanceDetails(tblAttendanceList.get(i).getCommonId());
                            dataSources.close();
                        }
                    }
                }else{
                    // Non-200 replies show a short toast with the status code. Retrofit delivers
                    // this callback on the main thread on Android, which a toast needs.
                    Toast.makeText(context, "error /"+response.code(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {

                // Network failures are only read into a local variable. Nothing is marked and
                // nothing is retried.
                String message = t.getMessage();
            }
        });
    }
}
