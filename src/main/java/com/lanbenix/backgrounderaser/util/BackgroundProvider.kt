/*
 * Builds the ordered list of background choices: five fixed entries first, then solid colors read
 * from color-array resources, then 20 gradient drawables. Every call allocates fresh lists and
 * fresh background objects. Colors are read from the given context's resources each time the list
 * is built.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import android.graphics.Color
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.ColorBackground
import com.lanbenix.backgrounderaser.model.ColorPickerBackground
import com.lanbenix.backgrounderaser.model.GradientColorBackground
import com.lanbenix.backgrounderaser.model.ImageBackground
import com.lanbenix.backgrounderaser.model.OneColorBackground

object BackgroundProvider {

    /**
     * The order here sets the order of the color groups in the result. The first group comes from
     * random_colors and the rest from the material palettes.
     */
    private val materialColorArrayIds = arrayOf(
        R.array.random_colors, R.array.material_red, R.array.material_pink,
        R.array.material_purple, R.array.material_deep_purple, R.array.material_indigo,
        R.array.material_blue, R.array.material_cyan, R.array.material_teal,
        R.array.material_green, R.array.material_light_green, R.array.material_lime,
        R.array.material_yellow, R.array.material_amber, R.array.material_orange,
        R.array.material_deep_orange, R.array.material_brown, R.array.material_gray,
        R.array.material_blue_gray
    )

    /**
     * Wraps each integer of the given array resource in a OneColorBackground, keeping resource
     * order. An empty array adds nothing, and an unknown id makes getIntArray throw
     * Resources.NotFoundException.
     */
    private fun getColorsFromArray(context: Context, id: Int): List<OneColorBackground> {
        val colors = mutableListOf<OneColorBackground>()
        context.resources.getIntArray(id).forEach {
            colors.add(OneColorBackground(it))
        }
        return colors
    }

    fun getBackgrounds(context: Context): List<ColorBackground> {
        val bgList = mutableListOf<ColorBackground>()

        // These five fixed entries always sit at indices 0 to 4, so the resource colors start at
        // index 5.
        bgList.add(OneColorBackground(Color.TRANSPARENT, true))
        bgList.add(ImageBackground(R.drawable.ic_image_square, null))
        bgList.add(ColorPickerBackground(R.drawable.ic_color_picker))
        bgList.add(OneColorBackground(Color.WHITE))
        bgList.add(OneColorBackground(Color.BLACK))

        // Example: if random_colors held 10 colors and material_red held 10, indices 5 to 14 hold
        // the random colors and indices 15 to 24 hold the reds.
        materialColorArrayIds.forEach {
            bgList.addAll(getColorsFromArray(context, it))
        }

        bgList.addAll(getGradientBackgrounds())

        return bgList
    }

    /**
     * Can also be called on its own without a context; returns the 20 gradient drawables in
     * numbered order.
     */
    fun getGradientBackgrounds(): List<GradientColorBackground> {
        val bgList = mutableListOf<GradientColorBackground>()
        bgList.add(GradientColorBackground(R.drawable.background_gradient_1))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_2))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_3))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_4))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_5))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_6))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_7))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_8))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_9))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_10))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_11))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_12))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_13))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_14))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_15))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_16))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_17))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_18))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_19))
        bgList.add(GradientColorBackground(R.drawable.background_gradient_20))
        return bgList
    }

}
