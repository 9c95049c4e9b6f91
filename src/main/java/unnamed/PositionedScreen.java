package unnamed;

import android.content.Context;
import android.view.View;

/** A context menu screen that also keeps where the item was tapped. */
public class PositionedScreen extends ContextMenuScreen {
    public float tapX;
    public float tapY;

    public static void onItemTappedAt(PositionedScreen screen, Context context, View view, int position, float x, float y) {
        screen.tapX = x;
        screen.tapY = y;
        onItemTapped(screen, context, view, position, x);
    }
}
