package unnamed;

/** Whether a name can be a font or pack name: letters, digits, '_' and '-', nothing else. */
public final class FontChecks {
    private FontChecks() {
    }

    public static boolean isValidName(String name) {
        return name != null && name.matches("[A-Za-z0-9_-]+");
    }
}
