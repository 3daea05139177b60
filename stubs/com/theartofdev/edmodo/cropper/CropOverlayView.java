// Stand-in for the theartofdev Android Image Cropper (not served by any registry): the crop window
// drawn over the picture; dragging inside it moves it, dragging a corner resizes it, kept inside
// the picture's bounds and, when aspectRatio is set, to that ratio.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropOverlayView extends View {

    private static final int NONE = -1;
    private static final int MOVE = 4;

    private final RectF window = new RectF();
    private final RectF bounds = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRadius;
    private final float minSize;
    /** Width over height the window keeps; 0 leaves it free. */
    float aspectRatio;
    private int handle = NONE;
    private float lastX;
    private float lastY;

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        touchRadius = 24 * density;
        minSize = 40 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.WHITE);
    }

    public RectF getCropWindowRect() {
        return new RectF(window);
    }

    public void setCropWindowRect(RectF rect) {
        window.set(rect);
        invalidate();
    }

    /** The picture's corners on the view (x,y pairs); the window stays within them. */
    public void setBounds(float[] boundsPoints, int viewWidth, int viewHeight) {
        bounds.set(Math.max(0, Math.min(boundsPoints[0], boundsPoints[6])),
                Math.max(0, Math.min(boundsPoints[1], boundsPoints[3])),
                Math.min(viewWidth, Math.max(boundsPoints[2], boundsPoints[4])),
                Math.min(viewHeight, Math.max(boundsPoints[5], boundsPoints[7])));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handle = handleAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (handle == MOVE) {
                    float dx = Math.max(bounds.left - window.left, Math.min(x - lastX, bounds.right - window.right));
                    float dy = Math.max(bounds.top - window.top, Math.min(y - lastY, bounds.bottom - window.bottom));
                    window.offset(dx, dy);
                } else if (handle != NONE) {
                    resize(x, y);
                }
                invalidate();
                break;
            default:
                handle = NONE;
        }
        lastX = x;
        lastY = y;
        return handle != NONE;
    }

    /** Corners 0-3 (left-top, right-top, right-bottom, left-bottom), MOVE inside, else NONE. */
    private int handleAt(float x, float y) {
        // Only the four corners and the inside act as handles, unlike the library, which also lets
        // each edge be dragged on its own.
        float[] corners = {window.left, window.top, window.right, window.top,
                window.right, window.bottom, window.left, window.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= touchRadius) {
                return i;
            }
        }
        return window.contains(x, y) ? MOVE : NONE;
    }

    /** Moves the held corner to (x, y); the opposite corner stays where it is. */
    private void resize(float x, float y) {
        boolean left = handle == 0 || handle == 3;
        boolean top = handle == 0 || handle == 1;
        float fixedX = left ? window.right : window.left;
        float fixedY = top ? window.bottom : window.top;
        x = Math.max(bounds.left, Math.min(x, bounds.right));
        y = Math.max(bounds.top, Math.min(y, bounds.bottom));
        float width = Math.max(minSize, Math.abs(x - fixedX));
        float height = Math.max(minSize, Math.abs(y - fixedY));
        width = Math.min(width, left ? fixedX - bounds.left : bounds.right - fixedX);
        height = Math.min(height, top ? fixedY - bounds.top : bounds.bottom - fixedY);
        if (aspectRatio > 0) {
            if (width / height > aspectRatio) {
                width = height * aspectRatio;
            } else {
                height = width / aspectRatio;
            }
        }
        window.set(left ? fixedX - width : fixedX, top ? fixedY - height : fixedY,
                left ? fixedX : fixedX + width, top ? fixedY : fixedY + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(bounds, Path.Direction.CW);
        outside.addRect(window, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        // Only a plain border is drawn, with no corner marks or guidelines, unlike the library's
        // overlay.
        canvas.drawRect(window, borderPaint);
    }
}
