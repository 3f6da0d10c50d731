/*
 * Lets a trainee set how many questions to draw from each lesson of one subject, then asks a
 * server to build a question paper and shows the returned PDF. onCreate reads the class, subject,
 * book and exam date from the launching intent, loads the trainee and stored subjects from the
 * local database, and fetches the lesson list, building one row with a count field per lesson.
 * Each row's text watcher keeps the static GlobalClass.addedSubjects list and the totalQuestion
 * field in step, and holds the total under the subject's limit. Saving posts that list first. A
 * successful save hides the navigation buttons and reveals the download button, whose request
 * returns PDF bytes for preview, printing or opening in a viewer.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.model.GenarateClassForPDF;
import com.zennelio.samajkalyanup.QuestionBank.utility.PdfRendererHelper;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LessonViewToAddQuestionsActivity extends AppCompatActivity {

    /**
     * Navigation and action buttons, plus the labels for the running total and the subject name.
     * All are bound in findIds, which must run before any listener or label is set.
     */
    TextView btnPrevious, btnSkipQuestion, btnNext, btnDownload, tvNoOfQuestion, tvSubName;
    /**
     * Lesson rows are added to llForMainQuestion. llForMainLessonNotAvailable is shown in its
     * place when the lesson request returns an empty list or a non-200 code.
     */
    LinearLayout llForMainQuestion, llForMainLessonNotAvailable;
    ImageView ivForNoLesson;
    TextView tv_for_timeOver;
    /**
     * indexSubjects picks the entry in mSubjectList whose question count is this screen's limit,
     * and stays 0 when no stored subject name matches. totalQuestion is the sum of counts in
     * GlobalClass.addedSubjects for the current subject; recalculateTotalQuestion rebuilds it from
     * scratch rather than adjusting it in place.
     */
    int indexSubjects = 0, totalQuestion = 0;
    /**
     * Filled from intent extras in onCreate and copied into each request object. Any of them is
     * null if the launching screen left out that extra, which is why SubjectId and ExamDate are
     * defaulted to an empty string at some use sites.
     */
    String ClassId, ExamDate = "", SubjectId, BookId, SubjectName, classselection;

    /**
     * Current year and one-based month as plain strings, set once in onCreate and sent with both
     * the save and the download requests.
     */
    String yeardata;
    String monthdata;
    /**
     * Set from the GenerateQuestions extra in onCreate, and stays empty for any value other than
     * the two class ranges it checks.
     */
    String Mode = "";

    /**
     * Stored selected subjects read from the local database in onCreate. Its entry at
     * indexSubjects supplies the question limit, so every limit lookup assumes the list holds at
     * least one subject.
     */
    List<SubjectLession> mSubjectList = new ArrayList<>();
    /**
     * Stored selected books, loaded in onCreate alongside the subjects.
     */
    List<BookData> mBookList = new ArrayList<>();
    /**
     * Replaced wholesale by the server's list each time lessons are fetched. The row order and
     * serial numbers follow the list's order.
     */
    List<GetLessonAccToSubject> getLessonAccToSubjectList = new ArrayList<>();
    Date date = new Date();

    /**
     * Logged-in trainee from the local database. Its office ID and trainee ID fill the school, org
     * unit and added-by fields of each request, so it must be non-null whenever either button is
     * pressed.
     */
    Trainee a01Teacher;
    /**
     * Opened only for the reads in onCreate, and closed again before any network work starts.
     */
    DataSources dataSource;

    /**
     * Sets up the action bar, binds views, reads the intent, loads local data and starts the
     * lesson fetch. It then wires the save and download buttons, which both read
     * GlobalClass.addedSubjects at click time rather than at setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson_view_to_add_questions);

        // The action bar may be absent depending on the theme, hence the null check. The up arrow
        // it enables is handled in onOptionsItemSelected.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("प्रश्न पत्र जनरेट करें ");
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        // Views must be bound before the labels and listeners below touch them.
        findIds();

        // get Data from Previous Activity---------------------
        Intent intent = getIntent();
        if (intent != null) {
            // The GenerateQuestions extra is kept so onBackPressed can hand it back to the subject
            // screen.
            classselection = intent.getStringExtra("GenerateQuestions");
            ClassId = intent.getStringExtra("ClassId");
            ExamDate = intent.getStringExtra("ExamDate");
            SubjectId = intent.getStringExtra("SubjectId");
            SubjectName = intent.getStringExtra("SubjectName");
            BookId = intent.getStringExtra("BookId");

            // Matching ignores case. A null value, or any value other than the two ranges, leaves
            // Mode at its empty default.
            if (classselection != null) {
                if (classselection.equalsIgnoreCase("class6to8")) {
                    Mode = "GetSubject6to8";

                } else if (classselection.equalsIgnoreCase("class9to12")) {
                    Mode = "GetSubjectForThreeToFive";
                }
            }
        }

        // get TimeAnd Date Form on this Activity -----------------------------
        final Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added below. The fourth month yields 3 here
        // and "4" in monthdata.
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month

        yeardata = "" + mYear;
        monthdata = "" + (mMonth + 1);

        // The database is opened, read three times and closed in one block, so no connection
        // outlives onCreate.
        dataSource = new DataSources(this);
        dataSource.open();
        a01Teacher = dataSource.getTraineeDetails();
        mSubjectList = dataSource.gettbl_selected_subjects();
        // Linear search for the first stored subject whose name equals the intent's SubjectName.
        // The null checks let a missing extra or a null row fall through, which leaves
        // indexSubjects at 0.
        for (int i = 0; i < mSubjectList.size(); i++) {
            if (SubjectName != null && mSubjectList.get(i) != null && SubjectName.equals(mSubjectList.get(i).getSubjects_Name())) {
                indexSubjects = i;
                break;
            }
        }
        mBookList = dataSource.gettbl_selected_Books();
        // The shared list of per-lesson counts is emptied here, so entries left from an earlier
        // visit do not leak into this paper.
        GlobalClass.addedSubjects.clear();
        dataSource.close();

        tvSubName.setText(getResources().getString(R.string.subject_name) + ": " + SubjectName);
        setImageNoDataAvailable();
        // The Next button's label doubles as its mode flag. The click handler acts only while the
        // label equals the save string set here.
        btnNext.setText(getResources().getString(R.string.save));

        // Calling Method to get Lesson by Param :- ClassID, SubjectId, BookId
        GetLessonsAccToSubject(ClassId, SubjectId, BookId);

        // Saving first asks for confirmation. It then builds a request holding the whole
        // GlobalClass.addedSubjects list plus the class, subject, period, office and trainee
        // fields, and hands it to SavingGenarateClassForProceed.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (btnNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.save))) {

                        // An empty list means no lesson has a count yet, so the user gets a
                        // no-questions toast instead of sending an empty paper.
                        if (GlobalClass.addedSubjects != null && GlobalClass.addedSubjects.size() > 0) {
                            new AlertDialog.Builder(LessonViewToAddQuestionsActivity.this)
                                    .setTitle("पुष्टि करें")
                                    .setMessage("क्या आप वाकई प्रश्न पत्र सहेजना चाहते हैं?")
                                    .setPositiveButton("हाँ", (dialog, which) -> {
                                        GenarateClassForPDF generateClassForPDF = new GenarateClassForPDF();
                                        generateClassForPDF.setLstCount(GlobalClass.addedSubjects);
                                        generateClassForPDF.setClassId(ClassId);
                                        generateClassForPDF.setSubjectId(SubjectId != null ? SubjectId : "");
                                        generateClassForPDF.setYear(yeardata);
                                        generateClassForPDF.setMonth(monthdata);
                                        generateClassForPDF.setSchoolCode(a01Teacher.getOffice_ID());
                                        generateClassForPDF.setO05_OrgUnit_Id(a01Teacher.getOffice_ID());
                                        generateClassForPDF.setP02AddedBy(a01Teacher.getTraineeID());
                                        generateClassForPDF.setO12_Addedby(a01Teacher.getTraineeID());
                                        generateClassForPDF.setExamDate(ExamDate);

                                        // convertToJson is a static helper that is given the
                                        // request. Its return value is not used here.
                                        GenarateClassForPDF.convertToJson(generateClassForPDF);
                                        // When the connectivity helper reports no connection,
                                        // nothing is sent and the list is kept, so the user can
                                        // retry.
                                        if (AndroidUtils.checkYourMobileDataConnection(LessonViewToAddQuestionsActivity.this)) {
                                            SavingGenarateClassForProceed(generateClassForPDF);
                                        } else {
                                            Toast.makeText(LessonViewToAddQuestionsActivity.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                                        }
                                    })
                                    .setNegativeButton("नहीं", null)
                                    .show();


                        } else {
                            Toast.makeText(LessonViewToAddQuestionsActivity.this, "प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    // Any exception raised while building the dialog or the request is shown as a
                    // toast with its message, and the activity keeps running.
                    Toast.makeText(LessonViewToAddQuestionsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Download builds the same request as save, with no confirmation step, and posts it to the
        // PDF endpoint. The returned bytes go to the preview dialog.
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalClass.addedSubjects != null && GlobalClass.addedSubjects.size() > 0) {

                    GenarateClassForPDF generateClassForPDF = new GenarateClassForPDF();
                    generateClassForPDF.setLstCount(GlobalClass.addedSubjects);
                    generateClassForPDF.setClassId(ClassId);
                    generateClassForPDF.setYear(yeardata);
                    generateClassForPDF.setMonth(monthdata);
                    generateClassForPDF.setExamDate(ExamDate);
                    generateClassForPDF.setSchoolCode(a01Teacher.getOffice_ID());
                    generateClassForPDF.setO05_OrgUnit_Id(a01Teacher.getOffice_ID());
                    generateClassForPDF.setSubjectId(SubjectId != null ? SubjectId : "");
                    generateClassForPDF.setP02AddedBy(a01Teacher.getTraineeID());
                    generateClassForPDF.setO12_Addedby(a01Teacher.getTraineeID());
                    GenarateClassForPDF.convertToJson(generateClassForPDF);
                    if (AndroidUtils.checkYourMobileDataConnection(LessonViewToAddQuestionsActivity.this)) {
                        SavingGenarateClassForPDF(generateClassForPDF);
                    } else {
                        Toast.makeText(LessonViewToAddQuestionsActivity.this, "" +
                                getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LessonViewToAddQuestionsActivity.this, "प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // FIND IDS ON THIS LAYOUT   ---------------------------------------------------------------------------------------------------------------
    private void findIds() {
        // Only the four buttons, the total label, the two containers, the placeholder image and
        // the subject label are bound. In this class btnPrevious and btnSkipQuestion are only ever
        // hidden, which happens after a successful save.
        btnPrevious = findViewById(R.id.btn_previous);
        btnSkipQuestion = findViewById(R.id.btn_SkipQuestion);
        btnNext = findViewById(R.id.btn_next);
        btnDownload = findViewById(R.id.btn_download);

        tvNoOfQuestion = findViewById(R.id.tv_NoOfQuestion);

        llForMainQuestion = findViewById(R.id.ll_for_main_question);
        llForMainLessonNotAvailable = findViewById(R.id.ll_for_main_lesson_not_available);
        ivForNoLesson = findViewById(R.id.iv_for_no_lesson);
        tvSubName = findViewById(R.id.tv_sub_Name);
    }

    /**
     * Formats with the English locale so digits do not follow the device language. The time zone
     * is set before formatting, so the same Date can be shown in any zone.
     */
    private String _formatDate(Date date, String format, TimeZone timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    // setImage Into imageview if question not Available
    private void setImageNoDataAvailable() {
        // Target bound in pixels for the placeholder image. The sample size chosen below keeps
        // each decoded side at or above this bound.
        int REQUIRED_WIDTH = 1000;
        int REQUIRED_HEIGHT = 1000;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding takes two passes. The first reads only the drawable's dimensions, and the
        // second decodes at the computed sample size, so a large placeholder is never loaded at
        // full resolution.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.data_not_lesson, options);
        options.inSampleSize = calculateInSampleSize(options, REQUIRED_WIDTH, REQUIRED_HEIGHT);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.data_not_lesson, options);
        ivForNoLesson.setImageBitmap(bitmap);
    }

    /**
     * Picks a power-of-two decode factor from the bounds in options. For a 3000x2400 image and a
     * 1000x1000 target, the halves are 1500 and 1200. With factor 1 both are at least 1000, so the
     * factor doubles to 2. With 2 they become 750 and 600, so the loop stops and 2 is returned,
     * decoding to 1500x1200. An image already within both limits gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    // create this Layout Dynamically -------------------
    public void setLayoutOfQuestionLesson(LinearLayout linearLayout, GetLessonAccToSubject lesson, String subjectId, int count) {
        // Inflates one lesson row into its own wrapper layout and tags the count field with the
        // lesson's unit ID. It then restores any saved count and attaches the watcher that keeps
        // GlobalClass.addedSubjects and the total in step. count is the one-based serial number
        // shown on the row, and subjectId is stored with every entry the row creates.
        final LinearLayout childLinearLayout = new LinearLayout(this);
        // Inflated with a null parent, so the row's root layout attributes from XML are dropped
        // and the wrapper's defaults apply.
        View view = LayoutInflater.from(LessonViewToAddQuestionsActivity.this).inflate(R.layout.custom_layout_view_checkbox, null);

        final EditText ed_for_noOfQuestion = view.findViewById(R.id.tv_SubjectName);

        TextView textSrno = view.findViewById(R.id.tv_Srno);
        TextView textViewSubjectId = view.findViewById(R.id.tv_CheckBox);
        textSrno.setText(count + "");
        // The serial label and the lesson-name label both carry the subject ID as their tag. The
        // watcher reads only the count field's tag.
        textSrno.setTag(lesson.getSubject_Id());
        textViewSubjectId.setText(lesson.getChapterNameOrLessionName());
        // The watcher uses this unit ID tag to find the lesson's entry. String.valueOf turns a
        // null tag into the text "null".
        ed_for_noOfQuestion.setTag(lesson.getUnit_Id());

        textViewSubjectId.setTag(lesson.getSubject_Id());

        childLinearLayout.addView(view);
        // Each row sits in its own LinearLayout wrapper. This lets updateTotalQuestion reach every
        // count field by scanning llForMainQuestion's direct LinearLayout children.
        linearLayout.addView(childLinearLayout);

        // Pre-fill the number of questions if this subject was already added
        String lessionIdTag = lesson.getUnit_Id();
        // The limit comes from the subject at indexSubjects, which onCreate points at the stored
        // subject whose name matches the one being edited (the first one if none matches). A null
        // count falls back to 60. mSubjectList must hold at least one subject or get throws.
        int finalMaxLimit;
        // A count that is not a number ends the method early. The row has already been added, but
        // it gets no saved value, focus handler or text watcher.
        try {
            String maxLimitStr = mSubjectList.get(indexSubjects).getNoOfQuestions();
            finalMaxLimit = Integer.parseInt(maxLimitStr != null ? maxLimitStr : "60");
        } catch (NumberFormatException e) {
            return;
        }

        // Restore previously added question count if exists
        if (lessionIdTag != null && !lessionIdTag.isEmpty() && GlobalClass.addedSubjects != null) {
            for (GenarateClassForPDF item : GlobalClass.addedSubjects) {
                if (item != null && item.getLessionId() != null && item.getLessionId().equals(lessionIdTag)) {
                    String countStr = item.getCount();
                    if (countStr != null && !countStr.isEmpty()) {
                        // The saved count is put back before the watcher is attached below, so
                        // this setText does not run the watcher. That is why the total is
                        // recomputed by hand right after.
                        ed_for_noOfQuestion.setText(countStr);
                        recalculateTotalQuestion(subjectId);
                    }
                    break;
                }
            }
        }

        // Every row build rewrites the shared total label, so after the loop it shows the
        // subject's sum against this limit.
        tvNoOfQuestion.setText("कुल प्रश्न :- " + totalQuestion + "/" + finalMaxLimit);

        // The short hint is hidden while the field has focus and shown again when focus leaves.
        ed_for_noOfQuestion.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                ed_for_noOfQuestion.setHint("");
            } else {
                ed_for_noOfQuestion.setHint("सं.");
            }
        });

        ed_for_noOfQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's current text, which matches s at this point. The tag supplies
                // the lesson's unit ID.
                String text = ed_for_noOfQuestion.getText().toString().trim();
                String lessionId = String.valueOf(ed_for_noOfQuestion.getTag());

                if (!text.isEmpty()) {
                    int enteredValue;
                    try {
                        // Non-numeric input, or a number too large for an int, is rejected with a
                        // toast before anything is removed, so the lesson's previous entry stays
                        // in the list.
                        enteredValue = Integer.parseInt(text);
                    } catch (NumberFormatException e) {
                        Toast.makeText(LessonViewToAddQuestionsActivity.this, "कृपया केवल संख्याएँ दर्ज करें!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Remove existing entry for this lesson if present
                    removeExistingSubject(lessionId);

                    // A fresh entry is made for each edit, and the old one was removed just above,
                    // so each lesson has at most one entry. lstCount is null because only the
                    // outer request carries the list.
                    GenarateClassForPDF generateClassForPDF = new GenarateClassForPDF();
                    generateClassForPDF.setSubjectId(subjectId);
                    generateClassForPDF.setExamDate(ExamDate != null ? ExamDate : "");
                    generateClassForPDF.setCount(String.valueOf(enteredValue));
                    generateClassForPDF.setLessionId(lessionId);
                    generateClassForPDF.setLessionName(lesson.getChapterNameOrLessionName());
                    generateClassForPDF.setLstCount(null);

                    // GlobalClass.addedSubjects is a static list, so this entry outlives the
                    // activity until onCreate or onBackPressed clears it.
                    GlobalClass.addedSubjects.add(generateClassForPDF);

                    // Recalculate total question count
                    recalculateTotalQuestion(subjectId);

                    // Overflow example with a limit of 60: the other lessons total 50 and the user
                    // types 15 here. The total becomes 65, so the toast shows and the new entry is
                    // removed.
                    if (totalQuestion > finalMaxLimit) {
                        Toast.makeText(LessonViewToAddQuestionsActivity.this, "आप " + finalMaxLimit + " से अधिक प्रश्न नहीं जोड़ सकते !!", Toast.LENGTH_SHORT).show();
                        // Remove the entry that caused overflow
                        GlobalClass.addedSubjects.remove(generateClassForPDF);
                        // Clearing the field runs this watcher again on the empty-text branch.
                        // That branch recomputes the total without this lesson (50 in the example
                        // above) and redraws the label.
                        ed_for_noOfQuestion.setText("");
                        recalculateTotalQuestion(subjectId);
                    } else {
                        tvNoOfQuestion.setText("कुल प्रश्न :- " + totalQuestion + "/" + finalMaxLimit);
                    }

                } else {
                    // Clearing the field drops the lesson's entry, so it no longer counts toward
                    // the total or appears in the request.
                    removeExistingSubject(lessionId);
                    recalculateTotalQuestion(subjectId);
                    tvNoOfQuestion.setText("कुल प्रश्न :- " + totalQuestion + "/" + finalMaxLimit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Treats the subject's question count as a minimum. With a count of 50 and 40 added, it shows
     * a toast and returns false; with 50 or more added, it returns true. A null count becomes 0,
     * so any total passes, while a non-numeric count returns false.
     */
    private boolean isTotalQuestionValidForCurrentSubject() {
        int currentMaxQuestion;
        try {
            String maxLimitStr = mSubjectList.get(indexSubjects).getNoOfQuestions();
            currentMaxQuestion = Integer.parseInt(maxLimitStr != null ? maxLimitStr : "0");
        } catch (NumberFormatException e) {
            Toast.makeText(this, "कृपया केवल संख्याएँ दर्ज करें!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (totalQuestion >= currentMaxQuestion) {
            return true;
        }

        Toast.makeText(this, "कम से कम " + currentMaxQuestion + " प्रश्न आवश्यक हैं! अभी तक केवल " + totalQuestion + " प्रश्न जोड़े गए हैं।", Toast.LENGTH_SHORT).show();

        return false;
    }

    // ---------------------start Param and API Calling to Save Request on Server --------------------------------------
    private void SavingGenarateClassForPDF(GenarateClassForPDF generateClassForPDF) {

        // Posts the finished request to the PDF endpoint on the byte client, behind a progress
        // dialog the user cannot cancel. A 200 response with a body and PDF data opens the
        // preview. Every other outcome, including a network failure, only closes the dialog and
        // shows no message.
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        Call<GenarateClassForPDF> callApi = ApiClass.getClientByte(this)
                .create(RetrofitInterface.class)
                .GeneratePDFAndOMR(generateClassForPDF);  // send Param GenarateClassForPDF

        // On Android, Retrofit's enqueue runs the call in the background and delivers both
        // callbacks on the main thread, so the dialog and views can be touched directly.
        callApi.enqueue(new Callback<GenarateClassForPDF>() {
            @Override
            public void onResponse(Call<GenarateClassForPDF> call, Response<GenarateClassForPDF> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (pDialog != null) pDialog.dismissWithAnimation();

                    GenarateClassForPDF item = response.body();
                    byte[] pdfBytes = item.getPDFData();

                    if (item != null && item.getPDFData() != null) {
                        // "QP" becomes the base of both the displayed file name and the saved one.
                        showPdfPreviewDialog(pdfBytes, "QP");
                    }
                } else {
                    if (pDialog != null) pDialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<GenarateClassForPDF> call, Throwable t) {
                if (pDialog != null) pDialog.dismissWithAnimation();
            }
        });
    }

    /*
     * Show PDF preview in a dialog with view and save options
     */
    private void showPdfPreviewDialog(byte[] pdfBytes, String originalFileName) {
        // Shows a full-width dialog the user cannot cancel, which renders each PDF page to a
        // bitmap for preview. It offers cancel, open in a viewer, and save-and-print; the last two
        // close the dialog before passing the same bytes on. pdfBytes must be non-null, because
        // its length is read for the size label.
        final Dialog previewDialog = new Dialog(this);
        previewDialog.setContentView(R.layout.dialog_pdf_preview);
        previewDialog.setCancelable(false);

        // Dialog spans the screen width
        Window window = previewDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.DialogAnimation);
        }

        // Initialize views
        TextView txtFileName = previewDialog.findViewById(R.id.txtFileName);
        TextView txtFileSize = previewDialog.findViewById(R.id.txtFileSize);
        TextView txtPageCount = previewDialog.findViewById(R.id.txtPageCount);
        LinearLayout pdfPreviewContainer = previewDialog.findViewById(R.id.pdfPreviewContainer);
        ProgressBar progressBar = previewDialog.findViewById(R.id.progressBar);
        TextView txtLoading = previewDialog.findViewById(R.id.txtLoading);
        Button btnCancel = previewDialog.findViewById(R.id.btnCancel);
        Button btnViewFull = previewDialog.findViewById(R.id.btnViewFull);
        Button btnSave = previewDialog.findViewById(R.id.btnSave);

        // Set file info
        String fileName = originalFileName + "_" + new java.text.SimpleDateFormat("yyyy_MM_dd", java.util.Locale.ENGLISH).format(new java.util.Date()) + "_"+a01Teacher.getTaineeName()+".pdf";
        txtFileName.setText(fileName);
        txtFileSize.setText(PdfRendererHelper.getFileSizeString(pdfBytes.length));

        // Clear previous content
        pdfPreviewContainer.removeAllViews();

        // Calculate optimal bitmap size for screen
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;
        // Example on a 1080-pixel-wide screen: bitmaps are 972 wide and 1360 tall, because 972
        // times 1.4 is 1360.8 and the cast truncates.
        int bitmapWidth = (int) (screenWidth * 0.9); // 90% of screen width
        int bitmapHeight = (int) (bitmapWidth * 1.4); // A4 aspect ratio approximately


        // Render PDF using the helper class with optimal quality
        PdfRendererHelper.renderPdfWithOptimalQuality(
                pdfBytes,
                bitmapWidth,
                bitmapHeight,
                new PdfRendererHelper.PdfRenderCallback() {
                    @Override
                    public void onPageRendered(int pageNumber, Bitmap bitmap) {
                        // Each callback posts to the UI thread, so views can be added whichever
                        // thread the helper calls from.
                        runOnUiThread(() -> {
                            // Create a container for each page
                            LinearLayout pageContainer = new LinearLayout(LessonViewToAddQuestionsActivity.this);
                            pageContainer.setOrientation(LinearLayout.VERTICAL);
                            pageContainer.setGravity(Gravity.CENTER_HORIZONTAL);

                            // Create a text view for page number
                            TextView pageNumberView = new TextView(LessonViewToAddQuestionsActivity.this);
                            pageNumberView.setText("Page " + pageNumber);
                            pageNumberView.setTextSize(12);
                            pageNumberView.setTextColor(getResources().getColor(R.color.gray));
                            pageNumberView.setGravity(Gravity.CENTER);

                            // Create a frame for the page with border
                            ImageView imageView = new ImageView(LessonViewToAddQuestionsActivity.this);
                            imageView.setImageBitmap(bitmap);
                            imageView.setAdjustViewBounds(true);
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                            // Add border to the image
                            imageView.setBackgroundResource(R.drawable.pdf_page_border);
                            imageView.setPadding(4, 4, 4, 4);

                            // Set layout params to center the image
                            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            // Caps the image at the requested width, so a page bitmap wider than
                            // that never spreads past 90% of the screen.
                            imageParams.width = Math.min(bitmap.getWidth(), bitmapWidth);
                            imageParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            imageParams.gravity = Gravity.CENTER;
                            imageParams.setMargins(0, 0, 0, 16); // Add margin below image
                            imageView.setLayoutParams(imageParams);

                            pageContainer.addView(pageNumberView);
                            pageContainer.addView(imageView);

                            // Add container to main preview container
                            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            containerParams.setMargins(0, 0, 0, 32); // Add space between pages
                            pageContainer.setLayoutParams(containerParams);

                            pdfPreviewContainer.addView(pageContainer);
                        });
                    }

                    @Override
                    public void onError(String error) {
                        runOnUiThread(() -> {
                            // On error the spinner is hidden and the loading label turns red to
                            // show the message. Any pages already rendered stay in the preview.
                            progressBar.setVisibility(View.GONE);
                            txtLoading.setText("Error loading preview: " + error);
                            txtLoading.setTextColor(Color.RED);
                        });
                    }

                    @Override
                    public void onComplete() {
                        runOnUiThread(() -> {
                            progressBar.setVisibility(View.GONE);
                            txtLoading.setVisibility(View.GONE);
                            // Set only on completion. On error the page-count label keeps its
                            // layout text.
                            txtPageCount.setText("Preview loaded successfully");
                        });
                    }
                }
        );

        // Set click listeners
        btnCancel.setOnClickListener(v -> previewDialog.dismiss());

        btnViewFull.setOnClickListener(v -> {
            previewDialog.dismiss();
            // The dialog closes first because the viewer opens as a separate activity.
            viewFullPdf(pdfBytes, originalFileName);
        });

        btnSave.setOnClickListener(v -> {
            previewDialog.dismiss();
            // Passes only the base name. savePdfToDownloads adds the timestamp and then starts
            // printing.
            savePdfToDownloads(LessonViewToAddQuestionsActivity.this, pdfBytes, originalFileName); // request for saving
        });

        // Show dialog
        previewDialog.show();
    }

    /*
     * Open PDF in external viewer for full view
     */
    private void viewFullPdf(byte[] pdfBytes, String fileName) {
        // Writes the bytes to a temp file in the cache directory and opens it with any app that
        // handles application/pdf. The FileProvider authority is the package name plus
        // ".provider". It must match a provider declared for this app whose paths cover the cache
        // directory, otherwise getUriForFile throws IllegalArgumentException.
        try {
            // Create temporary file for viewing
            File tempFile = File.createTempFile("temp_pdf_view", ".pdf", getCacheDir());
            // createTempFile adds a random part to the name, so each full view writes a new file
            // rather than reusing one.
            FileOutputStream fos = new FileOutputStream(tempFile);
            fos.write(pdfBytes);
            fos.close();

            // Open with external app
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            Uri fileUri = FileProvider.getUriForFile(
                    this,
                    getApplicationContext().getPackageName() + ".provider",
                    tempFile
            );
            viewIntent.setDataAndType(fileUri, "application/pdf");
            // The read grant lets the chosen viewer open a content Uri that otherwise stays
            // private to this app.
            viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (viewIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(viewIntent);
            } else {
                Toast.makeText(this, "No PDF viewer app found", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Toast.makeText(this, "Error opening PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates no menu, so the action bar shows only the up arrow enabled in onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow follows the same path as the system back key.
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves this screen by clearing the shared question list and starting the subject screen with
     * CLEAR_TOP and NEW_TASK. The GenerateQuestions value is passed back so that screen keeps its
     * class range. printPdfFile also calls this method once a print job ends, so a finished print
     * returns the user there as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The list is static and outlives the activity, so clearing it here keeps this paper's
        // counts out of the next subject's screen.
        GlobalClass.addedSubjects.clear();
        Intent intent = new Intent(LessonViewToAddQuestionsActivity.this, NewAddSubjectLessonActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("GenerateQuestions", classselection);
        startActivity(intent);
        LessonViewToAddQuestionsActivity.this.finish();

    }

    // Shows subject name and question count for the subject at the given position
    public void setLayoutOfQuestion(int position) {
        // The name comes from the entry at position, while the limit shown comes from the entry at
        // indexSubjects. The limit is printed exactly as stored, without parsing.
        SubjectLession subjectLession = mSubjectList.get(position);
        if (subjectLession != null) {
            tvSubName.setText(getResources().getString(R.string.subject_name) + ":" + subjectLession.getSubjects_Name());
            tvNoOfQuestion.setText("कुल प्रश्न :- " + totalQuestion + "/" +
                    mSubjectList.get(indexSubjects).getNoOfQuestions());
        }
    }

    // GetLessons list using ClassId, SubjectId, BookId --------------------------------------------- ---------------------------------------------
    private void GetLessonsAccToSubject(String classId, String subjectId, String bookId) {
        // Create ProgressDialog instance
        ProgressDialog progressDialog = new ProgressDialog(this);
        // Fetches the lessons for one class, subject and book, with an empty string as the fourth
        // argument, behind a progress dialog the user cannot dismiss. A non-empty 200 list
        // rebuilds every row from scratch, numbered from 1. An empty list or another code hides
        // the row area and shows the no-lesson image. On a network failure the dialog closes and
        // the screen is left as it was.
        progressDialog.setMessage("पाठ डेटा लोड हो रहा है, कृपया प्रतीक्षा करें...");
        progressDialog.setCancelable(false); // Can't be dismissed by user
        progressDialog.setCanceledOnTouchOutside(false); // Can't be dismissed by tapping outside
        progressDialog.show();

        // API Call
        ApiClass.getClient(this)
                .create(RetrofitInterface.class)
                .GetLessonAccToSubjectListSubjectForSixToEight(classId, subjectId, bookId, "")
                .enqueue(new Callback<List<GetLessonAccToSubject>>() {

                    @Override
                    public void onResponse(Call<List<GetLessonAccToSubject>> call, Response<List<GetLessonAccToSubject>> response) {
                        // Dismiss progress dialog
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        try {
                            if (response != null && response.code() == 200 && response.body() != null) {
                                // The old list is emptied before the reference is replaced by the
                                // response body.
                                getLessonAccToSubjectList.clear();
                                getLessonAccToSubjectList = response.body();

                                if (getLessonAccToSubjectList != null && getLessonAccToSubjectList.size() != 0 && getLessonAccToSubjectList.size() > 0) {
                                    llForMainQuestion.setVisibility(View.VISIBLE);
                                    llForMainLessonNotAvailable.setVisibility(View.GONE);

                                    // Old rows are removed before new ones are added, so a
                                    // repeated fetch does not stack duplicate rows.
                                    if (llForMainQuestion.getChildCount() > 0) {
                                        llForMainQuestion.removeAllViews();
                                    }

                                    int count = 0;
                                    for (GetLessonAccToSubject lession : getLessonAccToSubjectList) {
                                        count++;
                                        setLayoutOfQuestionLesson(llForMainQuestion, lession, subjectId, count);
                                    }
                                } else {
                                    Toast.makeText(LessonViewToAddQuestionsActivity.this, "Data not found!!", Toast.LENGTH_SHORT).show();
                                    llForMainQuestion.setVisibility(View.GONE);
                                    llForMainLessonNotAvailable.setVisibility(View.VISIBLE);
                                }
                            } else {
                                llForMainQuestion.setVisibility(View.GONE);
                                llForMainLessonNotAvailable.setVisibility(View.VISIBLE);
                                // The toast text is just the bare HTTP status code.
                                Toast.makeText(LessonViewToAddQuestionsActivity.this, response.code() + "", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            // An exception while building rows is shown as a toast. Rows added
                            // before the failure remain on screen.
                            String message = e.getMessage();
                            Toast.makeText(LessonViewToAddQuestionsActivity.this, "" + message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetLessonAccToSubject>> call, Throwable t) {
                        // Dismiss progress dialog in case of error
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }



    // Helper method to update total question count
    private void updateTotalQuestion() {
        // Rebuilds the total from the visible fields rather than from GlobalClass.addedSubjects,
        // skipping blank or non-numeric text. lastEditText ends on the last row's field. If the
        // sum passes the limit, only that field is cleared and the total is set to the limit.
        // Example with a limit of 60 and fields of 30, 20 and 15: the sum is 65, the third field
        // is cleared, and the label reads 60/60.
        totalQuestion = 0;
        EditText lastEditText = null;

        for (int i = 0; i < llForMainQuestion.getChildCount(); i++) {
            View child = llForMainQuestion.getChildAt(i);
            if (child instanceof LinearLayout) {
                lastEditText = child.findViewById(R.id.tv_SubjectName);
                String text = lastEditText.getText().toString().trim();
                if (!text.isEmpty()) {
                    try {
                        int questions = Integer.parseInt(text);
                        totalQuestion += questions;
                    } catch (NumberFormatException e) {

                    }
                }
            }
        }

        // Validate total question count
        int maxQuestions = 0;
        try {
            // A null limit becomes 0 and a non-numeric one leaves 0, so any positive total then
            // counts as over the limit.
            maxQuestions = Integer.parseInt(mSubjectList.get(indexSubjects).getNoOfQuestions() != null ? mSubjectList.get(indexSubjects).getNoOfQuestions() : "0");
        } catch (NumberFormatException e) {
            // Handle invalid number format
        }

        if (totalQuestion > maxQuestions) {
            Toast.makeText(this, "आप " + maxQuestions + " से अधिक प्रश्न नहीं जोड़ सकते !!", Toast.LENGTH_SHORT).show();
            lastEditText.setText("");
            totalQuestion = maxQuestions;
            tvNoOfQuestion.setText("कुल प्रश्न :- " + totalQuestion + "/" + maxQuestions);
        } else {
            tvNoOfQuestion.setText("कुल प्रश्न :- " + totalQuestion + "/" + maxQuestions);
        }
    }

    // Helper methods to manage GlobalClass.addedSubjects list
    private void removeExistingSubject(String lessonId) {
        // Removes the first entry whose lesson ID equals lessonId. At most one is expected,
        // because each edit removes the old entry before adding a new one. Every entry in the list
        // must have a non-null lesson ID, since equals is called on it.
        GenarateClassForPDF existingItem = null;
        for (GenarateClassForPDF item : GlobalClass.addedSubjects) {
            if (item.getLessionId().equals(lessonId)) {
                existingItem = item;
                break;
            }
        }
        if (existingItem != null) {
            GlobalClass.addedSubjects.remove(existingItem);
        }
    }

    /**
     * Sums the counts of entries whose subject ID equals subjectId. A null or non-numeric count
     * throws NumberFormatException and is skipped. Example: entries of 10 and 15 for this subject
     * and 20 for another give 25. Every entry needs a non-null subject ID, since equals is called
     * on it.
     */
    private void recalculateTotalQuestion(String subjectId) {
        totalQuestion = 0;
        for (GenarateClassForPDF item : GlobalClass.addedSubjects) {
            if (item.getSubjectId().equals(subjectId)) {
                try {
                    totalQuestion += Integer.parseInt(item.getCount());
                } catch (NumberFormatException e) {
                    // Handle invalid number format
                }
            }
        }
    }

    /**
     * Posts the request to the save endpoint on the plain client. Any 200 response counts as
     * success, body or not: it closes the dialog, hides next, previous and skip, and shows the
     * download button so the paper can be fetched. Other codes close the dialog with a
     * no-questions toast, and a network failure only closes the dialog.
     */
    private void SavingGenarateClassForProceed(GenarateClassForPDF generateClassForPDF) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.show();

        Call<GenarateClassForPDF> callApi = ApiClass.getClient(this)
                .create(RetrofitInterface.class)
                .GetRequestDataForPdfAndSaveProcess(generateClassForPDF);
        callApi.enqueue(new Callback<GenarateClassForPDF>() {
            @Override
            public void onResponse(Call<GenarateClassForPDF> call, Response<GenarateClassForPDF> response) {
                if (response != null && response.code() == 200) {
                    if (pDialog != null) pDialog.dismissWithAnimation();

                    btnNext.setVisibility(View.GONE);
                    btnPrevious.setVisibility(View.GONE);
                    btnSkipQuestion.setVisibility(View.GONE);
                    btnDownload.setVisibility(View.VISIBLE);
                    GenarateClassForPDF genarateClassForPDF = response.body();
                } else {
                    Toast.makeText(LessonViewToAddQuestionsActivity.this, "प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", Toast.LENGTH_SHORT).show();
                    if (pDialog != null) pDialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<GenarateClassForPDF> call, Throwable t) {
                if (pDialog != null) pDialog.dismissWithAnimation();
            }
        });

    }

    //Printing and Directly Save in Download Folder with Internal Storage __________________START______________________________
    private void printPdfFile(Activity activity, File pdfFile) {
        // Sends the saved file to the system print dialog through PdfPrintDocumentAdapterNew, as
        // an A4 job with no minimum margins and a requested 900 by 900 dpi resolution. A handler
        // then checks the job every 100 ms and leaves the screen through onBackPressed once the
        // job is completed, failed or cancelled.
        PrintManager printManager = (PrintManager) getSystemService(PRINT_SERVICE);

        PrintDocumentAdapter printAdapter = new PdfPrintDocumentAdapterNew(LessonViewToAddQuestionsActivity.this, pdfFile);

        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        builder.setResolution(new PrintAttributes.Resolution("pdfResolution", "pdfResolution", 900, 900)); // adjust resolution
        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);

        PrintJob printJob = printManager.print("Print PDF", printAdapter, builder.build());

        // After printing completed or failed, go back
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each check that finds the job still queued or running posts itself again, so
                // polling continues until one of the end states is reached.
                if (printJob.isCompleted()) {
                    onBackPressed();
                } else if (printJob.isFailed() || printJob.isCancelled()) {
                    onBackPressed();
                } else {
                    // wait some time & check again
                    new Handler().postDelayed(this, 100);
                }
            }
        }, 100);
    }

    /**
     * Null or empty bytes are refused before any file is created. The name adds an underscore and
     * the current millisecond count to the base, so repeated saves of "QP" get distinct files. The
     * try-with-resources closes the stream before printing starts, and printPdfFile then ends by
     * leaving this screen.
     */
    private void savePdfToDownloads(Activity activity, byte[] pdfBytes, String baseFileName) {
        if (pdfBytes == null || pdfBytes.length == 0) {
            Toast.makeText(activity, "Invalid PDF data", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            String fileName = baseFileName + "_" + System.currentTimeMillis() + ".pdf";
            File file;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Write to the app cache directory
                file = new File(activity.getCacheDir(), fileName);
            } else {
                // For api lower 29
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // Writing to the public Downloads folder on these versions needs the storage write
                // permission. Without it the stream constructor throws and the failure toast
                // appears.
                file = new File(downloadsDir, fileName);
            }

            // Saving PDF data into the cache directory or public Downloads folder (based on API level)
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(pdfBytes);
            }

            // Print the saved PDF
            printPdfFile(activity, file);  // This function will print the PDF

        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Failed to save or print PDF", Toast.LENGTH_SHORT).show();
        }
    }

    // Copies the content Uri into the Downloads folder and into a temporary file in the cache dir
    private void printPdfFromUri(Activity activity, String jobName, Uri pdfUri) {
        // A null stream from the resolver stops the method early with a toast. The finally block
        // closes the input even when writing fails. The second copy opens the Uri again and
        // overwrites temp_print.pdf on each call, and its failure is only logged. No print job is
        // started here.
        try {
            File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String fileName = jobName + "_" + System.currentTimeMillis() + ".pdf";
            File file = new File(downloadsDir, fileName);

            InputStream in = activity.getContentResolver().openInputStream(pdfUri);
            if (in == null) {
                Toast.makeText(activity, "Cannot open PDF Uri", Toast.LENGTH_SHORT).show();
                return;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[4096];
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
            } finally {
                in.close();
            }

            try {
                File copiedFile = copyUriToTempFile(LessonViewToAddQuestionsActivity.this, pdfUri, "temp_print.pdf");
            } catch (IOException e) {
                Log.d("PDF_URI", "PDF URI: " + e.getMessage().toString());
                e.printStackTrace();
            }
            Log.d("PDF_URI", "PDF URI: " + file.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("PDF_URI", "PDF URI: " + e.getMessage());
            Toast.makeText(activity, "Failed to convert Uri to File: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Streams the Uri's content into the named cache file in 4 KB chunks, replacing any file with
     * that name, and returns the file. Both streams close through try-with-resources, and IO
     * errors propagate to the caller.
     */
    public static File copyUriToTempFile(Context context, Uri pdfUri, String fileName) throws IOException {
        File tempFile = new File(context.getCacheDir(), fileName);

        try (InputStream in = context.getContentResolver().openInputStream(pdfUri);
             OutputStream out = new FileOutputStream(tempFile)) {

            byte[] buf = new byte[4096];
            int len;

            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        }

        return tempFile;
    }

    /**
     * Asks the content resolver for the Uri's MediaStore DATA column and returns the first row's
     * value. It returns null when the query yields no cursor or no rows. getColumnIndexOrThrow
     * throws IllegalArgumentException when the provider lacks that column. The cursor is closed on
     * both return paths.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            if (cursor.moveToFirst()) {
                String path = cursor.getString(column_index);
                cursor.close();
                return path;
            }
            cursor.close();
        }
        return null;
    }


    /**
     * Saves the bytes as baseFileName.pdf in Downloads and reports the result with toasts. On API
     * 29 and up it inserts a MediaStore.Downloads row with the PDF MIME type and relative path,
     * then writes through the returned content Uri. Below that it writes a plain file and builds a
     * file Uri. All toasts go through runOnUiThread, so the method can run off the main thread.
     * Below API 29, a second call with the same base name overwrites the earlier file.
     */
    private void savePdfToDownloads1(Activity activity, byte[] pdfBytes, String baseFileName) {
        if (pdfBytes == null || pdfBytes.length == 0) {
            activity.runOnUiThread(() -> Toast.makeText(activity, "Invalid PDF data", Toast.LENGTH_SHORT).show());
            return;
        }

        try {
            Uri pdfUri = null;
            File file = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Downloads.DISPLAY_NAME, baseFileName + ".pdf");
                values.put(MediaStore.Downloads.MIME_TYPE, "application/pdf");
                values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

                ContentResolver resolver = activity.getContentResolver();
                pdfUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);

                if (pdfUri != null) {
                    try (OutputStream os = resolver.openOutputStream(pdfUri)) {
                        os.write(pdfBytes);
                    }
                }
            } else {
                File downloadsDir = android.os.Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                file = new File(downloadsDir, baseFileName + ".pdf");

                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(pdfBytes);
                }
                pdfUri = Uri.fromFile(file); // file:// type only, not usable with FileProvider directly
            }

            File finalFile = file;
            // These copies exist because the lambda below can only capture effectively final
            // locals.
            Uri finalPdfUri = pdfUri;

            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "प्रश्न पत्र सफलतापूर्वक तैयार हुआ! " + baseFileName + ".pdf", Toast.LENGTH_LONG).show();

                // On API 29 and up finalFile stays null, so which branch runs depends on which
                // save path ran.
                if (finalFile != null && finalFile.exists()) {
                    Toast.makeText(activity, "111111111112222 " + baseFileName + ".pdf", Toast.LENGTH_LONG).show();
                }
                else if (finalPdfUri != null) {
                    Toast.makeText(activity, "प111111" + baseFileName + ".pdf", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(() -> Toast.makeText(activity, "Failed to save PDF", Toast.LENGTH_SHORT).show());
        }
    }


    /**
     * Posts a notification whose tap opens the PDF in a viewer. On API 33 and up without the
     * notification permission, it requests the permission with request code 1 and returns, so
     * nothing is shown on that call; context must be an Activity for that cast. A file Uri is
     * turned into a FileProvider content Uri, because passing file Uris to other apps throws on
     * API 24 and up. When no viewer resolves, a toast appears and the notification is still
     * posted, with no tap action.
     */
    private void showNotification1(Context context, Uri pdfUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        (Activity) context,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        1
                );
                return;
            }
        }

        // The channel ID and notification ID match those in showNotification, so both methods post
        // to one channel and replace each other's notification.
        String channelId = "pdf_channel";
        String channelName = "PDF Notifications";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose ID already exists makes no duplicate, so this can run on every
        // call.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Channel for PDF notifications");
        notificationManager.createNotificationChannel(channel);

        try {
            if ("file".equals(pdfUri.getScheme())) {
                File file = new File(pdfUri.getPath());  // Get file path here
                pdfUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            }

            Log.d("PDF_URI", "PDF URI: " + pdfUri.toString());

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Check intent resolves before creating the PendingIntent
            PendingIntent pendingIntent = null;
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
                // added there. FLAG_UPDATE_CURRENT updates a matching existing PendingIntent
                // instead of making a new one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
            } else {
                Toast.makeText(context, "कोई PDF व्यूअर ऐप नहीं मिला", Toast.LENGTH_LONG).show();
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.pdf) // Ensure this drawable exists
                    .setContentTitle("Paper Generated")
                    .setContentText("आपका प्रश्न पत्र तैयार है. देखने के लिए टैप करें.")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            // The notification ID is fixed at 1, so each new paper replaces the previous
            // notification instead of adding another.
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like showNotification1 but also opens the PDF at once, and differs in three ways. A
     * file Uri whose file is missing stops the method with a log entry and a toast. With no PDF
     * viewer installed, it opens a web store search for a PDF reader and returns without
     * notifying. After posting the notification, it starts the viewer intent directly.
     */
    private void showNotification(Context context, Uri pdfUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                return;
            }
        }

        String channelId = "pdf_channel";
        String channelName = "PDF Notifications";
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Channel for PDF notifications");
        notificationManager.createNotificationChannel(channel);

        try {
            if ("file".equals(pdfUri.getScheme())) {
                // Get file path from URI
                File file = new File(pdfUri.getPath());

                if (!file.exists()) {
                    Log.e("Notification", "PDF file does not exist: " + file.getAbsolutePath());
                    Toast.makeText(context, "PDF फ़ाइल नहीं मिली", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Convert to content:// Uri using FileProvider
                pdfUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Grant read permission on the Uri to this app's own package
            context.grantUriPermission(context.getPackageName(), pdfUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Check if any app can handle PDF viewing intent
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                Toast.makeText(context, "कोई PDF व्यूअर ऐप नहीं मिला", Toast.LENGTH_LONG).show();
                // Open Play Store search for a PDF reader
                Intent playStoreIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/search?q=pdf%20reader&c=apps"));
                playStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(playStoreIntent);
                return;
            }

            PendingIntent pendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            }else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.pdf)
                    .setContentTitle("Paper Generated")
                    .setContentText("आपका प्रश्न पत्र तैयार है. देखने के लिए टैप करें.")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true);

            if (pendingIntent != null) {
                builder.setContentIntent(pendingIntent);
            }

            notificationManager.notify(1, builder.build());

            // Immediately open PDF in a viewer
            Toast.makeText(context, "PDF खोल रहा है...", Toast.LENGTH_SHORT).show();
            // FLAG_ACTIVITY_NEW_TASK, set on the intent above, lets this start succeed even when
            // context is not an Activity.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "PDF खोलने में समस्या हुई: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


     /**
      * Prints the PDF behind a content Uri by streaming its bytes straight into the print
      * framework's output, with no file copy. It returns at once if the print service is
      * unavailable. It uses the same A4, no-margin, 900 dpi attributes as printPdfFile, but does
      * not watch the job afterwards.
      */
     private void printPdfFromUri(Activity activity, Uri pdfUri, final String jobName) {
        final PrintManager printManager = (PrintManager) activity.getSystemService(Context.PRINT_SERVICE);

        if (printManager == null) return;

        PrintDocumentAdapter printAdapter = new PrintDocumentAdapter() {

            @Override
            public void onLayout(PrintAttributes oldAttributes,
                                 PrintAttributes newAttributes,
                                 CancellationSignal cancellationSignal,
                                 LayoutResultCallback callback,
                                 Bundle extras) {

                // A cancelled layout is reported through onLayoutCancelled, because the framework
                // waits for one of the layout callbacks before going on.
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }

                // The page count is left unknown because the PDF is passed through as-is, without
                // being parsed. The true flag tells the framework the layout changed, so it goes
                // on to request onWrite.
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName + ".pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                        .build();

                callback.onLayoutFinished(info, true);
            }

            @Override
            public void onWrite(PageRange[] pages,
                                android.os.ParcelFileDescriptor destination,
                                CancellationSignal cancellationSignal,
                                WriteResultCallback callback) {
                try {
                    InputStream in = activity.getContentResolver().openInputStream(pdfUri);

                    // Copies the file in 1 KB chunks into the framework's destination descriptor,
                    // then reports all pages written, since the whole file is sent whatever ranges
                    // were requested.
                    try (OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                        byte[] buf = new byte[1024];
                        int bytes;
                        while ((bytes = in.read(buf)) > 0) {
                            out.write(buf, 0, bytes);
                        }
                        callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                    } finally {
                        if (in != null) in.close();
                    }
                } catch (Exception e) {
                    // Any failure, including a null input stream from the resolver, is reported
                    // through onWriteFailed with the exception text.
                    callback.onWriteFailed(e.toString());
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        };

        // Attributes: set page size, resolution, margins for better quality printing
        PrintAttributes.Builder builder = new PrintAttributes.Builder();
        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
        builder.setResolution(new PrintAttributes.Resolution("pdfResolution", "pdfResolution", 900, 900));
        builder.setMinMargins(PrintAttributes.Margins.NO_MARGINS);

        printManager.print("Print PDF", printAdapter, builder.build());
    }

    // Creates one empty GenarateClassForPDF for each element of the given list
    private List<GenarateClassForPDF> convertToSubjectList(Object listData) {
        // Element values are ignored and only the input's size carries over. A null or non-list
        // argument gives an empty list.
        List<GenarateClassForPDF> subjectList = new ArrayList<>();

        if (listData instanceof List<?>) {
            for (Object item : (List<?>) listData) {
                GenarateClassForPDF subject = new GenarateClassForPDF();
                subjectList.add(subject);
            }
        }
        return subjectList;
    }

    /**
     * Builds a request much like the download handler's, with the class, period, exam date and
     * shared question list, and passes it to convertToJson. No network call follows. When offline,
     * it shows the no-connectivity toast.
     */
    private void generatePDF() {

        GenarateClassForPDF generateClassForPDF = new GenarateClassForPDF();
        generateClassForPDF.setLstCount(GlobalClass.addedSubjects);
        generateClassForPDF.setClassId(ClassId);
        generateClassForPDF.setYear(yeardata);
        generateClassForPDF.setMonth(monthdata);
        generateClassForPDF.setExamDate(ExamDate);
        generateClassForPDF.setSchoolCode("a01Teacher.getTeacher_CurrentMDMSchoolCode()");
        generateClassForPDF.setP02AddedBy("a01Teacher.getTeacher_ID()");
        generateClassForPDF.setO12_Addedby("a01Teacher.getTeacher_ID()");
        GenarateClassForPDF.convertToJson(generateClassForPDF);
        if (!AndroidUtils.checkYourMobileDataConnection(this)) {
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

}
