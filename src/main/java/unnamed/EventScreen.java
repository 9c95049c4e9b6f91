package unnamed;

import android.view.View;

import org.telegram.ui.ActionBar.BaseFragment;

/** A screen that keeps the last event its views reported. */
public class EventScreen extends BaseFragment {
    public View eventView;
    public ViewEvent lastEvent;

    public static void onViewEvent(EventScreen screen, View view, ViewEvent event) {
        screen.eventView = view;
        screen.lastEvent = event;
    }
}
