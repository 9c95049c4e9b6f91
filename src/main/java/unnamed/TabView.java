/*
 * A centred text tab with 12dp side padding. Its text colour is blended between a grey and a blue
 * according to its selection progress.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of a tab strip; its colour follows its selection progress.
 */
public class TabView extends TextView {
    public float selectedProgress;

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = AndroidUtilities.dp(12);
        setPadding(padding, 0, padding, 0);
        // Starting at progress 0, so each new tab begins unselected.
        setSelectedProgress(0);
    }

    public void setSelectedProgress(float progress) {
        selectedProgress = progress;
        setTextColor(ColorBlender.blend(progress, 0xFF8A8A8A, 0xFF3A8DDA));
    }
}
