package unnamed;

import android.content.Context;
import android.view.View;

import java.util.function.Supplier;

/**
 * A screen showing what its source gives after its spinner; reload requests made close together
 * are gathered into one reload.
 */
public class ReloadingScreen extends LoadingScreen {
    public final Supplier<CharSequence> source;
    public int reloads;
    private boolean reloadScheduled;

    public ReloadingScreen(Supplier<CharSequence> source) {
        this.source = source;
    }

    @Override
    public View createView(Context context) {
        super.createView(context);
        contentView.setText(source.get());
        return fragmentView;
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
