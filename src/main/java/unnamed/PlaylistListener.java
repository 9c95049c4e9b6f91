package unnamed;

/**
 * Picks the shader program and the alpha with which a Playlist is drawn.
 */
public interface PlaylistListener {
    int getProgramKey(int pass);

    float getAlpha();
}
