/*
 * Lets a trainer attach group photos and short videos for a running training batch and send them
 * to the server. Camera or gallery photos are stamped with the batch's TC name, batch code,
 * coordinates and time, saved as JPEGs in an app-private folder, and shown as removable tiles;
 * videos are compressed by VideoCompressAsyncTask first. Each confirmed file becomes a File_Upload
 * entry in mImagesList, built by getClickImageList from the shared fileName, fileDescription and
 * SourcefilePath fields that the naming dialog sets just before. On submit, FileUploadData asks
 * the server for a base URL, FileUpload1 sends each file in chunks through
 * sendFileResumableProgress, and SavingUploadingData posts the metadata and returns to
 * RunningBatchActivity. Photos are accepted only once a location fix has filled currentlat and
 * currentlong.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fileupload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.location.Location;
import android.location.LocationListener;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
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
import androidx.core.app.ActivityCompat;

import com.iceteck.silicompressorr.FileUtils;
import com.iceteck.silicompressorr.SiliCompressor;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.RunningBatchActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.File_Upload;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.GlobalClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.RunTraining;
import com.zennelio.samajkalyanup.utility.LanguageUtils;
import com.zennelio.samajkalyanup.utility.TouchImageView;
import com.zennelio.samajkalyanup.truetime.Utils;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both listener roles can feed the position: the fused callback registered in onCreate and
 * onLocationChanged write the same fields and the same "AppLocation" preferences; onMapReady does
 * nothing.
 */
