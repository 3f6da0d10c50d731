/*
 * Renders a feedback questionnaire for the trainee and uploads the answers. Questions come from
 * the local database. Only when none are stored, a network is present and the trainee's training
 * end date equals today does it fetch them from the server, and then only after 13:30. Each
 * question becomes a card in ll_feedback_dynamic, and the card's input listener writes a
 * Questionaier into the answers map under the question's index. On submit, validation walks the
 * cards in the same order as the questions list, then the answers and trainee details are packed
 * into a Feedback and posted with Retrofit.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Batch;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Feedback;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Option;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Questionaier;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewFeedback extends AppCompatActivity {

    LinearLayout ll_feedback_dynamic;
    TextView btn_SubmitTextQuestion;
    /**
     * Questions in display order. Card i in ll_feedback_dynamic is built from element i, and
     * validation depends on that match. getQuestionaierData replaces this list with the server's
     * list.
     */
    private List<Questionaier> questions;
    /**
     * Keyed by question index, so changing an answer overwrites the earlier one. Questions the
     * user never touched have no entry, and entries are only added or replaced, never removed.
     */
    HashMap<Integer, Questionaier> answers = new HashMap<>();

    Bundle bundle;
    DataSources dataSources;
    Batch batchobj;
    String Post="";
    /**
     * Loaded from the database in onCreate and read for the training end date check. The submit
     * handler reads its own fresh copy instead.
     */
    Trainee trainee;

    /**
     * Encodes the text's bytes in the platform default charset with Base64.DEFAULT and returns the
     * result as a string. Only the rating listener uses it, passing the float as text, so a rating
     * of 4 is encoded from "4.0".
     */
    public static String base64Encode(String token) {
        byte[] encodeValue = Base64.encode(token.getBytes(), Base64.DEFAULT);
        return new String(encodeValue, Charset.forName("UTF-8"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_feedback);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Feedback));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));

        Intent intent = getIntent();
        // Extras are read only when a bundle is present. getStringExtra gives null for a missing
        // key, so Post can end up null rather than its empty default.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            batchobj = (Batch) bundle.getSerializable("batchobj");
            Post = intent.getStringExtra("Post");
        }

        ll_feedback_dynamic = (LinearLayout) findViewById(R.id.ll_feedback_dynamic);
        btn_SubmitTextQuestion = (TextView) findViewById(R.id.btn_SubmitTextQuestion);
        ll_feedback_dynamic=(LinearLayout)findViewById(R.id.ll_feedback_dynamic);


        // The database is opened just long enough to read the stored questions and the trainee
        // record, then closed before any view is built.
        dataSources = new DataSources(NewFeedback.this);
        dataSources.open();
        questions = dataSources.getListOf_tbl_Questionaier();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        // Today's date as day-month-year with dashes, in Asia/Kolkata time. It is compared
        // case-insensitively with the stored end date string, so both must use this exact format
        // for the match to succeed.
        SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");

        date.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String indianTime = date.format(Calendar.getInstance().getTime());

        // Stored questions win: the server is contacted only when the local list is null or empty.
        if (questions != null && questions.size() > 0) {
            for (int i = 0; i < questions.size(); i++) {
                loadQuestion(i);
            }
        } else {

            // Without a network only a toast appears. No cards are built and the submit button
            // stays visible, so a click validates an empty layout and finds no answers to send.
            if (!AndroidUtils.checkYourMobileDataConnection(NewFeedback.this)) {

                Toast.makeText(NewFeedback.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            } else {

                // 13:30:00 today, built from Calendar.getInstance() in the device's default time
                // zone, unlike the Asia/Kolkata date above. Milliseconds are kept from the current
                // time.
                Calendar now = Calendar.getInstance();
                Calendar oneThirty = Calendar.getInstance();
                oneThirty.set(Calendar.HOUR_OF_DAY, 13);  // 1 PM (24-hour format)
                oneThirty.set(Calendar.MINUTE, 30);

                oneThirty.set(Calendar.SECOND, 0);
                // Check if the training end date is equal to today's date
                if (trainee.getTraining_EndDate() != null) {
                    // Reached only for a non-null end date. A null end date runs none of these
                    // branches, leaving the screen empty with no popup and no fetch.
                    if (indianTime.equalsIgnoreCase(trainee.getTraining_EndDate())) {
                        // If the current time is after 1:30 PM, allow feedback call
                        if (now.after(oneThirty)) {
                            // Questions are loaded asynchronously, so the cards appear only when
                            // the response arrives.
                            getQuestionaierData();
                        } else {
                            // If the current time is not after 1:30 PM, show a message
                            btn_SubmitTextQuestion.setVisibility(View.GONE);
                            // OK on this popup starts the dashboard, so the user cannot stay on
                            // the empty form.
                            showPopup(NewFeedback.this,"Please wait until after 1:30 PM to provide your feedback.");
                        }
                    } else {
                        // If the training end date is not today, show a message
                        btn_SubmitTextQuestion.setVisibility(View.GONE);
                        showPopup(NewFeedback.this,"Feedback is not scheduled for "+indianTime+".");

                    }
                }

            }

        }
        btn_SubmitTextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first. Even when it passes, nothing is sent if no listener has
                // recorded an answer yet.
                if (validation()) {
                    if (answers != null && answers.size() > 0) {
                        // Trainee details are reread at click time into a local variable that
                        // shadows the field.
                        DataSources sources = new DataSources(NewFeedback.this);
                        sources.open();
                        com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee trainee = sources.getTraineeDetails();
                        sources.close();

                        Feedback feedback = new Feedback();
                        // The batch id is set only for a non-null, non-blank TS_ID; otherwise
                        // Feedback keeps its own default.
                        if (trainee.getTS_ID() != null && !trainee.getTS_ID().equalsIgnoreCase(""))
                            feedback.setBatch_id(trainee.getTS_ID());
                        feedback.setP02_PersonId(trainee.getTraineeID());
                        List<Questionaier> questionaierList = new ArrayList<>();
                        // HashMap iteration order is unspecified, so the responses need not follow
                        // question order. Each response carries its own Question_Id.
                        for (Questionaier q : answers.values()) {
                            questionaierList.add(q);
                        }
                        feedback.setQuestionResponse(questionaierList);

                        Feedback.createJsonFromObject(feedback);
                        // Upload only when a network connection is available
                        if (!AndroidUtils.checkYourMobileDataConnection(NewFeedback.this)) {
                            Toast.makeText(NewFeedback.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        } else {
                            // uploadFeedbackOnServer

                            SaveFeedBack(feedback);

                        }
                    }
                }
            }
        });

    }

    /**
     * Shows a non-cancelable note whose only button starts DashboardActivity_SIRD and dismisses
     * the dialog. This activity is not finished.
     */
    private void showPopup(NewFeedback newFeedback, String message) {
        new AlertDialog.Builder(newFeedback)
                .setTitle("Note :")
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> {
                    Intent intent=new Intent(NewFeedback.this, DashboardActivity_SIRD.class);
                    startActivity(intent);
                    dialog.dismiss();

                })
                .setCancelable(false)
                .show();
    }

    /**
     * Checks each rendered card against questions.get(i) by position, where child 0 is the label
     * and child 1 the input. Returns false at the first unanswered card, with a toast whose number
     * i+1 matches the on-screen numbering. Returns true when every card passes or the layout is
     * empty. Types other than the five listed are not checked.
     */
    private boolean validation() {
        if (ll_feedback_dynamic.getChildCount() > 0) {
            for (int i = 0; i < ll_feedback_dynamic.getChildCount(); i++) {

                if (questions.get(i).getQuestionType().equalsIgnoreCase("Single Choice Question")) {
                    // The instanceof test lets a card with no RadioGroup through. That happens
                    // when options are null and child 1 is the spacer.
                    if (((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1) instanceof RadioGroup && ((RadioGroup) ((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1)).getCheckedRadioButtonId() == -1) {
                        Toast.makeText(NewFeedback.this, "Please select option " + (i + 1), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (questions.get(i).getQuestionType().equalsIgnoreCase("Ratings")) {
                    // A rating of 0 means untouched, since loadQuestion starts every bar at 0 with
                    // whole-star steps.
                    if (((RatingBar) ((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1)).getRating() == 0) {
                        Toast.makeText(NewFeedback.this, "Please fill rating", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (questions.get(i).getQuestionType().equalsIgnoreCase("Subjective")) {
                    EditText editText = (EditText) ((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1);
                    // Only an exactly empty string fails; text made only of spaces passes.
                    if (editText.getText().toString() != null && editText.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(NewFeedback.this, "Please fill answer ", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (questions.get(i).getQuestionType().equalsIgnoreCase("Multiple Choice")) {
                    // loadQuestion has no case for "Multiple Choice", so such a card's child 1 is
                    // the spacer and this check always passes.
                    if (((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1) instanceof RadioGroup && ((RadioGroup) ((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1)).getCheckedRadioButtonId() == -1) {
                        Toast.makeText(NewFeedback.this, "Please select option " + (i + 1), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                } else if (questions.get(i).getQuestionType().equalsIgnoreCase("True/False")) {
                    if (((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1) instanceof RadioGroup && ((RadioGroup) ((LinearLayout) ll_feedback_dynamic.getChildAt(i)).getChildAt(1)).getCheckedRadioButtonId() == -1) {
                        Toast.makeText(NewFeedback.this, "Please select option " + (i + 1), Toast.LENGTH_SHORT).show();
                        return false;
                    }

                }

            }
        }
        return true;
    }

    /**
     * Builds one card for question i: a bold numbered label, an input chosen by question type,
     * then a spacer, and appends it to ll_feedback_dynamic. The listeners capture i and use it as
     * the answers key, so card order, list index and map key stay aligned.
     */
    private void loadQuestion(final int i) {

        final Questionaier q = questions.get(i);
        LinearLayout linearLayout = new LinearLayout(NewFeedback.this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 5);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(10, 5, 5, 5);
        linearLayout.setBackground(getResources().getDrawable(R.drawable.border_for_table_body));
        TextView question_Value = new TextView(NewFeedback.this);
        question_Value.setText((i + 1) + ". " + q.getQuestionText());
        question_Value.setTextColor(getResources().getColor(R.color.black));
        question_Value.setTextSize(16);
        question_Value.setPadding(5, 5, 5, 5);
        question_Value.setGravity(Gravity.AXIS_PULL_AFTER);
        question_Value.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(question_Value);

        String questionType = q.getQuestionType();
        // The switch matches type strings case-sensitively, unlike validation's equalsIgnoreCase,
        // and a null type throws NullPointerException. Unmatched types get no input, which leaves
        // the spacer as child 1.
        switch (questionType) {
            case "Ratings":
                RatingBar ratingBar = new RatingBar(NewFeedback.this);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ratingBar.setLayoutParams(layoutParams1);
                // Five whole stars starting from 0. The initial rating is set before the listener
                // is attached, so building the card records no answer.
                ratingBar.setNumStars(5);
                ratingBar.setStepSize(1.0f);
                ratingBar.setRating(0f);
                ratingBar.setMax(5);


                // Each change replaces this question's entry with the encoded rating text and this
                // question's id.
                ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
                    Questionaier questionaier1 = new Questionaier();
                    questionaier1.setQuestion_Id(q.getQuestion_Id());
                    questionaier1.setResponse(base64Encode(rating + ""));
                    answers.put(i, questionaier1);
                });
                linearLayout.addView(ratingBar);
                break;
            // True/False shares the single-choice rendering. With null options no RadioGroup is
            // added at all.
            case "True/False":
            case "Single Choice Question":
                if (q.getOptions() != null) {
                    RadioGroup radioGroup = new RadioGroup(NewFeedback.this);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 90);
                    layoutParams2.setMargins(20, 0, 20, 5);
                    for (Option o : q.getOptions()) {
                        RadioButton radioButton = new RadioButton(NewFeedback.this);
                        radioButton.setLayoutParams(layoutParams2);
                        // The Option is kept in the tag so the listener can recover its id and
                        // text.
                        radioButton.setTag(o);
                        radioButton.setText(o.getOptionText());
                        radioGroup.addView(radioButton);

                    }
                    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // RadioGroup assigns ids to children added without one, which lets the
                            // activity-wide findViewById locate the checked button.
                            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
                            if (radioButton.isChecked()) {
                                Option mOption = (Option) radioButton.getTag();
                                Questionaier questionaier = new Questionaier();
                                // The question id comes from the option here, not from q. The
                                // option id is stored alongside the encoded option text.
                                questionaier.setQuestion_Id(mOption.getQuestion_Id());
                                questionaier.setResponse(Feedback.base64Encode(mOption.getOptionText()));
                                questionaier.setResponseOptionId(mOption.getOptionId());
                                answers.put(i, questionaier);
                            }

                        }
                    });
                    linearLayout.addView(radioGroup);
                }
                break;
            case "Subjective":
                EditText editTextAnswer = new EditText(NewFeedback.this);
                editTextAnswer.setHint("Enter answer here");
                editTextAnswer.setInputType(InputType.TYPE_CLASS_TEXT);
                editTextAnswer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Runs after every edit, so the stored answer always mirrors the current
                        // text. Clearing the field stores an encoded empty string, and validation
                        // rejects the empty field on screen.
                        Questionaier questionaier = new Questionaier();
                        questionaier.setQuestion_Id(q.getQuestion_Id());
                        questionaier.setResponse(Feedback.base64Encode(s.toString()));
                        answers.put(i, questionaier);
                    }
                });
                linearLayout.addView(editTextAnswer);
                break;
            default:
                break;

        }

        // A 40-pixel gap closes each card. When no input was added, this gap becomes child 1,
        // which validation reads.
        Space space = new Space(NewFeedback.this);
        LinearLayout.LayoutParams layoutParamsSpace = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40);
        space.setLayoutParams(layoutParamsSpace);
        linearLayout.addView(space);

        ll_feedback_dynamic.addView(linearLayout);
    }

    /**
     * Shows a blocking progress dialog, copies the saved base URL into CallWebApi.url before
     * creating the Retrofit client, and posts the Feedback asynchronously. Success needs HTTP 200,
     * a body, and a ResultString other than "Fail" in any case. Anything else, including a network
     * error, ends with the same failure toast and leaves the form filled in.
     */
    private void SaveFeedBack(Feedback feedback) {

        SweetAlertDialog pDialog = new SweetAlertDialog(NewFeedback.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        getSharedPreferences("DeviceID", MODE_PRIVATE).getString("DeviceID", "-1");

        SharedPreferences apiURLPref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // The stored URL, or null if none was saved, is assigned before ApiClass.getClient is
        // called.
        CallWebApi.url = apiURLPref.getString("URL", null);

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        Call<Feedback> call1 = apiService.SaveFeedbackNew(feedback);
        call1.enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

                if (response.code() == 200 && response.body() != null) {
                    Feedback feedback = response.body();
                    if (feedback != null && !feedback.getResultString().equalsIgnoreCase("Fail")) {
                        Toast.makeText(NewFeedback.this, "Feedback Save Successfully!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(NewFeedback.this, DashboardActivity_SIRD.class);
                        // The dashboard is started on success, but this activity is not finished.
                        startActivity(intent);


                    } else {
                        Toast.makeText(NewFeedback.this, "FeedBack Not Submit", Toast.LENGTH_SHORT).show();

                    }
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                    Toast.makeText(NewFeedback.this, "FeedBack Not Submit", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Feedback> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(NewFeedback.this, "FeedBack Not Submit", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Fetches the questionnaire with the same progress dialog and URL setup as SaveFeedBack. On
     * HTTP 200 with a body, a non-null question list replaces questions and every question is
     * rendered; otherwise a toast appears and the layout stays empty. Retrofit on Android delivers
     * these callbacks on the main thread, so adding views here is allowed.
     */
    private void getQuestionaierData() {
        SweetAlertDialog pDialog = new SweetAlertDialog(NewFeedback.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle("" + getResources().getString(R.string.please_wait));
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        SharedPreferences apiURLPref = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = apiURLPref.getString("URL", null);

        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);

        Call<Questionaier> call = apiService.getQuestionaierData();
        call.enqueue(new Callback<Questionaier>() {
            @Override
            public void onResponse(Call<Questionaier> call, Response<Questionaier> response) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

                if (response.code() == 200 && response.body() != null) {
                    Questionaier questionaierObj = response.body();
                    if (questionaierObj != null && questionaierObj.getQuestions() != null) {
                        // A null list from the server leaves questions as the null or empty local
                        // list, so nothing is rendered.
                        questions = questionaierObj.getQuestions();
                    }
                    if (questions != null && questions.size() > 0) {
                        for (int i = 0; i < questions.size(); i++) {
                            loadQuestion(i);
                        }
                    }


                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                    Toast.makeText(NewFeedback.this, "Data Not Save", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Questionaier> call, Throwable t) {
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(NewFeedback.this, "Data Not Save", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemID = item.getItemId();
        // The toolbar up arrow follows the same path as the back key.
        if (itemID == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default. The dashboard is then started
        // fresh, with no extras.
        super.onBackPressed();
        Intent intent = new Intent(this, DashboardActivity_SIRD.class);
        startActivity(intent);
    }
}
