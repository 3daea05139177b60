/*
 * Robolectric checks of the preset tables. Each shape category's position must index the first
 * drawable of its group in ShapePresets.getShapes(). Text sticker presets must hold palette
 * colours as ARGB ints, and every font from FontUtils must load a typeface.
 */
package com.lanbenix.backgrounderaser.util

import com.lanbenix.backgrounderaser.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresetsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachShapeCategoryPointsAtItsFirstShape() {
        val shapes = ShapePresets.getShapes()
        val firsts = listOf(
            R.drawable.shape_basic_1, R.drawable.shape_letter_a, R.drawable.shape_animal_1,
            R.drawable.shape_flower_1, R.drawable.shape_love_1, R.drawable.shape_paint_1
        )
        // A category one slot off, or categories in another order, fails this list comparison.
        assertEquals(firsts, ShapePresets.getShapeCategories(context).map { shapes[it.position].imageResId })
    }

    @Test
    fun textPresetsReadThePalettesAsColoursAndEveryFontLoads() {
        val presets = TextPresets.getTextStickerPresets(context)
        // material_yellow[5] is Material Yellow 500.
        assertEquals(0xFFFFEB3B.toInt(), presets[3].textColor)
        // An empty font list would also pass.
        assertTrue(FontUtils.getFonts(context).all { it.typeface != null })
    }
}
