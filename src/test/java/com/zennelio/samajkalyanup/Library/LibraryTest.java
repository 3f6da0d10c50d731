package com.zennelio.samajkalyanup.Library;

import static com.zennelio.samajkalyanup.HostelManagement.Screens.open;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pick;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.posted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.HostelManagement.Screens;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The library screens, each reached from DashboardNew through the library dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void shows(Activity a, int id) throws Exception {
        SchoolTestSupport.waitFor(() -> a.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static String next(Activity a) throws Exception {
        return SchoolTestSupport.nextScreen(a).getComponent().getClassName();
    }

    @Test
    public void membersOfTheChosenSectionAndClass() throws Exception {
        LibraryMemberActivity a = open(R.id.cvLibrary, R.id.cvLibraryMembers);
        pick(a, R.id.sp_forSchoolSection, 1);
        pick(a, R.id.sp_forSchoolClass, 1);
        RecyclerView rv = a.findViewById(R.id.rv_LibraryMember);
        SchoolTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bookStockIsAddedUnlessAlreadyCreated() throws Exception {
        AddBookStock a = open(R.id.cvLibrary, R.id.cvAddBookStock);
        type(a, R.id.ed_SerialNumber, "S2");
        a.findViewById(R.id.img_search).performClick();
        shows(a, R.id.tv_already);
        type(a, R.id.ed_SerialNumber, "S1");
        a.findViewById(R.id.img_search).performClick();
        shows(a, R.id.llforbookdata);
        a.findViewById(R.id.btn_addBookData).performClick();
        JsonObject stock = posted("Library?mode=SaveBookStock");
        assertEquals("30", stock.get("Book_Id").getAsString());
        assertEquals("7", stock.get("P02_AddedBy").getAsString());
        assertEquals(LibraryDashboard.class.getName(), next(a));
    }

    @Test
    public void barcodesOnlyForAThirteenDigitIsbn() throws Exception {
        GenerateBookBarcode a = open(R.id.cvLibrary, R.id.cvGenerateBookBarcode);
        type(a, R.id.ed_ISBN, "978000000000");
        a.findViewById(R.id.btn_Search).performClick();
        assertEquals("अमान्य ISBN नंबर", ShadowToast.getTextOfLatestToast());
        type(a, R.id.ed_ISBN, "9780000000001");
        a.findViewById(R.id.btn_Search).performClick();
        shows(a, R.id.llBarcode);
        type(a, R.id.numberOfBarcode, "5");
        a.findViewById(R.id.btn_GenerateBarcode).performClick();
        assertEquals("5", posted("Library?mode=GetQRCodes").get("Barcode_Count").getAsString());
        shows(a, R.id.ll_pdfContainer);
    }

    @Test
    public void newBookNeedsATitle() throws Exception {
        GenerateBookBarcode g = open(R.id.cvLibrary, R.id.cvGenerateBookBarcode);
        g.findViewById(R.id.addNewBook).performClick();
        AddNewBook a = Screens.start(shadowOf(g).getNextStartedActivity());
        SchoolTestSupport.waitFor(() -> a.<android.widget.Spinner>findViewById(R.id.sp_Language).getCount() == 1);
        a.findViewById(R.id.btn_SaveBook).performClick();
        assertTrue(((EditText) a.findViewById(R.id.ed_BookTitle)).getError() != null);
        type(a, R.id.ed_BookTitle, "Godan");
        a.findViewById(R.id.btn_SaveBook).performClick();
        JsonObject book = posted("Library?mode=SaveBookDetails");
        assertEquals("6", book.get("LanguagesId").getAsString());
        SchoolTestSupport.waitFor(a::isFinishing);
    }

    @Test
    public void foundBookIsEditedAndUpdated() throws Exception {
        GenerateBookBarcode g = open(R.id.cvLibrary, R.id.cvGenerateBookBarcode);
        type(g, R.id.ed_ISBN, "9780000000001");
        g.findViewById(R.id.btn_Search).performClick();
        shows(g, R.id.editBookDetails);
        g.findViewById(R.id.editBookDetails).performClick();
        AddNewBook a = Screens.start(shadowOf(g).getNextStartedActivity());
        assertEquals("Godan", ((EditText) a.findViewById(R.id.ed_BookTitle)).getText().toString());
        SchoolTestSupport.waitFor(() -> a.<android.widget.Spinner>findViewById(R.id.sp_Language).getCount() == 1);
        a.findViewById(R.id.btn_SaveBook).performClick();
        JsonObject book = posted("Library?mode=UpdateBookDetails");
        assertEquals("30", book.get("Book_Id").getAsString());
        assertEquals("7", book.get("P02_UpdatedBy").getAsString());
        assertEquals(0, StubServer.posted("Library?mode=SaveBookDetails").size());
    }

    @Test
    public void bookIsIssuedToTheCardsMemberUnlessAlreadyIssued() throws Exception {
        IssueBook a = open(R.id.cvLibrary, R.id.cvIssueBook);
        type(a, R.id.ed_CardNumber, "LC1");
        a.findViewById(R.id.img_SearchCardNumber).performClick();
        shows(a, R.id.llSearchSerialNumber);
        type(a, R.id.ed_SerialNumber, "S2");
        a.findViewById(R.id.img_searchSerialNumber).performClick();
        shows(a, R.id.tv_alreadyIssued);
        type(a, R.id.ed_SerialNumber, "S1");
        a.findViewById(R.id.img_searchSerialNumber).performClick();
        shows(a, R.id.ll_BookDetails);
        a.findViewById(R.id.btn_Save).performClick();
        assertEquals("choose till date ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.posted("Library?mode=IssueBook").size());
        type(a, R.id.tv_TillDate, "31-12-2026");
        a.findViewById(R.id.btn_Save).performClick();
        JsonObject issue = posted("Library?mode=IssueBook");
        assertEquals("9", issue.get("L03_LibraryCard_Id").getAsString());
        assertEquals("31", issue.get("BookStock_Id").getAsString());
        assertEquals(LibraryDashboard.class.getName(), next(a));
    }

    @Test
    public void bookIsReturnedFromItsHolder() throws Exception {
        ReturnBook a = open(R.id.cvLibrary, R.id.cvReturnBook);
        type(a, R.id.ed_SerialNumber, "S1");
        a.findViewById(R.id.img_search).performClick();
        shows(a, R.id.ll_BookDetails);
        a.findViewById(R.id.btn_Return).performClick();
        JsonObject back = posted("Library?mode=ReturnBook");
        assertEquals("LC1", back.get("LibraryCardNumber").getAsString());
        assertEquals("S1", back.get("BookSerial_No").getAsString());
        assertEquals(LibraryDashboard.class.getName(), next(a));
    }

    @Test
    public void twoSerialsGiveTheirOwnBooksFromTheStart() throws Exception {
        StartApp.setUp(RuntimeEnvironment.getApplication());
        AddBookStock a = open(R.id.cvLibrary, R.id.cvAddBookStock);
        for (String[] serial : new String[][]{{"1", "Science 1"}, {"2", "Hindi 1"}}) {
            type(a, R.id.ed_SerialNumber, serial[0]);
            a.findViewById(R.id.img_search).performClick();
            SchoolTestSupport.waitFor(() -> serial[1].equals(((TextView) a.findViewById(R.id.tv_bookName)).getText().toString()));
        }
    }
}
