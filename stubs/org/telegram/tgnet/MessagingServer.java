/*
 * Serves each request from one process-wide in-memory instance, and knows the caller only by the
 * app's account number mapped to a user id in sessions. The real service instead ties a caller to
 * an auth key negotiated over MTProto, and it keeps its data after the process ends.
 */
package org.telegram.tgnet;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.BotInfo;
import unnamed.ChatInfo;
import unnamed.ContactsResult;
import unnamed.DialogInfo;
import unnamed.GifDocument;
import unnamed.InputPeer;
import unnamed.MessageEntry;
import unnamed.MessagesResponse;
import unnamed.ParticipantsFilter;
import unnamed.StatusEvent;
import unnamed.StickerSetInfo;
import unnamed.TLResponse;
import unnamed.UpdatesResult;

/**
 * Replacement of the messaging server and the native network library, which can't be had here:
 * a small in-memory server that ConnectionsManager hands every request to. It answers each request
 * type that the app sends from its own state (users, sessions of the app's accounts, contacts,
 * channels with their members, messages and read state), and answers bad input with TL_error.
 * A user's phone is shown to the user and its contacts only. Its state comes only from requests and from a test's own calls (registerUser, createChannel,
 * setParticipant, postMessage). Sign-in is a plain stand-in: auth.sendCode issues a code and
 * writes it to the log (tag MessagingServer), and auth.signIn accepts only that code.
 */
public final class MessagingServer {
    public static final String TAG = "MessagingServer";
    public static final int MEMBER = 0, ADMIN = 1, KICKED = 2, BANNED = 3;

    private static final MessagingServer Instance = new MessagingServer();

    private static final class User {
        long id;
        String first, last, phone, username;
    }

    private static final class Channel {
        long id;
        String title;
        /** A group whose members all write, rather than a channel where only admins post. */
        boolean megagroup;
        final LinkedHashMap<Long, Integer> members = new LinkedHashMap<>();
        final HashMap<Long, TLRPC$TL_chatAdminRights> adminRights = new HashMap<>();
        final HashMap<Long, String> ranks = new HashMap<>();
        final HashMap<Long, TLRPC$TL_chatBannedRights> bannedRights = new HashMap<>();
        long creatorId;
        /** Forum topics: id (the message that opened it) to title. */
        final LinkedHashMap<Integer, String> topics = new LinkedHashMap<>();
        final ArrayList<MessageEntry> messages = new ArrayList<>();
        /** The members of the channel's group call in the order they joined; null while none runs. */
        ArrayList<Long> callMembers;
    }

    /** An invoice that a payment form is asked for; the billing stand-in never marks one paid. */
    private static final class Invoice {
        long formId, amount;
        String title, currency;
        boolean canSaveCredentials;
    }

    private final HashMap<String, Invoice> invoices = new HashMap<>();
    /** The card each user asked a provider to keep. */
    private final HashMap<Long, TLRPC$TL_paymentSavedCredentialsCard> savedCards = new HashMap<>();
    /** The languages of the "android" pack: id, name, code, base code. */
    private final ArrayList<String[]> languages = new ArrayList<>();
    private final LinkedHashMap<String, StickerSetInfo> stickerSets = new LinkedHashMap<>();
    private final HashMap<Long, ArrayList<String>> installedSets = new HashMap<>();
    private long lastStickerSetId = 9000;
    private final HashMap<Long, String[]> botCommands = new HashMap<>();
    /** GIF documents (id to access hash) and each user's saved GIFs, oldest first. */
    private final HashMap<Long, Long> gifs = new HashMap<>();
    private static final java.util.List<String> SECURE_TYPES = java.util.Arrays.asList("personal_details", "passport", "address", "phone", "email");
    /** Secure values by "user:type". */
    private final HashMap<String, String> secureValues = new HashMap<>();
    private final HashMap<Long, ArrayList<Long>> savedGifs = new HashMap<>();
    /** Known translations: language code and text to the translated text. */
    private final HashMap<String, String> translations = new HashMap<>();
    /** Places that a venue search finds. */
    private final ArrayList<TLRPC.TL_messageMediaVenue> venues = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final LinkedHashMap<Long, User> users = new LinkedHashMap<>();
    private final HashMap<String, Long> userByPhone = new HashMap<>();
    private final HashMap<Integer, Long> sessions = new HashMap<>();
    private final HashMap<String, String[]> codes = new HashMap<>();
    private final HashMap<Long, LinkedHashMap<Long, String[]>> contacts = new HashMap<>();
    /** "sharer:viewer" for each user who shared their phone with another on adding them. */
    private final HashSet<String> sharedPhones = new HashSet<>();
    private final LinkedHashMap<Long, Channel> channels = new LinkedHashMap<>();
    private final HashMap<String, ArrayList<MessageEntry>> privateMessages = new HashMap<>();
    private final HashMap<String, Integer> readMaxId = new HashMap<>();
    private final HashMap<String, Integer> deletedMaxId = new HashMap<>();
    private long lastUserId = 1000;
    private long lastChannelId = 5000;
    private int lastMessageId;

    public static MessagingServer getInstance() {
        return Instance;
    }

    /** Forgets everything: a fresh server for a test. */
    public synchronized void reset() {
        users.clear();
        userByPhone.clear();
        sessions.clear();
        codes.clear();
        contacts.clear();
        sharedPhones.clear();
        channels.clear();
        privateMessages.clear();
        readMaxId.clear();
        deletedMaxId.clear();
        invoices.clear();
        savedCards.clear();
        stickerSets.clear();
        installedSets.clear();
        botCommands.clear();
        gifs.clear();
        secureValues.clear();
        savedGifs.clear();
        languages.clear();
        translations.clear();
        venues.clear();
    }

    public synchronized void addVenue(String title, String address, double lat, double lon) {
        TLRPC.TL_messageMediaVenue venue = new TLRPC.TL_messageMediaVenue();
        venue.title = title;
        venue.address = address;
        venue.lat = lat;
        venue._long = lon;
        venues.add(venue);
    }

    /** Registers a bot with its commands and their descriptions: "start", "Starts it", ... */
    public synchronized long registerBot(String name, String... commandsAndDescriptions) {
        long id = registerUser("0" + (lastUserId + 1), name, "");
        botCommands.put(id, commandsAndDescriptions);
        return id;
    }

    /** Opens a topic in a forum group; its id is that of the message that opens it. */
    public synchronized int createTopic(long channelId, long fromId, String title) {
        int id = addMessage(fromId, -channelId, title, 0).id;
        channels.get(channelId).topics.put(id, title);
        return id;
    }

