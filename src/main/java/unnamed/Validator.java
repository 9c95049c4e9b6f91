package unnamed;

public final class Validator {
    private Validator() {}

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
