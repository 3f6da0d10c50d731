/*
 * Shows a month-wise attendance report for the signed-in trainee and can save it as a one-page PDF
 * in the Downloads folder. onCreate reads the trainee from the local database and offers last and
 * current year. Each year choice rebuilds the month spinner. Choosing a month collects that
 * month's Sundays and requests the attendance list over Retrofit; a non-empty reply is bound to
 * the RecyclerView, while an empty or failed one shows a dialog that leads back to the dashboard.
 * The download button draws every adapter row offscreen into one tall bitmap, which forPdfDownload
 * confirms, createPdf writes, and NotificationBar announces with a notification that opens the
 * file.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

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
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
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
import retrofit2.Retrofit;

/**
 * Runs landscape and full screen, and on back always goes to the dashboard instead of the previous
 * screen.
 */
public class MonthWiseNagarNigamReportActivity extends AppCompatActivity {
    RecyclerView rcv_KGBVreport;
    LinearLayout ll_main;
    ImageView iv_download;
    NotificationManagerCompat notificationManagerCompat;
    /**
     * selectedMonth holds the month number as text, "1" to "12", set by the month listener;
     * selectedYear holds the year text from the year spinner. Both stay empty until their spinner
     * listeners fill them, and both are sent with the request and handed to the adapter.
     */
    String selectedMonth = "", selectedYear = "";
    /**
     * Read once in onCreate; its trainee id and designation id go into every attendance request,
     * so it must be set before any month is chosen.
     */
    Trainee Sa05details;
    TextView tv_yearMonth;
    /**
     * Day-of-month numbers, as strings, of the Sundays in the selected month, passed to both the
     * request method and the adapter.
     */
    List<String> lstSunday = new ArrayList<>();
    /**
     * Holds the rows most recently bound to the list; replaced on each successful response.
     */
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    int currentMonth = 0;
    /**
     * Month names the month spinner offers at the moment, rebuilt whenever a year is selected.
     */
    String[] monthss;

    /**
     * Index 0 is the placeholder, so index i is month i; the month spinner always shows a prefix
     * of this array.
     */
    String[] month = {"--Select--", "January", "February", "March", "April", "May", "June", "July", "August", "September",
            "October", "November", "December"};
    /**
     * Two entries: the previous year and the current year as text.
     */
    String[] yearValues;
    /**
     * Passed unchanged as the last argument of the report adapter.
     */
    String value = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is built for landscape, and the action bar is hidden before the content view
        // is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_month_wise_nagarnigam_report);
        // Must follow setContentView, since every view reference used below comes from it.
        FindViewBYids();
        // The database is opened only long enough to read the trainee record.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        dataSources.close();
        try {
            LocalDate currentDate = LocalDate.now();
            currentMonth = currentDate.getMonthValue();
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            // If the device year is Y, the spinner lists Y-1 and then Y.
            yearValues = new String[2];
            yearValues[0] = "" + (year - 1);
            yearValues[1] = "" + year;
            ArrayAdapter dispatchArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, yearValues);
            dispatchArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            sp_KGBVreport_year.setAdapter(dispatchArrayAdapter);
            sp_KGBVreport_year.setEnabled(true);
            // Index 1 preselects the current year, which in turn lets the year listener build the
            // month list.
            sp_KGBVreport_year.setSelection(1);

            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A new year resets the month spinner to the placeholder and hides the list,
                    // so a report from the other year is not left on screen.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                    // For the current year only the months up to the current one are offered
                    if (sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("" + year)) {
                        Locale currentLocal = new Locale("en");
                        // The month is taken from the date formatted in the Asia/Kolkata zone
                        // rather than the device zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", currentLocal);
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String currentDateandTime = sdf.format(new Date());
                        // Characters 3 to 5 of dd/MM/yyyy are the month digits, e.g. "dd/04/yyyy"
                        // gives 4, so monthss gets 5 entries: the placeholder and January to
                        // April.
                        int currMonth = Integer.parseInt(currentDateandTime.substring(3, 5));
                        monthss = new String[currMonth + 1];
                        int f = 0;
                        for (int i = 0; i <= currMonth; i++) {
                            monthss[f] = month[i];
                            f++;
                        }
                    } else {
                        Locale currentLocal = new Locale("en");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", currentLocal);
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        // A past year offers the placeholder plus all twelve months.
                        monthss = new String[13];
                        int f = 0;
                        for (int i = 0; i <= 12; i++) {
                            monthss[f] = month[i];
                            f++;
                        }
                    }

