package unnamed;

import java.util.List;

/**
 * List helpers.
 */
public class ListenerUtils {
    /** The item at index; a negative index counts from the end, so -1 is the last item. */
    public static Object getAt(List list, int index) {
        return list.get(index < 0 ? list.size() + index : index);
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
