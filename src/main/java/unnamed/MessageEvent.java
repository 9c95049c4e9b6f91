package unnamed;

/**
 * An event about a chat message.
 */
public class MessageEvent {
}
