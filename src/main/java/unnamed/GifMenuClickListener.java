/*
 * Click handler for a GIF popup menu. Each clicked view's tag is an index into the list of option
 * codes, and the action field picks how those codes are read. Action 0 maps codes 0 to 4 onto
 * delegate callbacks. Any other action handles the GIF directly: it opens it, unsaves it on the
 * server and in local storage, adds it to recents, or runs a task through the fragment. When
 * either branch finishes its work, it dismisses the popup if one is shown.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC$TL_inputDocument;
import org.telegram.tgnet.TLRPC$TL_messages_saveGif;
import org.telegram.ui.Components.ResultCallback;

public final class GifMenuClickListener implements View.OnClickListener {
    public final int action;
    public final PopupMenuHost host;
    /**
     * Option codes in menu order. A view's Integer tag selects the entry, so tags and list
     * positions must stay aligned.
     */
    public final ArrayList<Integer> list;
    
    public GifMenuClickListener(PopupMenuHost host, ArrayList<Integer> list, int action) {
        this.action = action;
        this.host = host;
        this.list = list;
    }
    
    @Override
    public final void onClick(final View view) {
        // Stays true except in the open branch, where code 0 keeps it true and code 6 sets it
        // false.
        boolean notify = true;
        ChatManager chatManager;
        GifMenuDelegate delegate;
        GifDocument doc;
        DocumentRef ref;
        Object object;
        // Action 0 routes codes to delegate callbacks. Every other action value falls into the
        // default branch.
        switch (this.action) {
            default:
                // With no fragment attached, the default branch does nothing at all and leaves the
                // popup open.
                if (PopupMenuHolder.getFragment(this.host.this$0) != null) {
                    // A view without a tag fails here when the null is unboxed, and a tag outside
                    // the list's range fails at list.get.
                    int i = (Integer)view.getTag();
                    // Codes 0 and 6 both open the item. Code 1 unsaves it, code 2 adds it to
                    // recents, code 3 runs a task, and other codes only dismiss the popup.
                    if (this.list.get(i).intValue() != 0 && this.list.get(i).intValue() != 6) {
                        if (this.list.get(i).intValue() == 1) {
                            chatManager = ChatManager.getInstance(PopupMenuHolder.getAccount(this.host.this$0));
                            doc = PopupMenuHolder.getDocument(this.host.this$0);
                            // The scan reuses i as its index, because the menu index is no longer
                            // needed in this branch.
                            i = 0;
                            int size = chatManager.savedGifs.size();
                            while (i < size) {
                                // Only the first entry with a matching id is removed. The break
                                // also stops the loop before it steps over the list that the
                                // removal has just shifted.
                                if (chatManager.savedGifs.get(i).id == doc.id) {
                                    chatManager.savedGifs.remove(i);
                                    break;
                                }
                                i++;
                            }
                            TLRPC$TL_messages_saveGif savegif = new TLRPC$TL_messages_saveGif();

                            TLRPC$TL_inputDocument inputDocument = new TLRPC$TL_inputDocument();
                            inputDocument.id = doc.id;
                            inputDocument.access_hash = doc.accessHash;
                            byte[] arrayOfByte = doc.fileReference;
                            inputDocument.file_reference = arrayOfByte;
                            // A null file reference is replaced with an empty array, so the
                            // request always carries a non-null value.
                            if (inputDocument.file_reference == null) {
                                inputDocument.file_reference = new byte[0];
                            }
                            savegif.id = inputDocument;
                            // Unsave the GIF on the server
                            savegif.unsave = true;
                            // The server request and the storage task are only started here. The
                            // delegate is refreshed right after, without waiting for either to
                            // finish.
                            chatManager.getConnectionsManager().sendRequest(savegif,
                                    new ContactCallback(4, chatManager, savegif));
                            chatManager.getMessagesStorage().storageQueue.postRunnable(new GifRemoveTask(0, chatManager, doc));
                            PopupMenuHolder.getDelegate(this.host.this$0).onRefresh();
                        } else if (this.list.get(i).intValue() == 2) {
                            chatManager = ChatManager.getInstance(PopupMenuHolder.getAccount(this.host.this$0));
                            doc = PopupMenuHolder.getDocument(this.host.this$0);
                            // The time is passed in whole seconds, with the remainder dropped: for
                            // example, 5999 ms becomes 5.
                            chatManager.addRecent((int)(System.currentTimeMillis() / 1000L), doc, true);
                            MessagesController.getInstance(PopupMenuHolder.getAccount(this.host.this$0)).putRecentValue("gif", PopupMenuHolder.getDocument(this.host.this$0));
                            PopupMenuHolder.getDelegate(this.host.this$0).onRefresh();
                        } else if (this.list.get(i).intValue() == 3) {
                            doc = PopupMenuHolder.getDocument(this.host.this$0);
                            ref = PopupMenuHolder.getInlineResult(this.host.this$0);
                            object = PopupMenuHolder.getParentObject(this.host.this$0);
                            delegate = PopupMenuHolder.getDelegate(this.host.this$0);

                            // Code 3 hands the document, inline result and parent object to a
                            // ResultCallback, which runs through the fragment with the delegate's
                            // key and the stored options.
                            ObjectUtils2.runTask(PopupMenuHolder.getFragment(this.host.this$0), delegate.getKey(),
                                    new ResultCallback(delegate, doc, ref, object, 10), PopupMenuHolder.getOptions(this.host.this$0));
                        }
                    } else {
                        delegate = PopupMenuHolder.getDelegate(this.host.this$0);
                        object = PopupMenuHolder.getDocument(this.host.this$0);
                        // When no document is set, the inline result is opened instead, so onOpen
                        // receives whichever of the two is present.
                        if (object == null) {
                            object = PopupMenuHolder.getInlineResult(this.host.this$0);
                        }
                        Object finalMessageObject = PopupMenuHolder.getParentObject(this.host.this$0);
                        notify = this.list.get(i).intValue() == 0;
                        delegate.onOpen(object, finalMessageObject, notify, 0);
                    }

                    if (this.host.this$0.popupWindow != null)
                        this.host.this$0.popupWindow.dismiss();
                }
                return;
            case 0:
                // Action 0 needs both a fragment and a delegate. Without either, the click is
                // ignored and the popup stays open.
                if (PopupMenuHolder.getFragment(this.host.this$0) == null || PopupMenuHolder.getDelegate(this.host.this$0) == null) {
                    return;
                }
                int tag = (Integer)view.getTag();
                if (this.list.get(tag).intValue() == 0) {
                    PopupMenuHolder.getDelegate(this.host.this$0).onSave(PopupMenuHolder.getDocument(this.host.this$0));
                } else if (this.list.get(tag).intValue() == 1) {
                    PopupMenuHolder.getDelegate(this.host.this$0).onRemove(PopupMenuHolder.getDocument(this.host.this$0));
                } else if (this.list.get(tag).intValue() == 2) {
                    // Code 2 calls onRemove with null rather than with the current document.
                    PopupMenuHolder.getDelegate(this.host.this$0).onRemove(null);
                } else if (this.list.get(tag).intValue() == 3) {
                    PopupMenuHolder.getDelegate(this.host.this$0).onSend(PopupMenuHolder.getDocument(this.host.this$0));
                } else if (this.list.get(tag).intValue() == 4) {
                    PopupMenuHolder.getDelegate(this.host.this$0).onShare(PopupMenuHolder.getDocument(this.host.this$0));
                }

                // The break leaves the switch, so action 0 ends here just as the default branch
                // ends at its return.
                if (this.host.this$0.popupWindow == null) break;
                this.host.this$0.popupWindow.dismiss();
                break;
        }
    }
}
