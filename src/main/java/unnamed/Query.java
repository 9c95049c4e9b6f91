package unnamed;

/** Dispatches DRM session events to its listeners. */
public class Query {
}
