/*
 * Lets a user review and correct scanned class 6-8 answers. Each row shows a serial number, the
 * question id and an EditText holding the obtained mark, where "0" appears as "_". When the
 * field's whole text becomes A, B, C or D in either case, the upper-cased letter is written into
 * GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8 at the same position, not into the list this
 * adapter displays. Any other text shows an "Invalid Input" toast. Each bind swaps in a fresh
 * TextWatcher, so a recycled row writes only to its current position.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.class6_to_8scanning_report;
import com.zennelio.samajkalyanup.OMR_Scanner.ForAdapterAllStudent;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class Adapterfor6_to_8report extends RecyclerView.Adapter<Adapterfor6_to_8report.onviewholder> {
    Context context;
    List<AllClasses.marksInfo> list = new ArrayList<>();
    public ForAdapterAllStudent updateObtainedMarks = null;

    /**
     * The list is kept by reference. Edits are stored in the global list, so the rows shown here
     * are not refreshed by them.
     */
    public Adapterfor6_to_8report(class6_to_8scanning_report context, List<AllClasses.marksInfo> marksInfoArrayList) {
        this.context = context;
        this.list = marksInfoArrayList;
    }

    @NonNull
    @Override
    public onviewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custumlayoutforclass6_8reportadapter, viewGroup, false);
        return new onviewholder(itemview);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final onviewholder holder, final int position) {
        holder.sr.setText(""+(position+1));
        holder.content.setText(list.get(position).getQuestionId());
        // The old watcher is removed before setText, because setText fires TextWatchers. Without
        // this step, filling a recycled row would write its new value into the global list at the
        // old row's position and show toasts.
        if (holder.watcher != null) {
            holder.spn_number.removeTextChangedListener(holder.watcher);
        }
        // A null mark leaves the EditText as it was, so a recycled holder can still show the
        // previous row's answer.
        if (list.get(position).getObtainedMarks() != null) {
            // The stored "0" is shown as "_". For example, "0" shows "_", while "b" shows "b"
            // unchanged.
            if (list.get(position).getObtainedMarks().equalsIgnoreCase("0")) {
                holder.spn_number.setText("_");
            } else {
                holder.spn_number.setText("" + list.get(position).getObtainedMarks());
            }
        }


        // The new watcher captures this bind's position and holder, and it is only attached after
        // the text above has been set.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Checks the whole field text, not just the typed change. "c" stores "C",
                    // while "AB", "E" or an empty field after deleting all text fall to the
                    // Invalid Input toast.
                    if (holder.spn_number.getText().toString().equalsIgnoreCase("A") || holder.spn_number.getText().toString().equalsIgnoreCase("B") || holder.spn_number.getText().toString().equalsIgnoreCase("C") || holder.spn_number.getText().toString().equalsIgnoreCase("D")) {
                        updateGlobalSheetOption(position, holder.spn_number.getText().toString().toUpperCase());
                    } else {
                        Toast.makeText(context, "Invalid Input", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception w) {
                    Toast.makeText(context, "" + w, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        holder.spn_number.addTextChangedListener(holder.watcher);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class onviewholder extends RecyclerView.ViewHolder {
        TextView content;
        EditText spn_number;
        TextView sr;
        TextWatcher watcher;

        public onviewholder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            spn_number = itemView.findViewById(R.id.spn_number);
            sr=itemView.findViewById(R.id.sr_no);
        }
    }

    /**
     * Writes into index i of the global sheet list, so that list must be in the same order as this
     * adapter's list and at least as long. Each accepted keystroke also shows a success toast.
     */
    private void updateGlobalSheetOption(int i, String headQuestionStatus) {
        GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.get(i).setObtainedMarks(headQuestionStatus);
        Toast.makeText(context, "Updated Sucessfully", Toast.LENGTH_SHORT).show();

    }
}
