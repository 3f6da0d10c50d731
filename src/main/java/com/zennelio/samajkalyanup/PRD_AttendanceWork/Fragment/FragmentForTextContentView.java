/*
 * Lists the stored text notifications, or shows a placeholder panel when there are none.
 * onCreateView inflates the layout and binds both views through FindViewsByIds. It opens a
 * DataSources only long enough to read the user details and the notification list, then closes it.
 * The list read there is what AdapterForTextMessage receives, and exactly one of the recycler and
 * the placeholder is left visible.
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

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForTextMessage;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentForTextContentView extends Fragment {
    User Sa05details;
    List<tbl_Notification> notificationList=new ArrayList<tbl_Notification>();

    //Cast Find ViewById
    LinearLayout ll_forDataNotFound;
    RecyclerView recyclerview;
    /**
     * Kept public and argument-free because the framework uses such a constructor to re-create
     * fragments when restoring state.
     */
    public FragmentForTextContentView() {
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
        View view= inflater.inflate(R.layout.fragment_for_text_content_view, container, false);
        // Has to come before the visibility calls, which would throw on the still-null view fields
        // otherwise.
        FindViewsByIds(view);
        DataSources dataSources=new DataSources(getActivity());
        // Opened only for the two reads below and closed again before the views are touched.
        dataSources.open();
        Sa05details=dataSources.getSA05Details();
        notificationList=dataSources.getList_tbl_NotificationDetails();
        dataSources.close();

        // Null and empty lists both fall to the else branch; a list with one or more entries hides
        // the placeholder and shows the recycler.
        if (notificationList!=null && notificationList.size()>0){
            ll_forDataNotFound.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            AdapterForTextMessage adapterForTextMessage=new AdapterForTextMessage(getActivity(),notificationList);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            // Tells the RecyclerView that adapter changes will not alter its own size, so it can
            // skip a full re-layout when items change.
            recyclerview.setHasFixedSize(true);
            recyclerview.setAdapter(adapterForTextMessage);

        }
        else {
            recyclerview.setVisibility(View.GONE);
            ll_forDataNotFound.setVisibility(View.VISIBLE);

        }

        return view;
    }

    private void FindViewsByIds(View view) {
        // Both IDs must exist in fragment_for_text_content_view, since findViewById returns null
        // for a missing ID.
        ll_forDataNotFound= view.findViewById(R.id.ll_forDataNotFound);
        recyclerview= view.findViewById(R.id.recyclerview);
    }
}
