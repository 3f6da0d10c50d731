/*
 * Collects an exam date and a class, subject and book from three cascading spinners, then passes
 * the chosen IDs to LessonViewToAddQuestionsActivity. onCreate fills the spinners from cached
 * local tables. Picking a class fetches that class's subjects over the network, and picking a
 * subject fetches its books. Each non-empty response overwrites the matching local table and
 * rebuilds the next spinner. Every spinner holds "--Select--" at index 0, and a name-to-ID HashMap
 * per spinner turns the shown name into the ID sent to the server or the next screen. The activity
 * also requests runtime permissions on start and can post a notification that opens a PDF.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ClassSection;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.OMR_Scanner.Activity.DashBoard;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.AddSubjectLessonActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAddSubjectLessonActivity extends BaseActivity {
    Spinner spnClass, spn_Subject, spn_Book;
    AppCompatButton btnGenerate;
    EditText etExamDate;
    /**
     * Read only in onRequestPermissionsResult, where a non-null value is handed to
     * showNotification once notification permission is granted.
     */
    Uri pdfUri = null;
    List<SubjectLession> mSubjectList = new ArrayList<>();
    List<BookData> mBookList = new ArrayList<>();
    List<GetLessonAccToSubject> getLessonAccToSubjectList = new ArrayList<>();
    List<ClassMasterData> mClassList = new ArrayList<>();
    /**
     * Each map is keyed by display name, so two rows with the same name collapse into one entry.
     * The later row's ID wins, and both spinner entries then resolve to that ID.
     */
    HashMap<String, String> hashMapClasses = new HashMap<>();
    HashMap<String, String> hashMapSubjects = new HashMap<>();
    HashMap<String, String> hashMapBooks = new HashMap<>();
    /**
     * Each array backs one spinner. Slot 0 holds "--Select--", so the length is list size + 1 and
     * list item i sits at index i + 1; for example, three books give a four-slot array.
     */
    String[] ArrClass, ArrSubjects, ArrBooks;
    TextView tvTotalQuestionsInputSetData,tvSubjectName,tvNoOfTotalQuestions;
    int totalQuestion = 0;
    LinearLayout llForNumberOfSubjects,llForNumberOfViewSubjects,llForLesson;
    AppCompatButton btnAddLesson;
    /**
     * classselection is forwarded unchanged as the "GenerateQuestions" extra to all three screens
     * this activity starts.
     */
    String monthdata, yeardata, classselection;
    boolean _isGreater = false;
    /**
     * Shared by onCreate and the subject and book callbacks. Each user opens it before reading or
     * writing and closes it afterwards.
     */
    DataSources dataSource;
    /**
     * Filled from the local tables in onCreate. GetlstClass replaces classList with the server
     * list when the cache is empty.
     */
    List<lstClass>classList= new ArrayList<>();
    List<SubjectLession>subjectLessions= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_subject_lesson);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("प्रश्न पत्र बनाएं");
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findIds();
        getAllPermissionone();


        // Empties the shared GlobalClass question list before a new paper is started, so entries
        // left from an earlier visit are not reused by the following screens.
        if (GlobalClass.globalMainQuestionAccToLessonList.size() > 0) {
            GlobalClass.globalMainQuestionAccToLessonList.clear();
        }

        // The cached class, subject and book lists must be read between open and close.
        // setSpinnerData then turns them into adapters, or fetches classes when the class cache is
        // empty.
        dataSource = new DataSources(this);
        dataSource.open();
        dataSource.getTraineeDetails();
        classList = dataSource.getList_lstClass();
        subjectLessions=dataSource.gettbl_selected_subjects();
        mBookList=dataSource.gettbl_selected_Books();
        dataSource.close();
        setSpinnerData();


        // Calendar.MONTH is zero-based, so March reads as 2 and is stored as "3".
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int year = cal.get(Calendar.YEAR);
        yeardata = year + "";
        monthdata = (month + 1) + "";
        spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinners report a selection when their adapter is first set, which lands on the
                // placeholder at index 0. This check skips that case, so no request is sent until
                // a real class is picked.
                if (spnClass.getSelectedItem() != null && !spnClass.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                    if (AndroidUtils.checkYourMobileDataConnection(NewAddSubjectLessonActivity.this)) {
                        // The class ID is found by the displayed class name through
                        // hashMapClasses.
                        GetSubjectAccToClasses(hashMapClasses.get(spnClass.getSelectedItem().toString()));
                    } else {
                        Toast.makeText(NewAddSubjectLessonActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spn_Subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The book request needs both IDs. The class ID is taken from whatever the class
                // spinner currently shows, not from the class used to load these subjects.
                if (spn_Subject.getSelectedItem() != null && !spn_Subject.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                    if (AndroidUtils.checkYourMobileDataConnection(NewAddSubjectLessonActivity.this)) {
                        GetBooksData( hashMapClasses.get(spnClass.getSelectedItem().toString()),hashMapSubjects.get(spn_Subject.getSelectedItem().toString()));
                    } else {
                        Toast.makeText(NewAddSubjectLessonActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
                    }
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // Nothing is started until validate passes. CLEAR_TOP with NEW_TASK and the finish call
        // remove this screen, so Back from the next screen does not return here.
        btnGenerate.setOnClickListener(v -> {
            if (validate()) {
                Intent intent = new Intent(this, LessonViewToAddQuestionsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("GenerateQuestions", classselection);
                intent.putExtra("ExamDate", etExamDate.getText().toString());
                // Each ID is looked up by the spinner's current display name in its map.
                intent.putExtra("ClassId", hashMapClasses.get(spnClass.getSelectedItem().toString()));
                intent.putExtra("SubjectId",hashMapSubjects.get(spn_Subject.getSelectedItem().toString()));
                intent.putExtra("SubjectName", spn_Subject.getSelectedItem().toString());
                intent.putExtra("BookId", hashMapBooks.get(spn_Book.getSelectedItem().toString()));
                startActivity(intent);
                finish();
            }
        });

        // These two buttons open their screens on top without finishing this one, and both carry
        // the same classselection extra.
        btnAddLesson.setOnClickListener(v -> startActivity(new Intent(this, AddSubjectLessonActivity.class).putExtra("GenerateQuestions", classselection)));
        findViewById(R.id.btnQuestionaireGenerate).setOnClickListener(v -> startActivity(new Intent(this, QuestionaireGenerateActivity.class).putExtra("GenerateQuestions", classselection)));

        // Tapping the right-hand drawable opens a date picker
        etExamDate.setOnTouchListener((v, event) -> {
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand
            // drawable.
            final int DRAWABLE_RIGHT = 2;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts when its X is within one drawable width of the field's right edge.
                // With getRight 1000 and a 60-pixel icon, any release at X 940 or more opens the
                // picker.
                if (event.getRawX() >= (etExamDate.getRight() - etExamDate.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    final Calendar calendar = Calendar.getInstance();
                    int pickerYear = calendar.get(Calendar.YEAR);
                    int pickerMonth = calendar.get(Calendar.MONTH);
                    int day = calendar.get(Calendar.DAY_OF_MONTH);
                    // The picker starts on today's date, and its month is zero-based, so 1 is
                    // added. Day 5 with monthOfYear 2 gives "05/03/" followed by the four-digit
                    // year.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(v.getContext(), (view, year1, monthOfYear, dayOfMonth) -> {
                        String formattedDate = String.format(Locale.getDefault(), "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year1);
                        etExamDate.setText(formattedDate);
                    }, pickerYear, pickerMonth, day);
                    datePickerDialog.show();
                    // Returning true consumes the tap on the icon. Returning false elsewhere lets
                    // the field handle the touch as normal text input.
                    return true;
                }
            }
            return false;
        });
        // Formats eight typed digits as dd/MM/yyyy
        etExamDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Slashes are stripped first so the digit count can be checked. Reformatting
                // happens only when exactly eight characters were entered with no slash at all;
                // for example, "12345678" becomes "12/34/5678". The digits are not checked as a
                // valid day or month.
                String enteredText = s.toString().replace("/", "");

                if (enteredText.length() == 8 && !s.toString().contains("/")) {

                    try {
                        String formattedDate = enteredText.substring(0, 2) + "/" +
                                enteredText.substring(2, 4) + "/" +
                                enteredText.substring(4, 8);
                        // The watcher is detached before setText because setText would otherwise
                        // call afterTextChanged again from inside itself. It is re-attached
                        // afterwards so later typing is still formatted.
                        etExamDate.removeTextChangedListener(this);
                        etExamDate.setText(formattedDate);
                        // Moves the cursor to the end of the new ten-character text; without this,
                        // the cursor position after setText is left to the widget.
                        etExamDate.setSelection(formattedDate.length());

                        etExamDate.addTextChangedListener(this);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });


    }

    /**
     * Shows a non-cancellable progress dialog and requests the books for one class and subject,
     * passing an empty first argument. A 200 response with a non-empty list replaces the local
     * book table and rebuilds the book spinner. An empty list dismisses the dialog and leaves the
     * old spinner in place.
     */
    private void GetBooksData(String classId, String subjectId) {
        ProgressDialog progressDialog = null;
        progressDialog = new ProgressDialog(NewAddSubjectLessonActivity.this);
        progressDialog.setMessage("Subjects Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<List<BookData>> bookCall = ApiClass.getClient(this).create(RetrofitInterface.class).GetListGetBookData("",classId,subjectId);
        ProgressDialog finalProgressDialog = progressDialog;
        bookCall.enqueue(new Callback<List<BookData>>() {
            @Override
            public void onResponse(Call<List<BookData>> call, Response<List<BookData>> response) {

                // The dialog is dismissed in every outcome: success, non-200 status, a null body
                // and network failure. Only the non-200 path shows a toast, which contains the
                // status code.
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (finalProgressDialog != null){
                        finalProgressDialog.dismiss();
                    }
                    mBookList = response.body();
                    if (mBookList != null && mBookList.size()>0) {
                        dataSource.open();
                        // The old rows are deleted before the insert, so the table holds only the
                        // most recently fetched subject's books. onCreate reads these rows on the
                        // next launch.
                        dataSource.deletetblAccBooks();
                        for (BookData bookData: mBookList) {
                            dataSource.insert_tbl_selected_Books(bookData);
                        }
                        dataSource.close();

                        if (mBookList != null && mBookList.size() > 0) {
                            // A new array is sized to the response, with the placeholder in slot
                            // 0.
                            ArrBooks = new String[mBookList.size() + 1];
                            ArrBooks[0] = "--Select--";
                            // Clearing the map stops book names from a previous subject from still
                            // resolving to IDs.
                            if (hashMapBooks != null && hashMapBooks.size() > 0) {
                                hashMapBooks.clear();
                            }
                            for (int i = 0; i < mBookList.size(); i++) {
                                ArrBooks[i + 1] = mBookList.get(i).getBookName();
                                hashMapBooks.put(mBookList.get(i).getBookName(), mBookList.get(i).getBook_Id());
                            }
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(NewAddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrBooks);
                            spn_Book.setAdapter(arrayAdapter);
                        }
                    }
                } else {
                    if (finalProgressDialog != null) {
                        finalProgressDialog.dismiss();
                    }
                    Toast.makeText(NewAddSubjectLessonActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<BookData>> call, Throwable t) {
                if (finalProgressDialog != null) {
                    finalProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Binds the widget fields. onCreate must call this before attaching listeners or building
     * adapters, since those steps dereference these fields.
     */
    private void findIds() {
        spnClass = findViewById(R.id.spn_Class);
        spn_Subject = findViewById(R.id.spn_Subject);
        spn_Book = findViewById(R.id.spn_Book);
        btnGenerate = findViewById(R.id.btnGenerate);
        etExamDate = findViewById(R.id.etExamDate);
        tvTotalQuestionsInputSetData = findViewById(R.id.tv_TotalQuestionsInputSetData);
        llForNumberOfSubjects = findViewById(R.id.llForNumberOfSubjects);
        llForNumberOfViewSubjects = findViewById(R.id.llForNumberOfViewSubjects);
        tvSubjectName = findViewById(R.id.tv_SubjectName);
        btnAddLesson = findViewById(R.id.btnAddLesson);
        llForLesson = findViewById(R.id.llForLesson);

    }


    /**
     * Checks the fields in a fixed order and stops at the first failure with one toast. The date
     * is only checked for being non-empty, not for format or range. Spinner position 0 is the
     * placeholder, so it counts as no selection.
     */
    private boolean validate() {
        boolean isValid = true;

        String inputDate = etExamDate.getText().toString().trim();
        if (inputDate.isEmpty()) {
            Toast.makeText(NewAddSubjectLessonActivity.this, "कृपया परीक्षा तिथि चुनें!", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (spnClass.getSelectedItem() == null || spnClass.getSelectedItemPosition() == 0) {
            Toast.makeText(NewAddSubjectLessonActivity.this, getString(R.string.please_select_class), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (spn_Subject.getSelectedItem() == null || spn_Subject.getSelectedItemPosition() == 0) {
            Toast.makeText(NewAddSubjectLessonActivity.this, getString(R.string.please_select_subject), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (spn_Book.getSelectedItem() == null || spn_Book.getSelectedItemPosition() == 0) {
            Toast.makeText(NewAddSubjectLessonActivity.this, getString(R.string.please_select_book), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The question-total text must parse as an int, and the parsed value is discarded. "" or
        // "abc" fails, while "0" or "-3" passes.
        String totalText = tvTotalQuestionsInputSetData.getText().toString().trim();

        try {
            Integer.parseInt(totalText);
        } catch (NumberFormatException e) {
            Toast.makeText(NewAddSubjectLessonActivity.this, "प्रश्न वितरण अमान्य है!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return isValid;
    }
    /**
     * Builds the three spinner adapters from classList, subjectLessions and mBookList. Only an
     * empty class list falls back to the network. An empty subject or book list leaves that
     * spinner's adapter as it was.
     */
    private void setSpinnerData() {
        if (classList != null && classList.size() > 0) {
            ArrClass = new String[classList.size() + 1];
            ArrClass[0] = "--Select--";
            if (hashMapClasses != null && hashMapClasses.size() > 0) {
                hashMapClasses.clear();
            }
            for (int i = 0; i < classList.size(); i++) {
                ArrClass[i + 1] = classList.get(i).getClass_Name();
                // Class names double as keys, so the ID later sent is whichever row with that name
                // was put last.
                hashMapClasses.put(classList.get(i).getClass_Name(), classList.get(i).getClass_ID());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ArrClass);
            spnClass.setAdapter(arrayAdapter);
        }
        else {
            if (AndroidUtils.checkYourMobileDataConnection(NewAddSubjectLessonActivity.this)) {
                // GetlstClass calls this method again only after it has stored a non-empty list,
                // so the second call takes the branch above and cannot loop.
                GetlstClass();
            } else {
                Toast.makeText(NewAddSubjectLessonActivity.this, "कोई इंटरनेट कनेक्शन उपलब्ध नहीं है!!!", Toast.LENGTH_SHORT).show();
            }
        }


        if (subjectLessions != null && subjectLessions.size()>0)
        {
            ArrSubjects= new String[subjectLessions.size() + 1];
            ArrSubjects[0]= "--Select--";
            if (hashMapSubjects!= null && hashMapSubjects.size()>0)
            {
                hashMapSubjects.clear();
            }
            for (int i=0;i<subjectLessions.size();i++)
            {
                ArrSubjects[i + 1] = subjectLessions.get(i).getSubjects_Name();
                hashMapSubjects.put(subjectLessions.get(i).getSubjects_Name(),subjectLessions.get(i).getSubjects_Id() );
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ArrSubjects);
            spn_Subject.setAdapter(adapter);
        }
        if (mBookList != null && mBookList.size() > 0) {
            ArrBooks = new String[mBookList.size() + 1];
            ArrBooks[0] = "--Select--";
            if (hashMapBooks != null && hashMapBooks.size() > 0) {
                hashMapBooks.clear();
            }
            for (int i = 0; i < mBookList.size(); i++) {
                ArrBooks[i + 1] = mBookList.get(i).getBookName();
                hashMapBooks.put(mBookList.get(i).getBookName(), mBookList.get(i).getBook_Id());
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, ArrBooks);
            spn_Book.setAdapter(arrayAdapter);
        }
    }

    /**
     * Shows a blocking progress dialog and fetches the class list. A 200 response with a non-empty
     * list replaces tbl_lstClass and rebuilds the spinners. The dialog is dismissed on every path.
     */
    private void GetlstClass() {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences sharedpreferences = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Copies the saved "URL" value from the "ApiURL" preferences into the static
        // CallWebApi.url before the Retrofit call is built. The value is null if it was never
        // saved.
        CallWebApi.url = sharedpreferences.getString("URL", null);
        Call<ClassSection> classSectionCall = ApiClass.getClient(this).create(RetrofitInterface.class).GetClassSection();
        classSectionCall.enqueue(new Callback<ClassSection>() {
            @Override
            public void onResponse(Call<ClassSection> call, Response<ClassSection> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                if (response.body() != null && response.code() == 200) {
                    ClassSection classSection = response.body();
                    DataSources dataSources = new DataSources(NewAddSubjectLessonActivity.this);
                    dataSources.open();
                    // classList is reassigned to the server list before the null and size checks.
                    // The setSpinnerData call below reads this field.
                    classList = classSection.getLstClass();
                    if (classList != null && classList.size() > 0) {
                        dataSources.delete_tbl_lstClass();
                        for (lstClass lstclass : classList) {
                            dataSources.insert_tbl_lstClass(lstclass);
                        }
                    }
                    dataSources.close();
                    if (classList != null && classList.size() > 0) {
                        // This also re-runs the subject and book adapter setup from their current
                        // fields, which resets those spinners to index 0.
                        setSpinnerData();
                    }

                } else {
                    // A non-200 status or a null body shows "Error" followed by the status code.
                    Toast.makeText(NewAddSubjectLessonActivity.this, "Error" + response.code(), Toast.LENGTH_SHORT).show();
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClassSection> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(NewAddSubjectLessonActivity.this, "Something wrong: " + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Mirrors GetBooksData one level up. It loads subjects for a class, replaces the local subject
     * table with any non-empty result and rebuilds the subject spinner.
     */
    private void GetSubjectAccToClasses(String classId) {
        ProgressDialog progressDialog = null;
        progressDialog = new ProgressDialog(NewAddSubjectLessonActivity.this);
        progressDialog.setMessage("Subjects Data is Loading, Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        Call<List<SubjectLession>> subjectCall = ApiClass.getClient(this).create(RetrofitInterface.class).GetListSubjectForSixToEight("",classId);
        ProgressDialog finalProgressDialog = progressDialog;
        subjectCall.enqueue(new Callback<List<SubjectLession>>() {
            @Override
            public void onResponse(Call<List<SubjectLession>> call, Response<List<SubjectLession>> response) {

                // The dialog is dismissed on every path. A 200 response with a null body falls
                // into the else branch and shows its status code.
                if (response != null && response.code() == 200 && response.body() != null) {
                    if (finalProgressDialog != null){
                        finalProgressDialog.dismiss();
                    }
                    mSubjectList = response.body();
                    if (mSubjectList != null && mSubjectList.size()>0) {
                        dataSource.open();
                        dataSource.deletetblAccName("tbl_selected_subjects ");
                        for (SubjectLession subjectLession: mSubjectList) {
                            // Each subject is tagged with the class currently shown in the class
                            // spinner, read when the response arrives, so stored rows record the
                            // class they belong to.
                            subjectLession.setClassId(hashMapClasses.get(spnClass.getSelectedItem().toString()));
                            dataSource.insert_tbl_selected_subjects(subjectLession);
                        }
                        dataSource.close();

                        if (mSubjectList != null && mSubjectList.size() > 0) {
                            ArrSubjects = new String[mSubjectList.size() + 1];
                            ArrSubjects[0] = "--Select--";
                            if (hashMapSubjects != null && hashMapSubjects.size() > 0) {
                                hashMapSubjects.clear();
                            }
                            for (int i = 0; i < mSubjectList.size(); i++) {
                                ArrSubjects[i + 1] = mSubjectList.get(i).getSubjects_Name();
                                hashMapSubjects.put(mSubjectList.get(i).getSubjects_Name(), mSubjectList.get(i).getSubjects_Id());
                            }
                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(NewAddSubjectLessonActivity.this, android.R.layout.simple_spinner_item, ArrSubjects);
                            // A new adapter puts the subject spinner back on "--Select--", and its
                            // listener ignores that position, so no book request follows until a
                            // subject is picked.
                            spn_Subject.setAdapter(arrayAdapter);
                        }
                    }
                } else {
                    if (finalProgressDialog != null) {
                        finalProgressDialog.dismiss();
                    }
                    Toast.makeText(NewAddSubjectLessonActivity.this, "" + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<SubjectLession>> call, Throwable t) {
                if (finalProgressDialog != null) {
                    finalProgressDialog.dismiss();
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar's up arrow is routed to onBackPressed, so both paths go to DashBoard.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. CLEAR_TOP then brings an existing DashBoard
        // in the task to the front and removes the activities above it.
        super.onBackPressed();
        Intent intent = new Intent(this, DashBoard.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the one showNotification uses for notification permission. On a grant
        // it retries showNotification, which then passes its permission check. Other codes,
        // including 102 from getAllPermissionone, go only to super.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pdfUri != null) {
                    showNotification(this, pdfUri);
                }
            } else {
                Toast.makeText(this, "सूचनाएं दिखाने के लिए अधिसूचना अनुमति आवश्यक है.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true as soon as any character lies in the Unicode Devanagari block. An empty string
     * returns false.
     */
    private boolean containsHindi(String text) {
        for (char c : text.toCharArray()) {
            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.DEVANAGARI) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks each of the six permissions and requests only those not yet granted, in one system
     * dialog with request code 102. When all six are already granted, no dialog appears.
     */
    private void getAllPermissionone() {
        List<String> permissions = new ArrayList<>();
        List<String> permissionneeded = new ArrayList<>();
        permissionneeded.clear();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        for (int i = 0; i < permissions.size(); i++) {
            if (ActivityCompat.checkSelfPermission(this, permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                permissionneeded.add(permissions.get(i));
            }
        }
        if (permissionneeded.size() > 0) {
            // requestPermissions takes a String array, so the collected list is copied into one in
            // the same order.
            String[] muiltiPermissionlist = new String[permissionneeded.size()];
            for (int j = 0; j < permissionneeded.size(); j++) {
                muiltiPermissionlist[j] = permissionneeded.get(j);
            }
            ActivityCompat.requestPermissions(this, muiltiPermissionlist, 102);
        }
    }





    /**
     * On API 33 and above without notification permission, it asks for that permission with code 1
     * and returns at once. onRequestPermissionsResult calls it again after a grant. Otherwise it
     * registers the channel and posts a notification whose tap opens the PDF.
     */
    private void showNotification(Context context, Uri pdfUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
                return;
            }
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "pdf_channel";
        CharSequence channelName = "PDF Notifications";
        String channelDescription = "Channel for PDF notifications";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        // Creating a channel whose ID already exists does not make a second channel, so calling
        // this on every notification is harmless.
        notificationManager.createNotificationChannel(channel);
        try {
            Uri contentUri = pdfUri;
            if ("file".equals(pdfUri.getScheme())) {
                File file = new File(pdfUri.getPath());
                contentUri = FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".provider",
                        file
                );
            }
            Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
            openFileIntent.setDataAndType(contentUri, "application/pdf");
            // This flag lets the viewer app read the content URI without holding storage
            // permission itself.
            openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            openFileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent;
            // When no installed app can view PDFs, no tap intent is attached. The notification is
            // still posted.
            if (openFileIntent.resolveActivity(context.getPackageManager()) == null) {

                pendingIntent = null;
            } else {
                // From API 31, PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
                // there. Request code 0 with FLAG_UPDATE_CURRENT reuses a matching existing
                // PendingIntent and updates its extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(context, 0, openFileIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, openFileIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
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

            // The fixed ID 1 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(1, builder.build());
        } catch (Exception e) {
            // Any exception, such as FileProvider rejecting a path outside its configured roots,
            // is printed, and no notification is shown.
            e.printStackTrace();
        }
    }
}
