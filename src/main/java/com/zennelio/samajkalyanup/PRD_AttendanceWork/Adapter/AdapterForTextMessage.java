/*
 * Shows notification texts as a simple list with one TextView per notification, and shows N/A for
 * a notification whose text is null or empty.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterForTextMessage extends RecyclerView.Adapter<AdapterForTextMessage.ViewHolder> {

    Context context;
    /**
     * The field starts empty but is replaced by the list passed to the constructor, and that list
     * supplies both the rows and the count.
     */
    List<tbl_Notification> notificationList = new ArrayList<>();
    Animation animation;


    public AdapterForTextMessage(Context context, List<tbl_Notification> notificationList) {

        this.context = context;
        this.notificationList = notificationList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_text_message, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Binding is skipped for a null or empty list, and the position indexes the list directly.
        if (null != notificationList && notificationList.size() > 0) {


            if (null != notificationList.get(position).getNotification_Text() && !notificationList.get(position).getNotification_Text().equalsIgnoreCase("")) {
                holder.tv_TextContent.setText(notificationList.get(position).getNotification_Text());
            } else {
                holder.tv_TextContent.setText("N/A");
            }
        }
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    /**
     * Holds the single text view of layout_for_text_message.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_TextContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_TextContent = (TextView) itemView.findViewById(R.id.tv_TextContent);

        }
    }

}
