/*
 * Handles a contacts.search answer and ignores any other response, including a failed request. The
 * found users and chats are first put into the account's MessagesController. Each user then goes
 * to IndexedCallback.addUser for the manager, and only when groups are searched are new chats
 * added to the manager's chat results.
 */
package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_contacts_found;
import org.telegram.tgnet.TLRPC$TL_error;

/**
 * Takes the answer to contacts.search: the users found, and the chats when groups are searched too.
 */
public final class ContactsSearchCallback implements RequestDelegate {
    public final ContactSearchManager manager;
    public final int type;
    public final boolean searchGroups;
    public final boolean isCurrentChat;
    public final boolean inAppOnly;
    public final boolean needBots;
    public final long currentChatId;
    public final String query;

    public ContactsSearchCallback(ContactSearchManager manager, int type, boolean searchGroups, boolean isCurrentChat, boolean inAppOnly, boolean needBots, long currentChatId, String query) {
        this.manager = manager;
        this.type = type;
        this.searchGroups = searchGroups;
        this.isCurrentChat = isCurrentChat;
        this.inAppOnly = inAppOnly;
        this.needBots = needBots;
        this.currentChatId = currentChatId;
        this.query = query;
    }

    @Override
    public void run(TLResponse response, TLRPC$TL_error error) {
        if (!(response instanceof TLRPC$TL_contacts_found)) {
            return;
        }
        TLRPC$TL_contacts_found res = (TLRPC$TL_contacts_found) response;
        MessagesController.getInstance(manager.currentAccount).putUsers(res.users, false);
        MessagesController.getInstance(manager.currentAccount).putChats(res.chats, false);
        for (Object user : res.users) {
            IndexedCallback.addUser(manager, (ChatFull) user);
        }
        if (searchGroups) {
            for (Object object : res.chats) {
                ChatInfo chat = (ChatInfo) object;
                // Leaves out the current chat and any chat already in chatsById, so each chat is
                // listed once and the current chat never appears.
                if (chat.id != currentChatId && manager.chatsById.get(chat.id) == null) {
                    manager.chats.add(chat);
                    manager.chatsById.put(chat.id, chat);
                }
            }
        }
    }
}
