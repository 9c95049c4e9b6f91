/*
 * Abstract base implementing SavedStateMarker, adding no members of its own.
 */
package unnamed;

public abstract class AbstractSavedState implements SavedStateMarker {}
