/*
 * Shows a list of gram panchayats, each with a serial number, name, the shared block and district
 * names, an in-time, and a hint and capture button driven by the row's polygon verification
 * status. Each bind fills the views and also calls a DataSources update for the row's panchayat
 * id. The capture button's label is set during binding and read again on click. The "draw" label
 * clears the stored polygon points and opens an instruction dialog whose close button starts
 * GISDrawMainActivity. Any other label opens VBDODashboardActivity. Both paths need mobile data
 * and finish the hosting GPSelectedByVDOActivity.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity.GISDrawMainActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.util.List;

/**
 * RecyclerView adapter for the panchayat rows of GPSelectedByVDOActivity. The activity is used
 * both as a Context and as the screen that is finished once the user moves on.
 */
public class AdapterForSelectedGPByVDOList extends RecyclerView.Adapter<AdapterForSelectedGPByVDOList.ViewHolder> {

    /**
     * Holds the caller's list itself, not a copy, so getItemCount and every bind read it directly.
     * A null list throws on the first size or get call.
     */
    private List<G06_GramPanchayat> gramPanchayatList;
    /**
     * Hosting activity, used for resources, DataSources, toasts, dialogs, starting the next screen
     * and finish().
     */
    GPSelectedByVDOActivity context;
    Animation animation;
    /**
     * The same block and district names are shown on every row, because they are passed once to
     * the constructor and not taken from each panchayat.
     */
    String BlockName, DistrictName;

    public AdapterForSelectedGPByVDOList(GPSelectedByVDOActivity context, List<G06_GramPanchayat> PanchayatName, String mBlockName, String mDistrictName) {
        this.context = context;
        this.gramPanchayatList = PanchayatName;
        this.BlockName = mBlockName;
        this.DistrictName = mDistrictName;

    }

