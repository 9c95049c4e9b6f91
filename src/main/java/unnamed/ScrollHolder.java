/*
 * ScrollView holding per-row HolderItem state, a pending flag and a pinned view. pinView keeps the
 * view only while pinned is true and otherwise clears it. scrollBy animates scrollY by dy over
 * duration milliseconds and ignores dx. applyPending clears the flag and requests a new layout.
 * Layout looks up a row's view by position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;

/** A scrolling list that centres a chosen child once pending changes arrive. */
public class ScrollHolder extends ScrollView {
    public final ArrayList<HolderItem> holders = new ArrayList<>();
    public boolean pending;
    public boolean scrolled;
    public Layout layout;
    public View pinnedView;

    public interface Layout {
        View findViewByPosition(int position);
    }

    public ScrollHolder(Context context) {
        super(context);
    }

    public void pinView(View view, boolean pinned) {
        pinnedView = pinned ? view : null;
    }

    public void scrollBy(int dx, int dy, int duration) {
        // The "scrollY" property animates through setScrollY, starting from the current position.
        android.animation.ObjectAnimator.ofInt(this, "scrollY", getScrollY() + dy).setDuration(duration).start();
    }

    public void applyPending() {
        pending = false;
        requestLayout();
    }
}
