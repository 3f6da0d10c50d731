package com.zennelio.samajkalyanup.Studentwork;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.ListOfCategory;
import com.zennelio.samajkalyanup.Entity.ListOfHouse;
import com.zennelio.samajkalyanup.Entity.ListOfOrgUnitSections;
import com.zennelio.samajkalyanup.Entity.ListOfRelation;
import com.zennelio.samajkalyanup.Entity.ListOfSpecialCategory;
import com.zennelio.samajkalyanup.Entity.Trainee;
import com.zennelio.samajkalyanup.Entity.lstAcademicYear;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.Entity.lstDistrict;
import com.zennelio.samajkalyanup.Entity.lstOccupation;
import com.zennelio.samajkalyanup.Entity.lstQualification;
import com.zennelio.samajkalyanup.Entity.lstReligion;
import com.zennelio.samajkalyanup.Entity.lstSection;
import com.zennelio.samajkalyanup.Entity.lstStream;
import com.zennelio.samajkalyanup.R;
import java.util.HashMap;
import java.util.List;

/**
 * Screen for registering a new student, with spinners filled from locally stored lookup tables.
 */
public class StudentNewRegistration extends AppCompatActivity {

    /**
     * Holds this activity, used as the Context for every spinner adapter.
     */
    private StudentNewRegistration context;

    private TextInputEditText ed_school;

    private Spinner sp_fordistrict,
            sp_fordistrictPermanent,
            sp_forSpecialCatagory,
            sp_forCatagory,
            sp_forReligion,
            sp_forFtherOccupation,
            sp_forFatherEducation,
            sp_forMotherOccupation,
            sp_forMotherEducation,
            sp_forGuardianOccupation,
            sp_forGuardianEducation,
            sp_house,
            sp_forOtherRelation,
            sp_forSchoolSection,
            sp_Stream,
            sp_year;

    /**
     * Each array is one longer than its source list: index 0 holds the Select placeholder, and
     * spinner position p shows list item p - 1.
     */
    private String[] arrFtherOccupation,
            arrFatherEducation,
            arrReligion,
            arrDistrict,
            arrAcademicYear,
            arrSpecialCategory,
            arrCategory,
            arrHouse,
            arrRelation,
            arrStream,
            arrOrgUnitSection;


    /**
     * Starts as an empty Trainee so the field is never null before getAdapter replaces it with the
     * stored one.
     */
    private Trainee trainee = new Trainee();

    private DataSources dataSource;


    private LinearLayout llForMotherSpecial, llForFatherSpecial, llStream;


    //region Lookup lists from the local database
    private List<lstQualification> lstQualifications;
    private List<lstOccupation> lstOccupations;
    private List<lstReligion> lstReligions;
    private List<lstDistrict> lstDistricts;
    private List<lstAcademicYear> lstAcademicYears;
    private List<ListOfSpecialCategory> listOfSpecialCategories;
    private List<ListOfCategory> listOfCategories;
    private List<ListOfHouse> listOfHouses;
    private List<ListOfRelation> listOfRelations;
    private List<lstStream> lstStreams;
    private List<ListOfOrgUnitSections> listOfOrgUnitSections;
    private List<lstClass> lstClasses;
    private List<lstSection> lstSections;
    //endregion

    //region Display name to id maps for the spinners
    private HashMap<String, String> FatherOccupation = new HashMap<String, String>();
    private HashMap<String, String> FAtherEducation = new HashMap<String, String>();
    private HashMap<String, String> Religion = new HashMap<String, String>();
    private HashMap<String, String> District = new HashMap<String, String>();
    private HashMap<String, String> AcademicYear = new HashMap<String, String>();
    private HashMap<String, String> SpecialCategory = new HashMap<String, String>();
    private HashMap<String, String> Category = new HashMap<String, String>();
    private HashMap<String, String> Relation = new HashMap<String, String>();
    private HashMap<String, String> Stream = new HashMap<String, String>();
    private HashMap<String, String> OrgUnitSection = new HashMap<String, String>();
    private HashMap<String, String> House = new HashMap<String, String>();
    //endregion



