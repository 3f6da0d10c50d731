/*
 * Builds the signed-in trainee's home dashboard. onCreateView inflates the layout and reads the
 * trainee and school-location rows from the local DataSources database. It then starts background
 * Retrofit calls that refresh or fill lookup tables, and lets viewManage show or hide sections by
 * role. The five attendance cards branch on the stored location-verification flag: when online
 * they usually call GetSchoolLocationStatusDataFromServer, which saves the server's answer, and
 * then getLocationVerifiedWorkWithIntent reads the table again to open a screen, warn, or send the
 * user to MapsActivity. Every navigation starts the next activity and then finishes the host
 * DashboardActivity, and shared state lives in fields: the host, the token, the trainee row and a
 * location snapshot.
 */
package com.zennelio.samajkalyanup.Fragement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.AttendanceWork_upprd.AttendanceDashboardActivity;
import com.zennelio.samajkalyanup.AttendanceWork_upprd.Entity.tbl_Attendance;
import com.zennelio.samajkalyanup.DashboardActivity;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ClassSection;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.HostelCompanion.HostelCompanionDashboardActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MapsActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MonthWiseStudentReportActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.MonthlyReportForStudentInPrincipalLoginActivity;
import com.zennelio.samajkalyanup.KGBV_AttendanceWork.TraineeStudentsMainActivity;
import com.zennelio.samajkalyanup.Leave.Entity.L01_LeaveType;
import com.zennelio.samajkalyanup.Leave.Entity.L02_LeaveReason;
import com.zennelio.samajkalyanup.Leave.Entity.PreviousLeaves;
import com.zennelio.samajkalyanup.Leave.LeaveAdminDashBoard;
import com.zennelio.samajkalyanup.Leave.LeaveApplicationActivity;
import com.zennelio.samajkalyanup.LocationVerifyWork.M05_SchoolLocation;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.StudentInPrincipalLogin.PrincipalStudentFaceCaptureActivity;
import com.zennelio.samajkalyanup.StudentRegister.StudentRegisterDashBoardActivity;
import com.zennelio.samajkalyanup.Studentwork.StudentNewRegistration;
import com.zennelio.samajkalyanup.Teacher.MonthWiseTeacherReportActivity;
import com.zennelio.samajkalyanup.Teacher.TeacherStaffFaceCaptureActivity;
import com.zennelio.samajkalyanup.facework.Entity.FaceMaster;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Must be hosted by DashboardActivity, because onAttach casts its context to that type and the
 * handlers call finish() and overridePendingTransition on it.
 */
public class HomeFragment extends Fragment {


    /**
     * Cards whose click handlers are set in onCreateView. FindViewByIds assigns them from
     * fragment_home, and that must happen before any listener is set.
     */
    private CardView CV_ForTeacherStaffList, CV_ForStudentList, cv_in_out;

    /**
     * Access token read from the "DeviceID" preferences in onCreateView, or "0" when none is
     * stored. The leave-report, leave-type and leave-reason calls send it, and onCreateView reads
     * it before starting any of them.
     */
    private String Token = "";
    private CardView CV_ForLeave, CV_ForHostelCompanion, cdSpecialTakeAttendance, cdSpecialAttendanceReport;
    private CardView Card_attendenceTrainer, CV_StudentForAttendancePrincipal;

    private TextView Tv_forUsername;

    /**
     * Section containers whose visibility viewManage sets from the trainee's role. llSpecialLayout
     * and ll_samajKlayan are switched instead by the school-ID test in onCreateView.
     */
    private LinearLayout ll_welcomeHeader, ll_refreashstudent, ll_forLeave, ll_ForMainReport,
            ll_ForTeacherStaffList, ll_StudentForAttendancePrincipal;
    private LinearLayout ll_StudentInOut;
    private LinearLayout ll_ForTraineeAttendReport, ll_ForStaffAttendanceReport;
    private LinearLayout ll_attendenceTrainer, llSpecialLayout;
    private LinearLayout ll_ForHostelCompanion, ll_ForStudentAttendanceReport_monthly;
    private LinearLayout ll_AddStudent, ll_samajKlayan;
    /**
     * Trainee row loaded once in onCreateView. viewManage, the leave card, the leave-report call
     * and the DistrictID extra in getLocationVerifiedWorkWithIntent all read this same object.
     */
    private Trainee Sa05details;
    /**
     * Set only by viewManage, and only when the trainee row, its name and its designation are all
     * present. It stays null otherwise, which makes the welcome label show N/A.
     */
    private String traineeName;

    /**
     * Snapshot of the stored school-location row, taken when the view is built. The attendance
     * card handlers branch on its IsVerified flag, so a server answer written to the table later
     * is not seen through this field; getLocationVerifiedWorkWithIntent reads the table again
     * instead.
     */
    private M05_SchoolLocation locationDetailIsVerifiedTrue;


    /**
     * Host activity. It serves as the Context for preferences, dialogs and DataSources, and it is
     * the activity finished after each navigation.
     */
    private DashboardActivity context;
    /**
     * Counts taps on the welcome label. This class never resets it, so the person-ID toast can
     * appear only once for each fragment instance.
     */
    private int count = 0;

    /**
     * Stores the host directly. onAttach overwrites the same field when the fragment attaches, so
     * both constructors end up holding the attached activity.
     */
    public HomeFragment(DashboardActivity context) {
        this.context = context;

    }

    /**
     * The form the system uses to create the fragment again, after a rotation or a restore;
     * onAttach then gives it its activity.
     */
    public HomeFragment() {
    }

