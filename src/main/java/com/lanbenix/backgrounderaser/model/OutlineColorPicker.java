/*
 * Holds the picker swatch's icon resource, fixed at construction, and its colour, which only
 * setColor changes. The swatch always starts unselected because the constructor passes false up to
 * OutlineColor.
 */
package com.lanbenix.backgrounderaser.model;

/**
 * The swatch that opens the colour picker; its colour is 0 until one is picked. Written in Java
 * because callers both call setColor and use the color property.
 */
public class OutlineColorPicker extends OutlineColor {
    private final int imageRes;
    private int color;

    public OutlineColorPicker(int imageRes) {
        super(false);
        this.imageRes = imageRes;
    }

    public int getImageRes() {
        return imageRes;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
