/*
 * Two levels of text tool state: which panel is open and, within styling, which tab is open.
 */
package com.lanbenix.backgrounderaser.model

/** The text tool's panels: typing, fonts, styling. */
enum class TextMode {
    KEYBOARD,
    FONT,
    EDIT
}

/** The styling panel's tabs. */
enum class TextEditMode {
    COLOR,
    STROKE,
    BACKGROUND,
    SHADOW,
    ALIGN
}
