/*
 * Lets a user pick a year and a month, fetch that month's attendance rows from a Retrofit service,
 * show them in a RecyclerView, and export the shown list as a one-page PDF in Downloads with a
 * notification that opens it. A year selection rebuilds the month spinner's options and resets it
 * to the placeholder. A month selection computes that month's Sunday day numbers and calls
 * getMonthlyAttendence, whose callback hands the rows to BindData. The shared field value, flipped
 * by the radio group, chooses both the API call and the adapter class, and a radio change
 * re-requests with the month and year last stored. The download button renders every adapter row
 * off-screen into one tall bitmap, forPdfDownload asks for confirmation, and createPdf writes the
 * file and calls NotificationBar.
 */
package com.zennelio.samajkalyanup.RatiDevi;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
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
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.Teacher.AdapterForTeacherMonthly_Report;
import com.zennelio.samajkalyanup.Teacher.AdapterForTeacherMonthly_ReportNew;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;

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

public class MonthWiseTeacherReportRatiDeviActivity extends AppCompatActivity {

    LinearLayout ll_main;
    ImageView iv_download;
    RecyclerView rcv_KGBVreport;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    TextView tv_yearMonth;
    /**
     * selectedMonth holds the month number as text, "1" to "12", set only by the month listener;
     * selectedYear holds the year text from the year spinner. Both stay empty until a selection is
     * made, and the radio listener reuses whatever they last held.
     */
    String selectedMonth = "", selectedYear = "";
    /**
     * Day-of-month numbers as strings for each Sunday of the selected month, for example "1", "8",
     * "15", "22", "29", handed through the request to the adapter.
     */
    List<String> lstSunday = new ArrayList<>();
    /**
     * Last non-empty response list; BindData replaces it whole on each successful fetch.
     */
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();

