package unnamed;

import java.util.ArrayList;

/**
 * updates: what a request changed: new messages, and the users and chats they name.
 */
public class UpdatesResult extends TLResponse {
    public ArrayList<MessageEntry> messages = new ArrayList<>();
    public ArrayList<Object> users = new ArrayList<>();
    public ArrayList<Object> chats = new ArrayList<>();
    public int date;
}
