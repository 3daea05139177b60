/*
 * Keeps a bottom-first list of stickers, draws it with an optional ImageView picture slotted among
 * them, and turns touches into matrix changes on the current sticker. On ACTION_DOWN, onTouchEvent
 * picks a mode (delete handle, zoom handle, or drag of the topmost sticker hit) and saves that
 * sticker's matrix in downMatrix. It then tells the StickerOperationAdapter through
 * StickerTouchListener, and moves and most lifts go there too. handleStickerMove rebuilds the
 * matrix from the gesture state, which only ACTION_DOWN and ACTION_POINTER_DOWN set.
 */
package com.lanbenix.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import stickersupport.GeometryUtils;
import stickersupport.StickerTouchListener;

/**
 * Holds and draws stickers in the order they were added. A finger on a sticker makes it the
 * current one and drags it. The current sticker shows a frame with two handles: the top-left one
 * deletes it, the bottom-right one scales and rotates it about its centre as the finger moves.
 * Two fingers scale, rotate and move it as well.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerMoveFinished(@Nullable BaseSticker sticker);

        /** A tap, without moving, on the sticker that was already the current one. */
        void onStickerClicked(@NonNull BaseSticker sticker);

        void onStickerDeleted(@NonNull BaseSticker sticker);
    }

    /**
     * Gesture modes, held in mode from ACTION_DOWN until a lift or cancel. handleStickerMove
     * ignores NONE and DELETE, and DELETE only waits to see where the finger lifts.
     */
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final int PINCH = 3;
    private static final int DELETE = 4;
    /** Indexes of the x of the top-left and bottom-right corners in the mapped bound points. */
    private static final int DELETE_CORNER = 0;
    private static final int ZOOM_CORNER = 6;

    private final List<BaseSticker> stickers = new ArrayList<>();
    private final StickerTouchListener touchListener = new StickerOperationAdapter();
    /**
     * The current sticker's matrix when the gesture or pinch began. handleStickerMove copies it
     * and applies the whole offset, so each move replaces the previous one instead of adding to
     * it.
     */
    private final Matrix downMatrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Handle radius in pixels, 12 dp: at density 3 that is 36 px, and onHandle then accepts
     * touches up to 54 px from the corner.
     */
    private final float handleRadius;
    private final int touchSlop;
    private int mode = NONE;
    /**
     * Set once a drag passes touchSlop and kept for the rest of the gesture, so later small
     * offsets still move the sticker. ACTION_UP reads it to tell a tap from a drag.
     */
    private boolean moved;
    /**
     * True when ACTION_DOWN hit the sticker that was already current. Only such a still tap
     * reports onStickerClicked, so a first tap merely selects.
     */
    private boolean wasCurrent;
    /** Where the finger went down, or the middle of two fingers; the pivot of a handle zoom. */
    private final PointF down = new PointF();
    /**
     * The current sticker's mapped centre, taken once when the zoom handle is touched; the handle
     * zoom scales and turns about it for the whole gesture.
     */
    private final PointF pivot = new PointF();
    /**
     * The finger-to-centre (ZOOM) or finger-to-finger (PINCH) distance at the start. The scale is
     * the current distance over it, so 100 px growing to 150 px gives 1.5.
     */
    private float downDistance;
    private float downAngle;
    @Nullable
    private BaseSticker currentSticker;
    @Nullable
    private OnStickerOperationListener onStickerOperationListener;
    /** A picture drawn here as a layer among the stickers, above the first layerBelow of them. */
    @Nullable
    private ImageView layer;
    private int layerBelow;

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = 12 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setShadowLayer(2 * density, 0, 0, Color.GRAY);
        handlePaint.setStrokeWidth(2 * density);
    }

    /**
     * Adds the sticker in the middle of the view and makes it the current one.
     */
    public void addSticker(@NonNull BaseSticker sticker) {
        // Shifts by the gap between the sticker's mapped centre and the view's centre: a centre at
        // (50, 50) in a 400 by 600 view moves by (150, 250). Before layout the size is 0, so the
        // sticker centres on (0, 0).
        PointF center = sticker.getMappedCenter();
        sticker.getMatrix().postTranslate(getWidth() / 2f - center.x, getHeight() / 2f - center.y);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
    }

    /**
     * The stickers, bottom first, as they are drawn.
     */
    @NonNull
    public List<BaseSticker> getStickers() {
        return stickers;
    }

    public void removeCurrentSticker() {
        BaseSticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        stickers.remove(sticker);
        currentSticker = null;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
    }

    @Nullable
    public BaseSticker getCurrentSticker() {
        return currentSticker;
    }

    @Nullable
    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(@Nullable OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    /**
     * Moves, or scales and rotates, the current sticker by how far the fingers are from where
     * they went down.
     */
    public void handleStickerMove(@NonNull MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        Matrix matrix = new Matrix(downMatrix);
        if (mode == DRAG) {
            float dx = event.getX() - down.x;
            float dy = event.getY() - down.y;
            // Under touchSlop, e.g. a 3 px wobble with a 24 px slop, the sticker stays put. Once
            // past it, moved stays true and offsets back under the slop still apply.
            if (!moved && Math.hypot(dx, dy) < touchSlop) {
                return;
            }
            moved = true;
            matrix.postTranslate(dx, dy);
        } else if (mode == ZOOM) {
            // Dragging the handle from 100 px to 200 px away from the centre doubles the sticker,
            // and the pivot keeps that centre in place. An angle change from 45 to 90 degrees
            // turns it 45 degrees clockwise.
            float scale = GeometryUtils.distance(pivot.x, pivot.y, event.getX(), event.getY()) / downDistance;
            matrix.postScale(scale, scale, pivot.x, pivot.y);
            matrix.postRotate(GeometryUtils.angle(pivot.x, pivot.y, event.getX(), event.getY()) - downAngle,
                    pivot.x, pivot.y);
        } else if (mode == PINCH && event.getPointerCount() > 1) {
            float scale = GeometryUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) / downDistance;
            // Scales and turns about the starting midpoint, then shifts by how far the midpoint
            // has moved, so the fingers carry the sticker as well as resize it.
            matrix.postScale(scale, scale, down.x, down.y);
            matrix.postRotate(GeometryUtils.angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1)) - downAngle,
                    down.x, down.y);
            matrix.postTranslate((event.getX(0) + event.getX(1)) / 2 - down.x, (event.getY(0) + event.getY(1)) / 2 - down.y);
        } else {
            return;
        }
        currentSticker.setMatrix(matrix);
        invalidate();
    }

    /**
     * Draws what image shows here, where it stands, as a layer above the first below stickers
     * (bottom first), in its place; image itself no longer draws it.
     */
    public void setLayer(@NonNull ImageView image, int below) {
        layer = image;
        layerBelow = below;
        image.setVisibility(INVISIBLE);
        invalidate();
    }

    /**
     * How many stickers, bottom first, stand below the layer: never more than there are.
     */
    public int getLayerBelow() {
        // Stored clamped, so a layer set above more stickers than remain is drawn on top instead
        // of being skipped by the loop in drawStickers.
        layerBelow = Math.min(layerBelow, stickers.size());
        return layerBelow;
    }

    /**
     * Draws the stickers, and the layer among them, without the current one's frame.
     */
    public void drawStickers(@NonNull Canvas canvas) {
        int below = getLayerBelow();
        // Runs one step past the last sticker, so a layer whose below equals the count is drawn
        // last. With no stickers, only the layer is drawn.
        for (int i = 0; i <= stickers.size(); i++) {
            if (layer != null && i == below) {
                drawLayer(canvas, layer);
            }
            if (i < stickers.size()) {
                stickers.get(i).draw(canvas);
            }
        }
    }

    private void drawLayer(@NonNull Canvas canvas, @NonNull ImageView image) {
        if (image.getDrawable() == null) {
            return;
        }
        int saved = canvas.save();
        // getLeft and getTop are in each view's parent. So when both views share a parent, this
        // offset plus the padding, then the image matrix, put the picture where the ImageView
        // would draw it.
        canvas.translate(image.getLeft() - getLeft() + image.getPaddingLeft(), image.getTop() - getTop() + image.getPaddingTop());
        canvas.concat(image.getImageMatrix());
        image.getDrawable().draw(canvas);
        canvas.restoreToCount(saved);
    }

    /**
     * Keeps the stickers where they stand on the picture that image shows whenever a new layout
     * moves or scales it there.
     */
    public void followImage(@NonNull ImageView image) {
        // The image matrix as last applied to the stickers. Each call adds its own listener
        // holding its own copy.
        final Matrix shown = new Matrix(image.getImageMatrix());
        image.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
            Matrix change = new Matrix();
            shown.invert(change);
            // change undoes the old matrix, then applies the new one: a picture shown at scale 2
            // and laid out at scale 3 gives 1.5, posted onto every sticker. If the old matrix
            // can't be inverted, change stays identity before the new matrix is posted onto it.
            change.postConcat(image.getImageMatrix());
            shown.set(image.getImageMatrix());
            for (BaseSticker sticker : stickers) {
                sticker.getMatrix().postConcat(change);
            }
            invalidate();
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStickers(canvas);
        if (currentSticker == null) {
            return;
        }
        float[] p = currentSticker.getMappedBoundPoints();
        // The frame joins points 0, 2, 6 and 4 in turn, so 2 and 4 hold the other two corners.
        canvas.drawLine(p[0], p[1], p[2], p[3], framePaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], framePaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], framePaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], framePaint);
        float cross = handleRadius / 2;
        handlePaint.setColor(Color.rgb(220, 50, 50));
        canvas.drawCircle(p[DELETE_CORNER], p[DELETE_CORNER + 1], handleRadius, handlePaint);
        handlePaint.setColor(Color.rgb(40, 110, 230));
        canvas.drawCircle(p[ZOOM_CORNER], p[ZOOM_CORNER + 1], handleRadius, handlePaint);
        handlePaint.setColor(Color.WHITE);
        canvas.drawLine(p[DELETE_CORNER] - cross, p[DELETE_CORNER + 1] - cross, p[DELETE_CORNER] + cross, p[DELETE_CORNER + 1] + cross, handlePaint);
        canvas.drawLine(p[DELETE_CORNER] - cross, p[DELETE_CORNER + 1] + cross, p[DELETE_CORNER] + cross, p[DELETE_CORNER + 1] - cross, handlePaint);
        canvas.drawCircle(p[ZOOM_CORNER], p[ZOOM_CORNER + 1], cross, handlePaint);
    }

    private boolean onHandle(int corner, float x, float y) {
        float[] p = currentSticker.getMappedBoundPoints();
        // Counts as a hit within 1.5 handle radii of the corner, a larger area than the drawn
        // circle. currentSticker must not be null.
        return GeometryUtils.distance(p[corner], p[corner + 1], x, y) <= handleRadius * 1.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down.set(event.getX(), event.getY());
                moved = false;
                // Handles are tried before stickers, and delete before zoom, so a handle wins over
                // any sticker under it, even one drawn above the current one.
                if (currentSticker != null && onHandle(DELETE_CORNER, down.x, down.y)) {
                    mode = DELETE;
                } else if (currentSticker != null && onHandle(ZOOM_CORNER, down.x, down.y)) {
                    mode = ZOOM;
                    pivot.set(currentSticker.getMappedCenter());
                    downDistance = GeometryUtils.distance(pivot.x, pivot.y, down.x, down.y);
                    downAngle = GeometryUtils.angle(pivot.x, pivot.y, down.x, down.y);
                } else {
                    BaseSticker touched = null;
                    // The last drawn sticker is on top, so it is tried first.
                    for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                        if (stickers.get(i).contains(down.x, down.y)) {
                            touched = stickers.get(i);
                        }
                    }
                    wasCurrent = touched != null && touched == currentSticker;
                    currentSticker = touched;
                    invalidate();
                    // Touching empty space drops the selection and returns false, so this view
                    // gets no more events of that gesture.
                    if (touched == null) {
                        mode = NONE;
                        return false;
                    }
                    mode = DRAG;
                }
                // Every mode that keeps the gesture, DELETE included, saves the starting matrix
                // before the listener hears the down.
                downMatrix.set(currentSticker.getMatrix());
                touchListener.onStickerDown(this, event);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, starting from the matrix as the first
                // finger left it. A third finger changes nothing.
                if (currentSticker != null && event.getPointerCount() == 2) {
                    mode = PINCH;
                    down.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    downDistance = GeometryUtils.distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downAngle = GeometryUtils.angle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                    downMatrix.set(currentSticker.getMatrix());
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                touchListener.onStickerMove(this, event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The fingers left take up no new gesture until all are lifted.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == DELETE) {
                    if (onHandle(DELETE_CORNER, event.getX(), event.getY())) {
                        removeCurrentSticker();
                    }
                } else if (mode == DRAG && !moved && wasCurrent) {
                    if (onStickerOperationListener != null) {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                    }
                } else {
                    // Drags that moved, handle zooms, and gestures whose mode a lifted finger
                    // reset to NONE all end here.
                    touchListener.onStickerUp(this, event);
                }
                mode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
