/*
 * Single-method callback that receives an Envelope, so it can be a lambda target.
 */
package unnamed;

public interface EnvelopeCallback {
    void accept(Envelope envelope);
}
