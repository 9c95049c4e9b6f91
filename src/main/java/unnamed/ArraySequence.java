package unnamed;

import java.util.List;

/** An immutable list over the first slots of an array, as a track selector's candidates come. */
public interface ArraySequence extends List {
}
