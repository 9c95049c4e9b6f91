/*
 * Tests payment forms, featured sticker sets, channel admin and member editing, forum topic paging
 * and bot command suggestions. It also tests parsing of two binary layouts: chat folders and
 * secret chat media. The UI tests register users and objects on the test server, sign in, walk
 * screens by tapping visible text, and check both the screen and the server's state. The parser
 * tests write fields into a NativeByteBuffer in the order the parser reads them and copy the
 * written bytes with readBack. The parser must then consume that buffer exactly.
 */
package unnamed;

import static org.junit.Assert.assertNull;
import java.util.ArrayList;
import java.util.Arrays;
import org.telegram.tgnet.NativeByteBuffer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.List;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.tgnet.MessagingServer;
import org.telegram.ui.ChatActivity;
import org.telegram.ui.ChatRightsEditActivity;
import org.telegram.ui.ProfileActivity;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaDocument;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaGeoPoint;
import org.telegram.tgnet.TLRPC$TL_decryptedMessageMediaPhoto;
import org.telegram.tgnet.TLRPC$TL_dialogFilter;
import org.telegram.tgnet.TLRPC$TL_dialogFilterDefault;
import org.telegram.tgnet.TLRPC$TL_encryptedChatDiscarded;
import org.telegram.tgnet.TLRPC$TL_forumTopic;

public class NetChatsTest extends NetTestBase {

    /** Bob sent an invoice link: signs in and opens the invoice's form from the message. */
    static PaymentFormFragment openInvoice(NetTestBase test, String slug) {
        long me = test.server.registerUser("+1 555 0100", "Ann", "Lee");
        test.server.postMessage(test.server.registerUser("+1 555 0199", "Bob", "Stone"), me, "https://shop.example/$" + slug);
        test.signIn("+1 555 0100");
        return test.tapThrough("Bob Stone", "https://shop.example/$" + slug, "Checkout");
    }

    static void waitForError(PaymentFormFragment form, String error) {
        // Both visibility and text are awaited, since the view may already be visible with an
        // earlier error, as when Pay is tapped again.
        waitFor(() -> form.errorView.getVisibility() == View.VISIBLE && error.contentEquals(form.errorView.getText()));
    }

    @Test
    public void invoiceIsDeclinedAndTheCardKept() {
        String slug = server.createInvoice("Premium", 1250, "USD");
        PaymentFormFragment form = openInvoice(this, slug);
        // Paying before any card is set is refused with PAYMENT_CREDENTIALS_INVALID, and the form
        // keeps its title and total.
        tapThrough("Pay");
        waitForError(form, "PAYMENT_CREDENTIALS_INVALID");
        assertEquals("Premium", form.titleView.getText().toString());
        // The amount 1250 shows as 12.50 USD, with two decimal places.
        assertEquals("12.50 USD", form.totalView.getText().toString());

        PaymentFormFragment card = tapThrough("Payment method");
        // A partial number fails the check on Done, and the card screen stays with its error
        // shown.
        card.cardField.setText("4242 42");
        tap("Done");
        assertEquals(View.VISIBLE, card.errorView.getVisibility());
        card.cardField.setText("4242 4242 4242 4242");
        // The saved card appears as a method row named by its last four digits, and that card is
        // used for the second Pay.
        tapThrough("Save payment information", "Done", "Card *4242", "Back", "Pay");
        waitForError(form, "PAYMENT_DECLINED");

        tap("Back");
        // After Back, the invoice is opened again: the method row still reads Card *4242, so the
        // card was kept, and Pay is declined the same way.
        form = tapThrough("https://shop.example/$" + slug, "Checkout", "Pay");
        waitForError(form, "PAYMENT_DECLINED");
        assertEquals("Card *4242", form.methodView.getText().toString());
    }

    @Test
    public void unknownInvoiceShowsTheError() {
        PaymentFormFragment form = openInvoice(this, "nope");
        // An unknown slug fails to load; the form then ignores the Payment method tap and stays on
        // top.
        waitForError(form, "INVOICE_INVALID");
        tap("Payment method");
        assertSame(form, top());
    }

