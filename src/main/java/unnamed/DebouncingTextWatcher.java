/*
 * Text watcher that, just before each edit, flushes up to two delayed tasks held by its host. Each
 * pending task is taken off the host's handler and run at once, so it acts on the text as it was
 * before the change.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

public final class DebouncingTextWatcher implements TextWatcher {
    final TextHost host;
    
    public DebouncingTextWatcher(TextHost host) {
        this.host = host;
    }
    
    @Override
    public final void afterTextChanged(Editable editable) {}
    
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Run pending delayed tasks right away before the text changes
        if (TextHost.hasFirstPending(this.host)) {
            // Removing the callback first keeps the handler from running the same task again
            // later.
            TextHost.getHandler(this.host).removeCallbacks(TextHost.getFirstTask(this.host));
            TextHost.getFirstTask(this.host).run();
        }

        if  (TextHost.hasSecondPending(this.host)) {
            TextHost.getHandler(this.host).removeCallbacks(TextHost.getSecondTask(this.host));
            TextHost.getSecondTask(this.host).run();
        }
    }
    
    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {}
}
