/*
 * Holds one relation option as an id and a name. Both are Strings, null until set, and
 * MasterDataStudent keeps a list of them.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ListOfRelation implements Serializable {

    private String Relation_Id;

    public String getRelation_Id() {
        return Relation_Id;
    }

    public void setRelation_Id(String relation_Id) {
        Relation_Id = relation_Id;
    }

    public String getRelation_Name() {
        return Relation_Name;
    }

    public void setRelation_Name(String relation_Name) {
        Relation_Name = relation_Name;
    }

    private String Relation_Name;
}
