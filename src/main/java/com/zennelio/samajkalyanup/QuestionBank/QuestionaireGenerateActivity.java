/*
 * Builds a question paper in steps. A class spinner is filled from the server. Choosing a class
 * loads its subjects, confirmed subjects load their lessons, and confirmed lessons load questions
 * that appear as check rows. Every server call picks one of two endpoint families by Mode, which
 * the launching intent's "GenerateQuestions" extra sets. Each fetch is keyed by quoted,
 * comma-joined ids taken from the ticked list of the step before it, so subjects must be confirmed
 * before lessons and lessons before questions. Add moves fetched questions from a staged static
 * list into a held one under a size cap. Generate prints the ticked questions to a PDF in
 * Downloads and posts a notification that opens it.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.DashBoard;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Selection state lives in plain fields and in two static lists on GlobalClass. One holds the
 * questions staged by the last question fetch and the other holds the questions that Add has
 * accepted. Ticked subjects, lessons and questions are the same model objects the server responses
 * returned, and each carries its own isChecked flag.
 */
public class QuestionaireGenerateActivity extends AppCompatActivity {
    Spinner spn_Class,spnSubject,spnLesson;
    String[] ArrClass;
    TextView tv_forheader;

    HashMap<String,String> hashMapSubjects=new HashMap<>();
    HashMap<String,String> hashMapLessons=new HashMap<>();

    String classselection;
    /**
     * onCreate sets this to "GetSubjectForThreeToFive" for the class 9 to 12 extra, to
     * "GetSubjectForSixToEight" for class 6 to 8, and leaves it empty otherwise. Every fetch tests
     * only for the first value, so both of the other values use the six-to-eight endpoints.
     */
    String Mode="";

    /**
     * Subjects of the chosen class. Each subject response replaces this list, and the subject
     * dialog draws one row per entry.
     */
    List<SubjectLession> mSubjectList=new ArrayList<>();

    /**
     * Lessons of the confirmed subjects. Each lesson response replaces this list, and the lesson
     * dialog reads it when its delayed runnable draws the rows.
     */
    List<GetLessonAccToSubject> getLessonAccToSubjectList=new ArrayList<>();
    /**
     * Lessons ticked in the dialog or panel rows. Their Unit_Id and Subject_Id values key the
     * question fetch.
     */
    List<GetLessonAccToSubject> mAddedLessonAccToSubjectList=new ArrayList<>();

    /**
     * Questions ticked in the question rows. Generate prints exactly this list, in the order the
     * ticks were made.
     */
    List<GetQuestionAccToLesson> mAddedGetQuestionAccToLesson =new ArrayList<>();

    /**
     * findIds binds both fields to the same R.id.tv_forQuestionCount view, so text or visibility
     * set through either name changes one on-screen view.
     */
    TextView tvForQuestionCount,tv_forQuestionCount;
    LinearLayout llForPaperFor,llForSubject,llForLesson,llForQuestionsView;

    /**
     * Classes from the server, plus a map from class name to OrgQualCourse_Id. The map gives the
     * class id for the subject fetch and for the six-to-eight lesson fetch. If a class name
     * repeats, the map keeps the id of its last entry.
     */
    List<ClassMasterData> mClassList=new ArrayList<>();
    HashMap<String,String> hashMapClasses =new HashMap<>();

    String[] ArrSubjects;
    /**
     * Subjects ticked in the subject dialog. Their quoted Subjects_Id values key the lesson fetch.
     */
    List<SubjectLession> mAddedSubjectList =new ArrayList<>();

    String[] ArrLessons;
    AppCompatButton btnAddSubject,btnAdd,btnGenerate,btnAddLesson;

