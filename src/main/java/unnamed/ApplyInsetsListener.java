package unnamed;

/**
 * What InsetsCompat.setOnApplyInsetsListener takes: every such listener is an
 * ApplyInsetsHandler.
 */
public interface ApplyInsetsListener {
}
