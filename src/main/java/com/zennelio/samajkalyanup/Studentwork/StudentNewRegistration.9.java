package com.zennelio.samajkalyanup.Studentwork;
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
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentNewRegistration extends AppCompatActivity {

    private StudentNewRegistration context;
    private HashMap<String, String> Class = new HashMap<>();
    private HashMap<String, String> ClassIDSaving = new HashMap<>();
    private HashMap<String, String> Section = new HashMap<>();
    private HashMap<String, String> SectionIDSaving = new HashMap<>();

    private String[] arrClass;
    private String[] arrSection;

    private Spinner sp_Class, sp_Section;
    private List<lstClass> lstClasses;
    private List<lstSection> lstSections;

    /**
     * Fills the class spinner for AccountID. Each class name maps to its LinkOrgUnitClass_Id in
     * Class and to its Class_ID in ClassIDSaving.
     */
    private void getClassSection(String AccountID) {
        SweetAlertDialog dialog = new SweetAlertDialog(StudentNewRegistration.this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        RetrofitInterface api_Service = ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class);
        Call<MasterDataStudent> call = api_Service.getClassandSection(AccountID);
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                // Only HTTP 200 with a non-null body and a non-empty list rebuilds the spinner.
                // Any other reply leaves the current adapter in place.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        MasterDataStudent objResult = response.body();

                        if (objResult.getLstClass() != null && !objResult.getLstClass().isEmpty()) {

                            lstClasses = objResult.getLstClass();
                            // Drop null entries and duplicate class IDs
                            final Set<String> ids = new HashSet<String>();
                            for (Iterator<lstClass> it = lstClasses.iterator(); it.hasNext(); ) {
                                lstClass item = it.next();
                                // A duplicate ID makes Set.add return false, so only the first
                                // entry per Class_ID is kept. Removing through the iterator avoids
                                // a ConcurrentModificationException while the list is walked.
                                if (item == null || item.getClass_ID() == null || !ids.add(item.getClass_ID())) {
                                    it.remove();
                                }
                            }

                            if (Class == null)
                                Class = new HashMap<>();
                            else
                                Class.clear();

                            if (ClassIDSaving == null)
                                ClassIDSaving = new HashMap<>();
                            else
                                ClassIDSaving.clear();

                            // There is one extra slot for the "select" placeholder at index 0. For
                            // example, three classes give a length of 4, with the names at indexes
                            // 1 to 3.
                            arrClass = new String[lstClasses.size() + 1];

                            arrClass[0] = getResources().getString(R.string.select);
                            Class.put(getResources().getString(R.string.select), "0");
                            for (int i = 0; i < lstClasses.size(); i++) {
                                arrClass[i + 1] = lstClasses.get(i).getClass_Name();
                                // Both maps are keyed by display name, so two classes that share a
                                // name but differ in ID collide and the later one wins.
                                Class.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getLinkOrgUnitClass_Id());
                                ClassIDSaving.put(lstClasses.get(i).getClass_Name(), lstClasses.get(i).getClass_ID());
                            }
                            ArrayAdapter<String> objAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrClass);
                            sp_Class.setAdapter(objAdapter);
                            // The first real class is preselected when at least one survives
                            // deduplication. If every entry was dropped, only the placeholder
                            // remains and the selection stays at 0.
                            if (arrClass.length >= 2)
                                sp_Class.setSelection(1);


                        }
                    }
                }
                // The progress dialog is dismissed on every response path, including non-200 and
                // empty results, so it cannot stay on screen.
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Fills the section spinner for the currently selected class.
     */
    private void getGetSectionAccPerson(String AccountID) {
        SweetAlertDialog dialog = new SweetAlertDialog(StudentNewRegistration.this);
        dialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(getResources().getString(R.string.please_wait));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

        RetrofitInterface api_Service = ApiClass.getClient(StudentNewRegistration.this).create(RetrofitInterface.class);
        // The class ID is looked up by the spinner's text. The placeholder has no entry in
        // ClassIDSaving, so it yields null.
        Call<MasterDataStudent> call = api_Service.getGetSectionAccPerson(AccountID, ClassIDSaving.get(sp_Class.getSelectedItem().toString()));
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        MasterDataStudent objResult = response.body();

                        if (objResult.getLstSection() != null && objResult.getLstSection().size() > 0) {

                            lstSections = objResult.getLstSection();
                            if (lstSections != null && lstSections.size() > 0) {
                                // An empty map is replaced rather than cleared. Either way,
                                // Section holds only the current class's sections plus the
                                // placeholder.
                                if (Section != null && Section.size() > 0)
                                    Section.clear();
                                else
                                    Section = new HashMap<String, String>();

                                arrSection = new String[lstSections.size() + 1];
                                arrSection[0] = getResources().getString(R.string.select);


                                // The placeholder maps to "0", matching the class spinner, so an
                                // unselected item resolves to "0" rather than null.
                                Section.put(getResources().getString(R.string.select), "0");
                                for (int i = 0; i < lstSections.size(); i++) {
                                    arrSection[i + 1] = lstSections.get(i).getSection_Name();
                                    Section.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getSection_ID());
                                    SectionIDSaving.put(lstSections.get(i).getSection_Name(), lstSections.get(i).getMaster_Section_Id());
                                }

                                ArrayAdapter<String> objAdapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSection);
                                sp_Section.setAdapter(objAdapter);

                            }
                        }
                    }
                }
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                if (dialog != null) {
                    dialog.dismissWithAnimation();
                }
            }
        });
    }

    /**
     * Uploads every registration file in the background, then triggers the server save.
     */
    public class threadPhotoUploadingProfile extends AsyncTask<Void, Long, Boolean> {
        Context context;
        StudentRegistration forStudentWork;
        boolean isFileTransFerred = false;
        String pathInString;

        public threadPhotoUploadingProfile(Context context, StudentRegistration TraineeObj, String path) {
            this.context = context;
            this.forStudentWork = TraineeObj;
            this.pathInString = path;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(Void... lineNos) {
            DataSources objDataSources = new DataSources(context);
            objDataSources.open();

            // The trainee ID is read from the local database and passed along with each file.
            String traineeID = String.valueOf(objDataSources.getTraineeDetails().getTraineeID());

                    /*Thread for Photo Upload in background*/
            if (forStudentWork.getLstRegistration() != null) {
                for (int i = 0; i < forStudentWork.getLstRegistration().size(); i++) {

                    // Each pass overwrites isFileTransFerred, so only the last file's outcome
                    // reaches onPostExecute. An empty or null registration list leaves it false
                    // and nothing is saved.
                    isFileTransFerred = sendFileResumable(pathInString, forStudentWork.getLstRegistration().get(i).getFileName().trim(), 0, traineeID, "Veerangana/StudentRegistration", forStudentWork.getLstRegistration().get(i).getFilePath().trim());
                    if (isFileTransFerred) {
                        String serverPath = "Files/" + "Veerangana/StudentRegistration" + "/" + forStudentWork.getLstRegistration().get(i).getFilePath();

                        // After a successful upload, the local file path is replaced with the
                        // server path, so the record sent by savingDataOnServer points at the
                        // uploaded copy.
                        forStudentWork.getLstRegistration().get(i).setFilePath(serverPath);
                        forStudentWork.getLstRegistration().get(i).setServerPath(serverPath);
                    }
                }
            }

            objDataSources.close();
            return isFileTransFerred;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            super.onPostExecute(success);

            // This runs on the UI thread and saves only when the last upload reported success.
            if (success) {
                savingDataOnServer(forStudentWork);
            }
        }
    }
}
