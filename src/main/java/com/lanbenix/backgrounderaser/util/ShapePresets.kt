/*
 * Provides the shape categories and the flat, ordered list of shape drawables that the shape
 * picker shows. getShapes returns one list with no group markers; each category id in
 * getShapeCategories is the index in that list where the category's first shape sits. The ids are
 * hard-coded constants, so the two methods stay in step only while the list order and group sizes
 * match them. Both methods build a new list on every call.
 */
package com.lanbenix.backgrounderaser.util

import android.content.Context
import com.lanbenix.backgrounderaser.R
import com.lanbenix.backgrounderaser.model.Shape
import com.lanbenix.backgrounderaser.model.ShapeCategory

object ShapePresets {

    /**
     * Basic shapes start at index 1 because index 0 of getShapes holds the ic_none entry.
     */
    const val basicCategoryId = 1
    /**
     * 40 = 1 + 39, since there are 39 basic shapes, shape_basic_1 to shape_basic_39.
     */
    const val textCategoryId = 40
    /**
     * 87 = 40 + 47, since the text group has 26 letters, 10 digits and 11 symbol shapes.
     */
    const val animalCategoryId = 87
    /**
     * 102 = 87 + 15, since there are 15 animal shapes.
     */
    const val flowerCategoryId = 102
    /**
     * 112 = 102 + 10, since there are 10 flower shapes.
     */
    const val loveCategoryId = 112
    /**
     * 122 = 112 + 10, since there are 10 love shapes. The 12 paint shapes then fill indices 122 to
     * 133, so getShapes returns 134 entries.
     */
    const val paintCategoryId = 122

    /**
     * Keeps the categories in the same order as their groups in getShapes. All labels come from
     * string resources except "ABC", which is a literal and stays the same in every locale. Only
     * the basic category is built with true.
     */
    fun getShapeCategories(context: Context): List<ShapeCategory> {
        return ArrayList<ShapeCategory>().apply {
            add(ShapeCategory(context.getString(R.string.basic), basicCategoryId, true))
            add(ShapeCategory("ABC", textCategoryId))
            add(ShapeCategory(context.getString(R.string.animal), animalCategoryId))
            add(ShapeCategory(context.getString(R.string.flower), flowerCategoryId))
            add(ShapeCategory(context.getString(R.string.love), loveCategoryId))
            add(ShapeCategory(context.getString(R.string.paint), paintCategoryId))
        }
    }

