/*
 * Shows a dialog that can't be cancelled, with a progress bar and percent text for a download, and
 * turns it into a restart prompt once progress reaches 100. The caller feeds percentages through
 * updateProgress, and the restart button runs the given action before closing the dialog.
 */
package com.zennelio.samajkalyanup.GoogleAppUpdateWork;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.zennelio.samajkalyanup.R;

public class UpdateProgressDialog {
    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView progressText;
    private final TextView tvTitleForDownloading;
    private final AppCompatButton restartButton;

    public UpdateProgressDialog(Context context, Runnable onRestartClick) {
        // Inflated without a parent, then given to the dialog as its whole content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_progress, null);

        dialog = new Dialog(context);
        dialog.setContentView(view);
        // Back press and outside taps can't close it; only dismiss and the restart button can.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        progressBar = view.findViewById(R.id.progress_bar);
        progressText = view.findViewById(R.id.progress_text);
        tvTitleForDownloading = view.findViewById(R.id.tvTitleForDownloading);
        restartButton = view.findViewById(R.id.restart_button);

        // A null action is allowed, and the dialog still closes.
        restartButton.setOnClickListener(v -> {
            if (onRestartClick != null) {
                onRestartClick.run();
            }
            dialog.dismiss();
        });
        // Stays hidden until updateProgress reports completion.
        restartButton.setVisibility(View.GONE);

        // Initial setup
        progressBar.setIndeterminate(false);
        progressBar.setProgress(0);
        progressText.setText("0%");
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * Touches views, so it must run on the UI thread. Any value of 100 or more shows the finished
     * state: the bar is hidden, the title changes and the restart button appears. A later value
     * below 100 brings the bar back and hides the button, but the title keeps the finished text.
     */
    public void updateProgress(int progress) {
        if (progress >= 100) {
            progressBar.setProgress(100);
            progressText.setText("100%");
            tvTitleForDownloading.setText("Downloaded Successfully");
            progressBar.setVisibility(View.GONE);
            restartButton.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            restartButton.setVisibility(View.GONE);
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.BLUE));
        }
    }
}
