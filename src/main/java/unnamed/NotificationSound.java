package unnamed;

/**
 * A notification sound setting: the default, none, a local file, or a ringtone document.
 */
public abstract class NotificationSound extends TLResponse {
}
