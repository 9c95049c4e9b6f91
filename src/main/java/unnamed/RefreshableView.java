package unnamed;

/** A view that redraws its content on refresh. */
public interface RefreshableView {
    int initFlag = 0;

    void refresh();
}
