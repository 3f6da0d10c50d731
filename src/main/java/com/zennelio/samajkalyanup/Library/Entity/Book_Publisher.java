/*
 * A serializable pair of strings for a publication identifier and title, both null until set. Both
 * names, PublicationId and Publication_Title, match fields on AddBook, and neither value is
 * validated here.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;

public class Book_Publisher implements Serializable {
    private String PublicationId;
    private String Publication_Title;

    public String getPublicationId() {
        return PublicationId;
    }

    public void setPublicationId(String publicationId) {
        PublicationId = publicationId;
    }

    public String getPublication_Title() {
        return Publication_Title;
    }

    public void setPublication_Title(String publication_Title) {
        Publication_Title = publication_Title;
    }
}
