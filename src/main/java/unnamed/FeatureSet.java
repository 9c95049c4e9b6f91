package unnamed;

/** The optional features that a connected service offers. */
public final class FeatureSet {
    public final ServiceFeature[] features;

    public FeatureSet(ServiceFeature[] features) {
        this.features = features;
    }
}