    private TLResponse getForumTopics(long self, TLRPC$TL_channels_getForumTopics req) {
        Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
        if (channel == null) {
            return error(400, "CHANNEL_INVALID");
        } else if (channel.members.getOrDefault(self, KICKED) > ADMIN) {
            return error(403, "CHANNEL_PRIVATE");
        } else if (req.limit <= 0) {
            return error(400, "LIMIT_INVALID");
        }
        TLRPC$TL_messages_forumTopics result = new TLRPC$TL_messages_forumTopics();
        ArrayList<Long> senders = new ArrayList<>();
        ArrayList<MessageEntry> messages = new ArrayList<>(channel.messages);
        for (int i = messages.size() - 1; i >= 0 && result.topics.size() < req.limit; i--) {
            MessageEntry top = messages.get(i);
            if (!channel.topics.containsKey(top.id) || req.offset_id != 0 && top.id >= req.offset_id) {
                continue;
            }
            TLRPC$TL_forumTopic topic = new TLRPC$TL_forumTopic();
            topic.id = top.id;
            topic.top_message = top.id;
            topic.title = channel.topics.get(top.id);
            for (MessageEntry message : messages) {
                if ((message.id == top.id || message.reply_to_msg_id == top.id) && message.from_id != self && message.id > readMaxIdOf(self, -channel.id)) {
                    topic.unread_count++;
                }
            }
            result.topics.add(topic);
            result.messages.add(copyFor(self, -channel.id, top));
            if (!senders.contains(top.from_id)) {
                senders.add(top.from_id);
                result.users.add(userFor(self, top.from_id));
            }
        }
        result.chats.add(chatFor(channel));
        result.count = channel.topics.size();
        return result;
    }

    /** Publishes a sticker set, or a new version of the set with that short name; every published set is featured. */
    public synchronized long createStickerSet(String title, String shortName, int count) {
        StickerSetInfo set = new StickerSetInfo();
        set.id = stickerSets.containsKey(shortName) ? stickerSets.get(shortName).id : ++lastStickerSetId;
        set.title = title;
        set.short_name = shortName;
        set.count = count;
        set.hash = (title + ":" + count).hashCode();
        stickerSets.put(shortName, set);
        return set.id;
    }

    public synchronized ArrayList<String> installedStickerSetsOf(long userId) {
        return new ArrayList<>(installedSets.getOrDefault(userId, new ArrayList<>()));
    }

    /** Issues an invoice (amount in the currency's smallest unit) and gives its slug. */
    public synchronized String createInvoice(String title, long amount, String currency) {
        return createInvoice(title, amount, currency, true);
    }

    /** Issues an invoice whose provider may or may not keep the payer's card. */
    public synchronized String createInvoice(String title, long amount, String currency, boolean canSaveCredentials) {
        Invoice invoice = new Invoice();
        invoice.canSaveCredentials = canSaveCredentials;
        invoice.formId = random.nextLong() & Long.MAX_VALUE;
        invoice.title = title;
        invoice.amount = amount;
        invoice.currency = currency;
        String slug = Long.toHexString(invoice.formId);
        invoices.put(slug, invoice);
        return slug;
    }

    public synchronized long registerUser(String phone, String first, String last) {
        User user = new User();
        user.id = ++lastUserId;
        user.phone = digits(phone);
        user.first = first;
        user.last = last;
        users.put(user.id, user);
        userByPhone.put(user.phone, user.id);
        return user.id;
    }

    public synchronized void setUsername(long userId, String username) {
        users.get(userId).username = username;
    }

    public synchronized long createChannel(String title, long creatorId) {
        return createChannel(title, creatorId, true);
    }

    /** Creates a group (megagroup) or a broadcast channel. */
    public synchronized long createChannel(String title, long creatorId, boolean megagroup) {
        Channel channel = new Channel();
        channel.id = ++lastChannelId;
        channel.title = title;
        channel.megagroup = megagroup;
        channel.members.put(creatorId, ADMIN);
        channel.creatorId = creatorId;
        channels.put(channel.id, channel);
        return channel.id;
    }

    public synchronized void setParticipant(long channelId, long userId, int role) {
        channels.get(channelId).members.put(userId, role);
    }

    /** Starts the channel's group call when none runs, and adds the user to it. */
    public synchronized void joinGroupCall(long channelId, long userId) {
        Channel channel = channels.get(channelId);
        if (channel.callMembers == null) {
            channel.callMembers = new ArrayList<>();
        }
        channel.callMembers.add(userId);
    }

    public synchronized void endGroupCall(long channelId) {
        channels.get(channelId).callMembers = null;
    }

    public synchronized String secureValueOf(long userId, String type) {
        return secureValues.get(userId + ":" + type);
    }

    /** A user's role in a channel (MEMBER, ADMIN, KICKED, BANNED), or -1 when not there. */
    public synchronized int roleOf(long channelId, long userId) {
        return channels.get(channelId).members.getOrDefault(userId, -1);
    }

    public synchronized boolean isMegagroup(long channelId) {
        return channels.get(channelId).megagroup;
    }

    /** Teaches the server a translation of a text into a language. */
    public synchronized void addTranslation(String text, String lang, String translation) {
        translations.put(lang + ":" + text, translation);
    }

    /** Posts a message from a user to a user (dialogId > 0) or a channel (dialogId < 0). */
    public synchronized int postMessage(long fromId, long dialogId, String text) {
        return addMessage(fromId, dialogId, text, 0).id;
    }

    /** Posts a message that carries a file, as postMessage does. */
    public synchronized int postFile(long fromId, long dialogId, String text, String fileName, byte[] content) {
        MessageEntry message = addMessage(fromId, dialogId, text, 0);
        message.file_name = fileName;
        message.file_bytes = content;
        return message.id;
    }

    /** Pins a message of the conversation between a user and a dialog (user or -channel id). */
    public synchronized void pinMessage(long userId, long dialogId, int id) {
        history(userId, dialogId).stream().filter(message -> message.id == id).forEach(message -> message.pinned = true);
    }

    public synchronized Map<Long, String[]> contactsOf(long userId) {
        return new LinkedHashMap<>(contacts.getOrDefault(userId, new LinkedHashMap<>()));
    }

    /** The messages between a user and a dialog (user or -channel id), oldest first. */
    public synchronized ArrayList<String> textsOf(long userId, long dialogId) {
        ArrayList<String> texts = new ArrayList<>();
        for (MessageEntry message : history(userId, dialogId)) {
            texts.add(message.message);
        }
        return texts;
    }

    public synchronized int readMaxIdOf(long userId, long dialogId) {
        return readMaxId.getOrDefault(userId + ":" + dialogId, 0);
    }

    public synchronized long userIdOfAccount(int account) {
        return sessions.getOrDefault(account, 0L);
    }

    /** Adds a language to the "android" language pack: id, name, code ("pt-BR"), base code or null. */
    public synchronized void addLanguage(String id, String name, String code, String baseCode) {
        String[] language = {id, name, code, baseCode};
        languages.removeIf(old -> old[0].equals(id));
        languages.add(language);
    }

