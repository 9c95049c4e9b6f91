/*
 * Listener that acts only when a result arrives: it forwards the result and item to the presenter
 * of the state that Host.getState returns for the host given at construction. Every other callback
 * is empty or returns a constant: true from isReady and isVisible, false or zero from the other
 * checks, and null from check and describe.
 */
package unnamed;

public final class HostLoadListener implements NoOpListenerInterface {
    /**
     * Host passed to the constructor; read only when a result arrives.
     */
    final Host this$0;

    public HostLoadListener(HostImpl host) {
        this$0 = host;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reset() {}

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onStart(Item item) {
    }

    @Override
    public void onResponse(TLResponse response, Object obj, boolean flag, int i) {
    }

    /**
     * Passes true as the third argument to show; imageKey, success and work are ignored.
     */
    @Override
    public void onResult(Item item, String imageKey, Object result, boolean success, int work) {
    	((HostState) Host.getState(this$0)).presenter.show(result, item, true);
    }

    @Override
    public void onError(Failure failure) {
    }

    @Override
    public void onCancel(Item item) {
    }

    @Override
    public void onFinish(Item item) {
    }

    @Override
    public void onEnd(Result result, boolean score) {
    }

    @Override
    public boolean isAllowed(int i) {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public boolean isClosed() {
        return false;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public Boolean check(Item item) {
        return null;
    }

    @Override
    public boolean accept(Item item) {
        return false;
    }

    @Override
    public long getDelay() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void skip(Item item) {
    }

    @Override
    public void clear() {
    }

    @Override
    public String describe(boolean flag) {
        return null;
    }
}
