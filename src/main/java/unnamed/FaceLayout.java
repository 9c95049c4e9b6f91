/*
 * Turns detected landmarks into screen geometry: landmarks of type 4, 5, 10 and 11 are scaled from
 * bitmap pixels to the target size by scalePoint. The pair kept as eye and otherEye then gives a
 * center, distance, tilt angle, radius and a point above the center. The two mouth corner points
 * give a midpoint and a point below it. Every field is final and set once in the constructor. The
 * eye-based fields stay null or zero unless both eye types are present, and midPoint and
 * bottomPoint stay null unless both mouth corner types are present.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

import java.util.List;

public final class FaceLayout {
    public final PointF2 center;
    public final float eyeDistance;
    public final float angle;
    public final float radius;
    public final PointF2 topPoint;
    public final PointF2 midPoint;
    public final PointF2 bottomPoint;

    public FaceLayout(Landmarks landmarks, Bitmap bitmap, FloatSize size, boolean rotated) {
        PointF2 eye = null;
        PointF2 otherEye = null;
        PointF2 mouthCorner = null;
        PointF2 otherMouthCorner = null;

        // Landmarks of any other type are ignored, and a repeated type overwrites the point found
        // earlier.
        for (Landmark landmark : landmarks.points) {
            PointF position = landmark.position;
            switch (landmark.type) {
                case 4:
                    eye = scalePoint(position, bitmap, size, rotated);
                    break;
                case 5:
                    mouthCorner = scalePoint(position, bitmap, size, rotated);
                    break;
                case 10:
                    otherEye = scalePoint(position, bitmap, size, rotated);
                    break;
                case 11:
                    otherMouthCorner = scalePoint(position, bitmap, size, rotated);
                    break;
            }
        }

        if (eye != null && otherEye != null) {
            // Order the pair so that "eye" is the one further to the right.
            if (eye.x < otherEye.x) {
                PointF2 tmp = otherEye;
                otherEye = eye;
                eye = tmp;
            }

            // After the swap dx is never positive. Adding PI to atan2 therefore puts angle in 0–90
            // or 270–360 degrees, and level eyes give 0 or 360.
            float dx = otherEye.x - eye.x;
            float dy = otherEye.y - eye.y;
            // Example: eyes at (100,50) and (60,50) give center (80,50) and eyeDistance 40;
            // atan2(0,-40) is PI, so angle is 360, and radius is 2.35*40 = 94.
            center = new PointF2(otherEye.x * 0.5F + eye.x * 0.5F, otherEye.y * 0.5F + eye.y * 0.5F);
            eyeDistance = (float) Math.hypot(dx, dy);
            angle = (float) Math.toDegrees(Math.atan2(otherEye.y - eye.y, otherEye.x - eye.x) + Math.PI);
            radius = 2.35F * eyeDistance;

            // topPoint lies 0.8 eye distances from center along angle-90; in the example, 270
            // degrees gives cos 0 and sin -1, so topPoint is (80,18), above center in y-down
            // coordinates.
            float offset = eyeDistance * 0.8F;
            float rad = (float) Math.toRadians(angle - 90F);
            float px = center.x + offset * (float) Math.cos(rad);
            float py = center.y + offset * (float) Math.sin(rad);
            topPoint = new PointF2(px, py);
        } else {
            // These neutral values are still read by the mouth branch below, which needs
            // eyeDistance and angle to be set.
            center = null;
            eyeDistance = 0F;
            angle = 0F;
            topPoint = null;
            radius = 0F;
        }

        if (mouthCorner != null && otherMouthCorner != null) {
            if (mouthCorner.x < otherMouthCorner.x) {
                PointF2 tmp = otherMouthCorner;
                otherMouthCorner = mouthCorner;
                mouthCorner = tmp;
            }

            float bx = mouthCorner.x * 0.5F + otherMouthCorner.x * 0.5F;
            float by = mouthCorner.y * 0.5F + otherMouthCorner.y * 0.5F;
            midPoint = new PointF2(bx, by);

            // bottomPoint lies 0.7 eye distances from the mouth midpoint along angle+90, the side
            // opposite topPoint; with no eye pair, eyeDistance is 0, so bottomPoint equals
            // midPoint.
            float offset = eyeDistance * 0.7F;
            float rad = (float) Math.toRadians(angle + 90F);
            float px = midPoint.x + offset * (float) Math.cos(rad);
            float py = midPoint.y + offset * (float) Math.sin(rad);
            bottomPoint = new PointF2(px, py);
        } else {
            midPoint = null;
            bottomPoint = null;
        }
    }

    /**
     * Scales proportionally from bitmap pixels to size, swapping the bitmap's width and height as
     * source dimensions when rotated. Example: a 1000x500 bitmap, size 200x100 and point (500,250)
     * give (100,50). A zero bitmap dimension yields infinite or NaN coordinates, since the
     * division is in float.
     */
    public static PointF2 scalePoint(PointF point, Bitmap bitmap, FloatSize size, boolean rotated) {
        float srcW = rotated ? bitmap.getHeight() : bitmap.getWidth();
        float srcH = rotated ? bitmap.getWidth() : bitmap.getHeight();
        return new PointF2(size.width * point.x / srcW, size.height * point.y / srcH);
    }
}
