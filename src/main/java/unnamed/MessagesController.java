package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.messenger.WearReplyReceiver;
import org.telegram.tgnet.TLRPC$TL_messages_deleteHistory;
import org.telegram.tgnet.TLRPC$TL_messages_dialogs;
import org.telegram.tgnet.TLRPC$TL_messages_getDialogs;
import org.telegram.tgnet.TLRPC$TL_messages_getHistory;
import org.telegram.tgnet.TLRPC$TL_messages_readHistory;
import org.telegram.tgnet.TLRPC$TL_messages_sendMedia;
import org.telegram.tgnet.TLRPC$TL_messages_sendMessage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import it.owlgram.android.R;

/**
 * The account's users, chats and dialogs in memory, and the requests that load and send messages
 * and apply the updates that come back.
 */
public class MessagesController extends BaseController implements DialogController, UpdatesRequester {
    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final Context context;
    private final ConcurrentHashMap<Long, User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, ChatInfo> chats = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DialogInfo> dialogs_dict = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, EncryptedChat> encryptedChats = new ConcurrentHashMap<>();

    /** The last updates state that the account synced to (kept across starts); null when sync starts over. */
    public Object updatesState;

    public MessagesController(int account) {
        super(account);
        context = ApplicationLoaderImpl.applicationContext;
        updatesState = getPreferences(account).getString("updatesState", null);
    }

