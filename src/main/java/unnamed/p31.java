package unnamed;

/** Told when a loader wants to be allowed to continue loading. */
public interface p31 {
    void onContinueLoadingRequested(SequenceableLoader source);
}
