/*
 * Lists the gram panchayats for a logged-in sachiv in a RecyclerView, and the mode string Forwhat
 * decides what each row offers: attendance, face capture, point-location update or drawing a
 * polygon boundary. A tap runs through local DataSources lookups and Retrofit or CallWebApi
 * requests that fetch employees, face-profile status, evening-attendance state and polygon points.
 * Each result is cached in local tables before the next activity opens and the host activity is
 * finished. Attendance runs these gates in order: network, automatic time, server profile status,
 * developer options off, and then either the office polygon map screen or the evening-out check.
 * The inner AsyncTask loads person master data and, depending on its mode, ends in the evening
 * profile check or the morning person list. The code shares state through Forwhat, listRefreshed,
 * the static CallWebApi base fields and GlobalData.mEvngOldGP_Id.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.LivnessWork.CapturePRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.AdminPersonsActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PersonsListForAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PolyGonSachivMapAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.UpdateMapLocationPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PersonData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.ProfileStatus;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_PanchayatLocation;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GISDrawMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Interface.GlobalData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.client.ClientProtocolException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows keep no state of their own. Each bind reads gramPanchayatList by adapter position, and each
 * click listener captures the position from its bind. After the list changes, rows must be
 * rebound, or a tap acts on whatever item now sits at the old index.
 */
public class AdapterForSelectedGPList extends RecyclerView.Adapter<AdapterForSelectedGPList.ViewHolder> {
     /**
      * Replaced as a whole by refreshlist. getItemCount and every bind index into it, so a null
      * list throws on the first layout pass.
      */
     private List<G06_GramPanchayat> gramPanchayatList;

    /**
     * DistrictName and BlockName are shown unchanged on every row, and a null or empty value
     * prints N/A instead.
     */
    String DistrictName;
    String BlockName;
    /**
     * Only forwarded as the mPerticularPersonId extra when the polygon map attendance screen is
     * opened for an office level.
     */
    private String peronId;
    /**
     * Mode string compared case-insensitively in onBindViewHolder and passed on to the
     * morning-attendance task. onBindViewHolder calls equalsIgnoreCase on it directly, so a null
     * mode throws a NullPointerException on the first bind.
     */
    String Forwhat;
    /**
     * Holds the last office level picked in any row's radio group ("Block", "District" or
     * "State"). It is one field shared by all rows, while the attendance chain carries its own
     * copy as a parameter.
     */
    private String AttendanceReceivedFrom;
    Animation animation;
    /**
     * Starts false and becomes true on the first refreshlist call; nothing in this class sets it
     * back. ValidateDialogForSachivWork uses it to choose between its two groups of branches.
     */
    private boolean listRefreshed = false;
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsLististblock;
    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsLististdist;
    /**
     * blockID feeds only the Block polygon request and stateId only the District request. The
     * State request sends "0" for both.
     */
    private String blockID;
    private String stateId;

    /**
     * The host activity is assigned to a field of this type in the constructor, so the activity
     * passed in must implement it.
     */
    interface SelectGPInterface{
        void loadDataAttendane();
        void faceProfileCreation();
    }

    private SelectGPInterface selectGPInterface;
    /**
     * Host activity, typed concretely because the adapter uses it as the Context for dialogs,
     * toasts and the database, starts activities from it, and calls finish() on it after most
     * screen changes, which closes this list.
     */
    GPSelectedBySachivActivity context;
    /**
     * Stores the caller's list reference as is, so changes the caller makes to that list appear on
     * the next bind without calling refreshlist.
     */
    public AdapterForSelectedGPList(GPSelectedBySachivActivity context, List<G06_GramPanchayat> gramPanchayatList, String BlockName, String DistrictName, String Forwhat, String peronId,String blockId,String stateId) {
        this.context = context;
        this.gramPanchayatList = gramPanchayatList;
        this.DistrictName = DistrictName;
        this.BlockName = BlockName;
        this.peronId = peronId;
        this.Forwhat = Forwhat;
        this.blockID = blockId;
        this.stateId = stateId;
        selectGPInterface =context;
    }


    /**
     * Swaps the list and sets listRefreshed but does not notify the adapter. The caller has to trigger the
     * redraw.
     */
    public void refreshlist( List<G06_GramPanchayat> gramPanchayatList ) {
        this.gramPanchayatList = gramPanchayatList;
        // Once true, ValidateDialogForSachivWork always takes its lower branches, where Attendance
        // also refuses an empty panchayat id.
        listRefreshed =true;

    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loaded again for every new holder, and each load overwrites the same shared field.
        animation= AnimationUtils.loadAnimation(context,R.anim.collapse_anim);
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_gp_select, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

                // Numbering is 1-based: position 0 shows "1. ", position 4 shows "5. ".
                holder.tv_SrNo.setText((position + 1) + ". ");

        // The in-time panel shows only for a non-empty sachiv in-time. The hidden branch still
        // writes N/A so that a recycled holder does not carry the previous row's time.
        if (gramPanchayatList.get(position).getInTime_Sachiv() != null && !gramPanchayatList.get(position).getInTime_Sachiv().equalsIgnoreCase("")) {
            holder.ll_forInTimeAgra.setVisibility(View.VISIBLE);
            holder.tv_intime.setText(gramPanchayatList.get(position).getInTime_Sachiv());
            } else {
            holder.ll_forInTimeAgra.setVisibility(View.GONE);
            holder.tv_intime.setText("N/A");
        }

        if (gramPanchayatList.get(position).getPanchayat_Name() != null && !gramPanchayatList.get(position).getPanchayat_Name().equalsIgnoreCase("")) {
            holder.tv_GP_Name.setText(gramPanchayatList.get(position).getPanchayat_Name());
         } else {
            holder.tv_GP_Name.setText("N/A");
        }
        if (BlockName != null && !BlockName.equalsIgnoreCase("")) {

            holder.tv_BlockName.setText(BlockName);
        } else {
            holder.tv_BlockName.setText("N/A");
        }
        if (DistrictName != null && !DistrictName.equalsIgnoreCase("")) {

            holder.tv_DistrictName.setText(DistrictName);
        } else {
            holder.tv_DistrictName.setText("N/A");
        }


        // Every bind clears this panchayat's selected flag in the local table. The flag becomes
        // true only when ValidateDialogForSachivWork handles a tap, and it is dropped again the
        // next time the row is bound. The database is opened and closed on the UI thread for each
        // bound row.
        if (gramPanchayatList.get(position).getPanchayat_Id() != null && !gramPanchayatList.get(position).getPanchayat_Id().equalsIgnoreCase("")) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            dataSources.update_tbl_G06_GramPanchayatIsSelectedFalse(gramPanchayatList.get(position).getPanchayat_Id());
            dataSources.close();
        }