    private TLResponse getLanguages(TLRPC$TL_langpack_getLanguages req) {
        if (!"android".equals(req.lang_pack)) {
            return error(400, "LANG_PACK_INVALID");
        }
        unnamed.LangPackResponse result = new unnamed.LangPackResponse();
        for (String[] language : languages) {
            TLRPC$TL_langPackLanguage lang = new TLRPC$TL_langPackLanguage();
            lang.id = language[0];
            lang.name = language[1];
            lang.unofficialName = language[1];
            lang.code = language[2];
            lang.alias = language[2];
            lang.baseCode = language[3];
            result.objects.add(lang);
        }
        return result;
    }

    public synchronized TLResponse handle(int account, TLResponse request) {
        if (request instanceof TLRPC$TL_langpack_getLanguages) {
            return getLanguages((TLRPC$TL_langpack_getLanguages) request);
        } else if (request instanceof TLRPC$TL_auth_sendCode) {
            return sendCode((TLRPC$TL_auth_sendCode) request);
        } else if (request instanceof TLRPC$TL_auth_signIn) {
            return signIn(account, (TLRPC$TL_auth_signIn) request);
        }
        Long self = sessions.get(account);
        if (self == null) {
            return error(401, "AUTH_KEY_UNREGISTERED");
        }
        if (request instanceof TLRPC$TL_contacts_addContact) {
            return addContact(self, (TLRPC$TL_contacts_addContact) request);
        } else if (request instanceof TLRPC$TL_contacts_getContacts) {
            return getContacts(self, ((TLRPC$TL_contacts_getContacts) request).hash);
        } else if (request instanceof TLRPC$TL_contacts_search) {
            return searchContacts(self, (TLRPC$TL_contacts_search) request);
        } else if (request instanceof TLRPC$TL_channels_getParticipants) {
            return getParticipants(self, (TLRPC$TL_channels_getParticipants) request);
        } else if (request instanceof TLRPC$TL_messages_search) {
            TLRPC$TL_messages_search req = (TLRPC$TL_messages_search) request;
            if (req.q == null || req.q.trim().isEmpty()) {
                return error(400, "SEARCH_QUERY_EMPTY");
            }
            return messages(self, req.peer, req.q.toLowerCase(Locale.ROOT), req.offset_id, req.limit, -1);
        } else if (request instanceof TLRPC$TL_messages_getHistory) {
            TLRPC$TL_messages_getHistory req = (TLRPC$TL_messages_getHistory) request;
            return messages(self, req.peer, null, req.offset_id, req.limit, req.hash);
        } else if (request instanceof TLRPC$TL_messages_getDialogs) {
            // Only limit is read from the request: the offset date, offset id and offset peer that
            // the real method pages by are ignored, so each call starts again from the newest
            // dialog.
            return getDialogs(self, ((TLRPC$TL_messages_getDialogs) request).limit);
        } else if (request instanceof TLRPC$TL_messages_sendMessage) {
            return sendMessage(self, (TLRPC$TL_messages_sendMessage) request);
        } else if (request instanceof TLRPC$TL_messages_sendMedia) {
            TLRPC$TL_messages_sendMedia req = (TLRPC$TL_messages_sendMedia) request;
            return req.document != null ? sendGif(self, req) : req.file_name != null ? sendFile(self, req) : sendPoll(self, req);
        } else if (request instanceof TLRPC$TL_phone_getGroupParticipants req) {
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            if (channel == null || !channel.members.containsKey(self) || channel.members.get(self) > ADMIN) {
                return error(400, "CHANNEL_INVALID");
            } else if (channel.callMembers == null) {
                return error(400, "GROUPCALL_INVALID");
            }
            TLRPC$TL_phone_groupParticipants result = new TLRPC$TL_phone_groupParticipants();
            result.count = channel.callMembers.size();
            for (int i = req.offset; i < Math.min(result.count, req.offset + req.limit); i++) {
                result.users.add(userFor(self, channel.callMembers.get(i)));
            }
            return result;
        } else if (request instanceof TLRPC$TL_phone_createGroupCall || request instanceof TLRPC$TL_phone_discardGroupCall) {
            boolean start = request instanceof TLRPC$TL_phone_createGroupCall;
            InputPeer peer = start ? ((TLRPC$TL_phone_createGroupCall) request).peer : ((TLRPC$TL_phone_discardGroupCall) request).channel;
            Channel channel = peer == null ? null : channels.get(peer.channel_id);
            if (channel == null) {
                return error(400, "CHANNEL_INVALID");
            } else if (channel.members.getOrDefault(self, KICKED) != ADMIN) {
                return error(403, "CHAT_ADMIN_REQUIRED");
            } else if ((channel.callMembers != null) == start) {
                return error(400, start ? "GROUPCALL_ALREADY_STARTED" : "GROUPCALL_INVALID");
            }
            channel.callMembers = start ? new ArrayList<>() : null;
            return new TLRPC$TL_boolTrue();
        } else if (request instanceof TLRPC$TL_channels_getParticipant) {
            TLRPC$TL_channels_getParticipant req = (TLRPC$TL_channels_getParticipant) request;
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            if (channel == null) {
                return error(400, "CHANNEL_INVALID");
            } else if (channel.members.getOrDefault(self, KICKED) > ADMIN) {
                return error(403, "CHANNEL_PRIVATE");
            } else if (!channel.members.containsKey(req.user_id)) {
                return error(400, "USER_NOT_PARTICIPANT");
            }
            TLRPC$TL_channels_channelParticipant result = new TLRPC$TL_channels_channelParticipant();
            result.participant = participantFor(channel, req.user_id);
            return result;
        } else if (request instanceof TLRPC$TL_channels_deleteMessages) {
            TLRPC$TL_channels_deleteMessages req = (TLRPC$TL_channels_deleteMessages) request;
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            if (channel == null) {
                return error(400, "CHANNEL_INVALID");
            }
            boolean mayDelete = hasRight(channel, self, rights -> rights.delete_messages);
            for (MessageEntry message : channel.messages) {
                if (req.id.contains(message.id) && message.from_id != self && !mayDelete) {
                    return error(403, "MESSAGE_DELETE_FORBIDDEN");
                }
            }
            TLRPC$TL_messages_affectedMessages affected = new TLRPC$TL_messages_affectedMessages();
            affected.pts_count = channel.messages.size();
            channel.messages.removeIf(message -> req.id.contains(message.id));
            affected.pts_count -= channel.messages.size();
            return affected;
        } else if (request instanceof TLRPC$TL_account_saveSecureValue) {
            TLRPC$TL_account_saveSecureValue req = (TLRPC$TL_account_saveSecureValue) request;
            if (!SECURE_TYPES.contains(req.type)) {
                return error(400, "SECURE_TYPE_INVALID");
            } else if (req.data == null || req.data.isEmpty()) {
                return error(400, "DATA_INVALID");
            }
            // Each value is one plain string per type, and a new save replaces it, whereas the
            // real service keeps encrypted data, files and hashes for each value.
            secureValues.put(self + ":" + req.type, req.data);
            return new TLRPC$TL_boolTrue();
        } else if (request instanceof TLRPC.TL_account_checkUsername req) {
            // Only a clash with another user's username counts here, compared without case. No
            // length or character check is made, unlike the real service, which rejects a
            // malformed name with USERNAME_INVALID.
            for (User user : users.values()) {
                if (user.id != self && req.username.equalsIgnoreCase(user.username)) {
                    return new TLRPC.TL_boolFalse();
                }
            }
            return new TLRPC$TL_boolTrue();
        } else if (request instanceof TLRPC.TL_account_getSecureValue req) {
            TLRPC.TL_secureValues result = new TLRPC.TL_secureValues();
            if (secureValues.containsKey(self + ":" + req.type)) {
                result.values.add(secureValues.get(self + ":" + req.type));
            }
            return result;
        } else if (request instanceof TLRPC$TL_messages_getSavedGifs) {
            TLRPC$TL_messages_savedGifs result = new TLRPC$TL_messages_savedGifs();
            for (long id : savedGifs.getOrDefault(self, new ArrayList<>())) {
                result.gifs.add(0, gifFor(id));
            }
            return result;
        } else if (request instanceof TLRPC$TL_messages_saveGif) {
            TLRPC$TL_inputDocument doc = ((TLRPC$TL_messages_saveGif) request).id;
            if (doc == null || !gifs.containsKey(doc.id) || gifs.get(doc.id) != doc.access_hash) {
                return error(400, "DOCUMENT_INVALID");
            }
            ArrayList<Long> saved = savedGifs.computeIfAbsent(self, k -> new ArrayList<>());
            saved.remove(doc.id);
            if (!((TLRPC$TL_messages_saveGif) request).unsave) {
                saved.add(doc.id);
            }
            return new TLRPC$TL_boolTrue();
        } else if (request instanceof TLRPC$TL_messages_readHistory) {
            TLRPC$TL_messages_readHistory req = (TLRPC$TL_messages_readHistory) request;
            long dialogId = dialogOf(self, req.peer);
            if (dialogId == 0) {
                return error(400, "PEER_ID_INVALID");
            }
            int readBefore = readMaxIdOf(self, dialogId);
            TLRPC$TL_messages_affectedMessages affected = new TLRPC$TL_messages_affectedMessages();
            for (MessageEntry message : history(self, dialogId)) {
                if (message.from_id != self && message.id > readBefore && message.id <= req.max_id) {
                    affected.pts_count++;
                }
            }
            readMaxId.put(self + ":" + dialogId, Math.max(readBefore, req.max_id));
            return affected;
        } else if (request instanceof TLRPC$TL_messages_deleteHistory) {
            TLRPC$TL_messages_deleteHistory req = (TLRPC$TL_messages_deleteHistory) request;
            long dialogId = dialogOf(self, req.peer);
            if (dialogId == 0) {
                return error(400, "PEER_ID_INVALID");
            }
            // Deleting here only raises the caller's own deletedMaxId, so the history is hidden
            // from this user alone and the other side still sees every message, whatever revoke
            // flag the real method is given.
            int maxId = req.max_id != 0 ? req.max_id : lastMessageId;
            TLRPC$TL_messages_affectedMessages affected = new TLRPC$TL_messages_affectedMessages();
            for (MessageEntry message : history(self, dialogId)) {
                if (message.id <= maxId) {
                    affected.pts_count++;
                }
            }
            deletedMaxId.merge(self + ":" + dialogId, maxId, Math::max);
            return affected;
        } else if (request instanceof TLRPC$TL_channels_editAdmin || request instanceof TLRPC$TL_channels_editBanned || request instanceof TLRPC$TL_channels_inviteToChannel) {
            return editMember(self, request);
        } else if (request instanceof TLRPC$TL_users_getFullUser) {
            long id = ((TLRPC$TL_users_getFullUser) request).id;
            if (!users.containsKey(id)) {
                return error(400, "USER_ID_INVALID");
            }
            TLRPC$TL_users_userFull full = new TLRPC$TL_users_userFull();
            full.users.add(userFor(self, id));
            String[] commands = botCommands.get(id);
            if (commands != null) {
                full.bot_info = new BotInfo();
                full.bot_info.user_id = id;
                for (int i = 0; i + 1 < commands.length; i += 2) {
                    TLRPC$TL_botCommand command = new TLRPC$TL_botCommand();
                    command.command = commands[i];
                    command.description = commands[i + 1];
                    full.bot_info.commands.add(command);
                }
            }
            return full;
        } else if (request instanceof TLRPC$TL_channels_getForumTopics) {
            return getForumTopics(self, (TLRPC$TL_channels_getForumTopics) request);
        } else if (request instanceof TLRPC$TL_messages_getFeaturedStickers) {
            TLRPC$TL_messages_featuredStickers featured = new TLRPC$TL_messages_featuredStickers();
            ArrayList<String> installed = installedSets.getOrDefault(self, new ArrayList<>());
            for (StickerSetInfo set : stickerSets.values()) {
                StatusEvent covered = new StatusEvent();
                covered.set = new StickerSetInfo();
                covered.set.id = set.id;
                covered.set.title = set.title;
                covered.set.short_name = set.short_name;
                covered.set.count = set.count;
                covered.set.hash = set.hash;
                covered.set.installed = installed.contains(set.short_name);
                featured.sets.add(covered);
                featured.hash = (featured.hash * 20261 + set.hash) & 0x7fffffffL;
            }
            long known = ((TLRPC$TL_messages_getFeaturedStickers) request).hash;
            return known != 0 && known == featured.hash ? new TLRPC$TL_messages_featuredStickersNotModified() : featured;
        } else if (request instanceof TLRPC$TL_messages_installStickerSet) {
            String name = ((TLRPC$TL_messages_installStickerSet) request).short_name;
            if (!stickerSets.containsKey(name)) {
                return error(400, "STICKERSET_INVALID");
            }
            ArrayList<String> installed = installedSets.computeIfAbsent(self, k -> new ArrayList<>());
            if (!installed.contains(name)) {
                installed.add(name);
            }
            return new TLRPC$TL_boolTrue();
        } else if (request instanceof TLRPC$TL_messages_uninstallStickerSet) {
            String name = ((TLRPC$TL_messages_uninstallStickerSet) request).short_name;
            if (!installedSets.getOrDefault(self, new ArrayList<>()).remove(name)) {
                return error(400, "STICKERSET_INVALID");
            }
            return new TLRPC$TL_boolTrue();
        } else if (request instanceof TLRPC$TL_channels_convertToGigagroup req) {
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            if (channel == null || !channel.megagroup) {
                return error(400, "CHANNEL_INVALID");
            } else if (channel.creatorId != self) {
                return error(403, "CHAT_ADMIN_REQUIRED");
            }
            channel.megagroup = false;
            UpdatesResult updates = new UpdatesResult();
            updates.chats.add(chatFor(channel));
            return updates;
        } else if (request instanceof TLRPC.TL_messages_getVenues req) {
            TLRPC.TL_messages_venues result = new TLRPC.TL_messages_venues();
            for (TLRPC.TL_messageMediaVenue venue : venues) {
                if (Math.abs(venue.lat - req.lat) <= 0.01 && Math.abs(venue._long - req._long) <= 0.01) {
                    result.venues.add(venue);
                }
            }
            result.venues.sort(java.util.Comparator.comparingDouble(venue -> Math.hypot(venue.lat - req.lat, venue._long - req._long)));
            return result;
        } else if (request instanceof TLRPC$TL_messages_translateText req) {
            // A text is translated only when addTranslation taught it for that exact target
            // language, and any other text fails, where the real service translates any text.
            String translation = translations.get(req.to_lang + ":" + req.text);
            if (translation == null) {
                return error(400, "TRANSLATE_REQ_FAILED");
            }
            TLRPC.TL_textWithEntities result = new TLRPC.TL_textWithEntities();
            result.text = translation;
            return result;
        } else if (request instanceof TLRPC$TL_payments_getPaymentForm) {
            Invoice invoice = invoices.get(((TLRPC$TL_payments_getPaymentForm) request).slug);
            if (invoice == null) {
                return error(400, "INVOICE_INVALID");
            }
            TLRPC$TL_payments_paymentForm form = new TLRPC$TL_payments_paymentForm();
            form.form_id = invoice.formId;
            form.title = invoice.title;
            form.currency = invoice.currency;
            form.total_amount = invoice.amount;
            form.can_save_credentials = invoice.canSaveCredentials;
            form.saved_credentials = savedCards.get(self);
            return form;
        } else if (request instanceof TLRPC$TL_payments_sendPaymentForm) {
            TLRPC$TL_payments_sendPaymentForm req = (TLRPC$TL_payments_sendPaymentForm) request;
            Invoice invoice = invoices.get(Long.toHexString(req.form_id));
            String digits = req.credentials == null ? "" : req.credentials.replaceAll("\\D", "");
            TLRPC$TL_paymentSavedCredentialsCard saved = savedCards.get(self);
            if (invoice == null) {
                return error(400, "FORM_ID_INVALID");
            } else if (digits.length() < 12 && (saved == null || !saved.id.equals(req.saved_credentials_id))) {
                return error(400, "PAYMENT_CREDENTIALS_INVALID");
            } else if (digits.length() >= 12 && req.save_credentials && invoice.canSaveCredentials) {
                saved = new TLRPC$TL_paymentSavedCredentialsCard();
                saved.id = Long.toHexString(random.nextLong());
                saved.title = "Card *" + digits.substring(digits.length() - 4);
                savedCards.put(self, saved);
            }
            // The billing stand-in declines every payment: no form is ever paid.
            return error(400, "PAYMENT_DECLINED");
        } else if (request instanceof TLRPC$TL_payments_validateRequestedInfo) {
            TLRPC$TL_payments_validateRequestedInfo req = (TLRPC$TL_payments_validateRequestedInfo) request;
            for (String field : new String[]{req.street_line1, req.city, req.country_iso2, req.post_code}) {
                if (field == null || field.isEmpty()) {
                    return error(400, "ADDRESS_INVALID");
                }
            }
            return new TLRPC$TL_boolTrue();
        }
        return error(400, "METHOD_INVALID");
    }

