/*
 * Library home screen with five cards. Each card opens one library screen (barcode generation,
 * stock addition, issue, return, members) and finishes this one, so the dashboard is rebuilt
 * whenever a screen starts it again. Back and Up go to DashboardNew.
 */
package com.zennelio.samajkalyanup.Library;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.R;

public class LibraryDashboard extends AppCompatActivity {
    CardView cvAddBookStock, cvGenerateBookBarcode, cvReturnBook, cvIssueBook, cvLibraryMembers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_dashboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("लाइब्रेरी डैशबोर्ड");
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.action_bar_drawable));

        findViewByIds();
        allClickListeners();
    }

    /**
     * All five cards follow the same pattern: an intent with CLEAR_TOP and NEW_TASK, a fade and
     * slide transition, then finish so the dashboard leaves the back stack.
     */
    private void allClickListeners() {
        cvGenerateBookBarcode.setOnClickListener(view -> {
            Intent intent = new Intent(LibraryDashboard.this, GenerateBookBarcode.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });

        cvAddBookStock.setOnClickListener(view -> {
            Intent intent = new Intent(LibraryDashboard.this, AddBookStock.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });

        cvIssueBook.setOnClickListener(view -> {
            Intent intent = new Intent(LibraryDashboard.this, IssueBook.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });

        cvReturnBook.setOnClickListener(view -> {
            Intent intent = new Intent(LibraryDashboard.this, ReturnBook.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });

        cvLibraryMembers.setOnClickListener(view -> {
            Intent intent = new Intent(LibraryDashboard.this, LibraryMemberActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(R.anim.fade_in, R.anim.slide_down);
            startActivity(intent);
            finish();
        });
    }

    private void findViewByIds() {
        cvAddBookStock = findViewById(R.id.cvAddBookStock);
        cvGenerateBookBarcode = findViewById(R.id.cvGenerateBookBarcode);
        cvReturnBook = findViewById(R.id.cvReturnBook);
        cvIssueBook = findViewById(R.id.cvIssueBook);
        cvLibraryMembers = findViewById(R.id.cvLibraryMembers);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed, so it leads to the same place as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(LibraryDashboard.this, DashboardNew.class);
        startActivity(intent);
        finish();
    }
}
