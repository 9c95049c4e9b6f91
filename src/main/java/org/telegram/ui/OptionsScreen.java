package org.telegram.ui;

import android.content.Context;
import android.view.View;

import unnamed.ContextMenuScreen;

/** A list of options; a clicked option opens its menu at the tap. */
public class OptionsScreen extends ContextMenuScreen {
    public static void onOptionClicked(OptionsScreen screen, Context context, View view, int position, float x) {
        onItemTapped(screen, context, view, position, x);
    }
}
