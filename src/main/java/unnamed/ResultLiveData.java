package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the latest data of a loader; set on the main thread, posted to it from others.
 */
public class ResultLiveData implements LoadCompleteListener {
    public Object value;

    public void setValue(Object value) {
        this.value = value;
    }

    public void postValue(Object value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
