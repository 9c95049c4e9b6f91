/*
 * Robolectric checks of small helpers: the paint alpha set by an alpha span, deferred work on the
 * main thread, a star mesh loaded from the app's assets, and the view, popup and locale compat
 * wrappers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextPaint;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {

    @Test
    public void alphaSpanFadesTextOnNextDraw() {
        AlphaCharacterStyle style = new AlphaCharacterStyle();
        TextPaint paint = new TextPaint();
        style.updateDrawState(paint);
        // A new AlphaCharacterStyle paints fully transparent. setAlpha(128) takes effect only on
        // the next updateDrawState.
        assertEquals(0, paint.getAlpha());
        style.setAlpha(128);
        style.updateDrawState(paint);
        assertEquals(128, paint.getAlpha());
    }

    @Test
    public void mainThreadExecutorRunsLater() {
        List<String> ran = new ArrayList<>();
        MainThreadExecutor.INSTANCE.execute(() -> ran.add("task"));
        // execute posts the task instead of running it inline, so the list stays empty until the
        // main looper is idled.
        assertTrue(ran.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("task"), ran);
    }

    @Test
    public void starModelLoadsTheMeshFromAssets() {
        StarModel model = new StarModel(RuntimeEnvironment.getApplication());
        assertEquals(9, model.vertices.length);
        // Floats parsed from the asset are compared within 1e-6; the normal at index 8 must be
        // exactly 1.
        assertEquals(-0.866f, model.vertices[3], 1e-6f);
        // V is flipped on load: 0.75 in the file becomes 0.25.
        assertEquals(0.25f, model.uvs[3], 1e-6f);
        assertEquals(1f, model.normals[8], 0f);
    }

    @Test
    public void viewAndPopupCompatHelpers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new TextView(activity);
        activity.setContentView(anchor);
        ViewStateDescriptions.setStateDescription(anchor, "checked");
        assertEquals("checked", ViewStateDescriptions.getStateDescription(anchor));

        PopupWindow popup = new PopupWindow(new TextView(activity), 10, 10);
        // The anchor is first attached to a resumed activity's window, since a popup only shows
        // against an attached anchor.
        PopupHelper.showPopupAsDropDown(popup, anchor, 0, 0, 0);
        assertTrue(popup.isShowing());

        // The compat helper must return the same locale list as the configuration's own
        // getLocales.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales(),
                LocaleCompat.getLocales(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
    }
}
