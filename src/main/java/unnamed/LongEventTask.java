package unnamed;

/**
 * Delivers a position (kind 0: the sink's position advancing) to the dispatcher's listener.
 */
public final class LongEventTask implements Runnable {
    public final int kind;
    private final long value;
    private final AudioEventDispatcher dispatcher;

    public LongEventTask(int kind, long value, AudioEventDispatcher dispatcher) {
        this.kind = kind;
        this.value = value;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioPositionAdvancing(value);
    }
}
