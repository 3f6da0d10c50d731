/*
 * Serializable holder for one book, made of class, subject and book identifiers plus the book
 * name. The getters and setters do no checks, so any field may be null.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import java.io.Serializable;

public class BookData implements Serializable {
    /**
     * Identifiers are kept as strings, so comparisons must use equals, not ==.
     */
    private String Class_Id;
    private String Subject_Id;
    private String Book_Id;
    private String BookName;

    public String getClass_Id() {
        return Class_Id;
    }

    public void setClass_Id(String class_Id) {
        Class_Id = class_Id;
    }

    public String getSubject_Id() {
        return Subject_Id;
    }

    public void setSubject_Id(String subject_Id) {
        Subject_Id = subject_Id;
    }

    public String getBook_Id() {
        return Book_Id;
    }

    public void setBook_Id(String book_Id) {
        Book_Id = book_Id;
    }

    public String getBookName() {
        return BookName;
    }

    public void setBookName(String bookName) {
        BookName = bookName;
    }
}
