package com.zennelio.samajkalyanup.Studentwork;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DashboardActivity;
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
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.RetrofitAPI.RetrofitInterface;
import com.zennelio.samajkalyanup.utility.AndroidUtils;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registration screen for a new student. Its dropdowns are filled from master data cached in local
 * tables, and the refresh menu item downloads and replaces that data from the server.
 */
public class StudentNewRegistration extends AppCompatActivity {

    private StudentNewRegistration context;

    private Spinner sp_Stream;
    private Trainee trainee = new Trainee();

    private DataSources dataSource;
    private String personId;
    private TextInputEditText ed_school;

    private Spinner sp_year, sp_forSchoolSection, sp_forCatagory, sp_forSpecialCatagory, sp_house, sp_fordistrictPermanent
            , sp_fordistrict, sp_forMotherEducation,sp_forFatherEducation,sp_forGuardianEducation,sp_forMotherOccupation
            ,sp_forFtherOccupation,sp_forGuardianOccupation,sp_forOtherRelation,sp_forReligion;

    private LinearLayout llStream;



    /**
     * Display labels for the spinners. Index 0 is always the localized "select" placeholder.
     */
    private String[] arrAcademicYear, arrFtherOccupation, arrFatherEducation, arrReligion, arrDistrict, arrSpecialCategory
            , arrCategory, arrRelation, arrHouse,arrStream;

    private List<ListOfOrgUnitSections> listOfOrgUnitSections;

    private String [] arrOrgUnitSection;

