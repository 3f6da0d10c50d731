/*
 * Serves as the dashboard for one OMR sheet type. It reads the sheet type and class id from the
 * launching intent, empties the shared GlobalAccess mark lists, copies stored scanner settings
 * into static SettingUtils fields, and routes card taps to the scanner, scan report and class
 * summary screens. Because RestoreFram runs in onCreate, any scanner screen opened from here reads
 * the restored values. The back key goes to Dashboard6_12 instead of the previous screen, and the
 * toolbar settings item opens SettingsActivity.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Omr;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Class_summary_6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Dashboard6_12;
import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Scanreport6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Modalforappupdateandappsetting;
import com.zennelio.samajkalyanup.OMR_Scanner.ScannerActivity.Class_6_to_8scanner;
import com.zennelio.samajkalyanup.OMR_Scanner.Setting.SettingsActivity;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.R;

import org.opencv.Setting.SettingUtils;

public class SaralDashboardNew extends AppCompatActivity {
    /**
     * Activity holds the sheet type from the "Activity" extra, and the click handlers compare it
     * with "for6_8" and "for9_12". ClassId is read from the "classid" extra.
     */
    String Activity = "",ClassId="";
    CardView omrreport,saralscan,cdsummary;
    TextView schoolID_tv_here,schoolID_tv_here1,tv_header;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saral_dashboard_new);
        if (getSupportActionBar() != null) {
            Drawable back = getResources().getDrawable(R.drawable.action_bar_drawable);
            getSupportActionBar().setTitle("Scan DashBoard");
            getSupportActionBar().setBackgroundDrawable(back);

        }
        Window window = getWindow();
