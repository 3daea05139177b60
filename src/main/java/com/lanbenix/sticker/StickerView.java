package com.lanbenix.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import stickersupport.StickerTouchListener;

/**
 * Holds and draws stickers in the order they were added; a finger on a sticker makes it the
 * current one and drags it.
 */
public class StickerView extends View {

    public interface OnStickerOperationListener {
        void onStickerMoveFinished(@Nullable BaseSticker sticker);
    }

    private final List<BaseSticker> stickers = new ArrayList<>();
    private final StickerTouchListener touchListener = new StickerOperationAdapter();
    private final Matrix downMatrix = new Matrix();
    private float downX;
    private float downY;
    @Nullable
    private BaseSticker currentSticker;
    @Nullable
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(@NonNull BaseSticker sticker) {
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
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
     * Moves the current sticker by the finger's distance from where it went down.
     */
    public void handleStickerMove(@NonNull MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        Matrix moved = new Matrix(downMatrix);
        moved.postTranslate(event.getX() - downX, event.getY() - downY);
        currentSticker.setMatrix(moved);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BaseSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentSticker = null;
                // The last drawn sticker is on top, so it is tried first.
                for (int i = stickers.size() - 1; i >= 0 && currentSticker == null; i--) {
                    if (stickers.get(i).contains(event.getX(), event.getY())) {
                        currentSticker = stickers.get(i);
                    }
                }
                if (currentSticker == null) {
                    return false;
                }
                downX = event.getX();
                downY = event.getY();
                downMatrix.set(currentSticker.getMatrix());
                touchListener.onStickerDown(this, event);
                return true;
            case MotionEvent.ACTION_MOVE:
                touchListener.onStickerMove(this, event);
                return true;
            case MotionEvent.ACTION_UP:
                touchListener.onStickerUp(this, event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
