/*
 * A request callback whose mode picks the task it posts to the UI thread, so the response or error
 * is handled there rather than on the thread that invokes run.
 */
package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_boolTrue;
import org.telegram.tgnet.TLRPC$TL_error;

public final class HookRequestCallback implements RequestDelegate
{
    public final int mode;
    public final Hook owner;

    public HookRequestCallback(final Hook owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run(final TLResponse tlResponse, final TLRPC$TL_error error) {
        // Mode 0 forwards only the error, mode 1 only the response, and mode 2 both. Any other
        // mode posts a HookTask only when the response is TL_boolTrue and does nothing otherwise.
        switch (this.mode) {
            case 0: {
                AndroidUtilities.runOnUIThread(new IndexedTask(16, this.owner, error));
                break;
            }
            case 1: {
                AndroidUtilities.runOnUIThread(new IndexedTask(17, this.owner, tlResponse));
                break;
            }
            case 2: {
                AndroidUtilities.runOnUIThread(new ErrorResponseTask(this.owner, error, tlResponse, 18));
                break;
            }
            default: {
                if (tlResponse instanceof TLRPC$TL_boolTrue) {
                    AndroidUtilities.runOnUIThread(new HookTask(this.owner, 3));
                    break;
                }
                break;
            }
        }
    }
}
