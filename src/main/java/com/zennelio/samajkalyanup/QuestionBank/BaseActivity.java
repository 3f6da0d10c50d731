/*
 * Base activity that gives each subclass the same toolbar menu and sends its setting item back to
 * DashboardNew, leaving every other item to the framework.
 */
package com.zennelio.samajkalyanup.QuestionBank;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.DashboardNew;
import com.zennelio.samajkalyanup.R;

public class BaseActivity extends AppCompatActivity {

   @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu_toolbar , menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.setting){
            Intent start = new Intent(this, DashboardNew.class);
            // CLEAR_TOP finishes any activities stacked above an existing DashboardNew in the
            // task. The finish() call below then closes this screen as well, so Back does not
            // return here.
            start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(start);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }



}
