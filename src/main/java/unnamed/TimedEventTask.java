package unnamed;

/**
 * Delivers a count with two times (kind 0: a sink underrun) to the dispatcher's listener.
 */
public final class TimedEventTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final int count;
    private final long first;
    private final long second;
    public final int kind;

    public TimedEventTask(AudioEventDispatcher dispatcher, int count, long first, long second, int kind) {
        this.dispatcher = dispatcher;
        this.count = count;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.listener.onAudioUnderrun(count, first, second);
    }
}
