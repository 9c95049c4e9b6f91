package unnamed;

/**
 * The answer of an update check: the newer release (version, download link, release notes), or
 * nothing set when there is none.
 */
public class UpdateResult {
    public int version;
    public String fileLink;
    public String notes;
}
