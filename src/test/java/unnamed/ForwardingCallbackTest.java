package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ForwardTargetScreen;

public class ForwardingCallbackTest extends NetTestBase {

    @Test
    public void messageIsForwardedToTheChatPickedOnTheChatList() {
        long me = signIn("+1 555 0100");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long carol = server.registerUser("+1 555 0198", "Carol", "White");
        MessageEntry entry = new MessageEntry();
        entry.message = "Hello";
        entry.dialog_id = bob;
        ForwardTargetScreen target = new ForwardTargetScreen(new MessageObject(0, entry));
        DialogsScreen dialogs = new DialogsScreen();
        dialogs.delegate = new ForwardingCallback(0, target, dialogs);
        activity.presentScreen(dialogs);
        dialogs.setSearchResults(new ArrayList<>(Arrays.asList(bob, carol)), new ArrayList<>(Arrays.asList("Bob", "Carol")));
        settle();
        ListView list = DialogsScreen.getSearchContainer(dialogs).searchListView;
        list.performItemClick(list.getChildAt(1), 1, 0);
        waitFor(() -> !server.textsOf(carol, me).isEmpty());
        assertEquals(List.of("Hello"), server.textsOf(carol, me));
        assertEquals(List.of(), server.textsOf(bob, me));
        assertFalse(activity.actionBarLayout.fragmentsStack.contains(dialogs));
    }
}
