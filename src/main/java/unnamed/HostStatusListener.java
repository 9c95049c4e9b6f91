/*
 * Relays status events to ChatManager for the host's account, passing 2 for a change and 0 for a
 * reset, with the host's context and the host itself as the remaining arguments.
 */
package unnamed;

public final class HostStatusListener extends StatusListener {
    final ListenerHost host;

    public HostStatusListener(ListenerHost host) {
        this.host = host;
    }

    @Override
    public final void onStatusChanged(StatusEvent event, boolean changed) {
        ChatManager.getInstance(ListenerHost.accountForChange(this.host)).processStatus(this.host.getHostContext(), event, 2, this.host, false, false);
    }

    @Override
    public final void onStatusReset(StatusEvent event) {
        ChatManager.getInstance(ListenerHost.accountForReset(this.host)).processStatus(this.host.getHostContext(), event, 0, this.host, false, false);
    }
}
