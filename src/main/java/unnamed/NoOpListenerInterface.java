package unnamed;

/**
 * Listener of an item load: asked whether to go on, and told of each stage and of the result.
 */
public interface NoOpListenerInterface {
    boolean isReady();

    void reset();

    boolean isVisible();

    void onStart(Item item);

    void onResponse(TLResponse response, Object obj, boolean flag, int i);

    void onResult(Item item, String imageKey, Object result, boolean success, int work);

    void onError(Failure failure);

    void onCancel(Item item);

    void onFinish(Item item);

    void onEnd(Result result, boolean score);

    boolean isAllowed(int i);

    boolean isPaused();

    boolean isClosed();

    boolean isRunning();

    Boolean check(Item item);

    boolean accept(Item item);

    long getDelay();

    boolean isEmpty();

    boolean isActive();

    void skip(Item item);

    void clear();

    String describe(boolean flag);
}
