/*
 * Menu screen with two tiles. The "out" tile opens AllClassStudentActivty and the "in" tile opens
 * StudentInListActivity, but only when a mobile data connection is present; the dashboard then
 * finishes itself. When offline, a dialog is shown that the user dismisses to stay here and try
 * again. Back and the home arrow return to DashboardActivity.
 */
package com.zennelio.samajkalyanup.StudentRegister;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

public class StudentRegisterDashBoardActivity extends AppCompatActivity {
    LinearLayout ll_student_in, ll_student_out;
    /**
     * One animation instance is shared by both tiles, so they slide in together.
     */
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_register_dash_board);

        // set custom action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Student_Rgstr_Dashbrd));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        FindViewByIds();

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        ll_student_in.setAnimation(animation);
        ll_student_out.setAnimation(animation);

        // The connectivity check runs again on every tap, not once at start.
        ll_student_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.checkYourMobileDataConnection(StudentRegisterDashBoardActivity.this)) {
                    Intent intent = new Intent(StudentRegisterDashBoardActivity.this, AllClassStudentActivty.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    // finish() takes the dashboard off the back stack; StudentInListActivity's
                    // back handler starts a new instance instead of returning to this one.
                    finish();
                } else {
                    // Local and final so the button listener can dismiss this exact dialog; a new
                    // dialog is built on each offline tap.
                    final SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(StudentRegisterDashBoardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // The dialog is dismissed only if it is still showing; no navigation
                            // happens, so the user stays on the dashboard.
                            if (sweetAlertDialog1 != null && sweetAlertDialog1.isShowing()) {
                                sweetAlertDialog1.dismissWithAnimation();
                            }
                        }
                    });
                }
            }
        });

        // Same connectivity gate and offline dialog as the out tile, but it opens the in-student
        // list.
        ll_student_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidUtils.checkYourMobileDataConnection(StudentRegisterDashBoardActivity.this)) {
                    Intent intent = new Intent(StudentRegisterDashBoardActivity.this, StudentInListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    finish();
                } else {
                    final SweetAlertDialog sweetAlertDialog1 = new SweetAlertDialog(StudentRegisterDashBoardActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog1.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog1.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                    sweetAlertDialog1.setCancelable(false);
                    sweetAlertDialog1.setCanceledOnTouchOutside(false);
                    sweetAlertDialog1.show();
                    sweetAlertDialog1.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (sweetAlertDialog1 != null && sweetAlertDialog1.isShowing()) {
                                sweetAlertDialog1.dismissWithAnimation();
                            }
                        }
                    });
                }
            }
        });
    }

    private void FindViewByIds() {
        ll_student_out = (LinearLayout) findViewById(R.id.ll_student_out);
        ll_student_in = (LinearLayout) findViewById(R.id.ll_student_in);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Does not call super; it starts DashboardActivity with CLEAR_TOP and NEW_TASK and finishes
     * this screen. Unlike StudentInListActivity, it uses no CLEAR_TASK, so the rest of the task is
     * kept.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StudentRegisterDashBoardActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
        startActivity(intent);
        finish();
    }
}
