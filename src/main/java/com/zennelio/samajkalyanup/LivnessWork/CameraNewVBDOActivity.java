/*
 * Runs a face-recognition attendance screen: CameraX streams frames from the front or back camera
 * to an analyzer, which converts each YUV frame to NV21, builds a bitmap and runs the face SDK's
 * detection and liveness check. When a face is above the current camera's liveness threshold, a
 * template is extracted from it. addteacher compares that template with the profile embeddings
 * that LoadEmbeddingByte loaded in onCreate, and an accepted match sets recognized so later frames
 * are skipped. The match then goes to saveMethodWork, which builds a tbl_Attendance row from the
 * intent extras, the stored user details and saved time values, inserts it locally and, for some
 * users, uploads it at once through Retrofit. The SDK activation and the profile list are set up
 * in onCreate before the preview is bound. Back navigation and the success dialog both return to
 * the dashboard named by backTo.
 */
package com.zennelio.samajkalyanup.LivnessWork;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.Image;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceDetectionParam;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.NameEntity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TextToSpeech.OnInitListener so the TextToSpeech built in onCreate reports to onInit,
 * where the voice is configured before speakOut is used.
 */
public class CameraNewVBDOActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    private ExecutorService cameraExecutorService;
    private PreviewView viewFinder;
    private FaceView faceView;
    private TextToSpeech textToSpeech;
    /**
     * Target size requested for both the preview and the analysis stream; CameraX treats it as a
     * target, so analyzeImage takes the real frame size from the Image itself.
     */
    static int PREVIEW_WIDTH = 720;
    static int PREVIEW_HEIGHT = 1280;
    Bundle bundle;
    TextView Presnt, Presnt1, tv_ForTotalAttendanceCount;
    FloatingActionButton fab_cameraRotate;
    RecyclerView RV_forTakenAttendancePerson;

    MediaPlayer mediaPlayer;
    private ToneGenerator beepTone1;
    List<tbl_ProfilePhoto> profilePhotoList = new ArrayList<>();
    /**
     * Front-camera liveness cut-off. onCreate replaces it with the stored front value, or 0.7 when
     * either stored value is missing or empty. DEFAULT_LIVENESS_THRESHOLD_back is the back-camera
     * counterpart, with 0.71 as its default.
     */
    Double DEFAULT_LIVENESS_THRESHOLD = 0.0;
    Double DEFAULT_LIVENESS_THRESHOLD_back = 0.0;
    /**
     * The best-match similarity must be strictly above this to count as the same person, so a
     * score of exactly 0.8 is rejected.
     */
    Double DEFAULT_IDENTIFY_THRESHOLD = 0.8;
    /**
     * Its name field holds the person id of the current best-scoring profile; addteacher
     * overwrites it for each new candidate.
     */
    Person maxSimilarityPerson = new Person();
    String studentName1 = "";
    /**
     * Bitmap of the last frame that passed the liveness check. analyzeImage sets it just before
     * calling forAttendance, so saveMethodWork re-runs detection on the same frame the template
     * came from.
     */
    Bitmap CapturedBitmapforValue = null;
    Runnable runnable = null;
    Handler handler = null;
    boolean stophandler = true;
    boolean isDataSync = false;
    private int myvalue = 0;
    /**
     * Read by bindCameraUseCases to pick the lens, and by analyzeImage to pick both the rotation
     * passed to yuv2Bitmap and which liveness threshold applies.
     */
    private Integer useFacing = 0;//1 for back camera
    User Sa05details;
    private String TodayDate, TeacherID = "";
    private Preview preview = null;
    private ImageAnalysis imageAnalyzer = null;
    private Camera camera = null;
    private CameraSelector cameraSelector = null;
    private ProcessCameraProvider cameraProvider = null;
    private List<NameEntity> nameEntityList = new ArrayList<>();
    /**
     * Once true, analyzeImage closes every new frame without processing it. Only a newly saved
     * attendance sets it, and nothing in this class resets it.
     */
    private Boolean recognized = false;
    private boolean presnt = true, myalreadypresnt = true;
    /**
     * Written into the attendance record as the match distance. onCreate sets it to 0.85, so it is
     * a fixed value and not the score of the match.
     */
    private float facedistancemain = Float.MAX_VALUE;
    private long isStartTimer = 0;
    String forwhat, mPerticularPersonId, mPerticularEmpMob, AttendanceType,
            mCommonId, mOfficeId, forStaff;
    String mDesignationId, IsManualAttendanceId;
    String PLocation_Distance, SelectedPanchayatID, currentLat, currentLong;
    String UserLoginPersonName;
    private String AttendanceReceivedFrom;
    private String Forwhat;
    /**
     * Set when a match passes the identity threshold and cleared by the UI runnable that shows the
     * success dialog, so that runnable shows the dialog once each time the flag is set.
     */
    private boolean isFaceMatched = false;
    private String UserDesigName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_new_vbdo_activity);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.take_attendance));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // findByIDS must run before LoadPreview and the click listener below, which use viewFinder
        // and fab_cameraRotate.
        findByIDS();
        mediaPlayer = MediaPlayer.create(this, R.raw.audio2);
        textToSpeech = new TextToSpeech(this, this);
        // All extras are optional. When the intent has no extras, every field stays null and the
        // later branches fall back to the logged-in user in Sa05details.
        bundle = getIntent().getExtras();
        if (bundle != null) {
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
        // Dates are formatted in Asia/Kolkata whatever the device zone is; ddMMyyyy gives eight
        // digits, day first, with no separators.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Kolkata");
        TodayDate = _formatDate(new Date(), "ddMMyyyy", timeZone);
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // Sa05details must be loaded before LoadEmbeddingByte and saveMethodWork, which read its
        // person, block, district and panchayat ids.
        Sa05details = dataSources.getSA05Details();
        UserLoginPersonName = dataSources.UserPersonName();
        // When a specific person was passed in, the name shown in the success dialog is that
        // person's and not the logged-in user's.
        if (mPerticularPersonId != null && !mPerticularPersonId.equalsIgnoreCase("")) {
            UserLoginPersonName = dataSources.getPersonName(mPerticularPersonId);
        }
        UserDesigName = dataSources.UserPersonDesigName();
        EyeBlinkHandDetection EyeBlinkHandDetectionObj = dataSources.get_tbl_EyeBlinkAndandDetection();
        EyeBlinkHandDetectionObj.getFaceDistance();
        // Both stored camera values must be present and non-empty to be used; if either is
        // missing, both thresholds fall back to the defaults. A non-numeric stored value makes
        // Double.valueOf throw NumberFormatException.
        if (EyeBlinkHandDetectionObj.getFrontCameraValue() != null && EyeBlinkHandDetectionObj.getBackCameraValue() != null &&
                !EyeBlinkHandDetectionObj.getFrontCameraValue().equalsIgnoreCase("") && !EyeBlinkHandDetectionObj.getBackCameraValue().equalsIgnoreCase("")) {
            DEFAULT_LIVENESS_THRESHOLD = Double.valueOf(EyeBlinkHandDetectionObj.getFrontCameraValue());
            DEFAULT_LIVENESS_THRESHOLD_back = Double.valueOf(EyeBlinkHandDetectionObj.getBackCameraValue());
        } else {
            DEFAULT_LIVENESS_THRESHOLD_back = 0.71;
            DEFAULT_LIVENESS_THRESHOLD = 0.7;
        }
        dataSources.close();
        // Passing 0.85 through a String yields the float 0.85f.
        facedistancemain = Float.valueOf(String.valueOf(0.85));
        // The callback is registered with this activity as lifecycle owner, so it goes away on
        // destroy. Both the system back and the toolbar home item, through onBackPressed, end in
        // onBackPressedNew.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
        // loadSDK activates and initialises the face SDK; on failure it only shows a toast, and
        // the camera is still started below.
        loadSDK();
        // Must run after the extras and Sa05details are read, because its choice of query depends
        // on forStaff, mPerticularPersonId and the logged-in person id.
        LoadEmbeddingByte();
        try {
            // The pool holds twice the processor count plus one threads, e.g. 4 cores give 9
            // threads. It later serves as the analyzer executor; the ten tasks submitted here only
            // print their thread name.
            cameraExecutorService = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1);
            for (int i = 0; i < 10; i++) {
                int taskNumber = i;
                cameraExecutorService.execute(() -> {
                    System.out.println("Running task " + taskNumber + " on thread " + Thread.currentThread().getName());
                });

            }
        } catch (Exception e) {
            String message = e.getMessage();
        }
        // Request code 1 is matched in onRequestPermissionsResult, which starts the preview once
        // the camera permission is granted; until then no frames are analysed.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            try {
                LoadPreview();
            } catch (Exception e) {
            }
        }
        // Toggles useFacing between 0 and 1 and rebinds. bindCameraUseCases calls unbindAll first,
        // so the old lens is released before the new one is bound.
        fab_cameraRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (useFacing == 0) {
                    useFacing = 1;
                    try {
                        LoadPreview();
                    } catch (Exception e) {
                    }
                } else {
                    useFacing = 0;
                    try {
                        LoadPreview();
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private void onBackPressedNew() {
        // Close the current activity and return to the dashboard
        Intent backIntent = new Intent(this, backTo());
        // CLEAR_TOP with NEW_TASK brings back an existing dashboard instance and removes the
        // activities above it. Forwhat is handed back unchanged, and finish() then removes this
        // screen.
        backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Adding flags to start the activity and clear the activities above it
        backIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        backIntent.putExtra("Forwhat", Forwhat);
        startActivity(backIntent);
        finish();

    }

    /**
     * The dashboard that back and the confirm button open: VBDO's here; each user type's copy
     * names its own.
     */
    protected Class<?> backTo() {
        return VBDODashboardActivity.class;
    }

    private void loadSDK() {
        // The license key comes from the ApiURL preferences. Its default N/A marks that nothing
        // was stored, and in that case the fixed literal below is passed to setActivation.
        SharedPreferences SharedPreferencesForApi = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String APPLivenessSDK_Key = SharedPreferencesForApi.getString("APPLivenessSDK_Key", "N/A");
        //Set Activation code
        int ret;
        if (APPLivenessSDK_Key.equalsIgnoreCase("N/A")) {
            ret = FaceSDK.setActivation("YOUR_LIVENESS_SDK_LICENSE_KEY");
        } else {
            ret = FaceSDK.setActivation(APPLivenessSDK_Key);
        }
        // init runs only after a successful activation, so ret reports whichever step failed
        // first.
        if (ret == FaceSDK.SDK_SUCCESS) {
            ret = FaceSDK.init(getAssets());
        }
        // Each known error code shows a toast and writes a log line; a non-success code not listed
        // here produces no message.
        if (ret != FaceSDK.SDK_SUCCESS) {
            if (ret == FaceSDK.SDK_LICENSE_KEY_ERROR) {
                Toast.makeText(this, "Some Technical Issue. Face Details not Found!!", Toast.LENGTH_SHORT).show();
                Log.d("KEY_ERROR", "SDK_LICENSE_KEY_ERROR");
            } else if (ret == FaceSDK.SDK_LICENSE_APPID_ERROR) {
                Toast.makeText(this, "Some Technical Issue. Face ID not Found!!", Toast.LENGTH_SHORT).show();
                Log.d("APPID_ERROR", "SDK_LICENSE_APPID_ERROR");
            } else if (ret == FaceSDK.SDK_LICENSE_EXPIRED) {
                Toast.makeText(this, "Some Technical Issue. Face not Captured!!", Toast.LENGTH_SHORT).show();
                Log.d("EXPIRED", "SDK_LICENSE_EXPIRED");
            } else if (ret == FaceSDK.SDK_NO_ACTIVATED) {
                Toast.makeText(this, "Some Technical Issue. Face Data not Activated !!", Toast.LENGTH_SHORT).show();
                Log.d("NO_ACTIVATED", "SDK_NO_ACTIVATED");
            } else if (ret == FaceSDK.SDK_INIT_ERROR) {
                Toast.makeText(this, "Some Technical Issue. Face Data not Initilized !!", Toast.LENGTH_SHORT).show();
                Log.d("INIT_ERROR", "SDK_INIT_ERROR");
            }
        }
    }

    /**
     * Receives the template on the analyzer thread, so everything in addteacher runs off the main
     * thread and posts its UI changes through runOnUiThread.
     */
    private void forAttendance(byte[] feature) {
        addteacher(feature);
    }

    /**
     * Compares the live template against every stored profile that has both embedding fields. A
     * candidate is acted on only when it has the best score of all profiles, and acceptance needs
     * a score above DEFAULT_IDENTIFY_THRESHOLD (0.8).
     */
    private synchronized void addteacher(byte[] feature) {
        String TodayDateNew;
        DataSources _db = new DataSources(this);
        _db.open();
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Kolkata");
        TodayDateNew = _formatDate(new Date(), "ddMMyyyy", timeZone);
        // max_score starts at 0, so a profile is taken only with a positive score. The method is
        // synchronized, so calls from different pool threads run one at a time on this activity.
        float max_score = 0;
        String name = "";
        if (profilePhotoList != null) {


            // The first pass finds the highest similarity among profiles that have both embedding
            // fields. The live template is compared only with the ForAtten embedding.
            float best_score = 0;
            for (tbl_ProfilePhoto p : profilePhotoList) {
                if (p.getTPP_EmbeedingBytes() != null && p.getTPP_EmbeedingBytesForAtten() != null) {
                    best_score = Math.max(best_score, FaceSDK.similarityCalculation(feature, p.getTPP_EmbeedingBytesForAtten()));
                }
            }
            // The second pass acts on the profile whose score reaches best_score. Example: scores
            // 0.62, 0.91, 0.91 give best_score 0.91. The first 0.91 becomes the candidate; the
            // second fails score > max_score, and 0.62 fails score >= best_score. Each profile
            // that isn't taken goes to the SPOOF FACE branch below.
            for (tbl_ProfilePhoto data : profilePhotoList) {
                if (data.getTPP_EmbeedingBytes() != null && data.getTPP_EmbeedingBytesForAtten() != null) {
                    float score = FaceSDK.similarityCalculation(feature, data.getTPP_EmbeedingBytesForAtten());//compare one to n image for face matching score
                    if (score > max_score && score >= best_score) {
                        max_score = score;
                        name = data.getProfile_PersonID();
                        maxSimilarityPerson.name = name;
                        // Only morning (M) or evening (E) attendance is handled, compared without
                        // regard to case; any other type, or null, shows Attendance Type Not Found
                        // in yellow.
                        if (AttendanceType != null && (AttendanceType.equalsIgnoreCase("M") || AttendanceType.equalsIgnoreCase("E"))) {
                            if (score > DEFAULT_IDENTIFY_THRESHOLD) { //Default 0.8 must be
                                isFaceMatched = true;
                                TeacherID = maxSimilarityPerson.name;
                                // Counts the rows already saved for this person, type and today's
                                // ddMMyyyy date; a positive count means this punch was already
                                // taken.
                                int TakenCount = _db.getCountTbl_Attendance(TeacherID, AttendanceType, TodayDateNew);
                                // For staff, or when the match is the requested person, the
                                // displayed name comes from the panchayat employee table;
                                // otherwise it is the logged-in user's name.
                                if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
                                    studentName1 = _db.getName_tbl_PanchayatEmployee(TeacherID);
                                } else {
                                    if (TeacherID.equalsIgnoreCase(mPerticularPersonId)) {
                                        studentName1 = _db.getName_tbl_PanchayatEmployee(mPerticularPersonId);
                                    } else {
                                        studentName1 = _db.getSA05DetailsName("" + Sa05details.getPerson_Id());
                                    }
                                }
                                _db.close();
                                // An existing punch beeps and shows Already Present but leaves
                                // recognized false, so the following frames keep matching and
                                // repeat this.
                                if (TakenCount > 0) {
                                    Beep1();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Presnt.setTextColor(getResources().getColor(R.color.green));
                                            Presnt.setText("" + studentName1 + " Already Present");
                                            Presnt1.setTextColor(getResources().getColor(R.color.green));
                                            Presnt1.setText("" + studentName1 + " Already Present");
                                        }
                                    });
                                    //Present already
                                } else {
                                    // A match is accepted once: later frames are passed over.
                                    recognized = true;
                                    // Speaks the first space-separated word of the name joined
                                    // directly to Present.
                                    if (studentName1.toString().split(" ")[0] == null) {
                                        speakOut(studentName1 + "Present");
                                    } else {
                                        speakOut(studentName1.toString().split(" ")[0] + "Present");
                                    }
                                    // The record is inserted synchronously on this thread before
                                    // the dialog runnable is posted.
                                    saveMethodWork(TeacherID, studentName1);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Clearing isFaceMatched here makes the dialog appear
                                            // once even if this runnable is posted again.
                                            if (isFaceMatched) {
                                                isFaceMatched = false;
                                                try {
                                                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(CameraNewVBDOActivity.this);
                                                    sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                                    if (AttendanceType.equalsIgnoreCase("M")) {
                                                        sweetAlertDialog.setTitle(getResources().getString(R.string.attendence_sucessfull_punch_in) + UserLoginPersonName);
                                                    } else if (AttendanceType.equalsIgnoreCase("E")) {
                                                        sweetAlertDialog.setTitle(getResources().getString(R.string.attendence_sucessfull_punch_out) + UserLoginPersonName);
                                                    }
                                                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                                                    sweetAlertDialog.show();
                                                    // Confirming returns to the dashboard with the same
                                                    // flags and extra as onBackPressedNew; taps outside
                                                    // cannot dismiss the dialog. A BadTokenException
                                                    // from showing it after the window is gone is caught
                                                    // and ignored.
                                                    sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), sweetAlertDialog1 -> {
                                                        sweetAlertDialog1.dismissWithAnimation();
                                                        Intent intent = new Intent(CameraNewVBDOActivity.this, backTo());
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        // Adding flags to start the activity and clear the activities above it
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtra("Forwhat", Forwhat);
                                                        startActivity(intent);
                                                        finish();

                                                    });
                                                } catch (WindowManager.BadTokenException e) {

                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // The best candidate was found but scored no more than 0.8: both
                                // status views show the not-matched text in red, and nothing is
                                // saved.
                                runOnUiThread(() -> {
                                    Presnt.setText(getResources().getString(R.string.facenotmatch));
                                    Presnt.setTextColor(getResources().getColor(R.color.red));
                                    Presnt1.setText(getResources().getString(R.string.facenotmatch));
                                    Presnt1.setTextColor(getResources().getColor(R.color.red));
                                });
                            }
                        } else {
                            runOnUiThread(() -> {
                                Presnt.setText("Attendance Type Not Found");
                                Presnt.setTextColor(getResources().getColor(R.color.yellow));
                                Presnt1.setText("Attendance Type Not Found");
                                Presnt1.setTextColor(getResources().getColor(R.color.yellow));
                            });


                        }


                    } else {
                        // Reached for each profile that is not the candidate, as traced above; it
                        // writes SPOOF FACE in red to both status views.
                        runOnUiThread(() -> {
                            Presnt.setText("SPOOF FACE");
                            Presnt.setTextColor(getResources().getColor(R.color.red));
                            Presnt1.setText("SPOOF FACE");
                            Presnt1.setTextColor(getResources().getColor(R.color.red));
                        });

                    }
                }
            }
            _db.close();
        } else {
            // Only a null list lands here. An empty list runs both loops without a match and
            // leaves the status as analyzeImage blanked it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Presnt.setText("Face Profile Data Not Found..");
                    Presnt1.setText("Face Profile Data Not Found..");
                }
            });
        }
    }

    /**
     * Builds and stores one attendance record for the matched person. Precondition:
     * CapturedBitmapforValue holds the matched frame and still has a detectable face, because
     * every face attribute is read from faceBoxes.get(0), and get(0) throws on an empty list. The
     * record's ids depend on which case applies: staff attendance, a person chosen from a list, or
     * the logged-in user's own attendance.
     */
    private void saveMethodWork(String PerticularPersonId, String name) {
        isStartTimer = 0;
        // Unlike the per-frame check, this detection also asks for mouth, occlusion, eye, age and
        // gender values, which are copied into the CID_ fields.
        FaceDetectionParam faceDetectionParam = new FaceDetectionParam();
        faceDetectionParam.check_liveness = true;
        faceDetectionParam.check_mouth_opened = true;
        faceDetectionParam.check_face_occlusion = true;
        faceDetectionParam.check_eye_closeness = true;
        faceDetectionParam.estimate_age_gender = true;
        // check liveness level
        faceDetectionParam.check_liveness_level = SettingsActivity.getLivenessLevel(this);
        List<FaceBox> faceBoxes = FaceSDK.faceDetection(CapturedBitmapforValue, faceDetectionParam);
        // "HH" is the hour from 0 to 23, so five minutes past midnight is written as 00:05:00.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String currentDateandTime = sdf.format(new Date());
        // GPSTime is read once for all three branches. Its NA default marks a missing value, which
        // is replaced by the formatted current time.
        SharedPreferences sharedPreferenceGPS = getSharedPreferences("CurrentLocationMain", Context.MODE_PRIVATE);
        String GPSTime = sharedPreferenceGPS.getString("GPSTime", "NA");
        PackageInfo pInfo = null;
        try {
            pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        tbl_Attendance obj = new tbl_Attendance();


        // Records GP as the source when the intent gave none.
        obj.setAttendanceReceivedFrom(AttendanceReceivedFrom != null ? AttendanceReceivedFrom : "GP");

        obj.setAttendance_AddedOn(TodayDate);
        // Every CID_ value is stored as a string built by concatenation; for the eyes, only the
        // right-eye value is recorded.
        obj.setAttendance_MatchDistance("" + facedistancemain);
        obj.setCID_YawThreshold("" + faceBoxes.get(0).yaw);
        obj.setCID_PitchThreshold("" + faceBoxes.get(0).pitch);
        obj.setCID_RollThreshold("" + faceBoxes.get(0).roll);
        obj.setCID_FaceLiveness("" + faceBoxes.get(0).liveness);
        obj.setCID_FaceQuality("" + faceBoxes.get(0).face_quality);
        obj.setCID_PredictedAge("" + faceBoxes.get(0).age);
        obj.setCID_MouthOpenClose("" + faceBoxes.get(0).mouth_opened);
        obj.setCID_FaceLuminance("" + faceBoxes.get(0).face_luminance);
        obj.setCID_PredictedGender("" + faceBoxes.get(0).gender);
        obj.setCID_OcculsionThreshold("" + faceBoxes.get(0).face_occlusion);
        obj.setCID_EyeOpenClose("" + faceBoxes.get(0).right_eye_closed);
        obj.setCID_PersonId(PerticularPersonId);
        obj.setIsMarker("1");
        // A missing location distance is stored as 0.
        if (PLocation_Distance != null) {
            obj.setPLocation_Distance(PLocation_Distance);
        } else {
            obj.setPLocation_Distance("0");
        }

        // Staff branch: the person id is the matched id passed in, and its common and designation
        // ids come from the database, not the intent. If the type is neither M nor E, the type,
        // person, ids and LocalApp_Id stay unset.
        if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
            DataSources _db = new DataSources(this);
            _db.open();
            String Common_Id = _db.getCommonIdForPerson(PerticularPersonId);
            String Designation_Id = _db.getDesignationIdForPerson(PerticularPersonId);
            _db.close();
            if (AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
                obj.setAttendance_AttendanceType(AttendanceType);
                obj.setAttendance_PresentAbscent("P");
                obj.setAttendance_PersonID(PerticularPersonId);
                obj.setPersonCommonId(Common_Id);
                obj.setAttendance_DesignationId(Designation_Id);
                // LocalApp_Id is the person id followed by the current epoch milliseconds, e.g.
                // person 42 at 123456 ms gives 42123456.
                String GenerateAppId = String.valueOf(Clock.systemDefaultZone().millis());
                obj.setLocalApp_Id(PerticularPersonId + GenerateAppId);
            } else if (AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {
                obj.setAttendance_AttendanceType(AttendanceType);
                obj.setAttendance_PresentAbscent("P");
                obj.setAttendance_PersonID(PerticularPersonId);
                obj.setPersonCommonId(Common_Id);
                obj.setAttendance_DesignationId(Designation_Id);
                String GenerateAppId = String.valueOf(Clock.systemDefaultZone().millis());
                obj.setLocalApp_Id(PerticularPersonId + GenerateAppId);
            }
            obj.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
            obj.setAttendance_DistrictID(Sa05details.getDistrict_Id());
            obj.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
            obj.setAttendance_MarkedBy(String.valueOf(Sa05details.getPerson_Id()));
            obj.setAttendance_Lattitude(currentLat);
            obj.setAttendance_Longitude(currentLong);
            obj.setAttendance_Status("1");
            // The time fields prefer values saved in the TrueTime preferences. NTPServer and NITZ
            // both take NtpServerTime, and Local takes LocalTime; each falls back to the current
            // dd/MM/yyyy HH:mm:ss time when the saved value is NA.
            SharedPreferences sharedpreferenceTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
            String NtpServertime = sharedpreferenceTime.getString("NtpServerTime", "NA");
            String LocalTimeMobile = sharedpreferenceTime.getString("LocalTime", "NA");
            if (NtpServertime != null && !NtpServertime.equalsIgnoreCase("NA")) {
                obj.setNTPServer(NtpServertime);
                obj.setNITZ(NtpServertime);
            } else {
                obj.setNTPServer(currentDateandTime);
                obj.setNITZ(currentDateandTime);
            }
            if (LocalTimeMobile != null && !LocalTimeMobile.equalsIgnoreCase("NA")) {
                obj.setLocal(LocalTimeMobile);
            } else {
                obj.setLocal(currentDateandTime);
            }
            if (GPSTime != null && !GPSTime.equalsIgnoreCase("NA")) {
                obj.setGPS(GPSTime);
            } else {
                obj.setGPS(currentDateandTime);
            }
            obj.setAttendance_Datetime(currentDateandTime);
            obj.setIsSync("false");
            obj.setAppVersion(version);

        } else if (forwhat != null && forwhat.equalsIgnoreCase("FromPersonList")) {
            if (AttendanceType != null && mPerticularPersonId != null && mCommonId != null && AttendanceType.equalsIgnoreCase("M")) {
                obj.setAttendance_AttendanceType(AttendanceType);
                obj.setAttendance_PresentAbscent("P");
                obj.setAttendance_PersonID(mPerticularPersonId);
                obj.setPersonCommonId(mCommonId);
                obj.setAttendance_DesignationId(mDesignationId);
                String GenerateAppId = String.valueOf(Clock.systemDefaultZone().millis());
                obj.setLocalApp_Id(mPerticularPersonId + GenerateAppId);


            } else if (AttendanceType != null && mPerticularPersonId != null && mCommonId != null && AttendanceType.equalsIgnoreCase("E")) {
                obj.setAttendance_AttendanceType(AttendanceType);
                obj.setAttendance_PresentAbscent("P");
                obj.setAttendance_PersonID(mPerticularPersonId);
                obj.setPersonCommonId(mCommonId);
                obj.setAttendance_DesignationId(mDesignationId);
                String GenerateAppId = String.valueOf(Clock.systemDefaultZone().millis());
                obj.setLocalApp_Id(mPerticularPersonId + GenerateAppId);
            }
            obj.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
            obj.setAttendance_DistrictID(Sa05details.getDistrict_Id());
            obj.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
            obj.setAttendance_MarkedBy(String.valueOf(Sa05details.getPerson_Id()));
            obj.setAttendance_Lattitude(currentLat);
            obj.setAttendance_Longitude(currentLong);
            obj.setAttendance_Status("1");
            SharedPreferences sharedpreferenceTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
            String NtpServertime = sharedpreferenceTime.getString("NtpServerTime", "NA");
            String LocalTimeMobile = sharedpreferenceTime.getString("LocalTime", "NA");
            if (NtpServertime != null && !NtpServertime.equalsIgnoreCase("NA")) {
                obj.setNTPServer(NtpServertime);
                obj.setNITZ(NtpServertime);
            } else {
                obj.setNTPServer(currentDateandTime);
                obj.setNITZ(currentDateandTime);
            }
            if (LocalTimeMobile != null && !LocalTimeMobile.equalsIgnoreCase("NA")) {
                obj.setLocal(LocalTimeMobile);
            } else {
                obj.setLocal(currentDateandTime);
            }
            if (GPSTime != null && !GPSTime.equalsIgnoreCase("NA")) {
                obj.setGPS(GPSTime);
            } else {
                obj.setGPS(currentDateandTime);
            }
            obj.setAttendance_Datetime(currentDateandTime);
            obj.setIsSync("false");
            obj.setAppVersion(version);

        } else {
            // Self branch: every id is the logged-in user's from Sa05details, except the panchayat
            // id, where a value from the intent takes precedence. PersonCommonId is not set in
            // this branch.
            String GenerateAppId = String.valueOf(Clock.systemDefaultZone().millis());
            obj.setLocalApp_Id(String.valueOf(Sa05details.getPerson_Id()) + GenerateAppId);
            obj.setAttendance_BlockID(String.valueOf(Sa05details.getBlock_Id()));
            obj.setAttendance_DistrictID(Sa05details.getDistrict_Id());
            if (SelectedPanchayatID != null) {
                obj.setAttendance_PanchayatID(SelectedPanchayatID);
            } else {
                obj.setAttendance_PanchayatID(String.valueOf(Sa05details.getPanchayat_Id()));
            }

            obj.setAttendance_PersonID(String.valueOf(Sa05details.getPerson_Id()));
            obj.setAttendance_MarkedBy(String.valueOf(Sa05details.getPerson_Id()));
            obj.setAttendance_DesignationId(String.valueOf(Sa05details.getDesignation_Id()));
            if (AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
                obj.setAttendance_AttendanceType("M");
            } else if (AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {
                obj.setAttendance_AttendanceType("E");
            }
            obj.setAttendance_PresentAbscent("P");
            SharedPreferences sharedPreferenceFortime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
            String NtpServertime = sharedPreferenceFortime.getString("NtpServerTime", "NA");
            String LocalTimeMobile = sharedPreferenceFortime.getString("LocalTime", "NA");
            if (NtpServertime != null && !NtpServertime.equalsIgnoreCase("NA")) {
                obj.setNTPServer(NtpServertime);
                obj.setNITZ(NtpServertime);
            } else {
                obj.setNTPServer(currentDateandTime);
                obj.setNITZ(currentDateandTime);
            }
            if (LocalTimeMobile != null && !LocalTimeMobile.equalsIgnoreCase("NA")) {
                obj.setLocal(LocalTimeMobile);
            } else {
                obj.setLocal(currentDateandTime);
            }
            if (GPSTime != null && !GPSTime.equalsIgnoreCase("NA")) {
                obj.setGPS(GPSTime);
            } else {
                obj.setGPS(currentDateandTime);
            }
            obj.setAttendance_Datetime(currentDateandTime);
            obj.setAttendance_Lattitude(currentLat);
            obj.setAttendance_Longitude(currentLong);
            obj.setAttendance_Status("1");
            obj.setIsSync("false");
            obj.setAppVersion(version);
        }
        DataSources _db = new DataSources(this);
        _db.open();
        // LocationVerified takes the panchayat location's IsVerified value first, then its
        // Location_Complete value, and is empty when both are null or empty.
        tbl_PanchayatLocation Panchayatobj = _db.getObjOfPanchayatLocationMasterDeta();
        if (Panchayatobj.getIsVerified() != null && !Panchayatobj.getIsVerified().equalsIgnoreCase("")) {
            obj.setLocationVerified(Panchayatobj.getIsVerified());
        } else if (Panchayatobj.getLocation_Complete() != null && !Panchayatobj.getLocation_Complete().equalsIgnoreCase("")) {
            obj.setLocationVerified(Panchayatobj.getLocation_Complete());
        } else {
            obj.setLocationVerified("");
        }
        // The beep sounds before the insert, so it plays even when the insert returns 0.
        Beep();
        // A positive insert result counts as saved. Both paths show their toast on the UI thread
        // because this method runs on the analyzer thread.
        if (_db.insertSweeperAttendanceDetails(obj) > 0) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                runOnUiThread(() -> {
                    Toast.makeText(this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                    // The immediate upload runs only for a user whose post id is 10, and only when
                    // checkYourMobileDataConnection passed. Other records stay marked IsSync
                    // false.
                    if (Sa05details != null && Sa05details.getPost_Id() == 10) {
                        ForManualSyncWork();
                    }
                });
            } else {
                runOnUiThread(() -> {
                    Toast.makeText(this, getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                });
            }
        }
        _db.close();
    }


    /**
     * Reloads Sa05details, fetches one attendance row from the database and attaches its photo
     * list, looked up by CommonId, before deciding whether to upload it.
     */
    private void ForManualSyncWork() {
        DataSources _db = new DataSources(this);
        _db.open();
        Sa05details = _db.getSA05Details();
        tbl_Attendance Objtbl_Attendance = _db.getObjOfSweeperAttendanceDetails();
        List<tbl_AttendancePhoto> DistrictTeacherTempList = _db.getListOf_tbl_AttendancePhoto(Objtbl_Attendance.getCommonId());
        if (DistrictTeacherTempList != null && DistrictTeacherTempList.size() > 0) {
            Objtbl_Attendance.setObjPhoto(DistrictTeacherTempList);
        }
        _db.close();
        // Only a row still marked IsSync false is uploaded; any other value shows the no-data
        // toast.
        if (Objtbl_Attendance.getIsSync() != null && Objtbl_Attendance.getIsSync().equalsIgnoreCase("false")) {
            if (AndroidUtils.checkYourMobileDataConnection(this)) {
                // An absent (A) row is sent without a location check. Any other row needs both
                // coordinates non-null, free of a minus sign and not the string 0.0; otherwise
                // nothing is sent and no message is shown.
                if (Objtbl_Attendance.getAttendance_PresentAbscent() != null && Objtbl_Attendance.getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
                    SavingDataForDailyAttendance(Objtbl_Attendance);
                } else if (Objtbl_Attendance != null && Objtbl_Attendance.getAttendance_Lattitude() != null && Objtbl_Attendance.getAttendance_Longitude() != null &&
                        !Objtbl_Attendance.getAttendance_Lattitude().contains("-") && !Objtbl_Attendance.getAttendance_Longitude().contains("-") &&
                        !Objtbl_Attendance.getAttendance_Lattitude().equalsIgnoreCase("0.0") && !Objtbl_Attendance.getAttendance_Longitude().equalsIgnoreCase("0.0")) {
                    SavingDataForDailyAttendance(Objtbl_Attendance);
                }
            } else {
                CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_data_found_for_sync), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the row with the AccessToken from the DeviceID preferences. enqueue returns at once,
     * so the boolean returned is whatever isDataSync an earlier response left, not this call's
     * result.
     */
    private boolean SavingDataForDailyAttendance(tbl_Attendance objtbl_attendance) {
        SharedPreferences sharedpreferencegetToken = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String accessToken = sharedpreferencegetToken.getString("AccessToken", "");
        RetrofitInterface api = ApiClass.getClient().create(RetrofitInterface.class);
        api.gettingToSaveAttendanceDetails(accessToken, objtbl_attendance).enqueue(new Callback<List<tbl_Attendance>>() {

            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Success needs HTTP 200, a body, and a first element whose ResultString equals
                // Success, ignoring case. Every other case clears isDataSync and shows the
                // not-saved toast. Retrofit on Android delivers this callback on the main thread,
                // so the toasts can be shown directly.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<tbl_Attendance> results = response.body();
                        if (results.get(0).getResultString() != null && results.get(0).getResultString().equalsIgnoreCase("Success")) {
                            isDataSync = true;
                            DataSources _db = new DataSources(CameraNewVBDOActivity.this);
                            _db.open();

                            // The returned CommonId marks the local attendance row as synced. The
                            // returned PersonCommonId then sets the employee's morning or evening
                            // taken flag, chosen by the returned type. Each update with a positive
                            // count shows the sync toast, so one success can show it twice.
                            if (results.get(0).getCommonId() != null) {
                                long updatingCount = _db.update_tbl_AttendanceDetails(results.get(0).getCommonId());
                                if (updatingCount > 0) {
                                    Toast.makeText(CameraNewVBDOActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                }
                            }
                            if (results.get(0).getPersonCommonId() != null) {
                                long updatingIsTaken = 0;
                                if (results.get(0).getAttendance_AttendanceType() != null && results.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                                    updatingIsTaken = _db.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(results.get(0).getPersonCommonId());
                                } else if (results.get(0).getAttendance_AttendanceType() != null && results.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                                    updatingIsTaken = _db.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(results.get(0).getPersonCommonId());
                                }
                                if (updatingIsTaken > 0) {
                                    Toast.makeText(CameraNewVBDOActivity.this, getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                                }
                            }
                            _db.close();
                        } else {
                            isDataSync = false;
                            Toast.makeText(CameraNewVBDOActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        isDataSync = false;
                        Toast.makeText(CameraNewVBDOActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isDataSync = false;
                    Toast.makeText(CameraNewVBDOActivity.this, getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // A network failure only clears isDataSync; no message is shown.
                isDataSync = false;
                String errorMessage = t.getMessage();
            }
        });
        return isDataSync;
    }

    /**
     * Posting to viewFinder delays setUpCamera until the view is laid out, so bindCameraUseCases
     * can read the display rotation. That method skips binding while getDisplay() is null.
     */
    private void LoadPreview() {
        viewFinder.post(() -> setUpCamera());
    }

    /**
     * Formats in the given zone with the English locale; with ddMMyyyy it gives the day key
     * compared against stored attendance.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        dateFormat.setTimeZone(timeZone);
        String CurrentDateTime = dateFormat.format(date);
        return CurrentDateTime;
    }

    private void setUpCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor. If getting the provider fails, the exception is
        // ignored and bindCameraUseCases runs with the previous value of cameraProvider.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
            }
            bindCameraUseCases();
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCases() {
        if (viewFinder != null) {
            if (viewFinder.getDisplay() != null) {
                int rotation = viewFinder.getDisplay().getRotation();
                if (useFacing == 0) {// front camera
                    cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
                } else {// back camera
                    cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                }
                // Preview and analysis share the target size and the display rotation read at bind
                // time.
                preview = new Preview.Builder()
                        .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                        .setTargetRotation(rotation)
                        .build();
                // KEEP_ONLY_LATEST drops frames that arrive while analyzeImage is busy, so slow
                // matching never builds a backlog. Each ImageProxy must be closed before the next
                // frame arrives.
                imageAnalyzer = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                        .setTargetRotation(rotation)
                        .build();
                // Analysis runs on the pool built in onCreate, so that pool must exist before the
                // first bind.
                imageAnalyzer.setAnalyzer(cameraExecutorService, new FaceAnalyzer());
                // Unbinding first lets this method run again after a camera switch without two
                // lenses bound at once.
                cameraProvider.unbindAll();
                try {
                    // If binding throws, for example when no camera has the requested lens facing,
                    // a toast shows the message and the surface provider is never set.
                    camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);
                    preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
                } catch (Exception exc) {
                    Toast.makeText(this, "Some Technical Issue: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Chooses which profiles can match: the staff list for the current attendance type, the
     * requested person's profiles, or the logged-in user's. The field is replaced by the database
     * result, so addteacher sees whatever that query returns, including null.
     */
    private void LoadEmbeddingByte() {
        DataSources _db = new DataSources(this);
        _db.open();
        if (profilePhotoList.size() > 0) {
            profilePhotoList.clear();
        }
        if (forStaff != null && forStaff.equalsIgnoreCase("forStaff")) {
            profilePhotoList = _db.getListOf_tblProfilePhotoTakingDataForStaff(AttendanceType);
        } else if (mPerticularPersonId != null && !mPerticularPersonId.equalsIgnoreCase("")) {
            profilePhotoList = _db.getListOf_tblProfilePhotoTakingData(String.valueOf(mPerticularPersonId));
        } else {
            profilePhotoList = _db.getListOf_tblProfilePhotoTakingData(String.valueOf(Sa05details.getPerson_Id()));
        }
        _db.close();
    }

    private void findByIDS() {
        viewFinder = findViewById(R.id.preview);
        tv_ForTotalAttendanceCount = findViewById(R.id.tv_ForTotalAttendanceCount);
        RV_forTakenAttendancePerson = findViewById(R.id.RV_forTakenAttendancePerson);
        faceView = findViewById(R.id.faceView);
        Presnt = findViewById(R.id.Presnt);
        Presnt1 = findViewById(R.id.Presnt1);
        fab_cameraRotate = findViewById(R.id.fab_cameraRotate);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Sets Indian English at pitch 0.8 and rate 0.9 only when that language is available.
            // Otherwise the engine keeps its default voice, and speakOut still speaks.
            Locale indianLocale = new Locale("en", "IN");
            int result = textToSpeech.setLanguage(indianLocale);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Indian English Language is not supported");
            } else {
                textToSpeech.setPitch(0.8f); // Adjust pitch
                textToSpeech.setSpeechRate(0.9f);
            }

        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void speakOut(String text) {
        // QUEUE_FLUSH drops anything still being spoken, so a new announcement cuts off the
        // previous one; the status code is not checked.
        int speakStatus = textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    private void analyzeImage(ImageProxy image) {
        // Runs on a pool thread for every frame. Once recognized is true, each frame is closed and
        // dropped here; this is how a saved attendance stops further matching.
        if (recognized == true) {
            image.close();
            return;
        }
        try {
            List<FaceBox> faceBoxes = null;
            // Treats the image as three planes: plane 0 is Y, plane 1 is U and plane 2 is V. Each
            // is copied out whole before repacking.
            Image img = image.getImage();
            Image.Plane[] planes = img.getPlanes();
            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();
            int yRowStride = planes[0].getRowStride();
            // nv21w holds the whole Y plane including any row padding. nv21 is sized for NV21:
            // width*height luma bytes plus half as many chroma bytes, e.g. 720x1280 gives 921600 +
            // 460800 = 1382400.
            byte[] nv21w = new byte[yBuffer.remaining()];
            yBuffer.get(nv21w, 0, yBuffer.remaining());
            int width = img.getWidth();
            int height = img.getHeight();
            byte[] nv21 = new byte[width * height * 3 / 2];
            byte[] imageBytes = new byte[vBuffer.remaining()];
            vBuffer.get(imageBytes, 0, vBuffer.remaining());
            byte[] imageBytesnew = new byte[uBuffer.remaining()];
            uBuffer.get(imageBytesnew, 0, uBuffer.remaining());

            // copy the Y plane row by row, dropping the row padding
            for (int i = 0; i < height; i++) {
                // With width 720 and a row stride of 768, row 1 is read from offset 768 and
                // written at offset 720, so the 48 padding bytes at the end of each source row are
                // skipped.
                System.arraycopy(nv21w, yRowStride * i, nv21, width * i, width);
            }

            // interleave V and U after the Y plane (NV21 layout)
            int uvRowStride = planes[1].getRowStride();
            // Chroma has half the rows and half the columns. Each output chroma row holds width
            // bytes of V,U pairs after ySize; e.g. for width 720, i=1 and j=3 write V at ySize+726
            // and U at ySize+727.
            int ySize = width * height;
            for (int i = 0; i < height / 2; i++) {
                for (int j = 0; j < width / 2; j++) {
                    // The source index steps by 2 per sample, which relies on chroma planes with a
                    // pixel stride of 2; getPixelStride is not read.
                    int uvIndex = i * uvRowStride + (2 * j);
                    nv21[(i * width) + ySize + (2 * j)] = imageBytes[uvIndex];
                    nv21[(i * width) + ySize + (2 * j) + 1] = imageBytesnew[uvIndex];
                }
            }
            // The rotation code passed to yuv2Bitmap depends only on the lens in use, not on the
            // display rotation.
            int rotation = 0;
            if (useFacing == 1) {
                rotation = 6;
            } else {
                rotation = 7;
            }
            final Bitmap bitmap = FaceSDK.yuv2Bitmap(nv21, width, height, rotation);
            FaceDetectionParam faceDetectionParam = new FaceDetectionParam();
            faceDetectionParam.check_liveness = true;
            // check liveness level
            faceDetectionParam.check_liveness_level = SettingsActivity.getLivenessLevel(this);
            faceBoxes = FaceSDK.faceDetection(bitmap, faceDetectionParam);
            List<FaceBox> finalFaceBoxes = faceBoxes;
            // Each analysed frame refreshes the overlay boxes and blanks both status views. Match
            // results posted afterwards overwrite the blank text.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.setFrameSize(new Size(bitmap.getWidth(), bitmap.getHeight()));//Face extract
                    faceView.setFaceBoxes(finalFaceBoxes);
                    Presnt.setText("");
                    Presnt1.setText("");
                }
            });
            // The 0.70 start value is replaced by the front or back threshold whenever a face is
            // found. Only the first detected face is checked, and liveness must be strictly
            // greater, so 0.70 against a 0.70 threshold shows as spoof.
            double livenessThreshold = 0.70;
            if (faceBoxes.size() > 0) {
                try {
                    FaceBox faceBox = faceBoxes.get(0);
                    if (useFacing == 0) {
                        livenessThreshold = DEFAULT_LIVENESS_THRESHOLD;
                    } else {
                        livenessThreshold = DEFAULT_LIVENESS_THRESHOLD_back;
                    }
                    if (faceBox.liveness > livenessThreshold) {

                        // The template and the kept bitmap come from the same frame, and the
                        // bitmap is stored before matching starts so saveMethodWork can use it.
                        byte[] templates = FaceSDK.templateExtraction(bitmap, faceBox);
                        CapturedBitmapforValue = bitmap;
                        forAttendance(templates);
                    } else {
                        runOnUiThread(() -> {
                            Presnt1.setText("SPOOF Face Detected");
                            Presnt1.setTextColor(getResources().getColor(R.color.red));
                            Presnt.setText("SPOOF Face Detected");
                            Presnt.setTextColor(getResources().getColor(R.color.red));
                        });
                    }
                } catch (Exception e) {
                    // An exception while matching or saving is logged and the frame is dropped;
                    // recognized keeps its value.
                    Log.e("Ecexption", e.getMessage());
                }
            } else {
                // No face in this frame: both presence flags are reset.
                myalreadypresnt = true;
                presnt = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the frame on every path, exceptions included; without it
            // CameraX would stop delivering frames.
            image.close();
        }
    }

    /**
     * Forwards each frame to analyzeImage; as an inner class it reads the activity's state
     * directly.
     */
    class FaceAnalyzer implements ImageAnalysis.Analyzer {

        @Override
        public void analyze(ImageProxy image) {
            analyzeImage(image);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Shuts down the analyzer pool and then releases the media player, the speech engine and
        // the reusable tone. shutdown lets a frame already running finish.
        cameraExecutorService.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        if (beepTone1 != null) {
            beepTone1.release();
        }
    }

    /**
     * Plays a short alert on the alarm stream at a volume taken from the system stream index. An
     * index of 0 gives 100, and indexes 1 to 49 are raised to 50, so index 7 plays at 50. Each
     * call creates a new generator and releases it after 30 ms, the length of the tone.
     */
    public void Beep() {
        int volume = 0;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int i = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        if (i != 0) {
            volume = i;
            if (i < 50) {
                volume = 50;
            }
            ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_ALARM, volume);
            toneGen1.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 30);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen1::release, 30);
        } else {
            ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            toneGen1.startTone(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 30);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen1::release, 30);
        }
    }

    /**
     * Reuses one ToneGenerator kept in beepTone1, created on first use at volume 120 and released
     * in onDestroy. Both branches do the same thing, so the tone plays whatever the system volume
     * is.
     */
    public void Beep1() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) != 0) {
            if (beepTone1 == null) {
                beepTone1 = new ToneGenerator(AudioManager.STREAM_ALARM, 120);
            }
            beepTone1.startTone(ToneGenerator.TONE_CDMA_ANSWER, 60);
        } else {
            if (beepTone1 == null) {
                beepTone1 = new ToneGenerator(AudioManager.STREAM_ALARM, 120);
            }
            beepTone1.startTone(ToneGenerator.TONE_CDMA_ANSWER, 60);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request from onCreate (code 1) is handled; a denial leaves the preview
        // unbound and shows no message.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LoadPreview();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // onBackPressed goes through the back dispatcher, so the callback registered in
                // onCreate handles the home arrow the same way as the system back.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
