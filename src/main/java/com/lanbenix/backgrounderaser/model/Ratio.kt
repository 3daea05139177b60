package com.lanbenix.backgrounderaser.model

/**
 * Width to height of a frame; 0:0 stands for the picture's own ratio.
 */
data class Ratio(val width: Double, val height: Double)
