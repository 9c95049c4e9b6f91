package unnamed;

/** Gives the text that a number picker shows for one of its values. */
public interface NumberFormatter {
    String formatValue(int value);
}
