package unnamed;

/** What a failed request reports beside its exception. */
public class ErrorDetails {
    public final String text;

    public ErrorDetails(String text) {
        this.text = text;
    }
}
