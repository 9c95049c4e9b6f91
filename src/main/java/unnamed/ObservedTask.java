package unnamed;

/**
 * One loader of a screen: it holds the loader's latest data and hands it to the screen's observer.
 */
public final class ObservedTask extends ResultLiveData {
    public final BackgroundTask task;
    public TaskObserver observer;

    public ObservedTask(BackgroundTask task, TaskObserver observer) {
        this.task = task;
        this.observer = observer;
        task.listener = this;
    }

    public void removeObserver(TaskObserver observer) {
        if (this.observer == observer) {
            this.observer = null;
        }
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
        if (observer != null) {
            observer.delivered = true;
            observer.callback.accept(value);
        }
    }
}
