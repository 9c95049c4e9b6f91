/*
 * Holds one dialog click handler for many dialogs. The int kind picks the action, and two untyped
 * objects plus an index are cast to the types that action needs. The three constructors differ
 * only in parameter order, so each call site picks the overload that matches its argument types.
 * All of them store the same four fields. Only kind 4 uses the clicked button position; the other
 * kinds rely on the index captured at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import it.owlgram.android.OwlConfig;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.LaunchActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public DialogClickListener(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    /**
     * Because first is typed as ArrayList here, calls that pass a list first with an int second
     * resolve to this overload.
     */
    public DialogClickListener(Object second, ArrayList first, int index, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        boolean enabled = false;
        int index = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ArrayList providers = (ArrayList)first;
                TranslationListener listener = (TranslationListener)second;
                // The index picks the provider from the captured list. The target is then reset to
                // "app", and both values are persisted before the optional listener refreshes.
                OwlConfig.translationProvider = (Integer)providers.get(index);
                ConfigStore.put("translationProvider", OwlConfig.translationProvider);
                OwlConfig.translationTarget = "app";
                ConfigStore.put("translationTarget", OwlConfig.translationTarget);
                if (listener != null) {
                        listener.refresh(false);
                }
                return;
            }
            case 1: {
                RemoveAction action = (RemoveAction)first;
                SavedEntry entry = (SavedEntry)second;
                // Entries holding an ApiEntity go through the list's own removal. Any other entry
                // is removed by deleting its preference key for slot 0.
                if (entry.entity instanceof ApiEntity) {
                        SavedList.removeEntity(entry.id);
                } else {
                        SavedList.preferences.edit().remove(SavedList.keyFor(0, entry.id)).apply();
                }

                SavedListFragment fragment = (SavedListFragment)action.owner;
                // Once the account's list is empty, the fragment closes itself. Otherwise only the
                // clicked row is removed and the rows are recomputed.
                if (SavedList.getItems(fragment.accountIndex).isEmpty()) {
                        fragment.finish();
                } else {
                        fragment.adapter.removeRow(index);
                        fragment.updateRows();
                }
                return;
            }
            case 2:
                org.telegram.ui.ReplyScreen.onContactBarOption((org.telegram.ui.ReplyScreen) first, index, (ChatFull) second);
                return;
            case 3:
                org.telegram.ui.ReplyScreen.toggleCheck((org.telegram.ui.ReplyScreen)first, index, (boolean[]) second);
                return;
            case 4: {
                PreferencesFragment fragment = (PreferencesFragment)first;
                SharedPreferences preferences = (SharedPreferences)second;
                PreferencesFragment.onOptionClicked(fragment, preferences, index, which);
                return;
            }
            case 5: {
                org.telegram.ui.ChatMediaScreen fragment = (org.telegram.ui.ChatMediaScreen)second;
                ArrayList items = (ArrayList)first;
                // With an empty selection, nothing happens. A non-empty list is copied, so the
                // action and its callback hold a list that later edits to the original do not
                // reach.
                if (!items.isEmpty()) {
                        ArrayList copy = new ArrayList(items);
                        // Index 102 maps to action 27 and any other index maps to 26. For example,
                        // 103 sends 26 and then turns selection on, while 102 turns it off.
                        fragment.getActions().runAction(copy, index == 102 ? 27 : 26, null, null, new IndexedCallback(fragment, index, copy, 12), null);
                        if (index == 103) {
                                enabled = true;
                        }

                        fragment.setSelectionEnabled(enabled);
                }
                return;
            }
            case 6:
                org.telegram.ui.FieldPickScreen.setPick((org.telegram.ui.FieldPickScreen)first, (EditTextBoldCursor)second, index);
                return;
            case 7:
                LaunchActivity.setPickedEntry((LaunchActivity)first, (HashMap)second, index);
                return;
            case 8:
                ((AvatarEditFragment)first).applyOption((ChatInfo)second, 900, index);
                return;
            case 9:
                ListPreferenceFragment.onItemSelected((ListPreferenceFragment)first, (ListPreferenceItem)second, index);
                return;
            case 10:
                org.telegram.ui.CheckToggleScreen.toggleCheck((org.telegram.ui.CheckToggleScreen)first, index, (boolean[])second);
                return;
            // Kind 11 and any other value not listed above fall through to this branch. Note that
            // here the list is first and the fragment is second.
            default:
                MultiSelectFragment.onItemSelected((MultiSelectFragment)second, (ArrayList)first, index);
        }
    }
}
