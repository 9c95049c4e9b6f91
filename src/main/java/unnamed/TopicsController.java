/*
 * Keeps one controller per account that loads forum topics page by page and holds them per chat.
 * loadTopics marks the chat as loading and sends a getForumTopics request. On failure it posts a
 * ForumTopicsLoadRunnable carrying the request, the error and a TopicsLoader. On success it builds
 * unread counts keyed by each topic's top message and posts a ForumTopicsLoadRunnable with the
 * page to the UI thread. processTopics merges a page into topicsMap, and sortTopics orders it and
 * tells the screens through NotificationCenter.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Comparator;

import org.telegram.tgnet.TLRPC$TL_channels_getForumTopics;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_forumTopic;
import org.telegram.tgnet.TLRPC$TL_messages_forumTopics;

/**
 * The topics of the account's forum groups by chat id, loaded a page at a time: loadTopics(0)
 * loads the first page, loadTopics(1) the page after the last one loaded.
 */
public class TopicsController {
    public static final int FIRST_PAGE = 10, PAGE = 20;
    /**
     * Holds one slot per account index, so num must be below MAX_ACCOUNT_COUNT or getInstance
     * throws ArrayIndexOutOfBoundsException.
     */
    private static final TopicsController[] Instance = new TopicsController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public final TopicsLoadState loadOffsets = new TopicsLoadState();
    public final ViewParams topicsMap = new ViewParams();
    public final ViewParams topicsParams = new ViewParams();
    public TLRPC$TL_error lastError;

    public TopicsController(int account) {
        currentAccount = account;
    }

    /**
     * Synchronized, so two threads asking for the same account at once still share one instance.
     */
    public static synchronized TopicsController getInstance(int num) {
        if (Instance[num] == null) {
            Instance[num] = new TopicsController(num);
        }
        return Instance[num];
    }

    public AccountInstance getMessagesStorage() {
        return AccountInstance.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public ArrayList<TLRPC$TL_forumTopic> getTopics(long chatId) {
        return (ArrayList<TLRPC$TL_forumTopic>) topicsMap.get(chatId);
    }

    public void loadTopics(int mode, long chatId, boolean fromCache) {
        // While a load for this chat is in flight, any further call returns without sending, so
        // requests for one chat never overlap.
        if (loadOffsets.isLoading(chatId)) {
            return;
        }
        // Set before sending; TopicsLoader.onResponse puts it back to 0 when the request fails.
        loadOffsets.setLoadState(1, chatId);
        TLRPC$TL_channels_getForumTopics req = new TLRPC$TL_channels_getForumTopics();
        req.channel = getMessagesController().getInputChannel(chatId);
        // Mode 0 asks for 10 topics; every other mode asks for 20.
        req.limit = mode == 0 ? FIRST_PAGE : PAGE;
        // Only mode 1 reads a stored offset. Mode 0, or a chat with no entry, leaves the request's
        // offsets at their defaults, which starts from the top.
        TopicsUpdate offset = mode == 1 ? (TopicsUpdate) topicsParams.get(chatId) : null;
        if (offset != null) {
            req.offset_id = offset.offsetId;
            req.offset_topic = offset.offsetTopic;
        }
        // Carries this controller to the error path so it can clear the loading flag and record
        // the error.
        TopicsLoader loader = new TopicsLoader(this);
        // Both outcomes are handed to the UI thread through runOnUIThread before any controller
        // state is touched.
        getMessagesStorage().getConnectionsManager().sendRequest(req, (response, error) -> {
            if (error != null) {
                AndroidUtilities.runOnUIThread(new ForumTopicsLoadRunnable(mode, chatId, req.channel, req, error, loader));
                return;
            }
            TLRPC$TL_messages_forumTopics topics = (TLRPC$TL_messages_forumTopics) response;
            // Keys are top message ids. For example, a topic with top_message 512 and unread_count
            // 3 becomes key 512 with unreadCount 3. A second topic with the same top message would
            // overwrite the first.
            SparseArray<TopicState> states = new SparseArray<>();
            for (Object object : topics.topics) {
                TLRPC$TL_forumTopic topic = (TLRPC$TL_forumTopic) object;
                TopicState state = new TopicState();
                state.unreadCount = topic.unread_count;
                states.put(topic.top_message, state);
            }
            AndroidUtilities.runOnUIThread(new ForumTopicsLoadRunnable(this, topics, chatId, topics, states, mode));
        });
    }

    /** Puts a page of topics into the chat's list; a topic loaded again replaces the old one. */
    public void processTopics(long chatId, ArrayList topics, SparseArray states, boolean fromCache, int mode, int totalCount) {
        ArrayList<TLRPC$TL_forumTopic> list = getTopics(chatId);
        if (list == null) {
            // The chat's list is created on its first page and kept in topicsMap for later pages.
            topicsMap.put(chatId, list = new ArrayList<>());
        }
        for (Object object : topics) {
            TLRPC$TL_forumTopic topic = (TLRPC$TL_forumTopic) object;
            // Removing the old entry before adding the new one moves a reloaded topic to the end
            // of the list until sortTopics reorders it.
            list.removeIf(new TopicPredicate(0, topic.id, true));
            list.add(topic);
        }
    }

    /** Newest top message first; notify tells the screens. */
    public void sortTopics(long chatId, boolean notify) {
        ArrayList<TLRPC$TL_forumTopic> list = getTopics(chatId);
        if (list != null) {
            // Reversed order puts the highest top message first, so 900 comes before 400.
            // List.sort is stable, so ties keep their current order.
            list.sort(Comparator.comparingInt((TLRPC$TL_forumTopic topic) -> topic.top_message).reversed());
        }
        // The notification is posted even when the chat has no list yet.
        if (notify) {
            // Cleared so that listeners of this notification see no error, matching the null error
            // argument.
            lastError = null;
            NotificationCenter.getInstance(currentAccount).postNotificationName(NotificationCenter.topicsDidLoaded, chatId, null);
        }
    }
}
