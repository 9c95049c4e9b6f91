package unnamed;

/**
 * What the topic list keeps of a topic's top message: the topic's unread messages.
 */
public class TopicState {
    public int unreadCount;
}
