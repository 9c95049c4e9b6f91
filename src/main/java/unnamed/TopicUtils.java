package unnamed;

/**
 * Compares forum topic ids.
 */
public final class TopicUtils {
    private TopicUtils() {
    }

    /** Whether a topic's id is the given one. */
    public static boolean matches(int topicId, long id) {
        return topicId == id;
    }
}
