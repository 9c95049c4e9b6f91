package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Copies made so far in one deep copy, by identity hash of the original. */
public final class CopyContext {
    public final Map<Integer, Object> copies = new HashMap<>();
}
