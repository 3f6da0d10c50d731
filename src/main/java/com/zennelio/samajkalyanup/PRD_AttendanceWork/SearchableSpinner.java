package com.zennelio.samajkalyanup.PRD_AttendanceWork;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * The drop-down the PRD forms declare in their layouts; its callers use only the plain spinner
 * calls (adapter, selection, enabled).
 */
public class SearchableSpinner extends AppCompatSpinner {
    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
