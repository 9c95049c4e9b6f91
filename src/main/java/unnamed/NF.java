package unnamed;

/** Null check that throws at once. */
public final class NF {
    private NF() {
    }

    public static Object j(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
