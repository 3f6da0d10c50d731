package com.zennelio.samajkalyanup.LivnessWork;

/** VBDO face profile capture: returns to the VBDO dashboard. */
public class CaptureVBDOActivity extends CapturePRDActivity {

    @Override
    protected String backTo() {
        return "com.zennelio.samajkalyanup.VBDO.VBDODashboardActivity";
    }
}
