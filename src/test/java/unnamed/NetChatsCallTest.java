package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.telegram.ui.v4;

public class NetChatsCallTest extends NetTestBase {

    private v4 openCall(long channelId) {
        Bundle args = new Bundle();
        args.putLong("chat_id", channelId);
        v4 screen = new v4(args);
        activity.actionBarLayout.presentFragment(screen);
        return screen;
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextMembers() {
        long me = signIn("+1 555 0100");
        long channel = server.createChannel("Club", me);
        for (int i = 0; i < 30; i++) {
            server.joinGroupCall(channel, server.registerUser("+1 555 02" + (10 + i), "Member" + i, ""));
        }
        v4 screen = openCall(channel);
        waitFor(() -> screen.call.participants.size() == 20 && screen.listView.getChildCount() > 0);
        assertFalse(screen.call.membersEndReached);
        assertEquals("Member0", findText(screen.listView, "Member0").getText().toString());
        // Stopping with the first row below the list's top padding snaps it up to the top.
        assertTrue(screen.listView.getChildAt(0).getTop() > 0);
        screen.scrollListener.a(screen.listView, 0);
        waitFor(() -> screen.listView.getChildAt(0).getTop() <= 0);
        screen.listView.setSelection(19);
        waitFor(() -> screen.call.membersEndReached);
        assertEquals(30, screen.call.participants.size());
        assertEquals("Member29", screen.call.participants.get(29).a_5);
        assertNull(screen.call.error);
        assertTrue(findText(screen.getActionBar(), "30 members") != null);
    }

    @Test
    public void loadErrorShowsInTooltipAndDraggingHidesHints() {
        long me = signIn("+1 555 0100");
        long owner = server.registerUser("+1 555 0199", "Ann", "");
        long channel = server.createChannel("Club", owner);
        server.joinGroupCall(channel, owner);
        v4 screen = openCall(channel);
        waitFor(() -> !screen.call.loadingMembers);
        assertEquals("CHANNEL_INVALID", screen.call.error);

        server.setParticipant(channel, me, 0);
        server.endGroupCall(channel);
        screen.call.loadMembers(true);
        waitFor(() -> "GROUPCALL_INVALID".contentEquals(screen.tooltip.getText()));
        assertEquals(View.VISIBLE, screen.tooltip.getVisibility());
        assertEquals(View.VISIBLE, screen.hintView.getVisibility());

        screen.scrollListener.a(screen.listView, 1);
        waitFor(() -> screen.tooltip.getVisibility() == View.GONE && screen.hintView.getVisibility() == View.GONE);
    }
}