    int currentMonth = 0;
    /**
     * Trainee row read once from the local database in onCreate; its trainee id, and for mode "1"
     * its designation id, go into every request, so requests depend on onCreate having loaded it.
     */
    Trainee Sa05details;
    /**
     * Index 0 is the placeholder so that index k equals calendar month number k; the month spinner
     * always shows a prefix of this array.
     */
    String[] month = {"--Select--", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * monthss is the list currently shown in the month spinner; yearValues holds the previous and
     * the current year.
     */
    String[] monthss, yearValues;
    NotificationManagerCompat notificationManagerCompat;
    RadioGroup rg_lang;
    RadioButton rbpresent, rbother;
    /**
     * Report mode: "1" selects GetMonthly_AttendanceReport with AdapterForTeacherMonthly_Report,
     * "2" selects monthlyAttendanceWorkingWithAnotherPlace with
     * AdapterForTeacherMonthly_ReportNew. It starts at "1" to agree with rbpresent being checked
     * in onCreate.
     */
    String value = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation, hidden action bar and window flags are all set before setContentView
        // inflates the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_month_wise_teacher_report_ratidevi);
        // Must run before anything below touches a view, since every view field is null until it
        // has.
        FindViewBYids();
        try {
            // Checked before the listener is registered, so this does not trigger a request and
            // value stays "1".
            rbpresent.setChecked(true);
            // Re-fetches with the new mode only when the month spinner shows a real month, reusing
            // selectedMonth, selectedYear and lstSunday from the last month selection; otherwise
            // it only records the mode and hides the list.
            rg_lang.setOnCheckedChangeListener((radioGroup, checkedId) -> {

                if (sp_KGBVreport_month.getSelectedItem() != null && !(sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--"))) {
                    if (rbpresent.isChecked()) {
                        value = "1";
                        getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                    } else {
                        value = "2";
                        getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                    }
                } else {
                    Toast.makeText(MonthWiseTeacherReportRatiDeviActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                    rcv_KGBVreport.setVisibility(View.GONE);
                    if (rbpresent.isChecked()) {
                        value = "1";
                    } else {
                        value = "2";
                    }
                }
            });
            // The database is opened, read once and closed again; nothing later in this screen
            // reads it.
            DataSources dataSources = new DataSources(this);
            dataSources.open();
            Sa05details = dataSources.getTraineeDetails();
            dataSources.close();
            //current month
            currentMonth = LocalDate.now().getMonthValue();
            //year
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Two entries: if the calendar year is Y, the spinner offers Y-1 and Y.
            yearValues = new String[2];
            yearValues[0] = year - 1 + "";
            yearValues[1] = year + "";
            ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(MonthWiseTeacherReportRatiDeviActivity.this, android.R.layout.simple_spinner_item, yearValues);
            yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            sp_KGBVreport_year.setAdapter(yearAdapter);
            sp_KGBVreport_year.setEnabled(true);
            // Preselects the current year; when the spinner reports this initial selection to the
            // listener registered next, that first fills the month spinner.
            sp_KGBVreport_year.setSelection(1);
            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Storing the year, resetting the month to the placeholder and hiding the list
                    // means a year change never leaves a report for another year on screen.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !(sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(""))) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                    // months offered: up to the current month for the current year, all twelve otherwise
                    if (sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(year + "")) {
                        Locale locale = new Locale("en");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String formattedDate = sdf.format(new Date());
                        int hmonth = Integer.parseInt(formattedDate.substring(3, 5));
                        monthss = new String[hmonth + 1];
                        int j = 0;
                        for (int k = 0; k <= hmonth; k++) {
                            monthss[j++] = month[k];
                        }
                    } else {
                        // Any other year offers the placeholder and all twelve months, thirteen
                        // entries.
                        Locale locale = new Locale("en");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        monthss = new String[13];
                        int j = 0;
                        for (int k = 0; k <= 12; k++) {
                            monthss[j++] = month[k];
                        }
                    }
                    // A fresh adapter is set on every year selection, so the month spinner starts
                    // again at the placeholder.
                    ArrayAdapter<String> adap = new ArrayAdapter<String>(MonthWiseTeacherReportRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, monthss);
                    sp_KGBVreport_month.setAdapter(adap);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    // Position 0 is the placeholder; any other entry is a real month name from the
                    // month array.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !(sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--"))) {
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // Maps the English month name back to its number; since the spinner
                        // entries come from the month array, each real entry matches exactly one
                        // branch.
                        if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("January")) {
                            selectedMonth = "1";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("February")) {
                            selectedMonth = "2";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("March")) {
                            selectedMonth = "3";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("April")) {
                            selectedMonth = "4";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("May")) {
                            selectedMonth = "5";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("June")) {
                            selectedMonth = "6";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("July")) {
                            selectedMonth = "7";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("August")) {
                            selectedMonth = "8";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("September")) {
                            selectedMonth = "9";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("October")) {
                            selectedMonth = "10";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("November")) {
                            selectedMonth = "11";
                        } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("December")) {
                            selectedMonth = "12";
                        }
                        tv_yearMonth.setText("");
                        // Header reads as the year, a comma, then the month name, for example "Y,
                        // March".
                        tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());
                        // Without a connection nothing is fetched and the list stays hidden from
                        // the step above.
                        if (AndroidUtils.checkYourMobileDataConnection(MonthWiseTeacherReportRatiDeviActivity.this)) {
                            //get Sunday in perticular month
                            lstSunday = getAllSundayDateInMilisFormat(Integer.parseInt(selectedMonth) - 1 + "", selectedYear);
                            getMonthlyAttendence(selectedMonth, selectedYear,lstSunday);
                        } else {
                            Toast.makeText(MonthWiseTeacherReportRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The placeholder was chosen, so the list is hidden instead of showing an
                        // outdated month.
                        Toast.makeText(MonthWiseTeacherReportRatiDeviActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Downlaod code
                    String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    int check = ContextCompat.checkSelfPermission(MonthWiseTeacherReportRatiDeviActivity.this, WRITE_EXTERNAL_STORAGE);

                    String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
                    int check2 = ContextCompat.checkSelfPermission(MonthWiseTeacherReportRatiDeviActivity.this, READ_EXTERNAL_STORAGE);
                    // Up to Android 10 the Downloads folder takes the file only with the storage
                    // permission, so it is asked for first and the download is tapped again.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && check != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MonthWiseTeacherReportRatiDeviActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                        return;
                    }

                    // Export needs a visible list with rows; every path of a completed request
                    // without data hides the list, so this ties export to a successful fetch.
                    if (rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter() != null && rcv_KGBVreport.getAdapter().getItemCount() > 0) {
                        RecyclerView.Adapter adapterList = rcv_KGBVreport.getAdapter();
                        if (adapterList != null) {
                            int BitmapSize = adapterList.getItemCount();
                            int totalHeight = 0;
                            Paint paint = new Paint();

                            Bitmap bitmapMsg;

                            // maxMemory is in bytes, so dividing by 1024 gives kilobytes. LruCache
                            // without a sizeOf override counts each bitmap as one entry, so
                            // cacheSize here caps the number of rows kept.
                            final int CacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
                            // Use 1/8th of the available memory for this memory cache.
                            final int cacheSize = CacheSize / 8;

                            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);

                            // render every row off-screen and keep its drawing cache
                            for (int i = 0; i < BitmapSize; i++) {
                                // Each row gets a new holder bound straight through the adapter,
                                // measured at the list's exact width with unbounded height so it
                                // takes its natural height, then laid out so the drawing cache has
                                // a size to draw into.
                                RecyclerView.ViewHolder holder = adapterList.createViewHolder(rcv_KGBVreport, adapterList.getItemViewType(i));
                                adapterList.onBindViewHolder(holder, i);
                                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                                holder.itemView.setDrawingCacheEnabled(true);
                                holder.itemView.buildDrawingCache();
                                bitmapMsg = holder.itemView.getDrawingCache();

                                if (bitmapMsg != null) {
                                    bitmaCache.put(String.valueOf(i), bitmapMsg);
                                }
                                // Heights add up row by row: thirty rows of 120 px give a 3600 px
                                // tall result.
                                totalHeight += holder.itemView.getMeasuredHeight();
                            }
                            // ARGB_8888 uses four bytes per pixel, so a 1080 px wide list with
                            // 3600 px of rows needs about 15.6 million bytes for this one bitmap.
                            Bitmap bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
                            Canvas bigCanvas = new Canvas(bigBitmap);
                            // White fill so any area no row covers renders white in the PDF.
                            bigCanvas.drawColor(ContextCompat.getColor(MonthWiseTeacherReportRatiDeviActivity.this, R.color.white));
                            int iHeight = 0;
                            // Rows are stitched top to bottom in adapter order; a row missing from
                            // the cache is skipped without leaving a gap, because iHeight grows
                            // only by drawn bitmaps.
                            for (int i = 0; i < BitmapSize; i++) {
                                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                                if (bitmap == null) continue;
                                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                                iHeight += bitmap.getHeight();
                                bitmap.recycle();
                            }
                            // Nothing is written yet; the file is created only after the user
                            // confirms in the dialog.
                            forPdfDownload(bigBitmap);
                        }
                    } else {
                        Toast.makeText(MonthWiseTeacherReportRatiDeviActivity.this, getResources().getText(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a success-type dialog that can't be dismissed by touching outside or by back, with a
     * single yes button; createPdf runs on the UI thread inside that click and the dialog is
     * dismissed whether it completes or throws. A null bitmap shows nothing.
     */
    private void forPdfDownload(Bitmap bigBitmap) {
        if (bigBitmap != null) {
            SweetAlertDialog builder = new SweetAlertDialog(MonthWiseTeacherReportRatiDeviActivity.this);
            builder.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    try {
                        createPdf(bigBitmap);
                        sweetAlertDialog.dismissWithAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Builds a one-page document whose page size equals the bitmap's pixel size, so the whole
     * report lands on one tall page, then writes it to Downloads. On success it shows a toast and
     * posts a notification; on IOException it shows the error message and posts no notification.
     */
    private void createPdf(Bitmap bitmap) {

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        PdfDocument pdfDocument = new PdfDocument();
        // Page width and height are taken from the bitmap and the page number is 1.
        PdfDocument.PageInfo mypageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page myPage = pdfDocument.startPage(mypageInfo);
        // canvas
        Canvas canvas = myPage.getCanvas();
        Paint myPaint = new Paint();
        myPaint.setColor(Color.parseColor("#ffffff"));
        // Fills the page white before the report image is drawn at the origin.
        canvas.drawPaint(myPaint);
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        myPaint.setColor(Color.BLUE);
        //add scale image in oage
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The page must be finished before writeTo, or the document has no completed page to
        // write.
        pdfDocument.finishPage(myPage);

        // Appending the current time in milliseconds gives each export its own file name, for
        // example TeacherAttendance followed by the millisecond count and ".pdf".
        String outpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "TeacherAttendance" + System.currentTimeMillis() + ".pdf";
        File f = new File(outpath);

        String WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int check = ContextCompat.checkSelfPermission(MonthWiseTeacherReportRatiDeviActivity.this, WRITE_EXTERNAL_STORAGE);

        String READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
        int check2 = ContextCompat.checkSelfPermission(MonthWiseTeacherReportRatiDeviActivity.this, READ_EXTERNAL_STORAGE);
        try {
            // try-with-resources closes the stream before the toast and notification, so the file
            // is complete when the notification opens it.
            try (FileOutputStream outputStream = new FileOutputStream(f)) {
                pdfDocument.writeTo(outputStream);
            }
            Toast.makeText(MonthWiseTeacherReportRatiDeviActivity.this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
            NotificationBar(f);
        } catch (IOException e) {
            e.getMessage();
            Toast.makeText(MonthWiseTeacherReportRatiDeviActivity.this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // Closes the document after the write attempt on both the success and the IOException
        // path.
        pdfDocument.close();
    }


    /**
     * Takes the text after the first dot of the file name as the extension: for a name ending in
     * ".pdf" that is "pdf", which MimeTypeMap maps to application/pdf.
     */
    private void NotificationBar(File filess) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(filess.getName().substring(filess.getName().indexOf(".") + 1));
        //set notification
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FileProvider builds a content URI under the authority package name plus ".files";
        // getUriForFile throws IllegalArgumentException if no root configured for that provider
        // covers the Downloads file.
        intent.setDataAndType(FileProvider.getUriForFile(MonthWiseTeacherReportRatiDeviActivity.this, getApplicationContext().getPackageName() + ".files", filess), mimeType);
        // Lets the app chosen to view the file read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions; request code 0
        // is reused for each download.
        PendingIntent pendingIntent = PendingIntent.getActivity(MonthWiseTeacherReportRatiDeviActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        //create notification chanel
        NotificationChannel channel = new NotificationChannel("SamajKalyan", "SamajKalyan", NotificationManager.IMPORTANCE_DEFAULT);
        // Custom collapsed layout showing the downloaded file name and the app icon.
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.layout_for_push_notification);
        collapsedView.setTextViewText(R.id.tv_textfornotification, "Pdf Downloaded " + filess.getName());
        collapsedView.setImageViewResource(R.id.iv_for_icon, R.drawable.ic_face_launcher);

        (getSystemService(NotificationManager.class)).createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MonthWiseTeacherReportRatiDeviActivity.this, "SamajKalyan")
                .setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(collapsedView);
        notificationManagerCompat = NotificationManagerCompat.from(MonthWiseTeacherReportRatiDeviActivity.this);
        // Current milliseconds cast to int serve as the notification id, so each download posts
        // its own notification instead of replacing the previous one.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * month is zero-based text. Starting on day 1, each day is checked and the calendar steps
     * forward until its month changes, so exactly the days of that month are visited; day-of-month
     * numbers are returned as strings. For a 30-day month whose 1st is a Sunday the result is "1",
     * "8", "15", "22", "29".
     */
    private List<String> getAllSundayDateInMilisFormat(String month, String year) {
        List<String> lst = new ArrayList<>();
        //Loop iterate through days from first day of the month to last day and extract sunday
        Calendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month), 1);
        do {
            //check for sunday
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                // Both calendars use the default time zone, so reading DATE through this Date
                // round trip yields the same day of month as the loop's calendar.
                Date selectedDate = new Date();
                selectedDate.setTime(calendar.getTimeInMillis());
                Calendar mydate = Calendar.getInstance();
                mydate.setTime(selectedDate);
                lst.add(mydate.get(Calendar.DATE) + "");

            }
            // Now go to the next day
            calendar.add(Calendar.DAY_OF_YEAR, 1);

        } while (calendar.get(Calendar.MONTH) == Integer.parseInt(month));
        return lst;
    }

    /**
     * Shows a non-cancelable progress dialog, reads the access token from the "DeviceID"
     * preferences (defaulting to "0"), picks the call by value and enqueues it asynchronously.
     * Retrofit on Android delivers the callbacks on the main thread, so they can touch views. lst
     * is passed through untouched to BindData.
     */
    public void getMonthlyAttendence(String monthID, String yearID, List<String> lst) {
        try {
            SweetAlertDialog pDialog = new SweetAlertDialog(this);
            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText("" + getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();
            String accessTokenID = getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("AccessToken", "0");
            RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
            Call<List<MonthlyAttendance>> call = null;
            if (value.equalsIgnoreCase("1")) {
                call = apiInterface.GetMonthly_AttendanceReport(accessTokenID, monthID, yearID, Sa05details.getTraineeID(), Sa05details.getDesignation_ID());

            } else if (value.equalsIgnoreCase("2")) {
                call = apiInterface.monthlyAttendanceWorkingWithAnotherPlace(accessTokenID, monthID, yearID, Sa05details.getTraineeID());
            }
            call.enqueue(new Callback<List<MonthlyAttendance>>() {
                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {
                    // Only status 200 with a non-empty list counts as data; an empty list is
                    // handled like any other miss.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismissWithAnimation();
                        }
                        // The list is made visible before binding, and the download button relies
                        // on this visibility.
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(), lst);

                    } else {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // Without data the dialog's only button opens DashboardActivity and
                        // finishes this screen, so another month can't be tried from here.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthWiseTeacherReportRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(MonthWiseTeacherReportRatiDeviActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // A network or parsing failure shows the same dialog and leaves the screen the
                    // same way.
                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthWiseTeacherReportRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(MonthWiseTeacherReportRatiDeviActivity.this, DashboardActivity.class);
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
     * Stores the rows, then builds the adapter that matches value with the rows, the Sunday list,
     * the month number, the year, the month name read from the spinner at bind time, and the mode.
     * A new layout manager and adapter each time replace whatever list was shown before.
     */
    public void BindData(List<MonthlyAttendance> body, List<String> lstSunday) {
        if (body != null && body.size() > 0) {
            lstdataMain = body;
            if (selectedMonth != null && (selectedMonth.equalsIgnoreCase("4") || selectedMonth.equalsIgnoreCase("6") || selectedMonth.equalsIgnoreCase("9") || selectedMonth.equalsIgnoreCase("11"))) {
            } else if (selectedMonth != null && (selectedMonth.equalsIgnoreCase("2"))) {
            }
            if (value.equalsIgnoreCase("1")) {
                AdapterForTeacherMonthly_Report adapterForTraineeMonthReport = new AdapterForTeacherMonthly_Report(this, lstdataMain, lstSunday,selectedMonth,selectedYear,sp_KGBVreport_month.getSelectedItem().toString(),value);
                rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(this));
                rcv_KGBVreport.setHasFixedSize(true);
                rcv_KGBVreport.setAdapter(adapterForTraineeMonthReport);
            } else if (value.equalsIgnoreCase("2")) {
                AdapterForTeacherMonthly_ReportNew adapterForTraineeMonthReportNew = new AdapterForTeacherMonthly_ReportNew(this, lstdataMain, lstSunday,selectedMonth,selectedYear,sp_KGBVreport_month.getSelectedItem().toString(),value);
                rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(this));
                rcv_KGBVreport.setHasFixedSize(true);
                rcv_KGBVreport.setAdapter(adapterForTraineeMonthReportNew);

            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds every view field used by the listeners; onCreate calls it right after setContentView.
     */
    private void FindViewBYids() {
        rg_lang = (RadioGroup) findViewById(R.id.rg_lang);
        rbpresent = (RadioButton) findViewById(R.id.rbpresent);
        rbother = (RadioButton) findViewById(R.id.rbother);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        iv_download = (ImageView) findViewById(R.id.iv_download);
        rcv_KGBVreport = (RecyclerView) findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month = findViewById(R.id.sp_KGBVreport_month);
        sp_KGBVreport_year = findViewById(R.id.sp_KGBVreport_year);
        tv_yearMonth = (TextView) findViewById(R.id.tv_yearMonth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes through the same exit path as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * After super.onBackPressed finishes this screen, DashboardRatideviActivity is started with
     * CLEAR_TOP, so if it already sits in the task it is brought forward and the activities above
     * it are removed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(MonthWiseTeacherReportRatiDeviActivity.this, DashboardRatideviActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }
}
