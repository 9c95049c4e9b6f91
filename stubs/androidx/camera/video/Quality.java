// Stand-in for CameraX (androidx.camera, not served): a video quality with the sizes it records at, best first.
package androidx.camera.video;

import android.util.Size;

import java.util.List;

public final class Quality {
    public static final Quality SD = new Quality("SD", List.of(new Size(720, 480), new Size(640, 480)));
    public static final Quality HD = new Quality("HD", List.of(new Size(1280, 720)));
    public static final Quality FHD = new Quality("FHD", List.of(new Size(1920, 1080)));
    public static final Quality UHD = new Quality("UHD", List.of(new Size(3840, 2160)));

    public final String name;
    public final List<Size> sizes;

    private Quality(String name, List<Size> sizes) {
        this.name = name;
        this.sizes = sizes;
    }

    @Override
    public String toString() {
        return name;
    }
}
