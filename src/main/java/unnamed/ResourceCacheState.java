package unnamed;

import android.content.res.Resources;

/**
 * State that keeps an int array slot for each item of {@link ResourceStateBase}.
 */
public abstract class ResourceCacheState extends ResourceStateBase {

    /**
     * One int array per item; shared with the state this one was copied from.
     */
    public int[][] arrayCache;

    /**
     * @param oldState   The state to copy from, or null for a new state.
     * @param owner      Passed on to the base state.
     * @param resources  The resources object used to access resources.
     */
    public ResourceCacheState(ResourceCacheState oldState, StateOwner owner, Resources resources) {
        super(oldState, owner, resources);

        if (oldState != null) {
            // A copied state shares the same array object, so a slot filled through either state
            // is seen by both.
            arrayCache = oldState.arrayCache;
        } else {
            // One null slot per entry of items.
            arrayCache = new int[items.length][];
        }
    }
}
