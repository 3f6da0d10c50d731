/*
 * Lists the locally stored OMR mark rows for the "For_class_6to8" sheet type and uploads the
 * unsynced ones to the server. onCreate reads the rows through DataSource and either fills the
 * RecyclerView or shows a no-data dialog that leaves the screen. The Sync menu item wraps each
 * unsynced row in its own request body, turns the list into JSON, compresses it, Base64-encodes it
 * and passes it to savedataencode. On a 200 reply each returned student id is marked in
 * DataSource, the list is redrawn, and ResendData repeats the upload with whatever the unsynced
 * query still returns, stopping once it is empty.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.SaveMarksBodyfor_class6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;
import com.zennelio.samajkalyanup.OMR_Scanner.JsonConverter.JsonConverter;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.ClassApi;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.RetrofitServices;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.localStorages.LocalStorage;
import com.zennelio.samajkalyanup.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Scanreport6_8 extends AppCompatActivity {
    /**
     * Gets its layout manager and adapter only in loadadapter, so it stays empty when onCreate
     * finds no rows.
     */
    RecyclerView recyclerView;
    /**
     * Holds the "classselection" extra; only whether it is null is used, to pick where the no-data
     * dialog goes.
     */
    String s;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanreport68);
        recyclerView=findViewById(R.id.rvforclass_6to_8r);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("Classes 6 to 12");
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        Intent intent = getIntent();
        if (intent != null) {
            s = intent.getStringExtra("classselection");
        }

        // Each DataSource use in this class follows open, read or write, then close, with a new
        // instance every time.
        DataSource dataSource=new DataSource(Scanreport6_8.this);
        dataSource.open();
        List<AllClasses.studentsMarkInfo> marksInfoList=dataSource.getsheetdetail4_5("For_class_6to8");
        dataSource.close();

        // A null or empty result both count as no data, so the screen shows the dialog instead of
        // an empty list.
        if (marksInfoList!=null && marksInfoList.size()>0){
            loadadapter(marksInfoList);
        }else {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(Scanreport6_8.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            sweetAlertDialog.setCustomImage(R.drawable.sad_face);
            sweetAlertDialog.setTitleText("Oops Data Not Found !!");
            // The dialog cannot be cancelled by back or by an outside touch, so OK is the only way
            // out.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.show();
            sweetAlertDialog.setConfirmButton("OK", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // A non-null extra returns to the class selection screen; otherwise the
                    // dashboard opens with "for6_8" as its "Activity" extra.
                    if (s != null) {
                        Intent intent2 = new Intent(Scanreport6_8.this, Class_Selection_6_8.class);
                        // CLEAR_TOP removes any activities above an existing instance of the
                        // target, this screen included, from the stack.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent2);
                    } else {
                        Intent intent1 = new Intent(Scanreport6_8.this, SaralDashboardNew.class);
                        intent1.putExtra("Activity", "for6_8");
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent1);
                    }
                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sync_menu, menu);
        // Sync work happens on the UI thread: the DataSource reads, JSON building and compression
        // all finish before the network call is queued.
        menu.findItem(R.id.Sync_data).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                DataSource dataSource=new DataSource(Scanreport6_8.this);
                dataSource.open();
                ScanedBy scanedBy=dataSource.getlogindetail();
                List<AllClasses.studentsMarkInfo> markInfoList=dataSource.getsheetdetailfor6_8forview();
                // The unsynced total is read once here and passed through every later batch as the
                // denominator of the progress text.
                int totalcount=dataSource.getsheetdetailfor6_8forviewtotalcount();
                dataSource.close();

                if (markInfoList!=null && markInfoList.size()>0){
                    List<SaveMarksBodyfor_class6_8> saveMarksBodyList = new ArrayList<>();
                    // One request body is built per row, and each holds a single-item marks list
                    // with that row alone.
                    for (int i=0;i<markInfoList.size();i++){
                       AllClasses allClasses=new AllClasses();
                        SaveMarksBodyfor_class6_8 saveMarks = new SaveMarksBodyfor_class6_8();
                        saveMarks.setClassId(markInfoList.get(i).getClassId());
                        // Subject is always sent as "0" and the sheet type as "For_class_6to8" for
                        // every row of this screen.
                        saveMarks.setSubject("0");
                        saveMarks.setScanBy(scanedBy);
                        saveMarks.setStudentId(markInfoList.get(i).getStudentId());
                        saveMarks.setOMRSheetType("For_class_6to8");
                        saveMarks.setExamDate(markInfoList.get(i).getExamDate());
                        List<AllClasses.studentsMarkInfo> studentsMarkInfoList=new ArrayList<>();
                        studentsMarkInfoList.add(markInfoList.get(i));
                        saveMarks.setStudentsMarkInfo(studentsMarkInfoList);
                        saveMarksBodyList.add(saveMarks);
                    }
                    // The payload goes through JSON, compression, then Base64, so the server gets
                    // one text string, not a JSON array.
                    String json=JsonConverter.convertListToJsonsheet6_(saveMarksBodyList);
                    try {
                        byte[] compressdata=JsonConverter.compressjson(json);
                        String json1=Base64.getEncoder().encodeToString(compressdata);
                        savedataencode(json1, saveMarksBodyList.size(), totalcount);
                    } catch (IOException e) {
                        // A compression IOException is rethrown unchecked, so it ends the click
                        // handler without any upload.
                        throw new RuntimeException(e);
                    }

                }else {
                    Toast.makeText(Scanreport6_8.this, "No Data avaliable for Sync", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the click unconsumed, so the normal options-menu handling
                // still runs after the upload is queued.
                return false;
            }
        });
        return true;
    }
    /**
     * Shows a blocking progress dialog and queues one upload; count is the number of rows
     * confirmed after this batch and totalcount the total at the first tap, e.g. a first batch of
     * 20 out of 50 shows "20/50 Data Syncing".
     */
    private void savedataencode(String json, final int count, final int totalcount) {
        final ProgressDialog progressDialog = new ProgressDialog(Scanreport6_8.this);
        progressDialog.setMessage("Please Wait.." + '\n' + " " + count + "/" + totalcount + " Data Syncing ");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // A new dialog is made on each call; every callback branch dismisses it before any
        // follow-up batch starts.
        progressDialog.show();

        LocalStorage localStorage=new LocalStorage(Scanreport6_8.this);
        // Base URL and token both come from LocalStorage shared preferences; Retrofit on Android
        // runs these callbacks on the main thread, so the Toasts and dialog calls below are
        // allowed.
        ClassApi.getClientAll(localStorage.getSharedPreferencesForUrl()).create(RetrofitServices.class).saveAllUnSyncedDataForServerfor6_8encode(json,localStorage.getSharedPreferencesForToken()).enqueue(new Callback<List<SaveMarksBodyfor_class6_8>>() {
            @Override
            public void onResponse(@NonNull Call<List<SaveMarksBodyfor_class6_8>> call, @NonNull Response<List<SaveMarksBodyfor_class6_8>> response) {
                if (response.body() != null && response != null) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        Toast.makeText(Scanreport6_8.this, e.getMessage() + " 2", Toast.LENGTH_LONG).show();
                    }
                    // Only status 200 marks rows as synced; any other code with a body just
                    // reports "Data not Save" plus the code.
                    if (response.code() == 200) {
                        try {

                            List<SaveMarksBodyfor_class6_8> saveClientSyncs = response.body();
                            // The server answers with the saved bodies, and their student ids tell
                            // which local rows to mark; an empty list marks nothing and starts no
                            // further batch.
                            if (saveClientSyncs != null && saveClientSyncs.size() > 0) {

                                DataSource dataSource=new DataSource(Scanreport6_8.this);
                                dataSource.open();
                                for (int i=0;i<saveClientSyncs.size();i++){
                                    // Rows are marked one student id at a time inside a single
                                    // open/close pair.
                                    dataSource.updatestudentmarkinfo(saveClientSyncs.get(i).getStudentId());
                                }
                                // The list is read again so that it shows the new status.
                                loadadapter(dataSource.getsheetdetail4_5("For_class_6to8"));
                                dataSource.close();
                                // Send whatever is still unsynced, keeping the running count
                                ResendData(count, totalcount);
                            }
                        } catch (Exception e) {
                            Toast.makeText(Scanreport6_8.this, e.getMessage(), Toast.LENGTH_LONG).show();

                        }
                    } else {
                        Toast.makeText(Scanreport6_8.this, "Data not Save" + response.code(), Toast.LENGTH_LONG).show();

                    }
                } else {
                    // Reached when the reply has no body; the dialog is dismissed and, if the
                    // status is not 2xx, the code is shown.
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                    } catch (Exception e) {
                        Toast.makeText(Scanreport6_8.this, e.getMessage() + " 2", Toast.LENGTH_LONG).show();
                    }
                    if (!response.isSuccessful()) {
                        Toast.makeText(Scanreport6_8.this, "Data not Save" + response.code(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<SaveMarksBodyfor_class6_8>> call, @NonNull Throwable t) {


                // Any network or conversion failure lands here with the same message, whatever its
                // cause; the rows stay unsynced and can be sent on the next tap.
                Toast.makeText(Scanreport6_8.this, "Unable to Resolve Host", Toast.LENGTH_LONG).show();
                // Throwable messages can be null, so Log.d is given the message as a string.
                Log.d("hgsd", String.valueOf(t.getMessage()));
                try {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (final Exception e) {
                    Toast.makeText(Scanreport6_8.this, t.getMessage() + " 2", Toast.LENGTH_LONG).show();

                }

            }
        });

    }
    /**
     * Re-reads the unsynced rows after a successful batch and, if any remain, sends them through
     * savedataencode again; an empty result ends the cycle with no message.
     */
    private void ResendData(int count, int totalcount) {
        DataSource dataSource=new DataSource(Scanreport6_8.this);
        dataSource.open();
        ScanedBy scanedBy=dataSource.getlogindetail();
        List<AllClasses.studentsMarkInfo> markInfoList=dataSource.getsheetdetailfor6_8forview();
        // Rows confirmed so far are the original total minus what the count query still returns,
        // e.g. 50 at the start and 30 left gives 20.
        int synced=totalcount-dataSource.getsheetdetailfor6_8forviewtotalcount();
       dataSource.close();

        if (markInfoList!=null && markInfoList.size()>0){
            List<SaveMarksBodyfor_class6_8> saveMarksBodyList = new ArrayList<>();
            // Builds the bodies exactly as the menu handler does, so both paths send the same
            // payload shape.
            for (int i=0;i<markInfoList.size();i++){
                AllClasses allClasses=new AllClasses();
                SaveMarksBodyfor_class6_8 saveMarks = new SaveMarksBodyfor_class6_8();
                saveMarks.setClassId(markInfoList.get(i).getClassId());
                saveMarks.setSubject("0");
                saveMarks.setScanBy(scanedBy);
                saveMarks.setStudentId(markInfoList.get(i).getStudentId());
                saveMarks.setOMRSheetType("For_class_6to8");
                saveMarks.setExamDate(markInfoList.get(i).getExamDate());
                List<AllClasses.studentsMarkInfo> studentsMarkInfoList=new ArrayList<>();
                studentsMarkInfoList.add(markInfoList.get(i));
                saveMarks.setStudentsMarkInfo(studentsMarkInfoList);
                saveMarksBodyList.add(saveMarks);
            }
            String json=JsonConverter.convertListToJsonsheet6_(saveMarksBodyList);
            try {
                byte[] compressdata=JsonConverter.compressjson(json);
                String json1=Base64.getEncoder().encodeToString(compressdata);
                // Adds this batch's size to the rows already confirmed so the dialog shows cumulative
                // progress, e.g. 20 rows sent first and 30 now gives 50/50.
                savedataencode(json1, saveMarksBodyList.size()+synced, totalcount);
            } catch (IOException e) {
                // As in the menu handler, a compression failure is rethrown unchecked and no more
                // batches are sent.
                throw new RuntimeException(e);
            }

        }
    }

    /**
     * Replaces the adapter and layout manager each time, so a reload after sync redraws the whole
     * list from the given rows.
     */
    private void loadadapter(List<AllClasses.studentsMarkInfo> marksInfoList) {
        Adapterfor_class_6_8afterscanning dataAdapterfor_Class6_8 =new Adapterfor_class_6_8afterscanning(this,marksInfoList);
        recyclerView. setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dataAdapterfor_Class6_8);
    }
}
