/*
 * Builds a vertical layout of the session bar, a status line and a floating button, then loads the
 * channel's call members and feeds their connection state and count into the bar. Controller keeps
 * the active flag. Applying it hides or shows the bar, refreshes the status line and sends a
 * request that starts or discards the group call, then reloads the members when the server
 * answers. The floating button is swapped with a scale animation, and fabAnimating blocks further
 * swaps until finishFabAnimation removes the old button.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.tgnet.TLRPC$TL_phone_createGroupCall;
import org.telegram.tgnet.TLRPC$TL_phone_discardGroupCall;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * A screen with one live session, the group call of a channel (argument chat_id): the bar shows
 * whether the call runs and how many are in it, as the server has it; closing the bar ends the
 * session when nobody is left on it and it is no longer connected; the status line follows every
 * close. Ending or starting the session ends or starts the call.
 */
public class SessionManager extends BaseFragment {
    public class Controller {
        public boolean active = true;

        public void update(boolean active, boolean animated) {
            this.active = active;
            sessionView.setVisibility(active ? View.VISIBLE : View.GONE);
        }

        /**
         * Both requests are built but only one is sent. With active true it is the create request,
         * whose peer is the channel; otherwise it is the discard request, whose channel is the
         * same input peer. Members are reloaded in either case, even after an error, so the bar
         * follows the server.
         */
        public void apply(boolean active) {
            update(active, false);
            notifyStateChanged(SessionManager.this);
            TLRPC$TL_phone_createGroupCall start = new TLRPC$TL_phone_createGroupCall();
            TLRPC$TL_phone_discardGroupCall end = new TLRPC$TL_phone_discardGroupCall();
            start.peer = end.channel = getAccountInstance().getMessagesController().getInputChannel(call.chatId);
            getAccountInstance().getConnectionsManager().sendRequest(active ? start : end,
                    (response, error) -> AndroidUtilities.runOnUIThread(() -> call.loadMembers(true)));
        }
    }

    private final Controller controller = new Controller();
    private ChatCall call;
    public ManagedSessionView sessionView;
    public TextView statusView;
    public FrameLayout fabLayout;
    private View fabContainer;
    /**
     * Starts true to match controller.active, so the first button offers to end the session.
     */
    private boolean fabState = true;
    private boolean fabAnimating;

    public SessionManager(Bundle args) {
        super(args);
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        sessionView = new ManagedSessionView(this, context, new ViewParams(), true, true, true);
        layout.addView(sessionView);
        statusView = new TextView(context);
        statusView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), 0);
        layout.addView(statusView);
        fabLayout = new FrameLayout(context);
        layout.addView(fabLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
        // createFab adds its button to fabLayout, so it must run after that layout is made. The
        // status line is filled only once statusView and the controller both exist.
        fabContainer = createFab(context);
        notifyStateChanged(this);
        call = new ChatCall(currentAccount, arguments.getLong("chat_id"));
        // The callback is set before the first load so that its result reaches the bar; a load
        // error shows as disconnected.
        call.onChanged = () -> {
            sessionView.setConnected(call.error == null);
            sessionView.setCount(call.count);
        };
        call.loadMembers(true);
        return fragmentView = layout;
    }

    public static Controller getController(SessionManager manager) {
        return manager.controller;
    }

    public Controller getController() {
        return controller;
    }

    private View createFab(Context context) {
        TextView fab = new TextView(context);
        // The label follows fabState when the button is made: true shows the end-session text,
        // false the start text.
        fab.setText(LocaleController.getString(fabState ? R.string.EndSession : R.string.StartSession));
        fab.setBackgroundColor(Theme.getColor("featuredStickers_addButton"));
        fab.setTextColor(0xffffffff);
        int pad = AndroidUtilities.dp(16);
        fab.setPadding(pad, pad, pad, pad);
        fab.setOnClickListener(v -> swapFab(!fabState));
        fabLayout.addView(fab);
        return fab;
    }

    /**
     * Swaps the floating button for one that turns the session on or off: the old one shrinks
     * while the new one grows, and the session follows once the swap has ended.
     */
    public void swapFab(boolean state) {
        if (fabAnimating || state == fabState) {
            return;
        }
        // fabState flips before the new button is made, so the button already carries the label
        // for the new state. For example, from true a tap calls swapFab(false) and the new button
        // reads StartSession.
        fabAnimating = true;
        fabState = state;
        View previous = fabContainer;
        fabContainer = createFab(previous.getContext());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(previous, View.SCALE_X, 0f), ObjectAnimator.ofFloat(previous, View.SCALE_Y, 0f),
                ObjectAnimator.ofFloat(fabContainer, View.SCALE_X, 0f, 1f), ObjectAnimator.ofFloat(fabContainer, View.SCALE_Y, 0f, 1f));
        set.setDuration(200);
        set.addListener(new FabAnimationListener(this, previous));
        set.start();
    }

    public static View getFabContainer(SessionManager manager) {
        return manager.fabContainer;
    }

    public static boolean getFabState(SessionManager manager) {
        return manager.fabState;
    }

    public static void finishFabAnimation(SessionManager manager) {
        manager.fabAnimating = false;
        // Walks backwards so that removing a child does not shift the ones not yet checked. Every
        // button except the current one is removed, including any left from earlier swaps.
        for (int i = manager.fabLayout.getChildCount() - 1; i >= 0; i--) {
            if (manager.fabLayout.getChildAt(i) != manager.fabContainer) {
                manager.fabLayout.removeViewAt(i);
            }
        }
    }

    public static void notifyStateChanged(SessionManager manager) {
        manager.statusView.setText(LocaleController.getString(manager.controller.active ? R.string.SessionActive : R.string.SessionEnded));
    }
}
