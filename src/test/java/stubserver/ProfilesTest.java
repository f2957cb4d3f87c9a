/*
 * Checks Profiles.window, which turns a ranking type, a date-type suffix and a period offset into
 * a start and an end in epoch milliseconds. The current "star" window starts on a Monday in UTC,
 * and star's "_before" window equals guardian's current window at offset -1. Day windows span 24
 * hours, hour windows span one hour, and "_all_" spans the whole long range.
 */
package stubserver;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ProfilesTest {

    @Test
    public void dateTypesCountTheirPeriods() {
        ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochMilli(Profiles.window("star", "_current", 0)[0]), ZoneOffset.UTC);
        assertEquals(DayOfWeek.MONDAY, start.getDayOfWeek());
        assertArrayEquals(Profiles.window("star", "_before", 0), Profiles.window("guardian", "_current", -1));
        assertArrayEquals(Profiles.window("anchor", "month", 0), Profiles.window("anchor_month", "_current", 0));
        assertArrayEquals(Profiles.window("anchor_month", "_month", -1), Profiles.window("anchor_month", "_before", 0));
        long[] day = Profiles.window("contribution", "_day", 0);
        assertEquals(24 * 3600000L, day[1] - day[0]);
        long[] hour = Profiles.window("anchor", "hour", 0);
        assertEquals(3600000L, hour[1] - hour[0]);
        assertArrayEquals(new long[]{Long.MIN_VALUE, Long.MAX_VALUE}, Profiles.window("game", "_all_", -1));
    }
}
