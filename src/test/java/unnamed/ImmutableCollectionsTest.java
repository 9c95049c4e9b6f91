/*
 * Tests immutable list and map helpers: ImmutableListBuilder and the lists it builds, and
 * OffsetList windows that share a backing array. It also covers two list iterator types,
 * ImmutableEntryList over an array of alternating keys and values, set equality for EntrySetView,
 * and insertion-ordered iteration in LinkedEntryMap. Bounds checks, null rejection and refused
 * changes are asserted next to normal reads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.Test;

public class ImmutableCollectionsTest {

    /**
     * Builds an IndexedList from varargs through the builder's addAll.
     */
    private static IndexedList build(Object... items) {
        ImmutableListBuilder builder = new ImmutableListBuilder();
        builder.addAll(List.of(items));
        return builder.build();
    }

    @Test
    public void builderKeepsBuiltListsApartFromLaterAdds() {
        ImmutableListBuilder builder = new ImmutableListBuilder();
        for (int i = 0; i < 6; i++) {
            builder.add(i);
        }
        ImmutableArrayList first = builder.build();
        builder.add(6);
        // The first list still holds six elements after the builder gains a seventh, so later adds
        // do not change a list that has already been built.
        assertEquals(List.of(0, 1, 2, 3, 4, 5), first);
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6), builder.build());
        assertThrows(NullPointerException.class, () -> builder.add(null));
        assertThrows(UnsupportedOperationException.class, () -> first.add(7));
    }

    @Test
    public void subListWindowsShareTheArrayAndCheckTheirOwnBounds() {
        IndexedList list = build("a", "b", "c", "d", "e", "f");
        IndexedList window = list.subList(1, 5);
        // A sub-list is a window marked as a partial view, not a copy.
        assertTrue(window instanceof OffsetList);
        assertTrue(window.isPartialView());
        assertEquals(List.of("b", "c", "d", "e"), window);
        IndexedList inner = window.subList(1, 3);
        // A window of a window reads the original list directly.
        assertTrue(((OffsetList) inner).source == list);
        assertEquals(List.of("c", "d"), inner);
        assertEquals(2, inner.arrayStart());
        // Bounds are checked against the window's size of 4, not the array's 6: index 4 and end 5
        // are rejected even though both lie inside the array.
        assertThrows(IndexOutOfBoundsException.class, () -> window.get(4));
        assertThrows(IndexOutOfBoundsException.class, () -> window.subList(2, 5));

        ImmutableListBuilder builder = new ImmutableListBuilder();
        builder.add("z");
        // addAll of a window copies only its two elements, not the whole backing array.
        builder.addAll(inner);
        assertEquals(List.of("z", "c", "d"), builder.build());
    }

    @Test
    public void listIteratorsWalkBothWaysAndStopAtTheEnds() {
        IndexedList list = build(10, 20, 30);
        ListIterator it = list.listIterator(1);
        assertEquals(20, it.next());
        // Starting at index 1, next gives 20, then previous gives 20 again and then 10, which
        // leaves the cursor at 0, where previousIndex is -1.
        assertEquals(20, it.previous());
        assertEquals(10, it.previous());
        assertEquals(-1, it.previousIndex());
        assertThrows(NoSuchElementException.class, it::previous);
        assertThrows(UnsupportedOperationException.class, it::remove);
        // A start index of 3 equals the size and is allowed, with nothing after it; 4 is past the
        // end.
        assertFalse(list.listIterator(3).hasNext());
        assertThrows(IndexOutOfBoundsException.class, () -> list.listIterator(4));

        IndexedListIterator2 second = new IndexedListIterator2(list, 3);
        // Starting at 3, previous returns the last element and next returns it again; a second
        // next would pass the end.
        assertEquals(30, second.previous());
        assertEquals(30, second.next());
        assertThrows(NoSuchElementException.class, second::next);
        assertThrows(IndexOutOfBoundsException.class, () -> new IndexedListIterator2(list, -1));
    }

    @Test
    public void entryListPairsAlternatingKeysAndValues() {
        // Six slots hold three pairs, each key at an even index with its value after it; 3 is the
        // pair count.
        ArrayBackedList map = new ArrayBackedList(new Object[] {"one", 1, "two", 2, "three", null}, 3);
        ImmutableEntryList entries = new ImmutableEntryList(map);
        assertEquals(new AbstractMap.SimpleImmutableEntry<>("two", 2), entries.get(1));
        assertTrue(entries.isPartialView());
        // The third pair's value is null, so building its entry throws NullPointerException; index
        // 3 lies past the three pairs.
        assertThrows(NullPointerException.class, () -> entries.get(2));
        assertThrows(IndexOutOfBoundsException.class, () -> entries.get(3));
        assertEquals(List.of(new AbstractMap.SimpleImmutableEntry<>("one", 1)), entries.subList(0, 1));
    }

    @Test
    public void entrySetViewComparesAsASet() {
        // Only iterator and size are supplied here; equals and hashCode come from EntrySetView.
        EntrySetView view = new EntrySetView() {
            @Override
            public Iterator iterator() {
                return List.of("x", "y").iterator();
            }

            @Override
            public int size() {
                return 2;
            }
        };
        assertTrue(view.equals(Set.of("y", "x")));
        assertFalse(view.equals(Set.of("x", "z")));
        // Order does not matter, a different element breaks equality, and a List with the same
        // items is not equal; the hash matches a Set's, which is the sum of its element hashes.
        assertFalse(view.equals(List.of("x", "y")));
        assertEquals(Set.of("x", "y").hashCode(), view.hashCode());
    }

    @Test
    public void linkedMapIteratesEntriesOrKeysInInsertionOrder() {
        LinkedEntryMap map = new LinkedEntryMap();
        map.put("k1", 1);
        map.put("k2", 2);
        // Putting k1 again replaces its value with 3 but keeps its first position in the iteration
        // order.
        map.put("k1", 3);
        Iterator entries = map.entryIterator();
        LinkedEntryMap.Entry first = (LinkedEntryMap.Entry) entries.next();
        assertEquals("k1", first.key);
        assertEquals(3, first.value);
        Iterator keys = map.keyIterator();
        assertEquals("k1", keys.next());
        assertEquals("k2", keys.next());
        assertFalse(keys.hasNext());
        assertThrows(NoSuchElementException.class, keys::next);
        // An empty map has no head entry.
        assertNull(new LinkedEntryMap().head);
    }
}
