/*
 * Shows the gram panchayat list that the server returns for the logged-in user's person and post
 * ids, and keeps a local copy in the G06 table through DataSources. On create, the user record is
 * loaded from local storage. When a connection is available, the list is fetched with Retrofit,
 * the table is rewritten from the response, and the screen is redrawn from that table. Offline, or
 * after a failed request, the stored copy is shown instead. A refresh button repeats the fetch,
 * back asks for confirmation before finishing, and a help button plays a bundled video in a
 * dialog.
 */
package com.zennelio.samajkalyanup.VBDO;

import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.VBDO.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GPSelectedByVDOActivity extends AppCompatActivity {

    RecyclerView rv_ForSelectedGP;
    LinearLayout ll_dataNotFound;
    User Sa05details;
    AdapterForSelectedGPByVDOList adapter;
    AppCompatButton btn_ForRefreshGPList;
    AppCompatButton btnForVideoManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gpselected_by_vdo);

        // Same padding logic as other screens: the top padding is set to the action bar height and
        // the bottom padding follows the navigation bar inset, but only when the release's leading
        // number is above 14.
        if (Integer.parseInt(Build.VERSION.RELEASE.split("\\.")[0]) > 14) {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                int[] textSizeAttr = new int[]{android.R.attr.actionBarSize};
                int indexOfAttrTextSize = 0;
                TypedArray a = obtainStyledAttributes(tv.resourceId, textSizeAttr);
                int actionBarSize = a.getDimensionPixelSize(indexOfAttrTextSize, -1);
                a.recycle();
                LinearLayoutCompat root = findViewById(R.id.rootLayout);
                root.setPadding(0, actionBarSize, 0, 0);
            }
            findViewById(R.id.rootLayout).setOnApplyWindowInsetsListener((v, insets) -> {
                // Pad the bottom by the system window inset (navigation bar height).
                int height = insets.getSystemWindowInsetBottom();
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), height);
                // Consume the insets.
                return insets.consumeSystemWindowInsets();
            });
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(GPSelectedByVDOActivity.this, R.drawable.action_bar_drawable));

        rv_ForSelectedGP = (RecyclerView) findViewById(R.id.rv_ForSelectedGP);
        ll_dataNotFound = (LinearLayout) findViewById(R.id.ll_dataNotFound);
        btn_ForRefreshGPList = (AppCompatButton) findViewById(R.id.btn_ForRefreshGPList);
        btnForVideoManual = (AppCompatButton) findViewById(R.id.btnForVideoManual);
        getSupportActionBar().setTitle("मैप पर बॉउंड्री बनाये");

        // Shows the help button and starts the rotate animation on it; tapping it opens the video
        // dialog.
        btnForVideoManual.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(GPSelectedByVDOActivity.this, R.anim.animation_rotate);
        btnForVideoManual.setAnimation(animation);

        // Back and the Up arrow (through onBackPressed) both open the exit confirmation instead of
        // closing the screen directly.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                AlertForFinish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        btnForVideoManual.setOnClickListener(v -> showVideoDialog());

        // The user record supplies the person and post ids for the request and the district and
        // block values used later. It must be loaded before either branch below runs.
        DataSources dataSources = new DataSources(this);
        dataSources.open();
        Sa05details = dataSources.getSA05Details();
        dataSources.close();

        // Online: fetch from the server, which then redraws from the refreshed local table.
        // Offline: draw straight from whatever panchayats were stored earlier.
        if (AndroidUtils.checkYourMobileDataConnection(GPSelectedByVDOActivity.this)) {
            getPanchayatListForBDO(String.valueOf(Sa05details.getPerson_Id()), String.valueOf(Sa05details.getPost_Id()));
        } else {
            ForCallAdapterData();
        }

        // Refresh repeats the server fetch. Unlike onCreate, it does not fall back to the stored
        // list when offline; it only shows the no-internet toast.
        btn_ForRefreshGPList.setOnClickListener(v -> {
            if (AndroidUtils.checkYourMobileDataConnection(GPSelectedByVDOActivity.this)) {
                getPanchayatListForBDO(String.valueOf(Sa05details.getPerson_Id()), String.valueOf(Sa05details.getPost_Id()));
            } else {
                CustomToastUtils.customToastWithImageView(this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
            }
        });
    }

    /**
     * Always reads from the local table, never directly from a server response, so the list shown
     * is whatever was last saved. A null or empty result shows the not-found layout and hides the
     * list.
     */
    private void ForCallAdapterData() {
        DataSources dataSources = new DataSources(GPSelectedByVDOActivity.this);
        dataSources.open();
        List<G06_GramPanchayat> panchayatList = dataSources.getList_tbl_G06_GramPanchayatForVDO();
        dataSources.close();

        if (panchayatList != null && !panchayatList.isEmpty()) {
            rv_ForSelectedGP.setVisibility(View.VISIBLE);
            ll_dataNotFound.setVisibility(View.GONE);

            String BlockName = Sa05details.getBlock_Name();
            String distName = Sa05details.getDistrict_Name();

            // The adapter is only built when both the user's block and district names are
            // non-empty. Otherwise the list is made visible but keeps any adapter it already had.
            if (BlockName != null && !BlockName.isEmpty() && distName != null && !distName.isEmpty()) {
                adapter = new AdapterForSelectedGPByVDOList(
                        GPSelectedByVDOActivity.this,
                        panchayatList,
                        BlockName,
                        distName
                );
                rv_ForSelectedGP.setLayoutManager(new LinearLayoutManager(GPSelectedByVDOActivity.this));
                rv_ForSelectedGP.setHasFixedSize(false);
                rv_ForSelectedGP.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            rv_ForSelectedGP.setVisibility(View.GONE);
            ll_dataNotFound.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a non-cancellable progress dialog, then enqueues the Retrofit call. Retrofit on
     * Android delivers both callbacks on the main thread, so the dialog and views are touched
     * directly inside them.
     */
    private void getPanchayatListForBDO(String PersonId, String PostId) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(GPSelectedByVDOActivity.this);
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        RetrofitInterface getData = ApiClass.getClient().create(RetrofitInterface.class);
        Call<List<G06_GramPanchayat>> call = getData.getPanchayatListForVDO(PersonId, PostId);

        call.enqueue(new Callback<List<G06_GramPanchayat>>() {
            @Override
            public void onResponse(Call<List<G06_GramPanchayat>> call, Response<List<G06_GramPanchayat>> response) {
                // Success needs HTTP 200 and a non-null body. Any other code dismisses the dialog
                // and shows a toast with that code, without redrawing from the stored list.
                if (response.code() == 200 && response.body() != null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Log.d("onResponse:", String.valueOf(response));

                    List<G06_GramPanchayat> panchayatList = response.body();

                    // An empty list from the server leaves both the local table and the displayed
                    // list untouched.
                    if (panchayatList != null && !panchayatList.isEmpty()) {
                        DataSources dataSources = new DataSources(GPSelectedByVDOActivity.this);
                        dataSources.open();
                        // The table is cleared first so that it holds only this response; for
                        // example, a 3-item response replaces a 5-row table with 3 rows.
                        dataSources.delete_tbl_G06_GramPanchayat(); // Clear previous data
                        for (int i = 0; i < panchayatList.size(); i++) {
                            // Each server item is given the logged-in user's district id and block
                            // id (block converted to a String) before it is inserted.
                            panchayatList.get(i).setG04_District_Id(Sa05details.getDistrict_Id());
                            panchayatList.get(i).setBlock_Id(String.valueOf(Sa05details.getBlock_Id()));
                            dataSources.insertPanchayatList_tbl_G06_GramPanchayat(panchayatList.get(i));
                        }
                        dataSources.close();

                        // Redraws from the table that was just written, so the screen and the
                        // stored copy match.
                        ForCallAdapterData(); // Refresh the list after inserting new data
                    }
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(GPSelectedByVDOActivity.this, "पंचायत नहीं मिली : " + response.code(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<G06_GramPanchayat>> call, Throwable t) {
                // On a network failure the dialog is dismissed and the previously stored list is
                // shown, so an offline-like failure still displays the cached data.
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
                Toast.makeText(GPSelectedByVDOActivity.this, "पंचायत नहीं मिली", Toast.LENGTH_SHORT).show();
                ForCallAdapterData();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. "No" only dismisses the dialog, and
     * "Yes" finishes the activity.
     */
    private void AlertForFinish() {
        SweetAlertDialog sd = new SweetAlertDialog(GPSelectedByVDOActivity.this);
        sd.setCancelable(false);
        sd.setCanceledOnTouchOutside(false);
        sd.setTitleText("क्या आप इस पेज से बाहर जाना चाहते हैं ?");
        sd.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        sd.show();
        sd.setCancelButton(GPSelectedByVDOActivity.this.getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
        sd.setConfirmButton(GPSelectedByVDOActivity.this.getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Plays the bundled gisdraw.mp4 asset inside a dialog. A new MediaPlayer is created for each
     * dialog and lives only as long as that dialog.
     */
    private void showVideoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // This hides the title bar
        dialog.setContentView(R.layout.dialog_video_player);
        // Because the dialog is not cancellable, only the close button can dismiss it, and that is
        // also the only place the player is released.
        dialog.setCancelable(false);

        SurfaceView surfaceView = dialog.findViewById(R.id.surfaceView);
        AppCompatButton btnClose = dialog.findViewById(R.id.btnCloseDialog);

        SurfaceHolder holder = surfaceView.getHolder();
        MediaPlayer mediaPlayer = new MediaPlayer();

        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                try {
                    mediaPlayer.reset();
                    // try-with-resources closes the asset descriptor as soon as the data source
                    // has been set.
                    try (AssetFileDescriptor afd = getAssets().openFd("gisdraw.mp4")) {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                    mediaPlayer.setDisplay(surfaceHolder);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {}

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {}
        });

        // Dismisses the dialog, then stops and releases the player. After release the player
        // cannot be reused, so the next dialog creates a new one.
        btnClose.setOnClickListener(v -> {
            dialog.dismiss();
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
            }
        });

        dialog.show();
    }

}
