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
        if (!(object instanceof mg1)) {
            return "";
        }
        mg1 named = (mg1) object;
        return named.b_3 == null || named.b_3.isEmpty() ? named.a_5 : named.a_5 + " " + named.b_3;
    }
}
