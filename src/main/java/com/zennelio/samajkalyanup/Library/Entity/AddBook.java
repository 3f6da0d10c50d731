/*
 * A serializable holder for many independent string values whose field names cover books, stock,
 * issues, authors, publications, files and organisation units, with no behaviour beyond getters
 * and setters. Five fields hold lists of this same type, so one instance can carry a nested batch
 * of further instances, and those can nest again. There is no constructor, validation or derived
 * value. Every field starts null, and each accessor pair reads or writes only its own field, so
 * nothing keeps the many similarly named fields in step with one another.
 */
package com.zennelio.samajkalyanup.Library.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable puts every field in the serialized form, the nested lists included. No
 * serialVersionUID is declared, so the runtime derives the stream identifier from the class shape.
 * Adding, removing or renaming a field changes that identifier, and data written under the old
 * shape then fails to read back with an InvalidClassException.
 */
public class AddBook implements Serializable {
    /**
     * Every non-list field in this class is a String that starts as null. Values that look
     * numeric, such as years, counts, page numbers and sizes, are kept as text and are never
     * parsed or range-checked here, so empty or non-numeric input passes through unchanged.
     */
    private String Book_Id;
    private String BookReprintYear;
    private String BookReprintNo;
    private String BookServer_CoverImagePath;
    private String BookCategory_Id;
    private String P02_PersonId;
    private String App_Version;
    private String BookType_Name;

    /**
     * The field returned here is declared further down. Java resolves instance fields anywhere in
     * the class body, so the order in which fields and accessors appear has no effect.
     */
    public String getBookStock_Id() {
        return BookStock_Id;
    }

    public void setBookStock_Id(String bookStock_Id) {
        // No this. prefix is needed because the parameter bookStock_Id differs from the field
        // BookStock_Id by case, and Java names are case-sensitive. The same holds for every setter
        // below whose field starts with a capital letter and whose parameter does not.
        BookStock_Id = bookStock_Id;
    }

    public String getBarcode_Count() {
        return Barcode_Count;
    }

    public void setBarcode_Count(String barcode_Count) {
        Barcode_Count = barcode_Count;
    }

    private String BookStock_Id;

    /**
     * A caller that needs a number must parse this string itself and handle null, empty or
     * non-numeric text. This class never converts it.
     */
    private String Barcode_Count;
    private String LibraryCardNumber;
    /**
     * Under JavaBeans naming, getL03_LibraryCard_Id yields the property l03_LibraryCard_Id. Its
     * second character is the digit 0, which is not upper case, so the first letter is lowered. A
     * mapper that reads fields directly would see L03_LibraryCard_Id instead.
     */
    private String L03_LibraryCard_Id;
    private String BookIssue_IssueTill;

    public String getLibraryCardNumber() {
        return LibraryCardNumber;
    }

    public void setLibraryCardNumber(String libraryCardNumber) {
        LibraryCardNumber = libraryCardNumber;
    }

    public String getBookIssue_IssueTill() {
        return BookIssue_IssueTill;
    }

    public void setBookIssue_IssueTill(String bookIssue_IssueTill) {
        BookIssue_IssueTill = bookIssue_IssueTill;
    }

    public String getL03_LibraryCard_Id() {
        return L03_LibraryCard_Id;
    }

