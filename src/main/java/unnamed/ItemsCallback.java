package unnamed;

import java.util.ArrayList;

/** Told that items were loaded, shown or reset. */
public interface ItemsCallback {
    void onItemsLoaded(ArrayList items);

    void onShown();

    void onReset();
}
