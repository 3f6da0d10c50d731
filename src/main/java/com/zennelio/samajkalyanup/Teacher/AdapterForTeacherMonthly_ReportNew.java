/*
 * Shows one month of attendance in a RecyclerView, one row per MonthlyAttendance record, each row
 * holding teacher details and a grid of day cells from 1 to 31 with two text cells per day.
 * onBindViewHolder fills the text fields, using "N/A" where a value is null or empty, and shows
 * the shared header block only on the first row. It then stores today's day and month in fields
 * and calls MethodForSetData once per day of the selected month. MethodForSetData splits each day
 * string on "/", colours each half by its status letter, and asks BindColor whether the day is a
 * Sunday. The fields currentDay and CurrentMonth must be set before MethodForSetData runs, because
 * it reads them instead of taking them as arguments.
 */
package com.zennelio.samajkalyanup.Teacher;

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

public class AdapterForTeacherMonthly_ReportNew extends RecyclerView.Adapter<AdapterForTeacherMonthly_ReportNew.viewHolder> {

    /**
     * Replaced by the constructor's list; the adapter keeps that reference, so row count and
     * content follow whatever the caller later does to that list.
     */
    List<MonthlyAttendance> lstdata = new ArrayList<>();
    Context context;
    /**
     * Day-of-month strings that BindColor compares against "1" to "31"; entries must use the same
     * form, so "7" matches day 7 but "07" does not.
     */
    List<String> lstSunday;
    /**
     * Month is the numeric month ("1" to "12") used both for the month-length choice and for the
     * future-day check; SelectedMonth is only shown as a label. Years is compared as a string with
     * the current calendar year. currentDay and CurrentMonth are rewritten on every bind.
     */
    String UserLoginPersonName, UserDesigName, date, currentDay, CurrentMonth, Month, SelectedMonth, Years, value;
    Trainee Sa05details;
    String GrampanchayatName, BlockName, disName;

    /**
     * Stores the arguments as given. lstSunday must be non-null, since BindColor iterates it for
     * every day cell that reaches the status branch.
     */
    public AdapterForTeacherMonthly_ReportNew(Context context, List<MonthlyAttendance> lstdata, List<String> lstSunday, String month, String years, String SelectedMonth, String value) {
        this.context = context;
        this.lstdata = lstdata;
        this.lstSunday = lstSunday;
        Month = month;
        this.SelectedMonth = SelectedMonth;
        this.Years = years;
        this.value = value;
    }

    /**
     * Inflates the row with the parent for layout parameters but attachToRoot false, because
     * RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public AdapterForTeacherMonthly_ReportNew.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.newview, parent, false);
        viewHolder viewHolder = new viewHolder(view);
        return viewHolder;
    }

    /**
     * Rebinds every field on each call, since a recycled holder still carries the text, colours
     * and visibility from the row it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, final int position) {

        // Serial number is 1-based: position 0 shows "1".
        holder.tv_srno.setText(position + 1 + "");

        // Trainee details are read from the local database on every bind; the connection is opened
        // and closed around the single query.
        DataSources db = new DataSources(context);
        db.open();
        Sa05details = db.getTraineeDetails();
        if (Sa05details != null) {
            disName = Sa05details.getDistrict_Name();
        }
        db.close();

        holder.tv_yearMonth.setText(SelectedMonth + " , " + Years);

        // The header block is shown on the first row only and hidden on all others, so the month,
        // year and school appear once at the top of the list.
        if (position == 0) {
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

        // School name comes from the locally stored trainee, not from the row's record, so every
        // row shows the same school.
        if (Sa05details != null && !Sa05details.getSchoolName().equalsIgnoreCase("")) {
            holder.tv_traineeSchools.setText(Sa05details.getSchoolName());
        } else {
            holder.tv_traineeSchools.setText("N/A");
        }

        // Each detail field falls back to "N/A" when null or empty; the same pattern repeats for
        // office, designation, contact and the two totals.
        if (lstdata.get(position).getTeacherName() != null && !lstdata.get(position).getTeacherName().equalsIgnoreCase("")) {
            holder.tv_reportTeacherName.setText(lstdata.get(position).getTeacherName());
        } else {
            holder.tv_reportTeacherName.setText("N/A");
        }

        if (lstdata.get(position).getOffice_name() != null && !lstdata.get(position).getOffice_name().equalsIgnoreCase("")) {
            holder.tv_reportOfficename.setText(lstdata.get(position).getOffice_name());
        } else {
            holder.tv_reportOfficename.setText("N/A");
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
        // Totals are shown as delivered in the record; they are not recomputed from the day cells
        // below.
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

        // Today's day and month are captured here because MethodForSetData compares each day
        // number with them to blank out days that have not happened yet.
        date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(new Date());
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to match the "1" to "12" form of Month; for
        // example June gives "6".
        CurrentMonth = "" + (c.get(Calendar.MONTH) + 1);
        currentDay = "" + c.get(Calendar.DAY_OF_MONTH);

        // Days 1 to 27 exist in every month and are always filled; days 28 to 31 depend on Month
        // below.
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


        // Months 4, 6, 9 and 11 fill days 28 to 30. February ("2") fills 28 and 29 whatever the
        // year, and any other value, including null, fills 28 to 31. Day cells past the chosen
        // range are not touched in this bind.
        if (Month != null && (Month.equalsIgnoreCase("4") || Month.equalsIgnoreCase("6") || Month.equalsIgnoreCase("9") || Month.equalsIgnoreCase("11"))) {
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());

        } else {
            if (Month != null && Month.equalsIgnoreCase("2")) {
                MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
                MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());

            } else {
                MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
                MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
                MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());
                MethodForSetData("31", holder.date31M, holder.date31E, lstdata.get(position).getDay_31());
            }
        }
    }

    /**
     * One row per attendance record; an empty list shows no rows, and with it no header block.
     */
    @Override
    public int getItemCount() {
        return lstdata.size();
    }

