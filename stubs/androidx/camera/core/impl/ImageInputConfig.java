// Stand-in for CameraX (androidx.camera, not served): the config of the image format a use case takes in.
package androidx.camera.core.impl;

public interface ImageInputConfig extends Config {
    Option<Integer> OPTION_INPUT_FORMAT = Option.create("imageInput.inputFormat");
}
