/*
 * Robolectric tests that drive the stock screens through the shared Screens helpers and check both
 * what each screen shows and what it posts to StubServer. Each test opens a screen by clicking the
 * stock card and then a sub-card, picks spinner entries, and reads the requests back with posted.
 * The rows, laidOut and row helpers force RecyclerView layout so that bound rows can be looked up
 * by position. Two tests chain screens: a purchase or a receipt is made first and is then looked
 * for on the available or received list.
 */
package com.zennelio.samajkalyanup.Stock;

import static com.zennelio.samajkalyanup.HostelManagement.Screens.open;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.pick;
import static com.zennelio.samajkalyanup.HostelManagement.Screens.posted;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.HostelManagement.Screens;
import com.zennelio.samajkalyanup.R;
import com.zennelio.samajkalyanup.SchoolTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The stock screens, each reached from DashboardNew through the stock dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StockTest {
    @Before
    public void setUp() throws Exception {
        Screens.start();
    }

    /** The list once the server's rows are in, laid out so that its rows exist. */
    private static RecyclerView rows(Activity a, int id, int n) throws Exception {
        RecyclerView rv = a.findViewById(id);
        // Only an adapter holding exactly n items ends the wait, so a list that is still loading
        // or that holds extra rows keeps the test waiting.
        SchoolTestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        rv.setVisibility(View.VISIBLE);
        laidOut(rv);
        return rv;
    }

    private static void laidOut(RecyclerView rv) {
        // RecyclerView creates and binds view holders only during layout, so this explicit measure
        // and layout is what makes rows findable by position. The size is fixed at 720 by 1280 so
        // that how many rows fit does not depend on the test device.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
    }

    /** Row i of the list, scrolled to (each row is as tall as the list). */
    private static View row(RecyclerView rv, int i) {
        // scrollToPosition only records the target, and the layout that follows binds row i.
        // Without that layout, findViewHolderForAdapterPosition finds nothing for a row off
        // screen.
        rv.scrollToPosition(i);
        laidOut(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void availableStockListsTheChosenTypesStockAndRefusesNoType() throws Exception {
        // Index 1 is the first real type, since picking index 0 below raises a toast instead of
        // listing. The list then holds two rows, each a checkbox labelled with the facility name
        // and its quantity in brackets.
        StockAvliavbleActivity a = open(R.id.cvStock, R.id.cvAvailableStock);
        pick(a, R.id.spDistributionType, 1);
        ViewGroup rows = a.findViewById(R.id.llStockPurchageDetails);
        SchoolTestSupport.waitFor(() -> rows.getChildCount() == 2);
        // The checkbox sits two levels down: child 1 of the list is a row container, whose first
        // child holds the checkbox as its own first child.
        assertEquals("Oil (5)", ((CheckBox) ((ViewGroup) ((ViewGroup) rows.getChildAt(1)).getChildAt(0)).getChildAt(0)).getText().toString());
        pick(a, R.id.spDistributionType, 0);
        assertEquals("Please Distribution Type", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facilityNeedsADistributionTypeThenSaves() throws Exception {
        AddFacilitiesActivity a = open(R.id.cvStock, R.id.cvAddFacilities);
        ((EditText) a.findViewById(R.id.edFacilityNameEn)).setText("Soap");
        ((EditText) a.findViewById(R.id.edFacilityNameHi)).setText("साबुन");
        a.findViewById(R.id.btnSave).performClick();
        // Names alone are not enough: with no type chosen the save posts nothing.
        assertEquals(0, StubServer.posted("Stock?mode=SaveStockAddFacilities").size());
        pick(a, R.id.spDistributionType, 1);
        a.findViewById(R.id.btnSave).performClick();
        JsonObject f = posted("Stock?mode=SaveStockAddFacilities");
        // Spinner position 1 is posted as "2", so the request carries the item's id, not its
        // position.
        assertEquals("2", f.get("DistributionDurationTypeId").getAsString());
        // The Hindi name travels base64-encoded and is compared against the app's own encoder.
        assertEquals(DataSources.base64Encode("साबुन"), f.get("facilityHiName").getAsString());
        assertEquals(StockDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
    }

    @Test
    public void facilityReportListsTheOfficesFacilities() throws Exception {
        rows(open(R.id.cvStock, R.id.cvFacilitiesReport), R.id.rv_RoomFacility, 1);
    }

    @Test
    public void purchaseSendsTheCheckedFacilitiesWithTheirAmounts() throws Exception {
        Screens.asTheHead();
        StockPurchaseActivity a = open(R.id.cvStock, R.id.cvStockPurchase);
        ViewGroup list = a.findViewById(R.id.llStockPurchageDetails);
        SchoolTestSupport.waitFor(() -> list.getChildCount() == 1);
        pick(a, R.id.spPurchaseType, 1);
        // The row's children are, in order, the checkbox, the quantity and the per-unit amount.
        ViewGroup row = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        ((CheckBox) row.getChildAt(0)).setChecked(true);
        ((EditText) row.getChildAt(1)).setText("4");
        ((EditText) row.getChildAt(2)).setText("10");
        a.findViewById(R.id.btnSave).performClick();
        // The checked row's entry carries the facility id and amounts formatted to two decimals.
        // The total is worked out as quantity times per-unit amount: 4 × 10 = 40.00.
        JsonObject item = posted("Stock?mode=SaveStockPurchaseDetails").getAsJsonArray("lstSaveStockPurchaseDetails").get(0).getAsJsonObject();
        assertEquals("1", item.get("Facility_Id").getAsString());
        assertEquals("10.00", item.get("PerUnitAmount").getAsString());
        assertEquals("40.00", item.get("TotalAmount").getAsString());
        assertEquals(StockDashboard.class.getName(), SchoolTestSupport.nextScreen(a).getComponent().getClassName());
        // The purchase is the first of the school's available stock of its type.
        StockAvliavbleActivity available = open(R.id.cvStock, R.id.cvAvailableStock);
        pick(available, R.id.spDistributionType, 1);
        ViewGroup rows = available.findViewById(R.id.llStockPurchageDetails);
        // Three rows now, one more than the two of the first test, with the purchased Soap and its
        // quantity 4 first.
        SchoolTestSupport.waitFor(() -> rows.getChildCount() == 3);
        assertEquals("Soap (4)", ((CheckBox) ((ViewGroup) ((ViewGroup) rows.getChildAt(0)).getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void stockOfTheChosenTypeIsReceived() throws Exception {
        Screens.asTheHead();
        StockRecevieActivity a = open(R.id.cvStock, R.id.cvReceiveStock);
        pick(a, R.id.spDistributionType, 1);
        RecyclerView toReceive = rows(a, R.id.rvStockReceive, 2);
        // Each row is as tall as the list, so row(i) scrolls to it before its receive button is
        // clicked.
        for (int i = 0; i < 2; i++) row(toReceive, i).findViewById(R.id.btnReceive).performClick();
        // The receipts are posted after the clicks return, so the test waits for both requests
        // before reading one.
        SchoolTestSupport.waitFor(() -> StubServer.posted("Stock?mode=ReceiveStock").size() == 2);
        JsonObject r = posted("Stock?mode=ReceiveStock");
        assertEquals("1", r.get("Facility_Id").getAsString());
        assertEquals("111", r.get("P02_ReceivedBy").getAsString());
        // Both are listed in the received report of that type, before the earlier receipt.
        StockReceviedActivity report = open(R.id.cvStock, R.id.cvReceivedStock);
        pick(report, R.id.spDistributionType, 1);
        // Three rows: the two just received plus one received earlier.
        RecyclerView received = rows(report, R.id.rvStockReceive, 3);
        String[] names = {"Toothpaste", "Soap"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(received, i).findViewById(R.id.tvFacilities)).getText().toString());
        }
    }

    @Test
    public void receivedStockIsListedWithoutAReceiveButton() throws Exception {
        StockReceviedActivity a = open(R.id.cvStock, R.id.cvReceivedStock);
        pick(a, R.id.spDistributionType, 1);
        RecyclerView rv = rows(a, R.id.rvStockReceive, 1);
        // On the received report the receive button is GONE, so it takes no space, rather than
        // being merely invisible.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnReceive).getVisibility());
    }

    @Test
    public void availableStockOffersTheDistributionTypes() throws Exception {
        // No screen opens it yet: started directly.
        StockAvliavbleActivity a = Robolectric.setupActivity(StockAvliavbleActivity.class);
        // Two entries are the no-type entry at position 0 plus one type, the same layout the first
        // test picks from.
        SchoolTestSupport.waitFor(() -> a.<android.widget.Spinner>findViewById(R.id.spDistributionType).getCount() == 2);
        a.onBackPressed();
        // Back starts StockDashboard, so the test reads the started intent rather than checking
        // that the screen finished.
        assertEquals(StockDashboard.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allListsTheReceivedStockOfBothTypesFromTheStart() throws Exception {
        Screens.asTheHead();
        // "--सभी--" (all), the type the screen opens with.
        rows(open(R.id.cvStock, R.id.cvReceivedStock), R.id.rvStockReceive, 2);
    }
}
