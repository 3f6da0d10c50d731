/*
 * Collects media evidence for a training session: a typed count of students present, up to three
 * photos and up to two videos. Each confirmed photo or video is written to local storage, shown as
 * a removable tile, and recorded as a MealVideo entry in mImagesList. On save, the base upload URL
 * is fetched through Retrofit, FileUpload sends every entry's file in 1 MiB POST chunks, and only
 * after every file succeeds is the entry list posted as metadata. The dialog handlers set the
 * shared fields fileName and SourcefilePath, and getClickImageList reads them, so both must be set
 * before it runs.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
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
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.HostelCompanion.MealVideo;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.truetime.Utils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.utility.TouchImageView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;

public class Upload_Video_and_Photo_RatiDevi_Activity extends AppCompatActivity {
    /**
     * One entry per attached photo or video, in the order they were confirmed. Cross buttons
     * remove entries, and the same list instance goes to FileUpload, whose path rewrites show up
     * here.
     */
    List<MealVideo> mImagesList = new ArrayList<>();
    ImageView upload_video;
    EditText ed_6th;
    EditText et_for_file_name;
    LinearLayout ll_for_Engineer;
    ConstraintLayout cl_forAddImg;
    AppCompatButton tv_btnForUpdateProg, tv_btnForUpdateMB;
    TextInputEditText tv_Remark;
    LinearLayout ll_UpdatePhotoDetails, llForImgVedioContainer;
    AppCompatButton btn_save;
    /**
     * Holds the gallery photo after crop and scale, so the gallery dialog's confirm handler can
     * build the tile from it later.
     */
    Bitmap bitmap=null;
    /**
     * Shared by the result branches: SourcefilePath is the local file the next entry will point
     * to, and fileName is the name it is uploaded under. getClickImageList and the tile builders
     * read whatever values they hold at the moment they run.
     */
    String SourcefilePath = "", fileName = "", fileDescription = "";
    /**
     * Request codes that onActivityResult dispatches on, so each must stay distinct.
     */
    private static int CAMERA_TAKE_PHOTO = 1;
    private static int ATTACHMENT_TAKE_VIDEO = 2;
    public static int TAKE_PHOTO_FROM_GALLERY = 3;
    private static int ATTACHMENT_TAKE_VIDEO_FROM_GALLERY = 5;
    LinearLayout ll_for_Pdf, ll_for_Video;
    /**
     * Path of the most recent compressed video, which VideoCompressAsyncTask sets before building
     * the tile.
     */
    String VideoCompressFilePath = "";
    /**
     * The video counter goes up when a camera video returns and down when a tile is removed. The
     * limits in the click handlers count container children instead.
     */
    int maxVideoClick = 0, maxPhotoClick = 0;
    /**
     * Refreshed from the "TaskLocation" preferences, defaulting to "0.0" when no value is stored.
     */
    String latitude = "0.0", longitude = "0.0";
    /**
     * MediaStore row created just before the camera starts. The camera writes the full-size image
     * into it, and the CAMERA_TAKE_PHOTO branch decodes from it because the result Intent carries
     * no image.
     */
    Uri imageUri;
    ContentValues values;
    Bundle bundle;
    /**
     * Read from the launching Intent's extras; TSD_ID comes from the "DistrictID" key. Both stay
     * null when no extras are passed.
     */
    String TrainingID, TSD_ID;

    /**
     * Center-crops to a square of the shorter side, then resizes to scale × scale without
     * filtering. For 800 wide × 600 high: factor 600, longer 800, x = (800 − 600) / 2 = 100, y =
     * 0, so a 600 × 600 crop starts at (100, 0) and is then scaled. A square source keeps x = y =
     * 0 and is only resized.
     */
    public  static Bitmap cropAndScale (Bitmap source,int scale){
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight(): source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight(): source.getWidth();
        int x = source.getHeight() >= source.getWidth() ?0:(longer-factor)/2;
        int y = source.getHeight() <= source.getWidth() ?0:(longer-factor)/2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }



    /**
     * Sets up the toolbar, reads the extras and wires three entry points: save, direct camera
     * video, and the attachment picker. Views must be looked up first, because every listener
     * dereferences those fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_video_and_photo_ratidevi);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.take_attendance));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        FindViewByIds();

        bundle = getIntent().getExtras();
        if (bundle != null) {
            TrainingID = bundle.getString("TrainingID");
            TSD_ID = bundle.getString("DistrictID");
        }
        btn_save.setOnClickListener(v -> {

            // getText().toString() does not return null, so the empty-string test is the one that
            // blocks saving. The error is set on the field and focus moves there.
            if (ed_6th.getText().toString() == null || ed_6th.getText().toString().equalsIgnoreCase("")) {
                ed_6th.requestFocus();
                ed_6th.setError("उपस्थित विद्यार्थियों की संख्या ");
                return;
            }
            // Only the video container is required; photos are optional. A null container skips
            // the check.
            if (ll_for_Video != null) {
                if (ll_for_Video.getChildCount() == 0) {
                    Toast.makeText(this, "" + getResources().getString(R.string.make_video), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The count may have been typed after the media was added, so every entry takes it now.
            for (MealVideo mealVideo : mImagesList) {
                mealVideo.setVideo_TotalStudent(ed_6th.getText().toString());
            }
            // Nothing is sent without a data connection. The entries and tiles stay as they are,
            // so the user can retry.
            if (AndroidUtils.checkYourMobileDataConnection(Upload_Video_and_Photo_RatiDevi_Activity.this)) {
                FileUploadData();
            } else {
                Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }

        });


        upload_video.setOnClickListener(view -> {
            // Caps direct recording at two tiles in the video container; each compressed video
            // adds one RelativeLayout child there.
            if (ll_for_Video != null && ll_for_Video.getChildCount() >= 2) {
                Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "Can not take More than 2 Videos.", Toast.LENGTH_SHORT).show();

            } else {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // Requests at most 30 seconds of recording at high quality (EXTRA_VIDEO_QUALITY
                // 1). The result comes back under ATTACHMENT_TAKE_VIDEO.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, ATTACHMENT_TAKE_VIDEO);

            }
        });
        cl_forAddImg.setOnClickListener(view -> {


            // A picker dialog with camera, gallery-photo and gallery-video choices. It can be
            // closed by touching outside it.
            AlertDialog.Builder builder = new AlertDialog.Builder(Upload_Video_and_Photo_RatiDevi_Activity.this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.dialog_for_attachment, null);
            builder.setView(dialogLayout);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            ImageView select_camera = dialogLayout.findViewById(R.id.select_camera);
            ImageView select_gallery = dialogLayout.findViewById(R.id.select_gallery);
            ImageView select_vedio = dialogLayout.findViewById(R.id.upload_video);

            select_vedio.setOnClickListener(view1 -> {
                Intent VediheIntent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);

                VediheIntent.setType("video/*");
                VediheIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(VediheIntent, ATTACHMENT_TAKE_VIDEO_FROM_GALLERY);

            });

            select_gallery.setOnClickListener(view12 -> {
                // At most three photo tiles; the count is taken from the container's children. The
                // picker dialog closes whether or not the limit was hit.
                if (llForImgVedioContainer.getChildCount() >= 3) {
                    Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "Can not click more Image", Toast.LENGTH_SHORT).show();
                } else {
                    ChooseAttachment();
                }
                dialog.dismiss();
            });

            select_camera.setOnClickListener(view13 -> {
                if (llForImgVedioContainer.getChildCount() >= 3) {
                    Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "Can not click more Image", Toast.LENGTH_SHORT).show();
                } else {
                    // A MediaStore row is inserted first so the camera has an output URI to write
                    // into. The URI is kept in imageUri for the result branch.
                    values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, "New Picture");
                    values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                    imageUri = getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CAMERA_TAKE_PHOTO);
                }
                dialog.dismiss();
            });

            dialog.show();

        });
    }


    /**
     * Two-step upload. A Retrofit call returns the server base path, then FileUpload sends the
     * files to that base plus "/Fileupload/savefileforVeerangana/". Metadata is saved only from
     * FileUpload's completion.
     */
    private void FileUploadData() {

        ApiClass.getClient(Upload_Video_and_Photo_RatiDevi_Activity.this).create(RetrofitInterface.class).doGetImagePathFromServer().enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(retrofit2.Call<Object> call, retrofit2.Response<Object> response) {
                // The body is used as the base URL string. An empty body or an empty list ends
                // here with no message and no upload.
                if (response.code() == 200 && response.body() != null) {
                    Object mURL = response.body();
                    if (mURL != null && !mURL.equals("")) {
                        String UploadURL = (String) mURL + "/Fileupload/savefileforVeerangana/";
                        if (mImagesList != null && mImagesList.size() > 0) {
                            new Upload_Video_and_Photo_RatiDevi_Activity.FileUpload(mImagesList, UploadURL).execute();
                        }
                    }
                } else {
                    // A non-200 response or a null body shows a warning titled with the response
                    // text. Confirming it opens a mail chooser with that text already in the
                    // message.
                    Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                    SweetAlertDialog mDialog = new SweetAlertDialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
                    mDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    mDialog.setTitle(response.toString());
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                        try {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent sendEmail = new Intent(Intent.ACTION_SEND);
                            sendEmail.setType("message/rfc822");
                            sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                            sendEmail.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                            sendEmail.putExtra(Intent.EXTRA_TEXT, response.toString());
                            try {
                                startActivity(Intent.createChooser(sendEmail, "Send Mail..."));
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            String MSG = e.getMessage();
                        }

                    });
                    mDialog.show();
                }
            }

            // A network failure only toasts; the entries keep their current paths, so pressing
            // save again retries.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String message = t.getMessage();
                Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Posts the finished entry list, whose paths are now server-relative, through the
     * ApiClassRatiDevi client. A progress dialog that cannot be cancelled blocks the screen until
     * a reply or a failure arrives.
     */
    private void SavingUploadingData(List<MealVideo> images) {
        SweetAlertDialog pDialogRepeatedData = new SweetAlertDialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
        pDialogRepeatedData.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialogRepeatedData.setTitle(getResources().getString(R.string.please_wait));
        pDialogRepeatedData.setCancelable(false);
        pDialogRepeatedData.setCanceledOnTouchOutside(false);
        pDialogRepeatedData.show();

        ApiClassRatiDevi.getClient().create(RetrofitInterface.class).
                getvideo(images).enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(retrofit2.Call<Object> call, retrofit2.Response<Object> response) {
                // On success the dashboard is started on top. This activity is not finished here.
                if (response.code() == 200 && response.body() != null) {
                    if (pDialogRepeatedData != null) {
                        pDialogRepeatedData.dismissWithAnimation();
                    }
                    Object mMealCount = response.body();
                    Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, getResources().getString(R.string.save_succesfully), Toast.LENGTH_SHORT).show();
                    Intent IntentTrainingData = new Intent(Upload_Video_and_Photo_RatiDevi_Activity.this, DashboardActivity.class);
                    startActivity(IntentTrainingData);

                } else {
                    // Any other reply shows a warning with the response text. Its confirm button
                    // toasts that nothing was saved and offers to mail the response text.
                    if (pDialogRepeatedData != null) {
                        pDialogRepeatedData.dismissWithAnimation();
                    }
                    SweetAlertDialog mDialog = new SweetAlertDialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
                    mDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    mDialog.setTitle(response.toString());
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> {
                        try {
                            sweetAlertDialog.dismissWithAnimation();
                            Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, getResources().getString(R.string.not_save_data), Toast.LENGTH_SHORT).show();
                            Intent sendEmail = new Intent(Intent.ACTION_SEND);
                            sendEmail.setType("message/rfc822");
                            sendEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                            sendEmail.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                            sendEmail.putExtra(Intent.EXTRA_TEXT, response.toString());
                            try {
                                startActivity(Intent.createChooser(sendEmail, "Send Mail..."));
                            } catch (android.content.ActivityNotFoundException ex) {
                                Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            String MSG = e.getMessage();
                        }

                    });
                    mDialog.show();
                }
            }

            // On a transport failure the progress dialog is dismissed and no message is shown.
            @Override
            public void onFailure(retrofit2.Call<Object> call, Throwable t) {
                if (pDialogRepeatedData != null) {
                    pDialogRepeatedData.dismissWithAnimation();
                }
                String message = t.getMessage();

            }
        });
    }
    private void ChooseAttachment() {
        // This picks from the device's image store. The result arrives under
        // TAKE_PHOTO_FROM_GALLERY.
        Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, TAKE_PHOTO_FROM_GALLERY);
    }
    /**
     * Sends one file from startOffset in sequential POSTs of at most 1 MiB each. Every request
     * carries the headers UserName, FileName, FileFor, Available and Resume, and the body is the
     * raw chunk bytes. It returns false on an open error, a non-200 reply or an I/O error, and
     * true once every byte has gone. For 2,621,440 bytes from offset 0 there are numChunks = 2 and
     * remainingBytes = 524,288, so three POSTs go out: Available 1048576 with Resume false, then
     * true, then Available 524288 with Resume true.
     */
    private boolean sendFileResumableProgress(String urlTo, String UploadFileNames, long startOffset, String UploadedBy, String Destenation, String SourcePath, ProgressBar progressBar, TextView Speed) {
        long bytesWritten = startOffset;
        long totalFileSize = 0;
        // size of the whole file, before skipping to the start offset
        long initialFileSize = 0;
        final int uploadBufferSize = 1024 * 1024;
        boolean mReturn = true;

        FileInputStream fileInputStream = null;
        try {
        // A name containing ".pdf" is opened as a content URI through the resolver. Anything else
        // is treated as a plain filesystem path.
        try {
            if (UploadFileNames != null && UploadFileNames.contains(".pdf")) {
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(SourcePath));
            } else {
                fileInputStream = new FileInputStream(SourcePath);
            }
            if (fileInputStream != null) {
                // available() on a file stream is taken as the length, once before and once after
                // the skip, to compare with bytesWritten at the end.
                initialFileSize = fileInputStream.available();
            }
        } catch (IOException e) {
            // The early return still passes through the outer finally, which closes any stream
            // that was opened.
            return false;
        }
        try {
            if (fileInputStream != null) {
                fileInputStream.skip(startOffset);
                totalFileSize = fileInputStream.available();
                progressBar.setMax((int) totalFileSize);
            }

            int availableBytes = (int) totalFileSize;
            int chunkSize = uploadBufferSize;
            int numChunks = 0;
            int remainingBytes = 0;
            numChunks = availableBytes / chunkSize;
            // The final maximum is the number of full chunks, which matches the progress values
            // below because they count whole MiB written.
            progressBar.setMax(numChunks);

            remainingBytes = availableBytes - numChunks * chunkSize;
            bytesWritten = startOffset;
            int chunkCounter = 0;
            long Chunkuploadfilesize = 0;
            while (chunkCounter < numChunks) {
                URL url = new URL(urlTo);
                HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();

                httpUrlConnection.setRequestMethod("POST");

                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UploadedBy);
                httpUrlConnection.setRequestProperty("FileName", UploadFileNames);
                httpUrlConnection.setRequestProperty("FileFor", Destenation);
                httpUrlConnection.setRequestProperty("Available", String.valueOf(uploadBufferSize));

                // Resume is "false" only for the first request of an upload starting at offset 0.
                // Every later chunk, and every chunk of an upload starting mid-file, says "true".
                if (chunkCounter > 0 || startOffset > 0) {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));
                }

                // Output must be enabled before connect() so the POST can carry a body.
                httpUrlConnection.setDoOutput(true);

                httpUrlConnection.connect();

                BufferedOutputStream bos = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buffer = new byte[uploadBufferSize];
                int size = 0;

                // Each read asks only for what the current chunk still lacks, so a chunk ends at
                // exactly 1,048,576 bytes even over several short reads. After a first read of
                // 614,400 bytes, the next asks for at most 434,176; when the total reaches 1 MiB,
                // the counter resets and the loop breaks to start the next request.
                while ((size = fileInputStream.read(buffer, 0, (int) (uploadBufferSize - Chunkuploadfilesize))) != -1) {
                    Chunkuploadfilesize += size;
                    bytesWritten += size;
                    bos.write(buffer, 0, size);

                    progressBar.setProgress((int) (bytesWritten / (1024 * 1024)));
                    progressBar.setSecondaryProgress(size);
                    // Shows MiB written over whole MiB of the total, then a dot and the leftover
                    // bytes, which is not a decimal fraction. A 2,621,440-byte file with 1 MiB
                    // sent shows "1/2.524288MB".
                    String speed = (bytesWritten / (1024 * 1024)) + "/" + (totalFileSize / (1024 * 1024))
                            + "." + (totalFileSize % (1024 * 1024)) + "MB";
                    // This method runs on FileUpload's background thread, so the TextView update
                    // is posted to the UI thread.
                    runOnUiThread(() -> Speed.setText(speed));
                    if (Chunkuploadfilesize == uploadBufferSize) {
                        Chunkuploadfilesize = 0;
                        bos.flush();
                        break;
                    }
                }
                bos.close();

                // Reading the response code finishes the request. Any code other than 200 stops
                // the whole file, and later chunks are not sent.
                int responseCode = httpUrlConnection.getResponseCode();
                if (responseCode == 200) {
                    httpUrlConnection.disconnect();
                    httpUrlConnection = null;
                } else {
                    httpUrlConnection.disconnect();
                    httpUrlConnection = null;
                    return false;
                }
                chunkCounter++;
            }
            // The tail shorter than 1 MiB goes in its own request. A file under 1 MiB starting at
            // offset 0 uses only this request, with Resume "false".
            if (remainingBytes > 0) {
                Chunkuploadfilesize = 0;
                progressBar.setMax(remainingBytes);
                URL url = new URL(urlTo);
                HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UploadedBy);
                httpUrlConnection.setRequestProperty("FileName", UploadFileNames);
                httpUrlConnection.setRequestProperty("FileFor", Destenation);
                httpUrlConnection.setRequestProperty("Available", String.valueOf(remainingBytes));

                // Resume here depends only on whether full chunks went first; startOffset is not
                // consulted.
                if (numChunks > 0) {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(true));
                } else {
                    httpUrlConnection.setRequestProperty("Resume", String.valueOf(false));
                }

                int bufferSize = remainingBytes;
                // Fixed-length streaming sends a Content-Length of exactly remainingBytes, so the
                // body written below must be exactly that long.
                httpUrlConnection.setFixedLengthStreamingMode(remainingBytes);
                httpUrlConnection.setDoOutput(true);

                httpUrlConnection.connect();
                BufferedOutputStream bos = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buffer = new byte[bufferSize];
                int size = 0;
                long rest = 0;
                // The buffer is sized to the remainder, and the loop stops once rest equals
                // remainingBytes or the stream ends.
                while ((size = fileInputStream.read(buffer)) != -1) {
                    Chunkuploadfilesize += size;
                    bytesWritten += size;
                    rest = Chunkuploadfilesize;
                    progressBar.setProgress((int) rest);
                    bos.write(buffer, 0, size);

                    progressBar.setProgress((int) (bytesWritten / (1024 * 1024)));
                    progressBar.setSecondaryProgress(size);
                    String speed = (bytesWritten / (1024 * 1024)) + "/" + (totalFileSize / (1024 * 1024))
                            + "." + (totalFileSize % (1024 * 1024)) + "MB";
                    runOnUiThread(() -> Speed.setText(speed));
                    if (rest == remainingBytes) {
                        bos.flush();
                        break;
                    }
                }

                bos.close();
                int responseCode = httpUrlConnection.getResponseCode();
                if (responseCode == 200) {
                    httpUrlConnection.disconnect();
                    httpUrlConnection = null;
                } else {
                    // On failure the server's "Exception" response header, if any, is logged
                    // before the connection closes.
                    Log.i("DEBUG", "Excetion while uploading file : " + httpUrlConnection.getHeaderField("Exception"));
                    httpUrlConnection.disconnect();
                    httpUrlConnection = null;
                    mReturn = false;
                }
            } else {
                // With no remainder the file was an exact multiple of 1 MiB, or empty. Success
                // then requires every byte to have been counted: a 2,097,152-byte file from offset
                // 0 ends with bytesWritten 2,097,152. An empty file sends no request and returns
                // true.
                if (bytesWritten != initialFileSize) {
                    mReturn = false;
                }
            }

        } catch (MalformedURLException ex) {
            mReturn = false;
        } catch (IOException e) {
            mReturn = false;
        }
        return mReturn;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Returns true only when camera, fine location, external storage write and phone state are all
     * granted. Otherwise it starts a runtime request with code 1 and returns false at once, before
     * the user answers.
     */
    public boolean isPermissionGranted() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }

    /**
     * Builds the remove button for a video tile. Its handler reads child index 2 of the tile, the
     * hidden TextView holding the compressed file path, so the tile's children must be added as
     * thumbnail, cross, path TextView in that order.
     */
    private View getImageViewForRelativeLayoutCrossVedio(String photovedio) {
        ImageView imageViewForCross = new ImageView(Upload_Video_and_Photo_RatiDevi_Activity.this);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(lParams);
        imageViewForCross.setImageResource(R.drawable.ic_cross);
        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RelativeLayout parentRelative = (RelativeLayout) imageViewForCross.getParent();
                LinearLayout mParentlinear = (LinearLayout) parentRelative.getParent();
                TextView childTextViewSavePath = (TextView) parentRelative.getChildAt(2);
                String VideoCompressFilePath = childTextViewSavePath.getText().toString();
                if (VideoCompressFilePath != null) {
                    // The list entry is removed only when the compressed file is actually deleted.
                    // The tile leaves the screen in either case, and the matching counter goes
                    // down.
                    Boolean isFileDeleted = new File(VideoCompressFilePath).delete();
                    if (isFileDeleted) {
                        // The tile's tag is the fileName that was current when the tile was built,
                        // and it matches the entry's Video_FileName.
                        String FileName = parentRelative.getTag() + "";
                        boolean isAleardyContct = false;
                        int removePosition = 0;
                        if (FileName != null && !FileName.equalsIgnoreCase("")) {
                            for (int i = 0; i < mImagesList.size(); i++) {
                                // The comparison ignores case, and because the loop runs to the
                                // end, the last matching entry is the one removed.
                                if (mImagesList.get(i).getVideo_FileName().equalsIgnoreCase(FileName)) {
                                    isAleardyContct = true;
                                    removePosition = i;
                                }
                            }
                            if (isAleardyContct) {
                                mImagesList.remove(removePosition);
                            }
                        }
                        new File(VideoCompressFilePath).delete();
                        parentRelative.setVisibility(View.GONE);
                        mParentlinear.removeView(parentRelative);
                        if (photovedio.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (photovedio.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    } else {
                        parentRelative.setVisibility(View.GONE);
                        mParentlinear.removeView(parentRelative);
                        if (photovedio.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (photovedio.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    }

                }

            }
        });
        return imageViewForCross;
    }

    /**
     * A fixed-size thumbnail for a video tile. Whatever size the source bitmap has, it is scaled
     * to 150 × 150 before display.
     */
    private View getVideoViewForRelativeLayoutForGallery(Uri uriVideo, Bitmap thumb, int width, int height) {
        ImageView imageViewMain = new ImageView(Upload_Video_and_Photo_RatiDevi_Activity.this);
        RelativeLayout.LayoutParams lParamsVideo = new RelativeLayout.LayoutParams(width, height);
        lParamsVideo.setMargins(10, 10, 0, 0);
        imageViewMain.setLayoutParams(lParamsVideo);
        thumb = Bitmap.createScaledBitmap(thumb, 150, 150, false);
        imageViewMain.setImageBitmap(thumb);
        return imageViewMain;
    }

    /**
     * A video tile container. Tapping it opens a dialog that plays the original picked or recorded
     * URI, not the compressed copy, with media controls anchored to the player.
     */
    private RelativeLayout getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(Uri uriVideo, int width, int height) {
        RelativeLayout rlLayout = new RelativeLayout(Upload_Video_and_Photo_RatiDevi_Activity.this);
        rlLayout.setOnClickListener(view -> {

            final Dialog dialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
            dialog.setContentView(R.layout.dialog_to_run_video);
            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.copyFrom(dialog.getWindow().getAttributes());
            dialog.getWindow().setAttributes(lp);

            VideoView videoview = (VideoView) dialog.findViewById(R.id.vv_video_view_dialog);
            AppCompatButton btn_cancel = (AppCompatButton) dialog.findViewById(R.id.btn_cancel);

            // The translucent pixel format is set on the activity window before playback in the
            // dialog starts.
            getWindow().setFormat(PixelFormat.TRANSLUCENT);
            MediaController mediaController = new MediaController(Upload_Video_and_Photo_RatiDevi_Activity.this);
            mediaController.setAnchorView(videoview);
            mediaController.setMediaPlayer(videoview);
            mediaController.callOnClick();

            videoview.setMediaController(mediaController);
            videoview.setVideoURI(uriVideo);
            videoview.start();
            dialog.setTitle("Play Video");
            // if decline button is clicked, close the custom dialog
            btn_cancel.setOnClickListener(v -> {
                // Close dialog
                dialog.dismiss();
            });

        });

        return rlLayout;
    }

    /**
     * Makes an invisible TextView whose only job is to carry a file path inside a tile for the
     * remove handlers to read back.
     */
    private View getTextView(String Text) {
        TextView txtView = new TextView(Upload_Video_and_Photo_RatiDevi_Activity.this);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(110, 140);
        lParams.setMargins(10, 10, 0, 0);
        txtView.setText(Text);
        txtView.setVisibility(View.GONE);
        return txtView;
    }
    /**
     * Compresses a chosen video off the UI thread with SiliCompressor, then, back on the UI
     * thread, adds its tile and its entry. A dialog that cannot be cancelled covers the screen
     * meanwhile.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        Upload_Video_and_Photo_RatiDevi_Activity mContext;
        Uri uriForVideo;
        String fileName1;
        SweetAlertDialog pDialog;

        public VideoCompressAsyncTask(Upload_Video_and_Photo_RatiDevi_Activity context, Uri uriForVideo, String fileName) {
            mContext = context;
            this.uriForVideo = uriForVideo;
            this.fileName1 = fileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new SweetAlertDialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.setTitleText(getResources().getString(R.string.please_wait));
            pDialog.show();

        }

        /**
         * paths[0] is the source video URI string and paths[1] the output directory, in the order
         * execute() is given them. A URISyntaxException yields null.
         */
        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        /**
         * When compression returned null, new File(null) throws. The catch at the end swallows it,
         * so no tile or entry is added, and the progress dialog was already dismissed.
         */
        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            try {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                VideoCompressFilePath = compressedFilePath;
                File imageFile = new File(compressedFilePath);

                // The size is in KiB as a float. 3,145,728 bytes gives 3072.0, which is at least
                // 1024, so the toast reads "3.0 MB"; 500,000 bytes gives "488.28125 KB".
                float length = imageFile.length() / 1024.0F;
                SharedPreferences locationPref = getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);
                latitude = locationPref.getString("latitude", "0.0");
                longitude = locationPref.getString("longitude", "0.0");
                PackageInfo pinfo = null;
                try {
                    pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                String versionName = pinfo.versionName;
                SimpleDateFormat mSDF = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
                mSDF.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                String mCSTDateTime = mSDF.format(new Date());
                // The thumbnail is taken from SourcefilePath while it still holds the source path,
                // since it is replaced with the compressed path further down. If no thumbnail can
                // be made, the result is null and the exception is caught below.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(SourcefilePath,
                        MediaStore.Images.Thumbnails.MICRO_KIND);

                RelativeLayout RLVIDEO = getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(uriForVideo, thumb.getWidth(), thumb.getHeight());

                View VImg = getVideoViewForRelativeLayoutForGallery(uriForVideo, thumb, 200, 200);

                RLVIDEO.addView(VImg);
                RLVIDEO.setVisibility(View.VISIBLE);
                // Children are added as thumbnail (0), cross (1) and hidden path (2), the layout
                // the cross handler relies on. The tag is the fileName the naming dialog set just
                // before starting this task.
                View cros = getImageViewForRelativeLayoutCrossVedio("video");
                View textView = getTextView(VideoCompressFilePath);
                cros.setTag(fileName);
                RLVIDEO.setTag(fileName);
                cros.setPadding(0, 0, 0, 0);
                RLVIDEO.setPadding(0, 0, 0, 0);
                RLVIDEO.addView(cros);
                RLVIDEO.addView(textView);
                ll_for_Video.setVisibility(View.VISIBLE);
                ll_for_Video.addView(RLVIDEO);
                String CompressFileView = "";
                if (length >= 1024) {
                    CompressFileView = (length / 1024) + " MB";
                } else {
                    CompressFileView = length + " KB";
                }
                Toast.makeText(mContext, "" + CompressFileView, Toast.LENGTH_LONG).show();
                // The entry records the compressed copy as its path, so the upload later reads
                // that copy rather than the source file.
                SourcefilePath = VideoCompressFilePath;
                // Runs last, so the new entry takes the compressed path and the current fileName.
                getClickImageList(mCSTDateTime, CompressFileView);

                Log.i("Silicompressor", "Path: " + compressedFilePath);
            } catch (Exception e) {

            }
        }
    }
    /**
     * Uploads each entry's file in list order, always from offset 0, into "Veerangana/Contents".
     * A file sent on an earlier try already holds its server path and is not sent again. The task
     * reports true only when every file is sent, and only then is the metadata saved.
     */
    public class FileUpload extends AsyncTask<Void, Long, Boolean> {
        /**
         * The dialog and its views are created on the UI thread in onPreExecute and then read from
         * doInBackground.
         */
        Dialog mDialog;
        ProgressBar Progress_bar;
        TextView tv_for_FileNumber, UploadingDataSpeed, tv_for_FileName;
        /**
         * Holds the result for the most recent file. It starts false, so an empty list ends with
         * false.
         */
        boolean isFileTransFerred = false;

        /**
         * Hides the activity's field of the same name. FileUploadData passes in that same list, so
         * path rewrites here change the activity's entries and carry over to a retry.
         */
        List<MealVideo> mImagesList;
        String apiurlpath;

        public FileUpload(List<MealVideo> mImagesList, String apiurlpath) {
            this.mImagesList = mImagesList;
            this.apiurlpath = apiurlpath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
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
                    // Copied into locals so the UI lambda sees this iteration's values; for the
                    // third of four files the counter reads "3/4".
                    String name = mImagesList.get(i).getVideo_FileName(), number = (i + 1) + "/" + mImagesList.size();
                    runOnUiThread(() -> {
                        if (name != null) {
                            tv_for_FileName.setText(name);
                        }
                        tv_for_FileNumber.setText(number);
                    });
                    // The file name and local path are trimmed before use. The short-circuit skips
                    // sending for an entry whose path already starts with the server prefix.
                    isFileTransFerred = mImagesList.get(i).getVideo_VideoPath().startsWith("Veerangana/Contents/") || sendFileResumableProgress(apiurlpath, mImagesList.get(i).getVideo_FileName().trim(), 0, mImagesList.get(i).getVideo_UploadedBy(), "Veerangana/Contents", mImagesList.get(i).getVideo_VideoPath().trim(), Progress_bar, UploadingDataSpeed);
                    if (isFileTransFerred) {
                        // A successful entry's path becomes the server-relative
                        // "Veerangana/Contents/" plus its file name, and that is what the metadata
                        // post sends.
                        String filepath = "Veerangana/Contents/" + mImagesList.get(i).getVideo_FileName();
                        mImagesList.get(i).setVideo_VideoPath(filepath);
                        Log.i("Debug", "File Transferred Succesfully");
                    }
                    // A single failure makes the total false, yet the loop still tries the files
                    // after it.
                    isEveryFileTransFerred = isEveryFileTransFerred && isFileTransFerred;
                }
            }
            if (isFileTransFerred) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
            }
            return isFileTransFerred && isEveryFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean) {
                SavingUploadingData(mImagesList);
            } else {
                Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Turns the current shared state into one MealVideo and appends it. Callers must have set
     * fileName and SourcefilePath for the file just confirmed. The uploader and office IDs come
     * from the locally stored trainee.
     */
    private List<MealVideo> getClickImageList(String mCSTDateTime, String compressFileView) {
        getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);

        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = pinfo.versionName;


        MealVideo mealVideo = new MealVideo();

        // The count may still be empty at this point.
        if (ed_6th != null && ed_6th.getText().toString() != null)
            mealVideo.setVideo_TotalStudent(ed_6th.getText().toString());

        mealVideo.setVideo_FileName(fileName);
        // The database is opened for the trainee lookup and closed after the entry is added. Both
        // IDs are set only when the trainee row has both.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Trainee Traineedata = dataSources.getTraineeDetails();
        if (Traineedata != null) {
            if (Traineedata.getTraineeID() != null && Traineedata.getOffice_ID() != null) {
                mealVideo.setVideo_UploadedBy(Traineedata.getTraineeID());
                mealVideo.setVideo_OfficeID(Traineedata.getOffice_ID());
            }
        }


        // Records the local file to upload. FileUpload later replaces it with the server path.
        mealVideo.setVideo_VideoPath(SourcefilePath);
        mealVideo.setVideo_UploadedOn(mCSTDateTime);
        mImagesList.add(mealVideo);
        dataSources.close();
        return mImagesList;
    }


    /**
     * An empty tile container that the photo branches fill with image, cross and hidden path, in
     * that order.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int height) {
        RelativeLayout rlLayout = new RelativeLayout(Upload_Video_and_Photo_RatiDevi_Activity.this);
        RelativeLayout.LayoutParams rlLayoutParams = new RelativeLayout.LayoutParams(width, height);
        rlLayout.setOnClickListener(view -> {

        });
        return rlLayout;
    }
    /**
     * Wraps the image in a centred vertical LinearLayout. Tapping it opens a dialog showing the
     * same bitmap.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int width, int height) {
        LinearLayout linearLayouts = new LinearLayout(Upload_Video_and_Photo_RatiDevi_Activity.this);
        LinearLayout.LayoutParams linearLayoutsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutsParams.setMargins(2, 2, 2, 2);
        linearLayouts.setLayoutParams(linearLayoutsParams);
        linearLayouts.setOrientation(LinearLayout.VERTICAL);
        linearLayouts.setGravity(Gravity.CENTER);
        ImageView imageViewMain = new ImageView(Upload_Video_and_Photo_RatiDevi_Activity.this);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(width, height);
        imageViewMain.setLayoutParams(lParams);
        imageViewMain.setPadding(10, 5, 10, 5);
        imageViewMain.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageViewMain.setAdjustViewBounds(true);
        imageViewMain.setImageBitmap(bitmap);
        linearLayouts.addView(imageViewMain);
        linearLayouts.setOnClickListener(view -> {
            Dialog mDialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
            mDialog.setContentView(R.layout.image_view);
            mDialog.setTitle("Photo");
            mDialog.show();
            ImageView id_image_view = mDialog.findViewById(R.id.id_image_view);
            id_image_view.setImageBitmap(bitmap);
        });
        return linearLayouts;
    }
    /**
     * Remove button for a photo tile. It reads the hidden path TextView at child index 2 and drops
     * any entry whose path matches it, ignoring case, along with the tile. The file on disk is
     * left in place.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        ImageView imageViewForCross = new ImageView(Upload_Video_and_Photo_RatiDevi_Activity.this);
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(lParams);
        imageViewForCross.setImageResource(R.drawable.ic_cross);
        imageViewForCross.setOnClickListener(view -> {
            RelativeLayout parentRelative = (RelativeLayout) imageViewForCross.getParent();
            TextView childTextViewSavePath = (TextView) parentRelative.getChildAt(2);
            String VideoCompressFilePath = childTextViewSavePath.getText().toString();
            if (VideoCompressFilePath != null) {
                File file = new File(VideoCompressFilePath);
                for (int index = 0; index < mImagesList.size(); index++) {
                    if (mImagesList.get(index).getVideo_VideoPath().equalsIgnoreCase(file.toString())) {
                        Toast.makeText(Upload_Video_and_Photo_RatiDevi_Activity.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                        llForImgVedioContainer.removeView(parentRelative);
                        mImagesList.remove(index);
                    }
                }
            }

        });
        return imageViewForCross;
    }

    /**
     * Handles the return from all four pickers. Photos get a naming dialog and are written
     * straight to app storage; videos get a naming dialog and then compression. Every new entry
     * shares the timestamp computed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pattern uses kk (hour 1–24) in the Asia/Kolkata zone, so half past midnight formats
        // as 24:30:00.
        SimpleDateFormat mSDF = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        mSDF.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String mCSTDateTime = mSDF.format(new Date());

        // A camera photo is handled only when the result is RESULT_OK. The image is decoded from
        // imageUri, because EXTRA_OUTPUT leaves the result Intent without data.
        if (resultCode == RESULT_OK && requestCode == CAMERA_TAKE_PHOTO) {
            Bitmap bitmapFromCamera = null;
            try {
                bitmapFromCamera = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            SharedPreferences locationPref = getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);

            latitude = locationPref.getString("latitude", "0.0");
            longitude = locationPref.getString("longitude", "0.0");

            Matrix mat = new Matrix();
            mat.setRotate(0);
            int maxHeight = 600;
            int maxWidth = 600;
            // The photo is stretched to 600 × 600 whatever its aspect ratio, and the identity
            // rotation plus copy gives a mutable ARGB_8888 bitmap for the preview and the tile.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapFromCamera, maxWidth, maxHeight, true);
            Bitmap bitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, maxWidth, maxHeight, mat, true)
                    .copy(Bitmap.Config.ARGB_8888, true);
            Paint mPaint = new Paint();
            mPaint.setColor(Color.RED);
            mPaint.setTextSize(20);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setStyle(Paint.Style.FILL);
            Canvas mCanvas = new Canvas(bitmap);
            float mTextSpacing = mPaint.measureText("yY");
            // The bytes written to disk come from Imagehelpher.getRoundedCornerBitmap applied to
            // the full-size camera bitmap, compressed as JPEG at quality 100. The 600 × 600 copy
            // is used only on screen.
            Bitmap transformedImage = Imagehelpher.getRoundedCornerBitmap(bitmapFromCamera, 1000);

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            transformedImage.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            final byte[] bitmapdata = bos.toByteArray();

            Dialog mDialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
            mDialog.setContentView(R.layout.file_name_dialog_layout);
            mDialog.setTitle("Photo");
            mDialog.show();
            ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
            AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
            EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
            EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
            TouchImageView touchImageView = mDialog.findViewById(R.id.tochview_for_image);
            LinearLayout ll_for_Image = mDialog.findViewById(R.id.ll_for_Image);
            LinearLayout ll_for_Video = mDialog.findViewById(R.id.ll_for_Video);
            VideoView vv_video_view_dialog = mDialog.findViewById(R.id.vv_video_view_dialog);
            AppCompatButton btn_cancel = mDialog.findViewById(R.id.btn_cancel);
            ll_for_Video.setVisibility(View.GONE);
            ll_for_Image.setVisibility(View.VISIBLE);
            // The suggested name is built from the current time in milliseconds, so each capture
            // gets a different default.
            et_for_file_name.setText("Veerangana_Img_" + System.currentTimeMillis()+".jpg");
            if (bitmapFromCamera != null) {
                touchImageView.setImageBitmap(bitmap);
            }
            bt_for_file.setOnClickListener(view -> {

                // Text containing a dot is split on the regex ".jpg", and the first piece gets
                // ".jpg" appended: "site1.jpg" stays "site1.jpg", but "photo.png" has no match and
                // becomes "photo.png.jpg". Text with no dot gets ".jpg" appended, and an empty
                // field falls back to the timestamp name.
                if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                    if (et_for_file_name.getText().toString().contains(".")) {
                        String[] splittext = et_for_file_name.getText().toString().split(".jpg");
                        fileName = splittext[0] + ".jpg";
                    } else {
                        fileName = et_for_file_name.getText() + ".jpg";
                    }
                } else {
                    fileName = "Veerangana_Img_" + System.currentTimeMillis()+".jpg";
                }
                if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                    fileDescription = et_for_file_Descri.getText().toString();
                } else {
                    fileDescription = "";
                }
                mDialog.dismiss();
                FileOutputStream fos = null;
                // getDir creates the private directory if needed. SourcefilePath is set before the
                // write so the entry added below points at this file.
                File folder = getDir("Veeranagna", MODE_PRIVATE);
                File filefOlder = new File(folder, fileName);
                String mSavePath = filefOlder.toString();
                SourcefilePath = mSavePath;
                try {
                    fos = new FileOutputStream(filefOlder);
                    fos.write(bitmapdata);
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // setting image in imageview here
                if (bitmap != null) {
                    TextView childTextViewSavePath = new TextView(Upload_Video_and_Photo_RatiDevi_Activity.this);
                    childTextViewSavePath.setText(SourcefilePath + "");
                    RelativeLayout rlLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                    View imageView = getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300);
                    rlLayout.addView(imageView);
                    rlLayout.setVisibility(View.VISIBLE);
                    View imageViewCross = getImageViewForRelativeLayoutCrossImage();
                    rlLayout.addView(imageViewCross);
                    rlLayout.addView(childTextViewSavePath);
                    childTextViewSavePath.setVisibility(View.GONE);
                    llForImgVedioContainer.setVisibility(View.VISIBLE);
                    llForImgVedioContainer.addView(rlLayout);
                    int length = bitmapdata.length / 1024;
                    getClickImageList(mCSTDateTime, length + "");
                }

            });
            btn_cancel.setOnClickListener(view -> {
                // Close dialog
                mDialog.dismiss();
            });
            iv_for_dismiss.setOnClickListener(view -> mDialog.dismiss());
        } else if (data != null && requestCode == ATTACHMENT_TAKE_VIDEO) {
            // This branch runs whenever data is present, whatever the result code.
            // FileUtils.getPath turns the returned URI into a filesystem path, and a null path
            // shows no dialog.
            maxVideoClick++;
            Uri mVideoURI = data.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
            Cursor cursor = getContentResolver().query(mVideoURI, filePathColumn, null, null, null);
            cursor.moveToFirst();
            SourcefilePath = FileUtils.getPath(Upload_Video_and_Photo_RatiDevi_Activity.this, mVideoURI);
            if (SourcefilePath != null) {
                Dialog mDialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
                mDialog.setContentView(R.layout.file_name_dialog_layout);
                mDialog.setTitle("Video");
                mDialog.show();
                ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                TouchImageView touchImageView = mDialog.findViewById(R.id.tochview_for_image);
                LinearLayout ll_for_Image = mDialog.findViewById(R.id.ll_for_Image);
                LinearLayout ll_for_Video = mDialog.findViewById(R.id.ll_for_Video);
                VideoView vv_video_view_dialog = mDialog.findViewById(R.id.vv_video_view_dialog);
                AppCompatButton btn_cancel = mDialog.findViewById(R.id.btn_cancel);
                ll_for_Video.setVisibility(View.VISIBLE);
                ll_for_Image.setVisibility(View.GONE);
                if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                    if (SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1) != null) {
                        et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));
                    }
                }
                // Here the upload name is always the last segment of the source path, so
                // "a/b/clip.mp4" gives "clip.mp4" whatever the name field holds. The URI string
                // and the output directory become paths[0] and paths[1] of the task.
                bt_for_file.setOnClickListener(view -> {
                    mDialog.dismiss();
                    fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                    File folder = getDir("Veeranagna", MODE_PRIVATE);
                    File filefOlder = new File(folder, fileName);
                    String filePath = Utils.getRootDirPathForMeal(Upload_Video_and_Photo_RatiDevi_Activity.this);
                    try {
                        new VideoCompressAsyncTask(Upload_Video_and_Photo_RatiDevi_Activity.this, mVideoURI, fileName).execute(mVideoURI.toString(), filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                iv_for_dismiss.setOnClickListener(view -> mDialog.dismiss());
                // The preview starts only when the user taps the VideoView in the naming dialog.
                vv_video_view_dialog.setOnClickListener(view -> {
                    getWindow().setFormat(PixelFormat.TRANSLUCENT);
                    MediaController mediaController = new MediaController(Upload_Video_and_Photo_RatiDevi_Activity.this);
                    mediaController.setAnchorView(vv_video_view_dialog);
                    mediaController.setMediaPlayer(vv_video_view_dialog);
                    mediaController.callOnClick();

                    vv_video_view_dialog.setMediaController(mediaController);
                    vv_video_view_dialog.setVideoURI(mVideoURI);
                    vv_video_view_dialog.start();
                    mDialog.setTitle("Play Video");

                });
                // if decline button is clicked, close the custom dialog
                btn_cancel.setOnClickListener(view -> {
                    // Close dialog
                    mDialog.dismiss();
                });
                et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));
                et_for_file_Descri.setText(fileDescription);
                iv_for_dismiss.setOnClickListener(view -> mDialog.dismiss());
            }
            cursor.close();
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO_FROM_GALLERY) {
            // Gallery photos are cropped to a 600 × 600 square, rounded with radius 10 and stored
            // as JPEG at quality 85. If cropping throws, the uncropped bitmap is kept.
            if (data != null) {
                if (data.getData() != null) {
                    try {
                        Uri uri = data.getData();
                        // This fills the bitmap field rather than a local, and the confirm handler
                        // below reads it when it runs.
                        bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                        if (bitmap != null) {
                            try {
                                bitmap = cropAndScale(bitmap, 600);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Bitmap transformedImage = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);

                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        transformedImage.compress(Bitmap.CompressFormat.JPEG, 85, bos);
                        final byte[] B
                                = bos.toByteArray();
                        File folder = getDir("Veeranagna", MODE_PRIVATE);
                        Dialog mDialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
                        mDialog.setContentView(R.layout.file_name_dialog_layout);
                        mDialog.setTitle("Photo");
                        mDialog.show();
                        ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                        AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                        // The dialog's name field is stored in the activity's field of the same
                        // name, so the confirm handler reads it through that field.
                        et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                        EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                        TouchImageView touchImageView = mDialog.findViewById(R.id.tochview_for_image);
                        LinearLayout ll_for_Image = mDialog.findViewById(R.id.ll_for_Image);
                        LinearLayout ll_for_Video = mDialog.findViewById(R.id.ll_for_Video);
                        VideoView vv_video_view_dialog = mDialog.findViewById(R.id.vv_video_view_dialog);
                        AppCompatButton btn_cancel = mDialog.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mDialog.dismiss();
                            }
                        });
                        ll_for_Video.setVisibility(View.GONE);
                        ll_for_Image.setVisibility(View.VISIBLE);
                        et_for_file_name.setText("Veerangana_Img_" + System.currentTimeMillis()+".jpg");
                        et_for_file_Descri.setText(fileDescription);
                        // The same naming rule as the camera branch applies, and the file goes
                        // under the same private directory resolved before the dialog opened.
                        bt_for_file.setOnClickListener(view -> {
                            if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                if (et_for_file_name.getText().toString().contains(".")) {
                                    String[] splittext = et_for_file_name.getText().toString().split(".jpg");
                                    fileName = splittext[0] + ".jpg";
                                } else {
                                    fileName = et_for_file_name.getText() + ".jpg";
                                }
                            } else {
                                fileName = "Veerangana_Img_" + System.currentTimeMillis()+".jpg";
                            }
                            if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                fileDescription = et_for_file_Descri.getText().toString();
                            } else {
                                fileDescription = "";
                            }
                            mDialog.dismiss();
                            FileOutputStream fos = null;
                            File filefOlder = new File(folder, fileName);
                            String mSavePath = filefOlder.toString();
                            SourcefilePath = mSavePath;
                            try {
                                fos = new FileOutputStream(filefOlder);
                                fos.write(B);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // setting image in imageview here
                            if (bitmap != null) {
                                TextView childTextViewSavePath = new TextView(Upload_Video_and_Photo_RatiDevi_Activity.this);
                                childTextViewSavePath.setText(SourcefilePath + "");
                                RelativeLayout rlLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                                View imageView = getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300);
                                rlLayout.addView(imageView);
                                rlLayout.setVisibility(View.VISIBLE);
                                View imageViewCross = getImageViewForRelativeLayoutCrossImage();
                                rlLayout.addView(imageViewCross);
                                rlLayout.addView(childTextViewSavePath);
                                childTextViewSavePath.setVisibility(View.GONE);
                                llForImgVedioContainer.setVisibility(View.VISIBLE);
                                llForImgVedioContainer.addView(rlLayout);
                                int length = B.length / 1024;
                                getClickImageList(mCSTDateTime, length + "");
                            }

                        });
                        iv_for_dismiss.setOnClickListener(view -> mDialog.dismiss());

                        if (bitmap != null) {
                            touchImageView.setImageBitmap(bitmap);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == ATTACHMENT_TAKE_VIDEO_FROM_GALLERY) {
            // Picked videos are handled only with RESULT_OK and data present. The path lookup and
            // the null check match the camera-video branch.
            if (data != null) {
                Uri mVideoURI = data.getData();
                String[] filePathColumn = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME};
                Cursor cursor = getContentResolver().query(mVideoURI, filePathColumn, null, null, null);
                cursor.moveToFirst();
                SourcefilePath = FileUtils.getPath(Upload_Video_and_Photo_RatiDevi_Activity.this, mVideoURI);
                if (SourcefilePath != null) {
                    Dialog mDialog = new Dialog(Upload_Video_and_Photo_RatiDevi_Activity.this);
                    mDialog.setContentView(R.layout.file_name_dialog_layout);
                    mDialog.setTitle("Video");
                    mDialog.show();
                    ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                    AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                    EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                    EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                    TouchImageView touchImageView = mDialog.findViewById(R.id.tochview_for_image);
                    LinearLayout ll_for_Image = mDialog.findViewById(R.id.ll_for_Image);
                    LinearLayout ll_for_Video = mDialog.findViewById(R.id.ll_for_Video);
                    VideoView vv_video_view_dialog = mDialog.findViewById(R.id.vv_video_view_dialog);
                    AppCompatButton btn_cancel = mDialog.findViewById(R.id.btn_cancel);
                    ll_for_Video.setVisibility(View.VISIBLE);
                    ll_for_Image.setVisibility(View.GONE);
                    if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                        if (SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1) != null) {
                            et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));
                        }
                    }
                    bt_for_file.setOnClickListener(view -> {
                        mDialog.dismiss();
                        // An empty name field closes the dialog and does nothing else. With text,
                        // a name containing ".mp4" is cut at its first regex match and ".mp4"
                        // added back, so "visit.mp4" stays "visit.mp4". A name without ".mp4"
                        // falls back to the source file's own name.
                        if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {

                            if (et_for_file_name.getText().toString().contains(".mp4")) {
                                String[] splittext = et_for_file_name.getText().toString().split(".mp4");
                                fileName = splittext[0] + ".mp4";
                            } else {
                                fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                            }
                            if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                fileDescription = et_for_file_Descri.getText().toString();
                            } else {
                                fileDescription = "";
                            }
                            File folder = getDir("Veeranagna", MODE_PRIVATE);
                            File filefOlder = new File(folder, fileName);
                            String filePath = Utils.getRootDirPathForMeal(Upload_Video_and_Photo_RatiDevi_Activity.this);
                            try {
                                // Compression starts with the picked URI and the output directory.
                                // The tile and the entry are added only when the task completes.
                                new VideoCompressAsyncTask(Upload_Video_and_Photo_RatiDevi_Activity.this, mVideoURI, fileName).execute(mVideoURI.toString(), filePath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
                    vv_video_view_dialog.setOnClickListener(view -> {
                        getWindow().setFormat(PixelFormat.TRANSLUCENT);
                        MediaController mediaController = new MediaController(Upload_Video_and_Photo_RatiDevi_Activity.this);
                        mediaController.setAnchorView(vv_video_view_dialog);
                        mediaController.setMediaPlayer(vv_video_view_dialog);
                        mediaController.callOnClick();

                        vv_video_view_dialog.setMediaController(mediaController);
                        vv_video_view_dialog.setVideoURI(mVideoURI);
                        vv_video_view_dialog.start();
                        mDialog.setTitle("Play Video");

                    });
                    // if decline button is clicked, close the custom dialog
                    btn_cancel.setOnClickListener(view -> {
                        // Close dialog
                        mDialog.dismiss();
                    });
                    et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));
                    et_for_file_Descri.setText(fileDescription);
                    iv_for_dismiss.setOnClickListener(view -> mDialog.dismiss());
                }
                cursor.close();
            }

        }
    }


    /**
     * Looks up views in the activity layout, so it must run after setContentView. The listeners in
     * onCreate rely on these fields not being null.
     */
    private void FindViewByIds() {
        upload_video = (ImageView) findViewById(R.id.upload_video);
        ed_6th=findViewById(R.id.ed_6th);
        ll_for_Engineer = (LinearLayout) findViewById(R.id.ll_for_Engineer);
        cl_forAddImg = (ConstraintLayout) findViewById(R.id.cl_forAddImg);
        llForImgVedioContainer = findViewById(R.id.llForImgVedioContainer);
        tv_btnForUpdateProg = (AppCompatButton) findViewById(R.id.tv_btnForUpdateProg);
        ll_UpdatePhotoDetails = (LinearLayout) findViewById(R.id.ll_UpdatePhotoDetails);
        tv_Remark = findViewById(R.id.tv_Remark);
        tv_btnForUpdateMB = (AppCompatButton) findViewById(R.id.tv_btnForUpdateMB);
        btn_save = (AppCompatButton) findViewById(R.id.btn_save);
        ll_for_Pdf = (LinearLayout) findViewById(R.id.ll_for_Pdf);
        ll_for_Video = (LinearLayout) findViewById(R.id.ll_for_Video);


    }

    /**
     * Going back opens HostelCompanionStudentFaceRatiDeviActivity with clear-top and new-task
     * flags and closes this screen, so attached tiles and entries that were not saved are dropped.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent gotoDashboard = new Intent(this, HostelCompanionStudentFaceRatiDeviActivity.class);
        gotoDashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gotoDashboard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(gotoDashboard);
        finish();

    }
}
