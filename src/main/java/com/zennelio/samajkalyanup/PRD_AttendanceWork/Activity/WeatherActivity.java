/*
 * Shows a five-day weather forecast for the logged-in user's block as a slideshow of pages that
 * advances by itself, with one dot indicator per page. onCreate adjusts padding on Android 14 and
 * later, checks connectivity and reads the stored user from the local database, then starts a
 * chain of two background tasks. The district task fetches district-level forecasts whose Day_1 to
 * Day_5 values become the page labels, and on success it starts the block task. The block task
 * fetches the block forecast, replaces the local forecast table, reads the rows back, takes the
 * first five and binds them with the labels to the pager. A Timer then moves the pager until
 * onDestroy cancels it, and both back paths lead to the dashboard.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter.ViewPagerAdapter;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.Forecast;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.WeatherForecast;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.facework.Entity.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.client.ClientProtocolException;

/**
 * Its fields are shared by onCreate, both nested tasks and the slider timer, so the views must be
 * bound before any task finishes.
 */
public class WeatherActivity extends AppCompatActivity {
    LinearLayout ll_forDataNotFound;
    LinearLayout formessage;
    RelativeLayout LinearLayout1;
    ViewPager viewPager;
    LinearLayout sliderDotspanel;
    /**
     * Number of pager pages, taken from the adapter; the page-change listener and the slider
     * runnable both use it to stay within the dots array.
     */
    private int dotscount;
    /**
     * One indicator image per page, so the index of a dot equals the page position it marks.
     */
    private ImageView[] dots;
    /**
     * Created by scheduleSlider and cancelled in onDestroy.
     */
    Timer timer;
    private Animation animation;
    AppCompatButton bt_for_Weather;
    LinearLayout ll_for_Wheather;
    /**
     * All forecast rows read back from the local table after the insert, not only the five that
     * are shown.
     */
    List<Forecast> forecastList1 = new ArrayList<Forecast>();
/**
 * Page the slider moved to last; it starts at 0 and each timer tick changes it.
 */
int page_position=0;
    public WeatherActivity() {
        super();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        try {
            // Apply padding for devices running Android 14 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                int actionBarHeight = 0;

                // Get the action bar height from the current theme
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    // The attribute is read again through its resource id so the dimension is
                    // converted to pixels for this display's density; the TypedArray is recycled
                    // as soon as the value is read.
                    int[] attrs = new int[]{android.R.attr.actionBarSize};
                    TypedArray ta = obtainStyledAttributes(typedValue.resourceId, attrs);
                    actionBarHeight = ta.getDimensionPixelSize(0, -1);
                    ta.recycle();
                    // Apply the padding to the root layout
                    RelativeLayout rootLayout = findViewById(R.id.rootLayout);
                    rootLayout.setPadding(0, actionBarHeight, 0, 0);
                }

                // Runs whenever window insets are applied, so the bottom padding follows the
                // navigation bar height while getPaddingTop keeps the action bar padding set
                // above.
                findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                    int bottom = insets.getSystemWindowInsetBottom(); // Get height of navigation bar
                    // Add padding to prevent content from being hidden behind navigation bar
                    v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottom);

