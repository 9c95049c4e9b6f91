/*
 * Runs one of many small deferred actions against a single target object, choosing the action by
 * the integer kind fixed at construction. Each case casts target to the type that kind expects, so
 * a mismatched pair fails with ClassCastException only when run. The actions range from listener
 * callbacks and view animations to preference writes, SQLite cleanup and the result screen of an
 * update install. Kind 27 reschedules a fresh instance of itself while the photo viewer is
 * showing, and any kind outside 0 to 28 treats target as theme settings and posts a notification.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import androidx.camera.core.impl.CameraStateRegistry;

import it.owlgram.android.OwlConfig;
import it.owlgram.android.R;

import java.util.ArrayDeque;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.FilesMigrationService;
import org.telegram.messenger.ImageReceiver;
import org.telegram.messenger.MediaController;
import org.telegram.tgnet.TLRPC$TL_theme;
import org.telegram.ui.PhotoViewer;

public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the case in run; any value without its own case falls to the default branch.
     */
    public final int kind;
    /**
     * Object the selected case acts on; its required type depends entirely on kind.
     */
    public final Object target;

    public TaskRunnable2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Joins every queued item and appends the separator after each one, the last included, so
     * items "a" and "b" with separator "," are stored as "a,b,". An empty queue stores an empty
     * string. The join runs while holding the items collection's monitor, and commit writes
     * synchronously before the lock is released.
     */
    private void flushToPreferences() {
        PreferenceQueue queue = (PreferenceQueue) this.target;
        synchronized (queue.items) {
            SharedPreferences.Editor editor = queue.preferences.edit();
            String key = queue.key;
            StringBuilder sb = new StringBuilder();
            for (String item : queue.items) {
                sb.append(item);
                sb.append(queue.separator);
            }
            editor.putString(key, sb.toString()).commit();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 1:
                ListUpdater.update((ListHost) this.target);
                return;
            case 2:
                ServiceBinding binding = (ServiceBinding) this.target;
                ((TaskQueue) binding.executor).post(new SwitchDelegate(binding, 11));
                return;
            case 3:
                DelayedAction action = (DelayedAction) this.target;
                int initFlag = CallbackRunnable.initFlag;
                action.perform();
                return;
            case 4:
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                EventInfo eventInfo = dispatcher.createEventInfo();
                // The event is sent before the listeners are released, so the callback wrapping
                // this EventInfo is registered while they are still held.
                dispatcher.sendEvent(eventInfo, 1028, new EventInfoCallback(eventInfo, 6));
                dispatcher.listeners.release();
                return;
            case 5:
                PendingRequest request = (PendingRequest) this.target;
                // The finished flag lets the callback run at most once per request. The request is
                // also removed from its owner's pending list before the flag is set; a request
                // already finished is left untouched.
                if (!request.finished) {
                    RequestCallback callback = request.callback;
                    if (callback != null) {
                        callback.onComplete(request.result);
                    }
                    request.owner.pendingRequests.remove(request);
                    request.finished = true;
                }
                return;
            case 6:
                ((ValueSink) this.target).accept(null);
                return;
            case 7:
                CountdownTask countdown = (CountdownTask) this.target;
                synchronized (countdown.lock) {
                    if (!countdown.cancelled) {
                        // Each run counts down by one under the lock: remaining 3 becomes 2 with
                        // no further effect, 1 becomes 0 and completes, and 0 becomes -1 and fails
                        // with IllegalStateException. A cancelled countdown is not decremented at
                        // all.
                        long remaining = countdown.remaining - 1;
                        countdown.remaining = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                countdown.fail(new IllegalStateException());
                            } else {
                                countdown.complete();
                            }
                        }
                    }
                }
                return;
            case 8:
                RefreshableView refreshableView = (RefreshableView) this.target;
                int viewFlag = RefreshableView.initFlag;
                refreshableView.refresh();
                return;
            case 9:
                ToggleController toggle = (ToggleController) this.target;
                Object monitor = ToggleController.monitor;
                toggle.setActive(false);
                return;
            case 10:
                flushToPreferences();
                return;
            case 11:
                PendingIntentTask intentTask = (PendingIntentTask) this.target;
                // Logs the intent's action as a warning, then finishes the task.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentTask.intent.getAction() + " Releasing WakeLock.");
                intentTask.finish();
                return;
            case 12:
                TypefaceRequest typefaceRequest = (TypefaceRequest) this.target;
                Typeface defaultTypeface = Fonts.defaultTypeface;
                // Loading is handed to a new BackgroundThread of kind 2 carrying the request, so
                // this runnable returns without waiting for it.
                new BackgroundThread(typefaceRequest, 2).start();
                return;
            case 13:
                Activity activity = (Activity) this.target;
                int status = UpdateInstaller.installResult.status;
                // Status -1 leaves the dialog and the stored result untouched. Statuses 1, 2, 4,
                // 5, 6 and 7 get a failure screen or the blocked-installer path. Any other status
                // just cancels the progress dialog.
                if (status != -1) {
                    if (((status == 1 || status == 2 || status == 4 || status == 5 || status == 6 || status == 7) ? 1 : 0) != 0) {
                        boolean blocked;
                        // Only statuses 1 and 2 on a device where DeviceInfo.isMiui() is true take
                        // the blocked path. That path closes the dialog and stores the blocked
                        // flag both in OwlConfig and in the persisted preferences before handing
                        // the activity to handleBlockedInstaller.
                        if (status != 1 && status != 2) {
                            blocked = false;
                        } else {
                            blocked = DeviceInfo.isMiui();
                        }
                        if (blocked) {
                            UpdateInstaller.progressDialog.cancel();
                            OwlConfig.xiaomiBlockedInstaller = true;
                            ConfigPreferences.putValue("xiaomiBlockedInstaller", Boolean.TRUE);
                            UpdateInstaller.handleBlockedInstaller(activity);
                        } else {
                            InstallProgressDialog dialog = UpdateInstaller.progressDialog;
                            int failure = UpdateInstaller.installResult.status;
                            String message;
                            // Message mapping: 1 and 2 give InstallationBlocked, 4, 5 and 7 give
                            // InstallationFailure, 6 gives NoMoreSpace, and any other value gives
                            // UnknownInstallationError.
                            if (failure == 1 || failure == 2) {
                                message = LocaleController.getString(R.string.InstallationBlocked, "InstallationBlocked");
                            } else if (failure == 4 || failure == 5) {
                                message = LocaleController.getString(R.string.InstallationFailure, "InstallationFailure");
                            } else if (failure != 6) {
                                message = failure != 7 ? LocaleController.getString(R.string.UnknownInstallationError, "UnknownInstallationError") : LocaleController.getString(R.string.InstallationFailure, "InstallationFailure");
                            } else {
                                message = LocaleController.getString(R.string.NoMoreSpace, "NoMoreSpace");
                            }
                            AnimatedIconView statusIcon = dialog.statusIcon;
                            statusIcon.setMode(14);
                            statusIcon.start();
                            InstallProgressPanel panel = dialog.progressPanel;
                            panel.setVisibility(View.VISIBLE);
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.setDuration(250L);
                            animatorSet.setInterpolator(Easings.EASE_OUT);
                            TextView[] messageViews = dialog.messageViews;
                            // The failure text goes into the second message view before the
                            // animation so that it fades in already filled.
                            messageViews[1].setText(message);
                            // All twelve animators run together for 250 ms. The title, first
                            // message and first subtitle fade out while moving up by dp(10), the
                            // second message and subtitle fade in and settle at translation 0, the
                            // action view fades out, and the panel content slides up from dp(8) to
                            // 0.
                            Animator[] animators = new Animator[12];
                            TextView titleView = dialog.titleView;
                            animators[0] = ObjectAnimator.ofFloat(titleView, View.ALPHA, 0.0F);
                            animators[1] = ObjectAnimator.ofFloat(titleView, View.TRANSLATION_Y, -AndroidUtilities.dp(10.0f));
                            animators[2] = ObjectAnimator.ofFloat(messageViews[0], View.ALPHA, 0.0F);
                            animators[3] = ObjectAnimator.ofFloat(messageViews[0], View.TRANSLATION_Y, -AndroidUtilities.dp(10.0f));
                            TextView[] subtitleViews = dialog.subtitleViews;
                            animators[4] = ObjectAnimator.ofFloat(subtitleViews[0], View.ALPHA, 0.0F);
                            animators[5] = ObjectAnimator.ofFloat(subtitleViews[0], View.TRANSLATION_Y, -AndroidUtilities.dp(10.0f));
                            animators[6] = ObjectAnimator.ofFloat(messageViews[1], View.ALPHA, 1.0F);
                            animators[7] = ObjectAnimator.ofFloat(messageViews[1], View.TRANSLATION_Y, 0.0F);
                            animators[8] = ObjectAnimator.ofFloat(subtitleViews[1], View.ALPHA, 1.0F);
                            animators[9] = ObjectAnimator.ofFloat(subtitleViews[1], View.TRANSLATION_Y, 0.0F);
                            animators[10] = ObjectAnimator.ofFloat(dialog.actionView, View.ALPHA, 0.0F);
                            animators[11] = ObjectAnimator.ofFloat(panel.contentView, View.TRANSLATION_Y, AndroidUtilities.dp(8.0f), 0.0f);
                            animatorSet.playTogether(animators);
                            // The background and icon scale back to full size with a slight
                            // overshoot. They use the same 250 ms as the set but run as separate
                            // view animations outside it.
                            panel.backgroundView.animate().scaleY(1.0f).setInterpolator(new OvershootInterpolator(1.02f)).setDuration(250L).start();
                            StatusIconView panelIcon = panel.iconView;
                            panelIcon.animate().scaleY(1.0f).scaleX(1.0f).setInterpolator(new OvershootInterpolator(1.02f)).setDuration(250L).start();
                            panelIcon.playAnimation();
                            animatorSet.start();
                        }
                    } else {
                        UpdateInstaller.progressDialog.cancel();
                    }
                    // The result is cleared in every branch except status -1, so a handled result
                    // is not processed again.
                    UpdateInstaller.installResult = null;
                    return;
                }
                return;
            case 14:
                ((PendingUpdate) this.target).apply();
                return;
            case 15:
                ScaleAnimatedCell cell = (ScaleAnimatedCell) this.target;
                // The pending action is cleared before the icon animates back to full scale over
                // 150 ms.
                cell.pendingAction = null;
                cell.iconView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).setInterpolator(Easings.DEFAULT).start();
                return;
            case 16:
                NullChecks.show(R.string.SameSettings, "SameSettings", new BulletinHost(((SettingsScreen) this.target).parentFragment), R.raw.error, true, false);
                return;
            case 17:
                DialogHolder dialogHolder = (DialogHolder) this.target;
                ProgressAlert alert = dialogHolder.dialog;
                // The field is nulled after dismissing, so a second run finds no dialog and does
                // nothing.
                if (alert != null) {
                    alert.dismiss();
                    dialogHolder.dialog = null;
                    return;
                }
                return;
            case 18:
                StateHolder stateHolder = (StateHolder) this.target;
                int currentState = stateHolder.currentState;
                stateHolder.update(true);
                return;
            case 19:
                PathsCache cache = (PathsCache) this.target;
                // The database must be opened before the statements are built. Both tables are
                // emptied in order, and each statement is disposed after its step. Any exception
                // is logged and ends the case, so a failure on the first delete skips the second.
                cache.ensureOpen();
                try {
                    SQLitePreparedStatement pathsStatement = new SQLitePreparedStatement(cache.database, "DELETE FROM paths WHERE 1");
                    pathsStatement.step(pathsStatement.statementHandle);
                    pathsStatement.dispose();
                    SQLitePreparedStatement dialogPathsStatement = new SQLitePreparedStatement(cache.database, "DELETE FROM paths_by_dialog_id WHERE 1");
                    dialogPathsStatement.step(dialogPathsStatement.statementHandle);
                    dialogPathsStatement.dispose();
                    return;
                } catch (Exception e) {
                    ErrorLog.log(e);
                    return;
                }
            case 20:
                TLRPC$TL_theme theme = (TLRPC$TL_theme) this.target;
                // Looks up the stored theme entry with the incoming theme's id and copies only the
                // settings content field across.
                for (int i = 0; i < org.telegram.ui.ActionBar.ThemeHelper.themes.size(); i++) {
                    TLRPC$TL_theme entryTheme = ((ThemeEntry) org.telegram.ui.ActionBar.ThemeHelper.themes.get(i)).theme;
                    // Only the first entry with a matching id is considered. Content is copied only
                    // when both sides have settings, and reapplyTheme runs only after a copy.
                    if (entryTheme != null && entryTheme.id == theme.id) {
                        ThemeSettingsData settings = entryTheme.settings;
                        if (settings != null) {
                            ThemeSettingsData newSettings = theme.settings;
                            if (newSettings != null) {
                                settings.content = newSettings.content;
                                org.telegram.ui.ActionBar.ThemeHelper.reapplyTheme(true, false);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                return;
            case 21:
                BackgroundThread migrationThread = (BackgroundThread) this.target;
                int threadFlag = BackgroundThread.initFlag;
                // The running flag is cleared before the service leaves the foreground, with its
                // notification removed, and stops itself.
                FilesMigrationService.running = false;
                FilesMigrationService filesMigrationService = (FilesMigrationService) migrationThread.target;
                filesMigrationService.stopForeground(true);
                filesMigrationService.stopSelf();
                return;
            case 22:
                ((ResultHandler) ((CallbackRunnable) this.target).target).onResult(null);
                return;
            case 23:
                ((ImageReceiver) this.target).clearLottieDrawable();
                return;
            case 24:
                // The time zone is refreshed only when the formatter's zone differs from the
                // current default, so repeated runs with no zone change do nothing.
                if (!((LocaleController) ((CallbackRunnable) this.target).target).dateFormatter.printer.timeZone.equals(TimeZone.getDefault())) {
                    LocaleController.getInstance().refreshTimeZone();
                    return;
                }
                return;
            case 25:
                ((PendingLayout) this.target).view.refresh(true, true, false, false);
                return;
            case 26:
                ((PendingLayout) this.target).view.refresh(true, true, false, false);
                return;
            case 27:
                PlaybackWatcher watcher = (PlaybackWatcher) this.target;
                int watcherFlag = PlaybackWatcher.initFlag;
                // While isShowing() is true this reschedules itself every 2000 ms, keeping the new
                // runnable in MediaController.playbackWatcherRunnable. Otherwise that is cleared
                // and setPlaybackState(0) is called.
                if (PhotoViewer.getInstance().isShowing()) {
                    AndroidUtilities.runOnUIThread(MediaController.playbackWatcherRunnable = new TaskRunnable2(watcher, 27), 2000L);
                    return;
                } else {
                    MediaController.playbackWatcherRunnable = null;
                    MediaController.setPlaybackState(0);
                    return;
                }
            case 28:
                VideoConversion conversion = (VideoConversion) this.target;
                try {
                    // Conversion runs on its own named thread, but join blocks this runnable until
                    // that thread ends. An interrupt while joining is caught and logged like any
                    // other exception.
                    Thread thread = new Thread(new TaskRunnable4(conversion, 20), "VideoConvertRunnable");
                    thread.start();
                    thread.join();
                    return;
                } catch (Exception e) {
                    ErrorLog.log(e);
                    return;
                }
            default:
                // Any unlisted kind lands here, so target must then be theme settings, which are
                // posted as the second of three arguments to settingsEvent.
                ThemeSettingsData updatedSettings = (ThemeSettingsData) this.target;
                Pattern pattern = TextPatterns.pattern;
                NotificationCenter.getInstance().postNotificationName(NotificationCenter.settingsEvent, 0, updatedSettings, 7);
                return;
        }
    }
}
