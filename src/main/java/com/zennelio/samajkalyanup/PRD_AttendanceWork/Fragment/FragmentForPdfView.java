/*
 * Shows the stored notification documents as a vertical list, or a placeholder panel when there
 * are none. Each time the view is created, onCreateView inflates the layout and binds both views
 * through FindViewsByIds. It then opens a DataSources, reads the user details and the document
 * list, and closes it before choosing which view to show. Exactly one of the recycler and the
 * placeholder is left visible.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForYouTubeLinkList;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_NotificationDocument;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentForPdfView extends Fragment {
    User Sa05details;

    List<tbl_NotificationDocument> notificationDocumentList=new ArrayList<tbl_NotificationDocument>();

    //Cast Find ViewById
    LinearLayout ll_forDataNotFound;
    RecyclerView recyclerview;
    /**
     * The framework re-creates fragments through a public no-argument constructor when restoring
     * state, so this one must stay public and take no arguments.
     */
    public FragmentForPdfView() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_for_pdf_view, container, false);
        // Must run before the visibility calls below, because both view fields are null until it
        // binds them.
        FindViewsByIds(view);
        DataSources dataSources=new DataSources(getActivity());
        // The source is opened just for the two reads below and closed before any view work
        // starts.
        dataSources.open();
        Sa05details=dataSources.getSA05Details();
        notificationDocumentList=dataSources.getList_tbl_NotificationDocument();
        dataSources.close();

        // A null list and a zero-size list both show the placeholder, while a list with at least
        // one entry hides it and shows the recycler.
        if (notificationDocumentList!=null && notificationDocumentList.size()>0){
            ll_forDataNotFound.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerview.setAdapter(new AdapterForYouTubeLinkList(getActivity(),notificationDocumentList));
        }
        else {
            recyclerview.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);

        }

        return view;
    }

    private void FindViewsByIds(View view) {
        // findViewById returns null when an ID is not in the inflated layout, so both IDs must
        // exist in fragment_for_pdf_view.
        ll_forDataNotFound= view.findViewById(R.id.ll_forDataNotFound);
        recyclerview= view.findViewById(R.id.recyclerview);
    }
}
