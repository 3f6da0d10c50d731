/*
 * Shows a login form, sends the entered ID and password to the server without blocking the screen,
 * and on success stores the returned token and login record before replacing itself with
 * DashBoard. onCreate creates LocalStorage before findViewByIdS wires the listeners, so
 * localStorage is already set when a click reaches login. A progress dialog covers the screen from
 * the moment the request is queued until either Retrofit callback dismisses it.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Omr;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.DashBoard;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.ClassApi;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.RetrofitServices;
import com.zennelio.samajkalyanup.OMR_Scanner.localStorages.LocalStorage;
import com.zennelio.samajkalyanup.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginSaralActivity extends AppCompatActivity {

    /**
     * A new dialog is made on each login call and is dismissed in both onResponse and onFailure,
     * so a finished request never leaves it showing.
     */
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
            // Storage is created before the views are bound because the login click handler reads
            // localStorage to build the request.
            localStorage = new LocalStorage(this);
            findViewByIdS();


        } catch (Exception e) {
            e.getMessage();
        }
    }


    private void findViewByIdS() {
        ed_login = findViewById(R.id.ed_login);
        ed_password = findViewById(R.id.ed_password);
        btn_login = findViewById(R.id.btn_login);
        switch_bar = findViewById(R.id.switch_bar);
        // With the toggle on, the password is shown as plain text; with it off, the password is
        // masked again. Both input types keep TYPE_CLASS_TEXT because a variation flag is not a
        // valid input type on its own.
        switch_bar.setOnCheckedChangeListener((buttonView, isChecked) -> ed_password.setInputType(isChecked
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Both fields are trimmed before sending, so spaces typed at either end never reach the
        // server, while empty fields are still sent.
        btn_login.setOnClickListener(view -> login(ed_login.getText().toString().trim(), ed_password.getText().toString().trim()));
    }

    /**
     * Signs in to the marks server. The answer's token is kept in LocalStorage and its login in the
     * OMR database, and the OMR dashboard then fetches the school's data again; a refused login
     * stays here.
     */
    private void login(String loginId, String password) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading, Please wait...");
        progressDialog.setCancelable(false);
        // A non-cancelable dialog cannot be closed with the back key, so the user waits on it
        // until a callback dismisses it.
        progressDialog.show();
        // enqueue runs the request off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread. That is why they can touch the dialog and start activities
        // directly.
        ClassApi.getClientAll(localStorage.getSharedPreferencesForUrl()).create(RetrofitServices.class).login(loginId, password).enqueue(new Callback<ScanedBy>() {
            @Override
            public void onResponse(Call<ScanedBy> call, Response<ScanedBy> response) {
                progressDialog.dismiss();
                // Only status 200 with a parsed body counts as success. Any other status,
                // including other 2xx codes, or a null body shows the invalid-credentials toast.
                if (response.code() == 200 && response.body() != null) {
                    localStorage.setSharedPreferencesFortoken(response.body().getToken());
                    DataSource dataSource = new DataSource(LoginSaralActivity.this);
                    dataSource.open();
                    // Clearing the stored login detail before inserting this response replaces the
                    // earlier login instead of adding to it.
                    dataSource.deletetLoginDetail();
                    dataSource.insertLoginDetail(response.body());
                    dataSource.close();
                    Intent intent = new Intent(LoginSaralActivity.this, DashBoard.class);
                    // CLEAR_TOP and NEW_TASK, followed by finish(), take the login screen off the
                    // back stack, so pressing back in DashBoard does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(LoginSaralActivity.this, "Invalid Login ID or Password", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ScanedBy> call, Throwable t) {
                progressDialog.dismiss();
                // Some throwables carry a null message, so toString is used instead so that the
                // toast always has text.
                Toast.makeText(LoginSaralActivity.this, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
