package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.tgnet.TLRPC$TL_langpack_getLanguages;

/** Pinned messages saved to and loaded from the local database; the language list from the server. */
public class NetChatsPinnedTest extends NetTestBase {
    private Object[] pinned;

    private Object[] loadPinned(long dialogId) {
        pinned = null;
        AccountInstance account = AccountInstance.getInstance(0);
        account.getNotificationCenter().addObserver((id, acc, args) -> pinned = args, NotificationCenter.didLoadPinnedMessages);
        ChatFull chat = new ChatFull();
        chat.id = dialogId;
        account.loadPinnedMessages(chat, 7, false);
        waitFor(() -> pinned != null);
        return pinned;
    }

    @Test
    public void pinnedMessagesSavedAndLoaded() {
        signIn("15550001");
        MessagesStorage storage = MessagesStorage.getInstance(0);
        MessageEntry message = new MessageEntry();
        message.id = 40;
        message.dialog_id = -77;
        message.message = "pinned text";
        storage.putMessages(0, 0, new ArrayList<>(List.of(message)), false, false, false, false);
        storage.updatePinnedMessages(-77, new ArrayList<>(Arrays.asList(30, 40, 20)), true, 3, true);
        storage.updatePinnedMessages(-77, new ArrayList<>(List.of(20)), false, 2, true);
        UserSettings settings = new UserSettings();
        settings.pinnedMessageId = 35;
        storage.putUserSettings(-77, settings);

        Object[] args = loadPinned(-77);
        assertEquals(-77L, args[0]);
        assertEquals(Arrays.asList(40, 30), args[1]);
        HashMap<?, ?> messages = (HashMap<?, ?>) args[2];
        assertEquals("pinned text", ((MessageEntry) messages.get(40)).message);
        assertTrue(messages.containsKey(30));
        assertNull(messages.get(30));
        assertEquals(2, args[3]);
        assertEquals(true, args[4]);
        assertEquals(7, args[5]);

        // A settings pin newer than every stored one becomes the only one.
        settings.pinnedMessageId = 50;
        storage.putUserSettings(-77, settings);
        assertEquals(List.of(50), loadPinned(-77)[1]);
        // A chat with nothing stored gives no ids, count 0, not at the end.
        args = loadPinned(-78);
        assertTrue(((List<?>) args[1]).isEmpty());
        assertEquals(0, args[3]);
        assertEquals(false, args[4]);
    }

    @Test
    public void languageListMergedFromServer() {
        signIn("15550002");
        server.addLanguage("en", "English", "en", null);
        server.addLanguage("pt-br", "Portuguese", "pt-BR", "pt");
        server.addLanguage("de", "German", "de", null);
        LocaleController controller = new LocaleController();
        controller.loadRemoteLanguages(0, false);
        waitFor(() -> !controller.isUpdating);
        assertEquals(3, controller.languages.size());
        LanguageEntry portuguese = controller.findByKey("remote_pt_br");
        assertEquals("pt", portuguese.baseCode);
        assertEquals(1, portuguese.position);

        // Dropped languages leave the list, except the current one; kept entries stay the same objects.
        controller.update(controller.findByKey("remote_de"), false, true, 0);
        server.reset();
        server.addLanguage("pt-br", "Portuguese (Brazil)", "pt-BR", "pt");
        controller.loadRemoteLanguages(0, false);
        waitFor(() -> !controller.isUpdating);
        assertEquals(Arrays.asList("remote_pt_br", "remote_de"), controller.languages.stream().map(LanguageEntry::getKey).toList());
        assertTrue(portuguese == controller.findByKey("remote_pt_br"));
        assertEquals("Portuguese (Brazil)", portuguese.name);
        assertNull(controller.findByKey("remote_en"));
    }

    @Test
    public void unknownLanguagePackRefused() {
        TLRPC$TL_langpack_getLanguages req = new TLRPC$TL_langpack_getLanguages();
        req.lang_pack = "unknown";
        TLRPC$TL_error[] error = new TLRPC$TL_error[1];
        ConnectionsManager.getInstance(0).sendRequest(req, (response, e) -> error[0] = e);
        waitFor(() -> error[0] != null);
        assertEquals("LANG_PACK_INVALID", error[0].text);
        assertFalse(new LocaleController().isUpdating);
    }
}
