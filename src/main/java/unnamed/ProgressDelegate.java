package unnamed;

/** Delegate of a slider: press, progress (0..1, fromUser) and its spoken value. */
public interface ProgressDelegate {
    void onPressed(boolean pressed);

    void onProgressChanged(float progress, boolean fromUser);

    CharSequence getContentDescription();
}
