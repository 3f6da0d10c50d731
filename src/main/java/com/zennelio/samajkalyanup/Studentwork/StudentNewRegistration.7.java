package com.zennelio.samajkalyanup.Studentwork;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.Entity.StudentRegistration;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNewRegistration extends AppCompatActivity {

    private StudentNewRegistration context;

    private TextInputEditText   ed_fatherName,ed_motherName,edRegistrationNumber, ed_fatherMobileNo, ed_MotherMobileNo, ed_studentZipCode, ed_studentZipCodePermanent, ed_studentFisrtName,
            ed_student_lastName, ed_studentaddress1, ed_studentaddress2, ed_studentaddress1Permanent, ed_studentaddress2Permanent,ed_GuardianName,
            ed_studentRollNo, ed_studentEmail,ed_school,ed_GuardianMobileNo,ed_GuardianAlternateMobileNo,ed_GuardianPan,ed_GuardianWorkAt,ed_GuardianOfficeAddress,
            ed_MotherAlternateMobileNo,ed_motherPan,ed_MotherWorkAt,ed_MotherOfficeAddress,ed_FatherAlternateMobileNo,ed_fatherPan,ed_FatherWorkAt,
            ed_FatherOfficeAddress,ed_GuardianMobileNumber,
            ed_PreviousSchoolName,ed_PreviousSchoolAddress;

    private TextView tv_ToDate,tv_ChooseFile,tv_ToDateGuardian,tv_ToDateMother,tv_ToDateFather;

    private RadioButton rb_balak, rb_balika ,
            rb_father,rb_mother, rb_other;

    private RadioGroup rg_ling,rg_Guardian;

    private LinearLayout llMain, ll_forImageContainer, llStream, llMainForCheckboxForSubject,
            llForMotherSpecial, llForFatherSpecial;

    private CheckBox chTrue, chPermanent, chCreateLogin, chRequireUser, chOtherInfo;
    private ImageView image_in_std;

    private AppCompatButton btn_save;

    private Spinner sp_year, sp_Class, sp_Section, sp_house, sp_Stream, sp_fordistrict, sp_fordistrictPermanent,
            sp_forReligion, sp_forCatagory,
            sp_forSpecialCatagory, sp_forSchoolSection,sp_forOtherRelation,
            sp_forFatherSpecial, sp_forMotherSpecial,sp_forFtherOccupation,sp_forMotherOccupation,sp_forFatherEducation,sp_forMotherEducation,
            sp_forGuardianOccupation,sp_forGuardianEducation;





    /**
     * First asks the server for the base file URL, then starts the photo upload against that URL.
     * Nothing is uploaded until that lookup answers 200 with a non-empty body.
     */
    private void SaveAndFileUploadDataProfile(StudentRegistration forStudentWork) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String urlForFile = sharedPreferences.getString("URLFORFILE", "N/A");
        String url = sharedPreferences.getString("URL", null);
        // "URLFORFILE" defaults to "N/A", never null, so only a missing "URL" key skips updating
        // the CallWebApi statics.
        if (urlForFile != null && url != null) {
            CallWebApi.urlForFile = urlForFile;
            CallWebApi.url = url;
        }
        RetrofitInterface api1 = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<Object> call1 = api1.doGetImagePathFromServer();
        call1.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call1, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object obj = response.body();
                    if (obj != null && !obj.equals("")) {
                        // The response body is expected to be a String. Example: a base of "X"
                        // becomes "X/Fileupload/savefileforVeerangana/".
                        String urlForFile = (String) obj;
                        String url = urlForFile + "/Fileupload/savefileforVeerangana/";
                        // No upload thread is started for a null registration or an empty
                        // registration list.
                        if (forStudentWork != null && forStudentWork.getLstRegistration() != null && forStudentWork.getLstRegistration().size() > 0) {
                            new threadPhotoUploadingProfile(context, forStudentWork, url).execute();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call1, Throwable t) {
                // A failed lookup is dropped without any message, and no upload starts.
                t.getMessage();
            }
        });
    }


    /**
     * Uploads the file at pathToFile starting from byte offset availableBytesInFile. Each piece of
     * up to 1 MiB goes in its own POST, and any remainder follows in one final POST. It returns
     * false on any I/O error or any non-200 response. When there is a remainder, the result is
     * true only if its POST returned 200.
     */
    private boolean sendFileResumable(String targetURl, String fileName, long availableBytesInFile,
                                      String username, String whatTyprOfUpload, String pathToFile) {

        // 1024 * 1024 = 1,048,576 bytes, the size of every full chunk and of the read buffer.
        int maxBufferSize = 1024 * 1024;

        boolean isCompleted = false;

        FileInputStream fileInputStream = null;
        long bytesTransferred = 0;
        long totalSize = 0;
        // Full sized chunks
        int numFullChunks = 0;
        //Final chunk size
        int lastChunkSize = 0;
        try {
            String fN = fileName;
            // A name containing ".pdf" is treated as a content Uri and opened through the
            // ContentResolver. Any other name is treated as a plain file system path.
            if (fN != null && fN.contains(".pdf")) {
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(pathToFile));
                // totalSize is the stream's available() count before any skip. It is compared with
                // bytesTransferred only when there is no tail chunk.
                totalSize = fileInputStream != null ? fileInputStream.available() : 0;
            } else {
                fileInputStream = new FileInputStream(pathToFile);
                totalSize = fileInputStream != null ? fileInputStream.available() : 0;
            }
        } catch (IOException e) {
            // If the file cannot be opened, no connection is attempted.
            return false;
        }
        try {

            if (fileInputStream != null) {
                // Skips the bytes already sent, so the first piece starts at the resume offset.
                fileInputStream.skip(availableBytesInFile);
            }
            //Upload the remaining bytes
            long sizeToSend = fileInputStream != null ? fileInputStream.available() : 0;
            // Example: 2,621,440 bytes remaining gives 2 full chunks of 1,048,576 and a
            // lastChunkSize of 524,288. A file smaller than 1 MiB gives 0 full chunks and only a
            // tail.
            numFullChunks = (int) sizeToSend / maxBufferSize;
            lastChunkSize = (int) sizeToSend - numFullChunks * maxBufferSize;
            // Transfer progress starts at the resume offset, not at zero.
            bytesTransferred = availableBytesInFile;


        } catch (IOException e) {
            return false;
        }

        int pieceCount = 0;
        long pieceBytesTransferred = 0;


        // Each full chunk opens a new connection. The shared input stream carries on from where
        // the previous chunk stopped reading.
        while (pieceCount < numFullChunks) {

            try {

                HttpURLConnection connection = (HttpURLConnection) new URL(targetURl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", username);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", whatTyprOfUpload);
                // The Available header always announces a full 1 MiB chunk here.
                connection.setRequestProperty("Available", String.valueOf(maxBufferSize));
                // Resume is true for every piece after the first, and also for the first piece
                // when continuing from a non-zero offset.
                if (pieceCount > 0 || availableBytesInFile > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));

                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream pipeOut = new BufferedOutputStream(connection.getOutputStream());

                int bytesReadFromFeed = 0;
                byte[] buffer = new byte[maxBufferSize];
                // read() may return fewer bytes than the buffer holds, so the loop keeps reading
                // until a full chunk has been written.
                while ((bytesReadFromFeed = fileInputStream.read(buffer)) != -1) {
                    pieceBytesTransferred += bytesReadFromFeed;
                    bytesTransferred += pieceBytesTransferred;
                    try {
                        pipeOut.write(buffer, 0, bytesReadFromFeed);
                    } catch (MalformedURLException e) {
                        return false;
                    }
                    catch (IOException e) {
                        return false;
                    }

                    // Once exactly one chunk has been written, this connection is closed and the
                    // next one is opened. This keeps each request at maxBufferSize bytes.
                    if (pieceBytesTransferred == maxBufferSize) {
                        pieceBytesTransferred = 0;
                        //break out so we can connect again
                        pipeOut.flush();
                        break;
                    }
                }

                pipeOut.close();

                // Only HTTP 200 advances to the next chunk. Any other code aborts the whole upload
                // with false.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    connection.disconnect();
                    //Upload the next chunk
                    ++pieceCount;
                } else {
                    connection.disconnect();
                    //Error communicating to server.
                    return false;
                }

            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }

        }


        // The tail is sent only when the remaining size is not an exact multiple of 1 MiB.
        if (lastChunkSize > 0) {

            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(targetURl).openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", username);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", whatTyprOfUpload);
                // Announces the exact size of the tail instead of a full chunk.
                connection.setRequestProperty("Available", String.valueOf(lastChunkSize));
                // Resume is true here only if full chunks were sent earlier in this same call.
                if (numFullChunks > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));
                // The request body is declared to be exactly lastChunkSize bytes.
                // HttpURLConnection rejects a write beyond that length, and closing the stream
                // short of it fails with an IOException.
                connection.setFixedLengthStreamingMode(lastChunkSize);
                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream pipeOut = new BufferedOutputStream(connection.getOutputStream());

                int bytesReadFromFeed = 0;
                // The buffer is sized to the remainder, so one read can fill the whole tail.
                byte[] buffer = new byte[lastChunkSize];
                long bytesReadFromLastChunckY = 0;
                while ((bytesReadFromFeed = fileInputStream.read(buffer)) != -1) {
                    bytesReadFromLastChunckY += bytesReadFromFeed;

                    try {
                        pipeOut.write(buffer, 0, bytesReadFromFeed);
                    } catch (MalformedURLException e) {
                        return false;
                    }
                    catch (IOException e) {
                        return false;
                    }

                    // Stops as soon as the declared fixed length has been written.
                    if (bytesReadFromLastChunckY == lastChunkSize) {
                        pipeOut.flush();
                        break;
                    }
                }

                pipeOut.close();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    connection.disconnect();

                    isCompleted = true;

                } else {

                    //Error communicating to server.

                    Log.i("DEBUG", "Excetion while uploading file : "+connection.getHeaderField("Exception"));

                    connection.disconnect();
                    return false;

                }
            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
        } else {
            // With no tail, completion is decided by comparing the tracked byte count with the
            // size measured at open.
            isCompleted = (bytesTransferred == totalSize);
        }


        return isCompleted;
    }


    /**
     * Posts the registration and blocks the screen with a progress dialog until a response or
     * failure arrives.
     */
    private void savingDataOnServer(StudentRegistration s_AP_smsStudentRegistration) {

        final SharedPreferences prefs = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        final SweetAlertDialog progressDialog = new SweetAlertDialog(context);
        progressDialog.setTitleText(getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        // Neither back nor an outside touch can dismiss the dialog, so the form cannot be
        // submitted again while the call is pending.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // Overwrites CallWebApi.url with the stored value before the client is created. A missing
        // key sets it to null.
        CallWebApi.url = prefs.getString("URL", null);

        RetrofitInterface apiService =
                ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<StudentRegistration> apiCall1 = apiService.sms_StudentRegistration(s_AP_smsStudentRegistration);
        apiCall1.enqueue(new Callback<StudentRegistration>() {
            @Override
            public void onResponse(Call<StudentRegistration> call, Response<StudentRegistration> response) {
                // Every branch dismisses the progress dialog, so the screen never stays blocked
                // after the call ends.
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    StudentRegistration result = response.body();
                    // Only a result string equal to "Success", ignoring case, shows the
                    // confirmation. A 200 response with any other result only dismisses the
                    // progress dialog.
                    if (result != null && result.getResult_String() != null && result.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(context, "\u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0938\u092b\u0932\u0924\u093e\u092a\u0942\u0930\u094d\u0935\u0915 \u091c\u094b\u095c\u093e \u0917\u092f\u093e.!!", Toast.LENGTH_SHORT).show();
                        final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.smile1);
                        // The title is built from the first-name field as it reads when the
                        // response arrives.
                        dialog.setTitleText(ed_studentFisrtName.getText().toString() + " \u0915\u093e \u092a\u094d\u0930\u094b\u092b\u093e\u0907\u0932 \u092c\u0928\u093e\u0928\u0947 \u0938\u0947 \u092a\u0942\u0930\u094d\u0935 \u0915\u0943\u092a\u092f\u093e \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u0915\u093e \u0921\u093e\u091f\u093e \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902..!!");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // The confirmation cannot be dismissed any other way, so its button is the
                        // only path out.
                        dialog.setConfirmButton("\u0920\u0940\u0915 \u0939\u0948", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                dialog.dismissWithAnimation();
                                Intent intent = new Intent(context, DashboardActivity.class);
                                startActivity(intent);
                                // finish() removes this form from the back stack after opening the
                                // dashboard.
                                finish();
                            }
                        });
                    }
                }
                else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Shown for a non-200 code or an empty body, with the HTTP code appended.
                    Toast.makeText(context, "\u0924\u094d\u0930\u0941\u091f\u093f : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StudentRegistration> call, Throwable t) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismissWithAnimation();
                }
                // Shown when the request itself fails, for example when there is no network.
                Toast.makeText(context, "\u0915\u0943\u092a\u092f\u093e \u0915\u0941\u091b \u0938\u092e\u092f \u092c\u093e\u0926 \u092a\u0941\u0928\u0903 \u092a\u094d\u0930\u092f\u093e\u0938 \u0915\u0930\u0947\u0902..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }






    /**
     * Binds every widget field. It must run after the layout is set; a field whose id is not in
     * the layout stays null.
     */
    private void findViewByIds() {


        llForMotherSpecial = findViewById(R.id.llForMotherSpecial);
        llForFatherSpecial = findViewById(R.id.llForFatherSpecial);
        sp_forFatherSpecial = findViewById(R.id.sp_forFatherSpecial);
        sp_forMotherSpecial = findViewById(R.id.sp_forMotherSpecial);

        ed_PreviousSchoolName = findViewById(R.id.ed_PreviousSchoolName);
        ed_PreviousSchoolAddress = findViewById(R.id.ed_PreviousSchoolAddress);
        chCreateLogin = findViewById(R.id.chCreateLogin);
        chRequireUser = findViewById(R.id.chRequireUser);
        image_in_std = findViewById(R.id.image_in_std);
        ed_fatherPan = findViewById(R.id.ed_fatherPan);
        ed_FatherWorkAt = findViewById(R.id.ed_FatherWorkAt);
        ed_FatherOfficeAddress = findViewById(R.id.ed_FatherOfficeAddress);
        ed_MotherAlternateMobileNo = findViewById(R.id.ed_MotherAlternateMobileNo);
        ed_motherPan = findViewById(R.id.ed_motherPan);
        ed_MotherWorkAt = findViewById(R.id.ed_MotherWorkAt);
        ed_MotherOfficeAddress = findViewById(R.id.ed_MotherOfficeAddress);
        ed_GuardianMobileNo = findViewById(R.id.ed_GuardianMobileNo);
        ed_GuardianAlternateMobileNo = findViewById(R.id.ed_GuardianAlternateMobileNo);
        ed_GuardianPan = findViewById(R.id.ed_GuardianPan);
        tv_ToDateGuardian = findViewById(R.id.tv_ToDateGuardian);
        sp_forGuardianOccupation = findViewById(R.id.sp_forGuardianOccupation);
        sp_forGuardianEducation = findViewById(R.id.sp_forGuardianEducation);
        ed_GuardianWorkAt = findViewById(R.id.ed_GuardianWorkAt);
        ed_GuardianOfficeAddress = findViewById(R.id.ed_GuardianOfficeAddress);
        ed_GuardianName = findViewById(R.id.ed_GuardianName);

        ed_studentZipCode = findViewById(R.id.ed_studentZipCode);
        ed_studentaddress1 = findViewById(R.id.ed_studentaddress1);
        ed_studentaddress2 = findViewById(R.id.ed_studentaddress2);
        ed_studentZipCodePermanent = findViewById(R.id.ed_studentZipCodePermanent);
        ed_studentaddress1Permanent = findViewById(R.id.ed_studentaddress1Permanent);
        ed_studentaddress2Permanent = findViewById(R.id.ed_studentaddress2Permanent);
        chPermanent = findViewById(R.id.chPermanent);

        chOtherInfo = findViewById(R.id.chOtherInfo);
        chTrue = findViewById(R.id.chTrue);
        ll_forImageContainer = findViewById(R.id.ll_forImageContainer);
        tv_ChooseFile = findViewById(R.id.tv_ChooseFile);

        rb_father = findViewById(R.id.rb_father);
        rb_mother = findViewById(R.id.rb_mother);
        rb_other = findViewById(R.id.rb_other);

        llStream = findViewById(R.id.llStream);
        llMainForCheckboxForSubject = findViewById(R.id.llMainForCheckboxForSubject);

        sp_forSpecialCatagory = findViewById(R.id.sp_forSpecialCatagory);

        sp_forCatagory = findViewById(R.id.sp_forCatagory);

        sp_house = findViewById(R.id.sp_house);

        sp_Class = findViewById(R.id.sp_Class);
        ed_FatherAlternateMobileNo = findViewById(R.id.ed_FatherAlternateMobileNo);

        sp_Section = findViewById(R.id.sp_Section);

        sp_Stream = findViewById(R.id.sp_Stream);

        ed_GuardianMobileNumber = findViewById(R.id.ed_GuardianMobileNumber);

        sp_forOtherRelation = findViewById(R.id.sp_forOtherRelation);

        sp_forSchoolSection = findViewById(R.id.sp_forSchoolSection);

        tv_ToDate = findViewById(R.id.tv_ToDate);
        tv_ToDateGuardian = findViewById(R.id.tv_ToDateGuardian);
        tv_ToDateMother = findViewById(R.id.tv_ToDateMother);
        tv_ToDateFather = findViewById(R.id.tv_ToDateFather);

        ed_school = findViewById(R.id.ed_school);
        ed_studentFisrtName = findViewById(R.id.ed_studentFisrtName);
        ed_student_lastName = findViewById(R.id.ed_student_lastName);
        edRegistrationNumber = findViewById(R.id.edRegistrationNumber);
        ed_studentRollNo = findViewById(R.id.ed_studentRollNo);
        ed_studentEmail = findViewById(R.id.ed_studentEmail);
        rg_ling = findViewById(R.id.rg_ling);
        rg_Guardian = findViewById(R.id.rg_Guardian);

        llMain = findViewById(R.id.llMain);
        rb_balak = findViewById(R.id.rb_balak);
        rb_balika = findViewById(R.id.rb_balika);
        sp_forFtherOccupation = findViewById(R.id.sp_forFtherOccupation);
        sp_forMotherOccupation = findViewById(R.id.sp_forMotherOccupation);
        sp_forFatherEducation = findViewById(R.id.sp_forFatherEducation);
        sp_forMotherEducation = findViewById(R.id.sp_forMotherEducation);
        sp_fordistrictPermanent = findViewById(R.id.sp_fordistrictPermanent);
        ed_fatherName = findViewById(R.id.ed_fatherName);
        ed_motherName = findViewById(R.id.ed_motherName);


        ed_fatherMobileNo = findViewById(R.id.ed_fatherMobileNo);
        ed_MotherMobileNo = findViewById(R.id.ed_MotherMobileNo);

        sp_forReligion = findViewById(R.id.sp_forReligion);

        sp_fordistrict = findViewById(R.id.sp_fordistrict);

        btn_save = findViewById(R.id.btn_save);

        sp_year = findViewById(R.id.sp_year);
    }


}
