/*
 * Queries an NTP server over UDP and turns its reply into an offset that, added to
 * SystemClock.elapsedRealtime(), gives the server's time in milliseconds. readTimestamp stamps a
 * 48-byte client packet with the wall clock, receives the reply into the same buffer, validates
 * it, and combines the four timestamps. The helpers convert between Java milliseconds and NTP's
 * 32-bit seconds plus 32-bit fraction.
 */
package unnamed;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Offset between the NTP server's time and SystemClock.elapsedRealtime(), loaded once. lock guards
 * available and time; initLock lets only one thread query the server.
 */
public final class ClockSource {
    public static final Object initLock = new Object();
    public static final Object lock = new Object();
    public static boolean available;
    public static long time;
    /** The NTP server that readTimestamp asks. */
    public static String host = "time.android.com";
    public static int port = 123;
    public static int timeoutMs = 10000;

    private static final long SECONDS_1900_TO_1970 = 2208988800L;

    private ClockSource() {
    }

    /** Asks the server for its time and returns it less elapsedRealtime(), in milliseconds. */
    public static long readTimestamp() throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeoutMs);
            byte[] buffer = new byte[48];
            // Leap indicator 0, version 3, mode 3 (client).
            buffer[0] = 0x1b;
            long requestTime = System.currentTimeMillis();
            // elapsedRealtime measures the round trip, so a wall-clock change during the exchange
            // does not skew it.
            long requestTicks = SystemClock.elapsedRealtime();
            writeNtpTime(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), port));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // The reply overwrites the request in buffer, so every read below sees the server's
            // fields.
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);
            int mode = buffer[0] & 7;
            int stratum = buffer[1] & 0xff;
            long transmitTime = readNtpTime(buffer, 40);
            // Rejects short replies, modes other than server (4) or broadcast (5), strata outside
            // 1 to 15 and an empty transmit time.
            if (response.getLength() < 48 || (mode != 4 && mode != 5) || stratum < 1 || stratum > 15 || transmitTime == 0) {
                throw new IOException("Bad NTP reply: mode " + mode + ", stratum " + stratum);
            }
            long originateTime = readNtpTime(buffer, 24);
            long receiveTime = readNtpTime(buffer, 32);
            // Standard NTP clock offset: half the sum of (server receive minus our send) and
            // (server transmit minus our receive).
            long offset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            // Server time now less the tick count gives a value that, added to a later
            // elapsedRealtime(), yields server time.
            return responseTime + offset - responseTicks;
        }
    }

    private static long readNtpTime(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        // Example: seconds 2208988801 and fraction 0x80000000 give 1000 + 500 = 1500 ms.
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000 / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xffL) << 24) | ((buffer[offset + 1] & 0xffL) << 16)
                | ((buffer[offset + 2] & 0xffL) << 8) | (buffer[offset + 3] & 0xffL);
    }

    private static void writeNtpTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        // Example: 1500 ms gives seconds 1 plus the epoch offset and fraction 500 × 2^32 / 1000 =
        // 0x80000000.
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
