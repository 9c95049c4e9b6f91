package unnamed;

import java.util.AbstractCollection;

/** Base of the read-only sets. */
public abstract class AbstractSetBase extends AbstractCollection implements ImmutableCollectionBase {
}
