package com.zennelio.samajkalyanup.truetime;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

/**
 * Network time from an SNTP server. It is kept against the device's uptime clock, so changing the
 * device's date and time does not change it; a cache (if set) keeps it until the device restarts.
 */
public class TrueTime {
    /** Seconds from 1900 (NTP's epoch) to 1970. */
    private static final long NTP_EPOCH_OFFSET = 2208988800L;

    private static boolean initialized;
    /** Network time (ms since 1970) at device uptime sntpUptime (ms). */
    private static long sntpTime, sntpUptime;
    static CacheInterface cache;

    int connectionTimeout = 30000;
    int retryCount = 50;
    boolean loggingEnabled;

    public static synchronized boolean isInitialized() {
        if (!initialized && cache != null) {
            long uptime = cache.get(CacheInterface.KEY_CACHED_DEVICE_UPTIME, 0);
            // A lower uptime than the cached one means the device restarted since.
            if (uptime != 0 && uptime <= SystemClock.elapsedRealtime()) {
                set(cache.get(CacheInterface.KEY_CACHED_SNTP_TIME, 0), uptime);
            } else {
                cache.clear();
            }
        }
        return initialized;
    }

    /** The network time now; throws IllegalStateException before the first successful request. */
    public static Date now() {
        if (!isInitialized()) throw new IllegalStateException("TrueTime was not initialized");
        return new Date(sntpTime + SystemClock.elapsedRealtime() - sntpUptime);
    }

    private static synchronized void set(long time, long uptime) {
        sntpTime = time;
        sntpUptime = uptime;
        initialized = true;
        if (cache != null) {
            cache.put(CacheInterface.KEY_CACHED_SNTP_TIME, time);
            cache.put(CacheInterface.KEY_CACHED_DEVICE_UPTIME, uptime);
        }
    }

    /** One SNTP request to ntpHost ("host" for port 123, or "host:port"); on success the network time is set. */
    void requestTime(String ntpHost) throws IOException {
        String[] hostAndPort = ntpHost.split(":");
        int port = hostAndPort.length > 1 ? Integer.parseInt(hostAndPort[1]) : 123;
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeout);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
            long requestTime = System.currentTimeMillis();
            long requestUptime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(hostAndPort[0]), port));
            socket.receive(new DatagramPacket(buffer, buffer.length));
            long responseUptime = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseUptime - requestUptime);

            int mode = buffer[0] & 0x7;
            if (mode != 4 && mode != 5) {
                throw new InvalidNtpServerResponseException("untrusted mode value for TrueTime: " + mode);
            }
            long originate = readTimestamp(buffer, 24);
            long receive = readTimestamp(buffer, 32);
            long transmit = readTimestamp(buffer, 40);
            if (transmit <= 0) throw new InvalidNtpServerResponseException("no transmit time in the server's answer");
            long offset = ((receive - originate) + (transmit - responseTime)) / 2;
            set(responseTime + offset, responseUptime);
            if (loggingEnabled) Log.d("TrueTime", ntpHost + " offset " + offset + " ms");
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = 0, fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (buffer[offset + i] & 0xFF);
            fraction = (fraction << 8) | (buffer[offset + 4 + i] & 0xFF);
        }
        return (seconds - NTP_EPOCH_OFFSET) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000 + NTP_EPOCH_OFFSET;
        long fraction = (time % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
