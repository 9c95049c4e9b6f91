/*
 * Supplies the drawing and geometry for editing a rotation on an image layer. Paints are set up
 * once and used to draw handles scaled from a logical size to the canvas. Points pass through the
 * shared tempPoint array, rotated about the rotation center. commit hands the pending rotation to
 * the editor queue, clears the collected points and segments, and resets the tool state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

public final class RotationOverlay {
   /**
    * Flag 1 enables anti-aliasing for every paint.
    */
   public final Paint dashPaint = new Paint(1);
   public final Paint selectedFillPaint = new Paint(1);
   public final Paint selectedStrokePaint = new Paint(1);
   public final Paint fillPaint = new Paint(1);
   public final Paint strokePaint = new Paint(1);
   public final EditorHost host;
   public final ArrayList points = new ArrayList<>();
   public final ArrayList segments = new ArrayList<>();
   /**
    * While null, rotatePoint leaves points unchanged and commit does nothing.
    */
   public RotationInfo rotation;
   public Shape shape;
   public Handle handle;
   /**
    * Shared scratch buffer: setPoint writes the input here and the rotated result replaces it, so
    * the caller must read it before the next call.
    */
   public final float[] tempPoint = new float[2];
   public float lastX;
   public float lastY;
   public Matrix matrix;
   public final Runnable onUpdate;

   public RotationOverlay(EditorHost host, UpdateCallback callback) {
      this.host = host;
      this.onUpdate = callback;
      this.selectedFillPaint.setColor(-13840296);
      this.selectedStrokePaint.setStyle(Paint.Style.STROKE);
      this.selectedStrokePaint.setColor(-1);
      this.selectedStrokePaint.setStrokeWidth(AndroidUtilities.dp(1.0F));
      this.fillPaint.setColor(-16745729);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setColor(-1);
      this.strokePaint.setStrokeWidth(AndroidUtilities.dp(1.0F));
      this.dashPaint.setStyle(Paint.Style.STROKE);
      this.dashPaint.setColor(-1);
      this.dashPaint.setStrokeWidth(AndroidUtilities.dp(0.8F));
      // Dashes 8dp long, separated by 8dp gaps.
      this.dashPaint.setPathEffect(new DashPathEffect(new float[]{AndroidUtilities.dp(8.0F), AndroidUtilities.dp(8.0F)}, 0.0F));
      this.dashPaint.setShadowLayer(4.0F, 0.0F, 1.5F, 1073741824);
   }

   // Distance from the point (px, py) to the segment (x1, y1)-(x2, y2).
   public static float distanceToSegment(float px, float py, float x1, float y1, float x2, float y2) {
      float dx = x2 - x1;
      float dy = y2 - y1;
      // t is the projection of the point onto the segment, clamped to [0,1] so the nearest point
      // stays on the segment. For point (3,1) and segment (0,0)-(2,0), t = 6/4 = 1.5 becomes 1 and
      // the distance to (2,0) is sqrt(2).
      float t = Math.max(Math.min(((py - y1) * dy + (px - x1) * dx) / (dy * dy + dx * dx), 1.0F), 0.0F);
      float offsetX = dx * t + x1 - px;
      float offsetY = t * dy + y1 - py;
      return (float)Math.sqrt(offsetY * offsetY + offsetX * offsetX);
   }

   public final void drawHandle(Canvas canvas, FloatSize size, Handle handle) {
      // Handle coordinates are in size units. x = 50 with width 100 on a 1080px canvas gives 540.
      float x = handle.x / size.width * canvas.getWidth();
      float y = handle.y / size.height * canvas.getHeight();
      float radius = AndroidUtilities.dp(5.0F);
      boolean selected = handle.selected;
      // The circle is filled first and then outlined with the same geometry, and selection swaps
      // both paints.
      canvas.drawCircle(x, y, radius, selected ? this.selectedFillPaint : this.fillPaint);
      canvas.drawCircle(handle.x / size.width * canvas.getWidth(), handle.y / size.height * canvas.getHeight(), AndroidUtilities.dp(5.0F), selected ? this.selectedStrokePaint : this.strokePaint);
   }

   public final void setPoint(float x, float y, boolean inverse) {
      float[] point = this.tempPoint;
      point[0] = x;
      point[1] = y;
      this.rotatePoint(inverse);
   }

   // Rotates tempPoint around the rotation center by the rotation angle, or by its negation when inverse is set.
   public final void rotatePoint(boolean inverse) {
      RotationInfo rotation = this.rotation;
      if (rotation != null) {
         float angle = rotation.angle;
         if (angle != 0.0F) {
            float[] point = this.tempPoint;
            // The point is moved so the center sits at the origin. The angle is treated as
            // radians.
            float x = point[0] -= rotation.centerX;
            point[1] -= rotation.centerY;
            double radians = angle * (inverse ? -1 : 1);
            float rotatedX = (float)(Math.cos(radians) * x - Math.sin(radians) * point[1]);
            // For center (0,0), angle pi/2 and point (1,0), the result is (0,1).
            float rotatedY = (float)(Math.cos(radians) * point[1] + Math.sin(radians) * point[0]);
            RotationInfo current = this.rotation;
            // Moves the point back from center-origin coordinates.
            point[0] = rotatedX + current.centerX;
            point[1] = rotatedY + current.centerY;
         }
      }
   }

   public final void commit() {
      EditorHost host = this.host;
      // Host, editor and rotation must all be present, or the call has no effect.
      if (host != null) {
         ImageEditor editor = host.editor;
         if (editor != null) {
            RotationInfo rotation = this.rotation;
            if (rotation != null) {
               rotation.mode = host.mode;
               int layerIndex = host.layerIndex;
               if (editor.target != null) {
                  // The task is queued only when the editor has a target, but local state is
                  // cleared either way.
                  editor.queue.post(new EditorTask(editor, rotation, layerIndex, 0));
               }

               this.points.clear();
               this.segments.clear();
               // Clearing the rotation makes further commits do nothing until a new one is set.
               this.rotation = null;
               EditorListener listener = host.listener;
               if (listener != null) {
                  EditorFragment fragment = listener.fragment;
                  // An open tool is closed. Otherwise tools panel item 1 is selected and brush 0
                  // is saved to preferences and applied.
                  if (EditorFragment.isToolOpen(fragment)) {
                     EditorFragment.closeTool(fragment);
                  } else {
                     ToolsPanel panel = EditorFragment.getToolsPanel(fragment);
                     panel.select(1);
                     ((EditorFragment)panel.owner).getSettings().preferences.edit().putInt("brush", 0).apply();
                     fragment.setBrush(Brush.BRUSHES.get(0));
                  }
               }

               // Marks the render state so the next frame redraws.
               host.renderState.invalidated = true;
            }
         }
      }
   }
}
