/*
 * Exposes pairs from a backing array as read-only map entries, building each entry on demand and
 * sizing the list from the backing list.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Objects;

/** A list of key/value entries read from the alternating keys and values of an {@link ArrayBackedList}. */
public final class ImmutableEntryList extends AbstractListBase {
  public final ArrayBackedList backing;

  public ImmutableEntryList(ArrayBackedList backing) {
    this.backing = backing;
  }

  @Override
  public Object get(int index) {
    ArrayBackedList backing = this.backing;
    Preconditions.checkElementIndex(index, backing.size);
    // Entry n sits at slots 2n and 2n+1, so index 3 reads keysAndValues[6] and [7].
    int i = index << 1;
    Object[] keysAndValues = backing.keysAndValues;
    Object k = keysAndValues[i];
    // A null key or value throws NullPointerException instead of producing an entry.
    Objects.requireNonNull(k);
    Object v = keysAndValues[i + 1];
    Objects.requireNonNull(v);
    return new AbstractMap.SimpleImmutableEntry<>(k, v);
  }

  @Override
  public int size() {
    return backing.size;
  }

  @Override
  public boolean isImmutable() {
    return true;
  }
}
