/*
 * Rounds an image's corners: setting a radius turns on outline clipping with a provider that reads
 * the radius field each time the outline is asked for.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An image with round corners of the given radius.
 */
public class BackupImageView extends ImageView {
    public int roundRadius;

    public BackupImageView(Context context) {
        super(context);
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The rect spans the view's size at the time the outline is asked for, not its
                // size when the radius was set.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
    }
}
