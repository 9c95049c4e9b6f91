package unnamed;

/** The surface a renderer draws into, and the owner of its textures. */
public class RenderSurface {
    public volatile boolean released;
    public boolean scheduled;
    public DelayedOwner owner;
}
