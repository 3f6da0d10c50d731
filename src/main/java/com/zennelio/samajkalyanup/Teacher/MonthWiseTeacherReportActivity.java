/*
 * Shows a teacher's attendance for a chosen month and year, fetched from a web API, and can export
 * the shown list as a one-page PDF in Downloads with a notification that opens it. onCreate reads
 * the trainee record from the local database and wires three controls: the year spinner rebuilds
 * the month list; the month spinner maps the name to a number, collects that month's Sundays and
 * calls getMonthlyAttendence; the radio group sets value to "1" or "2" and reloads.
 * getMonthlyAttendence picks the API call by value, and BindData picks the matching adapter by the
 * same value. The download button snapshots every adapter row into one bitmap, which then passes
 * through forPdfDownload, createPdf and NotificationBar in that order. selectedMonth,
 * selectedYear, lstSunday and value are shared state that all these paths read.
 */
package com.zennelio.samajkalyanup.Teacher;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its fields hold the current selection and are read by the listeners, the API callback and
 * BindData, so changing how one path sets them changes what the others see.
 */
public class MonthWiseTeacherReportActivity extends AppCompatActivity {
    
    RecyclerView rcv_KGBVreport;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    TextView tv_yearMonth;
    LinearLayout ll_main;
    ImageView iv_download;

    /**
     * Month number as a string from "1" to "12" and the four-digit year string; both start empty
     * and are filled by the month and year spinners before the month listener sends a request.
     */
    String selectedMonth = "", selectedYear = "";
    /**
     * Day-of-month numbers of the selected month's Sundays, e.g. ["6","13","20","27"] for July
     * 2025; recomputed on each month pick and handed on to the adapters.
     */
    List<String> lstSunday = new ArrayList<>();
    /**
     * Last non-empty list bound by BindData.
     */
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    /**
     * Today's month, 1 to 12, set in onCreate.
     */
    int currentMonth = 0;
    String[] monthss;

