package unnamed;

/** A screen whose clicks ClickHandler dispatches with its two-argument order. */
public interface ClickOwner {
}
