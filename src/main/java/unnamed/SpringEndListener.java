package unnamed;

public final class SpringEndListener implements SpringEndCallback {
    public final int kind;
    public final SpringOwner owner;
    public final SpringMotion springAnimation;

    public SpringEndListener(SpringOwner SpringOwner, SpringMotion springAnimation, int kind) {
        this.kind = kind;
        this.owner = SpringOwner;
        this.springAnimation = springAnimation;
    }

    @Override
    public final void onAnimationEnd(SpringMotion springAnimation, boolean animationCanceled, float value, float velocity) {
        int kind = this.kind;
        SpringMotion springAnimation2 = this.springAnimation;
        SpringOwner SpringOwner = this.owner;
        switch (kind) {
            case 0:
                if (!animationCanceled) {
                    SpringOwner.springAnimations.remove(springAnimation2);
                    springAnimation.cancel();
                    return;
                } else {
                    SpringOwner.getClass();
                    return;
                }
            default:
                if (!animationCanceled) {
                    SpringOwner.springAnimations.remove(springAnimation2);
                    springAnimation.cancel();
                    return;
                } else {
                    SpringOwner.getClass();
                    return;
                }
        }
    }
}
