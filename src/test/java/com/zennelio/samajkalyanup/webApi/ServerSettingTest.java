/*
 * Seeds a stub server from a temporary JSON file that maps an endpoint path with its query to a
 * canned body, and points the app at that server. It then runs GetThreadForUserInstruction and
 * waits up to 20 s for its result.
 */
package com.zennelio.samajkalyanup.webApi;

import static org.junit.Assert.assertEquals;

import com.zennelio.samajkalyanup.PRD_AttendanceWork.Thread.GetThreadForUserInstruction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    /** The instruction task names its server URL itself; the setting still takes it to the stand-in. */
    @Test
    public void callToANamedServerUrlReachesTheStandIn() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), "{\"Attendance?mode=GetInstruction\": {\"Text\": \"x\"}}".getBytes());
        StubServer.pointAppAt(RuntimeEnvironment.getApplication(), StubServer.start(seed.getPath()));
        // The expected body is the seeded object without spaces, so the reply is re-serialized on
        // its way back.
        assertEquals("{\"Text\":\"x\"}", new GetThreadForUserInstruction(RuntimeEnvironment.getApplication()).execute().get(20, TimeUnit.SECONDS));
    }
}