                    // Setting a new adapter puts the month spinner back on its first item, the
                    // placeholder.
                    ArrayAdapter dispatch = new ArrayAdapter(MonthWiseNagarNigamReportActivity.this, androidx.appcompat.
                            R.layout.support_simple_spinner_dropdown_item, monthss);
                    sp_KGBVreport_month.setAdapter(dispatch);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Only a real month triggers a request; the placeholder shows a toast and
                    // keeps the list hidden.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // Maps the English name to its number text; if no name matches,
                        // selectedMonth keeps its earlier value.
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
                        // Header reads year then month name, e.g. "Y, March".
                        tv_yearMonth.setText("" + selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());

                        // No request is sent when the data connection check fails; only a toast is
                        // shown.
                        if (AndroidUtils.checkYourMobileDataConnection(MonthWiseNagarNigamReportActivity.this)) {
                            // Calendar months are zero-based, so the month number is lowered by
                            // one, e.g. "3" for March becomes "2".
                            lstSunday = getAllSundayDateInMilisFormat("" + (Integer.parseInt(selectedMonth) - 1), selectedYear);
                            getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                        } else {
                            Toast.makeText(MonthWiseNagarNigamReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(MonthWiseNagarNigamReportActivity.this, "Please Select Month", Toast.LENGTH_SHORT).show();
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Up to Android 10 the Downloads folder takes the file only with the storage
                    // permission, so it is asked for first and the download is tapped again.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(MonthWiseNagarNigamReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        // The tap ends here after asking for storage access; nothing is rendered
                        // until the user taps download again.
                        ActivityCompat.requestPermissions(MonthWiseNagarNigamReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                        return;
                    }
                    // Rendering starts only when the list is showing and its adapter has at least
                    // one row.
                    if (rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter() != null && rcv_KGBVreport.getAdapter().getItemCount() > 0) {
                        //Here we are converting the recyclerview into bitmap
                        RecyclerView.Adapter adapter = rcv_KGBVreport.getAdapter();
                        Bitmap bigBitmap = null;
                        if (adapter != null) {
                            int size = adapter.getItemCount();
                            int height = 0;
                            Paint paint = new Paint();
                            int iHeight = 0;
                            // maxMemory is in bytes, so dividing by 1024 gives KiB, and the cache
                            // limit is one eighth of that.
                            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

                            // Cache size is in KiloBytes
                            final int cacheSize = maxMemory / 8;
                            // With LruCache's default sizeOf each entry counts as one, so the
                            // limit acts as a count of rows held, and older rows are dropped past
                            // it.
                            LruCache bitmaCache = new LruCache<String, Bitmap>(cacheSize);
                            for (int i = 0; i < size; i++) {
                                // Each row gets a fresh view holder bound to item i outside the
                                // RecyclerView, so rows scrolled out of view are drawn too.
                                RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv_KGBVreport, adapter.getItemViewType(i));
                                adapter.onBindViewHolder(holder, i);
                                // Width is fixed to the list's width and height is left
                                // unspecified, so each row takes its natural height.
                                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(
                                        rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                // Layout must happen before the drawing cache can be built from
                                // the view.
                                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                                holder.itemView.setDrawingCacheEnabled(true);
                                Bitmap drawingCache = null;
                                holder.itemView.buildDrawingCache();
                                drawingCache = holder.itemView.getDrawingCache();
                                // A row whose cache could not be built is not stored, but its
                                // height is still added below.
                                if (drawingCache != null) {
                                    bitmaCache.put(String.valueOf(i), drawingCache);
                                }

                                // Total height is the sum of row heights, e.g. 30 rows of 40 px
                                // give a 1200 px tall bitmap.
                                height += holder.itemView.getMeasuredHeight();
                            }

                            // ARGB_8888 uses four bytes per pixel, so a 1000 by 1200 px bitmap
                            // takes about 4.8 MB.
                            bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);
                            Canvas bigCanvas = new Canvas(bigBitmap);
                            // Fills white first so gaps between rows do not come out transparent
                            // in the PDF.
                            bigCanvas.drawColor(ContextCompat.getColor(MonthWiseNagarNigamReportActivity.this, R.color.white));

                            // Rows are stacked in adapter order at the running offset iHeight; a
                            // row missing from the cache is skipped, and the rows after it move
                            // up.
                            for (int i = 0; i < size; i++) {
                                Bitmap bitmap = (Bitmap) bitmaCache.get(String.valueOf(i));
                                if (bitmap == null) continue;
                                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                                iHeight += bitmap.getHeight();
                                bitmap.recycle();
                            }

                            // Hands the composed image to the confirmation dialog; nothing is
                            // written to disk until the user confirms.
                            forPdfDownload(bigBitmap);
                        }
                    } else {
                        Toast.makeText(MonthWiseNagarNigamReportActivity.this, getResources().getText(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null bitmap does nothing; otherwise a non-cancelable dialog appears whose only button runs
     * createPdf, and the dialog closes whether or not createPdf throws.
     */
    private void forPdfDownload(Bitmap bigBitmap) {
        if (bigBitmap != null) {
            SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseNagarNigamReportActivity.this);
            pDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            pDialog.setCanceledOnTouchOutside(false);
            pDialog.setCancelable(false);
            pDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    try {
                        createPdf(bigBitmap);
                        sweetAlertDialog.dismissWithAnimation();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            });
            pDialog.show();
        }
    }

    /**
     * Writes the bitmap as a single PDF page into the public Downloads folder, then shows a toast
     * and a notification for the file.
     */
    private void createPdf(Bitmap bigBitmap) {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        PdfDocument document = new PdfDocument();
        // The page is sized to the bitmap, one PDF point per pixel, and numbered 1.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bigBitmap.getWidth(), bigBitmap.getHeight(), 1).create();
        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        // Paints the whole page white under the bitmap.
        canvas.drawPaint(paint);
        bigBitmap = Bitmap.createScaledBitmap(bigBitmap, bigBitmap.getWidth(), bigBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bigBitmap, 0, 0, null);
        document.finishPage(page);

        // The current time in milliseconds in the name keeps each saved file apart, e.g.
        // TeacherAttendance followed by the millis and ".pdf".
        String targetPdf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + "TeacherAttendance" + System.currentTimeMillis() + ".pdf";
        File filePath = new File(targetPdf);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            // Try-with-resources closes the stream even when writeTo throws; that IOException is
            // then handled below.
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                document.writeTo(outputStream);
            }
            Toast.makeText(this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
            // The notification is posted only after a successful write; on failure the toast shows
            // the exception message instead.
            NotificationBar(filePath);
        } catch (IOException e) {
            e.getMessage();
            Toast.makeText(this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // close the document
        document.close();
    }

    private void NotificationBar(File filePath) {
        // Takes the text after the first dot; for "TeacherAttendance<millis>.pdf" that is "pdf",
        // which the MIME map turns into "application/pdf".
        String extension = filePath.getName().substring(filePath.getName().indexOf(".") + 1);

        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FileProvider only serves the file when the authority, package name plus ".files",
        // matches a provider whose paths include the Downloads folder.
        Uri uri = FileProvider.getUriForFile(this,
                getApplicationContext().getPackageName() + ".files", filePath);

        intent.setDataAndType(uri, type);
        // Lets the app that handles the view intent read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_IMMUTABLE keeps the intent's data and flags fixed once it is handed to the
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // Creating a channel with an id that already exists does not make a second channel, so
        // repeated saves reuse "SamajKalyan".
        NotificationChannel channel = new NotificationChannel("SamajKalyan", "SamajKalyan", NotificationManager.IMPORTANCE_DEFAULT);
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.layout_for_push_notification);
        collapsedView.setTextViewText(R.id.tv_textfornotification, "Pdf Downloaded " + filePath.getName());
        collapsedView.setImageViewResource(R.id.iv_for_icon, R.drawable.ic_face_launcher);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "SamajKalyan").setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pendingIntent).setCustomContentView(collapsedView);
        notificationManagerCompat = NotificationManagerCompat.from(this);
        // Using the current millis as the id gives each saved PDF its own notification instead of
        // replacing the last one.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Expects MonthValue zero-based. Starts on day 1 and steps one day at a time, recording the
     * day-of-month of each Sunday; for a 30-day month whose 1st is a Sunday the result is "1",
     * "8", "15", "22", "29".
     */
    private List<String> getAllSundayDateInMilisFormat(String MonthValue, String YearValue) {
        List<String> lstSunday = new ArrayList<>();
        Calendar ca1 = new GregorianCalendar(Integer.parseInt(YearValue), Integer.parseInt(MonthValue), 1);
        do {
            int dayOfWeek = ca1.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek == Calendar.SUNDAY) {
                // The round trip through Date and a new Calendar gives back the same day-of-month
                // in the default time zone.
                Date date = new Date();
                date.setTime(ca1.getTimeInMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                lstSunday.add("" + calendar.get(Calendar.DAY_OF_MONTH));
            }
            ca1.add(Calendar.DAY_OF_YEAR, 1);
        } while (ca1.get(Calendar.MONTH) == Integer.parseInt(MonthValue));
        return lstSunday;
    }

    /**
     * Shows a blocking progress dialog, then sends the month, year, trainee id and designation id
     * with the stored access token; the callbacks close the dialog and either bind rows or show
     * the no-data dialog.
     */
    public void getMonthlyAttendence(String month, String year, List<String> lstSunday) {
        try {
            SweetAlertDialog progressDialog = new SweetAlertDialog(MonthWiseNagarNigamReportActivity.this);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitleText(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            SharedPreferences preferences_ForAccessToken = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // Token comes from the "DeviceID" preferences under "AccessToken", with "0" when none
            // is stored.
            String Token = preferences_ForAccessToken.getString("AccessToken", "0");
            Retrofit retrofit = ApiClass.getClient(MonthWiseNagarNigamReportActivity.this);
            RetrofitInterface apiInterface = retrofit.create(RetrofitInterface.class);
            // Sa05details must be non-null here; otherwise the exception lands in the catch below
            // with the progress dialog still showing.
            Call<List<MonthlyAttendance>> getAttendance = apiInterface.GetMonthly_AttendanceReport(Token, month, year, Sa05details.getTraineeID(), Sa05details.getDesignation_ID());
            // enqueue sends the request off the main thread, and Retrofit on Android delivers the
            // callbacks back on the main thread, so they can touch views.
            getAttendance.enqueue(new Callback<List<MonthlyAttendance>>() {
                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {
                    Log.d("sdjfgvsuykdgfvsduky", "" + response);
                    // Only HTTP 200 with a non-empty body counts as data; an empty list or any
                    // other code takes the no-data branch.
                    if ((response.code() == 200) && (response.body() != null) && (response.body().size() > 0)) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismissWithAnimation();
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(), lstSunday);
                    } else {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismissWithAnimation();
                        rcv_KGBVreport.setVisibility(View.GONE);
                        SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseNagarNigamReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        pDialog.setCustomImage(R.drawable.sad_face);
                        pDialog.setTitleText("डाटा नहीं मिला ..!!");
                        pDialog.setCancelable(false);
                        pDialog.setCanceledOnTouchOutside(false);
                        pDialog.show();
                        // Confirming the no-data dialog opens the dashboard and finishes this
                        // screen, so the user cannot stay to pick another month.
                        pDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                            Intent intent = new Intent(MonthWiseNagarNigamReportActivity.this, DashboardNagarNigamJhansiActivity.class);
                            startActivity(intent);
                            finish();
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismissWithAnimation();
                    SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseNagarNigamReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    pDialog.setCustomImage(R.drawable.sad_face);
                    pDialog.setTitleText("डाटा नहीं मिला ..!!");
                    pDialog.setCancelable(false);
                    pDialog.setCanceledOnTouchOutside(false);
                    pDialog.show();
                    pDialog.setConfirmButton("ठीक है", sweetAlertDialog -> {
                        Intent intent = new Intent(MonthWiseNagarNigamReportActivity.this, DashboardNagarNigamJhansiActivity.class);
                        startActivity(intent);
                        finish();
                    });
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new adapter on each call with the rows, the Sundays, the month and year, and the
     * spinner's month name.
     */
    public void BindData(List<MonthlyAttendance> mMain, List<String> lstSunday) {
        if (mMain != null && mMain.size() > 0) {
            lstdataMain = mMain;
            AdapterForNagarNigamMonthly_Report adapter = new AdapterForNagarNigamMonthly_Report(MonthWiseNagarNigamReportActivity.this, lstdataMain, lstSunday, selectedMonth,
                    selectedYear, sp_KGBVreport_month.getSelectedItem().toString(), value);
            // A new layout manager is set each time the adapter is replaced.
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthWiseNagarNigamReportActivity.this));
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(adapter);
        } else {
            Toast.makeText(this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run after setContentView, or every lookup returns null.
     */
    private void FindViewBYids() {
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
        int id = item.getItemId();
        // The home button goes through onBackPressed, so it also leads to the dashboard.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP removes screens above an existing dashboard in the task, and finish drops this
        // screen, so back never returns here.
        Intent intent = new Intent(MonthWiseNagarNigamReportActivity.this, DashboardNagarNigamJhansiActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
