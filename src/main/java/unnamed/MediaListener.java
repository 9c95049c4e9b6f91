/*
 * Passes progress callbacks to a ChatMediaScreen: it is set busy on start and on each event, and
 * set not busy on stop.
 */
package unnamed;

import org.telegram.ui.ChatMediaScreen;

public final class MediaListener implements ProgressListener {
    final ChatMediaScreen owner;

    public MediaListener(ChatMediaScreen parent) {
        this.owner = parent;
    }

    @Override
    public final void onEvent(long value, int flags, long extra) {
        this.owner.setBusy(true);
    }

    @Override
    public final void onStart() {
        this.owner.setBusy(true);
    }

    @Override
    public final void onStop() {
        this.owner.setBusy(false);
    }
}
