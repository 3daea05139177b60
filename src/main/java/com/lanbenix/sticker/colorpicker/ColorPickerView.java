/*
 * Maps a touch to the pixel of currentBitmap that a fit-centre display puts under it, then reports
 * that color. The touch point is kept so onDraw can ring it in that color.
 */
package com.lanbenix.sticker.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import colorpicker.ColorPickListener;

/**
 * Laid over a picture: the finger picks the color of the picture's pixel under it, shown in a
 * ring at the finger, and the listener is told.
 */
public class ColorPickerView extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @Nullable
    private Bitmap currentBitmap;
    @Nullable
    private ColorPickListener colorPickListener;
    /**
     * Both stay -1 until the first handled touch, and onDraw draws the ring only after that.
     */
    private float pickX = -1;
    private float pickY = -1;

    public ColorPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(12f);
    }

    /**
     * The picture the colors come from; it lies fitted and centred in the view, as the editor
     * shows it.
     */
    public void setCurrentBitmap(@Nullable Bitmap bitmap) {
        currentBitmap = bitmap;
    }

    public void setColorPickListener(@Nullable ColorPickListener listener) {
        colorPickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no picture, or no size yet, the touch is refused, so no further events of that
        // gesture arrive.
        if (currentBitmap == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        pickX = Math.max(0, Math.min(event.getX(), getWidth() - 1));
        pickY = Math.max(0, Math.min(event.getY(), getHeight() - 1));
        int width = currentBitmap.getWidth();
        int height = currentBitmap.getHeight();
        // Fit-centre scale and margins: a 1000 by 500 bitmap in a 500 by 500 view gives scale 0.5
        // and a 125 px top margin, so a touch at (250, 250) reads pixel (500, 250). Touches on the
        // margins clamp to the nearest edge pixel.
        float scale = Math.min((float) getWidth() / width, (float) getHeight() / height);
        int x = (int) ((pickX - (getWidth() - width * scale) / 2) / scale);
        int y = (int) ((pickY - (getHeight() - height * scale) / 2) / scale);
        int color = currentBitmap.getPixel(Math.max(0, Math.min(x, width - 1)),
                Math.max(0, Math.min(y, height - 1)));
        // The ring is drawn opaque even for a transparent pixel, while the listener gets the color
        // with its own alpha.
        ringPaint.setColor(color | 0xFF000000);
        invalidate();
        if (colorPickListener != null) {
            colorPickListener.onColorSelected(color, true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pickX >= 0) {
            canvas.drawCircle(pickX, pickY, 40f, ringPaint);
        }
    }
}
