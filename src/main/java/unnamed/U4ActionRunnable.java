package unnamed;

public final class U4ActionRunnable implements Runnable {
    public final int action;
    public final org.telegram.ui.U4 owner;

    public U4ActionRunnable(org.telegram.ui.U4 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        org.telegram.ui.U4 owner = this.owner;
        // Only 0, 1 and 2 have their own handlers; any other value, negatives included, runs A.
        switch (action) {
            case 0:
                org.telegram.ui.U4.L(owner).r();
                return;
            case 1:
                org.telegram.ui.U4.q(owner);
                return;
            case 2:
                org.telegram.ui.U4.x(owner);
                return;
            default:
                org.telegram.ui.U4.A(owner);
        }
    }
}
