package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.telegram.ui.GroupCallMembersScreen;

public class NetChatsCallTest extends NetTestBase {

    /** Starts a call of 30 members in Ann's channel Club, signs in as Ann and opens its members; gives the channel. */
    private long openCall() {
        long channel = server.createChannel("Club", server.registerUser("+1 555 0100", "Ann", "Lee"));
        for (int i = 0; i < 30; i++) {
            server.joinGroupCall(channel, server.registerUser("+1 555 02" + (10 + i), "Member" + i, ""));
        }
        signIn("+1 555 0100");
        GroupCallMembersScreen screen = tapThrough("Club", "More", "Voice chat members");
        waitFor(() -> !screen.call.loadingMembers && screen.listView.getChildCount() > 0);
        return channel;
    }

    /** Drags the list up (dy > 0) or down by dy pixels and lets it go. */
    private static void drag(View list, int dy) {
        long now = SystemClock.uptimeMillis();
        int y = dy > 0 ? list.getHeight() - 10 : 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 100, y - dy / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_MOVE, 100, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_MOVE, 100, y - dy, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 900, MotionEvent.ACTION_UP, 100, y - dy, 0));
        settle();
    }

    /** Drags the list up, a screen at a time, until the condition holds. */
    private static void dragUpUntil(View list, BooleanSupplier condition) {
        for (int i = 0; i < 9 && !condition.getAsBoolean(); i++) {
            drag(list, list.getHeight() - 40);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void scrollingNearTheEndLoadsTheNextMembers() {
        openCall();
        GroupCallMembersScreen screen = (GroupCallMembersScreen) top();
        assertEquals(20, screen.call.participants.size());
        assertFalse(screen.call.membersEndReached);
        assertNotNull(findText(screen.listView, "Member0"));
        // Stopping with the first row below the list's top padding snaps it up to the top.
        assertTrue(screen.listView.getChildAt(0).getTop() > 0);
        drag(screen.listView, -100);
        waitFor(() -> screen.listView.getChildAt(0).getTop() <= 0);
        dragUpUntil(screen.listView, () -> screen.call.membersEndReached);
        assertEquals(30, screen.call.participants.size());
        assertEquals("Member29", screen.call.participants.get(29).first_name);
        assertNull(screen.call.error);
        assertNotNull(findText(screen.getActionBar(), "30 members"));
    }

    @Test
    public void loadErrorShowsInTooltipAndDraggingHidesHints() {
        long channel = openCall();
        GroupCallMembersScreen screen = (GroupCallMembersScreen) top();
        waitFor(() -> screen.hintView.getVisibility() == View.VISIBLE);
        server.endGroupCall(channel);
        dragUpUntil(screen.listView, () -> screen.call.error != null);
        assertEquals("GROUPCALL_INVALID", screen.tooltip.getText().toString());
        assertEquals(View.VISIBLE, screen.tooltip.getVisibility());

        // Dragging back up, once away from the end, hides the tooltip.
        drag(screen.listView, 40 - screen.listView.getHeight());
        drag(screen.listView, 40 - screen.listView.getHeight());
        waitFor(() -> screen.tooltip.getVisibility() == View.GONE && screen.hintView.getVisibility() == View.GONE);
    }
}
