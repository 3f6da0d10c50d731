/*
 * Runs a camera screen that marks staff or student attendance by face. Each camera frame is
 * converted from YUV to a bitmap, searched for faces, and checked for liveness against a
 * front-lens or back-lens threshold. The face is then turned into a template and compared with the
 * profile embeddings loaded in onCreate; the best match above DEFAULT_IDENTIFY_THRESHOLD is saved
 * as a local attendance row, which is uploaded at once when mobile data is connected. Frames are
 * analysed on a worker pool while every message goes through runOnUiThread. The matching and
 * saving steps share fields such as trainerProfilePhotoList, useFacing and CapturedBitmapforValue.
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
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.kbyai.facesdk.FaceBox;
import com.kbyai.facesdk.FaceDetectionParam;
import com.kbyai.facesdk.FaceSDK;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsTakeAttendanceActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentInPrincipalLogin.PrincipalStudentTakeAttendanceActivity;
import com.zennelio.samajkalyanup.Teacher.TeacherTakeAttendanceActivity;
import com.zennelio.samajkalyanup.truetime.App;
import com.zennelio.samajkalyanup.truetime.TrueTime;
import com.zennelio.samajkalyanup.truetime.TrueTimeRx;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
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
 * The intent extras read in onCreate decide which profiles are loaded, which thresholds apply,
 * which name lookup is used and which screen Back returns to. They stay fixed for the life of the
 * activity.
 */
public class CameraNewActivity extends AppCompatActivity {
    private PreviewView viewFinder;
    private FaceView faceView;
    TextView Presnt;
    /**
     * These give the target resolution for both the preview and the analysis use case. They are
     * static and not final, so any class in the package can change them before the camera is
     * bound.
     */
    static int PREVIEW_WIDTH = 720;
    static int PREVIEW_HEIGHT = 1280;

    /**
     * These are static, so their values outlive this activity and are shared with other classes.
     * analyzeImage sets value again on every frame (1 for the front lens, 2 for the back).
     * forstudent is set only when onCreate finds a student or staff mode, so in any other mode it
     * keeps its last value.
     */
    public static Integer value = 0;
    public static Integer forstudent = 0;

    private ExecutorService cameraExecutorService;
    /**
     * These are the liveness minimums for the front and back lens. onCreate replaces them before
     * any frame is analysed, and a face must score strictly above the one that matches the current
     * lens.
     */
    Double DEFAULT_LIVENESS_THRESHOLD = 0.0;
    Double DEFAULT_LIVENESS_THRESHOLD_back = 0.0;
    EyeBlinkHandDetection faceMaster;
    /**
     * This is the minimum cosine similarity for a match, and the test is strict. A best score of
     * exactly 0.8 is rejected and shows "Face Not Matched".
     */
    Double DEFAULT_IDENTIFY_THRESHOLD = 0.8;
    private String forwhatt;
    private String hostel, StudentId, classid, sectionid;
    /**
     * This object is reused across frames and only its name field is written. It holds the person
     * id of the highest-scoring profile from the latest matching pass.
     */
    Person maxSimilarityPerson = new Person();
    private String StudentIdSelf;
    /**
     * analyzeImage stores the frame bitmap here just before matching. The save methods run a
     * second, fuller face detection on it to record mouth, eye, pose and quality values.
     */
    Bitmap CapturedBitmapforValue = null;
    /**
     * These are the candidate profiles for matching, filled once in onCreate by LoadEmbeddingByte.
     * Some loaders replace the list and others clear it and add one record.
     */
    List<tbl_ProfilePhoto> trainerProfilePhotoList = new ArrayList<>();
    private String TeacherIdSelf;
    private String StudentAttendance;
    private String TeacherAttendance;
    private String AttendanceType;
    private String earlyReason;
    FloatingActionButton fab_cameraRotate;
    /**
     * The value 0 selects the front lens and 1 the back lens. It decides the lens that
     * bindCameraUseCases binds, the orientation code passed when the bitmap is built, and which
     * liveness threshold applies.
     */
    private Integer useFacing = 0;
    private Preview preview = null;
    private ImageAnalysis imageAnalyzer = null;
    private Camera camera = null;
    private CameraSelector cameraSelector = null;
    private ProcessCameraProvider cameraProvider = null;
    private String TeacherId;
    /**
     * When this is true, analyzeImage closes each frame without looking at it.
     */
    private Boolean recognized = false;
    String matchDistance;
    String latitude, longitude;

    /**
     * The string's bytes are encoded with Android Base64 DEFAULT flags, which wrap long output and
     * add line terminators. The result is decoded back to a String as UTF-8. It is used to encode
     * the early-out reason before it is stored.
     */
    public static String base64Encode(String str) {
        byte[] encodeValue = Base64.encode(str.getBytes(), Base64.DEFAULT);
        return new String(encodeValue, Charset.forName("UTF-8"));
    }

    MediaPlayer mediaPlayer;