    /**
     * Index 0 is the placeholder, so month[i] is the name of month i for i from 1 to 12; the year
     * listener relies on this when it copies month[0] through month[n].
     */
    String[] month = {"--Select--","January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    /**
     * Two entries, last year and this year, built in onCreate.
     */
    String[] yearValues;
    /**
     * Trainee row read once in onCreate; its ATS flag decides whether the radio group shows, and
     * its trainee ID and designation ID go into every report request.
     */
    Trainee Sa05details;
    RadioButton rbpresent, rbother;
    RadioGroup rg_lang;
    /**
     * Report kind: "1" for GetMonthly_AttendanceReport, "2" for
     * monthlyAttendanceWorkingWithAnotherPlace; set by the radio group and read by
     * getMonthlyAttendence and BindData to pick the call and the adapter.
     */
    String value = "1";
    /**
     * Assigned each time NotificationBar posts a notification.
     */
    NotificationManagerCompat notificationManagerCompat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape with no action bar and full-screen window flags, all set before setContentView
        // inflates the layout into that window.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_month_wise_teacher_report);

        // Views must be bound before anything below touches rg_lang, the spinners or the list.
        FindViewBYids();

        // The database is open only long enough to read the trainee record; Sa05details is then
        // reused by every later request.
        DataSources dataSources = new DataSources(MonthWiseTeacherReportActivity.this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        dataSources.close();

        // The radio group is shown unless the ATS flag is exactly "0" (case ignored); a null flag
        // also shows it.
        if (Sa05details.getIsATSSchool() != null && "0".equalsIgnoreCase(Sa05details.getIsATSSchool())) {
            rg_lang.setVisibility(View.GONE);
        }
        else {
            rg_lang.setVisibility(View.VISIBLE);
        }

        try {
            // Checked before the listener is attached, so this default fires no reload; value
            // already starts as "1" to match.
            rbpresent.setChecked(true);
            // Switching the radio button refetches at once when a real month is chosen; otherwise
            // it only records value, which the next month pick then uses, and hides the list.
            rg_lang.setOnCheckedChangeListener((group, checkedId) -> {
                if (sp_KGBVreport_month.getSelectedItem() != null &&
                        !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                    if (rbpresent.isChecked()) {
                        value = "1";
                        getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                    }
                    else {
                        value = "2";
                        getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                    }
                } else {
                    Toast.makeText(MonthWiseTeacherReportActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                    rcv_KGBVreport.setVisibility(View.GONE);
                    if (rbpresent.isChecked()) {
                        value = "1";
                    }
                    else {
                        value = "2";
                    }
                }
            });

            currentMonth = LocalDate.now().getMonthValue();
            // Calendar year, e.g. 2025 gives year choices {"2024","2025"}; selection index 1 makes
            // the current year the default, and the listener below fills the month spinner once
            // that selection is delivered.
            int year = Calendar.getInstance().get(Calendar.YEAR);
            yearValues = new String[]{String.valueOf(year - 1), String.valueOf(year)};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(MonthWiseTeacherReportActivity.this, android.R.layout.simple_spinner_item, yearValues);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

            sp_KGBVreport_year.setAdapter(adapter);
            sp_KGBVreport_year.setEnabled(true);
            sp_KGBVreport_year.setSelection(1);
            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Any year change puts the month back at the placeholder and hides the list,
                    // so the old year's report is not left on screen.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }

                    // Current year: offer months only up to the current one
                    if (sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(String.valueOf(year))) {
                        // Today's month is read in dd/MM/yyyy form in Asia/Kolkata time and cut
                        // from characters 3 and 4: "15/07/2025" gives "07", so monthNumber is 7
                        // and monthss holds 8 entries, the placeholder through July.
                        Locale locale = new Locale("en");
                        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy", locale);
                        formatter1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

                        Date today = new Date();
                        String todayDate = formatter1.format(today);
                        String splitDate = todayDate.substring(3, 5);
                        int monthNumber = Integer.parseInt(splitDate);

                        monthss = new String[monthNumber + 1];
                        int count = 0;
                        for (int i = 0; i <= monthNumber; i++) {
                            monthss[count++] = month[i];
                        }
                    }
                    else {
                        // Past year: all twelve months plus the placeholder, 13 entries.
                        Locale locale = new Locale("en");
                        SimpleDateFormat formatter1 = new SimpleDateFormat("dd/MM/yyyy", locale);
                        formatter1.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));

                        monthss = new String[13];
                        int count = 0;
                        for (int i = 0; i <= 12; i++) {
                            monthss[count++] = month[i];
                        }
                    }

                    // The month choices are rebuilt with a new adapter each time the year listener
                    // runs, matching the year just picked.
                    ArrayAdapter adapter = new ArrayAdapter(MonthWiseTeacherReportActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, monthss);
                    sp_KGBVreport_month.setAdapter(adapter);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only a real month starts work; the placeholder hides the list and shows a
                    // toast.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().
                            toString().equalsIgnoreCase("--Select--")) {
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // Maps the English name to its 1-based number as a string; a name outside
                        // this chain would leave selectedMonth unchanged.
                        if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("January")) {
                            selectedMonth = "1";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("February")) {
                            selectedMonth = "2";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("March")) {
                            selectedMonth = "3";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("April")) {
                            selectedMonth = "4";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("May")) {
                            selectedMonth = "5";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("June")) {
                            selectedMonth = "6";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("July")) {
                            selectedMonth = "7";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("August")) {
                            selectedMonth = "8";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("September")) {
                            selectedMonth = "9";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("October")) {
                            selectedMonth = "10";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("November")) {
                            selectedMonth = "11";
                        }
                        else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("December")) {
                            selectedMonth = "12";
                        }

