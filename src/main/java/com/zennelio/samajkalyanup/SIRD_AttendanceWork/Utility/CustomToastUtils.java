/*
 * Builds and shows toasts whose content is a view inflated from app layouts, not the default toast
 * text. Each static method inflates a fresh view, fills in the title text and, depending on the
 * overload, a text color, a background color or an image. It then attaches the view with setView,
 * sets the duration and gravity, and calls show. The methods share no state, and each call creates
 * its own Toast. The text-only methods use toast_view and take their gravity from the caller,
 * while the image methods use toast_view_with_image and always center the toast.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import com.zennelio.samajkalyanup.R;

public class CustomToastUtils {
    public static void customToastWithLongDuration(Context context, String msg,int style){
        // A null message means no toast is built at all. An empty string still shows a toast with
        // a blank title.
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            // Inflated with a null root and attachToRoot false because the toast, not a parent
            // view, hosts this view. With no root, the layout params of the XML's root element are
            // not applied.
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view, null, false);;
            TextView toast_title =mView.findViewById(R.id.toast_title);
            toast_title.setText(msg);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_LONG);
            // style goes straight into setGravity with zero x and y offsets, so callers pass a
            // Gravity constant such as Gravity.BOTTOM. The title keeps the color defined in the
            // layout.
            toast.setGravity(style,0,0);
            toast.show();
        }
    }
    /**
     * Same as the previous overload but also colors the title. msgColor is a packed ARGB int
     * (0xFFFF0000 is opaque red), not a color resource id.
     */
    public static void customToastWithLongDuration(Context context, String msg,@ColorInt int msgColor,int style){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView = LayoutInflater.from(context).inflate(R.layout.toast_view, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            toast_title.setText(msg);
            toast_title.setTextColor(msgColor);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(style,0,0);
            toast.show();
        }
    }
    public static void customToastWithLongDuration(Context context, String msg,@ColorInt int msgColor,@ColorInt int backGroundColor,int style){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            // ll_toast and toast_card both get backGroundColor, so the card's background and the
            // inner layout show the same color.
            LinearLayout ll_toast= mView.findViewById(R.id.ll_toast);
            CardView cardView=mView.findViewById(R.id.toast_card);
            toast_title.setText(msg);
            toast_title.setTextColor(msgColor);
            ll_toast.setBackgroundColor(backGroundColor);
            cardView.setCardBackgroundColor(backGroundColor);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(style,0,0);
            toast.show();
        }
    }

    /**
     * Short-duration counterpart of the three-argument long method; LENGTH_SHORT is the only
     * difference.
     */
    public static void customToastWithShortDuration(Context context, String msg,int style){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            toast_title.setText(msg);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(style,0,0);
            toast.show();
        }
    }
    public static void customToastWithShortDuration(Context context, String msg,@ColorInt int msgColor,int style){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            toast_title.setText(msg);
            toast_title.setTextColor(msgColor);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(style,0,0);
            toast.show();
        }
    }
    /**
     * Unlike the long-duration version with both colors, this one colors only ll_toast; the
     * CardView keeps the background set in the layout.
     */
    public static void customToastWithShortDuration(Context context, String msg,@ColorInt int msgColor,@ColorInt int backGroundColor,int style){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            LinearLayout ll_toast=mView.findViewById(R.id.ll_toast);
            toast_title.setText(msg);
            toast_title.setTextColor(msgColor);
            ll_toast.setBackgroundColor(backGroundColor);

            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(style,0,0);
            toast.show();
        }
    }

    /**
     * Shows the fixed ic_success icon beside the message, centered, for LENGTH_SHORT.
     */
    public static void customToastWithSuccessDialog(Context context, String msg){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            ImageView toast_image =mView.findViewById(R.id.iv_toastImage);
            LinearLayout ll_toast=mView.findViewById(R.id.ll_toast);
            // Resolves the drawable through the context's Resources with no theme argument before
            // placing it in the image view.
            toast_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_success));
            toast_title.setText(msg);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
    /**
     * Uses the ic_error icon and, unlike the success variant, stays on screen for LENGTH_LONG.
     */
    public static void customToastWithErrorDialog(Context context, String msg){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            ImageView toast_image =mView.findViewById(R.id.iv_toastImage);
            LinearLayout ll_toast=mView.findViewById(R.id.ll_toast);
            toast_image.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_error));
            toast_title.setText(msg);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }
    /**
     * The caller's Drawable is set on the image view as given, and the toast is centered for
     * LENGTH_LONG.
     */
    public static void customToastWithImageView(Context context, Drawable drawable, String msg){
        if(msg!=null) {
            //Creating toast
            Toast toast = new Toast(context);
            View   mView =LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
            TextView toast_title =mView.findViewById(R.id.toast_title);
            ImageView toast_image =mView.findViewById(R.id.iv_toastImage);
            LinearLayout ll_toast=mView.findViewById(R.id.ll_toast);
            toast_image.setImageDrawable(drawable);
            toast_title.setText(msg);
            toast.setView(mView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }
    }

    /**
     * Here drawable is a drawable resource id handed to setImageResource, and the toast lasts
     * LENGTH_SHORT. This makes its visible behavior the same as
     * customToastWithImageViewShortDuration.
     */
    public static void customToastWithImageView(Context context, int drawable, String msg){
        if(msg!=null) {
            // Any exception thrown while building or showing the toast is caught here, so the
            // caller never sees it and simply gets no toast.
            try {
                //Creating toast
                Toast toast = new Toast(context);
                View mView = LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
                TextView toast_title = mView.findViewById(R.id.toast_title);
                ImageView toast_image = mView.findViewById(R.id.iv_toastImage);
                LinearLayout ll_toast = mView.findViewById(R.id.ll_toast);
                toast_image.setImageResource(drawable);
                toast_title.setText(msg);
                toast.setView(mView);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
                // The "" + prefix turns a null exception message into the text "null", so Log.i
                // never receives a null message.
                Log.i("DEBUG",""+e.getMessage());
            }
        }
    }
    /**
     * Same body as the int overload of customToastWithImageView: resource id image, centered,
     * LENGTH_SHORT, with exceptions printed and logged under the DEBUG tag.
     */
    public static void customToastWithImageViewShortDuration(Context context, int drawable, String msg){
        if(msg!=null) {
            try {
                //Creating toast
                Toast toast = new Toast(context);
                View mView = LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
                TextView toast_title = mView.findViewById(R.id.toast_title);
                ImageView toast_image = mView.findViewById(R.id.iv_toastImage);
                LinearLayout ll_toast = mView.findViewById(R.id.ll_toast);
                toast_image.setImageResource(drawable);
                toast_title.setText(msg);
                toast.setView(mView);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
                Log.i("DEBUG",""+e.getMessage());
            }
        }
    }
    /**
     * The image is loaded from the Uri by setImageURI and shown for LENGTH_LONG. A failure raised
     * while building or showing the toast is swallowed and logged, as in the other guarded
     * overloads.
     */
    public static void customToastWithImageView(Context context, Uri drawable, String msg){
        if(msg!=null) {
            try {
                //Creating toast
                Toast toast = new Toast(context);
                View mView = LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
                TextView toast_title = mView.findViewById(R.id.toast_title);
                ImageView toast_image = mView.findViewById(R.id.iv_toastImage);
                LinearLayout ll_toast = mView.findViewById(R.id.ll_toast);
                toast_image.setImageURI(drawable);
                toast_title.setText(msg);
                toast.setView(mView);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
                Log.i("DEBUG",""+e.getMessage());
            }
        }
    }
    /**
     * The Bitmap is placed with setImageBitmap and shown centered for LENGTH_LONG, with the same
     * catch-and-log handling.
     */
    public static void customToastWithImageView(Context context, Bitmap drawable, String msg){
        if(msg!=null) {
            try {
                //Creating toast
                Toast toast = new Toast(context);
                View mView = LayoutInflater.from(context).inflate(R.layout.toast_view_with_image, null, false);
                TextView toast_title = mView.findViewById(R.id.toast_title);
                ImageView toast_image = mView.findViewById(R.id.iv_toastImage);
                LinearLayout ll_toast = mView.findViewById(R.id.ll_toast);
                toast_image.setImageBitmap(drawable);
                toast_title.setText(msg);
                toast.setView(mView);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }catch (Exception e){
                e.printStackTrace();
                Log.i("DEBUG",""+e.getMessage());
            }
        }
    }


}