    public void setL03_LibraryCard_Id(String l03_LibraryCard_Id) {
        L03_LibraryCard_Id = l03_LibraryCard_Id;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this object's list. It is null until a setter assigns a list.
     */
    public List<AddBook> getPrescriptionList() {
        return PrescriptionList;
    }

    /**
     * Keeps the caller's list by reference without copying it, so later changes the caller makes
     * to that list show through this object. For serialization to succeed, the list implementation
     * and every element in it must be serializable.
     */
    public void setPrescriptionList(List<AddBook> prescriptionList) {
        PrescriptionList = prescriptionList;
    }

    public List<AddBook> getBookStockList() {
        return BookStockList;
    }

    public void setBookStockList(List<AddBook> bookStockList) {
        BookStockList = bookStockList;
    }

    public List<AddBook> getBookIssueList() {
        return BookIssueList;
    }

    public void setBookIssueList(List<AddBook> bookIssueList) {
        BookIssueList = bookIssueList;
    }

    /**
     * These three list fields have no access modifier, and neither do lst and documents further
     * down. Any class in this package can therefore read and write all five directly, bypassing
     * the accessors.
     */
    List<AddBook> PrescriptionList;
    List<AddBook> BookStockList;
    List<AddBook> BookIssueList;


    /**
     * Despite its name, List_Qualification holds a single String. Nothing here splits or joins it,
     * so any packing of several values into it is left to the caller.
     */
    public String getList_Qualification() {
        return List_Qualification;
    }

    public void setList_Qualification(String list_Qualification) {
        List_Qualification = list_Qualification;
    }

    public String getLst_QualificationStreams() {
        return Lst_QualificationStreams;
    }

    public void setLst_QualificationStreams(String lst_QualificationStreams) {
        Lst_QualificationStreams = lst_QualificationStreams;
    }

    private String List_Qualification;

    public String getList_O05_OrgUnitId() {
        return List_O05_OrgUnitId;
    }

    public void setList_O05_OrgUnitId(String list_O05_OrgUnitId) {
        List_O05_OrgUnitId = list_O05_OrgUnitId;
    }

    public String getList_O03_OrgId() {
        return List_O03_OrgId;
    }

    public void setList_O03_OrgId(String list_O03_OrgId) {
        List_O03_OrgId = list_O03_OrgId;
    }

    /**
     * Both names in this declaration are separate String fields. List_O03_OrgId and
     * List_O05_OrgUnitId are independent of O03_OrgId and O05_OrgUnitId declared later, so setting
     * one pair leaves the other unchanged.
     */
    private String List_O05_OrgUnitId,List_O03_OrgId;

    private String Lst_QualificationStreams;

    public String getPdfPath() {
        return pdfPath;
    }

    /**
     * The parameter has exactly the field's name, so this. is required here. Without it the line
     * would assign the parameter to itself and pdfPath would stay null. The same applies to every
     * setter below whose parameter matches its field name exactly.
     */
    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    private String pdfPath;

    public String getResult_String() {
        return Result_String;
    }

    public void setResult_String(String result_String) {
        Result_String = result_String;
    }

    private String Result_String;

    public String getBookCategory_Id() {
        return BookCategory_Id;
    }

    public void setBookCategory_Id(String bookCategory_Id) {
        this.BookCategory_Id = bookCategory_Id;
    }

    public String getBookType_Name() {
        return BookType_Name;
    }

    public void setBookType_Name(String bookType_Name) {
        this.BookType_Name = bookType_Name;
    }

    public String getBookType_Id() {
        return BookType_Id;
    }

    public void setBookType_Id(String bookType_Id) {
        this.BookType_Id = bookType_Id;
    }

    /**
     * BookType_Id, BookTypeId and BookTypeId_hdn are three unrelated fields with their own
     * accessors. Writing one never updates the others, so a caller must set and read the exact one
     * its counterpart expects.
     */
    private String BookType_Id;

    public String getP02_PersonId() {
        return P02_PersonId;
    }

    public void setP02_PersonId(String p02_PersonId) {
        this.P02_PersonId = p02_PersonId;
    }

    public String getApp_Version() {
        return App_Version;
    }

    public void setApp_Version(String app_Version) {
        this.App_Version = app_Version;
    }

    /**
     * Qualification_Id is separate from QualificationId, which is declared later in a multi-name
     * line. Each has its own accessors, and neither ever mirrors the other.
     */
    public String getQualification_Id() {
        return Qualification_Id;
    }

    public void setQualification_Id(String qualification_Id) {
        this.Qualification_Id = qualification_Id;
    }

    public String getBook_CoverImage() {
        return Book_CoverImage;
    }

    public void setBook_CoverImage(String book_CoverImage) {
        Book_CoverImage = book_CoverImage;
    }

    public String getBookReprintYear() {
        return BookReprintYear;
    }

    public void setBookReprintYear(String bookReprintYear) {
        BookReprintYear = bookReprintYear;
    }

    public String getBookReprintNo() {
        return BookReprintNo;
    }

    public void setBookReprintNo(String bookReprintNo) {
        BookReprintNo = bookReprintNo;
    }

    private String Qualification_Id;
    /**
     * This is a fifth list of the same type, package-private like the other four. It is null until
     * set, and its getter returns the live reference rather than a copy.
     */
    List<AddBook> lst;

    public List<AddBook> getLst() {
        return lst;
    }

    public void setLst(List<AddBook> lst) {
        this.lst = lst;
    }

    public String getLstAuthors() {
        return lstAuthors;
    }

    public void setLstAuthors(String lstAuthors) {
        this.lstAuthors = lstAuthors;
    }

    public String getLst_publications() {
        return lst_publications;
    }

    public void setLst_publications(String lst_publications) {
        this.lst_publications = lst_publications;
    }

    /**
     * Each of these two names holds one String rather than a list. No splitting or joining happens
     * here.
     */
    private String lstAuthors;
    private String lst_publications;

    public String getBookAuthors_Id() {
        return BookAuthors_Id;
    }

    public void setBookAuthors_Id(String bookAuthors_Id) {
        BookAuthors_Id = bookAuthors_Id;
    }

    /**
     * BookAuthors_Id, BookAuthorId and BookAuthorIdHdn are three independent fields. A value put
     * in one is not visible through the accessors of the others.
     */
    private String BookAuthors_Id;

    public String getDocTypeId() {
        return docTypeId;
    }

    public void setDocTypeId(String docTypeId) {
        this.docTypeId = docTypeId;
    }

    private String docTypeId;


    /**
     * PublicationId, BookPublicationId and PublicationIdHdn are likewise independent. Only the
     * first of them is also named on Book_Publisher.
     */
    public String getPublicationId() {
        return PublicationId;
    }

    public void setPublicationId(String publicationId) {
        PublicationId = publicationId;
    }

    public String getBook_QualificationLevelId() {
        return Book_QualificationLevelId;
    }

    public void setBook_QualificationLevelId(String book_QualificationLevelId) {
        Book_QualificationLevelId = book_QualificationLevelId;
    }

    public String getOrgUnitSectionId() {
        return OrgUnitSectionId;
    }

    public void setOrgUnitSectionId(String orgUnitSectionId) {
        OrgUnitSectionId = orgUnitSectionId;
    }

    public String getBook_QualificationStreamId() {
        return Book_QualificationStreamId;
    }

    public void setBook_QualificationStreamId(String book_QualificationStreamId) {
        Book_QualificationStreamId = book_QualificationStreamId;
    }

    public String getQualificationId() {
        return QualificationId;
    }

    public void setQualificationId(String qualificationId) {
        QualificationId = qualificationId;
    }

    public String getO03_OrgId() {
        return O03_OrgId;
    }

    public void setO03_OrgId(String o03_OrgId) {
        O03_OrgId = o03_OrgId;
    }

    public String getO05_OrgUnitId() {
        return O05_OrgUnitId;
    }

    public void setO05_OrgUnitId(String o05_OrgUnitId) {
        O05_OrgUnitId = o05_OrgUnitId;
    }

    /**
     * Each of the seven names here is its own String field and is null until set.
     * Book_QualificationLevelId and Book_QualificationStreamId are distinct from
     * Book_QualificationLevel_Id and Book_QualificationStream_Id declared near the end, which
     * differ only by an underscore.
     */
    private String OrgUnitSectionId,Book_QualificationStreamId,PublicationId,Book_QualificationLevelId,QualificationId,O03_OrgId,O05_OrgUnitId;
    public String getBookPredecessor() {
        return BookPredecessor;
    }

    public void setBookPredecessor(String bookPredecessor) {
        BookPredecessor = bookPredecessor;
    }

    /**
     * BookPredecessor and BookPredecessorId are stored separately. Setting one does not fill in or
     * check the other.
     */
    private String BookPredecessor;
    public String getBookTypeId() {
        return BookTypeId;
    }

    public void setBookTypeId(String bookTypeId) {
        BookTypeId = bookTypeId;
    }

    private String BookTypeId;
    private String BookTitle;
    private String BookTitleId;
    private String BookISBNNumber;
    private String BookEdition;

    public String getBookTitle() {
        return BookTitle;
    }

    public void setBookTitle(String bookTitle) {
        BookTitle = bookTitle;
    }

    public String getBookTitleId() {
        return BookTitleId;
    }

    public void setBookTitleId(String bookTitleId) {
        BookTitleId = bookTitleId;
    }

    public String getBookISBNNumber() {
        return BookISBNNumber;
    }

    public void setBookISBNNumber(String bookISBNNumber) {
        BookISBNNumber = bookISBNNumber;
    }

    public String getBookEdition() {
        return BookEdition;
    }

    public void setBookEdition(String bookEdition) {
        BookEdition = bookEdition;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getYearId() {
        return YearId;
    }

    public void setYearId(String yearId) {
        YearId = yearId;
    }

    public String getBookWebURL() {
        return BookWebURL;
    }

    public void setBookWebURL(String bookWebURL) {
        BookWebURL = bookWebURL;
    }


    public String getBookPageNo() {
        return BookPageNo;
    }

    public void setBookPageNo(String bookPageNo) {
        BookPageNo = bookPageNo;
    }

    public String getBookImage() {
        return BookImage;
    }

    public void setBookImage(String bookImage) {
        BookImage = bookImage;
    }

    public String getBookServer_CoverImagePath() {
        return BookServer_CoverImagePath;
    }

    public void setBookServer_CoverImagePath(String bookServer_CoverImagePath) {
        BookServer_CoverImagePath = bookServer_CoverImagePath;
    }

    /**
     * Book_CoverImage, BookImage, BookServer_CoverImagePath and the cover file fields further down
     * are all unrelated strings. No path is built from another here.
     */
    private String Book_CoverImage;

    public String getFile_BackCoverHdn() {
        return File_BackCoverHdn;
    }

    public void setFile_BackCoverHdn(String file_BackCoverHdn) {
        File_BackCoverHdn = file_BackCoverHdn;
    }

    public String getFile_FrontCoverHdn() {
        return File_FrontCoverHdn;
    }

    public void setFile_FrontCoverHdn(String file_FrontCoverHdn) {
        File_FrontCoverHdn = file_FrontCoverHdn;
    }

    private String BookImage;

    private String Description;
    private String YearId;
    private String BookWebURL;
    private String BookPageNo;
    public String getBookAuthorIdHdn() {
        return BookAuthorIdHdn;
    }

    public void setBookAuthorIdHdn(String bookAuthorIdHdn) {
        BookAuthorIdHdn = bookAuthorIdHdn;
    }
    private String BookAuthorIdHdn;
    public String getPublicationIdHdn() {
        return PublicationIdHdn;
    }

    public void setPublicationIdHdn(String publicationIdHdn) {
        PublicationIdHdn = publicationIdHdn;
    }

    private String PublicationIdHdn;

    private String BookTypeId_hdn;
    public String getBookFront_FileName() {
        return BookFront_FileName;
    }

    public void setBookFront_FileName(String bookFront_FileName) {
        BookFront_FileName = bookFront_FileName;
    }

    private String BookFront_FileName;

    public String getBookTypeId_hdn() {
        return BookTypeId_hdn;
    }

    public void setBookTypeId_hdn(String bookTypeId_hdn) {
        BookTypeId_hdn = bookTypeId_hdn;
    }

    /**
     * masterSubjetsId_hdn is independent of masterSubjetsId. Both setters need this. because each
     * parameter matches its field name exactly.
     */
    public String getMasterSubjetsId_hdn() {
        return masterSubjetsId_hdn;
    }

    public void setMasterSubjetsId_hdn(String masterSubjetsId_hdn) {
        this.masterSubjetsId_hdn = masterSubjetsId_hdn;
    }

    private String masterSubjetsId_hdn;

    public String getBookSeriesTitle() {
        return BookSeriesTitle;
    }

    public void setBookSeriesTitle(String bookSeriesTitle) {
        BookSeriesTitle = bookSeriesTitle;
    }

    private String BookSeriesTitle;




    public String getPublication_Description() {
        return Publication_Description;
    }

    public void setPublication_Description(String publication_Description) {
        Publication_Description = publication_Description;
    }

    public String getBookPredecessorId() {
        return BookPredecessorId;
    }

    public void setBookPredecessorId(String bookPredecessorId) {
        BookPredecessorId = bookPredecessorId;
    }

    private String Publication_Description;

    public String getBookFormat_Id() {
        return BookFormat_Id;
    }

    public void setBookFormat_Id(String bookFormat_Id) {
        BookFormat_Id = bookFormat_Id;
    }

    /**
     * Both names are separate String fields. BookFormat_Id here has no link to the BookFormat text
     * field declared further down.
     */
    private String BookFormat_Id,BookPredecessorId;
    public String getBookAuthorId() {
        return BookAuthorId;
    }

    public void setBookAuthorId(String bookAuthorId) {
        BookAuthorId = bookAuthorId;
    }

    public String getBookPublicationId() {
        return BookPublicationId;
    }

    public void setBookPublicationId(String bookPublicationId) {
        BookPublicationId = bookPublicationId;
    }




    public String getBookAuthorText() {
        return BookAuthorText;
    }

    public void setBookAuthorText(String bookAuthorText) {
        BookAuthorText = bookAuthorText;
    }

    public String getPublicationText() {
        return PublicationText;
    }

    public void setPublicationText(String publicationText) {
        PublicationText = publicationText;
    }
    /**
     * Four independent String fields are declared on one line. BookAuthorText and PublicationText
     * are not derived from BookAuthorId or BookPublicationId, and none of them is computed from
     * another.
     */
    private String BookAuthorText,PublicationText,BookAuthorId,BookPublicationId;
    public String getMasterSubjetsId() {
        return masterSubjetsId;
    }

    public void setMasterSubjetsId(String masterSubjetsId) {
        this.masterSubjetsId = masterSubjetsId;
    }

    private String masterSubjetsId;



    public String getBook_Id() {
        return Book_Id;
    }

    public void setBook_Id(String book_Id) {
        Book_Id = book_Id;
    }

    public String getBookKind() {
        return BookKind;
    }

    public void setBookKind(String bookKind) {
        BookKind = bookKind;
    }

    public String getLanguagesId() {
        return LanguagesId;
    }

    public void setLanguagesId(String languagesId) {
        LanguagesId = languagesId;
    }

    public String getBookFormat() {
        return BookFormat;
    }

    public void setBookFormat(String bookFormat) {
        BookFormat = bookFormat;
    }

    public String getPublicationYear() {
        return PublicationYear;
    }

    public void setPublicationYear(String publicationYear) {
        PublicationYear = publicationYear;
    }

    public String getSuccessorRelationId() {
        return SuccessorRelationId;
    }

    public void setSuccessorRelationId(String successorRelationId) {
        SuccessorRelationId = successorRelationId;
    }
    /**
     * The field BookFormat shares its name with the BookFormat class in this package. Where a
     * simple name could mean either one, Java picks the variable, so code in this class that
     * refers to that class's members through the simple name would reach this String field instead
     * and must use the qualified class name.
     */
    private String BookKind,LanguagesId,BookFormat,PublicationYear,SuccessorRelationId;

    public String getBook_FileName() {
        return Book_FileName;
    }

    public void setBook_FileName(String book_FileName) {
        Book_FileName = book_FileName;
    }

    public String getBook_FilePath() {
        return Book_FilePath;
    }

    public void setBook_FilePath(String book_FilePath) {
        Book_FilePath = book_FilePath;
    }

    public String getPath() {
        return Path;
    }

    public void setPath(String path) {
        Path = path;
    }

    public String getBookFileName() {
        return BookFileName;
    }

    public void setBookFileName(String bookFileName) {
        BookFileName = bookFileName;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getExtension() {
        return Extension;
    }

    public void setExtension(String extension) {
        Extension = extension;
    }

    public String getBook_Path() {
        return Book_Path;
    }

    public void setBook_Path(String book_Path) {
        Book_Path = book_Path;
    }

    public String getServerPath() {
        return ServerPath;
    }

    public void setServerPath(String serverPath) {
        ServerPath = serverPath;
    }

    /**
     * Eight separate String fields are declared here. Path, Book_Path, Book_FilePath and
     * ServerPath are independent of each other and of pdfPath, fileServerPath and
     * filePhysicalPath, and FileSize is text with no unit or numeric check.
     */
    private  String Book_FileName,Book_FilePath,Path,BookFileName,FileSize,Extension,Book_Path,ServerPath;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    private String Status;

    public String getPublication_Title() {
        return Publication_Title;
    }

    public void setPublication_Title(String publication_Title) {
        Publication_Title = publication_Title;
    }

    public String getBookType_Description() {
        return BookType_Description;
    }

    public void setBookType_Description(String bookType_Description) {
        BookType_Description = bookType_Description;
    }

    public String getBookAuthor_Name() {
        return BookAuthor_Name;
    }

    public void setBookAuthor_Name(String bookAuthor_Name) {
        BookAuthor_Name = bookAuthor_Name;
    }

    /**
     * BookAuthor_Name is not assembled from the first, middle and last name fields. All four are
     * set independently, so a caller that wants a full name must combine the parts itself.
     */
    public String getBookAuthor_FirstName() {
        return BookAuthor_FirstName;
    }

    public void setBookAuthor_FirstName(String bookAuthor_FirstName) {
        BookAuthor_FirstName = bookAuthor_FirstName;
    }

    public String getBookAuthor_MiddleName() {
        return BookAuthor_MiddleName;
    }

    public void setBookAuthor_MiddleName(String bookAuthor_MiddleName) {
        BookAuthor_MiddleName = bookAuthor_MiddleName;
    }

    public String getBookAuthor_LastName() {
        return BookAuthor_LastName;
    }

    public void setBookAuthor_LastName(String bookAuthor_LastName) {
        BookAuthor_LastName = bookAuthor_LastName;
    }

    private String Publication_Title;
    private String BookType_Description;
    private String BookAuthor_Name;
    private String BookAuthor_FirstName;
    private String BookAuthor_MiddleName;
    private String BookAuthor_LastName;

    public String getSubject_Name() {
        return Subject_Name;
    }

    public void setSubject_Name(String subject_Name) {
        Subject_Name = subject_Name;
    }

    public String getSubject_Description() {
        return Subject_Description;
    }

    public void setSubject_Description(String subject_Description) {
        Subject_Description = subject_Description;
    }

    public String getLanguage_Name() {
        return Language_Name;
    }

    public void setLanguage_Name(String language_Name) {
        Language_Name = language_Name;
    }

    public String getBook_QualificationLevel_Id() {
        return Book_QualificationLevel_Id;
    }

    public void setBook_QualificationLevel_Id(String book_QualificationLevel_Id) {
        Book_QualificationLevel_Id = book_QualificationLevel_Id;
    }

    public String getBook_QualificationStream_Id() {
        return Book_QualificationStream_Id;
    }

    public void setBook_QualificationStream_Id(String book_QualificationStream_Id) {
        Book_QualificationStream_Id = book_QualificationStream_Id;
    }

    /**
     * Book_AddedOn is a plain String, so no date format or parsing is enforced. Whatever text the
     * caller supplies is returned as is.
     */
    public String getBook_AddedOn() {
        return Book_AddedOn;
    }

    public void setBook_AddedOn(String book_AddedOn) {
        Book_AddedOn = book_AddedOn;
    }

    public String getBook_PhysicalLocation() {
        return Book_PhysicalLocation;
    }

    public void setBook_PhysicalLocation(String book_PhysicalLocation) {
        Book_PhysicalLocation = book_PhysicalLocation;
    }

    public String getBook_ForBoard() {
        return Book_ForBoard;
    }

    public void setBook_ForBoard(String book_ForBoard) {
        Book_ForBoard = book_ForBoard;
    }

    /**
     * getEX03_Exam_Id keeps EX03_Exam_Id as its JavaBeans property name, because its first two
     * characters are both upper case. By contrast, getO03_OrgId becomes o03_OrgId, because 0 is
     * not an upper-case letter.
     */
    public String getEX03_Exam_Id() {
        return EX03_Exam_Id;
    }

    public void setEX03_Exam_Id(String eX03_Exam_Id) {
        EX03_Exam_Id = eX03_Exam_Id;
    }

    public String getBookPrescription_Id() {
        return BookPrescription_Id;
    }

    public void setBookPrescription_Id(String bookPrescription_Id) {
        BookPrescription_Id = bookPrescription_Id;
    }

    public String getMode() {
        return Mode;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getP02_AddedBy() {
        return P02_AddedBy;
    }

    public void setP02_AddedBy(String p02_AddedBy) {
        P02_AddedBy = p02_AddedBy;
    }

    public String getO12_UpdatedBy() {
        return O12_UpdatedBy;
    }

    public void setO12_UpdatedBy(String o12_UpdatedBy) {
        O12_UpdatedBy = o12_UpdatedBy;
    }

    public String getP02_UpdatedBy() {
        return P02_UpdatedBy;
    }

    public void setP02_UpdatedBy(String p02_UpdatedBy) {
        P02_UpdatedBy = p02_UpdatedBy;
    }

    public String getFile_FrontCover() {
        return File_FrontCover;
    }

    public void setFile_FrontCover(String file_FrontCover) {
        File_FrontCover = file_FrontCover;
    }

    public String getFile_BackCover() {
        return File_BackCover;
    }

    public void setFile_BackCover(String file_BackCover) {
        File_BackCover = file_BackCover;
    }

    /**
     * Returns the live documents list, or null if it was never set. Changes to the result affect
     * this object.
     */
    public List<AddBook> getDocuments() {
        return documents;
    }

    public void setDocuments(List<AddBook> documents) {
        this.documents = documents;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public String getMIMEContentType() {
        return MIMEContentType;
    }

    public void setMIMEContentType(String MIMEContentType) {
        this.MIMEContentType = MIMEContentType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * fileExetension is unrelated to the Extension field declared earlier. Reading one does not
     * reflect a value stored in the other.
     */
    public String getFileExetension() {
        return fileExetension;
    }

    public void setFileExetension(String fileExetension) {
        this.fileExetension = fileExetension;
    }

    public String getFileServerPath() {
        return fileServerPath;
    }

    public void setFileServerPath(String fileServerPath) {
        this.fileServerPath = fileServerPath;
    }

    public String getFilePhysicalPath() {
        return filePhysicalPath;
    }

    public void setFilePhysicalPath(String filePhysicalPath) {
        this.filePhysicalPath = filePhysicalPath;
    }

    private String Subject_Name;
    private String Subject_Description;
    private String Language_Name;
    private String  Book_QualificationLevel_Id;
    private String Book_QualificationStream_Id;
    private String Book_AddedOn;
    private String Book_PhysicalLocation;
    private String Book_ForBoard;
    private String EX03_Exam_Id;
    private String BookPrescription_Id;
    private String Mode;
    private String P02_AddedBy;
    private String O12_UpdatedBy;
    private String P02_UpdatedBy;
    /**
     * Each cover has two independent fields declared on one line, and the Hdn variant is never
     * filled from its partner. Their accessors are defined much earlier in the class.
     */
    private String File_FrontCover,File_FrontCoverHdn;
    private String File_BackCover,File_BackCoverHdn;
   /**
    * documents is the last of the five package-private lists. Like the others, it is stored and
    * returned by reference.
    */
   List<AddBook> documents;
   private  String docType;
   private  String MIMEContentType;
   private String  fileName;
   private String  fileExetension;
   private String fileServerPath;
   private String filePhysicalPath;
   private String BookFront_ServerPath;
   private String BookSerial_No;
   private String BookBack_ServerPath;
   private String BookBack_FileName;
   /**
    * Category_Id and Section_Id are separate from BookCategory_Id and OrgUnitSectionId. Setting
    * either pair has no effect on the other.
    */
   private String Category_Id;
   private String Section_Id;
    public String getBookFront_ServerPath() {
        return BookFront_ServerPath;
    }

    public void setBookFront_ServerPath(String bookFront_ServerPath) {
        BookFront_ServerPath = bookFront_ServerPath;
    }

    public String getBookSerial_No() {
        return BookSerial_No;
    }

    public void setBookSerial_No(String bookSerial_No) {
        BookSerial_No = bookSerial_No;
    }

    public String getBookBack_ServerPath() {
        return BookBack_ServerPath;
    }

    public void setBookBack_ServerPath(String bookBack_ServerPath) {
        BookBack_ServerPath = bookBack_ServerPath;
    }

    public String getBookBack_FileName() {
        return BookBack_FileName;
    }

    public void setBookBack_FileName(String bookBack_FileName) {
        BookBack_FileName = bookBack_FileName;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public String getSection_Id() {
        return Section_Id;
    }

    public void setSection_Id(String section_Id) {
        Section_Id = section_Id;
    }

    public String getQualificationStreams_Id() {
        return QualificationStreams_Id;
    }

    public void setQualificationStreams_Id(String qualificationStreams_Id) {
        QualificationStreams_Id = qualificationStreams_Id;
    }

    /**
     * QualificationStreams_Id is independent of Lst_QualificationStreams,
     * Book_QualificationStream_Id and Book_QualificationStreamId. This is yet another uncoupled
     * spelling.
     */
    private String QualificationStreams_Id;
}
