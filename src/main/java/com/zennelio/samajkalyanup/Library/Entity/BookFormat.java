/*
 * A serializable pair of strings, an identifier and a format value, each null until its setter
 * runs. BookFormat_Id matches the like-named field on AddBook, and no validation is done.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class BookFormat implements Serializable {

    private String BookFormat_Id;

    public String getBookFormat_Id() {
        return BookFormat_Id;
    }

    public void setBookFormat_Id(String bookFormat_Id) {
        BookFormat_Id = bookFormat_Id;
    }

    public String getBookFormat_Format() {
        return BookFormat_Format;
    }

    public void setBookFormat_Format(String bookFormat_Format) {
        BookFormat_Format = bookFormat_Format;
    }

    private String BookFormat_Format;

}
