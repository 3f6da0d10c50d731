package com.zennelio.samajkalyanup.RatiDevi;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.MasterDataStudent;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstBlocks;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.Entity.lstTown;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity drives new student registration. Every dropdown is backed by a text array for
 * display and a map from that text to the id that is kept.
 */
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    private DataSources dataSource;
    private StudentNewRegistrationRatiDevi context;

    private Trainee trainee = new Trainee();

    private TextInputEditText ed_school;
    private Spinner sp_forFtherOccupation, sp_forMotherOccupation, sp_forFatherEducation, sp_forMotherEducation,
            sp_forReligion, sp_fordistrict, sp_fordistrictPermanent, sp_year, sp_forOtherRelation,
            sp_forGuardianOccupation, sp_forGuardianEducation, sp_forSpecialCatagory, sp_forCatagory, sp_house,
            sp_Stream, sp_forSchoolSection;
    private LinearLayout llStream;

    private String[] arrFtherOccupation, arrFatherEducation, arrReligion, arrDistrict, arrAcademicYear, arrSpecialCategory,
            arrCategory, arrRelation, arrHouse, arrStream, arrOrgUnitSection;

    /**
     * Each map goes from the text shown in a spinner to the id stored for it. If two entries share
     * the same text, the later put overwrites the earlier id, so both texts resolve to the last id
     * read.
     */
    private HashMap<String, String> FatherOccupation = new HashMap<>();
    private HashMap<String, String> FAtherEducation = new HashMap<>();
    private HashMap<String, String> Religion = new HashMap<>();
    private HashMap<String, String> District = new HashMap<>();
    private HashMap<String, String> AcademicYear = new HashMap<>();
    private HashMap<String, String> SpecialCategory = new HashMap<>();
    private HashMap<String, String> Category = new HashMap<>();
    private HashMap<String, String> Relation = new HashMap<>();
    private HashMap<String, String> Section = new HashMap<>();
    private HashMap<String, String> Stream = new HashMap<>();
    private HashMap<String, String> OrgUnitSection = new HashMap<>();
    private HashMap<String, String> House = new HashMap<>();
    private List<ListOfOrgUnitSections> listOfOrgUnitSections;

    /**
     * Fetches the master data for student registration, stores it in the local database
     * and fills the spinners and lookup maps with the stored values.
     */
    private void getMasterData(String user_Id) {
        // The dialog cannot be cancelled or dismissed by touch, so the form stays blocked until a
        // callback ends. Every callback path below dismisses it.
        final SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();
        RetrofitInterface apiInterface;
        apiInterface = ApiClassRatiDevi.getClient().create(RetrofitInterface.class);
        final Call<MasterDataStudent> call = apiInterface.getMasterData(user_Id);
        // The request runs asynchronously. Retrofit on Android delivers these callbacks on the
        // main thread, which is why the views are touched directly in them. The database work in
        // the callback also runs on that thread.
        call.enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {
                // Only a 200 response with a body replaces the stored master data. Any other
                // result leaves the tables and the spinners as they were and shows the status
                // code.
                if (response != null && response.body() != null && response.code() == 200) {
                    MasterDataStudent resultData = response.body();
                    // All master tables are emptied before any insert. A list that arrives null or
                    // empty therefore leaves its table empty after this call rather than keeping
                    // the previous rows.
                    dataSource.open();
                    dataSource.delete_tbl_AcademicYear();
                    dataSource.delete_tbl_Occupation();
                    dataSource.delete_tbl_Qualification();
                    dataSource.delete_tbl_Religion();
                    dataSource.delete_tbl_District();
                    dataSource.delete_tbl_Block();
                    dataSource.delete_tbl_Town();
                    dataSource.delete_tblSpecialCategory();
                    dataSource.delete_tblCategory();
                    dataSource.delete_tblRelation();
                    dataSource.delete_tblHouse();
                    dataSource.delete_tblStream();
                    dataSource.delete_tbClassStudentRegistration();
                    dataSource.delete_tbSectionStudentRegistration();
                    dataSource.delete_tblOrgUnitSections();
                    List<lstAcademicYear> listOflstAcademicYear = resultData.getLstAcademicYear();
                    List<lstBlocks> listOfBlocks = resultData.getLstBlocks();
                    List<lstDistrict> listOflstDistrict = resultData.getLstDistrict();
                    List<lstOccupation> listOflstOccupation = resultData.getLstOccupation();
                    List<lstReligion> listOflstReligion = resultData.getLstReligion();
                    List<lstQualification> listOflstQualification = resultData.getLstQualification();
                    List<lstTown> listOflstTown = resultData.getLstTown();
                    List<ListOfSpecialCategory> listOflstSpecialCategory = resultData.getListOfSpecialCategory();
                    List<ListOfCategory> listOflstCategory = resultData.getListOfCategory();
                    List<ListOfRelation> listOflstRelation = resultData.getListOfRelation();
                    List<ListOfHouse> listOflstHouse = resultData.getListOfHouse();
                    List<lstClass> listOflstClass = resultData.getLstClass();
                    List<lstSection> listOflstSection = resultData.getLstSection();
                    List<lstStream> listOflstStream = resultData.getLstStream();
                    // This local shadows the field of the same name, so this method never changes
                    // the field.
                    List<ListOfOrgUnitSections> listOfOrgUnitSections = resultData.getListOfOrgUnitSections();

                    // Each list is inserted only when it is present and non-empty. A missing list
                    // inserts nothing, so its freshly emptied table stays empty.
                    if (listOflstAcademicYear != null && listOflstAcademicYear.size() > 0) {
                        for (lstAcademicYear listOflstAcademicYear1 : listOflstAcademicYear) {
                            dataSource.insert_tbl_AcademicYear(listOflstAcademicYear1);
                        }
                    }
                    if (listOfBlocks != null && listOfBlocks.size() > 0) {
                        for (lstBlocks listOfBlocks1 : listOfBlocks) {
                            dataSource.insert_tbl_Block(listOfBlocks1); // insert block in block table
                        }
                    }
                    if (listOflstDistrict != null && listOflstDistrict.size() > 0) {
                        for (lstDistrict listOflstDistrict1 : listOflstDistrict) {
                            dataSource.insert_tbl_District(listOflstDistrict1);
                        }
                    }
                    if (listOflstOccupation != null && listOflstOccupation.size() > 0) {
                        for (lstOccupation listOflstOccupation1 : listOflstOccupation) {
                            dataSource.insert_tbl_Occupation(listOflstOccupation1);
                        }
                    }
                    if (listOflstReligion != null && listOflstReligion.size() > 0) {
                        for (lstReligion listOflstReligion1 : listOflstReligion) {
                            dataSource.insert_tbl_Religion(listOflstReligion1);
                        }
                    }
                    if (listOflstQualification != null && listOflstQualification.size() > 0) {
                        for (lstQualification listOflstQualification1 : listOflstQualification) {
                            dataSource.insert_tbl_Qualification(listOflstQualification1); // insert Qualification in Qualification table
                        }
                    }
                    if (listOflstTown != null && listOflstTown.size() > 0) {
                        for (lstTown listOflstTown1 : listOflstTown) {
                            dataSource.insert_tbl_Town(listOflstTown1); // insert Town in Town table
                        }
                    }
                    if (listOflstSpecialCategory != null && listOflstSpecialCategory.size() > 0) {
                        for (ListOfSpecialCategory listOflstSpecialCategory1 : listOflstSpecialCategory) {
                            dataSource.insert_tblSpecialCategory(listOflstSpecialCategory1);
                        }
                    }
                    if (listOflstCategory != null && listOflstCategory.size() > 0) {
                        for (ListOfCategory listOflstSpecialCategory1 : listOflstCategory) {
                            dataSource.insert_tblCategory(listOflstSpecialCategory1);
                        }
                    }
                    if (listOflstRelation != null && listOflstRelation.size() > 0) {
                        for (ListOfRelation listOflstRelation1 : listOflstRelation) {
                            dataSource.insert_tblRelation(listOflstRelation1); // insert ListOfRelation in ListOfRelation table
                        }
                    }
                    if (listOflstHouse != null && listOflstHouse.size() > 0) {
                        for (ListOfHouse listOflstHouse1 : listOflstHouse) {
                            dataSource.insert_tblHouse(listOflstHouse1); // insert ListOfHouse in ListOfHouse table
                        }
                    }
                    if (listOflstClass != null && listOflstClass.size() > 0) {
                        for (lstClass listOflst1 : listOflstClass) {
                            dataSource.insert_tbClassStudentRegistration(listOflst1);
                        }
                    }
                    if (listOflstSection != null && listOflstSection.size() > 0) {
                        for (lstSection listOflst2 : listOflstSection) {
                            dataSource.insert_tbl_tbSectionStudentRegistration(listOflst2);
                        }
                    }
                    if (listOflstStream != null && listOflstStream.size() > 0) {
                        for (lstStream listOflst2 : listOflstStream) {
                            dataSource.insert_tblStream(listOflst2);
                        }
                    }
                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
                        for (ListOfOrgUnitSections listOflst2 : listOfOrgUnitSections) {
                            dataSource.insert_tblOrgUnitSections(listOflst2);
                        }
                    }
                    // The response lists are cleared once they are stored. The spinners and maps
                    // below are filled only from what is read back out of the database, so rows
                    // rejected by an insert never reach the form.
                    if (listOflstOccupation != null && listOflstOccupation.size() > 0) {
                        listOflstOccupation.clear();
                    }
                    if (listOflstQualification != null && listOflstQualification.size() > 0) {
                        listOflstQualification.clear();
                    }
                    if (listOflstReligion != null && listOflstReligion.size() > 0) {
                        listOflstReligion.clear();
                    }
                    if (listOflstDistrict != null && listOflstDistrict.size() > 0) {
                        listOflstDistrict.clear();
                    }
                    if (listOflstAcademicYear != null && listOflstAcademicYear.size() > 0) {
                        listOflstAcademicYear.clear();
                    }
                    if (listOflstSpecialCategory != null && listOflstSpecialCategory.size() > 0) {
                        listOflstSpecialCategory.clear();
                    }
                    if (listOflstCategory != null && listOflstCategory.size() > 0) {
                        listOflstCategory.clear();
                    }
                    if (listOflstRelation != null && listOflstRelation.size() > 0) {
                        listOflstRelation.clear();
                    }
                    if (listOflstHouse != null && listOflstHouse.size() > 0) {
                        listOflstHouse.clear();
                    }
                    if (listOflstClass != null && listOflstClass.size() > 0) {
                        listOflstClass.clear();
                    }
                    if (listOflstSection != null && listOflstSection.size() > 0) {
                        listOflstSection.clear();
                    }
                    if (listOflstStream != null && listOflstStream.size() > 0) {
                        listOflstStream.clear();
                    }
                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
                        listOfOrgUnitSections.clear();
                    }
                    // The maps are emptied here, before the database is read. If a table then
                    // comes back empty, its fill block below is skipped. The map stays empty while
                    // the spinner keeps whatever adapter it had, so looking up that spinner's text
                    // returns null.
                    if (AcademicYear != null && AcademicYear.size() > 0) {
                        AcademicYear.clear();
                    }
                    if (FatherOccupation != null && FatherOccupation.size() > 0) {
                        FatherOccupation.clear();
                    }
                    if (FAtherEducation != null && FAtherEducation.size() > 0) {
                        FAtherEducation.clear();
                    }
                    if (Religion != null && Religion.size() > 0) {
                        Religion.clear();
                    }
                    if (District != null && District.size() > 0) {
                        District.clear();
                    }
                    if (SpecialCategory != null && SpecialCategory.size() > 0) {
                        SpecialCategory.clear();
                    }
                    if (Category != null && Category.size() > 0) {
                        Category.clear();
                    }
                    if (House != null && House.size() > 0) {
                        House.clear();
                    }
                    if (Relation != null && Relation.size() > 0) {
                        Relation.clear();
                    }
                    if (Section != null && Section.size() > 0) {
                        Section.clear();
                    }
                    if (Stream != null && Stream.size() > 0) {
                        Stream.clear();
                    }
                    if (OrgUnitSection != null && OrgUnitSection.size() > 0) {
                        OrgUnitSection.clear();
                    }
                    // These reads return the rows just stored, in the order the data source yields
                    // them. That order becomes the spinner order after the prompt.
                    List<lstOccupation> listOflstOccupation1 = dataSource.getList_tbl_Occupation();
                    List<lstQualification> listOflstQualification1 = dataSource.getList_tbl_Qualification();
                    List<lstReligion> listOflstReligion1 = dataSource.getList_ttbl_Religion();
                    List<lstDistrict> listOflstDistrict1 = dataSource.getList_tbl_District();
                    List<lstAcademicYear> listOflstAcademicYear1 = dataSource.get_tbl_AcademicYear();
                    List<ListOfSpecialCategory> listOflstSpecialCategory1 = dataSource.get_tblSpecialCategory();
                    List<ListOfCategory> listOflstCategory1 = dataSource.get_tblCategory();
                    List<ListOfRelation> listOflstRelation1 = dataSource.get_tblRelation();
                    List<ListOfHouse> listOflstHouse1 = dataSource.get_tblHouse();
                    dataSource.getList_tbClassStudentRegistration();
                    dataSource.getList_tbSectionStudentRegistration();
                    List<lstStream> listOflst6 = dataSource.getList_tblStream();
                    List<ListOfOrgUnitSections> listOflst7 = dataSource.getList_tblOrgUnitSections();
                    // The trainee is replaced by the stored record. Its school name is shown
                    // read-only, and "N/A" is used when no name is stored.
                    trainee = dataSource.getTraineeDetails();
                    // Every database read is done above this line, so the connection is closed
                    // before the spinners are built.
                    dataSource.close();
                    ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
                    ed_school.setEnabled(false);
                    // Each fill block runs only when its table returned rows. The map is reused
                    // when it already holds entries and created when it is empty.
                    if (listOflstAcademicYear1 != null && listOflstAcademicYear1.size() > 0) {
                        if (AcademicYear != null && AcademicYear.size() > 0) {
                            AcademicYear.clear();
                        } else {
                            AcademicYear = new HashMap<>();
                        }
                        // Each array is one slot longer than its list, because slot 0 holds the
                        // select prompt. For example, three academic years give an array of length
                        // 4, with the years in slots 1 to 3. The map then holds four entries, with
                        // the prompt mapped to "0".
                        arrAcademicYear = new String[listOflstAcademicYear1.size() + 1];
                        arrAcademicYear[0] = getResources().getString(R.string.select);
                        AcademicYear.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstAcademicYear1.size(); i++) {
                            arrAcademicYear[i + 1] = listOflstAcademicYear1.get(i).getAcademicYear_Text();
                            AcademicYear.put(listOflstAcademicYear1.get(i).getAcademicYear_Text()
                                    , listOflstAcademicYear1.get(i).getAcademicYear_ID());
                        }
                        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
                        sp_year.setAdapter(adp1);
                        // Inside this block the list has at least one row, so the array always has
                        // at least two slots. The first real year is preselected instead of the
                        // prompt.
                        if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                            sp_year.setSelection(1);
                        }
                    }
                    // One occupation array backs the father, mother and guardian spinners. Each
                    // spinner gets its own adapter, and the same map turns whichever text is
                    // chosen into its id.
                    if (listOflstOccupation1 != null && listOflstOccupation1.size() > 0) {
                        if (FatherOccupation != null && FatherOccupation.size() > 0) {
                            FatherOccupation.clear();
                        } else {
                            FatherOccupation = new HashMap<>();
                        }
                        arrFtherOccupation = new String[listOflstOccupation1.size() + 1];
                        arrFtherOccupation[0] = getResources().getString(R.string.select);
                        FatherOccupation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstOccupation1.size(); i++) {
                            arrFtherOccupation[i + 1] = listOflstOccupation1.get(i).getOccupation_In_Hindi();
                            FatherOccupation.put(listOflstOccupation1.get(i).getOccupation_In_Hindi()
                                    , listOflstOccupation1.get(i).getId());
                        }
                        ArrayAdapter<String> adp1 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forFtherOccupation.setAdapter(adp1);

                        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);

                        sp_forMotherOccupation.setAdapter(adp2);
                        ArrayAdapter<String> adp3 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forGuardianOccupation.setAdapter(adp3);

                    }
                    // One qualification array is shared by the father, mother and guardian
                    // education spinners. Each spinner is set only when its view is present.
                    if (listOflstQualification1 != null && listOflstQualification1.size() > 0) {
                        if (FAtherEducation != null && FAtherEducation.size() > 0) {
                            FAtherEducation.clear();
                        } else {
                            FAtherEducation = new HashMap<>();
                        }
                        arrFatherEducation = new String[listOflstQualification1.size() + 1];
                        arrFatherEducation[0] = getResources().getString(R.string.select);
                        FAtherEducation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstQualification1.size(); i++) {
                            arrFatherEducation[i + 1] = listOflstQualification1.get(i).getQualification_Title();
                            FAtherEducation.put(listOflstQualification1.get(i).getQualification_Title(),
                                    listOflstQualification1.get(i).getQualification_Id());
                        }
                        ArrayAdapter<String> adp11 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forFatherEducation != null) {
                            sp_forFatherEducation.setAdapter(adp11);
                        }
                        ArrayAdapter<String> adp12 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forMotherEducation != null) {
                            sp_forMotherEducation.setAdapter(adp12);
                        }
                        ArrayAdapter<String> adp13 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forGuardianEducation != null) {
                            sp_forGuardianEducation.setAdapter(adp13);
                        }
                    }
                    if (listOflstReligion1 != null && listOflstReligion1.size() > 0) {
                        if (Religion != null && Religion.size() > 0) {
                            Religion.clear();
                        } else {
                            Religion = new HashMap<>();
                        }
                        arrReligion = new String[listOflstReligion1.size() + 1];
                        arrReligion[0] = getResources().getString(R.string.select);
                        Religion.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstReligion1.size(); i++) {
                            arrReligion[i + 1] = listOflstReligion1.get(i).getReligion_Description();
                            Religion.put(listOflstReligion1.get(i).getReligion_Description(), listOflstReligion1.get(i).getReligion_Id());
                        }
                        ArrayAdapter<String> adp2 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
                        sp_forReligion.setAdapter(adp2);
                    }
                    // The district list serves both the current and the permanent address
                    // spinners, and both resolve ids through the same map.
                    if (listOflstDistrict1 != null && listOflstDistrict1.size() > 0) {
                        if (District != null && District.size() > 0) {
                            District.clear();
                        } else {
                            District = new HashMap<>();
                        }
                        arrDistrict = new String[listOflstDistrict1.size() + 1];
                        arrDistrict[0] = getResources().getString(R.string.select);
                        District.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstDistrict1.size(); i++) {
                            arrDistrict[i + 1] = listOflstDistrict1.get(i).getDistrict_Name();
                            District.put(listOflstDistrict1.get(i).getDistrict_Name(), listOflstDistrict1.get(i).getDistrict_Id());
                        }
                        ArrayAdapter<String> adp3 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrict.setAdapter(adp3);
                        ArrayAdapter<String> adp4 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrictPermanent.setAdapter(adp4);
                    }
                    if (listOflstSpecialCategory1 != null && listOflstSpecialCategory1.size() > 0) {
                        if (SpecialCategory != null && SpecialCategory.size() > 0) {
                            SpecialCategory.clear();
                        } else {
                            SpecialCategory = new HashMap<>();
                        }
                        arrSpecialCategory = new String[listOflstSpecialCategory1.size() + 1];
                        arrSpecialCategory[0] = getResources().getString(R.string.select);
                        // Unlike every other list, the prompt entry of the special category map
                        // resolves to "13" rather than "0", so leaving this spinner on its prompt
                        // still yields the id "13" when the selected text is looked up.
                        SpecialCategory.put(getResources().getString(R.string.select), "13");
                        for (int i = 0; i < listOflstSpecialCategory1.size(); i++) {
                            arrSpecialCategory[i + 1] = listOflstSpecialCategory1.get(i).getCategory_Name();
                            SpecialCategory.put(listOflstSpecialCategory1.get(i).getCategory_Name(), listOflstSpecialCategory1.get(i).getCategory_Id());
                        }
                        ArrayAdapter<String> adp5 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
                        sp_forSpecialCatagory.setAdapter(adp5);
                    }
                    if (listOflstCategory1 != null && listOflstCategory1.size() > 0) {
                        if (Category != null && Category.size() > 0) {
                            Category.clear();
                        } else {
                            Category = new HashMap<>();
                        }
                        arrCategory = new String[listOflstCategory1.size() + 1];
                        arrCategory[0] = getResources().getString(R.string.select);
                        Category.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstCategory1.size(); i++) {
                            arrCategory[i + 1] = listOflstCategory1.get(i).getCategory_Name();
                            Category.put(listOflstCategory1.get(i).getCategory_Name(), listOflstCategory1.get(i).getCategory_Id());
                        }
                        ArrayAdapter<String> adp6 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
                        sp_forCatagory.setAdapter(adp6);
                    }
                    if (listOflstHouse1 != null && listOflstHouse1.size() > 0) {
                        if (House != null && House.size() > 0) {
                            House.clear();
                        } else {
                            House = new HashMap<>();
                        }
                        arrHouse = new String[listOflstHouse1.size() + 1];
                        arrHouse[0] = getResources().getString(R.string.select);
                        House.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstHouse1.size(); i++) {
                            arrHouse[i + 1] = listOflstHouse1.get(i).getHouse_Name();
                            House.put(listOflstHouse1.get(i).getHouse_Name(), listOflstHouse1.get(i).getHouse_Id());
                        }
                        ArrayAdapter<String> adp7 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
                        sp_house.setAdapter(adp7);
                    }
                    if (listOflstRelation1 != null && listOflstRelation1.size() > 0) {
                        if (Relation != null && Relation.size() > 0) {
                            Relation.clear();
                        } else {
                            Relation = new HashMap<>();
                        }
                        arrRelation = new String[listOflstRelation1.size() + 1];
                        arrRelation[0] = getResources().getString(R.string.select);
                        Relation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflstRelation1.size(); i++) {
                            arrRelation[i + 1] = listOflstRelation1.get(i).getRelation_Name();
                            Relation.put(listOflstRelation1.get(i).getRelation_Name(), listOflstRelation1.get(i).getRelation_Id());
                        }
                        ArrayAdapter<String> adp9 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
                        sp_forOtherRelation.setAdapter(adp9);
                    }
                    if (listOflst6 != null && listOflst6.size() > 0) {
                        if (Stream != null && Stream.size() > 0) {
                            Stream.clear();
                        } else {
                            Stream = new HashMap<>();
                        }
                        arrStream = new String[listOflst6.size() + 1];
                        arrStream[0] = getResources().getString(R.string.select);
                        Stream.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflst6.size(); i++) {
                            arrStream[i + 1] = listOflst6.get(i).getStream_Name();
                            Stream.put(listOflst6.get(i).getStream_Name(), listOflst6.get(i).getStream_Id());
                        }
                        ArrayAdapter<String> adp11 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
                        sp_Stream.setAdapter(adp11);
                    }
                    if (listOflst7 != null && listOflst7.size() > 0) {
                        if (OrgUnitSection != null && OrgUnitSection.size() > 0) {
                            OrgUnitSection.clear();
                        } else {
                            OrgUnitSection = new HashMap<>();
                        }
                        arrOrgUnitSection = new String[listOflst7.size() + 1];
                        arrOrgUnitSection[0] = getResources().getString(R.string.select);
                        OrgUnitSection.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOflst7.size(); i++) {
                            arrOrgUnitSection[i + 1] = listOflst7.get(i).getOrgUnitSection_Name();
                            OrgUnitSection.put(listOflst7.get(i).getOrgUnitSection_Name(), listOflst7.get(i).getOrgUnitSection_Id());
                        }
                        ArrayAdapter<String> adp12 = new ArrayAdapter<String>(context,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
                        // The section spinner is filled the same way as the others, with the
                        // prompt in slot 0 mapped to "0".
                        sp_forSchoolSection.setAdapter(adp12);
                        // The first real section is preselected when at least one exists. The
                        // stream layout is shown only if that section's text equals the literal
                        // label below, ignoring case. Any other wording from the server keeps the
                        // stream choice hidden after loading.
                        if (arrOrgUnitSection.length >= 2) {
                            sp_forSchoolSection.setSelection(1);
                            // the stream choice only applies to the higher secondary section
                            if (sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                                llStream.setVisibility(View.VISIBLE);
                            } else {
                                llStream.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The dialog is dismissed only after every spinner has been filled, so the
                    // form is not usable while adapters are still being set.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                } else {
                    // On a non-200 status or an empty body, the stored data is left untouched and
                    // only the status code is reported.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }
                    // The message is a fixed prefix followed by the HTTP status code of the
                    // response.
                    Toast.makeText(context, "त्रुटि " + response.code(),
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {
                // A network failure only dismisses the dialog. No message is shown, and the stored
                // tables and spinners keep their previous contents.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }

}
