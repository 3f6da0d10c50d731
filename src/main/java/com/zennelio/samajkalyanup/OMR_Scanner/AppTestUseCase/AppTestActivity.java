package com.zennelio.samajkalyanup.OMR_Scanner.AppTestUseCase;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.Modalforappupdateandappsetting;
import com.zennelio.samajkalyanup.OMR_Scanner.ScannerActivity.Class_6_to_8scanner;
import com.zennelio.samajkalyanup.R;

/**
 * Phone test: shows the camera speed the scanner last measured on this phone, and opens the
 * scanner to measure it again (the scanner stores it when left with Back).
 */
public class AppTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_test);
        AppCompatButton btnTest = findViewById(R.id.btn_test);
        btnTest.setOnClickListener(v -> startActivity(new Intent(this, Class_6_to_8scanner.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        DataSource dataSource = new DataSource(this);
        dataSource.open();
        Modalforappupdateandappsetting setting = dataSource.tbl_app_setting();
        dataSource.close();
        String fps = setting.getFps();
        ((TextView) findViewById(R.id.tv_fps)).setText(fps == null || fps.isEmpty() ? "Not tested yet"
                : "Camera speed: " + fps + " frames per second");
    }
}
