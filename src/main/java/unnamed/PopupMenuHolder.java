package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/**
 * The long-press popup of a GIF: one row per option code, each tagged with its row index and
 * handled by GifMenuClickListener (action 0: the delegate's save/remove/send/share menu; other
 * actions: the saved-GIF menu).
 */
public class PopupMenuHolder {
    public PopupWindow popupWindow;
    private final BaseFragment fragment;
    private final GifMenuDelegate delegate;
    private GifDocument document;
    private DocumentRef inlineResult;
    private Object parentObject;
    private CharSequence title;

    public PopupMenuHolder(BaseFragment fragment, GifMenuDelegate delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    public void show(View anchor, CharSequence title, GifDocument document, DocumentRef inlineResult, Object parentObject, ArrayList<Integer> codes, ArrayList<CharSequence> labels, int action) {
        this.title = title;
        this.document = document;
        this.inlineResult = inlineResult;
        this.parentObject = parentObject;
        LinearLayout layout = new LinearLayout(anchor.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        GifMenuClickListener listener = new GifMenuClickListener(new PopupMenuHost(this), codes, action);
        for (int i = 0; i < codes.size(); i++) {
            TextView row = new TextView(anchor.getContext());
            row.setText(labels.get(i));
            row.setTag(i);
            row.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(12), AndroidUtilities.dp(16), AndroidUtilities.dp(12));
            row.setOnClickListener(listener);
            layout.addView(row);
        }
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public static BaseFragment getFragment(PopupMenuHolder holder) {
        return holder.fragment;
    }

    public static int getAccount(PopupMenuHolder holder) {
        return holder.fragment.getCurrentAccount();
    }

    public static GifDocument getDocument(PopupMenuHolder holder) {
        return holder.document;
    }

    public static DocumentRef getInlineResult(PopupMenuHolder holder) {
        return holder.inlineResult;
    }

    public static Object getParentObject(PopupMenuHolder holder) {
        return holder.parentObject;
    }

    public static GifMenuDelegate getDelegate(PopupMenuHolder holder) {
        return holder.delegate;
    }

    /** The menu's title, which a task run from it shows. */
    public static CharSequence getOptions(PopupMenuHolder holder) {
        return holder.title;
    }
}
