package org.telegram.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.io.File;
import java.util.HashSet;

import unnamed.Action;
import unnamed.AndroidUtilities;
import unnamed.MessageObject;
import unnamed.PhotoViewerAction;
import unnamed.PhotoViewerAnimatorListener;
import unnamed.PhotoViewerCheckBox;
import unnamed.VideoPlayerLayout;
import unnamed.ViewerRunnable;

/**
 * The media viewer, with the value that is posted to it. It opens over the activity on a message,
 * showing its file's picture and fading in; the shown message is marked viewed, and its check box
 * selects it once the viewer is fully shown.
 */
public class PhotoViewer {
    public static int sharedState;
    private static PhotoViewer Instance;

    public static PhotoViewer A7() {
        if (Instance == null) {
            Instance = new PhotoViewer();
        }
        return Instance;
    }

    /** True while the viewer is shown. */
    public boolean b8() {
        return isVisible;
    }

    public static int initMarker;

    public int value;
    public FrameLayout containerView;
    public ImageView imageView;
    public PhotoViewerCheckBox checkBox;
    public MessageObject currentMessage;
    public boolean isVisible;
    public boolean animationInProgress;
    public final HashSet<Integer> selectedPhotos = new HashSet<>();
    /** Actions applied to the viewer and not yet completed. */
    public final ArrayList<Action> pendingActions = new ArrayList<>();

    public void applyValue(int value) {
        this.value = value;
    }

    public void openPhoto(Activity activity, MessageObject message) {
        currentMessage = message;
        if (containerView == null || containerView.getContext() != activity) {
            containerView = new FrameLayout(activity);
            containerView.setBackgroundColor(0xff000000);
            containerView.addView(imageView = new ImageView(activity));
            checkBox = new PhotoViewerCheckBox(this, activity);
            checkBox.setOnClickListener(v -> {
                if (checkBox.isChecked()) {
                    selectedPhotos.add(currentMessage.getId());
                } else {
                    selectedPhotos.remove(currentMessage.getId());
                }
            });
            containerView.addView(checkBox, new FrameLayout.LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48), Gravity.TOP | Gravity.RIGHT));
            activity.addContentView(containerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        imageView.setImageBitmap(message.message.attachPath == null ? null : BitmapFactory.decodeFile(message.message.attachPath));
        checkBox.setChecked(selectedPhotos.contains(message.getId()), false);
        containerView.setVisibility(View.VISIBLE);
        containerView.setAlpha(0f);
        animate(true);
        AndroidUtilities.runOnUIThread(new ViewerRunnable(this));
    }

    /** Opens the viewer on a message with an embedded web video. */
    public VideoPlayerLayout openVideo(Activity activity, MessageObject message, String url) {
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
        isVisible = show;
        animationInProgress = true;
        ObjectAnimator animator = ObjectAnimator.ofFloat(containerView, View.ALPHA, show ? 1f : 0f).setDuration(200);
        animator.addListener(new PhotoViewerAnimatorListener(this));
        animator.start();
    }

    public void onAnimationFinished() {
        animationInProgress = false;
        if (!isVisible) {
            containerView.setVisibility(View.GONE);
        }
    }

    /** The check box takes touches only while the viewer is shown and still. */
    public static boolean L0(PhotoViewer viewer) {
        return viewer.isVisible && !viewer.animationInProgress;
    }

    public static MessageObject getCurrentMessage(PhotoViewer viewer) {
        return viewer.currentMessage;
    }

    /** Runs an action on the viewer in three posted steps: apply, refresh, complete. */
    public void performAction(Action action) {
        for (int mode = 0; mode < 3; mode++) {
            AndroidUtilities.runOnUIThread(new PhotoViewerAction(this, action, mode));
        }
    }

    public static void applyAction(PhotoViewer viewer, Action action) {
        viewer.pendingActions.add(action);
    }

    public static void refreshAction(PhotoViewer viewer, Action action) {
        if (viewer.containerView != null) {
            viewer.containerView.invalidate();
        }
    }

    public static void completeAction(PhotoViewer viewer, Action action) {
        viewer.pendingActions.remove(action);
    }

    /** Closes the viewer's sheet and runs the clicked button's action. */
    public static void onSheetButtonClick(PhotoViewer viewer, unnamed.ViewerItem item, unnamed.BottomSheet sheet) {
        sheet.dismiss();
        item.action.run();
    }

    /** The gallery entry opened last. */
    public unnamed.PhotoEntry currentEntry;

    public static File resolveEntryFile(PhotoViewer viewer, unnamed.PhotoEntry entry) {
        return new File(entry.path);
    }

    /** A response is cached under its class name in the app's cache folder. */
    public static File resolveResponseFile(PhotoViewer viewer, unnamed.TLResponse response) {
        return new File(org.telegram.messenger.ApplicationLoaderImpl.a_3.getCacheDir(), response.getClass().getSimpleName());
    }

    public static boolean onListItemClick(PhotoViewer viewer, unnamed.GalleryItem item, int position) {
        viewer.currentEntry = item.entries.get(position);
        return true;
    }
}
