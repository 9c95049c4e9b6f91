package unnamed;

/**
 * One bar of an AnimatedItemsView, with the value it shows now.
 */
public final class AnimatedItem {
    public float animatedValue;
}
