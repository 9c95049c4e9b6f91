/*
 * Keeps one contact list per account, held both as a list and as a map by user id, and rebuilt
 * together. loadContacts reads storage on the storage queue, then, on the UI thread, passes the
 * saved list to processLoadedContacts and sends the server the list's hash. Updates that arrive
 * before the first processed list wait in delayedContacts and are merged once readyToMerge is set.
 * Each storage write is posted to the storage queue.
 */
package unnamed;

import android.content.Context;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.tgnet.TLRPC$TL_contact;
import org.telegram.tgnet.TLRPC$TL_contacts_getContacts;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The account's contact list: loaded from storage and the server, kept up to date by updates.
 */
public class ContactsController implements AccountScoped {
    /**
     * Holds one controller per account slot, so account numbers must be below MAX_ACCOUNT_COUNT.
     */
    private static final ContactsController[] Instance = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    private final Context context;
    public ArrayList<TLRPC$TL_contact> contacts = new ArrayList<>();
    public final ConcurrentHashMap<Long, TLRPC$TL_contact> contactsDict = new ConcurrentHashMap<>();
    public final ArrayList delayedContacts = new ArrayList();
    public boolean contactsUpToDate;
    public boolean readyToMerge;
    public boolean contactsLoaded;

    public ContactsController(int account) {
        currentAccount = account;
        context = ApplicationLoaderImpl.applicationContext;
    }

    public static synchronized ContactsController getInstance(int num) {
        // A controller made under another application context is not reused; a new one replaces
        // it.
        if (Instance[num] == null || Instance[num].context != ApplicationLoaderImpl.applicationContext) {
            Instance[num] = new ContactsController(num);
        }
        return Instance[num];
    }

    @Override
    public int getCurrentAccount() {
        return currentAccount;
    }

    public boolean isContact(long userId) {
        return contactsDict.containsKey(userId);
    }

    /** The hash of a contact list, as the server computes it. */
    public static long getContactsHash(ArrayList<TLRPC$TL_contact> contacts) {
        long hash = 0;
        for (TLRPC$TL_contact contact : contacts) {
            // Each step multiplies by 20261, adds the user id and keeps the low 31 bits, so order
            // matters: ids [1, 2] give 1*20261 + 2 = 20263, while [2, 1] give 2*20261 + 1 = 40523.
            hash = (hash * 20261 + contact.user_id) & 0x7fffffffL;
        }
        return hash;
    }

    /** Loads the saved contacts and the account's own user, then asks the server whether the list changed. */
    public void loadContacts(boolean fromCache) {
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            User self = getMessagesStorage().getUser(getUserConfig().clientUserId);
            // Without fromCache the saved list is empty, so nothing is processed locally and the
            // request hash is 0.
            ArrayList<TLRPC$TL_contact> saved = fromCache ? getMessagesStorage().getContacts() : new ArrayList<>();
            ArrayList<Object> users = new ArrayList<>();
            for (TLRPC$TL_contact contact : saved) {
                User user = getMessagesStorage().getUser(contact.user_id);
                if (user != null) {
                    users.add(user);
                }
            }
            // Storage is read on the storage thread, but the controller's state is changed only on
            // the UI thread.
            AndroidUtilities.runOnUIThread(() -> {
                getMessagesController().putUser(self, true);
                if (!saved.isEmpty()) {
                    processLoadedContacts(new ArrayList(saved), users, 1);
                }
                TLRPC$TL_contacts_getContacts req = new TLRPC$TL_contacts_getContacts();
                req.hash = getContactsHash(saved);
                getConnectionsManager().sendRequest(req, new RequestCallback(0, req.hash, this));
            });
        });
    }

    /** Takes a loaded contact list: from 1 = storage, 2 = server (saved to storage too). */
    public void processLoadedContacts(ArrayList contactsList, ArrayList users, int from) {
        getMessagesController().putUsers(users, from == 1);
        // Makes a new list instead of clearing the old one, so anyone holding the previous list
        // keeps it unchanged.
        contacts = new ArrayList<>();
        contactsDict.clear();
        for (Object object : contactsList) {
            TLRPC$TL_contact contact = (TLRPC$TL_contact) object;
            contacts.add(contact);
            contactsDict.put(contact.user_id, contact);
        }
        if (from == 2) {
            contactsUpToDate = true;
            ArrayList saved = new ArrayList(contactsList);
            getMessagesStorage().getStorageQueue().postRunnable(() -> {
                getMessagesStorage().putUsersAndChats(users, null);
                getMessagesStorage().putContacts(saved, true);
            });
        }
        readyToMerge = true;
        // Updates that came before this load are merged only after the list is rebuilt, so the
        // rebuild cannot wipe them out.
        if (!delayedContacts.isEmpty()) {
            mergeContacts(delayedContacts, null, null, null);
            delayedContacts.clear();
        }
        contactsLoaded = true;
        getNotificationCenter().postNotificationName(NotificationCenter.contactsDidLoad);
    }

    /** Adds the users of updates to the contact list, or keeps them until the list is loaded. */
    public void processContactsUpdates(ArrayList newUsers) {
        // A merge made now would be lost when processLoadedContacts rebuilds the list, so these
        // users wait in delayedContacts.
        if (!readyToMerge) {
            delayedContacts.addAll(newUsers);
            return;
        }
        mergeContacts(newUsers, null, null, null);
        getNotificationCenter().postNotificationName(NotificationCenter.contactsDidLoad);
    }

    /** Adds the given users as contacts, here and in storage; the other lists are not used. */
    public void mergeContacts(ArrayList added, ArrayList removed, ArrayList changedNames, ArrayList changedPhones) {
        ArrayList<TLRPC$TL_contact> newContacts = new ArrayList<>();
        for (Object object : added) {
            User user = (User) object;
            // Users already in the map are skipped, so duplicates add nothing; only new entries
            // are written, with putContacts(..., false).
            if (!contactsDict.containsKey(user.id)) {
                TLRPC$TL_contact contact = new TLRPC$TL_contact();
                contact.user_id = user.id;
                contacts.add(contact);
                contactsDict.put(user.id, contact);
                newContacts.add(contact);
            }
        }
        getMessagesStorage().getStorageQueue().postRunnable(() -> {
            getMessagesStorage().putUsersAndChats(added, null);
            getMessagesStorage().putContacts(newContacts, false);
        });
    }
}
