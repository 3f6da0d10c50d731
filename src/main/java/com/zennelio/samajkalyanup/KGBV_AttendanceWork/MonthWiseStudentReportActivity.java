/*
 * Shows a month-wise student attendance report for a class and section picked from server lists,
 * and can save the shown report as a one-page PDF in Downloads. onCreate loads the trainee record
 * from the local database and requests the class list. Picking a class loads its sections. The
 * year spinner rebuilds the month list. Picking a month, once class and section are set, computes
 * that month's Sundays and requests the attendance rows, which BindData hands to the RecyclerView
 * adapter. ClassData and SectionData map the shown names to server IDs, so classes must load
 * before sections and both before attendance. The download icon draws every adapter row off-screen
 * into one tall bitmap, asks for confirmation, then writes the PDF and posts a notification that
 * opens it.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the selection state in fields shared by the spinner listeners and the network callbacks,
 * so whichever request runs last reads whatever the spinners hold at that moment.
 */
public class MonthWiseStudentReportActivity extends AppCompatActivity
{
    Spinner spClass, spSection;
    LinearLayout ll_main;
    ImageView iv_download;
    RecyclerView rcv_KGBVreport;
    /**
     * Trainee record read once in onCreate. Its TraineeID goes into every server request, and its
     * name and class label fill the report header.
     */
    Trainee Sa05details;
    Spinner sp_KGBVreport_month, sp_KGBVreport_year;
    TextView tv_yearMonth, tv_class, tv_classTeacherName;
    /**
     * One-based month number as text ("1" to "12"), set by the month listener and passed on to the
     * adapter. It stays "" until a real month has been picked.
     */
    String selectedMonth = "";
    /**
     * Year text copied from the year spinner each time a non-blank year is picked.
     */
    String selectedYear = "";
    String[] yearValues;
    String[] arrClassType, arrSectionType;
    /**
     * Month labels offered for the chosen year, with the placeholder at index 0. The year listener
     * rebuilds it on every year pick.
     */
    String[] monthss;
    /**
     * Day-of-month numbers, as text, of the Sundays in the selected month, e.g. "3", "10", "17".
     * They are passed to the request and to the adapter.
     */
    List<String> lstSunday = new ArrayList<>();
    List<MonthlyAttendance> lstdataMain = new ArrayList<>();
    int currentMonth = 0;
    /**
     * Maps a class display name to its Class_ID. It is filled by getClassSection and read through
     * the selected spinner text. If two classes share a name, the later ID wins.
     */
    private HashMap<String, String> ClassData = new HashMap<>();
    /**
     * Maps a section display name to its Master_Section_Id. It is filled by getGetSectionAccPerson
     * and read when attendance is requested.
     */
    private HashMap<String, String> SectionData = new HashMap<>();
    NotificationManagerCompat notificationManagerCompat;
    /**
     * Index 0 is the placeholder and index n is month n. Copying indexes 0..k therefore gives the
     * placeholder plus January through month k.
     */
    String month[] = {"--Select--", "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The report table is wide, so the screen is locked to landscape and drawn fullscreen
        // without an action bar.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_month_wise_student_report);
        FindViewBYids();
        // The database is opened only long enough to read the trainee record, which then lives in
        // Sa05details for the life of the activity.
        DataSources dataSource = new DataSources(this);
        dataSource.open();
        Sa05details = dataSource.getTraineeDetails();
        dataSource.close();
        // The class list is requested only when a connection is reported. Otherwise every spinner
        // stays empty and the month listener keeps prompting for a class.
        if (AndroidUtils.checkYourMobileDataConnection(this))
        {
            getClassSection(Sa05details.getTraineeID());
        } else
        {
            Toast.makeText(this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
        }

        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
            {
                // Position 0 holds "--Select--", which is neither blank nor past position 0.
                // Picking the placeholder therefore does nothing here. Only a real class triggers
                // a section reload.
                if (spClass.getSelectedItem() != null && spClass.getSelectedItem().toString().equalsIgnoreCase(""))
                {
                    spSection.setSelection(0);
                    sp_KGBVreport_month.setSelection(0);
                    rcv_KGBVreport.setVisibility(View.GONE);
                } else if (spClass.getSelectedItem() != null && spClass.getSelectedItemPosition() != 0)
                {
                    // Each class pick reloads sections from the server. The request uses the
                    // Class_ID that ClassData holds for the selected class name.
                    getGetSectionAccPerson(Sa05details.getTraineeID());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });

        spSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // A new section invalidates any shown report. The month spinner is sent back to
                // the placeholder and the list is hidden until a month is picked again.
                if (spClass.getSelectedItem() != null && !spClass.getSelectedItem().toString().equalsIgnoreCase(""))
                {
                    sp_KGBVreport_month.setSelection(0);
                    rcv_KGBVreport.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView)
            {

            }
        });
        try
        {
            currentMonth = LocalDate.now().getMonthValue();
            if (Sa05details.getTaineeName() != null && !Sa05details.getTaineeName().equalsIgnoreCase(""))
            {
                tv_classTeacherName.setText(Sa05details.getTaineeName());
            } else
            {
                tv_classTeacherName.setText("");
            }
            // The header shows only the part of Class_Name before the first comma. For example,
            // "Class 6,Class 7" shows "Class 6".
            if (Sa05details.getClass_Name().split(",")[0] != null)
            {
                tv_class.setText(Sa05details.getClass_Name().split(",")[0]);
            } else
            {
                tv_class.setText("");
            }

            Calendar obj = Calendar.getInstance();
            int year = obj.get(Calendar.YEAR);
            // The year spinner offers exactly two years, the previous one and the current one.
            // Selecting position 1 starts it on the current year, and the listener below then
            // builds the month list.
            int previousYear = year - 1;
            yearValues = new String[2];
            yearValues[0] = "" + previousYear;
            yearValues[1] = "" + year;
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(MonthWiseStudentReportActivity.this, android.R.layout.simple_spinner_item, yearValues);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            sp_KGBVreport_year.setAdapter(adapter);
            sp_KGBVreport_year.setEnabled(true);
            sp_KGBVreport_year.setSelection(1);
            //============================For month wise================
            sp_KGBVreport_year.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
                {
                    // A year change stores the year, moves the month back to the placeholder and
                    // hides the old report, so a report is never shown under the wrong year.
                    if (sp_KGBVreport_year.getSelectedItem() != null && !sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase(""))
                    {
                        selectedYear = sp_KGBVreport_year.getSelectedItem().toString();
                        sp_KGBVreport_month.setSelection(0);
                        rcv_KGBVreport.setVisibility(View.GONE);
                    }
                    // For the current year, only months up to today's month are offered. In
                    // August, monthNumber is 8, so monthss has 9 slots: "--Select--" plus January
                    // to August. Any other year gets all 12 months.
                    if (sp_KGBVreport_year.getSelectedItem().toString().equalsIgnoreCase("" + year))
                    {
                        Locale locale = new Locale("en");
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
                        // The date is formatted as dd/MM/yyyy, so characters 3 to 5 are the
                        // two-digit month. "15/08/2024" gives "08", which parses to 8.
                        int monthNumber = Integer.parseInt(sdf.format(new Date()).substring(3, 5));
                        // One extra slot holds the placeholder at index 0, so the array length is
                        // always the month count plus one.
                        monthss = new String[monthNumber + 1];
                        int k = 0;
                        for (int j = 0; j <= monthNumber; j++)
                        {
                            monthss[k] = month[j];
                            k++;
                        }
                    } else
                    {
                        monthss = new String[13];
                        int k = 0;
                        for (int j = 0; j <= 12; j++)
                        {
                            monthss[k] = month[j];
                            k++;
                        }
                    }

                    // Set up the ArrayAdapter
                    ArrayAdapter<String> adaptery = new ArrayAdapter<String>(MonthWiseStudentReportActivity.this,
                            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, monthss);
                    // A fresh adapter starts at position 0, so the month spinner shows the
                    // placeholder again after every year change.
                    sp_KGBVreport_month.setAdapter(adaptery);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {

                }
            });
            sp_KGBVreport_month.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // A report needs a real class, a real section and a real month. Whichever is
                    // missing first, in that order, is named in a toast, and no request is made.
                    if (spClass.getSelectedItem() != null && spClass.getSelectedItemPosition() != 0)
                    {
                        if (spSection.getSelectedItem() != null && spSection.getSelectedItemPosition() != 0)
                        {
                            if (sp_KGBVreport_month.getSelectedItem() != null && !sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("--Select--"))
                            {
                                // Turns the month label into its one-based number. The match
                                // ignores case but must otherwise equal an entry of the month
                                // array.
                                if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("January"))
                                {
                                    selectedMonth = "1";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("February"))
                                {
                                    selectedMonth = "2";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("March"))
                                {
                                    selectedMonth = "3";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("April"))
                                {
                                    selectedMonth = "4";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("May"))
                                {
                                    selectedMonth = "5";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("June"))
                                {
                                    selectedMonth = "6";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("July"))
                                {
                                    selectedMonth = "7";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("August"))
                                {
                                    selectedMonth = "8";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("September"))
                                {
                                    selectedMonth = "9";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("October"))
                                {
                                    selectedMonth = "10";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("November"))
                                {
                                    selectedMonth = "11";
                                } else if (sp_KGBVreport_month.getSelectedItem() != null && sp_KGBVreport_month.getSelectedItem().toString().equalsIgnoreCase("December"))
                                {
                                    selectedMonth = "12";
                                }
                                tv_yearMonth.setText("");
                                // Header line such as "2024, August", built from the stored year
                                // and the spinner label.
                                tv_yearMonth.setText(selectedYear + ", " + sp_KGBVreport_month.getSelectedItem().toString());
                                if (AndroidUtils.checkYourMobileDataConnection(MonthWiseStudentReportActivity.this))
                                {
                                    // The Sunday helper takes a zero-based month, as Calendar
                                    // does, so "8" for August becomes "7". The list is made
                                    // visible before the response arrives, and a no-data reply
                                    // hides it again.
                                    lstSunday = getAllSundayDateInMilisFormat("" + (Integer.parseInt(selectedMonth) - 1), selectedYear);
                                    rcv_KGBVreport.setVisibility(View.VISIBLE);
                                    getMonthlyAttendence(selectedMonth, selectedYear, lstSunday);
                                } else
                                {

                                    Toast.makeText(MonthWiseStudentReportActivity.this, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
                                }
                            } else
                            {
                                Toast.makeText(MonthWiseStudentReportActivity.this, "Select Month..!!", Toast.LENGTH_SHORT).show();
                                rcv_KGBVreport.setVisibility(View.GONE);
                            }
                        } else
                        {

                            Toast.makeText(MonthWiseStudentReportActivity.this, "Select Section..!!", Toast.LENGTH_SHORT).show();
                        }
                    } else
                    {
                        Toast.makeText(MonthWiseStudentReportActivity.this, "Select Class..!!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {

                }
            });

            // Write event code for pdf download
            iv_download.setOnClickListener(view1 -> {
                // Both storage permission states are read, but only the write permission decides
                // whether a request is made.
                int WriteExternal = ContextCompat.checkSelfPermission(MonthWiseStudentReportActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int ReadExternal = ContextCompat.checkSelfPermission(MonthWiseStudentReportActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                // Up to Android 10 the Downloads folder takes the file only with the storage
                // permission, so it is asked for first and the download is tapped again.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q && WriteExternal != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MonthWiseStudentReportActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                    return;
                }
                // Capture runs only once a report is bound, shown and has at least one row;
                // otherwise a "data not found" message is shown.
                if (rcv_KGBVreport.getVisibility() == View.VISIBLE && rcv_KGBVreport.getAdapter() != null && rcv_KGBVreport.getAdapter().getItemCount() > 0)
                {
                    RecyclerView.Adapter adapter1 = rcv_KGBVreport.getAdapter();
                    if (adapter1 != null)
                    {
                        int itemCount = adapter1.getItemCount();
                        Paint paint = new Paint();
                        // LruCache measures size by entry count unless sizeOf is overridden, so
                        // this limit counts rows, not bytes. A 256 MB heap gives 262144 KB / 8 =
                        // 32768 rows before the oldest row bitmaps are evicted.
                        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
                        int cacheSize = maxMemory / 8;
                        LruCache<String, Bitmap> cacheBitmap = new LruCache<>(cacheSize);

                        int totalHeight = 0;
                        for (int i = 0; i < itemCount; i++)
                        {
                            // Each row gets a new view holder that is bound off-screen. This lets
                            // rows that are scrolled out of view, and so not attached, be captured
                            // too.
                            RecyclerView.ViewHolder viewHolder = adapter1.createViewHolder(rcv_KGBVreport, adapter1.getItemViewType(i));
                            adapter1.onBindViewHolder(viewHolder, i);
                            // The width is fixed to the list's width and the height is left
                            // unspecified, so each row is measured at its full natural height
                            // before layout.
                            viewHolder.itemView.measure(View.MeasureSpec.makeMeasureSpec(rcv_KGBVreport.getWidth(), View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            viewHolder.itemView.layout(0, 0, viewHolder.itemView.getMeasuredWidth(), viewHolder.itemView.getMeasuredHeight());
                            // The drawing cache gives a bitmap of the row as just laid out. No
                            // cache entry is made when it returns null.
                            viewHolder.itemView.setDrawingCacheEnabled(true);
                            viewHolder.itemView.buildDrawingCache();
                            Bitmap cachedBitmap = viewHolder.itemView.getDrawingCache();
                            if (cachedBitmap != null)
                            {
                                cacheBitmap.put(String.valueOf(i), cachedBitmap);
                            }
                            // Heights are summed for every row, including rows with no bitmap.
                            // Such rows are skipped when drawing below, so their share ends up as
                            // white space at the bottom.
                            totalHeight += viewHolder.itemView.getMeasuredHeight();
                        }

                        // Create a bitmap to hold the entire RecyclerView content
                        Bitmap bigBitmap = Bitmap.createBitmap(rcv_KGBVreport.getMeasuredWidth(), totalHeight, Bitmap.Config.ARGB_8888);
                        Canvas bigCanvas = new Canvas(bigBitmap);
                        // Filling with white first means areas that rows leave transparent come
                        // out white in the PDF.
                        bigCanvas.drawColor(ContextCompat.getColor(MonthWiseStudentReportActivity.this, R.color.white));
                        int iHeight = 0;
                        for (int i = 0; i < itemCount; i++)
                        {
                            Bitmap bitmap = cacheBitmap.get(String.valueOf(i));
                            if (bitmap == null) continue;
                            // Rows are stacked top-down in adapter order. iHeight moves down by
                            // each drawn row's own height, so rows of different heights do not
                            // overlap.
                            bigCanvas.drawBitmap(bitmap, 0, iHeight, paint);
                            iHeight += bitmap.getHeight();
                            // Each row bitmap is released once it has been copied onto the
                            // combined canvas, since only bigBitmap is used from here on.
                            bitmap.recycle();
                        }
                        // Nothing is written yet. The combined bitmap only goes to the
                        // confirmation dialog.
                        forPdfDownload(bigBitmap);
                    }
                } else
                {
                    Toast.makeText(MonthWiseStudentReportActivity.this, getResources().getText(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Shows a blocking progress dialog, fetches the classes for the given trainee ID, and fills
     * both spClass and ClassData. A non-200 code, an empty body or an empty class list leaves the
     * spinner as it was. The dialog is dismissed on success and on failure.
     */
    private void getClassSection(String studentID)
    {
        SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseStudentReportActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface apiInterface = ApiClass.getClient(MonthWiseStudentReportActivity.this).create(RetrofitInterface.class);
        Call<MasterDataStudent> call = apiInterface.getClassandSection(studentID);
        call.enqueue(new Callback<MasterDataStudent>()
        {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response)
            {
                if (response.code() == 200 && response.body() != null)
                {
                    MasterDataStudent obj = response.body();
                    if (obj != null)
                    {
                        if (obj.getLstClass() != null && !obj.getLstClass().isEmpty())
                        {
                            // Duplicates are removed from a copy, so the list held by the response
                            // object is left unchanged.
                            List<lstClass> uniqueList = new ArrayList<>(obj.getLstClass());
                            Set<String> classIdSet = new HashSet<>();

                            // Remove duplicates based on Class_ID
                            Iterator<lstClass> iterator = uniqueList.iterator();
                            while (iterator.hasNext())
                            {
                                lstClass classs = iterator.next();
                                // HashSet.add returns false for an ID it has already seen. Only
                                // the first entry for each Class_ID is kept, and null entries or
                                // null IDs are dropped. For example, IDs 5, 5, 7 become 5, 7.
                                if (classs == null || classs.getClass_ID() == null || !classIdSet.add(classs.getClass_ID()))
                                {
                                    iterator.remove();
                                }
                            }
                            // The map is cleared on reload so that names from an earlier class
                            // list cannot resolve to stale IDs.
                            if (ClassData == null)
                            {
                                ClassData = new HashMap<>();
                            } else
                            {
                                ClassData.clear();
                            }
                            // Slot 0 is the placeholder and class i sits at slot i + 1, so spinner
                            // positions line up with uniqueList indexes shifted by one.
                            arrClassType = new String[uniqueList.size() + 1];
                            arrClassType[0] = "--Select--";

                            for (int i = 0; i < uniqueList.size(); i++)
                            {
                                lstClass classs = uniqueList.get(i);
                                String className = classs.getClass_Name();
                                String ClassId = classs.getClass_ID();
                                // An entry with a null name keeps a null slot in the array and
                                // gets no map entry.
                                if (className != null && ClassId != null)
                                {
                                    arrClassType[i + 1] = className;
                                    ClassData.put(className, ClassId);
                                }
                            }

                            ArrayAdapter<String> adapter = new ArrayAdapter<>(MonthWiseStudentReportActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClassType);
                            spClass.setAdapter(adapter);
                            // Preselecting the first real class fires the class listener, so its
                            // sections load without a tap.
                            spClass.setSelection(1);
                        }
                    }
                }
                if (pDialog != null)
                {
                    pDialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t)
            {
                if (pDialog != null)
                {
                    pDialog.dismissWithAnimation();
                }
            }
        });

    }

    /**
     * Fetches the sections of the currently selected class, looking up its Class_ID in ClassData
     * by the selected name, and fills spSection and SectionData. No section is preselected, so the
     * month listener keeps asking for a section until the user picks one.
     */
    private void getGetSectionAccPerson(String Tainee_ID)
    {
        SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseStudentReportActivity.this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(MonthWiseStudentReportActivity.this.getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface apiInterface = ApiClass.getClient(MonthWiseStudentReportActivity.this).create(RetrofitInterface.class);
        Call<MasterDataStudent> call = apiInterface.getGetSectionAccPerson(Tainee_ID, ClassData.get(spClass.getSelectedItem().toString()));
        call.enqueue(new Callback<MasterDataStudent>()
        {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response)
            {
                if (response.code() == 200 && response.body() != null)
                {
                    MasterDataStudent obj = response.body();
                    if (obj != null && obj.getLstSection() != null && obj.getLstSection().size() > 0)
                    {
                        List<lstSection> section = obj.getLstSection();
                        if (section != null && section.size() > 0)
                        {
                            // The map is either cleared or recreated, so only sections of the
                            // current class can be resolved afterwards.
                            if (SectionData != null && SectionData.size() > 0)
                            {
                                SectionData.clear();
                            } else
                            {
                                SectionData = new HashMap<>();
                            }
                            arrSectionType = new String[section.size() + 1];
                            arrSectionType[0] = "--Select--";
                            for (int i = 0; i < section.size(); i++)
                            {
                                // Section i goes to spinner slot i + 1 after the placeholder. If
                                // two sections share a name, the map keeps the ID of the later
                                // one.
                                arrSectionType[i + 1] = section.get(i).getSection_Name();
                                SectionData.put(section.get(i).getSection_Name(), section.get(i).getMaster_Section_Id());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<String>(MonthWiseStudentReportActivity.this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSectionType);
                            // The new adapter starts on the placeholder, so the previously chosen
                            // section is dropped.
                            spSection.setAdapter(adapter);
                        }
                    }
                }
                if (pDialog != null)
                {
                    pDialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t)
            {
                if (pDialog != null)
                {
                    pDialog.dismissWithAnimation();
                }
            }
        });

    }

    /**
     * Asks for confirmation before writing. The dialog cannot be cancelled or dismissed by
     * touching outside it, so its yes button is the only way out. A null bitmap shows nothing.
     */
    private void forPdfDownload(Bitmap bigBitmap)
    {
        if (bigBitmap != null)
        {
            SweetAlertDialog obj = new SweetAlertDialog(MonthWiseStudentReportActivity.this);
            obj.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
            obj.setCanceledOnTouchOutside(false);
            obj.setCancelable(false);
            obj.setConfirmButton(getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener()
            {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog)
                {
                    // Any exception while writing is printed, and the dialog is dismissed either
                    // way, so a failed write never leaves it on screen.
                    try
                    {
                        createPdf(bigBitmap);
                        sweetAlertDialog.dismissWithAnimation();
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }
            });
            obj.show();
        }

    }

    // Method to create and save PDF
    private void createPdf(Bitmap combinedBitmap)
    {
        WindowManager windowManager = (WindowManager) MonthWiseStudentReportActivity.this.getSystemService(MonthWiseStudentReportActivity.this.WINDOW_SERVICE);

        // initializing a variable for default display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        MonthWiseStudentReportActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // getting height and
        // width of the layout.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // Create a PdfDocument
        PdfDocument pdfDocument = new PdfDocument();

        // Create a page info with the combined bitmap dimensions
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(combinedBitmap.getWidth(), combinedBitmap.getHeight(), 1).create();

        // Start a page
        PdfDocument.Page page = pdfDocument.startPage(pageInfo);
        Canvas canvas = page.getCanvas();
        Paint paint = new Paint();

        // The page is filled with white before drawing, matching the white background of the
        // combined bitmap.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        // Copy the bitmap at its own width and height
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(combinedBitmap, combinedBitmap.getWidth(), combinedBitmap.getHeight(), true);
        paint.setColor(Color.BLUE);

        // Draw the scaled bitmap onto the canvas
        canvas.drawBitmap(scaledBitmap, 0, 0, null);
        pdfDocument.finishPage(page);
        // The file goes to the public Downloads folder as "StudentAttendance" plus the current
        // time in milliseconds. Each export therefore gets a new name and never overwrites an
        // earlier one.
        String targetPdf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/StudentAttendance" + System.currentTimeMillis() + ".pdf";
        File filePath = new File(targetPdf);
        // Check permissions
        int WriteExternalPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int ReadExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Try-with-resources closes the stream whether or not writing succeeds. The success toast
        // and the notification appear only after writeTo returns.
        try (FileOutputStream outputStream = new FileOutputStream(filePath))
        {
            // Write PDF to file
            pdfDocument.writeTo(outputStream);
            Toast.makeText(MonthWiseStudentReportActivity.this, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
            NotificationBar(filePath);
        } catch (IOException e)
        {
            e.getMessage();
            Toast.makeText(MonthWiseStudentReportActivity.this, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // The document is closed after both outcomes, which releases the page data it holds.
        pdfDocument.close();
    }

    private void NotificationBar(File file)
    {
        // The extension is the text after the first dot of the name, e.g. "pdf" for
        // "StudentAttendance123.pdf", and MimeTypeMap turns it into "application/pdf".
        String extension = file.getName().substring(file.getName().indexOf(".") + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intentFile = new Intent(Intent.ACTION_VIEW);
        intentFile.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FileProvider builds a content URI under the authority package name plus ".files". The
        // call throws if no provider with that authority is declared.
        Uri uri = FileProvider.getUriForFile(MonthWiseStudentReportActivity.this, getApplicationContext().getPackageName() + ".files", file);
        intentFile.setDataAndType(uri, type);
        // The read grant lets the viewer app that opens the notification read the file through the
        // content URI.
        intentFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        PendingIntent pendingIntent = PendingIntent.getActivity(MonthWiseStudentReportActivity.this, 0, intentFile, PendingIntent.FLAG_IMMUTABLE);

        // The channel ID must match the one given to the builder below. Creating a channel again
        // with the same ID does not add a second channel.
        NotificationChannel notificationChannel = new NotificationChannel("SamajKalyan", "SamajKalyan", NotificationManager.IMPORTANCE_DEFAULT);


        // A custom layout shows the file name and an icon in place of the standard notification
        // text.
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_for_push_notification);
        remoteViews.setTextViewText(R.id.tv_textfornotification, "Pdf Downloaded " + file.getName());
        remoteViews.setImageViewResource(R.id.iv_for_icon, R.drawable.ic_face_launcher);

        // Notification channel is required for API level 26 and higher
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);

        // Create a notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MonthWiseStudentReportActivity.this, "SamajKalyan")
                .setSmallIcon(R.drawable.ic_face_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(remoteViews);
        notificationManagerCompat = NotificationManagerCompat.from(MonthWiseStudentReportActivity.this);
        // The notification ID is the current time cut to an int, so each export posts its own
        // notification instead of replacing the last one.
        notificationManagerCompat.notify((int) System.currentTimeMillis(), builder.build());
    }

    /**
     * Takes a zero-based month and a year as text and returns each Sunday's day of the month as
     * text. A month whose 1st falls on a Sunday yields 1, 8, 15, 22 and 29.
     */
    private List<String> getAllSundayDateInMilisFormat(String month, String year)
    {
        List<String> sundays = new ArrayList<String>();
        Calendar calendar = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) /*0-based*/, 1);
        // The loop starts on the 1st and steps one day at a time until the month changes. Using
        // do-while means the 1st itself is checked.
        do
        {
            int n = calendar.get(Calendar.DAY_OF_WEEK);
            if (n == Calendar.SUNDAY)
            {
                // The day is copied into a second Calendar before being read, which gives the same
                // day of the month as calendar itself.
                Date date = new Date();
                date.setTime(calendar.getTimeInMillis());
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                sundays.add("" + cal.get(Calendar.DAY_OF_MONTH));
            }
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        } while (calendar.get(Calendar.MONTH) == Integer.parseInt(month));
        return sundays;
    }

    /**
     * Reads the access token and API base URL from shared preferences, then requests the monthly
     * attendance. It sends the trainee ID along with the IDs that ClassData and SectionData hold
     * for the selected names. A non-empty reply is bound to the list. Otherwise a no-data dialog
     * is shown.
     */
    public void getMonthlyAttendence(String month, String year, List<String> lstSunday)
    {
        try
        {
            SweetAlertDialog pDialog = new SweetAlertDialog(MonthWiseStudentReportActivity.this);
            pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            pDialog.setTitleText(MonthWiseStudentReportActivity.this.getResources().getString(R.string.please_wait));
            pDialog.setCancelable(false);
            pDialog.show();
            SharedPreferences app_preferences = getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
            // The token defaults to "0" when none has been stored under "AccessToken".
            String Accesstoken = app_preferences.getString("AccessToken", "0");
            SharedPreferences app_preference = getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
            // CallWebApi.url is a static field, so this read changes the base URL seen by every
            // other user of that class.
            CallWebApi.url = app_preference.getString("URL", null);
            // TraineeId stays null, and is sent as null, when no trainee record was loaded.
            String TraineeId = null;
            if (Sa05details != null)
            {
                TraineeId = String.valueOf(Sa05details.getTraineeID());
            }
            RetrofitInterface apiInterface = ApiClass.getClient(MonthWiseStudentReportActivity.this).create(RetrofitInterface.class);
            Call<List<MonthlyAttendance>> call = apiInterface.getStudentMonthlyAttendance(Accesstoken, month, year, TraineeId, ClassData.get(spClass.getSelectedItem().toString()),
                    SectionData.get(spSection.getSelectedItem().toString()));
            call.enqueue(new Callback<List<MonthlyAttendance>>()
            {
                @Override
                public void onResponse(Call<List<MonthlyAttendance>> call, Response<List<MonthlyAttendance>> response)
                {
                    // A 200 reply with an empty list counts as no data, just like a failed status.
                    if (response.code() == 200 && response.body() != null && response.body().size() > 0)
                    {
                        if (pDialog != null && pDialog.isShowing())
                        {
                            pDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.VISIBLE);
                        BindData(response.body(), lstSunday);
                    } else
                    {
                        if (pDialog != null && pDialog.isShowing())
                        {
                            pDialog.dismissWithAnimation();
                        }
                        rcv_KGBVreport.setVisibility(View.GONE);
                        // The no-data dialog cannot be cancelled. Its only button opens the
                        // dashboard and finishes this activity, so the user leaves the report
                        // screen.
                        SweetAlertDialog obj = new SweetAlertDialog(MonthWiseStudentReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                        obj.setCustomImage(R.drawable.sad_face);
                        obj.setTitleText("डाटा नहीं मिला ..!!");
                        obj.setCancelable(false);
                        obj.setCanceledOnTouchOutside(false);
                        obj.show();
                        obj.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener()
                        {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog)
                            {
                                Intent intent = new Intent(MonthWiseStudentReportActivity.this, DashboardActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                }

                @Override
                public void onFailure(Call<List<MonthlyAttendance>> call, Throwable t)
                {
                    // A network failure is handled the same way as an empty reply: the progress
                    // dialog is closed and the same dialog returns the user to the dashboard.
                    if (pDialog != null && pDialog.isShowing())
                    {
                        pDialog.dismissWithAnimation();
                    }
                    SweetAlertDialog obj = new SweetAlertDialog(MonthWiseStudentReportActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                    obj.setCustomImage(R.drawable.sad_face);
                    obj.setTitleText("डाटा नहीं मिला ..!!");
                    obj.setCancelable(false);
                    obj.setCanceledOnTouchOutside(false);
                    obj.show();
                    obj.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener()
                    {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog)
                        {
                            Intent intent = new Intent(MonthWiseStudentReportActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });

                }
            });
        } catch (Exception ex)
        {
            // Any exception thrown while building the request is swallowed here, so no request is
            // sent and no message is shown.
            ex.getMessage();
        }
    }

    /**
     * Keeps the rows in lstdataMain and gives the adapter the rows, the Sunday days, the month
     * number, the year and the month label. A null or empty list only shows a toast and leaves the
     * old adapter in place.
     */
    public void BindData(List<MonthlyAttendance> lstdata, List<String> lstSunday)
    {
        if (lstdata != null && lstdata.size() > 0)
        {
            lstdataMain = lstdata;
            Boolean IsApril30Day = false;
            Boolean IsJune30Day = false;
            Boolean IsSaptember30Day = false;
            Boolean IsNovember30Day = false;
            if (selectedMonth != null && selectedMonth.equalsIgnoreCase("4"))
            {
                IsApril30Day = false;
            } else if (selectedMonth != null && selectedMonth.equalsIgnoreCase("6"))
            {
                IsJune30Day = false;
            } else if (selectedMonth != null && selectedMonth.equalsIgnoreCase("9"))
            {
                IsSaptember30Day = false;
            } else if (selectedMonth != null && selectedMonth.equalsIgnoreCase("11"))
            {
                IsNovember30Day = false;
            }

            Boolean IsMonthOfFebruary = false;
            if (selectedMonth != null && selectedMonth.equalsIgnoreCase("2"))
            {
                IsMonthOfFebruary = false;
            }
            // The month label is read from the spinner at bind time, so it is the label of the
            // month that started this request.
            AdapterForStudentMonthly_Report obj = new AdapterForStudentMonthly_Report(MonthWiseStudentReportActivity.this, lstdataMain, lstSunday, selectedMonth, selectedYear, sp_KGBVreport_month.getSelectedItem().toString());
            rcv_KGBVreport.setLayoutManager(new LinearLayoutManager(MonthWiseStudentReportActivity.this));
            // setHasFixedSize tells the RecyclerView that changes to item contents will not change
            // its own size.
            rcv_KGBVreport.setHasFixedSize(true);
            rcv_KGBVreport.setAdapter(obj);
        } else
        {
            Toast.makeText(MonthWiseStudentReportActivity.this, getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Binds every view field. It must run after setContentView and before any listener or header
     * code touches these fields, which is the order onCreate follows.
     */
    private void FindViewBYids()
    {
        spClass = findViewById(R.id.spClass);
        spSection = findViewById(R.id.spSection);
        ll_main = findViewById(R.id.ll_main);
        iv_download = findViewById(R.id.iv_download);
        rcv_KGBVreport = (RecyclerView) findViewById(R.id.rcv_KGBVreport);
        sp_KGBVreport_month = (Spinner) findViewById(R.id.sp_KGBVreport_month);
        sp_KGBVreport_year = (Spinner) findViewById(R.id.sp_KGBVreport_year);
        tv_yearMonth = (TextView) findViewById(R.id.tv_yearMonth);
        tv_class = findViewById(R.id.tv_class);
        tv_classTeacherName = findViewById(R.id.tv_classTeacherName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's home item is routed to onBackPressed, which in turn opens the dashboard.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // After the default back handling, the dashboard is started with CLEAR_TOP, which brings
        // back an existing dashboard and closes any activities stacked above it. This screen is
        // then finished.
        super.onBackPressed();
        Intent i = new Intent(this, DashboardActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Draws a view into a new bitmap of the given size. The view must already be measured and laid
     * out, and anything outside width by height is cut off.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height)
    {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}
