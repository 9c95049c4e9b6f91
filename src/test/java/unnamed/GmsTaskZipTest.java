/*
 * Covers the task building blocks and ZipEntryReader. TaskCompleter settles once; AllTasksListener
 * combines several tasks into one; TaskRunnable runs connection steps. ZipEntryReader parses zip
 * local file headers from a byte stream handed over in pieces. storedZip builds the archive with
 * uncompressed entries, so each entry's data length equals its size and the reading loop can skip
 * the data by compressedSize.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;

public class GmsTaskZipTest {

    /**
     * Records results and exceptions in arrival order, so a test can count how many callbacks
     * fired.
     */
    static final class Recorder implements SuccessListener, FailureListener {
        final List<Object> events = new ArrayList<>();

        @Override
        public void onSuccess(Object result) {
            events.add(result);
        }

        @Override
        public void onFailure(Exception exception) {
            events.add(exception);
        }
    }

    @Test
    public void completerSettlesOnceAndTellsListenersBeforeAndAfter() {
        TaskCompleter completer = new TaskCompleter();
        Recorder early = new Recorder();
        completer.task.addListener(early);
        completer.setResult("done");
        // The second settle is ignored: the task keeps "done" and no failure callback fires.
        completer.setException(new IllegalStateException());
        Recorder late = new Recorder();
        // A listener added after completion is called at once with the stored result.
        completer.task.addListener(late);
        assertEquals(List.of("done"), early.events);
        assertEquals(List.of("done"), late.events);
    }

    @Test
    public void allTasksFailsWithCountWhenOneOfThemFails() {
        PendingTask all = new PendingTask();
        // Expects three reports, and settles the combined task only once all three have arrived.
        AllTasksListener listener = new AllTasksListener(3, all);
        TaskCompleter[] parts = {new TaskCompleter(), new TaskCompleter(), new TaskCompleter()};
        for (TaskCompleter part : parts) {
            part.task.addListener(listener);
        }
        parts[0].setResult(1);
        parts[2].setException(new RuntimeException("boom"));
        // One success and one failure make two of three, so the combined task is still open.
        assertFalse(all.task.complete);
        parts[1].setResult(2);
        assertTrue(all.task.complete);
        assertTrue(all.task.exception instanceof ExecutionException);
        // The message counts the failures against the total, and the cause is the failing task's
        // exception.
        assertEquals("1 out of 3 underlying tasks failed", all.task.exception.getMessage());
        assertEquals("boom", all.task.exception.getCause().getMessage());
    }

    @Test
    public void allTasksIsCancelledWhenOneIsCancelledAndNoneFailed() {
        PendingTask all = new PendingTask();
        AllTasksListener listener = new AllTasksListener(2, all);
        PendingTask cancelled = new PendingTask();
        TaskCompleter ok = new TaskCompleter();
        cancelled.task.addListener(listener);
        ok.task.addListener(listener);
        cancelled.setCanceled();
        ok.setResult("x");
        // With a cancellation and no failure, the combined task ends cancelled and holds no
        // exception.
        assertTrue(all.task.canceled);
        assertNull(all.task.exception);

        PendingTask none = new PendingTask();
        AllTasksListener twoOk = new AllTasksListener(2, none);
        // The listener can also be called directly; two successes out of two complete it without
        // cancelling it.
        twoOk.onSuccess(1);
        twoOk.onSuccess(2);
        assertTrue(none.task.complete);
        assertFalse(none.task.canceled);
    }

    @Test
    public void connectionStepsSetStateNotifyOrFailWithCode16() {
        List<Object> seen = new ArrayList<>();
        TaskCallback callback = new TaskCallback() {
            @Override
            public void notifyResult(Object result) {
                seen.add("result");
            }

            @Override
            public void onError(TaskError error) {
                seen.add(error.code);
            }
        };
        TaskHost host = new TaskHost();
        host.listener = callback;
        TaskOwner owner = new TaskOwner(host);
        new TaskRunnable(owner, new TaskConfig(), 0).run();
        // Step 0 moves the owner to state 1; over the three runs the callback sees one result and
        // then one error with code 16.
        assertEquals(1, owner.state);
        new TaskRunnable(owner, new TaskConfig(), 1).run();
        new TaskRunnable(host, callback).run();
        assertEquals(List.of("result", 16), seen);
    }

    static byte[] storedZip() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            String[][] files = {{"a.txt", "hello"}, {"dir/b.bin", "0123456789"}};
            for (String[] file : files) {
                byte[] data = file[1].getBytes("UTF-8");
                ZipEntry entry = new ZipEntry(file[0]);
                // A STORED entry needs its size and CRC set before putNextEntry, because
                // ZipOutputStream does not work them out for that method.
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(data.length);
                CRC32 crc = new CRC32();
                crc.update(data);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(data);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    @Test
    public void readsEntriesOfAZipStreamFedInSmallChunks() throws Exception {
        byte[] zip = storedZip();
        ZipEntryReader reader = new ZipEntryReader();
        List<LocalFileHeader> entries = new ArrayList<>();
        LocalFileHeader last = null;
        int pos = 0;
        while (pos < zip.length) {
            // Feeds at most 7 bytes at a time, so each 30-byte header and its name arrive over
            // several calls.
            int count = Math.min(7, zip.length - pos);
            int used = reader.readHeader(pos, count, zip);
            // A result of -1 means the reader took the whole chunk and still needs more bytes;
            // otherwise the result is how many bytes of this chunk completed the header.
            if (used == -1) {
                pos += count;
                continue;
            }
            pos += used;
            last = reader.takeEntry();
            // A signature that does not belong to a local file header marks the end of the
            // entries.
            if (last.invalid) {
                break;
            }
            entries.add(last);
            // Skips the entry's stored data: 5 bytes for a.txt and 10 for dir/b.bin.
            pos += (int) last.compressedSize;
        }
        assertEquals(2, entries.size());
        assertEquals("a.txt", entries.get(0).name);
        assertEquals(5, entries.get(0).compressedSize);
        assertEquals(0, entries.get(0).compressionMethod);
        assertEquals("dir/b.bin", entries.get(1).name);
        // The header bytes are the 30-byte fixed part plus the 9-byte name "dir/b.bin", with no
        // extra field.
        assertEquals(30 + 9, entries.get(1).headerBytes.length);
        // The central directory follows the entries; its signature is not a local header.
        assertTrue(last.invalid);
    }

    @Test
    public void takingAnUnfinishedHeaderKeepsWhatWasRead() throws Exception {
        byte[] zip = storedZip();
        ZipEntryReader reader = new ZipEntryReader();
        // Twenty bytes are fewer than the 35-byte header for "a.txt", so the reader asks for more.
        assertEquals(-1, reader.readHeader(0, 20, zip));
        // Taking an unfinished header returns the 20 buffered bytes marked incomplete, and the
        // next call still carries on with that same header.
        LocalFileHeader partial = reader.takeEntry();
        assertTrue(partial.incomplete);
        assertEquals(20, partial.headerBytes.length);
        // Only 30 + 5 - 20 = 15 of the next 40 bytes are needed to finish the header.
        assertEquals(30 + 5 - 20, reader.readHeader(20, 40, zip));
        assertEquals("a.txt", reader.takeEntry().name);
    }
}
