package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.telegram.ui.ChatActivity;

/** Requests, storage and background tasks that the app's screens start. */
public class RequestCasesTest extends ScreenTest {

    @Test
    public void chatSearchFindsTheServersMessagesAPageAtATime() {
        String[] texts = new String[25];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = "plan " + i;
        }
        PostedRunnablesTest.signInWithChat(this, texts);
        ChatActivity chat = tapThrough("Bob Stone");
        waitFor(() -> chat.adapter.getCount() == 26);
        TextEditorHost screen = tapThrough("More", "Search");
        screen.searchField.requestFocus();
        screen.searchField.setText("PLAN");
        TextEditorHost.SnippetListView list = TextEditorHost.getListView(screen);
        waitFor(() -> list.getAdapter() == TextEditorHost.getSearchAdapter(screen));
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("plan 24", list.getAdapter().getItem(0));
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        assertEquals("plan 0", list.getAdapter().getItem(24));
    }
}
