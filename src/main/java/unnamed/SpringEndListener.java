/*
 * Callback for the end of a spring animation that tidies up its owner. When the animation ends
 * without being cancelled, it drops the stored animation from the owner's springAnimations
 * collection. It then cancels the animation it was called with.
 */
package unnamed;

import java.util.Objects;

public final class SpringEndListener implements SpringEndCallback {
    public final int kind;
    public final SpringOwner owner;
    public final SpringMotion springAnimation;

    public SpringEndListener(SpringOwner owner, SpringMotion springAnimation, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.springAnimation = springAnimation;
    }

    @Override
    public final void onAnimationEnd(SpringMotion springAnimation, boolean animationCanceled, float value, float velocity) {
        int kind = this.kind;
        SpringMotion springAnimation2 = this.springAnimation;
        SpringOwner owner = this.owner;
        // Both branches do the same work, so kind does not change the outcome. On a cancelled end
        // only the null check on owner runs, and the collection is left as it is.
        switch (kind) {
            case 0:
                if (!animationCanceled) {
                    owner.springAnimations.remove(springAnimation2);
                    springAnimation.cancel();
                    return;
                } else {
                    Objects.requireNonNull(owner);
                    return;
                }
            default:
                if (!animationCanceled) {
                    owner.springAnimations.remove(springAnimation2);
                    springAnimation.cancel();
                    return;
                } else {
                    Objects.requireNonNull(owner);
                    return;
                }
        }
    }
}