        // UpdateLocation mode hides the hint and Next button. Only the location-capture button can
        // appear here, and its click opens UpdateMapLocationPRDActivity.
        if (Forwhat.equalsIgnoreCase("UpdateLocation")){
            holder.tvHint.setVisibility(View.GONE);
            holder.Btn_GoNext.setVisibility(View.GONE);

            // Location capture shows only for status Pending or Rejected in any letter case. Null,
            // empty or any other value, such as "Verified", hides it. The check after this one
            // reaches the same visibility for every status value.
            if (gramPanchayatList.get(position).getStatus() != null && !gramPanchayatList.get(position).getStatus().equalsIgnoreCase("") && (gramPanchayatList.get(position).getStatus().equalsIgnoreCase("Pending") || gramPanchayatList.get(position).getStatus().equalsIgnoreCase("Rejected"))) {
                holder.btn_LocationCapture.setVisibility(View.VISIBLE);
            } else {
                holder.btn_LocationCapture.setVisibility(View.GONE);
            }

            if (gramPanchayatList.get(position).getStatus()!= null) {

                if ( gramPanchayatList.get(position).getStatus().equalsIgnoreCase("Pending") || gramPanchayatList.get(position).getStatus().equalsIgnoreCase("Rejected")) {

                    holder.btn_LocationCapture.setVisibility(View.VISIBLE);
                }else {
                    holder.btn_LocationCapture.setVisibility(View.GONE);
                }

            }else  {
              holder.btn_LocationCapture.setVisibility(View.GONE);
            }
        }
        else if (Forwhat.equalsIgnoreCase("UpdateLocationPolyGon")){
            holder.tvHint.setVisibility(View.VISIBLE);
            holder.Btn_GoNext.setVisibility(View.GONE);
            holder.ll_forInTimeAgra.setVisibility(View.GONE);
            holder.btn_LocationCapture.setVisibility(View.VISIBLE);
            if (gramPanchayatList.get(position).getPolygon_VerificationStatus() != null){

                // PolygonNotFound and Rejected get the red draw label with a red hint. Any other
                // non-null status gets the blue view label, with a green hint for Verified and a
                // primary-colour hint for Pending. Other statuses leave the hint text as it
                // already was.
                if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("PolygonNotFound") || gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Rejected")) {
                    holder.btn_LocationCapture.setText("मैप पर बॉउंड्री बनायें..>>");
                    if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("PolygonNotFound")){
                        holder.tvHint.setText("पंचायत भवन की बॉउंड्री बनाएं..!!");
                        holder.tvHint.setTextColor(context.getResources().getColor(R.color.red));
                     }else if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Rejected")){
                        holder.tvHint.setText("पंचायत भवन की बॉउंड्री का सत्यापन निरस्त कर दिया गया है ..!!");
                        holder.tvHint.setTextColor(context.getResources().getColor(R.color.red));
                    }
                    holder.btn_LocationCapture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_style_red));
                }else{
                    holder.btn_LocationCapture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.buttonstyleblue));
                    holder.btn_LocationCapture.setText("मैप पर बॉउंड्री देखें..>>");

                    if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Verified")) {

                        holder.tvHint.setText("पंचायत भवन की बॉउंड्री सत्यापित है ..!!");
                        holder.tvHint.setTextColor(context.getResources().getColor(R.color.green));
                    } else {
                        if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Pending")) {

                            holder.tvHint.setText("पंचायत भवन की बॉउंड्री का सत्यापन लंबित है ..!!");
                            holder.tvHint.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        }
                    }


                }


            }
            else {
                // A null polygon status is treated like PolygonNotFound: red draw label and the
                // red draw-boundary hint.
                holder.btn_LocationCapture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_style_red));
                holder.btn_LocationCapture.setText("मैप पर बॉउंड्री बनायें..>>");
                holder.tvHint.setText("पंचायत भवन की बॉउंड्री बनाएं..!!");
                holder.tvHint.setTextColor(context.getResources().getColor(R.color.red));
            }

       } else if (Forwhat.equalsIgnoreCase("Attendance")) {
            holder.tvHint.setVisibility(View.GONE);
            if (gramPanchayatList.get(position).getStaffMeeting() != null && gramPanchayatList.get(position).getStaffMeeting().equalsIgnoreCase("true")) {
                holder.llView.setVisibility(View.VISIBLE);
                holder.llPanchayatName.setVisibility(View.GONE);
                holder.Btn_GoNext.setVisibility(View.GONE);
            } else {
                holder.llView.setVisibility(View.GONE);
                holder.Btn_GoNext.setVisibility(View.VISIBLE);
            }
            // Next runs ValidateDialogForSachivWork with the row's name, id and in-time, and that
            // method branches on Forwhat ("Attendance" here).
            holder.Btn_GoNext.setOnClickListener(v -> {

                    ValidateDialogForSachivWork(gramPanchayatList.get(position).getPanchayat_Name(), gramPanchayatList.get(position).getPanchayat_Id(), Forwhat, gramPanchayatList.get(position).getInTime_Sachiv());

            });

        } else if (Forwhat.equalsIgnoreCase("FaceCapture")) {
            holder.tvHint.setVisibility(View.GONE);
            holder.Btn_GoNext.setVisibility(View.VISIBLE);
            holder.Btn_GoNext.setText(context.getResources().getString(R.string.face_capture));
            holder.Btn_GoNext.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_gradient_bg));
            holder.Btn_GoNext.setOnClickListener(v -> {

                    ValidateDialogForSachivWork(gramPanchayatList.get(position).getPanchayat_Name(), gramPanchayatList.get(position).getPanchayat_Id(), Forwhat, gramPanchayatList.get(position).getInTime_Sachiv());

            });

        } else {
            // Any other mode only hides the hint. Button visibility stays as the layout or an
            // earlier bind left it.
            holder.tvHint.setVisibility(View.GONE);
        }

        // Attendance from an office building: fetch that office's boundary first
        holder.rgWork.setOnCheckedChangeListener((group, checkedId) -> {

            // Offline, the check shows a toast and leaves the chosen radio button checked, with no
            // request sent.
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                // clearCheck from the alert paths fires this listener again with no button
                // checked, so none of these branches run and no new request starts.
                if (holder.rbBlock.isChecked()) {
                    AttendanceReceivedFrom = "Block";
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {

                        // Block request: the block id with "0" as the state id.
                        getPolyGonCordinatesDataDisOrBlock(blockID, "0", "Block", gramPanchayatList.get(position).getPanchayat_Id(), holder, gramPanchayatList.get(position).getInTime_Sachiv());

                    }

                } else if (holder.rbDistrict.isChecked()) {

                    AttendanceReceivedFrom = "District";
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {

                        // District request: "0" as the block id with the state id.
                        getPolyGonCordinatesDataDisOrBlock("0",stateId, "District", gramPanchayatList.get(position).getPanchayat_Id(), holder, gramPanchayatList.get(position).getInTime_Sachiv());

                    }


                } else if (holder.rbState.isChecked()) {

                    AttendanceReceivedFrom = "State";
                    if (AndroidUtils.checkYourMobileDataConnection(context)) {

                        // State request: "0" for both ids, so only the level string tells the
                        // server what to return.
                        getPolyGonCordinatesDataDisOrBlock("0","0", "State", gramPanchayatList.get(position).getPanchayat_Id(), holder, gramPanchayatList.get(position).getInTime_Sachiv());

                    }

                }


            } else {
                Toast.makeText(context, context.getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }


        });


        holder.btn_LocationCapture.setOnClickListener(v -> {

            // Offline taps show a toast and change nothing.
            if (AndroidUtils.checkYourMobileDataConnection(context)){
                if (Forwhat != null && Forwhat.equalsIgnoreCase("UpdateLocationPolyGon")){
                    // The label text picks the path. The draw label, set for PolygonNotFound,
                    // Rejected or a null status, wipes the locally cached polygon points so
                    // drawing starts from an empty table, then shows the instruction dialog. The
                    // view label loads the saved points from the server first.
                    if (holder.btn_LocationCapture.getText().toString().equalsIgnoreCase("मैप पर बॉउंड्री बनायें..>>")){
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();
                        dataSources.close();

                        // An empty ForDrawMap makes the dialog's close button open
                        // GISDrawMainActivity without the ForDrawMap extra.
                        showCustomPolygonInstructionDialog(gramPanchayatList.get(position), "");
                    }else {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                         // A stored user row is required. If getSA05Details returns null, the
                         // getPerson_Id call below throws a NullPointerException.
                         User sa05details = dataSources.getSA05Details();
                        dataSources.close();


                        // A null panchayat id is sent as an empty string rather than null.
                        String pPanchayatId ="" ;
                        if (gramPanchayatList.get(position).getPanchayat_Id() !=null){
                            pPanchayatId = gramPanchayatList.get(position).getPanchayat_Id();
                        }

                        if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(context)){

                            getPolyGonCordinatesData(gramPanchayatList.get(position),pPanchayatId,String.valueOf(sa05details.getPerson_Id()));
                        }else {
                            CustomToastUtils.customToastWithImageView(context,R.drawable.ic_internet_connection_not_found,context.getResources().getString(R.string.no_internet_connectivity));
                        }

                    }
                }else {
                    // UpdateLocation, and any mode other than polygon, opens the point-location
                    // screen. It passes the ForIsSachiv marker, the panchayat id and Forwhat, then
                    // finishes this screen.
                    Intent intent = new Intent(context, UpdateMapLocationPRDActivity.class);
                    intent.putExtra("ForIsSachiv", "ForIsSachiv");
                    intent.putExtra("mPanchayatId", gramPanchayatList.get(position).getPanchayat_Id());
                    intent.putExtra("Forwhat", Forwhat);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    context.finish();
                }

            }else {
                CustomToastUtils.customToastWithImageView(context, R.drawable.action_bar_drawable, context.getResources().getString(R.string.no_internet_connectivity));
            }

        });

    }

    /**
     * Reached only from getPolyGonCordinatesDataDisOrBlock once an office polygon is Verified. It
     * starts the GetPersonData master-data task and then the time, profile and developer-option
     * chain, which carries AttendanceReceivedFrom. The two run side by side, because execute()
     * returns at once.
     */
    private void validateDialogForSachivWork(String AttendanceReceivedFrom, String SelectedPanchayatID, String mInTimeSachiv, ViewHolder holder) {
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            if (SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
                // In GetPersonData mode, onPostExecute refreshes the local tables and, for post id
                // 10, the polygon points, but it opens no further screen. Navigation comes only
                // from the chain started next.
                new ThreadForGettingMasterData(this.context, "GetPersonData", SelectedPanchayatID, "Attendance").execute();
                GetDataPanchatandProfileVerifyForSachiv(SelectedPanchayatID, mInTimeSachiv, AttendanceReceivedFrom, holder);

            } else {
                Toast.makeText(this.context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
            }

        } else {
            CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
        }
    }

    /**
     * Loads this panchayat's saved boundary points for the person and replaces the local polygon
     * table with them. It then opens GISDrawMainActivity with the ForDrawMap extra and finishes
     * this screen. An empty point list only shows a toast with the HTTP code.
     */
    private void getPolyGonCordinatesData(G06_GramPanchayat mLat_long, String panchayatId, String person_id) {

        SweetAlertDialog progressDialog = new SweetAlertDialog(context);
        progressDialog.setTitleText(context.getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        // The static CallWebApi base fields are set before every request in this class, so each
        // call starts from the same base values.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.getPolyGonCordinatesData(panchayatId, person_id).enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {

                // The progress dialog is dismissed on the success branch, the error branch and in
                // onFailure. onFailure shows no message, so a network failure just returns the
                // user to the list.
                if (response.code() == 200 && response.body() != null) {

                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Log.d("response", String.valueOf(response));

                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = response.body();

                    if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // The table is cleared before inserting, so afterwards it holds only this
                        // response's points in the order they were received.
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                        for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {

                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(polygonLatLogAndOrderIdDetailsList.get(i));

                        }

                        dataSources.close();

                        Intent intent = new Intent(context, GISDrawMainActivity.class);
                        intent.putExtra("mPanchyatId", mLat_long.getPanchayat_Id());
                        intent.putExtra("mPanchyatName", mLat_long.getPanchayat_Name());
                        intent.putExtra("ForDrawMap", "ForDrawMap");
                        intent.putExtra("ForWhat","GP");
                        intent.putExtra("GPSachiv","GPSachiv");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        context.finish();


                    } else {
                        Toast.makeText(context, "Points Data not Found : " + response.code(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    Toast.makeText(context, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }


            }
        });
    }

    /**
     * Handles the Next button. It marks the tapped panchayat as selected in the local table, then
     * routes by forwhat. Attendance goes to the employee download. FaceCapture also starts the
     * GetPersonData task first. Offline FaceCapture still opens the dashboard with the panchayat
     * id and name.
     */
    private void ValidateDialogForSachivWork(String mPanchayatName, String SelectedPanchayatID, String forwhat, String mInTimeSachiv) {
        DataSources ds = new DataSources(context);
        ds.open();
        User sr05Details = ds.getSA05Details();
        // ThreadForGettingMasterData falls back to this selected flag when it is not given a
        // panchayat id.
        ds.update_tbl_G06_GramPanchayatIsSelectedTrue(SelectedPanchayatID);
        ds.close();
        // While listRefreshed is false and the user has a district id, Attendance is sent to the server
        // without checking the panchayat id. In every other case the id must be non-empty.
        if (listRefreshed==false && sr05Details != null && sr05Details.getDistrict_Id() != null && !sr05Details.getDistrict_Id().equalsIgnoreCase("")) {

            // In this branch Attendance goes to the employee download even with an empty id; the
            // request is sent with that value.
            if (forwhat.equalsIgnoreCase("Attendance")) {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GettinEmployeeDataFromServer(SelectedPanchayatID,mPanchayatName,forwhat,mInTimeSachiv);
                } else {
                    CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
                }
            } else if (forwhat.equalsIgnoreCase("FaceCapture")) {
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    if (SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
                        new ThreadForGettingMasterData(context, "GetPersonData", SelectedPanchayatID, forwhat).execute();
                        GettinEmployeeDataFromServer(SelectedPanchayatID,mPanchayatName,forwhat,mInTimeSachiv);
                    } else {
                        Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
                    // Offline FaceCapture shows the toast, then opens the dashboard with the
                    // chosen panchayat anyway and finishes this list.
                    Intent intent = new Intent(context, DashBoardPRDActivity.class);
                    intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                    intent.putExtra("SelectedGPName",mPanchayatName);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    context.finish();
                }
            }

        } else if (forwhat.equalsIgnoreCase("Attendance")) {
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                if (SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
                    GettinEmployeeDataFromServer(SelectedPanchayatID,mPanchayatName,forwhat,mInTimeSachiv);
                } else {
                    Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                }
            } else {
                CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
            }
        } else if (forwhat.equalsIgnoreCase("FaceCapture")) {
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                if (SelectedPanchayatID != null && !SelectedPanchayatID.equalsIgnoreCase("")) {
                    new ThreadForGettingMasterData(context, "GetPersonData", SelectedPanchayatID, forwhat).execute();
                    GettinEmployeeDataFromServer(SelectedPanchayatID,mPanchayatName,forwhat,mInTimeSachiv);
                } else {
                    Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                }

            } else {
                CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found, context.getResources().getString(R.string.no_internet_connectivity));
                Intent intent = new Intent(context, DashBoardPRDActivity.class);
                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                intent.putExtra("SelectedGPName",mPanchayatName);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                context.finish();
            }
        }

    }
    /**
     * Downloads the panchayat's employee list and replaces the local employee table with it.
     * Attendance then enters the time and profile checks with an empty AttendanceReceivedFrom and
     * a null holder, which end in the evening-out check. Any other mode opens
     * AdminPersonsActivity. Every failure only shows a toast.
     */
    private void GettinEmployeeDataFromServer(String SelectedPanchayatID, String mPanchayatName, String Forwhat, String mInTimeSachiv) {

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.doGetListDataForPanchayatEmployee(SelectedPanchayatID).enqueue(new Callback<List<PanchayatEmployee>>() {
            @Override
            public void onResponse(Call<List<PanchayatEmployee>> call, Response<List<PanchayatEmployee>> response) {

                if (response.code() == 200 && response.body() != null) {

                    List<PanchayatEmployee> employeeList = response.body();

                    if (employeeList != null && !employeeList.isEmpty()) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // The old employees are deleted only once the new list is non-empty, so an
                        // empty response keeps the previous rows.
                        dataSources.delete_tbl_PanchayatEmployee();

                        // counter holds only the last insert's result. With three employees,
                        // success depends on the third insert returning a row id above 0, whatever
                        // happened to the first two.
                        long counter = 0;
                        for (int i = 0; i < employeeList.size(); i++) {

                            counter = dataSources.insertPanchaytEmployee_tbl_PanchayatEmployee(employeeList.get(i));

                        }

                        dataSources.close();

                        // A positive last row id counts as stored. Zero or a negative value falls
                        // to the "data not found" toast.
                        if (counter > 0) {
                            if (Forwhat != null && Forwhat.equalsIgnoreCase("Attendance")) {

                                GetDataPanchatandProfileVerifyForSachiv(SelectedPanchayatID, mInTimeSachiv, "",null);

                            }else {

                                Intent intent = new Intent(context, AdminPersonsActivity.class);
                                intent.putExtra("SelectedPanchayatID", SelectedPanchayatID);
                                intent.putExtra("SelectedGPName", mPanchayatName);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent);
                                context.finish();
                            }

                        } else {
                            Toast.makeText(context, "Employee Details : " + context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Employee Details : " + context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "Employee Details : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<PanchayatEmployee>> call, Throwable t) {
                Toast.makeText(context, "Employee Details : " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * True on API level 29 (Q) and above. For example, API 28 returns false, and the callers then
     * show the update-device dialog instead of opening face capture.
     */
    public static boolean isAndroidOreoOrHigher() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        return currentApiVersion >= Build.VERSION_CODES.Q;
    }

    /**
     * First gate of the attendance chain: the automatic network time setting must be on. When it
     * is off, a warning offers date settings and the chain stops. When it is on, online users get
     * the server profile check and offline users go straight to the developer-option check.
     */
    private void GetDataPanchatandProfileVerifyForSachiv(String mPanchaytId, String mInTimeSachiv, String AttendanceReceivedFrom,ViewHolder holder) {


        // Starts at 0, so a missing AUTO_TIME setting counts as switched off.
        int DATE_TIME_VERIFICATION = 0;
        try {
            DATE_TIME_VERIFICATION = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // Attendance needs the automatic network time to be switched on
        if (DATE_TIME_VERIFICATION == 0) {

            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
            sweetAlertDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
            sweetAlertDialog.setTitle("" + context.getResources().getString(R.string.your_date_time_is_wrong));
            sweetAlertDialog.setCanceledOnTouchOutside(false);
            // Confirming opens the system date settings with request code 0 through the host
            // activity. Nothing resumes on its own, so the user must tap again after fixing the
            // time.
            sweetAlertDialog.setConfirmButton(context.getResources().getString(R.string.ok), dg -> {
                try {
                    dg.dismissWithAnimation();
                    Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                    context.startActivityForResult(intent, 0);
                } catch (Exception e) {
                    e.getMessage();
                }
            });

            sweetAlertDialog.show();

        } else {

            if (AndroidUtils.checkYourMobileDataConnection(context)){

                GetProfileVerifictionStatus(mPanchaytId, mInTimeSachiv,AttendanceReceivedFrom,holder);

            }else {
                IsDeveloperModeIsOn( mPanchaytId, mInTimeSachiv,AttendanceReceivedFrom,holder);
            }

        }

    }


    /**
     * Asks the server for the user's face-profile status at this panchayat, using the client built
     * with argument 90. IsProfileCreation "true" with status "1" goes on to the developer-option
     * check. "true" with "0" shows a pending notice and stops. Status "2" shows a rejection
     * message, and anything else shows a not-found message. Both of those last two offer face
     * capture on API 29 and above.
     */
    private void GetProfileVerifictionStatus(String mPanchaytId, String mInTimeSachiv, String AttendanceReceivedFrom, ViewHolder holder) {

        SharedPreferences prefDevice = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        prefDevice.getString("DeviceID", "-1");
        // The access token falls back to "0" when none is stored under "AccessToken".
        String mAccessToken = prefDevice.getString("AccessToken", "0");

        DataSources dataSources = new DataSources(context);
        dataSources.open();
         // Stays null when no user row is stored, and null is then passed to the request.
         String personId = null;
        User Sa05details = dataSources.getSA05Details();

        if (Sa05details != null) {

            personId = String.valueOf(Sa05details.getPerson_Id());


        }


        dataSources.close();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");


        RetrofitInterface retrofitInterface = ApiClass.getClient(90).create(RetrofitInterface.class);
        retrofitInterface.doGetProfileVerificationStatus(mAccessToken, personId, mPanchaytId)
                .enqueue(new Callback<ProfileStatus>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(Call<ProfileStatus> call, Response<ProfileStatus> response) {

                        if (response.code() == 200 && response.body() != null) {

                            ProfileStatus profileStatus = response.body();

                            // Any non-empty returned status is written to the local panchayat
                            // location row, but only when that table already has rows.
                            if (profileStatus.getProfileVerificationStatus() != null && !profileStatus.getProfileVerificationStatus().equalsIgnoreCase("")) {
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                if (dataSources.get_tbl_PanchayatLocation_count() > 0) {

                                    dataSources.updatePanchayatProfileCompleteStatus(mPanchaytId, profileStatus.getProfileVerificationStatus());

                                }
                                dataSources.close();

                            }
                            // For example, IsProfileCreation "true" with status "1" continues.
                            // "false" with "1" skips the first two checks, is not "2", and falls
                            // to the final not-found dialog.
                            if (profileStatus.getIsProfileCreation() != null && profileStatus.getIsProfileCreation().equalsIgnoreCase("true") && (profileStatus.getProfileVerificationStatus() != null && profileStatus.getProfileVerificationStatus().equalsIgnoreCase("1"))) {

                                IsDeveloperModeIsOn(mPanchaytId, mInTimeSachiv,AttendanceReceivedFrom,holder);


                            } else  if (profileStatus.getIsProfileCreation() != null && profileStatus.getIsProfileCreation().equalsIgnoreCase("true") && (profileStatus.getProfileVerificationStatus() != null && profileStatus.getProfileVerificationStatus().equalsIgnoreCase("0"))) {

                                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                                pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitle("" + context.getResources().getString(R.string.pending_by_ado));
                                pDialog.setCancelable(false);
                                pDialog.show();

                                // The OK button is attached after show() and only closes the
                                // dialog, leaving the user on this list.
                                pDialog.setConfirmButton("OK", dialog -> {

                                    pDialog.dismissWithAnimation();

                                });

                            } else  if (profileStatus.getProfileVerificationStatus() != null && profileStatus.getProfileVerificationStatus().equalsIgnoreCase("2")) {

                                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                                pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);

                                // Post ids 10 and 7 get the same rejection text with the
                                // profile-creation hint. Every other post id gets the
                                // rejected_by_gramsachiv string.
                                if (Sa05details != null && Sa05details.getPost_Id() ==10) {

                                    pDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+context.getResources().getString(R.string.profile_creation));

                                }else if (Sa05details != null && Sa05details.getPost_Id() ==7) {

                                    pDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+context.getResources().getString(R.string.profile_creation));

                                } else {

                                    pDialog.setTitle("" + context.getResources().getString(R.string.rejected_by_gramsachiv));
                                }
                                pDialog.setCancelable(false);
                                pDialog.show();

                                pDialog.setConfirmButton("OK", dialog -> {

                                    pDialog.dismissWithAnimation();

                                    // API 29 and above opens face capture and finishes this
                                    // screen. Lower levels get a non-cancelable notice whose OK
                                    // only closes it.
                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(context, CapturePRDActivity.class);

                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        context.finish();


                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.create();
                                        builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                            }
                                        });
                                        builder.show();
                                    }
                                });

                            } else {

                                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                                pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);

                                // Same post-id split as the rejection branch: 10 and 7 get the
                                // not-found text with the creation hint, and other posts get
                                // profile_create_by_sachiv.
                                if (Sa05details != null && Sa05details.getPost_Id() ==10) {

                                    pDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+context.getResources().getString(R.string.profile_creation));

                                }else if (Sa05details != null && Sa05details.getPost_Id() ==7) {

                                    pDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+context.getResources().getString(R.string.profile_creation));

                                } else {

                                    pDialog.setTitle("" + context.getResources().getString(R.string.profile_create_by_sachiv));
                                }
                                pDialog.setCancelable(false);
                                pDialog.show();


                                pDialog.setConfirmButton("OK", dialog -> {

                                    pDialog.dismissWithAnimation();

                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(context, CapturePRDActivity.class);

                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        context.finish();


                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.create();
                                        builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                            }
                                        });
                                        builder.show();
                                    }
                                });

                            }
                        } else {
                            Toast.makeText(context, "Face verification Response Error : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileStatus> call, Throwable t) {
                        // A failed call shows a message and leaves the user on this screen with no
                        // dialog.
                        Toast.makeText(context, "Face verification Response Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Stops the flow while developer options are enabled. The warning's Turn Off button opens the
     * developer settings screen. Otherwise the flow continues to GoOnNextPageForTakenAttendance.
     * The value is read with default 0, so a missing setting counts as off. Any exception is
     * caught and ends the chain with no message.
     */
    private void IsDeveloperModeIsOn(String SelectedPanchayatID, String mInTimeSachiv, String AttendanceReceivedFrom, ViewHolder holder) {
        try {
            int devOptions = Settings.Secure.getInt(context.getContentResolver(),
                    Settings.Global.DEVELOPMENT_SETTINGS_ENABLED ,0);
            if (devOptions != 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("Please Turn Off Developer Option \n \n Go to Settings > Search developer options and toggle them off.");
                builder.setCancelable(false);
                builder.setNegativeButton(" Ok ", (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton(" Turn Off ", (dialog, which) -> {
                    dialog.dismiss();
                    context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                });

                AlertDialog alert = builder.create();
                alert.show();
                // The button colour is set after show(), because AlertDialog.getButton returns
                // null until the dialog has been shown.
                alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#37367C"));
            } else {

                GoOnNextPageForTakenAttendance(SelectedPanchayatID, mInTimeSachiv, AttendanceReceivedFrom,holder );

            }


        } catch (Exception e) {

            e.getMessage();

        }

    }

    /**
     * Block, District or State (any case) opens the polygon map attendance screen for that level.
     * The empty string from the plain Attendance path, or null, goes to the evening-out check
     * instead.
     */
    private void GoOnNextPageForTakenAttendance(String mPanchayatId, String mInTimeSachiv, String AttendanceReceivedFrom, ViewHolder holder) {

        if (AttendanceReceivedFrom != null && !AttendanceReceivedFrom.equalsIgnoreCase("") && (AttendanceReceivedFrom.equalsIgnoreCase("District") || AttendanceReceivedFrom.equalsIgnoreCase("Block") || AttendanceReceivedFrom.equalsIgnoreCase("State"))) {

            Intent intent = new Intent(context, PolyGonSachivMapAttendanceActivity.class);
            intent.putExtra("AttendanceReceivedFrom", AttendanceReceivedFrom);
            intent.putExtra("SelectedPanchayatID", mPanchayatId);
            intent.putExtra("mPerticularPersonId", peronId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            context.finish();


        } else {

            GetAttendanceDataForEvngOutBehalfOfPanchayatId(mPanchayatId);


        }

    }

    /**
     * Asks the server whether an earlier panchayat still owes an evening out-attendance. If it
     * does, a dialog names that panchayat, and OK stores its id in GlobalData and starts
     * SachivEveningOut loading for the tapped panchayat. Otherwise FirstTimeMorngAttd loading
     * starts directly. An HTTP error or failure only shows a toast.
     */
    private void GetAttendanceDataForEvngOutBehalfOfPanchayatId(String mPanchaytId) {
        DataSources ds = new DataSources(context);
        ds.open();
        User sr05 = ds.getSA05Details();
        // A stored user row is required. A null result throws here, and the empty-string
        // concatenation turns the numeric id into text.
        String personId = "" + sr05.getPerson_Id();
        ds.close();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.getCheckEvneningAttendanceForSachiv(personId, mPanchaytId).enqueue(new Callback<tbl_Attendance>() {
            @Override
            public void onResponse(Call<tbl_Attendance> call, Response<tbl_Attendance> response) {

                if (response.code() == 200 && response.body() != null) {


                    tbl_Attendance result = response.body();


                    // An earlier panchayat still lacks its evening out-attendance
                    if (result.getEveningAttdNotFound() != null && !result.getEveningAttdNotFound().equalsIgnoreCase("") && result.getEveningAttdNotFound().equalsIgnoreCase("True")) {

                        String c = "कृपया पहले आप ग्राम-पंचायत : " + ((result.getEveningAttd_PanchayatName() != null) ? result.getEveningAttd_PanchayatName() : "N/A") + " की जाने की उपस्थिति लगाएं, उसके बाद ही किसी अन्य ग्राम-पंचायत की उपस्थिति दर्ज करें..?";


                        SweetAlertDialog confirmDialog = new SweetAlertDialog(context);
                        confirmDialog.setCancelable(false);
                        confirmDialog.setCanceledOnTouchOutside(false);
                        confirmDialog.setTitleText(c);
                        confirmDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                        // Fixes the dialog window at 800 by 600 pixels so the long message fits.
                        confirmDialog.getWindow().setLayout(800, 600);
                        confirmDialog.setConfirmButton("ठीक है", new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();

                                if (result.getEveningAttd_PanchayatId() != null && !result.getEveningAttd_PanchayatId().equalsIgnoreCase("")) {

                                    // The earlier panchayat's id is kept in the static GlobalData
                                    // field, while the task below still receives the tapped
                                    // panchayat id.
                                    GlobalData.mEvngOldGP_Id = result.getEveningAttd_PanchayatId();
                                    new ThreadForGettingMasterData(context, "SachivEveningOut",mPanchaytId,"Attendance").execute();


                                } else {
                                    // With no earlier panchayat id in the response, the dialog
                                    // closes with a toast and no loading starts.
                                    Toast.makeText(context, "Evening Record not Found !!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });

                        confirmDialog.show();

                    } else {

                        // FirstTimeMorngAttd mode makes the task clear local attendance for post
                        // id 10 users, refresh the stored tables, and then open the person list.
                        new ThreadForGettingMasterData(context, "FirstTimeMorngAttd",mPanchaytId,Forwhat).execute();
                    }


                } else {

                    Toast.makeText(context, "GP Previous Out Attendance Record not Found : " + response.code(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<tbl_Attendance> call, Throwable t) {

                t.getMessage();
                // A failed call shows a message and is not retried.
                Toast.makeText(context, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();


            }
        });


    }

    /**
     * Same server profile check as GetProfileVerifictionStatus, but reached after SachivEveningOut
     * loading. A verified profile ("true" and "1") opens the person list directly, without the
     * developer-option check. Only post id 10 gets the creation-hint texts here, so post 7 falls
     * to the generic strings. A failed call shows nothing.
     */
    private void GetProfileVerifictionStatusForEvenAttdSachiv(String mPanchaytId) {

        SharedPreferences prefDevice = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        prefDevice.getString("DeviceID", "-1");
        String mAccessToken = prefDevice.getString("AccessToken", "0");

        DataSources dataSources = new DataSources(context);
        dataSources.open();
         String personId = null;
        User Sa05details = dataSources.getSA05Details();

        if (Sa05details != null) {

            personId = String.valueOf(Sa05details.getPerson_Id());


        }


        dataSources.close();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");


        RetrofitInterface retrofitInterface = ApiClass.getClient(90).create(RetrofitInterface.class);
        retrofitInterface.doGetProfileVerificationStatus(mAccessToken, personId, mPanchaytId)
                .enqueue(new Callback<ProfileStatus>() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onResponse(Call<ProfileStatus> call, Response<ProfileStatus> response) {

                        if (response.code() == 200 && response.body() != null) {

                            ProfileStatus profileStatus = response.body();

                            if (profileStatus.getProfileVerificationStatus() != null && !profileStatus.getProfileVerificationStatus().equalsIgnoreCase("")) {
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                if (dataSources.get_tbl_PanchayatLocation_count() > 0) {

                                    dataSources.updatePanchayatProfileCompleteStatus(mPanchaytId, profileStatus.getProfileVerificationStatus());

                                }
                                dataSources.close();

                            }
                            if (profileStatus.getIsProfileCreation() != null && profileStatus.getIsProfileCreation().equalsIgnoreCase("true") && (profileStatus.getProfileVerificationStatus() != null && profileStatus.getProfileVerificationStatus().equalsIgnoreCase("1"))) {

                                // Verified profile: the person list opens straight away, using the
                                // panchayat id the task was started with.
                                onPanchayatClick(mPanchaytId);



                            } else  if (profileStatus.getIsProfileCreation() != null && profileStatus.getIsProfileCreation().equalsIgnoreCase("true") && (profileStatus.getProfileVerificationStatus() != null && profileStatus.getProfileVerificationStatus().equalsIgnoreCase("0"))) {

                                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                                pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                pDialog.setTitle("" + context.getResources().getString(R.string.pending_by_ado));
                                pDialog.setCancelable(false);
                                pDialog.show();

                                pDialog.setConfirmButton("OK", dialog -> {

                                    pDialog.dismissWithAnimation();

                                });

                            } else  if (profileStatus.getProfileVerificationStatus() != null && profileStatus.getProfileVerificationStatus().equalsIgnoreCase("2")) {

                                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                                pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                if (Sa05details != null && Sa05details.getPost_Id() ==10) {

                                    pDialog.setTitle("आपका फेस प्रोफ़ाइल सहायक विकास अधिकारी (एडीओ पंचायत) के द्वारा निरस्त कर दिया गया है, कृपया "+context.getResources().getString(R.string.profile_creation));

                                } else {

                                    pDialog.setTitle("" + context.getResources().getString(R.string.rejected_by_gramsachiv));
                                }
                                pDialog.setCancelable(false);
                                pDialog.show();

                                pDialog.setConfirmButton("OK", dialog -> {

                                    pDialog.dismissWithAnimation();

                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(context, CapturePRDActivity.class);

                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        context.finish();


                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.create();
                                        builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                            }
                                        });
                                        builder.show();
                                    }
                                });

                            } else {

                                SweetAlertDialog pDialog = new SweetAlertDialog(context);
                                pDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                                if (Sa05details != null && Sa05details.getPost_Id() ==10) {

                                    pDialog.setTitle("चेहरा प्रोफ़ाइल डेटा नहीं मिला.."+context.getResources().getString(R.string.profile_creation));

                                } else {

                                    pDialog.setTitle("" + context.getResources().getString(R.string.profile_create_by_sachiv));
                                }
                                pDialog.setCancelable(false);
                                pDialog.show();


                                pDialog.setConfirmButton("OK", dialog -> {

                                    pDialog.dismissWithAnimation();

                                    if (isAndroidOreoOrHigher()) {
                                        Intent intent = new Intent(context, CapturePRDActivity.class);

                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(intent);
                                        context.finish();


                                    } else {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.create();
                                        builder.setMessage("आपकी डिवाइस का एंड्राइड वर्जन [Android-10] के बराबर या छोटा है इसलिए आप फेस प्रोफाइल कैप्चर नहीं कर सकते हैं कृपया अपनी डिवाइस को अपडेट करें..?");
                                        builder.setCancelable(false);
                                        builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {

                                                dialog.dismiss();

                                            }
                                        });
                                        builder.show();
                                    }
                                });

                            }
                        } else {
                            Toast.makeText(context, "Face verification Response Error : " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileStatus> call, Throwable t) {
                        t.getMessage();
                    }
                });
    }



    /**
     * Opens the attendance person list for the given panchayat in Attendance mode and finishes
     * this screen. Unlike the other launches here, it adds no task flags to the intent.
     */
    public void onPanchayatClick(String mPanchayatId) {
        DataSources dataSources = new DataSources(this.context);
        dataSources.open();
        dataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();
        dataSources.close();

        Intent intent = new Intent(context, PersonsListForAttendanceActivity.class);
        intent.putExtra("SelectedPanchayatID", mPanchayatId);
        intent.putExtra("Forwhat", "Attendance");

        context.startActivity(intent);
        context.finish();

    }

    /**
     * Warning dialog with a Dismiss button. When a holder is given, Dismiss also clears that row's
     * radio choice so another level can be picked, and that clearing triggers no request.
     */
    private void showWarningDialog(String c, ViewHolder holder) {


        SweetAlertDialog confirmDialog = new SweetAlertDialog(context);
        confirmDialog.setCancelable(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setTitleText(c);
        confirmDialog.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        confirmDialog.show();
        confirmDialog.setConfirmButton("Dismiss", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();
                if (holder!=null) {
                    holder.rgWork.clearCheck();

                }

            }
        });


    }

    /**
     * Silent form of getPolyGonCordinatesData: it replaces the cached polygon points for the
     * panchayat with no dialog, toast or navigation. Empty, non-200 or failed responses leave the
     * old rows in place.
     */
    private void getPolyGonCordinatesDataForSachiv(String panchayatId, String person_id) {

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.getPolyGonCordinatesData(panchayatId, person_id).enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {

                if (response.code() == 200 && response.body() != null) {


                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = response.body();

                    if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                        for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {

                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(polygonLatLogAndOrderIdDetailsList.get(i));

                        }

                        dataSources.close();


                    }

                }

            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {

                t.getMessage();

            }
        });


    }
    /**
     * Non-cancelable instruction dialog whose close button is the only way out. When the panchayat
     * id is present, closing opens GISDrawMainActivity and finishes this screen. A non-empty
     * ForDrawMap is passed on as an extra; an empty one is left out.
     */
    private void showCustomPolygonInstructionDialog(G06_GramPanchayat model, String ForDrawMap) {
        // Create a Dialog instance
        Dialog dialog = new Dialog(context);

        // Set the content view from XML
        dialog.setContentView(R.layout.polygon_instruction_dialog);

        // Set the dialog to be non-cancelable
        dialog.setCancelable(false);

        // Initialize views
        TextView tvInstructions = dialog.findViewById(R.id.tv_instructions);
        AppCompatButton btnClose = dialog.findViewById(R.id.btn_close);
        // Text with bullet points
        String str = "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिह्नित करें।" +
                "इन बिंदुओं के चिह्नित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n\n" +
                "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।इससे लोकेशन की सटीकता सुनिश्चित होगी।\n\n" +
                "▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n\n" +
                "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।\n\n" +
                "▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n\n" +
                "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n\n" +
                "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://ado-portal.example पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।";

        // Create a SpannableString from the text
        SpannableString spannableText = new SpannableString(str);

        // The part of the string you want to make clickable
        String urlText = "https://ado-portal.example";
        // indexOf returns -1 when the portal text is not found, and then no link span is added. If
        // the text starts at index 500 and is N characters long, the span covers 500 up to 500+N,
        // with the end excluded.
        int startIndex = str.indexOf(urlText);
        int endIndex = startIndex + urlText.length();

        // Check if the URL text is found within the string
        if (startIndex != -1) {
            // Set the ClickableSpan (hyperlink)
            spannableText.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View widget) {
                    // Open the URL in a web browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlText));
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE); // Set text color to blue to indicate hyperlink
                    ds.setUnderlineText(true);  // Underline the link
                }

            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Set the SpannableString to the TextView
        tvInstructions.setText(spannableText);
        tvInstructions.setMovementMethod(LinkMovementMethod.getInstance());  // Enable the link to be clickable

        // Closing the dialog opens the boundary drawing screen
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ForDrawMap != null && !ForDrawMap.equalsIgnoreCase("")){

                    // Both branches need a non-empty panchayat id. Without one a toast shows and
                    // the dialog stays open, since nothing dismisses it.
                    if (model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty()){
                        Intent intent = new Intent(AdapterForSelectedGPList.this.context, GISDrawMainActivity.class);
                        intent.putExtra("mPanchyatId", model.getPanchayat_Id());
                        intent.putExtra("mPanchyatName", model.getPanchayat_Name());
                        intent.putExtra("ForDrawMap", ForDrawMap);
                        intent.putExtra("ForWhat","GP");
                        intent.putExtra("GPSachiv","GPSachiv");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        AdapterForSelectedGPList.this.context.startActivity(intent);
                        AdapterForSelectedGPList.this.context.finish();
                    }else {
                        Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    if (model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty()){
                Intent intent = new Intent(AdapterForSelectedGPList.this.context, GISDrawMainActivity.class);
                intent.putExtra("mPanchyatId", model.getPanchayat_Id());
                intent.putExtra("mPanchyatName", model.getPanchayat_Name());
                intent.putExtra("ForWhat","GP");
                intent.putExtra("GPSachiv","GPSachiv");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdapterForSelectedGPList.this.context.startActivity(intent);
                AdapterForSelectedGPList.this.context.finish();
                    }else {
                        Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                    }
            }
             }
        });

        // Show the dialog
        dialog.show();
    }

    /**
     * Loads the boundary points of the chosen office level and lets attendance proceed only on the
     * first point's VerificationStatus. Points are cached only when that status is non-null: Block
     * uses the block table, and District and State use the district table. Verified continues to
     * validateDialogForSachivWork. Empty, Pending, Rejected or null status, a non-200 response, an
     * empty body or a failure each show an alert and clear the radio choice.
     */
    private void getPolyGonCordinatesDataDisOrBlock(String mBlockId, String mstateId,String locationReceivedFrom, String mPanchayatId, ViewHolder holder,String mInTimeSachiv) {
        SweetAlertDialog progressDialog = new SweetAlertDialog(context);
        progressDialog.setTitleText(context.getResources().getString(R.string.please_wait));
        progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface retrofitInterface = ApiClass.getClient().create(RetrofitInterface.class);
        retrofitInterface.getAllPointsOfPolygon(mBlockId,mstateId,locationReceivedFrom).enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {
                Log.d("kkkkkkkkkkkkkkkkkkkkkkkkkkkkk",""+response);
                // The size check here makes the later get(0) calls safe. An empty list is handled
                // like an HTTP error, in the else branch.
                if (response.code() == 200 && response.body() != null && response.body().size() > 0) {

                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }

                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = response.body();

                    if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        if (locationReceivedFrom.equalsIgnoreCase("District")) {

                            if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict();
                                for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {

                                    dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(polygonLatLogAndOrderIdDetailsList.get(i));

                                }
                            }
                        } else if (locationReceivedFrom.equalsIgnoreCase("Block")) {

                            if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsBlock();
                                for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {

                                    dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsBlock(polygonLatLogAndOrderIdDetailsList.get(i));

                                }
                            }
                        } else if (locationReceivedFrom.equalsIgnoreCase("State")) {

                            // State boundary is kept in the district table
                            if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                                dataSources.delete_tbl_PolygonLatLogAndOrderIdDetailsDistrict();
                                for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {

                                    dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetailsDistrict(polygonLatLogAndOrderIdDetailsList.get(i));

                                }
                            }
                        }

                        dataSources.close();


                    }

                    // The decision reads only the first point. For example, a first point marked
                    // "Verified" lets attendance go ahead whatever the later points say.
                    if (locationReceivedFrom.equalsIgnoreCase("District")) {

                        if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                            if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("")) {
                                alertForStudentUpdate("आपके जिला विकासभवन  की लोकेशन उपलब्ध नही हैं, कृपया अपने DPRO से संपर्क करें |");
                                holder.rgWork.clearCheck();

                            } else {

                                if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {
                                    alertForStudentUpdate("आपके जिला विकासभवन का सत्यापन लंबित है, कृपया अपने DPRO से संपर्क करें |");
                                    holder.rgWork.clearCheck();
                                } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {
                                    // District passes the caller's level string on as it came from
                                    // the radio group. GoOnNextPageForTakenAttendance compares it
                                    // case-insensitively.
                                    validateDialogForSachivWork(locationReceivedFrom, mPanchayatId, mInTimeSachiv,holder);

                                } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {
                                    alertForStudentUpdate(" आपके जिला विकासभवन का सत्यापन रिजेक्ट कर दिया गया  है, कृपया अपने DPRO से संपर्क करें |");
                                    holder.rgWork.clearCheck();
                                }
                            }
                        } else {
                            alertForStudentUpdate("आपके जिला विकासभवन की लोकेशन उपलब्ध नही हैं, कृपया अपने DPRO से संपर्क करें |");
                            holder.rgWork.clearCheck();
                        }

                    } else if (locationReceivedFrom.equalsIgnoreCase("Block")) {


                        if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                            if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("")) {
                                alertForStudentUpdate("आपके ब्लॉक विकासखण्ड भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने विकास खण्ड अधिकारी से संपर्क करें |");
                                holder.rgWork.clearCheck();

                            } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {
                                alertForStudentUpdate("आपके ब्लॉक विकासखण्ड भवन का सत्यापन लंबित है, कृपया अपने विकास खण्ड अधिकारी से संपर्क करें |");
                                holder.rgWork.clearCheck();
                            } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {
                                validateDialogForSachivWork("Block", mPanchayatId, mInTimeSachiv,holder);
                            } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {
                                alertForStudentUpdate(" आपके ब्लॉक  विकासखण्ड भवन का सत्यापन रिजेक्ट कर दिया गया  है, कृपया अपने विकास खण्ड अधिकारी से संपर्क करें |");
                                holder.rgWork.clearCheck();
                            }
                        } else {
                            alertForStudentUpdate("आपके ब्लॉक विकासखण्ड भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने विकास खण्ड अधिकारी से संपर्क करें |");
                            holder.rgWork.clearCheck();
                        }

                    }
                    else if (locationReceivedFrom.equalsIgnoreCase("State")) {


                        if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus() != null) {
                            if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("")) {
                                alertForStudentUpdate("आपके निदेशालय भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने निदेशालय अधिकारी से संपर्क करें |");
                                holder.rgWork.clearCheck();

                            } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Pending")) {
                                alertForStudentUpdate("आपके निदेशालय भवन का सत्यापन लंबित है, कृपया अपने निदेशालय अधिकारी से संपर्क करें |");
                                holder.rgWork.clearCheck();
                            } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Verified")) {
                                validateDialogForSachivWork("State", mPanchayatId, mInTimeSachiv,holder);
                            } else if (polygonLatLogAndOrderIdDetailsList.get(0).getVerificationStatus().equalsIgnoreCase("Rejected")) {
                                alertForStudentUpdate(" आपके निदेशालय भवन का सत्यापन रिजेक्ट कर दिया गया  है, कृपया अपने निदेशालय अधिकारी से संपर्क करें |");
                                holder.rgWork.clearCheck();
                            }
                        } else {
                            alertForStudentUpdate("आपके निदेशालय भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने निदेशालय अधिकारी से संपर्क करें |");
                            holder.rgWork.clearCheck();
                        }

                    }
                } else {

                    // The same alert and radio clearing are used for a non-200 response and for an
                    // empty body.
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }


                    if (locationReceivedFrom.equalsIgnoreCase("District")) {
                        alertForStudentUpdate("आपके जिला विकासभवन  की लोकेशन उपलब्ध नही हैं, कृपया अपने DPRO से संपर्क करें |");
                        holder.rgWork.clearCheck();
                    } else if (locationReceivedFrom.equalsIgnoreCase("Block")) {
                        alertForStudentUpdate("आपके ब्लॉक विकासखण्ड भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने विकास खण्ड अधिकारी से संपर्क करें |");
                        holder.rgWork.clearCheck();
                    }
                    else if (locationReceivedFrom.equalsIgnoreCase("State")) {
                        alertForStudentUpdate("आपके निदेशालय भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने निदेशालय अधिकारी से संपर्क करें |");
                        holder.rgWork.clearCheck();
                    }

                }


            }

            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                if (locationReceivedFrom.equalsIgnoreCase("District")){
                    alertForStudentUpdate("आपके जिला विकासभवन  की लोकेशन उपलब्ध नही हैं, कृपया अपने DPRO से संपर्क करें |");
                    holder.rgWork.clearCheck();
                }
                else if (locationReceivedFrom.equalsIgnoreCase("Block")){
                    alertForStudentUpdate("आपके ब्लॉक विकासखण्ड भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने विकास खण्ड अधिकारी से संपर्क करें |");
                    holder.rgWork.clearCheck();
                }
                else if (locationReceivedFrom.equalsIgnoreCase("State")) {
                    alertForStudentUpdate("आपके निदेशालय भवन की लोकेशन उपलब्ध नही हैं, कृपया अपने निदेशालय अधिकारी से संपर्क करें |");
                    holder.rgWork.clearCheck();
                }

                t.getMessage();
            }
        });

    }


    /**
     * Shows the given message in the add_pd_dialog layout. The cancel button is hidden, and the
     * dialog cannot be cancelled by back or by touching outside, so btn_refresh is the only way to
     * close it. That button does nothing but close the dialog.
     */
    private void alertForStudentUpdate(String orgName) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.add_pd_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_refresh = dialog.findViewById(R.id.btn_refresh);
        TextView tv_note = dialog.findViewById(R.id.tv_note);
        tv_note.setText(orgName);
        btn_cancel.setVisibility(View.GONE);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the current list, so it changes as soon as refreshlist
        // swaps the list in.
        return gramPanchayatList.size();
    }

