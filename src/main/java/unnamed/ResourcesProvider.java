package unnamed;

/**
 * Gives a view colours other than the theme's; null means the theme's.
 */
public interface ResourcesProvider {
}
