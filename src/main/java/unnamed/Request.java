package unnamed;

/** A request whose position is asked for. */
public class Request {
}
