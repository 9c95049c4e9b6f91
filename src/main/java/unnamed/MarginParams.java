/*
 * MarginLayoutParams subclass with three constructors. The default one fills the parent in both
 * directions with zero margins, one reads XML attributes, and one copies existing params.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class MarginParams extends ViewGroup.MarginLayoutParams {
	public MarginParams() {
		super(MATCH_PARENT, MATCH_PARENT);
	}

	public MarginParams(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

	public MarginParams(ViewGroup.LayoutParams source) {
		super(source);
	}
}
