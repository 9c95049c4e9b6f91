package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_channels_channelParticipants;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Takes one answer of a search; the mode picks the kind. 4: channel members, added to the found
 * users.
 */
public final class IndexedCallback implements RequestDelegate {
    public final ContactSearchManager manager;
    public final String query;
    public final boolean needBots;
    public final int mode;

    public IndexedCallback(ContactSearchManager manager, String query, boolean needBots, int mode) {
        this.manager = manager;
        this.query = query;
        this.needBots = needBots;
        this.mode = mode;
    }

    private org.telegram.ui.ChatMediaScreen fragment;

    /** Callback of an action on the items of a screen (mode 12): the screen tells that they are saved, or the error. */
    public IndexedCallback(org.telegram.ui.ChatMediaScreen fragment, int index, java.util.ArrayList items, int mode) {
        this(null, null, false, mode);
        this.fragment = fragment;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        if (mode == 12) {
            android.widget.Toast.makeText(fragment.getParentActivity(), error == null ? LocaleController.getString(it.owlgram.android.R.string.Saved) : error.text, android.widget.Toast.LENGTH_SHORT).show();
        }
        if (mode == 4 && response instanceof TLRPC$TL_channels_channelParticipants) {
            TLRPC$TL_channels_channelParticipants res = (TLRPC$TL_channels_channelParticipants) response;
            MessagesController.getInstance(manager.currentAccount).putUsers(res.users, false);
            for (Object user : res.users) {
                addUser(manager, (ChatFull) user);
            }
        }
    }

    /** Adds a found user to the manager's results, once. */
    static void addUser(ContactSearchManager manager, ChatFull user) {
        if (manager.usersById.get(user.id) == null) {
            manager.users.add(user);
            manager.visibleUsers.add(user);
            manager.usersById.put(user.id, user);
        }
    }
}
