package unnamed;

import java.util.ArrayList;

/**
 * A preset whose weight is saved on its own; a preset's index in values names its setting.
 */
public final class WeightPreset {
    public static final ArrayList<WeightPreset> values = new ArrayList<>();

    private final float defaultWeight;

    public WeightPreset(float defaultWeight) {
        this.defaultWeight = defaultWeight;
        values.add(this);
    }

    public float getDefaultWeight() {
        return defaultWeight;
    }
}
