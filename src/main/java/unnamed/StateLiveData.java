package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Holds the preview's stream state; postValue sets it on the main thread. */
public class StateLiveData {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Object value;

    public StateLiveData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void postValue(Object value) {
        mainHandler.post(() -> this.value = value);
    }
}
