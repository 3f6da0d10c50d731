/*
 * Collects stamped photos and videos of up to ten seconds for a training batch, keeps them in
 * app-private storage and uploads them with their metadata. onCreate reads the batch extras and
 * starts fused location updates that fill currentlat and currentlong. A chooser dialog launches
 * camera or gallery pickers, and onActivityResult or VideoCompressAsyncTask turns each result into
 * a tile in ll_for_add_image1 plus a File_Upload entry built by getClickImageList, which reads the
 * fileName, fileDescription and SourcefilePath that the naming dialogs set just before. The upload
 * button runs FileUploadData, then FileUpload1 sends each file, and SavingUploadingData posts the
 * list and returns to RunningBatchActivity.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fileupload;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import androidx.annotation.NonNull;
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
import java.io.Serializable;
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
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Activity hosting the whole attach-and-upload flow. onLocationChanged, from LocationListener,
 * updates the same fields as the fused-location callback, and onMapReady, from OnMapReadyCallback,
 * has an empty body; in this class location readings arrive through the callback that onCreate
 * registers.
 */
public class FileUploadforMeena extends AppCompatActivity implements OnMapReadyCallback, LocationListener {
    /**
     * Latest location reading, written by the fused callback and by onLocationChanged.
     */
    Location location;
    private LocationCallback mLocationCallback;
    private FusedLocationProviderClient fusedLocationClient;
    private static final int REQUEST_LOCATION_PERMISSION = 1;
    /**
     * Latitude and longitude of the latest reading as strings. They stay null until the first
     * reading arrives, and both photo branches of onActivityResult refuse a photo unless both are
     * non-empty; the accepted photo is stamped with "Lat: <lat>, Long: <long>".
     */
    String currentlat, currentlong;
    AppCompatButton tv_btnForUpdate_Progress;
    /**
     * Batch passed under the "batchobj" extra. Photo stamping reads its TC name and batch code,
     * and getClickImageList reads its batch id, with no null check, so the launching screen must
     * supply it.
     */
    Batch batchobj;
    String Batch_ID, Batch_Name, TSD_ID, TrainingID, Tc_Name;
    /**
     * Training passed under the "obj" extra. getClickImageList copies its TS id into each entry,
     * and both ways back to RunningBatchActivity hand it back as "obj".
     */
    RunTraining runTraining;
    Bundle bundle;
    /**
     * Loaded from the "TaskLocation" preferences when a camera photo arrives or a video finishes
     * compressing, and "0.0" otherwise; the text drawn on photos uses currentlat and currentlong
     * instead.
     */
    String latitude = "0.0";
    String longitude = "0.0";
    /**
     * Path of the file being attached. The naming dialogs and VideoCompressAsyncTask set it, and
     * getClickImageList copies it into the new entry's FilePath, so it must be set before that
     * call.
     */
    String SourcefilePath = "";
    /**
     * Name chosen in the naming dialog. getClickImageList stores it and decides the entry's file
     * type from it, and the video cross button and FileUpload1 later match and address files by
     * it.
     */
    String fileName = "";
    /**
     * Caption typed in the naming dialog, reset to "" when the box is left blank.
     * getClickImageList stores it as the caption, and the gallery-photo and video dialogs prefill
     * their description box with its last value.
     */
    String fileDescription = "";
    /**
     * Cropped, stamped gallery photo; the gallery dialog's confirm button reads this field when it
     * builds the tile.
     */
    Bitmap bitmap = null;
    /**
     * loadVideo increments maxVideoClick, and the video cross button decrements whichever counter
     * matches its "photo" or "video" argument.
     */
    int maxVideoClick = 0;
    int maxPhotoClick = 0;
    /**
     * Selects which strip receives new tiles ("1" to "4"). Both chooser openers set it to "1", and
     * no other value is assigned in this class, so tiles land in ll_for_add_image1.
     */
    String ImageClick = "";
    String forPhase1 = "";
    String forPhase2 = "";
    String forPhase3 = "";
    String forPhase4 = "";
    /**
     * Pending upload list, one File_Upload per confirmed attachment in the order the tiles were
     * added. getClickImageList appends, the cross buttons remove, and FileUploadData hands this
     * same list object to FileUpload1.
     */
    List<File_Upload> mImagesList = new ArrayList<>();
    List<File_Upload> mImagesList1 = new ArrayList<>();
    List<File_Upload> mImagesList2 = new ArrayList<>();
    List<File_Upload> mImagesList3 = new ArrayList<>();
    List<File_Upload> mImagesList4 = new ArrayList<>();
    Trainee trainee = new Trainee();
    String forWhat = "";
    String Post = "";
    /**
     * Request codes routed by onActivityResult. CAMERA_TAKE_PHOTO has the value 1, the same as
     * REQUEST_LOCATION_PERMISSION, and also serves as the request code of the camera permission
     * request.
     */
    private static int CAMERA_TAKE_PHOTO = 1;
    private static int ATTACHMENT_TAKE_VIDEO = 2;
    private static int TAKE_PHOTO_FROM_GALLERY = 3;
    private static int ATTACHMENT_TAKE_VIDEO_FROM_GALLERY = 5;
    /**
     * The gallery-photo branch assigns et_for_file_name from its dialog; getClickImageList reads
     * et_for_file_Descri when it is non-null.
     */
    EditText et_for_file_Descri;
    EditText et_for_file_name;
    LinearLayout hll_video;
    LinearLayout hll_video3;
    LinearLayout hll_video4;
    /**
     * MediaStore row created just before the camera starts; the camera writes the full-size photo
     * to it and the CAMERA_TAKE_PHOTO branch reads it back, so it must survive until that result.
     */
    Uri imageUri;
    ImageButton add_img1;
    ImageButton add_img2;
    ImageButton add_img3;
    ImageButton add_img4;
    LinearLayout ll_for_image;
    LinearLayout ll_for_add_image1;
    LinearLayout ll_for_add_image2;
    LinearLayout ll_for_add_image3;
    LinearLayout ll_for_add_image4;
    LinearLayout ll_for_add_Video;
    LinearLayout ll_files;
    TextView tv_video;
    TextView tv_photos;
    TextView tv_mess1;
    TextView tv_mess2;
    TextView tv_mess3;
    TextView tv_mess4;
    /**
     * Base path returned by the server in FileUploadData; FileUpload1 passes it to uploadVideoFile
     * as the Retrofit base URL.
     */
    String mainUploadPath = "";
    /**
     * Upload results inside FileUpload1: isFileTransFerred1 for a chunked image or an entry
     * already sent, isFileTransFerred for a video, and isFileTransFerredFinal for the whole list,
     * which any unsent file turns false.
     */
    boolean isFileTransFerred1 = false;
    boolean isFileTransFerred = false;
    boolean isFileTransFerredFinal = false;
    private GoogleMap mMap;
    /**
     * Output path of the last video compression, shown in the video tile's hidden text and copied
     * into SourcefilePath.
     */
    String VideoCompressFilePath;
    /**
     * Set by uploadVideoFile's callback: 1 after a successful response, 0 after a failure.
     * FileUpload1 resets it to 0 before each file.
     */
    int videoUploadStatus = 0;
    String TS_ID = "";
    String TC_ID = "";

    public FileUploadforMeena() {
    }

    /**
     * Cuts the centred square of the shorter side and resizes it to scale x scale without
     * filtering. For 800 wide by 600 high: factor 600, longer 800, x = (800 - 600) / 2 = 100, y =
     * 0, so columns 100 to 699 are kept. A square input is kept whole.
     */
    public static Bitmap cropAndScale(Bitmap source, int scale) {
        int factor = source.getHeight() <= source.getWidth() ? source.getHeight() : source.getWidth();
        int longer = source.getHeight() >= source.getWidth() ? source.getHeight() : source.getWidth();
        int x = source.getHeight() >= source.getWidth() ? 0 : (longer - factor) / 2;
        int y = source.getHeight() <= source.getWidth() ? 0 : (longer - factor) / 2;
        source = Bitmap.createBitmap(source, x, y, factor, factor);
        source = Bitmap.createScaledBitmap(source, scale, scale, false);
        return source;
    }

