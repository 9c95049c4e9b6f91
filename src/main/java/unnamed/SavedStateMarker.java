package unnamed;

/**
 * Marker of the saved-state base type; it has no members.
 */
public interface SavedStateMarker {}