/**
 * Inner class that looks up the row views once per holder. An id missing from layout_for_gp_select
 * leaves its field null, and the first bind that touches it throws.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    TextView tv_SrNo;
    TextView tv_GP_Name;
    TextView tv_DistrictName;
    TextView tv_BlockName;
    TextView tv_intime;
    LinearLayout ll_forInTimeAgra;
    AppCompatButton Btn_GoNext;
    AppCompatButton btn_LocationCapture;
    RadioGroup rgWork;
    RadioButton rbBlock;
    RadioButton rbDistrict;
    RadioButton rbState;
    LinearLayout llView,llPanchayatName;
    TextView tvHint;

    public ViewHolder(View itemView) {
        super(itemView);
        this.tv_SrNo = itemView.findViewById(R.id.tv_SrNo);
        this.tv_GP_Name = itemView.findViewById(R.id.tv_GP_Name);
        this.tv_BlockName = itemView.findViewById(R.id.tv_BlockName);
        this.Btn_GoNext = itemView.findViewById(R.id.Btn_GoNext);
        this.btn_LocationCapture = itemView.findViewById(R.id.btn_LocationCapture);
        this.tv_DistrictName = itemView.findViewById(R.id.tv_DistrictName);
        this.tv_intime = itemView.findViewById(R.id.tv_intime);
        this.ll_forInTimeAgra = itemView.findViewById(R.id.ll_forInTimeAgra);
        this.rgWork = itemView.findViewById(R.id.rgWork);
        this.rbBlock = itemView.findViewById(R.id.rbBlock);
        this.rbDistrict = itemView.findViewById(R.id.rbDistrict);
        this.rbState = itemView.findViewById(R.id.rbState);
        this.llView = itemView.findViewById(R.id.llView);
        this.llPanchayatName = itemView.findViewById(R.id.llPanchayatName);
        this.tvHint = itemView.findViewById(R.id.tvHint);
    }

}

    /**
     * Downloads person master data for one panchayat on a background thread and handles the result
     * on the UI thread. For post id 10 users it rebuilds the location, photo, attendance and
     * profile-photo tables, then continues by mode. SachivEveningOut leads to the evening profile
     * check, FirstTimeMorngAttd to the person list, and GetPersonData to nothing further. A
     * non-cancelable progress dialog covers the whole run.
     */
    private class ThreadForGettingMasterData extends AsyncTask<Void, Long, Object> {


        String mode;
        String SelectedPanchayatID;
        String forwhat;
        boolean isServerConnectionFailed = false;
        GPSelectedBySachivActivity context;
        SweetAlertDialog progressDialog;

        private ThreadForGettingMasterData(GPSelectedBySachivActivity context, String mode, String mPanchayatId, String forwhat) {
            this.context = context;
            this.mode = mode;
            this.SelectedPanchayatID = mPanchayatId;
            this.forwhat = forwhat;

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog is dismissed in both branches of onPostExecute, so it is closed whatever
            // the result.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle("" + context.getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected Object doInBackground(Void... params) {

            // This default is kept when a non-network exception is caught. It is not "[]" and
            // contains no ResponseError, so onPostExecute passes it to the JSON parser like a real
            // response.
            Object responseRetrieved = "ServerSideException";


            SharedPreferences prefDevice = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);

            // An empty token is the default here, unlike the "0" the profile-status calls fall
            // back to.
            String mAccessToken = prefDevice.getString("AccessToken", "");

            DataSources ds = new DataSources(context);
            ds.open();

            String personId = null;
            String panchayatId = null;
            String personHeadId = null;

            User sr05 = ds.getSA05Details();

            G06_GramPanchayat obj_tbl_G06_GramPanchayatIsSelectedPanchayatId = ds.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatId();


            // With no stored user, all three values stay null and are put into the query as the
            // text "null".
            if (sr05 != null) {
                personId = String.valueOf(sr05.getPerson_Id());
                panchayatId = SelectedPanchayatID;
                // IsHead is "1" whenever a user exists. The fallback below sets it to null when no
                // id was given and no panchayat is marked selected, leaving both values null.
                personHeadId = "1";

                // Without a given panchayat, fall back to the one marked as selected
                if (panchayatId == null){

                    if (obj_tbl_G06_GramPanchayatIsSelectedPanchayatId != null && obj_tbl_G06_GramPanchayatIsSelectedPanchayatId.getIsSelected() != null && obj_tbl_G06_GramPanchayatIsSelectedPanchayatId.getIsSelected().equalsIgnoreCase("true")) {
                        panchayatId = obj_tbl_G06_GramPanchayatIsSelectedPanchayatId.getPanchayat_Id();
                    } else {
                        personHeadId = null;
                    }

                }

            }

            ds.close();

            try {

                CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
                CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");


                if (CallWebApi.url == null || CallWebApi.url.equalsIgnoreCase("")) {
                    CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
                }

                // The query always asks for GetPersonData; the task's mode only steers
                // onPostExecute. For example, person 55 at panchayat P1 gives
                // mode=GetPersonData&Person_ID=55&Panchayat_ID=P1&IsHead=1.
                responseRetrieved = CallWebApi.callWebApiWihQueryStringPRD("Attendance", "mode=GetPersonData&Person_ID=" + personId + "&Panchayat_ID=" + panchayatId + "&IsHead=" + personHeadId, mAccessToken);

            } catch (ClientProtocolException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();


                // For network-type failures, the result becomes a message string that depends on
                // current connectivity. That string reaches onPostExecute and passes its filter,
                // just as the default does.
                if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(context)) {

                    responseRetrieved = "Request send not Properly";
                } else {
                    responseRetrieved = "No Internet Connectivity";
                }

            } catch (IOException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (Exception e) {
                isServerConnectionFailed = true;

                e.printStackTrace();
            }
            return responseRetrieved;
        }

        @Override
        protected void onPostExecute(Object responseRetrieved) {
            super.onPostExecute(responseRetrieved);


            // Only null, exactly "[]", or text containing ResponseError counts as a failure.
            // Anything else is handed to the parser.
            if (responseRetrieved != null && !responseRetrieved.toString().equalsIgnoreCase("[]") && !responseRetrieved.toString().contains("ResponseError")) {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

                List<PersonData> dataObj = PersonData.getListobjFromServerJson(responseRetrieved.toString());


                DataSources ds = new DataSources(context);
                ds.open();
                User sr05 = ds.getSA05Details();

                if (dataObj != null && !dataObj.isEmpty()) {

                    // Tables are rebuilt only for post id 10 users. Other users get the parse, no
                    // local change, and none of the follow-up steps below.
                    if (sr05 != null && sr05.getPost_Id() == 10) {

                        ds.delete_tbl_PanchayatLocation();
                        ds.delete_tbl_PanchayatPhoto();
                        ds.delete_tbl_ProfilePhoto();
                        ds.delete_tbl_ProfilePhotoData();

                        // Attendance rows are cleared only in FirstTimeMorngAttd mode. Other modes
                        // insert on top of the attendance already stored.
                        if (mode != null && !mode.equalsIgnoreCase("") && mode.equalsIgnoreCase("FirstTimeMorngAttd")) {
                            ds.deletetbl_Attendance();
                        }

                        for (int i = 0; i < dataObj.size(); i++) {

                            long locationRowId = 0;
                            // The assignment inside the condition keeps the new location row id.
                            // Photos are saved only when the location has photos and that insert
                            // returns an id above 0.
                            if (dataObj.get(i).getPanchayatLocation() != null && dataObj.get(i).getPanchayatLocation().getObjPhoto() != null && !dataObj.get(i).getPanchayatLocation().getObjPhoto().isEmpty() && (locationRowId = ds.insertPanchayatLocationDetails(dataObj.get(i).getPanchayatLocation())) > 0) {


                                if (dataObj.get(i).getPanchayatLocation().getObjPhoto() != null && !dataObj.get(i).getPanchayatLocation().getObjPhoto().isEmpty()) {
                                    for (int j = 0; j < dataObj.get(i).getPanchayatLocation().getObjPhoto().size(); j++) {

                                        // Each photo is stored once, for the location row just
                                        // inserted (its commonID is the row id), not for the rows
                                        // of earlier persons. The table was cleared once before
                                        // this loop, so it grows across persons.
                                        List<tbl_PanchayatLocation> obj_tbl_PanchayatLocationList = ds.getListOf_tbl_PanchayatLocation();


                                        if (obj_tbl_PanchayatLocationList != null && !obj_tbl_PanchayatLocationList.isEmpty()) {
                                            for (int k = 0; k < obj_tbl_PanchayatLocationList.size(); k++) {

                                                if (obj_tbl_PanchayatLocationList.get(k).getCommonId().equals(String.valueOf(locationRowId))) {
                                                    ds.insertPanchayatPhotoDetails(dataObj.get(i).getPanchayatLocation().getObjPhoto().get(j), obj_tbl_PanchayatLocationList.get(k).getCommonId());
                                                }

                                            }
                                        }
                                    }
                                }


                            }


                            if (dataObj.get(i).getAttendance() != null && !dataObj.get(i).getAttendance().isEmpty()) {

                                for (int m = 0; m < dataObj.get(i).getAttendance().size(); m++) {

                                    // Server attendance rows without IsSync are marked "true"
                                    // before they are stored.
                                    if (dataObj.get(i).getAttendance().get(m).getIsSync() == null) {
                                        dataObj.get(i).getAttendance().get(m).setIsSync("true");
                                    }


                                    ds.insertSachivAttendanceData(dataObj.get(i).getAttendance().get(m));
                                }

                            }


                            if (dataObj.get(i).getProfilePhoto() != null && !dataObj.get(i).getProfilePhoto().isEmpty()) {

                                for (int l = 0; l < dataObj.get(i).getProfilePhoto().size(); l++) {

                                    long levelCount = 0;
                                    levelCount = ds.insert_tbl_ProfilePhotoDetails(dataObj.get(i).getProfilePhoto().get(l));

                                    // Photo-taking data is stored only when the matching
                                    // profile-photo row was inserted with a positive id.
                                    if (levelCount > 0)
                                    {
                                        ds.insert_tbl_ProfilePhotoTakingData(dataObj.get(i).getProfilePhoto().get(l));
                                    }

                                }


                            }


                        }
                    }
                } else {

                    // An empty parse only shows a toast. The post-10 polygon refresh and mode
                    // steps below still run.
                    Toast.makeText(context, context.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                }


                ds.close();

                // Runs after the database is closed. The polygon refresh is asynchronous, so it
                // can finish after the next screen has opened.
                if (sr05 != null && sr05.getPost_Id() == 10){

                    getPolyGonCordinatesDataForSachiv(SelectedPanchayatID,String.valueOf(sr05.getPerson_Id()));

                    if (mode != null && !mode.equalsIgnoreCase("") && mode.equalsIgnoreCase("SachivEveningOut")) {

                        GetProfileVerifictionStatusForEvenAttdSachiv(SelectedPanchayatID);

                    }
                    if (mode != null && !mode.equalsIgnoreCase("") && mode.equalsIgnoreCase("FirstTimeMorngAttd")) {

                        onPanchayatClick(SelectedPanchayatID);

                    }

                }



            } else {

                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }

                Toast.makeText(context, "Ohh Fetch data error ", Toast.LENGTH_SHORT).show();
            }

        }

    }

}
