/*
 * Shows the result of a class 6–8 OMR sheet scan and saves it locally. onCreate shows a blocking
 * progress dialog, loads a JSON layout from assets and runs ResultProcessing on an AsyncTask. That
 * pass measures each layout rectangle of the scanned Mat held in GlobalAccess. Filled cells among
 * the first 90 regions are joined into a student ID, and filled cells among regions 90–329 are
 * grouped by question into the shared global mark list. When the pass finishes on the UI thread,
 * it fills the ID field, binds the answers to the list and shows the marked sheet. Saving writes
 * one header row and one row per answer, unless a sheet of this type already exists for that ID.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.ScannerActivity.Class_6_to_8scanner;
import com.zennelio.samajkalyanup.OMR_Scanner.constants.FileOps;
import com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.hwmodel.HWClassifier;
import com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.hwmodel.HWClassifierStatusListener;
import com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.opencv.DetectShaded;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.adapter.Adapterfor6_to_8report;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.util.Utils;
import com.zennelio.samajkalyanup.utility.TouchImageView;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.opencv.Setting.SettingUtils;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

public class class6_to_8scanning_report extends AppCompatActivity {

    EditText et_studentid;
    AppCompatButton btn_savefor_6_8, btnfilter, btn_for_rescan, btn_for_ShowSheet;
    private static final String TAG = "class6_to_8scanning_report";
    TextView studentname;
    Spinner spnSet;
    LinearLayout ll, ll_btn_Container;
    RecyclerView recycler_for_class_6_8_omr_result;
    /**
     * Index 0 is a placeholder, so a selected position of 0 means no set has been chosen. The save
     * handler rejects that case.
     */
    String[] arrSet = {
            "--Select Sheet Set--",
            "A",
            "B",
            "C",
            "D"
    };
    /**
     * Today's date as dd-MM-yyyy, set in InitializedScanningFeatures. It is used both for the
     * attendance lookup and as the saved exam date.
     */
    String formattedDate;
    /**
     * Holds the same object as GlobalAccess.PredectionMat, because assignment copies the
     * reference. Circles drawn here are therefore visible wherever the global Mat is shown.
     */
    Mat PredectionMat;
    ProgressDialog progressDialog;
    TextView tv_attendance;
    /**
     * Starts empty and grows by one tagValue for each filled ID cell, in region order.
     */
    String StudentID = "";
    String annotationTags = "";
    /**
     * Maps each question's annotationTags value to the tagValues of its filled bubbles. It is
     * filled on the background thread and read there after the region loop.
     */
    HashMap<String, List<String>> nameToNumbersheet2 = new HashMap<String, List<String>>();

    static {
        // Runs once when the class loads, before any Mat is created. A failed native load is only
        // logged, so later OpenCV calls would be the first place it surfaces.
        if (!OpenCVLoader.initDebug()) {
            Log.d("LoadActivity", "Opencv not loaded");
        } else {
            Log.d("LoadActivity", "Opencv loaded success");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class6_to8scanning_report);
        // Views must be bound before the adapter, listeners and result handling touch them.
        findbyID(); //Find View By Id
        setAdapter(); //for Adapter Set
        ProgressBar(); //ProgressBar Show
        // Must run before the task starts, because ResultProcessing reads jsonString,
        // mDetectShaded and PredectionMat, which are set here.
        InitializedScanningFeatures(); //then Scanning Start via Opencv,Tensorflow Feautres
        //then get Resutl code past into background thread start,;
        new thread().execute();
        ClickNoListerner();
    }

    private void setAdapter() {
        ArrayAdapter adapter = new ArrayAdapter<String>(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSet);
        spnSet.setAdapter(adapter);
    }

    private void ClickNoListerner() {
        et_studentid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, but only a full 9-character ID queries the database. Any
                // other length resets the name to N/A and attendance to A.
                if (et_studentid.getText().length() == 9) {
                    DataSource dataSource = new DataSource(class6_to_8scanning_report.this);
                    dataSource.open();
                    List<AllClasses.students> stu_list = dataSource.getstudentnameacctostudentid(et_studentid.getText().toString());
                    int av = dataSource.CheckStudentAvaliability(et_studentid.getText().toString(), formattedDate);
                    dataSource.close();
                    if (stu_list != null && stu_list.size() > 0) {
                        // When several students share the ID, the first match is the one shown.
                        studentname.setText(stu_list.get(0).getName().toString());
                        studentname.setTextColor(getColor(R.color.green));
                        // A positive count from CheckStudentAvaliability for today's date marks
                        // the student present. SetStudentMarksInfo later turns this P/A text into
                        // availability 1/0.
                        if (av > 0) {
                            tv_attendance.setText("P");
                            tv_attendance.setTextColor(getColor(R.color.green));
                        } else {
                            tv_attendance.setText("A");
                            tv_attendance.setTextColor(getColor(R.color.red));
                        }
                    } else {
                        tv_attendance.setText("A");
                        tv_attendance.setTextColor(getColor(R.color.red));
                        studentname.setText("N/A");
                        studentname.setTextColor(getColor(R.color.red));
                    }
                } else {
                    tv_attendance.setText("A");
                    tv_attendance.setTextColor(getColor(R.color.red));
                    studentname.setText("N/A");
                    studentname.setTextColor(getColor(R.color.red));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_savefor_6_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataSources dataSources = new DataSources(class6_to_8scanning_report.this);
                dataSources.open();
                dataSources.getstudentnameacctostudentidobj(et_studentid.getText().toString());
                dataSources.close();
                // The checks run in order, so an ID of the wrong length is reported before a
                // missing sheet set.
                if (et_studentid.getText().toString().length() != 9) {
                    Toast.makeText(class6_to_8scanning_report.this, "Please Check Your Student id", Toast.LENGTH_SHORT).show();
                } else if (spnSet.getSelectedItemPosition() == 0) {
                    Toast.makeText(class6_to_8scanning_report.this, "Please Select Sheet Set", Toast.LENGTH_SHORT).show();
                } else {
                    // The exam date saved is today's date in dd-MM-yyyy form, not the dd/MM/yyyy
                    // pattern created in SetStudentMarksInfo.
                    SetStudentMarksInfo(GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8, formattedDate);
                }
            }
        });
        btn_for_rescan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan results are cleared before rescanning.
                GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.clear();
                // The scanner is started on top of this activity, which is not finished here.
                Intent intent = new Intent(class6_to_8scanning_report.this, Class_6_to_8scanner.class);
                startActivity(intent);
            }
        });

        btn_for_ShowSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(class6_to_8scanning_report.this);
                // Get the layout inflator
                LayoutInflater inflater = getLayoutInflater();

                final View sheetView = inflater.inflate(R.layout.sheet_view, null);
                builder.setView(sheetView);
                AppCompatButton btn_yes = sheetView.findViewById(R.id.btn_yes);

                TouchImageView touchImageView = sheetView.findViewById(R.id.Iv);
                // Shows the global Mat, which already carries any circles and percentages drawn
                // during processing. With no Mat, the dialog opens with an empty image.
                if (GlobalAccess.PredectionMat != null) {
                    Bitmap bmp = Utils.matToBitmap(GlobalAccess.PredectionMat);
                    touchImageView.setImageBitmap(bmp);
                }

                final AlertDialog dialog = builder.create();
                dialog.show();
                // The listener is attached after show(), which is fine because the button lives
                // inside the inflated view given to the builder.
                btn_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

            }
        });
    }

    //Initialized Features for Scanning
    private void InitializedScanningFeatures() {
        Date currentTime = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = dateFormat.format(currentTime);
        PredectionMat = GlobalAccess.PredectionMat;
        // Dereferences the Mat directly, so a scanned Mat must already be stored in GlobalAccess
        // before this activity opens.
        Log.d("Matrix Size", "Rows: " + PredectionMat.rows() + ", Cols: " + PredectionMat.cols());
        jsonString = loadJSONFromAsset();
        mDetectShaded = new DetectShaded(false);
        FileOps.getInstance().initialize(this);
        // The status callbacks only log, so a model load failure does not stop the OMR pass, which
        // does not use the classifier.
        HWClassifier.getInstance().initializeNew(this, new HWClassifierStatusListener() {
            @Override
            public void OnModelLoadSuccess(String tag) {
                Log.d(TAG, "Model load successfully.");
            }

            @Override
            public void OnModelLoadError(String tag) {
                Log.d(TAG, "Model not load !");
            }
        });
    }

    //for  store capture mat image into gallery for check
    public void saveBitmapToFile(Bitmap bitmap, String fileName) {
        FileOutputStream fos = null;
        try {
            // Save the Bitmap to the specified file
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), fileName);
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            Toast.makeText(this, "Image saved: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Error saving image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //Progressbar start for Initial Position
    private void ProgressBar() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        // Not cancelable by touch or back, so the screen stays blocked until
        // processScanningCompleted dismisses the dialog.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    //find by id method
    private void findbyID() {
        spnSet = findViewById(R.id.spnSet);
        btn_savefor_6_8 = findViewById(R.id.btn_savefor_6_8);
        btn_for_rescan = findViewById(R.id.btn_for_rescan);
        studentname = findViewById(R.id.studentname6_8);
        et_studentid = findViewById(R.id.studentid);
        tv_attendance = findViewById(R.id.tv_attendance4_5);
        recycler_for_class_6_8_omr_result = findViewById(R.id.recycler_for_class_6_8_omr_result);
        btn_for_ShowSheet = findViewById(R.id.btn_for_ShowSheet);
        ll_btn_Container = findViewById(R.id.ll_btn_Container);
        ll = findViewById(R.id.ll);
    }

    //for Marks Save into Database
    private void SetStudentMarksInfo(List<AllClasses.marksInfo> mGlobalMarkInfoList, String examdate) {
        SimpleDateFormat sm = new SimpleDateFormat("dd/MM/yyyy");
        DataSource dataSource = new DataSource(class6_to_8scanning_report.this);
        dataSource.open();
        // The duplicate check keys only on student ID and sheet type. A second save for the same
        // ID is refused on any later date or with any other set.
        int duplicatecount = dataSource.getduplicatecountforsheetforclass4_6_8(et_studentid.getText().toString(), "For_class_6to8");
        if (duplicatecount > 0) {
            // On a duplicate nothing is written and the user stays on this screen. The database is
            // still closed below.
            Toast.makeText(this, "This Sheet Already Scanned.", Toast.LENGTH_SHORT).show();
        } else {
            AllClasses allclasses = new AllClasses();
            AllClasses.studentsMarkInfo studentsMarkInfo = allclasses.new studentsMarkInfo();
            studentsMarkInfo.setIsSynced("false");
            studentsMarkInfo.setStudent_Name(studentname.getText().toString());
            studentsMarkInfo.setStudentId(et_studentid.getText().toString());
            studentsMarkInfo.setSet_Name(spnSet.getSelectedItem().toString());
            studentsMarkInfo.setOMRSheetType("For_class_6to8");
            // The global class ID is a fallback. It is replaced by the stored class when
            // getclassid returns one with a non-null Class_Id.
            studentsMarkInfo.setClassId(GlobalAccess.ClassID);
            AllClasses.students students = allclasses.new students();
            students = dataSource.getclassid();
            if (students.getClass_Id() != null) {
                studentsMarkInfo.setClassId(students.getClass_Id());
            }
            // Availability comes from the attendance label's text, so the last lookup by the
            // watcher or processScanningCompleted decides it.
            if (tv_attendance.getText().toString().equalsIgnoreCase("P")) {
                studentsMarkInfo.setStudentAvailability("1");
            } else {
                studentsMarkInfo.setStudentAvailability("0");
            }
            studentsMarkInfo.setExamDate(examdate);
            // The header row is inserted before the per-question rows, which reuse its student ID
            // and sheet type.
            dataSource.insert_tbl_StudentsMarkInfo(studentsMarkInfo);
            if (GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8 != null) {
                if (GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.size() > 0) {
                    for (int j = 0; j < GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.size(); j++) {
                        // Writes one row per entry in the shared global list, in question order,
                        // as built by ResultProcessing.
                        dataSource.insert_tbl_AllClasses_MarksInfoNewforclass6_8(GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.get(j), studentsMarkInfo.getStudentId(), studentsMarkInfo.getOMRSheetType());
                    }
                }
            }
            Toast.makeText(class6_to_8scanning_report.this, "Your Data Save Sucessfully in Local", Toast.LENGTH_SHORT).show();
            // After a successful save the dashboard opens with the "for6_8" extra. This activity
            // itself is not finished.
            Intent intent = new Intent(class6_to_8scanning_report.this, SaralDashboardNew.class);
            intent.putExtra("Activity","for6_8");
            startActivity(intent);
        }
        dataSource.close();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity first. The dashboard is then started
        // with the same extra as after a save.
        super.onBackPressed();
        Intent intent=new Intent(class6_to_8scanning_report.this, SaralDashboardNew.class);
        intent.putExtra("Activity","for6_8");
        startActivity(intent);
    }

    //On Complete Scanning Method
    private void processScanningCompleted() {
        // Dismissal errors are swallowed so the rest of the screen still gets filled.
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {

        }
        ll.setVisibility(View.VISIBLE);
        if (StudentID != null && !StudentID.equalsIgnoreCase("")) {
            // Setting the text fires the TextWatcher, which looks up the name. With a 9-character
            // ID it also sets attendance.
            et_studentid.setText(StudentID);
        }
        //Attendance Show Code
        DataSource dataSource = new DataSource(class6_to_8scanning_report.this);
        dataSource.open();
        // Attendance is checked again here from whatever the field now holds. This sets the label
        // even when the scanned ID was empty.
        int av = dataSource.CheckStudentAvaliability(et_studentid.getText().toString(), formattedDate);
        dataSource.close();
        if (av > 0) {
            tv_attendance.setText("P");
            tv_attendance.setTextColor(getColor(R.color.green));
        } else {
            tv_attendance.setText("A");
            tv_attendance.setTextColor(getColor(R.color.red));
        }
        // The adapter is attached only when answers exist. An empty result leaves the list without
        // an adapter.
        if (GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8 != null) {
            if (GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.size() > 0) {
                Adapterfor6_to_8report adapterfor6_to_8report = new Adapterfor6_to_8report(this, GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8);
                recycler_for_class_6_8_omr_result.setLayoutManager(new LinearLayoutManager(this));
                recycler_for_class_6_8_omr_result.setAdapter(adapterfor6_to_8report);
            }
        }
        //Show the scanned sheet in a dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Get the layout inflator
        LayoutInflater inflater = getLayoutInflater();
        // The marked sheet opens in a dialog straight after processing, the same view the Show
        // Sheet button offers.
        final View sheetView = inflater.inflate(R.layout.sheet_view, null);
        builder.setView(sheetView);

        AppCompatButton btn_yes = sheetView.findViewById(R.id.btn_yes);

        TouchImageView touchImageView = sheetView.findViewById(R.id.Iv);
        if (GlobalAccess.PredectionMat != null) {
            Bitmap bmp = Utils.matToBitmap(GlobalAccess.PredectionMat);
            touchImageView.setImageBitmap(bmp);
        }

        final AlertDialog dialog = builder.create();
        dialog.show();
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Holds the annotationTags of the most recent answer region read.
     */
    String mQuestionName = "";

    //Run on background thread for below Code
    private void ResultProcessing() {

        try {

            // Regions are indexed in the flattened order from getROIsOfTspl. The index ranges
            // below depend on that order matching the layout file.
            JSONArray tsplRoisArray = getROIsOfTspl();

            for (int i = 0; i < tsplRoisArray.length(); i++) {

                JSONObject roiObj = tsplRoisArray.getJSONObject(i);

                // Regions 0–89 with CELL_OMR extraction are student-ID bubbles. Their filled
                // tagValues are appended to StudentID in the order they are visited.
                if (i >= 0 && i <= 89 && roiObj.getString("extractionMethod").equals("CELL_OMR")) {

                    JSONObject rectObj = roiObj.getJSONObject("rect");
                    String tagName = roiObj.getString("tagValue");

                    // The shaded percentage only labels the drawing. Whether a cell counts as
                    // filled is decided separately by isOMRFilled on the cropped region.
                    double shadedPer = mDetectShaded.getShadedPercentage(
                            PredectionMat,
                            rectObj.getInt("top"),
                            rectObj.getInt("left"),
                            rectObj.getInt("bottom"),
                            rectObj.getInt("right"),
                            isMultiChoiceOMRLayout);

                    Mat roiMat = mDetectShaded.getROIMat(
                            PredectionMat,
                            rectObj.getInt("top"),
                            rectObj.getInt("left"),
                            rectObj.getInt("bottom"),
                            rectObj.getInt("right")


                    );

                    if (mDetectShaded.isOMRFilled(roiMat)) {
                        if (SettingUtils.ENABLE_FILLEDSHEET) {
                            int top = rectObj.getInt("top");
                            int bottom = rectObj.getInt("bottom");

                            int left = rectObj.getInt("left");
                            int right = rectObj.getInt("right");

                            // Marks the centre of the rectangle. For example, left 100, right 140,
                            // top 200 and bottom 230 give (100+40/2, 200+30/2) = (120, 215), using
                            // integer division.
                            drawPOIArea(new Point(
                                    Math.abs(left + Math.abs(left - right) / 2),
                                    Math.abs(top + Math.abs(top - bottom) / 2)

                            ), shadedPer);

                        }

                        // An empty digit column adds nothing and a doubly shaded one adds two
                        // characters. The ID length then differs from 9, and the watcher shows
                        // N/A.
                        ReadStudentid(i, tagName);
                    }
                }
                // Regions 90–329 are answer bubbles. Each is grouped under its annotationTags
                // value, and its own tagValue is the answer it stands for.
                if (i >= 90 && i <= 329 && roiObj.getString("extractionMethod").equals("CELL_OMR")) {
                    JSONObject rectObj = roiObj.getJSONObject("rect");
                    String tagName = roiObj.getString("tagValue");
                    String annotationTagValue = roiObj.getString("annotationTags");
                    mQuestionName = roiObj.getString("annotationTags");

                    double shadedPer = mDetectShaded.getShadedPercentage(
                            PredectionMat,
                            rectObj.getInt("top"),
                            rectObj.getInt("left"),
                            rectObj.getInt("bottom"),
                            rectObj.getInt("right"),
                            isMultiChoiceOMRLayout);

                    Mat roiMat = mDetectShaded.getROIMat(
                            PredectionMat,
                            rectObj.getInt("top"),
                            rectObj.getInt("left"),
                            rectObj.getInt("bottom"),
                            rectObj.getInt("right"));

                    // The list is created before the filled test, so every question in the layout
                    // gets a key even with nothing shaded. The numbering loop below then records
                    // "-" for it instead of skipping it.
                    List<String> annotationValues = nameToNumbersheet2.get(annotationTagValue);
                    if (annotationValues == null) {
                        annotationValues = new ArrayList<String>();
                        nameToNumbersheet2.put(annotationTagValue, annotationValues);
                    }
                    if (mDetectShaded.isOMRFilled(roiMat)) {
                        if (SettingUtils.ENABLE_FILLEDSHEET) {
                            int top = rectObj.getInt("top");
                            int bottom = rectObj.getInt("bottom");

                            int left = rectObj.getInt("left");
                            int right = rectObj.getInt("right");

                            drawPOIArea(new Point(
                                    Math.abs(left + Math.abs(left - right) / 2),
                                    Math.abs(top + Math.abs(top - bottom) / 2)
                            ), shadedPer);
                        }

                        // to detect multiple bubbles shaded for multiple as well as single choice question
                        annotationValues.add(tagName);

                    }
                }

            }
            //out account in global markInfoList
            if (nameToNumbersheet2.size() > 0) {
                GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.clear();
                // Questions are read by the key "Question_1" up to "Question_N", where N is the
                // number of keys. The annotation tags must therefore be numbered from 1 with no
                // gaps. For example, with 40 keys, Question_40 is the last one read.
                for (int i = 1; i <= nameToNumbersheet2.size(); i++) {
                    AllClasses allClasses = new AllClasses();
                    AllClasses.marksInfo marksInfo = allClasses.new marksInfo();
                    List<String> value = nameToNumbersheet2.get("Question_" + i);
                    // Exactly one filled bubble gives that bubble's tagValue as the answer; zero
                    // or several give "-". Results replace what the global list held before this
                    // sheet was processed.
                    if (value.size() == 1) {
                        marksInfo.setQuestionId("Question_" + i);
                        marksInfo.setObtainedMarks(value.get(0));
                        GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.add(marksInfo);
                    } else {
                        marksInfo.setQuestionId("Question_" + i);
                        marksInfo.setObtainedMarks("-");
                        GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.add(marksInfo);
                    }

                }
            }
            Log.d(TAG, "Detected OMR count: " + mPredictedOMRs.size() +
                    " classifier count: " + mPredictedDigits.size());
        } catch (JSONException ex) {
            // On a parse error the loop stops. Whatever was already gathered stays, and
            // onPostExecute still runs.
            Log.e(TAG, "got JSON exception");
        }
    }

    private String jsonString = null;

    /**
     * Reads the whole asset in one go. It relies on available() reporting the full size for an
     * asset stream, then decodes the bytes as UTF-8, and returns null if the file cannot be opened
     * or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("omrskupprd.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private DetectShaded mDetectShaded;
    /**
     * Never reassigned, so every shading measurement is made with the single-choice setting.
     */
    private boolean isMultiChoiceOMRLayout = false;
    private HashMap<String, String> mPredictedOMRs = new HashMap<>();
    private HashMap<String, String> mPredictedDigits = new HashMap<>();

    /**
     * Draws a black circle of radius 7 and thickness 2 on the shared Mat, with the truncated
     * percentage 30 px left and 10 px below the centre. For example, 63.8 at (120, 215) prints
     * "63" at (90, 225).
     */
    private final void drawPOIArea(Point poiCenter, double p) {
        Imgproc.circle(PredectionMat, poiCenter, 7,
                new Scalar(0, 0, 0), 2);
        String per = Integer.toString((int) p);

        Point pos = new Point(poiCenter.x - 30, poiCenter.y + 10);
        Scalar color = new Scalar(0, 0, 0);

        Imgproc.putText(PredectionMat, per, pos, Imgproc.FONT_HERSHEY_SIMPLEX, 0.5,
                color, 1);
        Bitmap bmp = Utils.matToBitmap(PredectionMat);
    }

    /**
     * Same marking as drawPOIArea but with radius 6 and a label colour of Scalar(255, 0, 0) in the
     * Mat's channel order.
     */
    private final void drawPOIAreaforelsepart(Point poiCenter, double p) {
        Imgproc.circle(PredectionMat, poiCenter, 6,
                new Scalar(0, 0, 0), 2);
        String per = Integer.toString((int) p);

        Point pos = new Point(poiCenter.x - 30, poiCenter.y + 10);
        Scalar color = new Scalar(255, 0, 0);

        Imgproc.putText(PredectionMat, per, pos, Imgproc.FONT_HERSHEY_SIMPLEX, 0.5,
                color, 1);

    }

    /**
     * Flattens layout.cell[i].rois[j] into one array, taking cells in order and each cell's
     * regions in order. This order defines the indices ResultProcessing tests. It returns null if
     * the layout cannot be parsed.
     */
    private JSONArray getROIsOfTspl() {
        JSONArray tsplROIsPool = new JSONArray();

        try {
            JSONObject tsplJsonObj = new JSONObject(jsonString).
                    getJSONObject("layout");

            JSONArray tsplCellArray = tsplJsonObj.getJSONArray("cell");

            for (int i = 0; i < tsplCellArray.length(); i++) {
                JSONArray tsplROIsArray = tsplCellArray.getJSONObject(i).getJSONArray("rois");
                for (int j = 0; j < tsplROIsArray.length(); j++) {
                    tsplROIsPool.put(tsplROIsArray.getJSONObject(j));
                }
            }
            return tsplROIsPool;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    //Student ID Code
    private void ReadStudentid(int k, String tagValue) {
        // Repeats the caller's 0–89 range check, so only ID regions can extend StudentID.
        if (k >= 0 && k <= 89) {
            StudentID = StudentID + tagValue;
            Log.d("Studentid", StudentID);
        }
    }

    /**
     * doInBackground runs the image and JSON work off the main thread. onPostExecute runs on the
     * main thread, which is why all view updates are made there.
     */
    class thread extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            ResultProcessing();
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            processScanningCompleted();
        }
    }

}
