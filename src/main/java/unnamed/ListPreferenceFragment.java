package unnamed;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.OwlConfig;

/** A screen of list settings: picking a position saves it under the item's key. */
public class ListPreferenceFragment extends BaseFragment {
    public static void onItemSelected(ListPreferenceFragment fragment, ListPreferenceItem item, int index) {
        item.value = index;
        OwlConfig.putInt(item.key, index);
    }
}
