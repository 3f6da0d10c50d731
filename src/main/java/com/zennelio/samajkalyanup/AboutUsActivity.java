/*
 * Shows an about screen that slides in, shows a tappable web link, and replaces normal back
 * navigation. Back, and the action-bar up arrow, always open one of three dashboards, chosen by
 * the "For_PRD" intent extra, and then finish this screen.
 */
package com.zennelio.samajkalyanup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.NagarNigamJhansi.DashboardNagarNigamJhansiActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;

public class AboutUsActivity extends AppCompatActivity {
    Animation animation;
    LinearLayout ll_main;
    Bundle bundle;
    /**
     * Holds the "For_PRD" extra, or null when it is absent. A value of "For_PRD" or "For_NN",
     * compared ignoring case, selects the back destination.
     */
    String For_PRD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("हमारे बारे में");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this,R.drawable.action_bar_drawable));
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

            ll_main = (LinearLayout) findViewById(R.id.ll_main);

            animation = AnimationUtils.loadAnimation(this, R.anim.slide_left);
            // setAnimation attaches the slide-in so that it runs when the layout is first drawn.
            ll_main.setAnimation(animation);

        // When the activity is started without extras, For_PRD stays null and back leads to
        // DashboardActivity.
        bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            For_PRD = bundle.getString("For_PRD");
        }

        TextView linkTextView = findViewById(R.id.linkTextView);
        // The text is parsed as an HTML anchor. LinkMovementMethod is what makes that anchor react
        // to taps.
        linkTextView.setText(Html.fromHtml("<a href=\"https://www.softwarehouse.example/\">www.softwarehouse.example</a>"));
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // This listener opens the same web address through an ACTION_VIEW intent when the TextView
        // itself receives a click.
        linkTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://www.softwarehouse.example/";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });

    }

    @Override
        public boolean onCreateOptionsMenu(Menu menu) {

            return super.onCreateOptionsMenu(menu);

        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The up arrow is routed through onBackPressed, so it reaches the same dashboard
            // choice as the back key.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onBackPressed() {
            overridePendingTransition(R.anim.fade_out, R.anim.fade_in);
          // The comparison ignores case, so an extra of "for_prd" takes this branch. Any other
          // value, or none, falls through to DashboardActivity.
          if(For_PRD!=null  && For_PRD.equalsIgnoreCase("For_PRD"))
          {
              Intent intent = new Intent(AboutUsActivity.this, DashBoardPRDActivity.class);
              // CLEAR_TOP removes any activities above an existing dashboard instance. finish then
              // drops this screen. super.onBackPressed is never called, so default back handling
              // does not run.
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
              finish();
          }
          else if (For_PRD!=null  && For_PRD.equalsIgnoreCase("For_NN"))
          {
              Intent intent = new Intent(AboutUsActivity.this, DashboardNagarNigamJhansiActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
              finish();

          }else
          {
              Intent intent = new Intent(AboutUsActivity.this, DashboardActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              startActivity(intent);
              finish();
          }
        }

}
