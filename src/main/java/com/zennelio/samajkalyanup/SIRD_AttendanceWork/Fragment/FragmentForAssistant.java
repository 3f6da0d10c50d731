/*
 * Builds a dashboard screen: it inflates a grid of cards, greets the user with the name and
 * designation read from the local database, and stores "False" under the logout flag in shared
 * preferences. The post id passed to the constructor chooses which sections are visible and, for
 * post 5, where the running-training and attendance-report cards lead. Each click starts another
 * activity with a "forWhat" mode string and, when known, the post id as the "Post" extra, then
 * finishes the host activity. onCreateView must bind the views before it sets visibility and
 * registers listeners, because both work on the bound fields.
 */
package com.zennelio.samajkalyanup.SIRD_AttendanceWork.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.MonthlyAttendanceReport;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.ParticipantActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Activity.TrainingScheduleActivity;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.DataBase.DataSources;
import com.zennelio.samajkalyanup.SIRD_AttendanceWork.Entity.Trainee;

public class FragmentForAssistant extends Fragment {
    NavigationView navigation;
    /**
     * Token holds the "AccessToken" value from the "DeviceID" preferences, or "0" when none is
     * stored; UserDesigName is set only when the stored trainee has both a name and a designation.
     */
    String Token= "",UserDesigName;
    TextView tv_phase_fragment;
    BottomNavigationView bottomNavigationView;
    Trainee Sa05details;
    String traineeName;
    CardView Card_ForRunningTraining,Card_ForGroupPhotoUpload,Card_ForFileUpload,Card_Feedback;
    TextView Tv_forUsername;
    LinearLayout ll_for_grid,ll_for_grid1,ll_welcomeHeader,ll_feedback,ll_Attendancereport,ll_Card_ForGroupPhotoUpload,ll_video_photo;
    TextView previous_page;
    DrawerLayout drawer_layout;
    GridLayout gd_row;
    Animation animation;
    Context context;
    String forWhat,post_Id;
    /**
     * Tap counter for the welcome text; it starts at 1, so the tenth tap is the one that finds it
     * equal to 10.
     */
    int count=1;
    int spareCounter=0;

    /**
     * Filled in onCreateView from the trainee record and shown only by the welcome-text toast.
     */
    String person_id="";

    /**
     * The context is kept for the toast, and postId decides which cards are shown and is forwarded
     * to every launched screen.
     */
    public FragmentForAssistant(Context context,String forwhat,String postId){
        this.context=context;
        this.forWhat=forwhat;
        this.post_Id=postId;
    }

    // The system restores a fragment through this constructor; the dashboard then replaces it.
    public FragmentForAssistant(){
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_for_assistant_sird, container, false);
        // Must run first: every later step reads the view fields this call assigns, and they stay
        // null until it runs.
        FindViewByIds(view);

