/*
 * A task listener called with the result once a task succeeds.
 */
package unnamed;

public interface SuccessListener {
    void onSuccess(Object result);
}
