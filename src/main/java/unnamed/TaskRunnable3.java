/*
 * Packs one deferred job into a Runnable: a type code picks the job, and four generic slots,
 * target, payload, index and flag, carry its inputs, whose meaning depends on that code. Each
 * constructor fixes or accepts the code and fills the slots; run switches on the code, casts the
 * slots back to the types that job needs and calls into the target. Jobs cover delegating to UI or
 * controller methods, loading pinned messages from the database, editing per-dialog id lists,
 * merging a downloaded language list and dropping a cached key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC$TL_langPackLanguage;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the branch in run; codes without their own case fall to the default branch, which
     * applies a list of items to an ActionHost.
     */
    public final int taskType;
    /**
     * Its runtime type must match what the branch for taskType casts it to, or run throws
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final int index;
    public final boolean flag;

    /**
     * The caller supplies the code; index comes before the mode flag here, while the other generic
     * constructor takes flag before index.
     */
    public TaskRunnable3(TaskTarget taskTarget, Object payload, int index, boolean mode, int taskType) {
        this.taskType = taskType;
        this.target = taskTarget;
        this.payload = payload;
        this.index = index;
        this.flag = mode;
    }

    /**
     * Fixes code 2: run hands start, finished and the callback to the manager's filter call.
     */
    public TaskRunnable3(ChatManager manager, int start, boolean finished, Consumer2 callback) {
        taskType = 2;
        this.target = manager;
        this.index = start;
        this.flag = finished;
        this.payload = callback;
    }

    public TaskRunnable3(Object target, Object payload, boolean flag, int index, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
        this.index = index;
    }

    /**
     * Fixes code 0: run drops the key from the host cache and posts a task with start, key and
     * remove.
     */
    public TaskRunnable3(EncoderBuilder target,int start,String key, boolean remove) {
        taskType = 0;
        this.target = target;
        this.index = start;
        this.payload = key;
        this.flag = remove;
    }

    /**
     * Fixes code 6: run passes error, start and the cell to CellHolder.updateCell.
     */
    public TaskRunnable3(CellHolder target, boolean error, int start, org.telegram.ui.Cells.ListCell cell) {
        taskType = 6;
        this.target = target;
        this.flag = error;
        index = start;
        payload = cell;
    }

    @Override
    public final void run() {
        switch (taskType) {
            // Any code without its own case lands here, including codes below 0 or above 7.
            default:
                ActionHost.applyItems((ActionHost) target, (ArrayList) payload, index, flag);
                return;
            // Codes 5 to 7 only unpack the slots and delegate to a static method on the target's
            // class.
            case 7:
                org.telegram.ui.ResponseFragment.handleResponse((org.telegram.ui.ResponseFragment) target, (TLResponse) payload, index, flag);
                return;
            case 6:
                CellHolder.updateCell((CellHolder) target, flag, index, (org.telegram.ui.Cells.ListCell) payload);
                return;
            case 5:
                org.telegram.ui.Components.TextComponent.applyText((org.telegram.ui.Components.TextComponent) target, (CharSequence) payload, flag, index);
                return;
            case 4: {
                // Code 4 gathers pinned-message state for a chat from three tables and passes it
                // to the messages controller, with index and flag unchanged.
                AccountInstance account = (AccountInstance) target;
                ChatFull chat = (ChatFull) payload;
                HashMap pinnedMessages = new HashMap<>();
                ArrayList<Integer> ids = new ArrayList<>();
                UserSettings settings = null;
                SQLiteCursor cursor = null;
                int count = 0;
                boolean end = false;
                try {
                    cursor = account.database.queryFinalized("SELECT info, pinned FROM user_settings WHERE uid = " + chat.id);
                    if (cursor.next()) {
                        NativeByteBuffer buffer = cursor.byteBufferValue(0);
                        if (buffer != null) {
                            // A leading int is read from the buffer and passed to deserialize; the
                            // pinned column then overrides the deserialized pinned id.
                            settings = UserSettings.deserialize(buffer, buffer.readInt32(false), false);
                            settings.pinnedMessageId = cursor.intValue(1);
                            buffer.reuse();
                        }
                    }
                    // Each cursor is disposed and nulled before the next query, so the finally
                    // block only disposes a cursor left open by an exception.
                    cursor.dispose();
                    cursor = null;

                    // Descending order puts the largest pinned id at ids.get(0); each id is also
                    // keyed in the map with a null placeholder until its message loads.
                    cursor = account.getMessagesStorage().database.queryFinalized(String.format(Locale.US, "SELECT mid FROM chat_pinned_v2 WHERE uid = %d ORDER BY mid DESC", chat.id));
                    while (cursor.next()) {
                        int id = cursor.intValue(0);
                        ids.add(id);
                        pinnedMessages.put(id, null);
                    }
                    cursor.dispose();
                    cursor = null;

                    cursor = account.database.queryFinalized("SELECT count, end FROM chat_pinned_count WHERE uid = " + chat.id);
                    if (cursor.next()) {
                        count = cursor.intValue(0);
                        end = cursor.intValue(1) != 0;
                    }
                    cursor.dispose();
                    cursor = null;

                    // A settings pin replaces the list when it is newer than every stored pin or
                    // none are stored: for ids [50, 30] and pinnedMessageId 70, ids becomes [70]
                    // and only 70 is loaded; with 40 the list stays [50, 30].
                    if (settings != null && settings.pinnedMessageId != 0 && (ids.isEmpty() || settings.pinnedMessageId > ids.get(0))) {
                        ids.clear();
                        ids.add(settings.pinnedMessageId);
                        pinnedMessages.put(settings.pinnedMessageId, null);
                    }

                    if (!ids.isEmpty()) {
                        // Loaded messages fill their map slots by id; ids with no returned message
                        // keep the null placeholder.
                        ArrayList messages = account.getMediaDataController().loadMessages(chat.id, 0L, ids, false);
                        if (messages != null) {
                            int size = messages.size();
                            for (int i = 0; i < size; i++) {
                                MessageEntry entry = (MessageEntry) messages.get(i);
                                pinnedMessages.put(entry.id, entry);
                            }
                        }
                    }
                } catch (Exception e) {
                    // The error is reported, and the partly filled results still go out from
                    // finally.
                    account.handleError(e, true);
                } finally {
                    // Results are always delivered, even after a failed query.
                    account.getMessagesController().processPinnedMessages(index, count, ids, pinnedMessages, chat, settings, flag, end);
                    if (cursor != null) {
                        cursor.dispose();
                    }
                }
                return;
            }
            case 3: {
                AppPrefs prefs = (AppPrefs) target;
                DialogEntry dialog = (DialogEntry) payload;
                // Code 3 adds or removes message id index for one dialog, flag true meaning
                // remove; lookups default to null when a dialog has no list.
                ArrayList<Integer> list = prefs.messageIds.get(dialog.dialogId, null);
                ArrayList<Integer> pinnedList = prefs.pinnedIds.get(dialog.dialogId, null);
                if (flag) {
                    if (list != null) {
                        // Boxing makes this remove by value; remove(int) would drop the element at
                        // that position instead.
                        list.remove(Integer.valueOf(index));
                    }
                    // An emptied or absent list is removed from the map, so no empty lists stay
                    // stored.
                    if (list == null || list.isEmpty()) {
                        prefs.messageIds.remove(dialog.dialogId);
                    }
                    // Only channel dialogs also keep the pinned list in step.
                    if (dialog.channel) {
                        if (pinnedList != null) {
                            pinnedList.remove(Integer.valueOf(index));
                        }
                        if (pinnedList == null || pinnedList.isEmpty()) {
                            prefs.pinnedIds.remove(dialog.dialogId);
                        }
                    }
                } else {
                    if (list == null) {
                        list = new ArrayList<>();
                        prefs.messageIds.put(dialog.dialogId, list);
                    }

                    // Skips duplicates, so each id appears once per dialog.
                    if (!list.contains(index)) {
                        list.add(Integer.valueOf(index));
                    }

                    // indexOfKey below zero means no time is recorded for the dialog, so it is
                    // requested.
                    if (prefs.dialogTimes.indexOfKey(dialog.dialogId) < 0) {
                        prefs.requestDialog(dialog.dialogId, 3, 0L, null);
                    }

                    if (dialog.channel) {
                        if (pinnedList == null) {
                            pinnedList = new ArrayList<>();
                            prefs.pinnedIds.put(dialog.dialogId, pinnedList);
                        }

                        if (!pinnedList.contains(index)) {
                            pinnedList.add(Integer.valueOf(index));
                        }

                        // Seeds a zero time only when none exists, keeping any earlier value.
                        if (prefs.pinnedTimes.indexOfKey(dialog.dialogId) < 0) {
                            prefs.pinnedTimes.put(dialog.dialogId, 0L);
                        }
                    }
                }

                return;
            }
            case 1: {
                // Code 1 merges a downloaded language list into the controller.
                LocaleController controller = (LocaleController) target;
                LangPackResponse response = (LangPackResponse) payload;
                controller.isUpdating = false;
                int languageCount = controller.languages.size();

                // Every known language first gets the MAX_VALUE sentinel; listed ones receive
                // their response position below, so any entry still holding the sentinel
                // afterwards was absent from the response.
                for (int i = 0; i < languageCount; i = i + 1) {
                    final LanguageEntry lang = controller.languages.get(i);
                    lang.position = Integer.MAX_VALUE;
                }

                int count = response.objects.size();
                for (int i = 0; i < count; i = i + 1) {
                    final TLRPC$TL_langPackLanguage langPack = (TLRPC$TL_langPackLanguage) response.objects.get(i);

                    if (PlaybackConfig.DEBUG) {
                        Logger.log("loaded lang " + langPack.id);
                    }

                    LanguageEntry entry = new LanguageEntry();
                    entry.id = langPack.id;
                    entry.name = langPack.name;
                    // Codes are lower-cased with dashes turned to underscores, so en-US becomes
                    // en_us; a missing base code becomes an empty string.
                    entry.code = langPack.code.replace('-', '_').toLowerCase();
                    if (langPack.baseCode != null) {
                        entry.baseCode = langPack.baseCode.replace('-', '_').toLowerCase();
                    } else {
                        entry.baseCode = "";
                    }

                    entry.alias = langPack.alias.replace('-', '_').toLowerCase();
                    entry.unofficialName = langPack.unofficialName;
                    entry.source = "remote";
                    entry.position = i;
                    // A language already known by key is updated in place and reused, keeping its
                    // code and unofficialName, so lists holding it see the new position; otherwise
                    // the new entry joins remoteList and byLocale.
                    final LanguageEntry existing = controller.findByKey(entry.getKey());
                    if (existing == null) {
                        controller.remoteList.add(entry);
                        controller.byLocale.put(entry.getKey(), entry);
                    } else {
                        existing.id = entry.id;
                        existing.name = entry.name;
                        existing.baseCode = entry.baseCode;
                        existing.alias = entry.alias;
                        existing.source = entry.source;
                        existing.position = entry.position;
                        entry = existing;
                    }

                    // Adds to languages and languageSet only when the key is new there, so
                    // repeated keys are not duplicated.
                    if (!controller.languageSet.containsKey(entry.getKey())) {
                        controller.languages.add(entry);
                        controller.languageSet.put(entry.getKey(), entry);
                    }
                }

                // Drop languages that the server no longer lists, except the current one.
                for (int i = 0; i < controller.languages.size(); i = i + 1) {
                    final LanguageEntry stale = controller.languages.get(i);
                    if (stale.position == Integer.MAX_VALUE && stale != controller.currentLanguage) {
                        if (PlaybackConfig.DEBUG) {
                            Logger.log("remove lang " + stale.getKey());
                        }

                        controller.languages.remove(i);
                        controller.languageSet.remove(stale.getKey());
                        controller.remoteList.remove(stale);
                        controller.byLocale.remove(stale.getKey());
                        // Stepping back keeps the element shifted into slot i from being skipped:
                        // removing index 2 of [a, b, c, d] moves d to index 2, which is checked
                        // next.
                        i = i - 1;
                    }
                }

                // Once the lists settle, the controller refreshes and LANG_UPDATED is posted; flag
                // then also reapplies the current language with index.
                controller.refresh();
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.LANG_UPDATED);
                if (flag) {
                    controller.update(controller.currentLanguage, true, false, index);
                }
                return;
            }
            case 0: {
                // Code 0 posts a removal task carrying index, key and flag, then removes the key
                // from the host cache on the current thread.
                String key = (String) payload;
                final EncoderBuilder builder = (EncoderBuilder) target;

                AndroidUtilities.postTask(new BuilderRemoveTask(index, key, flag));

                AppHost host = (AppHost) builder.host;
                host.cache.remove(key);
                return;
            }
            case 2: {
                // Code 2 forwards index and flag to applyFilter, with fixed false arguments around
                // them.
                final ChatManager manager = (ChatManager) target;
                final Consumer2 callback = (Consumer2) payload;
                manager.applyFilter(index, false, flag, false, callback);
                return;
            }
        }
    }
}
