package com.zennelio.samajkalyanup.LivnessWork;

/** Updesco face profile capture: returns to Updesco's list of persons. */
public class CaptureUpdescoActivity extends CapturePRDActivity {

    @Override
    protected String backTo() {
        return "com.zennelio.samajkalyanup.Updesco.View.AdminPersonsUpdescoActivity";
    }
}
