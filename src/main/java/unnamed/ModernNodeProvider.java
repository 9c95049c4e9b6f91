package unnamed;

/**
 * The node provider used from API 26, where the framework may also ask for extra node data; the
 * holder gives none, so it keeps the framework's default.
 */
public final class ModernNodeProvider extends LegacyNodeProvider {
    public ModernNodeProvider(MultiTypeHolder holder) {
        super(holder);
    }
}
