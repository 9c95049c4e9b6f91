/*
 * Lists one text row per string id in TITLES and, on a tap, maps that id to a screen to present.
 * Some screens are built inline: a language picker fed by locale updates, an editor for the stored
 * bio, a storage size found by walking the data folder, and a log of pending tasks read on the
 * storage queue.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_wallPaper;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.TextSizeSettingsScreen;
import org.telegram.ui.LogScreen;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

/** The app's settings: one row for each settings screen, a tap opens it. */
public class SettingsActivity extends SettingsPage {
    /**
     * The order here is the row order, and the string id itself is what openRow dispatches on. An
     * id that no branch matches, such as PendingTasks, falls to the final else.
     */
    private static final int[] TITLES = {R.string.Username, R.string.NameAndPhone, R.string.Bio, R.string.Language, R.string.LedColor,
            R.string.AutoDownloadVideos, R.string.TextSizeHeader, R.string.WallpaperPreview, R.string.AccentColor,
            R.string.EmojiSets, R.string.StickersSettings, R.string.FeaturedStickers, R.string.MyStickerSets,
            R.string.CameraSettings, R.string.DcStyle, R.string.Translator, R.string.AppUpdate, R.string.UpdateOptions,
            R.string.SavedItems, R.string.Passport, R.string.StorageUsage, R.string.RecentHashtags, R.string.PendingTasks};
    /** The kinds of secure value that the passport keeps. */
    private static final String[] SECURE_TYPES = {"personal_details", "passport", "address", "phone", "email"};

    @Override
    protected String getTitle() {
        return LocaleController.getString(R.string.Settings);
    }

    @Override
    public void updateRows() {
        rowCount = TITLES.length;
    }

    @Override
    protected View createRow(Context context, int position) {
        View row = textRow(context, LocaleController.getString(TITLES[position]), null);
        row.setOnClickListener(v -> openRow(TITLES[position]));
        return row;
    }

