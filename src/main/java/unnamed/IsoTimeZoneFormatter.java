/*
 * Appends the calendar's combined zone and daylight offset in ISO 8601 style, where length is the
 * character count: 3 gives sign and hours, 5 adds minutes, and 6 puts a colon between them.
 */
package unnamed;

import java.util.Calendar;

public final class IsoTimeZoneFormatter implements TimeZoneAppender {
    public final int length;
    public static final IsoTimeZoneFormatter HOURS_ONLY = new IsoTimeZoneFormatter(3);
    public static final IsoTimeZoneFormatter HOURS_MINUTES = new IsoTimeZoneFormatter(5);
    public static final IsoTimeZoneFormatter HOURS_MINUTES_COLON = new IsoTimeZoneFormatter(6);

    public IsoTimeZoneFormatter(int length) {
        this.length = length;
    }

    @Override // unnamed.TimeZoneAppender
    public final int getLength() {
        return this.length;
    }

    @Override // unnamed.TimeZoneAppender
    public final void appendTo(StringBuilder stringbuilder, Calendar calendar) {
        // Fields 15 and 16 are Calendar.ZONE_OFFSET and DST_OFFSET, both in milliseconds.
        int totalOffset = calendar.get(15) + calendar.get(16);
        if (totalOffset == 0) {
            // A zero offset writes "Z" whatever the length.
            stringbuilder.append("Z");
            return;
        }
        if (totalOffset < 0) {
            stringbuilder.append('-');
            totalOffset = -totalOffset;
        } else {
            stringbuilder.append('+');
        }
        int tzHours = totalOffset / 3600000;
        PaddedNumbers.appendPadded(stringbuilder, tzHours);
        if (this.length < 5) {
            return;
        }
        if (this.length == 6) {
            stringbuilder.append(':');
        }
        // Leftover minutes: for -19,800,000 ms, hours are 5 and minutes are 330 - 300 = 30.
        PaddedNumbers.appendPadded(stringbuilder, (totalOffset / 60000) - (tzHours * 60));
    }
}
