/*
 * Runs one screen where the logged-in user's panchayat fills a staged questionnaire and saves it
 * to a server. The staged parts are an email, LMS and NESIT certificate answers with a NESIT PDF,
 * a consent PDF, Operation and Station IDs, a chain of process questions, an operational date and
 * two photos. A block appears only when the one before it is answered Yes, filled in or picked.
 * Changing or emptying an earlier answer hides and clears everything after it, through cascadeFrom
 * and the text watchers, while isSuppressCascade keeps listeners from reacting to changes the code
 * makes itself. The form is written to a local draft keyed by panchayat id on every change and in
 * onPause, and restoreDraft reloads it at start. loadExistingData then overlays any saved server
 * record and switches to edit mode. Saving validates only visible blocks, fetches an upload
 * endpoint, sends new local files in chunked HTTPS POSTs on an AsyncTask, then posts the model and
 * deletes the draft on success.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.ConsolidatedPanchayat;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PRDCommonPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ConsolidatedPanchayatModel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

/**
 * Form state lives in the view fields plus a few files, Uris and server URLs. The question blocks
 * are addressed by integer keys 8 to 20 through getBlock, getRadioGroup, getYesId and getNoId, so
 * loops over those key ranges drive hiding, clearing, validation, draft storage and restore alike.
 */
public class ConsolidatedPanchayat extends AppCompatActivity {

    /**
     * Request codes tell onActivityResult which picker or camera launch returned. The two camera
     * codes also serve as the permission request code when launchCamera has to ask for the camera
     * permission first.
     */
    private static final int PICK_PDF_NESIT = 100;
    private static final int CAMERA_FRONT = 101;
    private static final int CAMERA_BACK = 102;
    private static final int PICK_PDF_CONSENT = 103;

    /**
     * Email answer shown as Q1. Its watcher in setupEmailGate is the gate for the whole
     * questionnaire: block 8 appears only while this holds a valid address.
     */
    private TextInputEditText ed_panchayat_email;
    /**
     * Text answer for block 10. A non-empty value reveals block 11, and emptying it clears blocks
     * 11 to 20 together with the consent, Operation ID and Station ID sections.
     */
    private TextInputEditText ed_lms_certificate;

    // ===== NESIT certificate =====
    private TextInputEditText ed_nesit_certificate;
    /**
     * Upload row that appears once the NESIT number is non-empty. Its visibility also decides
     * whether an existing server PDF URL is sent back on save.
     */
    private LinearLayout ll_nesit_pdf_upload;
    private Button btn_nesit_upload_pdf;
    private LinearLayout ll_pdf_preview;
    private ImageView iv_pdf_icon, iv_remove_pdf;
    private TextView tv_pdf_file_name;
    /**
     * Document Uri returned by the picker. It is only written to the draft; the cache copy below
     * is what is previewed, validated and uploaded.
     */
    private Uri nesitPdfUri;
    /**
     * Copy of the chosen NESIT PDF in the app cache; null means no local PDF. Whether this file
     * exists is the gate for the consent block in restoreDraft, in the NESIT watcher and in
     * validation of new entries.
     */
    private File nesitPdfCacheFile;

    /**
     * Date answer for block 20. setupDatePicker fills it as day/month/year, and it is required
     * only while block 20 is visible.
     */
    private TextInputEditText ed_operational_date;

    // ===== Aadhaar photos =====
    private LinearLayout ll_aadhar_photos;
    private Button btn_front_photo, btn_back_photo;
    private ImageView iv_front_photo, iv_back_photo;
    /**
     * JPEG copies written by onActivityResult after each capture. These are what
     * threadPhotoUploading sends, and validateFields requires both when Q17 is Yes on a new entry.
     */
    private File frontPhotoFile, backPhotoFile;
    /**
     * MediaStore entries created in launchCamera as the camera's output target. onActivityResult
     * reads the image from the matching one and then deletes the entry.
     */
    private Uri frontPhotoUri, backPhotoUri;

    /**
     * Station ID text, labelled Q12. validateFields limits it to 10 characters, and only a
     * non-empty value reveals block 15.
     */
    private TextInputEditText ed_station_id;

    // ===== Consent Form PDF upload =====
    private LinearLayout block_consent_form;
    /**
     * Yes/No block for Q8. Picking a consent PDF shows it, and removing that PDF hides it again.
     */
    private LinearLayout block_operation_id_radio;
    private Button btn_consent_upload_pdf;
    private LinearLayout ll_consent_pdf_preview;
    private ImageView iv_consent_pdf_icon;
    private ImageView iv_consent_remove_pdf;
    private TextView tv_consent_pdf_name;
    /**
     * Picked consent Uri, handled like the NESIT Uri: stored in the draft only.
     */
    private Uri consentPdfUri;
    /**
     * Cache copy of the consent PDF. Its existence gates the Q8 block during restore and when the
     * NESIT number is edited, and validation of new entries requires it while the consent block is
     * shown.
     */
    private File consentPdfCacheFile;

    // ===== Operation ID Yes/No radio =====
    private RadioGroup rg_operation_id;
    /**
     * Holds the Operation ID text field (Q9). It is shown only while Q8 is Yes, and typing in it
     * reveals block 13.
     */
    private LinearLayout block_operation_id;
    private TextInputEditText ed_operation_id;

    // ===== Station ID field =====
    private LinearLayout block_station_id_edit;

    /**
     * Question containers addressed by key through getBlock. Keys 10, 12 and 20 hold a text or
     * date field; the others hold a radio group.
     */
    private LinearLayout block_8, block_9, block_10, block_11, block_12, block_13, block_14, block_15, block_16, block_17, block_18, block_19, block_20;
    /**
     * Radio groups for the Yes/No and Completed/Not completed questions. Keys 10, 12 and 20 have
     * none, which is why getRadioGroup returns null for them.
     */
    private RadioGroup rg_8, rg_9, rg_11, rg_13, rg_14, rg_15, rg_16, rg_17, rg_18, rg_19;

    /**
     * Profile fields that loadUserData fills from the logged-in user and disables. validateFields
     * still checks them, so a missing user stops a save at the district check.
     */
    private TextInputEditText ed_district, ed_block, ed_gp, ed_sahayak_name, ed_mobile;
    private Button btn_save;
    /**
     * Set while the code changes widgets itself. cascadeFrom, the certificate, Operation ID and
     * Station ID watchers and the Q8 listener then return at once instead of hiding and clearing
     * later answers. The email watcher does not read it.
     */
    private boolean isSuppressCascade = false;
    /**
     * Logged-in user read in loadUserData. Its panchayat id keys the draft and the server lookup,
     * so everything that needs it runs after loadUserData in onCreate.
     */
    private User user;

    /**
     * Becomes true once the server returns a saved record. It lifts the NESIT PDF, consent PDF and
     * photo requirements in validateFields and changes the success message to an update.
     */
    private boolean isEditMode = false;
    /**
     * URLs from the saved record. savingDataForMedia sends each one back unchanged while its
     * section is still visible, and threadPhotoUploading overwrites one only when a new local file
     * for it uploads.
     */
    private String existingPhoto1Url = null;
    private String existingPhoto2Url = null;
    private String existingNesitPdfUrl = null;
    private String existingConsentPdfUrl = null;

