/*
 * A dialog button listener that forwards any click to ActionController.handleDialogClick with the
 * owner, index and checked flag captured at construction. The dialog and the pressed button are
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

public final class ToggleConfirmListener implements DialogInterface.OnClickListener {
    public final ActionController owner;
    public final int index;
    public final boolean checked;

    public ToggleConfirmListener(ActionController owner, int index, boolean checked) {
        this.owner = owner;
        this.index = index;
        this.checked = checked;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean checked = this.checked;
        ActionController.handleDialogClick(this.owner, this.index, checked);
    }
}
