/*
 * Keeps the app's screens as a stack of BaseFragments whose views sit on top of each other in this
 * layout; only the top screen is visible. presentFragment calls onFragmentCreate, builds the
 * screen, pauses and hides the old top, then pushes and resumes the new one. closeFragment removes
 * any screen from the stack and, when the top one goes, shows and resumes the screen below, or
 * finishes the activity when none is left. onBackPressed passes the back key to the top screen.
 */
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The screen stack: presentFragment puts a screen on top, closing one shows the screen below it.
 * Closing the last screen finishes the activity.
 */
public class ActionBarLayout extends FrameLayout {
    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Context context) {
        super(context);
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment) {
        // A screen that refuses creation is not pushed and its view is never built.
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        fragment.parentLayout = this;
        // Built before the push, so buildScreen sees the stack without this screen; the back
        // button shows only when a screen is already below it.
        View screen = fragment.buildScreen(getContext());
        BaseFragment previous = getLastFragment();
        if (previous != null) {
            previous.onPause();
            // The old top is hidden, not removed, so it comes back unchanged when the new screen
            // closes.
            previous.screenView.setVisibility(GONE);
        }
        fragmentsStack.add(fragment);
        addView(screen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fragment.onResume();
        return true;
    }

    public void closeFragment(BaseFragment fragment, boolean animated) {
        // Checked before removal; afterwards the stack's top would be another screen.
        boolean wasLast = fragment == getLastFragment();
        if (!fragmentsStack.remove(fragment)) {
            // A screen not in the stack is ignored, so closing twice is harmless.
            return;
        }
        fragment.onPause();
        removeView(fragment.screenView);
        fragment.onFragmentDestroy();
        fragment.parentLayout = null;
        BaseFragment top = getLastFragment();
        // An empty stack finishes the activity.
        if (top == null) {
            ((Activity) getContext()).finish();
        } else if (wasLast) {
            // Closing a screen beneath the top leaves the visible screen alone.
            top.screenView.setVisibility(VISIBLE);
            top.onResume();
        }
    }

    /** Returns true when the back key was handled by the stack. */
    public boolean onBackPressed() {
        BaseFragment last = getLastFragment();
        // With one screen left, false lets the activity handle the key itself.
        if (last == null || fragmentsStack.size() == 1) {
            return false;
        }
        // The screen may keep itself open; the key still counts as handled.
        if (last.onBackPressed()) {
            closeFragment(last, true);
        }
        return true;
    }
}
