package unnamed;

import org.telegram.ui.PanelHostActivity;

/**
 * The host screen's handle that its panel keeps.
 */
public class PanelHostDelegate {
    public final PanelHostActivity this$0;

    public PanelHostDelegate(PanelHostActivity host) {
        this$0 = host;
    }
}
