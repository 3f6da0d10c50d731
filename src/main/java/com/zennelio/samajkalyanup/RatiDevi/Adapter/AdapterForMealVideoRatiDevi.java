/*
 * Lists meal videos (GetMealVideo). Each row shows a one-based serial number, the total student
 * count and the video date. Tapping a row's view link builds a new dialog each time. It inflates
 * the dialog layout, attaches a MediaController to a VideoView, and shows a progress bar while the
 * player buffers. It then sets the record's video path as the URI, starts playback and shows the
 * dialog. The dialog's cancel button dismisses it.
 */
package com.zennelio.samajkalyanup.RatiDevi.Adapter;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.HostelCompanion.GetMealVideo;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RatiDevi.MealReportRatiDeviActivity;

import java.util.List;

public class AdapterForMealVideoRatiDevi extends RecyclerView.Adapter<AdapterForMealVideoRatiDevi.MealVideoView> {


    /**
     * Kept as the concrete activity because getLayoutInflater, used to build the video dialog, is
     * an Activity method and not part of a plain Context.
     */
    MealReportRatiDeviActivity context;
    List<GetMealVideo> lstMealVideo;
    Animation animation;

    public AdapterForMealVideoRatiDevi(MealReportRatiDeviActivity context, List<GetMealVideo> lstMealVideo) {
        this.context = context;
        this.lstMealVideo = lstMealVideo;
    }

    @NonNull
    @Override
    public MealVideoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        animation = AnimationUtils.loadAnimation(context, R.anim.collapse_anim);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_getvideomealreport, parent, false);
        return new MealVideoView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MealVideoView holder, int position) {

        // The serial number is one-based. Position 2 shows "3".
        int i = position + 1;
        holder.tv_total_count.setText(String.valueOf(i));
        // A null value becomes an empty string rather than "N/A", which still clears text from the
        // row this view showed before.
        if (lstMealVideo.get(position).getVideo_TotalStudent() != null) {
            holder.tv_for_total_student.setText(lstMealVideo.get(position).getVideo_TotalStudent());
        } else {
            holder.tv_for_total_student.setText("");
        }
        if (lstMealVideo.get(position).getVideo_VideoDate() != null) {
            holder.tv_for_date.setText(lstMealVideo.get(position).getVideo_VideoDate());
        } else {
            holder.tv_for_date.setText("");
        }

        // Each tap creates its own view, player, controller and dialog. Nothing is shared between
        // taps or between rows.
        holder.tv_media_view.setOnClickListener(v -> {
            // The root is null because the inflated view is attached later through
            // alertDialog.setView, not to a parent here.
            final View vv = context.getLayoutInflater().inflate(R.layout.dialog_to_run_video, null);
            final VideoView videoView = vv.findViewById(R.id.vv_video_view_dialog);
            final Button btn_cancel = vv.findViewById(R.id.btn_cancel);
            final ProgressBar progressBar = vv.findViewById(R.id.mProgressBar);
            videoView.getBufferPercentage();
            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
            // Cancel only dismisses the dialog. It makes no separate call to stop the player.
            btn_cancel.setOnClickListener(c -> alertDialog.dismiss());

            // The controller is anchored to the VideoView so its controls appear over the video.
            // setMediaPlayer gives it play, pause and seek control.
            MediaController mediaController = new MediaController(context);
            mediaController.setAnchorView(videoView);
            mediaController.setMediaPlayer(videoView);
            mediaController.isShowing();
            mediaController.setEnabled(true);
            mediaController.callOnClick();
            // if we are able to rewind video
            videoView.canSeekBackward();
            // show the progress bar only while the video is buffering
            videoView.setOnInfoListener((mp, what, extra) -> {
                // Returning true marks the info event as handled. Buffering start shows the bar,
                // while buffering end or the first rendered frame hides it. Every other event
                // returns false.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        progressBar.setVisibility(View.VISIBLE);
                        return true;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        progressBar.setVisibility(View.GONE);
                        return true;
                    case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                        progressBar.setVisibility(View.GONE);
                        return true;
                }
                return false;
            });

            // The stored path is parsed as a URI as it stands, so it must carry a scheme VideoView
            // can open.
            videoView.setVideoURI(Uri.parse(lstMealVideo.get(position).getVideo_VideoPath()));
            videoView.setMediaController(mediaController);
            alertDialog.setTitle("Play Video");
                // Calling start before the dialog is shown only requests playback. VideoView
                // begins once its media is prepared and its surface exists.
                videoView.start();
            alertDialog.setView(vv);
            alertDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of video records.
        return lstMealVideo.size();
    }

    public class MealVideoView extends RecyclerView.ViewHolder {


        TextView tv_total_count;
        TextView tv_for_total_student;
        TextView tv_for_date;
        TextView tv_media_view;

        public MealVideoView(@NonNull View itemView) {
            super(itemView);
            // The view ids differ from the field names: total_count and tv_getMeal_Video_date.
            tv_total_count = itemView.findViewById(R.id.total_count);
            tv_for_total_student = itemView.findViewById(R.id.tv_for_total_student);
            tv_for_date = itemView.findViewById(R.id.tv_getMeal_Video_date);
            tv_media_view = itemView.findViewById(R.id.tv_media_view);
        }

    }
}
