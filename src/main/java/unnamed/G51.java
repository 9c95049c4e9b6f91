package unnamed;

/**
 * Playback settings: J is set when the playlist plays in reverse order.
 */
public class G51 {
    public static boolean J;
}
