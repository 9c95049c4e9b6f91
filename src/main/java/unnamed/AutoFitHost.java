package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen that shows one line of text, emoji at full line height, shrunk to fit the width.
 */
public class AutoFitHost extends BaseFragment {
    private final CharSequence text;
    public AutoFitTextView textView;

    public AutoFitHost(CharSequence text) {
        this.text = text;
    }

    @Override
    public View createView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        textView = new AutoFitTextView(this, context);
        textView.setText(text);
        layout.addView(textView);
        return fragmentView = layout;
    }
}
