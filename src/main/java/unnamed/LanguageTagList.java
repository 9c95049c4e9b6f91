package unnamed;

import java.util.AbstractList;

/**
 * The device's language tags, in preference order; the first count slots of tags are used.
 */
public final class LanguageTagList extends AbstractList<String> {
    public static final LanguageTagList EMPTY = new LanguageTagList(0, new Object[0]);

    private final int count;
    private final Object[] tags;

    public LanguageTagList(int count, Object[] tags) {
        this.count = count;
        this.tags = tags;
    }

    @Override
    public String get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(index);
        }
        return (String) tags[index];
    }

    @Override
    public int size() {
        return count;
    }
}
