package unnamed;

/** A runnable that calls back its target. */
public class CallbackRunnable {
    public static int initFlag;
    public Object target;

    public CallbackRunnable(Object target) {
        this.target = target;
    }
}
