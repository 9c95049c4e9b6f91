package unnamed;

/**
 * Delivers a changed on/off mode (kind 1: skipping silence) to the dispatcher's listener.
 */
public final class FlagEventTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final boolean enabled;
    public final int kind;

    public FlagEventTask(AudioEventDispatcher dispatcher, boolean enabled, int kind) {
        this.dispatcher = dispatcher;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listener.onSkipSilenceEnabledChanged(enabled);
    }
}
