package unnamed;

/** The time in milliseconds. */
public interface WallClock {
    long getTime();
}
