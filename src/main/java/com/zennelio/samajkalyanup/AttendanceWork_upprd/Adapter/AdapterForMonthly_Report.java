/*
 * Renders a monthly attendance grid in a RecyclerView, one row per MonthlyAttendance record, with
 * a morning cell and an evening cell for each day of the month. onCreateViewHolder inflates a row
 * and viewHolder caches its views. onBindViewHolder fills the name, designation, contact and
 * totals, then calls MethodForSetData once per day. MethodForSetData splits each day's string into
 * morning and evening entries, picks a label and colours from the entry's type, and asks BindColor
 * whether that day is in the Sunday list. The Month string given to the constructor decides
 * whether the day 28 to 31 columns are filled and shown.
 */
package com.zennelio.samajkalyanup.AttendanceWork_upprd.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

/**
 * Holds the row data, the Sunday list and the month, all taken from the constructor, and reads
 * them on every bind. It also keeps scratch fields that onBindViewHolder overwrites each time a
 * row is bound.
 */
public class AdapterForMonthly_Report extends RecyclerView.Adapter<AdapterForMonthly_Report.viewHolder> {

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list. getItemCount calls size()
     * on it, so a null list throws; the adapter reads the caller's list object directly and does
     * not take its own copy.
     */
    List<MonthlyAttendance> lstdata = new ArrayList<>();
    /**
     * Day-of-month strings that BindColor matches against. The for-each loop in BindColor needs
     * this list to be non-null.
     */
    List<String> lstSunday;
    /**
     * date, currentDay and CurrentMonth are recomputed from the device clock on every bind. Month
     * comes from the constructor and selects the 30-day, 28/29-day or 31-day layout.
     */
    String date, currentDay, CurrentMonth, disName, Month;

    /**
     * Filled from DataSources on each bind, so it reflects whatever trainee record the database
     * returns at that moment.
     */
    Trainee Sa05details;

    String UserLoginPersonName,UserDesigName;

    /**
     * Month must be a month number with no leading zero, such as "4" or "11", because
     * onBindViewHolder compares it as a plain string.
     */
    public AdapterForMonthly_Report(Context context, List<MonthlyAttendance> lstdata, List<String> lstSunday, String Month) {
        this.context = context;
        this.lstdata = lstdata;
        this.lstSunday = lstSunday;
        this.Month = Month;
    }

