package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.Components.FadingView;

/**
 * Rows of the sticker-set screen. A removed row fades out while the rows below slide up into its
 * place; a moving row would keep its offset, but the screen moves none.
 */
public class Adapter {
    final ReorderScreen owner;
    private View movingView;

    public Adapter(ReorderScreen owner) {
        this.owner = owner;
    }

    public static View getMovingView(Adapter adapter) {
        return adapter.movingView;
    }

    public FadingView addRow(Context context, CharSequence title) {
        FadingView row = new FadingView(context);
        row.setText(title);
        owner.backgroundView.addView(row, new LinearLayout.LayoutParams(-1, AndroidUtilities.dp(48)));
        return row;
    }

    public void removeRow(FadingView row) {
        LinearLayout list = owner.backgroundView;
        for (int i = list.indexOfChild(row) + 1; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child != movingView) {
                child.animate().translationY(-row.getHeight()).setDuration(200).start();
            }
        }
        row.animate().alpha(0f).setDuration(200).setListener(new HideViewAnimatorListener(this, row)).start();
    }
}
