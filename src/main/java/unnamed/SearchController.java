package unnamed;

/** A controller that drives a search; it is never empty. */
public interface SearchController {
}