    /**
     * Each row holds its button as the second child and its preview as the third, which
     * featuredStickerSetShowsItsAnimationPlaceholderRunning reads.
     */
    private static Button stickerButton(FeaturedStickersScreen screen, int row) {
        return (Button) ((ViewGroup) screen.listView.getChildAt(row)).getChildAt(1);
    }

    @Test
    public void featuredStickerSetIsAddedAndRemoved() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long cats = server.createStickerSet("Cats", "cats", 12);
        server.createStickerSet("Dogs", "dogs", 8);
        FeaturedStickersScreen screen = openSettings("Featured stickers");
        waitFor(() -> screen.listView.getChildCount() == 2);
        assertEquals("Add", stickerButton(screen, 0).getText().toString());

        stickerButton(screen, 0).performClick();
        // The button is disabled right after the click and enabled again once the answer arrives,
        // with its label switched to Remove.
        assertFalse(stickerButton(screen, 0).isEnabled());
        waitFor(() -> "Remove".contentEquals(stickerButton(screen, 0).getText()));
        assertTrue(stickerButton(screen, 0).isEnabled());
        assertEquals(List.of("cats"), server.installedStickerSetsOf(me));
        assertTrue(StickerSetOwner.getInstance(0).isInstalled(cats));
        assertEquals(1, screen.rebuildCount);

        // A set whose contents changed is shown anew.
        server.createStickerSet("Cats", "cats", 13);
        // Removing after the set changed rebuilds the list a second time, now showing the count of
        // 13.
        tap("Remove");
        waitFor(() -> findText(screen.listView, "Cats · 13 stickers") != null && "Add".contentEquals(stickerButton(screen, 0).getText()));
        assertEquals(2, screen.rebuildCount);
        assertTrue(server.installedStickerSetsOf(me).isEmpty());
        assertFalse(StickerSetOwner.getInstance(0).isInstalled(cats));

        // A refused request (the session is gone) only frees the button.
        server.reset();
        stickerButton(screen, 0).performClick();
        waitFor(() -> stickerButton(screen, 0).isEnabled());
        settle();
        assertFalse(StickerSetOwner.getInstance(0).isInstalled(cats));
        // rebuildCount stays at 2, so the refused request neither installs the set nor redraws the
        // list.
        assertEquals(2, screen.rebuildCount);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void featuredStickerSetShowsItsAnimationPlaceholderRunning() {
        server.registerUser("+1 555 0100", "Ann", "Lee");
        server.createStickerSet("Cats", "cats", 12);
        FeaturedStickersScreen screen = openSettings("Featured stickers");
        // The preview is sampled only after layout gives it a width; before that, nothing is drawn
        // to read.
        waitFor(() -> screen.listView.getChildCount() == 1 && ((ViewGroup) screen.listView.getChildAt(0)).getChildAt(2).getWidth() > 0);
        View preview = ((ViewGroup) screen.listView.getChildAt(0)).getChildAt(2);
        // The centre pixel must be the opaque placeholder colour, which needs native graphics mode
        // to be drawn at all.
        assertEquals(0xff1e88e5, drawnAt(preview, .5f, .5f));
    }

    private static String row(ProfileActivity profile, int index) {
        return ((TextView) profile.membersList.getChildAt(index)).getText().toString();
    }

