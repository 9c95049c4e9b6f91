package unnamed;

/** Receives the value picked in a choice dialog. */
public interface ChoiceCallback {
    void onChoice(int value);
}