    private void getAdapter() {
        // Both special sections start hidden each time the spinners are reloaded.
        llForMotherSpecial.setVisibility(View.GONE);
        llForFatherSpecial.setVisibility(View.GONE);

        // All lookup lists and the trainee are read between one open and close of the data source.
        // The trainee loaded here replaces the empty one created with the field.
        dataSource.open();
        lstOccupations = dataSource.getList_tbl_Occupation();
        lstQualifications = dataSource.getList_tbl_Qualification();
        lstReligions = dataSource.getList_ttbl_Religion();
        lstDistricts = dataSource.getList_tbl_District();
        lstAcademicYears = dataSource.get_tbl_AcademicYear();
        listOfSpecialCategories = dataSource.get_tblSpecialCategory();
        listOfCategories = dataSource.get_tblCategory();
        listOfRelations = dataSource.get_tblRelation();
        listOfHouses = dataSource.get_tblHouse();
        lstClasses = dataSource.getList_tbClassStudentRegistration();
        lstSections = dataSource.getList_tbSectionStudentRegistration();
        lstStreams = dataSource.getList_tblStream();
        listOfOrgUnitSections = dataSource.getList_tblOrgUnitSections();
        trainee = dataSource.getTraineeDetails();
        dataSource.close();

        // The school name comes from the stored trainee, with "N/A" when it has none. It is shown
        // read-only.
        ed_school.setText(trainee.getSchoolName() != null ? trainee.getSchoolName() : "N/A");
        ed_school.setEnabled(false);
        // When a list is null or empty, its whole block is skipped. The spinner keeps its previous
        // adapter or none, the array keeps its old value, and the map keeps whatever it held
        // before.
        if (lstAcademicYears != null && lstAcademicYears.size() > 0) {
            // Clearing the existing map keeps a repeated load from mixing in names of a previous
            // load. A null map is replaced with a new one.
            if (AcademicYear != null && AcademicYear.size() > 0) AcademicYear.clear();
            else AcademicYear = new HashMap<>();
            arrAcademicYear = new String[lstAcademicYears.size() + 1];
            arrAcademicYear[0] = getResources().getString(R.string.select);

            AcademicYear.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstAcademicYears.size(); i++) {
                arrAcademicYear[i + 1] = lstAcademicYears.get(i).getAcademicYear_Text();
                AcademicYear.put(lstAcademicYears.get(i).getAcademicYear_Text(),
                        lstAcademicYears.get(i).getAcademicYear_ID());
            }
            ArrayAdapter<String> listYear = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
            sp_year.setAdapter(listYear);

            // Preselects the first year from the table instead of the Select placeholder. The
            // array always has at least one real entry at this point, because the list was
            // non-empty.
            if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                sp_year.setSelection(1);
            }
        }
        if (lstOccupations != null && lstOccupations.size() > 0) {
            if (FatherOccupation != null && FatherOccupation.size() > 0) FatherOccupation.clear();
            else FatherOccupation = new HashMap<>();
            arrFtherOccupation = new String[lstOccupations.size() + 1];
            arrFtherOccupation[0] = getResources().getString(R.string.select);

            FatherOccupation.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstOccupations.size(); i++) {
                arrFtherOccupation[i + 1] = lstOccupations.get(i).getOccupation_In_Hindi();
                FatherOccupation.put(lstOccupations.get(i).getOccupation_In_Hindi(), lstOccupations.get(i).getId());
            }
            // The father's occupation array and map also serve the mother and guardian spinners.
            // Each spinner gets its own adapter instance over the same array, so all three show
            // identical choices and resolve through the one FatherOccupation map.
            ArrayAdapter<String> occupation = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forFtherOccupation.setAdapter(occupation);
            ArrayAdapter<String> occupationMother = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forMotherOccupation.setAdapter(occupationMother);
            ArrayAdapter<String> occupationGuardian = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forGuardianOccupation.setAdapter(occupationGuardian);
        }
        if (lstQualifications != null && lstQualifications.size() > 0) {
            if (FAtherEducation != null && FAtherEducation.size() > 0) FAtherEducation.clear();
            else FAtherEducation = new HashMap<>();
            arrFatherEducation = new String[lstQualifications.size() + 1];
            arrFatherEducation[0] = getResources().getString(R.string.select);

            FAtherEducation.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstQualifications.size(); i++) {
                arrFatherEducation[i + 1] = lstQualifications.get(i).getQualification_Title();
                FAtherEducation.put(lstQualifications.get(i).getQualification_Title(), lstQualifications.get(i).getQualification_Id());
            }
            // As with occupations, one qualification array and the FAtherEducation map back the
            // father, mother and guardian education spinners. An adapter is only set on those
            // spinners that are not null.
            ArrayAdapter<String> Education = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forFatherEducation != null) {
                sp_forFatherEducation.setAdapter(Education);
            }

            ArrayAdapter<String> EducationMother = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forMotherEducation != null) {
                sp_forMotherEducation.setAdapter(EducationMother);
            }
            ArrayAdapter<String> EducationGuardian = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forGuardianEducation != null) {
                sp_forGuardianEducation.setAdapter(EducationGuardian);
            }
        }
        if (lstReligions != null && lstReligions.size() > 0) {
            if (Religion != null && Religion.size() > 0) Religion.clear();
            else Religion = new HashMap<>();
            arrReligion = new String[lstReligions.size() + 1];
            arrReligion[0] = getResources().getString(R.string.select);

            Religion.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstReligions.size(); i++) {
                arrReligion[i + 1] = lstReligions.get(i).getReligion_Description();
                Religion.put(lstReligions.get(i).getReligion_Description(), lstReligions.get(i).getReligion_Id());
            }
            ArrayAdapter<String> religion = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
            sp_forReligion.setAdapter(religion);
        }
        if (lstDistricts != null && lstDistricts.size() > 0) {
            if (District != null && District.size() > 0) District.clear();
            else District = new HashMap<>();
            arrDistrict = new String[lstDistricts.size() + 1];
            arrDistrict[0] = getResources().getString(R.string.select);
            District.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstDistricts.size(); i++) {
                arrDistrict[i + 1] = lstDistricts.get(i).getDistrict_Name();
                District.put(lstDistricts.get(i).getDistrict_Name(), lstDistricts.get(i).getDistrict_Id());
            }
            ArrayAdapter<String> district = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrict.setAdapter(district);
            // The current and permanent address district spinners share one array and the District
            // map.
            ArrayAdapter<String> districtPermanent = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrictPermanent.setAdapter(districtPermanent);

        }
        if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
            if (SpecialCategory != null && SpecialCategory.size() > 0) SpecialCategory.clear();
            else SpecialCategory = new HashMap<>();
            arrSpecialCategory = new String[listOfSpecialCategories.size() + 1];
            arrSpecialCategory[0] = getResources().getString(R.string.select);
            // Unlike every other map here, the Select placeholder maps to "13" rather than "0", so
            // leaving this spinner on Select yields id "13" on lookup instead of the "0" the other
            // spinners give.
            SpecialCategory.put(getResources().getString(R.string.select), "13");
            for (int i = 0; i < listOfSpecialCategories.size(); i++) {
                arrSpecialCategory[i + 1] = listOfSpecialCategories.get(i).getCategory_Name();
                SpecialCategory.put(listOfSpecialCategories.get(i).getCategory_Name(), listOfSpecialCategories.get(i).getCategory_Id());
            }
            ArrayAdapter<String> specialCategory = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
            sp_forSpecialCatagory.setAdapter(specialCategory);
        }

        if (listOfCategories != null && listOfCategories.size() > 0) {
            if (Category != null && Category.size() > 0) Category.clear();
            else Category = new HashMap<>();
            arrCategory = new String[listOfCategories.size() + 1];
            arrCategory[0] = getResources().getString(R.string.select);
            Category.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfCategories.size(); i++) {
                arrCategory[i + 1] = listOfCategories.get(i).getCategory_Name();
                Category.put(listOfCategories.get(i).getCategory_Name(), listOfCategories.get(i).getCategory_Id());
            }
            ArrayAdapter<String> categoryCaste = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
            sp_forCatagory.setAdapter(categoryCaste);
        }
        if (listOfHouses != null && listOfHouses.size() > 0) {
            if (House != null && House.size() > 0) House.clear();
            else House = new HashMap<>();
            arrHouse = new String[listOfHouses.size() + 1];
            arrHouse[0] = getResources().getString(R.string.select);
            House.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfHouses.size(); i++) {
                arrHouse[i + 1] = listOfHouses.get(i).getHouse_Name();
                House.put(listOfHouses.get(i).getHouse_Name(), listOfHouses.get(i).getHouse_Id());
            }
            ArrayAdapter<String> listhouse = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
            sp_house.setAdapter(listhouse);
        }
        if (listOfRelations != null && listOfRelations.size() > 0) {
            if (Relation != null && Relation.size() > 0) Relation.clear();
            else Relation = new HashMap<>();
            arrRelation = new String[listOfRelations.size() + 1];
            arrRelation[0] = getResources().getString(R.string.select);
            Relation.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfRelations.size(); i++) {
                arrRelation[i + 1] = listOfRelations.get(i).getRelation_Name();
                Relation.put(listOfRelations.get(i).getRelation_Name(), listOfRelations.get(i).getRelation_Id());
            }
            ArrayAdapter<String> listRelation = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
            sp_forOtherRelation.setAdapter(listRelation);
        }
        if (lstStreams != null && lstStreams.size() > 0) {
            if (Stream != null && Stream.size() > 0) Stream.clear();
            else Stream = new HashMap<>();
            arrStream = new String[lstStreams.size() + 1];
            arrStream[0] = getResources().getString(R.string.select);
            Stream.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < lstStreams.size(); i++) {
                arrStream[i + 1] = lstStreams.get(i).getStream_Name();
                Stream.put(lstStreams.get(i).getStream_Name(), lstStreams.get(i).getStream_Id());
            }
            ArrayAdapter<String> listStream = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
            sp_Stream.setAdapter(listStream);
        }
        if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
            if (OrgUnitSection != null && OrgUnitSection.size() > 0) OrgUnitSection.clear();
            else OrgUnitSection = new HashMap<>();
            arrOrgUnitSection = new String[listOfOrgUnitSections.size() + 1];
            arrOrgUnitSection[0] = getResources().getString(R.string.select);
            OrgUnitSection.put(getResources().getString(R.string.select), "0");
            for (int i = 0; i < listOfOrgUnitSections.size(); i++) {
                arrOrgUnitSection[i + 1] = listOfOrgUnitSections.get(i).getOrgUnitSection_Name();
                OrgUnitSection.put(listOfOrgUnitSections.get(i).getOrgUnitSection_Name(), listOfOrgUnitSections.get(i).getOrgUnitSection_Id());
            }
            ArrayAdapter<String> listSection = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
            sp_forSchoolSection.setAdapter(listSection);
            // Preselects the first real section, then shows the stream block only if that
            // section's text matches this exact English label, ignoring case. Any change to that
            // section name in the table hides the stream spinner.
            if (arrOrgUnitSection.length >= 2) {
                sp_forSchoolSection.setSelection(1);
                String str = sp_forSchoolSection.getSelectedItem().toString();
                if (str.equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                    llStream.setVisibility(View.VISIBLE);
                } else {
                    llStream.setVisibility(View.GONE);
                }
            }
        }

    }
}
