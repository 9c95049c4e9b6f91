package unnamed;

/** A saved profile entry: its flags and the full info loaded for it (null until loaded). */
public class UserRecord {
    public int flags;
    public UserFull response;
}
