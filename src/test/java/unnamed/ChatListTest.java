package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.ProfileActivity;

public class ChatListTest extends NetTestBase {

    @Test
    public void chatsAreListedAndOpenWithTheirMessages() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long hikers = server.createChannel("Hikers", bob);
        server.setParticipant(hikers, me, MessagingServer.MEMBER);
        server.postMessage(bob, me, "Hi there");
        server.postMessage(bob, -hikers, "Trail at 9");
        signIn("+1 555 0100");
        DialogsScreen list = (DialogsScreen) top();
        waitFor(() -> list.listView.getCount() == 2);
        assertEquals("Hikers", list.listView.getItemAtPosition(0));
        assertEquals(View.GONE, list.emptyView.getVisibility());

        ChatActivity chat = tapThrough("Bob Stone");
        waitFor(() -> chat.adapter.getCount() == 1);
        assertEquals("Hi there", chat.adapter.getItem(0));
        tap("Back");
        ChatActivity channel = tapThrough("Hikers");
        waitFor(() -> channel.adapter.getCount() == 1);
        assertEquals("Trail at 9", channel.adapter.getItem(0));
        assertTrue(tapThrough("More", "Info") instanceof ProfileActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void memberAvatarShowsItsPlaceholder() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        server.setParticipant(server.createChannel("Club", me), server.registerUser("+1 555 0199", "Bob", "Stone"), MessagingServer.MEMBER);
        signIn("+1 555 0100");
        MembersActivity members = tapThrough("Club", "More", "Members");
        members.searchField.setText("Bo");
        waitFor(() -> members.listView.getChildCount() == 1);
        View avatar = ((ContactCell) members.listView.getChildAt(0)).avatarImage;
        Bitmap bitmap = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(bitmap));
        assertEquals(0xffffffff, bitmap.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2));
        assertEquals(Theme.getColor("avatar_backgroundBlue"), bitmap.getPixel(avatar.getWidth() / 2, 1));
    }
}
