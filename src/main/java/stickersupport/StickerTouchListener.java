/*
 * StickerView calls these after it has picked the mode: down only when a handle or sticker was
 * hit, and up only for lifts it did not handle itself.
 */
package stickersupport;

import android.view.MotionEvent;

import com.lanbenix.sticker.StickerView;

/**
 * Told of each touch on the current sticker of a StickerView.
 */
public interface StickerTouchListener {

    void onStickerDown(StickerView stickerView, MotionEvent event);

    void onStickerMove(StickerView stickerView, MotionEvent event);

    void onStickerUp(StickerView stickerView, MotionEvent event);
}
