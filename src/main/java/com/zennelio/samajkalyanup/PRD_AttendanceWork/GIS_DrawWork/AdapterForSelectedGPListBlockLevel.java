/*
 * Lists the gram panchayats of one block in a RecyclerView, shows each row's action buttons
 * according to its status, and filters rows by panchayat name. Pending or Rejected rows open the
 * polygon instruction dialog directly. Rows with status "true" or "NoNeed" first download the
 * stored boundary points into a local table. When that asynchronous call succeeds, the dialog
 * opens with the "ForDrawMap" flag. Closing the dialog starts GISDrawMainActivity and finishes the
 * hosting activity. The field drawMapModel carries the tapped row from the click handler to the
 * network callback.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.devs.mdmanager.tbl_PolygonLatLogAndOrderIdDetails;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GISDrawMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GPSelectedByBlockLevelActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForSelectedGPListBlockLevel extends RecyclerView.Adapter<AdapterForSelectedGPListBlockLevel.ViewHolder> implements Filterable {


    /**
     * The list shown on screen. It is the caller's own list object, not a copy, so publishResults
     * clears and refills the caller's list as well.
     */
    List<G06_GramPanchayat> gramPanchayatList;
    /**
     * Snapshot taken once in the constructor. Every filter pass starts from it, so items added to
     * the caller's list afterwards are never matched by the filter.
     */
    List<G06_GramPanchayat> gramPanchayatListFull;
    /**
     * Shown on every row; a null name is displayed as "N/A".
     */
    String BlockName,DistrictName;
    /**
     * Typed as the concrete activity because the callbacks need isFinishing() and finish().
     */
    GPSelectedByBlockLevelActivity context;

    Animation animation;

    /**
     * The row whose draw-map button was tapped last. The Retrofit callback reads it, so a second
     * tap before the response arrives replaces it, and the dialog opens for the later row.
     */
    private G06_GramPanchayat drawMapModel;


    public AdapterForSelectedGPListBlockLevel(GPSelectedByBlockLevelActivity context,List<G06_GramPanchayat> gramPanchayatList,String BlockName,String DistrictName) {
        this.context=context;
        this.gramPanchayatList = gramPanchayatList;
        this.BlockName=BlockName;
        this.DistrictName=DistrictName;
        gramPanchayatListFull = new ArrayList<>(gramPanchayatList);
    }

    @NonNull
    @Override
    public AdapterForSelectedGPListBlockLevel.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        animation= AnimationUtils.loadAnimation(context, R.anim.collapse_anim);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View listItem= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_for_gp_select_block ,viewGroup,false);


        return new AdapterForSelectedGPListBlockLevel.ViewHolder(listItem);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Numbering follows the position in the currently shown list. For example, position 0
        // shows "1. ", and after filtering the numbers restart over the matches.
        viewHolder.tv_SrNo.setText((i + 1) + ". ");

        G06_GramPanchayat model = gramPanchayatList.get(i);

        viewHolder.tv_GP_Name.setText(model.getPanchayat_Name() != null ? model.getPanchayat_Name() : "N/A");

        viewHolder.tv_BlockName.setText(BlockName != null ? BlockName : "N/A");

        viewHolder.tv_DistrictName.setText(DistrictName != null ? DistrictName : "N/A");


        // Each time a row with a non-empty id is bound, its selected flag in the local table is
        // reset. This runs synchronously and opens and closes the database on every bind,
        // including when rows scroll back into view.
        if(model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty()) {

            // Main Thread
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            dataSources.update_tbl_G06_GramPanchayatIsSelectedFalse(model.getPanchayat_Id());
            dataSources.close();
        }

        // Status decides which controls appear, and the comparison ignores case. A null status
        // hides all three controls.
        if(gramPanchayatList.get(i).getStatus()!=null) {

            if (gramPanchayatList.get(i).getStatus().equalsIgnoreCase("Pending")
                    ||gramPanchayatList.get(i).getStatus().equalsIgnoreCase("Rejected")
            ) {

                // Pending or Rejected rows expose only the button that opens the instruction
                // dialog without downloading points.
                viewHolder.Btn_GoNext.setVisibility(View.VISIBLE);

                viewHolder.tv_MapBoundryDone.setVisibility(View.GONE);
                viewHolder.btn_GoForDrawMap.setVisibility(View.GONE);
            } else if (gramPanchayatList.get(i).getStatus().equalsIgnoreCase("true")
                   || gramPanchayatList.get(i).getStatus().equalsIgnoreCase("NoNeed")) {

                // For "true" or "NoNeed", the done label and the draw-map button are shown
                // together.
                viewHolder.Btn_GoNext.setVisibility(View.GONE);

                viewHolder.tv_MapBoundryDone.setVisibility(View.VISIBLE);
                viewHolder.btn_GoForDrawMap.setVisibility(View.VISIBLE);

            }
            else {
                // Any other status value, for example "Approved", hides every control.
                viewHolder.Btn_GoNext.setVisibility(View.GONE);
                viewHolder.tv_MapBoundryDone.setVisibility(View.GONE);
                viewHolder.btn_GoForDrawMap.setVisibility(View.GONE);
            }
        }else
        {
            viewHolder.Btn_GoNext.setVisibility(View.GONE);
            viewHolder.tv_MapBoundryDone.setVisibility(View.GONE);
            viewHolder.btn_GoForDrawMap.setVisibility(View.GONE);
        }

        viewHolder.Btn_GoNext.setOnClickListener(
                v->{
                    // The empty flag means that closing the dialog starts the map screen without
                    // the ForDrawMap extra.
                    showCustomPolygonInstructionDialog(model,"");
                });

        viewHolder.btn_GoForDrawMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DataSources dataSources = new DataSources(context);
                dataSources.open();
                // The signed-in user's record is read from the local store; its person id is sent
                // with the points request.
                User user = dataSources.getSA05Details();
                dataSources.close();

                String mPanchyatId="";

                // This reads through position i, captured at bind time. The id falls back to an
                // empty string when null, and the empty id is still sent to the server.
                if (gramPanchayatList.get(i).getPanchayat_Id() != null) {
                    mPanchyatId = gramPanchayatList.get(i).getPanchayat_Id();
                } else {
                    mPanchyatId = "";
                }

                // The fetch runs only when the connectivity check passes. Otherwise, an image
                // toast is shown and nothing else happens.
                if(AndroidUtils.checkYourMobileDataConnection(context))
                {
                    // The fetch runs asynchronously. The instruction dialog opens once the points
                    // have been stored.
                    drawMapModel = model;
                    getPolyGonCordinatesData(mPanchyatId,String.valueOf(user.getPerson_Id()));
                }
                else
                {
                    CustomToastUtils.customToastWithImageView(context, R.drawable.ic_internet_connection_not_found,context.getResources().getString(R.string.no_internet_connectivity));

                }
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog, points the static CallWebApi URLs at the attendance
     * server, and requests the boundary points for one panchayat. On success it replaces the whole
     * local points table and then opens the instruction dialog for drawMapModel.
     */
    private void getPolyGonCordinatesData(String panchayatId, String a01Person_ID) {
        SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(context.getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();

        // The static fields are assigned before ApiClass.getClient() on the next lines builds the
        // client.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance-api.example/");
        CallWebApi.url = CallWebApi.server("https://attendance-api.example/api/");
        RetrofitInterface apiService = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call = apiService.getPolyGonCordinatesData(panchayatId,a01Person_ID);

        call.enqueue(new Callback<List<tbl_PolygonLatLogAndOrderIdDetails>>() {
            @Override
            public void onResponse(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Response<List<tbl_PolygonLatLogAndOrderIdDetails>> response) {

                // Only HTTP 200 with a body counts as success. For example, a 204 falls to the
                // else branch and shows "Error : 204".
                if (response.code() == 200 && response.body() != null) {

                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }

                    List<tbl_PolygonLatLogAndOrderIdDetails> polygonLatLogAndOrderIdDetailsList = response.body();

                    // An empty list shows "Points Data not Found : 200" and leaves the existing
                    // local points untouched.
                    if (polygonLatLogAndOrderIdDetailsList != null && !polygonLatLogAndOrderIdDetailsList.isEmpty()) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        // All previous rows are deleted first, so the table ends up holding only
                        // the points from this response, one insert per element.
                        dataSources.delete_tbl_PolygonLatLogAndOrderIdDetails();

                        for (int i = 0; i < polygonLatLogAndOrderIdDetailsList.size(); i++) {
                            dataSources.insertPanchayat_Tbl_PolygonLatLogAndOrderIdDetails(polygonLatLogAndOrderIdDetailsList.get(i));
                        }

                        dataSources.close();

                        // The response can arrive after the user has left the screen. A dialog
                        // cannot be shown on a finishing activity, so it is skipped.
                        if (!context.isFinishing() && drawMapModel != null) {
                            showCustomPolygonInstructionDialog(drawMapModel,"ForDrawMap");
                        }

                    } else {
                        Toast.makeText(context, "Points Data not Found : " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (pDialog != null) {
                        pDialog.dismissWithAnimation();
                    }
                    Toast.makeText(context, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                }

            }

            // A network failure closes the progress dialog and shows an error message.
            @Override
            public void onFailure(Call<List<tbl_PolygonLatLogAndOrderIdDetails>> call, Throwable t) {
                // Hide the loading indicator

                if (pDialog != null) {
                    pDialog.dismissWithAnimation();
                }
                Toast.makeText(context, "Error : " + t.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Builds a non-cancelable dialog with the drawing instructions. Its close button is the path
     * onward: it launches GISDrawMainActivity for the given panchayat. A non-empty ForDrawMap
     * value is forwarded as an extra, and an empty or null value is not.
     */
    private void showCustomPolygonInstructionDialog(G06_GramPanchayat model,String ForDrawMap) {
        // Create a custom dialog
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.polygon_instruction_dialog);
        dialog.setCancelable(false);


        // Find the dialog views
        TextView tvInstructions = dialog.findViewById(R.id.tv_instructions);

        AppCompatButton btnClose=dialog.findViewById(R.id.btn_close);

        // Instruction text shown in the dialog
        String instructionsHtml = "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिह्नित करें।इन बिंदुओं के चिह्नित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n\n"
                + "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।इससे लोकेशन की सटीकता सुनिश्चित होगी।\n\n"
                + "▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n\n"
                + "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।\n\n"
                + "▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n\n"
                + "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n\n"
                + "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://panchayat-portal.example पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।";


        // Find the position of the link in the instructions text
        int start = instructionsHtml.indexOf("https://panchayat-portal.example");
        // end is computed even when the address is not found; it is used only after the start !=
        // -1 check.
        int end = start + "https://panchayat-portal.example".length();

        // Make the link clickable
        SpannableString spannable = new SpannableString(instructionsHtml);

        if (start != -1) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Open the URL in a web browser
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://panchayat-portal.example"));
                    // Opens the portal address with ACTION_VIEW, which lets any installed browser
                    // handle it.
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The superclass call keeps the default link styling before the colour and
                    // underline are forced.
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE);
                    ds.setUnderlineText(true);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvInstructions.setText(spannable);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach its onClick.
        tvInstructions.setMovementMethod(LinkMovementMethod.getInstance());

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two branches differ only by the ForDrawMap extra. The receiving activity
                // gets the panchayat id and name, and "GP" as ForWhat, in both cases.
                if(ForDrawMap!=null && !ForDrawMap.equalsIgnoreCase(""))
                {
                    if(model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty()) {
                        Intent iGIS = new Intent(context, GISDrawMainActivity.class);
                        iGIS.putExtra("mPanchyatId", model.getPanchayat_Id());
                        iGIS.putExtra("mPanchyatName", model.getPanchayat_Name());
                        iGIS.putExtra("ForDrawMap",ForDrawMap);
                        iGIS.putExtra("ForWhat", "GP");
                        // The list activity is finished right after the launch, so it is not left
                        // beneath the map screen.
                        iGIS.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(iGIS);
                        context.finish();
                    }else
                    {
                        // With no id, only a toast appears; the dialog is not dismissed here.
                        Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    if(model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty()) {
                        Intent iGIS = new Intent(context, GISDrawMainActivity.class);
                        iGIS.putExtra("mPanchyatId", model.getPanchayat_Id());
                        iGIS.putExtra("mPanchyatName", model.getPanchayat_Name());
                        iGIS.putExtra("ForWhat", "GP");
                        iGIS.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(iGIS);
                        context.finish();
                    }else
                    {
                        Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                    }
                }


            }
        });

        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full snapshot.
        return gramPanchayatList.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Matches a case-insensitive substring of the panchayat name. For example, "pur" keeps
     * "Rampur" and "Sitapur". A null or empty constraint restores every item from the snapshot,
     * while rows with a null name are dropped whenever a constraint is given.
     */
    private Filter filter =new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<G06_GramPanchayat> filteredList = new ArrayList<>();
            if(constraint==null || constraint.length()==0){
                filteredList.addAll(gramPanchayatListFull);
            }else{
                // Only the typed pattern is trimmed and lowercased, so "  PUR " becomes "pur", but
                // names are compared untrimmed.
                String filterPattern = constraint.toString().toLowerCase().trim();

                for(G06_GramPanchayat item : gramPanchayatListFull){
                    if (item.getPanchayat_Name() != null && item.getPanchayat_Name().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values=filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // The list is refilled in place rather than replaced, keeping the same reference that
            // onBindViewHolder and the click handlers read. notifyDataSetChanged then rebinds
            // every row.
            gramPanchayatList.clear();
            gramPanchayatList.addAll((List)results.values);
            notifyDataSetChanged();

        }
    };


    /**
     * Holds the row's views so findViewById runs once per created holder rather than on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder  {

        TextView tv_SrNo;
        TextView tv_GP_Name;
        TextView tv_BlockName;
        TextView tv_DistrictName;
        AppCompatButton Btn_GoNext;

        AppCompatButton btn_GoForDrawMap;
        TextView tv_MapBoundryDone;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_SrNo = itemView.findViewById(R.id.tv_SrNo);
            tv_GP_Name = itemView.findViewById(R.id.tv_GP_Name);
            tv_BlockName = itemView.findViewById(R.id.tv_BlockName);
            tv_DistrictName = itemView.findViewById(R.id.tv_DistrictName);
            Btn_GoNext = itemView.findViewById(R.id.Btn_GoNext);

            btn_GoForDrawMap = itemView.findViewById(R.id.btn_GoForDrawMap);
            tv_MapBoundryDone = itemView.findViewById(R.id.tv_MapBoundryDone);

        }
    }
}