// set the status bar color
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        findviewbyid();
        // The four shared mark lists are emptied each time this screen is created, so marks
        // gathered on an earlier visit don't carry into the next scan.
        GlobalAccess.mGlobalMarkInfoList.clear();
        GlobalAccess.mGlobalMarkInfoListSheet2.clear();
        GlobalAccess.mGlobalMarkInfoListSheetOMR.clear();
        GlobalAccess.mGlobalMarkInfoListSheetSq.clear();
        Intent intent = getIntent();
        if (intent != null) {
            Activity = intent.getStringExtra("Activity");
            ClassId = intent.getStringExtra("classid");
        }
        // The header shows the raw extra value, for example "Omr Sheet Type - for6_8".
        tv_header.setText("Omr Sheet Type - "+Activity);

        // Settings are restored before any card can be tapped, so a scan started here uses the
        // stored frame rate, fill coverage, flashlight and circle-drawing choices.
        RestoreFram();


        saralscan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match ignores case. For any value other than the two known types, the tap
                // does nothing. Both known types open Class_6_to_8scanner.
                if (Activity.equalsIgnoreCase("for6_8")) {
                    Intent intent = new Intent(SaralDashboardNew.this,Class_6_to_8scanner.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (Activity.equalsIgnoreCase("for9_12")) {
                    Intent intent = new Intent(SaralDashboardNew.this,Class_6_to_8scanner.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });
        omrreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing works the same as on the scan card: both known sheet types open
                // Scanreport6_8, and any other value is ignored.
                if (Activity.equalsIgnoreCase("for6_8")) {
                    Intent intent = new Intent(SaralDashboardNew.this,Scanreport6_8.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if (Activity.equalsIgnoreCase("for9_12")) {
                    Intent intent = new Intent(SaralDashboardNew.this,Scanreport6_8.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }
        });

        cdsummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The summary card opens Class_summary_6_8 whatever sheet type was passed in.
                Intent intent = new Intent(SaralDashboardNew.this,Class_summary_6_8.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);


            }
        });

    }
    /**
     * Reads the app-setting record and maps each stored string onto a static SettingUtils field. A
     * null record leaves every field as it was, and so does a null value for any single setting.
     * The database is closed before the values are used because only the returned object is
     * needed.
     */
    private void RestoreFram() {
        DataSource dataSource = new DataSource(this);
        dataSource.open();
        Modalforappupdateandappsetting dp = dataSource.tbl_app_setting();
        dataSource.close();
        if (dp != null) {
            // The fps string is parsed and bucketed into a scanner frame rate: 1–10 gives 6, 11–20
            // gives 8, 21–30 gives 9, 31–40 gives 10, above 40 gives 11, and zero or a negative
            // value gives 6. For example, a stored "25" becomes 9. parseInt throws
            // NumberFormatException on a non-numeric string.
            if (dp.getFps()!= null && !dp.getFps().equalsIgnoreCase("")) {
                int FramRates = Integer.parseInt(dp.getFps());
                if (FramRates > 0 && FramRates <= 10) {
                    SettingUtils.FrameRate = 6;
                } else if (FramRates > 10 && FramRates <= 20) {
                    SettingUtils.FrameRate = 8;
                } else if (FramRates > 20 && FramRates <= 30) {
                    SettingUtils.FrameRate = 9;
                } else if (FramRates > 30 && FramRates <= 40) {
                    SettingUtils.FrameRate =  10;
                }else if (FramRates > 40) {
                    SettingUtils.FrameRate = 11;
                } else {
                    SettingUtils.FrameRate = 6;
                }
                System.out.println(SettingUtils.FrameRate);
            }

            // Only "100", "95" and "90" are taken as they are. Any other string, such as "80",
            // sets a coverage of 95.
            if (dp.getOmrFilledcovered()!= null) {
                if (dp.getOmrFilledcovered().equalsIgnoreCase("100")) {
                    SettingUtils.COVERED_CIRCLEAREA = 100;
                } else if (dp.getOmrFilledcovered().equalsIgnoreCase("95")) {
                    SettingUtils.COVERED_CIRCLEAREA = 95;
                } else if (dp.getOmrFilledcovered().equalsIgnoreCase("90")) {
                    SettingUtils.COVERED_CIRCLEAREA = 90;
                } else {
                    SettingUtils.COVERED_CIRCLEAREA = 95;
                }
            }
            // Matching ignores case. Any string other than "true" or "false" turns the flashlight
            // on.
            if (dp.getFlashlight()!= null) {
                if (dp.getFlashlight().equalsIgnoreCase("true")) {
                    SettingUtils.FLASHLIGHT = true;
                } else if (dp.getFlashlight().equalsIgnoreCase("false")) {
                    SettingUtils.FLASHLIGHT = false;
                } else {
                    SettingUtils.FLASHLIGHT = true;
                }
            }
            // Unlike the flashlight setting, an unrecognised value here turns circle drawing off,
            // so only "true" in any case enables it.
            if (dp.getDrawcircleonsheet()!= null) {
                if (dp.getDrawcircleonsheet().equalsIgnoreCase("true")) {
                    SettingUtils.ENABLE_FILLEDSHEET = true;
                } else if (dp.getDrawcircleonsheet().equalsIgnoreCase("false")) {
                    SettingUtils.ENABLE_FILLEDSHEET = false;
                } else {
                    SettingUtils.ENABLE_FILLEDSHEET = false;
                }
            }
        }
    }

    private void findviewbyid() {
        schoolID_tv_here=(TextView)findViewById(R.id.schoolID_tv_here);
        schoolID_tv_here1=(TextView)findViewById(R.id.schoolID_tv_here1);
        omrreport=(CardView)findViewById(R.id.omrreport);
        saralscan=(CardView)findViewById(R.id.saralscan);
        tv_header=(TextView)findViewById(R.id.tv_header);
        cdsummary=(CardView)findViewById(R.id.cdsummary);

    }
    @Override
    public void onBackPressed() {
        // Back always starts Dashboard6_12 and finishes this screen, rather than returning to
        // whatever launched it.
        startActivity(new Intent(this, Dashboard6_12.class));
        finish();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.setting_toolbar, menu);
        MenuItem menuItem = menu.findItem(R.id.setting);
        // The item's own listener returns true to mark the click handled, so onOptionsItemSelected
        // is not called for the settings item.
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(SaralDashboardNew.this, SettingsActivity.class));
                return true;
            }
        });
        return true;
    }
}