    private TLResponse sendCode(TLRPC$TL_auth_sendCode req) {
        String phone = digits(req.phone_number);
        if (phone.length() < 5) {
            return error(400, "PHONE_NUMBER_INVALID");
        }
        String code = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
        String hash = Long.toHexString(random.nextLong());
        codes.put(phone, new String[]{hash, code});
        Log.i(TAG, "Sign-in code for +" + phone + ": " + code);
        TLRPC$TL_auth_sentCode sent = new TLRPC$TL_auth_sentCode();
        sent.phone_code_hash = hash;
        return sent;
    }

    private TLResponse signIn(int account, TLRPC$TL_auth_signIn req) {
        String phone = digits(req.phone_number);
        String[] issued = codes.get(phone);
        if (req.phone_code == null || req.phone_code.isEmpty()) {
            return error(400, "PHONE_CODE_EMPTY");
        } else if (issued == null || !issued[0].equals(req.phone_code_hash)) {
            return error(400, "PHONE_CODE_EXPIRED");
        } else if (!issued[1].equals(req.phone_code)) {
            return error(400, "PHONE_CODE_INVALID");
        }
        codes.remove(phone);
        // An unknown phone is signed up at once as a new user whose first name is "+" and the
        // digits. The real service instead answers auth.authorizationSignUpRequired and waits for
        // a separate sign-up.
        Long id = userByPhone.get(phone);
        if (id == null) {
            id = registerUser(phone, "+" + phone, "");
        }
        sessions.put(account, id);
        TLRPC$TL_auth_authorization authorization = new TLRPC$TL_auth_authorization();
        authorization.user = userFor(id, id);
        return authorization;
    }

