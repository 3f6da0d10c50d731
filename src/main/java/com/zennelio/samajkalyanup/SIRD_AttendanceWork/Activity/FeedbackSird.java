/*
 * Shows a training feedback questionnaire, fetched from a server, and posts the trainee's answers
 * back. onCreate reads the trainee from the local DataSources store. It fetches questions only
 * when online, on the trainee's training end date, after 13:30; otherwise it hides the submit
 * button and explains why in a popup. getQuestion passes each topic to loadQuestion and
 * loadSubQuestion, which build nested LinearLayouts with a RadioGroup or an EditText per question.
 * The answer listeners fill the shared answers map, and on submit Validation walks the same view
 * tree by index before SaveFeedBack posts a Feedback built from that map.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.FeedbackQuestion;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.FeedbackTopic;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Feedback;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Option;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.SIRD.Entity.Questionaier;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackSird extends AppCompatActivity {
    /**
     * Filled at runtime with one child per topic, in the order of the topics in the response;
     * Validation maps topic index i to child i.
     */
    LinearLayout ll_for_main_question_layout;
    TextView btn_SubmitTextQuestionAndAnswer;
    Trainee trainee;
    /**
     * Replaced by the server response once every topic view is built, so Validation can pair each
     * question with its view by index.
     */
    private FeedbackTopic question = new FeedbackTopic();
    /**
     * Keyed by an id generated once per input widget, so each question keeps at most one entry,
     * overwritten by later edits or selections; the values become the submitted responses. A
     * subjective question gets an entry only after its text first changes.
     */
    HashMap<Integer,Questionaier> answers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_feedback_sird);
        // Pads the root view by the system bar insets, because edge-to-edge drawing would
        // otherwise put content under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("" + getResources().getString(R.string.Feedback));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark1));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));
        findViewByIds();
        // The trainee record supplies the end date checked below; it is read once here, and again
        // on submit.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();
        // The date is formatted as day-month-year in the Asia/Kolkata zone and compared as text,
        // so the stored end date must use the same dd-MM-yyyy pattern to match.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String date = dateFormat.format(Calendar.getInstance().getTime());
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            // c1 is now and c2 is today at 13:30:00; feedback opens only when c1 is strictly after
            // c2.
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c2.set(Calendar.HOUR_OF_DAY, 13);
            c2.set(Calendar.MINUTE, 30);
            c2.set(Calendar.SECOND, 0);
            // With no end date stored, nothing runs: no fetch, no popup, and the submit button
            // stays visible over an empty form.
            if (trainee.getTraining_EndDate() != null) {
                if (date.equalsIgnoreCase(trainee.getTraining_EndDate())) {
                    if (c1.after(c2)) {
                        getQuestion();
                    } else {
                        // The button is hidden first; the popup's only button then leaves for the
                        // dashboard.
                        btn_SubmitTextQuestionAndAnswer.setVisibility(View.GONE);
                        String strReason = "कृपया अपनी प्रतिक्रिया देने के लिए दोपहर 1:30 बजे के बाद तक प्रतीक्षा करें |";
                        showPopup(this, strReason);
                    }
                } else {
                    btn_SubmitTextQuestionAndAnswer.setVisibility(View.GONE);
                    String strReason = "आज के लिए फीडबैक निर्धारित नहीं है : " + date;
                    showPopup(this, strReason);
                }
            }
        }else {
            Toast.makeText(this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        // Registered on every path, so a visible button is always wired, even if no questions were
        // loaded.
        AllClickListener();
    }

    private void AllClickListener() {
        btn_SubmitTextQuestionAndAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both checks must pass: Validation for every built question, and at least one
                // recorded answer. If either fails, nothing is sent; Validation shows its own
                // toast, but an empty answers map fails silently.
                if (Validation() && answers!=null && answers.size()>0) {
                    DataSources dataSources = new DataSources(FeedbackSird.this);
                    dataSources.open();
                    Trainee trainee = dataSources.getTraineeDetails();
                    dataSources.close();
                    Feedback feedback = new Feedback();
                    // The batch id is set only for a non-empty TS_ID; otherwise Feedback keeps
                    // whatever default it has.
                    if (trainee.getTS_ID() != null && !trainee.getTS_ID().equalsIgnoreCase(""))
                        feedback.setBatch_id(trainee.getTS_ID());
                    feedback.setP02_PersonId(trainee.getTraineeID());
                    List<Questionaier> questionaierList = new ArrayList<Questionaier>();
                    // HashMap iteration order is not guaranteed, so responses are not promised to
                    // follow the on-screen question order; each carries its own question id.
                    for (Questionaier questionaier:answers.values()) {
                        questionaierList.add(questionaier);
                    }
                    feedback.setQuestionResponse(questionaierList);
                    Feedback.createJsonFromObject(feedback);
                    if (AndroidUtils.checkYourMobileDataConnection(FeedbackSird.this)) {
                        SaveFeedBack(feedback);
                    } else {
                        Toast.makeText(FeedbackSird.this, "" + getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    private boolean Validation() {
        // Returns true when no topics are on screen or the stored topic list is empty, leaving the
        // answers check in the click handler to block submission.
        if (ll_for_main_question_layout.getChildCount() > 0) {
            if (question!=null && question.getTopicQuestions().size()>0) {
                for (int i = 0; i < question.getTopicQuestions().size(); i++) {
                    FeedbackTopic data = question.getTopicQuestions().get(i);
                    List<FeedbackQuestion> questions = data.getQuestion();
                    for(int j = 0; j < questions.size(); j++) {
                        FeedbackQuestion feedbackQuestion = questions.get(j);
                        // Only "Subjective" and "True/False" questions, compared
                        // case-insensitively, are checked; other types have no input widget.
                        if(feedbackQuestion != null && feedbackQuestion.getQuestionType().equalsIgnoreCase("Subjective")) {
                            // The index path mirrors the builders: topic view i, then child j+1
                            // (child 0 is the topic heading), then child 1 of the question box
                            // (child 0 is its text), whose first child is the input.
                            LinearLayout parentLinearLayout = (LinearLayout) ll_for_main_question_layout.getChildAt(i);
                            LinearLayout secondChild = (LinearLayout) parentLinearLayout.getChildAt(j+1);
                            LinearLayout thirdLinearLayout = (LinearLayout) secondChild.getChildAt(1);
                            EditText editText = ((EditText) thirdLinearLayout.getChildAt(0));
                            // Only a fully empty field fails; a field holding just spaces passes.
                            if (editText.getText().toString()!=null && editText.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(FeedbackSird.this, "Please fill answer ", Toast.LENGTH_SHORT).show();
                                    return false;
                                }

                        }else if(feedbackQuestion != null && feedbackQuestion.getQuestionType().equalsIgnoreCase("True/False")){
                            LinearLayout parentLinearLayout = (LinearLayout) ll_for_main_question_layout.getChildAt(i);
                            LinearLayout secondChild = (LinearLayout) parentLinearLayout.getChildAt(j+1);
                            LinearLayout thirdLinearLayout = (LinearLayout) secondChild.getChildAt(1);
                            RadioGroup parentRadioGroup = (RadioGroup) thirdLinearLayout.getChildAt(0);
                            // RadioGroup reports -1 when no button is checked; the toast names the
                            // 1-based topic number, not the question.
                            if(parentRadioGroup.getCheckedRadioButtonId() == -1) {
                                Toast.makeText(FeedbackSird.this, "Please select option Topic "+(i+1), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private void findViewByIds() {
        ll_for_main_question_layout = findViewById(R.id.ll_for_main_question_layout);
        btn_SubmitTextQuestionAndAnswer = findViewById(R.id.btn_SubmitTextQuestionAndAnswer);
    }

    private void getQuestion() {
        // The progress dialog cannot be dismissed by the user; each callback below dismisses it.
        final SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // Retrofit on Android runs these callbacks on the main thread, so they can touch the views
        // directly.
        ApiClass.getClient().create(RetrofitInterface.class).getQuestionFeedbackTopic().enqueue(new Callback<FeedbackTopic>() {
            @Override
            public void onResponse(Call<FeedbackTopic> call, Response<FeedbackTopic> response) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                if (response.code() == 200 && response.body() != null) {
                    FeedbackTopic data = response.body();
                    if(data != null && data.getTopicQuestions() != null) {
                        question = null;
                        // Topic i's view is appended as child i of the container; Validation
                        // depends on this.
                        for (int i = 0; i < data.getTopicQuestions().size(); i++) {
                            loadQuestion(i, data.getTopicQuestions().get(i));
                        }
                        // The fetched tree is stored only after all topics are added, so its
                        // indexes match the built views.
                        question = data;
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Reached for any non-200 code or an empty body; the form stays empty.
                    Toast.makeText(FeedbackSird.this, "Question not found!!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<FeedbackTopic> call, Throwable t) {
                if(progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // Shows the failure's raw message; a null message gives an empty toast.
                Toast.makeText(FeedbackSird.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadQuestion(int i, FeedbackTopic questionsInTopic) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(5, 5, 5, 10);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(10, 5, 5, 5);

        TextView textView = new TextView(this);
        // Topic headings are numbered from 1 in response order, e.g. the first topic reads "1. "
        // followed by its text.
        textView.setText((i + 1) + ". " + questionsInTopic.getQuestionTopicText().toString());
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(16f);
        textView.setPadding(5, 5, 5, 5);
        textView.setGravity(Gravity.AXIS_PULL_AFTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(textView);
        // Each question is appended after the heading, so question j sits at child j+1 of this
        // topic view.
        for (int j = 0; j < questionsInTopic.getQuestion().size(); j++) {
            loadSubQuestion(j, questionsInTopic.getQuestion().get(j), linearLayout);
        }
        ll_for_main_question_layout.addView(linearLayout);
    }

    private void loadSubQuestion(int i, FeedbackQuestion question, LinearLayout linearLayout) {
        LinearLayout linearLayoutForSubQuestion = new LinearLayout(this);
        linearLayoutForSubQuestion.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams subQuestionLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subQuestionLayoutParams.setMargins(5, 5, 5, 5);
        linearLayoutForSubQuestion.setLayoutParams(subQuestionLayoutParams);
        linearLayoutForSubQuestion.setPadding(10, 5, 5, 10);
        linearLayoutForSubQuestion.setBackground(getResources().getDrawable(R.drawable.border_for_table_body_for_questionaier));
        TextView textViewForSubQuestion = new TextView(this);
        // Question numbering restarts at 1 within each topic.
        textViewForSubQuestion.setText((i + 1) + ". " + question.getQuestionText().toString());
        textViewForSubQuestion.setTextColor(getResources().getColor(R.color.black));
        textViewForSubQuestion.setTextSize(16f);
        textViewForSubQuestion.setPadding(5, 5, 5, 5);
        textViewForSubQuestion.setGravity(Gravity.AXIS_PULL_AFTER);
        linearLayoutForSubQuestion.addView(textViewForSubQuestion);
        // The question box joins the topic view before its input is added, making the input
        // container its second child, at index 1.
        linearLayout.addView(linearLayoutForSubQuestion);
        // Questions of any other type show only their text and record no answer.
        if (question != null && question.getQuestionType() != null) {
            if (question.getQuestionType().equalsIgnoreCase("True/False")) {
                loadForOption(linearLayoutForSubQuestion, question);
            } else if (question.getQuestionType().equalsIgnoreCase("Subjective")) {
                loadforOptionEditText(linearLayoutForSubQuestion, question);
            }
        }
    }

    private void loadforOptionEditText(LinearLayout linearLayoutForSubQuestion, FeedbackQuestion feedbackQuestion) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5,5,5,5);
        linearLayout.setLayoutParams(params);
        linearLayout.setPadding(10,5,5,5);

        final EditText editText = new EditText(this);
        // Generated once per field and captured by the watcher, so every edit overwrites the same
        // answers entry.
        final int answerKey = View.generateViewId();
        editText.setHint("Enter answer here");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change rebuilds the entry with the base64-encoded text. Clearing the field
                // leaves an entry holding the encoded empty string, which Validation then rejects.
                Questionaier model = new Questionaier();
                model.setQuestion_Id(feedbackQuestion.getQuestion_Id());
                model.setResponse(Feedback.base64Encode(editable.toString()));
                answers.put(answerKey, model);
            }
        });
        linearLayout.addView(editText);
        linearLayoutForSubQuestion.addView(linearLayout);
    }

    private void loadForOption(LinearLayout subLinearLayout, FeedbackQuestion feedbackQuestion) {
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(5, 5, 5, 5);
        linearLayout.setLayoutParams(params);
        linearLayout.setPadding(10, 5, 5, 5);
        final RadioGroup rg = new RadioGroup(this);
        // One key per radio group, so changing the selection replaces that question's answer
        // instead of adding a second one.
        final int answerKey = View.generateViewId();
        LinearLayout.LayoutParams tparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 90, 2f);
        tparam.setMargins(20, 0, 20, 5);
        rg.setOrientation(RadioGroup.HORIZONTAL); //or RadioGroup.VERTICAL
        // One button per option; the Option is stored as the tag so the listener can read its ids
        // and text.
        for (Option option : feedbackQuestion.getOptions()) {
            RadioButton rb = new RadioButton(this); // dynamically creating RadioButton and adding to RadioGroup.
            LinearLayout.LayoutParams t2param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 90, 1f);
            t2param.setMargins(20, 0, 20, 5);
            rb.setLayoutParams(t2param);
            rb.setTag(option);
            rb.setText(option.getOptionText());
            rg.addView(rb);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // RadioGroup gives buttons added without an id a generated one, which
                // getCheckedRadioButtonId returns and findViewById resolves to the button.
                RadioButton rb = (RadioButton) findViewById(rg.getCheckedRadioButtonId());
                if (rb.isChecked()) {
                    Option option = (Option) rb.getTag();
                    Questionaier model = new Questionaier();
                    // The question id here comes from the chosen Option, while the subjective path
                    // takes it from the FeedbackQuestion.
                    model.setQuestion_Id(option.getQuestion_Id());
                    model.setResponse(Feedback.base64Encode(option.getOptionText()));
                    // Unlike subjective answers, a choice records the option id as well as its
                    // encoded text.
                    model.setResponseOptionId(option.getOptionId());
                    answers.put(answerKey,model);
                }
            }
        });
        linearLayout.addView(rg);
        subLinearLayout.addView(linearLayout);
    }

    private void SaveFeedBack(Feedback requestFeedbackObj) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(this);
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setTitle("" + getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        SharedPreferences sharedPref = getSharedPreferences("DeviceID", MODE_PRIVATE);
        sharedPref.getString("DeviceID", "-1");

        SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
        // Copies the stored API URL into the static CallWebApi field before the request is built;
        // it becomes null when no URL was saved.
        CallWebApi.url = sharedPreferences.getString("URL", null);
        ApiClass.getClient().create(RetrofitInterface.class).SaveFeedbackNew(requestFeedbackObj).enqueue(new Callback<Feedback>() {
            @Override
            public void onResponse(Call<Feedback> call, Response<Feedback> response) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                if (response.code() == 200 && response.body() != null) {
                    Feedback feedback = response.body();
                    // Any result string other than "Fail", compared case-insensitively, counts as
                    // saved.
                    if (feedback != null && !feedback.getResultString().equalsIgnoreCase("Fail")) {
                        Toast.makeText(FeedbackSird.this, "Feedback Save Successfully!", Toast.LENGTH_SHORT).show();
                        // Opens the dashboard without finishing this activity.
                        Intent intent = new Intent(FeedbackSird.this, DashboardActivity_SIRD.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(FeedbackSird.this, "FeedBack Not Submit", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // Covers non-200 codes and empty bodies alike.
                    Toast.makeText(FeedbackSird.this, "FeedBack Not Submit", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Feedback> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // Network or parsing failures all show the same generic message.
                Toast.makeText(FeedbackSird.this, "Connection not established!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow follows the back path, returning to the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity; the dashboard is then started explicitly
        // instead of relying on the back stack.
        super.onBackPressed();
        Intent intent = new Intent(FeedbackSird.this, DashboardActivity_SIRD.class);
        startActivity(intent);
    }

    private void showPopup(FeedbackSird feedbackSird, String strReason) {
        // The dialog cannot be cancelled, so OK is the only way out, and it always leads to the
        // dashboard.
        new AlertDialog.Builder(feedbackSird)
                .setTitle("Note :")
                .setMessage(strReason)
                .setPositiveButton("OK", (dialog, which) -> {
                    Intent intent = new Intent(FeedbackSird.this, DashboardActivity_SIRD.class);
                    startActivity(intent);
                    dialog.dismiss();
                })
                .setCancelable(false)
                .show();
    }
}
