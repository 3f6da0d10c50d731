/*
 * Shows saved attendance records in a RecyclerView list and lets the user push any unsynced record
 * to the server. Binding loads each employee's profile photo with Picasso, formats the date, time
 * and present or absent status, and for rows whose IsSync is "false" loads the stored photos from
 * the local database into the record. Tapping an unsynced row goes one of two ways: an absent
 * ("A") record is posted straight through SavingForAttendanceData, while any other record first
 * asks the server for an upload path. It then streams each photo in chunks through
 * sendFileResumable on an AsyncTask, and only after that posts the record. Server replies drive
 * both the row's sync panels and updates to the local database tables.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.squareup.picasso.Picasso;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter keeps the caller's list reference and reads every row from it by position, so
 * changes the caller makes to that list show on the next bind.
 */
public class AdapterForAttendanceReport extends RecyclerView.Adapter<AdapterForAttendanceReport.ViewHolder> {
    Context context;
    List<tbl_Attendance> tblAttendanceList;
    Animation animation;
    /**
     * Written by the save callbacks: true after a "Success" reply, false after any rejected or
     * failed save.
     */
    boolean isDataSync=false;

    public AdapterForAttendanceReport(Context context, List<tbl_Attendance> tblAttendanceList) {
        this.context=context;
        this.tblAttendanceList=tblAttendanceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation= AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_attendance_report_prd,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each branch below picks the photo URL from the stored path by substring match. Only the
        // "Upload/PanchayatiRaj/" branch rebuilds it, keeping just the file name after the last
        // slash and appending it to the profile folder base returned by CallWebApi.server. For
        // example, a path ending ".../PanchayatiRaj/abc.jpg" loads "<profile base>abc.jpg". Every
        // other branch loads the stored path as it is.
        String filePath = null;
        if(tblAttendanceList!=null){
            if (tblAttendanceList.get(position).getEmpProfilePhotoPath().contains("https://fs1.photos.example"))
            {
                filePath = tblAttendanceList.get(position).getEmpProfilePhotoPath();
                Picasso.get().load(filePath).into(holder.iv_forImage);
            }else if (tblAttendanceList.get(position).getEmpProfilePhotoPath().contains("Upload/PanchayatiRaj/")){
                String imagename = tblAttendanceList.get(position).getEmpProfilePhotoPath().substring(tblAttendanceList.get(position).getEmpProfilePhotoPath().lastIndexOf('/') + 1);
                Log.d("FileName",imagename);
                String newFilepath = CallWebApi.server("https://fs.photos.example/Upload/Profile//") +imagename;
                Picasso.get().load(newFilepath).into(holder.iv_forImage);
            }
            else if (tblAttendanceList.get(position).getEmpProfilePhotoPath().contains("https://fs.photos.example/Upload/Profile/")){
                filePath = tblAttendanceList.get(position).getEmpProfilePhotoPath();
                Picasso.get().load(filePath).into(holder.iv_forImage);
            }
            else {
                filePath = tblAttendanceList.get(position).getEmpProfilePhotoPath();
                Picasso.get().load(filePath).into(holder.iv_forImage);
            }
            // Date and time are shown only when Attendance_Datetime is non-empty; otherwise both
            // fields read "N/A".
            if(tblAttendanceList.get(position).getAttendance_Datetime()!=null &&
                    !tblAttendanceList.get(position).getAttendance_Datetime().equalsIgnoreCase("")){
                if(tblAttendanceList.get(position).getAttendance_AddedOn()!=null &&
                        !tblAttendanceList.get(position).getAttendance_AddedOn().equalsIgnoreCase("")) {
                    String currentDate = tblAttendanceList.get(position).getAttendance_AddedOn();
                    // A value that already has slashes is shown unchanged. One without them is
                    // split after its second and fourth characters, so "ABCDEFGH" becomes
                    // "AB/CD/EFGH". Such a value must be at least four characters long, or
                    // substring throws.
                    if(currentDate.contains("/"))
                    {
                       holder.tv_Date.setText(tblAttendanceList.get(position).getAttendance_AddedOn());
                    }
                    else{
                        currentDate = (currentDate.substring(0, 2) + "/" + currentDate.substring(2, 4) + "/" + currentDate.substring(4));
                        holder.tv_Date.setText(currentDate);
                    }
                }
                else if(tblAttendanceList.get(position).getAttendance_AddedOn()!=null){
                    holder.tv_Date.setText(tblAttendanceList.get(position).getAttendance_AddedOn().toString());
                }
                else {
                    holder.tv_Date.setText("N/A");
                }
                // The time is the second space-separated token of Attendance_Datetime, prefixed by
                // the attendance type in brackets. Type "M" with "day 09:15" shows "(M) 09:15". A
                // value with no space throws ArrayIndexOutOfBoundsException.
                holder.tv_Time.setText("("+tblAttendanceList.get(position).getAttendance_AttendanceType()+") "+tblAttendanceList.get(position).getAttendance_Datetime().split(" ")[1]);
            }
            else {
                holder.tv_Date.setText("N/A");
                holder.tv_Time.setText("N/A");
            }
            // Only "P" (any case) is coloured green; any other non-empty value is shown in red as
            // it is.
            if(tblAttendanceList.get(position).getAttendance_PresentAbscent()!=null && !tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("")) {
                if (tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("P")) {
                    holder.tv_Status.setText(tblAttendanceList.get(position).getAttendance_PresentAbscent());
                    holder.tv_Status.setTextColor(context.getResources().getColor(R.color.green));
                }
                else {
                    holder.tv_Status.setText(tblAttendanceList.get(position).getAttendance_PresentAbscent());
                    holder.tv_Status.setTextColor(context.getResources().getColor(R.color.red));
                }
            }
            else {
                holder.tv_Status.setText("N/A");
            }

            // Both panels are set explicitly in each branch because ViewHolders are recycled and
            // would otherwise keep the previous row's visibility.
            if(tblAttendanceList.get(position).getIsSync()!=null && tblAttendanceList.get(position).getIsSync().equalsIgnoreCase("false")){
                holder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.GONE);

                // The stored photos for this record are looked up by its CommonId and attached to
                // the entity, so the upload and save steps started by a tap can reach them. When
                // none are found, the entity keeps whatever photo list it already had.
                DataSources objDataSource = new DataSources(context);
                objDataSource.open();
                List<tbl_AttendancePhoto> listOf_tbl_Attendance=objDataSource.getListOf_tbl_AttendancePhoto(tblAttendanceList.get(position).getCommonId());
                if(listOf_tbl_Attendance!=null && !listOf_tbl_Attendance.isEmpty()){
                    tblAttendanceList.get(position).setObjPhoto(listOf_tbl_Attendance);
                }
                objDataSource.close();

                holder.ll_forDataNotSync.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // IsSync is checked again at tap time, so a record whose flag was cleared
                        // after binding does nothing here. A missing connection only shows a
                        // toast.
                        if(tblAttendanceList.get(position).getIsSync()!=null && tblAttendanceList.get(position).getIsSync().equalsIgnoreCase("false")) {
                            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                                // Absent records skip the photo upload and are posted directly;
                                // every other status goes through the upload path request first.
                                if (tblAttendanceList.get(position).getAttendance_PresentAbscent() != null && tblAttendanceList.get(position).getAttendance_PresentAbscent().equalsIgnoreCase("A")) {
                                    SavingForAttendanceData(tblAttendanceList.get(position), holder);
                                } else {
                                    SavingFileUploadingDataForAttendance(tblAttendanceList.get(position), holder);
                                }
                            } else {
                                CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found,
                                        context.getResources().getString(R.string.no_internet_connectivity));
                            }
                        }
                    }
                });
            }
            else {
                holder.ll_forDataNotSync.setVisibility(View.GONE);
                holder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * This asks the server for an upload path and submits the attendance only when the response
     * body is non-empty. A failed call leaves the row marked unsynced and shows a message.
     */
    private void SavingFileUploadingDataForAttendance(final tbl_Attendance objAttendance, final ViewHolder holder) {
        // Both static CallWebApi URLs are set here, before the Retrofit service is created from
        // ApiClass.
        CallWebApi.urlForFile =CallWebApi.server("https://attendance.service.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.service.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<Object> call = retrofitInterface.doGetImagePathFromServer();
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The body is cast to String and used as the upload endpoint only when it is
                // non-empty. A 200 reply with a null body does nothing and shows no message.
                if (response.code() == 200 && response.body() != null) {
                      Object obFilePath=response.body();
                        if(obFilePath!=null && !obFilePath.equals("")) {
                            String filePath=(String) obFilePath;
                            new threadPhotoUploadingAttendance(context, objAttendance, filePath, holder).execute();
                        }
                    }
                else {
                    Toast.makeText(context, "File Upload URL No Found", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                String message1=t.getMessage();
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
            }
        });
    }
    // Uploads the file in 1MB packages starting at the given offset; the last package carries the remainder
    private boolean sendFileResumable(String uploadurl, String filename, long position, String username, String filefor, String sourceFileUri){
        // The return value says whether every byte from position onward reached the server with
        // HTTP 200 replies. Any IOException, short write or non-200 reply returns false. The
        // finally block closes the input stream on every return path.
        FileInputStream fileInputStream = null;
        try {
        try {
            // PDF names are read through the ContentResolver, so sourceFileUri is treated as a
            // content URI there. Other names are opened as a plain file path. The cast needs the
            // resolver to return a FileInputStream.
            if(filename!=null && filename.contains(".pdf")){
                fileInputStream = (FileInputStream)context.getContentResolver().openInputStream(Uri.parse(sourceFileUri));
            }
            else {
                fileInputStream = new FileInputStream(sourceFileUri);
            }
        }
        catch (IOException e){
            return false;
        }
        long totalAvailable = 0;
        try {
            // totalAvailable is the stream's available() count before skipping. It is used only in
            // the final comparison when no partial last package is sent.
            totalAvailable = fileInputStream != null ? fileInputStream.available() : 0;
        }catch (IOException e){
            return false;
        }
        int packageSize = 1048576; // 1MB packages
        try {
            long totalskipedbytes = position;
            long remainingBytes = 0;
            if(fileInputStream != null){
                fileInputStream.skip(position);
                remainingBytes = fileInputStream.available();
            }
            // Chunks are counted from the bytes left after skipping. For example, 2,500,000 bytes
            // gives 2 full packages of 1,048,576 and a last package of 2,500,000 − 2,097,152 =
            // 402,848 bytes. The long is cast to int before dividing, so this holds only for sizes
            // that fit in an int.
            int packageCount = (int)remainingBytes / packageSize;
            int lastPackageSize = (int)remainingBytes - packageCount * packageSize;

            int currentPackage = 0;
            long byteswritten = 0;
            // Each full package goes in its own POST, with the user, file name, target folder and
            // byte count in headers.
            while (currentPackage < packageCount){
                HttpURLConnection conn = null;
                URL url = null;
                url = new URL(uploadurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type","multipart/form-data");
                conn.setRequestProperty("UserName", username);
                conn.setRequestProperty("FileName", filename);
                conn.setRequestProperty("FileFor", filefor);
                conn.setRequestProperty("Available", String.valueOf(packageSize));
                // Resume is "true" for every package after the first, or when upload starts at a
                // non-zero offset, so the server can tell a new file from a continuation.
                if(currentPackage > 0 || position > 0){
                    conn.setRequestProperty("Resume", String.valueOf(true));
                }
                else {
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                conn.setDoOutput(true);
                conn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[packageSize];
                int length;
                // Reads never ask for more than the space left in the current package, so
                // byteswritten reaches exactly packageSize. If the stream ends early, the loop
                // exits with a partial package and that shorter body is sent.
                while ((length = fileInputStream.read(buffer, 0, (int) (packageSize - byteswritten))) != -1) {
                    byteswritten += length;
                    totalskipedbytes += length;
                    try {
                        bos.write(buffer, 0, length);
                    } catch (MalformedURLException ex) {
                        conn.disconnect();
                        return false;
                    } catch (IOException ioe) {
                        conn.disconnect();
                        return false;
                    }
                    // Once a full package is buffered it is flushed, the counter is reset for the
                    // next package, and the loop breaks so this connection can be closed and its
                    // reply read.
                    if (byteswritten == packageSize) {
                        bos.flush();
                        byteswritten = 0;
                        break;
                    }
                }
                bos.close();
                // Reading the response code makes the request complete. Any status other than 200
                // stops the whole upload with false and sends no further packages.
                int responseCode = conn.getResponseCode();
                if(responseCode == HttpURLConnection.HTTP_OK){
                    conn.disconnect();
                }
                else {
                    conn.disconnect();
                    return false;
                }
                currentPackage++;
            }

            // last package
            if(lastPackageSize > 0){

                URL url = null;
                HttpURLConnection conn = null;
                url = new URL(uploadurl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type","multipart/form-data");
                conn.setRequestProperty("UserName", username);
                conn.setRequestProperty("FileName", filename);
                conn.setRequestProperty("FileFor", filefor);
                conn.setRequestProperty("Available", String.valueOf(lastPackageSize));
                // Here Resume depends only on whether full packages were sent, so a remainder-only
                // upload is marked as a fresh file.
                if(currentPackage == 0){
                    conn.setRequestProperty("Resume", String.valueOf(false));
                }
                else {
                    conn.setRequestProperty("Resume", String.valueOf(true));
                }
                // Fixed-length streaming makes HttpURLConnection require exactly lastPackageSize
                // body bytes, which the buffer size and the break below provide.
                conn.setFixedLengthStreamingMode(lastPackageSize);
                conn.setDoOutput(true);
                conn.connect();
                BufferedOutputStream bos = new BufferedOutputStream(conn.getOutputStream());
                byte[] buffer = new byte[lastPackageSize];
                byteswritten = 0;
                int length;
                while ((length = fileInputStream.read(buffer)) != -1) {
                    byteswritten += length;
                    try {
                        bos.write(buffer, 0, length);
                    } catch (MalformedURLException ex) {
                        conn.disconnect();
                        return false;
                    } catch (IOException ioe) {
                        conn.disconnect();
                        return false;
                    }
                    if (byteswritten == lastPackageSize) {
                        bos.flush();
                        break;
                    }
                }
                bos.close();
                int responseCode = conn.getResponseCode();
                if(responseCode == HttpURLConnection.HTTP_OK){
                    conn.disconnect();
                    return true;
                }
                else {
                    // Before returning false, the server's "Exception" response header is logged.
                    Log.i("DEBUG","Excetion while uploading file : " + conn.getHeaderField("Exception"));
                    conn.disconnect();
                    return false;
                }
            }
            // Reached when there is no partial last package. It returns true only if the bytes
            // counted from position through the sent packages equal the original available()
            // count. An empty file at offset 0 gives 0 == 0 and so returns true.
            return totalAvailable == totalskipedbytes;
        }
        catch (MalformedURLException exception){
            return false;
        }
        catch (IOException exception){
            return false;
        }
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts rows in the list passed to the constructor; a null list throws here.
        return tblAttendanceList.size();
    }
    /**
     * Looks up each row's views once at creation, so binds reuse the references instead of
     * searching the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_forImage;
        TextView tv_Time;
        TextView tv_Date;
        TextView tv_Status;
        LinearLayout ll_main_layout,ll_forDataNotSync,ll_forSyncedSuccessfully;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_forImage=(CircleImageView)itemView.findViewById(R.id.iv_forImage);
            tv_Time=(TextView)itemView.findViewById(R.id.tv_Time);
            tv_Date=(TextView)itemView.findViewById(R.id.tv_Date);
            tv_Status=(TextView)itemView.findViewById(R.id.tv_Status);
            ll_main_layout=(LinearLayout)itemView.findViewById(R.id.ll_main_layout);
            ll_forDataNotSync=(LinearLayout)itemView.findViewById(R.id.ll_forDataNotSync);
            ll_forSyncedSuccessfully=(LinearLayout)itemView.findViewById(R.id.ll_forSyncedSuccessfully);
        }
    }
    /**
     * Posts the record with the stored access token and updates both the row and the local tables
     * from the reply. The returned value is the isDataSync field as it stands when the call is
     * queued.
     */
    private boolean SavingForAttendanceData(final tbl_Attendance objAttendance, final ViewHolder viewHolder) {
        if (objAttendance.getObjPhoto() != null && objAttendance.getObjPhoto().size() > 0) {
            String path = "Upload/Attendance/" + objAttendance.getObjPhoto().get(0).getAttPhoto_IsAddedBy() + '/' + objAttendance.getObjPhoto().get(0).getAttPhoto_Filenmae();
            objAttendance.getObjPhoto().get(0).setAttPhoto_Path(path);
        }
        SharedPreferences preferences = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Both values come from the "DeviceID" preferences file; the token defaults to an empty
        // string when none is stored.
        String deviceId = preferences.getString("DeviceID", "0");
        String accessToken = preferences.getString("AccessToken", "");

        CallWebApi.urlForFile =CallWebApi.server("https://attendance.service.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.service.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_Attendance>> call = retrofitInterface.gettingToSaveAttendanceDetails(accessToken,objAttendance);
        call.enqueue(new Callback<List<tbl_Attendance>>() {
            @Override
            public void onResponse(Call<List<tbl_Attendance>> call, Response<List<tbl_Attendance>> response) {
                if (response.code() == 200 && response.body() != null) {
                    List<tbl_Attendance> objAttendance = response.body();

                    // Only the first returned element is read. A "Success" result flips the row to
                    // synced before the local updates run.
                    if (objAttendance != null && objAttendance.get(0).getResultString()!= null && objAttendance.get(0).getResultString().equalsIgnoreCase("Success")) {
                        isDataSync=true;
                        viewHolder.ll_forDataNotSync.setVisibility(View.GONE);
                        viewHolder.ll_forSyncedSuccessfully.setVisibility(View.VISIBLE);
                        DataSources objDataSource = new DataSources(context);
                        objDataSource.open();
                        long issync = 0;
                        // Marks the local attendance row as synced by the CommonId the server
                        // returned; the two toasts show only when at least one row was updated.
                        if (objAttendance.get(0).getCommonId()!= null) {
                            issync = objDataSource.update_tbl_AttendanceDetails(objAttendance.get(0).getCommonId());
                            if (issync > 0) {
                                Toast.makeText(context, context.getResources().getString(R.string.save_succesfully1), Toast.LENGTH_SHORT).show();
                                Toast.makeText(context, context.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }
                        if (objAttendance.get(0).getPersonCommonId()!= null) {
                            issync = 0;
                            // The type picks which employee flag to set: "M" sets the
                            // morning-attendance flag and "E" the evening one. Any other type
                            // leaves issync at 0 and shows no toast.
                            if (objAttendance.get(0).getAttendance_AttendanceType() != null && objAttendance.get(0).getAttendance_AttendanceType().equalsIgnoreCase("M")) {
                                issync = objDataSource.update_tbl_PanchayatEmployeeDetails_IsTakeMorningAttendance(objAttendance.get(0).getPersonCommonId());
                            } else if (objAttendance.get(0).getAttendance_AttendanceType() != null && objAttendance.get(0).getAttendance_AttendanceType().equalsIgnoreCase("E")) {
                                issync = objDataSource.update_tbl_PanchayatEmployeeDetails_IsTakeEveningAttendance(objAttendance.get(0).getPersonCommonId());
                            }
                            if (issync > 0) {
                                Toast.makeText(context, context.getResources().getString(R.string.sync_successfully1), Toast.LENGTH_SHORT).show();
                            }
                        }
                        objDataSource.close();
                    } else {
                        // A reply other than "Success" returns the row to the unsynced panel so
                        // the user can tap it again.
                        isDataSync=false;
                        viewHolder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                        viewHolder.ll_forSyncedSuccessfully.setVisibility(View.GONE);
                        Toast.makeText(context, context.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    isDataSync=false;
                    viewHolder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                    viewHolder.ll_forSyncedSuccessfully.setVisibility(View.GONE);
                    Toast.makeText(context, context.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Attendance>> call, Throwable t) {
                // A network or parsing failure also returns the row to the unsynced panel and
                // shows the not-saved message.
                viewHolder.ll_forDataNotSync.setVisibility(View.VISIBLE);
                viewHolder.ll_forSyncedSuccessfully.setVisibility(View.GONE);
                isDataSync=false;
                String message1=t.getMessage();
                Toast.makeText(context, context.getResources().getString(R.string.not_save_data1), Toast.LENGTH_SHORT).show();
            }

        });
        return isDataSync;
    }
    /**
     * Uploads every attached photo on a background thread behind a modal progress dialog, then
     * posts the record on the main thread. The result handed to onPostExecute is the outcome of
     * the last photo only, since each loop pass overwrites isFileTransFerred.
     */
    public class threadPhotoUploadingAttendance extends AsyncTask<Void, Long, Boolean> {
        Context context;
        tbl_Attendance objAttendance;
        String pathInString;
        boolean isFileTransFerred=false;
        SweetAlertDialog progressDialog;
        ViewHolder holder;
        public threadPhotoUploadingAttendance(Context context, tbl_Attendance objAttendance, String pathInString,ViewHolder holder){
            this.context=context;
            this.objAttendance=objAttendance;
            this.pathInString=pathInString;
            this.holder=holder;
        }
        @Override
        protected void onPreExecute() {
            // The dialog cannot be cancelled by back press or outside touch, so the user waits
            // until onPostExecute dismisses it.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (objAttendance.getObjPhoto() != null && objAttendance.getObjPhoto().size() > 0) {
                for (int j = 0; j < objAttendance.getObjPhoto().size(); j++) {
                    // Each photo is sent from offset 0 to the server-supplied path. Its target
                    // folder is "Attendance/<added by>" and its source is the local path stored on
                    // the photo row.
                    String path = pathInString;
                    String filename = objAttendance.getObjPhoto().get(j).getAttPhoto_Filenmae().trim();
                    String username = objAttendance.getObjPhoto().get(j).getAttPhoto_IsAddedBy();
                    String filefor = "Attendance/" + objAttendance.getObjPhoto().get(j).getAttPhoto_IsAddedBy();
                    String sourcepath = objAttendance.getObjPhoto().get(j).getAttPhoto_Path().trim();
                    isFileTransFerred = sendFileResumable(path, filename, 0L, username, filefor, sourcepath);
                    if (isFileTransFerred) {
                        // After a successful upload, the local photo table is updated by the
                        // attendance CommonId. The entity's photo path is then replaced with its
                        // server-relative form, so the following save sends the server location
                        // instead of the device path.
                        String Path = "Upload/Attendance/" + objAttendance.getObjPhoto().get(j).getAttPhoto_IsAddedBy() + '/' + objAttendance.getObjPhoto().get(j).getAttPhoto_Filenmae();
                        DataSources objDataSource = new DataSources(context);
                        objDataSource.open();
                        long isUpdate = objDataSource.update_tbl_AttendancePhoto(objAttendance.getCommonId());
                        objDataSource.close();
                        objAttendance.getObjPhoto().get(j).setAttPhoto_Path(Path);
                        Log.i("Debug","File Transferred Succesfully");
                    }
                }
            }
            return isFileTransFerred;
        }
        @Override
        protected void onPostExecute(Boolean isFileTransFerred) {
            super.onPostExecute(isFileTransFerred);
            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
            }
            // The record is posted whatever the upload result, so attendance data is sent even
            // when a photo failed. The toast only reports the upload outcome.
            SavingForAttendanceData(objAttendance,holder);
            if (isFileTransFerred) {
                Toast.makeText(context, "Photo Upload Successfully", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Photo Upload Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
