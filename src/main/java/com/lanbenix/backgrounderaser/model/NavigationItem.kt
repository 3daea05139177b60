package com.lanbenix.backgrounderaser.model

/** One entry of the tools row: title string and icon drawable resources. */
class NavigationItem(val titleRes: Int, val icon: Int, var isSelected: Boolean = false)
