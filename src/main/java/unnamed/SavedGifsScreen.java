/*
 * Builds a screen with a status line above a list of saved-GIF rows, registers for the
 * saved-GIFs-loaded notification and asks the chat manager to load the GIFs. Each notification
 * puts its error text, or nothing, in the status line and rebuilds the rows from the manager's
 * savedGifs list. Every row hands its GIF, a title and parallel code and label lists to one shared
 * PopupMenuHolder, which calls back through the GifMenuDelegate methods here. Sends go to the chat
 * whose id is the dialog_id argument, and the observer added in createView is removed in
 * onFragmentDestroy.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_messages_sendMedia;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import it.owlgram.android.R;

/**
 * The account's saved GIFs, to be sent to a chat (argument dialog_id). A tap on a GIF offers send
 * and share; a long press opens its menu: send, send without sound, delete, send after asking.
 */
public class SavedGifsScreen extends BaseFragment implements GifMenuDelegate, NotificationObserver {
    public LinearLayout gifsList;
    public TextView statusView;
    /**
     * One popup holder serves every row; this fragment fills both of its constructor slots.
     */
    public final PopupMenuHolder menu = new PopupMenuHolder(this, this);

    public SavedGifsScreen(Bundle args) {
        super(args);
    }

    /**
     * Looked up on each call from currentAccount rather than cached.
     */
    private ChatManager chatManager() {
        return ChatManager.getInstance(currentAccount);
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.SavedGifs));
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        statusView = new TextView(context);
        layout.addView(statusView);
        gifsList = new LinearLayout(context);
        gifsList.setOrientation(LinearLayout.VERTICAL);
        layout.addView(gifsList);
        // The observer is added before the load is started so that the load's notification has a
        // listener; onFragmentDestroy removes it again.
        getNotificationCenter().addObserver(this, NotificationCenter.savedGifsLoaded);
        chatManager().loadSavedGifs();
        return fragmentView = layout;
    }

    @Override
    public void onFragmentDestroy() {
        getNotificationCenter().removeObserver(this, NotificationCenter.savedGifsLoaded);
        super.onFragmentDestroy();
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // A null first argument clears the status line; any other first argument must be a
        // TLRPC$TL_error, or the cast throws.
        statusView.setText(args[0] == null ? null : ((TLRPC$TL_error) args[0]).text);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Rows are rebuilt from nothing on each refresh, so repeated refreshes never duplicate
        // them.
        gifsList.removeAllViews();
        // The codes and labels are matched by index (0 SendGif, 6 SendWithoutSound, 1 Delete, 3
        // SendGifTo), so changing one list means changing the other in step.
        ArrayList<Integer> codes = new ArrayList<>(Arrays.asList(0, 6, 1, 3));
        ArrayList<CharSequence> labels = new ArrayList<>();
        for (int label : new int[]{R.string.SendGif, R.string.SendWithoutSound, R.string.Delete, R.string.SendGifTo}) {
            labels.add(LocaleController.getString(label));
        }
        // The tap menu pairs code 3 with SendGif and code 4 with Share.
        ArrayList<Integer> tapCodes = new ArrayList<>(Arrays.asList(3, 4));
        ArrayList<CharSequence> tapLabels = new ArrayList<>(Arrays.asList(LocaleController.getString(R.string.SendGif), LocaleController.getString(R.string.Share)));
        for (GifDocument gif : chatManager().savedGifs) {
            TextView row = new TextView(gifsList.getContext());
            row.setText("GIF " + gif.id);
            // A tap passes the short lists and 0 as the last argument; a long press passes the
            // full lists and 1.
            row.setOnClickListener(v -> menu.show(v, LocaleController.getString(R.string.SavedGifs), gif, null, null, tapCodes, tapLabels, 0));
            row.setOnLongClickListener(v -> {
                menu.show(v, LocaleController.getString(R.string.SavedGifs), gif, null, null, codes, labels, 1);
                // Returning true consumes the long press, so Android does not also fire the click
                // listener.
                return true;
            });
            gifsList.addView(row);
        }
    }

    @Override
    public long getKey() {
        // Bundle.getLong gives 0 when the dialog_id argument is missing.
        return arguments.getLong("dialog_id");
    }

    @Override
    public void onOpen(Object document, Object parent, boolean notify, int code) {
        // A DocumentRef is sent as a text message holding its url; anything else is cast to
        // GifDocument, and a different type throws.
        if (document instanceof DocumentRef) {
            getAccountInstance().getMessagesController().sendMessage(((DocumentRef) document).url, getKey(), 0);
            return;
        }
        TLRPC$TL_messages_sendMedia req = new TLRPC$TL_messages_sendMedia();
        req.peer = getAccountInstance().getMessagesController().getInputPeer(getKey());
        req.document = (GifDocument) document;
        // notify false makes the request silent.
        req.silent = !notify;
        getAccountInstance().getConnectionsManager().sendRequest(req, (response, error) -> {
            if (response != null) {
                getAccountInstance().getMessagesController().processUpdates((UpdatesResult) response, false);
            }
            // The status line is only changed on the UI thread; a successful send clears it, and a
            // failure shows the error text.
            AndroidUtilities.runOnUIThread(() -> statusView.setText(error == null ? null : error.text));
        });
    }

    @Override
    public void onSave(GifDocument document) {
        // The time is in whole seconds, e.g. 1700000000123 ms gives 1700000000, cast to int.
        chatManager().addRecent((int) (System.currentTimeMillis() / 1000), document, true);
        onRefresh();
    }

    /** Takes the GIF (every GIF when null) off the list shown. */
    @Override
    public void onRemove(GifDocument document) {
        // Matching is by id, so a different object with the same id is removed too.
        chatManager().savedGifs.removeIf(gif -> document == null || gif.id == document.id);
        onRefresh();
    }

    @Override
    public void onSend(GifDocument document) {
        // Sending from the menu always notifies and passes code 0.
        onOpen(document, null, true, 0);
    }

    @Override
    public void onShare(GifDocument document) {
        // Shares the plain text "GIF <id>" through the system chooser with no title.
        getParentActivity().startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "GIF " + document.id), null));
    }
}
