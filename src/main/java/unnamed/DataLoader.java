package unnamed;

import org.telegram.tgnet.TLRPC$TL_channelParticipant;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsAdmins;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsSearch;
import org.telegram.tgnet.TLRPC$TL_channels_channelParticipants;
import org.telegram.tgnet.TLRPC$TL_channels_getParticipants;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads all members (mode 0) or all admins (mode 1) of a channel from the server, a page of limit
 * at a time, into the caller's list; the map by user id keeps a member from being added twice.
 * When a page comes back short, or the load fails, chatParticipantsLoaded hands the list on.
 */
public class DataLoader implements AccountScoped {
    private static final DataLoader[] Instance = new DataLoader[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public DataLoader(int account) {
        currentAccount = account;
    }

    public static synchronized DataLoader getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new DataLoader(num);
        }
        return Instance[num];
    }

    @Override
    public int getCurrentAccount() {
        return currentAccount;
    }

    public void loadParticipants(long channelId, int mode, int limit, HashMap<Long, TLRPC$TL_channelParticipant> map, ArrayList<TLRPC$TL_channelParticipant> list) {
        TLRPC$TL_channels_getParticipants req = new TLRPC$TL_channels_getParticipants();
        req.channel = getMessagesController().getInputChannel(channelId);
        req.filter = mode == 0 ? new TLRPC$TL_channelParticipantsSearch() : new TLRPC$TL_channelParticipantsAdmins();
        req.offset = list.size();
        req.limit = limit;
        getConnectionsManager().sendRequest(req, new ResponseForwarder(this, limit, map, list, mode));
    }

    /** Adds a loaded page (null when the load failed) and asks for the next one while pages are full. */
    public void processParticipants(TLResponse response, int limit, HashMap<Long, TLRPC$TL_channelParticipant> map, ArrayList<TLRPC$TL_channelParticipant> list, int mode) {
        if (response instanceof TLRPC$TL_channels_channelParticipants) {
            TLRPC$TL_channels_channelParticipants res = (TLRPC$TL_channels_channelParticipants) response;
            getMessagesController().putUsers(res.users, false);
            getMessagesController().putChats(res.chats, false);
            for (TLRPC$TL_channelParticipant participant : res.participants) {
                if (map.putIfAbsent(participant.user_id, participant) == null) {
                    list.add(participant);
                }
            }
            if (res.participants.size() == limit && list.size() < res.count) {
                loadParticipants(((ChatInfo) res.chats.get(0)).id, mode, limit, map, list);
                return;
            }
        }
        getNotificationCenter().postNotificationName(NotificationCenter.chatParticipantsLoaded, list, mode);
    }
}
