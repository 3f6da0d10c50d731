/*
 * Builds a question-paper request. The user picks a class, then subjects. For each subject a
 * lesson list is loaded from the server, and the user types a question count per lesson. Counts
 * collect in the static GlobalClass.addedSubjects list, while the totalQuestion field keeps a
 * running sum capped at 30 or 50, chosen by Mode. Generate posts that selection to a save endpoint
 * and on success reveals Download. Download posts it again to a byte client, writes the returned
 * PDF into Downloads and posts a notification that opens it. Mode must be set from the launching
 * intent before any fetch, because every fetch picks its endpoint from Mode.
 */
package com.zennelio.samajkalyanup.QuestionBank.addSubject;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.QuestionBank.ClassMasterData;
import com.zennelio.samajkalyanup.QuestionBank.GetLessonAccToSubject;
import com.zennelio.samajkalyanup.QuestionBank.GetQuestionAccToLesson;
import com.zennelio.samajkalyanup.QuestionBank.GlobalClass;
import com.zennelio.samajkalyanup.QuestionBank.SubjectLession;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.model.AddedSubject;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.model.GenarateClassForPDF;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.ApiClassRatiDevi;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The screen's state lives in the fields below and in static lists on GlobalClass and
 * AddedSubject, so anything read in one callback may have been written by another.
 */
public class AddSubjectLessonActivity extends AppCompatActivity {

    TextView btnMiniLesson;
    LinearLayout llForLessonsViewQuout, llForResetGenerate;
    /**
     * Spinner item arrays. Slot 0 always holds the "--Select--" placeholder, so item i+1 shows
     * list element i.
     */
    String[] ArrClass, ArrSubjects, ArrLessons;
    AppCompatButton btnAddLesson, Reset, btnGenerate, btnDownload;
    LinearLayout llForLessonsView, llForLesson;
    DataSources dataSource;
    TextView tvSubjectName, tvForheader, tvForQuestionCount;
    Spinner spnSubject, spnClass;
    //Global Variables
    HashMap<String, String> hashMapSubjects = new HashMap<String, String>();
    /**
     * Maps a lesson name to its unit id. It is filled only in the lesson-to-spinner branch of the
     * subject listener.
     */
    HashMap<String, String> hashMapLessons = new HashMap<String, String>();
    /**
     * Set once in onCreate from the intent extra. It stays "" when the extra is missing or
     * unmatched, and then every Mode check falls to its six-to-eight branch and the 50-question
     * cap.
     */
    String Mode = "";
    /**
     * Replaced wholesale by each subject response; never mutated element by element.
     */
    List<SubjectLession> mSubjectList = new ArrayList<>();
    /**
     * Holds the lessons of the most recent GetLessonsAccToSubject response. Note that the response
     * body replaces the reference rather than being copied into it.
     */
    List<GetLessonAccToSubject> getLessonAccToSubjectList = new ArrayList<>();
    List<GetLessonAccToSubject> mAddedLessonAccToSubjectList = new ArrayList<>();
    List<GetQuestionAccToLesson> mAddedGetQuestionAccToLesson = new ArrayList<>();
    List<ClassMasterData> mClassList = new ArrayList<>();
    /**
     * Maps a displayed class name to its OrgQualCourse id. Lookups go by the spinner's text, so
     * two classes with the same name keep only the last id.
     */
    HashMap<String, String> hashMapClasses = new HashMap<String, String>();
    /**
     * Records 0 for each subject added through the subject spinner, keyed by subject id.
     */
    HashMap<String, Integer> hashMapLessonCount = new HashMap<String, Integer>();
    /**
     * Subject ids already added to the paper. The subject listener uses it to refuse a second
     * selection of the same subject, and Reset empties it.
     */
    List<String> selected_subjectIdsList = new ArrayList<>();
    AddedSubject addedSubject = new AddedSubject();

    String SubjectId = "";
    String SubjectName = "";
    /**
     * Running sum of all lesson counts in GlobalClass.addedSubjects. The lesson TextWatcher adds
     * and subtracts from it, and Reset sets it back to 0.
     */
    int totalQuestion = 0;
    String classselection;
    /**
     * Year and month strings captured once in onCreate. They go into both request payloads and
     * into the saved PDF's file name.
     */
    String yeardata;
    String monthdata;
    /**
     * Read by onRequestPermissionsResult to post the notification once permission is granted;
     * nothing happens there while it is null.
     */
    Uri pdfUri = null;

