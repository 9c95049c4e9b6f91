/*
 * Copies paired transition names onto views. For each index below count, it gives the view in
 * sourceViews the name at the same index in sourceNames. It gives the view in targetViews the name
 * from targetNames.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;

public final class SharedElementNameApplier implements Runnable {
    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public SharedElementNameApplier(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.count = i;
        this.sourceViews = arrayList;
        this.sourceNames = arrayList2;
        this.targetViews = arrayList3;
        this.targetNames = arrayList4;
    }

    @Override
    public final void run() {
        // All four lists need at least count entries, or get throws IndexOutOfBoundsException.
        // Entries past count are left untouched, and a count of 0 does nothing.
        for (int i = 0; i < this.count; i++) {
            View view = (View) this.sourceViews.get(i);
            String str = (String) this.sourceNames.get(i);
            Field field = ViewCompatUtils.TRANSITION_NAME_FIELD;
            ViewTransitionHelper.setTransitionName(view, str);
            ViewTransitionHelper.setTransitionName((View) this.targetViews.get(i), (String) this.targetNames.get(i));
        }
    }
}
