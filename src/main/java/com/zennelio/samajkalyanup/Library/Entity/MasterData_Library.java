/*
 * Serializable bundle of lookup lists for the library module, one list each for types, categories,
 * publishers, authors, formats, languages and titles. Each getter returns the stored list itself
 * and each setter keeps the caller's reference without copying, so a change made through either
 * side shows in both. Every list is null until it is set.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;
import java.util.List;

public class MasterData_Library implements Serializable {

    /**
     * Returns null until setLstBook_Type or a direct assignment has run, so callers iterating the
     * result must guard against that.
     */
    public List<Book_Type> getLstBook_Type() {
        return lstBook_Type;
    }

    public void setLstBook_Type(List<Book_Type> lstBook_Type) {
        this.lstBook_Type = lstBook_Type;
    }

    public List<Book_Category> getLstBook_Category() {
        return lstBook_Category;
    }

    public void setLstBook_Category(List<Book_Category> lstBook_Category) {
        this.lstBook_Category = lstBook_Category;
    }

    public List<Book_Publisher> getLstBook_Publisher() {
        return lstBook_Publisher;
    }

    public void setLstBook_Publisher(List<Book_Publisher> lstBook_Publisher) {
        this.lstBook_Publisher = lstBook_Publisher;
    }

    public List<Book_Author> getLstBook_Author() {
        return lstBook_Author;
    }

    public void setLstBook_Author(List<Book_Author> lstBook_Author) {
        this.lstBook_Author = lstBook_Author;
    }

    public List<BookFormat> getLstBookFormat() {
        return lstBookFormat;
    }

    public void setLstBookFormat(List<BookFormat> lstBookFormat) {
        this.lstBookFormat = lstBookFormat;
    }

    public List<Languages> getLstLanguages() {
        return lstLanguages;
    }

    public void setLstLanguages(List<Languages> lstLanguages) {
        this.lstLanguages = lstLanguages;
    }

    /**
     * These lists are public as well as having accessors, so code can read or replace them
     * directly; both routes reach the same field.
     */
    public List<Book_Type> lstBook_Type;
    public List<Book_Category> lstBook_Category;
    public List<Book_Publisher> lstBook_Publisher;
    public List<Book_Author> lstBook_Author;
    public List<BookFormat> lstBookFormat;
    public List<Languages> lstLanguages;

    public List<Book_Title> getLstBook_Title() {
        return lstBook_Title;
    }

    public void setLstBook_Title(List<Book_Title> lstBook_Title) {
        this.lstBook_Title = lstBook_Title;
    }

    /**
     * Declared apart from the other lists, but it behaves the same way: public, null until set,
     * and shared by reference with the caller.
     */
    public List<Book_Title> lstBook_Title;

}
