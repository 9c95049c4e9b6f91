package unnamed;

/** Null checks and string joining helpers. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
