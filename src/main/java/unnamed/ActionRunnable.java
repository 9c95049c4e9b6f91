/*
 * Adapts a BaseTask into a Runnable for posting; run casts the target to Task and calls execute,
 * whatever kind holds.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final BaseTask target;

    public ActionRunnable(BaseTask target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                ((Task) this.target).execute();
                return;
        }
    }
}
