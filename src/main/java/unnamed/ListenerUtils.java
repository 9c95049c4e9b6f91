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

    /** Shows the text of res as a short notice; the notice has no button, so action is not offered. */
    public static void showBulletin(int res, String key, Runnable action, int icon, boolean top, boolean longDuration) {
        android.widget.Toast.makeText(org.telegram.messenger.ApplicationLoaderImpl.applicationContext, LocaleController.getString(res, key), longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }
}
