package unnamed;

/**
 * Completion source of a location-settings check: the service's Status, or an ApiException.
 */
public final class LocationSettingsResult extends PendingTask implements ResultSource {}
