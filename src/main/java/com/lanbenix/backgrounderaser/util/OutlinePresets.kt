/*
 * Builds the fixed preset lists that the outline picker offers: plain colors, neon color pairs,
 * two-color pairs and the outline styles themselves. Every getter makes a fresh mutable list on
 * each call, so callers can change their copy without affecting later calls. Only getColorOptions
 * and getOutlineStyles need a Context, because they read integer arrays and strings from
 * resources; the other two are built from literals alone. In each list only the first entry is
 * built with a trailing true, and every later entry leaves that argument at its default.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Color
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Outline
import com.lanbenix.backgrounderaser.model.OutlineColor
import com.lanbenix.backgrounderaser.model.OutlineColorPicker
import com.lanbenix.backgrounderaser.model.OutlineNeonColor
import com.lanbenix.backgrounderaser.model.OutlineOneColor
import com.lanbenix.backgrounderaser.model.OutlineStyle
import com.lanbenix.backgrounderaser.model.OutlineTwoColor

object OutlinePresets {
    /**
     * Resource ids of integer color arrays, read in this exact order by getColorOptions.
     * Reordering or adding an id here changes the order, and so the positions, of the single
     * colors shown after the three fixed entries.
     */
    private val materialColorArrays = arrayOf(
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
     * Reads the int array for colorsId and wraps each value as an OutlineOneColor, keeping the
     * array order. An empty array gives an empty list. An id with no matching resource makes
     * getIntArray throw Resources.NotFoundException.
     */
    private fun loadColorsFromArray(context: Context, colorsId: Int): List<OutlineColor> {
        return context.resources.getIntArray(colorsId).toList()
            .map { OutlineOneColor(it) }
    }

    /**
     * Puts the picker entry first, then white and black, then every color of each array in
     * materialColorArrays. For example, the first color of random_text_colors lands at index 3.
     */
    fun getColorOptions(context: Context): List<OutlineColor> {
        return ArrayList<OutlineColor>().apply {
            add(OutlineColorPicker(R.drawable.ic_color_picker))
            // White is the only entry in this list that passes true.
            add(OutlineOneColor(Color.WHITE, true))
            add(OutlineOneColor(Color.BLACK))
            materialColorArrays.forEach {
                addAll(loadColorsFromArray(context, it))
            }
        }
    }

    /**
     * Gives 28 OutlineNeonColor entries, each built from two color ints. The first literal in each
     * pair starts with 0xFF, which is above Int.MAX_VALUE, so Kotlin types it as Long and .toInt()
     * is needed to keep the same bits as an Int. The second literal fits in Int and needs no
     * conversion.
     */
    fun getNeonColors(): List<OutlineColor> {
        return ArrayList<OutlineColor>().apply {
            add(OutlineNeonColor(0xFFDCFFFF.toInt(), 0x2222BCF6, true))
            add(OutlineNeonColor(0xFFF5F4EE.toInt(), 0x22DA2288))
            add(OutlineNeonColor(0xFFFEFFF8.toInt(), 0x22FDF462))
            add(OutlineNeonColor(0xFFFFFCFD.toInt(), 0x2200A52F))
            add(OutlineNeonColor(0xFF2DFCFF.toInt(), 0x220D2FF6))
            add(OutlineNeonColor(0xFFEAF2EC.toInt(), 0x22FF7108))
            add(OutlineNeonColor(0xFFF4EDF6.toInt(), 0x22E038E0))
            add(OutlineNeonColor(0xFFFEFEFF.toInt(), 0x22A03FE6))
            add(OutlineNeonColor(0xFFEDEFE5.toInt(), 0x22FF0015))
            add(OutlineNeonColor(0xFFC4F3E4.toInt(), 0x2209F4E3))
            add(OutlineNeonColor(0xFFEDE0D6.toInt(), 0x22F8DB77))
            add(OutlineNeonColor(0xFFFF00E4.toInt(), 0x22ED50F1))
            add(OutlineNeonColor(0xFF28FFBF.toInt(), 0x22BCFFB9))
            add(OutlineNeonColor(0xFFF7FD04.toInt(), 0x22F9B208))
            add(OutlineNeonColor(0xFFCCFFBD.toInt(), 0x227ECA9C))
            add(OutlineNeonColor(0xFFE4FBFF.toInt(), 0x22B8B5FF))
            add(OutlineNeonColor(0xFFE8FFFF.toInt(), 0x22A6F6F1))
            add(OutlineNeonColor(0xFF28DF99.toInt(), 0x2299F3BD))
            add(OutlineNeonColor(0xFFEFA8E4.toInt(), 0x22F8E1F4))
            add(OutlineNeonColor(0xFF851DE0.toInt(), 0x22AA26DA))
            add(OutlineNeonColor(0xFF08FFC8.toInt(), 0x22FFF7F7))
            add(OutlineNeonColor(0xFFF38EFF.toInt(), 0x22FF00C8))
            add(OutlineNeonColor(0xFFF4FF61.toInt(), 0x22A8FF3E))
            add(OutlineNeonColor(0xFFE41749.toInt(), 0x22F5587B))
            add(OutlineNeonColor(0xFFFAFAF6.toInt(), 0x22FAFAF6))
            add(OutlineNeonColor(0xFF9FFBFB.toInt(), 0x22A100FF))
            add(OutlineNeonColor(0xFFFDEA2E.toInt(), 0x22F40968))
            add(OutlineNeonColor(0xFF00E0FF.toInt(), 0x2274F9FF))
        }
    }

    /**
     * Holds four outline styles, with NONE first. That entry has an empty title and 0 as its
     * drawable id. Android never hands out 0 as a resource id, so code that shows this entry must
     * not try to load an icon for it.
     */
    fun getOutlineStyles(context: Context): List<Outline> {
        return arrayListOf(
            Outline("", 0, OutlineStyle.NONE, true),
            Outline(
                context.getString(R.string.one_color),
                R.drawable.ic_outline_one_color,
                OutlineStyle.ONE_COLOR
            ),
            Outline(
                context.getString(R.string.neon_color),
                R.drawable.ic_outline_neon,
                OutlineStyle.NEON_COLOR
            ),
            Outline(
                context.getString(R.string.two_color),
                R.drawable.ic_outline_two_color,
                OutlineStyle.TWO_COLOR
            )
        )
    }

    /**
     * Gives 28 OutlineTwoColor pairs, starting with white/black and then black/white. Every
     * literal starts with 0xFF and is therefore a Long, so each one needs .toInt().
     */
    fun getTwoColors(): List<OutlineColor> {
        return arrayListOf(
            OutlineTwoColor(Color.WHITE, Color.BLACK, true),
            OutlineTwoColor(Color.BLACK, Color.WHITE),
            OutlineTwoColor(0xFFFF5C8D.toInt(), 0xFFFDEFF4.toInt()),
            OutlineTwoColor(0xFFBFFFF0.toInt(), 0xFFF0FFC2.toInt()),
            OutlineTwoColor(0xFFFFE4C0.toInt(), 0xFFFFBBBB.toInt()),
            OutlineTwoColor(0xFF9ADCFF.toInt(), 0xFFFFF89A.toInt()),
            OutlineTwoColor(0xFFFFB2A6.toInt(), 0xFFFF8AAE.toInt()),
            OutlineTwoColor(0xFFFFD32D.toInt(), 0xFF008E89.toInt()),
            OutlineTwoColor(0xFF6EBF8B.toInt(), 0xFFDADBBD.toInt()),
            OutlineTwoColor(0xFFF4FCD9.toInt(), 0xFFC5D8A4.toInt()),
            OutlineTwoColor(0xFFE45826.toInt(), 0xFFE6D5B8.toInt()),
            OutlineTwoColor(0xFF1B1A17.toInt(), 0xFFF0A500.toInt()),
            OutlineTwoColor(0xFF0E3EDA.toInt(), 0xFFF473B9.toInt()),
            OutlineTwoColor(0xFFE2DEA9.toInt(), 0xFFD18CE0.toInt()),
            OutlineTwoColor(0xFFECA6A6.toInt(), 0xFFEEEEEE.toInt()),
            OutlineTwoColor(0xFFF7F7F7.toInt(), 0xFFFFB72B.toInt()),
            OutlineTwoColor(0xFFF6E7D8.toInt(), 0xFFF68989.toInt()),
            OutlineTwoColor(0xFFC65D7B.toInt(), 0xFF874356.toInt()),
            OutlineTwoColor(0xFFEF6D6D.toInt(), 0xFFFFE6AB.toInt()),
            OutlineTwoColor(0xFF573391.toInt(), 0xFF357C3C.toInt()),
            OutlineTwoColor(0xFFBB9981.toInt(), 0xFF534340.toInt()),
            OutlineTwoColor(0xFFFFC300.toInt(), 0xFFFF1818.toInt()),
            OutlineTwoColor(0xFF4FD3C4.toInt(), 0xFFC1F8CF.toInt()),
            OutlineTwoColor(0xFF85F4FF.toInt(), 0xFF42C2FF.toInt()),
            OutlineTwoColor(0xFF5D8BF4.toInt(), 0xFFDFF6FF.toInt()),
            OutlineTwoColor(0xFF603601.toInt(), 0xFFCC9544.toInt()),
            OutlineTwoColor(0xFFFFF1CE.toInt(), 0xFFD29D2B.toInt()),
            OutlineTwoColor(0xFFE3CAA5.toInt(), 0xFFFFFBE9.toInt())
        )
    }
}