    /**
     * Returns true on API level Q (29) and above, comparing SDK_INT with Build.VERSION_CODES.Q.
     */
    public static boolean isAndroidOreoOrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }


    @Override
    public AdapterForSelectedGPByVDOList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reloaded each time a holder is created, so the field keeps only the most recently loaded
        // instance.
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_gp_select_vdo, parent, false);
        return new AdapterForSelectedGPByVDOList.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Serial numbers are 1-based, so position 0 shows "1. " and position 9 shows "10. ".
        holder.tv_SrNo.setText((position + 1) + ". ");

        // A null or empty in-time hides the in-time row and sets "N/A" in the hidden text view.
        // Any other value shows the row with that text.
        if (gramPanchayatList.get(position).getInTime_Sachiv() == null || gramPanchayatList.get(position).getInTime_Sachiv().equalsIgnoreCase("")) {
            holder.ll_forInTimeAgra.setVisibility(View.GONE);
            holder.tv_intime.setText("N/A");
        } else {
            holder.ll_forInTimeAgra.setVisibility(View.VISIBLE);
            holder.tv_intime.setText(gramPanchayatList.get(position).getInTime_Sachiv());
        }

        if (gramPanchayatList.get(position).getPanchayat_Name() == null || gramPanchayatList.get(position).getPanchayat_Name().equalsIgnoreCase("")) {
            holder.tv_GP_Name.setText("N/A");
        } else {
            holder.tv_GP_Name.setText(gramPanchayatList.get(position).getPanchayat_Name());
        }


        // Null or empty block and district names both fall back to "N/A". The checks are written
        // in opposite order but test the same condition.
        if (BlockName != null && !BlockName.equalsIgnoreCase("")) {
            holder.tv_BlockName.setText(BlockName);
        } else {
            holder.tv_BlockName.setText("N/A");
        }


        if (DistrictName == null || DistrictName.equalsIgnoreCase("")) {
            holder.tv_DistrictName.setText("N/A");
        } else {
            holder.tv_DistrictName.setText(DistrictName);
        }


        // Runs only for a non-null, non-empty panchayat id. It opens the store, calls the update
        // once and closes it again, on every bind, so scrolling a row back into view repeats the
        // write.
        if (gramPanchayatList.get(position).getPanchayat_Id() != null && !gramPanchayatList.get(position).getPanchayat_Id().equalsIgnoreCase("")) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            dataSources.update_tbl_G06_GramPanchayatIsSelectedFalse(gramPanchayatList.get(position).getPanchayat_Id());
            dataSources.close();
        }


        // A non-null status of any value switches the row into polygon mode: hint shown, go-next
        // hidden, in-time row hidden even if it was shown above, capture button shown.
        if (gramPanchayatList.get(position).getPolygon_VerificationStatus() != null)
        {
                    holder.tvHint.setVisibility(View.VISIBLE);
                    holder.Btn_GoNext.setVisibility(View.GONE);
                    holder.ll_forInTimeAgra.setVisibility(View.GONE); // Hide Agra location
                    holder.btn_LocationCapture.setVisibility(View.VISIBLE);


                    if (gramPanchayatList.get(position).getPolygon_VerificationStatus() != null) {
                        // PolygonNotFound and Rejected are compared case-insensitively and get the
                        // red "draw" button. Only the hint text differs between the two.
                        if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("PolygonNotFound")
                                || gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Rejected")) {

                            // This label must match the string compared in the click listener
                            // character for character. Otherwise a row needing a drawing would
                            // open the dashboard instead.
                            holder.btn_LocationCapture.setText("मैप पर बॉउंड्री बनायें..>>");   // change button text

                            if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("PolygonNotFound")) {
                                holder.tvHint.setText("पंचायत भवन की बॉउंड्री बनाएं..!!");       // Hint Message
                                holder.tvHint.setTextColor(context.getResources().getColor(R.color.red));      // hint msg color
                            } else if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Rejected")) {
                                holder.tvHint.setText("पंचायत भवन की बॉउंड्री का सत्यापन निरस्त कर दिया गया है ..!!");
                                holder.tvHint.setTextColor(context.getResources().getColor(R.color.red));      // hint msg color
                            }

                            holder.btn_LocationCapture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_style_red));  // change button bg color

                        } else {
                            // Every other status, including Verified, Pending and unrecognised
                            // values, gets the blue "view" label. For an unrecognised value the
                            // hint text and color keep their previous values.
                            holder.btn_LocationCapture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.buttonstyleblue));  // change button bg color
                            holder.btn_LocationCapture.setText("मैप पर बॉउंड्री देखें..>>");   // change button text

                            if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Verified")) {
                                holder.tvHint.setText("पंचायत भवन की बॉउंड्री सत्यापित है ..!!");   // Hint Message
                                holder.tvHint.setTextColor(context.getResources().getColor(R.color.green));      // hint msg color
                            } else if (gramPanchayatList.get(position).getPolygon_VerificationStatus().equalsIgnoreCase("Pending")) {
                                holder.tvHint.setText("पंचायत भवन की बॉउंड्री का सत्यापन लंबित है ..!!");
                                holder.tvHint.setTextColor(context.getResources().getColor(R.color.colorPrimary));      // hint msg color
                            }
                        }
                    } else {
                        holder.btn_LocationCapture.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.button_style_red)); // change button bg color
                        holder.btn_LocationCapture.setText("मैप पर बॉउंड्री बनायें..>>");   // change button text
                        holder.tvHint.setText("पंचायत भवन की बॉउंड्री बनाएं..!!");   //Hint Message
                        holder.tvHint.setTextColor(context.getResources().getColor(R.color.red));      // hint msg color
                    }
                }
        else {
            // The hint is hidden and the go-next button, hidden by a status row bound earlier to
            // this holder, is shown again as on a fresh row.
            holder.tvHint.setVisibility(View.GONE);
            holder.Btn_GoNext.setVisibility(View.VISIBLE);
        }


        // The listener captures this bind's position and holder. The action is chosen from the
        // button's current text, not from the status.
        holder.btn_LocationCapture.setOnClickListener(view -> {
            // Nothing runs unless AndroidUtils.checkYourMobileDataConnection returns true.
            // Otherwise the custom no-connectivity toast is shown.
            if (AndroidUtils.checkYourMobileDataConnection(context)) {

                if (holder.btn_LocationCapture.getText().toString().equalsIgnoreCase("मैप पर बॉउंड्री बनायें..>>")) {

                                DataSources datasources = new DataSources(context);
                                datasources.open();
                                // The delete completes before the dialog appears, so it happens
                                // even if the user never goes on to draw.
                                datasources.delete_tbl_PolygonLatLogAndOrderIdDetails();  // delete the lat long data
                                datasources.close();

                    {
                        // Passing an empty ForDrawMap makes the dialog's close button take the
                        // branch that starts the drawing screen without a ForDrawMap extra.
                        showCustomPolygonInstructionDialog(gramPanchayatList.get(position),"");
                            // ShowDialog
                    }
                }
                else
                {

                    Intent intent = new Intent(context, VBDODashboardActivity.class);
                    // String.valueOf turns a null id or name into the text "null" instead of
                    // leaving the extra absent.
                    intent.putExtra("selectedPanchayatID",String.valueOf(gramPanchayatList.get(position).getPanchayat_Id()));
                    intent.putExtra("selectedPanchayatName",String.valueOf(gramPanchayatList.get(position).getPanchayat_Name()));
                    // NEW_TASK together with CLEAR_TOP, then finish(), leaves the dashboard on top
                    // and removes this list screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                    context.finish();

                }
            } else {
                CustomToastUtils.customToastWithImageView(context, R.drawable.action_bar_drawable, context.getResources().getString(R.string.no_internet_connectivity));
            }
        });
    }

    /**
     * Builds a non-cancellable instruction dialog. Its close button also moves the user on to the
     * drawing screen. ForDrawMap decides only whether that extra is added to the intent.
     */
    private void showCustomPolygonInstructionDialog(G06_GramPanchayat model,String ForDrawMap) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.polygon_instruction_dialog);
        // The dialog cannot be cancelled; the close button dismisses it. When the
        // panchayat id is missing, a toast appears and the dialog closes.
        dialog.setCancelable(false);

        TextView tvInstructions = dialog.findViewById(R.id.tv_instructions);

        AppCompatButton btnClose = dialog.findViewById(R.id.btn_close);

        // Plain text with "▪" bullets and "\n\n" paragraph breaks. The URL inside it is the text
        // searched for below to make it clickable.
        String message_okay = "▪ मानचित्र पर पंचायत भवन / ग्राम सचिवालय के सभी कोनों (कॉर्नर) के बिंदुओं को सावधानीपूर्वक चिह्नित करें।" +
                "इन बिंदुओं के चिह्नित होने के पश्चात बाउंड्री स्वतः रेखांकित हो जाएगी।\n\n" +
                "▪ बाउंड्री बनाते समय सुनिश्चित करें कि मोबाइल/डिवाइस में इंटरनेट कनेक्शन एवं GPS सेवा सक्रिय हो।इससे लोकेशन की सटीकता सुनिश्चित होगी।" +
                "\n\n▪ पंचायत भवन की बॉउंड्री बनाने के लिए कम से कम 4 बिंदु चुनना अनिवार्य है।\n\n" +
                "▪ यदि बाउंड्री बनाते समय कोई त्रुटि हो जाए, तो ‘REMOVE’ बटन का उपयोग करके प्रक्रिया को पुनः प्रारंभ करें।" +

                "\n\n▪ चुनी गई बाउंड्री हल्के हरे रंग में प्रदर्शित होगी, जिससे चयनित क्षेत्र की पहचान करना आसान होगा।\n\n" +

                "▪ बाउंड्री चयन के उपरांत पंचायत भवन / ग्राम सचिवालय का एक फोटोग्राफ क्लिक करें।तत्पश्चात ‘SAVE’ बटन पर क्लिक करें।\n\n" +

                "▪ बाउंड्री और फोटो सुरक्षित करने के पश्चात, संबंधित डेटा का सत्यापन (Verification), https://upprd.in पोर्टल पर ADO लॉगिन के माध्यम से किया जाएगा।";


        SpannableString spannableString = new SpannableString(message_okay);
        String targetWord = "https://upprd.in";
        // indexOf gives the first occurrence. Because the target is 16 characters long, a match
        // starting at index 1000 spans 1000 to 1016, end exclusive. No match returns -1, and the
        // text then shows without a link.
        int startIndex = message_okay.indexOf(targetWord);


        if (startIndex != -1) {
            int endIndex = startIndex + targetWord.length();

            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Open the desired URL in your web browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://upprd.in"));
                    // ACTION_VIEW with an https Uri hands the address to whatever app handles web
                    // links.
                    context.startActivity(browserIntent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The base span styling is applied first and then overridden, so the link
                    // shows blue and underlined whatever the theme's link color.
                    super.updateDrawState(ds);
                    ds.setColor(Color.BLUE); // Set text color to blue
                    ds.setUnderlineText(true); // Underline the text
                }

            };

            // EXCLUSIVE_EXCLUSIVE keeps the span exactly on the URL characters. It is applied to
            // the SpannableString before it is set on the TextView.
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tvInstructions.setText(spannableString);
        // Without LinkMovementMethod the span would be drawn but taps would not reach its onClick.
        tvInstructions.setMovementMethod(LinkMovementMethod.getInstance());


        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // The two branches build the same intent. The only difference is that a
                    // non-empty ForDrawMap is forwarded as an extra.
                    if (ForDrawMap != null && !ForDrawMap.equalsIgnoreCase(""))
                    {

                        // A null or empty panchayat id gives a short toast and closes the dialog,
                        // while the list screen stays open.
                        if (model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty())
                        {
                            Intent mainIntent = new Intent(context, GISDrawMainActivity.class);
                            mainIntent.putExtra("mPanchyatId", model.getPanchayat_Id());
                            mainIntent.putExtra("mPanchyatName", model.getPanchayat_Name());
                            mainIntent.putExtra("ForDrawMap", ForDrawMap);
                            mainIntent.putExtra("ForWhat", "GP");
                            mainIntent.putExtra("GPSachiv", "GPSachiv");
                            mainIntent.putExtra("VBDO", "VDO");
                            // The flags are combined with a bitwise OR into a single addFlags
                            // call, which has the same effect as the two separate calls used for
                            // the dashboard.
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(mainIntent);
                            dialog.dismiss();
                            // The dialog is dismissed before finish() so it is not left attached
                            // to a finishing activity.
                            context.finish();
                        } else {
                            Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    }

                    else
                    {

                        if (model.getPanchayat_Id() != null && !model.getPanchayat_Id().isEmpty())
                        {
                            Intent mainIntent = new Intent(context, GISDrawMainActivity.class);
                            mainIntent.putExtra("mPanchyatId", model.getPanchayat_Id());
                            mainIntent.putExtra("mPanchyatName", model.getPanchayat_Name());
                            mainIntent.putExtra("ForWhat", "GP");
                            mainIntent.putExtra("GPSachiv", "GPSachiv");
                            mainIntent.putExtra("VBDO", "VDO");
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(mainIntent);
                            dialog.dismiss();
                            context.finish();
                        } else {
                            Toast.makeText(context, "Panchayat Id not found", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }

                    }


                }

            }
        });

        dialog.show();
    }


    @Override
    public int getItemCount() {
        // The row count always equals the list's current size.
        return gramPanchayatList.size();
    }

    /**
     * Looks up each view once when the holder is created, so binding reuses these references. An
     * id missing from the row layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_SrNo, tv_GP_Name, tv_BlockName,tv_DistrictName,
        tv_intime,tvHint;
        AppCompatButton Btn_GoNext,btn_LocationCapture;
        LinearLayout llView,ll_forInTimeAgra,llPanchayatName;
        RadioGroup rgWork;
        RadioButton rbBlock, rbDistrict, rbState;

        public ViewHolder(View v) {
            super(v);
            tv_SrNo = itemView.findViewById(R.id.tv_SrNo);
            tv_GP_Name = itemView.findViewById(R.id.tv_GP_Name);
            tv_BlockName = itemView.findViewById(R.id.tv_BlockName);
            Btn_GoNext = itemView.findViewById(R.id.Btn_GoNext);
            btn_LocationCapture = itemView.findViewById(R.id.btn_LocationCapture);
            tv_DistrictName = itemView.findViewById(R.id.tv_DistrictName);
            tv_intime = itemView.findViewById(R.id.tv_intime);
            ll_forInTimeAgra = itemView.findViewById(R.id.ll_forInTimeAgra);
            rgWork = itemView.findViewById(R.id.rgWork);
            rbBlock = itemView.findViewById(R.id.rbBlock);
            rbDistrict =  itemView.findViewById(R.id.rbDistrict);
            rbState =  itemView.findViewById(R.id.rbState);
            llView = itemView.findViewById(R.id.llView);
            llPanchayatName = itemView.findViewById(R.id.llPanchayatName);
            tvHint = itemView.findViewById(R.id.tvHint);
        }
    }
}
