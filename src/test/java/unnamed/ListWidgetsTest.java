/*
 * Checks the Recent hashtags list, filled from hashtags typed into a member search, by dispatching
 * raw touch events to its RecyclerView. A long press and drag reorders rows, a short swipe springs
 * back, and a full swipe removes a row after its exit animation. Helpers either advance the main
 * looper by a set time or idle it after each event, and read row texts in on-screen order.
 * Reopening the screen at the end checks that the new order and the removal were kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListWidgetsTest extends ScreenTest {

    private static void run(long ms) {
        // Advances the main looper clock by ms, running the animation frames and delayed posts
        // that fall due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts of the rows the list lays out, top to bottom. */
    private static ArrayList<String> rows(RecyclerView list) {
        ArrayList<ItemViewHolder> holders = list.shownHolders();
        // Holders are sorted by their view's top, so the texts follow screen position, not holder
        // order.
        holders.sort((a, b) -> a.itemView.getTop() - b.itemView.getTop());
        ArrayList<String> texts = new ArrayList<>();
        for (ItemViewHolder holder : holders) {
            texts.add(((TextView) holder.itemView).getText().toString());
        }
        return texts;
    }

    /** Types #cc, #bb, #aa and the too-short #a in a member search, then opens Recent hashtags. */
    private ListScreen hashtags() {
        server.createChannel("Club", server.registerUser("+1 555 0100", "Ann", "Lee"));
        signIn("+1 555 0100");
        MembersActivity members = tapThrough("Club", "More", "Members");
        members.searchField.setText("#cc #bb #aa #a");
        tap("Back");
        settle();
        ListScreen screen = tapThrough("Back", "More", "Settings", "Recent hashtags");
        // Only #aa, #bb and #cc are saved, so three items means the list has loaded.
        waitFor(() -> screen.adapter.items.size() == 3);
        return screen;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Down time and event time are the same. The looper is idled after each event so the
        // list's reaction runs before the next one.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        idle();
    }

    @Test
    public void savedHashtagsAreListedDraggedToReorderAndSwipedAway() {
        ListScreen screen = hashtags();
        RecyclerView list = ListScreen.getListView(screen);
        assertEquals(Arrays.asList("#aa", "#bb", "#cc"), rows(list));
        View first = list.getChildAt(0);
        // All rows are taken to share the first row's height, so height * 1.5 and height * 2.5
        // land in the middle of the second and third rows.
        int height = first.getHeight();
        touch(list, MotionEvent.ACTION_DOWN, 10, height / 2f);
        // Holding past the long-press timeout starts a drag of the first row. While dragging,
        // child 0 is drawn last, above the others.
        run(ViewConfiguration.getLongPressTimeout() + 50);
        assertEquals(Arrays.asList(1, 2, 0), Arrays.asList(list.getChildDrawingOrder(3, 0), list.getChildDrawingOrder(3, 1), list.getChildDrawingOrder(3, 2)));
        // Moving to the middle of the second row swaps the adapter items at once, before the
        // finger lifts.
        touch(list, MotionEvent.ACTION_MOVE, 10, height * 1.5f);
        assertEquals(Arrays.asList("#bb", "#aa", "#cc"), screen.adapter.items);
        touch(list, MotionEvent.ACTION_UP, 10, height * 1.5f);
        // After release, a second of looper time lets the drop settle: translation, elevation and
        // drawing order are back to normal.
        run(1000);
        assertEquals(Arrays.asList("#bb", "#aa", "#cc"), rows(list));
        assertEquals(0f, first.getTranslationY(), 0);
        assertEquals(0f, first.getElevation(), 0);
        assertEquals(0, list.getChildDrawingOrder(3, 0));

        int width = list.getWidth();
        // A swipe from near the right edge to 70% of the width moves the third row left by about
        // 30%. That is not enough to remove it, so it stays and slides back to 0.
        touch(list, MotionEvent.ACTION_DOWN, width - 10, height * 2.5f);
        touch(list, MotionEvent.ACTION_MOVE, width * 0.7f, height * 2.5f);
        touch(list, MotionEvent.ACTION_UP, width * 0.7f, height * 2.5f);
        run(1000);
        assertEquals(Arrays.asList("#bb", "#aa", "#cc"), screen.adapter.items);
        assertEquals(0f, list.getChildAt(2).getTranslationX(), 0);

        // This swipe crosses almost the whole width, which removes the row.
        touch(list, MotionEvent.ACTION_DOWN, width - 10, height * 2.5f);
        touch(list, MotionEvent.ACTION_MOVE, 10, height * 2.5f);
        long now = SystemClock.uptimeMillis();
        // Unlike touch, this lift is dispatched without idling. The looper can then be stepped one
        // task at a time and stopped as soon as the adapter drops to two items.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, height * 2.5f, 0));
        while (screen.adapter.items.size() > 2) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The removed row stays while it animates out.
        assertEquals(3, list.getChildCount());
        run(1000);
        assertEquals(Arrays.asList("#bb", "#aa"), screen.adapter.items);
        assertEquals(Arrays.asList("#bb", "#aa"), rows(list));
        assertEquals(2, list.getChildCount());
        // The row now at position 1 is fully opaque once the removal animation has run.
        assertEquals(1f, list.getChildAt(1).getAlpha(), 0);
        tapBack(screen);
        settle();
        // Reopening reads the list again, showing that both the reorder and the removal were
        // stored.
        ListScreen again = tapThrough("Recent hashtags");
        assertEquals(Arrays.asList("#bb", "#aa"), again.adapter.items);
    }
}
