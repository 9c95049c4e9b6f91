package unnamed;

/**
 * Work on the editor's picture, run on its queue. Kind 0 turns a layer by a rotation.
 */
public final class EditorTask implements Runnable {
    private final ImageEditor editor;
    private final RotationInfo rotation;
    private final int layerIndex;
    private final int kind;

    public EditorTask(ImageEditor editor, RotationInfo rotation, int layerIndex, int kind) {
        this.editor = editor;
        this.rotation = rotation;
        this.layerIndex = layerIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            editor.rotateLayer(layerIndex, rotation);
        }
    }
}
