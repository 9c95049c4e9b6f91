package unnamed;

/**
 * A user as the search code sees it: its id and phone (digits only, without a plus).
 */
public class ChatFull extends TLResponse implements UserFull {
    public long id;
    public String phone;
    public String about;
}
