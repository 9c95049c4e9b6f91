package unnamed;

/**
 * Forwards every animation value to the target panel. Mode 0 applies it as the primary value and
 * any other mode as the secondary value. The velocity argument is not used.
 */
public final class FloatApplyCallback implements FloatValueListener {
    public final int mode;
    public final AnimatedPanel target;

    public FloatApplyCallback(AnimatedPanel target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onUpdate(FloatAnimation animation, float value, float velocity) {
        int mode = this.mode;
        AnimatedPanel target = this.target;

        switch (mode) {
            case 0:
                AnimatedPanel.applyPrimaryValue(target, value);
                return;

            default:
                AnimatedPanel.applySecondaryValue(target, value);
                return;
        }
    }
}
