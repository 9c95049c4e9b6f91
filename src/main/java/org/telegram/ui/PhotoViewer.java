/*
 * Keeps one viewer for the process, created on the first getInstance call. openPhoto builds a
 * black overlay with an image, a check box and a More row once per activity, and rebuilds it when
 * the activity changes. Each open decodes the message's file, restores the check state from
 * selectedPhotos, fades in and posts a ViewerRunnable. animate sets isVisible at once and
 * animationInProgress until onAnimationFinished, and isCheckBoxTouchable reads both. performAction
 * posts three PhotoViewerAction steps, and the static applyAction, refreshAction and
 * completeAction add, redraw and remove the action in pendingActions.
 */
package org.telegram.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.io.File;
import java.util.HashSet;

import org.telegram.ui.Components.PhotoMenu;

import it.owlgram.android.R;
import unnamed.Action;
import unnamed.AndroidUtilities;
import unnamed.BottomSheet;
import unnamed.ClickHandler;
import unnamed.ForwardingCallback;
import unnamed.LocaleController;
import unnamed.MessageObject;
import unnamed.PhotoEntry;
import unnamed.PhotoViewerAction;
import unnamed.PhotoViewerAnimatorListener;
import unnamed.PhotoViewerCheckBox;
import unnamed.VideoPlayerLayout;
import unnamed.SettingsPage;
import unnamed.ViewerItem;
import unnamed.ViewerRunnable;

/**
 * The media viewer, with the value that is posted to it. It opens over the activity on a message,
 * showing its file's picture and fading in; the shown message is marked viewed, and its check box
 * selects it once the viewer is fully shown; a tap on the picture closes it.
 */
public class PhotoViewer {
    public static int sharedState;
    private static PhotoViewer Instance;

    public static PhotoViewer getInstance() {
        if (Instance == null) {
            Instance = new PhotoViewer();
        }
        return Instance;
    }

    /** True while the viewer is shown. */
    public boolean isShowing() {
        return isVisible;
    }

    public static int initMarker;

    /**
     * Changed only through applyValue.
     */
    public int value;
    public FrameLayout containerView;
    public ImageView imageView;
    public PhotoViewerCheckBox checkBox;
    public MessageObject currentMessage;
    public boolean isVisible;
    public boolean animationInProgress;
    /**
     * Holds message ids, so a message's check state lives on across opens.
     */
    public final HashSet<Integer> selectedPhotos = new HashSet<>();
    /**
     * Replaced only by the three-argument openPhoto; the two-argument form keeps the previous
     * gallery.
     */
    public ArrayList<PhotoEntry> gallery = new ArrayList<>();
    public BottomSheet sheet;
    public PhotoMenu menu;
    /** Actions applied to the viewer and not yet completed. */
    public final ArrayList<Action> pendingActions = new ArrayList<>();

    public void applyValue(int value) {
        this.value = value;
    }

    /** Opens the viewer on a message; More offers to share the shown picture or to show another of the gallery. */
    public void openPhoto(Activity activity, MessageObject message, ArrayList<PhotoEntry> gallery) {
        this.gallery = gallery;
        openPhoto(activity, message);
    }

