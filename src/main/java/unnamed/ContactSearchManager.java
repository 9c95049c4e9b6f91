/*
 * Holds one account's contact and chat search state: result lists paired with id-keyed lookups,
 * and a newest-first hashtag history that is saved through the account's storage queue. doSearch
 * first cancels every outstanding network request. It then fills or clears the local results,
 * including matching contacts' phone numbers, and sends participant and contact-search requests
 * whose ids go into pendingRequestIds. removeFromCache and removeChatUsers remove user entries
 * whose ids also appear in other result lists or in chatsById.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsAdmins;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsBanned;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsKicked;
import org.telegram.tgnet.TLRPC$TL_channelParticipantsSearch;
import org.telegram.tgnet.TLRPC$TL_channels_getParticipants;
import org.telegram.tgnet.TLRPC$TL_contact;
import org.telegram.tgnet.TLRPC$TL_contacts_search;

public final class ContactSearchManager {
    public final boolean globalSearch;
    /**
     * Receives onDataSetChanged(type) from doSearch and must be set before a search with a null
     * request or one that finishes synchronously, or that call throws NullPointerException.
     */
    public SearchAdapterDelegate callback;
    public String pendingQuery;
    /**
     * primaryResults and secondaryResults keep the last lists given to removeFromCache, even when
     * nothing is pruned.
     */
    public ArrayList primaryResults;
    public ArrayList secondaryResults;
    /**
     * hashtags and recentHashtags are created together on the first recorded tag; the map finds an
     * entry by its text, and the list holds the same entries newest first without duplicates.
     */
    public HashMap hashtags;
    public ArrayList recentHashtags;
    /**
     * Lowercased query, saved only when a non-empty search is not aimed at a channel.
     */
    public String lastQuery;
    /**
     * Ids returned by ConnectionsManager.sendRequest for the current search; doSearch cancels and
     * clears them before starting another.
     */
    public final ArrayList pendingRequestIds;
    public final ArrayList visibleUsers;
    public final ArrayList users;
    /**
     * Keyed by id for ChatFull entries and by the negated id for ChatEntity entries, so id 7 of a
     * ChatEntity is stored under -7.
     */
    public final ViewParams usersById;
    public final ArrayList chats;
    public final ViewParams chatsById;
    /**
     * searchResults and searchChatsById hold the phone-number matches found by doSearch.
     */
    public final ViewParams searchChatsById;
    public final ArrayList searchResults;
    public final int currentAccount;
    public boolean searchEnabled;
    public boolean isSearching;

    public ContactSearchManager(boolean searchInAllChats) {
        pendingRequestIds = new ArrayList();
        pendingQuery = null;
        visibleUsers = new ArrayList();
        users = new ArrayList();
        usersById = new ViewParams();
        chats = new ArrayList();
        chatsById = new ViewParams();
        searchChatsById = new ViewParams();
        searchResults = new ArrayList();
        // The account index is read once here, so a later change of the selected account does not
        // move this instance.
        currentAccount = UserConfig.selectedAccount;
        searchEnabled = true;
        isSearching = false;
        globalSearch = searchInAllChats;
    }

    public final void recordHashtags(CharSequence allText) {
        if (allText == null) {
            return;
        }
        boolean isChanged = false;
        // The tag must have a non-digit right after the hash and at least one more character, so
        // "hi #ab" records "#ab", while "#1a" and a lone "#a" are skipped.
        Matcher m = Pattern.compile("(^|\\s)#[^0-9][\\w@.]+").matcher(allText);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            // a match may begin with the whitespace before the tag
            String tag = allText.charAt(start) == '@' || allText.charAt(start) == '#' ? allText.subSequence(start, end).toString() : allText.subSequence(start + 1, end).toString();
            // Both collections are created here, on the first match, so they stay null until some
            // text contains a tag.
            if (hashtags == null) {
                hashtags = new HashMap();
                recentHashtags = new ArrayList();
            }
            HashtagEntry newHashtagObject = (HashtagEntry) hashtags.get(tag);
            if (newHashtagObject == null) {
                newHashtagObject = new HashtagEntry();
                newHashtagObject.hashtag = tag;
                hashtags.put(tag, newHashtagObject);
            } else {
                // A repeated tag is moved rather than added again, so it jumps to the front with a
                // fresh timestamp.
                recentHashtags.remove(newHashtagObject);
            }
            // Timestamps are whole seconds since the epoch.
            newHashtagObject.date = (int) (System.currentTimeMillis() / 1000);
            recentHashtags.add(0, newHashtagObject);
            isChanged = true;
        }
        if (isChanged) {
            ArrayList hashtagsToUpdate = recentHashtags;
            // The recentHashtags list itself is handed to the storage task, and at most one task
            // is posted per call.
            AccountInstance.getInstance(currentAccount).storageQueue.postRunnable(new DispatchTask(4, this, hashtagsToUpdate));
        }
    }

    public final void clearUsers() {
        users.clear();
        usersById.clear();
        visibleUsers.clear();
    }

    public final void resetHashtags() {
        recentHashtags = new ArrayList();
        hashtags = new HashMap();
        // Both collections are replaced with empty ones before the storage task is posted.
        AccountInstance.getInstance(currentAccount).storageQueue.postRunnable(new SearchManagerTask(this, 0));
    }

    public final boolean hasPendingRequests() {
        return pendingRequestIds.size() > 0;
    }

    /**
     * The two lists are read as one run of indices: with sizes 2 and 3, index 3 reads
     * cacheList.get(1). Items are unwrapped from ResultWrapper and then from ObjectWrapper before
     * their type is checked.
     */
    public final void removeFromCache(ArrayList googleResult, ArrayList cacheList) {
        this.primaryResults = googleResult;
        this.secondaryResults = cacheList;
        ViewParams viewParams = this.usersById;
        if (viewParams.size() == 0 || (googleResult == null && cacheList == null)) {
        } else {
            int countGoogle = googleResult == null ? 0 : googleResult.size();
            int count = countGoogle + (cacheList == null ? 0 : cacheList.size());
            for (int i = 0; i < count; i++) {
                ArrayList currentList = i < countGoogle ? googleResult : cacheList;
                Object object = currentList.get(i < countGoogle ? i : i - countGoogle);
                if (object instanceof ResultWrapper) {
                    object = ((ResultWrapper) object).value;
                }
                if (object instanceof ObjectWrapper) {
                    object = ((ObjectWrapper) object).object;
                }
                if (object instanceof ChatFull) {
                    ChatFull appObj = (ChatFull) object;
                    ChatFull appUser = (ChatFull) viewParams.get(appObj.id, null);
                    if (appUser != null) {
                        users.remove(appUser);
                        visibleUsers.remove(appUser);
                        viewParams.remove(appUser.id);
                    }
                    TLResponse appChat = (TLResponse) chatsById.get(appObj.id, null);
                    if (appChat != null) {
                        chats.remove(appChat);
                        chatsById.remove(appObj.id);
                    }
                    Object searchResult = searchChatsById.get(appObj.id, null);
                    if (searchResult != null) {
                        searchResults.remove(searchResult);
                        searchChatsById.remove(appObj.id);
                    }
                } else if (object instanceof ChatEntity) {
                    ChatEntity encryptedChat = (ChatEntity) viewParams.get(-((ChatEntity) object).id, null);
                    if (encryptedChat != null) {
                        users.remove(encryptedChat);
                        visibleUsers.remove(encryptedChat);
                        viewParams.remove(-encryptedChat.id);
                    }
                }
            }
        }
    }

    public final void search(String request, boolean onlyMutualContacts, boolean searchGroups, boolean inAppOnly, boolean needBots, long channelId, boolean searchChannel, int admin, int type) {
        // Fixed to a search outside the current chat, with no current chat id and no result
        // callback.
        doSearch(request, onlyMutualContacts, searchGroups, inAppOnly, needBots, false, channelId, searchChannel, admin, type, 0, null);
    }

    public final void doSearch(String request, boolean onlyMutualContacts, boolean searchGroups, boolean inAppOnly, boolean needBots, boolean isCurrentChat, long channelId, boolean searchChannel, int admin, int type, long currentChatId, SearchResultCallback callback) {
        // Every request from the previous search is cancelled before any new state is built, so a
        // late reply from an older query is not left pending.
        Iterator iterator = pendingRequestIds.iterator();
        int requestId;
        while (iterator.hasNext()) {
            requestId = (Integer) iterator.next();
            ConnectionsManager.getInstance(currentAccount).cancelRequest(requestId, true);
        }
        pendingRequestIds.clear();
        ArrayList visibleUsers = this.visibleUsers;
        ArrayList users = this.users;
        ArrayList chats = this.chats;
        ArrayList searchResults = this.searchResults;
        ViewParams usersById = this.usersById;
        ViewParams chatsById = this.chatsById;
        ViewParams searchChatsById = this.searchChatsById;
        // A null request resets every result collection and notifies at once; no network request
        // is sent.
        if (request == null) {
            chats.clear();
            chatsById.clear();
            users.clear();
            usersById.clear();
            visibleUsers.clear();
            searchResults.clear();
            searchChatsById.clear();
            this.callback.onDataSetChanged(type);
            return;
        }
        ArrayList requests = new ArrayList();
        // Stays true only when nothing asynchronous or partial remains: in practice an empty
        // request with onlyMutualContacts false, which clears the chats and notifies straight
        // away.
        boolean currentDataFound = true;
        if (request.length() > 0) {
            TLRPC$TL_channels_getParticipants participantsReq;
            if (channelId != 0) {
                participantsReq = new TLRPC$TL_channels_getParticipants();
                // admin picks the participant filter: 1 gives admins, 3 banned, 0 kicked, and any
                // other value a plain search; each asks for up to 50 results from offset 0.
                if (admin == 1) {
                    participantsReq.filter = new TLRPC$TL_channelParticipantsAdmins();
                } else if (admin == 3) {
                    participantsReq.filter = new TLRPC$TL_channelParticipantsBanned();
                } else {
                    if (admin == 0) {
                        participantsReq.filter = new TLRPC$TL_channelParticipantsKicked();
                    } else {
                        participantsReq.filter = new TLRPC$TL_channelParticipantsSearch();
                    }
                }
                participantsReq.filter.query = request;
                participantsReq.limit = 50;
                participantsReq.offset = 0;
                participantsReq.channel = MessagesController.getInstance(currentAccount).getInputChannel(channelId);
                requests.add(new Pair(participantsReq, new IndexedCallback(this, request, needBots, 4)));
            } else {
                this.lastQuery = request.toLowerCase();
            }
            currentDataFound = false;
        } else {
            chats.clear();
            chatsById.clear();
        }
        // With an empty request the user lists are cleared and no immediate notification is made,
        // because currentDataFound becomes false.
        if (onlyMutualContacts) {
            if (request.length() > 0) {
                TLRPC$TL_contacts_search req = new TLRPC$TL_contacts_search();
                req.q = request;
                req.limit = 20;
                requests.add(new Pair(req, new ContactsSearchCallback(this, type, searchGroups, isCurrentChat, inAppOnly, needBots, currentChatId, request)));
            } else {
                users.clear();
                usersById.clear();
                visibleUsers.clear();
                currentDataFound = false;
            }
        }
        // a query like "+123..." is matched against the phone numbers of local contacts
        if (!(isCurrentChat || !searchChannel || !request.startsWith("+") || request.length() <= 3)) {
            ChatFull user;
            searchResults.clear();
            searchChatsById.clear();
            // From here on, request holds the normalized number, and the "section" entry added
            // below is followed by that form.
            request = PhoneUtils.normalizePhone(request, false);
            ArrayList<TLRPC$TL_contact> contacts = ContactsController.getInstance(currentAccount).contacts;
            boolean found = false;
            for (int i = 0; i < contacts.size(); i++) {
                user = MessagesController.getInstance(currentAccount).getUser(contacts.get(i).user_id);
                if (!(user == null || user.phone == null || !user.phone.startsWith(request))) {
                    if (!found) {
                        // found turns true only for a contact whose phone equals the prefix in
                        // full: with prefix "1555", phone "15551234" is added but leaves found
                        // false, while "1555" sets it.
                        found = user.phone.length() == request.length();
                    }
                    searchResults.add(user);
                    searchChatsById.put(user.id, user);
                }
            }
            // When no contact matches exactly, a "section" entry and the number itself are
            // appended after any prefix matches.
            if (!found) {
                searchResults.add("section");
                searchResults.add(request);
            }
            currentDataFound = false;
        }
        if (currentDataFound) {
            this.callback.onDataSetChanged(type);
        }
        // The counter and the response list are shared by all requests, and each request gets its
        // own null slot and its index i.
        AtomicInteger resultsResultSize = new AtomicInteger(0);
        ArrayList<TLResponse> responsesArray = new ArrayList();
        int i = 0;
        while (i < requests.size()) {
            TLResponse searchRequest = (TLResponse) ((Pair) requests.get(i)).first;
            responsesArray.add(null);
            // The id holder is created before sending, so the callback holds the same
            // AtomicInteger that is filled with the id once sendRequest returns.
            AtomicInteger reqId = new AtomicInteger();
            reqId.set(ConnectionsManager.getInstance(currentAccount).sendRequest(searchRequest, new RequestCompleteCallback(this, responsesArray, i, reqId, resultsResultSize, requests, type, callback)));
            pendingRequestIds.add(Integer.valueOf(reqId.get()));
            i++;
        }
    }

    /**
     * For every key in chatsById, the user stored under that same key is taken out of users,
     * visibleUsers and usersById. The loop walks chatsById, so removing from usersById does not
     * disturb it.
     */
    public final void removeChatUsers() {
        ViewParams usersById = this.usersById;
        if (usersById.size() == 0) {
            return;
        }
        int count = this.chatsById.size();
        for (int i = 0; i < count; i++) {
            ChatFull user = (ChatFull) usersById.get(this.chatsById.keyAt(i), null);
            if (user != null) {
                users.remove(user);
                visibleUsers.remove(user);
                usersById.remove(user.id);
            }
        }
    }
}
