package unnamed;

/**
 * A component told of its lifecycle (start, pause, resume, finish, destroy) and asked about its
 * state; createEnumMap builds the value it constructs.
 */
public interface RemoteOperation {
    Object createEnumMap();
    void onStart();
    void onPause();
    void onResume();
    void onFinish();
    void onDestroy();
    void onDetached();
    void onRefresh();
    void onTitle(String title);
    void onMessage(MessageEvent event);
    void onEvent(MessageEvent event);
    boolean canHandleEvent(ActionEvent event);
    boolean isAvailable();
    boolean isActive();
    boolean isReady();
    boolean isVisible();
    boolean isBusy();
    boolean isDisabled();
    boolean isEnabledFlag();
    boolean isValidIndex(int index);
}
