/*
 * Each index equals the constant's ordinal, from 0 for Erase through 5 for Shape.
 */
package com.lanbenix.backgrounderaser.model

/**
 * The editor's tools in the order of the tools row; [index] is the row position.
 */
enum class Tool(val index: Int) {
    Erase(0),
    Repair(1),
    Magic(2),
    Smooth(3),
    Cutout(4),
    Shape(5)
}
