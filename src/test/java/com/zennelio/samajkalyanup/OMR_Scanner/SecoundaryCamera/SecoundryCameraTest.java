/*
 * Checks that constructing SecoundryCamera, once the camera permission is granted, binds to the
 * given activity's lifecycle. The lifecycle should gain exactly one observer, and nothing should
 * be logged under the class's tag.
 */
package com.zennelio.samajkalyanup.OMR_Scanner.SecoundaryCamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecoundryCameraTest {

    @Test
    public void withTheCameraAllowedItBindsToTheScreensPreview() {
        // The permission is granted before the camera object is constructed, so the test exercises
        // the allowed path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        PreviewView viewFinder = new PreviewView(screen);
        screen.setContentView(viewFinder);
        // A ComponentActivity's lifecycle is a LifecycleRegistry, which can report how many
        // observers it has; the count is taken before binding for comparison.
        LifecycleRegistry lifecycle = (LifecycleRegistry) screen.getLifecycle();
        int observers = lifecycle.getObserverCount();

        new SecoundryCamera(screen, viewFinder);
        // Idling the main looper runs any binding work posted to the main thread before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The camera, once bound, follows the screen's lifecycle.
        assertEquals(observers + 1, lifecycle.getObserverCount());
        // An empty log for the class's tag shows the binding path ran without logging anything.
        assertTrue(ShadowLog.getLogsForTag("SecoundryCamera").isEmpty());
    }
}
