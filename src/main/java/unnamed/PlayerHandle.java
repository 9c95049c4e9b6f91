package unnamed;

/** The player a component is attached to. */
public class PlayerHandle {
    public MediaInfo mediaInfo;
}
