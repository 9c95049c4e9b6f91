/*
 * Reacts to item clicks on a contact-editing screen by closing it or saving the typed name. Saving
 * writes the names into the cached user, sends an add-contact request with a response callback,
 * stores a preference and posts two notifications. It then closes the screen and, when a delegate
 * exists, hides its contact bar.
 */
package unnamed;

import org.telegram.tgnet.TLRPC$TL_contacts_addContact;
import org.telegram.ui.ReplyScreen;
import org.telegram.ui.AddContactDelegate;

final public class AddContactCallback extends ClickListener {

    final AddContactFragment fragment;

    public AddContactCallback(AddContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int type) {
        // Type -1 only calls finishFragment, and type 1 saves. Any other type does nothing.
        if (type == -1) {
            fragment.finishFragment();
        } else if (type == 1) {
            // An empty first name blocks saving, so the screen stays open and nothing is sent.
            if (AddContactFragment.getFirstNameField(fragment).getText().length() == 0) {
                return;
            }

            User user = fragment.getMessagesController().getUser(AddContactFragment.getUserId(fragment));
            // The cached user object itself is changed, before any request is sent.
            user.first_name = AddContactFragment.getFirstNameField(fragment).getText().toString();
            user.last_name = AddContactFragment.getLastNameField(fragment).getText().toString();

            AccountScoped accountInstance = fragment.getAccountInstance();
            // Phone sharing is off when there is no checkbox cell.
            boolean editPhone = AddContactFragment.getCheckBoxCell(fragment) != null && AddContactFragment.getCheckBoxCell(fragment).isChecked();

            TLRPC$TL_contacts_addContact req = new TLRPC$TL_contacts_addContact();
            req.id = accountInstance.getMessagesController().getInputUser(user);
            req.first_name = user.first_name;
            req.last_name = user.last_name;
            req.phone = user.phone;
            req.share_phone = editPhone;
            // A missing phone is sent as empty, and a non-empty one gets a leading plus if it
            // lacks one: 15551234 becomes +15551234.
            if (req.phone == null) {
                req.phone = "";
            } else if (req.phone.length() > 0 && !req.phone.startsWith("+")) {
                req.phone = "+" + req.phone;
            }
            accountInstance.getConnectionsManager().sendRequest(req, new AddContactRequestCallback(1, accountInstance, user), 6);

            // Stores 3 under a key built from the prefix and the user id: user 42 gives
            // dialog_bar_vis342. commit writes it synchronously.
            MessagesController.getPreferences(AddContactFragment.getAccount(fragment)).edit().putInt("dialog_bar_vis3" + AddContactFragment.getUserId(fragment), 3).commit();
            fragment.getNotificationCenter().postNotificationName(NotificationCenter.interfacesUpdated, 1);
            fragment.getNotificationCenter().postNotificationName(NotificationCenter.peerSettingsUpdated, AddContactFragment.getUserId(fragment));

            fragment.finishFragment();

            if (AddContactFragment.getDelegate(fragment) != null) {
                // The delegate is cast to AddContactDelegate to reach its chat.
                ReplyScreen.hideContactBar(((AddContactDelegate) AddContactFragment.getDelegate(fragment)).chat);
            }
        }
    }
}
