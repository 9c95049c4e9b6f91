package unnamed;

/**
 * Hands the events that it receives to its ObservedView.
 */
public class ViewObserver implements NotificationObserver {
    private final ObservedView view;

    public ViewObserver(ObservedView view, int kind) {
        this.view = view;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        view.update(args);
    }
}
