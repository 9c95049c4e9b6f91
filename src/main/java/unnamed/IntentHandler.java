package unnamed;

import android.content.Intent;

/** Handles an intent once the task it waited on has finished. */
public interface IntentHandler {
    int REQUEST_CODE = 0;

    void processIntent(Intent intent);
}
