/*
 * borderColor defaults to 0, meaning no stroke; background and border are kept only as
 * textBackgroundColor and textStrokeColor.
 */
package com.lanbenix.backgrounderaser.model

/**
 * A text template: its text, fill, background and border (stroke) colours; 0 is none. Built with
 * the border as borderColor, read as the text's stroke.
 */
class TextStickerInfo(
    val text: String,
    val textColor: Int,
    backgroundColor: Int,
    borderColor: Int = 0
) {
    val textBackgroundColor: Int = backgroundColor
    val textStrokeColor: Int = borderColor
}
