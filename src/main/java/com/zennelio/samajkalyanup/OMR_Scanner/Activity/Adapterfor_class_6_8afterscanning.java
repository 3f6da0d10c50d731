/*
 * RecyclerView adapter listing scanned class 6–8 OMR sheets, each row with student id, name, sheet
 * type and exam date, class, and sync status. Each row has three actions. View more opens
 * Class_6_8_filled_scan_data with the student id and name. Delete removes the sheet's rows from
 * the local DataSource and from the list. Sync rebuilds a SaveMarksBodyfor_class6_8 from the
 * stored marks, turns it into JSON, compresses it, Base64-encodes it and posts it through
 * Retrofit. On a 200 response, every returned student id is updated locally and the list is
 * reloaded from the database so the status text refreshes. The list field is the same object the
 * caller passed in, so removals and reloads change the caller's list too.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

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

import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.SaveMarksBodyfor_class6_8;
import com.zennelio.samajkalyanup.OMR_Scanner.Entity.ScanedBy;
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
import retrofit2.Retrofit;

public class Adapterfor_class_6_8afterscanning extends RecyclerView.Adapter<Adapterfor_class_6_8afterscanning.onviewholder> {
    /**
     * The empty ArrayList is replaced by the constructor argument. Every later remove, clear and
     * addAll changes that shared list.
     */
    List<AllClasses.studentsMarkInfo> list = new ArrayList<>();
    Context context;

    /**
     * The Scanreport6_8 screen is kept as a plain Context. It is used to start activities, look up
     * colours, build DataSource connections and show dialogs and toasts.
     */
    public Adapterfor_class_6_8afterscanning(Scanreport6_8 context, List<AllClasses.studentsMarkInfo> sheetlist) {
        this.list = sheetlist;
        this.context = context;
    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custumlayoutafterscan6_8, parent, false);
        return new onviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull onviewholder holder, int position) {
        // The serial number is 1-based: position 0 shows "S.No - 1".
        holder.SrNo_tv.setText("S.No - " + (position + 1));

        if (list.get(position).getStudentId() != null) {
            holder.rool_number.setText(list.get(position).getStudentId());
        } else {
            holder.rool_number.setText("N/A");
        }

        if (list.get(position).getStudent_Name() != null) {
            holder.studentname6_8.setText(list.get(position).getStudent_Name());
        } else {
            holder.studentname6_8.setText("N/A");
        }


        // Type and date are shown together, for example "For_class_6to8  ( date )". When the type
        // is null the text is left unset.
        if (list.get(position).getOMRSheetType() != null) {
            holder.omrtpye.setText(list.get(position).getOMRSheetType() + "  ( " + list.get(position).getExamDate() + " )");
        }

        if (list.get(position).getClassName() != null) {
            holder.className.setText(list.get(position).getClassName());
        } else {
            holder.className.setText("-");
        }

        // A null flag or "false" in any letter case shows the red pending status and the sync
        // button. Any other value shows green success and hides the button.
        if (list.get(position).getIsSynced()!=null){
            if (list.get(position).getIsSynced().equalsIgnoreCase("false")) {
                holder.SyncdataOnserver.setVisibility(View.VISIBLE);
                holder.savedStatus_tv.setText("Status - Pending for Sync Data");
                holder.savedStatus_tv.setTextColor(context.getColor(R.color.red));
            } else {
                holder.SyncdataOnserver.setVisibility(View.GONE);
                holder.savedStatus_tv.setText("Status - Sync Successfully");
                holder.savedStatus_tv.setTextColor(context.getColor(R.color.green));
            }
        }else {
            holder.SyncdataOnserver.setVisibility(View.VISIBLE);
            holder.savedStatus_tv.setText("Status - Pending for Sync Data");
            holder.savedStatus_tv.setTextColor(context.getColor(R.color.red));
        }




        // Click listeners use the position captured at bind time. notifyDataSetChanged after each
        // list change rebinds the rows, so listeners get fresh positions.
        holder.tv_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Class_6_8_filled_scan_data.class);
                intent.putExtra("Uniqueid", list.get(position).getStudentId());
                intent.putExtra("Name", list.get(position).getStudent_Name());
                context.startActivity(intent);
            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSource dataSource = new DataSource(context);
                dataSource.open();
                // The marks-info rows are deleted only when the first delete reports more than
                // zero rows removed.
                Long delete_marksheet6_8 = dataSource.deletestudentmarkfor6_8(list.get(position).getStudentId());
                if (delete_marksheet6_8 > 0) {
                    dataSource.deletettbl_MarksInfo6_8(list.get(position).getStudentId());
                }
                dataSource.close();
                // The row leaves the list even if nothing was deleted from the database.
                list.remove(position);
                notifyDataSetChanged();

                Toast.makeText(context, " Sheet Deleted Successfully ", Toast.LENGTH_SHORT).show();

            }

        });

        holder.SyncdataOnserver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DataSource dataSource = new DataSource(context);
                dataSource.open();
                // All stored mark rows for this student id are read, together with the login
                // details sent as the scanner.
                List<AllClasses.studentsMarkInfo> marksInfoList = dataSource.getsheetdetailfor6_8forview(list.get(position).getStudentId());
                ScanedBy scanedBy = dataSource.getlogindetail();
                dataSource.close();
                List<SaveMarksBodyfor_class6_8> sheetdata = new ArrayList<>();
                // With no stored rows the click does nothing. Class id, exam date and student id
                // are taken from the first row.
                if (marksInfoList != null && marksInfoList.size() > 0) {
                    SaveMarksBodyfor_class6_8 saveMarksBody = new SaveMarksBodyfor_class6_8();
                    saveMarksBody.setClassId(marksInfoList.get(0).getClassId());
                    // Subject "0" and the type "For_class_6to8" are fixed for every sheet in this
                    // adapter.
                    saveMarksBody.setSubject("0");
                    saveMarksBody.setScanBy(scanedBy);
                    saveMarksBody.setOMRSheetType("For_class_6to8");
                    saveMarksBody.setExamDate(marksInfoList.get(0).getExamDate());
                    saveMarksBody.setStudentsMarkInfo(marksInfoList);
                    saveMarksBody.setStudentId(marksInfoList.get(0).getStudentId());
                    // The sheet is wrapped in a one-element list because the converter takes a
                    // list.
                    sheetdata.add(saveMarksBody);

                    // The JSON is compressed and Base64-encoded before upload
                    String json = JsonConverter.convertListToJsonsheet6_(sheetdata);
                    try {
                        // A compression IOException is rethrown unchecked, so the upload never
                        // starts.
                        byte[] compressedData = JsonConverter.compressjson(json);
                        String base64EncodedData = Base64.getEncoder().encodeToString(compressedData);
                        syncedDataOnServerNew(base64EncodedData);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }


                }
            }
        });


    }

    /**
     * Shows a progress dialog that cannot be cancelled, then posts the encoded sheet. Each
     * callback path dismisses the dialog.
     */
    private void syncedDataOnServerNew(String json) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        LocalStorage localStorage = new LocalStorage(context);
        // The base URL and auth token both come from LocalStorage.
        Retrofit retrofit = ClassApi.getClientAll(localStorage.getSharedPreferencesForUrl());
        RetrofitServices services = retrofit.create(RetrofitServices.class);
        Call<List<SaveMarksBodyfor_class6_8>> listCall = services.saveAllUnSyncedDataForServerfor6_8encode(json, localStorage.getSharedPreferencesForToken());
        listCall.enqueue(new Callback<List<SaveMarksBodyfor_class6_8>>() {
            @Override
            public void onResponse(Call<List<SaveMarksBodyfor_class6_8>> call, Response<List<SaveMarksBodyfor_class6_8>> response) {
                // With a body present, a 200 triggers the local update and any other code shows
                // "Data not Save" with the code.
                if (response.body() != null) {
                    try {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(context,e.getMessage()+" 2",Toast.LENGTH_LONG).show();
                    }
                    if (response.code() == 200) {
                        try {
                            // This local list hides the adapter field, which is why the field is
                            // reached through Adapterfor_class_6_8afterscanning.this below.
                            List<SaveMarksBodyfor_class6_8> list = response.body();
                            if (list != null) {
                                DataSource dataSource = new DataSource(context);
                                dataSource.open();

                                for (int i = 0; i < list.size(); i++) {
                                    // Each student id the server returns is passed to
                                    // updatestudentmarkinfo.
                                    dataSource.updatestudentmarkinfo(list.get(i).getStudentId());
                                }
                                // The rows are read again so that the list shows the new status.
                                Adapterfor_class_6_8afterscanning.this.list.clear();
                                // Rows are reloaded by sheet type "For_class_6to8" through
                                // getsheetdetail4_5. The connection is closed only after this
                                // read.
                                Adapterfor_class_6_8afterscanning.this.list.addAll(dataSource.getsheetdetail4_5("For_class_6to8"));
                                dataSource.close();
                                notifyDataSetChanged();
                            }
                        } catch (
                                Exception e) {
                            Toast.makeText(context, e.getMessage(),Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(context, "Data not Save" + response.code(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    try {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(context,e.getMessage()+" 2",Toast.LENGTH_LONG).show();
                    }
                    // A successful code with no body, such as 204, only dismisses the dialog and
                    // shows nothing.
                    if (!response.isSuccessful()) {
                        Toast.makeText(context, "Data not Save" + response.code(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<SaveMarksBodyfor_class6_8>> call, Throwable t) {
                Toast.makeText(context, "Unable to Resolve Host", Toast.LENGTH_LONG).show();
                Log.d("hgsd", String.valueOf(t.getMessage()));
                try {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context,t.getMessage()+" 2",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every row view once, when its layout is inflated.
     */
    public class onviewholder extends RecyclerView.ViewHolder {
        TextView SrNo_tv, omrtpye, rool_number, tv_view_more, savedStatus_tv, className, studentname6_8;
        AppCompatButton delete, SyncdataOnserver;


        public onviewholder(@NonNull View itemView) {
            super(itemView);
            SrNo_tv = itemView.findViewById(R.id.SrNo_tv);
            omrtpye = itemView.findViewById(R.id.omrtpye);
            rool_number = itemView.findViewById(R.id.rool_number);
            tv_view_more = itemView.findViewById(R.id.tv_view_more);
            delete = itemView.findViewById(R.id.delete);
            SyncdataOnserver = itemView.findViewById(R.id.SyncdataOnserver);
            savedStatus_tv = itemView.findViewById(R.id.savedStatus_tv);
            className = itemView.findViewById(R.id.className);
            studentname6_8 = itemView.findViewById(R.id.studentname6_8);

        }
    }
}
