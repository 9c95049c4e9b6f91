/*
 * Runs one of several deferred actions, picked by kind, on a target that is cast to the type that
 * kind expects, so kind and target must be created in matching pairs or run throws
 * ClassCastException. Most kinds pass the int argument to a static applyValue on the target's
 * class. Kind 1 shows an error view on a video player layout. Kinds 13 and 14 complete the task
 * continuation held by the listener, using the task stored in state. Only the three-argument
 * constructor sets state, and kinds 13 and 14 need it set.
 */
package unnamed;

import android.view.View;

import it.owlgram.android.R;

import org.telegram.ui.Components.IndexedLayout;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PhotoViewer;
import org.telegram.ui.ValueActivity;
import org.telegram.ui.ValueScreen;
import org.telegram.ui.ValueView;

public final class DispatchRunnable implements Runnable {
    public final Object target;

    /**
     * Builds an action that uses argument and leaves state null, so kinds 13 and 14 must be
     * created through the other constructor.
     */
    public DispatchRunnable(Object target, int argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final int kind;

    public final int argument;

    public Object state;

    /**
     * Kinds 13 and 14: target is a DispatchingListener and state the task that it follows.
     */
    public DispatchRunnable(int kind, Object target, Object state) {
        this(target, 0, kind);
        this.state = state;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int value = this.argument;
        Object target = this.target;


        switch (kind) {
            case 0:
                IndexedLayout.applyValue((IndexedLayout) target, value);
                return;
            case 1:
                PlayerErrorCallback callback = (PlayerErrorCallback) target;
                // For kind 1, argument is the player's error code. The error button and the view
                // hidden on error are cleared first, so only codes 101 and 150 show the button
                // again below.
                VideoPlayerLayout.getErrorButton(callback.outer).setVisibility(View.GONE);
                VideoPlayerLayout.getHiddenOnErrorView(callback.outer).setVisibility(View.GONE);
                // The fade-in runs only when the error layout was gone, so a second error while it
                // is already showing does not restart the animation.
                if (VideoPlayerLayout.getErrorLayout(callback.outer).getVisibility() == View.GONE) {
                    VideoPlayerLayout.getErrorLayout(callback.outer).setVisibility(View.VISIBLE);
                    VideoPlayerLayout.getErrorLayout(callback.outer).animate().cancel();
                    VideoPlayerLayout.getErrorLayout(callback.outer).animate().alpha(1.0f).setDuration(150L).start();
                }
                // Only fully opaque views are faded out over 150 ms, and each fade carries a
                // listener built with the same callback.
                if (VideoPlayerLayout.getFadingView(callback.outer).getAlpha() == 1.0f) {
                    VideoPlayerLayout.getFadingView(callback.outer).animate().cancel();
                    VideoPlayerLayout.getFadingView(callback.outer).animate().alpha(0.0f).setDuration(150L).setListener(new FirstFadeListener(callback));
                }
                if (VideoPlayerLayout.getSecondFadingView(callback.outer).getAlpha() == 1.0f) {
                    VideoPlayerLayout.getSecondFadingView(callback.outer).animate().cancel();
                    VideoPlayerLayout.getSecondFadingView(callback.outer).animate().alpha(0.0f).setDuration(150L).setListener(new SecondFadeListener(callback));
                }
                // Codes without a case keep the previous error text but still get the visibility
                // changes above.
                switch (value) {
                    case 2:
                        VideoPlayerLayout.getErrorTextView(callback.outer).setText(LocaleController.getString(R.string.YouTubeVideoErrorInvalid));
                        return;
                    case 5:
                        VideoPlayerLayout.getErrorTextView(callback.outer).setText(LocaleController.getString(R.string.YouTubeVideoErrorHTML));
                        return;
                    case 100:
                        VideoPlayerLayout.getErrorTextView(callback.outer).setText(LocaleController.getString(R.string.YouTubeVideoErrorNotFound));
                        return;
                    case 101:
                    case 150:
                        VideoPlayerLayout.getErrorTextView(callback.outer).setText(LocaleController.getString(R.string.YouTubeVideoErrorNotAvailableInApp));
                        VideoPlayerLayout.getErrorButton(callback.outer).setText(LocaleController.getString(R.string.YouTubeVideoErrorOpenExternal));
                        VideoPlayerLayout.getErrorButton(callback.outer).setVisibility(View.VISIBLE);
                        VideoPlayerLayout.getErrorButton(callback.outer).setOnClickListener(new CallbackClickListener(callback, 2));
                        return;
                    default:
                        return;
                }
            case 2:
                PositionTarget.applyValue((PositionTarget) target, value);
                return;
            case 3:
                LaunchActivity.applyPostedValue((LaunchActivity) target, value);
                return;
            case 4:
                ValueFragment.applyValue((ValueFragment) target, value);
                return;
            case 5:
                ValueActivity.applyValue((ValueActivity) target, value);
                return;
            case 6:
                ValueScreen.applyValue((ValueScreen) target, value);
                return;
            case 7:
                ValuePage.applyValue((ValuePage) target, value);
                return;
            case 8:
                int ignored = PhotoViewer.sharedState;
                PhotoViewer photoViewer = (PhotoViewer) target;
                // The argument is raised by one before it reaches the viewer, so an argument of 3
                // is applied as 4.
                value++;
                photoViewer.applyValue(value);
                return;
            case 9:
                ValueView.applyValue((ValueView) target, value);
                return;
            case 13: {
                // continueWith: a cancelled task cancels the next one without running the step.
                DispatchingListener listener = (DispatchingListener) target;
                TaskState task = (TaskState) this.state;
                if (task.isCanceled()) {
                    listener.listener.setCanceled();
                    return;
                }
                Object result;
                try {
                    result = listener.handler.onTaskComplete(task);
                } catch (RuntimeExecutionException e) {
                    // Unwrapping lets the next task fail with the handler's own exception. If the
                    // cause is missing or is not an Exception, the wrapper itself is used.
                    listener.listener.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    // Any other exception from the handler fails the next task instead of escaping
                    // run.
                    listener.listener.setException(e);
                    return;
                }
                // A null result is passed on as is; only kind 14 treats null as an error.
                listener.listener.setResult(result);
                return;
            }
            case 14: {
                // continueWithTask: the next task ends as the returned task does.
                DispatchingListener listener = (DispatchingListener) target;
                Task next;
                try {
                    next = (Task) listener.handler.onTaskComplete((TaskState) this.state);
                } catch (RuntimeExecutionException e) {
                    listener.listener.setException(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
                    return;
                } catch (Exception e) {
                    listener.listener.setException(e);
                    return;
                }
                if (next == null) {
                    // A continuation must return a task, so a null return is reported through
                    // onFailure as this NullPointerException.
                    listener.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // These three listeners forward the returned task's success, failure or
                // cancellation to the matching method of listener.
                next.addListener((SuccessListener) listener::onSuccess);
                next.addListener((FailureListener) listener::onFailure);
                next.addListener((CanceledListener) listener::onCanceled);
                return;
            }
            default:
                // Every other kind falls through to ValueItem.
                ValueItem.applyValue((ValueItem) target, value);
                return;
        }
    }
}
