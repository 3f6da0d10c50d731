/*
 * Shows a monthly student attendance report for a chosen year, month and class, fetched from a web
 * API, and can save the shown rows as a single-page PDF in Downloads with a notification that
 * opens it. onCreate loads the trainee record from the local database, fills the year spinner with
 * last year and this year, and wires three spinner listeners in a chain. The year choice rebuilds
 * the month list and resets month and class, the month choice sets selectedMonth and the header
 * text, and only a class choice with a valid year and month starts a fetch. The fetch builds the
 * month's Sunday day-numbers, calls the API with the stored access token and trainee ID, and hands
 * the rows and Sundays to the adapter through BindData. The download icon renders every adapter
 * row into one tall bitmap, asks for confirmation, writes the PDF and posts the notification.
 */
package com.zennelio.samajkalyanup.RatiDevi;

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
 * Screen state lives in the fields below and is shared between the spinner listeners, the API
 * callback and the download handler, so they must be read and written in the order the listeners
 * run.
 */
public class MonthlyReportForStudentInPrincipalLoginRatiDeviActivity extends AppCompatActivity {
    /**
     * Made visible only after a successful fetch and hidden again on every year or month change,
     * so its visibility tells the download handler whether a current report is bound.
     */
    RecyclerView rcv_KGBVreport;
    Spinner sp_KGBVreport_month,sp_KGBVreport_year , sp_KGBVreport_class;
    TextView tv_yearMonth;
    /**
     * selectedMonth holds the month number as text, "1" for January through "12" for December, and
     * selectedYear holds the year text from the spinner; both are read by the class listener and
     * by BindData.
     */
    String selectedMonth = "" , selectedYear ="";
    /**
     * Day-of-month numbers of the Sundays in the chosen month, as strings, rebuilt before each
     * fetch and passed to the adapter.
     */
    List<String> lstSunday = new ArrayList<>();
    /**
     * Holds the last non-empty response list that was bound to the adapter.
     */
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    /**
     * Set in onCreate to the current month, 1 for January to 12 for December.
     */
    int currentMonth = 0;
    ImageView iv_download;

    /**
     * Two entries, the previous year at index 0 and the current year at index 1, so for year Y the
     * spinner shows Y-1 and Y.
     */
    String[] yearValues;

    NotificationManagerCompat notificationManagerCompat;

    LinearLayout ll_main ;

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size, so anything outside width by
     * height is clipped; at 4 bytes per pixel a 1000 by 2000 bitmap takes about 8 MB.
     */
    public static Bitmap loadBitmapFromView(View v , int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(b);
        v.draw(c);

        return b;
    }

    /**
     * Index equals the month number, with the placeholder at index 0, which lets the year listener
     * copy month[0..n] to offer the placeholder plus January up to month n.
     */
    String[] month = { "--Select--","January", "February", "March","April","May", "June", "July","August","September" , "October", "November", "December"};

    /**
     * The chosen entry is sent as text as the className argument of the API call, for example "8".
     */
    String[] arrForClass = new String[]{
            "--Select--",
            "6",
            "7",
            "8",
            "9",
            "10",
            "11",
            "12",
    };


    /**
     * Loaded once in onCreate; its trainee ID goes into every request, and when it is null the
     * request is sent with a null trainee ID.
     */
    Trainee Sa05details;
    /**
     * The month list now in the month spinner, replaced on every year selection.
     */
    String[] monthss;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to landscape, so the report rows and the exported bitmap are laid out
        // at the landscape width.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_monthly_report_for_student_in_principal_login_ratidevi);

        // Must run before anything below, because every listener and adapter call uses the view
        // fields it assigns.
        FindViewBYids();

        // Any exception in setup is printed and the remaining steps are skipped, so listeners
        // after the failing line are never attached.
        try
        {
            // The database is opened, read once and closed before any spinner is set up.
            DataSources dataObj = new DataSources(this);
            dataObj.open();
            Sa05details = dataObj.getTraineeDetails();
            dataObj.close();

            currentMonth = LocalDate.now().getMonthValue();


            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);

            // For current year Y this yields {"Y-1", "Y"}; the year listener later compares the
            // selection against Y to decide how many months to offer.
            yearValues = new String[2];
            yearValues[0]= (year-1)+"";
            yearValues[1]= year+"";


