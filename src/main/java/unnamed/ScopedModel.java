package unnamed;

/**
 * State kept for a screen; onCleared is called when the screen is gone for good.
 */
public abstract class ScopedModel {
    public void onCleared() {
    }
}