    /**
     * Maps from a spinner's display text to its server id. Each map also holds the placeholder
     * text as a key.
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







    // Zero-pads day and month of a "d/M/yyyy" or "yyyy-M-d" date, dropping any time part.
    private String changeDateFormatnew(String date) {
        // The input is returned unchanged if anything inside the try fails. That includes a date
        // with fewer than three parts, which throws ArrayIndexOutOfBoundsException and is
        // swallowed. A null date throws at contains() below, before the try.
        String Date = date;
        boolean containsSlash = date.contains("/");

        try {

            if (containsSlash) {

                // Anything after the first space, such as a time part, is dropped.
                String splitDate[] = date.split(" ");

                String DateOfBirth = splitDate[0];


                // Field order is kept as day/month/year, and only the width changes. Example:
                // "5/3/2021 10:00" becomes "05/03/2021".
                String firstValue = DateOfBirth.split("/")[0];
                String SecondValue = DateOfBirth.split("/")[1];
                String ThirdValue = DateOfBirth.split("/")[2];


                if (SecondValue.length() == 1) {

                    SecondValue = "0" + SecondValue;

                }

                if (firstValue.length() == 1) {

                    firstValue = "0" + firstValue;
                }


                Date = firstValue.concat("/").concat(SecondValue).concat("/").concat(ThirdValue);


            } else {

                String splitDate[] = date.split(" ");

                String DateOfBirth = splitDate[0];
                // Input is read as year-month-day: index 0 is the year, 1 the month, 2 the day.
                String firstValue = DateOfBirth.split("-")[1];
                String SecondValue = DateOfBirth.split("-")[2];
                String ThirdValue = DateOfBirth.split("-")[0];


                if (firstValue.length() == 1) { // for Month

                    firstValue = "0" + firstValue;

                }

                if (SecondValue.length() == 1) { // for date

                    SecondValue = "0" + SecondValue;
                }


                // Example: "2021-3-5 00:00:00" becomes "2021-03-05".
                Date = "".concat(ThirdValue).concat("-").concat(firstValue).concat("-").concat(SecondValue).trim();


            }


        } catch (Exception ignored) {

        }
        return Date;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.refreshnewstudent, menu);
        // The refresh action is always shown in the action bar, never moved to the overflow menu.
        menu.findItem(R.id.refreshStudent).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through onBackPressed, which opens the dashboard and finishes this screen. The
        // call still falls through to super below.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        if (item.getItemId() == R.id.refreshStudent) {

            // The download starts only when a mobile data connection check passes. Otherwise only
            // a toast is shown.
            if (AndroidUtils.checkYourMobileDataConnection(context)) {

                getMasterData(personId);

            } else {

                Toast.makeText(context, getResources().getString(R.string.no_internet_connectivity), Toast.LENGTH_SHORT).show();
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back always opens DashboardActivity and closes this screen, instead of returning to
        // whatever screen was below.
        startActivity(new Intent(context, DashboardActivity.class));
        finish();
    }


    /**
     * Downloads master data for the given person id. It replaces every master table in the local
     * database, then rebuilds the label arrays, id maps and spinner adapters from those tables.
     */
    private void getMasterData(String PersonId) {

        // The dialog cannot be cancelled or touched away, so the screen is blocked until the
        // request ends. Every path below (success, non-200 and failure) dismisses it.
        SweetAlertDialog pDialog = new SweetAlertDialog(context);
        pDialog.setTitleText(getResources().getString(R.string.please_wait));
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.show();


        // The request is asynchronous. Retrofit on Android delivers these callbacks on the main
        // thread, so the database work and spinner updates below run on the UI thread.
        ApiClass.getClient(this).create(RetrofitInterface.class).getMasterData(PersonId).enqueue(new Callback<MasterDataStudent>() {
            @Override
            public void onResponse(Call<MasterDataStudent> call, Response<MasterDataStudent> response) {

                // Only HTTP 200 with a non-null body counts as success. Any other code, including
                // another 2xx, goes to the else branch. A 200 with an empty body also goes there
                // and shows code 200.
                if (null != response && null != response.body() && response.code() == 200) {

                    MasterDataStudent masterDataStudent = response.body();

                    // The database stays open for all deletes, inserts and reads below and is
                    // closed once the trainee is loaded. Nothing after the close touches
                    // dataSource.
                    dataSource.open();

                    // Every master table is emptied before any insert. A list that comes back null
                    // or empty in the response is skipped below, so after a refresh that table
                    // stays empty rather than keeping its earlier rows.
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

                    List<lstAcademicYear> lstAcademicYearList = masterDataStudent.getLstAcademicYear();
                    List<lstBlocks> lstBlocksList = masterDataStudent.getLstBlocks();
                    List<lstDistrict> lstDistrictList = masterDataStudent.getLstDistrict();
                    List<lstOccupation> lstOccupationList = masterDataStudent.getLstOccupation();
                    List<lstReligion> lstReligionList = masterDataStudent.getLstReligion();
                    List<lstQualification> lstQualificationList = masterDataStudent.getLstQualification();
                    List<lstTown> lstTownList = masterDataStudent.getLstTown();
                    List<ListOfSpecialCategory> listOfSpecialCategories = masterDataStudent.getListOfSpecialCategory();
                    List<ListOfCategory> listOfCategories = masterDataStudent.getListOfCategory();
                    List<ListOfRelation> listOfRelations = masterDataStudent.getListOfRelation();
                    List<ListOfHouse> listOfHouses = masterDataStudent.getListOfHouse();
                    List<lstClass> lstClasses = masterDataStudent.getLstClass();
                    List<lstSection> lstSections = masterDataStudent.getLstSection();
                    List<lstStream> lstStreams = masterDataStudent.getLstStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSections = masterDataStudent.getListOfOrgUnitSections();

                    // Each list is inserted only when it is non-null and non-empty. Otherwise its
                    // table is left empty by the deletes above.
                    if (lstAcademicYearList != null && lstAcademicYearList.size() > 0) {
                        for (lstAcademicYear lstAcademicYear : lstAcademicYearList) {
                            dataSource.insert_tbl_AcademicYear(lstAcademicYear);
                        }

                    }

                    if (lstBlocksList != null && lstBlocksList.size() > 0) {
                        for (lstBlocks lstBlocks : lstBlocksList) {
                            dataSource.insert_tbl_Block(lstBlocks);
                        }

                    }

                    if (lstDistrictList != null && lstDistrictList.size() > 0) {
                        for (lstDistrict lstDistrict : lstDistrictList) {
                            dataSource.insert_tbl_District(lstDistrict);
                        }

                    }

                    if (lstOccupationList != null && lstOccupationList.size() > 0) {
                        for (lstOccupation lstOccupation : lstOccupationList) {
                            dataSource.insert_tbl_Occupation(lstOccupation);
                        }

                    }

                    if (lstReligionList != null && lstReligionList.size() > 0) {
                        for (lstReligion lstReligion : lstReligionList) {
                            dataSource.insert_tbl_Religion(lstReligion);
                        }

                    }

                    if (lstQualificationList != null && lstQualificationList.size() > 0) {
                        for (lstQualification lstQualification : lstQualificationList) {
                            dataSource.insert_tbl_Qualification(lstQualification);
                        }

                    }


                    if (lstTownList != null && lstTownList.size() > 0) {
                        for (lstTown lstTown : lstTownList) {
                            dataSource.insert_tbl_Town(lstTown);
                        }

                    }


                    if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
                        for (ListOfSpecialCategory listOfSpecialCategory : listOfSpecialCategories) {
                            dataSource.insert_tblSpecialCategory(listOfSpecialCategory);
                        }

                    }

                    if (listOfCategories != null && listOfCategories.size() > 0) {
                        for (ListOfCategory listOfCategory : listOfCategories) {
                            dataSource.insert_tblCategory(listOfCategory);
                        }

                    }

                    if (listOfRelations != null && listOfRelations.size() > 0) {
                        for (ListOfRelation listOfRelation : listOfRelations) {
                            dataSource.insert_tblRelation(listOfRelation);
                        }

                    }

                    if (listOfHouses != null && listOfHouses.size() > 0) {
                        for (ListOfHouse listOfHouse : listOfHouses) {
                            dataSource.insert_tblHouse(listOfHouse);
                        }

                    }

                    if (lstClasses != null && lstClasses.size() > 0) {
                        for (lstClass lstClass : lstClasses) {
                            dataSource.insert_tbClassStudentRegistration(lstClass);
                        }

                    }

                    if (lstSections != null && lstSections.size() > 0) {
                        for (lstSection lstSection : lstSections) {
                            dataSource.insert_tbl_tbSectionStudentRegistration(lstSection);
                        }

                    }

                    if (lstStreams != null && lstStreams.size() > 0) {
                        for (lstStream lstStream : lstStreams) {
                            dataSource.insert_tblStream(lstStream);
                        }

                    }

                    if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
                        for (ListOfOrgUnitSections listOfOrgUnitSections1 : listOfOrgUnitSections) {
                            dataSource.insert_tblOrgUnitSections(listOfOrgUnitSections1);
                        }

                    }


                    // The response lists are emptied once they are stored. From here on the data
                    // is read only from the local tables.
                    if (null != lstOccupationList && lstOccupationList.size() > 0) {
                        lstOccupationList.clear();
                    }
                    if (null != lstQualificationList && lstQualificationList.size() > 0) {
                        lstQualificationList.clear();
                    }
                    if (null != lstReligionList && lstReligionList.size() > 0) {
                        lstReligionList.clear();
                    }
                    if (null != lstDistrictList && lstDistrictList.size() > 0) {
                        lstDistrictList.clear();
                    }
                    if (null != lstAcademicYearList && lstAcademicYearList.size() > 0) {
                        lstAcademicYearList.clear();
                    }

                    if (null != listOfSpecialCategories && listOfSpecialCategories.size() > 0) {
                        listOfSpecialCategories.clear();
                    }
                    if (null != listOfCategories && listOfCategories.size() > 0) {
                        listOfCategories.clear();
                    }
                    if (null != listOfRelations && listOfRelations.size() > 0) {
                        listOfRelations.clear();
                    }
                    if (null != listOfHouses && listOfHouses.size() > 0) {
                        listOfHouses.clear();
                    }
                    if (null != lstClasses && lstClasses.size() > 0) {
                        lstClasses.clear();
                    }
                    if (null != lstSections && lstSections.size() > 0) {
                        lstSections.clear();
                    }
                    if (null != lstStreams && lstStreams.size() > 0) {
                        lstStreams.clear();
                    }
                    if (null != listOfOrgUnitSections && listOfOrgUnitSections.size() > 0) {
                        listOfOrgUnitSections.clear();
                    }
                    // These label-to-id maps are emptied before the rebuild. If a table reads back
                    // empty, its block below is skipped. The map then stays empty while its
                    // spinner keeps whatever adapter it already had.
                    if (null != AcademicYear && AcademicYear.size() > 0) {
                        AcademicYear.clear();
                    }
                    if (null != FatherOccupation && FatherOccupation.size() > 0) {
                        FatherOccupation.clear();
                    }
                    if (null != FAtherEducation && FAtherEducation.size() > 0) {
                        FAtherEducation.clear();
                    }
                    if (null != Religion && Religion.size() > 0) {
                        Religion.clear();
                    }
                    if (null != District && District.size() > 0) {
                        District.clear();
                    }
                    if (null != SpecialCategory && SpecialCategory.size() > 0) {
                        SpecialCategory.clear();
                    }
                    if (null != Category && Category.size() > 0) {
                        Category.clear();
                    }
                    if (null != House && House.size() > 0) {
                        House.clear();
                    }
                    if (null != Relation && Relation.size() > 0) {
                        Relation.clear();
                    }
                    if (null != Section && Section.size() > 0) {
                        Section.clear();
                    }
                    if (null != Stream && Stream.size() > 0) {
                        Stream.clear();
                    }
                    if (null != OrgUnitSection && OrgUnitSection.size() > 0) {
                        OrgUnitSection.clear();
                    }



                    // The dropdowns are rebuilt from what was just stored, not from the response
                    // objects. Those lists were already cleared above, so reading the tables back
                    // is the only remaining source.
                    List<lstOccupation> occupations = dataSource.getList_tbl_Occupation();
                    List<lstQualification> qualifications = dataSource.getList_tbl_Qualification();
                    List<lstReligion> religions = dataSource.getList_ttbl_Religion();
                    List<lstDistrict> districts = dataSource.getList_tbl_District();
                    List<lstAcademicYear> academicYears = dataSource.get_tbl_AcademicYear();
                    List<ListOfSpecialCategory> specialCategories = dataSource.get_tblSpecialCategory();
                    List<ListOfCategory> categoryList = dataSource.get_tblCategory();
                    List<ListOfRelation> relationList = dataSource.get_tblRelation();
                    List<ListOfHouse> listOfHouse = dataSource.get_tblHouse();
                    dataSource.getList_tbClassStudentRegistration();
                    dataSource.getList_tbSectionStudentRegistration();
                    List<lstStream> lstStreamList = dataSource.getList_tblStream();
                    List<ListOfOrgUnitSections> listOfOrgUnitSectionsList = dataSource.getList_tblOrgUnitSections();
                    // The trainee is taken from the local database, not from the master-data
                    // response.
                    trainee = dataSource.getTraineeDetails();
                    dataSource.close();
                    // The school name falls back to "N/A" when absent. The field is disabled so it
                    // is shown but cannot be edited.
                    ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
                    ed_school.setEnabled(false);

                    if (academicYears != null && academicYears.size() > 0) {
                        if (null != AcademicYear && AcademicYear.size() > 0) {
                            AcademicYear.clear();
                        } else {
                            AcademicYear = new HashMap<>();
                        }
                        // Each label array has one more slot than the list, because index 0 holds
                        // the placeholder. For example, three academic years give an array of
                        // length 4 with the years at 1..3.
                        arrAcademicYear = new String[academicYears.size() + 1];

                        arrAcademicYear[0] = getResources().getString(R.string.select);
                        // The placeholder text maps to "0", so a spinner left on its first entry
                        // resolves to id "0". The map is keyed by display text, so two rows with
                        // the same text keep only the last id.
                        AcademicYear.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < academicYears.size(); i++) {
                            arrAcademicYear[i + 1] = academicYears.get(i).getAcademicYear_Text();
                            AcademicYear.put(academicYears.get(i).getAcademicYear_Text(), academicYears.get(i).getAcademicYear_ID());
                        }

                        ArrayAdapter clst = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
                        sp_year.setAdapter(clst);
                        // The list is non-empty inside this block, so the array always has at
                        // least two entries. The first real academic year is preselected instead
                        // of the placeholder.
                        if (arrAcademicYear != null && arrAcademicYear.length >= 2) {

                            sp_year.setSelection(1);

                        }


                    }


                    if (occupations != null && occupations.size() > 0) {
                        if (null != FatherOccupation && FatherOccupation.size() > 0) {
                            FatherOccupation.clear();
                        } else {
                            FatherOccupation = new HashMap<>();
                        }

                        arrFtherOccupation = new String[occupations.size() + 1];
                        arrFtherOccupation[0] = getResources().getString(R.string.select);
                        FatherOccupation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < occupations.size(); i++) {
                            arrFtherOccupation[i + 1] = occupations.get(i).getOccupation_In_Hindi();
                            FatherOccupation.put(occupations.get(i).getOccupation_In_Hindi(), occupations.get(i).getId());
                        }
                        // One label array feeds the father, mother and guardian occupation
                        // spinners, each through its own adapter. Ids for all three come from the
                        // FatherOccupation map.
                        ArrayAdapter occpuationadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forFtherOccupation.setAdapter(occpuationadapter);
                        ArrayAdapter motherOccInADapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forMotherOccupation.setAdapter(motherOccInADapter);
                        ArrayAdapter guardiOccInADapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
                        sp_forGuardianOccupation.setAdapter(guardiOccInADapter);


                    }

                    if (qualifications != null && qualifications.size() > 0) {
                        if (null != FAtherEducation && FAtherEducation.size() > 0) {
                            FAtherEducation.clear();
                        } else {
                            FAtherEducation = new HashMap<>();
                        }

                        arrFatherEducation = new String[qualifications.size() + 1];
                        arrFatherEducation[0] = getResources().getString(R.string.select);
                        FAtherEducation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < qualifications.size(); i++) {
                            arrFatherEducation[i + 1] = qualifications.get(i).getQualification_Title();
                            FAtherEducation.put(qualifications.get(i).getQualification_Title(), qualifications.get(i).getQualification_Id());
                        }
                        // Only the education spinners are null-checked before their adapter is
                        // set.
                        ArrayAdapter qualificationadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forFatherEducation != null) {
                            sp_forFatherEducation.setAdapter(qualificationadapter);
                        }
                        ArrayAdapter motherEducAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forMotherEducation != null) {
                            sp_forMotherEducation.setAdapter(motherEducAdapter);
                        }
                        ArrayAdapter guardiEducAdapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
                        if (sp_forGuardianEducation != null) {
                            sp_forGuardianEducation.setAdapter(guardiEducAdapter);
                        }


                    }
                    if (religions != null && religions.size() > 0) {
                        if (null != Religion && Religion.size() > 0) {
                            Religion.clear();
                        } else {
                            Religion = new HashMap<>();
                        }

                        arrReligion = new String[religions.size() + 1];
                        arrReligion[0] = getResources().getString(R.string.select);
                        Religion.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < religions.size(); i++) {
                            arrReligion[i + 1] = religions.get(i).getReligion_Description();
                            Religion.put(religions.get(i).getReligion_Description(), religions.get(i).getReligion_Id());
                        }
                        ArrayAdapter reglstadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
                        sp_forReligion.setAdapter(reglstadapter);


                    }

                    if (districts != null && districts.size() > 0) {
                        if (null != District && District.size() > 0) {
                            District.clear();
                        } else {
                            District = new HashMap<>();
                        }

                        arrDistrict = new String[districts.size() + 1];
                        arrDistrict[0] = getResources().getString(R.string.select);
                        District.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < districts.size(); i++) {
                            arrDistrict[i + 1] = districts.get(i).getDistrict_Name();
                            District.put(districts.get(i).getDistrict_Name(), districts.get(i).getDistrict_Id());
                        }
                        // The district labels fill both the district and the permanent-district
                        // spinners, each with its own adapter.
                        ArrayAdapter districtadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrict.setAdapter(districtadapter);
                        ArrayAdapter distadapter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
                        sp_fordistrictPermanent.setAdapter(distadapter);

                    }

                    if (specialCategories != null && specialCategories.size() > 0) {
                        if (null != SpecialCategory && SpecialCategory.size() > 0) {
                            SpecialCategory.clear();
                        } else {
                            SpecialCategory = new HashMap<>();
                        }

                        arrSpecialCategory = new String[specialCategories.size() + 1];
                        arrSpecialCategory[0] = getResources().getString(R.string.select);
                        // Unlike every other dropdown, the special-category placeholder maps to
                        // "13" rather than "0". A special-category spinner left on its first entry
                        // therefore resolves to that id.
                        SpecialCategory.put(getResources().getString(R.string.select), "13");
                        for (int i = 0; i < specialCategories.size(); i++) {
                            arrSpecialCategory[i + 1] = specialCategories.get(i).getCategory_Name();
                            SpecialCategory.put(specialCategories.get(i).getCategory_Name(), specialCategories.get(i).getCategory_Id());
                        }
                        ArrayAdapter smallcatadp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
                        sp_forSpecialCatagory.setAdapter(smallcatadp);

                    }

                    if (categoryList != null && categoryList.size() > 0) {
                        if (null != Category && Category.size() > 0) {
                            Category.clear();
                        } else {
                            Category = new HashMap<>();
                        }

                        arrCategory = new String[categoryList.size() + 1];
                        arrCategory[0] = getResources().getString(R.string.select);
                        Category.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < categoryList.size(); i++) {
                            arrCategory[i + 1] = categoryList.get(i).getCategory_Name();
                            Category.put(categoryList.get(i).getCategory_Name(), categoryList.get(i).getCategory_Id());
                        }
                        ArrayAdapter catadp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
                        sp_forCatagory.setAdapter(catadp);

                    }

                    if (listOfHouse != null && listOfHouse.size() > 0) {
                        if (null != House && House.size() > 0) {
                            House.clear();
                        } else {
                            House = new HashMap<>();
                        }

                        arrHouse = new String[listOfHouse.size() + 1];
                        arrHouse[0] = getResources().getString(R.string.select);
                        House.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOfHouse.size(); i++) {
                            arrHouse[i + 1] = listOfHouse.get(i).getHouse_Name();
                            House.put(listOfHouse.get(i).getHouse_Name(), listOfHouse.get(i).getHouse_Id());
                        }
                        ArrayAdapter go = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
                        sp_house.setAdapter(go);

                    }

                    if (relationList != null && relationList.size() > 0) {
                        if (null != Relation && Relation.size() > 0) {
                            Relation.clear();
                        } else {
                            Relation = new HashMap<>();
                        }

                        arrRelation = new String[relationList.size() + 1];
                        arrRelation[0] = getResources().getString(R.string.select);
                        Relation.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < relationList.size(); i++) {
                            arrRelation[i + 1] = relationList.get(i).getRelation_Name();
                            Relation.put(relationList.get(i).getRelation_Name(), relationList.get(i).getRelation_Id());
                        }
                        ArrayAdapter reladp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
                        sp_forOtherRelation.setAdapter(reladp);

                    }

                    if (lstStreamList != null && lstStreamList.size() > 0) {
                        if (null != Stream && Stream.size() > 0) {
                            Stream.clear();
                        } else {
                            Stream = new HashMap<>();
                        }

                        arrStream = new String[lstStreamList.size() + 1];
                        arrStream[0] = getResources().getString(R.string.select);
                        Stream.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < lstStreamList.size(); i++) {
                            arrStream[i + 1] = lstStreamList.get(i).getStream_Name();
                            Stream.put(lstStreamList.get(i).getStream_Name(), lstStreamList.get(i).getStream_Id());
                        }
                        ArrayAdapter streamadp = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
                        sp_Stream.setAdapter(streamadp);

                    }

                    if (listOfOrgUnitSectionsList != null && listOfOrgUnitSectionsList.size() > 0) {
                        if (null != OrgUnitSection && OrgUnitSection.size() > 0) {
                            OrgUnitSection.clear();
                        } else {
                            OrgUnitSection = new HashMap<>();
                        }

                        arrOrgUnitSection = new String[listOfOrgUnitSectionsList.size() + 1];
                        arrOrgUnitSection[0] = getResources().getString(R.string.select);
                        OrgUnitSection.put(getResources().getString(R.string.select), "0");
                        for (int i = 0; i < listOfOrgUnitSectionsList.size(); i++) {
                            arrOrgUnitSection[i + 1] = listOfOrgUnitSectionsList.get(i).getOrgUnitSection_Name();
                            OrgUnitSection.put(listOfOrgUnitSectionsList.get(i).getOrgUnitSection_Name(), listOfOrgUnitSectionsList.get(i).getOrgUnitSection_Id());
                        }
                        ArrayAdapter orgunitsectionadappter = new ArrayAdapter<>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
                        sp_forSchoolSection.setAdapter(orgunitsectionadappter);

                        // This preselects the first real section. The stream layout's visibility
                        // is then set once from that default.
                        if(arrOrgUnitSection.length>=2) {


                            sp_forSchoolSection.setSelection(1);

                            // The stream block is shown or hidden by matching the selected
                            // section's display text, ignoring case. If the server sends a
                            // differently worded section name, the block stays hidden.
                            if(sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12"))
                            {
                                llStream.setVisibility(View.VISIBLE);
                            }
                            else {
                                llStream.setVisibility(View.GONE);
                            }


                        }
                    }

                    // The dialog is dismissed only after all spinners are populated.
                    if (null != pDialog && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                }else {

                    if (null != pDialog && pDialog.isShowing()) {
                        pDialog.dismissWithAnimation();
                    }

                    // The message shows the HTTP status code.
                    Toast.makeText(context,"त्रुटि "+response.code(),Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<MasterDataStudent> call, Throwable t) {

                if (null != pDialog && pDialog.isShowing()) {
                    pDialog.dismissWithAnimation();
                }

            }
        });
    }



}
