/*
 * Contract for a clock that reports the current time, does add, subtract, multiply, divide, clamp
 * and round operations on long time values, maps a value to a CalendarDate and reports whether it
 * is enabled.
 */
package unnamed;

public interface TimeSource {
    long addDuration(long mark, long duration);

    long clampTo(long value, long limit);

    long convertToBase(long value);

    long divideBy(long value, long scale);

    CalendarDate getCalendarAt(long value);

    boolean isEnabled();

    long multiplyBy(long value, long other);

    long now();

    long roundDown(long value);

    long subtractDuration(long mark, long duration);
}
