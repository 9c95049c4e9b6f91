package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.function.Supplier;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen showing what its source gives; reload requests made close together are gathered into
 * one reload.
 */
public class ReloadingScreen extends BaseFragment {
    public final Supplier<CharSequence> source;
    public TextView contentView;
    public int reloads;
    private boolean reloadScheduled;

    public ReloadingScreen(Supplier<CharSequence> source) {
        this.source = source;
    }

    @Override
    public View createView(Context context) {
        contentView = new TextView(context);
        contentView.setText(source.get());
        return fragmentView = contentView;
    }

    public void requestReload() {
        if (!reloadScheduled) {
            reloadScheduled = true;
            AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 27), 300);
        }
    }

    public static void reloadDelayed(ReloadingScreen screen) {
        screen.reloadScheduled = false;
        screen.reloads++;
        screen.contentView.setText(screen.source.get());
    }
}
