/*
 * Binds a list of library members to rows of a RecyclerView, one row per list entry, each showing
 * a 1-based serial number, the person's name, roll number and library card number. Each row is
 * inflated from the activity passed in. Its ViewHolder looks up the four TextViews once, so
 * binding only has to set their text.
 */
package com.zennelio.samajkalyanup.Library.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.Library.Entity.LibraryMember;
import com.zennelio.samajkalyanup.Library.LibraryMemberActivity;
import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AdapterForLibraryMember extends RecyclerView.Adapter<AdapterForLibraryMember.ViewHolder> {

    LibraryMemberActivity context;
    /**
     * Held by reference rather than copied, so the caller's list and the adapter share the same
     * entries.
     */
    List<LibraryMember> libraryMemberList;

    public AdapterForLibraryMember(LibraryMemberActivity context, List<LibraryMember> libraryMemberList) {
        this.context = context;
        this.libraryMemberList=libraryMemberList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
      // passed only so the layout's parameters resolve against it.
      View view= LayoutInflater.from(context).inflate(R.layout.costomlayoutforlibrarymember,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The serial number comes from the position, not the data, so position 0 shows "1". It is
        // set before the null check, so it is filled even when the list is null.
        holder.tv_SerialNumber.setText((position + 1) + "");
        if(libraryMemberList!=null)
        {
            // Each field falls back to "-" when its value is null, so a recycled row never keeps
            // text from the member it showed before.
            if(libraryMemberList.get(position).getPerson_Name()!=null)
            {
                holder.tv_Name.setText(libraryMemberList.get(position).getPerson_Name());
            }
            else
            {
                holder.tv_Name.setText("-");
            }
            if(libraryMemberList.get(position).getRollNumber()!=null)
            {
                holder.tv_rollNumber.setText(libraryMemberList.get(position).getRollNumber());
            }
            else
            {
                holder.tv_rollNumber.setText("-");
            }
            if(libraryMemberList.get(position).getLibrary_Card_Number()!=null)
            {
                holder.tv_CardNumber.setText(libraryMemberList.get(position).getLibrary_Card_Number());
            }
            else
            {
                holder.tv_CardNumber.setText("-");
            }
        }
    }

    @Override
    public int getItemCount() {
        return libraryMemberList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_SerialNumber,tv_Name,tv_rollNumber,tv_CardNumber;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_SerialNumber=itemView.findViewById(R.id.tv_SerialNumber);
            tv_Name=itemView.findViewById(R.id.tv_Name);
            tv_rollNumber=itemView.findViewById(R.id.tv_rollNumber);
            tv_CardNumber=itemView.findViewById(R.id.tv_CardNumber);
        }
    }
}
