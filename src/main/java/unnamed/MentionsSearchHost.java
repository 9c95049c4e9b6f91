package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;

import java.util.ArrayList;

/**
 * The mention suggestions over a channel's message field: typing "@" and a name asks the server,
 * after a short pause, for the members that match, and lists them as "@name" rows; a tapped row is
 * handed to onPick.
 */
public class MentionsSearchHost extends LinearLayout {
    public final int currentAccount;
    public Runnable pendingSearch;
    public int requestCounter;
    public int requestHandle;
    public final ArrayList<Object> searchResultUsernames = new ArrayList<>();
    /** Takes the text of a tapped suggestion. */
    public java.util.function.Consumer<String> onPick;

    public MentionsSearchHost(Context context, int account) {
        super(context);
        currentAccount = account;
        setOrientation(VERTICAL);
    }

    /** Looks up the members of chat that match the text after "@"; other text clears the list. */
    public void searchUsernames(String text, ChatInfo chat, int topicId) {
        if (pendingSearch != null) {
            AndroidUtilities.cancelRunOnUIThread(pendingSearch);
            pendingSearch = null;
        }
        if (requestHandle != 0) {
            org.telegram.tgnet.ConnectionsManager.getInstance(currentAccount).cancelRequest(requestHandle, true);
            requestHandle = 0;
        }
        if (text == null || !text.startsWith("@") || chat == null) {
            showResults(new ArrayList<>());
            return;
        }
        pendingSearch = new MentionsFetchRunnable(this, chat, text.substring(1), topicId, new ArrayList(), new ViewParams(), MessagesController.getInstance(currentAccount));
        AndroidUtilities.runOnUIThread(pendingSearch, 200);
    }

    public void showResults(ArrayList results) {
        searchResultUsernames.clear();
        searchResultUsernames.addAll(results);
        removeAllViews();
        for (Object object : results) {
            User user = (User) object;
            TextView row = new TextView(getContext());
            row.setText("@" + user.first_name + (user.last_name == null || user.last_name.isEmpty() ? "" : " " + user.last_name));
            row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
            row.setOnClickListener(v -> onPick.accept(row.getText().toString()));
            addView(row);
        }
    }
}
