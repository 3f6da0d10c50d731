/*
 * Shows notifications in a ViewPager with three tabs, PDF, Text and Video, kept in step with a
 * TabLayout in both directions. On creation it builds the tabs and the pager, then asks the server
 * for the logged-in person's notifications. A successful reply replaces the local notification and
 * document tables, and the pager is then rebuilt on the tab that was showing, which the tab
 * listener records in positionfortab. Back, from the system or the up arrow, opens
 * DashBoardPRDActivity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.AdapterForViewPagerForNotifications;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_Notification;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Entity.tbl_NotificationDocument;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity {

    TabLayout tabLayout;
    ViewPager viewpager;
    /**
     * Index of the selected tab; it is 0, the PDF tab, when the screen is created.
     */
    int positionfortab =0;
    /**
     * Titles handed to the pager adapter. Their order must match the tabs added in onCreate,
     * because tabs and pages are linked only by position.
     */
    List<String> listfortab;
    String lattitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);

        try {
            // On Android 14 and newer the root view is padded by hand: the top by the theme's
            // action bar height, the bottom by the system window inset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Get the height of the action bar
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    // Adjust the padding of the root view
                    LinearLayoutCompat rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    // Adjust the padding of the root view to avoid overlapping with the navigation bar
                    int bottomInset = insets.getSystemWindowInsetBottom();
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset);
                    return insets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // Both calls turn on the up arrow; requireNonNull throws if the theme provides no action
        // bar.
        Objects.requireNonNull(getSupportActionBar()).setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.notification));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        FindViewByIds();

        SharedPreferences locationPref = getSharedPreferences("AppLocation", Context.MODE_PRIVATE);
        lattitude = locationPref.getString("latitude", "0.0");
        longitude = locationPref.getString("longitude", "0.0");

        // Same three titles and order as the tabs added just below, so index 0 is PDF, 1 Text and
        // 2 Video on both sides.
        listfortab = new ArrayList<>();
        listfortab.add("PDF");
        listfortab.add("Text");
        listfortab.add("Video");

        tabLayout.addTab(tabLayout.newTab().setText("PDF"));
        tabLayout.addTab(tabLayout.newTab().setText("Text"));
        tabLayout.addTab(tabLayout.newTab().setText("Video"));

        // GRAVITY_FILL spreads the three tabs across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        tabLayout.setTabTextColors(ColorStateList.valueOf(getResources().getColor(R.color.white)));

        AdapterForViewPagerForNotifications adapter = new AdapterForViewPagerForNotifications(NotificationsActivity.this, listfortab, getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Swiping the pager moves the tab indicator; the tab listener below does the reverse by
        // moving the pager when a tab is tapped.
        viewpager.setOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
                // Remembers the current tab. It is read when the screen is created and when the
                // pager is set up again after the server reply.
                positionfortab = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // positionfortab is still 0 at this point, so the PDF page shows first.
        viewpager.setCurrentItem(positionfortab);
        GetNotificationsThroughServer();
    }

    /**
     * Replaces the stored notifications and their documents with the user's list from the server,
     * then sets the pager up again so that the tabs read them. Failures change nothing.
     */
    private void GetNotificationsThroughServer() {
        // The token defaults to "0" when none is stored.
        String accessToken = getSharedPreferences("DeviceID", MODE_PRIVATE).getString("AccessToken", "0");
        DataSources dataSources = new DataSources(NotificationsActivity.this);
        dataSources.open();
        User sa05Details = dataSources.getSA05Details();
        dataSources.close();
        // With no stored user the request is still sent, with a null person id.
        String PersonID = sa05Details != null ? String.valueOf(sa05Details.getPerson_Id()) : null;

        ApiClass.getClient().create(RetrofitInterface.class).doGetObjGetNotifications(accessToken, PersonID).enqueue(new Callback<List<tbl_Notification>>() {
            @Override
            public void onResponse(Call<List<tbl_Notification>> call, Response<List<tbl_Notification>> response) {
                // Any 200 reply with a body, even an empty list, clears both tables first, so
                // notifications absent from the reply are removed; other status codes leave the
                // stored data untouched.
                if (response.code() == 200 && response.body() != null) {
                    DataSources dataSources = new DataSources(NotificationsActivity.this);
                    dataSources.open();
                    dataSources.delete_tbl_Notification();
                    dataSources.delete_tbl_NotificationDocument();
                    for (tbl_Notification notification : response.body()) {
                        dataSources.insert_tbl_Notification(notification);
                        // Documents arrive nested inside each notification and are stored in their
                        // own table; a null document list adds none.
                        if (notification.getLstDocument() != null) {
                            for (tbl_NotificationDocument document : notification.getLstDocument()) {
                                dataSources.insert_tbl_NotificationDocument(document);
                            }
                        }
                    }
                    dataSources.close();
                    // A screen already left has no pager to set up again.
                    if (!isDestroyed()) {
                        int position = positionfortab;
                        // setCurrentItem then returns the pager to the page that was showing
                        // before the adapter was replaced.
                        viewpager.setAdapter(new AdapterForViewPagerForNotifications(NotificationsActivity.this, listfortab, getSupportFragmentManager()));
                        viewpager.setCurrentItem(position);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<tbl_Notification>> call, Throwable t) {
                t.getMessage();
            }
        });
    }

    /**
     * Binds the tab bar and the pager; it must run before onCreate adds tabs or sets the adapter.
     */
    private void FindViewByIds() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to the onBackPressed override below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens the dashboard, clearing activities above it in the task, rather than
        // returning to the screen that opened this one.
        Intent intent = new Intent(NotificationsActivity.this, DashBoardPRDActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
