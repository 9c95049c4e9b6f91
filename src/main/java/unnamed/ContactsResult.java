package unnamed;

import java.util.ArrayList;

/**
 * contacts.contacts: the contact list with its users and the number of contacts saved
 * on the server.
 */
public class ContactsResult extends TLResponse {
    public ArrayList<Object> contacts = new ArrayList<>();
    public ArrayList<Object> users = new ArrayList<>();
    public int savedCount;
}
