/*
 * A frame option with its Ratio, image resource, selection state and four flags that default to
 * false.
 */
package com.lanbenix.backgrounderaser.model

class Frame(
    val name: String,
    val imageResId: Int,
    val ratio: Ratio,
    var isSelected: Boolean = false,
    val local: Boolean = false,
    val isCustomRatio: Boolean = false,
    val premium: Boolean = false,
    val isScaleEnd: Boolean = false
)
