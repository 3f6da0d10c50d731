/*
 * Shows monthly attendance records in a RecyclerView, one report row per record, with a header
 * block only above the first row. Each bind reads trainee details from the local database for the
 * school name, fills the name, designation, contact and totals with "N/A" fallbacks, then calls
 * MethodForSetData once per day of the month to fill a morning cell and an evening cell. Each
 * day's entry string is split on "/" into morning and evening parts, and each part is split on "-"
 * into a prefix and a code; these pick the text and colors. Days listed in lstSunday show "S", and
 * days after today in the current month and year show "-". onBindViewHolder must set currentDay
 * and CurrentMonth before the per-day calls, because MethodForSetData reads them from fields.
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

/**
 * Adapter whose rows follow lstdata one to one; Month, Years and lstSunday apply to every row, so
 * all rows describe the same month.
 */
public class AdapterForTeacherMonthly_Report extends RecyclerView.Adapter<AdapterForTeacherMonthly_Report.viewHolder> {
    /**
     * Used to inflate rows, to open DataSources and to resolve color resources in
     * MethodForSetData.
     */
    Context context;
    /**
     * Holds the reference passed to the constructor, so the empty list set here is replaced as
     * soon as the constructor runs.
     */
    List<MonthlyAttendance> lstdata = new ArrayList<>();
    /**
     * Day numbers as strings, such as "7", that BindColor matches against the day argument of
     * MethodForSetData; it must be non-null before any bind.
     */
    List<String> lstSunday;
    /**
     * Month is the report's month as a number string, read both by the day-count branch in
     * onBindViewHolder and by the future-day check in MethodForSetData; currentDay and
     * CurrentMonth are refreshed on every bind.
     */
    String Month = "", currentDay, CurrentMonth, date;
    /**
     * Trainee details from the most recent bind; every row reads the same record, so the school
     * name is the same on every row.
     */
    Trainee Sa05details;

    /**
     * SelectedMonth and Years feed the header text, and Years is also compared with the current
     * calendar year in MethodForSetData, so it must be a plain four-digit year string for that
     * check to ever match.
     */
    String BlockName, UserLoginPersonName, UserDesigName, GrampanchayatName, SelectedMonth, Years, disName;

    /**
     * Stores the month in Month, the BLOCKNAME argument in SelectedMonth and the Year argument in
     * Years; the list arguments are kept by reference, not copied.
     */
    public AdapterForTeacherMonthly_Report(Context contx, List<MonthlyAttendance> l, List<String> lstSunday, String month, String Year, String BLOCKNAME, String perName) {
        this.context = contx;
        this.lstdata = l;
        this.lstSunday = lstSunday;
        this.Month = month;
        SelectedMonth = BLOCKNAME;
        Years = Year;

    }

    /**
     * One report row: header views, the five summary texts and two rows of 31 day cells, one for
     * the morning entry and one for the evening entry of each day.
     */
    public class viewHolder extends RecyclerView.ViewHolder {
        TextView tv_srno, tv_yearMonth, tv_reportTeacherName, tv_reportDesignation,
                tv_reportContact, tv_totalWorkingDays, tv_totalPresentDays;
        /**
         * Morning cells, where dateNM is the cell for day N; MethodForSetData receives each one
         * with its evening partner.
         */
        TextView date1M, date2M, date3M, date4M, date5M, date6M, date7M, date8M, date9M, date10M, date11M, date12M, date13M, date14M, date15M, date16M, date17M, date18M
                , date19M, date20M, date21M, date22M, date23M, date24M, date25M, date26M, date27M, date28M, date29M, date30M, date31M;

        /**
         * Evening cells, matched by day number with the morning cells above; MethodForSetData may
         * hide one of these when a code covers the whole day.
         */
        TextView date1E, date2E, date3E, date4E, date5E, date6E, date7E, date8E, date9E, date10E, date11E, date12E, date13E, date14E
                , date15E, date16E, date17E, date18E, date19E, date20E, date21E, date22E, date23E, date24E, date25E, date26E, date27E, date28E, date29E, date30E, date31E;
        /**
         * Header container that onBindViewHolder shows only for position 0 and hides for every
         * other row.
         */
        LinearLayout ll;
        TextView tv_traineeSchools;

