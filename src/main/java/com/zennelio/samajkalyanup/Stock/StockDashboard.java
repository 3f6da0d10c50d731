/*
 * Shows a set of cards, each of which opens one stock screen, and leads back to the main dashboard
 * on back. onCreate binds the card fields first and only then builds the card-to-screen map,
 * because that map is keyed by those fields. A card missing from the layout comes back null and
 * gets no listener. Opening any screen finishes this one, so the stock screens must start it again
 * when the user goes back, as the two receive screens here do.
 */
package com.zennelio.samajkalyanup.Stock;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.R;

import java.util.HashMap;
import java.util.Map;

public class StockDashboard extends AppCompatActivity {

    private CardView cvAddFacilities, cvFacilitiesReport, cvStockPurchase, cvReceiveStock, cvReceivedStock, cvAvailableStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_dashboard);

        setupActionBar();
        findViewByIds();
        setupClickListeners();
    }


    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("स्टॉक डैशबोर्ड");
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
    }

    private void findViewByIds() {
        cvAddFacilities = findViewById(R.id.cvAddFacilities);
        cvFacilitiesReport = findViewById(R.id.cvFacilitiesReport);
        cvStockPurchase = findViewById(R.id.cvStockPurchase);
        cvReceiveStock = findViewById(R.id.cvReceiveStock);
        cvReceivedStock = findViewById(R.id.cvReceivedStock);
        cvAvailableStock = findViewById(R.id.cvAvailableStock);
    }

    private void setupClickListeners() {
        // Each card gets its own listener, so the HashMap's unordered iteration does not matter.
        // If several cards were null, their entries would collapse into one null key, which the
        // check below skips.
        Map<CardView, Class<?>> navigationMap = new HashMap<>();
        navigationMap.put(cvAddFacilities, AddFacilitiesActivity.class);
        navigationMap.put(cvFacilitiesReport, FacilityReportActivity.class);
        navigationMap.put(cvStockPurchase, StockPurchaseActivity.class);
        navigationMap.put(cvReceiveStock, StockRecevieActivity.class);
        navigationMap.put(cvReceivedStock, StockReceviedActivity.class);
        navigationMap.put(cvAvailableStock, StockAvliavbleActivity.class);

        for (Map.Entry<CardView, Class<?>> entry : navigationMap.entrySet()) {
            CardView card = entry.getKey();
            Class<?> targetActivity = entry.getValue();

            if (card != null) {
                // targetActivity is a new local on each loop pass, so each lambda keeps its own
                // class.
                card.setOnClickListener(v -> openActivity(targetActivity));
            }
        }
    }

    private void openActivity(Class<?> targetActivity) {
        Intent intent = new Intent(StockDashboard.this, targetActivity);
        // If the target already runs in the task, CLEAR_TOP closes the screens above it instead of
        // stacking a second copy. finish() below removes this dashboard from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow takes exactly the same path as the system back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // super ends this screen. DashboardNew is then started as a new screen rather than
        // returned to on the stack.
        super.onBackPressed();

        startActivity(new Intent(StockDashboard.this, DashboardNew.class));

        finish();
    }
}
