/*
 * Records a student leaving the hostel: it fills three spinners (days, accompanying relation,
 * leave reason), captures two photos through the camera screen, and posts the out-entry to the
 * server. onCreate starts two parallel Retrofit loads, one for the student's relations and one for
 * leave reasons, and wires every button and picker. Each photo comes back through
 * onActivityResult, is shrunk, saved privately, shown as a removable tile and added to
 * mImagesList, with forwhat deciding which container receives it. On save, validation gates
 * savedata, which asks the server for an upload base URL, uploads every photo in 1 MB chunks on an
 * AsyncTask, and only then posts the register record carrying the rewritten server file paths.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.CameraX.CCameraActivity;
import com.zennelio.samajkalyanup.CameraX.ImageUtil;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentRegister.Entity.GetReasonLeave;
import com.zennelio.samajkalyanup.StudentRegister.Entity.KGBV_InOutPhoto;
import com.zennelio.samajkalyanup.StudentRegister.Entity.KGBV_InOutRegister;
import com.zennelio.samajkalyanup.StudentRegister.Entity.RelationWithStudent;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.Imagehelpher;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;

public class StudentOutRatiDeviActivity extends AppCompatActivity {
    String StudentID,StudentName,Name,url;
    TextView tv_student_nameOut,tv_relation,tv_idproof;
    TextInputEditText et_remark;
    Button btn_SaveLeave;
    Spinner sp_for_number_of_days,sp_forRelation,sp_for_leave_reason;
    /**
     * Timestamp shown on screen, formatted in the device's default time zone when the screen
     * opens.
     */
    String Date="";
    /**
     * Out time sent with the record; captured once in onCreate in Asia/Kolkata time, so a form
     * left open for an hour still carries the opening time.
     */
    String loacltime="";
    /**
     * Day choices for the first spinner: the "select" placeholder at index 0, then "1" to "7".
     */
    List<String> Number_Of_Days=new ArrayList<>();
    List<RelationWithStudent> lstrelationWithStudents=new ArrayList<>();
    List<GetReasonLeave> lst_KGBV_LeaveType = new ArrayList<>();
    /**
     * Which photo the next camera result belongs to: "1" routes it to the ID-proof container, "2"
     * to the parent-with-student container; any other value adds no tile.
     */
    String forwhat = "";
    boolean IsParentID = true;
    boolean IsParentandStudentPhoto = true;
    /**
     * Relations returned by the server, in server order; spinner position p maps to relation.get(p
     * - 1) because the spinner list starts with a placeholder.
     */
    List<RelationWithStudent> relation=new ArrayList<>();
    /**
     * Maps a relation's display name to its ID so savedata can turn the spinner text back into an
     * ID; if two relations share a name, the later ID wins.
     */
    HashMap<String, String> HashMaprelations=new HashMap<String, String>();
    List<String> relations = new ArrayList<>();
    String LocalTime = "";
    /**
     * Maps leave-reason text to its reason ID, filled from the same server response that fills
     * leave_reasonS.
     */
    HashMap<String, String> HashMapleave_reasonS=new HashMap<String, String>();
    List<String> leave_reasonS = new ArrayList<>();
    /**
     * Request code passed to the camera activity and checked again in onActivityResult to
     * recognise its result.
     */
    private static int Attachment_For_Photo=1;
    /**
     * SourcefilePath and fileName are set in onActivityResult just before getClickImageList reads
     * them, so they always describe the most recent photo.
     */
    String SourcefilePath,fileName,Schoolid,FilePath;
    LinearLayout ll_img_container,ll_forImageContainer_parent_student,
            ll_forImageContainer_parent_id,ll_anim;
    /**
     * Photos that will be uploaded and sent with the record; tiles removed with the cross button
     * drop their entries here by matching path.
     */
    List<KGBV_InOutPhoto> mImagesList=new ArrayList<KGBV_InOutPhoto>();
    ImageView iv_click_pic_parent_student,image_out_std,
            iv_click_pic_parent_id,img_idProof,img_relations;
    Animation animation;
    /**
     * Logged-in user's row from the local database; supplies the entry-by ID and office code for
     * the record.
     */
    Trainee trainee;
    TextView tv_for_Date;
    String PersonId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_out_ratidevi);

        // Enabling the up arrow routes its taps to onOptionsItemSelected, which treats them as
        // back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.StudentOut));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        // Views must be bound before anything below touches them, and only after setContentView
        // has inflated the layout.
        FindViewByIds();
        // Student ID, name and photo URL come from the screen that opened this one; the ID is also
        // the key for the relations request.
        Intent intent = getIntent();
        if (intent != null) {
            StudentID = intent.getStringExtra("StudentID");
            Name = intent.getStringExtra("StudentName");
            if(Name!=null){
                tv_student_nameOut.setText(Name);
            }
            url = intent.getStringExtra("ImageUrl");
            if(url!=null){
                Picasso.get().load(url).into(image_out_std);
            }
        }

        // Opened and closed around a single read so no database handle stays open while the form
        // is in use.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        trainee = dataSources.getTraineeDetails();
        dataSources.close();

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left);
        ll_anim.setAnimation(animation);
        Date = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en")).format(new Date());
        tv_for_Date.setText(""+Date);
        // The placeholder must stay at index 0; validation compares the selected text against the
        // same string to detect "nothing chosen".
        Number_Of_Days.add(getResources().getString(R.string.select1));
        for(int i=1;i<8;i++){
            Number_Of_Days.add(""+i);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(StudentOutRatiDeviActivity.this, android.R.layout.simple_list_item_1,Number_Of_Days);
        sp_for_number_of_days.setAdapter(dataAdapter);

        // Same pattern as Date, but pinned to Asia/Kolkata through _formatDate, so the stored time
        // does not depend on the phone's zone setting.
        loacltime = LocalTime = _formatDate(new Date(), "dd/MM/yyyy HH:mm:ss", java.util.TimeZone.getTimeZone("Asia/Kolkata"));

        // Offline, the form is hidden and a modal dialog only offers a way back to the dashboard;
        // this check and the next one each show their own dialog.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            GetSpinnerDataRelation();
        }else{
            ll_anim.setVisibility(View.GONE);
            SweetAlertDialog pdialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pdialog.setCustomImage(R.drawable.sad_face);
            pdialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            pdialog.setCancelable(false);
            pdialog.setCanceledOnTouchOutside(false);
            pdialog.show();
            // Confirming clears the back stack above the dashboard and closes this screen.
            pdialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent a2 = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                    a2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(a2);
                    finish();
                }
            });
        }

        // Leave reasons load independently of relations, each with its own progress dialog, so the
        // two responses may arrive in either order.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            GetSpinnerData();
        }else{
            ll_anim.setVisibility(View.GONE);
            SweetAlertDialog pdialog = new SweetAlertDialog(this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pdialog.setCustomImage(R.drawable.sad_face);
            pdialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
            pdialog.setCancelable(false);
            pdialog.setCanceledOnTouchOutside(false);
            pdialog.show();
            pdialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    Intent a2 = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                    a2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(a2);
                    finish();
                }
            });
        }
        image_out_std.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only URLs containing the server's "Files/Veerangana/" folder are treated as real
                // photos and shown enlarged with the name; anything else shows a placeholder face.
                if(url != null && url.contains("Files/Veerangana/")){
                    final Dialog dialog = new Dialog(StudentOutRatiDeviActivity.this);
                    dialog.setContentView(R.layout.custom_dialog_image_view1);
                    dialog.setTitle("Photo");
                    dialog.show();
                    TextView tv_photo = (TextView) dialog.findViewById(R.id.tv_photo);
                    ImageView mediumImage = (ImageView) dialog.findViewById(R.id.id_image_view);
                    tv_photo.setText("नाम : "+Name);
                    Picasso.get().load(url).into(mediumImage);

                }
                else {
                    final Dialog dialog = new Dialog(StudentOutRatiDeviActivity.this);
                    dialog.setContentView(R.layout.custom_dialog_image_view1);
                    dialog.setTitle("नाम : N/A");
                    dialog.show();
                    ImageView mediumImage = (ImageView) dialog.findViewById(R.id.id_image_view);
                    mediumImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_face_teacher));
                }


            }
        });
        // Nothing is sent unless every field check in validation passes.
        btn_SaveLeave.setOnClickListener(v -> {
            if(validation()) {
                savedata();
            }
        });
        // One photo per container: once the container holds a tile, further shots are refused
        // until the cross button removes it.
        iv_click_pic_parent_id.setOnClickListener(v -> {
            if (ll_forImageContainer_parent_id.getChildCount() < 1) {
                if (isPermissionGranted()) {
                    forwhat="1";
                    CameraXWork();
                } else {
                    // The permission call in the condition has already asked for both permissions;
                    // the user taps again after granting to open the camera.
                    isPermissionGranted();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.Cant_click_moreThan_one), Toast.LENGTH_SHORT).show();
            }
        });
        // Same one-photo rule for the parent-with-student picture, tagged "2" so onActivityResult
        // puts it in the other container.
        iv_click_pic_parent_student.setOnClickListener(v -> {
            if (ll_forImageContainer_parent_student.getChildCount() < 1) {
                if (isPermissionGranted()) {
                    forwhat="2";
                    CameraXWork();
                } else {
                    isPermissionGranted();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.Cant_click_moreThan_one), Toast.LENGTH_SHORT).show();
            }
        });
        // Picking a real relation (position > 0) shows that guardian's stored photo and ID proof
        // from the server list; the placeholder hides them.
        sp_forRelation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(sp_forRelation.getSelectedItemPosition()!=0){
                    // Set to "3" here, but the photo buttons overwrite forwhat with "1" or "2"
                    // before each camera launch.
                    forwhat = "3";
                    ll_img_container.setVisibility(View.VISIBLE);
                    // Example: with relations ["Select", "Mother", "Uncle"], choosing "Uncle" at
                    // position 2 loads relation.get(1).
                    Picasso.get().load(relation.get(sp_forRelation.getSelectedItemPosition()-1).getDoc_FilePathForForProofID()).into(img_idProof);
                    Picasso.get().load(relation.get(sp_forRelation.getSelectedItemPosition()-1).getDoc_FilePathForGuardianPhoto()).into(img_relations);
                    tv_relation.setText(sp_forRelation.getSelectedItem().toString() + " का फोटो ");
                    tv_idproof.setText(sp_forRelation.getSelectedItem().toString() + " का पहचान पत्र फोटो ");
                }else{
                    ll_img_container.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Both previews read the currently selected relation, which is a real one because the
        // images are shown only when the position is not 0.
        img_relations.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(StudentOutRatiDeviActivity.this);
            dialog1.setContentView(R.layout.custom_dialog_view);
            dialog1.setTitle("Photo");
            dialog1.show();
            ImageView iv_image_prev = (ImageView) dialog1.findViewById(R.id.id_image_view);
            Picasso.get().load(relation.get(sp_forRelation.getSelectedItemPosition()-1).getDoc_FilePathForGuardianPhoto()).into(iv_image_prev);
        });
        img_idProof.setOnClickListener(v -> {
            Dialog dialog1 = new Dialog(StudentOutRatiDeviActivity.this);
            dialog1.setContentView(R.layout.custom_dialog_view);
            dialog1.setTitle("Photo");
            dialog1.show();
            ImageView iv_image_prev = (ImageView) dialog1.findViewById(R.id.id_image_view);
            Picasso.get().load(relation.get(sp_forRelation.getSelectedItemPosition()-1).getDoc_FilePathForForProofID()).into(iv_image_prev);
        });
    }
    /**
     * Loads leave reasons into sp_for_leave_reason behind a non-cancellable progress dialog that
     * each branch dismisses.
     */
    private void GetSpinnerData() {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText("Please Wait ");
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        RetrofitInterface retrofitInterface = ApiClass.getRetrofitInstance(this).create(RetrofitInterface.class);
        Call<List<GetReasonLeave>> callRetro = retrofitInterface.GetReasonLeave();
        callRetro.enqueue(new Callback<List<GetReasonLeave>>() {
            @Override
            public void onResponse(Call<List<GetReasonLeave>> call, retrofit2.Response<List<GetReasonLeave>> response) {
                int responseStatus = response.code();
                // Only an HTTP 200 with a body fills the spinner; any other code takes the "no
                // data" path below.
                if (responseStatus == 200 && response.body() != null) {

                    List<GetReasonLeave> body = response.body();
                    if (body != null)
                        body.size();
                    HashMapleave_reasonS.clear();
                    // Placeholder first so the spinner positions line up with the validation
                    // check.
                    leave_reasonS.add(getResources().getString(R.string.select1));
                    for (int pos = 0; pos < body.size(); pos++) {
                        leave_reasonS.add(body.get(pos).getSLReason_Text());
                        // Reason text is both the spinner label and the lookup key used later to
                        // recover the ID.
                        HashMapleave_reasonS.put(body.get(pos).getSLReason_Text(), body.get(pos).getSLReason_ID());
                    }
                    ArrayAdapter<String> spinnerCountAdapter11 = new ArrayAdapter(StudentOutRatiDeviActivity.this,
                            android.R.layout.simple_list_item_1,
                            leave_reasonS);
                    sp_for_leave_reason.setAdapter(spinnerCountAdapter11);
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    // On failure the form is hidden and the only way out is the dashboard, so the
                    // user cannot submit without reasons loaded.
                    ll_anim.setVisibility(View.GONE);
                    SweetAlertDialog pdialog = new SweetAlertDialog(StudentOutRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pdialog.setCustomImage(R.drawable.sad_face);
                    pdialog.setTitleText("डाटा नहीं मिला ..!!");
                    pdialog.setCancelable(false);
                    pdialog.setCanceledOnTouchOutside(false);
                    pdialog.show();
                    pdialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // CLEAR_TASK together with NEW_TASK starts the dashboard in a fresh
                            // task with the earlier screens removed.
                            Intent i = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<GetReasonLeave>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                ll_anim.setVisibility(View.GONE);
                SweetAlertDialog pdialog = new SweetAlertDialog(StudentOutRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pdialog.setCustomImage(R.drawable.sad_face);
                pdialog.setTitleText("डाटा नहीं मिला ..!!");
                pdialog.setCancelable(false);
                pdialog.setCanceledOnTouchOutside(false);
                pdialog.show();
                pdialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent i = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                });
            }
        });
    }
    /**
     * Formats a date in an explicit zone with English digits; for example 14:05:00 UTC in
     * Asia/Kolkata (+5:30) prints as "19:35:00".
     */
    private String _formatDate(Date aJavaDate, String aFormat, java.util.TimeZone timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat(aFormat, Locale.ENGLISH);
        formatter.setTimeZone(timeZone);
        String output = formatter.format(aJavaDate);
        return output;
    }

    /**
     * Loads the people registered with this student, keyed by StudentID, and fills sp_forRelation
     * with their names.
     */
    private void GetSpinnerDataRelation() {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.setTitleText("Please Wait ");
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setCancelable(false);
        pd.show();
        RetrofitInterface retrofitInterface = ApiClass.getRetrofitInstance(this).create(RetrofitInterface.class);
        Call<List<RelationWithStudent>> callRetro = retrofitInterface.GetRelationWithStudent(StudentID);
        callRetro.enqueue(new Callback<List<RelationWithStudent>>() {
            @Override
            public void onResponse(Call<List<RelationWithStudent>> call, retrofit2.Response<List<RelationWithStudent>> response) {
                int responseStatus = response.code();
                if (responseStatus == 200 && response.body() != null) {

                    // The whole list is kept, not just the names, because the relation listener
                    // later needs each entry's photo and ID-proof paths.
                    relation = response.body();

                    HashMaprelations.clear();
                    // The placeholder makes every spinner position one higher than its index in
                    // relation.
                    relations.add(getResources().getString(R.string.select1));
                    for (int pos = 0; pos < relation.size(); pos++) {
                        relations.add(relation.get(pos).getStudentRelation_Name());
                        HashMaprelations.put(relation.get(pos).getStudentRelation_Name(), relation.get(pos).getStudentRelation_Id());
                    }
                    ArrayAdapter<String> spinnerCountAdapter1 = new ArrayAdapter(StudentOutRatiDeviActivity.this,
                            android.R.layout.simple_list_item_1,
                            relations);
                    sp_forRelation.setAdapter(spinnerCountAdapter1);
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }else {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    ll_anim.setVisibility(View.GONE);
                    SweetAlertDialog pdialog = new SweetAlertDialog(StudentOutRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pdialog.setCustomImage(R.drawable.sad_face);
                    pdialog.setTitleText("डाटा नहीं मिला ..!!");
                    pdialog.setCancelable(false);
                    pdialog.setCanceledOnTouchOutside(false);
                    pdialog.show();
                    pdialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent i = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<RelationWithStudent>> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                ll_anim.setVisibility(View.GONE);
                SweetAlertDialog pdialog = new SweetAlertDialog(StudentOutRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                pdialog.setCustomImage(R.drawable.sad_face);
                pdialog.setTitleText("डाटा नहीं मिला ..!!");
                pdialog.setCancelable(false);
                pdialog.setCanceledOnTouchOutside(false);
                pdialog.show();
                pdialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Intent i = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                });
            }
        });

    }

//For Photo Click


    private void CameraXWork(){
        // CCameraActivity returns the captured file path under the "File" extra, handled in
        // onActivityResult.
        Intent inte =  new Intent(this, CCameraActivity.class);
        startActivityForResult(inte,Attachment_For_Photo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HH prints hours 0–23, so half past midnight comes out as "00:30", as elsewhere.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        String  clickTime = dateFormat.format(new Date());
        // Cancelled captures and other request codes are ignored, leaving the containers and photo
        // list unchanged.
        if (resultCode == RESULT_OK && (requestCode==(Attachment_For_Photo))) {
            SourcefilePath = data.getExtras().get("File").toString();

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // The first decode reads only the image size, so no pixel memory is used before the
            // sample size is chosen.
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(SourcefilePath, bmOptions);
            int photoW = bmOptions.outWidth;
            int photoH = bmOptions.outHeight;
            int loadSize = 600;
            // Example: a 4000x3000 photo gives min(4000/600, 3000/600) = min(6, 5) = 5; a photo
            // under 600 pixels on a side gives 0, which max lifts to 1.
            int scaleFactor = Math.max(1, Math.min(photoW / loadSize, photoH / loadSize));
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeFile(SourcefilePath, bmOptions);
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            // If the sampled decode returns nothing, a full-size decode of the same file is tried
            // before giving up.
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(SourcefilePath);
            }
            if (bitmap != null) {
                try {
                    // If cropping fails the sampled bitmap is kept, so a photo is still shown.
                    bitmap = ImageUtil.cropAndScale(bitmap, loadSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With no bitmap at all the result is dropped silently: no tile, no list entry.
            if (bitmap == null) {
                return;
            }
            // The rounded, JPEG-compressed copy at quality 85 is what gets saved and uploaded, not
            // the camera's original file.
            Bitmap roundedBitmap = Imagehelpher.getRoundedCornerBitmap(bitmap, 10);
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            roundedBitmap.compress(Bitmap.CompressFormat.JPEG, 85, bs);
            byte[] byteData = bs.toByteArray();
            // Millisecond timestamp names keep two shots from overwriting each other; the same
            // name is later sent as the upload's FileName header.
            fileName = "IMG_"+System.currentTimeMillis()+".jpg";
            File cw = this.getDir("Prerna_KGBV", Context.MODE_PRIVATE);
            File directory = new File(cw, fileName);
            // SourcefilePath now points at the private copy, and that path is what the tile and
            // the photo list store.
            SourcefilePath = directory.toString();
            FileOutputStream fileOutputStream = null;
            boolean isSaved = false;
            try {
                fileOutputStream = new FileOutputStream(directory);
                fileOutputStream.write(byteData);
                fileOutputStream.flush();
                fileOutputStream.close();
                isSaved = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The tile and list entry are created only after the file is written, so every listed
            // path names an existing file.
            if(bitmap!=null && isSaved){
                TextView tv_path = new TextView(this);
                tv_path.setText("" + SourcefilePath);

                // Children are added in the order image wrapper, cross, hidden path text, giving
                // them indexes 0, 1 and 2, which the cross handler relies on.
                RelativeLayout rr = getRelativeLayoutForInertingIntoLinearLayout(200, 300);
                rr.addView(getImageViewForWithImageDescriptionRelativeLayout(bitmap, 200, 300));
                rr.setVisibility(View.VISIBLE);
                rr.addView(getImageViewForRelativeLayoutCrossImage());
                rr.addView(tv_path);
                tv_path.setVisibility(View.GONE);


                // forwhat was set by the button that launched the camera and picks the target
                // container.
                if(forwhat!=null && forwhat.equalsIgnoreCase("1")){
                    ll_forImageContainer_parent_id.setVisibility(View.VISIBLE);
                    ll_forImageContainer_parent_id.addView(rr);
                    IsParentID = false;

                    /// For parent ID Image
                }else if(forwhat!=null && forwhat.equalsIgnoreCase("2")){
                    ll_forImageContainer_parent_student.setVisibility(View.VISIBLE);
                    ll_forImageContainer_parent_student.addView(rr);
                    IsParentandStudentPhoto = false;
                }
                // Size is whole kilobytes by integer division, so 153,600 bytes becomes "150".
                getClickImageList(clickTime, ""+byteData.length/1024);

            }
        }
    }

    /**
     * Builds the cross icon that deletes a photo: it removes the file, the tile and the matching
     * photo list entries.
     */
    private View getImageViewForRelativeLayoutCrossImage() {
        final ImageView im = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT // height
        );
        im.setLayoutParams(layoutParams);
        im.setImageResource(R.drawable.ic_cross);
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RelativeLayout rl = (RelativeLayout) im.getParent();
                final LinearLayout linearLayout = (LinearLayout) rl.getParent();
                linearLayout.getChildCount();
                String positionTag = String.valueOf(rl.getId());
                // the hidden path TextView is the third child of the photo layout
                String pathOfFile = ((TextView) rl.getChildAt(2)).getText().toString();
                if (pathOfFile != null) {
                    // Only a successful delete removes the tile and list entry; if the file cannot
                    // be deleted, everything stays as it was.
                    Boolean b = new File(pathOfFile).delete();
                    if (b == true) {
                        new File(pathOfFile).delete();
                        rl.setVisibility(View.GONE);
                        // Removing the tile brings the container's child count back to 0, which
                        // lets the camera button take a new shot and makes validation ask for one.
                        linearLayout.removeView(rl);
                        // Walking backwards lets remove(k) run without shifting the entries still
                        // to be checked.
                        for (int k = mImagesList.size() - 1; k >= 0; k--) {
                            if (pathOfFile.equals(mImagesList.get(k).getIOPhoto_PhotoPath())) {
                                mImagesList.remove(k);
                            }
                        }
                    }
                }
            }
        });
        return im;
    }

    /**
     * Wraps the thumbnail in a vertical LinearLayout; tapping it opens a dialog showing the same
     * processed bitmap larger.
     */
    private View getImageViewForWithImageDescriptionRelativeLayout(final Bitmap bitmap, int capturePicWidth, int capturePicHeight) {
        LinearLayout linearLayout = new LinearLayout(StudentOutRatiDeviActivity.this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // width
                ViewGroup.LayoutParams.WRAP_CONTENT // height
        );
        layoutParams.setMargins(2, 2, 2, 2);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        ImageView im = new ImageView(StudentOutRatiDeviActivity.this);
        RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(
                capturePicWidth, // width
                capturePicHeight // height
        );
        // The image gets RelativeLayout params at the given 200x300 size even though its parent
        // here is a LinearLayout.
        im.setLayoutParams(imageLayoutParams);
        im.setPadding(10, 5, 10, 5);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        im.setAdjustViewBounds(true);
        im.setImageBitmap(bitmap);
        linearLayout.addView(im);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(StudentOutRatiDeviActivity.this);
                dialog.setContentView(R.layout.image_view);
                dialog.setTitle("Photo");
                dialog.show();
                ImageView mediumImage = (ImageView) dialog.findViewById(R.id.id_image_view);
                mediumImage.setImageBitmap(bitmap);
            }
        });
        return linearLayout;
    }

    /**
     * Returns an empty RelativeLayout used as the photo tile; its no-op click listener makes taps
     * on the tile's empty area do nothing.
     */
    private RelativeLayout getRelativeLayoutForInertingIntoLinearLayout(int width, int height) {
        RelativeLayout imageDescriptionRelativeLayout = new RelativeLayout(StudentOutRatiDeviActivity.this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        imageDescriptionRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return imageDescriptionRelativeLayout;
    }

    /**
     * Assembles the out-entry from the form and the photo list, then hands it to the upload chain;
     * it runs only after validation has passed.
     */
    private void savedata() {
        KGBV_InOutRegister kgbvmlist=new KGBV_InOutRegister();
        kgbvmlist.setInOut_OutDateTime(loacltime);
        kgbvmlist.setInOut_StudentID(StudentID);
        kgbvmlist.setInOut_OutEntryByID(trainee.getTraineeID());
        // Day, relation and reason values are read from the selected spinner text; the two names
        // are turned back into server IDs through the HashMaps.
        kgbvmlist.setInOut_NoofDays(sp_for_number_of_days.getSelectedItem().toString());
        kgbvmlist.setInOut_OutRemark(et_remark.getText().toString());
        // "1" is the entry type this screen sends for going out.
        kgbvmlist.setInOut_EntryTypeID("1");
        kgbvmlist.setInOut_SchoolCode(trainee.getOffice_ID());
        kgbvmlist.setInOut_OutWithRelationID(HashMaprelations.get(sp_forRelation.getSelectedItem().toString()));
        kgbvmlist.setInOut_ReasonForLeaveID(HashMapleave_reasonS.get(sp_for_leave_reason.getSelectedItem().toString()));
        // The record keeps the live mImagesList, so the upload task's file-name rewrites appear in
        // the record that is posted afterwards.
        kgbvmlist.setLstPhoto(mImagesList);
        if (trainee.getOffice_ID() != null) {
            kgbvmlist.setInOut_SchoolCode(trainee.getOffice_ID());
        }
        // Offline, only a toast is shown and the form stays filled so the user can retry.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            SaveAndFileUploadDataProfile(kgbvmlist);
        } else {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * First step of saving: asks the server for the file host, then starts the photo upload, which
     * in turn posts the record.
     */
    private void SaveAndFileUploadDataProfile(final KGBV_InOutRegister kgbvmlist) {
        SharedPreferences prefs1 = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        String URLForFile= prefs1.getString("URLFORFILE", "N/A");
        String url= prefs1.getString("URL", "N/A");
        // The preference defaults are "N/A", never null, so these static API URLs are overwritten
        // on every call.
        if(URLForFile!=null && url!=null){
            CallWebApi.urlForFile = URLForFile;
            CallWebApi.url = url;
        }
        RetrofitInterface retrofitInterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<Object> doGetImagePathFromServer = retrofitInterface.doGetImagePathFromServer();
        doGetImagePathFromServer.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (response.code() == 200 && response.body() != null) {
                    Object string = response.body();
                    if (string != null && !string.equals("")) {
                        String url = (String) string;
                        url = url + "/Fileupload/savefileforVeerangana/";
                        if (kgbvmlist != null) {
                            // The record is posted only from the upload task, so with an empty
                            // photo list nothing is saved and no message appears.
                            if (kgbvmlist.getLstPhoto() != null && kgbvmlist.getLstPhoto().size() > 0) {
                                new threadPhotoUploadingProfile(StudentOutRatiDeviActivity.this, kgbvmlist, url).execute();
                            }
                        }
                    }
                } else {
                    Toast.makeText(StudentOutRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String error = t.getMessage();
                Toast.makeText(StudentOutRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();

            }
        });
    }
    /**
     * Uploads every photo of the record off the main thread, then posts the record on the main
     * thread once all uploads succeed.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {

        boolean IsFileTransFerred = false;
        KGBV_InOutRegister tblProfilePhoto;
        Context ctx;
        SweetAlertDialog progressDialog;
        String pathInString;
        /**
         * ctx is used only to open the local database in doInBackground; the dialogs use the
         * activity directly.
         */
        public threadPhotoUploadingProfile(Context ctx, KGBV_InOutRegister tblProfilePhoto, String url) {
            this.ctx = ctx;
            this.tblProfilePhoto = tblProfilePhoto;
            this.pathInString = url;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new SweetAlertDialog(StudentOutRatiDeviActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            DataSources dataSources = new DataSources(ctx);
            dataSources.open();
            // The logged-in trainee's ID is sent as the UserName header of every upload request.
            String userName = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (tblProfilePhoto.getLstPhoto() != null) {
                for (int i = 0; i < tblProfilePhoto.getLstPhoto().size(); i++) {
                    // Each file is sent from offset 0 to the "Veerangana/Profile" folder, using
                    // its local name and path trimmed of spaces.
                    IsFileTransFerred = sendFileResumable(pathInString, tblProfilePhoto.getLstPhoto().get(i).getIOPhoto_FileName().trim(), 0, userName, "Veerangana/Profile", tblProfilePhoto.getLstPhoto().get(i).getIOPhoto_PhotoPath().trim());
                    if (IsFileTransFerred) {
                        // Example: "IMG_123.jpg" becomes "Files/Veerangana/Profile/IMG_123.jpg",
                        // the server-side path stored with the record.
                        String doc_filePath = "Files/Veerangana/Profile/" + tblProfilePhoto.getLstPhoto().get(i).getIOPhoto_FileName();
                        tblProfilePhoto.getLstPhoto().get(i).setIOPhoto_FileName(doc_filePath);
                    } else {
                        break;
                    }
                }
            }
            dataSources.close();
            // The loop stops at the first photo that fails, so true is returned only when every
            // photo was uploaded.
            return IsFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // On false the progress dialog closes with a message and the record is not saved.
            if (result) {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                // Posting the record only after all uploads succeed keeps it from pointing at
                // photos the server lacks.
                SavingDataForProfileCreation(tblProfilePhoto);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                Toast.makeText(StudentOutRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Posts the out-entry with the access token and, on a "Success" result, returns to the
     * dashboard.
     */
    private void SavingDataForProfileCreation(KGBV_InOutRegister kgbvmlistb) {

        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitle("" + getResources().getString(R.string.please_wait));
        pd.setCancelable(false);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        SharedPreferences deviceIDSharedPef = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // The token comes from the "DeviceID" preferences, falling back to "0" when none has been
        // stored.
        String deviceID1 = deviceIDSharedPef.getString("DeviceID", "-1");
        String AccessToken1 = deviceIDSharedPef.getString("AccessToken", "0");

        SharedPreferences prefs = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Resets the shared API base URL from preferences before building the client that sends
        // this request.
        CallWebApi.url = prefs.getString("URL",null);
        RetrofitInterface apiInterface = ApiClass.getClient(this).create(RetrofitInterface.class);
        Call<KGBV_InOutRegister> saveInOutRegisterCall = apiInterface.saveInOutRegister(AccessToken1,kgbvmlistb);
        saveInOutRegisterCall.enqueue(new Callback<KGBV_InOutRegister>() {
            @Override
            public void onResponse(Call<KGBV_InOutRegister> call, retrofit2.Response<KGBV_InOutRegister> response) {
                if (response.code() == 200 && response.body() != null) {
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                    KGBV_InOutRegister listmKGBV = response.body();
                    // An HTTP 200 alone is not success: the body's result string must equal
                    // "Success", ignoring case; otherwise the dialog closes with no message.
                    if (listmKGBV != null && listmKGBV.getResultString() != null && listmKGBV.getResultString().equalsIgnoreCase("Success")) {
                        Toast.makeText(StudentOutRatiDeviActivity.this, "Student out success", Toast.LENGTH_SHORT).show();
                        Intent a2 = new Intent(StudentOutRatiDeviActivity.this, StudentRegisterDashBoardRatiDeviActivity.class);
                        a2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        a2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        a2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(a2);
                    }

                } else {
                    // Non-200 answers just close the progress dialog, leaving the form filled for
                    // another attempt.
                    if (pd != null) {
                        pd.dismissWithAnimation();
                    }
                }
            }

            @Override
            public void onFailure(Call<KGBV_InOutRegister> call, Throwable t) {
                if (pd != null) {
                    pd.dismissWithAnimation();
                }
                String error = t.getMessage();
                Toast.makeText(StudentOutRatiDeviActivity.this, "Failed..!!", Toast.LENGTH_SHORT).show();

            }
        });
    }


    // Uploads the file in 1 MB chunks, then the remaining bytes in a final request
    private boolean sendFileResumable(String pathInString, String fileName, long resumeFileSize, String userName, String
            fileFor, String loadFilePath) {

        long totalSize = 0;
        long restsize = 0;
        // Counts bytes from the resume offset so that, for a full upload, it ends equal to the
        // file length.
        long sentBytes = resumeFileSize;
        long MAX_BUFFER_SIZE = 1024 * 1024;

        FileInputStream fileInputStream = null;
        HttpURLConnection conn = null;
        try {
        BufferedOutputStream dos = null;
        try {
            if (fileName != null && fileName.contains(".pdf")) {
                ContentResolver cr1 = getContentResolver();
                // File names containing ".pdf" are opened as content URIs through the resolver;
                // everything else is read as a plain file path.
                final Uri uri = Uri.parse(loadFilePath);
                fileInputStream = (FileInputStream) cr1.openInputStream(uri);
            } else {
                fileInputStream = new FileInputStream(loadFilePath);
            }
            // totalSize is taken before the skip, so it is the whole file length; restsize, taken
            // after, is what is left to send.
            if (fileInputStream != null) totalSize = fileInputStream.available();

            if (fileInputStream != null) {
                fileInputStream.skip(resumeFileSize);
                restsize = fileInputStream.available();
            }

            int FRAME_SIZE = (int) restsize;
            // Example: 2,621,440 bytes give 2 full 1,048,576-byte chunks and 524,288 remaining
            // bytes, sent as three POSTs.
            int NO_CHUNKS = FRAME_SIZE / (int) MAX_BUFFER_SIZE;
            int REMAINING_BYTES = FRAME_SIZE - (NO_CHUNKS * (int) MAX_BUFFER_SIZE);

            long loopBytes = 0;
            byte[] bb1;
            int p;

            for (p = 0; p < NO_CHUNKS; p++) {
                try {
                    URL url = new URL(pathInString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data");
                    conn.setRequestProperty("UserName", userName);
                    conn.setRequestProperty("FileName", fileName);
                    conn.setRequestProperty("FileFor", fileFor);
                    conn.setRequestProperty("Available", String.valueOf(MAX_BUFFER_SIZE));
                    // The first request of a fresh upload says Resume=false; every later chunk
                    // says true so the server appends instead of starting over.
                    if (p > 0 || resumeFileSize > 0) conn.setRequestProperty("Resume", String.valueOf(true));
                    else conn.setRequestProperty("Resume", String.valueOf(false));
                    conn.setDoOutput(true);
                    conn.connect();

                    dos = new BufferedOutputStream(conn.getOutputStream());
                    bb1 = new byte[(int) MAX_BUFFER_SIZE];
                    int s;
                    // Reads at most what is still missing from the current 1 MB chunk, so one
                    // request never carries more than MAX_BUFFER_SIZE bytes.
                    while ((s = fileInputStream.read(bb1, 0, (int) (MAX_BUFFER_SIZE - loopBytes))) != -1) {

                        loopBytes += s;
                        sentBytes += s;
                        try {
                            dos.write(bb1, 0, s);
                        } catch (MalformedURLException e) {
                            return false;
                        } catch (IOException e) {
                            return false;
                        }
                        // A full chunk resets the counter and stops reading, leaving the stream
                        // positioned at the start of the next chunk.
                        if (loopBytes == MAX_BUFFER_SIZE) {
                            dos.flush();
                            loopBytes = 0;
                            break;
                        }

                    }
                    dos.close();
                    // Reading the response code completes the request; any status other than 200
                    // stops the whole upload with false.
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        bb1 = null;
                        conn.disconnect();
                    } else {
                        conn.disconnect();
                        return false;
                    }

                } catch (MalformedURLException e) {
                    return false;
                } catch (IOException e) {
                    return false;
                }

            }
            // A file that is an exact multiple of 1 MB has 0 remaining bytes, skips this request
            // and is judged by the byte count below.
            if (REMAINING_BYTES > 0) {
                try {
                    loopBytes = 0;
                    URL url = new URL(pathInString);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data");
                    conn.setRequestProperty("UserName", userName);
                    conn.setRequestProperty("FileName", fileName);
                    conn.setRequestProperty("FileFor", fileFor);
                    conn.setRequestProperty("Available", String.valueOf(REMAINING_BYTES));
                    // A file smaller than 1 MB has no earlier chunks, so this single request is
                    // the start of the upload and says Resume=false.
                    if (NO_CHUNKS == 0) conn.setRequestProperty("Resume", String.valueOf(false));
                    else conn.setRequestProperty("Resume", String.valueOf(true));
                    // Fixed-length streaming sends exactly REMAINING_BYTES as the body, matching
                    // the Available header.
                    conn.setFixedLengthStreamingMode(REMAINING_BYTES);
                    conn.setDoOutput(true);
                    conn.connect();
                    dos = new BufferedOutputStream(conn.getOutputStream());
                    bb1 = new byte[REMAINING_BYTES];
                    int s;
                    // The buffer is exactly the remaining size; reading stops once that many bytes
                    // have been written.
                    while ((s = fileInputStream.read(bb1)) != -1) {

                        loopBytes += s;
                        try {
                            dos.write(bb1, 0, s);
                        } catch (MalformedURLException e) {
                            return false;
                        } catch (IOException e) {
                            return false;
                        }
                        if (loopBytes == REMAINING_BYTES) {
                            dos.flush();
                            break;
                        }

                    }
                    dos.close();
                    int responseCode = conn.getResponseCode();
                    if (responseCode == 200) {
                        conn.disconnect();
                        return true;
                    } else {
                        // On a non-200 answer the server's "Exception" header, if any, is logged
                        // for debugging.
                        String e = conn.getHeaderField("Exception");
                        Log.i("DEBUG", "Excetion while uploading file : " + e);
                        conn.disconnect();
                        return false;
                    }
                } catch (MalformedURLException e) {
                    return false;
                } catch (IOException e) {
                    return false;
                }

            }
            // Reached only when no tail request ran; success means every byte of the file was
            // counted as sent.
            if (sentBytes == totalSize) return true;
        } catch (IOException e) {
            return false;
        }
        return false;
        } finally {
            // Runs on every return path, so the connection and the file stream are released even
            // after an early false.
            if (conn != null) conn.disconnect();
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    //For Permission
    private boolean isPermissionGranted() {
        // The camera button needs both camera and fine-location permission; missing either one
        // triggers a request for both.
        if (checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED  && checkSelfPermission( Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            Log.v("Inspection TAG", "Permission Granted");
            return true;
        } else {

            Log.v("Inspection TAG", "Permission is Revoked");
            // Request code 1; the method returns false right away, so the current tap never opens
            // the camera.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return false;
        }
    }
    private boolean validation() {
        // Checks run in order and stop at the first failure, showing one message; a spinner with
        // no selected item skips its check.
        if(sp_for_number_of_days!=null && sp_for_number_of_days.getSelectedItem()!=null && sp_for_number_of_days.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select1))) {
            sp_for_number_of_days.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.select_days), Toast.LENGTH_SHORT).show();
            return false;
        }  else if(sp_forRelation!=null && sp_forRelation.getSelectedItem()!=null && sp_forRelation.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select1))) {
            sp_forRelation.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.select_relation), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(sp_for_leave_reason!=null && sp_for_leave_reason.getSelectedItem()!=null && sp_for_leave_reason.getSelectedItem().toString().equalsIgnoreCase(getResources().getString(R.string.select1))) {
            sp_for_leave_reason.requestFocus();
            Toast.makeText(this, getResources().getString(R.string.select_reason_leave), Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(ll_forImageContainer_parent_id!=null && ll_forImageContainer_parent_id.getChildCount()==0){
            // Each photo container must hold a tile, so both the ID-proof photo and the
            // parent-with-student photo are required.
            Toast.makeText(this, getResources().getString(R.string.click_id_image), Toast.LENGTH_SHORT).show();
            return false;
        }else if(ll_forImageContainer_parent_student!=null && ll_forImageContainer_parent_student.getChildCount()==0){
            Toast.makeText(this, getResources().getString(R.string.click_parent_child_image), Toast.LENGTH_SHORT).show();
            return false;
        }

        else if(et_remark.getText().toString()==null || et_remark.getText().toString().equalsIgnoreCase("")){
            // A blank remark is flagged on the field itself instead of with a toast.
            et_remark.requestFocus();
            et_remark.setError(getResources().getString(R.string.fil_reason));
            return false;
        }

        return true;
    }

    private List<KGBV_InOutPhoto> getClickImageList(String clickTime, String sizeInKb) {
        // Location and app version are read from preferences and the package manager; the photo
        // entry below is built from the fields onActivityResult just set.
        SharedPreferences prefs = getSharedPreferences("SchoolLocation", Context.MODE_PRIVATE);

        String latitude1 = prefs.getString("latitude", "0.0");
        String longitude1 = prefs.getString("longitude", "0.0");

        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;

        KGBV_InOutPhoto inOutPhoto =new KGBV_InOutPhoto();
        // Stores the private copy's path, which the cross button later matches to remove this
        // entry.
        inOutPhoto.setIOPhoto_PhotoPath(SourcefilePath);
        inOutPhoto.setIOPhoto_ActivityID("1");
        inOutPhoto.setIOPhoto_ClickedAt(clickTime);
        inOutPhoto.setIOPhoto_FileName(fileName);
        inOutPhoto.setIOPhoto_PhotoTypeID(""+1);
        inOutPhoto.setIOPhoto_InOutID("");

        // Type "1" marks the ID-proof photo and "2" the parent-with-student photo; "1" stays the
        // default for any other forwhat.
        if(forwhat!=null && forwhat.equalsIgnoreCase("1")){
            inOutPhoto.setIOPhoto_PhotoTypeID("1");
            //for ID proof
        }else if(forwhat!=null && forwhat.equalsIgnoreCase("2")){
            inOutPhoto.setIOPhoto_PhotoTypeID("2");
            //For Student With Parent
        }
        // Appends to the shared list, so it holds one entry per kept photo in the order they were
        // taken.
        mImagesList.add(inOutPhoto);
        return mImagesList;
    }
    private void FindViewByIds() {
        // Binds every view field used elsewhere; a layout missing one of these IDs leaves that
        // field null.
        ll_img_container=(LinearLayout)findViewById(R.id.ll_img_container);
        tv_relation=(TextView)findViewById(R.id.tv_relation);
        tv_idproof=(TextView)findViewById(R.id.tv_idproof);

        ll_forImageContainer_parent_student=(LinearLayout)findViewById(R.id.ll_forImageContainer_parent_student);
        ll_forImageContainer_parent_id=(LinearLayout)findViewById(R.id.ll_forImageContainer_parent_id);
        image_out_std=(ImageView)findViewById(R.id.image_out_std);
        iv_click_pic_parent_id=(ImageView)findViewById(R.id.iv_click_pic_parent_id);
        iv_click_pic_parent_student=(ImageView)findViewById(R.id.iv_click_pic_parent_student);
        et_remark=(TextInputEditText)findViewById(R.id.et_remark);
        btn_SaveLeave=(Button)findViewById(R.id.btn_SaveLeave);
        tv_student_nameOut=(TextView)findViewById(R.id.tv_student_nameOut);
        tv_for_Date  = (TextView)findViewById(R.id.tv_for_Date);
        sp_for_number_of_days=(Spinner)findViewById(R.id.sp_for_number_of_days);
        sp_forRelation=(Spinner)findViewById(R.id.sp_forRelation);
        sp_for_leave_reason=(Spinner)findViewById(R.id.sp_for_leave_reason);
        ll_anim=(LinearLayout)findViewById(R.id.ll_anim);
        img_idProof=(ImageView)findViewById(R.id.img_idProof);
        img_relations=(ImageView)findViewById(R.id.img_relations);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow behaves exactly like the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the class-student list is opened with CLEAR_TOP and
        // this screen is finished.
        super.onBackPressed();
        Intent a2=new Intent(this, AllClassStudentRatiDeviActivty.class);
        a2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        a2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(a2);
        finish();
    }
}
