/*
 * Shows hostel room facility records as rows with edit and remove buttons, for use inside the
 * ManageRoomFacilityReport activity. Edit hands the chosen record to ManageRoomFacility and closes
 * the report. Remove runs in a fixed order. ShowDialog checks connectivity and asks for
 * confirmation, then removeData shows a progress dialog and sends the record to the server through
 * Retrofit with the stored access token. The callback either returns to HostelDashboard on a
 * "Success" result or just closes the dialog. The activity field is shared by all of these steps
 * for inflating, dialogs, preferences and navigation.
 */
package com.zennelio.samajkalyanup.HostelManagement.Adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.HostelManagement.Entity.HostelRoomFacilites;
import com.zennelio.samajkalyanup.HostelManagement.HostelDashboard;
import com.zennelio.samajkalyanup.HostelManagement.ManageRoomFacility;
import com.zennelio.samajkalyanup.HostelManagement.ManageRoomFacilityReport;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForManageRoomFacility extends RecyclerView.Adapter<AdapterForManageRoomFacility.ViewHolder> {
    List<HostelRoomFacilites> hostelRoomFacilitesList;
    /**
     * Typed as the report activity rather than a plain Context, because the code calls finish and
     * overridePendingTransition on it.
     */
    ManageRoomFacilityReport context;


    public AdapterForManageRoomFacility(ManageRoomFacilityReport context, List<HostelRoomFacilites> hostelRoomFacilitesList) {
        this.context = context;
        this.hostelRoomFacilitesList = hostelRoomFacilitesList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.customlayoutformanageroomfacilityreport, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int p) {
        // The click listeners capture this bind-time index, so a click reads whatever record sits
        // at that index in the list when it happens.
        int position = p;
        if (hostelRoomFacilitesList != null && hostelRoomFacilitesList.size() > 0) {


            holder.tv_forSrNo.setText((position + 1) + "");
            // Null or empty text shows "_". equalsIgnoreCase with "" matches only the empty
            // string, and toString on a String returns the same text.
            holder.tv_roomfacilityname.setText(hostelRoomFacilitesList.get(position).getHostelRoomFacility_Name() != null && !hostelRoomFacilitesList.get(position).getHostelRoomFacility_Name().equalsIgnoreCase("") ? hostelRoomFacilitesList.get(position).getHostelRoomFacility_Name().toString() : "_");
            holder.tv_roomfacilityhindiname.setText(hostelRoomFacilitesList.get(position).getHostelRoomFacility_HName() != null && !hostelRoomFacilitesList.get(position).getHostelRoomFacility_HName().equalsIgnoreCase("") ? hostelRoomFacilitesList.get(position).getHostelRoomFacility_HName().toString() : "_");
            holder.tv_Description.setText(hostelRoomFacilitesList.get(position).getHostelRoomFacility_Description() != null && !hostelRoomFacilitesList.get(position).getHostelRoomFacility_Description().equalsIgnoreCase("") ? hostelRoomFacilitesList.get(position).getHostelRoomFacility_Description().toString() : "_");


            holder.btn_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ManageRoomFacility.class);
                    // The record travels under the key "objRoomFacility", and putExtra compiles
                    // here only because its type is Serializable or Parcelable.
                    intent.putExtra("objRoomFacility", hostelRoomFacilitesList.get(position));
                    context.startActivity(intent);
                    // Finishing removes the report from the back stack, so leaving the edit screen
                    // does not return to this list.
                    context.finish();
                }
            });

            holder.btn_remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record is looked up at click time and passed on, and nothing is removed
                    // from the local list here.
                    ShowDialog(hostelRoomFacilitesList.get(position));
                }
            });

        }
    }

    private void ShowDialog(HostelRoomFacilites objRoomFacility) {

        // Without a connection no request is made and only the no-internet notice appears.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
            pDialog.setCustomImage(R.drawable.smile1);
            pDialog.setTitleText("क्या आप इस रूम सुविधा को हटाना चाहते हैं??");
            pDialog.show();

            pDialog.setConfirmButton(context.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // The confirmation dialog closes before removeData opens its own progress
                    // dialog, so the two never stack.
                    sweetAlertDialog.dismissWithAnimation();
                    removeData(objRoomFacility);
                }
            });
            pDialog.setCancelButton(context.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Choosing no just closes the dialog, and the record stays.
                    sweetAlertDialog.dismissWithAnimation();
                }
            });


        } else {
                showNoInternetDialog();

        }
    }

    private void showNoInternetDialog() {

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        pDialog.setCustomImage(R.drawable.sad_face);
        pDialog.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
        // With both cancel paths off, the notice closes only through its confirm button.
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        pDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
    }

    private void removeData(HostelRoomFacilites objRoomFacility) {
        // The progress dialog cannot be closed by back or by an outside touch, so it stays up
        // until one of the callbacks dismisses it.
        SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle(context.getResources().getString(R.string.please_wait) + "");
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        SharedPreferences prefs = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        String restoredDeviceID = prefs.getString("DeviceID", "-1");
        // The token comes from the "DeviceID" preferences file under "AccessToken" and defaults to
        // "0" when none has been stored. It is sent as the first argument of the remove call.
        String access_token = prefs.getString("AccessToken", "0");

        SharedPreferences prefsUrl = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Sets the shared static URL from the "ApiURL" preferences before the client is built, and
        // it becomes null when no URL was stored.
        CallWebApi.url = prefsUrl.getString("URL", null);

        RetrofitInterface apiinterface = ApiClass.getClient(context).create(RetrofitInterface.class);
        Call<HostelRoomFacilites> userCallForAll = apiinterface.removeHostelRoomFacilites(access_token, objRoomFacility);
        // enqueue sends the request in the background and returns at once. Retrofit on Android
        // runs these callbacks on the main thread, which lets them touch dialogs and start
        // activities.
        userCallForAll.enqueue(new Callback<HostelRoomFacilites>() {
            @Override
            public void onResponse(Call<HostelRoomFacilites> call, Response<HostelRoomFacilites> response) {
                // Only an HTTP 200 with a parsed body counts as a reply; anything else falls to
                // the else branch.
                if (response.code() == 200 && response.body() != null) {

                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    HostelRoomFacilites hostelRoomFacilites = response.body();
                    // The match ignores case, so "success" or "SUCCESS" also count. Any other
                    // result closes the dialog with no message and leaves the report open.
                    if (hostelRoomFacilites != null && hostelRoomFacilites.getResult_String() != null && hostelRoomFacilites.getResult_String().equalsIgnoreCase("Success")) {
                        Toast.makeText(context, "सफलता पूर्वक हटाया गया", Toast.LENGTH_SHORT).show();
                        Intent intent1 = new Intent(context, HostelDashboard.class);
                        // CLEAR_TOP with NEW_TASK brings HostelDashboard forward and drops the
                        // activities above it when it is already in the task.
                        intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                        context.startActivity(intent1);
                        context.finish();

                    }
                } else {
                    // A non-200 code or an empty body only closes the dialog, and the user sees no
                    // error text.
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                }

            }

            @Override
            public void onFailure(Call<HostelRoomFacilites> call, Throwable t) {
                // On a network failure the dialog is closed and the error is shown.
                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                // A throwable with no message makes the toast show the prefix followed by "null".
                String Er = t.getMessage();
                Toast.makeText(context, "त्रुटि " + Er, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return hostelRoomFacilitesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_forSrNo;
        TextView tv_roomfacilityname, tv_roomfacilityhindiname, tv_Description;
        Button btn_edit, btn_remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_roomfacilityhindiname = itemView.findViewById(R.id.tv_roomfacilityhindiname);
            tv_Description = itemView.findViewById(R.id.tv_Description);
            tv_roomfacilityname = itemView.findViewById(R.id.tv_roomfacilityname);
            tv_forSrNo = itemView.findViewById(R.id.tv_forSrNo);
            btn_edit = itemView.findViewById(R.id.btn_edit);
            btn_remove = itemView.findViewById(R.id.btn_remove);

        }
    }
}
