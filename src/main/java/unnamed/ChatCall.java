package unnamed;

import java.util.ArrayList;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_phone_getGroupParticipants;
import org.telegram.tgnet.TLRPC$TL_phone_groupParticipants;

/**
 * The group call of a channel: its members, loaded a page at a time. onChanged runs on the UI
 * thread after each answer; error holds the last error text, or null.
 */
public class ChatCall {
    public final int currentAccount;
    public final long chatId;
    public final ArrayList<User> participants = new ArrayList<>();
    /** How many are in the call, as the last answer had it. */
    public int count;
    public boolean loadingMembers;
    public boolean membersEndReached;
    public String error;
    public Runnable onChanged;

    public ChatCall(int account, long chatId) {
        this.currentAccount = account;
        this.chatId = chatId;
    }

    /** Asks for the next page of members; fromBegin starts the list again. */
    public void loadMembers(boolean fromBegin) {
        if (fromBegin) {
            participants.clear();
            membersEndReached = false;
            count = 0;
        }
        loadingMembers = true;
        TLRPC$TL_phone_getGroupParticipants req = new TLRPC$TL_phone_getGroupParticipants();
        req.channel = MessagesController.getInstance(currentAccount).getInputChannel(chatId);
        req.offset = participants.size();
        req.limit = 20;
        ConnectionsManager.getInstance(currentAccount).sendRequest(req, (response, err) -> AndroidUtilities.runOnUIThread(() -> {
            loadingMembers = false;
            error = err == null ? null : err.text;
            if (response instanceof TLRPC$TL_phone_groupParticipants page) {
                participants.addAll(page.users);
                count = page.count;
                membersEndReached = page.users.isEmpty() || participants.size() >= page.count;
            }
            if (onChanged != null) {
                onChanged.run();
            }
        }));
    }
}
