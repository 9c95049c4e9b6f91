package unnamed;

import android.content.Context;

import org.telegram.messenger.ApplicationLoaderImpl;
import android.view.View;

import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.tgnet.TLRPC$TL_inputDocument;
import org.telegram.tgnet.TLRPC$TL_messages_getSavedGifs;
import org.telegram.tgnet.TLRPC$TL_messages_saveGif;
import org.telegram.tgnet.TLRPC$TL_messages_savedGifs;
import org.telegram.tgnet.TLRPC$TL_messages_installStickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_search;
import org.telegram.tgnet.TLRPC$TL_messages_stickerSet;
import org.telegram.tgnet.TLRPC$TL_messages_uninstallStickerSet;
import org.telegram.ui.ActionBar.BaseFragment;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Searches the messages of a chat. A search first asks the server how many messages match in all
 * (slot 1), then loads the newest page of them (slot 0); a newer search drops older answers.
 */
public class ChatManager implements AccountScoped {
    private static final ChatManager[] Instance = new ChatManager[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    /** Ids of the ringtone documents that the account's sound settings use. */
    public final HashSet<Long> soundCache = new HashSet<>();
    /** The account's chat, group and channel notification sounds. */
    public final ProviderFactory sounds;
    private final Context context;
    public long lastSearchRequestId;
    public int searchReqId;
    public final int[] searchCounts = new int[2];
    public final boolean[] searchEndReached = new boolean[2];
    public final ArrayList<MessageEntry> searchResultMessages = new ArrayList<>();
    /** Takes each page of found messages on the UI thread. */
    public Consumer2 searchCallback;
    /** The account's saved GIFs, newest first. */
    public final ArrayList<GifDocument> savedGifs = new ArrayList<>();

    public ChatManager(int account) {
        currentAccount = account;
        sounds = new ProviderFactory(account);
        context = ApplicationLoaderImpl.applicationContext;
    }

    /** Hands callback the found messages from position start on. */
    public void applyFilter(int start, boolean fromCache, boolean finished, boolean scheduled, Consumer2 callback) {
        callback.accept(new ArrayList<>(searchResultMessages.subList(Math.min(start, searchResultMessages.size()), searchResultMessages.size())));
    }

    public static synchronized ChatManager getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoaderImpl.applicationContext) {
            Instance[num] = new ChatManager(num);
        }
        return Instance[num];
    }

    @Override
    public int getCurrentAccount() {
        return currentAccount;
    }

    /**
     * Searches query in the dialog. internal is false for a new search and true for its second step,
     * which loads limit messages older than maxId (0: the newest).
     */
    public void searchMessages(String query, long dialogId, long requestId, int offset, int limit, int maxId, boolean internal, ContactInfo user, ChatInfo chat, boolean fromCache) {
        if (searchReqId != 0) {
            getConnectionsManager().cancelRequest(searchReqId, true);
            searchReqId = 0;
        }
        TLRPC$TL_messages_search req = new TLRPC$TL_messages_search();
        req.peer = getMessagesController().getInputPeer(dialogId);
        req.q = query;
        if (!internal) {
            lastSearchRequestId = requestId;
            searchCounts[0] = searchCounts[1] = 0;
            searchEndReached[0] = searchEndReached[1] = false;
            searchResultMessages.clear();
            req.limit = 1;
            searchReqId = getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(new SearchResultsRunnable(this, requestId, response, req, dialogId, offset, limit, maxId, user, chat, fromCache)));
            return;
        }
        req.offset_id = maxId;
        req.limit = limit;
        searchReqId = getConnectionsManager().sendRequest(req, (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (lastSearchRequestId != requestId) {
                return;
            }
            searchReqId = 0;
            int start = searchResultMessages.size();
            if (response != null) {
                MessagesResponse res = (MessagesResponse) response;
                getMessagesController().putUsers(res.users, false);
                getMessagesController().putChats(res.chats, false);
                searchResultMessages.addAll(res.messages);
                searchCounts[0] = res.count;
                searchEndReached[0] = searchResultMessages.size() >= res.count;
            } else {
                searchEndReached[0] = true;
            }
            getNotificationCenter().postNotificationName(NotificationCenter.chatSearchResultsAvailable, requestId, searchResultMessages, searchCounts[1], error);
            if (searchCallback != null) {
                AndroidUtilities.runOnUIThread(new TaskRunnable3(this, start, searchEndReached[0], searchCallback));
            }
        }));
    }

    /** Loads the saved GIFs from the server into savedGifs and storage, then tells savedGifsLoaded. */
    public void loadSavedGifs() {
        getConnectionsManager().sendRequest(new TLRPC$TL_messages_getSavedGifs(), (response, error) -> AndroidUtilities.runOnUIThread(() -> {
            if (response != null) {
                savedGifs.clear();
                savedGifs.addAll(((TLRPC$TL_messages_savedGifs) response).gifs);
                ArrayList<GifDocument> gifs = new ArrayList<>(savedGifs);
                getMessagesStorage().storageQueue.postRunnable(() -> {
                    getMessagesStorage().database.executeFast("DELETE FROM saved_gifs").stepThis().dispose();
                    for (GifDocument gif : gifs) {
                        putSavedGif(gif);
                    }
                });
            }
            getNotificationCenter().postNotificationName(NotificationCenter.savedGifsLoaded, error);
        }));
    }

    /** Puts the GIF first among the saved GIFs at date, and, when save is set, saves it on the server. */
    public void addRecent(int date, GifDocument document, boolean save) {
        savedGifs.removeIf(gif -> gif.id == document.id);
        document.date = date;
        savedGifs.add(0, document);
        getMessagesStorage().storageQueue.postRunnable(() -> putSavedGif(document));
        if (save) {
            TLRPC$TL_messages_saveGif req = new TLRPC$TL_messages_saveGif();
            req.id = new TLRPC$TL_inputDocument();
            req.id.id = document.id;
            req.id.access_hash = document.accessHash;
            req.id.file_reference = document.fileReference == null ? new byte[0] : document.fileReference;
            getConnectionsManager().sendRequest(req, new ContactCallback(4, this, req));
        }
    }

    private void putSavedGif(GifDocument gif) {
        SQLitePreparedStatement state = getMessagesStorage().database.executeFast("REPLACE INTO saved_gifs VALUES(?, ?, ?)");
        state.bindLong(1, gif.id);
        state.bindLong(2, gif.accessHash);
        state.bindInteger(3, gif.date);
        state.step();
        state.dispose();
    }

    /**
     * Installs (mode 2) or removes (mode 0) the event's sticker set; the answer reaches the owner of
     * the account's sets and the host on the UI thread.
     */
    public void processStatus(Context context, StatusEvent event, int mode, ListenerHost host, boolean showToast, boolean archive) {
        TLRPC$TL_messages_stickerSet stickerSet = new TLRPC$TL_messages_stickerSet();
        stickerSet.set = event.set;
        TLResponse req;
        if (mode == 2) {
            TLRPC$TL_messages_installStickerSet install = new TLRPC$TL_messages_installStickerSet();
            install.short_name = event.set.short_name;
            install.archived = archive;
            req = install;
        } else {
            TLRPC$TL_messages_uninstallStickerSet uninstall = new TLRPC$TL_messages_uninstallStickerSet();
            uninstall.short_name = event.set.short_name;
            req = uninstall;
        }
        View button = ListenerHost.getBusyView(host);
        getConnectionsManager().sendRequest(req, new StickerSetRequestCallback(StickerSetOwner.getInstance(currentAccount), showToast, button,
                host instanceof BaseFragment ? (BaseFragment) host : null, stickerSet, mode, new StickerSetDoneCallback(host), new DismissRunnable(button)));
    }
}
