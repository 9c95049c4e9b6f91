package unnamed;

/**
 * A slider setting whose value is stored per preset.
 */
public interface WeightDelegate {
    void setWeight(float weight);

    float getWeight();

    boolean isEnabled();

    boolean isAvailable();
}
