package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;

/** A screen that picks several entries of a list; a pick toggles one. */
public class MultiSelectFragment extends BaseFragment {
    public final HashSet<Object> selected = new HashSet<>();

    public static void onItemSelected(MultiSelectFragment fragment, ArrayList items, int index) {
        Object item = items.get(index);
        if (!fragment.selected.remove(item)) {
            fragment.selected.add(item);
        }
    }
}
