/*
 * Drives phone sign-in against the test server from NetTestBase. The success test expects the
 * server's user id, one fragment on the stack and the seeded updates state cleared, then rebuilds
 * the launch activity to show the session survives. The failure test expects error text, no
 * navigation and no stored user id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.SignInScreen;

public class SignInTest extends NetTestBase {

    @Test
    public void signInWithCodeOpensChatsStartsSyncOverAndStaysSignedIn() {
        MessagesController.getPreferences(0).edit().putString("updatesState", "1700000000").commit();
        long userId = signIn("+1 555 0100");
        assertEquals(server.userIdOfAccount(0), userId);
        assertEquals(1, activity.actionBarLayout.fragmentsStack.size());
        assertNull(MessagesController.getPreferences(0).getString("updatesState", null));

        UserConfig config = UserConfig.getInstance(0);
        // Clearing the in-memory id first means loadConfig must restore it from saved preferences
        // before the new activity can open the chats list.
        config.clientUserId = 0;
        config.loadConfig();
        LaunchActivity next = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(next.actionBarLayout.getLastFragment() instanceof DialogsScreen);
    }

    @Test
    public void wrongPhoneOrCodeShowsErrorAndStays() {
        SignInScreen screen = (SignInScreen) top();
        screen.phoneField.setText("12");
        tap("Next");
        // The phone error appears as the raw server error name, while a wrong code shows readable
        // text.
        waitFor(() -> "PHONE_NUMBER_INVALID".contentEquals(screen.errorView.getText()));

        typeSignIn("+1 555 0100", "1");
        waitFor(() -> "Invalid code".contentEquals(screen.errorView.getText()));
        assertTrue(top() instanceof SignInScreen);
        assertEquals(0, UserConfig.getInstance(0).clientUserId);
    }
}
