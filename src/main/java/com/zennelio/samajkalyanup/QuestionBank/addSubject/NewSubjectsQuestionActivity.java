package com.zennelio.samajkalyanup.QuestionBank.addSubject;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.R;

/**
 * Only inflates activity_new_subjects_question; nothing else is set up here.
 */
public class NewSubjectsQuestionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_subjects_question);
    }
}
