/*
 * Lets the user pick a class and section before opening the class-wise attendance screen, for
 * classes 6 to 8 or 9 to 12 depending on the "Activity" extra. getArrayAdapter reads the class and
 * section tables from the local DataSources, keeps only classes whose numeric name falls in the
 * chosen range, and fills the class spinner. Picking a class then fills the section spinner. If
 * either table is empty and a connection exists, GetlstClass downloads both lists, rewrites the
 * tables and calls getArrayAdapter again. The next button passes the chosen IDs and names on
 * through intent extras and GlobalAccess.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ClassSection;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;
import retrofit2.Response;

public class Class_Selection_6_8 extends AppCompatActivity {
    Spinner spiner_class_6_8, sp_forsection;
    AppCompatButton btn_next;
    HashMap<String, String> hashmapforclass6_8 = new HashMap<>();
    LinearLayout ll_scan_report;

    /**
     * Labels for the class spinner: index 0 is a placeholder and index i+1 holds the name of
     * filteredClassList entry i.
     */
    String[] arrClassType;
    private List<lstClass> lstClass;
    private List<lstSection> lstSection;
    List<lstClass> filteredClassList = new ArrayList<>();
    /**
     * Maps a class display name to its class ID, so the spinner's selected text can be turned back
     * into an ID; a repeated name keeps only the last ID put.
     */
    private HashMap<String, String> ClassTYPEDATA = new HashMap<>();
    /**
     * Maps a section display name to its section ID, in the same way as ClassTYPEDATA.
     */
    private HashMap<String, String> SectionDATA = new HashMap<>();
    String[] arrSectionType;

    String activity;
    /**
     * Set once a server download succeeds, so getArrayAdapter starts no further download even if
     * the server sent empty lists; nothing in this activity resets it.
     */
    private boolean classSectionFetched = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_6_8);
        Intent intent = getIntent();
        if (intent != null) {
            // The 6–8 range is used only when this equals "for6_8", ignoring case; null or any
            // other value means 9–12, both for the title and for the class filter.
            activity = intent.getStringExtra("Activity");
        }
        spiner_class_6_8 = findViewById(R.id.spiner_class_6_8);
        sp_forsection = findViewById(R.id.sp_forsection);
        btn_next = findViewById(R.id.btn_next);
        ll_scan_report = findViewById(R.id.ll_scan_report);
        DataSource dataSource = new DataSource(this);
        dataSource.open();
        dataSource.close();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (activity != null && activity.equalsIgnoreCase("for6_8"))
                getSupportActionBar().setTitle("Classes 6 to 8");
            else
                getSupportActionBar().setTitle("Classes 9 to 12");
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder and -1 means the spinner has no items, so either
                // one blocks navigation.
                if (spiner_class_6_8.getSelectedItemPosition() <= 0) {
                    Toast.makeText(Class_Selection_6_8.this, "Please Select Class", Toast.LENGTH_SHORT).show();
                } else if (sp_forsection.getSelectedItemPosition() <= 0) {
                    Toast.makeText(Class_Selection_6_8.this, "Please Select Section", Toast.LENGTH_SHORT).show();
                } else {
                    // GlobalAccess.ClassID gets the class ID and ClassSectionID gets the section's
                    // display text, while the intent carries the section ID under
                    // classSectionId6_12.
                    GlobalAccess.ClassID = ClassTYPEDATA.get(spiner_class_6_8.getSelectedItem().toString());
                    GlobalAccess.ClassSectionID = sp_forsection.getSelectedItem().toString();
                    Intent intent = new Intent(Class_Selection_6_8.this, Classwise_attendance_class_6_8.class);
                    intent.putExtra("classid6_12", ClassTYPEDATA.get(spiner_class_6_8.getSelectedItem().toString()));
                    intent.putExtra("classSectionId6_12", SectionDATA.get(sp_forsection.getSelectedItem().toString()));
                    intent.putExtra("classname", spiner_class_6_8.getSelectedItem().toString());
                    intent.putExtra("classSection", sp_forsection.getSelectedItem().toString());
                    // CLEAR_TOP with NEW_TASK clears any activities above an existing instance of
                    // the attendance screen in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });
        ll_scan_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report screen is opened with classselection "6_8" whichever range this
                // screen shows.
                Intent intent = new Intent(Class_Selection_6_8.this, Scanreport6_8.class);
                intent.putExtra("classselection", "6_8");
                startActivity(intent);

            }
        });
        // Runs last, so both spinners are bound and activity is already read when the classes are
        // filtered.
        getArrayAdapter();
    }


    /**
     * Builds the class spinner from the stored tables and installs the class listener. It is
     * called from onCreate and again after a successful download. Each call clears and rebuilds
     * filteredClassList and ClassTYPEDATA, so repeated calls add no duplicate entries.
     */
    private void getArrayAdapter() {
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        lstClass = dataSources.getList_lstClass();
        lstSection = dataSources.getList_lstSection();
        dataSources.close();
        // fetch from the server when a stored table is empty
        if (((lstClass != null && lstClass.size() == 0) || (lstSection != null && lstSection.size() == 0)) && !classSectionFetched) {
            if (AndroidUtils.checkYourMobileDataConnection(Class_Selection_6_8.this)) {
                GetlstClass();
            }
        }
        if (activity != null && activity.equalsIgnoreCase("for6_8")) {
            filteredClassList.clear();
            for (lstClass lc : lstClass) {
                try {
                    // Class names must parse as integers. For example, "7" is kept in 6–8 mode and
                    // "10" in 9–12 mode, while "A" throws and is skipped.
                    int classLevel = Integer.parseInt(lc.getClass_Name());
                    if (classLevel >= 6 && classLevel <= 8) {
                        filteredClassList.add(lc);
                    }
                } catch (NumberFormatException ignored) {
                    // non-numeric class names are skipped
                }
            }
        } else {
            filteredClassList.clear();
            for (lstClass lc : lstClass) {
                try {
                    int classLevel = Integer.parseInt(lc.getClass_Name());
                    if (classLevel >= 9 && classLevel <= 12) {
                        filteredClassList.add(lc);
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        // If no class falls in range, the spinner keeps its earlier adapter, or has none on the
        // first call.
        if (filteredClassList != null && filteredClassList.size() > 0) {
            if (ClassTYPEDATA != null && ClassTYPEDATA.size() > 0) {
                ClassTYPEDATA.clear();
            } else {
                ClassTYPEDATA = new HashMap<>();
            }
            // One extra slot holds the placeholder, so three matching classes give an array of
            // four.
            arrClassType = new String[filteredClassList.size() + 1];
            arrClassType[0] = "--कक्षा चुनें--";
            for (int i = 0; i < filteredClassList.size(); i++) {
                arrClassType[i + 1] = filteredClassList.get(i).getClass_Name();
                ClassTYPEDATA.put(filteredClassList.get(i).getClass_Name(), filteredClassList.get(i).getClass_ID());
            }

            int layoutID = androidx.appcompat.R.layout.support_simple_spinner_dropdown_item;
            ArrayAdapter<String> adapter = new ArrayAdapter(this, layoutID, arrClassType);
            spiner_class_6_8.setAdapter(adapter);
        }

        // Android also calls this for the initial selection at position 0, which starts the
        // section spinner disabled until a real class is picked.
        spiner_class_6_8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spiner_class_6_8.getSelectedItemPosition() == 0) {
                    sp_forsection.setEnabled(false);
                } else {
                    sp_forsection.setEnabled(true);
                    // Every class gets the full section list, because sections are not filtered by
                    // the chosen class. The adapter is replaced on each selection, so picking a
                    // class again resets the section to its placeholder.
                    if (lstSection != null && lstSection.size() > 0) {
                        if (SectionDATA != null && SectionDATA.size() > 0)
                            SectionDATA.clear();
                        else
                            SectionDATA = new HashMap<>();
                        arrSectionType = new String[lstSection.size() + 1];
                        arrSectionType[0] = "--खंड चुनें--";
                        for (int i = 0; i < lstSection.size(); i++) {
                            arrSectionType[i + 1] = lstSection.get(i).getSection_Name();
                            SectionDATA.put(lstSection.get(i).getSection_Name(), lstSection.get(i).getSection_ID());
                        }

                        int layoutID = androidx.appcompat.R.layout.support_simple_spinner_dropdown_item;
                        ArrayAdapter<String> adapter = new ArrayAdapter(Class_Selection_6_8.this, layoutID, arrSectionType);
                        sp_forsection.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Progress dialog shared between GetlstClass and its callbacks; each callback dismisses it
     * only while it is showing.
     */
    SweetAlertDialog pd;

    /**
     * Downloads the class and section lists with Retrofit, showing a progress dialog that cannot
     * be cancelled until one of the callbacks runs.
     */
    private void GetlstClass() {
        pd = new SweetAlertDialog(Class_Selection_6_8.this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        // The saved base address is copied into CallWebApi.url before the Retrofit client is
        // created; it is null if no URL was ever saved.
        SharedPreferences sharePrefs = getSharedPreferences("ApiURL", MODE_PRIVATE);
        CallWebApi.url = sharePrefs.getString("URL", null);
        RetrofitInterface apiService = ApiClass.getClient(this).create(RetrofitInterface.class);
        retrofit2.Call<ClassSection> call = apiService.GetClassSection();
        call.enqueue(new Callback<ClassSection>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<ClassSection> call, @NonNull Response<ClassSection> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                // Only a 200 response with a body updates anything; any other response just closes
                // the dialog and leaves the spinners as they were.
                if (response.body() != null && response.code() == 200) {
                    ClassSection lstClassSection = response.body();
                    DataSources dataSources = new DataSources(Class_Selection_6_8.this);
                    dataSources.open();
                    lstClass = lstClassSection.getLstClass();
                    lstSection = lstClassSection.getLstSection();
                    // A stored table is wiped and refilled only when the server sent a non-empty
                    // list for it, so an empty list keeps the old rows.
                    if (lstClass != null && lstClass.size() > 0) {
                        dataSources.delete_tbl_lstClass();
                        for (lstClass anObject : lstClass) {
                            dataSources.insert_tbl_lstClass(anObject);
                        }
                    }

                    if (lstSection != null && lstSection.size() > 0) {
                        dataSources.delete_tbl_lstSection();
                        for (lstSection anObject : lstSection) {
                            dataSources.insert_tbl_lstSection(anObject);
                        }
                    }
                    dataSources.close();
                    // The flag is set before the reload, so the call below cannot start a second
                    // download.
                    classSectionFetched = true;
                    getArrayAdapter();
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<ClassSection> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also opens Dashboard6_12.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes this activity, and then Dashboard6_12 is started with CLEAR_TOP
        // and NEW_TASK instead of returning to whatever screen launched this one.
        super.onBackPressed();
        Intent intent = new Intent(this, Dashboard6_12.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }
}
