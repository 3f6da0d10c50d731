/*
 * Marks attendance by face from the camera preview. Each frame is rotated and shrunk into a crop
 * bitmap, ML Kit finds faces and eye-open probabilities in it, and a seen blink unlocks comparison
 * of a 112x112 face image against embeddings loaded from the local database. processImage,
 * onFacesDetected and updateResults form one pipeline guarded by computingDetection, so one frame
 * is analysed at a time, while profileCreation carries the blink state between frames. A close
 * enough match is checked against today's records, then saveMethodWork inserts a tbl_Attendance
 * row, and in one case ForManualSyncWork sends it to the server through Retrofit.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioManager;
import android.media.ImageReader;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PersonsListForAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.TFLiteObjectDetectionAPIModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env.BorderedText;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.FaceMeshWork.env.ImageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.SimilarityClassifierPRD;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.GPSelectedBySachivActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.SachivCommonDashboardActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onPreviewSizeChosen and processImage override hooks of CameraPRDActivity; getRgbBytes,
 * readyForNextImage, runInBackground, getCameraFacing, isDebug, previewWidth and previewHeight are
 * inherited from it.
 */
public class DetectorActivity extends CameraPRDActivity implements ImageReader.OnImageAvailableListener {

  /**
   * Requested preview size, returned from getDesiredPreviewFrameSize; onPreviewSizeChosen works
   * from the size it is actually given.
   */
  private static final   Size DESIRED_PREVIEW_SIZE = new Size(640, 480);
  /**
   * Label text size in dp, converted to pixels for BorderedText in onPreviewSizeChosen.
   */
  private static final float TEXT_SIZE_DIP = 10;
  private OverlayView trackingOverlay;
  /**
   * Degrees between the camera image and the screen, computed as rotation minus
   * getScreenOrientation(); 90 or 270 means width and height trade places for the crop and
   * portrait bitmaps.
   */
  private Integer sensorOrientation;

  /**
   * Face-embedding model created in onPreviewSizeChosen; LoadEmbbinding registers stored
   * embeddings on it and onFacesDetected queries it with faceBmp.
   */
  private SimilarityClassifierPRD detector;

  private long lastProcessingTimeMs;
  /**
   * Full preview frame in camera orientation, refilled from getRgbBytes for each processed frame.
   */
  private Bitmap rgbFrameBitmap = null;
  /**
   * Half-size, rotated copy of the frame drawn through frameToCropTransform; it is the only image
   * ML Kit sees, so face boxes come back in this bitmap's coordinates.
   */
  private Bitmap croppedBitmap = null;
  /**
   * Copy of croppedBitmap taken at the start of each onFacesDetected call.
   */
  private Bitmap cropCopyBitmap = null;
  /**
   * Full-size frame rotated upright; face images are cut from it so they keep more pixels than
   * croppedBitmap offers.
   */
  private Bitmap portraitBmp = null;
  /**
   * Square model input of TF_OD_API_INPUT_SIZE pixels, overwritten for every face before
   * recognizeImage.
   */
  private Bitmap faceBmp = null;

  /**
   * Maps preview-frame coordinates into croppedBitmap; cropToFrameTransform is its inverse and
   * carries ML Kit boxes back to frame coordinates.
   */
  private Matrix frameToCropTransform;
  private Matrix cropToFrameTransform;

  private BorderedText borderedText;

  // Face detector
  private FaceDetector faceDetector;

  private FloatingActionButton savephoto;
  private FloatingActionButton fab_add;
  /**
   * Hint line written from background work through runOnUiThread: blink prompts, blink markers and
   * the no-match distances.
   */
  private TextView tv_for_hint;
  private Animation animation;

  /**
   * Receives the result boxes in updateResults and draws them on trackingOverlay through the
   * callback set in onPreviewSizeChosen.
   */
  private MultiBoxTracker tracker;

  /**
   * Passed as the aspect flag to ImageUtils.getTransformationMatrix when frameToCropTransform is
   * built.
   */
  private static final boolean MAINTAIN_ASPECT = false;


  private static final boolean SAVE_PREVIEW_BITMAP = false;
  private static final float MINIMUM_CONFIDENCE_TF_OD_API = 0.5f;

  enum DetectorMode {
    TF_OD_API;
  }

  /**
   * Single-value mode; the switch in onFacesDetected has only this one case.
   */
  private static final DetectorMode MODE = DetectorMode.TF_OD_API;

  private static final boolean TF_OD_API_IS_QUANTIZED = false;
  /**
   * Side length in pixels of the square face image given to the model; onFacesDetected scales each
   * face box to it.
   */
  private static final int TF_OD_API_INPUT_SIZE = 112;
  /**
   * Model file loaded from assets, together with the label file below, by
   * TFLiteObjectDetectionAPIModel.create.
   */
  private static final String TF_OD_API_MODEL_FILE = "mobile_face_net.tflite";


  private static final String TF_OD_API_LABELS_FILE = "file:///android_asset/labelmap.txt";


  /**
   * Copied from the intent in onCreate and null when the caller did not put them; saveMethodWork
   * substitutes "0" for a missing PLocation_Distance and the User record's panchayat for a missing
   * SelectedPanchayatID.
   */
  String PLocation_Distance,SelectedPanchayatID;
  private String currentLat,currentLong;

  /**
   * Punch type from the intent; "M" and "E" are the two values the matching and saving code act
   * on, and when it is null LoadEmbbinding is not called and no face is matched.
   */
  private String AttendanceType;
  /**
   * forwhat (from the FromPersonList extra) selects the FromPersonList branch of saveMethodWork,
   * while Forwhat (from the Forwhat extra) is only passed on to GPSelectedBySachivActivity.
   */
  String forwhat;

  /**
   * mDesignationId is written to the record in the FromPersonList branch of saveMethodWork.
   */
  String mOfficeId,mDesignationId;

  /**
   * AttendanceReceivedFrom is stored on the record (defaulting to "GP") and decides in
   * onBackPressed whether Block, District or State callers return to
   * SachivCommonDashboardActivity.
   */
  private String Forwhat,AttendanceReceivedFrom;

  private ConstraintLayout bottomSheetLayout;

  String GrampanchayatName,BlockName,disName;
  /**
   * User record read in onCreate and again in ForManualSyncWork; it supplies ids for the saved row
   * and for LoadEmbbinding when no person is chosen, and a Post_Id of 10 routes navigation to
   * GPSelectedBySachivActivity.
   */
  User Sa05details;
  /**
   * Name shown in the success dialog: the logged-in person's name, replaced in onCreate by the
   * chosen person's name when mPerticularPersonId is non-empty.
   */
  String UserLoginPersonName,UserDesigName;
  /**
   * Day as dd/MM/yyyy in Asia/Kolkata time, set once in onCreate and stored as Attendance_AddedOn;
   * onFacesDetected formats its own copy for the duplicate check.
   */
  String TodayDate = "";

  /**
   * True while a frame is in the pipeline; processImage skips frames while it is set, and
   * updateResults, the ML Kit failure listener and the catch in onFacesDetected clear it.
   */
  private boolean computingDetection = false;
  /**
   * Passed to onFacesDetected as add, which makes it cut a crop of each face; cleared after each
   * background run.
   */
  private boolean addPending = false;
  /**
   * Frame counter incremented per processImage call and handed to the tracker with each result
   * list.
   */
  private long timestamp = 0;
  /**
   * Set by LoadEmbbinding from the stored MapDistance, or 50 when none is stored.
   */
  private int Mapdistancemain = 0;
  /**
   * Largest embedding distance that still counts as a match; LoadEmbbinding, which runs only when
   * AttendanceType is non-null, sets it to 0.85, and the matching branch in onFacesDetected also
   * requires a non-null AttendanceType.
   */
  private float facedistancemain = Float.MAX_VALUE;
  /**
   * Blink latch: set when either eye's probability reads as a blink, cleared when a frame has no
   * faces; matching runs only while it is true, so a person must blink before a match is tried and
   * again after leaving the frame.
   */
  private boolean profileCreation = false;
  /**
   * Raised just before saveMethodWork in the non-staff path and lowered when the success dialog is
   * built, so the dialog appears only for a newly saved record.
   */
  private boolean isFaceMatched = false;
  /**
   * Outcome of the last SavingDataForDailyAttendance reply, written from its Retrofit callbacks.
   */
  boolean isDataSync = false;

