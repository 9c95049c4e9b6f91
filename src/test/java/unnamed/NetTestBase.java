package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.telegram.SQLite.SQLiteCursor;
import org.telegram.SQLite.SQLiteDatabase;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.DialogsScreen;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.SignInScreen;

/**
 * Starts the app against a fresh server replacement and signs in through the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class NetTestBase {
    protected final MessagingServer server = MessagingServer.getInstance();
    protected LaunchActivity activity;

    @Before
    public void startApp() {
        server.reset();
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /** Runs the UI thread until the condition holds; background threads answer meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued background work and the UI tasks it posts finish. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    protected static String lastCodeInLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MessagingServer.TAG);
        Matcher matcher = Pattern.compile(": (\\d{5})$").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(matcher.find());
        return matcher.group(1);
    }

    /** Types the phone, asks for a code, and types the code given (null: the one in the log). */
    protected SignInScreen typeSignIn(String phone, String code) {
        SignInScreen screen = (SignInScreen) activity.actionBarLayout.getLastFragment();
        screen.phoneField.setText(phone);
        screen.nextButton.performClick();
        waitFor(() -> screen.phoneCodeHash != null);
        screen.codeField.setText(code == null ? lastCodeInLog() : code);
        screen.nextButton.performClick();
        return screen;
    }

    protected long signIn(String phone) {
        typeSignIn(phone, null);
        waitFor(() -> activity.actionBarLayout.getLastFragment() instanceof DialogsScreen);
        return UserConfig.getInstance(0).clientUserId;
    }

    protected BaseFragment top() {
        return activity.actionBarLayout.getLastFragment();
    }

    /**
     * Taps what shows the text: a row of the showing dialog, else of the top screen or its action
     * bar; a list row by its list's item click. Then lets the UI settle.
     */
    protected void tap(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = findText(top().getActionBar(), text);
        }
        if (view == null) {
            view = findText(top().getFragmentView(), text);
        }
        assertNotNull("nothing shows " + text, view);
        while (view.getParent() instanceof View parent && !(parent instanceof AdapterView) && !view.isClickable()) {
            view = parent;
        }
        if (view.getParent() instanceof AdapterView<?> list) {
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps each text in turn, waiting for it to show: rows, menu items, buttons. */
    @SuppressWarnings("unchecked")
    protected <T extends BaseFragment> T tapThrough(String... texts) {
        for (String text : texts) {
            waitFor(() -> findText(top().getActionBar(), text) != null || findText(top().getFragmentView(), text) != null
                    || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            tap(text);
        }
        return (T) top();
    }

    /** Signs in and opens a row of the settings. */
    protected <T extends BaseFragment> T openSettings(String row) {
        signIn("+1 555 0100");
        return tapThrough("More", "Settings", row);
    }

    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Collects the arguments of each post of event on account 0. */
    protected static List<Object[]> observe(int event) {
        List<Object[]> posts = new ArrayList<>();
        NotificationCenter.getInstance(0).addObserver((id, account, args) -> posts.add(args), event);
        return posts;
    }

    /** The count that a SELECT COUNT(*) query gives. */
    /** The colour the view draws at the given fractions of its width and height. */
    static int drawnAt(View view, float fx, float fy) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) (view.getWidth() * fx), (int) (view.getHeight() * fy));
    }

    static int count(SQLiteDatabase db, String sql, Object... args) {
        SQLiteCursor cursor = db.queryFinalized(sql, args);
        cursor.next();
        int count = cursor.intValue(0);
        cursor.dispose();
        return count;
    }
}
