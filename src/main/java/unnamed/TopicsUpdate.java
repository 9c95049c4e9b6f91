package unnamed;

/**
 * Where the next page of a forum's topics starts: after the top message topicId of the topic
 * topicCount (its id), whose unread count was unreadCount.
 */
public class TopicsUpdate {
    public int topicId;
    public int unreadCount;
    public int topicCount;
}
