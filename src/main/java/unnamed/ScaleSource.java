package unnamed;

/** A value stored as a percentage. */
public final class ScaleSource {
    public final int percent;

    public ScaleSource(int percent) {
        this.percent = percent;
    }
}
