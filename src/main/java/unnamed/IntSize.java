package unnamed;

public final class IntSize {
    public int width;
    public int height;

    /**
     * Mutable pair of int width and height with value equality. Two instances are equal when both
     * classes are identical and both fields match. hashCode is width*31+height, so 2×3 hashes to
     * 65; changing a field after storing the object in a hash set breaks lookups.
     */
    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            if(other == null || IntSize.class != other.getClass()) {
                return false;
            }
            else {
                IntSize size = (IntSize)other;
                if(this.width != size.width) {
                    return false;
                }
                else if(this.height != size.height) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return ListenerUtils.appendAndBuild(new StringBuilder("IntSize(").append(this.width).append(", "), this.height, ")");
    }
}
