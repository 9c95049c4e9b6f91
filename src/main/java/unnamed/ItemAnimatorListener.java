package unnamed;

/** Told by an ItemAnimator when a row's animation is over (see ItemAnimator.removeAnimatedView). */
public interface ItemAnimatorListener {
}
