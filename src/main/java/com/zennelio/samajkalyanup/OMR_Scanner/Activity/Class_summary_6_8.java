/*
 * Shows today's attendance and scan summary for the class in GlobalAccess.ClassID: total students,
 * students present, sheets scanned and sheets synced, plus a list of students. Counts and the
 * student list come from the local DataSource. For each student the code then looks up today's
 * availability and the stored scan status, marks the student scanned or not, and tallies scanned
 * and synced sheets. The list is then bound to Adapterfor_6_8_summary. It relies on
 * GlobalAccess.ClassID and Schoolname being set by earlier screens.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.adapter.Adapterfor_6_8_summary;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Class_summary_6_8 extends AppCompatActivity {
    TextView tv_sync,tv_scanned,tv_present,tv_totalstudent,tvschoolname,tvclass;
    int synced=0;
    int scanned=0;
    RecyclerView rvforsummaryclass6_8;
    String formattedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_summary68);
        // Binds all views first; this no-argument findViewById is the class's own helper, not the
        // framework lookup by ID.
        findViewById();
        Date c = new Date();
        // Today's date as day-month-year with dashes, passed as the date key to the attendance
        // queries below.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        formattedDate = df.format(c);
        DataSource dataSource=new DataSource(this);
        dataSource.open();
        int  countstudentofclass6_8=dataSource.getcounttotalstudentacctoclass(GlobalAccess.ClassID);
        int getpresentsudent=dataSource.Ccountpresentstudent(GlobalAccess.ClassID,formattedDate);
        List<AllClasses.students> students1=dataSource.getstudentlistacctoclass(GlobalAccess.ClassID);
        dataSource.close();
        // Class IDs 47 to 54 map in order to Class 1 to Class 8; any other ID clears the label,
        // and a null ID leaves it untouched.
        if(GlobalAccess.ClassID!=null)
        {
            if(GlobalAccess.ClassID.equalsIgnoreCase("47"))
                tvclass.setText("Class 1");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("48"))
                tvclass.setText("Class 2");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("49"))
                tvclass.setText("Class 3");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("50"))
                tvclass.setText("Class 4");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("51"))
                tvclass.setText("Class 5");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("52"))
                tvclass.setText("Class 6");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("53"))
                tvclass.setText("Class 7");
            else if(GlobalAccess.ClassID.equalsIgnoreCase("54"))
                tvclass.setText("Class 8");
            else
                tvclass.setText("");
        }
        int total_Syc_Count=0;
        int syncedCount=0;
        if(students1!=null ) {
            DataSource dataSource1 = new DataSource(this);
            dataSource1.open();
            for (int i = 0; i < students1.size(); i++)
            {
                // Availability is copied only when a row exists for today with a non-null value;
                // otherwise the student keeps what the list query returned.
                List<AllClasses.students> studentPresent=dataSource1.checkpresentabsent(GlobalAccess.ClassID, formattedDate, students1.get(i).getUniqueID());
                if(studentPresent.size()>0 && studentPresent.get(0).getStudentAvailability() !=null)
                {
                    students1.get(i).setStudentAvailability(studentPresent.get(0).getStudentAvailability());
                }
                // An empty status means no sheet is stored for this student under
                // "For_class_6to8". Any other value counts as scanned, and only "true" (in any
                // case) also counts as synced. For example, statuses "true", "false" and "" give
                // scanned 2 and synced 1.
                String Sync= dataSource1.getStatus(GlobalAccess.ClassID,"For_class_6to8",students1.get(i).getUniqueID());
                if (!Sync.equalsIgnoreCase("")) {
                    students1.get(i).setScaned("Yes");
                    total_Syc_Count++;
                    students1.get(i).setSync(Sync);
                    if(Sync.equalsIgnoreCase("true"))
                        syncedCount++;
                } else
                    students1.get(i).setScaned("No");
            }
            dataSource1.close();
        }
        else
            Toast.makeText(this, "No student Found Acc to Selected Class", Toast.LENGTH_SHORT).show();
        // The counts are joined to "" to make text, because setText given a bare int would treat
        // it as a resource ID.
        tv_scanned.setText(""+total_Syc_Count);//for scan count
        tv_sync.setText(""+syncedCount);
        tv_totalstudent.setText(""+countstudentofclass6_8);
        tv_present.setText(""+getpresentsudent);
        tvschoolname.setText(GlobalAccess.Schoolname);
        Adapterfor_6_8_summary forSummeryClass6_8=new Adapterfor_6_8_summary(this,students1,GlobalAccess.ClassID);
        rvforsummaryclass6_8.setLayoutManager(new LinearLayoutManager(this));
        rvforsummaryclass6_8.setAdapter(forSummeryClass6_8);
        rvforsummaryclass6_8.setHasFixedSize(true);

    }
    private void findViewById() {
        tv_sync=findViewById(R.id.tv_sync);
        tv_scanned=findViewById(R.id.tv_scanned);
        tv_present=findViewById(R.id.tv_present);
        tv_totalstudent=findViewById(R.id.tv_totalstudent);
        tvschoolname=findViewById(R.id.tvschoolname);
        rvforsummaryclass6_8=findViewById(R.id.rvforsummaryclass6_8);
        tvclass=findViewById(R.id.tvclass);

    }
}
