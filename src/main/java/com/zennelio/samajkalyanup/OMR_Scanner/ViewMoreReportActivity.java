/*
 * Shows one student's OMR marks. It reads identifying values from the launching intent, then loads
 * marks rows from the local DataSource by student id, class id and section. The rows are listed
 * through AdapterForViewMore. Serial number, student id and name are shown when present and hidden
 * otherwise.
 */
package com.zennelio.samajkalyanup.OMR_Scanner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.adapter.AdapterForViewMore;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class ViewMoreReportActivity extends AppCompatActivity {


    RecyclerView recycler;

    /**
     * The empty-string defaults are replaced in onCreate by getStringExtra, which gives null for
     * any extra that was not supplied.
     */
    String Studentuniuq_id = "";
    String Srno = "";
    String SheetNo = "";
    String Studentname;
    TextView sr_no;
 String StudentID;
 String classID;
 String Section;
 String OMRSheetType;


    TextView UDISE_ID;
    TextView name;
    TextView father_Name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_report);
        findViewByIds();


        // Note the key mapping: the "UDISEID" extra fills StudentID, which is both the query key
        // and the displayed id.
        Intent intent = getIntent();

        if (intent != null) {
            Studentuniuq_id = intent.getStringExtra("Student_Unique_Id");
            SheetNo = intent.getStringExtra("SheetNo");
            Srno = intent.getStringExtra("srno");
            Studentname = intent.getStringExtra("Studentname");
            StudentID= intent.getStringExtra("UDISEID");
            classID= intent.getStringExtra("classID");
            Section= intent.getStringExtra("Section");
            OMRSheetType=intent.getStringExtra("OMRSheetType");
        }

        DataSource dataSource = new DataSource(this);
        dataSource.open();
         // The lookup is keyed on student id, class id and section only. The connection is closed
         // before any view is filled.
         List<AllClasses.marksInfo> marksInfoList=dataSource.get_tbl_MarksInfo_atal(StudentID,classID,Section);
          dataSource.close();


        // A null or empty value hides the view with GONE, so it takes no space in the layout.
        if (Srno != null && !Srno.equalsIgnoreCase("")) {
            sr_no.setText(Srno);
        } else {
            sr_no.setVisibility(View.GONE);
        }
        if (StudentID != null && !StudentID.equalsIgnoreCase("")) {
            UDISE_ID.setText(StudentID);
        } else {
            UDISE_ID.setVisibility(View.GONE);
        }

        if (Studentuniuq_id != null && !Studentuniuq_id.equalsIgnoreCase("")) {

        }

        if (Studentname != null && !Studentname.equalsIgnoreCase("")) {
            name.setText(Studentname);
        } else {
            name.setVisibility(View.GONE);
        }
        // The adapter and layout manager are attached only when rows exist. Otherwise the list has
        // no adapter and shows nothing.
        if (marksInfoList!=null && marksInfoList.size()>0){
            AdapterForViewMore adapterForViewMore = new AdapterForViewMore(this,marksInfoList);
            recycler.setAdapter(adapterForViewMore);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setHasFixedSize(true);
        }




    }



    /**
     * Must run after setContentView so that findViewById resolves against the inflated layout.
     */
    private void findViewByIds() {
        recycler = findViewById(R.id.recycler);
        sr_no = findViewById(R.id.sr_no);
        UDISE_ID = findViewById(R.id.UDISE_ID);
        name = findViewById(R.id.name);
        father_Name = findViewById(R.id.father_Name);

    }
}
