/*
 * Serves as a dashboard with two tiles that both slide in with the same animation when the screen
 * opens. Each tile checks mobile data connectivity before it navigates. If connected, it opens a
 * student list screen and finishes this one; if not, it shows a no-internet dialog that only its
 * confirm button can close. Both the toolbar up arrow and the system back action return to the
 * RatiDevi dashboard rather than to the previous screen.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;

public class StudentRegisterDashBoardRatiDeviActivity extends AppCompatActivity {
    LinearLayout ll_student_in,ll_student_out;
    Animation animation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_register_dash_board_ratidevi);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.Student_Rgstr_Dashbrd));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        // Must run before the animation and listener setup below, because those lines dereference
        // the tile fields this call fills.
        FindViewByIds();
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        // One Animation instance is attached to both tiles, so they start and play the slide
        // together.
        ll_student_in.setAnimation(animation);
        ll_student_out.setAnimation(animation);

        ll_student_out.setOnClickListener(view -> {
            // Navigation depends on this check; when it returns false no activity is started and
            // this screen stays open.
            boolean InternetStatus = AndroidUtils.checkYourMobileDataConnection(StudentRegisterDashBoardRatiDeviActivity.this);
            if (InternetStatus == true) {
                Intent intent = new Intent(this, AllClassStudentRatiDeviActivty.class);
                // CLEAR_TOP and NEW_TASK are set, and finish() after startActivity removes this
                // dashboard from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            } else {
                final SweetAlertDialog dialog = new SweetAlertDialog(StudentRegisterDashBoardRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.sad_face);
                dialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                // With both cancel routes turned off, a back press or an outside touch cannot
                // close the dialog; only the confirm button below can.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                    // The isShowing guard means dismissWithAnimation is called only while the
                    // dialog is still on screen.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismissWithAnimation();
                    }
                });

            }

        });
        // Follows the same connectivity-gated flow as the other tile, but opens the student-in
        // list instead of the all-class list.
        ll_student_in.setOnClickListener(v -> {
            boolean InternetStatus = AndroidUtils.checkYourMobileDataConnection(StudentRegisterDashBoardRatiDeviActivity.this);
            if (InternetStatus == true) {
                Intent intent = new Intent(this, StudentInListRatiDeviActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                finish();
            } else {
                final SweetAlertDialog dialog = new SweetAlertDialog(StudentRegisterDashBoardRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setCustomImage(R.drawable.sad_face);
                dialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                dialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismissWithAnimation();
                    }
                });

            }

        });
    }

    private void FindViewByIds() {
        ll_student_out = findViewById(R.id.ll_student_out);
        ll_student_in = findViewById(R.id.ll_student_in);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the up arrow through onBackPressed, so the up arrow and system back both lead to
        // the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Instead of popping back to the previous screen, this always opens DashboardRatideviActivity
     * with CLEAR_TOP and NEW_TASK, then finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StudentRegisterDashBoardRatiDeviActivity.this, DashboardRatideviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        overridePendingTransition(R.anim.fade_in, R.anim.slide1);
        startActivity(intent);
        finish();
    }
}
