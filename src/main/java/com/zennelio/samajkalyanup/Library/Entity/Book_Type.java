/*
 * A serializable pair of strings for a type identifier and name, both null until set. BookType_Id
 * and BookType_Name both match like-named fields on AddBook.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class Book_Type implements Serializable {
    private String BookType_Id;
    private String BookType_Name;

    public String getBookType_Id() {
        return BookType_Id;
    }

    public void setBookType_Id(String bookType_Id) {
        BookType_Id = bookType_Id;
    }

    public String getBookType_Name() {
        return BookType_Name;
    }

    public void setBookType_Name(String bookType_Name) {
        BookType_Name = bookType_Name;
    }
}
