package unnamed;

/**
 * Tells a Hook on the UI thread that the server confirmed its request (kind 3).
 */
public final class HookTask implements Runnable {
    public final Hook owner;
    public final int kind;

    public HookTask(Hook owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        owner.onConfirmed();
    }
}
