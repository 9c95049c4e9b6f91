package unnamed;

/** A value that is saved to and rebuilt from a Bundle. */
public interface BundleStorable {
}
