package unnamed;

/**
 * A user of the protocol: first name (a_5), last name (b_3), and whether it is the
 * signed-in user (self) or one of its contacts (contact).
 */
public class mg1 extends ContactInfo {
    public String a_5;
    public String b_3;
    public boolean self;
    public boolean contact;
}
