package unnamed;

/** An event being sent: its type, and whether its callback ran. */
public class EventInfo {
    public int type;
    public boolean delivered;
}
