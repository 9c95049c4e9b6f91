package unnamed;

import android.text.style.URLSpan;

/**
 * Handles a tap on a link of a message; answers whether the tap was handled.
 */
public interface UrlSpanHandler {
    Boolean handleClick(URLSpan url);
}
