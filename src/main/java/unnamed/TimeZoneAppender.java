package unnamed;

import java.util.Calendar;

/** One rule of a date printer: appends its part of the calendar's time. */
public interface TimeZoneAppender {
    /** The most characters that appendTo writes. */
    int getLength();

    void appendTo(StringBuilder buffer, Calendar calendar);
}
