package unnamed;

/**
 * A media player whose failure a playback listener is told of.
 */
public class PlayerInstance {
}
