/*
 * Runs as a fragment screen. onFragmentCreate requests contacts and subscribes to three
 * notifications, each of which rebuilds the list once the view exists, and onFragmentDestroy
 * unsubscribes. createView builds the menu, floating button, search field, main list, search list
 * and empty text, then fills the main list. Row i of the main list maps to dialogIds[i], and row i
 * of the search list maps to searchResultIds[i], so click positions index those lists. Typed text
 * goes to a PendingSearch that calls search, and ContactSearchManager answers arrive in
 * onDataSetChanged.
 */
package org.telegram.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_contact;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.ItemListView;
import org.telegram.ui.Components.SearchListView;

import it.owlgram.android.R;
import unnamed.ChatFull;
import unnamed.ChatInfo;
import unnamed.ClickListener;
import unnamed.ContactSearchManager;
import unnamed.DeferredScreen;
import unnamed.DialogInfo;
import unnamed.DialogsDragListener;
import unnamed.LocaleController;
import unnamed.MessageFilter;
import unnamed.MessagesController;
import unnamed.NotificationCenter;
import unnamed.NotificationObserver;
import unnamed.PendingSearch;
import unnamed.SettingsActivity;
import unnamed.TextHost;
import unnamed.PopupOwner;
import unnamed.SearchAdapterDelegate;

/**
 * The chat list: the account's chats and contacts, a tap opens the chat; its round button opens
 * the contacts, its More item the account's menu. In search mode its field searches chats and
 * contacts once typing pauses (on the server and, for a "+" query, among the contacts' phones) and
 * lists them in the search list, where a long press shows a preview; while it picks chats for a delegate, a tapped chat is handed to the delegate.
 */
public class DialogsScreen extends FloatingButtonScreen implements NotificationObserver, SearchAdapterDelegate {
    /**
     * Hidden in search mode; reloadDialogs shows it when the merged chat and contact list is
     * empty.
     */
    public TextView emptyView;
    public TextView previewView;
    /**
     * Null for a plain chat list. When set, the screen hides its More and Accounts items and its
     * floating button, and a tapped chat goes to accept instead of opening.
     */
    public MessageFilter delegate;
    /**
     * Must be set before createView, which reads it to choose which list, field and button show;
     * searchScreen sets it on a fresh instance.
     */
    public boolean searching;
    public final DeferredScreen searchField = new DeferredScreen();
    public ItemListView listView;
    /**
     * Index i matches row i of listView, because reloadDialogs builds the titles in this order;
     * the row click listener depends on that.
     */
    public final ArrayList<Long> dialogIds = new ArrayList<>();
    /** Searches once typing pauses. */
    private final PendingSearch pendingSearch = new PendingSearch(this::search, 300);
    /**
     * Stays aligned with the search adapter's titles because setSearchResults replaces both
     * together.
     */
    public final ArrayList<Long> searchResultIds = new ArrayList<>();
    private SearchContainer searchContainer;
    /**
     * Created in createView, which also makes this screen its callback.
     */
    private ContactSearchManager contactSearch;

    /** The search results list and its adapter of chat titles. */
    public static class SearchContainer {
        public SearchListView searchListView;
        public ArrayAdapter<String> dialogsSearchAdapter;
    }

    @Override
    public boolean onFragmentCreate() {
        // Contacts that finish loading later still reach the list through the contactsDidLoad
        // observer added below.
        getAccountInstance().getContactsController().loadContacts(true);
        getNotificationCenter().addObserver(this, NotificationCenter.dialogsNeedReload);
        getNotificationCenter().addObserver(this, NotificationCenter.contactsDidLoad);
        getNotificationCenter().addObserver(this, NotificationCenter.updateInterfaces);
        return true;
    }

    @Override
    public void onFragmentDestroy() {
        // Removes the same three observers added in onFragmentCreate, so no rebuild runs after the
        // screen is destroyed.
        getNotificationCenter().removeObserver(this, NotificationCenter.dialogsNeedReload);
        getNotificationCenter().removeObserver(this, NotificationCenter.contactsDidLoad);
        getNotificationCenter().removeObserver(this, NotificationCenter.updateInterfaces);
    }

    @Override
    public void onResume() {
        // Requests dialogs on every resume. The search field is resumed only in search mode, the
        // only mode where it shows.
        getAccountInstance().getMessagesController().loadDialogs();
        if (searching) {
            searchField.onResume();
        }
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        // Notifications can arrive between onFragmentCreate and createView, while listView and
        // emptyView are still null, so those are skipped. Every notification id triggers the same
        // full rebuild, whatever its arguments.
        if (listView != null) {
            reloadDialogs();
        }
    }

