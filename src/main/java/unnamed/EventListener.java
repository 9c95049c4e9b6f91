package unnamed;

/* loaded from: classes2.dex */
public interface EventListener {
    /**
     * This is the only method, so an implementation can be supplied as a lambda.
     */
    void accept(Event event);
}
