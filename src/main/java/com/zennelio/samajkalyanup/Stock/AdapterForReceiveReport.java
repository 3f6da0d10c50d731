/*
 * Shows stock rows to be received, each with a facility name, quantity and received date, plus a
 * receive button. Tapping the button posts a ReceiveStock request for that row's facility through
 * Retrofit while a blocking progress dialog is shown. On a "Success" result it reopens
 * StockRecevieActivity. The app version is read once in the constructor and sent with every
 * request. The trainee id decides whether the buttons appear and is sent as the receiver.
 * updateList swaps the backing list and redraws all rows.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForReceiveReport extends RecyclerView.Adapter<AdapterForReceiveReport.ViewHolder> {

    private final Context context;
    /**
     * Not final so that updateList can replace it. It is never null, because both the constructor
     * and updateList substitute an empty list for null.
     */
    private List<GetStockFaciltiesSchoolAndDistributeionData> stockDataList;
    private final String traineeID;
    private final String versionName;

    public AdapterForReceiveReport(Context context, List<GetStockFaciltiesSchoolAndDistributeionData> list, String traineeID) {
        this.context = context;
        this.stockDataList = list != null ? list : new ArrayList<>();
        this.traineeID = traineeID;

        // This value is sent as the app version if the package lookup below fails.
        String tempVersion = "1.0";
        try {
            tempVersion = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.versionName = tempVersion;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_for_receive_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GetStockFaciltiesSchoolAndDistributeionData item = stockDataList.get(position);

        holder.tvSrNo.setText(String.valueOf(position + 1));
        holder.tvFacilities.setText(item.getFacilityName() != null && !item.getFacilityName().isEmpty() ? item.getFacilityName() : "-");
        holder.tvQuantity.setText(item.getFacilityQty() != null && !item.getFacilityQty().isEmpty() ? item.getFacilityQty() : "-");
        holder.tvIn.setText(item.getReceivedOn() != null && !item.getReceivedOn().isEmpty() ? item.getReceivedOn() : "-");

        // With an empty trainee id the button is hidden, so no request goes out without a
        // receiver. Visibility is set on every bind, so recycled rows never keep a stale state.
        holder.btnReceive.setVisibility(traineeID.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        // The lambda captures this bind's item, so a recycled holder that is rebound to another
        // position sends that position's item.
        holder.btnReceive.setOnClickListener(v -> saveData(item));
    }

    private void saveData(GetStockFaciltiesSchoolAndDistributeionData item) {
        ReceiveStock receiveStock = new ReceiveStock();
        receiveStock.setFacility_Id(item.getFacilityId());
        // O12_ReceivedBy is always sent as "0", and the trainee id goes into P02_ReceivedBy
        // instead.
        receiveStock.setO12_ReceivedBy("0");
        receiveStock.setP02_ReceivedBy(traineeID);
        // Sent empty. The server's reply carries the result string that onResponse compares
        // against "Success".
        receiveStock.setResult_String("");
        receiveStock.setApp_Version(versionName);

        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitle(context.getString(R.string.please_wait));
        // Non-cancelable so the user cannot dismiss it while the request is in flight. Both
        // callbacks dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface apiService = ApiClass.getClient(context).create(RetrofitInterface.class);
        Call<ReceiveStock> call = apiService.receiveStock(receiveStock);
        call.enqueue(new Callback<ReceiveStock>() {
            @Override
            public void onResponse(@NonNull Call<ReceiveStock> call, @NonNull Response<ReceiveStock> response) {
                pDialog.dismissWithAnimation();
                // Any of these counts as failure: an HTTP error, an empty body, or a result string
                // other than "Success" (compared ignoring case). The toast shows the HTTP code, so
                // a 200 reply with a non-success result still shows 200.
                if (!response.isSuccessful() || response.body() == null
                        || !"Success".equalsIgnoreCase(response.body().getResult_String())) {
                    Toast.makeText(context, "त्रुटि..!! : " + response.code(), Toast.LENGTH_SHORT).show();
                    return;
                }

                Toast.makeText(context, "सुरक्षित हुआ..!!", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(context, StockRecevieActivity.class);
                // CLEAR_TOP drops any activities above an existing StockRecevieActivity. NEW_TASK
                // is required when the context used to start the activity is not an Activity.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }

            @Override
            public void onFailure(@NonNull Call<ReceiveStock> call, @NonNull Throwable t) {
                pDialog.dismissWithAnimation();
                Toast.makeText(context, "सर्वर त्रुटि..!!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return stockDataList.size();
    }

    public void updateList(List<GetStockFaciltiesSchoolAndDistributeionData> newList) {
        this.stockDataList = newList != null ? newList : new ArrayList<>();
        // notifyDataSetChanged rebinds every row, since no per-item difference is computed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSrNo;
        TextView tvFacilities;
        TextView tvQuantity;
        TextView tvIn;
        AppCompatButton btnReceive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSrNo = itemView.findViewById(R.id.tvSrNo);
            tvFacilities = itemView.findViewById(R.id.tvFacilities);
            tvQuantity = itemView.findViewById(R.id.tvQuantity);
            tvIn = itemView.findViewById(R.id.tvIn);
            btnReceive = itemView.findViewById(R.id.btnReceive);
        }
    }
}
