/*
 * Shows the stored marks of one scanned class 4–5 sheet. The student ID and name come from the
 * "Uniqueid" and "Name" intent extras, and the marks are read once from the local DataSource by
 * that ID. The first returned record's marks are handed to Adapterviewsheet_4_5 for a vertical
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
import com.zennelio.samajkalyanup.OMR_Scanner.adapter.Adapterviewsheet_4_5;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class Class_4_5_filled_scan_data extends AppCompatActivity {
    RecyclerView rvforclass_4to_5filleddata;
    TextView studentid,studentname4_5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class45_filled_scan_data);
        rvforclass_4to_5filleddata=findViewById(R.id.rvforclass_4to_5filleddata);
        studentid=findViewById(R.id.studentid);
        studentname4_5=findViewById(R.id.studentname4_5);
        Intent intent=getIntent();
        String  uniqueId = intent.getStringExtra("Uniqueid");
        String name= intent.getStringExtra("Name");
        // Both extras are required; with either one null the database is never queried, and the
        // header and list stay empty.
        if(uniqueId!=null &&name!=null){
            studentid.setText(uniqueId);
            studentname4_5.setText(name);
            DataSource dataSource = new DataSource(this);
            dataSource.open();
            List<AllClasses.studentsMarkInfo> list_for_view_4_5 = dataSource.getsheetdetailfor4_5forview(uniqueId);
            // The connection is closed before the adapter is built, so the adapter works only on
            // the list already in memory.
            dataSource.close();
            // Only the first record's marks are shown; a null or empty marks list leaves the
            // RecyclerView without an adapter.
            if (list_for_view_4_5.get(0).getMarksInfo() != null && list_for_view_4_5.get(0).getMarksInfo().size() > 0)
            {
                Adapterviewsheet_4_5 adapterviewsheet4_5=new Adapterviewsheet_4_5(this,list_for_view_4_5.get(0).getMarksInfo());
                rvforclass_4to_5filleddata.setLayoutManager(new LinearLayoutManager(this));
                rvforclass_4to_5filleddata.setAdapter(adapterviewsheet4_5);
            }
        }
    }
}
