/*
 * Builds a monthly attendance table in a RecyclerView, one row per MonthlyAttendance record, with
 * a serial number, name, designation, contact, two totals, and a morning and an evening cell for
 * each day of the month. The constructor takes the records, a list of day-of-month strings to
 * treat as Sundays, and the report month and year as strings. On each bind, onBindViewHolder reads
 * session details from DataSources, fills the text fields, saves today's month and day from the
 * device clock into fields, and then calls MethodForSetData once per day. MethodForSetData splits
 * each day's string into a morning half and an evening half, picks a label and colours from the
 * status in each half, and asks BindColor whether the day is listed as a Sunday. The month string
 * decides which of the day 28 to 31 columns are filled and shown.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.MonthlyAttendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Per-row values live in the views, but fields such as CurrentMonth, currentDay and the session
 * fields are shared by all rows and rewritten on every bind, so they only hold meaning for the
 * bind that set them.
 */
public class AdapterForMonthly_Report extends RecyclerView.Adapter<AdapterForMonthly_Report.viewHolder> {

    /**
     * Used to inflate rows, open DataSources and resolve colour resources in MethodForSetData.
     */
    Context context;
    /**
     * Attendance rows, one per list item; the constructor stores the caller's list itself, not a
     * copy, and getItemCount reads its size.
     */
    List<MonthlyAttendance> lstdata = new ArrayList<>();
    /**
     * Day-of-month strings that BindColor treats as Sundays; entries are compared
     * case-insensitively with the unpadded numbers "1" to "31" passed by onBindViewHolder, so an
     * entry such as "07" never matches day 7.
     */
    List<String> lstSunday = new ArrayList<>();
    /**
     * Month and Year hold the report period as given to the constructor; CurrentMonth and
     * currentDay are rewritten from the device clock on each bind and read by MethodForSetData to
     * blank out days after today.
     */
    String Month, Year, CurrentMonth,currentDay;
    String date;


    //Getting Session Data
    String UserLoginPersonName, UserDesigName;
    /**
     * Loaded from DataSources on every bind and may be null, in which case the district, block and
     * panchayat names below are not updated.
     */
    User Sa05details;

    String disName, BlockName, GrampanchayatName;

    /**
     * Stores the arguments without checks. sMonth must be a decimal string because
     * MethodForSetData can pass it to Integer.parseInt, and sYear is parsed for February; sMonth
     * should also be unpadded, since "04" does not match the 30-day test in onBindViewHolder and
     * gets the 31-day layout.
     */
    public AdapterForMonthly_Report(Context context, List<MonthlyAttendance> lstdata, List<String> lstsunDayDate, String sMonth, String sYear) {
        this.context = context;
        this.lstdata = lstdata;
        this.lstSunday = lstsunDayDate;
        this.Month = sMonth;
        this.Year = sYear;

    }


    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself while the parent's layout
        // params still apply to it.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_monthly_report_layout_prd, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(final viewHolder holder, final int position) {

        // The serial number is the adapter position plus one, so position 0 shows "1".
        holder.tv_srno.setText((position + 1) + "");

        // A new DataSources is opened and closed on every bind; open must come before the reads,
        // and close is reached only if none of the reads throws.
        DataSources data = new DataSources(context);
        data.open();
        Sa05details = data.getSA05Details();
        UserLoginPersonName = data.UserPersonName();
        UserDesigName = data.UserPersonDesigName();
        if (Sa05details != null) {
            disName = Sa05details.getDistrict_Name();
            BlockName = Sa05details.getBlock_Name();
            GrampanchayatName = Sa05details.getPanchayat_Name();
        }
        data.close();


        // Each text field falls back to "N/A" when the record's value is null or empty; a value
        // made only of spaces is not empty and is shown as it is.
        if (lstdata.get(position).getTeacherName() != null && !(lstdata.get(position).getTeacherName().equalsIgnoreCase(""))) {
            holder.tv_reportTeacherName.setText(lstdata.get(position).getTeacherName());
        } else {
            holder.tv_reportTeacherName.setText("N/A");
        }
        if (lstdata.get(position).getDesignation() != null && !(lstdata.get(position).getDesignation().equalsIgnoreCase(""))) {
            holder.tv_reportDesignation.setText(lstdata.get(position).getDesignation());
        } else {
            holder.tv_reportDesignation.setText("N/A");
        }
        if (lstdata.get(position).getMobileNo() != null && !(lstdata.get(position).getMobileNo().equalsIgnoreCase(""))) {
            holder.tv_reportContact.setText(lstdata.get(position).getMobileNo());
        } else {
            holder.tv_reportContact.setText("N/A");
        }

