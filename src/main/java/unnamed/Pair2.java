package unnamed;

public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair = (Pair2) obj;
        return ObjectUtils.areEqual(pair.first, this.first) && ObjectUtils.areEqual(pair.second, this.second);
    }

    /**
     * Null components hash as 0. XOR makes (a, b) and (b, a) hash alike, and (x, x) always hash to
     * 0.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        Object obj = this.first;
        int hashCode = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
