/*
 * Calls one lifecycle method on each listener passed to dispatch: type 0 calls onStart, type 1
 * calls onStop, and any other value calls onDestroy. Of the constructor's arguments, only type is
 * kept.
 */
package unnamed;

public final class LifecycleDispatcher implements Dispatcher {
    public final int type;
    
    public LifecycleDispatcher(LifecycleOwner owner, IdGenerator idGenerator, Scheduler scheduler, int type) {
        this.type = type;
    }
    
    @Override
    public final void dispatch(Object obj) {
        switch (this.type) {
        default:
            ((LifecycleListener) obj).onDestroy();
            break;
        case 1:
            ((LifecycleListener) obj).onStop();
            break;
        case 0:
            ((LifecycleListener) obj).onStart();
            break;
        }
    }
}
