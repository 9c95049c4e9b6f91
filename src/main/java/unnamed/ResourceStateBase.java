package unnamed;

import android.content.res.Resources;

/**
 * The shared state of a drawable with several children: a copied state starts with a copy of the
 * children of the state it was made from.
 */
public abstract class ResourceStateBase {
    public final StateOwner owner;
    public final Resources resources;
    public Object[] items;

    public ResourceStateBase(ResourceStateBase oldState, StateOwner owner, Resources resources) {
        this.owner = owner;
        this.resources = resources;
        this.items = oldState != null ? oldState.items.clone() : new Object[10];
    }
}
