package unnamed;

/** Names one API that a ClientManager connects to. */
public class ApiDescriptor {
}
