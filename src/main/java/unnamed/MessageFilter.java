/*
 * Callback contract: accept takes two screens, a list, text and a flag, and returns a boolean.
 */
package unnamed;

import java.util.ArrayList;

public interface MessageFilter {
    boolean accept(org.telegram.ui.DialogsScreen instance, ArrayList list, CharSequence chars, boolean flag, org.telegram.ui.TopicsScreen target);
}
