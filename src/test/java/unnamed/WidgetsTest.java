package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHost;
import org.telegram.ui.PanelHostActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest extends ScreenTest {

    private View host(View view) {
        open(new BaseFragment() {
            @Override
            public View createView(Context context) {
                return view;
            }
        });
        return view;
    }

    private void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void clickHostChoosesTheSelectedOption() {
        ArrayList<String> chosen = new ArrayList<>();
        ClickHost screen = open(new ClickHost(new String[]{"Red", "Green"}, chosen::add));
        assertFalse(screen.actionButton.isEnabled());
        find(screen.getFragmentView(), "Red").performClick();
        find(screen.getFragmentView(), "Green").performClick();
        screen.actionButton.performClick();
        assertEquals(Arrays.asList("Green"), chosen);
        assertFalse(isOpen(screen));
    }

    @Test
    public void actionControllerTogglesOnlyAfterConfirming() {
        ActionController screen = open(new ActionController(new String[]{"Sync"}, new boolean[]{false}));
        screen.rows[0].performClick();
        assertEquals("Turn on Sync?", shadowOf(latestAlert()).getMessage().toString());
        assertFalse(screen.enabled[0]);
        confirmAlert();
        assertTrue(screen.enabled[0]);
        assertTrue(screen.rows[0].isChecked());
    }

    @Test
    public void overlayTakesTouchesWhileBusy() {
        OverlayHost screen = open(new OverlayHost());
        int[] clicks = new int[1];
        Button button = new Button(activity);
        button.setOnClickListener(v -> clicks[0]++);
        screen.contentView.addView(button, new FrameLayout.LayoutParams(300, 120));
        screen.setBusy(true);
        idle();
        tap(button);
        assertEquals(0, clicks[0]);
        screen.setBusy(false);
        idle();
        tap(button);
        assertEquals(1, clicks[0]);
    }

    @Test
    public void layoutHostDividerFollowsTheLaidOutContent() {
        LayoutHost card = (LayoutHost) host(new LayoutHost(activity, null));
        card.textView.setText("one");
        idle();
        float oneLine = card.dividerView.getTranslationY();
        assertEquals(card.contentView.getBottom(), oneLine, 0);
        card.textView.setText("one\ntwo\nthree");
        idle();
        assertTrue(card.dividerView.getTranslationY() > oneLine);
    }

    @Test
    public void layoutContainerSetsColumnsOnFirstLayoutAndThenShowsWaitingItems() {
        LayoutContainer grid = new LayoutContainer(activity);
        grid.setItems(new ArrayList<>(Arrays.asList("a", "b", "c")));
        host(grid);
        idle();
        assertEquals(grid.getWidth() / AndroidUtilities.dp(96), grid.columns);
        assertEquals(3, grid.gridView.getAdapter().getCount());
    }

    @Test
    public void panelDismissLetsTheHostShowItAgain() {
        PanelHostActivity screen = open(new PanelHostActivity());
        screen.showButton.performClick();
        assertFalse(screen.showButton.isEnabled());
        assertTrue(screen.panel.isShowing());
        screen.panel.dismiss();
        assertTrue(screen.showButton.isEnabled());
    }

    @Test
    public void popupTellsItsOwnerWhenClosedAndOwnerRefreshesOnlyWhenAsked() {
        PopupOwner screen = open(new PopupOwner(5));
        tapMenu(screen, "More");
        assertTrue(screen.isPopupShowing());
        screen.popupWindow.dismiss();
        assertFalse(screen.isPopupShowing());
        assertNull(screen.popupWindow);
        assertEquals("Unread: 5", screen.counterView.getText().toString());

        tapMenu(screen, "More");
        View button = find(screen.popupWindow.getContentView(), "Mark all as read");
        button.performClick();
        assertFalse(screen.isPopupShowing());
        assertEquals("Unread: 0", screen.counterView.getText().toString());
    }

    @Test
    public void closingTheSessionBarEndsOnlyADisconnectedEmptySession() {
        SessionManager screen = open(new SessionManager());
        screen.sessionView.setCount(2);
        screen.sessionView.setConnected(false);
        screen.sessionView.closeButton.performClick();
        assertTrue(SessionManager.getController(screen).active);
        screen.sessionView.setCount(0);
        screen.sessionView.closeButton.performClick();
        assertFalse(SessionManager.getController(screen).active);
        assertEquals(View.GONE, screen.sessionView.getVisibility());
        assertEquals("Session ended", screen.statusView.getText().toString());
    }
}
