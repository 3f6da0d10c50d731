/*
 * Collects the media for one training session: a count of present students typed into ed_6th,
 * videos recorded or picked and then compressed, and photos taken or picked and saved as JPEGs in
 * an app-private directory. Each attachment becomes a row of views and a MealVideo entry in
 * mImagesList. getClickImageList builds that entry from the fileName and SourcefilePath fields, so
 * each add path must set those two fields just before it calls that method. Saving requires the
 * count and at least one video row. It then fetches the upload base address, runs FileUpload to
 * send each file in 1 MB POST requests through sendFileResumableProgress, and finally posts the
 * whole list with SavingUploadingData. The cross button on each row reads the row's hidden path
 * text at child index 2, so every row must keep the child order image, cross, path text.
 */
package com.zennelio.samajkalyanup;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.iceteck.silicompressorr.FileUtils;
import com.iceteck.silicompressorr.SiliCompressor;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionStudentFaceActivity;
import com.zennelio.samajkalyanup.HostelCompanion.MealVideo;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.truetime.Utils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.utility.TouchImageView;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Upload_Training_Time_Video_and_photo_Activity extends AppCompatActivity {
    LinearLayout ll_UpdatePhotoDetails;
    AppCompatButton tv_btnForUpdateMB,btn_save;
    AppCompatButton tv_btnForUpdateProg;
    TextInputEditText tv_Remark;
    String TrainingID ,TSD_ID;
    /**
     * Request codes for startActivityForResult: 1 is a camera photo, 2 a recorded video, 3 a
     * gallery photo and 5 a gallery video. onActivityResult picks its branch by comparing against
     * these, so the four values must stay distinct.
     */
    public static int TAKE_PHOTO_FROM_GALLERY = 3;
    private static int CAMERA_TAKE_PHOTO = 1;
    Bundle bundle;
    private static int ATTACHMENT_TAKE_VIDEO_FROM_GALLERY = 5;
    LinearLayout llForImgVedioContainer;
    /**
     * One entry per attached photo or video, in the order attached. getClickImageList appends to
     * it and the cross buttons remove from it. The save button stamps the student count on each
     * entry, and FileUpload rewrites each entry's path to its server path once the file is sent.
     */
    List<MealVideo> mImagesList = new ArrayList<>();
    /**
     * Last gallery photo after cropping to 600x600. The save button of the gallery name dialog
     * reads this field, not a local, when it builds the row.
     */
    Bitmap bitmap = null;
    /**
     * MediaStore row created just before the camera starts. The camera writes the full-size photo
     * there, and the camera branch of onActivityResult reads it back from this field.
     */
    Uri imageUri;
    /**
     * Local path of the attachment being added. Every add path sets it right before
     * getClickImageList, which copies it into the new entry. For videos it holds the picked file
     * until VideoCompressAsyncTask switches it to the compressed copy.
     */
    String SourcefilePath="";
    /**
     * Name of the attachment being added, set by the name dialogs. getClickImageList stores it as
     * the entry's file name, and VideoCompressAsyncTask uses it as the row tag that the video
     * cross matches against.
     */
    String fileName ="";
    /**
     * Text from the description field of the name dialogs. It is prefilled into the next video or
     * gallery dialog and is reset to empty when the field is left blank.
     */
    String fileDescription ="";
    private static int ATTACHMENT_TAKE_VIDEO = 2;
    /**
     * Path returned by SiliCompressor for the last compressed video. It is written into the hidden
     * path text of the video row.
     */
    String VideoCompressFilePath="";

    ImageView upload_video;
    LinearLayout ll_for_Video;

    LinearLayout ll_for_Engineer, ll_for_Pdf;
    ContentValues values;
    /**
     * Raised when a recorded video result arrives and lowered by the video cross button. The
     * attach limits themselves are checked against the child counts of the layouts.
     */
    int maxVideoClick = 0,maxPhotoClick=0;
    /**
     * Read from the TaskLocation preferences on each camera photo and each compressed video, with
     * "0.0" when nothing is stored.
     */
    String latitude ="0.0",longitude="0.0";

    /**
     * Number of students present. Save refuses to go on while it is empty.
     */
    EditText ed_6th;
    EditText et_for_file_name;
    ConstraintLayout cl_forAddImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_training_time_video_and_photo2);
        // The action bar can be absent depending on the theme, so its setup is guarded.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.take_attendance));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }



        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Views must be bound before the listeners below are attached, because setOnClickListener
        // on an unbound field would throw.
        FindViewByIds();
        // The caller passes TrainingID and DistrictID, and DistrictID lands in TSD_ID. Without
        // extras both stay null.
        bundle = getIntent().getExtras();
        if (bundle!=null){
            TrainingID = bundle.getString("TrainingID");
            TSD_ID = bundle.getString("DistrictID");

        }


        // Save checks in this order: the count, then at least one video row, then connectivity.
        // Only when all three pass does FileUploadData start the upload chain.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field sends focus back to ed_6th with an error, and nothing else
                // happens.
                if (ed_6th.getText().toString() != null && !ed_6th.getText().toString().equalsIgnoreCase("")) {
                    // Only ll_for_Video is checked, so photos alone are not enough; a session
                    // needs at least one video row.
                    if (ll_for_Video != null && ll_for_Video.getChildCount() == 0) {
                        Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "" + getResources().getString(R.string.make_video), Toast.LENGTH_SHORT).show();
                    } else {
                        // The count may have been typed after the media was added, so every entry takes it now.
                        for (MealVideo mealVideo : mImagesList) {
                            mealVideo.setVideo_TotalStudent(ed_6th.getText().toString());
                        }
                        // When offline only a toast appears and nothing is sent, though the count
                        // has already been written into each entry by the loop above.
                        boolean isOnline = AndroidUtils.checkYourMobileDataConnection(Upload_Training_Time_Video_and_photo_Activity.this);
                            if (isOnline) {
                                FileUploadData();
                            } else {
                                Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                            }
                    }
                } else {
                    ed_6th.requestFocus();
                    ed_6th.setError("उपस्थित विद्यार्थियों की संख्या ");
                }

            }
        });


        // Records a new video. A third row in ll_for_Video is refused here. The recorder is asked
        // to stop at 30 seconds with quality 1, the high-quality setting, and the result returns
        // under ATTACHMENT_TAKE_VIDEO.
        upload_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ll_for_Video != null && ll_for_Video.getChildCount() >= 2) {
                    Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "Can not take More than 2 Videos.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, ATTACHMENT_TAKE_VIDEO);
                }

            }
        });
        // Opens the attachment chooser with camera, gallery photo and gallery video choices.
        // Tapping outside the chooser closes it.
        cl_forAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Upload_Training_Time_Video_and_photo_Activity.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_for_attachment, null);
                builder.setView(view);
                final AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(true);
                ImageView select_camera = (ImageView) view.findViewById(R.id.select_camera);
                ImageView select_gallery = (ImageView) view.findViewById(R.id.select_gallery);
                // This local shadows the upload_video field. Inside the dialog it picks an
                // existing video instead of recording one.
                ImageView upload_video = (ImageView) view.findViewById(R.id.upload_video);

                upload_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("video/*");
                        intent.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intent, ATTACHMENT_TAKE_VIDEO_FROM_GALLERY);
                    }
                });
                select_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Photos are limited to three rows in llForImgVedioContainer. The chooser
                        // closes whether or not the picker starts.
                        if (llForImgVedioContainer.getChildCount()>=3){
                            Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "Can not click more Image", Toast.LENGTH_SHORT).show();
                        }else {
                        ChooseAttachment();
                        }
                        alertDialog.dismiss();
                    }
                });
                select_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (llForImgVedioContainer.getChildCount()>=3){
                            Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "Can not click more Image", Toast.LENGTH_SHORT).show();
                        }else {
                            // An empty MediaStore image row is created first and passed as
                            // EXTRA_OUTPUT, so the camera writes its full-size file there. For
                            // that reason the result branch reads imageUri rather than the
                            // returned intent.
                            values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "New Picture");
                            values.put(MediaStore.Images.Media.DESCRIPTION,"From your Camera");
                            imageUri = getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            startActivityForResult(intent1, CAMERA_TAKE_PHOTO);
                        }
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });
    }

    /**
     * First step of saving. It asks the server for the base address through RetrofitInterface,
     * then starts FileUpload with the upload endpoint built from that address. Nothing is sent
     * while mImagesList is empty, and no message says so.
     */
    private void FileUploadData() {
        Call<Object> call = ApiClass.getClient(Upload_Training_Time_Video_and_photo_Activity.this).create(RetrofitInterface.class).doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Only HTTP 200 with a body continues. Any other code shows the raw response in a
                // warning dialog whose OK button opens a mail chooser carrying the same text.
                if (response.code() == 200 && response.body() != null) {
                    Object apiurl = response.body();
                    if (apiurl != null && !apiurl.equals("")) {
                        // The body must deserialize to a String for this cast. The endpoint is
                        // that base with /Fileupload/savefileforVeerangana/ appended: a base B
                        // becomes B/Fileupload/savefileforVeerangana/.
                        String apiurlpath = (String) apiurl;
                        String fileUplaodApi = apiurlpath + "/Fileupload/savefileforVeerangana/";
                        if (mImagesList != null && mImagesList.size() > 0) {
                            FileUpload fileUpload = new FileUpload(mImagesList, fileUplaodApi);
                            fileUpload.execute();
                        }
                    }
                } else {
                    Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                    SweetAlertDialog sucessSweetAlertDialog = new SweetAlertDialog(Upload_Training_Time_Video_and_photo_Activity.this);
                    sucessSweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sucessSweetAlertDialog.setTitle("" + response.toString());
                    sucessSweetAlertDialog.setCanceledOnTouchOutside(false);
                    sucessSweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                sweetAlertDialog.dismissWithAnimation();
                                // The mail draft carries only the response text. If no app can
                                // take ACTION_SEND, a toast says so instead.
                                final Intent email = new Intent(Intent.ACTION_SEND);
                                email.setType("message/rfc822");
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                                        "support@reports.example"});
                                email.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                                email.putExtra(Intent.EXTRA_TEXT, response.toString());
                                try {
                                    startActivity(Intent.createChooser(email, "Send Mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        }
                    });
                    sucessSweetAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure shows that the file upload failed.
                String s = t.getMessage();
                Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Last step of saving, run only after every file is on the server. It posts the whole list
     * through getvideo while a non-cancelable progress dialog blocks the screen. By then each
     * entry's path is its server path, not a local file.
     */
    private void SavingUploadingData(final List<MealVideo> imagesList) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(Upload_Training_Time_Video_and_photo_Activity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        SharedPreferences preferences = getSharedPreferences("DeviceID", MODE_PRIVATE);
        SharedPreferences sharedPreferences1 = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // The stored base URL goes into the static CallWebApi.url before the request. If none was
        // stored, null is written there.
        String ApiURL = sharedPreferences1.getString("URL", null);
        CallWebApi.url = ApiURL ;
//save veerangana data
        Call<Object> call = ApiClass.getClient(Upload_Training_Time_Video_and_photo_Activity.this).create(RetrofitInterface.class).getvideo(imagesList);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // On 200 with a body the dashboard opens on top of this activity. This activity is
                // not finished here.
                if (response.code() == 200 && response.body() != null) {
                    if (progressDialog!=null){
                        progressDialog.dismissWithAnimation();
                    }
                    response.body();
                    Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();


                    Intent returnIntent = new Intent(Upload_Training_Time_Video_and_photo_Activity.this,DashboardActivity.class);
                    startActivity(returnIntent);



                } else {
                    // Any other response shows its text in a warning dialog with a mail option and
                    // a not-saved toast. mImagesList keeps its server paths, so a second save
                    // skips re-sending the files that already went up.
                    if (progressDialog!=null){
                        progressDialog.dismissWithAnimation();
                    }
                    SweetAlertDialog sucessSweetAlertDialog = new SweetAlertDialog(Upload_Training_Time_Video_and_photo_Activity.this);
                    sucessSweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sucessSweetAlertDialog.setTitle("" + response.toString());
                    sucessSweetAlertDialog.setCanceledOnTouchOutside(false);
                    sucessSweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                sweetAlertDialog.dismissWithAnimation();
                                Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                                final Intent email = new Intent(Intent.ACTION_SEND);
                                email.setType("message/rfc822");
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{
                                        "support@reports.example"});
                                email.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                                email.putExtra(Intent.EXTRA_TEXT, response.toString());
                                try {
                                    startActivity(Intent.createChooser(email, "Send Mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ex) {
                                ex.getMessage();
                            }
                        }
                    });
                    sucessSweetAlertDialog.show();
                    return;
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A network failure only closes the progress dialog; no message is shown.
                if (progressDialog!=null){
                    progressDialog.dismissWithAnimation();
                }
                String data = t.getMessage();
            }
        });
    }

    /**
     * Picks from the device's image store. The result comes back as TAKE_PHOTO_FROM_GALLERY.
     */
    private void ChooseAttachment()
    {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(intent, TAKE_PHOTO_FROM_GALLERY);
    }

    /**
     * Uploads the file in 1 MB packets, each in its own POST request, followed by one
     * request for the remaining bytes.
     */
    private boolean sendFileResumableProgress(String apiUrl, String callingFileName, long startIndex, String UserName, String filesFor, String sourceFilePath, final ProgressBar progressBar, final TextView progressText) {

        // Returns true when every request gets HTTP 200. For a file that is an exact multiple of 1
        // MB, it instead returns true when the bytes read match the size measured at open. Any
        // exception or non-200 reply ends with false, and the finally block closes the stream on
        // every path.
        URLConnection connection = null;
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
        BufferedOutputStream bos = null;
        URL url = null;
        long numberOfByteRemainingtoread = 0;

        // The running count starts at the skip offset, so it tracks the position in the file
        // rather than the bytes sent.
        long startingPoint = startIndex;
        long totalNumberByteRead = startingPoint;
        long totalFileSize = 0;

        try {
            // Names containing ".pdf" treat sourceFilePath as a content URI opened through the
            // ContentResolver, and the stream must then be a FileInputStream for the cast. All
            // other names treat it as a plain file path.
            if (callingFileName != null && callingFileName.contains(".pdf")) {
                Uri uri = Uri.parse(sourceFilePath);
                ContentResolver cr = Upload_Training_Time_Video_and_photo_Activity.this.getContentResolver();
                InputStream inputStream = cr.openInputStream(uri);
                fis = (FileInputStream) inputStream;
            } else {
                File sourceFile = new File(sourceFilePath);
                fis = new FileInputStream(sourceFile);
            }
            if (fis != null) {
                // available() on the freshly opened stream is taken as the file size. It is
                // compared with the bytes read at the very end.
                totalFileSize = fis.available();
            }
        } catch (IOException e) {
            return false;
        }
        long numberOfBytesRead = 0;

        int bytesRead = 0;
        try {
            if (fis != null) {
                // FileUpload always passes 0, so nothing is skipped there. With a nonzero start
                // the bytes before it are not sent, and the first request is marked Resume.
                fis.skip(startingPoint);
                numberOfByteRemainingtoread = fis.available();
                progressBar.setMax((int) numberOfByteRemainingtoread);
            }
            // Splits the remaining bytes into whole 1 MB packets plus a tail. For 2,621,440 bytes,
            // loopSize is 2 and remaingBytes is 524,288, so three requests go out. For 300,000
            // bytes, loopSize is 0 and a single tail request is sent. For exactly 2,097,152 bytes
            // there are two packets and no tail.
            int remBytes = (int) numberOfByteRemainingtoread;
            int eachPacketSize = 1024 * 1024;
            int loopSize = remBytes / eachPacketSize;
            int remaingBytes = remBytes - eachPacketSize * loopSize;
            // Progress is counted in whole megabytes, so the maximum becomes the packet count,
            // replacing the byte count set above.
            progressBar.setMax(loopSize);
            long bytesDoneInPresentIteration = 0;
            int packetIndex = 0;
            while (packetIndex < loopSize) {
                // Each packet is a separate POST on a fresh connection. Headers name the user, the
                // file and the target folder, and Available gives the packet size. Resume is false
                // only on the first request of an upload from byte 0, so the server can tell a new
                // file from a continuation.
                url = new URL(apiUrl);
                connection = url.openConnection();

                connection.setRequestProperty("Content-Type",
                        "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", callingFileName);
                connection.setRequestProperty("FileFor", filesFor);
                connection.setRequestProperty("Available", String.valueOf(eachPacketSize));
                if (packetIndex > 0 || startingPoint > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }
                ((HttpURLConnection) connection).setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.connect();
                bos = new BufferedOutputStream(
                        connection.getOutputStream());
                buffer = new byte[eachPacketSize];

                // Reads only what is still missing from the current packet, so a packet never
                // exceeds 1 MB even when read returns short counts. On a full packet the count
                // resets to 0 and the loop leaves to send it.
                while ((bytesRead = fis.read(buffer, 0, (int) (eachPacketSize - bytesDoneInPresentIteration))) != -1) {
                    bytesDoneInPresentIteration = bytesDoneInPresentIteration + bytesRead;
                    totalNumberByteRead = totalNumberByteRead + bytesRead;
                    bos.write(buffer, 0, bytesRead);
                    progressBar.setProgress((int) (totalNumberByteRead / (1024 * 1024)));
                    progressBar.setSecondaryProgress(bytesRead);
                    // The text shows whole megabytes sent over the remaining size, written as
                    // whole megabytes, a dot and the leftover bytes: after the first packet of a
                    // 2,621,440-byte file it reads 1/2.524288MB. It is posted with runOnUiThread
                    // because this runs on FileUpload's background thread.
                    String progress = (totalNumberByteRead / (1024 * 1024)) + "/" + numberOfByteRemainingtoread / (1024 * 1024) + "." + numberOfByteRemainingtoread % (1024 * 1024)+"MB";
                    runOnUiThread(() -> progressText.setText(progress));
                    if (bytesDoneInPresentIteration == eachPacketSize) {
                        bos.flush();
                        bytesDoneInPresentIteration = 0;
                        break;
                    }
                }
                bos.close();

                // A non-200 reply to any packet stops the whole file and returns false. The later
                // packets are not sent.
                if (((HttpURLConnection) connection).getResponseCode() == 200) {
                    ((HttpURLConnection) connection).disconnect();
                } else {
                    ((HttpURLConnection) connection).disconnect();
                    return false;
                }
                packetIndex++;
            }
            // Tail request for the bytes left after the whole packets. Fixed-length streaming
            // makes its body exactly remaingBytes long. Resume is true when at least one packet
            // went before it, and this request's reply alone then decides the result.
            if (remaingBytes > 0) {
                progressBar.setMax(remaingBytes);
                url = new URL(apiUrl);
                connection = url.openConnection();
                connection.setRequestProperty("Content-Type",
                        "multipart/form-data");
                connection.setRequestProperty("UserName", UserName);
                connection.setRequestProperty("FileName", callingFileName);
                connection.setRequestProperty("FileFor", filesFor);
                connection.setRequestProperty("Available", String.valueOf(remaingBytes));

                if (loopSize > 0) {
                    connection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    connection.setRequestProperty("Resume", String.valueOf(false));
                }

                ((HttpURLConnection) connection)
                        .setFixedLengthStreamingMode(remaingBytes);
                ((HttpURLConnection) connection).setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.connect();
                bos = new BufferedOutputStream(
                        connection.getOutputStream());
                // The buffer is exactly the tail size, and the loop stops once that many bytes are
                // written.
                buffer = new byte[remaingBytes];
                while ((bytesRead = fis.read(buffer)) != -1) {
                    numberOfBytesRead = numberOfBytesRead + bytesRead;
                    progressBar.setProgress((int) numberOfBytesRead);
                    totalNumberByteRead = totalNumberByteRead + bytesRead;
                    bos.write(buffer, 0, bytesRead);
                    progressBar.setProgress((int) (totalNumberByteRead / (1024 * 1024)));
                    progressBar.setSecondaryProgress(bytesRead);
                    String progress = (totalNumberByteRead / (1024 * 1024)) + "/" + numberOfByteRemainingtoread / (1024 * 1024) + "." + numberOfByteRemainingtoread % (1024 * 1024)+"MB";
                    runOnUiThread(() -> progressText.setText(progress));
                    if (numberOfBytesRead == remaingBytes) {
                        bos.flush();
                        break;
                    }
                }
                bos.close();
                if (((HttpURLConnection) connection).getResponseCode() == 200) {
                    ((HttpURLConnection) connection).disconnect();
                    return true;
                } else {
                    // On failure, the server's Exception header, if any, goes to the log.
                    String errorMessage = connection.getHeaderField("Exception");
                    Log.i("DEBUG", "Excetion while uploading file : " + errorMessage);
                    ((HttpURLConnection) connection).disconnect();
                    return false;
                }

            }
            // Reached only when there is no tail, that is, when the size is an exact multiple of 1
            // MB. An empty file sends no request at all: both counts are 0, so the result is true.
            if (totalNumberByteRead == totalFileSize) {
                return true;
            } else {
                return false;
            }


        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }


        // MalformedURLException and IOException are swallowed above and end here as false.
        return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * True only when all four permissions are granted. Otherwise it asks for phone state, storage
     * and location under request code 1 and returns false at once, before the user has answered.
     */
    public boolean isPermissionGranted(){
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},1);
            return false;
        }
    }

    /**
     * Sends each attached file in list order while a non-cancelable dialog shows the file name and
     * "i/n". A file sent on an earlier try already holds its server path and is not sent again.
     * Once every file is sent it hands the list to SavingUploadingData.
     */
    public class FileUpload extends AsyncTask<Void, Long, Boolean> {
        /**
         * Views of the upload dialog, looked up in onPreExecute and updated from doInBackground
         * through runOnUiThread.
         */
        TextView tv_for_FileName, tv_for_FileNumber,UploadingDataSpeed;
        Dialog mDialog;
        List<MealVideo> mImagesList;
        String apiurlpath;
        /**
         * Result for the file handled last. doInBackground also keeps a running AND over all the
         * files.
         */
        boolean isFileTransFerred = false;
        ProgressBar Progress_bar;

        public FileUpload(List<MealVideo> mImages, String apiurl) {
            // Keeps the reference, not a copy. FileUploadData passes mImagesList itself, so the
            // path rewrites below also change the activity's list.
            mImagesList = mImages;
            apiurlpath = apiurl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is built on the UI thread before doInBackground starts. It cannot be
            // cancelled, so the user waits until the loop ends.
            mDialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);
            mDialog.setContentView(R.layout.custom_dialog_uploadfile);
            mDialog.setTitle("File Uploading Please Wait..");
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);

            mDialog.getWindow().getAttributes().windowAnimations = R.style.FullScreenDialog;
            tv_for_FileName = (TextView) mDialog.findViewById(R.id.tv_for_FileName);
            tv_for_FileNumber = (TextView) mDialog.findViewById(R.id.tv_for_FileNumber);

            Progress_bar = (ProgressBar) mDialog.findViewById(R.id.Progress_bar);
            UploadingDataSpeed = (TextView) mDialog.findViewById(R.id.UploadingDataSpeed);
            mDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            boolean isEveryFileTransFerred = true;
            if (mImagesList != null) {

                for (int i = 0; i < mImagesList.size(); i++) {
                    // Name and position are copied into effectively final locals for the UI
                    // lambda; the third of four files shows 3/4.
                    String name = mImagesList.get(i).getVideo_FileName(), number = (i + 1) + "/" + mImagesList.size();
                    runOnUiThread(() -> {
                        if (name != null) {
                            tv_for_FileName.setText(name);
                        }

                        tv_for_FileNumber.setText(number);
                    });
                    // The || short-circuits: an entry whose path already starts with the server
                    // prefix counts as sent without any request. Otherwise its trimmed name and
                    // path go to sendFileResumableProgress from byte 0, with the entry's uploader
                    // as UserName. The uploader is left unset when getClickImageList found no
                    // trainee.
                    isFileTransFerred = mImagesList.get(i).getVideo_VideoPath().startsWith("Veerangana/Contents/") ||
                            sendFileResumableProgress(apiurlpath, mImagesList.get(i).getVideo_FileName().trim(),
                                    0, mImagesList.get(i).getVideo_UploadedBy(), "Veerangana/Contents", mImagesList.get(i).getVideo_VideoPath().trim(),Progress_bar,UploadingDataSpeed);
                    if (isFileTransFerred) {
                        // A sent entry's path becomes the server path, so clip.mp4 becomes
                        // Veerangana/Contents/clip.mp4. SavingUploadingData sends that path, and a
                        // retry recognises the entry by the prefix.
                        String remotePath = "Veerangana/Contents/" + mImagesList.get(i).getVideo_FileName();
                        mImagesList.get(i).setVideo_VideoPath(remotePath);
                        Log.i("Debug", "File Transferred Succesfully");
                    }
                    isEveryFileTransFerred = isEveryFileTransFerred && isFileTransFerred;
                }
            }

            if (isFileTransFerred) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
            }

            // True only when the last file and every file before it succeeded. An empty list
            // leaves isFileTransFerred false, so it reports failure.
            return isFileTransFerred && isEveryFileTransFerred;

        }

        @Override
        protected void onPostExecute(Boolean isFileTransferred) {
            super.onPostExecute(isFileTransferred);
            // On success the same list, now rewritten, goes to SavingUploadingData. On failure a
            // toast is shown, and the entries already sent keep their server paths for the next
            // save.
            if (isFileTransferred) {

                SavingUploadingData(mImagesList);
            } else {
                Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Cross button for a video row. Its row holds the thumbnail, the cross and the hidden path
     * text at indexes 0, 1 and 2, and the row tag holds the entry's file name. VideoFor picks
     * which counter is lowered, "photo" or "video".
     */
    private View getImageViewForRelativeLayoutCrossVedio(final String VideoFor) {
        final ImageView imageViewForCross = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(layoutParams);
        imageViewForCross.setImageResource(R.drawable.ic_cross);
        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from whatever LinearLayout holds it, which is ll_for_Video
                // for rows built by VideoCompressAsyncTask.
                RelativeLayout relativeLayout = (RelativeLayout) imageViewForCross.getParent();
                LinearLayout linearLayout = (LinearLayout) relativeLayout.getParent();
                TextView textView = (TextView) relativeLayout.getChildAt(2);
                String absoluteFilePath = textView.getText().toString();
                if (absoluteFilePath != null) {
                    File file = new File(absoluteFilePath);
                    // The list entry is removed only in the branch where deleting the compressed
                    // file succeeds. The else branch removes just the row and lowers the counter.
                    Boolean removeFile = file.delete();
                    if (removeFile == true) {
                        String fileName = relativeLayout.getTag() + "";
                        if (fileName != null && !fileName.equalsIgnoreCase("")) {
                            boolean isFound = false;
                            int position = 0;
                            for (int i = 0; i < mImagesList.size(); i++) {
                                // Names compare case-insensitively and the loop does not stop at a
                                // match, so the last match wins: with matches at 0 and 2, index 2
                                // is removed.
                                if (mImagesList.get(i).getVideo_FileName().equalsIgnoreCase(fileName)) {
                                    isFound = true;
                                    position = i;
                                }
                            }
                            if (isFound) {
                                mImagesList.remove(position);
                            }
                        }
                        File file2 = new File(absoluteFilePath);
                        boolean deleted = file2.delete();
                        relativeLayout.setVisibility(View.GONE);
                        linearLayout.removeView(relativeLayout);


                        if (VideoFor.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (VideoFor.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    } else {

                        relativeLayout.setVisibility(View.GONE);
                        linearLayout.removeView(relativeLayout);

                        if (VideoFor.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (VideoFor.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    }

                }
            }
        });

        return imageViewForCross;

    }

    /**
     * Thumbnail view. The bitmap is scaled to 150x150, and the view is width by height with a 10
     * px top and left margin; VideoCompressAsyncTask passes 200x200.
     */
    private View getVideoViewForRelativeLayoutForGallery(final Uri uriForVideo, Bitmap bitmap1, int width, int height) {
        ImageView imageViewVideo = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.setMargins(10, 10, 0, 0);
        imageViewVideo.setLayoutParams(layoutParams);
        imageViewVideo.setImageBitmap(Bitmap.createScaledBitmap(bitmap1, 150, 150, false));
        return imageViewVideo;
    }

    /**
     * Row for one video. Tapping it plays uriForVideo, the URI the recorder or picker returned
     * rather than the compressed copy, in a dialog with media controls and a cancel button.
     */
    private RelativeLayout getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(final Uri uriForVideo, int width, int height) {
        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog mDialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);
                mDialog.setContentView(R.layout.dialog_to_run_video);
                mDialog.show();
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                layoutParams.copyFrom(mDialog.getWindow().getAttributes());
                mDialog.getWindow().setAttributes(layoutParams);

                final VideoView vv_video_view_dialog;
                AppCompatButton btn_cancel;
                vv_video_view_dialog = (VideoView) mDialog.findViewById(R.id.vv_video_view_dialog);
                btn_cancel = (AppCompatButton) mDialog.findViewById(R.id.btn_cancel);
                getWindow().setFormat(PixelFormat.TRANSLUCENT);
                MediaController mediaController = new MediaController(Upload_Training_Time_Video_and_photo_Activity.this);
                mediaController.setAnchorView(vv_video_view_dialog);
                mediaController.setMediaPlayer(vv_video_view_dialog);
                mediaController.callOnClick();
                vv_video_view_dialog.setMediaController(mediaController);
                vv_video_view_dialog.setVideoURI(uriForVideo);
                vv_video_view_dialog.start();
                mDialog.setTitle("Play Video");
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }
        });
        return relativeLayout;
    }

    /**
     * Hidden TextView whose text is a file path. The cross buttons read it back as child 2 of the
     * row.
     */
    private View getTextView(String absoluteFilePath) {
        TextView textView = new TextView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(110,140);
        layoutParams.setMargins(10,10,0,0);
        textView.setText(absoluteFilePath);
        textView.setVisibility(View.GONE);
        return textView;
    }

    /**
     * Crops the centred square of the shorter side, then scales it to scale by scale. For 800 wide
     * by 600 high: factor is 600, x = (800-600)/2 = 100 and y = 0. For 600 wide by 800 high: x = 0
     * and y = 100. A square image is taken whole.
     */
    public static Bitmap cropAndScale(Bitmap source, int scale) {
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth();
        int x = source.getHeight() >= source.getWidth() ? 0 :(longer-factor)/2;
        int y = source.getHeight() <= source.getWidth() ? 0 :(longer-factor)/2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Timestamp for entries added in this call, in a fixed time zone, with kk giving hours 1
        // to 24. The video path builds its own timestamp in VideoCompressAsyncTask because
        // compression finishes later.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        final String addedOn = df.format(new Date());
        // Camera photo: the full-size image is read back from imageUri, the row created before the
        // camera started.
        if (resultCode == RESULT_OK && requestCode == CAMERA_TAKE_PHOTO) {
            Bitmap mainBitmap1 = null;
            try {
                mainBitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(),imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }


            // The last stored task location is copied into latitude and longitude, or "0.0" when
            // absent.
            SharedPreferences sharedPreferences = getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);
            latitude = sharedPreferences.getString("latitude", "0.0");
            longitude = sharedPreferences.getString("longitude", "0.0");

            Matrix matrix = new Matrix();
            float rotatedegree = 0;
            matrix.setRotate(rotatedegree);

            Bitmap scaledBitmap;

            // The preview is a 600x600 copy. createScaledBitmap stretches to that size without
            // keeping the aspect ratio, and the matrix is set to 0 degrees, so the orientation is
            // unchanged.
            scaledBitmap = Bitmap.createScaledBitmap(mainBitmap1, 600, 600, true);
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, 600, 600, matrix, true);

            // Canvas needs a mutable bitmap, hence the mutable ARGB_8888 copy.
            Bitmap myBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);

            Paint myPaint = new Paint();
            myPaint.setColor(Color.RED);
            myPaint.setTextSize(20);
            myPaint.setTextAlign(Paint.Align.CENTER);
            myPaint.setStyle(Paint.Style.FILL);
            Canvas myCanvas = new Canvas(myBitmap);

            float textWidth = myPaint.measureText("yY");

            // The saved file comes from the full-size photo, not from the 600x600 preview. Its
            // corners are rounded with radius 1000 by Imagehelpher, and it is encoded as JPEG at
            // quality 100. These bytes are what gets written and uploaded.
            Bitmap targetBitmap = Imagehelpher.getRoundedCornerBitmap(mainBitmap1, 1000);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            targetBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] imageInByte = baos.toByteArray();
            final Dialog mDialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);
            mDialog.setContentView(R.layout.file_name_dialog_layout);
            mDialog.setTitle("Photo");
            mDialog.show();
            ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
            final AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
            final EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
            final EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);

            final TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
            final LinearLayout ll_for_Image = (LinearLayout) mDialog.findViewById(R.id.ll_for_Image);
            final LinearLayout ll_for_Video = (LinearLayout) mDialog.findViewById(R.id.ll_for_Video);
            final VideoView vv_video_view_dialog = (VideoView) mDialog.findViewById(R.id.vv_video_view_dialog);
            AppCompatButton btn_cancel = (AppCompatButton) mDialog.findViewById(R.id.btn_cancel);
            ll_for_Video.setVisibility(View.GONE);
            ll_for_Image.setVisibility(View.VISIBLE);
            // The default name is Veerangana_Img_ plus the current milliseconds and .jpg, so
            // photos added one after another get different names.
            et_for_file_name.setText("Veerangana_Img_"+ System.currentTimeMillis() +".jpg");

            if (mainBitmap1 != null) {
                tochview_for_image.setImageBitmap(myBitmap);

            }
            bt_for_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Name rules: an empty field gives a fresh timestamp name, and a name without
                    // a dot gets .jpg appended, so photo becomes photo.jpg. With a dot, split
                    // takes a regex and keeps the part before the first match of .jpg, so abc.jpg
                    // stays abc.jpg and a.png becomes a.png.jpg.
                    if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                        if(et_for_file_name.getText().toString().contains("."))
                        {
                            String input = et_for_file_name.getText().toString();
                            fileName = input.split(".jpg")[0] + ".jpg";
                        }
                        else{
                            fileName = et_for_file_name.getText()+".jpg";
                        }
                    }else {
                        fileName = "Veerangana_Img_"+ System.currentTimeMillis() +".jpg";
                    }
                    if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                        fileDescription = et_for_file_Descri.getText().toString();
                    }else {
                        fileDescription = "";
                    }
                    mDialog.dismiss();

                    // Files go into the app's private directory named Veeranagna, which getDir
                    // creates if missing. A file with the same name is overwritten.
                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File directory = cw.getDir("Veeranagna", Context.MODE_PRIVATE);
                    File mypath = new File(directory, fileName);
                    SourcefilePath = mypath.toString();
                    FileOutputStream fos = null;
                    // A write failure is only printed; the row and entry are still added with this
                    // path.
                    try {
                        fos = new FileOutputStream(mypath);
                        fos.write(imageInByte);
                        fos.flush();
                        fos.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Child order matters: image wrapper, cross, then hidden path text, because
                    // getImageViewForRelativeLayoutCrossImage reads index 2.
                    if (myBitmap != null) {
                        TextView textView = new TextView(Upload_Training_Time_Video_and_photo_Activity.this);
                        textView.setText(SourcefilePath + "");
                        RelativeLayout relativeLayoutForInertingIntoLinearLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                        relativeLayoutForInertingIntoLinearLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(myBitmap, 200, 300));
                        relativeLayoutForInertingIntoLinearLayout.setVisibility(View.VISIBLE);
                        relativeLayoutForInertingIntoLinearLayout.addView(getImageViewForRelativeLayoutCrossImage());
                        relativeLayoutForInertingIntoLinearLayout.addView(textView);
                        textView.setVisibility(View.GONE);

                        llForImgVedioContainer.setVisibility(View.VISIBLE);
                        llForImgVedioContainer.addView(relativeLayoutForInertingIntoLinearLayout);

                        // fileName and SourcefilePath were set above, so the new entry takes this
                        // photo's name and path. The size is in whole kilobytes: 250,000 bytes
                        // gives 244.
                        getClickImageList(addedOn, imageInByte.length / 1024 + "");

                    }


                }
            });

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();

                }
            });

        }
        else if (data != null && requestCode == ATTACHMENT_TAKE_VIDEO) {
            maxVideoClick++;
            final Uri uriForVideo = data.getData();
            String[] proj = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };
            Cursor cursor = getContentResolver().query(uriForVideo, proj, null, null, null);
            cursor.moveToFirst();

            // FileUtils.getPath turns the content URI into a file path. With no path, no dialog
            // opens.
            SourcefilePath = FileUtils.getPath(this, uriForVideo);

            if (SourcefilePath != null) {

                final Dialog mDialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);

                mDialog.setContentView(R.layout.file_name_dialog_layout);
                mDialog.setTitle("Video");
                mDialog.show();
                ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                final AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                final EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);

                TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
                LinearLayout ll_for_Image = (LinearLayout) mDialog.findViewById(R.id.ll_for_Image);
                LinearLayout ll_for_Video = (LinearLayout) mDialog.findViewById(R.id.ll_for_Video);
                final VideoView vv_video_view_dialog = (VideoView) mDialog.findViewById(R.id.vv_video_view_dialog);
                AppCompatButton btn_cancel = (AppCompatButton) mDialog.findViewById(R.id.btn_cancel);
                ll_for_Video.setVisibility(View.VISIBLE);
                ll_for_Image.setVisibility(View.GONE);
                if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                    // The name field is prefilled with the last path segment, so a path ending in
                    // /VID_1.mp4 shows VID_1.mp4.
                    String fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                    if (fileName != null) {
                        et_for_file_name.setText(fileName);
                    }
                }

                bt_for_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // The name typed in the dialog is not used here: the file name always
                        // comes from the source path. The video is compressed into the directory
                        // from Utils.getRootDirPathForMeal.
                        fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                        ContextWrapper cw = new ContextWrapper(getApplicationContext());
                        File directory = cw.getDir("Veeranagna", Context.MODE_PRIVATE);
                        File mypath = new File(directory, fileName);
                        String rootDiretroy = Utils.getRootDirPathForMeal(Upload_Training_Time_Video_and_photo_Activity.this);
                        try {
                            VideoCompressAsyncTask videoCompressAsyncTask = new VideoCompressAsyncTask(Upload_Training_Time_Video_and_photo_Activity.this, uriForVideo, fileName);
                            videoCompressAsyncTask.execute(uriForVideo.toString(), rootDiretroy);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();

                    }
                });
                // Tapping the preview plays the original URI inside the dialog.
                vv_video_view_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWindow().setFormat(PixelFormat.TRANSLUCENT);
                        MediaController mediaController = new MediaController(Upload_Training_Time_Video_and_photo_Activity.this);
                        mediaController.setAnchorView(vv_video_view_dialog);
                        mediaController.setMediaPlayer(vv_video_view_dialog);
                        mediaController.callOnClick();
                        vv_video_view_dialog.setMediaController(mediaController);
                        vv_video_view_dialog.setVideoURI(uriForVideo);
                        vv_video_view_dialog.start();
                        mDialog.setTitle("Play Video");
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                String fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                et_for_file_name.setText(fileName);
                // The description field shows the description kept from the previous attachment.
                et_for_file_Descri.setText(fileDescription);

            }
            cursor.close();
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO_FROM_GALLERY) {
            if (data != null && data.getData() !=null) {
                try {
                    Uri uriFromGalleryForPhoto = data.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),uriFromGalleryForPhoto);

                    if (bitmap != null) {


                        try {
                            // A failed crop leaves the uncropped bitmap, which then goes through
                            // the same steps.
                            bitmap = cropAndScale(bitmap,600);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Bitmap targetBitmap = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);


                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    targetBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                    byte[] imageInByte = baos.toByteArray();
                    ContextWrapper cw = new ContextWrapper(getApplicationContext());
                    File directory = cw.getDir("Veeranagna", Context.MODE_PRIVATE);


                    final Dialog mDialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);
                    mDialog.setContentView(R.layout.file_name_dialog_layout);
                    mDialog.setTitle("Photo");
                    mDialog.show();
                    ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                    final AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                    // This assigns the field et_for_file_name, not a local as the other branches
                    // do, so the save listener below reads the field.
                    et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                    final EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);

                    final TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
                    final LinearLayout ll_for_Image = (LinearLayout) mDialog.findViewById(R.id.ll_for_Image);
                    final LinearLayout ll_for_Video = (LinearLayout) mDialog.findViewById(R.id.ll_for_Video);
                    final VideoView vv_video_view_dialog = (VideoView) mDialog.findViewById(R.id.vv_video_view_dialog);
                    AppCompatButton btn_cancel = (AppCompatButton) mDialog.findViewById(R.id.btn_cancel);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                    ll_for_Video.setVisibility(View.GONE);
                    ll_for_Image.setVisibility(View.VISIBLE);

                    et_for_file_name.setText("Veerangana_Img_"+ System.currentTimeMillis() +".jpg");
                    et_for_file_Descri.setText(fileDescription);
                    bt_for_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same naming rules as in the camera photo branch: empty gives a
                            // timestamp name, no dot appends .jpg, and a dotted name keeps the
                            // part before .jpg.
                            if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                if(et_for_file_name.getText().toString().contains("."))
                                {
                                    String input = et_for_file_name.getText().toString();
                                    fileName = input.split(".jpg")[0] + ".jpg";
                                }
                                else{
                                    fileName = et_for_file_name.getText()+".jpg";
                                }
                            }else {
                                fileName = "Veerangana_Img_"+ System.currentTimeMillis() +".jpg";
                            }
                            if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                fileDescription = et_for_file_Descri.getText().toString();
                            }else {
                                fileDescription = "";
                            }
                            mDialog.dismiss();

                            File mypath = new File(directory, fileName);
                            SourcefilePath = mypath.toString();
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(mypath);
                                fos.write(imageInByte);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            // Reads the bitmap field, the one set when this result arrived.
                            if (bitmap != null) {
                                TextView textView = new TextView(Upload_Training_Time_Video_and_photo_Activity.this);
                                textView.setText(SourcefilePath + "");
                                RelativeLayout relativeLayoutForInertingIntoLinearLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                                relativeLayoutForInertingIntoLinearLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300));
                                relativeLayoutForInertingIntoLinearLayout.setVisibility(View.VISIBLE);
                                relativeLayoutForInertingIntoLinearLayout.addView(getImageViewForRelativeLayoutCrossImage());
                                relativeLayoutForInertingIntoLinearLayout.addView(textView);
                                textView.setVisibility(View.GONE);

                                llForImgVedioContainer.setVisibility(View.VISIBLE);
                                llForImgVedioContainer.addView(relativeLayoutForInertingIntoLinearLayout);
                                getClickImageList(addedOn, imageInByte.length / 1024 + "");

                            }


                        }
                    });

                    iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();

                        }
                    });

                    if (bitmap != null) {
                        tochview_for_image.setImageBitmap(bitmap);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } else if(resultCode==RESULT_OK && requestCode ==ATTACHMENT_TAKE_VIDEO_FROM_GALLERY) {
            if (data != null) {
                final Uri uriForVideo = data.getData();
                String[] proj = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };
                Cursor cursor = getContentResolver().query(uriForVideo, proj, null, null, null);
                cursor.moveToFirst();
                SourcefilePath = FileUtils.getPath(this, uriForVideo);
                if (SourcefilePath != null) {

                    final Dialog mDialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);

                    mDialog.setContentView(R.layout.file_name_dialog_layout);
                    mDialog.setTitle("Video");
                    mDialog.show();
                    ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                    AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                    EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                    EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                    TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
                    LinearLayout ll_for_Image = (LinearLayout) mDialog.findViewById(R.id.ll_for_Image);
                    LinearLayout ll_for_Video = (LinearLayout) mDialog.findViewById(R.id.ll_for_Video);
                    final VideoView vv_video_view_dialog = (VideoView) mDialog.findViewById(R.id.vv_video_view_dialog);
                    AppCompatButton btn_cancel = (AppCompatButton) mDialog.findViewById(R.id.btn_cancel);
                    ll_for_Video.setVisibility(View.VISIBLE);
                    ll_for_Image.setVisibility(View.GONE);
                    if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                        String fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                        if (fileName != null) {
                            et_for_file_name.setText(fileName);
                        }
                    }

                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                            // With an empty name field the dialog just closes and nothing is
                            // compressed. A name containing .mp4 keeps the part before it plus
                            // .mp4, so clip.mp4 stays clip.mp4. Any other name falls back to the
                            // source file's name.
                            if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                if(et_for_file_name.getText().toString().contains(".mp4"))
                                {
                                    String input = et_for_file_name.getText().toString();
                                    fileName = input.split(".mp4")[0] + ".mp4";
                                }
                                else{
                                    fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                                }
                                if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                    fileDescription = et_for_file_Descri.getText().toString();
                                }else {
                                    fileDescription = "";
                                }
                                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                                File directory = cw.getDir("Veeranagna", Context.MODE_PRIVATE);

                                File mypath = new File(directory, fileName);

                                String rootDiretroy = Utils.getRootDirPathForMeal(Upload_Training_Time_Video_and_photo_Activity.this);

                                try {
                                    // Compression runs with the original URI string and the
                                    // destination directory. The row and list entry are added only
                                    // when it finishes.
                                    VideoCompressAsyncTask videoCompressAsyncTask = new VideoCompressAsyncTask(Upload_Training_Time_Video_and_photo_Activity.this, uriForVideo, fileName);
                                    videoCompressAsyncTask.execute(uriForVideo.toString(), rootDiretroy);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    };


                    bt_for_file.setOnClickListener(onClickListener);

                    vv_video_view_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getWindow().setFormat(PixelFormat.TRANSLUCENT);
                            MediaController mediaController = new MediaController(Upload_Training_Time_Video_and_photo_Activity.this);
                            mediaController.setAnchorView(vv_video_view_dialog);
                            mediaController.setMediaPlayer(vv_video_view_dialog);
                            mediaController.callOnClick();
                            vv_video_view_dialog.setMediaController(mediaController);
                            vv_video_view_dialog.setVideoURI(uriForVideo);
                            vv_video_view_dialog.start();
                            mDialog.setTitle("Play Video");
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });
                    String fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                    et_for_file_name.setText(fileName);
                    et_for_file_Descri.setText(fileDescription);
                    iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.dismiss();
                        }
                    });

                }
                cursor.close();
            }
        }
    }

    /**
     * Binds the layout's views to fields; every listener in onCreate depends on it running first.
     */
    private void FindViewByIds() {
        upload_video = findViewById(R.id.upload_video);
        ed_6th = findViewById(R.id.ed_6th);
        ll_for_Engineer = findViewById(R.id.ll_for_Engineer);
        cl_forAddImg = findViewById(R.id.cl_forAddImg);
        llForImgVedioContainer = findViewById(R.id.llForImgVedioContainer);
        tv_btnForUpdateProg = findViewById(R.id.tv_btnForUpdateProg);
        ll_UpdatePhotoDetails = findViewById(R.id.ll_UpdatePhotoDetails);
        tv_Remark = findViewById(R.id.tv_Remark);
        tv_btnForUpdateMB = findViewById(R.id.tv_btnForUpdateMB);
        btn_save = findViewById(R.id.btn_save);
        ll_for_Pdf = findViewById(R.id.ll_for_Pdf);
        ll_for_Video = findViewById(R.id.ll_for_Video);
    }


    /**
     * Builds the entry for the attachment just added from shared fields: the current count,
     * fileName, SourcefilePath and addedOn. Uploader and office come from the stored trainee and
     * are set only when both IDs are present. It returns the list itself.
     */
    private List<MealVideo> getClickImageList(String addedOn, String fileSizeInKB) {
        getSharedPreferences("TaskLocation", MODE_PRIVATE);
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;
        MealVideo mealVideo = new MealVideo();
        if (ed_6th != null && ed_6th.getText().toString() != null){
            mealVideo.setVideo_TotalStudent(ed_6th.getText().toString());
        }
        mealVideo.setVideo_FileName(fileName);
        DataSources dataSources = new DataSources(Upload_Training_Time_Video_and_photo_Activity.this);
        // The database is opened only for the trainee read and is closed after the entry is added.
        dataSources.open();
        Trainee teachreDetails = dataSources.getTraineeDetails();
        if (teachreDetails != null) {
            if (teachreDetails.getTraineeID() != null && teachreDetails.getOffice_ID() != null) {
                mealVideo.setVideo_UploadedBy(teachreDetails.getTraineeID());
                mealVideo.setVideo_OfficeID(teachreDetails.getOffice_ID());
            }
        }
        mealVideo.setVideo_VideoPath(SourcefilePath);


        mealVideo.setVideo_UploadedOn(addedOn);
        mImagesList.add(mealVideo);
        dataSources.close();
        return mImagesList;
    }

    /**
     * Compresses a picked or recorded video off the UI thread behind a non-cancelable progress
     * dialog. It then builds the video's row and list entry in onPostExecute on the UI thread.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        Upload_Training_Time_Video_and_photo_Activity mContext;
        Uri uriForVideo;
        String fileName1="";
        SweetAlertDialog progressDialog;

        public VideoCompressAsyncTask(Upload_Training_Time_Video_and_photo_Activity context, Uri uriForVideo, String fileName) {
            mContext = context;
            this.uriForVideo = uriForVideo;
            this.fileName1=fileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new SweetAlertDialog(Upload_Training_Time_Video_and_photo_Activity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... paths) {
            // paths[0] is the source URI string and paths[1] the output directory. A
            // URISyntaxException leaves the result null.
            String filePath = null;
            try {

                filePath = SiliCompressor.with(mContext)
                        .compressVideo(paths[0], paths[1]);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;

        }

        @Override
        protected void onPostExecute(String compressedFilePath){
            super.onPostExecute(compressedFilePath);
            // Everything here sits in one try with an empty catch. A null compressed path or a
            // null thumbnail throws, so the dialog closes but no row or entry is added and nothing
            // is shown.
            try {
                if (progressDialog!=null){
                    progressDialog.dismissWithAnimation();
                }

                // The compressed path goes into the hidden text of the row, which the cross
                // button deletes, and into the list entry.
                VideoCompressFilePath = compressedFilePath;
                File imageFile = new File(compressedFilePath);
                // Size example: 3,145,728 bytes is 3072.0 KB, and the toast shows 3.0 MB; 512,000
                // bytes shows 500.0 KB.
                float length = imageFile.length() / 1024f; // Size in KB


                // Location is refreshed from TaskLocation, as for camera photos.
                SharedPreferences sharedPreferences = getSharedPreferences("TaskLocation", MODE_PRIVATE);
                latitude = sharedPreferences.getString("latitude", "0.0");
                longitude = sharedPreferences.getString("longitude", "0.0");
                PackageInfo packageInfo = null;
                try {
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String versionName = packageInfo.versionName;
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
                df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                // Timestamp taken when compression finishes, not when the video was chosen.
                String addedOn = df.format(new Date());

                // SourcefilePath still points at the original video here, since it is switched to
                // the compressed copy only further down. MICRO_KIND gives a small square
                // thumbnail.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(SourcefilePath, MediaStore.Video.Thumbnails.MICRO_KIND);


                RelativeLayout relativeLayout = getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(uriForVideo, bitmap.getWidth(), bitmap.getHeight());

                relativeLayout.addView(getVideoViewForRelativeLayoutForGallery(uriForVideo, bitmap, 200, 200));
                relativeLayout.setVisibility(View.VISIBLE);

                // The child order thumbnail, cross, hidden path is what the video cross relies on
                // when it reads index 2.
                View view = getImageViewForRelativeLayoutCrossVedio("video");
                View textView = getTextView(VideoCompressFilePath);
                // The tag is the activity's fileName, the same value getClickImageList stores
                // below, so the video cross can find this entry by name.
                view.setTag(fileName);
                relativeLayout.setTag(fileName);
                relativeLayout.setPadding(0,0,0,0);
                view.setPadding(0,0,0,0);
                relativeLayout.addView(view);
                relativeLayout.addView(textView);
                ll_for_Video.setVisibility(View.VISIBLE);
                ll_for_Video.addView(relativeLayout);
                String toastText = "";
                if (length >= 1024) {
                    toastText = (length / 1024) + " MB";
                } else {
                    toastText = length + " KB";
                }
                Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "" + toastText, Toast.LENGTH_LONG).show();

                // Switching SourcefilePath before getClickImageList makes the entry point at the
                // compressed file, which is what FileUpload sends.
                SourcefilePath = VideoCompressFilePath;
                getClickImageList(addedOn, toastText);

                Log.i("Silicompressor", "Path: " + compressedFilePath);
            }catch (Exception error){

            }
        }
    }

    /**
     * Plain row container for a photo. Its empty click listener makes taps on the row itself do
     * nothing.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int height) {
        RelativeLayout relativeLayout = new RelativeLayout(Upload_Training_Time_Video_and_photo_Activity.this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return relativeLayout;
    }

    /**
     * Photo view for a row: a vertical LinearLayout holding a centre-cropped ImageView of newWidth
     * by newHeight. Tapping it opens the same bitmap in a larger dialog.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(final Bitmap bitmap, int newWidth, int newHeight) {
        final LinearLayout linearLayout2 = new LinearLayout(this);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) layoutParams).setMargins(2, 2, 2, 2);
        linearLayout2.setLayoutParams(layoutParams);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

        ImageView imageView = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(newWidth, newHeight);
        imageView.setLayoutParams(layoutParams1);
        imageView.setPadding(10, 5, 10, 5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);

        imageView.setImageBitmap(bitmap);

        linearLayout2.addView(imageView);
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog dialog = new Dialog(Upload_Training_Time_Video_and_photo_Activity.this);
                dialog.setContentView(R.layout.image_view);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView id_image_view = (ImageView) dialog.findViewById(R.id.id_image_view);
                id_image_view.setImageBitmap(bitmap);
            }
        });

        return linearLayout2;

    }



    /**
     * Cross button for a photo row. It matches the hidden path text at child 2 against entry paths
     * case-insensitively, removes matching entries and the row, and leaves the file on disk.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        final ImageView imageViewForCross = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(layoutParams);
        imageViewForCross.setImageResource(R.drawable.ic_cross);

        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout relativeLayout1 = (RelativeLayout) imageViewForCross.getParent();
                TextView sourcePath = (TextView) relativeLayout1.getChildAt(2);
                String sourceAbsolutePath = sourcePath.getText().toString();
                if (sourceAbsolutePath != null) {
                    File file = new File(sourceAbsolutePath);
                    for (int i = 0; i < mImagesList.size(); i++) {
                        if (mImagesList.get(i).getVideo_VideoPath().equalsIgnoreCase(file.toString())) {
                            Toast.makeText(Upload_Training_Time_Video_and_photo_Activity.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                            llForImgVedioContainer.removeView(relativeLayout1);
                            mImagesList.remove(i);
                        }
                    }
                }
            }
        });
        return imageViewForCross;
    }
   /**
    * Back leads to HostelCompanionStudentFaceActivity. CLEAR_TOP brings an existing instance
    * forward and removes what is above it, and this activity finishes.
    */
   @Override
   public void onBackPressed() {
      super.onBackPressed();
      Intent intent = new Intent(this, HostelCompanionStudentFaceActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
      finish();
   }

}
