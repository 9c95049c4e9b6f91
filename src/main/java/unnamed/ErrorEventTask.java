package unnamed;

/**
 * Delivers an error (kind 1: of the audio sink) to the dispatcher's listener.
 */
public final class ErrorEventTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final Exception error;
    public final int kind;

    public ErrorEventTask(AudioEventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioSinkError(error);
    }
}