        /**
         * Looks each view up once per holder so binds reuse the references; findViewById returns
         * null for an id missing from the inflated layout, and the later setText or setVisibility
         * on that field would then throw.
         */
        public viewHolder(View view) {
            super(view);
            tv_srno = (TextView) view.findViewById(R.id.tv_srno);
            tv_totalPresentDays = (TextView) view.findViewById(R.id.tv_totalPresentDays);
            tv_totalWorkingDays = (TextView) view.findViewById(R.id.tv_totalWorkingDays);
            tv_yearMonth = (TextView) view.findViewById(R.id.tv_yearMonth);
            ll = (LinearLayout) view.findViewById(R.id.ll);
            tv_reportTeacherName = (TextView) view.findViewById(R.id.tv_reportTeacherName);
            tv_reportDesignation = (TextView) view.findViewById(R.id.tv_reportDesignation);
            tv_reportContact = (TextView) view.findViewById(R.id.tv_reportContact);
            tv_totalWorkingDays = (TextView) view.findViewById(R.id.tv_totalWorkingDays);
            tv_totalPresentDays = (TextView) view.findViewById(R.id.tv_totalPresentDays);

            // The 31 morning cells; a layout without one of these ids makes the matching
            // MethodForSetData call throw.
            date1M = (TextView) view.findViewById(R.id.date1M);
            date2M = (TextView) view.findViewById(R.id.date2M);
            date3M = (TextView) view.findViewById(R.id.date3M);
            date4M = (TextView) view.findViewById(R.id.date4M);
            date5M = (TextView) view.findViewById(R.id.date5M);
            date6M = (TextView) view.findViewById(R.id.date6M);
            date7M = (TextView) view.findViewById(R.id.date7M);
            date8M = (TextView) view.findViewById(R.id.date8M);
            date9M = (TextView) view.findViewById(R.id.date9M);
            date10M = (TextView) view.findViewById(R.id.date10M);
            date11M = (TextView) view.findViewById(R.id.date11M);
            date12M = (TextView) view.findViewById(R.id.date12M);
            date13M = (TextView) view.findViewById(R.id.date13M);
            date14M = (TextView) view.findViewById(R.id.date14M);
            date15M = (TextView) view.findViewById(R.id.date15M);
            date16M = (TextView) view.findViewById(R.id.date16M);
            date17M = (TextView) view.findViewById(R.id.date17M);
            date18M = (TextView) view.findViewById(R.id.date18M);
            date19M = (TextView) view.findViewById(R.id.date19M);
            date20M = (TextView) view.findViewById(R.id.date20M);
            date21M = (TextView) view.findViewById(R.id.date21M);
            date22M = (TextView) view.findViewById(R.id.date22M);
            date23M = (TextView) view.findViewById(R.id.date23M);
            date24M = (TextView) view.findViewById(R.id.date24M);
            date25M = (TextView) view.findViewById(R.id.date25M);
            date26M = (TextView) view.findViewById(R.id.date26M);
            date27M = (TextView) view.findViewById(R.id.date27M);
            date28M = (TextView) view.findViewById(R.id.date28M);
            date29M = (TextView) view.findViewById(R.id.date29M);
            date30M = (TextView) view.findViewById(R.id.date30M);
            date31M = (TextView) view.findViewById(R.id.date31M);


            // The 31 evening cells, paired by number with the morning cells above.
            date1E = (TextView) view.findViewById(R.id.date1E);
            date2E = (TextView) view.findViewById(R.id.date2E);
            date3E = (TextView) view.findViewById(R.id.date3E);
            date4E = (TextView) view.findViewById(R.id.date4E);
            date5E = (TextView) view.findViewById(R.id.date5E);
            date6E = (TextView) view.findViewById(R.id.date6E);
            date7E = (TextView) view.findViewById(R.id.date7E);
            date8E = (TextView) view.findViewById(R.id.date8E);
            date9E = (TextView) view.findViewById(R.id.date9E);
            date10E = (TextView) view.findViewById(R.id.date10E);
            date11E = (TextView) view.findViewById(R.id.date11E);
            date12E = (TextView) view.findViewById(R.id.date12E);
            date13E = (TextView) view.findViewById(R.id.date13E);
            date14E = (TextView) view.findViewById(R.id.date14E);
            date15E = (TextView) view.findViewById(R.id.date15E);
            date16E = (TextView) view.findViewById(R.id.date16E);
            date17E = (TextView) view.findViewById(R.id.date17E);
            date18E = (TextView) view.findViewById(R.id.date18E);
            date19E = (TextView) view.findViewById(R.id.date19E);
            date20E = (TextView) view.findViewById(R.id.date20E);
            date21E = (TextView) view.findViewById(R.id.date21E);
            date22E = (TextView) view.findViewById(R.id.date22E);
            date23E = (TextView) view.findViewById(R.id.date23E);
            date24E = (TextView) view.findViewById(R.id.date24E);
            date25E = (TextView) view.findViewById(R.id.date25E);
            date26E = (TextView) view.findViewById(R.id.date26E);
            date27E = (TextView) view.findViewById(R.id.date27E);
            date28E = (TextView) view.findViewById(R.id.date28E);
            date29E = (TextView) view.findViewById(R.id.date29E);
            date30E = (TextView) view.findViewById(R.id.date30E);
            date31E = (TextView) view.findViewById(R.id.date31E);

            date1E = (TextView) view.findViewById(R.id.date1E);

            // Shows the school name taken from the trainee details, or "N/A".
            tv_traineeSchools = (TextView) view.findViewById(R.id.tv_traineeSchools);

        }
    }

