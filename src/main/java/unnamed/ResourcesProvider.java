package unnamed;

/**
 * Gives a view the colours of its own theme in place of the app theme's.
 */
public interface ResourcesProvider {
    int getColor(String key);
}
