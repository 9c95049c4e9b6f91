package unnamed;

/** Turns a stored value into the scaled one, and is told of new integer values. */
public interface ValueScaler {
    Object scaleValue(Object scalable);

    void onIntValue(int value);
}