    /**
     * Draft store kept open from initDraft until onDestroy. After a successful save it is closed
     * and set to null, so later saveDraft and restoreDraft calls return early.
     */
    private DataSources draftDataSources;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consolidated_panchayat);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("आधार केंद्र सूचना");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();
        hideInitialBlocks();
        setupCascade();
        setupSaveButton();
        setupEmailGate();
        setupDatePicker();
        setupCertificateFields();
        setupPdfUploadButton();
        setupConsentPdfUploadButton();
        setupOperationIdField();
        setupStationIdField();
        setupAadhaarPhotoButtons();
        loadUserData();
        initDraft();
        restoreDraft();
        loadExistingData();
        backPress();
    }

    @Override
    protected void onPause() {
        // Writing the draft on every pause keeps it current when the user leaves the screen. After
        // a successful save draftDataSources is null, so this write is skipped.
        super.onPause();
        saveDraft();
    }

    @Override
    protected void onDestroy() {
        // saveData may already have closed the store and set it to null, hence the check.
        super.onDestroy();
        if (draftDataSources != null) draftDataSources.close();
    }

    // ===================== DRAFT =====================

    private void initDraft() {
        // The store opened here stays open and is shared by saveDraft and restoreDraft, so this
        // must run before restoreDraft.
        draftDataSources = new DataSources(this);
        draftDataSources.open();
    }

    /**
     * Snapshots the whole form into one ContentValues row keyed by panchayat id and hands it to
     * saveConsolidatedPanchayatDraft. It runs from onPause and from almost every listener,
     * including while the code is clearing widgets under isSuppressCascade. Answers in hidden
     * blocks are stored as empty strings, so restoreDraft does not bring back an answer that was
     * hidden when the draft was written.
     */
    private void saveDraft() {
        markDirty();
        // Without a user there is no key, and after a successful save there is no store, so both
        // cases skip the write.
        if (user == null || draftDataSources == null) return;

        android.content.ContentValues cv = new android.content.ContentValues();
        // This is the same id string restoreDraft uses to look the draft up.
        cv.put("Draft_PanchayatId", String.valueOf(user.getPanchayat_Id()));
        cv.put("Email", ed_panchayat_email.getText().toString().trim());

        // Radio answers: "1" for Yes/Completed, "2" otherwise, "" if not answered or hidden
        cv.put("RegistrationOnLMSDone_YesNo",        (block_8.getVisibility() == View.VISIBLE && rg_8.getCheckedRadioButtonId() != -1)              ? getRbYesNo(rg_8, R.id.rb8_yes)   : "");
        cv.put("CertificateOnCompletionOfLMSPortal_YesNo", (block_9.getVisibility() == View.VISIBLE && rg_9.getCheckedRadioButtonId() != -1)          ? getRbYesNo(rg_9, R.id.rb9_yes)   : "");
        // Block 10 is a text field, so only its visibility decides. A visible but empty field
        // stores an empty string, which restoreDraft treats as unanswered.
        cv.put("LMSCertificateNumber8",              block_10.getVisibility() == View.VISIBLE  ? ed_lms_certificate.getText().toString().trim()  : "");
        cv.put("SlotOfOnlineExamTaken_YesNo",        (block_11.getVisibility() == View.VISIBLE && rg_11.getCheckedRadioButtonId() != -1)            ? getRbYesNo(rg_11, R.id.rb11_yes)  : "");
        cv.put("NESITCertificateNumber",             block_12.getVisibility() == View.VISIBLE  ? ed_nesit_certificate.getText().toString().trim() : "");
        cv.put("OperatorIdActivationStatus_YesNo",   (block_13.getVisibility() == View.VISIBLE && rg_13.getCheckedRadioButtonId() != -1)            ? getRbYesNo(rg_13, R.id.rb13_yes)  : "");
        cv.put("StationId_YesNo",                    (block_14.getVisibility() == View.VISIBLE && rg_14.getCheckedRadioButtonId() != -1)            ? getRbYesNo(rg_14, R.id.rb14_yes)  : "");
        // L1 and L2 use Completed/Not completed buttons but the same 1/2 coding, through
        // getRbCompleted.
        cv.put("L1Process_CompletedNotCompleted",    (block_15.getVisibility() == View.VISIBLE && rg_15.getCheckedRadioButtonId() != -1)            ? getRbCompleted(rg_15, R.id.rb15_completed) : "");
        cv.put("L2Process_CompletedNotCompleted",    (block_16.getVisibility() == View.VISIBLE && rg_16.getCheckedRadioButtonId() != -1)            ? getRbCompleted(rg_16, R.id.rb16_completed) : "");
        cv.put("AdhaarDeviceGiven_YesNo",            (block_17.getVisibility() == View.VISIBLE && rg_17.getCheckedRadioButtonId() != -1)            ? getRbYesNo(rg_17, R.id.rb17_yes)  : "");
        cv.put("FinalOnboardingCompleted_YesNo",     (block_18.getVisibility() == View.VISIBLE && rg_18.getCheckedRadioButtonId() != -1)            ? getRbYesNo(rg_18, R.id.rb18_yes)  : "");
        cv.put("AdhaarKendraOperational_YesNo",      (block_19.getVisibility() == View.VISIBLE && rg_19.getCheckedRadioButtonId() != -1)            ? getRbYesNo(rg_19, R.id.rb19_yes)  : "");
        cv.put("OperationalSince_Date",              block_20.getVisibility() == View.VISIBLE  ? ed_operational_date.getText().toString().trim()   : "");

        // NESIT PDF
        cv.put("NesitPdfCachePath", nesitPdfCacheFile != null ? nesitPdfCacheFile.getAbsolutePath() : "");
        cv.put("NesitPdfUri",       nesitPdfUri != null ? nesitPdfUri.toString() : "");

        // Aadhaar photos
        cv.put("AadhaarFrontPhotoPath", frontPhotoFile != null ? frontPhotoFile.getAbsolutePath() : "");
        cv.put("AadhaarFrontPhotoUri",  frontPhotoUri != null  ? frontPhotoUri.toString()        : "");
        cv.put("AadhaarBackPhotoPath",  backPhotoFile  != null ? backPhotoFile.getAbsolutePath() : "");
        cv.put("AadhaarBackPhotoUri",   backPhotoUri  != null  ? backPhotoUri.toString()         : "");

        // Consent PDF
        cv.put("ConsentFormPdfCachePath", consentPdfCacheFile != null ? consentPdfCacheFile.getAbsolutePath() : "");
        cv.put("ConsentFormPdfUri",       consentPdfUri != null ? consentPdfUri.toString()                    : "");

        // Operation ID radio: "1"=Yes, "2"=No, "" not set
        cv.put("OperationIdExists_YesNo",
                (block_operation_id_radio.getVisibility() == View.VISIBLE && rg_operation_id.getCheckedRadioButtonId() != -1)
                        ? (rg_operation_id.getCheckedRadioButtonId() == R.id.rb_op_id_yes ? "1" : "2") : "");

        // OperationID / StationID
        cv.put("OperationID", ed_operation_id.getText().toString().trim());
        // The Operation and Station IDs are stored whatever their block's visibility, unlike the
        // answers above.
        cv.put("StationID",   ed_station_id.getText().toString().trim());

        draftDataSources.saveConsolidatedPanchayatDraft(cv);
    }

    /**
     * Rebuilds the form from the stored draft in two phases. First it writes each stored value and
     * shows its block, with isSuppressCascade on so no listener clears or cascades. Then a forward
     * pass walks the reveal chain to show what each answer unlocks, and an else-if ladder hides
     * everything after the first gate that is not met. Files come back only if their cache copy
     * still exists, so a lost copy leaves its gate closed.
     */
    private void restoreDraft() {
        if (user == null || draftDataSources == null) return;
        String panchayatId = String.valueOf(user.getPanchayat_Id());
        ContentValues cv = draftDataSources.loadConsolidatedPanchayatDraft(panchayatId);
        // No stored row, or an empty one, leaves the form as hideInitialBlocks set it.
        if (cv == null || cv.size() == 0) return;

        // Checking radios and setting text below would otherwise fire cascadeFrom and the
        // watchers, which would clear later blocks while the restore is still filling them in.
        isSuppressCascade = true;

        // Email
        String email = cv.getAsString("Email");
        // The email watcher ignores isSuppressCascade. A valid stored email therefore reveals
        // block 8 here and writes a draft snapshot, but the remaining values are read from cv,
        // which is already in memory.
        if (!isNullOrEmpty(email)) ed_panchayat_email.setText(email);

        // Radio answers
        for (int q = 8; q <= 19; q++) {
            // Keys 10 and 12 map to an empty column name, so their lookup yields null and they are
            // skipped. A stored "1" checks the Yes or Completed button, and any other non-empty
            // value checks the No one.
            String col = getDraftColumnForRadio(q);
            String val = cv.getAsString(col);
            if (isNullOrEmpty(val)) continue;
            LinearLayout block = getBlock(q);
            block.setVisibility(View.VISIBLE);
            RadioGroup rg = getRadioGroup(q);
            if (rg != null) rg.check("1".equals(val) ? getYesId(q) : getNoId(q));
        }

        // Operation ID radio ("1"=Yes, "2"=No)
        String opIdVal = cv.getAsString("OperationIdExists_YesNo");
        if (!isNullOrEmpty(opIdVal)) {
            block_operation_id_radio.setVisibility(View.VISIBLE);
            rg_operation_id.check("1".equals(opIdVal) ? R.id.rb_op_id_yes : R.id.rb_op_id_no);
        }

        // Text fields
        String lmsCert = cv.getAsString("LMSCertificateNumber8");
        // Text answers also show their block here. Whether the block stays visible is decided by
        // the visibility passes further down.
        if (!isNullOrEmpty(lmsCert)) { block_10.setVisibility(View.VISIBLE); ed_lms_certificate.setText(lmsCert); }

        String nesitCert = cv.getAsString("NESITCertificateNumber");
        // A stored NESIT number also shows the upload row, because that row depends only on the
        // number being present.
        if (!isNullOrEmpty(nesitCert)) { block_12.setVisibility(View.VISIBLE); ed_nesit_certificate.setText(nesitCert); ll_nesit_pdf_upload.setVisibility(View.VISIBLE); }

        String opDate = cv.getAsString("OperationalSince_Date");
        if (!isNullOrEmpty(opDate)) { block_20.setVisibility(View.VISIBLE); ed_operational_date.setText(opDate); }

        // NESIT PDF
        String nesitPath = cv.getAsString("NesitPdfCachePath");
        // Only the cache copy is reopened. If the file is gone, for example because the system
        // cleared the cache, the PDF counts as not picked and the consent gate stays closed.
        if (!isNullOrEmpty(nesitPath)) {
            File f = new File(nesitPath);
            if (f.exists()) {
                nesitPdfCacheFile = f;
                tv_pdf_file_name.setText(f.getName());
                ll_pdf_preview.setVisibility(View.VISIBLE);
                btn_nesit_upload_pdf.setText("Change PDF");
            }
        }

        // Front photo
        String frontPath = cv.getAsString("AadhaarFrontPhotoPath");
        if (!isNullOrEmpty(frontPath)) {
            File f = new File(frontPath);
            if (f.exists()) {
                frontPhotoFile = f;
                // A file that exists is kept for upload even if it fails to decode; only the
                // thumbnail and section depend on a successful decode.
                Bitmap bmp = BitmapFactory.decodeFile(frontPath);
                if (bmp != null) {
                    iv_front_photo.setImageBitmap(bmp);
                    iv_front_photo.setVisibility(View.VISIBLE);
                    btn_front_photo.setText("Photo 1");
                    ll_aadhar_photos.setVisibility(View.VISIBLE);
                }
            }
        }

        // Back photo
        String backPath = cv.getAsString("AadhaarBackPhotoPath");
        if (!isNullOrEmpty(backPath)) {
            File f = new File(backPath);
            if (f.exists()) {
                backPhotoFile = f;
                Bitmap bmp = BitmapFactory.decodeFile(backPath);
                if (bmp != null) {
                    iv_back_photo.setImageBitmap(bmp);
                    iv_back_photo.setVisibility(View.VISIBLE);
                    btn_back_photo.setText("Photo 2");
                    ll_aadhar_photos.setVisibility(View.VISIBLE);
                }
            }
        }

        // Consent PDF
        String consentPath = cv.getAsString("ConsentFormPdfCachePath");
        if (!isNullOrEmpty(consentPath)) {
            File f = new File(consentPath);
            if (f.exists()) {
                consentPdfCacheFile = f;
                tv_consent_pdf_name.setText(f.getName());
                ll_consent_pdf_preview.setVisibility(View.VISIBLE);
                btn_consent_upload_pdf.setText("Change PDF");
            }
        }

        // OperationID / StationID
        String opId = cv.getAsString("OperationID");
        if (!isNullOrEmpty(opId)) ed_operation_id.setText(opId);

        String stId = cv.getAsString("StationID");
        if (!isNullOrEmpty(stId)) ed_station_id.setText(stId);

        // From here the flag is off, so the text clears in the ladder below go through their
        // watchers like user edits.
        isSuppressCascade = false;

        // Correct visibility after suppressed restore
        if (rg_8.getCheckedRadioButtonId() == R.id.rb8_yes) {
            block_9.setVisibility(View.VISIBLE);
            if (rg_9.getCheckedRadioButtonId() == R.id.rb9_yes) block_10.setVisibility(View.VISIBLE);
        }
        if (!isNullOrEmpty(ed_lms_certificate.getText().toString().trim())) {
            block_11.setVisibility(View.VISIBLE);
            if (rg_11.getCheckedRadioButtonId() == R.id.rb11_yes) block_12.setVisibility(View.VISIBLE);
        }
        if (!isNullOrEmpty(ed_nesit_certificate.getText().toString().trim())) {
            ll_nesit_pdf_upload.setVisibility(View.VISIBLE);
            if (nesitPdfCacheFile != null && nesitPdfCacheFile.exists()) {
                block_consent_form.setVisibility(View.VISIBLE);
                if (consentPdfCacheFile != null && consentPdfCacheFile.exists()) {
                    block_operation_id_radio.setVisibility(View.VISIBLE);
                    if (rg_operation_id.getCheckedRadioButtonId() == R.id.rb_op_id_yes) {
                        block_operation_id.setVisibility(View.VISIBLE);
                        if (!isNullOrEmpty(ed_operation_id.getText().toString().trim())) {
                            block_13.setVisibility(View.VISIBLE);
                            if (rg_13.getCheckedRadioButtonId() == getYesId(13)) {
                                block_14.setVisibility(View.VISIBLE);
                                if (rg_14.getCheckedRadioButtonId() == getYesId(14)) {
                                    block_station_id_edit.setVisibility(View.VISIBLE);
                                    if (!isNullOrEmpty(ed_station_id.getText().toString().trim())) {
                                        block_15.setVisibility(View.VISIBLE);
                                        // Each of keys 15 to 19 answered with its Yes or Completed
                                        // button reveals the next block, so Completed on 15 and 16
                                        // shows blocks 16 and 17. The first other answer ends the
                                        // walk.
                                        int[] qs = {15, 16, 17, 18, 19};
                                        for (int i : qs) {
                                            RadioGroup rg = getRadioGroup(i);
                                            if (rg == null || rg.getCheckedRadioButtonId() != getYesId(i)) break;
                                            if (i < 20) getBlock(i + 1).setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Backward pass: the first unmet gate hides every block after it together with the side
        // sections. Example: Q2 Yes, Q3 Yes, an LMS number and Q5 No stop at the fourth test,
        // which hides blocks 12 to 20, the consent block, the Operation ID field and the Station
        // ID field.
        if (rg_8.getCheckedRadioButtonId() != R.id.rb8_yes) {
            for (int i = 9; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
        } else if (rg_9.getCheckedRadioButtonId() != R.id.rb9_yes) {
            for (int i = 10; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
        } else if (isNullOrEmpty(ed_lms_certificate.getText().toString().trim())) {
            for (int i = 11; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
        } else if (rg_11.getCheckedRadioButtonId() != R.id.rb11_yes) {
            for (int i = 12; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
        } else if (isNullOrEmpty(ed_nesit_certificate.getText().toString().trim())) {
            for (int i = 13; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
        } else if (nesitPdfCacheFile == null || !nesitPdfCacheFile.exists()) {
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
            for (int i = 13; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else if (consentPdfCacheFile == null || !consentPdfCacheFile.exists()) {
            block_operation_id_radio.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
            for (int i = 13; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else if (rg_operation_id.getCheckedRadioButtonId() != R.id.rb_op_id_yes) {
            // Operation ID "No" or not answered - hide text field and Q10–Q18
            block_operation_id.setVisibility(View.GONE);
            // With the flag now off, emptying this field runs the Operation ID watcher, which also
            // clears answers 13 to 20 and writes the draft.
            ed_operation_id.setText("");
            block_station_id_edit.setVisibility(View.GONE);
            ed_station_id.setText("");
            for (int i = 13; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else if (isNullOrEmpty(ed_operation_id.getText().toString().trim())) {
            // Operation ID empty - hide Q10–Q18
            block_station_id_edit.setVisibility(View.GONE);
            for (int i = 13; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else if (rg_13.getCheckedRadioButtonId() != R.id.rb13_yes) {
            // Q10 not answered or No - hide Q11–Q18
            block_station_id_edit.setVisibility(View.GONE);
            for (int i = 14; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else if (rg_14.getCheckedRadioButtonId() != R.id.rb14_yes) {
            // Q11 not answered or No - hide Station ID field and Q13–Q18
            block_station_id_edit.setVisibility(View.GONE);
            for (int i = 15; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else if (isNullOrEmpty(ed_station_id.getText().toString().trim())) {
            // Station ID empty - hide Q13–Q18
            for (int i = 15; i <= 20; i++) getBlock(i).setVisibility(View.GONE);
        } else {
            // Station ID filled - hide from the first question not answered Yes
            // (the question itself stays visible only if it was answered)
            int[] qs = {15, 16, 17, 18, 19};
            for (int i : qs) {
                RadioGroup rg = getRadioGroup(i);
                if (rg == null) break;
                int checkedId = rg.getCheckedRadioButtonId();
                if (checkedId == getYesId(i)) continue;
                // Example: with 15 Completed and 16 Not completed, the loop skips 15, stops at 16
                // and hides 17 to 20, leaving block 16 and its answer visible.
                int from = checkedId != -1 ? i + 1 : i;
                for (int j = from; j <= 20; j++) getBlock(j).setVisibility(View.GONE);
                break;
            }
        }
        // Q17 Yes reopens the photo section even when no photo files were restored, so the user
        // can capture them again.
        if (rg_19.getCheckedRadioButtonId() == R.id.rb19_yes) {
            ll_aadhar_photos.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draft column for each radio question key. Keys 10 and 12, and any other key, get an empty
     * name, so the lookup in restoreDraft finds no value for them.
     */
    private String getDraftColumnForRadio(int question) {
        switch (question) {
            case 8:  return "RegistrationOnLMSDone_YesNo";
            case 9:  return "CertificateOnCompletionOfLMSPortal_YesNo";
            case 11: return "SlotOfOnlineExamTaken_YesNo";
            case 13: return "OperatorIdActivationStatus_YesNo";
            case 14: return "StationId_YesNo";
            case 15: return "L1Process_CompletedNotCompleted";
            case 16: return "L2Process_CompletedNotCompleted";
            case 17: return "AdhaarDeviceGiven_YesNo";
            case 18: return "FinalOnboardingCompleted_YesNo";
            case 19: return "AdhaarKendraOperational_YesNo";
            default: return "";
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow takes the same route as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressedNew();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The callback is registered with this activity as lifecycle owner, so the dispatcher drops it
     * when the activity is destroyed. It is created enabled, so back presses leave through
     * onBackPressedNew.
     */
    private void backPress() {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Returns to PRDCommonPageActivity, clearing any activities above an existing instance of it,
     * then finishes. The draft is written by onPause on the way out, not here.
     */
    private void onBackPressedNew() {
        Intent intent = new Intent(ConsolidatedPanchayat.this, PRDCommonPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Must run first in onCreate, because every other setup method dereferences these fields.
     */
    private void findViewByIds() {
        ed_district = findViewById(R.id.ed_district);
        ed_block = findViewById(R.id.ed_block);
        ed_gp = findViewById(R.id.ed_gp);
        ed_sahayak_name = findViewById(R.id.ed_sahayak_name);
        ed_mobile = findViewById(R.id.ed_mobile);

        block_8 = findViewById(R.id.block_8);
        block_9 = findViewById(R.id.block_9);
        block_10 = findViewById(R.id.block_10);
        block_11 = findViewById(R.id.block_11);
        block_12 = findViewById(R.id.block_12);
        block_13 = findViewById(R.id.block_13);
        block_14 = findViewById(R.id.block_14);
        block_15 = findViewById(R.id.block_15);
        block_16 = findViewById(R.id.block_16);
        block_17 = findViewById(R.id.block_17);
        block_18 = findViewById(R.id.block_18);
        block_19 = findViewById(R.id.block_19);
        block_20 = findViewById(R.id.block_20);

        rg_8 = findViewById(R.id.rg_8);
        rg_9 = findViewById(R.id.rg_9);
        rg_11 = findViewById(R.id.rg_11);
        rg_13 = findViewById(R.id.rg_13);
        rg_14 = findViewById(R.id.rg_14);
        rg_15 = findViewById(R.id.rg_15);
        rg_16 = findViewById(R.id.rg_16);
        rg_17 = findViewById(R.id.rg_17);
        rg_18 = findViewById(R.id.rg_18);
        rg_19 = findViewById(R.id.rg_19);

        ed_panchayat_email = findViewById(R.id.ed_panchayat_email);
        ed_lms_certificate = findViewById(R.id.ed_lms_certificate);
        ed_nesit_certificate = findViewById(R.id.ed_nesit_certificate);
        ed_operational_date = findViewById(R.id.ed_operational_date);
        btn_save = findViewById(R.id.btn_save);

        ll_nesit_pdf_upload = findViewById(R.id.ll_nesit_pdf_upload);
        btn_nesit_upload_pdf = findViewById(R.id.btn_nesit_upload_pdf);
        ll_pdf_preview = findViewById(R.id.ll_pdf_preview);
        iv_pdf_icon = findViewById(R.id.iv_pdf_icon);
        iv_remove_pdf = findViewById(R.id.iv_remove_pdf);
        tv_pdf_file_name = findViewById(R.id.tv_pdf_file_name);

        ll_aadhar_photos = findViewById(R.id.ll_aadhar_photos);
        btn_front_photo = findViewById(R.id.btn_front_photo);
        btn_back_photo = findViewById(R.id.btn_back_photo);
        iv_front_photo = findViewById(R.id.iv_front_photo);
        iv_back_photo = findViewById(R.id.iv_back_photo);

        block_consent_form = findViewById(R.id.block_consent_form);
        block_operation_id = findViewById(R.id.block_operation_id);
        block_operation_id_radio = findViewById(R.id.block_operation_id_radio);
        block_station_id_edit = findViewById(R.id.block_station_id_edit);
        btn_consent_upload_pdf = findViewById(R.id.btn_consent_upload_pdf);
        ll_consent_pdf_preview = findViewById(R.id.ll_consent_pdf_preview);
        iv_consent_pdf_icon = findViewById(R.id.iv_consent_pdf_icon);
        iv_consent_remove_pdf = findViewById(R.id.iv_consent_remove_pdf);
        tv_consent_pdf_name = findViewById(R.id.tv_consent_pdf_name);
        ed_operation_id = findViewById(R.id.ed_operation_id);
        ed_station_id = findViewById(R.id.ed_station_id);
        rg_operation_id = findViewById(R.id.rg_operation_id);
    }

    /**
     * Reads the logged-in user and the person's name through a short-lived DataSources, separate
     * from the draft store, and shows them read-only. With a null user the fields stay empty,
     * validateFields stops at the district check, and saveDraft and restoreDraft do nothing.
     */
    private void loadUserData() {
        DataSources ds = new DataSources(this);
        ds.open();
        user = ds.getSA05Details();
        String personName = ds.UserPersonName();
        ds.close();

        if (user != null) {
            ed_district.setText(user.getDistrict_Name() != null ? user.getDistrict_Name() : "");
            ed_block.setText(user.getBlock_Name() != null ? user.getBlock_Name() : "");
            ed_gp.setText(user.getPanchayat_Name() != null ? user.getPanchayat_Name() : "");
            ed_sahayak_name.setText(personName != null ? personName : "");
            ed_mobile.setText(user.getUser_LoginName() != null ? user.getUser_LoginName() : "");

            ed_district.setEnabled(false);
            ed_block.setEnabled(false);
            ed_gp.setEnabled(false);
            ed_sahayak_name.setEnabled(false);
            ed_mobile.setEnabled(false);
        }
    }

    /**
     * Puts the form into its empty state. It runs before setupCascade and the watchers are
     * attached, so the clears here trigger no cascade and no draft save.
     */
    private void hideInitialBlocks() {
        block_8.setVisibility(View.GONE);
        block_9.setVisibility(View.GONE);
        block_10.setVisibility(View.GONE);
        block_11.setVisibility(View.GONE);
        block_12.setVisibility(View.GONE);
        block_13.setVisibility(View.GONE);
        block_14.setVisibility(View.GONE);
        block_15.setVisibility(View.GONE);
        block_16.setVisibility(View.GONE);
        block_17.setVisibility(View.GONE);
        block_18.setVisibility(View.GONE);
        block_19.setVisibility(View.GONE);
        block_20.setVisibility(View.GONE);
        block_consent_form.setVisibility(View.GONE);
        block_operation_id_radio.setVisibility(View.GONE);
        block_operation_id.setVisibility(View.GONE);
        block_station_id_edit.setVisibility(View.GONE);

        int[] intArray = new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19};
        for (int i : intArray) {
            RadioGroup radioGroup = getRadioGroup(i);
            if (radioGroup != null) {
                radioGroup.clearCheck();
            }
        }

        rg_operation_id.clearCheck();

        // Keys 10, 12, 19 and 20 are the ones with extra work in clearTextFields: the LMS number,
        // the NESIT number with both PDFs and both IDs, the photo section and the date.
        clearTextFields(10);
        clearTextFields(12);
        clearTextFields(19);
        clearTextFields(20);
    }

    /**
     * Each radio listener runs cascadeFrom and then saves the draft. The save also runs when the
     * change came from code under isSuppressCascade, because only cascadeFrom checks the flag. Any
     * new answer first clears all later blocks, so changing an earlier answer discards what was
     * entered after it.
     */
    private void setupCascade() {
        rg_8.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(8, checkedId);
            saveDraft();
        });

        rg_9.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(9, checkedId);
            saveDraft();
        });

        rg_11.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(11, checkedId);
            saveDraft();
        });

        rg_13.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(13, checkedId);
            saveDraft();
        });

        rg_14.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(14, checkedId);
            saveDraft();
        });

        rg_15.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(15, checkedId);
            saveDraft();
        });

        rg_16.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(16, checkedId);
            saveDraft();
        });

        rg_17.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(17, checkedId);
            saveDraft();
        });

        rg_18.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(18, checkedId);
            saveDraft();
        });

        rg_19.setOnCheckedChangeListener((group, checkedId) -> {
            cascadeFrom(19, checkedId);
            saveDraft();
        });

        // Q8 sits between the consent block and block 13, so it has its own listener. Yes shows
        // the Operation ID field and reruns the cascade from block 13 if that is already answered.
        // No, or a cleared selection (checkedId -1), empties the field and the Station ID and
        // hides and clears blocks 13 to 20.
        rg_operation_id.setOnCheckedChangeListener((group, checkedId) -> {
            // A change made by the code, such as a clearCheck during another reset, is ignored
            // here, including the draft save.
            if (isSuppressCascade) return;
            if (checkedId == R.id.rb_op_id_yes) {
                block_operation_id.setVisibility(View.VISIBLE);
                int q13Checked = rg_13.getCheckedRadioButtonId();
                if (q13Checked != -1) {
                    cascadeFrom(13, q13Checked);
                }
            } else {
                // No or not selected - reset and hide Q10–Q18
                isSuppressCascade = true;
                block_operation_id.setVisibility(View.GONE);
                ed_operation_id.setText("");
                block_station_id_edit.setVisibility(View.GONE);
                ed_station_id.setText("");
                for (int q = 13; q <= 20; q++) {
                    getBlock(q).setVisibility(View.GONE);
                    RadioGroup rg = getRadioGroup(q);
                    if (rg != null) rg.clearCheck();
                    clearTextFields(q);
                }
                isSuppressCascade = false;
            }
            saveDraft();
        });
    }

    /**
     * The picker opens on today's date each time, not on the date already in the field. Calendar
     * months count from 0, so month index 2 with day 5 becomes "5/3/" followed by the year, with
     * no zero padding.
     */
    private void setupDatePicker() {
        ed_operational_date.setOnClickListener(v -> {
            Calendar cal = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this,
                    (view, year, month, dayOfMonth) -> {
                        String date = dayOfMonth + "/" + (month + 1) + "/" + year;
                        ed_operational_date.setText(date);
                        saveDraft();
                    },
                    cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));

            dialog.show();
        });
    }

    /**
     * Accepts letters, digits and + _ . - before the @, letters, digits, dots and hyphens in the
     * domain, and requires a final dot followed by at least two letters. Callers trim the text
     * before calling.
     */
    private boolean isValidEmail(String email) {
        return email.matches("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    /**
     * Acts only when the email flips between valid and invalid, tracked per watcher in
     * emailWasValid, so typing within a valid address resets nothing. Becoming valid shows block 8
     * and reruns the cascade from Q2 if it is answered. Becoming invalid hides and clears every
     * answer, both PDFs, the photos and both IDs, and sets an error unless the field is empty.
     */
    private void setupEmailGate() {
        ed_panchayat_email.addTextChangedListener(new TextWatcher() {
            private boolean emailWasValid = false;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String email = s.toString().trim();
                boolean nowValid = !email.isEmpty() && isValidEmail(email);
                // Returning when the validity has not changed keeps the full reset below from
                // running on every keystroke of an invalid address.
                if (nowValid == emailWasValid) return;
                emailWasValid = nowValid;

                ed_panchayat_email.setError(null);
                if (nowValid) {
                    block_8.setVisibility(View.VISIBLE);
                    int sel8 = rg_8.getCheckedRadioButtonId();
                    if (sel8 != -1) cascadeFrom(8, sel8);
                    saveDraft();
                } else {
                    // The flag stops the radio and text clears below from cascading, but each
                    // cleared radio group still writes a draft through its listener.
                    isSuppressCascade = true;
                    for (int q = 8; q <= 20; q++) {
                        getBlock(q).setVisibility(View.GONE);
                    }
                    block_consent_form.setVisibility(View.GONE);
                    block_operation_id_radio.setVisibility(View.GONE);
                    block_operation_id.setVisibility(View.GONE);
                    block_station_id_edit.setVisibility(View.GONE);
                    rg_operation_id.clearCheck();
                    for (int q = 8; q <= 20; q++) {
                        RadioGroup rg = getRadioGroup(q);
                        if (rg != null) rg.clearCheck();
                        clearTextFields(q);
                    }
                    consentPdfUri = null;
                    consentPdfCacheFile = null;
                    ll_consent_pdf_preview.setVisibility(View.GONE);
                    btn_consent_upload_pdf.setText("Upload Consent Form PDF");
                    ed_operation_id.setText("");
                    ed_station_id.setText("");
                    isSuppressCascade = false;
                    saveDraft();
                    if (!email.isEmpty()) ed_panchayat_email.setError("Invalid email");
                }
            }
        });
    }

    /**
     * Both certificate numbers act as gates: emptying one hides and clears everything after it,
     * and a non-empty value reveals the next step. Each non-empty edit also reruns cascadeFrom
     * from the next radio question when that is answered. Because cascadeFrom clears every later
     * block first, editing the LMS number after Q5 is answered also empties the NESIT number and
     * the answers after it.
     */
    private void setupCertificateFields() {
        ed_lms_certificate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Skipped while restoreDraft, populateExistingData or a reset sets this field, so
                // text set by the code does not start a second reset.
                if (isSuppressCascade) return;
                boolean isEmpty = s.toString().trim().isEmpty();
                if (isEmpty) {
                    isSuppressCascade = true;
                    for (int q = 11; q <= 20; q++) {
                        getBlock(q).setVisibility(View.GONE);
                        RadioGroup rg = getRadioGroup(q);
                        if (rg != null) rg.clearCheck();
                        clearTextFields(q);
                    }
                    // Reset consent form, Operation ID and Station ID sections
                    block_consent_form.setVisibility(View.GONE);
                    block_operation_id_radio.setVisibility(View.GONE);
                    block_operation_id.setVisibility(View.GONE);
                    block_station_id_edit.setVisibility(View.GONE);
                    rg_operation_id.clearCheck();
                    consentPdfUri = null;
                    consentPdfCacheFile = null;
                    ll_consent_pdf_preview.setVisibility(View.GONE);
                    btn_consent_upload_pdf.setText("Upload Consent Form PDF");
                    ed_operation_id.setText("");
                    ed_station_id.setText("");
                    isSuppressCascade = false;
                    saveDraft();
                } else {
                    block_11.setVisibility(View.VISIBLE);
                    int selectedId = rg_11.getCheckedRadioButtonId();
                    if (selectedId != -1) {
                        cascadeFrom(11, selectedId);
                    }
                    saveDraft();
                }
            }
        });

        ed_nesit_certificate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isSuppressCascade) return;
                boolean isEmpty = s.toString().trim().isEmpty();
                if (isEmpty) {
                    isSuppressCascade = true;
                    for (int q = 13; q <= 20; q++) {
                        getBlock(q).setVisibility(View.GONE);
                        RadioGroup rg = getRadioGroup(q);
                        if (rg != null) rg.clearCheck();
                        clearTextFields(q);
                    }
                    ll_nesit_pdf_upload.setVisibility(View.GONE);
                    nesitPdfUri = null;
                    nesitPdfCacheFile = null;
                    ll_pdf_preview.setVisibility(View.GONE);
                    block_consent_form.setVisibility(View.GONE);
                    block_operation_id_radio.setVisibility(View.GONE);
                    block_operation_id.setVisibility(View.GONE);
                    block_station_id_edit.setVisibility(View.GONE);
                    rg_operation_id.clearCheck();
                    consentPdfUri = null;
                    consentPdfCacheFile = null;
                    ll_consent_pdf_preview.setVisibility(View.GONE);
                    btn_consent_upload_pdf.setText("Upload Consent Form PDF");
                    ed_operation_id.setText("");
                    ed_station_id.setText("");
                    isSuppressCascade = false;
                    saveDraft();
                } else {
                    // Rebuilds the chain from the upload row down to block 13, using the same
                    // gates restoreDraft uses: a cached NESIT PDF, then a cached consent PDF, then
                    // Q8 Yes, then a non-empty Operation ID.
                    ll_nesit_pdf_upload.setVisibility(View.VISIBLE);
                    if (nesitPdfCacheFile != null && nesitPdfCacheFile.exists()) {
                        block_consent_form.setVisibility(View.VISIBLE);
                        if (consentPdfCacheFile != null && consentPdfCacheFile.exists()) {
                            block_operation_id_radio.setVisibility(View.VISIBLE);
                            if (rg_operation_id.getCheckedRadioButtonId() == R.id.rb_op_id_yes) {
                                block_operation_id.setVisibility(View.VISIBLE);
                                if (!isNullOrEmpty(ed_operation_id.getText().toString().trim())) {
                                    block_13.setVisibility(View.VISIBLE);
                                    int selectedId = rg_13.getCheckedRadioButtonId();
                                    if (selectedId != -1) {
                                        cascadeFrom(13, selectedId);
                                    }
                                }
                            }
                        }
                    }
                    saveDraft();
                }
            }
        });
    }

    private void setupPdfUploadButton() {
        // The picker is filtered to PDFs. onActivityResult checks the chosen document and copies
        // it into the cache under PICK_PDF_NESIT.
        btn_nesit_upload_pdf.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "Select PDF"), PICK_PDF_NESIT);
        });

        // Removing the NESIT PDF closes the consent gate, so the consent PDF, Q8, both IDs and
        // answers 13 to 20 are reset with it, while the NESIT number itself stays. The flag is not
        // set here, so each cleared radio group also runs its own listener.
        iv_remove_pdf.setOnClickListener(v -> {
            nesitPdfUri = null;
            nesitPdfCacheFile = null;
            ll_pdf_preview.setVisibility(View.GONE);
            btn_nesit_upload_pdf.setText("Upload NESIT Certificate PDF");
            block_consent_form.setVisibility(View.GONE);
            block_operation_id_radio.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
            rg_operation_id.clearCheck();
            for (int q = 13; q <= 20; q++) {
                RadioGroup rg = getRadioGroup(q);
                if (rg != null) rg.clearCheck();
                clearTextFields(q);
            }
            consentPdfUri = null;
            consentPdfCacheFile = null;
            ll_consent_pdf_preview.setVisibility(View.GONE);
            btn_consent_upload_pdf.setText("Upload Consent Form PDF");
            ed_operation_id.setText("");
            ed_station_id.setText("");
            saveDraft();
        });

        // Opens the local cache copy. In edit mode, populateExistingData replaces this listener so
        // it shows the server copy when no local copy exists.
        iv_pdf_icon.setOnClickListener(v -> {
            if (nesitPdfCacheFile != null && nesitPdfCacheFile.exists()) {
                showPdfDialog(nesitPdfCacheFile.getAbsolutePath());
            } else {
                Toast.makeText(this, "No PDF file available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Creates an empty MediaStore image entry as the camera's output target and remembers its Uri
     * for the front or back side, because onActivityResult reads the full-size image from that
     * Uri. Without the camera permission it only requests it, passing the same request code, and
     * returns without starting the camera.
     */
    private void launchCamera(int requestCode) {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "Aadhaar Photo");
        values.put(MediaStore.Images.Media.DESCRIPTION, "From Camera");
        Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        if (requestCode == CAMERA_FRONT) {
            frontPhotoUri = imageUri;
        } else {
            backPhotoUri = imageUri;
        }
        startActivityForResult(cameraIntent, requestCode);
    }

    /**
     * Same picker flow as the NESIT PDF, under request code PICK_PDF_CONSENT.
     */
    private void setupConsentPdfUploadButton() {
        btn_consent_upload_pdf.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "Select Consent PDF"), PICK_PDF_CONSENT);
        });

        // Removing the consent PDF closes the Q8 gate, so Q8, both IDs and answers 13 to 20 are
        // reset. The NESIT PDF and number are kept.
        iv_consent_remove_pdf.setOnClickListener(v -> {
            consentPdfUri = null;
            consentPdfCacheFile = null;
            ll_consent_pdf_preview.setVisibility(View.GONE);
            btn_consent_upload_pdf.setText("Upload Consent Form PDF");
            block_operation_id_radio.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
            block_13.setVisibility(View.GONE);
            block_14.setVisibility(View.GONE);
            rg_operation_id.clearCheck();
            for (int q = 13; q <= 20; q++) {
                RadioGroup rg = getRadioGroup(q);
                if (rg != null) rg.clearCheck();
                clearTextFields(q);
            }
            ed_operation_id.setText("");
            ed_station_id.setText("");
            saveDraft();
        });

        // This listener opens only a local copy. In edit mode populateExistingData swaps it for
        // one that falls back to the server URL.
        iv_consent_pdf_icon.setOnClickListener(v -> {
            if (consentPdfCacheFile != null && consentPdfCacheFile.exists()) {
                showPdfDialog(consentPdfCacheFile.getAbsolutePath());
            } else {
                Toast.makeText(this, "No PDF file available", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The Operation ID (Q9) gates block 13. Emptying it hides block 13 and the Station ID field
     * and clears answers 13 to 20. Typing shows block 13 and, when Q10 is already answered, reruns
     * the cascade from it, which clears blocks 14 to 20 on each edit.
     */
    private void setupOperationIdField() {
        ed_operation_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isSuppressCascade) return;
                boolean isEmpty = s.toString().trim().isEmpty();
                if (isEmpty) {
                    isSuppressCascade = true;
                    block_13.setVisibility(View.GONE);
                    block_station_id_edit.setVisibility(View.GONE);
                    ed_station_id.setText("");
                    for (int q = 13; q <= 20; q++) {
                        RadioGroup rg = getRadioGroup(q);
                        if (rg != null) rg.clearCheck();
                        clearTextFields(q);
                    }
                    isSuppressCascade = false;
                    saveDraft();
                } else {
                    block_13.setVisibility(View.VISIBLE);
                    int selectedId = rg_13.getCheckedRadioButtonId();
                    if (selectedId != -1) {
                        cascadeFrom(13, selectedId);
                    }
                    saveDraft();
                }
            }
        });
    }

    /**
     * The Station ID gates block 15 the same way: empty hides block 15 and clears answers 15 to
     * 20, while non-empty shows it and reruns the cascade from Q13 when that is answered.
     * cascadeFrom for key 14 relies on this watcher, because Yes on Q11 shows block 15 only once a
     * Station ID exists.
     */
    private void setupStationIdField() {
        ed_station_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (isSuppressCascade) return;
                boolean isEmpty = s.toString().trim().isEmpty();
                if (isEmpty) {
                    isSuppressCascade = true;
                    block_15.setVisibility(View.GONE);
                    for (int q = 15; q <= 20; q++) {
                        RadioGroup rg = getRadioGroup(q);
                        if (rg != null) rg.clearCheck();
                        clearTextFields(q);
                    }
                    isSuppressCascade = false;
                    saveDraft();
                } else {
                    block_15.setVisibility(View.VISIBLE);
                    int selectedId = rg_15.getCheckedRadioButtonId();
                    if (selectedId != -1) {
                        cascadeFrom(15, selectedId);
                    }
                    saveDraft();
                }
            }
        });
    }

    /**
     * Tapping a thumbnail opens it with a Remove option only when a local file exists. In edit
     * mode populateExistingData replaces these tap listeners so they fall back to the server
     * image.
     */
    private void setupAadhaarPhotoButtons() {
        btn_front_photo.setOnClickListener(v -> launchCamera(CAMERA_FRONT));
        btn_back_photo.setOnClickListener(v -> launchCamera(CAMERA_BACK));
        iv_front_photo.setOnClickListener(v -> {
            if (frontPhotoFile != null && frontPhotoFile.exists()) {
                showImageDialog(frontPhotoFile, true);
            }
        });
        iv_back_photo.setOnClickListener(v -> {
            if (backPhotoFile != null && backPhotoFile.exists()) {
                showImageDialog(backPhotoFile, false);
            }
        });
    }

    /**
     * Used for server photos in edit mode. Picasso loads the URL asynchronously into the dialog's
     * view, so the dialog can appear before the image does.
     */
    private void showWebImageDialog(String imageUrl, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        ImageView imageView = new ImageView(this);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Picasso.get().load(imageUrl).into(imageView);
        builder.setView(imageView);
        builder.setNegativeButton("Close", null);
        builder.show();
    }

    /**
     * The Remove handler is attached after show so it can dismiss this dialog. Removing drops only
     * the local reference; in edit mode the server photo URL is still sent on save while the photo
     * section is visible.
     */
    private void showImageDialog(File imageFile, boolean isFront) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(isFront ? "Photo 1" : "Photo 2");

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(16, 16, 16, 16);

        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(imageView);

        Button removeButton = new Button(this);
        removeButton.setText("Remove");
        removeButton.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(this, android.R.color.holo_red_dark));
        removeButton.setTextColor(0xFFFFFFFF);
        layout.addView(removeButton);

        builder.setView(layout);
        builder.setNegativeButton("Close", null);

        AlertDialog dialog = builder.create();
        dialog.show();

        removeButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (isFront) {
                frontPhotoFile = null;
                frontPhotoUri = null;
                iv_front_photo.setVisibility(View.GONE);
                btn_front_photo.setText("Photo 1");
            } else {
                backPhotoFile = null;
                backPhotoUri = null;
                iv_back_photo.setVisibility(View.GONE);
                btn_back_photo.setText("Photo 2");
            }
            saveDraft();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PDF_NESIT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                int pageCount = 0;
                // Try-with-resources closes the descriptor even on the early return for too many
                // pages. If no descriptor comes back, the count stays 0 and the file is still
                // copied.
                try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r")) {
                    if (pfd != null) {
                        PdfRenderer renderer = new PdfRenderer(pfd);
                        pageCount = renderer.getPageCount();
                        renderer.close();
                        // The NESIT certificate may have at most 6 pages: a 7-page file is
                        // refused, and the message shows its page count.
                        if (pageCount > 6) {
                            Toast.makeText(this, "PDF must not exceed 6 pages (selected has " + pageCount + " pages)", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                // Uses the external app cache when there is one, otherwise the internal cache. The
                // millisecond timestamp in the name later becomes the server file name, so picks
                // made at different milliseconds get different names.
                File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                nesitPdfCacheFile = new File(cacheDir, "nesit_cert_" + System.currentTimeMillis() + ".pdf");
                try (InputStream inputStream = getContentResolver().openInputStream(uri);
                     FileOutputStream outputStream = new FileOutputStream(nesitPdfCacheFile)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    // Copies 8192 bytes at a time until read reports the end of the stream.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                nesitPdfUri = uri;
                tv_pdf_file_name.setText(nesitPdfCacheFile.getName());
                ll_pdf_preview.setVisibility(View.VISIBLE);
                btn_nesit_upload_pdf.setText("Change PDF");
                // A picked NESIT PDF opens the consent step only; the blocks after it are not
                // shown again here.
                block_consent_form.setVisibility(View.VISIBLE);
                saveDraft();
                Toast.makeText(this, "PDF selected: " + pageCount + " page(s)", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Error reading PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PICK_PDF_CONSENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            try {
                int pageCount = 0;
                try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(uri, "r")) {
                    if (pfd != null) {
                        PdfRenderer renderer = new PdfRenderer(pfd);
                        pageCount = renderer.getPageCount();
                        renderer.close();
                        // The consent form may have at most 5 pages, one fewer than the NESIT
                        // certificate.
                        if (pageCount > 5) {
                            Toast.makeText(this, "PDF must not exceed 5 pages (selected has " + pageCount + " pages)", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                }
                File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                consentPdfCacheFile = new File(cacheDir, "consent_" + System.currentTimeMillis() + ".pdf");
                try (InputStream inputStream = getContentResolver().openInputStream(uri);
                     FileOutputStream outputStream = new FileOutputStream(consentPdfCacheFile)) {
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                }
                consentPdfUri = uri;
                tv_consent_pdf_name.setText(consentPdfCacheFile.getName());
                ll_consent_pdf_preview.setVisibility(View.VISIBLE);
                btn_consent_upload_pdf.setText("Change PDF");
                // A picked consent PDF opens the Q8 Yes/No block.
                block_operation_id_radio.setVisibility(View.VISIBLE);
                saveDraft();
                Toast.makeText(this, "Consent PDF selected: " + pageCount + " page(s)", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(this, "Error reading PDF: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if ((requestCode == CAMERA_FRONT || requestCode == CAMERA_BACK) && resultCode == RESULT_OK) {
            // The Uri stored by launchCamera is used rather than the result intent, because the
            // image was written to that Uri through EXTRA_OUTPUT.
            Uri imageUri = (requestCode == CAMERA_FRONT) ? frontPhotoUri : backPhotoUri;
            if (imageUri == null) return;
            try {
                android.graphics.Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                File cacheDir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
                String prefix = (requestCode == CAMERA_FRONT) ? "front" : "back";
                // The front or back prefix and the timestamp make up the name the server receives
                // for this photo.
                File photoFile = new File(cacheDir, prefix + "_aadhaar_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream fos = new FileOutputStream(photoFile);
                // The photo is re-encoded as JPEG at quality 80 into the cache, and the decoded
                // bitmap is shown directly as the thumbnail.
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, fos);
                fos.close();

                if (requestCode == CAMERA_FRONT) {
                    frontPhotoFile = photoFile;
                    iv_front_photo.setImageBitmap(bitmap);
                    iv_front_photo.setVisibility(View.VISIBLE);
                    btn_front_photo.setText("Retake");
                } else {
                    backPhotoFile = photoFile;
                    iv_back_photo.setImageBitmap(bitmap);
                    iv_back_photo.setVisibility(View.VISIBLE);
                    btn_back_photo.setText("Retake");
                }
                saveDraft();
            } catch (Exception e) {
                Toast.makeText(this, "Error capturing photo: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            } finally {
                // Only the cache copy is kept; the shared image entry is removed.
                getContentResolver().delete(imageUri, null, null);
            }
        }
    }

    private void setupSaveButton() {
        // Nothing is sent unless validateFields passes; the network work starts in
        // savingDataForMedia.
        btn_save.setOnClickListener(view -> {
            if (validateFields()) {
                savingDataForMedia();
            }
        });
    }

    /**
     * Final step of a save, called from threadPhotoUploading once every new file has uploaded.
     * Only an HTTP 200 counts as success: the draft is deleted and the user goes back to
     * PRDCommonPageActivity. Any other code, or a network failure, leaves the screen and the draft
     * as they are, so the user can retry.
     */
    private void saveData(ConsolidatedPanchayatModel model) {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitle(getResources().getString(R.string.please_wait));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.saveConsolidatedPanchayat(model).enqueue(new Callback<ConsolidatedPanchayatModel>() {
            @Override
            public void onResponse(Call<ConsolidatedPanchayatModel> call, Response<ConsolidatedPanchayatModel> response) {
                dialog.dismissWithAnimation();
                if (response.code() == 200) {
                    if (draftDataSources != null && user != null) {
                        draftDataSources.deleteConsolidatedPanchayat();
                        // Closed here so the save in onPause cannot write the draft back.
                        draftDataSources.close();
                        draftDataSources = null;
                    }
                    Toast.makeText(ConsolidatedPanchayat.this, isEditMode ? "Updated successfully" : "Saved successfully", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(ConsolidatedPanchayat.this, PRDCommonPageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(ConsolidatedPanchayat.this, "Server error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ConsolidatedPanchayatModel> call, Throwable t) {
                dialog.dismissWithAnimation();
                Toast.makeText(ConsolidatedPanchayat.this, "Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns "1" only when the Yes button is the checked one. No and no selection both give "2",
     * so callers check visibility first and, in saveDraft, that something is selected.
     */
    private String getRbYesNo(RadioGroup rg, int yesId) {
        return (rg.getCheckedRadioButtonId() == yesId) ? "1" : "2";
    }

    /**
     * Same coding for the Completed/Not completed questions: "1" for Completed, "2" otherwise.
     */
    private String getRbCompleted(RadioGroup rg, int completedId) {
        return (rg.getCheckedRadioButtonId() == completedId) ? "1" : "2";
    }

    /**
     * Checks in form order and stops at the first problem, focusing that field where there is one
     * and showing a toast. Only visible blocks are checked, so questions the cascade has hidden
     * never block a save. In edit mode the NESIT PDF, consent PDF and photos are not required,
     * because a saved record can already hold server copies that savingDataForMedia sends back.
     */
    private boolean validateFields() {
        if (ed_district.getText().toString().trim().isEmpty()) {
            ed_district.setError("Required");
            ed_district.requestFocus();
            Toast.makeText(this, "Please select District", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (ed_block.getText().toString().trim().isEmpty()) {
            ed_block.setError("Required");
            ed_block.requestFocus();
            Toast.makeText(this, "Please select Block", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (ed_gp.getText().toString().trim().isEmpty()) {
            ed_gp.setError("Required");
            ed_gp.requestFocus();
            Toast.makeText(this, "Please select Gram Panchayat", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (ed_sahayak_name.getText().toString().trim().isEmpty()) {
            ed_sahayak_name.setError("Required");
            ed_sahayak_name.requestFocus();
            Toast.makeText(this, "Please enter Sahayak Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (ed_mobile.getText().toString().trim().isEmpty()) {
            ed_mobile.setError("Required");
            ed_mobile.requestFocus();
            Toast.makeText(this, "Please enter Mobile Number", Toast.LENGTH_SHORT).show();
            return false;
        }

        String email = ed_panchayat_email.getText().toString().trim();
        if (email.isEmpty() || !isValidEmail(email)) {
            ed_panchayat_email.setError("Valid email required");
            ed_panchayat_email.requestFocus();
            Toast.makeText(this, "Please enter a valid Email ID for Q1", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Blocks 8, 9 and 11 have radio groups and need a selection. Blocks 10 and 12 have none,
        // so the else branches check their text and, for 12, the cached NESIT PDF.
        for (int q = 8; q <= 12; q++) {
            LinearLayout block = getBlock(q);
            if (block.getVisibility() == View.VISIBLE) {
                RadioGroup rg = getRadioGroup(q);
                if (rg != null) {
                    if (rg.getCheckedRadioButtonId() == -1) {
                        rg.requestFocus();
                        Toast.makeText(this, "Please select Yes/No for " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (q == 10) {
                    if (ed_lms_certificate.getText().toString().trim().isEmpty()) {
                        ed_lms_certificate.setError("Required");
                        ed_lms_certificate.requestFocus();
                        Toast.makeText(this, "Please enter " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else if (q == 12) {
                    if (ed_nesit_certificate.getText().toString().trim().isEmpty()) {
                        ed_nesit_certificate.setError("Required");
                        ed_nesit_certificate.requestFocus();
                        Toast.makeText(this, "Please enter " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (!isEditMode && (nesitPdfCacheFile == null || !nesitPdfCacheFile.exists())) {
                        Toast.makeText(this, "Please upload NESIT Certificate PDF for " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        }

        // Q7: Consent Form PDF — required if shown (new entries only)
        if (block_consent_form.getVisibility() == View.VISIBLE && !isEditMode) {
            if (consentPdfCacheFile == null || !consentPdfCacheFile.exists()) {
                Toast.makeText(this, "Please upload Consent Form PDF for Q7", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Q8: Operation ID Yes/No radio — required if shown
        if (block_operation_id_radio.getVisibility() == View.VISIBLE) {
            if (rg_operation_id.getCheckedRadioButtonId() == -1) {
                Toast.makeText(this, "Please select Yes/No for Q8 (Operation ID)", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Q9: Operation ID text field — required if shown
        if (block_operation_id.getVisibility() == View.VISIBLE) {
            if (ed_operation_id.getText().toString().trim().isEmpty()) {
                ed_operation_id.setError("Required");
                ed_operation_id.requestFocus();
                Toast.makeText(this, "Please enter Operation ID for Q9", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Q10, Q11 radio clusters
        for (int q = 13; q <= 14; q++) {
            LinearLayout block = getBlock(q);
            if (block.getVisibility() == View.VISIBLE) {
                RadioGroup rg = getRadioGroup(q);
                if (rg != null && rg.getCheckedRadioButtonId() == -1) {
                    rg.requestFocus();
                    Toast.makeText(this, "Please select Yes/No for " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        // Q12: Station ID edit text (shown when Q11=Yes)
        if (block_station_id_edit.getVisibility() == View.VISIBLE) {
            String stationId = ed_station_id.getText().toString().trim();
            if (stationId.isEmpty()) {
                ed_station_id.setError("Required");
                ed_station_id.requestFocus();
                Toast.makeText(this, "Please enter Station ID for Q12", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Example: an 11-character Station ID is refused here, while one of 10 characters
            // passes.
            if (stationId.length() > 10) {
                ed_station_id.setError("Max 10 characters");
                ed_station_id.requestFocus();
                Toast.makeText(this, "Station ID must not exceed 10 characters for Q12", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // Q13–Q17 radio clusters and Q18 date
        for (int q = 15; q <= 20; q++) {
            LinearLayout block = getBlock(q);
            if (block.getVisibility() == View.VISIBLE) {
                RadioGroup rg = getRadioGroup(q);
                if (rg != null) {
                    if (rg.getCheckedRadioButtonId() == -1) {
                        rg.requestFocus();
                        Toast.makeText(this, "Please select Yes/No for " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    // Q17: Aadhaar Kendra Operational = Yes - require both Aadhaar photos
                    if (q == 19 && rg.getCheckedRadioButtonId() == R.id.rb19_yes && !isEditMode) {
                        if (frontPhotoFile == null || !frontPhotoFile.exists()) {
                            Toast.makeText(this, "Please capture photo for " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        if (backPhotoFile == null || !backPhotoFile.exists()) {
                            Toast.makeText(this, "Please capture photo for " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                } else if (q == 20 && ed_operational_date.getText().toString().trim().isEmpty()) {
                    ed_operational_date.setError("Required");
                    ed_operational_date.requestFocus();
                    Toast.makeText(this, "Please enter " + getQuestionLabel(q), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Resets the non-radio parts tied to a question key, and is called for every key in the
     * clearing loops; keys with no extras, such as 13 or 15, do nothing. Key 12 also drops both
     * PDFs and both ID fields, because those sections depend on the NESIT number. Key 14 empties
     * the Station ID, and key 19 drops both photos.
     */
    private void clearTextFields(int question) {
        if (question == 10) {
            ed_lms_certificate.setText("");
        } else if (question == 12) {
            ed_nesit_certificate.setText("");
            ll_nesit_pdf_upload.setVisibility(View.GONE);
            nesitPdfUri = null;
            nesitPdfCacheFile = null;
            ll_pdf_preview.setVisibility(View.GONE);
            btn_nesit_upload_pdf.setText("Upload NESIT Certificate PDF");
            block_consent_form.setVisibility(View.GONE);
            block_operation_id.setVisibility(View.GONE);
            block_station_id_edit.setVisibility(View.GONE);
            consentPdfUri = null;
            consentPdfCacheFile = null;
            ll_consent_pdf_preview.setVisibility(View.GONE);
            btn_consent_upload_pdf.setText("Upload Consent Form PDF");
            ed_operation_id.setText("");
            ed_station_id.setText("");
        } else if (question == 14) {
            block_station_id_edit.setVisibility(View.GONE);
            ed_station_id.setText("");
        } else if (question == 19) {
            ll_aadhar_photos.setVisibility(View.GONE);
            frontPhotoFile = null;
            frontPhotoUri = null;
            backPhotoFile = null;
            backPhotoUri = null;
            iv_front_photo.setVisibility(View.GONE);
            iv_back_photo.setVisibility(View.GONE);
            btn_front_photo.setText("Photo 1");
            btn_back_photo.setText("Photo 2");
        } else if (question == 20) {
            ed_operational_date.setText("");
        }
    }

    /**
     * Shows every page of a PDF as images in a dialog, doing the work on a new thread. A string
     * starting with http is first downloaded to a fixed file in the internal cache, which is
     * deleted after rendering; any other string is opened as a local file. Each page becomes an
     * ARGB_8888 bitmap at the page's own width and height, so memory use grows with the page
     * count.
     */
    private void showPdfDialog(String pdfUrlOrPath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("NESIT Certificate PDF");
        builder.setNegativeButton("Close", null);

        AlertDialog dialog = builder.create();

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(16, 16, 16, 16);

        TextView loading = new TextView(this);
        loading.setText("Loading PDF...");
        loading.setPadding(0, 0, 0, 16);
        layout.addView(loading);

        // The dialog first holds only the loading text; the page views replace it on the UI thread
        // once rendering ends.
        dialog.setView(layout);
        dialog.show();

        new Thread(() -> {
            try {
                File file;
                // The prefix test also matches https URLs. Absolute cache paths start with a
                // slash, so they take the local branch.
                if (pdfUrlOrPath.startsWith("http")) {
                    URL url = new URL(pdfUrlOrPath);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    InputStream is = conn.getInputStream();
                    File cacheDir = getCacheDir();
                    file = new File(cacheDir, "view_nesit.pdf");
                    FileOutputStream fos = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = is.read(buffer)) > 0) fos.write(buffer, 0, len);
                    fos.close();
                    is.close();
                    conn.disconnect();
                } else {
                    file = new File(pdfUrlOrPath);
                }

                ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfRenderer renderer = new PdfRenderer(pfd);

                int pageCount = renderer.getPageCount();
                final List<Bitmap> bitmaps = new ArrayList<>();

                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Bitmap bmp = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    page.close();
                    bitmaps.add(bmp);
                }

                renderer.close();
                pfd.close();
                if (pdfUrlOrPath.startsWith("http")) file.delete();

                runOnUiThread(() -> {
                    layout.removeAllViews();
                    for (Bitmap bmp : bitmaps) {
                        ImageView pageView = new ImageView(this);
                        pageView.setImageBitmap(bmp);
                        pageView.setPadding(0, 0, 0, 8);
                        layout.addView(pageView);
                    }
                });

            } catch (Exception e) {
                // An error replaces the loading text instead of closing the dialog.
                runOnUiThread(() -> loading.setText("Error loading PDF: " + e.getMessage()));
            }
        }).start();
    }

    /**
     * Applies an answer to the radio question with this key. Every block from question + 1 to 20
     * is hidden, its radio cleared and its extras reset through clearTextFields, and then only a
     * Yes or Completed answer shows the next block. The flag is held during the clearing so the
     * cleared groups' listeners return at once. Example: Yes on 13 clears 14 to 20 and shows 14;
     * No on 13 leaves 14 to 20 hidden.
     */
    private void cascadeFrom(int question, int checkedId) {
        if (isSuppressCascade) return;
        isSuppressCascade = true;

        for (int q = question + 1; q <= 20; q++) {
            getBlock(q).setVisibility(View.GONE);
            RadioGroup rg = getRadioGroup(q);
            if (rg != null) rg.clearCheck();
            clearTextFields(q);
        }

        // Key 19 also controls the photo section: Yes shows it, and any other answer drops both
        // photos.
        if (question == 19) {
            if (checkedId == R.id.rb19_yes) {
                ll_aadhar_photos.setVisibility(View.VISIBLE);
            } else {
                ll_aadhar_photos.setVisibility(View.GONE);
                frontPhotoFile = null;
                frontPhotoUri = null;
                backPhotoFile = null;
                backPhotoUri = null;
                iv_front_photo.setVisibility(View.GONE);
                iv_back_photo.setVisibility(View.GONE);
                btn_front_photo.setText("Photo 1");
                btn_back_photo.setText("Photo 2");
            }
        }

        // Key 14 also controls the Station ID field. The loop above has already emptied it through
        // clearTextFields(14), so Yes shows an empty field.
        if (question == 14) {
            if (checkedId == R.id.rb14_yes) {
                block_station_id_edit.setVisibility(View.VISIBLE);
            } else {
                block_station_id_edit.setVisibility(View.GONE);
                ed_station_id.setText("");
            }
        }

        // The flag is released before the next block is revealed, so a nested cascadeFrom call
        // below is not ignored.
        isSuppressCascade = false;

        // question < 20 keeps getBlock(question + 1) within 8..20. Only questions that have a
        // radio group reach this method. Yes on 14 reveals 15 only once a Station ID is typed.
        if (checkedId == getYesId(question) && question < 20
                && (question != 14 || !isNullOrEmpty(ed_station_id.getText().toString().trim()))) {
            getBlock(question + 1).setVisibility(View.VISIBLE);
            RadioGroup rg = getRadioGroup(question + 1);
            if (rg != null && rg.getCheckedRadioButtonId() == getYesId(question + 1)) {
                cascadeFrom(question + 1, rg.getCheckedRadioButtonId());
            }
        }
    }

    /**
     * Turns block keys into the labels used in validation toasts. Keys 8 to 12 are Q2 to Q6, and
     * 13 onwards are Q10, Q11 and then Q13 to Q18, because Q7 to Q9 and Q12 are the consent,
     * Operation ID and Station ID sections outside the keyed blocks.
     */
    private String getQuestionLabel(int q) {
        switch (q) {
            case 8:  return "Q2 (Registration on LMS done)";
            case 9:  return "Q3 (Certificate on LMS Completion)";
            case 10: return "Q4 (LMS Certificate Number)";
            case 11: return "Q5 (Slot of Online Exam taken)";
            case 12: return "Q6 (NESIT Certificate Number)";
            case 13: return "Q10 (Operator Id Activation Status)";
            case 14: return "Q11 (Station Id)";
            case 15: return "Q13 (L1 Process)";
            case 16: return "Q14 (L2 Process)";
            case 17: return "Q15 (Adhaar Device given)";
            case 18: return "Q16 (Final Onboarding Completed)";
            case 19: return "Q17 (Adhaar Kendra Operational)";
            case 20: return "Q18 (Operational since Date)";
            default: return "Question";
        }
    }

    /**
     * Maps keys 8 to 20 to their containers; any other key gives null. The callers shown pass keys
     * only from that range.
     */
    private LinearLayout getBlock(int q) {
        switch (q) {
            case 8:  return block_8;
            case 9:  return block_9;
            case 10: return block_10;
            case 11: return block_11;
            case 12: return block_12;
            case 13: return block_13;
            case 14: return block_14;
            case 15: return block_15;
            case 16: return block_16;
            case 17: return block_17;
            case 18: return block_18;
            case 19: return block_19;
            case 20: return block_20;
            default: return null;
        }
    }

    /**
     * Returns null for keys 10, 12 and 20, which hold text or a date, and callers use that null to
     * take their text branch.
     */
    private RadioGroup getRadioGroup(int q) {
        switch (q) {
            case 8:  return rg_8;
            case 9:  return rg_9;
            case 11: return rg_11;
            case 13: return rg_13;
            case 14: return rg_14;
            case 15: return rg_15;
            case 16: return rg_16;
            case 17: return rg_17;
            case 18: return rg_18;
            case 19: return rg_19;
            default: return null;
        }
    }

    /**
     * For keys 15 and 16 the Completed button plays the Yes role. Keys without a radio group give
     * -1, the same value RadioGroup reports for no selection.
     */
    private int getYesId(int q) {
        switch (q) {
            case 8:  return R.id.rb8_yes;
            case 9:  return R.id.rb9_yes;
            case 11: return R.id.rb11_yes;
            case 13: return R.id.rb13_yes;
            case 14: return R.id.rb14_yes;
            case 15: return R.id.rb15_completed;
            case 16: return R.id.rb16_completed;
            case 17: return R.id.rb17_yes;
            case 18: return R.id.rb18_yes;
            case 19: return R.id.rb19_yes;
            default: return -1;
        }
    }

    /**
     * Counterpart used when a stored or server answer is anything other than "1".
     */
    private int getNoId(int q) {
        switch (q) {
            case 8:  return R.id.rb8_no;
            case 9:  return R.id.rb9_no;
            case 11: return R.id.rb11_no;
            case 13: return R.id.rb13_no;
            case 14: return R.id.rb14_no;
            case 15: return R.id.rb15_notcompleted;
            case 16: return R.id.rb16_notcompleted;
            case 17: return R.id.rb17_no;
            case 18: return R.id.rb18_no;
            case 19: return R.id.rb19_no;
            default: return -1;
        }
    }

    /**
     * Whitespace is not treated as empty; callers trim first where that matters.
     */
    private boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Applies one server answer. Empty or "0" leaves the block hidden, "1" checks Yes or
     * Completed, and any other value, such as "2", checks No or Not completed. It runs under
     * isSuppressCascade, so checking fires no cascade, but each radio listener still writes the
     * draft.
     */
    private void showBlockWithRadio(int q, String apiValue) {
        if (isNullOrEmpty(apiValue) || "0".equals(apiValue)) return;
        LinearLayout block = getBlock(q);
        block.setVisibility(View.VISIBLE);
        RadioGroup rg = getRadioGroup(q);
        if (rg == null) return;
        rg.check(apiValue.equals("1") ? getYesId(q) : getNoId(q));
    }

    /**
     * Asks the server for this panchayat's saved record after the draft has been restored, so the
     * record's values land on top of the draft's. It dereferences user, so it relies on
     * loadUserData having found one.
     */
    private void loadExistingData() {
        SweetAlertDialog loadingDialog = new SweetAlertDialog(this);
        loadingDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText("Loading..!!");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        String panchayatId = String.valueOf(user.getPanchayat_Id());
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.getConsolidatedPanchayat(panchayatId).enqueue(new Callback<ConsolidatedPanchayatModel>() {
            @Override
            public void onResponse(Call<ConsolidatedPanchayatModel> call, Response< ConsolidatedPanchayatModel> response) {
                loadingDialog.dismissWithAnimation();
                Gson gson = new Gson();
                String jsonInString = gson.toJson(response.body());
                Log.d("dsjfhg",jsonInString);

                // A record counts as existing only when the reply is a 200 whose body names a
                // panchayat id. Any other reply leaves the form as a new entry with the draft's
                // values.
                if (response.code() == 200 && response.body() != null && !isNullOrEmpty(response.body().getG06_Panchayat_Id())) {
                    populateExistingData(response.body());
                }
            }

            @Override
            public void onFailure(Call<ConsolidatedPanchayatModel> call, Throwable t) {
                loadingDialog.dismissWithAnimation();
                Toast.makeText(ConsolidatedPanchayat.this, "Failed to load data: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Overlays the server record under isSuppressCascade. Text fields are overwritten even with
     * empty strings, and each present value shows its block directly instead of going through the
     * cascade, so the reveal chain is not recomputed the way restoreDraft does. Server files are
     * represented by URLs, not cache files, which is why edit mode lifts the file checks.
     */
    private void populateExistingData(ConsolidatedPanchayatModel model) {
        isSuppressCascade = true;

        // The email watcher does not read isSuppressCascade, so this setText can reveal block 8,
        // or reset the whole form, depending on whether the email turns valid or invalid.
        ed_panchayat_email.setText(model.getEmail() != null ? model.getEmail() : "");
        ed_lms_certificate.setText(model.getLMSCertificateNumber8() != null ? model.getLMSCertificateNumber8() : "");
        ed_nesit_certificate.setText(model.getNESITCertificateNumber() != null ? model.getNESITCertificateNumber() : "");

        String date = model.getOperationalSince_Date();
        // A date containing the string tested here is shown as empty, and block 20 stays hidden.
        ed_operational_date.setText((!isNullOrEmpty(date) && !date.contains("1/1/1900")) ? date : "");

        showBlockWithRadio(8,  model.getRegistrationOnLMSDone_YesNo());
        showBlockWithRadio(9,  model.getCertificateOnCompletionOfLMSPortal_YesNo());
        showBlockWithRadio(11, model.getSlotOfOnlineExamTaken_YesNo());
        showBlockWithRadio(13, model.getOperatorIdActivationStatus_YesNo());
        showBlockWithRadio(14, model.getStationId_YesNo());
        showBlockWithRadio(15, model.getL1Process_CompletedNotCompleted());
        showBlockWithRadio(16, model.getL2Process_CompletedNotCompleted());
        showBlockWithRadio(17, model.getAdhaarDeviceGiven_YesNo());
        showBlockWithRadio(18, model.getFinalOnboardingCompleted_YesNo());
        showBlockWithRadio(19, model.getAdhaarKendraOperational_YesNo());

        if (!isNullOrEmpty(model.getLMSCertificateNumber8()))
            block_10.setVisibility(View.VISIBLE);

        if (!isNullOrEmpty(model.getNESITCertificateNumber()))
            block_12.setVisibility(View.VISIBLE);

        String operationalDate = model.getOperationalSince_Date();
        if (!isNullOrEmpty(operationalDate) && !operationalDate.contains("1/1/1900"))
            block_20.setVisibility(View.VISIBLE);

        if (!isNullOrEmpty(model.getNESITPdfUri())) {
            existingNesitPdfUrl = model.getNESITPdfUri();
            block_12.setVisibility(View.VISIBLE);
            ll_nesit_pdf_upload.setVisibility(View.VISIBLE);
            tv_pdf_file_name.setText("PDF uploaded");
            ll_pdf_preview.setVisibility(View.VISIBLE);
            // A server PDF can be replaced but not removed. Its icon opens a newly picked local
            // copy when there is one, and the server copy otherwise.
            iv_remove_pdf.setVisibility(View.GONE);
            btn_nesit_upload_pdf.setText("Change PDF");
            btn_nesit_upload_pdf.setVisibility(View.VISIBLE);
            iv_pdf_icon.setOnClickListener(v -> showPdfDialog(nesitPdfCacheFile != null && nesitPdfCacheFile.exists() ? nesitPdfCacheFile.getAbsolutePath() : model.getNESITPdfUri()));
        }

        if (!isNullOrEmpty(model.getConsentFormPdfUri())) {
            existingConsentPdfUrl = model.getConsentFormPdfUri();
            block_consent_form.setVisibility(View.VISIBLE);
            tv_consent_pdf_name.setText("PDF uploaded");
            ll_consent_pdf_preview.setVisibility(View.VISIBLE);
            // As with the NESIT PDF, a server consent PDF can be replaced but not removed, and its
            // icon prefers a newly picked local copy.
            iv_consent_remove_pdf.setVisibility(View.GONE);
            btn_consent_upload_pdf.setText("Change PDF");
            btn_consent_upload_pdf.setVisibility(View.VISIBLE);
            iv_consent_pdf_icon.setOnClickListener(v -> showPdfDialog(consentPdfCacheFile != null && consentPdfCacheFile.exists() ? consentPdfCacheFile.getAbsolutePath() : model.getConsentFormPdfUri()));
        }

        if (!isNullOrEmpty(model.getOperationID())) {
            block_operation_id.setVisibility(View.VISIBLE);
            ed_operation_id.setText(model.getOperationID());
        }

        if (!isNullOrEmpty(model.getStationID())) {
            block_station_id_edit.setVisibility(View.VISIBLE);
            ed_station_id.setText(model.getStationID());
        }

        if (!isNullOrEmpty(model.getPhoto1()) || !isNullOrEmpty(model.getPhoto2())) {
            ll_aadhar_photos.setVisibility(View.VISIBLE);

            if (!isNullOrEmpty(model.getPhoto1())) {
                existingPhoto1Url = model.getPhoto1();
                // Picasso loads the server photo into the thumbnail. The tap handler below prefers
                // a newly captured local photo and otherwise opens the server image.
                Picasso.get().load(model.getPhoto1()).into(iv_front_photo);
                iv_front_photo.setVisibility(View.VISIBLE);
                btn_front_photo.setText("Retake");
                String photo1Url = model.getPhoto1();
                iv_front_photo.setOnClickListener(v -> {
                    if (frontPhotoFile != null && frontPhotoFile.exists()) showImageDialog(frontPhotoFile, true);
                    else showWebImageDialog(photo1Url, "Photo 1");
                });
            }

            if (!isNullOrEmpty(model.getPhoto2())) {
                existingPhoto2Url = model.getPhoto2();
                Picasso.get().load(model.getPhoto2()).into(iv_back_photo);
                iv_back_photo.setVisibility(View.VISIBLE);
                btn_back_photo.setText("Retake");
                String photo2Url = model.getPhoto2();
                iv_back_photo.setOnClickListener(v -> {
                    if (backPhotoFile != null && backPhotoFile.exists()) showImageDialog(backPhotoFile, false);
                    else showWebImageDialog(photo2Url, "Photo 2");
                });
            }
        }

        // Set only after every value has been applied. From here validateFields skips the file
        // requirements, and saveData reports an update.
        isEditMode = true;
        btn_save.setText("Update");

        isSuppressCascade = false;
    }

    /**
     * First half of a save. Builds the model from visible blocks only, sending hidden answers as
     * empty strings, then asks the server for the upload endpoint. A 200 with a non-empty string
     * body passes the model to threadPhotoUploading, which uploads new files and then calls
     * saveData. An empty body closes the dialog without a message.
     */
    private void savingDataForMedia() {
        SweetAlertDialog dialog = new SweetAlertDialog(this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText("Ready to uploading...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        ConsolidatedPanchayatModel model = new ConsolidatedPanchayatModel();
        model.setEmail(ed_panchayat_email.getText().toString());
        model.setG06_Panchayat_Id(user != null ? String.valueOf(user.getPanchayat_Id()) : "");
        // P02_AddedBy carries the person id of the logged-in user, or an empty string without one.
        model.setP02_AddedBy(user != null ? String.valueOf(user.getPerson_Id()) : "");

        // Radio answers: "1"/"2" - "" if question block not visible
        model.setRegistrationOnLMSDone_YesNo(block_8.getVisibility() == View.VISIBLE ? getRbYesNo(rg_8, R.id.rb8_yes) : "");
        model.setCertificateOnCompletionOfLMSPortal_YesNo(block_9.getVisibility() == View.VISIBLE ? getRbYesNo(rg_9, R.id.rb9_yes) : "");
        model.setLMSCertificateNumber8(block_10.getVisibility() == View.VISIBLE ? ed_lms_certificate.getText().toString().trim() : "");
        model.setSlotOfOnlineExamTaken_YesNo(block_11.getVisibility() == View.VISIBLE ? getRbYesNo(rg_11, R.id.rb11_yes) : "");
        model.setNESITCertificateNumber(block_12.getVisibility() == View.VISIBLE ? ed_nesit_certificate.getText().toString().trim() : "");
        model.setOperatorIdActivationStatus_YesNo(block_13.getVisibility() == View.VISIBLE ? getRbYesNo(rg_13, R.id.rb13_yes) : "");
        model.setStationId_YesNo(block_14.getVisibility() == View.VISIBLE ? getRbYesNo(rg_14, R.id.rb14_yes) : "");
        model.setL1Process_CompletedNotCompleted(block_15.getVisibility() == View.VISIBLE ? getRbCompleted(rg_15, R.id.rb15_completed) : "");
        model.setL2Process_CompletedNotCompleted(block_16.getVisibility() == View.VISIBLE ? getRbCompleted(rg_16, R.id.rb16_completed) : "");
        model.setAdhaarDeviceGiven_YesNo(block_17.getVisibility() == View.VISIBLE ? getRbYesNo(rg_17, R.id.rb17_yes) : "");
        model.setFinalOnboardingCompleted_YesNo(block_18.getVisibility() == View.VISIBLE ? getRbYesNo(rg_18, R.id.rb18_yes) : "");
        model.setAdhaarKendraOperational_YesNo(block_19.getVisibility() == View.VISIBLE ? getRbYesNo(rg_19, R.id.rb19_yes) : "");
        model.setOperationalSince_Date(block_20.getVisibility() == View.VISIBLE ? ed_operational_date.getText().toString().trim() : "");

        // Media fields start with the server URLs loaded in edit mode while their section is still
        // shown, or "". They are replaced only for files uploaded in this save.
        model.setPhoto1(existingPhoto1Url != null && ll_aadhar_photos.getVisibility() == View.VISIBLE ? existingPhoto1Url : "");
        model.setPhoto2(existingPhoto2Url != null && ll_aadhar_photos.getVisibility() == View.VISIBLE ? existingPhoto2Url : "");
        // Hiding the NESIT upload row, for example by emptying the NESIT number, therefore sends
        // an empty PDF URL even in edit mode.
        model.setNESITPdfUri(existingNesitPdfUrl != null && ll_nesit_pdf_upload.getVisibility() == View.VISIBLE ? existingNesitPdfUrl : "");
        model.setConsentFormPdfUri(existingConsentPdfUrl != null && block_consent_form.getVisibility() == View.VISIBLE ? existingConsentPdfUrl : "");

        // OperationID / StationID
        model.setOperationID(block_operation_id.getVisibility() == View.VISIBLE ? ed_operation_id.getText().toString().trim() : "");
        model.setStationID(block_station_id_edit.getVisibility() == View.VISIBLE ? ed_station_id.getText().toString().trim() : "");

        model.setResultString("");

        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.doGetImagePathFromServer().enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                dialog.dismissWithAnimation();
                if (response.code() == 200 && response.body() != null) {
                    Object object = response.body();
                    if (object != null && !object.equals("")) {
                        // The body is cast to String and used as the service URL for every chunk
                        // request in sendFileResumable.
                        String pathInString = ((String) object);
                        new threadPhotoUploading(ConsolidatedPanchayat.this, model, pathInString).execute();
                    }
                } else {
                    Toast.makeText(ConsolidatedPanchayat.this, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // On failure the dialog closes and a message is shown; nothing is uploaded or saved.
                dialog.dismissWithAnimation();
                Toast.makeText(ConsolidatedPanchayat.this, "Failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void markDirty() { /* no-op */ }

    /**
     * Uploads the files picked in this session on an AsyncTask. onPreExecute shows a progress
     * dialog, doInBackground sends each local file in a fixed order, and onPostExecute either
     * posts the model through saveData or reports the failure. As an inner class it reads the
     * activity's photo and PDF file fields directly when it runs.
     */
    public  class threadPhotoUploading extends AsyncTask<Void,Long,Boolean> {
        SweetAlertDialog progressDialog;
        ConsolidatedPanchayat context;
        ConsolidatedPanchayatModel consolidatedPanchayatModel;
        /**
         * Upload endpoint returned by doGetImagePathFromServer.
         */
        String pathInString;

        public threadPhotoUploading(ConsolidatedPanchayat context, ConsolidatedPanchayatModel consolidatedPanchayatModel, String pathInString) {
                this.context=context;
                this.consolidatedPanchayatModel=consolidatedPanchayatModel;
                this.pathInString=pathInString;
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("File uploading in progress...!!");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            DataSources dataSources = new DataSources(context);
            dataSources.open();
            // The user is read again here instead of taken from the activity field. Its person id
            // names the server folder and goes into each upload request.
            User user = dataSources.getSA05Details();
            String P02_User_Id = String.valueOf(user.getPerson_Id());
            dataSources.close();
            boolean mediaUploaded = true;

            // Upload front photo
            if (frontPhotoFile != null && frontPhotoFile.exists()) {
                String fileName = frontPhotoFile.getName();
                String filePath = frontPhotoFile.getAbsolutePath();
                mediaUploaded = sendFileResumable(pathInString, fileName, 0, P02_User_Id, "Consolidated", filePath);
                if (mediaUploaded) {
                    // The URL ends with the person id and the cache file name, the same values
                    // sent in the UserName and FileName headers.
                    String photoUrl = CallWebApi.server("https://files.example/Upload/Consolidated/") + P02_User_Id + "/" + fileName;
                    consolidatedPanchayatModel.setPhoto1(photoUrl);
                }
            }

            // Upload back photo
            if (mediaUploaded && backPhotoFile != null && backPhotoFile.exists()) {
                String fileName = backPhotoFile.getName();
                String filePath = backPhotoFile.getAbsolutePath();
                mediaUploaded = sendFileResumable(pathInString, fileName, 0, P02_User_Id, "Consolidated", filePath);
                if (mediaUploaded) {
                    String photoUrl = CallWebApi.server("https://files.example/Upload/Consolidated/") + P02_User_Id + "/" + fileName;
                    consolidatedPanchayatModel.setPhoto2(photoUrl);
                }
            }

            // Upload NESIT PDF
            if (mediaUploaded && nesitPdfCacheFile != null && nesitPdfCacheFile.exists()) {
                String fileName = nesitPdfCacheFile.getName();
                String filePath = nesitPdfCacheFile.getAbsolutePath();

                mediaUploaded = sendFileResumable(pathInString, fileName, 0, P02_User_Id, "Consolidated", filePath);
                if (mediaUploaded) {
                    String pdfUrl = CallWebApi.server("https://files.example/Upload/Consolidated/") + P02_User_Id + "/" + fileName;
                    consolidatedPanchayatModel.setNESITPdfUri(pdfUrl);
                }
            }

            // Upload Consent Form PDF
            if (mediaUploaded && consentPdfCacheFile != null && consentPdfCacheFile.exists()) {
                String fileName = consentPdfCacheFile.getName();
                String filePath = consentPdfCacheFile.getAbsolutePath();

                mediaUploaded = sendFileResumable(pathInString, fileName, 0, P02_User_Id, "Consolidated", filePath);
                if (mediaUploaded) {
                    String pdfUrl = CallWebApi.server("https://files.example/Upload/Consolidated/") + P02_User_Id + "/" + fileName;
                    consolidatedPanchayatModel.setConsentFormPdfUri(pdfUrl);
                }
            }

            return mediaUploaded;
        }

        @Override
        protected void onPostExecute(Boolean mediaUploaded) {
            super.onPostExecute(mediaUploaded);
            if (progressDialog!=null) progressDialog.dismissWithAnimation();
            if (mediaUploaded) saveData(consolidatedPanchayatModel);
            else Toast.makeText(context,"File Uploading Failed..!!", Toast.LENGTH_SHORT).show();
        }
    }

    // Uploads the file in 1 MB chunks, then the remainder, each as its own POST request
    private boolean sendFileResumable(String serviceUrl, String fileName, long offset,
                                       String P02_User_Id, String operationName, String uri) {
        // The file is opened once and read sequentially across all requests, so each request
        // carries the next bytes. The outer finally closes the stream on every return path.
        FileInputStream fileInputStream = null;
        try {
        long fileSize;
        try {
            fileInputStream = new FileInputStream(uri);
            // For a regular file, available() on a freshly opened stream gives its size in bytes.
            // The no-remainder case compares against this value at the end.
            fileSize = fileInputStream.available();
        } catch (IOException e) {
            return false;
        }

        HttpsURLConnection connection;
        long bytesRead = 0;
        long totalBytesRead = offset;
        // 1048576 bytes is 1 MiB, the size of each full chunk.
        int bufferSize = 1048576;
        int numberOfChunks;
        int lastChunkSize;

        try {
            // offset is the byte position to start from, and every caller here passes 0, so the
            // whole file is sent. The chunk split is computed from what remains after skipping.
            fileInputStream.skip(offset);
            int remaining = fileInputStream.available();
            // Example: a 2,500,000-byte file gives 2 full chunks of 1,048,576 bytes and a last
            // chunk of 2,500,000 - 2,097,152 = 402,848 bytes, so three POST requests. A
            // 300,000-byte file gives 0 full chunks and a single request.
            numberOfChunks = remaining / bufferSize;
            lastChunkSize = remaining - (numberOfChunks * bufferSize);
        } catch (IOException e) {
            return false;
        }

        for (int chunkIndex = 0; chunkIndex < numberOfChunks; chunkIndex++) {
            try {
                URL url = new URL(serviceUrl);
                // Each full chunk uses its own connection to the same service URL. The cast to
                // HttpsURLConnection expects that URL to be https.
                connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                // The headers carry the person id, the file name, the target folder name and this
                // chunk's byte count. Resume is false only for the first request of a file started
                // at offset 0.
                connection.setRequestProperty("UserName", P02_User_Id);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", operationName);
                connection.setRequestProperty("Available", String.valueOf(bufferSize));
                if (chunkIndex > 0 || offset > 0)
                    connection.setRequestProperty("Resume", String.valueOf(true));
                else
                    connection.setRequestProperty("Resume", String.valueOf(false));
                connection.setDoOutput(true);
                connection.connect();

                // No streaming mode is set for full chunks, so the connection buffers the whole 1
                // MiB body and sends it when the response code is read.
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(connection.getOutputStream());
                byte[] buffer = new byte[bufferSize];
                int read;

                // Reads until this chunk holds bufferSize bytes, asking each time only for what is
                // still missing, then resets bytesRead for the next chunk. Each read can land at
                // the start of the buffer because it is written out before the next read.
                while ((read = fileInputStream.read(buffer, 0, (int) (bufferSize - bytesRead))) != -1) {
                    bytesRead += read;
                    totalBytesRead += read;
                    bufferedOutputStream.write(buffer, 0, read);
                    if (bytesRead == bufferSize) {
                        bufferedOutputStream.flush();
                        bytesRead = 0;
                        break;
                    }
                }

                bufferedOutputStream.close();
                // Any status other than 200 fails the whole file, and nothing is sent to undo
                // chunks that were already accepted.
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                } else {
                    connection.disconnect();
                    return false;
                }

            } catch (IOException e) {
                return false;
            }
        }

        // The remainder goes in one request whose Resume header is false only when it is also the
        // first request, and its status decides the result for the whole file.
        if (lastChunkSize > 0) {
            try {
                URL url1 = new URL(serviceUrl);
                connection = (HttpsURLConnection) url1.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "multipart/form-data");
                connection.setRequestProperty("UserName", P02_User_Id);
                connection.setRequestProperty("FileName", fileName);
                connection.setRequestProperty("FileFor", operationName);
                connection.setRequestProperty("Available", String.valueOf(lastChunkSize));
                if (numberOfChunks == 0)
                    connection.setRequestProperty("Resume", String.valueOf(false));
                else
                    connection.setRequestProperty("Resume", String.valueOf(true));
                // Fixed-length streaming sends the body with a Content-Length of exactly
                // lastChunkSize, so the loop below has to write that many bytes.
                connection.setFixedLengthStreamingMode(lastChunkSize);
                connection.setDoOutput(true);
                connection.connect();

                BufferedOutputStream bufferedOutputStream1 = new BufferedOutputStream(connection.getOutputStream());
                int chunkSize1 = lastChunkSize;
                byte[] buffer1 = new byte[chunkSize1];
                long lastChunkBytesRead = 0;
                int read;

                while ((read = fileInputStream.read(buffer1)) != -1) {
                    lastChunkBytesRead += read;
                    bufferedOutputStream1.write(buffer1, 0, read);
                    if (lastChunkBytesRead == chunkSize1) {
                        bufferedOutputStream1.flush();
                        break;
                    }
                }

                bufferedOutputStream1.close();
                if (connection.getResponseCode() == 200) {
                    connection.disconnect();
                    return true;
                } else {
                    // The server's Exception response header, if present, is logged to help trace
                    // a rejected last chunk.
                    Log.i("DEBUG", "Excetion while uploading file : " + connection.getHeaderField("Exception"));
                    connection.disconnect();
                    return false;
                }

            } catch (IOException e) {
                return false;
            }
        } else {
            // With no remainder, every full chunk already got a 200, so success means
            // totalBytesRead equals the size taken at the start. For a file of exactly 2 MiB both
            // sides are 2,097,152.
            return totalBytesRead == fileSize;
        }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
