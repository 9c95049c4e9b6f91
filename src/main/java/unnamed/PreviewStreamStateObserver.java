/*
 * Maps camera state changes to a preview stream state that it publishes through a live data
 * object. Closing or released states drop the state to IDLE and cancel the pending start chain.
 * Opening or open states set IDLE and launch a three-step asynchronous chain with a final
 * callback, but only while mStarted is false. mStarted and mPendingChain link the two paths, so a
 * new chain is built only after a closing state has cleared the flag.
 */
package unnamed;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;

import java.util.ArrayList;

public final class PreviewStreamStateObserver implements Observable.Observer {

  public final CameraInfoInternal mCameraInfo;
  public final StateLiveData mPreviewStateLiveData;

  public PreviewStreamState mCurrentState;

  public final CameraStateSource mCameraStateSource;
  public boolean mStarted = false;

  public FutureChain mPendingChain;

  public PreviewStreamStateObserver(
      CameraInfoInternal cameraInfo,
      StateLiveData previewStreamStateLiveData,
      CameraStateSource cameraStateSource) {
    mCameraInfo = cameraInfo;
    mPreviewStateLiveData = previewStreamStateLiveData;
    mCameraStateSource = cameraStateSource;
    synchronized (this) {
      mCurrentState = (PreviewStreamState) previewStreamStateLiveData.getValue();
    }
  }

  /**
   * Checks and replaces mCurrentState under the lock so that repeated equal states are dropped,
   * then posts outside the lock. mCurrentState must be non-null here, as it is set from the live
   * data in the constructor.
   */
  public void setState(PreviewStreamState previewStreamState) {
    synchronized (this) {
      if (mCurrentState.equals(previewStreamState)) {
        return;
      }
      mCurrentState = previewStreamState;
    }
    Logger.d(
        "StreamStateObserver", "Update Preview stream state to " + previewStreamState);
    mPreviewStateLiveData.postValue(previewStreamState);
  }

  @Override
  public void onNewData(Object o) {
    CameraInternal.State state = (CameraInternal.State) o;
    if (state == CameraInternal.State.CLOSING
        || state == CameraInternal.State.CLOSED
        || state == CameraInternal.State.RELEASING
        || state == CameraInternal.State.RELEASED) {
      setState(PreviewStreamState.IDLE);
      // Cancellation is tried only when a start was in progress; cancel(false) does not interrupt
      // a step that is already running.
      if (mStarted) {
        mStarted = false;
        if (mPendingChain != null) {
          mPendingChain.cancel(false);
          mPendingChain = null;
        }
      }
    } else if ((state == CameraInternal.State.OPENING
        || state == CameraInternal.State.OPEN
        || state == CameraInternal.State.PENDING_OPEN)
        && !mStarted) {
      // IDLE is set before the chain starts, and the same list is handed to the first step and to
      // FinishCallback so both work on one collection.
      setState(PreviewStreamState.IDLE);
      ArrayList list = new ArrayList<>();
      mPendingChain =
          FutureChain.from(
                  CameraFutures.create(new OpenPreviewCallable(this, mCameraInfo, list, 1)))
              .transformAsync(new AsyncStartFunction(this), CameraXExecutors.directExecutor())
              .transform(new StartTransformFunction(this), CameraXExecutors.directExecutor());
      Futures.addCallback(
          mPendingChain,
          new FinishCallback(this, list, mCameraInfo, 3),
          CameraXExecutors.directExecutor());
      // Set once the chain is wired, this flag stops later OPEN or PENDING_OPEN updates from
      // starting a second chain until a closing state clears it.
      mStarted = true;
    }
  }

  @Override
  public void onError(Throwable throwable) {
    // Cancels any pending chain and reports IDLE but leaves mStarted as it is, so an opening state
    // does not start a new chain until a closing state arrives.
    if (mPendingChain != null) {
      mPendingChain.cancel(false);
      mPendingChain = null;
    }
    setState(PreviewStreamState.IDLE);
  }
}
