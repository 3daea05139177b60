/*
 * Converts between dp, sp and pixel units using the current display metrics, and reports screen
 * and navigation bar sizes. Screen width and height both come from getDisplaySize, which reads the
 * display's real metrics and wraps them in a DisplaySize. getScaledBitmapSize builds on the width
 * to size a bitmap as a fraction of the screen.
 */
package com.lanbenix.backgrounderaser.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;

public final class ScreenUtils {

    public static int dpToPx(Context context, final int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // densityDpi / 160 is the scale factor; at 480 dpi, 16 dp gives 16 * 3 = 48 px, and the
        // cast truncates any fraction.
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    public static int pxToDp(Context context, final int px) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Inverse of dpToPx; 50 px at 480 dpi gives 16.67, truncated to 16.
        return (int) (px / (displayMetrics.densityDpi / 160f));
    }

    /**
     * Converts sp units to pixels.
     */
    public static int spToPx(final Context context, final float sp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rounds rather than truncates, and scaledDensity includes the user's font scale setting.
        return Math.round(sp * metrics.scaledDensity);
    }

    /**
     * Get a size whose width is a fraction of the screen width, keeping the bitmap's aspect ratio
     */
    public static Point getScaledBitmapSize(final Context context, final Bitmap bitmap,
                                            final float scale) {
        final float bitmapWidth = bitmap.getWidth();
        final float bitmapHeight = bitmap.getHeight();

        // E.g. screen width 1080 and scale 0.5 give width 540; an 800x600 bitmap then gets height
        // 600 * 540 / 800 = 405.
        final int width = (int) (getScreenWidth(context) * scale);
        final int height = (int) (bitmapHeight * width / bitmapWidth);

        return new Point(width, height);
    }

    /**
     * Get the screen height in pixels
     */
    public static int getScreenHeight(final Context context) {
        DisplaySize displaySize = getDisplaySize(context);
        return displaySize.getHeight();
    }

    /**
     * Returns 0 when the device has both hardware back and home keys, or when the platform
     * dimension cannot be found.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (hasSoftKeys()) {
            Resources resources = context.getResources();

            // Looks up the framework dimension by name at runtime; 0 means no such resource.
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId != 0) {
                return resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Get the display size
     */
    public static DisplaySize getDisplaySize(final Context context) {

        // With no window manager or display the metrics keep their zero defaults, so the returned
        // size is 0x0.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = null;
        if (wm != null) {
            display = wm.getDefaultDisplay();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        if (display != null) {
            // getRealMetrics reports the full display, including areas such as the navigation bar.
            display.getRealMetrics(metrics);
        }
        return new DisplaySize(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Get the screen width in pixels
     */
    public static int getScreenWidth(final Context context) {
        DisplaySize displaySize = getDisplaySize(context);
        return displaySize.getWidth();
    }

    public static boolean hasSoftKeys() {
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

        // True when either hardware key is missing.
        return !hasBackKey || !hasHomeKey;
    }

    /**
     * Helper class to record the display size
     */
    public static class DisplaySize {
        public int width;
        public int height;

        public DisplaySize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
