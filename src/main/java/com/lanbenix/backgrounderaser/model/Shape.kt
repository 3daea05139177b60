/*
 * Shapes, each an image resource with a selection state, and the named categories that group them.
 */
package com.lanbenix.backgrounderaser.model

class Shape(val imageResId: Int, var isSelected: Boolean = false)

/** [position] is the index in the shape list of the category's first shape. */
class ShapeCategory(val name: String, val position: Int, var isSelected: Boolean = false)
