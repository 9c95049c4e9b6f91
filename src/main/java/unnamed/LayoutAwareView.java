/*
 * Themed layout that notifies its owning LayoutHost after every layout pass, so the host can react
 * to the content's new bounds.
 */
package unnamed;

import android.content.Context;

import org.telegram.ui.Components.LayoutHost;
import org.telegram.ui.Components.ThemedLayout;

public final class LayoutAwareView extends ThemedLayout {
    final LayoutHost owner;

    public LayoutAwareView(LayoutHost owner, Context context, ResourcesProvider resourcesProvider) {
        this.owner = owner;
        super(context, resourcesProvider);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so children already have their final positions when the host
        // is told.
        this.owner.onContentLayout();
    }
}