    /**
     * Inflates one report row; every row uses the same layout, so viewType is not consulted.
     */
    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Passing parent with attachToRoot false lets the row get its layout params from the
        // RecyclerView without attaching it, since the RecyclerView adds the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.recyclerview_monthly_report_teacher_layout, parent, false);

        viewHolder v = new viewHolder(view);
        return v;
    }


    /**
     * Fills one row in a fixed order: serial number, trainee details from the database, header,
     * summary texts, then the current date fields, and last the day cells. Because holders are
     * recycled, every cell that is written here must be fully reset, which is why MethodForSetData
     * sets visibility and colors on each call.
     */
    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, final int position) {
        // Serial numbers are 1-based, so position 0 shows "1".
        holder.tv_srno.setText("" + (position + 1));
        // A new DataSources is made and opened on every bind, and it is closed again before any
        // view is filled.
        DataSources db = new DataSources(context);

        db.open();
        // May return null, which the checks below handle by keeping disName unchanged and showing
        // "N/A" for the school.
        Trainee sa05details = db.getTraineeDetails();
        // Copied into the field so that the school name check below reads the value from this
        // bind.
        Sa05details = sa05details;

        if (sa05details != null) {
            disName = sa05details.getDistrict_Name();
        }

        // Closed here, once the only read is done, so nothing below touches the database.
        db.close();

        // Header text takes the form "<SelectedMonth> , <Years>", built from the constructor's
        // BLOCKNAME and Year arguments.
        holder.tv_yearMonth.setText(SelectedMonth + " , " + Years);
        // Only the first row shows the header block, so the shared header appears once at the top
        // of the list; the else branch hides it again on recycled holders that once held position
        // 0.
        if (position == 0) {
            holder.ll.setVisibility(View.VISIBLE);
        } else {
            holder.ll.setVisibility(View.GONE);
        }

        // The school name comes from the trainee record, not from lstdata, so it is the same on
        // every row.
        if (Sa05details != null && !Sa05details.getSchoolName().equalsIgnoreCase("")) {
            holder.tv_traineeSchools.setText(Sa05details.getSchoolName());
        } else {
            holder.tv_traineeSchools.setText("N/A");
        }

        // This and the four checks below share one rule: a null or empty value shows "N/A";
        // otherwise the value is shown as it is.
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
        // Totals are shown as the strings stored in the record; nothing here counts the day cells
        // to derive them.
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

        // Assigns the field date; MethodForSetData's parameter of the same name shadows it, so the
        // per-day calls never read this value.
        date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(new Date());
        Calendar calNow = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to get the month number that MethodForSetData
        // compares with Month; for example, a Calendar.MONTH of 5 gives "6".
        CurrentMonth = (calNow.get(Calendar.MONTH) + 1) + "";
        // currentDay and CurrentMonth must be set before the per-day calls below, because
        // MethodForSetData reads them to decide which days are still in the future.
        currentDay = (calNow.get(Calendar.DAY_OF_MONTH)) + "";
        // Days 1 to 27 are filled for every month; days 28 to 31 are filled in the branch below
        // according to Month. Each call reads that day's entry from the same record.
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

        //Check 29 day and 30 day and 31 day
        if (Month != null && (Month.equalsIgnoreCase("4") || Month.equalsIgnoreCase("6") || Month.equalsIgnoreCase("9") || Month.equalsIgnoreCase("11"))) {
            //--30 days
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            // The 30-day branch leaves the day-31 cells as they were, so on a recycled holder they
            // keep whatever the last bind wrote into them.
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());

        } else if (Month != null && Month.equalsIgnoreCase("2")) {
            //--29 days
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            // Month "2" always gets days 28 and 29, because no leap-year check is made; the cells
            // for days 30 and 31 are not touched.
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());

        } else {
            //--31 days
            MethodForSetData("28", holder.date28M, holder.date28E, lstdata.get(position).getDay_28());
            // Every other Month value lands here, including null and forms such as "04", because
            // the checks above compare the exact strings "4", "6", "9", "11" and "2".
            MethodForSetData("29", holder.date29M, holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30", holder.date30M, holder.date30E, lstdata.get(position).getDay_30());
            MethodForSetData("31", holder.date31M, holder.date31E, lstdata.get(position).getDay_31());

        }

    }

    /**
     * One row per MonthlyAttendance entry; an empty list shows no rows, not even the header.
     */
    @Override
    public int getItemCount() {
        return lstdata.size();
    }

    /**
     * Returns 1 when the day string matches any lstSunday entry, ignoring case, and 0 otherwise,
     * by scanning the whole list; for example, lstSunday ["7", "14"] and date "14" gives 1, while
     * "07" would not match "7".
     */
    public int BindColor(String date) {
        for (String month : lstSunday) {
            if (date.equalsIgnoreCase(month)) {
                return 1;
            }
        }
        return 0;
    }

    // strHolidayDay holds the morning and evening entries separated by "/"
    public void MethodForSetData(String date, TextView monTV, TextView evnTV, String strHolidayDay) {
        // Both cells are made visible first because an earlier bind of this recycled holder may
        // have hidden the evening cell; the branches below hide it again only when the current
        // entry calls for it.
        monTV.setVisibility(View.VISIBLE);
        evnTV.setVisibility(View.VISIBLE);
        // Days after today in the current month show "-" in both cells. Month, currentDay and
        // CurrentMonth must all be numeric strings here, or parseInt throws NumberFormatException;
        // a null Month also throws. The month and year are compared, so for example day 20
        // viewed on the 15th shows "-" when Month and Years are the current ones.
        if ((Integer.parseInt(date) > Integer.parseInt(currentDay) && Integer.parseInt(Month) == Integer.parseInt(CurrentMonth) && String.valueOf(Calendar.getInstance().get(Calendar.YEAR)).equals(Years))
        ) {
            // Future days get only their text set; their colors stay as the last bind left them.
            monTV.setText("-");
            evnTV.setText("-");
        } else {
            // The expected entry format is "<morning>/<evening>", and each half is
            // "<prefix>-<code>" or a bare "-". A null entry, or one without "/", shows "-" in
            // both cells, in black on white.
            if (strHolidayDay != null && strHolidayDay.contains("/")) {

                // A morning part without "-" skips all morning styling, so the cell keeps its
                // previous text and colors; for example, "/P-EL" leaves an empty morning part and
                // only the evening is filled.
                if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].contains("-")) {
                    // A Sunday takes priority over any prefix or code in the morning part; the
                    // evening cell is hidden, so the "S" cell stands for the whole day.
                    if (BindColor(date) == 1) {
                        monTV.setText("S");
                        monTV.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        monTV.setTextColor(context.getResources().getColor(R.color.white));
                        evnTV.setVisibility(View.GONE);
                    } else {
                        // A bare "-" must be caught before any split on "-", because
                        // "-".split("-") returns an empty array, and indexing [0] on it would
                        // throw.
                        if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].equalsIgnoreCase("-")) {
                            monTV.setText(strHolidayDay.split("/")[0]);
                            monTV.setTextColor(context.getResources().getColor(R.color.black));
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[0].split("-")[0] != null && strHolidayDay.split("/")[0].split("-")[0].equalsIgnoreCase("A")) {
                            // Prefix "A" shows the letter on lwpback; for example, "A-" splits to
                            // ["A"], shows "A" here, and then skips the code chain below.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[0]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[0].split("-")[0] != null && strHolidayDay.split("/")[0].split("-")[0].equalsIgnoreCase("P")) {
                            // Prefix "P" shows the letter on light_green_table_row with white
                            // text.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[0]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // Any other prefix shows the whole morning part, code included, on the
                            // accent color; for example, "X-" shows "X-". A known code below can
                            // then replace this text.
                            if (strHolidayDay.split("/")[0] != null && !strHolidayDay.split("/")[0].equalsIgnoreCase("")) {
                                monTV.setText(strHolidayDay.split("/")[0]);
                                monTV.setTextColor(context.getResources().getColor(R.color.white));
                                monTV.setBackgroundColor(context.getResources().getColor(R.color.accent));
                            } else {
                                monTV.setText("-");
                                monTV.setTextColor(context.getResources().getColor(R.color.black));
                                monTV.setBackgroundColor(context.getResources().getColor(R.color.white));
                            }
                        }
                        // This chain runs after the prefix step above and overrides its text and
                        // colors whenever the part after "-" is a known code. Codes not listed
                        // keep the prefix styling. For example, "P-EL" shows "P" on yellow, and
                        // "A-ML" shows "ML" on ogdback. An entry with nothing after the first
                        // "-" keeps the prefix styling as well.
                        if (strHolidayDay.split("/")[0].split("-").length < 2) {
                            // No code follows the "-", so there is nothing to override.
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("EL")) {
                            // EL keeps the prefix as text and only changes the colors; for
                            // example, "A-EL" first shows "A" on lwpback, and this branch then
                            // repaints it yellow with holo_blue_dark text.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[0]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                            monTV.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("G")) {
                            // G also keeps the prefix text, with the same background as a plain
                            // "P" but holo_blue_dark text instead of white.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[0]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            monTV.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("ML")) {
                            // From ML onward, most branches show the code itself instead of the
                            // prefix; for example, "P-ML" shows "ML".
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.ogdback));
                            monTV.setTextColor(context.getResources().getColor(R.color.black));
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("CL")) {
                            // CL shows the code on orange with white text, and the evening cell
                            // stays visible.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.orange));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("Marriage")) {
                            // This branch and every branch below hide the evening cell, so one
                            // morning cell represents the day, whatever the evening part holds.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("Paternity")) {
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.black54));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("MTL")) {
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.highlighto));
                            monTV.setTextColor(context.getResources().getColor(R.color.black));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("LWP")) {
                            // LWP is the exception that shows the prefix instead of the code, for
                            // example "A" for "A-LWP", on the same lwpback color used for an "A"
                            // prefix.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[0]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("OGD")) {
                            // OGD, DT and CCL share one style: the code on holidayback with white
                            // text.
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("DT")) {
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[0] != null && strHolidayDay.split("/")[0].split("-")[1] != null && strHolidayDay.split("/")[0].split("-")[1].equalsIgnoreCase("CCL")) {
                            monTV.setText(strHolidayDay.split("/")[0].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        }

                    }
                }
                // An entry with nothing after "/" leaves the evening cell as it is. Any cell
                // hidden by the morning branch (Sunday or a full-day code) stays hidden, because
                // nothing below sets evnTV back to VISIBLE.
                if (strHolidayDay.split("/").length > 1 && strHolidayDay.split("/")[1].contains("-")) {
                    // If the morning part already hid the evening cell for a Sunday, this text is
                    // set on a hidden view and stays out of sight.
                    if (BindColor(date) == 1) {
                        evnTV.setText("S");
                        evnTV.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        evnTV.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        // Same guard as the morning part: a bare "-" is handled before splitting,
                        // since splitting it yields an empty array.
                        if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].equalsIgnoreCase("-")) {
                            evnTV.setText(strHolidayDay.split("/")[1]);
                            evnTV.setTextColor(context.getResources().getColor(R.color.black));
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[1].split("-")[0] != null && strHolidayDay.split("/")[1].split("-")[0].equalsIgnoreCase("P")) {
                            // The evening prefix colors match the morning ones: "P" on
                            // light_green_table_row and "A" on lwpback, both with white text.
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[0]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            evnTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[1].split("-")[0] != null && strHolidayDay.split("/")[1].split("-")[0].equalsIgnoreCase("A")) {
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[0]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            evnTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // Any other prefix shows the whole evening part on the accent color,
                            // until a known code below replaces it.
                            if (strHolidayDay.split("/")[1] != null && !strHolidayDay.split("/")[1].equalsIgnoreCase("")) {
                                evnTV.setText(strHolidayDay.split("/")[1]);
                                evnTV.setTextColor(context.getResources().getColor(R.color.white));
                                evnTV.setBackgroundColor(context.getResources().getColor(R.color.accent));
                            } else {
                                evnTV.setText("-");
                                evnTV.setBackgroundColor(context.getResources().getColor(R.color.white));
                            }
                        }
                        // The code chain runs after the prefix step and overrides its text and
                        // colors for known codes, as in the morning part; an evening part with
                        // nothing after its first "-", such as "P-", keeps the prefix styling.
                        if (strHolidayDay.split("/")[1].split("-").length < 2) {
                            // No code follows the "-", so there is nothing to override.
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("EL")) {
                            // EL and G keep the prefix text and only change colors, the same as in
                            // the morning chain.
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[0]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                            evnTV.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("G")) {
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[0]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            evnTV.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("ML")) {
                            // ML and CL show the code with the same colors as in the morning
                            // chain; for example, "A-CL" shows "CL" on orange.
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.ogdback));
                            evnTV.setTextColor(context.getResources().getColor(R.color.black));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("CL")) {
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.orange));
                            evnTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("Marriage")) {
                            // Marriage, Paternity and MTL show the code in the evening cell, and
                            // these branches do not change its visibility.
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            evnTV.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("Paternity")) {
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.black54));
                            evnTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("MTL")) {
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.highlighto));
                            evnTV.setTextColor(context.getResources().getColor(R.color.holo_blue_dark));
                        } else if (strHolidayDay.split("/")[1].contains("-") && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("LWP")) {
                            // LWP shows the prefix, for example "A", on lwpback with white text.
                            evnTV.setText(strHolidayDay.split("/")[1].split("-")[0]);
                            evnTV.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            evnTV.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("OGD")) {
                            monTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("DT")) {
                            monTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        } else if (strHolidayDay.split("/")[1] != null && strHolidayDay.split("/")[1].split("-")[1] != null && strHolidayDay.split("/")[1].split("-")[1].equalsIgnoreCase("CCL")) {
                            monTV.setText(strHolidayDay.split("/")[1].split("-")[1]);
                            monTV.setBackgroundColor(context.getResources().getColor(R.color.holidayback));
                            monTV.setTextColor(context.getResources().getColor(R.color.white));
                            evnTV.setVisibility(View.GONE);
                        }


                    }

                }
            } else {
                // Both cells get their text and both colors reset, so a recycled holder shows no
                // colors left over from an earlier row.
                monTV.setText("-");
                monTV.setBackgroundColor(context.getResources().getColor(R.color.white));
                monTV.setTextColor(context.getResources().getColor(R.color.black));
                evnTV.setText("-");
                evnTV.setBackgroundColor(context.getResources().getColor(R.color.white));
                evnTV.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }


}
