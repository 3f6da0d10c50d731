package com.zennelio.samajkalyanup.RatiDevi;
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
 * Student registration activity. Loads the reference lists from the database and fills each
 * dropdown spinner with its entries, keeping a name-to-id lookup for every list.
 */
public class StudentNewRegistrationRatiDevi extends AppCompatActivity {

    /**
     * The activity itself serves as the context for every adapter built in getAdapter.
     */
    private StudentNewRegistrationRatiDevi context;
    private DataSources dataSource;
    private LinearLayout llForMotherSpecial, llForFatherSpecial, llStream;

/* –– List Object –– */

    private List<lstDistrict> lstDistricts;
    private List<lstSection> lstSections;
    private List<lstClass> lstClasses;
    private List<ListOfHouse> listOfHouses;
    private List<ListOfSpecialCategory> listOfSpecialCategories;
    private List<ListOfRelation> listOfRelations;
    private List<ListOfCategory> listOfCategories;
    private List<ListOfOrgUnitSections> listOfOrgUnitSections;
    private List<lstOccupation> lstOccupations;
    private List<lstQualification> lstQualifications;
    private List<lstReligion> lstReligions;
    private List<lstAcademicYear> lstAcademicYears;
    private List<lstStream> lstStreams;

/* –– Spinner –– */

    private Spinner sp_house, sp_forSchoolSection, sp_forMotherOccupation, sp_forGuardianOccupation, sp_forGuardianEducation, sp_Stream, sp_year,
            sp_forMotherEducation, sp_forFatherEducation, sp_forSpecialCatagory, sp_fordistrictPermanent, sp_forReligion, sp_forOtherRelation, sp_forCatagory,
            sp_forFtherOccupation, sp_fordistrict;

/* –– String Array –– */

    private String[] arrFtherOccupation, arrFatherEducation;

/* –– TextInputEditText –– */

    private TextInputEditText ed_school;

/* –– Student variable –– */

    private Trainee trainee = new Trainee();

/* –– HashMap –– */

    private HashMap<String, String>
            FatherOccupation = new HashMap<>(),
            FAtherEducation = new HashMap<>(),
            Religion = new HashMap<>(),
            District = new HashMap<>(),
            AcademicYear = new HashMap<>(),
            SpecialCategory = new HashMap<>(),
            Category = new HashMap<>(),
            Relation = new HashMap<>(),
            House = new HashMap<>(),
            Stream = new HashMap<>(),
            OrgUnitSection = new HashMap<>();
    /**
     * Each array here is parallel to the map of the same topic. Index 0 holds the placeholder, and
     * every later element is a key in that map.
     */
    private String[] arrDistrict, arrAcademicYear, arrSpecialCategory, arrCategory, arrRelation, arrHouse, arrStream, arrReligion, arrOrgUnitSection;

/* -------------------- User Define Methods -------------------- */

    private void getAdapter() {
        // Fills every registration dropdown from the local database. Each spinner's array puts the
        // localized "select" text at index 0, followed by the entries in database order, so the
        // array is one longer than the list. For example, three academic years give a four-element
        // array with the real years at indexes 1 to 3. The matching map turns the text shown in a
        // spinner back into its id, with "select" mapping to "0". Both mother and father special
        // layouts start hidden.
        llForMotherSpecial.setVisibility(View.GONE);
        llForFatherSpecial.setVisibility(View.GONE);

        // Every table read and the trainee fetch happen between open() and close(). Any new query
        // added below close() would run against a closed source.
        dataSource.open();

        // fetching data from database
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

        // This replaces the field's initial empty Trainee with the stored record, whose school
        // name fills the read-only school field.
        trainee = dataSource.getTraineeDetails();

        dataSource.close();

        // When the stored record has no school name, "N/A" is shown. The field is disabled so the
        // user cannot change it.
        ed_school.setText((trainee.getSchoolName() != null) ? trainee.getSchoolName() : "N/A");
        ed_school.setEnabled(false);

        //Academic Year
        if (lstAcademicYears != null && lstAcademicYears.size() > 0) {
            // If a list comes back null or empty, its whole block is skipped. The spinner then
            // keeps whatever adapter it had, and the map keeps its previous entries. When the list
            // is present, the map is emptied first so entries from an earlier load do not linger.
            if (AcademicYear != null && AcademicYear.size() > 0) {
                AcademicYear.clear();
            } else {
                AcademicYear = new HashMap<>();
            }
            arrAcademicYear = new String[lstAcademicYears.size() + 1];
            // The placeholder comes from string resources, so its text, and therefore its map key,
            // follows the device language.
            arrAcademicYear[0] = getResources().getString(R.string.select);
            AcademicYear.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstAcademicYears.size(); i++) {
                arrAcademicYear[i + 1] = lstAcademicYears.get(i).getAcademicYear_Text();
                // The maps are keyed by display text. If two rows share a name, the later row's id
                // overwrites the earlier one, and both spinner rows then resolve to that single
                // id.
                AcademicYear.put(lstAcademicYears.get(i).getAcademicYear_Text(), lstAcademicYears.get(i).getAcademicYear_ID());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrAcademicYear);
            sp_year.setAdapter(adapter);
            // This preselects the first real academic year, so the spinner does not open on the
            // placeholder.
            if (arrAcademicYear != null && arrAcademicYear.length >= 2) {
                sp_year.setSelection(1);
            }

        }

