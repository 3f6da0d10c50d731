/*
 * Drives the question bank's paper screens under Robolectric, starting from a signed-in ATS school
 * head's OMR dashboard, and checks what each screen posts, shows and saves. bank() builds the
 * dashboard and follows its question-bank tile. open() clicks a bank button and builds whichever
 * activity the started intent names. fiveQuestionsOfALesson() adds a class, a subject and a typed
 * lesson count on top of that. Server replies arrive asynchronously, so every step that depends on
 * one polls the view it changes through SchoolTestSupport.waitFor. Each test then reads one
 * result: the posted JSON, a toast, the saved bytes or the static GlobalClass question list.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.OMR_Scanner.Activity.DashBoard;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.AddSubjectLessonActivity;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;
import com.zennelio.samajkalyanup.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

/** The question bank's two paper screens, reached from the OMR dashboard's question bank, through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionPaperScreensTest {

    /**
     * This runs before each test body, so the property is already in place when bank() first
     * builds an activity that makes a network call.
     */
    @Before
    public void androidVm() {
        // Retrofit hands its answers to the main looper only on Android's VM (fixed when it first loads).
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** The ATS school head's OMR dashboard → question bank. */
    private static NewAddSubjectLessonActivity bank() throws Exception {
        // StartApp.setUp prepares the application before the user is stored and the dashboard is
        // built. The stored JSON gives trainee 111, office 511, IsHead 1 and IsATSSchool 1.
        Application app = RuntimeEnvironment.getApplication();
        StartApp.setUp(app);
        SchoolTestSupport.storeUser(app, "{TraineeID:'111',TaineeName:'ATS School Head',Office_ID:'511',IsHead:'1',IsATSSchool:'1'}");
        // setup() takes the dashboard through create, start and resume, so its card views exist
        // before the click.
        DashBoard omr = Robolectric.buildActivity(DashBoard.class).setup().get();
        omr.findViewById(R.id.cv_forQuestionBank).performClick();
        // The bank is built from the intent the dashboard actually started, so any extras the
        // dashboard put on it reach the bank screen.
        Intent toBank = SchoolTestSupport.nextScreen(omr);
        return Robolectric.buildActivity(NewAddSubjectLessonActivity.class, toBank).setup().get();
    }

    /** The question bank's button given; the screen it opens. */
    private static Activity open(NewAddSubjectLessonActivity bank, int button) throws Exception {
        // The click does not open anything by itself; the intent it started is read back and its
        // component names the class to build.
        bank.findViewById(button).performClick();
        Intent next = SchoolTestSupport.nextScreen(bank);
        // Because the class comes from the intent, one helper serves every bank button. asSubclass
        // lets Robolectric build it with that same intent and its extras.
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** The lesson-wise paper screen with class and subject chosen and 5 questions asked of its lesson. */
    private static AddSubjectLessonActivity fiveQuestionsOfALesson(NewAddSubjectLessonActivity bank) throws Exception {
        // The bank's btnAddLesson opens the lesson-wise screen.
        AddSubjectLessonActivity a = (AddSubjectLessonActivity) open(bank, R.id.btnAddLesson);
        choose(a, R.id.spn_Class);
        choose(a, R.id.spnSubject);
        // On the lesson-wise screen the same id asks for the chosen subject's lessons. Its row
        // appears only after the reply, hence the wait for exactly one child before the count
        // field is looked up.
        a.findViewById(R.id.btnAddLesson).performClick();
        LinearLayout lessons = a.findViewById(R.id.llForLesson);
        SchoolTestSupport.waitFor(() -> lessons.getChildCount() == 1);
        ((EditText) lessons.findViewById(R.id.tv_SubjectName)).setText("5");
        return a;
    }

    /**
     * Waits until the spinner holds two entries, then selects index 1. It idles the main looper so
     * work queued by the selection runs before the caller goes on, for example the subject list
     * loading after a class is chosen.
     */
    private static void choose(Activity a, int spinner) throws InterruptedException {
        Spinner s = a.findViewById(spinner);
        SchoolTestSupport.waitFor(() -> s.getCount() == 2);
        s.setSelection(1);
        shadowOf(a.getMainLooper()).idle();
    }

    @Test
    public void lessonWisePaperSendsTheLessonsCountAndSavesThePdf() throws Exception {
        AddSubjectLessonActivity a = fiveQuestionsOfALesson(bank());
        // Generate sends the lesson counts; the download button turning visible marks that the
        // reply has come back.
        a.findViewById(R.id.btnGenerate).performClick();
        View download = a.findViewById(R.id.btnDownload);
        SchoolTestSupport.waitFor(() -> download.getVisibility() == View.VISIBLE);
        // The first body recorded for this mode is the one Generate sent. ClassId 6 follows from
        // the class picked at index 1.
        JsonObject asked = StubServer.posted("Exam?mode=GetRequestDataForPdfAndSaveProcess").get(0).getAsJsonObject();
        assertEquals("6", asked.get("ClassId").getAsString());
        // lstCount holds one entry per lesson with its typed count: here lesson 1 with the 5 typed
        // in fiveQuestionsOfALesson.
        JsonObject lesson = asked.getAsJsonArray("lstCount").get(0).getAsJsonObject();
        assertEquals("1", lesson.get("LessionId").getAsString());
        assertEquals("5", lesson.get("Count").getAsString());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The stream is registered for the first Downloads row before Download is clicked, so the
        // PDF the screen writes there lands in saved and can be read as text.
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        download.performClick();
        // String.valueOf turns an absent toast into the text null, so startsWith never throws
        // while polling. The success text is followed by a file name beginning QP_.
        SchoolTestSupport.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("प्रश्न पत्र सफलतापूर्वक तैयार हुआ! QP_"));
        assertTrue(saved.toString().contains("What do plants need to make food?"));
    }

    @Test
    public void questionPaperOfTheChosenBookSavesTheServersPdf() throws Exception {
        // This test stays on the bank itself: class, subject, book and exam date are all chosen
        // there before Generate.
        NewAddSubjectLessonActivity bank = bank();
        Spinner classes = bank.findViewById(R.id.spn_Class);
        // This spinner fills to three entries, not the two choose() waits for, so it is waited on
        // and set to index 1 by hand.
        SchoolTestSupport.waitFor(() -> classes.getCount() == 3);
        classes.setSelection(1);
        choose(bank, R.id.spn_Subject);
        choose(bank, R.id.spn_Book);
        ((EditText) bank.findViewById(R.id.etExamDate)).setText("05/03/2025");
        // Generate on the bank opens the per-book lesson screen built from the choices made above.
        LessonViewToAddQuestionsActivity a = (LessonViewToAddQuestionsActivity) open(bank, R.id.btnGenerate);
        LinearLayout lessons = a.findViewById(R.id.ll_for_main_question);
        SchoolTestSupport.waitFor(() -> lessons.getChildCount() == 1);
        ((EditText) lessons.findViewById(R.id.tv_SubjectName)).setText("1");
        // Next raises an alert whose positive button confirms the paper. The screen then hides
        // Next, and that GONE state is what the wait below polls before Download is used.
        a.findViewById(R.id.btn_next).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        View download = a.findViewById(R.id.btn_download);
        SchoolTestSupport.waitFor(() -> a.findViewById(R.id.btn_next).getVisibility() == View.GONE);
        download.performClick();
        // Download opens a dialog carrying btnSave. Polling the latest dialog waits until that
        // dialog is the one showing.
        SchoolTestSupport.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnSave) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        // The saved paper is found in the cache directory by its QP_ prefix. US-ASCII decoding is
        // enough to find the English question text in the PDF bytes.
        File[] saved = a.getCacheDir().listFiles((dir, name) -> name.startsWith("QP_"));
        assertTrue(new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.US_ASCII).contains("Which animal gives milk?"));
    }

    @Test
    public void pickedQuestionsOfThePickedLessonAreAddedToThePaper() throws Exception {
        // The questionnaire screen is opened from the bank's btnQuestionaireGenerate button.
        QuestionaireGenerateActivity a = (QuestionaireGenerateActivity) open(bank(), R.id.btnQuestionaireGenerate);
        choose(a, R.id.spn_Class);
        // After the class is chosen, the test waits until the latest dialog is no longer showing,
        // so the next getLatestDialog call finds the subject picker and not an earlier dialog.
        SchoolTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.btnAddSubject).performClick();
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.tv_CheckBox)).setChecked(true);
        // Submitting the subject dialog confirms the single checked subject.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_for_Submit11).performClick();
        SchoolTestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.btnAddLesson).performClick();
        // idleFor moves the paused main looper's clock two seconds ahead so delayed work runs
        // before the lesson dialog is read. Exactly one lesson must then be offered.
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(2));
        LinearLayout offered = ShadowDialog.getLatestDialog().findViewById(R.id.ll_result);
        assertEquals(1, offered.getChildCount());
        ((CheckBox) offered.findViewById(R.id.tv_CheckBox)).setChecked(true);
        // Submitting the checked lesson loads its questions into the screen's question list.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_for_Submit11).performClick();
        LinearLayout questions = a.findViewById(R.id.llForQuestionsView);
        // One question row is expected; its checkbox text is the question itself.
        SchoolTestSupport.waitFor(() -> questions.getChildCount() == 1);
        CheckBox question = questions.findViewById(R.id.tv_CheckBox);
        assertEquals("What do plants need to make food?", question.getText().toString());
        question.setChecked(true);
        a.findViewById(R.id.btnAdd).performClick();
        // After Add, the static list in GlobalClass must hold one entry for the one checked
        // question.
        assertEquals(1, GlobalClass.globalMainQuestionAccToLessonList.size());
    }

    @Test
    public void classesSixToEightOfferTheSubjectsOfClassesSixToEight() throws Exception {
        // This screen is built directly with the GenerateQuestions extra class6to8 rather than
        // through the bank, so StartApp.setUp must be called by hand first.
        StartApp.setUp(RuntimeEnvironment.getApplication());
        AddSubjectLessonActivity a = Robolectric.buildActivity(AddSubjectLessonActivity.class,
                new Intent().putExtra("GenerateQuestions", "class6to8")).setup().get();
        choose(a, R.id.spn_Class);
        Spinner subjects = a.findViewById(R.id.spnSubject);
        SchoolTestSupport.waitFor(() -> subjects.getCount() == 2);
        // Once the class at index 1 is chosen, the subject spinner's entry at index 1 must be
        // Vigyan.
        assertEquals("Vigyan", subjects.getItemAtPosition(1));
    }

    @Test
    public void lessonWisePaperOpenedAgainSendsNoCountsOfTheEarlierVisit() throws Exception {
        NewAddSubjectLessonActivity bank = bank();
        // The first visit types a count of 5 but never generates; the second screen is then opened
        // from the same bank.
        fiveQuestionsOfALesson(bank);
        AddSubjectLessonActivity again = (AddSubjectLessonActivity) open(bank, R.id.btnAddLesson);
        choose(again, R.id.spn_Class);
        // On the second visit only a class is chosen and no lesson count is typed. Generate must
        // therefore end in the toast asserted below, not in a request built from the first visit's
        // count.
        again.findViewById(R.id.btnGenerate).performClick();
        assertEquals("प्रश्न पत्र तैयार करने के लिए प्रश्न नहीं मिले!!", ShadowToast.getTextOfLatestToast());
    }
}
