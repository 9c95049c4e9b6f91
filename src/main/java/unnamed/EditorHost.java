/*
 * Draws the editor's target bitmap stretched over the whole view, and while mode is 0 turns a
 * one-finger drag into a rotation held by overlay. A press starts a fresh RotationInfo centred on
 * the view and puts a selected handle under the finger. Each move adds the angle swept around that
 * centre, moves the handle and calls overlay.onUpdate, which the constructor binds to invalidate
 * so onDraw repaints.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The picture surface of the editor. In rotate mode (0) a drag turns the current layer about the
 * centre; the turn is applied when the finger lifts.
 */
public class EditorHost extends View {
    public static final class RenderState {
        public boolean invalidated;
    }

    public final ImageEditor editor;
    public final EditorListener listener;
    public final RenderState renderState = new RenderState();
    public final RotationOverlay overlay;
    public int mode;
    public int layerIndex;
    private final Rect bounds = new Rect();

    public EditorHost(Context context, ImageEditor editor, EditorListener listener) {
        super(context);
        this.editor = editor;
        this.listener = listener;
        overlay = new RotationOverlay(this, this::invalidate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside mode 0, returning false leaves the gesture to other handlers; in mode 0 every
        // event returns true, which Android needs on ACTION_DOWN to deliver the later moves and
        // the lift.
        if (mode != 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        RotationInfo rotation = overlay.rotation;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                overlay.rotation = new RotationInfo(getWidth() / 2f, getHeight() / 2f);
                overlay.handle = new Handle(x, y);
                overlay.handle.selected = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (rotation != null) {
                    // atan2 gives radians: moving from (cx+10, cy) to (cx, cy+10) adds atan2(10,
                    // 0) - atan2(0, 10) = pi/2.
                    rotation.angle += (float) (Math.atan2(y - rotation.centerY, x - rotation.centerX) - Math.atan2(overlay.lastY - rotation.centerY, overlay.lastX - rotation.centerX));
                    overlay.handle.x = x;
                    overlay.handle.y = y;
                    overlay.onUpdate.run();
                }
                break;
            case MotionEvent.ACTION_UP:
                overlay.commit();
                overlay.handle = null;
                break;
        }
        // Stored after every action, so the press sets the point the first move measures from.
        overlay.lastX = x;
        overlay.lastY = y;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(editor.target, null, bounds, null);
        if (overlay.rotation != null && overlay.handle != null) {
            overlay.drawHandle(canvas, new FloatSize(getWidth(), getHeight()), overlay.handle);
        }
        renderState.invalidated = false;
    }
}
