/*
 * Passes one response to the payment fragment when run. Action 0 sends it to handleResponse and
 * any other action to handleError, so one class serves both outcomes.
 */
package unnamed;

public final class PaymentResponseRunnable implements Runnable {
    public final int action;
    public final PaymentFormFragment target;
    public final TLResponse item;
    
    public PaymentResponseRunnable(PaymentFormFragment payFragment, TLResponse tlResponse, int number) {
        this.action = number;
        this.target = payFragment;
        this.item = tlResponse;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            default:
                PaymentFormFragment.handleError(this.target, this.item);
                return;
            case 0:
                break;
        }
        
        PaymentFormFragment.handleResponse(this.target, this.item);
    }
}