        // Father Occupation
        if (lstOccupations != null && lstOccupations.size() > 0) {
            if (FatherOccupation != null && FatherOccupation.size() > 0) {
                FatherOccupation.clear();
            } else {
                FatherOccupation = new HashMap<>();
            }

            // The one occupation array backs the father, mother and guardian spinners. Each
            // spinner gets its own adapter over that same array, and all three resolve ids through
            // the single FatherOccupation map.
            arrFtherOccupation = new String[lstOccupations.size() + 1];
            arrFtherOccupation[0] = getResources().getString(R.string.select);
            FatherOccupation.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstOccupations.size(); i++) {
                arrFtherOccupation[i + 1] = lstOccupations.get(i).getOccupation_In_Hindi();
                // Occupations are shown and keyed by their Hindi text.
                FatherOccupation.put(lstOccupations.get(i).getOccupation_In_Hindi(), lstOccupations.get(i).getId());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forFtherOccupation.setAdapter(adapter);

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forMotherOccupation.setAdapter(adapter1);

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFtherOccupation);
            sp_forGuardianOccupation.setAdapter(adapter2);
        }


        // Father Education
        if (lstQualifications != null && lstQualifications.size() > 0) {
            if (FAtherEducation != null && FAtherEducation.size() > 0) {
                FAtherEducation.clear();
            } else {
                FAtherEducation = new HashMap<>();
            }

            // The qualification array and the FAtherEducation map likewise serve the father,
            // mother and guardian education spinners. These three spinners are null-checked before
            // use; the other spinners in this method are not.
            arrFatherEducation = new String[lstQualifications.size() + 1];
            arrFatherEducation[0] = getResources().getString(R.string.select);
            FAtherEducation.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstQualifications.size(); i++) {
                arrFatherEducation[i + 1] = lstQualifications.get(i).getQualification_Title();
                FAtherEducation.put(lstQualifications.get(i).getQualification_Title(), lstQualifications.get(i).getQualification_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forFatherEducation != null) {
                sp_forFatherEducation.setAdapter(adapter);
            }

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forMotherEducation != null) {
                sp_forMotherEducation.setAdapter(adapter1);
            }

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrFatherEducation);
            if (sp_forGuardianEducation != null) {
                sp_forGuardianEducation.setAdapter(adapter2);
            }
        }

        // Religion
        if (lstReligions != null && lstReligions.size() > 0) {
            if (Religion != null && Religion.size() > 0) {
                Religion.clear();
            } else {
                Religion = new HashMap<>();
            }

            arrReligion = new String[lstReligions.size() + 1];
            arrReligion[0] = getResources().getString(R.string.select);
            Religion.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstReligions.size(); i++) {
                arrReligion[i + 1] = lstReligions.get(i).getReligion_Description();
                Religion.put(lstReligions.get(i).getReligion_Description(), lstReligions.get(i).getReligion_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrReligion);
            sp_forReligion.setAdapter(adapter);
        }

        // District
        if (lstDistricts != null && lstDistricts.size() > 0) {
            if (District != null && District.size() > 0) {
                District.clear();
            } else {
                District = new HashMap<>();
            }

            // The district array feeds both the current and the permanent district spinners, and
            // both look up ids in the District map.
            arrDistrict = new String[lstDistricts.size() + 1];
            arrDistrict[0] = getResources().getString(R.string.select);
            District.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstDistricts.size(); i++) {
                arrDistrict[i + 1] = lstDistricts.get(i).getDistrict_Name();
                District.put(lstDistricts.get(i).getDistrict_Name(), lstDistricts.get(i).getDistrict_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrict.setAdapter(adapter);

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrDistrict);
            sp_fordistrictPermanent.setAdapter(adapter1);
        }


        // Special Category
        if (listOfSpecialCategories != null && listOfSpecialCategories.size() > 0) {
            if (SpecialCategory != null && SpecialCategory.size() > 0) {
                SpecialCategory.clear();
            } else {
                SpecialCategory = new HashMap<>();
            }

            arrSpecialCategory = new String[listOfSpecialCategories.size() + 1];
            arrSpecialCategory[0] = getResources().getString(R.string.select);
            // The placeholder entry maps to "13" rather than the "0" every other list uses, so
            // reading the id of an unselected special-category spinner gives "13".
            SpecialCategory.put(getResources().getString(R.string.select), "13");

            for (int i = 0; i < listOfSpecialCategories.size(); i++) {
                arrSpecialCategory[i + 1] = listOfSpecialCategories.get(i).getCategory_Name();
                SpecialCategory.put(listOfSpecialCategories.get(i).getCategory_Name(), listOfSpecialCategories.get(i).getCategory_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrSpecialCategory);
            sp_forSpecialCatagory.setAdapter(adapter);
        }

        // Category
        if (listOfCategories != null && listOfCategories.size() > 0) {
            if (Category != null && Category.size() > 0) {
                Category.clear();
            } else {
                Category = new HashMap<>();
            }

            arrCategory = new String[listOfCategories.size() + 1];
            arrCategory[0] = getResources().getString(R.string.select);
            Category.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfCategories.size(); i++) {
                arrCategory[i + 1] = listOfCategories.get(i).getCategory_Name();
                Category.put(listOfCategories.get(i).getCategory_Name(), listOfCategories.get(i).getCategory_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrCategory);
            sp_forCatagory.setAdapter(adapter);
        }

        // House
        if (listOfHouses != null && listOfHouses.size() > 0) {
            if (House != null && House.size() > 0) {
                House.clear();
            } else {
                House = new HashMap<>();
            }

            arrHouse = new String[listOfHouses.size() + 1];
            arrHouse[0] = getResources().getString(R.string.select);
            House.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfHouses.size(); i++) {
                arrHouse[i + 1] = listOfHouses.get(i).getHouse_Name();
                House.put(listOfHouses.get(i).getHouse_Name(), listOfHouses.get(i).getHouse_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrHouse);
            sp_house.setAdapter(adapter);
        }

        // relation
        if (listOfRelations != null && listOfRelations.size() > 0) {
            if (Relation != null && Relation.size() > 0) {
                Relation.clear();
            } else {
                Relation = new HashMap<>();
            }

            arrRelation = new String[listOfRelations.size() + 1];
            arrRelation[0] = getResources().getString(R.string.select);
            Relation.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfRelations.size(); i++) {
                arrRelation[i + 1] = listOfRelations.get(i).getRelation_Name();
                Relation.put(listOfRelations.get(i).getRelation_Name(), listOfRelations.get(i).getRelation_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrRelation);
            sp_forOtherRelation.setAdapter(adapter);
        }

        // stream
        if (lstStreams != null && lstStreams.size() > 0) {
            if (Stream != null && Stream.size() > 0) {
                Stream.clear();
            } else {
                Stream = new HashMap<>();
            }

            arrStream = new String[lstStreams.size() + 1];
            arrStream[0] = getResources().getString(R.string.select);
            Stream.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < lstStreams.size(); i++) {
                arrStream[i + 1] = lstStreams.get(i).getStream_Name();
                Stream.put(lstStreams.get(i).getStream_Name(), lstStreams.get(i).getStream_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrStream);
            sp_Stream.setAdapter(adapter);
        }

        // Org Unit Section
        if (listOfOrgUnitSections != null && listOfOrgUnitSections.size() > 0) {
            if (OrgUnitSection != null && OrgUnitSection.size() > 0) {
                OrgUnitSection.clear();
            } else {
                OrgUnitSection = new HashMap<>();
            }

            arrOrgUnitSection = new String[listOfOrgUnitSections.size() + 1];
            arrOrgUnitSection[0] = getResources().getString(R.string.select);
            OrgUnitSection.put(getResources().getString(R.string.select), "0");

            for (int i = 0; i < listOfOrgUnitSections.size(); i++) {
                arrOrgUnitSection[i + 1] = listOfOrgUnitSections.get(i).getOrgUnitSection_Name();
                OrgUnitSection.put(listOfOrgUnitSections.get(i).getOrgUnitSection_Name(), listOfOrgUnitSections.get(i).getOrgUnitSection_Id());

            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, arrOrgUnitSection);
            sp_forSchoolSection.setAdapter(adapter);
            // Only after setSelection(1) does getSelectedItem() return the first real section, so
            // the stream panel's visibility is decided from that preselected entry. The label
            // match ignores case but must otherwise be exact. This check runs only at load;
            // nothing here updates the panel when the user later picks another section.
            if (arrOrgUnitSection.length >= 2) {
                sp_forSchoolSection.setSelection(1);
                // Any other first section, including a differently worded label, hides the stream
                // panel.
                if (sp_forSchoolSection.getSelectedItem().toString().equalsIgnoreCase("Higher Secondary with Grades 11 to 12")) {
                    llStream.setVisibility(View.VISIBLE);
                } else {
                    llStream.setVisibility(View.GONE);
                }
            }
        }

    }
}
