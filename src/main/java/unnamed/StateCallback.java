/*
 * Click listener that finishes the host fragment only for item id -1, ignoring every other id.
 */
package unnamed;

public final class StateCallback extends ClickListener {

    final TextEditorHost host;

    public StateCallback(TextEditorHost host) {
        this.host = host;
    }

    @Override
    public final void onItemClick(int itemId) {
        if(itemId == -1)
            host.finishFragment();
    }
}
