/*
 * Carries the result of a forum-topics request back to where it is handled. The kind field records
 * which constructor built the runnable. Kind 0, from the controller constructor, stores a loaded
 * page: it saves users and chats, updates the topics and messages, sorts them, persists them and
 * records or resets paging. Kind 1, from the loader constructor, passes the error and its
 * arguments on to the loader's static response handler.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_forumTopic;
import org.telegram.tgnet.TLRPC$TL_messages_forumTopics;

public final class ForumTopicsLoadRunnable implements Runnable {
    public final int kind, mode;
    public final Object context, extra;
    public final ApiObject peer, payload;
    public final long dialogId;

    /**
     * Builds kind 1. The payload holds the request error, which may be null, and the context is
     * the loader that receives the response.
     */
    public ForumTopicsLoadRunnable(int mode, long dialogId, ApiObject peer, ApiEntity extra, TLRPC$TL_error error, TopicsLoader context) {
        this.kind = 1;
        this.context = context;
        this.payload = error;
        this.peer = peer;
        this.dialogId = dialogId;
        this.mode = mode;
        this.extra = extra;
    }

    /**
     * Builds kind 0. The peer is later cast to the same topics response type as the payload and
     * supplies the users, chats and total count.
     */
    public ForumTopicsLoadRunnable(TopicsController context, ApiObject peer, long dialogId, TLRPC$TL_messages_forumTopics payload, SparseArray extra, int mode) {
        this.kind = 0;
        this.context = context;
        this.peer = peer;
        this.dialogId = dialogId;
        this.payload = payload;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        Object extra = this.extra;
        ApiObject payload = this.payload;
        Object context = this.context;
        // kind 0 stores a loaded topics page, any other kind forwards to the loader callback
        switch(kind) {
            case 0: {
                TopicsController this_ = (TopicsController) context;
                long dialogId = this.dialogId;
                TLRPC$TL_messages_forumTopics topics = (TLRPC$TL_messages_forumTopics) payload;
                SparseArray array = (SparseArray) extra;
                int mode = this.mode;
                AccountInstance messagesStorage = this_.getMessagesStorage();
                TLRPC$TL_messages_forumTopics peer = (TLRPC$TL_messages_forumTopics)this.peer;
                ArrayList users = peer.users;
                ArrayList chats = peer.chats;
                // Users and chats are written to storage and to the controller before the topics
                // are processed, so lookups made during processing can find them.
                messagesStorage.putUsersAndChats(users, chats, true, true);
                this_.getMessagesController().putUsers(peer.users, false);
                this_.getMessagesController().putChats(peer.chats, false);
                // State 0 is set for this dialog before processing, so the load is no longer
                // marked as in progress once this page is handled.
                this_.loadOffsets.setLoadState(0, dialogId);
                this_.processTopics(dialogId, topics.topics, array, false, mode, peer.count);
                this_.getMessagesStorage().putMessages(0, 0, topics.messages, false, true, false, false);
                this_.sortTopics(dialogId, true);
                // Persists the sorted topics under the negated dialog id, reading the map after
                // sorting so the saved order matches memory.
                this_.getMessagesStorage().saveTopics(-dialogId, (List)this_.topicsMap.get(dialogId, null), true, true);
                ArrayList topicList = topics.topics;
                boolean empty = topicList.isEmpty();
                final ViewParams params = this_.topicsParams;
                // On a non-empty mode 1 page, the last topic is recorded: its id, its unread count
                // (0 when the array has no state for it) and its id field.
                if (!empty && mode == 1) {
                    TLRPC$TL_forumTopic topic = (TLRPC$TL_forumTopic)NullChecks.getFromEnd(topicList, 1);
                    TopicState topicState = (TopicState)array.get(topic.top_message);
                    int offsetId = topic.top_message;
                    int unread = topicState == null ? 0 : topicState.unreadCount;
                    int offsetTopic = topic.id;
                    TopicsUpdate update = new TopicsUpdate();
                    update.offsetId = offsetId;
                    update.unreadCount = unread;
                    update.offsetTopic = offsetTopic;
                    params.put(dialogId, update);
                } else if (this_.getTopics(dialogId) == null || this_.getTopics(dialogId).size() < topics.count) {
                    params.remove(dialogId);
                    this_.loadTopics(1, dialogId, false);
                }
                break;
            }
            default: {
                TopicsLoader loader = (TopicsLoader) context;
                TLRPC$TL_error tl_error = (TLRPC$TL_error) payload;
                ApiObject peer = this.peer;
                long dialogId = this.dialogId;
                TopicsLoader.onResponse(this.mode, dialogId, peer, (ApiEntity)extra, tl_error, loader);
            }
        }
    }
}