    @Override
    public View createView(Context context) {
        FrameLayout layout = (FrameLayout) super.createView(context);
        actionBar.setTitle(LocaleController.getString(searching ? R.string.Search : R.string.Chats));
        // The More and Accounts items exist only in the plain list, not in search mode and not
        // while picking chats for a delegate.
        if (!searching && delegate == null) {
            actionBar.addMenuItem(1, LocaleController.getString(R.string.More));
            actionBar.addMenuItem(2, LocaleController.getString(R.string.Accounts));
        }
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // Id -1 closes the screen.
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    // Every target is built at click time, so the contacts screen and the unread
                    // total reflect the data at that moment rather than when the screen was
                    // created.
                    presentFragment(new OptionsActivity(DialogsScreen.this, new OptionItem(LocaleController.getString(R.string.Contacts), contactsScreen()),
                            new OptionItem(LocaleController.getString(R.string.Search), searchScreen()),
                            new OptionItem(LocaleController.getString(R.string.Unread), new PopupOwner(unreadCount())),
                            new OptionItem(LocaleController.getString(R.string.Notes), new TextHost()),
                            new OptionItem(LocaleController.getString(R.string.Settings), new SettingsActivity())));
                } else if (id == 2) {
                    ((LaunchActivity) getParentActivity()).showAccounts(DialogsScreen.this);
                }
            }
        });
        // Each click builds a new contacts screen from the contacts known at that moment.
        floatingButton.setOnClickListener(v -> presentFragment(contactsScreen()));
        floatingButton.setVisibility(searching || delegate != null ? View.GONE : View.VISIBLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        searchField.createView(context);
        searchField.inputField.setHint(LocaleController.getString(R.string.Search));
        searchField.inputField.setVisibility(searching ? View.VISIBLE : View.GONE);
        searchField.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, goes to the pending search; search
                // then turns an empty or blank query into null.
                pendingSearch.setQuery(s.toString());
            }
        });
        content.addView(searchField.inputField);
        listView = new ItemListView(context);
        // position indexes dialogIds directly, which holds because the rows were built from it in
        // the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> openDialog(dialogIds.get(position)));
        // In search mode the main list is hidden, and the search list takes its weight instead.
        listView.setVisibility(searching ? View.GONE : View.VISIBLE);
        // Height 0 with weight 1 makes the list fill the space left below the search field.
        content.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        contactSearch = new ContactSearchManager(true);
        // Makes this screen the manager's callback; onDataSetChanged below handles what it
        // reports.
        contactSearch.callback = this;
        searchContainer = new SearchContainer();
        searchContainer.searchListView = new SearchListView(context);
        searchContainer.dialogsSearchAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        searchContainer.searchListView.setAdapter(searchContainer.dialogsSearchAdapter);
        searchContainer.searchListView.setOnItemLongPressListener(new DialogsDragListener(this));
        // position indexes searchResultIds, which setSearchResults keeps aligned with the adapter.
        searchContainer.searchListView.setOnItemClickListener((parent, view, position, id) -> openDialog(searchResultIds.get(position)));
        // Outside search mode, weight 0 with height 0 collapses the search list to nothing.
        content.addView(searchContainer.searchListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, searching ? 1f : 0f));
        // Index 0 puts content beneath any views the base layout already holds, so those draw on
        // top of the lists.
        layout.addView(content, 0);
        emptyView = new TextView(context);
        emptyView.setText(LocaleController.getString(R.string.NoChats));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        emptyView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText2"));
        emptyView.setVisibility(searching ? View.GONE : View.VISIBLE);
        layout.addView(emptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        previewView = (TextView) getPreviewView(this);
        previewView.setTextColor(0xffffffff);
        previewView.setGravity(Gravity.CENTER);
        // Raises the preview above its siblings, including emptyView, which was added to the
        // layout just before.
        previewView.bringToFront();
        // Fills the list once now; later changes arrive through the notifications, which wait
        // until listView exists.
        reloadDialogs();
        return fragmentView = layout;
    }

    /** Opens the chat, or hands it to the delegate while the list picks chats. */
    private void openDialog(long dialogId) {
        // With no delegate, the tap opens the chat. With a delegate, the id goes over as a
        // one-element ArrayList, and the screen closes only if accept returns true.
        if (delegate == null) {
            presentFragment(new ChatActivity(dialogId));
        } else if (delegate.accept(this, new ArrayList<>(java.util.List.of(dialogId)), null, false, null)) {
            finishFragment();
        }
    }

    /** Lists the account's chats, then the contacts that have no chat yet. */
    private void reloadDialogs() {
        MessagesController controller = getAccountInstance().getMessagesController();
        // Chats keep the controller's order, and contacts follow in contact order, skipping any id
        // already there. Example: chats 5 and 7 with contacts 7 and 9 give 5, 7, 9. contains scans
        // the list, so the merge costs grow with chats times contacts.
        dialogIds.clear();
        for (DialogInfo dialog : controller.getDialogs()) {
            dialogIds.add(dialog.id);
        }
        for (TLRPC$TL_contact contact : getAccountInstance().getContactsController().contacts) {
            if (!dialogIds.contains(contact.user_id)) {
                dialogIds.add(contact.user_id);
            }
        }
        ArrayList<String> titles = new ArrayList<>();
        for (long id : dialogIds) {
            titles.add(controller.getDialogTitle(id));
        }
        listView.setItems(titles);
        // Checked after the merge, so an account with contacts but no chats shows no empty text.
        emptyView.setVisibility(dialogIds.isEmpty() && !searching ? View.VISIBLE : View.GONE);
    }

    /**
     * Sums unread_count over the loaded dialogs; it is called when More is clicked, so the total
     * reflects that moment.
     */
    private int unreadCount() {
        int count = 0;
        for (DialogInfo dialog : getAccountInstance().getMessagesController().getDialogs()) {
            count += dialog.unread_count;
        }
        return count;
    }

    /**
     * A new instance in search mode; its createView shows the search field and search list in
     * place of the chat list, with no floating button and no extra menu items.
     */
    private DialogsScreen searchScreen() {
        DialogsScreen screen = new DialogsScreen();
        screen.searching = true;
        return screen;
    }

    /** The contacts by name; a tap opens the chat with the contact. */
    private AsyncListScreen contactsScreen() {
        // Ids and names are gathered now, in parallel order, and captured by the new screen, so
        // contacts that load later do not appear in it.
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (TLRPC$TL_contact contact : getAccountInstance().getContactsController().contacts) {
            ids.add(contact.user_id);
            names.add(getAccountInstance().getMessagesController().getDialogTitle(contact.user_id));
        }
        return new AsyncListScreen() {
            @Override
            public View createView(Context context) {
                View view = super.createView(context);
                // position indexes ids, which lines up with names because both were filled in the
                // same loop.
                listView.setOnItemClickListener((parent, row, position, id) -> presentFragment(new ChatActivity(ids.get(position))));
                startLoading();
                setItems(names);
                return view;
            }
        };
    }

    /** Searches the server's users and chats, and the contacts whose phone starts with a "+" query. */
    private void search(String query) {
        // A blank query is sent as null; otherwise the trimmed text is sent.
        contactSearch.search(query.trim().isEmpty() ? null : query.trim(), true, true, false, false, 0, true, 2, 0);
    }

    /** The search answered: the contacts found by phone, then the users and chats found, each once. */
    @Override
    public void onDataSetChanged(int type) {
        // Ids follow the manager's searchResults first, then users, then chats. An id already
        // taken is skipped, so a peer found in two of these lists appears once, at its first
        // place.
        ArrayList<Long> ids = new ArrayList<>();
        ArrayList<Object> found = new ArrayList<>(contactSearch.searchResults);
        found.addAll(contactSearch.users);
        found.addAll(contactSearch.chats);
        for (Object peer : found) {
            // ChatFull entries give their id and ChatInfo entries give their dialog id; any other
            // object gives 0, which the check below drops.
            long id = peer instanceof ChatFull user ? user.id : peer instanceof ChatInfo chat ? chat.getDialogId() : 0;
            if (id != 0 && !ids.contains(id)) {
                ids.add(id);
            }
        }
        ArrayList<String> titles = new ArrayList<>();
        for (long id : ids) {
            titles.add(getAccountInstance().getMessagesController().getDialogTitle(id));
        }
        setSearchResults(ids, titles);
    }

    public void setSearchResults(ArrayList<Long> ids, ArrayList<String> titles) {
        searchResultIds.clear();
        searchResultIds.addAll(ids);
        // Ids and adapter rows are replaced in the same call, so a click position maps to the
        // right id as soon as the rows change.
        searchContainer.dialogsSearchAdapter.clear();
        searchContainer.dialogsSearchAdapter.addAll(titles);
    }

    public static SearchContainer getSearchContainer(DialogsScreen screen) {
        return screen.searchContainer;
    }

    /** Shows the preview of the chat at position of the adapter; dialogIndex -1 means a search result. */
    public boolean onItemLongPressed(View view, int position, float x, float y, int dialogIndex, ArrayAdapter<String> adapter) {
        // A position outside the adapter returns false and leaves the preview as it was.
        if (position < 0 || position >= adapter.getCount()) {
            return false;
        }
        previewView.setText(adapter.getItem(position));
        // Clears any offset left from an earlier drag, so the preview starts at its laid-out
        // place.
        previewView.setTranslationY(0);
        showPreview();
        return true;
    }

    public void movePreview(float offset) {
        // SearchListView passes the finger's Y minus its Y at the press, so this replaces the
        // translation rather than adding to it.
        previewView.setTranslationY(offset);
    }

    public void endPreview() {
        // The translation is left as it is here and reset by onItemLongPressed on the next press.
        closePreview();
    }
}
