/*
 * An ImageView with a fixed blue background that animates its X and Y scale with a pair of springs
 * on each bounce. Every spring is kept in springAnimations, and each gets an end listener that is
 * given its axis index.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A view that bounces its scale with springs and keeps the springs still running.
 */
public class SpringOwner extends ImageView {
    public final ArrayList<SpringMotion> springAnimations = new ArrayList<>();

    public SpringOwner(Context context) {
        super(context);
        setBackgroundColor(0xFF4FA9E4);
    }

    /**
     * Each call makes two fresh springs that start at the current scales, so a bounce during a
     * running one starts mid-flight. The end listeners get 0 for X and 1 for Y.
     */
    public void bounce(float scale) {
        SpringMotion scaleX = new SpringMotion(getScaleX());
        scaleX.addUpdateListener((animation, value, velocity) -> setScaleX(value));
        scaleX.addEndListener(new SpringEndListener(this, scaleX, 0));
        SpringMotion scaleY = new SpringMotion(getScaleY());
        scaleY.addUpdateListener((animation, value, velocity) -> setScaleY(value));
        scaleY.addEndListener(new SpringEndListener(this, scaleY, 1));
        springAnimations.add(scaleX);
        springAnimations.add(scaleY);
        // The listeners are attached before the springs start, so the first update and the end are
        // not missed.
        scaleX.animateToFinalPosition(scale);
        scaleY.animateToFinalPosition(scale);
    }
}
