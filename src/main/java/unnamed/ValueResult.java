package unnamed;

/**
 * A wrapper that carries one value.
 */
public class ValueResult extends Wrapper {
    public final Object value;

    public ValueResult(Object value) {
        this.value = value;
    }
}
