/*
 * Keeps one float progress that PROGRESS names for animation; setProgress writes it and the static
 * getProgress reads it from a given holder.
 */
package unnamed;

/** Holds an animated progress. */
public class ProgressHolder {
    public static final AnimatableProperty PROGRESS = new AnimatableProperty("progress", new TypedDelegate(21), new TypedDelegate(22));
    private float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public static float getProgress(ProgressHolder holder) {
        return holder.progress;
    }
}
