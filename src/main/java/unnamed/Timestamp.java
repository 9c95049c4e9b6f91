/*
 * Holds one public mutable long amount on top of BaseTimedValue.
 */
package unnamed;

public final class Timestamp extends BaseTimedValue {
    public long amount;
}