  /**
   * Makes a new ToneGenerator on the alarm stream at volume 100 on every call, plays a 200 ms
   * tone and releases the generator once the tone has finished.
   */
  public static void Beep(){
    ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
    toneGen1.startTone(93, 200);
    new Handler(Looper.getMainLooper()).postDelayed(toneGen1::release, 300);
  }

  /**
   * Compares SDK_INT with Build.VERSION_CODES.Q, so it returns true on API level 29 and later.
   */
  public static boolean isAndroidOreoOrHigher()
  {
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

    /**
     * Intent extras: mPerticularPersonId picks whose embeddings load and whose record is saved,
     * forStaff equal to "forStaff" switches to matching against all stored profiles, and mCommonId
     * is required by the FromPersonList save.
     */
    String mPerticularEmpMob,mPerticularPersonId;
    String forStaff;
    String mCommonId,IsManualAttendanceId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findViewBYIDs();

    // Extras are read only when a bundle exists; without one every extra field stays null and
    // saving falls to the default branch that uses the User record's own ids.
    android.os.Bundle  bundle = getIntent().getExtras();
    if(bundle != null) {
      mPerticularEmpMob = bundle.getString("EmpValidMobileNo");
      mPerticularPersonId = bundle.getString("mPerticularPersonId");
      AttendanceType = bundle.getString("AttendanceType");
      forwhat = bundle.getString("FromPersonList");
      mCommonId = bundle.getString("mCommonId");
      IsManualAttendanceId = bundle.getString("IsManualAttendanceId");
      mDesignationId = bundle.getString("mDesignationId");
      mOfficeId = bundle.getString("mOfficeId");

      forStaff = bundle.getString("forStaff");
      PLocation_Distance = bundle.getString("PLocation_Distance");
      SelectedPanchayatID = bundle.getString("SelectedPanchayatID");
      currentLat = bundle.getString("currentLat");
      currentLong = bundle.getString("currentLong");
      AttendanceReceivedFrom = bundle.getString("AttendanceReceivedFrom");
      Forwhat = bundle.getString("Forwhat");

    }


    // Locale en keeps Latin digits in the string whatever the device language, and the fixed
    // Asia/Kolkata zone keeps the day independent of the device zone.
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
    dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
    TodayDate = dateFormat.format(new Date());

    // One DataSources session reads the User record and names and is closed right after.
    DataSources dataSources = new DataSources(this);
    dataSources.open();
    Sa05details = dataSources.getSA05Details();
    UserLoginPersonName = dataSources.UserPersonName();
    // A non-empty mPerticularPersonId replaces the logged-in name with that person's name for the
    // success dialog.
    if((mPerticularPersonId != null) && !mPerticularPersonId.equalsIgnoreCase("")){
      UserLoginPersonName = dataSources.getPersonName(mPerticularPersonId);
    }
    UserDesigName = dataSources.UserPersonDesigName();
    if(Sa05details != null){
      disName =Sa05details.getDistrict_Name();
      BlockName = Sa05details.getBlock_Name();
      GrampanchayatName = Sa05details.getPanchayat_Name();
    }
    dataSources.close();
    fab_add.setVisibility(View.GONE);
    savephoto.setVisibility(View.GONE);
    animation = AnimationUtils.loadAnimation(this, R.anim.animation_rotate);

    // create FaceDetector
    FaceDetectorOptions faceDetectorOptions =
            new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                    .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                    .build();
    // Classification mode in the options above is what gives getLeftEyeOpenProbability and
    // getRightEyeOpenProbability values for the blink check; FAST mode favours speed per frame.
    faceDetector = FaceDetection.getClient(faceDetectorOptions);
  }

  private void findViewBYIDs(){
    bottomSheetLayout =  findViewById(R.id.bottom_sheet_layout);
    fab_add = findViewById(R.id.fab_add);
    savephoto = findViewById(R.id.savephoto);
    tv_for_hint = findViewById(R.id.tv_for_hint);
  }

  /**
   * Setup that needs the preview size: loads the model and embeddings, sizes the working bitmaps
   * and builds the coordinate transforms. A model load IOException calls finish(), and the setup
   * after the catch still runs.
   */
  @Override
  public void onPreviewSizeChosen(final Size size, final int rotation) {
    final float textSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE_DIP, getResources().getDisplayMetrics());
    borderedText = new BorderedText(textSizePx);
    borderedText.setTypeface(Typeface.MONOSPACE);

