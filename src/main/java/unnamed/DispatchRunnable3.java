package unnamed;

/**
 * Calls one static method of sa on target, selected by action.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int action;
    public final org.telegram.ui.sa target;

    public DispatchRunnable3(org.telegram.ui.sa target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        org.telegram.ui.sa target = this.target;
        // Actions 0 to 5 map to fixed methods; any other value, including negatives, falls through
        // to u.
        switch (action) {
            case 0:
                org.telegram.ui.sa.i(target);
                return;
            case 1:
                org.telegram.ui.sa.l(target);
                return;
            case 2:
                org.telegram.ui.sa.a(target);
                return;
            case 3:
                org.telegram.ui.sa.q(target);
                return;
            case 4:
                org.telegram.ui.sa.o(target);
                return;
            case 5:
                org.telegram.ui.sa.j(target);
                return;
            default:
                org.telegram.ui.sa.u(target);
                return;
        }
    }
}
