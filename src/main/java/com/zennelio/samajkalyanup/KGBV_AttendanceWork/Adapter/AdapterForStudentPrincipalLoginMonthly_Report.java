/*
 * Fills a RecyclerView with one row per MonthlyAttendance record, showing a serial number, the
 * trainee's school, the record's teacher details and totals, and a grid with two cells per day of
 * the month. For each row, onBindViewHolder reads trainee details from DataSources and sets the
 * text fields. It then stores today's day and month in fields and calls MethodForSetData once per
 * day column. MethodForSetData reads those fields plus Month, Years and lstSunday (through
 * BindColor) to choose each cell's text and colours. The stored day and month must therefore be
 * set before any MethodForSetData call.
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterForStudentPrincipalLoginMonthly_Report extends RecyclerView.Adapter<AdapterForStudentPrincipalLoginMonthly_Report.viewHolder> {
    /**
     * Used to inflate rows, to open DataSources and to look up colours in MethodForSetData.
     */
    Context context;
    /**
     * The empty list is replaced by the constructor argument, so row count and row data both come
     * from the caller's list.
     */
    List<MonthlyAttendance> lstdata = new ArrayList<>();
    /**
     * Day numbers as strings, such as "7", matched against the day column number in BindColor; a
     * matching day is drawn as "S" on blue.
     */
    List<String> lstSunday;
    /**
     * Numeric month string compared with "2", "4", "6", "9" and "11" to decide how many day
     * columns to fill, and parsed in MethodForSetData to compare with the current month.
     */
    String Month;
    /**
     * Only shown in the header text, followed by ", " and Years.
     */
    String SelectedMonth;
    /**
     * Compared as text with the current calendar year, so "2024"-style four-digit text is needed
     * for the future-day rule to apply.
     */
    String Years;
    String disName;
    /**
     * Reloaded on every bind, so it always reflects the latest trainee details; it stays null if
     * the lookup returns none.
     */
    Trainee Sa05details;
    String date;
    /**
     * Day of month without a leading zero, for example "5", set on each bind and parsed in
     * MethodForSetData.
     */
    String currentDay;
    /**
     * Month number from 1 to 12 without a leading zero, set on each bind and compared with Month
     * after both are parsed.
     */
    String CurrentMonth;

    /**
     * Keeps the caller's list references as given; lstdata must not be null because getItemCount
     * reads its size.
     */
    public AdapterForStudentPrincipalLoginMonthly_Report(Context context, List<MonthlyAttendance> lstdata, List<String> lstSunday, String month, String year, String SelectedMonth) {
        this.context = context;
        this.lstdata = lstdata;
        this.lstSunday = lstSunday;
        this.Month = month;
        this.SelectedMonth = SelectedMonth;
        this.Years = year;

    }
    /**
     * Inflates the row layout against the parent for correct layout parameters, but passes false
     * so RecyclerView attaches the view itself.
     */
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recyclerview_monthly_report_student_principal_login_layout, parent, false);
        return new viewHolder(v);
    }

    /**
     * Binds one record; the same trainee details and date fields are refreshed on every call, so
     * rows bound at different times use the date at their own bind.
     */
    @SuppressLint({"SetTextIseditable", "UseCompatLoadingForColors"})
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {
        // Positions start at 0, so the first row shows serial number 1.
        holder.tv_srno.setText(String.valueOf(position + 1));

        // The database is opened for every bound row and closed right after the trainee read, so
        // no connection is held between binds.
        DataSources dc = new DataSources(context);
        dc.open();

        // getTraineeDetails takes no row argument, so every row shows the same school.
        Sa05details = dc.getTraineeDetails();
        if (Sa05details != null){
            disName = Sa05details.getDistrict_Name();
        }
        dc.close();

        holder.tv_yearMonth.setText(SelectedMonth + " , "+Years);

        // Rows are recycled, so the header must be set to VISIBLE or GONE on every bind; otherwise
        // a reused first-row view would keep its header on later rows.
        if (position == 0) {
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

        // An empty school name, or no trainee details at all, shows "N/A".
        if (Sa05details != null && !Sa05details.getSchoolName().equalsIgnoreCase("")){
            holder.tv_traineeSchools.setText(Sa05details.getSchoolName());
        }else {
            holder.tv_traineeSchools.setText("N/A");
        }

        // Each record field below follows the same rule: null or empty text shows "N/A"; anything
        // else is shown unchanged, including spaces.
        if (lstdata.get(position).getTeacherName() != null && !lstdata.get(position).getTeacherName().equalsIgnoreCase("")){
            holder.tv_reportTeacherName.setText(lstdata.get(position).getTeacherName());
        }else {
            holder.tv_reportTeacherName.setText("N/A");
        }

        if (lstdata.get(position).getDesignation() != null && !lstdata.get(position).getDesignation().equalsIgnoreCase("")){
            holder.tv_reportDesignation.setText(lstdata.get(position).getDesignation());
        }else {
            holder.tv_reportDesignation.setText("N/A");
        }
        if (lstdata.get(position).getMobileNo() != null && !lstdata.get(position).getMobileNo().equalsIgnoreCase("")){
            holder.tv_reportContact.setText(lstdata.get(position).getMobileNo());
        }else {
            holder.tv_reportContact.setText("N/A");
        }
        if (lstdata.get(position).getTotalPresent() != null && !lstdata.get(position).getTotalPresent().equalsIgnoreCase("")){
            holder.tv_totalPresentDays.setText(lstdata.get(position).getTotalPresent());
        }else {
            holder.tv_totalPresentDays.setText("N/A");
        }
        if (lstdata.get(position).getTotalWorkingDay() != null && !lstdata.get(position).getTotalWorkingDay().equalsIgnoreCase("")){
            holder.tv_totalWorkingDays.setText(lstdata.get(position).getTotalWorkingDay());
        }else {
            holder.tv_totalWorkingDays.setText("N/A");
        }

        // An English locale keeps the digits in this date string Western regardless of the device
        // language.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));
        date = format.format(new Date());

        // Calendar.MONTH is zero-based, so March gives 2 and becomes "3" after adding one; this
        // matches Month values such as "3" when both are parsed as integers.
        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH) + 1;
        CurrentMonth =  month + "";
        currentDay = calendar.get(Calendar.DATE) + "";

        // The first argument is the day number as text, used both for the Sunday match in
        // BindColor and for comparison with currentDay; days 1 to 27 are filled for every month.
        MethodForSetData("1",holder.date1M, holder.date1E, lstdata.get(position).getDay_1());
        MethodForSetData("2", holder.date2M, holder.date2E, lstdata.get(position).getDay_2());
        MethodForSetData("3", holder.date3M, holder.date3E, lstdata.get(position).getDay_3());
        MethodForSetData("4", holder.date4M, holder.date4E, lstdata.get(position).getDay_4());
        MethodForSetData("5", holder.date5M, holder.date5E, lstdata.get(position).getDay_5());
        MethodForSetData("6", holder.date6M, holder.date6E, lstdata.get(position).getDay_6());
        MethodForSetData("7", holder.date7M, holder.date7E, lstdata.get(position).getDay_7());
        MethodForSetData("8", holder.date8M, holder.date8E, lstdata.get(position).getDay_8());
        MethodForSetData("9", holder.date9M, holder.date9E, lstdata.get(position).getDay_9());
        MethodForSetData("10", holder.date10M, holder.date10E, lstdata.get(position).getDay_10());
        MethodForSetData("11", holder.date11M, holder.date11E, lstdata.get(position).getDay_11());
        MethodForSetData("12", holder.date12M, holder.date12E, lstdata.get(position).getDay_12());
        MethodForSetData("13", holder.date13M, holder.date13E, lstdata.get(position).getDay_13());
        MethodForSetData("14", holder.date14M, holder.date14E, lstdata.get(position).getDay_14());
        MethodForSetData("15", holder.date15M, holder.date15E, lstdata.get(position).getDay_15());
        MethodForSetData("16", holder.date16M, holder.date16E, lstdata.get(position).getDay_16());
        MethodForSetData("17", holder.date17M, holder.date17E, lstdata.get(position).getDay_17());
        MethodForSetData("18", holder.date18M, holder.date18E, lstdata.get(position).getDay_18());
        MethodForSetData("19", holder.date19M, holder.date19E, lstdata.get(position).getDay_19());
        MethodForSetData("20", holder.date20M, holder.date20E, lstdata.get(position).getDay_20());
        MethodForSetData("21", holder.date21M, holder.date21E, lstdata.get(position).getDay_21());
        MethodForSetData("22", holder.date22M, holder.date22E, lstdata.get(position).getDay_22());
        MethodForSetData("23", holder.date23M, holder.date23E, lstdata.get(position).getDay_23());
        MethodForSetData("24", holder.date24M, holder.date24E, lstdata.get(position).getDay_24());
        MethodForSetData("25", holder.date25M, holder.date25E, lstdata.get(position).getDay_25());
        MethodForSetData("26", holder.date26M, holder.date26E, lstdata.get(position).getDay_26());
        MethodForSetData("27", holder.date27M, holder.date27E, lstdata.get(position).getDay_27());

        // Months "4", "6", "9" and "11" fill up to day 30, "2" fills up to day 29 in every year,
        // and any other value, including null, fills up to day 31.
        if (Month != null && (Month.equalsIgnoreCase("4") || Month.equalsIgnoreCase("6") || Month.equalsIgnoreCase("9") || Month.equalsIgnoreCase("11"))) {
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());
        } else if (Month != null && Month.equalsIgnoreCase("2")) {
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
        } else {
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());
            MethodForSetData("31", holder.date31M, holder.date31E, lstdata.get(position).getDay_31());
        }

    }

    /**
     * Only the size of lstdata is read; a null list throws here.
     */
    @Override
    public int getItemCount() {
        return lstdata.size();
    }

    /**
     * Returns 1 when the day number equals any entry of lstSunday, ignoring case, and 0 otherwise.
     * For example, with lstSunday ["7","14"], day "14" gives 1 and day "15" gives 0. The loop
     * keeps going after a match, so duplicate entries still give 1, and a null lstSunday throws.
     */
    public int BindColor(String day) {
        int s = 0;
        for (String value : lstSunday) {
            if (day.equalsIgnoreCase(value)) {
                s = 1;
            }
        }
        return s;
    }


    // date_val holds the two halves of the day separated by "/", each like "P-..." or "A-..."
    public void MethodForSetData(String date, TextView datam, TextView datae, String date_val) {
         // Both cells are made visible first because a recycled holder may have had its second
         // cell hidden by an earlier Sunday bind.
         datam.setVisibility(View.VISIBLE);
        datae.setVisibility(View.VISIBLE);

        // A day later than today is shown as "-" in both cells, but only when the report month
        // equals the current month and Years equals the current year. Example: on the 12th, day "13" of
        // that month shows "-". This line parses Month, so a null or non-numeric Month throws
        // here.
        if (Integer.parseInt(date) > Integer.parseInt(currentDay) && Integer.parseInt(Month) == Integer.parseInt(CurrentMonth) && String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(Years)) {
            datam.setText("-");
            datae.setText("-");
        } else {
            // When date_val is null or has no "/", both cells show "-" in black on white.
            if (date_val != null && date_val.contains("/")) {
                // Only a first half that contains "-" changes the first cell; whatever follows the
                // first "-" is never shown.
                if (date_val.split("/")[0] != null && date_val.split("/")[0].contains("-")) {
                    // The Sunday check is made before the recorded value, so a listed Sunday shows
                    // "S" even when a mark is recorded. Hiding the second cell lets the day show
                    // as a single cell.
                    if (BindColor(date) == 1) {
                        datam.setText("S");
                        datam.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        datam.setTextColor(context.getResources().getColor(R.color.white));
                        datae.setVisibility(View.GONE);
                    } else {
                        // A first half that is exactly "-" is shown as "-" in black on white.
                        if (date_val.split("/")[0] != null && date_val.split("/")[0].equalsIgnoreCase("-")) {
                            datam.setText(date_val.split("/")[0]);
                            datam.setTextColor(context.getResources().getColor(R.color.black));
                            datam.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else {
                            // The letter before the first "-" decides the colour: "A-x" shows "A"
                            // on the lwpback colour, and "P-x" shows "P" on the light green row
                            // colour, both in white text.
                            if (date_val.split("/")[0].split("-")[0] != null && date_val.split("/")[0].split("-")[0].equalsIgnoreCase("A")) {
                                datam.setText(date_val.split("/")[0].split("-")[0]);
                                datam.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                                datam.setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                if (date_val.split("/")[0].split("-")[0] != null && date_val.split("/")[0].split("-")[0].equalsIgnoreCase("P")) {
                                    datam.setText(date_val.split("/")[0].split("-")[0]);
                                    datam.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                                    datam.setTextColor(context.getResources().getColor(R.color.white));
                                } else {
                                    // Any other letter shows as "-" in black on white.
                                    datam.setText("-");
                                    datam.setTextColor(context.getResources().getColor(R.color.black));
                                    datam.setBackgroundColor(context.getResources().getColor(R.color.white));
                                }
                            }
                        }
                    }
                }
                // This line needs text after the "/". String.split drops trailing empty strings,
                // so "P-x/" has no element 1 and the second half is skipped.
                if (date_val.split("/").length > 1 && date_val.split("/")[1].contains("-")) {
                    // On a listed Sunday the second cell also gets "S", though it stays hidden if
                    // the first half already hid it.
                    if (BindColor(date) == 1) {
                        datae.setText("S");
                        datae.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        datae.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        // A second half that is exactly "-" is shown as "-" in black on white.
                        if (date_val.split("/")[1] != null && date_val.split("/")[1].equalsIgnoreCase("-")) {
                            datae.setText(date_val.split("/")[1]);
                            datae.setTextColor(context.getResources().getColor(R.color.black));
                            datae.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else {
                            if (date_val.split("/")[1].split("-")[0] != null && date_val.split("/")[1].split("-")[0].equalsIgnoreCase("P")) {
                                datae.setText(date_val.split("/")[1].split("-")[0]);
                                datae.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                                datae.setTextColor(context.getResources().getColor(R.color.white));
                            } else {
                                if (date_val.split("/")[1].split("-")[0] != null && date_val.split("/")[1].split("-")[0].equalsIgnoreCase("A")) {
                                    datae.setText(date_val.split("/")[1].split("-")[0]);
                                    datae.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                                    datae.setTextColor(context.getResources().getColor(R.color.white));
                                } else {
                                    // Any other letter before the "-" shows "-" in black on white.
                                    datae.setText("-");
                                    datae.setTextColor(context.getResources().getColor(R.color.black));
                                    datae.setBackgroundColor(context.getResources().getColor(R.color.white));
                                }
                            }

                        }

                    }
                }

            } else {
                datam.setText("-");
                datam.setTextColor(context.getResources().getColor(R.color.black));
                datam.setBackgroundColor(context.getResources().getColor(R.color.white));
                datae.setText("-");
                datae.setTextColor(context.getResources().getColor(R.color.black));
                datae.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * Looks up every view of one row once when the row is inflated, so binding only sets text,
     * colours and visibility.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView tv_srno, tv_yearMonth, tv_reportTeacherName, tv_reportDesignation, tv_reportContact, tv_totalPresentDays, tv_totalWorkingDays, tv_traineeSchools;
        TextView date1M, date2M, date3M, date4M, date5M, date6M, date7M, date8M, date9M, date10M, date11M, date12M, date13M, date14M, date15M, date16M, date17M, date18M, date19M, date20M, date21M, date22M, date23M, date24M
                , date25M, date26M, date27M, date28M, date29M, date30M, date31M;

        TextView date1E, date2E, date3E, date4E, date5E, date6E, date7E, date8E, date9E, date10E, date11E, date12E, date13E, date14E, date15E, date16E, date17E, date18E, date19E, date20E, date21E, date22E, date23E, date24E, date25E, date26E, date27E, date28E, date29E, date30E, date31E;
        LinearLayout ll;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            tv_srno = itemView.findViewById(R.id.tv_srno);
            tv_yearMonth = itemView.findViewById(R.id.tv_yearMonth);

             ll = itemView.findViewById(R.id.ll);

            tv_reportTeacherName = itemView.findViewById(R.id.tv_reportTeacherName);
             tv_reportDesignation = itemView.findViewById(R.id.tv_reportDesignation);
             tv_reportContact = itemView.findViewById(R.id.tv_reportContact);



            // Each dayNM cell shows the first half of that day's value before the "/", and each
            // dayNE cell shows the second half. Ids run from 1 to 31 to match MethodForSetData's
            // day numbers.
            date1M = itemView.findViewById(R.id.date1M);
             date2M = itemView.findViewById(R.id.date2M);
             date3M = itemView.findViewById(R.id.date3M);
             date4M = itemView.findViewById(R.id.date4M);
             date5M = itemView.findViewById(R.id.date5M);
             date6M = itemView.findViewById(R.id.date6M);
             date7M = itemView.findViewById(R.id.date7M);
             date8M = itemView.findViewById(R.id.date8M);
             date9M = itemView.findViewById(R.id.date9M);
             date10M = itemView.findViewById(R.id.date10M);
             date11M = itemView.findViewById(R.id.date11M);
             date12M = itemView.findViewById(R.id.date12M);
             date13M = itemView.findViewById(R.id.date13M);
             date14M = itemView.findViewById(R.id.date14M);
             date15M = itemView.findViewById(R.id.date15M);
             date16M = itemView.findViewById(R.id.date16M);
             date17M = itemView.findViewById(R.id.date17M);
             date18M = itemView.findViewById(R.id.date18M);
             date19M = itemView.findViewById(R.id.date19M);
             date20M = itemView.findViewById(R.id.date20M);
             date21M = itemView.findViewById(R.id.date21M);
             date22M = itemView.findViewById(R.id.date22M);
             date23M = itemView.findViewById(R.id.date23M);
             date24M = itemView.findViewById(R.id.date24M);
             date25M = itemView.findViewById(R.id.date25M);
             date26M = itemView.findViewById(R.id.date26M);
             date27M = itemView.findViewById(R.id.date27M);
             date28M = itemView.findViewById(R.id.date28M);
             date29M = itemView.findViewById(R.id.date29M);
             date30M = itemView.findViewById(R.id.date30M);
             date31M = itemView.findViewById(R.id.date31M);

             date1E = itemView.findViewById(R.id.date1E);
             date2E = itemView.findViewById(R.id.date2E);
             date3E = itemView.findViewById(R.id.date3E);
             date4E = itemView.findViewById(R.id.date4E);
             date5E = itemView.findViewById(R.id.date5E);
             date6E = itemView.findViewById(R.id.date6E);
             date7E = itemView.findViewById(R.id.date7E);
             date8E = itemView.findViewById(R.id.date8E);
             date9E = itemView.findViewById(R.id.date9E);
             date10E = itemView.findViewById(R.id.date10E);
             date11E = itemView.findViewById(R.id.date11E);
             date12E = itemView.findViewById(R.id.date12E);
             date13E = itemView.findViewById(R.id.date13E);
             date14E = itemView.findViewById(R.id.date14E);
             date15E = itemView.findViewById(R.id.date15E);
             date16E = itemView.findViewById(R.id.date16E);
             date17E = itemView.findViewById(R.id.date17E);
             date18E = itemView.findViewById(R.id.date18E);
             date19E = itemView.findViewById(R.id.date19E);
             date20E = itemView.findViewById(R.id.date20E);
             date21E = itemView.findViewById(R.id.date21E);
             date22E = itemView.findViewById(R.id.date22E);
             date23E = itemView.findViewById(R.id.date23E);
             date24E = itemView.findViewById(R.id.date24E);
             date25E = itemView.findViewById(R.id.date25E);
             date26E = itemView.findViewById(R.id.date26E);
             date27E = itemView.findViewById(R.id.date27E);
             date28E = itemView.findViewById(R.id.date28E);
             date29E = itemView.findViewById(R.id.date29E);
             date30E = itemView.findViewById(R.id.date30E);
             date31E = itemView.findViewById(R.id.date31E);
             date1E = itemView.findViewById(R.id.date1E);

             tv_traineeSchools = itemView.findViewById(R.id.tv_traineeSchools);
             tv_totalWorkingDays = itemView.findViewById(R.id.tv_totalWorkingDays);
             tv_totalPresentDays = itemView.findViewById(R.id.tv_totalPresentDays);

        }
    }

}
