package unnamed;

public final class NotificationTask implements Runnable {
    public final int mode;
    public final MessagesPrefs accountInstance;

    public NotificationTask(MessagesPrefs messagesController, int mode) {
        this.mode = mode;
        this.accountInstance = messagesController;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        AccountInstance2 instance = this.accountInstance;
        // Modes 0 and 1 behave the same. Any other mode clears the controller state first and only
        // then posts stateReset, so listeners see the cleared state.
        switch (mode) {
            case 0:
                instance.getNotificationCenter().postEvent(NotificationCenterEvents.updateInterfaces, 8192);
                return;
            case 1:
                instance.getNotificationCenter().postEvent(NotificationCenterEvents.updateInterfaces, 8192);
                return;
            default:
                instance.getMessagesController().updateState(null);
                instance.getNotificationCenter().postEvent(NotificationCenterEvents.stateReset, Boolean.TRUE);
                return;
        }
    }
}
