/*
 * Holds String values named for one file (name, path, server path, extension, size) and for its
 * document type, category, link, id and organisation and added-by/updated-by identifiers, each
 * read and written through a plain getter and setter. Nothing here validates, converts or relates
 * the values. The class is Serializable, and StudentRegistration keeps a list of these objects, so
 * they are serialized along with a registration.
 */
package com.zennelio.samajkalyanup.Entity;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one leaves every field null until its
 * setter is called.
 */
public class StudentPhoto implements Serializable{

private String FileName;

private String FilePath;

private String ServerPath;

private String Extension;

private String master_DocumentType_Id;

private String master_DocumentCategory_Id;

private String Document_Related_To;

/**
 * The size is kept as a String, so no numeric range or unit is enforced, and any arithmetic needs
 * the caller to parse it first.
 */
private String FileSize;


    /**
     * P02_AddedBy and the other fields these accessors use are declared further down. Java
     * instance fields are visible to every method whatever their declaration order, so this
     * compiles as it stands.
     */
    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }

    public String getO12_AddedBy() {
        return O12_AddedBy;
    }

    public void setO12_AddedBy(String o12_AddedBy) {
        O12_AddedBy = o12_AddedBy;
    }

    public String getO03_Organization_Id() {
        return O03_Organization_Id;
    }

    public void setO03_Organization_Id(String o03_Organization_Id) {
        O03_Organization_Id = o03_Organization_Id;
    }

    public String getO05_OrganizationUnit_Id() {
        return O05_OrganizationUnit_Id;
    }

    public void setO05_OrganizationUnit_Id(String o05_OrganizationUnit_Id) {
        O05_OrganizationUnit_Id = o05_OrganizationUnit_Id;
    }

    /**
     * These two organisation ids and the four audit fields below are independent Strings, and
     * nothing checks that they belong together.
     */
    private String O03_Organization_Id;

private String O05_OrganizationUnit_Id;

    private String P02_AddedBy;
    private String O12_AddedBy;
    private String P02_UpdatedBy;
    private String O12_UpdatedBy;

    public String getP02_UpdatedBy() {
        return P02_UpdatedBy;
    }

    public void setP02_UpdatedBy(String p02_UpdatedBy) {
        P02_UpdatedBy = p02_UpdatedBy;
    }

    public String getO12_UpdatedBy() {
        return O12_UpdatedBy;
    }

    public void setO12_UpdatedBy(String o12_UpdatedBy) {
        O12_UpdatedBy = o12_UpdatedBy;
    }

    public String getDocument_Id() {
        return Document_Id;
    }

    public void setDocument_Id(String document_Id) {
        Document_Id = document_Id;
    }

    private String Document_Id;


    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getServerPath() {
        return ServerPath;
    }

    public void setServerPath(String serverPath) {
        ServerPath = serverPath;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getMaster_DocumentType_Id() {
        return master_DocumentType_Id;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it, the
     * assignment would only reassign the parameter and the field would stay null.
     */
    public void setMaster_DocumentType_Id(String master_DocumentType_Id) {
        this.master_DocumentType_Id = master_DocumentType_Id;
    }

    public String getMaster_DocumentCategory_Id() {
        return master_DocumentCategory_Id;
    }

    /**
     * Same shadowing as above: this. is what makes the value reach the field.
     */
    public void setMaster_DocumentCategory_Id(String master_DocumentCategory_Id) {
        this.master_DocumentCategory_Id = master_DocumentCategory_Id;
    }

    public String getDocument_Related_To() {
        return Document_Related_To;
    }

    /**
     * The parameter name differs from Document_Related_To, so a bare assignment already targets
     * the field.
     */
    public void setDocument_Related_To(String documentRelatedTo) {
        Document_Related_To = documentRelatedTo;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }
}
