package unnamed;

/** The tracks chosen from one track group. */
public interface TrackSelection {
    TrackFormat getSelectedFormat();
}
