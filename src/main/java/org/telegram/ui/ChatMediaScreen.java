/*
 * Lists the files of a chat's messages by name. Taps open them in the photo viewer; a long press
 * switches the list to multiple choice. The constructor keeps only messages with an attachment
 * path, and createView builds the rows and the viewer's gallery in that same order, so position i
 * is always media.get(i). More collects the items ticked in the list or in the viewer and offers
 * two save buttons. runAction copies files on the calling thread, between the progress listener's
 * start and stop calls. setBusy shows or hides the spinner and the cover together and keeps the
 * screen on.
 */
package org.telegram.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.telegram.ui.Components.RadialProgressView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import it.owlgram.android.R;
import unnamed.DialogClickListener;
import unnamed.IndexedCallback;
import unnamed.LocaleController;
import unnamed.MediaListener;
import unnamed.MessageObject;
import unnamed.OverlayScreen;
import unnamed.PhotoEntry;

/**
 * A chat's media: a tap opens the photo viewer, a long press starts selecting, and More saves the
 * selected files. It shows a spinner on a cover over the window and keeps the display on while its
 * media job is busy.
 */
public class ChatMediaScreen extends OverlayScreen {
    /** Runs an action code on items: 26 copies their files to the downloads, 27 to the pictures; then the callback is told. */
    public class Actions {
        /**
         * Items must be MessageObjects with a non-null attachment path. The first failing copy
         * ends the loop, leaves earlier copies in place and reports a 400 error carrying the
         * exception text; onStop runs after success and after failure.
         */
        public void runAction(ArrayList items, int action, Object arg1, Object arg2, IndexedCallback callback, Object arg3) {
            progressListener.onStart();
            // Code 27 picks the app's pictures folder; any other code picks downloads.
            File dir = getParentActivity().getExternalFilesDir(action == 27 ? Environment.DIRECTORY_PICTURES : Environment.DIRECTORY_DOWNLOADS);
            try {
                for (Object item : items) {
                    File file = new File(((MessageObject) item).message.attachPath);
                    // REPLACE_EXISTING overwrites a file of the same name, so two attachments that
                    // share a name leave only the last one.
                    Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                callback.run(null, null);
            } catch (Exception e) {
                callback.run(null, new org.telegram.tgnet.TLRPC$TL_error(400, e.toString()));
            }
            progressListener.onStop();
        }
    }

    /** The chat's messages that have a file. */
    public final ArrayList<MessageObject> media = new ArrayList<>();
    public ListView listView;

    /**
     * Messages without an attachment path are dropped, so media may be empty.
     */
    public ChatMediaScreen(ArrayList<MessageObject> messages) {
        for (MessageObject message : messages) {
            if (message.message.attachPath != null) {
                media.add(message);
            }
        }
    }

    public final Actions actions = new Actions();
    public boolean selectionEnabled;
    public final MediaListener progressListener = new MediaListener(this);
    public RadialProgressView progressView;
    public boolean busy;

    public Actions getActions() {
        return actions;
    }

    /** Whether the selection stays on after an action. */
    public void setSelectionEnabled(boolean enabled) {
        // true only records the flag; false clears both selection sources and returns the list to
        // plain taps.
        selectionEnabled = enabled;
        if (!enabled) {
            PhotoViewer.getInstance().selectedPhotos.clear();
            listView.clearChoices();
            listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
            listView.requestLayout();
        }
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        // The spinner and the cover stay hidden until setBusy(true).
        progressView = new RadialProgressView(context, null);
        progressView.setVisibility(View.GONE);
        getOverlayView(this).setVisibility(View.GONE);
        getContainerView(this).addView(progressView);
        listView = new ListView(context);
        ArrayList<String> texts = new ArrayList<>();
        ArrayList<PhotoEntry> gallery = new ArrayList<>();
        // Rows and gallery entries are built in media order, so one position means the same
        // message in both.
        for (MessageObject message : media) {
            texts.add(new File(message.message.attachPath).getName());
            gallery.add(new PhotoEntry(message.message.attachPath));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, texts));
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // In choice mode, a tap toggles the row's check instead of opening the viewer.
            if (listView.getChoiceMode() == ListView.CHOICE_MODE_NONE) {
                PhotoViewer.getInstance().openPhoto(getParentActivity(), media.get(position), gallery);
            }
        });
        listView.setOnItemLongClickListener((parent, row, position, id) -> {
            // Returning true consumes the long press, so no tap follows and the pressed row starts
            // out checked.
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setItemChecked(position, true);
            return true;
        });
        // Index 0 keeps the list under the spinner added earlier.
        getContainerView(this).addView(listView, 0);
        actionBar.addMenuItem(1, LocaleController.getString(R.string.More)).setOnClickListener(v -> showActions(context));
        return fragmentView;
    }

    /** The selected files (ticked in the list or in the photo viewer) go to the downloads or to the pictures. */
    private void showActions(Context context) {
        ArrayList<MessageObject> selected = new ArrayList<>();
        for (int i = 0; i < media.size(); i++) {
            // A message counts as selected if it is ticked in the list or its id is in the
            // viewer's selection; each one is taken once, in media order.
            if (listView.isItemChecked(i) || PhotoViewer.getInstance().selectedPhotos.contains(media.get(i).getId())) {
                selected.add(media.get(i));
            }
        }
        // Codes 101 and 102, with the selection, go to the dialog listener; neither button runs
        // while the dialog is only shown.
        showDialog(new AlertDialog.Builder(context)
                .setPositiveButton(LocaleController.getString(R.string.SaveToDownloads), new DialogClickListener(this, selected, 101, 5))
                .setNeutralButton(LocaleController.getString(R.string.SaveToGallery), new DialogClickListener(this, selected, 102, 5)).create());
    }

    public void setBusy(boolean value) {
        busy = value;
        // The spinner, the cover and the keep-screen-on flag always change together.
        progressView.setVisibility(value ? View.VISIBLE : View.GONE);
        getOverlayView(this).setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            getParentActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getParentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
