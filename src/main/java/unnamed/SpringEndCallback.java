/*
 * Told when a SpringMotion ends, with whether it was cancelled and its last value and velocity.
 */
package unnamed;

public interface SpringEndCallback {
    void onAnimationEnd(SpringMotion animation, boolean canceled, float value, float velocity);
}
