package unnamed;

/** Told a value picked on a control. */
public interface ValueListener {
    void onValue(Object source, Float value);
}
