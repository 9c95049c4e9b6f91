package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Insets;
import android.graphics.PointF;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.ui.ActionBar.BaseFragment;

@RunWith(RobolectricTestRunner.class)
public class WidgetHelpersTest extends ScreenTest {

    @Test
    public void faceLayoutPlacesPointsFromEyesAndMouth() {
        Bitmap bitmap = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        Landmarks face = new Landmarks(Arrays.asList(new Landmark(new PointF(100, 200), 4), new Landmark(new PointF(140, 200), 10),
                new Landmark(new PointF(110, 260), 5), new Landmark(new PointF(130, 260), 11)));
        FaceLayout layout = new FaceLayout(face, bitmap, new Size2(1000, 500), false);
        assertEquals(120, layout.center.x, 0.01);
        assertEquals(94, layout.radius, 0.01);
        assertEquals(360, layout.angle, 0.01);
        assertEquals(168, layout.topPoint.y, 0.01);
        assertEquals(120, layout.midPoint.x, 0.01);
        assertEquals(288, layout.bottomPoint.y, 0.01);

        FaceLayout rotated = new FaceLayout(face, bitmap, new Size2(200, 400), true);
        assertEquals(48, rotated.center.x, 0.01);

        FaceLayout oneEye = new FaceLayout(new Landmarks(Arrays.asList(new Landmark(new PointF(100, 200), 4),
                new Landmark(new PointF(110, 260), 5), new Landmark(new PointF(130, 260), 11))), bitmap, new Size2(1000, 500), false);
        assertNull(oneEye.center);
        assertEquals(0, oneEye.radius, 0);
        assertEquals(oneEye.midPoint.y, oneEye.bottomPoint.y, 0);
    }

    @Test
    public void lifecycleEventsReachEveryListener() {
        ArrayList<String> heard = new ArrayList<>();
        LifecycleOwner owner = new LifecycleOwner();
        for (String name : new String[]{"a", "b"}) {
            owner.addListener(new LifecycleListener() {
                @Override
                public void onStart() {
                    heard.add(name + " start");
                }

                @Override
                public void onStop() {
                    heard.add(name + " stop");
                    owner.removeListener(this);
                }

                @Override
                public void onDestroy() {
                    heard.add(name + " destroy");
                }
            });
        }
        owner.onStart();
        owner.onStop();
        owner.onDestroy();
        heard.sort(null);
        assertEquals(Arrays.asList("a start", "a stop", "b start", "b stop"), heard);
    }

    @Test
    public void insetsHandlerGetsTheWindowInsetsAndPassesOnWhatIsLeft() {
        View content = new View(activity);
        open(new BaseFragment() {
            @Override
            public View createView(Context context) {
                return content;
            }
        });
        InsetsCompat.setOnApplyInsetsListener(content, (view, insets) -> {
            WindowInsets platform = insets.toPlatformInsets();
            view.setPadding(0, platform.getSystemWindowInsetTop(), 0, 0);
            return InsetsCompat.wrap(view, new WindowInsets.Builder(platform).setSystemWindowInsets(Insets.NONE).build());
        });
        WindowInsets left = content.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build());
        assertEquals(50, content.getPaddingTop());
        assertEquals(0, left.getSystemWindowInsetTop());
    }

    @Test
    public void transitionNamesArePairedByIndex() {
        View[] views = {new View(activity), new View(activity), new View(activity), new View(activity)};
        new SharedElementNameApplier(2, new ArrayList<>(Arrays.asList(views[0], views[1])), new ArrayList<>(Arrays.asList("a", "b")),
                new ArrayList<>(Arrays.asList(views[2], views[3])), new ArrayList<>(Arrays.asList("c", "d"))).run();
        assertEquals("b", views[1].getTransitionName());
        assertEquals("c", views[2].getTransitionName());
    }

    @Test
    public void storageUsageShowsTheAppsSizeAndClosingResetsItsLoaderOnce() {
        LoaderScreen screen = openSettings("Storage usage");
        waitFor(() -> screen.resultView.length() > 0);
        assertTrue(screen.resultView.getText().toString().matches("[0-9.]+ [KMG]?B"));
        tap("Back");
        assertTrue(screen.loader.reset);
        assertEquals(0, screen.loaders.tasks.size());

        screen.loaders.tasks.put(0, new ObservedTask(screen.loader, null));
        screen.loader.listener = new ResultLiveData();
        assertThrows(IllegalArgumentException.class, screen.loaders::onCleared);
        screen.loader.listener = null;
        assertThrows(IllegalStateException.class, screen.loaders::onCleared);
    }

    @Test
    public void rotationOverlayMapsPointsBothWays() {
        RotationOverlay overlay = new RotationOverlay(null, () -> { });
        overlay.rotation = new RotationInfo(10, 10);
        overlay.rotation.angle = (float) (Math.PI / 2);
        overlay.setPoint(20, 10, false);
        assertEquals(10, overlay.tempPoint[0], 0.001);
        assertEquals(20, overlay.tempPoint[1], 0.001);
        overlay.setPoint(20, 10, true);
        assertEquals(0, overlay.tempPoint[1], 0.001);
        assertEquals(5, RotationOverlay.distanceToSegment(5, 5, 0, 0, 10, 0), 0.001);
        assertEquals(5, RotationOverlay.distanceToSegment(-3, 4, 0, 0, 10, 0), 0.001);
    }
}
