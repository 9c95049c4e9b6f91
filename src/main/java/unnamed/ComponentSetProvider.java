package unnamed;

import java.util.Set;

public final class ComponentSetProvider implements Provider2 {
    public static final ComponentSetProvider INSTANCE = new ComponentSetProvider();
    
    @Override
    public final Object provide(Container2 container) {
        // Each call wraps all DataWrapper entries from the container in a new ComponentSet.
        Set components = container.getAll(DataWrapper.class);
        return new ComponentSet(components);
    }
}
