package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.telegram.ui.ActionBar.BaseFragment;

/**
 * Takes event listeners (ListenerRegistry.addListener). A sticker screen is a host too: it shows
 * sticker sets (getStickerSets) and hands their add and remove to ChatManager.processStatus.
 */
public interface ListenerHost {
    /** The context that a host's requests show their answers in; none by default. */
    default Context getHostContext() {
        return null;
    }

    /** The sticker sets (StatusEvent each) that the host shows now. */
    static List getStickerSets(ListenerHost host) {
        return host instanceof FeaturedStickersScreen ? ((FeaturedStickersScreen) host).stickerSets : null;
    }

    /** The button whose request runs, kept disabled until the answer comes. */
    static View getBusyView(ListenerHost host) {
        return host instanceof FeaturedStickersScreen ? ((FeaturedStickersScreen) host).busyButton : null;
    }

    static int accountForChange(ListenerHost host) {
        return host instanceof BaseFragment ? ((BaseFragment) host).getCurrentAccount() : UserConfig.selectedAccount;
    }

    static int accountForReset(ListenerHost host) {
        return accountForChange(host);
    }
}