    public static synchronized MessagesController getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoaderImpl.applicationContext) {
            Instance[num] = new MessagesController(num);
        }
        return Instance[num];
    }

    /** The account's per-dialog settings, such as which bar a chat shows. */
    public static SharedPreferences getPreferences(int account) {
        return ApplicationLoaderImpl.applicationContext.getSharedPreferences("Notifications" + account, Context.MODE_PRIVATE);
    }

    /** Hands the chat's pinned message ids (newest first) with their loaded messages to the screens. */
    public void processPinnedMessages(int classGuid, int count, ArrayList<Integer> ids, HashMap messages, ChatFull chat, UserSettings settings, boolean fromCache, boolean end) {
        AndroidUtilities.runOnUIThread(() -> getNotificationCenter().postNotificationName(NotificationCenter.didLoadPinnedMessages, chat.id, ids, messages, count, end, classGuid));
    }

    @Override
    public int getCurrentAccount() {
        return currentAccount;
    }

    public User getUser(long id) {
        return users.get(id);
    }

    public ChatInfo getChat(long id) {
        return chats.get(id);
    }

    public void putUser(User user, boolean fromCache) {
        if (user != null) {
            users.put(user.id, user);
        }
    }

    public EncryptedChat getEncryptedChat(int id) {
        return encryptedChats.get(id);
    }

    public void putEncryptedChat(EncryptedChat chat, boolean fromCache) {
        if (chat != null) {
            encryptedChats.put(chat.id, chat);
        }
    }

    public void putUsers(ArrayList users, boolean fromCache) {
        if (users != null) {
            for (Object user : users) {
                putUser((User) user, fromCache);
            }
        }
    }


    public void putChats(ArrayList chats, boolean fromCache) {
        if (chats != null) {
            for (Object chat : chats) {
                this.chats.put(((ChatInfo) chat).id, (ChatInfo) chat);
            }
        }
    }

    /** The user as a request names it. */
    public InputPeer getInputUser(User user) {
        InputPeer peer = new InputPeer();
        peer.user_id = user.id;
        return peer;
    }

    public InputPeer getInputChannel(long channelId) {
        InputPeer peer = new InputPeer();
        peer.channel_id = channelId;
        return peer;
    }

    public static InputPeer getInputChannel(ChatInfo chat) {
        InputPeer peer = new InputPeer();
        peer.channel_id = chat.id;
        return peer;
    }

    public InputPeer getInputPeer(long dialogId) {
        return dialogId > 0 ? getInputUser(getUser(dialogId) != null ? getUser(dialogId) : userWithId(dialogId)) : getInputChannel(-dialogId);
    }

    private static User userWithId(long id) {
        User user = new User();
        user.id = id;
        return user;
    }

    /**
     * Loads the account's chats from the server into dialogs_dict and storage and tells the screens;
     * a chat with unread messages shows its newest one in a notification.
     */
    public void loadDialogs() {
        TLRPC$TL_messages_getDialogs req = new TLRPC$TL_messages_getDialogs();
        req.limit = 100;
        getConnectionsManager().sendRequest(req, (response, error) -> {
            if (response instanceof TLRPC$TL_messages_dialogs res) {
                getMessagesStorage().getStorageQueue().postRunnable(() -> getMessagesStorage().putUsersAndChats(res.users, res.chats));
                AndroidUtilities.runOnUIThread(() -> {
                    putUsers(res.users, false);
                    putChats(res.chats, false);
                    for (DialogInfo dialog : res.dialogs) {
                        dialogs_dict.put(dialog.id, dialog);
                    }
                    for (MessageEntry message : res.messages) {
                        if (dialogs_dict.get(message.dialog_id).unread_count > 0) {
                            showNotification(message);
                        }
                    }
                    getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload);
                });
            }
        });
    }

    /** The messages shown in a notification, and when each was first shown. */
    private final HashMap<String, Long> notified = new HashMap<>();

    /**
     * Shows an incoming message in a notification, lit in the LED colour of the settings, whose Reply
     * action answers it through WearReplyReceiver. With a frequency in the settings, a message not
     * shown yet waits while that many were first shown within that many minutes.
     */
    private void showNotification(MessageEntry message) {
        SharedPreferences preferences = NotificationColorScreen.getPreferences();
        String key = message.dialog_id + "_" + message.id;
        if (!notified.containsKey(key)) {
            long now = SystemClock.elapsedRealtime();
            long window = preferences.getInt("notifyMinutes", 0) * 60000L;
            if (preferences.contains("notifyTimes") && notified.values().stream().filter(time -> now - time < window).count() >= preferences.getInt("notifyTimes", 0)) {
                return;
            }
            notified.put(key, now);
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        int ledColor = preferences.getInt("LedColor", 0xff0000ff);
        // A channel keeps the light it was created with, so each colour has its own channel.
        String channelId = "messages_" + Integer.toHexString(ledColor);
        NotificationChannel channel = new NotificationChannel(channelId, LocaleController.getString(R.string.Chats), NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true);
        channel.setLightColor(ledColor);
        for (NotificationChannel old : manager.getNotificationChannels()) {
            if (old.getId().startsWith("messages") && !old.getId().equals(channelId)) {
                manager.deleteNotificationChannel(old.getId());
            }
        }
        manager.createNotificationChannel(channel);
        Intent intent = new Intent(context, WearReplyReceiver.class).putExtra("dialog_id", message.dialog_id).putExtra("max_id", message.id).putExtra("currentAccount", currentAccount);
        PendingIntent reply = PendingIntent.getBroadcast(context, (int) message.dialog_id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        RemoteInput input = new RemoteInput.Builder(WearReplyReceiver.EXTRA_VOICE_REPLY).setLabel(LocaleController.getString(R.string.Reply)).build();
        manager.notify((int) message.dialog_id, new Notification.Builder(context, channelId).setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(getDialogTitle(message.dialog_id)).setContentText(message.message).setOnlyAlertOnce(true)
                .addAction(new Notification.Action.Builder(null, LocaleController.getString(R.string.Reply), reply).addRemoteInput(input).build()).build());
    }

    /** The chats of the list, the one with the newest message first. */
    public ArrayList<DialogInfo> getDialogs() {
        ArrayList<DialogInfo> dialogs = new ArrayList<>(dialogs_dict.values());
        dialogs.sort((a, b) -> Integer.compare(b.top_message, a.top_message));
        return dialogs;
    }

    /** A user's name or a chat's title, as the chat list shows it. */
    public String getDialogTitle(long dialogId) {
        User user = dialogId > 0 ? getUser(dialogId) : null;
        ChatInfo chat = dialogId < 0 ? getChat(-dialogId) : null;
        return user != null ? (user.first_name + " " + user.last_name).trim() : chat != null ? chat.title : String.valueOf(dialogId);
    }

    /** Loads a page of a dialog's messages older than maxId from the server. */
    public void loadMessages(long dialogId, int count, int maxId, int maxDate, boolean silent) {
        TLRPC$TL_messages_getHistory req = new TLRPC$TL_messages_getHistory();
        req.peer = getInputPeer(dialogId);
        req.offset_id = maxId;
        req.limit = count;
        getConnectionsManager().sendRequest(req, new MessagesRequestCallback(this, maxId, maxDate, dialogId, 0, maxId == 0 ? 0 : 1, count, 0, maxId, 0, 0, 0, 0, 0, 0, silent, count, false, false));
    }

    /**
     * Saves a loaded page of messages with its users, chats and pinned ids, and hands it to the
     * screens. The newest page (offset 0) also brings the dialog's top message and read state up to date.
     */
    public void processLoadedMessages(MessagesResponse res, int resCount, long dialogId, long peerId, int offset, int loadIndex, int maxDate, boolean isCache, int limit, int minId, int maxId, int unreadCount, int mentionCount, int flagOne, boolean isEnd, int flagTwo, int mode, int threshold, boolean silent, int count, boolean loadAll, boolean loadMore) {
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            getMessagesStorage().putUsersAndChats(res.users, res.chats);
            ArrayList<Integer> pinned = new ArrayList<>();
            res.messages.stream().filter(message -> message.pinned).forEach(message -> pinned.add(message.id));
            getMessagesStorage().updatePinnedMessages(dialogId, pinned, true, pinned.size(), res.messages.size() == res.count);
            if (offset == 0 && !res.messages.isEmpty()) {
                MessageEntry top = res.messages.get(0);
                DialogInfo dialog = getMessagesStorage().getDialog(dialogId);
                if (dialog == null) {
                    dialog = new DialogInfo();
                    dialog.id = dialogId;
                    dialog.peer = DialogUtils.getPeer(dialogId);
                }
                DialogInfo newDialog = new DialogInfo();
                newDialog.id = dialogId;
                newDialog.peer = dialog.peer;
                newDialog.top_message = top.id;
                newDialog.topMessageDate = top.date;
                new SaveMessagesTask(this, dialog, dialog.peer, top.id, 0, res.messages, top.date, newDialog, res.count).run();
            } else {
                getMessagesStorage().putMessages(0, 0, res.messages, true, false, false, false);
            }
            new DelayedNotifyTask(ChatManager.getInstance(currentAccount), res, isCache ? 1 : 0, dialogId, res.messages, resCount, loadIndex, silent, 1, mode, 0).run();
        });
    }

    /** Remembers value (a document: its id) as the latest one used of its kind, such as "gif". */
    public void putRecentValue(String kind, Object value) {
        getPreferences(currentAccount).edit().putLong("recent_" + kind, ((GifDocument) value).id).apply();
    }

    /** The links (urls), @mentions and #hashtags of texts[0], each kind when its flag is set. */
    public ArrayList<MessageEntity> parseEntities(CharSequence[] texts, boolean urls, boolean mentions, boolean hashtags) {
        ArrayList<MessageEntity> entities = new ArrayList<>();
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("https?://\\S+|(?<!\\w)@\\w{3,}|(?<!\\w)#\\w+").matcher(texts[0]);
        while (matcher.find()) {
            char first = matcher.group().charAt(0);
            String type = first == '@' ? "mention" : first == '#' ? "hashtag" : "url";
            if (first == '@' ? mentions : first == '#' ? hashtags : urls) {
                MessageEntity entity = new MessageEntity();
                entity.type = type;
                entity.offset = matcher.start();
                entity.length = matcher.end() - matcher.start();
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Applies the answer to a request that changed something: users, chats, new messages and the
     * chats' top messages; the updates state follows and the screens refresh.
     */
    public void processUpdates(UpdatesResult updates, boolean fromQueue) {
        putUsers(updates.users, false);
        putChats(updates.chats, false);
        ArrayList<TLResponse> newContacts = new ArrayList<>();
        for (Object object : updates.users) {
            User user = (User) object;
            if (user.contact && !getContactsController().isContact(user.id)) {
                newContacts.add(user);
            }
        }
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            getMessagesStorage().putUsersAndChats(updates.users, updates.chats);
            if (!updates.messages.isEmpty()) {
                getMessagesStorage().putMessages(0, 0, updates.messages, true, false, false, false);
            }
            AndroidUtilities.runOnUIThread(() -> {
                if (!newContacts.isEmpty()) {
                    getContactsController().processContactsUpdates(newContacts);
                }
                if (!updates.messages.isEmpty()) {
                    getNotificationCenter().postNotificationName(NotificationCenter.didReceiveNewMessages, updates.messages);
                }
                for (MessageEntry message : updates.messages) {
                    DialogInfo dialog = dialogs_dict.get(message.dialog_id);
                    if (dialog != null && dialog.top_message < message.id) {
                        dialog.top_message = message.id;
                    }
                }
                updateState(updates.date);
            });
            AndroidUtilities.runOnUIThread(new NotificationTask(this, 0));
        });
    }

    /** Sends a text message; a pending task is kept in storage until the server answers. */
    public void sendMessage(CharSequence text, long dialogId, int replyToMsgId) {
        TLRPC$TL_messages_sendMessage req = new TLRPC$TL_messages_sendMessage();
        req.peer = getInputPeer(dialogId);
        req.message = text.toString();
        req.random_id = System.nanoTime();
        req.reply_to_msg_id = replyToMsgId;
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            long taskId = getMessagesStorage().createPendingTask("sendMessage " + dialogId);
            getConnectionsManager().sendRequest(req, new RequestCallback(3, taskId, this));
        });
    }

    /**
     * Sends each file (a path) as a message carrying it, in order, the caption on the first; a file
     * that can't be read is left out, and with none left the caption goes as a text message.
     */
    public void sendFiles(ArrayList<Object> paths, CharSequence caption, long dialogId) {
        InputPeer peer = getInputPeer(dialogId);
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            boolean sent = false;
            for (Object path : paths) {
                File file = new File(String.valueOf(path));
                TLRPC$TL_messages_sendMedia req = new TLRPC$TL_messages_sendMedia();
                try {
                    req.file_bytes = Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    continue;
                }
                req.peer = peer;
                req.file_name = file.getName();
                req.message = sent || caption == null ? "" : caption.toString();
                sent = true;
                getConnectionsManager().sendRequest(req, (response, error) -> {
                    if (response != null) {
                        processUpdates((UpdatesResult) response, false);
                    }
                });
            }
            if (!sent && caption != null && caption.length() > 0) {
                sendMessage(caption, dialogId, 0);
            }
        });
    }

    /** Marks a dialog read up to maxId, locally at once and on the server through a pending task. */
    public void markDialogAsRead(long dialogId, int maxId) {
        TLRPC$TL_messages_readHistory req = new TLRPC$TL_messages_readHistory();
        req.peer = getInputPeer(dialogId);
        req.max_id = maxId;
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            DialogInfo dialog = getMessagesStorage().getDialog(dialogId);
            if (dialog != null) {
                getMessagesStorage().updateDialogReadState(dialogId, dialogId, dialog.top_message, dialog.topMessageDate, maxId, 0);
            }
            long taskId = getMessagesStorage().createPendingTask("readHistory " + dialogId + " " + maxId);
            getConnectionsManager().sendRequest(req, new RequestCallback(2, taskId, this));
        });
    }

    /**
     * Deletes a dialog's history here and on the server; empty keeps the dialog in the list with no
     * messages. A pending task (taskId, or a new one when it is 0) redoes it on the next start until
     * the server answers.
     */
    public void deleteDialog(long dialogId, boolean empty, InputPeer peer, long taskId) {
        TLRPC$TL_messages_deleteHistory req = new TLRPC$TL_messages_deleteHistory();
        req.peer = peer;
        if (!empty) {
            dialogs_dict.remove(dialogId);
        }
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            getMessagesStorage().deleteDialog(dialogId, empty);
            long id = taskId != 0 ? taskId : getMessagesStorage().createPendingTask("deleteHistory " + dialogId + " " + empty);
            getConnectionsManager().sendRequest(req, new RequestCallback(2, id, this));
            AndroidUtilities.runOnUIThread(() -> getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload));
        });
    }

    /** Keeps the updates state that the account synced to, also for the next start. */
    public void updateState(Object state) {
        updatesState = state;
        getPreferences(currentAccount).edit().putString("updatesState", state == null ? null : String.valueOf(state)).apply();
    }

    /** Puts a saved dialog into the chat list and tells the screens. */
    public void applyDialog(DialogInfo dialog, int unreadCount) {
        dialog.unread_count = unreadCount;
        dialogs_dict.put(dialog.id, dialog);
        getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload);
    }
}
