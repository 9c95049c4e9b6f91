package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.WeakHashMap;

public final class CallbackDelegate implements ListChangeListener, DrawingOrderCallback, ValueHolder, ClientState, ClientStateListener {
    /**
     * The runtime type expected here depends on which interface method is called. Each method
     * casts target to its own type.
     */
    public final Object target;

    public CallbackDelegate() {
        // Weak keys let members of the set be collected once nothing else holds them.
        this.target = Collections.newSetFromMap(new WeakHashMap<>());
    }

    public CallbackDelegate(Object obj) {
        target = obj;
    }

    @Override
    public void onCallback(ConnectionStatus status, ApiDescriptor api, boolean optional) {
        return;
    }

    @Override
    public boolean isActive() {
        ClientConnection connection = ((ConnectionHolder) target).connection;
        return connection != null && connection.isConnected();
    }

    @Override
    public void notifyChange(int a, Object event, int z1) {
        ((RecyclerAdapter) target).notifyItemRangeChanged(a, event, z1);
    }

    /**
     * Drawing-order mapping: the overdraw child is drawn last and the others shift to fill its
     * slot. Example: a=5, overdraw at 1 gives b=4→1, b=1→2, b=0→0.
     */
    @Override
    public int adjustOverdrawPosition(int a, int b) {
        SwipeDragHelper helper = (SwipeDragHelper) target;
        View mOverdrawChild = helper.mOverdrawChild;
        if (mOverdrawChild == null) {
            return b;
        } else {
            int mOverdrawChildPosition = helper.mOverdrawChildPosition;
            // -1 means not yet looked up. The child index is cached on the helper after the first
            // search.
            if (mOverdrawChildPosition == -1) {
                mOverdrawChildPosition = helper.mRecyclerView.indexOfChild(mOverdrawChild);
                helper.mOverdrawChildPosition = mOverdrawChildPosition;
            }

            return b == a - 1 ? mOverdrawChildPosition : (b >= mOverdrawChildPosition ? b + 1 : b);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        return;
    }

    @Override
    public PendingCall connectOrFail(PendingCall call) {
        // This always throws, whatever call is passed.
        throw new IllegalStateException("GoogleApiClient is not connected yet.");
    }

    @Override
    public void clear() {
        final Object holder = target;

        // Every client is disconnected before the scopes are reset to an empty set.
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
    public void notifyRangeInserted(int a, int b) {
        ((RecyclerAdapter) target).notifyItemRangeInserted(a, b);
    }

    @Override
    public void startLoading() {
        final ClientManager manager = (ClientManager)target;
        // The new state is built and cleared under the lock, and waiters are signalled before
        // unlocking, so they wake to the new state.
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
    public void notifyRangeRemoved(int a, int b) {
        ((RecyclerAdapter) target).notifyItemRangeRemoved(a, b);
    }

    @Override
    public void notifyRangeChanged(int a, int b) {
        ((RecyclerAdapter) target).notifyItemMoved(a, b);
    }

    @Override
    public void onLevel(int level) {
        return;
    }
}
