package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.ItemListView;
import org.telegram.ui.U4;
import org.telegram.ui.V4;
import org.telegram.ui.sa;

@RunWith(RobolectricTestRunner.class)
public class PostedRunnablesTest extends ScreenTest {

    @Test
    public void timerTicksOncePerSecondAndAReplacedRunnableStops() {
        V4 timer = open(new V4());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0:02", timer.timerView.getText().toString());
        TextEditorHost cover = open(new TextEditorHost());
        tapBack(cover);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0:05", timer.timerView.getText().toString());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0:05", timer.timerView.getText().toString());
    }

    @Test
    public void screenControllerBannerFollowsPostedActions() {
        ScreenController screen = open(new ScreenController());
        screen.showBanner();
        screen.updateBanner();
        idle();
        assertEquals(View.VISIBLE, screen.bannerView.getVisibility());
        assertEquals("Updating…", screen.bannerView.getText().toString());
        screen.resetBanner();
        idle();
        assertEquals("Connecting…", screen.bannerView.getText().toString());
        screen.hideBanner();
        idle();
        assertEquals(View.GONE, screen.bannerView.getVisibility());
    }

    @Test
    public void u4ShowsLoadingThenRowsOrEmptyState() {
        U4 screen = open(new U4());
        screen.startLoading();
        idle();
        assertEquals(View.VISIBLE, screen.progressView.getVisibility());
        screen.setItems(new ArrayList<>(Arrays.asList("a", "b")));
        idle();
        assertEquals(2, screen.listView.getAdapter().getCount());
        assertEquals(View.GONE, screen.progressView.getVisibility());
        screen.setItems(new ArrayList<>());
        idle();
        assertEquals(View.VISIBLE, screen.emptyView.getVisibility());
    }

    @Test
    public void saRunsItsPostedActionsAndClosesOnAnyOther() {
        sa screen = open(new sa());
        screen.post(0);
        screen.post(2);
        screen.addLine("one");
        screen.addLine("two");
        idle();
        assertEquals(View.VISIBLE, screen.progressView.getVisibility());
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());
        assertEquals(2, screen.listView.getAdapter().getCount());
        screen.post(1);
        screen.post(3);
        idle();
        assertEquals(View.GONE, screen.progressView.getVisibility());
        assertEquals(View.GONE, screen.errorView.getVisibility());
        screen.post(-1);
        idle();
        assertFalse(isOpen(screen));
    }

    @Test
    public void itemListViewShowsOnlyTheLastSearchResults() {
        ItemListView[] list = new ItemListView[1];
        open(new BaseFragment() {
            @Override
            public View createView(Context context) {
                return list[0] = new ItemListView(context);
            }
        });
        list[0].setItems(new ArrayList<>(Arrays.asList("Anna", "Bob", "Hannah")));
        idle();
        assertEquals(3, list[0].getAdapter().getCount());
        list[0].search("nn");
        idle();
        assertEquals(2, list[0].getAdapter().getCount());
        list[0].search("b");
        list[0].setItems(new ArrayList<>(Arrays.asList("Bea")));
        list[0].setItems(new ArrayList<>(Arrays.asList("Bob", "Ben")));
        idle();
        assertEquals(2, list[0].getAdapter().getCount());
        assertEquals("Bob", list[0].getAdapter().getItem(0));
    }

    @Test
    public void notificationTaskPostsRefreshOrResetsStateBeforeTellingObservers() {
        MessagesController controller = MessagesController.getInstance(0);
        controller.updateState("pts 5");
        ArrayList<Object> seen = new ArrayList<>();
        NotificationObserver observer = (id, account, args) -> {
            seen.add(id == NotificationCenter.stateReset ? controller.updatesState : args[0]);
        };
        NotificationCenter center = NotificationCenter.getInstance(0);
        center.addObserver(observer, NotificationCenter.updateInterfaces);
        center.addObserver(observer, NotificationCenter.stateReset);
        try {
            AndroidUtilities.runOnUIThread(new NotificationTask(controller, 1));
            AndroidUtilities.runOnUIThread(new NotificationTask(controller, 2));
            idle();
        } finally {
            center.removeObserver(observer, NotificationCenter.updateInterfaces);
            center.removeObserver(observer, NotificationCenter.stateReset);
        }
        assertEquals(Arrays.asList(8192, null), seen);
        assertNull(controller.updatesState);
    }

    @Test
    public void observedViewListensOnlyWhileAttached() {
        FrameLayout[] root = new FrameLayout[1];
        open(new BaseFragment() {
            @Override
            public View createView(Context context) {
                return root[0] = new FrameLayout(context);
            }
        });
        ObservedView view = new ObservedView(activity);
        root[0].addView(view);
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.observedEvent, 5);
        assertEquals("5", view.getText().toString());
        root[0].removeView(view);
        NotificationCenter.getInstance().postNotificationName(NotificationCenter.observedEvent, 6);
        assertEquals("5", view.getText().toString());
        assertFalse(NotificationCenter.getInstance().hasObservers(NotificationCenter.observedEvent));
    }
}
