package unnamed;

/**
 * Preference key of a dialog: its id, with the topic id after an underscore when there is one.
 */
public final class KeyBuilder {
    public static String build(int topicId, long dialogId) {
        return topicId == 0 ? String.valueOf(dialogId) : dialogId + "_" + topicId;
    }
}
