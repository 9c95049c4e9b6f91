package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.function.Supplier;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * A screen that shows what its loader brings in the background. When the screen closes its
 * loaders are cancelled and reset, and a late result is not shown.
 */
public class LoaderScreen extends BaseFragment {
    public final ObserverSetCleaner loaders = new ObserverSetCleaner();
    public final TaskLoader loader;
    public TextView resultView;

    public LoaderScreen(Supplier<Object> source) {
        loader = new TaskLoader() {
            @Override
            public Object loadInBackground() {
                return source.get();
            }
        };
    }

    @Override
    public View createView(Context context) {
        resultView = new TextView(context);
        loaders.tasks.put(0, new ObservedTask(loader, new TaskObserver(result -> resultView.setText(String.valueOf(result)))));
        loader.startLoading();
        return fragmentView = resultView;
    }

    @Override
    public void onFragmentDestroy() {
        loaders.onCleared();
    }
}
