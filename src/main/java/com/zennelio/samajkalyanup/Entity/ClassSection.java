/*
 * Bundles one list of lstClass and one list of lstSection; the fields are public and also have
 * accessors, so both routes read and replace the same lists.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;
import java.util.List;

public class ClassSection implements Serializable {

    public List<lstClass> lstClass;
    public List<lstSection> getLstSection() {
        return lstSection;
    }

    public void setLstSection(List<lstSection> lstSection) {
        this.lstSection = lstSection;
    }

    public List<lstSection> lstSection;



    public List<lstClass> getLstClass() {
        return lstClass;
    }

    public void setLstClass(List<lstClass> lstClass) {
        this.lstClass = lstClass;
    }

}
