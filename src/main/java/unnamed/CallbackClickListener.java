/*
 * On a click, opens the video URL held by the callback's outer object with a view intent, so
 * another app can play it; the kind given at construction is kept alongside the callback.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click on the player's error button; kind 2 opens the video outside the app.
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final PlayerErrorCallback callback;
    public final int kind;

    public CallbackClickListener(PlayerErrorCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callback.outer.videoUrl));
        // The view's context need not be an activity, and Android requires this flag to start an
        // activity from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }
}
