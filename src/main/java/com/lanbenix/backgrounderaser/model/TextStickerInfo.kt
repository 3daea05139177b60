package com.lanbenix.backgrounderaser.model

/** A text template: its text, fill, background and border (stroke) colours; 0 is none. */
class TextStickerInfo(
    val text: String,
    val textColor: Int,
    val backgroundColor: Int,
    val borderColor: Int = 0
)
