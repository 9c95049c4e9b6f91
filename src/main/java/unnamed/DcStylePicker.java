/*
 * A selector cell that keeps a reference to the style switch that made it, and the int kind it was
 * given.
 */
package unnamed;

import android.content.Context;

/** The DC style switch's picker. */
public final class DcStylePicker extends SelectorCell {
    public final DcStyleSwitch owner;
    public final int kind;

    public DcStylePicker(DcStyleSwitch owner, Context context, int kind) {
        super(context);
        this.owner = owner;
        this.kind = kind;
    }
}
