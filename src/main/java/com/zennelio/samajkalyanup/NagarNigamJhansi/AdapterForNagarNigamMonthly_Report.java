/*
 * Binds a list of monthly attendance records to RecyclerView rows, one row per record, showing
 * name, designation, contact, present and working-day totals, and a grid with two cells (M and E)
 * for each day of the month. onBindViewHolder fills the text fields, reads the school name through
 * DataSources, stores today's day and month in fields, then calls MethodForSetData once per day
 * with that day's stored value. MethodForSetData resets both cells, blanks days after today when
 * the report is for the current month and year, and otherwise splits the value at "/" into the M
 * and E cells, asking BindColor whether the day is in lstSunday. Only the first row shows the
 * header block ll.
 */
package com.zennelio.samajkalyanup.NagarNigamJhansi;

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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AdapterForNagarNigamMonthly_Report extends RecyclerView.Adapter<AdapterForNagarNigamMonthly_Report.viewHolder> {

    /**
     * Overwritten on each bind with whatever DataSources.getTraineeDetails returns, so it can be
     * null when no trainee is stored.
     */
    Trainee Sa05details;
    List<MonthlyAttendance> lstdata;
    /**
     * Day numbers as strings; BindColor compares them case-insensitively with the "1" to "31"
     * strings that onBindViewHolder passes, so entries in any other form never match.
     */
    List<String> lstSunday;

    String date;
    String currentDay;
    String CurrentMonth;
    String disName;
    /**
     * Month is numeric text: it is compared with "2", "4", "6", "9" and "11" and passed to
     * Integer.parseInt. SelectedMonth is shown in the header, and Years must equal String.valueOf
     * of the current Calendar.YEAR for the future-day blanking to apply.
     */
    String Month, Years, SelectedMonth;
    /**
     * Serves as the Context for inflating rows, reading colors and opening DataSources.
     */
    MonthWiseNagarNigamReportActivity context;

    /**
     * The lists and strings are kept as given; getItemCount reads lstdata's size on each call.
     */
    public AdapterForNagarNigamMonthly_Report(MonthWiseNagarNigamReportActivity monthWiseNagarNigamReportActivity, List<MonthlyAttendance> lstdata, List<String> lstSunday, String month, String years, String SelectedMonth, String onlyMonth) {
        this.context = monthWiseNagarNigamReportActivity;
        this.lstdata = lstdata;
        this.lstSunday = lstSunday;
        this.Month = month;
        this.SelectedMonth = SelectedMonth;
        this.Years = years;


    }

    @Override
    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is passed only so the row's layout params are resolved.
        v = LayoutInflater.from(context).inflate(R.layout.recyclerview_monthly_report_nagarnigam_layout, parent, false);
        viewHolder vh = new viewHolder(v);           // pass our view to viewHolder.......
        return vh;                                   //return viewholder which is belongs recyclerview
    }

    @Override
    public void onBindViewHolder(viewHolder holder, final int position) {
        // Concatenating with "" makes the argument a String, so setText(CharSequence) is called
        // rather than setText(int), which would look up a resource id. Position 0 shows "1".
        holder.tv_srno.setText("" + (position + 1));
        // The database is opened and closed once per bind, and the trainee row it returns is the
        // same for every position.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        Sa05details = dataSources.getTraineeDetails();
        if (Sa05details != null)
            disName = Sa05details.getDistrict_Name();
        dataSources.close();
        // Every row gets the same header text, e.g. SelectedMonth "March" with Years "2020" gives
        // "March , 2020".
        holder.tv_yearMonth.setText(SelectedMonth + " , " + Years);

        // Visibility is set in both branches because holders are recycled; a holder first bound at
        // position 0 would otherwise keep the header visible at later positions.
        if (position == 0) {
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

        if (Sa05details != null && !Sa05details.getSchoolName().equalsIgnoreCase("")) {
            holder.tv_traineeSchools.setText(Sa05details.getSchoolName());
        } else {
            holder.tv_traineeSchools.setText("-");
        }

        // Each text field falls back to "-" when its value is null or empty, so a recycled row
        // never keeps the previous record's text.
        if (lstdata.get(position).getTeacherName() != null && !lstdata.get(position).getTeacherName().equalsIgnoreCase("")) {
            holder.tv_reportTeacherName.setText(lstdata.get(position).getTeacherName());
        } else {
            holder.tv_reportTeacherName.setText("-");
        }

        if (lstdata.get(position).getDesignation() != null && !lstdata.get(position).getDesignation().equalsIgnoreCase("")) {
            holder.tv_reportDesignation.setText(lstdata.get(position).getDesignation());
        } else {
            holder.tv_reportDesignation.setText("-");
        }

        if (lstdata.get(position).getMobileNo() != null && !lstdata.get(position).getMobileNo().equalsIgnoreCase("")) {
            holder.tv_reportContact.setText(lstdata.get(position).getMobileNo());
        } else {
            holder.tv_reportContact.setText("-");
        }


        if (lstdata.get(position).getTotalPresent() != null && !lstdata.get(position).getTotalPresent().equalsIgnoreCase("")) {
            holder.tv_totalPresentDays.setText(lstdata.get(position).getTotalPresent());
        } else {
            holder.tv_totalPresentDays.setText("-");
        }

        if (lstdata.get(position).getTotalWorkingDay() != null && !lstdata.get(position).getTotalWorkingDay().equalsIgnoreCase("")) {
            holder.tv_totalWorkingDays.setText(lstdata.get(position).getTotalWorkingDay());
        } else {
            holder.tv_totalWorkingDays.setText("-");
        }


        date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(new Date());
        // These fields must be set before the MethodForSetData calls below, which parse currentDay
        // and CurrentMonth. Calendar.MONTH counts from 0, so March gives 2 and the +1 stores "3",
        // matching the numbers in Month.
        final Calendar c = Calendar.getInstance();
        CurrentMonth = (c.get(Calendar.MONTH)+1)+"";
        currentDay = (c.get(Calendar.DAY_OF_MONTH)) + "";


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

        // Days 1 to 27 are always filled; the branch picks how many more. Month "4", "6", "9" or
        // "11" fills 28 to 30, "2" fills 28 and 29, and any other value fills 28 to 31. Cells for
        // days not called here are left with whatever they showed before.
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


    @Override
    public int getItemCount() {
        // One row per attendance record; an empty list shows no rows.
        return lstdata.size();
    }


    /**
     * Returns 1 if Date equals any lstSunday entry ignoring case, else 0, stopping at the first
     * match. An empty lstSunday always gives 0.
     */
    public int BindColor(String Date) {
        int Check = 0;
        for (String Sunday : lstSunday) {
            if (Date.equalsIgnoreCase(Sunday)) {
                Check = 1;
                break;
            }
        }
        return Check;
    }

    /**
     * Fills the M and E cells for one day. getDay is split at "/": the part before goes to the M
     * cell and the part after to the E cell, and each part is processed only if it contains "-".
     * For example "P-1/A-2" gives M text "P" on the light green background and E text "A" on the
     * lwpback background, both in white.
     */
    public void MethodForSetData(String currentDate, TextView Date1M, TextView date1E, String getDay) {
        // Both cells are made visible again because the Sunday branch below hides the E cell, and
        // a recycled holder would otherwise keep it hidden on a day that is not in lstSunday.
        Date1M.setVisibility(View.VISIBLE);
        date1E.setVisibility(View.VISIBLE);
        // Both cells start as "-" in black on white, so nothing from an earlier row stays visible.
        Date1M.setText("-");
        Date1M.setTextColor(context.getResources().getColor(R.color.black));
        Date1M.setBackgroundColor(context.getResources().getColor(R.color.white));
        date1E.setText("-");
        date1E.setTextColor(context.getResources().getColor(R.color.black));
        date1E.setBackgroundColor(context.getResources().getColor(R.color.white));

        // In the month and year that match today's, days after today show "-" in both
        // cells. For example, on the 10th, day "11" is blanked. Month must be numeric here, or
        // parseInt throws.
        if ((Integer.parseInt(currentDate) > Integer.parseInt(currentDay)) && Integer.parseInt(Month) == Integer.parseInt(CurrentMonth) && String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(Years)) {
            Date1M.setText("-");
            date1E.setText("-");
        } else {
            // A null value, or one without "/", leaves both cells at the "-" they were reset to.
            if (getDay != null && getDay.contains("/")) {
                if (getDay.split("/")[0] != null && getDay.split("/")[0].contains("-")) {
                    // A day in lstSunday takes precedence over any recorded value: the M cell
                    // shows "S" on blue and the E cell is hidden for that day. The check is only
                    // reached when the M part contains "-".
                    if (BindColor(currentDate) == 1) {
                        Date1M.setText("S");
                        Date1M.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        Date1M.setTextColor(context.getResources().getColor(R.color.white));
                        date1E.setVisibility(View.GONE);
                    } else if (getDay.split("/")[0] != null && getDay.split("/")[0].equalsIgnoreCase("-")) {
                        Date1M.setText(getDay.split("/")[0]);
                        Date1M.setTextColor(context.getResources().getColor(R.color.black));
                        Date1M.setBackgroundColor(context.getResources().getColor(R.color.white));

                    } else {

                        // The text before the first "-" decides the color: "A" uses lwpback and
                        // "P" uses light_green_table_row, and only that letter is shown. For "L-3"
                        // neither matches, so the next branch shows the whole part "L-3" on the
                        // accent color.
                        if (getDay.split("/")[0].split("-")[0] != null && getDay.split("/")[0].split("-")[0].equalsIgnoreCase("A")) {
                            Date1M.setText(getDay.split("/")[0].split("-")[0]);
                            Date1M.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            Date1M.setTextColor(context.getResources().getColor(R.color.white));

                        } else if (getDay.split("/")[0].split("-")[0] != null && getDay.split("/")[0].split("-")[0].equalsIgnoreCase("P")) {
                            Date1M.setText(getDay.split("/")[0].split("-")[0]);
                            Date1M.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            Date1M.setTextColor(context.getResources().getColor(R.color.white));

                        } else if (getDay.split("/")[0] != null && !getDay.split("/")[0].equalsIgnoreCase("")) {
                            Date1M.setText(getDay.split("/")[0]);
                            Date1M.setTextColor(context.getResources().getColor(R.color.white));
                            Date1M.setBackgroundColor(context.getResources().getColor(R.color.accent));
                        } else {
                            Date1M.setText("-");
                            Date1M.setTextColor(context.getResources().getColor(R.color.black));
                            Date1M.setBackgroundColor(context.getResources().getColor(R.color.white));

                        }
                    }
                }

                // The length check is needed because String.split drops trailing empty strings:
                // "P-1/" splits into one element, so index 1 would throw. In that case the E cell
                // keeps its reset "-".
                if (getDay.split("/").length > 1 && getDay.split("/")[1] != null && getDay.split("/")[1].contains("-")) {
                    // Here a Sunday shows "S" on blue in the E cell, but the cell stays hidden if
                    // the M branch above already hid it for the same day.
                    if (BindColor(currentDate) == 1) {
                        date1E.setText("S");
                        date1E.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        date1E.setTextColor(context.getResources().getColor(R.color.white));
                    } else if (getDay.split("/")[1] != null && getDay.split("/")[1].equalsIgnoreCase("-")) {
                        date1E.setText(getDay.split("/")[1]);
                        date1E.setTextColor(context.getResources().getColor(R.color.black));
                        date1E.setBackgroundColor(context.getResources().getColor(R.color.white));

                    } else {
                        // Same rules as for the M cell, with "P" checked before "A"; the two tests
                        // cannot both match, so the order does not change the result.
                        if (getDay.split("/")[1].split("-")[0] != null && getDay.split("/")[1].split("-")[0].equalsIgnoreCase("P")) {

                            date1E.setText(getDay.split("/")[1].split("-")[0]);
                            date1E.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            date1E.setTextColor(context.getResources().getColor(R.color.white));

                        } else if (getDay.split("/")[1].split("-")[0] != null && getDay.split("/")[1].split("-")[0].equalsIgnoreCase("A")) {
                            date1E.setText(getDay.split("/")[1].split("-")[0]);
                            date1E.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            date1E.setTextColor(context.getResources().getColor(R.color.white));

                        } else if (getDay.split("/")[1] != null && !getDay.split("/")[1].equalsIgnoreCase("")) {
                            date1E.setText(getDay.split("/")[1]);
                            date1E.setTextColor(context.getResources().getColor(R.color.white));
                            date1E.setBackgroundColor(context.getResources().getColor(R.color.accent));
                        } else {
                            date1E.setText("-");
                            date1E.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    }
                }

            }
        }

    }

    /**
     * Holds each row's views, looked up once when the holder is created so binding does not search
     * the view tree.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        TextView tv_srno;
        TextView tv_yearMonth;
        LinearLayout ll;
        TextView tv_reportTeacherName, tv_reportDesignation, tv_reportContact;

        /**
         * One M cell per day 1 to 31; MethodForSetData receives the pair for each day.
         */
        TextView date1M, date2M, date3M, date4M, date5M, date6M, date7M, date8M, date9M, date10M,
                date11M, date12M, date13M, date14M, date15M, date16M, date17M, date18M, date19M,
                date20M, date21M, date22M, date23M, date24M, date25M, date26M, date27M, date28M,
                date29M, date30M, date31M;

        TextView date1E, date2E, date3E, date4E, date5E, date6E, date7E, date8E, date9E, date10E,
                date11E, date12E, date13E, date14E, date15E, date16E, date17E, date18E, date19E,
                date20E, date21E, date22E, date23E, date24E, date25E, date26E, date27E, date28E,
                date29E, date30E, date31E;
        TextView tv_traineeSchools, tv_totalWorkingDays, tv_totalPresentDays;

        public viewHolder(View itemView) {
            super(itemView);
            tv_srno = (TextView) itemView.findViewById(R.id.tv_srno);
            tv_yearMonth = (TextView) itemView.findViewById(R.id.tv_yearMonth);
            // The header block that onBindViewHolder shows only for the first row.
            ll = (LinearLayout) itemView.findViewById(R.id.ll);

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

            tv_traineeSchools = (TextView) itemView.findViewById(R.id.tv_traineeSchools);
            tv_totalWorkingDays = (TextView) itemView.findViewById(R.id.tv_totalWorkingDays);
            tv_totalPresentDays = (TextView) itemView.findViewById(R.id.tv_totalPresentDays);

        }
    }

}
