/*
 * Unit-tests independent helpers without an Android runner: an event registry that holds events
 * until publishing is enabled, futures for scheduled tasks, encoding of a client-info message, a
 * list for repeated fields with a freeze flag, and string list iterators that refuse changes. The
 * scheduling tests use a real single-thread executor and shut it down in finally so its thread
 * ends with the test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ProtoComponentsTest {

    @Test
    public void publishedEventsReachSubscribersOnceEnabled() {
        // Runnable::run as the executor delivers on the calling thread, so the list can be checked
        // right after each publish.
        ListenerRegistry registry = new ListenerRegistry(Runnable::run);
        List<Object> received = new ArrayList<>();
        registry.addListener(event -> received.add(event.payload));
        registry.publish(new Event(Assertions.class, "early"));
        assertTrue(received.isEmpty());
        // Enabling publishing delivers the held "early" event; the String.class event never
        // reaches this listener, leaving exactly two payloads.
        registry.enablePublishing();
        registry.publish(new Event(Assertions.class, "late"));
        registry.publish(new Event(String.class, "other type"));
        assertEquals(List.of("early", "late"), received);
        // A null executor is accepted by the constructor, but addListener then throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new ListenerRegistry(null).addListener(event -> { }));
    }

    @Test
    public void scheduledTaskCompletesItsFuture() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            int[] runs = new int[1];
            // With a period of 0 the task runs once and its future completes with null; a thrown
            // exception becomes the cause of the ExecutionException from get.
            assertNull(ScheduledTaskFuture.schedule(executor, () -> runs[0]++, 1, 0, TimeUnit.MILLISECONDS, 1).get(5, TimeUnit.SECONDS));
            assertEquals(1, runs[0]);
            ScheduledTaskFuture failed = ScheduledTaskFuture.schedule(executor, () -> { throw new IllegalStateException("boom"); }, 1, 0, TimeUnit.MILLISECONDS, 1);
            ExecutionException thrown = assertThrows(ExecutionException.class, () -> failed.get(5, TimeUnit.SECONDS));
            assertEquals("boom", thrown.getCause().getMessage());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void repeatingTasksReportFailures() throws InterruptedException {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            Runnable failing = () -> { throw new IllegalStateException("boom"); };
            // With a 5 ms period and a last argument of 0 or 2, a task that throws is expected to
            // end its future exceptionally.
            ScheduledTaskFuture fixedRate = ScheduledTaskFuture.schedule(executor, failing, 0, 5, TimeUnit.MILLISECONDS, 0);
            ScheduledTaskFuture fixedDelay = ScheduledTaskFuture.schedule(executor, failing, 0, 5, TimeUnit.MILLISECONDS, 2);
            ScheduledTaskFuture repeating = ScheduledTaskFuture.schedule(executor, () -> { }, 0, 5, TimeUnit.MILLISECONDS, 0);
            // Polls for up to about five seconds, 500 waits of 10 ms, until both failing futures
            // are done.
            for (int i = 0; i < 500 && !(fixedRate.isDone() && fixedDelay.isDone()); i++) {
                Thread.sleep(10);
            }
            assertTrue(fixedRate.isCompletedExceptionally());
            assertTrue(fixedDelay.isCompletedExceptionally());
            // A repeating task that never throws keeps its future open.
            assertFalse(repeating.isDone());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void clientInfoEncodesWithItsDeviceInfo() {
        ClientInfo info = new ClientInfo(ClientType.ANDROID, new AndroidClientInfo(34, "P"));
        CodedOutput output = new CodedOutput();
        TwoStageEncoderConfig.instance.encode(info, new EncodingContext(Map.of(AndroidClientInfo.class, NullEncoder.INSTANCE), output));
        assertArrayEquals(new byte[] {0x08, 0x01, 0x12, 0x05, 0x08, 0x22, 0x12, 0x01, 'P'}, output.toByteArray());
    }

    @Test
    public void repeatedFieldListsCopyAndFreeze() {
        // withCapacity on the shared EMPTY list yields a separate mutable list; EMPTY itself stays
        // empty and refuses add.
        ProtoArrayList list = (ProtoArrayList) ProtoArrayList.EMPTY.withCapacity(4);
        list.add("a");
        list.add("b");
        list.set(1, "c");
        assertEquals(List.of("a", "c"), list);
        assertTrue(ProtoArrayList.EMPTY.isEmpty());
        assertThrows(UnsupportedOperationException.class, () -> ProtoArrayList.EMPTY.add("x"));
        // A capacity of 1 is smaller than the two elements already held, so it throws
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> list.withCapacity(1));
        list.isMutable = false;
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
    }

    @Test
    public void stringListIteratorsReadButRefuseChanges() {
        // Raw ListIterator types let add(1) compile, so the Integer case can be checked.
        ListIterator strings = new ListHolder(Arrays.asList("x", "y")).listIterator(1);
        assertEquals("y", strings.next());
        // previous right after next returns the same element, because a ListIterator's cursor sits
        // between elements.
        assertEquals("y", strings.previous());
        assertThrows(UnsupportedOperationException.class, () -> strings.set("z"));
        assertThrows(ClassCastException.class, () -> strings.add(1));
        ListIterator arrayStrings = new ArrayListHolder(new ArrayList<>(List.of("x"))).listIterator(0);
        assertThrows(UnsupportedOperationException.class, () -> arrayStrings.add(1));
        assertThrows(UnsupportedOperationException.class, arrayStrings::remove);
        ListIterator mixed = new ListHolder(Arrays.asList("x", 2)).listIterator(1);
        // A non-String element makes next throw ClassCastException.
        assertThrows(ClassCastException.class, mixed::next);
    }
}
