package unnamed;

import android.os.Binder;

/** Status callback binder: on any reply the sink gets the fixed result. */
public class ResultListener extends Binder {
    public final Object result;
    public final ResultSink sink;

    public ResultListener(Boolean result, ResultSink sink) {
        this.result = result;
        this.sink = sink;
    }

    @Override
    protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) {
        sink.onLocation(result);
        return true;
    }
}
