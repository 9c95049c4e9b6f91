/*
 * Enumeration with one constant, DEFAULT, whose value is 0.
 */
package unnamed;

public enum PhotoMode implements ValueProvider {
    DEFAULT(0);

    public final int value;

    private PhotoMode(int value) {
        this.value = value;
    }
}
