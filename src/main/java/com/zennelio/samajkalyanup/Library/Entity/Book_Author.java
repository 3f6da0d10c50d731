/*
 * A serializable pair of strings for an author identifier and name, both null until set.
 * BookAuthor_Name matches the like-named AddBook field, while BookAuthor_Id has no exact
 * counterpart there.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class Book_Author implements Serializable {
    private String BookAuthor_Id;
    private String BookAuthor_Name;

    public String getBookAuthor_Id() {
        return BookAuthor_Id;
    }

    public void setBookAuthor_Id(String bookAuthor_Id) {
        BookAuthor_Id = bookAuthor_Id;
    }

    public String getBookAuthor_Name() {
        return BookAuthor_Name;
    }

    public void setBookAuthor_Name(String bookAuthor_Name) {
        BookAuthor_Name = bookAuthor_Name;
    }
}
