/*
 * Lists the saved class 4–5 OMR scan records in a RecyclerView, one card per student mark record,
 * showing serial number, student id, name, class, sheet type with exam date, and a sync status.
 * Each card offers three actions: open the detail screen for that student, delete the record from
 * the local database, or upload it. An upload reads the student's rows from DataSource and wraps
 * them in a request body. That body is sent as compressed Base64 JSON through Retrofit, and the
 * student ids in the reply are updated locally. A delete or a successful upload calls back into
 * the hosting context so it can reload the list.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.Class_4_5_filled_scan_data;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;
import com.zennelio.samajkalyanup.OMR_Scanner.ForAdapterAllStudent;
import com.zennelio.samajkalyanup.OMR_Scanner.JsonConverter.JsonConverter;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.ClassApi;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.RetrofitServices;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.OMR_Scanner.localStorages.LocalStorage;
import com.zennelio.samajkalyanup.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Adapterforclass_4_5afterscanning extends RecyclerView.Adapter<Adapterforclass_4_5afterscanning.onviewholder> {


    /**
     * Rows backing the adapter. The constructor replaces this default with the caller's list by
     * plain assignment, so getItemCount and every bind read the caller's object.
     */
    List<AllClasses.studentsMarkInfo> list=new ArrayList<>();

    Context context;
    /**
     * Callback into the hosting screen, used after a delete or a successful sync to rebuild the
     * list.
     */
    public ForAdapterAllStudent RefreshAdapter =null;

    @SuppressLint({"NotifyDataSetChanged", "SuspiciousIndexOf"})
    public Adapterforclass_4_5afterscanning(Context context, List<AllClasses.studentsMarkInfo> list) {
        this.list = list;
        this.context = context;
        // The context must implement ForAdapterAllStudent. Any other context fails here with a
        // ClassCastException when the adapter is created.
        RefreshAdapter = (ForAdapterAllStudent) context;
    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custumlayoutforafterscan4_5,parent,false);
        return new onviewholder(view);
    }

    @SuppressLint({"ResourceAsColor", "SuspiciousIndexOf", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull onviewholder holder, @SuppressLint("RecyclerView") int position) {

        // Serial numbers are one-based, so position 0 shows "S.No - 1".
        holder.SrNo_tv.setText("S.No - "+(position+1));

        // A missing id, name or class falls back to placeholder text, so a recycled row never
        // keeps the previous student's values in these three fields.
        if (list.get(position).getStudentId() != null) {
            holder.rool_number.setText(list.get(position).getStudentId());
        }
        else
        {
            holder.rool_number.setText("N/A");
        }

        if (list.get(position).getStudent_Name() != null) {
            holder.student_name4_5.setText(list.get(position).getStudent_Name());
        }
        else
        {
            holder.student_name4_5.setText("N/A");
        }
        if (list.get(position).getClassName() != null) {
            holder.className.setText(list.get(position).getClassName());
        }
        else
        {
            holder.className.setText("-");
        }
        // Sheet type and exam date share one label: a type of For_class_4_5 and a date value d
        // show as "For_class_4_5  ( d )". The label is only written when a type is present.
        if(list.get(position).getOMRSheetType()!=null){
            holder.omrtpye.setText(list.get(position).getOMRSheetType()+"  ( "+list.get(position).getExamDate()+" )");
        }

        // The sync flag is stored as text. Only "false" in any letter case, or a null flag, shows
        // the red pending status and the sync button; any other value, such as "true", hides the
        // button and shows the green status.
        if(list.get(position).getIsSynced()!= null) {
            if (list.get(position).getIsSynced().equalsIgnoreCase("false")) {
                holder.SyncdataOnserver.setVisibility(View.VISIBLE);
                holder.savedStatus_tv.setText("Status - Pending for Sync Data");
                holder.savedStatus_tv.setTextColor((context.getColor(R.color.red)));
            } else {
                holder.SyncdataOnserver.setVisibility(View.GONE);
                holder.savedStatus_tv.setText("Status - Sync Successfully");
                holder.savedStatus_tv.setTextColor((context.getColor(R.color.green)));
            }
        }
        else
        {
            holder.SyncdataOnserver.setVisibility(View.VISIBLE);
            holder.savedStatus_tv.setText("Status - Pending for Sync Data");
            holder.savedStatus_tv.setTextColor((context.getColor(R.color.red)));
        }


       // Click handlers read the list at the position captured when this row was bound.
       holder.tv_view_more.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The detail screen receives the student id and name as extras under the keys
               // Uniqueid and Name.
               Intent intent = new Intent(context, Class_4_5_filled_scan_data.class);
               intent.putExtra("Uniqueid", list.get(position).getStudentId());
               intent.putExtra("Name",list.get(position).getStudent_Name());
               context.startActivity(intent);
           }
       });

        holder.delete4_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click opens its own DataSource and closes it before the toast and refresh.
                DataSource dataSource=new DataSource(context);
                dataSource.open();
                Long i= dataSource.deletestudentmarkfor4_5
                        (list.get(position).getStudentId());

                // The second table is cleared only when the first delete reports a positive count
                // for this student id.
                if(i>0){

                    dataSource.deletettbl_MarksInfo4_5(list.get(position).getStudentId());
                }
                dataSource.close();

                Toast.makeText(context," Sheet Deleted Successfully ",Toast.LENGTH_SHORT).show();


                // The hosting screen reloads the data; this adapter does not remove the row from
                // its own list.
                RefreshAdapter.ForAdapterclass4_5();


            }
        });

        holder.SyncdataOnserver.setOnClickListener(new View.OnClickListener() {
            @Override
    public void onClick(View v) {
        DataSource dataSource=new DataSource(context);
        dataSource.open();
        // The local list shadows the adapter field, so the field is reached through the
        // outer-class reference to get the tapped student's id.
        List<AllClasses.studentsMarkInfo> list=dataSource.getsheetdetailfor4_5forview(Adapterforclass_4_5afterscanning.this.list.get(position).getStudentId());
        // The stored login details go into the request as its scan-by value.
        ScanedBy scanBy=dataSource.getlogindetail();
                dataSource.close();
        List<AllClasses.SaveMarksBodyfor_class4_5> saveMarksBodyfor_class4_5=new ArrayList<>();

        AllClasses data=new AllClasses();

        // A null or empty result sends nothing and shows no message.
        if(list!=null)
        {
            if(list.size()>0){

                // Builds a single request body: class id, student id and exam date come from the
                // first row, subject is fixed to "0", and all of the student's rows go in as the
                // marks info.
                AllClasses.SaveMarksBodyfor_class4_5 for_class4_5 = data.new SaveMarksBodyfor_class4_5();
                for_class4_5.setClassId(list.get(0).getClassId());
                for_class4_5.setSubject("0");
                for_class4_5.setScanBy(scanBy);
                for_class4_5.setStudentId(list.get(0).getStudentId());
                for_class4_5.setOMRSheetType("For_class_4_5");
                for_class4_5.setExamDate(list.get(0).getExamDate());
                for_class4_5.setStudentsMarkInfo(list);
                // The body is sent inside a one-element list.
                saveMarksBodyfor_class4_5.add(for_class4_5);


                // The list becomes JSON, is compressed into bytes, and those bytes are
                // Base64-encoded so they can travel as a string parameter.
                String JsonData = JsonConverter.convertListToJson(saveMarksBodyfor_class4_5);

                try {
                    byte[] compressedData = JsonConverter.compressjson(JsonData); // Compress the JSON string
                    String encodedCompressedData = Base64.getEncoder().encodeToString(compressedData);

                    syncedDataOnServerNew(encodedCompressedData);
                } catch (IOException e) {
                    // A compression failure is rethrown unchecked, so it ends the click handler
                    // rather than being shown as a toast.
                    throw new RuntimeException(e);
                }
            }
        }
    }
});

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one card, looked up once from the inflated layout, so binding only sets
     * text, colors and listeners.
     */
    public class onviewholder extends RecyclerView.ViewHolder {
        TextView SrNo_tv,omrtpye,className,student_name4_5,rool_number;
        AppCompatButton SyncdataOnserver,delete4_5;
        TextView tv_view_more,savedStatus_tv;
        public onviewholder(@NonNull View itemView) {
            super(itemView);
            SrNo_tv=itemView.findViewById(R.id.SrNo_tv);
            omrtpye=itemView.findViewById(R.id.omrtpye);
            rool_number=itemView.findViewById(R.id.rool_number);
            delete4_5=itemView.findViewById(R.id.delete4_5);
            tv_view_more=itemView.findViewById(R.id.tv_view_more);
            SyncdataOnserver=itemView.findViewById(R.id.SyncdataOnserver);
            savedStatus_tv=itemView.findViewById(R.id.savedStatus_tv);
            className=itemView.findViewById(R.id.className);
            student_name4_5=itemView.findViewById(R.id.student_name4_5);

        }
    }


    /**
     * Sends one encoded payload to the server and updates local sync state from the reply. A
     * non-cancelable progress dialog blocks the screen until one of the callbacks dismisses it.
     * Both the base URL and the token come from LocalStorage.
     */
    private void syncedDataOnServerNew(String saveMarksBodyfor_class4_5List) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        LocalStorage localStorage = new LocalStorage(context);

        // The call is enqueued, so the click returns at once. Retrofit delivers the callbacks on
        // Android's main thread, which lets them show toasts and close the dialog.
        ClassApi.getClientAll(localStorage.getSharedPreferencesForUrl())
                .create(RetrofitServices.class).saveAllUnSyncedDataForServerfor4_5encode
                        (saveMarksBodyfor_class4_5List,localStorage.getSharedPreferencesForToken())
                .enqueue(new Callback<List<AllClasses.SaveMarksBodyfor_class4_5>>() {
                    @Override
                    public void onResponse(Call<List<AllClasses.SaveMarksBodyfor_class4_5>> call,
                                           Response<List<AllClasses.SaveMarksBodyfor_class4_5>> response) {
                        // A reply with a body first closes the dialog. The local update then
                        // happens only for HTTP 200.
                        if (response.body()!=null&&response!=null) {
                            try {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(context, e.getMessage() + " 2", Toast.LENGTH_LONG).show();
                            }
                            if (response.code() == 200) {
                                try {
                                    List<AllClasses.SaveMarksBodyfor_class4_5>data = response.body();
                                    if(data!=null) {
                                        DataSource dataSource = new DataSource(context);
                                        dataSource.open();
                                        // Each student id the server returns is passed to
                                        // updatestudentmarkinfo; ids the server leaves out are not
                                        // touched, and the refresh that follows shows the new
                                        // status.
                                        for (int i = 0; i < data.size(); i++) {
                                             dataSource.updatestudentmarkinfo(data.get(i).getStudentId());
                                        }
                                        dataSource.close();
                                    }

                                    RefreshAdapter.ForAdapterclass4_5();
                                } catch (Exception e) {
                                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                // A body with any other code, for example 201, only shows "Data
                                // Not Save201".
                                Toast.makeText(context, "Data Not Save"+response.code(), Toast.LENGTH_LONG).show();

                            }
                        }
                        else
                        {
                            // A null body dismisses the dialog with no local change, and shows the
                            // code when the server answered with an error status.
                            try {
                                if (progressDialog != null) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Toast.makeText(context, e.getMessage() + " 2", Toast.LENGTH_LONG).show();
                            }
                            if (!response.isSuccessful()) {
                                Toast.makeText(context, "Data Not Save"+response.code(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AllClasses.SaveMarksBodyfor_class4_5>> call, Throwable t) {
                        // A transport failure shows the same host message, logs the throwable text
                        // and closes the dialog. Nothing changes in the local database.
                        Toast.makeText(context,"Unable to Resolve Host", Toast.LENGTH_LONG).show();
                        Log.d("hgsd", String.valueOf(t.getMessage()));
                        try {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(context, t.getMessage() + " 2", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }



}
