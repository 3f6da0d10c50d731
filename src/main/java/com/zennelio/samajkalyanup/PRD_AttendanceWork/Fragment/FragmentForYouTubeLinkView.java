/*
 * Lists the stored notification documents through AdapterForYouTubeLinkList, or shows a
 * placeholder panel when there are none. onCreateView inflates the layout, binds both views
 * through FindViewsByIds, then opens a DataSources for two reads, the user details and the
 * document list, and closes it. Which view is shown depends only on whether that list holds any
 * entries. Exactly one of the recycler and the placeholder is left visible.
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

public class FragmentForYouTubeLinkView extends Fragment {
    User Sa05details;

    List<tbl_NotificationDocument> notificationDocumentList=new ArrayList<tbl_NotificationDocument>();

    //Cast Find ViewById
    LinearLayout ll_forDataNotFound;
    RecyclerView recyclerview;
    /**
     * The framework needs this public no-argument constructor to re-create the fragment when
     * restoring state.
     */
    public FragmentForYouTubeLinkView() {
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

        View view= inflater.inflate(R.layout.fragment_for_you_tube_link_view, container, false);
        // Must run first, since the visibility calls further down use the view fields it sets.
        FindViewsByIds(view);

        DataSources dataSources=new DataSources(getActivity());
        // The source is open only for the reads below and is closed before the views are set up.
        dataSources.open();
        Sa05details=dataSources.getSA05Details();
        notificationDocumentList=dataSources.getList_tbl_NotificationDocument();
        dataSources.close();

        // A null list and a zero-size list both lead to the placeholder; for example a list of two
        // documents hides the placeholder and shows the recycler.
        if (notificationDocumentList!=null && notificationDocumentList.size()>0){
            ll_forDataNotFound.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);

            AdapterForYouTubeLinkList adapterForYouTubeLinkList= new AdapterForYouTubeLinkList(getActivity(),notificationDocumentList);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Lets the RecyclerView skip re-measuring itself when adapter contents change, as its
            // size does not depend on them.
            recyclerview.setHasFixedSize(true);
            recyclerview.setAdapter(adapterForYouTubeLinkList);
        }
        else {
            recyclerview.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);

        }

        return view;
    }

    private void FindViewsByIds(View view) {
        // Both IDs must exist in fragment_for_you_tube_link_view, or findViewById leaves the field
        // null.
        ll_forDataNotFound= view.findViewById(R.id.ll_forDataNotFound);
        recyclerview= view.findViewById(R.id.recyclerview);
    }
}
