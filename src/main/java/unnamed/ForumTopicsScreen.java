/*
 * Builds an error line, a topic list and a load-more button. It registers for topicsDidLoaded and
 * then asks TopicsController for the first load, passing 0; the button asks again, passing 1. Each
 * notification for this chat shows or hides the error and refills the list from the controller's
 * stored topics. The observer is removed when the fragment is destroyed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_forumTopic;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.ListLayoutView;

import it.owlgram.android.R;

/**
 * The topics of a forum group (argument chat_id), newest first, with a button that loads the next
 * page.
 */
public class ForumTopicsScreen extends BaseFragment implements NotificationObserver {
    public ListLayoutView topicsList;
    public TextView errorView;
    public Button loadMoreButton;

    public ForumTopicsScreen(Bundle args) {
        super(args);
    }

    private long chatId() {
        // getLong returns 0 when chat_id is missing.
        return arguments.getLong("chat_id");
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.ForumTopics));
        actionBar.setBackButton(true);
        actionBar.setActionBarMenuOnItemClick(new CloseOnBack(this));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        errorView = new TextView(context);
        errorView.setTextColor(Theme.getColor("text_RedRegular"));
        errorView.setVisibility(View.GONE);
        layout.addView(errorView);
        topicsList = new ListLayoutView(context);
        layout.addView(topicsList);
        loadMoreButton = new Button(context);
        loadMoreButton.setText(LocaleController.getString(R.string.ForumTopicsLoadMore));
        loadMoreButton.setOnClickListener(v -> TopicsController.getInstance(currentAccount).loadTopics(1, chatId(), false));
        layout.addView(loadMoreButton);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        // Registering before the first request means a notification the request triggers can still
        // reach this screen.
        getNotificationCenter().addObserver(this, NotificationCenter.topicsDidLoaded);
        TopicsController.getInstance(currentAccount).loadTopics(0, chatId(), false);
        return fragmentView = scrollView;
    }

    @Override
    public void onFragmentDestroy() {
        // Matches the registration in createView, so a destroyed screen gets no more
        // notifications.
        getNotificationCenter().removeObserver(this, NotificationCenter.topicsDidLoaded);
        super.onFragmentDestroy();
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // args[0] is unboxed to the chat id, and notifications for other chats are ignored.
        if ((Long) args[0] != chatId()) {
            return;
        }
        // A null error hides the line, and any other error shows its text.
        TLRPC$TL_error error = (TLRPC$TL_error) args[1];
        errorView.setText(error == null ? null : error.text);
        errorView.setVisibility(error == null ? View.GONE : View.VISIBLE);
        ArrayList<TLRPC$TL_forumTopic> topics = TopicsController.getInstance(currentAccount).getTopics(chatId());
        ArrayList<String> rows = new ArrayList<>();
        // A null topic list gives an empty list. For example, topic Ideas with 3 unread becomes
        // "Ideas (3)", while with 0 unread it is just "Ideas".
        for (TLRPC$TL_forumTopic topic : topics == null ? new ArrayList<TLRPC$TL_forumTopic>() : topics) {
            rows.add(topic.unread_count > 0 ? topic.title + " (" + topic.unread_count + ")" : topic.title);
        }
        topicsList.setItems(rows);
    }
}
