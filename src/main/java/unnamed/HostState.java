package unnamed;

/**
 * What a host screen shows its loaded results with.
 */
public class HostState {
    public final Presenter presenter;

    public HostState(Presenter presenter) {
        this.presenter = presenter;
    }

    public interface Presenter {
        void show(Object result, Item item, boolean animated);
    }
}
