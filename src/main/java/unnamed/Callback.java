package unnamed;

/** Decides the text direction of the first index characters: 1 LTR, 0 RTL, 2 undecided. */
public interface Callback {
    int computeDirection(CharSequence text, int index);
}
