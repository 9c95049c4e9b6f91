/*
 * Builds margin, frame and relative layout params from sizes and margins in dp, turning them into
 * pixels with AndroidUtilities.dp. Every factory sends width and height through size, and the
 * margin variants convert each margin separately.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Layout parameters in dp; -1 and -2 stay MATCH_PARENT and WRAP_CONTENT.
 */
public class LayoutHelper {
    private static int size(float size) {
        // Any negative value is cast to int rather than scaled, so -2 stays -2 and -1.5f becomes
        // -1; zero and positive values go through dp.
        return size < 0 ? (int) size : AndroidUtilities.dp(size);
    }

    public static ViewGroup.MarginLayoutParams createParams(int width, int height) {
        return new ViewGroup.MarginLayoutParams(size(width), size(height));
    }

    public static ViewGroup.MarginLayoutParams createParamsWithMargins(int width, int height, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = createParams(width, height);
        // Margins are always converted, even negative ones, unlike width and height.
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return new FrameLayout.LayoutParams(size(width), size(height));
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height, int gravity, float left, float top, float right, float bottom) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size(width), size(height), gravity);
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), AndroidUtilities.dp(right), AndroidUtilities.dp(bottom));
        return params;
    }

    public static RelativeLayout.LayoutParams createRelative(int width, int height, int rule) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size(width), size(height));
        // One rule with no anchor view, so only rules that need no anchor id fit here.
        params.addRule(rule);
        return params;
    }

    public static RelativeLayout.LayoutParams createRelativeWithMargins(int width, int height, int left, int top, int rule) {
        RelativeLayout.LayoutParams params = createRelative(width, height, rule);
        // The right and bottom margins stay zero.
        params.setMargins(AndroidUtilities.dp(left), AndroidUtilities.dp(top), 0, 0);
        return params;
    }
}
