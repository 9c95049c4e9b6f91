package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows the image of one item, loaded when the screen opens; nothing is shown for an image that
 * can't be decoded.
 */
public class HostImpl extends Host {
    public final Item item;
    public ImageView imageView;
    public Item shownItem;

    public HostImpl(Item item) {
        this.item = item;
    }

    @Override
    public View createView(Context context) {
        FrameLayout frameLayout = new FrameLayout(context);
        imageView = new ImageView(context);
        frameLayout.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        state = new HostState((result, shown, animated) -> {
            shownItem = shown;
            imageView.setImageBitmap((Bitmap) result);
            if (animated) {
                imageView.setAlpha(0f);
                imageView.animate().alpha(1f).setDuration(150).start();
            }
        });
        ItemLoader.load(item, new HostLoadListener(this));
        return fragmentView = frameLayout;
    }
}
