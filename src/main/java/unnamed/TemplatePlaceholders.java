package unnamed;

import java.util.regex.Pattern;

public abstract class TemplatePlaceholders {

    /**
     * Not a compile-time constant, so reading ZERO runs the static block below.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
        // Compiled at class load; the result is not kept.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
