/*
 * Tests the library screens for members, stock, barcodes, book details, issue and return. Each
 * screen is reached through Screens.open from the dashboard cards, and server posts are read back
 * with Screens.posted. Robolectric has no working PdfRenderer, so a shadow reports a document of
 * zero pages, and the barcode test reads the downloaded sheet's bytes itself. Small helpers type
 * into a field, wait for a view to become visible, read the next started screen and open the issue
 * screen with a card's member found. Several tests act as the head through Screens.asTheHead, and
 * later steps reopen screens to confirm that earlier saves changed what the server returns.
 */
package com.zennelio.samajkalyanup.Library;

import static com.zennelio.samajkalyanup.HostelManagement.Screens.open;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pick;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pickAnswered;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.HostelManagement.Screens;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/** The library screens, each reached from DashboardNew through the library dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LibraryTest.NoPagesPdfRenderer.class)
public class LibraryTest {
    /** The device's PDF renderer, which Robolectric lacks: a document of no pages (the test reads the sheet's text itself). */
    @Implements(PdfRenderer.class)
    public static class NoPagesPdfRenderer {
        /**
         * Robolectric runs this in place of the real constructor, so the descriptor is never read.
         */
        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            return 0;
        }

        @Implementation
        protected void close() {
        }
    }

    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Polls rather than checking once, because these views appear only after a server answer
     * arrives.
     */
    private static void shows(Activity a, int id) throws Exception {
        SchoolTestSupport.waitFor(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static String next(Activity a) throws Exception {
        return SchoolTestSupport.nextScreen(a).getComponent().getClassName();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The issue screen with the card's member found. */
    private static IssueBook card(String number) throws Exception {
        // The dashboard's library card, then the library dashboard's issue card.
        IssueBook a = open(R.id.cvLibrary, R.id.cvIssueBook);
        type(a, R.id.ed_CardNumber, number);
        a.findViewById(R.id.img_SearchCardNumber).performClick();
        // The serial search row appears only after the member is found, so it marks the end of the
        // card lookup.
        shows(a, R.id.llSearchSerialNumber);
        return a;
    }

    @Test
    public void membersOfTheChosenSectionAndClass() throws Exception {
        LibraryMemberActivity a = open(R.id.cvLibrary, R.id.cvLibraryMembers);
        pick(a, R.id.sp_forSchoolSection, 1);
        pick(a, R.id.sp_forSchoolClass, 1);
        RecyclerView rv = a.findViewById(R.id.rv_LibraryMember);
        // Exactly one member of the chosen section and class is expected.
        SchoolTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSectionWithoutClassesKeepsNoClassOfTheSectionBefore() throws Exception {
        LibraryMemberActivity a = open(R.id.cvLibrary, R.id.cvLibraryMembers);
        pick(a, R.id.sp_forSchoolSection, 1);
        Spinner classes = a.findViewById(R.id.sp_forSchoolClass);
        // The first section fills two class entries, and the wait makes sure they arrived before
        // the section changes.
        SchoolTestSupport.waitFor(() -> classes.getCount() == 2);
        // pickAnswered and waitForAnswers let the second section's answers arrive, after which one
        // entry remains and none of the first section's classes is kept.
        pickAnswered(a, R.id.sp_forSchoolSection, 2);
        SchoolTestSupport.waitForAnswers(a);
        assertEquals(1, classes.getCount());
    }

    @Test
    public void bookStockIsAddedUnlessAlreadyCreated() throws Exception {
        Screens.asTheHead();
        AddBookStock a = open(R.id.cvLibrary, R.id.cvAddBookStock);
        type(a, R.id.ed_SerialNumber, "999");
        a.findViewById(R.id.img_search).performClick();
        // Serial 999 is unknown to the server, and the screen shows the HTTP status as the toast
        // text.
        SchoolTestSupport.waitFor(() -> "Error: 404".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.ed_SerialNumber, "1");
        a.findViewById(R.id.img_search).performClick();
        shows(a, R.id.llforbookdata);
        a.findViewById(R.id.btn_addBookData).performClick();
        // AddedBy is 111 here, while the edit test without asTheHead posts 7, so the id follows
        // the stored user.
        JsonObject stock = posted("Library?mode=SaveBookStock");
        assertEquals("1", stock.get("Book_Id").getAsString());
        assertEquals("111", stock.get("P02_AddedBy").getAsString());
        assertEquals(LibraryDashboard.class.getName(), next(a));
        // Looked up again, the serial is in stock.
        AddBookStock again = open(R.id.cvLibrary, R.id.cvAddBookStock);
        type(again, R.id.ed_SerialNumber, "1");
        again.findViewById(R.id.img_search).performClick();
        // tv_already shows for a serial that is already in stock.
        shows(again, R.id.tv_already);
    }

    @Test
    public void barcodesOnlyForAThirteenDigitIsbn() throws Exception {
        Screens.asTheHead();
        GenerateBookBarcode a = open(R.id.cvLibrary, R.id.cvGenerateBookBarcode);
        // Twelve digits give the invalid-ISBN toast right away, without waiting.
        type(a, R.id.ed_ISBN, "978000000000");
        a.findViewById(R.id.btn_Search).performClick();
        assertEquals("अमान्य ISBN नंबर", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_ISBN, "9780000000001");
        a.findViewById(R.id.btn_Search).performClick();
        shows(a, R.id.llBarcode);
        type(a, R.id.numberOfBarcode, "2");
        a.findViewById(R.id.btn_GenerateBarcode).performClick();
        // The count typed into numberOfBarcode is posted as Barcode_Count.
        assertEquals("2", posted("Library?mode=GetQRCodes").get("Barcode_Count").getAsString());
        shows(a, R.id.ll_pdfContainer);
        // The sheet the app downloads lists two new serial numbers of the book, and the stock screen finds them.
        File sheet = new File(a.getCacheDir(), "preview.pdf");
        // A PDF ends with its %%EOF marker, so waiting for it means the file is fully written, not
        // just started.
        SchoolTestSupport.waitFor(() -> sheet.length() > 0 && read(sheet).endsWith("%%EOF\n"));
        // Each label is a literal string of the serial digits, two spaces and the book name, for
        // example (12  Science 1).
        Matcher line = Pattern.compile("\\((\\d+)  Science 1\\)").matcher(read(sheet));
        List<String> serials = new ArrayList<>();
        while (line.find()) serials.add(line.group(1));
        assertEquals(2, serials.size());
        AddBookStock stock = open(R.id.cvLibrary, R.id.cvAddBookStock);
        for (String serial : serials) {
            type(stock, R.id.ed_SerialNumber, serial);
            stock.findViewById(R.id.img_search).performClick();
            // Each serial from the sheet must resolve on the stock screen to itself and to the
            // same book.
            SchoolTestSupport.waitFor(() -> serial.equals(text(stock, R.id.tv_SerialNumber)) && "Science 1".equals(text(stock, R.id.tv_bookName)));
        }
    }

    /**
     * A missing or unreadable file gives an empty string, so the wait keeps polling instead of
     * throwing.
     */
    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.US_ASCII);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void newBookNeedsATitle() throws Exception {
        Screens.asTheHead();
        GenerateBookBarcode g = open(R.id.cvLibrary, R.id.cvGenerateBookBarcode);
        g.findViewById(R.id.addNewBook).performClick();
        AddNewBook a = Screens.start(shadowOf(g).getNextStartedActivity());
        // The single language entry must load first; the save below then posts LanguagesId 1.
        SchoolTestSupport.waitFor(() -> a.<android.widget.Spinner>findViewById(R.id.sp_Language).getCount() == 1);
        // Saving with an empty title sets an error on the title field.
        a.findViewById(R.id.btn_SaveBook).performClick();
        assertTrue(((EditText) a.findViewById(R.id.ed_BookTitle)).getError() != null);
        type(a, R.id.ed_BookTitle, "Godan");
        type(a, R.id.ed_BookISBN, "9780000000099");
        a.findViewById(R.id.btn_SaveBook).performClick();
        JsonObject book = posted("Library?mode=SaveBookDetails");
        assertEquals("1", book.get("LanguagesId").getAsString());
        // Back on the barcode screen, the new book is found by its ISBN.
        AddNewBook found = edit(Screens.start(SchoolTestSupport.nextScreen(a)), "9780000000099");
        assertEquals("Godan", ((EditText) found.findViewById(R.id.ed_BookTitle)).getText().toString());
    }

    /** The edit form of the book that the barcode screen finds by this ISBN. */
    private static AddNewBook edit(GenerateBookBarcode g, String isbn) throws Exception {
        // Fills the ISBN, searches, waits for the edit button, then starts the edit form from the
        // recorded intent.
        type(g, R.id.ed_ISBN, isbn);
        g.findViewById(R.id.btn_Search).performClick();
        shows(g, R.id.editBookDetails);
        g.findViewById(R.id.editBookDetails).performClick();
        return Screens.start(shadowOf(g).getNextStartedActivity());
    }

    @Test
    public void foundBookIsEditedAndUpdated() throws Exception {
        AddNewBook a = edit(open(R.id.cvLibrary, R.id.cvGenerateBookBarcode), "9780000000001");
        assertEquals("Godan", ((EditText) a.findViewById(R.id.ed_BookTitle)).getText().toString());
        SchoolTestSupport.waitFor(() -> a.<android.widget.Spinner>findViewById(R.id.sp_Language).getCount() == 1);
        a.findViewById(R.id.btn_SaveBook).performClick();
        JsonObject book = posted("Library?mode=UpdateBookDetails");
        // Book id 30 is the book the server returns for this ISBN.
        assertEquals("30", book.get("Book_Id").getAsString());
        assertEquals("7", book.get("P02_UpdatedBy").getAsString());
        // Editing an existing book posts an update only, no save.
        assertEquals(0, StubServer.posted("Library?mode=SaveBookDetails").size());
    }

    @Test
    public void bookIsIssuedToTheCardsMemberUnlessAlreadyIssued() throws Exception {
        Screens.asTheHead();
        IssueBook a = card("LC1");
        assertEquals("0", text(a, R.id.tv_IssuedBook));
        // Serial 2 is out on card LC2.
        type(a, R.id.ed_SerialNumber, "2");
        // Serial 2 is out on another card, so the already-issued notice shows instead of book
        // details.
        a.findViewById(R.id.img_searchSerialNumber).performClick();
        shows(a, R.id.tv_alreadyIssued);
        type(a, R.id.ed_SerialNumber, "1");
        a.findViewById(R.id.img_searchSerialNumber).performClick();
        shows(a, R.id.ll_BookDetails);
        // With no till date, saving is refused with a toast and nothing is posted.
        a.findViewById(R.id.btn_Save).performClick();
        assertEquals("choose till date ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.posted("Library?mode=IssueBook").size());
        // The till date is typed straight into the field rather than picked.
        type(a, R.id.tv_TillDate, "31-12-2026");
        a.findViewById(R.id.btn_Save).performClick();
        JsonObject issue = posted("Library?mode=IssueBook");
        // Card id 1 and stock id 1 come from the lookups of LC1 and serial 1.
        assertEquals("1", issue.get("L03_LibraryCard_Id").getAsString());
        assertEquals("1", issue.get("BookStock_Id").getAsString());
        assertEquals(LibraryDashboard.class.getName(), next(a));
        // The card now holds the book, and the serial is out.
        IssueBook again = card("LC1");
        // Issued plus remaining is two for these cards; the return test shows 0 and 2.
        assertEquals("1", text(again, R.id.tv_IssuedBook));
        assertEquals("1", text(again, R.id.tv_RemainBook));
        type(again, R.id.ed_SerialNumber, "1");
        again.findViewById(R.id.img_searchSerialNumber).performClick();
        shows(again, R.id.tv_alreadyIssued);
    }

    @Test
    public void bookWithoutATitleIsShownForIssue() throws Exception {
        IssueBook a = card("LC1");
        // S3's book has no title, and the title field shows a dash for it.
        type(a, R.id.ed_SerialNumber, "S3");
        a.findViewById(R.id.img_searchSerialNumber).performClick();
        shows(a, R.id.ll_BookDetails);
        assertEquals("-", text(a, R.id.tv_BookTittle));
    }

    @Test
    public void bookIsReturnedFromItsHolder() throws Exception {
        Screens.asTheHead();
        // LC2 holds one book, serial 2, before the return.
        assertEquals("1", text(card("LC2"), R.id.tv_IssuedBook));
        ReturnBook a = open(R.id.cvLibrary, R.id.cvReturnBook);
        type(a, R.id.ed_SerialNumber, "2");
        a.findViewById(R.id.img_search).performClick();
        shows(a, R.id.ll_BookDetails);
        a.findViewById(R.id.btn_Return).performClick();
        JsonObject back = posted("Library?mode=ReturnBook");
        // The post names the holding card found from the serial.
        assertEquals("LC2", back.get("LibraryCardNumber").getAsString());
        assertEquals("2", back.get("BookSerial_No").getAsString());
        assertEquals(LibraryDashboard.class.getName(), next(a));
        // The card holds no book now.
        IssueBook issue = card("LC2");
        assertEquals("0", text(issue, R.id.tv_IssuedBook));
        assertEquals("2", text(issue, R.id.tv_RemainBook));
    }

    /** A lookup answered with an error, or not answered, after one that found a book leaves no book to return. */
    @Test
    public void failedLookupLeavesNoBookToReturn() throws Exception {
        ReturnBook a = open(R.id.cvLibrary, R.id.cvReturnBook);
        // server.url is the server's base; the loop points the API at a missing path and then at
        // an address that gives no answer.
        String base = System.getProperty("server.url");
        for (String failing : new String[]{base + "api/gone/", "http://127.0.0.1:1/"}) {
            // Each round first restores the working base and finds S1, so the failing lookup
            // starts with a book shown.
            ApiClass.setURLs(a, base, base + "api/");
            type(a, R.id.ed_SerialNumber, "S1");
            a.findViewById(R.id.img_search).performClick();
            shows(a, R.id.ll_BookDetails);
            ApiClass.setURLs(a, base, failing);
            // Toasts are reset so the wait matches only this lookup's error.
            ShadowToast.reset();
            a.findViewById(R.id.img_search).performClick();
            SchoolTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error: "));
            assertEquals(View.GONE, a.findViewById(R.id.ll_BookDetails).getVisibility());
        }
        ApiClass.setURLs(a, base, base + "api/");
        a.findViewById(R.id.btn_Return).performClick();
        // The return goes out with no BookSerial_No, so the earlier found book was dropped.
        assertFalse(posted("Library?mode=ReturnBook").has("BookSerial_No"));
    }

    @Test
    public void twoSerialsGiveTheirOwnBooksFromTheStart() throws Exception {
        // With the app's seed data, serials 1 and 2 looked up on one screen each show their own
        // book.
        StartApp.setUp(RuntimeEnvironment.getApplication());
        AddBookStock a = open(R.id.cvLibrary, R.id.cvAddBookStock);
        for (String[] serial : new String[][]{{"1", "Science 1"}, {"2", "Hindi 1"}}) {
            type(a, R.id.ed_SerialNumber, serial[0]);
            a.findViewById(R.id.img_search).performClick();
            SchoolTestSupport.waitFor(() -> serial[1].equals(((TextView) a.findViewById(R.id.tv_bookName)).getText().toString()));
        }
    }
}
