/*
 * A serializable pair of strings for a category identifier and name, both null until set.
 * BookCategory_Id matches AddBook's field of that name, and nothing here checks either value.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class Book_Category implements Serializable {
    private String BookCategory_Id;
    private String BookCategory_Name;

    public String getBookCategory_Id() {
        return BookCategory_Id;
    }

    public void setBookCategory_Id(String bookCategory_Id) {
        BookCategory_Id = bookCategory_Id;
    }

    public String getBookCategory_Name() {
        return BookCategory_Name;
    }

    public void setBookCategory_Name(String bookCategory_Name) {
        BookCategory_Name = bookCategory_Name;
    }
}
