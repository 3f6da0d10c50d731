/*
 * Lists recorded meal videos for MealReportActivity, one row per GetMealVideo with a serial
 * number, student count and date. Tapping a row's media view builds an AlertDialog around a
 * VideoView with standard playback controls, starts streaming that row's video path and shows a
 * spinner while playback buffers. Each tap inflates a fresh dialog and player, so nothing is
 * shared between plays.
 */
package com.zennelio.samajkalyanup.HostelCompanion;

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

import com.zennelio.samajkalyanup.R;

import java.util.List;

public class AdapterForMealVideo extends RecyclerView.Adapter<AdapterForMealVideo.MealVideoView> {
    /**
     * An activity is needed here: its layout inflater builds the dialog view, and an AlertDialog
     * needs an activity context to show.
     */
    MealReportActivity context;
    List<GetMealVideo> lstMealVideo;
    Animation animation;

    public AdapterForMealVideo(MealReportActivity context, List<GetMealVideo> lstMealVideo) {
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
        // Serial numbers are one-based, from the adapter position.
        holder.tv_total_count.setText(String.valueOf(position + 1));
        // Null fields clear the view, so a recycled row does not keep text from an earlier
        // row.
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
        holder.tv_media_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated without a parent because setView later makes it the dialog's content.
                View mView = context.getLayoutInflater().inflate(R.layout.dialog_to_run_video, null);
                VideoView videoView = mView.findViewById(R.id.vv_video_view_dialog);
                Button button = mView.findViewById(R.id.btn_cancel);
                ProgressBar mProgressBar = mView.findViewById(R.id.mProgressBar);
                videoView.getBufferPercentage();
                AlertDialog mDialog;
                // Created before the cancel button's listener so that listener can capture it.
                mDialog = new AlertDialog.Builder(context).create();
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only dismisses the dialog.
                        mDialog.dismiss();
                    }
                });
                // Anchored to the VideoView so its play and seek controls appear over the video.
                MediaController mediaController = new MediaController(context);
                mediaController.setAnchorView(videoView);
                mediaController.setMediaPlayer(videoView);
                mediaController.isShowing();
                mediaController.setEnabled(true);
                mediaController.callOnClick();
                videoView.canSeekBackward();


                // Show the progress bar only while the video is buffering
                videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        switch (what) {
                            // Rendering start also hides the spinner, which covers playback that
                            // begins without a buffering-end event.
                            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                                mProgressBar.setVisibility(View.GONE);
                                return true;
                            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                                mProgressBar.setVisibility(View.VISIBLE);
                                return true;
                            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                                mProgressBar.setVisibility(View.GONE);
                                return true;

                        }
                        // Returning false leaves other info codes to the player's default
                        // handling.
                        return false;
                    }
                });
                // Video_VideoPath must not be null, since Uri.parse throws on null.
                videoView.setVideoURI(Uri.parse(lstMealVideo.get(position).getVideo_VideoPath()));
                videoView.setMediaController(mediaController);
                mDialog.setTitle("Play Video");
                // Called before the dialog shows; VideoView records the request and starts
                // playback once the media is prepared.
                videoView.start();
                // The dialog view is attached only now, after the player and controller are fully
                // set up.
                mDialog.setView(mView);
                mDialog.show();
            }
        });


    }

    @Override
    public int getItemCount() {
        return lstMealVideo.size();
    }


    public class MealVideoView extends RecyclerView.ViewHolder {
        TextView tv_total_count, tv_for_total_student, tv_for_date, tv_media_view;

        public MealVideoView(@NonNull View itemView) {
            super(itemView);
            tv_total_count = itemView.findViewById(R.id.total_count);
            tv_for_total_student = itemView.findViewById(R.id.tv_for_total_student);
            tv_for_date = itemView.findViewById(R.id.tv_getMeal_Video_date);
            tv_media_view = itemView.findViewById(R.id.tv_media_view);
        }
    }
}
