/*
 * Uploads locally stored attendance photos and then posts every stored attendance record to the
 * server as JSON, behind a progress dialog that cannot be dismissed. doInBackground reads the
 * trainee ID and the attendance rows from DataSources and attaches each row's photos. For each
 * photo it asks the server for an upload URL through getFileSizeAndUrl and streams the file with
 * sendFileResumable. It then sends the whole list, including the rewritten photo paths, through
 * syncFileDataOnly. onPostExecute parses the server reply, marks records answered with "Success"
 * as synced, and opens the dashboard whether the sync worked or not.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Thread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.DashboardActivity_SIRD;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.client.ClientProtocolException;

public class SavingThreadForTakeAttendanceData extends AsyncTask<Void, Long, Object> {
    Context context;
    /**
     * Read only in onPostExecute: when true, the reply is treated as a failure and the user is
     * told the data was saved locally.
     */
    boolean isServerConnectionFailed;
    tbl_Attendance attendance;
    String PersonId;
    /**
     * Created in onPreExecute and dismissed in onPostExecute on both the success path and the
     * failure path.
     */
    SweetAlertDialog progressDialog;
    String mCommonId;
    String AttendanceType;
    String Forwhat;
    /**
     * Chooses the branch in onPostExecute. "Manual" skips setting GlobalClass.WifiWatcherStatus,
     * and two other values pick their own record-update branch.
     */
    String TrainingID;

    public SavingThreadForTakeAttendanceData(Context context) {
        this.context = context;
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is already on screen while the
     * upload runs.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new SweetAlertDialog(context);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText(context.getResources().getString(R.string.please_wait)+"");
        // The dialog cannot be dismissed while the upload runs. It is closed once the sync
        // result arrives.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();


    }

    @Override
    protected Object doInBackground(Void... params) {
        // The database stays open across the upload loop and the JSON sync and is closed only
        // after both finish.
        DataSources dataSources = new DataSources(context);
        dataSources.open();

        // The trainee ID becomes the UserName sent both when asking for the upload URL and in each
        // chunk request.
        PersonId = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
        List<tbl_Attendance> sweeperAttendanceList = dataSources.getAllObjOfSweeperAttendanceDetails();
        if (sweeperAttendanceList != null && sweeperAttendanceList.size() > 0) {
            for (int i = 0; i < sweeperAttendanceList.size(); i++) {
                // Photos are looked up by the record's CommonId and attached only when the list is
                // non-empty, so getObjPhoto stays null for records without photos.
                List<tbl_AttendancePhoto> tbl_attendancePhotoList = dataSources.getListOf_tbl_AttendancePhoto(sweeperAttendanceList.get(i).getCommonId());
                if(tbl_attendancePhotoList!=null && tbl_attendancePhotoList.size()>0){
                    sweeperAttendanceList.get(i).setObjPhoto(tbl_attendancePhotoList);
                }
            }
        }
        // Stays null when there are no attendance rows, and onPostExecute then takes the "Saved
        // Locally" path.
        Object str = null;
        if (sweeperAttendanceList != null && sweeperAttendanceList.size() > 0) {
            for (tbl_Attendance attendance : sweeperAttendanceList) {
                if (attendance.getObjPhoto() != null && attendance.getObjPhoto().size() > 0) {
                    for (int k = 0; k < attendance.getObjPhoto().size(); k++) {

                        Object str1 = getFileSizeAndUrl(attendance.getObjPhoto().get(k).getAttPhoto_Filenmae(), PersonId, "Attendance");
                        // Replies shorter than 49 characters are skipped. That photo is then not
                        // uploaded, its row is not updated, and its local path goes out in the
                        // JSON.
                        if (str1 != null && ((String) str1).length() >= 49) {
                            Log.i("DEBUG", str1.toString());
                            String st = (String) str1;

                            // Upload URL is taken from the response without its surrounding quote
                            String path = st.substring(1, st.length() - 1);
                            if (path != null) {

                                try {
                                    Log.i("DEBUG", "ok");

                                    // An offset of 0 starts the upload at the beginning of the
                                    // file, so the first request carries Resume=false.
                                    boolean sent = sendFileResumable(path, attendance.getObjPhoto().get(k).getAttPhoto_Filenmae().trim(), Long.parseLong("0"), PersonId, "Attendance", attendance.getObjPhoto().get(k).getAttPhoto_Path().trim());
                                    if (sent) {

                                        // After a full upload the photo row is updated by its
                                        // CommonId. The in-memory path is replaced with the
                                        // server-side folder plus the file name before the list is
                                        // serialized, so the server receives that path instead of
                                        // the device path.
                                        dataSources.update_tbl_AttendancePhoto(attendance.getObjPhoto().get(k).getCommomnId());
                                        String path_itm = "Upload/SIRD/Attendance/" + attendance.getObjPhoto().get(k).getAttPhoto_Filenmae();
                                        attendance.getObjPhoto().get(k).setAttPhoto_Path(path_itm);

                                        Log.i("Debug", "File Transferred Succesfully");
                                    }

                                } catch (Exception ex) {
                                    ex.printStackTrace();

                                }
                            }
                        }

                    }

                }
            }
            if (sweeperAttendanceList != null && sweeperAttendanceList.size() > 0) {
                str = syncFileDataOnly(sweeperAttendanceList);
            }
        }
        dataSources.close();


        return str;
    }

    /**
     * Serializes the whole list, with attached photos, using Gson and posts it with
     * mode=SaveAttendance and the stored access token. Any exception is caught and logged, and
     * null is returned.
     */
    private Object syncFileDataOnly(List<tbl_Attendance> sweeperAttendanceList) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceid = sharedPreferences.getString("DeviceID", "-1");
        String AccessToken = sharedPreferences.getString("AccessToken", "0");
        Gson gson = new Gson();
        String attendanceJson = gson.toJson(sweeperAttendanceList); // JSON Format data;
        Object str = null;
        try {
            SharedPreferences sharedPrefurl = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            String url = sharedPrefurl.getString("URL", null);
            // CallWebApi.url is a static field, so this value is shared with every other caller of
            // CallWebApi.
            CallWebApi.url = url;
            str = CallWebApi.callWebApiPostMethodwithMode2("Attendance", attendanceJson, "mode=SaveAttendance", AccessToken);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    protected void onPostExecute(Object output) {
        super.onPostExecute(output);
        try {

            // Success requires a non-null reply that is not "[]" and contains neither of the two
            // server error markers. Anything else goes to the else branch as a local save.
            if (output != null && isServerConnectionFailed == false && !output.toString().equalsIgnoreCase("[]") && !output.toString().contains("ResponseError/Error on Server. Kindly report app tech team") && !output.toString().contains("ResponseError/Unauthorized from server")) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

                // Each parsed entry carries the ResultString and CommonId of one record that was
                // sent.
                List<tbl_Attendance> aList = tbl_Attendance.createListFromJson(output.toString());
                for (tbl_Attendance attendance : aList) {
                    if (attendance.getResultString() != null && attendance.getResultString().equalsIgnoreCase("Success")) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // All three branches call update_tbl_AttendanceDetails with the entry's
                        // CommonId. They differ only in the Forwhat test, and each needs a
                        // non-null CommonId.
                        if (Forwhat != null && Forwhat.equalsIgnoreCase("IsTrainerTakeAttendanceIndivisual") && attendance.getCommonId()!=null) {
                            dataSources.update_tbl_AttendanceDetails(attendance.getCommonId());
                        } else if (Forwhat != null && Forwhat.equalsIgnoreCase("IstakeIndivisualTraineeAttendane") && attendance.getCommonId()!=null) {
                            dataSources.update_tbl_AttendanceDetails(attendance.getCommonId());
                        }
                        else if (attendance.getCommonId()!=null) {
                            Date date = new Date();
                            String formatDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                            SharedPreferences sharedPrefurl = context.getSharedPreferences("TS_ID", Context.MODE_PRIVATE);

                            String TS_ID = sharedPrefurl.getString("TS_ID", "0");
                            dataSources.update_tbl_AttendanceDetails(attendance.getCommonId());
                        }

                        dataSources.close();
                    } else {
                        // A non-success entry shows the server's result text and leaves that
                        // record unmarked in the local database.
                        Toast.makeText(context, attendance.getResultString() + "", Toast.LENGTH_SHORT).show();

                    }
                }

                // Both branches show the same toast and open the dashboard. Only the non-Manual
                // branch also sets GlobalClass.WifiWatcherStatus to true.
                if (Forwhat!=null && Forwhat.equalsIgnoreCase("Manual")){
                    Toast.makeText(context, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, DashboardActivity_SIRD.class);
                    context.startActivity(intent);
                }
                else{
                    GlobalClass.WifiWatcherStatus=true;
                    Toast.makeText(context, "Data Saved Successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, DashboardActivity_SIRD.class);
                    context.startActivity(intent);
                }


            } else {
                // On failure no database rows are touched, so the records stay as they were. The
                // flag is still set and the dashboard is opened.
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                GlobalClass.WifiWatcherStatus=true;
                Toast.makeText(context, "Data Saved Locally.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, DashboardActivity_SIRD.class);
                context.startActivity(intent);

            }
        } catch (Exception ex) {
            // The exception is swallowed. The flag is set but no dashboard is opened here.
            GlobalClass.WifiWatcherStatus=true;
            ex.getMessage();
        }
    }
    /**
     * Uploads a file in 1 MB POST requests followed by one request for the remainder. It returns
     * true only when the last request gets HTTP 200, or when there is no remainder and the bytes
     * sent equal the size read at the start. Any failure to open, read, write, or a non-200
     * response returns false.
     */
    private boolean sendFileResumable(String uploadUrl, String fileName, long Offset, String UserName, String FileFor, String URI) {
        FileInputStream is = null;
        try {
        long fileSize = 0;
        if (fileName != null) {
            try {
                // A file name containing ".pdf" makes URI be read as a content URI through the
                // ContentResolver. Any other name is opened as a plain file path.
                if (fileName.contains(".pdf")) {
                    is = (FileInputStream) context.getContentResolver().openInputStream(Uri.parse(URI));

                } else {
                    is = new FileInputStream(URI);
                }
            } catch (FileNotFoundException e) {
                return false;
            } catch (IOException e1) {
                return false;
            }

        } else {
            try {

                is = new FileInputStream(URI);
            } catch (FileNotFoundException e) {
                return false;
            }
        }
        try {
            if (is != null) {
                // The size comes from available() on the opened stream. It is compared with
                // bytesSent at the end.
                fileSize = is.available();
            }
        } catch (IOException e1) {
            return false;
        }
        // 1 MB is 1048576 bytes, the size of each full-chunk request.
        int maxBufferSize = 1 * 1048576;
        long bytesSent = Offset;
        try {
            long remaining = 0;
            if (is != null) {
                is.skip(Offset);
                remaining = is.available();
            }
            // Send the file in 1 MB chunks, then whatever is left in a last request
            int fullLoops = (int) remaining / maxBufferSize;
            int leftOver = (int) remaining - (fullLoops * maxBufferSize);
            String huddleSpaceUrl = uploadUrl;
            long loops = 0;
            for (int i = 0; i < fullLoops; i++) {
                URL url = new URL(huddleSpaceUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                urlConnection.setRequestProperty("UserName", UserName);
                urlConnection.setRequestProperty("FileName", fileName);
                urlConnection.setRequestProperty("FileFor", FileFor);
                urlConnection.setRequestProperty("Available", String.valueOf(maxBufferSize));
                // Resume is false only on the very first request of an upload that starts at
                // offset 0. Every later chunk tells the server to append.
                if (i > 0 || Offset > 0) {
                    urlConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {

                    urlConnection.setRequestProperty("Resume", String.valueOf(false));
                }
                urlConnection.setDoOutput(true);
                urlConnection.connect();

                BufferedOutputStream printout1 = new BufferedOutputStream(urlConnection.getOutputStream());
                byte[] b = new byte[maxBufferSize];
                int bytesRead = 0;

                // Each read asks only for what the current chunk still lacks, maxBufferSize -
                // loops bytes, so one request never carries more than 1 MB.
                while ((bytesRead = is.read(b, 0, (int) (maxBufferSize - loops))) != -1) {
                    loops += (long) bytesRead;
                    bytesSent += bytesRead;
                    try {

                        printout1.write(b, 0, bytesRead);
                    } catch (MalformedURLException e) {

                        urlConnection.disconnect();
                        return false;
                    } catch (IOException e) {
                        urlConnection.disconnect();
                        return false;
                    }
                    // After exactly 1 MB the counter resets and the loop breaks, so the next bytes
                    // from the stream go into a new request.
                    if (loops == maxBufferSize) {
                        printout1.flush();
                        loops = 0;
                        break;
                    }
                }
                printout1.close();
                // Any chunk answered with something other than 200 stops the whole upload and
                // returns false.
                int responseCode = urlConnection.getResponseCode();
                if (responseCode == 200) {

                    urlConnection.disconnect();
                } else {

                    urlConnection.disconnect();
                    return false;
                }
            }

            // The remainder request declares its exact length with fixed-length streaming. Resume
            // is false only when the file is smaller than 1 MB, so this is the only request.
            if (leftOver > 0) {
                URL url = new URL(huddleSpaceUrl);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                urlConnection.setRequestProperty("UserName", UserName);
                urlConnection.setRequestProperty("FileName", fileName);
                urlConnection.setRequestProperty("FileFor", FileFor);
                urlConnection.setRequestProperty("Available", String.valueOf(leftOver));
                if (fullLoops == 0) {
                    urlConnection.setRequestProperty("Resume", String.valueOf(false));
                } else {
                    urlConnection.setRequestProperty("Resume", String.valueOf(true));
                }
                urlConnection.setFixedLengthStreamingMode(leftOver);
                urlConnection.setDoOutput(true);
                urlConnection.connect();

                BufferedOutputStream printout1 = new BufferedOutputStream(urlConnection.getOutputStream());
                byte[] b = new byte[leftOver];
                long bytesToBeSent = 0;
                int bytesRead = 0;
                // The buffer is exactly leftOver bytes, and the loop stops once that many have
                // been written.
                while ((bytesRead = is.read(b)) != -1) {
                    bytesToBeSent += (long) bytesRead;
                    try {
                        printout1.write(b, 0, bytesRead);
                    } catch (MalformedURLException e) {
                        urlConnection.disconnect();
                        return false;
                    } catch (IOException e) {
                        urlConnection.disconnect();
                        return false;
                    }
                    if (bytesToBeSent == leftOver) {
                        printout1.flush();
                        break;
                    }
                }
                printout1.close();

                int responseCode = urlConnection.getResponseCode();
                // A 200 here returns true directly. This loop does not add to bytesSent, so the
                // final comparison is reached only when leftOver is 0.
                if (responseCode == 200) {
                    urlConnection.disconnect();
                    return true;
                } else {
                    String ex = null;
                    // On failure the server's "Exception" response header is logged.
                    ex = urlConnection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + ex);
                    urlConnection.disconnect();
                    return false;
                }
            }
        } catch (MalformedURLException mue) {
            return false;
        } catch (IOException e) {
            return false;
        }
        // Example: a file of exactly 2 MB gives leftOver = 0 and bytesSent = 2,097,152, which
        // equals fileSize, so the result is true. An empty file gives 0 == 0, also true.
        return bytesSent == fileSize;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }
    /**
     * Requests the upload URL for one file. Both base URLs are copied from preferences into
     * CallWebApi's static fields, and a query string is built with the trimmed file name. Example:
     * " a.jpg " for user 12 gives
     * mode=FileUploadPath&UserName=12&FileName=a.jpg&FileFor=Attendance. ClientProtocolException
     * and IOException are logged and return null.
     */
    private Object getFileSizeAndUrl(String FileName, String User, String FileFor) {
        Object mObject = null;
        SharedPreferences sharedPrefurl = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // "N/A" is what the URL fields receive when the keys are absent from preferences.
        String FileUrl = sharedPrefurl.getString("URLFORFILE", "N/A");
        String FilePath = sharedPrefurl.getString("URL", "N/A");

        SharedPreferences sharedPreferences = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String deviceid = sharedPreferences.getString("DeviceID", "-1");
        String AccessToken = sharedPreferences.getString("AccessToken", "0");

        if (FileUrl != null && FilePath != null) {
            CallWebApi.urlForFile = FileUrl;
            CallWebApi.url = FilePath;
        }

        String filename = FileName.trim();
        String mode = "mode=FileUploadPath";
        String queryString = mode + "&UserName=" + User + "&FileName=" + filename + "&FileFor=" + FileFor;
        try {
            mObject = CallWebApi.callWebApiWihQueryStringForFileUpload("Attendance", queryString, AccessToken);

        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return mObject;
    }
    /**
     * Formats the date in the given time zone with English month and day names. "dd-MM-yyyy"
     * yields a two-digit day, a two-digit month and a four-digit year, separated by dashes.
     */
    private String _formatDate(Date date, String format, TimeZone tz) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(tz);
        return dateFormat.format(date);
    }
}
