package unnamed;

/**
 * An event that an EventSink hands to its listeners.
 */
public class EventData {}
