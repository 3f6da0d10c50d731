package com.zennelio.samajkalyanup.OMR_Scanner.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.zennelio.samajkalyanup.OMR_Scanner.DataBase.DataSource;
import com.zennelio.samajkalyanup.OMR_Scanner.Omr.SaralDashboardNew;
import com.zennelio.samajkalyanup.OMR_Scanner.RESTApi.ClassApi;
import com.zennelio.samajkalyanup.OMR_Scanner.datamodel.AllClasses;
import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanReportTest {

    @Test
    public void listsSavedSheetShowsItsAnswersAndSyncsIt() throws Exception {
        // Retrofit hands its answers to the main looper only on Android's VM, as on the phone.
        System.setProperty("java.vm.name", "Dalvik");
        List<String> uploads = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/saveMarks/", ex -> {
            uploads.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "[{\"studentId\":\"123456789\"}]".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        ClassApi.MainURL = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";

        DataSource ds = new DataSource(RuntimeEnvironment.getApplication());
        ds.open();
        AllClasses all = new AllClasses();
        AllClasses.studentsMarkInfo sheet = all.new studentsMarkInfo();
        sheet.setStudentId("123456789");
        sheet.setStudent_Name("Asha");
        sheet.setClassId("53");
        sheet.setOMRSheetType("For_class_6to8");
        sheet.setIsSynced("false");
        ds.insert_tbl_StudentsMarkInfo(sheet);
        for (String[] q : new String[][]{{"Question_1", "B"}, {"Question_2", "-"}}) {
            AllClasses.marksInfo m = all.new marksInfo();
            m.setQuestionId(q[0]);
            m.setObtainedMarks(q[1]);
            ds.insert_tbl_AllClasses_MarksInfoNewforclass6_8(m, "123456789", "For_class_6to8");
        }
        ds.close();

        SaralDashboardNew dashboard = Robolectric.buildActivity(SaralDashboardNew.class,
                new Intent().putExtra("Activity", "for6_8")).setup().get();
        dashboard.findViewById(R.id.omrreport).performClick();
        Scanreport6_8 report = Robolectric.buildActivity(Scanreport6_8.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        RecyclerView sheets = report.findViewById(R.id.rvforclass_6to_8r);
        sheets.measure(0, 0);
        sheets.layout(0, 0, 1000, 2000);
        sheets.getChildAt(0).findViewById(R.id.tv_view_more).performClick();
        Class_6_8_filled_scan_data answers = Robolectric.buildActivity(Class_6_8_filled_scan_data.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        assertEquals(2, ((RecyclerView) answers.findViewById(R.id.rvforclass_6to_8filleddata)).getAdapter().getItemCount());

        RoboMenu menu = new RoboMenu(report);
        report.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.findItem(R.id.Sync_data)).click();
        ds.open();
        for (int i = 0; i < 100 && !"true".equals(ds.getStatus("53", "For_class_6to8", "123456789")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertEquals("true", ds.getStatus("53", "For_class_6to8", "123456789"));
        ds.close();
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).startsWith("\"H4sI")); // gzip, Base64, as a JSON string
    }
}
