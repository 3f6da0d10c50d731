/*
 * A serializable pair of strings holding a Book_Id and a Book_BookTitle, both null until set.
 * Book_Id matches AddBook, whose title field is named BookTitle instead.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class Book_Title implements Serializable {
    private String Book_Id;
    private String Book_BookTitle;

    public String getBook_Id() {
        return Book_Id;
    }

    public void setBook_Id(String book_Id) {
        Book_Id = book_Id;
    }

    public String getBook_BookTitle() {
        return Book_BookTitle;
    }

    public void setBook_BookTitle(String book_BookTitle) {
        Book_BookTitle = book_BookTitle;
    }
}
