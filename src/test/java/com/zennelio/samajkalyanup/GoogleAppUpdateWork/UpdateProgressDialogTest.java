/*
 * Shows UpdateProgressDialog on a bare activity with a restart callback, then drives its progress.
 * At 40 the text reads "40%" and the restart button stays hidden. At 100 the button appears, and
 * clicking it both runs the callback and closes the dialog.
 */
package com.zennelio.samajkalyanup.GoogleAppUpdateWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zennelio.samajkalyanup.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateProgressDialogTest {
    @Test
    public void restartIsOfferedOnlyOnceTheDownloadIsComplete() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the lambda record the call, since a captured local variable
        // cannot be reassigned.
        boolean[] restarted = {false};
        UpdateProgressDialog dialog = new UpdateProgressDialog(activity, () -> restarted[0] = true);
        dialog.show();
        // The views are found on the dialog that is currently shown, so show() must run before
        // these lookups.
        View restart = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.restart_button);
        TextView text = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.progress_text);

        dialog.updateProgress(40);
        assertEquals("40%", text.getText().toString());
        assertEquals(View.GONE, restart.getVisibility());

        dialog.updateProgress(100);
        assertEquals(View.VISIBLE, restart.getVisibility());
        restart.performClick();
        assertTrue(restarted[0]);
        assertFalse(dialog.isShowing());
    }
}
