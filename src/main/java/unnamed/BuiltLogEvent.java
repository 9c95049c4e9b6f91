package unnamed;

/** One log event as built. */
public final class BuiltLogEvent extends LogEvent {
}