    /**
     * Builds the screen in a fixed order: action bar, view binding, language, local trainee,
     * extras, then the location permission check; only with fine location granted are updates
     * started and the click listeners attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_uploadfor_meena);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        getSupportActionBar().setTitle(getResources().getString(R.string.file_upload));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        // Binds the view fields; every listener below dereferences them, so this must come first.
        findViewById();

        // Applies the language from GlobalClass.Lang; a value other than "hi" or "en", or null,
        // leaves the locale as it is.
        String Lang = GlobalClass.Lang;
        if (Lang != null && Lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(FileUploadforMeena.this, getBaseContext(), "hi");
        } else if (Lang != null && Lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(FileUploadforMeena.this, getBaseContext(), "en");
        }


        Intent intent = getIntent();

        // Opens the local database and loads the signed-in trainee into the trainee field.
        DataSources dataSources = new DataSources(FileUploadforMeena.this);
        dataSources.open();

        trainee = dataSources.getTraineeDetails();

        // "obj" and "batchobj" must be Serializable RunTraining and Batch objects; with no extras
        // at all, both stay null and later photo and list handling will dereference them.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            runTraining = (RunTraining) bundle.getSerializable("obj");
            batchobj = (Batch) bundle.getSerializable("batchobj");
            forWhat = bundle.getString("forWhat");
            Post = intent.getStringExtra("Post");
        }


        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // Fine location is required both for the updates and, through currentlat and currentlong,
        // for any photo to be accepted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_LOCATION_PERMISSION);
            // This early return skips every listener below, so in this instance the upload button
            // and the pickers do nothing; onRequestPermissionsResult creates the screen again once
            // fine location is granted.
            return;
        } else {
            // High-accuracy updates requested every 10 000 ms and delivered no more often than
            // every 5000 ms.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            // Each update refreshes currentlat and currentlong; until the first one arrives,
            // photos are refused with the "Location data is required" toast.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                    location = locationResult.getLastLocation();
                    currentlat = String.valueOf(location.getLatitude());
                    currentlong = String.valueOf(location.getLongitude());
                    // The reading is also kept in the "AppLocation" preferences; apply() writes it
                    // without blocking this callback.
                    SharedPreferences.Editor editor = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
                    editor.putString("latitude", String.valueOf(location.getLatitude()));
                    editor.putString("longitude", String.valueOf(location.getLongitude()));
                    editor.apply();
                    Log.e("Latitude", String.valueOf(location.getLatitude()));
                    Log.e("Longitude", String.valueOf(location.getLongitude()));

                }
            };

            fusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null);
        }

        // Upload needs a mobile data connection as reported by AndroidUtils and at least one tile
        // in strip 1.
        tv_btnForUpdate_Progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isDataConnectionAvailable = AndroidUtils.checkYourMobileDataConnection(FileUploadforMeena.this);

                if (isDataConnectionAvailable) {
                    // The check counts tiles, not list entries; FileUploadData starts FileUpload1
                    // only when mImagesList is non-empty as well.
                    if (ll_for_add_image1.getChildCount() > 0) {

                        FileUploadData();
                    } else {
                        Toast.makeText(FileUploadforMeena.this, "Please select image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FileUploadforMeena.this, "Internet connection not available!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Opens the four-option chooser for camera photo, gallery photo, video capture and gallery
        // video; pickImage_for_doc is looked up but gets no listener.
        ll_files.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera permission is requested every time the chooser opens; the dialog appears
                // without waiting for the answer, and onRequestPermissionsResult only looks at
                // location state.
                ActivityCompat.requestPermissions(FileUploadforMeena.this, new String[]{Manifest.permission.CAMERA}, CAMERA_TAKE_PHOTO);
                // Makes results of this chooser land in strip 1.
                ImageClick = "1";
                AlertDialog.Builder dialog = new AlertDialog.Builder(FileUploadforMeena.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_for_meena_attachment, null);
                dialog.setView(dialogView);
                final AlertDialog alertDialog = dialog.create();
                alertDialog.setCanceledOnTouchOutside(true);

                //FOR VIDEO
                ImageView pickVideo_for_video = (ImageView) dialogView.findViewById(R.id.select_Vedio);
                //FOR CAPTURE IMAGE
                ImageView pickImage_capture_for_image = (ImageView) dialogView.findViewById(R.id.select_camera);

                //FOR GALLERY PICK IMAGE
                ImageView pickImage_for_image = (ImageView) dialogView.findViewById(R.id.select_gallery);

                //FOR Document To PICK FROM GALLERY
                ImageView pickImage_for_doc = (ImageView) dialogView.findViewById(R.id.select_Document);

                //UPLOAD VIDEO
                ImageView upload_video_property = (ImageView) dialogView.findViewById(R.id.upload_video);

                // Camera capture into a fresh MediaStore row, so the full-size image is saved
                // there and the result handler reads imageUri rather than the returned Intent.
                pickImage_capture_for_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // forPhase1 is cleared whenever a source is picked while strip 1 holds no
                        // tiles.
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }

                        tv_mess1.setVisibility(View.GONE);
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, "New Picture");
                        values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                        // insert returns the content URI of the new empty image row; EXTRA_OUTPUT
                        // tells the camera to write into it.
                        imageUri = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        Intent cameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                imageUri);
                        startActivityForResult(cameraIntent, CAMERA_TAKE_PHOTO);
                        alertDialog.dismiss();
                    }
                });
                // Gallery image, handled by the TAKE_PHOTO_FROM_GALLERY branch.
                pickImage_for_image.setOnClickListener(new View.OnClickListener() {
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
                // Existing video from storage, handled by the ATTACHMENT_TAKE_VIDEO_FROM_GALLERY
                // branch, which rejects clips longer than ten seconds.
                upload_video_property.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }

                        tv_mess1.setVisibility(View.GONE);
                        Intent intentForGallery = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intentForGallery.setType("video/*");
                        intentForGallery.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intentForGallery, ATTACHMENT_TAKE_VIDEO_FROM_GALLERY);
                        alertDialog.dismiss();
                    }
                });
                // Records a new clip; the result goes through loadVideo.
                pickVideo_for_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }

                        tv_mess1.setVisibility(View.GONE);
                        // Locked to landscape for recording; the ATTACHMENT_TAKE_VIDEO branch sets
                        // portrait again when the result comes back.
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        // EXTRA_DURATION_LIMIT is in seconds, so the recorder stops at 10 s;
                        // EXTRA_VIDEO_QUALITY 1 asks for high quality.
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, ATTACHMENT_TAKE_VIDEO);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
        });


        //For Image
        add_img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button opens the same chooser as ll_files with identical handlers, so a
                // change to one set must be repeated in the other.
                ActivityCompat.requestPermissions(FileUploadforMeena.this, new String[]{Manifest.permission.CAMERA}, CAMERA_TAKE_PHOTO);
                ImageClick = "1";
                AlertDialog.Builder dialog = new AlertDialog.Builder(FileUploadforMeena.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_for_meena_attachment, null);
                dialog.setView(dialogView);
                final AlertDialog alertDialog = dialog.create();
                alertDialog.setCanceledOnTouchOutside(true);

                //FOR VIDEO
                ImageView pickVideo_for_video = (ImageView) dialogView.findViewById(R.id.select_Vedio);
                //FOR CAPTURE IMAGE
                ImageView pickImage_capture_for_image = (ImageView) dialogView.findViewById(R.id.select_camera);

                //FOR GALLERY PICK IMAGE
                ImageView pickImage_for_image = (ImageView) dialogView.findViewById(R.id.select_gallery);

                //FOR Document To PICK FROM GALLERY
                ImageView pickImage_for_doc = (ImageView) dialogView.findViewById(R.id.select_Document);

                //UPLOAD VIDEO
                ImageView upload_video_property = (ImageView) dialogView.findViewById(R.id.upload_video);

                pickImage_capture_for_image.setOnClickListener(new View.OnClickListener() {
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
                        Intent cameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                imageUri);
                        startActivityForResult(cameraIntent, CAMERA_TAKE_PHOTO);
                        alertDialog.dismiss();
                    }
                });
                pickImage_for_image.setOnClickListener(new View.OnClickListener() {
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
                upload_video_property.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }
                        tv_mess1.setVisibility(View.GONE);
                        Intent intentForGallery = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                        intentForGallery.setType("video/*");
                        intentForGallery.setAction(Intent.ACTION_GET_CONTENT);
                        startActivityForResult(intentForGallery, ATTACHMENT_TAKE_VIDEO_FROM_GALLERY);
                        alertDialog.dismiss();
                    }
                });
                pickVideo_for_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_for_add_image1.getChildCount() == 0) {
                            forPhase1 = "";
                        }

                        tv_mess1.setVisibility(View.GONE);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, ATTACHMENT_TAKE_VIDEO);
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();

            }
        });
    }

    private void ChooseAttachment() {
        // Picks from the device's images collection. The result arrives under
        // TAKE_PHOTO_FROM_GALLERY.
        Intent intentForGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentForGallery, TAKE_PHOTO_FROM_GALLERY);

    }

    /**
     * Every permission answer reaches this method, camera ones included, since both request codes
     * are 1; the decision therefore rests on mLocationCallback still being null and on the current
     * grant state, not on requestCode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // onCreate stopped before the location updates and listeners while fine location was
        // missing. Once it is granted, the screen is created again with all of them.
        if (mLocationCallback == null && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            recreate();
        }
    }

    /**
     * Dispatches on request code: camera photo, gallery photo, recorded video, then picked video.
     * The two photo branches need RESULT_OK; the recorded-video branch only needs a non-null
     * result Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // One AddedOn stamp per result, with English digits in the Asia/Kolkata zone. "kk" is the
        // 1-24 hour, so half past midnight is written "24:30:00", not "00:30:00".
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
        format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String AddedOn = format.format(new Date());
        if (resultCode == RESULT_OK && requestCode == CAMERA_TAKE_PHOTO) {
            Bitmap photo = null;
            try {
                // An IOException leaves photo null and ends in the "Failed to get image." toast.
                photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photo != null) {
                SharedPreferences prefs = getSharedPreferences("TaskLocation", MODE_PRIVATE);
                latitude = prefs.getString("latitude", "0.0");
                longitude = prefs.getString("longitude", "0.0");
                // A rotation of 0 is the identity; the ARGB_8888 copy with mutable true gives
                // Canvas a bitmap it is allowed to draw on.
                Matrix rotateMat = new Matrix();
                rotateMat.setRotate(0);
                // Forced to 600 x 600 regardless of aspect ratio, unlike the gallery branch, which
                // crops to a square first.
                photo = Bitmap.createScaledBitmap(photo, 600, 600, true);
                Bitmap rotatedBMP = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(),
                        rotateMat,
                        true).copy(Bitmap.Config.ARGB_8888, true);
                // Shared red 30 px paint for every line of the stamp.
                Paint myPaint = new Paint();
                myPaint.setColor(Color.RED);
                myPaint.setTextSize(30);// text size
                myPaint.setTextAlign(Paint.Align.LEFT);
                myPaint.setStyle(Paint.Style.FILL);
                // The drawn time uses the device's zone and locale, while AddedOn uses the fixed
                // zone above, so the two can differ.
                String currentDateandTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

                String TCName = batchobj.getTC_Name();
                String BatchCode = batchobj.getBatch_Code();
                String LatLng = "Lat: " + currentlat + ", Long: " + currentlong;

                // Both coordinates must be present; otherwise no dialog, file or tile is created
                // for this photo.
                if (currentlat != null && !currentlat.equalsIgnoreCase("") && currentlong != null && !currentlong.equalsIgnoreCase("")) {
/*................FOR DRAW TEXT INTO BITAMAP WITH WRAP TEXT................*/
                    Canvas canvas = new Canvas(rotatedBMP);
                    float x, y;

                    x = 20.0f;
                    // The text block starts 200 px above the bottom: 600 - 200 = 400.
                    y = rotatedBMP.getHeight() - 200;

