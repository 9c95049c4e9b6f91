package unnamed;

import android.content.Context;
import android.widget.ListView;

/** A list of places; the clicked place is kept. */
public class LocationListView extends ListView {
    public PlaceResult selected;

    public LocationListView(Context context) {
        super(context);
    }

    public static void onLocationItemClick(LocationListView view, LocationItem item, int index) {
        view.selected = item.place;
    }
}
