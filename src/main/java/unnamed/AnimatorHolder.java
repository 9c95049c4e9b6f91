package unnamed;

/**
 * Points a reveal animation at the view whose queued reveals it starts.
 */
public final class AnimatorHolder {
    public final AnimationQueues outer;

    public AnimatorHolder(AnimationQueues outer) {
        this.outer = outer;
    }
}
