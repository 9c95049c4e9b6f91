package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.Components.DeferredAlertView;
import org.telegram.ui.Components.DelayedPopupView;
import org.telegram.ui.Components.DismissBarView;
import org.telegram.ui.Components.HintTooltipView;
import org.telegram.ui.Components.PagedLayoutView;
import org.telegram.ui.Components.StickerPanelView;

@RunWith(RobolectricTestRunner.class)
public class ChatDispatchTest extends ScreenTest {

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void viewsShowAndHideOnTheirPostedTurn() {
        DismissBarView bar = new DismissBarView(activity);
        bar.show("Saved", 1000);
        HintTooltipView tooltip = new HintTooltipView(activity);
        activity.addContentView(tooltip, new ViewGroup.LayoutParams(-2, -2));
        tooltip.showFor("Hold to record", 1000);
        DeferredAlertView alert = new DeferredAlertView(activity);
        alert.showAlert("Slow network", 500);
        alert.cancel();
        DelayedPopupView popup = new DelayedPopupView(activity);
        popup.showAfter(500);
        pass(600);
        assertEquals(View.VISIBLE, popup.getVisibility());
        assertEquals(View.GONE, alert.getVisibility());
        assertEquals(View.VISIBLE, bar.getVisibility());
        pass(600);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.GONE, tooltip.getVisibility());

        StickerPanelView stickers = new StickerPanelView(activity);
        stickers.setStickers(Arrays.asList("A", "B"));
        PagedLayoutView pages = new PagedLayoutView(activity);
        pages.addView(new TextView(activity));
        pages.addView(new TextView(activity));
        pages.setPage(1);
        assertEquals(0, stickers.getChildCount());
        idle();
        assertEquals(2, stickers.getChildCount());
        assertEquals(View.GONE, pages.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, pages.getChildAt(1).getVisibility());
    }

    @Test
    public void tasksRetryDebounceAndHold() {
        RetryState retry = new RetryState();
        assertTrue(retry.tryAttempt(2, 1000));
        assertTrue(retry.tryAttempt(2, 1000));
        assertFalse(retry.tryAttempt(2, 1000));
        pass(1100);
        assertTrue(retry.tryAttempt(2, 1000));

        ArrayList<String> searched = new ArrayList<>();
        PendingSearch search = new PendingSearch(searched::add, 300);
        search.setQuery("ca");
        pass(200);
        search.setQuery("cat");
        pass(400);
        assertEquals(Arrays.asList("cat"), searched);

        int[] runs = new int[1];
        DelayedController hold = new DelayedController(() -> runs[0]++);
        hold.start(500);
        hold.cancel();
        hold.start(500);
        pass(600);
        assertEquals(1, runs[0]);

        CheckBox box = new CheckBox(activity);
        new CheckTask(box, () -> runs[0] == 1).post();
        idle();
        assertTrue(box.isChecked());
    }

    @Test
    public void ownNameAndPhoneShowAfterTheSpinnerAndReloadsGather() {
        server.registerUser("+1 555 0100", "Ann", "Lee");
        ReloadingScreen screen = openSettings("Name and phone");
        assertEquals(View.GONE, screen.contentView.getVisibility());
        pass(600);
        assertEquals(View.VISIBLE, screen.contentView.getVisibility());
        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertEquals("Ann Lee\n+15550100", screen.contentView.getText().toString());
        screen.requestReload();
        screen.requestReload();
        pass(400);
        assertEquals(1, screen.reloads);
    }

    @Test
    public void targetOfAnotherTypeFailsTheRun() {
        assertThrows(ClassCastException.class, () -> new DispatchRunnable2(new RetryState(), 9).run());
    }
}
