/*
 * Builds page fragments whose arguments carry a page index and an open PDF file descriptor under
 * the two keys below. The class only stores these values, so any code that reads them back must
 * use the same keys.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.adapter;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import androidx.fragment.app.Fragment;

public class PdfPageFragment extends Fragment {
    private static final String ARG_PDF_DESCRIPTOR = "pdf_descriptor";
    private static final String ARG_PAGE_INDEX = "page_index";

    public static PdfPageFragment newInstance(int pageIndex, ParcelFileDescriptor fileDescriptor) {
        PdfPageFragment fragment = new PdfPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_INDEX, pageIndex);
        args.putParcelable(ARG_PDF_DESCRIPTOR, fileDescriptor);
        fragment.setArguments(args);
        return fragment;
    }


}
