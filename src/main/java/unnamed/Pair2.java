/*
 * Immutable pair of two nullable values with value-based equality and hashing.
 */
package unnamed;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return ObjectUtils.areEqual(pair.first, this.first) && ObjectUtils.areEqual(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        // A null component hashes to 0. XOR makes the hash symmetric, so Pair2(a, b) and Pair2(b,
        // a) share a hash code even though they are not equal.
        int secondHash = 0;
        Object first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        Object second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
