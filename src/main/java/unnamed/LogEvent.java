package unnamed;

/** One log event. */
public class LogEvent {
}
