/*
 * Holds one org unit section as its own id, a name, and a Master_OrgUnitSection_Id pointing at
 * another id. All three are Strings stored without checks, and MasterDataStudent keeps a list of
 * these entries.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ListOfOrgUnitSections implements Serializable {

    public String getOrgUnitSection_Id() {
        return OrgUnitSection_Id;
    }

    public void setOrgUnitSection_Id(String orgUnitSection_Id) {
        OrgUnitSection_Id = orgUnitSection_Id;
    }

    public String getOrgUnitSection_Name() {
        return OrgUnitSection_Name;
    }

    public void setOrgUnitSection_Name(String orgUnitSection_Name) {
        OrgUnitSection_Name = orgUnitSection_Name;
    }

    /**
     * Master_OrgUnitSection_Id is separate from OrgUnitSection_Id. Nothing here links the two or
     * checks that the referenced id exists anywhere.
     */
    public String getMaster_OrgUnitSection_Id() {
        return Master_OrgUnitSection_Id;
    }

    public void setMaster_OrgUnitSection_Id(String master_OrgUnitSection_Id) {
        Master_OrgUnitSection_Id = master_OrgUnitSection_Id;
    }

    private String OrgUnitSection_Id;
    private String OrgUnitSection_Name;
    private String Master_OrgUnitSection_Id;


}
