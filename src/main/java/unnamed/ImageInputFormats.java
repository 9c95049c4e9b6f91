/*
 * Reads the input image format option from a CameraX ImageInputConfig through its option lookup.
 */
package unnamed;

import androidx.camera.core.impl.ImageInputConfig;

public abstract class ImageInputFormats {

    /**
     * Returns the configured input format.
     */
    public static int getInputFormat(ImageInputConfig imageInputConfig) {
        return imageInputConfig.retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT);
    }
}
