/*
 * Runs one of three actions, chosen by kind, when executed. Kind 0 sets the owner's state to 1,
 * and kind 1 notifies the owner's host listener with a null result. Any other kind reports a
 * TaskError built from 16 to the callback. The second constructor always uses kind 2.
 */
package unnamed;

public final class TaskRunnable extends TaskBase {
    public final int kind;
    public final Object target;

    public TaskRunnable(TaskOwner owner, TaskConfig config, int kind) {
        this.kind = kind;
        target = owner;
        super(config);
    }

    public TaskRunnable(TaskHost host, TaskCallback callback) {
        kind = 2;
        target = callback;
        super(host);
    }

    @Override
    public final void execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((TaskOwner) target).setState(1);
                break;
            case 1:
                ((TaskOwner) target).host.listener.notifyResult(null);
                break;
            default:
                ((TaskCallback) target).onError(new TaskError(16, null));
                break;
        }
    }
}
