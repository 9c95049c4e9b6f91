package unnamed;

/**
 * Wraps the value a provider handed out, so that every call gets its own holder.
 */
public final class ProvidedValueHolder {
    public final ProvidedValue value;

    public ProvidedValueHolder(ProvidedValue value) {
        this.value = value;
    }
}
