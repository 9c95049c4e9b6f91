package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Work posted to the main thread; kind 9 shows a (blurred) bitmap as a container's background. */
public final class DelegateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DelegateRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        Container container = (Container) target;
        container.setBackground(new BitmapDrawable(container.getResources(), (Bitmap) value));
    }
}
