package com.zennelio.samajkalyanup.OMR_Scanner.Omr;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.OMR_Scanner.localStorages.LocalStorage;
import com.zennelio.samajkalyanup.R;

public class LoginSaralActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    EditText ed_login,ed_password;
    Button btn_login;
    LocalStorage localStorage;
    Switch switch_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_saral);

        try {
            localStorage = new LocalStorage(this);
            findViewByIdS();


        } catch (Exception e) {
            e.getMessage();
        }
    }


    private void findViewByIdS() {
    }
}
