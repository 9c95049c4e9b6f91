package unnamed;

/**
 * A library's name and version, as the user agent names it.
 */
public final class RowData {
    public final String name;
    public final String version;

    public RowData(String name, String version) {
        this.name = name;
        this.version = version;
    }
}
