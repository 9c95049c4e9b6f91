package unnamed;

import org.telegram.tgnet.TLRPC$TL_error;

/**
 * The answer side of one topics request: an error ends the load and tells the screens.
 */
public class TopicsLoader {
    final TopicsController controller;

    public TopicsLoader(TopicsController controller) {
        this.controller = controller;
    }

    public static void onResponse(int mode, long chatId, ApiObject peer, ApiEntity request, TLRPC$TL_error error, TopicsLoader loader) {
        TopicsController controller = loader.controller;
        controller.loadOffsets.setLoadState(0, chatId);
        controller.lastError = error;
        NotificationCenter.getInstance(controller.currentAccount).postNotificationName(NotificationCenter.topicsDidLoaded, chatId, error);
    }
}
