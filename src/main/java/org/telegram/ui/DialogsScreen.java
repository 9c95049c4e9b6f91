package org.telegram.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.SearchListView;

import it.owlgram.android.R;
import unnamed.DialogsDragListener;
import unnamed.LocaleController;
import unnamed.MessageFilter;

/**
 * The chat list. Its search results show a preview of a chat on a long press; while it picks
 * chats for a delegate, a tapped result is handed to the delegate.
 */
public class DialogsScreen extends BaseFragment {
    public TextView emptyView;
    public TextView previewView;
    public MessageFilter delegate;
    public final ArrayList<Long> searchResultIds = new ArrayList<>();
    private SearchContainer searchContainer;

    /** The search results list and its adapter of chat titles. */
    public static class SearchContainer {
        public SearchListView searchListView;
        public ArrayAdapter<String> dialogsSearchAdapter;
    }

    @Override
    public boolean onFragmentCreate() {
        getAccountInstance().getContactsController().loadContacts(true);
        return true;
    }

    @Override
    public View createView(Context context) {
        actionBar.setTitle(LocaleController.getString(R.string.Chats));
        FrameLayout layout = new FrameLayout(context);
        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString(R.string.NoChats));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        layout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        searchContainer = new SearchContainer();
        searchContainer.searchListView = new SearchListView(context);
        searchContainer.dialogsSearchAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        searchContainer.searchListView.setAdapter(searchContainer.dialogsSearchAdapter);
        searchContainer.searchListView.setOnItemLongPressListener(new DialogsDragListener(this));
        searchContainer.searchListView.setOnItemClickListener((parent, view, position, id) -> {
            if (delegate != null && delegate.accept(this, new ArrayList<>(searchResultIds.subList(position, position + 1)), null, false, null)) {
                finishFragment();
            }
        });
        layout.addView(searchContainer.searchListView);
        previewView = new TextView(context);
        previewView.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        previewView.setVisibility(View.GONE);
        layout.addView(previewView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return fragmentView = layout;
    }

    public void setSearchResults(ArrayList<Long> ids, ArrayList<String> titles) {
        searchResultIds.clear();
        searchResultIds.addAll(ids);
        searchContainer.dialogsSearchAdapter.clear();
        searchContainer.dialogsSearchAdapter.addAll(titles);
    }

    public static SearchContainer getSearchContainer(DialogsScreen screen) {
        return screen.searchContainer;
    }

    /** Shows the preview of the chat at position of the adapter; dialogIndex -1 means a search result. */
    public boolean onItemLongPressed(View view, int position, float x, float y, int dialogIndex, ArrayAdapter<String> adapter) {
        if (position < 0 || position >= adapter.getCount()) {
            return false;
        }
        previewView.setText(adapter.getItem(position));
        previewView.setTranslationY(0);
        previewView.setVisibility(View.VISIBLE);
        return true;
    }

    public void movePreview(float offset) {
        previewView.setTranslationY(offset);
    }

    public void endPreview() {
        previewView.setVisibility(View.GONE);
    }
}
