package unnamed;

/**
 * Questions about a user.
 */
public class UserHelper {
    /** Whether the user is the signed-in user of the selected account. */
    public static boolean isSelf(Object user) {
        return user instanceof ChatFull && ((ChatFull) user).id == UserConfig.getInstance(UserConfig.selectedAccount).clientUserId;
    }
}