    /**
     * Casts the attached context to DashboardActivity, which throws ClassCastException for any
     * other host. It runs before onCreateView, so context is set by the time the view is built.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (DashboardActivity) context;
    }

    /**
     * Builds the dashboard, and the order of its steps matters. Views are bound first, the token
     * is read before the leave calls use it, and the database reads finish and close before any
     * network reply can arrive. viewManage runs before the welcome text because it is what sets
     * traineeName. Each network call starts only when AndroidUtils reports a connection. They are
     * asynchronous, so their database writes land after this method has returned.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, as a fragment view must be; the fragment
        // manager adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must run before any setVisibility call or listener below, since those calls use the
        // fields it assigns.
        FindViewByIds(view);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.action_bar_drawable));
        // When no token is stored, the default "0" is what the leave calls send.
        SharedPreferences spr = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        Token = spr.getString("AccessToken", "0");
        // Slide-in animation for the welcome header.
        Animation myAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left);
        ll_welcomeHeader.setAnimation(myAnimation);

        // get Time For Attendance
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            // Refreshes the FaceMaster record for the trainee's school on every view creation, not
            // only when the table is empty. It shows no dialog and ignores failures.
            getTimeforAttendance();
        }

        // Check locally stored attendance records that are not yet synced
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            // SyncAttendance checks connectivity again inside, so this outer check only spares the
            // database read when offline.
            SyncAttendance();
        }

        // A single open connection serves every read this method needs and is closed before the
        // listeners are set. Each network callback opens its own DataSources later.
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // The trainee row must exist here, because getTraineeID is called on it directly a few
        // steps below.
        Sa05details = dataSources.getTraineeDetails();
        // Read into a local variable that the special-attendance handler captures. The same query
        // is read again into the field that the other cards use.
        M05_SchoolLocation locationDetailIsVerifiedTrue_For = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        // Captured by the tap handler on the welcome label, which shows it in a toast.
        String personId = Sa05details.getTraineeID();
        // Leave types, leave reasons, classes and sections are read only to decide which downloads
        // below are needed.
        List<L01_LeaveType> listOfL01_LeaveType = dataSources.getList_LeaveType();
        List<L02_LeaveReason> listOfL02_LeaveReason = dataSources.getList_L02_LeaveReason();
        List<lstClass> list_lstClass = dataSources.getList_lstClass();
        List<lstSection> list_lstSection = dataSources.getList_lstSection();


        // Fetching Is Verified Location And Lat-Long Data From Local Database
        locationDetailIsVerifiedTrue = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        // A district count of zero triggers getMasterData below. onCreateView downloads the master
        // data only while this count reads zero.
        int CountDistrict = dataSources.getCountDistricts();
        dataSources.close();

        // School 1680 gets the special layout
        if (locationDetailIsVerifiedTrue_For != null && locationDetailIsVerifiedTrue_For.getLocation_SchoolID() != null) {
            // Only a stored row whose school ID equals "1680" (case-insensitive) shows
            // llSpecialLayout and hides ll_samajKlayan. Any other ID, a null ID or a missing row
            // shows the regular section instead.
            if (locationDetailIsVerifiedTrue_For.getLocation_SchoolID().equalsIgnoreCase("1680")) {
                // for special
                llSpecialLayout.setVisibility(View.VISIBLE);
                ll_samajKlayan.setVisibility(View.GONE);
            } else {
                llSpecialLayout.setVisibility(View.GONE);
                ll_samajKlayan.setVisibility(View.VISIBLE);
            }
        } else {
            llSpecialLayout.setVisibility(View.GONE);
            ll_samajKlayan.setVisibility(View.VISIBLE);
        }

        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            // Runs on every visit when online and replaces the stored previous leaves whenever the
            // server returns a non-empty list.
            GetLeaveReportDataThroughServer();
        }

        // if L01_LeaveType data is not present then get it
        if (listOfL01_LeaveType != null && listOfL01_LeaveType.size() == 0) {
            // Call Web API For List Of L01_Leave Type of ListType
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                // Starts the leave-type download, which rewrites the table once the reply arrives.
                GetL01_LeaveTypeDataThroughServer();
            }
        }

        // if L02_LeaveReason data is not present then get it
        if (listOfL02_LeaveReason != null && listOfL02_LeaveReason.size() == 0) {
            // Call web api for list of l02 leaveReason
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                GetL02_LeaveReasonDataThroughServer();
            }
        }

        // To get ClassSection List In Database table
        if ((list_lstClass != null && list_lstClass.size() == 0) || (list_lstSection != null && list_lstSection.size() == 0)) {
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                // Its progress dialog can appear on top of the other progress dialogs started in
                // this method, since each call shows its own.
                GetlstClass();
            }
        }

        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            // if CountDistrict is 0 then go for save master data
            if (CountDistrict == 0) {
                // The trainee ID is the personId argument that getMasterData sends.
                getMasterData(Sa05details.getTraineeID());
            }
        }


        // Function For Manage Views  In Home Activity
        viewManage();

        // Sets the header animation again after viewManage has changed visibilities, replacing the
        // one set earlier in this method.
        Animation myAnimation1 = AnimationUtils.loadAnimation(context, R.anim.slide_left);
        ll_welcomeHeader.setAnimation(myAnimation1);

        // With traineeName set, Sa05details is non-null. An exception here is caught, its message
        // is read and discarded, and the label keeps its layout text.
        try {
            // For Showing Trainee Name and Designation
            if (traineeName != null && Sa05details.getTraineeDesignation() != null) {
                Tv_forUsername.setText("स्वागत  : " + traineeName + "  (" + Sa05details.getTraineeDesignation() + ")");
            } else {
                // Shown whenever viewManage left traineeName null or the designation is null.
                Tv_forUsername.setText("N/A");

            }
        } catch (Exception ex) {
            ex.getMessage();
        }

        // Stores Logout = "False" in the "Logoutstatus" preferences each time the dashboard view
        // is built. commit() writes synchronously, on the main thread, before the view is
        // returned.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Logout", "False");
        editor.commit();

        // Shows the Trainee PersonId on the fourth click on the Trainee Name
        Tv_forUsername.setOnClickListener(view2 -> {
            // The check happens before the increment. Taps one to three raise count to 3, the
            // fourth tap sees 3 and shows the toast, and from the fifth tap on count is above 3,
            // so nothing is shown.
            if (count == 3) {
                Toast.makeText(context, "Person_Id : " + personId, Toast.LENGTH_LONG).show();
            }
            count++;
        });


        // Uses the local snapshot rather than the field. An IsVerified of "1" opens the special
        // attendance dashboard without a server call. "0" warns and offers a refresh, and any
        // other value, null included, is handled as a missing location.
        cdSpecialTakeAttendance.setOnClickListener(v -> {
            // Check if location_schoolID is present
            if (locationDetailIsVerifiedTrue_For != null && locationDetailIsVerifiedTrue_For.getLocation_SchoolID() != null) {
                // Check if Location_IsVerified is "1"
                if ("1".equalsIgnoreCase(locationDetailIsVerifiedTrue_For.getLocation_IsVerified())) {
                    // Unlike the same route in getLocationVerifiedWorkWithIntent, this intent
                    // carries no CLEAR_TOP or NEW_TASK flags.
                    Intent intent = new Intent(context, AttendanceDashboardActivity.class);
                    intent.putExtra("forWhat", "Special");
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    // Finishing the dashboard means Back from the opened screen does not return to
                    // this fragment.
                    context.finish();

                } else if ("0".equalsIgnoreCase(locationDetailIsVerifiedTrue_For.getLocation_IsVerified())) {
                    SweetAlertDialog s = new SweetAlertDialog(context);
                    s.changeAlertType(SweetAlertDialog.WARNING_TYPE);
                    s.setTitleText(getResources().getString(R.string.You_are_not_verified));
                    s.show();
                    // On confirm, the server refresh runs only when online. Offline the dialog
                    // just closes and the stored flag stays "0".
                    s.setConfirmButton(getResources().getString(R.string.Ok), sweetAlertDialog -> {
                        if (AndroidUtils.checkYourMobileDataConnection(context)) {
                            sweetAlertDialog.dismissWithAnimation();
                            // The refresh is keyed "Special", so if the saved answer is verified,
                            // the special attendance dashboard opens.
                            GetSchoolLocationStatusDataFromServer("Special");
                        } else {
                            sweetAlertDialog.dismissWithAnimation();
                        }

                    });
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setMessage(getResources().getString(R.string.locationnotfound));
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setIcon(R.drawable.ic_cross);
                    // Confirming clears both stored location tables before MapsActivity opens, so
                    // the map screen starts with no saved location or photo.
                    alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                        dialog.dismiss();
                        DataSources dataSources14 = new DataSources(context);
                        dataSources14.open();
                        dataSources14.delete_tbl_M05_SchoolLocation();
                        dataSources14.delete_tbl_M05_SchoolLocationPhoto();
                        dataSources14.close();
                        Intent intent = new Intent(context, MapsActivity.class);
                        context.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                        startActivity(intent);
                        context.finish();
                    });
                    alertDialogBuilder.show();
                }
            } else {
                //  if Location_schoolID is null
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage(getResources().getString(R.string.locationnotfound));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setIcon(R.drawable.ic_cross);
                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    DataSources dataSources1 = new DataSources(context);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent intent = new Intent(context, MapsActivity.class);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.bounce);
                    startActivity(intent);
                    context.finish();
                });
                alertDialogBuilder.show();
            }
        });

        // Opens the month-wise teacher report with no connectivity or location check, unlike the
        // staff-report section, which requires a connection.
        cdSpecialAttendanceReport.setOnClickListener(v -> {
            Intent intent = new Intent(context, MonthWiseTeacherReportActivity.class);
            context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
            startActivity(intent);
            context.finish();
        });

        // The student in/out register needs a live connection. Offline it shows a notice that
        // cannot be cancelled and closes only through its confirm button.
        cv_in_out.setOnClickListener(v -> {
            // Check Internet Connection
            if (AndroidUtils.checkYourMobileDataConnection(context)) {
                Intent intent = new Intent(context, StudentRegisterDashBoardActivity.class);
                context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                context.finish();

            } else {
                // Show an error message indicating no internet connectivity

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }

        });

        // Routing for self-attendance, which the student, staff, hostel and principal-student
        // cards repeat with their own keys. A null flag, or "2", "0" or "", asks the server when
        // online and otherwise decides from the stored row. A flag of "1" goes straight on without
        // a network call. Any other value matches no branch, so the tap does nothing.
        ll_attendenceTrainer.setOnClickListener(view14 -> {

            // Check location is verified or not
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    // The server path re-reads the table after saving, so a location verified on
                    // the server since the view was built is honoured.
                    GetSchoolLocationStatusDataFromServer("Self");

                } else {

                    // Offline with a null flag, getLocationVerifiedWorkWithIntent re-reads the
                    // same null flag and opens nothing.
                    getLocationVerifiedWorkWithIntent("Self");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {

                getLocationVerifiedWorkWithIntent("Self");

            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("Self");
                } else {
                    getLocationVerifiedWorkWithIntent("Self");
                }
            }
        });


        // Student key: when verified, the route ends at TraineeStudentsMainActivity with the
        // trainee's DistrictID.
        CV_ForStudentList.setOnClickListener(view15 -> {

            // Check location is verified or not
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {

                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("Student");
                } else {
                    getLocationVerifiedWorkWithIntent("Student");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {

                getLocationVerifiedWorkWithIntent("Student");

            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {

                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("Student");
                } else {
                    getLocationVerifiedWorkWithIntent("Student");
                }
            }
        });


        // Staff key: when verified, the route ends at TeacherStaffFaceCaptureActivity.
        CV_ForTeacherStaffList.setOnClickListener(view16 -> {

            // Check location is verified or not
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {

                    GetSchoolLocationStatusDataFromServer("Staff");
                } else {
                    getLocationVerifiedWorkWithIntent("Staff");

                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {

                getLocationVerifiedWorkWithIntent("Staff");

            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("Staff");
                } else {
                    getLocationVerifiedWorkWithIntent("Staff");
                }
            }


        });


        // Hostel key: when verified, the route ends at HostelCompanionDashboardActivity.
        CV_ForHostelCompanion.setOnClickListener(view1 -> {

            // Check location is verified or not
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {

                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("Hostel");
                } else {
                    getLocationVerifiedWorkWithIntent("Hostel");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("Hostel");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {

                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("Hostel");
                } else {
                    getLocationVerifiedWorkWithIntent("Hostel");
                }
            }
        });
        // PrincipalStudent key: when verified, the route ends at
        // PrincipalStudentFaceCaptureActivity.
        CV_StudentForAttendancePrincipal.setOnClickListener(view1 -> {

            // Check location is verified or not
            if (locationDetailIsVerifiedTrue.getLocation_IsVerified() == null) {
                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("PrincipalStudent");
                } else {
                    getLocationVerifiedWorkWithIntent("PrincipalStudent");
                }
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("1")) {
                getLocationVerifiedWorkWithIntent("PrincipalStudent");
            } else if (locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("2") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("0") ||
                    locationDetailIsVerifiedTrue.getLocation_IsVerified().equalsIgnoreCase("")) {
                // Check Internet Connection
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    GetSchoolLocationStatusDataFromServer("PrincipalStudent");
                } else {
                    getLocationVerifiedWorkWithIntent("PrincipalStudent");
                }
            }
        });


        // Needs a connection. It starts the report through the host with CLEAR_TOP and NEW_TASK
        // and then finishes the dashboard; offline it shows the no-connection notice instead.
        ll_ForTraineeAttendReport.setOnClickListener(view1 -> {


            // Check Internet Connection
            if (AndroidUtils.checkYourMobileDataConnection(context)) {

                Intent intent_SA0008Report = new Intent(context, MonthWiseStudentReportActivity.class);
                intent_SA0008Report.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent_SA0008Report.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                context.startActivity(intent_SA0008Report);
                context.finish();

            } else {
                // Show an error message indicating no internet connectivity

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                    if (sweetAlertDialog.isShowing()) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
            }
        });

        // Same connection rule and notice as the trainee report, but it opens the month-wise
        // teacher report.
        ll_ForStaffAttendanceReport.setOnClickListener(view1 -> {


            // Check Internet Connection
            if (AndroidUtils.checkYourMobileDataConnection(context)) {

                Intent intent = new Intent(context, MonthWiseTeacherReportActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                context.startActivity(intent);
                context.finish();

            } else {

                // Show an error message indicating no internet connectivity

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                    if (sweetAlertDialog != null) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });

            }
        });

        // Same connection rule and notice, opening the monthly student report for the principal
        // login.
        ll_ForStudentAttendanceReport_monthly.setOnClickListener(view1 -> {


            // Check Internet Connection
            if (AndroidUtils.checkYourMobileDataConnection(context)) {

                Intent intent = new Intent(context, MonthlyReportForStudentInPrincipalLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                startActivity(intent);
                context.finish();

            } else {
                // Show an error message indicating no internet connectivity

                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog.setTitleText(getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.setCanceledOnTouchOutside(false);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmButton("ठीक है", sweetAlertDialog1 -> {
                    if (sweetAlertDialog != null) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });

            }

        });

        CV_ForLeave.setOnClickListener(view12 -> {

            // An IsHead of "1" opens the leave admin dashboard. Every other value, including null
            // and "2", opens the leave application form.
            if ((Sa05details.getIsHead() != null) && Sa05details.getIsHead().equalsIgnoreCase("1")) {
                Intent intent = new Intent(context, LeaveAdminDashBoard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(intent);
                context.finish();
            } else {
                Intent intent = new Intent(context, LeaveApplicationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
                startActivity(intent);
                context.finish();
            }


        });

        // Uses the connectivity check from the facework package rather than utility.AndroidUtils.
        // Online it asks for confirmation first: only Yes opens StudentNewRegistration and
        // finishes the dashboard, while No just closes the dialog.
        ll_AddStudent.setOnClickListener(v -> {

            // Check Internet Connection
            if (com.zennelio.samajkalyanup.facework.Entity.AndroidUtils.checkYourMobileDataConnection(context)) {

                SweetAlertDialog addTrainee = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                addTrainee.setCustomImage(R.drawable.smile1);
                addTrainee.setTitleText("\u0915\u094d\u092f\u093e \u0906\u092a \u0935\u093f\u0926\u094d\u092f\u093e\u0930\u094d\u0925\u0940 \u091c\u094b\u095c\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948..?");
                addTrainee.setCancelable(false);
                addTrainee.setCanceledOnTouchOutside(false);
                addTrainee.show();
                addTrainee.setConfirmButton(context.getResources().getString(R.string.yes), sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    Intent intent = new Intent(context, StudentNewRegistration.class);
                    context.startActivity(intent);
                    context.finish();
                });
                addTrainee.setCancelButton(context.getResources().getString(R.string.no), sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());

            } else {
                // Show an error message indicating no internet connectivity

                SweetAlertDialog sweetAlertDialog2 = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                sweetAlertDialog2.setCustomImage(R.drawable.sad_face);
                sweetAlertDialog2.setTitleText(context.getResources().getString(R.string.no_internet_connectivity));
                sweetAlertDialog2.setCancelable(false);
                sweetAlertDialog2.setCanceledOnTouchOutside(false);
                sweetAlertDialog2.show();
                // Offline notice; its confirm button only dismisses it.
                sweetAlertDialog2.setConfirmButton("ठीक है", sweetAlertDialog3 -> sweetAlertDialog2.dismissWithAnimation());
            }


        });
        return view;
    }


    /*This Is API Function*/
    private void GetlstClass() {

        // Downloads the class and section lists into the local lstClass and lstSection tables. A
        // progress dialog that cannot be cancelled stays up until the reply or the failure
        // arrives.
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences spr = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        // Copies the stored base address from the "ApiURL" preferences into the static
        // CallWebApi.url before the client is requested. It is null when no URL is stored.
        CallWebApi.url = spr.getString("URL", null);
        Call<ClassSection> callList = ApiClass.getClient(context).
                create(RetrofitInterface.class).
                GetClassSection();

        callList.enqueue(new Callback<ClassSection>() {
            @Override
            public void onResponse(@NonNull Call<ClassSection> call, @NonNull Response<ClassSection> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                // A non-null body is stored only for HTTP 200. Each table is cleared and refilled
                // only when its list is non-empty, so an empty or missing list keeps the rows
                // already stored. Example: 8 classes and an empty section list rewrite lstClass
                // with 8 rows and leave lstSection as it was.
                if (response.body() != null) {
                    if (response.code() == 200) {
                        ClassSection classSection = response.body();
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        List<lstClass> list_class = classSection.getLstClass();
                        List<lstSection> list_Section = classSection.getLstSection();
                        if (list_class != null && list_class.size() > 0) {
                            dataSources.delete_tbl_lstClass();
                            for (lstClass C : list_class) {
                                dataSources.insert_tbl_lstClass(C);
                            }
                        }
                        if (list_Section != null && list_Section.size() > 0) {
                            dataSources.delete_tbl_lstSection();
                            for (lstSection S : list_Section) {
                                dataSources.insert_tbl_lstSection(S);
                            }
                        }
                        // The connection opened in this callback is closed after both tables are
                        // written.
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ClassSection> call, @NonNull Throwable t) {

                // A failure only closes the dialog; local tables stay untouched and no message is
                // shown.
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }

    // This Is API Function to getSchool location verified Status
    private void GetSchoolLocationStatusDataFromServer(String forWhat) {
        // Asks the server for the school location of the trainee's office and saves it. It then
        // passes forWhat on to getLocationVerifiedWorkWithIntent, which reads the table again, so
        // the saved answer decides the route. forWhat is one of the card keys: Self, Student,
        // Staff, Hostel, PrincipalStudent or Special.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // Reads a fresh trainee row rather than using Sa05details. Its Office_ID is the key sent
        // to the server.
        Trainee traineeDetails = dataSources.getTraineeDetails();
        dataSources.close();
        ApiClass.getClient(context).create(RetrofitInterface.class)
                .GetSchoolLocationInfo(traineeDetails.getOffice_ID()).enqueue(new Callback<M05_SchoolLocation>() {
                    @Override
                    public void onResponse(@NonNull Call<M05_SchoolLocation> call, @NonNull Response<M05_SchoolLocation> response) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        if (response.body() != null && response.code() == 200) {
                            M05_SchoolLocation m05_schoolLocation = response.body();
                            // if the server has no location for this school
                            if (m05_schoolLocation.getLocation_SchoolID() == null) {
                                Toast.makeText(context, getResources().getString(R.string.locationnotfound), Toast.LENGTH_SHORT).show();
                                // With no server location, both local location tables are cleared
                                // and the user goes to MapsActivity to capture one; forWhat is not
                                // used on this path.
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                dataSources.delete_tbl_M05_SchoolLocation();
                                dataSources.delete_tbl_M05_SchoolLocationPhoto();
                                dataSources.close();
                                Intent intent = new Intent(context, MapsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                                startActivity(intent);
                                context.finish();
                            } else {
                                DataSources dataSources = new DataSources(context);
                                dataSources.open();
                                M05_SchoolLocation m05_schoolLocation1 = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
                                // An existing local row with a school ID and a non-empty flag is
                                // updated in place, keyed by the server's school ID; otherwise the
                                // server row is inserted. Example: a stored row with flag "0"
                                // takes the update path, while a stored row whose flag is "" or
                                // null takes the insert path.
                                if (m05_schoolLocation1 != null && m05_schoolLocation1.getLocation_SchoolID() != null &&
                                        m05_schoolLocation1.getLocation_IsVerified() != null &&
                                        !m05_schoolLocation1.getLocation_IsVerified().equalsIgnoreCase("")) {
                                    dataSources.updatetbl_M05_SchoolLocationLatLongVerified(m05_schoolLocation.getLocation_SchoolID(), m05_schoolLocation);
                                } else {
                                    dataSources.insert_tbl_M05_SchoolLocation(m05_schoolLocation);
                                }
                                dataSources.close();
                                // Runs after the write has finished and the connection is closed,
                                // so the re-read sees the server's answer.
                                getLocationVerifiedWorkWithIntent(forWhat);
                            }
                        } else {
                            // A non-200 or empty reply shows the HTTP code and still routes from
                            // whatever the local table already holds.
                            Toast.makeText(context, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                            getLocationVerifiedWorkWithIntent(forWhat);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<M05_SchoolLocation> call, @NonNull Throwable t) {
                        if (sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                        // A network failure falls back to the stored row, just like the offline
                        // branches of the card handlers.
                        getLocationVerifiedWorkWithIntent(forWhat);
                    }
                });
    }

    /**
     * Final router for the attendance cards. It reads the stored location row again and acts on
     * its IsVerified flag. With "1" it opens the screen matching forWhat (case-insensitive); with
     * "0" it shows a not-verified notice. Any other non-null value, such as "2" or "", clears the
     * stored location and photo after confirmation and opens MapsActivity. A missing row or a null
     * flag does nothing, and so does an unmatched forWhat with flag "1".
     */
    private void getLocationVerifiedWorkWithIntent(String forWhat) {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // get Status is Verified or not
        M05_SchoolLocation m05_schoolLocation1 = dataSources.getObj_tbl_M05_SchoolLocationIsVerified();
        dataSources.close();
        if (m05_schoolLocation1 != null && m05_schoolLocation1.getLocation_IsVerified() != null) {
            // if location is verified
            if (m05_schoolLocation1.getLocation_IsVerified().equalsIgnoreCase("1")) {
                // Self and Special both open AttendanceDashboardActivity; they differ only in the
                // "forWhat" extra, TrainerAttendance versus Special.
                if (forWhat.equalsIgnoreCase("Self")) {
                    Intent intent = new Intent(context, AttendanceDashboardActivity.class);
                    intent.putExtra("forWhat", "TrainerAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();
                } else if (forWhat.equalsIgnoreCase("Hostel")) {
                    // for Trainee in Hostel
                    Intent intent = new Intent(context, HostelCompanionDashboardActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();

                } else if (forWhat.equalsIgnoreCase("Student")) {
                    // Student, Staff and PrincipalStudent pass the trainee's DistrictID and the
                    // same "TraineeAttendance" extra, each to a different screen.
                    Intent intent = new Intent(context, TraineeStudentsMainActivity.class);
                    intent.putExtra("DistrictID", Sa05details.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();
                } else if (forWhat.equalsIgnoreCase("Staff")) {
                    Intent intent = new Intent(context, TeacherStaffFaceCaptureActivity.class);
                    intent.putExtra("DistrictID", Sa05details.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();
                } else if (forWhat.equalsIgnoreCase("PrincipalStudent")) {
                    Intent intent = new Intent(context, PrincipalStudentFaceCaptureActivity.class);
                    intent.putExtra("DistrictID", Sa05details.getDistrictID());
                    intent.putExtra("forWhat", "TraineeAttendance");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();

                } else if (forWhat.equalsIgnoreCase("Special")) {
                    Intent intent = new Intent(context, AttendanceDashboardActivity.class);
                    intent.putExtra("forWhat", "Special");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();
                }
            } else if (m05_schoolLocation1.getLocation_IsVerified().equalsIgnoreCase("0")) {
                // Shown for a flag of "0". It offers no server refresh here, unlike the special
                // card's warning, and can be closed only with its button.
                SweetAlertDialog s = new SweetAlertDialog(context);
                s.changeAlertType(SweetAlertDialog.NORMAL_TYPE);
                s.setContentText(getResources().getString(R.string.You_are_not_verified));
                s.setCanceledOnTouchOutside(false);
                s.setConfirmButton(getResources().getString(R.string.ok), sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation());
                s.show();
            } else {
                // Covers every other non-null flag, "2" and the empty string included. It cannot
                // be cancelled, so the user must accept the clearing and go to the map screen.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage(getResources().getString(R.string.locationnotfound));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setIcon(R.drawable.ic_cross);
                alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), (dialog, id) -> {
                    dialog.dismiss();
                    DataSources dataSources1 = new DataSources(context);
                    dataSources1.open();
                    dataSources1.delete_tbl_M05_SchoolLocation();
                    dataSources1.delete_tbl_M05_SchoolLocationPhoto();
                    dataSources1.close();
                    Intent intent = new Intent(context, MapsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.overridePendingTransition(R.anim.fade_in, R.anim.slide1);
                    startActivity(intent);
                    context.finish();
                });
                alertDialogBuilder.show();
            }
        }
    }


    /* This Is API Function */
    private void GetLeaveReportDataThroughServer() {

        // Fetches the trainee's previous leaves using the token and trainee ID. A progress dialog
        // that cannot be cancelled stays up until the reply or the failure arrives.
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences spr = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = spr.getString("URL", null);
        Call<List<PreviousLeaves>> callList = ApiClass.getClient(context).
                create(RetrofitInterface.class).
                GetListForLeaveReport(Token, Sa05details.getTraineeID());

        callList.enqueue(new Callback<List<PreviousLeaves>>() {
            @Override
            public void onResponse(@NonNull Call<List<PreviousLeaves>> call, @NonNull Response<List<PreviousLeaves>> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                // The table is deleted only after a non-empty list has arrived, so an empty or
                // failed reply never leaves it blank. An empty or null body shows nothing.
                if ((response.body() != null) && (response.body().size() > 0)) {
                    List<PreviousLeaves> previousLeavesList = response.body();
                    if (previousLeavesList.size() > 0) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        dataSources.delete_tbl_PreviousLeaves();
                        // Rows are inserted one at a time, in server order, on the open
                        // connection.
                        for (int i = 0; i < previousLeavesList.size(); i++) {
                            PreviousLeaves obj = previousLeavesList.get(i);
                            dataSources.insert_tbl_PreviousLeaves(obj);
                        }
                        dataSources.close();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<PreviousLeaves>> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                // Every failure shows the same host-resolution text, whatever the Throwable was.
                Toast.makeText(context, "Unable to resolve host", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /* This Is API Function */
    private void GetL02_LeaveReasonDataThroughServer() {

        // Follows the same replace-when-non-empty rule as the leave report. It runs only when the
        // local reason table is empty, and an empty or null body here also shows a server-error
        // toast.
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences spr = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = spr.getString("URL", null);
        Call<List<L02_LeaveReason>> callList = ApiClass.getClient(context).
                create(RetrofitInterface.class).
                doGetListForLeaveReason(Token);

        callList.enqueue(new Callback<List<L02_LeaveReason>>() {
            @Override
            public void onResponse(@NonNull Call<List<L02_LeaveReason>> call, @NonNull Response<List<L02_LeaveReason>> response) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                if ((response.body() != null) && (response.body().size() > 0)) {
                    List<L02_LeaveReason> l02_leaveReasonsList = response.body();
                    if (l02_leaveReasonsList.size() > 0) {
                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        dataSources.delete_tbl_L02_LeaveReason();
                        for (int i = 0; i < l02_leaveReasonsList.size(); i++) {
                            L02_LeaveReason obj = l02_leaveReasonsList.get(i);
                            dataSources.insert_tbl_L02_LeaveReason(obj);
                        }
                        dataSources.close();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<L02_LeaveReason>> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, "Unable to resolve host", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void GetL01_LeaveTypeDataThroughServer() {


        // Leave types follow the same replace-when-non-empty rule. Here the dialog is closed
        // inside each branch instead of once at the start of onResponse.
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences spr = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE);
        CallWebApi.url = spr.getString("URL", null);
        Call<List<L01_LeaveType>> callList = ApiClass.getClient(context).
                create(RetrofitInterface.class).
                doGetListForLeaveType(Token);

        callList.enqueue(new Callback<List<L01_LeaveType>>() {
            @Override
            public void onResponse(@NonNull Call<List<L01_LeaveType>> call, @NonNull Response<List<L01_LeaveType>> response) {
                if ((response.body() != null) && (response.body().size() > 0)) {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    List<L01_LeaveType> listOfLeaveType = response.body();
                    if ((listOfLeaveType != null) && (listOfLeaveType.size() > 0)) {

                        DataSources dataSources = new DataSources(context);
                        dataSources.open();
                        dataSources.delete_tbl_L01_LeaveType();
                        for (int i = 0; i < listOfLeaveType.size(); i++) {
                            L01_LeaveType obj = listOfLeaveType.get(i);
                            dataSources.insert_tbl_L01_LeaveType(obj);
                        }
                        dataSources.close();
                    }
                } else {
                    if (pd.isShowing()) {
                        pd.dismissWithAnimation();
                    }
                    Toast.makeText(context, "सर्वर त्रुटि", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<L01_LeaveType>> call, @NonNull Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
                Toast.makeText(context, "Unable to resolve host", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the FaceMaster record for the trainee's school. The first argument is derived from
     * the district: "1" when districtID equals "3" (case-insensitive), and "0" for any other value
     * or null. Example: district "3" sends "1", while district "12" or null sends "0".
     */
    private void getTimeforAttendance() {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        // getTraineeDetails is called twice on the open connection, once for each field.
        String districtID = dataSources.getTraineeDetails().getDistrictID();
        String school_id = dataSources.getTraineeDetails().getOffice_ID();
        dataSources.close();
        Call<FaceMaster> Calltime = ApiClass.getClient(context).
                create(RetrofitInterface.class).
                GetMasterData(districtID != null ? (districtID.equalsIgnoreCase("3") ? "1" : "0") : "0", school_id);

        Calltime.enqueue(new Callback<FaceMaster>() {
            @Override
            public void onResponse(@NonNull Call<FaceMaster> call, @NonNull Response<FaceMaster> response) {
                // Only an HTTP 200 with a body is considered; every other reply and every failure
                // leaves the stored record as it was.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        FaceMaster faceMaster = response.body();
                        // The old record is replaced only when both time fields are present;
                        // otherwise the previous record and the IsATSSchool value stay.
                        if (faceMaster != null && faceMaster.getMorningTime() != null && faceMaster.getEveningTime() != null) {
                            // Reuses the DataSources captured from the enclosing method, which was
                            // closed before the call was queued, so it is opened again here.
                            dataSources.open();
                            dataSources.deletetblfaceMaster();
                            // This Is Method For Insert into datasources
                            dataSources.insertfacemaster(faceMaster);
                            // The IsATSSchool value from the same reply is written in the same
                            // session as the new record.
                            dataSources.updateIsATSSchool(faceMaster.getIsATSSchool());
                            dataSources.close();
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<FaceMaster> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Reads every stored attendance row and, when online, walks them testing each for an IsSync of
     * "false" (case-insensitive) and an Attendance_PersonID that is present, not "0" and not
     * empty.
     */
    private void SyncAttendance() {
        DataSources dataSources = new DataSources(context);
        dataSources.open();
        List<tbl_Attendance> sweeper_attendanceDetails = dataSources.getAllObjOfSweeperAttendanceDetails();
        dataSources.close();
        // Connectivity is checked here too, although onCreateView checks it before calling.
        if (AndroidUtils.checkYourMobileDataConnection(context)) {
            // if Collect List is Not Null Then for loop it
            if (sweeper_attendanceDetails != null && sweeper_attendanceDetails.size() > 0) {
                // for loop
                for (int i = 0; i < sweeper_attendanceDetails.size(); i++) {
                    // unsynced record with a person Id present
                    if (sweeper_attendanceDetails.get(i).getIsSync() != null &&
                            sweeper_attendanceDetails.get(i).getIsSync().equalsIgnoreCase("false") &&
                            ((sweeper_attendanceDetails.get(i).getAttendance_PersonID() != null) &&
                                    !sweeper_attendanceDetails.get(i).getAttendance_PersonID().equalsIgnoreCase("0") &&
                                    !sweeper_attendanceDetails.get(i).getAttendance_PersonID().equalsIgnoreCase(""))) {
                    }
                }
            }
        }
    }

    /**
     * Posts one attendance record with the stored access token. For each returned row whose
     * ResultString is "Success", it calls update_tbl_AttendanceDetails with that row's CommonId,
     * and rows with any other result are left alone. It first shows the record's distance in a
     * toast.
     */
    private void SavingDataForTakeAttendanceDetails(tbl_Attendance attendance) {
        Toast.makeText(getActivity(), "Distance : " + attendance.getAttendance_Distance(), Toast.LENGTH_SHORT).show();
        SweetAlertDialog pd = new SweetAlertDialog(context);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(context.getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        SharedPreferences spr = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        // Reads the token from preferences again, independent of the Token field.
        String accessToken = spr.getString("AccessToken", "0");
        CallWebApi.url = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URL", null);
        ApiClass.getClient(context).
                create(RetrofitInterface.class).
                gettingToSaveAttendanceDetails(accessToken, attendance)
                .enqueue(new Callback<List<tbl_Attendance>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<tbl_Attendance>> call, @NonNull Response<List<tbl_Attendance>> response) {
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                List<tbl_Attendance> sweeper_attendanceResult;
                                sweeper_attendanceResult = response.body();
                                // Example: a reply of three rows with results Success, Failed and
                                // Success triggers two updates, for the first and third CommonId.
                                for (int i = 0; i < sweeper_attendanceResult.size(); i++) {
                                    if (sweeper_attendanceResult.get(i).getResultString() != null && sweeper_attendanceResult.get(i).getResultString().equalsIgnoreCase("Success")) {
                                        DataSources dataSources = new DataSources(context);
                                        dataSources.open();
                                        dataSources.update_tbl_AttendanceDetails(sweeper_attendanceResult.get(i).getCommonId());
                                        dataSources.close();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<tbl_Attendance>> call, @NonNull Throwable t) {
                        // A failure closes the dialog without touching the stored rows, so their
                        // state is unchanged.
                        if (pd.isShowing()) {
                            pd.dismissWithAnimation();
                        }
                    }
                });
    }

    /**
     * Binds every view field from the inflated layout. Each id must exist in fragment_home, or the
     * later calls on that field would find it null.
     */
    private void FindViewByIds(View view) {

        ll_forLeave = view.findViewById(R.id.ll_forLeave);
        ll_StudentInOut = view.findViewById(R.id.ll_StudentInOut);
        cv_in_out = view.findViewById(R.id.cv_in_out);

        ll_ForMainReport = view.findViewById(R.id.ll_ForMainReport);
        CV_ForLeave = view.findViewById(R.id.CV_ForLeave);
        ll_ForStudentAttendanceReport_monthly = view.findViewById(R.id.ll_ForStudentAttendanceReport_monthly);
        ll_ForHostelCompanion = view.findViewById(R.id.ll_ForHostelCompanion);
        CV_ForHostelCompanion = view.findViewById(R.id.CV_ForHostelCompanion);
        ll_attendenceTrainer = view.findViewById(R.id.ll_attendenceTrainer);
        Tv_forUsername = view.findViewById(R.id.Tv_forUsername);
        ll_welcomeHeader = view.findViewById(R.id.ll_welcomeHeader);
        ll_refreashstudent = view.findViewById(R.id.ll_refreashstudent);
        Card_attendenceTrainer = view.findViewById(R.id.Card_attendenceTrainer);
        CV_ForStudentList = view.findViewById(R.id.CV_ForStudentList);
        CV_ForTeacherStaffList = view.findViewById(R.id.CV_ForTeacherStaffList);
        ll_ForTeacherStaffList = view.findViewById(R.id.ll_ForTeacherStaffList);
        ll_ForTraineeAttendReport = view.findViewById(R.id.ll_ForTraineeAttendReport);
        ll_ForStaffAttendanceReport = view.findViewById(R.id.ll_ForStaffAttendanceReport);
        ll_StudentForAttendancePrincipal = view.findViewById(R.id.ll_StudentForAttendancePrincipal);
        CV_StudentForAttendancePrincipal = view.findViewById(R.id.CV_StudentForAttendancePrincipal);
        ll_AddStudent = view.findViewById(R.id.ll_AddStudent);
        llSpecialLayout = view.findViewById(R.id.llSpecialLayout);
        ll_samajKlayan = view.findViewById(R.id.ll_samajKlayan);
        cdSpecialTakeAttendance = view.findViewById(R.id.cdSpecialTakeAttendance);
        cdSpecialAttendanceReport = view.findViewById(R.id.cdSpecialAttendanceReport);


    }

    // Shows or hides the dashboard sections according to the trainee's role
    private void viewManage() {

        // Nothing changes unless the trainee row, its name and its designation are all present.
        // Otherwise traineeName stays null and every section keeps its layout visibility.
        if (Sa05details != null && Sa05details.getTaineeName() != null && Sa05details.getTraineeDesignation() != null) {

            // The branches below are tried in order, and the first match wins: IsHead "1", then
            // IsTrainer "True", then designation IDs, then IsHead "2", then the fallback. Example:
            // a trainee with IsHead "1" and IsTrainer "True" gets the head layout.
            traineeName = Sa05details.getTaineeName();
            // IsHead is "1"
            if (Sa05details.getIsHead() != null && Sa05details.getIsHead().equalsIgnoreCase("1")) {
                // Head layout: the staff list, staff report, monthly student report and
                // principal-student attendance are shown, while the refresh, trainee report,
                // hostel, in/out and add-student sections are hidden.
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.VISIBLE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.VISIBLE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.VISIBLE);
                ll_StudentForAttendancePrincipal.setVisibility(View.VISIBLE);
                ll_AddStudent.setVisibility(View.GONE);
                // IsTrainer is "True"
            } else if (Sa05details.getIsTrainer() != null && !Sa05details.getIsTrainer().equalsIgnoreCase("") &&
                    Sa05details.getIsTrainer().equalsIgnoreCase("True")) {
                // Trainer layout: shows the student in/out, student refresh, trainee report and
                // add-student sections, and hides the staff, hostel, monthly report and
                // principal-student sections.
                ll_StudentInOut.setVisibility(View.VISIBLE);
                ll_refreashstudent.setVisibility(View.VISIBLE);
                ll_ForTraineeAttendReport.setVisibility(View.VISIBLE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.VISIBLE);

            }
            // Designation 13, 15, 27 or 30
            else if (Sa05details.getDesignation_ID() != null && !Sa05details.getDesignation_ID().equalsIgnoreCase("") &&
                    Sa05details.getDesignation_ID().equalsIgnoreCase("13") ||
                    Sa05details.getDesignation_ID() != null && !Sa05details.getDesignation_ID().equalsIgnoreCase("") &&
                            Sa05details.getDesignation_ID().equalsIgnoreCase("15") ||
                    Sa05details.getDesignation_ID() != null && !Sa05details.getDesignation_ID().equalsIgnoreCase("") &&
                            Sa05details.getDesignation_ID().equalsIgnoreCase("27") ||
                    Sa05details.getDesignation_ID() != null && !Sa05details.getDesignation_ID().equalsIgnoreCase("") &&
                            Sa05details.getDesignation_ID().equalsIgnoreCase("30")) {
                // Because && binds tighter than ||, each of the four ID tests is its own guarded
                // group, so any of "13", "15", "27" or "30" selects this layout. It shows the
                // self-attendance card and hostel companion and hides the main report and the
                // other listed sections.
                Card_attendenceTrainer.setVisibility(View.VISIBLE);
                ll_ForHostelCompanion.setVisibility(View.VISIBLE);
                ll_ForMainReport.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.GONE);

            } else if (Sa05details.getIsHead() != null && Sa05details.getIsHead().equalsIgnoreCase("2")) {
                // Same as the designation layout, except the hostel companion is hidden. This is
                // the only branch that hides the leave section, ll_forLeave.
                Card_attendenceTrainer.setVisibility(View.VISIBLE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_ForMainReport.setVisibility(View.GONE);
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_forLeave.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.GONE);
            } else {
                // The fallback hides the role sections it sets and leaves Card_attendenceTrainer,
                // ll_ForMainReport and ll_forLeave in their layout state.
                ll_ForTeacherStaffList.setVisibility(View.GONE);
                ll_refreashstudent.setVisibility(View.GONE);
                ll_ForTraineeAttendReport.setVisibility(View.GONE);
                ll_ForStaffAttendanceReport.setVisibility(View.GONE);
                ll_ForHostelCompanion.setVisibility(View.GONE);
                ll_ForStudentAttendanceReport_monthly.setVisibility(View.GONE);
                ll_StudentInOut.setVisibility(View.GONE);
                ll_StudentForAttendancePrincipal.setVisibility(View.GONE);
                ll_AddStudent.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Downloads the lookup lists for personId and rebuilds fifteen local tables from them. The
     * dialog stays up until the writes and the close have finished; a failure only closes it.
     */
    private void getMasterData(String personId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(context);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        ApiClass.getClient(context).create(RetrofitInterface.class)
                .getMasterData(personId).enqueue(new Callback<MasterDataStudent>() {
                    @Override
                    public void onResponse(@NonNull Call<MasterDataStudent> call, @NonNull Response<MasterDataStudent> response) {
                        if (response != null && response.body() != null && response.code() == 200) {
                            MasterDataStudent masterDataStudent = response.body();
                            DataSources dataSources = new DataSources(context);
                            dataSources.open();
                            // The clearing runs only after a 200 reply with a body, so an error
                            // reply keeps the previous tables. All fifteen tables are cleared
                            // before any insert, so a list that comes back null or empty leaves
                            // its table empty rather than keeping old rows.
                            dataSources.delete_tbl_AcademicYear();
                            dataSources.delete_tbl_Occupation();
                            dataSources.delete_tbl_Qualification();
                            dataSources.delete_tbl_Religion();
                            dataSources.delete_tbl_District();
                            dataSources.delete_tbl_Block();
                            dataSources.delete_tbl_Town();
                            dataSources.delete_tblSpecialCategory();
                            dataSources.delete_tblCategory();
                            dataSources.delete_tblRelation();
                            dataSources.delete_tblHouse();
                            dataSources.delete_tbClassStudentRegistration();
                            dataSources.delete_tbSectionStudentRegistration();
                            dataSources.delete_tblStream();
                            dataSources.delete_tblOrgUnitSections();

                            List<lstAcademicYear> lstAcademicYearList = masterDataStudent.getLstAcademicYear();
                            List<lstBlocks> lstBlocksList = masterDataStudent.getLstBlocks();
                            List<lstDistrict> lstDistrictList = masterDataStudent.getLstDistrict();
                            List<lstOccupation> lstOccupationList = masterDataStudent.getLstOccupation();
                            List<lstReligion> lstReligionList = masterDataStudent.getLstReligion();
                            List<lstQualification> lstQualificationList = masterDataStudent.getLstQualification();
                            List<lstTown> lstTownList = masterDataStudent.getLstTown();
                            List<ListOfSpecialCategory> listOfSpecialCategories = masterDataStudent.getListOfSpecialCategory();
                            List<ListOfCategory> listOfCategories = masterDataStudent.getListOfCategory();
                            List<ListOfRelation> listOfRelations = masterDataStudent.getListOfRelation();
                            List<ListOfHouse> listOfHouses = masterDataStudent.getListOfHouse();
                            // These classes and sections go to the registration tables, which are
                            // separate from the lstClass and lstSection tables that GetlstClass
                            // fills.
                            List<lstClass> listClasses = masterDataStudent.getLstClass();
                            List<lstSection> listOfSections = masterDataStudent.getLstSection();
                            List<lstStream> listOfStreams = masterDataStudent.getLstStream();
                            List<ListOfOrgUnitSections> orgUnitSections = masterDataStudent.getListOfOrgUnitSections();

                            // Each list is inserted row by row on the one open connection, in the
                            // order the server sent it.
                            if (lstAcademicYearList != null && lstAcademicYearList.size() > 0) {
                                for (lstAcademicYear l : lstAcademicYearList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_AcademicYear(l);
                                }
                            }
                            if (lstBlocksList != null && lstBlocksList.size() > 0) {
                                for (lstBlocks l : lstBlocksList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_Block(l);
                                }
                            }
                            // onCreateView starts this download only while getCountDistricts
                            // returns zero.
                            if (lstDistrictList != null && lstDistrictList.size() > 0) {
                                for (lstDistrict l : lstDistrictList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_District(l);
                                }
                            }
                            if (lstOccupationList != null && lstOccupationList.size() > 0) {
                                for (lstOccupation l : lstOccupationList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_Occupation(l);
                                }
                            }
                            if (lstReligionList != null && lstReligionList.size() > 0) {
                                for (lstReligion l : lstReligionList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_Religion(l);
                                }
                            }
                            if (lstQualificationList != null && lstQualificationList.size() > 0) {
                                for (lstQualification l : lstQualificationList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_Qualification(l);
                                }
                            }
                            if (lstTownList != null && lstTownList.size() > 0) {
                                for (lstTown l : lstTownList) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_Town(l);
                                }
                            }
                            if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
                                for (ListOfSpecialCategory l : listOfSpecialCategories) {
                                    // Storing insert Data
                                    dataSources.insert_tblSpecialCategory(l);
                                }
                            }

                            if (listOfCategories != null && listOfCategories.size() > 0) {
                                for (ListOfCategory l : listOfCategories) {
                                    dataSources.insert_tblCategory(l);
                                }
                            }
                            if (listOfRelations != null && listOfRelations.size() > 0) {
                                for (ListOfRelation l : listOfRelations) {
                                    dataSources.insert_tblRelation(l);
                                }
                            }
                            if (listOfHouses != null && listOfHouses.size() > 0) {
                                for (ListOfHouse l : listOfHouses) {
                                    dataSources.insert_tblHouse(l);
                                }
                            }
                            if (listClasses != null && listClasses.size() > 0) {
                                for (lstClass l : listClasses) {
                                    // Storing insert Data
                                    dataSources.insert_tbClassStudentRegistration(l);
                                }
                            }
                            if (listOfSections != null && listOfSections.size() > 0) {
                                for (lstSection l : listOfSections) {
                                    // Storing insert Data
                                    dataSources.insert_tbl_tbSectionStudentRegistration(l);
                                }
                            }
                            if (listOfStreams != null && listOfStreams.size() > 0) {
                                for (lstStream l : listOfStreams) {
                                    // Storing insert Data
                                    dataSources.insert_tblStream(l);
                                }
                            }
                            if (orgUnitSections != null && orgUnitSections.size() > 0) {
                                for (ListOfOrgUnitSections l : orgUnitSections) {
                                    // Storing insert Data
                                    dataSources.insert_tblOrgUnitSections(l);
                                }
                            }

                            // Closed before the dialog is dismissed, so the dialog stays up until
                            // the writes are finished.
                            dataSources.close();

                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        } else {
                            if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                            // A non-200 or empty reply keeps every table and shows a fixed prefix
                            // followed by the HTTP code. Example: a 500 reply shows the prefix and
                            // 500.
                            Toast.makeText(context, "त्रुटि " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MasterDataStudent> call, @NonNull Throwable t) {
                        // A network failure closes the dialog with no message and leaves the
                        // tables unchanged.
                        if (sweetAlertDialog != null && sweetAlertDialog.isShowing()) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }
                });
    }
}
