package unnamed;

/**
 * The full profile of a user, as loaded when its profile opens.
 */
public class UserFull extends TLResponse {
    public long id;
    public String about;
}