    String SubjectId="";
    /**
     * Uri of the last written PDF. It is kept in a field so onRequestPermissionsResult can post
     * the notification after the notification permission is granted.
     */
    Uri pdfUri=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionaire_generate);

        if (getSupportActionBar()!= null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("प्रश्न पत्र जनरेट करें");
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findIds();
        // Views must be bound by findIds before this, since later steps write to them. The
        // permission answer arrives later with request code 102.
        getAllPermissionone();

        // The held list is static, so it keeps its entries across activity instances. Emptying it
        // on every create keeps questions from an earlier paper out of the cap count.
        if (GlobalClass.globalMainQuestionAccToLessonList.size()>0){
            GlobalClass.globalMainQuestionAccToLessonList.clear();
        }

        Intent intent = getIntent();
        if (intent != null) {
            // With no extra, or an extra other than the two known values, the header keeps its
            // layout text and Mode stays empty.
            classselection=intent.getStringExtra("GenerateQuestions");
            if (classselection!=null){
                if (classselection.equalsIgnoreCase("class9to12")){
                    tv_forheader.setText("Class : 9 To 12");
                    Mode="GetSubjectForThreeToFive";
                }else if (classselection.equalsIgnoreCase("class6to8")){
                    tv_forheader.setText("Class : 6 To 8");
                    Mode="GetSubjectForSixToEight";
                }
            }
        }

        // setSpinnerData always fetches at this point, because mClassList starts empty. Without a
        // connection only the toast appears and no class list is requested.
        if (AndroidUtils.checkYourMobileDataConnection(QuestionaireGenerateActivity.this)) {
            setSpinnerData();
        } else {
            Toast.makeText(QuestionaireGenerateActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
        }

        spn_Class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (spn_Class.getSelectedItem()!=null && !spn_Class.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {

                    // Subjects are fetched on every class selection, and the response replaces
                    // the loaded list.
                    if (mSubjectList!=null) {
                        if (AndroidUtils.checkYourMobileDataConnection(QuestionaireGenerateActivity.this)) {
                            GetSubjectAccToClasses(hashMapClasses.get(spn_Class.getSelectedItem().toString()));
                        } else {
                            Toast.makeText(QuestionaireGenerateActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        clickListeners();
    }

    /**
     * Wires the four buttons. Dialog rows start their checkbox from the model object's isChecked
     * flag, so reopening a dialog shows earlier ticks. Ticks update the matching list as they are
     * made. Only OK redraws the panel and starts the next fetch, so a dialog closed without OK
     * still leaves its tick changes in the lists.
     */
    private void clickListeners() {

        btnAddSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog mDialog = new Dialog(QuestionaireGenerateActivity.this);
                mDialog.setContentView(R.layout.custom_layout_check_box);
                mDialog.setTitle("विषय का नाम");
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(true);

                TextView tv_forHeaderText=mDialog.findViewById(R.id.alert);
                LinearLayout ll_result=mDialog.findViewById(R.id.ll_result);
                Button btnOk=mDialog.findViewById(R.id.btn_for_Submit11);

                // Rows here are drawn as "main", so their checkboxes stay clickable and the remove
                // label is not made visible.
                if (mSubjectList!=null && mSubjectList.size()>0){
                    for (SubjectLession subject : mSubjectList ){
                        setLayoutOfQuestion(ll_result,subject,"main");
                    }
                }

                mDialog.show();

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (mAddedSubjectList!=null && mAddedSubjectList.size()>0){
                            llForPaperFor.setVisibility(View.VISIBLE);

                            // The panel is rebuilt from scratch so it mirrors mAddedSubjectList.
                            // Rows of type "sub" lock a ticked checkbox, so a subject can leave
                            // the panel only through its remove label.
                            if (llForSubject.getChildCount()>0){
                                llForSubject.removeAllViews();
                            }

                            for (SubjectLession subjectLession : mAddedSubjectList){
                                setLayoutOfQuestion(llForSubject,subjectLession,"sub");
                            }

                            int selectedSubjectCount=mAddedSubjectList.size();

                            List<String> Subject_Ids=new ArrayList<>();

                            // Each id is wrapped in single quotes and then joined with commas. Ids
                            // 12 and 15 give "'12','15'", the string the lesson endpoint receives.
                            for (int i=0;i<mAddedSubjectList.size();i++){
                                if (mAddedSubjectList.get(i)!=null){
                                    Subject_Ids.add("'"+mAddedSubjectList.get(i).getSubjects_Id()+"'");
                                }
                            }

                            String subject_ids = String.join(",", Subject_Ids);

                            // The size tested is the ticked-lesson list, not the question list
                            // being cleared. Once any lesson is ticked, confirming subjects again
                            // empties the ticked questions and hides their count before lessons
                            // are fetched again.
                            if (mAddedGetQuestionAccToLesson!=null && mAddedLessonAccToSubjectList.size()>0){
                                mAddedGetQuestionAccToLesson.clear();
                                tv_forQuestionCount.setVisibility(View.GONE);
                            }

                            // The response only refills getLessonAccToSubjectList. Nothing is
                            // drawn until the lesson dialog is opened.
                            GetLessonsAccToSubject(subject_ids);

                        }else{
                            // With nothing ticked, the panel is hidden and its rows removed
                            // without any fetch. Lesson and question lists are left as they were.
                            llForPaperFor.setVisibility(View.GONE);
                            llForSubject.removeAllViews();
                        }
                        mDialog.dismiss();
                        // The toast shows only the number of ticked subjects, for example "2".
                        Toast.makeText(QuestionaireGenerateActivity.this, ""+mAddedSubjectList.size(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        btnAddLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog mDialog = new Dialog(QuestionaireGenerateActivity.this);
                mDialog.setContentView(R.layout.custom_layout_check_box);
                mDialog.setTitle("Subject Name");
                mDialog.setCancelable(false);
                mDialog.setCanceledOnTouchOutside(true);

                ProgressBar progressBar = mDialog.findViewById(R.id.progressBar);
                LinearLayout ll_result=mDialog.findViewById(R.id.ll_result);

                // The progress bar is shown first. The rows are drawn after a fixed 1500 ms delay
                // from whatever getLessonAccToSubjectList holds at that moment. A lesson response
                // that arrives after the delay appears only when the dialog is opened again.
                progressBar.setVisibility(View.VISIBLE);
                ll_result.setVisibility(View.GONE);

                TextView tv_forHeaderText=mDialog.findViewById(R.id.alert);
                tv_forHeaderText.setText("पाठ का नाम");

                Button btnOk=mDialog.findViewById(R.id.btn_for_Submit11);

                if (getLessonAccToSubjectList!=null){
                    Handler handler=new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (GetLessonAccToSubject lesson : getLessonAccToSubjectList ){
                                setLayoutOfQuestionLesson(ll_result,lesson,"main");
                            }
                            progressBar.setVisibility(View.GONE);
                            ll_result.setVisibility(View.VISIBLE);
                        }
                    },1500);

                }

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Unlike the subject dialog, OK with no lesson ticked leaves the lesson
                        // panel and the question rows unchanged and fetches nothing.
                        if (mAddedLessonAccToSubjectList!=null && mAddedLessonAccToSubjectList.size()>0){
                            llForPaperFor.setVisibility(View.VISIBLE);
                            llForLesson.removeAllViews();

                            for (GetLessonAccToSubject lesson : mAddedLessonAccToSubjectList){
                                setLayoutOfQuestionLesson(llForLesson,lesson,"sub");
                            }

                            int selectedSubjectCount=mAddedLessonAccToSubjectList.size();

                            List<String> Subject_Ids=new ArrayList<>();
                            List<String> Lesson_Ids=new ArrayList<>();

                            // Each ticked lesson adds both its unit id and its subject id, so the
                            // two strings stay the same length. Two lessons of one subject give a
                            // subject id twice, for example "'7','9'" with "'5','5'".
                            for (int i=0;i<mAddedLessonAccToSubjectList.size();i++){
                                if (mAddedLessonAccToSubjectList.get(i)!=null){
                                    Lesson_Ids.add("'"+mAddedLessonAccToSubjectList.get(i).getUnit_Id()+"'");
                                    Subject_Ids.add("'"+mAddedLessonAccToSubjectList.get(i).getSubject_Id()+"'");
                                }
                            }

                            String lesson_ids = String.join(",", Lesson_Ids);
                            String subject_ids = String.join(",", Subject_Ids);

                            // Lesson ids are passed first here, and the method puts subject ids
                            // first when it calls the endpoint.
                            GetQuestionsAccToSubjectAndLesson(lesson_ids,subject_ids);

                        }
                        mDialog.dismiss();
                        Toast.makeText(QuestionaireGenerateActivity.this, ""+mAddedLessonAccToSubjectList.size(), Toast.LENGTH_SHORT).show();
                    }
                });

                // The OK listener is attached before the dialog is shown. The rows come later from
                // the delayed runnable.
                mDialog.show();
            }
        });

        // Add works only on the static lists, not on the ticked questions that Generate prints. It
        // needs questions staged by the last successful question fetch.
        btnAdd.setOnClickListener(v -> {

            if (GlobalClass.globalQuestionAccToLessonList!=null && GlobalClass.globalQuestionAccToLessonList.size()>0){
                if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
                    // The cap is 30 questions in the 9 to 12 mode and 50 otherwise. The held and
                    // staged sizes are tested together, so one add cannot pass the cap.
                    if (GlobalClass.globalMainQuestionAccToLessonList!=null && GlobalClass.globalMainQuestionAccToLessonList.size() + GlobalClass.globalQuestionAccToLessonList.size() <= 30) {
                        // Only the "--Select--" placeholder text is rejected here. Either test
                        // blocks only when the spinner's selected item is non-null.
                        if (spnSubject.getSelectedItem() != null && spnSubject.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                            Toast.makeText(QuestionaireGenerateActivity.this, "कृपया विषय चुनें!!", Toast.LENGTH_SHORT).show();
                        } else if (spnLesson.getSelectedItem() != null && spnLesson.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                            Toast.makeText(QuestionaireGenerateActivity.this, "कृपया पाठ चुनें!!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (GlobalClass.globalQuestionAccToLessonList != null && GlobalClass.globalQuestionAccToLessonList.size() > 0) {

                                // Example under the 30 cap: 20 held and 8 staged make 28, so the
                                // held list grows to 28 and the staged list empties. 25 held and 6
                                // staged make 31, which goes to the refusal branch instead. After
                                // an add, the count text reads "0" and the lesson spinner returns
                                // to position 0.
                                GlobalClass.globalMainQuestionAccToLessonList.addAll(GlobalClass.globalQuestionAccToLessonList);
                                GlobalClass.globalQuestionAccToLessonList.clear();
                                tvForQuestionCount.setText("0");
                                spnLesson.setSelection(0);
                                Toast.makeText(QuestionaireGenerateActivity.this, "प्रश्न सफलतापूर्वक जोड़े गए.. " + GlobalClass.globalMainQuestionAccToLessonList.size(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    } else {
                        // When the add would pass the cap, the staged questions are thrown away
                        // rather than kept for a later add.
                        Toast.makeText(QuestionaireGenerateActivity.this, "आप 30 से अधिक प्रश्न नहीं जोड़ सकते!!", Toast.LENGTH_SHORT).show();
                        GlobalClass.globalQuestionAccToLessonList.clear();
                        tvForQuestionCount.setText("0");
                    }
                }else {
                    // Every other Mode, including an empty one, uses a cap of 50 and the same
                    // flow. The test is inclusive: 45 held and 5 staged make exactly 50 and are
                    // accepted.
                    if (GlobalClass.globalMainQuestionAccToLessonList!=null && GlobalClass.globalMainQuestionAccToLessonList.size() + GlobalClass.globalQuestionAccToLessonList.size() <= 50) {
                        if (spnSubject.getSelectedItem() != null && spnSubject.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                            Toast.makeText(QuestionaireGenerateActivity.this, "कृपया विषय चुनें!!", Toast.LENGTH_SHORT).show();
                        } else if (spnLesson.getSelectedItem() != null && spnLesson.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                            Toast.makeText(QuestionaireGenerateActivity.this, "कृपया पाठ चुनें!!", Toast.LENGTH_SHORT).show();
                        } else {
                            if (GlobalClass.globalQuestionAccToLessonList != null && GlobalClass.globalQuestionAccToLessonList.size() > 0) {

                                GlobalClass.globalMainQuestionAccToLessonList.addAll(GlobalClass.globalQuestionAccToLessonList);
                                GlobalClass.globalQuestionAccToLessonList.clear();
                                // This is the same view that tvForQuestionCount names in the other
                                // branch, so both branches reset one text.
                                tv_forQuestionCount.setText("0");
                                spnLesson.setSelection(0);
                                Toast.makeText(QuestionaireGenerateActivity.this, "प्रश्न सफलतापूर्वक जोड़े गए..." + GlobalClass.globalMainQuestionAccToLessonList.size(), Toast.LENGTH_SHORT).show();

                            }
                        }
                    } else {
                        Toast.makeText(QuestionaireGenerateActivity.this, "आप 50 से अधिक प्रश्न नहीं जोड़ सकते!!", Toast.LENGTH_SHORT).show();
                        GlobalClass.globalQuestionAccToLessonList.clear();
                        tvForQuestionCount.setText("0");
                    }
                }
            }else{
                // This branch is reached when no question fetch has staged anything, or after an
                // add, a refused add or a failed fetch has emptied the staged list.
                Toast.makeText(QuestionaireGenerateActivity.this, "जोड़ने के लिए प्रश्न डेटा नहीं मिला !!", Toast.LENGTH_SHORT).show();
            }

        });

        btnGenerate.setOnClickListener(v -> {

            if (mAddedGetQuestionAccToLesson==null || mAddedGetQuestionAccToLesson.size()<=0) {
                Toast.makeText(QuestionaireGenerateActivity.this, "Questions not Found for Generate Question Paper !!", Toast.LENGTH_SHORT).show();
            } else {
                // The ticked questions, each with its options, 38 lines to an A4 page, go to a
                // Downloads entry that the notification opens.
                List<String> lines = new ArrayList<>();
                // Numbering starts at 1 in tick order. The first ticked question becomes "1. "
                // plus its text. Each of its options follows on its own indented line as the
                // option number in brackets and then the option text.
                for (int q = 0; q < mAddedGetQuestionAccToLesson.size(); q++) {
                    GetQuestionAccToLesson question = mAddedGetQuestionAccToLesson.get(q);
                    lines.add((q + 1) + ". " + question.getQuestion_Text());
                    if (question.getLstOption() != null) {
                        for (GetOptionAccToQuestion option : question.getLstOption()) {
                            lines.add("      (" + option.getQuestionAnswerOption_No() + ") " + option.getQuestionAnswerOption_Text());
                        }
                    }
                }
                PdfDocument document = new PdfDocument();
                Paint paint = new Paint();
                for (int first = 0; first < lines.size(); first += 38) {
                    // The page number comes from the first line index: 0 gives page 1 and 38 gives
                    // page 2.
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, first / 38 + 1).create());
                    for (int i = first; i < Math.min(first + 38, lines.size()); i++) {
                        // Text starts 40 points from the left edge and uses a default Paint.
                        page.getCanvas().drawText(lines.get(i), 40, 50 + (i - first) * 20, paint);
                    }
                    document.finishPage(page);
                }
                // The millisecond timestamp gives each paper its own display name in Downloads.
                pdfUri = getPdfUri(QuestionaireGenerateActivity.this, "QuestionPaper_" + System.currentTimeMillis() + ".pdf");
                // getPdfUri gives null before Android 10, and opening null fails like a failed write.
                try (OutputStream out = getContentResolver().openOutputStream(pdfUri)) {
                    document.writeTo(out);
                    // The notification is posted only after writeTo returns. An exception from
                    // opening or writing the stream skips it and shows its message instead.
                    showNotification(QuestionaireGenerateActivity.this, pdfUri);
                } catch (Exception e) {
                    Toast.makeText(QuestionaireGenerateActivity.this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                // The document is closed on both paths, after try-with-resources has already
                // closed the output stream.
                document.close();
            }
        });

    }

    /**
     * Fetches questions for the quoted, comma-joined lesson and subject ids and stages them in
     * GlobalClass.globalQuestionAccToLessonList. The progress dialog is dismissed on every path. A
     * non-200 reply shows only its numeric code, and a transport failure shows its message and
     * empties the staged list.
     */
    private void GetQuestionsAccToSubjectAndLesson(String lessonIds, String subjectIds) {

        // The dialog cannot be cancelled by the user, so the screen waits until one of the
        // callbacks dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(QuestionaireGenerateActivity.this);
        progressDialog.setMessage("प्रश्न डेटा लोड हो रहा है, कृपया प्रतीक्षा करें...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Retrofit client = ApiClass.getClient(QuestionaireGenerateActivity.this);
        RetrofitInterface service = client.create(RetrofitInterface.class);

        Call<GetQuestionAccToLesson> questionCall = null;

        // In both calls subject ids go first and lesson ids second, followed by two empty strings.
        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            questionCall = service.GetGetQuestionAccToLessionForThreeToFive(subjectIds,lessonIds,"","");
        }else {
            questionCall = service.GetGetQuestionAccToLessionForSixToEight(subjectIds,lessonIds,"","");
        }

        questionCall.enqueue(new Callback<GetQuestionAccToLesson>() {
            @Override
            public void onResponse(Call<GetQuestionAccToLesson> call, Response<GetQuestionAccToLesson> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    GetQuestionAccToLesson questionResponse = response.body();

                    // A non-empty list replaces the staged list rather than adding to it, so
                    // questions staged earlier but never added are dropped.
                    if (questionResponse!=null && questionResponse.getLstQuestion()!=null && questionResponse.getLstQuestion().size()>0) {

                        tv_forQuestionCount.setVisibility(View.GONE);
                        llForQuestionsView.setVisibility(View.VISIBLE);


                        if (GlobalClass.globalQuestionAccToLessonList.size()>0){
                            GlobalClass.globalQuestionAccToLessonList.clear();
                        }

                        GlobalClass.globalQuestionAccToLessonList.addAll(questionResponse.getLstQuestion());

                        if (questionResponse.getLstQuestion()!=null && questionResponse.getLstQuestion().size()>0){

                            // The question panel shows only the latest response. Its rows are of
                            // type "sub", with a visible remove label, and ticking one adds it to
                            // mAddedGetQuestionAccToLesson.
                            llForQuestionsView.removeAllViews();

                            for (GetQuestionAccToLesson question : questionResponse.getLstQuestion()){
                                setLayoutOfQuestionLessonQuestion(llForQuestionsView,question,"sub");
                            }

                        }

                    }else {
                        // An empty or missing list leaves the staged list as it was and writes the
                        // not-found message into the count view.
                        tv_forQuestionCount.setVisibility(View.VISIBLE);
                        Toast.makeText(QuestionaireGenerateActivity.this, "प्रश्न डेटा नहीं मिला !!", Toast.LENGTH_LONG).show();
                        tv_forQuestionCount.setText("प्रश्न डेटा नहीं मिला !!");
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(QuestionaireGenerateActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetQuestionAccToLesson> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A transport failure empties the staged list, so a following Add reports that
                // there is nothing to add.
                GlobalClass.globalQuestionAccToLessonList.clear();
                Toast.makeText(QuestionaireGenerateActivity.this, "Something wrong: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void GetLessonsAccToSubject(String subject_ids) {

        final ProgressDialog progressDialog = new ProgressDialog(QuestionaireGenerateActivity.this);
        progressDialog.setMessage("Lesson Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Retrofit client = ApiClass.getClient(QuestionaireGenerateActivity.this);
        RetrofitInterface service = client.create(RetrofitInterface.class);

        Call<List<GetLessonAccToSubject>> lessonCall = null;

        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            lessonCall = service.GetLessonAccToSubjectListSubjectForThreeToFive(subject_ids,"","");
        } else {
            // The six-to-eight endpoint also takes the class id, looked up from the class
            // spinner's current text. The other endpoint receives only the subject ids.
            lessonCall = service.GetLessonAccToSubjectListSubjectForSixToEight(hashMapClasses.get(spn_Class.getSelectedItem().toString()),subject_ids,"","");
        }

        lessonCall.enqueue(new Callback<List<GetLessonAccToSubject>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onResponse(Call<List<GetLessonAccToSubject>> call, Response<List<GetLessonAccToSubject>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // The whole list is replaced. mAddedLessonAccToSubjectList still holds lesson
                    // objects from earlier responses.
                    getLessonAccToSubjectList=response.body();

                    if (getLessonAccToSubjectList!=null){
                        int size=getLessonAccToSubjectList.size();
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(QuestionaireGenerateActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only dismisses the dialog. No message is shown and the lesson
            // list keeps its previous contents.
            @Override
            public void onFailure(Call<List<GetLessonAccToSubject>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

    }

    /**
     * The array is one longer than the class list so the "--Select--" placeholder can sit at index
     * 0. With 3 classes the array has 4 entries, with the names at 1 to 3. An empty cached list
     * triggers a fetch instead.
     */
    private void setSpinnerData() {

        if (mClassList!=null && mClassList.size()>0) {

            ArrClass = new String[mClassList.size() + 1];

            ArrClass[0] = "--Select--";
            int i = 0;

            if (hashMapClasses!=null && hashMapClasses.size()>0){
                // The map is cleared before it is refilled so names from an earlier list do not
                // linger.
                hashMapClasses.clear();
            }

            while (i < mClassList.size()) {
                ArrClass[i + 1] = mClassList.get(i).getClass_Name();
                hashMapClasses.put(mClassList.get(i).getClass_Name(), mClassList.get(i).getOrgQualCourse_Id());
                i++;
            }

            ArrayAdapter<String> adapterClass = new ArrayAdapter<>(QuestionaireGenerateActivity.this, android.R.layout.simple_spinner_item, ArrClass);
            spn_Class.setAdapter(adapterClass);
        }else{
            GetClassesData();
        }
        
    }

    /**
     * Fetches the classes for the current Mode and builds the spinner the same way setSpinnerData
     * does from a cached list. A 200 reply with an empty list dismisses the dialog and leaves the
     * spinner as it was.
     */
    @SuppressLint("SetTextI18n")
    private void GetClassesData() {

        final ProgressDialog progressDialog = new ProgressDialog(QuestionaireGenerateActivity.this);
        progressDialog.setMessage("Class Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Retrofit client = ApiClass.getClient(QuestionaireGenerateActivity.this);
        RetrofitInterface service = client.create(RetrofitInterface.class);

        Call<List<ClassMasterData>> classCall = null;

        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            classCall = service.GetClassMasterDataThreeToFive("");
        } else {
            classCall = service.GetClassMasterDataSixToEight("");
        }

        classCall.enqueue(new Callback<List<ClassMasterData>>() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onResponse(Call<List<ClassMasterData>> call, Response<List<ClassMasterData>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // The response becomes the cache, so a later setSpinnerData call can build the
                    // spinner without fetching.
                    mClassList=response.body();

                    if (mClassList!=null && mClassList.size()>0){

                        ArrClass = new String[mClassList.size()+ 1];

                        ArrClass[0] = "--Select--";
                        int i = 0;

                        if (hashMapClasses!=null && hashMapClasses.size()>0){
                            hashMapClasses.clear();
                        }

                        while (i < mClassList.size()) {

                            ArrClass[i + 1] = mClassList.get(i).getClass_Name();
                            hashMapClasses.put(mClassList.get(i).getClass_Name(), mClassList.get(i).getOrgQualCourse_Id());
                            i++;
                        }

                        ArrayAdapter<String> adapterClass = new ArrayAdapter<>(QuestionaireGenerateActivity.this, android.R.layout.simple_spinner_item, ArrClass);
                        spn_Class.setAdapter(adapterClass);

                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(QuestionaireGenerateActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<ClassMasterData>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(QuestionaireGenerateActivity.this, "Something wrong: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Fetches the subjects of one class for the current Mode. An empty string goes first and the
     * class id second.
     */
    @SuppressLint("DefaultLocale")
    private void GetSubjectAccToClasses(String class_Id) {

        final ProgressDialog progressDialog = new ProgressDialog(QuestionaireGenerateActivity.this);
        progressDialog.setMessage("Subjects Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        Retrofit client = ApiClass.getClient(QuestionaireGenerateActivity.this);
        RetrofitInterface service = client.create(RetrofitInterface.class);

        Call<List<SubjectLession>> subjectCall = null;

        if (Mode.equalsIgnoreCase("GetSubjectForThreeToFive")) {
            subjectCall = service.GetListSubjectForThreeToFive("",class_Id);
        }else {
            subjectCall = service.GetListSubjectForSixToEight("",class_Id);
        }

        subjectCall.enqueue(new Callback<List<SubjectLession>>() {
            @Override
            public void onResponse(Call<List<SubjectLession>> call, Response<List<SubjectLession>> response) {
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // The list is replaced even when empty, so the subject dialog then shows no
                    // rows. Subjects already in mAddedSubjectList stay there.
                    mSubjectList=response.body();

                    if (mSubjectList!=null && mSubjectList.size()>0){
                        for (SubjectLession subjectLession : mSubjectList){
                        }
                    }else{

                        // The adapter built in this branch is not set on any spinner, so only the
                        // toast is visible.
                        Toast.makeText(QuestionaireGenerateActivity.this, "Subjects Data not Available!!", Toast.LENGTH_SHORT).show();

                        ArrSubjects = new String[1];
                        ArrSubjects[0] = "--Select--";
                        ArrayAdapter<String> adapter=new ArrayAdapter<>(QuestionaireGenerateActivity.this,android.R.layout.simple_spinner_item,ArrSubjects);
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(QuestionaireGenerateActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            // A transport failure only dismisses the dialog, and mSubjectList keeps the previous
            // class's subjects.
            @Override
            public void onFailure(Call<List<SubjectLession>> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates an empty Downloads entry through MediaStore, named fileName with a PDF MIME type,
     * and returns its content Uri for writing. MediaStore.Downloads and RELATIVE_PATH exist from
     * Android 10 (API 29), so only that branch inserts. ContentResolver.insert may itself return
     * null.
     */
    private Uri getPdfUri(Context context, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }

    /**
     * On Android 13 and later, without POST_NOTIFICATIONS this asks for the permission with
     * request code 1 and returns without posting. onRequestPermissionsResult then calls this again
     * with the pdfUri field once the permission is granted. The context is cast to Activity for
     * that request, so callers must pass an Activity.
     */
    private void showNotification(Context context, Uri pdfUri) {

        // Check and request permission if needed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                return;
            }
        }

        // Creating a channel whose id already exists does not add a second channel, so doing it on
        // every call leaves one channel, "pdf_channel".
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "pdf_channel";
        String channelName = "PDF Notifications";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription("Channel for PDF notifications");
        notificationManager.createNotificationChannel(channel);


        try {
            Intent alternativeIntent = new Intent(Intent.ACTION_VIEW);
            alternativeIntent.setDataAndType(pdfUri, "application/pdf");
            // The read grant lets the app that opens the viewer intent read the MediaStore Uri.
            alternativeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Create the PendingIntent
            PendingIntent pendingIntent;
            // From Android 12 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is
            // added there.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(context, 0, alternativeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, alternativeIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Build the notification
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.pdf)
                    .setContentTitle("PDF Generated")
                    .setContentText("Your Question Bank PDF is ready. Tap to view.")
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true);

            // Show the notification
            notificationManager.notify(1, notificationBuilder.build());

        } catch (Exception e) {
            // A failure while building or posting is only logged, and the PDF already written
            // stays in Downloads.
            e.printStackTrace();
        }
    }

    /**
     * Asks in one request for every permission in this list of six that is not yet granted, using
     * request code 102. The switch in onRequestPermissionsResult has no case for 102, so the
     * answer does not change anything in this class.
     */
    private void getAllPermissionone() {
        List<String> permissionList = new ArrayList<>();
        List<String> listPermission=new ArrayList<>();
        listPermission.clear();
        permissionList.add(Manifest.permission.CAMERA);
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.CALL_PHONE);
        permissionList.add(Manifest.permission.RECORD_AUDIO);

        for (int i = 0; i <permissionList.size() ; i++) {
            if (ActivityCompat.checkSelfPermission(QuestionaireGenerateActivity.this,permissionList.get(i))!= PackageManager.PERMISSION_GRANTED){
                listPermission.add(permissionList.get(i));
            }
        }

        if (listPermission.size()>0){
            String[] permissionName=new String[listPermission.size()];
            for (int j = 0; j <listPermission.size() ; j++) {
                permissionName[j]=listPermission.get(j);
            }
            ActivityCompat.requestPermissions(QuestionaireGenerateActivity.this,permissionName,102);
        }
    }

    private void findIds() {
        spn_Class=findViewById(R.id.spn_Class);
        tv_forheader=findViewById(R.id.tv_forheader);
        spnSubject=findViewById(R.id.spnSubject);
        spnLesson=findViewById(R.id.spnLesson);

        btnAddSubject=findViewById(R.id.btnAddSubject);
        btnAdd=findViewById(R.id.btnAdd);
        btnGenerate=findViewById(R.id.btnGenerate);
        tvForQuestionCount=findViewById(R.id.tv_forQuestionCount);
        btnAddLesson=findViewById(R.id.btnAddLesson);

        llForPaperFor=findViewById(R.id.ll_forPaperFor);
        llForSubject=findViewById(R.id.llForSubject);
        llForLesson=findViewById(R.id.llForLesson);
        // This lookup uses the same id as tvForQuestionCount above, so both fields refer to one
        // view.
        tv_forQuestionCount=findViewById(R.id.tv_forQuestionCount);
        llForQuestionsView=findViewById(R.id.llForQuestionsView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The superclass call finishes this activity. DashBoard is then started with CLEAR_TOP and
     * NEW_TASK, so if a DashBoard already exists in the task, the activities above it are cleared
     * and it receives this intent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent=new Intent(QuestionaireGenerateActivity.this,DashBoard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Code 1 matches the request made in showNotification. A grant posts the notification
            // for the last written PDF if pdfUri is set, and a denial only shows a toast.
            case 1: // The request code for notifications
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pdfUri != null) {
                        showNotification(QuestionaireGenerateActivity.this, pdfUri);
                    }
                } else {
                    Toast.makeText(this, "Notification permission is required to show notifications.", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    /**
     * Returns true as soon as one char falls in the Unicode DEVANAGARI block. An empty string
     * gives false, and a null string throws NullPointerException at toCharArray.
     */
    private boolean containsHindi(String inputString){
        boolean containsHindi = false;
        for(char c : inputString.toCharArray()){
            if(Character.UnicodeBlock.of(c) == Character.UnicodeBlock.DEVANAGARI){
                containsHindi = true;
                break;
            }
        }
        return containsHindi;
    }

    /**
     * Adds one subject row, wrapped in its own LinearLayout so the remove label can drop the whole
     * row. A type of "main" gives a clickable dialog row. Any other non-null type gives a panel
     * row with a visible remove label, and its checkbox is locked when ticked.
     */
    public void setLayoutOfQuestion(LinearLayout linearLayout, SubjectLession subjectLession, String type) {

        LinearLayout ll = new LinearLayout(QuestionaireGenerateActivity.this);
        View v = LayoutInflater.from(QuestionaireGenerateActivity.this).inflate(R.layout.custom_layout_view_checkbox, null);
        TextView tv_SubjectName = v.findViewById(R.id.tv_SubjectName);
        CheckBox checkBox=v.findViewById(R.id.tv_CheckBox);
        // The tick is restored before the listener is attached, so restoring it does not add the
        // subject to mAddedSubjectList a second time.
        checkBox.setChecked(subjectLession.isChecked());
        if (type!=null && !type.equalsIgnoreCase("main")){
            tv_SubjectName.setVisibility(View.VISIBLE);
            if (subjectLession.isChecked()){
                checkBox.setClickable(false);
            }
        }
        checkBox.setText(subjectLession.getSubjects_Name());
        tv_SubjectName.setTag(subjectLession.getClassId());
        checkBox.setTag(subjectLession.getSubjects_Id());
        ll.addView(v);
        linearLayout.addView(ll);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Ticking appends without a duplicate check. Unticking removes the first entry
                // equal to this object.
                if (isChecked){
                    subjectLession.setChecked(true);
                    mAddedSubjectList.add(subjectLession);
                }else{
                    subjectLession.setChecked(false);
                    mAddedSubjectList.remove(subjectLession);
                }

            }
        });

        tv_SubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal also clears the shared object's flag, so the subject shows unticked the
                // next time the dialog is drawn.
                subjectLession.setChecked(false);
                mAddedSubjectList.remove(subjectLession);
                linearLayout.removeView(ll);

                // When the last subject is removed, the panel and the count view are hidden.
                // Lesson and question lists keep their entries.
                if (mAddedSubjectList!=null && mAddedSubjectList.size()==0){
                    llForPaperFor.setVisibility(View.GONE);
                    tv_forQuestionCount.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds a lesson row with the same pattern as subject rows, but it feeds
     * mAddedLessonAccToSubjectList and shows the lesson's chapter name.
     */
    public void setLayoutOfQuestionLesson(LinearLayout linearLayout, GetLessonAccToSubject lesson, String type) {

        LinearLayout ll = new LinearLayout(QuestionaireGenerateActivity.this);
        View v = LayoutInflater.from(QuestionaireGenerateActivity.this).inflate(R.layout.custom_layout_view_checkbox, null);
        TextView tv_SubjectName = v.findViewById(R.id.tv_SubjectName);
        CheckBox checkBox=v.findViewById(R.id.tv_CheckBox);
        checkBox.setChecked(lesson.isChecked());
        if (type!=null && !type.equalsIgnoreCase("main")){
            tv_SubjectName.setVisibility(View.VISIBLE);
            if (lesson.isChecked()){
                checkBox.setClickable(false);
            }

        }
        checkBox.setText(lesson.getChapterNameOrLessionName());
        tv_SubjectName.setTag(lesson.getBook_Id());
        checkBox.setTag(lesson.getUnit_Id());
        ll.addView(v);
        linearLayout.addView(ll);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    lesson.setChecked(true);
                    mAddedLessonAccToSubjectList.add(lesson);
                }else{
                    lesson.setChecked(false);
                    mAddedLessonAccToSubjectList.remove(lesson);
                }

            }
        });

        tv_SubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lesson.setChecked(false);
                mAddedLessonAccToSubjectList.remove(lesson);
                linearLayout.removeView(ll);

                // Removing the last lesson hides and empties the question rows.
                // mAddedGetQuestionAccToLesson keeps its entries, so Generate still prints them.
                if (mAddedLessonAccToSubjectList!=null && mAddedLessonAccToSubjectList.size()==0){

                    llForQuestionsView.setVisibility(View.GONE);
                    llForQuestionsView.removeAllViews();

                    tv_forQuestionCount.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Builds a question row with the same pattern. Ticks here feed mAddedGetQuestionAccToLesson,
     * the list Generate prints, and they also update the count view.
     */
    public void setLayoutOfQuestionLessonQuestion(LinearLayout linearLayout, GetQuestionAccToLesson question, String type) {

        LinearLayout ll = new LinearLayout(QuestionaireGenerateActivity.this);
        View v = LayoutInflater.from(QuestionaireGenerateActivity.this).inflate(R.layout.custom_layout_view_checkbox, null);
        TextView tv_SubjectName = v.findViewById(R.id.tv_SubjectName);
        CheckBox checkBox=v.findViewById(R.id.tv_CheckBox);
        checkBox.setChecked(question.isChecked());
        if (type!=null && !type.equalsIgnoreCase("main")){
            tv_SubjectName.setVisibility(View.VISIBLE);
            if (question.isChecked()){
                checkBox.setClickable(false);
            }
        }
        checkBox.setText(question.getQuestion_Text());
        tv_SubjectName.setTag(question.getQuestion_Id());
        checkBox.setTag(question.getSubject_Id());
        ll.addView(v);
        linearLayout.addView(ll);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    question.setChecked(true);
                    mAddedGetQuestionAccToLesson.add(question);

                    if (mAddedGetQuestionAccToLesson!=null && mAddedGetQuestionAccToLesson.size()>0){
                        tv_forQuestionCount.setVisibility(View.VISIBLE);
                    }

                    // The count text is the total_questions string followed by the list size, so
                    // the third tick shows that string with 3 appended.
                    tv_forQuestionCount.setText(getResources().getString(R.string.total_questions)+ mAddedGetQuestionAccToLesson.size());

                }else{
                    question.setChecked(false);
                    mAddedGetQuestionAccToLesson.remove(question);
                    // At zero the count view stays visible and shows the string with 0 appended.
                    if (mAddedGetQuestionAccToLesson!=null && mAddedGetQuestionAccToLesson.size()==0){
                        tv_forQuestionCount.setVisibility(View.VISIBLE);
                    }
                    tv_forQuestionCount.setText(getResources().getString(R.string.total_questions)+ mAddedGetQuestionAccToLesson.size());
                }

            }
        });

        tv_SubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                question.setChecked(false);
                // The remove label drops the question from the printed list and removes its row.
                // The question panel hides once no ticked question remains.
                mAddedGetQuestionAccToLesson.remove(question);
                linearLayout.removeView(ll);

                if (mAddedGetQuestionAccToLesson!=null && mAddedGetQuestionAccToLesson.size()==0){
                    llForQuestionsView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Tests the inclusive range U+0900 to U+097F, which is the Unicode Devanagari block that
     * containsHindi checks through Character.UnicodeBlock.
     */
    private boolean isDevanagariCharacter(char character) {
        return character >= '\u0900' && character <= '\u097F';
    }

}
