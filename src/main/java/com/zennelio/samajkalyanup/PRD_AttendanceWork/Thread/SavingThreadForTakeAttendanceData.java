/*
 * Saves one attendance record to the server in an Android background task. Each attached photo is
 * uploaded first, then the record is posted as JSON, then the reply updates the local database and
 * the screen. doInBackground asks getFileSizeAndUrl for an upload URL per photo and streams the
 * file through sendFileResumable. On success it rewrites the photo path to the server-side folder
 * before syncFileDataOnly posts the record, so the posted JSON carries the new paths.
 * onPostExecute then runs on the UI thread with that reply, marking the record as synced and
 * setting the person's morning or evening flag.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

/**
 * The result is the raw reply of the save call, or null when the record has no usable person id or
 * the call threw; the Long progress type is not published here.
 */
public class SavingThreadForTakeAttendanceData extends AsyncTask<Void, Long, Object> {

    Context context;
    tbl_Attendance attendance;
    SweetAlertDialog progressDialog;
    /**
     * A true value sends onPostExecute to the warning dialog even when a reply arrived.
     */
    boolean isServerConnectionFailed;
    /**
     * When equal to "FromPersonList" (case ignored), onPostExecute sets the person flag from
     * mCommonId and AttendanceType given here instead of from the server reply.
     */
    String forwhat;
    String mCommonId;
    /**
     * Expected to be "M" for morning or "E" for evening; any other value updates no person flag.
     */
    String AttendanceType;
    String forwifiWatcher;
    String mPerticularEmpMob;
    /**
     * Sent as the UserName when asking for upload URLs and when uploading photos.
     */
    String mPerticularPersonId;

    /**
     * This form leaves the routing fields null, so onPostExecute takes the person id and
     * attendance type from the server reply, and the upload user name is null.
     */
    public SavingThreadForTakeAttendanceData(Context mcontext, tbl_Attendance attendance) {
        this.context = mcontext;
        this.attendance = attendance;
    }

    /**
     * Used when saving from a person list: forwhat, mCommonId and AttendanceType decide which
     * local person flag is set after a successful save.
     */
    public SavingThreadForTakeAttendanceData(Context mcontext, tbl_Attendance attendance, String forwhat, String mCommonId, String mAttendanceType, String mPerticularEmpMob, String mPerticularPersonId) {
        this.context = mcontext;
        this.attendance = attendance;
        this.forwhat = forwhat;
        this.mCommonId = mCommonId;
        this.AttendanceType = mAttendanceType;
        this.mPerticularEmpMob = mPerticularEmpMob;
        this.mPerticularPersonId = mPerticularPersonId;
    }