    /**
     * Order matters here. findIds must run before any view is touched, and Mode must be set from
     * the intent before setSpinnerData starts the class fetch, because that fetch chooses its
     * endpoint by Mode.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subject_lesson);
        findIds();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("प्रश्न पत्र जनरेट करें ");

            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        Window window = this.getWindow();
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Asks for any ungranted runtime permissions at start. The request uses code 102, which
        // onRequestPermissionsResult does not act on.
        getAllPermissionone();

        // The global lists are static, so they outlive this activity. Clearing them here starts
        // each visit with no lessons or counts from an earlier paper.
        if(GlobalClass.globalMainQuestionAccToLessonList.size()>0)
        {
            GlobalClass.globalMainQuestionAccToLessonList.clear();
        }
        GlobalClass.addedSubjects.clear();

        // Opens the local database only for the getTraineeDetails call, then closes it. The call's
        // result is not stored on this screen.
        dataSource = new DataSources(AddSubjectLessonActivity.this);
        dataSource.open();
        dataSource.getTraineeDetails();
        dataSource.close();

        Intent intent = getIntent();
        if (intent != null) {
            classselection = intent.getStringExtra("GenerateQuestions");
            if (classselection != null) {
                // The extra value "class9to12" selects the three-to-five endpoints and header.
                // "class6to8" selects the six-to-eight ones.
                if (classselection.equalsIgnoreCase("class9to12")) {
                    tvForheader.setText("कक्षा : 3 से 5");

                    Mode = "GetSubjectForThreeToFive";

                } else if (classselection.equalsIgnoreCase("class6to8")) {
                    tvForheader.setText("कक्षा : 6 से 8");
                    Mode = "GetSubjectForSixToEight";
                }
            }
        }
        // When offline at start, the class spinner is never filled, and no later step in this
        // screen retries the class fetch.
        if (AndroidUtils.checkYourMobileDataConnection(AddSubjectLessonActivity.this)) {
            setSpinnerData();
        } else {
            Toast.makeText(this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
        }
        // Calendar.MONTH is zero-based, hence the +1 below. A MONTH value of 2 gives monthdata
        // "3".
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        yeardata = year + "";
        monthdata = (month + 1) + "";

        // Picking a real class fires a fresh subject fetch for that class's id. The response
        // replaces the subject spinner's items.
        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at slot 0 is ignored. This also covers the callback Android
                // fires when the adapter is first set.
                if (spnClass.getSelectedItem() != null && (!spnClass.getSelectedItem().toString().equalsIgnoreCase("--Select--"))) {
                    // Subjects are fetched on every class selection, and the response replaces
                    // the loaded list.
                    if (mSubjectList != null) {
                        if (AndroidUtils.checkYourMobileDataConnection(AddSubjectLessonActivity.this)) {
                            GetSubjectAccToClasses(hashMapClasses.get(spnClass.getSelectedItem().toString()));
                        } else {
                            Toast.makeText(AddSubjectLessonActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Picking a subject adds it to the paper once. It inserts a subject header and a
        // per-subject count row, then resets the spinner back to the placeholder.
        spnSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spnSubject.getSelectedItem() != null && (!spnSubject.getSelectedItem().toString().equalsIgnoreCase("--Select--"))) {
                    if (hashMapSubjects != null && hashMapSubjects.size() > 0) {
                        // Both ids are looked up by the displayed names. ClassId therefore depends
                        // on the class spinner still holding a real class.
                        SubjectId = hashMapSubjects.get(spnSubject.getSelectedItem().toString());
                        SubjectName = spnSubject.getSelectedItem().toString();
                        String ClassId = hashMapClasses.get(spnClass.getSelectedItem().toString());
                        // A subject already in selected_subjectIdsList only shows a toast, which
                        // keeps one count row per subject id.
                        if (selected_subjectIdsList != null && selected_subjectIdsList.size() > 0 && selected_subjectIdsList.contains(SubjectId)) {
                            Toast.makeText(AddSubjectLessonActivity.this, "विषय का चयन पहले से किया जा चूका है ", Toast.LENGTH_SHORT).show();
                        } else {
                            if (selected_subjectIdsList != null) {
                                selected_subjectIdsList.add(SubjectId);
                            }
                            // The lesson list is emptied just before the size test below. As a
                            // result, for any new subject the flow reaches the else branch that
                            // builds the subject's views.
                            if (getLessonAccToSubjectList != null && !getLessonAccToSubjectList.isEmpty()) {
                                getLessonAccToSubjectList.clear();
                            }
                            if (getLessonAccToSubjectList != null && getLessonAccToSubjectList.size() > 0) {
                                ArrLessons = new String[getLessonAccToSubjectList.size() + 1];
                                ArrLessons[0] = "--Select--";
                                for (int i = 0; i < getLessonAccToSubjectList.size(); i++) {
                                    ArrLessons[i + 1] = getLessonAccToSubjectList.get(i).getChapterNameOrLessionName();
                                    hashMapLessons.put(getLessonAccToSubjectList.get(i).getChapterNameOrLessionName(), getLessonAccToSubjectList.get(i).getUnit_Id());
                                }

                                // This path puts lesson names into the subject spinner itself,
                                // replacing the subject items.
                                ArrayAdapter aa = new ArrayAdapter(AddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrLessons);
                                spnSubject.setAdapter(aa);

                            } else {
                                llForLessonsView.setVisibility(View.VISIBLE);

                                llForLessonsView.setVisibility(View.VISIBLE);
                                tvForQuestionCount.setVisibility(View.VISIBLE);
                                tvForQuestionCount.setText("कुल प्रश्न :-" + " " + totalQuestion);
                                // Records the class and subject pair in the static
                                // AddedSubject.globalclassAnswerlist. That list is not read
                                // anywhere on this screen.
                                AddedSubject addedSubject2 = new AddedSubject();
                                addedSubject2.setClassId(ClassId);
                                addedSubject2.setSubjectId(SubjectId);
                                // Add the subject to the list
                                AddedSubject.globalclassAnswerlist.add(addedSubject2);

                                hashMapLessonCount.put(SubjectId, 0);
                                // Points the shared header and Add Lesson button at this subject.
                                // Lessons load only when Add Lesson is tapped.
                                setLayoutOfQuestion(llForLessonsView, spnSubject.getSelectedItem().toString(), (SubjectId), ClassId);
                                llForResetGenerate.setVisibility(View.VISIBLE);
                                // Going back to slot 0 fires the listener again with the
                                // placeholder, which the check at the top ignores. The same
                                // subject can then be chosen again and reach the duplicate check.
                                spnSubject.setSelection(0);
                                // Adds the subject's count row, whose count TextView is tagged
                                // with SubjectId. The lesson TextWatcher later finds that TextView
                                // by this tag.
                                setLayoutOfQuestionSubjectCount(llForLessonsViewQuout, (SubjectId), (SubjectName));
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Generate sends the current lesson counts to the save endpoint. Only a 200 reply swaps
        // Generate for Download.
        btnGenerate.setOnClickListener(view -> {
            if(GlobalClass.addedSubjects != null && GlobalClass.addedSubjects.size()>0) {
                GenarateClassForPDF genarateClassForPDF = new GenarateClassForPDF();
                genarateClassForPDF.setLstCount(GlobalClass.addedSubjects);
                // The class id comes from the spinner's current text, so changing the class after
                // adding lessons sends the new class id with the old lessons.
                genarateClassForPDF.setClassId(hashMapClasses.get(spnClass.getSelectedItem().toString()));
                genarateClassForPDF.setYear(yeardata);
                genarateClassForPDF.setMonth(monthdata);
                // Fixed values are sent for school code and the two added-by fields.
                genarateClassForPDF.setSchoolCode("00");
                genarateClassForPDF.setP02AddedBy("a01Teacher.getTeacher_ID()");
                genarateClassForPDF.setO12_Addedby("a01Teacher.getTeacher_ID()");
                GenarateClassForPDF.convertToJson(genarateClassForPDF);

                if (AndroidUtils.checkYourMobileDataConnection(AddSubjectLessonActivity.this)) {
                    SavingGenarateClassForProceed(genarateClassForPDF);

                } else {
                    Toast.makeText(AddSubjectLessonActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                }

            }else{
                Toast.makeText(AddSubjectLessonActivity.this, "प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", Toast.LENGTH_SHORT).show();
            }
        });
        // Reset does nothing unless at least one subject header was added. Otherwise it removes
        // every dynamic row, clears the selected lessons and subjects, and zeroes the total.
        Reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (llForLessonsView.getChildCount() > 0) {
                    llForLessonsView.removeAllViews();
                    llForLessonsViewQuout.removeAllViews();
                    llForLesson.removeAllViews();
                    GlobalClass.addedSubjects.clear();
                    selected_subjectIdsList.clear();
                    llForLessonsView.setVisibility(View.GONE);
                    tvForQuestionCount.setVisibility(View.GONE);
                    // Generate comes back and Download is hidden, so a new paper must be saved
                    // again before it can be downloaded.
                    btnGenerate.setVisibility(View.VISIBLE);
                    Reset.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.GONE);
                    tvForQuestionCount.setText("0");
                    totalQuestion = 0;
                    llForResetGenerate.setVisibility(View.GONE);
                }
            }
        });
        // Download rebuilds the same payload from GlobalClass.addedSubjects, with "00" in the
        // added-by fields, and asks the byte endpoint for the PDF.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(GlobalClass.addedSubjects != null && GlobalClass.addedSubjects.size()>0) {
                    GenarateClassForPDF genarateClassForPDF = new GenarateClassForPDF();
                    genarateClassForPDF.setLstCount(GlobalClass.addedSubjects);
                    genarateClassForPDF.setClassId(hashMapClasses.get(spnClass.getSelectedItem().toString()));
                    genarateClassForPDF.setYear(yeardata);
                    genarateClassForPDF.setMonth(monthdata);
                    genarateClassForPDF.setSchoolCode("00");
                    genarateClassForPDF.setP02AddedBy("00");
                    genarateClassForPDF.setO12_Addedby("00");
                    GenarateClassForPDF.convertToJson(genarateClassForPDF);

                    if (AndroidUtils.checkYourMobileDataConnection(AddSubjectLessonActivity.this)) {
                        SavingGenarateClassForPDF(genarateClassForPDF);
                    } else {
                        Toast.makeText(AddSubjectLessonActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(AddSubjectLessonActivity.this, "प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Binds the layout's views. It must run after setContentView and before any listener or helper
     * touches these fields.
     */
    private void findIds() {
        tvForheader = (TextView) findViewById(R.id.tv_forheader);
        tvForQuestionCount = (TextView) findViewById(R.id.tv_forQuestionCount);
        spnClass = (Spinner) findViewById(R.id.spn_Class);
        spnSubject = (Spinner) findViewById(R.id.spnSubject);
        tvSubjectName = (TextView) findViewById(R.id.tv_SubjectName);
        llForLessonsViewQuout = (LinearLayout) findViewById(R.id.llForLessonsViewQuout);
        llForLessonsView = (LinearLayout) findViewById(R.id.llForLessonsView);
        llForResetGenerate = (LinearLayout) findViewById(R.id.llForResetGenerate);
        btnAddLesson = (AppCompatButton) findViewById(R.id.btnAddLesson);
        Reset = (AppCompatButton) findViewById(R.id.Reset);
        btnGenerate = (AppCompatButton) findViewById(R.id.btnGenerate);
        btnDownload = (AppCompatButton) findViewById(R.id.btnDownload);
        btnMiniLesson = (TextView) findViewById(R.id.btnMiniLesson);
        llForLesson = (LinearLayout) findViewById(R.id.llForLesson);

    }

