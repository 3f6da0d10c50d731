/*
 * Checks that the splash shows no update dialog when the update answer comes only after the user,
 * a stored PRD user with post 9, has tapped Next and then confirmed leaving.
 */
package com.zennelio.samajkalyanup;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Activity.PrdTestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash's update check, which a stored PRD user's tap on Next starts. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdateTest {
    @Test
    public void updateReplyAfterExitFromTheSplashShowsNoDialog() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PrdTestData.user(9);
        // Started after the user is stored. start clears all answers, and updatePromptAfterLeaving
        // then registers the update answer itself.
        SchoolTestSupport.start(app);
        assertFalse(SchoolTestSupport.updatePromptAfterLeaving(Robolectric.buildActivity(SplashActivity.class), splash -> {
            ((SplashActivity) splash).btn_NextPage.performClick();
            SchoolTestSupport.leaveConfirmed(splash);
        }));
    }
}
