package unnamed;

public final class Checks {
    private Checks() {}

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("A provider returned null");
        }
        return value;
    }
}
