package unnamed;

/** The signed-in user's id as the preference keys use it. */
public final class PrefKeys {
    public static long userId;

    private PrefKeys() {
    }
}
