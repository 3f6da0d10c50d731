/*
 * Fills a RecyclerView with one monthly attendance row per MonthlyAttendance record. Each row has
 * a header block on the first row only, contact and total fields that fall back to "N/A", and a
 * morning and an evening cell for each day of the month. onBindViewHolder reads the school from
 * DataSources on every bind and stores today's day and month in fields. It then calls
 * MethodForSetData once per day; that method reads those fields, so they must be set first. Each
 * day's value is split at "/" into a morning and an evening part, and the letter before "-" picks
 * the text and colour. Days listed in lstSunday show a blue "S", and later days of the current
 * month stay "-".
 */
package com.zennelio.samajkalyanup.KGBV_AttendanceWork;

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

public class AdapterForStudentMonthly_Report  extends RecyclerView.Adapter<AdapterForStudentMonthly_Report.viewHolder> {
    Context context ;
    /**
     * The constructor replaces this list, and getItemCount returns its size, so there is one row
     * per record.
     */
    List<MonthlyAttendance> lstdata = new ArrayList<>();
    /**
     * Entries are compared with the day numbers "1" to "31" that onBindViewHolder passes, so they
     * must be unpadded: "07" never matches day "7".
     */
    List<String > lstSunday;
    /**
     * Re-read from the database on every bind rather than once in the constructor.
     */
    Trainee Sa05details;
    String disName ;
    /**
     * Numeric month as text. It picks how many day cells are bound and is parsed as an int in the
     * future-day check.
     */
    String Month;
    /**
     * Set in onBindViewHolder just before the per-day calls and read by MethodForSetData, so that
     * method must not run before a bind has set them.
     */
    String  CurrentMonth ;
    /**
     * year is compared as text with the current calendar year, and monthss is only shown in the
     * header.
     */
    String currentDay; String year; String date; String monthss;
    /**
     * Keeps the passed lists themselves, so changes the caller makes to them show up on the next
     * bind.
     */
    public AdapterForStudentMonthly_Report(Context context, List<MonthlyAttendance> lstdata, List<String> lstSunday, String month, String year, String monthss) {
        this.context = context;
        this.lstdata = lstdata;
        this.lstSunday = lstSunday;
        this.Month = month;
        this.monthss = monthss;
        this.year = year;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_monthly_report_student_layout, parent, false);


        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {

        // Serial numbers are 1-based: position 0 shows "1".
        holder.tv_srno.setText(position+1+"");

        // The database is opened and closed inside each bind. getTraineeDetails takes no row
        // argument, so every row shows the same school.
        DataSources ds = new DataSources(context);
        ds.open();
        Sa05details = ds.getTraineeDetails();
        if (Sa05details != null)
        {
            disName  = Sa05details.getDistrict_Name();
        }
        ds.close();

        // Only the first row shows the header block. The GONE branch matters because a recycled
        // holder that once showed row 0 would otherwise keep it visible.
        if (position == 0)
        {
            holder.ll.setVisibility(View.VISIBLE);
        }
        else
            holder.ll.setVisibility(View.GONE);


        // Header text is monthss, then " , ", then year, with no other formatting.
        holder.tv_yearMonth.setText(monthss+" , "+year);

        // Shows "N/A" when there is no trainee record or the school name is empty.
        if(Sa05details!=null && !Sa05details.getSchoolName().equalsIgnoreCase("")){
            holder.tv_traineeSchools.setText(Sa05details.getSchoolName());
        }else{
            holder.tv_traineeSchools.setText("N/A");
        }

        // Each text field below follows the same rule: null or empty gives "N/A", so a cell is
        // never left blank.
        if(lstdata.get(position).getTeacherName()!=null && !lstdata.get(position).getTeacherName().equalsIgnoreCase("")){
            holder.tv_reportTeacherName.setText(lstdata.get(position).getTeacherName());
        }else{
            holder.tv_reportTeacherName.setText("N/A");
        }
        if(lstdata.get(position).getDesignation()!=null && !lstdata.get(position).getDesignation().equalsIgnoreCase("")){
            holder.tv_reportDesignation.setText(lstdata.get(position).getDesignation());
        }else{
            holder.tv_reportDesignation.setText("N/A");
        }
        if(lstdata.get(position).getMobileNo()!=null && !lstdata.get(position).getMobileNo().equalsIgnoreCase("")){
            holder.tv_reportContact.setText(lstdata.get(position).getMobileNo());
        }else{
            holder.tv_reportContact.setText("N/A");
        }
        // The totals are shown as stored and are not counted from the day cells below.
        if(lstdata.get(position).getTotalPresent()!=null && !lstdata.get(position).getTotalPresent().equalsIgnoreCase("")){
            holder.tv_totalPresentDays.setText(lstdata.get(position).getTotalPresent());
        }else{
            holder.tv_totalPresentDays.setText("N/A");
        }
        if(lstdata.get(position).getTotalWorkingDay()!=null && !lstdata.get(position).getTotalWorkingDay().equalsIgnoreCase("")){
            holder.tv_totalWorkingDays.setText(lstdata.get(position).getTotalWorkingDay());
        }else{
            holder.tv_totalWorkingDays.setText("N/A");
        }

        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the same numbering as Month; in
        // the sixth month CurrentMonth is "6".
        date = new SimpleDateFormat("dd/MM/yyyy", new Locale("en")).format(new Date());
        Calendar c = Calendar.getInstance();
        CurrentMonth = c.get(Calendar.MONTH)+1+"";
        currentDay = c.get(Calendar.DAY_OF_MONTH)+"";

        // Days 1 to 27 are bound in every month; the branches below add the rest.
        MethodForSetData("1",holder.date1M,holder.date1E, lstdata.get(position).getDay_1());
        MethodForSetData("2",holder.date2M,holder.date2E, lstdata.get(position).getDay_2());
        MethodForSetData("3",holder.date3M,holder.date3E, lstdata.get(position).getDay_3());
        MethodForSetData("4",holder.date4M,holder.date4E, lstdata.get(position).getDay_4());
        MethodForSetData("5",holder.date5M,holder.date5E, lstdata.get(position).getDay_5());
        MethodForSetData("6",holder.date6M,holder.date6E, lstdata.get(position).getDay_6());
        MethodForSetData("7",holder.date7M,holder.date7E, lstdata.get(position).getDay_7());
        MethodForSetData("8",holder.date8M,holder.date8E, lstdata.get(position).getDay_8());
        MethodForSetData("9",holder.date9M,holder.date9E, lstdata.get(position).getDay_9());
        MethodForSetData("10",holder.date10M,holder.date10E, lstdata.get(position).getDay_10());
        MethodForSetData("11",holder.date11M,holder.date11E, lstdata.get(position).getDay_11());
        MethodForSetData("12",holder.date12M,holder.date12E, lstdata.get(position).getDay_12());
        MethodForSetData("13",holder.date13M,holder.date13E, lstdata.get(position).getDay_13());
        MethodForSetData("14",holder.date14M,holder.date14E, lstdata.get(position).getDay_14());
        MethodForSetData("15",holder.date15M,holder.date15E, lstdata.get(position).getDay_15());
        MethodForSetData("16",holder.date16M,holder.date16E, lstdata.get(position).getDay_16());
        MethodForSetData("17",holder.date17M,holder.date17E, lstdata.get(position).getDay_17());
        MethodForSetData("18",holder.date18M,holder.date18E, lstdata.get(position).getDay_18());
        MethodForSetData("19",holder.date19M,holder.date19E, lstdata.get(position).getDay_19());
        MethodForSetData("20",holder.date20M,holder.date20E, lstdata.get(position).getDay_20());
        MethodForSetData("21",holder.date21M,holder.date21E, lstdata.get(position).getDay_21());
        MethodForSetData("22",holder.date22M,holder.date22E, lstdata.get(position).getDay_22());
        MethodForSetData("23",holder.date23M,holder.date23E, lstdata.get(position).getDay_23());
        MethodForSetData("24",holder.date24M,holder.date24E, lstdata.get(position).getDay_24());
        MethodForSetData("25",holder.date25M,holder.date25E, lstdata.get(position).getDay_25());
        MethodForSetData("26",holder.date26M,holder.date26E, lstdata.get(position).getDay_26());
        MethodForSetData("27",holder.date27M,holder.date27E, lstdata.get(position).getDay_27());

        // Thirty-day months. The test compares text, so "04" fails it and falls to the last
        // branch, which binds 31 days.
        if (Month != null && (Month.equalsIgnoreCase("4") || Month.equalsIgnoreCase("6") || Month.equalsIgnoreCase("9") || Month.equalsIgnoreCase("11")))
        {
            MethodForSetData("28",holder.date28M,holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29",holder.date29M,holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30",holder.date30M,holder.date30E, lstdata.get(position).getDay_30());

        }
        else if (Month != null && Month.equalsIgnoreCase("2"))
        {
            // February binds days 28 and 29 in every year, and day 29 shows whatever getDay_29
            // holds.
            MethodForSetData("28",holder.date28M,holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29",holder.date29M,holder.date29E, lstdata.get(position).getDay_29());
        }
        else {
            // Any other month, including a null Month, binds all 31 days.
            MethodForSetData("28",holder.date28M,holder.date28E, lstdata.get(position).getDay_28());
            MethodForSetData("29",holder.date29M,holder.date29E, lstdata.get(position).getDay_29());
            MethodForSetData("30",holder.date30M,holder.date30E, lstdata.get(position).getDay_30());
            MethodForSetData("31",holder.date31M,holder.date31E, lstdata.get(position).getDay_31());
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals the number of records given to the constructor.
        return lstdata.size();
    }

    /**
     * Returns 1 when day equals any lstSunday entry, ignoring case, and 0 otherwise; an empty list
     * gives 0. The loop does not stop at the first match, but the result is the same.
     */
    public int BindColor(String day )
    {
        int flag =  0  ;
        for (String d : lstSunday)
        {
            if (day.equalsIgnoreCase(d))
                flag =  1;
        }
        return flag;
    }

    /**
     * date is the day number as text ("1" to "31"), tvM and tvE are that day's morning and evening
     * cells, and data is the record's raw value for the day.
     */
    public void MethodForSetData(String date ,TextView tvM , TextView tvE, String data )
    {
        // Visibility is restored because a Sunday bind hides the evening cell, and holders are
        // reused for other rows.
        tvM.setVisibility(View.VISIBLE);
        tvE.setVisibility(View.VISIBLE);
        // Both cells start as a black "-" on white, so nothing from an earlier bind remains.
        tvM.setText("-");
        tvE.setText("-");
        tvM.setTextColor(context.getResources().getColor(R.color.black));
        tvE.setTextColor(context.getResources().getColor(R.color.black));
        tvM.setBackgroundColor(context.getResources().getColor(R.color.white));
        tvE.setBackgroundColor(context.getResources().getColor(R.color.white));


        // All three tests must hold for a day to count as future. Example: with currentDay "15",
        // CurrentMonth "6", Month "6" and the current year, day "16" stays "-" whatever data
        // holds, while day "15" is drawn. Month is parsed only when the day is past today.
        if (Integer.parseInt(date) > Integer.parseInt(currentDay) && Integer.parseInt(Month) == Integer.parseInt(CurrentMonth)
                && (Calendar.getInstance().get(Calendar.YEAR) + "").equals(year))
        {
            // Repeats the reset values, so a future day keeps a plain "-" in both cells.
            tvM.setText("-");
            tvE.setText("-");
        }
        else {
            // Only data containing "/" is split into the two halves. An empty part after the "/"
            // leaves the evening cell as "-".
            if (data != null && data.contains("/"))
            {

                //tvM=======>
                if (data.split("/")[0] != null && data.split("/")[0].contains("-")) {

                    // Reached only when the morning part contains "-": a bare "P" leaves the cell
                    // as "-". On a Sunday the morning cell shows a blue "S" and the evening cell
                    // is hidden, so the day reads as one cell.
                    if (BindColor(date) == 1)
                    {
                        tvM.setText("S");
                        tvM.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        tvM.setTextColor(context.getResources().getColor(R.color.white));
                        tvE.setVisibility(View.GONE);
                    }
                    else {
                        // A morning part that is exactly "-" shows "-" in black on white.
                        if (data.split("/")[0] != null && data.split("/")[0].equalsIgnoreCase("-")) {
                            tvM.setText(data.split("/")[0]);
                            tvM.setTextColor(context.getResources().getColor(R.color.black));
                            tvM.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[0].split("-")[0] != null && data.split("/")[0].split("-")[0].equalsIgnoreCase("A")) {
                            // The text before the first "-" picks the mark: for "A-x/P-y" the
                            // morning cell shows "A" on lwpback and the evening cell "P" on light
                            // green.
                            tvM.setText(data.split("/")[0].split("-")[0]);
                            tvM.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            tvM.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[0].split("-")[0] != null && data.split("/")[0].split("-")[0].equalsIgnoreCase("P")) {
                            // "P", in either case, gives the present colour with white text.
                            tvM.setText(data.split("/")[0].split("-")[0]);
                            tvM.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            tvM.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // Any other letter shows "-"; the text colour stays black from the
                            // reset.
                            tvM.setText("-");
                            tvM.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    }
                }

                //=================tvE==========
                if (data.split("/").length > 1 && data.split("/")[1].contains("-"))
                {

                    // This "S" can be seen only when the morning part has no "-". Otherwise the
                    // morning branch has already set the evening cell to GONE.
                    if (BindColor(date) == 1)
                    {
                        tvE.setText("S");
                        tvE.setBackgroundColor(context.getResources().getColor(R.color.blue));
                        tvE.setTextColor(context.getResources().getColor(R.color.white));
                    }
                    else {

                        // Here "P" is tested before "A", the reverse of the morning order; the
                        // tests cannot both match, so the order does not change the result.
                        if (data.split("/")[1] != null && data.split("/")[1].equalsIgnoreCase("-")) {
                            tvE.setText(data.split("/")[1]);
                            tvE.setTextColor(context.getResources().getColor(R.color.black));
                            tvE.setBackgroundColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[1].split("-")[0] != null && data.split("/")[1].split("-")[0].equalsIgnoreCase("P")) {
                            tvE.setText(data.split("/")[1].split("-")[0]);
                            tvE.setBackgroundColor(context.getResources().getColor(R.color.light_green_table_row));
                            tvE.setTextColor(context.getResources().getColor(R.color.white));
                        } else if (data.split("/")[1].split("-")[0] != null && data.split("/")[1].split("-")[0].equalsIgnoreCase("A")) {
                            tvE.setText(data.split("/")[1].split("-")[0]);
                            tvE.setBackgroundColor(context.getResources().getColor(R.color.lwpback));
                            tvE.setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            // Any other letter leaves a "-" on white.
                            tvE.setText("-");
                            tvE.setBackgroundColor(context.getResources().getColor(R.color.white));
                        }
                    }
                }
            }
        }
    }
    /**
     * Holds one morning and one evening TextView per day, which onBindViewHolder passes in pairs
     * to MethodForSetData, along with the header block ll and the text fields.
     */
    public class viewHolder extends RecyclerView.ViewHolder{


        TextView date1M,date2M, date3M, date4M, date5M, date6M, date7M, date8M, date9M, date10M, date11M, date12M, date13M, date14M, date15M, date16M, date17M, date18M, date19M, date20M,
                date21M, date22M, date23M, date24M, date25M, date26M, date27M, date28M, date29M, date30M, date31M;

        TextView date1E,date2E, date3E, date4E, date5E, date6E, date7E, date8E, date9E, date10E, date11E, date12E, date13E, date14E, date15E, date16E, date17E, date18E,
                date19E, date20E, date21E, date22E, date23E, date24E, date25E, date26E, date27E,date28E, date29E, date30E, date31E;

        TextView tv_totalWorkingDays,tv_totalPresentDays,tv_srno,tv_reportContact,tv_reportTeacherName,tv_reportDesignation,tv_traineeSchools,tv_yearMonth;

        LinearLayout ll;

        LinearLayout ll_28Day, ll_29Day, ll_30Day, ll_31Day;

        /**
         * Views are looked up once per holder so each bind reuses the references. findViewById
         * returns null for an id missing from the inflated layout, and the bind that uses that
         * field would then throw.
         */
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            ll_28Day = itemView.findViewById(R.id.ll_28Day);

            tv_yearMonth = itemView.findViewById(R.id.tv_yearMonth);

            ll_29Day = itemView.findViewById(R.id.ll_29Day);

            ll = itemView.findViewById(R.id.ll);

            ll = itemView.findViewById(R.id.ll);

            ll_30Day = itemView.findViewById(R.id.ll_30Day);
            ll_31Day = itemView.findViewById(R.id.ll_31Day);
            tv_srno = itemView.findViewById(R.id.tv_srno);
            tv_reportTeacherName = itemView.findViewById(R.id.tv_reportTeacherName);
            tv_reportDesignation = itemView.findViewById(R.id.tv_reportDesignation);
            tv_reportContact = itemView.findViewById(R.id.tv_reportContact);


            // Morning cells, days 1 to 31, in the same order as the evening cells below.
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

            // For Evening End========================================>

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


            // These three are filled on every bind, from the record totals and the trainee's
            // school.
            tv_totalWorkingDays = itemView.findViewById(R.id.tv_totalWorkingDays);
            tv_totalPresentDays = itemView.findViewById(R.id.tv_totalPresentDays);
            tv_traineeSchools = itemView.findViewById(R.id.tv_traineeSchools);

        }
    }
}
