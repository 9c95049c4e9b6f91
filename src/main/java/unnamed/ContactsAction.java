package unnamed;

/**
 * On the UI thread: the server said the contact list did not change (6), so the saved list stands.
 */
public final class ContactsAction implements Runnable {
    public final ContactsController owner;
    public final int kind;

    public ContactsAction(ContactsController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            owner.contactsLoaded = true;
            owner.getNotificationCenter().postNotificationName(NotificationCenter.contactsDidLoad);
        }
    }
}
