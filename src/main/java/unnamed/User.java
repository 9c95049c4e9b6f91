package unnamed;

/**
 * A user of the protocol: first and last name, and whether it is the signed-in user (self) or
 * one of its contacts (contact).
 */
public class User extends ContactInfo {
    public String first_name;
    public String last_name;
    public boolean self;
    public boolean contact;
}
