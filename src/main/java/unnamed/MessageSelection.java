package unnamed;

import java.util.HashSet;

/**
 * The messages picked in a list's selection mode.
 */
public class MessageSelection {
    private final HashSet<String> selected = new HashSet<>();

    /** Whether the list is in selection mode, that is, something is picked. */
    public boolean hasSelection() {
        return !selected.isEmpty();
    }

    /** Whether the message is picked. */
    public boolean isSelected(MessageTarget target) {
        return selected.contains(target.dialogId + "_" + target.messageId);
    }

    /** How many messages are picked. */
    public int size() {
        return selected.size();
    }

    public void toggle(MessageObject message) {
        String key = message.getDialogId() + "_" + message.getId();
        if (!selected.remove(key)) {
            selected.add(key);
        }
    }
}
