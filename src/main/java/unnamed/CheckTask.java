package unnamed;

import android.widget.Checkable;

import java.util.function.BooleanSupplier;

/**
 * Sets a check box from a condition read on the UI turn after it is asked for.
 */
public class CheckTask {
    public final Checkable checkBox;
    public final BooleanSupplier condition;

    public CheckTask(Checkable checkBox, BooleanSupplier condition) {
        this.checkBox = checkBox;
        this.condition = condition;
    }

    public void post() {
        AndroidUtilities.runOnUIThread(new DispatchRunnable2(this, 14));
    }

    public static void check(CheckTask task) {
        task.checkBox.setChecked(task.condition.getAsBoolean());
    }
}