    /**
     * Looks up every cell of the row once when the holder is created, so binding only sets text
     * and colours. Each day has a pair of cells named with the day number and an M or E suffix,
     * which receive the parts before and after "/" of that day's value.
     */
    public class viewHolder extends RecyclerView.ViewHolder {

        TextView tv_reportTeacherName, tv_reportContact, date1M, date2M, date3M, date4M, date5M, date6M, date7M, date8M, tv_traineeSchools,
                date9M, date10M, date11M, date12M,
                date13M, date14M, date15M, date16M, date17M, date18M, date19M, date20M, date21M, date22M,
                date23M, date24M, date25M, date26M, date27M, date28M, date29M, date30M, date31M, date1E, date2E, date3E, date4E,
                date5E, date6E, date7E, date8E, date9E, date10E, date11E, date12E, date13E, date14E, date15E, date16E, date17E, date18E, date19E,
                date20E, date21E, date22E, date23E, date24E, date25E, date26E, date27E, date28E, date29E, date30E, date31E;
        /**
         * ll is the header container toggled by position; tv_yearMonth, tv_traineeSchools and the
         * totals sit alongside it in the same row layout.
         */
        TextView tv_yearMonth, tv_srno, tv_reportDesignation, tv_reportOfficename, view;
        LinearLayout lltv_reportOfficename, ll;

        TextView tv_totalWorkingDays, tv_totalPresentDays;

        public viewHolder(View itemView) {
            super(itemView);

            view = itemView.findViewById(R.id.view);
            tv_reportOfficename = itemView.findViewById(R.id.tv_reportOfficename);
            lltv_reportOfficename = itemView.findViewById(R.id.lltv_reportOfficename);
            tv_srno = itemView.findViewById(R.id.tv_srno);
            tv_yearMonth = itemView.findViewById(R.id.tv_yearMonth);
            ll = itemView.findViewById(R.id.ll);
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
            tv_traineeSchools = itemView.findViewById(R.id.tv_traineeSchools);

            tv_totalWorkingDays = itemView.findViewById(R.id.tv_totalWorkingDays);
            tv_totalPresentDays = itemView.findViewById(R.id.tv_totalPresentDays);

        }
    }

