/*
 * One lesson or chapter of a book, identified by class, subject, book and unit ids, with a
 * selection flag. The string fields are plain data with no validation. isChecked is a flag that
 * starts false and changes only through setChecked.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import java.io.Serializable;

public class GetLessonAccToSubject implements Serializable {

    private String Class_Id;
    private String Subject_Id;
    private String Book_Id;
    private String ChapterNameOrLessionName;
    private String Unit_Id;
    /**
     * The getter is isChecked() and the setter is setChecked(boolean), following the JavaBeans
     * pattern for boolean properties.
     */
    private boolean isChecked;

    public String getUnit_Id() {
        return Unit_Id;
    }

    public void setUnit_Id(String unit_Id) {
        Unit_Id = unit_Id;
    }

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

    public String getChapterNameOrLessionName() {
        return ChapterNameOrLessionName;
    }

    public void setChapterNameOrLessionName(String chapterNameOrLessionName) {
        ChapterNameOrLessionName = chapterNameOrLessionName;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
