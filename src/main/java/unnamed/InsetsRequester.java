package unnamed;

import android.view.View;

public final class InsetsRequester {
    private InsetsRequester() {
    }

    /** Asks for the insets to be applied again, as API levels below 30 update them late. */
    public static void request(View view) {
        view.requestApplyInsets();
    }
}