    @Override
    protected Object doInBackground(Void... arg0) {
        Object response = null;
        // The local database stays open for the whole upload and post, and the finally block
        // closes it even if an upload step throws.
        DataSources dataSources= new DataSources(context);
        dataSources.open();
        try {
        dataSources.getSA05Details();
        if (attendance!=null) {
            if (attendance.getObjPhoto() != null && attendance.getObjPhoto().size() > 0) {
                for (int i = 0; i < attendance.getObjPhoto().size(); i++) {
                    // The server is asked for an upload URL per photo. A null or too short reply
                    // skips that photo and leaves its local path in the record.
                    Object response_URL = getFileSizeAndUrl(attendance.getObjPhoto().get(i).getAttPhoto_Filenmae(), mPerticularPersonId, "Attendance");
                    if (response_URL != null && ((String) response_URL).length() >= 61) {
                        Log.i("DEBUG", response_URL.toString());
                        // The upload URL is the response text without its surrounding quotes.
                        String upload_url = ((String) response_URL).substring(1, ((String) response_URL).length() - 1);
                        if (upload_url != null) {
                            try {
                                Log.i("DEBUG", "ok");

                                // Every upload starts at offset 0, so each photo is sent whole; a
                                // false result or an exception leaves the local path unchanged and
                                // moves on to the next photo.
                                boolean isSuccess = sendFileResumable(upload_url, attendance.getObjPhoto().get(i).getAttPhoto_Filenmae().trim(), Long.parseLong("0"), mPerticularPersonId, "Attendance", attendance.getObjPhoto().get(i).getAttPhoto_Path().trim());
                                if (isSuccess) {
                                    // The new path is relative to the server and built from the
                                    // same file name that was sent; it replaces the device path in
                                    // the object, so the JSON posted next refers to the uploaded
                                    // copy.
                                    String filePath = "Upload/PanchayatiRaj/Attendance/" + attendance.getObjPhoto().get(i).getAttPhoto_Filenmae();
                                    attendance.getObjPhoto().get(i).setAttPhoto_Path(filePath);
                                    Log.i("Debug", "File Transferred Succesfully");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
            // The record is posted only when its person id is set, not empty and not "0";
            // otherwise the result stays null and onPostExecute shows the warning dialog titled
            // "null".
            if (attendance.getAttendance_PersonID() != null && !attendance.getAttendance_PersonID().equalsIgnoreCase("") && !attendance.getAttendance_PersonID().equalsIgnoreCase("0")) {
                response = syncFileDataOnly(attendance);
            }
        }
        } finally {
            dataSources.close();
        }
        return response;
    }

    private Object syncFileDataOnly(tbl_Attendance object) {
        // The access token comes from the "DeviceID" preferences and defaults to "0" when missing;
        // the DeviceID value read just before is not kept.
        SharedPreferences sharedpreferencesDeviceId = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        sharedpreferencesDeviceId.getString("DeviceID", "-1");
        String AccessToken = sharedpreferencesDeviceId.getString("AccessToken", "0");
        String jsonString = tbl_Attendance.converttbl_AttendanceDatatoJson(object);
        Object response = null;
        try {
            // These assignments change static fields of CallWebApi, which every user of that class
            // shares, so they must come before the call that relies on them.
            CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
            CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
            // Any exception is printed and swallowed, so a failed post returns null rather than
            // throwing.
            response = CallWebApi.callWebApiPostMethodwithMode2("Attendance", jsonString, "mode=SaveAttendance", AccessToken);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);
        try {
            // Anything that fails this test goes to the warning dialog in the else branch,
            // including a null reply.
            if (response != null && !isServerConnectionFailed && !(response.toString().equalsIgnoreCase("[]")) && !response.toString().contains("ResponseError/Error on Server. Kindly report app tech team") && !response.toString().contains("ResponseError/Unauthorized from server")) {
                // Only the first parsed element is read; an empty list throws here and the outer
                // catch ends the method without any message.
                List<tbl_Attendance> attendanceList = tbl_Attendance.createListFromJson(response.toString());
                if (attendanceList.get(0).getResultString() != null && attendanceList.get(0).getResultString().equalsIgnoreCase("Success")) {
                    DataSources dataSources = new DataSources(this.context);
                    dataSources.open();
                    if (attendanceList.get(0).getCommonId() != null) {
                        // Marks the local attendance row named by the server's CommonId; the
                        // returned count decides the two toasts below.
                        long updateStatus = dataSources.update_tbl_AttendanceDetails(attendanceList.get(0).getCommonId());
                        if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {
                            if (mCommonId != null && AttendanceType != null) {
                                // Chained conditional: "M" updates the morning flag, "E" the
                                // evening flag, and anything else yields 0 so no toast is shown.
                                // For example AttendanceType "e" with mCommonId "12" calls the
                                // evening update for "12", since case is ignored.
                                if ((AttendanceType.equalsIgnoreCase("M") ? dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(mCommonId) : AttendanceType.equalsIgnoreCase("E") ? dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(mCommonId) : 0) > 0) {
                                    Toast.makeText(context, context.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (attendanceList.get(0).getPersonCommonId() != null) {
                                // Same choice as above but driven by the reply: the person comes
                                // from PersonCommonId and the type from the reply's attendance
                                // type, and a null type yields 0.
                                if ((attendanceList.get(0).getAttendance_AttendanceType() == null ? 0 : (attendanceList.get(0).getAttendance_AttendanceType()  != null && attendanceList.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M") ? dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(attendanceList.get(0).getPersonCommonId()) : (attendanceList.get(0).getAttendance_AttendanceType() != null && attendanceList.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E") ? dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(attendanceList.get(0).getPersonCommonId()) : 0))) > 0) {
                                    Toast.makeText(context, context.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                        if (updateStatus > 0) {
                            Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                            Toast.makeText(context, context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                    dataSources.close();
                } else {
                    // A result other than Success is shown to the user as returned, e.g. the text
                    // "null" when the result is missing.
                    Toast.makeText(this.context, "" + attendanceList.get(0).getResultString(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The dialog cannot be closed by touching outside or by back, so the user must
                // press OK, which then shows the not-saved toast.
                final SweetAlertDialog alertDialog = new SweetAlertDialog(context);
                alertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                alertDialog.setTitle("" + response);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                alertDialog.setConfirmButton(context.getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        try {
                            Toast.makeText(context,context.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                            sweetAlertDialog.dismissWithAnimation();
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                    }
                });
                alertDialog.show();
                Toast.makeText(this.context, "" + response, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    // Uploads the file in 1 MB blocks, then sends the remaining bytes in a last request
    private boolean sendFileResumable(String upload_url, String filename, long offset, String username, String filefor, String filepath) {
        // Block size of 1 MiB (1,048,576 bytes), also sent as the Available header of each full
        // block.
        int maxBufferSize = 1024 * 1024;
        int serverResponseCode = 0;
        long t = 0;
        long totalsize = 0;
        FileInputStream Is = null;
        try {
        try {
            // Names containing ".pdf" treat filepath as a content URI opened through the content
            // resolver, whose stream is cast to FileInputStream; other names treat it as a plain
            // file path.
            if (filename != null && filename.contains(".pdf")) {
                Is = (FileInputStream) context.getContentResolver().openInputStream(Uri.parse(filepath));
            } else {
                Is = new FileInputStream(filepath);
            }

            t = 0;
            totalsize = 0;
            if (Is != null) {
                // totalsize is read before the skip, so it is the whole length reported by
                // available(), while availableBytes below is what remains after skipping offset.
                totalsize = Is.available();
            }
            int availableBytes = 0;
            if (Is != null) {
                Is.skip(offset);
                availableBytes = Is.available();
            }
            // Worked example: a 2,621,440-byte file with offset 0 gives 2 full blocks and a
            // remainder of 524,288 bytes, so three requests are made.
            int noOfBlocks = availableBytes / maxBufferSize;
            int remainder = availableBytes - (noOfBlocks * maxBufferSize);
            // off_set counts the bytes sent in full blocks; it is compared with totalsize only
            // when there is no remainder.
            long off_set = offset;
            for (int i = 0; i < noOfBlocks; i++) {
                URL url = new URL(upload_url);
                HttpURLConnection openConnection = (HttpURLConnection) url.openConnection();
                openConnection.setRequestMethod("POST");
                openConnection.setRequestProperty("Content-Type", "multipart/form-data");
                openConnection.setRequestProperty("UserName", username);
                openConnection.setRequestProperty("FileName", filename);
                openConnection.setRequestProperty("FileFor", filefor);
                openConnection.setRequestProperty("Available", String.valueOf(maxBufferSize));

                // Resume tells the server to append: it is false only for the very first request
                // of an upload that starts at offset 0.
                if (i > 0 || offset > 0) {
                    openConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    openConnection.setRequestProperty("Resume", String.valueOf(false));
                }
                openConnection.setDoOutput(true);
                openConnection.connect();
                BufferedOutputStream wr = new BufferedOutputStream(openConnection.getOutputStream());
                byte buffer[] = new byte[maxBufferSize];
                int cnt;
                // Each read asks for at most the space left in the current block, so t reaches
                // exactly maxBufferSize and the loop breaks after one block; t is reset so the
                // next block starts empty.
                while ((cnt = Is.read(buffer, 0, (int) (maxBufferSize - t))) != -1) {
                    t = t + cnt;
                    off_set = off_set + cnt;
                    wr.write(buffer, 0, cnt);
                    if (t == maxBufferSize) {
                        wr.flush();
                        t = 0;
                        break;
                    }
                }

                wr.close();// Write data to server

                serverResponseCode = openConnection.getResponseCode();///Response code from Server
                // Each block opens its own connection; any status other than 200 ends the whole
                // upload with false.
                if (serverResponseCode == 200) {
                    openConnection.disconnect();
                } else {
                    openConnection.disconnect();
                    return false;
                }
            }
            if (remainder > 0) {
                URL url = new URL(upload_url);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                conn.setRequestProperty("UserName", username);
                conn.setRequestProperty("FileName", filename);
                conn.setRequestProperty("FileFor", filefor);
                conn.setRequestProperty("Available", String.valueOf(remainder));
                // The last piece resumes only if full blocks went before it; a file under 1 MiB
                // goes out in this single request with Resume false.
                if (noOfBlocks > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                // Fixed-length mode requires a body of exactly remainder bytes, which the read
                // loop below writes before breaking.
                conn.setFixedLengthStreamingMode(remainder);
                conn.setDoOutput(true);
                conn.connect();
                BufferedOutputStream wr = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[remainder];
                int cnt;
                t = 0;

                while ((cnt = Is.read(buffer)) != -1) {
                    t = t + cnt;
                    wr.write(buffer, 0, cnt);
                    if (t == remainder) {
                        wr.flush();
                        break;
                    }
                }

                wr.close();

                serverResponseCode = conn.getResponseCode();///Response code from Server
                if (serverResponseCode == 200) {
                    conn.disconnect();
                    return true;
                } else {
                    // On a non-200 status the server's Exception header is logged before returning
                    // false.
                    Log.i("DEBUG", "Excetion while uploading file : " + conn.getHeaderField("Exception"));
                    conn.disconnect();
                    return false;
                }
            } else {
                // Reached when the size is an exact multiple of 1 MiB: a 2,097,152-byte file sends
                // two blocks, off_set becomes 2,097,152 and matches totalsize, giving true. An
                // empty file makes no request and returns true, since both counts are 0.
                return off_set == totalsize;
            }
        }
        catch (MalformedURLException e) {
        } catch (IOException e) {
        }

        // Malformed URLs and I/O errors are swallowed and end up here as false.
        return false;
        } finally {
            // The stream is closed on every exit, including the early returns inside the loops.
            if (Is != null) {
                try {
                    Is.close();
                } catch (IOException e) {
                }
            }
        }
    }
    /**
     * Asks the server for the upload URL of one file and returns the raw reply, which
     * doInBackground strips of its outer quotes; client protocol and I/O errors are printed and
     * give null.
     */
    private Object getFileSizeAndUrl(String filename, String username, String filefor)
    {
        SharedPreferences sharedpreferencesDeviceId = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        sharedpreferencesDeviceId.getString("DeviceID", "-1");
        String AccessToken = sharedpreferencesDeviceId.getString("AccessToken", "0");
        // Sets the same static CallWebApi URLs as syncFileDataOnly before calling.
        CallWebApi.urlForFile=CallWebApi.server("https://attendance-api.example/");

        CallWebApi.url=CallWebApi.server("https://attendance-api.example/api/");
        Object listobject = null;
        // The values go into the query string as given, with only the file name trimmed; a null
        // username becomes the text "null".
        String querymode="mode=FileUploadPath"+"&UserName="+username+"&FileName="+filename.trim()+"&FileFor="+filefor;
        try {
            listobject = CallWebApi.callWebApiWihQueryStringForFileUpload("Attendance", querymode, AccessToken);

        }
        catch (ClientProtocolException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        return listobject;
    }

}
