package unnamed;

/**
 * What a picker entry shows: a user or an (encrypted) chat.
 */
public enum EntryTypes {
    USER, CHAT
}