    tracker = new MultiBoxTracker(this);
    try {
      // create reads the model and labels from assets with input size 112 and float
      // (non-quantized) weights.
      detector = TFLiteObjectDetectionAPIModel.create(
              getAssets(),TF_OD_API_MODEL_FILE,TF_OD_API_LABELS_FILE,TF_OD_API_INPUT_SIZE,TF_OD_API_IS_QUANTIZED);
      // Embeddings load only when AttendanceType came with the intent; "forStaff" selects all
      // profiles, otherwise a single person's.
      if (AttendanceType != null) {
        if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
          LoadEmbbinding(forStaff);
        }else{
          LoadEmbbinding("");
        }
      }

    } catch (final IOException e) {
      e.printStackTrace();
      finish();
    }
    previewWidth = size.getWidth();
    previewHeight = size.getHeight();

    // Example: rotation 90 with screen orientation 0 gives 90, so a 640x480 preview yields a
    // target 480 wide and 640 tall.
    sensorOrientation = rotation - getScreenOrientation();
    rgbFrameBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
    int targetW, targetH;
    if (sensorOrientation == 90 || sensorOrientation == 270) {
      targetH = previewWidth;
      targetW = previewHeight;
    }
    else {
      targetW = previewWidth;
      targetH = previewHeight;
    }
    // The crop is half the target on each side; for the 480x640 target that is 240x320, a quarter
    // of the pixels for ML Kit to scan.
    int cropW = (int) (targetW / 2.0);
    int cropH = (int) (targetH / 2.0);

    croppedBitmap = Bitmap.createBitmap(cropW, cropH, Bitmap.Config.ARGB_8888);

    // portraitBmp keeps the full target size, 480x640 in that example, so face images are cut from
    // more pixels.
    portraitBmp = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
    faceBmp = Bitmap.createBitmap(TF_OD_API_INPUT_SIZE, TF_OD_API_INPUT_SIZE, Bitmap.Config.ARGB_8888);

    // Maps the preview frame onto the crop size with sensorOrientation applied.
    frameToCropTransform =
            ImageUtils.getTransformationMatrix(
                    previewWidth, previewHeight,
                    cropW, cropH,
                    sensorOrientation, MAINTAIN_ASPECT);

    // invert fills cropToFrameTransform in place with the reverse mapping, from croppedBitmap back
    // to the preview frame.
    cropToFrameTransform = new Matrix();
    frameToCropTransform.invert(cropToFrameTransform);

    trackingOverlay = (OverlayView) findViewById(R.id.tracking_overlay);
    // The overlay redraws through this callback whenever postInvalidate is called from
    // processImage or updateResults; debug drawing is added when isDebug() is true.
    trackingOverlay.addCallback(
            new OverlayView.DrawCallback() {

              @Override
              public void drawCallback(final Canvas canvas) {
                tracker.draw(canvas);
                if (isDebug()) {
                  tracker.drawDebug(canvas);
                }
              }
            });

    tracker.setFrameConfiguration(previewWidth, previewHeight, sensorOrientation);
  }
  // Registers the stored face embeddings with the detector
  private void LoadEmbbinding(String forStaff){
    // MapDistance is read first; a null value falls back to 50, and a non-numeric one makes
    // Integer.parseInt throw NumberFormatException.
    DataSources dataSources = new DataSources(this);
    dataSources.open();
    EyeBlinkHandDetection objOfEyeBlinkAndandDetection = dataSources.get_tbl_EyeBlinkAndandDetection();
    String defaultmapDistance = objOfEyeBlinkAndandDetection.getMapDistance();
    objOfEyeBlinkAndandDetection.getFaceDistance();
    if (defaultmapDistance != null) {
      Mapdistancemain = Integer.parseInt(defaultmapDistance);
    }else{
      Mapdistancemain = 50;
    }

    dataSources.close();
    // this is default set
    facedistancemain = Float.parseFloat("0.85");

    List<tbl_ProfilePhoto> registered = new ArrayList<>();
    DataSources dbHelper = new DataSources(this);
    dbHelper.open();
    // Staff mode loads every stored profile so any registered person can match; otherwise only the
    // chosen person's profiles, or those of the User record's own Person_Id when no person was
    // chosen.
    if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
      registered = dbHelper.getListOf_tblProfilePhotoTakingDataForAll();
    }else{
      if (mPerticularPersonId != null) {
        registered = dbHelper.getListOf_tblProfilePhotoTakingData(mPerticularPersonId);
      }else{
        registered = dbHelper.getListOf_tblProfilePhotoTakingData(String.valueOf(Sa05details.getPerson_Id()));
      }
    }

    dbHelper.close();

    // Each stored row becomes one Recognition holding its person id, title, box, colour and the
    // 0.85 threshold; a null or empty list registers nothing.
    if ((registered != null)&&(!registered.isEmpty())) {
      for (int i = 0; i < registered.size(); i++) {
        RectF rectF = new RectF();
        rectF.left = registered.get(i).getLeft();
        rectF.top = registered.get(i).getTop();
        rectF.right = registered.get(i).getRight();
        rectF.bottom = registered.get(i).getBottom();
        SimilarityClassifierPRD.Recognition result = new SimilarityClassifierPRD.Recognition(
                registered.get(i).getProfile_PersonID(),
                registered.get(i).getTitle(), facedistancemain, rectF);
        result.setColor(registered.get(i).getColor());

        List<Float> embeedingList = new ArrayList<>();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<Float>>() {
        }.getType();
        // The embedding is stored as a JSON array of floats, which Gson reads back into a
        // List<Float>.
        embeedingList = gson.fromJson(registered.get(i).getJsonEmbeedings(), listType);
        // Values go into row 0 of a 1x192 array; a shorter list leaves trailing zeros, and more
        // than 192 values throw ArrayIndexOutOfBoundsException.
        float[][] emb = new float[1][192];    // this is default for Mobilenet
        for (int j = 0; j < embeedingList.size(); j++) {
          emb[0][j] = embeedingList.get(j);
        }
        result.setExtra(emb);
        // The key appends the row index to the person id, giving 57_0 and 57_1 for two photos of
        // person 57, so keys stay distinct across rows.
        detector.register(registered.get(i).getProfile_PersonID() + "_" + i, result);
      }
    }
  }

  /**
   * Runs through runInBackground for one frame: for each face it updates the blink latch, builds
   * the 112x112 model input, matches it when a blink has been seen, saves attendance on a new
   * match, and collects a Recognition for the tracker. Ends with updateResults, or clears
   * computingDetection itself if anything throws.
   */
  private void onFacesDetected(long currTimestamp, List<Face> faces, boolean add) {
    cropCopyBitmap = Bitmap.createBitmap(croppedBitmap);
    final Canvas canvas = new Canvas(cropCopyBitmap);
    final Paint paint = new Paint();
    paint.setColor(Color.RED);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(2.0f);

    float minimumConfidence = MINIMUM_CONFIDENCE_TF_OD_API;
    switch (MODE) {
      case TF_OD_API:
        minimumConfidence = MINIMUM_CONFIDENCE_TF_OD_API;
        break;
    }

    final List<SimilarityClassifierPRD.Recognition> mappedRecognitions = new LinkedList<>();

    // Maps the full rgbFrameBitmap into portraitBmp, rotating about the frame centre by
    // sensorOrientation and recentring in the portrait size.
    Matrix cropToPortraitTransform = createTransform(rgbFrameBitmap.getWidth(), rgbFrameBitmap.getHeight(), portraitBmp.getWidth(), portraitBmp.getHeight(), sensorOrientation);

    final Canvas portraitCanvas = new Canvas(portraitBmp);
    // The upright full-size frame is drawn once per call and shared by every face below.
    portraitCanvas.drawBitmap(rgbFrameBitmap, cropToPortraitTransform, null);

    // One canvas on faceBmp serves all faces; each face overwrites the pixels before its own
    // recognizeImage call.
    final Canvas c = new Canvas(faceBmp);

    try {
      for (Face face : faces) {

      // ML Kit gives the box in croppedBitmap pixels, the image it was handed.
      final RectF boundingBox = new RectF(face.getBoundingBox());
      try {
        // Keeps the digits after the decimal point of the probability. For example, 0.05 gives
        // "05", which starts with "0" and counts as a blink, while 0.73 gives "73" and does not. A
        // fully open eye (1.0) is skipped, since its "0" would count as a blink.
        String LeftEyeBlinking = "";
        String RightEyeBlinking = "";
        if (face.getLeftEyeOpenProbability() != null && face.getLeftEyeOpenProbability() < 1f) {
          LeftEyeBlinking = face.getLeftEyeOpenProbability().toString().replace(".", "_").split("_")[1];
        }
        if (face.getRightEyeOpenProbability() != null && face.getRightEyeOpenProbability() < 1f) {
          RightEyeBlinking = face.getRightEyeOpenProbability().toString().replace(".", "_").split("_")[1];
        }
        // Either eye alone sets profileCreation; the hint shows one underscore for the left eye
        // and two for the right.
        if (LeftEyeBlinking.startsWith("0")) {
          profileCreation = true;
          runOnUiThread(new Runnable() {
            public void run() {
              tv_for_hint.setText("_");
            }
          });
          Log.d("LeftEye",  "" + LeftEyeBlinking);
        }
        if (RightEyeBlinking.startsWith("0")) {
          profileCreation = true;
          runOnUiThread(new Runnable() {
            public void run() {
              tv_for_hint.setText("__");
            }
          });
          Log.d("RightEye",  "" + RightEyeBlinking );
        }
      } catch (Exception e) {
        // A failure reading the probabilities is only logged; the face still goes on to
        // recognition with the latch as it was.
        Log.d("EyeBlink", "" + e.getMessage());
      }

      // crop space -> preview frame, then preview frame -> portrait bitmap
      cropToFrameTransform.mapRect(boundingBox);
      RectF faceBB = new RectF(boundingBox);
      cropToPortraitTransform.mapRect(faceBB);

      // Scale factors that stretch the face box to TF_OD_API_INPUT_SIZE; a 224x280 box gives sx
      // 0.5 and sy 0.4, so the face is squeezed into the square without keeping its aspect.
      float sx = ((float) TF_OD_API_INPUT_SIZE) / faceBB.width();
      float sy = ((float) TF_OD_API_INPUT_SIZE) / faceBB.height();
      Matrix matrix = new Matrix();
      // Translating first puts the box's top-left at the origin before scaling; in the other order
      // the offset would be scaled too.
      matrix.postTranslate(-faceBB.left, -faceBB.top);
      matrix.postScale(sx, sy);

      c.drawBitmap(portraitBmp, matrix, null);

      String label = "";
      float confidence = -1f;
      int color = Color.YELLOW;
      Object extra = null;
      Bitmap crop = null;

      // The crop is cut only when add is true; faceBB is cast to int and must lie inside
      // portraitBmp, otherwise createBitmap throws and the outer catch ends the frame.
      if (add) {
        crop = Bitmap.createBitmap(portraitBmp,
                (int) faceBB.left,
                (int) faceBB.top,
                (int) faceBB.width(),
                (int) faceBB.height());
      }

      final long startTime = SystemClock.uptimeMillis();
      // recognizeImage is timed with uptimeMillis; only the first entry of the returned list is
      // used below.
      final List<SimilarityClassifierPRD.Recognition> resultsAux = detector.recognizeImage(faceBmp, add);
      lastProcessingTimeMs = SystemClock.uptimeMillis() - startTime;

      try {
        if (resultsAux.size() > 0) {
          SimilarityClassifierPRD.Recognition result = resultsAux.get(0);
          extra = result.getExtra();
            // Matching happens only for the M and E punch types; other values leave the face
            // unlabelled.
            if ((AttendanceType != null)&&(AttendanceType.equalsIgnoreCase("M") || AttendanceType.equalsIgnoreCase("E"))) {
              Log.i("facedistancemain", facedistancemain + "");
              if (profileCreation) {
                // Lower distance means closer embeddings: with the 0.85 threshold, 0.62 counts as
                // a match while 0.91 only writes the hint with both numbers.
                float conf = result.getDistance();
                if (conf < facedistancemain) {
                  // Keeps the text before the first underscore; a title such as 57_1 gives 57,
                  // which the branches below compare with person ids.
                  label = result.getTitle().split("_")[0];

                  if (label != null && !label.equalsIgnoreCase("")) {

                    String Name = "";
                    String PresentMsg = "";
                    try {
                      DataSources dataSources = new DataSources(this);
                      dataSources.open();
                      // These branches only look up Name and set PresentMsg; the duplicate check
                      // and save after dataSources.close() run whichever branch was taken.
                      if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
                        Name = dataSources.getName_tbl_PanchayatEmployee(label);
                        PresentMsg = "yes";
                      } else if (label.equalsIgnoreCase(mPerticularPersonId)) {
                        Name = dataSources.getName_tbl_PanchayatEmployee(mPerticularPersonId);
                        PresentMsg = "yes";
                      } else {
                        if (label.equalsIgnoreCase(Sa05details.getPerson_Id() + "")) {
                          PresentMsg = "yes";
                          Name = dataSources.getSA05DetailsName(Sa05details.getPerson_Id() + "");
                        }
                      }

                      dataSources.close();
                      // Staff mode: a record already stored for this person, type and day only
                      // adds " Already" to the name; otherwise saveMethodWork gets the matched id
                      // so the row is filed under that person.
                      if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String TodayDate = dateFormat.format(new Date());
                        DataSources dataSources1 = new DataSources(this);
                        dataSources1.open();
                        int countIsAvailable = dataSources1.getCountTbl_Attendance(label, AttendanceType, TodayDate);
                        dataSources1.close();
                        if (countIsAvailable > 0) {
                          Name = Name + " Already";
                        } else {
                          saveMethodWork(label);
                        }
                      } else {
                        // Non-staff mode saves with an empty id, since saveMethodWork takes the
                        // person from mPerticularPersonId or the User record; isFaceMatched is
                        // raised only for a new save, which is what opens the dialog.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String TodayDate = dateFormat.format(new Date());
                        DataSources dataSources1 = new DataSources(this);
                        dataSources1.open();
                        int countIsAvailable = dataSources1.getCountTbl_Attendance(label, AttendanceType, TodayDate);
                        dataSources1.close();
                        if (countIsAvailable > 0) {
                          Name = Name + " Already";
                        } else {
                          isFaceMatched = true;
                          saveMethodWork("");
                        }
                        if (isFaceMatched) {
                          isFaceMatched = false;
                          SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this);
                          sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                          // The type is M or E here, checked above, so one of the two titles is
                          // always set.
                          if (AttendanceType.equalsIgnoreCase("M")) {
                            sweetAlertDialog.setTitle(getResources().getString(R.string.attendence_sucessfull_punch_in) + UserLoginPersonName);
                          } else if (AttendanceType.equalsIgnoreCase("E")) {
                            sweetAlertDialog.setTitle(getResources().getString(R.string.attendence_sucessfull_punch_out) + UserLoginPersonName);
                          }
                          // Touches outside are ignored; confirming dismisses the dialog and
                          // leaves through the routing below.
                          sweetAlertDialog.setCanceledOnTouchOutside(false);
                          sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                              sweetAlertDialog.dismissWithAnimation();

                              // Same routing as onBackPressed for non-staff users: Post_Id 10 goes
                              // to GPSelectedBySachivActivity with the Forwhat extra, anything
                              // else to DashBoardPRDActivity, and CLEAR_TOP removes activities
                              // above the target if it is already in the task.
                              if ((Sa05details != null)&&(Sa05details.getPost_Id() == 10)){
                                Intent Intent = new Intent(DetectorActivity.this, GPSelectedBySachivActivity.class);
                                Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Intent.putExtra("Forwhat",Forwhat);
                                startActivity(Intent);
                                finish();
                              }else{
                                Intent Intent = new Intent(DetectorActivity.this, DashBoardPRDActivity.class);
                                Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(Intent);
                                finish();
                              }
                            }
                          });
                          sweetAlertDialog.show();
                        }
                      }

                      // PresentMsg ends as "yes" on this path and in the catch, so any label that
                      // reaches this block is rewritten as Name plus " Present".
                      PresentMsg = "yes";
                    } catch (Exception ex) {
                      // Database or dialog errors are shown as a toast on the UI thread and the
                      // face is still drawn.
                      PresentMsg = "yes";
                      runOnUiThread(new Runnable() {
                        public void run() {
                          Toast.makeText(DetectorActivity.this, ex.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                      });
                    }

                    if (PresentMsg.equalsIgnoreCase("yes")) {
                      label = Name + " Present";
                    }
                  }

                  // Green when the recognised id is "0", red otherwise; faces that never reach
                  // this point stay yellow.
                  if (result.getId().equals("0")) {
                    color = Color.GREEN;
                  } else {
                    color = Color.RED;
                  }
                } else {
                  runOnUiThread(new Runnable() {
                    public void run() {
                      tv_for_hint.setText(getResources().getString(R.string.facenotmatch) + " : " + conf + " : " + facedistancemain);
                    }
                  });
                }
              } else {
                // No blink has been seen for the current face, so the user is prompted to blink
                // instead of being matched.
                runOnUiThread(new Runnable() {
                  public void run() {
                    tv_for_hint.setText(getResources().getString(R.string.blink_your_eyes));
                  }
                });
              }
            }
        }

      } catch (Exception ex) {
        // Any failure in the matching block is logged and the face still gets a box.
        Log.i("Exception", ex.getMessage());
      }

      // The front camera image is mirrored, so the box is flipped about the frame centre:
      // vertically when the sensor is at 90 or 270, horizontally otherwise; on a 640-wide frame a
      // box from x 100 to 200 becomes 440 to 540.
      if (getCameraFacing() == CameraCharacteristics.LENS_FACING_FRONT) {
        Matrix flip = new Matrix();
        if (sensorOrientation == 90 || sensorOrientation == 270) {
          flip.postScale(1, -1, previewWidth / 2.0f, previewHeight / 2.0f);
        }
        else {
          flip.postScale(-1, 1, previewWidth / 2.0f, previewHeight / 2.0f);
        }
        flip.mapRect(boundingBox);
      }
      // Every face yields a Recognition with id "0" and confidence -1; the label carries the name
      // and status text and the colour chosen above.
      final SimilarityClassifierPRD.Recognition result = new SimilarityClassifierPRD.Recognition(
              "0", label, confidence, boundingBox);
      result.setColor(color);
      result.setLocation(boundingBox);
      result.setExtra(extra);
      result.setCrop(crop);
      mappedRecognitions.add(result);
    }

    // Handing the list to updateResults is what clears computingDetection on the normal path.
    updateResults(currTimestamp, mappedRecognitions);
    } catch (Exception ex){
      // An exception skips updateResults, so the flag is cleared here to let the next frame in.
      ex.getMessage();
      computingDetection = false;
    }
  }

  /**
   * Sends the frame's boxes to the tracker, asks the overlay to redraw, and reopens the pipeline
   * for the next frame by clearing computingDetection.
   */
  private void updateResults(long currTimestamp, final List<SimilarityClassifierPRD.Recognition> mappedRecognitions) {
    tracker.trackResults(mappedRecognitions, currTimestamp);
    trackingOverlay.postInvalidate();
    computingDetection = false;

    if (mappedRecognitions.size() > 0) {
      SimilarityClassifierPRD.Recognition rec = mappedRecognitions.get(0);
      if (rec.getExtra() != null) {
        runOnUiThread(
                new Runnable() {
                  @Override
                  public void run() {
                  }
                });
      }
    }
  }

  /**
   * Stamps the frame, drops it while an earlier frame is still in work, otherwise copies the
   * pixels, releases the buffer and gives a downscaled copy to ML Kit; face work continues in
   * onFacesDetected through runInBackground.
   */
  @Override
  protected void processImage() {
    ++timestamp;
    final long currTimestamp = timestamp;
    trackingOverlay.postInvalidate();

    // No mutex needed as this method is not reentrant.
    if (computingDetection) {
      // Skipped frames still call readyForNextImage before returning, as processed frames do right
      // after the pixel copy.
      readyForNextImage();
      return;
    }
    computingDetection = true;

    // getRgbBytes is read before readyForNextImage, so the pixels are copied out before the buffer
    // is handed back.
    rgbFrameBitmap.setPixels(getRgbBytes(), 0, previewWidth, 0, 0, previewWidth, previewHeight);
    readyForNextImage();

    final Canvas canvas = new Canvas(croppedBitmap);
    canvas.drawBitmap(rgbFrameBitmap, frameToCropTransform, null);
    // Rotation 0 is passed because frameToCropTransform has already turned the crop upright.
    InputImage image = InputImage.fromBitmap(croppedBitmap, 0);
    faceDetector
        .process(image)
        .addOnSuccessListener(
            new OnSuccessListener<List<Face>>() {
              @Override
              public void onSuccess(List<Face> faces) {
                // A frame without faces resets the blink latch, so someone who leaves and returns
                // must blink again; the empty list goes through updateResults to clear
                // computingDetection.
                if (faces.size() == 0) {
                  profileCreation = false;
                  runOnUiThread(new Runnable() {
                    public void run() {
                      tv_for_hint.setText(getResources().getString(R.string.eye_blink_please));
                    }
                  });
                  updateResults(currTimestamp, new LinkedList<>());
                  return;
                }
                // Matching and saving run through runInBackground rather than in the success
                // callback; addPending is read for this run and cleared after it.
                runInBackground(
                        new Runnable() {
                          @Override
                          public void run() {
                            onFacesDetected(currTimestamp, faces, addPending);
                            addPending = false;
                          }
                        });
              }
            })
        .addOnFailureListener(e -> computingDetection = false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Releases the ML Kit detector when the activity is destroyed.
    faceDetector.close();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.tfe_od_camera_connection_fragment_tracking;
  }

  @Override
  protected Size getDesiredPreviewFrameSize() {
    return DESIRED_PREVIEW_SIZE;
  }

  /**
   * Model settings are changed through runInBackground, the same route onFacesDetected takes.
   */
  @Override
  protected void setUseNNAPI(final boolean isChecked) {
    runInBackground(() -> detector.setUseNNAPI(isChecked));
  }

  @Override
  protected void setNumThreads(final int numThreads) {
    runInBackground(() -> detector.setNumThreads(numThreads));
  }

  /**
   * Builds a centre rotation from source to destination size with no scaling. For 640x480 into
   * 480x640 at 90 degrees, source corner (0,0) moves to (-320,-240), rotates to (240,-320) and
   * lands at (480,0), the destination's top-right. With rotation 0 the matrix stays identity and
   * the destination size is unused.
   */
  private Matrix createTransform(final int srcWidth,
                                 final int srcHeight,
                                 final int dstWidth,
                                 final int dstHeight,
                                 final int applyRotation) {

    Matrix matrix = new Matrix();

    if (applyRotation != 0) {
      // Translate so center of image is at origin.
      matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);

      // Rotate around origin.
      matrix.postRotate(applyRotation);
    }

    if (applyRotation != 0) {

      // Translate back from origin centered reference to destination frame.
      matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
    }

    return matrix;

  }

  /**
   * Builds one tbl_Attendance row and inserts it locally. Shared fields come first, then one of
   * three branches fills the person: staff mode uses the matched id passed in, FromPersonList uses
   * the intent's person, common id and designation, and otherwise the User record's ids are used.
   * A beep plays before the insert, and a successful insert may start ForManualSyncWork.
   */
  private void saveMethodWork(String PersonCommonID){
    // kk is the 1 to 24 hour field, so half past midnight formats as 24:30:00; this string is the
    // fallback for every time source below.
    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy kk:mm:ss", new Locale("en"));
    sdf1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
    String currentDate = sdf1.format(new Date());

    // GPSTime saved under CurrentLocationMain becomes the GPS time; "NA" means none was stored.
    SharedPreferences MyCurrentLatLong = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
    String CurrentLocationTime = MyCurrentLatLong.getString("GPSTime", "NA");

    String versionName = "";
    PackageInfo packageInfo = null;
    try {
      packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    // versionName is stored as AppVersion on the record.
    versionName = packageInfo.versionName;

    tbl_Attendance tblAttendance = new tbl_Attendance();
    tblAttendance.setAttendance_AddedOn(TodayDate);
    // A missing AttendanceReceivedFrom is stored as "GP".
    tblAttendance.setAttendanceReceivedFrom(AttendanceReceivedFrom == null ? "GP" : AttendanceReceivedFrom);
    // Stores the match threshold (0.85), not the distance measured for this face.
    tblAttendance.setAttendance_MatchDistance(facedistancemain + "");
    tblAttendance.setIsMarker("2");
    // PLocation_Distance from the intent, or "0" when absent.
    if (PLocation_Distance != null) {
      tblAttendance.setPLocation_Distance(PLocation_Distance);
    }else{
      tblAttendance.setPLocation_Distance("0");
    }

    if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {

      String CommonID = "";
      String DesignationId = "";
      DataSources dataSource = new DataSources(this);
      dataSource.open();
      // Common id and designation for staff records are looked up in the local tables by the
      // matched id.
      CommonID = dataSource.getCommonIdForPerson(PersonCommonID);
      DesignationId = dataSource.getDesignationIdForPerson(PersonCommonID);
      dataSource.close();
      // The M and E branches set the same fields; for any other type the person, common id,
      // designation and LocalApp_Id stay unset.
      if ((AttendanceType != null)&&AttendanceType.equalsIgnoreCase("M")) {
        tblAttendance.setAttendance_AttendanceType(AttendanceType);
        tblAttendance.setAttendance_PresentAbscent("P");
        tblAttendance.setAttendance_PersonID(PersonCommonID);
        tblAttendance.setPersonCommonId(CommonID);
        tblAttendance.setAttendance_DesignationId(DesignationId);
        // LocalApp_Id is the person id followed by the current epoch milliseconds, so person 57 at
        // millis 1000 gives "571000".
        java.time.Clock clock = java.time.Clock.systemDefaultZone();
        long milliSeconds = clock.millis();
        String dateinmiliseconds = String.valueOf(milliSeconds);

        String CommonId = PersonCommonID + dateinmiliseconds ;
        tblAttendance.setLocalApp_Id(CommonId);
      }else if ((AttendanceType != null)&&AttendanceType.equalsIgnoreCase("E")) {
        tblAttendance.setAttendance_AttendanceType(AttendanceType);
        tblAttendance.setAttendance_PresentAbscent("P");
        tblAttendance.setAttendance_PersonID(PersonCommonID);
        tblAttendance.setPersonCommonId(CommonID);
        tblAttendance.setAttendance_DesignationId(DesignationId);
        java.time.Clock clock = java.time.Clock.systemDefaultZone();
        long milliSeconds = clock.millis();
        String dateinmiliseconds = String.valueOf(milliSeconds);
        String CommonId = PersonCommonID + dateinmiliseconds ;
        tblAttendance.setLocalApp_Id(CommonId);
      }
      tblAttendance.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
      tblAttendance.setAttendance_DistrictID(Sa05details.getDistrict_Id());
      tblAttendance.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
      tblAttendance.setAttendance_MarkedBy(String.valueOf(Sa05details.getPerson_Id()));
      tblAttendance.setAttendance_Lattitude(currentLat);
      tblAttendance.setAttendance_Longitude(currentLong);
      tblAttendance.setAttendance_Status("1");
      // TrueTime holds NtpServerTime and LocalTime; NTPServer and NITZ both take the NTP value,
      // and each of NTP, local and GPS time falls back to currentDate when the stored value is
      // "NA".
      SharedPreferences PrefDateTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
      String NTPserver = PrefDateTime.getString("NtpServerTime", "NA");
      String LocalTime = PrefDateTime.getString("LocalTime", "NA");

      if((NTPserver == null) || NTPserver.equalsIgnoreCase("NA")) {
        tblAttendance.setNTPServer(currentDate);
        tblAttendance.setNITZ(currentDate);
      }else{
        tblAttendance.setNTPServer(NTPserver);  // Server time
        tblAttendance.setNITZ(NTPserver);       // Server time
      }

      if((LocalTime == null) || LocalTime.equalsIgnoreCase("NA")) {
        tblAttendance.setLocal(currentDate);
      }else{
        tblAttendance.setLocal(LocalTime);
      }

      if((CurrentLocationTime == null) || CurrentLocationTime.equalsIgnoreCase("NA")) {
        tblAttendance.setGPS(currentDate);
      }else{
        tblAttendance.setGPS(CurrentLocationTime);
      }

      tblAttendance.setAttendance_Datetime(currentDate);  // current time work
      // IsSync "false" marks the row for ForManualSyncWork, which only sends rows in that state.
      tblAttendance.setIsSync("false");
      tblAttendance.setAppVersion(versionName);

    }else if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {

      // The person fields are filled only when type, mPerticularPersonId and mCommonId are all
      // present; otherwise only location, time and status are set.
      if ((AttendanceType != null)&&(mPerticularPersonId != null)&&(mCommonId!=null)&&
              AttendanceType.equalsIgnoreCase("M")) {
        tblAttendance.setAttendance_AttendanceType(AttendanceType);
        tblAttendance.setAttendance_PresentAbscent("P");
        tblAttendance.setAttendance_PersonID(mPerticularPersonId);
        tblAttendance.setPersonCommonId(mCommonId);
        tblAttendance.setAttendance_DesignationId(mDesignationId);
        java.time.Clock clock = java.time.Clock.systemDefaultZone();
        long milliSeconds = clock.millis();
        String dateinmiliseconds = String.valueOf(milliSeconds);

        String CommonId = mPerticularPersonId + dateinmiliseconds ;
        tblAttendance.setLocalApp_Id(CommonId);
      }else if ((AttendanceType != null)&&(mPerticularPersonId != null)&&(mCommonId!=null)&&
              AttendanceType.equalsIgnoreCase("E")) {
        tblAttendance.setAttendance_AttendanceType(AttendanceType);
        tblAttendance.setAttendance_PresentAbscent("P");
        tblAttendance.setAttendance_PersonID(mPerticularPersonId);
        tblAttendance.setPersonCommonId(mCommonId);
        tblAttendance.setAttendance_DesignationId(mDesignationId);
        java.time.Clock clock = java.time.Clock.systemDefaultZone();
        long milliSeconds = clock.millis();
        String dateinmiliseconds = String.valueOf(milliSeconds);
        String CommonId = mPerticularPersonId + dateinmiliseconds ;
        tblAttendance.setLocalApp_Id(CommonId);
      }

      tblAttendance.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
      tblAttendance.setAttendance_DistrictID(Sa05details.getDistrict_Id());
      tblAttendance.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
      tblAttendance.setAttendance_MarkedBy(String.valueOf(Sa05details.getPerson_Id()));
      tblAttendance.setAttendance_Lattitude(currentLat);
      tblAttendance.setAttendance_Longitude(currentLong);
      tblAttendance.setAttendance_Status("1");
      // Same time-source fallbacks as the staff branch.
      SharedPreferences PrefDateTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
      String NTPserver = PrefDateTime.getString("NtpServerTime", "NA");
      String LocalTime = PrefDateTime.getString("LocalTime", "NA");

      if((NTPserver == null) || NTPserver.equalsIgnoreCase("NA")) {
        tblAttendance.setNTPServer(currentDate);
        tblAttendance.setNITZ(currentDate);
      }else{
        tblAttendance.setNTPServer(NTPserver);  // Server time
        tblAttendance.setNITZ(NTPserver);       // Server time
      }

      if((LocalTime == null) || LocalTime.equalsIgnoreCase("NA")) {
        tblAttendance.setLocal(currentDate);
      }else{
        tblAttendance.setLocal(LocalTime);
      }

      if((CurrentLocationTime == null) || CurrentLocationTime.equalsIgnoreCase("NA")) {
        tblAttendance.setGPS(currentDate);
      }else{
        tblAttendance.setGPS(CurrentLocationTime);
      }

      tblAttendance.setAttendance_Datetime(currentDate);  // current time work
      tblAttendance.setIsSync("false");
      tblAttendance.setAppVersion(versionName);

    }else{
      java.time.Clock clock = java.time.Clock.systemDefaultZone();
      long milliSeconds = clock.millis();
      String dateinmiliseconds = String.valueOf(milliSeconds);
      // Default branch: the User record is both the person and the marker, and a
      // SelectedPanchayatID from the intent overrides its own panchayat.
      String CommonId = String.valueOf(Sa05details.getPerson_Id()) + dateinmiliseconds ;
      tblAttendance.setLocalApp_Id(CommonId);
      tblAttendance.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
      tblAttendance.setAttendance_DistrictID(Sa05details.getDistrict_Id());
      if (SelectedPanchayatID != null) {
            tblAttendance.setAttendance_PanchayatID(SelectedPanchayatID);
      } else {
            tblAttendance.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
      }
      tblAttendance.setAttendance_PersonID(String.valueOf(Sa05details.getPerson_Id()));
      tblAttendance.setAttendance_MarkedBy(String.valueOf(Sa05details.getPerson_Id()));
      tblAttendance.setAttendance_DesignationId(String.valueOf(Sa05details.getDesignation_Id()));

      if ((AttendanceType != null)&&AttendanceType.equalsIgnoreCase("M")) {
        tblAttendance.setAttendance_AttendanceType("M");
      } else if ((AttendanceType != null)&&AttendanceType.equalsIgnoreCase("E")) {
        tblAttendance.setAttendance_AttendanceType("E");
      }

      tblAttendance.setAttendance_PresentAbscent("P");
      // Same time-source fallbacks as the other two branches.
      SharedPreferences PrefDateTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
      String NTPserver = PrefDateTime.getString("NtpServerTime", "NA");
      String LocalTime = PrefDateTime.getString("LocalTime", "NA");

      if((NTPserver == null) || NTPserver.equalsIgnoreCase("NA")) {
        tblAttendance.setNTPServer(currentDate);
        tblAttendance.setNITZ(currentDate);
      }else{
        tblAttendance.setNTPServer(NTPserver);  // Server time
        tblAttendance.setNITZ(NTPserver);       // Server time
      }

      if((LocalTime == null) || LocalTime.equalsIgnoreCase("NA")) {
        tblAttendance.setLocal(currentDate);
      }else{
        tblAttendance.setLocal(LocalTime);
      }

      if((CurrentLocationTime == null) || CurrentLocationTime.equalsIgnoreCase("NA")) {
        tblAttendance.setGPS(currentDate);
      }else{
        tblAttendance.setGPS(CurrentLocationTime);
      }

      tblAttendance.setAttendance_Datetime(currentDate);  // current time work
      tblAttendance.setAttendance_Lattitude(currentLat);
      tblAttendance.setAttendance_Longitude(currentLong);

        tblAttendance.setAttendance_Status("1");

        tblAttendance.setIsSync("false");

        tblAttendance.setAppVersion(versionName);
    }

      DataSources dataSource = new DataSources(this);
      dataSource.open();
      // LocationVerified prefers the panchayat's IsVerified value, then Location_Complete, then an
      // empty string.
      tbl_PanchayatLocation objOfPanchayatLocationMasterDeta = dataSource.getObjOfPanchayatLocationMasterDeta();

      if ((objOfPanchayatLocationMasterDeta.getIsVerified() != null)&&!objOfPanchayatLocationMasterDeta.getIsVerified().equalsIgnoreCase("")) {
        tblAttendance.setLocationVerified(objOfPanchayatLocationMasterDeta.getIsVerified());
      }else if((objOfPanchayatLocationMasterDeta.getLocation_Complete() != null)&&(!objOfPanchayatLocationMasterDeta.getLocation_Complete().equalsIgnoreCase(""))) {
        tblAttendance.setLocationVerified(objOfPanchayatLocationMasterDeta.getLocation_Complete());
      }else{
        tblAttendance.setLocationVerified("");
      }
      // The beep plays before the insert, so it sounds even when the insert returns 0 or less.
      Beep();

      long returnValue;
      // A positive return counts as a saved row; 0 or less skips the toasts and sync.
      returnValue = dataSource.insertSweeperAttendanceDetails(tblAttendance);
      if (returnValue > 0) {

          // Every saved row gets the same toast; only when online, for a FromPersonList punch with
          // a type and chosen person and a User record with Post_Id 10, is the row also synced at
          // once.
          if(AndroidUtils.checkYourMobileDataConnection(this)){
            if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList") && AttendanceType != null && mPerticularPersonId != null) {
              Toast.makeText(this, "" + getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
              if (Sa05details != null && Sa05details.getPost_Id() == 10){
                  ForManualSyncWork();
              }

            } else {
              Toast.makeText(this, "" + getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
            }

          } else {

            if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {
              Toast.makeText(this, "" + getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
            } else {
              Toast.makeText(this, "" + getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
            }

          }

      }
    // Closes the session used for the location lookup and insert, after ForManualSyncWork has
    // opened and closed its own.
    dataSource.close();

  }

  /**
   * Sends one unsynced row: reloads the User record, takes the row from
   * getObjOfSweeperAttendanceDetails, attaches its photos by CommonId, and when the row is still
   * IsSync "false" and the device is online sends it, absent rows directly and present rows only
   * with usable coordinates.
   */
  private void ForManualSyncWork(){

    DataSources dataSource = new DataSources(this);
    dataSource.open();
    Sa05details = dataSource.getSA05Details();
    tbl_Attendance tblAttendance = dataSource.getObjOfSweeperAttendanceDetails();
    List<tbl_AttendancePhoto> tblAttendancePhotoList = dataSource.getListOf_tbl_AttendancePhoto(tblAttendance.getCommonId());
    if (tblAttendancePhotoList != null && tblAttendancePhotoList.size() > 0) {
      tblAttendance.setObjPhoto(tblAttendancePhotoList);
    }
    dataSource.close();

    if (tblAttendance != null && tblAttendance.getIsSync() != null && tblAttendance.getIsSync().equalsIgnoreCase("false")) {
      if (AndroidUtils.checkYourMobileDataConnection(this) == true) {
        if (tblAttendance != null && tblAttendance.getAttendance_PresentAbscent() != null && tblAttendance.getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
          SavingDataForDailyAttendance(tblAttendance);
        } else {

          // Coordinates must be non-null, contain no minus sign and differ from "0.0"; a row at
          // "-1.5" or "0.0" is left unsent with no message.
          if (tblAttendance != null && tblAttendance.getAttendance_Lattitude() != null && tblAttendance.getAttendance_Longitude() != null
                  && !tblAttendance.getAttendance_Lattitude().contains("-") && !tblAttendance.getAttendance_Longitude().contains("-")
                  && !tblAttendance.getAttendance_Lattitude().equalsIgnoreCase("0.0") && !tblAttendance.getAttendance_Longitude().equalsIgnoreCase("0.0")) {
            // Present rows first fetch an upload path, whose reply then calls
            // SavingDataForDailyAttendance.
            SavingFileUploadingDataForAttendance(tblAttendance);
          }
        }
      } else {
        CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
      }
    } else {
      Toast.makeText(this, "" + getResources().getString(R.string.no_data_found_for_sync), Toast.LENGTH_SHORT).show();
    }

  }

  /**
   * Posts one row with the stored access token. enqueue returns at once, so the value returned is
   * isDataSync as left by an earlier reply; this call's outcome is written to the field later by
   * the callback.
   */
  private boolean SavingDataForDailyAttendance(tbl_Attendance tblAttendance) {
    SharedPreferences prfs = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
    String DeviceId = prfs.getString("DeviceID", "0");
    String accessToken = prfs.getString("AccessToken", "");
    SharedPreferences preferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
    // The base URL stored under ApiURL is put into CallWebApi.url before ApiClass.getClient() is
    // called.
    CallWebApi.url = preferences.getString("URL", null);
    RetrofitInterface uploadInterface1 = ApiClass.getClient().create(RetrofitInterface.class);
    Call<List<tbl_Attendance>> call10 = uploadInterface1.gettingToSaveAttendanceDetails(accessToken, tblAttendance);
    call10.enqueue(new Callback<List<tbl_Attendance>>() {
      @Override
      public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
        if (response.code() == 200) {
          if (response.body() != null) {
            List<tbl_Attendance> objectList = response.body();
            // Only the first row of the reply is read; a ResultString of "Success", in any case,
            // means the row was accepted.
            if (objectList.get(0).getResultString() != null && objectList.get(0).getResultString().equalsIgnoreCase("Success")) {
              isDataSync = true;
              DataSources dataSources = new DataSources(DetectorActivity.this);
              dataSources.open();
              long returnValueTbl_AttendanceUpdate = 0, returnValueTbl_PENoSKedit = 0;

              // The local row is matched by the CommonId the server sends back, then the
              // employee's morning or evening flag is set by PersonCommonId according to the
              // returned type; each successful update shows its own toast.
              if (objectList.get(0).getCommonId() != null) {
                returnValueTbl_AttendanceUpdate = dataSources.update_tbl_AttendanceDetails(objectList.get(0).getCommonId());
                if (returnValueTbl_AttendanceUpdate > 0) {
                  Toast.makeText(DetectorActivity.this, DetectorActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                }
              }
              if (objectList.get(0).getPersonCommonId() != null) {
                if ((objectList.get(0).getAttendance_AttendanceType() != null)&&objectList.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                  returnValueTbl_PENoSKedit = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(objectList.get(0).getPersonCommonId());
                } else if ((objectList.get(0).getAttendance_AttendanceType() != null)&& objectList.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                  returnValueTbl_PENoSKedit = dataSources.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(objectList.get(0).getPersonCommonId());
                }
                if (returnValueTbl_PENoSKedit > 0) {
                  Toast.makeText(DetectorActivity.this, DetectorActivity.this.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                }
              }
              dataSources.close();
            } else {
              isDataSync = false;
              Toast.makeText(DetectorActivity.this, DetectorActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
            }
          } else {
            isDataSync = false;
            Toast.makeText(DetectorActivity.this, DetectorActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
          }
        } else {
          // Non-200 replies, empty bodies and non-Success results all end with the same not-saved
          // toast.
          isDataSync = false;
          Toast.makeText(DetectorActivity.this, DetectorActivity.this.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
        // A network failure only clears isDataSync; no message is shown.
        isDataSync = false;
        String err = t.getMessage();
      }
    });
    return isDataSync;
  }

  /**
   * Asks the file server for an upload path and, on a 200 reply with a non-empty body, sends the
   * row through SavingDataForDailyAttendance. The file and API bases are set in CallWebApi before
   * the client is built, and SavingDataForDailyAttendance then replaces CallWebApi.url with the
   * stored ApiURL value.
   */
  private void SavingFileUploadingDataForAttendance(tbl_Attendance tblAttendance) {
    CallWebApi.urlForFile = CallWebApi.server("https://files.example/");
    CallWebApi.url = CallWebApi.server("https://files.example/api/");
    RetrofitInterface uploadInterface1 = ApiClass.getClient().create(RetrofitInterface.class);

    Call<Object> call10 = uploadInterface1.doGetImagePathFromServer();
    call10.enqueue(new Callback<Object>() {
      @Override
      public void onResponse(Call<Object> call, Response<Object> response) {

        if (response.code() == 200 && response.body() != null) {
          Object UploadPath = response.body();
          if (UploadPath != null && !UploadPath.equals("")) {
            String uploadurl = (String) UploadPath;
            SavingDataForDailyAttendance(tblAttendance);
          }
        } else {
          Toast.makeText(DetectorActivity.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onFailure(Call<Object> call, Throwable t) {
        String err = t.getMessage();
      }
    });
  }

  /**
   * Uploads a file from offset as 1 MiB POST requests followed by one for the remainder, each with
   * UserName, FileName, FileFor, Available and Resume headers. Returns false on the first I/O
   * error or non-200 reply, true when the remainder request gets 200, and with no remainder true
   * only when position has reached size.
   */
  private boolean sendFileResumable(String request_url, String filename, long offset,
                                        String personID, String type, String AttachmentPath) {

    FileInputStream fileInputStream = null;
    try {
    long size = 0;
    try {
      // Names containing ".pdf" are opened from a content URI through the ContentResolver;
      // anything else as a plain file path.
      if ((filename != null) && filename.contains(".pdf")) {
        ContentResolver cr = this.getContentResolver();
        InputStream inputStream = cr.openInputStream(Uri.parse(AttachmentPath));
        fileInputStream = (FileInputStream) inputStream;
      } else {
        fileInputStream = new FileInputStream(AttachmentPath);
      }

      if (fileInputStream != null) {
        // available() on the freshly opened stream is taken as the file size, compared with
        // position at the end.
        size = fileInputStream.available();
      }
    } catch (IOException e1) {
      return false;
    }

    long remaining = 0;
    try {

      if (fileInputStream != null) {
        // Skipping offset bytes resumes where an earlier upload stopped; remaining is what is left
        // to send.
        fileInputStream.skip(offset);
        remaining = fileInputStream.available();
      }

    } catch (IOException e1) {
      return false;
    }

    long position = offset;
    long bytesInChunk = 0;
    byte[] buffer;

    int fixedBufferSize = 1048576; //1M
    // Splits the remaining bytes into full chunks and a remainder. For example, 2,500,000 bytes
    // gives fullChunkCount = 2 and lastChunkSize = 402,848.
    int fullChunkCount = (int) remaining / fixedBufferSize;
    int lastChunkSize = (int) remaining - (fixedBufferSize * fullChunkCount);

    for (int i = 0; i < fullChunkCount; i++) {

      try {

        URL url = new URL(request_url);

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data");
        connection.setRequestProperty("UserName", personID);
        connection.setRequestProperty("FileName", filename);
        connection.setRequestProperty("FileFor", type);
        connection.setRequestProperty("Available", String.valueOf(fixedBufferSize));
        // Resume is false only for the first chunk when offset is 0; later chunks and resumed
        // uploads send true.
        if ((i <= 0) && (offset <= 0)) {
          connection.setRequestProperty("Resume", String.valueOf(false));
        } else {
          connection.setRequestProperty("Resume", String.valueOf(true));
        }

        connection.setDoOutput(true);
        connection.connect();

        OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
        buffer = new byte[fixedBufferSize];
        int bytesRead = fixedBufferSize;

        // Reads until exactly 1 MiB has gone to this connection; short reads add up in
        // bytesInChunk, and reaching the full size flushes, resets the counter and ends this
        // request.
        while ((bytesRead = fileInputStream.read(buffer, 0, (int) (fixedBufferSize - bytesInChunk))) != -1) {

          bytesInChunk = bytesInChunk + bytesRead;
          position = position + bytesRead;

          try {
            outputStream.write(buffer, 0, bytesRead);
          } catch (MalformedURLException e) {
            return false;
          } catch (IOException e) {
            return false;
          }

          if (bytesInChunk == fixedBufferSize) {
            outputStream.flush();
            bytesInChunk = 0;
            break;
          }


        }
        outputStream.close();

        // getResponseCode completes the request; any code other than 200 aborts the whole upload.
        int serverResponseCode = connection.getResponseCode();

        if (serverResponseCode == HttpURLConnection.HTTP_OK) {
          connection.disconnect();
        } else {
          connection.disconnect();
          return false;
        }



      } catch (MalformedURLException e) {
        return false;
      } catch (IOException e1) {
        return false;
      }


    }

    if (lastChunkSize > 0) {

      try {

        URL url = new URL(request_url);

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data");
        connection.setRequestProperty("UserName", personID);
        connection.setRequestProperty("FileName", filename);
        connection.setRequestProperty("FileFor", type);
        connection.setRequestProperty("Available", String.valueOf(lastChunkSize));
        // The remainder is sent with Resume false only when it is the sole request, that is when
        // no full chunks were sent.
        if ((fullChunkCount == 0)) {
          connection.setRequestProperty("Resume", String.valueOf(false));
        } else {
          connection.setRequestProperty("Resume", String.valueOf(true));
        }

        // Fixed-length streaming sends the body with a Content-Length of lastChunkSize instead of
        // buffering it first.
        connection.setFixedLengthStreamingMode(lastChunkSize);
        connection.setDoOutput(true);
        connection.connect();

        OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
        bytesInChunk = 0;
        buffer = new byte[lastChunkSize];
        int bytesRead = lastChunkSize;

        // Each read fills up to lastChunkSize bytes; the loop stops once that many have been
        // written.
        while ((bytesRead = fileInputStream.read(buffer)) != -1) {

          bytesInChunk = bytesInChunk + bytesRead;

          try {
            outputStream.write(buffer, 0, bytesRead);
          } catch (MalformedURLException e) {
            return false;
          } catch (IOException e) {
            return false;
          }

          if (bytesInChunk == lastChunkSize) {
            outputStream.flush();
            break;
          }


        }
        outputStream.close();

        int serverResponseCode = connection.getResponseCode();

        if (serverResponseCode == HttpURLConnection.HTTP_OK) {
          connection.disconnect();
          return true;
        } else {
          Log.i("DEBUG", "Excetion while uploading file : " + connection
                  .getHeaderField("Exception"));
          connection.disconnect();
          return false;
        }



      } catch (MalformedURLException e) {
        return false;
      } catch (IOException e1) {
        return false;
      }

    }

    // Reached only with no remainder: with offset 0 and a 2,097,152-byte file, two full chunks end
    // at position 2,097,152, equal to size, giving true.
    if (position == size) {
      return true;
    } else {
      return false;
    }

    } finally {
      // The stream is closed on every exit, including the early returns above.
      if (fileInputStream != null) {
        try {
          fileInputStream.close();
        } catch (IOException e) {
        }
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      // The toolbar Up button follows the same routing as Back.
      case android.R.id.home:
        onBackPressed();
        break;
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Chooses where Back leads: Block, District or State callers return to
   * SachivCommonDashboardActivity, staff mode to PersonsListForAttendanceActivity, a User record
   * with Post_Id 10 to GPSelectedBySachivActivity with the Forwhat extra, and anyone else to
   * DashBoardPRDActivity. Each route finishes this activity; only the Post_Id 10 route adds
   * CLEAR_TOP and NEW_TASK.
   */
  @Override
  public void onBackPressed() {

    if ((AttendanceReceivedFrom != null)&&(AttendanceReceivedFrom.equalsIgnoreCase("Block") || AttendanceReceivedFrom.equalsIgnoreCase("District") || AttendanceReceivedFrom.equalsIgnoreCase("State"))) {
      Intent intent = new Intent(this, SachivCommonDashboardActivity.class);
      startActivity(intent);
      finish();
    } else {
      if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
        Intent intent = new Intent(this, PersonsListForAttendanceActivity.class);
        startActivity(intent);
        finish();
      } else {
        if ((Sa05details != null)&&(Sa05details.getPost_Id() == 10)) {
          Intent Intent = new Intent(DetectorActivity.this, GPSelectedBySachivActivity.class);
          Intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          Intent.putExtra("Forwhat",Forwhat);
          startActivity(Intent);
          finish();
        } else {
          Intent intent = new Intent(this, DashBoardPRDActivity.class);
          startActivity(intent);
          finish();
        }

      }

    }

  }
}
