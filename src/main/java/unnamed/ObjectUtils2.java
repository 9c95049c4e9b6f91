package unnamed;

import java.util.Objects;

public final class ObjectUtils2 {
    private ObjectUtils2() {}

    /** True when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
