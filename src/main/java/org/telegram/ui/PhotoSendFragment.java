/*
 * Sends picked photos, kept as a map of photos and a list of keys in picked order. The constructor
 * turns that order into file names for the grid once. A PhotoPickerCallback, built with this
 * fragment and the same map and order, takes the menu clicks and caption edits. sendPhotos then
 * collects the photos in order and passes them, with the caption stored through setCaptionText, to
 * the SendDelegate.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.CaptionField;

import it.owlgram.android.R;
import unnamed.ClickListener;
import unnamed.EditorFragment;
import unnamed.LayoutContainer;
import unnamed.LocaleController;
import unnamed.PhotoPickerCallback;
import unnamed.PhotoSelectionDelegate;

/**
 * Sends the picked photos, shown in a grid under their caption: a tap on the caption edits it (Edit
 * opens the editor on it), Send hands the photos in their picked order to the opener, Cancel
 * closes without sending.
 */
public class PhotoSendFragment extends BaseFragment {
    /** Takes the photos that are sent. */
    public interface SendDelegate {
        void didSend(ArrayList<Object> photos, CharSequence caption, boolean notify, int scheduleDate);
    }

    private final SendDelegate sendDelegate;
    /**
     * Gets the same map and order as this fragment, and the fragment itself.
     */
    public final PhotoSelectionDelegate delegate;
    /**
     * Set through setCaptionText or directly. It prefills the edit dialog and is what sendPhotos
     * sends, and it is null until set.
     */
    public CharSequence caption;
    public CaptionField captionField;
    public LayoutContainer photosView;
    /**
     * Filled once in the constructor, so later changes to the map do not reach the grid.
     */
    private final ArrayList<String> photoNames = new ArrayList<>();

    public PhotoSendFragment(HashMap<Object, Object> photos, ArrayList<Object> order, SendDelegate sendDelegate) {
        this.sendDelegate = sendDelegate;
        delegate = new PhotoPickerCallback(this, photos, order);
        for (Object key : order) {
            // String.valueOf turns a key missing from the map into "null", so its name is "null".
            // A value of "/sdcard/DCIM/a.jpg" gives "a.jpg".
            photoNames.add(new File(String.valueOf(photos.get(key))).getName());
        }
    }

    @Override
    public View createView(Context context) {
        actionBar.addMenuItem(1, LocaleController.getString(R.string.Send));
        actionBar.addMenuItem(2, LocaleController.getString(R.string.Cancel));
        actionBar.setActionBarMenuOnItemClick(new ClickListener() {
            @Override
            public void onItemClick(int id) {
                // Only ids 1 and 2 react. The second argument is true only for Cancel (2), so Send
                // passes false.
                if (id == 1 || id == 2) {
                    delegate.onDone(0, id == 2, true);
                }
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        captionField = new CaptionField(context);
        captionField.setOnClickListener(v -> {
            // A fresh EditText is made on each tap and starts from the current caption, which may
            // be null.
            EditText edit = new EditText(context);
            edit.setText(caption);
            // Done hands the typed text to onCaptionChanged. Edit opens an EditorFragment on the
            // same text with onCaptionChanged as its callback. Neither sets caption here.
            showDialog(new AlertDialog.Builder(context).setView(edit)
                    .setPositiveButton(LocaleController.getString(R.string.Done), (dialog, which) -> delegate.onCaptionChanged(edit.getText().toString()))
                    .setNeutralButton(LocaleController.getString(R.string.Edit), (dialog, which) -> presentFragment(new EditorFragment(edit.getText().toString(), delegate::onCaptionChanged)))
                    .create());
        });
        layout.addView(captionField, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 lets the grid take all the height left under the caption.
        layout.addView(photosView = new LayoutContainer(context), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        photosView.setItems(photoNames);
        return fragmentView = layout;
    }

    public static CaptionField getCaptionView(PhotoSendFragment fragment) {
        return fragment.captionField;
    }

    public static void setCaptionText(PhotoSendFragment fragment, CharSequence text) {
        fragment.caption = text;
    }

    public void dismiss(boolean animated) {
        finishFragment(animated);
    }

    /** Hands the photos of order, as found in photos, to the opener with the caption. */
    public void sendPhotos(HashMap photos, ArrayList order, boolean notify, int scheduleDate) {
        // Keys missing from the map are skipped, and a key repeated in order is sent twice. For
        // order [a, b, c] with no b in the map, the list is [photos[a], photos[c]].
        ArrayList<Object> sent = new ArrayList<>();
        for (Object key : order) {
            if (photos.containsKey(key)) {
                sent.add(photos.get(key));
            }
        }
        // Passes the caption as it is at this moment, possibly null.
        sendDelegate.didSend(sent, caption, notify, scheduleDate);
    }
}
