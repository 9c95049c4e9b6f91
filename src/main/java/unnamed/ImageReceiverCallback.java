package unnamed;

import org.telegram.messenger.ImageReceiver;

/** Told when an image receiver is attached to its view. */
public interface ImageReceiverCallback {
    void onAttach(ImageReceiver imageReceiver);
}
