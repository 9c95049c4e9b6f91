package unnamed;

import org.telegram.messenger.ImageReceiver;

/**
 * Callback that receives the prepared period as its result.
 */
public interface ImageCallback extends SequenceableLoaderCallback {
    void onResult(MediaPeriod loader);

    /** Told that an image receiver has its image ready; does nothing unless overridden. */
    default void onImageReady(ImageReceiver receiver) {
    }

    /** Told that an image (or its thumbnail) was set; does nothing unless overridden. */
    default void onImageSet(ImageReceiver receiver, boolean set, boolean thumb, boolean cached) {
    }
}