    public void openPhoto(Activity activity, MessageObject message) {
        currentMessage = message;
        // The overlay is built when there is none yet or it belongs to another activity. The old
        // one stays in the old activity's content.
        if (containerView == null || containerView.getContext() != activity) {
            containerView = new FrameLayout(activity);
            containerView.setBackgroundColor(0xff000000);
            containerView.addView(imageView = new ImageView(activity));
            imageView.setOnClickListener(v -> closePhoto());
            checkBox = new PhotoViewerCheckBox(this, activity);
            // Reads currentMessage at click time, so it marks whichever message was opened last.
            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    selectedPhotos.add(currentMessage.getId());
                } else {
                    selectedPhotos.remove(currentMessage.getId());
                }
            });
            containerView.addView(checkBox, new FrameLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.TOP | Gravity.RIGHT));
            TextView more = SettingsPage.textRow(activity, LocaleController.getString(R.string.More), null);
            more.setOnClickListener(v -> showSheet(activity, v));
            containerView.addView(more, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.LEFT));
            activity.addContentView(containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Builds the entry from the message's attachPath; showEntry also makes it currentEntry.
        showEntry(new PhotoEntry(message.message.attachPath));
        checkBox.setChecked(selectedPhotos.contains(message.getId()), false);
        containerView.setVisibility(View.VISIBLE);
        // Starts fully transparent so that animate(true) fades it in from 0 to 1.
        containerView.setAlpha(0f);
        animate(true);
        // Posted rather than run, so it runs on the UI thread after this method returns.
        AndroidUtilities.runOnUIThread(new ViewerRunnable(this));
    }

    /** Opens the viewer on a message with an embedded web video. */
    public VideoPlayerLayout openVideo(Activity activity, MessageObject message, String url) {
        // Index 0 draws the player first, under the image, check box and More row. Each call adds
        // another player.
        openPhoto(activity, message);
        VideoPlayerLayout player = new VideoPlayerLayout(activity);
        player.videoUrl = url;
        containerView.addView(player, 0);
        return player;
    }

    public void closePhoto() {
        animate(false);
    }

    private void animate(boolean show) {
        // Flips at the start of the fade, so isShowing turns false as soon as a close begins.
        isVisible = show;
        animationInProgress = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, View.ALPHA, show ? 1f : 0f).setDuration(200);
        animator.addListener(new PhotoViewerAnimatorListener(this));
        animator.start();
    }

    /**
     * Only a finished fade-out sets the container to GONE; a finished fade-in leaves it visible.
     */
    public void onAnimationFinished() {
        animationInProgress = false;
        if (!isVisible) {
            containerView.setVisibility(View.GONE);
        }
    }

    /** The check box takes touches only while the viewer is shown and still. */
    public static boolean isCheckBoxTouchable(PhotoViewer viewer) {
        // During the 200ms fade-in isVisible is true but animationInProgress is also true, so this
        // answers false.
        return viewer.isVisible && !viewer.animationInProgress;
    }

    public static MessageObject getCurrentMessage(PhotoViewer viewer) {
        return viewer.currentMessage;
    }

    /** Runs an action on the viewer in three posted steps: apply, refresh, complete. */
    public void performAction(Action action) {
        // All three runnables are posted at once, in mode order 0, 1, 2.
        for (int mode = 0; mode < 3; mode++) {
            AndroidUtilities.runOnUIThread(new PhotoViewerAction(this, action, mode));
        }
    }

    public static void applyAction(PhotoViewer viewer, Action action) {
        // Duplicates are kept; completeAction removes one equal entry per call.
        viewer.pendingActions.add(action);
    }

    public static void refreshAction(PhotoViewer viewer, Action action) {
        // Skipped while no overlay has been built yet.
        if (viewer.containerView != null) {
            viewer.containerView.invalidate();
        }
    }

    public static void completeAction(PhotoViewer viewer, Action action) {
        viewer.pendingActions.remove(action);
    }

    public void showEntry(PhotoEntry entry) {
        currentEntry = entry;
        // A null path clears the image. BitmapFactory.decodeFile also returns null for an
        // unreadable file, which leaves the image empty.
        imageView.setImageBitmap(entry.path == null ? null : BitmapFactory.decodeFile(entry.path));
    }

    private void showSheet(Activity activity, View anchor) {
        // Each tap makes a new sheet; the field keeps the latest one, which addSheetButton reads.
        sheet = new BottomSheet(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        addSheetButton(layout, R.string.Share, () -> {
            // Posts the action steps, then resolves the current entry's file through a
            // ForwardingCallback and offers it to other apps as an image stream.
            performAction(new Action());
            File file = new ForwardingCallback(0, this, currentEntry).resolveFile();
            activity.startActivity(new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file)));
        });
        // Drops a PhotoMenu over the gallery down from the More row; the menu is kept in the
        // field.
        addSheetButton(layout, R.string.Photo, () -> (menu = new PhotoMenu(this, gallery)).showAsDropDown(anchor));
        sheet.setContentView(layout);
        sheet.show();
    }

    private void addSheetButton(LinearLayout layout, int title, Runnable action) {
        View button = SettingsPage.textRow(layout.getContext(), LocaleController.getString(title), null);
        // Reads the sheet field now, so sheet must be assigned before any button is added, as
        // showSheet does.
        button.setOnClickListener(new ClickHandler(this, new ViewerItem(action), sheet, 20));
        layout.addView(button);
    }

    /** Closes the viewer's sheet and runs the clicked button's action. */
    public static void onSheetButtonClick(PhotoViewer viewer, ViewerItem item, BottomSheet sheet) {
        // The sheet is dismissed before the action runs, so an action that opens new UI is not
        // covered by it.
        sheet.dismiss();
        item.action.run();
    }

    /** The gallery entry opened last. */
    public PhotoEntry currentEntry;

    public static File resolveEntryFile(PhotoViewer viewer, PhotoEntry entry) {
        // A null path makes the File constructor throw a NullPointerException.
        return new File(entry.path);
    }

    /** The file for a response: its class name in the app's cache folder. */
    public static File resolveResponseFile(PhotoViewer viewer, unnamed.TLResponse response) {
        // Responses of the same class share one file name, so they map to the same cache file.
        return new File(org.telegram.messenger.ApplicationLoaderImpl.applicationContext.getCacheDir(), response.getClass().getSimpleName());
    }

    public static boolean onListItemClick(PhotoViewer viewer, unnamed.GalleryItem item, int position) {
        // Shows the item's entry at the clicked position and reports the click as handled.
        viewer.showEntry(item.entries.get(position));
        return true;
    }
}
