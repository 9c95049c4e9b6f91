/*
 * A base set whose equality and hash follow the Set contract and work from its own size,
 * containsAll and iteration.
 */
package unnamed;

import java.util.Set;

public abstract class EntrySetView extends AbstractSetBase implements Set {
    public transient SetAsList cachedView;

    @Override
    public final boolean equals(Object o) {
      if (o == this) { return true;
  }

      if (o instanceof Set) {
        Set<?> s = (Set<?>) o;
        try {
          // Sizes are compared first. Elements that containsAll cannot test, and so throw, make
          // the sets unequal.
          return size() == s.size() && containsAll(s);
        } catch (NullPointerException | ClassCastException ignored) {
          return false;
        }
      }
      return false;
    }

    @Override
    public final int hashCode() {
      // The sum of element hashes, with null counting as 0, so element order does not matter.
      int h = 0;
      for (Object e : this) {
        h += (e != null ? e.hashCode() : 0);
      }
      return h;
    }
  }
