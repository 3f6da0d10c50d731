/*
 * Shows the library members of the signed-in trainee's school, narrowed first by section and then
 * by class. onCreate reads the trainee from the local database to get the office id and school
 * name, then requests the school's sections. Picking a section requests its classes, and picking a
 * class requests the members and lists them in the RecyclerView. Each request shows a progress
 * dialog the user cannot cancel, copies the saved API URL into CallWebApi.url, and fills a
 * spinner's labels plus a map from each shown name to its id. Index 0 of each spinner is a
 * placeholder label that starts no request.
 */
package com.zennelio.samajkalyanup.Library;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Library.Adapter.AdapterForLibraryMember;
import com.zennelio.samajkalyanup.Library.Entity.LibraryMember;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.webApi.CallWebApi;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryMemberActivity extends AppCompatActivity {

    TextInputEditText ed_SchoolName;
    Spinner sp_forSchoolSection,sp_forSchoolClass;
    RecyclerView rv_LibraryMember;
    LinearLayout ll_rvMember;

    /**
     * Latest member reply; the adapter is built straight from this list.
     */
    List<LibraryMember> libraryMemberList;

    List<ListOfOrgUnitSections> listOfOrgUnitSections;
    List<lstClass> lstClasses;
    Trainee trainee;
    /**
     * Starts empty and is set only from a stored trainee; it is sent with the section, class and
     * member requests.
     */
    String officeId = "";
    /**
     * Filled by getAppVersion in onCreate and sent as the first argument of the member request.
     */
    String versionName = "";

    /**
     * Section spinner labels: index 0 is the placeholder, and index i + 1 holds the name of
     * section i from the reply.
     */
    private String[] arrOrgUnitSections;
    /**
     * Maps each shown section name to its id, so the listeners can turn the selected label back
     * into an id. Two sections with the same name keep only the id put last.
     */
    private HashMap<String, String> OrgUnitSections = new HashMap<>();

    /**
     * Class spinner labels, laid out like arrOrgUnitSections.
     */
    private String[] arrClasses;
    /**
     * Maps each shown class name to its id; with duplicate names the last id wins.
     */
    private HashMap<String, String> Classes = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_member);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("पुस्तकालय सदस्य");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }

        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));

        findViewByIds();
        // Runs before any request so versionName is already set when the member lookup needs it.
        getAppVersion();

        // The trainee is read once and the database is closed before any network call starts.
        DataSources ds = new DataSources(this);
        ds.open();
        trainee = ds.getTraineeDetails();
        ds.close();

        if (trainee != null) {
            officeId = trainee.getOffice_ID().toString();
            ed_SchoolName.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
            ed_SchoolName.setEnabled(false);
        }

        // officeId defaults to an empty string rather than null, so the section request goes out
        // even when no trainee is stored.
        if (officeId != null) {
            getSchoolSection(officeId);
        }


        // Listeners are attached while the section request is still running; the section spinner
        // gets no adapter until the reply arrives.
        clickListeners();

    }// EOF of the onCreate

    /**
     * Fetches the sections for the office and builds the section spinner and the OrgUnitSections
     * map. A failed, empty or non-200 reply leaves both as they were.
     */
    private void getSchoolSection(String OfficeId) {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        // Reads the base URL saved under "URL" in the "ApiURL" preferences; it is null if none was
        // ever saved.
        CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);

        Call<List<ListOfOrgUnitSections>> call = ApiClass.getClient(this).create(RetrofitInterface.class).getSchoolSection(OfficeId);
        call.enqueue(new Callback<List<ListOfOrgUnitSections>>() {
            @Override
            public void onResponse(Call<List<ListOfOrgUnitSections>> call, Response<List<ListOfOrgUnitSections>> response) {
                // The dialog is closed for any reply, including error codes, before the body is
                // checked.
                if (pd.isShowing())
                {
                    pd.dismissWithAnimation();
                }

                if (response.body() != null && response.code() == 200)
                {
                    listOfOrgUnitSections = response.body();

                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0)
                    {
                        // The map is emptied or replaced so that names from an earlier reply
                        // cannot resolve to stale ids.
                        if (OrgUnitSections != null && OrgUnitSections.size() > 0)
                        {
                            OrgUnitSections.clear();
                        }
                        else
                        {
                            OrgUnitSections = new HashMap<>();
                        }

                        // One extra slot for the placeholder: a reply of 3 sections gives an array
                        // of 4, with the placeholder at 0 and the names at 1 to 3.
                        arrOrgUnitSections = new String[listOfOrgUnitSections.size() + 1];
                        arrOrgUnitSections[0] = getResources().getString(R.string.select);

                        for (int i = 0; i < listOfOrgUnitSections.size(); i++) {
                            arrOrgUnitSections[i + 1] = listOfOrgUnitSections.get(i).getOrgUnitSection_Name();
                            OrgUnitSections.put(listOfOrgUnitSections.get(i).getOrgUnitSection_Name(), listOfOrgUnitSections.get(i).getOrgUnitSection_Id());
                        }

                        ArrayAdapter adapter = new ArrayAdapter<>(LibraryMemberActivity.this,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSections);
                        sp_forSchoolSection.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ListOfOrgUnitSections>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }// EOF of the getSchoolSection Webservice

    private void clickListeners() {


        // On any section change, the class spinner goes back to its placeholder and the member
        // list is hidden, so members from the old section are not shown under the new one.
        sp_forSchoolSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                sp_forSchoolClass.setSelection(0);
                ll_rvMember.setVisibility(View.GONE);

                // Position 0 is the placeholder label, which has no id in the map.
                if (sp_forSchoolSection.getSelectedItemPosition() != 0) {

                    // Turns the selected label back into its id through OrgUnitSections.
                    String sectionId = OrgUnitSections.get(sp_forSchoolSection.getSelectedItem().toString());

                    getClassData(sectionId, officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        sp_forSchoolClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the placeholder. The section id is looked up again from the
                // section spinner's current label rather than cached.
                if (sp_forSchoolClass.getSelectedItemPosition() != 0) {
                    getGetLibraryMemberData(versionName, OrgUnitSections.get(sp_forSchoolSection.getSelectedItem().toString()), Classes.get(sp_forSchoolClass.getSelectedItem().toString()), officeId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Fetches the members for the chosen section and class and shows them. An empty list hides the
     * container, while a failed or non-200 reply leaves the view as it was.
     */
    private void getGetLibraryMemberData(String VersionName, String OrgUnitSectionId, String ClassId, String OfficeId) {

        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);

        Call<List<LibraryMember>> call = ApiClass.getClient(this).create(RetrofitInterface.class).getLibraryMemberData(VersionName,OrgUnitSectionId, ClassId, OfficeId);
        call.enqueue(new Callback<List<LibraryMember>>() {
            @Override
            public void onResponse(Call<List<LibraryMember>> call, Response<List<LibraryMember>> response) {
                if (pd.isShowing())
                {
                    pd.dismissWithAnimation();
                }

                // A null body or a non-200 code changes nothing; the container stays hidden from
                // the last section change.
                if (response.body() != null && response.code() == 200){

                    libraryMemberList = response.body();
                    if (libraryMemberList != null && libraryMemberList.size() > 0){
                        ll_rvMember.setVisibility(View.VISIBLE);

                        AdapterForLibraryMember adapterForLibraryMember = new AdapterForLibraryMember(LibraryMemberActivity.this, libraryMemberList);
                        // A new layout manager and adapter are set on each reply, which replaces
                        // any earlier list.
                        rv_LibraryMember.setLayoutManager(new LinearLayoutManager(LibraryMemberActivity.this));
                        rv_LibraryMember.setHasFixedSize(true);
                        rv_LibraryMember.setAdapter(adapterForLibraryMember);

                    }else {
                        ll_rvMember.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onFailure(Call<List<LibraryMember>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });


    }

    /**
     * Loads the classes of the chosen section into sp_forSchoolClass. An empty, failed or non-200
     * response leaves only the placeholder label and an empty map.
     */
    private void getClassData(String OrgUnitSectionId, String OfficeId) {
        final SweetAlertDialog pd = new SweetAlertDialog(this);
        pd.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pd.setTitleText(getResources().getString(R.string.please_wait));
        pd.show();
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);

        CallWebApi.url = getSharedPreferences("ApiURL", MODE_PRIVATE).getString("URL", null);

        // The spinner is reset to the placeholder alone before the call, so classes of the
        // previous section cannot be chosen while the new ones load.
        Classes.clear();
        arrClasses = new String[]{getResources().getString(R.string.select)};
        sp_forSchoolClass.setAdapter(new ArrayAdapter<>(LibraryMemberActivity.this,
                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClasses));

        Call<List<lstClass>> call = ApiClass.getClient(this).create(RetrofitInterface.class).getSchoolClass(OrgUnitSectionId, OfficeId);
        call.enqueue(new Callback<List<lstClass>>() {
            @Override
            public void onResponse(Call<List<lstClass>> call, Response<List<lstClass>> response) {
                if (pd.isShowing())
                {
                    pd.dismissWithAnimation();
                }

                if (response.body() != null && response.code() == 200)
                {
                    lstClasses = response.body();

                    // The map and spinner were reset before the request, so an empty reply
                    // leaves only the placeholder.
                    if (lstClasses != null && lstClasses.size() > 0)
                    {
                        if (Classes != null && Classes.size() > 0)
                        {
                            Classes.clear();
                        }
                        else
                        {
                            Classes = new HashMap<>();
                        }

                        // Same layout as the section labels: 2 classes give an array of 3, with
                        // the placeholder first.
                        arrClasses = new String[lstClasses.size() + 1];
                        arrClasses[0] = getResources().getString(R.string.select);

                        for (int i = 0; i < lstClasses.size(); i++) {
                            arrClasses[i + 1] = lstClasses.get(i).getClass_Name();
                            Classes.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getClass_ID());
                        }

                        ArrayAdapter adapter = new ArrayAdapter<>(LibraryMemberActivity.this,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClasses);
                        sp_forSchoolClass.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<lstClass>> call, Throwable t) {
                if (pd.isShowing()) {
                    pd.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Reads this app's versionName from the package manager using its own package name.
     */
    private void getAppVersion() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionName = pInfo.versionName;
    }

    private void findViewByIds() {
        ed_SchoolName = findViewById(R.id.ed_SchoolName);
        sp_forSchoolSection = findViewById(R.id.sp_forSchoolSection);
        sp_forSchoolClass = findViewById(R.id.sp_forSchoolClass);
        rv_LibraryMember = findViewById(R.id.rv_LibraryMember);
        ll_rvMember = findViewById(R.id.ll_rvMember);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow follows the same path as the back key.
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Back always opens LibraryDashboard and finishes this screen, rather than returning to
     * whatever screen launched it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LibraryDashboard.class));
        finish();
    }
}