    private TLResponse addContact(long self, TLRPC$TL_contacts_addContact req) {
        if (req.id == null || !users.containsKey(req.id.user_id) || req.id.user_id == self) {
            return error(400, "CONTACT_ID_INVALID");
        } else if (req.first_name == null || req.first_name.trim().isEmpty()) {
            return error(400, "FIRST_NAME_INVALID");
        }
        contacts.computeIfAbsent(self, k -> new LinkedHashMap<>()).put(req.id.user_id, new String[]{req.first_name, req.last_name == null ? "" : req.last_name, req.phone == null ? "" : req.phone});
        if (req.share_phone) {
            sharedPhones.add(self + ":" + req.id.user_id);
        }
        UpdatesResult updates = new UpdatesResult();
        updates.users.add(userFor(self, req.id.user_id));
        updates.date = now();
        return updates;
    }

    private TLResponse getContacts(long self, long hash) {
        LinkedHashMap<Long, String[]> list = contacts.getOrDefault(self, new LinkedHashMap<>());
        long current = 0;
        for (long id : list.keySet()) {
            current = (current * 20261 + id) & 0x7fffffffL;
        }
        ContactsResult result = hash != 0 && hash == current ? new TLRPC$TL_contacts_contactsNotModified() : new ContactsResult();
        if (result instanceof TLRPC$TL_contacts_contactsNotModified) {
            return result;
        }
        for (long id : list.keySet()) {
            TLRPC$TL_contact contact = new TLRPC$TL_contact();
            contact.user_id = id;
            LinkedHashMap<Long, String[]> theirs = contacts.get(id);
            contact.mutual = theirs != null && theirs.containsKey(self);
            result.contacts.add(contact);
            result.users.add(userFor(self, id));
        }
        result.savedCount = list.size();
        return result;
    }

