/*
 * Shows a month-wise student attendance report in a landscape, fullscreen screen and can export it
 * as a PDF. It reads the trainee record from the local database and fetches that trainee's classes
 * from the server, which preselects the first class and so triggers a fetch of its sections. The
 * year spinner rebuilds the month spinner, and choosing a month once class and section are set
 * computes that month's Sundays and requests the attendance list, which BindData hands to a
 * RecyclerView adapter. ClassData and SectionData map spinner texts back to server ids, and
 * selectedMonth and selectedYear carry the chosen period into the request and the adapter. The
 * download icon renders every adapter row off-screen into one tall bitmap, asks for confirmation,
 * writes it as a single-page PDF into the public Downloads folder and posts a notification that
 * opens the file.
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

import androidx.annotation.NonNull;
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
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.AdapterForStudentMonthly_Report;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthWiseStudentReportRatiDeviActivity extends AppCompatActivity {


    /**
     * Class and section spinners hold a "--Select--" entry at index 0, and the month spinner is
     * reset to that entry whenever class, section or year changes, so a report is only requested
     * by a fresh month choice.
     */
    Spinner spClass, spSection, sp_KGBVreport_month, sp_KGBVreport_year;
    LinearLayout ll_main;
    ImageView iv_download;
    /**
     * Trainee record read from the local database in onCreate; its trainee id goes into the class,
     * section and attendance requests, and its name and class fill the header.
     */
    Trainee Sa05details;
    RecyclerView rcv_KGBVreport;
    TextView tv_yearMonth, tv_class, tv_classTeacherName;
    /**
     * Two entries: the previous year and the current year, e.g. Y-1 and Y.
     */
    String[] yearValues;
    /**
     * Month number as text, "1" to "12", set by the month listener from the chosen month name;
     * BindData and the report adapter read it, and the Sunday lookup gets it minus one.
     */
    String selectedMonth = "";
    /**
     * Year text copied from the year spinner by its listener; the month listener uses it for the
     * header, the Sunday lookup and the request.
     */
    String selectedYear = "";
    /**
     * Day-of-month numbers, as text, of the Sundays in the selected month, recomputed before each
     * attendance request and passed on to the adapter.
     */
    List<String> lstSunday = new ArrayList<>();
    /**
     * Last non-empty attendance list handed to BindData; the adapter shows this list.
     */
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    /**
     * Class display name to class id; section and attendance requests look the id up by the
     * selected spinner text, so two classes with the same name keep only the last id.
     */
    private HashMap<String, String> ClassData = new HashMap<>();
    /**
     * Section display name to section id, rebuilt by each successful section fetch and read with
     * the selected section text when attendance is requested.
     */
    private HashMap<String, String> SectionData = new HashMap<>();
    /**
     * Spinner item arrays; slot 0 is "--Select--" and slot i+1 holds the i-th server entry.
     */
    String[] arrClassType, arrSectionType;
    NotificationManagerCompat notificationManagerCompat;
    /**
     * Index 0 is the placeholder, so month[i] for i from 1 to 12 is calendar month i; the month
     * spinner shows a leading slice of this array.
     */
    String[] month = {"--Select--", "January", "February", "March", "April", "May", "June", "July", "August",
            "September", "October", "November", "December"};
    /**
     * Slice of month offered by the month spinner, rebuilt on every year selection.
     */
    String[] monthss;
    int currentMonth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_month_wise_teacher_report_ratidevi);

        // The view fields bound here are used by every listener and adapter set up below.
        FindViewBYids();

        // The local database is opened only to read the trainee record and closed again right
        // after.
        DataSources dataSource = new DataSources(MonthWiseStudentReportRatiDeviActivity.this);
        dataSource.open();
        Sa05details = dataSource.getTraineeDetails();
        dataSource.close();

        // Without a connection the class list is never fetched, so the class spinner stays empty
        // and no later request can start from this screen.
        if (AndroidUtils.checkYourMobileDataConnection(MonthWiseStudentReportRatiDeviActivity.this)) {
            getClassSection(Sa05details.getTraineeID());
        } else {
            Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        // Class choices drive the section fetch; the setSelection(1) in getClassSection changes
        // the class, so the first class's sections load without a tap.
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A class item with empty text clears the month and section choices and hides the
                // report instead of fetching sections.
                if (spClass.getSelectedItem() != null && spClass.getSelectedItem().toString().equalsIgnoreCase("")) {
                    spSection.setSelection(0);
                    sp_KGBVreport_month.setSelection(0);
                    rcv_KGBVreport.setVisibility(View.GONE);
                } else if (spClass.getSelectedItem() != null && spClass.getSelectedItemPosition() != 0) {
                    // Each change of class refetches sections and replaces the section adapter,
                    // which drops the old section choice.
                    getGetSectionAccPerson(Sa05details.getTraineeID());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A section change resets the month to the placeholder and hides the list, so the shown
        // report never belongs to the previous section.
        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (spClass.getSelectedItem() != null && !spClass.getSelectedItem().toString().equalsIgnoreCase("")) {
                    sp_KGBVreport_month.setSelection(0);
                    rcv_KGBVreport.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        try {

            currentMonth = LocalDate.now().getMonthValue();

            // Name shown in the header, blank when missing or empty.
            if (Sa05details.getTaineeName() != null && !Sa05details.getTaineeName().equalsIgnoreCase(""))
                tv_classTeacherName.setText(Sa05details.getTaineeName());
            else
                tv_classTeacherName.setText("");

            // Class_Name may hold several comma-separated names and only the first is shown, e.g.
            // "6,7" gives "6". Any exception in this try block goes to the catch at its end and
            // skips the setup after it, including the listeners set below.
            if (Sa05details.getClass_Name().split(",")[0] != null)
                tv_class.setText(Sa05details.getClass_Name().split(",")[0]);
            else
                tv_class.setText("");


            // Year choices are the current year and the one before it, e.g. for year Y the spinner
            // shows Y-1 then Y.
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            yearValues = new String[2];
            yearValues[0] = (currentYear - 1) + "";
            yearValues[1] = currentYear + "";

            ArrayAdapter<String> districtList = new ArrayAdapter<String>(MonthWiseStudentReportRatiDeviActivity.this, android.R.layout.simple_spinner_item, yearValues);
            districtList.setDropDownViewResource(android.R.layout.simple_spinner_item);
            sp_KGBVreport_year.setAdapter(districtList);
            sp_KGBVreport_year.setEnabled(true);
            // Index 1 preselects the current year, the second entry of yearValues.
            sp_KGBVreport_year.setSelection(1);

            sp_KGBVreport_year.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Stores the year and resets the month to the placeholder so the report is
                    // only refetched by a new month choice.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("")) {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);

                    }

                    // The current year only offers months up to the current one
                    if (sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(currentYear + "")) {

                        // The current month is read from today's date formatted as dd/MM/yyyy:
                        // characters 3 and 4 are MM, e.g. "15/03/..." gives 3.
                        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
                        Date date = new Date();
                        String str = dateFormat.format(date);
                        int currentMonthCurrentYear = Integer.parseInt(str.substring(3, 5));

                        // One slot per month up to now plus the placeholder; for month 3 the
                        // spinner shows "--Select--", January, February and March.
                        monthss = new String[currentMonthCurrentYear + 1];
                        int j = 0;
                        for (int i = 0; i <= currentMonthCurrentYear; i++) {
                            monthss[j] = month[i];
                            j++;
                        }
                    } else {
                        // Any earlier year offers all twelve months after the placeholder, 13
                        // entries in all.
                        monthss = new String[12 + 1];
                        int j = 0;
                        for (int i = 0; i <= 12; i++) {
                            monthss[j] = month[i];
                            j++;
                        }
                    }
                    // A new adapter replaces the month list on every year change, which also drops
                    // the previous month choice.
                    ArrayAdapter<String> month_Data = new ArrayAdapter<String>(MonthWiseStudentReportRatiDeviActivity.this,
                            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, monthss);
                    sp_KGBVreport_month.setAdapter(month_Data);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The checks run class, then section, then month, so the toast names the first
                    // missing choice; only when all three are past the placeholder is a report
                    // requested.
                    if (spClass.getSelectedItem() != null && spClass.getSelectedItemPosition() != 0) {

                        if (spSection.getSelectedItem() != null && spSection.getSelectedItemPosition() != 0) {

                            if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--")) {
                                // Maps the month name to its number as text, e.g. "March" gives
                                // "3"; the names come from the month array, so each real entry
                                // matches one branch.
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
                                tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());

                                if (AndroidUtils.checkYourMobileDataConnection(MonthWiseStudentReportRatiDeviActivity.this)) {

                                    // The Sunday lookup takes a zero-based month, so "3" becomes
                                    // 2, which Calendar reads as March.
                                    lstSunday = getAllSundayDateInMilisFormat((Integer.parseInt(selectedMonth) - 1) + "", selectedYear);

                                    rcv_KGBVreport.setVisibility(View.VISIBLE);
                                    // The request itself gets the one-based month text; the list
                                    // is made visible here and hidden again if no rows come back.
                                    getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);

                                } else {

                                    Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, "Select Month..!!", Toast.LENGTH_SHORT).show();
                                rcv_KGBVreport.setVisibility(View.GONE);

                            }
                        } else {
                            Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, "Select Section..!!", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, "Select Class..!!", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            iv_download.setOnClickListener((View view) ->
            {

                // Up to Android 10 the Downloads folder takes the file only with the storage
                // permission, so it is asked for first and the download is tapped again.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                    return;
                }

                // Export needs a visible list with at least one row; otherwise only a
                // data-not-found toast appears.
                if (rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter() != null && rcv_KGBVreport.getAdapter().getItemCount() > 0) {

                    int height = 0;
                    final int itemCount = rcv_KGBVreport.getAdapter().getItemCount();
                    final RecyclerView.Adapter adapter = rcv_KGBVreport.getAdapter();
                    if (null == adapter) {
                        return;
                    }

                    final Paint paint = new Paint();
                    int iHeight = 0;
                    // maxMemory is converted to kilobytes and an eighth taken; LruCache counts one
                    // per entry unless sizeOf is overridden, so this number acts as an entry
                    // limit, e.g. a 256 MB heap gives 262144 / 8 = 32768 entries.
                    final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

                    final int cacheSize = maxMemory / 8;
                    final LruCache<String, Bitmap> bitmaCache = new LruCache<>(cacheSize);

                    // Render every row off-screen and stack them into one bitmap for the PDF
                    for (int i = 0; i < itemCount; i++) {

                        // Each row gets a fresh holder bound to position i, measured at the list's
                        // exact width with unbounded height and laid out at the origin, so it can
                        // be drawn without being on screen.
                        final RecyclerView.ViewHolder holder = adapter.createViewHolder(rcv_KGBVreport, adapter.getItemViewType(i));
                        adapter.onBindViewHolder(holder, i);
                        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());

                        holder.itemView.setDrawingCacheEnabled(true);
                        holder.itemView.buildDrawingCache();
                        final Bitmap drawingCache = holder.itemView.getDrawingCache();

                        // A null snapshot is skipped when drawing, but its measured height is
                        // still added below, leaving a white band of that height in the image.
                        if (null != drawingCache) {

                            bitmaCache.put(String.valueOf(i), drawingCache);
                        }

                        // Running total of row heights sets the tall bitmap's height, e.g. rows of
                        // 120, 120 and 80 pixels give 320.
                        iHeight += holder.itemView.getMeasuredHeight();
                    }

                    // Width is the list's measured width, the same width each row was measured at.
                    final Bitmap bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), iHeight, Bitmap.Config.ARGB_8888);
                    final Canvas bigCanvas = new Canvas(bigBitmap);
                    // White fill so gaps and transparent row areas print white.
                    bigCanvas.drawColor(ContextCompat.getColor(this, R.color.white));

                    for (int i = 0; i < itemCount; i++) {

                        // Rows are read back by index key in order and stacked, e.g. heights 120,
                        // 120 and 80 are drawn at y = 0, 120 and 240.
                        final Bitmap bitmap = bitmaCache.get(String.valueOf(i));
                        if (bitmap == null) continue;
                        bigCanvas.drawBitmap(bitmap, 0f, height, paint);

                        height += bitmap.getHeight();
                        bitmap.recycle();
                    }

                    // Nothing is written until the user confirms in the dialog built by
                    // forPdfDownload.
                    forPdfDownload(bigBitmap);

                } else {
                    Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, getResources().getText(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the trainee's classes into the class spinner. The progress dialog cannot be cancelled
     * and is dismissed on any response code or on failure; only code 200 with a non-empty class
     * list replaces the spinner items, so other outcomes leave the spinner as it was.
     */
    private void getClassSection(String traineeID) {

        SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseStudentReportRatiDeviActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<MasterDataStudent> callCenter = apiInterface.getClassandSection(traineeID);
        callCenter.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {

                switch (response.code()) {

                    case 200:
                        if (response.body() != null) {

                            MasterDataStudent masterDataStudent = response.body();

                            if (masterDataStudent != null && masterDataStudent.getLstClass() != null && !masterDataStudent.getLstClass().isEmpty()) {
                                // Copy of the server list so filtering does not alter the response
                                // body.
                                List<lstClass> originalList = new ArrayList<>(masterDataStudent.getLstClass());

                                // Drop null entries and duplicate class ids
                                Set<String> seenClassIds = new HashSet<>();
                                Iterator<lstClass> iterator = originalList.iterator();
                                while (iterator.hasNext()) {
                                    lstClass classItem = iterator.next();
                                    // HashSet.add returns false for an id already seen, so only
                                    // the first entry per id stays, e.g. ids A, B, A leave A, B.
                                    if (classItem == null || classItem.getClass_ID() == null || !seenClassIds.add(classItem.getClass_ID())) {
                                        iterator.remove();
                                    }
                                }


                                // The map is cleared rather than merged, so ids from an earlier
                                // fetch do not survive.
                                if (ClassData == null) {
                                    ClassData = new HashMap<>();
                                } else {
                                    ClassData.clear();
                                }
                                // Sized after filtering; an entry with a null name leaves its slot
                                // null and gets no map entry.
                                arrClassType = new String[originalList.size() + 1];
                                arrClassType[0] = "--Select--";
                                for (int i = 0; i < originalList.size(); i++) {
                                    lstClass classItem = originalList.get(i);
                                    String className = classItem.getClass_Name();
                                    String classId = classItem.getClass_ID();

                                    if (className != null && classId != null) {
                                        arrClassType[i + 1] = className;
                                        ClassData.put(className, classId);
                                    }
                                }

                                ArrayAdapter<String> aa = new ArrayAdapter<String>(MonthWiseStudentReportRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClassType);
                                spClass.setAdapter(aa);
                                // Position 1 preselects the first real class, which runs the class
                                // listener and so starts the section fetch.
                                spClass.setSelection(1);
                            }
                        }
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        break;
                    default:
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        break;

                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {


                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }

    /**
     * Loads the sections of the selected class, looking its id up in ClassData by spinner text.
     * Only code 200 with a non-empty section list replaces the section items; an empty list or any
     * other outcome keeps the previous sections in the spinner while the dialog is dismissed.
     */
    private void getGetSectionAccPerson(String traineeID) {

        SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseStudentReportRatiDeviActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<MasterDataStudent> callCenter = apiInterface.getGetSectionAccPerson(traineeID, ClassData.get(spClass.getSelectedItem().toString()));
        callCenter.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {

                switch (response.code()) {

                    case 200:
                        if (response.body() != null) {

                            MasterDataStudent masterDataStudent = response.body();
                            if (masterDataStudent.getLstSection() != null && masterDataStudent.getLstSection().size() > 0) {

                                List<lstSection> lstData = masterDataStudent.getLstSection();
                                if (lstData != null && lstData.size() > 0) {

                                    // Cleared when it holds entries, otherwise replaced by a new
                                    // empty map; either way the old names are gone.
                                    if (SectionData != null && SectionData.size() > 0)
                                        SectionData.clear();
                                    else
                                        SectionData = new HashMap<>();

                                    arrSectionType = new String[lstData.size() + 1];
                                    arrSectionType[0] = "--Select--";
                                    for (int i = 0; i < lstData.size(); i++) {
                                        arrSectionType[i + 1] = lstData.get(i).getSection_Name();
                                        // Section name to Master_Section_Id; repeated names keep
                                        // the last id.
                                        SectionData.put(lstData.get(i).getSection_Name(), lstData.get(i).getMaster_Section_Id());
                                    }

                                    ArrayAdapter<String> aa1 = new ArrayAdapter<String>(MonthWiseStudentReportRatiDeviActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSectionType);
                                    // No section is preselected, so the month listener keeps
                                    // asking for a section until the user picks one.
                                    spSection.setAdapter(aa1);
                                }
                            }
                        }
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        break;
                    default:
                        if (pDialog != null) {
                            pDialog.dismissWithAnimation();
                        }

                        break;

                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {


                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }

    /**
     * Asks for confirmation before export; the PDF is built only from the Yes button, and the
     * dialog is dismissed whether createPdf succeeds or throws. A null bitmap shows nothing.
     */
    private void forPdfDownload(final Bitmap bitmap) {

        if (bitmap != null) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthWiseStudentReportRatiDeviActivity.this);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sDialog) {

                    try {
                        createPdf(bitmap);
                        sDialog.dismissWithAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                        sDialog.dismissWithAnimation();
                    }
                }
            });
            sweetAlertDialog.show();
        }
    }

    /**
     * Writes the bitmap as one PDF page whose size in points equals the bitmap in pixels, e.g. a
     * 1000 x 3000 bitmap gives a 1000 x 3000 point page, so a long report becomes one tall page
     * rather than several.
     */
    private void createPdf(Bitmap bitmap) {

        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        PdfDocument pdfDocument = new PdfDocument();
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        // Paints the whole page white before the image goes on top.
        canvas.drawPaint(paint);

        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        // Drawn at the page origin with no paint and no scaling.
        canvas.drawBitmap(bitmap, 0, 0, null);
        pdfDocument.finishPage(page);


        // The millisecond timestamp makes each export a new file in the public Downloads folder,
        // named like StudentAttendance<millis>.pdf.
        String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StudentAttendance" + System.currentTimeMillis() + ".pdf";
        File file = new File(filename);

        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        try {
            // try-with-resources closes the stream before the success toast and the notification,
            // so the file is complete when it is offered for opening; an IOException shows its
            // message instead and no notification is posted.
            try (FileOutputStream outputStream = new FileOutputStream(file)) {
                pdfDocument.writeTo(outputStream);
            }
            Toast.makeText(this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();

            NotificationBar(file);
        } catch (IOException e) {
            e.getMessage();
            Toast.makeText(this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // The document is closed after both the success and the IOException path.
        pdfDocument.close();

    }

    /**
     * Posts a notification whose tap opens the saved file in a viewer app.
     */
    private void NotificationBar(File file) {

        String type = "";
        // The extension is everything after the first dot in the name, e.g.
        // "StudentAttendance123.pdf" gives "pdf", which MimeTypeMap turns into application/pdf.
        String extension = file.getName().substring(file.getName().indexOf(".") + 1);
        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intentNotification = new Intent(Intent.ACTION_VIEW);
        intentNotification.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        // FileProvider.getUriForFile needs a provider declared with the authority package name +
        // ".files" whose paths include this file, otherwise it throws IllegalArgumentException.
        intentNotification.setDataAndType(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".files", file), type);
        // The read grant lets the viewer app open the content URI without storage permission of
        // its own.
        intentNotification.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Android 12 and later require a mutability flag on PendingIntents; this one is immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(MonthWiseStudentReportRatiDeviActivity.this, 0, intentNotification, PendingIntent.FLAG_IMMUTABLE);

        // The channel is created before notifying; creating it again with the same id on later
        // exports does not add a second channel.
        NotificationChannel notificationChannel = new NotificationChannel("SamajKalyan", "SamajKalyan", NotificationManager.IMPORTANCE_DEFAULT);
        // Custom collapsed layout shows the file name and the app icon.
        RemoteViews collapsedView = new RemoteViews(getPackageName(), R.layout.layout_for_push_notification);
        collapsedView.setTextViewText(R.id.tv_textfornotification, "Pdf Downloaded " + file.getName());
        collapsedView.setImageViewResource(R.id.iv_for_icon, R.drawable.ic_face_launcher);

        (this.getSystemService(NotificationManager.class)).createNotificationChannel(notificationChannel);
        NotificationCompat.Builder builderNotificationBar = new NotificationCompat.Builder(this, "SamajKalyan")
                .setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(collapsedView);

        notificationManagerCompat = NotificationManagerCompat.from(MonthWiseStudentReportRatiDeviActivity.this);
        // The id comes from the current time in milliseconds cast to int, so separate exports post
        // separate notifications instead of replacing the last one.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builderNotificationBar.build());

    }

    // Returns the day-of-month numbers of all Sundays; month is zero-based
    private List<String> getAllSundayDateInMilisFormat(String month, String Year) {

        List<String> lstSunday = new ArrayList<>();
        // Starts at day 1 of the zero-based month and steps one day at a time until the month
        // changes; e.g. a 30-day month starting on a Sunday gives 1, 8, 15, 22, 29.
        Calendar mCal2 = new GregorianCalendar(Integer.parseInt(Year), Integer.parseInt(month), 1);
        do {
            int day = mCal2.get(Calendar.DAY_OF_WEEK);
            if (day == Calendar.SUNDAY) {
                // The date is copied into a fresh default-zone Calendar only to read its day of
                // month as text.
                Date dt = new Date();
                dt.setTime(mCal2.getTimeInMillis());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(dt);
                lstSunday.add(calendar.get(Calendar.DAY_OF_MONTH) + "");
            }
            mCal2.add(Calendar.DAY_OF_YEAR, 1);
        } while (mCal2.get(Calendar.MONTH) == Integer.parseInt(month));
        return lstSunday;
    }

    /**
     * Requests the attendance list for the month, year, trainee, class and section, dismissing the
     * loading dialog in every callback path. A non-empty list goes to BindData; an empty list,
     * another code or a failure shows a no-data dialog whose only button opens DashboardActivity
     * and finishes this screen.
     */
    public void getMonthlyAttendence(String month, String year, List<String> lstSunday) {


        try {
            SweetAlertDialog loading = new SweetAlertDialog(MonthWiseStudentReportRatiDeviActivity.this);
            loading.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            loading.setTitleText(getResources().getString(R.string.please_wait));
            loading.setCancelable(false);

            loading.show();

            SharedPreferences shared = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // Token read from the DeviceID preferences; "0" is sent when none is stored.
            String accessToken = shared.getString("AccessToken", "0");

            SharedPreferences sharedApiURL = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            // Sets the shared static CallWebApi.url from the ApiURL preferences, null when unset,
            // before the request is built.
            CallWebApi.url = sharedApiURL.getString("URL", null);

            // Null when no trainee record was loaded.
            String traineeID = Sa05details != null ? String.valueOf(Sa05details.getTraineeID()) : null;

            RetrofitInterface apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
            // Class and section ids come from ClassData and SectionData keyed by the selected
            // spinner texts.
            Call<List<MonthlyAttendance>> call = apiInterface.getStudentMonthlyAttendance(accessToken, month, year, traineeID, ClassData.get(spClass.getSelectedItem().toString()), SectionData.get(spSection.getSelectedItem().toString()));
            call.enqueue(new Callback<List<MonthlyAttendance>>() {

                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response) {

                    // Only code 200 with at least one row counts as data.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0) {

                        if (loading != null && loading.isShowing()) {
                            loading.dismissWithAnimation();
                        }

                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(), lstSunday);

                    } else {

                        if (loading != null && loading.isShowing()) {
                            loading.dismissWithAnimation();
                        }

                        rcv_KGBVreport.setVisibility(View.GONE);
                        // The no-data dialog cannot be dismissed by touch or back; its button is
                        // the only way out.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthWiseStudentReportRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                        sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                        sweetAlertDialog.setCancelable(false);
                        sweetAlertDialog.setCanceledOnTouchOutside(false);
                        sweetAlertDialog.show();
                        sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(MonthWiseStudentReportRatiDeviActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t) {

                    if (loading != null && loading.isShowing()) {
                        loading.dismissWithAnimation();
                    }

                    SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(MonthWiseStudentReportRatiDeviActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                    sweetAlertDialog.setTitleText("डाटा नहीं मिला ..!!");
                    sweetAlertDialog.setCancelable(false);
                    sweetAlertDialog.setCanceledOnTouchOutside(false);
                    sweetAlertDialog.show();
                    sweetAlertDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(MonthWiseStudentReportRatiDeviActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            });


        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Keeps the list in lstdataMain and builds a new adapter on each call with the Sunday days,
     * month number, year and month name, replacing whatever the list showed before.
     */
    public void BindData(List<MonthlyAttendance> lstdataMain, List<String> lstSunday) {
        if (lstdataMain != null && lstdataMain.size() > 0) {
            this.lstdataMain = lstdataMain;

            if (selectedMonth == null || (!selectedMonth.equalsIgnoreCase("4") && !selectedMonth.equalsIgnoreCase("6") && !selectedMonth.equalsIgnoreCase("9") && !selectedMonth.equalsIgnoreCase("11"))) {

                if (selectedMonth != null && selectedMonth.equalsIgnoreCase("2")) {


                }

            }
            // The month name is taken from the month spinner at bind time.
            AdapterForStudentMonthly_Report adapter = new AdapterForStudentMonthly_Report(MonthWiseStudentReportRatiDeviActivity.this, this.lstdataMain, lstSunday, selectedMonth, selectedYear, sp_KGBVreport_month.getSelectedItem().toString());
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(this));
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(adapter);

        } else {
            Toast.makeText(MonthWiseStudentReportRatiDeviActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the view fields from the layout set in onCreate, so it must run after setContentView.
     */
    private void FindViewBYids() {

        spClass = (Spinner) findViewById(R.id.spClass);
        spSection = (Spinner) findViewById(R.id.spSection);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        iv_download = (ImageView) findViewById(R.id.iv_download);
        rcv_KGBVreport = (RecyclerView) findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month = (Spinner) findViewById(R.id.sp_KGBVreport_month);
        sp_KGBVreport_year = (Spinner) findViewById(R.id.sp_KGBVreport_year);
        tv_yearMonth = (TextView) findViewById(R.id.tv_yearMonth);
        tv_class = (TextView) findViewById(R.id.tv_class);
        tv_classTeacherName = (TextView) findViewById(R.id.tv_classTeacherName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home item routes through onBackPressed, which leaves for DashboardRatideviActivity.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens DashboardRatideviActivity with CLEAR_TOP and NEW_TASK and finishes this screen, so
     * back never returns to the report.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(MonthWiseStudentReportRatiDeviActivity.this, DashboardRatideviActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap of the given size; the view should already be
     * laid out, and anything beyond width and height is cut off.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);

        return b;
    }

}
