package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pager for notifications. The number of pages equals the size of listfortab.
 */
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

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    /**
     * Titles come from the base class, so listfortab decides only the page count, not the tab
     * labels.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return listfortab.size();

    }

}
