package unnamed;

import android.view.View;

/** Two views of which the new one fades in over the old one. */
public class Crossfade {
    public View oldView;
    public View newView;
}
