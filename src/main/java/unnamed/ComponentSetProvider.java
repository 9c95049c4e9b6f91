/*
 * Factory that gathers every DataWrapper the given container holds and wraps that set in a new
 * ComponentSet on each call.
 */
package unnamed;

import java.util.Set;

public final class ComponentSetProvider implements ComponentFactory {
    public static final ComponentSetProvider INSTANCE = new ComponentSetProvider();
    
    @Override
    public final Object provide(ComponentLookup container) {
        Set components = container.getAll(DataWrapper.class);
        return new ComponentSet(components);
    }
}
