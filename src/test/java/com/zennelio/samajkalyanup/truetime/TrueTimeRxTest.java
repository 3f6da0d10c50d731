/*
 * Runs a one-shot NTP responder on a local UDP port and checks that TrueTimeRx takes its date from
 * that reply. The responder thread waits for one 48-byte request and rewrites it in place as a
 * server reply whose receive and transmit timestamps both hold SERVER_SECONDS. It then sends the
 * reply back to the sender's address. The client is built with no retries, a 5 s connection
 * timeout and a SharedPreferences cache, and blocks on initializeRx until the date arrives.
 */
package com.zennelio.samajkalyanup.truetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class TrueTimeRxTest {
    /** 2030-01-01T00:00:00Z in NTP seconds (since 1900). */
    private static final long SERVER_SECONDS = 1893456000L + 2208988800L;

    @Test
    public void networkTimeComesFromTheServerNotTheDeviceClock() throws Exception {
        DatagramSocket server = new DatagramSocket(0, InetAddress.getByName("localhost"));
        Thread answer = new Thread(() -> {
            try {
                byte[] buffer = new byte[48];
                DatagramPacket request = new DatagramPacket(buffer, 48);
                server.receive(request);
                buffer[0] = 0x1C; // version 3, mode 4 (server)
                System.arraycopy(buffer, 40, buffer, 24, 8); // originate = client's transmit
                for (int at : new int[]{32, 40}) {
                    // The 32-bit seconds field is written big-endian: shifts of 24, 16, 8 and 0
                    // give the four bytes. 4102444800 is below 2^32, so nothing is cut off.
                    for (int i = 0; i < 4; i++) buffer[at + i] = (byte) (SERVER_SECONDS >> (24 - 8 * i));
                    for (int i = 4; i < 8; i++) buffer[at + i] = 0;
                }
                server.send(new DatagramPacket(buffer, 48, request.getSocketAddress()));
            } catch (Exception ignored) {
            }
        });
        answer.start();

        TrueTimeRx trueTime = TrueTimeRx.build().withRetryCount(0).withConnectionTimeout(5000)
                .withSharedPreferencesCache(RuntimeEnvironment.getApplication());
        Date date = trueTime.initializeRx("localhost:" + server.getLocalPort()).blockingGet();
        server.close();

        assertTrue(TrueTime.isInitialized());
        // The expected milliseconds are the Unix seconds in SERVER_SECONDS times 1000, and up to
        // 5000 ms of difference is accepted.
        assertEquals(1893456000000L, date.getTime(), 5000);
    }
}
