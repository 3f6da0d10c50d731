/*
 * Robolectric tests of the consolidated panchayat survey screen. The first test works straight on
 * the local database: it checks that the district is filled in, that question 8 appears only after
 * the email is typed, and that each answer is written to a draft keyed by panchayat id and read
 * back by a new screen. The second goes through sign-in against the stub server, the dashboard and
 * the common page. It fills every question, uploads PDFs and photos, and checks both the JSON
 * posted on save and the reopened form in update mode. The helpers survey, fill, pdf and photo
 * drive each step, and PdfPages stands in for the PDF renderer.
 */
package com.zennelio.samajkalyanup.PRD_AttendanceWork.ConsolidatedPanchayat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.DashBoardPRDActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PRDCommonPageActivity;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Datasource.DataSources;
import com.zennelio.samajkalyanup.PRD_AttendanceWork.Registration_OTP_Login_Class.Entity.User;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.NewUserJourneyTest;
import stubserver.StubServer;

/** The Aadhaar centre form opens question by question, keeps a draft per panchayat, and opens a saved one to update. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConsolidatedPanchayatTest.PdfPages.class)
public class ConsolidatedPanchayatTest {

    /** As on a device, whose PDF library Robolectric lacks: a renderer that counts the document's pages. */
    @Implements(PdfRenderer.class)
    public static class PdfPages {
        /**
         * Set once in the constructor and returned by getPageCount.
         */
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // The pattern matches "/Type /Page" with any spacing, and the lookahead skips the
            // "/Pages" tree node. ISO_8859_1 maps each byte to one char, so binary content decodes
            // without error. For the file pdf() writes, only object 3 matches, giving 1 page.
            Matcher page = Pattern.compile("/Type\\s*/Page(?!s)").matcher(new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1));
            while (page.find()) pages++;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        /**
         * Nothing is held open beyond the constructor, so close has nothing to release.
         */
        @Implementation
        protected void close() {
        }
    }

    @Test
    public void answersAreKeptAsDraftAndRestored() {
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        // The user row gives panchayat 301 and district Agra. The draft below is looked up by that
        // panchayat id as the string "301".
        ds.insertUserDetailsIntbl_SA05_UserDetails(User.createObjectFromJson("{\"User_LoginName\":\"9876543210\",\"Panchayat_Id\":301,\"District_Name\":\"Agra\"}"));
        ConsolidatedPanchayat form = Robolectric.buildActivity(ConsolidatedPanchayat.class).setup().get();
        assertEquals("Agra", ((EditText) form.findViewById(R.id.ed_district)).getText().toString());
        // Question 8 stays hidden while the email is empty.
        assertEquals(View.GONE, form.findViewById(R.id.block_8).getVisibility());

        ((EditText) form.findViewById(R.id.ed_panchayat_email)).setText("gp301@example.org");
        // Typing the email alone reveals question 8; no save is pressed.
        assertEquals(View.VISIBLE, form.findViewById(R.id.block_8).getVisibility());
        ((RadioGroup) form.findViewById(R.id.rg_8)).check(R.id.rb8_yes);
        // Checking the radio writes the draft at once, with yes stored as "1".
        assertEquals("1", ds.loadConsolidatedPanchayatDraft("301").getAsString("RegistrationOnLMSDone_YesNo"));

        // A second screen on the same database must rebuild both the typed email and the checked
        // radio from the draft.
        ConsolidatedPanchayat reopened = Robolectric.buildActivity(ConsolidatedPanchayat.class).setup().get();
        assertEquals("gp301@example.org", ((EditText) reopened.findViewById(R.id.ed_panchayat_email)).getText().toString());
        assertEquals(R.id.rb8_yes, ((RadioGroup) reopened.findViewById(R.id.rg_8)).getCheckedRadioButtonId());
    }

    /** The consolidated tile of the common page the screen opens to, and the survey it opens. */
    private static ConsolidatedPanchayat survey(Activity from) throws Exception {
        // The common page is built from the intent the given screen last started.
        PRDCommonPageActivity page = Robolectric.buildActivity(PRDCommonPageActivity.class, SchoolTestSupport.nextScreen(from)).setup().get();
        fill(page, R.id.ll_ForConsolidatedPanchayat);
        ConsolidatedPanchayat form = Robolectric.buildActivity(ConsolidatedPanchayat.class, SchoolTestSupport.nextScreen(page)).setup().get();
        // Waits until no dialog exists or the latest one is hidden before handing the form back.
        SchoolTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        return form;
    }

    /** Presses a view the screen shows; a text given is typed into it instead. */
    private static void fill(Activity form, int id, String... text) {
        View view = form.findViewById(id);
        // isShown needs the view and all its ancestors visible, so each step also checks that the
        // form has revealed the question. The message names the view's resource entry.
        assertTrue(form.getResources().getResourceEntryName(id) + " shown", view.isShown());
        // Only the first text given is used.
        if (text.length > 0) ((EditText) view).setText(text[0]);
        else view.performClick();
    }

    /** Presses the upload button and picks a one-page PDF. */
    private static void pdf(Activity form, int button) throws Exception {
        fill(form, button);
        File file = File.createTempFile("form", ".pdf");
        // A minimal PDF with a catalog, a page tree counting 1, and one page object.
        Files.write(file.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 9 9]>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        // Answers the picker the button started, with the file's URI as data.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Presses the photo button; the camera answers that it took the picture (Robolectric's MediaStore gives its bitmap). */
    private static void photo(Activity form, int button) {
        fill(form, button);
        // The result carries an empty intent.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
    }

    /** The PRD assistant from the start: the common page's tile, the survey filled and saved, then opened again. */
    @Test
    public void assistantSavesTheSurveyAndOpensItAgainToUpdate() throws Exception {
        // Grants location and camera before sign-in.
        PrdTestData.grantLocation();
        Activity master = NewUserJourneyTest.signIn("9000000006", "1234");
        SchoolTestSupport.waitFor(() -> master.findViewById(R.id.btn_nextPage).isShown());
        master.findViewById(R.id.btn_nextPage).performClick();
        DashBoardPRDActivity dashboard = Robolectric.buildActivity(DashBoardPRDActivity.class, SchoolTestSupport.nextScreen(master)).setup().get();
        // Going back from the dashboard raises an alert; once it is confirmed, the dashboard has
        // started the common page that survey opens.
        dashboard.getOnBackPressedDispatcher().onBackPressed();
        SchoolTestSupport.confirmAlert();
        ConsolidatedPanchayat form = survey(dashboard);
        form.findViewById(R.id.btn_save).performClick();
        // Saving with nothing filled in stops at Q1's email check.
        assertEquals("Please enter a valid Email ID for Q1", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.ed_panchayat_email, "gp21@example.org");
        fill(form, R.id.rb8_yes);
        fill(form, R.id.rb9_yes);
        fill(form, R.id.ed_lms_certificate, "LMS-21");
        fill(form, R.id.rb11_yes);
        fill(form, R.id.ed_nesit_certificate, "NESIT-21");
        pdf(form, R.id.btn_nesit_upload_pdf);
        pdf(form, R.id.btn_consent_upload_pdf);
        // fill asserts the field is shown, so the operation ID box must be visible once yes is
        // chosen.
        fill(form, R.id.rb_op_id_yes);
        fill(form, R.id.ed_operation_id, "OP-21");
        for (int id : new int[]{R.id.rb13_yes, R.id.rb14_yes}) fill(form, id);
        fill(form, R.id.ed_station_id, "ST21");
        for (int id : new int[]{R.id.rb15_completed, R.id.rb16_completed, R.id.rb17_yes, R.id.rb18_yes, R.id.rb19_yes}) fill(form, id);
        photo(form, R.id.btn_front_photo);
        photo(form, R.id.btn_back_photo);
        // Pressing the date field opens a DatePickerDialog. Its positive button accepts the preset
        // date, and idling the looper lets the callback write the text.
        fill(form, R.id.ed_operational_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        form.findViewById(R.id.btn_save).performClick();
        // Waits until exactly one body has been posted to the save endpoint.
        SchoolTestSupport.waitFor(() -> StubServer.posted("ConsolidatedPanchayat?mode=SaveConsolidatedPanchayat").size() == 1);
        JsonObject sent = StubServer.posted("ConsolidatedPanchayat?mode=SaveConsolidatedPanchayat").get(0).getAsJsonObject();
        // Eight posted fields joined by spaces. The panchayat id 21 is not typed; it comes from
        // the signed-in account. The last two 1s are the L2 process answer and the
        // centre-operational answer.
        assertEquals("21 gp21@example.org LMS-21 NESIT-21 OP-21 ST21 1 1", String.join(" ", sent.get("G06_Panchayat_Id").getAsString(), sent.get("Email").getAsString(),
                sent.get("LMSCertificateNumber8").getAsString(), sent.get("NESITCertificateNumber").getAsString(), sent.get("OperationID").getAsString(),
                sent.get("StationID").getAsString(), sent.get("L2Process_CompletedNotCompleted").getAsString(), sent.get("AdhaarKendraOperational_YesNo").getAsString()));
        String date = ((EditText) form.findViewById(R.id.ed_operational_date)).getText().toString();
        // Compared with whatever the picker wrote, so the test does not depend on today's date or
        // its format.
        assertEquals(date, sent.get("OperationalSince_Date").getAsString());
        // Each of the two photos and two PDFs is sent as an http URL, not as a local path.
        for (String file : new String[]{"Photo1", "Photo2", "NESITPdfUri", "ConsentFormPdfUri"}) assertTrue(file, sent.get(file).getAsString().startsWith("http"));

        // After saving, the form has started the common page, and its tile opens the survey again.
        ConsolidatedPanchayat again = survey(form);
        // The button reads "Update" once the saved record has been loaded into the form.
        SchoolTestSupport.waitFor(() -> ((Button) again.findViewById(R.id.btn_save)).getText().toString().equals("Update"));
        assertEquals("OP-21 ST21 " + date, ((EditText) again.findViewById(R.id.ed_operation_id)).getText() + " "
                + ((EditText) again.findViewById(R.id.ed_station_id)).getText() + " " + ((EditText) again.findViewById(R.id.ed_operational_date)).getText());
        // Question 19's radio answer is restored as well.
        assertEquals(R.id.rb19_yes, ((RadioGroup) again.findViewById(R.id.rg_19)).getCheckedRadioButtonId());
    }
}
