/*
 * A row of three equal-width buttons. The first two, Rotate and Draw, are tabs kept in tabs; the
 * third opens the editor's tool. Selecting a tab highlights it in blue with white text, greys out
 * the rest, and writes its index into the owner's editorHost mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.owlgram.android.R;

/**
 * The tool tabs of the editor, Rotate (0) and Draw (1), and a button that opens the brush tool.
 */
public class ToolsPanel extends LinearLayout {
    public final Object owner;
    public int selected = -1;
    private final TextView[] tabs = new TextView[2];

    public ToolsPanel(Context context, EditorFragment owner) {
        super(context);
        this.owner = owner;
        int[] names = {R.string.Rotate, R.string.Draw, R.string.Brushes};
        for (int i = 0; i < names.length; i++) {
            final int index = i;
            TextView button = new TextView(context);
            button.setText(LocaleController.getString(names[i]));
            button.setGravity(Gravity.CENTER);
            button.setPadding(0, AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
            button.setOnClickListener(v -> {
                // Indexes 0 and 1 are tabs. Index 2, the third button, calls
                // EditorFragment.openTool instead of selecting.
                if (index < tabs.length) {
                    select(index);
                } else {
                    EditorFragment.openTool(owner);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            // The third button is not kept, so select never recolours it.
            if (i < tabs.length) {
                tabs[i] = button;
            }
        }
        // Construction starts on Rotate, which already sets the owner's mode to 0.
        select(0);
    }

    /**
     * The cast below holds because the constructor only accepts an EditorFragment. An index
     * outside 0 and 1 leaves no tab highlighted but is still written as the mode.
     */
    public void select(int index) {
        selected = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundColor(i == index ? Color.rgb(0, 122, 255) : Color.TRANSPARENT);
            tabs[i].setTextColor(i == index ? Color.WHITE : Color.BLACK);
        }
        ((EditorFragment) owner).editorHost.mode = index;
    }
}