        // Set up the action bar for this fragment.
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.dashboard));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable_sird));

        // A missing token falls back to "0" rather than null.
        SharedPreferences device_id = getActivity().getSharedPreferences("DeviceID", Context.MODE_PRIVATE);
        Token = device_id.getString("AccessToken", "0");

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left);
        ll_welcomeHeader.setAnimation(animation);
        // Welcome Text :
        DataSources dataSources1 = new DataSources(getActivity().getApplicationContext());
        // The database is opened only for this read and closed again below, once name and
        // designation are copied out.
        dataSources1.open();
        Sa05details = dataSources1.getTraineeDetails();

        // All three checks must pass; otherwise traineeName stays null and the welcome text later
        // falls back to "N/A".
        if (Sa05details!=null && Sa05details.getTaineeName() !=null && Sa05details.getTraineeDesignation() != null) {
            traineeName = Sa05details.getTaineeName();
            UserDesigName = Sa05details.getTraineeDesignation();
        }

        dataSources1.close();


        //Set the value Logout status False
        SharedPreferences Logoutstatus = getActivity().getSharedPreferences("Logoutstatus", Context.MODE_PRIVATE);
        SharedPreferences.Editor Logoutstatuseditor = Logoutstatus.edit();
        // commit writes synchronously, so the flag is saved before the dashboard goes on.
        Logoutstatuseditor.putString("Logout", "False");
        Logoutstatuseditor.commit();




        // Post 5 gets running training, attendance report and feedback, with video/photo and group
        // photo hidden; posts 2, 15 and 17 get running training, report, video/photo and group
        // photo without feedback; post 14 gets only running training and report. A null or other
        // post id matches no branch and leaves each section as the layout defines it.
        if(post_Id != null && post_Id.equalsIgnoreCase("5")){
            Card_ForRunningTraining.setVisibility(View.VISIBLE);
            ll_Attendancereport.setVisibility(View.VISIBLE);
            ll_feedback.setVisibility(View.VISIBLE);
            ll_video_photo.setVisibility(View.GONE);
            ll_Card_ForGroupPhotoUpload.setVisibility(View.GONE);
        }
       else if(post_Id != null && (post_Id.equalsIgnoreCase("2") || post_Id.equalsIgnoreCase("15") || post_Id.equalsIgnoreCase("17"))){
            Card_ForRunningTraining.setVisibility(View.VISIBLE);
            ll_Attendancereport.setVisibility(View.VISIBLE);
            ll_video_photo.setVisibility(View.VISIBLE);
            ll_Card_ForGroupPhotoUpload.setVisibility(View.VISIBLE);
            ll_feedback.setVisibility(View.GONE);
        }
        else if(post_Id != null && post_Id.equalsIgnoreCase("14")){
            Card_ForRunningTraining.setVisibility(View.VISIBLE);
            ll_Attendancereport.setVisibility(View.VISIBLE);
            ll_video_photo.setVisibility(View.GONE);
            ll_Card_ForGroupPhotoUpload.setVisibility(View.GONE);
            ll_feedback.setVisibility(View.GONE);
        }
        // Listeners are attached after visibility is set; they read post_Id at click time, not
        // now.
        AllClickListener();
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_left);
        ll_welcomeHeader.setAnimation(animation);
        DataSources d_source1 = new DataSources(getActivity());
        d_source1.open();
        // A second database connection supplies the person id that the repeated-tap toast shows.
        person_id=d_source1.getTraineeDetails().getTraineeID();

        // For example, a name "A" with designation "B" shows the welcome string followed by " : A
        // (B)"; any exception while building the text is caught and ignored, leaving the text view
        // as it was.
        try {
            if(traineeName!=null && Sa05details.getTraineeDesignation()!=null){
                Tv_forUsername.setText(getResources().getString(R.string.welcome)+" : "+traineeName+"  ("+Sa05details.getTraineeDesignation()+")");
            }
            else
                Tv_forUsername.setText("N/A");

        }
        catch (Exception e){
            e.getMessage();
        }
        return view;
    }

    /**
     * Looks up every view field from the inflated layout; an id the layout lacks leaves its field
     * null.
     */
    private void FindViewByIds(View v) {
        gd_row = v.findViewById(R.id.gd_row);
        navigation = v.findViewById(R.id.nav_view);
        drawer_layout=v.findViewById(R.id.drawer_layout);
        Tv_forUsername = v.findViewById(R.id.Tv_forUsername);
        ll_welcomeHeader = v.findViewById(R.id.ll_welcomeHeader);
        bottomNavigationView = v.findViewById(R.id.bottomNavigationView);
        tv_phase_fragment =v.findViewById(R.id.tv_phase_fragment);
        ll_for_grid = v.findViewById(R.id.ll_for_grid);
        ll_for_grid1 = v.findViewById(R.id.ll_for_grid1);
        previous_page =v.findViewById(R.id.previous_page);
        Card_ForFileUpload=v.findViewById(R.id.Card_ForFileUpload);
        Card_ForRunningTraining=v.findViewById(R.id.Card_ForRunningTraining);
        Card_ForGroupPhotoUpload=v.findViewById(R.id.Card_ForGroupPhotoUpload);
        Card_Feedback=v.findViewById(R.id.Card_Feedback);
        ll_feedback=v.findViewById(R.id.ll_feedback);
        ll_video_photo=v.findViewById(R.id.ll_video_photo);
        ll_Card_ForGroupPhotoUpload=v.findViewById(R.id.ll_Card_ForGroupPhotoUpload);
        ll_Attendancereport=v.findViewById(R.id.ll_Attendancereport);


    }

    /**
     * Every handler that opens another screen also finishes the host activity, so going back does
     * not land on this dashboard.
     */
    private void AllClickListener() {

        Card_ForRunningTraining.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Post 5 opens the participant list directly, without the new-task and clear-task
                // flags; every other post picks a training from the schedule first.
                if(post_Id != null && post_Id.equalsIgnoreCase("5")) {
                    Intent intent = new Intent(getActivity(), ParticipantActivity.class);
                    intent.putExtra("forWhat", "TotalRunningtraing");
                    if (post_Id != null) {
                        intent.putExtra("Post", post_Id);
                    }
                    startActivity(intent);
                    getActivity().finish();
                }
                else {
                    Intent intent = new Intent(getActivity(), TrainingScheduleActivity.class);
                    intent.putExtra("forWhat", "TotalRunningtraing");
                    if (post_Id != null) {
                        intent.putExtra("Post", post_Id);
                    }
                    // NEW_TASK together with CLEAR_TASK empties the current task, so the schedule
                    // screen becomes its root.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        ll_Attendancereport.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Post 5 goes straight to the monthly report and adds a
                // "ParticipantAttendanceReport" extra; other posts reach the report through the
                // schedule in "Report" mode.
                if(post_Id != null && post_Id.equalsIgnoreCase("5")) {
                    Intent intent = new Intent(getActivity(), MonthlyAttendanceReport.class);
                    intent.putExtra("forWhat", "Report");
                    if (post_Id != null) {
                        intent.putExtra("Post", post_Id);
                    }
                    intent.putExtra("ParticipantAttendanceReport", "ParticipantAttendanceReport");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
                else{
                    Intent intent = new Intent(getActivity(), TrainingScheduleActivity.class);
                    intent.putExtra("forWhat", "Report");
                    if (post_Id != null) {
                        intent.putExtra("Post", post_Id);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        });
        // File upload always routes through the schedule in "FileUpload" mode; this card's
        // visibility is never changed here, so the layout decides whether it shows.
        Card_ForFileUpload.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), TrainingScheduleActivity.class);
                intent.putExtra("forWhat","FileUpload");
                if(post_Id!=null) {
                    intent.putExtra("Post", post_Id);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });
        // Group photo upload routes through the schedule in "GroupPhotoUpload" mode; its section
        // is shown only for posts 2, 15 and 17 unless the layout shows it by default.
        Card_ForGroupPhotoUpload.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), TrainingScheduleActivity.class);
                intent.putExtra("forWhat","GroupPhotoUpload");
                if(post_Id!=null) {
                    intent.putExtra("Post", post_Id);
                }   intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });

        Tv_forUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the person id after repeated taps on the welcome text.
                if(count==10) {
                    // Fires once per fragment instance: after the tenth tap count moves past 10
                    // and never equals it again.
                    Toast.makeText(context, "Person_Id : " + person_id, Toast.LENGTH_LONG).show();
                }
                count++;
            }
        });

        // Feedback goes through the training schedule in "feedback" mode, then the training's
        // batch, to the feedback form. Its section is visible only for post 5 unless the layout
        // shows it by default.
        Card_Feedback.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Uses the same flags and finish step as the other schedule routes, so the
                // feedback flow starts in a fresh task.
                Intent intent=new Intent(getActivity(), TrainingScheduleActivity.class);
                intent.putExtra("forWhat","feedback");
                if(post_Id!=null) {
                    intent.putExtra("Post", post_Id);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().finish();
            }
        });


    }

}
