package unnamed;

import java.util.ArrayList;

/**
 * messages.messages: messages with the users and chats they name; count is how many
 * there are in all.
 */
public class MessagesResponse extends TLResponse {
    public ArrayList<MessageEntry> messages = new ArrayList<>();
    public ArrayList<Object> chats = new ArrayList<>();
    public ArrayList<Object> users = new ArrayList<>();
    public int count;
}
