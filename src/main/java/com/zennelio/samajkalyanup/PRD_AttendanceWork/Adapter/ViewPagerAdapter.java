/*
 * Builds one swipeable page per weather forecast for a ViewPager, filling each page's text and
 * icon from a Forecast entry and from a parallel list of weather codes read at the same position.
 * While a page is built, the adapter posts one forecast notification per process, records the
 * current time, reloads user details from the local data source and wires two buttons. Both
 * buttons first draw the page's forecast card into a bitmap. One writes that bitmap as a
 * single-page PDF in the public Downloads folder; the other inserts it into the media store and
 * shares it through a chooser. The view fields are reassigned on every page build, so the click
 * handlers keep the card they need in final locals instead of reading the fields later.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.Adapter;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.WeatherActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.DateTimeNormalization;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.LanguageUtils;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.WeatherWork.Forecast;
import com.zennelio.samajkalyanup.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The page count and content come from forecastList. weatherForecast is read with the same
 * position in instantiateItem, so it must hold at least as many entries as forecastList.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    LinearLayout linearLayout;
    List<String> mImagesList = new ArrayList<>();
    List<Forecast> forecastList = new ArrayList<>();
    List<String> weatherForecast = new ArrayList<>();
    /**
     * These references point at the widgets of the page most recently built by instantiateItem;
     * each later page build replaces them.
     */
    private TextView tv_Wind, Weather_Date, Weather_RainMM, Weather_Type, Weather_MinTemp, Weather_MaxTemp, Weather_Humidity;
    private ImageView IV_forCastPdf;
    private TextView tv_Location;
    WeatherActivity weatherActivity;
    String fileName;
    String language;
    /**
     * Content URI of the last image the share button inserted into the media store.
     */
    private Uri imageUri;
    User Sa05details;
    private CircleImageView IV_forCastImage;
    private Intent intent;
    RelativeLayout relativeLayout;
    LinearLayout ll_for_Share, ll_for_Pdf, ll_for_weather;
    /**
     * cloud_cover holds the weather label of the last page built; the notification text is taken
     * from it at the moment the notification is posted.
     */
    String SourcefilePath, cloud_cover, currentDate;
    /**
     * Bitmap of the weather icon chosen for the last page built; the notification reuses it as its
     * large icon.
     */
    Bitmap icon;
    Icon smallIcon;
    Notification notification;
    NotificationManagerCompat notificationManagerCompat;
    /**
     * Static, so it outlives every adapter instance: once it is set to 1, no adapter in the same
     * process posts the notification again.
     */
    static int notificationShown;

    /**
     * The lists are stored as references, so later page builds read the caller's lists as they
     * stand at that time. The selected language is read only once, here.
     */
    public ViewPagerAdapter(Context context, final LinearLayout linearLayout, RelativeLayout relativeLayout, List<Forecast> forecasts, List<String> weatherForecast, WeatherActivity weatherActivity) {
        this.context = context;
        this.language = LanguageUtils.getSelectedLanguage(context);
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.forecastList = forecasts;
        this.weatherForecast = weatherForecast;
        this.weatherActivity = weatherActivity;
    }

    @Override
    public int getCount() {
        // Only forecastList decides how many pages exist; weatherForecast does not.
        return forecastList.size();
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root view itself as the page key, so an identity
        // comparison is enough to match a view to its page.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, and the root is attached to the pager
        // explicitly just before it is returned.
        View root = layoutInflater.inflate(R.layout.item_slider, null);

        // This must run before any widget is used below. It points the shared fields at this
        // page's widgets, including ll_for_Pdf, which both click handlers capture.
        FindViewByIds(root);
        // A null or empty date shows "N/A"; otherwise the localized label is followed by the date
        // after conversion by DateTimeNormalization.
        if (this.forecastList.get(position).getForecast_date() != null && !this.forecastList.get(position).getForecast_date().equalsIgnoreCase("")) {
            Weather_Date.setText(context.getResources().getString(R.string.date_new) + DateTimeNormalization.changeDateFormatForMMDDYY(this.forecastList.get(position).getForecast_date()));
        } else {
            Weather_Date.setText("N/A");
        }

        // Location is shown as block then district joined by a comma and a space, so block "A" and
        // district "B" display as "A, B".
        if (this.forecastList.get(position).getBlock_reg_name() != null && !this.forecastList.get(position).getBlock_reg_name().equalsIgnoreCase("") && !this.forecastList.get(position).getDistrict_reg_name().equalsIgnoreCase("")) {
            tv_Location.setText(this.forecastList.get(position).getBlock_reg_name() +", "+ this.forecastList.get(position).getDistrict_reg_name());
        } else {
            tv_Location.setText("N/A");
        }

        // Only the first space-separated token of the value is kept, and a unit is appended. A
        // maximum of "34.2 C" shows as the label followed by "34.2°C". Minimum temperature and
        // humidity follow the same pattern.
        if (this.forecastList.get(position).getTemperature_max() != null && !this.forecastList.get(position).getTemperature_max().equalsIgnoreCase("")) {
            Weather_MaxTemp.setText(context.getResources().getString(R.string.max_temp) + this.forecastList.get(position).getTemperature_max().split(" ")[0] + "°C");
        } else {
            Weather_MaxTemp.setText("N/A");
        }
        if (this.forecastList.get(position).getTemperature_min() != null && !this.forecastList.get(position).getTemperature_min().equalsIgnoreCase("")) {
            Weather_MinTemp.setText(context.getResources().getString(R.string.min_temp) + this.forecastList.get(position).getTemperature_min().split(" ")[0] + "°C");
        } else {
            Weather_MinTemp.setText("N/A");
        }
        if (this.forecastList.get(position).getHumidity2() != null && !this.forecastList.get(position).getHumidity2().equalsIgnoreCase("")) {
            // A humidity value of "68 %" becomes the label followed by "68%"; anything after the
            // first space is dropped.
            Weather_Humidity.setText(context.getResources().getString(R.string.humidity) + this.forecastList.get(position).getHumidity2().split(" ")[0] + "%");
        } else {
            Weather_Humidity.setText("N/A");
        }

        // Weather type, icon, rainfall and wind are filled only when this page has a non-empty
        // weather code. Otherwise those views keep whatever the layout defines.
        if (weatherForecast.get(position) != null && !weatherForecast.get(position).equalsIgnoreCase("")) {
            String weatherCode = weatherForecast.get(position);
            // The flash animation is attached to the type label before its text is set, so the
            // label animates whatever branch is chosen below.
            Animation leave_pencil_anim = AnimationUtils.loadAnimation(context, R.anim.flash_leave_now);
            Weather_Type.setAnimation(leave_pencil_anim);
            Weather_Type.animate();
            // map the weather code to an icon, label and text colour
            if (weatherCode != null && weatherCode.equalsIgnoreCase("2")) {
                // Every branch takes the same four steps: it decodes the icon as a bitmap into
                // icon for the notification, shows the same drawable on the page, builds the label
                // from the localized prefix plus an English description, and sets a text colour
                // from the activity's resources.
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.heavyrain);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.heavyrain));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Heavy Rain";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorPrimaryDark));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("3")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.heavysnow);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.heavysnow));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Heavy Snow";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorAccent));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("4")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.thunderstormandlightning);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.thunderstormandlightning));
                cloud_cover = context.getResources().getString(R.string.Weather) + " ThunderStorm & Lighting";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.red));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("5")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.havystorm);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.havystorm));
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.havystorm));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Heavy Storm";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorPrimaryDark));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("6")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.duststorm);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.duststorm));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Dust Storm";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorPrimary));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("7")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dustraisewind);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.dustraisewind));

                cloud_cover = context.getResources().getString(R.string.Weather) + " Dust Raise Wind";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorPrimary));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("8")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.strongsurfacewind);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.strongsurfacewind));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Strong Surface Wind";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorAccent));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("9")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.heatwave);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.heatwave));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Heat Wave";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorAccent));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("10")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.heatday);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.heatday));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Heat Day";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.orange));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("11")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.warmlightday);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.warmlightday));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Warm Light";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorAccent));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("12")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.coldwave);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.coldwave));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Cold Wave";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.green));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("13")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.coldday);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.coldday));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Cold Day";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorAccent));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("14")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.groundfrost);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.groundfrost));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Ground Frost";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.colorAccent));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("15")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fog);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.fog));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Fog";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.white));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("16")) {
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.veryvheavyrain);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.veryvheavyrain));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Very Heavy Rain";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.red));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("17")) {

                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.extremlyheavyrain);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.extremlyheavyrain));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Extremly Heavy Rain";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.orange));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("0")) {

                // Codes "0" and "1" give identical output: the sunrise icon, a clear-sky label and
                // green text.
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sunraise);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.sunraise));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Clear Sky";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.green));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("1")) {

                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sunraise);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.sunraise));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Clear Sky";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.green));
            } else if (weatherCode != null && weatherCode.equalsIgnoreCase("4,5")) {

                // The value "4,5" is compared as one whole string. It reaches this branch only
                // when the code is exactly that text, because a plain "4" or "5" is caught by the
                // earlier branches.
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.clouds);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.clouds));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Partly Cloudy";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.orange));
            } else {// unknown codes fall back to clear sky

                // Matching is exact apart from letter case. For example, "18" or " 2" with a
                // leading space lands here and gets the same result as "0".
                icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.sunraise);
                IV_forCastImage.setImageDrawable(context.getDrawable(R.drawable.sunraise));
                cloud_cover = context.getResources().getString(R.string.Weather) + " Clear Sky";
                Weather_Type.setText(cloud_cover);
                Weather_Type.setTextColor(weatherActivity.getResources().getColor(R.color.green));
            }
            if (this.forecastList != null && !this.forecastList.get(position).getRainfall().equalsIgnoreCase("")) {
                // Rainfall keeps its first token and appends "mm", so "12.5 mm" is shown as the
                // label followed by "12.5mm".
                Weather_RainMM.setText(context.getResources().getString(R.string.rainfall) + this.forecastList.get(position).getRainfall().split(" ")[0] + "mm");
            } else {
                Weather_RainMM.setText("N/A");
            }

            if (this.forecastList != null && !this.forecastList.get(position).getWind_speed().equalsIgnoreCase("")) {
                // Wind speed keeps its first token and appends "km/h", so "8 km/h" is shown as the
                // label followed by "8km/h".
                tv_Wind.setText(context.getResources().getString(R.string.wind_speed) + this.forecastList.get(position).getWind_speed().split(" ")[0] + "km/h");
            } else {
                tv_Wind.setText("N/A");
            }
        }
        // The channel id and name are fixed strings. The channel object is built on every page
        // build, but it is registered only inside the one-time block below.
        String channelId = "UPPRDAttendance";
        // The user-visible name of the channel.
        String channelName = "Weather Forecast";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
        // The small icon is made from the launcher bitmap on every page build, although it is used
        // only when the notification is actually posted.
        smallIcon = Icon.createWithBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_attd));
        // the forecast notification is posted only once per process
        if (notificationShown == 0) {
            // The channel is registered before anything is posted to channelId, because Android 8
            // and later drop notifications whose channel does not exist.
            context.getSystemService(NotificationManager.class).createNotificationChannel(mChannel);
            // The notification uses the icon and label of the page being built at that moment,
            // taken from the shared icon and cloud_cover fields.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(IconCompat.createFromIcon(smallIcon))
                    .setContentTitle("Weather Forecast")
                    .setColor(context.getResources().getColor(R.color.red))
                    .setLargeIcon(icon)
                    .setContentText(cloud_cover);

            notification = notificationBuilder.build();
            notificationManagerCompat = NotificationManagerCompat.from(context);
            // Id 1 is fixed, so any later post with the same id would replace this notification
            // rather than add a second one.
            notificationManagerCompat.notify(1, notification);
            // The flag is set only after a successful notify call; if an earlier step throws, the
            // next page build tries again.
            notificationShown = 1;
        }

        // The share icon, PDF icon and share row are looked up on this page's root, not through
        // the shared fields, so each page's listeners attach to its own buttons.
        final ImageView IV_forShare = (ImageView) root.findViewById(R.id.ic_for_Share);
        final ImageView IV_forCastPdf = (ImageView) root.findViewById(R.id.IV_forCastPdf);
        final LinearLayout ll_for_Share = (LinearLayout) root.findViewById(R.id.ll_for_Share);
        // The field is copied into a final local so each page's handlers draw their own card. Once
        // the pager builds neighbouring pages, the field points at a different page.
        final LinearLayout ll_for_Pdf = this.ll_for_Pdf;
        // The timestamp uses day first and a 24-hour clock, is fixed to the Asia/Kolkata zone and
        // uses an English locale, so the digits stay Western whatever the device language.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", new Locale("en"));
        df.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata"));
        currentDate = df.format(new Date());
        // load SA05 details from local DB
        DataSources dataSources = new DataSources(context);
        // The data source is opened, queried and closed in that order, and the SA05 details are
        // read again on every page build.
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        dataSources.close();
        IV_forCastPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The share row is hidden while the card is drawn so its buttons stay out of the
                // image, and it is shown again right after drawing.
                ll_for_Share.setVisibility(View.INVISIBLE);
                // render the forecast card into a bitmap
                final Bitmap bitmap = Bitmap.createBitmap(ll_for_Pdf.getWidth(),
                        ll_for_Pdf.getHeight(), Bitmap.Config.ARGB_8888);

                // The bitmap takes the card's current layout size, so the card must already be
                // laid out; a zero width or height makes createBitmap throw. The shared background
                // from relativeLayout is drawn first, or plain white when there is none, so the
                // card's transparent areas are not left empty.
                Canvas c = new Canvas(bitmap);
                Drawable bgDrawable = relativeLayout.getBackground();
                if (bgDrawable != null)
                    bgDrawable.draw(c);
                else
                    c.drawColor(context.getResources().getColor(R.color.white));
                ll_for_Pdf.draw(c);
                ll_for_Share.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    // The dialog is built on the activity because it needs a window. Touches
                    // outside it and the back key are both ignored, so the confirm button is the
                    // only way to close it.
                    final SweetAlertDialog sweetAlertDialogSuccess = new SweetAlertDialog(weatherActivity);
                    sweetAlertDialogSuccess.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    sweetAlertDialogSuccess.setTitle(weatherActivity.getResources().getString(R.string.download));
                    sweetAlertDialogSuccess.setCanceledOnTouchOutside(false);
                    sweetAlertDialogSuccess.setCancelable(false);
                    sweetAlertDialogSuccess
                            .setConfirmButton(weatherActivity.getResources().getString(R.string.sucessfully), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    try {
                                        // The PDF is written only after the user confirms. The
                                        // dialog closes only when createPdf returns normally,
                                        // because dismissal follows it inside the same try block.
                                        createPdf(bitmap);
                                        sweetAlertDialog.dismissWithAnimation();
                                    } catch (Exception e) {
                                        // An exception that escapes createPdf ends here, and the
                                        // user sees no message; the dialog stays open because
                                        // dismissal was skipped.
                                        e.getMessage();
                                    }
                                }
                            });
                    sweetAlertDialogSuccess.show();
                }
            }
        });


        IV_forShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The hide, draw and show steps match the PDF handler, so the shared image has the
                // same content and size as the PDF page.
                ll_for_Share.setVisibility(View.INVISIBLE);
                // render the forecast card into a bitmap

                final Bitmap bitmap = Bitmap.createBitmap(
                        ll_for_Pdf.getWidth(),
                        ll_for_Pdf.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                Drawable bgDrawable = relativeLayout.getBackground();
                if (bgDrawable != null)
                    bgDrawable.draw(c);
                else
                    c.drawColor(context.getResources().getColor(R.color.white));
                ll_for_Pdf.draw(c);
                ll_for_Share.setVisibility(View.VISIBLE);
                if (bitmap != null) {
                    try {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        // The bitmap is compressed to JPEG at quality 100 into an in-memory
                        // stream; the media-store insert below takes the bitmap itself.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                        // requestPermissions only shows the system prompt and returns, so the
                        // insert below runs without waiting for the user's answer.
                        getAllPermissionone();
                        // insertImage stores the bitmap in the device image collection with an
                        // empty title and returns its content URI as a string, or null when the
                        // insert fails. A null makes the parse throw, and the catch below ends the
                        // handler.
                        String path = MediaStore.Images.Media.insertImage(weatherActivity.getContentResolver(), bitmap, "", null);
                        imageUri = Uri.parse(path);
                        // A plain ACTION_SEND carries a text extra and the image stream. The type
                        // "image/jpeg" decides which receiving apps match.
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, "Weather Forecast");
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        intent.setType("image/jpeg");
                        // verify the intent will resolve to at least one activity
                        PackageManager packageManager = weatherActivity.getPackageManager();
                        // The chooser is started only if at least one activity can handle the
                        // intent; otherwise the tap does nothing visible.
                        if (null != intent.resolveActivity(packageManager)) {
                            weatherActivity.startActivity(Intent.createChooser(intent, "Share file"));
                        }
                    } catch (Exception e) {
                        // Failures from the insert, the parse or the launch end here with no
                        // message to the user.
                        e.getMessage();
                    }
                }
            }
        });
        ((ViewPager) container).addView(root, 0);
        // The root is added at index 0 and returned as the page key that isViewFromObject and
        // destroyItem receive later.
        return root;
    }
    /**
     * Checks six fixed permissions and requests only the ones not yet granted, all in one system
     * prompt. When every permission is already granted, nothing is requested.
     */
    private void getAllPermissionone() {
        int i;
        // The array starts empty and is replaced only when at least one permission is missing.
        String[] permissions_arr = {};
        java.util.List<String> permissions = new java.util.ArrayList<>();
        java.util.List<String> permissions_not_granted = new java.util.ArrayList<>();
        permissions_not_granted.clear();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.RECORD_AUDIO);

        // Each permission is checked against PERMISSION_GRANTED in list order. For example, if
        // only CAMERA and RECORD_AUDIO are missing, the request array becomes those two, in that
        // order.
        for (i = 0; i < permissions.size(); i++) {
            if (ActivityCompat.checkSelfPermission(context,
                    permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                permissions_not_granted.add(permissions.get(i));
            }
        }

        if (permissions_not_granted.size() > 0) {
            permissions_arr = new String[permissions_not_granted.size()];
            for (i = 0; i < permissions_not_granted.size(); i++) {
                permissions_arr[i] = permissions_not_granted.get(i);
            }
            // The request goes through the activity, so its permission-result callback receives
            // the answer with request code 102.
            ActivityCompat.requestPermissions(weatherActivity,
                    permissions_arr, 102);

        }
    }

    /**
     * Points the shared view fields at the widgets inside the given root. ll_for_Pdf is bound to
     * the ll_ForimageView card, which is the view both buttons draw into a bitmap.
     */
    private void FindViewByIds(View root) {
        tv_Wind = root.findViewById(R.id.tv_Wind);
        Weather_Date = root.findViewById(R.id.Weather_Date);
        Weather_RainMM = root.findViewById(R.id.Weather_RainMM);
        Weather_Type = root.findViewById(R.id.Weather_Type);
        Weather_MinTemp = root.findViewById(R.id.Weather_MinTemp);
        Weather_MaxTemp = root.findViewById(R.id.Weather_MaxTemp);
        Weather_Humidity = root.findViewById(R.id.Weather_Humidity);
        tv_Location = root.findViewById(R.id.tv_Location);
        IV_forCastImage = root.findViewById(R.id.IV_forCastImage);
        ll_for_Pdf = root.findViewById(R.id.ll_ForimageView);
    }


    /**
     * Removes the same root that instantiateItem added; the pager hands back that view as the
     * object key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    /**
     * Writes the bitmap as a one-page PDF into the public Downloads folder and reports the outcome
     * in a toast.
     */
    private void createPdf(Bitmap bitmap) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        weatherActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;

        PdfDocument document = new PdfDocument();
        // create a page description sized to the bitmap
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                bitmap.getHeight(), 1).create();
        // start a page
        PdfDocument.Page page = document.startPage(pageInfo);
        android.graphics.Canvas canvas = page.getCanvas();
        Paint mPaint = new Paint();
        // The page is painted white first, so transparent pixels in the bitmap come out white in
        // the PDF.
        mPaint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(mPaint);
        // Scaling to the bitmap's own width and height produces a copy of the same size, drawn at
        // the top-left corner.
        Bitmap scalebmp = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        mPaint.setColor(Color.BLUE);
        canvas.drawBitmap(scalebmp, 0, 0, null);
        // The page must be finished before writeTo, because the document writes only finished
        // pages.
        document.finishPage(page);
        // The file name is "Weather" plus the current epoch milliseconds plus ".pdf", so each save
        // creates a new file instead of overwriting an earlier one.
        String targetPdf = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Weather" + System.currentTimeMillis() + ".pdf";
        File filePath = new File(targetPdf);
        try {
            getAllPermissionone();
            // try-with-resources closes the stream even when writeTo throws. An IOException goes
            // to the catch, which shows its message in a toast.
            try (FileOutputStream outputStream = new FileOutputStream(filePath)) {
                document.writeTo(outputStream);
            }
            // The success toast appears only after the whole document has been written and the
            // stream closed.
            Toast.makeText(context, "Pdf Downloaded Successfully", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.getMessage();
            Toast.makeText(context, "Something wrong: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        // close the document
        document.close();
    }
}
