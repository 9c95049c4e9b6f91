package unnamed;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * One line of text, emoji at full line height, shrunk to fit the width: a chat's emoji-only
 * message shows as this line.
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

    /** A chat's message texts, one row each in the chat text size; an emoji-only text shows as an AutoFitHost line. */
    public static class Lines extends ArrayAdapter<String> {
        public Lines(Context context) {
            super(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String text = getItem(position);
            if (!text.isBlank() && text.codePoints().allMatch(c -> c == ' ' || TextUtil.isEmoji(c))) {
                return new AutoFitHost(text).createView(parent.getContext());
            }
            TextView row = (TextView) super.getView(position, convertView instanceof TextView ? convertView : null, parent);
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, BuildFlags.fontSize);
            return row;
        }
    }
}
