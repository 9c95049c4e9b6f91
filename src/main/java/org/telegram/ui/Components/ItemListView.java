/*
 * Keeps the full set of items and shows the ones that match the current query. setItems and search
 * each post a task stamped with a fresh counter value. onItemsReceived and onItemsLoaded ignore
 * any task whose stamp is not the latest, so only the newest item set and the newest search reach
 * the adapter. Receiving items runs the current search again over them.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AndroidUtilities;
import unnamed.ChatListTask;

/**
 * A searchable list. New items and search results are posted to the UI thread; items or results
 * older than the last ones handed in are dropped.
 */
public class ItemListView extends ListView {
    private final ArrayList<String> allItems = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private String currentQuery;
    private int lastSearchId;
    private int itemsVersion;

    public ItemListView(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        setAdapter(adapter);
    }

    /** Hands the list a new set of items, from any thread. */
    public void setItems(ArrayList<String> items) {
        // The copy keeps later edits to the caller's list out of the posted task.
        AndroidUtilities.runOnUIThread(new ChatListTask(this, ++itemsVersion, currentQuery, new ArrayList<>(items)));
    }

    public void search(String query) {
        currentQuery = query;
        int searchId = ++lastSearchId;
        ArrayList<String> results = new ArrayList<>();
        for (String item : allItems) {
            // A null query matches every item; otherwise the match is a case-insensitive
            // substring, so "Ab" matches "cab".
            if (query == null || item.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                results.add(item);
            }
        }
        AndroidUtilities.runOnUIThread(new ChatListTask(this, query, results, searchId));
    }

    public static void onItemsLoaded(ItemListView view, int searchId, String query, ArrayList items) {
        // If searches 1 and 2 are both posted, task 1 runs after lastSearchId has become 2 and is
        // dropped.
        if (searchId != view.lastSearchId) {
            return;
        }
        // With notifications off during clear and addAll, the list redraws once, at
        // notifyDataSetChanged.
        view.adapter.setNotifyOnChange(false);
        view.adapter.clear();
        view.adapter.addAll(items);
        view.adapter.notifyDataSetChanged();
    }

    public static void onItemsReceived(ItemListView view, int version, String query, ArrayList items) {
        if (version != view.itemsVersion) {
            return;
        }
        view.allItems.clear();
        view.allItems.addAll(items);
        view.search(view.currentQuery);
    }
}
