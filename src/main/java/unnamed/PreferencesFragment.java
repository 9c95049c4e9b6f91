package unnamed;

import android.content.SharedPreferences;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen of option settings; option index is saved as the picked entry (which) under its key. */
public class PreferencesFragment extends BaseFragment {
    public final String[] optionKeys;

    public PreferencesFragment(String... optionKeys) {
        this.optionKeys = optionKeys;
    }

    public static void onOptionClicked(PreferencesFragment fragment, SharedPreferences preferences, int index, int which) {
        preferences.edit().putInt(fragment.optionKeys[index], which).apply();
    }
}
