package unnamed;

/**
 * Reads a font entry's weight (getCountFromItem) and italic flag (isEnabledItem) for
 * FieldWriterHelper.findBestMatch.
 */
public interface ItemMatcher {
    int getCountFromItem(Object item);

    boolean isEnabledItem(Object item);
}
