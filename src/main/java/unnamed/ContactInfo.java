package unnamed;

/**
 * A user as a reply or a search in a chat sees it.
 */
public class ContactInfo extends ChatFull {
}
