package unnamed;

/** The newer status callback binder of a removal; it reports the same fixed result. */
public final class ResultListenerStub extends ResultListener {
    public ResultListenerStub(Boolean result, ResultSink sink) {
        super(result, sink);
    }
}
