/*
 * Has the same id-and-name shape as ListOfCategory but is a separate type. MasterDataStudent
 * therefore keeps special categories in their own list, and the two cannot be mixed in one typed
 * list.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

public class ListOfSpecialCategory implements Serializable {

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