                    // Wrap width is the canvas width minus 20 px on each side: 600 - 40 = 560.
                    int textWidth = canvas.getWidth() - (20 * 2);
                    TextPaint textPaint = new TextPaint(myPaint);
                    // drawText does not wrap, so the TC name goes through a StaticLayout, which
                    // breaks it into lines no wider than textWidth.
                    StaticLayout sl = new StaticLayout(TCName, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                    // StaticLayout always draws at the canvas origin; translating to (20, 400)
                    // places it, and restore() returns the origin before drawText.
                    canvas.save();
                    canvas.translate(x, y);
                    sl.draw(canvas);
                    canvas.restore();

                    // Remaining lines go below the wrapped name. If the name lays out 36 px tall,
                    // y = 400 + 36 + 10 = 446 and the baselines fall at 466, 506 and 546; a taller
                    // name pushes them further down the 600 px image.
                    y = y + sl.getHeight() + 10;
                    canvas.drawText(BatchCode, x, y + 20, myPaint);
                    canvas.drawText(LatLng, x, y + 60, myPaint);
                    canvas.drawText(currentDateandTime, x, y + 100, myPaint);

                    // The file bytes come from the rounded copy at JPEG quality 70, while the
                    // preview and tile show rotatedBMP.
                    Bitmap rounded_Bitmap = Imagehelpher.getRoundedCornerBitmap(rotatedBMP, 1000);

                    ByteArrayOutputStream ss = new ByteArrayOutputStream();
                    rounded_Bitmap.compress(Bitmap.CompressFormat.JPEG, 70, ss);
                    final byte[] ppt = ss.toByteArray();
                    // Naming dialog; nothing reaches disk until its confirm button is pressed.
                    final Dialog mDialog = new Dialog(FileUploadforMeena.this);
                    mDialog.setContentView(R.layout.file_name_dialog_layout_sird);
                    mDialog.setTitle("Photo");

                    mDialog.show();

                    ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                    AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                    EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                    EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                    TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
                    LinearLayout ll_for_Image = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Image));
                    LinearLayout ll_for_Video = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Video));
                    VideoView vv_video_view_dialog = ((VideoView) mDialog.findViewById(R.id.vv_video_view_dialog));
                    AppCompatButton btn_cancel = ((AppCompatButton) mDialog.findViewById(R.id.btn_cancel));
                    ll_for_Image.setVisibility(View.VISIBLE);
                    // Default name from the current epoch milliseconds, for example
                    // "SIRD_Img_1700000000000.jpg".
                    et_for_file_name.setText("SIRD_Img_" + System.currentTimeMillis() + ".jpg");
                    if (photo != null) {
                        tochview_for_image.setImageBitmap(rotatedBMP);
                    }
                    bt_for_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank name gives a fresh default; a name without "." gets ".jpg"
                            // appended, for example "site" becomes "site.jpg".
                            if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                if (et_for_file_name.getText().toString().contains(".")) {
                                    // split takes a regular expression, so ".jpg" matches any
                                    // character followed by "jpg": "a.b.jpg" gives "a.b.jpg",
                                    // "photo.png" has no match and becomes "photo.png.jpg", and
                                    // "myjpg.x" splits at "yjpg" to give "m.jpg".
                                    fileName = et_for_file_name.getText().toString().split(".jpg")[0] + ".jpg";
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
                            mDialog.dismiss();
                            // getDir creates or opens the private directory "app_SIRD" in the
                            // app's data folder.
                            File SRCHCompressedDir = getDir("SIRD", Context.MODE_PRIVATE);

                            File filepath = new File(SRCHCompressedDir, fileName);
                            // Set before writing so getClickImageList records this path.
                            SourcefilePath = filepath.toString();
                            FileOutputStream fos = null;
                            // Write errors are only logged; the tile and entry below are added
                            // either way.
                            try {
                                fos = new FileOutputStream(filepath);
                                fos.write(ppt);
                                fos.flush();
                                fos.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                            if (rotatedBMP != null) {
                                // Hidden third child of the tile carrying the saved path; the
                                // cross button reads getChildAt(2), so the order image view,
                                // cross, path text must stay as it is.
                                TextView tv_for_file_info = new TextView(FileUploadforMeena.this);
                                tv_for_file_info.setText("" + SourcefilePath);
                                // Tile is 200 x 300 px, and the image inside has the same size.
                                RelativeLayout relativeLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                                View view = getImageViewForWithImageDescriptionRelativeLayout(rotatedBMP, 200, 300);
                                relativeLayout.addView(view);
                                relativeLayout.setVisibility(View.VISIBLE);
                                relativeLayout.addView(getImageViewForRelativeLayoutCrossImage());
                                relativeLayout.addView(tv_for_file_info);
                                tv_for_file_info.setVisibility(View.GONE);
                                // ImageClick is always "1" here, so tiles go to ll_for_add_image1,
                                // the strip the upload button and the cross button use.
                                if (ImageClick.equalsIgnoreCase("1")) {
                                    ll_for_add_image1.setVisibility(View.VISIBLE);
                                    ll_for_add_image1.addView(relativeLayout);
                                } else if (ImageClick.equalsIgnoreCase("2")) {
                                    ll_for_add_image2.setVisibility(View.VISIBLE);
                                    ll_for_add_image2.addView(relativeLayout);
                                } else if (ImageClick.equalsIgnoreCase("3")) {
                                    ll_for_add_image3.setVisibility(View.VISIBLE);
                                    ll_for_add_image3.addView(relativeLayout);
                                } else if (ImageClick.equalsIgnoreCase("4")) {
                                    ll_for_add_image4.setVisibility(View.VISIBLE);
                                    ll_for_add_image4.addView(relativeLayout);
                                }

                                // Whole kilobytes by integer division: 45 000 bytes give "43".
                                String fileSize = ppt.length / 1024 + "";
                                // Appends the entry from the fileName, fileDescription and
                                // SourcefilePath set above; the new tile and entry share the same
                                // position in strip and list.
                                getClickImageList(AddedOn, fileSize);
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

                } else {
                    Toast.makeText(this, "Location data is required for this photo upload!.", Toast.LENGTH_LONG).show();

                }

            } else {
                Toast.makeText(this, "Failed to get image.", Toast.LENGTH_SHORT).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == TAKE_PHOTO_FROM_GALLERY) {//FOR GALLERY
            if (result != null && result.getData() != null) {
                try {
                    Uri videoSelected = result.getData();
                    Bitmap bm_For_Vedio_For_UpLoad_Image = null;
                    // Any exception from here to the stamp ends in the catch at the bottom of this
                    // branch, which only logs it.
                    bm_For_Vedio_For_UpLoad_Image = MediaStore.Images.Media.getBitmap(getContentResolver(), videoSelected);

                    bitmap = bm_For_Vedio_For_UpLoad_Image;
                    if (bitmap != null) {
                        try {
                            // If cropping throws, the uncropped bitmap is used and the text
                            // positions follow its own height.
                            bitmap = cropAndScale(bitmap, 600);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    Paint myPaint = new Paint();
                    myPaint.setColor(Color.RED);
                    myPaint.setTextSize(30);// text size
                    myPaint.setTextAlign(Paint.Align.LEFT);
                    myPaint.setStyle(Paint.Style.FILL);

                    String currentDateandTime = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date());

                    String TCName = batchobj.getTC_Name();
                    String BatchCode = batchobj.getBatch_Code();
                    String LatLng = "Lat: " + currentlat + ", Long: " + currentlong;

                    // Same location rule as the camera branch: both coordinates must be non-empty.
                    if (currentlat != null && !currentlat.equalsIgnoreCase("") && currentlong != null && !currentlong.equalsIgnoreCase("")) {
/*................FOR DRAW TEXT INTO BITAMAP WITH WRAP TEXT................*/
                        Canvas canvas = new Canvas(bitmap);
                        float x, y;
                        x = 20.0f;
                        // For the 600 px square, the block starts at 600 - 200 = 400, as in the
                        // camera branch.
                        y = bitmap.getHeight() - 200;

                        int textWidth = canvas.getWidth() - (20 * 2);
                        TextPaint textPaint = new TextPaint(myPaint);
                        StaticLayout sl = new StaticLayout(TCName, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);

                        canvas.save();
                        canvas.translate(x, y);
                        sl.draw(canvas);
                        canvas.restore();

                        y = y + sl.getHeight() + 10;
                        // In this branch the date is drawn above the coordinates, the reverse of
                        // the camera branch.
                        canvas.drawText(BatchCode, x, y + 20, myPaint);
                        canvas.drawText(currentDateandTime, x, y + 60, myPaint);
                        canvas.drawText(LatLng, x, y + 100, myPaint);

                        // Corner radius 10 and JPEG quality 85 here, against 1000 and 70 in the
                        // camera branch.
                        Bitmap rounded_Bitmap = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);


                        ByteArrayOutputStream ss = new ByteArrayOutputStream();
                        rounded_Bitmap.compress(Bitmap.CompressFormat.JPEG, 85, ss);
                        final byte[] ppt = ss.toByteArray();
                        // The target directory is resolved once and captured by the confirm
                        // listener below.
                        File SRCHCompressedDir = getDir("SIRD", Context.MODE_PRIVATE);
                        final Dialog mDialog = new Dialog(FileUploadforMeena.this);
                        mDialog.setContentView(R.layout.file_name_dialog_layout_sird);
                        mDialog.setTitle("Photo");
                        mDialog.show();
                        ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                        AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                        // Assigns the activity field rather than a local, so the field now points
                        // at this dialog's name box.
                        et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                        EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                        TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
                        LinearLayout ll_for_Image = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Image));
                        LinearLayout ll_for_Video = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Video));
                        VideoView vv_video_view_dialog = ((VideoView) mDialog.findViewById(R.id.vv_video_view_dialog));
                        AppCompatButton btn_cancel = ((AppCompatButton) mDialog.findViewById(R.id.btn_cancel));

                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        ll_for_Image.setVisibility(View.VISIBLE);
                        et_for_file_name.setText("SIRD_Img_" + System.currentTimeMillis() + ".jpg");
                        // Prefilled with the last description, so an earlier caption carries over
                        // unless the user edits it.
                        et_for_file_Descri.setText(fileDescription);
                        // Same naming rule as the camera branch: blank gives a default, a name
                        // without "." gets ".jpg", and otherwise the part before the first regex
                        // match of ".jpg" is kept and ".jpg" is added.
                        bt_for_file.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                                    if (et_for_file_name.getText().toString().contains(".")) {
                                        fileName = et_for_file_name.getText().toString().split(".jpg")[0] + ".jpg";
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
                                mDialog.dismiss();

                                // Saved as app_SIRD/<fileName>; a second file with the same name
                                // overwrites the first on disk.
                                File filepath = new File(SRCHCompressedDir, fileName);
                                SourcefilePath = filepath.toString();
                                FileOutputStream fos = null;
                                try {
                                    fos = new FileOutputStream(filepath);
                                    fos.write(ppt);
                                    fos.flush();
                                    fos.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Tile built from the field bitmap, which still holds this photo
                                // unless another gallery result has replaced it first.
                                if (bitmap != null) {
                                    TextView tv_for_file_info = new TextView(FileUploadforMeena.this);
                                    tv_for_file_info.setText("" + SourcefilePath);
                                    RelativeLayout relativeLayout = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                                    View view = getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300);
                                    relativeLayout.addView(view);
                                    relativeLayout.setVisibility(View.VISIBLE);
                                    relativeLayout.addView(getImageViewForRelativeLayoutCrossImage());
                                    relativeLayout.addView(tv_for_file_info);
                                    tv_for_file_info.setVisibility(View.GONE);
                                    if (ImageClick.equalsIgnoreCase("1")) {
                                        ll_for_add_image1.setVisibility(View.VISIBLE);
                                        ll_for_add_image1.addView(relativeLayout);
                                    } else if (ImageClick.equalsIgnoreCase("2")) {
                                        ll_for_add_image2.setVisibility(View.VISIBLE);
                                        ll_for_add_image2.addView(relativeLayout);
                                    } else if (ImageClick.equalsIgnoreCase("3")) {
                                        ll_for_add_image3.setVisibility(View.VISIBLE);
                                        ll_for_add_image3.addView(relativeLayout);
                                    } else if (ImageClick.equalsIgnoreCase("4")) {
                                        ll_for_add_image4.setVisibility(View.VISIBLE);
                                        ll_for_add_image4.addView(relativeLayout);
                                    }
                                    String fileSize = ppt.length / 1024 + "";
                                    getClickImageList(AddedOn, fileSize);
                                }
                            }

                        });
                        iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                        // Preview is shown only after the listeners are set; the dialog itself was
                        // shown earlier.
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
        } else if (result != null && requestCode == ATTACHMENT_TAKE_VIDEO) {//IF VIDEO CAPTURE THEN
            loadVideo(result);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (resultCode == RESULT_OK && requestCode == ATTACHMENT_TAKE_VIDEO_FROM_GALLERY && result != null) {


            Uri uriForVideo = result.getData();
            final String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};

            Cursor returnCursor = getContentResolver().query(uriForVideo, filePathColumn, null, null, null);
            returnCursor.moveToFirst();
            // FileUtils.getPath turns the content URI into a file path; when it returns null, no
            // dialog appears.
            SourcefilePath = FileUtils.getPath(FileUploadforMeena.this, uriForVideo);
            if (SourcefilePath != null) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(this, uriForVideo);
                // Duration is in milliseconds and is compared in whole seconds, so 10 900 ms (10
                // s) passes and 11 000 ms (11 s) is refused.
                long timeInMilliseconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                if (timeInMilliseconds / 1000 > 10) {
                    Toast.makeText(FileUploadforMeena.this, "You cannot upload a video longer than 10 seconds.", Toast.LENGTH_LONG).show();
                    return;
                }
                // Naming dialog titled "Video"; its image area previews the first frame.
                final Dialog mDialog = new Dialog(FileUploadforMeena.this);
                mDialog.setContentView(R.layout.file_name_dialog_layout_sird);
                mDialog.setTitle("Video");
                mDialog.show();
                ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
                AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
                EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
                EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
                TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
                LinearLayout ll_for_Image = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Image));
                LinearLayout ll_for_Video = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Video));
                VideoView vv_video_view_dialog = ((VideoView) mDialog.findViewById(R.id.vv_video_view_dialog));
                AppCompatButton btn_cancel = ((AppCompatButton) mDialog.findViewById(R.id.btn_cancel));
                ll_for_Image.setVisibility(View.VISIBLE);

                // Prefills the name box with the last path segment, for example "clip.mp4".
                if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                    if (SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1) != null) {
                        et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));
                    }
                }

                // Preview frame: the sync frame closest to the start, which can be null for some
                // streams.
                Bitmap myBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (myBitmap != null) {
                    tochview_for_image.setImageBitmap(myBitmap);
                }
                bt_for_file.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // A blank name box does nothing beyond dismissing the dialog: no
                        // compression, tile or entry.
                        if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                            if (et_for_file_name.getText().toString().contains(".mp4")) {
                                // Same regex split as the photo names, with ".mp4"; a name lacking
                                // ".mp4" falls back to the picked file's own name.
                                fileName = et_for_file_name.getText().toString().split(".mp4")[0] + ".mp4";
                            } else {
                                fileName = SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1);
                            }

                            if (et_for_file_Descri != null && !et_for_file_Descri.getText().toString().equalsIgnoreCase("")) {
                                fileDescription = et_for_file_Descri.getText().toString();
                            } else {
                                fileDescription = "";
                            }
                            // This directory is app_FieldSurvey, while loadVideo uses app_SIRD;
                            // the compressed output goes to destinationPath instead.
                            File SRCHCompressedDir = getDir("FieldSurvey", Context.MODE_PRIVATE);

                            File filepath = new File(SRCHCompressedDir, fileName);
                            // Compression output goes to the directory from
                            // Utils.getRootDirPathForMeal; VideoCompressAsyncTask builds the tile
                            // and entry once it finishes.
                            String destinationPath = Utils.getRootDirPathForMeal(FileUploadforMeena.this);
                            try {
                                // The task gets the content URI as a string plus the destination,
                                // and keeps fileName1 for itself.
                                new VideoCompressAsyncTask(FileUploadforMeena.this, uriForVideo, fileName).execute(uriForVideo.toString(), destinationPath);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });


                // Tapping the video area plays the picked clip inside the dialog with standard
                // controls.
                vv_video_view_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWindow().setFormat(PixelFormat.TRANSLUCENT);
                        //Creating MediaController
                        MediaController mediaController = new MediaController(FileUploadforMeena.this);
                        mediaController.setAnchorView(vv_video_view_dialog);
                        mediaController.setMediaPlayer(vv_video_view_dialog);
                        mediaController.callOnClick();
                        //Setting MediaController and URI, then starting the videoView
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
                // Sets the name box again after the listeners, so the prefilled name is always the
                // picked file's last path segment.
                et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));

                et_for_file_Descri.setText(fileDescription);
                iv_for_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
            }

            returnCursor.close();
        }
    }

    /**
     * Handles a recorded clip the same way as the picked-video branch, except that there is no
     * duration check (the recorder was limited to 10 s), frames are read by file path, and a blank
     * name box falls back to the file's own name.
     */
    private void loadVideo(Intent result) {
        // Counts the clip when its result arrives, even if the dialog is later dismissed.
        maxVideoClick++;
        Uri uriForVideo = result.getData();
        final String[] filePathColumn = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};

        Cursor returnCursor = getContentResolver().query(uriForVideo, filePathColumn, null, null, null);
        returnCursor.moveToFirst();
        // Null path skips the dialog; the cursor is still closed at the end.
        SourcefilePath = FileUtils.getPath(FileUploadforMeena.this, uriForVideo);
        if (SourcefilePath != null) {

            final Dialog mDialog = new Dialog(FileUploadforMeena.this);
            mDialog.setContentView(R.layout.file_name_dialog_layout_sird);
            mDialog.setTitle("Video");
            mDialog.show();
            ImageView iv_for_dismiss = (ImageView) mDialog.findViewById(R.id.iv_for_dismiss);
            AppCompatButton bt_for_file = (AppCompatButton) mDialog.findViewById(R.id.bt_for_file);
            EditText et_for_file_name = (EditText) mDialog.findViewById(R.id.et_for_file_name);
            EditText et_for_file_Descri = (EditText) mDialog.findViewById(R.id.et_for_file_Descri);
            TouchImageView tochview_for_image = (TouchImageView) mDialog.findViewById(R.id.tochview_for_image);
            LinearLayout ll_for_Image = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Image));
            LinearLayout ll_for_Video = ((LinearLayout) mDialog.findViewById(R.id.ll_for_Video));
            VideoView vv_video_view_dialog = ((VideoView) mDialog.findViewById(R.id.vv_video_view_dialog));
            AppCompatButton btn_cancel = ((AppCompatButton) mDialog.findViewById(R.id.btn_cancel));
            ll_for_Image.setVisibility(View.VISIBLE);

            if (SourcefilePath != null && !SourcefilePath.equalsIgnoreCase("")) {
                if (SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1) != null) {
                    et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));
                }
            }
            et_for_file_name.setText(SourcefilePath.substring(SourcefilePath.lastIndexOf("/") + 1));

            et_for_file_Descri.setText(fileDescription);

            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // Reads metadata from the resolved file path rather than from the URI.
            retriever.setDataSource(SourcefilePath);
            Bitmap myBitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            if (myBitmap != null) {
                tochview_for_image.setImageBitmap(myBitmap);
            }

            bt_for_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    // Here both a blank name and one without ".mp4" fall back to the clip's own
                    // file name, so confirming always compresses.
                    if (et_for_file_name != null && !et_for_file_name.getText().toString().equalsIgnoreCase("")) {
                        if (et_for_file_name.getText().toString().contains(".mp4")) {
                            fileName = et_for_file_name.getText().toString().split(".mp4")[0] + ".mp4";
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
                    // Target directory app_SIRD; the compressed file itself is written to
                    // destinationPath.
                    File SRCHCompressedDir = getDir("SIRD", Context.MODE_PRIVATE);

                    File filepath = new File(SRCHCompressedDir, fileName);
                    String destinationPath = Utils.getRootDirPathForMeal(FileUploadforMeena.this);
                    try {
                        // Compression runs in the background; the tile and the list entry appear
                        // in onPostExecute.
                        new VideoCompressAsyncTask(FileUploadforMeena.this, uriForVideo, fileName).execute(uriForVideo.toString(), destinationPath);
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

            vv_video_view_dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getWindow().setFormat(PixelFormat.TRANSLUCENT);
                    //Creating MediaController
                    MediaController mediaController = new MediaController(FileUploadforMeena.this);
                    mediaController.setAnchorView(vv_video_view_dialog);
                    mediaController.setMediaPlayer(vv_video_view_dialog);
                    mediaController.callOnClick();
                    //Setting MediaController and URI, then starting the videoView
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
        }

        returnCursor.close();
    }

    /**
     * First step of uploading: asks the server for its upload base path, then starts FileUpload1
     * on mImagesList. Any non-200 or empty answer shows an error toast and a dialog that can open
     * a mail chooser.
     */
    private void FileUploadData() {

        // ApiClass.getClient supplies the Retrofit client for this call; enqueue runs it in the
        // background and delivers the callback on the main thread.
        RetrofitInterface service = ApiClass.getClient().create(RetrofitInterface.class);

        Call<Object> call = service.doGetImagePathFromServer();
        call.enqueue(new retrofit2.Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Both a 200 code and a body are needed; any other response goes to the error
                // dialog.
                if (response.code() == 200 && response.body() != null) {
                    Object mainPathHolder = response.body();
                    if (mainPathHolder != null && !mainPathHolder.equals("")) {
                        // The body is expected to be a JSON string holding the base path.
                        String mainPath = (String) mainPathHolder;
                        // Kept for uploadVideoFile, which uses it as the Retrofit base URL for
                        // video uploads.
                        mainUploadPath = mainPath;
                        // Chunked image uploads go to the base path plus
                        // "/Fileupload/savefileSIRD/": base P gives P +
                        // "/Fileupload/savefileSIRD/".
                        String APIurlPath = mainPath + "/Fileupload/savefileSIRD/";

                        // An empty list starts nothing, and no message is shown.
                        if (mImagesList != null && mImagesList.size() > 0) {
                            FileUpload1 fileUpload1 = new FileUpload1(mImagesList, APIurlPath);
                            fileUpload1.execute();
                        }
                    }
                } else {
                    Toast.makeText(FileUploadforMeena.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();

                    // Error dialog that only closes through its button, which opens a mail chooser
                    // with the response text as the body; with no mail app a toast says so.
                    final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(FileUploadforMeena.this);
                    sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    sweetAlertDialog.setTitle("" + response.toString());
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            try {
                                sweetAlertDialog.dismissWithAnimation();
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.setType("message/rfc822");
                                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                                intent.putExtra(Intent.EXTRA_TEXT, response.toString());
                                try {
                                    startActivity(Intent.createChooser(intent, "Send Mail..."));
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(FileUploadforMeena.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception exception) {
                                exception.getMessage();
                            }
                        }
                    });
                    sweetAlertDialog.show();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network failure: the same error dialog with the exception message as title and
                // mail body.
                t.getMessage();
                final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(FileUploadforMeena.this);
                sweetAlertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                sweetAlertDialog.setTitle("" + t.getMessage().toString());
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setConfirmButton(getResources().getString(R.string.ok), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        try {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("message/rfc822");
                            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Raise Issue while Using App");
                            intent.putExtra(Intent.EXTRA_TEXT, t.getMessage().toString());
                            try {
                                startActivity(Intent.createChooser(intent, "Send Mail..."));
                            } catch (ActivityNotFoundException ex) {
                                Toast.makeText(FileUploadforMeena.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception exception) {
                            exception.getMessage();
                        }
                    }
                });
                sweetAlertDialog.show();
            }
        });

    }

    /**
     * Uploads a file from byte offset timeStamp as a series of POSTs: one per full 1 MiB chunk,
     * then one for the remainder, all with the same headers plus Available (the chunk size) and
     * Resume. Returns true only when every response is 200. A 2 621 440-byte file sends 1 048 576,
     * 1 048 576 and 524 288 bytes with Resume false, true, true; a 300 000-byte file sends one
     * POST with Resume false.
     */
    private boolean sendFileResumableProgress(String url, String filename, long timeStamp, String userName,
                                              String fileFor, String filePath, ProgressBar progressBar, TextView Speed_txt) {
        FileInputStream myFileInputStream = null;
        try {
        int i;
        long available = 0, totalSkip = 0;
        long headerTextBytesWritten = 0;
        int lastBufferSize = 0;
        try {

            // Names containing ".pdf" are opened as content URIs through the content resolver;
            // every other name is opened as a plain file path.
            if (filename != null && filename.contains(".pdf")) {
                myFileInputStream = (FileInputStream) getContentResolver().openInputStream(Uri.parse(filePath));
            } else {
                myFileInputStream = new FileInputStream(filePath);
            }
            if (myFileInputStream != null) {
                // For a file stream, available() is the number of bytes left, here the whole file
                // size; it is compared with timeStamp at the end.
                available = myFileInputStream.available();
            }
        } catch (IOException e) {
            return false;
        }
        try {

            if (myFileInputStream != null) {
                // Skips bytes already on the server; FileUpload1 always passes 0, so each upload
                // starts at the beginning.
                myFileInputStream.skip(timeStamp);
                totalSkip = myFileInputStream.available();
                progressBar.setMax((int) totalSkip);

            }
            // Splits the remaining bytes into i full MiB chunks plus lastBufferSize left over: 2
            // 621 440 gives i = 2 and 2 621 440 - 2 097 152 = 524 288.
            int i_availble = (int) totalSkip;
            int kilobyte = 1024;
            int megabyte = kilobyte * kilobyte;
            i = i_availble / megabyte;
            // During the full chunks the bar counts MiB, so its maximum is the chunk count i.
            progressBar.setMax(i);
            lastBufferSize = i_availble - (i * megabyte);
        } catch (IOException e) {
            return false;
        }

        int bufferSize = 1024 * 1024;

        // full 1 MB chunks, one POST per chunk
        for (int j = 0; j < i; j++) {
            try {
                // Each chunk opens its own connection; the server joins the pieces by FileName and
                // the Resume header.
                URL urlObj = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", filename);
                connection.setRequestProperty("FileFor", fileFor);
                connection.setRequestProperty("Available", bufferSize + "");
                // Resume is "false" only for the first chunk of an upload from offset 0; once a
                // chunk is written, timeStamp is non-zero and later chunks say "true".
                if (j > 0 || timeStamp > 0) {
                    connection.setRequestProperty("Resume", true + "");
                } else {
                    connection.setRequestProperty("Resume", false + "");
                }

                connection.setDoOutput(true);
                // The body is streamed in pieces with no fixed length set, so HttpURLConnection
                // chooses how to frame it.
                connection.connect();


                BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                byte[] b = new byte[1024 * 1024];
                int one;
                // The read length shrinks by what this chunk already holds, so a chunk never
                // exceeds 1 048 576 bytes even when read returns short counts.
                while ((one = myFileInputStream.read(b, 0, (int) (1024 * 1024 - headerTextBytesWritten))) != -1) {
                    headerTextBytesWritten += one;
                    timeStamp += one;
                    outputStream.write(b, 0, one);
                    // timeStamp is both the file offset and the count of bytes sent; divided by 1
                    // 048 576 it gives whole MiB for the bar.
                    progressBar.setProgress((int) (timeStamp / 1024 / 1024));
                    progressBar.setSecondaryProgress(one);

                    // Text is "<sent MiB>/<total MiB>.<leftover bytes>MB": after the first chunk
                    // of 2 621 440 bytes it reads "1/2.524288MB", with the part after the dot in
                    // bytes.
                    String speed = (timeStamp / 1024 / 1024) + "/" + (totalSkip / 1024 / 1024) + "." + (totalSkip % (1024 * 1024)) + "MB";
                    // The TextView can only be touched on the main thread, hence runOnUiThread
                    // from this background call.
                    runOnUiThread(() -> Speed_txt.setText(speed));
                    // At exactly 1 MiB the counter resets for the next chunk and the loop ends, so
                    // the next chunk gets a new connection.
                    if (headerTextBytesWritten == (1024 * 1024)) {
                        headerTextBytesWritten = 0;
                        outputStream.flush();
                        break;
                    }

                }
                outputStream.close();
                // The response code completes the request; any code other than 200 stops the whole
                // file and returns false.
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                } else {
                    connection.disconnect();

                    return false;
                }
            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }

        }

        // remaining bytes below 1 MB
        if (lastBufferSize > 0) {
            // For the tail the bar's maximum switches to bytes.
            progressBar.setMax(lastBufferSize);
            long lastHeaderTextBytesWritten = 0;
            try {
                URL urlObj = new URL(url);
                HttpURLConnection connection = (HttpURLConnection) urlObj.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", userName);
                connection.setRequestProperty("FileName", filename);
                connection.setRequestProperty("FileFor", fileFor);
                connection.setRequestProperty("Available", lastBufferSize + "");

                // The tail is a continuation whenever any full chunk went before it.
                if (i > 0) {
                    connection.setRequestProperty("Resume", true + "");
                } else {
                    connection.setRequestProperty("Resume", false + "");
                }


                // The request must carry exactly lastBufferSize bytes, which the loop below
                // writes.
                connection.setFixedLengthStreamingMode(lastBufferSize);
                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                // The buffer is exactly the tail size, so the last read fills it and the loop ends
                // as soon as the count reaches lastBufferSize.
                byte[] b = new byte[lastBufferSize];
                int one;
                while ((one = myFileInputStream.read(b)) != -1) {
                    lastHeaderTextBytesWritten += one;
                    progressBar.setProgress((int) lastHeaderTextBytesWritten);
                    timeStamp += one;
                    outputStream.write(b, 0, one);
                    progressBar.setProgress((int) (timeStamp / 1024 / 1024));
                    progressBar.setSecondaryProgress(one);

                    String speed = (timeStamp / 1024 / 1024) + "/" + (totalSkip / 1024 / 1024) + "." + (totalSkip % (1024 * 1024)) + "MB";
                    runOnUiThread(() -> Speed_txt.setText(speed));
                    if (lastHeaderTextBytesWritten == lastBufferSize) {
                        outputStream.flush();
                        break;
                    }

                }
                outputStream.close();
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();

                } else {
                    Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));

                    connection.disconnect();
                    return false;
                }


            } catch (MalformedURLException e) {
                return false;
            } catch (IOException e) {
                return false;
            }
        } else if (timeStamp == available) {
            // With no tail, success means the offset reached the file size: an empty file gives 0
            // == 0 and an exact 1 MiB file gives 1 048 576 == 1 048 576.
            return true;
        } else {
            return false;
        }


        // All chunks and the tail came back with 200.
        return true;
        } finally {
            // The stream is closed on every return path, including the early false returns.
            if (myFileInputStream != null) {
                try {
                    myFileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Last step of uploading: posts the whole list, whose FilePath values now hold server-side
     * paths, through saveFileUpload behind a wait dialog that cannot be cancelled. On success it
     * returns to RunningBatchActivity and closes this screen; otherwise only a toast is shown and
     * the screen stays.
     */
    private void SavingUploadingData(List<File_Upload> mImagesList) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(FileUploadforMeena.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        // Device id and access token are read from the "DeviceID" preferences, with "-1" and "0"
        // when absent.
        SharedPreferences prefs = getSharedPreferences("DeviceID", MODE_PRIVATE);
        String deviceId = prefs.getString("DeviceID", "-1");
        String AccessToken = prefs.getString("AccessToken", "0");
        RetrofitInterface service = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<File_Upload>> call = service.saveFileUpload(mImagesList);
        call.enqueue(new Callback<List<File_Upload>>() {
            @Override
            public void onResponse(Call<List<File_Upload>> call, Response<List<File_Upload>> response) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                // Success requires a 200 code and a body; the returned list itself is not
                // inspected.
                if (response.code() == 200 && response.body() != null) {
                    List<File_Upload> response1 = response.body();
                    Intent intent = new Intent(FileUploadforMeena.this, RunningBatchActivity.class);
                    intent.putExtra("obj", (Serializable) runTraining);
                    intent.putExtra("forWhat", forWhat);
                    intent.putExtra("Post", Post);
                    // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK;
                    // the current task is emptied and RunningBatchActivity becomes its root, so
                    // Back from there does not come back here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    FileUploadforMeena.this.finish();
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    // The toast includes the HTTP code, for example "Some error occured.500".
                    Toast.makeText(FileUploadforMeena.this, "Some error occured." + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<File_Upload>> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                t.getMessage();
                Toast.makeText(FileUploadforMeena.this, "Connection Failed.Please try after some time!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Hidden text view holding a path; a video tile adds it as its third child so the video cross
     * button finds it at index 2.
     */
    private View getTextView(String Desc) {
        TextView getTextView = new TextView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(110, 140);
        params.setMargins(10, 10, 0, 0); // LEFT TOP RIGHT BOTTOM
        getTextView.setText(Desc);
        getTextView.setVisibility(View.GONE);
        return getTextView;
    }

    /**
     * Builds the remove button for a video tile. The tile's tag, which is the file name, selects
     * which list entry to drop, and the photoOrVideoFor argument picks the counter to decrement.
     */
    private View getImageViewForRelativeLayoutCrossVedio(final String photoOrVideoFor) {
        final ImageView imageViewForCross = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewForCross.setLayoutParams(params);
        params.setMargins(7, 7, 0, 0); // LEFT TOP RIGHT BOTTOM
        imageViewForCross.setImageResource(R.drawable.ic_cross);

        imageViewForCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Climbs from the button to its tile and from the tile to the strip that holds it.
                final RelativeLayout toFind = (RelativeLayout) imageViewForCross.getParent();
                LinearLayout layout = (LinearLayout) toFind.getParent();
                final int imageCount = layout.getChildCount();
                String id = String.valueOf(toFind.getId());

                // Child 2 is the hidden path text, which holds the compressed file path for video
                // tiles.
                TextView sourcePath = (TextView) toFind.getChildAt(2);
                String Sourcepath = sourcePath.getText().toString();
                String[] identity = new String[]{""};
                if (Sourcepath != null) {
                    Boolean isFileDeleted = new File(Sourcepath).delete();

                    if (isFileDeleted) {
                        int index1 = 0;
                        // The tile was tagged with fileName when it was built; the first entry
                        // whose FileName matches ignoring case is the one removed.
                        identity[0] = id = "" + toFind.getTag();
                        boolean forId = false;
                        if (identity[0] != null && !identity[0].equalsIgnoreCase("")) {
                            for (int a = 0; a < mImagesList.size(); a++) {
                                if (mImagesList.get(a).getFileName().equalsIgnoreCase(identity[0])) {
                                    forId = true;
                                    index1 = a;
                                    break;
                                }
                            }
                        }
                        if (forId) {
                            mImagesList.remove(index1);
                        }

                        new File(Sourcepath).delete();

                        //delete imge and remove from its parent
                        toFind.setVisibility(View.GONE);
                        // Removing the tile from its strip also keeps the tile count in step with
                        // the list that the upload button checks.
                        layout.removeView(toFind);

                        if (photoOrVideoFor.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (photoOrVideoFor.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }

                    } else {
                        //delete imge and remove from its parent
                        toFind.setVisibility(View.GONE);
                        layout.removeView(toFind);

                        if (photoOrVideoFor.equalsIgnoreCase("photo")) {
                            maxPhotoClick--;
                        } else if (photoOrVideoFor.equalsIgnoreCase("video")) {
                            maxVideoClick--;
                        }
                    }

                }

            }

        });
        return imageViewForCross;
    }

    /**
     * Builds a w x h thumbnail view with 10 px left and top margins; the frame is scaled to 200 x
     * 200 without filtering before it is shown.
     */
    private View getVideoViewForRelativeLayoutForGallery(Uri videoView, Bitmap bitmap, int w, int h) {
        ImageView tocimageView = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.setMargins(10, 10, 0, 0); // LEFT TOP RIGHT BOTTOM
        tocimageView.setLayoutParams(params);

        int cornerDips = 10;
        Imagehelpher.getRoundedCornerBitmap(bitmap, cornerDips);
        // A null bitmap makes createScaledBitmap throw; VideoCompressAsyncTask catches that, and
        // the tile is then not added.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, false);
        tocimageView.setImageBitmap(newBitmap);

        return tocimageView;
    }

    /**
     * Builds a w x h video tile; tapping it opens a dialog that plays the given URI with standard
     * controls until Cancel is pressed.
     */
    private RelativeLayout getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(final Uri videoView, int w, int h) {

        final RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        relativeLayout.setLayoutParams(params);
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Dialog mDialog = new Dialog(FileUploadforMeena.this);
                mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialog.setContentView(R.layout.dialog_to_run_video);
                mDialog.show();

                // The dialog window takes a copy of its own current attributes.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.copyFrom(mDialog.getWindow().getAttributes());
                Window window = mDialog.getWindow();
                window.setAttributes(lp);

                final VideoView vv_video_view_dialog = ((VideoView) mDialog.findViewById(R.id.vv_video_view_dialog));
                final AppCompatButton btn_cancel = ((AppCompatButton) mDialog.findViewById(R.id.btn_cancel));

                // The activity window switches to a translucent pixel format before playback
                // starts.
                getWindow().setFormat(PixelFormat.TRANSLUCENT);
                //Creating MediaController
                MediaController mediaController = new MediaController(FileUploadforMeena.this);
                mediaController.setAnchorView(vv_video_view_dialog);
                mediaController.setMediaPlayer(vv_video_view_dialog);
                mediaController.callOnClick();
                //Setting MediaController and URI, then starting the videoView
                vv_video_view_dialog.setMediaController(mediaController);
                // Plays straight from the content URI, not from the compressed copy.
                vv_video_view_dialog.setVideoURI(videoView);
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
     * Builds one File_Upload from the shared fields fileName, fileDescription and SourcefilePath
     * plus the batch, training and signed-in trainee, appends it to mImagesList and returns that
     * same list. Callers must set those fields first; batchobj and runTraining must be non-null.
     */
    private List<File_Upload> getClickImageList(String AddedOn, String fileSize) {
        SharedPreferences prefs = getSharedPreferences("TaskLocation", MODE_PRIVATE);
        prefs.getString("latitude", "0.0");
        prefs.getString("longitude", "0.0");


        PackageInfo pInfo = null;
        try {
            // Reads this app's own package info; only versionName is taken from it.
            pInfo = FileUploadforMeena.this.getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String app_version = pInfo.versionName;

        File_Upload file_upload = new File_Upload();
        // FileName is the key the video cross button matches on and the name FileUpload1 sends to
        // the server.
        file_upload.setFileName(fileName);


        DataSources tr_dataSources = new DataSources(FileUploadforMeena.this);
        tr_dataSources.open();
        Trainee trainee = tr_dataSources.getTraineeDetails();
        // AddedBy is the trainee id when one is stored locally; FileUpload1 sends it as the
        // uploader's user name.
        if (trainee != null && trainee.getTraineeID() != null) {
            file_upload.setAddedBy(trainee.getTraineeID());
        }
        // This caption is overwritten a few lines down by fileDescription, so the naming dialog's
        // value is what gets stored.
        if (et_for_file_Descri != null) {
            file_upload.setCaption(et_for_file_Descri.getText().toString());
        }
        // The batch id is stored as its toString form.
        file_upload.setBatch_Id(batchobj.getBatch_Id().toString());
        if (runTraining.getTs_id() != null) {
            file_upload.setTS_ID(runTraining.getTs_id());
        }
        // For photos this is the saved JPEG; for videos, VideoCompressAsyncTask has just pointed
        // SourcefilePath at the compressed output.
        file_upload.setFilePath(SourcefilePath);
        file_upload.setCaption(fileDescription);
        file_upload.setAddedOn(AddedOn);
        file_upload.setFileSize(fileSize);

        // Literal substring tests decide the type: a name containing ".jpg" gives "2", which
        // FileUpload1 sends in chunks; ".pdf" gives "pdf"; anything else, such as "clip.mp4",
        // gives "1", which FileUpload1 sends as a video.
        boolean image_value = fileName.contains(".jpg");
        boolean pdf_value = fileName.contains(".pdf");

        if (image_value) {
            file_upload.setFileType("2");
        } else if (pdf_value) {
            file_upload.setFileType("pdf");
        } else {
            file_upload.setFileType("1");
        }
        tr_dataSources.close();
        // The same list FileUpload1 later receives, so entries stay in the order the tiles were
        // added.
        mImagesList.add(file_upload);
        return mImagesList;
    }


    /**
     * Empty tile container; its w and h go into params that are not attached, so the tile's size
     * comes from its children.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int w, int h) {
        final RelativeLayout relativeLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        // A negative top padding pulls the children up 48 px; the photo cross button's 58 px top
        // margin leaves it 58 - 48 = 10 px below the top edge.
        relativeLayout.setPadding(0, -48, 0, 0); // LEFT TOP RIGHT BOTTOM

        // An empty listener keeps taps on the tile from doing anything.
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        });
        return relativeLayout;
    }

    /**
     * Wraps the photo in a vertical, centred container; the image view is w x h with centre-crop,
     * and tapping the container opens a dialog showing the same bitmap.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(Bitmap bitmap, int w, int h) {
        LinearLayout ll_for_TextAndImage = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(2, 2, 2, 2); // LEFT TOP RIGHT BOTTOM
        ll_for_TextAndImage.setLayoutParams(params);

        ll_for_TextAndImage.setOrientation(LinearLayout.VERTICAL);
        ll_for_TextAndImage.setGravity(Gravity.CENTER);

        final ImageView imgeView = new ImageView(this);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(w, h);
        imgeView.setLayoutParams(params1);
        imgeView.setPadding(10, 5, 10, 5); // LEFT TOP RIGHT BOTTOM
        // CENTER_CROP fills the 200 x 300 frame and trims the square bitmap at the sides.
        imgeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgeView.setAdjustViewBounds(true);
        imgeView.setImageBitmap(bitmap);
        ll_for_TextAndImage.addView(imgeView);
        ll_for_TextAndImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                final Dialog cusDialog = new Dialog(FileUploadforMeena.this);
                cusDialog.setContentView(R.layout.image_view);
                cusDialog.setTitle("Photo");
                cusDialog.show();
                ImageView imageView = (ImageView) cusDialog.findViewById(R.id.id_image_view);
                imageView.setImageBitmap(bitmap);
            }
        });
        return ll_for_TextAndImage;
    }

    /**
     * Builds the remove button for a photo tile: it deletes the saved file, drops the first list
     * entry whose FilePath equals that file's path, and removes the tile at that index from strip
     * 1.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        final ImageView imageViewForCross = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10 px from the left and 58 px from the top, which the tile's -48 px padding turns into
        // 10 px from the top.
        params.setMargins(10, 58, 0, 0); // LEFT TOP RIGHT BOTTOM
        imageViewForCross.setLayoutParams(params);
        imageViewForCross.setImageResource(R.drawable.ic_cross);

        imageViewForCross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final RelativeLayout toFind = (RelativeLayout) imageViewForCross.getParent();
                LinearLayout layout = (LinearLayout) toFind.getParent();
                final int imageCount = layout.getChildCount();
                String id = String.valueOf(toFind.getId());
                // Child 2 is the hidden path text added by onActivityResult after the image and
                // the cross.
                TextView FilePath = (TextView) toFind.getChildAt(2);
                String ImageDelet = FilePath.getText().toString();
                if (ImageDelet != null) {
                    File file = new File(ImageDelet);
                    boolean isFileDeleted = file.delete();
                    String[] msgId = ImageDelet.split("/");
                    // List index and strip index match because each confirm adds one tile to strip
                    // 1 and one entry in the same step, and every removal drops both.
                    for (int i = 0; i < mImagesList.size(); i++) {
                        if (mImagesList.get(i).getFilePath().equalsIgnoreCase(file.toString())) {
                            mImagesList.remove(i);
                            // Removes by index from strip 1, relying on that match between strip
                            // and list order.
                            ll_for_add_image1.removeViewAt(i);
                            tv_mess1.setVisibility(View.GONE);
                            break;
                        }
                    }
                    // This toast is shown whenever the path text is present, whether or not an
                    // entry matched.
                    Toast.makeText(FileUploadforMeena.this, "Removed successfully..", Toast.LENGTH_SHORT).show();
                }
            }

        });
        return imageViewForCross;
    }

    /**
     * Binds only the strip-1 views, the upload button, the message view and the chooser row; all
     * results are routed to strip 1.
     */
    private void findViewById() {
        add_img1 = (ImageButton) findViewById(R.id.add_img1);
        ll_for_image = (LinearLayout) findViewById(R.id.ll_for_image);
        ll_for_add_image1 = (LinearLayout) findViewById(R.id.ll_for_add_image1);

        ll_for_add_Video = (LinearLayout) findViewById(R.id.ll_for_add_Video);
        tv_btnForUpdate_Progress = (AppCompatButton) findViewById(R.id.tv_btnForUpdate_Progress);

        tv_mess1 = (TextView) findViewById(R.id.tv_mess1);

        ll_files = (LinearLayout) findViewById(R.id.ll_files);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow takes the same route as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back returns to RunningBatchActivity with the same extras, after reapplying the language
     * saved by LanguageUtils.
     */
    @Override
    public void onBackPressed() {


        // The default handling closes this activity first; the steps below still run and start the
        // next screen.
        super.onBackPressed();

        String Lang = LanguageUtils.getSelectedLanguage(FileUploadforMeena.this);
        if (Lang != null && Lang.equalsIgnoreCase("hi")) {
            LanguageUtils.setSelectedLanguage(FileUploadforMeena.this, getBaseContext(), "hi");
        } else if (Lang != null && Lang.equalsIgnoreCase("en")) {
            LanguageUtils.setSelectedLanguage(FileUploadforMeena.this, getBaseContext(), "en");
        }


        // The extras passed back are "obj", "forWhat" and "Post", so RunningBatchActivity gets
        // back the data it sent here.
        Intent backPressIntent = new Intent(FileUploadforMeena.this, RunningBatchActivity.class);
        backPressIntent.putExtra("obj", (Serializable) runTraining);
        backPressIntent.putExtra("forWhat", forWhat);
        backPressIntent.putExtra("Post", Post);
        // With FLAG_ACTIVITY_CLEAR_TOP, if RunningBatchActivity is already in the task, the
        // activities above it are closed.
        backPressIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        backPressIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backPressIntent);
        FileUploadforMeena.this.finish();
    }

    /**
     * Shows a progress dialog that cannot be cancelled and uploads the entries of the list in
     * order. Type "2" goes through sendFileResumableProgress and type "1" through uploadVideoFile.
     * A file sent on an earlier try already holds its server path and is not sent again. Once every
     * file is sent, the list, now holding server-side paths, is posted by SavingUploadingData.
     */
    public class FileUpload1 extends AsyncTask<Void, Long, Boolean> {

        String apiurlpath;
        ProgressBar Progress_bar;
        TextView UploadingDataSpeed;


        Dialog mDialog;
        /**
         * The same list object as the activity's mImagesList, so the server paths set in
         * doInBackground are visible to the activity and to SavingUploadingData.
         */
        List<File_Upload> mImagesList;
        TextView tv_for_FileName, tv_for_FileNumber;

        public FileUpload1(List<File_Upload> imagesList, String apiurlpath) {
            mImagesList = imagesList;
            this.apiurlpath = apiurlpath;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog = new Dialog(FileUploadforMeena.this);
            mDialog.setContentView(R.layout.custom_dialog_uploadfile);
            mDialog.setTitle("File Uploading Please Wait..");
            mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // The dialog cannot be cancelled, by Back or by an outside tap, while files are sent.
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
        protected Boolean doInBackground(Void... params1) {
            DataSources dataSources = new DataSources(FileUploadforMeena.this);
            dataSources.open();

            Trainee trainee = dataSources.getTraineeDetails();

            if (mImagesList != null && mImagesList.size() > 0) {
                // The list counts as sent only when each of its files is.
                isFileTransFerredFinal = true;
                for (int i = 0; i < mImagesList.size(); i++) {

                    // Shows name and position, such as "2/5", on the main thread.
                    String name = mImagesList.get(i).getFileName(), number = (i + 1) + "/" + mImagesList.size();
                    runOnUiThread(() -> {
                        if (name != null) {
                            tv_for_FileName.setText(name);
                        }
                        tv_for_FileNumber.setText(number);
                    });
                    // Type "2" is sent in chunks and "1" as a video; the value must parse as an
                    // integer.
                    int fileType = Integer.parseInt(mImagesList.get(i).getFileType());
                    // Each file starts unsent, unless an earlier try already gave it its server path.
                    isFileTransFerred1 = mImagesList.get(i).getFilePath().startsWith("SIRD/TrainingPhoto" + trainee.getTraineeID() + "/");
                    isFileTransFerred = false;
                    videoUploadStatus = 0;
                    // Images go through the chunked uploader with offset 0 and FileFor
                    // "SIRD/TrainingPhoto<TraineeID>".
                    if (!isFileTransFerred1 && fileType == 2) {  // IMAGE TYPE
                        isFileTransFerred1 = sendFileResumableProgress(apiurlpath, mImagesList.get(i).getFileName().trim(),
                                0, mImagesList.get(i).getAddedBy(),
                                "SIRD/TrainingPhoto" + trainee.getTraineeID(), mImagesList.get(i).getFilePath().trim(),
                                Progress_bar, UploadingDataSpeed);
                    } else if (!isFileTransFerred1 && fileType == 1) { // VIDEO TYPE
                        // The entry's file name goes in as the multipart file name and "Video
                        // description" as the text part, with mainUploadPath as the base URL.
                        isFileTransFerred = uploadVideoFile(mImagesList.get(i).getFilePath().trim(),
                                mImagesList.get(i).getFileName().trim(),
                                "Video description", mainUploadPath,
                                mImagesList.get(i).getAddedBy(), "SIRD/TrainingPhoto" + trainee.getTraineeID());
                        if (videoUploadStatus == 1) {
                            isFileTransFerred = true;
                        }
                    }

                    if ((isFileTransFerred1) || (isFileTransFerred)) {
                        // On success the local path becomes the server path, for example trainee
                        // 42 and "a.jpg" give "SIRD/TrainingPhoto42/a.jpg"; the prefix test above
                        // then skips this file on a later try.
                        String apifilepath = "SIRD/TrainingPhoto" + trainee.getTraineeID() + "/" + mImagesList.get(i).getFileName();
                        mImagesList.get(i).setFilePath(apifilepath);
                        Log.i("Debug", "File Transferred Succesfully");

                    } else {
                        isFileTransFerredFinal = false;
                    }
                }
            }

            // Both branches close the progress dialog; the result decides what onPostExecute does.
            if (isFileTransFerredFinal) {
                mDialog.dismiss();
            } else {
                mDialog.dismiss();
            }
            return isFileTransFerredFinal;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                Toast.makeText(FileUploadforMeena.this, "File Uploading Successfully", Toast.LENGTH_SHORT).show();
                // Only a fully sent list is saved; after a failure, entries already sent keep
                // their server paths and are skipped next time.
                SavingUploadingData(mImagesList);

            } else {
                Toast.makeText(FileUploadforMeena.this, "File Uploading Failed", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Compresses a chosen video in the background behind a wait dialog, then adds its tile to
     * strip 1 and its entry through getClickImageList.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        Uri uriForVideo;
        String fileName1;
        FileUploadforMeena mContext;
        SweetAlertDialog progressDialog;

        /**
         * Keeps the activity to give the compressor a Context, plus the clip's URI and the chosen
         * name.
         */
        public VideoCompressAsyncTask(FileUploadforMeena context, Uri uriForVideo, String fileName) {
            mContext = context;
            this.uriForVideo = uriForVideo;
            fileName1 = fileName;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new SweetAlertDialog(FileUploadforMeena.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(getResources().getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {
                // paths[0] is the source URI string and paths[1] the output directory; the return
                // value is the compressed file's path.
                filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);
            } catch (URISyntaxException | NumberFormatException e) {
                // These two exceptions are only logged and yield null, which onPostExecute handles
                // in its catch.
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
                // A null path throws here, and the catch below skips the tile and the entry, so
                // nothing is queued for upload.
                File imageFile = new File(compressedFilePath);

                // Size from the compressed file: 3 145 728 bytes give 3072 KB and then "3.0 MB",
                // while 512 000 bytes give "500.0 KB".
                float length = imageFile.length() / 1024f; // Size in KB
                String value;
                if (length >= 1024)
                    value = length / 1024f + " MB";
                else
                    value = length + " KB";

                String text = String.format(Locale.US, "%s\nName: %s\nSize: %s",
                        "" + "Complete", imageFile.getName(), value);
                // Reads the "TaskLocation" coordinates into latitude and longitude, with "0.0"
                // when absent.
                SharedPreferences prefs = getSharedPreferences("TaskLocation", MODE_PRIVATE);
                latitude = prefs.getString("latitude", "0.0");
                longitude = prefs.getString("longitude", "0.0");

                PackageInfo pInfo = null;
                try {
                    pInfo = FileUploadforMeena.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                String app_version = pInfo.versionName;

                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
                format.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                String AddedOn = format.format(new Date());

                // SourcefilePath still holds the picked clip's path here, so the thumbnail comes
                // from it; ThumbnailUtils can return null, which stops the tile building.
                Bitmap thumb = ThumbnailUtils.createVideoThumbnail(SourcefilePath, MediaStore.Video.Thumbnails.MICRO_KIND);

                // Tile of 200 x 200 that plays the clip from its content URI when tapped.
                RelativeLayout relativeLayout = getRelativeLayoutWithVideoViewForInertingIntoLinearLayout(uriForVideo, 200, 200);
                View view = getVideoViewForRelativeLayoutForGallery(uriForVideo, thumb, 200, 200);
                relativeLayout.addView(view);
                relativeLayout.setVisibility(View.VISIBLE);

                // Tile children in order: thumbnail, cross button, path text, so the cross button
                // finds the path at index 2.
                View imageViewForRelativeLayoutCrossVedio = getImageViewForRelativeLayoutCrossVedio("video");
                View textView = getTextView(VideoCompressFilePath);
                // The tile's tag is the name the cross button later matches against each entry's
                // FileName.
                imageViewForRelativeLayoutCrossVedio.setTag(fileName);
                relativeLayout.setTag(fileName);

                imageViewForRelativeLayoutCrossVedio.setPadding(0, 0, 0, 0); // LEFT TOP RIGHT BOTTOM
                relativeLayout.setPadding(0, 0, 0, 0); // LEFT TOP RIGHT BOTTOM
                relativeLayout.addView(imageViewForRelativeLayoutCrossVedio);
                relativeLayout.addView(textView);


                // ImageClick is "1" for every result, so the tile goes to strip 1.
                if (ImageClick.equalsIgnoreCase("1")) {
                    ll_for_add_image1.setVisibility(View.VISIBLE);
                    ll_for_add_image1.addView(relativeLayout);
                } else if (ImageClick.equalsIgnoreCase("2")) {
                    ll_for_add_image2.setVisibility(View.VISIBLE);
                    ll_for_add_image2.addView(relativeLayout);
                } else if (ImageClick.equalsIgnoreCase("3")) {
                    ll_for_add_image3.setVisibility(View.VISIBLE);
                    ll_for_add_image3.addView(relativeLayout);
                } else if (ImageClick.equalsIgnoreCase("4")) {
                    ll_for_add_image4.setVisibility(View.VISIBLE);
                    ll_for_add_image4.addView(relativeLayout);
                }
                // The entry's FilePath, like the hidden text on the tile, is the compressed file
                // path.
                SourcefilePath = VideoCompressFilePath;
                // The size string carries a unit, such as "3.0 MB", whereas photo entries carry
                // whole kilobytes.
                getClickImageList(AddedOn, value);

                Log.i("Silicompressor", "Path: " + compressedFilePath);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        this.location = location;
        currentlat = String.valueOf(location.getLatitude());
        currentlong = String.valueOf(location.getLongitude());
        SharedPreferences.Editor editor = getSharedPreferences("AppLocation", MODE_PRIVATE).edit();
        editor.putString("latitude", String.valueOf(location.getLatitude()));
        editor.putString("longitude", String.valueOf(location.getLongitude()));
        Log.e("Latitude", String.valueOf(location.getLatitude()));

        runOnUiThread(() -> {

        });
        // commit() writes the preferences synchronously, unlike apply() in the fused callback.
        editor.commit();

    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

    }


    /**
     * Sends the whole video in one multipart request through a Retrofit client built on
     * uploadPath, and Retrofit requires that base URL to end with "/". FileUpload1's background
     * thread waits here for the callback, which sets videoUploadStatus to 1 on success and 0
     * otherwise, and the return value is whether the server took the video.
     */
    private boolean uploadVideoFile(String videoPath, String paramFilePath, String paramFileName, String uploadPath, String userName, String fileFor) {
        File videoFile = new File(videoPath);
        // The compressed file must exist; otherwise the method returns false at once.
        if (!videoFile.exists()) {
            Log.e("Upload", "Video file does not exist at path: " + videoPath);
            Toast.makeText(FileUploadforMeena.this, "Video file not found", Toast.LENGTH_SHORT).show();
            return false;
        }

        long fileSizeInBytes = videoFile.length();
        // Size in MiB for the log: 5 242 880 bytes give 5.0.
        double fileSizeInMB = fileSizeInBytes / (1024 * 1024.0);
        Log.d("Upload", "Video file size: " + fileSizeInMB + " MB");

        // Multipart part "video", typed video/mp4, with paramFilePath as its file name; the body
        // is read from the file when the request is written.
        MultipartBody.Part body = MultipartBody.Part.createFormData("video", paramFilePath,
                RequestBody.create(MediaType.parse("video/mp4"), videoFile));
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), paramFileName);

        // BASIC logging prints only request and response lines with their sizes.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();

        // A client is built per call, because the base URL comes from the server at upload time.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(uploadPath)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        RetrofitInterface apiService = retrofit.create(RetrofitInterface.class);

        // paramFilePath, userName and fileFor also travel as separate arguments of uploadVideo,
        // mapped as RetrofitInterface declares.
        Call<ResponseBody> call = apiService.uploadVideo(body, paramFilePath, userName, fileFor);

        // Retrofit on Android delivers enqueue callbacks on the main thread, so this wait must run
        // on a background thread, as it does from FileUpload1, or the callback could never arrive.
        CountDownLatch answered = new CountDownLatch(1);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is read before the status is set, so an IOException here leaves
                        // videoUploadStatus at 0 and the method returns false.
                        Log.d("Upload", "Success: " + response.body().string());
                        Toast.makeText(FileUploadforMeena.this, "Video Upload Successful", Toast.LENGTH_SHORT).show();
                        videoUploadStatus = 1;
                    } catch (IOException e) {
                        Log.e("Upload", "Error reading response: " + e.getMessage());
                    }
                } else {
                    Log.e("Upload", "Upload failed: Code " + response.code() + " Message: " + response.message());
                    Toast.makeText(FileUploadforMeena.this, "Upload Failed: " + response.message(), Toast.LENGTH_SHORT).show();
                    // A non-2xx response counts as a failure.
                    videoUploadStatus = 0;
                }
                answered.countDown();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("Upload", "Error: " + t.getMessage());
                Toast.makeText(FileUploadforMeena.this, "Upload Error: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                videoUploadStatus = 0;
                answered.countDown();
            }
        });
        try {
            // Blocks until either callback counts down; an interrupt returns false.
            answered.await();
        } catch (InterruptedException e) {
            return false;
        }
        // Read after the latch is released, so the callback has already written the status by now.
        return videoUploadStatus == 1;
    }
}