    @Test
    public void anAdminWithoutTheRightsToAddUsersOrAdminsIsRefused() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long carol = server.registerUser("+1 555 0198", "Carol", "White");
        long dan = server.registerUser("+1 555 0197", "Dan", "Hill");
        // Olga owns the channel and Ann is only made an admin, so both requests below are refused
        // with CHAT_ADMIN_REQUIRED.
        long channel = server.createChannel("Club", server.registerUser("+1 555 0101", "Olga", "Kay"));
        server.setParticipant(channel, me, MessagingServer.ADMIN);
        server.setParticipant(channel, dan, MessagingServer.MEMBER);
        server.postMessage(carol, me, "Hi");
        signIn("+1 555 0100");
        tapThrough("Carol White", "More", "Add contact", "Done", "Back");
        waitFor(() -> ContactsController.getInstance(0).isContact(carol));
        ProfileActivity profile = tapThrough("Club", "More", "Info");
        waitFor(() -> profile.loadCount == 1);
        tapThrough("Add member", "Carol White");
        // Here the refusal comes as a toast, and Carol does not become a member.
        waitFor(() -> "CHAT_ADMIN_REQUIRED".equals(ShadowToast.getTextOfLatestToast()));
        assertNotEquals(MessagingServer.MEMBER, server.roleOf(channel, carol));
        ChatRightsEditActivity editor = tapThrough("Dan Hill", "Edit admin rights");
        editor.rankField.setText("Mod");
        tap("Done");
        // In the rights editor the refusal shows in its error view, and Dan keeps his member role.
        waitFor(() -> "CHAT_ADMIN_REQUIRED".contentEquals(editor.errorView.getText()));
        assertEquals(MessagingServer.MEMBER, server.roleOf(channel, dan));
    }

    @Test
    public void memberMadeAdminAndContactAdded() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long carol = server.registerUser("+1 555 0198", "Carol", "White");
        long dan = server.registerUser("+1 555 0197", "Dan", "Hill");
        long channel = server.createChannel("Club", me);
        server.setParticipant(channel, bob, MessagingServer.MEMBER);
        server.postMessage(carol, me, "Hi");
        server.postMessage(dan, me, "Hello");
        signIn("+1 555 0100");
        tapThrough("Carol White", "More", "Add contact", "Done", "Back", "Dan Hill", "More", "Add contact", "Done", "Back");
        waitFor(() -> ContactsController.getInstance(0).isContact(dan));
        ProfileActivity profile = tapThrough("Club", "More", "Info");
        waitFor(() -> profile.loadCount == 1);
        // Row 0 is the owner, with the role after the name.
        assertEquals("Ann Lee · owner", row(profile, 0));

        ChatRightsEditActivity editor = tapThrough("Bob Stone", "Edit admin rights");
        assertFalse(editor.rightBoxes[5].isChecked());
        editor.rankField.setText("Mod");
        tap("Done");
        // Saving reloads the members, so loadCount reaching 2 marks the save as done; the profile
        // is then back on top.
        waitFor(() -> profile.loadCount == 2);
        assertSame(profile, top());
        assertEquals("Bob Stone · Mod", row(profile, 1));
        // The saved rights include banning users, read from the reloaded participant at row 1.
        assertTrue(profile.participants.get(1).admin_rights.ban_users);

        // Dan joined meanwhile: the server refuses to add him again.
        server.setParticipant(channel, dan, MessagingServer.MEMBER);
        tapThrough("Add member", "Dan Hill");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> "USER_ALREADY_PARTICIPANT".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, profile.undoView.getVisibility());
        // A refused add neither shows the undo bar nor reloads the members, so loadCount stays at
        // 2.
        assertEquals(2, profile.loadCount);

        tapThrough("Add member", "Carol White");
        // A successful add reloads the list and shows the undo bar for the channel's dialog, whose
        // id is the negative channel id.
        waitFor(() -> profile.loadCount == 3);
        assertEquals(View.VISIBLE, profile.undoView.getVisibility());
        assertEquals("Carol White was added to the group", profile.undoView.getText().toString());
        assertEquals(-channel, profile.undoView.currentDialogId);
        assertEquals(MessagingServer.MEMBER, server.roleOf(channel, carol));
    }

    @Test
    public void groupIsConvertedToABroadcastGroupFromItsEditor() {
        long channel = server.createChannel("Club", server.registerUser("+1 555 0100", "Ann", "Lee"));
        signIn("+1 555 0100");
        ChatEditor editor = tapThrough("Club", "More", "Info", "Edit", "Convert to broadcast group", "Convert", "Convert");
        // The server stops marking the channel a megagroup, and the editor then hides its convert
        // row.
        waitFor(() -> !server.isMegagroup(channel));
        waitFor(() -> editor.convertRow.getVisibility() == View.GONE);
    }

    @Test
    public void ownerRightsEditIsRefused() {
        server.createChannel("Club", server.registerUser("+1 555 0100", "Ann", "Lee"));
        signIn("+1 555 0100");
        // The owner's own rights cannot be edited: Done is refused with USER_CREATOR and the
        // editor stays open.
        ChatRightsEditActivity editor = tapThrough("Club", "More", "Info", "Ann Lee · owner", "Edit admin rights", "Done");
        waitFor(() -> editor.errorView.getVisibility() == View.VISIBLE);
        assertEquals("USER_CREATOR", editor.errorView.getText().toString());
        assertSame(editor, top());
    }

    @Test
    public void forumTopicsLoadPageByPage() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long channel = server.createChannel("Forum", me);
        server.setParticipant(channel, bob, MessagingServer.MEMBER);
        for (int i = 1; i <= 12; i++) {
            // Even-numbered topics are Bob's and odd ones Ann's, so both creators appear.
            server.createTopic(channel, i % 2 == 0 ? bob : me, "Topic " + i);
        }
        signIn("+1 555 0100");
        tapThrough("Forum");
        // Opening the forum marks it read, so only Topic 13, created afterwards, shows an unread
        // count of 1.
        waitFor(() -> server.readMaxIdOf(me, -channel) > 0);
        server.createTopic(channel, bob, "Topic 13");
        ForumTopicsScreen screen = tapThrough("More", "Topics");
        waitFor(() -> screen.topicsList.getChildCount() == 13);
        assertEquals("Topic 13 (1)", ((TextView) screen.topicsList.getChildAt(0)).getText().toString());
        assertEquals("Topic 12", ((TextView) screen.topicsList.getChildAt(1)).getText().toString());
        TopicsUpdate offset = (TopicsUpdate) TopicsController.getInstance(0).topicsParams.get(channel);
        // The saved paging offset is the top message of the 13th topic, the oldest loaded one,
        // where the next page starts.
        assertEquals(TopicsController.getInstance(0).getTopics(channel).get(12).top_message, offset.offsetId);
        assertEquals(13, count(MessagesStorage.getInstance(0).database, "SELECT COUNT(*) FROM topics WHERE did = ?", -channel));

        for (int i = 14; i <= 16; i++) {
            server.createTopic(channel, me, "Topic " + i);
        }
        // Load more brings in the three topics created after the first load, with the newest,
        // Topic 16, at the top.
        tap("Load more topics");
        waitFor(() -> screen.topicsList.getChildCount() == 16);
        assertEquals("Topic 16", ((TextView) screen.topicsList.getChildAt(0)).getText().toString());
    }

    @Test
    public void forumTopicsAfterAKickShowTheError() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        long bob = server.registerUser("+1 555 0199", "Bob", "Stone");
        long channel = server.createChannel("Closed", bob);
        server.setParticipant(channel, me, MessagingServer.MEMBER);
        server.createTopic(channel, bob, "Secret");
        signIn("+1 555 0100");
        // Ann is kicked only after signing in, so the failure happens when the topics are
        // requested.
        server.setParticipant(channel, me, MessagingServer.KICKED);
        ForumTopicsScreen screen = tapThrough("Closed", "More", "Topics");
        waitFor(() -> screen.errorView.getVisibility() == View.VISIBLE);
        assertEquals("CHANNEL_PRIVATE", screen.errorView.getText().toString());
        // The failed request must clear the loading mark for the channel, and no topic rows are
        // shown.
        assertFalse(TopicsController.getInstance(0).loadOffsets.isLoading(channel));
        assertEquals(0, screen.topicsList.getChildCount());
    }

    @Test
    public void botCommandsListedAfterSlash() {
        long me = server.registerUser("+1 555 0100", "Ann", "Lee");
        // The bot gets two commands, each given as a name followed by its description.
        long helper = server.registerBot("Helper", "start", "Starts the bot", "help", "Lists what it does");
        server.postMessage(helper, me, "Hi");
        server.postMessage(server.registerUser("+1 555 0199", "Bob", "Stone"), me, "Hey");
        signIn("+1 555 0100");
        BotChatScreen chat = tapThrough("Helper", "More", "Bot commands");
        waitFor(() -> chat.commandsAdapter.getItemCount() == 2);
        // The list stays hidden, with both commands loaded, until a slash is typed.
        assertEquals(View.GONE, chat.commandsList.getVisibility());
        chat.messageField.setText("/");
        assertEquals(View.VISIBLE, chat.commandsList.getVisibility());
        BotCommandView row = (BotCommandView) chat.commandsList.getChildAt(0);
        assertEquals("/start", row.command.getText().toString());
        assertEquals("Starts the bot", row.description.getText().toString());
        tap("/help");
        // Tapping a command puts it in the field with a trailing space and hides the list again.
        assertEquals("/help ", chat.messageField.getText().toString());
        assertEquals(View.GONE, chat.commandsList.getVisibility());
        tap("Send");
        assertTrue(top() instanceof ChatActivity);
        // The server holds the text without the trailing space.
        waitFor(() -> server.textsOf(me, helper).contains("/help"));

        tap("Back");
        BotChatScreen user = tapThrough("Bob Stone", "More", "Bot commands");
        settle();
        user.messageField.setText("/");
        // In a chat with a user, not a bot, typing a slash shows no list.
        assertEquals(View.GONE, user.commandsList.getVisibility());
    }

    @Test
    public void chatFolderDecodesFromStream() {
        NativeByteBuffer out = new NativeByteBuffer(256);
        // The first word is read back by the test and passed to parseFilter as its magic.
        out.writeInt32(1949890536);
        out.writeInt32(1 | 4 | 16 | 4096 | 0x2000000);
        // Then come the filter id 3, the name and the emoticon, followed by three lists: pinned,
        // always included and never included.
        out.writeInt32(3);
        out.writeString("Work");
        out.writeString("💼");
        // Each list is a marker word, a count and its entries. The pinned list holds one user peer
        // and the included list one channel peer, each an id followed by a second 64-bit value.
        out.writeInt32(0x1cb5c415);
        out.writeInt32(1);
        out.writeInt32(0xdde8a54c);
        out.writeInt64(1001);
        out.writeInt64(77);
        out.writeInt32(0x1cb5c415);
        out.writeInt32(1);
        out.writeInt32(0x27bcbbfc);
        out.writeInt64(5001);
        out.writeInt64(88);
        out.writeInt32(0x1cb5c415);
        out.writeInt32(0);
        NativeByteBuffer in = readBack(out);
        DialogFilterBase filter = DialogFilterBase.parseFilter(in, in.readInt32(true), true);
        assertTrue(filter instanceof TLRPC$TL_dialogFilter);
        assertEquals(3, filter.dialogFilterId);
        assertEquals("Work", filter.filterName);
        assertEquals("💼", filter.emoticon);
        assertTrue(filter.contactsIncluded && filter.groupsIncluded && filter.botsIncluded && filter.excludeRead);
        assertFalse(filter.broadcastsIncluded || filter.excludeMuted);
        assertEquals(1001, ((InputPeer) filter.pinnedDialogs.get(0)).user_id);
        assertEquals(5001, ((InputPeer) filter.alwaysInclude.get(0)).channel_id);
        assertTrue(filter.neverInclude.isEmpty());
        // Limit equals position only when the parser read every written byte.
        assertEquals(in.limit(), in.position());
    }

    @Test
    public void chatFolderUnknownOrDefaultReadsNothing() {
        // An eight-byte buffer lets a stray read move the position, which must still be 0 after
        // both calls.
        NativeByteBuffer in = new NativeByteBuffer(new byte[8]);
        assertTrue(DialogFilterBase.parseFilter(in, 909284270, true) instanceof TLRPC$TL_dialogFilterDefault);
        assertNull(DialogFilterBase.parseFilter(in, 12345, false));
        assertEquals(0, in.position());
        try {
            DialogFilterBase.parseFilter(in, 0x12345, true);
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            // The message shows the magic in hex without a prefix: 0x12345 gives 12345.
            assertEquals("can't parse magic 12345 in DialogFilter", e.getMessage());
        }
    }

    @Test
    public void secretChatMediaParsesEachLayout() {
        NativeByteBuffer out = new NativeByteBuffer(1024);
        // Fields are written in the order the three parse calls read them: a photo, then a geo
        // point, then a document, each after its magic.
        out.writeInt32(-235238024);
        // The photo's thumbnail is this 3-byte array; of the five ints that follow, the third,
        // 1280, is read back as thirdInt.
        out.writeByteArray(new byte[]{1, 2, 3});
        out.writeInt32(90);
        out.writeInt32(60);
        out.writeInt32(1280);
        out.writeInt32(720);
        out.writeInt32(40000);
        out.writeByteArray(new byte[32]);
        // Two byte arrays follow, of 32 and 300 bytes, the second read back as secondBytes, and
        // then a string.
        out.writeByteArray(new byte[300]);
        out.writeString("beach");
        out.writeInt32(893913689);
        out.writeDouble(52.5);
        out.writeDouble(13.4);
        out.writeInt32(1790809986);
        out.writeByteArray(new byte[0]);
        out.writeInt32(0);
        out.writeInt32(0);
        out.writeString("application/pdf");
        // The document size, 5,000,000,000, is above the 32-bit range, so it must be read as a
        // 64-bit value.
        out.writeInt64(5_000_000_000L);
        out.writeByteArray(new byte[32]);
        out.writeByteArray(new byte[32]);
        out.writeInt32(0x1cb5c415);
        out.writeInt32(1);
        out.writeInt32(0x15590068);
        out.writeString("report.pdf");
        out.writeString("");
        NativeByteBuffer in = readBack(out);
        TLRPC$TL_decryptedMessageMediaPhoto photo = (TLRPC$TL_decryptedMessageMediaPhoto) DecryptedMessageMedia.fromMagic(in, in.readInt32(true), true);
        assertEquals(3, photo.thumb.length);
        assertEquals(1280, photo.thirdInt);
        assertEquals(300, photo.secondBytes.length);
        assertEquals("beach", photo.stringValue);
        TLRPC$TL_decryptedMessageMediaGeoPoint geo = (TLRPC$TL_decryptedMessageMediaGeoPoint) DecryptedMessageMedia.fromMagic(in, in.readInt32(true), true);
        assertEquals(13.4, geo.secondDouble, 0);
        TLRPC$TL_decryptedMessageMediaDocument doc = (TLRPC$TL_decryptedMessageMediaDocument) DecryptedMessageMedia.fromMagic(in, in.readInt32(true), true);
        assertEquals(5_000_000_000L, doc.longValue);
        assertEquals("report.pdf", ((DocumentAttribute) doc.entries.get(0)).file_name);
        assertEquals("", doc.stringValue);
        assertEquals(in.limit(), in.position());

        // The magic -1 gives null when exception is false and a RuntimeException when it is true,
        // shown in hex as ffffffff.
        assertNull(DecryptedMessageMedia.fromMagic(in, -1, false));
        try {
            DecryptedMessageMedia.fromMagic(in, -1, true);
            throw new AssertionError("no exception");
        } catch (RuntimeException e) {
            assertEquals("can't parse magic ffffffff in DecryptedMessageMedia", e.getMessage());
        }
        // The leading length byte asks for more bytes than the three that follow, so the string
        // read fails. With exception false, the value comes back null and the position stays at 0.
        NativeByteBuffer cut = new NativeByteBuffer(new byte[]{8, 'u', 'r', 'l'});
        assertNull(DecryptedMessageMedia.fromMagic(cut, -452652584, false).stringValue);
        assertEquals(0, cut.position());
    }

    private static NativeByteBuffer readBack(NativeByteBuffer written) {
        // Copies only the bytes written so far, so the new buffer's limit is the written length
        // and a parse test can require its position to reach it.
        return new NativeByteBuffer(Arrays.copyOf(written.buffer.array(), written.position()));
    }
}
