package org.telegram.ui.Components;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.Theme;

import unnamed.ResourcesProvider;

/**
 * A layout that takes its colours from its resources provider, else from the app theme.
 */
public class ThemedLayout extends FrameLayout {
    protected final ResourcesProvider resourcesProvider;

    public ThemedLayout(Context context, ResourcesProvider resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
        setBackgroundColor(getThemedColor("windowBackgroundWhite"));
    }

    protected int getThemedColor(String key) {
        return resourcesProvider != null ? resourcesProvider.getColor(key) : Theme.getColor(key);
    }
}
