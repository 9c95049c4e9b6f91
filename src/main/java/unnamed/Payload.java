/*
 * Holds three values of any type as one immutable group, set once by the constructor.
 */
package unnamed;

/** Three values carried together. */
public final class Payload {
    public final Object first;
    public final Object second;
    public final Object third;

    public Payload(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
