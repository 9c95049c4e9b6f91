/*
 * Routes a click to one of two static handlers on ClickHost, chosen by the action code fixed at
 * construction: code 0 calls onActionClick with the host, and any other code calls onViewClick
 * with the host and the clicked view.
 */
package unnamed;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {

    public final ClickHost owner;
    public final int action;

    public ClickActionListener(ClickHost host, int i) {
        this.action = i;
        this.owner = host;
    }

    @Override
    public final void onClick(View v) {
        int i = this.action;
        ClickHost host = this.owner;
        switch (i) {
            case 0:
                ClickHost.onActionClick(host);
                return;
            default:
                ClickHost.onViewClick(host, v);
                return;
        }
    }
}
