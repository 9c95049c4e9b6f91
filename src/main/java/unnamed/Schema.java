package unnamed;

/** The backed-up settings schema; its DB_VERSION and sync fields are not restored. */
public final class Schema {
    public static int state;

    private Schema() {
    }
}
