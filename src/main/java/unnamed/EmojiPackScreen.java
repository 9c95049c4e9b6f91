package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Predicate;

/**
 * Emoji set settings: the default set and each installed pack; a tap selects one and saves it as
 * emojiPackSelected. "Delete unused" removes the pack directories of every other set and those
 * that are not fully installed. Each pack's row shows its name in the pack's own font.
 */
public class EmojiPackScreen extends BaseFragment {
    public final ArrayList<FontPackInfo> packs = new ArrayList<>();
    public final ArrayList<CheckedTextView> rows = new ArrayList<>();
    private LinearLayout listView;

    @Override
    public View createView(Context context) {
        actionBar.setBackButton(true);
        actionBar.setTitle(LocaleController.getString(R.string.EmojiSets, "EmojiSets"));
        actionBar.addMenuItem(1, LocaleController.getString(R.string.DeleteUnusedPacks, "DeleteUnusedPacks"));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    deleteUnused();
                }
            }
        });
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        fragmentView = listView;
        updateRows();
        return fragmentView;
    }

    private static File[] packDirs() {
        File[] dirs = FontPackFiles.getPacksDir().listFiles();
        return dirs == null ? new File[0] : dirs;
    }

    public void updateRows() {
        packs.clear();
        rows.clear();
        listView.removeAllViews();
        packs.add(new FontPackInfo(FontPackFiles.DEFAULT_NAME, FontPackFiles.DEFAULT_NAME, null, null, 0));
        for (File dir : packDirs()) {
            if (new FilterPredicate(2).test(dir)) {
                FontPackInfo info = new FontPackInfo();
                info.loadFromDirectory(dir);
                packs.add(info);
            }
        }
        for (FontPackInfo info : packs) {
            CheckedTextView row = new CheckedTextView(listView.getContext());
            row.setText(info.name);
            row.setTypeface(typeface(info));
            loadTypeface(info, row);
            row.setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(14), AndroidUtilities.dp(21), AndroidUtilities.dp(14));
            row.setChecked(info.name.equals(OwlConfig.emojiPackSelected));
            row.setOnClickListener(v -> select(info));
            rows.add(row);
            listView.addView(row);
        }
    }

    /** The pack's font once FontRegistry holds it under the pack's name, else Fonts.defaultTypeface. */
    private static Typeface typeface(FontPackInfo info) {
        Typeface typeface = FontRegistry.fonts.get(info.name);
        return new FilterPredicate(5).test(typeface) ? typeface : Fonts.defaultTypeface;
    }

    /**
     * Loads a pack's font that is not loaded yet off the main thread, keeps it in FontRegistry and
     * shows the row in it; the default set, a name that is no font name and a font that fails to
     * load keep Fonts.defaultTypeface.
     */
    private static void loadTypeface(FontPackInfo info, TextView row) {
        if (new FilterPredicate(7).test(info) && new FilterPredicate(27).test(info.name) && !new FilterPredicate(28).test(info.name)) {
            new TaskRunnable2((TypefaceRequest) () -> {
                Typeface font = TypefaceLoader.impl.createFromFonts(row.getContext(), new FontFile[]{new FontFile(Uri.fromFile(new File(info.fontPath)), 400, false)}, Typeface.NORMAL);
                AndroidUtilities.runOnUIThread(() -> {
                    if (font != null) {
                        FontRegistry.fonts.put(info.name, font);
                    }
                    row.setTypeface(typeface(info));
                });
            }, 12).run();
        }
    }

    private void select(FontPackInfo info) {
        OwlConfig.emojiPackSelected = info.name;
        OwlConfig.putString("emojiPackSelected", info.name);
        updateRows();
    }

    /** Deletes pack directories that belong to another set or are not fully installed. */
    public void deleteUnused() {
        Predicate<File> unused = new FilterPredicate(0).or(new FilterPredicate(1));
        for (File dir : packDirs()) {
            if (unused.test(dir)) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
                dir.delete();
            }
        }
        updateRows();
    }
}
