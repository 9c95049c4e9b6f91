/*
 * A plain holder of public mutable fields: a user, name, phone and email strings, two flags, two
 * ints and four lists, each created with capacity 4.
 */
package unnamed;

import java.util.ArrayList;

//noinspection all
public final class ComposeState
{
    public User user;
    public String firstName;
    public String lastName;
    public final ArrayList tags = new ArrayList<>(4);
    public final ArrayList notes = new ArrayList<>(4);
    public final ArrayList photos = new ArrayList<>(4);
    public final ArrayList links = new ArrayList<>(4);
    public boolean pending;
    public int type;
    public int index;
    public String phone;
    public String email;
    public boolean verified;
}
