/*
 * Walks the dashboard's navigation drawer to the profile and about screens after storing a user
 * through SchoolTestSupport, and checks each started Intent with nextScreen. The profile fields
 * come from the stored user JSON, with the name shown in capitals. The about page opens its link
 * with ACTION_VIEW and returns to the dashboard on back.
 */
package com.zennelio.samajkalyanup;

import static com.zennelio.samajkalyanup.SchoolTestSupport.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's drawer opens the user's profile and the about page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAboutTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerOpensProfileAndAbout() throws Exception {
        SchoolTestSupport.start(context);
        // Field names such as TaineeName are kept as the stored user record spells them; Asha is
        // expected back as ASHA on the profile.
        SchoolTestSupport.storeUser(context, "{TraineeID:'7',TaineeName:'Asha',TraineeDesignation:'Teacher',MobileNo:'9876543210',SchoolName:'KGBV Agra',Office_ID:'11'}");
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        Menu drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the drawer's handler for the profile item as a tap would.
        drawer.performIdentifierAction(R.id.nav_profile, 0);
        assertEquals(ProfileDetailActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());
        ProfileDetailActivity profile = Robolectric.setupActivity(ProfileDetailActivity.class);
        assertEquals("ASHA", text(profile, R.id.et_PersonName));
        assertEquals("Teacher", text(profile, R.id.ed_designation));
        assertEquals("9876543210", text(profile, R.id.ed_mobileNo));
        assertEquals("KGBV Agra", text(profile, R.id.ed_SchoolName));

        // A new dashboard is set up for the second drawer action, so its next Intent is not mixed
        // up with the profile one.
        dashboard = Robolectric.setupActivity(DashboardActivity.class);
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_aboutApp, 0);
        assertEquals(AboutUsActivity.class.getName(), nextScreen(dashboard).getComponent().getClassName());
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        about.findViewById(R.id.linkTextView).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).getNextStartedActivity().getAction());
        // Back on the about page starts the dashboard explicitly, which is what nextScreen
        // observes.
        about.onBackPressed();
        assertEquals(DashboardActivity.class.getName(), nextScreen(about).getComponent().getClassName());
    }
}
