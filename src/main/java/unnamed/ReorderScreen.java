package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.FadingView;

import java.util.ArrayList;

import it.owlgram.android.R;

/**
 * The account's sticker sets, one row each. A tapped row asks to remove its set; once the server has
 * removed it, the row fades out and the rows below slide up.
 */
public class ReorderScreen extends BaseFragment implements ListenerHost {
    private final ArrayList<StickerSetInfo> sets;
    private final StatusListener statusListener = new HostStatusListener(this);
    public LinearLayout backgroundView;
    public Adapter adapter;

    public ReorderScreen(ArrayList<StickerSetInfo> sets) {
        this.sets = sets;
    }

    @Override
    public View createView(Context context) {
        backgroundView = new LinearLayout(context);
        backgroundView.setOrientation(LinearLayout.VERTICAL);
        adapter = new Adapter(this);
        for (StickerSetInfo set : sets) {
            adapter.addRow(context, set.title).setOnClickListener(v -> confirmRemove(set));
        }
        return fragmentView = backgroundView;
    }

    @Override
    public Context getHostContext() {
        return getParentActivity();
    }

    /** The server removed the set: its row goes. */
    public void onSetRemoved(StickerSetInfo set) {
        adapter.removeRow((FadingView) backgroundView.getChildAt(sets.indexOf(set)));
    }

    private void confirmRemove(StickerSetInfo set) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(set.title);
        builder.setPositiveButton(LocaleController.getString(R.string.StickersRemove), (dialog, which) -> {
            StatusEvent event = new StatusEvent();
            event.set = set;
            statusListener.onStatusReset(event);
        });
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
        showDialog(builder.create());
    }
}