    /**
     * Inflates one subject block into addedView. The header TextView and Add Lesson button are
     * single views from the layout, so their tags and listeners always point at the most recently
     * chosen subject and class.
     */
    public void setLayoutOfQuestion(LinearLayout addedView, String Subject_HName, String SubjectId, String ClassId) {
        final LinearLayout linearLayout = new LinearLayout(AddSubjectLessonActivity.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        final View convertView = LayoutInflater.from(AddSubjectLessonActivity.this).inflate(R.layout.custom_layout_for_dynamic_lesson, null);

        // These tags carry the subject and class ids to the Add Lesson click handler below, which
        // reads them back as strings.
        tvSubjectName.setTag(SubjectId);
        tvSubjectName.setText("Selected Subject : " + Subject_HName);
        btnAddLesson.setTag(ClassId);
        btnAddLesson.setVisibility(View.VISIBLE);

        // Each call sets the listener again, replacing the previous one. The toggle only flips the
        // lesson list's visibility and the arrow icon.
        btnMiniLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (llForLesson.getVisibility() == View.VISIBLE) {
                    // If the LinearLayout is visible, hide it and change drawable icon
                    llForLesson.setVisibility(View.GONE);
                    btnMiniLesson.setText("पाठ");

                    // Change the drawable to the "down arrow"
                    btnMiniLesson.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            AppCompatResources.getDrawable(AddSubjectLessonActivity.this, R.drawable.baseline_keyboard_arrow_down_24), null);
                } else {
                    // If the LinearLayout is hidden, show it and change drawable icon to "up arrow"
                    llForLesson.setVisibility(View.VISIBLE);
                    btnMiniLesson.setText("पाठ");

                    // Change the drawable to the "up arrow"
                    btnMiniLesson.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            AppCompatResources.getDrawable(AddSubjectLessonActivity.this, R.drawable.baseline_keyboard_arrow_up_24), null);
                }

            }
        });

        // Loads the lessons for whichever subject and class were tagged last. This is the only
        // path in the code that fills the lesson list.
        btnAddLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AndroidUtils.checkYourMobileDataConnection(AddSubjectLessonActivity.this)) {
                    GetLessonsAccToSubject(tvSubjectName.getTag().toString(), btnAddLesson.getTag().toString());
                } else {
                    Toast.makeText(AddSubjectLessonActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linearLayout.addView(convertView);
        addedView.addView(linearLayout);

    }

    /**
     * Appends a horizontal row of subject name and count. The count TextView starts at "0" and is
     * tagged with SubjectId, so the lesson watcher can find it with findViewWithTag and adjust it
     * by each lesson's count.
     */
    public void setLayoutOfQuestionSubjectCount(LinearLayout addedView, String SubjectId, String Subject_HName) {
        final LinearLayout linearLayout = new LinearLayout(AddSubjectLessonActivity.this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(20, 20, 20, 20);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.custom_border));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The margin values are in pixels, not dp.
        layoutParams.setMargins(0, 10, 0, 10); // 10 pixels of margin at the top and bottom

        linearLayout.setLayoutParams(layoutParams);
        CreateTextViewForQuestions(linearLayout, Subject_HName, 0);
        TextView tvQuestionCount = new TextView(AddSubjectLessonActivity.this);
        // Width 0 with weight 1 lets the count share the row equally with the name view, which
        // uses the same weighting.
        tvQuestionCount.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        tvQuestionCount.setText("0");
        tvQuestionCount.setTextSize(18);
        tvQuestionCount.setTag(SubjectId);
        tvQuestionCount.setTextColor(getResources().getColor(R.color.black));
        linearLayout.addView(tvQuestionCount);

        addedView.addView(linearLayout);

    }

    /**
     * Appends one lesson row with a count field. The tags drive the bookkeeping: tv_Srno holds the
     * lesson's subject id, used for the count row and the payload. etLesson holds the lesson's
     * unit id, the key into GlobalClass.addedSubjects. tvCheckBox holds the subject id passed in.
     */
    public void setLayoutOfQuestionLesson(LinearLayout addedView, GetLessonAccToSubject lstLesson, String SubjectId, int Srno) {
        final LinearLayout linearLayout = new LinearLayout(AddSubjectLessonActivity.this);
        final View convertView = LayoutInflater.from(AddSubjectLessonActivity.this).inflate(R.layout.custom_layout_view_checkbox, null);

        EditText etLesson = (EditText) convertView.findViewById(R.id.tv_SubjectName);
        TextView tv_Srno = (TextView) convertView.findViewById(R.id.tv_Srno);
        TextView tvCheckBox = (TextView) convertView.findViewById(R.id.tv_CheckBox);
        tv_Srno.setText(Srno + "");
        tv_Srno.setTag(lstLesson.getSubject_Id());
        tvCheckBox.setText(lstLesson.getChapterNameOrLessionName());
        etLesson.setTag(lstLesson.getUnit_Id());
        tvCheckBox.setTag(SubjectId);
        linearLayout.addView(convertView);
        addedView.addView(linearLayout);
        // The hint is cleared while the field has focus and restored when it loses focus.
        etLesson.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etLesson.setHint("");
                } else {
                    etLesson.setHint("सं.");
                }
            }
        });
        // Each edit replaces this lesson's entry. The old entry's count is taken out of the total
        // and the subject row, then the new text's count is added back, so the total always equals
        // the sum of the entries. For example, typing "1" then "12" first adds 1, then removes
        // that 1 and adds 12.
        etLesson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int maxAllowedQuestionCount;
                String currentText = etLesson.getText().toString().trim();
                // The cap covers the whole paper across all subjects, not one lesson: 30 in
                // three-to-five mode, otherwise 50.
                if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
                    maxAllowedQuestionCount = 30;
                } else {
                    maxAllowedQuestionCount = 50;
                }

                // Empty text counts as 0 and removes the count recorded for this lesson. A field
                // with no tag is skipped.
                if (etLesson.getTag() != null) {
                    int number;
                    try {
                        // Text that is not a whole number triggers a toast and clears the field.
                        number = currentText.isEmpty() ? 0 : Integer.parseInt(currentText);
                    } catch (NumberFormatException e) {
                        Toast.makeText(AddSubjectLessonActivity.this, "कृपया केवल संख्याएँ दर्ज करें!", Toast.LENGTH_SHORT).show();
                        // Clearing the field calls this listener again with empty text, which
                        // removes this lesson's entry.
                        etLesson.setText("");
                        return;
                    }

                    // Find the entry already added for this lesson
                    GenarateClassForPDF AddedSubjects = null;
                    // Entries are matched by lesson unit id, so each lesson has at most one entry
                    // in the global list.
                    for (GenarateClassForPDF genarateClassForPDF : GlobalClass.addedSubjects) {
                        if (genarateClassForPDF.getLessionId().equals(etLesson.getTag().toString())) {
                            AddedSubjects = genarateClassForPDF;
                            break;
                        }
                    }
                    // The stored count is the trimmed text that was accepted earlier, so it parses
                    // back to the number that was added.
                    int previousCount = AddedSubjects != null ? Integer.parseInt(AddedSubjects.getCount()) : 0;
                    // Check if adding the new number will exceed the max allowed question count
                    if (totalQuestion - previousCount + number > maxAllowedQuestionCount) {
                        // The limit is tested against the total without this lesson's previous
                        // count. With a cap of 30 and a total of 28 that includes 8 for this
                        // lesson, replacing "8" by "9" gives 28 - 8 + 9 = 29 and is accepted. A
                        // plain case: a total of 20 plus 15 gives 35, which is over 30.
                        Toast.makeText(AddSubjectLessonActivity.this, "आप " + maxAllowedQuestionCount + " से अधिक प्रश्न नहीं जोड़ सकते !!", Toast.LENGTH_SHORT).show();
                        // Clearing the field fires this watcher again with empty text. That call
                        // removes the lesson's previous entry, so in the example above the total
                        // drops from 28 to 20.
                        etLesson.setText("");
                        return;
                    }
                    // Removes the old entry and subtracts its count from both the grand total and
                    // the subject's count row before the new value is applied.
                    if (AddedSubjects != null) {
                        // Remove the found entry from the list
                        GlobalClass.addedSubjects.remove(AddedSubjects);
                        totalQuestion -= (Integer.parseInt(AddedSubjects.getCount()));

                        // The count row is found by the subject id tag stored on tv_Srno. When no
                        // row carries that tag, only the total changes.
                        TextView tvQuestionCount = llForLessonsViewQuout.findViewWithTag(tv_Srno.getTag().toString());
                        if (tvQuestionCount != null) {
                            int currentCount = Integer.parseInt(tvQuestionCount.getText().toString());
                            tvQuestionCount.setText(String.valueOf(currentCount - Integer.parseInt(AddedSubjects.getCount())));
                        }

                    }
                    // Empty text leaves the lesson with no entry, so only the total label needs
                    // refreshing.
                    if (currentText.isEmpty()) {
                        tvForQuestionCount.setText("कुल प्रश्न :-" + " " + totalQuestion);
                        return;
                    }
                    // The payload keeps the count as the typed string and the subject id taken
                    // from the lesson itself.
                    GenarateClassForPDF genarateClassForPDF = new GenarateClassForPDF();
                    genarateClassForPDF.setSubjectId(tv_Srno.getTag().toString());
                    genarateClassForPDF.setCount(currentText);
                    genarateClassForPDF.setLessionId(lstLesson.getUnit_Id());
                    genarateClassForPDF.setLstCount(null);
                    GlobalClass.addedSubjects.add(genarateClassForPDF);
                    // If adding the number is within the allowed limit, update the total
                    totalQuestion += number;
                    TextView tvQuestionCount = (TextView) llForLessonsViewQuout.findViewWithTag(tv_Srno.getTag().toString());
                    if (tvQuestionCount != null) {
                        int currentCount = Integer.parseInt(tvQuestionCount.getText().toString());
                        tvQuestionCount.setText(String.valueOf(currentCount + number));
                    }

                    tvForQuestionCount.setText("कुल प्रश्न :-" + " " + totalQuestion);
                    return;

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Shows a blocking progress dialog, then fetches lessons for one subject. The two modes pass
     * subject and class ids in opposite argument order to their endpoints.
     */
    private void GetLessonsAccToSubject(String SubjectId, String ClassId) {
        ProgressDialog progressDialog = new ProgressDialog(AddSubjectLessonActivity.this);
        progressDialog.setMessage("पाठ डेटा लोड हो रहा है, कृपया प्रतीक्षा करें...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitInterface layoutApi = ApiClass.getClient(AddSubjectLessonActivity.this).create(RetrofitInterface.class);
        Call<List<GetLessonAccToSubject>> modelCall = null;
        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            modelCall = layoutApi.GetLessonAccToSubjectListSubjectForThreeToFive(SubjectId, ClassId, "");

        } else {
            modelCall = layoutApi.GetLessonAccToSubjectListSubjectForSixToEight(ClassId, SubjectId, "", "");
        }

        modelCall.enqueue(new Callback<List<GetLessonAccToSubject>>() {
            @Override
            public void onResponse(Call<List<GetLessonAccToSubject>> call, Response<List<GetLessonAccToSubject>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    int SrNo = 0;
                    // Clears the previous list object, then points the field at the new response
                    // body.
                    getLessonAccToSubjectList.clear();
                    getLessonAccToSubjectList = response.body();

                    // Rows are appended to llForLesson and never cleared here. Rows from earlier
                    // subjects stay in place, and each new batch numbers its rows from 1.
                    if (getLessonAccToSubjectList != null && getLessonAccToSubjectList.size() > 0) {
                        llForLesson.setVisibility(View.VISIBLE);
                        // Add Lesson is hidden once lessons load. Selecting another subject makes
                        // it visible again.
                        btnAddLesson.setVisibility(View.GONE);
                        btnMiniLesson.setVisibility(View.VISIBLE);
                        for (GetLessonAccToSubject lstGetLessonAccToSubject : getLessonAccToSubjectList) {

                            SrNo = SrNo + 1;
                            setLayoutOfQuestionLesson(llForLesson, lstGetLessonAccToSubject, SubjectId, SrNo);

                        }
                    }
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // A non-200 reply only shows the HTTP status code. A network failure, below,
                    // only closes the dialog.
                    Toast.makeText(AddSubjectLessonActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<GetLessonAccToSubject>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Uses cached classes when there are any. In onCreate mClassList is still the empty initial
     * list, so this always fetches.
     */
    private void setSpinnerData() {

        if (mClassList != null && mClassList.size() > 0) {
            ArrClass = new String[mClassList.size() + 1];
            ArrClass[0] = "--Select--";
            if (hashMapClasses != null && hashMapClasses.size() > 0) {
                hashMapClasses.clear();
            }
            for (int i = 0; i < mClassList.size(); i++) {
                ArrClass[i + 1] = mClassList.get(i).getClass_Name();
                // The same placeholder-plus-map layout as the subject spinner. Class names are the
                // map keys, and course ids are the values.
                hashMapClasses.put(mClassList.get(i).getClass_Name(), mClassList.get(i).getOrgQualCourse_Id());
            }
            ArrayAdapter classAdapter = new ArrayAdapter(AddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrClass);
            spnClass.setAdapter(classAdapter);

        } else {
            GetClassesData();
        }
    }

    /**
     * Fetches the class list for the current Mode and fills the class spinner. An empty 200 body
     * leaves the spinner unset without any message.
     */
    private void GetClassesData() {
        ProgressDialog progressDialog = new ProgressDialog(AddSubjectLessonActivity.this);
        progressDialog.setMessage("Class Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitInterface layoutApi = ApiClass.getClient(AddSubjectLessonActivity.this).create(RetrofitInterface.class);
        Call<List<ClassMasterData>> classCall = null;
        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            classCall = layoutApi.GetClassMasterDataThreeToFive("");

        } else {
            classCall = layoutApi.GetClassMasterDataSixToEight("");
        }

        classCall.enqueue(new Callback<List<ClassMasterData>>() {
            @Override
            public void onResponse(Call<List<ClassMasterData>> call, Response<List<ClassMasterData>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    mClassList = response.body();

                    if (mClassList != null && mClassList.size() > 0) {
                        ArrClass = new String[mClassList.size() + 1];
                        ArrClass[0] = "--Select--";
                        if (hashMapClasses != null && hashMapClasses.size() > 0) {
                            hashMapClasses.clear();
                        }
                        for (int i = 0; i < mClassList.size(); i++) {
                            ArrClass[i + 1] = mClassList.get(i).getClass_Name();
                            hashMapClasses.put(mClassList.get(i).getClass_Name(), mClassList.get(i).getOrgQualCourse_Id());
                        }

                        ArrayAdapter classAdapter = new ArrayAdapter(AddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrClass);
                        spnClass.setAdapter(classAdapter);
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(AddSubjectLessonActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ClassMasterData>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(AddSubjectLessonActivity.this, "Something wrong: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches subjects for one class through a client separate from the lesson and class calls,
     * then refills the subject spinner.
     */
    private void GetSubjectAccToClasses(String ClassId) {
        ProgressDialog progressDialog = new ProgressDialog(AddSubjectLessonActivity.this);
        progressDialog.setMessage("Subjects Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        RetrofitInterface layoutApi = ApiClassRatiDevi.getClientNew().create(RetrofitInterface.class);
        Call<List<SubjectLession>> listSubjectCall = null;
        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            listSubjectCall = layoutApi.GetListSubjectForThreeToFive("", ClassId);

        } else {
            listSubjectCall = layoutApi.GetListSubjectForSixToEight("", ClassId);
        }
        listSubjectCall.enqueue(new Callback<List<SubjectLession>>() {
            @Override
            public void onResponse(Call<List<SubjectLession>> call, Response<List<SubjectLession>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // hashMapSubjects is rebuilt only when the list is non-empty. On an empty
                    // reply it keeps the previous class's entries, but the spinner shows only the
                    // placeholder, so none can be picked.
                    mSubjectList = response.body();

                    if (mSubjectList != null && mSubjectList.size() > 0) {
                        ArrSubjects = new String[mSubjectList.size() + 1];
                        ArrSubjects[0] = "--Select--";
                        if (hashMapSubjects != null && hashMapSubjects.size() > 0) {
                            hashMapSubjects.clear();
                        }
                        for (int i = 0; i < mSubjectList.size(); i++) {
                            ArrSubjects[i + 1] = mSubjectList.get(i).getSubjects_HName();
                            hashMapSubjects.put(mSubjectList.get(i).getSubjects_HName(), mSubjectList.get(i).getSubjects_Id());
                        }

                        ArrayAdapter aa = new ArrayAdapter(AddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrSubjects);
                        spnSubject.setAdapter(aa);
                    } else {
                        Toast.makeText(AddSubjectLessonActivity.this, "विषय डेटा उपलब्ध नहीं!!", Toast.LENGTH_SHORT).show();
                        // With an empty result the spinner holds only the placeholder.
                        ArrSubjects = new String[1];
                        ArrSubjects[0] = "--Select--";
                        ArrayAdapter aa = new ArrayAdapter(AddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrSubjects);
                        spnSubject.setAdapter(aa);
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(AddSubjectLessonActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<SubjectLession>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The Up arrow runs the same path as Back, which finishes this screen and opens the dashboard.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * After the default back handling, the dashboard is started with CLEAR_TOP and NEW_TASK, and
     * this activity finishes. Leaving this way does not reset the static GlobalClass lists;
     * onCreate clears them on the next visit.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(AddSubjectLessonActivity.this, DashboardNew.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * Code 1 is the POST_NOTIFICATIONS request made in showNotification. On a grant the
     * notification is retried with the pdfUri field.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Permission granted, show notification
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pdfUri != null) {
                    showNotification(this, pdfUri);
                }
            } else {
                // Permission denied, inform the user
                Toast.makeText(this, "सूचनाएं दिखाने के लिए अधिसूचना अनुमति आवश्यक है.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Gathers the ones not yet granted among six permissions and asks for them in a single
     * request. When all are granted, no dialog appears.
     */
    private void getAllPermissionone() {
        List<String> allPermissionList = new ArrayList<>();
        List<String> storagePermissionList = new ArrayList<>();
        storagePermissionList.clear();
        allPermissionList.add(Manifest.permission.CAMERA);


        allPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        allPermissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        allPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        allPermissionList.add(Manifest.permission.CALL_PHONE);
        allPermissionList.add(Manifest.permission.RECORD_AUDIO);
        for (int i = 0; i < allPermissionList.size(); i++) {
            if (ActivityCompat.checkSelfPermission(AddSubjectLessonActivity.this, allPermissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {

                storagePermissionList.add(allPermissionList.get(i));

            }
        }


        if (storagePermissionList.size() > 0) {
            String[] request_permission = new String[storagePermissionList.size()];
            for (int j = 0; j < storagePermissionList.size(); j++) {

                request_permission[j] = storagePermissionList.get(j);

            }
            ActivityCompat.requestPermissions(AddSubjectLessonActivity.this, request_permission, 102);

        }

    }

    /**
     * On Android 13 and later without the notification permission, this only requests it and
     * returns, so no notification is posted in that call. The channel is created each time;
     * creating one with an existing id is allowed by the platform.
     */
    private void showNotification(Context context, Uri pdfUri) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                // Request the missing permission
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                return;  // Return here to exit the method until permission is granted
            }
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        int NOTIFICATION_ID = 1;
        // Create a Notification Channel
        NotificationChannel channel = new NotificationChannel("pdf_channel", "PDF Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Channel for PDF notifications");
        notificationManager.createNotificationChannel(channel);

        try {
            Uri pdfUris;

            if ("file".equals(pdfUri.getScheme())) {
                File file = new File(pdfUri.getPath());
                // Convert to a "content://" URI using FileProvider
                pdfUris = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            } else {
                pdfUris = pdfUri; // Keep the original URI
            }

            // Intent to open the PDF file
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUris, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            PendingIntent pendingIntent = null;
            // A tap action is attached only when some app can view PDFs. Otherwise the
            // notification shows with no content intent.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // PendingIntent will vary in flags based on Android version
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // For Android 12 and above, use FLAG_IMMUTABLE
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                } else {
                    // For Android 11 and below
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
            }
            // Build the notification
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "pdf_channel").setSmallIcon(R.drawable.pdf) // PDF icon
                    .setContentTitle("Paper Generated").setContentText("आपका प्रश्न पत्र तैयार है. देखने के लिए टैप करें.").setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true); // Automatically dismiss when tapped

            // Attach the PendingIntent to the notification
            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            // Post the notification
            notificationManager.notify(NOTIFICATION_ID, builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    // Method to check if text contains Hindi characters
    private boolean containsHindi(String text) {
        for (char ch : text.toCharArray()) {
            if (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.DEVANAGARI) {
                return true;  // If it contains any Hindi character
            }
        }
        return false;  // No Hindi characters found
    }

    /**
     * Shows a progress dialog and asks the byte client for the generated PDF. Only a 200 reply
     * leads to a save, with the file name built as "QP_" + month + "_" + year.
     */
    private void SavingGenarateClassForPDF(GenarateClassForPDF genarateClassForPDF) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(AddSubjectLessonActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitInterface layoutApi = ApiClass.getClientByte(AddSubjectLessonActivity.this).create(RetrofitInterface.class);
        Call<GenarateClassForPDF> modelCall = layoutApi.GeneratePDFAndOMR(genarateClassForPDF);

        modelCall.enqueue(new Callback<GenarateClassForPDF>() {
            @Override
            public void onResponse(Call<GenarateClassForPDF> call, Response<GenarateClassForPDF> response) {
                // A 200 reply's PDF is saved to Downloads; any other reply or failure only dismisses the dialog.
                if (response != null && response.code() == 200) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    GenarateClassForPDF genarateClassForPDF1 = response.body();
                    // A null body passes null, which savePdfToDownloads reports as invalid PDF
                    // data.
                    savePdfToDownloads(AddSubjectLessonActivity.this, genarateClassForPDF1 == null ? null : genarateClassForPDF1.getPDFData(), "QP_" + monthdata + "_" + yeardata);
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<GenarateClassForPDF> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Sends the selection to the save endpoint. Its 200 reply only changes which buttons are
     * visible; the returned body is not used further.
     */
    private void SavingGenarateClassForProceed(GenarateClassForPDF genarateClassForPDF) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(AddSubjectLessonActivity.this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        RetrofitInterface layoutApi = ApiClass.getClient(AddSubjectLessonActivity.this).create(RetrofitInterface.class);
        Call<GenarateClassForPDF> modelCall = layoutApi.GetRequestDataForPdfAndSaveProcess(genarateClassForPDF);

        modelCall.enqueue(new Callback<GenarateClassForPDF>() {
            @Override
            public void onResponse(Call<GenarateClassForPDF> call, Response<GenarateClassForPDF> response) {
                if (response != null && response.code() == 200) {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }

                    // Update the button visibility
                    btnGenerate.setVisibility(View.GONE);
                    Reset.setVisibility(View.VISIBLE);
                    btnDownload.setVisibility(View.VISIBLE);
                    GenarateClassForPDF genarateClassForPDF1 = response.body();


                } else {
                    // A non-200 reply shows a toast, while a network failure only dismisses the
                    // dialog, so Generate stays visible in both cases.
                    Toast.makeText(AddSubjectLessonActivity.this, "प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", Toast.LENGTH_SHORT).show();
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<GenarateClassForPDF> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Null or empty bytes only show a toast. Otherwise the bytes are written into the public
     * Downloads folder, a notification is posted and a success toast is shown. Any exception
     * during the write ends in a failure toast instead.
     */
    private void savePdfToDownloads(Activity activity, byte[] pdfBytes, String fileName) {
        if (pdfBytes == null || pdfBytes.length == 0) {
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, "Invalid PDF data", Toast.LENGTH_SHORT).show()
            );
            return;
        }

        try {
            Uri pdfUri;

            // From Android 10 the file is inserted through MediaStore.Downloads with a relative
            // path, which needs no storage permission. Earlier versions write directly into the
            // public Downloads directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName + ".pdf");
                values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                ContentResolver resolver = activity.getContentResolver();
                pdfUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                // When MediaStore refuses the insert, no bytes are written, yet the notification
                // step below still runs with the null URI.
                if (pdfUri != null) {
                    try (OutputStream out = resolver.openOutputStream(pdfUri)) {
                        out.write(pdfBytes);
                    }
                }
            } else {
                File downloadsFolder = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS
                );
                // The name depends only on month and year, so on this path a second paper in the
                // same month writes over the first file.
                File pdfFile = new File(downloadsFolder, fileName + ".pdf");
                pdfUri = Uri.fromFile(pdfFile);

                try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                    fos.write(pdfBytes);
                }
            }

            // The lambda needs an effectively final copy of the URI chosen in the branches above.
            Uri finalPdfUri = pdfUri;
            activity.runOnUiThread(() -> {
                showNotification(activity, finalPdfUri);
                Toast.makeText(
                        activity,
                        "प्रश्न पत्र सफलतापूर्वक तैयार हुआ! " + fileName + ".pdf",
                        Toast.LENGTH_LONG
                ).show();
            });

        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() ->
                    Toast.makeText(activity, "Failed to save PDF", Toast.LENGTH_SHORT).show()
            );
        }
    }



    /**
     * Adds a weighted TextView for the subject name. Its tag is the name itself, unlike the count
     * TextView, which is tagged with the subject id.
     */
    private void CreateTextViewForQuestions(LinearLayout linearLayout, String Name, int width) {
        String pointingHand = String.valueOf(Character.toChars(0x261E));
        // Width 0 with weight 1 makes this view and the count view split the row equally.
        LinearLayout.LayoutParams btnLayoutParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        TextView textView = new TextView(AddSubjectLessonActivity.this);
        btnLayoutParam.setMargins(5, 0, (0), (0));
        textView.setLayoutParams(btnLayoutParam);
        textView.setText(Name);
        textView.setTextSize(18);
        textView.setTag(Name);
        textView.setTextColor(getResources().getColor(R.color.black));
        linearLayout.addView(textView);
    }

}
