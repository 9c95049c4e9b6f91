/*
 * Editor screen with a text field, a tools panel and an EditorHost working on a blank 256 by 256
 * ARGB bitmap. Apply is menu item 1, and its clicks go to a PagerScrollListenerAlt on this
 * fragment. applyChanges gives the text to the delegate without closing the screen. checkCanLeave
 * compares the field with the last applied text and shows the discard dialog when they differ. The
 * starting brush is the index stored under "brush" in the "editor" preferences. Static helpers let
 * other classes read and flip toolOpen and reach the panel.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.function.Consumer;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.R;

/**
 * An editor that stays open on Apply. Back leaves at once when everything is applied, else asks
 * first. Below the text, a picture with rotate and draw tools.
 */
public class EditorFragment extends BaseFragment {
    /** The editor's stored settings. */
    public static final class Settings {
        public final SharedPreferences preferences;

        Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    private String appliedText;
    private final Consumer<String> delegate;
    public EditText editField;
    public EditorHost editorHost;
    public ToolsPanel toolsPanel;
    public Brush brush;
    /**
     * Only the three static helpers below read or write this flag.
     */
    private boolean toolOpen;

    public EditorFragment(String text, Consumer<String> delegate) {
        this.appliedText = text;
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.Edit));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Apply));
        actionBar.setActionBarMenuOnItemClick(new PagerScrollListenerAlt(this));
        editField = new EditText(context);
        editField.setText(appliedText);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(editField);
        editorHost = new EditorHost(context, new ImageEditor(Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888), 1), new EditorListener(this));
        toolsPanel = new ToolsPanel(context, this);
        layout.addView(toolsPanel);
        // A height of 0 with weight 1 gives the editor all the height left after the field and the
        // panel.
        layout.addView(editorHost, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // The stored index picks the brush from Brush.BRUSHES. With nothing stored, index 0 is
        // used, which is the first brush.
        setBrush(Brush.BRUSHES.get(getSettings().preferences.getInt("brush", 0)));
        return fragmentView = layout;
    }

    public boolean checkCanLeave() {
        if (editField.getText().toString().equals(appliedText)) {
            return true;
        }
        showDiscardDialog();
        return false;
    }

    public void applyChanges() {
        // appliedText changes before the delegate runs, so checkCanLeave passes right after an
        // apply.
        appliedText = editField.getText().toString();
        delegate.accept(appliedText);
    }

    /**
     * Each call wraps the preferences in a new Settings and needs a parent activity, so it only
     * works while the fragment is attached.
     */
    public Settings getSettings() {
        return new Settings(getParentActivity().getSharedPreferences("editor", Context.MODE_PRIVATE));
    }

    public void setBrush(Brush brush) {
        this.brush = brush;
    }

    public static boolean isToolOpen(EditorFragment fragment) {
        return fragment.toolOpen;
    }

    public static void openTool(EditorFragment fragment) {
        fragment.toolOpen = true;
    }

    public static void closeTool(EditorFragment fragment) {
        fragment.toolOpen = false;
    }

    public static ToolsPanel getToolsPanel(EditorFragment fragment) {
        return fragment.toolsPanel;
    }
}