public class GroupFileUpload extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    /**
     * Used for the fine-location request in onCreate and also for the camera requests made from
     * the attachment dialogs; onRequestPermissionsResult does not tell them apart.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    ImageButton add_img1, add_img2, add_img3, add_img4;
    LinearLayout ll_for_image;
    LinearLayout ll_for_add_image1, ll_for_add_image2, ll_for_add_image3, ll_for_add_image4;
    LinearLayout ll_for_add_Video, hll_video, hll_video3, hll_video4;
    TextView tv_photos, tv_video;
    /**
     * Reloaded from the "TaskLocation" preferences, default "0.0", when a photo or compressed
     * video comes back; the watermark and the location check read currentlat and currentlong
     * instead.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    EditText et_for_file_name;
    EditText et_for_file_Descri;
    /**
     * Path of the file behind the next entry. The naming dialog sets it to the saved JPEG for
     * photos; for videos it first holds the source path from FileUtils.getPath and is switched to
     * the compressed file before getClickImageList copies it into the entry.
     */
    String SourcefilePath = "";
    /**
     * Final file name chosen in the naming dialog. getClickImageList stores it and derives the
     * file type from it, and VideoCompressAsyncTask uses it as the tile tag that the video cross
     * button matches against entry names. Being a field, a second pick confirmed before a
     * compression finishes replaces it.
     */
    String fileName = "";
    /**
     * Caption text from the naming dialog, empty when the box was left blank; it also pre-fills
     * the description box of the next gallery-photo or video dialog.
     */
    String fileDescription = "";
    Bitmap bitmap = null;
    int maxVideoClick = 0;
    int maxPhotoClick = 0;
    /**
     * Selects which container receives a new tile, "1" to "4"; both attachment dialogs set "1", so
     * tiles go to ll_for_add_image1, the container that the submit check and the photo cross
     * button work on.
     */
    String ImageClick = "";
    TextView tv_mess1, tv_mess2, tv_mess3, tv_mess4;
    String forPhase1 = "", forPhase2 = "", forPhase3 = "", forPhase4 = "";
    RunTraining runTraining;
    Batch batchobj;
    AppCompatButton tv_btnForUpdate_Progress;
    /**
     * The entries actually uploaded and saved, one per attached file, appended in the same order
     * as the tiles in ll_for_add_image1; the photo cross button relies on that order when it
     * removes the tile at an entry's index.
     */
    List<File_Upload> mImagesList = new ArrayList<>();
    List<File_Upload> mImagesList1 = new ArrayList<>();
    List<File_Upload> mImagesList2 = new ArrayList<>();
    List<File_Upload> mImagesList3 = new ArrayList<>();
    List<File_Upload> mImagesList4 = new ArrayList<>();

    /**
     * Request codes matched in onActivityResult: 3 gallery photo, 1 camera photo, 2 recorded
     * video, 5 gallery video. They must stay different from one another.
     */
    private static int TAKE_PHOTO_FROM_GALLERY = 3;
    private static int CAMERA_TAKE_PHOTO = 1;
    private static int ATTACHMENT_TAKE_VIDEO = 2;
    private static int ATTACHMENT_TAKE_VIDEO_FROM_GALLERY = 5;
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Set as text from each location fix and null before the first one; both photo branches refuse
     * to stamp or save a photo while either coordinate is null or empty.
     */
    String currentlat;
    LinearLayout ll_files;
    String currentlong;
    /**
     * Assigned only when onCreate gets past the permission check, so it is null exactly when the
     * location setup and listeners never ran.
     */
    private LocationCallback mLocationCallback;
    Bundle bundle;
    String TrainingID;
    String TSD_ID;
    /**
     * Target row created in MediaStore before the camera starts; the camera writes the full-size
     * picture there and the CAMERA_TAKE_PHOTO branch reads it back from this URI.
     */
    Uri imageUri;
    /**
     * Output path of the last finished compression, also written into the video tile's hidden text
     * so the video cross button deletes the compressed copy.
     */
    String VideoCompressFilePath;
    Trainee trainee = new Trainee();
    /**
     * forWhat and Post arrive in the starting intent and are handed back to RunningBatchActivity,
     * together with runTraining, when leaving by back or after a successful save.
     */
    String forWhat = "";
    String Post = "";
    Location location;

    /**
     * Crops the centred square whose side is the shorter edge, then scales it to scale by scale
     * pixels without filtering.
     */
    public static Bitmap cropAndScale(Bitmap source, int scale) {
        final int dim = (source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth());
        final int longSide = (source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth());
        // Example: an 800 wide by 600 high source gives dim 600 and longSide 800, so the crop
        // starts at x = (800 - 600) / 2 = 100, y = 0; a 600 by 800 source starts at x = 0, y =
        // 100; a square source starts at 0, 0.
        return Bitmap.createScaledBitmap(Bitmap.createBitmap(source, (source.getHeight() >= source.getWidth() ? 0 : (longSide - dim) / 2), (source.getHeight() <= source.getWidth() ? 0 : (longSide - dim) / 2), dim, dim), scale, scale, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_file_upload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        getSupportActionBar().setTitle(getResources().getString(R.string.group_photo_upload));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        // Binds the layout's views, so it has to run after setContentView; the listeners set later
        // in onCreate use these references.
        findViewById();
        // Only "hi" and "en" switch the language; any other value, or null, keeps the current one.
        String DesignName = GlobalClass.Lang;
        if (DesignName != null && DesignName.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(GroupFileUpload.this, getBaseContext(), "hi");
        } else if (DesignName != null && DesignName.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(GroupFileUpload.this, getBaseContext(), "en");
        }
        Intent intent = getIntent();
        DataSources dataSources = new DataSources(GroupFileUpload.this);
        dataSources.open();
        // This trainee row is separate from the ones getClickImageList and FileUpload1 load for
        // themselves.
        trainee = dataSources.getTraineeDetails();
        bundle = getIntent().getExtras();
        // runTraining and batchobj must come in the extras: the photo branches read batchobj's TC
        // name and batch code, and getClickImageList reads both without a null check.
        if (bundle != null) {
            runTraining = (RunTraining) bundle.getSerializable("obj");
            batchobj = (Batch) this.bundle.getSerializable("batchobj");
            forWhat = bundle.getString("forWhat");
            Post = intent.getStringExtra("Post");
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(GroupFileUpload.this);
        // Everything after this point, including location updates and all click listeners, is set
        // up only when fine location is granted when the activity is created. Without it, the
        // screen is created again once it is granted (onRequestPermissionsResult).
        if (ActivityCompat.checkSelfPermission(GroupFileUpload.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(GroupFileUpload.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            return;
        }
        // High accuracy, a fix about every 10 seconds and none faster than every 5 seconds; the
        // first fix is what unlocks photo stamping.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000); // 10 seconds
        locationRequest.setFastestInterval(5 * 1000); // 5 seconds
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);
                // getLastLocation is the newest fix in the delivered batch; the coordinates are
                // kept as text for the watermark and also stored in the "AppLocation" preferences
                // with apply, which writes to disk in the background.
                location = locationResult.getLastLocation();
                currentlat = String.valueOf(location.getLatitude());
                currentlong = String.valueOf(location.getLongitude());
                SharedPreferences.Editor editor = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
                editor.putString("latitude", String.valueOf(location.getLatitude()));
                editor.putString("longitude", String.valueOf(location.getLongitude()));
                editor.apply();
                Log.e("Latitude", String.valueOf(location.getLatitude()));
                Log.e("Longitude", String.valueOf(location.getLongitude()));
            }
        };
        // A null looper makes the fused provider deliver results on the calling thread, here the
        // main thread, so the callback runs on the same thread as onActivityResult and the click
        // handlers.
        fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null);
        tv_btnForUpdate_Progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.checkYourMobileDataConnection(GroupFileUpload.this)) {
                    // The gate is the number of tiles in ll_for_add_image1, not the size of
                    // mImagesList; FileUploadData then starts the upload only when the list itself
                    // is non-empty.
                    if (ll_for_add_image1.getChildCount() > 0) {
                        FileUploadData();
                    } else {
                        Toast.makeText(GroupFileUpload.this, "Please select image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GroupFileUpload.this, "Internet connection not available!", Toast.LENGTH_SHORT).show();
                }


            }
        });

        ll_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The camera permission is requested on every tap, reusing the location request
                // code; since mLocationCallback is already set at this point, the resulting
                // onRequestPermissionsResult call does not recreate the screen.
                ActivityCompat.requestPermissions(GroupFileUpload.this, new String[]{Manifest.permission.CAMERA}, REQUEST_LOCATION_PERMISSION);
                ImageClick = "1";
                final AlertDialog.Builder builder = new AlertDialog.Builder(GroupFileUpload.this);
                LayoutInflater inflater = getLayoutInflater();
                @SuppressLint({"NewApi", "LocalSuppress"}) View v1 = inflater.inflate(R.layout.dialog_for_group_attachment, null);

                builder.setView(v1);
                final AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(true);
                ImageView videoCapture = v1.findViewById(R.id.select_Vedio);
                ImageView select_camera = v1.findViewById(R.id.select_camera);
                ImageView select_gallery = v1.findViewById(R.id.select_gallery);
                ImageView select_Document = v1.findViewById(R.id.select_Document);
                ImageView uploadFromVideoGallery = v1.findViewById(R.id.upload_video);

                select_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);


                        // Inserting an empty MediaStore image row gives a URI the camera can write
                        // to; passing it as EXTRA_OUTPUT makes the camera save the full-size
                        // picture there instead of returning a small thumbnail in the result
                        // intent.
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, "New Picture");
                        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                        imageUri = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, CAMERA_TAKE_PHOTO);
                        alertDialog.dismiss();
                    }
                });

                select_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        // ChooseAttachment opens the image picker; the picked photo comes back
                        // under TAKE_PHOTO_FROM_GALLERY.
                        ChooseAttachment();
                        alertDialog.dismiss();
                    }
                });

                uploadFromVideoGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        i.setType("video/*");
                        i.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(i, ATTACHMENT_TAKE_VIDEO_FROM_GALLERY);
                        alertDialog.dismiss();
                    }
                });
                videoCapture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        // EXTRA_DURATION_LIMIT caps the recording at 10 seconds and
                        // EXTRA_VIDEO_QUALITY 1 asks for high quality; the recorder returns the
                        // video's content URI in the result data.
                        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(i, ATTACHMENT_TAKE_VIDEO);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();


            }
        });

        // Opens the same attachment chooser as ll_files, with identical handlers for camera, image
        // gallery, video gallery and video recording.
        add_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCompat.requestPermissions(GroupFileUpload.this, new String[]{Manifest.permission.CAMERA}, REQUEST_LOCATION_PERMISSION);
                ImageClick = "1";
                final AlertDialog.Builder builder = new AlertDialog.Builder(GroupFileUpload.this);
                LayoutInflater inflater = getLayoutInflater();
                @SuppressLint({"NewApi", "LocalSuppress"}) View v1 = inflater.inflate(R.layout.dialog_for_group_attachment, null);

                builder.setView(v1);
                final AlertDialog alertDialog = builder.create();
                alertDialog.setCanceledOnTouchOutside(true);
                ImageView videoCapture = v1.findViewById(R.id.select_Vedio);
                ImageView select_camera = v1.findViewById(R.id.select_camera);
                ImageView select_gallery = v1.findViewById(R.id.select_gallery);
                ImageView select_Document = v1.findViewById(R.id.select_Document);
                ImageView uploadFromVideoGallery = v1.findViewById(R.id.upload_video);

                select_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, "New Picture");
                        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                        imageUri = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        startActivityForResult(cameraIntent, CAMERA_TAKE_PHOTO);
                        alertDialog.dismiss();
                    }
                });

                select_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        ChooseAttachment();
                        alertDialog.dismiss();
                    }
                });

                uploadFromVideoGallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        i.setType("video/*");
                        i.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(i, ATTACHMENT_TAKE_VIDEO_FROM_GALLERY);
                        alertDialog.dismiss();
                    }
                });
                videoCapture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        i.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        i.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(i, ATTACHMENT_TAKE_VIDEO);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });


    }

    /**
     * Picks one image from the MediaStore images collection; onActivityResult loads it under
     * TAKE_PHOTO_FROM_GALLERY.
     */
    private void ChooseAttachment() {
        Intent intentget = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentget, TAKE_PHOTO_FROM_GALLERY);
    }

    /**
     * Called for both the location and the camera requests, which share a request code; the
     * outcome rests only on whether setup already ran and whether fine location is now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // onCreate stopped before the location updates and listeners while fine location was
        // missing. Once it is granted, the screen is created again with all of them.
        if (mLocationCallback == null && ActivityCompat.checkSelfPermission(GroupFileUpload.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        // AddedOn is taken once per returned result, before any dialog opens, in India Standard
        // Time with kk hours (1 to 24), so half past midnight is written as 24:30; entries keep
        // this stamp even when the dialog is confirmed later.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String AddedOn = format.format(new Date());
        // Camera branch: the picture is read back from imageUri rather than from the result
        // intent.
        if (resultCode == RESULT_OK && requestCode == CAMERA_TAKE_PHOTO) {
            Bitmap bmp = null;
            try {
                bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (bmp != null) {

                SharedPreferences preferences = getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);
                latitude = preferences.getString("latitude", "0.0");
                longitude = preferences.getString("longitude", "0.0");
                // Scales to exactly 600 by 600 with filtering, so a non-square photo is stretched
                // to a square; the gallery branch crops with cropAndScale instead.
                Bitmap myBitmap = Bitmap.createScaledBitmap(bmp, 600, 600, true);

                final Matrix matrix = new Matrix();
                // A zero-degree rotation leaves the pixels as they are, and the platform may even
                // return the same bitmap; copy then produces a mutable ARGB_8888 bitmap, which the
                // Canvas below needs in order to draw on it.
                matrix.setRotate(0);
                Bitmap bmRotated = Bitmap.createBitmap(myBitmap, 0, 0, 600, 600, matrix, true);
                Bitmap mutableBitmap = bmRotated.copy(Bitmap.Config.ARGB_8888, true);
                Paint paint = new Paint();
                paint.setColor(Color.RED); // Text Color
                paint.setTextSize(30);
                paint.setTextAlign(Paint.Align.LEFT);
                paint.setStyle(Paint.Style.FILL);

                // This caption uses the device's default locale and time zone, unlike AddedOn
                // above.
                String photoCaption = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                String tcName = batchobj.getTC_Name();
                String batchCode = batchobj.getBatch_Code();
                String latlong = "Lat: " + currentlat + ", Long: " + currentlong;
                // Without a fix the photo is dropped with a toast: nothing is stamped, saved or
                // added to the list.
                if (currentlat != null && !currentlat.equalsIgnoreCase("") && currentlong != null && !currentlong.equalsIgnoreCase("")) {

                    Canvas canvas = new Canvas(mutableBitmap);
                    // The text block starts 200 px above the bottom edge and 20 px from the left;
                    // StaticLayout wraps the TC name within 560 px of the 600 px width.
                    float startY = mutableBitmap.getHeight() - 200;
                    int maxWidth = mutableBitmap.getWidth() - 40;
                    TextPaint textPaint = new TextPaint(paint);
                    StaticLayout textLayout = new StaticLayout(tcName, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                    canvas.save();
                    canvas.translate(20, startY);
                    textLayout.draw(canvas);
                    canvas.restore();
                    // Each later row is 40 px below the previous one. If the name's layout is 35
                    // px high, newStartY = 400 + 35 + 10 = 445 and the baselines fall at 465, 505
                    // and 545, inside the 600 px image; a name that wraps to more lines pushes the
                    // last rows past the bottom edge.
                    float newStartY = startY + textLayout.getHeight() + 10;
                    canvas.drawText(batchCode, 20, newStartY + 20, paint);
                    canvas.drawText(latlong, 20, newStartY + 60, paint);
                    canvas.drawText(photoCaption, 20, newStartY + 100, paint);

                    // The rounded copy is what gets compressed and saved; the naming dialog, the
                    // tile and its full-size viewer show mutableBitmap.
                    Bitmap roundedBitmap = Imagehelpher.getRoundedCornerBitmap(mutableBitmap, 1000);

                    ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
                    // JPEG at quality 70 here (85 in the gallery branch); the byte count later
                    // becomes the entry's size in whole kilobytes by integer division, so 51,300
                    // bytes is recorded as "50".
                    roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytearroutstream);
                    byte[] byte_arr = bytearroutstream.toByteArray();

                    final Dialog dialog;
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.file_name_dialog_layout_sird);
                    dialog.setTitle("Photo");
                    dialog.show();
                    ImageView iv_for_dismiss = dialog.findViewById(R.id.iv_for_dismiss);
                    AppCompatButton bt_for_file = dialog.findViewById(R.id.bt_for_file);
                    final EditText et_for_file_name = dialog.findViewById(R.id.et_for_file_name);
                    final EditText et_for_file_Descri = dialog.findViewById(R.id.et_for_file_Descri);
                    TouchImageView tochview_for_image = dialog.findViewById(R.id.tochview_for_image);
                    LinearLayout ll_for_Image = dialog.findViewById(R.id.ll_for_Image);
                    LinearLayout ll_for_Video = dialog.findViewById(R.id.ll_for_Video);
                    VideoView vv_video_view_dialog = dialog.findViewById(R.id.vv_video_view_dialog);
                    AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
                    ll_for_Image.setVisibility(View.VISIBLE);

                    String name = "SIRD_Img_" + System.currentTimeMillis() + ".jpg";
                    et_for_file_name.setText(name);
                    if (bmp != null) {
                        tochview_for_image.setImageBitmap(mutableBitmap);
                    }
                    bt_for_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Name rules: a name with a dot is cut at the first ".jpg" and given
                            // ".jpg" again, so "team.jpg" stays "team.jpg" while "team.png"
                            // becomes "team.png.jpg"; a name without a dot gets ".jpg" appended;
                            // an empty box falls back to a fresh timestamped default.
                            if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                if (et_for_file_name.getText().toString().contains(".")) {
                                    String[] fileNameArray = et_for_file_name.getText().toString().split(".jpg");
                                    fileName = fileNameArray[0] + ".jpg";
                                } else {
                                    fileName = et_for_file_name.getText() + ".jpg";
                                }

                            } else {
                                fileName = "SIRD_Img_" + System.currentTimeMillis() + ".jpg";
                            }

                            if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                fileDescription = et_for_file_Descri.getText().toString();
                            } else {
                                fileDescription = "";
                            }

                            dialog.dismiss();

                            // getDir creates the private app_SIRD folder on first use, and a file
                            // with the same name already there is overwritten. A write error is
                            // only logged, and the tile and entry are still added with this path.
                            File file = getDir("SIRD", MODE_PRIVATE);
                            File mypath = new File(file, fileName);
                            SourcefilePath = mypath.toString();

                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(mypath);
                                fos.write(byte_arr);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (mutableBitmap != null) {

                                // The tile's children must stay in this order: index 0 the image
                                // wrapper, 1 the cross button, 2 the hidden TextView holding the
                                // saved path, because the cross handler reads the path with
                                // getChildAt(2).
                                TextView tv = new TextView(GroupFileUpload.this);
                                tv.setText("" + SourcefilePath);
                                RelativeLayout mRelativeLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                                mRelativeLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(mutableBitmap, 200, 300));
                                mRelativeLayout.setVisibility(View.VISIBLE);
                                mRelativeLayout.addView(getImageViewForRelativeLayoutCrossImage());
                                mRelativeLayout.addView(tv);
                                tv.setVisibility(View.GONE);

                                if (ImageClick.equalsIgnoreCase("1")) {
                                    ll_for_add_image1.setVisibility(View.VISIBLE);
                                    ll_for_add_image1.addView(mRelativeLayout);
                                } else if (ImageClick.equalsIgnoreCase("2")) {
                                    ll_for_add_image2.setVisibility(View.VISIBLE);
                                    ll_for_add_image2.addView(mRelativeLayout);
                                } else if (ImageClick.equalsIgnoreCase("3")) {
                                    ll_for_add_image3.setVisibility(View.VISIBLE);
                                    ll_for_add_image3.addView(mRelativeLayout);
                                } else if (ImageClick.equalsIgnoreCase("4")) {
                                    ll_for_add_image4.setVisibility(View.VISIBLE);
                                    ll_for_add_image4.addView(mRelativeLayout);
                                }
                                // getClickImageList reads fileName, fileDescription and
                                // SourcefilePath, which this handler set just above, so the entry
                                // matches the file written here.
                                getClickImageList(AddedOn, byte_arr.length / 1024 + "");

                            }
                        }
                    });
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Toast.makeText(this, "Location data is required for this photo upload!.", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, "Failed to get image.", Toast.LENGTH_SHORT).show();
            }

        } else if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO_FROM_GALLERY) {
            if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                try {
                    Uri ImageUri = imageReturnedIntent.getData();
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), ImageUri);
                    if (bitmap != null) {
                        try {
                            bitmap = cropAndScale(bitmap, 600);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    Paint paint = new Paint();
                    paint.setColor(Color.RED); // Text Color
                    paint.setTextSize(30);
                    paint.setTextAlign(Paint.Align.LEFT);
                    paint.setStyle(Paint.Style.FILL);
                    String photoCaption = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());
                    String tcName = batchobj.getTC_Name();
                    String batchCode = batchobj.getBatch_Code();
                    String latlong = "Lat: " + currentlat + ", Long: " + currentlong;
                    // Same location rule as the camera branch; any exception while decoding,
                    // stamping or saving is caught by the outer catch and only logged.
                    if (currentlat != null && !currentlat.equalsIgnoreCase("") && currentlong != null && !currentlong.equalsIgnoreCase("")) {
                        Canvas canvas = new Canvas(bitmap);
                        float startY = bitmap.getHeight() - 200;
                        int maxWidth = bitmap.getWidth() - 40;
                        TextPaint textPaint = new TextPaint(paint);
                        StaticLayout textLayout = new StaticLayout(tcName, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
                        canvas.save();
                        canvas.translate(20, startY);
                        textLayout.draw(canvas);
                        canvas.restore();
                        float newStartY = startY + textLayout.getHeight() + 10;
                        canvas.drawText(batchCode, 20, newStartY + 20, paint);
                        // The row order differs from the camera branch: the time comes before the
                        // coordinates.
                        canvas.drawText(photoCaption, 20, newStartY + 60, paint);
                        canvas.drawText(latlong, 20, newStartY + 100, paint);

                        // Radius 10 and quality 85 here, against 1000 and 70 for camera photos.
                        Bitmap roundedBitmap = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);

                        ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
                        roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bytearroutstream);
                        byte[] byte_arr = bytearroutstream.toByteArray();
                        File mainFile;
                        File file = getDir("SIRD", MODE_PRIVATE);
                        // Kept in an effectively final local so the confirm handler can build the
                        // file path later.
                        mainFile = file;
                        final Dialog dialog;
                        dialog = new Dialog(this);
                        dialog.setContentView(R.layout.file_name_dialog_layout_sird);
                        dialog.setTitle("Photo");
                        dialog.show();
                        ImageView iv_for_dismiss = dialog.findViewById(R.id.iv_for_dismiss);
                        AppCompatButton bt_for_file = dialog.findViewById(R.id.bt_for_file);
                        // Assigns the activity field, not a new local, so et_for_file_name keeps
                        // pointing at the most recent gallery dialog's name box.
                        et_for_file_name = dialog.findViewById(R.id.et_for_file_name);
                        final EditText et_for_file_Descri = dialog.findViewById(R.id.et_for_file_Descri);
                        TouchImageView tochview_for_image = dialog.findViewById(R.id.tochview_for_image);
                        LinearLayout ll_for_Image = dialog.findViewById(R.id.ll_for_Image);
                        LinearLayout ll_for_Video = dialog.findViewById(R.id.ll_for_Video);
                        VideoView vv_video_view_dialog = dialog.findViewById(R.id.vv_video_view_dialog);
                        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        ll_for_Image.setVisibility(View.VISIBLE);

                        String name = "SIRD_Img_" + System.currentTimeMillis() + ".jpg";
                        et_for_file_name.setText(name);
                        // The description box starts with the previous entry's fileDescription, if
                        // any.
                        et_for_file_Descri.setText(fileDescription);
                        bt_for_file.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                    if (et_for_file_name.getText().toString().contains(".")) {
                                        String[] fileNameArray = et_for_file_name.getText().toString().split(".jpg");
                                        fileName = fileNameArray[0] + ".jpg";
                                    } else {
                                        fileName = et_for_file_name.getText() + ".jpg";
                                    }
                                } else {
                                    fileName = "SIRD_Img_" + System.currentTimeMillis() + ".jpg";
                                }

                                if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                    fileDescription = et_for_file_Descri.getText().toString();
                                } else {
                                    fileDescription = "";
                                }
                                dialog.dismiss();
                                // The saved file is the rounded, compressed copy; the tile below
                                // shows the stamped bitmap field, which a later gallery pick
                                // replaces.
                                File file = new File(mainFile, fileName);
                                SourcefilePath = file.toString();

                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(file);
                                    fos.write(byte_arr);
                                    fos.flush();
                                    fos.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (bitmap != null) {

                                    TextView tv = new TextView(GroupFileUpload.this);
                                    tv.setText("" + SourcefilePath);
                                    RelativeLayout mRelativeLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                                    mRelativeLayout.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300));
                                    mRelativeLayout.setVisibility(View.VISIBLE);
                                    mRelativeLayout.addView(getImageViewForRelativeLayoutCrossImage());
                                    mRelativeLayout.addView(tv);
                                    tv.setVisibility(View.GONE);

                                    if (ImageClick.equalsIgnoreCase("1")) {
                                        ll_for_add_image1.setVisibility(View.VISIBLE);
                                        ll_for_add_image1.addView(mRelativeLayout);
                                    } else if (ImageClick.equalsIgnoreCase("2")) {
                                        ll_for_add_image2.setVisibility(View.VISIBLE);
                                        ll_for_add_image2.addView(mRelativeLayout);
                                    } else if (ImageClick.equalsIgnoreCase("3")) {
                                        ll_for_add_image3.setVisibility(View.VISIBLE);
                                        ll_for_add_image3.addView(mRelativeLayout);
                                    } else if (ImageClick.equalsIgnoreCase("4")) {
                                        ll_for_add_image4.setVisibility(View.VISIBLE);
                                        ll_for_add_image4.addView(mRelativeLayout);
                                    }
                                    getClickImageList(AddedOn, byte_arr.length / 1024 + "");
                                }
                            }

                        });

                        iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        if (bitmap != null) {
                            tochview_for_image.setImageBitmap(bitmap);
                        }
                    } else {
                        Toast.makeText(this, "Location data is required for this photo upload!.", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else if (imageReturnedIntent != null && requestCode == ATTACHMENT_TAKE_VIDEO) {
            maxVideoClick++;
            Uri videoUri = imageReturnedIntent.getData();
            String[] filePathColumn = {MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.DISPLAY_NAME
            };
            Cursor cursor = this.getContentResolver().query(videoUri, filePathColumn, null, null,
                    null);
            cursor.moveToFirst();
            // FileUtils.getPath turns the content URI into a file path; a null result skips the
            // naming dialog, so nothing is attached.
            SourcefilePath = FileUtils.getPath(this, videoUri);
            if (SourcefilePath != null) {
                final Dialog dialog;
                dialog = new Dialog(this);
                dialog.setContentView(R.layout.file_name_dialog_layout_sird);
                dialog.setTitle("Video");
                dialog.show();
                ImageView iv_for_dismiss = dialog.findViewById(R.id.iv_for_dismiss);
                AppCompatButton bt_for_file = dialog.findViewById(R.id.bt_for_file);
                final EditText et_for_file_name = dialog.findViewById(R.id.et_for_file_name);
                final EditText et_for_file_Descri = dialog.findViewById(R.id.et_for_file_Descri);
                TouchImageView tochview_for_image = dialog.findViewById(R.id.tochview_for_image);
                LinearLayout ll_for_Image = dialog.findViewById(R.id.ll_for_Image);

                LinearLayout ll_for_Video = dialog.findViewById(R.id.ll_for_Video);
                VideoView vv_video_view_dialog = dialog.findViewById(R.id.vv_video_view_dialog);
                AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ll_for_Image.setVisibility(View.VISIBLE);

                if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                    // The name box defaults to the last path segment, e.g.
                    // /storage/emulated/0/DCIM/Camera/VID_1.mp4 gives VID_1.mp4; the two lines
                    // after this block set the same value again.
                    String filename = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                    if (filename != null) {
                        String filenames = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                        et_for_file_name.setText(filenames);
                    }
                }
                String filenameFound = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                et_for_file_name.setText(filenameFound);
                et_for_file_Descri.setText(fileDescription);

                // Takes the sync frame nearest the start as the preview thumbnail; setDataSource
                // needs the real file path resolved above.
                MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                mMMR.setDataSource(SourcefilePath);
                Bitmap Thumb = mMMR.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                final VideoView finalVv_video_view_dialog = vv_video_view_dialog;
                if (Thumb != null) {
                    tochview_for_image.setImageBitmap(Thumb);
                }
                // The dialog closes first. A name containing ".mp4" is cut at its first ".mp4" and
                // given the extension again, so "drill.mp4" stays "drill.mp4"; any other name, or
                // an empty box, falls back to the source file name. Compression then runs on the
                // original content URI, and the tile and entry appear only when it finishes.
                bt_for_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                            if (et_for_file_name.getText().toString().contains(".mp4")) {
                                String[] fileNameArray = et_for_file_name.getText().toString().split(".mp4");
                                fileName = fileNameArray[0] + ".mp4";
                            } else {
                                fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                            }

                        } else {
                            fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                        }

                        if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                            fileDescription = et_for_file_Descri.getText().toString();
                        } else {
                            fileDescription = "";
                        }

                        File file = getDir("SIRD", MODE_PRIVATE);
                        File mypath = new File(file, fileName);
                        // This folder is passed to SiliCompressor as the output directory, the
                        // second execute argument.
                        String RootDir = Utils.getRootDirPathForMeal(GroupFileUpload.this);
                        try {

                            new VideoCompressAsyncTask(GroupFileUpload.this, videoUri, fileName).execute(videoUri.toString(), RootDir);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Tapping the preview plays the picked video inline, with a media controller
                // anchored to the view.
                finalVv_video_view_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        getWindow().setFormat(PixelFormat.TRANSLUCENT);
                        MediaController mediaController = new MediaController(GroupFileUpload.this);
                        mediaController.setAnchorView(finalVv_video_view_dialog);
                        mediaController.setMediaPlayer(finalVv_video_view_dialog);
                        mediaController.callOnClick();
                        finalVv_video_view_dialog.setMediaController(mediaController);
                        finalVv_video_view_dialog.setVideoURI(videoUri);

                        finalVv_video_view_dialog.start();

                        dialog.setTitle("Play Video");
                    }
                });
            }
            cursor.close();
        } else if (resultCode == RESULT_OK && requestCode == ATTACHMENT_TAKE_VIDEO_FROM_GALLERY) {
            if (imageReturnedIntent != null) {
                Uri videoPath = imageReturnedIntent.getData();
                String[] filePathColumn = {MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DISPLAY_NAME
                };
                Cursor cursor = this.getContentResolver().query(videoPath, filePathColumn, null, null,
                        null);
                cursor.moveToFirst();
                SourcefilePath = FileUtils.getPath(this, videoPath);

                if (SourcefilePath != null) {
                    final Dialog dialog;
                    dialog = new Dialog(this);
                    dialog.setContentView(R.layout.file_name_dialog_layout_sird);
                    dialog.setTitle("Video");
                    dialog.show();
                    ImageView iv_for_dismiss = dialog.findViewById(R.id.iv_for_dismiss);
                    AppCompatButton bt_for_file = dialog.findViewById(R.id.bt_for_file);
                    final EditText et_for_file_name = dialog.findViewById(R.id.et_for_file_name);
                    final EditText et_for_file_Descri = dialog.findViewById(R.id.et_for_file_Descri);
                    TouchImageView tochview_for_image = dialog.findViewById(R.id.tochview_for_image);
                    LinearLayout ll_for_Image = dialog.findViewById(R.id.ll_for_Image);
                    LinearLayout ll_for_Video = dialog.findViewById(R.id.ll_for_Video);
                    VideoView vv_video_view_dialog = dialog.findViewById(R.id.vv_video_view_dialog);
                    AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
                    ll_for_Image.setVisibility(View.VISIBLE);

                    if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                        String filename = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                        if (filename != null) {
                            String filenames = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                            et_for_file_name.setText(filenames);
                        }
                    }
                    MediaMetadataRetriever mMMR = new MediaMetadataRetriever();
                    mMMR.setDataSource(SourcefilePath);
                    Bitmap Thumb = mMMR.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                    final VideoView finalVv_video_view_dialog = vv_video_view_dialog;
                    if (Thumb != null) {
                        tochview_for_image.setImageBitmap(Thumb);
                    }
                    bt_for_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            // Here the whole save, including compression, sits inside the
                            // non-empty-name test: an empty name box only closes the dialog and
                            // attaches nothing.
                            if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                if (et_for_file_name.getText().toString().contains(".mp4")) {
                                    String[] fileNameArray = et_for_file_name.getText().toString().split(".mp4");
                                    fileName = fileNameArray[0] + ".mp4";
                                } else {
                                    fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                                }

                                if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                    fileDescription = et_for_file_Descri.getText().toString();
                                } else {
                                    fileDescription = "";
                                }

                                File file = getDir("FieldSurvey", MODE_PRIVATE);
                                File mypath = new File(file, fileName);
                                String RootDir = Utils.getRootDirPathForMeal(GroupFileUpload.this);
                                try {
                                    new VideoCompressAsyncTask(GroupFileUpload.this, videoPath, fileName).execute(videoPath.toString(), RootDir);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }
                    });


                    finalVv_video_view_dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getWindow().setFormat(PixelFormat.TRANSLUCENT);
                            MediaController mediaController = new MediaController(GroupFileUpload.this);
                            mediaController.setAnchorView(finalVv_video_view_dialog);
                            mediaController.setMediaPlayer(finalVv_video_view_dialog);
                            mediaController.callOnClick();
                            finalVv_video_view_dialog.setMediaController(mediaController);
                            finalVv_video_view_dialog.setVideoURI(videoPath);
                            finalVv_video_view_dialog.start();
                            dialog.setTitle("Play Video");
                        }
                    });

                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // These run right after the listeners are set, before the user types, so the
                    // name box shows the source file name and the description box the previous
                    // caption.
                    String getName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                    et_for_file_name.setText(getName);
                    et_for_file_Descri.setText(fileDescription);
                    iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                cursor.close();
            }
        }
    }

    /**
     * Asks the server for the base address of the file store, appends a fixed path, and hands that
     * URL and mImagesList to FileUpload1; nothing is uploaded when the list is empty.
     */
    @SuppressLint("NewApi")
    private void FileUploadData() {
        Call<Object> call = ApiClass.getClient().create(RetrofitInterface.class).doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object mBaseUrl = response.body();
                    // The body is read as a JSON string and cast to String, so a base B becomes B
                    // + "/Fileupload/savefileveerangna/"; an empty string stops here without a
                    // message.
                    if (mBaseUrl != null && !mBaseUrl.equals("")) {
                        String mFileUplodeUrl = (String) mBaseUrl + "/Fileupload/savefileveerangna/";
                        if (mImagesList != null && mImagesList.size() > 0) {
                            FileUpload1 mFileUpload = new FileUpload1(mImagesList, mFileUplodeUrl);
                            mFileUpload.execute();
                        }
                    }
                } else {
                    Toast.makeText(GroupFileUpload.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(GroupFileUpload.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    sweetAlertDialog.setTitle("" + response.toString());
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                sweetAlertDialog.dismissWithAnimation();
                                // The mail is pre-filled with a fixed recipient, a subject and the
                                // response text; createChooser lets the user pick a mail app, and
                                // with none installed the toast below appears.
                                Intent email = new Intent(Intent.ACTION_SEND);
                                email.setType("message/rfc822");
                                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"issues@mail.example"});
                                email.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                                email.putExtra(Intent.EXTRA_TEXT, response.toString());
                                try {
                                    startActivity(Intent.createChooser(email, "Send Mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(GroupFileUpload.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                String error = e.getMessage();

                            }
                        }
                    });
                    sweetAlertDialog.show();
                }
            }

            // Network or parsing failure: the same blocking warning, carrying the exception
            // message, and the same mail option.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String errorMessage = t.getMessage();
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(GroupFileUpload.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                sweetAlertDialog.setTitle("" + t.getMessage().toString());
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        try {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent email = new Intent(Intent.ACTION_SEND);
                            email.setType("message/rfc822");
                            email.putExtra(Intent.EXTRA_EMAIL, new String[]{"issues@mail.example"});
                            email.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                            email.putExtra(Intent.EXTRA_TEXT, t.getMessage().toString());
                            try {
                                startActivity(Intent.createChooser(email, "Send Mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(GroupFileUpload.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            String error = e.getMessage();

                        }
                    }
                });
                sweetAlertDialog.show();
            }
        });
    }

    /**
     * Inner class, so it reads and writes the activity's fields directly; fileName, SourcefilePath
     * and ImageClick must still hold the values for the video being compressed when onPostExecute
     * runs.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        GroupFileUpload mContext;
        Uri uriForVideo;
        String filename1;
        SweetAlertDialog progressDialog;

        /**
         * uriForVideo is the original content URI; the finished tile plays it when tapped.
         */
        public VideoCompressAsyncTask(GroupFileUpload context, Uri uriForVideo, String filename) {
            mContext = context;
            this.uriForVideo = uriForVideo;
            this.filename1 = filename;
        }

        /**
         * Shows a non-cancelable progress dialog on the main thread before compression starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new SweetAlertDialog(GroupFileUpload.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(getResources().getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * paths[0] is the source content URI string and paths[1] the output folder; SiliCompressor
         * returns the compressed file's path. A URISyntaxException or NumberFormatException leaves
         * the result null.
         */
        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return filePath;
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            try {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                VideoCompressFilePath = compressedFilePath;
                File imageFile = new File(compressedFilePath);
                // Size text: 2,621,440 bytes is 2560 KB, which reaches 1024 and is shown as "2.5
                // MB"; 512,000 bytes gives "500.0 KB". This text becomes the entry's file size.
                float length = imageFile.length() / 1024f; // Size in KB
                String value;
                if (length >= 1024)
                    value = length / 1024f + " MB";
                else
                    value = length + " KB";
                SharedPreferences preferences = getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);
                latitude = preferences.getString("latitude", "0.0");
                longitude = preferences.getString("longitude", "0.0");
                String currentVersionName = "";
                PackageInfo packageInfo = null;
                try {
                    packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                currentVersionName = packageInfo.versionName;
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
                format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                String AddedOn = format.format(new Date());

                // The thumbnail comes from SourcefilePath while it still holds the original video
                // path; this must happen before SourcefilePath is switched to the compressed file
                // below.
                Bitmap thumb_bitmap = ThumbnailUtils.createVideoThumbnail(SourcefilePath,
                        MediaStore.Images.Thumbnails.MICRO_KIND);
                // The video tile is 200 by 200 and plays the original URI when tapped. Child
                // order: 0 thumbnail, 1 cross button, 2 hidden TextView with the compressed path,
                // which the cross handler reads by index.
                RelativeLayout mRelativeLayout = getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(uriForVideo, 200, 200);
                mRelativeLayout.addView(getVideoViewForRelativeLayoutForGallery(uriForVideo, thumb_bitmap, 200, 200));
                mRelativeLayout.setVisibility(View.VISIBLE);
                final View view_for_remove = getImageViewForRelativeLayoutCrossVedio("video");
                View kk = getTextView(VideoCompressFilePath);
                // Both views are tagged with fileName; the video cross button looks up the list
                // entry whose name equals the tile's tag.
                view_for_remove.setTag(fileName);
                mRelativeLayout.setTag(fileName);
                view_for_remove.setPadding(0, 0, 0, 0);
                mRelativeLayout.setPadding(0, 0, 0, 0);
                mRelativeLayout.addView(view_for_remove);
                mRelativeLayout.addView(kk);
                if (ImageClick.equalsIgnoreCase("1")) {
                    ll_for_add_image1.setVisibility(View.VISIBLE);
                    ll_for_add_image1.addView(mRelativeLayout);
                } else if (ImageClick.equalsIgnoreCase("2")) {
                    ll_for_add_image2.setVisibility(View.VISIBLE);
                    ll_for_add_image2.addView(mRelativeLayout);
                } else if (ImageClick.equalsIgnoreCase("3")) {
                    ll_for_add_image3.setVisibility(View.VISIBLE);
                    ll_for_add_image3.addView(mRelativeLayout);
                } else if (ImageClick.equalsIgnoreCase("4")) {
                    ll_for_add_image4.setVisibility(View.VISIBLE);
                    ll_for_add_image4.addView(mRelativeLayout);
                }


                String stringBuilder = "Complete" +
                        "\nName: " +
                        imageFile.getName() +
                        "\nSize: " +
                        value;
                // The entry records the compressed file's path and size, as does the hidden
                // text view.
                SourcefilePath = VideoCompressFilePath;
                // Unlike photos, the size is stored as the formatted text, e.g. "2.5 MB", not a
                // bare kilobyte count.
                getClickImageList(AddedOn, value);
                Log.i("Silicompressor", "Path: " + compressedFilePath);
            } catch (Exception e) {
                // errors while attaching the compressed video are ignored
            }

        }
    }

    /**
     * Hidden TextView carrying a file path as its text; tiles keep it as their third child so the
     * cross handlers can find the file to delete.
     */
    private View getTextView(String VideoCompressFilePath) {
        TextView mTextView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(110, 140);
        params.setMargins(10, 10, 0, 0);
        mTextView.setText(VideoCompressFilePath);
        mTextView.setVisibility(View.GONE);
        return mTextView;
    }

    /**
     * Cross button for video tiles. It deletes the file named in the tile's hidden text; only when
     * that delete succeeds is the matching entry removed from mImagesList, by comparing entry
     * names with the tile tag case-insensitively. In both cases the tile leaves its container and
     * the counter for photoFor is decreased.
     */
    private View getImageViewForRelativeLayoutCrossVedio(String photoFor) {
        final ImageView crossImageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        crossImageView.setLayoutParams(params);
        params.setMargins(7, 7, 0, 0);
        crossImageView.setImageResource(R.drawable.ic_cross);
        crossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RelativeLayout mRelativeLayout = (RelativeLayout) crossImageView.getParent();
                LinearLayout mLinearLayout = (LinearLayout) mRelativeLayout.getParent();
                int ll_count = mLinearLayout.getChildCount();
                String positionID = String.valueOf(mRelativeLayout.getId());
                String filePathString = ((TextView) mRelativeLayout.getChildAt(2)).getText().toString();
                if (filePathString != null) {
                    File file = new File(filePathString);
                    Boolean isDeleted = file.delete();
                    if (isDeleted) {
                        String tag = mRelativeLayout.getTag() + "";
                        if (tag != null && !tag.equalsIgnoreCase("")) {
                            int removerCount = 0;
                            boolean ispresent = false;
                            // Linear search that stops at the first entry whose name matches, so
                            // with two entries of the same name only the earlier one is removed.
                            for (int i = 0; i < mImagesList.size(); i++) {
                                if (mImagesList.get(i).getFileName().equalsIgnoreCase(tag)) {
                                    removerCount = i;
                                    ispresent = true;
                                    break;
                                }
                            }
                            if (ispresent) {
                                mImagesList.remove(removerCount);
                            }
                        }
                        boolean deleted = file.delete();
                        mRelativeLayout.setVisibility(View.GONE);
                        mLinearLayout.removeView(mRelativeLayout);
                        if (photoFor.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (photoFor.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    } else {
                        mRelativeLayout.setVisibility(View.GONE);
                        mLinearLayout.removeView(mRelativeLayout);
                        if (photoFor.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (photoFor.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    }

                }
            }
        });
        return crossImageView;
    }

    /**
     * Image view of width by height with 10 px top and left margins, showing the thumbnail scaled
     * to a fixed 200 by 200.
     */
    private View getVideoViewForRelativeLayoutForGallery(Uri uriForVideo, Bitmap thumb_bitmap, int width, int height) {
        final ImageView imagepost = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(10, 10, 0, 0);
        imagepost.setLayoutParams(params);


        Bitmap bmp = Imagehelpher.getRoundedCornerBitmap(thumb_bitmap, 10);

        imagepost.setImageBitmap(Bitmap.createScaledBitmap(thumb_bitmap, 200, 200, false));
        return imagepost;
    }

    /**
     * Tile container for videos; tapping it opens a dialog that plays uriForVideo, the original
     * rather than the compressed copy, with a media controller and a cancel button.
     */
    private RelativeLayout getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(final Uri uriForVideo, int height, int width) {
        final RelativeLayout mRelativeLayout;
        mRelativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(height, width);
        mRelativeLayout.setLayoutParams(mLayoutParams);

        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog mDialog;
                mDialog = new Dialog(GroupFileUpload.this);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.dialog_to_run_video);
                mDialog.show();


                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);

                layoutParams.copyFrom(mDialog.getWindow().getAttributes());
                mDialog.getWindow().setAttributes(layoutParams);

                VideoView vv_dialog_file = mDialog.findViewById(R.id.vv_video_view_dialog);
                AppCompatButton btn_cancel = mDialog.findViewById(R.id.btn_cancel);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });


                getWindow().setFormat(PixelFormat.TRANSLUCENT);
                MediaController mediaController = new MediaController(GroupFileUpload.this);
                mediaController.setAnchorView(vv_dialog_file);
                mediaController.setMediaPlayer(vv_dialog_file);

                mediaController.callOnClick();

                vv_dialog_file.setMediaController(mediaController);
                vv_dialog_file.setVideoURI(uriForVideo);
                vv_dialog_file.start();

                mDialog.setTitle("Play Video");

            }
        });
        return mRelativeLayout;
    }


    /**
     * Builds one File_Upload from the fields the naming dialog just set and appends it to
     * mImagesList, returning that same list. It opens its own DataSources to look up the trainee
     * and closes it before returning. batchobj and runTraining must be non-null.
     */
    private List<File_Upload> getClickImageList(String AddedOn, String fileSize1) {

        SharedPreferences preferences = getSharedPreferences("TaskLocation", Context.MODE_PRIVATE);
        String Lat = preferences.getString("latitude", "0.0");
        String Long = preferences.getString("longitude", "0.0");

        String currentVersionName = "";
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersionName = packageInfo.versionName;
        File_Upload fileUpload = new File_Upload();

        fileUpload.setFileName(fileName);
        DataSources dataSources = new DataSources(GroupFileUpload.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        // AddedBy is left unset when no trainee ID is found; FileUpload1 sends AddedBy as the
        // UserName header.
        if (trainee != null && trainee.getTraineeID() != null) {
            fileUpload.setAddedBy(trainee.getTraineeID());
        }
        // This caption is replaced by the setCaption call below, so the stored caption is always
        // fileDescription.
        if (et_for_file_Descri != null) {
            fileUpload.setCaption(et_for_file_Descri.getText().toString());
        }


        fileUpload.setIsGroupPhoto("true");

        if (batchobj.getBatch_Id() != null) {
            fileUpload.setBatch_Id(batchobj.getBatch_Id());
        }
        if (runTraining.getTs_id() != null) {
            fileUpload.setTS_ID(runTraining.getTs_id().toString());
        }

        // For a video this is the compressed path, set just before the call in onPostExecute.
        fileUpload.setFilePath(SourcefilePath);

        fileUpload.setCaption(fileDescription);


        // AddedOn arrives formatted as dd/MM/yyyy kk:mm:ss; fileSize1 is a kilobyte count for
        // photos and formatted text for videos.
        fileUpload.setAddedOn(AddedOn);
        fileUpload.setFileSize(fileSize1);


        // The type follows the name by substring: a name containing ".jpg" is "2" (e.g.
        // SIRD_Img_1.jpg), else one containing ".pdf" is "pdf", and everything else, including
        // VID_1.mp4, is "1".
        boolean isImage = fileName.contains(".jpg");
        boolean isPDF = fileName.contains(".pdf");

        if (isImage) {
            fileUpload.setFileType("2");
        } else if (isPDF) {
            fileUpload.setFileType("pdf");
        } else {

            fileUpload.setFileType("1");
        }
        dataSources.close();

        // Appending keeps entries in the same order as tiles in ll_for_add_image1.
        mImagesList.add(fileUpload);

        return mImagesList;
    }

    /**
     * Container for a photo tile with a top padding of -48 px; the click listener does nothing, so
     * a tap on the tile's empty area is consumed by the tile.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int height, int width) {
        final RelativeLayout mRelativeLayout;
        mRelativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(height, width);
        mRelativeLayout.setPadding(0, -48, 0, 0);
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return mRelativeLayout;
    }

    /**
     * Wraps the photo in a vertical LinearLayout with 2 px margins, the image cropped to fill
     * width by height. Tapping it opens a dialog with the same stamped bitmap at full size, not
     * the rounded copy saved on disk.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(final Bitmap image, int width, int height) {
        final LinearLayout postimage = new LinearLayout(this);
        LinearLayout.LayoutParams trans = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        trans.setMargins(2, 2, 2, 2);
        postimage.setLayoutParams(trans);
        postimage.setOrientation(LinearLayout.VERTICAL);
        postimage.setGravity(Gravity.CENTER);
        ImageView imagepost = new ImageView(GroupFileUpload.this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        imagepost.setLayoutParams(params);
        imagepost.setPadding(10, 5, 10, 5);
        imagepost.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imagepost.setAdjustViewBounds(true);
        imagepost.setImageBitmap(image);
        postimage.addView(imagepost);

        postimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Dialog dialog = new Dialog(GroupFileUpload.this);
                dialog.setContentView(R.layout.image_view);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView imageview = dialog.findViewById(R.id.id_image_view);
                imageview.setImageBitmap(image);

            }

        });
        return postimage;
    }

    /**
     * Cross button for photo tiles. It deletes the file named in the tile's hidden text, removes
     * the first entry whose path equals that file, and removes the child of ll_for_add_image1 at
     * that same index, so entries and tiles must be kept in the same order there. The toast
     * appears even when no entry matched.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        final ImageView crossImageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        crossImageView.setLayoutParams(params);
        params.setMargins(10, 58, 0, 0);
        crossImageView.setImageResource(R.drawable.ic_cross);
        crossImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout mRelativeLayout = (RelativeLayout) crossImageView.getParent();
                LinearLayout mLinearLayout = (LinearLayout) mRelativeLayout.getParent();
                int ll_count = mLinearLayout.getChildCount();
                String positionID = String.valueOf(mRelativeLayout.getId());
                String filePathString = ((TextView) mRelativeLayout.getChildAt(2)).getText().toString();
                if (filePathString != null) {
                    File file = new File(filePathString);
                    boolean fileDelete = file.delete();
                    String[] pathParts = filePathString.split("/");
                    for (int i = 0; i < mImagesList.size(); i++) {
                        if (mImagesList.get(i).getFilePath().equalsIgnoreCase(file.toString())) {
                            mImagesList.remove(i);
                            ll_for_add_image1.removeViewAt(i);

                            tv_mess1.setVisibility(View.GONE);
                            break;
                        }
                    }
                    Toast.makeText(GroupFileUpload.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                }


            }
        });
        return crossImageView;
    }


    /**
     * Binds only these seven views; the other view fields, such as add_img2 to add_img4 and
     * ll_for_add_image2 to ll_for_add_image4, stay null.
     */
    private void findViewById() {

        add_img1 = findViewById(R.id.add_img1);
        ll_for_image = findViewById(R.id.ll_for_image);
        ll_for_add_image1 = findViewById(R.id.ll_for_add_image1);
        ll_for_add_Video = findViewById(R.id.ll_for_add_Video);
        tv_btnForUpdate_Progress = findViewById(R.id.tv_btnForUpdate_Progress);
        tv_mess1 = findViewById(R.id.tv_mess1);
        ll_files =findViewById(R.id.ll_files);

    }


    /**
     * Uploads one file, starting currentIndexPos bytes in, as a series of POST requests: one per
     * full 1 MiB block and one more for the remainder. Each request carries UserName, FileName,
     * FileFor, Available (the block size) and Resume headers, with the raw bytes as the body. It
     * returns true only when every request answers 200; any read, write or connection error
     * returns false. It runs on FileUpload1's background thread.
     */
    private boolean sendFileResumableProgress(String targetUrlStr, String fileName, long currentIndexPos, String UserName, String FileFor, String filePath, ProgressBar uploadingFile_ProgressBar, TextView UploadingDataSpeed) {
        HttpURLConnection httpUrlConnection = null;
        long availableBytes = 0L;
        FileInputStream fileInputStream = null;
        try {
        long totalOfBytesRead = currentIndexPos;
        try {
            // PDF paths are content URIs and are opened through the content resolver; other paths
            // are plain files.
            if (fileName != null && fileName.contains(".pdf")) {
                fileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(filePath));
            } else {
                fileInputStream = new FileInputStream(filePath);
            }
            if (fileInputStream != null) {
                // availableBytes is measured before the skip, so it stays comparable with
                // totalOfBytesRead, which also starts at currentIndexPos.
                availableBytes = fileInputStream.available();
            }
        } catch (IOException e) {
            return false;
        }
        int availabeBytesInt = 0;
        final int speicheMaxBufferSize = 1024 * 1024 * 1;
        try {
            if (fileInputStream != null) {
                fileInputStream.skip(currentIndexPos);
                availabeBytesInt = fileInputStream.available();
                uploadingFile_ProgressBar.setMax(availabeBytesInt);
            }
        } catch (IOException e1) {
            return false;
        }
        // Example: a 2,621,440-byte file from position 0 gives 2 full blocks of 1,048,576 bytes
        // and a remainder of 524,288, so three requests with Resume false, true, true. An exact 2
        // MiB file has remainder 0 and ends in the count check at the bottom; an empty file sends
        // nothing and returns true.
        int numberOfCompleteNumberAccordingToMaxBufferSize = availabeBytesInt / (speicheMaxBufferSize);
        uploadingFile_ProgressBar.setMax(numberOfCompleteNumberAccordingToMaxBufferSize);
        int remainingBytesLesserThanMaxBufferSize = availabeBytesInt - (numberOfCompleteNumberAccordingToMaxBufferSize * speicheMaxBufferSize);
        int bytesReadCurrentLoop = 0;
        try {
            for (int i = 0; i < numberOfCompleteNumberAccordingToMaxBufferSize; i++) {
                URL aURL = new URL(targetUrlStr);
                httpUrlConnection = (HttpURLConnection) aURL.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UserName);
                httpUrlConnection.setRequestProperty("FileName", fileName);
                httpUrlConnection.setRequestProperty("FileFor", FileFor);
                httpUrlConnection.setRequestProperty("Available",
                        String.valueOf(speicheMaxBufferSize));
                if (i > 0 || currentIndexPos > 0) {
                    httpUrlConnection.setRequestProperty("Resume",
                            String.valueOf(true));
                } else {
                    httpUrlConnection.setRequestProperty("Resume",
                            String.valueOf(false));
                }
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.connect();
                BufferedOutputStream outputStream = new BufferedOutputStream(
                        httpUrlConnection.getOutputStream());
                byte[] buffer = new byte[speicheMaxBufferSize];
                int lines = 0;
                // Asks for no more than what is left of the current block, so a block never spills
                // past 1 MiB; once exactly 1 MiB is written the loop flushes, resets the block
                // counter and leaves for the next request.
                while ((lines = fileInputStream.read(buffer, 0, speicheMaxBufferSize - bytesReadCurrentLoop)) != -1) {
                    bytesReadCurrentLoop += lines;
                    totalOfBytesRead += lines;
                    try {
                        outputStream.write(buffer, 0, lines);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }
                    uploadingFile_ProgressBar.setProgress((int) (totalOfBytesRead / (1024 * 1024)));
                    uploadingFile_ProgressBar.setSecondaryProgress(lines);
                    // The progress text is whole MB read, a slash, whole MB in total, a dot and
                    // the leftover bytes: 1,048,576 read of 2,621,440 shows "1/2.524288MB".
                    // runOnUiThread is needed because this runs off the main thread.
                    String speed = (totalOfBytesRead / (1024 * 1024)) + "/"
                            + (availabeBytesInt / (1024 * 1024)) + "."
                            + (availabeBytesInt % (1024 * 1024)) + "MB";
                    runOnUiThread(() -> UploadingDataSpeed.setText(speed));
                    if (bytesReadCurrentLoop == speicheMaxBufferSize) {
                        outputStream.flush();
                        bytesReadCurrentLoop = 0;
                        break;
                    }
                }
                outputStream.close();
                // A single non-200 answer ends the whole file with false; blocks already accepted
                // by the server are not repeated by this method.
                if (!(httpUrlConnection.getResponseCode() == 200)) {

                    httpUrlConnection.disconnect();
                    return false;


                }
                httpUrlConnection.disconnect();

            }
            if (remainingBytesLesserThanMaxBufferSize > 0) {
                uploadingFile_ProgressBar.setMax(remainingBytesLesserThanMaxBufferSize);
                URL aURL = new URL(targetUrlStr);
                httpUrlConnection = (HttpURLConnection) aURL.openConnection();
                httpUrlConnection.setRequestMethod("POST");
                httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data");
                httpUrlConnection.setRequestProperty("UserName", UserName);
                httpUrlConnection.setRequestProperty("FileName", fileName);
                httpUrlConnection.setRequestProperty("FileFor", FileFor);
                httpUrlConnection.setRequestProperty("Available",
                        String.valueOf(remainingBytesLesserThanMaxBufferSize));
                if (numberOfCompleteNumberAccordingToMaxBufferSize > 0) {
                    httpUrlConnection.setRequestProperty("Resume",
                            String.valueOf(true));
                } else {
                    httpUrlConnection.setRequestProperty("Resume",
                            String.valueOf(false));
                }

                // Fixed-length streaming announces Content-Length in advance and sends the body
                // unbuffered, so exactly the remainder must be written; the loop below stops as
                // soon as bytesReadCurrentLoops reaches it.
                httpUrlConnection.setFixedLengthStreamingMode(
                        remainingBytesLesserThanMaxBufferSize);
                httpUrlConnection.setDoOutput(true);
                httpUrlConnection.connect();
                BufferedOutputStream outputStream
                        = new BufferedOutputStream(httpUrlConnection.getOutputStream());
                byte[] buffer = new byte[remainingBytesLesserThanMaxBufferSize];
                int lines = 0;

                long bytesReadCurrentLoops = 0;
                while ((lines = fileInputStream.read(buffer)) != -1) {
                    bytesReadCurrentLoops += lines;
                    uploadingFile_ProgressBar.setProgress((int) bytesReadCurrentLoops);
                    totalOfBytesRead += lines;
                    try {
                        outputStream.write(buffer, 0, lines);
                    } catch (MalformedURLException e) {
                        return false;
                    } catch (IOException e) {
                        return false;
                    }


                    uploadingFile_ProgressBar.setProgress((int) (totalOfBytesRead / (1024 * 1024)));
                    uploadingFile_ProgressBar.setSecondaryProgress(lines);
                    String speed = (totalOfBytesRead / (1024 * 1024)) + "/"
                            + (availabeBytesInt / (1024 * 1024)) + "."
                            + (availabeBytesInt % (1024 * 1024)) + "MB";
                    runOnUiThread(() -> UploadingDataSpeed.setText(speed));
                    if (bytesReadCurrentLoops == remainingBytesLesserThanMaxBufferSize) {
                        outputStream.flush();
                        break;
                    }
                }
                outputStream.close();
                if (!(httpUrlConnection.getResponseCode() == 200)) {
                    Log.i("DEBUG", "Excetion while uploading file : "
                            + httpUrlConnection.getHeaderField("Exception"));
                    httpUrlConnection.disconnect();
                    return false;
                }
                httpUrlConnection.disconnect();
                return  true;

            } else {
                // No remainder: success means every byte from the start position was read, e.g.
                // 2,097,152 of 2,097,152 for an exact 2 MiB file, or 0 of 0 for an empty one.
                if (totalOfBytesRead == availableBytes) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (MalformedURLException e) {
            return false;
        } catch (IOException e) {
            return false;
        }
        } finally {
            // Closes the input on every return path, including the early ones.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Uploads every entry in order through sendFileResumableProgress, then saves the list's
     * metadata if every transfer succeeded. A file sent on an earlier try already holds its server
     * path and is not sent again.
     */
    public class FileUpload1 extends AsyncTask<Void, Long, Boolean> {
        /**
         * The same list object as the activity's mImagesList, so the server paths written below
         * persist there for a later retry.
         */
        List<File_Upload> mImagesList;
        boolean isFileTransFerred = false;
        String apiurlpath;
        Dialog mDialog;
        TextView tv_for_FileName, tv_for_FileNumber, UploadingDataSpeed;
        ProgressBar Progress_bar;

        public FileUpload1(List<File_Upload> mImagesList, String mUrl) {
            this.mImagesList = mImagesList;
            apiurlpath = mUrl;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Non-cancelable dialog with file name, counter, progress bar and progress text;
            // sendFileResumableProgress updates the last two.
            this.mDialog = new Dialog(GroupFileUpload.this);
            mDialog.setContentView(R.layout.custom_dialog_uploadfile);
            mDialog.setTitle("File Uploading Please Wait..");
            mDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.getWindow().getAttributes().windowAnimations = R.style.FullScreenDialog;
            tv_for_FileName = mDialog.findViewById(R.id.tv_for_FileName);
            tv_for_FileNumber = mDialog.findViewById(R.id.tv_for_FileNumber);
            Progress_bar = mDialog.findViewById(R.id.Progress_bar);
            UploadingDataSpeed = mDialog.findViewById(R.id.UploadingDataSpeed);
            mDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            DataSources datasource = new DataSources(GroupFileUpload.this);
            datasource.open();
            // Only the trainee ID is needed here, to build the FileFor folder and the server path,
            // so a trainee row must exist.
            Trainee trainee = datasource.getTraineeDetails();
            boolean isEveryFileTransFerred = true;
            if (mImagesList != null) {
                for (int i = 0; i < mImagesList.size(); i++) {
                    String name = mImagesList.get(i).getFileName(), number = (i + 1) + "/" + mImagesList.size();
                    // The name and counter (e.g. "2/3") are copied into locals first because the
                    // lambda can capture only effectively final values; views change only on the
                    // main thread.
                    runOnUiThread(() -> {
                        if (name != null) {
                            tv_for_FileName.setText(name);
                        }
                        tv_for_FileNumber.setText(number);
                    });
                    // FileFor is "SIRD/TrainingPhoto" plus the trainee ID; for ID 42, a file a.jpg
                    // gets the stored path SIRD/TrainingPhoto42/a.jpg once sent, which is also
                    // what the startsWith test recognises. The || means sendFileResumableProgress
                    // runs, from byte 0, only for entries without that prefix.
                    isFileTransFerred = mImagesList.get(i).getFilePath().startsWith("SIRD" + "/TrainingPhoto" + trainee.getTraineeID() + "/") || sendFileResumableProgress(apiurlpath, mImagesList.get(i).getFileName().trim(), 0, mImagesList.get(i).getAddedBy(), "SIRD" + "/TrainingPhoto" + trainee.getTraineeID(), mImagesList.get(i).getFilePath().trim(), Progress_bar, UploadingDataSpeed);
                    if (isFileTransFerred) {
                        String MasterId1 = "SIRD" + "/TrainingPhoto" + trainee.getTraineeID() + "/" + mImagesList.get(i).getFileName();
                        mImagesList.get(i).setFilePath(MasterId1);
                        Log.i("Debug", "File Transferred Succesfully");

                    }
                    // A failed file does not stop the loop; later files are still tried, and the
                    // flag records that at least one failed.
                    isEveryFileTransFerred = isEveryFileTransFerred && isFileTransFerred;
                }
            }
            if (isFileTransFerred) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
            }
            // For a non-empty list this equals isEveryFileTransFerred, since the last file's
            // result is already folded into it; an empty list returns false because
            // isFileTransFerred is never set.
            return isFileTransFerred && isEveryFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Only a full success saves the metadata; after a failure, files already sent keep
            // their server paths, so pressing submit again sends just the rest.
            if (result) {
                Toast.makeText(GroupFileUpload.this, "File Uploading Successfully", Toast.LENGTH_SHORT).show();
                SavingUploadingData(mImagesList);
            } else {
                Toast.makeText(GroupFileUpload.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Posts the metadata list, whose paths are now server paths, through Retrofit. A 200 with a
     * body returns to RunningBatchActivity, and the body itself is not inspected. Any other
     * outcome shows a toast and leaves the screen and the list as they are, so submit can be
     * pressed again.
     */
    private void SavingUploadingData(final List<File_Upload> mImagesList) {
        final SweetAlertDialog progressDialog = new SweetAlertDialog(GroupFileUpload.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences preferences_for_device_id = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String DeviceId = preferences_for_device_id.getString("DeviceID", "-1");
        String accessToken = preferences_for_device_id.getString("AccessToken", "0");
        Call<List<File_Upload>> call = ApiClass.getClient().create(RetrofitInterface.class).saveFileUpload(mImagesList);
        call.enqueue(new retrofit2.Callback<List<File_Upload>>() {
            @Override
            public void onResponse(Call<List<File_Upload>> call, Response<List<File_Upload>> response) {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                if (response.code() == 200 && response.body() != null) {

                    Intent intent;
                    List<File_Upload> result1 = response.body();
                    intent = new Intent(GroupFileUpload.this, RunningBatchActivity.class);
                    intent.putExtra("obj", runTraining);
                    intent.putExtra("forWhat", forWhat);
                    intent.putExtra("Post", Post);
                    // CLEAR_TASK together with NEW_TASK empties the task RunningBatchActivity goes
                    // into before it starts, so back from there does not lead to this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(GroupFileUpload.this, "Some error occured." + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<File_Upload>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(GroupFileUpload.this, "Connection Failed.Please try after some time!", Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow follows the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finishes this screen and starts RunningBatchActivity in a cleared task with the same extras
     * as after a successful save, reapplying the stored language choice first.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        String DesignName = LanguageUtils.getSelectedLanguage(GroupFileUpload.this);
        if (DesignName != null && DesignName.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(GroupFileUpload.this, getBaseContext(), "hi");
        } else if (DesignName != null && DesignName.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(GroupFileUpload.this, getBaseContext(), "en");
        }
        Intent intent = new Intent(GroupFileUpload.this, RunningBatchActivity.class);
        intent.putExtra("obj", runTraining);
        intent.putExtra("forWhat", forWhat);
        intent.putExtra("Post", Post);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Updates the same position fields and "AppLocation" preferences as the fused callback in
     * onCreate; commit writes synchronously on the calling thread.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.location = location;

        currentlat = String.valueOf(location.getLatitude());
        currentlong = String.valueOf(location.getLongitude());
        SharedPreferences.Editor editor = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
        editor.putString("latitude", String.valueOf(location.getLatitude()));
        editor.putString("longitude", String.valueOf(location.getLongitude()));
        Log.e("Latitude", String.valueOf(location.getLatitude()));

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        editor.commit();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

}
