/*
 * Lists the gram panchayats stored locally as checked for the block-level user, lets the user
 * search them, and refreshes them from the server. onCreate reads the user record and the checked
 * panchayat rows through DataSources. It binds them to AdapterForSelectedGPListBlockLevel, or
 * shows a not-found panel when there are none. The refresh button calls getPanchayatListForSachiv,
 * which fetches the list asynchronously, replaces the local panchayat table, reloads it from the
 * database and binds a new adapter. The options menu opens a dialog that plays a bundled video,
 * and both back paths go through a confirmation dialog that returns to
 * BlockGPDashboardPageActivity.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.GIS_DrawWork.AdapterForSelectedGPListBlockLevel;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.ApiClass;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.RetrofitWork.RetrofitInterface;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.SachivLoginWork.Entity.G06_GramPanchayat;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import com.zennelio.samajkalyanup.utility.CustomToastUtils;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements Filterable with its own filter, which rebuilds gramPanchayatList from fullList and
 * then notifies the current adapter.
 */
public class GPSelectedByBlockLevelActivity extends AppCompatActivity implements Filterable {
     RecyclerView rv_ForSelectedGP;
     LinearLayout ll_dataNotFound;
     AppCompatButton btn_ForRefreshGPList;
     Bundle bundle;
     /**
      * Read from the launching intent's extras under the key "ForBackGP"; it stays null when no
      * extras were passed.
      */
     String ForBackGP;
     SearchView searchViewGP;
     /**
      * This is the same list object handed to the adapter in onCreate, so the activity filter
      * refills it in place rather than replacing it, and the adapter sees the change after
      * notifyDataSetChanged.
      */
     List<G06_GramPanchayat> gramPanchayatList ;
     /**
      * Source list that the activity's own filter scans; its contents are copied into
      * gramPanchayatList on each filter pass.
      */
     List<G06_GramPanchayat> fullList ;
     AdapterForSelectedGPListBlockLevel adapter;
     // Entities
     User Sa05details=null; // Sachiv Details
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gpselected_by_block_level);

        try {
            // Only on API 34 and above, the root layout gets a top padding equal to the theme's
            // action bar height, so the content starts below the action bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                TypedValue typedValue = new TypedValue();
                if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
                    int[] actionBarSizeAttr = new int[]{android.R.attr.actionBarSize};
                    TypedArray a = obtainStyledAttributes(typedValue.resourceId, actionBarSizeAttr);
                    // Falls back to -1 when the resolved style has no dimension at index 0 of
                    // actionBarSizeAttr.
                    int actionBarHeight = a.getDimensionPixelSize(0, -1);
                    a.recycle();
                    LinearLayoutCompat rootLayout1 = findViewById(R.id.rootLayout);
                    rootLayout1.setPadding(0, actionBarHeight, 0, 0);
                }

                View view = findViewById(R.id.rootLayout);
                // Each time insets are applied, only the bottom padding is replaced with the
                // system bottom inset, while the top padding set above is kept. The insets are
                // then consumed, so child views do not receive them.
                view.setOnApplyWindowInsetsListener((view1, windowInsets) -> {
                    int bottomInset = windowInsets.getSystemWindowInsetBottom();
                    view1.setPadding(view1.getPaddingLeft(), view1.getPaddingTop(), view1.getPaddingRight(), bottomInset);
                    return windowInsets.consumeSystemWindowInsets();
                });
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.panchayat_list));
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_drawable));

        // Find object
        rv_ForSelectedGP = (RecyclerView) findViewById(R.id.rv_ForSelectedGP);
        ll_dataNotFound=(LinearLayout) findViewById(R.id.ll_dataNotFound);
        btn_ForRefreshGPList=(AppCompatButton) findViewById(R.id.btn_ForRefreshGPList);
        searchViewGP=(SearchView) findViewById(R.id.searchViewGP);
        bundle=getIntent().getExtras();
        if(bundle!=null){
            ForBackGP=bundle.getString("ForBackGP");
        }
        // The database is opened, both reads are done, and it is closed before any view work, so
        // no connection stays open while the screen is shown.
        DataSources dataSources=new DataSources(this);
        dataSources.open();
        Sa05details=dataSources.getSA05Details(); // Sachiv(Block User) Details
        gramPanchayatList=dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue(); // Bind only that GP Which is existing in BLOCK , Check in Check Box TRUE
        dataSources.close();
        // A null or empty result shows the not-found panel instead of the list.
        if(gramPanchayatList!=null && gramPanchayatList.size()>0){
            rv_ForSelectedGP.setVisibility(View.VISIBLE);
            ll_dataNotFound.setVisibility(View.GONE);

            // The adapter is built only when both the block name and the district name are
            // non-empty. Otherwise the list is shown without an adapter, and the search listener
            // does nothing because adapter stays null.
            if(Sa05details!=null && Sa05details.getBlock_Name()!=null && !Sa05details.getBlock_Name().equalsIgnoreCase("") && Sa05details.getDistrict_Name()!=null && !Sa05details.getDistrict_Name().equalsIgnoreCase("")) {
                adapter = new AdapterForSelectedGPListBlockLevel(GPSelectedByBlockLevelActivity.this, gramPanchayatList, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name());
                rv_ForSelectedGP.setLayoutManager(new LinearLayoutManager(GPSelectedByBlockLevelActivity.this));
                rv_ForSelectedGP.setHasFixedSize(false);
                rv_ForSelectedGP.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        else {// Panchayat Not Found
            rv_ForSelectedGP.setVisibility(View.GONE);
            ll_dataNotFound.setVisibility(View.VISIBLE);
        }
        searchViewGP.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Each change in the query text re-runs the filter of the list shown, if any, and
                // an empty query brings back the full list.
                if (adapter != null) adapter.getFilter().filter(s);
                return true;
            }
        });
        btn_ForRefreshGPList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network call is made only when a mobile data connection is reported;
                // otherwise a toast with the no-internet image is shown and nothing else changes.
                if (AndroidUtils.checkYourMobileDataConnection(GPSelectedByBlockLevelActivity.this)) {
                    getPanchayatListForSachiv(String.valueOf(Sa05details.getBlock_Id()), String.valueOf(Sa05details.getPerson_Id())); // For Get Check Box Checked Panchayat
                }
                else {
                    CustomToastUtils.customToastWithImageView(GPSelectedByBlockLevelActivity.this, R.drawable.ic_internet_connection_not_found, getResources().getString(R.string.no_internet_connectivity));
                }
            }
        });
    }
    /**
     * This function is for getPanchayatListForSachiv for Checking Check Box
     **/
    private void getPanchayatListForSachiv(String block_id, String person_id) {
        /**CALL WEB API FOR GETTING PANCHAYAT LIST **/
        final SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(GPSelectedByBlockLevelActivity.this);
        // A non-cancelable progress dialog blocks the screen until onResponse or onFailure
        // dismisses it.
        sweetAlertDialog.setTitleText(getResources().getString(R.string.please_wait));
        sweetAlertDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.setCanceledOnTouchOutside(false);
        sweetAlertDialog.show();

        // The static server URLs on CallWebApi are set just before the Retrofit client is obtained
        // from ApiClass.
        CallWebApi.urlForFile = CallWebApi.server("https://attendance.example/");
        CallWebApi.url = CallWebApi.server("https://attendance.example/api/");

        RetrofitInterface request = ApiClass.getClient().create(RetrofitInterface.class);

        // Block id and person id are sent as strings, converted from the user record by the
        // caller.
        Call<List<G06_GramPanchayat>> listCall = request.getPanchayatListForBlock(block_id, person_id);
        listCall.enqueue(new Callback<List<G06_GramPanchayat>>() {
            @Override
            public void onResponse(Call<List<G06_GramPanchayat>> call, Response<List<G06_GramPanchayat>> response) {
                // Any status other than 200, or a missing body, dismisses the dialog and shows the
                // code (for example "Error : 500"). The local table and the list are left
                // untouched.
                if (response.code() != 200 || response.body() == null) {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    Toast.makeText(GPSelectedByBlockLevelActivity.this, "Error : " + response.code(), Toast.LENGTH_SHORT).show();
                } else {
                    if (sweetAlertDialog != null) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                    List<G06_GramPanchayat> listOfPanchayat = response.body();
                    // An empty list from the server only dismisses the dialog; the stored
                    // panchayats and the visible list stay as they were.
                    if (listOfPanchayat != null && !listOfPanchayat.isEmpty()) {
                        DataSources dataSources = new DataSources(GPSelectedByBlockLevelActivity.this);
                        dataSources.open();
                        // All existing rows are deleted before any insert, so a refresh replaces
                        // the table instead of appending to it. If no returned entry qualifies
                        // below, the table ends up empty.
                        dataSources.delete_tbl_G06_GramPanchayat(); // (REFRESH IS GOOD OPTION)FOR AVOID  DUPLICATE DATA
                        for (int i = 0; i < listOfPanchayat.size(); i++) {
                            // Only entries whose IsSelected is non-null are stored. Each one is
                            // marked checked "true" and stamped with the user's district and block
                            // ids, so the checked-only query below returns it. For example, if 5
                            // entries are returned and 3 have IsSelected set, 3 rows are stored.
                            if (listOfPanchayat.get(i).getIsSelected() != null) {
                                listOfPanchayat.get(i).setIsGPChecked("true");
                                listOfPanchayat.get(i).setG04_District_Id(Sa05details.getDistrict_Id());
                                listOfPanchayat.get(i).setBlock_Id(String.valueOf(Sa05details.getBlock_Id()));

                                // Insert Block GP
                                dataSources.insertPanchayatList_tbl_G06_GramPanchayat(listOfPanchayat.get(i));
                            }
                        }

                        // The list is read back from the database rather than taken from the
                        // response, so the screen matches exactly what was saved.
                        List<G06_GramPanchayat> listOfPanchayatFromDB = dataSources.getList_tbl_G06_GramPanchayatIsCheckedTrue(); // Get Alread added Block and GP Details
                        dataSources.close();
                        if (!listOfPanchayatFromDB.isEmpty()) {
                            rv_ForSelectedGP.setVisibility(View.VISIBLE);
                            ll_dataNotFound.setVisibility(View.GONE);

                            // Same rule as onCreate: TextUtils.isEmpty treats both null and "" as
                            // missing, and no adapter is built without both names.
                            if (Sa05details!=null && !TextUtils.isEmpty(Sa05details.getBlock_Name()) && !TextUtils.isEmpty(Sa05details.getDistrict_Name())) {
                                // A new adapter replaces the old one. The search listener reads
                                // the adapter field at call time, so later queries go to this
                                // adapter.
                                adapter = new AdapterForSelectedGPListBlockLevel(GPSelectedByBlockLevelActivity.this, listOfPanchayatFromDB, Sa05details.getBlock_Name(), Sa05details.getDistrict_Name());
                                rv_ForSelectedGP.setLayoutManager(new LinearLayoutManager(GPSelectedByBlockLevelActivity.this));
                                rv_ForSelectedGP.setHasFixedSize(false);
                                rv_ForSelectedGP.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                        }
                        else {
                            rv_ForSelectedGP.setVisibility(View.GONE);
                            ll_dataNotFound.setVisibility(View.VISIBLE);
                            // Shows the number of panchayats read back, using 0 when the list is
                            // null.
                            Toast.makeText(GPSelectedByBlockLevelActivity.this, "पंचायत नहीं मिली : " + (listOfPanchayatFromDB == null ? 0 : listOfPanchayatFromDB.size()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<G06_GramPanchayat>> call, Throwable t) {
                if (sweetAlertDialog != null) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            }
        });
    }
    /**
     * This function is for getting user manual
     *
     * @param menu
     * @return boolean
     **/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.usermanual_menu, menu);
        MenuItem item=menu.findItem(R.id.action_UserManual);
        if(item!=null){
            // Inflate your custom layout with animation
            View actionView = LayoutInflater.from(this).inflate(R.layout.custom_menu_item_new, null);
            TextView textView = actionView.findViewById(R.id.customMenuItem);
            textView.setText(R.string.nav_user_manual);
            Animation blinkAnimation = AnimationUtils.loadAnimation(this, R.anim.textblinking); // Load your animation XML file
            textView.startAnimation(blinkAnimation); // Start the animation
            // Set an OnClickListener to show the user manual video
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideoDialog();
                }
            });
            item.setActionView(actionView);
            // SHOW_AS_ACTION_ALWAYS keeps the blinking item in the action bar instead of the
            // overflow menu.
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }
    /**
     * This function is for show video dilog
     **/
    private void showVideoDialog() {
        // Create a dialog
        final Dialog dialog = new Dialog(this);
        // The dialog cannot be dismissed by back or an outside touch; only the close button ends
        // it, and that button also releases the player.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_video_player);
        dialog.setCancelable(false);

        // Find the views
        final SurfaceView surfaceView = dialog.findViewById(R.id.surfaceView);
        final AppCompatButton btnCloseDialog = dialog.findViewById(R.id.btnCloseDialog);

        // Set up the SurfaceHolder to hold the surface for the video
        SurfaceHolder surfaceHolder = surfaceView.getHolder();


        // Initialize the MediaPlayer
        final MediaPlayer mediaPlayer = new MediaPlayer();

        // Set the dataSource using an AssetFileDescriptor
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            // Playback starts only once the surface exists, because the player needs a valid
            // display holder before prepare and start.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // reset returns the player to the idle state, which setDataSource requires if
                    // this callback runs again for a recreated surface.
                    mediaPlayer.reset();
                    // try-with-resources closes the descriptor after setDataSource. The start
                    // offset and length select the asset's bytes within the file the descriptor
                    // points to.
                    try (AssetFileDescriptor afd = getAssets().openFd("gisdraw.mp4")) {
                        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                    mediaPlayer.setDisplay(holder);
                    // prepare is synchronous on the UI thread. Any failure here is only printed,
                    // leaving the dialog open with an empty surface.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // No changes needed
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // No changes needed
            }
        });

        // Set click listener for the close button in the dialog
        btnCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the player is stopped and released, after
                // which this MediaPlayer instance cannot be reused.
                dialog.dismiss();
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                }
            }


        });

        // Show the dialog
        dialog.show();
    }

    /**
     * This function is for click event on ActtionBar Back Button Event
     *
     * @param item
     * @return boolean
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's up arrow is routed to onBackPressed, so both back paths show the
            // same exit confirmation.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // The superclass is still called after handling home, so its own menu handling runs for
        // every item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * this function is use for click event
     **/
    @Override
    public void onBackPressed() {
        // Overrides the default back action, so the activity finishes only through the confirm
        // button of AlertForFinish.
        AlertForFinish();
    }

    /**
     * This function is for finish
     **/
    private void AlertForFinish() {
        final SweetAlertDialog alert = new SweetAlertDialog(GPSelectedByBlockLevelActivity.this);
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        alert.setTitleText("क्या आप पेज से बाहर जाना चाहते हैं ?");
        // Buttons are attached after show(); the dialog cannot be cancelled by touch or back, so
        // the user must pick one of them.
        alert.changeAlertType(SweetAlertDialog.WARNING_TYPE);
        alert.show();
        alert.setCancelButton("" + getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // "No" only closes the dialog and keeps the user on this screen.
                if (alert != null) {
                    alert.dismissWithAnimation();
                }
            }
        });
        alert.setConfirmButton("" + getResources().getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // NEW_TASK with CLEAR_TOP means that if the dashboard is already in the task, the
                // activities above it are removed. This activity then finishes itself so it is not
                // left behind.
                Intent intent = new Intent(GPSelectedByBlockLevelActivity.this, BlockGPDashboardPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
    @Override
    public Filter getFilter() {
        // Returns the activity's own filter; the search listener in onCreate calls the adapter's
        // getFilter instead.
        return filter;
    }
    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<G06_GramPanchayat> filteredList = new ArrayList<>();
            // A null or empty query copies every entry of fullList.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(fullList);
            } else {
                // The query is lowercased and trimmed, then matched as a substring of each
                // lowercased name. For example, " Nag " becomes "nag" and matches "Nagla". Entries
                // with a null name are skipped.
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (G06_GramPanchayat grampanchayat : fullList) {
                    if (grampanchayat.getPanchayat_Name()!=null) {
                        if (grampanchayat.getPanchayat_Name().toLowerCase().contains(filterPattern)) {
                            filteredList.add(grampanchayat);
                        }
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults clears and refills the list the adapter holds, so the change is seen
            // only after notifyDataSetChanged on the current adapter.
            gramPanchayatList.clear();
            gramPanchayatList.addAll((List) results.values);
            adapter.notifyDataSetChanged();
        }
    };
}
