package unnamed;

/**
 * The model a logged event is about.
 */
public final class ModelDetails {
    public final String name;

    public ModelDetails(String name) {
        this.name = name;
    }
}
