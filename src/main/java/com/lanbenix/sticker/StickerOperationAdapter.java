/*
 * Passes sticker touch events on to a StickerView. A press does nothing, each move goes to the
 * view's own move handling, and a release reports the current sticker to the operation listener
 * when one is set.
 */
package com.lanbenix.sticker;

import android.view.MotionEvent;

import stickersupport.StickerTouchListener;

public class StickerOperationAdapter implements StickerTouchListener {

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onStickerMove(StickerView stickerView, MotionEvent event) {
        stickerView.handleStickerMove(event);
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.getOnStickerOperationListener() != null) {
            stickerView.getOnStickerOperationListener().onStickerMoveFinished(stickerView.getCurrentSticker());
        }
    }
}
