/*
 * Drives the question bank flow against a local com.sun HttpServer. seed stores one class, one
 * subject with a 20 question limit and one book, starts the server on a free port and points
 * ApiClass at it; stop shuts the server down after each test. Requests to /api/Exam whose query
 * names GetLessionData get two lessons for subject 7, and all others get a PDFData reply. Retrofit
 * delivers answers on the main looper, so waitFor sleeps and idles that looper until the screen
 * catches up, and added question counts are read from the static GlobalClass.addedSubjects.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.Entity.lstClass;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.RetrofitAPI.ApiClass;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {
    /**
     * Created anew in each seed and stopped in stop, so each test gets its own port.
     */
    HttpServer server;

    @Before
    public void seed() throws Exception {
        // Retrofit hands its answers to the main looper only on Android's VM, as on the phone.
        System.setProperty("java.vm.name", "Dalvik");
        // The subject row carries NoOfQuestions 20, the limit the second test runs into; the
        // source is closed again before any activity opens the database.
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        lstClass c = new lstClass();
        c.setClass_ID("53");
        c.setClass_Name("Class 7");
        ds.insert_tbl_lstClass(c);
        SubjectLession s = new SubjectLession();
        s.setSubjects_Id("7");
        s.setSubjects_Name("Science");
        s.setNoOfQuestions("20");
        ds.insert_tbl_selected_subjects(s);
        BookData b = new BookData();
        b.setBook_Id("3");
        b.setBookName("Vigyan");
        ds.insert_tbl_selected_Books(b);
        ds.close();
        // The department's server, answered on this machine.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/Exam", ex -> {
            // The query string decides the reply: lesson data for GetLessionData, otherwise the
            // PDF reply the download test saves.
            String body = ex.getRequestURI().getQuery().contains("GetLessionData")
                    ? "[{\"Subject_Id\":\"7\",\"Unit_Id\":\"u1\",\"ChapterNameOrLessionName\":\"Light\"},"
                    + "{\"Subject_Id\":\"7\",\"Unit_Id\":\"u2\",\"ChapterNameOrLessionName\":\"Sound\"}]"
                    : "{\"PDFData\":\"JVBERi0xLjQK\"}";
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent so the client knows where the body ends; closing the
            // stream in the try block completes the exchange.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both base URLs point at the local server, the second with the api/ path the handler is
        // registered under.
        ApiClass.setURLs(RuntimeEnvironment.getApplication(), base, base + "api/");
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once, freeing the port between tests.
        server.stop(0);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 seconds; each round idles the main looper so posted
        // Retrofit callbacks run. On timeout it returns quietly, leaving the next assertion to
        // fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void choosesClassSubjectBookAndOpensQuestionScreen() {
        NewAddSubjectLessonActivity a = Robolectric.buildActivity(NewAddSubjectLessonActivity.class).setup().get();
        ((Spinner) a.findViewById(R.id.spn_Class)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spn_Subject)).setSelection(1);
        ((Spinner) a.findViewById(R.id.spn_Book)).setSelection(1);
        ((EditText) a.findViewById(R.id.etExamDate)).setText("05/03/2025");
        // Index 1 in each spinner picks the one seeded row, as the extras checked below confirm:
        // class 53, subject 7, book 3.
        a.findViewById(R.id.btnGenerate).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonViewToAddQuestionsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("53", next.getStringExtra("ClassId"));
        assertEquals("7", next.getStringExtra("SubjectId"));
        assertEquals("3", next.getStringExtra("BookId"));
    }

    @Test
    public void addsQuestionsWithinLimitAndGeneratesPaper() throws Exception {
        Intent in = new Intent().putExtra("ClassId", "53").putExtra("SubjectId", "7").putExtra("BookId", "3")
                .putExtra("SubjectName", "Science").putExtra("ExamDate", "05/03/2025").putExtra("GenerateQuestions", "class6to8");
        LessonViewToAddQuestionsActivity a = Robolectric.buildActivity(LessonViewToAddQuestionsActivity.class, in).setup().get();
        LinearLayout lessons = a.findViewById(R.id.ll_for_main_question);
        // The two lesson rows appear only after the lesson reply from the local server has been
        // handled.
        waitFor(() -> lessons.getChildCount() == 2);
        assertEquals(2, lessons.getChildCount());
        ((EditText) lessons.getChildAt(0).findViewById(R.id.tv_SubjectName)).setText("15");
        ((EditText) lessons.getChildAt(1).findViewById(R.id.tv_SubjectName)).setText("10");
        // 25 is over the subject's 20 questions: the second count is refused.
        assertEquals(1, GlobalClass.addedSubjects.size());
        // The refused count is also wiped from its box.
        assertEquals("", ((EditText) lessons.getChildAt(1).findViewById(R.id.tv_SubjectName)).getText().toString());

        a.findViewById(R.id.btn_download).performClick();
        // Waits for a dialog that has txtFileName, not merely any dialog, since that view marks
        // the preview.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txtFileName) != null);
        android.app.Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) preview.findViewById(R.id.txtFileName)).getText().toString().startsWith("QP_"));
        preview.findViewById(R.id.btnSave).performClick();
        // Save writes into the activity's cache directory, where exactly one file named QP_ and
        // ending in .pdf must appear, holding the bytes of the PDFData reply.
        java.io.File[] saved = a.getCacheDir().listFiles((d, n) -> n.startsWith("QP_") && n.endsWith(".pdf"));
        assertEquals(1, saved.length);
        assertEquals("%PDF-1.4\n", new String(java.nio.file.Files.readAllBytes(saved[0].toPath()), StandardCharsets.US_ASCII));
    }

    @Test
    public void limitOfTheChosenSubjectAppliesNotTheFirstSubjects() throws Exception {
        // A second subject, Maths with a limit of 30, is stored after Science, so the screen
        // opened for subject 8 must apply this row's limit.
        DataSources ds = new DataSources(RuntimeEnvironment.getApplication());
        ds.open();
        SubjectLession maths = new SubjectLession();
        maths.setSubjects_Id("8");
        maths.setSubjects_Name("Maths");
        maths.setNoOfQuestions("30");
        ds.insert_tbl_selected_subjects(maths);
        ds.close();
        Intent in = new Intent().putExtra("ClassId", "53").putExtra("SubjectId", "8").putExtra("BookId", "3")
                .putExtra("SubjectName", "Maths").putExtra("ExamDate", "05/03/2025").putExtra("GenerateQuestions", "class6to8");
        LessonViewToAddQuestionsActivity a = Robolectric.buildActivity(LessonViewToAddQuestionsActivity.class, in).setup().get();
        LinearLayout lessons = a.findViewById(R.id.ll_for_main_question);
        waitFor(() -> lessons.getChildCount() == 2);
        ((EditText) lessons.getChildAt(0).findViewById(R.id.tv_SubjectName)).setText("15");
        ((EditText) lessons.getChildAt(1).findViewById(R.id.tv_SubjectName)).setText("10");
        // 25 is within Maths' 30 questions, though over Science's 20.
        assertEquals(2, GlobalClass.addedSubjects.size());
    }
}
