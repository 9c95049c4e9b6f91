/*
 * Covers two click handlers: importing a settings backup sent as a chat file, and switching
 * accounts from the Accounts popup. The backup test reads the imported values back from the
 * preferences, checks the toasts, and confirms that a second import of the same file changes
 * nothing. The account test adds a second account, switches between the two and then simulates a
 * process restart to show that the picked account survives. The account index is static, so the
 * @After method puts it back for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import it.owlgram.android.OwlConfig;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest extends ScreenTest {

    @Test
    public void settingsBackupInAChatIsImportedAndTheSameBackupChangesNothing() throws Exception {
        // A backup that sets three keys; the toast below must count three changes.
        byte[] backup = "{\"dcStyleType\":2,\"translationTarget\":\"de\",\"betaUpdates\":true}".getBytes(StandardCharsets.UTF_8);
        ChatMediaTest.chatWithFiles(this, new String[]{"My settings"}, new byte[][]{backup});
        tapThrough("My settings", "View", "Import");
        assertEquals(2, OwlConfig.getPreferences().getInt("dcStyleType", 0));
        assertEquals("de", OwlConfig.getPreferences().getString("translationTarget", null));
        assertTrue(OwlConfig.getPreferences().getBoolean("betaUpdates", false));
        assertTrue(ShadowToast.showedToast("3 settings changed"));
        assertTrue(ShadowToast.showedToast("Settings imported"));
        tapThrough("My settings", "View", "Import");
        // After the first import the file matches the stored preferences, so the same path reports
        // that nothing differs.
        assertTrue(ShadowToast.showedToast("The backup holds the settings you already have"));
    }

    @After
    public void firstAccount() {
        // Resets the static account index, which the switching test moves to 1, so that the next
        // test starts on the first account.
        UserConfig.selectedAccount = 0;
    }

    @Test
    public void accountsPopupSwitchesToTheChatListOfThePickedAccount() {
        long ann = server.registerUser("+1 555 0100", "Ann", "Lee");
        server.registerUser("+1 555 0101", "Bob", "Stone");
        server.postMessage(server.registerUser("+1 555 0102", "Carl", "Diaz"), ann, "Hi Ann");
        signIn("+1 555 0100");
        tapThrough("Accounts", "Add account");
        // Picking Add account must close the popup before the second sign-in starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        signIn("+1 555 0101");
        // The new account takes slot 1, and its chat list lacks Carl, whose message only Ann got.
        assertEquals(1, UserConfig.selectedAccount);
        assertNull(findText(top().getFragmentView(), "Carl Diaz"));
        tapThrough("Accounts", "Ann Lee");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> findText(top().getFragmentView(), "Carl Diaz") != null);
        // Switching back to Ann shows her chat list as the only fragment instead of stacking it
        // over Bob's.
        assertEquals(1, activity.actionBarLayout.fragmentsStack.size());

        tapThrough("Accounts", "Bob Stone");
        // A new process: the static account choice starts over, the application starts again.
        UserConfig.selectedAccount = 0;
        activity.getApplication().onCreate();
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // After a fresh application and activity, slot 1 is back although the static value was set
        // to 0, so the choice of Bob was stored outside memory.
        assertEquals(1, UserConfig.selectedAccount);
        assertNull(findText(top().getFragmentView(), "Carl Diaz"));
    }
}
