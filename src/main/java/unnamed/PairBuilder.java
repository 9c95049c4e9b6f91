package unnamed;

/** Collects the name and value of a StringPair. */
public final class PairBuilder {
    public String name;
    public String value;
}
