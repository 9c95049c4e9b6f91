package unnamed;

/** Holds an animated progress. */
public class ProgressHolder {
    private float progress;

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public static float getProgress(ProgressHolder holder) {
        return holder.progress;
    }
}
