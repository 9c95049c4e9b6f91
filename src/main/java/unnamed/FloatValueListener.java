/*
 * Called on every FloatAnimation step with the current value and velocity.
 */
package unnamed;

public interface FloatValueListener {
    void onUpdate(FloatAnimation animation, float value, float velocity);
}
