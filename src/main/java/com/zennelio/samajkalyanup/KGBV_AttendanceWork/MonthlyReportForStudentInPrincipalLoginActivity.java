/*
 * Builds a landscape screen where a principal picks a year, month and class, fetches that month's
 * student attendance from a web API and shows it in a list, which can be exported as a one-page
 * PDF in Downloads. Selection flows year, then month, then class: changing the year rebuilds the
 * month list, changing the year or month resets the class, and only picking a class with the other
 * two set starts the fetch. The shared fields selectedMonth and selectedYear feed the fetch, the
 * Sunday list and the adapter. Export renders every row into one tall bitmap, writes the PDF and
 * posts a notification that opens it.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.Adapter.AdapterForStudentPrincipalLoginMonthly_Report;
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
import retrofit2.Retrofit;

public class MonthlyReportForStudentInPrincipalLoginActivity extends AppCompatActivity {

    LinearLayout ll_main;
    ImageView iv_download;
    RecyclerView rcv_KGBVreport;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year,sp_KGBVreport_class;
    /**
     * Hold the month as a number string from "1" to "12" and the year as the spinner text; the
     * spinner listeners set them, the fetch and the adapter read them, and they keep their last
     * value while a spinner sits on "--Select--".
     */
    String selectedMonth = "", selectedYear = "";
    TextView tv_yearMonth;
    String[] yearValues;
    /**
     * Trainee record read from the local database in onCreate; its id goes with the report
     * request, or null is sent when no record is stored.
     */
    Trainee Sa05details;

    //for Whole List Sunday Date(1,8,15,22)
    List<String> lstSunday = new ArrayList<>();
    /**
     * Last non-empty list the server returned; BindData replaces it on each successful fetch.
     */
    List<MonthlyAttendance> lstdataMain=new ArrayList<>();
    /**
     * Today's month from 1 to 12, set in onCreate.
     */
    int currentMonth = 0;
    /**
     * Index i holds the name of month i, so index 0 is the placeholder and the slice from 0 to n
     * gives the placeholder plus the first n months.
     */
    String[] month = { "--Select--","January", "February", "March", "April", "May", "June","July","August","September","October","November","December"};
    /**
     * Month names offered for the chosen year; rebuilt on every year selection.
     */
    String[] monthss;
    /**
     * Class numbers sent to the API as text; index 0 is the placeholder, which blocks the fetch.
     */
    String[] arrForClass={"--Select--","6","7","8","9","10","11","12"};


    /**
     * NotificationBar assigns this before each use.
     */
    NotificationManagerCompat notificationManagerCompat;

    /**
     * Draws the view into a new ARGB_8888 bitmap of the given size; the view must already be
     * measured and laid out, since draw uses its current bounds, and anything past width by height
     * is clipped.
     */
    public static Bitmap loadBitmapFromView(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation and window flags are set before setContentView, so the layout is inflated
        // into the landscape full-screen window.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_monthly_report_for_student_in_principal_login);
        // The view lookups must come before the listener setup below, which uses these fields.
        FindViewBYids();
        try {

            // Opens the local database only to read the trainee record and closes it straight
            // after.
            DataSources entry = new DataSources(this);
            entry.open();
            Sa05details = entry.getTraineeDetails();
            entry.close();
            LocalDate todaysDate = LocalDate.now();
            currentMonth = todaysDate.getMonthValue();


            // Only the previous and the current calendar year are offered, so a year Y gives [Y-1,
            // Y], and selection 1 makes the current year the default.
            final int year = Calendar.getInstance().get(Calendar.YEAR);
            yearValues = new String[2];
            yearValues[0] = (year - 1) + "";
            yearValues[1] = year + "";
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(MonthlyReportForStudentInPrincipalLoginActivity.this, android.R.layout.simple_spinner_item, yearValues);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            sp_KGBVreport_year.setAdapter(spinnerArrayAdapter);
            sp_KGBVreport_year.setEnabled(true);
            // The month spinner gets its adapter only from the year listener below.
            sp_KGBVreport_year.setSelection(1);


            ArrayAdapter<String> spinnerArrayAdapter1 = new ArrayAdapter<String>(MonthlyReportForStudentInPrincipalLoginActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrForClass);
            sp_KGBVreport_class.setAdapter(spinnerArrayAdapter1);

            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Any year change clears the class, so a report is fetched again only after a
                    // class is picked anew.
                    sp_KGBVreport_class.setSelection(0);
                    // For the current year only the months up to the present one are offered; any
                    // earlier year gets all twelve.
                    if (sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(year + "")) {
                        String startDate = "";
                        SimpleDateFormat sdfEnglish = new SimpleDateFormat("dd/MM/yyyy",new Locale("en"));
                        sdfEnglish.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        startDate = sdfEnglish.format(new Date());
                        // Reads MM from the dd/MM/yyyy text in India time: during April cmonth is
                        // 4, so monthss gets 5 entries, the placeholder plus January to April.
                        int cmonth = Integer.parseInt(startDate.substring(3, 5));
                        monthss = new String[cmonth + 1];

                        int k = 0;
                        for (int i = 0; i <=cmonth; i++) {
                            monthss[k] = month[i] ;
                            k++;
                        }

                    } else {
                        monthss = new String[13];
                        int k = 0;
                        for (int i = 0; i <=12; i++) {
                            monthss[k] = month[i];
                            k++;
                        }
                    }
                    ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(MonthlyReportForStudentInPrincipalLoginActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, monthss);
                    sp_KGBVreport_month.setAdapter(spinnerArrayAdapter2);
                    // Resetting the month to the placeholder and hiding the list removes the old
                    // report until a new month and class are chosen.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {

                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();

                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

           sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                   // Changing the month also resets the class, so the fetch waits for a fresh
                   // class pick.
                   sp_KGBVreport_class.setSelection(0);
                   if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {

                       rcv_KGBVreport.setVisibility(View.GONE);
                       // Maps the shown name to its month number as text, ignoring case, e.g.
                       // "March" to "3".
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
                       // The header shows the year and month name, e.g. the year followed by ",
                       // March".
                       tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());

                   }

                   else {
                       // The placeholder only hides the list; selectedMonth keeps its old value,
                       // which is why the class listener checks the month spinner's text rather
                       // than selectedMonth.
                       rcv_KGBVreport.setVisibility(View.GONE);
                   }
               }
               @Override
               public void onNothingSelected(AdapterView<?> parent) {

               }
           });

           sp_KGBVreport_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
               @Override
               public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                       // Checks year, month and class in that order and toasts the first one
                       // missing; the request runs only when all three are set and the connection
                       // check in AndroidUtils passes.
                       if(sp_KGBVreport_year!=null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                           if(sp_KGBVreport_month!=null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--") && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("")){
                               if(sp_KGBVreport_class!=null && !sp_KGBVreport_class.getSelectedItem().toString().equalsIgnoreCase("--Select--") && !sp_KGBVreport_class.getSelectedItem().toString().equalsIgnoreCase("")) {
                                 if(AndroidUtils.checkYourMobileDataConnection(MonthlyReportForStudentInPrincipalLoginActivity.this)) {
                                     // The API month is 1-based but the Sunday helper takes a
                                     // 0-based Calendar month, so "3" is passed as "2".
                                     lstSunday = getAllSundayDateInMilisFormat((Integer.parseInt(selectedMonth) - 1) + "", selectedYear);
                                     getMonthlyAttendencePrincipal(selectedMonth, selectedYear, lstSunday,sp_KGBVreport_class.getSelectedItem().toString());
                                 }else {
                                     Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this,getResources().getString(R.string.no_internet_connectivity),Toast.LENGTH_SHORT).show();
                                 }
                               }else {
                                   Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this,"Please Select Class",Toast.LENGTH_SHORT).show();
                               }
                           }else {
                               Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this,"Please Select Month",Toast.LENGTH_SHORT).show();
                           }
                       }else {
                           Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this,"Please Select Year",Toast.LENGTH_SHORT).show();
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
                   if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(MonthlyReportForStudentInPrincipalLoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                       ActivityCompat.requestPermissions(MonthlyReportForStudentInPrincipalLoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                       return;
                   }
                   // Exports only when the list is visible and has at least one row; otherwise a
                   // not-found toast is shown.
                   if (rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter() != null && rcv_KGBVreport.getAdapter().getItemCount()>0)
                   {
                       RecyclerView.Adapter adapter = rcv_KGBVreport.getAdapter();
                       if(adapter!= null)
                       {
                           int size = adapter.getItemCount();
                           int fullHeight= 0, i;
                           Bitmap bigBitmap;
                           Paint paint = new Paint();
                           int iHeight= 0;

                           // maxMemory is in bytes, so this is the heap limit in kilobytes.
                           final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                           // Use 1/8th of the available memory for this memory cache.
                           final int cacheSize = maxMemory / 8;
                           // Without an overridden sizeOf, LruCache counts each bitmap as one
                           // entry, so cacheSize caps how many rows are kept; a row dropped from
                           // the cache reads back null and the drawing loop skips it.
                           LruCache<String, Bitmap> bitmapCache = new LruCache<>(cacheSize);
                           // Render every row off-screen so the whole list fits in one bitmap
                           for (i = 0; i < size; i++) {
                               // Each row gets a fresh holder bound to position i, apart from
                               // whatever the list shows on screen.
                               RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv_KGBVreport, adapter.getItemViewType(i));
                               adapter.onBindViewHolder(holder, i);
                               // Width is forced to the list's width and height is left free, so
                               // each row takes the height its content needs.
                               holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                               holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                               holder.itemView.setDrawingCacheEnabled(true);
                               holder.itemView.buildDrawingCache();
                               // getDrawingCache can return null; such a row is not stored, but
                               // its height still adds to fullHeight.
                               Bitmap drawingCache = holder.itemView.getDrawingCache();
                               if (drawingCache != null) {
                                   bitmapCache.put(String.valueOf(i), drawingCache);
                               }
                               fullHeight += holder.itemView.getMeasuredHeight();
                           }
                           // The bitmap is as tall as all rows together: three rows of 120 px make
                           // 360 px, drawn at y = 0, 120 and 240.
                           bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), fullHeight, Bitmap.Config.ARGB_8888);
                           Canvas bigCanvas = new Canvas(bigBitmap);
                           // A white background keeps any area with no row drawn from being
                           // transparent in the PDF.
                           bigCanvas.drawColor(ContextCompat.getColor(MonthlyReportForStudentInPrincipalLoginActivity.this, R.color.white));
                           for (i = 0; i < size; i++)
                           {
                               Bitmap cachedBitmap = bitmapCache.get(String.valueOf(i));
                               if (cachedBitmap == null) continue;
                               // iHeight advances only by rows actually drawn, so a skipped row
                               // moves the later rows up and leaves blank space at the bottom.
                               bigCanvas.drawBitmap(cachedBitmap, 0f, iHeight, paint);
                               iHeight+= cachedBitmap.getHeight();
                               cachedBitmap.recycle();
                           }

                           forPdfDownload(bigBitmap);
                       }
                   }else {
                       Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this, getResources().getText(R.string.data_not_found),Toast.LENGTH_SHORT).show();

                   }
               }
           });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation in a dialog that neither back nor an outside touch can cancel, so it
     * closes only through its single Yes button, which then writes the PDF; a null bitmap shows
     * nothing.
     */
    private void forPdfDownload(Bitmap bitmap) {
        if(bitmap!=null) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginActivity.this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    try {
                        sweetAlertDialog.dismissWithAnimation();
                        // Exceptions that escape createPdf are printed here; the dialog has
                        // already been dismissed.
                        createPdf(bitmap);
                    }catch (Exception e)
                {
                    e.printStackTrace();
                    sweetAlertDialog.dismissWithAnimation();
                }
                }
            });
            sweetAlertDialog.show();
        }
    }



    /**
     * Makes a one-page PDF whose page size in points equals the bitmap's size in pixels, so the
     * image fills the page from 0,0 without scaling.
     */
    private void createPdf(Bitmap bitmap) {


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page myPage = pdfDocument.startPage(pageInfo);

        Canvas canvas = myPage.getCanvas();

        Paint paint = new Paint();



        // Fills the whole page white before the image goes on.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        // Scaling to its own width and height leaves the pixel size unchanged.
        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);

        pdfDocument.finishPage(myPage);

        // Saves to the public Downloads folder; the millisecond suffix gives each export its own
        // name, StudentAttendance followed by the current time and .pdf.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/StudentAttendance"+System.currentTimeMillis()+".pdf";

        File filePath = new File(path);
        ContextCompat.checkSelfPermission(MonthlyReportForStudentInPrincipalLoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(MonthlyReportForStudentInPrincipalLoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);

        try {

            // try-with-resources closes the stream even when writeTo throws, and the IOException
            // then reaches the catch below.
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                pdfDocument.writeTo(outputStream);
            }

            Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
            // The notification is posted only after the file has been written.
            NotificationBar(filePath);
        } catch (IOException e) {
            e.getMessage();

            Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }


        // Closing after both branches frees the page data whether or not the write succeeded.
        pdfDocument.close();
    }


    /**
     * Posts a notification that opens the saved PDF in a viewer app through a content URI.
     */
    private void NotificationBar(File file) {

        // Takes the extension after the first dot in the name, so a name ending in ".pdf" gives
        // "pdf", which MimeTypeMap maps to application/pdf.
        String extension = file.getName().substring(file.getName().indexOf(".")+1);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The authority, package name plus ".files", must match a FileProvider declared in the
        // manifest, and the file must lie in one of its configured paths, or getUriForFile throws
        // IllegalArgumentException.
        intent.setDataAndType(FileProvider.getUriForFile(MonthlyReportForStudentInPrincipalLoginActivity.this,
                getApplicationContext().getPackageName() + ".files",
                file), mimeType);
        // The read grant lets the viewer app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pending = PendingIntent.getActivity(MonthlyReportForStudentInPrincipalLoginActivity.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        final String CHANNEL_ID = "SamajKalyan";
        // Creating a channel whose id already exists leaves its importance as first set, so
        // calling this on every download keeps the first settings.
        NotificationChannel channel=new NotificationChannel(CHANNEL_ID,CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);

        // The custom layout shows the file name next to the launcher icon.
        RemoteViews layoutOpen = new RemoteViews(getPackageName(), R.layout.layout_for_push_notification);
        layoutOpen.setTextViewText(R.id.tv_textfornotification, "Pdf Downloaded "+file.getName());
        layoutOpen.setImageViewResource(R.id.iv_for_icon, R.drawable.ic_face_launcher);
        NotificationManager manager=getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);

        NotificationCompat.Builder builder=new NotificationCompat.Builder(MonthlyReportForStudentInPrincipalLoginActivity.this,CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pending)
                .setCustomContentView(layoutOpen);

        notificationManagerCompat=NotificationManagerCompat.from(MonthlyReportForStudentInPrincipalLoginActivity.this);


        // The millisecond clock cast to int gives each download a different id, so the
        // notifications stack instead of replacing one another.
        notificationManagerCompat.notify((int) System.currentTimeMillis(),builder.build());
    }
    /**
     * Returns the day-of-month numbers, as strings, of every Sunday in the given 0-based month of
     * the year, e.g. a 30-day month whose 1st is a Wednesday gives 5, 12, 19 and 26.
     */
    private List<String> getAllSundayDateInMilisFormat(String month,String year)
    {
        List<String> allSundaysInMillisForm = new ArrayList<String>();
        GregorianCalendar cal = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month), 1);
        int dd ;
        // Starts on day 1 and steps one day at a time until the calendar rolls into the next
        // month; the do-while checks day 1 before the first step.
        do {
            dd = cal.get(GregorianCalendar.DAY_OF_WEEK);
            if (dd == Calendar.SUNDAY) {
                // Rebuilds the same instant in a new Calendar to read its day number.
                Date sundayDate = new Date();
                sundayDate.setTime(cal.getTimeInMillis());

                Calendar calen = Calendar.getInstance();
                calen.setTime(sundayDate);
                allSundaysInMillisForm.add(calen.get(Calendar.DAY_OF_MONTH) + "");

            }
            cal.add(Calendar.DAY_OF_YEAR, 1);

        } while (cal.get(GregorianCalendar.MONTH) == Integer.parseInt(month));

        return allSundaysInMillisForm;
    }

    //this Api Call for To Principal side   monthly Attendance Report
    public void getMonthlyAttendencePrincipal(String month, String year,List<String> lstSunday,String classes){
        try {
            final SweetAlertDialog pDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginActivity.this);
            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText(getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();
            SharedPreferences sharedPreferencesToken = getSharedPreferences("DeviceID", MODE_PRIVATE);
            // The token defaults to "0" when none is saved, so the call is still sent.
            String strAccessToken = sharedPreferencesToken.getString("AccessToken", "0");
            SharedPreferences sharedPreferencesUrl= getSharedPreferences("ApiURL",MODE_PRIVATE);
            // Stores the saved base URL in the static CallWebApi.url before the Retrofit client is
            // built; it is null when none is saved.
            CallWebApi.url=sharedPreferencesUrl.getString("URL",null);
            String  putTraineeId=null;

            if (Sa05details!=null){
                putTraineeId= String.valueOf(Sa05details.getTraineeID());
            }


            Retrofit retrofit = ApiClass.getClient(MonthlyReportForStudentInPrincipalLoginActivity.this);
            RetrofitInterface api = retrofit.create(RetrofitInterface.class);
            Call<List<MonthlyAttendance>> response = api.GetMonthly_AttendanceReportPrincipal(strAccessToken, month, year, putTraineeId, classes);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, so they can update views directly.
            response.enqueue(new Callback<List<MonthlyAttendance>>() {
                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {

                    // Success needs HTTP 200 and a non-empty body; an empty list is handled like a
                    // failure.
                    if (response!=null && response.code()==200 && response.body()!=null && response.body().size()>0){
                        if (pDialog!=null && pDialog.isShowing()){
                            pDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(),lstSunday);
                    }
                    else {
                        if (pDialog!=null && pDialog.isShowing()){
                            pDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.GONE);
                        final SweetAlertDialog sDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sDialog.setCustomImage(R.drawable.sad_face);
                        sDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sDialog.setCancelable(false);
                        sDialog.setCanceledOnTouchOutside(false);
                        sDialog.show();

                        sDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Confirming the no-data dialog leaves this screen for the
                                // dashboard instead of letting the user pick again.
                                Intent intent = new Intent(MonthlyReportForStudentInPrincipalLoginActivity.this, DashboardActivity.class);

                                startActivity(intent);
                                finish();
                            }
                        });
                        return;
                    }

                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {

                    // Network and parsing failures get the same no-data dialog and dashboard exit
                    // as an empty result.
                    if (pDialog!=null && pDialog.isShowing()){
                        pDialog.dismissWithAnimation();
                    }

                    final SweetAlertDialog sDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sDialog.setCustomImage(R.drawable.sad_face);
                    sDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sDialog.setCancelable(false);
                    sDialog.setCanceledOnTouchOutside(false);
                    sDialog.show();

                    sDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(MonthlyReportForStudentInPrincipalLoginActivity.this, DashboardActivity.class);

                            startActivity(intent);
                            finish();
                        }
                    });
                    return;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Keeps the list in the field and builds a fresh adapter from it with the Sunday days, month
     * number, year and month name; an empty or null list only shows a toast.
     */
    public void BindData(List<MonthlyAttendance> lstdataMain,List<String> lstSunday) {

        if (lstdataMain != null && lstdataMain.size() > 0) {
            this.lstdataMain=lstdataMain;
            AdapterForStudentPrincipalLoginMonthly_Report adapter = new AdapterForStudentPrincipalLoginMonthly_Report(MonthlyReportForStudentInPrincipalLoginActivity.this, this.lstdataMain,lstSunday,selectedMonth,selectedYear,sp_KGBVreport_month.getSelectedItem().toString());
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthlyReportForStudentInPrincipalLoginActivity.this));
            // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter its
            // own size.
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(adapter);

        }else {
            Toast.makeText(MonthlyReportForStudentInPrincipalLoginActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();

        }
    }



    /**
     * Binds all view fields; it must run after setContentView and before any listener uses them.
     */
    private void FindViewBYids() {
        ll_main=(LinearLayout)findViewById(R.id.ll_main);
        iv_download=(ImageView)findViewById(R.id.iv_download);
        rcv_KGBVreport=(RecyclerView)findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month=(Spinner)findViewById(R.id.sp_KGBVreport_month);
        sp_KGBVreport_year=(Spinner)findViewById(R.id.sp_KGBVreport_year);
        tv_yearMonth=(TextView)findViewById(R.id.tv_yearMonth);
        sp_KGBVreport_class=(Spinner)findViewById(R.id.sp_KGBVreport_class);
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
        // Back always opens the dashboard with CLEAR_TOP, which removes activities above an
        // existing dashboard in the task, and finishes this screen.
        Intent i = new Intent(MonthlyReportForStudentInPrincipalLoginActivity.this, DashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

        return;

    }
}