    /**
     * Setup runs in this order: read the extras, choose the title and mode, activate the face SDK,
     * pick the liveness thresholds, load the candidate profiles, and only then start the camera.
     * Keeping this order means the thresholds and profiles are ready before the first frame
     * reaches analyzeImage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        mediaPlayer = MediaPlayer.create(this, R.raw.audio2);

        findByIDS();
        // Any extra that is missing stays null, and the later checks treat null as "not this
        // mode". With no extras bundle at all, every mode check fails, so no profiles are loaded
        // and Back goes to DashboardActivity.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            forwhatt = b.getString("forwhatt");
            hostel = b.getString("hostel");
            StudentId = b.getString("StudentId");
            TeacherAttendance = b.getString("TeacherAttendance");
            StudentAttendance = b.getString("StudentAttendance");
            AttendanceType = b.getString("Type");
            classid = b.getString("classid");
            sectionid = b.getString("sectionid");
            StudentIdSelf = b.getString("StudentIdSelf");
            TeacherIdSelf = b.getString("TeacherIdSelf");
            earlyReason = b.getString("earlyReason");
            matchDistance = b.getString("matchDistance");
            // The map screens put the coordinates as Double.
            latitude = b.get("latitude") == null ? null : String.valueOf(b.get("latitude"));
            longitude = b.get("longitude") == null ? null : String.valueOf(b.get("longitude"));
        }

        // The title and forstudent are set only for the student values and for the staff values
        // "TeacherAttendance" and "Self". Any other value, such as "SelfNight", leaves the default
        // title in place.
        if (StudentAttendance != null &&
                (StudentAttendance.equalsIgnoreCase("StudentAttendance")
                        || StudentAttendance.equalsIgnoreCase("Self"))) {
            getSupportActionBar().setTitle(getResources().getString(R.string.student_take_attendance1));
            forstudent = 1;
        } else if (TeacherAttendance != null && (TeacherAttendance.equalsIgnoreCase("TeacherAttendance")
                || TeacherAttendance.equalsIgnoreCase("Self"))) {
            if (TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.staff_take_attendance));
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.staff_attendance));
            }
            forstudent = 0;
        }

        // loadSDK reports licence and init failures itself through toasts and does not throw for
        // them. This catch only turns an unexpected runtime exception into a short toast, so the
        // screen can still open.
        try {
            loadSDK();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }


        // The thresholds stored in the local table are used only when all four values are present.
        // Otherwise fixed defaults apply: students get 0.50 on both lenses, and other modes get
        // 0.70 on the front lens and 0.71 on the back.
        DataSources localData = new DataSources(this);
        localData.open();
        faceMaster = localData.get_tbl_EyeBlinkAndandDetection();
        localData.close();
        if (faceMaster != null && faceMaster.getFrontCameraValue() != null
                && faceMaster.getBackCameraValue() != null && faceMaster.getFrontCameraValueStudent() != null
                && faceMaster.getBackCameraValueStudent() != null) {

            if (StudentAttendance != null &&
                    (StudentAttendance.equalsIgnoreCase("StudentAttendance")
                            || StudentAttendance.equalsIgnoreCase("Self"))) {

                DEFAULT_LIVENESS_THRESHOLD = Double.valueOf(faceMaster.getFrontCameraValueStudent());
                DEFAULT_LIVENESS_THRESHOLD_back = Double.valueOf(faceMaster.getBackCameraValueStudent());

            } else {
                DEFAULT_LIVENESS_THRESHOLD = Double.valueOf(faceMaster.getFrontCameraValue());
                DEFAULT_LIVENESS_THRESHOLD_back = Double.valueOf(faceMaster.getBackCameraValue());

            }

        } else {
            if (StudentAttendance != null &&
                    (StudentAttendance.equalsIgnoreCase("StudentAttendance")
                            || StudentAttendance.equalsIgnoreCase("Self"))) {
                DEFAULT_LIVENESS_THRESHOLD = 0.50;
                DEFAULT_LIVENESS_THRESHOLD_back = 0.50;
            } else {
                DEFAULT_LIVENESS_THRESHOLD = 0.70;
                DEFAULT_LIVENESS_THRESHOLD_back = 0.71;
            }
        }

        // Attendance type "N" overrides both earlier sources. Whatever was chosen above, the front
        // lens becomes 0.50 and the back lens 0.60.
        if (AttendanceType != null && AttendanceType.equalsIgnoreCase("N")) {
            DEFAULT_LIVENESS_THRESHOLD_back = 0.60;
            DEFAULT_LIVENESS_THRESHOLD = 0.50;
        }

        // The profiles are loaded on the main thread before the camera is bound, so the first
        // analysed frame already has candidates to compare against.
        LoadEmbeddingByte();
        // Each tap flips the lens and binds the camera again through LoadPreview.
        // bindCameraUseCases calls unbindAll first, so the earlier lens is released. The value
        // written here is overwritten by analyzeImage on the next frame.
        fab_cameraRotate.setOnClickListener(v -> {
            if (useFacing == 0) {
                value = 1;
                useFacing = 1;
                try {
                    LoadPreview();
                } catch (Exception ignored) {
                }
            } else {
                value = 2;
                useFacing = 0;
                try {
                    LoadPreview();
                } catch (Exception ignored) {
                }
            }


        });
        // The pool is created before any preview is posted, and frames are analysed on it. With
        // the keep-only-latest strategy, a new frame is delivered only after the previous
        // ImageProxy is closed.
        cameraExecutorService = Executors.newFixedThreadPool(5);

        // When permission is not yet granted, the preview is not started from onCreate.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]
                    {
                            Manifest.permission.CAMERA
                    }, 1);
        } else {
            try {
                LoadPreview();
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Posting to the view defers camera setup until the preview view can run it. This lets
     * bindCameraUseCases read a display for the rotation, and it skips binding when no display is
     * attached.
     */
    private void LoadPreview() {
        viewFinder.post(() -> {
            setUpCamera();
        });
    }

