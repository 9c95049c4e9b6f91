package org.telegram.ui.Components;

import android.graphics.drawable.ColorDrawable;

import org.telegram.ui.ActionBar.Theme;

import unnamed.ResourcesProvider;

/**
 * The placeholder avatar: a solid colour, with the size its letters would have.
 */
public class AvatarDrawable extends ColorDrawable {
    public int textSize;

    public AvatarDrawable(ResourcesProvider resourcesProvider) {
        super(Theme.getColor("avatar_backgroundBlue"));
    }

    public void setTextSize(int size) {
        textSize = size;
    }
}
