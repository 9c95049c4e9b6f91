package unnamed;

/** Reads the configuration a request asks for. */
public interface Reporter {
    Object getConfig(ConfigRequest request);
}
