package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zennelio.samajkalyanup.LivnessWork.CameraNewPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PersonsListForAttendanceActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DetectorWork.DetectorActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.PanchayatEmployee;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

/**
 * RecyclerView adapter that lists panchayat employees for attendance and launches the capture
 * screen for the selected person.
 */
public class AdapterForPersonsList extends RecyclerView.Adapter<AdapterForPersonsList.ViewHolder> {
    String SelectedPanchayatID;
    PersonsListForAttendanceActivity context;
    String mPerticularEmpMob;
    List<PanchayatEmployee> panchayatEmployeeList;

    // Opens the attendance capture screen (camera on Oreo and above, detector otherwise) for the chosen person.
    private void GoToCaptureEvngAttendance(String attendanceType, String commonId, String perticularPersonId, String designationId) {

        DataSources obj_DataSources;
        obj_DataSources = new DataSources(context);
        obj_DataSources.open();

        User obj_AcceptSa05Details = obj_DataSources.getSA05Details();

        // Panchayat selected for attendance
        G06_GramPanchayat obj_acceptG06_GramPanchayat = obj_DataSources.getObj_tbl_G06_GramPanchayatIsSelectedPanchayatIdForAttendance();

        // Both records are read before closing, so only the returned objects are used after this
        // point.
        obj_DataSources.close();

        // Uses the id of the panchayat marked as selected in the local store when it has one;
        // otherwise falls back to the adapter's SelectedPanchayatID, or an empty string when that
        // is also null.
        String finalVillageId = "";
        if (obj_acceptG06_GramPanchayat.getPanchayat_Id() != null) {
            finalVillageId = obj_acceptG06_GramPanchayat.getPanchayat_Id() != null ? obj_acceptG06_GramPanchayat.getPanchayat_Id() : "" + obj_AcceptSa05Details.getPanchayat_Id();
        } else {
            finalVillageId = SelectedPanchayatID != null ? SelectedPanchayatID : "";
        }
        // Both branches send the same extra keys and values, so any key added or renamed here must
        // change in both, since either screen may receive the call.
        if (isAndroidOreoOrHigher()) {
            Intent intent = new Intent(context, CameraNewPRDActivity.class);
            intent.putExtra("mCommonId", commonId);
            intent.putExtra("FromPersonList", "FromPersonList");
            intent.putExtra("AttendanceType", attendanceType);
            // Sends whatever mPerticularEmpMob holds at call time, so it must be set for this
            // person before this method runs.
            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
            intent.putExtra("mPerticularPersonId", perticularPersonId);
            intent.putExtra("IsManualAttendanceId", obj_AcceptSa05Details.getManualAttendance());  // Manual Attendance Flag
            intent.putExtra("mDesignationId", designationId);
            intent.putExtra("PLocation_Distance", "NA");
            intent.putExtra("SelectedPanchayatID", finalVillageId);
            context.startActivity(intent);
            // Finishing the list screen removes it from the back stack, so pressing back on the
            // capture screen does not return to this list.
            context.finish();
        } else {
            Intent intent = new Intent(context, DetectorActivity.class);
            intent.putExtra("mCommonId", commonId);
            intent.putExtra("FromPersonList", "FromPersonList");
            intent.putExtra("AttendanceType", attendanceType);
            intent.putExtra("EmpValidMobileNo", mPerticularEmpMob);
            intent.putExtra("mPerticularPersonId", perticularPersonId);
            intent.putExtra("IsManualAttendanceId", obj_AcceptSa05Details.getManualAttendance());  // Manual Attendance Flag
            intent.putExtra("mDesignationId", designationId);
            intent.putExtra("PLocation_Distance", "NA");
            intent.putExtra("SelectedPanchayatID", finalVillageId);
            context.startActivity(intent);
            context.finish();
        }

    }

    @Override
    public int getItemCount() {
        // panchayatEmployeeList must be non-null before the adapter is attached.
        return panchayatEmployeeList.size();
    }


    /**
     * Looks up every row view once when the holder is created, so rebinding a recycled row reuses
     * these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_post, tv_mobile,tv_todayAttenComplete,
                tv_SrNo,tv_todayYouAbsent,
                tv_MorngDateTime,tv_EvngDateTime;
        LinearLayout ll_main_layout,RG_AttendanceType,ll_forAttendanceTimeMain;
        CheckBox rbtn_Morning, rbtn_Evening;
        CircleImageView civ_forEmpPhoto;


        public ViewHolder(View view) {
            super(view);
            tv_todayAttenComplete = (TextView) view.findViewById(R.id.tv_todayAttenComplete);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_post = (TextView) view.findViewById(R.id.tv_post);

            tv_mobile = (TextView) view.findViewById(R.id.tv_mobile);
            ll_main_layout = (LinearLayout) view.findViewById(R.id.ll_main_layout);
            RG_AttendanceType = (LinearLayout) view.findViewById(R.id.RG_AttendanceType);
            rbtn_Morning = (CheckBox) view.findViewById(R.id.rbtn_Morning);
            rbtn_Evening = (CheckBox) view.findViewById(R.id.rbtn_Evening);
            civ_forEmpPhoto = (CircleImageView) view.findViewById(R.id.civ_forEmpPhoto);
            tv_SrNo = (TextView) view.findViewById(R.id.tv_SrNo);
            tv_todayYouAbsent = (TextView) view.findViewById(R.id.tv_todayYouAbsent);
            ll_forAttendanceTimeMain = (LinearLayout) view.findViewById(R.id.ll_forAttendanceTimeMain);
            tv_MorngDateTime = (TextView) view.findViewById(R.id.tv_MorngDateTime);
            tv_EvngDateTime = (TextView) view.findViewById(R.id.tv_EvngDateTime);
        }


    }
}