    private void openRow(int title) {
        MessagesController controller = getAccountInstance().getMessagesController();
        if (title == R.string.Username) {
            presentFragment(new UsernameSettingsFragment());
        } else if (title == R.string.NameAndPhone) {
            presentFragment(new ReloadingScreen(() -> {
                User self = controller.getUser(getUserConfig().clientUserId);
                // Shows empty text while the user's own record is not loaded; otherwise it shows
                // the dialog title, a line break, then the phone after a plus sign.
                return self == null ? "" : controller.getDialogTitle(self.id) + "\n+" + self.phone;
            }));
        } else if (title == R.string.Bio) {
            // The bio is read from and written back to the account preferences under "about";
            // apply saves in the background.
            presentFragment(new EditFragment(MessagesController.getPreferences(currentAccount).getString("about", ""),
                    text -> MessagesController.getPreferences(currentAccount).edit().putString("about", text).apply()));
        } else if (title == R.string.Language) {
            presentFragment(new SelectionFragment() {
                private final LocaleController locale = LocaleController.getInstance();
                // Each language update rebuilds the rows in the order of locale.languages and
                // checks the current language. indexOf gives -1 when that language is absent,
                // which leaves no row checked.
                private final NotificationObserver observer = (id, account, args) -> setItems(locale.languages.stream().map(language -> new SelectionItem(language.name)).toArray(SelectionItem[]::new), locale.languages.indexOf(locale.currentLanguage));

                @Override
                public View createView(Context context) {
                    View view = super.createView(context);
                    actionBar.setTitle(LocaleController.getString(R.string.Language));
                    // The observer is added before the remote list is requested so that the
                    // resulting update is caught.
                    NotificationCenter.getInstance().addObserver(observer, NotificationCenter.LANG_UPDATED);
                    locale.loadRemoteLanguages(currentAccount, false);
                    return view;
                }

                @Override
                protected void onSelected(int index) {
                    // index is a row position, which matches locale.languages because the rows
                    // were built in that order.
                    locale.update(locale.languages.get(index), false, false, currentAccount);
                }

                @Override
                public void onFragmentDestroy() {
                    // Removing the observer here stops updates from reaching a destroyed screen.
                    NotificationCenter.getInstance().removeObserver(observer, NotificationCenter.LANG_UPDATED);
                }
            });
        } else if (title == R.string.LedColor) {
            presentFragment(new NotificationColorScreen());
        } else if (title == R.string.AutoDownloadVideos) {
            presentFragment(new AutoDownloadController());
        } else if (title == R.string.TextSizeHeader) {
            presentFragment(new TextSizeSettingsScreen());
        } else if (title == R.string.WallpaperPreview) {
            presentFragment(new WallpaperPreviewScreen(new ThemeAccent(), new TLRPC$TL_wallPaper(), 0));
        } else if (title == R.string.AccentColor) {
            presentFragment(new ColorController());
        } else if (title == R.string.EmojiSets) {
            presentFragment(new EmojiPackScreen());
        } else if (title == R.string.StickersSettings) {
            presentFragment(new StickerSettingsActivity());
        } else if (title == R.string.FeaturedStickers) {
            presentFragment(new FeaturedStickersScreen());
        } else if (title == R.string.MyStickerSets) {
            // The reorder screen gets a copy of the installed sets, not the owner's own list.
            presentFragment(new ReorderScreen(new ArrayList<>(StickerSetOwner.getInstance(currentAccount).installedSets)));
        } else if (title == R.string.CameraSettings) {
            presentFragment(new CameraSettingsActivity());
        } else if (title == R.string.DcStyle) {
            presentFragment(new DcStyleSettingsActivity());
        } else if (title == R.string.Translator) {
            presentFragment(new TranslationSettingsScreen());
        } else if (title == R.string.AppUpdate) {
            presentFragment(new UpdateHolder());
        } else if (title == R.string.UpdateOptions) {
            // The three arrays line up by index: the label, the config key and the current value
            // of the single option.
            presentFragment(new ActionController(new String[]{LocaleController.getString(R.string.BetaUpdates)}, new String[]{"betaUpdates"}, new boolean[]{OwlConfig.betaUpdates}));
        } else if (title == R.string.SavedItems) {
            presentFragment(new SavedListFragment(currentAccount));
        } else if (title == R.string.Passport) {
            // Choosing a kind opens the passport screen with that kind as its "type" argument.
            presentFragment(new ClickHost(SECURE_TYPES, type -> {
                Bundle args = new Bundle();
                args.putString("type", type);
                presentFragment(new PassportScreen(args));
            }));
        } else if (title == R.string.StorageUsage) {
            // The parent of the files folder is the app's data folder. Its size is computed by the
            // supplier that the loader screen runs.
            File dir = getParentActivity().getFilesDir().getParentFile();
            presentFragment(new LoaderScreen(() -> AndroidUtilities.formatFileSize(sizeOf(dir), false)));
        } else if (title == R.string.RecentHashtags) {
            ListScreen screen = new ListScreen();
            presentFragment(screen);
            ArrayList<String> hashtags = new ArrayList<>();
            // Only the hashtag text of each stored entry is kept for the list.
            for (HashtagEntry entry : getAccountInstance().getMessagesStorage().getRecentHashtags()) {
                hashtags.add(entry.hashtag);
            }
            screen.adapter.setItems(hashtags);
        } else {
            // The remaining row, PendingTasks, opens a log screen and starts the first read.
            LogScreen screen = new LogScreen();
            presentFragment(screen);
            screen.errorView.setOnClickListener(v -> loadPendingTasks(screen));
            loadPendingTasks(screen);
        }
    }

    /** Reads the pending tasks into the log off the UI thread; a failed read shows the error, a tap on it reads again. */
    private void loadPendingTasks(LogScreen screen) {
        // Codes 3 and 0 are posted on the calling thread before the read is queued. Code 2 follows
        // a failed read, and code 1 is posted after the read either way.
        screen.post(3);
        screen.post(0);
        getAccountInstance().getMessagesStorage().getStorageQueue().postRunnable(() -> {
            try {
                for (String task : getAccountInstance().getMessagesStorage().getPendingTasks().values()) {
                    screen.addLine(task);
                }
            } catch (RuntimeException e) {
                // Only runtime exceptions land here; lines already added stay in the log.
                screen.post(2);
            }
            screen.post(1);
        });
    }

    /** The bytes of the files under a folder. */
    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for something that is not a directory or cannot be listed, so such
        // an entry counts its own length. A folder starts at 0 and adds its children. For example,
        // a folder with files of 10 and 20 bytes and a subfolder holding 5 bytes gives 35, and an
        // empty folder gives 0.
        long size = children == null ? file.length() : 0;
        for (int a = 0; children != null && a < children.length; a++) {
            size += sizeOf(children[a]);
        }
        return size;
    }
}
