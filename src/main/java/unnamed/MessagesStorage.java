/*
 * Keeps one SQLite database per account slot, opened by getInstance and rebuilt, with the old
 * connection closed, when the application context changes. Writers bind values into a prepared
 * statement, step it and dispose it, and readers map cursor rows back into MessageEntry, User,
 * ChatInfo, DialogInfo, contact and hashtag objects. putMessages feeds updateDialogReadState,
 * which recounts a dialog's unread messages from the stored rows, and getDialog reads that row
 * back. A pending task is a row whose generated id goes to a request callback, and removePending
 * deletes it later. Only removePending posts its work to the storage queue; every other method
 * runs on the caller's thread.
 */
package unnamed;

import android.content.Context;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.tgnet.TLRPC$TL_contact;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * The account's local database: users, chats, contacts, messages, dialogs with their read state,
 * pending tasks and recent hashtags. The tables are created when the database is opened. Called on
 * the account's storage queue.
 */
public class MessagesStorage implements AccountScoped {
    /**
     * One slot per account index, so num must be below UserConfig.MAX_ACCOUNT_COUNT or the array
     * lookup throws.
     */
    private static final MessagesStorage[] Instance = new MessagesStorage[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    private final Context context;
    /**
     * The constructor also hands this connection to the account's AccountInstance, so code there
     * shares the same open database.
     */
    public SQLiteDatabase database;
    /**
     * Taken from AccountInstance once at construction; getStorageQueue reads it from
     * AccountInstance again instead of using this field.
     */
    public final DispatchQueue storageQueue;

    public MessagesStorage(int account) {
        currentAccount = account;
        storageQueue = AccountInstance.getInstance(account).storageQueue;
        context = ApplicationLoaderImpl.applicationContext;
        // Account 0 keeps the plain name "cache4.db" and any other account gets a numbered file,
        // e.g. account 2 opens "cache4_2.db". The parent directory is created first so that
        // opening works on a fresh install.
        File file = context.getDatabasePath(account == 0 ? "cache4.db" : "cache4_" + account + ".db");
        file.getParentFile().mkdirs();
        database = new SQLiteDatabase(file.getAbsolutePath());
        // IF NOT EXISTS makes every open repeatable, but a table that already exists keeps its old
        // columns, so editing a column here does not change an existing database. messages is
        // keyed by (mid, uid), so the same message id can exist in different dialogs.
        String[] tables = {
                "CREATE TABLE IF NOT EXISTS users(uid INTEGER PRIMARY KEY, first TEXT, last TEXT, phone TEXT, contact INTEGER)",
                "CREATE TABLE IF NOT EXISTS chats(uid INTEGER PRIMARY KEY, title TEXT)",
                "CREATE TABLE IF NOT EXISTS contacts(uid INTEGER PRIMARY KEY, mutual INTEGER)",
                "CREATE TABLE IF NOT EXISTS messages(mid INTEGER, uid INTEGER, date INTEGER, from_id INTEGER, out INTEGER, text TEXT, reply_to INTEGER, PRIMARY KEY(mid, uid))",
                "CREATE TABLE IF NOT EXISTS dialogs(did INTEGER PRIMARY KEY, date INTEGER, unread_count INTEGER, last_mid INTEGER, inbox_max INTEGER)",
                "CREATE TABLE IF NOT EXISTS pending_tasks(id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)",
                "CREATE TABLE IF NOT EXISTS hashtag_recent_v2(id TEXT PRIMARY KEY, date INTEGER)",
                "CREATE TABLE IF NOT EXISTS topics(did INTEGER, topic_id INTEGER, title TEXT, top_message INTEGER, PRIMARY KEY(did, topic_id))",
                "CREATE TABLE IF NOT EXISTS enc_chats(uid INTEGER PRIMARY KEY, discarded INTEGER, history_deleted INTEGER)",
                "CREATE TABLE IF NOT EXISTS saved_gifs(id INTEGER PRIMARY KEY, access_hash INTEGER, date INTEGER)",
                "CREATE TABLE IF NOT EXISTS user_settings(uid INTEGER PRIMARY KEY, info BLOB, pinned INTEGER)",
                "CREATE TABLE IF NOT EXISTS chat_pinned_v2(uid INTEGER, mid INTEGER, PRIMARY KEY(uid, mid))",
                "CREATE TABLE IF NOT EXISTS chat_pinned_count(uid INTEGER PRIMARY KEY, count INTEGER, end INTEGER)"};
        // Each statement is stepped once and disposed straight away; none is kept open.
        for (String sql : tables) {
            database.executeFast(sql).stepThis().dispose();
        }
        // Published only after all tables exist, so code reading the database from AccountInstance
        // finds the schema in place.
        AccountInstance.getInstance(account).database = database;
    }

    public static synchronized MessagesStorage getInstance(int num) {
        // A changed application context makes the cached instance stale, and the slot is rebuilt
        // for the new one.
        if (Instance[num] == null || Instance[num].context != ApplicationLoaderImpl.applicationContext) {
            if (Instance[num] != null) {
                // The old connection is closed before the new instance opens the same file.
                Instance[num].database.close();
            }
            Instance[num] = new MessagesStorage(num);
        }
        return Instance[num];
    }

    @Override
    public int getCurrentAccount() {
        return currentAccount;
    }

    /** The stored messages of the dialog with the given ids, in the order of ids; those not stored are left out. */
    public ArrayList<MessageEntry> loadMessages(long dialogId, long topicId, ArrayList<Integer> ids, boolean scheduled) {
        ArrayList<MessageEntry> messages = new ArrayList<>();
        for (Integer id : ids) {
            // One query per id keeps the result in the order of ids. A duplicate id yields the
            // message twice. Pinned, media and file fields are not stored, so they come back as
            // false or null.
            SQLiteCursor cursor = database.queryFinalized("SELECT date, from_id, out, text, reply_to FROM messages WHERE uid = ? AND mid = ?", dialogId, id);
            if (cursor.next()) {
                MessageEntry message = new MessageEntry();
                message.id = id;
                message.dialog_id = dialogId;
                message.date = cursor.intValue(0);
                message.from_id = cursor.longValue(1);
                message.out = cursor.intValue(2) != 0;
                message.message = cursor.stringValue(3);
                message.reply_to_msg_id = cursor.intValue(4);
                messages.add(message);
            }
            // Disposed inside the loop so each per-id cursor is released before the next query.
            cursor.dispose();
        }
        return messages;
    }

    /** Pins (or unpins) ids in the chat and stores the chat's pinned count and whether all are known. */
    public void updatePinnedMessages(long dialogId, ArrayList<Integer> ids, boolean pin, int count, boolean end) {
        // Both statements bind uid then mid in the same positions, so one loop serves pinning and
        // unpinning. REPLACE makes pinning an id twice harmless.
        SQLitePreparedStatement state = database.executeFast(pin ? "REPLACE INTO chat_pinned_v2 VALUES(?, ?)" : "DELETE FROM chat_pinned_v2 WHERE uid = ? AND mid = ?");
        for (Integer id : ids) {
            // Resetting before each bind lets the single compiled statement run once per id.
            state.requery();
            state.bindLong(1, dialogId);
            state.bindInteger(2, id);
            state.step();
        }
        state.dispose();
        // The count row is written even when ids is empty, so the stored count and end flag always
        // follow the last call.
        state = database.executeFast("REPLACE INTO chat_pinned_count VALUES(?, ?, ?)");
        state.bindLong(1, dialogId);
        state.bindInteger(2, count);
        state.bindInteger(3, end ? 1 : 0);
        state.step();
        state.dispose();
    }

    /** Stores the chat's settings blob with its pinned message id. */
    public void putUserSettings(long dialogId, UserSettings settings) {
        // One row per dialog, so a later call overwrites the blob and pinned id saved before.
        SQLitePreparedStatement state = database.executeFast("REPLACE INTO user_settings VALUES(?, ?, ?)");
        state.bindLong(1, dialogId);
        state.bindByteArray(2, settings.serialize());
        state.bindInteger(3, settings.pinnedMessageId);
        state.step();
        state.dispose();
    }

    public DispatchQueue getStorageQueue() {
        // Reads the queue from AccountInstance on each call rather than from the storageQueue
        // field.
        return AccountInstance.getInstance(currentAccount).storageQueue;
    }

    /**
     * No transaction is opened here, so unless the caller has one, each REPLACE is committed on
     * its own. A null list is skipped.
     */
    public void putUsersAndChats(ArrayList users, ArrayList chats) {
        if (users != null) {
            for (Object object : users) {
                // Elements must be User objects and chats must hold ChatInfo objects, or the cast
                // throws.
                User user = (User) object;
                SQLitePreparedStatement state = database.executeFast("REPLACE INTO users VALUES(?, ?, ?, ?, ?)");
                state.bindLong(1, user.id);
                state.bindString(2, user.first_name);
                state.bindString(3, user.last_name);
                state.bindString(4, user.phone);
                state.bindInteger(5, user.contact ? 1 : 0);
                state.step();
                state.dispose();
            }
        }
        if (chats != null) {
            for (Object object : chats) {
                ChatInfo chat = (ChatInfo) object;
                SQLitePreparedStatement state = database.executeFast("REPLACE INTO chats VALUES(?, ?)");
                state.bindLong(1, chat.id);
                state.bindString(2, chat.title);
                state.step();
                state.dispose();
            }
        }
    }

    /** Saves a forum's topics (dialogId: the negated chat id); replace drops the ones saved before. */
    public void saveTopics(long dialogId, java.util.List topics, boolean replace, boolean withTransaction) {
        // Optional so that a caller already inside a transaction can fold this write into it.
        if (withTransaction) {
            database.beginTransaction();
        }
        // With replace, every topic of the dialog is deleted first, so topics missing from the
        // list are gone. A null or empty list then leaves the dialog with no topics.
        if (replace) {
            SQLitePreparedStatement delete = database.executeFast("DELETE FROM topics WHERE did = ?");
            delete.bindLong(1, dialogId);
            delete.stepThis().dispose();
        }
        // A null list is treated as empty.
        for (Object object : topics == null ? new ArrayList<>() : topics) {
            org.telegram.tgnet.TLRPC$TL_forumTopic topic = (org.telegram.tgnet.TLRPC$TL_forumTopic) object;
            SQLitePreparedStatement state = database.executeFast("REPLACE INTO topics VALUES(?, ?, ?, ?)");
            state.bindLong(1, dialogId);
            state.bindInteger(2, topic.id);
            state.bindString(3, topic.title);
            state.bindInteger(4, topic.top_message);
            state.step();
            state.dispose();
        }
        // Commits only the transaction this method began.
        if (withTransaction) {
            database.commitTransaction();
        }
    }

    public void updateEncryptedChat(EncryptedChat chat) {
        SQLitePreparedStatement state = database.executeFast("REPLACE INTO enc_chats VALUES(?, ?, ?)");
        state.bindInteger(1, chat.id);
        // The discarded flag comes from the chat's runtime type, not from a field.
        state.bindInteger(2, chat instanceof org.telegram.tgnet.TLRPC$TL_encryptedChatDiscarded ? 1 : 0);
        state.bindInteger(3, chat.history_deleted ? 1 : 0);
        state.step();
        state.dispose();
    }

    public User getUser(long userId) {
        SQLiteCursor cursor = database.queryFinalized("SELECT uid, first, last, phone, contact FROM users WHERE uid = ?", userId);
        User user = null;
        if (cursor.next()) {
            user = new User();
            user.id = cursor.longValue(0);
            user.first_name = cursor.stringValue(1);
            user.last_name = cursor.stringValue(2);
            user.phone = cursor.stringValue(3);
            user.contact = cursor.intValue(4) != 0;
            // self is not stored; it is worked out on each read by comparing the id with the
            // account's own user id.
            user.self = user.id == getUserConfig().clientUserId;
        }
        cursor.dispose();
        return user;
    }

    public ChatInfo getChat(long chatId) {
        SQLiteCursor cursor = database.queryFinalized("SELECT uid, title FROM chats WHERE uid = ?", chatId);
        ChatInfo chat = null;
        if (cursor.next()) {
            chat = new ChatInfo();
            chat.id = cursor.longValue(0);
            chat.title = cursor.stringValue(1);
            // The table keeps only uid and title, so every chat read here comes back as a
            // megagroup.
            chat.megagroup = true;
        }
        cursor.dispose();
        return chat;
    }

    /** Replaces the saved contact list (deleteAll) or adds to it. */
    public void putContacts(ArrayList contacts, boolean deleteAll) {
        // deleteAll empties the table before the inserts, turning the call into a full
        // replacement.
        if (deleteAll) {
            database.executeFast("DELETE FROM contacts").stepThis().dispose();
        }
        for (Object object : contacts) {
            TLRPC$TL_contact contact = (TLRPC$TL_contact) object;
            // REPLACE keyed by user id, so a contact listed twice ends with the later mutual flag.
            SQLitePreparedStatement state = database.executeFast("REPLACE INTO contacts VALUES(?, ?)");
            state.bindLong(1, contact.user_id);
            state.bindInteger(2, contact.mutual ? 1 : 0);
            state.step();
            state.dispose();
        }
    }

    public ArrayList<TLRPC$TL_contact> getContacts() {
        ArrayList<TLRPC$TL_contact> contacts = new ArrayList<>();
        // Without ORDER BY, rows come back in whatever order SQLite returns them.
        SQLiteCursor cursor = database.queryFinalized("SELECT uid, mutual FROM contacts");
        while (cursor.next()) {
            TLRPC$TL_contact contact = new TLRPC$TL_contact();
            contact.user_id = cursor.longValue(0);
            contact.mutual = cursor.intValue(1) != 0;
            contacts.add(contact);
        }
        cursor.dispose();
        return contacts;
    }

    /**
     * Saves messages, each under its own dialog. withTransaction writes them in one transaction;
     * read marks them read in their dialog's read state.
     */
    public void putMessages(int type, int loadType, ArrayList messages, boolean withTransaction, boolean scheduled, boolean ifNoLastMessage, boolean read) {
        if (withTransaction) {
            database.beginTransaction();
        }
        // Holds the highest message id per dialog in this batch. For example, ids 5 and 9 in
        // dialog 7 and id 3 in dialog -4 leave {7: 9, -4: 3}.
        HashMap<Long, MessageEntry> tops = new HashMap<>();
        for (Object object : messages) {
            MessageEntry message = (MessageEntry) object;
            SQLitePreparedStatement state = database.executeFast("REPLACE INTO messages VALUES(?, ?, ?, ?, ?, ?, ?)");
            state.bindInteger(1, message.id);
            state.bindLong(2, message.dialog_id);
            state.bindInteger(3, message.date);
            state.bindLong(4, message.from_id);
            state.bindInteger(5, message.out ? 1 : 0);
            state.bindString(6, message.message);
            state.bindInteger(7, message.reply_to_msg_id);
            state.step();
            state.dispose();
            MessageEntry top = tops.get(message.dialog_id);
            // A message with the same id as the current top does not replace it, so the first one
            // seen wins.
            if (top == null || top.id < message.id) {
                tops.put(message.dialog_id, message);
            }
        }
        // Each dialog's read state is rewritten once per batch rather than once per message.
        for (MessageEntry message : tops.values()) {
            DialogInfo dialog = getDialog(message.dialog_id);
            // The stored top is kept when it is newer. A stored top of 12 against a batch top of 9
            // keeps 12 and its date.
            boolean newer = dialog == null || dialog.top_message < message.id;
            // inboxMaxId is 0, so when read is false the read marker stays at the stored value
            // because of the Math.max there. When read is true it moves up to the top message.
            updateDialogReadState(message.dialog_id, message.dialog_id, newer ? message.id : dialog.top_message, newer ? message.date : dialog.topMessageDate, 0, read ? 1 : 0);
        }
        if (withTransaction) {
            database.commitTransaction();
        }
    }

    /** The newest messages of a dialog, newest first. */
    public ArrayList<MessageEntry> getMessages(long dialogId, int limit) {
        ArrayList<MessageEntry> messages = new ArrayList<>();
        // Sorting by mid descending with LIMIT returns the newest limit messages first.
        SQLiteCursor cursor = database.queryFinalized("SELECT mid, date, from_id, out, text, reply_to FROM messages WHERE uid = ? ORDER BY mid DESC LIMIT ?", dialogId, limit);
        while (cursor.next()) {
            MessageEntry message = new MessageEntry();
            message.id = cursor.intValue(0);
            message.dialog_id = dialogId;
            message.date = cursor.intValue(1);
            message.from_id = cursor.longValue(2);
            message.out = cursor.intValue(3) != 0;
            message.message = cursor.stringValue(4);
            message.reply_to_msg_id = cursor.intValue(5);
            messages.add(message);
        }
        cursor.dispose();
        return messages;
    }

    /**
     * Writes a dialog's top message and its date. read != 0 marks everything up to the top message
     * read, else messages up to inboxMaxId; the unread count is what is left. A zero dialogId falls
     * back to the id from the peer.
     */
    public void updateDialogReadState(long dialogId, long peerDialogId, int topMessageId, int topMessageDate, int inboxMaxId, int read) {
        // A zero dialogId falls back to the id taken from the peer.
        long did = dialogId != 0 ? dialogId : peerDialogId;
        DialogInfo old = getDialog(did);
        // The read marker never moves backwards. With a stored 40, read=0 and inboxMaxId 30 keep
        // 40, while read=1 with a top of 55 moves it to 55.
        int inboxMax = Math.max(read != 0 ? topMessageId : inboxMaxId, old == null ? 0 : old.read_inbox_max_id);
        // Only stored incoming messages (out = 0) above the marker count. With incoming ids 41 to
        // 45 stored and a marker of 40, unread is 5; messages not saved locally are not counted.
        SQLiteCursor cursor = database.queryFinalized("SELECT COUNT(*) FROM messages WHERE uid = ? AND mid > ? AND out = 0", did, inboxMax);
        int unread = cursor.next() ? cursor.intValue(0) : 0;
        cursor.dispose();
        // REPLACE rewrites the whole row in column order did, date, unread_count, last_mid,
        // inbox_max.
        SQLitePreparedStatement state = database.executeFast("REPLACE INTO dialogs VALUES(?, ?, ?, ?, ?)");
        state.bindLong(1, did);
        state.bindInteger(2, topMessageDate);
        state.bindInteger(3, unread);
        state.bindInteger(4, topMessageId);
        state.bindInteger(5, inboxMax);
        state.step();
        state.dispose();
    }

    public DialogInfo getDialog(long dialogId) {
        SQLiteCursor cursor = database.queryFinalized("SELECT did, date, unread_count, last_mid, inbox_max FROM dialogs WHERE did = ?", dialogId);
        DialogInfo dialog = null;
        if (cursor.next()) {
            dialog = new DialogInfo();
            dialog.id = cursor.longValue(0);
            dialog.topMessageDate = cursor.intValue(1);
            dialog.unread_count = cursor.intValue(2);
            dialog.top_message = cursor.intValue(3);
            dialog.read_inbox_max_id = cursor.intValue(4);
            // The peer is not stored, so it is rebuilt from the dialog id.
            dialog.peer = DialogUtils.getPeer(dialog.id);
        }
        cursor.dispose();
        return dialog;
    }

    /** Saves a task to redo if the app stops before its request is answered; returns its id. */
    public long createPendingTask(String data) {
        SQLitePreparedStatement state = database.executeFast("INSERT INTO pending_tasks(data) VALUES(?)");
        state.bindString(1, data);
        // The value returned by step is used as the task id that callers later pass to
        // removePending.
        long id = state.step();
        state.dispose();
        return id;
    }

    public void removePending(long taskId) {
        // The delete is posted to the storage queue, so it may be called from a request callback
        // on another thread. The row is gone only after the queue runs it, not when this returns.
        getStorageQueue().postRunnable(() -> {
            SQLitePreparedStatement state = database.executeFast("DELETE FROM pending_tasks WHERE id = ?");
            state.bindLong(1, taskId);
            state.stepThis().dispose();
        });
    }

    /** The saved tasks by id, oldest first. */
    public LinkedHashMap<Long, String> getPendingTasks() {
        LinkedHashMap<Long, String> tasks = new LinkedHashMap<>();
        // Autoincrement ids rise with each insert, so ordering by id gives creation order, and the
        // LinkedHashMap keeps that order.
        SQLiteCursor cursor = database.queryFinalized("SELECT id, data FROM pending_tasks ORDER BY id");
        while (cursor.next()) {
            tasks.put(cursor.longValue(0), cursor.stringValue(1));
        }
        cursor.dispose();
        return tasks;
    }

    /** Deletes a dialog's messages, and unless empty, the dialog itself. */
    public void deleteDialog(long dialogId, boolean empty) {
        // Messages are deleted whether or not empty is set.
        SQLitePreparedStatement state = database.executeFast("DELETE FROM messages WHERE uid = ?");
        state.bindLong(1, dialogId);
        state.stepThis().dispose();
        // With empty, the dialog row stays with its unread count set to 0, and its top message and
        // read marker are left as they were.
        state = database.executeFast(empty ? "UPDATE dialogs SET unread_count = 0 WHERE did = ?" : "DELETE FROM dialogs WHERE did = ?");
        state.bindLong(1, dialogId);
        state.stepThis().dispose();
    }

    public void putRecentHashtags(ArrayList hashtags) {
        // The whole batch is written in one transaction. Rows are keyed by hashtag text, so a
        // repeated hashtag only gets its date updated.
        database.beginTransaction();
        for (Object object : hashtags) {
            HashtagEntry entry = (HashtagEntry) object;
            SQLitePreparedStatement state = database.executeFast("REPLACE INTO hashtag_recent_v2 VALUES(?, ?)");
            state.bindString(1, entry.hashtag);
            state.bindInteger(2, entry.date);
            state.step();
            state.dispose();
        }
        database.commitTransaction();
    }

    public void clearRecentHashtags() {
        database.executeFast("DELETE FROM hashtag_recent_v2").stepThis().dispose();
    }

    /** The saved hashtags, newest first. */
    public ArrayList<HashtagEntry> getRecentHashtags() {
        ArrayList<HashtagEntry> hashtags = new ArrayList<>();
        // Newest first by the stored date, not by insertion order.
        SQLiteCursor cursor = database.queryFinalized("SELECT id, date FROM hashtag_recent_v2 ORDER BY date DESC");
        while (cursor.next()) {
            HashtagEntry entry = new HashtagEntry();
            entry.hashtag = cursor.stringValue(0);
            entry.date = cursor.intValue(1);
            hashtags.add(entry);
        }
        cursor.dispose();
        return hashtags;
    }
}
