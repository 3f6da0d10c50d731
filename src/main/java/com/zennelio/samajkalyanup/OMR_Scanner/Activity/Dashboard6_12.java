/*
 * Entry menu for the class 6 to 12 attendance flow. Both cards open the same class selection
 * screen and differ only in the Activity extra, for6_8 or for9_12, which that screen receives as
 * its mode. Back leads to the main dashboard instead of whatever launched this screen.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.R;

public class Dashboard6_12 extends AppCompatActivity {
    CardView cv_forclass9_12,cv_forclass6_8;
    TextView tvcountunsyncforclass9_12,tvcountunsyncforclass6_8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_dashboard612);

        findids();

        setClickListeners();
    }

    private void setClickListeners() {

        cv_forclass6_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard6_12.this,Class_Selection_6_8.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // CLEAR_TASK together with NEW_TASK empties the current task before the selection
                // screen starts, so this dashboard is no longer on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("Activity","for6_8");
                startActivity(intent);
            }
        });

        cv_forclass9_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Dashboard6_12.this,Class_Selection_6_8.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Same target and flags as the 6 to 8 card; only the for9_12 extra tells the two
                // paths apart.
                intent.putExtra("Activity","for9_12");
                startActivity(intent);

            }
        });

    }

    private void findids() {
        cv_forclass9_12 = findViewById(R.id.cv_forclass9_12);
        cv_forclass6_8 = findViewById(R.id.cv_forclass6_8);
        tvcountunsyncforclass9_12 = findViewById(R.id.tvcountunsyncforclass9_12);
        tvcountunsyncforclass6_8 = findViewById(R.id.tvcountunsyncforclass6_8);
    }
    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen: it starts the main dashboard and finishes
        // this one.
        Intent intent = new Intent(Dashboard6_12.this, DashBoard.class);
        startActivity(intent);
       finish();
    }

}
