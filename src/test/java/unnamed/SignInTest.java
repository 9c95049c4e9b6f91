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
        config.clientUserId = 0;
        config.loadConfig();
        LaunchActivity next = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(next.actionBarLayout.getLastFragment() instanceof DialogsScreen);
    }

    @Test
    public void wrongCodeShowsErrorAndStays() {
        SignInScreen screen = typeSignIn("+1 555 0100", "1");
        waitFor(() -> screen.errorView.length() > 0);
        assertEquals("Invalid code", screen.errorView.getText().toString());
        assertTrue(activity.actionBarLayout.getLastFragment() instanceof SignInScreen);
        assertEquals(0, UserConfig.getInstance(0).clientUserId);

        screen.phoneField.setText("12");
        screen.phoneCodeHash = null;
        screen.nextButton.performClick();
        waitFor(() -> screen.errorView.getText().toString().equals("PHONE_NUMBER_INVALID"));
    }
}
