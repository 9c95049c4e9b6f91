package unnamed;

/**
 * A location listener that a LocationHolder notifies.
 */
public interface ResultEvent {}