            ArrayAdapter<String> adapterFreq = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearValues);
            adapterFreq.setDropDownViewResource(android.R.layout.simple_spinner_item);
            sp_KGBVreport_year.setAdapter(adapterFreq);

            sp_KGBVreport_year.setEnabled(true);
            // Defaults to the current year; the Spinner reports this initial selection to the
            // listener attached below, which builds the month list on first layout.
            sp_KGBVreport_year.setSelection(1);

            ArrayAdapter forClass = new ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrForClass);
            sp_KGBVreport_class.setAdapter(forClass);



            //Set Month With Selected Year

            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    // Putting class back on the placeholder means a new report needs a fresh class
                    // pick after the year changes.
                    sp_KGBVreport_class.setSelection(0);

                    // The selection is compared as text with the year captured in onCreate, so
                    // only the current year gets a shortened month list.
                    if(sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(year+""))
                    {
                        Locale locale = new Locale("en");
                        // Formats today as dd/MM/yyyy in the Asia/Kolkata zone, so characters 3 to
                        // 5 are always the two-digit month, for example "dd/03/yyyy" gives "03"
                        // and then 3.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
                        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
                        String date =  sdf.format(new Date());

                        String month = date.substring(3, 5);
                        int currentmonth = Integer.parseInt(month);

                        // One extra slot holds the placeholder; in March currentmonth is 3 and the
                        // list is --Select--, January, February, March.
                        monthss =new String[currentmonth+1];

                        int j=0;
                        for(int i=0;i<=currentmonth;i++)
                        {
                            // The outer class name is needed here because the local String month
                            // declared above hides the month array field.
                            monthss[j]=MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this.month[i];
                            j++;
                        }
                    }
                    else {
                        // A past year offers all 13 entries, the placeholder plus twelve months.
                        monthss =new String[13];

                        int j=0;
                        for(int i=0;i<=12;i++)
                        {
                            // No local variable shadows the field in this branch, so month refers
                            // to the month array.
                            monthss[j]=month[i];
                            j++;
                        }
                    }

                    // A new adapter replaces the old month list, so a month picked under another
                    // year is dropped.
                    ArrayAdapter forMonths = new ArrayAdapter(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, monthss);
                    sp_KGBVreport_month.setAdapter(forMonths);



                    //GettingSelected Year

                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        // The year is stored, the month is reset to the placeholder and the list
                        // is hidden, so a report for the old year is never left on screen.
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();

                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }



                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                    // Any month change forces a new class pick before the next fetch.
                    sp_KGBVreport_class.setSelection(0);

                    // Picking the placeholder only hides the list; selectedMonth keeps its
                    // previous value until a real month is chosen.
                    if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // Maps the month name to its number as text; the names must match the
                        // entries of the month array, compared without case.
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
                        // The header reads year, comma, month name, for example "Y, March".
                        tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());

                    }else
                    {
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });




            sp_KGBVreport_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Checks run in order year, month, class, and the first one that fails shows
                    // its own toast instead of fetching.
                    if(sp_KGBVreport_year != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(""))
                    {
                        if (sp_KGBVreport_month != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--") && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase(""))
                        {
                            if (sp_KGBVreport_class != null && !sp_KGBVreport_class.getSelectedItem().toString().equalsIgnoreCase("--Select--") && !sp_KGBVreport_class.getSelectedItem().toString().equalsIgnoreCase(""))
                            {
                                // The network check runs before the call, so no progress dialog
                                // appears when offline.
                                if (AndroidUtils.checkYourMobileDataConnection(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this)) {
                                    // Calendar months start at 0, so selectedMonth "3" for March
                                    // is passed as "2" to build that month's Sunday list.
                                    lstSunday = getAllSundayDateInMilisFormat("" + (Integer.parseInt(selectedMonth) - 1), selectedYear);

                                    // Sends the 1-based month, the year, the Sunday list and the
                                    // class text such as "8".
                                    getMonthlyAttendencePrincipal(selectedMonth, selectedYear, lstSunday, sp_KGBVreport_class.getSelectedItem().toString());
                                }
                                else {
                                    Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, "Please Select Class" , Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, "Please Select Month" , Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, "Please Select Year" , Toast.LENGTH_SHORT).show();
                    }



                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Up to Android 10 the Downloads folder takes the file only with the storage
                    // permission, so it is asked for first and the download is tapped again.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                        return;
                    }

                    // Export is allowed only while the list is visible with at least one row,
                    // which holds only after a successful fetch.
                    if(rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter()!= null && rcv_KGBVreport.getAdapter().getItemCount() > 0)
                    {
                        RecyclerView.Adapter adapter = rcv_KGBVreport.getAdapter();
                        Bitmap bigBitmap = null;
                        if(adapter!=null)
                        {
                            // Rows are rebuilt off screen because the RecyclerView holds views
                            // only for visible rows; each gets a new holder, is bound, measured at
                            // the list width with unbounded height, laid out and captured into its
                            // drawing cache.
                            int size = adapter.getItemCount();
                            int height = 0;
                            Paint paint = new Paint();
                            int iHeight = 0;
                            final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);


                            // Bitmaps are stored in a LruCache, to save memory.
                            final int cacheSize = maxMemory / 8;

                            // With LruCache's default sizing each bitmap counts as one entry, so
                            // up to cacheSize row images are kept, keyed by the row index as text.
                            LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);
                            for (int i = 0; i < size; i++) {
                                RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv_KGBVreport, adapter.getItemViewType(i));
                                adapter.onBindViewHolder(holder, i);
                                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY),
                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                                holder.itemView.setDrawingCacheEnabled(true);
                                holder.itemView.buildDrawingCache();
                                Bitmap drawingCache = holder.itemView.getDrawingCache();
                                // A row whose drawing cache is null is not stored, but its
                                // measured height is still added to the total below.
                                if (drawingCache != null) {

                                    bitmaCache.put(String.valueOf(i), drawingCache);
                                }
                                // The total height is the sum of all row heights; rows of 120, 150
                                // and 120 px give a 390 px tall bitmap.
                                height += holder.itemView.getMeasuredHeight();
                            }

                            // The width comes from the list's measured width, the same width every
                            // row was measured at above.
                            bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), height, Bitmap.Config.ARGB_8888);


                            Canvas bigCanvas = new Canvas(bigBitmap);
                            // A white background fills any space the row images do not cover.
                            bigCanvas.drawColor(ContextCompat.getColor(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, R.color.white));

                            for (int i = 0; i < size; i++) {
                                Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                                // A missing row is skipped without moving iHeight, so later rows
                                // move up and blank space is left at the bottom.
                                if (bitmap == null) continue;
                                // iHeight stacks rows top to bottom; with heights 120, 150 and 120
                                // they are drawn at y = 0, 120 and 270.
                                bigCanvas.drawBitmap(bitmap, 0f, iHeight, paint);
                                iHeight += bitmap.getHeight();

                                bitmap.recycle();
                            }


                            // The assembled bitmap is handed to the confirmation dialog; nothing
                            // is written until the user confirms.
                            forPdfDownload(bigBitmap);
                        }

                    }
                    else {
                        Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, getResources().getText(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                }
            });


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }



    private void forPdfDownload(Bitmap bigbitmap) {
        // A null bitmap shows nothing; otherwise a dialog that cannot be dismissed by touch or
        // back waits for its confirm button.
        if(bigbitmap != null)
        {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    try
                    {
                        sweetAlertDialog.dismissWithAnimation();
                        // The PDF is created only on confirm; any exception is printed and the
                        // dialog is dismissed.
                        createPdf(bigbitmap);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            });


            sweetAlertDialog.show();
        }
    }


    private void createPdf(Bitmap bigbitmap) {
        // The display metrics are read here but the page size below is taken only from the bitmap.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PdfDocument document = new PdfDocument();

        // One page, numbered 1, whose width and height in PDF points equal the bitmap's pixel
        // size, so the whole report fits on a single page.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder( bigbitmap.getWidth(), bigbitmap.getHeight(), 1).create();

        PdfDocument.Page page = document.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();

        // below two line is to set background color
        // of our canvas to white color
        paint.setColor(Color.parseColor("#ffffff"));

        canvas.drawPaint(paint);

        // scaled copy of the bitmap at its own size
        Bitmap bitmap = Bitmap.createScaledBitmap( bigbitmap, bigbitmap.getWidth(), bigbitmap.getHeight(), true);

        paint.setColor(Color.BLUE);

        // below line is to draw our bitmap in canvas.
        canvas.drawBitmap(bitmap, 0, 0, null);

        // after adding all attributes to our
        // PDF file we will be finishing our page.
        document.finishPage(page);

        // The name ends in the current time in milliseconds, so each export gets a new file in the
        // public Downloads folder.
        String targetPdf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StudentAttendance" + String.valueOf(System.currentTimeMillis()) + ".pdf";
        File filePath = new File(targetPdf);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);


        try {
            // The stream is closed before the toast and the notification, so the file is complete
            // when the notification can open it.
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                document.writeTo(outputStream);
            }
            Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
            NotificationBar(filePath);

        } catch (IOException e) {
            e.getMessage();

            // A failed write shows the exception message and posts no notification.
            Toast.makeText(this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }

        // The document is closed after both success and IOException, releasing its page data.
        document.close();
    }


    private void NotificationBar(File filePath)
    {
        // Takes the text after the first dot, so "StudentAttendance123.pdf" gives "pdf", which
        // MimeTypeMap maps to application/pdf.
        String extension = filePath.getName().substring(filePath.getName().indexOf(".") + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A FileProvider content URI under the authority package name plus ".files" is used with a
        // read grant, so the viewer app can open the file without storage access of its own.
        intent.setDataAndType( FileProvider.getUriForFile(this, getApplicationContext().getPackageName()+".files",  filePath), type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // Re-creating a channel with the same ID on every download is allowed and does not
        // duplicate it.
        NotificationChannel channel = new NotificationChannel("SamajKalyan","SamajKalyan",importance);


        // A custom layout shows the file name and icon in place of the standard notification text.
        RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.layout_for_push_notification);


        remoteViews.setTextViewText(R.id.tv_textfornotification,"Pdf Downloaded "+filePath.getName());
        remoteViews.setImageViewResource(R.id.iv_for_icon , R.drawable.ic_face_launcher);

        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(this,"SamajKalyan")

                .setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews)
        ;
        notificationManagerCompat = NotificationManagerCompat.from(this);
        // The notification ID is the current time cast to int, so each download gets its own
        // notification.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), notification.build());
    }


    //Make Sunday List
    private List<String> getAllSundayDateInMilisFormat(String dayMonth,String year)
    {
        // Starts on the 1st of the given zero-based month and steps one day at a time until the
        // month changes, collecting the day number of each Sunday; a 31-day month that starts on a
        // Wednesday gives "5", "12", "19", "26".
        List<String> lstSunday1 = new ArrayList<String>();
        // GregorianCalendar takes a zero-based month, so "2" here means March.
        GregorianCalendar gc = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(dayMonth), 1);

        do {
            //collect each day of the month that is a sunday
            if (gc.get(GregorianCalendar.DAY_OF_WEEK) == GregorianCalendar.SUNDAY) {
                Date date = new Date();
                date.setTime(gc.getTimeInMillis());
                // The day number is read back through a Date and a default Calendar, giving the
                // same day of month as gc.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                lstSunday1.add(calendar.get(Calendar.DAY_OF_MONTH) + "");
            }
            // Adding to DAY_OF_YEAR carries into the next month or year, so the loop check below
            // also ends December when it rolls into January.
            gc.add(GregorianCalendar.DAY_OF_YEAR, 1);

        } while (gc.get(GregorianCalendar.MONTH) == Integer.parseInt(dayMonth));

        return lstSunday1;
    }


    //API Call
    public void getMonthlyAttendencePrincipal(String Month, String Year, List<String> lstSunday, String className)
    {
        try
        {
            // A progress dialog that cannot be cancelled blocks the screen until a response or
            // failure dismisses it.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();

            SharedPreferences AT = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // The access token is read from the "DeviceID" preferences and is "0" when none is
            // stored.
            String my_at = AT.getString("AccessToken", "0");

            SharedPreferences ApiUrl = getSharedPreferences("ApiURL", MODE_PRIVATE);
            // The static URL is set from the "ApiURL" preferences before the client is built, and
            // is null when no URL is stored.
            CallWebApi.url = ApiUrl.getString("URL", null);
            String traineeId = Sa05details != null ? String.valueOf(Sa05details.getTraineeID()) : null;
            RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
            Call<List<MonthlyAttendance>> call = apiInterface.GetMonthly_AttendanceReportPrincipal(my_at,Month, Year , traineeId, className);
            // The call runs asynchronously; Retrofit delivers onResponse and onFailure on the
            // Android main thread, so the views can be touched directly.
            call.enqueue(new Callback<List<MonthlyAttendance>>() {
                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {

                    // Only HTTP 200 with a non-empty list counts as a result; any other status or
                    // an empty list goes to the no-data dialog.
                    if(response != null && response.code() ==200 && response.body() != null && response.body().size() > 0)
                    {
                        if(sweetAlertDialog!= null && sweetAlertDialog.isShowing())
                        {
                            sweetAlertDialog.dismissWithAnimation();
                        }

                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        // The list is made visible before binding, which also enables the download
                        // icon's check.
                        BindData(response.body(), lstSunday);
                    }
                    else {
                        if(sweetAlertDialog!= null && sweetAlertDialog.isShowing())
                        {
                            sweetAlertDialog.dismissWithAnimation();
                        }

                        // The list is hidden so no old report stays visible or exportable after a
                        // failed fetch.
                        rcv_KGBVreport.setVisibility(View.GONE);


                        // This new dialog hides the progress dialog from the enclosing method; it
                        // has a fixed title and no cancel path.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("\u0921\u093e\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);

                        sweetAlertDialog.show();
                        // The only way out is the confirm button, which opens DashboardActivity
                        // and finishes this screen.
                        sweetAlertDialog.setConfirmButton("\u0920\u0940\u0915 \u0939\u0948", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                Intent int1=new Intent(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this,DashboardActivity.class);
                                startActivity(int1);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {

                    // Network errors and response conversion failures land here and lead to the
                    // same dialog and dashboard exit as an empty result.
                    if(sweetAlertDialog!= null && sweetAlertDialog.isShowing())
                    {
                        sweetAlertDialog.dismissWithAnimation();
                    }


                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("\u0921\u093e\u091f\u093e \u0928\u0939\u0940\u0902 \u092e\u093f\u0932\u093e ..!!");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);

                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("\u0920\u0940\u0915 \u0939\u0948", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {


                            Intent int1=new Intent(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this,DashboardActivity.class);
                            startActivity(int1);
                            finish();

                        }
                    });
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }




    //Set Data To Bind
    public void BindData(List<MonthlyAttendance> lstdataMain , List<String> lstSunday )
    {
        // Checks again for a non-empty list, so a direct call with null or empty data only shows a
        // toast.
        if(lstdataMain!= null && lstdataMain.size() > 0) {
            this.lstdataMain = lstdataMain;

            // The adapter receives the rows, the Sunday list, the month number, the year and the
            // month name as shown in the spinner.
            AdapterForStudentPrincipalLoginMonthly_Report forStudentPrincipalLoginMonthlyReport = new AdapterForStudentPrincipalLoginMonthly_Report(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, this.lstdataMain ,lstSunday, selectedMonth, selectedYear ,sp_KGBVreport_month.getSelectedItem().toString());
            // A new layout manager and adapter are set on every bind, replacing the previous
            // report.
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this));
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(forStudentPrincipalLoginMonthlyReport);
        }
        else {
            Toast.makeText(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void FindViewBYids()
    {
        // Every id looked up here must exist in the layout set in onCreate, or the listeners fail
        // on null views.
        ll_main = findViewById(R.id.ll_main);

        iv_download = findViewById(R.id.iv_download);
        rcv_KGBVreport = findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month = findViewById(R.id.sp_KGBVreport_month);

        sp_KGBVreport_year = findViewById(R.id.sp_KGBVreport_year);

        tv_yearMonth = findViewById(R.id.tv_yearMonth);

        sp_KGBVreport_class = findViewById(R.id.sp_KGBVreport_class);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item goes through the same path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, DashboardRatideviActivity is started with CLEAR_TOP and
        // NEW_TASK and this screen is finished.
        super.onBackPressed();
        Intent intent = new Intent(MonthlyReportForStudentInPrincipalLoginRatiDeviActivity.this, DashboardRatideviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
