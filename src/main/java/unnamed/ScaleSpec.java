/*
 * Holds a ScaleConfig together with a float scale, both fixed at construction.
 */
package unnamed;

public final class ScaleSpec {
    public final ScaleConfig config;
    public final float scale;

    public ScaleSpec(ScaleConfig config, float scale) {
        this.config = config;
        this.scale = scale;
    }
}