                        tv_yearMonth.setText("");
                        // Header such as "2025, July", built from the year already chosen and the
                        // spinner's month name.
                        tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());

                        // Without a data connection nothing is fetched; only a toast is shown and
                        // the list stays hidden.
                        if (AndroidUtils.checkYourMobileDataConnection(MonthWiseTeacherReportActivity.this)) {

                            // The Sunday helper takes a 0-based month, so July ("7") is passed as
                            // "6", which is the value of Calendar.JULY.
                            lstSunday = getAllSundayDateInMilisFormat(Integer.parseInt(selectedMonth) - 1 + "", selectedYear);

                            getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);

                        } else {
                            Toast.makeText(MonthWiseTeacherReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MonthWiseTeacherReportActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Up to Android 10 the Downloads folder takes the file only with the storage
                    // permission, so it is asked for first and the download is tapped again.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(MonthWiseTeacherReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MonthWiseTeacherReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                        return;
                    }

                    // Export runs only while a report is on screen with at least one row;
                    // otherwise a not-found toast is shown.
                    if (rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter() != null && rcv_KGBVreport.getAdapter().getItemCount() > 0) {
                        RecyclerView.Adapter adapter = rcv_KGBVreport.getAdapter();
                        if (adapter != null) {
                            int itemCount = adapter.getItemCount();
                            int height = 0;
                            Paint paint = new Paint();
                            int iHeight = 0;
                            // Max heap in KB divided by 8, e.g. 262144 KB gives 32768; with
                            // LruCache's default sizeOf each bitmap counts as one, so this caps
                            // the number of rows held, and any evicted row is skipped by the null
                            // check below.
                            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                            final int cacheSize = maxMemory / 8;

                            // Render every row off-screen and stack the snapshots into one bitmap
                            LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
                            for (int i = 0; i < itemCount; i++) {
                                // Each row is bound into a fresh view holder through the adapter
                                // directly, so rows that are off screen are rendered too; it is
                                // measured at the list's width with unbounded height, laid out and
                                // captured from its drawing cache.
                                RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv_KGBVreport, adapter.getItemViewType(i));
                                adapter.onBindViewHolder(holder, i);
                                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                                holder.itemView.setDrawingCacheEnabled(true);
                                holder.itemView.buildDrawingCache();
                                Bitmap drawingCache = holder.itemView.getDrawingCache();
                                if (drawingCache != null) {
                                    bitmapCache.put(String.valueOf(i), drawingCache);
                                }
                                // Total height is summed from measured heights even for rows whose
                                // capture returned null, e.g. three rows of 120 px give a 360 px
                                // tall bitmap.
                                height += holder.itemView.getMeasuredHeight();
                            }
                            Bitmap bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
                            Canvas bigCanvas = new Canvas(bigBitmap);
                            // White fill first, so any gap left by a skipped row stays white in
                            // the PDF.
                            bigCanvas.drawColor(ContextCompat.getColor(MonthWiseTeacherReportActivity.this, R.color.white));

                            // Rows are stacked top to bottom in adapter order; with 120 px rows
                            // they land at y = 0, 120 and 240, and each snapshot is recycled once
                            // drawn.
                            for (int i = 0; i < itemCount; i++) {
                                Bitmap bitmap = bitmapCache.get(String.valueOf(i));
                                if (bitmap == null) continue;
                                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                                iHeight += bitmap.getHeight();
                                bitmap.recycle();
                            }
                            forPdfDownload(bigBitmap);
                        }
                    } else {
                        Toast.makeText(MonthWiseTeacherReportActivity.this, getResources().getText(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bitmap does nothing; otherwise a non-cancelable success dialog asks first, and only
     * its confirm button writes the PDF, closing the dialog whether or not writing threw.
     */
    private void forPdfDownload(Bitmap bitmap) {
        if (bitmap != null) {
            SweetAlertDialog alertDialog = new SweetAlertDialog(MonthWiseTeacherReportActivity.this);
            alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    try {
                        createPdf(bitmap);
                        sweetAlertDialog.dismissWithAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Writes the bitmap as a single PDF page of the same pixel size, so a long report becomes one
     * tall page rather than several.
     */
    private void createPdf(Bitmap bitmap) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int hight = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        // PdfDocument
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        // Scaling to the same width and height gives a same-size copy, drawn at the origin with no
        // paint.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        document.finishPage(page);

        // Each file name carries the current millisecond clock, e.g. TeacherAttendance1234.pdf, so
        // repeated exports do not overwrite each other.
        String targetPdf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/TeacherAttendance" + System.currentTimeMillis() + ".pdf";
        File file = new File(targetPdf);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        try {
            // Try-with-resources closes the stream before the toast and notification; an
            // IOException shows its message instead and posts no notification, and the document is
            // closed on both paths.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                document.writeTo(outputStream);
            }
            Toast.makeText(this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
            NotificationBar(file);
        } catch (IOException e) {
            e.getMessage();
            Toast.makeText(this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        document.close();
    }

    /**
     * Posts a notification whose tap opens the written PDF in a viewer app.
     */
    private void NotificationBar(File file) {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // The extension is everything after the first dot: "TeacherAttendance1234.pdf" gives
        // "pdf", which maps to "application/pdf".
        String mimeType = file.getName().substring(file.getName().indexOf(".") + 1);
        String mimeTypeFinal = myMime.getMimeTypeFromExtension(mimeType);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // These flags are separate bits, so adding them gives the same result as OR-ing them.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP + Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The file is shared as a content URI from FileProvider under the authority package name
        // plus ".files"; getUriForFile throws IllegalArgumentException when no provider with that
        // authority covers the file's path. The viewer gets read access through the grant flag.
        Uri uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".files",
                file);
        intent.setDataAndType(uri, mimeTypeFinal);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 0; FLAG_IMMUTABLE keeps other apps from altering the wrapped intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(MonthWiseTeacherReportActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        String CHANNEL_ID = "SamajKalyan";
        // The channel is created on every call; creating one with an existing ID keeps the
        // existing channel rather than adding another.
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);

        // Custom notification layout showing the file name and the app icon.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_for_push_notification);
        remoteViews.setTextViewText(R.id.tv_textfornotification, "Pdf Downloaded " + file.getName());
        remoteViews.setImageViewResource(R.id.iv_for_icon, R.drawable.ic_face_launcher);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MonthWiseTeacherReportActivity.this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews);
        notificationManagerCompat = NotificationManagerCompat.from(MonthWiseTeacherReportActivity.this);
        // The truncated millisecond clock is the notification ID, so each download normally gets
        // its own entry instead of replacing the previous one.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Returns, as strings, the day-of-month numbers of every Sunday in the given 0-based month and
     * year, stepping one day at a time from the 1st until the month changes; month "6", year
     * "2025" starts on Tuesday 1 July and yields "6", "13", "20", "27".
     */
    private List<String> getAllSundayDateInMilisFormat(String month, String year) {
        List<String> dates = new ArrayList<>();
        Calendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month), 1);
        do {
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                Date date = new Date();
                date.setTime(calendar.getTimeInMillis());
                // The round trip through Date and Calendar.getInstance uses the same default time
                // zone as the GregorianCalendar, so the day read back is the same day.
                Calendar noDate = Calendar.getInstance();
                noDate.setTime(date);
                dates.add(noDate.get(Calendar.DATE) + "");
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        } while (calendar.get(Calendar.MONTH) == Integer.parseInt(month));
        return dates;
    }

    /**
     * Shows a non-cancelable progress dialog, then sends the report request asynchronously; the
     * callback dismisses the dialog and either binds the rows or shows the no-data dialog.
     */
    public void getMonthlyAttendence(String selectedMonth, String selectedYear, List<String> lstSunday) {
        try {
            SweetAlertDialog progressDialog = new SweetAlertDialog(MonthWiseTeacherReportActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText("" + getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The token comes from the "DeviceID" preferences under "AccessToken", defaulting to
            // "0" when absent; the static CallWebApi.url is refreshed from the "ApiURL"
            // preferences before the client is built.
            SharedPreferences sh = getSharedPreferences("DeviceID", MODE_PRIVATE);
            String authToken = sh.getString("AccessToken", "0");
            SharedPreferences sharedPreferences = getSharedPreferences("ApiURL", MODE_PRIVATE);
            CallWebApi.url = sharedPreferences.getString("URL", null);

            String TraineeID = null;
            if (Sa05details != null) {
                TraineeID = String.valueOf(Sa05details.getTraineeID());
            }
            RetrofitInterface retrofitInterface = ApiClass.getClient(MonthWiseTeacherReportActivity.this).create(RetrofitInterface.class);
            Call<List<MonthlyAttendance>> call_apiResult = null;
            // value selects the endpoint: "1" also sends the designation ID, "2" sends only the
            // trainee ID.
            if(value.equalsIgnoreCase("1")) {
                call_apiResult = retrofitInterface.GetMonthly_AttendanceReport(authToken, selectedMonth,
                        selectedYear, Sa05details.getTraineeID(), Sa05details.getDesignation_ID());
            }
             else if(value.equalsIgnoreCase("2")) {
                call_apiResult = retrofitInterface.monthlyAttendanceWorkingWithAnotherPlace(authToken, selectedMonth,
                        selectedYear, Sa05details.getTraineeID());
            }

            // Retrofit on Android delivers these callbacks on the main thread, so they update
            // views directly.
            call_apiResult.enqueue(new Callback<List<MonthlyAttendance>>() {
                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {
                    Log.d("sdjfgvsuykdgfvsduky", response + "");
                    // Success needs HTTP 200 and a non-empty list; an empty list, another status
                    // code or a null body all take the no-data path.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        // lstSunday here is the list captured when this request was made.
                        BindData(response.body(), lstSunday);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.GONE);
                        SweetAlertDialog dialog = new SweetAlertDialog(MonthWiseTeacherReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        dialog.setCustomImage(R.drawable.sad_face);
                        dialog.setTitleText("डाटा नहीं मिला ..!!");
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // The no-data dialog cannot be dismissed any other way; its only button
                        // opens DashboardActivity and finishes this screen, so a month without
                        // data ends the report session.
                        dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(MonthWiseTeacherReportActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismissWithAnimation();
                    }
                    SweetAlertDialog dialog = new SweetAlertDialog(MonthWiseTeacherReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    dialog.setCustomImage(R.drawable.sad_face);
                    dialog.setTitleText("डाटा नहीं मिला ..!!");
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(MonthWiseTeacherReportActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the list in lstdataMain and attaches a new adapter chosen by value:
     * AdapterForTeacherMonthly_Report for "1", AdapterForTeacherMonthly_ReportNew for "2". Each
     * adapter gets the Sundays, the selected month and year, the month name shown in the spinner,
     * and value.
     */
    public void BindData(List<MonthlyAttendance> lstdatamain, List<String> lstSunday) {
        if (lstdatamain != null && lstdatamain.size() > 0) {
            lstdataMain = lstdatamain;
            if (value.equalsIgnoreCase("1")) {
                AdapterForTeacherMonthly_Report adapter = new AdapterForTeacherMonthly_Report(MonthWiseTeacherReportActivity.this, lstdataMain, lstSunday,
                        selectedMonth, selectedYear, sp_KGBVreport_month.getSelectedItem().toString(), value);
                rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthWiseTeacherReportActivity.this));
                // The list's own size does not change with its contents, so adapter updates need
                // no relayout of the list itself.
                rcv_KGBVreport.setHasFixedSize(true);
                rcv_KGBVreport.setAdapter(adapter);
            }
            else if (value.equalsIgnoreCase("2")) {
                AdapterForTeacherMonthly_ReportNew adapter1 = new AdapterForTeacherMonthly_ReportNew(MonthWiseTeacherReportActivity.this, lstdataMain, lstSunday,
                        selectedMonth, selectedYear, sp_KGBVreport_month.getSelectedItem().toString(), value);
                rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthWiseTeacherReportActivity.this));
                rcv_KGBVreport.setHasFixedSize(true);
                rcv_KGBVreport.setAdapter(adapter1);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds the views; it must run after setContentView, or every lookup finds nothing.
     */
    private void FindViewBYids() {
        rg_lang = findViewById(R.id.rg_lang);
        rbpresent = findViewById(R.id.rbpresent);
        rbother = findViewById(R.id.rbother);
        ll_main = findViewById(R.id.ll_main);
        iv_download = findViewById(R.id.iv_download);
        rcv_KGBVreport = findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month = findViewById(R.id.sp_KGBVreport_month);
        sp_KGBVreport_year = findViewById(R.id.sp_KGBVreport_year);
        tv_yearMonth = findViewById(R.id.tv_yearMonth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes through onBackPressed, so it also leads to the dashboard.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens DashboardActivity with CLEAR_TOP and NEW_TASK and finishes this
        // screen, rather than returning to the previous one.
        Intent intent = new Intent(MonthWiseTeacherReportActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
