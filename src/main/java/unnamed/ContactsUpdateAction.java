package unnamed;

import java.util.ArrayList;

/**
 * On the UI thread: hands a contact list loaded from the server (from = 2) or storage (from = 1)
 * to the contacts controller.
 */
public final class ContactsUpdateAction implements Runnable {
    public final ContactsController owner;
    public final ArrayList contacts;
    public final int kind;
    public final ArrayList users;
    public final int from;

    public ContactsUpdateAction(ContactsController owner, ArrayList contacts, int kind, ArrayList users, int from) {
        this.owner = owner;
        this.contacts = contacts;
        this.kind = kind;
        this.users = users;
        this.from = from;
    }

    @Override
    public void run() {
        owner.processLoadedContacts(contacts, users, from);
    }
}
