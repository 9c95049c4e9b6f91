/*
 * Adapter item-click listener bound to a SearchView given at construction; the view is stored in a
 * public final field that the click handler never reads.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

public final class SearchViewItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchView searchView;

    public SearchViewItemClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View clickedView,int pos,
                            long id) {
        // Unsupported; always fails with a NullPointerException.
        throw null;
    }
}
