/*
 * Collects the app drawable ids used by sticker code in one place, so that code reads them here
 * instead of R.
 */
package com.lanbenix.sticker;

import com.lanbenix.backgrounderaser.R;

/**
 * The app resources the sticker classes use.
 */
public final class StickerResourceIds {

    private StickerResourceIds() {
    }

    public static final class StickerDrawableIds {
        public static final int text_sticker_background = R.drawable.text_sticker_background;

        private StickerDrawableIds() {
        }
    }
}
