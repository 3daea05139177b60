/*
 * Builds color palettes and text-sticker style presets by reading color integer arrays from the
 * app resources through the given Context. getTextColors and getBackgroundColors each start with a
 * few fixed entries and then append every color of every array in COLOR_ARRAY_RES_IDS, in that
 * order, through loadColorArray. getTextStickerPresets assembles a fixed list that mixes Color
 * constants with single entries picked by index from those arrays. Nothing is cached: each call
 * reads the resources again and returns a new list.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Color
import androidx.annotation.ArrayRes
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.TextColor
import com.lanbenix.backgrounderaser.model.TextStickerInfo

object TextPresets {
    /**
     * Compile-time constants on an object, so other code reads them as
     * TextPresets.DEFAULT_TEXT_SIZE without an instance and the value is inlined at each use.
     */
    const val DEFAULT_TEXT_SIZE = 20f
    const val DEFAULT_TEXT_SPACING = 1f

    /**
     * getTextColors and getBackgroundColors share this order. Adding, removing or moving an id
     * changes both palettes and shifts the index of every later color in them.
     */
    private val COLOR_ARRAY_RES_IDS = arrayOf(
        R.array.random_text_colors,
        R.array.material_red,
        R.array.material_pink,
        R.array.material_purple,
        R.array.material_deep_purple,
        R.array.material_indigo,
        R.array.material_blue,
        R.array.material_cyan,
        R.array.material_teal,
        R.array.material_green,
        R.array.material_light_green,
        R.array.material_lime,
        R.array.material_yellow,
        R.array.material_amber,
        R.array.material_orange,
        R.array.material_deep_orange,
        R.array.material_brown,
        R.array.material_gray,
        R.array.material_blue_gray
    )

    /**
     * Replaces only the alpha channel and keeps red, green and blue. For example,
     * withAlpha(0xFFFF0000.toInt(), 128) gives 0x80FF0000. Color.TRANSPARENT (0) is returned
     * unchanged, so a fully transparent entry is not turned into a half-visible black.
     */
    private fun withAlpha(color: Int, alpha: Int): Int {
        return if (color != Color.TRANSPARENT) {
            Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
        } else color
    }

    /**
     * Wraps each integer of one resource array in a TextColor, keeping the array order.
     * getIntArray throws Resources.NotFoundException for an id with no array behind it, and an
     * empty array gives an empty list.
     */
    private fun loadColorArray(context: Context, @ArrayRes colorsId: Int): List<TextColor> {
        val colorList = mutableListOf<TextColor>()

        // TextColor gets only the color argument here, so the flags take the constructor defaults.
        // Only the hand-added entries in the two palette builders set isTransparent or isGradient.
        context.resources.getIntArray(colorsId).forEach { color ->
            colorList.add(TextColor(color))
        }

        return colorList
    }

    /**
     * The result holds 3 fixed entries followed by all resource colors, so its size is 3 plus the
     * total length of the arrays. For example, if the arrays hold 100 colors in all, the list has
     * 103 entries and index 3 is the first color of random_text_colors.
     */
    fun getTextColors(context: Context): List<TextColor> {
        val colorList = mutableListOf<TextColor>()

        // Color 0 is flagged both transparent and gradient, so code reading this entry has to
        // check the flags rather than the color value. It sits at index 0.
        colorList.add(TextColor(0, isTransparent = true, isGradient = true))
        colorList.add(TextColor(Color.WHITE))
        colorList.add(TextColor(Color.BLACK))

        COLOR_ARRAY_RES_IDS.forEach { colorsId ->
            colorList.addAll(loadColorArray(context, colorsId))
        }

        return colorList
    }

    /**
     * Unlike getTextColors, this has no gradient entry and only 2 fixed entries. The same resource
     * color therefore lands one index lower here than in the text palette, and an index from one
     * list does not point to the same color in the other.
     */
    fun getBackgroundColors(context: Context): List<TextColor> {
        val colorList = mutableListOf<TextColor>()

        // White is stored as the color but flagged transparent. Code that draws this entry without
        // checking isTransparent would paint white.
        colorList.add(TextColor(Color.WHITE, isTransparent = true))
        colorList.add(TextColor(Color.BLACK))

        COLOR_ARRAY_RES_IDS.forEach { colorsId ->
            colorList.addAll(loadColorArray(context, colorsId))
        }

        return colorList
    }

    /**
     * Returns 32 presets: the "none" entry, five without a border color, and 26 with one. Each
     * indexed getIntArray call loads the whole array again. Every index must be inside its array,
     * or ArrayIndexOutOfBoundsException is thrown. Index 9 is used on red, pink, purple, indigo,
     * cyan, teal, green and yellow, so those arrays need at least 10 entries. Index 7 is used on
     * random_text_colors and blue, so those need at least 8.
     */
    fun getTextStickerPresets(context: Context): List<TextStickerInfo> {
        val presetList = mutableListOf<TextStickerInfo>()

        // Index 0 is a placeholder with 0 for both colors and no borderColor, so that field takes
        // the TextStickerInfo default.
        presetList.add(
            TextStickerInfo(
                text = "none",
                textColor = 0,
                backgroundColor = 0
            )
        )
        // This preset and the next four, through the blue-on-blue one, leave out borderColor and
        // use the constructor default. From the deep purple preset onward, every preset sets it.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = Color.WHITE,
                backgroundColor = Color.BLACK
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = Color.BLACK,
                backgroundColor = Color.WHITE
            )
        )
        // material_yellow[5] is also the text color of two later presets, so changing that array
        // entry changes all three.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_yellow)[5],
                backgroundColor = Color.BLACK
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = Color.WHITE,
                backgroundColor = context.resources.getIntArray(R.array.material_pink)[1]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_blue)[2],
                backgroundColor = context.resources.getIntArray(R.array.material_blue)[7]
            )
        )
        // random_text_colors[4] is the background here and in the next preset, so these two share
        // one background and differ only in text and border.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_deep_purple)[5],
                backgroundColor = context.resources.getIntArray(R.array.random_text_colors)[4],
                borderColor = context.resources.getIntArray(R.array.material_purple)[4]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_red)[4],
                backgroundColor = context.resources.getIntArray(R.array.random_text_colors)[4],
                borderColor = context.resources.getIntArray(R.array.material_blue_gray)[4]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_pink)[4],
                backgroundColor = context.resources.getIntArray(R.array.material_purple)[0],
                borderColor = context.resources.getIntArray(R.array.material_deep_purple)[3]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_blue)[3],
                backgroundColor = Color.WHITE,
                borderColor = context.resources.getIntArray(R.array.random_text_colors)[7]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_cyan)[3],
                backgroundColor = context.resources.getIntArray(R.array.material_blue)[1],
                borderColor = context.resources.getIntArray(R.array.material_blue_gray)[4]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_teal)[5],
                backgroundColor = context.resources.getIntArray(R.array.material_cyan)[1],
                borderColor = context.resources.getIntArray(R.array.material_teal)[8]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_green)[5],
                backgroundColor = context.resources.getIntArray(R.array.material_light_green)[1],
                borderColor = context.resources.getIntArray(R.array.material_green)[8]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_yellow)[5],
                backgroundColor = context.resources.getIntArray(R.array.material_red)[5],
                borderColor = context.resources.getIntArray(R.array.material_pink)[0]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_orange)[5],
                backgroundColor = context.resources.getIntArray(R.array.material_purple)[5],
                borderColor = context.resources.getIntArray(R.array.material_purple)[1]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_deep_orange)[5],
                backgroundColor = context.resources.getIntArray(R.array.material_deep_orange)[0],
                borderColor = context.resources.getIntArray(R.array.material_red)[2]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = Color.WHITE,
                backgroundColor = context.resources.getIntArray(R.array.material_pink)[5],
                borderColor = context.resources.getIntArray(R.array.material_pink)[1]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_purple)[2],
                backgroundColor = context.resources.getIntArray(R.array.material_purple)[0],
                borderColor = context.resources.getIntArray(R.array.material_pink)[2]
            )
        )
        // This preset and the six after it share one layout: the text is index 9 of a family, the
        // background is index 0 of the same family, and the border comes from index 2 or 3 of that
        // family.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_red)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_red)[0],
                borderColor = context.resources.getIntArray(R.array.material_red)[2]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_pink)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_pink)[0],
                borderColor = context.resources.getIntArray(R.array.material_pink)[4]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_purple)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_purple)[0],
                borderColor = context.resources.getIntArray(R.array.material_purple)[3]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_indigo)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_indigo)[0],
                borderColor = context.resources.getIntArray(R.array.material_indigo)[2]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_cyan)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_cyan)[0],
                borderColor = context.resources.getIntArray(R.array.material_cyan)[3]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_teal)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_teal)[0],
                borderColor = context.resources.getIntArray(R.array.material_teal)[3]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_green)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_green)[0],
                borderColor = context.resources.getIntArray(R.array.material_green)[3]
            )
        )
        // Same 9 and 0 layout as the group above, but the border comes from material_orange
        // instead of material_yellow.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_yellow)[9],
                backgroundColor = context.resources.getIntArray(R.array.material_yellow)[0],
                borderColor = context.resources.getIntArray(R.array.material_orange)[3]
            )
        )
        // This layout is reversed from the group above: the text is index 1, the background index
        // 7 and the border index 0, all from material_cyan.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_cyan)[1],
                backgroundColor = context.resources.getIntArray(R.array.material_cyan)[7],
                borderColor = context.resources.getIntArray(R.array.material_cyan)[0]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_yellow)[5],
                backgroundColor = context.resources.getIntArray(R.array.material_purple)[5],
                borderColor = context.resources.getIntArray(R.array.material_yellow)[0]
            )
        )
        // This preset and the three after it use one layout: the text is index 1, the background
        // index 5 and the border index 0, all from the same family.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_red)[1],
                backgroundColor = context.resources.getIntArray(R.array.material_red)[5],
                borderColor = context.resources.getIntArray(R.array.material_red)[0]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_green)[1],
                backgroundColor = context.resources.getIntArray(R.array.material_green)[5],
                borderColor = context.resources.getIntArray(R.array.material_green)[0]
            )
        )
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_deep_orange)[1],
                backgroundColor = context.resources.getIntArray(R.array.material_deep_orange)[5],
                borderColor = context.resources.getIntArray(R.array.material_deep_orange)[0]
            )
        )
        // This is the last preset, so it has the highest index, 31. Any preset added after it gets
        // index 32.
        presetList.add(
            TextStickerInfo(
                text = "T",
                textColor = context.resources.getIntArray(R.array.material_brown)[1],
                backgroundColor = context.resources.getIntArray(R.array.material_brown)[5],
                borderColor = context.resources.getIntArray(R.array.material_brown)[0]
            )
        )

        // The MutableList is returned as the read-only List type. The order is the order of the
        // add calls, so callers that select by position depend on it, starting with "none" at 0.
        return presetList
    }
}