    /**
     * The licence key comes from the "ApiURL" preferences. When that preference is missing it
     * reads as "N/A", and a fixed key string is used instead. FaceSDK.init runs only if activation
     * succeeded, and any failure code leaves the SDK unusable, shown by a toast and a log line.
     */
    private void loadSDK() {

        int ret;
        SharedPreferences preferences1 = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String AppKey = preferences1.getString("APPLivenessSDK_Key", "N/A");

        if (AppKey.equalsIgnoreCase("N/A")) {
            ret = FaceSDK.setActivation("YOUR_FACESDK_LICENSE_KEY");
        } else {
            ret = FaceSDK.setActivation(AppKey);
        }
        // If activation fails, ret keeps the activation error, so the checks below report that
        // error instead of an init error.
        if (ret == FaceSDK.SDK_SUCCESS)
            ret = FaceSDK.init(getAssets());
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
     * The candidates depend on the mode. Student modes load one student's photos when
     * StudentIdSelf is set, and otherwise the whole class, section or list. Staff
     * "TeacherAttendance" loads one profile or all trainers. "Self" and "SelfNight" load only the
     * logged-in user's own profile. In any other mode the list stays empty, so every face reports
     * "Profile Data Not Found.".
     */
    private void LoadEmbeddingByte() {

        // The values "StudentAttendance" and "Self" load student profiles.
        if (StudentAttendance != null &&
                (StudentAttendance.equalsIgnoreCase("StudentAttendance")
                        || StudentAttendance.equalsIgnoreCase("Self"))) {
            try {
                if (StudentIdSelf != null && !StudentIdSelf.equalsIgnoreCase(""))
                    addstudentself();
                else
                    addstudent();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (TeacherAttendance != null &&
                TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {
            try {
                if (TeacherIdSelf != null && !TeacherIdSelf.equalsIgnoreCase(""))
                    addteacherselfID(TeacherIdSelf);
                else
                    addteacher();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (TeacherAttendance != null &&
                (TeacherAttendance.equalsIgnoreCase("Self") || TeacherAttendance.equalsIgnoreCase("SelfNight"))) {
            addteacherself();
        }

    }

    /**
     * The list is cleared and then holds exactly one entry, the master profile for the given id.
     * Matching can therefore only confirm that one person.
     */
    private void addteacherselfID(String teacherID) {
        DataSources localData = new DataSources(this);
        localData.open();
        tbl_ProfilePhoto  tbl_ProfilePhoto = localData.getObjOfProfilePhotoDataMaster(teacherID);

        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            trainerProfilePhotoList.clear();
        }
        trainerProfilePhotoList.add(tbl_ProfilePhoto);

        localData.close();

    }

    /**
     * This replaces the list with every stored photo row for the selected student, so matching is
     * limited to that student's own photos.
     */
    public void addstudentself() {
        DataSources localData = new DataSources(this);
        localData.open();

        // Load the photo of the selected student
        if (StudentIdSelf != null && !StudentIdSelf.equalsIgnoreCase("")) {
            trainerProfilePhotoList = localData.getListOf_tbl_ProfilePhotoDataMaster(StudentIdSelf);
        }
        localData.close();
    }

    /**
     * A non-empty class and section give that class and section's photos. Otherwise the photos are
     * loaded for the logged-in trainee's id through the not-teacher query. That path needs
     * getTraineeDetails to return a record.
     */
    public void addstudent() {
        DataSources localData = new DataSources(this);
        localData.open();

        if (classid != null && !classid.equalsIgnoreCase("") && sectionid != null &&
                !sectionid.equalsIgnoreCase("")) {
            trainerProfilePhotoList = localData.getListOf_tbl_ProfilePhoto_Class_Section(classid, sectionid);
        } else {
            Trainee trainerdata = localData.getTraineeDetails();
            trainerProfilePhotoList = localData.getListOf_tbl_ProfilePhotoDataMainNotTeacher(trainerdata.getTraineeID());
        }

        localData.close();

    }

    /**
     * The candidate list becomes the single stored profile of the logged-in user, found through
     * the trainee id from getTraineeDetails.
     */
    private void addteacherself() {
        DataSources localData = new DataSources(this);
        localData.open();

        Trainee trainerdata = localData.getTraineeDetails();
        tbl_ProfilePhoto tbl_ProfilePhoto = localData.getObjOfProfilePhotoDataMaster(trainerdata.getTraineeID());
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            trainerProfilePhotoList.clear();
        }
        trainerProfilePhotoList.add(tbl_ProfilePhoto);
        localData.close();
    }


    /**
     * Clearing the old list before it is replaced leaves the earlier list object empty. The field
     * then points at the list of trainers returned for attendance.
     */
    private void addteacher() {
        DataSources localData = new DataSources(this);
        localData.open();

        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            trainerProfilePhotoList.clear();
        }
        trainerProfilePhotoList = localData.getTrainerforAttendance();
        localData.close();

    }

    private void findByIDS() {
        viewFinder = findViewById(R.id.preview);
        faceView = findViewById(R.id.faceView);
        Presnt = findViewById(R.id.Presnt);
        fab_cameraRotate = findViewById(R.id.fab_cameraRotate);
    }

    /**
     * Each candidate with both embedding arrays is scored, and only the best score is kept. For
     * example, scores of 0.75, 0.86 and 0.82 pick the second profile with 0.86, which clears 0.8.
     * Because the best score starts at 0, if no candidate has embeddings the result is "Face Not
     * Matched". An empty or null list shows "Profile Data Not Found." instead.
     */
    private void addteacher(byte[] templates) {
        DataSources localdata = new DataSources(this);
        String todaysDate = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        float cosineSimilarity = 0.0f;
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            for (tbl_ProfilePhoto profilePhoto : trainerProfilePhotoList) {
                if (profilePhoto.getTPP_EmbeedingBytes() != null && profilePhoto.getTPP_EmbeedingBytesForAtten() != null) {
                    float cosineSimilarity2 = FaceSDK.similarityCalculation(templates, profilePhoto.getTPP_EmbeedingBytesForAtten());
                    // cosineSimilarity holds the best score in this frame. Attendance handling
                    // runs once after the loop for the best score if it clears 0.8; otherwise
                    // "Face Not Matched" is shown.
                    if (cosineSimilarity2 > cosineSimilarity) {
                        maxSimilarityPerson.name = profilePhoto.getProfile_PersonID();
                        cosineSimilarity = cosineSimilarity2;
                    }
                }
            }
                        // The matched person's name comes from the teacher table only in
                        // "TeacherAttendance" mode. The "Self" and "SelfNight" modes use the
                        // user-name lookup instead.
                        if (cosineSimilarity > DEFAULT_IDENTIFY_THRESHOLD) {
                            TeacherId = maxSimilarityPerson.name;
                            localdata.open();
                            String trainername = "";
                            if (TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {
                                trainername = localdata.getTeacherNameNew(TeacherId);
                            } else {
                                trainername = localdata.getUserName(TeacherId);
                            }
                            localdata.close();
                            // The duplicate check uses today's date in Asia/Kolkata and the
                            // current attendance type. So the same person can be marked once for
                            // each type per day, and a repeat only beeps and shows "Already
                            // Present".
                            int AlreadyPresentTeacherStaff = getTeacherAlreadypresent(TeacherId, todaysDate, AttendanceType);
                            if (AlreadyPresentTeacherStaff > 0) {

                                Beep1();
                                String finalTrainername = trainername;
                                runOnUiThread(() -> {
                                    Presnt.setTextColor(CameraNewActivity.this.getResources().getColor(R.color.white));
                                    Presnt.setText(finalTrainername + " Already Present");

                                });
                            } else {
                                saveTeacherAttendance(TeacherId, trainername, todaysDate);
                            }
                        } else {
                            runOnUiThread(() -> {
                                Presnt.setTextColor(CameraNewActivity.this.getResources().getColor(R.color.red));
                                Presnt.setText("Face Not Matched");

                            });
                        }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Presnt.setText("Profile Data Not Found.");

                }
            });
        }
    }

    /**
     * Each helper opens and closes its own connection. The result is the count from the local
     * table, and the callers treat any value above zero as already marked.
     */
    private int getTeacherAlreadypresent(String teacherId, String CurrentDate, String AttenType) {
        DataSources localdata = new DataSources(this);
        localdata.open();
        int Result = localdata.TrainerAlreadypresent(teacherId, CurrentDate, AttenType);
        localdata.close();
        return Result;
    }

