/*
 * Holds an int kind that is fixed at construction.
 */
package unnamed;

public final class Builder {
    public final int kind;

    public Builder(int kind) {
        this.kind = kind;
    }
}
