/*
 * Answers the framework's accessibility requests for virtual views by delegating to a
 * MultiTypeHolder. It unwraps the AccessibilityNodeInfo from the NodeInfo that the holder returns.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

/**
 * The framework's node provider over a MultiTypeHolder: nodes come from findChild, focus from
 * findSibling and actions go to handleAction.
 */
public class LegacyNodeProvider extends AccessibilityNodeProvider {
    public final MultiTypeHolder holder;

    public LegacyNodeProvider(MultiTypeHolder holder) {
        this.holder = holder;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo node = holder.findChild(virtualViewId);
        // A missing child gives null, which tells the framework there is no such virtual view.
        return node == null ? null : node.info;
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // The focus type argument is used as findSibling's key.
        NodeInfo node = holder.findSibling(focus);
        return node == null ? null : node.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return holder.handleAction(virtualViewId, action, arguments);
    }
}
