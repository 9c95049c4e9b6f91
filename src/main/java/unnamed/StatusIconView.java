package unnamed;

import android.content.Context;
import android.view.View;

/** The status icon of the install panel. */
public class StatusIconView extends View {
    public boolean playing;

    public StatusIconView(Context context) {
        super(context);
    }

    public void playAnimation() {
        playing = true;
        invalidate();
    }
}