    /**
     * The order of these adds is what gives the category ids their meaning. Adding, removing or
     * moving a shape shifts the index of every later shape, so each later category id must be
     * raised or lowered by the same amount. For example, adding a 40th basic shape moves the text
     * group to 41, animals to 88 and so on, and every constant from textCategoryId onward must
     * grow by one.
     */
    fun getShapes(): List<Shape> {
        return ArrayList<Shape>().apply {
            // Index 0 is the ic_none entry. It is the only shape built with true and sits ahead of
            // every category.
            add(Shape(R.drawable.ic_none, true))
            add(Shape(R.drawable.shape_basic_1))
            add(Shape(R.drawable.shape_basic_2))
            add(Shape(R.drawable.shape_basic_3))
            add(Shape(R.drawable.shape_basic_4))
            add(Shape(R.drawable.shape_basic_5))
            add(Shape(R.drawable.shape_basic_6))
            add(Shape(R.drawable.shape_basic_7))
            add(Shape(R.drawable.shape_basic_8))
            add(Shape(R.drawable.shape_basic_9))
            add(Shape(R.drawable.shape_basic_10))
            add(Shape(R.drawable.shape_basic_11))
            add(Shape(R.drawable.shape_basic_12))
            add(Shape(R.drawable.shape_basic_13))
            add(Shape(R.drawable.shape_basic_14))
            add(Shape(R.drawable.shape_basic_15))
            add(Shape(R.drawable.shape_basic_16))
            add(Shape(R.drawable.shape_basic_17))
            add(Shape(R.drawable.shape_basic_18))
            add(Shape(R.drawable.shape_basic_19))
            add(Shape(R.drawable.shape_basic_20))
            add(Shape(R.drawable.shape_basic_21))
            add(Shape(R.drawable.shape_basic_22))
            add(Shape(R.drawable.shape_basic_23))
            add(Shape(R.drawable.shape_basic_24))
            add(Shape(R.drawable.shape_basic_25))
            add(Shape(R.drawable.shape_basic_26))
            add(Shape(R.drawable.shape_basic_27))
            add(Shape(R.drawable.shape_basic_28))
            add(Shape(R.drawable.shape_basic_29))
            add(Shape(R.drawable.shape_basic_30))
            add(Shape(R.drawable.shape_basic_31))
            add(Shape(R.drawable.shape_basic_32))
            add(Shape(R.drawable.shape_basic_33))
            add(Shape(R.drawable.shape_basic_34))
            add(Shape(R.drawable.shape_basic_35))
            add(Shape(R.drawable.shape_basic_36))
            add(Shape(R.drawable.shape_basic_37))
            add(Shape(R.drawable.shape_basic_38))
            add(Shape(R.drawable.shape_basic_39))
            // Text group starts here at index 40: letters a to z, then 0 to 9, then 11 symbols up
            // to index 86.
            add(Shape(R.drawable.shape_letter_a))
            add(Shape(R.drawable.shape_letter_b))
            add(Shape(R.drawable.shape_letter_c))
            add(Shape(R.drawable.shape_letter_d))
            add(Shape(R.drawable.shape_letter_e))
            add(Shape(R.drawable.shape_letter_f))
            add(Shape(R.drawable.shape_letter_g))
            add(Shape(R.drawable.shape_letter_h))
            add(Shape(R.drawable.shape_letter_i))
            add(Shape(R.drawable.shape_letter_j))
            add(Shape(R.drawable.shape_letter_k))
            add(Shape(R.drawable.shape_letter_l))
            add(Shape(R.drawable.shape_letter_m))
            add(Shape(R.drawable.shape_letter_n))
            add(Shape(R.drawable.shape_letter_o))
            add(Shape(R.drawable.shape_letter_p))
            add(Shape(R.drawable.shape_letter_q))
            add(Shape(R.drawable.shape_letter_r))
            add(Shape(R.drawable.shape_letter_s))
            add(Shape(R.drawable.shape_letter_t))
            add(Shape(R.drawable.shape_letter_u))
            add(Shape(R.drawable.shape_letter_v))
            add(Shape(R.drawable.shape_letter_w))
            add(Shape(R.drawable.shape_letter_x))
            add(Shape(R.drawable.shape_letter_y))
            add(Shape(R.drawable.shape_letter_z))
            add(Shape(R.drawable.shape_letter_0))
            add(Shape(R.drawable.shape_letter_1))
            add(Shape(R.drawable.shape_letter_2))
            add(Shape(R.drawable.shape_letter_3))
            add(Shape(R.drawable.shape_letter_4))
            add(Shape(R.drawable.shape_letter_5))
            add(Shape(R.drawable.shape_letter_6))
            add(Shape(R.drawable.shape_letter_7))
            add(Shape(R.drawable.shape_letter_8))
            add(Shape(R.drawable.shape_letter_9))
            add(Shape(R.drawable.shape_letter_minus))
            add(Shape(R.drawable.shape_letter_plus))
            add(Shape(R.drawable.shape_letter_excl))
            add(Shape(R.drawable.shape_letter_star))
            add(Shape(R.drawable.shape_letter_question))
            add(Shape(R.drawable.shape_letter_at))
            add(Shape(R.drawable.shape_letter_and))
            add(Shape(R.drawable.shape_letter_dollar))
            add(Shape(R.drawable.shape_letter_fence))
            add(Shape(R.drawable.shape_letter_smaller))
            add(Shape(R.drawable.shape_letter_greater))
            // Animal group starts here at index 87, matching animalCategoryId.
            add(Shape(R.drawable.shape_animal_1))
            add(Shape(R.drawable.shape_animal_2))
            add(Shape(R.drawable.shape_animal_3))
            add(Shape(R.drawable.shape_animal_4))
            add(Shape(R.drawable.shape_animal_5))
            add(Shape(R.drawable.shape_animal_6))
            add(Shape(R.drawable.shape_animal_7))
            add(Shape(R.drawable.shape_animal_8))
            add(Shape(R.drawable.shape_animal_9))
            add(Shape(R.drawable.shape_animal_10))
            add(Shape(R.drawable.shape_animal_11))
            add(Shape(R.drawable.shape_animal_12))
            add(Shape(R.drawable.shape_animal_13))
            add(Shape(R.drawable.shape_animal_14))
            add(Shape(R.drawable.shape_animal_15))
            // Flower group starts here at index 102, matching flowerCategoryId.
            add(Shape(R.drawable.shape_flower_1))
            add(Shape(R.drawable.shape_flower_2))
            add(Shape(R.drawable.shape_flower_3))
            add(Shape(R.drawable.shape_flower_4))
            add(Shape(R.drawable.shape_flower_5))
            add(Shape(R.drawable.shape_flower_6))
            add(Shape(R.drawable.shape_flower_7))
            add(Shape(R.drawable.shape_flower_8))
            add(Shape(R.drawable.shape_flower_9))
            add(Shape(R.drawable.shape_flower_10))
            // Love group starts here at index 112, matching loveCategoryId.
            add(Shape(R.drawable.shape_love_1))
            add(Shape(R.drawable.shape_love_2))
            add(Shape(R.drawable.shape_love_3))
            add(Shape(R.drawable.shape_love_4))
            add(Shape(R.drawable.shape_love_5))
            add(Shape(R.drawable.shape_love_6))
            add(Shape(R.drawable.shape_love_7))
            add(Shape(R.drawable.shape_love_8))
            add(Shape(R.drawable.shape_love_9))
            add(Shape(R.drawable.shape_love_10))
            // Paint group starts here at index 122, matching paintCategoryId, and runs to the last
            // index, 133.
            add(Shape(R.drawable.shape_paint_1))
            add(Shape(R.drawable.shape_paint_2))
            add(Shape(R.drawable.shape_paint_3))
            add(Shape(R.drawable.shape_paint_4))
            add(Shape(R.drawable.shape_paint_5))
            add(Shape(R.drawable.shape_paint_6))
            add(Shape(R.drawable.shape_paint_7))
            add(Shape(R.drawable.shape_paint_8))
            add(Shape(R.drawable.shape_paint_9))
            add(Shape(R.drawable.shape_paint_10))
            add(Shape(R.drawable.shape_paint_11))
            add(Shape(R.drawable.shape_paint_12))
        }
    }
}
