/*
 * Static helpers for the bounding box of point pairs and for the distance and screen angle between
 * two points.
 */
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
        // Seeded from the first pair, so points needs at least two values; a trailing odd value is
        // skipped.
        rect.set(points[0], points[1], points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) {
            rect.union(points[i], points[i + 1]);
        }
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * The angle in degrees of the line from (x1, y1) to (x2, y2), clockwise on screen.
     */
    public static float angle(float x1, float y1, float x2, float y2) {
        // e.g. (0, 0) to (0, 1) gives 90, since y grows downward. Results lie between -180 and
        // 180.
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
