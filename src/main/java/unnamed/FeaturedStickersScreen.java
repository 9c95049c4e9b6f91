/*
 * Requests the featured sets as soon as the view is built. The response first records each set's
 * installed state in StickerSetOwner. Rows are rebuilt only if FeaturedStickersDiffCallback
 * reports changes, and every button label is then refreshed. A click disables the button and sends
 * the set to statusListener: as a reset if the set is installed, or as a change otherwise.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_messages_featuredStickers;
import org.telegram.tgnet.TLRPC$TL_messages_getFeaturedStickers;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.RLottieDrawable;

import it.owlgram.android.R;

/**
 * The featured sticker sets, each with a button that adds it or, once added, removes it. The list
 * is rebuilt only when a reload brings other sets or changed ones.
 */
public class FeaturedStickersScreen extends BaseFragment implements ListenerHost, ResponseReceiver {
    /**
     * Starts empty and is replaced only by a response that differs, so it holds the sets the
     * current rows were built from.
     */
    public ArrayList<StatusEvent> stickerSets = new ArrayList<>();
    public LinearLayout listView;
    /**
     * The button clicked last, which was disabled at the click.
     */
    public View busyButton;
    /**
     * Goes up by one on each full rebuild, not on each response.
     */
    public int rebuildCount;
    /**
     * Takes the add and remove requests made by the row buttons.
     */
    private final StatusListener statusListener = new HostStatusListener(this);

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.FeaturedStickers));
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        scrollView.addView(listView);
        // listView must exist before the request goes out, because the response handler rebuilds
        // and relabels its children.
        loadFeatured();
        return fragmentView = scrollView;
    }

    @Override
    public Context getHostContext() {
        return getParentActivity();
    }

    public void loadFeatured() {
        TLRPC$TL_messages_getFeaturedStickers req = new TLRPC$TL_messages_getFeaturedStickers();
        getAccountInstance().getConnectionsManager().sendRequest(req, new RequestCallback(4, 0, this));
    }

    /** The featured sets answered: their installed state is kept and the rows show them. */
    @Override
    public void onResponse(long requestId, TLResponse response) {
        // The response must be a featuredStickers result, or this cast throws ClassCastException.
        ArrayList<StatusEvent> sets = ((TLRPC$TL_messages_featuredStickers) response).sets;
        StickerSetOwner owner = StickerSetOwner.getInstance(currentAccount);
        for (StatusEvent event : sets) {
            // Installed states are stored before the diff and the labels read them.
            owner.setInstalled(event.set, event.set.installed);
        }
        // Sets that match the current ones keep the existing rows.
        if (new FeaturedStickersDiffCallback(this, sets).hasChanges()) {
            stickerSets = sets;
            rebuildRows();
        }
        // Runs even without a rebuild, so labels follow any installed-state change recorded above.
        bindButtons();
    }

    private void rebuildRows() {
        rebuildCount++;
        // Old rows are dropped so each set appears once.
        listView.removeAllViews();
        Context context = listView.getContext();
        for (StatusEvent event : stickerSets) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
            TextView title = new TextView(context);
            title.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            title.setText(LocaleController.formatString("StickersCount", R.string.StickersCount, event.set.title, event.set.count));
            // Width 0 with weight 1 gives the title the space that the button and preview leave;
            // -2 wraps its height.
            row.addView(title, new LinearLayout.LayoutParams(0, -2, 1f));
            Button button = new Button(context);
            // The tag carries the set, so bindButtons can find its id later.
            button.setTag(event);
            button.setOnClickListener(v -> {
                busyButton = v;
                v.setEnabled(false);
                // The installed state is read at click time, so a change after the row was built
                // still picks the right request.
                if (StickerSetOwner.getInstance(currentAccount).isInstalled(event.set.id)) {
                    statusListener.onStatusReset(event);
                } else {
                    statusListener.onStatusChanged(event, true);
                }
            });
            // The button must stay the row's second child, because bindButtons reads child index
            // 1.
            row.addView(button);
            LottiePreview preview = new LottiePreview(context);
            preview.setLottieDrawable(new RLottieDrawable());
            row.addView(preview, AndroidUtilities.dp(36), AndroidUtilities.dp(36));
            listView.addView(row);
        }
    }

    private void bindButtons() {
        StickerSetOwner owner = StickerSetOwner.getInstance(currentAccount);
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Every child must be a row built by rebuildRows, with its button at index 1.
            Button button = (Button) ((LinearLayout) listView.getChildAt(i)).getChildAt(1);
            boolean installed = owner.isInstalled(((StatusEvent) button.getTag()).set.id);
            button.setText(LocaleController.getString(installed ? R.string.StickersRemove : R.string.StickersAdd));
        }
    }
}
