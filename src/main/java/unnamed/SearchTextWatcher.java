/*
 * Drives the search state of a TextEditorHost from an edit field. Focus marks it as searching, and
 * typed text feeds the search adapter. Clearing or emptying the text restores the regular list
 * adapter and fast scroll.
 */
package unnamed;

import android.text.TextUtils;

import org.telegram.ui.Components.EditTextBoldCursor;

public final class SearchTextWatcher extends BaseCallback {
    final TextEditorHost host;

    public SearchTextWatcher(TextEditorHost host) {
        super();
        this.host = host;
    }

    @Override
    public final void onClear() {
        // Unlike empty text in onTextChanged, clearing also turns searching off and fully leaves
        // search mode.
        TextEditorHost.getSearchAdapter(this.host).setSearchQuery(null);
        TextEditorHost.setSearching(this.host, false);
        TextEditorHost.setSearchWas(this.host, false);
        TextEditorHost.getListView(this.host).setAdapter(TextEditorHost.getListAdapter(this.host));
        TextEditorHost.getListView(this.host).setFastScrollVisible(true);
    }

    @Override
    public final void onFocus() {
        TextEditorHost.setSearching(this.host, true);
    }

    @Override
    public final void onTextChanged(EditTextBoldCursor editText) {
        String str = editText.getText().toString();
        if (TextUtils.isEmpty(str)) {
            TextEditorHost.getSearchAdapter(this.host).setSearchQuery(null);
            TextEditorHost.setSearchWas(this.host, false);
            TextEditorHost.getListView(this.host).setAdapter(TextEditorHost.getListAdapter(this.host));
            TextEditorHost.getListView(this.host).setFastScrollVisible(true);
            return;
        }
        TextEditorHost.getSearchAdapter(this.host).setSearchQuery(str);
        // Always true here, because empty text returned above. searchWas is set only after a
        // non-empty query has reached the adapter.
        if (str.length() != 0) {
            TextEditorHost.setSearchWas(this.host, true);
        }
    }
}
