package unnamed;

/** String joining helpers. */
public final class NullChecks {
    private NullChecks() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
