package unnamed;

/** Told that an action was triggered. (ActionCallback names the action-bar listener class.) */
public interface ActionCallback2 {
    void onAction();
}
