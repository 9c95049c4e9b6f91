package unnamed;

/** A thread for its target: kind 2 loads a TypefaceRequest. */
public class BackgroundThread extends Thread {
    public static int initFlag;
    public final Object target;
    public final int kind;

    public BackgroundThread(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((TypefaceRequest) target).load();
        }
    }
}
