package unnamed;

import org.telegram.messenger.ImageReceiver;

/** Told each time an image receiver takes a new image: whether it is set, a thumb, from the memory cache. */
public interface ImageStateListener {
    void resetDrawable(ImageReceiver imageReceiver, boolean set, boolean thumb, boolean memCache);
}