    private int getStudentAlreadypresent(String StudentId, String CurrentDate, String AttenType) {
        DataSources localdata = new DataSources(this);
        localdata.open();
        int Result = localdata.TraineeStudentAlreadypresent(StudentId, CurrentDate, AttenType);
        localdata.close();
        return Result;
    }

    /**
     * This follows the same best-match rule as addteacher(byte[]). A student who is not yet marked
     * is told "Present." and hears a beep before the save runs. The duplicate check inside
     * saveStudentAttendance is what finally decides whether a row is written.
     */
    public void addstudent(byte[] templates) {
        float cosineSimilarity = 0.0f;
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            for (tbl_ProfilePhoto profilePhoto : trainerProfilePhotoList) {
                if (profilePhoto.getTPP_EmbeedingBytes() != null && profilePhoto.getTPP_EmbeedingBytesForAtten() != null) {
                    float cosineSimilarity2 = FaceSDK.similarityCalculation(templates, profilePhoto.getTPP_EmbeedingBytesForAtten());
                    // This follows the same best-score rule as the teacher matching loop: only
                    // the best score, if above 0.8, triggers marking, once after the loop.
                    if (cosineSimilarity2 > cosineSimilarity) {
                        maxSimilarityPerson.name = profilePhoto.getProfile_PersonID();
                        cosineSimilarity = cosineSimilarity2;
                    }
                }
            }
                        if (cosineSimilarity > DEFAULT_IDENTIFY_THRESHOLD) {
                            StudentId = maxSimilarityPerson.name;
                            String dateTime = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

                            DataSources dataSources = new DataSources(CameraNewActivity.this);
                            dataSources.open();
                            String studentName = "";
                            // The name lookup follows the screen that opened this activity: class,
                            // hostel, or principal. If none applies, the name stays empty and the
                            // message starts with just a space.
                            if (StudentId != null && forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")) {
                                studentName = dataSources.getStudentNameClass(StudentId);
                            } else if (StudentId != null && hostel != null && hostel.equalsIgnoreCase("hostel")) {
                                studentName = dataSources.getStudentNameHostel(StudentId);
                            } else if (StudentId != null && forwhatt != null && forwhatt.equalsIgnoreCase("StudentPrincipalTakeAttendance")) {
                                studentName = dataSources.getStudentNamePrincipal(StudentId);
                            }
                            dataSources.close();

                            int AlreadyPresentStudent = getStudentAlreadypresent(StudentId, dateTime, AttendanceType);
                            if (AlreadyPresentStudent > 0) {

                                Beep1();
                                String finalStudentName = studentName;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Presnt.setTextColor(CameraNewActivity.this.getResources().getColor(R.color.white));
                                        Presnt.setText(finalStudentName + " Already Present.");
                                    }
                                });

                            } else {
                                String finalStudentName = studentName;
                                runOnUiThread(() -> {
                                    Presnt.setTextColor(CameraNewActivity.this.getResources().getColor(R.color.white));
                                    Presnt.setText(finalStudentName + " Present.");
                                });
                                Beep();
                                saveStudentAttendance(StudentId);
                            }
                        } else {
                            runOnUiThread(() -> {
                                Presnt.setTextColor(CameraNewActivity.this.getResources().getColor(R.color.red));
                                Presnt.setText("Face Not Matched");

                            });
                        }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Presnt.setText("Profile Data Not Found.");

                }
            });
        }
    }

    /**
     * This detects faces again on the saved frame, this time with mouth, occlusion, eye, age and
     * gender checks and the liveness level from the settings, so the row records these values. It
     * then builds the attendance row from the logged-in trainee, the clock and the location. The
     * row is inserted only if it is still unmarked, the screen's summary table is updated, and the
     * row is uploaded when it is new and mobile data is connected.
     */
    private void saveStudentAttendance(String StudentId) {
        FaceDetectionParam faceDetectionParam = new FaceDetectionParam();
        faceDetectionParam.check_liveness = true;
        faceDetectionParam.check_mouth_opened = true;
        faceDetectionParam.check_face_occlusion = true;
        faceDetectionParam.check_eye_closeness = true;
        faceDetectionParam.estimate_age_gender = true;
        faceDetectionParam.check_liveness_level = SettingsActivity.getLivenessLevel(this);
        List<FaceBox> faceBox1 = FaceSDK.faceDetection(CapturedBitmapforValue, faceDetectionParam);

        DataSources localData = new DataSources(this);
        localData.open();
        Trainee objOfTrainerMaster = localData.getTraineeDetails();

        // GetDateTime refreshes the stored network time before it is read below. If TrueTime is
        // still not ready, the row gets the last stored value, or an empty string when none was
        // ever stored.
        GetDateTime();
        Date date = new Date();
        String todaysDateTime = _formatDate(date, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
        String todaysDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));


        SharedPreferences preferences2 = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        String ntpServerTime = preferences2.getString("NtpServerTime", "");

        M05_SchoolLocation objOfLocationData = localData.getObj_tbl_M05_SchoolLocationIsVerified();
        SharedPreferences preferences1 = getSharedPreferences("SelfAttendanceLatLong", Context.MODE_PRIVATE);
        // The default argument is built before the preference is read. So a verified school
        // location row must exist even when saved coordinates are present, and its latitude and
        // longitude are used only when the preference is missing.
        String AttendanceLat = preferences1.getString("AttendanceLat", "" + objOfLocationData.getLocation_Lattitude());
        String AttendanceLong = preferences1.getString("AttendanceLong", "" + objOfLocationData.getLocation_Longitude());

        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;

        tbl_Attendance entity_tbl_Attendance = new tbl_Attendance();
        entity_tbl_Attendance.setAttendance_BlockID("0");
        entity_tbl_Attendance.setAttendance_DistrictID(objOfTrainerMaster.getDistrictID());
        entity_tbl_Attendance.setAttendance_PanchayatID("0");
        entity_tbl_Attendance.setAttendance_Datetime(todaysDateTime);
        entity_tbl_Attendance.setNTPServer(ntpServerTime);
        entity_tbl_Attendance.setNITZ(ntpServerTime);
        entity_tbl_Attendance.setAttendance_PresentAbscent("P");
        entity_tbl_Attendance.setAttendance_AttendanceType(AttendanceType);
        entity_tbl_Attendance.setAttendance_PersonID(StudentId);
        entity_tbl_Attendance.setAttendance_MarkedBy(objOfTrainerMaster.getTraineeID());
        entity_tbl_Attendance.setIsSync("false");
        entity_tbl_Attendance.setLocal(todaysDate.trim());
        entity_tbl_Attendance.setGPS(todaysDateTime);
        entity_tbl_Attendance.setAttendance_Lattitude(AttendanceLat);
        entity_tbl_Attendance.setAttendance_Longitude(AttendanceLong);
        entity_tbl_Attendance.setAttendance_Status("1");
        entity_tbl_Attendance.setAttendance_AddedOn(todaysDate.trim());
        entity_tbl_Attendance.setAppVersion(versionName);
        entity_tbl_Attendance.setRemarkForEarlyOut("");
        // The local id is the person id with the current epoch milliseconds appended. For example,
        // "S12" at 1234 ms gives "S121234".
        entity_tbl_Attendance.setLocalApp_Id(StudentId + String.valueOf(Clock.systemDefaultZone().millis()));
        // Only the first detected face is recorded. The mouth is "1.0" above the open threshold
        // and "0.0" otherwise. The eyes are "0.0" when both are above the closed threshold, "3.0"
        // when only the left is, "2.0" when only the right is, and "1.0" when neither is. If no
        // face is found, every face field is left unset.
        if (faceBox1 != null && faceBox1.size() > 0) {

            if (faceBox1.get(0).mouth_opened > SettingsActivity.getMouthopenThreshold(this)) {
                entity_tbl_Attendance.setCID_MouthOpenClose("1.0");
            } else {
                entity_tbl_Attendance.setCID_MouthOpenClose("0.0");
            }

            if (faceBox1.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(this) && faceBox1.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(this)) {
                entity_tbl_Attendance.setCID_EyeOpenClose("0.0");
            } else if (faceBox1.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(this)) {
                entity_tbl_Attendance.setCID_EyeOpenClose("3.0");
            } else if (faceBox1.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(this)) {
                entity_tbl_Attendance.setCID_EyeOpenClose("2.0");
            } else {
                entity_tbl_Attendance.setCID_EyeOpenClose("1.0");
            }
            entity_tbl_Attendance.setCID_YawThreshold("" + faceBox1.get(0).yaw);
            entity_tbl_Attendance.setCID_PitchThreshold("" + faceBox1.get(0).pitch);
            entity_tbl_Attendance.setCID_RollThreshold("" + faceBox1.get(0).roll);
            entity_tbl_Attendance.setCID_FaceLiveness("" + faceBox1.get(0).liveness);
            entity_tbl_Attendance.setCID_FaceQuality("" + faceBox1.get(0).face_quality);
            entity_tbl_Attendance.setCID_PredictedAge("" + faceBox1.get(0).age);
            entity_tbl_Attendance.setCID_FaceLuminance("" + faceBox1.get(0).face_luminance);
            entity_tbl_Attendance.setCID_PredictedGender("" + faceBox1.get(0).gender);
            entity_tbl_Attendance.setCID_OcculsionThreshold("" + faceBox1.get(0).face_occlusion);
            entity_tbl_Attendance.setCID_PersonId(StudentId);
        }

        entity_tbl_Attendance.setAttendance_Distance(matchDistance == null ? "0" : matchDistance);

        // Resultof stays 0 when the student is already marked. That skips both the insert and the
        // upload below, while the summary table update still runs.
        long Resultof = 0;
        int AlreadyPresentStudent = localData.TraineeStudentAlreadypresent(StudentId, todaysDate.trim(), AttendanceType);
        if (AlreadyPresentStudent == 0) {
            Resultof = localData.insertSweeperAttendanceDetails(entity_tbl_Attendance);
        }
        // The summary table changes only for matching types. On the class and principal screens
        // that is "M" or "E", and on the hostel screen it is "L". Any other type saves just the
        // attendance row.
        if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")) {
            if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
                localData.UpdateTBLStudentMorningAttendanceData(entity_tbl_Attendance.getAttendance_PersonID(), todaysDate.trim());
            } else if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {
                localData.UpdateTBLStudentEveningAttendanceData(entity_tbl_Attendance.getAttendance_PersonID(), todaysDate.trim());
            }
        } else if (hostel != null && hostel.equalsIgnoreCase("hostel")) {
            if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("L")) {
                localData.UpdateTBLHostelMorningAttendanceData(entity_tbl_Attendance.getAttendance_PersonID());
            }
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentPrincipalTakeAttendance")) {
            if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
                localData.UpdateTBLStudentMorningAttendanceDataPrincipal(entity_tbl_Attendance.getAttendance_PersonID(), todaysDate.trim());
            } else if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {
                localData.UpdateTBLStudentEveningAttendanceDataPrincipal(entity_tbl_Attendance.getAttendance_PersonID(), todaysDate.trim());
            }
        }

        // The row is read back by person, type and date before it is sent, so the upload uses the
        // stored version of the record.
        entity_tbl_Attendance = localData.getObjOfSweeperAttendanceDetailsforsync(StudentId, AttendanceType, todaysDate.trim());
        localData.close();
        if (Resultof > 0) {
            boolean isConnected = AndroidUtils.checkYourMobileDataConnection(this);
            if (isConnected) {
                String isformForOfflineStudent = "0";
                SavingDataForTakeAttendanceDetails(entity_tbl_Attendance, isformForOfflineStudent);
            }
        }

    }

    /**
     * The request sends the token stored under "AccessToken" in the "DeviceID" preferences, or "0"
     * if none is stored, together with the record. Only an HTTP 200 reply whose first element says
     * "Success", in any letter case, marks the local row through its CommonId. A failure changes
     * nothing, so the row keeps IsSync "false".
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance entity_tbl_attendance, String TraineeStudentOffline) {
        SharedPreferences preferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String DeviceID = preferences.getString("AccessToken", "0");

        SharedPreferences preferencesUrl = this.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String url = preferencesUrl.getString("URL", null);

        // The base URL from the "ApiURL" preferences is put in the static CallWebApi.url before
        // the client is created.
        CallWebApi.url = url;
        RetrofitInterface allInterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = allInterface.gettingToSaveAttendanceDetails(DeviceID, entity_tbl_attendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                int code = response.code();
                if (code == 200) {
                    List<tbl_Attendance> objHawker = response.body();
                    if (objHawker != null) {
                        if (objHawker.get(0).getResultString() != null && objHawker.get(0).getResultString().equalsIgnoreCase("Success")) {
                            DataSources localData = new DataSources(CameraNewActivity.this);
                            localData.open();
                            localData.update_tbl_AttendanceDetails(objHawker.get(0).getCommonId());
                            localData.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {

                String erroMsg = t.getMessage();

            }
        });
    }

    /**
     * When TrueTime is not ready, creating App is tried once and readiness is checked again. In
     * both branches, a non-null network time and the device time are written as "dd-MM-yyyy
     * HH:mm:ss" in Asia/Kolkata to the "TrueTime" preferences. If no time is available, the stored
     * values are left unchanged.
     */
    private void GetDateTime() {
        if (!TrueTime.isInitialized()) {
            new App();
            if ((TrueTime.isInitialized())) {
                Date d = TrueTimeRx.now();
                Date b = new Date();
                if ((d != null)) {
                    String ntpServerTime = _formatDate(d, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
                    String localTime = _formatDate(b, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));

                    // preference
                    SharedPreferences preferences = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("NtpServerTime", ntpServerTime);
                    editor.putString("LocalTime", localTime);
                    editor.commit();
                    editor.apply();
                }
            }
        } else {
            if ((TrueTime.isInitialized())) {
                Date d = TrueTimeRx.now();
                Date b = new Date();
                if ((d != null)) {
                    String ntpServerTime = _formatDate(d, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
                    String localTime = _formatDate(b, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));

                    // preference
                    SharedPreferences preferences = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("NtpServerTime", ntpServerTime);
                    editor.putString("LocalTime", localTime);
                    editor.commit();
                    editor.apply();
                }
            }
        }
    }

    /**
     * This runs only after the caller has found no row for this person, date and type, so it
     * inserts without checking again. Unlike the student save, it takes coordinates from the
     * intent extras when they are present. The "Present" message and the sound follow a successful
     * insert.
     */
    private void saveTeacherAttendance(String TeacherId, String TeacherName, String todaysDate) {
        FaceDetectionParam faceDetectionParam = new FaceDetectionParam();
        faceDetectionParam.check_liveness = true;
        faceDetectionParam.check_mouth_opened = true;
        faceDetectionParam.check_face_occlusion = true;
        faceDetectionParam.check_eye_closeness = true;
        faceDetectionParam.estimate_age_gender = true;
        faceDetectionParam.check_liveness_level = SettingsActivity.getLivenessLevel(this);
        List<FaceBox> faceBox1 = FaceSDK.faceDetection(CapturedBitmapforValue, faceDetectionParam);

        DataSources localData = new DataSources(this);
        localData.open();
        Trainee objOfTrainerMaster = localData.getTraineeDetails();

        GetDateTime();
        Date date = new Date();
        String todaysDateTime = _formatDate(date, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
        String attendanceDate = _formatDate(date, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));


        SharedPreferences preferences2 = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        String ntpServerTime = preferences2.getString("NtpServerTime", "");

        M05_SchoolLocation objOfLocationData = localData.getObj_tbl_M05_SchoolLocationIsVerified();
        SharedPreferences preferences1 = getSharedPreferences("SelfAttendanceLatLong", Context.MODE_PRIVATE);
        String AttendanceLat = preferences1.getString("AttendanceLat", "" + objOfLocationData.getLocation_Lattitude());
        String AttendanceLong = preferences1.getString("AttendanceLong", "" + objOfLocationData.getLocation_Longitude());

        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionName = packageInfo.versionName;

        tbl_Attendance entity_tbl_Attendance = new tbl_Attendance();
        entity_tbl_Attendance.setAttendance_BlockID("0");
        entity_tbl_Attendance.setAttendance_DistrictID(objOfTrainerMaster.getDistrictID());
        entity_tbl_Attendance.setAttendance_PanchayatID("0");
        entity_tbl_Attendance.setAttendance_Datetime(todaysDateTime);
        entity_tbl_Attendance.setNTPServer(ntpServerTime);
        entity_tbl_Attendance.setNITZ(ntpServerTime);
        entity_tbl_Attendance.setAttendance_PresentAbscent("P");

        entity_tbl_Attendance.setAttendance_PersonID(TeacherId);
        entity_tbl_Attendance.setTrainingSchedule_ID(objOfTrainerMaster.getTrainingSchedule_ID());
        entity_tbl_Attendance.setAttendance_MarkedBy("" + objOfTrainerMaster.getTraineeID());
        entity_tbl_Attendance.setLocal(attendanceDate);
        entity_tbl_Attendance.setGPS(todaysDateTime);
        // Intent coordinates take priority here. The preference value, or the school location
        // fallback, is used only when the extra was missing.
        entity_tbl_Attendance.setAttendance_Lattitude(latitude == null ? AttendanceLat : latitude);
        entity_tbl_Attendance.setAttendance_Longitude(longitude == null ? AttendanceLong : longitude);
        entity_tbl_Attendance.setAttendance_Status("1");
        entity_tbl_Attendance.setIsSync("false");
        entity_tbl_Attendance.setAttendance_AddedOn(attendanceDate);
        entity_tbl_Attendance.setAppVersion(versionName);
        entity_tbl_Attendance.setAttendance_AttendanceType(AttendanceType);
        entity_tbl_Attendance.setLocalApp_Id(TeacherId + String.valueOf(Clock.systemDefaultZone().millis()));

        if (faceBox1 != null && faceBox1.size() > 0) {

            if (faceBox1.get(0).mouth_opened > SettingsActivity.getMouthopenThreshold(this)) {
                entity_tbl_Attendance.setCID_MouthOpenClose("1.0");
            } else {
                entity_tbl_Attendance.setCID_MouthOpenClose("0.0");
            }

            if (faceBox1.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(this) && faceBox1.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(this)) {
                entity_tbl_Attendance.setCID_EyeOpenClose("0.0");
            } else if
            (faceBox1.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(this)) {
                entity_tbl_Attendance.setCID_EyeOpenClose("3.0");
            } else if
            (faceBox1.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(this)) {
                entity_tbl_Attendance.setCID_EyeOpenClose("2.0");
            } else {
                entity_tbl_Attendance.setCID_EyeOpenClose("1.0");
            }


            entity_tbl_Attendance.setCID_YawThreshold("" + faceBox1.get(0).yaw);
            entity_tbl_Attendance.setCID_PitchThreshold("" + faceBox1.get(0).pitch);
            entity_tbl_Attendance.setCID_RollThreshold("" + faceBox1.get(0).roll);
            entity_tbl_Attendance.setCID_FaceLiveness("" + faceBox1.get(0).liveness);
            entity_tbl_Attendance.setCID_FaceQuality("" + faceBox1.get(0).face_quality);
            entity_tbl_Attendance.setCID_PredictedAge("" + faceBox1.get(0).age);
            entity_tbl_Attendance.setCID_FaceLuminance("" + faceBox1.get(0).face_luminance);
            entity_tbl_Attendance.setCID_PredictedGender("" + faceBox1.get(0).gender);
            entity_tbl_Attendance.setCID_OcculsionThreshold("" + faceBox1.get(0).face_occlusion);
            entity_tbl_Attendance.setCID_PersonId(TeacherId);

            // The early-out remark is set only for type "E" and only when a face was found. A
            // non-empty reason is stored Base64-encoded, and an empty or missing reason is stored
            // as "".
            if (AttendanceType.equalsIgnoreCase("E")) {
                if (earlyReason != null && !earlyReason.equalsIgnoreCase(""))
                    entity_tbl_Attendance.setRemarkForEarlyOut(base64Encode(earlyReason));
                else
                    entity_tbl_Attendance.setRemarkForEarlyOut("");
            }
        }

        entity_tbl_Attendance.setAttendance_Distance(matchDistance == null ? "0" : matchDistance);

        long Resultof = localData.insertSweeperAttendanceDetails(entity_tbl_Attendance);

        // Only an insert that returns a positive id shows "Present" and plays the sound. This
        // happens on the analysis thread, with the text update posted to the UI thread.
        if (Resultof > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Presnt.setTextColor(CameraNewActivity.this.getResources().getColor(R.color.white));
                    Presnt.setText(TeacherName + " Present");
                }
            });
            mediaPlayer.start();
        }

        // The staff morning or evening summary is updated for type "M" or "E" even if the insert
        // did not succeed.
        if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
            localData.UpdateTBLTeacherStaffMorningAttendanceData(entity_tbl_Attendance.getAttendance_PersonID(), attendanceDate);
        } else if (entity_tbl_Attendance.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {
            localData.UpdateTBLTeacherStaffEveningAttendanceData(entity_tbl_Attendance.getAttendance_PersonID(), attendanceDate);
        }
        entity_tbl_Attendance = localData.getObjOfSweeperAttendanceDetailsforsync(TeacherId, AttendanceType, attendanceDate);
        localData.close();
        if (Resultof > 0) {
            boolean isConnected = AndroidUtils.checkYourMobileDataConnection(this);
            if (isConnected) {
                String isformForOfflineStudent = "0";
                SavingDataForTakeAttendanceDetails(entity_tbl_Attendance, isformForOfflineStudent);
            }
        }
    }

    /**
     * A new formatter is built for every call in an English locale with the given zone. That keeps
     * the output the same whatever the device locale, and avoids sharing one formatter between the
     * analysis and main threads.
     */
    private String _formatDate(Date _date, String _format, TimeZone _tz) {
        DateFormat df = new SimpleDateFormat(_format, Locale.ENGLISH);
        df.setTimeZone(_tz);
        return df.format(_date);
    }

    /**
     * The provider future completes on the main executor. If getting it fails, the error is
     * swallowed, cameraProvider keeps its earlier value, and binding is still tried.
     */
    private void setUpCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
            }
            bindCameraUseCases();
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * The display rotation sets the rotation for both the preview and the analysis. Both ask for a
     * 720x1280 target, and analysis keeps only the latest frame, so frames that arrive while one
     * is being processed are dropped.
     */
    private void bindCameraUseCases() {
        if (viewFinder != null && viewFinder.getDisplay() != null) {
            int rotation = viewFinder.getDisplay().getRotation();

            if (useFacing == 0)
                cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
            else
                cameraSelector = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();

            preview = new Preview.Builder()
                    .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                    .setTargetRotation(rotation)
                    .build();

            imageAnalyzer = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                    .setTargetRotation(rotation)
                    .build();

            imageAnalyzer.setAnalyzer(cameraExecutorService, new FaceAnalyzer());
            // All earlier use cases are unbound first, so a lens switch replaces the old bindings
            // and does not stack new ones. If binding fails, the preview stays blank and a toast
            // shows the error.
            cameraProvider.unbindAll();
            try {
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalyzer);
                preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
            } catch (Exception exc) {
                Toast.makeText(this, "Some Technical Issue: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This hands each analysis frame to analyzeImage on a worker thread from
     * cameraExecutorService.
     */
    class FaceAnalyzer implements ImageAnalysis.Analyzer {


        @Override
        public void analyze(ImageProxy image) {
            analyzeImage(image);
        }
    }

    /**
     * This builds an NV21 byte array from the three image planes and turns it into a bitmap
     * oriented for the active lens. It then runs a quick detection with liveness level 0 to draw
     * the face boxes. Only the first face goes on to the liveness test and matching. Any exception
     * drops the frame, and the finally block always closes the image so the analyzer receives the
     * next frame.
     */
    private void analyzeImage(ImageProxy image) {
        if (recognized) {
            image.close();
            return;
        }
        try {
            Image mediaImage = image.getImage();
            Image.Plane[] planes = mediaImage.getPlanes();
            ByteBuffer yBuffer = planes[0].getBuffer();
            ByteBuffer uBuffer = planes[1].getBuffer();
            ByteBuffer vBuffer = planes[2].getBuffer();

            // Each luma row is copied without its stride padding. For example, with width 640 and
            // row stride 704, row r is read from offset 704·r and written to offset 640·r.
            int rowStride = planes[0].getRowStride();

            byte[] bytes = new byte[yBuffer.remaining()];
            yBuffer.get(bytes, 0, yBuffer.remaining());
            // The NV21 buffer needs width times height bytes of luma plus half that again for
            // chroma. For 1280x720 that is 921600 plus 460800, which makes 1382400 bytes.
            byte[] bytes2 = new byte[mediaImage.getWidth() * mediaImage.getHeight() * 3 / 2];

            byte[] vBytes = new byte[vBuffer.remaining()];
            vBuffer.get(vBytes, 0, vBuffer.remaining());
            byte[] uBytes = new byte[uBuffer.remaining()];
            uBuffer.get(uBytes, 0, uBuffer.remaining());

            for (int row = 0; row < mediaImage.getHeight(); row++) {
                System.arraycopy(bytes, rowStride * row, bytes2, mediaImage.getWidth() * row, mediaImage.getWidth());
            }

            // Interleave V and U samples after the Y plane (NV21 layout)
            rowStride = planes[1].getRowStride();
            // The chroma samples are written after the luma block as V then U pairs, one row of
            // width bytes per chroma row. Both planes are read with plane 1's row stride and a
            // fixed pixel stride of 2.
            int pixelStride = 2;
            int width2 = mediaImage.getWidth() / 2;
            int height2 = mediaImage.getHeight() / 2;
            int chromaDestOffset = mediaImage.getWidth() * mediaImage.getHeight();

            for (int row = 0; row < height2; row++) {
                for (int col = 0; col < width2; col++) {
                    bytes2[chromaDestOffset + mediaImage.getWidth() * row + col * pixelStride] = vBytes[rowStride * row + col * pixelStride];
                    bytes2[chromaDestOffset + mediaImage.getWidth() * row + col * pixelStride + 1] = uBytes[rowStride * row + col * pixelStride];
                }
            }

            // A different orientation code is passed for each lens so that the bitmap comes out
            // upright before detection.
            value = 1;
            int direction = 7;
            if (useFacing == 1) {
                direction = 6;
                value = 2;
            }

            Bitmap bmp = FaceSDK.yuv2Bitmap(bytes2, mediaImage.getWidth(), mediaImage.getHeight(), direction);
            FaceDetectionParam param = new FaceDetectionParam();
            param.check_liveness = true;
            param.check_liveness_level = 0;
            List<FaceBox> FaceBoxes = FaceSDK.faceDetection(bmp, param);

            // Each processed frame redraws the boxes and clears the status text, so a match or
            // spoof message stays only until the next frame reaches this point.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.setFrameSize(new Size(bmp.getWidth(), bmp.getHeight()));
                    faceView.setFaceBoxes(FaceBoxes);
                    Presnt.setText("");
                }
            });

            if (FaceBoxes.size() > 0) {

                try {
                    FaceBox faceBox = FaceBoxes.get(0);
                    // The threshold follows the lens in use. A liveness score equal to the
                    // threshold is rejected. For example, with a front threshold of 0.70, a score
                    // of 0.70 shows "SPOOF Face Detected".
                    double livenessThreasold = 0.0;
                    if (useFacing == 0) {
                        livenessThreasold = DEFAULT_LIVENESS_THRESHOLD;
                    } else {
                        livenessThreasold = DEFAULT_LIVENESS_THRESHOLD_back;
                    }
                    if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {
                        if (faceBox.liveness > livenessThreasold) {
                            byte[] templates = FaceSDK.templateExtraction(bmp, faceBox);
                            CapturedBitmapforValue = bmp;
                            forAttendance(templates);
                        } else {
                            showSpoofDetectedMessage();
                        }

                    } else {
                        if (faceBox.liveness > livenessThreasold) {
                            byte[] templates = FaceSDK.templateExtraction(bmp, faceBox);
                            CapturedBitmapforValue = bmp;
                            forAttendance(templates);

                        } else {
                            showSpoofDetectedMessage();
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }
            }
        } catch (Exception ignored) {

        } finally {
            image.close();
        }
    }

    /**
     * The spoof text and red colour are posted to the UI thread because this is called from the
     * analysis thread.
     */
    private void showSpoofDetectedMessage() {
        runOnUiThread(() -> {
            Presnt.setText("SPOOF Face Detected");
            Presnt.setTextColor(getResources().getColor(R.color.red));
        });

    }

    /**
     * Student modes go to the student matcher. Both the "TeacherAttendance" mode and the staff
     * "Self" or "SelfNight" modes go to the teacher matcher, where the candidate list decides who
     * can match. Any other mode does nothing.
     */
    private void forAttendance(byte[] templates) {
        if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {
            addstudent(templates);
        } else if (TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {
            addteacher(templates);
        } else if (TeacherAttendance != null && (TeacherAttendance.equalsIgnoreCase("Self") || TeacherAttendance.equalsIgnoreCase("SelfNight"))) {
            addteacher(templates);
        }

    }

    // Tone played when a student is marked present
    public void Beep() {
        // This reads the system stream volume. A non-zero value below 50 is raised to 50, and a
        // value of zero uses 100, so the tone on the alarm stream is never silent. The generator
        // is released on the main looper after the 30 ms tone.
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_SYSTEM);
        if (currentVolume != 0) {
            if (currentVolume < 50) {
                currentVolume = 50;
            }
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_ALARM, currentVolume);
            toneGen.startTone(93, 30);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen::release, 30);
        } else {
            ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            toneGen1.startTone(93, 30);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen1::release, 30);
        }

    }

    /**
     * This plays the "already present" tone at volume 120 on the alarm stream for 60 ms, whatever
     * the system volume, and releases the generator after that time.
     */
    public void Beep1() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_SYSTEM);
        if (currentVolume != 0) {

            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_ALARM, 120);
            toneGen.startTone(42, 60);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen::release, 60);
        } else {
            ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_ALARM, 120);
            toneGen1.startTone(42, 60);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen1::release, 60);
        }

    }

    /**
     * The toolbar Up button goes through onBackPressed, so it reaches the same destination screen
     * as the Back key.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This opens the screen chosen by backTo for this forwhatt and finishes this activity, so it
     * does not stay in the back stack.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(CameraNewActivity.this, backTo(forwhatt)));
        finish();
    }

    /**
     * The back destination follows forwhatt, and any unrecognised or null value returns to
     * DashboardActivity. These are the school's screens; each user type's copy names its own.
     */
    protected Class<?> backTo(String forwhatt) {
        if (forwhatt != null && forwhatt.equalsIgnoreCase("TeacherAttendance")) {
            return TeacherTakeAttendanceActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("Self")) {
            return AttendanceDashboardActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentPrincipalTakeAttendance")) {
            return PrincipalStudentTakeAttendanceActivity.class;
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")) {
            return TraineeStudentsTakeAttendanceActivity.class;
        } else {
            return DashboardActivity.class;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Request code 1 matches the camera request made in onCreate. If permission is refused, the
     * preview is never started.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LoadPreview();
        }
    }

    /**
     * Shutting down the pool lets frames already queued finish but accepts no new work. The media
     * player is released because it was created in onCreate for the staff "Present" sound.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraExecutorService != null) {
            cameraExecutorService.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


}
