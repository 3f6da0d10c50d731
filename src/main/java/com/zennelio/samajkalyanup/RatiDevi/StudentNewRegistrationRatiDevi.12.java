package com.zennelio.samajkalyanup.RatiDevi;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.StudentPhoto;
import com.zennelio.samajkalyanup.Entity.StudentRegistration;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    private HashMap<String, String> Class = new HashMap<>();
    private HashMap<String, String> ClassIDSaving = new HashMap<>();
    private HashMap<String, String> Section = new HashMap<>();
    private HashMap<String, String> SectionIDSaving = new HashMap<>();

    private String[] arrClass, arrSection;
    private Spinner sp_Class, sp_Section;

    private StudentNewRegistrationRatiDevi context;

    private List<lstClass> lstClasses;
    private List<lstSection> lstSections;

    /**
     * Loads the classes for a year code, removes nulls and duplicate IDs, and fills the class
     * spinner.
     */
    private void getClassSection(String yearCode) {

        // A non-cancelable progress dialog blocks input until the request completes or fails.
        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface request = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        Call<MasterDataStudent> call = request.getClassandSection(yearCode);
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {

                        MasterDataStudent masterData = response.body();

                        if (masterData.getLstClass() != null && !masterData.getLstClass().isEmpty()) {

                            lstClasses = masterData.getLstClass();

                            // drop null entries and duplicate class IDs
                            Set<String> ids = new HashSet<>();
                            // Removing through the iterator avoids
                            // ConcurrentModificationException. Only the first entry for each
                            // Class_ID is kept, and entries with a null ID are dropped.
                            for (Iterator<lstClass> iterator = lstClasses.iterator(); iterator.hasNext(); ) {
                                lstClass lstClass = iterator.next();
                                if (lstClass == null || lstClass.getClass_ID() == null ||
                                        !ids.add(lstClass.getClass_ID())) {
                                    iterator.remove();
                                }
                            }

                            // Maps are cleared, not appended to, so classes from an earlier year
                            // code do not remain selectable.
                            if (Class == null) {
                                Class = new HashMap<>();
                            } else {
                                Class.clear();
                            }

                            if (ClassIDSaving == null) {
                                ClassIDSaving = new HashMap<>();
                            } else {
                                ClassIDSaving.clear();
                            }

                            // Slot 0 holds the "select" placeholder, so 3 classes give an array of
                            // 4.
                            arrClass = new String[lstClasses.size() + 1];

                            arrClass[0] = getResources().getString(R.string.select);
                            Class.put(getResources().getString(R.string.select), "0");

                            for (int i = 0; i < lstClasses.size(); i++) {
                                arrClass[i + 1] = lstClasses.get(i).getClass_Name();
                                // Both maps are keyed by the display name. Two classes with
                                // different IDs but the same name keep only the later one's IDs.
                                Class.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getLinkOrgUnitClass_Id());
                                ClassIDSaving.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getClass_ID());
                            }

                            ArrayAdapter<String> spinArrayAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClass);

                            sp_Class.setAdapter(spinArrayAdapter);

                            // Preselect the first real class. This is skipped when every entry was
                            // filtered out and only the placeholder remains.
                            if (arrClass.length >= 2)
                                sp_Class.setSelection(1);

                        }

                    }
                }

                // The dialog is dismissed on every outcome. A non-200 code or an empty list leaves
                // the spinner as it was.
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }
        });
    }

    /**
     * Loads the sections of the selected class for a year code and fills the section spinner
     * without preselecting an entry.
     */
    private void getGetSectionAccPerson(String yearCode) {

        SweetAlertDialog pDialog = new SweetAlertDialog(this);
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.show();

        RetrofitInterface request = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        // The section request is keyed by the Class_ID of the class whose name is currently
        // selected. ClassIDSaving has no entry for the "select" placeholder, so choosing it sends
        // a null ID. The class spinner must already have an adapter, or getSelectedItem() returns
        // null.
        Call<MasterDataStudent> call = request.getGetSectionAccPerson(yearCode, ClassIDSaving.get(sp_Class.getSelectedItem().toString()));
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {

                        MasterDataStudent masterData = response.body();

                        if (masterData.getLstSection() != null && masterData.getLstSection().size() > 0) {

                            lstSections = masterData.getLstSection();

                            if (lstSections != null && lstSections.size() > 0) {

                                if (Section != null && Section.size() > 0) {

                                    Section.clear();

                                } else {

                                    Section = new HashMap<>();

                                }

                                // Slot 0 again holds the "select" placeholder, which maps to "0"
                                // in Section.
                                arrSection = new String[lstSections.size() + 1];

                                arrSection[0] = getResources().getString(R.string.select);
                                Section.put(getResources().getString(R.string.select), "0");

                                for (int i = 0; i < lstSections.size(); i++) {
                                    arrSection[i + 1] = lstSections.get(i).getSection_Name();
                                    Section.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getSection_ID());
                                    SectionIDSaving.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getMaster_Section_Id());
                                }

                                ArrayAdapter<String> spinArrayAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSection);

                                sp_Section.setAdapter(spinArrayAdapter);

                            }

                        }

                    }
                }

                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (pDialog != null)
                    pDialog.dismissWithAnimation();
            }
        });
    }

    /**
     * Uploads each student photo in the background and rewrites its paths to the server location
     * on success. When the last upload succeeds, the registration is then saved.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        Context context;
        StudentRegistration forStudentWork;
        String pathInString;
        boolean isFileTransFerred = false;

        public threadPhotoUploadingProfile(Context context, StudentRegistration forStudentWork, String pathInString) {
            this.context = context;
            this.forStudentWork = forStudentWork;
            this.pathInString = pathInString;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            DataSources dataSources = new DataSources(context);
            dataSources.open();
            String traineeID = String.valueOf(dataSources.getTraineeDetails().getTraineeID());
            if (forStudentWork.getLstRegistration() != null) {
                for (int i = 0; i < forStudentWork.getLstRegistration().size(); i++) {
                    // Every registration entry is assumed to be a StudentPhoto; any other type
                    // throws ClassCastException here.
                    StudentPhoto studentPhoto = (StudentPhoto) forStudentWork.getLstRegistration().get(i);
                    // This flag is overwritten on every photo, so the result reflects only the
                    // last file. An earlier failed upload does not stop the save in onPostExecute.
                    // A null or empty list leaves it false.
                    isFileTransFerred = sendFileResumable(
                            pathInString,
                            studentPhoto.getFileName().trim(),
                            0,
                            traineeID,
                            "Veerangana/StudentRegistration",
                            studentPhoto.getFilePath().trim()
                    );

                    if (isFileTransFerred) {
                        // The server path is built from the local file path before that path is
                        // overwritten. For example, "a.jpg" becomes
                        // "Files/Veerangana/StudentRegistration/a.jpg".
                        String serverPath = "Files/Veerangana/StudentRegistration/" + studentPhoto.getFilePath();
                        studentPhoto.setFilePath(serverPath);
                        studentPhoto.setServerPath(serverPath);
                    }
                }
            }
            dataSources.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Saving runs only when the background result is true.
            if (aBoolean) {
                savingDataOnServer(forStudentWork);
            }
        }
    }
}
