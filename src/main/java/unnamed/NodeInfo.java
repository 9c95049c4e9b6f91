package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * An accessibility node that a node provider hands to the framework.
 */
public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
