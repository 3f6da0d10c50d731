/*
 * Lets a user write a complaint, attach one camera photo and save both before sending. The photo
 * path comes back from CCameraActivity through onActivityResult. saveComplain needs both text and
 * photo, writes a grievance row and a photo row that share a local id, then hands the same
 * grievance object to the sending thread. Back and the up arrow both return to the dashboard.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Grievance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_GrievancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread.SavingThreadForComplaintAndFeedback;
import com.zennelio.samajkalyanup.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Complaint entry of the PRD dashboard. The complaint text and one photo from the camera are
 * stored as unsynced rows; SavingThreadForComplaintAndFeedback then uploads the photo and sends
 * the complaint.
 */
public class ComplainAndFeedbackActivity extends AppCompatActivity {
    /**
     * Request code that picks out the camera result in onActivityResult; other results are
     * ignored.
     */
    private static final int REQUEST_PHOTO = 1001;
    EditText et_ComplainDescription;
    ImageView iv_ComplainPhoto;
    /**
     * Null until the camera returns a file; a later photo replaces the earlier one.
     */
    String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_and_feedback);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_ComplainDescription = findViewById(R.id.et_ComplainDescription);
        iv_ComplainPhoto = findViewById(R.id.iv_ComplainPhoto);
        AppCompatButton btn_TakePhoto = findViewById(R.id.btn_TakePhoto);
        AppCompatButton btn_SaveComplain = findViewById(R.id.btn_SaveComplain);
        AppCompatButton btn_ViewComplain = findViewById(R.id.btn_ViewComplain);
        btn_TakePhoto.setOnClickListener(v -> startActivityForResult(new Intent(this, CCameraActivity.class), REQUEST_PHOTO));
        btn_SaveComplain.setOnClickListener(v -> saveComplain());
        btn_ViewComplain.setOnClickListener(v -> {
            startActivity(new Intent(this, ViewComplaintActivity.class));
            // Opening the complaint list finishes this screen, so any unsaved text and photo are
            // dropped.
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with a non-null File extra is taken, so a cancelled camera leaves
        // photoPath as it was.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null && data.getStringExtra("File") != null) {
            photoPath = data.getStringExtra("File");
            // Decodes the file at full size for the preview.
            iv_ComplainPhoto.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        }
    }

    private void saveComplain() {
        String description = et_ComplainDescription.getText().toString().trim();
        // Text made only of spaces counts as empty after trim, and nothing is written unless both
        // text and photo are present.
        if (description.isEmpty() || photoPath == null) {
            Toast.makeText(this, getString(R.string.please_fill_reason), Toast.LENGTH_SHORT).show();
            return;
        }
        // Timestamp in day/month/year, 24-hour form with English digits, used for both rows.
        String now = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        User user = dataSources.getSA05Details();
        // With a numeric id, the empty string makes this a concatenation rather than an addition:
        // id 12 and time 987654 give "12987654", not 987666.
        String localId = user.getPerson_Id() + "" + System.currentTimeMillis();
        tbl_Grievance grievance = new tbl_Grievance();
        grievance.setGrievance_DistrictID(user.getDistrict_Id());
        grievance.setGrievance_BlockID(String.valueOf(user.getBlock_Id()));
        grievance.setGrievance_PanchayatID(String.valueOf(user.getPanchayat_Id()));
        grievance.setGrievance_PersonID(String.valueOf(user.getPerson_Id()));
        grievance.setGrievance_Description(description);
        grievance.setGrievance_AddedOn(now);
        grievance.setIsSync("false");
        grievance.setLocalApp_Id(localId);
        // The grievance row is written first, and the photo row is then inserted with the same
        // localId.
        dataSources.insert_tbl_GrievanceData(grievance);
        File file = new File(photoPath);
        tbl_GrievancePhoto photo = new tbl_GrievancePhoto();
        photo.setGPhoto_FileName(file.getName());
        photo.setGPhoto_FilePath(photoPath);
        // Integer division in KB: 2500 bytes give "2 KB", and anything under 1024 bytes gives "0
        // KB".
        photo.setGPhoto_FileSize(file.length() / 1024 + " KB");
        photo.setGPhoto_ClickedOn(now);
        photo.setGPhoto_ClickedBy(String.valueOf(user.getPerson_Id()));
        photo.setGPhoto_IsSync("false");
        dataSources.insert_tbl_GrievancePhotoData(photo, localId);
        // The database is closed before the thread starts, and the thread is not given this
        // DataSources instance.
        dataSources.close();
        new SavingThreadForComplaintAndFeedback(this, grievance).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow takes the same path as Back.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes any screens above an existing dashboard in the task, and this activity
        // also finishes itself.
        startActivity(new Intent(this, DashBoardPRDActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
