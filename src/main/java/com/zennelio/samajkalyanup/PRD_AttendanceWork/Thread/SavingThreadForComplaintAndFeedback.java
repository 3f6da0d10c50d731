/*
 * Uploads a stored grievance to the server in the background, sending its photos first and then
 * the grievance record, behind a progress dialog that cannot be cancelled. doInBackground loads
 * the grievance and its photo rows from the local store. For each photo it asks the server for an
 * upload URL with getFileSizeAndUrl, streams the file through sendFileResumable in 1 MB POST
 * requests, and marks the photo row in the store. The grievance JSON is posted through
 * syncFileDataOnly only when the last photo tried was uploaded. The server reply then reaches
 * onPostExecute on the UI thread, which marks the grievance as synced and restarts the dashboard
 * when the reply reports success.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_GrievancePhoto;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.ResponseStatusCode;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

public class SavingThreadForComplaintAndFeedback extends AsyncTask<Void, Long, Object> {
    /**
     * isServerConnectionFailed gates the success branch in onPostExecute and is passed to
     * ResponseStatusCode. isFileTransFerred holds the outcome of the latest photo upload, and it
     * alone decides whether the grievance data is posted.
     */
    boolean isServerConnectionFailed, isFileTransFerred = false;
    SweetAlertDialog progressDialog;
    Context context ;
    /**
     * This is the grievance to send. doInBackground replaces it with the copy in the local store
     * whenever the store returns one.
     */
    tbl_Grievance tblGrievance;
    /**
     * The person id read from the store, sent as UserName with every file request.
     */
    String PersonId;

    /**
     * With this constructor the task depends entirely on the store holding a grievance; if it
     * holds none, nothing is sent and onPostExecute receives null.
     */
    public SavingThreadForComplaintAndFeedback(Context context) {
        this.context = context;
    }

    public SavingThreadForComplaintAndFeedback(Context context, tbl_Grievance tblGrievance) {
        this.context = context;
        this.tblGrievance = tblGrievance;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is built and shown on the UI thread before the background work starts. It is
        // made non-cancelable so it stays up until onPostExecute dismisses it.
        progressDialog = new SweetAlertDialog(context);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle(context.getResources().getString(R.string.please_wait) + "");
        progressDialog.setCancelable(false);
        progressDialog.show();


    }

    @Override
    protected Object doInBackground(Void... voids) {
        Object result = null;

        // A single connection serves both the reads and the per-photo updates in the loop. The
        // finally block below closes it even when a query or upload step throws.
        DataSources db = new DataSources(context);
        db.open();
        try {
        PersonId = String.valueOf(db.getSA05Details().getPerson_Id());
        tbl_Grievance grievance = db.getObjOfGrievanceDetails();
        List<tbl_GrievancePhoto> lstPhoto = db.getListOf_tbl_GrievancePhotoData();

        // A grievance in the store takes precedence over the one given to the constructor. Its
        // photo list is replaced only when the store returned at least one photo row.
        if (grievance != null) {
            if (lstPhoto != null && lstPhoto.size() > 0) {
                grievance.setLstPhoto(lstPhoto);
            }
            tblGrievance = grievance;
        }

        if (tblGrievance != null) {
            //upload Photo -------------------------------------------------------
            if (tblGrievance.getLstPhoto() != null && tblGrievance.getLstPhoto().size() > 0) {
                for (int i = 0; i < tblGrievance.getLstPhoto().size(); i++) {
                    // The flag is reset so a success on the previous photo cannot stand in for
                    // this one.
                    isFileTransFerred = false;
                    // "Complain" is sent as the FileFor value here. The same word appears in the
                    // server-relative path built after a successful upload.
                    Object fileSizeAndURl = getFileSizeAndUrl(tblGrievance.getLstPhoto().get(i).getGPhoto_FileName(), PersonId, "Complain");

                    // A null reply, which getFileSizeAndUrl returns when its call throws, leaves
                    // the flag false, and the check below then ends the loop.
                    if (fileSizeAndURl != null && ((String) fileSizeAndURl).length() >= 61) {
                        Log.i("DEBUG", fileSizeAndURl.toString());
                        // The server reply without its surrounding quotes is the upload URL. A
                        // reply shorter than 61 characters skips the photo.
                        String uploadUrl = ((String) fileSizeAndURl).substring(1, ((String) fileSizeAndURl).length() - 1);
                        if (uploadUrl != null) {
                            try {
                                Log.i("DEBUG", "ok");
                                // The upload always starts at position 0, so each photo is sent
                                // whole, with its name and path trimmed.
                                isFileTransFerred = sendFileResumable(uploadUrl, tblGrievance.getLstPhoto().get(i).getGPhoto_FileName().trim(), Long.parseLong("0"), PersonId, "Complain", tblGrievance.getLstPhoto().get(i).getGPhoto_FilePath().trim());

                                // This flag is reset for every photo and the loop stops at the
                                // first photo that fails, so the grievance data is sent only when
                                // every photo is uploaded.
                                if (isFileTransFerred) {
                                    // After a successful upload the photo's path becomes
                                    // server-relative, for example "a.jpg" gives
                                    // "Upload/PanchayatiRaj/Complain/a.jpg". This path is what the
                                    // grievance JSON carries, and the local row is updated by its
                                    // common id.
                                    String strUrl2 = "Upload/PanchayatiRaj/Complain/" + tblGrievance.getLstPhoto().get(i).getGPhoto_FileName();
                                    db.update_tbl_GrievancePhoto(tblGrievance.getLstPhoto().get(i).getCommomnId());
                                    tblGrievance.getLstPhoto().get(i).setGPhoto_FilePath(strUrl2);
                                    Log.i("Debug", "File Transferred Succesfully");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                    if (!isFileTransFerred) {
                        break;
                    }

                }
            }

            //upload data -------------------------------------------------------
            if (isFileTransFerred) {
                // The result is the raw server reply, or null when the post throws, and it is
                // handed to onPostExecute.
                result = syncFileDataOnly(tblGrievance);
            } else {
                Log.i("Debug", "Server Connection Error !!");
            }
        }
        } finally {
            db.close();
        }
        return result;
    }

    private Object syncFileDataOnly(tbl_Grievance tblGrievance) {
        Object response = null;
        // The access token comes from the "DeviceID" preferences file and defaults to "0" when
        // absent.
        SharedPreferences settings = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = settings.getString("DeviceID", "-1");
        String token = settings.getString("AccessToken", "0");
        String Grivance = tbl_Grievance.convert_tbl_GrievanceDataToJson(tblGrievance);
        try {
            // These static CallWebApi fields are set before each call, in the same way as in
            // getFileSizeAndUrl.
            CallWebApi.urlForFile = CallWebApi.server("https://attendance-portal.example/");
            CallWebApi.url = CallWebApi.server("https://attendance-portal.example/")+"api/";

            // The request posts to the "Grievance" endpoint with mode=SaveGrievance. Any exception
            // is logged and leaves the response null, which onPostExecute treats as a failed save.
            response = CallWebApi.callWebApiPostMethodwithMode2("Grievance", Grivance, "mode=SaveGrievance", token);

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(Object response) {
        super.onPostExecute(response);

        try {
            if (progressDialog != null)//checking the progress dialog.
            {
                progressDialog.dismissWithAnimation();
            }
            // A reply is parsed only when it is non-null, not "[]" and free of both error markers.
            // Anything else shows the not-saved toast and goes to ResponseStatusCode.
            if (response != null && !isServerConnectionFailed && !response.toString().equalsIgnoreCase("[]") && !response.toString().contains("ResponseError/Error on Server. Kindly report app tech team") && !response.toString().contains("ResponseError/Unauthorized from server")) {
                // Only the first parsed item is examined, and its result string must equal
                // "Success", ignoring case.
                List<tbl_Grievance> receivedItems = tbl_Grievance.createListFromJson(response.toString());
                if (receivedItems.get(0).getResultString() != null && receivedItems.get(0).getResultString().equalsIgnoreCase("Success")) {
                    // The returned common id marks the matching local grievance as synced. Without
                    // an id, the not-saved message is shown even though the server reported
                    // success.
                    if (receivedItems.get(0).getCommonId() != null) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        dataSources.update_tbl_Grievance(receivedItems.get(0).getCommonId());
                        dataSources.close();

                        Toast.makeText(context, context.getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, DashBoardPRDActivity.class);
                        // NEW_TASK is required because context may not be an Activity. CLEAR_TASK
                        // leaves the dashboard as the only screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);  //already opened activities are ended
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        Toast.makeText(context, context.getResources().getString(R.string.sync_successfully), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, receivedItems.get(0).getResultString() + "", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                ResponseStatusCode.showResponseError(context, response, isServerConnectionFailed);
            }

        } catch (Exception exception) {
            // Any exception here, for example from parsing the reply, is swallowed so the UI
            // thread keeps running.
            exception.getMessage();
        }

    }


    //Sends the file to the server in chunks of 1 MB
    private boolean sendFileResumable(String uploadUrl, String fileName, long pos, String userName, String fileforString, String filePath) {
        // The stream opened below is closed by the outer finally on every return path.
        FileInputStream in = null;
        try {
        try {
            // Names containing ".pdf" are read through the ContentResolver, with filePath parsed
            // as a Uri. All other names are opened as plain file paths.
            if (fileName != null && fileName.contains(".pdf")) {
                in = ((FileInputStream) context.getContentResolver().openInputStream(Uri.parse(filePath)));
            } else {
                in = new FileInputStream(filePath);
            }
        } catch (IOException e) {
            return false;
        }

        //start uploading
        long fileSize = 0;
        try {
            // The size measured here is compared at the end with the bytes sent, when the file has
            // no trailing partial chunk.
            fileSize = in != null ? in.available() : 0;
        } catch (IOException ex) {
            return false;
        }

        try {
            // Skipping pos bytes resumes after data the server already holds. The caller in this
            // class always passes 0.
            if (in != null)
                in.skip(pos);
        } catch (IOException ex) {
            return false;
        }

        int noOfChunks = 0;
        int remainingchunk = 0;
        if (in != null)
            try {
                int remaining = in.available();
                int chunckSize = (1024 * 1024);

                // Example: 2,621,440 bytes remaining gives 2 full chunks of 1,048,576 bytes and a
                // remainder of 524,288 bytes.
                noOfChunks = remaining / chunckSize;
                remainingchunk = remaining - (noOfChunks * chunckSize);
            } catch (IOException e) {
                return false;
            }

        long totalUploaded = pos;

        int j = 0;
        // Each full chunk goes in its own POST with the same identifying headers.
        while (j < noOfChunks) {

            HttpURLConnection urlConnection;
            try {
                int size = (1024 * 1024);
                URL targetURL = new URL(uploadUrl);
                urlConnection = (HttpURLConnection) targetURL.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type",
                        "multipart/form-data");
                urlConnection.setRequestProperty("UserName", userName);
                urlConnection.setRequestProperty("FileName", fileName);
                urlConnection.setRequestProperty("FileFor", fileforString);
                urlConnection.setRequestProperty("Available", String.valueOf(size));
                // Resume is false only for the first chunk of an upload that starts at position 0.
                if (j > 0 || pos > 0) {
                    urlConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    urlConnection.setRequestProperty("Resume", String.valueOf(false));
                }
                urlConnection.setDoOutput(true);

                urlConnection.connect();

                BufferedOutputStream bos = new BufferedOutputStream(
                        urlConnection.getOutputStream());
                byte[] myBuffer = new byte[size];
                int count;
                long recieved = 0;
                // The read length shrinks by what is already received, so one request never
                // carries more than 1 MB. For example, reads of 400,000 and 648,576 bytes fill the
                // chunk and end the inner loop.
                while ((count = in.read(myBuffer, 0, (int) (size - recieved))) != -1) {
                    recieved += count;
                    totalUploaded += count;

                    try {
                        bos.write(myBuffer, 0, count);
                    } catch (MalformedURLException ex) {
                        return false;

                    } catch (IOException ex) {
                        return false;
                    }

                    if (recieved == size) {
                        bos.flush();
                        recieved = 0;
                        break;
                    }
                }

                bos.close();

                // A non-200 status aborts the whole file with false, and the caller then stops
                // uploading photos.
                int status = urlConnection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    urlConnection.disconnect();
                } else {
                    urlConnection.disconnect();

                    return false;
                }
            } catch (MalformedURLException ex) {
                return false;

            } catch (IOException ex) {
                return false;
            }
            j++;
        }

        // The trailing partial chunk is sent with fixed-length streaming equal to its size. Its
        // Resume header is true only when full chunks went before it.
        if (remainingchunk > 0) {

            HttpURLConnection urlConnection;
            try {
                int size = remainingchunk;
                URL targetURL = new URL(uploadUrl);
                urlConnection = (HttpURLConnection) targetURL.openConnection();

                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type",
                        "multipart/form-data");
                urlConnection.setRequestProperty("UserName", userName);
                urlConnection.setRequestProperty("FileName", fileName);
                urlConnection.setRequestProperty("FileFor", fileforString);
                urlConnection.setRequestProperty("Available", String.valueOf(size));
                if (noOfChunks == 0) {
                    urlConnection.setRequestProperty("Resume", String.valueOf(false));

                } else {
                    urlConnection.setRequestProperty("Resume", String.valueOf(true));
                }
                BufferedOutputStream bos = null;

                urlConnection.setFixedLengthStreamingMode(size);
                urlConnection.setDoOutput(true);

                urlConnection.connect();

                bos = new BufferedOutputStream(urlConnection.getOutputStream());
                byte[] myBuffer = new byte[size];
                int count;
                long recieved1 = 0;

                // The buffer is exactly the remainder's size, and sending stops once that many
                // bytes have been written.
                while ((count = in.read(myBuffer)) != -1) {
                    recieved1 += count;

                    try {
                        bos.write(myBuffer, 0, count);
                    } catch (MalformedURLException ex) {
                        return false;

                    } catch (IOException ex) {
                        return false;
                    }
                    if (recieved1 == size) {
                        bos.flush();
                        break;
                    }

                }

                bos.close();
                int status = urlConnection.getResponseCode();
                if (status == HttpURLConnection.HTTP_OK) {
                    urlConnection.disconnect();
                    // A file with a remainder returns here, so the size comparison below is
                    // reached only when the file length is an exact multiple of 1 MB.
                    return true;
                } else {
                    // The server's "Exception" response header is logged to help trace the
                    // rejection.
                    String exExceptionStr = urlConnection.getHeaderField("Exception");

                    Log.i("DEBUG", "Excetion while uploading file : " + exExceptionStr);
                    urlConnection.disconnect();
                    return false;
                }
            } catch (MalformedURLException ex) {
                return false;

            } catch (IOException ex) {
                return false;
            }


        }
        // Example: a 2,097,152-byte file is sent as two chunks, totalUploaded reaches 2,097,152,
        // and the method returns true. An empty file compares 0 with 0, which is also true.
        return totalUploaded == fileSize;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }


    //method for get UrlForFileUpload Data by callWebApiWihQueryStringForFileUpload method.........................................
    private Object getFileSizeAndUrl(String FileName, String UserName, String fileForstr) {
        // The method returns the raw server reply, which is null when the call throws.
        Object getResultFromServer = null;

        SharedPreferences settings = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = settings.getString("DeviceID", "-1");
        String token = settings.getString("AccessToken", "0");

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-portal.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-portal.example/")+"api/";


        String pathUrl = "mode=FileUploadPath";
        // Example: UserName "42" and FileName " p.jpg " give
        // "mode=FileUploadPath&UserName=42&FileName=p.jpg&FileFor=Complain".
        String requestedParams = pathUrl + "&UserName=" + UserName + "&FileName=" + FileName.trim() + "&FileFor=" + fileForstr;
        try {

            getResultFromServer = CallWebApi.callWebApiWihQueryStringForFileUpload("Grievance", requestedParams, token);

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return getResultFromServer;
    }


}
