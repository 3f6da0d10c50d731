/*
 * Lists room facility records as rows showing room number, capacity, facility name and seating
 * type, each with a remove button, inside the RoomFacilityReport activity. Removal follows a set
 * order. ShowDialog checks connectivity and asks for confirmation. removeData then stamps the
 * record with the app's version name and the trainee ID read from the local DataSources, shows a
 * progress dialog and posts the record through Retrofit with the stored access token. A "Success"
 * result shows a toast, returns to HostelDashboard and closes the report, while other responses
 * only close the dialog.
 */
package com.zennelio.samajkalyanup.HostelManagement.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.HostelManagement.Entity.RoomFacility;
import com.zennelio.samajkalyanup.HostelManagement.HostelDashboard;
import com.zennelio.samajkalyanup.HostelManagement.RoomFacilityReport;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForRoomFacilityReport extends RecyclerView.Adapter<AdapterForRoomFacilityReport.ViewHolder> {
    List<RoomFacility> roomList;
    /**
     * The report activity itself, needed for finish and overridePendingTransition as well as for
     * inflation, dialogs and preferences.
     */
    RoomFacilityReport context;

    public AdapterForRoomFacilityReport(RoomFacilityReport context, List<RoomFacility> roomList) {
        this.context = context;
        this.roomList = roomList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.customlayoutforroomreport, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {
        // The remove listener keeps this bind-time index and looks the record up when clicked.
        int position = p;
        if (roomList != null && roomList.size() > 0) {

            // Position 0 shows "1", and position 9 shows "10".
            holder.tv_forSrNo.setText("" + (position + 1));
            holder.tvRoomNumber.setText(roomList.get(position).getBuildComponent_Number() != null ? roomList.get(position).getBuildComponent_Number().toString() : "_");
            // Each cell falls back to "_" only for null; unlike AdapterForManageRoomFacility,
            // empty strings show as a blank cell.
            holder.tvRoomCapacity.setText(roomList.get(position).getComponentCapacity() != null ? roomList.get(position).getComponentCapacity() : "_");
            holder.tvFacilities.setText(roomList.get(position).getHostelRoomFacility_Name() != null ? roomList.get(position).getHostelRoomFacility_Name() : "_");
            holder.tvSeaterType.setText(roomList.get(position).getHosteRoomSeatingType_Name() != null ? roomList.get(position).getHosteRoomSeatingType_Name() : "_");

            holder.btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowDialog(roomList.get(position));
                }
            });
        }
    }

    private void ShowDialog(RoomFacility objRoom) {

        // With no connection only a short toast appears and no request is made.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setCustomImage(R.drawable.smile1);
            pDialog.setTitleText("क्या आप इस रूम सुविधा को हटाना चाहते हैं??");
            pDialog.show();

            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // The confirmation closes first, then removeData opens the progress dialog.
                    sweetAlertDialog.dismissWithAnimation();
                    removeData(objRoom);
                }
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });


        } else {


            Toast.makeText(context, "No Internet Connection!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void removeData(RoomFacility objRoom) {
        // The local store is opened just long enough to read the trainee ID and is closed before
        // any network work starts.
        DataSources dataSouces = new DataSources(context);
        dataSouces.open();
        String traineeID = dataSouces.getTraineeDetails().getTraineeID();
        dataSouces.close();

        PackageInfo pInfo = null;
        try {
            // Looks up this app's own package to get its version name.
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The record sent to the server carries the app version name, and the trainee ID as its
        // AddedBy value.
        objRoom.setApp_Version(pInfo.versionName);
        objRoom.setP02_AddedBy(traineeID);

        SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle(context.getResources().getString(R.string.please_wait) + "");
        // It cannot be cancelled by back or by an outside touch, so only the callbacks below close
        // it.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences prefs = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String restoredDeviceID = prefs.getString("DeviceID", "-1");
        // The access token comes from the "DeviceID" preferences file and is "0" when absent.
        String access_token = prefs.getString("AccessToken", "0");

        SharedPreferences prefsUrl = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Sets the shared static URL from the "ApiURL" preferences before the client is created,
        // and it is null when nothing is stored.
        CallWebApi.url = prefsUrl.getString("URL", null);

        RetrofitInterface apiinterface = ApiClass.getClient(context).create(RetrofitInterface.class);
        Call<RoomFacility> userCallForAll = apiinterface.removeRoomFacilitesDetails(access_token, objRoom);
        // Runs asynchronously, and Retrofit on Android delivers the callback on the main thread.
        userCallForAll.enqueue(new Callback<RoomFacility>() {
            @Override
            public void onResponse(Call<RoomFacility> call, Response<RoomFacility> response) {
                // Only an HTTP 200 with a body reaches the result check.
                if (response.code() == 200 && response.body() != null) {

                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    // This objRoom is the server's reply and shadows the parameter that was sent.
                    RoomFacility objRoom = response.body();
                    // Case is ignored, so "SUCCESS" also counts. Any other result closes the
                    // dialog silently and the report stays open.
                    if (objRoom != null && objRoom.getResult_String() != null && objRoom.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(context, "सफलता पूर्वक हटाया गया", Toast.LENGTH_SHORT).show();
                        Intent intent1 = new Intent(context, HostelDashboard.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // With CLEAR_TOP and NEW_TASK, an existing HostelDashboard in the task
                        // comes forward and the activities above it are removed.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        context.startActivity(intent1);
                        context.finish();

                    }
                } else {
                    // A non-200 code or an empty body closes the dialog with no message.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                }

            }

            @Override
            public void onFailure(Call<RoomFacility> call, Throwable t) {
                // On a network failure the dialog is closed, the error is shown and the list stays
                // unchanged.
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                String Er = t.getMessage();
                // When the throwable has no message, the toast shows the prefix followed by
                // "null".
                Toast.makeText(context, "त्रुटि " + Er, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRoomNumber, tvRoomCapacity, tvSeaterType, tvFacilities, tv_forSrNo;
        Button btn_remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRoomNumber = itemView.findViewById(R.id.tvRoomNumber);
            tvRoomCapacity = itemView.findViewById(R.id.tvRoomCapacity);
            tvSeaterType = itemView.findViewById(R.id.tvSeaterType);
            tvFacilities = itemView.findViewById(R.id.tvFacilities);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            btn_remove = itemView.findViewById(R.id.btn_remove);

        }
    }
}