    private TLResponse searchContacts(long self, TLRPC$TL_contacts_search req) {
        if (req.q == null || req.q.trim().isEmpty()) {
            return error(400, "SEARCH_QUERY_EMPTY");
        }
        String query = req.q.trim().toLowerCase(Locale.ROOT);
        TLRPC$TL_contacts_found found = new TLRPC$TL_contacts_found();
        for (User user : users.values()) {
            if (user.id != self && found.users.size() < req.limit && (matches(nameFor(self, user), query) || user.phone.startsWith(digits(query)) && !digits(query).isEmpty())) {
                found.users.add(userFor(self, user.id));
            }
        }
        for (Channel channel : channels.values()) {
            if (found.chats.size() < req.limit && matches(channel.title, query)) {
                found.chats.add(chatFor(channel));
            }
        }
        return found;
    }

    private TLResponse getParticipants(long self, TLRPC$TL_channels_getParticipants req) {
        Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
        if (channel == null) {
            return error(400, "CHANNEL_INVALID");
        } else if (channel.members.getOrDefault(self, KICKED) > ADMIN) {
            return error(403, "CHANNEL_PRIVATE");
        } else if (req.filter == null) {
            return error(400, "FILTER_INVALID");
        }
        String query = req.filter.query == null ? "" : req.filter.query.trim().toLowerCase(Locale.ROOT);
        boolean admins = req.filter instanceof TLRPC$TL_channelParticipantsAdmins;
        boolean kicked = req.filter instanceof TLRPC$TL_channelParticipantsKicked;
        boolean banned = req.filter instanceof TLRPC$TL_channelParticipantsBanned;
        boolean mentions = req.filter instanceof TLRPC$TL_channelParticipantsMentions;
        TLRPC$TL_channels_channelParticipants result = new TLRPC$TL_channels_channelParticipants();
        for (Map.Entry<Long, Integer> member : channel.members.entrySet()) {
            int role = member.getValue();
            boolean wanted = admins ? role == ADMIN : kicked ? role == KICKED : banned ? role == BANNED : role == MEMBER || role == ADMIN;
            if (!wanted || mentions && member.getKey() == self || !query.isEmpty() && !matches(nameFor(self, users.get(member.getKey())), query)) {
                continue;
            }
            if (result.count >= req.offset && result.participants.size() < req.limit) {
                result.participants.add(participantFor(channel, member.getKey()));
                result.users.add(userFor(self, member.getKey()));
            }
            result.count++;
        }
        result.chats.add(chatFor(channel));
        return result;
    }

    private TLRPC$TL_channelParticipant participantFor(Channel channel, long userId) {
        int role = channel.members.getOrDefault(userId, KICKED);
        TLRPC$TL_channelParticipant participant = userId == channel.creatorId ? new TLRPC$TL_channelParticipantCreator()
                : role == ADMIN ? new TLRPC$TL_channelParticipantAdmin() : role == MEMBER ? new TLRPC$TL_channelParticipant() : new TLRPC$TL_channelParticipantBanned();
        participant.user_id = userId;
        participant.admin_rights = role == ADMIN ? channel.adminRights.get(userId) : null;
        participant.rank = role == ADMIN ? channel.ranks.get(userId) : null;
        participant.banned_rights = role > ADMIN ? channel.bannedRights.get(userId) : null;
        return participant;
    }

    /** Whether a member may use an admin right: the creator always, another admin when granted it. */
    private boolean hasRight(Channel channel, long self, java.util.function.Predicate<TLRPC$TL_chatAdminRights> right) {
        TLRPC$TL_chatAdminRights rights = channel.adminRights.get(self);
        return self == channel.creatorId || channel.members.getOrDefault(self, KICKED) == ADMIN && rights != null && right.test(rights);
    }

    /** Checks an admin's change of another member, which needs the given right; null when it may be made. */
    private TLRPC$TL_error checkMemberEdit(long self, Channel channel, long userId, java.util.function.Predicate<TLRPC$TL_chatAdminRights> right) {
        if (channel == null) {
            return error(400, "CHANNEL_INVALID");
        } else if (!hasRight(channel, self, right)) {
            return error(403, "CHAT_ADMIN_REQUIRED");
        } else if (!channel.members.containsKey(userId)) {
            return error(400, "USER_NOT_PARTICIPANT");
        } else if (userId == channel.creatorId) {
            return error(400, "USER_CREATOR");
        }
        return null;
    }

    private TLResponse editMember(long self, TLResponse request) {
        UpdatesResult updates = new UpdatesResult();
        if (request instanceof TLRPC$TL_channels_inviteToChannel) {
            TLRPC$TL_channels_inviteToChannel req = (TLRPC$TL_channels_inviteToChannel) request;
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            if (channel == null) {
                return error(400, "CHANNEL_INVALID");
            } else if (!hasRight(channel, self, rights -> rights.invite_users)) {
                return error(403, "CHAT_ADMIN_REQUIRED");
            } else if (!users.containsKey(req.user_id)) {
                return error(400, "USER_ID_INVALID");
            } else if (channel.members.getOrDefault(req.user_id, KICKED) <= ADMIN) {
                return error(400, "USER_ALREADY_PARTICIPANT");
            }
            channel.members.put(req.user_id, MEMBER);
            channel.bannedRights.remove(req.user_id);
            updates.users.add(userFor(self, req.user_id));
            updates.chats.add(chatFor(channel));
        } else if (request instanceof TLRPC$TL_channels_editAdmin) {
            TLRPC$TL_channels_editAdmin req = (TLRPC$TL_channels_editAdmin) request;
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            TLRPC$TL_error error = checkMemberEdit(self, channel, req.user_id, rights -> rights.add_admins);
            if (error != null) {
                return error;
            } else if (channel.members.get(req.user_id) > ADMIN) {
                return error(400, "USER_NOT_PARTICIPANT");
            }
            boolean admin = req.admin_rights != null && !req.admin_rights.isEmpty();
            channel.members.put(req.user_id, admin ? ADMIN : MEMBER);
            channel.adminRights.put(req.user_id, admin ? req.admin_rights : null);
            channel.ranks.put(req.user_id, admin ? req.rank : null);
            updates.chats.add(chatFor(channel));
        } else {
            TLRPC$TL_channels_editBanned req = (TLRPC$TL_channels_editBanned) request;
            Channel channel = req.channel == null ? null : channels.get(req.channel.channel_id);
            TLRPC$TL_error error = checkMemberEdit(self, channel, req.user_id, rights -> rights.ban_users);
            if (error != null) {
                return error;
            }
            TLRPC$TL_chatBannedRights rights = req.banned_rights;
            channel.members.put(req.user_id, rights == null || rights.isEmpty() ? MEMBER : rights.view_messages ? KICKED : BANNED);
            channel.bannedRights.put(req.user_id, rights == null || rights.isEmpty() ? null : rights);
            channel.adminRights.remove(req.user_id);
            channel.ranks.remove(req.user_id);
            updates.chats.add(chatFor(channel));
        }
        updates.date = now();
        return updates;
    }

