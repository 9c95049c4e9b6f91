package unnamed;

import java.util.function.Consumer;

/** Settles a completer with the value handed to it. */
public final class CompleterConsumer implements Consumer {
    public final FutureCompleter completer;
    public final int kind;

    public CompleterConsumer(FutureCompleter completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        completer.set(value);
    }
}
