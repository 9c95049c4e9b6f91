/*
 * Extends the member search adapter to show a hint view during a search when exactly one result
 * other than the current user remains.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class UserCountSearch extends MemberSearchAdapter {

    final /* synthetic */ MembersActivity this$0;

    public UserCountSearch(MembersActivity activity, Context context, int currentAccount, long dialogId) {
        super(context, currentAccount, dialogId, false, null);
        this.this$0 = activity;
    }

    /**
     * A reset passes null results to the activity.
     */
    @Override
    public final void onSearchReset() {
        this.this$0.updateSearchResults(null);
    }

    @Override
    public final void onResultsUpdated(ArrayList results) {
        int count;
        // The count runs only while a search container exists and is searching; otherwise the
        // hint's visibility is left as it was.
        if (MembersActivity.getSearchContainer(this.this$0) != null && MembersActivity.getSearchContainer(this.this$0).isSearching()) {
            if (results != null) {
                count = 0;
                for (int index = 0; index < results.size(); index++) {
                    SearchResultItem item = (SearchResultItem) results.get(index);
                    // Null entries and the current user's own entry are excluded from the count.
                    if (item != null && !UserHelper.isSelf(item.user)) {
                        count++;
                    }
                }
            } else {
                count = 0;
            }
            // Shown only when exactly one matching user remains
            MembersActivity.getResultHintView(this.this$0).setVisibility(count == 1 ? 0 : 8);
        }
        // The parent receives the results in every case, after the hint is updated.
        super.onResultsUpdated(results);
    }
}
