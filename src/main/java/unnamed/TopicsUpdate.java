package unnamed;

/**
 * Where the next page of a forum's topics starts: after the top message offsetId of the topic
 * offsetTopic (its id), whose unread count was unreadCount.
 */
public class TopicsUpdate {
    public int offsetId;
    public int unreadCount;
    public int offsetTopic;
}
