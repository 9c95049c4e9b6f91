package unnamed;

/**
 * How the logged operation ended.
 */
public enum EventStatus {
    NO_ERROR,
    ERROR
}
