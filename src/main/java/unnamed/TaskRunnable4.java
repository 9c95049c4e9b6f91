/*
 * Runs one of many small deferred jobs, such as a video conversion, a GL frame, a rewind tick,
 * cache sweeps, a state file write, wake-lock timeouts or auto-scroll steps, on an object handed
 * to the constructor. The constructor stores a target and an integer kind, and run() switches on
 * that kind and casts the target to the type that branch expects. Several branches reschedule work
 * after a delay, some by reposting this same instance, so one object can act as a timer loop.
 * Branches that post again check their own flags or collections first, and stop posting once those
 * show no work remains.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RemoteControlClient;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.FloatBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.telegram.messenger.ApplicationLoaderImpl;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MusicPlayerService;
import org.telegram.messenger.Utilities;
import org.telegram.tgnet.TLRPC$TL_groupCallParticipant;

/**
 * Runnable that performs one of several deferred tasks on {@link #target}, selected by {@link #kind}.
 */
public final class TaskRunnable4 implements Runnable {
    /**
     * Chooses the branch in run(); values from 0 to 27 have their own case, and any other value
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Cast by each branch to the type it expects, so a target that does not match its kind fails
     * with a ClassCastException when run() executes.
     */
    public final Object target;

    public TaskRunnable4(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Converts the video described by a ConvertJob into the job message's attachment path. It
     * derives duration, frame rate and output size from the item, decides whether a real re-encode
     * is needed, runs the converter synchronously, and then reports a final progress of 1.0 to
     * MediaController.
     */
    private void convertVideo() {
        final MediaController controller = MediaController.getInstance();
        final ConvertJob job = (ConvertJob) this.target;
        final ChatInfo message = job.message;
        final ChatItem item = job.item;
        // With a missing message or item nothing is converted and no progress is reported.
        if (message != null && item != null) {
            String path = item.path;
            final long startTime = item.startTime;
            final long avatarStartTime = item.avatarStartTime;
            final long endTime = item.endTime;
            final int rWidth = item.rWidth;
            final int rHeight = item.rHeight;
            final int rotation = item.rotation;
            final int oWidth = item.oWidth;
            final int oHeight = item.oHeight;
            int frameRate = item.frameRate;
            final int bitrate = item.bitrate;
            final int originalBitrate = item.originalBitrate;
            final boolean typeFlag = ApkStatus.checkType(message.getType());
            // Any earlier output at the attachment path is deleted first, so the file.length()
            // reported at the end reflects only this conversion.
            final File file = new File(message.attachment.localPath);
            if (file.exists()) {
                file.delete();
            }
            if (PlaybackConfig.logsEnabled) {
                final StringBuilder sb = new StringBuilder();
                sb.append("begin convert ");
                sb.append(path);
                sb.append(" startTime = ");
                sb.append(startTime);
                sb.append(" avatarStartTime = ");
                sb.append(avatarStartTime);
                sb.append(" endTime ");
                sb.append(endTime);
                sb.append(" rWidth = ");
                sb.append(rWidth);
                sb.append(" rHeight = ");
                sb.append(rHeight);
                sb.append(" rotation = ");
                sb.append(rotation);
                sb.append(" oWidth = ");
                sb.append(oWidth);
                sb.append(" oHeight = ");
                sb.append(oHeight);
                sb.append(" framerate = ");
                sb.append(frameRate);
                sb.append(" bitrate = ");
                sb.append(bitrate);
                sb.append(" originalBitrate = ");
                sb.append(originalBitrate);
                DebugLog.write(sb.toString());
            }
            // A null source path is passed on as an empty string rather than null.
            if (path == null) {
                path = "";
            }
            // length of the fragment to convert
            long duration;
            // Duration of the cut: start 2000 and end 7000 gives 5000; only end 7000 gives 7000;
            // only start 2000 with item.duration 10000 gives 8000; otherwise the full
            // item.duration. An unset start of -1 is not above zero, so it falls through to the
            // later cases.
            if (startTime > 0L && endTime > 0L) {
                duration = endTime - startTime;
            }
            else if (endTime > 0L) {
                duration = endTime;
            }
            else if (startTime > 0L) {
                duration = item.duration - startTime;
            }
            else {
                duration = item.duration;
            }
            // A frame rate of 0 defaults to 25, and anything above 59 is clamped; 60 becomes 59.
            if (frameRate == 0) {
                frameRate = 25;
            }
            else if (frameRate > 59) {
                frameRate = 59;
            }
            int width;
            int height;
            // For rotation 90 or 270 the requested sides swap, so rWidth 1280 and rHeight 720 at
            // rotation 90 give width 720 and height 1280.
            if (rotation != 90 && rotation != 270) {
                width = rWidth;
                height = rHeight;
            }
            else {
                width = rHeight;
                height = rWidth;
            }
            // The frame rate is capped at 30 only when skipFpsCap is false, the rate is above 40
            // and the smaller side is at most 480. So 59 fps at 854x480 becomes 30, while 59 fps
            // at 1280x720 stays 59.
            final int targetFrameRate = !item.skipFpsCap && frameRate > 40 && Math.min(height, width) <= 480 ? 30 : frameRate;
            // True when any edit applies: an avatar start, a watermark, overlays, a filter, a size
            // change, a rotation, muting, or a start time other than -1. When it is false, the
            // converter is told no re-encode is required.
            final boolean needConvert = avatarStartTime != -1L || item.watermark != null || item.overlays != null || item.filterPath != null || item.filter != null || width != oWidth || height != oHeight || rotation != 0 || item.isMuted || startTime != -1L;
            final SharedPreferences sharedPreferences = ApplicationLoaderImpl.applicationContext.getSharedPreferences("videoconvert", 0);
            final long currentTimeMillis = System.currentTimeMillis();
            final ConvertContext callback = new ConvertContext(controller, item, file, job);
            // Marked as converting before the converter starts; the callback and the item are
            // shared with it for the whole call.
            item.converting = true;
            final Converter converter = new Converter();
            final Filter filter = item.filter;
            final String filterPath = item.filterPath;
            final ArrayList overlays = item.overlays;
            final boolean keepAudio = item.keepAudio;
            final Watermark watermark = item.watermark;
            final boolean isMuted = item.isMuted;
            converter.callback = callback;
            final boolean convert = converter.convert(path, file, rotation, typeFlag, oWidth, oHeight, width, height, targetFrameRate, bitrate, originalBitrate, startTime, endTime, avatarStartTime, duration, needConvert, false, filter, filterPath, overlays, keepAudio, watermark, isMuted);
            // A cancel flag already seen without the lock is trusted; otherwise it is read again
            // under videoConvertSync so a cancel set under that lock is not missed.
            boolean canceled = item.canceled;
            if (!canceled) {
                synchronized (controller.videoConvertSync) {
                    canceled = item.canceled;
                }
            }
            if (PlaybackConfig.logsEnabled) {
                final StringBuilder sb = new StringBuilder();
                sb.append("time=");
                sb.append(System.currentTimeMillis() - currentTimeMillis);
                sb.append(" canceled=");
                sb.append(canceled);
                DebugLog.write(sb.toString());
            }
            // isPreviousOk is set to true once convert() has returned, whatever its result.
            sharedPreferences.edit().putBoolean("isPreviousOk", true).apply();
            // The final report always passes 1.0 as progress. The boolean before it is true when
            // the converter returned true or the item was cancelled.
            controller.reportConvertProgress(job, file, true, converter.result, file.length(), convert || canceled, 1.0f);
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own; only the default branch reaches the end of the switch.
        final int kind = this.kind;
        switch (kind) {
            // Puts focus back on the active FocusHolder's focus view and opens the keyboard. This
            // happens only when the screen is visible, not paused or destroyed, the keyboard is
            // hidden, input is not locked and a keyboard is available.
            case 27: {
                final ViewUtils viewUtils = (ViewUtils)this.target;
                if (ViewUtils.getActive(viewUtils) instanceof FocusHolder) {
                    final View focusView = ((FocusHolder)ViewUtils.getActive(viewUtils)).focusView;
                    if (!ViewUtils.isPaused(viewUtils) && focusView != null && ViewUtils.isVisible(viewUtils) && !ViewUtils.isDestroyed(viewUtils) && !AndroidUtilities.keyboardVisible && !AndroidUtilities.inputLocked && AndroidUtilities.hasKeyboard()) {
                        focusView.requestFocus();
                        AndroidUtilities.showKeyboard(focusView);
                        // The focus runnable is cancelled and then posted again with a 100 ms
                        // delay after showing the keyboard.
                        AndroidUtilities.cancelRunOnUIThread(ViewUtils.getFocusRunnable(viewUtils));
                        AndroidUtilities.runOnUIThread(ViewUtils.getFocusRunnable(viewUtils), 100L);
                        return;
                    }
                    return;
                }
                else {
                    return;
                }
            }
            // Draws one frame, and only while the renderer is running and its surface has not been
            // released.
            case 26: {
                final Renderer renderer = (Renderer)this.target;
                if (renderer.running && !renderer.surface.released) {
                    Renderer.prepare(renderer);
                    // Binds framebuffer 0, sets the viewport to the renderer size and clears to
                    // fully transparent black before any drawing.
                    GLES20.glBindFramebuffer(36160, 0);
                    final Renderer viewportRenderer = (Renderer)this.target;
                    GLES20.glViewport(0, 0, viewportRenderer.width, viewportRenderer.height);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                    GLES20.glClear(16384);
                    final DelayedOwner owner = ((Renderer)this.target).surface.owner;
                    // Without shader programs only the clear, buffer swap and scheduling below
                    // happen.
                    if (owner.programs != null) {
                        if (owner.playlist != null) {
                            final int texture = owner.getTexture();
                            final Playlist playlist = owner.playlist;
                            // Fade factor from both fades, for example fadeIn 0.4 and fadeOut 0.2
                            // give 1 - 0.2 - 0.1 = 0.7.
                            final float fadeFactor = 1.0f - owner.fadeIn * 0.5f - owner.fadeOut * 0.5f;
                            if (playlist != null) {
                                // A playlist without its own listener falls back to the owner's
                                // default listener, which supplies the program key and alpha.
                                PlaylistListener plistener = playlist.listener;
                                if (plistener == null) {
                                    plistener = owner.defaultListener;
                                }
                                final ShaderProgram shaderProgram = owner.programs.get(plistener.getProgramKey(0));
                                if (shaderProgram != null) {
                                    GLES20.glUseProgram(shaderProgram.id);
                                    GLES20.glUniformMatrix4fv(shaderProgram.uniform("mvpMatrix"), 1, false, FloatBuffer.wrap(owner.matrix));
                                    GLES20.glUniform1i(shaderProgram.uniform("texture"), 0);
                                    GLES20.glUniform1i(shaderProgram.uniform("mask"), 1);
                                    // The colour keeps the playlist priority colour with alpha
                                    // scaled down. A priority alpha of 255, a listener alpha of
                                    // 1.0 and a fade factor of 0.7 give (int)178.5 = 178.
                                    final int priority = playlist.priority;
                                    final float priorityAlpha = Color.alpha(priority);
                                    final int color = ColorBlender.blend(priority, (int)(plistener.getAlpha() * priorityAlpha * fadeFactor));
                                    ShaderProgram.setColorUniform(shaderProgram.uniform("color"), color);
                                    // The samplers texture, mask and blured were set to units 0, 1
                                    // and 2. The owner texture id, the owner texture and the blur
                                    // texture are bound to those same units in that order.
                                    GLES20.glActiveTexture(33984);
                                    GLES20.glBindTexture(3553, owner.getTextureId());
                                    GLES20.glActiveTexture(33985);
                                    GLES20.glBindTexture(3553, texture);
                                    // The blur texture is bound only for a BlurListener when a
                                    // blur exists; otherwise the blured sampler is never set.
                                    if (plistener instanceof BlurListener && owner.blur != null) {
                                        GLES20.glUniform1i(shaderProgram.uniform("blured"), 2);
                                        GLES20.glActiveTexture(33986);
                                        GLES20.glBindTexture(3553, owner.blur.getTextureId());
                                    }
                                    GLES20.glBlendFunc(1, 771);
                                    // Attributes 0 and 1 each read two floats per vertex, with an
                                    // 8-byte stride, from vertices and texCoords, and four
                                    // vertices are drawn as one quad.
                                    GLES20.glVertexAttribPointer(0, 2, 5126, false, 8, owner.vertices);
                                    GLES20.glEnableVertexAttribArray(0);
                                    GLES20.glVertexAttribPointer(1, 2, 5126, false, 8, owner.texCoords);
                                    GLES20.glEnableVertexAttribArray(1);
                                    GLES20.glDrawArrays(5, 0, 4);
                                    GlUtil.checkError();
                                }
                            }
                        }
                        else if (owner.blitTexture != null) {
                            owner.drawTexture(owner.getTextureId(), owner.getTexture(), owner.blitTexture, 1.0f);
                        }
                        else {
                            // The plain blit is skipped when the texture id is 0 or no program is
                            // registered under "blit".
                            final int textureId = owner.getTextureId();
                            final ShaderProgram blitProgram = owner.programs.get("blit");
                            if (textureId != 0 && blitProgram != null) {
                                GLES20.glUseProgram(blitProgram.id);
                                GLES20.glUniformMatrix4fv(blitProgram.uniform("mvpMatrix"), 1, false, FloatBuffer.wrap(owner.matrix));
                                GLES20.glUniform1i(blitProgram.uniform("texture"), 0);
                                GLES20.glUniform1f(blitProgram.uniform("alpha"), 1.0f);
                                GLES20.glActiveTexture(33984);
                                GLES20.glBindTexture(3553, textureId);
                                GLES20.glBlendFunc(1, 771);
                                GLES20.glVertexAttribPointer(0, 2, 5126, false, 8, owner.vertices);
                                GLES20.glEnableVertexAttribArray(0);
                                GLES20.glVertexAttribPointer(1, 2, 5126, false, 8, owner.texCoords);
                                GLES20.glEnableVertexAttribArray(1);
                                GLES20.glDrawArrays(5, 0, 4);
                                GlUtil.checkError();
                            }
                        }
                        // The fade overlay is drawn last, on top, only for a non-zero fade texture
                        // with a mask and a positive fadeIn. Its alpha is fadeOut/2 + fadeIn/2, so
                        // 0.4 and 0.2 give 0.3.
                        final int fadeTexture = owner.fadeTexture;
                        if (fadeTexture != 0 && owner.mask != null && owner.fadeIn > 0.0f) {
                            final int texture = owner.getTexture();
                            final Texture mask = owner.mask;
                            final float halfFadeIn = owner.fadeIn * 0.5f;
                            owner.drawTexture(fadeTexture, texture, mask, owner.fadeOut * 0.5f + halfFadeIn);
                        }
                    }
                    // The blend function is set again after drawing, then the buffers are swapped.
                    GLES20.glBlendFunc(1, 771);
                    final Renderer swapRenderer = (Renderer)this.target;
                    swapRenderer.egl.eglSwapBuffers(swapRenderer.display, swapRenderer.eglSurface);
                    final RenderSurface surface = ((Renderer)this.target).surface;
                    // A SwapRunnable of kind 19 is posted to the UI thread only when the surface
                    // is not already scheduled. While the flag stays set, later frames post
                    // nothing more.
                    if (!surface.scheduled) {
                        surface.scheduled = true;
                        AndroidUtilities.runOnUIThread(new SwapRunnable(this, 19));
                    }
                    if (!((Renderer)this.target).drawn) {
                        ((Renderer)this.target).drawn = true;
                    }
                }
                return;
            }
            // Crossfades two views over 120 ms. A hidden new view is made visible at alpha 0
            // first, so its fade starts from transparent instead of popping in.
            case 25: {
                final Crossfade crossfade = (Crossfade)this.target;
                crossfade.oldView.animate().setDuration(120L).alpha(0.0f);
                // The new view's animation listener is cleared before its fade-in is set up.
                crossfade.newView.animate().setListener(null).start();
                if (crossfade.newView.getVisibility() != View.VISIBLE) {
                    crossfade.newView.setVisibility(View.VISIBLE);
                    crossfade.newView.setAlpha(0.0f);
                }
                crossfade.newView.animate().setDuration(120L).alpha(1.0f).start();
                return;
            }
            case 24: {
                final Rewinder rewinder = (Rewinder)this.target;
                // With neither an audio nor a video player, the tick ends and nothing is reposted,
                // so the rewind loop stops.
                if (Rewinder.getAudioPlayer(rewinder) == null && Rewinder.getVideoPlayer(rewinder) == null) {
                    return;
                }
                final long duration = rewinder.getDuration();
                // A duration of 0 or the sentinel Long.MIN_VALUE + 1 only refreshes the last tick
                // time, and no tick is reposted.
                if (duration != 0L && duration != -9223372036854775807L) {
                    final long currentTimeMillis = System.currentTimeMillis();
                    // Elapsed wall time since the previous tick is measured, and the tick time is
                    // stored for the next round.
                    final long elapsed = currentTimeMillis - Rewinder.getLastTick(rewinder);
                    Rewinder.setLastTick(rewinder, currentTimeMillis);
                    final int rewindCount = rewinder.rewindCount;
                    int multiplier;
                    // The speed multiplier is 3 for rewindCount 1, 6 for 2, and 12 for any other
                    // value. At rewindCount 2 with 16 ms elapsed, the position moves by 96 ms.
                    if (rewindCount == 1) {
                        multiplier = 3;
                    }
                    else if (rewindCount == 2) {
                        multiplier = 6;
                    }
                    else {
                        multiplier = 12;
                    }
                    final long step = multiplier * elapsed;
                    if (Rewinder.isForward(rewinder)) {
                        Rewinder.setPosition(rewinder, Rewinder.getPosition(rewinder) + step);
                    }
                    else {
                        Rewinder.setPosition(rewinder, Rewinder.getPosition(rewinder) - step);
                    }
                    // The position is clamped to the range 0 to duration.
                    if (Rewinder.getPosition(rewinder) < 0L) {
                        Rewinder.setPosition(rewinder, 0L);
                    }
                    else if (Rewinder.getPosition(rewinder) > duration) {
                        Rewinder.setPosition(rewinder, duration);
                    }
                    // In back-seek mode the player is seeked at most once every 350 ms, measured
                    // from the start tick, and not on every 16 ms tick.
                    if (rewinder.rewindByBackSeek) {
                        if (Rewinder.getLastTick(rewinder) - Rewinder.getStartTick(rewinder) > 350L) {
                            Rewinder.setStartTick(rewinder, Rewinder.getLastTick(rewinder));
                            rewinder.seekTo(Rewinder.getPosition(rewinder));
                        }
                    }
                    // The progress fraction and the offset from where the rewind started are
                    // reported on every tick.
                    final long offset = Rewinder.getPosition(rewinder) - Rewinder.getStartPosition(rewinder);
                    rewinder.onRewindProgress((float)Rewinder.getPosition(rewinder) / rewinder.getDuration(), offset, rewinder.rewindByBackSeek);
                    // While the position is strictly inside the track, the tick reposts itself
                    // every 16 ms as long as rewindCount is positive.
                    if (Rewinder.getPosition(rewinder) != 0L && Rewinder.getPosition(rewinder) < duration) {
                        if (rewinder.rewindCount > 0) {
                            AndroidUtilities.runOnUIThread(Rewinder.getRunnable(rewinder), 16L);
                        }
                        return;
                    }
                    // In back-seek mode, at either end a final seek is issued before stopRewind, so
                    // the player lands on the boundary.
                    if (rewinder.rewindByBackSeek) {
                        Rewinder.setStartTick(rewinder, Rewinder.getLastTick(rewinder));
                        rewinder.seekTo(Rewinder.getPosition(rewinder));
                    }
                    // At either end the rewind is stopped. The tick is still reposted if
                    // rewindCount remains positive afterwards.
                    rewinder.stopRewind();
                    if (rewinder.rewindCount > 0) {
                        AndroidUtilities.runOnUIThread(Rewinder.getRunnable(rewinder), 16L);
                        return;
                    }
                    return;
                }
                else {
                    Rewinder.setLastTick(rewinder, System.currentTimeMillis());
                    return;
                }
            }
            case 23: {
                // drop threads that are no longer alive and keep polling while any remain
                for (final Iterator iterator = ((AbstractMap)ThreadWatcher.threads).keySet().iterator(); iterator.hasNext();) {
                    final Thread thread = (Thread)iterator.next();
                    if (!thread.isAlive()) {
                        ThreadWatcher.threads.remove(thread);
                    }
                }
                // The check repeats every 5000 ms while any watched thread is left; after that the
                // running flag is cleared.
                if (!ThreadWatcher.threads.isEmpty()) {
                    AndroidUtilities.runOnUIThread(((ThreadWatcher)this.target).runnable, 5000L);
                    return;
                }
                ThreadWatcher.running = false;
                return;
            }
            // Writes the counters to the state file at most once per 2000 ms. Math.abs also skips
            // a write when the clock moved back by less than that.
            case 22: {
                final long now = System.currentTimeMillis();
                final StateWriter stateWriter = (StateWriter)this.target;
                if (Math.abs(now - stateWriter.lastWrite) < 2000L) {
                    return;
                }
                // lastWrite is updated before writing, so a failed write is not retried within the
                // next 2000 ms.
                stateWriter.lastWrite = now;
                try {
                    // Layout from offset 0: three groups of seven 24-byte records, each a long
                    // value, long key, int value and int key, followed by an int and a long flag.
                    // That is 180 bytes per group, 540 bytes in all.
                    stateWriter.file.seek(0L);
                    for (int j = 0; j < 3; ++j) {
                        for (int k = 0; k < 7; ++k) {
                            stateWriter.file.write(StateWriter.packLong(stateWriter, stateWriter.values[j][k]), 0, 8);
                            stateWriter.file.write(StateWriter.packLong(stateWriter, stateWriter.keys[j][k]), 0, 8);
                            stateWriter.file.write(StateWriter.packInt(stateWriter, stateWriter.shortValues[j][k]), 0, 4);
                            stateWriter.file.write(StateWriter.packInt(stateWriter, stateWriter.shortKeys[j][k]), 0, 4);
                        }
                        stateWriter.file.write(StateWriter.packInt(stateWriter, stateWriter.shortFlags[j]), 0, 4);
                        stateWriter.file.write(StateWriter.packLong(stateWriter, stateWriter.flags[j]), 0, 8);
                    }
                    // Index 7 of each group is written after all three groups, adding 3 × 24 = 72
                    // bytes for 612 bytes total. The arrays therefore need at least eight entries
                    // per group.
                    for (int j = 0; j < 3; ++j) {
                        stateWriter.file.write(StateWriter.packLong(stateWriter, stateWriter.values[j][7]), 0, 8);
                        stateWriter.file.write(StateWriter.packLong(stateWriter, stateWriter.keys[j][7]), 0, 8);
                        stateWriter.file.write(StateWriter.packInt(stateWriter, stateWriter.shortValues[j][7]), 0, 4);
                        stateWriter.file.write(StateWriter.packInt(stateWriter, stateWriter.shortKeys[j][7]), 0, 4);
                    }
                    // The file descriptor is synced so the bytes reach storage before returning;
                    // any exception ends the write silently.
                    stateWriter.file.getFD().sync();
                    return;
                }
                catch (Exception ex) {
                    return;
                }
            }
            // Updates the remote control client only when it exists and a track is playing.
            case 21: {
                final MusicPlayerService musicPlayerService = (MusicPlayerService)this.target;
                if (musicPlayerService.remoteControlClient != null && MediaController.getInstance().playingTrack != null) {
                    // While the track duration is still the sentinel Long.MIN_VALUE + 1, this
                    // runnable reposts itself every 500 ms without touching the client.
                    if (MediaController.getInstance().playingTrack.duration == -9223372036854775807L) {
                        AndroidUtilities.runOnUIThread(this, 500L);
                        return;
                    }
                    final RemoteControlClient.MetadataEditor metadataEditor = musicPlayerService.remoteControlClient.editMetadata(false);
                    // The duration and position are scaled by 1000 before being handed to the
                    // client.
                    metadataEditor.putLong(9, MediaController.getInstance().playingTrack.duration * 1000L);
                    metadataEditor.apply();
                    // The paused or playing state and speed 0 or 1 follow isPaused(). The reported
                    // position is never below 100.
                    musicPlayerService.remoteControlClient.setPlaybackState(MediaController.getInstance().isPaused() ? 2 : 3, Math.max(MediaController.getInstance().playingTrack.position * 1000L, 100L), MediaController.getInstance().isPaused() ? 0.0f : 1.0f);
                }
                return;
            }
            case 20: {
                this.convertVideo();
                return;
            }
            case 19: {
                final NotificationHolder notificationHolder = (NotificationHolder)this.target;
                // The cache is cleared before DIALOGS_CLEAR is posted, so observers handling it
                // see the emptied cache.
                notificationHolder.cache.clear();
                notificationHolder.getNotificationCenter().postNotificationName(NotificationCenter.DIALOGS_CLEAR);
                return;
            }
            // Evicts entries older than 30000 ms of elapsedRealtime, disposing each and
            // decrementing count.
            case 18: {
                if (!((EntryList)this.target).entries.isEmpty()) {
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    for (int index = 0; index < ((EntryList)this.target).entries.size(); ++index) {
                        final Entry entry = ((EntryList)this.target).entries.get(index);
                        if (entry.getTimestamp() < elapsedRealtime - 30000L) {
                            entry.dispose();
                            ((EntryList)this.target).entries.remove(index);
                            --((EntryList)this.target).count;
                            // Stepping the index back after a removal makes the element that
                            // shifted into this slot get checked too; the size is read again on
                            // every pass.
                            --index;
                        }
                    }
                }
                if (((EntryList)this.target).entries.isEmpty() && ((EntryList)this.target).pending.isEmpty()) {
                    ((EntryList)this.target).scheduled = false;
                    return;
                }
                // The sweep repeats every 30000 ms on the global queue while entries or pending
                // work remain, and scheduled records whether a repeat is queued.
                Utilities.globalQueue.postRunnable(this, 30000L);
                ((EntryList)this.target).scheduled = true;
                return;
            }
            case 17: {
                final ScheduleQueue scheduleQueue = (ScheduleQueue)this.target;
                if (!scheduleQueue.entries.isEmpty()) {
                    final long now = SystemClock.elapsedRealtime();
                    // Like the previous sweep, but it caches the size and decrements it with each
                    // removal so the loop bound stays correct, and it reposts on the UI thread.
                    for (int size = scheduleQueue.entries.size(), index = 0; index < size; ++index) {
                        final Entry entry = scheduleQueue.entries.get(index);
                        if (entry.getTimestamp() < now - 30000L) {
                            entry.dispose();
                            scheduleQueue.entries.remove(index);
                            --scheduleQueue.count;
                            --index;
                            --size;
                        }
                    }
                }
                if (scheduleQueue.entries.isEmpty() && scheduleQueue.pending.isEmpty()) {
                    scheduleQueue.scheduled = false;
                    return;
                }
                AndroidUtilities.runOnUIThread(this, 30000L);
                scheduleQueue.scheduled = true;
                return;
            }
            case 16: {
                // remove participants that have not been updated for 500 ms
                final long uptimeMillis = SystemClock.uptimeMillis();
                boolean removed = false;
                final GroupCallSession session = (GroupCallSession)this.target;
                for (int index = 0; index < session.pending.size(); ++index) {
                    // Keys are ids: a positive key updates a user, and any other key updates a
                    // chat with the negated id, so -100 updates chat 100.
                    final long key = session.pending.keyAt(index);
                    if (uptimeMillis - ((TLRPC$TL_groupCallParticipant)session.pending.get(key, null)).last_update_uptime >= 500L) {
                        session.pending.remove(key);
                        if (key > 0L) {
                            AppPrefs.getInstance(session.owner.currentAccount).updateUser(key);
                            MediaLog.log();
                        }
                        else {
                            AppPrefs.getInstance(session.owner.currentAccount).updateChat(-key);
                            MediaLog.log();
                        }
                        // The index steps back after a removal so the entry that moved into this
                        // slot is still checked.
                        --index;
                        removed = true;
                    }
                }
                // While participants remain, the session's rescheduler runs again after 550 ms, a
                // bit past the 500 ms expiry.
                if (session.pending.size() > 0) {
                    AndroidUtilities.runOnUIThread(session.rescheduler, 550L);
                }
                // PARTICIPANTS_UPDATED is posted only when at least one participant was removed.
                if (removed) {
                    session.owner.getNotificationCenter().postNotificationName(NotificationCenter.PARTICIPANTS_UPDATED, session.chatId, session.call.id, Boolean.FALSE);
                }
                return;
            }
            case 15: {
                final PackLoad packLoad = (PackLoad)this.target;
                final Packer packer = (Packer)((Holder)packLoad.taskProvider).get();
                final Cache cache = packLoad.cache;
                final HashMap packInfos = new HashMap<>();
                final PackLogger log = Cache.log;
                final HashMap<String, AssetsInfo> assetsByPack = new HashMap<String, AssetsInfo>();
                try {
                    // Each pack directory maps to an AssetsInfo only when the cache knows its pack
                    // path and that path has an assets directory. An IOException stops the scan
                    // but keeps the packs already found.
                    for (final File dir : cache.listDirs()) {
                        final String packPath = cache.getPackPath(dir.getName());
                        AssetsInfo assetsInfo;
                        if (packPath != null) {
                            final File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                final String canonicalPath = assetsDir.getCanonicalPath();
                                assetsInfo = new AssetsInfo(packPath, canonicalPath);
                            }
                            else {
                                log.warn("Failed to find assets directory: %s", assetsDir);
                                assetsInfo = null;
                            }
                        }
                        else {
                            assetsInfo = null;
                        }
                        if (assetsInfo != null) {
                            assetsByPack.put(dir.getName(), assetsInfo);
                        }
                    }
                }
                catch (IOException e) {
                    log.warn("Could not process directory while scanning installed packs: %s", e);
                }
                // Pack info is collected only for packs with an assets directory, and the map is
                // handed to the packer.
                for (final String packName : assetsByPack.keySet()) {
                    packInfos.put(packName, cache.getPackInfo(packName));
                }
                final PackTask pack = packer.pack(packInfos);
                final Holder executorProvider = (Holder)packLoad.executorProvider;
                final Executor executor = (Executor)executorProvider.get();
                final CallbackWrapper callbackWrapper = new CallbackWrapper(cache, 12);
                // The task is run twice. The first run follows scheduling a callback wrapper on
                // the provided executor, and the second follows scheduling a no-op on an executor
                // from the same provider.
                pack.scheduler.schedule(new ExecutorTask(executor, callbackWrapper));
                pack.run();
                final Executor noOpExecutor = (Executor)executorProvider.get();
                final SharedDefaults noOp = SharedDefaults.NO_OP_9;
                pack.scheduler.schedule(new ExecutorTask(noOpExecutor, noOp));
                pack.run();
                return;
            }
            case 14: {
                final Cache cache = (Cache)this.target;
                // Directories whose listFiles() returns null are skipped.
                for (final File packDir : cache.listDirs()) {
                    if (packDir.listFiles() != null) {
                        Cache.deleteFiles(packDir);
                        // After deleting files in the directory, its hash is compared with the
                        // hasher's value. On a mismatch a stale.tmp marker is created in a
                        // subdirectory named after the hash.
                        final long hash = Cache.computeHash(packDir, false);
                        if (cache.hasher.hash() != hash) {
                            final File staleMarker = new File(new File(packDir, String.valueOf(hash)), "stale.tmp");
                            try {
                                staleMarker.createNewFile();
                            }
                            catch (IOException ex) {
                                // A marker that cannot be created is only logged; the sweep
                                // continues.
                                final Object[] noArgs = new Object[0];
                                Cache.log.warn("Could not write staleness marker.", noArgs);
                            }
                        }
                        // Each child of the pack directory is then passed to deleteFiles.
                        for (final File child : packDir.listFiles()) {
                            Cache.deleteFiles(child);
                        }
                    }
                }
                return;
            }
            case 13: {
                final WakeLockHolder wakeLockHolder = (WakeLockHolder)this.target;
                // Runs under the holder's lock. A lock still held at timeout is logged and
                // released, and if release did not clear it, state is set to 1 and reacquire() is
                // called.
                synchronized (wakeLockHolder.lock) {
                    if (wakeLockHolder.isHeld()) {
                        Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLockHolder.release();
                        if (wakeLockHolder.isHeld()) {
                            wakeLockHolder.state = 1;
                            wakeLockHolder.reacquire();
                        }
                    }
                    return;
                }
            }
            case 12: {
                // The pending call is failed with an IOException "TIMEOUT", and "No response" is
                // logged only when failWith reports true.
                if (((RpcCall)this.target).failWith(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 11: {
                ((Session)this.target).close();
                return;
            }
            case 10: {
                ((Loader)this.target).load(Scopes.GLOBAL, new ArrayList<>());
                return;
            }
            case 9: {
                final Reset reset = (Reset)this.target;
                // The count and value are cleared before apply, so apply sees the reset state.
                reset.state.count = 0;
                reset.state.value = null;
                reset.apply(Scopes.GLOBAL);
                return;
            }
            case 8: {
                final Subscriber subscriber = (Subscriber)this.target;
                final Scope global = Scopes.GLOBAL;
                final Result defaultResult = AbstractListBase.DEFAULT;
                // Subscribes in the global scope with the empty result instance.
                subscriber.subscribe(global, EmptyResult.INSTANCE);
                return;
            }
            case 7: {
                EventDispatcher.dispatch(4, (ArrayList)this.target);
                return;
            }
            case 6: {
                Objects.requireNonNull(((BaseController)this.target));
                throw null;
            }
            case 5: {
                ((androidx.fragment.app.c)this.target).G();
                return;
            }
            case 4: {
                final DialogWrapper dialogWrapper = (DialogWrapper)this.target;
                final Dialog dialog = dialogWrapper.dialog;
                // onDismiss runs only when the wrapper still holds a dialog.
                if (dialog != null) {
                    dialogWrapper.onDismiss(dialog);
                    return;
                }
                return;
            }
            case 3: {
                NullChecks.checkNotNull(this.target);
                SystemClock.uptimeMillis();
                throw null;
            }
            // One auto-scroll frame. It does nothing once the task is inactive, and it reposts
            // itself on the next animation frame while scrolling should continue.
            case 2: {
                final ScrollTask scrollTask = (ScrollTask)this.target;
                if (!scrollTask.active) {
                    return;
                }
                // A restart resets the scroller's start and last times to now, clears the finish
                // time and sets the ramp to 0.5.
                if (scrollTask.restart) {
                    scrollTask.restart = false;
                    // restart the auto-scroll ramp
                    final AutoScroller starting = scrollTask.scroller;
                    final long now = AnimationUtils.currentAnimationTimeMillis();
                    starting.startTime = now;
                    starting.finishTime = -1L;
                    starting.lastTime = now;
                    starting.ramp = 0.5f;
                }
                final AutoScroller scroller = scrollTask.scroller;
                final long finishTime = scroller.finishTime;
                // Scrolling is finished only after a finish time was set and the current time is
                // past that time plus the scroller duration.
                final boolean finished = finishTime > 0L && AnimationUtils.currentAnimationTimeMillis() > finishTime + scroller.duration;
                if (!finished && scrollTask.shouldScroll()) {
                    // A single cancel event is sent to the view the first time scrolling happens
                    // after a request, so the view drops its ongoing touch handling.
                    if (scrollTask.cancelPending) {
                        scrollTask.cancelPending = false;
                        final long uptimeMillis = SystemClock.uptimeMillis();
                        final MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        scrollTask.view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    // lastTime is 0 only when the scroller was never started, which is treated as
                    // an error.
                    if (scroller.lastTime == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    final float interpolate = scroller.interpolate(currentAnimationTimeMillis);
                    final long elapsed = currentAnimationTimeMillis - scroller.lastTime;
                    scroller.lastTime = currentAnimationTimeMillis;
                    // Scroll delta is elapsed × (4i − 4i²) × scale. The middle term peaks at 1.0
                    // when i is 0.5 and is 0 when i is 0 or 1, so 16 ms at scale 10 with i 0.5
                    // scrolls by 160.
                    ScrollHelper.scrollBy(scrollTask.list, (int)(elapsed * (interpolate * 4.0f + -4.0f * interpolate * interpolate) * scroller.scale));
                    final View view = scrollTask.view;
                    final Field field = ViewReflection.cachedField;
                    ViewPosting.postOnAnimation(view, this);
                    return;
                }
                // When finished or no longer allowed to scroll, the task goes inactive and stops
                // reposting.
                scrollTask.active = false;
                return;
            }
            case 1: {
                final ToggleDrawable toggleDrawable = (ToggleDrawable)this.target;
                // The drawable is activated and then invalidated so it redraws in its new state.
                toggleDrawable.setActive(true);
                toggleDrawable.invalidateSelf();
                return;
            }
            case 0: {
                androidx.activity.a.a((androidx.activity.a)this.target);
                return;
            }
            default: {
                final ScrollHolder scrollHolder = (ScrollHolder)this.target;
                // Runs only while a scroll is pending.
                if (!scrollHolder.pending) {
                    return;
                }
                if (!scrollHolder.holders.isEmpty()) {
                    // The list position is taken from the holder item fetched at index 1, and the
                    // view one position after it is the one centred.
                    final int childPosition = ListUtils.positionOf((HolderItem)NullChecks.get(scrollHolder.holders, 1));
                    if (childPosition >= 0) {
                        final View child = scrollHolder.layout.findViewByPosition(childPosition + 1);
                        if (child != null) {
                            scrollHolder.scrolled = false;
                            scrollHolder.pinView(child, true);
                            // Scrolling by top − (H − h)/2 centres the child vertically. With H
                            // 1000, h 200 and top 700 the scroll is 300, leaving the top at 400.
                            scrollHolder.scrollBy(0, child.getTop() - (scrollHolder.getMeasuredHeight() - child.getMeasuredHeight()) / 2, AndroidUtilities.SCROLL_DURATION);
                        }
                    }
                }
                // Pending changes are applied whether or not a child was found to scroll to.
                scrollHolder.applyPending();
            }
        }
    }
}
