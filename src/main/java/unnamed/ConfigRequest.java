package unnamed;

/** A request for a configuration value. */
public class ConfigRequest {
}
