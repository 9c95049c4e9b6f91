package unnamed;

/**
 * The owner whose content a tag-5 MultiTypeHolder wraps.
 */
public class ContentOwner {
}
