/*
 * Runs the class 6-8 OMR flow from the dashboard to the saved marks, using frames drawn by frame()
 * instead of camera pictures. frame() paints a white page with four filled corner circles and one
 * circle for every ROI in the layout asset, shading those that match the ID digit or the answer.
 * It then rotates the page to landscape, as a camera would deliver it. The first test scans until
 * the scanner starts the next screen, opens the report, waits for its layout to show, then checks
 * the ID, name, marks and the saved rows. Both tests pass data through GlobalAccess static fields,
 * which the second test clears and sets itself.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.ScannerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zennelio.samajkalyanup.OMR_Scanner.Activity.class6_to_8scanning_report;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.Tensorflow.opencv.TableCornerCirclesDetection;
import com.zennelio.samajkalyanup.OMR_Scanner.Utility.GlobalAccess;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class ScanSheetTest {
    /**
     * Margin in pixels around the 535 by 782 sheet, so the radius-15 corner circles lie fully on
     * the page.
     */
    static final int M = 60;

    /** A landscape camera frame of a filled class 6-8 sheet; answers maps question -> options to shade. */
    static Mat frame(String id, String[] answers) throws Exception {
        InputStream in = RuntimeEnvironment.getApplication().getAssets().open("omrskupprd.json");
        // The "\\A" delimiter makes the whole asset a single token, so next() returns the full
        // JSON text; layout.cell holds one entry per printed column of bubbles.
        JSONArray cells = new JSONObject(new Scanner(in).useDelimiter("\\A").next()).getJSONObject("layout").getJSONArray("cell");
        // Mat takes rows first: 782 + 120 = 902 rows by 535 + 120 = 655 columns, white and opaque
        // in four channels.
        Mat m = new Mat(782 + 2 * M, 535 + 2 * M, CvType.CV_8UC4, new Scalar(255, 255, 255, 255));
        Scalar black = new Scalar(0, 0, 0, 255);
        for (Point p : new Point[]{new Point(M, M), new Point(M + 535, M), new Point(M + 535, M + 782), new Point(M, M + 782)}) {
            Imgproc.circle(m, p, 15, black, -1);
        }
        for (int c = 0; c < cells.length(); c++) {
            JSONArray rois = cells.getJSONObject(c).getJSONArray("rois");
            for (int r = 0; r < rois.length(); r++) {
                JSONObject roi = rois.getJSONObject(r);
                JSONObject rect = roi.getJSONObject("rect");
                // ROI rectangles are in sheet coordinates, so the centre is shifted by M; a rect
                // with left 10 and right 30 gives x = 60 + 20 = 80.
                Point centre = new Point(M + (rect.getInt("left") + rect.getInt("right")) / 2.0, M + (rect.getInt("top") + rect.getInt("bottom")) / 2.0);
                String tag = roi.getString("tagValue");
                // The first nine cells are the ID digits: cell c is shaded where its tag equals
                // character c of id. Cell c from 9 on is question c - 9 and is shaded when that
                // answer string contains the tag, so "AC" shades both A and C.
                boolean filled = c < 9 ? tag.equals(id.substring(c, c + 1)) : answers[c - 9].contains(tag);
                // Thickness -1 fills the circle; thickness 1 draws only the outline of an empty
                // bubble.
                Imgproc.circle(m, centre, 9, black, filled ? -1 : 1);
            }
        }
        Mat landscape = new Mat();
        // After the rotation the frame is 902 wide and 655 high, landscape like a camera preview.
        Core.rotate(m, landscape, Core.ROTATE_90_COUNTERCLOCKWISE);
        return landscape;
    }

    @Test
    public void scansSheetReadsIdAndAnswersAndSavesMarks() throws Exception {
        // The student row lets the report find a name for the ID read from the sheet; its class
        // matches the ClassID set below.
        DataSource ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.open();
        AllClasses.students s = new AllClasses().new students();
        s.setUniqueID("123456789");
        s.setName("Asha");
        s.setClass_Id("53");
        ds.insertstudentdetailacctoclass(s);
        ds.close();
        GlobalAccess.ClassID = "53";

        SaralDashboardNew dashboard = Robolectric.buildActivity(SaralDashboardNew.class,
                new Intent().putExtra("Activity", "for6_8")).setup().get();
        // The scan button starts the scanner activity; its intent is captured and used to build
        // the scanner, so any extras it carries reach it.
        dashboard.findViewById(R.id.saralscan).performClick();
        Intent toScanner = shadowOf(dashboard).getNextStartedActivity();
        Class_6_to_8scanner scanner = Robolectric.buildActivity(Class_6_to_8scanner.class, toScanner).setup().get();

        String[] answers = new String[60];
        java.util.Arrays.fill(answers, "");
        answers[0] = "B";
        answers[1] = "AC";
        answers[59] = "D";
        Mat frame = frame("123456789", answers);
        // The preview size is given as width (cols) then height (rows) of the same frame that is
        // fed next.
        scanner.onCameraViewStarted(frame.cols(), frame.rows());
        // At most 20 frames, stopping as soon as the scanner starts another activity, which marks
        // a completed scan.
        for (int i = 0; i < 20 && shadowOf(scanner).getNextStartedActivity() == null; i++) {
            scanner.onCameraFrame(frame, 30);
        }
        // The scanner leaves the cropped sheet in this static field; the second test builds the
        // report after setting the same field itself.
        assertNotNull(GlobalAccess.PredectionMat);
        Intent toReport = new Intent(scanner, class6_to_8scanning_report.class);
        class6_to_8scanning_report report = Robolectric.buildActivity(class6_to_8scanning_report.class, toReport).setup().get();
        // The report reads the sheet in the background; this waits up to 100 × 50 ms = 5 s for
        // R.id.ll to show, idling the main looper so posted results run.
        for (int i = 0; i < 100 && report.findViewById(R.id.ll).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("123456789", ((EditText) report.findViewById(R.id.studentid)).getText().toString());
        assertEquals("Asha", ((TextView) report.findViewById(R.id.studentname6_8)).getText().toString());
        assertEquals(60, GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.size());
        assertEquals("B", GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.get(0).getObtainedMarks());
        // Question 2 was shaded "AC" and question 3 was left empty; both read as "-", so a
        // multiple mark counts the same as a blank.
        assertEquals("-", GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.get(1).getObtainedMarks());
        assertEquals("-", GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.get(2).getObtainedMarks());
        assertEquals("D", GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.get(59).getObtainedMarks());

        ((Spinner) report.findViewById(R.id.spnSet)).setSelection(1);
        // Saving after a set is chosen (position 1, selected above) should go back to the
        // dashboard and write one sheet with 60 mark rows for this ID.
        report.findViewById(R.id.btn_savefor_6_8).performClick();
        assertEquals(SaralDashboardNew.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
        ds.open();
        assertEquals(1, ds.getduplicatecountforsheetforclass4_6_8("123456789", "For_class_6to8"));
        assertEquals(60, ds.getclass_6_8marks("123456789").size());
        ds.close();
    }

    @Test
    public void turningTheReportScreenKeepsOneResultPerQuestion() throws Exception {
        String[] answers = new String[60];
        java.util.Arrays.fill(answers, "A");
        Mat portrait = new Mat();
        // Rotating clockwise undoes the counter-clockwise turn in frame(), giving the portrait
        // page that processMat crops.
        Core.rotate(frame("123456789", answers), portrait, Core.ROTATE_90_CLOCKWISE);
        // The list is cleared so the count reflects only what this report adds.
        GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.clear();
        // The report is built with no intent and reads the cropped sheet from this static field.
        GlobalAccess.PredectionMat = new TableCornerCirclesDetection(false).processMat(portrait);

        org.robolectric.android.controller.ActivityController<class6_to_8scanning_report> report =
                Robolectric.buildActivity(class6_to_8scanning_report.class).setup();
        // The second pass recreates the activity, which runs its start-up reading again; the list
        // must stay at 60, not grow to 120.
        for (int turn = 0; turn < 2; turn++) {
            if (turn == 1) {
                report.recreate();
            }
            for (int i = 0; i < 100 && report.get().findViewById(R.id.ll).getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(60, GlobalAccess.mGlobalMarkInfoListSheetOMRforclass6_8.size());
        }
    }
}
