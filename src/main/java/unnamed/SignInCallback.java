/*
 * Network callback for a sign-in request that hands the response, the error and the original
 * request to the sign-in screen on the UI thread.
 */
package unnamed;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLRPC$TL_auth_signIn;
import org.telegram.tgnet.TLRPC$TL_error;
import org.telegram.ui.SignInScreen;

public final class SignInCallback implements RequestDelegate {
   public final int mode;
   public final SignInScreen activity;
   public final TLRPC$TL_auth_signIn request;

   public SignInCallback(SignInScreen activity, TLRPC$TL_auth_signIn request, int mode) {
      this.mode = mode;
      this.activity = activity;
      this.request = request;
   }

   @Override
   public final void run(TLResponse response, TLRPC$TL_error error) {
      // The response is handled on the UI thread; mode is passed on to the handler
      switch (this.mode) {
         // Mode 0 passes through unchanged; every other mode value is collapsed to 1, so the
         // handler only ever receives 0 or 1.
         case 0:
            AndroidUtilities.runOnUIThread(new SignInResultRunnable(this.activity, error, response, this.request, 0));
            break;
         default:
            AndroidUtilities.runOnUIThread(new SignInResultRunnable(this.activity, error, response, this.request, 1));
      }
   }
}
