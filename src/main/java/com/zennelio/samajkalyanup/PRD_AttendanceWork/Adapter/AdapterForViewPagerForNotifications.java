/*
 * Supplies the pages of the notifications pager, creating a fresh fragment for each position. The
 * number of pages is taken from the size of the tab label list.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Fragment.FragmentForPdfView;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Fragment.FragmentForTextContentView;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Fragment.FragmentForYouTubeLinkView;

import java.util.List;

public class AdapterForViewPagerForNotifications extends FragmentPagerAdapter {

    FragmentManager fm;
    Context context;
    List<String> listfortab;

    public AdapterForViewPagerForNotifications(Context ctx, List<String> listfortab, FragmentManager fm) {
        super(fm);
        this.context = ctx;
        this.listfortab = listfortab;
        this.fm = fm;
    }

    /** The pages follow listfortab: PDF, Text, then Video. */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FragmentForPdfView();
            case 1:
                return new FragmentForTextContentView();
            // Every position from 2 upward gets the video fragment, so a list of four labels would
            // show the video page twice.
            default:
                return new FragmentForYouTubeLinkView();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // This defers to the base PagerAdapter, which returns null, so the labels in listfortab
        // are not used as page titles here.
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        // The page count follows the tab list, not the three kinds of fragment.
        return listfortab.size();

    }

}
