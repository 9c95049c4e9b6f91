package unnamed;

/**
 * Points a GuardedRunnable at the Dispatcher it reports to.
 */
public final class OwnerRef {
    public final Object target;

    public OwnerRef(Object target) {
        this.target = target;
    }
}
