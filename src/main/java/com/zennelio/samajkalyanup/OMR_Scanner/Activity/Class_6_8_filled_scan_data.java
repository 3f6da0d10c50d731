/*
 * Shows the stored marks of one scanned class 6–8 sheet. The student ID and name come from the
 * "Uniqueid" and "Name" intent extras, and the marks are read once from the local DataSource by
 * that ID. The first returned record's marks are handed to AdapterView_sheet_6_8 for a vertical
 * RecyclerView.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.adapter.AdapterView_sheet_6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class Class_6_8_filled_scan_data extends AppCompatActivity {
    RecyclerView rvforclass_6to_8filleddata;
    TextView studentid,student_name6_8;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class68_filled_scan_data);
        rvforclass_6to_8filleddata=findViewById(R.id.rvforclass_6to_8filleddata);
        studentid=findViewById(R.id.studentid);
        student_name6_8=findViewById(R.id.student_name6_8);
        Intent intent=getIntent();
        String  uniqueId = intent.getStringExtra("Uniqueid");
        String name= intent.getStringExtra("Name");
        // Both extras are required; with either one null the database is never queried, and the
        // header and list stay empty.
        if(uniqueId!=null &&name!=null){
            studentid.setText(uniqueId);
            student_name6_8.setText(name);
            DataSource dataSource = new DataSource(this);
            dataSource.open();
            List<AllClasses.studentsMarkInfo> list_for_view_6_8 = dataSource.getsheetdetailfor6_8forview(uniqueId);
            // The connection is closed before the adapter is built, so the adapter works only on
            // the list already in memory.
            dataSource.close();
            // Only the first record's marks are shown; a null or empty marks list leaves the
            // RecyclerView without an adapter.
            if (list_for_view_6_8.get(0).getMarksInfo() != null && list_for_view_6_8.get(0).getMarksInfo().size() > 0) {
                AdapterView_sheet_6_8 adapterviewsheet6_8 = new AdapterView_sheet_6_8(this, list_for_view_6_8.get(0).getMarksInfo());
                rvforclass_6to_8filleddata.setLayoutManager(new LinearLayoutManager(this));
                rvforclass_6to_8filleddata.setAdapter(adapterviewsheet6_8);
            }
        }
    }
}
