package unnamed;

/** Loading of the installed asset packs. */
public class PackLoad {
    public Object taskProvider;
    public Cache cache;
    public Object executorProvider;
}
