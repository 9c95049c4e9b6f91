package unnamed;

/**
 * A value that a provider hands out, before it is wrapped.
 */
public class ProvidedValue {
}