    private TLResponse messages(long self, InputPeer peer, String query, int offsetId, int limit, long hash) {
        long dialogId = dialogOf(self, peer);
        if (dialogId == 0) {
            return error(400, "PEER_ID_INVALID");
        } else if (limit <= 0) {
            return error(400, "LIMIT_INVALID");
        }
        ArrayList<MessageEntry> all = history(self, dialogId);
        ArrayList<MessageEntry> matching = new ArrayList<>();
        int total = 0;
        for (int i = all.size() - 1; i >= 0; i--) {
            MessageEntry message = all.get(i);
            if (query == null || message.message.toLowerCase(Locale.ROOT).contains(query)) {
                total++;
                if (offsetId == 0 || message.id < offsetId) {
                    matching.add(message);
                }
            }
        }
        long pageHash = 0;
        int count = Math.min(limit, matching.size());
        for (int i = 0; i < count; i++) {
            pageHash = (pageHash * 20261 + matching.get(i).id) & 0x7fffffffL;
        }
        if (hash > 0 && hash == pageHash) {
            return new TLRPC$TL_messages_messagesNotModified();
        }
        MessagesResponse result = matching.size() > limit ? new TLRPC$TL_messages_messagesSlice() : new MessagesResponse();
        ArrayList<Long> senders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MessageEntry message = copyFor(self, dialogId, matching.get(i));
            result.messages.add(message);
            if (!senders.contains(message.from_id)) {
                senders.add(message.from_id);
                result.users.add(userFor(self, message.from_id));
            }
        }
        result.count = total;
        if (dialogId < 0) {
            result.chats.add(chatFor(channels.get(-dialogId)));
        }
        return result;
    }

    /** The user's private chats that hold messages and the channels the user is in, newest first. */
    private TLResponse getDialogs(long self, int limit) {
        if (limit <= 0) {
            return error(400, "LIMIT_INVALID");
        }
        LinkedHashMap<Long, ArrayList<MessageEntry>> histories = new LinkedHashMap<>();
        for (long id : users.keySet()) {
            ArrayList<MessageEntry> messages = history(self, id);
            if (!messages.isEmpty()) {
                histories.put(id, messages);
            }
        }
        for (Channel channel : channels.values()) {
            if (channel.members.getOrDefault(self, KICKED) <= ADMIN) {
                histories.put(-channel.id, history(self, -channel.id));
            }
        }
        ArrayList<Long> ids = new ArrayList<>(histories.keySet());
        ids.sort((a, b) -> Integer.compare(topIdOf(histories.get(b)), topIdOf(histories.get(a))));
        TLRPC$TL_messages_dialogs result = new TLRPC$TL_messages_dialogs();
        for (long id : ids.subList(0, Math.min(limit, ids.size()))) {
            ArrayList<MessageEntry> messages = histories.get(id);
            DialogInfo dialog = new DialogInfo();
            dialog.id = id;
            dialog.read_inbox_max_id = readMaxIdOf(self, id);
            for (MessageEntry message : messages) {
                if (message.from_id != self && message.id > dialog.read_inbox_max_id) {
                    dialog.unread_count++;
                }
            }
            if (!messages.isEmpty()) {
                MessageEntry top = messages.get(messages.size() - 1);
                dialog.top_message = top.id;
                dialog.topMessageDate = top.date;
                result.messages.add(copyFor(self, id, top));
            }
            result.dialogs.add(dialog);
            if (id > 0) {
                result.users.add(userFor(self, id));
            } else {
                result.chats.add(chatFor(channels.get(-id)));
            }
        }
        result.count = ids.size();
        return result;
    }

    private static int topIdOf(ArrayList<MessageEntry> messages) {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).id;
    }

    private TLResponse sendMessage(long self, TLRPC$TL_messages_sendMessage req) {
        long dialogId = dialogOf(self, req.peer);
        if (dialogId == 0) {
            return error(400, "PEER_ID_INVALID");
        } else if (req.message == null || req.message.trim().isEmpty()) {
            return error(400, "MESSAGE_EMPTY");
        } else if (dialogId < 0 && channels.get(-dialogId).members.getOrDefault(self, KICKED) > ADMIN) {
            return error(403, "CHAT_WRITE_FORBIDDEN");
        }
        MessageEntry message = addMessage(self, dialogId, req.message, req.reply_to_msg_id);
        readMaxId.put(self + ":" + dialogId, message.id);
        UpdatesResult updates = new UpdatesResult();
        updates.messages.add(copyFor(self, dialogId, message));
        updates.users.add(userFor(self, self));
        if (dialogId > 0) {
            updates.users.add(userFor(self, dialogId));
        } else {
            updates.chats.add(chatFor(channels.get(-dialogId)));
        }
        updates.date = message.date;
        return updates;
    }

    /** The last message between a user and a dialog, or null. */
    public synchronized MessageEntry lastMessageOf(long userId, long dialogId) {
        ArrayList<MessageEntry> messages = history(userId, dialogId);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Uploads a GIF document for a user and saves it among the user's GIFs; gives its id. */
    public synchronized long uploadGif(long userId) {
        long id = random.nextLong() & Long.MAX_VALUE;
        gifs.put(id, random.nextLong());
        savedGifs.computeIfAbsent(userId, k -> new ArrayList<>()).add(id);
        return id;
    }

    /** Gives a GIF document a new access hash, as the server does when it renews a document's access. */
    public synchronized void renewGif(long id) {
        gifs.put(id, random.nextLong());
    }

    /** The ids of a user's saved GIFs, oldest first. */
    public synchronized ArrayList<Long> savedGifsOf(long userId) {
        return new ArrayList<>(savedGifs.getOrDefault(userId, new ArrayList<>()));
    }

    private GifDocument gifFor(long id) {
        GifDocument gif = new GifDocument();
        gif.id = id;
        gif.accessHash = gifs.get(id);
        // The file reference here is only the eight bytes of the access hash, so renewGif changes
        // both together; the real service hands out opaque references of its own.
        gif.fileReference = java.nio.ByteBuffer.allocate(8).putLong(gif.accessHash).array();
        return gif;
    }

    private TLResponse sendGif(long self, TLRPC$TL_messages_sendMedia req) {
        long dialogId = dialogOf(self, req.peer);
        if (dialogId == 0) {
            return error(400, "PEER_ID_INVALID");
        } else if (!gifs.containsKey(req.document.id) || gifs.get(req.document.id) != req.document.accessHash) {
            return error(400, "MEDIA_INVALID");
        } else if (dialogId < 0 && channels.get(-dialogId).members.getOrDefault(self, KICKED) > ADMIN) {
            return error(403, "CHAT_WRITE_FORBIDDEN");
        }
        MessageEntry message = addMessage(self, dialogId, "", 0);
        message.document = gifFor(req.document.id);
        return sentMedia(self, dialogId, message);
    }

    /** Posts a file with its caption; a file needs a name and content. */
    private TLResponse sendFile(long self, TLRPC$TL_messages_sendMedia req) {
        long dialogId = dialogOf(self, req.peer);
        if (dialogId == 0) {
            return error(400, "PEER_ID_INVALID");
        } else if (req.file_name.isEmpty() || req.file_bytes == null || req.file_bytes.length == 0) {
            return error(400, "MEDIA_EMPTY");
        } else if (dialogId < 0 && channels.get(-dialogId).members.getOrDefault(self, KICKED) > ADMIN) {
            return error(403, "CHAT_WRITE_FORBIDDEN");
        }
        MessageEntry message = addMessage(self, dialogId, req.message, 0);
        message.file_name = req.file_name;
        message.file_bytes = req.file_bytes;
        return sentMedia(self, dialogId, message);
    }

    private UpdatesResult sentMedia(long self, long dialogId, MessageEntry message) {
        UpdatesResult updates = new UpdatesResult();
        updates.messages.add(copyFor(self, dialogId, message));
        updates.date = message.date;
        return updates;
    }

    /** Posts a poll; a quiz needs exactly one correct answer among its options. */
    private TLResponse sendPoll(long self, TLRPC$TL_messages_sendMedia req) {
        TLRPC$TL_poll poll = req.media == null ? null : req.media.poll;
        long dialogId = dialogOf(self, req.peer);
        if (dialogId == 0) {
            return error(400, "PEER_ID_INVALID");
        } else if (poll == null || poll.question == null || poll.question.trim().isEmpty()) {
            return error(400, "POLL_QUESTION_INVALID");
        } else if (poll.answers.size() < 2 || poll.answers.size() > 10) {
            return error(400, "POLL_ANSWERS_INVALID");
        } else if (poll.quiz && req.correct_answers.isEmpty()) {
            return error(400, "QUIZ_CORRECT_ANSWERS_EMPTY");
        } else if (poll.quiz && (req.correct_answers.size() > 1 || poll.multipleChoice)) {
            return error(400, "QUIZ_CORRECT_ANSWERS_TOO_MUCH");
        } else if (dialogId < 0 && channels.get(-dialogId).members.getOrDefault(self, KICKED) > ADMIN) {
            return error(403, "CHAT_WRITE_FORBIDDEN");
        }
        for (byte[] option : req.correct_answers) {
            if (poll.answers.stream().noneMatch(answer -> java.util.Arrays.equals(answer.option, option))) {
                return error(400, "QUIZ_CORRECT_ANSWER_INVALID");
            }
        }
        poll.id = random.nextLong();
        MessageEntry message = addMessage(self, dialogId, "", 0);
        message.media = req.media;
        return sentMedia(self, dialogId, message);
    }

    private MessageEntry addMessage(long fromId, long dialogId, String text, int replyTo) {
        MessageEntry message = new MessageEntry();
        // One counter numbers the messages of every private chat and channel, so ids rise across
        // all of them. The real service numbers each channel's messages on their own and each
        // user's private messages on their own.
        message.id = ++lastMessageId;
        message.date = now();
        message.from_id = fromId;
        message.dialog_id = dialogId;
        message.message = text;
        message.reply_to_msg_id = replyTo;
        conversation(fromId, dialogId).add(message);
        return message;
    }

    private ArrayList<MessageEntry> conversation(long userId, long dialogId) {
        if (dialogId < 0) {
            return channels.get(-dialogId).messages;
        }
        String key = Math.min(userId, dialogId) + ":" + Math.max(userId, dialogId);
        return privateMessages.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The messages of a conversation that the user has not deleted, oldest first. */
    private ArrayList<MessageEntry> history(long userId, long dialogId) {
        int deleted = deletedMaxId.getOrDefault(userId + ":" + dialogId, 0);
        ArrayList<MessageEntry> messages = new ArrayList<>();
        for (MessageEntry message : conversation(userId, dialogId)) {
            if (message.id > deleted) {
                messages.add(message);
            }
        }
        return messages;
    }

    private long dialogOf(long self, InputPeer peer) {
        if (peer == null) {
            return 0;
        } else if (peer.user_id != 0) {
            return users.containsKey(peer.user_id) ? peer.user_id : 0;
        }
        long channelId = peer.channel_id != 0 ? peer.channel_id : peer.chat_id;
        return channels.containsKey(channelId) ? -channelId : 0;
    }

    private MessageEntry copyFor(long self, long dialogId, MessageEntry source) {
        MessageEntry message = new MessageEntry();
        message.id = source.id;
        message.date = source.date;
        message.from_id = source.from_id;
        message.dialog_id = dialogId < 0 ? dialogId : source.from_id == self ? dialogId : source.from_id;
        message.out = source.from_id == self;
        message.message = source.message;
        message.reply_to_msg_id = source.reply_to_msg_id;
        message.pinned = source.pinned;
        message.media = source.media;
        message.document = source.document;
        message.file_name = source.file_name;
        message.file_bytes = source.file_bytes;
        return message;
    }

    private unnamed.User userFor(long self, long id) {
        User user = users.get(id);
        String[] saved = contacts.getOrDefault(self, new LinkedHashMap<>()).get(id);
        unnamed.User result = new unnamed.User();
        result.id = id;
        result.first_name = saved != null ? saved[0] : user.first;
        result.last_name = saved != null ? saved[1] : user.last;
        result.phone = saved != null && !saved[2].isEmpty() ? digits(saved[2]) : saved != null || id == self || sharedPhones.contains(id + ":" + self) ? user.phone : "";
        result.self = id == self;
        result.contact = saved != null;
        return result;
    }

    /** The phone of a user as another user is shown it ("" when hidden). */
    public synchronized String phoneSeenBy(long viewerId, long userId) {
        return userFor(viewerId, userId).phone;
    }

    private ChatInfo chatFor(Channel channel) {
        ChatInfo chat = new ChatInfo();
        chat.id = channel.id;
        chat.title = channel.title;
        chat.megagroup = channel.megagroup;
        return chat;
    }

    private String nameFor(long self, User user) {
        String[] saved = contacts.getOrDefault(self, new LinkedHashMap<>()).get(user.id);
        return saved != null ? saved[0] + " " + saved[1] : user.first + " " + user.last;
    }

    private static boolean matches(String name, String query) {
        for (String word : name.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (word.startsWith(query)) {
                return true;
            }
        }
        return name.toLowerCase(Locale.ROOT).startsWith(query);
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static TLRPC$TL_error error(int code, String text) {
        return new TLRPC$TL_error(code, text);
    }
}
