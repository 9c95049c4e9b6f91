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
    /** The row whose set is being removed. */
    public FadingView removingRow;

    public ReorderScreen(ArrayList<StickerSetInfo> sets) {
        this.sets = sets;
    }

    @Override
    public View createView(Context context) {
        backgroundView = new LinearLayout(context);
        backgroundView.setOrientation(LinearLayout.VERTICAL);
        adapter = new Adapter(this);
        for (StickerSetInfo set : sets) {
            FadingView row = adapter.addRow(context, set.title);
            row.setOnClickListener(v -> confirmRemove(row, set));
        }
        return fragmentView = backgroundView;
    }

    @Override
    public Context getHostContext() {
        return getParentActivity();
    }

    private void confirmRemove(FadingView row, StickerSetInfo set) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setMessage(set.title);
        builder.setPositiveButton(LocaleController.getString(R.string.StickersRemove), (dialog, which) -> {
            removingRow = row;
            StatusEvent event = new StatusEvent();
            event.set = set;
            statusListener.onStatusReset(event);
        });
        builder.setNegativeButton(LocaleController.getString(R.string.Cancel), null);
        showDialog(builder.create());
    }
}
