/*
 * Runnable that posts to a controller's notification center. Modes 0 and 1 both post
 * updateInterfaces with mask 8192. Any other mode clears the messages controller's update state
 * with null, then posts stateReset with true.
 */
package unnamed;

public final class NotificationTask implements Runnable {
    public final int mode;
    public final MessagesController accountInstance;

    public NotificationTask(MessagesController messagesController, int mode) {
        this.mode = mode;
        this.accountInstance = messagesController;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BaseController instance = this.accountInstance;
        switch (mode) {
            case 0:
                instance.getNotificationCenter().postNotificationName(NotificationCenter.updateInterfaces, 8192);
                return;
            case 1:
                instance.getNotificationCenter().postNotificationName(NotificationCenter.updateInterfaces, 8192);
                return;
            default:
                // The state is cleared before stateReset is posted, so listeners already observe
                // the reset.
                instance.getMessagesController().updateState(null);
                instance.getNotificationCenter().postNotificationName(NotificationCenter.stateReset, Boolean.TRUE);
                return;
        }
    }
}
