package unnamed;

/** An account row of a popup: the account number it stands for. */
public class AccountItem {
    public final int account;

    public AccountItem(int account) {
        this.account = account;
    }
}
