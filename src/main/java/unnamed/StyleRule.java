package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The properties of a CSS declaration list such as "fill:#ff0000; stroke-width:2". */
public final class StyleRule {
    public final Map<String, String> properties = new HashMap<>();

    public StyleRule(String style) {
        for (String declaration : style.split(";")) {
            int colon = declaration.indexOf(':');
            if (colon > 0) {
                properties.put(declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
            }
        }
    }
}
