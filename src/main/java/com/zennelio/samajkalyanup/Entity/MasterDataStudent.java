/*
 * Bundles many lookup lists into one serializable object. Categories, special categories,
 * relations, genders, houses and org unit sections use the ListOf entry types, while sections,
 * streams, classes, towns, academic years, blocks, districts, occupations, qualifications and
 * religions use the lst-prefixed types. Each getter returns the stored list reference and each
 * setter stores the caller's list without copying. Every list is therefore null until set, and
 * changes to a shared list are visible through this object.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;
import java.util.List;

public class MasterDataStudent implements Serializable {

    public List<ListOfOrgUnitSections> getListOfOrgUnitSections() {
        return ListOfOrgUnitSections;
    }

    public void setListOfOrgUnitSections(List<ListOfOrgUnitSections> listOfOrgUnitSections) {
        ListOfOrgUnitSections = listOfOrgUnitSections;
    }

    /**
     * The field name matches its element type's simple name. Inside this class, a bare
     * ListOfOrgUnitSections used as an expression refers to this field, while in a type position
     * it still means the class.
     */
    private List<ListOfOrgUnitSections> ListOfOrgUnitSections;

    /**
     * The field is named exactly like its element type lstSection. The setter's parameter shadows
     * the field, so the this. qualifier is what makes the assignment reach the field instead of
     * the parameter.
     */
    public List<lstSection> getLstSection() {
        return lstSection;
    }

    public void setLstSection(List<lstSection> lstSection) {
        this.lstSection = lstSection;
    }

    private List<lstSection> lstSection;

    public List<lstStream> getLstStream() {
        return lstStream;
    }

    public void setLstStream(List<lstStream> lstStream) {
        this.lstStream = lstStream;
    }

    private List<lstStream> lstStream;

    public List<lstClass> getLstClass() {
        return lstClass;
    }

    public void setLstClass(List<lstClass> lstClass) {
        this.lstClass = lstClass;
    }

    private List<lstClass> lstClass;

    public List<ListOfSpecialCategory> getListOfSpecialCategory() {
        return ListOfSpecialCategory;
    }

    public void setListOfSpecialCategory(List<ListOfSpecialCategory> listOfSpecialCategory) {
        ListOfSpecialCategory = listOfSpecialCategory;
    }

    public List<ListOfCategory> getListOfCategory() {
        return ListOfCategory;
    }

    public void setListOfCategory(List<ListOfCategory> listOfCategory) {
        ListOfCategory = listOfCategory;
    }

    public List<ListOfRelation> getListOfRelation() {
        return ListOfRelation;
    }

    public void setListOfRelation(List<ListOfRelation> listOfRelation) {
        ListOfRelation = listOfRelation;
    }

    public List<ListOfGender> getListOfGender() {
        return ListOfGender;
    }

    public void setListOfGender(List<ListOfGender> listOfGender) {
        ListOfGender = listOfGender;
    }

    public List<ListOfHouse> getListOfHouse() {
        return ListOfHouse;
    }

    public void setListOfHouse(List<ListOfHouse> listOfHouse) {
        ListOfHouse = listOfHouse;
    }

    /**
     * These ListOf setters take lowercase parameter names, so no this. is needed there. Renaming a
     * parameter to match its field would silently turn the assignment into a no-op.
     */
    private List<ListOfSpecialCategory> ListOfSpecialCategory;
    private List<ListOfCategory> ListOfCategory;
    private List<ListOfRelation> ListOfRelation;
    private List<ListOfGender> ListOfGender;
    private List<ListOfHouse> ListOfHouse;


    public List<lstTown> getLstTown() {
        return lstTown;
    }

    public void setLstTown(List<lstTown> lstTown) {
        this.lstTown = lstTown;
    }

    private List<lstTown> lstTown;

    public List<lstAcademicYear> getLstAcademicYear() {
        return lstAcademicYear;
    }

    public void setLstAcademicYear(List<lstAcademicYear> lstAcademicYear) {
        this.lstAcademicYear = lstAcademicYear;
    }

    private List<lstAcademicYear> lstAcademicYear;

    public List<lstBlocks> getLstBlocks() {
        return lstBlocks;
    }

    public void setLstBlocks(List<lstBlocks> lstBlocks) {
        this.lstBlocks = lstBlocks;
    }

    private List<lstBlocks> lstBlocks;

    public List<lstDistrict> getLstDistrict() {
        return lstDistrict;
    }

    public void setLstDistrict(List<lstDistrict> lstDistrict) {
        this.lstDistrict = lstDistrict;
    }

    private List<lstDistrict> lstDistrict;


    /**
     * Occupations and qualifications here are whole lookup lists. They are separate from the
     * single id and name values a GuardianData record holds.
     */
    public List<lstOccupation> getLstOccupation() {
        return lstOccupation;
    }

    public void setLstOccupation(List<lstOccupation> lstOccupation) {
        this.lstOccupation = lstOccupation;
    }

    private List<lstOccupation> lstOccupation;

    public List<lstQualification> getLstQualification() {
        return lstQualification;
    }

    public void setLstQualification(List<lstQualification> lstQualification) {
        this.lstQualification = lstQualification;
    }

    private List<lstQualification> lstQualification;

    public List<lstReligion> getLstReligion() {
        return lstReligion;
    }

    public void setLstReligion(List<lstReligion> lstReligion) {
        this.lstReligion = lstReligion;
    }

    private List<lstReligion> lstReligion;

}
