/*
 * Wraps EdgeEffect creation, distance reads and pulls, falling back to the older calls when a
 * newer one throws.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffects {
  public static EdgeEffect createEdgeEffect(
      Context context, AttributeSet attrs) {
    try {
      return new EdgeEffect(context, attrs);
    } catch (Throwable tr) {
      // Any Throwable from the attribute constructor falls back to the context-only constructor.
      return new EdgeEffect(context);
    }
  }

  public static float getEdgeDistance(EdgeEffect edge) {
    try {
      return edge.getDistance();
    } catch (Throwable tr) {

    }
    // Reports 0 when getDistance cannot be called.
    return 0f;
  }

  public static float pullEdge(EdgeEffect edge, float deltaDistance, float displacement) {
    try {
      return edge.onPullDistance(deltaDistance, displacement);
    } catch (Throwable tr) {
      // The fallback applies the pull but cannot report the consumed distance, so 0 is returned.
      edge.onPull(deltaDistance, displacement);
    }

    return 0f;
  }
}
