/*
 * Runs a camera screen that marks attendance by matching faces. On creation it reads intent extras
 * that choose student or staff mode, activates the face SDK, sets liveness thresholds from stored
 * settings or fixed defaults, and loads candidate profile embeddings from the local database.
 * CameraX sends frames to an analyzer on a background pool. The analyzer converts each frame to
 * NV21 and then to a bitmap, detects faces, and accepts the first face only if its liveness beats
 * the threshold for the active lens. The face template is compared with every loaded profile, and
 * the best match above the identify threshold is checked against today's attendance. A new record
 * is stored locally with face metrics and then posted to the server, which marks it synced when it
 * replies "Success".
 */
package com.zennelio.samajkalyanup.LivnessWork;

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

import androidx.annotation.NonNull;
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
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.EyeBlinkHandDetection;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_ProfilePhoto;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.NagarNigamJhansi.AttendanceDashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.DashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.NagarNigamJhansi.NagarNigamAttendanceActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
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

public class CameraNewNagarNigamJhansiActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance of this screen. analyzeImage rewrites it from
     * useFacing on every analysed frame, so any value set elsewhere lasts only until the next
     * frame.
     */
    public static Integer value = 0;//1->front // 2->back
    /**
     * Set in onCreate from the StudentAttendance and TeacherAttendance extras. Because it is
     * static, it keeps its previous value when neither extra matches a known mode.
     */
    public static Integer forstudent = 0;//1->student // 0-> trainer
    /**
     * Portrait target size, width smaller than height, shared by the preview and analysis use
     * cases in bindCameraUseCases. CameraX picks the nearest resolution the device supports.
     */
    static int PREVIEW_WIDTH = 720;
    static int PREVIEW_HEIGHT = 1280;
    /**
     * The first value applies while useFacing is 0 (front lens) and the second while it is 1 (back
     * lens). onCreate assigns both on every path before the camera is bound, so 0.0 is never used
     * for a real frame.
     */
    Double DEFAULT_LIVENESS_THRESHOLD = 0.0, DEFAULT_LIVENESS_THRESHOLD_back = 0.0;
    /**
     * A match needs a similarity strictly greater than this value. A best score of exactly 0.80 is
     * reported as "Face Not Matched".
     */
    Double DEFAULT_IDENTIFY_THRESHOLD = 0.80;
    MediaPlayer mediaPlayer;
    /**
     * Holds the id of the best-scoring profile. It is reused across frames, and its name is
     * overwritten only when a loop finds a higher score than the running maximum.
     */
    Person maxSimilarityPerson = new Person();
    /**
     * matchDistance comes from the extras and is stored as Attendance_Distance, or "0" when
     * absent. latitude and longitude are read only by saveTeacherAttendance, where they take
     * priority over stored coordinates.
     */
    String matchDistance, latitude, longitude;
    /**
     * Written on the analysis thread just before matching. The save methods run a second, fuller
     * detection on this same frame to record face metrics.
     */
    Bitmap CapturedBitmapforValue = null;
    TextView Presnt;
    /**
     * Candidate profiles for matching. The loaders called from LoadEmbeddingByte fill it on the
     * main thread, and the analysis thread reads it.
     */
    List<tbl_ProfilePhoto> trainerProfilePhotoList = new ArrayList<>();
    /**
     * Stored camera settings row. Its values are used only when all four front and back values are
     * non-null.
     */
    EyeBlinkHandDetection faceMaster;
    private String forwhatt, StudentId, TeacherId, classid, sectionid, StudentIdSelf, TeacherIdSelf, AttendanceType,
            StudentAttendance, TeacherAttendance, earlyReason, hostel;
    private FaceView faceView;
    /**
     * 0 selects the front lens and 1 selects the back lens. Both the camera selector and the
     * liveness threshold follow it.
     */
    private Integer useFacing = 0;
    private PreviewView viewFinder;
    private Preview preview = null;
    private ImageAnalysis imageAnalyzer = null;
    private Camera camera = null;
    private CameraSelector cameraSelector = null;
    private ProcessCameraProvider cameraProvider = null;
    private Boolean recognized = false;
    /**
     * Created in onCreate before the preview starts, and shut down in onDestroy.
     */
    private ExecutorService cameraExecutorService;
    FloatingActionButton fab_cameraRotate;

    /**
     * Encodes the platform-default bytes of the string. Base64.DEFAULT adds line terminators, so
     * "late" becomes "bGF0ZQ==" followed by a newline. saveTeacherAttendance uses it for the
     * early-out remark.
     */
    public static String base64Encode(String token) {
        byte[] encodeValue = Base64.encode(token.getBytes(), Base64.DEFAULT);
        return new String(encodeValue, Charset.forName("UTF-8"));
    }

    /**
     * Steps run in this order: views, extras, title and mode, SDK activation, thresholds, profile
     * loading, and then camera start. Thresholds and profiles are therefore in place before the
     * first frame can reach analyzeImage.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_new_nagarnigamjhansi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        // Played by saveTeacherAttendance after a successful insert, and released in onDestroy.
        mediaPlayer = MediaPlayer.create(this, R.raw.audio2);

        // Must run before the click listener below is attached, because fab_cameraRotate is null
        // until this lookup.
        findByIDS();
        // With no extras, every mode field stays null. No title is set, no profiles load, and
        // forAttendance ignores every frame.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            forwhatt = extras.getString("forwhatt");
            hostel = extras.getString("hostel");
            StudentId = extras.getString("StudentId");
            TeacherAttendance = extras.getString("TeacherAttendance");
            StudentAttendance = extras.getString("StudentAttendance");
            AttendanceType = extras.getString("Type");
            classid = extras.getString("classid");
            sectionid = extras.getString("sectionid");
            StudentIdSelf = extras.getString("StudentIdSelf");
            TeacherIdSelf = extras.getString("TeacherIdSelf");
            earlyReason = extras.getString("earlyReason");
            matchDistance = extras.getString("matchDistance");
            // The map hands the coordinates on as numbers.
            latitude = extras.get("latitude") == null ? null : String.valueOf(extras.get("latitude"));
            longitude = extras.get("longitude") == null ? null : String.valueOf(extras.get("longitude"));

        }

        // Student mode is checked first. If StudentAttendance is "Self" and TeacherAttendance is
        // also set, the screen runs in student mode.
        if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {
            getSupportActionBar().setTitle(getResources().getString(R.string.student_take_attendance1));
            forstudent = 1;
        } else if (TeacherAttendance != null && (TeacherAttendance.equalsIgnoreCase("TeacherAttendance") || TeacherAttendance.equalsIgnoreCase("Self"))) {
            if (TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {
                getSupportActionBar().setTitle(getResources().getString(R.string.staff_take_attendance));
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.staff_attendance));
            }
            forstudent = 0;
        }


        // An SDK failure only shows a toast, so the screen still opens and streams the camera.
        try {
            loadSDK();
        } catch (Exception e) {
            Toast.makeText(CameraNewNagarNigamJhansiActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // The database is opened only for this read and closed at once. The loaders below follow
        // the same open, read, close pattern.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        faceMaster = dataSources.get_tbl_EyeBlinkAndandDetection();
        dataSources.close();

        // liveness thresholds from the stored settings, otherwise defaults
        if (faceMaster != null && faceMaster.getFrontCameraValue() != null && faceMaster.getBackCameraValue() != null && faceMaster.getFrontCameraValueStudent() != null && faceMaster.getBackCameraValueStudent() != null) {
            // Student mode reads the student-specific front and back values, and every other mode
            // reads the general ones. Double.valueOf throws if a stored value is not numeric.
            if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {
                DEFAULT_LIVENESS_THRESHOLD = Double.valueOf(faceMaster.getFrontCameraValueStudent());
                DEFAULT_LIVENESS_THRESHOLD_back = Double.valueOf(faceMaster.getBackCameraValueStudent());
            } else {
                DEFAULT_LIVENESS_THRESHOLD = Double.valueOf(faceMaster.getFrontCameraValue());
                DEFAULT_LIVENESS_THRESHOLD_back = Double.valueOf(faceMaster.getBackCameraValue());
            }
        } else {
            // Fallback thresholds: 0.50 on both lenses for students, and 0.70 front and 0.71 back
            // for staff.
            if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {
                DEFAULT_LIVENESS_THRESHOLD = 0.50;
                DEFAULT_LIVENESS_THRESHOLD_back = 0.50;
            } else {
                DEFAULT_LIVENESS_THRESHOLD = 0.70;
                DEFAULT_LIVENESS_THRESHOLD_back = 0.71;
            }
        }
        // Type "N" replaces whatever was chosen above, in either mode, with 0.50 front and 0.60
        // back.
        if (AttendanceType != null && AttendanceType.equalsIgnoreCase("N")) {

            DEFAULT_LIVENESS_THRESHOLD_back = 0.60;
            DEFAULT_LIVENESS_THRESHOLD = 0.50;
        }
        // Runs synchronously on the main thread, so trainerProfilePhotoList is filled before the
        // camera starts.
        LoadEmbeddingByte();//Student bytes loaded
        // Flips useFacing between front and back and rebinds through LoadPreview. Rebinding
        // replaces the camera, the selector and the analyzer.
        fab_cameraRotate.setOnClickListener(v -> {
            if (useFacing == 0) {
                value = 1;
                useFacing = 1;
                try {
                    LoadPreview();
                } catch (Exception e) {

                }
            } else {
                value = 2;
                useFacing = 0;
                try {
                    LoadPreview();
                } catch (Exception e) {

                }
            }
        });

        // CameraX hands the analyzer a new frame only after the previous ImageProxy is closed.
        // Frames are therefore analysed one at a time even on a five-thread pool.
        cameraExecutorService = Executors.newFixedThreadPool(5);
        // Request code 1 matches the check in onRequestPermissionsResult. When permission has to
        // be asked for, the preview starts only from that callback.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 1);
        else {
            try {
                LoadPreview();
            } catch (Exception e) {


            }
        }
    }

    /**
     * Posting to the view's queue defers binding until the view is attached. bindCameraUseCases
     * does nothing when the view has no display yet.
     */
    private void LoadPreview() {
        viewFinder.post(() -> setUpCamera());
    }

    /**
     * Activates the SDK and initialises it from the app assets. Face detection and matching
     * elsewhere depend on this succeeding.
     */
    private void loadSDK() {
        SharedPreferences sharedpreferences = getSharedPreferences("ApiURL",
                Context.MODE_PRIVATE);
        // Takes the key stored in the ApiURL preferences. When that key is missing, the string
        // literal below is used.
        String KeyNew = sharedpreferences.getString("APPLivenessSDK_Key", "N/A");
        int ret = 0;
        if (KeyNew.equalsIgnoreCase("N/A"))
            ret = FaceSDK.setActivation("YOUR_FACESDK_LICENSE_KEY");
        else
            ret = FaceSDK.setActivation(KeyNew);
        // init runs only after activation succeeds. The code from init then replaces ret, so the
        // checks below report whichever step failed.
        if (ret == FaceSDK.SDK_SUCCESS) {
            ret = FaceSDK.init(getAssets());
        }
        // Each known failure code shows its own toast and log tag. Any other non-success code
        // passes silently.
        if (ret != FaceSDK.SDK_SUCCESS) {
            if (ret == FaceSDK.SDK_LICENSE_KEY_ERROR) {
                Toast.makeText(CameraNewNagarNigamJhansiActivity.this, "Some Technical Issue. Face Details not Found!!", Toast.LENGTH_SHORT).show();
                Log.d("KEY_ERROR", "SDK_LICENSE_KEY_ERROR");
            } else if (ret == FaceSDK.SDK_LICENSE_APPID_ERROR) {
                Toast.makeText(CameraNewNagarNigamJhansiActivity.this, "Some Technical Issue. Face ID not Found!!", Toast.LENGTH_SHORT).show();
                Log.d("APPID_ERROR", "SDK_LICENSE_APPID_ERROR");
            } else if (ret == FaceSDK.SDK_LICENSE_EXPIRED) {
                Toast.makeText(CameraNewNagarNigamJhansiActivity.this, "Some Technical Issue. Face not Captured!!", Toast.LENGTH_SHORT).show();
                Log.d("EXPIRED", "SDK_LICENSE_EXPIRED");
            } else if (ret == FaceSDK.SDK_NO_ACTIVATED) {
                Toast.makeText(CameraNewNagarNigamJhansiActivity.this, "Some Technical Issue. Face Data not Activated !!", Toast.LENGTH_SHORT).show();
                Log.d("NO_ACTIVATED", "SDK_NO_ACTIVATED");
            } else if (ret == FaceSDK.SDK_INIT_ERROR) {
                Toast.makeText(CameraNewNagarNigamJhansiActivity.this, "Some Technical Issue. Face Data not Initilized !!", Toast.LENGTH_SHORT).show();
                Log.d("INIT_ERROR", "SDK_INIT_ERROR");
            }
        }

    }

    /**
     * Chooses the profile source. A student with a self id loads that student's profiles, and any
     * other student mode loads a class or trainee list. Staff "TeacherAttendance" loads one
     * teacher by self id or all trainers. "Self" and "SelfNight" load the logged-in trainee's own
     * photo.
     */
    private void LoadEmbeddingByte() {
        if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {
            try {
                if (StudentIdSelf != null && !StudentIdSelf.equalsIgnoreCase("")) {
                    addstudentself();

                } else {
                    addstudent();//StudentBytes sql

                }

            } catch (Exception w) {
                w.printStackTrace();
            }
        } else if (TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {

            try {//TeacherBytes sql
                if (TeacherIdSelf != null && !TeacherIdSelf.equalsIgnoreCase("")) {
                    addteacherselfID(TeacherIdSelf);
                } else {
                    addteacher();
                }

            } catch (Exception w) {
                w.printStackTrace();
            }
        } else if ((TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("Self")) || (TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("SelfNight"))) {

            // No try block here, unlike the branches above, so a failure in addteacherself
            // propagates to onCreate.
            addteacherself();
        }

    }

    /**
     * Leaves the list holding exactly one entry: whatever the database returned for this teacher
     * id.
     */
    private void addteacherselfID(String TeacherIDSelf) {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        tbl_ProfilePhoto trainerprofilePhoto;
        trainerprofilePhoto = dataSources.getObjOfProfilePhotoDataMaster(TeacherIDSelf);
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            trainerProfilePhotoList.clear();
        }
        trainerProfilePhotoList.add(trainerprofilePhoto);
        dataSources.close();
    }

    /**
     * Replaces the list with the profiles stored for StudentIdSelf. An empty id leaves the list as
     * it was.
     */
    public void addstudentself() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        if (StudentIdSelf != null && !StudentIdSelf.equalsIgnoreCase("")) {
            trainerProfilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMaster(StudentIdSelf);
        }
        dataSources.close();
    }

    /**
     * Uses the class and section list only when both ids are non-empty. Otherwise it uses the list
     * returned by getListOf_tbl_ProfilePhotoDataMainNotTeacher for the logged-in trainee's id.
     */
    public void addstudent() {//Load all student Traninee

        DataSources dataSources = new DataSources(this);
        dataSources.open();
        if (classid != null && !classid.equalsIgnoreCase("") && sectionid != null && !sectionid.equalsIgnoreCase("")) {
            trainerProfilePhotoList = dataSources.getListOf_tbl_ProfilePhoto_Class_Section(classid, sectionid);
        } else {
            Trainee trainee = dataSources.getTraineeDetails();
            trainerProfilePhotoList = dataSources.getListOf_tbl_ProfilePhotoDataMainNotTeacher(trainee.getTraineeID());
        }
        dataSources.close();
    }

    /**
     * Looks up the logged-in trainee and loads that trainee's single profile photo, so staff
     * "Self" mode matches only against one's own face.
     */
    private void addteacherself() {//Take ID of Teacher and Teacher Photo bytes
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        tbl_ProfilePhoto trainerprofilePhoto;
        Trainee trainee = dataSources.getTraineeDetails();
        trainerprofilePhoto = dataSources.getObjOfProfilePhotoDataMaster(trainee.getTraineeID());
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            trainerProfilePhotoList.clear();
        }
        trainerProfilePhotoList.add(trainerprofilePhoto);
        dataSources.close();
    }

    /**
     * Replaces the list with the database's full trainer list for attendance.
     */
    private void addteacher() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {// clear all old values
            trainerProfilePhotoList.clear();
        }
        trainerProfilePhotoList = dataSources.getTrainerforAttendance();
        dataSources.close();
    }

    //BASIC PROPERTIES INITIALIZATION
    private void findByIDS() {
        // The layout must contain all four ids. Every later method uses these views without null
        // checks.
        viewFinder = findViewById(R.id.preview);
        faceView = findViewById(R.id.faceView);
        Presnt = findViewById(R.id.Presnt);
        fab_cameraRotate = findViewById(R.id.fab_cameraRotate);
    }

    /**
     * This is the staff counterpart of addstudent(byte[]) and uses the same best-score matching
     * and 0.80 strict threshold. TeacherAttendance is non-null here because forAttendance only
     * routes to this method when it is set.
     */
    private void addteacher(byte[] faceTemplate) {
        // Date-only string in Asia/Kolkata time, in "dd-MM-yyyy" form. It is the day key for the
        // already-present check.
        DataSources dataSources = new DataSources(this);
        String dateTime = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            // The running maximum starts at 0, so a profile is chosen only with a positive score.
            // Ties keep the earlier profile. For scores 0.62, 0.85 and 0.85, the first 0.85 wins
            // and passes the 0.80 threshold.
            float maxSimilarityScore = 0f;
            for (tbl_ProfilePhoto person : trainerProfilePhotoList) {
                String faceFeature = person.getTPP_EmbeedingBytes();
                // A profile takes part only when both embedding fields are set. Only the ForAtten
                // bytes are compared with the live template.
                if (faceFeature != null && person.getTPP_EmbeedingBytesForAtten() != null) {
                    float similarityScore = FaceSDK.similarityCalculation(faceTemplate, person.getTPP_EmbeedingBytesForAtten());
                    if (similarityScore > maxSimilarityScore) {
                        maxSimilarityScore = similarityScore;
                        maxSimilarityPerson.name = person.getProfile_PersonID();
                    }
                }
            }
                        // When no profile scored above 0, the maximum stays 0 and this test fails.
                        // A name left over from an earlier frame is therefore never used.
                        if (maxSimilarityScore > DEFAULT_IDENTIFY_THRESHOLD) {
                            TeacherId = maxSimilarityPerson.name;// Here Fetching ID
                            String name = "";
                            dataSources.open();
                            // The name source depends on the mode: getTeacherNameNew for
                            // "TeacherAttendance", and getUserName for "Self" and "SelfNight".
                            if (TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) {
                                name = dataSources.getTeacherNameNew(TeacherId);
                            } else {
                                name = dataSources.getUserName(TeacherId);
                            }

                            dataSources.close();
                            // Checks by person, today's date and attendance type. Any positive
                            // count means this type is already marked today, so "M" and "E" can
                            // each be marked once a day.
                            int isPresent = getTeacherAlreadypresent(TeacherId, dateTime, AttendanceType);
                            if (isPresent > 0) {
                                // Beep1 gives the already-present case its own sound, distinct
                                // from the Beep used for a new student mark.
                                Beep1();
                                String finalName = name;
                                runOnUiThread(() -> {
                                    Presnt.setTextColor(getResources().getColor(R.color.white));
                                    Presnt.setText(finalName + " Already Present");
                                });

                            } else {
                                // saveTeacherAttendance inserts the record, shows "<name>
                                // Present", plays the media sound and starts the server sync.
                                saveTeacherAttendance(TeacherId, name, dateTime);//Saved in Database
                            }
                        } else {
                            runOnUiThread(() -> {
                                Presnt.setTextColor(getResources().getColor(R.color.red));
                                Presnt.setText("Face Not Matched");
                            });
                        }

        } else {
            // Shown when no profiles loaded for this mode. Every live face on every frame ends
            // here until the screen is reopened with data.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Presnt.setText("Profile Data Not Found.");
                }
            });

        }


    }

    /**
     * Wraps the DataSources presence query with its own open and close. Callers treat any value
     * above 0 as already present.
     */
    private int getTeacherAlreadypresent(String teacherId, String todaydate, String type) {
        DataSources dataSources = new DataSources(CameraNewNagarNigamJhansiActivity.this);
        dataSources.open();
        int isPresent = dataSources.TrainerAlreadypresent(teacherId, todaydate, type);
        dataSources.close();
        return isPresent;

    }

    /**
     * Student counterpart of getTeacherAlreadypresent. It is also re-checked inside
     * saveStudentAttendance just before insert.
     */
    private int getStudentAlreadypresent(String studentId, String todaydate, String type) {//This will check student attendess or not ?
        DataSources dataSources = new DataSources(CameraNewNagarNigamJhansiActivity.this);
        dataSources.open();
        int isPresent = dataSources.TraineeStudentAlreadypresent(studentId, todaydate, type);
        dataSources.close();
        return isPresent;

    }

    /**
     * This runs on the analysis thread for each live face. Only profiles where both embedding
     * arrays are non-null take part, and the score is computed against the ForAtten bytes. Only
     * the best-scoring profile is handled, once after the loop. Above DEFAULT_IDENTIFY_THRESHOLD
     * it is marked; otherwise "Face Not Matched" is shown.
     */
    public void addstudent(byte[] faceTemplate) {//Match the captured face against the loaded profiles
        // Without loaded profiles, the user sees only "Profile Data Not Found." and nothing is
        // matched or saved.
        if (trainerProfilePhotoList != null && trainerProfilePhotoList.size() > 0) {
            // Same best-score rule as the staff matcher: the maximum starts at 0, only a strictly
            // higher score replaces the best, and ties keep the first profile.
            float maxSimilarityScore = 0f;
            for (tbl_ProfilePhoto person : trainerProfilePhotoList) {
                String faceFeature = person.getTPP_EmbeedingBytes();

                if (faceFeature != null && person.getTPP_EmbeedingBytesForAtten() != null) {
                    float similarityScore = FaceSDK.similarityCalculation(faceTemplate, person.getTPP_EmbeedingBytesForAtten());
                    if (similarityScore > maxSimilarityScore) {
                        maxSimilarityScore = similarityScore;
                        maxSimilarityPerson.name = person.getProfile_PersonID();
                    }
                }

            }
                        if (maxSimilarityScore > DEFAULT_IDENTIFY_THRESHOLD) {
                            // StudentId is a field, so it keeps the last matched student after
                            // this frame is handled.
                            StudentId = maxSimilarityPerson.name;//this is persion face id

                            // Asia/Kolkata date only, used as the day key for the presence check.
                            String dateTime = _formatDate(new Date(), "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
                            String name = "";
                            DataSources dataSources = new DataSources(CameraNewNagarNigamJhansiActivity.this);
                            dataSources.open();

                            // The name comes from the class, hostel or principal lookup, chosen by
                            // forwhatt and hostel. When none applies, the name stays "" and the
                            // message reads " Present.".
                            if (StudentId != null && forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")) {
                                name = dataSources.getStudentNameClass(StudentId);//Fetching name after successfully Matched form Table
                            } else if (StudentId != null && hostel != null && hostel.equalsIgnoreCase("hostel")) {
                                name = dataSources.getStudentNameHostel(StudentId);
                            } else if (StudentId != null && forwhatt != null && forwhatt.equalsIgnoreCase("StudentPrincipalTakeAttendance")) {
                                name = dataSources.getStudentNamePrincipal(StudentId);
                            }
                            dataSources.close();
                            // A positive count means this student already has this attendance type
                            // today. Only Beep1 and the message follow, and no new record is
                            // written.
                            int isPresent = getStudentAlreadypresent(StudentId, dateTime, AttendanceType);
                            if (isPresent > 0) {
                                Beep1();
                                String finalName1 = name;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Presnt.setTextColor(getResources().getColor(R.color.white));
                                        Presnt.setText(finalName1 + " Already Present.");
                                    }
                                });

                            } else {
                                String finalName = name;
                                // The message and beep come before the database write, so
                                // "Present." appears even if saveStudentAttendance later skips the
                                // insert.
                                runOnUiThread(() -> {//Here Will Display Name
                                    Presnt.setTextColor(getResources().getColor(R.color.white));
                                    Presnt.setText(finalName + " Present.");
                                });
                                Beep();
                                // Runs on the analysis thread. It reads CapturedBitmapforValue,
                                // which analyzeImage set to this same frame before matching.
                                saveStudentAttendance(StudentId);//student face match then save here
                            }
                        } else {
                            runOnUiThread(() -> {
                                Presnt.setTextColor(getResources().getColor(R.color.red));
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
     * Builds and stores a present record for the matched student. A second, full detection pass on
     * the matched frame supplies the face metrics.
     */
    private void saveStudentAttendance(String StudentID) {


        FaceDetectionParam faceDetectionParam;
        faceDetectionParam = new FaceDetectionParam();
        faceDetectionParam.check_liveness = true;
        faceDetectionParam.check_mouth_opened = true;


        faceDetectionParam.check_face_occlusion = true;
        faceDetectionParam.check_eye_closeness = true;
        faceDetectionParam.estimate_age_gender = true;
        // This pass asks for mouth, eye, occlusion and age-gender estimates, with the liveness
        // level from settings. The quick pass in analyzeImage asks only for liveness at level 0.
        faceDetectionParam.check_liveness_level = SettingsActivity.getLivenessLevel(CameraNewNagarNigamJhansiActivity.this);


        // Only the first detected box feeds the record. If this pass finds no face, all CID fields
        // stay unset.
        List<FaceBox> faceBoxes = FaceSDK.faceDetection(CapturedBitmapforValue, faceDetectionParam);
        DataSources dataSources = new DataSources(CameraNewNagarNigamJhansiActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        // Refreshes the stored NTP time before it is read from preferences below.
        GetDateTime();
        Date s = new Date();
        // One Date feeds both strings, so the full timestamp and the day key always agree.
        String dateTime = _formatDate(s, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
        String todaydate = _formatDate(s, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));
        SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        // Empty when GetDateTime has never been able to store a trusted time.
        String NTPServerTime = trueTime.getString("NtpServerTime", "");
        PackageInfo pInfo = null;
        // The verified school location must exist, because its latitude and longitude are read as
        // defaults whether or not the preferences hold values.
        M05_SchoolLocation obj_tbl_m05SchoolLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        SharedPreferences sharedpreferences = getSharedPreferences("SelfAttendanceLatLong",
                Context.MODE_PRIVATE);
        // Coordinates saved under SelfAttendanceLatLong take priority. Otherwise the verified
        // school location's values are stored as text.
        String lat = sharedpreferences.getString("AttendanceLat", "" + obj_tbl_m05SchoolLocation.getLocation_Lattitude());
        String lon = sharedpreferences.getString("AttendanceLong", "" + obj_tbl_m05SchoolLocation.getLocation_Longitude());
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed version name is stored with the record as AppVersion.
        String version = pInfo.versionName;
        tbl_Attendance objOfSweeperAttendanceDetails = new tbl_Attendance();
        objOfSweeperAttendanceDetails.setAttendance_BlockID("0");
        objOfSweeperAttendanceDetails.setAttendance_DistrictID(trainee.getDistrictID());
        objOfSweeperAttendanceDetails.setAttendance_PanchayatID("0");//insert default value
        objOfSweeperAttendanceDetails.setAttendance_Datetime(dateTime);
        objOfSweeperAttendanceDetails.setNTPServer(NTPServerTime);
        // Both NTPServer and NITZ receive the same NTP string.
        objOfSweeperAttendanceDetails.setNITZ(NTPServerTime);
        objOfSweeperAttendanceDetails.setAttendance_PresentAbscent("P");
        objOfSweeperAttendanceDetails.setAttendance_AttendanceType(AttendanceType);
        objOfSweeperAttendanceDetails.setAttendance_PersonID(StudentID);
        objOfSweeperAttendanceDetails.setAttendance_MarkedBy(trainee.getTraineeID());
        // Stays "false" until the server replies "Success" in SavingDataForTakeAttendanceDetails,
        // which then updates the row by CommonId.
        objOfSweeperAttendanceDetails.setIsSync("false");
        // Local and AddedOn hold only the date, while GPS holds the full timestamp.
        objOfSweeperAttendanceDetails.setLocal(todaydate.trim());//insert current date
        objOfSweeperAttendanceDetails.setGPS(dateTime);
        objOfSweeperAttendanceDetails.setAttendance_Lattitude(lat);
        objOfSweeperAttendanceDetails.setAttendance_Longitude(lon);
        objOfSweeperAttendanceDetails.setAttendance_Status("1");
        objOfSweeperAttendanceDetails.setAttendance_AddedOn(todaydate.trim());//insert current date

        objOfSweeperAttendanceDetails.setAppVersion(version);
        objOfSweeperAttendanceDetails.setRemarkForEarlyOut("");

        // Person id followed by the current epoch milliseconds. Person 42 at millisecond 5000
        // gives "425000", so repeated marks of one person get different ids.
        objOfSweeperAttendanceDetails.setLocalApp_Id("" + StudentID + "" + String.valueOf(Clock.systemDefaultZone().millis()));

        /*add liveness parameters*/
        if (faceBoxes != null && faceBoxes.size() > 0) {
            // The mouth and eye thresholds come from settings, and each value is stored as a text
            // code such as "1.0". Both eyes are tested first, so a face with both eyes over the
            // threshold gets 0 and never 3 or 2.
            if (faceBoxes.get(0).mouth_opened > SettingsActivity.getMouthopenThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                //mouth open status  = 1
                objOfSweeperAttendanceDetails.setCID_MouthOpenClose("" + 1 + ".0");
            } else {
                //mouth close status = 0
                objOfSweeperAttendanceDetails.setCID_MouthOpenClose("" + 0 + ".0");
            }

            // check eye closeness
            if (faceBoxes.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this) && faceBoxes.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                //both eyes close status = 0
                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 0 + ".0");

            } else if (faceBoxes.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                //left eye close = 3
                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 3 + ".0");
            } else if (faceBoxes.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                // right eye close = 2
                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 2 + ".0");
            } else {// CID_EyeOpenClose = 1 >both eyes opened

                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 1 + ".0");
            }

            //yaw of face
            objOfSweeperAttendanceDetails.setCID_YawThreshold(faceBoxes.get(0).yaw + "");
            //pitch of face
            objOfSweeperAttendanceDetails.setCID_PitchThreshold(faceBoxes.get(0).pitch + "");
            //roll of face
            objOfSweeperAttendanceDetails.setCID_RollThreshold(faceBoxes.get(0).roll + "");
            //face liveliness
            objOfSweeperAttendanceDetails.setCID_FaceLiveness(faceBoxes.get(0).liveness + "");
            //face quality
            objOfSweeperAttendanceDetails.setCID_FaceQuality(faceBoxes.get(0).face_quality + "");
            //predict age

            objOfSweeperAttendanceDetails.setCID_PredictedAge(faceBoxes.get(0).age + "");
            //face luminance
            objOfSweeperAttendanceDetails.setCID_FaceLuminance(faceBoxes.get(0).face_luminance + "");
            //predicted genadar
            objOfSweeperAttendanceDetails.setCID_PredictedGender(faceBoxes.get(0).gender + "");
            //Occulsion threshold
            objOfSweeperAttendanceDetails.setCID_OcculsionThreshold(faceBoxes.get(0).face_occlusion + "");

            // CID_PersonId is set only inside this block, so a record without a detected face
            // carries no CID data.
            objOfSweeperAttendanceDetails.setCID_PersonId(StudentID);
        }

        // The distance passed in through the extras, or "0" when none was given.
        objOfSweeperAttendanceDetails.setAttendance_Distance(matchDistance == null ? "0" : matchDistance);
        long id = 0;
        // Re-checks presence right before inserting. If the student was marked in the meantime, no
        // row is added and id stays 0, so no sync is sent.
        int isPresent = dataSources.TraineeStudentAlreadypresent(StudentID, todaydate.trim(), AttendanceType);
        if (isPresent == 0) {
            id = dataSources.insertSweeperAttendanceDetails(objOfSweeperAttendanceDetails);
        }//for student marked
        // These status-flag updates run even when the insert above was skipped. Class mode handles
        // types "M" and "E", hostel mode only "L", and principal mode "M" and "E".
        if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentTakeAttendance")){
            if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
                dataSources.UpdateTBLStudentMorningAttendanceData(objOfSweeperAttendanceDetails.getAttendance_PersonID(), todaydate.trim());//for student marked

            } else if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {// Here Student marked

                dataSources.UpdateTBLStudentEveningAttendanceData(objOfSweeperAttendanceDetails.getAttendance_PersonID(), todaydate.trim());//for student marked

            }

        } else if (hostel != null && hostel.equalsIgnoreCase("hostel")) {// For hostel
            if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("L")) {
                dataSources.UpdateTBLHostelMorningAttendanceData(objOfSweeperAttendanceDetails.getAttendance_PersonID());//for student marked
            }
        } else if (forwhatt != null && forwhatt.equalsIgnoreCase("StudentPrincipalTakeAttendance")) {
            if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
                dataSources.UpdateTBLStudentMorningAttendanceDataPrincipal(objOfSweeperAttendanceDetails.getAttendance_PersonID(), todaydate.trim());//for student marked

            } else if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {// Here Student marked

                dataSources.UpdateTBLStudentEveningAttendanceDataPrincipal(objOfSweeperAttendanceDetails.getAttendance_PersonID(), todaydate.trim());//for student marked

            }
        }
        // Replaces the built object with the stored row for this person, type and day. The sync
        // posts that row, including any database-filled fields.
        objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetailsforsync(StudentID, AttendanceType, todaydate.trim());
        dataSources.close();

        // Posts only when this call inserted a new row and the connectivity check passes.
        // Otherwise the row stays unsynced locally.
        if (id > 0) {
            if (AndroidUtils.checkYourMobileDataConnection(CameraNewNagarNigamJhansiActivity.this)) {
                SavingDataForTakeAttendanceDetails(objOfSweeperAttendanceDetails, "0");
            }
        }
    }

    /**
     * Posts one attendance record to the server. When the reply is "Success", it marks the
     * matching local row as synced.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance ObjOfTakeAttendanceSaving, String AttType) {
        SharedPreferences sh1 = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // The token saved under DeviceID, or "0" when none is stored.
        String AccessToken = sh1.getString("AccessToken", "0");

        SharedPreferences sharedpreferencesURL = getSharedPreferences("ApiURL",
                Context.MODE_PRIVATE);
        // Sets the shared static URL from preferences before the Retrofit client is built on the
        // next lines.
        CallWebApi.url = sharedpreferencesURL.getString("URL", null);

        RetrofitInterface myinterface = null;
        myinterface = ApiClass.getClient(this).create(RetrofitInterface.class);

        // enqueue runs the request in the background. Retrofit on Android delivers the callbacks
        // on the main thread.
        Call<List<tbl_Attendance>> caller = myinterface.gettingToSaveAttendanceDetails(AccessToken, ObjOfTakeAttendanceSaving);
        caller.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                // Only an HTTP 200 with a body whose first element says "Success" marks the row.
                // Any other reply leaves IsSync "false".
                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<tbl_Attendance> result = response.body();

                        if (result.get(0).getResultString() != null && result.get(0).getResultString().equalsIgnoreCase("Success")) {
                            DataSources dataSources = new DataSources(CameraNewNagarNigamJhansiActivity.this);
                            dataSources.open();
                            dataSources.update_tbl_AttendanceDetails(result.get(0).getCommonId());// mark record as synced
                            dataSources.close();
                        }
                    }
                }
            }

            // A network failure is not reported or retried, so the row stays unsynced locally.
            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                String error = t.getMessage();

            }
        });
    }

    /**
     * Stores the current NTP time and the device time, both as "dd-MM-yyyy HH:mm:ss" in
     * Asia/Kolkata, under the TrueTime preferences. The save methods then read NtpServerTime from
     * there.
     */
    private void GetDateTime() {
        String formattedDate = "";
        String formattedDateServerTime = "";
        // Constructs App when TrueTime is not ready, then checks again. If it is still not ready,
        // nothing is stored and earlier values remain.
        if (!TrueTime.isInitialized()) {
            new App();
        }
        if (TrueTime.isInitialized()) {
            // A null result skips the write, so the last stored times are kept.
            Date d = TrueTimeRx.now();
            Date mobileTime = new Date();
            if (!(d == null)) {
                formattedDateServerTime = _formatDate(d, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
                formattedDate = _formatDate(mobileTime, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));

                // Both the NTP time and the device time are kept, so the stored pair can be
                // compared later.
                SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = trueTime.edit();
                editor.putString("NtpServerTime", formattedDateServerTime);
                editor.putString("LocalTime", formattedDate);
                editor.commit();
                editor.apply();
            }
        }

    }

    /**
     * Builds, stores and posts a staff present record. Presence was already checked in
     * addteacher(byte[]), so this method inserts without checking again.
     */
    private void saveTeacherAttendance(String userId, String userName, String typeArg) {//save when Face Captured correctly
        FaceDetectionParam faceDetectionParam;
        faceDetectionParam = new FaceDetectionParam();
        faceDetectionParam.check_liveness = true;
        faceDetectionParam.check_mouth_opened = true;


        faceDetectionParam.check_face_occlusion = true;
        faceDetectionParam.check_eye_closeness = true;
        faceDetectionParam.estimate_age_gender = true;
        faceDetectionParam.check_liveness_level = SettingsActivity.getLivenessLevel(CameraNewNagarNigamJhansiActivity.this);


        // Full detection on the matched frame, as in saveStudentAttendance, to fill the CID
        // metrics.
        List<FaceBox> faceBoxes = FaceSDK.faceDetection(CapturedBitmapforValue, faceDetectionParam);


        DataSources dataSources = new DataSources(CameraNewNagarNigamJhansiActivity.this);
        dataSources.open();
        Trainee trainee = dataSources.getTraineeDetails();
        // Refreshes NtpServerTime before it is read below.
        GetDateTime();
        Date s = new Date();
        String dateTime = _formatDate(s, "dd-MM-yyyy HH:mm:ss", TimeZone.getTimeZone("Asia/Kolkata"));
        String todaydate = _formatDate(s, "dd-MM-yyyy", TimeZone.getTimeZone("Asia/Kolkata"));

        SharedPreferences trueTime = getSharedPreferences("TrueTime", Context.MODE_PRIVATE);
        String NTPServerTime = trueTime.getString("NtpServerTime", "");
        // As for students, the verified school location must exist, because its coordinates are
        // read as defaults.
        M05_SchoolLocation obj_tbl_m05SchoolLocation = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        SharedPreferences sharedpreferences = getSharedPreferences("SelfAttendanceLatLong",
                Context.MODE_PRIVATE);
        String lat = sharedpreferences.getString("AttendanceLat", "" + obj_tbl_m05SchoolLocation.getLocation_Lattitude());
        String lon = sharedpreferences.getString("AttendanceLong", "" + obj_tbl_m05SchoolLocation.getLocation_Longitude());
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;


        tbl_Attendance objOfSweeperAttendanceDetails = new tbl_Attendance();
        objOfSweeperAttendanceDetails.setAttendance_BlockID("0");
        objOfSweeperAttendanceDetails.setAttendance_DistrictID(trainee.getDistrictID());
        objOfSweeperAttendanceDetails.setAttendance_PanchayatID("0");//insert default value
        objOfSweeperAttendanceDetails.setAttendance_Datetime(dateTime);
        objOfSweeperAttendanceDetails.setNTPServer(NTPServerTime);
        objOfSweeperAttendanceDetails.setNITZ(NTPServerTime);
        objOfSweeperAttendanceDetails.setAttendance_PresentAbscent("P");//insert default value as (P for present and A for Absent)
        objOfSweeperAttendanceDetails.setAttendance_PersonID(userId);
        // TrainingSchedule_ID is set only on staff records.
        objOfSweeperAttendanceDetails.setTrainingSchedule_ID(trainee.getTrainingSchedule_ID());
        objOfSweeperAttendanceDetails.setAttendance_MarkedBy("" + trainee.getTraineeID());
        objOfSweeperAttendanceDetails.setLocal(todaydate);//insert current date
        objOfSweeperAttendanceDetails.setGPS(dateTime);
        // Coordinates come from the intent extras first, then from SelfAttendanceLatLong, then
        // from the school location.
        objOfSweeperAttendanceDetails.setAttendance_Lattitude(latitude != null ? latitude : lat);
        objOfSweeperAttendanceDetails.setAttendance_Longitude(longitude != null ? longitude : lon);
        objOfSweeperAttendanceDetails.setAttendance_Status("1");
        objOfSweeperAttendanceDetails.setIsSync("false");
        objOfSweeperAttendanceDetails.setAttendance_AddedOn(todaydate);//insert current date
        objOfSweeperAttendanceDetails.setAppVersion(version);
        objOfSweeperAttendanceDetails.setAttendance_AttendanceType(AttendanceType);
        // Person id followed by epoch milliseconds, so repeated marks get different local ids.
        objOfSweeperAttendanceDetails.setLocalApp_Id("" + userId + "" + String.valueOf(Clock.systemDefaultZone().millis()));

        if (faceBoxes != null && faceBoxes.size() > 0) {

            if (faceBoxes.get(0).mouth_opened > SettingsActivity.getMouthopenThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                //mouth open status  = 1
                objOfSweeperAttendanceDetails.setCID_MouthOpenClose("" + 1 + ".0");
            } else {
                //mouth close status = 0
                objOfSweeperAttendanceDetails.setCID_MouthOpenClose("" + 0 + ".0");
            }

            // check eye closeness
            if (faceBoxes.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this) && faceBoxes.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                //both eyes close status = 0
                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 0 + ".0");

            } else if (faceBoxes.get(0).left_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                //left eye close = 3
                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 3 + ".0");
            } else if (faceBoxes.get(0).right_eye_closed > SettingsActivity.getEyecloseThreshold(CameraNewNagarNigamJhansiActivity.this)) {
                // right eye close = 2
                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 2 + ".0");
            } else {// CID_EyeOpenClose = 1 >both eyes opened

                objOfSweeperAttendanceDetails.setCID_EyeOpenClose("" + 1 + ".0");
            }

            //yaw of face
            objOfSweeperAttendanceDetails.setCID_YawThreshold(faceBoxes.get(0).yaw + "");
            //pitch of face
            objOfSweeperAttendanceDetails.setCID_PitchThreshold(faceBoxes.get(0).pitch + "");
            //roll of face
            objOfSweeperAttendanceDetails.setCID_RollThreshold(faceBoxes.get(0).roll + "");
            //face liveliness
            objOfSweeperAttendanceDetails.setCID_FaceLiveness(faceBoxes.get(0).liveness + "");
            //face quality
            objOfSweeperAttendanceDetails.setCID_FaceQuality(faceBoxes.get(0).face_quality + "");
            //predict age

            objOfSweeperAttendanceDetails.setCID_PredictedAge(faceBoxes.get(0).age + "");
            //face luminance
            objOfSweeperAttendanceDetails.setCID_FaceLuminance(faceBoxes.get(0).face_luminance + "");
            //predicted genadar
            objOfSweeperAttendanceDetails.setCID_PredictedGender(faceBoxes.get(0).gender + "");
            //Occulsion threshold
            objOfSweeperAttendanceDetails.setCID_OcculsionThreshold(faceBoxes.get(0).face_occlusion + "");
            // Everything from here to the end of the block depends on a face being found in the
            // second pass.
            objOfSweeperAttendanceDetails.setCID_PersonId(userId);

            // AttendanceType must be non-null here. For "E", a non-empty earlyReason is stored
            // Base64-encoded; for example, "late" is stored as "bGF0ZQ==" plus a newline. For
            // other types, or with no face, the remark stays unset.
            if (AttendanceType.equalsIgnoreCase("E")) {
                if (earlyReason != null && !earlyReason.equalsIgnoreCase("")) {
                    objOfSweeperAttendanceDetails.setRemarkForEarlyOut(base64Encode(earlyReason));

                } else {
                    objOfSweeperAttendanceDetails.setRemarkForEarlyOut("");

                }
            }

        }

        // The extras distance, or "0" when none was passed.
        objOfSweeperAttendanceDetails.setAttendance_Distance(matchDistance == null ? "0" : matchDistance);

        // A positive id means the row was inserted, and it gates both the UI feedback and the sync
        // below.
        long id = dataSources.insertSweeperAttendanceDetails(objOfSweeperAttendanceDetails);
        if (id > 0) {
            // The success message and the media sound happen only after a real insert.
            runOnUiThread(() -> {
                Presnt.setTextColor(getResources().getColor(R.color.white));
                Presnt.setText(userName + " Present");
            });

            mediaPlayer.start();
        }


        // Sets the morning or evening status flag for the person on this date. Types other than
        // "M" and "E" update nothing.
        if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("M")) {
            dataSources.UpdateTBLTeacherStaffMorningAttendanceData(objOfSweeperAttendanceDetails.getAttendance_PersonID(), todaydate);//for morning set

        } else if (objOfSweeperAttendanceDetails.getAttendance_PersonID() != null && AttendanceType != null && AttendanceType.equalsIgnoreCase("E")) {

            dataSources.UpdateTBLTeacherStaffEveningAttendanceData(objOfSweeperAttendanceDetails.getAttendance_PersonID(), todaydate);//for evening set

        }


        // Reloads the stored row for this person, type and day, so the sync posts the database
        // copy.
        objOfSweeperAttendanceDetails = dataSources.getObjOfSweeperAttendanceDetailsforsync(userId, AttendanceType, todaydate.trim());
        dataSources.close();

        // Posts only for a fresh insert and only when the connectivity check passes.
        if (id > 0) {
            if (AndroidUtils.checkYourMobileDataConnection(CameraNewNagarNigamJhansiActivity.this)) {
                SavingDataForTakeAttendanceDetails(objOfSweeperAttendanceDetails, "0");
            }
        }

    }

    /**
     * Builds a new formatter on every call, because SimpleDateFormat instances must not be shared
     * between threads, and this method runs on both the main and analysis threads. Locale.ENGLISH
     * keeps the digits Latin. "HH" is the 24-hour clock, so 2 pm prints as 14.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        DateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }

    /**
     * Gets the process camera provider asynchronously. The listener runs on the main executor
     * because CameraX binding must happen on the main thread.
     */
    private void setUpCamera() {
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                // If getting the provider fails, the exception is dropped and binding proceeds
                // with whatever cameraProvider already held.
                cameraProvider = cameraProviderFuture.get();
            } catch (ExecutionException | InterruptedException e) {
            }
            bindCameraUseCases();
        }, ContextCompat.getMainExecutor(this));
    }

    private void bindCameraUseCases() {
        // Binding needs the display rotation. With no attached display, the method returns without
        // binding anything.
        if (viewFinder != null && viewFinder.getDisplay() != null) {
            int rotation = viewFinder.getDisplay().getRotation();
            // useFacing 0 requires the front lens, and any other value requires the back lens.
            if (useFacing == 0) {
                cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_FRONT).build();
            } else {
                cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
            }

            // Preview and analysis share the target size and rotation, so the face boxes line up
            // with what is shown.
            preview = new Preview.Builder()
                    .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                    .setTargetRotation(rotation)
                    .build();

            // ImageAnalysis
            imageAnalyzer = new ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetResolution(new Size(PREVIEW_WIDTH, PREVIEW_HEIGHT))
                    .setTargetRotation(rotation)
                    .build();

            // KEEP_ONLY_LATEST, set in the builder above, drops frames that arrive while one is
            // still being analysed, so analysis never falls behind the live image.
            imageAnalyzer.setAnalyzer(cameraExecutorService, new CameraNewNagarNigamJhansiActivity.FaceAnalyzer());
            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll();

            try {
                // Binds to this activity's lifecycle, so the camera stops and starts with it. The
                // surface provider is attached only after a successful bind.
                camera = cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview, imageAnalyzer);

                // Attach the viewfinder's surface provider to preview use case
                preview.setSurfaceProvider(viewFinder.getSurfaceProvider());
            } catch (Exception e) {
                // A bind failure, such as a missing lens, shows a toast and leaves no camera
                // running.
                Toast.makeText(this, "Some Technical Issue: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Inner, non-static class, so each frame reaches this activity's analyzeImage and its fields.
     */
    class FaceAnalyzer implements ImageAnalysis.Analyzer {

        @Override
        public void analyze(@NonNull ImageProxy imageProxy) {
            //Process ImageProxy
            analyzeImage(imageProxy);
        }
    }

    /**
     * Converts the frame to NV21, builds a bitmap, runs a quick liveness detection, updates the
     * overlay and, for a live face, starts matching. Every path closes the frame.
     */
    private void analyzeImage(ImageProxy imageProxy) {

        // The frame is closed before returning, because CameraX sends no further frames until this
        // one is closed.
        if (recognized) {
            imageProxy.close();
            return;
        }

        try {
            // Expects three YUV planes, Y first and then U and V. Any failure is caught by the
            // outer handler and the frame is still closed.
            Image image = imageProxy.getImage();
            Image.Plane[] planes = image.getPlanes();
            ByteBuffer y_buffer = planes[0].getBuffer();
            ByteBuffer u_buffer = planes[1].getBuffer();
            ByteBuffer v_buffer = planes[2].getBuffer();
            int width = image.getWidth();
            int height = image.getHeight();

            int y_rowStride = planes[0].getRowStride();

            byte[] y = new byte[y_buffer.remaining()];
            y_buffer.get(y, 0, y_buffer.remaining());
            // NV21 holds a full Y plane plus half as many interleaved chroma bytes. A 720x1280
            // frame gives 921600 Y bytes and 1382400 in total.
            byte[] nv21 = new byte[width * height * 3 / 2];
            byte[] v = new byte[v_buffer.remaining()];
            v_buffer.get(v, 0, v_buffer.remaining());
            byte[] u = new byte[u_buffer.remaining()];
            u_buffer.get(u, 0, u_buffer.remaining());

            // Copies width bytes from each Y row and skips any row padding. With width 720 and row
            // stride 768, source row 1 starts at 768 and lands at 720.
            for (int i = 0; i < height; i++) {
                System.arraycopy(y, y_rowStride * i, nv21, width * i, width);
            }

            // interleave chroma as V,U pairs (NV21), reading with a pixel stride of 2
            int uv_rowStride = planes[1].getRowStride();
            // Chroma begins right after the Y bytes. Each of the height/2 chroma rows fills width
            // bytes as V,U pairs, and the U plane's row stride is used for both planes.
            int ySize = width * height;
            for (int j = 0; j < height / 2; j++) {
                for (int i = 0; i < width / 2; i++) {
                    int offset = i * 2;
                    // For width 720, height 1280 and j=1, i=0, the pair is written at 921600+720
                    // and 921601+720.
                    int index = uv_rowStride * j + offset;
                    nv21[ySize + width * j + offset] = v[index];
                    nv21[ySize + width * j + offset + 1] = u[index];
                }
            }

            // The orientation code passed to yuv2Bitmap depends on the lens: 7 for front and 6 for
            // back.
            int imageOrienation = 0;
            value = 1;//1--> front camera
            if (useFacing == 1) {
                value = 2;//2--> back camera
                imageOrienation = 6;
            } else {
                imageOrienation = 7;
            }
            Bitmap bitmap = FaceSDK.yuv2Bitmap(nv21, width, height, imageOrienation);
            FaceDetectionParam faceDetectionParam = new FaceDetectionParam();
            faceDetectionParam.check_liveness = true;
            // This pass asks only for liveness at level 0. The fuller detection runs in the save
            // methods, and only after a match.
            faceDetectionParam.check_liveness_level = 0;
            //Here able to check liveness
            List<FaceBox> faceBoxes = FaceSDK.faceDetection(bitmap, faceDetectionParam);

            // Overlay updates must run on the UI thread. The frame size comes from the converted
            // bitmap, so the boxes scale to its dimensions.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    faceView.setFrameSize(new Size(bitmap.getWidth(), bitmap.getHeight()));
                    faceView.setFaceBoxes(faceBoxes);
                    // Clears the status on every frame, so a result message lasts only until the
                    // next frame's update.
                    Presnt.setText("");
                }
            });

            // Only the first detected face is checked and matched. Other faces in the frame are
            // drawn but ignored.
            if (faceBoxes.size() > 0) {
                try {
                    FaceBox faceBox = faceBoxes.get(0);
                    double livenessThreshold;
                    if (useFacing == 0) {
                        livenessThreshold = DEFAULT_LIVENESS_THRESHOLD;
                    } else {
                        livenessThreshold = DEFAULT_LIVENESS_THRESHOLD_back;
                    }
                    // Both branches apply the same test. Students and staff differ only in the
                    // threshold values chosen in onCreate.
                    if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance")
                            || StudentAttendance.equalsIgnoreCase("Self"))) {

                        // The test is strict. With the staff default of 0.70 on the front lens, a
                        // liveness of 0.70 counts as spoof and 0.71 passes.
                        if (faceBox.liveness > livenessThreshold) {// Liveness checker
                            byte[] templates = FaceSDK.templateExtraction(bitmap, faceBox);
                            // Set before forAttendance, because the save methods read this field
                            // to rerun detection on the frame that matched.
                            CapturedBitmapforValue = bitmap;//Correct Captured Photo
                            forAttendance(templates);// Common Function
                        } else {
                            showSpoofDetectedMessage();
                        }
                    } else {
                        /*liveness > threashold for front and liveness > threshold for back*/
                        if (faceBox.liveness > livenessThreshold) {

                            byte[] templates = FaceSDK.templateExtraction(bitmap, faceBox);
                            CapturedBitmapforValue = bitmap;//Correct Captured Photo
                            forAttendance(templates);// Common Function
                        } else {
                            showSpoofDetectedMessage();
                        }
                    }

                } catch (Exception e) {
                    // Errors from templating, matching or saving are logged, and the frame is then
                    // closed in finally.
                    Log.e("Exception", e.getMessage());
                }
            }

        } catch (Exception e) {
        } finally {
            // Closing on every path keeps CameraX delivering frames. A missed close would freeze
            // analysis.
            imageProxy.close();
        }
    }

    /**
     * Called when the first face's liveness is not above the active lens threshold. The message is
     * cleared by the next frame's UI update.
     */
    private void showSpoofDetectedMessage() {
        runOnUiThread(() -> {
            Presnt.setText("SPOOF Face Detected");
            Presnt.setTextColor(getResources().getColor(R.color.red));
        });
    }

    /**
     * Student mode is checked first, as in onCreate. Staff matching accepts "TeacherAttendance",
     * "Self" and "SelfNight". Any other combination drops the template.
     */
    private void forAttendance(byte[] templates) {// Decide forStudent or  forTeacher on Based
        if (StudentAttendance != null && (StudentAttendance.equalsIgnoreCase("StudentAttendance") || StudentAttendance.equalsIgnoreCase("Self"))) {

            addstudent(templates);// all for students

        } else if ((TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("TeacherAttendance")) || (TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("Self")) || (TeacherAttendance != null && TeacherAttendance.equalsIgnoreCase("SelfNight"))) {

            addteacher(templates);
        }
    }

    /**
     * Short confirmation tone: code 93 for 30 ms on the alarm stream. A system volume of 5 is
     * raised to 50, and a muted system stream uses 100.
     */
    public void Beep() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        if (volume != 0) {
            if (volume < 50)
                volume = 50;
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_ALARM, volume);
            toneGen.startTone(93, 30);
            // Releasing after the tone's 30 ms frees the generator once the tone has finished,
            // without blocking the analysis thread.
            new Handler(Looper.getMainLooper()).postDelayed(toneGen::release, 30);
        } else {
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_ALARM, 100);
            toneGen.startTone(93, 30);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen::release, 30);
        }
    }

    /**
     * Already-present tone: code 42 for 60 ms at a fixed volume of 120. Both branches are
     * identical, so the system volume does not change it.
     */
    public void Beep1() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        if (volume != 0) {
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_ALARM, 120);
            toneGen.startTone(42, 60);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen::release, 60);
        } else {
            ToneGenerator toneGen = new ToneGenerator(AudioManager.STREAM_ALARM, 120);
            toneGen.startTone(42, 60);
            new Handler(Looper.getMainLooper()).postDelayed(toneGen::release, 60);
        }
    }

    /*****************************************************************************************************
     * Back button click
     *****************************************************************************************************/
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The action bar's up arrow is routed through the same navigation as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // super is still called after handling home, so the item is also passed to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses the next screen by forwhatt: "TeacherAttendance" opens the attendance list, "Self"
     * opens the attendance dashboard, and anything else or null opens the main dashboard. Each
     * path calls finish, so this camera screen leaves the back stack.
     */
    @Override
    public void onBackPressed() {
        if (forwhatt != null) {
            if (forwhatt.equalsIgnoreCase("TeacherAttendance")) {

                startActivity(new Intent(this, NagarNigamAttendanceActivity.class));
                finish();
            } else if (forwhatt.equalsIgnoreCase("Self")) {

                startActivity(new Intent(this, AttendanceDashboardNagarNigamJhansiActivity.class));

                finish();
            } else {
                startActivity(new Intent(this, DashboardNagarNigamJhansiActivity.class));

                finish();
            }
        } else {
            startActivity(new Intent(this, DashboardNagarNigamJhansiActivity.class));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts the preview only when request 1 was granted. A denial leaves the screen without a
        // camera.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LoadPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a frame already being analysed finish but accepts no new tasks. The media
        // player is released after it.
        cameraExecutorService.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }


}