        // Both totals are shown as the strings stored in the record; they are not counted from the
        // day cells.
        if (lstdata.get(position).getTotalPresent() != null && !(lstdata.get(position).getTotalPresent().equalsIgnoreCase(""))) {
            holder.tv_totalPresentDays.setText(lstdata.get(position).getTotalPresent());
        } else {
            holder.tv_totalPresentDays.setText("N/A");

        }
        if (lstdata.get(position).getTotalWorkingDay() != null && !(lstdata.get(position).getTotalWorkingDay().equalsIgnoreCase(""))) {
            holder.tv_totalWorkingDays.setText(lstdata.get(position).getTotalWorkingDay());
        } else {
            holder.tv_totalWorkingDays.setText("N/A");

        }


        // A fixed English locale keeps the formatted digits the same whatever the device language.
        date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(new Date());

        // Today's month and day must be saved before the day calls below, because MethodForSetData
        // parses CurrentMonth and currentDay; Calendar.MONTH counts from 0, so the +1 gives 1 for
        // January through 12 for December.
        Calendar cal = Calendar.getInstance();
        CurrentMonth = (cal.get(Calendar.MONTH) + 1) + "";
        currentDay = cal.get(Calendar.DAY_OF_MONTH)+"";

        // Days 1 to 27 exist in every month, so they are always filled; the branches below decide
        // days 28 to 31.
        MethodForSetData("1", holder.date1M, holder.date1E, lstdata.get(position).getDay_1());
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


