package stickersupport;

import android.graphics.RectF;

/**
 * Geometry helpers for stickers.
 */
public final class GeometryUtils {

    private GeometryUtils() {
    }

    /**
     * Sets rect to the smallest box holding the x,y pairs in points.
     */
    public static void pointsToRect(RectF rect, float[] points) {
        rect.set(Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE);
        for (int i = 0; i + 1 < points.length; i += 2) {
            rect.union(points[i], points[i + 1]);
        }
    }
}
