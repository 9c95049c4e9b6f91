package unnamed;

import android.content.Context;
import android.view.View;

/** An icon that animates into the shape of its mode. */
public class AnimatedIconView extends View {
    public int mode;
    public boolean running;

    public AnimatedIconView(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void start() {
        running = true;
        invalidate();
    }
}