    String BlockName, GrampanchayatName;

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView without attaching the row, since the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_monthly_report_layout, parent, false);


        return new viewHolder(view);
    }



    @Override
    public void onBindViewHolder(viewHolder holder, int position) {


        // position is zero-based, so the first row shows serial number 1.
        holder.tv_srno.setText(String.valueOf(position + 1));

        // The database is opened and closed inside every bind, and getTraineeDetails runs between
        // those two calls.
        DataSources obj_dataSources = new DataSources(context);
        obj_dataSources.open();
        Sa05details = obj_dataSources.getTraineeDetails();
        // The name and designation fields are set only when a trainee record exists. If there is
        // none, they keep the values from an earlier bind, or null.
        if (Sa05details != null) {


            UserLoginPersonName = Sa05details.getTaineeName();


            UserDesigName = Sa05details.getTraineeDesignation();

        }

        obj_dataSources.close();


        // A null or empty teacher name shows "N/A". equalsIgnoreCase("") matches only the empty
        // string, so a name made of spaces is shown as it is.
        if (lstdata.get(position).getTeacherName() != null && !lstdata.get(position).getTeacherName().equalsIgnoreCase("")) {

            holder.tv_reportTeacherName.setText(lstdata.get(position).getTeacherName());

        } else {

            holder.tv_reportTeacherName.setText("N/A");
        }

        if (lstdata.get(position).getDesignation() != null && !lstdata.get(position).getDesignation().equalsIgnoreCase("")) {
            holder.tv_reportDesignation.setText(lstdata.get(position).getDesignation());
        } else {
            holder.tv_reportDesignation.setText("N/A");
        }


        if (lstdata.get(position).getMobileNo() != null && !lstdata.get(position).getMobileNo().equalsIgnoreCase("")) {
            holder.tv_reportContact.setText(lstdata.get(position).getMobileNo());
        } else {
            holder.tv_reportContact.setText("N/A");
        }


        // The totals are already strings in the record and are shown unchanged. Only null or empty
        // falls back to "N/A".
        if (lstdata.get(position).getTotalPresent() != null && !lstdata.get(position).getTotalPresent().equalsIgnoreCase("")) {

            holder.tv_totalPresentDays.setText(lstdata.get(position).getTotalPresent());

        } else {
            holder.tv_totalPresentDays.setText("N/A");
        }


        if (lstdata.get(position).getTotalWorkingDay() != null && !lstdata.get(position).getTotalWorkingDay().equalsIgnoreCase("")) {
            holder.tv_totalWorkingDays.setText(lstdata.get(position).getTotalWorkingDay());
        } else {
            holder.tv_totalWorkingDays.setText("N/A");
        }


        // The English locale keeps the digits Latin whatever the device language is. For example,
        // 5 March 2024 formats as "05/03/2024".
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", new Locale("en"));


        date = dateFormat.format(new Date());


        // Calendar.MONTH counts from zero, so the increment turns January's 0 into 1. In March,
        // get returns 2 and CurrentMonth becomes "3".
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);
        month++;

        CurrentMonth = String.valueOf(month);

        int mday = c.get(Calendar.DAY_OF_MONTH);

        currentDay = String.valueOf(mday);




        // Days 1 to 27 exist in every month, so they are bound before the month check. Each call
        // passes the day number as a string, which BindColor compares against the Sunday list.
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

        // The string comparison means "04" does not match "4"; that value falls through to the
        // 31-day branch. In this branch day 31 is not bound and its column is hidden, so it would
        // show stale data from a recycled row if it were visible.
        if (Month != null && (Month.equalsIgnoreCase("4") || Month.equalsIgnoreCase("6") || Month.equalsIgnoreCase("9") || Month.equalsIgnoreCase("11"))) {

            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());

            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());

            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());

            holder.ll_30Day.setVisibility(View.VISIBLE);

            holder.ll_31Day.setVisibility(View.GONE);


        } else if (Month != null && (Month.equalsIgnoreCase("2"))) {

            // February binds days 28 and 29 and keeps both columns, whatever the year. This branch
            // does not check for a leap year.
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());

            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());


            holder.ll_28Day.setVisibility(View.VISIBLE);

            holder.ll_29Day.setVisibility(View.VISIBLE);

            holder.ll_30Day.setVisibility(View.GONE);

            holder.ll_31Day.setVisibility(View.GONE);


        } else {

            // A null Month also lands here, so an unknown month shows all 31 columns. All four
            // optional columns are set visible because a recycled holder may have had some of them
            // hidden by an earlier row.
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
        return lstdata.size();
    }


    /**
     * Returns 1 when day equals any entry in lstSunday, ignoring case, and 0 otherwise. It stops
     * at the first match. The match is on exact text, so "1" matches "1" but not "01". An empty
     * list always gives 0.
     */
    public int BindColor(String day) {
        int issunday = 0;

        for (String sunday : lstSunday) {

            if (day.equalsIgnoreCase(sunday)) {
                issunday = 1;
                break;
            }
        }
        return issunday;
    }


    // MEValue holds the morning and evening entries separated by "/", each as "<text>-<type>"
    public void MethodForSetData(String day, TextView M, TextView E, String MEValue) {

        // Every call first resets both cells to "-", with M hidden and E shown. A recycled row
        // then does not keep text from another row when MEValue is null or lacks "/". Background
        // and text colours are not reset here.
        M.setVisibility(View.GONE);
        E.setVisibility(View.VISIBLE);
        M.setText("-");
        E.setText("-");
        // Without a "/" the value is ignored and both cells keep the "-" placeholder. For example,
        // "x-G/y-CL" splits into morning "x-G" and evening "y-CL".
        if (MEValue != null && MEValue.contains("/")) {


            // The morning piece must hold a hyphen and split into at least two parts. Only the
            // part after the first hyphen is read as the type, so in "10-30-G" the type read is
            // "30", which falls to the final else.
            if (MEValue.split("/")[0] != null && MEValue.split("/")[0].contains("-") && MEValue.split("/")[0].split("-").length > 1) {
                // The Sunday check comes before the type checks, so on a Sunday the label is "S"
                // whatever the entry holds. This branch does not change M's visibility, so it
                // stays as the reset above left it.
                if (BindColor(day) == 1) {
                    M.setText("S");
                    M.setBackgroundColor(context.getResources().getColor(R.color.sudayback));
                    M.setTextColor(context.getResources().getColor(R.color.white));


                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("EL")) {
                    // For EL and G the cell shows the text before the hyphen, not the type. With
                    // "x-G", M shows "x" on light green.
                    M.setText(MEValue.split("/")[0].split("-")[0]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    M.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                    M.setVisibility(View.VISIBLE);

                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("G")) {

                    M.setText(MEValue.split("/")[0].split("-")[0]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                    M.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                    M.setVisibility(View.VISIBLE);


                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("Medical")) {

                    // Medical, CL, Marriage, Paternity and Maternity show the type word itself as
                    // the label.
                    M.setText(MEValue.split("/")[0].split("-")[1]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.ogdback));
                    M.setTextColor(context.getResources().getColor(R.color.black));
                    M.setVisibility(View.VISIBLE);

                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("CL")) {

                    M.setText(MEValue.split("/")[0].split("-")[1]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.orange));
                    M.setTextColor(context.getResources().getColor(R.color.black));
                    M.setVisibility(View.VISIBLE);

                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("Marriage")) {
                    // Marriage, Paternity and Maternity also hide the evening cell, so one morning
                    // label covers the whole day. The evening block below still writes E's text
                    // and colours, but E stays hidden.
                    M.setText(MEValue.split("/")[0].split("-")[1]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                    M.setTextColor(context.getResources().getColor(R.color.white));
                    M.setVisibility(View.VISIBLE);
                    E.setVisibility(View.GONE);


                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("Paternity")) {
                    M.setText(MEValue.split("/")[0].split("-")[1]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.black54));
                    M.setTextColor(context.getResources().getColor(R.color.white));
                    M.setVisibility(View.VISIBLE);
                    E.setVisibility(View.GONE);

                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("Maternity")) {
                    M.setText(MEValue.split("/")[0].split("-")[1]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.highlighto));
                    M.setTextColor(context.getResources().getColor(R.color.black));
                    M.setVisibility(View.VISIBLE);
                    E.setVisibility(View.GONE);

                } else if (MEValue.split("/")[0] != null && MEValue.split("/")[0].split("-")[1] != null && MEValue.split("/")[0].split("-")[1].equalsIgnoreCase("LWP")) {

                    // LWP shows the text before the hyphen and shows the evening cell again.
                    M.setText(MEValue.split("/")[0].split("-")[0]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                    M.setTextColor(context.getResources().getColor(R.color.white));
                    M.setVisibility(View.VISIBLE);

                    E.setVisibility(View.VISIBLE);
                } else {
                    // Any other type shows the type word on the LWP background. Matching ignores
                    // case, so "el" and "El" take the EL branch above.
                    M.setText(MEValue.split("/")[0].split("-")[1]);
                    M.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                    M.setVisibility(View.VISIBLE);
                    M.setTextColor(context.getResources().getColor(R.color.white));
                }


            }

            // The length check covers values like "x-G/" whose split gives one element, and
            // "x-G/y" where the evening piece has no type. In both cases E keeps "-".
            if (MEValue.split("/").length > 1 && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-").length > 1) {
                // BindColor runs again for the evening cell, so a Sunday gives "S" in both cells.
                if (BindColor(day) == 1) {
                    E.setText("S");
                    E.setBackgroundColor(context.getResources().getColor(R.color.sudayback));
                    E.setTextColor(context.getResources().getColor(R.color.white));

                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("EL")) {

                    // The evening branches mirror the morning ones but do not change E's
                    // visibility. The Marriage and Maternity branches use different text colours
                    // from their morning versions.
                    E.setText(MEValue.split("/")[1].split("-")[0]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                    E.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("G")) {
                    E.setText(MEValue.split("/")[1].split("-")[0]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                    E.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));

                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("Medical")) {

                    E.setText(MEValue.split("/")[1].split("-")[1]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.ogdback));
                    E.setTextColor(context.getResources().getColor(R.color.black));

                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("CL")) {
                    E.setText(MEValue.split("/")[1].split("-")[1]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.orange));
                    E.setTextColor(context.getResources().getColor(R.color.black));

                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("Marriage")) {

                    E.setText(MEValue.split("/")[1].split("-")[1]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                    E.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));

                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("Paternity")) {
                    E.setText(MEValue.split("/")[1].split("-")[1]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.black54));
                    E.setTextColor(context.getResources().getColor(R.color.white));

                } else if (MEValue.split("/")[1] != null && MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("Maternity")) {
                    E.setText(MEValue.split("/")[1].split("-")[1]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.highlighto));
                    E.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));

                } else if (MEValue.split("/")[1].contains("-") && MEValue.split("/")[1].split("-")[1] != null && MEValue.split("/")[1].split("-")[1].equalsIgnoreCase("LWP")) {
                    E.setText(MEValue.split("/")[1].split("-")[0]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                    E.setTextColor(context.getResources().getColor(R.color.white));

                } else {

                    // Unlike the morning fallback, this shows the whole evening piece including
                    // its type. For example, "y-Other" appears as it is, in lwpback text on white.
                    E.setText(MEValue.split("/")[1]);
                    E.setBackgroundColor(context.getResources().getColor(R.color.white));
                    E.setTextColor(context.getResources().getColor(R.color.lwpback));

                }


            }


        }


    }


    /**
     * Caches every view of one row so that binding does not search the view tree again. It holds
     * 31 morning and 31 evening cells.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView date1M, date2M, date3M, date4M, date5M, date6M, date7M, date8M, date9M, date10M, date11M, date12M, date13M, date14M, date15M, date16M, date17M, date18M, date19M, date20M, date21M, date22M, date23M, date24M, date25M, date26M, date27M, date28M, date29M, date30M, date31M, date1E, date2E, date3E, date4E, date5E, date6E, date7E, date8E, date9E, date10E, date11E, date12E, date13E, date14E, date15E, date16E, date17E, date18E, date19E, date20E, date21E, date22E, date23E, date24E, date25E, date26E, date27E, date28E, date29E, date30E, date31E;

        TextView tv_totalWorkingDays, tv_totalPresentDays, tv_srno, tv_reportTeacherName, tv_reportDesignation, tv_reportContact;

        /**
         * Wrap the day 28 to 31 columns so that onBindViewHolder can hide or show whole columns
         * for shorter months.
         */
        LinearLayout ll_28Day, ll_29Day, ll_30Day, ll_31Day;

        /**
         * Each id must exist in recyclerview_monthly_report_layout. A missing id gives null here
         * and a NullPointerException later, when the bind code calls setText or setVisibility on
         * that view.
         */
        public viewHolder(View itemView) {
            super(itemView);

            ll_28Day = itemView.findViewById(R.id.ll_28Day);
            ll_29Day = itemView.findViewById(R.id.ll_29Day);
            ll_30Day = itemView.findViewById(R.id.ll_30Day);
            ll_31Day = itemView.findViewById(R.id.ll_31Day);


            tv_srno = itemView.findViewById(R.id.tv_srno);
            tv_reportTeacherName = itemView.findViewById(R.id.tv_reportTeacherName);
            tv_reportDesignation = itemView.findViewById(R.id.tv_reportDesignation);
            tv_reportContact = itemView.findViewById(R.id.tv_reportContact);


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

            // These two totals are looked up last, but they are used in onBindViewHolder like the
            // other fields.
            tv_totalWorkingDays = itemView.findViewById(R.id.tv_totalWorkingDays);
            tv_totalPresentDays = itemView.findViewById(R.id.tv_totalPresentDays);
        }
    }


}
