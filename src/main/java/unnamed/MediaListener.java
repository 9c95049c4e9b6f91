package unnamed;

import org.telegram.ui.s3;

public final class MediaListener implements ProgressListener {
    final s3 owner;

    public MediaListener(s3 parent) {
        this.owner = parent;
    }

    /**
     * Event arguments are ignored: events and start pass true to the owner, while stop passes
     * false.
     */
    @Override
    public final void onEvent(long value, int flags, long extra) {
        this.owner.ra(true);
    }

    @Override
    public final void onStart() {
        this.owner.ra(true);
    }

    @Override
    public final void onStop() {
        this.owner.ra(false);
    }
}
