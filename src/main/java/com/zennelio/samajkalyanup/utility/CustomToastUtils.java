/*
 * Shows a short, screen-centred toast built from the toast_view_with_image layout, with a drawable
 * and title given by the caller. Both methods follow the same steps: inflate the layout, fill its
 * image and text views, attach it to a new Toast and show it, catching any failure so the caller
 * never sees an exception.
 */
package com.zennelio.samajkalyanup.utility;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennelio.samajkalyanup.R;

public class CustomToastUtils {

    public static void customToastWithImageView(Context context, int drawable, String title) {
        Toast toast;
        View toast_layout_view;

        // A null title shows nothing, while an empty title still shows a toast with only the
        // image.
        if (title != null) {
            try {
                toast = new Toast(context);
                // Inflated with no parent, so the root's layout attributes from the XML are not
                // resolved against a container.
                toast_layout_view = LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
                TextView customToastTitleTV = (TextView) toast_layout_view.findViewById(R.id.toast_title);

                ImageView imageview = (ImageView) toast_layout_view.findViewById(R.id.iv_toastImage);

                imageview.setImageResource(drawable);
                customToastTitleTV.setText(title);
                toast.setView(toast_layout_view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same layout, duration and gravity as customToastWithImageView; it also looks up
     * ll_toast, and on failure it logs the exception message under the DEBUG tag as well.
     */
    public static void customToastWithImageViewShortDuration(Context context, int drawable, String title) {
        Toast toast;
        View toast_layout_view;

        if (title != null) {
            try {
                toast = new Toast(context);
                LinearLayout linearLayout;
                toast_layout_view = LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
                TextView customToastTitleTV = (TextView) toast_layout_view.findViewById(R.id.toast_title);

                ImageView imageview = (ImageView) toast_layout_view.findViewById(R.id.iv_toastImage);

                linearLayout = (LinearLayout) toast_layout_view.findViewById(R.id.ll_toast);
                imageview.setImageResource(drawable);
                customToastTitleTV.setText(title);
                toast.setView(toast_layout_view);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("DEBUG", "" + e.getMessage());
            }
        }
    }
}
