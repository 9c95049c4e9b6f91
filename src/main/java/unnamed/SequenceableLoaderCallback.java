package unnamed;

/** Told when a loader wants to be allowed to continue loading. */
public interface SequenceableLoaderCallback {
    void onContinueLoadingRequested(SequenceableLoader source);
}