    /**
     * Returns 1 when day equals any entry of lstSunday, ignoring case, and 0 otherwise, including
     * when the list is empty. For example, with lstSunday ["7", "14"], "14" gives 1 and "15" gives
     * 0.
     */
    public int BindColor(String day) {
        for (String sunday : lstSunday) {
            if (day.equalsIgnoreCase(sunday)) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Fills the two cells for one day from a string of the form "first/second", where each half is
     * "-" alone or a status token followed by "-" and more text. day must be a numeric string, and
     * currentDay, CurrentMonth and Month must be numeric whenever the future-day check reaches
     * them.
     */
    public void MethodForSetData(String day, TextView M, TextView E, String data) {
        // Both cells are made visible first because the Sunday branch below may hide E, and a
        // recycled holder could otherwise keep E hidden for a non-Sunday day.
        M.setVisibility(View.VISIBLE);
        E.setVisibility(View.VISIBLE);

        // Blanks a day that is later than today in the current month and year. For example, on the
        // 15th of June with Month "6" and the current year, day "16" shows "-" in both cells.
        // Because of short-circuiting, Month and CurrentMonth are only parsed when the day is
        // already past today's day number.
        if (Integer.parseInt(day) > Integer.parseInt(currentDay) && Integer.parseInt(Month) == Integer.parseInt(CurrentMonth) && String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(Years)) {
            M.setText("-");
            E.setText("-");
        } else {
            // Null values and values without "/" go to the final else, which shows "-" on white in
            // both cells.
            if (data != null && data.contains("/")) {
                // The first cell is updated only when the part before "/" contains "-"; otherwise
                // M is left exactly as it was.
                if (data.split("/")[0] != null && data.split("/")[0].contains("-")) {
                    // A Sunday overrides the stored status: M shows "S" on blue and E is hidden
                    // for that day.
                    if (BindColor(day) == 1) {
                        M.setText("S");
                        M.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        M.setTextColor(context.getResources().getColor(R.color.white));
                        E.setVisibility(View.GONE);
                    } else {
                        // The checks run in order: a bare "-" first, then the token before the
                        // first "-". For "A-xyz" the token is "A" and gets the lwpback colour; for
                        // "P-xyz" it is "P" and gets light green.
                        if (data.split("/")[0] != null && data.split("/")[0].equalsIgnoreCase("-")) {
                            M.setText(data.split("/")[0]);
                            M.setTextColor(context.getResources().getColor(R.color.black));
                            M.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[0].split("-")[0] != null && data.split("/")[0].split("-")[0].equalsIgnoreCase("A")) {
                            M.setText(data.split("/")[0].split("-")[0]);
                            M.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            M.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[0].split("-")[0] != null && data.split("/")[0].split("-")[0].equalsIgnoreCase("P")) {
                            M.setText(data.split("/")[0].split("-")[0]);
                            M.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            M.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[0] != null && !data.split("/")[0].equalsIgnoreCase("")) {
                            M.setText(data.split("/")[0]);
                            M.setTextColor(context.getResources().getColor(R.color.white));
                            M.setBackgroundColor(context.getResources().getColor(R.color.accent));
                        } else {
                            M.setText("-");
                            M.setTextColor(context.getResources().getColor(R.color.black));
                            M.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    }
                }
                // The second part is checked separately and only when it exists and contains "-".
                // String.split drops trailing empty strings, so "P-x/" has length 1 and leaves E
                // untouched.
                if (data.split("/").length > 1 && data.split("/")[1].contains("-")) {
                    // On a Sunday, E also gets "S" on blue, but it stays hidden if the first part
                    // has already taken the Sunday branch and set E to GONE.
                    if (BindColor(day) == 1) {
                        E.setText("S");
                        E.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        E.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        // Same order as for the first part, except "P" is tested before "A"; since
                        // the two tokens differ, the order does not change the result. For
                        // "P-a/A-b", M shows "P" on light green and E shows "A" on lwpback.
                        if (data.split("/")[1] != null && data.split("/")[1].equalsIgnoreCase("-")) {
                            E.setText(data.split("/")[1]);
                            E.setTextColor(context.getResources().getColor(R.color.black));
                            E.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[1].split("-")[0] != null && data.split("/")[1].split("-")[0].equalsIgnoreCase("P")) {
                            E.setText(data.split("/")[1].split("-")[0]);
                            E.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            E.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[1].split("-")[0] != null && data.split("/")[1].split("-")[0].equalsIgnoreCase("A")) {
                            E.setText(data.split("/")[1].split("-")[0]);
                            E.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            E.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[1] != null && !data.split("/")[1].equalsIgnoreCase("")) {
                            E.setText(data.split("/")[1]);
                            E.setTextColor(context.getResources().getColor(R.color.white));
                            E.setBackgroundColor(context.getResources().getColor(R.color.accent));
                        } else {
                            // Only text and background are set here; E keeps whatever text colour
                            // it had before.
                            E.setText("-");
                            E.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    }
                }
            } else {
                // Without a "/", neither half can be parsed, so both cells are reset to "-" in
                // black on white, including the colours, so nothing is left over from a recycled
                // row.
                M.setText("-");
                M.setBackgroundColor(context.getResources().getColor(R.color.white));
                M.setTextColor(context.getResources().getColor(R.color.black));
                E.setText("-");
                E.setBackgroundColor(context.getResources().getColor(R.color.white));
                E.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }


}
