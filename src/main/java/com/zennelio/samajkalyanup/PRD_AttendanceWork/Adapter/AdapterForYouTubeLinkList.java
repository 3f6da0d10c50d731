/*
 * Lists notification documents by name, each with a button that opens the document's path as a
 * video. A click passes the path to playVideo only for a document typed .link or .mp4 whose path
 * is not empty. playVideo then starts the YouTube app or the web player, and also any app that
 * accepts the path as a URI. Names that are null or empty show as N/A.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_NotificationDocument;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterForYouTubeLinkList extends RecyclerView.Adapter<AdapterForYouTubeLinkList.ViewHolder> {

    Context context;
    /**
     * This is replaced by the constructor argument, and the row count and bindings use that list.
     */
    List<tbl_NotificationDocument> notificationDocumentList = new ArrayList<>();
    Animation animation;


    public AdapterForYouTubeLinkList(Context context, List<tbl_NotificationDocument> notificationDocumentList) {

        this.context = context;
        this.notificationDocumentList = notificationDocumentList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_youtube_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only a null list is guarded here; an empty list produces no rows because the count is
        // zero.
        if (null != notificationDocumentList) {


            if (null != notificationDocumentList.get(position).getNotiDocument_DocumentName() && !notificationDocumentList.get(position).getNotiDocument_DocumentName().equalsIgnoreCase("")) {
                holder.tv_vedioHeader.setText(notificationDocumentList.get(position).getNotiDocument_DocumentName());
            } else {
                holder.tv_vedioHeader.setText("N/A");
            }
            // The click reads the document at the bound position when it is tapped, so the checks
            // run against the entry as it is at that moment.
            holder.btn_VedioView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both type checks ignore case, so a type of .MP4 or .Link passes. A type of
                    // .pdf, a null type or an empty path does nothing on click.
                    if ((null != notificationDocumentList.get(position).getNotiDocument_DocumentPath()) && !notificationDocumentList.get(position).getNotiDocument_DocumentPath().equalsIgnoreCase("")
                            && (null != notificationDocumentList.get(position).getNotiDocument_DocumentType()) && (notificationDocumentList.get(position).getNotiDocument_DocumentType().equalsIgnoreCase(".link") || notificationDocumentList.get(position).getNotiDocument_DocumentType().equalsIgnoreCase(".mp4"))) {
                        String vedioId = notificationDocumentList.get(position).getNotiDocument_DocumentPath();
                        playVideo(vedioId);
                    }

                }
            });
        }
    }

    /**
     * The intents are started from this adapter's context, so that context must be able to start
     * activities.
     */
    private void playVideo(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + path));
        // fall back to the web player when no YouTube app can handle the intent
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent =
                    new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    "http://www.youtube.com/watch?v="
                                            + path));
        }
        context.startActivity(intent);
        // The path is also opened on its own as a URI when some app can handle it, independent of
        // the YouTube intent started above.
        Intent pathIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(path));
        if (pathIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(pathIntent);
        }
    }

    @Override
    public int getItemCount() {
        return notificationDocumentList.size();
    }

    /**
     * Holds the title view and the view button of one row from layout_for_youtube_list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vedioHeader;
        AppCompatButton btn_VedioView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_vedioHeader = (TextView) itemView.findViewById(R.id.tv_vedioHeader);
            btn_VedioView = (AppCompatButton) itemView.findViewById(R.id.btn_VedioView);

        }
    }

}
