/*
 * Pages full-screen photos inside a dialog through a ViewPager adapter. Each page inflates
 * taskprogress_fullscreenimage, shows the bitmap at its position when the bitmap list has one, and
 * wires its close button to dismiss the dialog. The page count comes from the first non-empty
 * source among the bitmap list and the attendance photo list, and falls back to lstPath.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_AttendancePhoto;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class FullScreenImageAdapter1 extends PagerAdapter {

    Context context;
    List<Bitmap> bitmapList = new ArrayList<>();
    List<tbl_AttendancePhoto> lstAttendancePhoto = new ArrayList<>();
    List<String> lstPath = new ArrayList<>();

    private LayoutInflater inflater;
    Dialog mDialog;
    AlertDialog ad;

    String PhotoFor;

    public FullScreenImageAdapter1(Context context, List<Bitmap> bitmapList, List<tbl_AttendancePhoto> lstAttendancePhoto, Dialog mDialog, String PhotoFor) {

        this.context = context;
        this.bitmapList = bitmapList;
        this.lstAttendancePhoto = lstAttendancePhoto;
        this.mDialog = mDialog;


    }

    @Override
    public int getCount() {
        // Bitmaps take priority, so with three bitmaps and five attendance photos the pager shows
        // three pages.
        if (bitmapList.size() > 0) {
            return bitmapList.size();
        } else if (null != lstAttendancePhoto && lstAttendancePhoto.size() > 0) {
            return lstAttendancePhoto.size();
        } else
            return lstPath.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is the inflated view itself, because instantiateItem returns the view it
        // added, so an identity comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.taskprogress_fullscreenimage, container,
                false);

        ImageView imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);
        Button btnClose = (Button) viewLayout.findViewById(R.id.btnClose);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inSampleSize = 8;

        // A null bitmap at a position leaves the ImageView empty instead of failing.
        if (null != bitmapList && bitmapList.size() > 0 && (null != bitmapList.get(position))) {


            imgDisplay.setImageBitmap(bitmapList.get(position));

        } else if (lstAttendancePhoto.size() > 0) {
            lstAttendancePhoto.get(position);
        }

        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The alert is dismissed only when it is set. The dialog passed to the constructor
                // is always dismissed, which closes the whole pager.
                if (ad != null) {
                    ad.dismiss();
                }
                mDialog.dismiss();

            }
        });
        // The page is added to the container before it is returned, and destroyItem removes that
        // same view.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }
}
