package unnamed;

/**
 * The drawable that owns a ResourceStateBase.
 */
public interface StateOwner {
}