        // Months 4, 6, 9 and 11 have 30 days: days 28 to 30 are filled, the day 31 column is
        // hidden and its views are not written. The test is a string comparison, so only unpadded
        // month numbers reach this branch.
        if (Month != null && (Month.equalsIgnoreCase("4") || Month.equalsIgnoreCase("6") ||
                Month.equalsIgnoreCase("9") || Month.equalsIgnoreCase("11"))) {
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());
            holder.ll_30Day.setVisibility(View.VISIBLE);
            holder.ll_31Day.setVisibility(View.GONE);

        } else if (Month != null && Month.equalsIgnoreCase("2")) {

            // February fills days 28 and 29 and shows day 29 only in a leap year. Days 30 and 31
            // are hidden and left unfilled.
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());

            holder.ll_28Day.setVisibility(View.VISIBLE);
            // isLeapYear applies the Gregorian rule to the parsed report year, so day 29 shows for
            // a year divisible by 4 but not by 100, or divisible by 400; a non-numeric Year throws
            // NumberFormatException here.
            holder.ll_29Day.setVisibility(new GregorianCalendar().isLeapYear(Integer.parseInt(Year)) ? View.VISIBLE : View.GONE);

            holder.ll_30Day.setVisibility(View.GONE);
            holder.ll_31Day.setVisibility(View.GONE);
        } else {
            // Any other month string, including a padded value such as "02", takes the 31-day
            // layout with all four late-day columns shown.
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());
            MethodForSetData("31", holder.date31M, holder.date31E, lstdata.get(position).getDay_31());
            holder.ll_28Day.setVisibility(View.VISIBLE);
            holder.ll_29Day.setVisibility(View.VISIBLE);
            holder.ll_30Day.setVisibility(View.VISIBLE);
            holder.ll_31Day.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        // One row per attendance record; an empty list shows no rows.
        return lstdata.size();
    }


    /**
     * Looks up the row's views once per inflated row. For each day the M view is passed to
     * MethodForSetData as the morning view and the E view as the evening view, and the four
     * LinearLayouts are the containers onBindViewHolder shows or hides for days 28 to 31.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_31Day, ll_30Day, ll_29Day, ll_28Day;
        TextView tv_srno, tv_reportTeacherName, tv_reportDesignation, tv_reportContact, date1M, date2M, date3M, date4M, date5M, date6M, date7M, date8M, date9M, date10M,
                date11M, date12M, date13M, date14M, date15M, date16M, date17M, date18M, date19M, date20M,
                date21M, date22M, date23M, date24M, date25M, date26M, date27M, date28M, date29M, date30M, date31M,
                date1E, date2E, date3E, date4E, date5E, date6E, date7E, date8E, date9E, date10E,
                date11E, date12E, date13E, date14E, date15E, date16E, date17E, date18E, date19E, date20E,
                date21E, date22E, date23E, date24E, date25E, date26E, date27E, date28E, date29E, date30E, date31E;

        TextView tv_totalWorkingDays, tv_totalPresentDays;


        public viewHolder(View itemView) {
            super(itemView);
            //LinearLayout
            ll_28Day = (LinearLayout) itemView.findViewById(R.id.ll_28Day);
            ll_29Day = (LinearLayout) itemView.findViewById(R.id.ll_29Day);
            ll_30Day = (LinearLayout) itemView.findViewById(R.id.ll_30Day);
            ll_31Day = (LinearLayout) itemView.findViewById(R.id.ll_31Day);
            //TextView
            tv_srno = (TextView) itemView.findViewById(R.id.tv_srno);
            tv_reportTeacherName = (TextView) itemView.findViewById(R.id.tv_reportTeacherName);
            tv_reportDesignation = (TextView) itemView.findViewById(R.id.tv_reportDesignation);
            tv_reportContact = (TextView) itemView.findViewById(R.id.tv_reportContact);
            date1M = (TextView) itemView.findViewById(R.id.date1M);
            date2M = (TextView) itemView.findViewById(R.id.date2M);
            date3M = (TextView) itemView.findViewById(R.id.date3M);
            date4M = (TextView) itemView.findViewById(R.id.date4M);
            date5M = (TextView) itemView.findViewById(R.id.date5M);
            date6M = (TextView) itemView.findViewById(R.id.date6M);
            date7M = (TextView) itemView.findViewById(R.id.date7M);
            date8M = (TextView) itemView.findViewById(R.id.date8M);
            date9M = (TextView) itemView.findViewById(R.id.date9M);
            date10M = (TextView) itemView.findViewById(R.id.date10M);
            date11M = (TextView) itemView.findViewById(R.id.date11M);
            date12M = (TextView) itemView.findViewById(R.id.date12M);
            date13M = (TextView) itemView.findViewById(R.id.date13M);
            date14M = (TextView) itemView.findViewById(R.id.date14M);
            date15M = (TextView) itemView.findViewById(R.id.date15M);
            date16M = (TextView) itemView.findViewById(R.id.date16M);
            date17M = (TextView) itemView.findViewById(R.id.date17M);
            date18M = (TextView) itemView.findViewById(R.id.date18M);
            date19M = (TextView) itemView.findViewById(R.id.date19M);
            date20M = (TextView) itemView.findViewById(R.id.date20M);
            date21M = (TextView) itemView.findViewById(R.id.date21M);
            date22M = (TextView) itemView.findViewById(R.id.date22M);
            date23M = (TextView) itemView.findViewById(R.id.date23M);
            date24M = (TextView) itemView.findViewById(R.id.date24M);
            date25M = (TextView) itemView.findViewById(R.id.date25M);
            date26M = (TextView) itemView.findViewById(R.id.date26M);
            date27M = (TextView) itemView.findViewById(R.id.date27M);
            date28M = (TextView) itemView.findViewById(R.id.date28M);
            date29M = (TextView) itemView.findViewById(R.id.date29M);
            date30M = (TextView) itemView.findViewById(R.id.date30M);
            date31M = (TextView) itemView.findViewById(R.id.date31M);
            date1E = (TextView) itemView.findViewById(R.id.date1E);
            date2E = (TextView) itemView.findViewById(R.id.date2E);
            date3E = (TextView) itemView.findViewById(R.id.date3E);
            date4E = (TextView) itemView.findViewById(R.id.date4E);
            date5E = (TextView) itemView.findViewById(R.id.date5E);
            date6E = (TextView) itemView.findViewById(R.id.date6E);
            date7E = (TextView) itemView.findViewById(R.id.date7E);
            date8E = (TextView) itemView.findViewById(R.id.date8E);
            date9E = (TextView) itemView.findViewById(R.id.date9E);
            date10E = (TextView) itemView.findViewById(R.id.date10E);
            date11E = (TextView) itemView.findViewById(R.id.date11E);
            date12E = (TextView) itemView.findViewById(R.id.date12E);
            date13E = (TextView) itemView.findViewById(R.id.date13E);
            date14E = (TextView) itemView.findViewById(R.id.date14E);
            date15E = (TextView) itemView.findViewById(R.id.date15E);
            date16E = (TextView) itemView.findViewById(R.id.date16E);
            date17E = (TextView) itemView.findViewById(R.id.date17E);
            date18E = (TextView) itemView.findViewById(R.id.date18E);
            date19E = (TextView) itemView.findViewById(R.id.date19E);
            date20E = (TextView) itemView.findViewById(R.id.date20E);
            date21E = (TextView) itemView.findViewById(R.id.date21E);
            date22E = (TextView) itemView.findViewById(R.id.date22E);
            date23E = (TextView) itemView.findViewById(R.id.date23E);
            date24E = (TextView) itemView.findViewById(R.id.date24E);
            date25E = (TextView) itemView.findViewById(R.id.date25E);
            date26E = (TextView) itemView.findViewById(R.id.date26E);
            date27E = (TextView) itemView.findViewById(R.id.date27E);
            date28E = (TextView) itemView.findViewById(R.id.date28E);
            date29E = (TextView) itemView.findViewById(R.id.date29E);
            date30E = (TextView) itemView.findViewById(R.id.date30E);
            date31E = (TextView) itemView.findViewById(R.id.date31E);

            date1E = (TextView) itemView.findViewById(R.id.date1E);

            tv_totalWorkingDays = (TextView) itemView.findViewById(R.id.tv_totalWorkingDays);
            tv_totalPresentDays = (TextView) itemView.findViewById(R.id.tv_totalPresentDays);


        }
    }


    //Sundays Colors Coding
    public int BindColor(String sDate) {
        // Returns 1 at the first entry equal to sDate ignoring case, otherwise 0, including for an
        // empty list; with entries "7" and "14", day "14" gives 1 and "4" gives 0. sDate must not
        // be null because equalsIgnoreCase is called on it.
        for (String day : lstSunday) {
            if (sDate.equalsIgnoreCase(day)) {
                return 1;
            }
        }
        return 0;
    }


    /**
     * Fills one day's morning and evening views from Data, which holds a morning half and an
     * evening half split on "/", each half being a value and a status split on "-". For example
     * "a-G/b-EL" shows "a" on light green in the morning and "b" on yellow in the evening. G, EL
     * and LWP show the value part; the other named statuses show the status word.
     */
    public void MethodForSetData(String day, TextView mnTextView, TextView eveTextView, String Data) {
        // Both views are made visible first because rows are recycled and an earlier bind may have
        // hidden the evening view for a full-day status.
        mnTextView.setVisibility(TextView.VISIBLE);
        eveTextView.setVisibility(TextView.VISIBLE);

        // A day later than today in the same month number as today shows "-" in both views; on the
        // 10th, day "11" shows "-". Only the text is set here, so background and text colours stay
        // as the recycled views last had them.
        if (Integer.parseInt(day) > Integer.parseInt(currentDay)
                && Integer.parseInt(Month) == Integer.parseInt(CurrentMonth)) {
            mnTextView.setText("-");
            eveTextView.setText("-");
        } else {
            // When Data has no "/", which also covers null Data, the else branch at the end writes
            // "-" to both views.
            if (Data != null && Data.contains("/")) {
                // The morning half is handled only when it contains "-" and splits into at least
                // two parts, so index 1 exists; String.split drops trailing empty strings, so "a-"
                // yields one part and the morning view keeps its earlier text and colours.
                if (Data.split("/")[0] != null && Data.split("/")[0].contains("-") && (Data.split("/")[0].split("-").length > 1)) {
                    ////////Check Day Is Sunday or Not

                    if (BindColor(day) == 1) {
                        //CHECK Data if status G
                        if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("G")) {
                            // On a day listed as Sunday only a G status keeps its value, shown on
                            // light green.
                            mnTextView.setText(Data.split("/")[0].split("-")[0]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else {
                            // Any other status on a listed Sunday is replaced by "S" on the Sunday
                            // colour, so the actual status text is not shown.
                            mnTextView.setText("S");
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.sudayback));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        //CHECK Data if status EL
                        if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("EL")) {
                            // On other days the status is matched case-insensitively in a fixed
                            // order: EL, G, Medical, CL, Marriage, Paternity, Maternity, LWP, then
                            // a fallback.
                            mnTextView.setText(Data.split("/")[0].split("-")[0]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        }
                        //CHECK Data if status G
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("G")) {
                            mnTextView.setText(Data.split("/")[0].split("-")[0]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        }
                        //CHECK Data if status Medical
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("Medical")) {
                            // Medical, CL, Marriage, Paternity and Maternity show the status word
                            // itself, so the value part of the half is not displayed.
                            mnTextView.setText(Data.split("/")[0].split("-")[1]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.ogdback));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        //CHECK Data if status CL
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("CL")) {
                            mnTextView.setText(Data.split("/")[0].split("-")[1]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.orange));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        //CHECK Data if status Marriage
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("Marriage")) {
                            mnTextView.setText(Data.split("/")[0].split("-")[1]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.white));
                            // Marriage, Paternity, Maternity and LWP in the morning hide the
                            // evening view; the evening half is still parsed below and written
                            // into the hidden view.
                            eveTextView.setVisibility(View.GONE);
                        }
                        //CHECK Data if status Paternity
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("Paternity")) {
                            mnTextView.setText(Data.split("/")[0].split("-")[1]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.black54));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.white));
                            eveTextView.setVisibility(View.GONE);
                        }
                        //CHECK Data if status Maternity
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("Maternity")) {
                            mnTextView.setText(Data.split("/")[0].split("-")[1]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.highlighto));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.black));
                            eveTextView.setVisibility(View.GONE);
                        }
                        //CHECK Data if status LWP
                        else if (Data.split("/")[0] != null && ((Data.split("/")[0].split("-")[1]) != null) && (Data.split("/")[0].split("-")[1]).equalsIgnoreCase("LWP")) {
                            mnTextView.setText((Data.split("/")[0].split("-")[0]));
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.white));
                            eveTextView.setVisibility(View.GONE);
                        } else {
                            // An unrecognised morning status is shown as its own text in white on
                            // the LWP background.
                            mnTextView.setText(Data.split("/")[0].split("-")[1]);
                            mnTextView.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            mnTextView.setTextColor(context.getResources().getColor(R.color.white));
                        }

                    }
                }
                // The evening half needs a second "/" part that contains "-" and splits into two
                // pieces; for "a-G/" split drops the empty tail, the length is 1, and the evening
                // view keeps its earlier content.
                if (Data.split("/").length > 1 && Data.split("/")[1].contains("-") && (Data.split("/")[1].split("-").length > 1)) {
                    if (BindColor(day) == 1) {
                        //CHECK Data if status G
                        if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("G")) {
                            // Sunday handling mirrors the morning: G shows its value, anything
                            // else becomes "S".
                            eveTextView.setText(Data.split("/")[1].split("-")[0]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else {
                            eveTextView.setText("S");
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.sudayback));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.white));
                        }
                    } else {
                        //CHECK Data if status EL
                        if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("EL")) {
                            // The evening chain matches the same statuses in the same order, but
                            // no match hides a view, and Marriage and Maternity use a blue text
                            // colour where the morning uses white or black.
                            eveTextView.setText(Data.split("/")[1].split("-")[0]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        }
                        //CHECK Data if status G
                        else if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("G")) {
                            eveTextView.setText(Data.split("/")[1].split("-")[0]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        }
                        //CHECK Data if status Medical
                        else if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("Medical")) {
                            eveTextView.setText(Data.split("/")[1].split("-")[1]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.ogdback));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        //CHECK Data if status CL
                        else if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("CL")) {
                            eveTextView.setText(Data.split("/")[1].split("-")[1]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.orange));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.black));
                        }
                        //CHECK Data if status Marriage
                        else if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("Marriage")) {
                            eveTextView.setText(Data.split("/")[1].split("-")[1]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        }
                        //CHECK Data if status Paternity
                        else if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("Paternity")) {
                            eveTextView.setText(Data.split("/")[1].split("-")[1]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.black54));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.white));
                        }
                        //CHECK Data if status Maternity
                        else if (Data.split("/")[1] != null && Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("Maternity")) {
                            eveTextView.setText(Data.split("/")[1].split("-")[1]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.highlighto));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        }
                        //CHECK Data if status LWP
                        else if (Data.split("/")[1].contains("-") && ((Data.split("/")[1].split("-")[1]) != null) && (Data.split("/")[1].split("-")[1]).equalsIgnoreCase("LWP")) {
                            eveTextView.setText((Data.split("/")[1].split("-")[0]));
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // An unrecognised evening status shows the whole evening half, so
                            // "b-XY" appears as "b-XY", in the LWP colour on white, unlike the
                            // morning fallback which shows only the status.
                            eveTextView.setText(Data.split("/")[1]);
                            eveTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                            eveTextView.setTextColor(context.getResources().getColor(R.color.lwpback));
                        }

                    }
                }
            } else {
                // Resets both views to "-" in black on white, clearing colours left in a recycled
                // row.
                mnTextView.setText("-");
                mnTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                mnTextView.setTextColor(context.getResources().getColor(R.color.black));
                eveTextView.setText("-");
                eveTextView.setBackgroundColor(context.getResources().getColor(R.color.white));
                eveTextView.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }


}
