/*
 * Shows a read-only app information screen. On create it pads the root layout around the action
 * bar and system bars, reads the stored SA05 record, the package's version details and a saved
 * size figure, and fills the bound text views. findViewById() must run before the try block that
 * writes to those views. Back, whether the system gesture or the toolbar up arrow, replaces this
 * screen with DashBoardPRDActivity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class AppSize_Activity extends AppCompatActivity {
    static int BackCount = 1;
    String forNodalDashboard;
    Bundle bundle;
    String ForWhat;

    TextView company_name, app_name, App_Description, App_version, Author, App_Size;
    String lang, appsize, usero10PostId;

    LinearLayout llforAppSize;
    String UserLoginPersonName;
    User Sa05details;
    String appsInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_size_);
        try {
            // On API 34 and newer, the root layout gets the action bar's height as top padding and
            // the system window's bottom inset as bottom padding, so content is not drawn under
            // either bar. Older versions keep the layout's own padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                // resolveAttribute fills typedValue with the theme's resource id for
                // actionBarSize. The size is then read from that resource as pixels, with -1 as
                // the default when it has no dimension.
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    int actionBarSize = a.getDimensionPixelSize(0, -1);
                    // The TypedArray is recycled right after its single read, as the
                    // styled-attributes API requires.
                    a.recycle();

                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout); // Use LinearLayoutCompat for compatibility
                    rootLayout.setPadding(0, actionBarSize, 0, 0); // Only apply top padding for the action bar
                }

                // Runs on every insets pass. It keeps the top padding set above, replaces only the
                // bottom one, then consumes the insets so child views do not pad again.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, windowInsets) -> {
                    int bottomInset = windowInsets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset); // Apply bottom padding only
                    return windowInsets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        getSupportActionBar().setTitle("App Information");
        // Must run before the try block below, which writes to the bound text views.
        findViewById();
        //declare status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.purple_500));
//handle onback press for mobile
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedNew();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Get SA05 details from data source
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        // The SA05 record is read once and the data source is closed straight after; the record is
        // kept in a field.
        Sa05details = dataSources.getSA05Details();
        dataSources.close();

        // Enable home button on toolbar
        if (getSupportActionBar() != null) {
            SpannableString s = new SpannableString("Application Storage");
            s.setSpan(new ForegroundColorSpan(Color.WHITE), 0, "Application Storage".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // Both extras fall back to "0" when their key is absent. With no extras at all, both
        // fields stay null.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            forNodalDashboard = bundle.getString("forNodalDashboard", "0");
            ForWhat = bundle.getString("ForWhat", "0");

        }
        try {
            PackageInfo pInfo1 = getApplicationContext().getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0);

            String versionNumber1 = "" + pInfo1.versionCode;
            String versionName = pInfo1.versionName;
            String app_name1 = this.getResources().getString(R.string.app_name);

            String packageN = pInfo1.packageName;


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", new Locale("en"));
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
            String date = simpleDateFormat.format(new Date());

            // Get stored device id
            SharedPreferences DeviceIDPref = getSharedPreferences("DeviceID", MODE_PRIVATE);

            String DeviceId = DeviceIDPref.getString("DeviceID", "-1");

            app_name.setText(app_name1);
            App_Description.setText("This app is used for the Women Empowerment");
            App_version.setText(versionName);
            company_name.setText("Sample Softworks Co.");
            Author.setText("Sample Softworks");

            SharedPreferences AppSizePref = getSharedPreferences("AppSize1", MODE_PRIVATE);
            //for showing app size in mb
            appsize = AppSizePref.getString("AppSize", "0.00");
            float bytes = Float.parseFloat(appsize);

            // From API 27 on, the size row shows a dash. Below that, the figure is printed with
            // two decimals, so a stored "12.5" shows as "12.50 Mb".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                App_Size.setText("-");
            } else {
                App_Size.setText(String.format("%.2f", bytes) + " Mb");
            }


        } catch (Exception e) {
            Log.e("DEBUG", "Exception in retreving pkg info" + e.getMessage());
        }

    }

    /**
     * Starts the dashboard and finishes this screen, so it does not stay on the back stack.
     */
    private void onBackPressedNew() {
        Intent i = new Intent(AppSize_Activity.this, DashBoardPRDActivity.class);
        startActivity(i);
        finish();
    }

    private void findViewById() {
        company_name = findViewById(R.id.company_name);
        app_name = findViewById(R.id.app_name);
        App_Description = findViewById(R.id.App_Description);
        App_version = findViewById(R.id.App_version);
        Author = findViewById(R.id.Author);
        App_Size = findViewById(R.id.App_Size);
        llforAppSize = findViewById(R.id.llforAppSize);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
