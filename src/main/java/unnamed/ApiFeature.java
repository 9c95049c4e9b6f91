package unnamed;

/** A feature that a listener registration needs from the service. */
public final class ApiFeature {
}
