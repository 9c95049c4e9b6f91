package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a short notice over a fragment (its Context). */
public class BulletinHost {
    public final Object fragment;

    public BulletinHost(Object fragment) {
        this.fragment = fragment;
    }

    public void show(String text) {
        Toast.makeText((Context) fragment, text, Toast.LENGTH_SHORT).show();
    }
}
