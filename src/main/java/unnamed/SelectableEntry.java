package unnamed;

/**
 * An entry of a picker list that can be selected: a user, or an encrypted chat shown under its
 * user's name.
 */
public class SelectableEntry extends SearchResultItem {
    public final int currentAccount;
    public final EntryTypes type;
    public boolean selected;

    public SelectableEntry(Object object, int account, EntryTypes type) {
        this.user = object;
        this.currentAccount = account;
        this.type = type;
    }

    public long getUserId() {
        return type == EntryTypes.USER ? ((ChatFull) user).id : ((ChatEntity) user).user_id;
    }

    public String getTitle() {
        Object object = type == EntryTypes.USER ? user : MessagesController.getInstance(currentAccount).getUser(getUserId());
        if (!(object instanceof User)) {
            return "";
        }
        User named = (User) object;
        return named.last_name == null || named.last_name.isEmpty() ? named.first_name : named.first_name + " " + named.last_name;
    }
}
