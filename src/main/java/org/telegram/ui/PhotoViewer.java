package org.telegram.ui;

/**
 * The media viewer, with the value that is posted to it.
 */
public class PhotoViewer {
    public static int sharedState;

    public int value;

    public void applyValue(int value) {
        this.value = value;
    }
}