                    return insets.consumeSystemWindowInsets(); // Consume insets to avoid further padding
                });
            }
        }
       catch (Resources.NotFoundException e) {
           e.printStackTrace();
           }
        // The up arrow is handled in onOptionsItemSelected, which sends it through onBackPressed.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.check_weather_information));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        // Must run before any task starts, because both onPostExecute methods use
        // ll_forDataNotFound, and the block task also uses viewPager and sliderDotspanel.
        FindViewByIds();
        // Without connectivity no request is made; only the custom toast is shown and the pager
        // stays empty.
        if (AndroidUtils.checkYourMobileDataConnection(this)) {
            DataSources dataSources=new DataSources(WeatherActivity.this);
            dataSources.open();
            User user=dataSources.getSA05Details();
            try {
                // Both codes are required: the district id for the first request and the block
                // code for the second. For example, a stored user with a district id but an empty
                // block code gets the toast and no request.
                if (user != null && user.getDistrict_Id() != null && !user.getDistrict_Id().equalsIgnoreCase("") && user.getBlock_lg_Code()!=null && !user.getBlock_lg_Code().equalsIgnoreCase(""))
                {
                    // Only the first step of the chain starts here; the block task is started from
                    // this task's onPostExecute.
                    new ThreadForWeatherDistrictMasterData(this,user.getDistrict_Id(),user.getBlock_lg_Code()).execute();
                } else {
                    Toast.makeText(WeatherActivity.this, "Login Details not Found", Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e)
            {
                e.getMessage();
            }
            finally {
                // The user has already been read at this point, and neither task uses this
                // DataSources instance, so it can be closed before the task finishes.
                dataSources.close();
            }
        } else {
            CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
        }
    }

    /**
     * Binds the three views that the tasks update after the network calls.
     */
    private void FindViewByIds() {
        ll_forDataNotFound = (LinearLayout) findViewById(R.id.ll_forDataNotFound);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        sliderDotspanel = (LinearLayout) findViewById(R.id.SliderDots);
    }

    /**
     * Second step of the chain: it fetches the forecast for one block code, stores it in the local
     * table and builds the pager and dots from it.
     */
    public class ThreadForWeatherMasterData extends AsyncTask<Void, Long, Object> {
        Context context;
        String lgd_Code;
        SweetAlertDialog progressDialog;
        boolean isServerConnectionFailed = false;
        /**
         * Result of the district task; only its first element is read, to build the five day
         * labels.
         */
        List<WeatherForecast> weatherForecastList;
        String mValue;
        public ThreadForWeatherMasterData(Context context, String lgd_Code,List<WeatherForecast> weatherForecastList) {
            this.context = context;
            this.lgd_Code = lgd_Code;
            this.weatherForecastList=weatherForecastList;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so every branch of onPostExecute, including the
            // catch, dismisses it.
            progressDialog = new SweetAlertDialog(context);
            progressDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
            progressDialog.setTitle(context.getResources().getString(R.string.please_wait) + "");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Object doInBackground(Void... params) {
            // Default result for ClientProtocolException, IOException and any other exception;
            // onPostExecute rejects any response containing this text.
            Object jsonObject = "ServerSideException";
            String accessToken = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("AccessToken", "");
            try {
                // Sets the static base URL on CallWebApi before the call, reading the URLFORFILE
                // key from the ApiURL preferences.
                CallWebApi.urlForFile = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URLFORFILE", null);
                // The query string is "Block_lg_Code=" followed by the code; for example, the code
                // 123 gives "Block_lg_Code=123".
                jsonObject = CallWebApi.callWebApiWihQueryStringForGetBlockForecastWeather("Weather","Block_lg_Code=" + lgd_Code, "");
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    return "Request send not Properly";
                } else {
                    return "No Internet Connectivity";
                }
            } catch (IOException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            }
            return jsonObject;
        }

        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            try {
                // A response is accepted only if it is non-null, is not "[]" and contains neither
                // "ResponseError" nor "ServerSideException"; any other response dismisses the
                // dialog, shows a toast and reveals the not-found panel.
                if (response != null && !response.toString().equalsIgnoreCase("[]") && !response.toString().contains("ResponseError") && !response.toString().contains("ServerSideException")) {
                    List<Forecast> forecastList = Forecast.getListobjFromServerJson(response.toString());
                    DataSources dataSources = new DataSources(WeatherActivity.this);
                    dataSources.open();
                    // The table is emptied before inserting, so afterwards it holds only rows from
                    // this response; this happens even if the parsed list turns out to be empty.
                    dataSources.delete_tbl_Forecast();
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    if (forecastList != null && forecastList.size() > 0) {
                        ll_forDataNotFound.setVisibility(View.GONE);
                        for (int i = 0; i < forecastList.size(); i++) {
                            dataSources.insert_tbl_Forecast(forecastList.get(i));
                        }

                        // The pager is built from the rows read back from the table, so it shows
                        // them in the order the table returns them.
                        forecastList1 = dataSources.getList_tbl_Forecast();
                        List<Forecast> forecasts=new ArrayList<>();
                        // Keeps at most the first five rows. With 7 rows, forecasts gets rows 0 to
                        // 4; with 3 rows it gets all 3. Later iterations add nothing.
                        int limit = 5;
                        int count = 0;

                        for (int i = 0; i < forecastList1.size(); i++) {
                            if (count < limit) {
                                forecasts.add(forecastList1.get(i));
                                count++;


                            }
                        }
                        // Always holds exactly five labels, taken from Day_1 to Day_5 of the first
                        // district record; a null or empty day becomes "Pending".
                        List<String> dates=new ArrayList<>();
                        if(weatherForecastList.get(0).getDay_1()!=null && !weatherForecastList.get(0).getDay_1().equalsIgnoreCase(""))
                        {
                            dates.add(weatherForecastList.get(0).getDay_1());
                        }
                        else
                        {
                            dates.add("Pending");
                        }

                        if(weatherForecastList.get(0).getDay_2()!=null && !weatherForecastList.get(0).getDay_2().equalsIgnoreCase(""))
                        {
                            dates.add(weatherForecastList.get(0).getDay_2());
                        }
                        else
                        {
                            dates.add("Pending");
                        }

                        if(weatherForecastList.get(0).getDay_3()!=null && !weatherForecastList.get(0).getDay_3().equalsIgnoreCase(""))
                        {
                            dates.add(weatherForecastList.get(0).getDay_3());
                        }
                        else
                        {
                            dates.add("Pending");
                        }

                        if(weatherForecastList.get(0).getDay_4()!=null && !weatherForecastList.get(0).getDay_4().equalsIgnoreCase(""))
                        {
                            dates.add(weatherForecastList.get(0).getDay_4());
                        }
                        else
                        {
                            dates.add("Pending");
                        }

                        if(weatherForecastList.get(0).getDay_5()!=null && !weatherForecastList.get(0).getDay_5().equalsIgnoreCase(""))
                        {
                            dates.add(weatherForecastList.get(0).getDay_5());
                        }
                        else
                        {
                            dates.add("Pending");
                        }

                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(WeatherActivity.this,formessage,LinearLayout1,forecasts,dates,WeatherActivity.this);
                        viewPager.setAdapter(viewPagerAdapter);
                        // One dot is created per adapter page, so the dots array and page
                        // positions line up.
                        dotscount = viewPagerAdapter.getCount();
                        dots = new ImageView[dotscount];

                        for (int i = 0; i < dotscount; i++) {
                            dots[i] = new ImageView(WeatherActivity.this);
                            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The margins are in raw pixels, 8 on each side.
                            params.setMargins(8, 0, 8, 0);
                            sliderDotspanel.addView(dots[i], params);
                        }
                        // Marks the first dot because the pager starts on page 0.
                        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));

                        // Fires on both swipes and timer moves; it clears every dot and then marks
                        // only the selected one.
                        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                for (int i = 0; i < dotscount; i++) {
                                    dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.non_active_dot));
                                }

                                dots[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.active_dot));
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });

                        // Started only after the adapter and dots exist, because the runnable
                        // wraps using dotscount.
                        scheduleSlider();
                    }
                    else {
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                    }
                    dataSources.close();
                }
                else {
                    if (progressDialog != null) {
                        progressDialog.dismissWithAnimation();
                    }
                    // This branch also covers a rejected response, such as the
                    // "ServerSideException" default.
                    Toast.makeText(context, "" + context.getResources().getString(R.string.weather_data_not_found), Toast.LENGTH_SHORT).show();
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                // On any exception the dialog is still dismissed, so the screen is not blocked.
                if (progressDialog != null) {
                    progressDialog.dismissWithAnimation();
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * The Timer runs on its own thread, so each tick posts to a Handler that belongs to the thread
     * calling this method (the main thread when called from onPostExecute), where setCurrentItem
     * can run. The first tick comes after 500 ms and then one every 10000 ms; with five pages the
     * positions run 1, 2, 3, 4, 0, 1 and so on.
     */
    public void scheduleSlider() {
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            public void run() {
                // page_position counts up by one per tick and returns to 0 once it reaches
                // the last page, so the slider loops back to the first page.
                if (page_position >= dotscount - 1) {
                    page_position = 0;
                } else {
                    page_position = page_position + 1;
                }
                viewPager.setCurrentItem(page_position, true);
            }
        };
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 500, 10000);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks so no more page changes are posted once the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sends the up arrow through onBackPressed, so both back paths open the dashboard.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(WeatherActivity.this, DashBoardPRDActivity.class);
        // CLEAR_TOP brings an existing dashboard to the front and removes the activities above it;
        // finish then removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * First step of the chain: it fetches district-level forecasts by district id without a
     * progress dialog, and if the parsed list is not empty it starts the block task with that
     * list.
     */
    public class ThreadForWeatherDistrictMasterData extends AsyncTask<Void, Long, Object> {
        Context context;
        boolean isServerConnectionFailed = false;
        String districtId;
        String block_lg_code;
        public ThreadForWeatherDistrictMasterData(Context context, String districtId,String block_lg_code)
        {
            this.context = context;
            this.districtId = districtId;
            this.block_lg_code=block_lg_code;

        }

        @Override
        protected Object doInBackground(Void... params) {
            // Same default-failure marker as in the block task, so the same filter in
            // onPostExecute rejects it.
            Object jsonObject = "ServerSideException";
            String accessToken = context.getSharedPreferences("DeviceID", Context.MODE_PRIVATE).getString("AccessToken", "");
            try {
                CallWebApi.urlForFile = context.getSharedPreferences("ApiURL", Context.MODE_PRIVATE).getString("URLFORFILE", null);
                // The query string is "DistrictID=" followed by the stored district id.
                jsonObject = CallWebApi.callWebApiWihQueryStringForGetDistrictForecastWeather("Weather","DistrictID=" + districtId, "");
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            } catch (UnknownHostException | SocketException | SocketTimeoutException e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
                if (AndroidUtils.checkYourMobileDataConnection(context)) {
                    return "Request send not Properly";
                } else {
                    return "No Internet Connectivity";
                }
            } catch (IOException e) {
                isServerConnectionFailed = true;
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                isServerConnectionFailed = true;
            }
            return jsonObject;
        }

        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            try {
                if (response != null && !response.toString().equalsIgnoreCase("[]") && !response.toString().contains("ResponseError") && !response.toString().contains("ServerSideException")) {
                    List<WeatherForecast> weatherForecastList = WeatherForecast.getListobjFromServerJson(response.toString());

                    if (weatherForecastList != null && weatherForecastList.size() > 0) {
                        ll_forDataNotFound.setVisibility(View.GONE);
                        // onCreate has already checked that the block code is not empty; here only
                        // null is tested before starting the second step.
                        if(block_lg_code!=null)
                        {
                            new ThreadForWeatherMasterData(WeatherActivity.this, block_lg_code,weatherForecastList).execute();
                        }


                    }
                    else {
                        // A parsed list that is null or empty ends the chain, so no block request
                        // is made and the not-found panel is shown.
                        ll_forDataNotFound.setVisibility(View.VISIBLE);
                    }
                }
                else {

                    // A rejected response shows a toast and the not-found panel; there is no
                    // dialog to dismiss here.
                    Toast.makeText(context, "" + context.getResources().getString(R.string.weather_data_not_found), Toast.LENGTH_SHORT).show();
                    ll_forDataNotFound.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {

                // Parse or view errors are only logged, and the block task is not started.
                e.printStackTrace();
            }
        }
    }

}
