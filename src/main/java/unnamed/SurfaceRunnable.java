/*
 * Deferred report that passes a surface and its result consumer to a SurfaceRequest report method
 * chosen by kind.
 */
package unnamed;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import java.util.function.Consumer;

public final class SurfaceRunnable implements Runnable {
    public final Surface surface;

    public SurfaceRunnable(Consumer request, Surface surface, int kind) {
        this.kind = kind;
        this.request = request;
        this.surface = surface;
    }

    public final int kind;

    /**
     * The consumer handed to SurfaceRequest together with surface; both are fixed at construction
     * and reused on every run.
     */
    public final Consumer request;

    @Override
    public final void run() {
        int kind = this.kind;
        Surface surface = this.surface;
        Consumer request = this.request;

        switch (kind) {
            // Only kind 0 goes to reportSurfaceAlreadyProvided. Every other value goes to
            // reportRequestCancelled.
            case 0:
                SurfaceRequest.reportSurfaceAlreadyProvided(request, surface);
                break;
            default:
                SurfaceRequest.reportRequestCancelled(request, surface);
                break;
        }
    }
}
