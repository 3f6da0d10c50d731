/*
 * Holds one category entry as an id and a display name. Both are Strings that stay null until set,
 * and MasterDataStudent keeps a list of these.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ListOfCategory implements Serializable {

    private String Category_Id;

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public void setCategory_Name(String category_Name) {
        Category_Name = category_Name;
    }

    private String Category_Name;
}
