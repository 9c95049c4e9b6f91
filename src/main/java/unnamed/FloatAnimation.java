package unnamed;

import android.animation.TimeAnimator;

import java.util.ArrayList;

/**
 * A value pulled by a damped spring towards its final position, stepped on each animation frame.
 * Update listeners get every step; the animation ends when value and velocity settle.
 */
public class FloatAnimation {
    public float value;
    public float velocity;
    public float finalPosition;
    public float stiffness = 1500f;
    public float dampingRatio = 0.75f;
    private final ArrayList<FloatValueListener> updateListeners = new ArrayList<>();
    private TimeAnimator pulse;

    public FloatAnimation(float value) {
        this.value = value;
    }

    public FloatAnimation addUpdateListener(FloatValueListener listener) {
        updateListeners.add(listener);
        return this;
    }

    public boolean isRunning() {
        return pulse != null;
    }

    public void animateToFinalPosition(float position) {
        finalPosition = position;
        if (pulse == null) {
            pulse = new TimeAnimator();
            pulse.setTimeListener((animation, totalTime, deltaTime) -> step(deltaTime));
            pulse.start();
        }
    }

    public void cancel() {
        if (pulse != null) {
            end(true);
        }
    }

    private void step(long deltaTime) {
        float damping = 2 * dampingRatio * (float) Math.sqrt(stiffness);
        // Small fixed steps keep the spring stable whatever the frame time.
        for (long t = Math.min(deltaTime, 100); t > 0; t -= 4) {
            float dt = Math.min(t, 4) / 1000f;
            velocity += (stiffness * (finalPosition - value) - damping * velocity) * dt;
            value += velocity * dt;
        }
        boolean settled = Math.abs(finalPosition - value) < 0.002f && Math.abs(velocity) < 0.1f;
        if (settled) {
            value = finalPosition;
            velocity = 0;
        }
        for (FloatValueListener listener : new ArrayList<>(updateListeners)) {
            listener.onUpdate(this, value, velocity);
        }
        if (settled && pulse != null) {
            end(false);
        }
    }

    void end(boolean canceled) {
        pulse.end();
        pulse = null;
    }
}
