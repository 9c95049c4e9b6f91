package unnamed;

/**
 * Single-method callback that signals a change and carries no details of what changed.
 */
public interface UpdateCallback {
    void onChanged();
}
