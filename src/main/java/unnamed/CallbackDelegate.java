/*
 * One object implements several listener and state interfaces, and each method casts the single
 * stored target to the type it needs. The notify methods use a recycler adapter,
 * adjustOverdrawPosition a swipe-drag helper, clear and startLoading a client manager, and
 * isActive a connection holder. An instance only works for the methods whose cast matches its
 * target; the others throw ClassCastException. Several methods do nothing, and connectOrFail
 * always throws.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.WeakHashMap;

public final class CallbackDelegate implements ListChangeListener, DrawingOrderCallback, ValueHolder, ClientState, ClientStateListener {
    public final Object target;

    /**
     * With no argument, the target is a set that holds its members through weak references, so
     * entries drop out once nothing else refers to them; the casting methods cannot use such an
     * instance.
     */
    public CallbackDelegate() {
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public CallbackDelegate(Object target) {
        this.target = target;
    }

    @Override
    public void onCallback(ConnectionStatus status, ApiDescriptor api, boolean optional) {
        return;
    }

    @Override
    public boolean isActive() {
        // A null connection counts as inactive, just like a disconnected one.
        ClientConnection connection = ((ConnectionHolder) target).connection;
        return connection != null && connection.isConnected();
    }

    @Override
    public void notifyChange(int position, Object payload, int count) {
        ((RecyclerAdapter) target).notifyItemRangeChanged(position, payload, count);
    }

    /**
     * Drawing-order mapping: the overdraw child is drawn last and the others shift to fill its
     * slot. Example: childCount=5, overdraw at 1 gives drawingPosition=4→1, drawingPosition=1→2, drawingPosition=0→0.
     */
    @Override
    public int adjustOverdrawPosition(int childCount, int drawingPosition) {
        SwipeDragHelper helper = (SwipeDragHelper) target;
        View mOverdrawChild = helper.mOverdrawChild;
        if (mOverdrawChild == null) {
            return drawingPosition;
        } else {
            int mOverdrawChildPosition = helper.mOverdrawChildPosition;
            // -1 marks a position that has not been looked up yet; the child's index is found once
            // and stored back in the helper, so later calls skip the search.
            if (mOverdrawChildPosition == -1) {
                mOverdrawChildPosition = helper.mRecyclerView.indexOfChild(mOverdrawChild);
                helper.mOverdrawChildPosition = mOverdrawChildPosition;
            }

            return drawingPosition == childCount - 1 ? mOverdrawChildPosition : (drawingPosition >= mOverdrawChildPosition ? drawingPosition + 1 : drawingPosition);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        return;
    }

    @Override
    public PendingCall connectOrFail(PendingCall call) {
        // Always throws, whatever call is passed in; nothing is queued.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public void clear() {
        final Object holder = target;

        // Disconnects every client before emptying the registry's scopes; the scopes are replaced
        // with an immutable empty set.
        for (ClientHolder client : ((ClientManager) holder).clients.values()) {
            client.disconnect();
        }
        ((ClientManager) holder).registry.scopes = Collections.emptySet();
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void notifyRangeInserted(int position, int count) {
        ((RecyclerAdapter) target).notifyItemRangeInserted(position, count);
    }

    @Override
    public void startLoading() {
        final ClientManager manager = (ClientManager)target;
        // The new TaskHost is built, cleared and announced while the manager's lock is held, so
        // threads waiting on stateCondition wake only after the state is in place. The unlock sits
        // in finally, so an exception cannot leave the lock held.
        manager.lock.lock();
        try {
            manager.state = new TaskHost(manager, manager.settings, manager.owner, manager.availability, manager.apis, manager.lock, manager.builder);
            manager.state.clear();
            manager.stateCondition.signalAll();
        }
        finally {
            manager.lock.unlock();
        }
    }

    @Override
    public void notifyRangeRemoved(int position, int count) {
        ((RecyclerAdapter) target).notifyItemRangeRemoved(position, count);
    }

    /**
     * Despite its name, this method forwards a move of one item from fromPosition to toPosition,
     * not a range change.
     */
    @Override
    public void notifyRangeChanged(int fromPosition, int toPosition) {
        ((RecyclerAdapter) target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onLevel(int level) {
        return;
    }
}
