package unnamed;

import java.util.HashMap;

/**
 * Map built from keys and values that alternate in one array.
 */
public final class ModuleMap extends HashMap<Object, Object> {

    public ModuleMap(Object[] keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put(keysAndValues[i], keysAndValues[i + 1]);
        }
    }
}
