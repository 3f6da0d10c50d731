package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.Entity.StudentRegistration;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    private StudentNewRegistrationRatiDevi context;

    private TextInputEditText ed_studentFisrtName;

    private void SaveAndFileUploadDataProfile(StudentRegistration objStudent){
        // A final copy lets the anonymous callback capture the registration.
        final StudentRegistration forStudentWork=objStudent;
        SharedPreferences sharedPreferenceURL = getSharedPreferences("ApiURL", 0);
        String urlForFile = sharedPreferenceURL.getString("URLFORFILE", "N/A");
        String url = sharedPreferenceURL.getString("URL", null);
        // The file URL defaults to "N/A" and is never null here, so only a missing "URL" entry
        // skips these assignments.
        if (urlForFile != null && url != null) {
            CallWebApi.urlForFile = urlForFile;
            CallWebApi.url = url;
        }

        ApiClassRatiDevi.getClient().create(RetrofitInterface.class).doGetImagePathFromServer().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object obj=response.body();
                    if(obj!=null && !obj.equals("")){
                        // The upload endpoint is built from the base path the server returns.
                        String urlForFile = (String) obj + "/Fileupload/savefileforVeerangana/";
                        // The upload is started only when the registration has at least one entry.
                        if (forStudentWork != null && forStudentWork.getLstRegistration() != null && forStudentWork.getLstRegistration().size() > 0) {
                            threadPhotoUploadingProfile uploadTask = new threadPhotoUploadingProfile(context, forStudentWork, urlForFile);
                            uploadTask.execute();
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    // Uploads the file in 1 MB chunks, starting after the given offset.
    private boolean sendFileResumable(String _urlHitForFile, String fileName, long offset, String userName, String fileFor, String filePathtemp) {
        // 1048576 is 1024 * 1024, the byte count sent in each full chunk request.
        final int size = 1048576;
        try {
            FileInputStream sourceFileStream;
            if (fileName != null && fileName.contains(".pdf")) {
                // PDFs are opened through the content resolver as a URI. Other files are opened as
                // a plain file path.
                sourceFileStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(filePathtemp));
            } else {
                sourceFileStream = new FileInputStream(filePathtemp);
            }
            long fileSize = 0;
            if (sourceFileStream != null) {
                // The total size is read before skipping, so it includes the bytes already sent
                // before the offset.
                fileSize = sourceFileStream.available();
            }
            long remainingSize = 0;
            if (sourceFileStream != null) {
                // Remaining size is measured after the skip, so chunk counts cover only the bytes
                // after the offset.
                sourceFileStream.skip(offset);
                remainingSize = sourceFileStream.available();
            }
            int Available = (int) remainingSize;
            // Example: 2,621,440 bytes left gives 2 full 1 MB requests and a final request of
            // 524,288 bytes.
            int numbersOfFile = (int) Available / size;
            int remainingOfFile = Available - numbersOfFile * size;
            long nextCount = 0;
            long totalByte = offset;
            for (int i = 0; i < numbersOfFile; i++) {
                HttpURLConnection conn = (HttpURLConnection) new URL(_urlHitForFile).openConnection();
                // Enable POST method
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                //Adding Header
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(size));
                // Every chunk after the first, or any chunk when resuming from a nonzero offset,
                // is sent as a continuation.
                if (i > 0 || offset > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                conn.setDoOutput(true);
                conn.connect();
                OutputStream outputStream = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[size];
                // Read file
                int eachBufferCount = 0;
                // Reading stops once exactly one chunk has been collected, leaving the stream
                // positioned at the next chunk.
                while ((eachBufferCount = sourceFileStream.read(buffer)) != -1) {
                    nextCount += eachBufferCount;
                    totalByte += nextCount;
                    outputStream.write(buffer, 0, eachBufferCount);
                    if (nextCount == size) {
                        outputStream.flush();
                        nextCount = 0;
                        break;
                    }
                }
                outputStream.close();
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    conn.disconnect();
                    return false;
                } else {
                    conn.disconnect();
                }
            }
            if (remainingOfFile > 0) {
                HttpURLConnection conn = (HttpURLConnection) new URL(_urlHitForFile).openConnection();
                // Enable POST method
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "multipart/form-data");
                //Adding Header
                conn.setRequestProperty("UserName", userName);
                conn.setRequestProperty("FileName", fileName);
                conn.setRequestProperty("FileFor", fileFor);
                conn.setRequestProperty("Available", String.valueOf(remainingOfFile));
                if (numbersOfFile > 0) {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                // Fixes the body length to the remainder so the request is streamed with that
                // exact length; it must be set before connect().
                conn.setFixedLengthStreamingMode(remainingOfFile);
                conn.setDoOutput(true);
                conn.connect();
                OutputStream outputStream = new BufferedOutputStream(conn.getOutputStream());
                // The buffer is sized to the remainder, so one read can fill it.
                byte[] buffer = new byte[remainingOfFile];
                // Read file
                int eachBufferCount = 0, count = 0;
                while ((eachBufferCount = sourceFileStream.read(buffer)) != -1) {
                    count += eachBufferCount;
                    outputStream.write(buffer, 0, eachBufferCount);
                    if (count == remainingOfFile) {
                        outputStream.flush();
                        break;
                    }
                }
                outputStream.close();
                int code = conn.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {

                    // On a non-200 reply, the server's error detail is read from the "Exception"
                    // response header.
                    Log.i("DEBUG", "Excetion while uploading file : " + conn.getHeaderField("Exception"));
                    conn.disconnect();
                    return false;
                } else {
                    conn.disconnect();
                    // Success here ends the upload, because the remainder is always the last
                    // piece.
                    return true;
                }
            }
            // Reached only when the remainder is zero. For an empty file with offset 0, both
            // values are 0 and the call returns true.
            if (totalByte == fileSize) {
                return true;
            } else {
                return false;
            }
        } catch (final MalformedURLException ex) {
            return false;
        } catch (final IOException ex) {
            return false;
        }
    }



    private void savingDataOnServer(StudentRegistration objStudentData) {
        final StudentRegistration objStudentRegistration = objStudentData;
        final SweetAlertDialog progressDialog = new SweetAlertDialog(context);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // The dialog cannot be dismissed by the user, so every callback branch below dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences sharedPreferenceURL = getSharedPreferences("ApiURL", 0);
        CallWebApi.url = sharedPreferenceURL.getString("URL", null);

        ApiClassRatiDevi.getClient().create(RetrofitInterface.class).sms_StudentRegistration(objStudentRegistration).enqueue(new Callback<StudentRegistration>() {
            @Override
            public void onResponse(Call<StudentRegistration> call, Response<StudentRegistration> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    StudentRegistration objReg = response.body();
                    if (objReg != null) {
                        // Only a case-insensitive "Success" result shows the confirmation. Any
                        // other result just closes the progress dialog.
                        if (objReg.getResult_String() != null && objReg.getResult_String().equalsIgnoreCase("Success")) {
                            Toast.makeText(context, "\u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u091c\u094b\u095c\u093e \u0917\u092f\u093e.!!", Toast.LENGTH_SHORT).show();

                            final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                            dialog.setCustomImage(R.drawable.smile1);
                            dialog.setTitleText(ed_studentFisrtName.getText().toString()+" का प्रोफाइल बनाने से पूर्व कृपया विद्यार्थी का डाटा अपडेट करें..!!");
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                            dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    dialog.dismissWithAnimation();
                                    Intent intent = new Intent(context, DashboardActivity.class);
                                    startActivity(intent);
                                    // Finishing this activity stops Back from returning to the
                                    // submitted form.
                                    finish();
                                }
                            });
                        }
                    }

                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Non-200 or empty replies show the HTTP status code.
                    Toast.makeText(context, "त्रुटि : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<StudentRegistration> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(context, "\u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u0941\u0928\u0903 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
