package unnamed;

import java.util.HashMap;

/** Holds the encoded results that builders made, by key. */
public class AppHost {
    public final HashMap<String, Object> cache = new HashMap<>();
}
