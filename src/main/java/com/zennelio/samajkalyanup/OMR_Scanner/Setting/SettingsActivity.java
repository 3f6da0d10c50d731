/*
 * Settings screen for an OMR scanner that loads stored app settings into static fields of
 * SettingUtils, shows them on switches and radio buttons, and writes each user change both to
 * SettingUtils and to the database through DataSource. onCreate opens a DataSource that stays open
 * for the listeners and is closed in onDestroy. RestoreFram runs before the controls are set, so
 * they show stored values rather than whatever SettingUtils held before. A separately read update
 * record decides the text and colour of a label.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Setting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Modalforappupdateandappsetting;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.AppsUpdateInfo;
import com.zennelio.samajkalyanup.R;

import org.opencv.Setting.SettingUtils;

public class SettingsActivity extends AppCompatActivity {

    Switch ViewCircleOnSheet,flashlight;
    RadioGroup Per_filled;
    RadioButton Per_filled1,Per_filled2,Per_filled3;
    DataSource dataSource;
    TextView requestForUpdate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.omrsettings);
        // This connection is used by every listener below, so it must stay open until onDestroy
        // closes it.
        dataSource = new DataSource(this);
        dataSource.open();
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Settings");
            getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(getResources().getColor(R.color.Oranges));
        Findviewbyid();
        // Read once; the click listener below uses this same object for the life of the screen.
        AppsUpdateInfo info=dataSource.getappupdateavailabilty();
        // Must run before the checks below, which read the SettingUtils fields it fills.
        RestoreFram();
        // If COVERED_CIRCLEAREA is none of 90, 95 or 100, no radio button starts checked.
        if (SettingUtils.COVERED_CIRCLEAREA == 90){
            Per_filled1.setChecked(true);
        }
        else if (SettingUtils.COVERED_CIRCLEAREA == 95){
            Per_filled2.setChecked(true);
        }
        else if (SettingUtils.COVERED_CIRCLEAREA == 100){
            Per_filled3.setChecked(true);
        }
        // Check states are set before the listeners are attached further down, so these setChecked
        // calls do not write back to the database.
        if (SettingUtils.FLASHLIGHT){
            flashlight.setChecked(true);
            flashlight.setText("On");
        } else {
            flashlight.setChecked(false);
            flashlight.setText("off");
        }
        if (SettingUtils.ENABLE_FILLEDSHEET){
            ViewCircleOnSheet.setChecked(true);
            ViewCircleOnSheet.setText("On");
        } else {
            ViewCircleOnSheet.setChecked(false);
            ViewCircleOnSheet.setText("off");
        }
        // With no update record the label keeps its layout text; an update counts as available
        // only when the flag equals "1", ignoring case.
        if(info!=null){
            if(info.getIsUpdateAvailable()!=null&&info.getIsUpdateAvailable().equalsIgnoreCase("1")){
                requestForUpdate.setText(" नया अपडेट उपलब्ध है संस्करण "+info.getLatestappversion());
                requestForUpdate.setTextColor(getResources().getColor(R.color.red));
            }
            else{
                requestForUpdate.setTextColor(getResources().getColor(R.color.green));
                requestForUpdate.setText("आप ऐप के नवीनतम संस्करण का उपयोग करें "+info.getLatestappversion());
            }
        }
        requestForUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(info!=null){
                    // The tap shows a toast only when no update is flagged; when one is flagged,
                    // tapping does nothing.
                    if(info.getIsUpdateAvailable()==null||!info.getIsUpdateAvailable().equalsIgnoreCase("1")){
                        Toast.makeText(SettingsActivity.this, "आप ऐप के नवीनतम संस्करण का उपयोग करें "+info.getLatestappversion(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        ViewCircleOnSheet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    ViewCircleOnSheet.setText("On");
                    SettingUtils.ENABLE_FILLEDSHEET = true;
                    // The boolean is stored as the string "true" or "false", the same strings
                    // RestoreFram parses on the next load.
                    dataSource.updateDrawcircleonsheet(SettingUtils.ENABLE_FILLEDSHEET+"");
                }else {
                    SettingUtils.ENABLE_FILLEDSHEET = false;
                    ViewCircleOnSheet.setText("off");
                    dataSource.updateDrawcircleonsheet(SettingUtils.ENABLE_FILLEDSHEET+"");
                }
            }
        });
        flashlight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    flashlight.setText("On");
                    SettingUtils.FLASHLIGHT = true;
                    dataSource.updateflashligh(SettingUtils.FLASHLIGHT+"");
                }else {
                    flashlight.setText("off");
                    SettingUtils.FLASHLIGHT = false;
                    dataSource.updateflashligh(SettingUtils.FLASHLIGHT+"");
                }
            }
        });
        // Each button is tested instead of the checked id; only one button in the group is checked
        // at a time, so one value is written per callback, as "90", "95" or "100".
        Per_filled.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup RadioGroup, int i) {
                if (Per_filled1.isChecked()){
                    SettingUtils.COVERED_CIRCLEAREA = 90;
                    dataSource.updateOmrFilledcovered(SettingUtils.COVERED_CIRCLEAREA+"");
                }
                if (Per_filled2.isChecked()){
                    SettingUtils.COVERED_CIRCLEAREA = 95;
                    dataSource.updateOmrFilledcovered(SettingUtils.COVERED_CIRCLEAREA+"");
                }
                if (Per_filled3.isChecked()){
                    SettingUtils.COVERED_CIRCLEAREA = 100;
                    dataSource.updateOmrFilledcovered(SettingUtils.COVERED_CIRCLEAREA+"");
                }
            }
        });
    }
    private void Findviewbyid(){
        ViewCircleOnSheet = findViewById(R.id.ViewCircleOnSheet);
        flashlight = findViewById(R.id.flashlight);
        Per_filled = findViewById(R.id.Per_filled);
        Per_filled1 = findViewById(R.id.Per_filled1);
        Per_filled2 = findViewById(R.id.Per_filled2);
        Per_filled3 = findViewById(R.id.Per_filled3);
        requestForUpdate=findViewById(R.id.requestForUpdate);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow is handled as a back press, and the item is still passed on to
        // the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Closes the connection opened in onCreate once the screen is gone.
        if (dataSource != null) {
            dataSource.close();
        }
        super.onDestroy();
    }
    // Loads the stored app settings into SettingUtils
    private void RestoreFram() {
        // A local connection, separate from the field, opened and closed around this single read.
        DataSource dataSource = new DataSource(this);
        dataSource.open();
        Modalforappupdateandappsetting appsetting = dataSource.tbl_app_setting();
        dataSource.close();
        // With no stored row, and for each null field, the matching SettingUtils value is left
        // unchanged.
        if (appsetting != null) {
            // A null or "0" value skips the frame rate; a non-numeric value makes parseInt throw
            // NumberFormatException.
            if (appsetting.getFps() != null && appsetting.getFps().equalsIgnoreCase("0") == false) {
                int fps = Integer.parseInt(appsetting.getFps());
                // Stored fps is bucketed into a frame rate: for example 25 falls in the 21 to 30
                // band and gives 10, 45 gives 14, and a negative value reaches the final else and
                // gives 6.
                if (fps > 0 && fps <= 10) {
                    SettingUtils.FrameRate = 6;
                } else if (fps > 10 && fps <= 20) {
                    SettingUtils.FrameRate = 8;
                } else if (fps > 20 && fps <= 30) {
                    SettingUtils.FrameRate = 10;
                } else if (fps > 30 && fps <= 40) {
                    SettingUtils.FrameRate = 12;
                } else if (fps > 40) {
                    SettingUtils.FrameRate = 14;
                } else {
                    SettingUtils.FrameRate = 6;
                }
                System.out.println(SettingUtils.FrameRate);
            }
            if (appsetting.getOmrFilledcovered() != null) {
                if (appsetting.getOmrFilledcovered().equalsIgnoreCase("100")) {
                    SettingUtils.COVERED_CIRCLEAREA = 100;
                } else if (appsetting.getOmrFilledcovered().equalsIgnoreCase("95")) {
                    SettingUtils.COVERED_CIRCLEAREA = 95;
                } else if (appsetting.getOmrFilledcovered().equalsIgnoreCase("90")) {
                    SettingUtils.COVERED_CIRCLEAREA = 90;
                } else {
                    // Any value other than "100", "95" or "90", for example "80", falls back to
                    // 95.
                    SettingUtils.COVERED_CIRCLEAREA = 95;
                }
            }
            if (appsetting.getFlashlight() != null) {
                if (appsetting.getFlashlight().equalsIgnoreCase("true")) {
                    SettingUtils.FLASHLIGHT = true;
                } else if (appsetting.getFlashlight().equalsIgnoreCase("false")) {
                    SettingUtils.FLASHLIGHT = false;
                } else {
                    // Any value other than "true" or "false" turns the flashlight on.
                    SettingUtils.FLASHLIGHT = true;
                }
            }
            if (appsetting.getDrawcircleonsheet() != null) {
                if (appsetting.getDrawcircleonsheet().equalsIgnoreCase("true")) {
                    SettingUtils.ENABLE_FILLEDSHEET = true;
                } else if (appsetting.getDrawcircleonsheet().equalsIgnoreCase("false")) {
                    SettingUtils.ENABLE_FILLEDSHEET = false;
                } else {
                    // Any value other than "true" or "false" turns drawing circles on the sheet
                    // off.
                    SettingUtils.ENABLE_FILLEDSHEET = false;
                }
            }

        }
    }
}
